package com.priroren.stock.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversions; {@link #init} switches to the metrics of the given context.
 */
public class DensityUtil {

    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    private static float density() {
        return (metrics != null ? metrics : Resources.getSystem().getDisplayMetrics()).density;
    }

    public static int dp2px(float dp) {
        return Math.round(dp * density());
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
