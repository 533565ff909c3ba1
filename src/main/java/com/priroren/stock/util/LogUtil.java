/*
 * Writes debug and error lines to the Android log, under the fixed tag "stock" or a tag the caller
 * gives. A null tag or message is dropped without logging. The object-based calls go to the
 * inherited logWithClassTag.
 */
package com.priroren.stock.util;

import android.util.Log;

/**
 * 日志输出; the app's log calls under the names their callers use.
 */
public class LogUtil extends AppLogger {

    private static final String TAG = "stock";

    public static void log(String message) {
        // A null message is skipped rather than passed to Log.
        if (message != null) {
            Log.d(TAG, message);
        }
    }

    public static void log(String tag, String message) {
        if (tag != null && message != null) {
            Log.d(tag, message);
        }
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        log(tag, message);
    }

    public static void logError(String message) {
        if (message != null) {
            Log.e(TAG, message);
        }
    }

    public static void debug(Object object, String message) {
        logWithClassTag(object, message);
    }

    public static void d(Object object, String message) {
        logWithClassTag(object, message);
    }
}
