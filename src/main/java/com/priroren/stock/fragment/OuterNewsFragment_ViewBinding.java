/*
 * Fills the five bound view fields of an OuterNewsFragment from a root view and clears them again
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when the id is
 * missing or the view has another type, and the quoted string names the field in that error.
 */
package com.priroren.stock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 新闻公告
 */

public class OuterNewsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private OuterNewsFragment target;

  @UiThread
  public OuterNewsFragment_ViewBinding(OuterNewsFragment target, View source) {
    this.target = target;

    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshHeader'", ClassicsHeader.class);
    target.stickyMarketHeader = Utils.findRequiredViewAsType(source, R.id.stickyMarketHeader, "field 'stickyMarketHeader'", MarketStickyHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_my_tab, "field 'novTips'", NetworkOutageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OuterNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the bindings can only be released once.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.refreshHeader = null;
    target.stickyMarketHeader = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.novTips = null;
  }
}
