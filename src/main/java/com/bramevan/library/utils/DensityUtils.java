package com.bramevan.library.utils;

import android.content.Context;

/**
 * @description: dp 与 px 换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }
}
