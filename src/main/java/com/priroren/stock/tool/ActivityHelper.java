package com.priroren.stock.tool;

import android.view.View;

/**
 * Flashes a quote cell: the background color shows while the animation runs. The same listener as
 * {@link AnimationBackgroundListener}, under the name its callers use.
 */
public class ActivityHelper extends AnimationBackgroundListener {

    public ActivityHelper(View view, int backgroundColor) {
        super(view, backgroundColor);
    }
}
