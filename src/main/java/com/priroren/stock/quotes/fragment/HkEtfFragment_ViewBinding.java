/*
 * Connects the six annotated views of HkEtfFragment to the views with matching IDs under the given
 * source view. The constructor looks each one up with Utils.findRequiredViewAsType, which fails if
 * a view is missing or has the wrong type. unbind sets the same six fields back to null, and it
 * can run only once per binding.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HkEtfFragment_ViewBinding implements Unbinder {
  private HkEtfFragment target;

  @UiThread
  public HkEtfFragment_ViewBinding(HkEtfFragment target, View source) {
    this.target = target;

    // The string arguments name the field, so a lookup failure can say which binding it was.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llAlert = Utils.findRequiredViewAsType(source, R.id.ll_hk_etf_alert, "field 'llAlert'", LinearLayout.class);
    target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tv_hk_et_alert_title, "field 'tvAlertTitle'", TextView.class);
    target.ivAlertArrow = Utils.findRequiredViewAsType(source, R.id.iv_hk_et_alert_arrow, "field 'ivAlertArrow'", ImageView.class);
    target.tvAlertContent = Utils.findRequiredViewAsType(source, R.id.tv_hke_tf_alert_content, "field 'tvAlertContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HkEtfFragment target = this.target;
    // target is cleared below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llAlert = null;
    target.tvAlertTitle = null;
    target.ivAlertArrow = null;
    target.tvAlertContent = null;
  }
}
