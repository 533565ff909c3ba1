// Stand-in for SmartRefreshLayout 1.x: ScrollBoundaryDecider under the decompiled package (a) with its decompiled
// member names: a is canRefresh, b canLoadMore.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

public interface ScrollBoundaryDecider extends com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider {
    boolean a(View content);

    boolean b(View content);

    @Override
    default boolean canRefresh(View content) {
        return a(content);
    }

    @Override
    default boolean canLoadMore(View content) {
        return b(content);
    }
}
