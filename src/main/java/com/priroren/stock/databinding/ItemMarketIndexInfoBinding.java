/*
 * Binds the item_market_index_info layout, a LinearLayout root holding a background LinearLayout,
 * a MarketIndexTimeView and four text views. The inflate overloads create the tree and pass its
 * root to bind. bind is also called on each included index view by ItemMarketIndexListBinding. It
 * resolves the six children by ID and throws a NullPointerException naming the first missing one,
 * so every caller depends on the same set of IDs being present.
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
import com.priroren.stock.ui.component.MarketIndexTimeView;

public final class ItemMarketIndexInfoBinding implements ViewBinding {
  /**
   * Because bind casts to this type, any view handed to bind, including an included view from the
   * list binding, must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indexBg;

  @NonNull
  public final MarketIndexTimeView marketTimeView;

  @NonNull
  public final TextView stockLeftValue;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockNowPrice;

  @NonNull
  public final TextView stockRightValue;

  private ItemMarketIndexInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout indexBg,
      @NonNull MarketIndexTimeView marketTimeView, @NonNull TextView stockLeftValue,
      @NonNull TextView stockName, @NonNull TextView stockNowPrice,
      @NonNull TextView stockRightValue) {
    this.rootView = rootView;
    this.indexBg = indexBg;
    this.marketTimeView = marketTimeView;
    this.stockLeftValue = stockLeftValue;
    this.stockName = stockName;
    this.stockNowPrice = stockNowPrice;
    this.stockRightValue = stockRightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketIndexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketIndexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even with a parent, and attaches afterwards only for attachToParent true
    // with a non-null parent.
    View root = inflater.inflate(R.layout.item_market_index_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketIndexInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from index_bg to stock_right_value. A break leaves id at the first failing ID; if
    // only stock_now_price is missing, for example, the message names stock_now_price.
    missingId: {
      id = R.id.index_bg;
      LinearLayout indexBg = rootView.findViewById(id);
      if (indexBg == null) {
        break missingId;
      }

      id = R.id.market_time_view;
      // findViewById casts to the assigned type, so a view with this ID of another class fails
      // with ClassCastException rather than a missing-ID error.
      MarketIndexTimeView marketTimeView = rootView.findViewById(id);
      if (marketTimeView == null) {
        break missingId;
      }

      id = R.id.stock_left_value;
      TextView stockLeftValue = rootView.findViewById(id);
      if (stockLeftValue == null) {
        break missingId;
      }

      id = R.id.stock_name;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stock_now_price;
      TextView stockNowPrice = rootView.findViewById(id);
      if (stockNowPrice == null) {
        break missingId;
      }

      id = R.id.stock_right_value;
      TextView stockRightValue = rootView.findViewById(id);
      if (stockRightValue == null) {
        break missingId;
      }

      // Cast after all six children resolve, which enforces the LinearLayout root.
      return new ItemMarketIndexInfoBinding((LinearLayout) rootView, indexBg, marketTimeView,
          stockLeftValue, stockName, stockNowPrice, stockRightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
