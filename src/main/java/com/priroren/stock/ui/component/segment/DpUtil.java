package com.priroren.stock.ui.component.segment;

import android.content.Context;

/**
 * dp to pixel conversion of the segment tabs.
 */
public class DpUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
