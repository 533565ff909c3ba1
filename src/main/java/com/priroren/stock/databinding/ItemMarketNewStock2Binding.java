/*
 * Binds item_market_new_stock2, a ConstraintLayout root with a LinearLayout, label and value text
 * views and a FrameLayout. inflate builds the tree, optionally attaches it and calls bind. The
 * root itself also serves as the content field, so bind casts it instead of searching for it. It
 * then finds the four remaining children by ID and throws a NullPointerException naming the first
 * one missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemMarketNewStock2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot and content return one view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView newStockLable;

  @NonNull
  public final TextView newStockValue;

  @NonNull
  public final FrameLayout newstockLlayout;

  private ItemMarketNewStock2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout llContent,
      @NonNull TextView newStockLable, @NonNull TextView newStockValue,
      @NonNull FrameLayout newstockLlayout) {
    this.rootView = rootView;
    this.content = content;
    this.llContent = llContent;
    this.newStockLable = newStockLable;
    this.newStockValue = newStockValue;
    this.newstockLlayout = newstockLlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketNewStock2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketNewStock2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attaching below needs attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.item_market_new_stock2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketNewStock2Binding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing-ID check.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    // id is set before each of the four lookups; if ll_content is found but new_stock_value is
    // not, the exception names new_stock_value.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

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
      FrameLayout newstockLlayout = rootView.findViewById(id);
      if (newstockLlayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as content, and the second cast cannot
      // fail after the first succeeded.
      return new ItemMarketNewStock2Binding((ConstraintLayout) rootView, content, llContent,
          newStockLable, newStockValue, newstockLlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
