// Stand-in for SmartRefreshLayout 1.x: the decompiled name (a.f) of api.RefreshFooter's interface; e is setNoMoreData.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public interface f extends RefreshInternal {
    boolean e(boolean noMoreData);
}
