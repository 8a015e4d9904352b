// Stands in for AndroidUtilCode's ToastUtils.
package com.blankj.utilcode.util;

import android.widget.Toast;

import com.base.code.application.BaseApplication;

public class ToastUtils {

    /** Shows a long toast with the application's context. */
    public static void showLong(CharSequence text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
