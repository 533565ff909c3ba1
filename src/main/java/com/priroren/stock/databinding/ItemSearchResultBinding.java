/*
 * Wraps one inflated search-result row and holds typed references to its seven views, so callers
 * need not look them up again. Instances come only from bind, called either directly on an
 * existing view or through either inflate overload, which inflates item_search_result and then
 * binds it. bind checks every required child before building the object, so a returned binding
 * never holds a null view. A missing child raises a NullPointerException that names its resource.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemSearchResultBinding implements ViewBinding {
  /**
   * Same object as allLlayout, because bind takes both from rootView; reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLlayout;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout rlSearchBtn;

  @NonNull
  public final TextView tvMarketIcon;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Private, so every instance has passed bind's null checks first.
   */
  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLlayout,
      @NonNull ImageView ivOption, @NonNull View lineView, @NonNull RelativeLayout rlSearchBtn,
      @NonNull TextView tvMarketIcon, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.allLlayout = allLlayout;
    this.ivOption = ivOption;
    this.lineView = lineView;
    this.rlSearchBtn = rlSearchBtn;
    this.tvMarketIcon = tvMarketIcon;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived LayoutParams and is left
    // unattached, so the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that it can shape the root's LayoutParams, while
    // attaching stays a separate step below; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root itself serves as allLlayout, so allLlayout and getRoot() return the same
      // LinearLayout; a root of any other type fails here with ClassCastException before any
      // lookup.
      LinearLayout allLlayout = (LinearLayout) rootView;

      id = R.id.iv_option;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rl_search_btn;
      RelativeLayout rlSearchBtn = rootView.findViewById(id);
      if (rlSearchBtn == null) {
        break missingId;
      }

      id = R.id.tv_market_icon;
      TextView tvMarketIcon = rootView.findViewById(id);
      if (tvMarketIcon == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = rootView.findViewById(id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((LinearLayout) rootView, allLlayout, ivOption, lineView,
          rlSearchBtn, tvMarketIcon, tvStockCode, tvStockName);
    }
    // id still holds the ID of the lookup that failed, e.g. R.id.rl_search_btn when ivOption and
    // lineView were found but rlSearchBtn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
