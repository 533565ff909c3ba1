/*
 * Binds the views of the tradeforeign_buy_detail_dt layout to typed final fields, so callers reach
 * each widget without repeated lookups. A caller gets an instance in one of two ways: through
 * either inflate overload, both of which end in bind, or by passing an already inflated root
 * straight to bind. bind resolves every required id under the root in a fixed order. It builds the
 * object only when all lookups succeed, and otherwise throws naming the first id it could not
 * find. The instance holds no other state, and getRoot hands back the FrameLayout that every bound
 * view lives under.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Each public field is set once in the constructor and never reassigned, so a binding stays tied
 * to the one view tree it was built from; a new tree needs a fresh inflate or bind.
 */
public final class TradeforeignBuyDetailDtBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires; it is the same
   * view bind received, after a cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below holds the view found under the matching id in bind; none can be null
   * after construction, because bind builds nothing until every lookup has succeeded.
   */
  @NonNull
  public final TextView availablemoneyTitleTxt;

  @NonNull
  public final TextView availablemoneyTxt;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView changeStockImg;

  @NonNull
  public final TextView closemsg;

  @NonNull
  public final TextView earnPriceTxt;

  @NonNull
  public final RelativeLayout earnPriceValueRlayout;

  @NonNull
  public final TextView earnPriceValueTxt;

  @NonNull
  public final LinearLayout llSellBuy;

  @NonNull
  public final LinearLayout ln1Layout1;

  @NonNull
  public final TextView lossPriceTxt;

  @NonNull
  public final TextView lossPriceValueTxt;

  @NonNull
  public final TextView marginTitleTxt;

  @NonNull
  public final TextView marginTxt;

  @NonNull
  public final TextView marketPriceTitleTxt;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final RadioButton noRdibtn;

  @NonNull
  public final TextView nonsupportDayTradeTxt;

  /**
   * bind sets neither an adapter nor a layout manager on this list, so any configuration beyond
   * the layout file is left to the caller.
   */
  @NonNull
  public final RecyclerView numRecycler;

  @NonNull
  public final TextView numTitleTxt;

  @NonNull
  public final TextView orderPriceTitleTxt;

  @NonNull
  public final TextView orderPriceTxt;

  @NonNull
  public final LinearLayout orderTypeLlayout;

  @NonNull
  public final ProgressBar progressbarUpdown;

  @NonNull
  public final RadioGroup rdobtnRdGroup;

  /**
   * Typed as plain View, so callers must cast it before using anything beyond View methods.
   */
  @NonNull
  public final View riskView;

  @NonNull
  public final LinearLayout sellBuyLayout;

  @NonNull
  public final TextView stickyStockDlp;

  @NonNull
  public final TextView stockNameTxt;

  /**
   * Like numRecycler, bind leaves this list exactly as the layout produced it.
   */
  @NonNull
  public final RecyclerView stopRecycler;

  /**
   * bind attaches no text, filter or listener here; any input handling comes from the layout or
   * the caller.
   */
  @NonNull
  public final EditText stopSurplusProportionEdit;

  @NonNull
  public final LinearLayout stopSurplusProportionLlayout;

  @NonNull
  public final TextView stopTitleTxt;

  @NonNull
  public final TextView tingpai;

  @NonNull
  public final LinearLayout topLlayout;

  @NonNull
  public final TextView topUpTxt;

  @NonNull
  public final TextView tvBuyOne;

  @NonNull
  public final TextView tvBuyOnePer;

  @NonNull
  public final TextView tvBuySellPer;

  @NonNull
  public final TextView tvSellOne;

  @NonNull
  public final TextView updownRate;

  @NonNull
  public final TextView updownRatePrice;

  @NonNull
  public final RadioButton yesRdibtn;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found under
   * the root. The parameter order must match the call in bind exactly: many neighbours share the
   * TextView type, so a swap would still compile but bind the wrong widgets.
   */
  private TradeforeignBuyDetailDtBinding(@NonNull FrameLayout rootView,
      @NonNull TextView availablemoneyTitleTxt, @NonNull TextView availablemoneyTxt,
      @NonNull Button btn, @NonNull ImageView changeStockImg, @NonNull TextView closemsg,
      @NonNull TextView earnPriceTxt, @NonNull RelativeLayout earnPriceValueRlayout,
      @NonNull TextView earnPriceValueTxt, @NonNull LinearLayout llSellBuy,
      @NonNull LinearLayout ln1Layout1, @NonNull TextView lossPriceTxt,
      @NonNull TextView lossPriceValueTxt, @NonNull TextView marginTitleTxt,
      @NonNull TextView marginTxt, @NonNull TextView marketPriceTitleTxt,
      @NonNull TextView newPrice, @NonNull RadioButton noRdibtn,
      @NonNull TextView nonsupportDayTradeTxt, @NonNull RecyclerView numRecycler,
      @NonNull TextView numTitleTxt, @NonNull TextView orderPriceTitleTxt,
      @NonNull TextView orderPriceTxt, @NonNull LinearLayout orderTypeLlayout,
      @NonNull ProgressBar progressbarUpdown, @NonNull RadioGroup rdobtnRdGroup, @NonNull View riskView,
      @NonNull LinearLayout sellBuyLayout, @NonNull TextView stickyStockDlp,
      @NonNull TextView stockNameTxt, @NonNull RecyclerView stopRecycler,
      @NonNull EditText stopSurplusProportionEdit, @NonNull LinearLayout stopSurplusProportionLlayout,
      @NonNull TextView stopTitleTxt, @NonNull TextView tingpai, @NonNull LinearLayout topLlayout,
      @NonNull TextView topUpTxt, @NonNull TextView tvBuyOne, @NonNull TextView tvBuyOnePer,
      @NonNull TextView tvBuySellPer, @NonNull TextView tvSellOne, @NonNull TextView updownRate,
      @NonNull TextView updownRatePrice, @NonNull RadioButton yesRdibtn) {
    this.rootView = rootView;
    this.availablemoneyTitleTxt = availablemoneyTitleTxt;
    this.availablemoneyTxt = availablemoneyTxt;
    this.btn = btn;
    this.changeStockImg = changeStockImg;
    this.closemsg = closemsg;
    this.earnPriceTxt = earnPriceTxt;
    this.earnPriceValueRlayout = earnPriceValueRlayout;
    this.earnPriceValueTxt = earnPriceValueTxt;
    this.llSellBuy = llSellBuy;
    this.ln1Layout1 = ln1Layout1;
    this.lossPriceTxt = lossPriceTxt;
    this.lossPriceValueTxt = lossPriceValueTxt;
    this.marginTitleTxt = marginTitleTxt;
    this.marginTxt = marginTxt;
    this.marketPriceTitleTxt = marketPriceTitleTxt;
    this.newPrice = newPrice;
    this.noRdibtn = noRdibtn;
    this.nonsupportDayTradeTxt = nonsupportDayTradeTxt;
    this.numRecycler = numRecycler;
    this.numTitleTxt = numTitleTxt;
    this.orderPriceTitleTxt = orderPriceTitleTxt;
    this.orderPriceTxt = orderPriceTxt;
    this.orderTypeLlayout = orderTypeLlayout;
    this.progressbarUpdown = progressbarUpdown;
    this.rdobtnRdGroup = rdobtnRdGroup;
    this.riskView = riskView;
    this.sellBuyLayout = sellBuyLayout;
    this.stickyStockDlp = stickyStockDlp;
    this.stockNameTxt = stockNameTxt;
    this.stopRecycler = stopRecycler;
    this.stopSurplusProportionEdit = stopSurplusProportionEdit;
    this.stopSurplusProportionLlayout = stopSurplusProportionLlayout;
    this.stopTitleTxt = stopTitleTxt;
    this.tingpai = tingpai;
    this.topLlayout = topLlayout;
    this.topUpTxt = topUpTxt;
    this.tvBuyOne = tvBuyOne;
    this.tvBuyOnePer = tvBuyOnePer;
    this.tvBuySellPer = tvBuySellPer;
    this.tvSellOne = tvSellOne;
    this.updownRate = updownRate;
    this.updownRatePrice = updownRatePrice;
    this.yesRdibtn = yesRdibtn;
  }

  /**
   * Returns the same FrameLayout on every call; it is the view a caller places on screen, since
   * every bound field lies inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root receives
   * no layout params from any container.
   */
  @NonNull
  public static TradeforeignBuyDetailDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeforeignBuyDetailDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the parent build layout params for the root. It also
    // makes the inflater return the new root rather than parent, which bind needs as its starting
    // point.
    View root = inflater.inflate(R.layout.tradeforeign_buy_detail_dt, parent, false);
    // Attachment is done here instead of by the inflater, and parent must be non-null when
    // attachToParent is true, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; each lookup uses findViewById,
   * which searches the root and all its descendants.
   */
  @NonNull
  public static TradeforeignBuyDetailDtBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup fails the code after the
    // block can report exactly which one; every path that reaches the throw has assigned it first.
    int id;
    // Labelled block: any failed lookup breaks straight out to the throw below and skips the
    // remaining lookups, so only the return inside it leaves the method normally.
    missingId: {
      // Lookups run in the order written, so with several ids absent the error names only the
      // earliest; for example, if both btn and closemsg were missing, the message would name btn
      // and closemsg would never be searched.
      id = R.id.availablemoney_title_txt;
      TextView availablemoneyTitleTxt = rootView.findViewById(id);
      if (availablemoneyTitleTxt == null) {
        break missingId;
      }

      id = R.id.availablemoney_txt;
      TextView availablemoneyTxt = rootView.findViewById(id);
      if (availablemoneyTxt == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.changeStockImg;
      ImageView changeStockImg = rootView.findViewById(id);
      if (changeStockImg == null) {
        break missingId;
      }

      id = R.id.closemsg;
      TextView closemsg = rootView.findViewById(id);
      if (closemsg == null) {
        break missingId;
      }

      id = R.id.earn_price_txt;
      TextView earnPriceTxt = rootView.findViewById(id);
      if (earnPriceTxt == null) {
        break missingId;
      }

      id = R.id.earn_price_value_rlayout;
      RelativeLayout earnPriceValueRlayout = rootView.findViewById(id);
      if (earnPriceValueRlayout == null) {
        break missingId;
      }

      id = R.id.earn_price_value_txt;
      TextView earnPriceValueTxt = rootView.findViewById(id);
      if (earnPriceValueTxt == null) {
        break missingId;
      }

      id = R.id.ll_sell_buy;
      LinearLayout llSellBuy = rootView.findViewById(id);
      if (llSellBuy == null) {
        break missingId;
      }

      id = R.id.ln1_layout1;
      LinearLayout ln1Layout1 = rootView.findViewById(id);
      if (ln1Layout1 == null) {
        break missingId;
      }

      id = R.id.loss_price_txt;
      TextView lossPriceTxt = rootView.findViewById(id);
      if (lossPriceTxt == null) {
        break missingId;
      }

      id = R.id.loss_price_value_txt;
      TextView lossPriceValueTxt = rootView.findViewById(id);
      if (lossPriceValueTxt == null) {
        break missingId;
      }

      id = R.id.margin_title_txt;
      TextView marginTitleTxt = rootView.findViewById(id);
      if (marginTitleTxt == null) {
        break missingId;
      }

      id = R.id.margin_txt;
      TextView marginTxt = rootView.findViewById(id);
      if (marginTxt == null) {
        break missingId;
      }

      id = R.id.market_price_title_txt;
      TextView marketPriceTitleTxt = rootView.findViewById(id);
      if (marketPriceTitleTxt == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.no_rdibtn;
      RadioButton noRdibtn = rootView.findViewById(id);
      if (noRdibtn == null) {
        break missingId;
      }

      id = R.id.nonsupport_day_trade_txt;
      TextView nonsupportDayTradeTxt = rootView.findViewById(id);
      if (nonsupportDayTradeTxt == null) {
        break missingId;
      }

      id = R.id.num_recycler;
      RecyclerView numRecycler = rootView.findViewById(id);
      if (numRecycler == null) {
        break missingId;
      }

      id = R.id.num_title_txt;
      TextView numTitleTxt = rootView.findViewById(id);
      if (numTitleTxt == null) {
        break missingId;
      }

      id = R.id.order_price_title_txt;
      TextView orderPriceTitleTxt = rootView.findViewById(id);
      if (orderPriceTitleTxt == null) {
        break missingId;
      }

      id = R.id.order_price_txt;
      TextView orderPriceTxt = rootView.findViewById(id);
      if (orderPriceTxt == null) {
        break missingId;
      }

      id = R.id.orderTypeLlayout;
      LinearLayout orderTypeLlayout = rootView.findViewById(id);
      if (orderTypeLlayout == null) {
        break missingId;
      }

      id = R.id.progressbar_updown;
      ProgressBar progressbarUpdown = rootView.findViewById(id);
      if (progressbarUpdown == null) {
        break missingId;
      }

      id = R.id.rdobtn_rdGroup;
      RadioGroup rdobtnRdGroup = rootView.findViewById(id);
      if (rdobtnRdGroup == null) {
        break missingId;
      }

      // Matched as plain View, so any widget class under this id passes the lookup.
      id = R.id.riskView;
      View riskView = rootView.findViewById(id);
      if (riskView == null) {
        break missingId;
      }

      id = R.id.sellBuyLayout;
      LinearLayout sellBuyLayout = rootView.findViewById(id);
      if (sellBuyLayout == null) {
        break missingId;
      }

      id = R.id.sticky_stock_dlp;
      TextView stickyStockDlp = rootView.findViewById(id);
      if (stickyStockDlp == null) {
        break missingId;
      }

      id = R.id.stockNameTxt;
      TextView stockNameTxt = rootView.findViewById(id);
      if (stockNameTxt == null) {
        break missingId;
      }

      id = R.id.stop_recycler;
      RecyclerView stopRecycler = rootView.findViewById(id);
      if (stopRecycler == null) {
        break missingId;
      }

      id = R.id.stopSurplusProportionEdit;
      EditText stopSurplusProportionEdit = rootView.findViewById(id);
      if (stopSurplusProportionEdit == null) {
        break missingId;
      }

      id = R.id.stopSurplusProportionLlayout;
      LinearLayout stopSurplusProportionLlayout = rootView.findViewById(id);
      if (stopSurplusProportionLlayout == null) {
        break missingId;
      }

      id = R.id.stop_title_txt;
      TextView stopTitleTxt = rootView.findViewById(id);
      if (stopTitleTxt == null) {
        break missingId;
      }

      id = R.id.tingpai;
      TextView tingpai = rootView.findViewById(id);
      if (tingpai == null) {
        break missingId;
      }

      id = R.id.top_llayout;
      LinearLayout topLlayout = rootView.findViewById(id);
      if (topLlayout == null) {
        break missingId;
      }

      id = R.id.top_up_txt;
      TextView topUpTxt = rootView.findViewById(id);
      if (topUpTxt == null) {
        break missingId;
      }

      id = R.id.tv_buy_one;
      TextView tvBuyOne = rootView.findViewById(id);
      if (tvBuyOne == null) {
        break missingId;
      }

      id = R.id.tv_buy_one_per;
      TextView tvBuyOnePer = rootView.findViewById(id);
      if (tvBuyOnePer == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell_per;
      TextView tvBuySellPer = rootView.findViewById(id);
      if (tvBuySellPer == null) {
        break missingId;
      }

      id = R.id.tv_sell_one;
      TextView tvSellOne = rootView.findViewById(id);
      if (tvSellOne == null) {
        break missingId;
      }

      id = R.id.updown_rate;
      TextView updownRate = rootView.findViewById(id);
      if (updownRate == null) {
        break missingId;
      }

      id = R.id.updown_rate_price;
      TextView updownRatePrice = rootView.findViewById(id);
      if (updownRatePrice == null) {
        break missingId;
      }

      id = R.id.yes_rdibtn;
      RadioButton yesRdibtn = rootView.findViewById(id);
      if (yesRdibtn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; handing bind a root of another
      // class throws ClassCastException here, after all lookups have already passed.
      return new TradeforeignBuyDetailDtBinding((FrameLayout) rootView, availablemoneyTitleTxt,
          availablemoneyTxt, btn, changeStockImg, closemsg, earnPriceTxt, earnPriceValueRlayout,
          earnPriceValueTxt, llSellBuy, ln1Layout1, lossPriceTxt, lossPriceValueTxt,
          marginTitleTxt, marginTxt, marketPriceTitleTxt, newPrice, noRdibtn,
          nonsupportDayTradeTxt, numRecycler, numTitleTxt, orderPriceTitleTxt, orderPriceTxt,
          orderTypeLlayout, progressbarUpdown, rdobtnRdGroup, riskView, sellBuyLayout,
          stickyStockDlp, stockNameTxt, stopRecycler, stopSurplusProportionEdit,
          stopSurplusProportionLlayout, stopTitleTxt, tingpai, topLlayout, topUpTxt, tvBuyOne,
          tvBuyOnePer, tvBuySellPer, tvSellOne, updownRate, updownRatePrice, yesRdibtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message,
    // such as one ending in id/btn when the button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
