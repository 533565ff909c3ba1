package com.priroren.stock.data.manager;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The app environment ({@link AppEnvironment}) under the names some screens call it by.
 */
public class ScreenUtil extends AppEnvironment {

    /** The display metrics (the same object as {@link AppEnvironment#displayMetrics}). */
    public static final DisplayMetrics c = displayMetrics;
    /** The screen width in pixels, set by initDisplay. */
    public static int a;
    /** The key of the last market request, sent with the next one. */
    public static String requestKey = "";
    public static boolean isAppBackground;

    public static void a(Context context) {
        initDisplay(context);
    }

    public static int dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dip2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static boolean c() {
        return isShareHidden();
    }

    public static boolean isShareDisabled() {
        return isShareHidden();
    }

    public static boolean isSimpleMode() {
        return hasSourceParam();
    }

    public static boolean isAppForeground(Context context) {
        return isAppInForeground(context);
    }
}
