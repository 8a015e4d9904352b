/*
 * Runs a QQ sign-in as three chained asynchronous steps and reports one QQLoginInfo, an error or a
 * cancel to a caller-supplied listener. init must run first, since it creates the Tencent instance
 * that every later step uses. getUserInfo then stores the listener and opens the login screen, and
 * the host activity must pass its results to onActivityResult. A completed login stores the token
 * and open id on that instance, fetches the profile, then queries the union id on a new thread, so
 * onSuccess and that step's errors arrive off the calling thread. Each getUserInfo call replaces
 * the single listener field.
 */
package com.evririo.pptdj.tools.pay.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.base.connect.jsons.JsonUtil;
import com.evririo.pptdj.tools.pay.bean.QQLoginInfo;
import com.evririo.pptdj.tools.pay.bean.QQLoginUnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * qq
 */
public class QQModel {

    /**
     * Lazily created shared instance; getInstance is synchronized, so concurrent first calls still
     * create only one.
     */
    private static QQModel mInstance;
    private Tencent mTencent;
    private Context mContext;
    /**
     * Listener for the login started by the latest getUserInfo call; loginListener and
     * onActivityResult report through it.
     */
    private QQListener qqListener;
    /**
     * Scope string passed to Tencent.login.
     */
    private static final String AUTHORITY = "all";

    public static  synchronized QQModel getInstance() {
        if (mInstance==null) {
            mInstance = new QQModel();
        }
        return mInstance ;
    }
    /**
     * Must be called before getUserInfo or onActivityResult, which both use mTencent; the context
     * is kept for the later profile request.
     */
    public void init(Context context, String appid) {
        mContext = context;
        mTencent = Tencent.createInstance(appid, context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login and app-bar request codes go to the SDK; any other result is ignored
        // here.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN ||
                requestCode == com.tencent.connect.common.Constants.REQUEST_APPBAR) {
            try {
                // The SDK reads the intent and calls loginListener; any exception it throws is
                // reported to the stored listener instead.
                Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
            } catch (Exception e) {
                qqListener.onError("QQ getQQUnionID error and msg : " + e.toString());
            }
        }
    }

    public interface QQListener {
        void onError(String errorMsg);
        void onCancel();
        void onSuccess(QQLoginInfo accessToken);
    }
    public void getUserInfo(Activity activity, QQListener qqListener) {
        this.qqListener = qqListener;
        mTencent.login(activity, AUTHORITY, loginListener);
    }

    boolean isServerSideLogin = false;
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                // The response is cast to JSONObject; getString throws if any of the three keys is
                // missing, which lands in the catch below.
                JSONObject jsonObject = (JSONObject) response;
                String token = jsonObject.getString( com.tencent.connect.common.Constants.PARAM_ACCESS_TOKEN);
                String expires = jsonObject.getString( com.tencent.connect.common.Constants.PARAM_EXPIRES_IN);
                String openId = jsonObject.getString( com.tencent.connect.common.Constants.PARAM_OPEN_ID);
                // The returned value is discarded; the call only makes a missing or non-integer
                // expires-time field fail into the catch.
                jsonObject.getInt( com.tencent.connect.common.Constants.PARAM_EXPIRES_TIME);
                // Token and open id must be set before getUserInfoInThread, which builds its
                // request from mTencent.getQQToken().
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
                getUserInfoInThread(token, qqListener);
            } catch(Exception e) {
                qqListener.onError("QQ getQQUnionID error and msg : " + e.toString());
            }
        }
        @Override
        public void onError(UiError uiError) {
            qqListener.onError("QQ getQQUnionID error and msg : " + uiError.toString());
        }
        @Override
        public void onCancel() {
            qqListener.onCancel();
        }
    };

    public void getQQUnionID(final String access_token, final QQListener listener, final String nickname, final String figureurl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The host defaults to the public QQ graph endpoint and can be replaced
                    // through the pptdj.qq.graph system property.
                    URL url = new URL(System.getProperty("pptdj.qq.graph", "https://graph.qq.com") + "/oauth2.0/me?access_token=" + access_token + "&unionid=1");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        // Only the first line of the body is read, and it must hold the whole
                        // payload.
                        String result = reader.readLine();
                        if (!TextUtils.isEmpty(result)) {
                            // Keeps what lies between the first '(' and the last ')', so a body
                            // like cb( {...} ); yields {...}; with no parentheses the call becomes
                            // substring(0, -1), which throws into the catch.
                            String unionidJson = result.substring(result.indexOf("(") + 1, result.lastIndexOf(")"));
                            QQLoginUnionInfo qqUnionidInfo = (QQLoginUnionInfo) JsonUtil.parsData(unionidJson,QQLoginUnionInfo.class);
                            // Success needs both a parsed object and a non-empty union id;
                            // nickname and avatar come from the earlier profile step.
                            if (qqUnionidInfo != null && !TextUtils.isEmpty(qqUnionidInfo.getUnionid())) {
                                QQLoginInfo qqLoginInfo = new QQLoginInfo();
                                qqLoginInfo.setNickname(nickname);
                                qqLoginInfo.setFigureurl(figureurl);
                                qqLoginInfo.setQqLoginUnionInfo(qqUnionidInfo);
                                listener.onSuccess(qqLoginInfo);
                            } else {
                                listener.onError("QQ getUnionid is empty!");
                            }
                        } else {
                            listener.onError("QQ getUnionid is null!");
                        }
                    }
                } catch(Exception e) {
                    // Network, parsing and substring failures all arrive here, on the worker
                    // thread.
                    listener.onError("QQ getQQUnionID error and msg : " + e.toString());
                }
            }
        }).start();
    }

    public void getUserInfoInThread(final String access_token, final QQListener listener) {
        // The token comes from mTencent, so this relies on setAccessToken and setOpenId having
        // run; the result arrives through the anonymous listener below.
        UserInfo userInfo = new UserInfo(mContext, mTencent.getQQToken());
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jsonUserInfo = (JSONObject) response;
                try {
                    // figureurl_qq_1 is taken as the avatar URL; a missing key raises
                    // JSONException, and the union-id request is then never started.
                    getQQUnionID(access_token, listener, jsonUserInfo.getString("nickname"), jsonUserInfo.getString("figureurl_qq_1"));
                } catch (JSONException e) {
                    listener.onError("QQ getUserInfoIn error and msg : " + e.toString());
                }
            }
            @Override
            public void onError(UiError uiError) {
                listener.onError("QQ getUserInfoIn error and msg : " + uiError.toString());
            }
            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }
}
