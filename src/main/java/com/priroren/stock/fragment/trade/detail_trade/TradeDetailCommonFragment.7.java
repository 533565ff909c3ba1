package com.priroren.stock.fragment.trade.detail_trade;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.OrderTypeListYinLuData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.CustomGroup;
import java.util.List;

/**
 * Trade detail fragment for regular orders. It handles clicks, long clicks, touches and quote
 * socket callbacks, and keeps order type, trade side and price step state that is shared across
 * the helper methods below.
 */
public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback {
    private static final float TITLE_FONT_MIN = 14f;
    private static final float TITLE_FONT_MAX = 18f;
    private static final String SYMBOL_01 = "--";
    private LinearLayout holdingContainer;
    String extraInfo;
    private TextView holdingSellableLabel;
    private TextView holdingSellableValue;
    private LinearLayout bottomRowLayout;
    private TextView closeButton;
    private TextView ownedQtyText;
    private ForeignBuyPageData pageData;
    private TextView holdingSellableHint;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private int expireType;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionOrderBinding;
    private int conditionMode;
    private View additionalOrderLayout;
    private int orderKindType;
    private YlTradeViewModel tradeViewModel;
    private View additionalOrderView;
    private TradeKeyboardEditText addPriceInput;
    private RadioGroup conditionTypeGroup;
    private TradeKeyboardEditText addQuantityInput;
    private TextView priceLabel;
    private CustomGroup conditionCustomGroup;
    private TradeKeyboardEditText conditionPriceEdit;
    private TextView priceStepMinusText;
    private TextView priceStepPlusText;
    private boolean isLoaded;
    private TradeKeyboardEditText conditionQuantityEdit;
    private TextView lotsText;
    private String innerCode;
    private String marketCode;
    private List<OrderTypeListYinLuData> orderTypeList;
    private String stockCode;
    private RelativeLayout additionalTipLayout;
    private View bottomDivider;
    private String stockName;
    private TextView bottomTipText;
    private TextView expireHintText;
    private TextView errorText;
    private String fundAccount;
    private TextView otherLotsText;
    private String buySellName;
    private TradeKeyboardEditText priceInput;
    private TradeKeyboardEditText amountInput;
    private TextView stockNameText;
    private TextView commissionText;
    private ImageView arrowIcon;
    private TextView buyingPowerText;
    private TextView changeRateText;
    private Button addButton;
    private TextView changeAmountText;
    private Button btnReset;
    private TextView suspendText;
    private RadioButton buyRadio;
    private Group orderGroup;
    private RadioButton sellRadio;
    private LinearLayout llOrderPanel;
    private CustomGroup customGroup;
    private LinearLayout bottomBar2;
    private RadioButton modeRadioButton;
    private String pendingPrice;
    private TradeKeyboardEditText extraInput;
    private RelativeLayout conditionTipLayout;
    private TextView amountText;
    private String pendingQuantity;
    private View dividerView;
    private TextView borrowHintText;
    private LinearLayout llTypeGroup;
    private RelativeLayout bottomArea;
    private TextView cashAvailableText;
    private TextView orderLabelText;
    private QuoteSocketClient socketClient;
    private TextView cashLabelText;
    private TextView marginLabelText;
    private View divider2;
    private TextView marginAvailableText;
    private TextView warningText;
    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class);
    private String shortFlag = "";
    private int tradeSide = -1;
    private int financingFlag = 0;
    private String defaultFlag = "0";
    private int decimalDigits = 2;
    public boolean visibleToUser;
    private String cashCanBuyValue;
    private String marginCanBuyValue;
    private String priceStepBuyUp;
    private String priceStepBuyDown;
    private String priceStepSellDown;
    private String priceStepSellUp;
    private String priceStepOtherDown;
    private String priceStepOtherUp;
    private boolean isFirstLoad;
    private String businessType;
    private boolean isMarginMode;
    private boolean isFromDayTrade;
    double amount;
    double lastPrice;
    double lossAmount;
    double minTax;
    private TradeDetailLossStep lossStep;
    private String expireDate;

    public interface OrderInfoListener {
        void onOrderInfo(String first, String second, String third, int type);
    }

    /**
     * Maps the checked radio button to orderKindType: market gives 0 and shows customGroup, limit
     * gives 1 and hides it. Any other checked id keeps the previous kind, so the visibility
     * follows whatever kind was set last.
     */
    private void updateCustomGroupVisibility(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.trade_order_type_market == checkedRadioButtonId) {
            orderKindType = 0;
        } else if (R.id.trade_order_type_limit == checkedRadioButtonId) {
            orderKindType = 1;
        }
        if (orderKindType == 0) {
            customGroup.setVisibility(View.VISIBLE);
        } else if (1 == orderKindType) {
            customGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Updates only when both lots views exist and pageData has lots; otherwise the texts are left
     * as they were. Business type "3" outside the US market forces a lot of 1, so lots "100" is
     * shown as "1".
     */
    private void fillLotsFields() {

        if (lotsText != null && otherLotsText != null) {
            if (pageData != null && !StringUtil.isEmpty(pageData.getLots())) {
                if ("3".equals(businessType) && !"US".equals(marketCode) && !StockMarketUtil.isUsStockType(marketCode)) {
                    lotsText.setText("1");
                } else {
                    lotsText.setText(pageData.getLots());
                }
                if ("3".equals(businessType) && !"US".equals(marketCode) && !StockMarketUtil.isUsStockType(marketCode)) {
                    otherLotsText.setText("1");
                } else {
                    otherLotsText.setText(pageData.getLots());
                }
            }
        }
    }

    private void setFeeRate(String text) {
        conditionOrderBinding.tvFeeRate.setText(text);
    }

    /**
     * Recomputes the stop-profit trigger steps for the given price. The false step goes to the
     * reduce label and the true step to the add label.
     */
    private void updateStopProfitTrig(String price) {
        lossStep._addtionalStopProfitTrigPriceStep = getPriceStep(price,marketCode,false);
        lossStep.addtionalStopProfitTrigPriceStep = getPriceStep(price,marketCode,true);
        stopProfitLossBinding.tvStopProfitTrigReducePer.setText(lossStep._addtionalStopProfitTrigPriceStep);
        stopProfitLossBinding.tvStopProfitTrigAddPricePer.setText(lossStep.addtionalStopProfitTrigPriceStep);
    }

    private void setCashCanBuy(String text) {
        conditionOrderBinding.tvCashCanBuy.setText(text);
    }

    // 小数位数，取不到时默认 2 位
    private int countDecimals(String v) {
        int count =  2;
        try {
            if (!StringUtil.isEmpty(v)) {
                if (v.contains(".")) {
                    int point = v.lastIndexOf(".");
                    if (point > -1) {
                        String subStr = v.substring(point + 1);
                        int len = subStr.length();
                        if (len > 0) {
                            count = len;
                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @SuppressLint("SetTextI18n")
    private void bindPageData(ForeignBuyPageData data) {
        if (data != null) {

            // These steps are computed once per first load. The loss steps use price "0", so they
            // take the market's step at the lowest price rather than the current price.
            if (isFirstLoad) {
                priceStepBuyUp = getPriceStep(data.getLastPrice(),marketCode,false);
                priceStepBuyDown = getPriceStep(data.getLastPrice(),marketCode,true);
                lossStep.triggerPriceMinusLossStep = getPriceStep("0",marketCode,false);
                lossStep.triggerPriceAddLossStep = getPriceStep("0",marketCode,true);
                lossStep.orderPriceMinusLossStep = getPriceStep("0",marketCode,false);
                lossStep.orderPriceAddLossStep = getPriceStep("0",marketCode,true);
                lossStep.tailAfterPriceMinusLossStep = getPriceStep("0",marketCode,false);
                lossStep.tailAfterPriceAddLossStep = getPriceStep("0",marketCode,true);
                lossStep.stockMarket = marketCode;
                lossStep.lots = data.getLots();
                isFirstLoad = false;
            }


            // The default order type is only chosen in normal mode, and only while orderTypeList
            // is still null. The first entry becomes checked and sets businessType and the close
            // button label.
            if (!isFromDayTrade && !isMarginMode) {
                // 初始化默认订单类型
                if (orderTypeList == null && !StringUtil.isListEmpty(data.getOrderTypeList())) {
                    orderTypeList = data.getOrderTypeList();
                    orderTypeList.get(0).setChecked(true);
                    businessType = orderTypeList.get(0).getKey();
                    tradeViewModel.setTradeType(businessType);
                    closeButton.setText(orderTypeList.get(0).getValue());
                }
            }


            priceStepMinusText.setText(priceStepBuyUp);
            priceStepPlusText.setText(priceStepBuyDown);
            // Amount formatting takes its digits from this step, so a step of "0.01" gives 2
            // digits.
            decimalDigits = countDecimals(priceStepBuyDown);

            // If the field for the current side is empty, the previous shortFlag is kept. A side
            // of -1 never changes it.
            if (tradeSide == 0) {
                if (!StringUtil.isEmpty(data.getIsShortB())) {
                    shortFlag = data.getIsShortB();
                }
            } else if (1 == tradeSide) {
                if (!StringUtil.isEmpty(data.getIsShortS())) {
                    shortFlag = data.getIsShortS();
                }
            }

            if (!isRestrictedMode() && !StringUtil.isEmpty(data.getLastPrice())) {
                if (priceInput.getText() != null) {
                    // The price is prefilled once, only while the input is empty and isLoaded is
                    // false. Later refreshes therefore do not overwrite a price the user typed.
                    if (StringUtil.isEmpty(priceInput.getText().toString()) && !isLoaded) {
                        priceInput.setText(StockQuoteFormatter.stripSignOrDefault(data.getLastPrice(), ""));
                        isLoaded = true;
                    }
                }

                priceInput.x(StockQuoteFormatter.stripSignOrDefault(data.getLastPrice(), ""),
                        StockQuoteFormatter.stripSignOrDefault(priceStepBuyUp, ""));
                if (addPriceInput!=null&&addQuantityInput!=null){
                    addPriceInput.x(StockQuoteFormatter.stripSignOrDefault(data.getLastPrice(), ""),
                            StockQuoteFormatter.stripSignOrDefault(priceStepBuyUp, ""));
                    addQuantityInput.x(StockQuoteFormatter.stripSignOrDefault(data.getLastPrice(), ""),
                            StockQuoteFormatter.stripSignOrDefault(priceStepBuyUp, ""));
                }

                // 价格阶梯与市场相关
                priceStepSellDown = getPriceStep(data.getLastPrice(), marketCode, false);
                priceStepSellUp = getPriceStep(data.getLastPrice(), marketCode, true);
                priceStepOtherDown = getPriceStep(data.getLastPrice(), marketCode, false);
                priceStepOtherUp = getPriceStep(data.getLastPrice(), marketCode, true);
            }


            // buySellName stays unchanged while tradeSide is -1.
            if (tradeSide == 0) {
                buySellName = data.getBuyname();
            } else if (1 == tradeSide) {
                buySellName = data.getSellname();
            }
            // This runs before marketCode, stockCode and innerCode are updated from data below, so
            // on this pass it sees their previous values.
            refreshViews();
            addButton.setText(buySellName);

            hideViewsForMode();
            updateDlpState();
            updateLockTradeVisibility();

            if (!StringUtil.isEmpty(data.getMarket())) {
                marketCode = data.getMarket();
            }
            if (!StringUtil.isEmpty(data.getSymbol())) {
                stockCode = data.getSymbol();
            }
            if (!StringUtil.isEmpty(data.getInnerCode())) {
                innerCode = data.getInnerCode();
            }
            if (!StringUtil.isEmpty(data.getBuyname())) {
                buyRadio.setText(data.getBuyname());
            }
            if (!StringUtil.isEmpty(data.getSellname())) {
                sellRadio.setText(data.getSellname());
            }
            if (!StringUtil.isEmpty(data.getLastPrice())) {
                buyingPowerText.setText(data.getLastPrice().replace("+", "").replace("-", ""));
            }
            changeRateText.setText(data.getUpdownRate());
            changeAmountText.setText(data.getUpdownPirce());
            buyingPowerText.setTextColor(StockQuoteFormatter.getThemeChangeColor(data.getLastPrice()));
            changeRateText.setTextColor(StockQuoteFormatter.getThemeChangeColor(data.getUpdownRate()));
            changeAmountText.setTextColor(StockQuoteFormatter.getThemeChangeColor(data.getUpdownPirce()));

            stockName = data.getStockName();
            tradeService.setStockInfoText(stockNameText, stockName, stockCode, marketCode);

            // Names over 10 characters use the 14 size and shorter ones use 18.
            if (stockName.length() > 10) {
                stockNameText.setTextSize(TITLE_FONT_MIN);
            } else {
                stockNameText.setTextSize(TITLE_FONT_MAX);
            }

            // Currencies other than HKD, USD and CNY leave the label unchanged.
            if (!StringUtil.isEmpty(data.getCurrency())) {
                String currency = data.getCurrency();
                if ("HKD".equals(currency)) {
                    orderLabelText.setText("港币订单：");
                } else if ("USD".equals(currency)) {
                    orderLabelText.setText("美元订单：");
                } else if ("CNY".equals(currency)) {
                    orderLabelText.setText("人民币订单：");
                }
            }
            priceStepMinusText.setText(priceStepBuyUp);
            priceStepPlusText.setText(priceStepBuyDown);

            if ("1".equals(data.getSuspend())) {
                suspendText.setVisibility(View.VISIBLE);
            } else {
                suspendText.setVisibility(View.GONE);
            }

            fundAccount = data.getFundtypeurl();

        }

        // Pending values are applied even when data is null, then cleared so each one is applied
        // only once.
        if (!StringUtil.isEmpty(pendingPrice)) {
            priceInput.setText(pendingPrice);
            pendingPrice = "";
        }
        if (!StringUtil.isEmpty(pendingQuantity)) {
            amountInput.setText(pendingQuantity);
            pendingQuantity = "";
        }

        // A new client is created only while the fragment is visible and there is no connected
        // client. The listener is set before open() so early callbacks reach this fragment.
        if ((socketClient == null || !socketClient.isConnected()) && visibleToUser) {
            socketClient = new QuoteSocketClient();
            socketClient.connect("quote-socket.example", 8991, QuotePacketCodec.buildLoginPacket());
            socketClient.setListener(this);
            socketClient.open();
            AppLogger.debug("交易，普通：socket new  visible:" + visibleToUser);
        }
    }

    private String getAddPriceStep() {
        return lossStep._addtionalPriceStep;
    }

    private String getStopLossPriceStep() {
        return lossStep.addtionalStopLossPriceStep;
    }

    private String getPriceStep(){
        return lossStep.addtionalPriceStep;
    }

    private void updateStopLossTrig(String v) {
        lossStep._addtionalStopLossTrigPriceStep = getPriceStep(v,marketCode,false);
        lossStep.addtionalStopLossTrigPriceStep = getPriceStep(v,marketCode,true);
        stopProfitLossBinding.tvStopLossTrigReducePer.setText(lossStep._addtionalStopLossTrigPriceStep);
        stopProfitLossBinding.tvStopLossTrigAddPricePer.setText(lossStep.addtionalStopLossTrigPriceStep);
    }

    private void updateStopLoss(String v) {
        lossStep._addtionalStopLossPriceStep = getPriceStep(v,marketCode,false);
        lossStep.addtionalStopLossPriceStep = getPriceStep(v,marketCode,true);
        stopProfitLossBinding.tvStopLossReducePer.setText(lossStep._addtionalStopLossPriceStep);
        stopProfitLossBinding.tvStopLossAddPricePer.setText(lossStep.addtionalStopLossPriceStep);
    }

    /**
     * Type 0 shows today and type 1 shows the date 30 days ahead. US markets are prefixed with the
     * US Eastern time label. Any other type shows an empty date.
     */
    private void updateExpireHint(){
        String expDate = "";
        if (0 == expireType) {
            if (StockMarketUtil.isUsMarket(marketCode)) {
                expDate = "美东时间" + StringUtil.formatUsDate("");
            } else {
                expDate = StringUtil.formatNow("yyyy-MM-dd").replaceAll("-","/");
            }
        } else if (1 == expireType) {
            if (StockMarketUtil.isUsMarket(marketCode)) {
                expDate = "美东时间" + StringUtil.formatDateOffsetDays(30);
            } else {
                expDate = StringUtil.formatUsDate(StringUtil.formatDateOffsetDays(30));
            }
        }
        expireDate = expDate;

        expireHintText.setText(String.format("订单将于%s收市前有效",expDate));
    }

    // 价格、数量变化时重新计算金额
    private void updateAmount() {
        String price = priceInput.getText().toString();
        String qty = amountInput.getText().toString();
        if (!StringUtil.isEmpty(price)) {
            try{
                double _price = Double.parseDouble(price);
                if (StringUtil.isEmpty(qty)) {
                    qty = "0";
                }
                double _qty = Double.parseDouble(qty);
                String newAmount = StringUtil.formatDecimal(""+StringUtil.multiply2(_price,_qty), decimalDigits);
                amountText.setText(newAmount);
                // On the sell side with shortFlag "1", a positive quantity shows the borrow hint.
                // The checkBorrowAmount call that follows may replace its text.
                if (1 == tradeSide) {
                    if ("1".equals(shortFlag)) {
                        if ((int)_qty > 0) {
                            borrowHintText.setVisibility(View.VISIBLE);
                        } else {
                            borrowHintText.setVisibility(View.GONE);
                        }
                    }
                }
                checkBorrowAmount(qty, 0);
            }catch (Exception e) {
                e.printStackTrace();
                amountText.setText(SYMBOL_01);
            }
        }else {
            amountText.setText(SYMBOL_01);
        }
    }

    // 买入数量超过可买数量时提示使用融资
    private void checkBorrowAmount(String quantity, int mode) {
        try{
            String maxCanBuyStr = "";
            if (isFromDayTrade || isMarginMode) {
                if (pageData != null) {
                    if (tradeSide == 0) {
                        maxCanBuyStr = pageData.getMaxQtyBuy();
                    } else if (1 == tradeSide) {
                        maxCanBuyStr = pageData.getMaxQtySell();
                    }
                }
                pageData.getMaxQtyLoanBuy();
            } else {
                maxCanBuyStr = cashCanBuyValue.replace("股", "");
                if (tradeSide == 0) {
                    marginCanBuyValue.replace("股", "");
                }
            }
            if (!StringUtil.isEmpty(quantity) && !StringUtil.isEmpty(maxCanBuyStr) && tradeSide == 0) {
                int can = Integer.parseInt(maxCanBuyStr);
                int want = Integer.parseInt(quantity);
                if (want > can) {
                    financingFlag = 1;
                } else if (want <= can){
                    financingFlag = 0;
                }
                if (1 == financingFlag) {
                    borrowHintText.setVisibility(View.VISIBLE);
                    borrowHintText.setText("(买入将使用融资)");
                } else {
                    borrowHintText.setText("");
                }
            } else {
                borrowHintText.setText("");
            }
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Views are initialized and the maximum quantity is computed before the side-specific layout
     * is applied, because that layout reads their results.
     */
    private void refreshViews() {
        initAdditionalOrderViews();
        updateOrderViews();
        initConditionViews();
        calcMaxQuantity();
        refreshAccountCode();
        if (tradeSide == 0) {
            showNormalMode();
        } else if (tradeSide == 1) {
            resetToNormalView();
        }
    }

    // 切换为买入方向，并按订单类型调整界面
    private void showNormalMode() {
        tradeViewModel.setTradeType(businessType);
        tradeSide = 0;
        tradeViewModel.getSideState().setValue(tradeSide);
        holdingContainer.setVisibility(View.GONE);
        bottomRowLayout.setVisibility(View.GONE);
        conditionTipLayout.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        bottomArea.setVisibility(View.VISIBLE);
        llOrderPanel.setVisibility(View.VISIBLE);


        if (!isFromDayTrade && !isMarginMode) {
            arrowIcon.setVisibility(View.VISIBLE);
        }
        // This mode shows the additional order view. The order panel stays visible only when
        // shortFlag is "1".
        if ("2".equals(businessType) || isFromDayTrade || isMarginMode) {
            conditionTipLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);

            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.VISIBLE);
            }
            if (additionalTipLayout != null) {
                additionalTipLayout.setVisibility(View.VISIBLE);
            }

            if (!"1".equalsIgnoreCase(shortFlag)) {
                llOrderPanel.setVisibility(View.GONE);
            }
            additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
        } else if ("0".equals(businessType)) {
            // Type 0 shows the pre/post market warning when pageData has one.
            priceLabel.setText("价        格");

            conditionTipLayout.setVisibility(View.VISIBLE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            if (pageData != null && !StringUtil.isEmpty(pageData.getPrepostwarning()) ) {
                warningText.setVisibility(View.VISIBLE);
                warningText.setText(pageData.getPrepostwarning());
            } else {
                warningText.setVisibility(View.GONE);
            }

            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (additionalTipLayout != null) {
                additionalTipLayout.setVisibility(View.GONE);
            }
            additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
        } else if ("1".equals(businessType) || "3".equals(businessType)) {
            conditionTipLayout.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);

            // Type 3 shows the odd-lot warning and type 1 the market order warning. Without
            // pageData the warning visibility is left unchanged.
            if ("3".equals(businessType) && pageData != null) {
                if (!StringUtil.isEmpty(pageData.getOddwarning())) {
                    warningText.setVisibility(View.VISIBLE);
                    warningText.setText(pageData.getOddwarning());
                } else {
                    warningText.setVisibility(View.GONE);
                }
            } else if ("1".equals(businessType)) {
                if (pageData != null) {
                    if (!StringUtil.isEmpty(pageData.getMktordwarning())) {
                        warningText.setVisibility(View.VISIBLE);
                        warningText.setText(pageData.getMktordwarning());
                    } else {
                        warningText.setVisibility(View.GONE);
                    }
                }
            }
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (additionalTipLayout != null) {
                additionalTipLayout.setVisibility(View.GONE);
            }
            additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
        } else if (isSpecialMarket()) {
            additionalOrderLayout.setVisibility(View.VISIBLE);
            mainOrderBinding.getRoot().setVisibility(View.VISIBLE);
            if (!"1".equalsIgnoreCase(shortFlag)) {
                llOrderPanel.setVisibility(View.GONE);
            }
            conditionTipLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);
            if (pageData != null && !StringUtil.isEmpty(pageData.getPrepostwarning())) {
                warningText.setVisibility(View.VISIBLE);
                warningText.setText(pageData.getPrepostwarning());
            } else {
                warningText.setVisibility(View.GONE);
            }
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (additionalTipLayout != null) {
                additionalTipLayout.setVisibility(View.GONE);
            }
            conditionTipLayout.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (additionalTipLayout != null) {
                additionalTipLayout.setVisibility(View.GONE);
            }
        }


        // With shortFlag "1" the pending short cover value is shown instead of the cash and margin
        // buying power.
        if (pageData != null) {
            if ("1".equals(shortFlag)) {
                holdingSellableLabel.setText("沽空待平：");
                holdingSellableValue.setText(cashCanBuyValue);
                bottomBar2.setVisibility(View.GONE);
                holdingContainer.setVisibility(View.VISIBLE);
            } else {
                bottomBar2.setVisibility(View.VISIBLE);
                cashLabelText.setText("现金可买：");
                cashAvailableText.setText(cashCanBuyValue);
                marginLabelText.setText("融资可买：");
                marginAvailableText.setText(""+marginCanBuyValue);
                marginLabelText.setVisibility(View.VISIBLE);
                marginAvailableText.setVisibility(View.VISIBLE);
                // A held quantity that is empty or "0" hides the holdings row and clears its text.
                if (!StringUtil.isEmpty(pageData.getQty()) && !"0".equals(pageData.getQty())) {
                    bottomRowLayout.setVisibility(View.VISIBLE);
                    ownedQtyText.setText(tradeService.buildHintSpannable(pageData.getQty()));
                } else {
                    bottomRowLayout.setVisibility(View.GONE);
                    ownedQtyText.setText("");
                }
                holdingSellableHint.setVisibility(View.GONE);
            }
        }
        addButton.setBackgroundResource(2131233138);
        btnReset.setBackgroundResource(2131233138);

        // The ratio buttons are reset only when shortFlag is not "1".
        if (!"1".equals(shortFlag)) {
            resetRatioButtons(true);
        }
        fillLotsFields();
    }

}
