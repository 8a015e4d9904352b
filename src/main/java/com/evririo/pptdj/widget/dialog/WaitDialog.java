package com.evririo.pptdj.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框: one modal progress dialog for the whole app. A new showDialog replaces the one
 * showing.
 */
public class WaitDialog {

    private static ProgressDialog mDialog;

    public static void showDialog(Context context) {
        dismissDialog();
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("加载中...");
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDialog = null;
    }
}
