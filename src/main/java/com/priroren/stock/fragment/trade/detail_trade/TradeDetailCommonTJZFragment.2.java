package com.priroren.stock.fragment.trade.detail_trade;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.data.entity.StockQuoteInfoData;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionOrderConfirmDialog;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.d_2;

import com.priroren.stock.di.ServiceLocator;

public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {

    private boolean financingConfirmed;
    private String accountNumber;
    private String accountCode;
    private String feeRateTitle;
    private String contractName;
    private TradeKeyboardEditText limitPriceEdit; //跟踪止损金额
    private String orderRemark;
    //主订单属性
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private TradeKeyboardEditText diffPriceEdit;// 当停损备用委托类型为限价单时显示，价差
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private TradeKeyboardEditText ratioEdit; // 跟踪比例
    private int tradeDirection;
    private String orderNumText;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private String expireText;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionBuySellBinding;
    private String accountType;
    private TjzTradeViewModel viewModel;
    private String limitText;
    private int lotSize;
    private int additionalType;    //止盈止损订单 右上角的下拉框：	0、当日有效	1、30天内有效
    private int conditionType;      // 0 定点触发，1 跟踪止损
    private int displayMode;// 0 限价单，1 市价单
    @BindView(2131296527)
    TextView addNumPer;
    @BindView(2131296531)
    TextView addPer;
    private int modeIndex;          //停损备用逻辑   0、按金额逻辑   1、按照比例逻辑
    private int alternatePriceStep; //停损备用委托类型   0 限价单     1 市价单
    @BindView(2131297508)
    TextView conditionEffectiveDateTipTv;
    private String conditionDateValue; // 触发价
    private View rootView;
    private String lastInputAmount; // 委托价
    private String entrustPrice; // 委托量
    private String orderNoteC; // 跟踪金额
    private String marketPrice; // 跟踪比例
    private boolean isLoaded;
    private String lastStockCode; // 跟踪差价
    private String alternateEntrustPrice;
    private String lastPrice;
    private StockQuoteInfoData.DataBean quoteData;
    @BindView(2131300164)
    TextView minusNumPer;
    @BindView(2131300166)
    TextView minusPer;
    @BindView(2131300310)
    TextView newPrice;
    @BindView(2131300446)
    TradeKeyboardEditText numEdit;//买入数量
    @BindView(2131300540)
    TextView orderMoney;
    @BindView(2131300542)
    TextView orderMoneyTip;
    @BindView(2131300565)
    TextView orderTypeValueTV;
    @BindView(2131300777)
    TradeKeyboardEditText priceEdit;//价格
    String conditionExpireDate;
    String conditionStartDate;
    private RadioGroup tradeTypeGroup;
    @BindView(2131301657)
    SmartRefreshLayout smartRefresh;
    @BindView(2131301796)
    TextView stockNameTxt;
    String conditionNote;
    private boolean hasHkShares;
    private TradeKeyboardEditText triggerPriceEdit;// 触发价格
    @BindView(2131304551)
    TextView updownRate;
    @BindView(2131304552)
    TextView updownRatePrice;
    private String stockCode;
    private boolean hasUsShares;
    private TradeKeyboardEditText orderPriceEdit;//委托价格
    private TradeKeyboardEditText quantityEdit;//委托数量
    private String stockCode2;
    private String closeTip;
    private String orderDateText;
    private int decimalPlaces;
    private TestService testService = ServiceLocator.getService(TestService.class);
    private String lowerPriceStep;
    private String addLossStep;
    private boolean isFirstLoad;   //第一次加载页面的时候默认化一些数据
    private int decimalDigits;
    private boolean isModifyMode;
    private String bidPriceText;
    private String askPriceText;
    boolean conditionEffective;
    private TjzTradeService tradeService;
    private String effectiveDateText;
    private TradeDetailLossStepTJZ lossStepConfig;
    double askValue;

    /**
     * Refreshes the quote header, price steps and lot-size labels from a new quote; does nothing
     * once the fragment is detached.
     */
    private void refreshQuote(StockQuoteInfoData.DataBean model) {
        if (!isAdded()) return;
        // Runs once, before stockCode and lastPrice are reassigned from model below, so on that
        // first pass the steps use the values held before this call. The loss-step fields are all
        // derived from a price of "0" rather than from the last price.
        if (isFirstLoad) {
            lowerPriceStep = calcPriceStep(lastPrice, stockCode, false);
            addLossStep = calcPriceStep(lastPrice, stockCode, true);
            lossStepConfig.orderPriceMinusLossStep = calcPriceStep("0", stockCode, false);
            lossStepConfig.orderPriceAddLossStep = calcPriceStep("0", stockCode, true);
            lossStepConfig.triggerPriceMinusLossStep = calcPriceStep("0", stockCode, false);
            lossStepConfig.triggerPriceAddLossStep = calcPriceStep("0", stockCode, true);
            lossStepConfig.tailAfterPriceMinusLossStep = calcPriceStep("0", stockCode, false);
            lossStepConfig.tailAfterPriceAddLossStep = calcPriceStep("0", stockCode, true);
            lossStepConfig.stockMarket = stockCode;
            lossStepConfig.lotSize = model.getLotSize();
            isFirstLoad = false;
        }
        // From here on the fields mirror model, so later calls to calcPriceStep in other paths see
        // the current market and last price.
        stockCode2 = model.getStockCode();
        stockCode = model.getDetailMarket();
        accountNumber = model.getStockName();
        this.quoteData = model;
        limitText = model.getSpeard();
        lotSize = model.getLotSize();

        // The percent flow needs the lot size so ratio-based quantities come out in whole lots.
        viewModel.getPercentFlow().setLotSize(lotSize);

        lastPrice = model.getLastPrice();
        accountCode = model.getPriceStep();
        tradeService.setStockText(stockNameTxt, accountNumber, stockCode2, stockCode);

        // Names longer than 10 characters drop to 14sp so they fit; shorter ones use 18sp.
        if (accountNumber.length() > 10) {
            stockNameTxt.setTextSize(14);
        } else {
            stockNameTxt.setTextSize(18);
        }
        orderMoneyTip.setText(String.format("%s订单：", StringUtil.getCurrencyName(stockCode)));
        if (!StringUtil.isEmpty(model.getLastPrice())) {
            //价格为空且尚未初始化时填入最新价
            if (priceEdit.getText() != null && StringUtil.isEmpty(priceEdit.getText().toString()) && !isLoaded) {
                priceEdit.setText(model.getLastPrice());
                isLoaded = true;
            }
            // Signs are stripped so the keyboard edit gets bare numbers for stepping and for
            // bid/ask quick fill.
            priceEdit.setLastPriceAndStep(ChartDrawUtil.stripSignOrDefault(model.getLastPrice(), ""), ChartDrawUtil.stripSignOrDefault(lowerPriceStep, ""));
            priceEdit.setBidAskPrice(ChartDrawUtil.stripSignOrDefault(bidPriceText, ""), ChartDrawUtil.stripSignOrDefault(askPriceText, ""));
        }
        newPrice.setText(model.getLastPrice());
        updownRatePrice.setText(model.getUpDown());
        updownRate.setText(model.getUpDownRate());

        newPrice.setTextColor(ChartDrawUtil.getThemeChangeColor(model.getUpDown()));
        updownRate.setTextColor(ChartDrawUtil.getThemeChangeColor(model.getUpDown()));
        // This colour is keyed off getUpDownRate, while the two lines above use getUpDown.
        updownRatePrice.setTextColor(ChartDrawUtil.getThemeChangeColor(model.getUpDownRate()));


        accountNumber = model.getStockName();


        // Decimal digits follow the add step, so amounts computed later use the tick precision of
        // the current price band.
        updateDecimalDigits(addLossStep);
        minusPer.setText(lowerPriceStep);
        addPer.setText(addLossStep);
        minusNumPer.setText(String.valueOf(lotSize));
        addNumPer.setText(String.valueOf(lotSize));
    }



    /**
     * Validates the condition-order inputs for the active conditionType, builds the labels and
     * opens the confirm dialog. The first invalid field shows a toast and stops.
     */
    private void showConditionOrderDialog() {
        // With condition orders in effect, session flag 1 and a Hong Kong market, only the notice
        // dialog is shown and nothing is validated or submitted.
        if (conditionEffective && UserSession.getSessionFlag() == 1 && StockMarketUtil.isHongKongMarket(stockCode)) {
            TradeDialogs2.showConfirmDialog(baseActivity, conditionExpireDate, conditionStartDate, conditionNote, null);
            return;
        }
        String diffValue = "";
        if (conditionType == 0) {// 定点触发的检查
            conditionDateValue = triggerPriceEdit.getText().toString();
            lastInputAmount = orderPriceEdit.getText().toString();
            entrustPrice = quantityEdit.getText().toString();
            if (StringUtil.isZeroNumber(conditionDateValue)) {
                ToastTool.showToast("触发价格无效");
                return;
            }
            // Order price is checked only for limit mode; market mode (displayMode 1) sends no
            // price.
            if (1 != displayMode && StringUtil.isZeroNumber(lastInputAmount)) {// 限价单
                ToastTool.showToast("订单价格无效");
                return;
            }
            if (StringUtil.isZeroNumber(entrustPrice)) {
                ToastTool.showToast("数量无效");
                return;
            }
        } else if (1 == conditionType) {// 跟踪止损 的检查
            orderNoteC = limitPriceEdit.getText().toString();
            marketPrice = ratioEdit.getText().toString();
            lastStockCode = diffPriceEdit.getText().toString();
            alternateEntrustPrice = quantityEdit.getText().toString();

            // A leading "+" on the amount and a trailing "%" on the ratio are stripped before the
            // zero check, so "+0" and "0%" are rejected. Empty text is passed through unchanged.
            String trailAmount = !StringUtil.isEmpty(orderNoteC) ? orderNoteC.replace("+", "") : orderNoteC;
            String trailRatio = !StringUtil.isEmpty(marketPrice) ? marketPrice.replace("%", "") : marketPrice;

            // 跟踪金额
            if (StringUtil.isZeroNumber(trailAmount) && 0 == modeIndex) {
                ToastTool.showToast("跟踪金额无效");
                return;
            }

            // 跟踪比例
            if (StringUtil.isZeroNumber(trailRatio) && 1 == modeIndex) {
                ToastTool.showToast("跟踪比例无效");
                return;
            }

            // 跟踪差价
            if (1 != alternatePriceStep) { // 备用逻辑为市价单时不需要此项check
                if (StringUtil.isZeroNumber(lastStockCode)) {
                    ToastTool.showToast("跟踪差价无效");
                    return;
                }
            }

            // 数量
            if (StringUtil.isZeroNumber(alternateEntrustPrice)) {
                ToastTool.showToast("数量无效");
                return;
            }
        }
        String stockTitle = String.format("%s(%s)", accountNumber, stockCode2);
        String detailInfo;
        if (tradeDirection == 0) {//买入
            detailInfo = hasHkShares ? "平仓" : "买入";
        } else if (1 == tradeDirection) {//卖出
            detailInfo = hasUsShares ? "沽空" : "卖出";
        } else {
            detailInfo = "";
        }
        // Default price label for market orders. Each branch below overwrites it.
        String priceLabel = "触及市价";
        String quantityText = "";
        String amountText = "";
        String confirmTitle = "";
        String conditionLabel = "";
        // 定点触发
        if (conditionType == 0) {
            confirmTitle += "定点触发";
            if (0 == displayMode) {
                priceLabel = lastInputAmount;
                confirmTitle += "限价单";
                // Order amount = price × quantity at decimalDigits precision. For example, 10.5 ×
                // 200 gives 2100.
                amountText = String.valueOf(StringUtil.multiplyWithScale(Double.parseDouble(lastInputAmount), Double.parseDouble(entrustPrice), decimalDigits, 4));
            } else if (1 == displayMode) {
                confirmTitle += "市价单";
                amountText = "";
            } else {
                amountText = "";
                priceLabel = "";
            }
            quantityText = entrustPrice;
            // For fixed-point triggers the condition text carries the raw trigger price as typed.
            conditionLabel = String.format("市价达到%s", conditionDateValue);
        } else if (1 == conditionType) { // 跟踪止损
            confirmTitle += "跟踪止损";
            quantityText = alternateEntrustPrice;
            if (0 == alternatePriceStep) {
                confirmTitle += "限价单";
            } else if (1 == alternatePriceStep) {
                confirmTitle += "市价单";
            }

            if (0 == modeIndex) { // 按金额跟踪
                if (0 == tradeDirection) {
                    conditionLabel = String.format("低点上升金额达到%s", orderNoteC);
                } else if (1 == tradeDirection) {
                    conditionLabel = String.format("高点回落金额达到%s", orderNoteC);
                } else {
                    conditionLabel = "";
                }

                // For a limit fallback the label describes the price relative to the market at
                // trigger time. The buy branch needs hasHkShares and the sell branch needs
                // !hasUsShares; any other combination leaves the label empty.
                if (0 == alternatePriceStep) {
                    // 限价单委托增减差额
                    if (0 == tradeDirection && hasHkShares) {
                        priceLabel = "触发时的市价加" + lastStockCode;
                    } else if (1 == tradeDirection && !hasUsShares) {
                        priceLabel = "触发时的市价减" + lastStockCode;
                    } else {
                        priceLabel = "";
                    }
                } else if (1 == alternatePriceStep) {
                    priceLabel = "触及市价";
                } else {
                    priceLabel = "";
                }
                amountText = "";
            } else if (1 == modeIndex) { // 按比例跟踪
                if (0 == tradeDirection) {
                    conditionLabel = String.format("低点上升比例达到%s", marketPrice);
                } else if (1 == tradeDirection) {
                    conditionLabel = String.format("高点回落比例达到%s", marketPrice);
                } else {
                    conditionLabel = "";
                }

                if (0 == alternatePriceStep) {
                    // 限价单委托增减差额
                    if (0 == tradeDirection && hasHkShares) {
                        priceLabel = "触发时的市价加" + lastStockCode;
                    } else if (1 == tradeDirection && !hasUsShares) {
                        priceLabel = "触发时的市价减" + lastStockCode;
                    } else {
                        priceLabel = "";
                    }
                } else if (1 == alternatePriceStep) {
                    priceLabel = "触及市价";
                } else {
                    priceLabel = "";
                }
                amountText = "";
            } else {
                priceLabel = "";
                amountText = "";
                conditionLabel = "";
            }
        } else {
            priceLabel = "";
            quantityText = "";
            amountText = "";
            confirmTitle = "";
            conditionLabel = "";
        }

        // effectiveDateText comes from updateEffectiveDateTip, so that method must have run for
        // the date to appear here.
        String expireDateLabel = "";
        if (0 == additionalType) {
            expireDateLabel = String.format("当日有效(%s)", effectiveDateText);
        } else if (1 == additionalType) {
            expireDateLabel = String.format("30日有效(%s)", effectiveDateText);
        }

        String contractInfo = "";
        // Contract info is shown only for sells with hasUsShares, and only when both the title and
        // the name are present.
        if (1 == tradeDirection && hasUsShares) {
            if (!StringUtil.isEmpty(feeRateTitle) && !StringUtil.isEmpty(contractName)) {
                contractInfo = feeRateTitle + "：" + contractName;
            }
        }

        String riskTip = "";
        if (null != quoteData) {
            if (!StringUtil.isEmpty(quoteData.getRiskTip())) {
                riskTip = quoteData.getRiskTip();
            }
        }

        // The extra tip depends on direction: closeTip for buys with hasHkShares, orderDateText
        // for sells with hasUsShares.
        if (0 == tradeDirection && hasHkShares) {
            diffValue = closeTip;
        } else if (1 == tradeDirection && hasUsShares) {
            diffValue = orderDateText;
        }

        Dialog dialog = new ConditionOrderConfirmDialog(baseActivity, isModifyMode, stockCode, detailInfo, stockTitle, priceLabel,
                quantityText, amountText, "", riskTip, diffValue, contractInfo, 1 == decimalPlaces, confirmTitle,
                conditionLabel, expireDateLabel, new ConditionOrderConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The same dialog serves both paths; isModifyMode decides whether confirming
                // modifies an existing order or places a new one.
                if (isModifyMode) {
                    modifyConditionOrder();
                } else {
                    placeConditionOrder();
                }
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * 设置市价止损和限价止损的可见性
     *
     * @param type 交易类型
     */

    private void setStopLossTradeType(TjzTradeViewModel.TradeType type) {
        String text = type.getTradeTypeText();
        stopLossBinding.tvStopLossTradeType.setText(text);
        stopProfitLossBinding.tvStopLossTradeType.setText(text);
        switch (type) {
            case HkHsLimitPrice:
            case UsLimitPrice:
                stopLossBinding.rbStopLossLimitPrice.setChecked(true);
                stopProfitLossBinding.rbStopLossLimitPrice.setChecked(true);
                stopProfitLossBinding.clStopLossPrice.setVisibility(View.VISIBLE);
                stopLossBinding.clStopLossPrice.setVisibility(View.VISIBLE);
                break;
            case UsMarketPrice:
                stopLossBinding.rbStopLossMarketPrice.setChecked(true);
                stopProfitLossBinding.rbStopLossMarketPrice.setChecked(true);
                stopProfitLossBinding.clStopLossPrice.setVisibility(View.GONE);
                stopLossBinding.clStopLossPrice.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    private void setTipVisibility(Boolean isVisible) {
        rootView.findViewById(R.id.llBottomTip).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks and opens the confirm dialog for a normal order. The gate order matters: the
     * condition notice first, then the financing tip, then the price and quantity checks.
     */
    private void showOrderConfirmDialog() {
        if (conditionEffective && UserSession.getSessionFlag() == 1 && StockMarketUtil.isHongKongMarket(stockCode)) {
            TradeDialogs2.showConfirmDialog(baseActivity, conditionExpireDate, conditionStartDate, conditionNote, null);
            return;
        }

        //融资融券校验
        if (canUseFinancing()) {
            showMarginTip();
            return;
        }
        // Cleared once past the financing check, so every later attempt must go through the tip
        // again.
        financingConfirmed = false;
        orderNumText = priceEdit.getText().toString();
        expireText = numEdit.getText().toString();
        accountType = orderMoney.getText().toString();
        // Price is checked before quantity, so only the first invalid field is reported.
        if (StringUtil.isZeroNumber(orderNumText)) {
            ToastTool.showToast("价格无效");
            return;
        }
        if (StringUtil.isZeroNumber(expireText)) {
            ToastTool.showToast("数量无效");
            return;
        }
        String detailInfo;
        if (tradeDirection == 0) {//买入
            detailInfo = hasHkShares ? "平仓" : "买入";
        } else if (1 == tradeDirection) {//卖出
            detailInfo = hasUsShares ? "沽空" : "卖出";
        } else {
            detailInfo = "";
        }
        String numText = expireText;
        String moneyText = accountType;
        // The price is shown with the order type in brackets, for example "10.5(限价单)".
        String orderPriceText = String.format("%s(%s)", orderNumText, orderTypeValueTV.getText().toString());
        String riskTip = "";
        if (null != quoteData) {
            if (!StringUtil.isEmpty(quoteData.getRiskTip())) {
                riskTip = quoteData.getRiskTip();
            }
        }
        String diffValue = "";
        if (0 == tradeDirection) {
            if (hasHkShares) {
                diffValue = closeTip;
            }
        } else if (1 == tradeDirection) {
            if (hasUsShares) {
                diffValue = orderDateText;
            }
        }
        String contractInfo = "";
        if (1 == tradeDirection) {
            if (hasUsShares) {
                if (!StringUtil.isEmpty(feeRateTitle) && !StringUtil.isEmpty(contractName)) {
                    contractInfo = feeRateTitle + "：" + contractName;
                }
            }
        }
        Dialog dialog = new ConfirmOrderDialog(baseActivity, stockCode, detailInfo, String.format("%s(%s)", accountNumber, stockCode2), orderPriceText,
                numText, moneyText, "",
                riskTip, diffValue, contractInfo, 1 == decimalPlaces, new ConfirmOrderDialog.ConfirmOrderListener() {
            @Override
            public void onConfirm() {
                placeOrder();
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }

    private void onPositionRatioTwoClick(View view) {

        // Fills the quantity for the second ratio button from the main-order price and the amount
        // that can be bought with a loan. Rounding to lots is left to tradeService.
        String result = tradeService.calcRatioQuantity(TjzTradeService.PositionRatio.perTwo, stockCode, lotSize, viewModel.getTradeInfoFlow().getValue(), mainOrderBinding.etAdditionalOrderPrice.getText().toString(), viewModel.getCanBuyNumByLoanLive().getValue());
        mainOrderBinding.etAdditionalOrderNum.setText(result);
    }



    /**
     * 刷新委托类型可见性
     */
    private void refreshTradeTypeVisibility() {
        // Hides all four views first so that at most one shows afterwards. A direction other than
        // 0 or 1 leaves every view hidden.
        setCanCloseOutVisible(false);
        setShortViewsVisible(false);
        setCashBuyVisible(false);
        setPositionCanSellVisible(false);
        if (tradeDirection == 0) { //买入
            if (hasHkShares) {//有可平仓
                setCanCloseOutVisible(true);
            } else {
                setCashBuyVisible(true);
            }
        } else if (1 == tradeDirection) { //卖出
            if (hasUsShares) { //显示沽空视图
                setShortViewsVisible(true);
            } else { //显示卖出视图
                setPositionCanSellVisible(true);
            }
        }
    }

    /**
     * When the box is checked, the user id plus a comma is appended to the stored list. An empty
     * value becomes "123," for user 123. Each checked confirm appends again, even if the id is
     * already there.
     */
    private void submitWithFinancing(boolean isChecked) {
        if (isChecked) {
            String account = PreferenceStore.getStringValueOrEmpty(getContext(), "ACCOUNT_financing");
            account += UserSession.getUserId() + ",";
            PreferenceStore.saveStringValue(getContext(), "ACCOUNT_financing", account);
        }
        financingConfirmed = true;
        showOrderConfirmDialog();
    }

    /**
     * @param isVisible 是否可见.
     */

    private void setShortSellVisible(Boolean isVisible) {
        // The buy and short-sell layouts are mutually exclusive.
        conditionBuySellBinding.llBuy.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        conditionBuySellBinding.llShortSell.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the validity text and also stores it in effectiveDateText, which the condition
     * confirm dialog reads.
     */
    private void updateEffectiveDateTip() {
        // 填写条件单的生效日期提示

        String usDate = "";
        if (0 == additionalType) { // 当日有效
            if (StockMarketUtil.isUsMarket(stockCode)) {
                // US dates are prefixed with Eastern time. Other markets show today as yyyy/MM/dd,
                // with the dashes replaced by slashes.
                usDate = StringUtil.formatUsDate("");
                usDate = "美东时间" + usDate;
            } else { // 非美股
                usDate = StringUtil.formatNow("yyyy-MM-dd");
                usDate = usDate.replaceAll("-", "/");
            }
        } else if (1 == additionalType) { // 30日有效
            // For 30-day validity the date is 30 days from now. The non-US branch passes the
            // result through formatUsDate.
            if (StockMarketUtil.isUsMarket(stockCode)) {
                usDate = StringUtil.formatDateOffsetDays(30);
                usDate = "美东时间" + usDate;
            } else { // 非美股
                usDate = StringUtil.formatDateOffsetDays(30);
                usDate = StringUtil.formatUsDate(usDate);
            }
        }
        effectiveDateText = usDate;
        conditionEffectiveDateTipTv.setText(String.format("订单将于%s收市前有效", usDate));
    }

    private void autoRefresh() {
        // The refresh layout is a bound view, so it can be null outside the view's lifetime; the
        // call is skipped then.
        if (smartRefresh != null) {
            smartRefresh.B(true);
        }
    }

    private void onPositionRatioThreeClick(View view) {
        // Same as the second ratio button, but uses the third ratio.
        String result = tradeService.calcRatioQuantity(TjzTradeService.PositionRatio.perThree, stockCode, lotSize, viewModel.getTradeInfoFlow().getValue(), mainOrderBinding.etAdditionalOrderPrice.getText().toString(), viewModel.getCanBuyNumByLoanLive().getValue());
        mainOrderBinding.etAdditionalOrderNum.setText(result);
    }
}
