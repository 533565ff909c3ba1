/*
 * Binds the fragment_futures_position_layout tree to sixteen typed fields, from the app bar and
 * coordinator to the tab strip and pager. Both inflate overloads end in bind. bind resolves each
 * id against the given root in a fixed order and throws with the resource name of the first one
 * missing; otherwise it builds the binding through the private constructor. Ids such as
 * real_profit, space_line and horizontal_operation_list also appear in
 * FragmentForeignPositionheaderBinding, but each binding resolves them only within the root it is
 * given.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public final class FragmentFuturesPositionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name mirrors the id AfTxt_title with the underscore dropped and the next letter
   * upper-cased, which is why it starts with a capital.
   */
  @NonNull
  public final TextView AfTxtTitle;

  @NonNull
  public final TextView AfTxtValue;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView horizontalOperationList;

  @NonNull
  public final View line1;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  /**
   * A ConstraintLayout Placeholder draws nothing on its own; it takes the position of whichever
   * view it is pointed at through setContentId.
   */
  @NonNull
  public final Placeholder placeHolder1;

  @NonNull
  public final TextView realProfit;

  @NonNull
  public final TextView realProfitTitle;

  @NonNull
  public final TextView realTotalValue;

  @NonNull
  public final View spaceLine;

  @NonNull
  public final TabSegment tabLayout;

  @NonNull
  public final TextView tradeCurrency;

  @NonNull
  public final TextView tradeCurrencyTitle;

  @NonNull
  public final FixHeightViewPager vpPosition;

  private FragmentFuturesPositionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AfTxtTitle, @NonNull TextView AfTxtValue, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView horizontalOperationList,
      @NonNull View line1, @NonNull NetworkOutageView novHkNoAccountNetTips,
      @NonNull Placeholder placeHolder1, @NonNull TextView realProfit,
      @NonNull TextView realProfitTitle, @NonNull TextView realTotalValue,
      @NonNull View spaceLine, @NonNull TabSegment tabLayout, @NonNull TextView tradeCurrency,
      @NonNull TextView tradeCurrencyTitle, @NonNull FixHeightViewPager vpPosition) {
    this.rootView = rootView;
    this.AfTxtTitle = AfTxtTitle;
    this.AfTxtValue = AfTxtValue;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.horizontalOperationList = horizontalOperationList;
    this.line1 = line1;
    this.novHkNoAccountNetTips = novHkNoAccountNetTips;
    this.placeHolder1 = placeHolder1;
    this.realProfit = realProfit;
    this.realProfitTitle = realProfitTitle;
    this.realTotalValue = realTotalValue;
    this.spaceLine = spaceLine;
    this.tabLayout = tabLayout;
    this.tradeCurrency = tradeCurrency;
    this.tradeCurrencyTitle = tradeCurrencyTitle;
    this.vpPosition = vpPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturesPositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by addView below, so a null parent
    // is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_futures_position_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesPositionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view; only the first missing view in this order is reported.
    missingId: {
      id = R.id.AfTxt_title;
      TextView AfTxtTitle = rootView.findViewById(id);
      if (AfTxtTitle == null) {
        break missingId;
      }

      id = R.id.AfTxt_value;
      TextView AfTxtValue = rootView.findViewById(id);
      if (AfTxtValue == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // Same id constant as in FragmentForeignPositionheaderBinding; this lookup only searches the
      // tree passed to this bind.
      id = R.id.horizontal_operation_list;
      RecyclerView horizontalOperationList = rootView.findViewById(id);
      if (horizontalOperationList == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nov_hk_no_account_net_tips;
      NetworkOutageView novHkNoAccountNetTips = rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      // This id is spelled placeHolder1 in camel case, unlike the snake_case ids around it, and
      // the lookup succeeds only if the layout uses exactly that name.
      id = R.id.placeHolder1;
      Placeholder placeHolder1 = rootView.findViewById(id);
      if (placeHolder1 == null) {
        break missingId;
      }

      id = R.id.real_profit;
      TextView realProfit = rootView.findViewById(id);
      if (realProfit == null) {
        break missingId;
      }

      id = R.id.real_profit_title;
      TextView realProfitTitle = rootView.findViewById(id);
      if (realProfitTitle == null) {
        break missingId;
      }

      id = R.id.real_total_value;
      TextView realTotalValue = rootView.findViewById(id);
      if (realTotalValue == null) {
        break missingId;
      }

      id = R.id.space_line;
      View spaceLine = rootView.findViewById(id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabSegment tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.trade_currency;
      TextView tradeCurrency = rootView.findViewById(id);
      if (tradeCurrency == null) {
        break missingId;
      }

      id = R.id.trade_currency_title;
      TextView tradeCurrencyTitle = rootView.findViewById(id);
      if (tradeCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.vp_position;
      FixHeightViewPager vpPosition = rootView.findViewById(id);
      if (vpPosition == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the cast to ConstraintLayout is the last check and throws
      // ClassCastException for a root of any other type.
      return new FragmentFuturesPositionLayoutBinding((ConstraintLayout) rootView, AfTxtTitle,
          AfTxtValue, appbar, coordinator, horizontalOperationList, line1, novHkNoAccountNetTips,
          placeHolder1, realProfit, realProfitTitle, realTotalValue, spaceLine, tabLayout,
          tradeCurrency, tradeCurrencyTitle, vpPosition);
    }
    // For example, a layout lacking only vp_position passes fifteen checks, and the message then
    // names vp_position because it was the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
