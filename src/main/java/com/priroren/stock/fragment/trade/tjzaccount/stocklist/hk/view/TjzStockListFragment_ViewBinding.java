/*
 * Butter Knife binding for TjzStockListFragment. The constructor finds six views in the given root
 * and writes them into the fragment's fields, and unbind sets those same fields back to null so
 * the fragment stops holding them. The binding must be constructed before unbind is called, and
 * unbind can succeed only once per binding.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

/**
 * Binds the list and its four column titles from fragment_tjz_stock_list, and clears them again
 * on unbind.
 */
public class TjzStockListFragment_ViewBinding implements Unbinder {
  private TjzStockListFragment target;

  @UiThread
  public TjzStockListFragment_ViewBinding(TjzStockListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the inflated layout must contain all six ids with these view classes.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.loadFlayout = Utils.findRequiredViewAsType(source, R.id.load_flayout, "field 'loadFlayout'", FrameLayout.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tvTop1'", TextView.class);
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tvTop3'", TextView.class);
    target.tvTop4 = Utils.findRequiredViewAsType(source, R.id.tv_top4, "field 'tvTop4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjzStockListFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.loadFlayout = null;
    target.tvTop1 = null;
    target.tvTop2 = null;
    target.tvTop3 = null;
    target.tvTop4 = null;
  }
}
