/*
 * Looks up each view of the layout under a root view and stores it in a field of
 * CommonQuickTradeTJZFragment, then clears those fields again on unbind. Every lookup is required,
 * so a missing id, or a view of another class than the one asked for, throws IllegalStateException
 * naming the field. The constructor must run on the UI thread after the layout exists. unbind may
 * be called once per binding, and a second call throws.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.priroren.stock.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.TradeKeyboardEditText;

public class CommonQuickTradeTJZFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private CommonQuickTradeTJZFragment target;

    @UiThread
    public CommonQuickTradeTJZFragment_ViewBinding(CommonQuickTradeTJZFragment target, View source) {
        this.target = target;
        // Each call finds the view by id under source and casts it to the class given last; the
        // quoted string only feeds the error message.
        target.buySelltjzView = Utils.findRequiredViewAsType(source, 2131297403, "field 'buySelltjzView'", ConstraintLayout.class);
        target.orderTypeTitleTV = Utils.findRequiredViewAsType(source, 2131302751, "field 'orderTypeTitleTV'", TextView.class);
        target.rdobtnRdGroup = Utils.findRequiredViewAsType(source, 2131303433, "field 'rdobtnRdGroup'", RadioGroup.class);
        // A Guideline only positions the views constrained to it and draws nothing itself.
        target.centerGL = Utils.findRequiredViewAsType(source, 2131297564, "field 'centerGL'", Guideline.class);
        // findRequiredView returns a plain View with no cast, so this field can hold any view
        // type; the same holds for addPriceBtn, minusNumBtn, numBgView, addNumBtn, line1 and
        // positionLlayout.
        target.minusPriceBtn = Utils.findRequiredView(source, 2131302119, "field 'minusPriceBtn'");
        target.minusPer = Utils.findRequiredViewAsType(source, 2131302116, "field 'minusPer'", TextView.class);
        // Bound as TradeKeyboardEditText, so the id must point at that class or a subclass; a
        // plain EditText there makes binding fail.
        target.priceEdit = Utils.findRequiredViewAsType(source, 2131303056, "field 'priceEdit'", TradeKeyboardEditText.class);
        target.addPriceBtn = Utils.findRequiredView(source, 2131296611, "field 'addPriceBtn'");
        target.addImgPer = Utils.findRequiredViewAsType(source, 2131296603, "field 'addImgPer'", ImageView.class);
        target.addPer = Utils.findRequiredViewAsType(source, 2131296609, "field 'addPer'", TextView.class);
        target.minusNumBtn = Utils.findRequiredView(source, 2131302112, "field 'minusNumBtn'");
        target.minusNumPer = Utils.findRequiredViewAsType(source, 2131302114, "field 'minusNumPer'", TextView.class);
        // A ConstraintLayout Group applies its visibility to every view it references, so changing
        // this one field shows or hides those views together.
        target.priceViewsGroup = Utils.findRequiredViewAsType(source, 2131303053, "field 'priceViewsGroup'", Group.class);
        target.numEdit = Utils.findRequiredViewAsType(source, 2131302564, "field 'numEdit'", TradeKeyboardEditText.class);
        target.numBgView = Utils.findRequiredView(source, 2131302560, "field 'numBgView'");
        target.addNumBtn = Utils.findRequiredView(source, 2131296605, "field 'addNumBtn'");
        target.addNumPer = Utils.findRequiredViewAsType(source, 2131296606, "field 'addNumPer'", TextView.class);
        // Four Button fields bound one after another; each id must resolve to a Button or a
        // subclass of it.
        target.fourBtn = Utils.findRequiredViewAsType(source, 2131299195, "field 'fourBtn'", Button.class);
        target.threeBtn = Utils.findRequiredViewAsType(source, 2131305237, "field 'threeBtn'", Button.class);
        target.halfBtn = Utils.findRequiredViewAsType(source, 2131299522, "field 'halfBtn'", Button.class);
        target.allBtn = Utils.findRequiredViewAsType(source, 2131296689, "field 'allBtn'", Button.class);
        target.orderMoneyTip = Utils.findRequiredViewAsType(source, 2131302713, "field 'orderMoneyTip'", TextView.class);
        target.orderMoney = Utils.findRequiredViewAsType(source, 2131302711, "field 'orderMoney'", TextView.class);
        target.orderMoneyRightTxt = Utils.findRequiredViewAsType(source, 2131302712, "field 'orderMoneyRightTxt'", TextView.class);
        target.cashBuyTitleTxt = Utils.findRequiredViewAsType(source, 2131297543, "field 'cashBuyTitleTxt'", TextView.class);
        // Some lookups use named R.id constants and the rest literal ids; both are plain int
        // resource ids and are looked up the same way.
        target.depositMoney = Utils.findRequiredViewAsType(source, R.id.depositMoney, "field 'depositMoney'", TextView.class);
        target.cashBuyTxt = Utils.findRequiredViewAsType(source, 2131297544, "field 'cashBuyTxt'", TextView.class);
        target.financingBuyTitleTxt = Utils.findRequiredViewAsType(source, 2131299041, "field 'financingBuyTitleTxt'", TextView.class);
        target.financingBuyTxt = Utils.findRequiredViewAsType(source, 2131299042, "field 'financingBuyTxt'", TextView.class);
        target.positionCanSellNumTitle = Utils.findRequiredViewAsType(source, 2131302959, "field 'positionCanSellNumTitle'", TextView.class);
        target.positionCanSellNum = Utils.findRequiredViewAsType(source, 2131302958, "field 'positionCanSellNum'", TextView.class);
        target.operateCustomButton = Utils.findRequiredViewAsType(source, 2131302659, "field 'operateCustomButton'", Button.class);
        target.canCloseOutQuantityTitleTv = Utils.findRequiredViewAsType(source, 2131297473, "field 'canCloseOutQuantityTitleTv'", TextView.class);
        target.canCloseOutQuantityValueTv = Utils.findRequiredViewAsType(source, 2131297480, "field 'canCloseOutQuantityValueTv'", TextView.class);
        target.questionShortSImg = Utils.findRequiredViewAsType(source, 2131303230, "field 'questionShortSImg'", ImageView.class);
        target.shortSaleQuantityTitleTv = Utils.findRequiredViewAsType(source, 2131304350, "field 'shortSaleQuantityTitleTv'", TextView.class);
        target.shortSaleQuantityValueTv = Utils.findRequiredViewAsType(source, 2131304351, "field 'shortSaleQuantityValueTv'", TextView.class);
        target.shortSalePositionTitleTv = Utils.findRequiredViewAsType(source, 2131304348, "field 'shortSalePositionTitleTv'", TextView.class);
        target.shortSalePositionValueTv = Utils.findRequiredViewAsType(source, 2131304349, "field 'shortSalePositionValueTv'", TextView.class);
        target.lockTrade = Utils.findRequiredViewAsType(source, 2131301752, "field 'lockTrade'", Button.class);
        // The stub itself is bound, not its layout: once inflated, a ViewStub is removed from the
        // hierarchy, so this field then refers to a detached view and the inflated views must be
        // found another way.
        target.viewStubFinancingTipTjz = Utils.findRequiredViewAsType(source, 2131308244, "field 'viewStubFinancingTipTjz'", ViewStub.class);
        // The remaining lookups search the same source tree, so every view below must already be
        // in the inflated layout, even if it is not visible yet.
        target.stockNameTxt = Utils.findRequiredViewAsType(source, R.id.stock_name_txt, "field 'stockNameTxt'", TextView.class);
        target.quickStackWarn = Utils.findRequiredViewAsType(source, R.id.quick_stack_warn, "field 'quickStackWarn'", TextView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.stockPriceTitleTxt = Utils.findRequiredViewAsType(source, 2131304713, "field 'stockPriceTitleTxt'", TextView.class);
        target.stockPriceTxt = Utils.findRequiredViewAsType(source, 2131304715, "field 'stockPriceTxt'", TextView.class);
        target.stockPriceRightTxt = Utils.findRequiredViewAsType(source, 2131304712, "field 'stockPriceRightTxt'", TextView.class);
        target.centerGLConfirm = Utils.findRequiredViewAsType(source, 2131297565, "field 'centerGLConfirm'", Guideline.class);
        target.stockAmountTitleTxt = Utils.findRequiredViewAsType(source, 2131304609, "field 'stockAmountTitleTxt'", TextView.class);
        target.stockAmountTxt = Utils.findRequiredViewAsType(source, R.id.stock_amount_txt, "field 'stockAmountTxt'", TextView.class);
        target.stockTotalPricesTitleTxt = Utils.findRequiredViewAsType(source, 2131304744, "field 'stockTotalPricesTitleTxt'", TextView.class);
        target.stockTotalPricesTxt = Utils.findRequiredViewAsType(source, 2131304745, "field 'stockTotalPricesTxt'", TextView.class);
        target.feeRateTitleTxt = Utils.findRequiredViewAsType(source, 2131298975, "field 'feeRateTitleTxt'", TextView.class);
        target.feeRateValueTxt = Utils.findRequiredViewAsType(source, 2131298978, "field 'feeRateValueTxt'", TextView.class);
        target.noteTxt = Utils.findRequiredViewAsType(source, 2131302505, "field 'noteTxt'", TextView.class);
        target.prepostOrMktordWarning = Utils.findRequiredViewAsType(source, 2131303021, "field 'prepostOrMktordWarning'", TextView.class);
        // affirmBuyButton and sureBuyCustomButton are both bound as Button; nothing in this class
        // attaches click listeners to them.
        target.affirmBuyButton = Utils.findRequiredViewAsType(source, R.id.affirm_buy_button, "field 'affirmBuyButton'", Button.class);
        target.quickTradeConfirmClayout = Utils.findRequiredViewAsType(source, R.id.quick_trade_confirm_clayout, "field 'quickTradeConfirmClayout'", ConstraintLayout.class);
        target.stackCheckStateImg = Utils.findRequiredViewAsType(source, R.id.stack_check_state_img, "field 'stackCheckStateImg'", ImageView.class);
        target.stackCheckStateText = Utils.findRequiredViewAsType(source, 2131304453, "field 'stackCheckStateText'", TextView.class);
        target.sureBuyCustomButton = Utils.findRequiredViewAsType(source, 2131304898, "field 'sureBuyCustomButton'", Button.class);
        target.quickTradeEntrustResultsTjzClayout = Utils.findRequiredViewAsType(source, R.id.quick_trade_entrust_results_tjz_clayout, "field 'quickTradeEntrustResultsTjzClayout'", ConstraintLayout.class);
        // Bound last; if any earlier lookup throws, the constructor stops there and the fragment
        // keeps only the fields set before the failure.
        target.positionLlayout = Utils.findRequiredView(source, 2131302976, "field 'positionLlayout'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copied to a local so the binding's own reference can be cleared before the fragment's
        // fields are.
        CommonQuickTradeTJZFragment target = this.target;
        if (target == null) {
            // A second unbind on the same binding lands here, because the first one set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled in the same order, so the fragment stops
        // referencing the views; a field added to the constructor needs a matching line here.
        target.buySelltjzView = null;
        target.orderTypeTitleTV = null;
        target.rdobtnRdGroup = null;
        target.centerGL = null;
        target.minusPriceBtn = null;
        target.minusPer = null;
        target.priceEdit = null;
        target.addPriceBtn = null;
        target.addImgPer = null;
        target.addPer = null;
        target.minusNumBtn = null;
        target.minusNumPer = null;
        target.priceViewsGroup = null;
        target.numEdit = null;
        target.numBgView = null;
        target.addNumBtn = null;
        target.addNumPer = null;
        target.fourBtn = null;
        target.threeBtn = null;
        target.halfBtn = null;
        target.allBtn = null;
        target.orderMoneyTip = null;
        target.orderMoney = null;
        target.orderMoneyRightTxt = null;
        target.cashBuyTitleTxt = null;
        target.depositMoney = null;
        target.cashBuyTxt = null;
        target.financingBuyTitleTxt = null;
        target.financingBuyTxt = null;
        target.positionCanSellNumTitle = null;
        target.positionCanSellNum = null;
        target.operateCustomButton = null;
        target.canCloseOutQuantityTitleTv = null;
        target.canCloseOutQuantityValueTv = null;
        target.questionShortSImg = null;
        target.shortSaleQuantityTitleTv = null;
        target.shortSaleQuantityValueTv = null;
        target.shortSalePositionTitleTv = null;
        target.shortSalePositionValueTv = null;
        target.lockTrade = null;
        target.viewStubFinancingTipTjz = null;
        // After unbind, any access to these fields from the fragment sees null until a new binding
        // is made.
        target.stockNameTxt = null;
        target.quickStackWarn = null;
        target.line1 = null;
        target.stockPriceTitleTxt = null;
        target.stockPriceTxt = null;
        target.stockPriceRightTxt = null;
        target.centerGLConfirm = null;
        target.stockAmountTitleTxt = null;
        target.stockAmountTxt = null;
        target.stockTotalPricesTitleTxt = null;
        target.stockTotalPricesTxt = null;
        target.feeRateTitleTxt = null;
        target.feeRateValueTxt = null;
        target.noteTxt = null;
        target.prepostOrMktordWarning = null;
        target.affirmBuyButton = null;
        target.quickTradeConfirmClayout = null;
        target.stackCheckStateImg = null;
        target.stackCheckStateText = null;
        target.sureBuyCustomButton = null;
        target.quickTradeEntrustResultsTjzClayout = null;
        // positionLlayout is the last field, matching the last lookup in the constructor.
        target.positionLlayout = null;
    }
}
