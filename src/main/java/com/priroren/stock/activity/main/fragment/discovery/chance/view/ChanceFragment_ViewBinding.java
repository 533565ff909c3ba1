/*
 * Connects ChanceFragment's two view fields to the views with ids refresh and rv_chance inside the
 * given root, and sets them back to null on unbind. findRequiredViewAsType throws if either view
 * is missing or has another type. unbind works once; a second call throws IllegalStateException.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChanceFragment_ViewBinding implements Unbinder {
  private ChanceFragment target;

  @UiThread
  public ChanceFragment_ViewBinding(ChanceFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvChance = Utils.findRequiredViewAsType(source, R.id.rv_chance, "field 'rvChance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any repeated unbind hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.rvChance = null;
  }
}
