package com.bramevan.library.utils;

import android.content.Context;

/**
 * @description: 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * Adding 0.5 before the cast rounds positive results to the nearest pixel; for example, 10dp
     * at density 2.75 gives 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, which gives a height of
        // 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
