/*
 * Sets the fragment's mRecyclerView field to the required dataListView view found in the source
 * view, and clears that field again on unbind.
 */
package com.priroren.stock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

public class UserAlertListFragment_ViewBinding implements Unbinder {
  private UserAlertListFragment target;

  @UiThread
  public UserAlertListFragment_ViewBinding(UserAlertListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dataListView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAlertListFragment target = this.target;
    // The target is nulled after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
