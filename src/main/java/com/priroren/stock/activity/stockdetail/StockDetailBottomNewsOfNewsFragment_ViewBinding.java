/*
 * Butter Knife binding that finds the required RecyclerView by id at construction and assigns it
 * to the fragment's recyclerView field. unbind nulls both that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.priroren.stock.activity.stockdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class StockDetailBottomNewsOfNewsFragment_ViewBinding implements Unbinder {
  private StockDetailBottomNewsOfNewsFragment target;

  @UiThread
  public StockDetailBottomNewsOfNewsFragment_ViewBinding(StockDetailBottomNewsOfNewsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailBottomNewsOfNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
