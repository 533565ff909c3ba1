/*
 * Binds one shareholder-change row. Its ConstraintLayout root holds a divider image, a
 * LinearLayout, three TextViews and an ExpandableTextView from the app's own components. inflate
 * builds the item_shareholder_change layout and passes its root to bind. bind alone constructs
 * instances, and only after each of the six child IDs resolves. The first ID that does not resolve
 * is turned into its resource name and thrown in a NullPointerException.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;

public final class ItemShareholderChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvFlowStock;

  @NonNull
  public final ExpandableTextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so the NonNull fields are only ever set from bind's checked lookups.
   */
  private ItemShareholderChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDivider, @NonNull LinearLayout ll, @NonNull TextView tvFlowStock,
      @NonNull ExpandableTextView tvReason, @NonNull TextView tvTime, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ll = ll;
    this.tvFlowStock = tvFlowStock;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareholderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the row is neither attached nor given
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareholderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shareholder_change, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareholderChangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ll;
      // findViewById returns the first match for ll in the tree under rootView, so a second view
      // with that ID deeper in the layout is never bound.
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_flow_stock;
      TextView tvFlowStock = rootView.findViewById(id);
      if (tvFlowStock == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      // The result is cast to ExpandableTextView at this assignment, so a view of another type
      // under tv_reason raises ClassCastException rather than the missing-view error.
      ExpandableTextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemShareholderChangeBinding((ConstraintLayout) rootView, ivDivider, ll,
          tvFlowStock, tvReason, tvTime, tvTotal);
    }
    // id holds whichever lookup broke out, e.g. R.id.tv_time if the first four views resolved and
    // tv_time did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
