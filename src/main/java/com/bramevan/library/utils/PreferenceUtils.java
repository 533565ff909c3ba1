/*
 * Reads and writes strings and booleans in the app's default SharedPreferences, a different file
 * from the one ConfigUtils uses. Writes use apply and are saved asynchronously.
 */
package com.bramevan.library.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * @description: 默认 SharedPreferences 的读写
 */
public class PreferenceUtils {

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
