/*
 * Gives typed access to the views of the broker stock rate layout. The inflate methods produce the
 * layout and hand its root to bind, which also serves callers holding an already inflated view.
 * bind looks up all seven required views and constructs the binding only if each is found,
 * throwing with the first absent ID otherwise.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.EmptyView;

public final class ActivityBrokerStockRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final TextView tvTitle;

  private ActivityBrokerStockRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull EmptyView emptyView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShare, @NonNull RecyclerView rvRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.rvRate = rvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrokerStockRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokerStockRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; adding to it is a separate step,
    // so a null parent fails only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_broker_stock_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrokerStockRateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The ivSearch field is filled from iv_search_0, not iv_search, and ivShare below from
      // iv_share_0; a layout that uses only the unsuffixed IDs stops at this lookup.
      id = R.id.iv_search_0;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share_0;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rvRate = rootView.findViewById(id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructing only after the last lookup succeeds is what lets every field be declared
      // NonNull; the cast requires the root to be a ConstraintLayout.
      return new ActivityBrokerStockRateBinding((ConstraintLayout) rootView, clTitle, emptyView,
          ivBack, ivSearch, ivShare, rvRate, tvTitle);
    }
    // Reached only by a break, with id left at the lookup that returned null, so the message names
    // that one ID even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
