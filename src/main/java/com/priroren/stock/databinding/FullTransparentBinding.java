/*
 * Wraps the full_transparent layout, whose root ConstraintLayout is also exposed as the public cl
 * field. bind does no id lookups, so it can fail only on a null root or a root of the wrong class.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FullTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  private FullTransparentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl) {
    this.rootView = rootView;
    this.cl = cl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.full_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullTransparentBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView when given null, before any cast
    // runs.
    Objects.requireNonNull(rootView, "rootView");

    // cl is the root itself, so cl and getRoot return the same instance; a root of another class
    // fails here with a ClassCastException.
    ConstraintLayout cl = (ConstraintLayout) rootView;

    return new FullTransparentBinding((ConstraintLayout) rootView, cl);
  }
}
