/*
 * Binds the tab strip and the bottom container of StockDetailTabsFragment by id and clears both
 * again in unbind(). Each lookup is required, so a layout missing either id fails at bind time.
 */
package com.priroren.stock.activity.stockdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public class StockDetailTabsFragment_ViewBinding implements Unbinder {
    private StockDetailTabsFragment target;

    @UiThread
    public StockDetailTabsFragment_ViewBinding(StockDetailTabsFragment stockDetailTabsFragment, View view) {
        this.target = stockDetailTabsFragment;
        stockDetailTabsFragment.mTabSegment = (TabSegment) Utils.findRequiredViewAsType(view, R.id.tabSegment, "field 'mTabSegment'", TabSegment.class);
        stockDetailTabsFragment.bottomPager = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.bottomPager, "field 'bottomPager'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        StockDetailTabsFragment stockDetailTabsFragment = this.target;
        // A null target means this binder was already unbound, so the second call throws instead
        // of passing silently.
        if (stockDetailTabsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the fragment's mTabSegment is null, and setupTabSegment returns early in that
        // case.
        stockDetailTabsFragment.mTabSegment = null;
        stockDetailTabsFragment.bottomPager = null;
    }
}
