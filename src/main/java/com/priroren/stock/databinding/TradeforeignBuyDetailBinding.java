/*
 * Holds typed references to every view that the tradeforeign_buy_detail layout needs, so callers
 * reach them through fields instead of repeated findViewById calls. The two inflate overloads
 * create the layout and pass its root to bind. bind looks up each required id under that root and
 * builds the instance through the private constructor. bind fails with a NullPointerException
 * naming the first id it cannot find. Instances hold references only: they set no listeners,
 * adapters or text, and they never look the views up again.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

import com.priroren.stock.ui.component.DayTradeUnlockView;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;

public final class TradeforeignBuyDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, kept as a FrameLayout because bind casts the root to that class. It
   * is private and exposed only through getRoot, so callers cannot swap it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.HKUSBuySellInfoOrderView as the app's QuoteDetailsBuySellInfoView. It is the
   * first id bind checks, so a layout missing it is reported ahead of any other missing view.
   */
  @NonNull
  public final QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView;

  @NonNull
  public final TextView availablemoneyTitleTxt;

  @NonNull
  public final TextView availablemoneyTxt;

  /**
   * Radio views such as this group and buyRbtn are only found here. Which button is checked, and
   * any change listener, are left entirely to the code that uses the binding.
   */
  @NonNull
  public final RadioGroup buyOrSellGroup;

  @NonNull
  public final RadioButton buyRbtn;

  @NonNull
  public final ImageView changeStockImg;

  @NonNull
  public final TextView closemsg;

  @NonNull
  public final TextView dayDefaultConfigBtn;

  @NonNull
  public final LinearLayout dayDefaultConfigLlayout;

  @NonNull
  public final TextView dayDefaultConfigTxt;

  /**
   * Must be the app's DayTradeUnlockView class. If the view under R.id.dayTradeUnlock were a
   * different class, the typed assignment in bind would throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final DayTradeUnlockView dayTradeUnlock;

  @NonNull
  public final TextView depositTitleTxt;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView or on timeRecycler. A
   * RecyclerView without a layout manager shows no items, so callers must supply both.
   */
  @NonNull
  public final RecyclerView discountRecycler;

  @NonNull
  public final RadioGroup earnGroup;

  @NonNull
  public final RadioButton earnMarketRbtn;

  @NonNull
  public final EditText earnPriceET;

  /**
   * Field names come from ids by dropping underscores and capitalising the next letter. For
   * example, earn_price_ET_tip becomes earn, Price, ET, Tip, which gives earnPriceETTip.
   */
  @NonNull
  public final TextView earnPriceETTip;

  @NonNull
  public final TextView earnPriceETTxt;

  @NonNull
  public final RadioButton earnRestrictRBtn;

  @NonNull
  public final TextView earnTxt;

  @NonNull
  public final ImageView ivDivider1;

  @NonNull
  public final ImageView ivDivider2;

  /**
   * Typed only as View, so any widget class under R.id.line1 satisfies bind. Note that its partner
   * line2 is found under line_2, so renaming one id does not rename the other.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llPlayType;

  @NonNull
  public final LinearLayout llSellBuy;

  @NonNull
  public final LinearLayout ln1Layout1;

  /**
   * This Button and tradeBtn come with no click handling. Whatever pressing them does is wired up
   * elsewhere on these references.
   */
  @NonNull
  public final Button lockTrade;

  @NonNull
  public final RadioGroup lossGroup;

  @NonNull
  public final RadioButton lossMarketRbtn;

  @NonNull
  public final EditText lossPriceET;

  @NonNull
  public final TextView lossPriceETTip;

  @NonNull
  public final TextView lossPriceETTxt;

  @NonNull
  public final RadioButton lossRestrictRBtn;

  @NonNull
  public final TextView lossTxt;

  @NonNull
  public final TextView marginTitleTxt;

  @NonNull
  public final TextView marginTxt;

  @NonNull
  public final TextView marketCloseOutTip;

  @NonNull
  public final TextView marketPriceTitleTxt;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView nonsupportDayTradeTxt;

  @NonNull
  public final TextView orderPriceTitleTxt;

  @NonNull
  public final TextView orderPriceTxt;

  @NonNull
  public final LinearLayout orientationLlayout;

  @NonNull
  public final ProgressBar progressbarUpdown;

  @NonNull
  public final ImageView questionTimeImg;

  /**
   * Held as a plain View, so bind places no constraint on the class declared for R.id.riskView.
   */
  @NonNull
  public final View riskView;

  @NonNull
  public final LinearLayout sellBuyLayout;

  @NonNull
  public final RadioButton sellRbtn;

  @NonNull
  public final TextView stickyStockDlp;

  @NonNull
  public final TextView stockNameTxt;

  @NonNull
  public final RecyclerView timeRecycler;

  /**
   * Declared as the androidx ConstraintLayout. The element under R.id.time_rlayout must be that
   * exact class, or a subclass, for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout timeRlayout;

  @NonNull
  public final TextView timeTitleTxt;

  @NonNull
  public final TextView tingpai;

  @NonNull
  public final LinearLayout topLlayout;

  @NonNull
  public final TextView topUpTxt;

  /**
   * Found under R.id.tradeBtn, an id written without underscores, so the field name matches the id
   * unchanged.
   */
  @NonNull
  public final Button tradeBtn;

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

  /**
   * Found under R.id.updownRate_price, the last id bind checks. A missing view here is only
   * reported once all earlier lookups have succeeded.
   */
  @NonNull
  public final TextView updownRatePrice;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has returned a non-null view. Adding a view means adding a field, a parameter here, an
   * assignment below, a lookup in bind and an argument in the call at the end of bind.
   */
  private TradeforeignBuyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView,
      @NonNull TextView availablemoneyTitleTxt, @NonNull TextView availablemoneyTxt,
      @NonNull RadioGroup buyOrSellGroup, @NonNull RadioButton buyRbtn,
      @NonNull ImageView changeStockImg, @NonNull TextView closemsg,
      @NonNull TextView dayDefaultConfigBtn, @NonNull LinearLayout dayDefaultConfigLlayout,
      @NonNull TextView dayDefaultConfigTxt, @NonNull DayTradeUnlockView dayTradeUnlock,
      @NonNull TextView depositTitleTxt, @NonNull RecyclerView discountRecycler,
      @NonNull RadioGroup earnGroup, @NonNull RadioButton earnMarketRbtn,
      @NonNull EditText earnPriceET, @NonNull TextView earnPriceETTip,
      @NonNull TextView earnPriceETTxt, @NonNull RadioButton earnRestrictRBtn,
      @NonNull TextView earnTxt, @NonNull ImageView ivDivider1, @NonNull ImageView ivDivider2,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llPlayType,
      @NonNull LinearLayout llSellBuy, @NonNull LinearLayout ln1Layout1, @NonNull Button lockTrade,
      @NonNull RadioGroup lossGroup, @NonNull RadioButton lossMarketRbtn,
      @NonNull EditText lossPriceET, @NonNull TextView lossPriceETTip,
      @NonNull TextView lossPriceETTxt, @NonNull RadioButton lossRestrictRBtn,
      @NonNull TextView lossTxt, @NonNull TextView marginTitleTxt, @NonNull TextView marginTxt,
      @NonNull TextView marketCloseOutTip, @NonNull TextView marketPriceTitleTxt,
      @NonNull TextView newPrice, @NonNull TextView nonsupportDayTradeTxt,
      @NonNull TextView orderPriceTitleTxt, @NonNull TextView orderPriceTxt,
      @NonNull LinearLayout orientationLlayout, @NonNull ProgressBar progressbarUpdown,
      @NonNull ImageView questionTimeImg, @NonNull View riskView,
      @NonNull LinearLayout sellBuyLayout, @NonNull RadioButton sellRbtn,
      @NonNull TextView stickyStockDlp, @NonNull TextView stockNameTxt,
      @NonNull RecyclerView timeRecycler, @NonNull ConstraintLayout timeRlayout,
      @NonNull TextView timeTitleTxt, @NonNull TextView tingpai,
      @NonNull LinearLayout topLlayout, @NonNull TextView topUpTxt, @NonNull Button tradeBtn,
      @NonNull TextView tvBuyOne, @NonNull TextView tvBuyOnePer, @NonNull TextView tvBuySellPer,
      @NonNull TextView tvSellOne, @NonNull TextView updownRate,
      @NonNull TextView updownRatePrice) {
    // Each final field must be assigned exactly once here or Java rejects the class. The order of
    // the assignments has no effect.
    this.rootView = rootView;
    this.HKUSBuySellInfoOrderView = HKUSBuySellInfoOrderView;
    this.availablemoneyTitleTxt = availablemoneyTitleTxt;
    this.availablemoneyTxt = availablemoneyTxt;
    this.buyOrSellGroup = buyOrSellGroup;
    this.buyRbtn = buyRbtn;
    this.changeStockImg = changeStockImg;
    this.closemsg = closemsg;
    this.dayDefaultConfigBtn = dayDefaultConfigBtn;
    this.dayDefaultConfigLlayout = dayDefaultConfigLlayout;
    this.dayDefaultConfigTxt = dayDefaultConfigTxt;
    this.dayTradeUnlock = dayTradeUnlock;
    this.depositTitleTxt = depositTitleTxt;
    this.discountRecycler = discountRecycler;
    this.earnGroup = earnGroup;
    this.earnMarketRbtn = earnMarketRbtn;
    this.earnPriceET = earnPriceET;
    this.earnPriceETTip = earnPriceETTip;
    this.earnPriceETTxt = earnPriceETTxt;
    this.earnRestrictRBtn = earnRestrictRBtn;
    this.earnTxt = earnTxt;
    this.ivDivider1 = ivDivider1;
    this.ivDivider2 = ivDivider2;
    this.line1 = line1;
    this.line2 = line2;
    this.llPlayType = llPlayType;
    this.llSellBuy = llSellBuy;
    this.ln1Layout1 = ln1Layout1;
    this.lockTrade = lockTrade;
    this.lossGroup = lossGroup;
    this.lossMarketRbtn = lossMarketRbtn;
    this.lossPriceET = lossPriceET;
    this.lossPriceETTip = lossPriceETTip;
    this.lossPriceETTxt = lossPriceETTxt;
    this.lossRestrictRBtn = lossRestrictRBtn;
    this.lossTxt = lossTxt;
    this.marginTitleTxt = marginTitleTxt;
    this.marginTxt = marginTxt;
    this.marketCloseOutTip = marketCloseOutTip;
    this.marketPriceTitleTxt = marketPriceTitleTxt;
    this.newPrice = newPrice;
    this.nonsupportDayTradeTxt = nonsupportDayTradeTxt;
    this.orderPriceTitleTxt = orderPriceTitleTxt;
    this.orderPriceTxt = orderPriceTxt;
    this.orientationLlayout = orientationLlayout;
    this.progressbarUpdown = progressbarUpdown;
    this.questionTimeImg = questionTimeImg;
    this.riskView = riskView;
    this.sellBuyLayout = sellBuyLayout;
    this.sellRbtn = sellRbtn;
    this.stickyStockDlp = stickyStockDlp;
    this.stockNameTxt = stockNameTxt;
    this.timeRecycler = timeRecycler;
    this.timeRlayout = timeRlayout;
    this.timeTitleTxt = timeTitleTxt;
    this.tingpai = tingpai;
    this.topLlayout = topLlayout;
    this.topUpTxt = topUpTxt;
    this.tradeBtn = tradeBtn;
    this.tvBuyOne = tvBuyOne;
    this.tvBuyOnePer = tvBuyOnePer;
    this.tvBuySellPer = tvBuySellPer;
    this.tvSellOne = tvSellOne;
    this.updownRate = updownRate;
    this.updownRatePrice = updownRatePrice;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeforeignBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element. The returned root therefore has no layout params until a container gives it some
    // when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeforeignBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params from the root's layout_ attributes.
    // Passing false makes inflate return the layout root itself; with true it would return parent,
    // and bind would cast parent instead of the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.tradeforeign_buy_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static TradeforeignBuyDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the error message below.
    int id;
    // A labeled block, not a loop. Any break jumps straight to the error path after the block, and
    // the normal exit is the return at its end, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that a break always leaves it naming the view just
      // searched. For example, if R.id.closemsg is absent, the checks before it pass and id equals
      // R.id.closemsg when the block exits.
      id = R.id.HKUSBuySellInfoOrderView;
      // findViewById on a View checks that view and, for a ViewGroup, its descendants, returning
      // the first match or null. The result's type is inferred from the local variable.
      QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView = rootView.findViewById(id);
      // Stops at the first null. Views listed after a missing one are not searched, so the error
      // names only the earliest absent id in this order.
      if (HKUSBuySellInfoOrderView == null) {
        break missingId;
      }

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

      id = R.id.buy_or_sell_group;
      RadioGroup buyOrSellGroup = rootView.findViewById(id);
      if (buyOrSellGroup == null) {
        break missingId;
      }

      id = R.id.buy_rbtn;
      RadioButton buyRbtn = rootView.findViewById(id);
      if (buyRbtn == null) {
        break missingId;
      }

      id = R.id.change_stock_img;
      ImageView changeStockImg = rootView.findViewById(id);
      if (changeStockImg == null) {
        break missingId;
      }

      id = R.id.closemsg;
      TextView closemsg = rootView.findViewById(id);
      if (closemsg == null) {
        break missingId;
      }

      id = R.id.day_default_config_btn;
      TextView dayDefaultConfigBtn = rootView.findViewById(id);
      if (dayDefaultConfigBtn == null) {
        break missingId;
      }

      id = R.id.day_default_config_llayout;
      LinearLayout dayDefaultConfigLlayout = rootView.findViewById(id);
      if (dayDefaultConfigLlayout == null) {
        break missingId;
      }

      id = R.id.day_default_config_txt;
      TextView dayDefaultConfigTxt = rootView.findViewById(id);
      if (dayDefaultConfigTxt == null) {
        break missingId;
      }

      id = R.id.dayTradeUnlock;
      DayTradeUnlockView dayTradeUnlock = rootView.findViewById(id);
      if (dayTradeUnlock == null) {
        break missingId;
      }

      id = R.id.deposit_title_txt;
      TextView depositTitleTxt = rootView.findViewById(id);
      if (depositTitleTxt == null) {
        break missingId;
      }

      id = R.id.discount_recycler;
      RecyclerView discountRecycler = rootView.findViewById(id);
      if (discountRecycler == null) {
        break missingId;
      }

      id = R.id.earn_group;
      RadioGroup earnGroup = rootView.findViewById(id);
      if (earnGroup == null) {
        break missingId;
      }

      id = R.id.earn_market_rbtn;
      RadioButton earnMarketRbtn = rootView.findViewById(id);
      if (earnMarketRbtn == null) {
        break missingId;
      }

      id = R.id.earn_price_ET;
      EditText earnPriceET = rootView.findViewById(id);
      if (earnPriceET == null) {
        break missingId;
      }

      id = R.id.earn_price_ET_tip;
      TextView earnPriceETTip = rootView.findViewById(id);
      if (earnPriceETTip == null) {
        break missingId;
      }

      id = R.id.earn_price_ET_txt;
      TextView earnPriceETTxt = rootView.findViewById(id);
      if (earnPriceETTxt == null) {
        break missingId;
      }

      id = R.id.earn_restrict_rbtn;
      RadioButton earnRestrictRBtn = rootView.findViewById(id);
      if (earnRestrictRBtn == null) {
        break missingId;
      }

      id = R.id.earnTxt;
      TextView earnTxt = rootView.findViewById(id);
      if (earnTxt == null) {
        break missingId;
      }

      id = R.id.iv_divider_1;
      ImageView ivDivider1 = rootView.findViewById(id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.iv_divider_2;
      ImageView ivDivider2 = rootView.findViewById(id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_play_type;
      LinearLayout llPlayType = rootView.findViewById(id);
      if (llPlayType == null) {
        break missingId;
      }

      id = R.id.ll_sell_buy;
      LinearLayout llSellBuy = rootView.findViewById(id);
      if (llSellBuy == null) {
        break missingId;
      }

      id = R.id.ln1Layout1;
      LinearLayout ln1Layout1 = rootView.findViewById(id);
      if (ln1Layout1 == null) {
        break missingId;
      }

      id = R.id.lockTrade;
      Button lockTrade = rootView.findViewById(id);
      if (lockTrade == null) {
        break missingId;
      }

      id = R.id.loss_group;
      RadioGroup lossGroup = rootView.findViewById(id);
      if (lossGroup == null) {
        break missingId;
      }

      id = R.id.loss_market_rbtn;
      RadioButton lossMarketRbtn = rootView.findViewById(id);
      if (lossMarketRbtn == null) {
        break missingId;
      }

      id = R.id.loss_price_ET;
      EditText lossPriceET = rootView.findViewById(id);
      if (lossPriceET == null) {
        break missingId;
      }

      id = R.id.loss_price_ET_tip;
      TextView lossPriceETTip = rootView.findViewById(id);
      if (lossPriceETTip == null) {
        break missingId;
      }

      id = R.id.loss_price_ET_txt;
      TextView lossPriceETTxt = rootView.findViewById(id);
      if (lossPriceETTxt == null) {
        break missingId;
      }

      id = R.id.loss_restrict_rbtn;
      RadioButton lossRestrictRBtn = rootView.findViewById(id);
      if (lossRestrictRBtn == null) {
        break missingId;
      }

      id = R.id.lossTxt;
      TextView lossTxt = rootView.findViewById(id);
      if (lossTxt == null) {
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

      id = R.id.market_close_out_tip;
      TextView marketCloseOutTip = rootView.findViewById(id);
      if (marketCloseOutTip == null) {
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

      id = R.id.nonsupportDayTradeTxt;
      TextView nonsupportDayTradeTxt = rootView.findViewById(id);
      if (nonsupportDayTradeTxt == null) {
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

      id = R.id.orientation_llayout;
      LinearLayout orientationLlayout = rootView.findViewById(id);
      if (orientationLlayout == null) {
        break missingId;
      }

      id = R.id.progressbarUpdown;
      ProgressBar progressbarUpdown = rootView.findViewById(id);
      if (progressbarUpdown == null) {
        break missingId;
      }

      id = R.id.question_time_img;
      ImageView questionTimeImg = rootView.findViewById(id);
      if (questionTimeImg == null) {
        break missingId;
      }

      id = R.id.riskView;
      View riskView = rootView.findViewById(id);
      if (riskView == null) {
        break missingId;
      }

      id = R.id.sell_buy_layout;
      LinearLayout sellBuyLayout = rootView.findViewById(id);
      if (sellBuyLayout == null) {
        break missingId;
      }

      id = R.id.sell_rbtn;
      RadioButton sellRbtn = rootView.findViewById(id);
      if (sellRbtn == null) {
        break missingId;
      }

      id = R.id.sticky_stock_dlp;
      TextView stickyStockDlp = rootView.findViewById(id);
      if (stickyStockDlp == null) {
        break missingId;
      }

      id = R.id.stock_name_txt;
      TextView stockNameTxt = rootView.findViewById(id);
      if (stockNameTxt == null) {
        break missingId;
      }

      id = R.id.time_recycler;
      RecyclerView timeRecycler = rootView.findViewById(id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.time_rlayout;
      ConstraintLayout timeRlayout = rootView.findViewById(id);
      if (timeRlayout == null) {
        break missingId;
      }

      id = R.id.time_title_txt;
      TextView timeTitleTxt = rootView.findViewById(id);
      if (timeTitleTxt == null) {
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

      id = R.id.tradeBtn;
      Button tradeBtn = rootView.findViewById(id);
      if (tradeBtn == null) {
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

      id = R.id.updownRate;
      TextView updownRate = rootView.findViewById(id);
      if (updownRate == null) {
        break missingId;
      }

      id = R.id.updownRate_price;
      TextView updownRatePrice = rootView.findViewById(id);
      if (updownRatePrice == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view. The cast assumes the layout root
      // is a FrameLayout; any other root class throws ClassCastException here, after all the
      // lookups have passed.
      return new TradeforeignBuyDetailBinding((FrameLayout) rootView, HKUSBuySellInfoOrderView,
          availablemoneyTitleTxt, availablemoneyTxt, buyOrSellGroup, buyRbtn, changeStockImg,
          closemsg, dayDefaultConfigBtn, dayDefaultConfigLlayout, dayDefaultConfigTxt, dayTradeUnlock,
          depositTitleTxt, discountRecycler, earnGroup, earnMarketRbtn, earnPriceET, earnPriceETTip,
          earnPriceETTxt, earnRestrictRBtn, earnTxt, ivDivider1, ivDivider2, line1, line2,
          llPlayType, llSellBuy, ln1Layout1, lockTrade, lossGroup, lossMarketRbtn, lossPriceET,
          lossPriceETTip, lossPriceETTxt, lossRestrictRBtn, lossTxt, marginTitleTxt, marginTxt,
          marketCloseOutTip, marketPriceTitleTxt, newPrice, nonsupportDayTradeTxt, orderPriceTitleTxt,
          orderPriceTxt, orientationLlayout, progressbarUpdown, questionTimeImg, riskView,
          sellBuyLayout, sellRbtn, stickyStockDlp, stockNameTxt, timeRecycler, timeRlayout,
          timeTitleTxt, tingpai, topLlayout, topUpTxt, tradeBtn, tvBuyOne, tvBuyOnePer, tvBuySellPer,
          tvSellOne, updownRate, updownRatePrice);
    }
    // Turns the numeric id kept from the failed step into its full resource name, of the form
    // package:id/entry. A missing updownRate_price would therefore be reported by a name ending in
    // id/updownRate_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to survive a mismatched layout must
    // catch that type. The message has a fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
