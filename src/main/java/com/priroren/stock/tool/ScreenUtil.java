package com.priroren.stock.tool;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Screen sizes; they stand in {@link DensityUtils}.
 */
public class ScreenUtil extends DensityUtils {

    /** The frame the activity's window can use, below the status bar, in its current orientation. */
    public static Rect getUsableFrame(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height() > 0 ? rect : new Rect(0, 0, getScreenWidth(activity), getScreenHeight(activity));
    }
}
