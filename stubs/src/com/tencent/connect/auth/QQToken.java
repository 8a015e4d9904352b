// Stands in for the QQ Connect SDK's QQToken.
package com.tencent.connect.auth;

/**
 * The signed-in QQ user's token and openid, kept by Tencent.
 */
public class QQToken {

    private String mAccessToken;
    private String mExpiresIn;
    private String mOpenId;

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }
}
