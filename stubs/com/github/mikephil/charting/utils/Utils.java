// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Utils (not served by the
// registry): unit conversion and drawing helpers the app's chart code calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class Utils {

    private static final Rect sBounds = new Rect();

    public static int getSDKInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * Draws the drawable centred on (x, y) in the given size; a size of 0 or less takes the
     * drawable's own (callers pass a height of 0 and stack icons by their own height, so with
     * height 0 the drawable hangs down from y). The canvas is moved there, as the library does:
     * a drawable that paints from its own origin (BsMarkDrawable) lands in place too.
     */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        if (drawable == null) {
            return;
        }
        int w = width > 0 ? width : Math.max(drawable.getIntrinsicWidth(), 0);
        int h = height > 0 ? height : Math.max(drawable.getIntrinsicHeight(), 0);
        int left = x - width / 2;
        int top = y - height / 2;
        drawable.setBounds(0, 0, w, h);
        int save = canvas.save();
        canvas.translate(left, top);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}
