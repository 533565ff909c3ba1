/*
 * Binds the two RecyclerViews by id into the fragment's fields and resolves the four colour
 * resources from the view's context, without choosing between day and night itself. unbind clears
 * only the view references and leaves the colour ints as they are.
 */
package com.priroren.stock.quotes.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

/**
 * 主要股东
 *
 */

public class StockMainShareFragment_ViewBinding implements Unbinder {
  private StockMainShareFragment target;

  @UiThread
  public StockMainShareFragment_ViewBinding(StockMainShareFragment target, View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view fails here rather than at first use.
    target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.dateRecyclerView, "field 'dateRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    target.c905Color = ContextCompat.getColor(context, R.color.C905_1);
    target.c906Color = ContextCompat.getColor(context, R.color.C906);
    target.c905NightColor = ContextCompat.getColor(context, R.color.C905_2);
    target.c906NightColor = ContextCompat.getColor(context, R.color.C906_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMainShareFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateRecyclerView = null;
    target.recyclerView = null;
  }
}
