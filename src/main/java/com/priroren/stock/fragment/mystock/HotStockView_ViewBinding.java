/*
 * ButterKnife binding that fills HotStockView's recyclerView field from the inflated view and
 * nulls it again on unbind.
 */
package com.priroren.stock.fragment.mystock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class HotStockView_ViewBinding implements Unbinder {
  private HotStockView target;

  @UiThread
  public HotStockView_ViewBinding(HotStockView target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotStockView target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
