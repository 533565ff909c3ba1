/*
 * Reads this app's own PackageInfo to expose its version name and code, returning an empty string
 * or 0 when the lookup fails.
 */
package com.bramevan.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * @description: 应用版本信息
 */
public class AppUtils {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 request only the basic fields, which include the version values.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    /** 版本号，即 versionName */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
