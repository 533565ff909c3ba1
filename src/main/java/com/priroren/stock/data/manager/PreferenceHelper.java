package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The preference helpers ({@link PreferenceStore}) under the names some screens call them by.
 */
public class PreferenceHelper extends PreferenceStore {

    private PreferenceHelper(Context context) {
        super(context);
    }

    public static int getSkinMode(Context context) {
        return getSkinKey(context);
    }

    public static void saveSkinMode(Context context, int mode) {
        saveSkinKey(context, mode);
    }
}
