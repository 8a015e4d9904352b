/*
 * Wraps PermissionsHelp to request runtime permissions and reduces its three callbacks to one int
 * result code. It also opens the system app-details settings page, where a user who chose not to
 * be asked again can grant permissions by hand.
 */
package com.evririo.pptdj.tools.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.function.permission.PermissionCallback;
import com.evririo.pptdj.function.permission.PermissionsHelp;

/**
 * Effect : 权限管理工具类
 */

public class PermissionUtil {
    /**
     * Request code for toSettingActivity; the Activity's onActivityResult receives it when the
     * user comes back from the settings page.
     */
    public final static int REQUEST_PERMISSION_SEETING = 10000;
    public final static int GRAN_PERMISSION_RESULT_SUCCESS = 0;//获取权限成功
    public final static int GRAN_PERMISSION_RESULT_REJECT = 1;//拒绝权限
    /**
     * Result for a denial where the system will no longer prompt; it pairs with toSettingActivity.
     */
    public final static int GRAN_PERMISSION_RESULT_REJECT_DONT_SHOW = 2;//拒绝权限并不在提示

    public interface GrantPermissionResultCallback {
        void onGrantResult(int result);
    }

    public static void requestCameraPermission(Activity activity, GrantPermissionResultCallback resultCallback) {
        requestPermission(activity, resultCallback, Manifest.permission.CAMERA);
    }

    /**
     * Asks for CAMERA alongside read and write external storage in one request.
     */
    public static void requestSdcardPermission(Activity activity, GrantPermissionResultCallback resultCallback) {
        requestPermission(activity, resultCallback, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Below API level M (23) permissions are granted at install, so nothing is requested and the
     * callback is never called; callers must not wait on it there.
     */
    public static void requestPermission(Activity activity, final GrantPermissionResultCallback resultCallback, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Creates a new helper per call, using request code 1 for the system permission
                // dialog.
                final PermissionsHelp permissionsHelp = new PermissionsHelp();
                permissionsHelp.requestPermission(activity, 1, new PermissionCallback() {

                    @Override
                    public void grantPermission(String[] permissions) {
                        // Null callbacks are allowed; each branch checks before reporting.
                        if (resultCallback != null) {
                            resultCallback.onGrantResult(GRAN_PERMISSION_RESULT_SUCCESS);
                        }
                    }

                    @Override
                    public void denyPermission(String[] permissions) {
                        if (resultCallback != null) {
                            resultCallback.onGrantResult(GRAN_PERMISSION_RESULT_REJECT);
                        }
                    }

                    @Override
                    public void denyNotRemindPermission(String[] permissions) {
                        if (resultCallback != null) {
                            resultCallback.onGrantResult(GRAN_PERMISSION_RESULT_REJECT_DONT_SHOW);
                        }
                    }
                }, permissions);
            } catch (Exception ex) {
                // Any exception from the helper is printed and swallowed, and the callback is left
                // uncalled.
                ex.printStackTrace();
            }
        }
    }

    public static void toSettingActivity(Activity activity){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Targets this app's own package, so the page shows its permission settings.
        Uri uri = Uri.fromParts("package", LocalApplication.getInstance().getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent,REQUEST_PERMISSION_SEETING);
    }
}
