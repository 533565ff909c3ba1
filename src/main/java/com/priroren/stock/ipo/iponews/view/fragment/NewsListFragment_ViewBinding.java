/*
 * Links NewsListFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup is required, so a layout missing any of these ids fails
 * at bind time with an error naming the field, instead of leaving the field null.
 */
package com.priroren.stock.ipo.iponews.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment target;

    @UiThread
    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        // The cast to SmartRefreshLayout is checked too, so an id that points at a view of another
        // type also fails here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvNews'", RecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFragment target = this.target;
        // Each binding can be cleared only once. A second unbind throws, because the target was
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's view references. The null checks on
        // loadingView in NewsListFragment cover calls made after this point.
        target.refreshLayout = null;
        target.rvNews = null;
        target.loadingView = null;

    }
}
