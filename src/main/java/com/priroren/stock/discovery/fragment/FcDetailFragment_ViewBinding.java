/*
 * Binds FcDetailFragment's recyclerView and refreshLayout fields to the views with matching ids in
 * the inflated layout, and nulls them again on unbind. findRequiredViewAsType throws when a view
 * is missing or of another type. A second unbind throws because target is already null.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FcDetailFragment_ViewBinding implements Unbinder {
  private FcDetailFragment target;

  @UiThread
  public FcDetailFragment_ViewBinding(FcDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FcDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
