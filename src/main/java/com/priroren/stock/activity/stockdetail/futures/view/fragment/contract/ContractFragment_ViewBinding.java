/*
 * Butter Knife binding for ContractFragment. The constructor finds the required tab indicator and
 * ViewPager in the root view and assigns them to the fragment's fields. unbind nulls both fields
 * and clears the target so the fragment's views are released.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContractFragment_ViewBinding implements Unbinder {
  private ContractFragment target;

  @UiThread
  public ContractFragment_ViewBinding(ContractFragment target, View source) {
    this.target = target;

    target.mContractIndicator = Utils.findRequiredViewAsType(source, R.id.mContractIndicator, "field 'mContractIndicator'", MagicIndicator.class);
    target.mContractPager = Utils.findRequiredViewAsType(source, R.id.mContractPager, "field 'mContractPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContractIndicator = null;
    target.mContractPager = null;
  }
}
