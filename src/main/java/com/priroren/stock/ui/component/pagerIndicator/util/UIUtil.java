/*
 * Converts dp to whole pixels with the system display density, rounded to nearest; density 1.5
 * turns 10dp into 15. Density.dp2px gives the same.
 */
package com.priroren.stock.ui.component.pagerIndicator.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion, also reachable as UIUtil.Density.
 */
public class UIUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static class Density {
        public static int dp2px(float dp) {
            return UIUtil.dp2px(dp);
        }
    }
}
