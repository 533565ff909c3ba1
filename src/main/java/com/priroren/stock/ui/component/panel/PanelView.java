/*
 * Draws a half ring of three equal coloured arcs along the bottom edge and a pointer line from the
 * ring's centre at the set angle. The pointer takes the colour of the segment its angle falls in.
 * Angles are clamped to 0 to 180, and setAngle does the same as setPointerAngle.
 */
package com.priroren.stock.ui.component.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Risk gauge: a half ring from green (safe, 0 degrees) through yellow to red (180 degrees) and a
 * pointer at the given angle. {@link #getCurrentColor()} is the ring's colour at the pointer.
 */
public class PanelView extends View {

    private static final int[] COLORS = {Color.parseColor("#1AAD19"), Color.parseColor("#F5A623"),
            Color.parseColor("#E94F4F")};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int angle;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The pointer angle in degrees, 0 to 180. */
    public void setPointerAngle(int angle) {
        // Out-of-range angles are clamped, not rejected: -10 becomes 0 and 200 becomes 180.
        this.angle = Math.max(0, Math.min(180, angle));
        invalidate();
    }

    public void setAngle(int angle) {
        setPointerAngle(angle);
    }

    public int getCurrentColor() {
        // Dividing by 181 keeps 180 inside the last segment: 180*3/181 is 2, while 60 maps to 0
        // and 61 to 1. So 0 to 60 is green, 61 to 120 yellow and 121 to 180 red.
        return COLORS[Math.min(COLORS.length - 1, angle * COLORS.length / 181)];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The ring fits the smaller of half the width and the full height, minus one stroke; a 300
        // by 120 view with a 20 px stroke gets radius 100.
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        // The centre sits half a stroke above the bottom edge, so the ends of the ring are not cut
        // off.
        float cy = getHeight() - stroke / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 180f / COLORS.length;
        for (int i = 0; i < COLORS.length; i++) {
            ringPaint.setColor(COLORS[i]);
            // Arcs start at 180 degrees, the left end, and each sweeps 60 degrees clockwise over
            // the top toward the right.
            canvas.drawArc(rect, 180 + i * sweep, sweep, false, ringPaint);
        }
        // Adding 180 makes angle 0 point left, 90 straight up and 180 right, matching the arc
        // order; the pointer is 80% of the radius long.
        double rad = Math.toRadians(180 + angle);
        float length = radius * 0.8f;
        pointerPaint.setColor(getCurrentColor());
        canvas.drawLine(cx, cy, (float) (cx + length * Math.cos(rad)), (float) (cy + length * Math.sin(rad)), pointerPaint);
    }
}
