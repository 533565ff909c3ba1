/*
 * Fills the three @BindView fields of MarketStockFragment by looking up their ids in a root view
 * and casting each to its declared type; unbind sets them back to null.
 */
package com.priroren.stock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.tablayout.XTabLayout;

public class MarketStockFragment_ViewBinding implements Unbinder {
  private MarketStockFragment target;

  @UiThread public MarketStockFragment_ViewBinding(MarketStockFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing from source or the view has the wrong
    // type; the quoted field name appears in that message.
    target.marketStockViewPager =
        Utils.findRequiredViewAsType(source, R.id.marketStockViewPager, "field 'marketStockViewPager'", ViewPager.class);
    target.marketTabLayout =
        Utils.findRequiredViewAsType(source, R.id.marketTabLayout, "field 'marketTabLayout'", XTabLayout.class);
    target.marketTabFrag =
        Utils.findRequiredViewAsType(source, R.id.marketTabFrag, "field 'marketTabFrag'", RelativeLayout.class);
  }

  @Override @CallSuper public void unbind() {
    final MarketStockFragment target = this.target;
    // A second call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketStockViewPager = null;
    target.marketTabLayout = null;
    target.marketTabFrag = null;
  }
}
