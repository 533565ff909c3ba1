/*
 * Binds the fragment's titlePager and recyclerView fields to views looked up by id in the source
 * view, and sets them back to null on unbind. The constructor fails if either required view is
 * missing or has the wrong type.
 */
package com.priroren.stock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

/**
 * 选股向导
 */

public class StockGuidePagerFragment_ViewBinding implements Unbinder {
  private StockGuidePagerFragment target;

  @UiThread
  public StockGuidePagerFragment_ViewBinding(StockGuidePagerFragment target, View source) {
    this.target = target;

    target.titlePager = Utils.findRequiredViewAsType(source, R.id.titlePager, "field 'titlePager'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockGuidePagerFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePager = null;
    target.recyclerView = null;
  }
}
