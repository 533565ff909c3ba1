/*
 * Connects DiscoveryPickStockFragment's mRecyclerView to the view with id recyclerView.
 * findRequiredViewAsType fails at bind time when that view is missing or is not a RecyclerView.
 * unbind nulls the field and drops the fragment reference.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class DiscoveryPickStockFragment_ViewBinding implements Unbinder {
  private DiscoveryPickStockFragment target;

  @UiThread
  public DiscoveryPickStockFragment_ViewBinding(DiscoveryPickStockFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryPickStockFragment target = this.target;
    // A second unbind throws, because the reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
