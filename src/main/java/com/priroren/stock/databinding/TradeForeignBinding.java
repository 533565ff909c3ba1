/*
 * Wraps one inflated trade_foreign layout and exposes its child views as typed public final
 * fields, so screen code can reach each view without repeated id lookups. Control flows from
 * either inflate overload, which builds the view tree and hands its root to bind. bind resolves
 * every required child by id under that root, stops at the first one that is absent, and passes
 * all found views to the private constructor. Instances are created only through inflate or bind,
 * and an instance holds nothing but view references, so it stays valid for as long as that view
 * tree is in use.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;

/**
 * Every public field is non-null by construction, because bind returns an instance only after each
 * lookup has succeeded. Callers can therefore set text, listeners or visibility on any field
 * without null checks.
 */
public final class TradeForeignBinding implements ViewBinding {
  /**
   * Root of the bound tree, taken from the view given to bind and cast to LinearLayout there. It
   * is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own QuoteDetailsBuySellInfoView rather than a framework widget. bind
   * therefore succeeds only if the view with this id in the layout is that class or a subclass.
   */
  @NonNull
  public final QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView;

  @NonNull
  public final LinearLayout addNumBtn;

  @NonNull
  public final TextView addNumPer;

  @NonNull
  public final TextView addPer;

  @NonNull
  public final LinearLayout addPriceBtn;

  @NonNull
  public final Button allBtn;

  @NonNull
  public final TextView availableNum;

  @NonNull
  public final TextView availableNumTip;

  @NonNull
  public final LinearLayout buyBtn;

  @NonNull
  public final ImageView buyCheck;

  @NonNull
  public final ScrollView buyPageScrollView;

  @NonNull
  public final TextView buyname;

  @NonNull
  public final TextView buytitle;

  @NonNull
  public final TextView feeRateTxt;

  /**
   * Bound from the id financing_no. This is one of several fields whose resource id is snake_case
   * while the field name is camelCase; financingYes, isFinancingRtlayout and radioLean follow the
   * same pattern.
   */
  @NonNull
  public final LinearLayout financingNo;

  @NonNull
  public final TextView financingNum;

  @NonNull
  public final TextView financingTip;

  @NonNull
  public final LinearLayout financingYes;

  @NonNull
  public final Button fourBtn;

  @NonNull
  public final Button halfBtn;

  @NonNull
  public final RelativeLayout isFinancingRtlayout;

  @NonNull
  public final TextView isFinancingTitle;

  @NonNull
  public final LinearLayout minusNumBtn;

  @NonNull
  public final TextView minusNumPer;

  @NonNull
  public final TextView minusPer;

  @NonNull
  public final LinearLayout minusPriceBtn;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final EditText numEdit;

  @NonNull
  public final TextView numTip;

  @NonNull
  public final Button operateCustomButton;

  @NonNull
  public final Button operateMarketButton;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderMoneyTip;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final TextView priceTip;

  @NonNull
  public final ImageView questionFinancingImg;

  @NonNull
  public final ImageView questionImg;

  /**
   * Declared as a CheckBox, so it exposes checked state, even though its resource id is
   * radio_lean.
   */
  @NonNull
  public final CheckBox radioLean;

  @NonNull
  public final RelativeLayout selectStockLayout;

  @NonNull
  public final LinearLayout sellBtn;

  @NonNull
  public final ImageView sellCheck;

  @NonNull
  public final LinearLayout sellingLlayout;

  @NonNull
  public final TextView sellname;

  @NonNull
  public final TextView shortmsg;

  @NonNull
  public final EditText stockCodeEdit;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockTip;

  @NonNull
  public final Button threeBtn;

  @NonNull
  public final TextView tingpai;

  @NonNull
  public final TextView updownRate;

  @NonNull
  public final TextView updownRatePrice;

  @NonNull
  public final TextView warningTip;

