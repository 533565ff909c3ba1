/*
 * Holds typed references to the views of the create_trade_order_tjz layout, whose root is a
 * NestedScrollView. Callers either pass an already inflated root to bind, or use an inflate
 * overload, which inflates the layout and then calls bind. bind looks up each required id below
 * the root and throws at the first one that is absent. Otherwise it passes every view to the
 * private constructor, so each instance has all twenty-five child fields set, and none of them can
 * change afterwards.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Instances come only from bind, because the constructor is private; the object just holds view
 * references and does nothing beyond getRoot.
 */
public final class CreateTradeOrderTjzLayoutBinding implements ViewBinding {
  /**
   * The root is private and is exposed through getRoot, which lets the return type narrow the
   * interface's View to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioButton HKMarketRbtn;

  @NonNull
  public final RadioGroup buyOrSellGroup;

  @NonNull
  public final TextView buyOrSellTitle;

  @NonNull
  public final RadioButton buyRbtn;

  @NonNull
  public final Button buySellButton;

  @NonNull
  public final RadioGroup marketGroup;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final EditText numEdit;

  @NonNull
  public final TextView numTip;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderMoneyTip;

  @NonNull
  public final TextView orderTypeTitle;

  @NonNull
  public final ImageView orderTypeValueImg;

  @NonNull
  public final TextView orderTypeValueTV;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final TextView priceTip;

  @NonNull
  public final RadioButton sellRbtn;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final EditText stockCodeEdit;

  /**
   * view0 to view5 are declared as plain View, so bind accepts a widget of any class under these
   * ids and checks only that one is present.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Receives the views that bind has already resolved, in the same order as its lookups. It does
   * no checking itself, so the non-null guarantee comes entirely from bind.
   */
  private CreateTradeOrderTjzLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioButton HKMarketRbtn, @NonNull RadioGroup buyOrSellGroup,
      @NonNull TextView buyOrSellTitle, @NonNull RadioButton buyRbtn, @NonNull Button buySellButton,
      @NonNull RadioGroup marketGroup, @NonNull TextView marketTitle, @NonNull EditText numEdit,
      @NonNull TextView numTip, @NonNull TextView orderMoney, @NonNull TextView orderMoneyTip,
      @NonNull TextView orderTypeTitle, @NonNull ImageView orderTypeValueImg,
      @NonNull TextView orderTypeValueTV, @NonNull EditText priceEdit, @NonNull TextView priceTip,
      @NonNull RadioButton sellRbtn, @NonNull TextView stockCode, @NonNull EditText stockCodeEdit,
      @NonNull View view0, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.HKMarketRbtn = HKMarketRbtn;
    this.buyOrSellGroup = buyOrSellGroup;
    this.buyOrSellTitle = buyOrSellTitle;
    this.buyRbtn = buyRbtn;
    this.buySellButton = buySellButton;
    this.marketGroup = marketGroup;
    this.marketTitle = marketTitle;
    this.numEdit = numEdit;
    this.numTip = numTip;
    this.orderMoney = orderMoney;
    this.orderMoneyTip = orderMoneyTip;
    this.orderTypeTitle = orderTypeTitle;
    this.orderTypeValueImg = orderTypeValueImg;
    this.orderTypeValueTV = orderTypeValueTV;
    this.priceEdit = priceEdit;
    this.priceTip = priceTip;
    this.sellRbtn = sellRbtn;
    this.stockCode = stockCode;
    this.stockCodeEdit = stockCodeEdit;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static CreateTradeOrderTjzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTradeOrderTjzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params. When the inflater
    // attaches a view itself, it returns the parent rather than the inflated view, and bind would
    // then run on the wrong view; attaching through addView afterwards avoids that.
    View root = inflater.inflate(R.layout.create_trade_order_tjz_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTradeOrderTjzLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each lookup leaves this labeled block on null. Only a complete set of views reaches the
    // return, and every break falls through to the exception below.
    missingId: {
      id = R.id.HK_Market_rbtn;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      RadioButton HKMarketRbtn = rootView.findViewById(id);
      if (HKMarketRbtn == null) {
        break missingId;
      }

      id = R.id.buy_or_sell_group;
      RadioGroup buyOrSellGroup = rootView.findViewById(id);
      if (buyOrSellGroup == null) {
        break missingId;
      }

      id = R.id.buy_or_sell_title;
      TextView buyOrSellTitle = rootView.findViewById(id);
      if (buyOrSellTitle == null) {
        break missingId;
      }

      id = R.id.buy_rbtn;
      RadioButton buyRbtn = rootView.findViewById(id);
      if (buyRbtn == null) {
        break missingId;
      }

      id = R.id.buy_sell_button;
      Button buySellButton = rootView.findViewById(id);
      if (buySellButton == null) {
        break missingId;
      }

      id = R.id.market_group;
      RadioGroup marketGroup = rootView.findViewById(id);
      if (marketGroup == null) {
        break missingId;
      }

      id = R.id.market_title;
      TextView marketTitle = rootView.findViewById(id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.num_edit;
      EditText numEdit = rootView.findViewById(id);
      if (numEdit == null) {
        break missingId;
      }

      id = R.id.num_tip;
      TextView numTip = rootView.findViewById(id);
      if (numTip == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = rootView.findViewById(id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_money_tip;
      TextView orderMoneyTip = rootView.findViewById(id);
      if (orderMoneyTip == null) {
        break missingId;
      }

      id = R.id.order_type_title;
      TextView orderTypeTitle = rootView.findViewById(id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      id = R.id.order_type_value_img;
      ImageView orderTypeValueImg = rootView.findViewById(id);
      if (orderTypeValueImg == null) {
        break missingId;
      }

      id = R.id.order_type_value_t_v;
      TextView orderTypeValueTV = rootView.findViewById(id);
      if (orderTypeValueTV == null) {
        break missingId;
      }

      id = R.id.price_edit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.price_tip;
      TextView priceTip = rootView.findViewById(id);
      if (priceTip == null) {
        break missingId;
      }

      id = R.id.sell_rbtn;
      RadioButton sellRbtn = rootView.findViewById(id);
      if (sellRbtn == null) {
        break missingId;
      }

      id = R.id.stock_code;
      TextView stockCode = rootView.findViewById(id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.stock_code_edit;
      EditText stockCodeEdit = rootView.findViewById(id);
      if (stockCodeEdit == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The root itself is cast to NestedScrollView, so binding a root of any other class throws
      // ClassCastException even when every id is found.
      return new CreateTradeOrderTjzLayoutBinding((NestedScrollView) rootView, HKMarketRbtn,
          buyOrSellGroup, buyOrSellTitle, buyRbtn, buySellButton, marketGroup, marketTitle, numEdit,
          numTip, orderMoney, orderMoneyTip, orderTypeTitle, orderTypeValueImg, orderTypeValueTV,
          priceEdit, priceTip, sellRbtn, stockCode, stockCodeEdit, view0, view1, view2, view3,
          view4, view5);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if both num_edit and price_edit are
    // absent, the message names num_edit, because num_edit is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
