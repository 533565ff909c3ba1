package com.priroren.stock.tool;

import android.os.Build;

import com.priroren.stock.util.RomUtils;

/**
 * Device checks; the sizes stand in {@link DensityUtils}.
 */
public class DeviceUtils extends DensityUtils {

    public static boolean isMiui() {
        return RomUtils.isMiuiRom();
    }

    /** Huawei keeps its number password keyboard open under a toast, so it is closed first. */
    public static boolean shouldHideKeyboard() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Some ROMs do not focus the input when the screen opens; it is then focused by hand. */
    public static boolean needsManualFocus() {
        return isMiui() || shouldHideKeyboard();
    }
}
