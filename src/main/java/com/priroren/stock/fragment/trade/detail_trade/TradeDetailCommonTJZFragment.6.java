package com.priroren.stock.fragment.trade.detail_trade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.priroren.stock.R2;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.OrderTypeListData;
import com.priroren.stock.data.entity.StockQuoteInfoData;
import com.priroren.stock.data.entity.TJZTradePageData;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.TradeStepAdjuster;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.scwang.smartrefresh.layout.b.d_2;

import com.priroren.stock.di.ServiceLocator;
import io.reactivex.i;
import java.util.List;

public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {
    private boolean isHis;
    @BindView(R2.id.HKUS_BuySellInfoOrderView)
    QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView;
    private TJZTradePageData.DataBean tradePageData;
    private List<OrderTypeListData> orderTypeList;
    private String conditionStatusText;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private int tradeDirection;//买卖方向 0买，1卖
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private String accountName;
    private TjzTradeViewModel viewModel;
    private int lotSize;
    private String availableQuantity;
    private String marginQuantity;
    @BindView(2131297505)
    RadioGroup conditionEffectiveDateRGroup;
    @BindView(2131297507)
    ImageView conditionEffectiveDateTipImg;
    /**
     * 条件Tip
     */
    @BindView(R2.id.condition_tip_tv)
    TextView conditionTipTv;
    private View rootView;
    private String lastInputAmount;
    protected SystemBasicSubActivity activity;
    private String availableQuantityText;
    private io.reactivex.observers.b_2 quoteDisposable;
    private String orderMoneyText;
    private StepRepeater priceWatcher;
    private boolean isAdditionalOrder;//是否是追加的订单
    private StepRepeater buyRepeater;
    private String stockName;
    private StepRepeater amountWatcher;
    private String orderTypeName;
    private DetailFiveData fiveData;
    @BindView(2131300446)
    TradeKeyboardEditText numEdit;
    private boolean isActive;
    private RadioGroup conditionRadioGroup;
    @BindView(2131300540)
    TextView orderMoney;
    @BindView(R2.id.orderMoneyRight_txt)
    TextView orderMoneyRightTxt;
    private int accountSubType;
    @BindView(2131300777)
    TradeKeyboardEditText priceEdit;
    String conditionExpireDate;
    String conditionStartDate;
    private RadioGroup tradeTypeGroup;
    private TradeStepAdjuster amountHelper;
    String conditionNote;
    private ImageView imageView;
    private boolean hasHkShares;
    private String stockCode;
    private boolean hasUsShares;
    private TradeKeyboardEditText orderPriceEdit;
    private String lastMarket;
    private TradeKeyboardEditText quantityEdit;
    private String stockCode2;
    private String innerCode;
    private int decimalPlaces;
    private View conditionView;
    private TestService testService = (TestService) ServiceLocator.get(TestService.class);
    private final String tag;
    private final String source;
    private String lastStockCode;
    private String accountCode2;
    private int decimalDigits;
    private boolean autoSubmit;//是否需要自动提交
    boolean conditionEffective;
    private String availableAmount;
    private TradeDetailLossStepTJZ lossStepConfig;
    private List<io.reactivex.observers.b_2<String>> disposables;
    double feeRate;
    double minFee;
    double feeRate2;
    double stepRateA;
    double bidValue;
    double maxFee;
    double commissionRate;
    double askValue;

    public interface OnOrderSubmitListener {
        void onConditionChanged(String stockCode, String price, String quantity, int direction);
    }

    /**
     * 获取当前市场的风险信息
     */
    private void requestRiskInfo() {
        if (StringUtil.isEmpty(lastMarket)) {
            return;
        }
        ScreenRouter.checkRiskInfo(new DayTradeView() {
            @Override
            public void showResult(boolean result, String conditionExpireDate, String conditionStartDate, String conditionNote) {
                TradeDetailCommonTJZFragment fragment = TradeDetailCommonTJZFragment.this;
                fragment.conditionEffective = result;
                fragment.conditionExpireDate = conditionExpireDate;
                fragment.conditionStartDate = conditionStartDate;
                fragment.conditionNote = conditionNote;
            }
        }, lastMarket);
    }

    /**
     * Shows the margin hint for buy orders. Buying more than the available share count sets
     * decimalPlaces to 1, which shows "(买入将使用融资)"; otherwise it is 0 and the hint is cleared. For
     * example, available "500股" with input 600 shows the hint, and input 500 clears it. Accounts
     * of type "2001" never change the hint.
     */
    private void updateOrderMoneyTip(String s) {
        if (StockUtils.getAccountType2().equals("2001")) {
            return;
        }

        if (tradeDirection == 0 && !this.hasHkShares) {
            try {
                // An empty input or an unknown available quantity clears the hint without touching
                // decimalPlaces.
                if (!StringUtil.isEmpty(s) && !StringUtil.isEmpty(this.availableQuantity)) {
                    int quantity = Integer.parseInt(s);
                    // The available quantity arrives with a "股" unit suffix, so the suffix is
                    // stripped before parsing.
                    int number = Integer.parseInt(this.availableQuantity.replace("股", ""));
                    if (quantity > number) {
                        decimalPlaces = 1;
                    } else if (quantity <= number) {
                        decimalPlaces = 0;
                    }
                    if (1 == decimalPlaces) {
                        orderMoneyRightTxt.setText("(买入将使用融资)");
                    } else {
                        orderMoneyRightTxt.setText("");
                    }
                } else {
                    orderMoneyRightTxt.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                orderMoneyRightTxt.setText("");
                decimalPlaces = 0;
            }
        }

    }

    /**
     * 显示追加订单
     */
    private void showAdditionalOrderView(TjzTradeViewModel.AdditonalOrderType type) {
        switch (type) {
            case StopProfitLoss:
                stopLossBinding.getRoot().setVisibility(View.GONE);
                stopProfitBinding.getRoot().setVisibility(View.GONE);
                stopProfitLossBinding.getRoot().setVisibility(View.VISIBLE);
                break;
            case StopProfit:
                stopLossBinding.getRoot().setVisibility(View.GONE);
                stopProfitBinding.getRoot().setVisibility(View.VISIBLE);
                stopProfitLossBinding.getRoot().setVisibility(View.GONE);
                break;
            case StopLoss:
                stopLossBinding.getRoot().setVisibility(View.VISIBLE);
                stopProfitBinding.getRoot().setVisibility(View.GONE);
                stopProfitLossBinding.getRoot().setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Starts polling the quote every 5 seconds. Any earlier polling subscription is disposed
     * first, so only one quote stream feeds this screen at a time. The subscription is also added
     * to disposables so it can be released along with the others.
     */
    private void requestStockQuote() {
        if (quoteDisposable != null && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }
        ServiceFactory.getMarketService()
                .getStockQuote(stockCode2, StringUtil.getMarketName(stockCode))
                .j(RxSchedulers.repeatEvery(5L, new io.reactivex.u.i<String>() {
                    @Override
                    public boolean test(String data) throws Exception {
                        return false;
                    }
                })).j(RxSchedulers.applySchedulers())
                .a(quoteDisposable = new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Responses that arrive while the fragment is not visible are dropped, and
                        // the refresh and loading indicators are left as they are.
                        if (!ismIsVisible()) return;

                        finishRefresh();
                        hideLoading();
                        StockQuoteInfoData stockQuoteInfoData = CommonDataParser.fromJson2(data, StockQuoteInfoData.class);
                        if (stockQuoteInfoData != null && stockQuoteInfoData.getData() != null) {
                            // Every quote refreshes the trade page data with the latest price,
                            // market, code and lot size.
                            requestTradePageData(stockQuoteInfoData.getData().getLastPrice(),
                                    stockQuoteInfoData.getData().getDetailMarket(), stockQuoteInfoData.getData().getStockCode(),
                                    stockQuoteInfoData.getData().getLotSize());

                            updateQuoteInfo(stockQuoteInfoData.getData());
                            // lastMarket must be set before requestRiskInfo, because that method
                            // returns early when lastMarket is empty.
                            lastMarket = stockQuoteInfoData.getData().getDetailMarket();
                            requestRiskInfo();

                            // When autoSubmit is set, the order is submitted right after a quote
                            // has been applied, using the current condition status text.
                            if (autoSubmit) {
                                autoSubmitOrder(conditionStatusText);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed quote request stops the refresh and loading indicators, so the
                        // screen does not stay in a loading state.
                        ToastTool.showToast("接口获取信息失败，请重试");
                        finishRefresh();
                        hideLoading();
                    }
                });
        disposables.add(quoteDisposable);
        startLoading();
    }

    /**
     * Recomputes the order amount as price * quantity, formatted to decimalDigits places. An empty
     * price or quantity, a price of "0", or unparsable input shows "--". For buy orders the margin
     * hint is refreshed afterwards.
     */
    private void updateOrderMoney() {
        String price = priceEdit.getText().toString();
        String quantity = numEdit.getText().toString();
        if (StringUtil.isEmpty(price) || StringUtil.isEmpty(quantity) || "0".equals(price)) {
            if (!StringUtil.isEmpty(quantity)) {
                orderMoney.setText("--");
            } else {
                orderMoney.setText("--");
            }
        } else {
            try {
                orderMoneyText = StringUtil.formatDecimal("" + StringUtil.multiply2(Double.parseDouble(price), Double.parseDouble(quantity)), decimalDigits);
                orderMoney.setText(orderMoneyText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                orderMoney.setText("--");
            }

        }
        if (tradeDirection == 0) {
            updateOrderMoneyTip(quantity);
        }
    }

    /**
     * 追加止盈止损单触发价差
     *
     * @return
     */
    private String getStopProfitPriceStep2() {
        return lossStepConfig.addtionalStopProfitPriceStep;
    }

    /**
     * Requests the trade page for the current stock. The fund account and endpoint are chosen by
     * market. Mainland, Hong Kong and US markets each use their own account id, and the US uses a
     * separate endpoint. For any other market, no request is sent.
     */
    private void requestTradePageData(String price, String stockMarket, String stockCode, int lotSize) {
        //交易页获取
        String token = StockUtils.getTradeToken2();

        // When the quote has no price, the price already typed into the price box is used instead,
        // if there is one.
        if (StringUtil.isEmpty(price)) {
            if (priceEdit != null && priceEdit.getText() != null && !StringUtil.isEmpty(priceEdit.getText().toString())) {
                price = priceEdit.getText().toString();
            }
        }

        // Empty arguments keep the previously stored values, so a partial quote does not clear the
        // current market or code.
        if (!StringUtil.isEmpty(stockMarket)) {
            this.stockCode = stockMarket;
        }
        if (!StringUtil.isEmpty(stockCode)) {
            this.stockCode2 = stockCode;
        }

        i o = null;

        if (StockMarketUtil.isMainlandMarket(this.stockCode)) {
            o = ServiceFactory.getSettingService().getTradePage(TradeRequestBodies.buildLotsOrderBody(StockUtils.getFullFundAccountId4A(),
                    token,
                    StringUtil.getMarketName(this.stockCode),
                    this.stockCode2,
                    price,
                    lotSize));
        } else if (StockMarketUtil.isHongKongMarket(this.stockCode)) {
            o = ServiceFactory.getSettingService().getTradePage(TradeRequestBodies.buildLotsOrderBody(StockUtils.getFullFundAccountId2(),
                    token,
                    StringUtil.getMarketName(this.stockCode),
                    this.stockCode2,
                    price,
                    lotSize));
        } else if (StockMarketUtil.isUsMarket(this.stockCode)) {
            o = ServiceFactory.getSettingService().getUsTradePage(TradeRequestBodies.buildLotsSubmitBody(StockUtils.getUsFullFundAccountId(),
                    token,
                    StringUtil.getMarketName(this.stockCode),
                    this.stockCode2,
                    price,
                    lotSize));
        }

        if (o != null) {
            o.j(RxSchedulers.applySchedulers())
                    .a(new BaseApiObserver<String>() {
                        @Override
                        public void handleError(Throwable e) {
                            finishRefresh();
                            hideLoading();
                            ToastTool.showToast("交易信息获取失败，请重试，或联系客服");
                        }

                        @Override
                        public void onSuccess(String data) {
                            finishRefresh();
                            hideLoading();
                            TJZTradePageData tjzTradePageData = CommonDataParser.fromJson2(data, TJZTradePageData.class);

                            viewModel.getTradeInfoFlow().a(tradePageData);

                            // Only a response with code 0 and non-null data replaces
                            // tradePageData. Any other response shows the server message, or a
                            // generic one if parsing failed.
                            if (tjzTradePageData != null && tjzTradePageData.getCode() == 0 && tjzTradePageData.getData() != null) {
                                tradePageData = tjzTradePageData.getData();

                                updateTradePageData(tjzTradePageData.getData());
                                accountSubType = tjzTradePageData.getData().getIsAnPan();
                            } else {
                                ToastTool.showToast(tjzTradePageData != null ? tjzTradePageData.getMessage() : "交易信息获取失败，请重试，或联系客服");
                            }
                            // The K-line and five-level request is made only while no five-level
                            // data has been received yet. isActive then marks the stream as
                            // started.
                            if (fiveData == null && HKUSBuySellInfoOrderView != null) {
                                ScreenRouter.requestKLine(innerCode, StringUtil.toMarketId(TradeDetailCommonTJZFragment.this.stockCode), HKUSBuySellInfoOrderView.getStep(), 0, 0);
                                isActive = true;
                            }
                        }
                    });
        }
    }

    /**
     * Works the same way as updateOrderMoney, but reads the second pair of price and quantity
     * boxes.
     */
    private void updateOrderMoneyFromSecond() {
        String price = orderPriceEdit.getText().toString();
        String quantity = quantityEdit.getText().toString();
        if (StringUtil.isEmpty(price) || StringUtil.isEmpty(quantity) || "0".equals(price)) {
            if (!StringUtil.isEmpty(quantity)) {
                orderMoney.setText("--");
            } else {
                orderMoney.setText("--");
            }
        } else {
            try {
                orderMoneyText = StringUtil.formatDecimal("" + StringUtil.multiply2(Double.parseDouble(price), Double.parseDouble(quantity)), decimalDigits);
                orderMoney.setText(orderMoneyText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                orderMoney.setText("--");
            }

        }
        if (tradeDirection == 0) {
            updateOrderMoneyTip(quantity);
        }

    }

    private void setAdditionalOrderPrice(String price) {
        mainOrderBinding.etAdditionalOrderPrice.setText(price);
    }

    /**
     * 数量百分比
     */
    private void applyPercentQuantity(int position) {
        if (isConditionTrade()) {
            fillQuantityByRatio(position);
        } else if (isDirectTrade()) {
            //直接委托
            switch (position) {
                case 1:
                    mainOrderBinding.btnAll.performClick();
                    break;
                case 2:
                    mainOrderBinding.btnPerTwo.performClick();
                    break;
                case 3:
                    mainOrderBinding.btnPerThree.performClick();
                    break;
                case 4:
                    mainOrderBinding.btnPerFour.performClick();
                    break;
            }
        } else {

            fillNumByRatio(position);
        }

    }

    /**
     * 计算委托费用预估
     *
     * @param price
     * @param quantity
     * @return
     */
    private Double calcOrderCost(String price, EditText quantity) {
        Double cost = 0.0;
        try {
            Double price2 = Double.parseDouble(price);
            Double quantity2 = Double.parseDouble(quantity.getText().toString());
            // For US stocks, the per-share fee is capped at one share's worth of price times
            // feeRate, then raised to at least minFee. A price-based part (price * feeRate2) is
            // added on top.
            if (StockMarketUtil.isUsMarket(this.stockCode)) {
                cost = Math.max(Math.min(quantity2 * price2 * this.feeRate, price2 * this.feeRate), this.minFee);
                cost += price2 * this.feeRate2;
            } else if (StockMarketUtil.isHongKongMarket(this.stockCode) || StockMarketUtil.isMainlandMarket(stockCode)) {
                // For Hong Kong and mainland stocks, one part is turnover * stepRateA, clamped to
                // the range [bidValue, maxFee]. The commission is turnover * commissionRate,
                // raised to at least askValue, and the clamped part is added to it.
                double j = price2 * quantity2 * stepRateA;
                j = j < bidValue ? bidValue : (j > maxFee ? maxFee : j);
                cost = price2 * quantity2 * commissionRate;
                cost = (cost > askValue ? cost : askValue) + j;
            } else {
                cost = price2 * quantity2 * commissionRate;
                cost = (cost > askValue) ? cost : askValue;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return cost;
    }

    private String getStopProfitPriceStepAlt() {
        return lossStepConfig._addtionalStopProfitPriceStep;
    }

    /**
     * Fills the quantity box with a fraction of the maximum quantity. Position 1 means all of it,
     * and 2, 3 and 4 mean one half, one third and one quarter. Fractions are rounded down to a
     * whole number of lots. For example, a maximum of 1000 with lotSize 100 at position 3 gives
     * 1000/3 = 333, and 333 % 100 = 33, so the box gets 300. Position 1 is not rounded to lots.
     */
    private void fillQuantityByRatio(int position) {
        try {
            int availableMaxInt = 0;
            // This branch covers buying without Hong Kong shares, or selling with US shares. Hong
            // Kong and mainland stocks use the margin quantity for additional orders and the
            // available quantity otherwise. US stocks use availableAmount.
            if ((this.tradeDirection == 0 && !this.hasHkShares) || (1 == this.tradeDirection && this.hasUsShares)) {

                String availableMax2 = "";
                if (StockMarketUtil.isHongKongMarket(stockCode) || StockMarketUtil.isMainlandMarket(stockCode)) {
                    availableMax2 = isAdditionalOrder ? marginQuantity : availableQuantity;
                } else if (StockMarketUtil.isUsMarket(stockCode)) {
                    availableMax2 = availableAmount;
                }
                // An empty or "0" maximum leaves availableMaxInt at 0, so the box is set to "0".
                if (!StringUtil.isEmpty(availableMax2) && !"0".equals(availableMax2)) {
                    int availableMax = Integer.parseInt(availableMax2);
                    switch (position) {
                        case 1:
                            availableMaxInt = availableMax;
                            break;
                        case 2: {
                            int temp = availableMax / 2;
                            int temp2 = (availableMax / 2) % lotSize;
                            availableMaxInt = temp - temp2;
                            break;
                        }
                        case 3: {
                            int temp = availableMax / 3;
                            int temp2 = (availableMax / 3) % lotSize;
                            availableMaxInt = temp - temp2;
                            break;
                        }
                        case 4: {
                            int temp = availableMax / 4;
                            int temp2 = (availableMax / 4) % lotSize;
                            availableMaxInt = temp - temp2;
                            break;
                        }

                    }
                }
            } else if (((this.tradeDirection == 0 && this.hasHkShares) || (1 == this.tradeDirection && !this.hasUsShares))
                    && !StringUtil.isEmpty(this.availableQuantityText)
                    && !"0".equals(this.availableQuantityText)) {
                if ((StockMarketUtil.isHongKongMarket(stockCode) || StockMarketUtil.isMainlandMarket(stockCode)) && !StringUtil.isZeroNumber(availableQuantityText)) {
                    availableMaxInt = Integer.parseInt(availableQuantityText);
                } else if (StockMarketUtil.isUsMarket(stockCode) && !StringUtil.isZeroNumber(availableQuantityText)) {
                    availableMaxInt = Integer.parseInt(this.availableQuantityText);
                }


                switch (position) {
                    case 1: {
                        availableMaxInt = availableMaxInt;
                        break;
                    }
                    case 2: {
                        int temp = availableMaxInt / 2;
                        int temp2 = (availableMaxInt / 2) % lotSize;
                        availableMaxInt = temp - temp2;
                        break;
                    }
                    case 3: {
                        int temp = availableMaxInt / 3;
                        int temp2 = (availableMaxInt / 3) % lotSize;
                        availableMaxInt = temp - temp2;
                        break;
                    }
                    case 4: {
                        int temp = availableMaxInt / 4;
                        int temp2 = (availableMaxInt / 4) % lotSize;
                        availableMaxInt = temp - temp2;
                        break;
                    }
                }
            }
            this.quantityEdit.setText(String.valueOf(availableMaxInt));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The condition tip text comes from tradePageData, so it stays hidden until trade page data
     * has been loaded.
     */
    private void initConditionEffectiveDate() {
        conditionEffectiveDateRGroup.setOnCheckedChangeListener((group, checkedId) -> onExpireTypeChanged(group, checkedId));
        updateEffectiveDateTip();

        String tips = tradePageData == null ? "" : tradePageData.getConditionAmtTip();
        conditionTipTv.setText(tips);
        conditionTipTv.setVisibility(StringUtil.isEmpty(tips) ? View.GONE : View.VISIBLE);
        conditionEffectiveDateTipImg.setOnClickListener(this);
    }

    //把当前选择的止损价赋值给止损单的止损价及触发价
    private void setStopLossPrice(String price) {
        stopLossBinding.etStopLossPrice.setText(price);
        stopLossBinding.etStopLossTrigPrice.setText(price);
        stopProfitLossBinding.etStopLossPrice.setText(price);
        stopProfitLossBinding.etStopLossTrigPrice.setText(price);
    }
}
