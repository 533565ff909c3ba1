/*
 * Gives typed access to the image and link text views of the layout_quant_remind hierarchy under
 * its RelativeLayout root. Both inflate overloads end in bind, the sole path to an instance, which
 * resolves each child id once and either returns a binding or throws naming the first id not
 * found.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class LayoutQuantRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQuantRemind;

  @NonNull
  public final TextView tvLink;

  private LayoutQuantRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQuantRemind, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.ivQuantRemind = ivQuantRemind;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuantRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuantRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than parent, so bind searches it;
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_quant_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuantRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the one missing view.
    missingId: {
      id = R.id.ivQuantRemind;
      ImageView ivQuantRemind = rootView.findViewById(id);
      if (ivQuantRemind == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      return new LayoutQuantRemindBinding((RelativeLayout) rootView, ivQuantRemind, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
