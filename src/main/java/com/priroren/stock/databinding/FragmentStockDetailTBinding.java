/*
 * Binds the stock-detail layout, rooted in a ConstraintLayout, to twenty typed fields. inflate
 * builds the tree from its layout resource and passes the root to bind. bind finds every required
 * child by id in a fixed order and builds one immutable instance. Seven fields are ViewStubs, so
 * the binding holds placeholders whose content appears only when a caller inflates them later.
 * Inflating a stub removes it from the tree, so bind has to run before any of those stubs is
 * inflated. An absent id ends in an exception naming that id, rather than a binding with gaps.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentStockDetailTBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a ConstraintLayout for the cast in bind
   * to pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself. Once inflated, the stub leaves the tree while this field keeps pointing
   * at it, so callers need the view inflate() returns; a second inflate() throws
   * IllegalStateException because the stub has no parent.
   */
  @NonNull
  public final ViewStub HKUSBuySellInfoView;

  @NonNull
  public final ViewStub ZSInfo;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout bottomPager;

  /**
   * Declared as plain View, so any widget with this id satisfies the lookup; callers cast to reach
   * more specific methods.
   */
  @NonNull
  public final View bottomTradeLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ViewStub horizontalTop;

  @NonNull
  public final ImageView ivAdvertisingActivity;

  @NonNull
  public final QuoteDetailsTopInfoView quoteqDetailsTopView;

  /**
   * Looked up by its own id across the whole tree, not taken from refreshLayout, so the layout
   * must give the header the refresh_header id.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  /**
   * SmartRefreshLayout from the library imported above; bind only locates it and sets no listeners
   * or state.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final MarketStickyHeader stickyMarketHeader;

  /**
   * androidx.legacy Space; a view with this id but of another Space class makes the generic
   * findViewById cast throw in bind.
   */
  @NonNull
  public final Space stickyMarketHeaderSpace;

  @NonNull
  public final ViewStub stubHkRefreshTip;

  @NonNull
  public final TabSegment tabSegment;

  @NonNull
  public final View tabTopSpace;

  @NonNull
  public final ViewStub vbFloatingWindow;

  @NonNull
  public final ViewStub vbTabSegment;

  @NonNull
  public final ViewStub vbVipHk;

  /**
   * Private, so every instance comes from bind with all twenty views already checked for null.
   */
  private FragmentStockDetailTBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub HKUSBuySellInfoView, @NonNull ViewStub ZSInfo,
      @NonNull FrameLayout bottomLayout, @NonNull FrameLayout bottomPager,
      @NonNull View bottomTradeLayout, @NonNull FrameLayout fragmentContent,
      @NonNull ViewStub horizontalTop, @NonNull ImageView ivAdvertisingActivity,
      @NonNull QuoteDetailsTopInfoView quoteqDetailsTopView, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ObservableScrollView scrollView,
      @NonNull MarketStickyHeader stickyMarketHeader, @NonNull Space stickyMarketHeaderSpace,
      @NonNull ViewStub stubHkRefreshTip, @NonNull TabSegment tabSegment,
      @NonNull View tabTopSpace, @NonNull ViewStub vbFloatingWindow,
      @NonNull ViewStub vbTabSegment, @NonNull ViewStub vbVipHk) {
    this.rootView = rootView;
    this.HKUSBuySellInfoView = HKUSBuySellInfoView;
    this.ZSInfo = ZSInfo;
    this.bottomLayout = bottomLayout;
    this.bottomPager = bottomPager;
    this.bottomTradeLayout = bottomTradeLayout;
    this.fragmentContent = fragmentContent;
    this.horizontalTop = horizontalTop;
    this.ivAdvertisingActivity = ivAdvertisingActivity;
    this.quoteqDetailsTopView = quoteqDetailsTopView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stickyMarketHeader = stickyMarketHeader;
    this.stickyMarketHeaderSpace = stickyMarketHeaderSpace;
    this.stubHkRefreshTip = stubHkRefreshTip;
    this.tabSegment = tabSegment;
    this.tabTopSpace = tabTopSpace;
    this.vbFloatingWindow = vbFloatingWindow;
    this.vbTabSegment = vbTabSegment;
    this.vbVipHk = vbVipHk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockDetailTBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockDetailTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than the parent, which only lends layout
    // params; attaching happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stock_detail_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailTBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // Leaving this labeled block early skips the return, and id then names the lookup that
    // returned null.
    missingId: {
      // Lookups run in this order, so when several ids are absent the first one in the sequence is
      // the one reported.
      id = R.id.HKUSBuySellInfoView;
      ViewStub HKUSBuySellInfoView = rootView.findViewById(id);
      if (HKUSBuySellInfoView == null) {
        break missingId;
      }

      id = R.id.ZSInfo;
      ViewStub ZSInfo = rootView.findViewById(id);
      if (ZSInfo == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_pager;
      FrameLayout bottomPager = rootView.findViewById(id);
      if (bottomPager == null) {
        break missingId;
      }

      id = R.id.bottom_trade_layout;
      View bottomTradeLayout = rootView.findViewById(id);
      if (bottomTradeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      // A ViewStub is found here only while it is still in the tree, that is, before anything has
      // inflated it.
      id = R.id.horizontal_top;
      ViewStub horizontalTop = rootView.findViewById(id);
      if (horizontalTop == null) {
        break missingId;
      }

      id = R.id.iv_advertising_activity;
      ImageView ivAdvertisingActivity = rootView.findViewById(id);
      if (ivAdvertisingActivity == null) {
        break missingId;
      }

      id = R.id.quoteq_details_top_view;
      QuoteDetailsTopInfoView quoteqDetailsTopView = rootView.findViewById(id);
      if (quoteqDetailsTopView == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The custom scroll view's id is scrollView, unlike the snake_case ids around it, so
      // renaming either side in the layout breaks this lookup.
      id = R.id.scrollView;
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sticky_market_header;
      MarketStickyHeader stickyMarketHeader = rootView.findViewById(id);
      if (stickyMarketHeader == null) {
        break missingId;
      }

      id = R.id.sticky_market_header_space;
      Space stickyMarketHeaderSpace = rootView.findViewById(id);
      if (stickyMarketHeaderSpace == null) {
        break missingId;
      }

      id = R.id.stub_hk_refresh_tip;
      ViewStub stubHkRefreshTip = rootView.findViewById(id);
      if (stubHkRefreshTip == null) {
        break missingId;
      }

      id = R.id.tab_segment;
      TabSegment tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.tab_top_space;
      View tabTopSpace = rootView.findViewById(id);
      if (tabTopSpace == null) {
        break missingId;
      }

      id = R.id.vb_floating_window;
      ViewStub vbFloatingWindow = rootView.findViewById(id);
      if (vbFloatingWindow == null) {
        break missingId;
      }

      id = R.id.vb_tab_segment;
      ViewStub vbTabSegment = rootView.findViewById(id);
      if (vbTabSegment == null) {
        break missingId;
      }

      // Last lookup; reaching the line after it means all twenty views are non-null.
      id = R.id.vb_vip_hk;
      ViewStub vbVipHk = rootView.findViewById(id);
      if (vbVipHk == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is of another
      // class, even after every lookup succeeded.
      return new FragmentStockDetailTBinding((ConstraintLayout) rootView, HKUSBuySellInfoView,
          ZSInfo, bottomLayout, bottomPager, bottomTradeLayout, fragmentContent, horizontalTop,
          ivAdvertisingActivity, quoteqDetailsTopView, refreshHeader, refreshLayout, scrollView,
          stickyMarketHeader, stickyMarketHeaderSpace, stubHkRefreshTip, tabSegment, tabTopSpace,
          vbFloatingWindow, vbTabSegment, vbVipHk);
    }
    // Maps the failing id to its full resource name, for example <package>:id/vb_vip_hk, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
