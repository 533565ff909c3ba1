/*
 * Binds eleven views of StockTopicFragment, each found by id inside a root view, to the fragment's
 * fields: the fast-reply panel, the input and right button areas, the refresh container, the list,
 * the root, the sticky market header, the function bar with its report and cancel buttons, and the
 * network outage view. unbind reverses this by nulling each field and dropping the target. The
 * constructor and unbind must stay in step whenever a binding is added or removed.
 */
package com.priroren.stock.fragment.all;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockTopicFragment_ViewBinding implements Unbinder {
    private StockTopicFragment target;

    @UiThread
    public StockTopicFragment_ViewBinding(StockTopicFragment target, View source) {
        // target is kept only so that unbind can null the same fields later.
        this.target = target;

        target.stockFastReplyView = Utils.findRequiredViewAsType(source, R.id.stock_fast_reply, "field 'stockFastReplyView'", StockFastReplyView.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'btnLayout'", LinearLayout.class);
        target.stockTopicBtn = Utils.findRequiredViewAsType(source, R.id.right_btn_layout, "field 'stockTopicBtn'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Each lookup is scoped to source, so sharing the recycler_view id with other layouts
        // causes no clash.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.stickyMarketHeader = Utils.findRequiredViewAsType(source, R.id.sticky_market_header, "field 'stickyMarketHeader'", MarketStickyHeader.class);
        target.functionLayout = Utils.findRequiredViewAsType(source, R.id.function_layout, "field 'functionLayout'", RelativeLayout.class);
        target.reportBtn = Utils.findRequiredViewAsType(source, R.id.report_btn, "field 'reportBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockTopicFragment target = this.target;
        // Calling unbind twice throws, since the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, in the same order.
        target.stockFastReplyView = null;
        target.btnLayout = null;
        target.stockTopicBtn = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.rootLayout = null;
        target.stickyMarketHeader = null;
        target.functionLayout = null;
        target.reportBtn = null;
        target.cancelBtn = null;
        target.novTips = null;
    }
}
