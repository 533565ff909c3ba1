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

/**
 * Fills the activity's view fields from activity_stock_detail and clears them again in unbind().
 */
public class StockDetailActivity_ViewBinding implements Unbinder {
  private StockDetailActivity target;

  @UiThread
  public StockDetailActivity_ViewBinding(StockDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    target.shareBottomImg = Utils.findRequiredViewAsType(source, R.id.shareBottomImg, "field 'shareBottomImg'", ImageButton.class);
    target.titleSearchBtnImg = Utils.findRequiredViewAsType(source, R.id.titleSearchBtnImg, "field 'titleSearchBtnImg'", ImageButton.class);
    target.vpStockDetail = Utils.findRequiredViewAsType(source, R.id.vpStockDetail, "field 'vpStockDetail'", NoScrollViewPager.class);
    target.segmentedTab = Utils.findRequiredViewAsType(source, R.id.segmentedTab, "field 'segmentedTab'", SegmentedTab.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.shareBottomImg = null;
    target.titleSearchBtnImg = null;
    target.vpStockDetail = null;
    target.segmentedTab = null;
    target.toolbar = null;
  }
}
