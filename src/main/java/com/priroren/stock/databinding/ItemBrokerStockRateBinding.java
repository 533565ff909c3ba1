/*
 * Binds item_broker_stock_rate, whose children under a ConstraintLayout root are this app's
 * ProgressImageView, two ImageViews and two TextViews. inflate creates the tree and delegates to
 * bind. bind fetches each child by id in order and throws for the first one missing, so a binding
 * it returns always has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProgressImageView;

public final class ItemBrokerStockRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconProtect;

  @NonNull
  public final ImageView ivIconStable;

  /**
   * Typed as the app's own ProgressImageView. findViewById's result is cast to this type, so a
   * view with this id but of another class fails with ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final ProgressImageView ivProgress;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStockName;

  private ItemBrokerStockRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconProtect, @NonNull ImageView ivIconStable,
      @NonNull ProgressImageView ivProgress, @NonNull TextView tvRate, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.ivIconProtect = ivIconProtect;
    this.ivIconStable = ivIconStable;
    this.ivProgress = ivProgress;
    this.tvRate = tvRate;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerStockRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerStockRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The addView below attaches when asked and needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_broker_stock_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerStockRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The search is ordered: if iv_progress is missing, iv_icon_protect and iv_icon_stable have
    // already been found, and tv_rate and tv_stock_name are never looked up.
    missingId: {
      id = R.id.iv_icon_protect;
      ImageView ivIconProtect = rootView.findViewById(id);
      if (ivIconProtect == null) {
        break missingId;
      }

      id = R.id.iv_icon_stable;
      ImageView ivIconStable = rootView.findViewById(id);
      if (ivIconStable == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ProgressImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      return new ItemBrokerStockRateBinding((ConstraintLayout) rootView, ivIconProtect, ivIconStable,
          ivProgress, tvRate, tvStockName);
    }
    // Turns the integer id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
