/*
 * Binds ColumnActivity's view fields by id from the given root view, using ButterKnife helpers
 * that throw if a required view is missing or of the wrong type. unbind nulls every bound field so
 * the activity no longer holds the views. Clearing target first makes a second unbind throw.
 */
package com.priroren.stock.dynamic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ColumnActivity_ViewBinding implements Unbinder {
  private ColumnActivity target;

  @UiThread
  public ColumnActivity_ViewBinding(ColumnActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.ivBackColumn = Utils.findRequiredViewAsType(source, R.id.iv_back_column, "field 'ivBackColumn'", ImageView.class);
    target.rlTitleColumn = Utils.findRequiredViewAsType(source, R.id.rl_title_column, "field 'rlTitleColumn'", LinearLayout.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
    // vNoNetwork is bound as a plain View, so no type check is made.
    target.vNoNetwork = Utils.findRequiredView(source, R.id.v_no_network, "field 'vNoNetwork'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnActivity target = this.target;
    // A null target means unbind already ran and the fields were cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivBackColumn = null;
    target.rlTitleColumn = null;
    target.novTips = null;
    target.vNoNetwork = null;
  }
}
