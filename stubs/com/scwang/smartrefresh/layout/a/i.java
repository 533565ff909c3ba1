// Stand-in for SmartRefreshLayout 1.x: the decompiled name (a.i) of api.RefreshKernel, the handle a header or
// footer gets from the layout; k is requestDrawBackgroundFor.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface i {
    RefreshLayout getRefreshLayout();

    i k(RefreshInternal internal, int backgroundColor);
}
