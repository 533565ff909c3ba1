package com.priroren.stock.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.priroren.stock.tool.ActivityStackManager;
import com.priroren.stock.tool.DensityUtils;

/**
 * Checks and settings of the app's screens.
 */
public class ActivityUtil {

    /** Whether the activity is one of the given class. */
    public static boolean isActivityOf(Class<?> clazz, Activity activity) {
        return activity != null && clazz.isInstance(activity);
    }

    public static boolean containsActivity(Class<?> clazz, Activity activity) {
        return isActivityOf(clazz, activity);
    }

    /** Puts the activity on the app's stack of open screens. */
    public static void addActivity(Activity activity) {
        ActivityStackManager.getInstance().pushActivity(activity);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The window draws under a transparent status bar. */
    public static void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
