/*
 * Wires the trade fragment's four view fields to views found by ID in the given root, and fails if
 * any view is missing or has the wrong type. unbind nulls those fields and drops the target
 * reference, so a second unbind is rejected.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.FixHeightViewSlidePager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public class FuturesDetailTradeFragment_ViewBinding implements Unbinder {
  private FuturesDetailTradeFragment target;

  @UiThread
  public FuturesDetailTradeFragment_ViewBinding(FuturesDetailTradeFragment target, View source) {
    this.target = target;

    // Each lookup casts to the stated class; the quoted field name appears in the error raised on
    // failure.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabSegment.class);
    target.tabExpandLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_expand_panel, "field 'tabExpandLayout'", ExpandableLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FixHeightViewSlidePager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuturesDetailTradeFragment target = this.target;
    // After the first unbind the target is null, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.tabLayout = null;
    target.tabExpandLayout = null;
    target.viewPager = null;
  }
}
