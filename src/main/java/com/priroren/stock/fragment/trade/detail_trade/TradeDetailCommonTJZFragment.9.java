package com.priroren.stock.fragment.trade.detail_trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.TradeStockSearchTJZActivity;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.data.entity.OrderTypeListData;
import com.priroren.stock.data.entity.TJZTradePageData;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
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
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.EditTextWatcherAdapter;
import com.priroren.stock.util.CustomGroup;
import com.scwang.smartrefresh.layout.b.d_2;

import java.util.List;

import com.priroren.stock.di.ServiceLocator;

/**
 * Trade-entry screen for one stock: a main order plus stop-loss, stop-profit and combined stop
 * sub-orders, with optional condition orders. Views are set up lazily in onFirstVisible, not in
 * onCreateView, so every binding and stepper field is null until the fragment is first shown.
 */
public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {

    private boolean isFirstLoad;
    private String accountType;
    private String bidPriceText;
    private TJZTradePageData.DataBean tradePageData;
    private RadioGroup tradeTypeGroup;
    private List<OrderTypeListData> orderTypeList;
    private String updateConditionId;
    private String askPriceText;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private int buySellType;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private String orderNumText;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionBuySellBinding;
    private String orderPriceText;
    private TjzTradeViewModel viewModel;
    private String stopProfitPrice;
    private int decimalPlaces;
    private String stopLossPrice;
    private int conditionType;
    private int modeIndex;
    protected SystemBasicSubActivity activity;
    private StepRepeater sellPriceRepeater;
    private StepRepeater buyPriceRepeater;
    private String stopLossTrigPrice;
    private StepRepeater sellQuantityRepeater;
    private String stopProfitTrigPrice;
    private StepRepeater buyQuantityRepeater;
    private String priceEditValue;
    private String marketPrice;
    private TradeStepAdjuster priceAddStepper;
    private String numEditValue;
    private TradeStepAdjuster priceReduceStepper;
    private TradeStepAdjuster triggerPriceAddStepper;
    private ConstraintLayout constraintLayout;
    private TradeStepAdjuster triggerPriceReduceStepper;
    private TextView conditionTypeTv;
    private TradeStepAdjuster conditionPriceAddStepper;
    private RadioGroup conditionRadioGroup;
    @BindView(2131300564)
    ImageView orderTypeValueImg;
    @BindView(2131300565)
    TextView orderTypeValueTV;
    private TradeStepAdjuster conditionPriceReduceStepper;
    private TradeStepAdjuster sellPriceAddStepper;
    private TradeStepAdjuster sellPriceReduceStepper;
    String conditionExpireDate;
    private TradeStepAdjuster quantityAddStepper;
    String conditionStartDate;
    private RadioGroup mainTradeTypeGroup;
    private TradeStepAdjuster quantityReduceStepper;
    String conditionNote;
    private CustomGroup customGroup;
    private ImageView imageView;
    private boolean hasHkShares;
    private String stockMarket;
    private boolean hasUsShares;
    private String stockCode;
    private String innerCode;
    private int lotSize;
    /**
     * Looked up once when the fragment is constructed, so the service must already be registered
     * in the locator before the fragment is created.
     */
    private TestService testService = (TestService) ServiceLocator.get(TestService.class);
    private final String sessionKey;
    private final String accountCode;
    private String lastStockCode;
    private boolean financingConfirmed;
    private int decimalDigits;
    private boolean isUpdateConditionOrder;
    private boolean isOnlyShowConditionOrder;
    private final String accountName;
    String orderTypeKey;
    private String availableQuantity;
    private String buyQuantity;
    boolean conditionEffective;
    private TjzTradeService tradeService;
    double bidValue;
    double askValue;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case 2131296525:
                // Setting stopped before the repeat call makes a tap adjust the buy quantity a
                // single time instead of starting a press-and-hold loop.
                buyQuantityRepeater.stopped = true;
                buyQuantityRepeater.repeatAdjustQuantity();
                break;
            case 2131296535:
                // The same single-step handling for the buy price repeater.
                buyPriceRepeater.stopped = true;
                buyPriceRepeater.repeatAdjustPrice();
                break;
            case 2131296589:
                // The argument is a portion selector passed to applyPercentQuantity; the four
                // buttons pass 1, 2, 3 and 4.
                applyPercentQuantity(1);
                break;
            case 2131297024:
                // Submitting needs a stock code; with none, a toast is shown and the handler
                // returns before any dialog or order call.
                if (StringUtil.isEmpty(stockCode)) {
                    ToastTool.showToast("股票代码无效");
                    return;
                }
                // The order of these checks matters. A condition trade always takes the condition
                // dialog, even if it would also count as a direct trade. Only a plain order with
                // no direct flag reaches the confirm dialog.
                if (isConditionTrade()) {
                    showConditionOrderDialog();
                    break;
                }
                if (isDirectTrade()) {
                    submitAdditionalOrder();
                    break;
                }
                showOrderConfirmDialog();
                break;
            case 2131297185:
                Intent intent = new Intent();
                intent.putExtra("stockcode", stockCode);
                intent.putExtra("isNeedSetResult", true);
                intent.setClass(activity, TradeStockSearchTJZActivity.class);
                // Request code 1 marks the search result that carries the newly chosen stock back
                // to this fragment.
                startActivityForResult(intent, 1);
                break;
            case 2131297507:
                showConditionOrderTip();
                break;
            case 2131297516:
                // Only condition types 0 and 1 show tip images; any other value does nothing.
                if (1 == conditionType) {
                    showConditionTipImages(1);
                } else if (conditionType == 0) {
                    showConditionTipImages(0);
                }
                break;
            case 2131297761:
                ScreenRouter.openDepositTaojinPage();
                break;
            case 2131298292:
                applyPercentQuantity(4);
                break;
            case 2131298616:
                applyPercentQuantity(2);
                break;
            case 2131299987:
                if (StringUtil.isEmpty(stockCode)) {
                    ToastTool.showToast("股票代码无效");
                    return;
                }
                // For a Hong Kong stock, when the condition is in effect and the session flag is
                // 1, a notice built from the expiry date, start date and note is shown instead of
                // the trade login, and the handler returns.
                if (conditionEffective && UserSession.getSessionFlag() == 1 && StockMarketUtil.isHongKongMarket(stockMarket)) {
                    TradeDialogs2.showConfirmDialog(baseActivity, conditionExpireDate, conditionStartDate, conditionNote, null);
                    return;
                }
                // The callback holds this fragment so the login result can be handed back to it.
                TradeDialogs2.startTradeLogin(baseActivity, new TjzFragmentCallback(this));
                break;
            case 2131300162:
                sellQuantityRepeater.stopped = true;
                sellQuantityRepeater.repeatAdjustQuantity();
                break;
            case 2131300171:
                sellPriceRepeater.stopped = true;
                sellPriceRepeater.repeatAdjustPrice();
                break;
            case 2131300564:
                // The order type stays fixed while the screen only shows condition orders or is
                // editing an existing one, so in those modes the handler returns without opening
                // the menu.
                if (!isOnlyShowConditionOrder && !isUpdateConditionOrder) {
                    // a single order type leaves nothing to choose
                    if (!StringUtil.isListEmpty(orderTypeList) && orderTypeList.size() <= 1) {
                        break;
                    }
                    tradeService.showOrderTypeMenu(activity, orderTypeValueImg, buySellType, orderTypeKey, orderTypeList, hasUsShares, hasHkShares, new OrderTypePopup.OrderTypeSelectListener() {
                        @Override
                        public void onSelected(String value, String des) {
                            orderTypeValueTV.setText(des);
                            orderTypeKey = value;
                            // For US stocks the price fields are shown only for order type key
                            // "1". Other markets keep their price views whatever type is picked.
                            if (StockMarketUtil.isUsMarket(stockMarket)) {
                                setPriceViewsVisible("1".equals(orderTypeKey));
                            }
                            // Runs after orderTypeKey is stored, so the views are rebuilt from the
                            // newly chosen type.
                            updateOrderViews();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                }
                return;
            case 2131302099:
                // skipRepeat makes a plain click apply one price step instead of the repeating
                // adjustment used while the button is held down.
                conditionPriceReduceStepper.skipRepeat = true;
                conditionPriceReduceStepper.schedulePriceAdjust();
                break;
            case 2131302104:
                conditionPriceAddStepper.skipRepeat = true;
                conditionPriceAddStepper.schedulePriceAdjust();
                break;
            case 2131302107:
                showConditionTipImages(3);
                break;
            case 2131302113:
                sellPriceReduceStepper.skipRepeat = true;
                sellPriceReduceStepper.schedulePriceAdjust();
                break;
            case 2131302117:
                sellPriceAddStepper.skipRepeat = true;
                sellPriceAddStepper.schedulePriceAdjust();
                break;
            case 2131302122:
                showConditionTipImages(2);
                break;
            case 2131302214:
                applyPercentQuantity(3);
                break;
            case 2131302644:
                priceReduceStepper.skipRepeat = true;
                priceReduceStepper.schedulePriceAdjust();
                break;
            case 2131302650:
                priceAddStepper.skipRepeat = true;
                priceAddStepper.schedulePriceAdjust();
                break;
            case 2131302653:
                // Quantity steppers use scheduleQuantityAdjust rather than the price variant, so
                // each step follows quantity rules and not price ticks.
                quantityReduceStepper.skipRepeat = true;
                quantityReduceStepper.scheduleQuantityAdjust();
                break;
            case 2131302656:
                triggerPriceReduceStepper.skipRepeat = true;
                triggerPriceReduceStepper.schedulePriceAdjust();
                break;
            case 2131302657:
                quantityAddStepper.skipRepeat = true;
                quantityAddStepper.scheduleQuantityAdjust();
                break;
            case 2131302662:
                triggerPriceAddStepper.skipRepeat = true;
                triggerPriceAddStepper.schedulePriceAdjust();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is fetched here, before the base class builds the view, because
        // onFirstVisible uses it straight away and assumes it is set.
        viewModel = IocJavaBridge.getViewModel(TjzTradeViewModel.class, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, every field read below stays at its default (null or 0).
            // setTradeType below then receives a null market.
            buySellType = bundle.getInt("bsType");
            // The buy/sell direction is sent to the view model before anything else, so the flows
            // built on it start from the right side.
            viewModel.getTriggerFlow().emit(buySellType);
            stockMarket = bundle.getString("stockMarket");
            stockCode = bundle.getString("stockCode");
            innerCode = bundle.getString("innerCode");
            priceEditValue = bundle.getString("priceEditValue");
            numEditValue = bundle.getString("numEditValue");
            isOnlyShowConditionOrder = bundle.getBoolean("isOnlyShowConditionOrder");
            isUpdateConditionOrder = bundle.getBoolean("isUpdateConditionOrder");
            updateConditionId = bundle.getString("updateConditionId");
        }
        viewModel.setTradeType(stockMarket);
        // The observers in this group use the view lifecycle, so they stop when the view is
        // destroyed. The later group that observes with "this" lives as long as the fragment, and
        // each call to this method would add more of them.
        viewModel.getMaxBuyQuantityLive().observe(getViewLifecycleOwner(), value -> setFeeRate(value));
        viewModel.getStockPriceLive().observe(getViewLifecycleOwner(), value -> setPriceTypeLabel(value));
        viewModel.getConditionEnabledLive().observe(getViewLifecycleOwner(), flag -> setShortSellVisible(flag));
        viewModel.getMarketPriceLive().observe(getViewLifecycleOwner(), value -> applyPriceDecimals(value));
        viewModel.getPricePairLive().observe(getViewLifecycleOwner(), pair -> setPriceRange(pair));
        viewModel.getTradeDirectionLive().observe(getViewLifecycleOwner(), value -> setSubOrderTrigDirection(value));
        viewModel.getLoanAdditionLive().observe(getViewLifecycleOwner(), flag -> showLoanMessage(flag));

        // Hong Kong and mainland stocks show the trade type as fixed text. The radio groups are
        // hidden here, so users choose a trade type only for the other markets.
        if (StockMarketUtil.isHongKongMarket(stockMarket) || StockMarketUtil.isMainlandMarket(stockMarket)) {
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
        }

        viewModel.getCanBuyTextLive().observe(this, value -> setAmountText(value));
        viewModel.getCanBuyNumByCashLive().observe(this, value -> setCashCanBuy(value));
        viewModel.getCanBuyNumByLoanLive().observe(this, value -> setLoanCanBuy(value));
        viewModel.getStopLossPriceLive().observe(this, value -> setHoldingNum(value));
        viewModel.getOrderTypeLive().observe(this, type -> applyOrderType(type));
        viewModel.getAdditionalOrderTypeLive().observe(this, type -> showAdditionalOrderView(type));
        viewModel.getStockNameLive().observe(this, value -> setAdditionalOrderPrice(value));
        viewModel.getStopProfitTextLive().observe(this, value -> setStopLossPrice(value));

        viewModel.getPercentLive().observe(this, percent -> setNumPerText(percent));
        viewModel.getStockPriceLiveText().observe(this, value -> setStopProfitPrices(value));
        viewModel.getTradeTypeLive().observe(this, type -> updateOrderTypeView(type));
        viewModel.getMarketTradeTypeLive().observe(this, type -> applyTradeType(type));
        viewModel.getLimitTradeTypeLive().observe(this, type -> setStopLossTradeType(type));

        viewModel.getStopLossTextLive().observe(getViewLifecycleOwner(), value -> setExpireTimeMessage(value));
        viewModel.getExpireTimeLive().observe(this, time -> setEffectiveTimeChecked(time));

        conditionBuySellBinding.tvDeposit.setOnClickListener(view -> ScreenRouter.openDepositTaojinPage());
        stopProfitBinding.ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup starts from the sub-order type that is currently set. A null result,
                // such as a dismissed popup, leaves the current type as it is.
                tradeService.showSubOrderTypePopup(v, stopProfitBinding.ivType, activity.getWindow(), viewModel.getAdditionalOrderTypeLive().getValue(), new JavaContinutation<TjzTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(TjzTradeViewModel.AdditonalOrderType value) {
                        if (value == null){
                            return;
                        }
                        viewModel.getAdditionalOrderTypeLive().setValue(value);
                    }
                });
            }
        });
        stopLossBinding.ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeService.showSubOrderTypePopup(v, stopLossBinding.ivType, activity.getWindow(), viewModel.getAdditionalOrderTypeLive().getValue(), new JavaContinutation<TjzTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(TjzTradeViewModel.AdditonalOrderType value) {
                        if (value == null){
                            return;
                        }
                        viewModel.getAdditionalOrderTypeLive().setValue(value);
                    }
                });
            }
        });
        stopProfitLossBinding.ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeService.showSubOrderTypePopup(v, stopProfitLossBinding.ivType, activity.getWindow(), viewModel.getAdditionalOrderTypeLive().getValue(), new JavaContinutation<TjzTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(TjzTradeViewModel.AdditonalOrderType value) {
                        if (value == null){
                            return;
                        }
                        viewModel.getAdditionalOrderTypeLive().setValue(value);
                    }
                });
            }
        });

        // Quantity buttons step in whole numbers with the percent flow. true means increase and
        // false means decrease, and every bindDoubleStepper call below follows the same rule.
        this.tradeService.bindIntStepper(this.mainOrderBinding.vAddNum, this.mainOrderBinding.etAdditionalOrderNum, viewModel.getPercentFlow(), true);
        this.tradeService.bindIntStepper(this.mainOrderBinding.vNumReduce, this.mainOrderBinding.etAdditionalOrderNum, viewModel.getPercentFlow(), false);

        // Step sizes come from suppliers, so each press reads the current step instead of a value
        // fixed when the view is bound.
        this.tradeService.bindDoubleStepper(this.mainOrderBinding.vAddPrice, this.mainOrderBinding.etAdditionalOrderPrice, () -> {
            return this.getAdditionalPriceStep();
        }, true);
        this.tradeService.bindDoubleStepper(this.mainOrderBinding.vPriceReduce, this.mainOrderBinding.etAdditionalOrderPrice, () -> {
            return this.getAdditionalPriceStep2();
        }, false);

        this.tradeService.bindDoubleStepper(this.stopLossBinding.vStopLossAddPrice, this.stopLossBinding.etStopLossPrice, () -> {
            return this.getAdditionalStopLossPriceStep();
        }, true);
        this.tradeService.bindDoubleStepper(this.stopLossBinding.vStopLossReduce, this.stopLossBinding.etStopLossPrice, () -> {
            return this.getAdditionalStopLossPriceStepRaw();
        }, false);

        this.tradeService.bindDoubleStepper(this.stopLossBinding.vStopLossTrigAddPrice, this.stopLossBinding.etStopLossTrigPrice, () -> {
            return this.getAdditionalStopLossTrigPriceStep();
        }, true);
        this.tradeService.bindDoubleStepper(this.stopLossBinding.vStopLossTrigReduce, this.stopLossBinding.etStopLossTrigPrice, () -> {
            return this.getAdditionalStopLossTrigPriceStepRaw();
        }, false);

        this.tradeService.bindDoubleStepper(this.stopProfitBinding.vStopProfitAddPrice, this.stopProfitBinding.etStopProfitPrice, () -> {
            return this.getStopProfitPriceStep();
        }, true);
        this.tradeService.bindDoubleStepper(this.stopProfitBinding.vStopProfitPriceReduce, this.stopProfitBinding.etStopProfitPrice, () -> {
            return this.getStopProfitPriceStepRaw();
        }, false);
        this.tradeService.bindDoubleStepper(this.stopProfitBinding.vStopProfitTrigPriceAdd, this.stopProfitBinding.etStopProfitTrigPrice, () -> {
            return this.getStopProfitTrigPriceStep();
        }, true);
        this.tradeService.bindDoubleStepper(this.stopProfitBinding.vStopProfitTrigPriceReduce, this.stopProfitBinding.etStopProfitTrigPrice, () -> {
            return this.getStopProfitTrigPriceStepRaw();
        }, false);

        this.tradeService.bindDoubleStepper(this.stopProfitLossBinding.vStopLossAddPrice, this.stopProfitLossBinding.etStopLossPrice, () -> {
            return this.getStopLossPriceStep();
        }, true);
        this.tradeService.bindDoubleStepper(this.stopProfitLossBinding.vStopLossReduce, this.stopProfitLossBinding.etStopLossPrice, () -> {
            return this.getStopLossPriceStepRaw();
        }, false);

        this.tradeService.bindDoubleStepper(this.stopProfitLossBinding.vStopLossTrigAddPrice, this.stopProfitLossBinding.etStopLossTrigPrice, () -> {
            return this.getStopLossTrigPriceStep();
        }, true);
        this.tradeService.bindDoubleStepper(this.stopProfitLossBinding.vStopLossTrigReduce, this.stopProfitLossBinding.etStopLossTrigPrice, () -> {
            return this.getStopLossTrigPriceStepRaw();
        }, false);

        this.tradeService.bindDoubleStepper(this.stopProfitLossBinding.vStopProfitAddPrice, this.stopProfitLossBinding.etStopProfitPrice, () -> {
            return this.getStopProfitPriceStep2();
        }, true);
        this.tradeService.bindDoubleStepper(this.stopProfitLossBinding.vStopProfitPriceReduce, this.stopProfitLossBinding.etStopProfitPrice, () -> {
            return this.getStopProfitPriceStepAlt();
        }, false);
        this.tradeService.bindDoubleStepper(this.stopProfitLossBinding.vStopProfitTrigAddPrice, this.stopProfitLossBinding.etStopProfitTrigPrice, () -> {
            return this.getAddStopProfitTrigPriceStep();
        }, true);
        this.tradeService.bindDoubleStepper(this.stopProfitLossBinding.vStopProfitTrigReduce, this.stopProfitLossBinding.etStopProfitTrigPrice, () -> {
            return this.getStopProfitTrigPriceStep2();
        }, false);

        // On the main order, the question icon goes to onSubmitClicked. On the sub-order sections
        // it opens the disclaimer instead.
        mainOrderBinding.ivQuestion.setOnClickListener(v -> onSubmitClicked(v));

        EditText etAdditionalOrderPrice = mainOrderBinding.etAdditionalOrderPrice;
        etAdditionalOrderPrice.addTextChangedListener(new EditTextWatcherAdapter(etAdditionalOrderPrice) {
            @Override
            public void onAfterTextChanged(EditText editText, Editable text) {
                // Each edit of the price is sent to the view model as raw text; the view model
                // does the parsing and checks.
                viewModel.getStockQuoteFlow().emit(text.toString());
            }

        });
        EditText etAdditionalOrderNum = this.mainOrderBinding.etAdditionalOrderNum;
        etAdditionalOrderNum.addTextChangedListener(new EditTextWatcherAdapter(etAdditionalOrderNum) {
            @Override
            public void onAfterTextChanged(EditText editText, Editable text) {
                // Each edit of the quantity is sent the same way, as raw text, to the cash flow.
                viewModel.getCashFlow().emit(text.toString());
            }
        });

        View.OnClickListener disclaimerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tradePageData field is read when the click happens, so the disclaimer shows
                // whatever page data was loaded last.
                tradeService.showConditionOrderDisclaimer(tradePageData, baseActivity);
            }
        };

        this.stopProfitLossBinding.ivQuestion.setOnClickListener(disclaimerClickListener);
        this.stopProfitBinding.ivQuestion.setOnClickListener(disclaimerClickListener);
        this.stopLossBinding.ivQuestion.setOnClickListener(disclaimerClickListener);
        TradeDetailCommonTJZFragment fragment = this;
        // Uses the same portion handler as the percent buttons, so a portion picked inside the
        // quantity field behaves the same as the buttons.
        this.mainOrderBinding.etAdditionalOrderNum.setFreightSpace(percent -> fragment.applyPercentQuantity(percent));
        this.mainOrderBinding.btnAll.setOnClickListener(v -> fillAllQuantity(v));
        this.mainOrderBinding.btnPerTwo.setOnClickListener(v -> onPositionRatioTwoClick(v));
        this.mainOrderBinding.btnPerThree.setOnClickListener(v -> onPositionRatioThreeClick(v));
        this.mainOrderBinding.btnPerFour.setOnClickListener(v -> fillAdditionalOrderNum(v));
        mainOrderBinding.rgMainOrderTradeType.setOnCheckedChangeListener((group, i) -> onPriceTypeChecked(group, i));

        this.stopLossBinding.rgStopLossTradeType.setOnCheckedChangeListener((group, i) -> onTradeTypeChecked(group, i));

        this.stopProfitLossBinding.rgStopLossTradeType.setOnCheckedChangeListener((group, i) -> onBuyTypeChecked(group, i));
        this.stopProfitBinding.rgStopProfitTradeType.setOnCheckedChangeListener((group, i) -> onSellGroupTypeChecked(group, i));
        this.stopProfitLossBinding.rgStopProfitTradeType.setOnCheckedChangeListener((group, i) -> onSellTypeChecked(group, i));

        this.stopProfitLossBinding.rgEffectiveTime.setOnCheckedChangeListener((group, i) -> onExpireTimeChecked(group, i));
        this.stopProfitBinding.rgEffectiveTime.setOnCheckedChangeListener((group, i) -> onExpireTimeChanged(group, i));
        this.stopLossBinding.rgEffectiveTime.setOnCheckedChangeListener((group, i) -> onExpireTimeSelected(group, i));
        // These four calls run last because they depend on the bindings, listeners and observers
        // set up above already being in place. requestData comes last, so any data it loads
        // reaches observers that are already attached.
        updateAccountTypeFlag();
        setupViews();
        bindClickListeners();
        requestData();
    }
}
