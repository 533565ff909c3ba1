package com.priroren.stock.tool;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Screen sizes; they stand in {@link DensityUtils}.
 */
public class ScreenUtil extends DensityUtils {

    /** The height the activity's window can use, below the status bar. */
    public static int getUsableHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height() > 0 ? rect.height() : getScreenHeight(activity);
    }
}
