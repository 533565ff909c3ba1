/*
 * View binding for the futures layout. inflate builds the layout and passes its root to bind,
 * which resolves twenty child views in a fixed order and wraps them in one object whose fields are
 * final. The bottom_trade_layout child is wrapped in its own LayoutBottomTradeNewOpreationBinding
 * instead of being kept as a plain view. Four children are ViewStubs, returned uninflated for the
 * caller to inflate later. The first id that cannot be found aborts bind with a
 * NullPointerException naming that id's resource.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Resolved children are public final fields; the root is private and reached through getRoot.
 */
public final class ActivityFuturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ZSInfo and the other three ViewStub fields hold the stubs themselves. An inflated ViewStub
   * removes itself from the view tree, so after inflation these fields point at a detached stub.
   */
  @NonNull
  public final ViewStub ZSInfo;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * Nested binding for the included trade bar, so callers reach its children through this object.
   */
  @NonNull
  public final LayoutBottomTradeNewOpreationBinding bottomTradeLayout;

  @NonNull
  public final CheckedBrokerInfoSmallView checkedView;

  @NonNull
  public final View detailTitle;

  @NonNull
  public final StockFastReplyView fastReplyLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final FrameLayout fragmentTabs;

  @NonNull
  public final FrameLayout fragmentTop;

  @NonNull
  public final FrameLayout fragmentTrade;

  @NonNull
  public final FrameLayout futureInfoFragmentContainer;

  @NonNull
  public final NetworkOutageView novQuoteStockDetail;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final View smartTopView;

  @NonNull
  public final ViewStub stubHkRefreshTip;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewStub vbFloatingWindow;

  @NonNull
  public final ViewStub vbTabSegment;

  private ActivityFuturesBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub ZSInfo,
      @NonNull FrameLayout bottomLayout,
      @NonNull LayoutBottomTradeNewOpreationBinding bottomTradeLayout,
      @NonNull CheckedBrokerInfoSmallView checkedView, @NonNull View detailTitle,
      @NonNull StockFastReplyView fastReplyLayout, @NonNull FrameLayout fragmentContent,
      @NonNull FrameLayout fragmentTabs, @NonNull FrameLayout fragmentTop,
      @NonNull FrameLayout fragmentTrade, @NonNull FrameLayout futureInfoFragmentContainer,
      @NonNull NetworkOutageView novQuoteStockDetail, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ObservableScrollView scrollView,
      @NonNull View smartTopView, @NonNull ViewStub stubHkRefreshTip, @NonNull View topView,
      @NonNull ViewStub vbFloatingWindow, @NonNull ViewStub vbTabSegment) {
    this.rootView = rootView;
    this.ZSInfo = ZSInfo;
    this.bottomLayout = bottomLayout;
    this.bottomTradeLayout = bottomTradeLayout;
    this.checkedView = checkedView;
    this.detailTitle = detailTitle;
    this.fastReplyLayout = fastReplyLayout;
    this.fragmentContent = fragmentContent;
    this.fragmentTabs = fragmentTabs;
    this.fragmentTop = fragmentTop;
    this.fragmentTrade = fragmentTrade;
    this.futureInfoFragmentContainer = futureInfoFragmentContainer;
    this.novQuoteStockDetail = novQuoteStockDetail;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.smartTopView = smartTopView;
    this.stubHkRefreshTip = stubHkRefreshTip;
    this.topView = topView;
    this.vbFloatingWindow = vbFloatingWindow;
    this.vbTabSegment = vbTabSegment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.activity_futures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so after a break it holds the id of the missing view.
    int id;
    // A lookup that returns null breaks to the throw after this block. Lookups run in field order,
    // so the earliest missing view is the one reported.
    missingId: {
      id = R.id.ZSInfo;
      ViewStub ZSInfo = (ViewStub) rootView.findViewById(id);
      if (ZSInfo == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_trade_layout;
      // The include is first found as a plain View, so a missing include is reported like any
      // other view. Its nested binding is then built at once, ahead of the remaining lookups.
      View bottomTradeLayout = rootView.findViewById(id);
      if (bottomTradeLayout == null) {
        break missingId;
      }
      LayoutBottomTradeNewOpreationBinding bindingBottomTradeLayout = LayoutBottomTradeNewOpreationBinding.bind(bottomTradeLayout);

      id = R.id.checked_view;
      CheckedBrokerInfoSmallView checkedView = (CheckedBrokerInfoSmallView) rootView.findViewById(id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.detail_title;
      View detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.fast_reply_layout;
      StockFastReplyView fastReplyLayout = (StockFastReplyView) rootView.findViewById(id);
      if (fastReplyLayout == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = (FrameLayout) rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.fragment_tabs;
      FrameLayout fragmentTabs = (FrameLayout) rootView.findViewById(id);
      if (fragmentTabs == null) {
        break missingId;
      }

      id = R.id.fragment_top;
      FrameLayout fragmentTop = (FrameLayout) rootView.findViewById(id);
      if (fragmentTop == null) {
        break missingId;
      }

      id = R.id.fragment_trade;
      FrameLayout fragmentTrade = (FrameLayout) rootView.findViewById(id);
      if (fragmentTrade == null) {
        break missingId;
      }

      id = R.id.future_info_fragment_container;
      FrameLayout futureInfoFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (futureInfoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.nov_quote_stock_detail;
      NetworkOutageView novQuoteStockDetail = (NetworkOutageView) rootView.findViewById(id);
      if (novQuoteStockDetail == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = (ClassicsHeader) rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = (ObservableScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartTopView;
      View smartTopView = rootView.findViewById(id);
      if (smartTopView == null) {
        break missingId;
      }

      // Like the other stubs, this one must still be uninflated when bind runs, since an inflated
      // ViewStub is no longer in the tree to be found.
      id = R.id.stub_hk_refresh_tip;
      ViewStub stubHkRefreshTip = (ViewStub) rootView.findViewById(id);
      if (stubHkRefreshTip == null) {
        break missingId;
      }

      // The topView id comes from R. The layout's view must carry
      // that id, or bind throws.
      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vb_floating_window;
      ViewStub vbFloatingWindow = (ViewStub) rootView.findViewById(id);
      if (vbFloatingWindow == null) {
        break missingId;
      }

      id = R.id.vb_tab_segment;
      ViewStub vbTabSegment = (ViewStub) rootView.findViewById(id);
      if (vbTabSegment == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException even when every child was found.
      return new ActivityFuturesBinding((ConstraintLayout) rootView, ZSInfo, bottomLayout,
          bindingBottomTradeLayout, checkedView, detailTitle, fastReplyLayout, fragmentContent,
          fragmentTabs, fragmentTop, fragmentTrade, futureInfoFragmentContainer, novQuoteStockDetail,
          refreshHeader, refreshLayout, scrollView, smartTopView, stubHkRefreshTip, topView,
          vbFloatingWindow, vbTabSegment);
    }
    // The exception message carries the resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
