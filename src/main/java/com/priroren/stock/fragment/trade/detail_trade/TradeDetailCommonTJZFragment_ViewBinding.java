/*
 * Connects a TradeDetailCommonTJZFragment to the views of an inflated layout and later disconnects
 * it, following the Butterknife Unbinder contract. The constructor looks up each view by resource
 * id in the given root and writes it into a field of the fragment. unbind() reverses that by
 * setting the same fields back to null. The binding holds the fragment only through its own target
 * field, and that field is the state both methods share. Construct once per inflated layout and
 * call unbind() at most once, because a second call throws.
 */
package com.priroren.stock.fragment.trade.detail_trade;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class TradeDetailCommonTJZFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is non-null from construction until unbind() runs,
   * and unbind() uses a null value here to detect a repeated call.
   */
  private TradeDetailCommonTJZFragment target;

  @UiThread
  public TradeDetailCommonTJZFragment_ViewBinding(TradeDetailCommonTJZFragment target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType searches source for the id and throws
    // IllegalStateException if no view has that id or the view is not of the given class. The
    // quoted "field 'refreshHeader'" text only names the field in that error message. A layout
    // that drops or retypes any of these ids therefore fails here, when the binding is created,
    // rather than with a null later.
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
    target.stockNameTxt = Utils.findRequiredViewAsType(source, R.id.stockNameTxt, "field 'stockNameTxt'", TextView.class);
    target.stockNameNotTipTxt = Utils.findRequiredViewAsType(source, R.id.stockNameNotTipTxt, "field 'stockNameNotTipTxt'", TextView.class);
    target.changeStockImg = Utils.findRequiredViewAsType(source, R.id.changeStockImg, "field 'changeStockImg'", ImageView.class);
    target.newPriceTitle = Utils.findRequiredViewAsType(source, R.id.newPriceTitle, "field 'newPriceTitle'", TextView.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.newPrice, "field 'newPrice'", TextView.class);
    target.updownRatePriceTitle = Utils.findRequiredViewAsType(source, R.id.updownRatePriceTitle, "field 'updownRatePriceTitle'", TextView.class);
    target.updownRatePrice = Utils.findRequiredViewAsType(source, R.id.updownRatePrice, "field 'updownRatePrice'", TextView.class);
    target.updownRateTitle = Utils.findRequiredViewAsType(source, R.id.updownRateTitle, "field 'updownRateTitle'", TextView.class);
    target.updownRate = Utils.findRequiredViewAsType(source, R.id.updownRate, "field 'updownRate'", TextView.class);
    target.tingpai = Utils.findRequiredViewAsType(source, R.id.tingpai, "field 'tingpai'", TextView.class);
    // findRequiredView returns a plain View with no cast, so the fragment can treat view1 only as
    // a View. The fragment's field type must still accept a View or a supertype of it, or the
    // assignment will not compile.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.buyOrSellTitle = Utils.findRequiredViewAsType(source, R.id.buyOrSellTitle, "field 'buyOrSellTitle'", TextView.class);
    target.buyRbtn = Utils.findRequiredViewAsType(source, R.id.buyRbtn, "field 'buyRbtn'", RadioButton.class);
    target.sellRbtn = Utils.findRequiredViewAsType(source, R.id.sellRbtn, "field 'sellRbtn'", RadioButton.class);
    target.buyOrSellGroup = Utils.findRequiredViewAsType(source, R.id.buyOrSellGroup, "field 'buyOrSellGroup'", RadioGroup.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.orderTypeTitle = Utils.findRequiredViewAsType(source, R.id.orderTypeTitle, "field 'orderTypeTitle'", TextView.class);
    target.orderTypeValueTV = Utils.findRequiredViewAsType(source, R.id.orderTypeValueTV, "field 'orderTypeValueTV'", TextView.class);
    target.orderTypeValueImg = Utils.findRequiredViewAsType(source, R.id.orderTypeValueImg, "field 'orderTypeValueImg'", ImageView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // priceViewsGroup and numViewsGroup are fetched as plain Views, unlike the Group-typed fields
    // further down. Their layout type can change without breaking this lookup, but the fragment
    // can only call View methods on them without a cast.
    target.priceViewsGroup = Utils.findRequiredView(source, R.id.priceViewsGroup, "field 'priceViewsGroup'");
    target.numViewsGroup = Utils.findRequiredView(source, R.id.numViewsGroup, "field 'numViewsGroup'");
    target.priceTip = Utils.findRequiredViewAsType(source, R.id.priceTip, "field 'priceTip'", TextView.class);
    // The cast target is the app's own TradeKeyboardEditText. If the layout declares a stock
    // EditText under priceEdit, the class check fails and binding throws.
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.priceEdit, "field 'priceEdit'", TradeKeyboardEditText.class);
    target.minusPriceBtn = Utils.findRequiredView(source, R.id.minusPriceBtn, "field 'minusPriceBtn'");
    target.minusPer = Utils.findRequiredViewAsType(source, R.id.minusPer, "field 'minusPer'", TextView.class);
    target.addPriceBtn = Utils.findRequiredView(source, R.id.addPriceBtn, "field 'addPriceBtn'");
    target.addImgPer = Utils.findRequiredViewAsType(source, R.id.addImgPer, "field 'addImgPer'", ImageView.class);
    target.addPer = Utils.findRequiredViewAsType(source, R.id.addPer, "field 'addPer'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.numTip = Utils.findRequiredViewAsType(source, R.id.numTip, "field 'numTip'", TextView.class);
    // numEdit uses the same custom edit-text type as priceEdit, so the same class check applies to
    // both.
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.numEdit, "field 'numEdit'", TradeKeyboardEditText.class);
    target.minusNumBtn = Utils.findRequiredView(source, R.id.minusNumBtn, "field 'minusNumBtn'");
    target.minusNumPer = Utils.findRequiredViewAsType(source, R.id.minusNumPer, "field 'minusNumPer'", TextView.class);
    target.addNumBtn = Utils.findRequiredView(source, R.id.addNumBtn, "field 'addNumBtn'");
    target.addNumPer = Utils.findRequiredViewAsType(source, R.id.addNumPer, "field 'addNumPer'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    // The four Button fields here (fourBtn, threeBtn, halfBtn, allBtn) are checked as Button. Any
    // layout view of a Button subclass passes the check.
    target.fourBtn = Utils.findRequiredViewAsType(source, R.id.fourBtn, "field 'fourBtn'", Button.class);
    target.threeBtn = Utils.findRequiredViewAsType(source, R.id.threeBtn, "field 'threeBtn'", Button.class);
    target.halfBtn = Utils.findRequiredViewAsType(source, R.id.halfBtn, "field 'halfBtn'", Button.class);
    target.allBtn = Utils.findRequiredViewAsType(source, R.id.allBtn, "field 'allBtn'", Button.class);
    target.orderMoneyTip = Utils.findRequiredViewAsType(source, R.id.orderMoneyTip, "field 'orderMoneyTip'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'orderMoney'", TextView.class);
    target.orderMoneyRightTxt = Utils.findRequiredViewAsType(source, R.id.orderMoneyRightTxt, "field 'orderMoneyRightTxt'", TextView.class);
    target.cashBuyTitleTxt = Utils.findRequiredViewAsType(source, R.id.cashBuyTitleTxt, "field 'cashBuyTitleTxt'", TextView.class);
    target.cashBuyTxt = Utils.findRequiredViewAsType(source, R.id.cashBuyTxt, "field 'cashBuyTxt'", TextView.class);
    target.depositMoney = Utils.findRequiredViewAsType(source, R.id.depositMoney, "field 'depositMoney'", TextView.class);
    target.financingBuyTitleTxt = Utils.findRequiredViewAsType(source, R.id.financingBuyTitleTxt, "field 'financingBuyTitleTxt'", TextView.class);
    target.financingBuyTxt = Utils.findRequiredViewAsType(source, R.id.financingBuyTxt, "field 'financingBuyTxt'", TextView.class);
    target.currentPositionTitle = Utils.findRequiredViewAsType(source, R.id.currentPositionTitle, "field 'currentPositionTitle'", TextView.class);
    target.currentPositionValue = Utils.findRequiredViewAsType(source, R.id.currentPositionValue, "field 'currentPositionValue'", TextView.class);
    target.positionCanSellNumTitle = Utils.findRequiredViewAsType(source, R.id.positionCanSellNumTitle, "field 'positionCanSellNumTitle'", TextView.class);
    target.positionCanSellNum = Utils.findRequiredViewAsType(source, R.id.positionCanSellNum, "field 'positionCanSellNum'", TextView.class);
    target.financingTipTex = Utils.findRequiredViewAsType(source, R.id.financingTipTex, "field 'financingTipTex'", TextView.class);
    target.btnTips = Utils.findRequiredViewAsType(source, R.id.btnTips, "field 'btnTips'", TextView.class);
    target.buySellButton = Utils.findRequiredViewAsType(source, R.id.buySellButton, "field 'buySellButton'", Button.class);
    target.lockTrade = Utils.findRequiredViewAsType(source, R.id.lockTrade, "field 'lockTrade'", Button.class);
    target.oddWarningTxt = Utils.findRequiredViewAsType(source, R.id.oddWarningTxt, "field 'oddWarningTxt'", TextView.class);
    target.canCloseOutQuantityTitleTv = Utils.findRequiredViewAsType(source, R.id.canCloseOutQuantityTitleTv, "field 'canCloseOutQuantityTitleTv'", TextView.class);
    target.canCloseOutQuantityValueTv = Utils.findRequiredViewAsType(source, R.id.canCloseOutQuantityValueTv, "field 'canCloseOutQuantityValueTv'", TextView.class);
    target.shortReferenceRateTitleTv = Utils.findRequiredViewAsType(source, R.id.shortReferenceRateTitleTv, "field 'shortReferenceRateTitleTv'", TextView.class);
    target.shortReferenceRateValueTv = Utils.findRequiredViewAsType(source, R.id.shortReferenceRateValueTv, "field 'shortReferenceRateValueTv'", TextView.class);
    target.shortSaleQuantityTitleTv = Utils.findRequiredViewAsType(source, R.id.shortSaleQuantityTitleTv, "field 'shortSaleQuantityTitleTv'", TextView.class);
    target.shortSaleQuantityValueTv = Utils.findRequiredViewAsType(source, R.id.shortSaleQuantityValueTv, "field 'shortSaleQuantityValueTv'", TextView.class);
    target.shortPositionTitleTv = Utils.findRequiredViewAsType(source, R.id.shortPositionTitleTv, "field 'shortPositionTitleTv'", TextView.class);
    target.shortPositionValueTv = Utils.findRequiredViewAsType(source, R.id.shortPositionValueTv, "field 'shortPositionValueTv'", TextView.class);
    // The resource id smart_refresh differs in spelling from the field smartRefresh, as
    // refresh_header does from refreshHeader. Renaming the field or the id therefore does not
    // update the other, and both this line and the one in unbind() must follow a field rename.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The id carries a prefix that the field name lacks. A search by field name will not find this
    // id in the layout, so keep the id string in mind when editing either side.
    target.HKUSBuySellInfoOrderView = Utils.findRequiredViewAsType(source, R.id.xjdt_HKUSBuySellInfoOrderView, "field 'HKUSBuySellInfoOrderView'", QuoteDetailsBuySellInfoView.class);
    // The Group class checked here comes from androidx.constraintlayout. A view with this id in
    // the layout must be that class or a subclass, or the cast check throws.
    target.conditionEffectiveDateGroup = Utils.findRequiredViewAsType(source, R.id.conditionEffectiveDateGroup, "field 'conditionEffectiveDateGroup'", Group.class);
    target.conditionEffectiveDateRGroup = Utils.findRequiredViewAsType(source, R.id.conditionEffectiveDateRGroup, "field 'conditionEffectiveDateRGroup'", RadioGroup.class);
    target.conditionEffectiveDateTipTv = Utils.findRequiredViewAsType(source, R.id.conditionEffectiveDateTipTv, "field 'conditionEffectiveDateTipTv'", TextView.class);
    target.conditionEffectiveDateTipImg = Utils.findRequiredViewAsType(source, R.id.conditionEffectiveDateTipImg, "field 'conditionEffectiveDateTipImg'", ImageView.class);
    target.orientationGroup = Utils.findRequiredViewAsType(source, R.id.orientationGroup, "field 'orientationGroup'", Group.class);
    target.conditionTipTv = Utils.findRequiredViewAsType(source, R.id.conditionTipTv, "field 'conditionTipTv'", TextView.class);
    target.shippingSpaceGroup = Utils.findRequiredViewAsType(source, R.id.shippingSpaceGroup, "field 'shippingSpaceGroup'", Group.class);
    // The last two bindings are plain Views. Every field bound in this constructor has a matching
    // null assignment in unbind(), in the same order, so a new binding added here needs a matching
    // line there.
    target.clAdditionalOrderMain = Utils.findRequiredView(source, R.id.clAdditionalOrderMain, "field 'clAdditionalOrderMain'");
    target.clAdditionalOrderSubOrder = Utils.findRequiredView(source, R.id.clAdditionalOrderSubOrder, "field 'clAdditionalOrderSubOrder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the null assignments below
    // still reach the fragment after this.target becomes null.
    TradeDetailCommonTJZFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws IllegalStateException
    // instead of quietly doing nothing. Callers must track whether they have unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops the binding's hold on the fragment and makes any later
    // unbind() call take the throw above.
    this.target = null;

    // Each view field goes back to null so the fragment keeps no references to the views of a
    // discarded layout. Code in the fragment that reads these fields after unbind() gets null and
    // must check for it.
    target.refreshHeader = null;
    target.stockNameTxt = null;
    target.stockNameNotTipTxt = null;
    target.changeStockImg = null;
    target.newPriceTitle = null;
    target.newPrice = null;
    target.updownRatePriceTitle = null;
    target.updownRatePrice = null;
    target.updownRateTitle = null;
    target.updownRate = null;
    target.tingpai = null;
    target.view1 = null;
    target.buyOrSellTitle = null;
    target.buyRbtn = null;
    target.sellRbtn = null;
    target.buyOrSellGroup = null;
    target.view2 = null;
    target.orderTypeTitle = null;
    target.orderTypeValueTV = null;
    target.orderTypeValueImg = null;
    target.view3 = null;
    target.priceViewsGroup = null;
    target.numViewsGroup = null;
    target.priceTip = null;
    target.priceEdit = null;
    target.minusPriceBtn = null;
    target.minusPer = null;
    target.addPriceBtn = null;
    target.addImgPer = null;
    target.addPer = null;
    target.view4 = null;
    target.numTip = null;
    target.numEdit = null;
    target.minusNumBtn = null;
    target.minusNumPer = null;
    target.addNumBtn = null;
    target.addNumPer = null;
    target.view5 = null;
    target.fourBtn = null;
    target.threeBtn = null;
    target.halfBtn = null;
    target.allBtn = null;
    target.orderMoneyTip = null;
    target.orderMoney = null;
    target.orderMoneyRightTxt = null;
    target.cashBuyTitleTxt = null;
    target.cashBuyTxt = null;
    target.depositMoney = null;
    target.financingBuyTitleTxt = null;
    target.financingBuyTxt = null;
    target.currentPositionTitle = null;
    target.currentPositionValue = null;
    target.positionCanSellNumTitle = null;
    target.positionCanSellNum = null;
    target.financingTipTex = null;
    target.btnTips = null;
    target.buySellButton = null;
    target.lockTrade = null;
    target.oddWarningTxt = null;
    target.canCloseOutQuantityTitleTv = null;
    target.canCloseOutQuantityValueTv = null;
    target.shortReferenceRateTitleTv = null;
    target.shortReferenceRateValueTv = null;
    target.shortSaleQuantityTitleTv = null;
    target.shortSaleQuantityValueTv = null;
    target.shortPositionTitleTv = null;
    target.shortPositionValueTv = null;
    target.smartRefresh = null;
    target.HKUSBuySellInfoOrderView = null;
    target.conditionEffectiveDateGroup = null;
    target.conditionEffectiveDateRGroup = null;
    target.conditionEffectiveDateTipTv = null;
    target.conditionEffectiveDateTipImg = null;
    target.orientationGroup = null;
    target.conditionTipTv = null;
    target.shippingSpaceGroup = null;
    target.clAdditionalOrderMain = null;
    // This is the last field set back to null, matching the last lookup in the constructor. After
    // this line the fragment holds none of the views this binding assigned.
    target.clAdditionalOrderSubOrder = null;
  }
}
