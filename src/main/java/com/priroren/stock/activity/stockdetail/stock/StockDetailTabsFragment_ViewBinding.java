/*
 * Binds StockDetailTabsFragment's tab bar and tip text view from its inflated layout and clears
 * both on unbind. findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public class StockDetailTabsFragment_ViewBinding implements Unbinder {
    private StockDetailTabsFragment target;

    @UiThread
    public StockDetailTabsFragment_ViewBinding(StockDetailTabsFragment target, View source) {
        this.target = target;

        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegmentDetail, "field 'mTabSegment'", TabSegment.class);
        target.tvPopView = Utils.findRequiredViewAsType(source, R.id.tv_pop_view, "field 'tvPopView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailTabsFragment target = this.target;
        // A second unbind throws because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabSegment = null;
        target.tvPopView = null;
    }
}
