/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to the inflated view and
 * nulls both on unbind. After the first unbind, target is null, so a second call throws
 * IllegalStateException.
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

public class DiscoveyUserInteractionFragment_ViewBinding implements Unbinder {
  private DiscoveyUserInteractionFragment target;

  @UiThread
  public DiscoveyUserInteractionFragment_ViewBinding(DiscoveyUserInteractionFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The string names the field in ButterKnife's error when the refresh layout is missing or has
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveyUserInteractionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    // The request callbacks check refreshLayout for null because this line clears it.
    target.refreshLayout = null;
  }
}
