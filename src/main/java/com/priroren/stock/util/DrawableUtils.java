/*
 * Draws a drawable at a given size, centered on a point, by resizing its bounds and shifting the
 * canvas, then restores the canvas state.
 */
package com.priroren.stock.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 居中绘制
 *
 */
public class DrawableUtils {
    private static Rect tempRect = new Rect();

    public static void drawCentered(Canvas canvas, Drawable drawable, int centerX, int centerY, int drawableWidth, int drawableHeight) {
        // For a center of (100, 50) and a size of 40 by 20, the canvas moves by (80, 40). The
        // result is centered only when the drawable's bounds start at (0, 0).
        int left = centerX - drawableWidth / 2;
        int top = centerY - drawableHeight / 2;
        drawable.copyBounds(tempRect);
        drawable.setBounds(tempRect.left, tempRect.top, tempRect.left + drawableWidth, tempRect.top + drawableHeight);
        int saveCount = canvas.save();
        canvas.translate(left, top);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
