/*
 * Gives the payway_dialog layout typed handles for its RelativeLayout root and for two selectable
 * rows, each with an icon, a name, a check mark and a row layout. It also covers back and close
 * icons, title and price texts, and the action button texts. inflate builds the tree and passes it
 * to bind. bind looks up each required child once and either returns a fully populated binding or
 * throws, naming the first view it could not find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class PaywayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alipayCheckIv;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final TextView alipayName;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView btnDesc;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout opLayout;

  /**
   * This is the same object as rootView, taken from the root in bind without an id lookup.
   */
  @NonNull
  public final RelativeLayout paywayDialogLayout;

  @NonNull
  public final LinearLayout paywayLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView weixinIcon;

  @NonNull
  public final LinearLayout wxPayLayout;

  @NonNull
  public final ImageView wxpayCheckIv;

  @NonNull
  public final TextView wxpayName;

  private PaywayDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alipayCheckIv,
      @NonNull ImageView alipayIcon, @NonNull LinearLayout alipayLayout,
      @NonNull TextView alipayName, @NonNull ImageView backIv, @NonNull TextView btnDesc,
      @NonNull TextView btnText, @NonNull ImageView closeBtn, @NonNull RelativeLayout opLayout,
      @NonNull RelativeLayout paywayDialogLayout, @NonNull LinearLayout paywayLayout,
      @NonNull TextView priceTv, @NonNull TextView titleTv, @NonNull ImageView weixinIcon,
      @NonNull LinearLayout wxPayLayout, @NonNull ImageView wxpayCheckIv,
      @NonNull TextView wxpayName) {
    this.rootView = rootView;
    this.alipayCheckIv = alipayCheckIv;
    this.alipayIcon = alipayIcon;
    this.alipayLayout = alipayLayout;
    this.alipayName = alipayName;
    this.backIv = backIv;
    this.btnDesc = btnDesc;
    this.btnText = btnText;
    this.closeBtn = closeBtn;
    this.opLayout = opLayout;
    this.paywayDialogLayout = paywayDialogLayout;
    this.paywayLayout = paywayLayout;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
    this.weixinIcon = weixinIcon;
    this.wxPayLayout = wxPayLayout;
    this.wxpayCheckIv = wxpayCheckIv;
    this.wxpayName = wxpayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root that bind expects. The
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.payway_dialog, parent, false);
    // Requesting attachment with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywayDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it identifies the view that was absent.
    missingId: {
      // Lookups follow field order, with the alipay row first. A layout lacking both alipay_name
      // and wxpay_name reports only alipay_name.
      id = R.id.alipay_checkIv;
      ImageView alipayCheckIv = rootView.findViewById(id);
      if (alipayCheckIv == null) {
        break missingId;
      }

      id = R.id.alipay_icon;
      ImageView alipayIcon = rootView.findViewById(id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.alipay_layout;
      LinearLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.alipay_name;
      TextView alipayName = rootView.findViewById(id);
      if (alipayName == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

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

      // close_btn, op_layout, btnDesc, btnText, priceTv and titleTv are the same identifiers
      // PayDateDialogBinding uses. findViewById searches only within rootView and its children, so
      // each dialog's tree resolves its own views.
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.op_layout;
      RelativeLayout opLayout = rootView.findViewById(id);
      if (opLayout == null) {
        break missingId;
      }

      // This cast comes before the later lookups, so a root of another type throws
      // ClassCastException here before payway_layout and the remaining ids are checked.
      RelativeLayout paywayDialogLayout = (RelativeLayout) rootView;

      id = R.id.payway_layout;
      LinearLayout paywayLayout = rootView.findViewById(id);
      if (paywayLayout == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weixin_icon;
      ImageView weixinIcon = rootView.findViewById(id);
      if (weixinIcon == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayout wxPayLayout = rootView.findViewById(id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wxpay_checkIv;
      ImageView wxpayCheckIv = rootView.findViewById(id);
      if (wxpayCheckIv == null) {
        break missingId;
      }

      id = R.id.wxpay_name;
      TextView wxpayName = rootView.findViewById(id);
      if (wxpayName == null) {
        break missingId;
      }

      // rootView and paywayDialogLayout receive the same object.
      return new PaywayDialogBinding((RelativeLayout) rootView, alipayCheckIv, alipayIcon,
          alipayLayout, alipayName, backIv, btnDesc, btnText, closeBtn, opLayout, paywayDialogLayout,
          paywayLayout, priceTv, titleTv, weixinIcon, wxPayLayout, wxpayCheckIv, wxpayName);
    }
    // The message pairs the fixed prefix with the id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
