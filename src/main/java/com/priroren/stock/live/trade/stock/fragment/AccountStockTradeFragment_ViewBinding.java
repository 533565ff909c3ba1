/*
 * Connects AccountStockTradeFragment's four annotated view fields to the inflated layout, Butter
 * Knife style. The constructor finds each required view by id in source, checks its type and
 * assigns it to the fragment. unbind clears all four fields and the stored target.
 */
package com.priroren.stock.live.trade.stock.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AccountStockTradeFragment_ViewBinding implements Unbinder {
  private AccountStockTradeFragment target;

  @UiThread
  public AccountStockTradeFragment_ViewBinding(AccountStockTradeFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the view
    // has a different type; the quoted field name goes into that message.
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.fragment_account_center_list_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_account_center_list_tab, "field 'tabLayout'", TabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_account_center_list_viewpager, "field 'viewPager'", FixHeightViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_account_center_list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountStockTradeFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshHeader = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
  }
}
