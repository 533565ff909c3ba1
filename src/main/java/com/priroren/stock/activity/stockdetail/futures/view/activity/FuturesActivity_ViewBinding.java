/*
 * Binds FuturesActivity's view fields by looking up each id in the given root view and assigning
 * the result straight to the activity's package-visible fields. unbind clears those same fields
 * and the activity reference, and may be called only once.
 */
package com.priroren.stock.activity.stockdetail.futures.view.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priroren.stock.R;

public class FuturesActivity_ViewBinding implements Unbinder {
  private FuturesActivity activity;

  @UiThread
  public FuturesActivity_ViewBinding(FuturesActivity activity, View view) {
    this.activity = activity;

    activity.topView = Utils.findRequiredView(view, R.id.topView, "field 'topView'");
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.titleBack = Utils.findRequiredViewAsType(view, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    activity.titleSearchBtnImg = Utils.findRequiredViewAsType(view, 2131302329, "field 'titleSearchBtnImg'", ImageButton.class);
    activity.shareBottomImg = Utils.findRequiredViewAsType(view, 2131301580, "field 'shareBottomImg'", ImageButton.class);
    activity.scrollView = Utils.findRequiredViewAsType(view, com.mobile.auth.R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    activity.fastReplyLayout = Utils.findRequiredViewAsType(view, R.id.fastReplyLayout, "field 'fastReplyLayout'", StockFastReplyView.class);
    activity.novTips = Utils.findRequiredViewAsType(view, 2131300416, "field 'novTips'", NetworkOutageView.class);
  }

  /**
   * A second call finds the activity reference already null and throws, which makes a double
   * unbind visible at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    FuturesActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so the activity is released even if a later
    // assignment were to fail.
    this.activity = null;

    activity.topView = null;
    activity.refreshLayout = null;
    activity.toolbar = null;
    activity.titleBack = null;
    activity.titleSearchBtnImg = null;
    activity.shareBottomImg = null;
    activity.scrollView = null;
    activity.fastReplyLayout = null;
    activity.novTips = null;
  }
}
