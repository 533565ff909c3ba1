/*
 * Draws one circle per item, numbered from 1 and centred in equal slices of the width, over a
 * horizontal line from the first centre to the last; only the number of items matters, not their
 * contents.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Steps of a guide: one numbered circle per item, joined by a line, evenly spread across the
 * width.
 */
public class GuideView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Number of steps; 0 draws nothing.
     */
    private int count;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#CCDDFF"));
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        circlePaint.setColor(Color.parseColor("#4289F7"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** One step per item of the list. */
    public void setData(List<?> items) {
        count = items == null ? 0 : items.size();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float cy = getHeight() / 2f;
        // Radius is 10 dp but never more than half the height, so circles fit a short view.
        float r = Math.min(getHeight() / 2f, 10 * getResources().getDisplayMetrics().density);
        // A 300 px width with 3 steps gives 100 px slices and centres at 50, 150 and 250.
        float step = getWidth() / (float) count;
        canvas.drawLine(step / 2, cy, getWidth() - step / 2, cy, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            float cx = step * i + step / 2;
            canvas.drawCircle(cx, cy, r, circlePaint);
            // Offsetting by half of ascent plus descent centres the digit vertically on the
            // circle.
            canvas.drawText(String.valueOf(i + 1), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
