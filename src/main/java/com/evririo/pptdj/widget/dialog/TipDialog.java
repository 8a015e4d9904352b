/*
 * Two static helpers that build and show an AlertDialog. One shows a single button that only
 * closes the dialog. The other adds a negative button and runs clickConfirm on the positive
 * button.
 */
package com.evririo.pptdj.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * 提示对话框: a message with one button, or a confirmation whose OK button runs a callback.
 */
public class TipDialog {

    public interface clickConfirmCallBack {
        void clickConfirm();
    }

    public static void showDialog(Context context, String title, String msg, String btn) {
        // A null click listener means the button simply dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(btn, null)
                .show();
    }

    /**
     * An empty cancel text keeps the default "取消".
     */
    public static void showDialog(Context context, String title, String msg, String ok, String cancel,
                                  final clickConfirmCallBack callBack) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only when OK is tapped, and the dialog closes as usual. callBack
                        // must be non-null, or the tap throws a NullPointerException.
                        callBack.clickConfirm();
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(cancel) ? "取消" : cancel, null)
                .show();
    }
}
