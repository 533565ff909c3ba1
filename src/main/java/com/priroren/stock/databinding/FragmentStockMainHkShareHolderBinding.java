/*
 * Binds the fragment_stock_main_hk_share_holder layout. inflate builds the view tree and passes it
 * to bind, which finds a LinearLayout and two RecyclerViews by id and stores them with the
 * NestedScrollView root. A missing id ends bind with a NullPointerException naming that view, and
 * a view of the wrong class fails at its cast.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class FragmentStockMainHkShareHolderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * dateRecyclerView and recyclerView are distinct lists told apart only by their ids,
   * date_recycler_view and recycler_view.
   */
  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStockMainHkShareHolderBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView dateRecyclerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.dateRecyclerView = dateRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMainHkShareHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMainHkShareHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_main_hk_share_holder, parent, false);
    // Attaching requires a non-null parent; inflate itself never attaches, so bind always gets the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockMainHkShareHolderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first missing view in the order content,
    // date_recycler_view, recycler_view.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date_recycler_view;
      RecyclerView dateRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all three children are found, so a wrong
      // root type surfaces as a ClassCastException here.
      return new FragmentStockMainHkShareHolderBinding((NestedScrollView) rootView, content,
          dateRecyclerView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
