/*
 * Plain holder for one string, PointGuide, with a getter and setter; not Parcelable.
 */
package com.evririo.pptdj.bean.response.MainPageV120;

public class PointRuleInfo {

    private String PointGuide;

    public String getPointGuide() {
        return PointGuide;
    }

    public void setPointGuide(String PointGuide) {
        this.PointGuide = PointGuide;
    }
}
