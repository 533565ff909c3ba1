package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Build;

/**
 * Whether screens draw under the status bar (immersive): from Android 5.0 on, where the status
 * bar colour can be set.
 */
public class ImmersiveUtil {

    public static boolean isImmersive(Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
