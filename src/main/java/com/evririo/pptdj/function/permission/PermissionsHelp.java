package com.evririo.pptdj.function.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 * Permissions already granted (or any permission below Android M) call grantPermission at once.
 * Otherwise a headless fragment asks the system and hands the answer to the callback, so the
 * activity (a FragmentActivity) needs no onRequestPermissionsResult of its own.
 */
public class PermissionsHelp {

    public void requestPermission(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            callback.grantPermission(permissions);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.requestCode = requestCode;
        fragment.callback = callback;
        fragment.permissions = denied.toArray(new String[denied.size()]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        int requestCode;
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept over a rotation so the answer still reaches the callback.
            setRetainInstance(true);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] perms, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> denied = new ArrayList<>();
            boolean notRemind = false;
            for (int i = 0; i < perms.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                    // No rationale after a denial means "don't ask again" was checked.
                    if (!shouldShowRequestPermissionRationale(perms[i])) {
                        notRemind = true;
                    }
                }
            }
            String[] deniedArray = denied.toArray(new String[denied.size()]);
            if (denied.isEmpty() && perms.length > 0) {
                callback.grantPermission(perms);
            } else if (notRemind) {
                callback.denyNotRemindPermission(deniedArray);
            } else {
                callback.denyPermission(deniedArray);
            }
        }
    }
}
