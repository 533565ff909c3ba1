/*
 * Binds the item_broker_stock_detail layout to ten typed child references (a Guideline, two
 * ImageViews and seven TextViews) under a ConstraintLayout root. Callers either inflate a new
 * tree, optionally attaching it to a parent, or pass an existing tree to bind. Both paths end in
 * bind's ordered lookup, which returns a complete binding or throws. Because every field is final,
 * each binding stays tied to the tree it was made from.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemBrokerStockDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView ivSerialNo;

  @NonNull
  public final ImageView ivUpDownIcon;

  @NonNull
  public final TextView tvHoldRate;

  @NonNull
  public final TextView tvMarketValueRate;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockMarketValue;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvUpDownNum;

  /**
   * Every argument comes from bind's lookups, so none is null by the time it is stored.
   */
  private ItemBrokerStockDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl,
      @NonNull ImageView ivSerialNo, @NonNull ImageView ivUpDownIcon,
      @NonNull TextView tvHoldRate, @NonNull TextView tvMarketValueRate,
      @NonNull TextView tvSerialNo, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockMarketValue, @NonNull TextView tvStockName,
      @NonNull TextView tvUpDownNum) {
    this.rootView = rootView;
    this.gl = gl;
    this.ivSerialNo = ivSerialNo;
    this.ivUpDownIcon = ivUpDownIcon;
    this.tvHoldRate = tvHoldRate;
    this.tvMarketValueRate = tvMarketValueRate;
    this.tvSerialNo = tvSerialNo;
    this.tvStockCode = tvStockCode;
    this.tvStockMarketValue = tvStockMarketValue;
    this.tvStockName = tvStockName;
    this.tvUpDownNum = tvUpDownNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and was inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so the returned view is always the
    // layout's own top view rather than the parent. Attaching happens only in the addView call
    // below.
    View root = inflater.inflate(R.layout.item_broker_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerStockDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. The first null breaks out of this block with id naming that view
    // and skips the remaining searches.
    missingId: {
      id = R.id.gl;
      Guideline gl = rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_serial_no;
      ImageView ivSerialNo = rootView.findViewById(id);
      if (ivSerialNo == null) {
        break missingId;
      }

      id = R.id.iv_up_down_icon;
      ImageView ivUpDownIcon = rootView.findViewById(id);
      if (ivUpDownIcon == null) {
        break missingId;
      }

      id = R.id.tv_hold_rate;
      TextView tvHoldRate = rootView.findViewById(id);
      if (tvHoldRate == null) {
        break missingId;
      }

      id = R.id.tv_market_value_rate;
      TextView tvMarketValueRate = rootView.findViewById(id);
      if (tvMarketValueRate == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = rootView.findViewById(id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = rootView.findViewById(id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_market_value;
      TextView tvStockMarketValue = rootView.findViewById(id);
      if (tvStockMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_up_down_num;
      TextView tvUpDownNum = rootView.findViewById(id);
      if (tvUpDownNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException before a binding is returned.
      return new ItemBrokerStockDetailBinding((ConstraintLayout) rootView, gl, ivSerialNo,
          ivUpDownIcon, tvHoldRate, tvMarketValueRate, tvSerialNo, tvStockCode, tvStockMarketValue,
          tvStockName, tvUpDownNum);
    }
    // getResourceName gives the full package:type/entry name. If tv_stock_code is absent, for
    // example, the message ends in that id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
