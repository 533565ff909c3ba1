// Stand-in for SmartRefreshLayout 1.x: the decompiled name (b.d) of OnRefreshListener; p1 is onRefresh.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d_2 extends OnRefreshListener {
    void p1(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        p1(refreshLayout);
    }
}
