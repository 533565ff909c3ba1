/*
 * Level-gated wrappers around android.util.Log, some with automatic tags naming the calling class,
 * method and line. Each method drops null input, then logs only when its level constant is at most
 * logLevel.
 */
package com.priroren.stock.util;

import android.util.Log;

import java.util.Locale;

public class AppLogger {
    /**
     * The comparison is level <= logLevel, so larger values allow more output: with 4, debug (3)
     * and info (4) log but error (6) does not. At the initial 0 nothing logs, since every level
     * constant is above 0.
     */
    private static int logLevel;

    /*
     * 调试信息，不重要的信息
     */
    public static void debug(final String message) {
        if (message == null) {
            return;
        }
        if (Log.DEBUG <= logLevel) {
            Log.d(callerTag(), message);
        }
    }

    public static void debugWithTag(final String TAG, final String message) {
        if (TAG == null || message == null) {
            return;
        }
        if (Log.DEBUG <= logLevel) {
            Log.d(TAG, message);
        }
    }

    // 以传入对象的类名作为标签
    public static void logWithClassTag(final Object object, final String message) {
        if (message == null) {
            return;
        }
        if (Log.DEBUG <= logLevel) {
            // Logs at error priority although gated on the debug level; object must be non-null
            // because its class name is read.
            Log.e(object.getClass().getSimpleName(), message);
        }
    }

    /**
     * 除了应用程序本身的错误信息，请勿输出错误信息。
     */
    public static void error(final String message) {
        if (message == null) {
            return;
        }
        if (Log.ERROR <= logLevel) {
            Log.e(callerTag(), message);
        }
    }

    public static void errorWithTag(final String TAG, final String message) {
        if (TAG == null || message == null) {
            return;
        }
        if (Log.ERROR <= logLevel) {
            Log.e(TAG, message);
        }
    }

    /**
     * 在某个方法中调用本方法，运行后可得该方法的 标签，该方法位于第几行
     */
    private static String callerTag() {
        // Frame 0 is callerTag, 1 is the AppLogger method and 2 is its caller, so this must be
        // called directly from a public logging method; an extra wrapper would tag the wrong
        // frame.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
        String className = stackTraceElement.getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        return String.format(Locale.getDefault(), "%s.%s(L:%d)", className,
                stackTraceElement.getMethodName(), stackTraceElement.getLineNumber());
    }

    public static void info(final String message) {
        if (message == null) {
            return;
        }
        if (Log.INFO <= logLevel) {
            Log.i("stocklog", message);
        }
    }

    public static void infoWithTag(String tag, final String message) {
        if (tag == null || message == null) {
            return;
        }
        if (Log.INFO <= logLevel) {
            Log.i(tag, message);
        }
    }
    public static void errorWithObject(final String tag,final Object object) {
        if (tag == null) {
            return;
        }
        if (Log.DEBUG <= logLevel) {

            if (object != null) {
                Log.e(tag, object.toString());
            } else {
                // A null object is logged as a fixed placeholder message rather than skipped.
                Log.e(tag, "该对象为空");
            }

        }
    }

    public static void d(final String message) {
        if (message != null && Log.DEBUG <= logLevel) {
            Log.d(callerTag(), message);
        }
    }
}
