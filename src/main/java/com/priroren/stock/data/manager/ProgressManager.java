package com.priroren.stock.data.manager;

import com.priroren.stock.activity.basic.SystemBasicActivity;

/**
 * The progress screen of the router ({@link ScreenRouter}).
 */
public class ProgressManager extends ScreenRouter {

    public static void show(SystemBasicActivity activity, int fromType) {
        showProgressWithFrom(activity, fromType);
    }
}
