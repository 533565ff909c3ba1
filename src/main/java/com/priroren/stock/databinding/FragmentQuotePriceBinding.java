/*
 * Holds typed references to the views of the fragment_quote_price layout, rooted at a
 * ConstraintLayout. Callers get an instance in one of two ways: from inflate, which inflates the
 * layout and then delegates to bind, or from bind called directly on a view that is already
 * inflated. bind looks up each view in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a built instance never holds a null view. The includeBottomTrade
 * entry is itself a binding, built from the included view, so that layout's children are reached
 * through it.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.AccountTypeChangingTipView;
import com.priroren.stock.ui.component.QuoteZSInfoView;
import com.priroren.stock.ui.component.StateNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentQuotePriceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuoteZSInfoView ZSInfo;

  @NonNull
  public final FrameLayout accountTypeChangingTipFlayout;

  @NonNull
  public final FrameLayout accountTypeChangingTipFlayoutHolder;

  @NonNull
  public final AccountTypeChangingTipView accountTypeChangingTipView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout bottomLayoutHolder;

  @NonNull
  public final FrameLayout flBottomTradeHolder;

  @NonNull
  public final FrameLayout flBuySellPlate;

  @NonNull
  public final FrameLayout flBuySellPlateHolder;

  @NonNull
  public final FrameLayout flFund;

  @NonNull
  public final LinearLayout flFundHolder;

  @NonNull
  public final FrameLayout flIssue;

  @NonNull
  public final FrameLayout flStockTimeView;

  @NonNull
  public final FrameLayout flTrade;

  @NonNull
  public final LinearLayout flTradeHolder;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final LinearLayout flUserHolder;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final FrameLayout fragmentContentHolder;

  /**
   * A nested binding rather than a view: bind wraps the view found under R.id.includeBottomTrade
   * with LayoutBottomTradeNewOpreationBinding.bind, and the included layout's views are reached
   * through this object.
   */
  @NonNull
  public final LayoutBottomTradeNewOpreationBinding includeBottomTrade;

  @NonNull
  public final StateNestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so that instances come only from bind, which has null-checked every argument by then;
   * the constructor only stores references and does no lookups.
   */
  private FragmentQuotePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuoteZSInfoView ZSInfo, @NonNull FrameLayout accountTypeChangingTipFlayout,
      @NonNull FrameLayout accountTypeChangingTipFlayoutHolder,
      @NonNull AccountTypeChangingTipView accountTypeChangingTipView,
      @NonNull FrameLayout bottomLayout, @NonNull FrameLayout bottomLayoutHolder,
      @NonNull FrameLayout flBottomTradeHolder, @NonNull FrameLayout flBuySellPlate,
      @NonNull FrameLayout flBuySellPlateHolder, @NonNull FrameLayout flFund,
      @NonNull LinearLayout flFundHolder, @NonNull FrameLayout flIssue,
      @NonNull FrameLayout flStockTimeView, @NonNull FrameLayout flTrade,
      @NonNull LinearLayout flTradeHolder, @NonNull FrameLayout flUser,
      @NonNull LinearLayout flUserHolder, @NonNull FrameLayout fragmentContent,
      @NonNull FrameLayout fragmentContentHolder,
      @NonNull LayoutBottomTradeNewOpreationBinding includeBottomTrade,
      @NonNull StateNestedScrollView nestedScrollView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ZSInfo = ZSInfo;
    this.accountTypeChangingTipFlayout = accountTypeChangingTipFlayout;
    this.accountTypeChangingTipFlayoutHolder = accountTypeChangingTipFlayoutHolder;
    this.accountTypeChangingTipView = accountTypeChangingTipView;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutHolder = bottomLayoutHolder;
    this.flBottomTradeHolder = flBottomTradeHolder;
    this.flBuySellPlate = flBuySellPlate;
    this.flBuySellPlateHolder = flBuySellPlateHolder;
    this.flFund = flFund;
    this.flFundHolder = flFundHolder;
    this.flIssue = flIssue;
    this.flStockTimeView = flStockTimeView;
    this.flTrade = flTrade;
    this.flTradeHolder = flTradeHolder;
    this.flUser = flUser;
    this.flUserHolder = flUserHolder;
    this.fragmentContent = fragmentContent;
    this.fragmentContentHolder = fragmentContentHolder;
    this.includeBottomTrade = includeBottomTrade;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it; the
    // inflater never attaches here (false), and attachment happens below, so bind receives the
    // root either way.
    View root = inflater.inflate(R.layout.fragment_quote_price, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; when it is false, a
    // null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated fragment_quote_price layout. If a view under one of these ids
   * has a different type, the assignment throws ClassCastException. If the root is not a
   * ConstraintLayout, the cast in the return throws after all lookups have passed.
   */
  @NonNull
  public static FragmentQuotePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after the block and leaves id set to
    // the id that was not found; the block returns only when every lookup succeeds.
    missingId: {
      id = R.id.ZSInfo;
      QuoteZSInfoView ZSInfo = rootView.findViewById(id);
      if (ZSInfo == null) {
        break missingId;
      }

      id = R.id.accountTypeChangingTipFlayout;
      FrameLayout accountTypeChangingTipFlayout = rootView.findViewById(id);
      if (accountTypeChangingTipFlayout == null) {
        break missingId;
      }

      id = R.id.accountTypeChangingTipFlayoutHolder;
      FrameLayout accountTypeChangingTipFlayoutHolder = rootView.findViewById(id);
      if (accountTypeChangingTipFlayoutHolder == null) {
        break missingId;
      }

      id = R.id.accountTypeChangingTipView;
      AccountTypeChangingTipView accountTypeChangingTipView = rootView.findViewById(id);
      if (accountTypeChangingTipView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayoutHolder;
      FrameLayout bottomLayoutHolder = rootView.findViewById(id);
      if (bottomLayoutHolder == null) {
        break missingId;
      }

      id = R.id.flBottomTradeHolder;
      FrameLayout flBottomTradeHolder = rootView.findViewById(id);
      if (flBottomTradeHolder == null) {
        break missingId;
      }

      id = R.id.flBuySellPlate;
      FrameLayout flBuySellPlate = rootView.findViewById(id);
      if (flBuySellPlate == null) {
        break missingId;
      }

      id = R.id.flBuySellPlateHolder;
      FrameLayout flBuySellPlateHolder = rootView.findViewById(id);
      if (flBuySellPlateHolder == null) {
        break missingId;
      }

      id = R.id.flFund;
      FrameLayout flFund = rootView.findViewById(id);
      if (flFund == null) {
        break missingId;
      }

      id = R.id.flFundHolder;
      LinearLayout flFundHolder = rootView.findViewById(id);
      if (flFundHolder == null) {
        break missingId;
      }

      id = R.id.flIssue;
      FrameLayout flIssue = rootView.findViewById(id);
      if (flIssue == null) {
        break missingId;
      }

      id = R.id.flStockTimeView;
      FrameLayout flStockTimeView = rootView.findViewById(id);
      if (flStockTimeView == null) {
        break missingId;
      }

      id = R.id.flTrade;
      FrameLayout flTrade = rootView.findViewById(id);
      if (flTrade == null) {
        break missingId;
      }

      id = R.id.flTradeHolder;
      LinearLayout flTradeHolder = rootView.findViewById(id);
      if (flTradeHolder == null) {
        break missingId;
      }

      id = R.id.flUser;
      FrameLayout flUser = rootView.findViewById(id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.flUserHolder;
      LinearLayout flUserHolder = rootView.findViewById(id);
      if (flUserHolder == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.fragmentContentHolder;
      FrameLayout fragmentContentHolder = rootView.findViewById(id);
      if (fragmentContentHolder == null) {
        break missingId;
      }

      id = R.id.includeBottomTrade;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call that follows.
      View includeBottomTrade = rootView.findViewById(id);
      if (includeBottomTrade == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves this method unchanged, before nestedScrollView
      // and refreshLayout are looked up.
      LayoutBottomTradeNewOpreationBinding binding_includeBottomTrade = LayoutBottomTradeNewOpreationBinding.bind(includeBottomTrade);

      id = R.id.nestedScrollView;
      StateNestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast assumes the layout's root is
      // a ConstraintLayout.
      return new FragmentQuotePriceBinding((ConstraintLayout) rootView, ZSInfo,
          accountTypeChangingTipFlayout, accountTypeChangingTipFlayoutHolder,
          accountTypeChangingTipView, bottomLayout, bottomLayoutHolder, flBottomTradeHolder,
          flBuySellPlate, flBuySellPlateHolder, flFund, flFundHolder, flIssue, flStockTimeView,
          flTrade, flTradeHolder, flUser, flUserHolder, fragmentContent, fragmentContentHolder,
          binding_includeBottomTrade, nestedScrollView, refreshLayout);
    }
    // Turns the numeric id left by the failed lookup into its full resource name
    // (package:type/entry) for the message; getResourceName throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a view fails at bind time instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
