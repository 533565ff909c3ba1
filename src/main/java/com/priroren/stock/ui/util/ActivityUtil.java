/*
 * Reads display density and screen size from the system metrics, applies a transparent status bar
 * to a window, and keeps a static list of weak activity references. New entries are appended after
 * dead or repeated entries are removed, and getActivities hands back a new list of those still
 * alive and not finishing.
 */
package com.priroren.stock.ui.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen helpers: dp conversion, screen height, a transparent status bar, and the list of open
 * activities.
 */
public class ActivityUtil {

    /**
     * Weak references so a tracked activity can still be collected. getActivities skips the
     * cleared ones.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static int dpToPx(float dp) {
        // Uses the system density, not a context's. For example, 2 dp at density 3.0 gives 6.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Keeps the activity in the list of open activities (weakly). */
    public static void addActivity(Activity activity) {
        // Iterator.remove is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
        // The activity ends up once in the list, at its end.
        activities.add(new WeakReference<>(activity));
    }

    public static List<Activity> getActivities() {
        List<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            // Excludes finishing activities, so a screen that is closing is not returned.
            if (a != null && !a.isFinishing()) {
                list.add(a);
            }
        }
        return list;
    }

    public static boolean isActivityOf(Class<?> cls, Activity activity) {
        return activity != null && cls.isInstance(activity);
    }

    public static void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        // Clearing the translucent flag and setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed
        // before the transparent status bar colour is honoured.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
