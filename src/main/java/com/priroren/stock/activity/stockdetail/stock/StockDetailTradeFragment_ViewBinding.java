/*
 * Binds four views of a StockDetailTradeFragment by looking each id up in the fragment's root view
 * and casting it to the expected type, and clears the same fields again on unbind. The constructor
 * runs on the UI thread with the inflated view. unbind may be called only once, after which the
 * target reference is dropped.
 */
package com.priroren.stock.activity.stockdetail.stock;

import com.priroren.stock.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.FixHeightViewSlidePager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public class StockDetailTradeFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can null the same fragment's fields; a null value means the bindings
     * were already cleared.
     */
    private StockDetailTradeFragment target;

    @UiThread
    public StockDetailTradeFragment_ViewBinding(StockDetailTradeFragment stockDetailTradeFragment, View view) {
        this.target = stockDetailTradeFragment;
        // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view
        // has another type, and the quoted field name appears in the message.
        stockDetailTradeFragment.mScrollView = Utils.findRequiredViewAsType(view, 2131308160, "field 'mScrollView'", NestedScrollView.class);
        stockDetailTradeFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabSegment.class);
        stockDetailTradeFragment.tabExpandLayout = Utils.findRequiredViewAsType(view, 2131304967, "field 'tabExpandLayout'", ExpandableLayout.class);
        stockDetailTradeFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", FixHeightViewSlidePager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        StockDetailTradeFragment stockDetailTradeFragment = this.target;
        // A second unbind call fails here instead of doing nothing.
        if (stockDetailTradeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        stockDetailTradeFragment.mScrollView = null;
        stockDetailTradeFragment.tabLayout = null;
        stockDetailTradeFragment.tabExpandLayout = null;
        stockDetailTradeFragment.viewPager = null;
    }
}
