/*
 * Binds the item_change_detail layout to two Guidelines and four TextViews inside a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks each child up by id under
 * the root. bind returns a binding only when every lookup succeeded; otherwise it throws naming
 * the first missing id. Fields are final, so a binding always refers to the tree it was built
 * from.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemChangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guidelines are required lookups like the text views, so a layout missing gl2 or gl3 fails
   * bind.
   */
  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStockChangeRate;

  @NonNull
  public final TextView tvStockHodingRate;

  @NonNull
  public final TextView tvStockNumber;

  /**
   * Private; bind is the only caller and passes it only views whose lookup returned non-null.
   */
  private ItemChangeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl2,
      @NonNull Guideline gl3, @NonNull TextView tvDate, @NonNull TextView tvStockChangeRate,
      @NonNull TextView tvStockHodingRate, @NonNull TextView tvStockNumber) {
    this.rootView = rootView;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.tvDate = tvDate;
    this.tvStockChangeRate = tvStockChangeRate;
    this.tvStockHodingRate = tvStockHodingRate;
    this.tvStockNumber = tvStockNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own top view, not the parent. Attaching is done
    // separately by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_change_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ordered search breaks out at the first null. With tv_date missing, for example, id holds
    // R.id.tv_date and the last three views are never searched.
    missingId: {
      id = R.id.gl2;
      Guideline gl2 = rootView.findViewById(id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = rootView.findViewById(id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_stock_change_rate;
      TextView tvStockChangeRate = rootView.findViewById(id);
      if (tvStockChangeRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_hoding_rate;
      TextView tvStockHodingRate = rootView.findViewById(id);
      if (tvStockHodingRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_number;
      TextView tvStockNumber = rootView.findViewById(id);
      if (tvStockNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here.
      return new ItemChangeDetailBinding((ConstraintLayout) rootView, gl2, gl3, tvDate,
          tvStockChangeRate, tvStockHodingRate, tvStockNumber);
    }
    // Reached only by a break; turns the failing numeric id into its resource name so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
