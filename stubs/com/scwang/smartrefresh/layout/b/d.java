// Stand-in for SmartRefreshLayout 1.x: a second decompiled name (b.d) under which some callers implement
// OnRefreshListener; a is onRefresh.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d extends OnRefreshListener {
    void a(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        a(refreshLayout);
    }
}
