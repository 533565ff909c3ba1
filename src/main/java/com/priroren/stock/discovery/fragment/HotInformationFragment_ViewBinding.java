/*
 * Binds HotInformationFragment's recyclerView, refreshLayout and tvEmpty to the views with ids
 * hot_recycler_view, hot_refresh_layout and tv_empty, and nulls all three on unbind. A missing or
 * wrongly typed view makes findRequiredViewAsType throw. Calling unbind twice throws
 * IllegalStateException because target has already been cleared.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotInformationFragment_ViewBinding implements Unbinder {
  private HotInformationFragment target;

  @UiThread
  public HotInformationFragment_ViewBinding(HotInformationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
  }
}
