/*
 * Butter Knife binding for ContractDetailFragment. The constructor looks up the required
 * LinearLayout in the given root view and stores it in the fragment's field. unbind nulls that
 * field and its own target.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class ContractDetailFragment_ViewBinding implements Unbinder {
  private ContractDetailFragment target;

  @UiThread
  public ContractDetailFragment_ViewBinding(ContractDetailFragment target, View source) {
    this.target = target;

    target.llContractDetail = Utils.findRequiredViewAsType(source, R.id.ll_contract_detail, "field 'llContractDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailFragment target = this.target;
    // Unbinding works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContractDetail = null;
  }
}
