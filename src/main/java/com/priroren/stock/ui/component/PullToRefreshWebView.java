/*
 * Puts a WebView inside the pull-to-refresh base. The base gets its child view from
 * createRefreshableView and asks the two readiness checks whether a pull may start at the top edge
 * or at the bottom edge.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * An implementation of {@link PullToRefreshBase} which displays a {@link WebView}.
 */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {
    
    public PullToRefreshWebView(Context context) {
        this(context, null);
    }
    
    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PullToRefreshWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        return new WebView(context);
    }
    
    @Override
    protected boolean isReadyForPullStart() {
        return refreshableView.getScrollY() == 0;
    }
    
    @Override
    protected boolean isReadyForPullEnd() {
        float exactContentHeight = (float) Math
            .floor((refreshableView.getContentHeight() * refreshableView.getScale()));
        return refreshableView.getScrollY() >= (exactContentHeight - refreshableView.getHeight());
    }
}
