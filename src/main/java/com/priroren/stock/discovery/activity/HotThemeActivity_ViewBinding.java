/*
 * Binds HotThemeActivity's back icon, title, list, refresh layout and offline bar from a view
 * tree, and clears them again. The constructor fills the activity's fields, and unbind sets them
 * back to null.
 */
package com.priroren.stock.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotThemeActivity_ViewBinding implements Unbinder {
    private HotThemeActivity target;

    /**
     * Each lookup searches the given source view by id and casts the result to the stated type.
     * The quoted text names the field in the error that Butter Knife reports when a required view
     * is missing or has the wrong type.
     */
    @UiThread
    public HotThemeActivity_ViewBinding(HotThemeActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoNetBar = Utils.findRequiredViewAsType(source, R.id.ll_no_net_bar, "field 'llNoNetBar'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HotThemeActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so the binding no longer holds the
        // activity even though the field writes go through the local copy.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llNoNetBar = null;
    }
}
