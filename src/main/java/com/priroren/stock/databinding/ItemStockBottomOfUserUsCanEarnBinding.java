/*
 * Binds the item_stock_bottom_of_user_us_can_earn layout. Its ConstraintLayout root contains a
 * content ConstraintLayout, three SuperButton views from the com.allen.library package and one
 * TextView. inflate produces the view tree and forwards its root to bind, which resolves the five
 * children by ID in declaration order. bind either returns a fully populated binding or throws a
 * NullPointerException with the resource name of the first ID not found.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;

public final class ItemStockBottomOfUserUsCanEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by ID inside the root, not the root itself; getRoot returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final SuperButton resultBuyInBtn;

  @NonNull
  public final SuperButton resultBuyOutBtn;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final SuperButton tradeUsBtn;

  /**
   * Private, and bind is the only caller, so no field is ever null.
   */
  private ItemStockBottomOfUserUsCanEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull SuperButton resultBuyInBtn,
      @NonNull SuperButton resultBuyOutBtn, @NonNull TextView resultContent,
      @NonNull SuperButton tradeUsBtn) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.resultBuyInBtn = resultBuyInBtn;
    this.resultBuyOutBtn = resultBuyOutBtn;
    this.resultContent = resultContent;
    this.tradeUsBtn = tradeUsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockBottomOfUserUsCanEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockBottomOfUserUsCanEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's LayoutParams, while the
    // check below decides whether to attach.
    View root = inflater.inflate(R.layout.item_stock_bottom_of_user_us_can_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockBottomOfUserUsCanEarnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.result_buy_in_btn;
      // The view under this ID must be a SuperButton or a subclass; otherwise the assignment
      // raises ClassCastException instead of reaching the missing-ID path.
      SuperButton resultBuyInBtn = rootView.findViewById(id);
      if (resultBuyInBtn == null) {
        break missingId;
      }

      id = R.id.result_buy_out_btn;
      SuperButton resultBuyOutBtn = rootView.findViewById(id);
      if (resultBuyOutBtn == null) {
        break missingId;
      }

      id = R.id.result_content;
      TextView resultContent = rootView.findViewById(id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.trade_us_btn;
      SuperButton tradeUsBtn = rootView.findViewById(id);
      if (tradeUsBtn == null) {
        break missingId;
      }

      return new ItemStockBottomOfUserUsCanEarnBinding((ConstraintLayout) rootView, clContent,
          resultBuyInBtn, resultBuyOutBtn, resultContent, tradeUsBtn);
    }
    // getResourceName turns the numeric id into its package-qualified name, e.g. the entry for
    // R.id.trade_us_btn if only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
