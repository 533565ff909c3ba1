package com.priroren.stock.fragment.trade.detail_trade;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.OrderTypeListData;
import com.priroren.stock.data.entity.PlaceOrderResultTJZData;
import com.priroren.stock.data.entity.StockQuoteInfoData;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.TradeStepAdjuster;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.LoginChecker;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.DialogFactory;
import com.priroren.stock.util.CustomGroup;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.b.d_2;
import com.priroren.stock.di.ServiceLocator;

import io.reactivex.i;
import java.util.List;

public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {
    private boolean financingConfirmed;
    private String marketOrderWarning;
    private String accountNumber;
    private String loanWarning;
    private String lastStockCode;
    private String stockCodeDetail;
    private RadioGroup triggerTypeGroup;
    private RadioGroup alternatePriceStepGroup;
    private Group byPriceGroup;
    private List<OrderTypeListData> orderTypeList;
    private CustomGroup customGroup;
    private TradeKeyboardEditText byPriceEdit;
    private String orderPriceText;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private TradeKeyboardEditText customStepEdit;
    private String priceHint;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private TradeKeyboardEditText secondTriggerEdit;
    private int tradeDirection; //买卖方向 0：买入 1：卖出
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private String orderNumText;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private Group secondTriggerGroup;
    private String expireText;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionBuySellBinding;
    private String accountType;
    private TjzTradeViewModel viewModel;
    private String limitText;
    private int lotSize;
    private String orderMoney;
    private String marginQuantity;
    private int conditionType; //0：止损 1：止盈
    private int displayMode;
    @BindView(R.id.add_num_per)
    TextView addNumPer;
    @BindView(R.id.add_per)
    TextView addPer;
    private int triggerType;
    @BindView(R.id.buyRbtn)
    RadioButton buyRbtn;//买入
    private int alternatePriceStep; //0 自定义
    private OnConditionChangedListener orderSubmitListener;
    @BindView(R.id.cl_additional_order_main)
    View clAdditionalOrderMain;
    @BindView(R.id.cl_additional_order_sub_order)
    View clAdditionalOrderSubOrder;
    @BindView(R.id.group_condition_effective_date)
    Group conditionEffectiveDateGroup;
    private String conditionDateValue;
    private String conditionTimeValue;
    protected SystemBasicSubActivity activity;
    private String availableQuantityText;
    private String orderMoneyText;
    private StepRepeater buyRepeater;
    private boolean isLoaded;
    private String conditionTipText;
    private StepRepeater amountWatcher;
    private String priceEditValue;
    private String numEditValue;
    private String lastPrice;
    private View orderDetailView;
    private StockQuoteInfoData.DataBean quoteData;
    @BindView(R.id.minus_num_per)
    TextView minusNumPer;
    @BindView(R.id.minus_per)
    TextView minusPer;
    private DetailFiveData fiveData;
    @BindView(R.id.newprice)
    TextView newPrice;
    @BindView(R.id.numEdit)
    TradeKeyboardEditText numEdit;//报单数量
    @BindView(R.id.group_numEdit_Views)
    View numViewsGroup;
    private RadioGroup conditionRadioGroup;
    @BindView(R.id.oddWarningTxt)
    TextView oddWarningTxt;//零股警告
    @BindView(R.id.trade_rate_tv)
    TextView orderMoneyRightTxt;
    @BindView(R.id.tv_tradeorder_price)
    TextView orderMoneyTip;
    @BindView(R.id.orderTypeValueTV)
    TextView orderTypeValueTV;
    private int accountSubType;
    @BindView(R.id.priceEdit)
    TradeKeyboardEditText priceEdit;//报单价格
    @BindView(R.id.linear_layout_priceViewsGroup)
    View priceViewsGroup;
    private TradeStepAdjuster orderStepOne;
    private RadioGroup tradeTypeGroup;
    @BindView(R.id.sellRbtn)
    RadioButton sellRbtn;//卖出
    @BindView(R.id.groupShippingSpaceGroup)
    Group shippingSpaceGroup;
    @BindView(R.id.tv_trade_order_upordown_name)
    TextView stockNameTxt;//股票名字
    private TradeStepAdjuster amountHelper;
    private boolean hasHkShares;
    private TradeKeyboardEditText triggerConditionEdit;
    @BindView(R.id.updownrate)
    TextView updownRate;
    @BindView(R.id.updownrateprice)
    TextView updownRatePrice;
    private String stockCode;
    private boolean hasUsShares;
    private TradeKeyboardEditText triggerPriceEdit;
    private String lastMarket;
    private String priceText;
    private TradeKeyboardEditText customValueEdit;
    private String stockCode2;
    private String closeTip;
    private String innerCode;
    private String orderDateText;
    private int decimalPlaces;
    private String expireDateText;
    private View conditionView;
    private TestService testService = ServiceLocator.create(TestService.class);
    private final String sessionKey;
    private final String accountCode2;
    private String lowerPriceStep;
    private String addLossStep;
    private boolean isFirstLoad;
    private int decimalDigits;
    private boolean autoSubmit;
    private boolean isConditionOrder;
    private final String accountName;
    String orderTypeKey;
    private String bidPriceText;
    private String askPriceText;
    private Double feeDeduction;
    private Double feeDeductionMin;
    private TjzTradeService tradeService;
    private TradeDetailLossStepTJZ lossStepConfig;
    private List<io.reactivex.observers.b_2<String>> disposables;
    boolean isAutoCalc;
    double askValue;

    public interface OnConditionChangedListener {
        void onConditionChanged(String stockcode, String marketCode, String innerCode, int tradeDirection);
    }

    /**
     * The condition type is 0 for stop loss and 1 for take profit. Any other checked id keeps the
     * previous value, and the layout is refreshed in every case.
     */
    private void onStopTypeChecked(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.stop_loss_rbtn == checkedRadioButtonId) {
            conditionType = 0;
        } else if (2131302121 == checkedRadioButtonId) {
            conditionType = 1;
        }
        updateLayoutVisibility();
    }

    private String getStopProfitPriceStep() {
        return lossStepConfig.addtionalStopProfitPriceStep;
    }

    /**
     * Only the two known button ids change the expiry. Any other id leaves the view model
     * unchanged.
     */
    private void onExpireTimeChanged(RadioGroup group, int checkedId) {
        if (checkedId != 2131300978) {
            if (checkedId == 2131300985) {
                viewModel.getExpireTime().update(TjzTradeViewModel.ExpireTime.Today);
            }
        } else {
            viewModel.getExpireTime().update(TjzTradeViewModel.ExpireTime.Day30);
        }
    }

    /**
     * Switching to point-spread mode clears the trigger price. The other mode pre-fills it with
     * conditionDateValue.
     */
    private void onSubOrderTypeChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.monitoring_conditions_point_differential == checkedRadioButtonId) {
            displayMode = 0;
            triggerPriceEdit.setText("");
        } else if (2131302647 == checkedRadioButtonId) {
            displayMode = 1;
            triggerPriceEdit.setText(conditionDateValue);
        }
        updateTrackSettingVisibility();
    }

    /**
     * Every main-order and stop-loss/take-profit price field gets the same format with a 0.01
     * step. A newly added price field must be added here too, or it keeps its old format.
     */
    private void applyPriceDecimals(String priceFormat) {
        //初始化各价格输入框的格式
        mainOrderBinding.etAdditionalOrderPrice
                .setInputRule(priceFormat, "0.01");
        stopProfitLossBinding.etStopLossPrice
                .setInputRule(priceFormat, "0.01");
        stopProfitLossBinding.etStopLossTrigPrice
                .setInputRule(priceFormat, "0.01");
        stopProfitLossBinding.etStopProfitPrice
                .setInputRule(priceFormat, "0.01");
        stopProfitLossBinding.etStopProfitTrigPrice
                .setInputRule(priceFormat, "0.01");
        stopLossBinding.etStopLossPrice
                .setInputRule(priceFormat, "0.01");
        stopLossBinding.etStopLossTrigPrice
                .setInputRule(priceFormat, "0.01");
        stopProfitBinding.etStopProfitPrice
                .setInputRule(priceFormat, "0.01");
        stopProfitBinding.etStopProfitTrigPrice
                .setInputRule(priceFormat, "0.01");
    }

    private void onExpireTimeSelected(RadioGroup group, int checkedId) {
        if (checkedId != 2131300978) {
            if (checkedId == 2131300985) {
                viewModel.getExpireTime().update(TjzTradeViewModel.ExpireTime.Today);
            }
        } else {
            viewModel.getExpireTime().update(TjzTradeViewModel.ExpireTime.Day30);
        }
    }

    /**
     * The trigger type is 0 for price and 1 for the other trigger mode. Exactly one input group is
     * visible at a time, and both inputs are cleared so a hidden value is never carried over.
     */
    private void onOrderModeChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.by_price == checkedRadioButtonId) {
            triggerType = 0;
        } else if (2131302101 == checkedRadioButtonId) {
            triggerType = 1;
        }
        int mode = triggerType;
        if (mode == 0) {
            byPriceGroup.setVisibility(View.VISIBLE);
            secondTriggerGroup.setVisibility(View.GONE);
        } else if (1 == mode) {
            byPriceGroup.setVisibility(View.GONE);
            secondTriggerGroup.setVisibility(View.VISIBLE);
        }
        byPriceEdit.setText("");
        secondTriggerEdit.setText("");
    }

    private String getStopProfitPriceStepRaw() {
        return lossStepConfig._addtionalStopProfitPriceStep;
    }

    private void updateLoanMessage(Boolean visible) {
        tradeService.showLoanMessage(conditionBuySellBinding.tvLoanMessage, visible);
    }

    /**
     * An alternatePriceStep of 0 means a custom step, which shows the custom-value group. 1 hides
     * it.
     */
    private void onProfitModeChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.custom == checkedRadioButtonId) {
            alternatePriceStep = 0;
        } else if (2131302125 == checkedRadioButtonId) {
            alternatePriceStep = 1;
        }
        int mode = alternatePriceStep;
        if (mode == 0) {
            customGroup.setVisibility(View.VISIBLE);
        } else if (1 == mode) {
            customGroup.setVisibility(View.GONE);
        }
    }

    private String getStopProfitTrigPriceStep() {
        return lossStepConfig.addtionalStopProfitTrigPriceStep;
    }

    private void setAmountText(String amountText) {
        conditionBuySellBinding.tvHkAmount.setText(amountText);
        conditionBuySellBinding.tvUsAmount.setText(amountText);
    }

    /**
     * The direction is stored locally and pushed to the view model before the reset, because
     * resetOrderForm reads tradeDirection for the listener and the views.
     */
    private void onSideChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.buyRbtn == checkedRadioButtonId) {
            tradeDirection = 0;
            viewModel.getTradeDirection().update(tradeDirection);
        } else if (R.id.sellRbtn == checkedRadioButtonId) {
            tradeDirection = 1;
            viewModel.getTradeDirection().update(tradeDirection);
        }
        resetOrderForm();
        updateButtonBackgrounds();
        requestStockQuote();
    }

    private String getStopProfitTrigPriceStepRaw() {
        return lossStepConfig._addtionalStopProfitTrigPriceStep;
    }

    private void setCashCanBuy(String cashCanBuy) {
        conditionBuySellBinding.tvCashCanBuy.setText(cashCanBuy);
    }

    private void setFeeRate(String feeRate) {
        conditionBuySellBinding.tvFeeRate.setText(feeRate);
    }

    private String getStopLossPriceStep() {
        return lossStepConfig.addtionalStopLossPriceStep;
    }

    private void setLoanCanBuy(String loanCanBuy) {
        conditionBuySellBinding.tvLoadCanBuy.setText(loanCanBuy);
        conditionBuySellBinding.tvCanShortSell.setText(loanCanBuy);
    }

    private void setPriceTypeLabel(String localeTypeText) {
        // A ": " suffix is added so the label can be followed directly by its value.
        conditionBuySellBinding.tvCommonPriceType.setText(localeTypeText + ": ");
        conditionBuySellBinding.tvShortSellPriceType.setText(localeTypeText + ": ");
    }

    private String getStopLossPriceStepRaw() {
        return lossStepConfig._addtionalStopLossPriceStep;
    }

    private void setHoldingNum(String holdingNum) {
        conditionBuySellBinding.tvHodingNum.setText(holdingNum);
    }

    private void placeOrder() {
        showLoading();
        String tradeToken2 = StockUtils.getTradeToken2();
        //卖空类型，只用于美股下单
        int shortSellTypeCode = 0;
        // The short-sell code depends on the trade direction. For a buy (0) it follows
        // hasHkShares, and for a sell (1) it follows hasUsShares. Any other direction leaves it at
        // 0. Only the US order body receives this value.
        if (tradeDirection == 0) {
            shortSellTypeCode = hasHkShares ? 1 : 0;
        } else if (1 == tradeDirection) {
            shortSellTypeCode = hasUsShares ? 1 : 0;
        }
        // This stays null when the stock code matches none of the three markets. In that case
        // nothing is posted and no callback runs, so the loading shown above is never hidden here.
        i placeObservable = null;
        if (StockMarketUtil.isMainlandMarket(stockCode)) {
            placeObservable = ServiceFactory.getSettingService()
                    .postOrder(TradeRequestBodies.buildPlaceOrderBody(
                            UserSession.getUserTokenOrDeviceToken(), tradeToken2,
                            1 == tradeDirection ? "S" : "B", StockUtils.getFullFundAccountId4A(),
                            StringUtil.getMarketName(stockCode), stockCode2, orderTypeKey, orderNumText, expireText));
        } else if (StockMarketUtil.isHongKongMarket(stockCode)) {
            placeObservable = ServiceFactory.getSettingService()
                    .postOrder(TradeRequestBodies.buildAnPanOrderBody(
                            UserSession.getUserTokenOrDeviceToken(), tradeToken2,
                            1 == tradeDirection ? "S" : "B", StockUtils.getFullFundAccountId2(),
                            StringUtil.getMarketName(stockCode), stockCode2, orderTypeKey, orderNumText, expireText, accountSubType));
        } else if (StockMarketUtil.isUsMarket(stockCode)) {
            placeObservable = ServiceFactory.getSettingService()
                    .postUsOrder(TradeRequestBodies.buildShortOrderBody(
                            UserSession.getUserTokenOrDeviceToken(), tradeToken2,
                            1 == tradeDirection ? "S" : "B", StockUtils.getUsFullFundAccountId(), StringUtil.getMarketName(stockCode), stockCode2, orderTypeKey,
                            orderNumText, expireText, shortSellTypeCode));
        }

        if (placeObservable != null) {
            placeObservable
                    .j(RxSchedulers.ioToMain())
                    .a(new BaseApiObserver<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // The success path hides loading and refreshes before parsing, so both
                            // happen even when the server rejects the order.
                            TradeDetailCommonTJZFragment.this.hideLoading();
                            TradeDetailCommonTJZFragment.this.autoRefresh();
                            PlaceOrderResultTJZData model = CommonDataParser.fromJson2(result, PlaceOrderResultTJZData.class);
                            //是否成功
                            if (model != null && 0 == model.getCode() && model.getData() != null) {
                                TradeDetailCommonTJZFragment.this.handlePlaceOrderResult(model.getData(), "下单成功");
                            } else if (model != null && -2 == model.getCode()) {
                                LoginChecker.startTradeLogin(TradeDetailCommonTJZFragment.this.baseActivity,
                                        () -> TradeDetailCommonTJZFragment.this.placeOrder());
                            } else if (model != null && -3 == model.getCode()) {
                                new DialogFactory.CommonDialog.CommonDialogBuilder(TradeDetailCommonTJZFragment.this.baseActivity)
                                        .setMessage(model.getMessage())
                                        .hideTitle()
                                        .setCornerRadius(8.0F)
                                        .setPositiveButton("确认", () -> true)
                                        .build()
                                        .show();
                            } else {
                                // A null model gets a fixed retry message. Otherwise the server's
                                // own message is shown, whatever its code.
                                ToastTool.showToast(model == null ? "下单失败，请重试，或联系客服" : model.getMessage());
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {
                            // A transport or parse error still hides loading and refreshes, so the
                            // screen reflects the latest state after a failed submit.
                            TradeDetailCommonTJZFragment.this.hideLoading();
                            TradeDetailCommonTJZFragment.this.autoRefresh();
                            ToastTool.showToast("下单失败，请重试，或联系客服");
                        }
                    });
        }
    }

    private String getStopLossTrigPriceStep() {
        return lossStepConfig.addtionalStopLossTrigPriceStep;
    }

    /**
     * This arranges the form for the current orderTypeKey. The order of checks matters: a
     * condition trade returns before the direct-trade check, and a direct trade returns before the
     * limit-order views are shown. Any exception is printed and swallowed, so a failure can leave
     * the views partly updated.
     */
    private void updateOrderViews() {
        try {
            viewModel.setOrderTypeKey(orderTypeKey);
            // Tips are shown for every type except a direct trade.
            if (isDirectTrade()) {
                setTipVisibility(false);
            } else {
                setTipVisibility(true);
            }
            if (isConditionTrade()) {
                //附加条件单页面设置
                initConditionViews();
                orderDetailView.setVisibility(View.VISIBLE);
                conditionEffectiveDateGroup.setVisibility(View.VISIBLE);
                updateLayoutVisibility();

                priceViewsGroup.setVisibility(View.GONE);
                numViewsGroup.setVisibility(View.GONE);
                initConditionEffectiveDate();

                // The shares panel is hidden when buying without HK shares held, or when selling
                // with US shares held. It is shown in every other case. && binds tighter than ||,
                // so each side of the || is one direction paired with its flag.
                if (tradeDirection == 0 && !hasHkShares || 1 == tradeDirection && hasUsShares) {
                    shippingSpaceGroup.setVisibility(View.GONE);
                } else {
                    shippingSpaceGroup.setVisibility(View.VISIBLE);
                }

                clAdditionalOrderMain.setVisibility(View.GONE);
                clAdditionalOrderSubOrder.setVisibility(View.GONE);
                return;
            }
            // A direct trade overrides the key in the view model with "D" after the real key was
            // set above. The limit-order view setup below is then skipped.
            if (isDirectTrade()) {
                viewModel.setOrderTypeKey("D");
                return;
            }

            //限价单可见
            shippingSpaceGroup.setVisibility(View.VISIBLE);
            // For a US stock with order type key "1", only the price row is hidden. The quantity
            // row stays visible.
            boolean shouldHidePrice = StockMarketUtil.isUsMarket(stockCode)
                    && "1".equals(orderTypeKey);
            priceViewsGroup.setVisibility(shouldHidePrice ? View.GONE : View.VISIBLE);
            numViewsGroup.setVisibility(View.VISIBLE);
            conditionEffectiveDateGroup.setVisibility(View.GONE);
            orderDetailView.setVisibility(View.GONE);
            oddWarningTxt.setVisibility(View.GONE);
            oddWarningTxt.setText("");

            clAdditionalOrderMain.setVisibility(View.GONE);
            clAdditionalOrderSubOrder.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This applies an order type pushed by the view model. For FuJiaTiaoJianDan the
     * condition-order setup runs first. The later calls then hide the price, quantity, shares and
     * effective-date views again and show the main and sub-order panels, so the last visibility
     * call for each view is the one that holds.
     */
    private void applyOrderType(TjzTradeViewModel.OrderType orderType) {
        if (orderType == TjzTradeViewModel.OrderType.FuJiaTiaoJianDan) {
            initConditionViews();
            orderDetailView.setVisibility(View.VISIBLE);
            conditionEffectiveDateGroup.setVisibility(View.VISIBLE);
            updateLayoutVisibility();

            priceViewsGroup.setVisibility(View.GONE);
            numViewsGroup.setVisibility(View.GONE);
            initConditionEffectiveDate();

            if (tradeDirection == 0 && !hasHkShares || 1 == tradeDirection && hasUsShares) {
                shippingSpaceGroup.setVisibility(View.GONE);
            } else {
                shippingSpaceGroup.setVisibility(View.VISIBLE);
            }

            clAdditionalOrderMain.setVisibility(View.GONE);
            clAdditionalOrderSubOrder.setVisibility(View.GONE);

            shippingSpaceGroup.setVisibility(View.GONE);

            //限价单不可见
            priceViewsGroup.setVisibility(View.GONE);
            numViewsGroup.setVisibility(View.GONE);

            conditionEffectiveDateGroup.setVisibility(View.GONE);
            orderDetailView.setVisibility(View.GONE);
            oddWarningTxt.setVisibility(View.GONE);
            oddWarningTxt.setText("");

            clAdditionalOrderMain.setVisibility(View.VISIBLE);
            clAdditionalOrderSubOrder.setVisibility(View.VISIBLE);
            // Without US shares, the sell button stays in the layout but is invisible. Its
            // drawable is also cleared from the buy button, so the single side cannot be switched.
            if (!hasUsShares) {
                sellRbtn.setVisibility(View.INVISIBLE);
                buyRbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                sellRbtn.setVisibility(View.VISIBLE);
                buyRbtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_button_trade_sidetype, 0, 0, 0);
            }

            //获取行情
            tradeService.requestQuote(stockCode2, StringUtil.getMarketName(stockCode), new JavaContinutation<StockQuoteInfoData>() {
                @Override
                public void success(StockQuoteInfoData model) {
                    viewModel.getQuoteInfo().update(model.getData());
                }
            });
        } else {
            // Any other order type restores both side buttons and hides the additional-order
            // panels.
            buyRbtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_button_trade_sidetype, 0, 0, 0);
            sellRbtn.setVisibility(View.VISIBLE);
            clAdditionalOrderMain.setVisibility(View.GONE);
            clAdditionalOrderSubOrder.setVisibility(View.GONE);
        }
    }

    /**
     * This returns all per-stock state to its defaults. It runs on every side change, so switching
     * buy or sell discards entered prices, quantities and the loaded quote. The listener is
     * notified before the fields are cleared, so it receives the current stock codes and
     * direction.
     */
    private void resetOrderForm() {
        viewModel.setStockCode(stockCode);

        // HK and mainland stocks show a fixed trade-type label. Other markets show a selectable
        // radio group. Every one of the five sub-order bindings must be switched together.
        if (StockMarketUtil.isHongKongMarket(stockCode) || StockMarketUtil.isMainlandMarket(stockCode)) {
            mainOrderBinding.tvAdditionalOrderTradeType.setVisibility(View.VISIBLE);
            mainOrderBinding.rgMainOrderTradeType.setVisibility(View.GONE);
            stopProfitLossBinding.tvStopLossTradeType.setVisibility(View.VISIBLE);
            stopProfitLossBinding.rgStopLossTradeType.setVisibility(View.GONE);
            stopProfitLossBinding.tvStopProfitTradeType.setVisibility(View.VISIBLE);
            stopProfitLossBinding.rgStopProfitTradeType.setVisibility(View.GONE);
            stopLossBinding.tvStopLossTradeType.setVisibility(View.VISIBLE);
            stopLossBinding.rgStopLossTradeType.setVisibility(View.GONE);
            stopProfitBinding.tvTradeType.setVisibility(View.VISIBLE);
            stopProfitBinding.rgStopProfitTradeType.setVisibility(View.GONE);
        } else {
            mainOrderBinding.tvAdditionalOrderTradeType.setVisibility(View.GONE);
            mainOrderBinding.rgMainOrderTradeType.setVisibility(View.VISIBLE);
            stopProfitLossBinding.tvStopLossTradeType.setVisibility(View.GONE);
            stopProfitLossBinding.rgStopLossTradeType.setVisibility(View.VISIBLE);
            stopProfitLossBinding.tvStopProfitTradeType.setVisibility(View.GONE);
            stopProfitLossBinding.rgStopProfitTradeType.setVisibility(View.VISIBLE);
            stopLossBinding.tvStopLossTradeType.setVisibility(View.GONE);
            stopLossBinding.rgStopLossTradeType.setVisibility(View.VISIBLE);
            stopProfitBinding.tvTradeType.setVisibility(View.GONE);
            stopProfitBinding.rgStopProfitTradeType.setVisibility(View.VISIBLE);
        }

        if (orderSubmitListener != null) {
            orderSubmitListener.onConditionChanged(stockCode2, stockCode, innerCode, tradeDirection);
        }
        //自动点差默认置空
        if (isAutoCalc) {
            feeDeduction = 0d;
            feeDeductionMin = 0d;
            isAutoCalc = false;
        }

        decimalPlaces = 0;

        // The key is cleared before updateOrderViews, so the views are laid out with an empty type
        // key rather than the previous stock's type.
        orderTypeKey = "";

        updateOrderViews();

        orderTypeValueTV.setText(isConditionOrder || autoSubmit ? "条件单" : "限价单");
        //初始化止损止盈配置
        lossStepConfig = new TradeDetailLossStepTJZ();
        // The condition-order views exist only after initConditionViews. These null checks let a
        // reset run before the condition page was ever shown.
        if (orderDetailView != null && conditionRadioGroup != null && tradeTypeGroup != null) {
            conditionRadioGroup.check(R.id.stop_loss_rbtn);
            tradeTypeGroup.check(R.id.monitoring_conditions_point_differential);
            triggerConditionEdit.setText("");
            triggerPriceEdit.setText("");
            triggerTypeGroup.check(R.id.by_price);
            byPriceEdit.setText("");
            secondTriggerEdit.setText("");
            alternatePriceStepGroup.check(R.id.custom);
            customStepEdit.setText("");
            customValueEdit.setText("");
        }
        // Price steps and decimal digits fall back to a 0.01 step with 2 decimals until quote data
        // supplies market-specific values.
        lowerPriceStep = "0.01";
        addLossStep = "0.01";
        //初始化默认单价的小数位
        decimalDigits = 2;
        financingConfirmed = false;
        bidPriceText = "";
        askPriceText = "";
        //价格
        orderPriceText = "";
        priceHint = "";
        orderNumText = "";
        expireText = "";
        accountType = "";
        accountSubType = 0;
        limitText = "";
        lotSize = 0;
        orderMoney = "";
        marginQuantity = "";

        availableQuantityText = "";
        orderMoneyText = "";

        lastPrice = "";

        priceEditValue = "";
        numEditValue = "";

        decimalDigits = 2;

        initRequest = null;
        fiveData = null;
        bidPriceText = "";
        askPriceText = "";

        isFirstLoad = true;
        // "--" is the placeholder for an unknown account, matching the quote texts below.
        accountNumber = "--";
        quoteData = null;

        orderTypeList = null;

        lastMarket = "";

        hasHkShares = false;
        hasUsShares = false;

        //价格
        priceText = "";

        closeTip = "";
        expireDateText = "";
        marketOrderWarning = "";
        orderDateText = "";
        loanWarning = "";

        stockNameTxt.setText("--");
        orderMoneyTip.setText("--");
        priceEdit.setText("");
        numEdit.setText("");
        isLoaded = false;

        newPrice.setText("--");
        updownRatePrice.setText("--");
        updownRate.setText("--");

        // The colour for "0" gives the neutral theme colour, so the placeholders are drawn as
        // unchanged rather than up or down.
        newPrice.setTextColor(StockQuoteFormatter.getThemeChangeColor("0"));
        updownRate.setTextColor(StockQuoteFormatter.getThemeChangeColor("0"));
        updownRatePrice.setTextColor(StockQuoteFormatter.getThemeChangeColor("0"));

        minusPer.setText("--");
        addPer.setText("--");
        minusNumPer.setText("--");
        addNumPer.setText("--");
        orderMoneyRightTxt.setText("");
    }

    private String getStopLossTrigPriceStepRaw() {
        return lossStepConfig._addtionalStopLossTrigPriceStep;
    }
}
