/*
 * setImage stores the bitmap and asks for a new measure and draw. onMeasure derives the height
 * from the given width and the bitmap's proportions, and onDraw stretches the whole bitmap over
 * the view.
 */
package com.priroren.stock.ui.component.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a long image (e.g. a share picture) at the view's full width, as tall as the image's
 * aspect ratio asks.
 */
public class LargeImageView extends View {

    private Bitmap bitmap;
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Uses the default measure with no bitmap, a zero-width bitmap (which would divide by
        // zero) or a height fixed by the parent.
        if (bitmap == null || bitmap.getWidth() == 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A 1000x3000 bitmap in a 360 px wide view gives 360 * 3000 / 1000 = 1080 px.
        int height = Math.round(width * bitmap.getHeight() / (float) bitmap.getWidth());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A recycled bitmap cannot be drawn, so nothing is painted.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, src, dst, null);
    }
}
