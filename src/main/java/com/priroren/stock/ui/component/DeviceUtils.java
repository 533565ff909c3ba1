package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Build;

/**
 * Device facts: screen width, dp conversion, and the makers whose quirks the screens work
 * around (Huawei keeps the password keyboard over toasts; Huawei and Xiaomi need focus set by
 * hand).
 */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    private static boolean isMaker(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(name);
    }

    public static boolean isMiui() {
        return isMaker("Xiaomi");
    }

    /** Whether an open password keyboard should be closed before a toast (Huawei). */
    public static boolean shouldHideKeyboard() {
        return isMaker("HUAWEI") || isMaker("HONOR");
    }

    /** Whether input focus has to be requested by hand (Huawei, Xiaomi). */
    public static boolean needsManualFocus() {
        return shouldHideKeyboard() || isMiui();
    }
}
