package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The app version that last ran, to tell a first start after an install or update.
 */
public class VersionPrefs {

    private static final String KEY = "saved_version";

    /** The version saved at the last start of this version, or null when none. */
    public static String getSavedVersion(Context context) {
        String saved = PreferenceStore.getStringValue(context, KEY);
        return saved != null && saved.equals(AppEnvironment.versionName) ? saved : null;
    }

    public static void saveVersion(Context context) {
        PreferenceStore.saveStringValue(context, KEY, AppEnvironment.versionName);
    }
}
