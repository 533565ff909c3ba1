/*
 * Writes info and debug messages under one fixed tag.
 */
package com.bramevan.library.utils;

import android.util.Log;

/**
 * @description: 日志输出
 */
public class LogUtils {

    private static final String TAG = "bramevan";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
