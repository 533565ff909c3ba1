package com.priroren.stock.util.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Screenshots of views for sharing: the capture helpers of
 * {@link com.priroren.stock.util.capture.ViewBitmapUtil}, and a capture from one view's top down
 * to the bottom of another.
 */
public class ScreenshotUtil extends com.priroren.stock.util.capture.ViewBitmapUtil {

    /**
     * The area that starts at top's upper edge and ends at until's lower edge, top's width wide;
     * null while either view has no size.
     */
    public static Bitmap captureViewUntil(View top, View until) {
        if (top == null || until == null || top.getWidth() <= 0 || until.getHeight() <= 0) {
            return null;
        }
        int[] topLoc = new int[2];
        int[] untilLoc = new int[2];
        top.getLocationInWindow(topLoc);
        until.getLocationInWindow(untilLoc);
        int height = untilLoc[1] + until.getHeight() - topLoc[1];
        if (height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (height <= top.getHeight() || !(top.getParent() instanceof View)) {
            top.draw(canvas);
        } else {
            // until lies below top: draw their parent from top's position on
            View parent = (View) top.getParent();
            canvas.translate(-top.getLeft(), -top.getTop());
            parent.draw(canvas);
        }
        return bitmap;
    }
}
