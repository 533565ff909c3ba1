/*
 * Holds the views of one sell-plate header item: a ConstraintLayout container and six TextViews
 * under a FrameLayout root. Callers get it through inflate, which inflates item_sell_plate_header
 * and binds it, or through bind on a view inflated elsewhere. bind looks up the seven children in
 * a fixed order and stops at the first missing one. It reports that view's resource name in a
 * NullPointerException, so a returned binding has every field set.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemSellPlateHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the outer FrameLayout, distinct from clRoot, which is found among
   * its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvBrokerIndex;

  @NonNull
  public final TextView tvBrokerNum;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so every instance comes from bind with every view already checked.
   */
  private ItemSellPlateHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvBrokerIndex,
      @NonNull TextView tvBrokerNum, @NonNull TextView tvEnd, @NonNull TextView tvPrice,
      @NonNull TextView tvSize, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvBrokerIndex = tvBrokerIndex;
    this.tvBrokerNum = tvBrokerNum;
    this.tvEnd = tvEnd;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellPlateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent LayoutParams and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellPlateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the view is added by the explicit
    // addView below, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_sell_plate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellPlateHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // clRoot is looked up by ID like any child, unlike the FrameLayout root, which bind takes
      // from rootView by cast.
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_broker_index;
      TextView tvBrokerIndex = rootView.findViewById(id);
      if (tvBrokerIndex == null) {
        break missingId;
      }

      id = R.id.tv_broker_num;
      TextView tvBrokerNum = rootView.findViewById(id);
      if (tvBrokerNum == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      return new ItemSellPlateHeaderBinding((FrameLayout) rootView, clRoot, tvBrokerIndex,
          tvBrokerNum, tvEnd, tvPrice, tvSize, tvStart);
    }
    // The lookup order decides the report: if tv_price and tv_size are both absent, id is
    // R.id.tv_price when the break happens, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
