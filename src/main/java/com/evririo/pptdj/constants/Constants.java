/*
 * Holds shared string constants: keys for push data and bundles, push key and secret strings, a
 * notification channel id, names for an update-version broadcast and its two extras, and nested
 * interfaces that each pair an app id with a secret.
 */
package com.evririo.pptdj.constants;

public class Constants {
    public static final String PUSH_DATA_KEY = "push_data_key";
    public static final String ALI_PUSH_KEY = "YOUR_ALI_PUSH_KEY";
    public static final String ALI_PUSH_SECRET = "YOUR_ALI_PUSH_SECRET";

    public static final String ALI_PUSH_ANDROID_NOTICATION_CHANNEL = "1";

    public static final String P_VAYLE = "p_vayle";


    public static final String UPDATE_VERSION_BROADCAST_FILTER = "updateVersionBroadcastFilter";
    public static final String UPDATE_VERSION_BROADCAST_FILTER_PROGRESS_NUM = "updateVersionBroadcastFilterProgressNum";//进度
    public static final String UPDATE_VERSION_BROADCAST_FILTER_STATUS_FLAG = "updateVersionBroadcastFilterStatusFlag";

    public static final String BUNDLE_TEAMINFO = "BUNDLE_TEAMINFO";
    public static final String BUNDLE_TEAM_MEMBER = "BUNDLE_TEAM_MEMBER";

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * that the compiler copies into each class that uses them.
     */
    public interface WXInfo {
        String APPID = ""; //微信id
        String APPSECRET = ""; //微信密钥
    }

    public interface QQInfo {
        String APPID = ""; //qqid
        String APPSECRET = ""; //qq密钥
    }

}
