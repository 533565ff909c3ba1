/*
 * Connects the fragment's list and refresh layout, looking each up by id in the given root view
 * and assigning it to the matching field, and unbind clears them again. A missing id or a view of
 * the wrong class fails in the constructor, and unbind works once: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockHKShareHolderChangeFragment_ViewBinding implements Unbinder {
  private StockHKShareHolderChangeFragment target;

  @UiThread
  public StockHKShareHolderChangeFragment_ViewBinding(StockHKShareHolderChangeFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cl, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockHKShareHolderChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
