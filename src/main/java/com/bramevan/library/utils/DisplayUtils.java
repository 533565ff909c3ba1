package com.bramevan.library.utils;

import android.content.Context;

/**
 * @description: 系统栏尺寸
 */
public class DisplayUtils {

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
