/*
 * Asks ActivityStackManager whether it holds a MainActivity; the result is exactly what
 * hasActivity reports.
 */
package com.priroren.stock.util;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.tool.ActivityStackManager;

public class MainActivityUtil {
    public static boolean isMainActivityOnTop() {
        return ActivityStackManager.getInstance().hasActivity(MainActivity.class);
    }
}
