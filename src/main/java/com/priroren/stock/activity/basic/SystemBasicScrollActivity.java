/*
 * Base screen wrapping a pull-to-refresh ScrollView. A pull-down calls the abstract
 * pullDownRefresh, and a pull-up calls onPullUpRefresh, which does nothing unless a subclass
 * overrides it. Subclasses call refreshComplete when a pull-down load ends, which also refreshes
 * the last-updated label. They call setEnd to close a pull-up and stop any further pull-ups.
 */
package com.priroren.stock.activity.basic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshScrollView;

/**
 * 带下拉刷新功能的ScrollView
 */
@SuppressLint("NewApi")
public abstract class SystemBasicScrollActivity extends SystemBasicShareActivity {
    protected PullToRefreshScrollView pullScrollView;
    protected ObservableScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must already contain scroll_view at this point.
        pullScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
        scrollView = pullScrollView.getRefreshableView();
        scrollView.setVerticalFadingEdgeEnabled(false);
        int version = StockCommonUtils.getSdkVersion();
        if (version >= 9) {
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        pullScrollView.setLastUpdatedLabel(StockCommonUtils.getCurrentShortDateTime());
        pullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ObservableScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                pullDownRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                onPullUpRefresh();
            }

        });
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // Closes only the pull-down indicator; setEnd is what closes a pull-up.
        pullScrollView.onPullDownRefreshComplete();
        pullScrollView.setLastUpdatedLabel(StockCommonUtils.getCurrentShortDateTime());
    }

    protected abstract void pullDownRefresh();

    protected void onPullUpRefresh() {
    }

    /**
     * 设置无数据
     */
    protected void setEnd() {
        pullScrollView.onPullUpRefreshComplete();
        // Turns pull-up loading off, and nothing in this class turns it back on.
        pullScrollView.setPullLoadEnabled(false);
    }
}
