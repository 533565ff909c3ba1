// Stand-in for SmartRefreshLayout 1.x: the decompiled name (a.g) of api.RefreshHeader's interface.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public interface g extends RefreshInternal {
}
