/*
 * Binds the fragment_tjz_hs_account layout. inflate builds the tree, and bind looks up one
 * SmartRefreshLayout under a ConstraintLayout root and stores both. A missing id produces a
 * NullPointerException carrying the resource name, and a view of the wrong class produces a
 * ClassCastException at its cast.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTjzHsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshTjzAccountStock;

  private FragmentTjzHsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshTjzAccountStock) {
    this.rootView = rootView;
    this.refreshTjzAccountStock = refreshTjzAccountStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTjzHsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTjzHsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned; attaching below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tjz_hs_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTjzHsAccountBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the throw after the block can name the missing view.
    int id;
    missingId: {
      // Shares its name with the id used in the fragment_tjz_account binding; the lookup only sees
      // views under this rootView.
      id = R.id.refresh_tjz_account_stock;
      SmartRefreshLayout refreshTjzAccountStock = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshTjzAccountStock == null) {
        break missingId;
      }

      // Reached only if the refresh layout was found; a root that is not a ConstraintLayout fails
      // at this cast.
      return new FragmentTjzHsAccountBinding((ConstraintLayout) rootView, refreshTjzAccountStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
