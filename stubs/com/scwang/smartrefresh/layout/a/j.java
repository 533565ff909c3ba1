// Stand-in for SmartRefreshLayout 1.x: the decompiled name (a.j) of api.RefreshLayout.
package com.scwang.smartrefresh.layout.a;

public interface j extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
