/*
 * Binds the fragment_tjz_us_account layout under a ConstraintLayout root. bind looks up a
 * SmartRefreshLayout and then a plain View by id, and the constructor stores both next to the
 * root. The first id that cannot be found is named in a NullPointerException; a wrong class fails
 * at the matching cast.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priroren.stock.R;

public final class FragmentTjzUsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshTjzAccountStock;

  /**
   * Typed as plain View, so bind casts nothing for it and any view class under topView is
   * accepted.
   */
  @NonNull
  public final View topView;

  private FragmentTjzUsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshTjzAccountStock, @NonNull View topView) {
    this.rootView = rootView;
    this.refreshTjzAccountStock = refreshTjzAccountStock;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTjzUsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTjzUsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_tjz_us_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTjzUsAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order refresh_tjz_account_stock then topView, and id keeps whichever failed,
    // so with both missing the message names the refresh layout.
    missingId: {
      id = R.id.refresh_tjz_account_stock;
      SmartRefreshLayout refreshTjzAccountStock = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshTjzAccountStock == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root cast comes after both children are found.
      return new FragmentTjzUsAccountBinding((ConstraintLayout) rootView, refreshTjzAccountStock,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
