// Stands in for the Aliyun push SDK's message receiver: it takes the broadcast the push service sends when the user
// opens a notification and hands it to the app's receiver.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The opened notification's title and summary come as the extras "title" and "summary", its own extras as the JSON
 * object "extraMap".
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    intent.getStringExtra("extraMap"));
        }
    }

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
