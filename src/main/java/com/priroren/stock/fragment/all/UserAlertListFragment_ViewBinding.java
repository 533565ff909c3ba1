/*
 * Binds mRecyclerView from the view with id lrc inside the given source view and clears it in
 * unbind. A second unbind throws IllegalStateException, because the first call drops the target
 * reference.
 */
package com.priroren.stock.fragment.all;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

public class UserAlertListFragment_ViewBinding implements Unbinder {
  private UserAlertListFragment target;

  @UiThread
  public UserAlertListFragment_ViewBinding(UserAlertListFragment target, View source) {
    this.target = target;

    // Throws when the source has no view with id lrc.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrc, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAlertListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
