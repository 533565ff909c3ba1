package com.priroren.stock.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered with the IM kit in MyApplicationLike.TIMInit: follows how many of the app's screens
 * are started, so the app's move between foreground and background is known (the point at which
 * an IM client goes on or off line).
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            AppLogger.debug("app to foreground");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            AppLogger.debug("app to background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
