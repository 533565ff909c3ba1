// Stand-in for MagicIndicator 1.x: the decompiled name (e.b) of UIUtil; a is dip2px.
package net.lucode.hackware.magicindicator.e;

import android.content.Context;

public class b_2 {
    public static int a(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
