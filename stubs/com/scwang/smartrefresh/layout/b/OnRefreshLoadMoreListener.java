// Stand-in for SmartRefreshLayout 1.x: OnRefreshLoadMoreListener under the decompiled package (b), taking the
// a.RefreshLayout name (p1 onRefresh, W0 onLoadMore).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    void p1(RefreshLayout refreshLayout);

    void W0(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        p1(refreshLayout);
    }

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        W0(refreshLayout);
    }
}
