package com.evririo.pptdj.function.permission;

import android.support.annotation.NonNull;

/**
 * 申请权限回调
 */
public interface PermissionCallback {
    /**
     * 所以申请的权限都通过
     * @param permissions 申请的所以权限
     */
    void grantPermission(@NonNull String[] permissions);

    /**
     * 只要权限组中有一个权限被拒绝，就会进这个回调
     */
    void denyPermission(@NonNull String[] denyPermissions);
    /**
     * 权限被拒绝，并且选择不再提示覆选框时，调用，此时需要跳转到权限管理页面让用户手动开启
     */
    void denyNotRemindPermission(@NonNull String[] denyPermissions);
}
