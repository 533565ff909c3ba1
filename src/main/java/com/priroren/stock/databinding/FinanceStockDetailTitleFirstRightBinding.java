/*
 * Binds a row layout whose root LinearLayout is exposed as itemLayout and which must contain a
 * child with id itemRight. inflate builds the layout and passes its root to bind, and bind throws
 * with the id's resource name when itemRight is absent.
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

public final class FinanceStockDetailTitleFirstRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View itemRight;

  private FinanceStockDetailTitleFirstRightBinding(@NonNull LinearLayout rootView,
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
  public static FinanceStockDetailTitleFirstRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceStockDetailTitleFirstRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built unattached so the returned root is the new layout. attachToParent true
    // adds it to parent and needs parent to be non-null.
    View root = inflater.inflate(R.layout.finance_stock_detail_title_first_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceStockDetailTitleFirstRightBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root stands in for itemLayout without a lookup, so itemLayout and getRoot return the
      // same view. A root of another type throws ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.itemRight;
      View itemRight = rootView.findViewById(id);
      if (itemRight == null) {
        break missingId;
      }

      return new FinanceStockDetailTitleFirstRightBinding((LinearLayout) rootView, itemLayout, itemRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
