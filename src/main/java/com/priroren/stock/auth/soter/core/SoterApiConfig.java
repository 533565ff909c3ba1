/*
 * Every method writes one line through android.util.Log under the caller's tag; log, logDebug and
 * debug share the debug level, and the others use info, warn or error.
 */
package com.priroren.stock.auth.soter.core;

import android.util.Log;

/**
 * Logging for the biometric (Soter) flows. Messages with arguments are formatted with
 * String.format.
 */
public class SoterApiConfig {

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "";
        }
        // With no arguments the text goes out unformatted, so "50%" logs as it is instead of
        // failing.
        if (args == null || args.length == 0) {
            return msg;
        }
        // A pattern that doesn't fit its arguments, such as "%d" given a String, throws inside
        // String.format, and the raw pattern is logged instead.
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void log(String tag, String msg) {
        Log.d(tag, format(msg));
    }

    public static void logDebug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void logInfo(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void logWarn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }
}
