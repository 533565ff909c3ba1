/*
 * Base for scroll pages that use layout_stock_component_detail, returned by getLayoutId. initView
 * finds the PullToRefreshScrollView and maps its pull-down and pull-up gestures to the abstract
 * onRefreshData and onLoadMoreData. It also exposes the inner ScrollView as nestedScrollView.
 * Subclasses call finishRefresh after each response.
 */
package com.priroren.stock.fragment.basic;

import android.os.Bundle;
import android.view.View;

import android.widget.ScrollView;

import com.priroren.stock.R;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshScrollView;

/**
 * This class is the basic class for all scroll fragments
 */
public abstract class SystemBasicScrollFragment extends BaseFragment {

    protected PullToRefreshScrollView scrollView;
    protected ScrollView nestedScrollView;

    private View headerView;
    private View loadingView;

    /**
     * Completes only the pull-down indicator, then updates the time label. The null check allows
     * calls before initView, and exceptions are printed and swallowed.
     */
    public void finishRefresh() {
        try {
            if (scrollView != null) {
                this.scrollView.onPullDownRefreshComplete();
                scrollView.setLastUpdatedLabel(StockCommonUtils.getCurrentShortDateTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onRefreshData();

    protected abstract void onLoadMoreData();

    @Override
    protected void initView(View view) {
        headerView = view.findViewById(R.id.headerView);
        loadingView = view.findViewById(R.id.detail_loading);
        // The cast requires the view with this id in the layout to be a PullToRefreshScrollView.
        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullorefreshscrollview);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ObservableScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                onRefreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                onLoadMoreData();
            }
        });
        // nestedScrollView is null until initView has run.
        nestedScrollView = scrollView.getRefreshableView();

        scrollView.setLastUpdatedLabel(StockCommonUtils.getCurrentShortDateTime());
        // The version check guards setOverScrollMode, which needs API level 9.
        if (StockCommonUtils.getSdkVersion() >= 9) {
            nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stock_component_detail;
    }

}
