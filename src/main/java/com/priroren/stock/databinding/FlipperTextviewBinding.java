/*
 * Binds the flipper_textview layout: a LinearLayout root with three TextViews (name, two_name,
 * three_name) and a ViewFlipper. Callers either use an inflate overload or pass an existing tree
 * to bind. bind requires all four ids and fails on the first one that is missing, so every field
 * of a returned binding refers to a real view.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FlipperTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView threeName;

  @NonNull
  public final TextView twoName;

  @NonNull
  public final ViewFlipper viewflipper;

  /**
   * Three parameters are TextViews, so a reordered argument would still compile and would quietly
   * swap name, threeName and twoName.
   */
  private FlipperTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView threeName, @NonNull TextView twoName, @NonNull ViewFlipper viewflipper) {
    this.rootView = rootView;
    this.name = name;
    this.threeName = threeName;
    this.twoName = twoName;
    this.viewflipper = viewflipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout itself. Otherwise it would
    // return the parent, which bind would then search and try to cast.
    View root = inflater.inflate(R.layout.flipper_textview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperTextviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Lookups go name, three_name, two_name, viewflipper. If both two_name and viewflipper are
      // missing, the message names two_name, because the chain stops there.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.three_name;
      TextView threeName = rootView.findViewById(id);
      if (threeName == null) {
        break missingId;
      }

      id = R.id.two_name;
      TextView twoName = rootView.findViewById(id);
      if (twoName == null) {
        break missingId;
      }

      id = R.id.viewflipper;
      // The result is cast to ViewFlipper on assignment, so a different view class under this id
      // throws ClassCastException rather than the missing-view error.
      ViewFlipper viewflipper = rootView.findViewById(id);
      if (viewflipper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new FlipperTextviewBinding((LinearLayout) rootView, name, threeName, twoName,
          viewflipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
