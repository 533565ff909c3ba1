/*
 * Holds typed references to the views of the fragment_buy_and_sell_plate layout, whose root is a
 * ConstraintLayout. bind looks up every required id under the root in a fixed order and throws
 * naming the first one missing, so a returned binding has all seventeen public fields set. inflate
 * builds the layout, optionally adds it to a parent, and then runs bind.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ToastView;

public final class FragmentBuyAndSellPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views; they are looked up by id like ordinary views and
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * Refers to the same object as rootView: bind takes it from the root itself, not from an id
   * lookup, so it is non-null whenever bind returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clBuyAndSet;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clEmptyBuy;

  @NonNull
  public final ConstraintLayout clEmptySell;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivEmptyDivider;

  @NonNull
  public final ImageView ivGear;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final ToastView toastView;

  private FragmentBuyAndSellPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierBottom, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clBuyAndSet, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clEmptyBuy, @NonNull ConstraintLayout clEmptySell,
      @NonNull ImageView ivDivider, @NonNull ImageView ivEmptyDivider, @NonNull ImageView ivGear,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlRight, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull ToastView toastView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.cl = cl;
    this.clBuyAndSet = clBuyAndSet;
    this.clEmpty = clEmpty;
    this.clEmptyBuy = clEmptyBuy;
    this.clEmptySell = clEmptySell;
    this.ivDivider = ivDivider;
    this.ivEmptyDivider = ivEmptyDivider;
    this.ivGear = ivGear;
    this.ivQuestion = ivQuestion;
    this.llTitle = llTitle;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same fail-fast scheme as the other bindings: id is set before each lookup so the throw below
   * can name the first missing view, checked in field order from barrier to toastView.
   */
  @NonNull
  public static FragmentBuyAndSellPlateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      // cl takes no id and needs no null check because it is the root. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it runs before the later
      // lookups, so such a root fails here even when clBuyAndSet and the rest exist.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.cl_buy_and_set;
      ConstraintLayout clBuyAndSet = rootView.findViewById(id);
      if (clBuyAndSet == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_empty_buy;
      ConstraintLayout clEmptyBuy = rootView.findViewById(id);
      if (clEmptyBuy == null) {
        break missingId;
      }

      id = R.id.cl_empty_sell;
      ConstraintLayout clEmptySell = rootView.findViewById(id);
      if (clEmptySell == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_empty_divider;
      ImageView ivEmptyDivider = rootView.findViewById(id);
      if (ivEmptyDivider == null) {
        break missingId;
      }

      id = R.id.iv_gear;
      ImageView ivGear = rootView.findViewById(id);
      if (ivGear == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.toast_view;
      ToastView toastView = rootView.findViewById(id);
      if (toastView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and cl hold one and the
      // same ConstraintLayout.
      return new FragmentBuyAndSellPlateBinding((ConstraintLayout) rootView, barrier,
          barrierBottom, cl, clBuyAndSet, clEmpty, clEmptyBuy, clEmptySell, ivDivider,
          ivEmptyDivider, ivGear, ivQuestion, llTitle, rlLeft, rlRight, rvLeft, rvRight,
          toastView);
    }
    // Builds the message from the resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBuyAndSellPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyAndSellPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater call and is done by addView instead, so root is the
    // inflated layout rather than the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_buy_and_sell_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
