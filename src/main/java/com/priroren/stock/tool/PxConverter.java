package com.priroren.stock.tool;

import android.content.Context;

/**
 * The size conversions under the name some callers import; they stand in {@link DensityUtils}.
 */
public class PxConverter extends DensityUtils {

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
