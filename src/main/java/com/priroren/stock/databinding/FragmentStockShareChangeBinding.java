/*
 * Binds the fragment_stock_share_change layout, whose root is a SmartRefreshLayout. bind looks up
 * a LinearLayout header and a RecyclerView by id, then stores the root twice: as the private
 * rootView behind getRoot and as the public smartRefresh field. A missing id ends bind with a
 * NullPointerException that names it.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockShareChangeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout headView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, so refresh calls made through this field and through getRoot act on
   * one view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentStockShareChangeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout headView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.headView = headView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockShareChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockShareChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_stock_share_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockShareChangeBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed. head_view is tried before recycler_view,
    // so that is the order in which misses are reported.
    missingId: {
      id = R.id.head_view;
      LinearLayout headView = (LinearLayout) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // Both root casts throw a ClassCastException if the layout's top element is not a
      // SmartRefreshLayout; the root needs no id lookup.
      return new FragmentStockShareChangeBinding((SmartRefreshLayout) rootView, headView,
          recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
