/*
 * Contract for sharing a web page (url, title, content, thumbnail) or a local image to a target
 * picked by EShareType, with initQQ and initWX each taking an app key.
 */
package com.evririo.pptdj.tools.share;

import android.app.Activity;
import android.content.Context;

import com.evririo.pptdj.menum.EShareType;

/**
 * Effect : 分享
 */

public interface IBaseShareModel {
    void shareWebPage(EShareType eShareType, String url, String title, String content, String thumbUrl);

    void shareImage(EShareType eShareType,String imagePath);

    void initQQ(Activity context, String appKey);

    void initWX(Context context, String appKey);
}
