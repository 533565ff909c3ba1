/*
 * HorizontalScrollView that reports each change of scroll position to a single listener right
 * after the base class handles it, so other views can react to horizontal scrolling.
 */
package com.priroren.stock.ui.component.multisnap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MultiSnapHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrolled(MultiSnapHorizontalScrollView scrollView, int l, int t, int oldl, int oldt);
    }
    /**
     * Holds one listener only: setting a new one replaces it, and null stops the reports.
     */
    private ScrollViewListener scrollListener = null;


    public MultiSnapHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultiSnapHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSnapHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener runs after super, so the view's scroll state already matches l and t.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        scrollListener = scrollViewListener;
    }
}
