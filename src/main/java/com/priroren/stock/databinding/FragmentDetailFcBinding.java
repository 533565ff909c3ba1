/*
 * Binds the fragment_detail_fc layout: a RelativeLayout root containing a SmartRefreshLayout and a
 * RecyclerView. bind checks both ids in order and throws naming the first one absent, so both
 * fields of a returned binding are non-null. The inflate methods build the layout and hand the new
 * root to bind.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDetailFcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshDetailFc;

  @NonNull
  public final RecyclerView rvDetailFc;

  private FragmentDetailFcBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshDetailFc, @NonNull RecyclerView rvDetailFc) {
    this.rootView = rootView;
    this.refreshDetailFc = refreshDetailFc;
    this.rvDetailFc = rvDetailFc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailFcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The refresh layout is checked first, so if both views are missing the error names
      // refresh_detail_fc.
      id = R.id.refresh_detail_fc;
      SmartRefreshLayout refreshDetailFc = rootView.findViewById(id);
      if (refreshDetailFc == null) {
        break missingId;
      }

      id = R.id.rv_detail_fc;
      RecyclerView rvDetailFc = rootView.findViewById(id);
      if (rvDetailFc == null) {
        break missingId;
      }

      // A root other than a RelativeLayout makes this cast throw ClassCastException after both
      // lookups succeeded.
      return new FragmentDetailFcBinding((RelativeLayout) rootView, refreshDetailFc, rvDetailFc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDetailFcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailFcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView below does any attachment, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_detail_fc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
