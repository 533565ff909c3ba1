/*
 * Holds one process-wide Context that init sets. The four getters return it unchanged, and each
 * returns null until init has run.
 */
package com.bramevan.library;

import android.content.Context;

/**
 * @description: 库的全局上下文，由宿主在启动时通过 init 传入
 */
public class BaseApplication {

    private static Context context;

    public static void init(Context context) {
        // Prefers the application context, so the static field does not hold on to a passed
        // Activity; it falls back to the given context when that is null.
        BaseApplication.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context a() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }
}
