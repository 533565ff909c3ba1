// Stand-in for SmartRefreshLayout 1.x: the decompiled name (b.e) of OnRefreshLoadMoreListener (p1 onRefresh,
// W0 onLoadMore).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface e_2 extends OnRefreshLoadMoreListener {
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
