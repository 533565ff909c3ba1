/*
 * Binds the shareholder fragment header layout, whose root is a LinearLayout holding a tab title
 * view and a column title text view. inflate creates the tree and hands the root to bind; bind
 * finds both children by id, throwing if either is absent, and builds the binding through the
 * private constructor.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView4;

public final class ProfileShareholderFragHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileTabTitleView4 pptTabView;

  @NonNull
  public final TextView tvColumnTitle;

  private ProfileShareholderFragHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileTabTitleView4 pptTabView, @NonNull TextView tvColumnTitle) {
    this.rootView = rootView;
    this.pptTabView = pptTabView;
    this.tvColumnTitle = tvColumnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileShareholderFragHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileShareholderFragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; the optional attach
    // happens only afterwards.
    View root = inflater.inflate(R.layout.profile_shareholder_frag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileShareholderFragHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by name.
    int id;
    // Two lookups: ppt_tab_view first, then tv_column_title; the first absent one leaves its id in
    // id and exits the block.
    missingId: {
      id = R.id.ppt_tab_view;
      ProfileTabTitleView4 pptTabView = rootView.findViewById(id);
      if (pptTabView == null) {
        break missingId;
      }

      id = R.id.tv_column_title;
      TextView tvColumnTitle = rootView.findViewById(id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      return new ProfileShareholderFragHeaderBinding((LinearLayout) rootView, pptTabView,
          tvColumnTitle);
    }
    // Turns the failing id into its resource name for the exception text, e.g. a message ending
    // "id/tv_column_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
