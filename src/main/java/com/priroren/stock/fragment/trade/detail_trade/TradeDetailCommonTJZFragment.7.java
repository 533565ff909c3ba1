package com.priroren.stock.fragment.trade.detail_trade;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.service.ValidateException;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.data.entity.PlaceOrderResultTJZData;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.TradeStepAdjuster;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.LoginChecker;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.scwang.smartrefresh.layout.b.d_2;

import com.priroren.stock.di.ServiceLocator;

import kotlin.Pair;

public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {

    @BindView(R.id.numEdit)
    TradeKeyboardEditText numEdit;    //数量
    @BindView(R.id.priceEdit)
    TradeKeyboardEditText priceEdit;//股票价格
    @BindView(R.id.minusNumPer)
    TextView minusNumPer;
    @BindView(R.id.minusNumBtn)
    View minusNumBtn;  //减数量
    @BindView(R.id.addPriceBtn)
    View addPriceBtn; //添加价格
    @BindView(R.id.addNumBtn)
    View addNumBtn;  //添加数量
    @BindView(R.id.minusPriceBtn)
    View minusPriceBtn; //减价格
    @BindView(R.id.addNumPer)
    TextView addNumPer;
    @BindView(R.id.current_position_title)
    TextView currentPositionTitle;
    @BindView(R.id.current_position_value)
    TextView currentPositionValue;
    @BindView(R.id.cash_buy_title_txt)
    TextView cashBuyTitleTxt;
    @BindView(R.id.cash_buy_txt)//现金买入
            TextView cashBuyTxt;
    @BindView(R.id.financing_buy_title_txt)
    TextView financingBuyTitleTxt;
    @BindView(R.id.financing_buy_txt)
    TextView financingBuyTxt;
    @BindView(R.id.stock_name_not_tip_txt)
            TextView stockNameNotTipTxt;
    @BindView(R.id.lock_trade)
    Button lockTrade;
    @BindView(R.id.buy_sell_button)
    Button buySellButton;
    @BindView(R.id.tv_cashier_deposit)
    TextView depositMoney;
    @BindView(R.id.btn_here)
    Button fourBtn;//1/4
    @BindView(R.id.btn_there)
    Button threeBtn;//1/3
    @BindView(R.id.btn_half)
    Button halfBtn;//1/2
    @BindView(R.id.btn_all)
    Button allBtn;


    @BindView(R.id.can_close_out_quantity_tv_6132)
    TextView canCloseOutQuantityTitleTv;
    @BindView(R.id.can_close_out_quantity_val_6132)
    TextView canCloseOutQuantityValueTv;
    @BindView(R.id.short_sale_quantity_val_6136)
    TextView shortSaleQuantityValueTv;

    @BindView(R.id.order_type_value_img) //切换订单类型
            ImageView orderTypeValueImg;
    @BindView(R.id.order_type_value_tv)
    TextView orderTypeValueTV;
    @BindView(R.id.change_stock_img)
            ImageView changeStockImg;
    @BindView(R.id.stock_name_txt) //股票搜索框
            TextView stockNameTxt;

    protected SystemBasicSubActivity activity;
    private View rootView;
    private TextView labelView;
    private RadioGroup orderTypeGroup;
    private TradeKeyboardEditText orderPriceEdit;
    private boolean isFirstLoad;
    private boolean isFirstLoad2;
    private boolean hasHkShares;
    private boolean hasUsShares;
    private int displayMode;
    private boolean isAdditionalOrder;
    private boolean autoSubmit;
    private boolean isConditionOrder;

    // 交易方向，0 买入 1卖出
    private int tradeDirection;
    private String bidPriceText;
    private String buySellButtonText;
    private String lowerPriceText;
    private String addLossStep;
    private String innerCode;
    private String stockCode;
    private String orderPriceText;
    private String availableQuantityText;
    private String orderMoneyText;
    private String availableQuantity;
    private String marginQuantity;
    private String cashBalance;
    private String buyingPower;
    private String availableFunds;
    private String accountNumber;
    private String accountName;
    private String lastStockCode;
    private String stockCode2;
    private final String accountCode2;
    private final String sessionKey;
    private final String availableAmount;
    String orderTypeKey;

    private String cashBuyQuantity;
    private String financingBuyQuantity;
    private Double reservedCash;
    private Double reservedBuyingPower;

    private TestService testService = (TestService) ServiceLocator.get(TestService.class);
    private TjzTradeService tradeService;
    private TjzTradeViewModel viewModel;

    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;

    private int accountSubType;
    private int lotSize;//一手股数

    private TradeStepAdjuster numCalc;
    private TradeStepAdjuster orderStepOne;
    private TradeStepAdjuster amountCalc;
    private StepRepeater normalStepper;
    private StepRepeater priceWatcher;
    private StepRepeater buyRepeater;
    private StepRepeater amountWatcher;
    private TextWatcher numWatcher;
    private TextWatcher numWatcher2;

    String conditionNote;
    boolean conditionEffective;
    String conditionExpireDate;
    String conditionStartDate;

    private TradeDetailLossStepTJZ lossStepConfig;

    //为 true 时计算后直接刷新可买数量
    boolean isAutoCalc;
    double askValue;


    private void fillNumByRatio(int percent) {
        try {
            int result = 0;
            int totalQuantity = 0;
            boolean hasTotal = false;
            // Two mutually exclusive branches pick the quantity source: the first uses the
            // margin/available or financing figures, the second uses the displayed
            // available-quantity text. When neither applies, hasTotal stays false and the field is
            // set to 0.
            if (tradeDirection == 0 && !hasHkShares || 1 == tradeDirection && hasUsShares) {
                String qty = "";
                if (StockMarketUtil.isHongKongMarket(stockCode) || StockMarketUtil.isMainlandMarket(stockCode)) {
                    if (isAdditionalOrder) {
                        qty = marginQuantity;
                    } else {
                        qty = availableQuantity;
                    }

                } else if (StockMarketUtil.isUsMarket(stockCode)) {
                    qty = financingBuyQuantity;
                }
                // An empty or "0" source leaves hasTotal false, so the box shows 0 rather than
                // parsing an empty string.
                if (!StringUtil.isEmpty(qty) && !"0".equals(qty)) {
                    totalQuantity = Integer.parseInt(qty);
                    hasTotal = true;
                }
            } else if ((tradeDirection == 0 && hasHkShares || 1 == tradeDirection && !hasUsShares)
                    && !StringUtil.isEmpty(availableQuantityText) && !"0".equals(availableQuantityText)) {
                //如果行情是港股 或者 A股 并且  可用数量 大于 0
                if ((StockMarketUtil.isHongKongMarket(stockCode) || StockMarketUtil.isMainlandMarket(stockCode)) && !StringUtil.isZeroNumber(availableQuantityText)) {
                    totalQuantity = Integer.parseInt(availableQuantityText);
                } else if (StockMarketUtil.isUsMarket(stockCode) && !StringUtil.isZeroNumber(availableQuantityText)) {
                    totalQuantity = Integer.parseInt(availableQuantityText);
                } else {
                    totalQuantity = 0;
                }
                hasTotal = true;
            }
            if (hasTotal) {
                switch (percent) {
                    case 2://1/2
                        int part1 = totalQuantity / 2;
                        // Rounds down to a whole number of lots after taking the fraction, e.g.
                        // total 1050, lot 100: 1050/2 = 525, 525 - 25 = 500. A zero lotSize throws
                        // ArithmeticException here, which the outer catch swallows and leaves
                        // numEdit unchanged.
                        result = part1 - part1 % lotSize;
                        break;
                    case 3://1/3
                        int part2 = totalQuantity / 3;
                        result = part2 - part2 % lotSize;
                        break;
                    case 4://1/4
                        int part3 = totalQuantity / 4;
                        result = part3 - part3 % lotSize;
                        break;
                    case 1://全部
                        // "All" is not rounded to a lot, so odd-lot holdings can be entered in
                        // full.
                        result = totalQuantity;
                        break;
                }
            }
            // Any percent other than 1 to 4 leaves result at 0, so an unknown ratio clears the
            // quantity instead of keeping the old value.
            numEdit.setText(String.valueOf(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getAddStopProfitTrigPriceStep() {
        return lossStepConfig.addtionalStopProfitTrigPriceStep;
    }


    private void setCashBuyVisible(boolean visibility) {
        //现金买入和融资买入
        cashBuyTitleTxt.setVisibility(visibility ? View.VISIBLE : View.GONE);
        cashBuyTxt.setVisibility(visibility ? View.VISIBLE : View.GONE);
        depositMoney.setVisibility(visibility ? View.VISIBLE : View.GONE);
        //融资买入
        if (isAdditionalOrder && !hasHkShares && tradeDirection == 0 && visibility) {
            financingBuyTitleTxt.setVisibility(View.VISIBLE);
            financingBuyTxt.setVisibility(View.VISIBLE);
        } else {
            financingBuyTitleTxt.setVisibility(View.GONE);
            financingBuyTxt.setVisibility(View.GONE);
        }
        //资金详情
        currentPositionTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
        currentPositionValue.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void calcMaxOrderQuantity() {
        try {
            //港股类型的不需要走美股的类型进行计算
            if (!StockMarketUtil.isUsMarket(stockCode)) return;
            if (tradeDirection == 0 && hasHkShares || 1 == tradeDirection && !hasUsShares)
                return;
            String priceStr = "";
            if (priceEdit != null && priceEdit.getText() != null) {
                priceStr = priceEdit.getText().toString();
            }

            // Any missing input returns early and keeps the last shown quantities; a non-numeric
            // string throws and is caught the same way.
            if (StringUtil.isEmpty(priceStr) || StringUtil.isEmpty(availableFunds) || StringUtil.isEmpty(cashBalance) || StringUtil.isEmpty(buyingPower))
                return;
            double funds = Double.parseDouble(availableFunds);
            double cash = Double.parseDouble(cashBalance);
            double power = Double.parseDouble(buyingPower);
            double price = Double.parseDouble(priceStr);
            // Cash buying is limited by the smaller of available funds and cash balance, e.g.
            // funds 5000 and cash 3000 at price 10 give 300 shares.
            double minCash = Math.min(funds, cash);
            //根据预留资金进行扣除
            double usableCash = reservedCash.doubleValue() > 0.0 ? minCash - reservedCash.doubleValue() : minCash;
            double usablePower = reservedCash.doubleValue() > 0.0 ? power - reservedBuyingPower.doubleValue() : power;
            // The cast truncates toward zero; a negative usable amount gives a negative count,
            // which the checks below clamp to 0.
            int maxOrderQuantity = (int) (usableCash / price);
            int maxCash = (int) (usablePower / price);
            if (maxOrderQuantity <= 0) {
                maxOrderQuantity = 0;
            }
            if (maxCash <= 0) {
                maxCash = 0;
            }
            //市价单：可买数量达到一手时显示一手减一
            if ("3".equals(orderTypeKey)) {
                cashBuyQuantity = String.valueOf(maxOrderQuantity);
                financingBuyQuantity = String.valueOf(maxCash);
                if (maxOrderQuantity >= lotSize) {
                    cashBuyQuantity = String.valueOf(lotSize - 1);
                }
                if (maxCash >= lotSize) {
                    financingBuyQuantity = String.valueOf(lotSize - 1);
                }
            } else {
                // Other order types round down to whole lots, and anything under one lot becomes
                // 0, e.g. lot 100: 350 gives 300, 80 gives 0.
                int qtyUnitBuyingAvailable = maxOrderQuantity >= lotSize ? maxOrderQuantity - maxOrderQuantity % lotSize : 0;
                int qtyUnitBuyingMax = 0;
                if (maxCash >= lotSize) {
                    qtyUnitBuyingMax = maxCash - maxCash % lotSize;
                }
                // A price that parses to zero gives Infinity / price, so the counts are forced to
                // "0" here rather than shown.
                if (StringUtil.isZeroNumber(priceStr)) {
                    cashBuyQuantity = "0";
                    financingBuyQuantity = "0";
                } else {
                    cashBuyQuantity = String.valueOf((qtyUnitBuyingAvailable));
                    financingBuyQuantity = String.valueOf((qtyUnitBuyingMax));
                }
            }

            // When auto-calculation is off the counts are only stored; the price range is
            // refreshed instead of the labels, and showMaxBuyQuantity runs only when isAutoCalc is
            // true.
            if (!isAutoCalc) {
                recalcPriceRange();
                return;
            }
            showMaxBuyQuantity();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The step label shows the lot size, so each plus or minus step is one lot.
     */
    private void setNumPerText(Integer lotSize) {
        mainOrderBinding.tvAddNumPer.setText("" + lotSize);
        mainOrderBinding.tvReduceNumPer.setText("" + lotSize);
    }

    private void showMaxBuyQuantity() {
        // Labels are updated only for US stocks; other markets leave the text untouched.
        if (StockMarketUtil.isUsMarket(stockCode)) {
            if (cashBuyTxt != null) {
                cashBuyTxt.setText(cashBuyQuantity);
            }
            // Financing quantity is written to both labels, and only when both views exist, so one
            // missing view skips both.
            if (financingBuyTxt != null && shortSaleQuantityValueTv != null) {
                financingBuyTxt.setText(financingBuyQuantity);
                shortSaleQuantityValueTv.setText(financingBuyQuantity);
            }
        }
    }

    private void setPriceRange(Pair<String, String> range) {
        mainOrderBinding.etAdditionalOrderPrice.setPriceBounds(range.component1(), range.component2());
    }


    //按委托价格输入框计算可买数量
    private void calcSellQuantityNoMargin() {
        try {
            if (!StockMarketUtil.isUsMarket(stockCode)) return;
            if (tradeDirection == 0 && hasHkShares || 1 == tradeDirection && !hasUsShares)
                return;
            String orderPriceStr = "";
            if (orderPriceEdit != null && orderPriceEdit.getText() != null) {
                orderPriceStr = orderPriceEdit.getText().toString();
            }
            if (StringUtil.isEmpty(orderPriceStr) || StringUtil.isEmpty(availableFunds) || StringUtil.isEmpty(cashBalance) || StringUtil.isEmpty(buyingPower))
                return;
            double funds = Double.parseDouble(availableFunds);
            double cash = Double.parseDouble(cashBalance);
            double power = Double.parseDouble(buyingPower);
            double price = Double.parseDouble(orderPriceStr);
            double minCash = Math.min(funds, cash);
            //根据预留资金进行扣除
            double usableCash = reservedCash.doubleValue() > 0.0 ? minCash - reservedCash.doubleValue() : minCash;
            double usablePower = reservedCash.doubleValue() > 0.0 ? power - reservedBuyingPower.doubleValue() : power;
            int maxOrderQuantity = (int) (usableCash / price);
            int maxCash = (int) (usablePower / price);
            if (maxOrderQuantity <= 0) {
                maxOrderQuantity = 0;
            }
            if (maxCash <= 0) {
                maxCash = 0;
            }
            int qtyUnitBuyingAvailable = maxOrderQuantity >= lotSize ? maxOrderQuantity - maxOrderQuantity % lotSize : 0;
            int qtyUnitBuyingMax = 0;
            if (maxCash >= lotSize) {
                qtyUnitBuyingMax = maxCash - maxCash % lotSize;
            }
            if (StringUtil.isZeroNumber(orderPriceStr)) {
                cashBuyQuantity = "0";
                financingBuyQuantity = "0";
            } else {
                cashBuyQuantity = String.valueOf((qtyUnitBuyingAvailable));
                financingBuyQuantity = String.valueOf((qtyUnitBuyingMax));
            }

            if (!isAutoCalc) {
                recalcPriceRangeAlt();
                return;
            }
            showMaxBuyQuantity();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否显示可平数量
    private void setCanCloseOutVisible(boolean bDisplay) {
        canCloseOutQuantityTitleTv.setVisibility(bDisplay ? View.VISIBLE : View.GONE);
        canCloseOutQuantityValueTv.setVisibility(bDisplay ? View.VISIBLE : View.GONE);
    }

    private void setStopProfitPrices(String price) {
        stopProfitBinding.etStopProfitPrice.setText(price);
        stopProfitBinding.etStopProfitTrigPrice.setText(price);
        stopProfitLossBinding.etStopProfitPrice.setText(price);
        stopProfitLossBinding.etStopProfitTrigPrice.setText(price);
    }

    private void updateStockNameTipVisibility() {
        // The hint shows only for condition or auto-submit orders with neither innerCode nor
        // stockCode2 set.
        boolean isStockNameTipTxtVisible = (isConditionOrder || autoSubmit) && (StringUtil.isEmpty(innerCode) && StringUtil.isEmpty(stockCode2));

        stockNameNotTipTxt.setVisibility(isStockNameTipTxtVisible ? View.VISIBLE : View.GONE);
    }


    private String getStopProfitTrigPriceStep2() {
        return lossStepConfig._addtionalStopProfitTrigPriceStep;
    }


    private void bindClickListeners() {
        depositMoney.setOnClickListener(this);
        changeStockImg.setOnClickListener(this);
        minusPriceBtn.setOnClickListener(this);
        minusPriceBtn.setOnLongClickListener(this);
        minusPriceBtn.setOnTouchListener(this);
        addPriceBtn.setOnClickListener(this);
        addPriceBtn.setOnLongClickListener(this);
        addPriceBtn.setOnTouchListener(this);
        minusNumBtn.setOnClickListener(this);
        minusNumBtn.setOnLongClickListener(this);
        minusNumBtn.setOnTouchListener(this);
        addNumBtn.setOnClickListener(this);
        addNumBtn.setOnLongClickListener(this);
        addNumBtn.setOnTouchListener(this);
        fourBtn.setOnClickListener(this); // 1/4
        threeBtn.setOnClickListener(this); // 1/3
        halfBtn.setOnClickListener(this); //1/2
        allBtn.setOnClickListener(this); //全部
        //切换订单类型
        orderTypeValueTV.setOnClickListener(this);
        orderTypeValueImg.setOnClickListener(this);
        //切换股票
        stockNameTxt.setOnClickListener(this);
        //+-按钮
        this.normalStepper = new StepRepeater(stockCode, priceEdit, numEdit, false);
        this.priceWatcher = new StepRepeater(stockCode, priceEdit, numEdit, true);
        this.buyRepeater = new StepRepeater(stockCode, priceEdit, numEdit, false);
        buyRepeater.bindLabels(minusNumPer, addNumPer);
        this.amountWatcher = new StepRepeater(stockCode, priceEdit, numEdit, true);
        amountWatcher.bindLabels(minusNumPer, addNumPer);
        // The watchers are attached as the fields hold them now; if they are still null, no
        // listener is added.
        priceEdit.addTextChangedListener(numWatcher);
        numEdit.addTextChangedListener(numWatcher2);
        mainOrderBinding.etAdditionalOrderNum.addTextChangedListener(numWatcher2);
        numEdit.setFreightSpace(this::applyPercentQuantity);
        buySellButton.setOnClickListener(this);
        lockTrade.setOnClickListener(this);

    }

    //添加附加订单
    private void submitAdditionalOrder() {
        // Flagged HK sessions with an effective condition get the confirmation dialog and no order
        // is sent.
        if (conditionEffective && UserSession.getSessionFlag() == 1 && StockMarketUtil.isHongKongMarket(stockCode)) {
            LoginChecker.showConfirmDialog(this.baseActivity, conditionExpireDate, conditionStartDate, conditionNote, null);
            return;
        }
        try {
            String price = mainOrderBinding.etAdditionalOrderPrice.getText().toString();
            String num = mainOrderBinding.etAdditionalOrderNum.getText().toString();
            // Validation throws ValidateException before any loading state, so a bad input only
            // shows an error and leaves the spinner hidden.
            tradeService.validatePrice(price);
            tradeService.validateQuantity(num);
            // Unboxing the LiveData value throws if it has never been set.
            boolean isLoan = viewModel.getLoanAdditionLive().getValue();
            int sellsType;
            // sellsType is 1 for a buy with HK shares or a sell with US shares, otherwise 0.
            if (tradeDirection == 0) {
                sellsType = hasHkShares ? 1 : 0;
            } else {
                sellsType = 1 == tradeDirection && hasUsShares ? 1 : 0;
            }
            TjzTradeService.AdditionalConditionOrder stopProfitOrder;
            TjzTradeService.AdditionalConditionOrder stopLossOrder;
            switch (viewModel.getAdditionalOrderTypeLive().getValue()) {
                case StopProfitLoss: {
                    String lossPrice = stopProfitLossBinding.etStopLossPrice.getText().toString();
                    String lossTrigPrice = stopProfitLossBinding.etStopLossTrigPrice.getText().toString();
                    String profitPrice = stopProfitLossBinding.etStopProfitPrice.getText().toString();
                    String profitTrigPrice = stopProfitLossBinding.etStopProfitTrigPrice.getText().toString();
                    // Only trigger prices are validated; the stop-loss and stop-profit order
                    // prices pass through as typed.
                    tradeService.validatePrice(lossTrigPrice);
                    tradeService.validatePrice(profitTrigPrice);
                    // Stop-profit legs use the market trade type and stop-loss legs use the limit
                    // trade type.
                    stopProfitOrder = new TjzTradeService.AdditionalConditionOrder(profitPrice, profitTrigPrice, viewModel.getMarketTradeTypeFlow().getValue());
                    stopLossOrder = new TjzTradeService.AdditionalConditionOrder(lossPrice, lossTrigPrice, viewModel.getLimitTradeTypeFlow().getValue());
                    break;
                }
                case StopProfit: {
                    String profitPrice = stopProfitBinding.etStopProfitPrice.getText().toString();
                    String triggerPrice1 = stopProfitBinding.etStopProfitTrigPrice.getText().toString();
                    tradeService.validatePrice(triggerPrice1);
                    stopProfitOrder = new TjzTradeService.AdditionalConditionOrder(profitPrice, triggerPrice1, viewModel.getMarketTradeTypeFlow().getValue());
                    stopLossOrder = null;
                    break;
                }
                case StopLoss: {
                    String lossPrice = stopLossBinding.etStopLossPrice.getText().toString();
                    String stopPrice = stopLossBinding.etStopLossTrigPrice.getText().toString();
                    tradeService.validatePrice(stopPrice);
                    stopLossOrder = new TjzTradeService.AdditionalConditionOrder(lossPrice, stopPrice, viewModel.getLimitTradeTypeFlow().getValue());
                    stopProfitOrder = null;
                    break;
                }
                // Any other additional-order type submits the main order with no conditional legs.
                default:
                    stopProfitOrder = null;
                    stopLossOrder = null;
                    break;
            }
            showLoading();
            tradeService.takeAdditionalConditionOrder(
                    accountNumber,
                    tradeDirection == 0 ? TjzTradeService.BsType.Buy : TjzTradeService.BsType.Sell,
                    StringUtil.getMarketName(stockCode), price, num, StringUtil.getMarketName(stockCode), stockCode2, sellsType
                    , isLoan, stopProfitOrder, stopLossOrder, viewModel.getExpireTimeFlow().getValue(), accountSubType, activity, viewModel.getMarginTip(),
                    viewModel.getTradeTypeFlow().getValue(), viewModel.getSpread(), viewModel.getPriceStep(),
                    new JavaContinutation<PlaceOrderResultTJZData>() {
                        // A retry calls placeOrder rather than resubmitting this additional order.
                        private void resubmitOrder() {
                            placeOrder();
                        }

                        @Override
                        public void success(PlaceOrderResultTJZData placeOrderResult) {
                            hideLoading();
                            // Code 0 with data counts as success. Code -2 starts trade login, and
                            // -3 shows the server message in a dialog. Any other non-null result
                            // is toasted, while a null result only hides loading.
                            if (placeOrderResult != null && placeOrderResult.getCode() == 0 && placeOrderResult.getData() != null) {
                                handlePlaceOrderResult(placeOrderResult.getData(), "下单成功");
                            } else if (placeOrderResult != null && -2 == placeOrderResult.getCode()) {
                                LoginChecker.startTradeLogin(baseActivity, new TjzRefreshCallbackAdapter(this));
                            } else if (placeOrderResult != null && -3 == placeOrderResult.getCode()) {
                                new CommonDialog.CommonDialogBuilder(baseActivity).setTitle(placeOrderResult.getMessage()).setSingleButton().setRadius(8.0F).setRightButton("确认", () -> {
                                    return true;
                                }).build().show();
                            } else if (placeOrderResult != null) {
                                ToastTool.showToast(placeOrderResult.getMessage());
                            }
                        }

                        @Override
                        public void fail(Throwable throwable) {
                            hideLoading();
                            ToastTool.showToast("下单失败，请重试，或联系客服:"+throwable.getMessage());
                        }

                        //重新下单
                        public void retrySubmit() {
                            resubmitOrder();
                        }

                    }
            );

        } catch (ValidateException e) {
            tradeService.showError(e.getMessage());
        }


    }

    private void updateOrderTypeView(TjzTradeViewModel.TradeType type) {
        //根据交易类型切换价格框可见性和选中的订单类型
        switch (type) {
            // Limit types show the price box. A market-price order hides it, since the price is
            // not entered.
            case HkHsLimitPrice:
                mainOrderBinding.clAdditionalOrderPrice.setVisibility(View.VISIBLE);
                mainOrderBinding.rbMainOrderLimitPrice.setChecked(true);
                break;
            case UsLimitPrice:
                mainOrderBinding.clAdditionalOrderPrice.setVisibility(View.VISIBLE);
                mainOrderBinding.rbMainOrderLimitPrice.setChecked(true);
                break;
            case UsMarketPrice:
                mainOrderBinding.clAdditionalOrderPrice.setVisibility(View.GONE);
                mainOrderBinding.rbMainOrderMarketPrice.setChecked(true);
                break;
            default:
                break;
        }
        // The trade-type text is set for every type, including those the switch leaves unchanged.
        mainOrderBinding.tvAdditionalOrderTradeType.setText(type.getTradeTypeText());

    }


}
