package com.priroren.stock.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/**
 * Checks of the phone's ROM and maker that the status bar helpers depend on.
 */
public class RomUtils {

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /** MIUI sets its version name property. */
    public static boolean isMiuiRom() {
        return !getSystemProperty("ro.miui.ui.version.name").isEmpty();
    }

    public static boolean isXiaomiBrand() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "redmi".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isXiaomiManufacturer() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomiModel() {
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
        return model.startsWith("mi ") || model.startsWith("redmi");
    }

    /** The system defines a large status bar height. */
    public static boolean hasLargeStatusBar() {
        return Resources.getSystem().getIdentifier("status_bar_height_large", "dimen", "android") != 0;
    }

    /** A screen with a cutout (notch): its status bar height is capped. */
    public static boolean limitsStatusBarHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** Below KitKat the status bar text color cannot be changed. */
    public static boolean skipsStatusBarDarkMode() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }
}
