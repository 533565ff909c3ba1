/*
 * Draws the stock SeekBar first, then the percentage text centred over the thumb at the top of the
 * view. Either flag setter triggers a redraw so the mark updates at once.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that marks its value as a percentage above the thumb. With add-ten on, the value shown
 * is the progress plus ten, as the loss bar's callers count it.
 */
public class MarkSeekBar extends AppCompatSeekBar {

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean addTen = false;
    private boolean markEnabled = true;

    public MarkSeekBar(Context context) {
        this(context, null);
    }

    public MarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(Color.parseColor("#4289F7"));
        markPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        markPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAddTen(boolean addTen) {
        this.addTen = addTen;
        invalidate();
    }

    public void setMarkEnabled(boolean markEnabled) {
        this.markEnabled = markEnabled;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn with marks off, an empty range, or no thumb to locate.
        if (!markEnabled || getMax() <= 0 || getThumb() == null) {
            return;
        }
        // Example: progress 25 with add-ten on is shown as "35%".
        int value = getProgress() + (addTen ? 10 : 0);
        // The thumb's bounds are relative to the track, which is drawn shifted by the left padding
        // minus the thumb offset, so the same shift gives the thumb centre in canvas coordinates.
        float x = getThumb().getBounds().centerX() + getPaddingLeft() - getThumbOffset();
        // Using minus ascent as the baseline puts the top of the text on the view's top edge.
        canvas.drawText(value + "%", x, -markPaint.ascent(), markPaint);
    }
}
