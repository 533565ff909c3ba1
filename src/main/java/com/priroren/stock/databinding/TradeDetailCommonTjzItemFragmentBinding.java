/*
 * Wraps one inflated trading-form layout, R.layout.trade_detail_common_tjz_item_fragment, in an
 * object that holds a typed reference to each of its identified views, so callers reach them as
 * fields instead of calling findViewById themselves. Control always runs inflate, then bind, then
 * the private constructor: inflate builds the view tree, bind finds every listed id inside it and
 * checks that none is missing, and the constructor only stores what bind found. Four included
 * sub-layouts are not exposed as raw views but as their own binding objects, built by calling
 * their bind on the included root. A missing id stops everything with a NullPointerException that
 * names the resource, so a binding object exists only when the whole layout matched.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

/**
 * Every reference is final and set once in the constructor, so the object carries no changing
 * state. It does hold strong references to the whole view tree, so a caller that keeps the binding
 * after its views are discarded also keeps those views in memory.
 */
public final class TradeDetailCommonTjzItemFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the view it is given to that
   * class; getRoot is the only way out of the class, and it returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the app's own view class, so the view under this id must be that class or a
   * subclass; any other class makes the typed assignment in bind throw ClassCastException before
   * the binding is built.
   */
  @NonNull
  public final QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView;

  @NonNull
  public final ImageView addImgPer;

  /**
   * Declared as plain View, so the lookup accepts any element class at this id, and callers get
   * only View methods such as click listeners or visibility without a cast.
   */
  @NonNull
  public final View addNumBtn;

  @NonNull
  public final ImageView addNumImg;

  @NonNull
  public final TextView addNumPer;

  @NonNull
  public final TextView addPer;

  /**
   * Also a plain View, like addNumBtn above, so swapping the element class in the layout file does
   * not break bind.
   */
  @NonNull
  public final View addPriceBtn;

  @NonNull
  public final Button allBtn;

  /**
   * A ConstraintLayout helper that draws nothing and only gives other views an edge to constrain
   * against, placed after the views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnTips;

  /**
   * Holds buyRbtn and sellRbtn when they are its direct children in the layout, which is what
   * makes checking one uncheck the other; the two buttons are also exposed as separate fields
   * below.
   */
  @NonNull
  public final RadioGroup buyOrSellGroup;

  @NonNull
  public final TextView buyOrSellTitle;

  @NonNull
  public final RadioButton buyRbtn;

  @NonNull
  public final Button buySellButton;

  @NonNull
  public final TextView canCloseOutQuantityTitleTv;

  @NonNull
  public final TextView canCloseOutQuantityValueTv;

  @NonNull
  public final TextView cashBuyTitleTxt;

  @NonNull
  public final TextView cashBuyTxt;

  /**
   * An invisible ConstraintLayout anchor line; moving it at run time shifts every view constrained
   * to it.
   */
  @NonNull
  public final Guideline centerGL;

  @NonNull
  public final ImageView changeStockImg;

  @NonNull
  public final LinearLayout clAdditionalOrderSubOrder;

  @NonNull
  public final ConstraintLayout clBuySellInfo;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, so setting one of those views' visibility directly can be overridden by the Group
   * when the layout updates.
   */
  @NonNull
  public final Group conditionEffectiveDateGroup;

  @NonNull
  public final ImageView conditionEffectiveDateLineView;

  @NonNull
  public final RadioGroup conditionEffectiveDateRGroup;

  @NonNull
  public final ImageView conditionEffectiveDateTipImg;

  @NonNull
  public final TextView conditionEffectiveDateTipTv;

  @NonNull
  public final TextView conditionEffectiveDateTv;

  @NonNull
  public final TextView conditionTipTv;

  /**
   * A ViewStub reference stays pointed at the stub object; once the stub is inflated the stub
   * leaves the view tree, and the inflated content is not reachable through this field.
   */
  @NonNull
  public final ViewStub conditionViews;

  @NonNull
  public final TextView currentPositionTitle;

  @NonNull
  public final TextView currentPositionValue;

  @NonNull
  public final RadioButton day30ValidRadioBtn;

  @NonNull
  public final TextView depositMoney;

  @NonNull
  public final TextView financingBuyTitleTxt;

  @NonNull
  public final TextView financingBuyTxt;

  @NonNull
  public final TextView financingTipTex;

  @NonNull
  public final FrameLayout flAdditionalOrderMain;

  @NonNull
  public final Button fourBtn;

  @NonNull
  public final Button halfBtn;

  /**
   * Not a view but a nested binding object; its own getRoot returns the included layout's root,
   * and its fields reach the views inside that include.
   */
  @NonNull
  public final ItemAdditionalOrderStopLossBinding includeAdditionalSubOrderStopLoss;

  @NonNull
  public final ItemAdditionalOrderStopProfitBinding includeAdditionalSubOrderStopProfit;

  @NonNull
  public final ItemAdditionalOrderStopProfitLossBinding includeAdditionalSubOrderStopProfitLoss;

  /**
   * Same pattern as the three stop-order bindings above: a binding object built from the view
   * found under R.id.include_buy_sell_info.
   */
  @NonNull
  public final ItemAdditionalConditionOrderBuysellInfoBinding includeBuySellInfo;

  @NonNull
  public final ImageView ivDividerStockMessage;

  @NonNull
  public final Button lockTrade;

  /**
   * Plain View like addNumBtn; only View methods are available without a cast.
   */
  @NonNull
  public final View minusNumBtn;

  @NonNull
  public final ImageView minusNumImg;

  @NonNull
  public final TextView minusNumPer;

  @NonNull
  public final TextView minusPer;

  @NonNull
  public final ImageView minusPerImg;

  /**
   * Plain View like addPriceBtn, so the element class in the layout can change without breaking
   * the lookup.
   */
  @NonNull
  public final View minusPriceBtn;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView newPriceTitle;

  /**
   * The app's own edit-text class; as with HKUSBuySellInfoOrderView, bind requires the element at
   * this id to be that class or a subclass.
   */
  @NonNull
  public final TradeKeyboardEditText numEdit;

  @NonNull
  public final TextView numTip;

  @NonNull
  public final Group numViewsGroup;

  @NonNull
  public final TextView oddWarningTxt;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderMoneyRightTxt;

  @NonNull
  public final TextView orderMoneyTip;

  @NonNull
  public final TextView orderTypeTitle;

  @NonNull
  public final ImageView orderTypeValueImg;

  @NonNull
  public final TextView orderTypeValueTV;

  /**
   * Another ConstraintLayout Group; as with conditionEffectiveDateGroup, its visibility is applied
   * to the views it references.
   */
  @NonNull
  public final Group orientationGroup;

  @NonNull
  public final TextView positionCanSellNum;

  @NonNull
  public final TextView positionCanSellNumTitle;

  /**
   * Same class as numEdit; the two inputs are kept apart only by their ids, priceEdit and numEdit.
   */
  @NonNull
  public final TradeKeyboardEditText priceEdit;

  @NonNull
  public final TextView priceTip;

  @NonNull
  public final Group priceViewsGroup;

  @NonNull
  public final RadioButton sellRbtn;

  /**
   * Group again: the views it references follow its visibility, which can override visibility set
   * on them one by one.
   */
  @NonNull
  public final Group shippingSpaceGroup;

  @NonNull
  public final ImageView shippingSpaceLineView;

  @NonNull
  public final TextView shortPositionTitleTv;

  @NonNull
  public final TextView shortPositionValueTv;

  @NonNull
  public final TextView shortReferenceRateTitleTv;

  @NonNull
  public final TextView shortReferenceRateValueTv;

  @NonNull
  public final TextView shortSaleQuantityTitleTv;

  @NonNull
  public final TextView shortSaleQuantityValueTv;

  @NonNull
  public final TextView stockNameNotTipTxt;

  @NonNull
  public final TextView stockNameTxt;

  @NonNull
  public final Button threeBtn;

  @NonNull
  public final TextView tingpai;

  @NonNull
  public final RadioButton todayValidRadioBtn;

  @NonNull
  public final TextView updownRate;

  @NonNull
  public final TextView updownRatePrice;

  @NonNull
  public final TextView updownRatePriceTitle;

  @NonNull
  public final TextView updownRateTitle;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final ImageView view4;

  @NonNull
  public final ImageView view5;

  /**
   * Private, so within this class only bind creates instances, and it does so only after every
   * lookup has passed. Many parameters share a type, TextView above all, so the argument list in
   * bind must keep this exact order; swapping two same-typed arguments still compiles and silently
   * wires a field to the wrong view.
   */
  private TradeDetailCommonTjzItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView, @NonNull ImageView addImgPer,
      @NonNull View addNumBtn, @NonNull ImageView addNumImg, @NonNull TextView addNumPer,
      @NonNull TextView addPer, @NonNull View addPriceBtn, @NonNull Button allBtn,
      @NonNull Barrier barrier, @NonNull TextView btnTips, @NonNull RadioGroup buyOrSellGroup,
      @NonNull TextView buyOrSellTitle, @NonNull RadioButton buyRbtn, @NonNull Button buySellButton,
      @NonNull TextView canCloseOutQuantityTitleTv, @NonNull TextView canCloseOutQuantityValueTv,
      @NonNull TextView cashBuyTitleTxt, @NonNull TextView cashBuyTxt,
      @NonNull Guideline centerGL, @NonNull ImageView changeStockImg,
      @NonNull LinearLayout clAdditionalOrderSubOrder,
      @NonNull ConstraintLayout clBuySellInfo, @NonNull Group conditionEffectiveDateGroup,
      @NonNull ImageView conditionEffectiveDateLineView,
      @NonNull RadioGroup conditionEffectiveDateRGroup,
      @NonNull ImageView conditionEffectiveDateTipImg,
      @NonNull TextView conditionEffectiveDateTipTv, @NonNull TextView conditionEffectiveDateTv,
      @NonNull TextView conditionTipTv, @NonNull ViewStub conditionViews,
      @NonNull TextView currentPositionTitle, @NonNull TextView currentPositionValue,
      @NonNull RadioButton day30ValidRadioBtn, @NonNull TextView depositMoney,
      @NonNull TextView financingBuyTitleTxt, @NonNull TextView financingBuyTxt,
      @NonNull TextView financingTipTex, @NonNull FrameLayout flAdditionalOrderMain,
      @NonNull Button fourBtn, @NonNull Button halfBtn,
      @NonNull ItemAdditionalOrderStopLossBinding includeAdditionalSubOrderStopLoss,
      @NonNull ItemAdditionalOrderStopProfitBinding includeAdditionalSubOrderStopProfit,
      @NonNull ItemAdditionalOrderStopProfitLossBinding includeAdditionalSubOrderStopProfitLoss,
      @NonNull ItemAdditionalConditionOrderBuysellInfoBinding includeBuySellInfo,
      @NonNull ImageView ivDividerStockMessage, @NonNull Button lockTrade,
      @NonNull View minusNumBtn, @NonNull ImageView minusNumImg, @NonNull TextView minusNumPer,
      @NonNull TextView minusPer, @NonNull ImageView minusPerImg, @NonNull View minusPriceBtn,
      @NonNull TextView newPrice, @NonNull TextView newPriceTitle,
      @NonNull TradeKeyboardEditText numEdit, @NonNull TextView numTip,
      @NonNull Group numViewsGroup, @NonNull TextView oddWarningTxt,
      @NonNull TextView orderMoney, @NonNull TextView orderMoneyRightTxt,
      @NonNull TextView orderMoneyTip, @NonNull TextView orderTypeTitle,
      @NonNull ImageView orderTypeValueImg, @NonNull TextView orderTypeValueTV,
      @NonNull Group orientationGroup, @NonNull TextView positionCanSellNum,
      @NonNull TextView positionCanSellNumTitle, @NonNull TradeKeyboardEditText priceEdit,
      @NonNull TextView priceTip, @NonNull Group priceViewsGroup, @NonNull RadioButton sellRbtn,
      @NonNull Group shippingSpaceGroup, @NonNull ImageView shippingSpaceLineView,
      @NonNull TextView shortPositionTitleTv, @NonNull TextView shortPositionValueTv,
      @NonNull TextView shortReferenceRateTitleTv,
      @NonNull TextView shortReferenceRateValueTv,
      @NonNull TextView shortSaleQuantityTitleTv,
      @NonNull TextView shortSaleQuantityValueTv, @NonNull TextView stockNameNotTipTxt,
      @NonNull TextView stockNameTxt, @NonNull Button threeBtn, @NonNull TextView tingpai,
      @NonNull RadioButton todayValidRadioBtn, @NonNull TextView updownRate,
      @NonNull TextView updownRatePrice, @NonNull TextView updownRatePriceTitle,
      @NonNull TextView updownRateTitle, @NonNull ImageView view1, @NonNull ImageView view2,
      @NonNull ImageView view3, @NonNull ImageView view4, @NonNull ImageView view5) {
    // Plain field stores with no checks; the @NonNull promise holds because bind returns before
    // reaching the constructor whenever a lookup gives null.
    this.rootView = rootView;
    this.HKUSBuySellInfoOrderView = HKUSBuySellInfoOrderView;
    this.addImgPer = addImgPer;
    this.addNumBtn = addNumBtn;
    this.addNumImg = addNumImg;
    this.addNumPer = addNumPer;
    this.addPer = addPer;
    this.addPriceBtn = addPriceBtn;
    this.allBtn = allBtn;
    this.barrier = barrier;
    this.btnTips = btnTips;
    this.buyOrSellGroup = buyOrSellGroup;
    this.buyOrSellTitle = buyOrSellTitle;
    this.buyRbtn = buyRbtn;
    this.buySellButton = buySellButton;
    this.canCloseOutQuantityTitleTv = canCloseOutQuantityTitleTv;
    this.canCloseOutQuantityValueTv = canCloseOutQuantityValueTv;
    this.cashBuyTitleTxt = cashBuyTitleTxt;
    this.cashBuyTxt = cashBuyTxt;
    this.centerGL = centerGL;
    this.changeStockImg = changeStockImg;
    this.clAdditionalOrderSubOrder = clAdditionalOrderSubOrder;
    this.clBuySellInfo = clBuySellInfo;
    this.conditionEffectiveDateGroup = conditionEffectiveDateGroup;
    this.conditionEffectiveDateLineView = conditionEffectiveDateLineView;
    this.conditionEffectiveDateRGroup = conditionEffectiveDateRGroup;
    this.conditionEffectiveDateTipImg = conditionEffectiveDateTipImg;
    this.conditionEffectiveDateTipTv = conditionEffectiveDateTipTv;
    this.conditionEffectiveDateTv = conditionEffectiveDateTv;
    this.conditionTipTv = conditionTipTv;
    this.conditionViews = conditionViews;
    this.currentPositionTitle = currentPositionTitle;
    this.currentPositionValue = currentPositionValue;
    this.day30ValidRadioBtn = day30ValidRadioBtn;
    this.depositMoney = depositMoney;
    this.financingBuyTitleTxt = financingBuyTitleTxt;
    this.financingBuyTxt = financingBuyTxt;
    this.financingTipTex = financingTipTex;
    this.flAdditionalOrderMain = flAdditionalOrderMain;
    this.fourBtn = fourBtn;
    this.halfBtn = halfBtn;
    // Stores the binding objects built in bind, not the raw included views, so these fields
    // already reach the views inside each include.
    this.includeAdditionalSubOrderStopLoss = includeAdditionalSubOrderStopLoss;
    this.includeAdditionalSubOrderStopProfit = includeAdditionalSubOrderStopProfit;
    this.includeAdditionalSubOrderStopProfitLoss = includeAdditionalSubOrderStopProfitLoss;
    this.includeBuySellInfo = includeBuySellInfo;
    this.ivDividerStockMessage = ivDividerStockMessage;
    this.lockTrade = lockTrade;
    this.minusNumBtn = minusNumBtn;
    this.minusNumImg = minusNumImg;
    this.minusNumPer = minusNumPer;
    this.minusPer = minusPer;
    this.minusPerImg = minusPerImg;
    this.minusPriceBtn = minusPriceBtn;
    this.newPrice = newPrice;
    this.newPriceTitle = newPriceTitle;
    this.numEdit = numEdit;
    this.numTip = numTip;
    this.numViewsGroup = numViewsGroup;
    this.oddWarningTxt = oddWarningTxt;
    this.orderMoney = orderMoney;
    this.orderMoneyRightTxt = orderMoneyRightTxt;
    this.orderMoneyTip = orderMoneyTip;
    this.orderTypeTitle = orderTypeTitle;
    this.orderTypeValueImg = orderTypeValueImg;
    this.orderTypeValueTV = orderTypeValueTV;
    this.orientationGroup = orientationGroup;
    this.positionCanSellNum = positionCanSellNum;
    this.positionCanSellNumTitle = positionCanSellNumTitle;
    this.priceEdit = priceEdit;
    this.priceTip = priceTip;
    this.priceViewsGroup = priceViewsGroup;
    this.sellRbtn = sellRbtn;
    this.shippingSpaceGroup = shippingSpaceGroup;
    this.shippingSpaceLineView = shippingSpaceLineView;
    this.shortPositionTitleTv = shortPositionTitleTv;
    this.shortPositionValueTv = shortPositionValueTv;
    this.shortReferenceRateTitleTv = shortReferenceRateTitleTv;
    this.shortReferenceRateValueTv = shortReferenceRateValueTv;
    this.shortSaleQuantityTitleTv = shortSaleQuantityTitleTv;
    this.shortSaleQuantityValueTv = shortSaleQuantityValueTv;
    this.stockNameNotTipTxt = stockNameNotTipTxt;
    this.stockNameTxt = stockNameTxt;
    this.threeBtn = threeBtn;
    this.tingpai = tingpai;
    this.todayValidRadioBtn = todayValidRadioBtn;
    this.updownRate = updownRate;
    this.updownRatePrice = updownRatePrice;
    this.updownRatePriceTitle = updownRatePriceTitle;
    this.updownRateTitle = updownRateTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static TradeDetailCommonTjzItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the layout_
    // attributes on the root element of the XML are dropped until the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; the returned object's
   * getRoot is the newly inflated view.
   */
  @NonNull
  public static TradeDetailCommonTjzItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach: this way inflate
    // returns the layout's own root rather than parent, which bind needs, and parent is used only
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.trade_detail_common_tjz_item_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      // The root is added after inflating but before bind, so when the lookup fails the root has
      // already been added to parent; the exception from bind does not undo that.
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException from the lookups propagates out of inflate
    // unchanged.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, not only one made by inflate, as long as that view
   * is a ConstraintLayout and its subtree holds every listed id with a compatible view class. It
   * searches the tree each time it is called and keeps no cache, so calling it twice on the same
   * root yields two separate binding objects referring to the same views.
   */
  @NonNull
  public static TradeDetailCommonTjzItemFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // The labelled block gives one exit for every failed lookup: each break jumps straight past
    // the return to the error code after the block, which can only be reached that way, since a
    // full match returns from inside the block.
    missingId: {
      // id is reassigned before each lookup, so when a break happens it still holds the id that
      // failed; that value is what the error message names.
      id = R.id.HKUSBuySellInfoOrderView;
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // the assignment to a typed local casts the result, so a view of the wrong class throws
      // ClassCastException here, not a missing-view error.
      QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView = rootView.findViewById(id);
      if (HKUSBuySellInfoOrderView == null) {
        break missingId;
      }

      id = R.id.addImgPer;
      ImageView addImgPer = rootView.findViewById(id);
      if (addImgPer == null) {
        break missingId;
      }

      id = R.id.addNumBtn;
      // Taken as a plain View, so no class check can fail for this id.
      View addNumBtn = rootView.findViewById(id);
      if (addNumBtn == null) {
        break missingId;
      }

      id = R.id.addNumImg;
      ImageView addNumImg = rootView.findViewById(id);
      if (addNumImg == null) {
        break missingId;
      }

      id = R.id.addNumPer;
      TextView addNumPer = rootView.findViewById(id);
      if (addNumPer == null) {
        break missingId;
      }

      id = R.id.addPer;
      TextView addPer = rootView.findViewById(id);
      if (addPer == null) {
        break missingId;
      }

      id = R.id.addPriceBtn;
      View addPriceBtn = rootView.findViewById(id);
      if (addPriceBtn == null) {
        break missingId;
      }

      id = R.id.allBtn;
      Button allBtn = rootView.findViewById(id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Helper views such as this Barrier are real View objects in the tree, so findViewById finds
      // them like any other view.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnTips;
      TextView btnTips = rootView.findViewById(id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.buyOrSellGroup;
      RadioGroup buyOrSellGroup = rootView.findViewById(id);
      if (buyOrSellGroup == null) {
        break missingId;
      }

      id = R.id.buyOrSellTitle;
      TextView buyOrSellTitle = rootView.findViewById(id);
      if (buyOrSellTitle == null) {
        break missingId;
      }

      id = R.id.buyRbtn;
      RadioButton buyRbtn = rootView.findViewById(id);
      if (buyRbtn == null) {
        break missingId;
      }

      id = R.id.buySellButton;
      Button buySellButton = rootView.findViewById(id);
      if (buySellButton == null) {
        break missingId;
      }

      id = R.id.canCloseOutQuantityTitleTv;
      TextView canCloseOutQuantityTitleTv = rootView.findViewById(id);
      if (canCloseOutQuantityTitleTv == null) {
        break missingId;
      }

      id = R.id.canCloseOutQuantityValueTv;
      TextView canCloseOutQuantityValueTv = rootView.findViewById(id);
      if (canCloseOutQuantityValueTv == null) {
        break missingId;
      }

      id = R.id.cashBuyTitleTxt;
      TextView cashBuyTitleTxt = rootView.findViewById(id);
      if (cashBuyTitleTxt == null) {
        break missingId;
      }

      id = R.id.cashBuyTxt;
      TextView cashBuyTxt = rootView.findViewById(id);
      if (cashBuyTxt == null) {
        break missingId;
      }

      id = R.id.centerGL;
      Guideline centerGL = rootView.findViewById(id);
      if (centerGL == null) {
        break missingId;
      }

      id = R.id.changeStockImg;
      ImageView changeStockImg = rootView.findViewById(id);
      if (changeStockImg == null) {
        break missingId;
      }

      // Resource ids written with underscores in the layout end up as camelCase local and field
      // names, for example cl_additional_order_sub_order becomes clAdditionalOrderSubOrder;
      // renaming the id in the layout changes which R.id constant this line uses.
      id = R.id.cl_additional_order_sub_order;
      LinearLayout clAdditionalOrderSubOrder = rootView.findViewById(id);
      if (clAdditionalOrderSubOrder == null) {
        break missingId;
      }

      id = R.id.cl_buy_sell_info;
      ConstraintLayout clBuySellInfo = rootView.findViewById(id);
      if (clBuySellInfo == null) {
        break missingId;
      }

      id = R.id.conditionEffectiveDateGroup;
      Group conditionEffectiveDateGroup = rootView.findViewById(id);
      if (conditionEffectiveDateGroup == null) {
        break missingId;
      }

      id = R.id.conditionEffectiveDateLineView;
      ImageView conditionEffectiveDateLineView = rootView.findViewById(id);
      if (conditionEffectiveDateLineView == null) {
        break missingId;
      }

      id = R.id.conditionEffectiveDateRGroup;
      RadioGroup conditionEffectiveDateRGroup = rootView.findViewById(id);
      if (conditionEffectiveDateRGroup == null) {
        break missingId;
      }

      id = R.id.conditionEffectiveDateTipImg;
      ImageView conditionEffectiveDateTipImg = rootView.findViewById(id);
      if (conditionEffectiveDateTipImg == null) {
        break missingId;
      }

      id = R.id.conditionEffectiveDateTipTv;
      TextView conditionEffectiveDateTipTv = rootView.findViewById(id);
      if (conditionEffectiveDateTipTv == null) {
        break missingId;
      }

      id = R.id.conditionEffectiveDateTv;
      TextView conditionEffectiveDateTv = rootView.findViewById(id);
      if (conditionEffectiveDateTv == null) {
        break missingId;
      }

      id = R.id.conditionTipTv;
      TextView conditionTipTv = rootView.findViewById(id);
      if (conditionTipTv == null) {
        break missingId;
      }

      // If the stub has already been inflated it is no longer in the tree, so this lookup then
      // finds nothing, or finds some other view carrying the same id and fails the ViewStub cast;
      // either way, binding a tree after its stub was inflated fails here.
      id = R.id.conditionViews;
      ViewStub conditionViews = rootView.findViewById(id);
      if (conditionViews == null) {
        break missingId;
      }

      id = R.id.currentPositionTitle;
      TextView currentPositionTitle = rootView.findViewById(id);
      if (currentPositionTitle == null) {
        break missingId;
      }

      id = R.id.currentPositionValue;
      TextView currentPositionValue = rootView.findViewById(id);
      if (currentPositionValue == null) {
        break missingId;
      }

      id = R.id.day30ValidRadioBtn;
      RadioButton day30ValidRadioBtn = rootView.findViewById(id);
      if (day30ValidRadioBtn == null) {
        break missingId;
      }

      id = R.id.depositMoney;
      TextView depositMoney = rootView.findViewById(id);
      if (depositMoney == null) {
        break missingId;
      }

      id = R.id.financingBuyTitleTxt;
      TextView financingBuyTitleTxt = rootView.findViewById(id);
      if (financingBuyTitleTxt == null) {
        break missingId;
      }

      id = R.id.financingBuyTxt;
      TextView financingBuyTxt = rootView.findViewById(id);
      if (financingBuyTxt == null) {
        break missingId;
      }

      id = R.id.financingTipTex;
      TextView financingTipTex = rootView.findViewById(id);
      if (financingTipTex == null) {
        break missingId;
      }

      id = R.id.fl_additional_order_main;
      FrameLayout flAdditionalOrderMain = rootView.findViewById(id);
      if (flAdditionalOrderMain == null) {
        break missingId;
      }

      id = R.id.fourBtn;
      Button fourBtn = rootView.findViewById(id);
      if (fourBtn == null) {
        break missingId;
      }

      id = R.id.halfBtn;
      Button halfBtn = rootView.findViewById(id);
      if (halfBtn == null) {
        break missingId;
      }

      // An include's id, when set, is applied to the included layout's root, so this finds the
      // root of the included layout, not an include element.
      id = R.id.include_additional_sub_order_stop_loss;
      View includeAdditionalSubOrderStopLoss = rootView.findViewById(id);
      if (includeAdditionalSubOrderStopLoss == null) {
        break missingId;
      }
      // The nested bind runs right away, so views missing inside the included layout are caught
      // now; any exception it throws propagates out of this bind too, and no outer binding is
      // created.
      ItemAdditionalOrderStopLossBinding binding_includeAdditionalSubOrderStopLoss = ItemAdditionalOrderStopLossBinding.bind(includeAdditionalSubOrderStopLoss);

      id = R.id.include_additional_sub_order_stop_profit;
      View includeAdditionalSubOrderStopProfit = rootView.findViewById(id);
      if (includeAdditionalSubOrderStopProfit == null) {
        break missingId;
      }
      ItemAdditionalOrderStopProfitBinding binding_includeAdditionalSubOrderStopProfit = ItemAdditionalOrderStopProfitBinding.bind(includeAdditionalSubOrderStopProfit);

      // The double underscore in this id name still maps to a single camelCase word boundary in
      // the field name, includeAdditionalSubOrderStopProfitLoss.
      id = R.id.include_additional_sub_order_stop_profit__loss;
      View includeAdditionalSubOrderStopProfitLoss = rootView.findViewById(id);
      if (includeAdditionalSubOrderStopProfitLoss == null) {
        break missingId;
      }
      // Built from the view just found; like the other nested bindings, it is passed to the
      // constructor instead of the raw included view.
      ItemAdditionalOrderStopProfitLossBinding binding_includeAdditionalSubOrderStopProfitLoss = ItemAdditionalOrderStopProfitLossBinding.bind(includeAdditionalSubOrderStopProfitLoss);

      id = R.id.include_buy_sell_info;
      View includeBuySellInfo = rootView.findViewById(id);
      if (includeBuySellInfo == null) {
        break missingId;
      }
      // The last of the four nested bindings; after this point every remaining lookup is a direct
      // findViewById on this layout's own views.
      ItemAdditionalConditionOrderBuysellInfoBinding binding_includeBuySellInfo = ItemAdditionalConditionOrderBuysellInfoBinding.bind(includeBuySellInfo);

      id = R.id.iv_divider_stock_message;
      ImageView ivDividerStockMessage = rootView.findViewById(id);
      if (ivDividerStockMessage == null) {
        break missingId;
      }

      id = R.id.lockTrade;
      Button lockTrade = rootView.findViewById(id);
      if (lockTrade == null) {
        break missingId;
      }

      id = R.id.minusNumBtn;
      View minusNumBtn = rootView.findViewById(id);
      if (minusNumBtn == null) {
        break missingId;
      }

      id = R.id.minusNumImg;
      ImageView minusNumImg = rootView.findViewById(id);
      if (minusNumImg == null) {
        break missingId;
      }

      id = R.id.minusNumPer;
      TextView minusNumPer = rootView.findViewById(id);
      if (minusNumPer == null) {
        break missingId;
      }

      id = R.id.minusPer;
      TextView minusPer = rootView.findViewById(id);
      if (minusPer == null) {
        break missingId;
      }

      id = R.id.minusPerImg;
      ImageView minusPerImg = rootView.findViewById(id);
      if (minusPerImg == null) {
        break missingId;
      }

      id = R.id.minusPriceBtn;
      View minusPriceBtn = rootView.findViewById(id);
      if (minusPriceBtn == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.newPriceTitle;
      TextView newPriceTitle = rootView.findViewById(id);
      if (newPriceTitle == null) {
        break missingId;
      }

      // Uses the app's own edit-text class, so the class check on the assignment applies here just
      // as for the quote view at the top.
      id = R.id.numEdit;
      TradeKeyboardEditText numEdit = rootView.findViewById(id);
      if (numEdit == null) {
        break missingId;
      }

      id = R.id.numTip;
      TextView numTip = rootView.findViewById(id);
      if (numTip == null) {
        break missingId;
      }

      id = R.id.numViewsGroup;
      Group numViewsGroup = rootView.findViewById(id);
      if (numViewsGroup == null) {
        break missingId;
      }

      id = R.id.oddWarningTxt;
      TextView oddWarningTxt = rootView.findViewById(id);
      if (oddWarningTxt == null) {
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

      id = R.id.orderTypeTitle;
      TextView orderTypeTitle = rootView.findViewById(id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      id = R.id.orderTypeValueImg;
      ImageView orderTypeValueImg = rootView.findViewById(id);
      if (orderTypeValueImg == null) {
        break missingId;
      }

      id = R.id.orderTypeValueTV;
      TextView orderTypeValueTV = rootView.findViewById(id);
      if (orderTypeValueTV == null) {
        break missingId;
      }

      id = R.id.orientationGroup;
      Group orientationGroup = rootView.findViewById(id);
      if (orientationGroup == null) {
        break missingId;
      }

      id = R.id.positionCanSellNum;
      TextView positionCanSellNum = rootView.findViewById(id);
      if (positionCanSellNum == null) {
        break missingId;
      }

      id = R.id.positionCanSellNumTitle;
      TextView positionCanSellNumTitle = rootView.findViewById(id);
      if (positionCanSellNumTitle == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      TradeKeyboardEditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.priceTip;
      TextView priceTip = rootView.findViewById(id);
      if (priceTip == null) {
        break missingId;
      }

      // Groups are found like ordinary views; only the cast to Group checks that the element is
      // one.
      id = R.id.priceViewsGroup;
      Group priceViewsGroup = rootView.findViewById(id);
      if (priceViewsGroup == null) {
        break missingId;
      }

      id = R.id.sellRbtn;
      RadioButton sellRbtn = rootView.findViewById(id);
      if (sellRbtn == null) {
        break missingId;
      }

      id = R.id.shippingSpaceGroup;
      Group shippingSpaceGroup = rootView.findViewById(id);
      if (shippingSpaceGroup == null) {
        break missingId;
      }

      id = R.id.shippingSpaceLineView;
      ImageView shippingSpaceLineView = rootView.findViewById(id);
      if (shippingSpaceLineView == null) {
        break missingId;
      }

      id = R.id.shortPositionTitleTv;
      TextView shortPositionTitleTv = rootView.findViewById(id);
      if (shortPositionTitleTv == null) {
        break missingId;
      }

      id = R.id.shortPositionValueTv;
      TextView shortPositionValueTv = rootView.findViewById(id);
      if (shortPositionValueTv == null) {
        break missingId;
      }

      id = R.id.shortReferenceRateTitleTv;
      TextView shortReferenceRateTitleTv = rootView.findViewById(id);
      if (shortReferenceRateTitleTv == null) {
        break missingId;
      }

      id = R.id.shortReferenceRateValueTv;
      TextView shortReferenceRateValueTv = rootView.findViewById(id);
      if (shortReferenceRateValueTv == null) {
        break missingId;
      }

      id = R.id.shortSaleQuantityTitleTv;
      TextView shortSaleQuantityTitleTv = rootView.findViewById(id);
      if (shortSaleQuantityTitleTv == null) {
        break missingId;
      }

      id = R.id.shortSaleQuantityValueTv;
      TextView shortSaleQuantityValueTv = rootView.findViewById(id);
      if (shortSaleQuantityValueTv == null) {
        break missingId;
      }

      id = R.id.stockNameNotTipTxt;
      TextView stockNameNotTipTxt = rootView.findViewById(id);
      if (stockNameNotTipTxt == null) {
        break missingId;
      }

      id = R.id.stockNameTxt;
      TextView stockNameTxt = rootView.findViewById(id);
      if (stockNameTxt == null) {
        break missingId;
      }

      id = R.id.threeBtn;
      Button threeBtn = rootView.findViewById(id);
      if (threeBtn == null) {
        break missingId;
      }

      id = R.id.tingpai;
      TextView tingpai = rootView.findViewById(id);
      if (tingpai == null) {
        break missingId;
      }

      id = R.id.todayValidRadioBtn;
      RadioButton todayValidRadioBtn = rootView.findViewById(id);
      if (todayValidRadioBtn == null) {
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

      id = R.id.updownRatePriceTitle;
      TextView updownRatePriceTitle = rootView.findViewById(id);
      if (updownRatePriceTitle == null) {
        break missingId;
      }

      id = R.id.updownRateTitle;
      TextView updownRateTitle = rootView.findViewById(id);
      if (updownRateTitle == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields, so when several ids are missing, only the
      // first in this order is reported: with both addImgPer and view5 missing, the message names
      // addImgPer.
      id = R.id.view1;
      ImageView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      ImageView view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The final lookup; once it passes, every local is non-null, and the block ends by building
      // the binding.
      id = R.id.view5;
      ImageView view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root throws
      // ClassCastException here, but only after all lookups have succeeded. The four include
      // arguments are the binding objects built above, not the raw views.
      return new TradeDetailCommonTjzItemFragmentBinding((ConstraintLayout) rootView,
          HKUSBuySellInfoOrderView, addImgPer, addNumBtn, addNumImg, addNumPer, addPer,
          addPriceBtn, allBtn, barrier, btnTips, buyOrSellGroup, buyOrSellTitle, buyRbtn,
          buySellButton, canCloseOutQuantityTitleTv, canCloseOutQuantityValueTv, cashBuyTitleTxt,
          cashBuyTxt, centerGL, changeStockImg, clAdditionalOrderSubOrder, clBuySellInfo,
          conditionEffectiveDateGroup, conditionEffectiveDateLineView, conditionEffectiveDateRGroup,
          conditionEffectiveDateTipImg, conditionEffectiveDateTipTv, conditionEffectiveDateTv,
          conditionTipTv, conditionViews, currentPositionTitle, currentPositionValue,
          day30ValidRadioBtn, depositMoney, financingBuyTitleTxt, financingBuyTxt,
          financingTipTex, flAdditionalOrderMain, fourBtn, halfBtn,
          binding_includeAdditionalSubOrderStopLoss, binding_includeAdditionalSubOrderStopProfit,
          binding_includeAdditionalSubOrderStopProfitLoss, binding_includeBuySellInfo,
          ivDividerStockMessage, lockTrade, minusNumBtn, minusNumImg, minusNumPer, minusPer,
          minusPerImg, minusPriceBtn, newPrice, newPriceTitle, numEdit, numTip, numViewsGroup,
          oddWarningTxt, orderMoney, orderMoneyRightTxt, orderMoneyTip, orderTypeTitle,
          orderTypeValueImg, orderTypeValueTV, orientationGroup, positionCanSellNum,
          positionCanSellNumTitle, priceEdit, priceTip, priceViewsGroup, sellRbtn,
          shippingSpaceGroup, shippingSpaceLineView, shortPositionTitleTv, shortPositionValueTv,
          shortReferenceRateTitleTv, shortReferenceRateValueTv, shortSaleQuantityTitleTv,
          shortSaleQuantityValueTv, stockNameNotTipTxt, stockNameTxt, threeBtn, tingpai,
          todayValidRadioBtn, updownRate, updownRatePrice, updownRatePriceTitle, updownRateTitle,
          view1, view2, view3, view4, view5);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry form, for example com.priroren.stock:id/addImgPer, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract of bind and of both
    // inflate methods; a caller that wants to go on when views are missing has to catch this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
