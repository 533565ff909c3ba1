/*
 * Draws the whole bar green and then covers it from the left with a red shape whose right edge
 * slants across the progress point. onDraw does not call super, so the platform's own horizontal
 * bar is never drawn.
 */
package com.priroren.stock.ui.component.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Two-colour ratio bar (e.g. up votes against down votes): the progress part in red on the left,
 * the rest in green, split by a slanted edge.
 */
public class BevelProgressBar extends ProgressBar {

    private final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BevelProgressBar(Context context) {
        this(context, null);
    }

    public BevelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        leftPaint.setColor(Color.parseColor("#E94F4F"));
        rightPaint.setColor(Color.parseColor("#1AAD19"));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A max of zero or less is treated as 100, which avoids a division by zero; progress is
        // clamped to 0 to max.
        int max = getMax() <= 0 ? 100 : getMax();
        float split = w * Math.max(0, Math.min(max, getProgress())) / max;
        float bevel = h / 2f;
        canvas.drawRect(0, 0, w, h, rightPaint);
        path.reset();
        path.moveTo(0, 0);
        // With w 200, h 20 and progress 30 of 100, split is 60 and bevel 10, so the red edge runs
        // from 65 at the top to 55 at the bottom, clamped to the bar's ends.
        path.lineTo(Math.min(w, split + bevel / 2), 0);
        path.lineTo(Math.max(0, split - bevel / 2), h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, leftPaint);
    }
}
