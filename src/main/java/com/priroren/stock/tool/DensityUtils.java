/*
 * Converts dp and sp values to whole pixels and reads the screen size. Each method uses the given
 * context's resources, or the system resources when the context is null. Every dp helper ends in
 * one of the two dpToPx methods, which add 0.5 before truncating, so positive values round to the
 * nearest pixel. adjustTabWidth builds on these to give the tab views of a TabLayout one fixed
 * width.
 */
package com.priroren.stock.tool;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * dp, sp and pixel conversions and screen sizes.
 */
public class DensityUtils {

    /**
     * A null context falls back to the system-wide resources, so every helper here accepts null
     * without needing a context.
     */
    private static float density(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().density;
    }

    /** dp to px with the system density, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds instead of truncating for positive input: 10dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, giving 28 px. For negative input the cast
        // truncates toward zero, so -27.5 + 0.5 gives -27.
        return (int) (dp * density(null) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * density(context) + 0.5f);
    }

    /**
     * This and the dp, toPx, dip2px and toPixel variants only forward to dpToPx, so they round the
     * same way and use the same null-context fallback.
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int toPixel(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    /** sp to px with the font scale of the context. */
    public static int spToPx(Context context, float sp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // applyDimension scales by the metrics' scaled density, so the user's font size setting
        // changes the result. For example, 14sp at a scaled density of 3.3 is 46.2, plus 0.5 is
        // 46.7, cast to 46.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // The width comes from the resources' current display metrics, so it follows the
        // orientation those resources are configured for.
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().heightPixels;
    }

    /**
     * Spreads the tabs over the screen width: with few tabs each gets an equal share, otherwise each
     * keeps at least minWidthDp.
     */
    public static void adjustTabWidth(TabLayout tabLayout, int tabCount, int minWidthDp) {
        // With no tabs there is nothing to size, and a tabCount of zero or less would also break
        // the division below.
        if (tabLayout == null || tabCount <= 0 || tabLayout.getChildCount() == 0) {
            return;
        }
        // The first child of the TabLayout holds the tab views; if it is not a ViewGroup the tabs
        // are left as they are.
        View strip = tabLayout.getChildAt(0);
        if (!(strip instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) strip;
        // Each tab gets an equal share of the screen but never less than the minimum. On a 1080 px
        // screen with 4 tabs and a 100dp minimum at density 3, max(270, 300) gives 300 px, so the
        // four tabs together are wider than the screen.
        int width = Math.max(getScreenWidth(tabLayout.getContext()) / tabCount, dpToPx(tabLayout.getContext(), minWidthDp));
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            // A weight left on a tab in the linear strip would stretch or shrink it against the
            // fixed width, so the weight is cleared first.
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).weight = 0;
            }
            params.width = width;
            // Setting the params again makes the tab lay out with the new width.
            tab.setLayoutParams(params);
        }
    }
}
