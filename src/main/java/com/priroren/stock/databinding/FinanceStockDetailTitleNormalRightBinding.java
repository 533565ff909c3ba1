/*
 * Binds a row layout whose LinearLayout root is also the itemLayout field and which must contain a
 * LinearLayout itemRight plus the texts profit_value and same_percent. Either inflate method
 * builds the layout and passes its root to bind. bind checks the children in that order and throws
 * on the first absent one, naming it by resource name.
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

public final class FinanceStockDetailTitleNormalRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * The lookup assigns to a LinearLayout, so the itemRight view in this layout must be one;
   * another widget type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout itemRight;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView samePercent;

  private FinanceStockDetailTitleNormalRightBinding(@NonNull LinearLayout rootView,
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
  public static FinanceStockDetailTitleNormalRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceStockDetailTitleNormalRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.finance_stock_detail_title_normal_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceStockDetailTitleNormalRightBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Taken from the root by cast, not by id, so a root that is not a LinearLayout throws
      // ClassCastException before any child is looked up.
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

      return new FinanceStockDetailTitleNormalRightBinding((LinearLayout) rootView, itemLayout,
          itemRight, profitValue, samePercent);
    }
    // Reports only one id even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
