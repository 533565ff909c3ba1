/*
 * Connects the four view fields of TjzAccountStockFragment to their views by layout id when
 * constructed. unbind sets those fields back to null so the fragment stops holding the views.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.indicator.GpnTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TjzAccountStockFragment_ViewBinding implements Unbinder {
    private TjzAccountStockFragment target;

    /**
     * Each lookup is required. A missing id or a wrong view type fails here, with the quoted field
     * name in the error.
     */
    @UiThread
    public TjzAccountStockFragment_ViewBinding(TjzAccountStockFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_refresh_stock, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvPageList = Utils.findRequiredViewAsType(source, R.id.rv_page_list, "field 'rvPageList'", RecyclerView.class);
        target.myIndicator = Utils.findRequiredViewAsType(source, R.id.my_indicator, "field 'myIndicator'", GpnTabLayout.class);
        target.vpPositionContent = Utils.findRequiredViewAsType(source, R.id.grpSelContent, "field 'vpPositionContent'", FixHeightViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TjzAccountStockFragment target = this.target;
        // A second unbind throws, because the first one clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvPageList = null;
        target.myIndicator = null;
        target.vpPositionContent = null;
    }
}
