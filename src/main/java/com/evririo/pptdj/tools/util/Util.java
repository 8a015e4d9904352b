/*
 * Unrelated static helpers that keep no state; the package and location lookups fall back to a
 * default value instead of throwing.
 */
package com.evririo.pptdj.tools.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;

import com.evririo.pptdj.application.LocalApplication;

import java.util.Collection;

/**
 * 常用工具
 */
public class Util {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // When package info can't be read the result is 0, so a version compare against it
            // treats any positive server version as newer.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 单按钮提示框，点击按钮关闭
     */
    public static void showAlertDialog(Activity activity, String title, String msg, String buttonText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(buttonText, null)
                .show();
    }

    /**
     * 各定位方式中最后一次定位里精度最高的一个，没有定位权限或没有定位时为 null
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation() {
        LocationManager manager = (LocationManager) LocalApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are read; a provider with no stored fix returns null and is
            // skipped.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // A smaller accuracy value means a tighter fix, so a 5 m GPS fix replaces a 30 m
                // network fix.
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the loop stops here, and whatever best held so far is
            // returned.
            e.printStackTrace();
        }
        return best;
    }

    /**
     * 手机号：1 开头的 11 位数字，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit: "13812345678" passes, while "12812345678" and
        // "+8613812345678" fail. mobile must not be null.
        return mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 文件扩展名（不含点），没有时为空串
     */
    public static String getFileExtension(String path) {
        // Takes the text after the last dot: "a.tar.gz" gives "gz", "file." gives "", and null or
        // a name with no dot gives "".
        int index = path == null ? -1 : path.lastIndexOf('.');
        return index < 0 ? "" : path.substring(index + 1);
    }
}
