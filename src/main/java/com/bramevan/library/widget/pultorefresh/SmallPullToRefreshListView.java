/*
 * Supplies a ListView as the wrapped view and turns scrolling to its last item into a pull-up load
 * request through the base class.
 */
package com.bramevan.library.widget.pultorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * @description: 包裹 ListView 的刷新容器；开启滚动加载时，列表滚动到最后一项即触发上拉加载
 */
public class SmallPullToRefreshListView extends PullToRefreshBase<ListView> {

    public SmallPullToRefreshListView(Context context) {
        super(context);
    }

    public SmallPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops with the last item at least partly visible and either
                // load flag on. For example, with 20 items, a last visible position of 19 >= 19
                // triggers. Empty lists are skipped, and startPullUpLoad drops the call while a
                // load is still pending.
                if ((isScrollLoadEnabled() || isPullLoadEnabled())
                        && scrollState == SCROLL_STATE_IDLE
                        && view.getCount() > 0
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    startPullUpLoad();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return listView;
    }
}
