// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider (decides
// whether the content is at its top, so it may be pulled down, or at its end).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
