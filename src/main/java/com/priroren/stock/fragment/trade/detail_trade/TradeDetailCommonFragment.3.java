package com.priroren.stock.fragment.trade.detail_trade;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.calc.PriceStepCalculator;
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.entity.YLConditionTipsBean;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.ConditionOrderConfirmDialog;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback
{
    private String marketCode;
    private String stockCode;
    private String stockName;

    private int bsType = -1;
    private String shortFlag = "";

    private int borrowFlag = 0;
    //0当日有效 1 30日有效
    private int expireType;
    String entrustNum;
    String trackQuantity;
    String buyCode;
    String sellCode;
    String triggerPrice;
    String conditionValue;
    String currencyCode;
    //0定点触发1跟踪止损
    private int conditionType;
    //定点触发: 0限价单 1市价单
    private int triggerOrderType;
    //跟踪止损: 0按金额 1按比例
    private int trackMode;
    private ForeignBuyPageData pageData;

    //跟踪止损: 0限价单 1市价单
    private int checkedTradeType;
    private ConditionRecordDetailYLBean.DataBean conditionRecord;
    private YLConditionTipsBean.DataBean.ConditionOrderImgsBean conditionOrderImgs;

    private YlTradeService tradeService = IocJavaBridge.getService(YlTradeService.class);
    private YlTradeViewModel tradeViewModel;

    private int decimalDigits = 2;

    private LinearLayout container;

    private TextView stockNameText;
    private TextView warningText;
    private TextView errorText;
    private TextView hintText;
    private View rootView;

    private RadioGroup expireGroup;

    private TradeKeyboardEditText quantityEdit;
    private TradeKeyboardEditText priceInput;
    private TradeKeyboardEditText quantityInput;
    private TradeKeyboardEditText amountInput;
    private TradeKeyboardEditText orderPriceEdit;

    private String availableQuantity;
    private String availableLots;
    private Double frozenCash;
    private Double frozenBuyingPower;
    boolean hasShownData;
    private boolean hasLoaded;
    private boolean isMarginMode;

    private RadioButton sellRadio;

    private TextView quantityLabel;

    private TextView infoText;
    private TextView tipText;
    private TextView noteText;

    private String currentExchange;

    double minAmount, highPrice, lossAmount, amount;
    private ConstraintLayout conditionContainer;
    private TradeKeyboardEditText addPriceInput;
    private TradeKeyboardEditText trackAmountInput;
    private TradeKeyboardEditText cashInput;
    private TradeKeyboardEditText trackSpreadInput;
    private TradeKeyboardEditText addQuantityInput;

    private TradeDetailLossStep lossStep;

    private ItemAdditionalConditionOrderBuysellInfoBinding conditionOrderBinding;

    private String expireDate;

    private View additionalOrderView;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;

    private Handler buyOrderHandler;
    Handler uiHandler;

    private TextWatcher priceTextWatcher;
    private TextWatcher quantityTextWatcher;
    private TextWatcher trackTextWatcher;

    /**
     * Appends the current user id followed by a comma to the stored "ACCOUNT_financing" list, only
     * when z is true. Repeated calls with z true add the id again, because nothing checks whether
     * it is already present. The order is submitted in both cases, after hasLoaded is set.
     */
    private void saveFinancingAccount(boolean z){
        if(z){
            String account= PreferenceStore.getStringValueOrEmpty(getContext(), "ACCOUNT_financing")+
                    UserSession.getUserId()+",";
            PreferenceStore.saveStringValue(getContext(), "ACCOUNT_financing",account);
        }
        hasLoaded = true;

        submitOrder();
    }

    /**
     * A market type hides the main order's price row. Types other than limit and market change
     * only the label.
     */
    private void updateMainOrderType(YlTradeViewModel.TradeType type){
        mainOrderBinding.tvAdditionalOrderTradeType.setText(type.getTradeTypeText());
        switch (type){
            case LimitPrice:
                mainOrderBinding.clAdditionalOrderPrice.setVisibility(View.VISIBLE);
                mainOrderBinding.rbMainOrderLimitPrice.setChecked(true);
                break;
            case MarketPrice:
                mainOrderBinding.clAdditionalOrderPrice.setVisibility(View.GONE);
                mainOrderBinding.rbMainOrderMarketPrice.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the standalone stop-loss panel and the combined stop-profit/loss panel in step. A
     * market order hides the price row, because no limit price applies; other types leave both
     * panels unchanged.
     */
    private void updateStopLossType(YlTradeViewModel.TradeType type){
        stopLossBinding.tvStopLossTradeType.setText(type.getTradeTypeText());
        stopProfitLossBinding.tvStopLossTradeType.setText(type.getTradeTypeText());
        switch (type){
            case LimitPrice:
                stopLossBinding.rbStopLossLimitPrice.setChecked(true);
                stopProfitLossBinding.rbStopLossLimitPrice.setChecked(true);
                stopProfitLossBinding.clStopLossPrice.setVisibility(View.VISIBLE);
                stopLossBinding.clStopLossPrice.setVisibility(View.VISIBLE);
                break;
            case MarketPrice:
                stopLossBinding.rbStopLossMarketPrice.setChecked(true);
                stopProfitLossBinding.rbStopLossMarketPrice.setChecked(true);
                stopProfitLossBinding.clStopLossPrice.setVisibility(View.GONE);
                stopLossBinding.clStopLossPrice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Mirrors updateStopLossType for the stop-profit side of both panels.
     */
    private void updateStopProfitType(YlTradeViewModel.TradeType type){
        stopProfitBinding.tvTradeType.setText(type.getTradeTypeText());
        stopProfitLossBinding.tvStopProfitTradeType.setText(type.getTradeTypeText());
        switch (type){
            case LimitPrice:
                stopProfitBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                stopProfitBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                break;
            case MarketPrice:
                stopProfitBinding.rbStopProfitMarketPrice.setChecked(true);
                stopProfitLossBinding.rbStopProfitMarketPrice.setChecked(true);
                stopProfitLossBinding.clStopProfitPrice.setVisibility(View.GONE);
                stopProfitBinding.clStopProfitPrice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Recomputes the frozen cash and buying power from the price in priceInput, then the maximum
     * quantity. The order matters: calcMaxQuantity runs after the frozen values are updated.
     */
    private void updatePriceValues(){
        frozenCash = calcOrderAmount(availableQuantity, priceInput);
        frozenBuyingPower = calcOrderAmount(availableLots, priceInput);
        hasShownData = true;

        calcMaxQuantity();
    }

    /**
     * Works the same way as updatePriceValues, but reads the price from the condition order's
     * order-price field.
     */
    private void updateOrderPriceValues(){
        frozenCash = calcOrderAmount(availableQuantity, orderPriceEdit);
        frozenBuyingPower = calcOrderAmount(availableLots, orderPriceEdit);
        hasShownData = true;

        calcQuantityByOrderPrice();
    }

    /**
     * Exactly one of the three additional-order panels is visible after each call.
     */
    private void showAdditionalOrder(YlTradeViewModel.AdditonalOrderType additonalOrderType){
        switch (additonalOrderType){
            case StopLoss:
                stopLossBinding.getRoot().setVisibility(View.VISIBLE);
                stopProfitBinding.getRoot().setVisibility(View.GONE);
                stopProfitLossBinding.getRoot().setVisibility(View.GONE);
                break;
            case StopProfit:
                stopLossBinding.getRoot().setVisibility(View.GONE);
                stopProfitBinding.getRoot().setVisibility(View.VISIBLE);
                stopProfitLossBinding.getRoot().setVisibility(View.GONE);
                break;
            case StopProfitLoss:
                stopLossBinding.getRoot().setVisibility(View.GONE);
                stopProfitBinding.getRoot().setVisibility(View.GONE);
                stopProfitLossBinding.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取步幅价格
     */
    private String getPriceStep(String price,String exchange ,boolean priceDirection){
        String priceStep = "0.001";

        if(1==StockMarketUtil.getMarketType(exchange) || 2==StockMarketUtil.getMarketType(exchange)){
            // A true priceDirection asks for the step going downward, so a price sitting on a tier
            // boundary steps down by the smaller increment below it.
            if(priceDirection){
                 priceStep = PriceStepCalculator
                        .getPriceStepDescending(price, exchange, pageData==null?"":pageData.getSpread());
            }else{
                 priceStep = PriceStepCalculator
                        .getPriceStep(price, exchange, pageData==null?"":pageData.getSpread());
            }
        }else{
            if(pageData!=null&&!StringUtil.isEmpty(pageData.getPriceStep())){
                priceStep = pageData.getPriceStep();
            }
        }
        // The calculator may return an empty string. Type 1 then falls back to 0.001 and type 2 to
        // 0.01; for any other type the string stays empty and is returned as is.
        if("".equals(priceStep)){
            if(1==StockMarketUtil.getMarketType(exchange)){
                priceStep = "0.001";
            }
            if(2==StockMarketUtil.getMarketType(exchange)){
                priceStep = "0.01";
            }

        }
        return priceStep;
    }


    /**
     * Reads the inputs for the active condition type, validates them, and builds the confirmation
     * dialog. A null pageData ends the call at once, since the fee, loan and short-sell warnings
     * below are read from it. Any invalid field shows a toast and returns before the dialog is
     * built.
     */
    private void showConfirmDialog() {
        if(pageData==null){
            return;
        }
        String announcement = "";

        // In fixed-point trigger mode the fields are reused with these meanings: triggerPrice, the
        // order price in conditionValue, and the quantity in currencyCode.
        if(conditionType==0){ //定点触发
            triggerPrice = quantityInput.getText().toString();   // 触发价格
            conditionValue = orderPriceEdit.getText().toString();// 订单价格
            currencyCode = quantityEdit.getText().toString();    // 订单数量
            if (StringUtil.isZeroNumber(triggerPrice)) {
                ToastTool.showToast("触发价格无效");
                return;
            }
            //市价单不校验订单价格
            if (1 != triggerOrderType && StringUtil.isZeroNumber(conditionValue)) {
                ToastTool.showToast("订单价格无效");
                return;
            }
            if (StringUtil.isZeroNumber(currencyCode)) {
                ToastTool.showToast("数量无效");
                return;
            }
        }else if(1==conditionType){//跟踪止损
            // In trailing-stop mode, buyCode holds the amount, sellCode the ratio, entrustNum the
            // spread and trackQuantity the quantity.
            buyCode = trackAmountInput.getText().toString();
            sellCode = cashInput.getText().toString();
            entrustNum = trackSpreadInput.getText().toString();
            trackQuantity = quantityEdit.getText().toString();

            // The "+" and "%" display decorations are stripped before the zero checks. The
            // unstripped buyCode and sellCode are still what the dialog shows later.
            String fadanjine = buyCode;
            String fadanbili = sellCode;
            if(!StringUtil.isEmpty(fadanjine))
                fadanjine = fadanjine.replace("+","");
            if(!StringUtil.isEmpty(fadanbili))
                fadanbili = fadanbili.replace("%","");
            // Only the field for the current trackMode is checked, so an empty ratio passes in
            // amount mode, and the reverse.
            if(StringUtil.isZeroNumber(fadanjine) && trackMode==0){
                ToastTool.showToast("跟踪金额无效");
                return;
            }
            if(StringUtil.isZeroNumber(fadanbili) && trackMode==1){
                ToastTool.showToast("跟踪比例无效");
                return;
            }
            //市价单不校验跟踪差价
            if(1!=checkedTradeType && StringUtil.isZeroNumber(entrustNum)){
                ToastTool.showToast("跟踪差价无效");
                return;
            }
            if(StringUtil.isZeroNumber(trackQuantity)){
                ToastTool.showToast("数量无效");
                return;
            }
        }
        String stockTitle = String.format("%s(%s)",stockName,stockCode);
        String _type = "";
        // shortFlag "1" turns buy into closing a short (平仓) and sell into a short sale (沽空). Any
        // bsType other than 0 or 1 leaves the type label empty.
        if (bsType == 0) {
            if("1".equals(shortFlag))
                _type = "平仓";
            else
                _type = "买入";
        } else if(1==bsType){
            if("1".equals(shortFlag))
                _type = "沽空";
            else
                _type = "卖出";
        }

        String condition = "触及市价";
        String bs_title = "";
        String amount = "";
        String quantity = "";
        String conditionValueTitle = "";

        if(conditionType==0){
            bs_title = bs_title +"定点触发";
            // Only a limit order shows an estimated amount: order price times quantity, rounded to
            // decimalDigits. For example, price 10.5 and quantity 200 give 2100.00 with 2 digits.
            // Double.parseDouble runs here on values already checked as non-zero, so a non-numeric
            // string would throw.
            if(triggerOrderType==0){
                condition = conditionValue;
                bs_title = bs_title+"限价单";
                amount = String.valueOf(StringUtil.multiplyWithScale(Double.parseDouble(conditionValue),Double.parseDouble(currencyCode),decimalDigits,4));
            }else if(1==triggerOrderType){
                bs_title = bs_title+"市价单";
            }else{
                condition = "";
            }
            quantity = currencyCode;
            conditionValueTitle = String.format("市价达到%s",triggerPrice);
        }else if(1==conditionType){
            bs_title = bs_title +"跟踪止损";
            quantity = trackQuantity;
            if(checkedTradeType==0){
                bs_title = bs_title+"限价单";
            }else if(1==checkedTradeType){
                bs_title = bs_title+"市价单";
            }

            if(trackMode==0){//按金额跟踪
                if(bsType == 0){
                    conditionValueTitle = String.format("低点上升金额达到%s",buyCode);
                }else if(1==bsType) {
                    conditionValueTitle = String.format("高点回落金额达到%s",buyCode);
                }
                // A limit-price trailing stop shows an offset from the market price at trigger
                // time. When closing a short, the spread is added; on a plain sell, it is
                // subtracted. Every other combination shows no condition.
                if(checkedTradeType==0){
                    if (bsType == 0 && "1".equals(shortFlag)) {
                        condition = "触发时的市价加"+entrustNum;
                    } else if(1==bsType && !"1".equals(shortFlag)){
                        condition = "触发时的市价减"+entrustNum;
                    }else {
                        condition = "";
                    }
                }else if(1!=checkedTradeType){
                    condition = "";
                }
            }else if(1==trackMode){//按比例跟踪
                if(bsType == 0){
                    conditionValueTitle = String.format("低点上升比例达到%s",sellCode);
                }else if(1==bsType) {
                    conditionValueTitle = String.format("高点回落比例达到%s",sellCode);
                }
                if(checkedTradeType==0){
                    if (bsType == 0 && "1".equals(shortFlag)) {
                        condition = "触发时的市价加"+entrustNum;
                    } else if(1==bsType && !"1".equals(shortFlag)){
                        condition = "触发时的市价减"+entrustNum;
                    }else {
                        condition = "";
                    }
                }else if(1!=checkedTradeType){
                    condition = "";
                }
            }else{
                condition = "";
            }
        }else condition = "";

        String tj = "";

        if(expireType==0){
            tj = String.format("当日有效(%s)",expireDate);
        }else if(1==expireType){
            tj = String.format("30日有效(%s)",expireDate);
        }


        String vipcompanynotice = "";
        // The borrowing fee line appears only for a short sale, and only when both the fee title
        // and the fee value are present.
        if( 1==bsType && "1".equals(shortFlag) && !StringUtil.isEmpty(pageData.getFeeRateTitle()) && !StringUtil.isEmpty(pageData.getFeeRateValue()))
            vipcompanynotice = pageData.getFeeRateTitle() + "：" +pageData.getFeeRateValue();

        String lockWarn = "";
        if(pageData!=null &&! StringUtil.isEmpty(pageData.getLoanwarning())){
            lockWarn = pageData.getLoanwarning();
        }
        // Short-side orders replace the announcement with the matching warning from pageData: the
        // short-buy warning when closing, the short warning when selling.
        if(bsType == 0&& "1".equals(shortFlag)){
            announcement = pageData.getShortbuywarning();
        }else if (1==bsType && "1".equals(shortFlag)){
            announcement = pageData.getShortwarning();
        }
        // A borrowFlag of 1 marks the loan agreement as already accepted in the dialog.
        boolean hasAgreed = 1==borrowFlag;


        Dialog dialog = new ConditionOrderConfirmDialog(baseActivity, isMarginMode, marketCode, _type, stockTitle
                , condition, quantity, amount, "", lockWarn, announcement, vipcompanynotice, hasAgreed, bs_title,
                conditionValueTitle, tj, new ConditionOrderConfirmDialog.ConfirmCallback()
        {

                @Override
                public void onConfirm() {
                    //下单
                    if (isMarginMode)
                        modifyOrder();
                    else
                        placeOrder();
                }

                @Override
                public void cancel() {

                }

            });

        dialog.show();
    }


    private void showLoanMessage(Boolean visible) {
        tradeService.setViewVisible(conditionOrderBinding.tvLoanMessage, visible);
    }

    private void updatePriceTypeLabel(String priceType) {
        conditionOrderBinding.tvCommonPriceType.setText(priceType + ": ");
        conditionOrderBinding.tvShortSellPriceType.setText(priceType + ": ");
    }


    /**
     * Caches the condition-order images when the response has the expected type. Any other payload
     * is ignored.
     */
    private void loadConditionTips() {
        DayTradeView callback = new DayTradeView() {
            @Override
            public void showData(Object data) {
                if(data instanceof YLConditionTipsBean.DataBean.ConditionOrderImgsBean){
                    conditionOrderImgs = (YLConditionTipsBean.DataBean.ConditionOrderImgsBean)data;
                }
            }
        };
        ScreenRouter.fetchConditionTipsYl(callback);
    }

    /**
     * A reply of the wrong type leaves the current record and views unchanged.
     */
    private void loadConditionRecord(String conditionCode){
        DayTradeView callback = new DayTradeView() {
            @Override
            public void showData(Object data) {
                if(data instanceof ConditionRecordDetailYLBean.DataBean){
                    conditionRecord = (ConditionRecordDetailYLBean.DataBean) data;
                    refreshViews();
                }
            }
        };
        ScreenRouter.fetchConditionRecordYl(conditionCode, callback);
    }

    /**
     * Ids that do not map to a trade type are ignored.
     */
    private void onTradeTypeChecked(RadioGroup radioGroup, int id){
        YlTradeViewModel.TradeType tradeType = tradeService.tradeTypeFromId(id);
        if(tradeType!=null)
            tradeViewModel.getMarketTradeTypeState().setValue(tradeType);

    }

    /**
     * The expire handlers share ids; any id other than today or 30 days leaves the state
     * untouched.
     */
    private void onStopLossExpireChecked(RadioGroup radioGroup, int id){
        switch (id){
            case R.id.rb_as_today:
                tradeViewModel.getExpireTimeState().setValue(YlTradeViewModel.ExpireTime.Today);
                break;
            case R.id.rb_30days:
                tradeViewModel.getExpireTimeState().setValue(YlTradeViewModel.ExpireTime.Day30);
                break;
        }
    }

    private void onStopProfitExpireChecked(RadioGroup radioGroup, int id){
        switch (id){
            case R.id.rb_as_today:
                tradeViewModel.getExpireTimeState().setValue(YlTradeViewModel.ExpireTime.Today);
                break;
            case R.id.rb_30days:
                tradeViewModel.getExpireTimeState().setValue(YlTradeViewModel.ExpireTime.Day30);
                break;
        }
    }

    private void onTriggerExpireChecked(RadioGroup radioGroup, int id){
        switch (id){
            case R.id.rb_as_today:
                tradeViewModel.getExpireTimeState().setValue(YlTradeViewModel.ExpireTime.Today);
                break;
            case R.id.rb_30days:
                tradeViewModel.getExpireTimeState().setValue(YlTradeViewModel.ExpireTime.Day30);
                break;
        }
    }

    /**
     * Getters whose names end in Down return the underscore-prefixed fields of lossStep, which are
     * the downward steps. lossStep must be set before these are called.
     */
    private String getStopProfitPriceStepDown(){
        return lossStep._addtionalStopProfitPriceStep;
    }

    private String getStopLossPriceStep(){
        return lossStep.addtionalStopLossPriceStep;
    }

    private String getStopProfitTrigPriceStepDown(){
        return lossStep._addtionalStopProfitTrigPriceStep;
    }

    private String getStopProfitTrigPriceStep(){
        return lossStep.addtionalStopProfitTrigPriceStep;
    }

    private String getStopLossPriceStepDown(){
        return lossStep._addtionalStopLossPriceStep;
    }

    /**
     * Focus is cleared on all inputs before any keyboard is hidden. Fields that were never bound
     * are null and are skipped. Exceptions are only logged, so this can run during teardown.
     */
    private void clearEditFocus(){
        try{
            if(priceInput != null)
            {
                priceInput.clearFocus();
            }
            if(amountInput != null)
            {
                amountInput.clearFocus();
            }
            if(addPriceInput != null)
            {
                addPriceInput.clearFocus();
            }
            if(addQuantityInput != null)
            {
                addQuantityInput.clearFocus();
            }

            if(priceInput != null)
            {
                priceInput.hideKeyboard();
            }
            if(amountInput != null)
            {
                amountInput.hideKeyboard();
            }
            if(addPriceInput != null)
            {
                addPriceInput.hideKeyboard();
            }
            if(addQuantityInput != null)
            {
                addQuantityInput.hideKeyboard();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
