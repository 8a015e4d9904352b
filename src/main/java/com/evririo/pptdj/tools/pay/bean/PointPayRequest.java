/*
 * Has setters only: password and type are filled here and read by whatever serializes the object.
 */
package com.evririo.pptdj.tools.pay.bean;

/**
 * 积分支付密码，以 JSON 交给网页
 */
public class PointPayRequest {

    private String password;
    private String type;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
