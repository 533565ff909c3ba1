/*
 * Butter Knife binding for ContractRelatedFragment. The constructor finds the required
 * RecyclerView in the root view and stores it in the fragment's rvAbout field. unbind nulls that
 * field and its own target.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.about.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class ContractRelatedFragment_ViewBinding implements Unbinder {
  private ContractRelatedFragment target;

  @UiThread
  public ContractRelatedFragment_ViewBinding(ContractRelatedFragment target, View source) {
    this.target = target;

    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rvAbout, "field 'rvAbout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractRelatedFragment target = this.target;
    // Unbinding works once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAbout = null;
  }
}
