/*
 * Launch screen that initializes the application, obtains runtime permissions and then moves on to
 * the main screen. As the task root, it runs the application's init, then either waits 3 seconds
 * (below Android M) or requests four permissions. Success sets isResult and calls handlResult. On
 * first install, handlResult checks notifications before going to the main screen, then clears the
 * first-install flag. A plain denial kills the process, and a "don't ask again" denial first shows
 * a dialog that opens this app's settings page.
 */
package com.evririo.pptdj.function.guide;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import com.base.util.DialogUtil;
import com.base.widget.activity.appcompatactivity.BaseCompatActivity;
import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.constants.SharePreCfg;
import com.evririo.pptdj.function.permission.PermissionCallback;
import com.evririo.pptdj.function.permission.PermissionsHelp;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.tools.util.SharedPreUtil;
import com.evririo.pptdj.tools.util.SystemNoticationUtil;

public class GuideActivity extends BaseCompatActivity {
    private ImageView ivBg;

    private boolean isResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // An instance launched on top of an existing task finishes at once, so init and the
        // permission request run only for the task root.
        if (!isTaskRoot()) {
            finish();
        } else {
            ivBg = (ImageView) findViewById(R.id.iv_bg);
            initData();
            requestPermission();
        }
    }

    private void handlResult() {
        // isResult is set just before each call, so this returns early only if something else
        // calls it before permissions are settled.
        if(!isResult) {
            return;
        }
        boolean isFirstInstall = SharedPreUtil.getBoolean(this, SharePreCfg.IS_FIRST_INSTALL);
        if (isFirstInstall) {
            // When the check returns false, the main screen is reached only through this callback.
            boolean isEnable = SystemNoticationUtil.checkNoticationIsEnable(this, new SystemNoticationUtil.OnClickCallback() {
                @Override
                public void onClick(int index) {
                    toMainActivity();
                }
            });
            if(isEnable) {
                toMainActivity();
            }

            // The flag is cleared right after the check, so the notification check runs only on
            // the first install.
            SharedPreUtil.put(this, SharePreCfg.IS_FIRST_INSTALL, false);
        } else {
            toMainActivity();
        }
    }

    public void toMainActivity() {
        // The launch intent is passed on, and finish removes this screen from the back stack.
        IntentUtil.toMainActivity(this, getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void initData() {
        LocalApplication.getInstance().init();
    }

    private void requestPermission() {

        // Below Android M, permissions are granted at install time, so only a 3-second delay runs
        // before continuing. Posting on ivBg runs the delay on the main thread.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ivBg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isResult = true;
                    handlResult();
                }
            }, 3000);
        } else {
            // Request code 1 covers the four permissions listed below, and each callback decides
            // whether the app continues.
            new PermissionsHelp().requestPermission(this, 1,
                    new PermissionCallback() {
                        @Override
                        public void grantPermission(String[] permissions) {
                            //获取权限
                            isResult = true;
                            handlResult();
                        }

                        @Override
                        public void denyPermission(String[] permissions) {
                            LocalApplication.getInstance().onKillProcess();
                        }

                        @Override
                        public void denyNotRemindPermission(String[] permissions) {
                            DialogUtil.showAlertDialogWithBtnEvent(GuideActivity.this,
                                    R.style.Theme_AppCompat_Light_Dialog_Alert,
                                    "提示",
                                    "EGShow需要开启相关权限，否则无法正常使用，请前往设置页面开启",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Builds a package URI for this app so that the system
                                            // details settings page opens for it. The process is
                                            // then killed.
                                            Uri packageURI = Uri.parse("package:" + getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            startActivity(intent);
                                            LocalApplication.getInstance().onKillProcess();
                                        }
                                    });
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            );
        }
    }
}
