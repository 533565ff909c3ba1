/*
 * Binds item_market_new_stock, a LinearLayout root whose children include label and value text
 * views and an inner LinearLayout. inflate builds the tree, optionally attaches it and passes the
 * root to bind. The root also serves as the content field, so only three children are looked up by
 * ID, in order. The first one missing is reported in a NullPointerException.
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

public final class ItemMarketNewStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView newStockLable;

  @NonNull
  public final TextView newStockValue;

  @NonNull
  public final LinearLayout newstockLlayout;

  private ItemMarketNewStockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView newStockLable, @NonNull TextView newStockValue,
      @NonNull LinearLayout newstockLlayout) {
    this.rootView = rootView;
    this.content = content;
    this.newStockLable = newStockLable;
    this.newStockValue = newStockValue;
    this.newstockLlayout = newstockLlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketNewStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketNewStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens below only for attachToParent true with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_market_new_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketNewStockBinding bind(@NonNull View rootView) {
    // The cast comes first, so a non-LinearLayout root throws ClassCastException before any child
    // lookup.
    LinearLayout content = (LinearLayout) rootView;

    int id;
    // Each lookup records its ID first; if only newstock_llayout is missing, id holds that ID at
    // the break and the message names it.
    missingId: {
      id = R.id.new_stock_lable;
      TextView newStockLable = rootView.findViewById(id);
      if (newStockLable == null) {
        break missingId;
      }

      id = R.id.new_stock_value;
      TextView newStockValue = rootView.findViewById(id);
      if (newStockValue == null) {
        break missingId;
      }

      id = R.id.newstock_llayout;
      LinearLayout newstockLlayout = rootView.findViewById(id);
      if (newstockLlayout == null) {
        break missingId;
      }

      // rootView and content are the same LinearLayout; passing it twice keeps both fields
      // non-null.
      return new ItemMarketNewStockBinding((LinearLayout) rootView, content, newStockLable,
          newStockValue, newstockLlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
