/*
 * Draws a 270-degree arc inset by the stroke width. While the view is visible, each onDraw turns
 * the start angle by 10 degrees and schedules the next frame itself. setColor redraws with the new
 * paint colour.
 */
package com.priroren.stock.ui.component.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small turning arc shown while the pull-down header refreshes, in a settable colour.
 */
public class NGWLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float angle;

    public NGWLoadingView(Context context) {
        this(context, null);
    }

    public NGWLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#999999"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = paint.getStrokeWidth();
        // The inset keeps the round-capped stroke, which is centred on the arc, from being clipped
        // at the view's edges.
        rect.set(s, s, getWidth() - s, getHeight() - s);
        canvas.drawArc(rect, angle, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            // Wrapping at 360 keeps the angle small; one full turn takes 36 frames.
            angle = (angle + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
