/*
 * Shows a toast by passing the context and message unchanged to the base library's ToastUtil.
 */
package com.evririo.pptdj.tools.util;

import android.content.Context;

/**
 * 提示
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        com.base.util.ToastUtil.showToast(context, msg);
    }
}
