/*
 * Contract for a third-party sign-in helper: QQ/WeChat setup, callback registration, login and
 * logout per ELoginThrType, and forwarding of activity results.
 */
package com.evririo.pptdj.tools.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evririo.pptdj.inf.qqwx.ILoginCallback;
import com.evririo.pptdj.menum.ELoginThrType;

public interface IBaseLoginModel {
    void setCallBack(ILoginCallback callback, ELoginThrType eLoginThrType);
    void login(ELoginThrType type);
    void loginOut();
    void initQQ(Activity activity, String BaService);
    void initWX(Context activity,String baService);
    void onActivityResult(int requestCode, int resultCode, Intent intent, ELoginThrType type);
}
