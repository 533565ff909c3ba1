/*
 * Links DynamicPushFragment's recyclerView and refreshLayout fields to views in an inflated
 * layout, and clears them again. The constructor finds each view by id with ButterKnife's Utils
 * and keeps the fragment as target. unbind nulls both fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.priroren.stock.dynamic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicPushFragment_ViewBinding implements Unbinder {
    private DynamicPushFragment target;

    @UiThread
    public DynamicPushFragment_ViewBinding(DynamicPushFragment target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing or the view has a
        // different class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicPushFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
