// Stand-in for SmartRefreshLayout 1.x: util.DensityUtil under the decompiled name (c.DensityUtil) its callers use:
// b and a are dp2px, d sp2px.
package com.scwang.smartrefresh.layout.c;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil extends com.scwang.smartrefresh.layout.util.DensityUtil {

    public static int d(float spValue) {
        return (int) (0.5f + spValue * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static int a(float dpValue) {
        return dp2px(dpValue);
    }
}
