/*
 * Binds the profile_company_operate_item layout: a root LinearLayout, a ConstraintLayout under
 * cl_icon, an ImageView under iv_icon and three TextViews. inflate builds the tree without
 * attaching it through the inflater and hands the root to bind. bind resolves the five children by
 * ID and throws, naming the first absent one.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ProfileCompanyOperateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching the whole tree from the root, so the code does not require iv_icon to sit
   * inside this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  private ProfileCompanyOperateItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIcon, @NonNull ImageView ivIcon, @NonNull TextView tvTab0,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.ivIcon = ivIcon;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompanyOperateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompanyOperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_company_operate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompanyOperateItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_icon;
      // Typed by assignment: a view with the cl_icon ID that is not a ConstraintLayout throws
      // ClassCastException here rather than counting as missing.
      ConstraintLayout clIcon = rootView.findViewById(id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab0;
      TextView tvTab0 = rootView.findViewById(id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the three TextViews share a type,
      // so a swap would compile and misbind.
      return new ProfileCompanyOperateItemBinding((LinearLayout) rootView, clIcon, ivIcon, tvTab0,
          tvTab1, tvTab2);
    }
    // Uses the view's own Resources to turn the failed ID back into its name, and the
    // NullPointerException carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
