/*
 * Binds the views of the future_detail_quote_fragment layout to typed final fields, so callers
 * reach each widget without their own lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind resolves fourteen child ids in a fixed order and then builds the instance
 * through the private constructor. bind can also be called directly on a root that was inflated
 * elsewhere. The root must be a LinearLayout and every listed id must be present, or bind fails
 * before any instance exists.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.FutureStickyHeader;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeView;

public final class FutureDetailQuoteFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clIndexLayout;

  /**
   * Holds the ViewStub itself. Once ViewStub.inflate() runs, the stub removes itself from the
   * hierarchy, so this field no longer points at a view on screen and the inflated content has to
   * be taken from that call's return value.
   */
  @NonNull
  public final ViewStub horizontalTop;

  @NonNull
  public final FrameLayout layoutPeriodAndKlineContaniner;

  @NonNull
  public final RecyclerView rvTopInfoDes;

  /**
   * Typed as the app's own FutureStickyHeader, so the layout must declare that class for this id;
   * any other view type there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FutureStickyHeader stickyMarketHeaderSpace;

  @NonNull
  public final View tabTopSpace;

  @NonNull
  public final StockDetailTitleDisposeView titleDisposeView;

  @NonNull
  public final RelativeLayout titleLayoutView;

  @NonNull
  public final TextView tvFutureTips;

  @NonNull
  public final TextView tvIndexInfo;

  @NonNull
  public final View vFutureInfoDesBottomLine;

  @NonNull
  public final View vIndexBottomLine;

  @NonNull
  public final View vIndexTopLine;

  /**
   * Same ViewStub rule as horizontalTop: the reference stays on the stub, not on the view it
   * inflates.
   */
  @NonNull
  public final ViewStub vbVipHk;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FutureDetailQuoteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIndexLayout, @NonNull ViewStub horizontalTop,
      @NonNull FrameLayout layoutPeriodAndKlineContaniner, @NonNull RecyclerView rvTopInfoDes,
      @NonNull FutureStickyHeader stickyMarketHeaderSpace, @NonNull View tabTopSpace,
      @NonNull StockDetailTitleDisposeView titleDisposeView,
      @NonNull RelativeLayout titleLayoutView, @NonNull TextView tvFutureTips,
      @NonNull TextView tvIndexInfo, @NonNull View vFutureInfoDesBottomLine,
      @NonNull View vIndexBottomLine, @NonNull View vIndexTopLine, @NonNull ViewStub vbVipHk) {
    this.rootView = rootView;
    this.clIndexLayout = clIndexLayout;
    this.horizontalTop = horizontalTop;
    this.layoutPeriodAndKlineContaniner = layoutPeriodAndKlineContaniner;
    this.rvTopInfoDes = rvTopInfoDes;
    this.stickyMarketHeaderSpace = stickyMarketHeaderSpace;
    this.tabTopSpace = tabTopSpace;
    this.titleDisposeView = titleDisposeView;
    this.titleLayoutView = titleLayoutView;
    this.tvFutureTips = tvFutureTips;
    this.tvIndexInfo = tvIndexInfo;
    this.vFutureInfoDesBottomLine = vFutureInfoDesBottomLine;
    this.vIndexBottomLine = vIndexBottomLine;
    this.vIndexTopLine = vIndexTopLine;
    this.vbVipHk = vbVipHk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureDetailQuoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters written on the XML root are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureDetailQuoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params suited to it. Attachment
    // is forced off here and done by addView below, so the returned root is always the layout's
    // own top view rather than the parent.
    View root = inflater.inflate(R.layout.future_detail_quote_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureDetailQuoteFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding exactly the
    // missing one. For example, if tvFutureTips is absent, the first eight lookups succeed, the
    // ninth breaks, and the message names tvFutureTips.
    missingId: {
      id = R.id.clIndexLayout;
      // findViewById checks rootView itself as well as its descendants, so an id placed on the
      // root would also match.
      ConstraintLayout clIndexLayout = rootView.findViewById(id);
      if (clIndexLayout == null) {
        break missingId;
      }

      id = R.id.horizontalTop;
      ViewStub horizontalTop = rootView.findViewById(id);
      if (horizontalTop == null) {
        break missingId;
      }

      id = R.id.layoutPeriodAndKlineContaniner;
      FrameLayout layoutPeriodAndKlineContaniner = rootView.findViewById(id);
      if (layoutPeriodAndKlineContaniner == null) {
        break missingId;
      }

      id = R.id.rvTopInfoDes;
      RecyclerView rvTopInfoDes = rootView.findViewById(id);
      if (rvTopInfoDes == null) {
        break missingId;
      }

      id = R.id.stickyMarketHeaderSpace;
      FutureStickyHeader stickyMarketHeaderSpace = rootView.findViewById(id);
      if (stickyMarketHeaderSpace == null) {
        break missingId;
      }

      id = R.id.tabTopSpace;
      View tabTopSpace = rootView.findViewById(id);
      if (tabTopSpace == null) {
        break missingId;
      }

      id = R.id.titleDisposeView;
      StockDetailTitleDisposeView titleDisposeView = rootView.findViewById(id);
      if (titleDisposeView == null) {
        break missingId;
      }

      id = R.id.titleLayoutView;
      RelativeLayout titleLayoutView = rootView.findViewById(id);
      if (titleLayoutView == null) {
        break missingId;
      }

      id = R.id.tvFutureTips;
      TextView tvFutureTips = rootView.findViewById(id);
      if (tvFutureTips == null) {
        break missingId;
      }

      id = R.id.tvIndexInfo;
      TextView tvIndexInfo = rootView.findViewById(id);
      if (tvIndexInfo == null) {
        break missingId;
      }

      id = R.id.vFutureInfoDesBottomLine;
      View vFutureInfoDesBottomLine = rootView.findViewById(id);
      if (vFutureInfoDesBottomLine == null) {
        break missingId;
      }

      id = R.id.vIndexBottomLine;
      View vIndexBottomLine = rootView.findViewById(id);
      if (vIndexBottomLine == null) {
        break missingId;
      }

      id = R.id.vIndexTopLine;
      View vIndexTopLine = rootView.findViewById(id);
      if (vIndexTopLine == null) {
        break missingId;
      }

      id = R.id.vbVipHk;
      ViewStub vbVipHk = rootView.findViewById(id);
      if (vbVipHk == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FutureDetailQuoteFragmentBinding((LinearLayout) rootView, clIndexLayout,
          horizontalTop, layoutPeriodAndKlineContaniner, rvTopInfoDes, stickyMarketHeaderSpace,
          tabTopSpace, titleDisposeView, titleLayoutView, tvFutureTips, tvIndexInfo,
          vFutureInfoDesBottomLine, vIndexBottomLine, vIndexTopLine, vbVipHk);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so
    // the failure reads as an id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
