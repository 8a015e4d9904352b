/*
 * Handles a tap on a push notification by parsing extraMap into a PushInfo and starting an
 * activity that carries it under Constants.PUSH_DATA_KEY.
 */
package com.evririo.pptdj.tools.msg.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.base.connect.jsons.JsonUtil;
import com.evririo.pptdj.bean.notification.PushInfo;
import com.evririo.pptdj.constants.Constants;
import com.evririo.pptdj.function.guide.GuideActivity;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.main.MainActivityPresenter;

/**
 * 点开推送通知：通知的 extraMap（PushType、Data）做成 PushInfo，应用在运行时交给首页，否则像从桌面一样启动应用
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        PushInfo info = JsonUtil.parsData(extraMap, PushInfo.class);
        // MainActivity is chosen when MainActivityPresenter.isAlive is set, otherwise
        // GuideActivity. NEW_TASK is needed because the receiver's context is not an activity.
        Intent intent = new Intent(context, MainActivityPresenter.isAlive ? MainActivity.class : GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Constants.PUSH_DATA_KEY, info);
        context.startActivity(intent);
    }
}
