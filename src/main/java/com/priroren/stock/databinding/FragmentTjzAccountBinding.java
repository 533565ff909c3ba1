/*
 * Binds the fragment_tjz_account layout. inflate builds it, and bind finds one SmartRefreshLayout
 * by id under a ConstraintLayout root. If that id is absent, bind throws a NullPointerException
 * naming it; a wrong class at either the child or the root throws a ClassCastException.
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

public final class FragmentTjzAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshTjzAccountStock;

  private FragmentTjzAccountBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTjzAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTjzAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the parent below must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_tjz_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTjzAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id is also looked up by the hs and us account bindings, but the search is scoped
      // to this rootView, so it finds only this layout's view.
      id = R.id.refresh_tjz_account_stock;
      SmartRefreshLayout refreshTjzAccountStock = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshTjzAccountStock == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the refresh layout exists; the root cast
      // happens last.
      return new FragmentTjzAccountBinding((ConstraintLayout) rootView, refreshTjzAccountStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
