/*
 * Binds the eed_envelope_dialog layout, whose root is a ConstraintLayout, to typed fields. The
 * allView field is the root itself, not a child found by id. inflate builds the tree and hands it
 * to bind, which checks the remaining eleven ids in order and throws with the first missing one's
 * resource name. The result holds only final references into that single tree.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Exposes the layout's views as public fields; getRoot returns the ConstraintLayout root, as
 * ViewBinding requires.
 */
public final class EedEnvelopeDialogBinding implements ViewBinding {
  /**
   * Holds the same object as allView, since bind derives both from the one view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Img2;

  @NonNull
  public final TextView activememo;

  @NonNull
  public final TextView activememoDetail;

  /**
   * Not a looked-up child: it is the root view cast to ConstraintLayout, so it cannot be missing
   * and is identical to getRoot's result.
   */
  @NonNull
  public final ConstraintLayout allView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout centenCLayout;

  @NonNull
  public final RelativeLayout centenLlayout;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView effectiveDate;

  @NonNull
  public final Button getStockBtn;

  @NonNull
  public final Group topViewGroup;

  @NonNull
  public final TextView totalValueTitle;

  /**
   * Private so that only bind builds instances, after each found view has been checked for null.
   */
  private EedEnvelopeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Img2,
      @NonNull TextView activememo, @NonNull TextView activememoDetail,
      @NonNull ConstraintLayout allView, @NonNull View bottomView,
      @NonNull ConstraintLayout centenCLayout, @NonNull RelativeLayout centenLlayout,
      @NonNull ImageView closeImg, @NonNull TextView effectiveDate, @NonNull Button getStockBtn,
      @NonNull Group topViewGroup, @NonNull TextView totalValueTitle) {
    this.rootView = rootView;
    this.Img2 = Img2;
    this.activememo = activememo;
    this.activememoDetail = activememoDetail;
    this.allView = allView;
    this.bottomView = bottomView;
    this.centenCLayout = centenCLayout;
    this.centenLlayout = centenLlayout;
    this.closeImg = closeImg;
    this.effectiveDate = effectiveDate;
    this.getStockBtn = getStockBtn;
    this.topViewGroup = topViewGroup;
    this.totalValueTitle = totalValueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EedEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is then used to add the new
   * root.
   */
  @NonNull
  public static EedEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the call returns the inflated root instead of the parent; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.eed_envelope_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated elsewhere, as long as it is a ConstraintLayout and contains
   * every required id.
   */
  @NonNull
  public static EedEnvelopeDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed and names it in the error.
    int id;
    missingId: {
      // Lookups start here and follow a fixed order, so when several views are absent only the
      // first is named in the error.
      id = R.id.Img2;
      ImageView Img2 = rootView.findViewById(id);
      if (Img2 == null) {
        break missingId;
      }

      id = R.id.activememo;
      TextView activememo = rootView.findViewById(id);
      if (activememo == null) {
        break missingId;
      }

      id = R.id.activememo_detail;
      TextView activememoDetail = rootView.findViewById(id);
      if (activememoDetail == null) {
        break missingId;
      }

      // The root itself serves as allView, so no id lookup or null check applies; a root that is
      // not a ConstraintLayout throws ClassCastException here, after the first three lookups have
      // succeeded.
      ConstraintLayout allView = (ConstraintLayout) rootView;

      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.centenC_layout;
      ConstraintLayout centenCLayout = rootView.findViewById(id);
      if (centenCLayout == null) {
        break missingId;
      }

      id = R.id.centenLlayout;
      RelativeLayout centenLlayout = rootView.findViewById(id);
      if (centenLlayout == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.effective_date;
      TextView effectiveDate = rootView.findViewById(id);
      if (effectiveDate == null) {
        break missingId;
      }

      id = R.id.get_stockBtn;
      Button getStockBtn = rootView.findViewById(id);
      if (getStockBtn == null) {
        break missingId;
      }

      id = R.id.topViewGroup;
      // A constraintlayout Group is still a View with an id, so it is found and null-checked the
      // same way as visible children.
      Group topViewGroup = rootView.findViewById(id);
      if (topViewGroup == null) {
        break missingId;
      }

      id = R.id.total_value_title;
      TextView totalValueTitle = rootView.findViewById(id);
      if (totalValueTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, giving rootView and allView
      // the same object.
      return new EedEnvelopeDialogBinding((ConstraintLayout) rootView, Img2, activememo,
          activememoDetail, allView, bottomView, centenCLayout, centenLlayout, closeImg,
          effectiveDate, getStockBtn, topViewGroup, totalValueTitle);
    }
    // Only a break reaches this point, with id holding the lookup that failed; its resource name
    // becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
