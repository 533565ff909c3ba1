/*
 * Reports the screen size in pixels and whether a navigation bar takes space, found by comparing
 * the display's usable size with its real size.
 */
package com.priroren.stock.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;

/**
 * 屏幕工具
 *
 */

public class ScreenUtils {
    @NonNull
    private static volatile Point[] cachedPoints = new Point[2];

    /**
     * 判断手机是否有底栏
     */
    public static boolean hasNavigationBar(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();

        Point realSize = new Point();

        display.getSize(size);

        display.getRealSize(realSize);

        // Only heights are compared, so a bar that takes width instead, such as a side bar in
        // landscape, leaves this false.
        return realSize.y != size.y;

    }

    public static int getScreenHeight() {
        // Resources.getSystem() supplies system-wide metrics, so no context is needed.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }


    public static int getScreenWidth() {
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

}
