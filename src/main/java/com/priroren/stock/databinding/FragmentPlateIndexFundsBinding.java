/*
 * Wraps the fragment_plate_index_funds layout and exposes only its root; inflate inflates the
 * layout and passes the root to bind, which looks up no children and just casts the root to
 * ConstraintLayout.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FragmentPlateIndexFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPlateIndexFundsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateIndexFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateIndexFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plate_index_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateIndexFundsBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing here would dereference rootView, and casting null succeeds,
    // so this check is what stops a null root from reaching the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlateIndexFundsBinding((ConstraintLayout) rootView);
  }
}
