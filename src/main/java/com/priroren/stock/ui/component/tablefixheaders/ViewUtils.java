/*
 * Small static view helpers: an empty-text check, dp and px conversion using the system display
 * metrics, setting a background without losing padding, and linear blending of two ARGB colors.
 */
package com.priroren.stock.ui.component.tablefixheaders;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class ViewUtils {
    public static boolean isEmpty(@Nullable CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * 将dp值转换为px值;
     */
    public static int dpToPx(int dp) {
        // applyDimension multiplies dp by the display density and the cast truncates, so at
        // density 2.75, 3dp gives 8.25 and then 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int pxToDp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative results to nearest: 10px at density 3
        // gives 3.33 plus 0.5, which becomes 3.
        return (int) (px / density + 0.5f);
    }

    @TargetApi(16)
    public static void setViewBackground(View view, Drawable background) {
        int[] padding = new int[]{view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom()};
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(background);
        } else {
            //noinspection deprecation
            view.setBackgroundDrawable(background);
        }
        //设置背景之后会导致 padding 失效,所以需要重新设置
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    /**
     * This utility method blend two colors with specific ratio (clamped to [0, 1])
     */
    public static int blendColors( @ColorInt int color1, @ColorInt int color2,float ratio) {
        // Ratios below 0 act as 0 (pure color1) and ratios above 1 act as 1 (pure color2).
        final float clampedRatio = Math.max(Math.min(ratio, 1f), 0f);
        int alpha1 = Color.alpha(color1);
        // Each channel moves from color1 toward color2 by the clamped ratio and is truncated:
        // alpha 0 to 255 at ratio 0.5 gives (int)127.5 + 0 = 127.
        int a = (int) ((Color.alpha(color2) - alpha1) * clampedRatio) + alpha1;
        int red1 = Color.red(color1);
        int r = (int) ((Color.red(color2) - red1) * clampedRatio) + red1;
        int green1 = Color.green(color1);
        int g = (int) ((Color.green(color2) - green1) * clampedRatio) + green1;
        int blue1 = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue1) * clampedRatio) + blue1);
    }
}
