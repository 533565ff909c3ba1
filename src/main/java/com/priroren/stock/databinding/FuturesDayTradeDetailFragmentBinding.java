/*
 * Binds the widgets of the futures_day_trade_detail_fragment layout to typed final fields, so
 * callers reach each widget without doing their own lookups. Either inflate method inflates that
 * layout and passes the result to bind. bind searches the inflated tree for every required id in a
 * fixed order and hands the views it finds to the private constructor. If any id is absent, bind
 * builds no object and throws a NullPointerException naming the first missing id. Callers keep the
 * returned object and show getRoot; every field points into that same tree, so it stays valid only
 * as long as that tree is in use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.futures.trade.detail.FuturesQuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.DayTradeUnlockView;

/**
 * Holds one reference per required widget. The only way to get an instance is bind, directly or
 * through inflate, so every field is already non-null when a caller first sees it.
 */
public final class FuturesDayTradeDetailFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts it to FrameLayout, so the layout's outermost element
   * must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under availablemoney_title_txt. Like every field here, it is final and assigned once
   * in the constructor, so a caller cannot swap it for another view.
   */
  @NonNull
  public final TextView availablemoneyTitleTxt;

  @NonNull
  public final TextView availablemoneyTxt;

  /**
   * buyRbtn and sellRbtn are looked up by their own ids across the whole tree, not through this
   * group; bind does not check that they sit inside it.
   */
  @NonNull
  public final RadioGroup buyOrSellGroup;

  @NonNull
  public final RadioButton buyRbtn;

  /**
   * Typed as ImageView, so the layout element under change_stock_img must be an ImageView or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView changeStockImg;

  @NonNull
  public final TextView closemsg;

  /**
   * Despite the suffix, this is typed and looked up as a TextView, so only TextView methods are
   * available through it.
   */
  @NonNull
  public final TextView dayDefaultConfigBtn;

  @NonNull
  public final LinearLayout dayDefaultConfigLlayout;

  @NonNull
  public final TextView dayDefaultConfigTxt;

  /**
   * A custom view from the app's component package. The layout must declare that exact class or a
   * subclass under day_trade_unlock for the lookup to succeed.
   */
  @NonNull
  public final DayTradeUnlockView dayTradeUnlock;

  @NonNull
  public final TextView depositTitleTxt;

  /**
   * bind only stores the reference and sets no adapter or layout manager, so the caller has to
   * supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView discountRecycler;

  /**
   * The earn widgets form one group of radio group, two radio buttons, an edit field and three
   * text views; the loss fields below repeat the same shape under loss_ ids.
   */
  @NonNull
  public final RadioGroup earnGroup;

  @NonNull
  public final RadioButton earnMarketRbtn;

  /**
   * Lookup uses the mixed-case id earn_price_ET, so renaming that id in the layout also renames
   * this field the next time the class is regenerated from it.
   */
  @NonNull
  public final EditText earnPriceET;

  @NonNull
  public final TextView earnPriceETTip;

  @NonNull
  public final TextView earnPriceETTxt;

  @NonNull
  public final RadioButton earnRestrictRBtn;

  @NonNull
  public final TextView earnTxt;

  /**
   * Another custom view type, found under futures_quote_details_view; its own behaviour is defined
   * outside this binding.
   */
  @NonNull
  public final FuturesQuoteDetailsBuySellInfoView futuresQuoteDetailsView;

  /**
   * Held as a plain View, so the layout may use any view class under line1 and the lookup will
   * still succeed.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llSellBuy;

  @NonNull
  public final LinearLayout ln1Layout1;

  /**
   * One of the two Button fields, with tradeBtn; the other clickable-looking entries are
   * TextViews.
   */
  @NonNull
  public final Button lockTrade;

  /**
   * Mirrors earnGroup, with lossMarketRbtn and lossRestrictRBtn found separately by id rather than
   * through this group.
   */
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

  /**
   * Typed as TextView even though its id ends in img, so the layout element under market_img must
   * be a TextView or a subclass.
   */
  @NonNull
  public final TextView marketImg;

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

  /**
   * Typed as ProgressBar; bind sets neither progress nor range, so the values come from the layout
   * until the caller changes them.
   */
  @NonNull
  public final ProgressBar progressbarUpdown;

  /**
   * Held as a plain View like line1 and line2, so any view class under risk_view satisfies the
   * lookup.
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
  public final TextView stockCodeTxt;

  @NonNull
  public final TextView stockNameTxt;

  /**
   * Field name taken unchanged from the layout id tingpai.
   */
  @NonNull
  public final TextView tingpai;

  @NonNull
  public final LinearLayout topLlayout;

  @NonNull
  public final TextView topUpTxt;

  @NonNull
  public final Button tradeBtn;

  /**
   * The four tv fields keep the layout's camelCase ids (tvBuyOne, tvBuyOnePer, tvBuySellPer,
   * tvSellOne) as written, with no conversion from underscores.
   */
  @NonNull
  public final TextView tvBuyOne;

  @NonNull
  public final TextView tvBuyOnePer;

  @NonNull
  public final TextView tvBuySellPer;

  @NonNull
  public final TextView tvSellOne;

  /**
   * updownRate and updownRatePrice also come from camelCase ids and are the last two views bind
   * looks up.
   */
  @NonNull
  public final TextView updownRate;

  @NonNull
  public final TextView updownRatePrice;

  /**
   * Private so that only bind can build an instance, which keeps the rule that every argument was
   * found in the tree. Arguments arrive in the same order bind looks them up.
   */
  private FuturesDayTradeDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView availablemoneyTitleTxt, @NonNull TextView availablemoneyTxt,
      @NonNull RadioGroup buyOrSellGroup, @NonNull RadioButton buyRbtn,
      @NonNull ImageView changeStockImg, @NonNull TextView closemsg,
      @NonNull TextView dayDefaultConfigBtn, @NonNull LinearLayout dayDefaultConfigLlayout,
      @NonNull TextView dayDefaultConfigTxt, @NonNull DayTradeUnlockView dayTradeUnlock,
      @NonNull TextView depositTitleTxt, @NonNull RecyclerView discountRecycler,
      @NonNull RadioGroup earnGroup, @NonNull RadioButton earnMarketRbtn,
      @NonNull EditText earnPriceET, @NonNull TextView earnPriceETTip,
      @NonNull TextView earnPriceETTxt, @NonNull RadioButton earnRestrictRBtn,
      @NonNull TextView earnTxt, @NonNull FuturesQuoteDetailsBuySellInfoView futuresQuoteDetailsView,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llSellBuy,
      @NonNull LinearLayout ln1Layout1, @NonNull Button lockTrade, @NonNull RadioGroup lossGroup,
      @NonNull RadioButton lossMarketRbtn, @NonNull EditText lossPriceET,
      @NonNull TextView lossPriceETTip, @NonNull TextView lossPriceETTxt,
      @NonNull RadioButton lossRestrictRBtn, @NonNull TextView lossTxt,
      @NonNull TextView marginTitleTxt, @NonNull TextView marginTxt,
      @NonNull TextView marketCloseOutTip, @NonNull TextView marketImg,
      @NonNull TextView marketPriceTitleTxt, @NonNull TextView newPrice,
      @NonNull TextView nonsupportDayTradeTxt, @NonNull TextView orderPriceTitleTxt,
      @NonNull TextView orderPriceTxt, @NonNull LinearLayout orientationLlayout,
      @NonNull ProgressBar progressbarUpdown, @NonNull View riskView,
      @NonNull LinearLayout sellBuyLayout, @NonNull RadioButton sellRbtn,
      @NonNull TextView stickyStockDlp, @NonNull TextView stockCodeTxt,
      @NonNull TextView stockNameTxt, @NonNull TextView tingpai, @NonNull LinearLayout topLlayout,
      @NonNull TextView topUpTxt, @NonNull Button tradeBtn, @NonNull TextView tvBuyOne,
      @NonNull TextView tvBuyOnePer, @NonNull TextView tvBuySellPer, @NonNull TextView tvSellOne,
      @NonNull TextView updownRate, @NonNull TextView updownRatePrice) {
    // Plain stores with no checks; the non-null guarantee rests entirely on bind having rejected
    // every missing view before this call.
    this.rootView = rootView;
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
    this.futuresQuoteDetailsView = futuresQuoteDetailsView;
    this.line1 = line1;
    this.line2 = line2;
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
    this.marketImg = marketImg;
    this.marketPriceTitleTxt = marketPriceTitleTxt;
    this.newPrice = newPrice;
    this.nonsupportDayTradeTxt = nonsupportDayTradeTxt;
    this.orderPriceTitleTxt = orderPriceTitleTxt;
    this.orderPriceTxt = orderPriceTxt;
    this.orientationLlayout = orientationLlayout;
    this.progressbarUpdown = progressbarUpdown;
    this.riskView = riskView;
    this.sellBuyLayout = sellBuyLayout;
    this.sellRbtn = sellRbtn;
    this.stickyStockDlp = stickyStockDlp;
    this.stockCodeTxt = stockCodeTxt;
    this.stockNameTxt = stockNameTxt;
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
   * Returns the narrowed FrameLayout type instead of View; callers pass this to setContentView or
   * return it from onCreateView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The root then gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static FuturesDayTradeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout parameters but does not
   * attach. Attaching happens below only when attachToParent is true. Passing true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FuturesDayTradeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater itself never attaches and the returned
    // root is the layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.futures_day_trade_detail_fragment, parent, false);
    if (attachToParent) {
      // Attaches after inflating but before bind. A missing view therefore throws only after the
      // root is already in the parent.
      parent.addView(root);
    }
    // bind does all lookups and checks, so inflating and binding an existing view follow the same
    // rules.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it holds every required id under rootView
   * or its descendants. findViewById also checks rootView itself, so the top view could match an
   * id.
   */
  @NonNull
  public static FuturesDayTradeDetailFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found leaves its id for the error.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call. The
    // success path returns from inside the block, so the code after it runs only when a view is
    // missing.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id of the view that
      // failed. For example, if only closemsg is missing, the five lookups before it succeed and
      // the error names closemsg; later ids are never searched.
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

      // The result is assigned as DayTradeUnlockView, so a different view class under this id
      // throws ClassCastException here instead of failing the null check.
      id = R.id.day_trade_unlock;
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

      id = R.id.earn_restrict_r_btn;
      RadioButton earnRestrictRBtn = rootView.findViewById(id);
      if (earnRestrictRBtn == null) {
        break missingId;
      }

      id = R.id.earn_txt;
      TextView earnTxt = rootView.findViewById(id);
      if (earnTxt == null) {
        break missingId;
      }

      id = R.id.futures_quote_details_view;
      FuturesQuoteDetailsBuySellInfoView futuresQuoteDetailsView = rootView.findViewById(id);
      if (futuresQuoteDetailsView == null) {
        break missingId;
      }

      // Plain View lookups accept any element, so only a wholly absent id fails here.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_sell_buy;
      LinearLayout llSellBuy = rootView.findViewById(id);
      if (llSellBuy == null) {
        break missingId;
      }

      id = R.id.ln_1_layout_1;
      LinearLayout ln1Layout1 = rootView.findViewById(id);
      if (ln1Layout1 == null) {
        break missingId;
      }

      id = R.id.lock_trade;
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

      id = R.id.loss_restrict_r_btn;
      RadioButton lossRestrictRBtn = rootView.findViewById(id);
      if (lossRestrictRBtn == null) {
        break missingId;
      }

      id = R.id.loss_txt;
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

      // Assigned to a TextView, so the layout must put a TextView or a subclass under market_img.
      id = R.id.market_img;
      TextView marketImg = rootView.findViewById(id);
      if (marketImg == null) {
        break missingId;
      }

      id = R.id.market_price_title_txt;
      TextView marketPriceTitleTxt = rootView.findViewById(id);
      if (marketPriceTitleTxt == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.nonsupport_day_trade_txt;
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

      id = R.id.progressbar_updown;
      ProgressBar progressbarUpdown = rootView.findViewById(id);
      if (progressbarUpdown == null) {
        break missingId;
      }

      id = R.id.risk_view;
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

      id = R.id.stock_code_txt;
      TextView stockCodeTxt = rootView.findViewById(id);
      if (stockCodeTxt == null) {
        break missingId;
      }

      id = R.id.stock_name_txt;
      TextView stockNameTxt = rootView.findViewById(id);
      if (stockNameTxt == null) {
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

      id = R.id.trade_btn;
      Button tradeBtn = rootView.findViewById(id);
      if (tradeBtn == null) {
        break missingId;
      }

      // These ids are written in camelCase in the layout, unlike the underscore ids above; the
      // lookup uses them exactly as declared.
      id = R.id.tvBuyOne;
      TextView tvBuyOne = rootView.findViewById(id);
      if (tvBuyOne == null) {
        break missingId;
      }

      id = R.id.tvBuyOnePer;
      TextView tvBuyOnePer = rootView.findViewById(id);
      if (tvBuyOnePer == null) {
        break missingId;
      }

      id = R.id.tvBuySellPer;
      TextView tvBuySellPer = rootView.findViewById(id);
      if (tvBuySellPer == null) {
        break missingId;
      }

      id = R.id.tvSellOne;
      TextView tvSellOne = rootView.findViewById(id);
      if (tvSellOne == null) {
        break missingId;
      }

      id = R.id.updownRate;
      TextView updownRate = rootView.findViewById(id);
      if (updownRate == null) {
        break missingId;
      }

      id = R.id.updownRatePrice;
      TextView updownRatePrice = rootView.findViewById(id);
      if (updownRatePrice == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups succeed, so a root of another type
      // throws ClassCastException here, not the missing-view error.
      return new FuturesDayTradeDetailFragmentBinding((FrameLayout) rootView,
          availablemoneyTitleTxt, availablemoneyTxt, buyOrSellGroup, buyRbtn, changeStockImg,
          closemsg, dayDefaultConfigBtn, dayDefaultConfigLlayout, dayDefaultConfigTxt,
          dayTradeUnlock, depositTitleTxt, discountRecycler, earnGroup, earnMarketRbtn, earnPriceET,
          earnPriceETTip, earnPriceETTxt, earnRestrictRBtn, earnTxt, futuresQuoteDetailsView,
          line1, line2, llSellBuy, ln1Layout1, lockTrade, lossGroup, lossMarketRbtn, lossPriceET,
          lossPriceETTip, lossPriceETTxt, lossRestrictRBtn, lossTxt, marginTitleTxt, marginTxt,
          marketCloseOutTip, marketImg, marketPriceTitleTxt, newPrice, nonsupportDayTradeTxt,
          orderPriceTitleTxt, orderPriceTxt, orientationLlayout, progressbarUpdown, riskView,
          sellBuyLayout, sellRbtn, stickyStockDlp, stockCodeTxt, stockNameTxt, tingpai, topLlayout,
          topUpTxt, tradeBtn, tvBuyOne, tvBuyOnePer, tvBuySellPer, tvSellOne, updownRate,
          updownRatePrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only other exception types will not
    // catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
