// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener. Some
// callers implement it under the decompiled names p1 (onRefresh) and W0 (onLoadMore): each pair
// calls the other, so an implementer overrides one of the two names.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        p1(refreshLayout);
    }

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        W0(refreshLayout);
    }

    default void p1(RefreshLayout refreshLayout) {
    }

    default void W0(RefreshLayout refreshLayout) {
    }
}
