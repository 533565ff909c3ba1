/*
 * Binds Dynamic24HourFragment's list and refresh layout by id from the root view, throwing if
 * either is missing or of the wrong type. unbind nulls both fields and clears target first, so a
 * second call throws.
 */
package com.priroren.stock.dynamic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Dynamic24HourFragment_ViewBinding implements Unbinder {
  private Dynamic24HourFragment target;

  @UiThread
  public Dynamic24HourFragment_ViewBinding(Dynamic24HourFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_hours, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_hours, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dynamic24HourFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
