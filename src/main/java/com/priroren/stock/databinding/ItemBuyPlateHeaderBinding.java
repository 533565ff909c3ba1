/*
 * Binds item_buy_plate_header, whose root is a FrameLayout holding a ConstraintLayout and six
 * TextViews looked up by id. inflate creates the tree and passes it to bind, which resolves the
 * children in order and throws on the first missing one. getRoot returns the outer FrameLayout,
 * while clRoot gives the inner container.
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

public final class ItemBuyPlateHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind casts the root to FrameLayout and this view to ConstraintLayout, and neither class
   * extends the other. A successful bind therefore means clRoot is a different view from the root.
   */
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

  private ItemBuyPlateHeaderBinding(@NonNull FrameLayout rootView,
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
  public static ItemBuyPlateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPlateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters but never receives the view here. Attaching happens only
    // in the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_buy_plate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPlateHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null. If tv_price is missing, cl_root and the three views before
    // it have already been found, and tv_size and tv_start are skipped.
    missingId: {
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

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ItemBuyPlateHeaderBinding((FrameLayout) rootView, clRoot, tvBrokerIndex,
          tvBrokerNum, tvEnd, tvPrice, tvSize, tvStart);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
