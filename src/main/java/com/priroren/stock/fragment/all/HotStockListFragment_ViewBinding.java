/*
 * Connects HotStockListFragment's three bound fields to views in its layout and clears them again.
 * The constructor looks each view up by id with findRequiredViewAsType, which throws if the view
 * is missing or has the wrong type. unbind nulls the fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.priroren.stock.fragment.all;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

public class HotStockListFragment_ViewBinding implements Unbinder {
  private HotStockListFragment target;

  @UiThread
  public HotStockListFragment_ViewBinding(HotStockListFragment target, View source) {
    this.target = target;

    target.HKVIPFLayout = Utils.findRequiredViewAsType(source, R.id.RL5O, "field 'HKVIPFLayout'", FrameLayout.class);
    target.flUsVip = Utils.findRequiredViewAsType(source, R.id.rl_us_vip, "field 'flUsVip'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_list, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotStockListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HKVIPFLayout = null;
    target.flUsVip = null;
    target.mRecyclerView = null;
  }
}
