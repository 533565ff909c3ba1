/*
 * Binds the fragment's five view fields by resource id from the root view and clears them on
 * unbind. Utils.findRequiredView and findRequiredViewAsType fail when a required view is missing
 * or has a different type.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.us_page.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.indicator.GpnTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priroren.stock.R;

public class TjzAccountUSStockFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private TjzAccountUSStockFragment target;

    @UiThread
    public TjzAccountUSStockFragment_ViewBinding(TjzAccountUSStockFragment target, View source) {
        this.target = target;

        target.vTop = Utils.findRequiredView(source, R.id.topView, "field 'vTop'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout2, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvPageList = Utils.findRequiredViewAsType(source, R.id.rv_page_list, "field 'rvPageList'", RecyclerView.class);
        target.myIndicator = Utils.findRequiredViewAsType(source, R.id.myIndicator, "field 'myIndicator'", GpnTabLayout.class);
        target.vpPositionContent = Utils.findRequiredViewAsType(source, R.id.vp_position_content, "field 'vpPositionContent'", FixHeightViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TjzAccountUSStockFragment target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code reading these fields sees null, which is why stopRefresh3
        // checks refreshLayout.
        target.vTop = null;
        target.refreshLayout = null;
        target.rvPageList = null;
        target.myIndicator = null;
        target.vpPositionContent = null;
    }
}
