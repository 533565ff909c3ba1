/*
 * Binds eight views from a StockTopicFragment layout to that fragment's fields when constructed,
 * and sets them back to null in unbind. The target reference acts as a one-shot flag. An instance
 * is built for one inflated view, and unbind may run only once, because a second call throws.
 */
package com.priroren.stock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockTopicFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. A null value here marks the bindings as already
     * cleared.
     */
    private StockTopicFragment target;

    @UiThread
    public StockTopicFragment_ViewBinding(StockTopicFragment stockTopicFragment, View view) {
        this.target = stockTopicFragment;
        // findRequiredViewAsType throws when the id is missing from the view tree or the view has
        // another type. The quoted string names the field in that error message.
        stockTopicFragment.stockFastReplyView = Utils.findRequiredViewAsType(view, R.id.fastReplyLayout, "field 'stockFastReplyView'", StockFastReplyView.class);
        stockTopicFragment.btnLayout = Utils.findRequiredViewAsType(view, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        stockTopicFragment.stockTopicBtn = Utils.findRequiredViewAsType(view, R.id.stockTopicBtn, "field 'stockTopicBtn'", RelativeLayout.class);
        stockTopicFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        stockTopicFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.dataListView, "field 'mRecyclerView'", RecyclerView.class);
        stockTopicFragment.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        stockTopicFragment.stickyMarketHeader = Utils.findRequiredViewAsType(view, R.id.stickyMarketHeader, "field 'stickyMarketHeader'", MarketStickyHeader.class);
        stockTopicFragment.novTips = Utils.findRequiredViewAsType(view, R.id.nov_my_tab, "field 'novTips'", NetworkOutageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        StockTopicFragment stockTopicFragment = this.target;
        // A second unbind call lands here, because the first call set target to null.
        if (stockTopicFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later call fails the check above
        // instead of nulling the fields again.
        this.target = null;
        stockTopicFragment.stockFastReplyView = null;
        stockTopicFragment.btnLayout = null;
        stockTopicFragment.stockTopicBtn = null;
        stockTopicFragment.refreshLayout = null;
        stockTopicFragment.mRecyclerView = null;
        stockTopicFragment.rootLayout = null;
        stockTopicFragment.stickyMarketHeader = null;
        stockTopicFragment.novTips = null;
    }
}
