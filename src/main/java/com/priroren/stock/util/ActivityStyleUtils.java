package com.priroren.stock.util;

import android.app.Activity;

/**
 * Applies the skin's status bar style to a screen; it stands in {@link StatusBarUtil}.
 */
public class ActivityStyleUtils extends StatusBarUtil {

    public static void applyStyle(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void applyTheme(Activity activity) {
        applySkinTextMode(activity);
    }
}
