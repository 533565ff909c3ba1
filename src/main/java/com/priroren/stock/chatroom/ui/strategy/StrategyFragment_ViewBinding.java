/*
 * Looks up the strategy tab's four views in the given source view and stores them in the
 * fragment's fields. unbind later nulls those same fields so the fragment stops holding the views.
 * The lookups run in the constructor, so every listed id must already be present in source.
 */
package com.priroren.stock.chatroom.ui.strategy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

/**
 * Binds the strategy tab's views from chat_live_tab_strategy, which RoomTabFragment inflates into
 * the tab's container before loadData binds it.
 */
public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  /**
   * Each lookup fails if its id is absent or the view is not of the named class, and the quoted
   * field name is what that failure reports.
   */
  @UiThread
  public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.mainRecycler, "field 'mMainRecycler'", RecyclerView.class);
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'mSwitchBtn'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The nulling below mirrors the constructor's assignments one for one, so a field added there
    // must also be cleared here.
    this.target = null;

    target.emptyLayout = null;
    target.mRefreshLayout = null;
    target.mMainRecycler = null;
    target.mSwitchBtn = null;
  }
}
