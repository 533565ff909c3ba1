/*
 * Holds direct references to the views of the futures_common_trade_detail_fragment layout, so
 * callers reach each one without their own findViewById calls. The two inflate overloads build the
 * view tree from that layout and hand its root to bind. bind looks up each named child by id,
 * stops at the first one it cannot find, and otherwise passes them all, with the root, to the
 * private constructor. The resulting object only stores references: it sets no listeners, text or
 * checked state on any view. A caller either inflates through this class or inflates the layout
 * elsewhere and calls bind on that root; getRoot then returns the same root view.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

import com.priroren.stock.futures.trade.detail.FuturesQuoteDetailsBuySellInfoView;

/**
 * Instances come only from bind, through the private constructor, so each public field refers to a
 * view that was present in the tree at bind time and is never null. The fields are final and never
 * reassigned, but the views they point to stay mutable and belong to the live hierarchy. The
 * binding keeps the whole tree reachable for as long as the binding itself is referenced.
 */
public final class FuturesCommonTradeDetailFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as FrameLayout because bind casts the passed root to that
   * class; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a LinearLayout rather than a button class, so any click handling must be attached
   * to this layout by the caller; bind only fetches the reference.
   */
  @NonNull
  public final LinearLayout addNumBtn;

  @NonNull
  public final TextView addNumPer;

  @NonNull
  public final TextView addPer;

  @NonNull
  public final LinearLayout addPriceBtn;

  @NonNull
  public final LinearLayout additionOrderClickLlayout;

  @NonNull
  public final ImageView additionOrderNameImg;

  @NonNull
  public final TextView additionOrderNameTxt;

  @NonNull
  public final ImageView additionOrderQuestionImg;

  @NonNull
  public final RelativeLayout additionOrderRllayout;

  @NonNull
  public final TextView additionOrderTxt;

  /**
   * Holds the ViewStub object itself, not the layout it may later inflate. ViewStub.inflate
   * removes the stub from its parent and returns the new view, so after that call this field
   * points at a detached stub, and a later bind over the same tree no longer finds the stub under
   * this id.
   */
  @NonNull
  public final ViewStub additionOrderVsb;

  /**
   * allBtn, halfBtn, threeBtn and fourBtn are plain Button references; bind attaches no listeners,
   * so what each one does is set up by whoever uses the binding.
   */
  @NonNull
  public final Button allBtn;

  @NonNull
  public final TextView availableNum;

  @NonNull
  public final TextView availableNumTip;

  @NonNull
  public final LinearLayout availableNumViewLlayout;

  @NonNull
  public final TextView btnTips;

  @NonNull
  public final Button buyButton;

  /**
   * A bare RadioGroup reference; its getCheckedRadioButtonId returns -1 while no child is checked,
   * and bind does not check that buyRbtn or sellRbtn sit inside this group.
   */
  @NonNull
  public final RadioGroup buyOrSellGroup;

  @NonNull
  public final RadioButton buyRbtn;

  @NonNull
  public final TextView buytitle;

  @NonNull
  public final ImageView changeStockImg;

  @NonNull
  public final RadioGroup checkMarketPriceTriggerGroup;

  /**
   * Typed only as View, so the lookup accepts a view of any class under this id, and callers get
   * just the View API (visibility, background, layout) unless they cast further.
   */
  @NonNull
  public final View checkMarketPriceTriggerLine;

  @NonNull
  public final LinearLayout checkMarketPriceTriggerLnayout;

  @NonNull
  public final RadioButton checkPriceTriggerRadio;

  @NonNull
  public final RadioButton conditionRdobtn;

  @NonNull
  public final TextView conditionsTxt;

  @NonNull
  public final TextView feeRateTxt;

  @NonNull
  public final TextView financingNum;

  @NonNull
  public final TextView financingTip;

  @NonNull
  public final TextView financingTipTex;

  @NonNull
  public final Button fourBtn;

  /**
   * Typed as the project's own FuturesQuoteDetailsBuySellInfoView, so callers reach that class's
   * methods directly without a cast.
   */
  @NonNull
  public final FuturesQuoteDetailsBuySellInfoView futuresQuoteDetailsView;

  @NonNull
  public final TextView goldenTxt;

  @NonNull
  public final Button halfBtn;

  @NonNull
  public final RadioButton limitedPriceRdobtn;

  @NonNull
  public final Button lockTrade;

  /**
   * Declared as a TextView, so bind binds whatever sits under market_img as a TextView, and the
   * layout must use TextView or a subclass there.
   */
  @NonNull
  public final TextView marketImg;

  @NonNull
  public final RadioButton marketPriceRdobtn;

  @NonNull
  public final RadioButton marketPriceTriggerRadio;

  @NonNull
  public final LinearLayout minusNumBtn;

  @NonNull
  public final TextView minusNumPer;

  @NonNull
  public final TextView minusPer;

  @NonNull
  public final LinearLayout minusPriceBtn;

  @NonNull
  public final LinearLayout moneyShowLlayout;

  @NonNull
  public final TextView newPrice;

  /**
   * numEdit and priceEdit are EditText references only; the binding neither reads nor validates
   * their contents, so parsing and range checks on what is typed belong to the caller.
   */
  @NonNull
  public final EditText numEdit;

  @NonNull
  public final TextView numTip;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderMoneyRightTxt;

  @NonNull
  public final TextView orderMoneyTip;

  @NonNull
  public final LinearLayout orderTypeLlayout;

  @NonNull
  public final LinearLayout orientationLlayout;

  @NonNull
  public final LinearLayout positionToEllLnlayout;

  @NonNull
  public final TextView positionToEllTitle;

  @NonNull
  public final TextView positionToEllValue;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final RelativeLayout priceRllayout;

  @NonNull
  public final TextView priceTip;

  /**
   * rdobtnRdGroup and validRdGroup, like buyOrSellGroup, are bound as bare RadioGroup references,
   * with no checked state set or read here.
   */
  @NonNull
  public final RadioGroup rdobtnRdGroup;

  @NonNull
  public final RadioButton revocationBeforeValid;

  @NonNull
  public final RadioButton sellRbtn;

  @NonNull
  public final LinearLayout sellingLlayout;

  @NonNull
  public final TextView stockCodeTxt;

  @NonNull
  public final TextView stockNameTxt;

  @NonNull
  public final TextView text2;

  @NonNull
  public final Button threeBtn;

  @NonNull
  public final TextView tingpai;

  @NonNull
  public final RadioButton todayValid;

  @NonNull
  public final TextView updownRate;

  @NonNull
  public final TextView updownRatePrice;

  @NonNull
  public final RelativeLayout validLnrlayout;

  @NonNull
  public final RadioGroup validRdGroup;

  @NonNull
  public final TextView warningTip;

  @NonNull
  public final TextView warningTxt;

  /**
   * Private, so bind is the only caller, and it calls this only after each lookup returned
   * non-null. The parameter list and the argument list in bind must stay in the same order. Many
   * neighbours share a type, such as TextView beside TextView or RadioButton beside RadioButton,
   * so swapping two would still compile and would silently point one field at another view.
   */
  private FuturesCommonTradeDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addNumBtn, @NonNull TextView addNumPer, @NonNull TextView addPer,
      @NonNull LinearLayout addPriceBtn, @NonNull LinearLayout additionOrderClickLlayout,
      @NonNull ImageView additionOrderNameImg, @NonNull TextView additionOrderNameTxt,
      @NonNull ImageView additionOrderQuestionImg, @NonNull RelativeLayout additionOrderRllayout,
      @NonNull TextView additionOrderTxt, @NonNull ViewStub additionOrderVsb, @NonNull Button allBtn,
      @NonNull TextView availableNum, @NonNull TextView availableNumTip,
      @NonNull LinearLayout availableNumViewLlayout, @NonNull TextView btnTips,
      @NonNull Button buyButton, @NonNull RadioGroup buyOrSellGroup, @NonNull RadioButton buyRbtn,
      @NonNull TextView buytitle, @NonNull ImageView changeStockImg,
      @NonNull RadioGroup checkMarketPriceTriggerGroup, @NonNull View checkMarketPriceTriggerLine,
      @NonNull LinearLayout checkMarketPriceTriggerLnayout,
      @NonNull RadioButton checkPriceTriggerRadio, @NonNull RadioButton conditionRdobtn,
      @NonNull TextView conditionsTxt, @NonNull TextView feeRateTxt, @NonNull TextView financingNum,
      @NonNull TextView financingTip, @NonNull TextView financingTipTex, @NonNull Button fourBtn,
      @NonNull FuturesQuoteDetailsBuySellInfoView futuresQuoteDetailsView,
      @NonNull TextView goldenTxt, @NonNull Button halfBtn,
      @NonNull RadioButton limitedPriceRdobtn, @NonNull Button lockTrade,
      @NonNull TextView marketImg, @NonNull RadioButton marketPriceRdobtn,
      @NonNull RadioButton marketPriceTriggerRadio, @NonNull LinearLayout minusNumBtn,
      @NonNull TextView minusNumPer, @NonNull TextView minusPer,
      @NonNull LinearLayout minusPriceBtn, @NonNull LinearLayout moneyShowLlayout,
      @NonNull TextView newPrice, @NonNull EditText numEdit, @NonNull TextView numTip,
      @NonNull TextView orderMoney, @NonNull TextView orderMoneyRightTxt,
      @NonNull TextView orderMoneyTip, @NonNull LinearLayout orderTypeLlayout,
      @NonNull LinearLayout orientationLlayout, @NonNull LinearLayout positionToEllLnlayout,
      @NonNull TextView positionToEllTitle, @NonNull TextView positionToEllValue,
      @NonNull EditText priceEdit, @NonNull RelativeLayout priceRllayout,
      @NonNull TextView priceTip, @NonNull RadioGroup rdobtnRdGroup,
      @NonNull RadioButton revocationBeforeValid, @NonNull RadioButton sellRbtn,
      @NonNull LinearLayout sellingLlayout, @NonNull TextView stockCodeTxt,
      @NonNull TextView stockNameTxt, @NonNull TextView text2, @NonNull Button threeBtn,
      @NonNull TextView tingpai, @NonNull RadioButton todayValid, @NonNull TextView updownRate,
      @NonNull TextView updownRatePrice, @NonNull RelativeLayout validLnrlayout,
      @NonNull RadioGroup validRdGroup, @NonNull TextView warningTip,
      @NonNull TextView warningTxt) {
    // Plain reference assignments: the fields end up pointing at the very view objects bind found,
    // with no copying or wrapping.
    this.rootView = rootView;
    this.addNumBtn = addNumBtn;
    this.addNumPer = addNumPer;
    this.addPer = addPer;
    this.addPriceBtn = addPriceBtn;
    this.additionOrderClickLlayout = additionOrderClickLlayout;
    this.additionOrderNameImg = additionOrderNameImg;
    this.additionOrderNameTxt = additionOrderNameTxt;
    this.additionOrderQuestionImg = additionOrderQuestionImg;
    this.additionOrderRllayout = additionOrderRllayout;
    this.additionOrderTxt = additionOrderTxt;
    this.additionOrderVsb = additionOrderVsb;
    this.allBtn = allBtn;
    this.availableNum = availableNum;
    this.availableNumTip = availableNumTip;
    this.availableNumViewLlayout = availableNumViewLlayout;
    this.btnTips = btnTips;
    this.buyButton = buyButton;
    this.buyOrSellGroup = buyOrSellGroup;
    this.buyRbtn = buyRbtn;
    this.buytitle = buytitle;
    this.changeStockImg = changeStockImg;
    this.checkMarketPriceTriggerGroup = checkMarketPriceTriggerGroup;
    this.checkMarketPriceTriggerLine = checkMarketPriceTriggerLine;
    this.checkMarketPriceTriggerLnayout = checkMarketPriceTriggerLnayout;
    this.checkPriceTriggerRadio = checkPriceTriggerRadio;
    this.conditionRdobtn = conditionRdobtn;
    this.conditionsTxt = conditionsTxt;
    this.feeRateTxt = feeRateTxt;
    this.financingNum = financingNum;
    this.financingTip = financingTip;
    this.financingTipTex = financingTipTex;
    this.fourBtn = fourBtn;
    this.futuresQuoteDetailsView = futuresQuoteDetailsView;
    this.goldenTxt = goldenTxt;
    this.halfBtn = halfBtn;
    this.limitedPriceRdobtn = limitedPriceRdobtn;
    this.lockTrade = lockTrade;
    this.marketImg = marketImg;
    this.marketPriceRdobtn = marketPriceRdobtn;
    this.marketPriceTriggerRadio = marketPriceTriggerRadio;
    this.minusNumBtn = minusNumBtn;
    this.minusNumPer = minusNumPer;
    this.minusPer = minusPer;
    this.minusPriceBtn = minusPriceBtn;
    this.moneyShowLlayout = moneyShowLlayout;
    this.newPrice = newPrice;
    this.numEdit = numEdit;
    this.numTip = numTip;
    this.orderMoney = orderMoney;
    this.orderMoneyRightTxt = orderMoneyRightTxt;
    this.orderMoneyTip = orderMoneyTip;
    this.orderTypeLlayout = orderTypeLlayout;
    this.orientationLlayout = orientationLlayout;
    this.positionToEllLnlayout = positionToEllLnlayout;
    this.positionToEllTitle = positionToEllTitle;
    this.positionToEllValue = positionToEllValue;
    this.priceEdit = priceEdit;
    this.priceRllayout = priceRllayout;
    this.priceTip = priceTip;
    this.rdobtnRdGroup = rdobtnRdGroup;
    this.revocationBeforeValid = revocationBeforeValid;
    this.sellRbtn = sellRbtn;
    this.sellingLlayout = sellingLlayout;
    this.stockCodeTxt = stockCodeTxt;
    this.stockNameTxt = stockNameTxt;
    this.text2 = text2;
    this.threeBtn = threeBtn;
    this.tingpai = tingpai;
    this.todayValid = todayValid;
    this.updownRate = updownRate;
    this.updownRatePrice = updownRatePrice;
    this.validLnrlayout = validLnrlayout;
    this.validRdGroup = validRdGroup;
    this.warningTip = warningTip;
    this.warningTxt = warningTxt;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type; the cast in bind is
   * what makes that type hold. It returns the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the root's layout_width and layout_height attributes into LayoutParams. Code that later
   * adds getRoot to a container therefore gets that container's default parameters unless it sets
   * its own.
   */
  @NonNull
  public static FuturesCommonTradeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and, when attachToParent is true, adds the new root to
   * parent; the returned binding wraps the layout's own root either way, never parent.
   */
  @NonNull
  public static FuturesCommonTradeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater.inflate would return
    // parent instead of the new root, and bind needs the root. Passing parent still lets the
    // inflater build the root's LayoutParams from the parent's type.
    View root = inflater.inflate(R.layout.futures_common_trade_detail_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; a null parent here throws NullPointerException before any binding is built.
    // Attaching happens before bind, so if a view is missing, the exception comes after the root
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child view of rootView by its R.id constant, in a fixed order, and checks each
   * result before moving on. On success, all found views go to the constructor together with
   * rootView cast to FrameLayout. It does no inflation itself, so it also works on a root the
   * caller inflated elsewhere, as long as that tree contains every id below.
   */
  @NonNull
  public static FuturesCommonTradeDetailFragmentBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A labeled block used as one exit for all failures: break missingId jumps past the return to
    // the error code below. Labels live in their own namespace in Java, so the String variable of
    // the same name declared after the block does not clash with this label.
    missingId: {
      // findViewById checks rootView itself and then its descendants and returns the first match.
      // If the layout repeats an id, the first view found in that traversal is the one bound.
      id = R.id.add_num_btn;
      LinearLayout addNumBtn = rootView.findViewById(id);
      if (addNumBtn == null) {
        break missingId;
      }

      id = R.id.add_num_per;
      TextView addNumPer = rootView.findViewById(id);
      if (addNumPer == null) {
        break missingId;
      }

      // Lookups stop at the first null, so one call reports only one missing id. For example, if
      // both add_per and warningTxt are absent, the add_per check runs first, id still holds
      // R.id.add_per at the break, and warningTxt is never searched.
      id = R.id.add_per;
      TextView addPer = rootView.findViewById(id);
      if (addPer == null) {
        break missingId;
      }

      id = R.id.add_price_btn;
      LinearLayout addPriceBtn = rootView.findViewById(id);
      if (addPriceBtn == null) {
        break missingId;
      }

      id = R.id.additionOrderClickLlayout;
      LinearLayout additionOrderClickLlayout = rootView.findViewById(id);
      if (additionOrderClickLlayout == null) {
        break missingId;
      }

      id = R.id.additionOrderNameImg;
      ImageView additionOrderNameImg = rootView.findViewById(id);
      if (additionOrderNameImg == null) {
        break missingId;
      }

      id = R.id.additionOrderNameTxt;
      TextView additionOrderNameTxt = rootView.findViewById(id);
      if (additionOrderNameTxt == null) {
        break missingId;
      }

      id = R.id.additionOrderQuestionImg;
      ImageView additionOrderQuestionImg = rootView.findViewById(id);
      if (additionOrderQuestionImg == null) {
        break missingId;
      }

      id = R.id.additionOrderRllayout;
      RelativeLayout additionOrderRllayout = rootView.findViewById(id);
      if (additionOrderRllayout == null) {
        break missingId;
      }

      id = R.id.additionOrderTxt;
      TextView additionOrderTxt = rootView.findViewById(id);
      if (additionOrderTxt == null) {
        break missingId;
      }

      // Succeeds only while the stub is still in the tree, that is, before anyone has called
      // inflate on it.
      id = R.id.additionOrderVsb;
      ViewStub additionOrderVsb = rootView.findViewById(id);
      if (additionOrderVsb == null) {
        break missingId;
      }

      id = R.id.allBtn;
      Button allBtn = rootView.findViewById(id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.available_num;
      TextView availableNum = rootView.findViewById(id);
      if (availableNum == null) {
        break missingId;
      }

      id = R.id.available_num_tip;
      TextView availableNumTip = rootView.findViewById(id);
      if (availableNumTip == null) {
        break missingId;
      }

      id = R.id.available_num_view_llayout;
      LinearLayout availableNumViewLlayout = rootView.findViewById(id);
      if (availableNumViewLlayout == null) {
        break missingId;
      }

      id = R.id.btnTips;
      TextView btnTips = rootView.findViewById(id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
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

      id = R.id.buytitle;
      TextView buytitle = rootView.findViewById(id);
      if (buytitle == null) {
        break missingId;
      }

      id = R.id.change_stock_img;
      ImageView changeStockImg = rootView.findViewById(id);
      if (changeStockImg == null) {
        break missingId;
      }

      id = R.id.checkMarketPriceTriggerGroup;
      RadioGroup checkMarketPriceTriggerGroup = rootView.findViewById(id);
      if (checkMarketPriceTriggerGroup == null) {
        break missingId;
      }

      id = R.id.checkMarketPriceTriggerLine;
      View checkMarketPriceTriggerLine = rootView.findViewById(id);
      if (checkMarketPriceTriggerLine == null) {
        break missingId;
      }

      id = R.id.checkMarketPriceTriggerLnayout;
      LinearLayout checkMarketPriceTriggerLnayout = rootView.findViewById(id);
      if (checkMarketPriceTriggerLnayout == null) {
        break missingId;
      }

      id = R.id.checkPriceTriggerRadio;
      RadioButton checkPriceTriggerRadio = rootView.findViewById(id);
      if (checkPriceTriggerRadio == null) {
        break missingId;
      }

      id = R.id.conditionRdobtn;
      RadioButton conditionRdobtn = rootView.findViewById(id);
      if (conditionRdobtn == null) {
        break missingId;
      }

      id = R.id.conditionsTxt;
      TextView conditionsTxt = rootView.findViewById(id);
      if (conditionsTxt == null) {
        break missingId;
      }

      id = R.id.fee_rate_txt;
      TextView feeRateTxt = rootView.findViewById(id);
      if (feeRateTxt == null) {
        break missingId;
      }

      id = R.id.financing_num;
      TextView financingNum = rootView.findViewById(id);
      if (financingNum == null) {
        break missingId;
      }

      id = R.id.financing_tip;
      TextView financingTip = rootView.findViewById(id);
      if (financingTip == null) {
        break missingId;
      }

      id = R.id.financing_tip_tex;
      TextView financingTipTex = rootView.findViewById(id);
      if (financingTipTex == null) {
        break missingId;
      }

      id = R.id.four_btn;
      Button fourBtn = rootView.findViewById(id);
      if (fourBtn == null) {
        break missingId;
      }

      // If the layout places another view class under this id, the typed findViewById result fails
      // the implicit cast with ClassCastException. That exception escapes bind uncaught instead of
      // taking the missing-view path below.
      id = R.id.futuresQuoteDetailsView;
      FuturesQuoteDetailsBuySellInfoView futuresQuoteDetailsView = rootView.findViewById(id);
      if (futuresQuoteDetailsView == null) {
        break missingId;
      }

      id = R.id.goldenTxt;
      TextView goldenTxt = rootView.findViewById(id);
      if (goldenTxt == null) {
        break missingId;
      }

      id = R.id.half_btn;
      Button halfBtn = rootView.findViewById(id);
      if (halfBtn == null) {
        break missingId;
      }

      id = R.id.limitedPriceRdobtn;
      RadioButton limitedPriceRdobtn = rootView.findViewById(id);
      if (limitedPriceRdobtn == null) {
        break missingId;
      }

      id = R.id.lock_trade;
      Button lockTrade = rootView.findViewById(id);
      if (lockTrade == null) {
        break missingId;
      }

      id = R.id.market_img;
      TextView marketImg = rootView.findViewById(id);
      if (marketImg == null) {
        break missingId;
      }

      id = R.id.marketPriceRdobtn;
      RadioButton marketPriceRdobtn = rootView.findViewById(id);
      if (marketPriceRdobtn == null) {
        break missingId;
      }

      id = R.id.marketPriceTriggerRadio;
      RadioButton marketPriceTriggerRadio = rootView.findViewById(id);
      if (marketPriceTriggerRadio == null) {
        break missingId;
      }

      id = R.id.minus_num_btn;
      LinearLayout minusNumBtn = rootView.findViewById(id);
      if (minusNumBtn == null) {
        break missingId;
      }

      id = R.id.minus_num_per;
      TextView minusNumPer = rootView.findViewById(id);
      if (minusNumPer == null) {
        break missingId;
      }

      id = R.id.minus_per;
      TextView minusPer = rootView.findViewById(id);
      if (minusPer == null) {
        break missingId;
      }

      id = R.id.minus_price_btn;
      LinearLayout minusPriceBtn = rootView.findViewById(id);
      if (minusPriceBtn == null) {
        break missingId;
      }

      id = R.id.moneyShowLlayout;
      LinearLayout moneyShowLlayout = rootView.findViewById(id);
      if (moneyShowLlayout == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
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

      id = R.id.orderMoney;
      TextView orderMoney = rootView.findViewById(id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.orderMoneyRightTxt;
      TextView orderMoneyRightTxt = rootView.findViewById(id);
      if (orderMoneyRightTxt == null) {
        break missingId;
      }

      id = R.id.orderMoneyTip;
      TextView orderMoneyTip = rootView.findViewById(id);
      if (orderMoneyTip == null) {
        break missingId;
      }

      id = R.id.orderTypeLlayout;
      LinearLayout orderTypeLlayout = rootView.findViewById(id);
      if (orderTypeLlayout == null) {
        break missingId;
      }

      id = R.id.orientationLlayout;
      LinearLayout orientationLlayout = rootView.findViewById(id);
      if (orientationLlayout == null) {
        break missingId;
      }

      id = R.id.position_to_ell_lnlayout;
      LinearLayout positionToEllLnlayout = rootView.findViewById(id);
      if (positionToEllLnlayout == null) {
        break missingId;
      }

      id = R.id.position_to_ell_title;
      TextView positionToEllTitle = rootView.findViewById(id);
      if (positionToEllTitle == null) {
        break missingId;
      }

      id = R.id.position_to_ell_value;
      TextView positionToEllValue = rootView.findViewById(id);
      if (positionToEllValue == null) {
        break missingId;
      }

      id = R.id.price_edit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.price_rllayout;
      RelativeLayout priceRllayout = rootView.findViewById(id);
      if (priceRllayout == null) {
        break missingId;
      }

      id = R.id.price_tip;
      TextView priceTip = rootView.findViewById(id);
      if (priceTip == null) {
        break missingId;
      }

      id = R.id.rdobtn_rd_group;
      RadioGroup rdobtnRdGroup = rootView.findViewById(id);
      if (rdobtnRdGroup == null) {
        break missingId;
      }

      id = R.id.revocationBeforeValid;
      RadioButton revocationBeforeValid = rootView.findViewById(id);
      if (revocationBeforeValid == null) {
        break missingId;
      }

      id = R.id.sellRbtn;
      RadioButton sellRbtn = rootView.findViewById(id);
      if (sellRbtn == null) {
        break missingId;
      }

      id = R.id.selling_llayout;
      LinearLayout sellingLlayout = rootView.findViewById(id);
      if (sellingLlayout == null) {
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

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.three_btn;
      Button threeBtn = rootView.findViewById(id);
      if (threeBtn == null) {
        break missingId;
      }

      id = R.id.tingpai;
      TextView tingpai = rootView.findViewById(id);
      if (tingpai == null) {
        break missingId;
      }

      id = R.id.todayValid;
      RadioButton todayValid = rootView.findViewById(id);
      if (todayValid == null) {
        break missingId;
      }

      id = R.id.updown_rate;
      TextView updownRate = rootView.findViewById(id);
      if (updownRate == null) {
        break missingId;
      }

      id = R.id.updownRatePrice;
      TextView updownRatePrice = rootView.findViewById(id);
      if (updownRatePrice == null) {
        break missingId;
      }

      id = R.id.validLnrlayout;
      RelativeLayout validLnrlayout = rootView.findViewById(id);
      if (validLnrlayout == null) {
        break missingId;
      }

      id = R.id.validRdGroup;
      RadioGroup validRdGroup = rootView.findViewById(id);
      if (validRdGroup == null) {
        break missingId;
      }

      id = R.id.warningTip;
      TextView warningTip = rootView.findViewById(id);
      if (warningTip == null) {
        break missingId;
      }

      // The last check; once it passes, every local is non-null and control reaches the return
      // inside the block.
      id = R.id.warningTxt;
      TextView warningTxt = rootView.findViewById(id);
      if (warningTxt == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all child lookups have passed. A root of another
      // class therefore produces ClassCastException here rather than the missing-view
      // NullPointerException, while roots whose class extends FrameLayout pass the cast.
      return new FuturesCommonTradeDetailFragmentBinding((FrameLayout) rootView, addNumBtn,
          addNumPer, addPer, addPriceBtn, additionOrderClickLlayout, additionOrderNameImg,
          additionOrderNameTxt, additionOrderQuestionImg, additionOrderRllayout, additionOrderTxt,
          additionOrderVsb, allBtn, availableNum, availableNumTip, availableNumViewLlayout, btnTips,
          buyButton, buyOrSellGroup, buyRbtn, buytitle, changeStockImg, checkMarketPriceTriggerGroup,
          checkMarketPriceTriggerLine, checkMarketPriceTriggerLnayout, checkPriceTriggerRadio,
          conditionRdobtn, conditionsTxt, feeRateTxt, financingNum, financingTip, financingTipTex,
          fourBtn, futuresQuoteDetailsView, goldenTxt, halfBtn, limitedPriceRdobtn, lockTrade,
          marketImg, marketPriceRdobtn, marketPriceTriggerRadio, minusNumBtn, minusNumPer, minusPer,
          minusPriceBtn, moneyShowLlayout, newPrice, numEdit, numTip, orderMoney, orderMoneyRightTxt,
          orderMoneyTip, orderTypeLlayout, orientationLlayout, positionToEllLnlayout,
          positionToEllTitle, positionToEllValue, priceEdit, priceRllayout, priceTip, rdobtnRdGroup,
          revocationBeforeValid, sellRbtn, sellingLlayout, stockCodeTxt, stockNameTxt, text2,
          threeBtn, tingpai, todayValid, updownRate, updownRatePrice, validLnrlayout, validRdGroup,
          warningTip, warningTxt);
    }
    // Reached only through a break from the block above, because a complete lookup returns inside
    // it. getResourceName gives the full form package:type/entry, for example
    // "com.priroren.stock:id/num_edit" when num_edit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes straight through both inflate overloads to
    // their caller. The views found before the failure are not kept anywhere, since no binding
    // object is created to hold them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
