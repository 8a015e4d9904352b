/*
 * Lazily created singleton that forwards an activity's onResume and onPause to MobclickAgent; each
 * resume needs a matching pause from the same activity for page time to be counted.
 */
package com.evririo.pptdj.tools.umeng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟页面统计
 */
public class UMManager {

    private static UMManager instance;

    public static synchronized UMManager getInstance() {
        if (instance == null) {
            instance = new UMManager();
        }
        return instance;
    }

    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
