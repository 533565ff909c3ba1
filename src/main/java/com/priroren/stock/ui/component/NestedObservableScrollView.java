/*
 * NestedScrollView that passes every scroll position change to one listener.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * description ：可监听滚动变化的scrollview
 */
public class NestedObservableScrollView extends NestedScrollView {


    public NestedObservableScrollView(Context context) {
        super(context);
    }

    public NestedObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NestedObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollChangedListener{
        void onScrollChanged(NestedObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
    private OnScrollChangedListener scrollListener;
    /**
     * The listener is told after the superclass handles the change, with the new offsets first and
     * the old ones after; with no listener set, nothing is reported.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * A later call replaces the listener, and null stops the reports.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
