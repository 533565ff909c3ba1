/*
 * Holds typed references to the thirteen child views of the
 * item_additional_condition_order_buysell_info layout, which has a LinearLayout root: two
 * LinearLayout containers and eleven TextViews. Callers either inflate the layout, which always
 * inflates detached and then adds it to the parent only when asked, or bind an already inflated
 * view. bind resolves the children one at a time in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. A binding is returned only when
 * every lookup succeeds, so each public field is non-null.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemAdditionalConditionOrderBuysellInfoBinding implements ViewBinding {
  /**
   * Unlike the two other bindings, the root is kept only here and exposed through getRoot, with no
   * second public field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llShortSell;

  @NonNull
  public final TextView tvCanShortSell;

  @NonNull
  public final TextView tvCashCanBuy;

  @NonNull
  public final TextView tvCommonPriceType;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvFeeRate;

  @NonNull
  public final TextView tvHkAmount;

  @NonNull
  public final TextView tvHodingNum;

  @NonNull
  public final TextView tvLoadCanBuy;

  @NonNull
  public final TextView tvLoanMessage;

  @NonNull
  public final TextView tvShortSellPriceType;

  @NonNull
  public final TextView tvUsAmount;

  /**
   * Stores each view as given and performs no checks of its own. It is private, so instances come
   * only from bind, which has already confirmed that every argument is non-null.
   */
  private ItemAdditionalConditionOrderBuysellInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBuy, @NonNull LinearLayout llShortSell,
      @NonNull TextView tvCanShortSell, @NonNull TextView tvCashCanBuy,
      @NonNull TextView tvCommonPriceType, @NonNull TextView tvDeposit, @NonNull TextView tvFeeRate,
      @NonNull TextView tvHkAmount, @NonNull TextView tvHodingNum, @NonNull TextView tvLoadCanBuy,
      @NonNull TextView tvLoanMessage, @NonNull TextView tvShortSellPriceType,
      @NonNull TextView tvUsAmount) {
    this.rootView = rootView;
    this.llBuy = llBuy;
    this.llShortSell = llShortSell;
    this.tvCanShortSell = tvCanShortSell;
    this.tvCashCanBuy = tvCashCanBuy;
    this.tvCommonPriceType = tvCommonPriceType;
    this.tvDeposit = tvDeposit;
    this.tvFeeRate = tvFeeRate;
    this.tvHkAmount = tvHkAmount;
    this.tvHodingNum = tvHodingNum;
    this.tvLoadCanBuy = tvLoadCanBuy;
    this.tvLoanMessage = tvLoanMessage;
    this.tvShortSellPriceType = tvShortSellPriceType;
    this.tvUsAmount = tvUsAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalConditionOrderBuysellInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalConditionOrderBuysellInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_additional_condition_order_buysell_info, parent, false);
    // With attachToParent true, a null parent throws here. The root is always inflated with false
    // and added afterwards, so bind receives the inflated layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalConditionOrderBuysellInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is set before each one. If several
    // views are missing, the error names the first missing one in this order, for example ll_buy
    // before tv_us_amount.
    missingId: {
      id = R.id.ll_buy;
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // inflated tree satisfies the lookup.
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_short_sell;
      LinearLayout llShortSell = rootView.findViewById(id);
      if (llShortSell == null) {
        break missingId;
      }

      id = R.id.tv_can_short_sell;
      TextView tvCanShortSell = rootView.findViewById(id);
      if (tvCanShortSell == null) {
        break missingId;
      }

      id = R.id.tv_cash_can_buy;
      TextView tvCashCanBuy = rootView.findViewById(id);
      if (tvCashCanBuy == null) {
        break missingId;
      }

      id = R.id.tv_common_price_type;
      TextView tvCommonPriceType = rootView.findViewById(id);
      if (tvCommonPriceType == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_fee_rate;
      TextView tvFeeRate = rootView.findViewById(id);
      if (tvFeeRate == null) {
        break missingId;
      }

      id = R.id.tv_hk_amount;
      TextView tvHkAmount = rootView.findViewById(id);
      if (tvHkAmount == null) {
        break missingId;
      }

      id = R.id.tv_hoding_num;
      TextView tvHodingNum = rootView.findViewById(id);
      if (tvHodingNum == null) {
        break missingId;
      }

      id = R.id.tv_load_can_buy;
      TextView tvLoadCanBuy = rootView.findViewById(id);
      if (tvLoadCanBuy == null) {
        break missingId;
      }

      id = R.id.tv_loan_message;
      TextView tvLoanMessage = rootView.findViewById(id);
      if (tvLoanMessage == null) {
        break missingId;
      }

      id = R.id.tv_short_sell_price_type;
      TextView tvShortSellPriceType = rootView.findViewById(id);
      if (tvShortSellPriceType == null) {
        break missingId;
      }

      id = R.id.tv_us_amount;
      TextView tvUsAmount = rootView.findViewById(id);
      if (tvUsAmount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all thirteen lookups succeed. A root of
      // another type therefore throws ClassCastException here rather than the missing-view error.
      return new ItemAdditionalConditionOrderBuysellInfoBinding((LinearLayout) rootView, llBuy,
          llShortSell, tvCanShortSell, tvCashCanBuy, tvCommonPriceType, tvDeposit, tvFeeRate,
          tvHkAmount, tvHodingNum, tvLoadCanBuy, tvLoanMessage, tvShortSellPriceType, tvUsAmount);
    }
    // getResourceName converts the numeric id into its resource name for the message. It throws if
    // the id cannot be resolved in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
