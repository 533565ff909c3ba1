/*
 * Binds the tab bar and the bottom container of FuturesDetailTabsFragment from its root view, and
 * clears both fields on unbind.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public class FuturesDetailTabsFragment_ViewBinding implements Unbinder {
  private FuturesDetailTabsFragment target;

  @UiThread
  public FuturesDetailTabsFragment_ViewBinding(FuturesDetailTabsFragment target, View source) {
    this.target = target;

    target.mTabSegment = Utils.findRequiredViewAsType(source, 2131302032, "field 'mTabSegment'", TabSegment.class);
    target.bottomPager = Utils.findRequiredViewAsType(source, 2131296882, "field 'bottomPager'", FrameLayout.class);
  }

  /**
   * Throws on a second call because the target reference is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    FuturesDetailTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.bottomPager = null;
  }
}
