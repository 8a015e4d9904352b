/*
 * Plain holder for an address chosen in a web page.
 */
package com.evririo.pptdj.bean.request;

/**
 * 网页中选择的收货地址，原样回传给网页
 */
public class SelectAddressParam {

    public long AddressId;
    public String Consignee;
    public String MobileNumber;
    public String Address;
}
