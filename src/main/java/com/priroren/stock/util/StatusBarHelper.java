package com.priroren.stock.util;

import android.app.Activity;

/**
 * The status bar helpers under the name some callers import; they stand in {@link StatusBarUtil}.
 */
public class StatusBarHelper extends StatusBarUtil {

    /** Status bar text that fits the skin. */
    public static void setup(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void init(Activity activity) {
        applySkinTextMode(activity);
    }

    public static void apply(Activity activity) {
        applySkinTextMode(activity);
    }
}
