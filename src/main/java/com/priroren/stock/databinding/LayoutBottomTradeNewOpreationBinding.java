/*
 * Holds typed references to the views of the layout_bottom_trade_new_opreation bar. It keeps
 * fourteen views, found once by id, in final fields beside the LinearLayout root: four
 * LinearLayouts, six TextViews, two ImageViews and two FrameLayouts. inflate creates the view tree
 * and passes it to bind. bind checks the ids in a fixed order and throws a NullPointerException
 * with the resource name of the first one not found, so a binding exists only when all fourteen
 * are present.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * The public fields are never null after construction, because the private constructor is reached
 * only from bind after every lookup succeeded.
 */
public final class LayoutBottomTradeNewOpreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertStockBtn;

  @NonNull
  public final TextView alterText;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final LinearLayout buySellLlayout;

  @NonNull
  public final FrameLayout dayTradeBtn;

  @NonNull
  public final TextView dlpleverage;

  @NonNull
  public final ImageView imageRemind;

  @NonNull
  public final ImageView myStockAddImg;

  @NonNull
  public final LinearLayout myStockBtn;

  @NonNull
  public final TextView myStockText;

  @NonNull
  public final TextView openBtn;

  @NonNull
  public final TextView sellBtn;

  @NonNull
  public final LinearLayout talkStockBtn;

  @NonNull
  public final FrameLayout tradeFlayout;

  private LayoutBottomTradeNewOpreationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertStockBtn, @NonNull TextView alterText, @NonNull TextView buyBtn,
      @NonNull LinearLayout buySellLlayout, @NonNull FrameLayout dayTradeBtn,
      @NonNull TextView dlpleverage, @NonNull ImageView imageRemind,
      @NonNull ImageView myStockAddImg, @NonNull LinearLayout myStockBtn,
      @NonNull TextView myStockText, @NonNull TextView openBtn, @NonNull TextView sellBtn,
      @NonNull LinearLayout talkStockBtn, @NonNull FrameLayout tradeFlayout) {
    this.rootView = rootView;
    this.alertStockBtn = alertStockBtn;
    this.alterText = alterText;
    this.buyBtn = buyBtn;
    this.buySellLlayout = buySellLlayout;
    this.dayTradeBtn = dayTradeBtn;
    this.dlpleverage = dlpleverage;
    this.imageRemind = imageRemind;
    this.myStockAddImg = myStockAddImg;
    this.myStockBtn = myStockBtn;
    this.myStockText = myStockText;
    this.openBtn = openBtn;
    this.sellBtn = sellBtn;
    this.talkStockBtn = talkStockBtn;
    this.tradeFlayout = tradeFlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTradeNewOpreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTradeNewOpreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the view is added by hand below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_trade_new_opreation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTradeNewOpreationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before checking, so after a break, id names the view that was
    // missing.
    missingId: {
      id = R.id.alertStockBtn;
      LinearLayout alertStockBtn = rootView.findViewById(id);
      if (alertStockBtn == null) {
        break missingId;
      }

      // Checks run in declaration order, so if several views are missing, only the first in this
      // sequence is reported.
      id = R.id.alter_text;
      TextView alterText = rootView.findViewById(id);
      if (alterText == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      TextView buyBtn = rootView.findViewById(id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.buy_sell_llayout;
      LinearLayout buySellLlayout = rootView.findViewById(id);
      if (buySellLlayout == null) {
        break missingId;
      }

      id = R.id.dayTradeBtn;
      FrameLayout dayTradeBtn = rootView.findViewById(id);
      if (dayTradeBtn == null) {
        break missingId;
      }

      id = R.id.dlpleverage;
      TextView dlpleverage = rootView.findViewById(id);
      if (dlpleverage == null) {
        break missingId;
      }

      id = R.id.image_remind;
      ImageView imageRemind = rootView.findViewById(id);
      if (imageRemind == null) {
        break missingId;
      }

      id = R.id.my_stock_addImg;
      ImageView myStockAddImg = rootView.findViewById(id);
      if (myStockAddImg == null) {
        break missingId;
      }

      id = R.id.myStockBtn;
      LinearLayout myStockBtn = rootView.findViewById(id);
      if (myStockBtn == null) {
        break missingId;
      }

      id = R.id.my_stock_text;
      TextView myStockText = rootView.findViewById(id);
      if (myStockText == null) {
        break missingId;
      }

      id = R.id.openBtn;
      TextView openBtn = rootView.findViewById(id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.sell_btn;
      TextView sellBtn = rootView.findViewById(id);
      if (sellBtn == null) {
        break missingId;
      }

      id = R.id.talkStockBtn;
      LinearLayout talkStockBtn = rootView.findViewById(id);
      if (talkStockBtn == null) {
        break missingId;
      }

      id = R.id.trade_flayout;
      FrameLayout tradeFlayout = rootView.findViewById(id);
      if (tradeFlayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout to match getRoot's type; a layout with a different root
      // type throws ClassCastException here.
      return new LayoutBottomTradeNewOpreationBinding((LinearLayout) rootView, alertStockBtn,
          alterText, buyBtn, buySellLlayout, dayTradeBtn, dlpleverage, imageRemind, myStockAddImg,
          myStockBtn, myStockText, openBtn, sellBtn, talkStockBtn, tradeFlayout);
    }
    // Converts the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
