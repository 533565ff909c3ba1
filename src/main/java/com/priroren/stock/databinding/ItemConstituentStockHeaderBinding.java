/*
 * Builds a binding for item_constituent_stock_header in the same way. inflate creates the tree,
 * and bind finds a guideline, an image and a text view by id and wraps them with the
 * ConstraintLayout root. bind throws NullPointerException naming the first id it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemConstituentStockHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivUpDownRate;

  @NonNull
  public final TextView tvUpDownRate;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private ItemConstituentStockHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivUpDownRate,
      @NonNull TextView tvUpDownRate) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivUpDownRate = ivUpDownRate;
    this.tvUpDownRate = tvUpDownRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConstituentStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstituentStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is left to the addView call
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_constituent_stock_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks guideline_2, then iv_up_down_rate, then tv_up_down_rate. The view passed in must itself
   * be a ConstraintLayout for the cast at the end to succeed.
   */
  @NonNull
  public static ItemConstituentStockHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.guideline_2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_up_down_rate;
      ImageView ivUpDownRate = rootView.findViewById(id);
      if (ivUpDownRate == null) {
        break missingId;
      }

      id = R.id.tv_up_down_rate;
      TextView tvUpDownRate = rootView.findViewById(id);
      if (tvUpDownRate == null) {
        break missingId;
      }

      return new ItemConstituentStockHeaderBinding((ConstraintLayout) rootView, guideline2,
          ivUpDownRate, tvUpDownRate);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
