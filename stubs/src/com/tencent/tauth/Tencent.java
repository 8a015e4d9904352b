// Stands in for the QQ Connect SDK's Tencent: QQ sign-in is not rebuilt, the user is taken from a setting.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * login answers, on the main thread, as a completed QQ sign-in of user u = setting "pptdj.qq.user"
 * (default 10001) would: token QQTOKEN_u, openid QQOPENID_u.
 */
public class Tencent {

    private static final String EXPIRES_IN = "7776000";

    private final QQToken mQQToken = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        String user = System.getProperty("pptdj.qq.user", "10001");
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put(Constants.PARAM_ACCESS_TOKEN, "QQTOKEN_" + user);
            response.put(Constants.PARAM_EXPIRES_IN, EXPIRES_IN);
            response.put(Constants.PARAM_OPEN_ID, "QQOPENID_" + user);
            response.put(Constants.PARAM_EXPIRES_TIME, System.currentTimeMillis() / 1000 + Long.parseLong(EXPIRES_IN));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }

    /**
     * login opens no QQ screen here, so no activity result carries a sign-in answer.
     *
     * @return false: nothing was handed to the listener
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Nothing is kept: see QQToken. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
    }

    public QQToken getQQToken() {
        return mQQToken;
    }
}
