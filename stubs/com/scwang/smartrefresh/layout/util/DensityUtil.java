// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.util.DensityUtil (dp/px conversion with
// the system's display density); b is dp2px, a px2dp.
package com.scwang.smartrefresh.layout.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float px2dp(int pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int b(float dpValue) {
        return dp2px(dpValue);
    }

    public static float a(int pxValue) {
        return px2dp(pxValue);
    }

    public static int a(Context context, double dpValue) {
        return (int) (0.5d + dpValue * context.getResources().getDisplayMetrics().density);
    }

    public int dip2px(float dpValue) {
        return (int) (0.5f + dpValue * density);
    }
}
