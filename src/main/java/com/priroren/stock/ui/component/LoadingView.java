/*
 * Spins by redrawing itself: each frame draws a 270-degree arc and advances the start angle 8
 * degrees, with no animator involved.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner of the loading dialog: a turning arc while visible.
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = paint.getStrokeWidth();
        // Insets the arc by the full stroke width so the thick round-capped stroke is not clipped
        // at the view's edges.
        rect.set(s, s, getWidth() - s, getHeight() - s);
        canvas.drawArc(rect, angle, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            // The modulo keeps the angle below 360, so 356 becomes 4. The next frame is scheduled
            // only while visible, so hiding the view stops the loop after one more draw.
            angle = (angle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }
}
