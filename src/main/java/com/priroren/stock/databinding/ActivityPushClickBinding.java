/*
 * Binds the activity_push_click layout, whose ConstraintLayout root has no child views held by the
 * binding. inflate produces the root and bind only wraps it, so an instance offers nothing beyond
 * getRoot.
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

public final class ActivityPushClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPushClickBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushClickBinding bind(@NonNull View rootView) {
    // This is bind's only check: a null root fails here with the message rootView, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are needed; a root that is not a ConstraintLayout throws ClassCastException.
    return new ActivityPushClickBinding((ConstraintLayout) rootView);
  }
}
