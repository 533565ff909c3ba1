/*
 * Holds typed references to the views of the fragment_foreign_positionheader layout so callers
 * read fields instead of looking views up. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also be called on a tree inflated elsewhere. It resolves each required
 * child by id and passes them all to the private constructor. Every field is final and set once,
 * and a root missing any listed id makes bind throw instead of returning a partial binding.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ExpandableLayout;

public final class FragmentForeignPositionheaderBinding implements ViewBinding {
  /**
   * Top of the tree, reachable only through getRoot; bind casts the given view to LinearLayout, so
   * the layout's root must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandArr;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final RecyclerView horizontalOperationList;

  @NonNull
  public final RelativeLayout pHeaderRow1;

  /**
   * Inflating the stub replaces it in the hierarchy with the view it produces, so after that this
   * field still points at the detached stub, not at the new view.
   */
  @NonNull
  public final ViewStub positionWarnStub;

  @NonNull
  public final TextView realBuyPower;

  @NonNull
  public final RelativeLayout realBuyPowerLayout;

  @NonNull
  public final TextView realProfit;

  @NonNull
  public final TextView realRest;

  @NonNull
  public final ImageView realRestImg;

  @NonNull
  public final RelativeLayout realRestLayout;

  @NonNull
  public final TextView realTotalMarket;

  @NonNull
  public final TextView realTotalValue;

  @NonNull
  public final RelativeLayout restLayout;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child,
   * so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout simulateHeader;

  @NonNull
  public final View spaceLine;

  @NonNull
  public final TextView title21;

  @NonNull
  public final TextView title31;

  @NonNull
  public final LinearLayout totalValueLayout;

  @NonNull
  public final TextView tradeCurrency;

  @NonNull
  public final ImageView warningImg;

  /**
   * Private so that bind is the only way to create an instance, which means every argument was
   * checked non-null first.
   */
  private FragmentForeignPositionheaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandArr, @NonNull ExpandableLayout expandLayout,
      @NonNull RecyclerView horizontalOperationList, @NonNull RelativeLayout pHeaderRow1,
      @NonNull ViewStub positionWarnStub, @NonNull TextView realBuyPower,
      @NonNull RelativeLayout realBuyPowerLayout, @NonNull TextView realProfit,
      @NonNull TextView realRest, @NonNull ImageView realRestImg,
      @NonNull RelativeLayout realRestLayout, @NonNull TextView realTotalMarket,
      @NonNull TextView realTotalValue, @NonNull RelativeLayout restLayout,
      @NonNull LinearLayout simulateHeader, @NonNull View spaceLine, @NonNull TextView title21,
      @NonNull TextView title31, @NonNull LinearLayout totalValueLayout,
      @NonNull TextView tradeCurrency, @NonNull ImageView warningImg) {
    this.rootView = rootView;
    this.expandArr = expandArr;
    this.expandLayout = expandLayout;
    this.horizontalOperationList = horizontalOperationList;
    this.pHeaderRow1 = pHeaderRow1;
    this.positionWarnStub = positionWarnStub;
    this.realBuyPower = realBuyPower;
    this.realBuyPowerLayout = realBuyPowerLayout;
    this.realProfit = realProfit;
    this.realRest = realRest;
    this.realRestImg = realRestImg;
    this.realRestLayout = realRestLayout;
    this.realTotalMarket = realTotalMarket;
    this.realTotalValue = realTotalValue;
    this.restLayout = restLayout;
    this.simulateHeader = simulateHeader;
    this.spaceLine = spaceLine;
    this.title21 = title21;
    this.title31 = title31;
    this.totalValueLayout = totalValueLayout;
    this.tradeCurrency = tradeCurrency;
    this.warningImg = warningImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentForeignPositionheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeignPositionheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand below, so root is the layout's
    // own root view and not the parent, which bind needs. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_foreign_positionheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForeignPositionheaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that was not
    // found. The checks run in this fixed order, so when several views are missing only the
    // earliest one in this sequence is reported.
    missingId: {
      id = R.id.expand_arr;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view that has the id but a different class makes this assignment throw
      // ClassCastException.
      ImageView expandArr = rootView.findViewById(id);
      if (expandArr == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      ExpandableLayout expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_operation_list;
      RecyclerView horizontalOperationList = rootView.findViewById(id);
      if (horizontalOperationList == null) {
        break missingId;
      }

      id = R.id.p_header_row1;
      RelativeLayout pHeaderRow1 = rootView.findViewById(id);
      if (pHeaderRow1 == null) {
        break missingId;
      }

      id = R.id.position_warn_stub;
      ViewStub positionWarnStub = rootView.findViewById(id);
      if (positionWarnStub == null) {
        break missingId;
      }

      id = R.id.real_buy_power;
      TextView realBuyPower = rootView.findViewById(id);
      if (realBuyPower == null) {
        break missingId;
      }

      id = R.id.real_buy_power_layout;
      RelativeLayout realBuyPowerLayout = rootView.findViewById(id);
      if (realBuyPowerLayout == null) {
        break missingId;
      }

      id = R.id.real_profit;
      TextView realProfit = rootView.findViewById(id);
      if (realProfit == null) {
        break missingId;
      }

      id = R.id.real_rest;
      TextView realRest = rootView.findViewById(id);
      if (realRest == null) {
        break missingId;
      }

      id = R.id.real_rest_img;
      ImageView realRestImg = rootView.findViewById(id);
      if (realRestImg == null) {
        break missingId;
      }

      id = R.id.real_rest_layout;
      RelativeLayout realRestLayout = rootView.findViewById(id);
      if (realRestLayout == null) {
        break missingId;
      }

      id = R.id.real_total_market;
      TextView realTotalMarket = rootView.findViewById(id);
      if (realTotalMarket == null) {
        break missingId;
      }

      id = R.id.real_total_value;
      TextView realTotalValue = rootView.findViewById(id);
      if (realTotalValue == null) {
        break missingId;
      }

      id = R.id.rest_layout;
      RelativeLayout restLayout = rootView.findViewById(id);
      if (restLayout == null) {
        break missingId;
      }

      // No lookup and no null check here. If the root is not a LinearLayout, this cast throws
      // ClassCastException instead of going through the missing-id path.
      LinearLayout simulateHeader = (LinearLayout) rootView;

      id = R.id.space_line;
      View spaceLine = rootView.findViewById(id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.title_2_1;
      TextView title21 = rootView.findViewById(id);
      if (title21 == null) {
        break missingId;
      }

      id = R.id.title_3_1;
      TextView title31 = rootView.findViewById(id);
      if (title31 == null) {
        break missingId;
      }

      id = R.id.total_value_layout;
      LinearLayout totalValueLayout = rootView.findViewById(id);
      if (totalValueLayout == null) {
        break missingId;
      }

      id = R.id.trade_currency;
      TextView tradeCurrency = rootView.findViewById(id);
      if (tradeCurrency == null) {
        break missingId;
      }

      id = R.id.warning_img;
      ImageView warningImg = rootView.findViewById(id);
      if (warningImg == null) {
        break missingId;
      }

      // Reached only when all twenty looked-up views were found; rootView is cast again to match
      // the constructor's parameter type.
      return new FragmentForeignPositionheaderBinding((LinearLayout) rootView, expandArr,
          expandLayout, horizontalOperationList, pHeaderRow1, positionWarnStub, realBuyPower,
          realBuyPowerLayout, realProfit, realRest, realRestImg, realRestLayout, realTotalMarket,
          realTotalValue, restLayout, simulateHeader, spaceLine, title21, title31, totalValueLayout,
          tradeCurrency, warningImg);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, a tree without
    // expand_arr fails the first check and the message ends in id/expand_arr.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
