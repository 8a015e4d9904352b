/*
 * Contract for account operations (verification codes, registration, password changes, phone,
 * third-party, token and visitor sign-in, logout, profile updates) implemented by LoginManager.
 */
package com.evririo.pptdj.tools.login;

import android.content.Context;

import com.evririo.pptdj.bean.response.UserInfo;

public interface ILoginManager {
    void requestVerifyCode(String tel, int busType);

    void modifyPassword(long userID, String oldPwd, String newPwd);

    void completeRegister(String tel, String pwd, String checkCode, int regType);

    void loginOnTel(String telNumber, String password);

    void loginOnThird(String openID, String uid, String UserName, int Gender, String Photo, String unionid, int ThirdType);

    void autoLogin(String token);

    void loginOut(Context context);

    void loginVistor();
    void login();
    void resetPwd(String tel,String pwd,String checkCode);
    void updateUserInfo(UserInfo userInfo);
}
