/*
 * Passes debug and error messages to android.util.Log with the same tag and text.
 */
package com.evririo.pptdj.tools.util;

import android.util.Log;

/**
 * 日志
 */
public class CLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
