/*
 * Binds a row layout with a LinearLayout root, exposed as itemLayout, containing a LinearLayout
 * itemRight and the text views profit_value and same_percent. inflate builds the layout and calls
 * bind, which finds each child by id in order and throws naming the first one absent. A returned
 * binding therefore holds no null field.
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

public final class FinanceStockDetailTitleImportentRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Declared as LinearLayout, so a view with id itemRight of another type throws
   * ClassCastException at lookup rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout itemRight;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView samePercent;

  private FinanceStockDetailTitleImportentRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout itemRight,
      @NonNull TextView profitValue, @NonNull TextView samePercent) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemRight = itemRight;
    this.profitValue = profitValue;
    this.samePercent = samePercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceStockDetailTitleImportentRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceStockDetailTitleImportentRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the new root is returned. It joins parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.finance_stock_detail_title_importent_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceStockDetailTitleImportentRightBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // itemLayout is the root itself, so it and getRoot refer to one object.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.itemRight;
      LinearLayout itemRight = rootView.findViewById(id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.profit_value;
      TextView profitValue = rootView.findViewById(id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.same_percent;
      TextView samePercent = rootView.findViewById(id);
      if (samePercent == null) {
        break missingId;
      }

      return new FinanceStockDetailTitleImportentRightBinding((LinearLayout) rootView, itemLayout,
          itemRight, profitValue, samePercent);
    }
    // With both profit_value and same_percent missing, only profit_value appears in the message,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
