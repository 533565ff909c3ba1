package com.priroren.stock.util;

import android.content.Context;

/**
 * Finds drawables by name.
 */
public class DrawableUtil {

    /** The id of the app's drawable of this name; 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getResId(Context context, String name) {
        return getDrawableId(context, name);
    }
}
