// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the decompiled name (a.a.i.a) under which some
// callers extend loadmore.LoadMoreView: b is getLayoutId, c getLoadEndViewId, d getLoadFailViewId,
// f getLoadingViewId.
package com.chad.library.a.a.i;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public abstract class a extends LoadMoreView {

    public abstract int b();

    protected abstract int c();

    protected abstract int d();

    protected abstract int f();

    @Override
    public final int getLayoutId() {
        return b();
    }

    @Override
    protected final int getLoadEndViewId() {
        return c();
    }

    @Override
    protected final int getLoadFailViewId() {
        return d();
    }

    @Override
    protected final int getLoadingViewId() {
        return f();
    }
}
