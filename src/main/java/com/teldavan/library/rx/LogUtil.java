package com.teldavan.library.rx;

import android.util.Log;

/**
 * 打印日志的输出
 */
public class LogUtil {
    private static final String LOG_TAG = "tradelib";

    /**
     * At INFO level, debug and logError still print, because DEBUG <= INFO; logErrorTagged
     * prints whenever the threshold is at or below ERROR.
     */
    private static int logLevel = Log.INFO;

    public static void debug(String tag, String msg) {
        if (tag == null || msg == null) {
            return;
        }
        if (Log.DEBUG <= logLevel) {
            Log.d(tag, msg);
        }
    }



    /**
     * 打印一般错误信息
     */
    public static void logError(String message) {
        if (message == null) {
            return;
        }
        // This is gated on DEBUG, not ERROR, so it follows the same threshold as debug().
        if (Log.DEBUG <= logLevel) {
            Log.e(LOG_TAG, message);
        }
    }

    /**
     * 自定义tag打印错误信息
     */
    public static void logErrorTagged(String tag, String message) {
        if (tag == null || message == null) {
            return;
        }
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
