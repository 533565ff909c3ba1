/*
 * Binds the fragment's title column and stock list from its view when constructed, and clears both
 * fields on unbind.
 */
package com.priroren.stock.fragment.all;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

public class UsNewStockListFragment_ViewBinding implements Unbinder {
  private UsNewStockListFragment target;

  /**
   * Throws if either view is missing or has the wrong type, so both ids must exist in the layout.
   */
  @UiThread
  public UsNewStockListFragment_ViewBinding(UsNewStockListFragment target, View source) {
    this.target = target;

    target.titleColumn = Utils.findRequiredViewAsType(source, R.id.title_column, "field 'titleColumn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsNewStockListFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleColumn = null;
    target.mRecyclerView = null;
  }
}
