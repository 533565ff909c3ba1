/*
 * Holds typed handles for the pay_date_dialog layout, so dialog code can set titles, prices, tag
 * and coupon texts, the date grid and the phone number field without repeating lookups. There are
 * seventeen public view fields, one of which is the root itself. Instances come only from the
 * static factories. Both inflate variants end in bind, and bind either returns a binding with
 * every field set or throws, so no partly filled instance exists.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.MultiGridView;

public final class PayDateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDesc;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView clearRightUp;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final View couponLine;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final MultiGridView dateGrid;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final RelativeLayout opLayout;

  @NonNull
  public final ImageView payCouponArrow;

  /**
   * This is the same object as rootView. bind takes it from the root directly rather than by id
   * lookup, which is how the root becomes reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout payDateDialogLayout;

  @NonNull
  public final LinearLayout payDateLayout;

  @NonNull
  public final EditText phoneNumEt;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  private PayDateDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDesc,
      @NonNull TextView btnText, @NonNull TextView clearRightUp, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout couponLayout, @NonNull View couponLine,
      @NonNull TextView couponPrice, @NonNull MultiGridView dateGrid,
      @NonNull LinearLayout discountLayout, @NonNull RelativeLayout opLayout,
      @NonNull ImageView payCouponArrow, @NonNull RelativeLayout payDateDialogLayout,
      @NonNull LinearLayout payDateLayout, @NonNull EditText phoneNumEt, @NonNull TextView priceTv,
      @NonNull TextView tagTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnDesc = btnDesc;
    this.btnText = btnText;
    this.clearRightUp = clearRightUp;
    this.closeBtn = closeBtn;
    this.couponLayout = couponLayout;
    this.couponLine = couponLine;
    this.couponPrice = couponPrice;
    this.dateGrid = dateGrid;
    this.discountLayout = discountLayout;
    this.opLayout = opLayout;
    this.payCouponArrow = payCouponArrow;
    this.payDateDialogLayout = payDateDialogLayout;
    this.payDateLayout = payDateLayout;
    this.phoneNumEt = phoneNumEt;
    this.priceTv = priceTv;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Keeping attachToRoot false means bind receives
    // the dialog root rather than the parent.
    View root = inflater.inflate(R.layout.pay_date_dialog, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view that was absent. Lookups run top
    // to bottom, so the first gap wins.
    missingId: {
      id = R.id.btnDesc;
      TextView btnDesc = rootView.findViewById(id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.clearRightUp;
      TextView clearRightUp = rootView.findViewById(id);
      if (clearRightUp == null) {
        break missingId;
      }

      // The field and resource names differ here, as they do for op_layout and pay_coupon_arrow.
      // An error message shows the resource name, not the field name.
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      RelativeLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponLine;
      View couponLine = rootView.findViewById(id);
      if (couponLine == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = rootView.findViewById(id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.dateGrid;
      // The lookup result is cast to the project's MultiGridView. A view with this id but another
      // type fails with ClassCastException at this assignment, not through the missing-view path.
      MultiGridView dateGrid = rootView.findViewById(id);
      if (dateGrid == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.op_layout;
      RelativeLayout opLayout = rootView.findViewById(id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.pay_coupon_arrow;
      ImageView payCouponArrow = rootView.findViewById(id);
      if (payCouponArrow == null) {
        break missingId;
      }

      // No lookup is needed, and id is left unchanged. Because this cast comes before the
      // remaining lookups, a root that is not a RelativeLayout fails here with ClassCastException
      // before payDateLayout and later ids are checked.
      RelativeLayout payDateDialogLayout = (RelativeLayout) rootView;

      id = R.id.payDateLayout;
      LinearLayout payDateLayout = rootView.findViewById(id);
      if (payDateLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumEt;
      EditText phoneNumEt = rootView.findViewById(id);
      if (phoneNumEt == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and payDateDialogLayout receive the same object.
      return new PayDateDialogBinding((RelativeLayout) rootView, btnDesc, btnText, clearRightUp,
          closeBtn, couponLayout, couponLine, couponPrice, dateGrid, discountLayout, opLayout,
          payCouponArrow, payDateDialogLayout, payDateLayout, phoneNumEt, priceTv, tagTv, titleTv);
    }
    // This is reached only via break. For example, if tagTv is absent but every earlier view is
    // present, id is still R.id.tagTv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
