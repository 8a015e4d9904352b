/*
 * Reads and writes values in one private preferences file, storing Boolean values as booleans and
 * everything else as strings.
 */
package com.evririo.pptdj.tools.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）
 */
public class SharedPreUtil {

    private static final String SP_NAME = "pptdj_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 只保存 String 和 boolean
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is stored as text: Integer 5 becomes "5" and a null value becomes
            // "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply saves to disk in the background, and a read right after it already sees the new
        // value.
        editor.apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never saved reads as an empty string.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * 未保存过的为 true，如首次安装（isFirstInstall）
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, true);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }
}
