// Stand-in for SmartRefreshLayout 1.x: api.RefreshLayout under the decompiled package name (a).
package com.scwang.smartrefresh.layout.a;

public interface RefreshLayout extends j {
}
