/*
 * Binds item_market_index_list, a LinearLayout root containing three included index views, and
 * exposes each one as a nested ItemMarketIndexInfoBinding rather than a raw View. inflate creates
 * the tree and hands its root to bind. bind finds each include by ID and immediately binds its
 * inner views, so the three index rows are resolved in a single call.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemMarketIndexListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested bindings share views with this root's tree, so getRoot of index1 is a descendant of
   * this binding's root.
   */
  @NonNull
  public final ItemMarketIndexInfoBinding index1;

  @NonNull
  public final ItemMarketIndexInfoBinding index2;

  @NonNull
  public final ItemMarketIndexInfoBinding index3;

  private ItemMarketIndexListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMarketIndexInfoBinding index1, @NonNull ItemMarketIndexInfoBinding index2,
      @NonNull ItemMarketIndexInfoBinding index3) {
    this.rootView = rootView;
    this.index1 = index1;
    this.index2 = index2;
    this.index3 = index3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_index_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketIndexListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.index1;
      // Found as a plain View; its type is checked only by the nested bind's cast to LinearLayout.
      View index1 = rootView.findViewById(id);
      if (index1 == null) {
        break missingId;
      }
      // Runs before index2 is looked up, so a child missing inside index1 throws from the nested
      // bind, naming that child's ID rather than index1, and the later includes are never checked.
      ItemMarketIndexInfoBinding binding_index1 = ItemMarketIndexInfoBinding.bind(index1);

      id = R.id.index2;
      View index2 = rootView.findViewById(id);
      if (index2 == null) {
        break missingId;
      }
      ItemMarketIndexInfoBinding binding_index2 = ItemMarketIndexInfoBinding.bind(index2);

      id = R.id.index3;
      View index3 = rootView.findViewById(id);
      if (index3 == null) {
        break missingId;
      }
      ItemMarketIndexInfoBinding binding_index3 = ItemMarketIndexInfoBinding.bind(index3);

      return new ItemMarketIndexListBinding((LinearLayout) rootView, binding_index1, binding_index2,
          binding_index3);
    }
    // Reached only when an include itself is missing; id then holds index1, index2 or index3,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
