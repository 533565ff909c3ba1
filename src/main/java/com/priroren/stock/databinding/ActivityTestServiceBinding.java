/*
 * Wraps the activity_test_service layout, whose root is itself a NestedScrollView, and exposes
 * that root along with the inner LinearLayout. inflate builds the view tree and passes it to bind,
 * which checks for the one required child and throws if it is missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ActivityTestServiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final NestedScrollView flRoot;

  @NonNull
  public final LinearLayout llContent;

  private ActivityTestServiceBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView flRoot, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as this view directly rather than found by id, so no missing-id check
      // applies to it. A root of another type fails with ClassCastException.
      NestedScrollView flRoot = (NestedScrollView) rootView;

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      return new ActivityTestServiceBinding((NestedScrollView) rootView, flRoot, llContent);
    }
    // Reached only when llContent is not found, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
