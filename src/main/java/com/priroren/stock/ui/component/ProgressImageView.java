/*
 * Draws a filled bar from the left edge, over whatever image the view holds, to a fraction of the
 * width, with a label on top.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Horizontal bar filled to a fraction (0..1), with a text drawn over it.
 */
public class ProgressImageView extends AppCompatImageView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;
    private String text;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#4289F7"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The filled fraction, clamped to 0..1, and the text shown on the bar. */
    public void setProgress(double progress, String text) {
        // Clamps the fraction so the bar never overflows: 1.3 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0, Math.min(1, progress));
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, (float) (getWidth() * progress), getHeight(), barPaint);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centres the text vertically: with height 40, ascent -10 and descent 3, the baseline
            // is 20 + 3.5 = 23.5.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            // The label starts 4dp from the left edge.
            canvas.drawText(text, 4 * getResources().getDisplayMetrics().density, baseline, textPaint);
        }
    }
}
