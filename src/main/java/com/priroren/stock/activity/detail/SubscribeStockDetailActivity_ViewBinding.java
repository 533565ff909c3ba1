/*
 * Connects six view fields of a SubscribeStockDetailActivity to the views with matching ids under
 * a given root view, and clears them again on unbind. Binding happens once, in the constructor on
 * the UI thread; unbind may run only once afterwards.
 */
package com.priroren.stock.activity.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.ui.component.segment.SegmentedTab;

public class SubscribeStockDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SubscribeStockDetailActivity target;

  @UiThread
  public SubscribeStockDetailActivity_ViewBinding(
      SubscribeStockDetailActivity target,
      View view) {
    this.target = target;

    // Each lookup throws if the id is absent under view or its view is not of the given class, so
    // construction fails on the first mismatch.
    target.vpStockDetail = Utils.findRequiredViewAsType(view, R.id.vpStockDetail, "field 'vpStockDetail'", NoScrollViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleSearchBtnImg = Utils.findRequiredViewAsType(view, R.id.titleSearchBtnImg, "field 'titleSearchBtnImg'", ImageButton.class);
    target.shareBottomImg = Utils.findRequiredViewAsType(view, R.id.shareBottomImg, "field 'shareBottomImg'", ImageButton.class);
    target.titleBack = Utils.findRequiredViewAsType(view, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    target.segmentedTab = Utils.findRequiredViewAsType(view, R.id.segmentedTab, "field 'segmentedTab'", SegmentedTab.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeStockDetailActivity target = this.target;
    // A second unbind reaches this null check and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.vpStockDetail = null;
    target.toolbar = null;
    target.titleSearchBtnImg = null;
    target.shareBottomImg = null;
    target.titleBack = null;
    target.segmentedTab = null;
  }
}
