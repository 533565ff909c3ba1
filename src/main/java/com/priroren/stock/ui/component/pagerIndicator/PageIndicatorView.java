/*
 * Draws a centred row of dots, one per page of the first ViewPager among this view's siblings, and
 * fills the dot at the selection index with the blue paint. The page count is looked up again on
 * every draw, so a change to the adapter shows only once this view is redrawn. setSelection and
 * setRadius each request that redraw.
 */
package com.priroren.stock.ui.component.pagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Dot indicator of a pager: one dot per page of the ViewPager beside it in the layout, the
 * selected one filled.
 */
public class PageIndicatorView extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radiusDp = 3;
    /**
     * Index of the filled dot; it is not checked against the page count, so a value outside 0 to
     * count-1 fills no dot.
     */
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.parseColor("#4289F7"));
        normalPaint.setColor(Color.parseColor("#D8D8D8"));
    }

    /** Dot radius in dp. */
    public void setRadius(int radiusDp) {
        this.radiusDp = radiusDp;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        this.selection = position;
        invalidate();
    }

    /** Pages of the first ViewPager among the siblings; 0 when there is none. */
    private int count() {
        // Only direct children of the same parent are searched; a ViewPager without an adapter is
        // skipped, so a later sibling can be used.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) {
                    return ((ViewPager) child).getAdapter().getCount();
                }
            }
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        // Worked example: 3dp at density 2 gives r 6 and gap 18 between centres; 4 dots span 4*12
        // + 3*6 = 66 px, so in a 200 px view the centres are at 73, 91, 109 and 127.
        float r = radiusDp * getResources().getDisplayMetrics().density;
        float gap = r * 3;
        float total = count * 2 * r + (count - 1) * (gap - 2 * r);
        float x = (getWidth() - total) / 2f + r;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * gap, cy, r, i == selection ? selectedPaint : normalPaint);
        }
    }
}
