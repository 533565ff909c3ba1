/*
 * Keeps a single-line text within the view's inner width by shrinking its size. The size found at
 * construction is the upper limit. Every size or text change runs fit, which starts again from
 * that limit, so text that becomes shorter grows back.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that shrinks its text size until the text fits its width (down to 8 sp).
 */
public class AutoAjustSizeTextView extends AppCompatTextView {

    /**
     * Upper limit in pixels, taken from the text size the view had once the superclass constructor
     * applied its attributes.
     */
    private float maxTextSize;

    public AutoAjustSizeTextView(Context context) {
        this(context, null);
    }

    public AutoAjustSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Text set inside the TextView constructor reaches onTextChanged before maxTextSize is
        // assigned and while the width is still 0; both cases end here.
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        String text = getText().toString();
        paint.setTextSize(size);
        // Steps down 1 px at a time. Example: a limit of 42 px and density 3 give a min of 24 px,
        // so the loop stops at the first size that fits or at 24.
        while (size > min && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
