/*
 * Keeps one CloudPushService for the app. It registers the device with the key and secret from
 * InitManager, creates the notification channel on Android O and later, and binds or unbinds the
 * logged-in user's id as the push account. The InitManager and LoginManager values are read at the
 * moment each method is called, so they reflect whatever those managers hold then.
 */
package com.evririo.pptdj.tools.msg.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.alibaba.sdk.android.push.CloudPushService;
import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.login.LoginManager;

/**
 * 推送（阿里云推送）：设备注册、通知通道、账号绑定
 */
public class PushManager {

    /**
     * Created on the first getInstance call; the synchronized getter keeps concurrent first calls
     * from creating two.
     */
    private static PushManager instance;

    private CloudPushService mPushService = new CloudPushService();

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * 注册推送，key 和 secret 来自 /Init 数据（没有时为默认值）
     */
    public void init(Context context) {
        mPushService.register(context, InitManager.getInstance().getAliPushKey(), InitManager.getInstance().getAliPushSecret());
    }

    public String getDeviceId() {
        return mPushService.getDeviceId();
    }

    /**
     * Android O 起通知要有通道，通道 id 由 /Init 数据给出
     */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with the same channel id does not create a second channel.
            // IMPORTANCE_HIGH lets notifications in this channel pop up on screen.
            NotificationChannel channel = new NotificationChannel(InitManager.getInstance().getAliPushAndroidNoticationChannel(),
                    LocalApplication.getInstance().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * 以用户ID为推送账号
     */
    public void bindAccount() {
        // The user id is turned into text as the account name, so an id of 1024 binds the account
        // "1024".
        mPushService.bindAccount(String.valueOf(LoginManager.getInstance().getUserId()));
    }

    public void unBindAccount() {
        mPushService.unbindAccount();
    }
}
