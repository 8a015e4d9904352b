package com.evririo.pptdj.tools.pay.bean;

/**
 * QQ /oauth2.0/me 返回的 openid 和 unionid
 */
public class QQLoginUnionInfo {

    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
