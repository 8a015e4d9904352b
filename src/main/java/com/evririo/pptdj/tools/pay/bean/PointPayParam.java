/*
 * Has a getter for type and no setter, so type is only filled from outside the class.
 */
package com.evririo.pptdj.tools.pay.bean;

/**
 * 网页发起的积分支付，type 原样交回网页
 */
public class PointPayParam {

    private String type;

    public String getType() {
        return type;
    }
}
