/*
 * Binds the item_introduction_stock_change layout, a ConstraintLayout root with a key text view
 * and a value text view, into an object exposing both as fields. inflate creates the view tree and
 * hands its root to bind. bind finds each child by ID in order and returns a binding only when
 * both exist; otherwise it throws a NullPointerException naming the missing ID.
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

import com.priroren.stock.R;

public final class ItemIntroductionStockChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemIntroductionStockChangeKey;

  @NonNull
  public final TextView tvItemIntroductionStockChangeValue;

  private ItemIntroductionStockChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemIntroductionStockChangeKey,
      @NonNull TextView tvItemIntroductionStockChangeValue) {
    this.rootView = rootView;
    this.tvItemIntroductionStockChangeKey = tvItemIntroductionStockChangeKey;
    this.tvItemIntroductionStockChangeValue = tvItemIntroductionStockChangeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroductionStockChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroductionStockChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so addView below is the only attachment path. It runs only
    // for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_introduction_stock_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroductionStockChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: if both views are missing, id still holds the key's ID when
    // the block breaks, so only the key is reported.
    missingId: {
      id = R.id.tv_item_introduction_stock_change_key;
      TextView tvItemIntroductionStockChangeKey = rootView.findViewById(id);
      if (tvItemIntroductionStockChangeKey == null) {
        break missingId;
      }

      id = R.id.tv_item_introduction_stock_change_value;
      TextView tvItemIntroductionStockChangeValue = rootView.findViewById(id);
      if (tvItemIntroductionStockChangeValue == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new ItemIntroductionStockChangeBinding((ConstraintLayout) rootView,
          tvItemIntroductionStockChangeKey, tvItemIntroductionStockChangeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
