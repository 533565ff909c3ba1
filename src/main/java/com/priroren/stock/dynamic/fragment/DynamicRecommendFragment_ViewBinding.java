/*
 * Binds DynamicRecommendFragment's recyclerVIew, refreshLayout, rlRoot and tvCount to views found
 * by id in the inflated layout, and clears them on unbind. The constructor is marked for the UI
 * thread and keeps the fragment as target. unbind nulls all four fields and the target, so a
 * second call throws IllegalStateException. Because of @CallSuper, subclasses that override unbind
 * must call the parent version.
 */
package com.priroren.stock.dynamic.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicRecommendFragment_ViewBinding implements Unbinder {
    private DynamicRecommendFragment target;

    @UiThread
    public DynamicRecommendFragment_ViewBinding(DynamicRecommendFragment target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing or the view has a
        // different class.
        target.recyclerVIew = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerVIew'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recommend, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerVIew = null;
        target.refreshLayout = null;
        target.rlRoot = null;
        target.tvCount = null;
    }
}
