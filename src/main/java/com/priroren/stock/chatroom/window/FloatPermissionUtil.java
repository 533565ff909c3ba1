package com.priroren.stock.chatroom.window;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The overlay permission of the floating live window: whether it is held, and whether the user
 * was already asked for it.
 */
public class FloatPermissionUtil {

    private static final String PREFS = "float_window";
    private static final String KEY_REQUESTED = "permissionRequested";

    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    public static void setPermissionRequested(Context context, boolean requested) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_REQUESTED, requested)
                .apply();
    }
}
