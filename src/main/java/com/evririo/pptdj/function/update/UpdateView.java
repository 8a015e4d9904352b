/*
 * Update dialog kept in one static slot: showDialog dismisses any open one before showing the new
 * one, so at most one is shown through that method. initView fills the texts and finds the
 * buttons, initData hides cancel and blocks back-dismiss for a forced update, and onClick starts
 * the download on OK and dismisses in every case.
 */
package com.evririo.pptdj.function.update;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.widget.base.dialog.BaseDialog;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.UpdateVersionDetailInfo;
import com.evririo.pptdj.tools.download.DownloadModel;

/**
 * 版本更新弹框，"立即更新"下载安装包；强制更新时不能关闭
 */
public class UpdateView extends BaseDialog implements View.OnClickListener {

    // 强制更新
    private static final int UPDATE_TYPE_FORCE = 2;

    /**
     * Static reference to the shown dialog, which keeps its Activity context alive until
     * dismissDialog clears it.
     */
    private static UpdateView mDialog;

    private UpdateVersionDetailInfo mInfo;
    private TextView mTvCancel;
    private TextView mTvOk;

    public UpdateView(Context context, UpdateVersionDetailInfo info) {
        super(context, R.style.AlertDialog);
        mInfo = info;
    }

    public static void showDialog(Activity activity, UpdateVersionDetailInfo info) {
        dismissDialog();
        mDialog = new UpdateView(activity, info);
        mDialog.show();
    }

    public static void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_update_version);
        ((TextView) findViewById(R.id.tv_update_title)).setText(mInfo.UpdateTitle);
        ((TextView) findViewById(R.id.tv_update_version)).setText("v" + mInfo.VersionNumber);
        ((TextView) findViewById(R.id.tv_update_content)).setText(mInfo.UpdateContent);
        mTvCancel = (TextView) findViewById(R.id.tv_update_cancel);
        mTvOk = (TextView) findViewById(R.id.tv_update_ok);
    }

    /**
     * Reads mTvCancel, so initView must have run before this.
     */
    @Override
    public void initData() {
        // Example: UpdateType 2 makes the dialog non-cancelable and hides the cancel button, while
        // 0 or 1 leave both available.
        boolean isForce = mInfo.UpdateType == UPDATE_TYPE_FORCE;
        setCancelable(!isForce);
        mTvCancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog; only OK first starts downloading the package described by
        // mInfo.
        if (v == mTvOk) {
            DownloadModel.download(mInfo);
        }
        // Goes through the static helper so mDialog is cleared as well as dismissed.
        dismissDialog();
    }
}
