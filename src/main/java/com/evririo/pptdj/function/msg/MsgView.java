/*
 * Web fragment that shows the message page. initData points the inherited web fields at the
 * message URL, sets the toolbar title, and turns the right menu into a scan icon that asks for the
 * camera permission. When the permission is granted the scan screen opens. On a plain denial a
 * toast explains why; when the user has chosen not to be asked again, a dialog offers the app's
 * system settings page. The fragment registers on EventBus in initData and unregisters in
 * onDestroy, reloading the message URL whenever a login result arrives.
 */
package com.evririo.pptdj.function.msg;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;

import com.base.util.DialogUtil;
import com.base.util.ToastUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.permission.PermissionCallback;
import com.evririo.pptdj.function.permission.PermissionsHelp;
import com.evririo.pptdj.function.web.WebFragment;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgView extends WebFragment {

    @Override
    protected void initData() {

        // These inherited fields are set before super.initData() runs, and the toolbar views are
        // changed only after it returns.
        loadUrl = HttpUtil.getMsgUrl();
        CLog.e("loadUrl",loadUrl);
        errUrl = "";

        isRefreshEnable = false;
        getSwipeRefreshLayout().setEnabled(true);
        super.initData();
        tvRightMenu.setText("");
        tvTitle.setText("消息");
        Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_scan_code);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic size first.
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        tvRightMenu.setCompoundDrawables(null, null, rightDrawable, null);

        tvRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(0);
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(Event.LoginResultEvent loginResultEvent) {
        // Runs on the main thread because it drives the web view.
        requestData();
    }

    public void requestData() {
        // Re-reads the URL rather than reusing the old one. The web view is re-initialised only if
        // it already exists; before that, the call only updates loadUrl.
        loadUrl = HttpUtil.getMsgUrl();
        if (localWebView != null) {
            localWebView.init(loadUrl, errUrl, null);
        }
    }
    public void requestPermission(int action) {
        new PermissionsHelp().requestPermission(getActivity(), 1, new PermissionCallback() {
            @Override
            public void grantPermission(@NonNull String[] permissions) {
                //所有权限都通过
                CLog.e("fuck","grantPermission");
                IntentUtil.toSweepCodeActivity2(getActivity());

            }

            @Override
            public void denyPermission(@NonNull String[] denyPermissions) {
                //只要有一个权限拒绝，就回调这个函数

                ToastUtil.showToast(getActivity(), getActivity().getString(R.string.camera_permission_warn));
            }

            @Override
            public void denyNotRemindPermission(@NonNull String[] denyPermissions) {
                //提示用户开启权限
                DialogUtil.showAlertDialogWithBtnEvent(getActivity(),
                        R.style.Theme_AppCompat_DayNight_Dialog, "",
                        "EGShow需要开启相关权限，否则无法正常使用，请前往设置页面开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens
                                // the system page for this app, where the user can turn the
                                // permission on by hand.
                                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                getActivity().startActivity(intent);
                                dialog.dismiss();
                            }
                        });
            }
        }, Manifest.permission.CAMERA);

    }


}
