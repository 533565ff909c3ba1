/*
 * Exposes one shared DataManager that reads string values from the library's private preferences
 * file, opened through BaseApplication's app context.
 */
package com.teldavan.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramevan.library.BaseApplication;

/**
 * Access to the library's data: its stored preferences.
 */
public class LibraryInstance {

    private static final DataManager DATA_MANAGER = new DataManager();

    public static DataManager getDataManager() {
        return DATA_MANAGER;
    }

    /** Reads the library's stored values. */
    public static class DataManager {

        private static final String PREFS_NAME = "teldavan_prefs";

        public String getValueFromPrefsByKey(String key, String defValue) {
            Context context = BaseApplication.getAppContext();
            // With no app context available, the caller's default is returned and no preferences
            // are opened.
            if (context == null) {
                return defValue;
            }
            // A key with no stored value, such as Constant.TOKEN before it is written, yields
            // defValue.
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getString(key, defValue);
        }
    }
}
