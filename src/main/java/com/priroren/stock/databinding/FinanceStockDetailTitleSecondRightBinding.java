/*
 * Binds a row layout whose LinearLayout root doubles as itemLayout and holds one required child,
 * itemRight, of any View type. inflate builds the layout and passes its root to bind. bind returns
 * the binding, or throws naming itemRight when it is absent.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FinanceStockDetailTitleSecondRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final View itemRight;

  private FinanceStockDetailTitleSecondRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull View itemRight) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemRight = itemRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceStockDetailTitleSecondRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceStockDetailTitleSecondRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the new root. Adding it to parent happens only
    // when attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.finance_stock_detail_title_second_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceStockDetailTitleSecondRightBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // itemLayout and getRoot return the same view, since the root is cast rather than looked up.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.itemRight;
      View itemRight = rootView.findViewById(id);
      if (itemRight == null) {
        break missingId;
      }

      return new FinanceStockDetailTitleSecondRightBinding((LinearLayout) rootView, itemLayout,
          itemRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
