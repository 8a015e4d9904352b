package com.base.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtil {

    /**
     * Shows an alert in the given theme with a title, a message and one button that runs
     * onClick.
     */
    public static void showAlertDialogWithBtnEvent(Context context, int themeResId, String title, String message,
                                                   DialogInterface.OnClickListener onClick) {
        new AlertDialog.Builder(context, themeResId)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", onClick)
                .show();
    }
}
