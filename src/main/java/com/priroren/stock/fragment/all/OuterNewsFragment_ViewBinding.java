/*
 * Connects the fragment's five view fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each id with ButterKnife's Utils and casts the result to the
 * field's type; the lookup fails when a required view is absent. unbind nulls the same fields and
 * forgets the fragment.
 */
package com.priroren.stock.fragment.all;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class OuterNewsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as released.
     */
    private OuterNewsFragment target;

    @UiThread
    public OuterNewsFragment_ViewBinding(OuterNewsFragment outerNewsFragment, View view) {
        this.target = outerNewsFragment;
        outerNewsFragment.refreshHeader = Utils.findRequiredViewAsType(view, R.id.refreshHeader, "field 'refreshHeader'", ClassicsHeader.class);
        outerNewsFragment.stickyMarketHeader = Utils.findRequiredViewAsType(view, R.id.stickyMarketHeader, "field 'stickyMarketHeader'", MarketStickyHeader.class);
        outerNewsFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_outer_news, "field 'recyclerView'", RecyclerView.class);
        outerNewsFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        outerNewsFragment.novTips = Utils.findRequiredViewAsType(view, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OuterNewsFragment outerNewsFragment = this.target;
        // A second unbind throws instead of doing nothing.
        if (outerNewsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        outerNewsFragment.refreshHeader = null;
        outerNewsFragment.stickyMarketHeader = null;
        outerNewsFragment.recyclerView = null;
        outerNewsFragment.refreshLayout = null;
        outerNewsFragment.novTips = null;
    }
}
