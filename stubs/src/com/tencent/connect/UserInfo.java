// Stands in for the QQ Connect SDK's UserInfo: the profile of the user the sign-in stand-in signs in.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getUserInfo answers, on the main thread, with the profile of user u = setting "pptdj.qq.user"
 * (default 10001): nickname QQ用户u, no avatar.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        String user = System.getProperty("pptdj.qq.user", "10001");
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("nickname", "QQ用户" + user);
            response.put("figureurl_qq_1", "");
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
}
