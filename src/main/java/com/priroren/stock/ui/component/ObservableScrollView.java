/*
 * Forwards each scroll change to up to two listeners after the ScrollView has handled it. Each
 * setter replaces the earlier listener, and a null listener is simply skipped.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes to a listener, and its vertical scroll position to a
 * {@link FullScrollListener}.
 */
public class ObservableScrollView extends ScrollView {

    /** Told of the vertical scroll position after each scroll. */
    public interface FullScrollListener {
        void onFullScroll(int scrollY);
    }

    private OnScrollChangedListener scrollViewListener;
    private FullScrollListener fullScrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setFullScrollListener(FullScrollListener fullScrollListener) {
        this.fullScrollListener = fullScrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the ScrollView has finished its own handling before any
        // listener runs.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // This listener receives both the new and the old offsets on both axes.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        if (fullScrollListener != null) {
            // This listener receives only the new vertical offset, for example 300 after scrolling
            // 300 px down.
            fullScrollListener.onFullScroll(y);
        }
    }
}
