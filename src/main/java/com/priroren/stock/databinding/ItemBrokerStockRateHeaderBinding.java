/*
 * Binds the item_broker_stock_rate_header layout, exposing two ImageViews and seven TextViews
 * found under its ConstraintLayout root. inflate and bind form a single path: inflate produces a
 * detached or manually attached tree, then bind resolves every child by id. bind either returns a
 * binding whose fields are all non-null or throws NullPointerException naming the first id it
 * could not find. Nothing is cached between calls, so binding the same tree twice yields two
 * objects pointing at the same views.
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
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemBrokerStockRateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvChangeRate;

  @NonNull
  public final TextView tvDelayIcon;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStockSymbol;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Reached only from bind after all nine lookups succeeded, so no field is ever null.
   */
  private ItemBrokerStockRateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDivider, @NonNull ImageView ivQuestion,
      @NonNull TextView tvChangePrice, @NonNull TextView tvChangeRate,
      @NonNull TextView tvDelayIcon, @NonNull TextView tvStockName,
      @NonNull TextView tvStockPrice, @NonNull TextView tvStockSymbol,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivQuestion = ivQuestion;
    this.tvChangePrice = tvChangePrice;
    this.tvChangeRate = tvChangeRate;
    this.tvDelayIcon = tvDelayIcon;
    this.tvStockName = tvStockName;
    this.tvStockPrice = tvStockPrice;
    this.tvStockSymbol = tvStockSymbol;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerStockRateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerStockRateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's top view itself. The parent, which may be
    // null here, only shapes that view's layout parameters.
    View root = inflater.inflate(R.layout.item_broker_stock_rate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerStockRateHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so when a break happens id always refers to the
    // view just found missing, for example tv_delay_icon if everything before it was present.
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_change_price;
      TextView tvChangePrice = rootView.findViewById(id);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_change_rate;
      TextView tvChangeRate = rootView.findViewById(id);
      if (tvChangeRate == null) {
        break missingId;
      }

      id = R.id.tv_delay_icon;
      TextView tvDelayIcon = rootView.findViewById(id);
      if (tvDelayIcon == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvStockPrice = rootView.findViewById(id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_symbol;
      TextView tvStockSymbol = rootView.findViewById(id);
      if (tvStockSymbol == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException here
      // instead of the missing-view error.
      return new ItemBrokerStockRateHeaderBinding((ConstraintLayout) rootView, ivDivider, ivQuestion,
          tvChangePrice, tvChangeRate, tvDelayIcon, tvStockName, tvStockPrice, tvStockSymbol,
          tvUpdateTime);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
