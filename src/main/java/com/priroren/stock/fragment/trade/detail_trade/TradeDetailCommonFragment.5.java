package com.priroren.stock.fragment.trade.detail_trade;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.common.biometric.account.guard.TokenCallbackHolder;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.calc.ProfitCalculator;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.TradeOrderConfirmDialog;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 海外股票交易 单笔买卖界面（美股、港股等）
 */
public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback {

    public static final String TAG = TradeDetailCommonFragment.class.getName();

    private static final int REQUEST_ORDER = 233;

    private ForeignBuyPageData pageData;
    private boolean hasLoaded;
    private boolean isSubmitting;
    private boolean dialogShown = false;

    private TokenCallbackHolder currentAccount;
    private String addPriceText;
    private String addQuantityText;
    private String stopLossPriceText;
    private String stopLossQtyText;
    private String defaultFlagValue = "0";
    private String lossOrderTypeValue = "0";
    private int lifeTypeValue = 1;
    private int decimalDigitsValue = 2;

    /** bsType :0 买入委托;1卖出委托 */
    private int bsType = -1;
    /** 沽空标志 "1" true ,""/"0" 非沽空 */
    private String shortFlag = "";
    /** 是否借用 :0 不借用, 1 借用 */
    private int borrowFlag = 0;

    double lastPrice;
    double amount;
    double maxAmount;

    private ActivityRequestContext requestContext;

    private TextView amountText;
    private TextView askPriceText;
    private TextView amountLabelText;
    private TextView commissionText;
    private TradeKeyboardEditText cashInput;
    private TextView reduceQuantityStepText;
    private TradeKeyboardEditText amountInput;
    private TextView addPriceUpStepText;
    private TextView hintText;
    private TextView addPriceDownStepText;
    private TextView errorText;
    private TextView errorHintText;
    private TradeKeyboardEditText priceInput;
    private TextView expandTitleText;
    private TradeKeyboardEditText addQuantityInput;
    private TextView stockNameText;

    // 融资融券UI
    private TextView cashLabelText;
    private TextView cashAvailableText;
    private TextView marginLabelText;
    private TextView marginAvailableText;

    private View rootView;
    private ImageView arrowIcon;
    private TradeKeyboardEditText orderPriceEdit;
    private TextView addQuantityStepText;
    private View divider;
    private TradeKeyboardEditText quantityEdit;
    private TradeKeyboardEditText addPriceInput;
    private View middleDivider;
    private View topDivider;

    private String maxQtyText;
    private String availableQty;

    /**
     * 融资可买
     */
    private String marginAvailableValue;
    private String availableLabel;

    private RadioButton conditionRadioButton;

    private boolean isConditionEnabled;

    private String businessType;

    private int addOrderMode;

    private int orderCount;
    private int conditionMode;
    protected SystemBasicSubActivity hostActivity;

    private boolean isFromDayTrade;

    private boolean isMarginMode;

    private Handler pageLoadHandler;

    private TradeForeignBuyActivity foreignBuyActivity;

    private View bottomDivider;
    private TradeKeyboardEditText quantityInput;

    private ImageView helpIcon;
    private Button actionButton;
    private Button btnSubmit;
    private Button btnCancel;
    private TextView closeButton;

    private YlTradeViewModel tradeViewModel;
    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class);
    private Button btnReset;
    private RadioGroup orderTypeGroup;
    private RadioButton sellRadio;
    private LinearLayout llMainHeader;
    private View divider2;

    private Handler buyOrderHandler;

    private int orderTypeIndex = 0;
    private Handler marketHandler;
    private TradeDetailLossStep lossStep;
    private String priceStepBuyUp;
    private String priceStepBuyDown;
    private String priceStepSellDown;
    private String priceStepOtherUp;
    private String priceStepOtherDown;
    private String priceStepSellUp;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;

    private String buySellName;
    private String stockName;
    private String stockCode;
    private String currentExchange;
    private String marketCode;

    /**
     * Business type "2", day trade and margin mode share the same reduced checks and UI.
     */
    private boolean isRestrictedMode() {
        return "2".equals(businessType) || isFromDayTrade || isMarginMode;
    }

    /**
     * Returns false only when the open-account status is "1" or "2", meaning trading can continue.
     * Status "0" opens the trade password page and "" opens the securities page, and both close
     * the activity. Any other value, or an exception, returns true without navigating.
     */
    private boolean checkAccountOpenStatus() {
        try {
            if ("2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)
                    || "1".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                return false;
            } else if ("0".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                ActivityRequestContext mClassReqContext = new ActivityRequestContext(-1);
                mClassReqContext.setIndex(1);
                hostActivity.moveNextActivity(TradePwdSetResetActivity.class, mClassReqContext);
                baseActivity.finish();
                return true;
            } else if ("".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                ScreenRouter.openSecuritiesPage();
                baseActivity.finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void updateAvailableQtyText() {
        availableQty = maxQtyText;
        if (0 == bsType) {
            if (isFromDayTrade || isMarginMode) {
                availableQty = pageData.getMaxQtyBuy();
            }
        } else if (1 == bsType) {
            if (isFromDayTrade || isMarginMode) {
                availableQty = pageData.getMaxQtySell();
            } else {
                if ("1".equals(pageData.getIsShortS())) {
                    availableQty = marginAvailableValue;
                }
            }
        }

        if (0 == orderTypeIndex) {
            if (0 == bsType) {
                if ("1".equals(shortFlag)) {
                    availableLabel = "最大可平仓";
                } else {
                    availableLabel = "现金可买";
                    cashLabelText.setText("现金可买：");
                    // The cash and margin split is shown only in the normal account mode.
                    if (!isFromDayTrade && !isMarginMode) {
                        cashAvailableText.setText(maxQtyText);
                        marginLabelText.setText("融资可买：");
                        marginAvailableText.setText(marginAvailableValue + "");
                    }
                }
            } else if (1 == bsType) {
                availableLabel = "可卖";
                if ("1".equals(shortFlag)) {
                    availableLabel = "可沽空";
                }
            }
        }
    }

    private void showMainOrderTypePicker(View view) {
        // Both pickers write into the same order type value in the view model, so the main order
        // and the stop-profit leg share one selection.
        tradeService.showOrderTypePopup(view, stopLossBinding.ivType, hostActivity.getWindow(), tradeViewModel.getOrderType().getValue(),
                new JavaContinutation<YlTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(YlTradeViewModel.AdditonalOrderType pair) {
                        if (pair == null) {
                            return;
                        }
                        tradeViewModel.getOrderType().setValue(pair);
                    }
                });
    }

    private String getStopProfitTrigPriceStep2() {
        return lossStep.addtionalStopProfitTrigPriceStep;
    }

    /**
     * 更新【重置】按钮的可见性
     */
    private void updateLockTradeVisibility() {
        // A locked account ("1") shows the reset button; any other value hides it.
        if ("1".equals(pageData.getIsLockTrade())) {// 账号禁止交易
            btnReset.setVisibility(View.VISIBLE);
        } else {
            btnReset.setVisibility(View.GONE);
        }
    }

    private void initRequestContext() {
        requestContext = new ActivityRequestContext();
        requestContext.setTag(TAG);
        DialogTool.startBiometricPayment(TAG, currentAccount);
    }

    private boolean checkOrderQuantity(String quantity) {
        // An empty quantity is rejected before any market rule applies.
        if (StockCommonUtils.isEmpty(quantity)) {
            return false;
        }
        // US and lot-free markets accept any non-empty quantity, so none of the lot checks below
        // apply to them.
        if (("US".equals(marketCode) || (StockMarketUtil.isLotFreeMarket(marketCode)))) {
            return true;
        }
        if (StockCommonUtils.isEmpty(quantity) || pageData == null || StockCommonUtils.isEmpty(pageData.getLots())) {
            return false;
        }
        // Both values are parsed as plain integers, so a quantity or lot size with a decimal point
        // or unit text throws NumberFormatException here and the caller sees no result.
        int quantityInt = Integer.parseInt(quantity);
        int lotsSize = Integer.parseInt(pageData.getLots());
        // An odd-lot order ("3") must stay below one lot. With a lot size of 500, a quantity of
        // 499 passes and 500 is rejected with a toast.
        if ("3".equals(businessType)) {
            // 是否是零股
            if (quantityInt < lotsSize) {
                return true;
            }
            ToastTool.showToast("碎股单数量不能超过一手(" + lotsSize + "股)");
            return false;
        } else {
            // For market type 0, a quantity equal to the full maximum shown (e.g. "1234股", read as
            // 1234) may skip the lot-multiple rule, so a leftover odd position can be sold in one
            // go.
            if (StockMarketUtil.getMarketType(marketCode) == 0) {
                // 可以买剩余的碎股
                if (quantityInt == Integer.parseInt(maxQtyText.replace("股", ""))) {
                    return true;
                }
            }
            // Everywhere else the quantity must be a whole multiple of the lot size. With a lot
            // size of 100, 300 passes and 250 is rejected.
            if (quantityInt % lotsSize != 0) {
                ToastTool.showToast("委托数量必须是" + lotsSize + "的整数倍");
                return false;
            }
        }
        return true;
    }

    private void showStopProfitTypePicker(View view) {
        tradeService.showOrderTypePopup(view, stopProfitBinding.ivType, hostActivity.getWindow(), tradeViewModel.getOrderType().getValue(),
                new JavaContinutation<YlTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(YlTradeViewModel.AdditonalOrderType pair) {
                        if (pair == null) {
                            return;
                        }
                        tradeViewModel.getOrderType().setValue(pair);
                    }
                });
    }

    /**
     * 设置增加委托价格
     */
    private void setAdditionalOrderPrice(Pair<String, String> pair) {
        mainOrderBinding.etAdditionalOrderPrice.setPriceSteps(pair.component1(), pair.component2());
    }

    private void submitOrder() {
        try {
            int mBorrowType = borrowFlag;
            if (pageData == null) {
                return;
            }
            // The financing confirmation comes first. After it, hasLoaded is cleared, so the next
            // needsFinancingConfirm depends on the stored account list and the other conditions.
            if (needsFinancingConfirm()) {
                showFinancingConfirm();
                return;
            }
            hasLoaded = false;

            // 是否市价
            boolean isMarketPrice = "1".equals(businessType) || "3".equals(businessType);
            /** 如果包含友情提示 */
            if (!StockCommonUtils.isEmpty(pageData.getWarningconfirm()) && !isSubmitting
                    && ((0 == bsType && !"1".equals(shortFlag)
                    || (1 == bsType && "1".equals(shortFlag))))
            ) {
                new MessageDialog(hostActivity, pageLoadHandler, true, "风险确认", pageData.getWarningconfirm(), "", "已确认风险", "返回确认", 1).show();
                return;
            }
            // Cleared once the risk step is passed, so the next submission goes through the notice
            // check again.
            isSubmitting = false;
            if (StockCommonUtils.isEmpty(stockNameText.getText().toString())) {
                ToastTool.showToast("股票代码为空");
                return;
            }
            // Price is checked only for non-market business types. "1" and "3" are treated as
            // market-priced (see isMarketPrice), so their price field may be empty.
            if (!"1".equals(businessType) && !"3".equals(businessType)) {
                if (!validateInput(priceInput.getText().toString(), 1)) {
                    return;
                }
            }
            if (!validateInput(amountInput.getText().toString(), 0)) {
                return;
            }
            // When add-order mode is set, checkOrderValid returning true means the attached
            // stop-profit/stop-loss data is invalid and submission stops.
            if (addOrderMode != 0) {
                // 条件单
                if (checkOrderValid()) {
                    return;
                }
            }
            String quantityText = amountInput.getText().toString();
            // Lot rules are skipped for business type "2", day trade and margin mode. The same
            // three conditions also gate the short-cover check and the price label below.
            if (!"2".equals(businessType) && !isFromDayTrade && !isMarginMode) {
                if (!checkOrderQuantity(quantityText)) {
                    return;
                }
            }
            if (!"2".equals(businessType) && !isFromDayTrade && !isMarginMode) {
                // For a buy while a short position is open, the quantity may not exceed the buy
                // quantity from the server. Larger orders would turn the cover into a new long
                // position.
                if ("1".equals(shortFlag) && 0 == bsType) {
                    if (!StockCommonUtils.isEmpty(pageData.getBuyqty())) {
                        int buyQtyValue = Integer.parseInt(pageData.getBuyqty());
                        int quantityValue = Integer.parseInt(quantityText);
                        if (quantityValue > buyQtyValue) {
                            ToastTool.showToast("请先平仓空头持仓后再进行做多交易");
                            return;
                        }
                    }
                }
            }

            String priceStr = priceInput.getText().toString();
            Handler handler = buyOrderHandler;
            String amountDisplay = amountText.getText().toString();
            if (!"2".equals(businessType) && !isFromDayTrade && !isMarginMode) {
                // For market orders the confirmation shows a price and amount computed from the
                // last price, not the typed price, and confirmation goes to marketHandler instead
                // of buyOrderHandler.
                if (isMarketPrice) {
                    ProfitCalculator profitCalculator = new ProfitCalculator(
                            pageData.getLastPrice(),
                            marketCode,
                            bsType,
                            amountInput.getText().toString(),
                            priceStepBuyUp,
                            decimalDigitsValue,
                            pageData.getHKMarketStepCount(),
                            pageData.getUSMarketPercent()).calculate();

                    priceStr = profitCalculator.getAmount();
                    amountDisplay = profitCalculator.getProfit();
                    // Signs are stripped so only the magnitude is shown, with a suffix for the
                    // order kind.
                    priceStr = priceStr.replace("+", "").replace("-", "");
                    priceStr += "(市价)";
                    handler = marketHandler;
                } else {
                    priceStr = priceStr.replace("+", "").replace("-", "");
                    priceStr += "(限价)";
                }
            }

            // The confirm dialog opens at most once per fragment. dialogShown is set after the
            // first attempt and never cleared in this method.
            if (!dialogShown) {
                int mLifeType = lifeTypeValue;
                new TradeOrderConfirmDialog(hostActivity, handler, buySellName,
                        stockName + ("(" + stockCode + ")"),
                        priceStr,
                        amountInput.getText().toString(),
                        amountDisplay,
                        orderTypeIndex,
                        getOrderTypeName(),
                        mBorrowType,
                        "",
                        shortFlag,
                        pageData.getWarning(),
                        pageData.getFeeRateTitle(),
                        pageData.getFeeRateValue(),
                        businessType,
                        addOrderMode,
                        addPriceText,
                        addQuantityText,
                        stopLossPriceText,
                        stopLossQtyText,
                        mLifeType,
                        bsType,
                        pageData.getPrepostwarning(),
                        pageData.getMktordwarning(),
                        pageData.getOddwarning(),
                        pageData.getLoanwarning(),
                        pageData.getShortbuywarning(),
                        pageData.getShortwarning(),
                        isFromDayTrade).show();
            }
            dialogShown = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideViewsForMode() {
        if (isFromDayTrade || isMarginMode) {
            helpIcon.setVisibility(View.GONE);
            closeButton.setText("条件单");
        }
        if (isMarginMode) {
            llMainHeader.setVisibility(View.GONE);
        }
    }

    private void sendOrderRequest(int marketFlag, String bsType) {
        String price = priceInput.getText().toString();
        String quantity = amountInput.getText().toString();
        if (pageData == null) {
            return;
        }
        // The request is built only when price, quantity and stock code are all non-empty.
        // Otherwise nothing is sent and no loading indicator appears.
        if (!StockCommonUtils.isEmpty(price) && !StockCommonUtils.isEmpty(quantity) && !StockCommonUtils.isEmpty(stockCode)) {
            ActivityRequestContext mReqContext = new ActivityRequestContext();
            mReqContext.setRequestID(REQUEST_ORDER);

            mReqContext.setStockCode(stockCode);
            mReqContext.setStockMark(marketCode);
            mReqContext.setMainCount(quantity);
            mReqContext.setNewPrice(price);
            mReqContext.setType(marketFlag);
            // The same marketFlag value is used both as the order type and, as a string, as the
            // regular-trading-hours flag.
            mReqContext.setForceOnlyRTH(String.valueOf(marketFlag));
            mReqContext.setBsType(bsType);

            mReqContext.setLoanForBuy(borrowFlag);
            mReqContext.setIsodd("3".equals(businessType) ? "1" : "0");// 是否零股
            mReqContext.setIsFast("0");
            if (addOrderMode != 0) {
                // 条件单
                mReqContext.setIsExistConditionOrder("1");
                mReqContext.setConditionType("" + addOrderMode);

                mReqContext.setLifeType("" + lifeTypeValue);
                mReqContext.setStopEarnPrice(addPriceText);// 止盈价
                mReqContext.setStopEarnQty(addQuantityText);// 止盈量
                mReqContext.setStopLossPrice(stopLossPriceText);// 止损价
                mReqContext.setStopLossQty(stopLossQtyText);// 止损量
                // 条件单买卖方向取反
                String conditionBsType = null;
                if ("B".equals(bsType)) {
                    conditionBsType = "S";
                }
                if ("S".equals(bsType)) {
                    conditionBsType = "B";
                }
                mReqContext.setConditionBsType(conditionBsType);
                // 如果是1/3 或者 3/3的话 加入止盈类型
                if ((1 == addOrderMode) || (3 == addOrderMode)) {
                    mReqContext.setEarnOrdType(defaultFlagValue);
                }
                // 如果是2/3 或者 3/3的话 加入止损类型
                if ((2 == addOrderMode) || (3 == addOrderMode)) {
                    mReqContext.setLossOrdType(lossOrderTypeValue);
                }
            }

            if (pageData != null && !StockCommonUtils.isEmpty(shortFlag)) {
                mReqContext.setIsshort(shortFlag);// 是否沽空，1 true ,""/0 非沽空
            }
            mReqContext.setTag(TAG);
            // Kept as the current context so the response can be matched to this order.
            requestContext = mReqContext;
            addRequestToRequestCache(mReqContext);
            showLoading("处理中");
        }
    }

    private void updateDlpState() {
        // The DLP switch is driven only on the host buy activity and is left untouched in day
        // trade or margin mode.
        if (isFromDayTrade || isMarginMode || foreignBuyActivity == null) {
            return;
        }
        if (pageData != null && "1".equals(pageData.getIsdlp())) {
            foreignBuyActivity.setDlpEnabled(true);
        } else {
            foreignBuyActivity.setDlpEnabled(false);
        }
    }

    private void queryPositionInfo(View view) {
        tradeService.showPositionInfo(tradeViewModel.getPositionInfo(), baseActivity);
    }

    private String getStopProfitTrigPriceDisplayStep() {
        return lossStep._addtionalStopProfitTrigPriceStep;
    }

    /**
     * 手续费说明
     */
    private String[] parseFeeRateInfo(String feeString) {
        StringBuilder detailSb = new StringBuilder();
        String title = "";
        if (StockCommonUtils.isEmpty(feeString)) {
            return null;
        }
        try {
            JSONObject feeJson = new JSONObject(feeString);
            if (!feeJson.isNull("title")) {
                title = feeJson.getString("title");
            }
            if (!feeJson.isNull("datas")) {
                JSONArray datasArray = feeJson.getJSONArray("datas");
                for (int i = 0; i < datasArray.length(); i++) {
                    JSONObject dataObj = datasArray.getJSONObject(i);
                    if (!dataObj.isNull("text")) {
                        String text = dataObj.getString("text");
                        detailSb.append(text);
                        detailSb.append("\r\n");
                    }
                }
            }

            if (!feeJson.isNull("rateText")) {
                detailSb.append("\r\n");
                detailSb.append(feeJson.getString("rateText"));
                detailSb.append("\r\n");
            }
            if (!feeJson.isNull("rate")) {
                JSONArray rateArray = feeJson.getJSONArray("rate");
                for (int i = 0; i < rateArray.length(); i++) {
                    JSONObject rateObj = rateArray.getJSONObject(i);
                    if (!rateObj.isNull("key")) {
                        detailSb.append(rateObj.getString("key"));
                        detailSb.append("=");
                    }
                    if (!rateObj.isNull("value")) {
                        detailSb.append(rateObj.getString("value"));
                        if (i != rateArray.length() - 1) {// 最后一行不加换行
                            detailSb.append("\r\n");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{title, detailSb.toString()};
    }

    /**
     * The enabled argument is not used; every call resets the labels to 1/3, 1/2 and full position
     * and turns the condition state off.
     */
    private void resetRatioButtons(boolean enabled) {
        isConditionEnabled = false;
        actionButton.setText("1/3");
        btnSubmit.setText("1/2");
        btnCancel.setText("全仓");
    }

    private void onPriceTextChanged(EditText editText, boolean refresh, boolean forceInteger) {
        try {
            // The view tag serves as a one-shot flag: true skips this handler once, for
            // programmatic text changes, and is reset to false below.
            boolean suppressTextChange = editText.getTag() != null ? ((boolean) editText.getTag()) : false;

            if (suppressTextChange) {
                return;
            }
            // Prices may carry a leading sign from step buttons. It is stripped before step
            // lookup.
            String price = editText.getText().toString().replace("+", "").replace("-", "");
            priceInput.hasFocus();
            if (addPriceInput != null && addPriceInput.hasFocus()) {
                countDecimals(getPriceStep(price, marketCode, false));
            }

            if (addQuantityInput != null && addQuantityInput.hasFocus()) {
                countDecimals(getPriceStep(price, marketCode, false));
            }

            if (!StockCommonUtils.isEmpty(price) && price.length() >= 1) {
                editText.setSelection(editText.length());// 设置光标
            }
            editText.setTag(false);

            // In the US market or market type 2, the +/- quantity step scales with the current
            // quantity: at least 300 → 100, from 30 to 299 → 10, below 30 → 1. For example, 150
            // gives a step of 10.
            if (forceInteger && (("US".equals(marketCode)) || (2 == StockMarketUtil.getMarketType(marketCode)))) {
                if (!StockCommonUtils.isEmpty(amountInput.getText().toString())) {
                    int quantityValue = Integer.parseInt(amountInput.getText().toString());
                    if (quantityValue >= 300) {
                        addQuantityStepText.setText("100");
                        reduceQuantityStepText.setText("100");
                    } else if (quantityValue < 300 && quantityValue >= 30) {
                        addQuantityStepText.setText("10");
                        reduceQuantityStepText.setText("10");
                    } else {
                        addQuantityStepText.setText("1");
                        reduceQuantityStepText.setText("1");
                    }
                }
            }
            if (refresh && !forceInteger) {
                // 买入且非沽空时，重新计算可买数量
                if (bsType == 0 && pageData != null && !"1".equals(shortFlag)) {
                    calcMaxQuantity();
                }
            }
            if (refresh && !isFromDayTrade && !isMarginMode) {
                updateOrderAmount();
            }

            // Only the focused price field has its up/down step labels refreshed, so each field's
            // steps follow its own price.
            if (priceInput.hasFocus()) {
                priceStepBuyUp = getPriceStep(price, marketCode, false);
                priceStepBuyDown = getPriceStep(price, marketCode, true);
                expandTitleText.setText(priceStepBuyUp);
                hintText.setText(priceStepBuyDown);
            }

            if (addPriceInput != null && addPriceInput.hasFocus()) {
                priceStepSellDown = getPriceStep(price, marketCode, false);
                priceStepSellUp = getPriceStep(price, marketCode, true);
                addPriceDownStepText.setText(priceStepSellDown);
                addPriceUpStepText.setText(priceStepSellUp);
            }

            if (addQuantityInput != null && addQuantityInput.hasFocus()) {
                priceStepOtherDown = getPriceStep(price, marketCode, false);
                priceStepOtherUp = getPriceStep(price, marketCode, true);
                errorText.setText(priceStepOtherDown);
                errorHintText.setText(priceStepOtherUp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean needsFinancingConfirm() {
        // Confirmation is needed only for a borrowing buy that is not a short cover, outside type
        // "2", day trade and margin mode. It is also skipped once the current user id is stored
        // under "ACCOUNT_financing" or hasLoaded is set.
        return 1 != bsType
                && (bsType != 0 || !"1".equals(shortFlag))
                && borrowFlag != 0
                && !"2".equals(businessType) && !isFromDayTrade && !isMarginMode
                && !PreferenceStore.getStringValueOrEmpty(getContext(), "ACCOUNT_financing")
                .contains(UserSession.getUserId()) && !hasLoaded;
    }

    private void queryFundInfo(View view) {
        tradeService.showFundInfo(tradeViewModel.getFundInfo());
    }

    /**
     * Steps are computed from the given price: the reduce label gets the step for moving down, the
     * add label the step for moving up.
     */
    private void updateAdditionalPriceStep(String priceData) {
        String step = getPriceStep(priceData, marketCode, false);
        lossStep._addtionalPriceStep = getPriceStep(priceData, marketCode, true);

        lossStep.addtionalPriceStep = step;
        mainOrderBinding.tvReducePricePer.setText(lossStep._addtionalPriceStep);
        mainOrderBinding.tvAddPricePer.setText(lossStep.addtionalPriceStep);
    }

    /**
     * type 1 means price and any other value means quantity; this only changes the toast text.
     * Empty, ".", zero or unparsable input all return false.
     */
    private boolean validateInput(String input, int type) {
        try {
            if (StockCommonUtils.isEmpty(input)) {
                if (1 == type) {
                    ToastTool.showToast("请输入价格");
                } else {
                    ToastTool.showToast("请输入数量");
                }
                return false;
            }
            if (".".equals(input)) {
                if (1 == type) {
                    ToastTool.showToast("请输入正确的价格");
                } else {
                    ToastTool.showToast("请输入正确的数量");
                }
                return false;
            }
            // Any value that parses to exactly zero, such as "0.00", counts as invalid.
            Double numValue = Double.valueOf(Double.parseDouble(input));
            if (0 == numValue.doubleValue()) {
                if (1 == type) {
                    ToastTool.showToast("请输入正确的价格");
                } else {
                    ToastTool.showToast("请输入正确的数量");
                }
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
