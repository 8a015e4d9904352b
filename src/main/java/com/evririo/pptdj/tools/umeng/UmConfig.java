/*
 * Sets MobclickAgent's scenario type to E_UM_NORMAL for the given application context, the one
 * Umeng analytics setting this class applies.
 */
package com.evririo.pptdj.tools.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计 基本初始化配置。
 */
public class UmConfig {
    public void config(Context applicationContext) {
//设置友盟
        MobclickAgent.setScenarioType(applicationContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