  /**
   * Stores the already-resolved views without checking them. It is private so that bind, which has
   * checked each one for null, is the only way to reach it. The argument order must match the call
   * in bind exactly, because many parameters share a type: swapping two TextView arguments would
   * still compile but would attach the wrong widget to a field.
   */
  private TradeForeignBinding(@NonNull LinearLayout rootView,
      @NonNull QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView,
      @NonNull LinearLayout addNumBtn, @NonNull TextView addNumPer, @NonNull TextView addPer,
      @NonNull LinearLayout addPriceBtn, @NonNull Button allBtn, @NonNull TextView availableNum,
      @NonNull TextView availableNumTip, @NonNull LinearLayout buyBtn, @NonNull ImageView buyCheck,
      @NonNull ScrollView buyPageScrollView, @NonNull TextView buyname, @NonNull TextView buytitle,
      @NonNull TextView feeRateTxt, @NonNull LinearLayout financingNo,
      @NonNull TextView financingNum, @NonNull TextView financingTip,
      @NonNull LinearLayout financingYes, @NonNull Button fourBtn, @NonNull Button halfBtn,
      @NonNull RelativeLayout isFinancingRtlayout, @NonNull TextView isFinancingTitle,
      @NonNull LinearLayout minusNumBtn, @NonNull TextView minusNumPer,
      @NonNull TextView minusPer, @NonNull LinearLayout minusPriceBtn,
      @NonNull TextView newPrice, @NonNull EditText numEdit, @NonNull TextView numTip,
      @NonNull Button operateCustomButton, @NonNull Button operateMarketButton,
      @NonNull TextView orderMoney, @NonNull TextView orderMoneyTip, @NonNull EditText priceEdit,
      @NonNull TextView priceTip, @NonNull ImageView questionFinancingImg,
      @NonNull ImageView questionImg, @NonNull CheckBox radioLean,
      @NonNull RelativeLayout selectStockLayout, @NonNull LinearLayout sellBtn,
      @NonNull ImageView sellCheck, @NonNull LinearLayout sellingLlayout,
      @NonNull TextView sellname, @NonNull TextView shortmsg, @NonNull EditText stockCodeEdit,
      @NonNull TextView stockName, @NonNull TextView stockTip, @NonNull Button threeBtn,
      @NonNull TextView tingpai, @NonNull TextView updownRate, @NonNull TextView updownRatePrice,
      @NonNull TextView warningTip) {
    this.rootView = rootView;
    this.HKUSBuySellInfoOrderView = HKUSBuySellInfoOrderView;
    this.addNumBtn = addNumBtn;
    this.addNumPer = addNumPer;
    this.addPer = addPer;
    this.addPriceBtn = addPriceBtn;
    this.allBtn = allBtn;
    this.availableNum = availableNum;
    this.availableNumTip = availableNumTip;
    this.buyBtn = buyBtn;
    this.buyCheck = buyCheck;
    this.buyPageScrollView = buyPageScrollView;
    this.buyname = buyname;
    this.buytitle = buytitle;
    this.feeRateTxt = feeRateTxt;
    this.financingNo = financingNo;
    this.financingNum = financingNum;
    this.financingTip = financingTip;
    this.financingYes = financingYes;
    this.fourBtn = fourBtn;
    this.halfBtn = halfBtn;
    this.isFinancingRtlayout = isFinancingRtlayout;
    this.isFinancingTitle = isFinancingTitle;
    this.minusNumBtn = minusNumBtn;
    this.minusNumPer = minusNumPer;
    this.minusPer = minusPer;
    this.minusPriceBtn = minusPriceBtn;
    this.newPrice = newPrice;
    this.numEdit = numEdit;
    this.numTip = numTip;
    this.operateCustomButton = operateCustomButton;
    this.operateMarketButton = operateMarketButton;
    this.orderMoney = orderMoney;
    this.orderMoneyTip = orderMoneyTip;
    this.priceEdit = priceEdit;
    this.priceTip = priceTip;
    this.questionFinancingImg = questionFinancingImg;
    this.questionImg = questionImg;
    this.radioLean = radioLean;
    this.selectStockLayout = selectStockLayout;
    this.sellBtn = sellBtn;
    this.sellCheck = sellCheck;
    this.sellingLlayout = sellingLlayout;
    this.sellname = sellname;
    this.shortmsg = shortmsg;
    this.stockCodeEdit = stockCodeEdit;
    this.stockName = stockName;
    this.stockTip = stockTip;
    this.threeBtn = threeBtn;
    this.tingpai = tingpai;
    this.updownRate = updownRate;
    this.updownRatePrice = updownRatePrice;
    this.warningTip = warningTip;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. Callers use it as the content view or
   * add it to a container; the binding itself never attaches it anywhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Layout parameters declared on the root element are
   * then not resolved against any parent, and the caller must attach getRoot itself.
   */
  @NonNull
  public static TradeForeignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new root. When it is false, parent may be null or non-null.
   */
  @NonNull
  public static TradeForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the tree itself. The return value is
    // then the layout's own root rather than the parent, which is what bind needs to cast to
    // LinearLayout. The parent is still passed so that the root's layout parameters are generated
    // for that parent type.
    View root = inflater.inflate(R.layout.trade_foreign, parent, false);
    // Attachment is done here, after inflation and before binding, only when the caller asked for
    // it. A lookup failure in bind therefore throws after the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, not only one produced by
   * inflate. The view itself must be a LinearLayout, otherwise the final cast throws
   * ClassCastException. Each findViewById result is also checked against the declared local type
   * when assigned, so a view of the wrong class under a known id throws ClassCastException rather
   * than being reported as missing.
   */
  @NonNull
  public static TradeForeignBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, skipping every
    // later lookup and the constructor. Normal completion of the block always ends in the return
    // inside it, so the code after the block runs only after a break.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported. For example, if
      // HKUSBuySellInfoOrderView and addNumBtn are found but addNumPer is absent, id still holds
      // R.id.addNumPer at the break. The error then names that view even if later views such as
      // warningTip are also missing.
      id = R.id.HKUSBuySellInfoOrderView;
      QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView = rootView.findViewById(id);
      if (HKUSBuySellInfoOrderView == null) {
        break missingId;
      }

      id = R.id.addNumBtn;
      LinearLayout addNumBtn = rootView.findViewById(id);
      if (addNumBtn == null) {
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
      LinearLayout addPriceBtn = rootView.findViewById(id);
      if (addPriceBtn == null) {
        break missingId;
      }

      id = R.id.allBtn;
      Button allBtn = rootView.findViewById(id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.availableNum;
      TextView availableNum = rootView.findViewById(id);
      if (availableNum == null) {
        break missingId;
      }

      id = R.id.availableNumTip;
      TextView availableNumTip = rootView.findViewById(id);
      if (availableNumTip == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      LinearLayout buyBtn = rootView.findViewById(id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.buyCheck;
      ImageView buyCheck = rootView.findViewById(id);
      if (buyCheck == null) {
        break missingId;
      }

      id = R.id.buyPageScrollView;
      ScrollView buyPageScrollView = rootView.findViewById(id);
      if (buyPageScrollView == null) {
        break missingId;
      }

      id = R.id.buyname;
      TextView buyname = rootView.findViewById(id);
      if (buyname == null) {
        break missingId;
      }

      id = R.id.buytitle;
      TextView buytitle = rootView.findViewById(id);
      if (buytitle == null) {
        break missingId;
      }

      id = R.id.feeRateTxt;
      TextView feeRateTxt = rootView.findViewById(id);
      if (feeRateTxt == null) {
        break missingId;
      }

      // The id is looked up by its resource name, financing_no, not by the field name.
      id = R.id.financing_no;
      LinearLayout financingNo = rootView.findViewById(id);
      if (financingNo == null) {
        break missingId;
      }

      id = R.id.financingNum;
      TextView financingNum = rootView.findViewById(id);
      if (financingNum == null) {
        break missingId;
      }

      id = R.id.financingTip;
      TextView financingTip = rootView.findViewById(id);
      if (financingTip == null) {
        break missingId;
      }

      id = R.id.financing_yes;
      LinearLayout financingYes = rootView.findViewById(id);
      if (financingYes == null) {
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

      id = R.id.is_financing_rtlayout;
      RelativeLayout isFinancingRtlayout = rootView.findViewById(id);
      if (isFinancingRtlayout == null) {
        break missingId;
      }

      id = R.id.isFinancingTitle;
      TextView isFinancingTitle = rootView.findViewById(id);
      if (isFinancingTitle == null) {
        break missingId;
      }

      id = R.id.minusNumBtn;
      LinearLayout minusNumBtn = rootView.findViewById(id);
      if (minusNumBtn == null) {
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

      id = R.id.minusPriceBtn;
      LinearLayout minusPriceBtn = rootView.findViewById(id);
      if (minusPriceBtn == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.numEdit;
      EditText numEdit = rootView.findViewById(id);
      if (numEdit == null) {
        break missingId;
      }

      id = R.id.numTip;
      TextView numTip = rootView.findViewById(id);
      if (numTip == null) {
        break missingId;
      }

      id = R.id.operateCustomButton;
      Button operateCustomButton = rootView.findViewById(id);
      if (operateCustomButton == null) {
        break missingId;
      }

      id = R.id.operateMarketButton;
      Button operateMarketButton = rootView.findViewById(id);
      if (operateMarketButton == null) {
        break missingId;
      }

      id = R.id.orderMoney;
      TextView orderMoney = rootView.findViewById(id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.orderMoneyTip;
      TextView orderMoneyTip = rootView.findViewById(id);
      if (orderMoneyTip == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.priceTip;
      TextView priceTip = rootView.findViewById(id);
      if (priceTip == null) {
        break missingId;
      }

      id = R.id.questionFinancingImg;
      ImageView questionFinancingImg = rootView.findViewById(id);
      if (questionFinancingImg == null) {
        break missingId;
      }

      id = R.id.questionImg;
      ImageView questionImg = rootView.findViewById(id);
      if (questionImg == null) {
        break missingId;
      }

      // As with financing_no, the id name radio_lean differs from the field name radioLean. A
      // search for the field name will not find it in the layout.
      id = R.id.radio_lean;
      CheckBox radioLean = rootView.findViewById(id);
      if (radioLean == null) {
        break missingId;
      }

      id = R.id.selectStockLayout;
      RelativeLayout selectStockLayout = rootView.findViewById(id);
      if (selectStockLayout == null) {
        break missingId;
      }

      id = R.id.sellBtn;
      LinearLayout sellBtn = rootView.findViewById(id);
      if (sellBtn == null) {
        break missingId;
      }

      id = R.id.sellCheck;
      ImageView sellCheck = rootView.findViewById(id);
      if (sellCheck == null) {
        break missingId;
      }

      id = R.id.sellingLlayout;
      LinearLayout sellingLlayout = rootView.findViewById(id);
      if (sellingLlayout == null) {
        break missingId;
      }

      id = R.id.sellname;
      TextView sellname = rootView.findViewById(id);
      if (sellname == null) {
        break missingId;
      }

      id = R.id.shortmsg;
      TextView shortmsg = rootView.findViewById(id);
      if (shortmsg == null) {
        break missingId;
      }

      id = R.id.stockCodeEdit;
      EditText stockCodeEdit = rootView.findViewById(id);
      if (stockCodeEdit == null) {
        break missingId;
      }

      id = R.id.stockName;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stockTip;
      TextView stockTip = rootView.findViewById(id);
      if (stockTip == null) {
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

      // This is the last required view. Once it is found, no break can occur, and the block falls
      // through to building the binding.
      id = R.id.warningTip;
      TextView warningTip = rootView.findViewById(id);
      if (warningTip == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout. Every other argument
      // has already passed its null check above, which is what backs the @NonNull annotations on
      // the fields.
      return new TradeForeignBinding((LinearLayout) rootView, HKUSBuySellInfoOrderView,
          addNumBtn, addNumPer, addPer, addPriceBtn, allBtn, availableNum, availableNumTip, buyBtn,
          buyCheck, buyPageScrollView, buyname, buytitle, feeRateTxt, financingNo, financingNum,
          financingTip, financingYes, fourBtn, halfBtn, isFinancingRtlayout, isFinancingTitle,
          minusNumBtn, minusNumPer, minusPer, minusPriceBtn, newPrice, numEdit, numTip,
          operateCustomButton, operateMarketButton, orderMoney, orderMoneyTip, priceEdit, priceTip,
          questionFinancingImg, questionImg, radioLean, selectStockLayout, sellBtn, sellCheck,
          sellingLlayout, sellname, shortmsg, stockCodeEdit, stockName, stockTip, threeBtn,
          tingpai, updownRate, updownRatePrice, warningTip);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns it into the full package:type/entry form, which makes the message readable. If id were
    // not a valid resource, this call would itself throw before the intended exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException instead of returning a partially bound object. No
    // instance exists for the caller to use afterwards.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
