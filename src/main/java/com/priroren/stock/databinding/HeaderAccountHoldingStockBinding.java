/*
 * Binds header_account_holding_stock, whose FrameLayout root holds two Guideline views, gl1 and
 * gl2. Inflation hands the root to bind, which requires both guidelines. It then builds the
 * binding, or throws a NullPointerException naming whichever id it did not find first.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class HeaderAccountHoldingStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  private HeaderAccountHoldingStockBinding(@NonNull FrameLayout rootView, @NonNull Guideline gl1,
      @NonNull Guideline gl2) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAccountHoldingStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container shapes the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAccountHoldingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the root rather than parent; any attachment follows
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_account_holding_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAccountHoldingStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // gl1 is checked before gl2, so if both are absent the message names gl1.
    missingId: {
      id = R.id.gl1;
      Guideline gl1 = rootView.findViewById(id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = rootView.findViewById(id);
      if (gl2 == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new HeaderAccountHoldingStockBinding((FrameLayout) rootView, gl1, gl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
