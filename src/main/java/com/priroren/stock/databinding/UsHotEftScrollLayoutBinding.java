/*
 * Binds the us_hot_eft_scroll_layout layout, a LinearLayout root holding one LRecyclerView list,
 * to typed fields. inflate hands the inflated root to bind, which returns a binding only if the
 * list is found and otherwise throws naming its id.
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
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

/**
 * Holds no adapter or data, so callers fill dataListView after getting the binding.
 */
public final class UsHotEftScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LRecyclerView dataListView;

  private UsHotEftScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LRecyclerView dataListView) {
    this.rootView = rootView;
    this.dataListView = dataListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsHotEftScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsHotEftScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.us_hot_eft_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsHotEftScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only ever name dataListView.
      id = R.id.dataListView;
      LRecyclerView dataListView = rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind is given a root of another
      // class, even after the list was found.
      return new UsHotEftScrollLayoutBinding((LinearLayout) rootView, dataListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
