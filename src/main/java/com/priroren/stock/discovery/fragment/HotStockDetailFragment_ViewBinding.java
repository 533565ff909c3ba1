/*
 * Assigns HotStockDetailFragment's recyclerView and refreshLayout from the given root view and
 * sets them back to null on unbind.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotStockDetailFragment_ViewBinding implements Unbinder {
    private HotStockDetailFragment target;

    @UiThread
    public HotStockDetailFragment_ViewBinding(HotStockDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HotStockDetailFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields null, finishRefreshing's null check skips refreshLayout after the
        // views are released.
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
