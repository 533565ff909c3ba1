/*
 * Binds the fragment's three annotated view fields by looking up their ids in the inflated layout,
 * and unbind later clears them again.
 */
package com.priroren.stock.fragment.all;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.priroren.stock.R;

public class MarketStockFragment_ViewBinding implements Unbinder {
    private MarketStockFragment target;

    @UiThread
    public MarketStockFragment_ViewBinding(MarketStockFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another type,
        // so the layout must contain all three views.
        target.marketStockViewPager = Utils.findRequiredViewAsType(source, R.id.market_stock_view_pager, "field 'marketStockViewPager'", ViewPager.class);
        target.marketTabLayout = Utils.findRequiredViewAsType(source, R.id.market_tab_layout, "field 'marketTabLayout'", CommonTabLayout.class);
        target.marketTabFrag = Utils.findRequiredViewAsType(source, R.id.market_tab_frag, "field 'marketTabFrag'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketStockFragment target = this.target;
        // A second unbind fails fast instead of clearing the fields twice. The target reference is
        // nulled first, so the binding holds no fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marketStockViewPager = null;
        target.marketTabLayout = null;
        target.marketTabFrag = null;
    }
}
