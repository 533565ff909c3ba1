/*
 * Binds the three views of the broker_stock_rate_alert_dialog layout: a divider image, an
 * acknowledge text and a message text. Callers inflate it through inflate or wrap an existing tree
 * with bind. A missing view makes bind throw a NullPointerException that names its id.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BrokerStockRateAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomDivider;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvMessage;

  private BrokerStockRateAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottomDivider, @NonNull TextView tvKnow, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBottomDivider = ivBottomDivider;
    this.tvKnow = tvKnow;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerStockRateAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerStockRateAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.broker_stock_rate_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerStockRateAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order; the first null one ends the block, and id keeps its value
    // for the error message.
    missingId: {
      id = R.id.iv_bottom_divider;
      ImageView ivBottomDivider = rootView.findViewById(id);
      if (ivBottomDivider == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // This layout uses tv_message, unlike the tvMessage id in the one-button dialog layout.
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so it fits only a tree whose root has that type.
      return new BrokerStockRateAlertDialogBinding((RelativeLayout) rootView, ivBottomDivider,
          tvKnow, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
