/*
 * Adapts an ObservableScrollView to the pull-to-refresh base: it creates the scrolled view and
 * tells the base when a pull may start at the top or at the bottom. The base holds the created
 * view as refreshableView, and the two readiness checks read its scroll offset and its first
 * child's height.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Pull-to-refresh ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ObservableScrollView> {

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ObservableScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ObservableScrollView(context);
    }

    public void setFillViewport(boolean fillViewport) {
        refreshableView.setFillViewport(fillViewport);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull from the top is allowed only while the content is scrolled fully up.
        return refreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Only the first child is measured, since a ScrollView hosts a single direct child.
        View child = refreshableView.getChildAt(0);
        if (child == null) {
            return false;
        }
        // The bottom is reached when the scroll offset covers the overflow. A child of 1500 px in
        // a 1000 px view is ready at scrollY 500. A child shorter than the view gives max(0,
        // negative) = 0, so it is ready at once.
        return refreshableView.getScrollY() >= Math.max(0, child.getHeight() - refreshableView.getHeight());
    }
}
