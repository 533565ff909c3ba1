// Stand-in for SmartRefreshLayout 1.x: OnRefreshListener under the decompiled package (b).
package com.scwang.smartrefresh.layout.b;

public interface OnRefreshListener extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
}
