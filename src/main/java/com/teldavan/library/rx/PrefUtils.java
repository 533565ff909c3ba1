package com.teldavan.library.rx;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's preferences: plain values, one file per key with the value under "init" or "str"
 * (as the host's PreferenceStore keeps them), and (as an instance) a record of the session ids for
 * which a one-time notice was already shown.
 */
public class PrefUtils {

    private static final String NAME = "teldavan_prefs";
    private static final String RECORDED_KEY = "recorded_sessions";

    private final Context context;

    public PrefUtils(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt("init", defValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt("init", value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString("str", value).apply();
    }

    /** Whether record was called for this session id. */
    public boolean isRecorded(String sessionId) {
        return prefs(context).getStringSet(RECORDED_KEY, java.util.Collections.<String>emptySet())
                .contains(String.valueOf(sessionId));
    }

    public void record(String sessionId) {
        java.util.Set<String> recorded = new java.util.HashSet<>(
                prefs(context).getStringSet(RECORDED_KEY, java.util.Collections.<String>emptySet()));
        recorded.add(String.valueOf(sessionId));
        prefs(context).edit().putStringSet(RECORDED_KEY, recorded).apply();
    }
}
