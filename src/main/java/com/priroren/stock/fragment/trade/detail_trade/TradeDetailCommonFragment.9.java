package com.priroren.stock.fragment.trade.detail_trade;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.calc.ProfitCalculator;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback {
    public static final String TAG = TradeDetailCommonFragment.class.getName();
    private OrderPanelHelper profitPriceDecreaseHelper;
    private OrderPanelHelper profitPriceIncreaseHelper;
    private QuoteDetailsBuySellInfoView buySellInfoView;
    private OrderPanelHelper profitQuantityDecreaseHelper;
    private OrderPanelHelper profitQuantityIncreaseHelper;
    private OrderPanelHelper lossPriceDecreaseHelper;
    private ForeignBuyPageData pageData;
    private OrderPanelHelper lossPriceIncreaseHelper;
    private OrderPanelHelper lossQuantityDecreaseHelper;
    String stockName;
    private OrderPanelHelper lossQuantityIncreaseHelper;
    private int conditionType;
    private int orderCount;
    private View additionalOrderView;
    private int checkedTradeType;
    private TextView conditionNameText;
    private LinearLayout stopProfitLayout;
    private YlTradeViewModel tradeViewModel;
    private View placeholderView;
    private LinearLayout stopLossLayout;
    private ConstraintLayout conditionContainer;
    private TradeKeyboardEditText addPriceInput;
    private TradeKeyboardEditText quantityKeyboardEditText;
    private TradeKeyboardEditText addQuantityInput;
    private RadioButton conditionRadioButton;
    private TradeKeyboardEditText stopKeyboardEditText;
    private ImageView arrowIcon;
    private LinearLayout profitPriceDecreaseButton;
    private ImageView switchIcon;
    private LinearLayout profitPriceIncreaseButton;
    private LinearLayout contentLayout;
    private LinearLayout lossPriceDecreaseButton;
    private LinearLayout lossPriceIncreaseButton;
    private TradeForeignBuyActivity foreignBuyActivity;
    private LinearLayout profitQuantityDecreaseButton;
    private int addOrderMode;
    private TradeKeyboardEditText limitPriceInput;
    private LinearLayout profitQuantityIncreaseButton;
    private LinearLayout lossQuantityDecreaseButton;
    private String innerCode;
    private LinearLayout lossQuantityIncreaseButton;
    private String marketCode;
    private TextView buyPriceStepView;
    private String stockCode;
    private TextView buyLabelView;
    private TextView sellPriceStepView;
    private boolean hasShownData;
    private TextView accountText;
    private View dividerView;
    private TextView sellLabelView;
    private TextView tipText;
    private TextView profitLotsLabel;
    private TradeKeyboardEditText priceInput;
    private TextView profitLotsValue;
    private View rootView;
    private TradeKeyboardEditText amountInput;
    private TextView lossLotsLabel;
    private TextView titleText;
    private TextView lossLotsValue;
    private TextView hintText;
    private RadioGroup validityGroup;
    private ImageView iconView;
    private RadioButton dayValidButton;
    private String orderDate;
    private RadioButton longValidButton;
    private ConstraintLayout alternateConditionContainer;
    private RadioGroup expireGroup;
    private TextView subTitleText;
    private RadioGroup lossOrderTypeGroup;
    private RadioButton profitDefaultTypeButton;
    private RadioButton profitAltTypeButton;
    private RadioButton lossDefaultTypeButton;
    private String currentExchange;
    private RadioButton lossAltTypeButton;
    private QuoteSocketClient socketClient;
    private OrderPanelHelper orderPanelHelper;
    private TextView infoText;
    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class);
    private int tabIndex = 0;
    private String shortFlag = "";
    private int bsType = -1;
    private int orderTypeIndex = 0;
    private boolean hasPendingUpdate = false;
    private boolean isConditionEnabled = false;
    private String defaultFlag = "0";
    private String lossOrderType = "0";
    private int lifeType = 1;
    private int decimalDigits = 2;
    public boolean visibleToUser;
    private String bidPrice;
    private String askPrice;
    private String availableQuantity;
    private String availableLots;
    private Double frozenCash;
    private Double frozenBuyingPower;
    private String priceStepBuyUp;
    private String buyPriceStep;
    private String buyLabelText;
    private String sellPriceStep;
    private String sellLabelText;
    private String businessType;
    private boolean isFromDayTrade;
    private boolean isMarginMode;
    boolean needResetFrozen;
    double minAmount;
    double lastPrice2;
    private TradeDetailLossStep lossStep;
    private TextWatcher numWatcher;
    private TextWatcher addQuantityWatcher;
    private TextWatcher quantityWatcher;
    private TextWatcher quantityWatcherAlt;

    // Recalculates the maximum order quantity from the available funds and the buying power.
    private void calculateMaxQuantity() {
        try {
            // && binds tighter than ||, so this is two separate cases: a buy (bsType 1) that is
            // not short with a non-empty server maximum, or a sell (bsType 0) that is short. In
            // both cases the server's maximum quantity is shown as is and nothing is computed
            // locally.
            if (1 == bsType && pageData != null && !"1".equals(shortFlag)
                    && !StockCommonUtils.isEmpty(pageData.getMaxQuantity())
                    || bsType == 0 && pageData != null && "1".equals(shortFlag)) {
                availableQuantity = String.valueOf(pageData.getMaxQuantity());
                updateAvailableQtyText();
                return;
            }
            if (pageData != null) {
                AppCompatEditText priceEditText = limitPriceInput;
                if (priceEditText != null && !StockCommonUtils.isEmpty(priceEditText.getText().toString())
                        && pageData.getAf() != null && pageData.getCash() != null
                        && pageData.getBuyingPower() != null) {
                    Double availableFunds = Double.parseDouble(pageData.getAf());
                    Double cash = Double.parseDouble(pageData.getCash());
                    Double buyingPower = Double.parseDouble(pageData.getBuyingPower());
                    Double price = Double.parseDouble(limitPriceInput.getText().toString());
                    // This keeps the smaller of available funds and cash. For example, af 8000 and
                    // cash 5000 give 5000, while af 3000 and cash 5000 keep 3000.
                    if (!(availableFunds < cash)) {
                        availableFunds = cash;
                    }
                    // frozenCash and frozenBuyingPower are boxed Doubles that get unboxed here. A
                    // null value throws, and the catch below ends the method without updating
                    // anything. Both deductions only happen when frozenCash is positive.
                    Double usableCash = frozenCash.doubleValue() > 0.0
                            ? Double.valueOf(availableFunds.doubleValue() - frozenCash.doubleValue()) : availableFunds;
                    Double usableBuyingPower = frozenCash.doubleValue() > 0.0
                            ? Double.valueOf(buyingPower.doubleValue() - frozenBuyingPower.doubleValue()) : buyingPower;
                    // The cast truncates toward zero. A price of 0 gives Infinity or NaN, and
                    // casting those yields Integer.MAX_VALUE or 0. The "0" text check further down
                    // forces the shown result to "0" for that case.
                    int cashQuantity = (int) (usableCash / price);
                    int buyingPowerQuantity = (int) (usableBuyingPower / price);
                    if (cashQuantity <= 0) {
                        cashQuantity = 0;
                    }
                    if (buyingPowerQuantity <= 0) {
                        buyingPowerQuantity = 0;
                    }
                    int lotSize = Integer.parseInt(pageData.getLots());
                    // This rounds down to whole lots, and anything below one lot becomes 0. For
                    // example, 1234 shares with lot size 100 give 1200, and 80 shares give 0.
                    // getLots() must hold an integer, or parseInt throws into the catch.
                    int cashLots = cashQuantity >= lotSize ? cashQuantity - cashQuantity % lotSize : 0;
                    int buyingPowerLots = buyingPowerQuantity >= lotSize
                            ? buyingPowerQuantity - buyingPowerQuantity % lotSize : 0;
                    if ("0".equals(limitPriceInput.getText().toString())) {
                        availableQuantity = "0";
                        availableLots = "0";
                    } else {
                        availableQuantity = String.valueOf(cashLots);
                        availableLots = String.valueOf(buyingPowerLots);
                    }
                    // A frozen-amount deduction is applied to one calculation only. After that it
                    // is cleared, so the next recalculation uses the full funds again.
                    if (needResetFrozen) {
                        frozenCash = 0.0;
                        frozenBuyingPower = 0.0;
                        needResetFrozen = false;
                        updateAvailableQtyText();
                        return;
                    }
                    updateOrderPriceValues();
                    return;
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getAdditionalStopLossTrigPriceStep() {
        return lossStep._addtionalStopLossTrigPriceStep;
    }

    private void onTradeTypeChecked(RadioGroup group, int checkedId) {
        YlTradeViewModel.TradeType tradeType = tradeService.tradeTypeFromId(checkedId);
        if (tradeType != null) {
            tradeViewModel.getStopTradeTypeState().update(tradeType);
        }
    }

    /**
     * Any conditionType other than 0 or 1 leaves both containers as they were, but add-order
     * visibility is still refreshed.
     */
    private void updateConditionView() {
        if (0 == conditionType) {
            conditionContainer.setVisibility(View.VISIBLE);
            alternateConditionContainer.setVisibility(View.GONE);
        } else if (1 == conditionType) {
            conditionContainer.setVisibility(View.GONE);
            alternateConditionContainer.setVisibility(View.VISIBLE);
        }
        updateAddOrderVisibility();
    }


    @Override
    public <T extends View> T $(int viewId, View view) {
        return view.findViewById(viewId);
    }


    public void subscribeQuote() {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.send(
                    QuotePacketCodec.buildRequest(102, stockCode, marketCode));
        }
    }

    public String getNoteDisplay() {
        // pageData must be non-null here, because it is dereferenced without a check. The note is
        // hidden in margin mode and when the page was opened from day trade.
        if (!isMarginMode && !isFromDayTrade && !StockCommonUtils.isEmpty(pageData.getNote())) {
            String note = "" + pageData.getNote();
            return note;
        }
        return "";
    }

    /**
     * The amount is calculated from the last price and the typed amount. On any failure this
     * returns "0" rather than throwing.
     */
    public String calcAmountResult() {
        try {
            ProfitCalculator calculator = new ProfitCalculator(pageData.getLastPrice(), marketCode,
                    bsType, amountInput.getText().toString(), priceStepBuyUp,
                    decimalDigits, pageData.getHKMarketStepCount(),
                    pageData.getUSMarketPercent());

            return calculator.calculate().getAmount();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }



    /**
     * 显示融资确认弹窗
     */
    public void showLoanConfirm() {
        if (pageData != null && !StockCommonUtils.isEmpty(pageData.getLoanconfirm())) {
            DialogTool.showAgreementCheckDialog(baseActivity,
                    pageData.getLoanconfirm(),
                    new DialogTool.CheckedCallback() {
                        @Override
                        public void onChecked(boolean isYes) {
                            saveFinancingAccount(isYes);
                        }
                    });
        }
    }

    @Override
    protected void onRefreshData() {
        if (buySellInfoView != null) {
            // buySellInfoView must exist before a K-line request is made. The visible-page refresh
            // runs regardless.
            ScreenRouter.requestKLine(innerCode, mapMarketCode(marketCode), buySellInfoView.getStep(), 0, 0);
        }
        refreshIfVisible();
    }



    public void initOrderViews() {
        try {
            // A ViewStub can be inflated only once. The lookups, listeners and helpers are
            // therefore set up only on the first call, and later calls only refresh the values.
            if (additionalOrderView == null) {
                ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.order_panel_layout_container);
                additionalOrderView = viewStub.inflate()
                        .findViewById(R.id.additional_order_top_layout_id);
                conditionNameText = $(R.id.ct_rq, additionalOrderView);
                stopProfitLayout = $(R.id.llyt_additional_order_type, additionalOrderView);
                stopLossLayout = $(R.id.additional_order_value_layout, additionalOrderView);
                addPriceInput = $(R.id.et_amt_layout_price_condition, additionalOrderView);
                quantityKeyboardEditText = $(R.id.bs_buy, additionalOrderView);
                addQuantityInput = $(R.id.bs_amt_layout, additionalOrderView);
                stopKeyboardEditText = $(R.id.et_amt_layout_condition, additionalOrderView);
                profitPriceDecreaseButton = $(R.id.ll_lower_btn_layout, additionalOrderView);
                profitPriceIncreaseButton = $(R.id.llyt_proceeds, additionalOrderView);
                lossPriceDecreaseButton = $(R.id.line_31, additionalOrderView);
                lossPriceIncreaseButton = $(R.id.bs_raise_layout, additionalOrderView);
                profitQuantityDecreaseButton = $(R.id.lower_decrease_layout, additionalOrderView);
                profitQuantityIncreaseButton = $(R.id.upper_btn_layout, additionalOrderView);
                lossQuantityDecreaseButton = $(R.id.add_diy_price, additionalOrderView);
                lossQuantityIncreaseButton = $(R.id.ll_symbol2_layout, additionalOrderView);
                buyPriceStepView = $(R.id.tv_subtract_price, additionalOrderView);
                buyLabelView = $(R.id.next_stage_dsc, additionalOrderView);
                sellPriceStepView = $(R.id.tv_next_stage_dsc, additionalOrderView);
                sellLabelView = $(R.id.condition_price, additionalOrderView);
                profitLotsLabel = $(R.id.future_additional_value, additionalOrderView);
                profitLotsValue = $(R.id.value_of_holdings, additionalOrderView);
                lossLotsLabel = $(R.id.future_additional_title_layout, additionalOrderView);
                lossLotsValue = $(R.id.order_panel_title_layout, additionalOrderView);

                validityGroup = (RadioGroup) $(R.id.additional_value_title_layout, additionalOrderView);
                dayValidButton = (RadioButton) $(R.id.ll_buy_qty_symbol, additionalOrderView);
                longValidButton = (RadioButton) $(R.id.ll_sell_sh, additionalOrderView);


                // These groups are looked up in rootView rather than in the inflated panel, so
                // they must exist in the main layout.
                expireGroup = (RadioGroup) $(R.id.ordinary_white_layout_id, rootView);
                lossOrderTypeGroup = (RadioGroup) $(R.id.order_panel_layout_id, rootView);
                profitDefaultTypeButton = (RadioButton) $(R.id.ll_dark_btn_layout, rootView);
                profitAltTypeButton = (RadioButton) $(R.id.bs_quotes, rootView);
                lossDefaultTypeButton = (RadioButton) $(R.id.lower_sh, rootView);
                lossAltTypeButton = (RadioButton) $(R.id.cover_sell, rootView);

                profitPriceDecreaseButton.setOnClickListener(this);
                profitPriceDecreaseButton.setOnLongClickListener(this);
                profitPriceDecreaseButton.setOnTouchListener(this);
                // Each profit helper drives addPriceInput together with quantityKeyboardEditText.
                // The boolean selects increase (true) or decrease (false).
                profitPriceDecreaseHelper = new OrderPanelHelper(addPriceInput, quantityKeyboardEditText, false);

                profitPriceIncreaseButton.setOnClickListener(this);
                profitPriceIncreaseButton.setOnLongClickListener(this);
                profitPriceIncreaseButton.setOnTouchListener(this);
                profitPriceIncreaseHelper = new OrderPanelHelper(addPriceInput, quantityKeyboardEditText, true);

                profitQuantityDecreaseButton.setOnClickListener(this);
                profitQuantityDecreaseButton.setOnLongClickListener(this);
                profitQuantityDecreaseButton.setOnTouchListener(this);
                profitQuantityDecreaseHelper = new OrderPanelHelper(addPriceInput, quantityKeyboardEditText, false);
                profitQuantityDecreaseHelper.setDisplayViews(profitLotsLabel, profitLotsValue);

                profitQuantityIncreaseButton.setOnClickListener(this);
                profitQuantityIncreaseButton.setOnLongClickListener(this);
                profitQuantityIncreaseButton.setOnTouchListener(this);
                profitQuantityIncreaseHelper = new OrderPanelHelper(addPriceInput, quantityKeyboardEditText, true);
                profitQuantityIncreaseHelper.setDisplayViews(profitLotsLabel, profitLotsValue);

                lossPriceDecreaseButton.setOnClickListener(this);
                lossPriceDecreaseButton.setOnLongClickListener(this);
                lossPriceDecreaseButton.setOnTouchListener(this);
                // The loss helpers use the second pair of fields, addQuantityInput with
                // stopKeyboardEditText.
                lossPriceDecreaseHelper = new OrderPanelHelper(addQuantityInput, stopKeyboardEditText, false);

                lossPriceIncreaseButton.setOnClickListener(this);
                lossPriceIncreaseButton.setOnLongClickListener(this);
                lossPriceIncreaseButton.setOnTouchListener(this);
                lossPriceIncreaseHelper = new OrderPanelHelper(addQuantityInput, stopKeyboardEditText, true);

                lossQuantityDecreaseButton.setOnClickListener(this);
                lossQuantityDecreaseButton.setOnLongClickListener(this);
                lossQuantityDecreaseButton.setOnTouchListener(this);
                lossQuantityDecreaseHelper = new OrderPanelHelper(addQuantityInput, stopKeyboardEditText, false);
                lossQuantityDecreaseHelper.setDisplayViews(lossLotsLabel, lossLotsValue);

                lossQuantityIncreaseButton.setOnClickListener(this);
                lossQuantityIncreaseButton.setOnLongClickListener(this);
                lossQuantityIncreaseButton.setOnTouchListener(this);
                lossQuantityIncreaseHelper = new OrderPanelHelper(addQuantityInput, stopKeyboardEditText, true);
                lossQuantityIncreaseHelper.setDisplayViews(lossLotsLabel, lossLotsValue);

                addPriceInput.addTextChangedListener(numWatcher);
                addQuantityInput.addTextChangedListener(addQuantityWatcher);
                quantityKeyboardEditText.addTextChangedListener(quantityWatcher);
                stopKeyboardEditText.addTextChangedListener(quantityWatcherAlt);

                expireGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        int mCheckedId = group.getCheckedRadioButtonId();
                        // Only these two ids change defaultFlag. Any other checked id leaves the
                        // previous value.
                        if (R.id.ll_dark_btn_layout == mCheckedId) {
                            defaultFlag = "0";
                        } else if (R.id.bs_quotes == mCheckedId) {
                            defaultFlag = "1";
                        }
                    }
                });

                lossOrderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        int mCheckedId = group.getCheckedRadioButtonId();
                        if (R.id.lower_sh == mCheckedId) {
                            lossOrderType = "0";
                        } else if (R.id.cover_sell == mCheckedId) {
                            lossOrderType = "1";
                        }
                    }
                });

                // lifeType is 1 for the first button and 2 for the second, and it starts at 1 to
                // match the default.
                validityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        int mCheckedId = group.getCheckedRadioButtonId();
                        if (R.id.ll_buy_qty_symbol == mCheckedId) {
                            lifeType = 1;
                        } else if (R.id.ll_sell_sh == mCheckedId) {
                            lifeType = 2;
                        }
                    }
                });


                if (MyApplicationLike.SKIN_MODE == 1) {
                    profitPriceDecreaseButton.setBackgroundResource(R.drawable.night_item_bg);
                    profitPriceIncreaseButton.setBackgroundResource(R.drawable.night_item_bg);
                    lossPriceDecreaseButton.setBackgroundResource(R.drawable.night_item_bg);
                    lossPriceIncreaseButton.setBackgroundResource(R.drawable.night_item_bg);
                } else {
                    profitPriceDecreaseButton.setBackgroundResource(R.drawable.item_bg);
                    profitPriceIncreaseButton.setBackgroundResource(R.drawable.item_bg);
                    lossPriceDecreaseButton.setBackgroundResource(R.drawable.item_bg);
                    lossPriceIncreaseButton.setBackgroundResource(R.drawable.item_bg);
                }

            }


            if (pageData != null) {
                String priceStr = null;

                // businessType "0" takes the typed price. Type "1" takes the calculated amount,
                // which falls back to "0" if the calculation fails.
                if ("0".equals(businessType)) {
                    if (!StockCommonUtils.isEmpty(priceInput.getText().toString())) {
                        priceStr = priceInput.getText().toString();
                    }
                } else if ("1".equals(businessType)) {
                    if (!StockCommonUtils.isEmpty(calcAmountResult())) {
                        priceStr = calcAmountResult();
                    }
                }

                buyPriceStepView.setText(buyPriceStep);
                buyLabelView.setText(buyLabelText);
                sellPriceStepView.setText(sellPriceStep);
                sellLabelView.setText(sellLabelText);


                // Prefill both prices about 5% away from the order price, rounded down to the price step.
                if (!StockCommonUtils.isEmpty(priceStr) && !StockCommonUtils.isEmpty(pageData.getPriceStep())) {

                    // For a short order the direction flips. addPriceInput goes below the order
                    // price and addQuantityInput goes above it, each rounded to its own step.
                    if ("1".equals(shortFlag)) {
                        double d1 = Double.parseDouble(priceStr) * 0.05;
                        double d2 = Double.parseDouble(priceStr);
                        double d3 = d1 - d1 % Double.parseDouble(buyPriceStep);

                        double d4 = Double.parseDouble(priceStr) * 0.05;
                        double d5 = Double.parseDouble(priceStr);
                        double d6 = d4 - d4 % Double.parseDouble(sellPriceStep);

                        addPriceInput.setText(StockCommonUtils
                                .formatDecimal("" + (d2 - d3), decimalDigits));
                        addQuantityInput.setText(
                                StockCommonUtils.formatDecimal(
                                        "" + (d5 + d6), decimalDigits));
                    } else {
                        // For a long order both fields use the buy step offset: addPriceInput goes
                        // above the price and addQuantityInput goes below it.
                        double d1 = Double.parseDouble(priceStr) * 0.05;
                        double d2 = Double.parseDouble(priceStr);
                        double d3 = d1 - d1 % Double.parseDouble(buyPriceStep);

                        Double.parseDouble(priceStr);
                        Double.parseDouble(sellPriceStep);

                        addPriceInput.setText(StockCommonUtils
                                .formatDecimal("" + (d2 + d3), decimalDigits));
                        addQuantityInput.setText(
                                StockCommonUtils.formatDecimal(
                                        "" + (d2 - d3), decimalDigits));
                    }

                    addPriceInput.setPriceAndStep(
                            ChartDrawUtil.stripSignOrDefault(pageData.getLastPrice(), ""),
                            ChartDrawUtil.stripSignOrDefault(buyPriceStep, ""));
                    // shortFlag must hold an integer at this point, or parseInt throws. The outer
                    // catch would then skip the lot prefill, the condition text, and the
                    // addOrderMode visibility switch below.
                    addPriceInput.setTradeDirection(Integer.parseInt(shortFlag));
                    addPriceInput.setBidAskPrices(bidPrice, askPrice);

                    addQuantityInput.setPriceAndStep(
                            ChartDrawUtil.stripSignOrDefault(pageData.getLastPrice(), ""),
                            ChartDrawUtil.stripSignOrDefault(sellPriceStep, ""));
                    addQuantityInput.setTradeDirection(Integer.parseInt(shortFlag));
                    addQuantityInput.setBidAskPrices(bidPrice, askPrice);
                }

                // Only empty lot fields are filled, so values the user already changed survive a
                // repeated call.
                if (!StockCommonUtils.isEmpty(pageData.getLots())) {
                    if (StockCommonUtils.isEmpty(profitLotsLabel.getText().toString())) {
                        profitLotsLabel.setText(pageData.getLots());
                    }
                    if (StockCommonUtils.isEmpty(profitLotsValue.getText().toString())) {
                        profitLotsValue.setText(pageData.getLots());
                    }
                    if (StockCommonUtils.isEmpty(lossLotsLabel.getText().toString())) {
                        lossLotsLabel.setText(pageData.getLots());
                    }
                    if (StockCommonUtils.isEmpty(lossLotsValue.getText().toString())) {
                        lossLotsValue.setText(pageData.getLots());
                    }
                }
                String desc = null;
                if (0 == bsType) {
                    desc = pageData.getConditionsname();
                } else if (1 == bsType) {
                    desc = pageData.getConditionbname();
                }
                conditionNameText.setText(desc);

                // The additional order quantities start out equal to the main order quantity.
                quantityKeyboardEditText.setText(amountInput.getText().toString());
                stopKeyboardEditText.setText(amountInput.getText().toString());

            }
            // Mode 0 hides the panel. Mode 1 shows the profit part only, mode 2 shows the loss
            // part only, and mode 3 shows both. Any other value leaves the visibility unchanged.
            switch (addOrderMode) {
                case 0:
                    additionalOrderView.setVisibility(View.GONE);
                    break;

                case 1:
                    additionalOrderView.setVisibility(View.VISIBLE);
                    stopProfitLayout.setVisibility(View.VISIBLE);
                    stopLossLayout.setVisibility(View.GONE);
                    break;

                case 2:
                    additionalOrderView.setVisibility(View.VISIBLE);
                    stopProfitLayout.setVisibility(View.GONE);
                    stopLossLayout.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    additionalOrderView.setVisibility(View.VISIBLE);
                    stopProfitLayout.setVisibility(View.VISIBLE);
                    stopLossLayout.setVisibility(View.VISIBLE);
                    break;

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onHide() {
        visibleToUser = false;
        // Request 102 is sent while the socket is still connected, and only then is the socket
        // closed. After disconnect, subscribeQuote would send nothing.
        if (socketClient != null) {
            subscribeQuote();
            socketClient.disconnect();
        }
        // stopRefresh is skipped once the activity is finishing or destroyed.
        if (baseActivity != null && !baseActivity.isDestroyed()
                && !baseActivity.isFinishing()) {
            baseActivity.stopRefresh(0);
        }
        finishRefresh();
    }

    protected void onShowPage() {
        visibleToUser = true;

        // The view model is fetched lazily on first show and reused after that.
        if (tradeViewModel == null) {
            tradeViewModel = IocJavaBridge.getViewModel(YlTradeViewModel.class, this);
        }
        reloadIfAccountChanged();
        refreshIfVisible();
        refreshBrokerInfoView();
    }


    /**
     * This returns true when the input is invalid, after showing a toast, and false when it can be
     * submitted. The quantity must be between 1 and maxQuantity. A short order needs inputPrice
     * below basePrice, and any other order needs it above; an equal price is always rejected.
     */
    public boolean validateAdditionalParams(int quantity, int maxQuantity,
                                            double inputPrice, double basePrice, boolean isProfit) {
        if (quantity > maxQuantity) {
            ToastTool.showToast("附加单数量不得大于订单数量");
            return true;
        }

        if (quantity == 0) {
            ToastTool.showToast("附加单数量不能为0");
            return true;
        }

        if ("1".equals(shortFlag)) {
            if (inputPrice >= basePrice) {
                if (isProfit) {
                    ToastTool.showToast("止盈价格需低于沽空价格");
                } else if (!isProfit) {
                    ToastTool.showToast("止损价格需高于沽空价格");
                }
                return true;
            }
        } else {
            if (inputPrice <= basePrice) {
                if (isProfit) {
                    ToastTool.showToast("止盈价格需高于买入价格");
                } else if (!isProfit) {
                    ToastTool.showToast("止损价格需低于买入价格");
                }
                return true;
            }
        }

        return false;
    }

    protected void prepareRequest() {
        if (!StockCommonUtils.isEmpty(stockCode)) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setStockCode(stockCode);
            request.setStockMark(marketCode);
            request.setRequestID(226);
            // This only runs on the first tab. The request is queued only when
            // checkAccountOpenStatus() returns false. The tips are loaded either way.
            if (!StockCommonUtils.isEmpty(stockCode) && tabIndex == 0) {
                if (!checkAccountOpenStatus()) {
                    request.setNeedRefresh(true);
                    if (foreignBuyActivity != null) {
                        foreignBuyActivity.restartRefresh();
                    }
                    request.setTag(TAG);
                    addRequestToRequestCache(request);
                }
            }
        }
        loadConditionTips();
        // Condition records are loaded only when the page was opened from day trade, and they are
        // keyed by orderDate.
        if (isFromDayTrade) {
            loadConditionRecord(orderDate);
        }
    }

}
