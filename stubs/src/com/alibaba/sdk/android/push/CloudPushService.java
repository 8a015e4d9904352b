// Stands in for the Aliyun push service (CloudPushService): nothing is pushed from a server; an opened notification
// comes as the broadcast that MessageReceiver takes.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

/**
 * Registering gives this device a random device id; no account is bound anywhere.
 */
public class CloudPushService {

    private String deviceId;

    public void register(Context context, String appKey, String appSecret) {
        deviceId = UUID.randomUUID().toString().replace("-", "");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void bindAccount(String account) {
    }

    public void unbindAccount() {
    }
}
