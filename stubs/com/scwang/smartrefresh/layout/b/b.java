// Stand-in for SmartRefreshLayout 1.x: a second decompiled name (b.b) under which some callers implement
// OnLoadMoreListener; a is onLoadMore.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface b extends OnLoadMoreListener {
    void a(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        a(refreshLayout);
    }
}
