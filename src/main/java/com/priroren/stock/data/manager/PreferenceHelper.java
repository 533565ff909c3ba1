package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The preference helpers ({@link PreferenceStore}) under the names some screens call them by.
 */
public class PreferenceHelper extends PreferenceStore {

    private PreferenceHelper(Context context) {
        super(context);
    }

    public static String getString(Context context, String key) {
        return getStringValue(context, key);
    }

    public static void putString(Context context, String key, String value) {
        saveStringValue(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return getInitValue(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        saveInitValue(context, key, value);
    }

    public static int getSkinMode(Context context) {
        return getSkinKey(context);
    }

    public static void saveSkinMode(Context context, int mode) {
        saveSkinKey(context, mode);
    }
}
