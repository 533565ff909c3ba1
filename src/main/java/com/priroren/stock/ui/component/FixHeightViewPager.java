/*
 * A ViewPager whose height follows its current page. onMeasure measures the child at the current
 * item's index and sets the pager's height from that child within the parent's height spec.
 * Selecting a page requests a new layout, so the height changes with the page.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FixHeightViewPager extends ViewPager {
    public FixHeightViewPager(Context context) {
        this(context, null);
    }

    public FixHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Without this, the pager would keep the previous page's height until something
                // else triggers a layout.
                requestLayout();
            }

        });
    }

    /**
     * EXACTLY keeps the spec size. Otherwise the child's measured height is used, capped under
     * AT_MOST (a 1200 px child with AT_MOST 800 gives 800) and uncapped when UNSPECIFIED; no child
     * gives 0.
     */
    private int measureHeight(int heightMeasureSpec, View current) {

        int result = 0;
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            if (current != null) {
                result = current.getMeasuredHeight();
            }
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super sets the width and measures all pages; the chosen child is then measured again
        // with the pager's own specs, and only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View viewAtPosition = getChildAt(getCurrentItem());
        if (viewAtPosition != null) {
            viewAtPosition.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(),
                measureHeight(heightMeasureSpec, viewAtPosition));
    }

}
