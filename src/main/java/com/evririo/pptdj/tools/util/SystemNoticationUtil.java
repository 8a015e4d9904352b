/*
 * Checks whether the app may post notifications. If not, it shows a dialog the user cannot dismiss
 * except through its buttons, one of which opens the system notification settings for this app.
 * The result comes back twice: the boolean right away, and the callback index once a button is
 * tapped.
 */
package com.evririo.pptdj.tools.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;

/**
 * 系统通知开关检查
 */
public class SystemNoticationUtil {

    public interface OnClickCallback {
        /**
         * @param index 0：以后再说，1：去设置
         */
        void onClick(int index);
    }

    /**
     * 通知已开启时返回 true；未开启时弹框提示去设置，点击任一按钮后回调 callback
     */
    public static boolean checkNoticationIsEnable(final Context context, final OnClickCallback callback) {
        // When notifications are on, true is returned and the callback is never called.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return true;
        }
        // context must be able to host a dialog, and callback must be non-null once the dialog is
        // shown. Making the dialog non-cancelable means only the two buttons can close it, so one
        // of them always runs the callback.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("通知未开启，开启后才能及时收到赛事消息")
                .setCancelable(false)
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onClick(0);
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The settings page is started before callback 1 runs.
                        context.startActivity(getNotificationSettingIntent(context));
                        callback.onClick(1);
                    }
                })
                .show();
        return false;
    }

    private static Intent getNotificationSettingIntent(Context context) {
        Intent intent;
        // Android O and later open this app's notification page directly; earlier versions open
        // the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        return intent;
    }
}
