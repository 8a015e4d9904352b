/*
 * Plain field holder for location data passed to a web page.
 */
package com.evririo.pptdj.bean.js;

/**
 * 给网页的定位信息
 */
public class LocationInfo {

    public double longitude;
    public double latitude;
    public double altitude;
    public float speed;
    public float accuracy;
    public float horizontalAccuracy;
    public float verticalAccuracy;
}
