package com.priroren.stock.fragment.trade.detail_trade;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.common.base.app.callback.TextCallback;
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.OrderTypeListYinLuData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.YLConditionTipsBean;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.ForeignStepAdjuster;
import com.priroren.stock.fragment.trade.fragments.HKTradeActivity;
import com.priroren.stock.tool.ActivityStackManager;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.tips.TipsDialog;
import com.priroren.stock.util.BufferConfig;
import com.priroren.stock.util.CustomGroup;

import java.util.List;

/**
 * This fragment is the shared order-entry page. It takes click, long-click and touch events and
 * also receives socket quote callbacks. Handlers built in the constructor drive page load, order
 * sending, the choice of additional order type, and closing the host.
 */
public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback {

    /**
     * Listeners receive four values describing a condition. The parameter names carry no meaning
     * of their own, so callers must know the order.
     */
    public interface OnConditionChangeListener {
        void onConditionChanged(String str, String str2, String str3, int i);
    }

    public static final String TAG = TradeDetailCommonFragment.class.getName();
    private OrderPanelHelper profitPriceAddStepper;
    private LinearLayout priceRowLayout;
    private TextView buyPriceText;
    String conditionTriggerPrice;
    private View conditionDivider;
    private OrderPanelHelper profitPriceMinusStepper;
    private TextView priceHintText;
    private QuoteDetailsBuySellInfoView buySellInfoView;
    String conditionLimitPrice;
    private View conditionSpacer;
    private OrderPanelHelper profitQuantityAddStepper;
    private TextView quantityHintText;
    private TextView sellPriceText;
    private boolean pageLoaded;
    String conditionQuantity;
    private TextView conditionTitleText;
    private OrderPanelHelper profitQuantityMinusStepper;
    private LinearLayout quantityRowLayout;
    private TextView holdingText;
    String conditionDirection;
    private TextView conditionTypeText;
    private OrderPanelHelper lossPriceAddStepper;
    private TextView amountText;
    private ImageView amountHelpIcon;
    private ForeignBuyPageData pageData;
    String conditionPriceType;
    private OrderPanelHelper lossPriceMinusStepper;
    private TextView feeText;
    private View additionalOrderView;
    private String[] validityOptions;
    String conditionValidity;
    private OrderPanelHelper lossQuantityAddStepper;
    private RelativeLayout submitLayout;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private DetailFiveData fiveData;
    String conditionStockName;
    private OrderPanelHelper lossQuantityMinusStepper;
    private LinearLayout additionalOrderLayout;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private int priceScale;
    private ForeignStepAdjuster additionalPriceAddAdjuster;
    private TextView additionalOrderTypeText;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private int triggerScale;
    private ForeignStepAdjuster additionalPriceMinusAdjuster;
    private ImageView additionalOrderArrow;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private int conditionPriceTypeIndex;
    private ForeignStepAdjuster additionalQuantityAddAdjuster;
    private ImageView additionalOrderHelpIcon;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionOrderBinding;
    private int conditionDirectionIndex;
    private ForeignStepAdjuster additionalQuantityMinusAdjuster;
    private View additionalOrderDivider;
    private View stopProfitView;
    private int conditionValidityIndex;
    private ForeignStepAdjuster triggerPriceAddAdjuster;
    private TextView additionalOrderTitleText;
    private View stopLossView;
    private ForeignStepAdjuster triggerPriceMinusAdjuster;
    private LinearLayout profitPriceLayout;
    private YlTradeViewModel tradeViewModel;
    private View conditionRootView;
    private ForeignStepAdjuster limitPriceAddAdjuster;
    private LinearLayout lossPriceLayout;
    private boolean isRefreshing;
    private ConstraintLayout conditionContainer;
    private ForeignStepAdjuster limitPriceMinusAdjuster;
    private TradeKeyboardEditText profitPriceEdit;
    private RadioGroup conditionTypeGroup;
    private ForeignStepAdjuster conditionQuantityAddAdjuster;
    private TradeKeyboardEditText profitQuantityEdit;
    private TextView conditionHintText;
    private ForeignStepAdjuster conditionQuantityMinusAdjuster;
    private TradeKeyboardEditText lossPriceEdit;
    private RadioButton conditionRadioButton;
    private TextView stockNameText;
    private TradeKeyboardEditText lossQuantityEdit;
    private ImageView triggerPriceAddIcon;
    private LinearLayout headerLayout;
    private LinearLayout profitQuantityLayout;
    private ImageView triggerPriceMinusIcon;
    private LinearLayout stockInfoLayout;
    private LinearLayout lossQuantityLayout;
    private RadioGroup triggerTypeGroup;
    private LinearLayout priceInputLayout;
    private LinearLayout profitStepLayout;
    private CustomGroup triggerGroup;
    private LinearLayout quantityInputLayout;
    private LinearLayout lossStepLayout;
    private int lotSize;
    private TradeForeignBuyActivity foreignBuyActivity;
    private TradeKeyboardEditText triggerPriceEdit;
    private TextView priceLabel;
    private LinearLayout profitTipLayout;
    private int additionalOrderType;
    protected SystemBasicSubActivity hostActivity;
    private TradeKeyboardEditText limitPriceEdit;
    private TextView quantityLabel;
    private LinearLayout lossTipLayout;
    private boolean isFromDayTrade;
    private TradeKeyboardEditText conditionQuantityEdit;
    private TextView amountLabel;
    private LinearLayout profitAmountLayout;
    private String innerCode;
    private View triggerDivider;
    private LinearLayout lossAmountLayout;
    private String market;
    private List<OrderTypeListYinLuData> orderTypeList;
    private TextView triggerPriceLabel;
    private TextView profitAmountText;
    private String stockCode;
    private RelativeLayout orderTypeLayout;
    private View limitPriceDivider;
    private TextView lossAmountText;
    private String stockName;
    private RadioGroup validityGroup;
    private TextView limitPriceLabel;
    private TextView profitRatioText;
    private boolean isShortSell;
    private TextView orderTypeText;
    private View quantityDivider;
    private TextView lossRatioText;
    private String accountId;
    private ImageView orderTypeArrow;
    private TextView conditionQuantityLabel;
    private TextView priceStepText;
    private TextView profitAddStepText;
    private String orderType;
    private View expireDivider;
    private TradeKeyboardEditText priceEdit;
    private TextView profitMinusStepText;
    private String priceType;
    private TextView expireLabel;
    private View contentView;
    private TradeKeyboardEditText quantityEdit;
    private TextView lossAddStepText;
    private String validity;
    private View tipDivider;
    private TextView titleText;
    private Button buyButton;
    private TextView lossMinusStepText;
    private YLConditionTipsBean.DataBean.ConditionOrderImgsBean conditionOrderImgs;
    private TextView tipText;
    private TextView selectStockHint;
    private Button sellButton;
    private RadioGroup directionGroup;
    private ConditionRecordDetailYLBean.DataBean conditionRecord;
    private View bottomDivider;
    private ImageView backIcon;
    private Button confirmButton;
    private RadioButton buyRadio;
    private String currency;
    private String conditionId;
    private TextView expireText;
    private TextView marketText;
    private Button resetButton;
    private RadioButton sellRadio;
    private String lastPrice;
    private boolean isModify;
    private ConstraintLayout expireLayout;
    private TextView stockCodeText;
    private TextView maxQuantityText;
    private Button positionAllButton;
    private String maxBuyQuantity;
    private OnConditionChangeListener conditionListener;
    private RadioGroup expireGroup;
    private TextView lastPriceText;
    private RadioGroup orderTypeGroup;
    private Button positionHalfButton;
    private String maxSellQuantity;
    private RadioGroup sessionGroup;
    private TextView changeText;
    private RadioButton limitOrderRadio;
    private RadioGroup quantityRatioGroup;
    TradeForeignBasicData foreignBasicData;
    private Group expireGroupView;
    private TextView changeRateText;
    private RadioButton marketOrderRadio;
    private RadioGroup additionalTypeGroup;
    private String tradeType;
    boolean isConditionEnabled;
    private TextView sessionLabel;
    private LinearLayout quoteLayout;
    private LinearLayout orderTypeRow;
    private RadioButton dayRadio;
    private String availableAmount;
    private CustomGroup sessionGroupView;
    private ImageView quoteArrow;
    private LinearLayout validityRow;
    private RadioButton gtcRadio;
    private TradeKeyboardEditText conditionTriggerEdit;
    private LinearLayout fiveQuoteLayout;
    private TextView buyingPowerText;
    private RadioButton ratioAllRadio;
    private String buyingPower;
    private TradeKeyboardEditText conditionLimitEdit;
    private RelativeLayout titleLayout;
    private TextView cashText;
    private RadioButton ratioHalfRadio;
    private String cashAvailable;
    private TradeKeyboardEditText conditionAmountEdit;
    private View headerDivider;
    private TextView marginText;
    private LinearLayout additionalTypeLayout;
    private BufferConfig orderQueryParamsAlt;
    private ImageView conditionHelpIcon;
    private RelativeLayout stockSearchLayout;
    private TextView sellableText;
    private RadioGroup ratioGroup;
    private BufferConfig buyQueue;
    private Group trailingGroup;
    private OrderPanelHelper priceAddStepper;
    private TextView holdingCostText;
    private RadioButton ratioThirdRadio;
    private QuoteSocketClient socketClient;
    private View trailingDivider;
    private OrderPanelHelper priceMinusStepper;
    private TextView holdingProfitText;
    private RadioButton ratioQuarterRadio;
    private View sessionDivider;
    private OrderPanelHelper quantityAddStepper;
    private TextView commissionText;
    private View quoteView;
    private TextView sessionText;
    private OrderPanelHelper quantityMinusStepper;
    private TextView totalAmountText;
    private TextView buySellTitleText;
    private TextView conditionTipText;
    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class);
    /**
     * The index into this array is additionalOrderType, and entry 0 is the no-additional-order
     * choice. The array length caps the valid indexes at 0 to 3.
     */
    private final String[] additionalOrderTypeNames = {"\u65e0", "\u6b62\u76c8\u5355", "\u6b62\u635f\u5355", "\u6b62\u76c8\u6b62\u635f\u5355"};
    private int selectedTypeIndex = 0;
    private String fundAccount = "";
    /**
     * -1 means no direction has been chosen yet. In that state the order handlers send nothing.
     */
    private int tradeDirection = -1;
    private int orderTypeIndex = 0;
    private String holdingQuantity = "0";
    private boolean hasLoaded = false;
    /**
     * While this flag is true, a submission is treated as in flight. Both order handlers clear it
     * whenever they receive a message.
     */
    private boolean isSubmitting = false;
    private String buyQuantity = "0";
    private String sellQuantity = "0";
    private int lotUnit = 1;
    private int validityIndex = 0;
    private int priceDecimals = 2;
    private int triggerDecimals = 2;
    private int limitDecimals = 2;
    private final int requestCodeOne;
    private final int requestCodeTwo;
    private ActivityRequestContext requestContext;
    public boolean visibleToUser;
    private String accountNo;
    private String accountType;
    private String askPrice;
    private String bidPrice;
    private Double upLimitPrice;
    private Double downLimitPrice;
    private String priceStep;
    private String triggerPriceStep;
    private String limitPriceStep;
    private String profitPriceStep;
    private String lossPriceStep;
    private String conditionPriceStep;
    private boolean isFirstLoad;
    private String marketValue;
    private boolean isConditionOrder;
    private boolean isAdditionalOrder;
    private final String priceFlag;
    @LayoutRes
    int layoutRes;
    TextCallback messageCallback;
    boolean isMarginMode;
    double minFee;
    double minCommission;
    double commissionPerShare;
    double feeRate;
    double maxFee;
    double maxCommission;
    double tafRate;
    double maxTafFee;
    private TradeDetailLossStep lossStep;
    private String lastInputText;
    private Handler pageLoadHandler;
    private Handler orderHandler;
    private Handler secondaryOrderHandler;
    Handler additionalTypeHandler;
    private Handler finishHandler;
    private TextWatcher priceWatcher;
    private TextWatcher priceWatcherAlt;
    private TextWatcher profitPriceWatcher;
    private TextWatcher lossPriceWatcher;
    private TextWatcher quantityWatcher;
    private TextWatcher quantityWatcherAlt;

    public TradeDetailCommonFragment() {
        // These are fixed request codes, which keeps results for the two kinds of request apart.
        requestCodeOne = 10001;
        requestCodeTwo = 10002;
        requestContext = new ActivityRequestContext();
        visibleToUser = true;
        accountNo = "";
        accountType = "";
        askPrice = "0";
        bidPrice = "0";
        // Both limits start at 0.0 and share one boxed value, so neither is null before quote data
        // arrives.
        downLimitPrice = upLimitPrice = 0.0;
        // Every price step starts at "0.01" until market data replaces it. The decimal fields
        // default to 2 to match.
        priceStep = "0.01";
        triggerPriceStep = "0.01";
        limitPriceStep = "0.01";
        profitPriceStep = "0.01";
        lossPriceStep = "0.01";
        conditionPriceStep = "0.01";
        isFirstLoad = true;
        marketValue = "0";
        isConditionOrder = false;
        isAdditionalOrder = false;
        // priceFlag is final and fixed to "2" for every instance.
        priceFlag = "2";
        layoutRes = 2131493739;
        // Messages from the callback are routed through postMessageText instead of being shown
        // directly.
        messageCallback = text -> postMessageText(text);
        isMarginMode = false;
        // These are fee parameters stored as doubles. The mins and maxes appear to bound the
        // per-order charges that are computed from the per-share and rate values.
        minFee = 0.01;
        minCommission = 2.99;
        commissionPerShare = 0.003;
        feeRate = 0.0001;
        maxFee = 5.0;
        maxCommission = 300.0;
        tafRate = 0.0005;
        maxTafFee = 50.0;
        lossStep = new TradeDetailLossStep();
        lastInputText = "";
        pageLoadHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Only what == 0 marks the page as loaded and submits. The loaded flag is set
                // before submitOrder, so submitOrder already sees the page as loaded. Any other
                // what is ignored.
                if (message.what == 0) {
                    TradeDetailCommonFragment.this.pageLoaded = true;
                    TradeDetailCommonFragment.this.submitOrder();
                }
            }
        };
        orderHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Clearing the submitting flag first, before checking what, unlocks submission
                // even when the message is not a confirm. Any message to this handler ends the
                // in-flight state.
                TradeDetailCommonFragment.this.isSubmitting = false;
                // An order goes out only on what == 1 and only when a direction is set. A
                // tradeDirection of 0 sends "B" and 1 sends "S". The initial -1 sends nothing.
                // This handler always passes 0 as the first argument to sendOrderRequest.
                if (message.what == 1) {
                    if (TradeDetailCommonFragment.this.tradeDirection == 0) {
                        TradeDetailCommonFragment.this.sendOrderRequest(0, "B");
                    } else if (TradeDetailCommonFragment.this.tradeDirection == 1) {
                        TradeDetailCommonFragment.this.sendOrderRequest(0, "S");
                    }
                }
            }
        };
        secondaryOrderHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // This works the same way as orderHandler, but passes 1 as the first argument to
                // sendOrderRequest. The two handlers differ only in that argument, so whoever
                // posts to them chooses the variant by picking the handler.
                TradeDetailCommonFragment.this.isSubmitting = false;
                if (message.what == 1) {
                    if (TradeDetailCommonFragment.this.tradeDirection == 0) {
                        TradeDetailCommonFragment.this.sendOrderRequest(1, "B");
                    } else if (TradeDetailCommonFragment.this.tradeDirection == 1) {
                        TradeDetailCommonFragment.this.sendOrderRequest(1, "S");
                    }
                }
            }
        };
        // message.what is the index of the chosen additional order type
        additionalTypeHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                int what = message.what;
                // A negative what means no selection and is ignored. Values from 0 to 3 index
                // additionalOrderTypeNames. Anything above 3 throws
                // ArrayIndexOutOfBoundsException, because the array has exactly four entries.
                if (what < 0) {
                    return;
                }
                // The type is stored before refreshOrderType runs, so the refresh sees the new
                // selection. The label is also set first, so the text and the stored index agree.
                TradeDetailCommonFragment.this.additionalOrderType = what;
                TradeDetailCommonFragment.this.additionalOrderTypeText.setText(TradeDetailCommonFragment.this.additionalOrderTypeNames[TradeDetailCommonFragment.this.additionalOrderType]);
                TradeDetailCommonFragment.this.refreshOrderType();
            }
        };
        finishHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                int what = message.what;
                // With what == 0, any HKTradeActivity on the stack is finished and a fresh one is
                // opened before the host closes. The host therefore returns to a new trade screen
                // instead of the old instance. With what == 1, only the host is closed. Other
                // values do nothing.
                if (what == 0) {
                    if (ActivityStackManager.getInstance().contains(HKTradeActivity.class)) {
                        ActivityStackManager.getInstance().finishActivity(HKTradeActivity.class);
                        // This runs after finishActivity, so the new HKTradeActivity is started
                        // only once the old one has been asked to finish.
                        TradeDetailCommonFragment.this.hostActivity.moveNextActivity(HKTradeActivity.class, null);
                    }
                    TradeDetailCommonFragment.this.hostActivity.finish();
                } else if (what == 1) {
                    TradeDetailCommonFragment.this.hostActivity.finish();
                }
            }
        };
        priceWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                TradeDetailCommonFragment fragment = TradeDetailCommonFragment.this;
                // The plain and Alt price watchers both read priceEdit. They differ only in the
                // third flag passed to onPriceTextChanged, so the watcher that gets attached
                // decides that flag.
                fragment.onPriceTextChanged(fragment.priceEdit, true, false);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
        priceWatcherAlt = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                TradeDetailCommonFragment fragment = TradeDetailCommonFragment.this;
                fragment.onPriceTextChanged(fragment.priceEdit, true, true);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
        profitPriceWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                TradeDetailCommonFragment fragment = TradeDetailCommonFragment.this;
                // Profit and loss price edits pass false as the second flag, unlike the main price
                // edit, which passes true.
                fragment.onPriceTextChanged(fragment.profitPriceEdit, false, false);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
        lossPriceWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                TradeDetailCommonFragment fragment = TradeDetailCommonFragment.this;
                fragment.onPriceTextChanged(fragment.lossPriceEdit, false, false);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
        // US stocks: the step shown beside the input grows with the entered value
        quantityWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only US-market stocks get a changing step: either the code is literally "US" or
                // StockMarketUtil classifies the market as type 2. Other markets keep whatever
                // step text was set elsewhere. An empty profit quantity leaves the step text
                // unchanged.
                if (("US".equals(TradeDetailCommonFragment.this.market) || 2 == StockMarketUtil.getMarketType(TradeDetailCommonFragment.this.market))
                        && !StockCommonUtils.isEmpty(TradeDetailCommonFragment.this.profitQuantityEdit.getText().toString())) {
                    // The empty check above keeps this parse from failing on an empty field. Text
                    // that is not a plain integer, or is larger than an int can hold, still throws
                    // NumberFormatException. For example, 450 gives a step of 100, 45 gives 10,
                    // and 5 gives 1.
                    int parseInt = Integer.parseInt(TradeDetailCommonFragment.this.profitQuantityEdit.getText().toString());
                    if (parseInt >= 300) {
                        TradeDetailCommonFragment.this.profitAddStepText.setText("100");
                        TradeDetailCommonFragment.this.profitMinusStepText.setText("100");
                    } else if (parseInt >= 30) {
                        TradeDetailCommonFragment.this.profitAddStepText.setText("10");
                        TradeDetailCommonFragment.this.profitMinusStepText.setText("10");
                    } else {
                        TradeDetailCommonFragment.this.profitAddStepText.setText("1");
                        TradeDetailCommonFragment.this.profitMinusStepText.setText("1");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
        quantityWatcherAlt = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // This mirrors the profit-quantity watcher but reads the loss quantity and updates
                // the loss step labels. The two must stay in step if the thresholds change.
                if (("US".equals(TradeDetailCommonFragment.this.market) || 2 == StockMarketUtil.getMarketType(TradeDetailCommonFragment.this.market))
                        && !StockCommonUtils.isEmpty(TradeDetailCommonFragment.this.lossQuantityEdit.getText().toString())) {
                    int parseInt = Integer.parseInt(TradeDetailCommonFragment.this.lossQuantityEdit.getText().toString());
                    if (parseInt >= 300) {
                        TradeDetailCommonFragment.this.lossAddStepText.setText("100");
                        TradeDetailCommonFragment.this.lossMinusStepText.setText("100");
                    } else if (parseInt < 300 && parseInt >= 30) {
                        TradeDetailCommonFragment.this.lossAddStepText.setText("10");
                        TradeDetailCommonFragment.this.lossMinusStepText.setText("10");
                    } else {
                        TradeDetailCommonFragment.this.lossAddStepText.setText("1");
                        TradeDetailCommonFragment.this.lossMinusStepText.setText("1");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
    }

    private void updateSelectStockHint() {
        // 8 is View.GONE and 0 is View.VISIBLE. The hint is shown only when the page is an
        // additional or condition order and neither innerCode nor stockCode is set. Entering
        // either code hides it.
        selectStockHint.setVisibility(!isAdditionalOrder && !isConditionOrder || !StockCommonUtils.isEmpty(innerCode) || !StockCommonUtils.isEmpty(stockCode) ? 8 : 0);
    }

    private void setAdditionalOrderPrice(String price) {
        // This writes straight into the main-order binding. mainOrderBinding must be inflated
        // before the call, or it throws NullPointerException.
        mainOrderBinding.etAdditionalOrderPrice.setText(price);
    }

    private void showConditionOrderTip() {
        ForeignBuyPageData data = pageData;
        if (data != null && data.getConditionOrderTip() != null) {
            // The dialog is built only when page data exists and holds a tip. With either one
            // null, nothing is shown. The positive button's callback returns true.
            new TipsDialog.Builder(baseActivity).setMessage(pageData.getConditionOrderTip()).hideTitle().setCornerRadius(8.0F)
                    .setPositiveButton("\u6211\u77e5\u9053\u4e86", () -> true).build().show();
        }
    }
}
