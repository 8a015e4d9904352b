package com.evririo.pptdj.inf.qqwx;

import android.content.Intent;

public interface IWXQQBaseModel {

    /**
     * 分享
     * @param type 0 好友，1 朋友圈
     */
    void shareWebPage(String title, String content, String thumbImageUrl, String targetUrl, int type);

    /**
     * 分享
     * @param type 0 好友，1 朋友圈
     */
    void shareImage(String imageUrl, int type);

    /**
     * login() returns nothing; its outcome arrives only through this callback.
     */
    void setLoginCallBack(ILoginCallback loginCallBack);

    void login();

    /**
     * Takes the onActivityResult arguments passed through from an Activity.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
