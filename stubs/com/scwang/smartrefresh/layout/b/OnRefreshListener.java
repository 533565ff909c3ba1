// Stand-in for SmartRefreshLayout 1.x: OnRefreshListener under the decompiled package (b), taking the
// a.RefreshLayout name.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
