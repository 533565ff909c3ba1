/*
 * Drives an order-entry page for foreign stocks. It places normal orders, condition orders (fixed
 * trigger or trailing stop), and orders with attached stop-profit and stop-loss legs.
 * prepareRequest queues request 226, and updateViewData parses the reply into pageData.
 * bindPageData then fills the views and opens a quote socket, whose 102 pushes reach onMessage,
 * while depth replies (105) supply bid and ask. Taps reach onClick, onLongClick and onTouch, which
 * drive 100 ms stepper loops. Orders leave through submitOrder and sendOrderRequest (request 233),
 * through showConfirmDialog into placeOrder or modifyOrder, or through submitAdditionalOrder for
 * type "4". reloadContent rebuilds everything in the order resetState, initView,
 * setupSelectionListeners, bindListeners.
 */
package com.priroren.stock.fragment.trade.detail_trade;

import io.reactivex.Observable;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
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
import android.widget.EditText;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.service.ValidateException;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.data.entity.JsonRespYlBasicEntity;
import com.priroren.stock.data.entity.PlaceOrderResultYLData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import android.app.Dialog;
import com.priroren.stock.R;
import com.priroren.stock.calc.PriceStepCalculator;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.ConditionOrderConfirmDialog;
import android.view.ViewStub;
import androidx.annotation.IdRes;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import android.annotation.SuppressLint;
import com.priroren.stock.common.biometric.account.guard.TokenCallbackHolder;
import com.priroren.stock.calc.ProfitCalculator;
import com.priroren.stock.ui.component.TradeOrderConfirmDialog;
import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONObject;
import android.view.LayoutInflater;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.data.manager.MarketTypeChecker;
import com.priroren.stock.fragment.trade.detail_trade.condition.ConditionTradeTipImgsActivity;
import androidx.appcompat.widget.AppCompatEditText;
import com.priroren.stock.image.basic.ChartDrawUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.TradeForeignAskData;
import com.priroren.stock.tool.TextAnimator;
import com.priroren.stock.ui.component.OptionPopupMenu;
import com.tendcloud.tenddata.TCAgent;
import android.view.MotionEvent;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.ui.component.EditTextWatcherAdapter;
import java.math.BigDecimal;

/**
 * This fragment is the shared order-entry page. It takes click, long-click and touch events and
 * also receives socket quote callbacks. Handlers built in the constructor drive page load, order
 * sending, the choice of additional order type, and closing the host.
 */public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback {

    /**
     * Listeners receive the stock code, market code, inner code and buy/sell type of a condition.
     */
    public interface OnConditionChangeListener {
        /**
         * reloadContent calls this before it rebuilds the page, passing the stock code, market
         * code, inner code and side that the new page will load. onAttach registers the host
         * activity as the listener only when the host implements this interface, so without such a
         * host nothing is told about the change.
         */
        void onConditionChanged(String stockCode, String marketCode, String innerCode, int bsType);
    }

    /**
     * The full class name doubles as the request tag. Queued requests and the 232 token replay
     * carry it, and updateViewData ignores every reply whose requestID differs from it, except
     * depth replies of type 105, which are accepted whatever their tag.
     */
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
    private View additionalOrderLayout;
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
    private LinearLayout conditionContainer;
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
    private RelativeLayout headerLayout;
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
    private double lastPrice;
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
    private int tradeType = 0;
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
    /**
     * Resolved once, when the fragment is constructed, through IocJavaBridge. It performs the
     * price and quantity checks, shows the popups and messages, binds the stepper views, computes
     * ratio quantities and places the additional-condition order for this page.
     */
    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class);
    /**
     * The index into this array is addOrderMode, and entry 0 is the no-additional-order
     * choice. The array length caps the valid indexes at 0 to 3.
     */
    private final String[] additionalOrderTypeNames = {"\u65e0", "\u6b62\u76c8\u5355", "\u6b62\u635f\u5355", "\u6b62\u76c8\u6b62\u635f\u5355"};
    /**
     * 0 while the cash radio of quantityRadioGroup is checked and 1 while the quantity radio is
     * checked. resetState sets it back to 0 on every reload.
     */
    private int selectedTypeIndex = 0;
    private String fundAccount = "";
    /**
     * Starts at -1. orderHandler and secondaryOrderHandler send a buy only when it is 0 and a sell
     * only when it is 1; for any other value they clear isSubmitting and send nothing.
     */
    private int tradeDirection = -1;
    private int orderTypeIndex = 0;
    private String holdingQuantity = "0";
    /**
     * saveFinancingAccount sets this right before it calls submitOrder, so needsFinancingConfirm
     * lets that single submission through. submitOrder clears it again once the financing check
     * has passed, so a later, separate submission is asked again.
     */
    private boolean hasLoaded = false;
    /**
     * pageLoadHandler sets this before it re-enters submitOrder, so the risk notice is not shown a
     * second time for the same attempt. submitOrder clears it after the notice check, and both
     * order handlers clear it on every message they receive.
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
    /**
     * Context of the last queued or navigation request. The handling of replies 232, 233, 255, 527
     * and 529 passes it to ForeignTradeManager, and the 232 branch reads its request ID.
     * resetState sets it to null.
     */
    private ActivityRequestContext requestContext;
    /**
     * onHide clears this and onShowPage sets it. While it is false, updateViewData drops every
     * reply, refreshIfVisible does not rebuild the page, and bindPageData opens no quote socket.
     */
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
    /**
     * Lets bindPageData seed the main price steps and the condition-box steps in lossStep from the
     * first page reply only. resetState sets it back to true, so a reloaded page seeds again from
     * its own first reply.
     */
    private boolean isFirstLoad;
    private String marketValue;
    private boolean isConditionOrder;
    private boolean isAdditionalOrder;
    private final String priceFlag;
    @LayoutRes
    int layoutRes;
    TextCallback messageCallback;
    /**
     * Together with isFromDayTrade, this moves the page into the condition-order flow (see
     * isRestrictedMode). In the confirm dialog it also makes confirmation call modifyOrder instead
     * of placeOrder.
     */
    boolean isMarginMode;
    double minFee;
    double minCommission;
    double commissionPerShare;
    double feeRate;
    double maxFee;
    double maxCommission;
    double tafRate;
    double maxTafFee;
    /**
     * Holds the reduce and add step strings of every price box; the steppers and the step labels
     * both read them. Among the additional-order fields, the underscore-prefixed ones feed the
     * reduce labels and the plain ones the add labels. resetState replaces the object on every
     * reload.
     */
    private TradeDetailLossStep lossStep;
    private String lastInputText;
    /**
     * Handed to the risk-notice MessageDialog that submitOrder opens. The body built in the
     * constructor resubmits when the message carries what 0.
     */
    private Handler pageLoadHandler;
    private Handler orderHandler;
    private Handler secondaryOrderHandler;
    Handler additionalTypeHandler;
    /**
     * Handed to the network-tip dialog in showNetworkTip. The value of what decides whether the HK
     * trade screen is restarted before the host activity closes.
     */
    private Handler finishHandler;
    private TextWatcher priceWatcher;
    private TextWatcher priceWatcherAlt;
    private TextWatcher profitPriceWatcher;
    private TextWatcher lossPriceWatcher;
    private TextWatcher quantityWatcher;
    private TextWatcher quantityWatcherAlt;

    /**
     * Sets the defaults and builds the handlers and text watchers. They capture this fragment, so
     * they can reach fields that initView binds only later. They must not run before those views
     * exist.
     */
    public TradeDetailCommonFragment() {
        requestCodeOne = 10001;
        requestCodeTwo = 10002;
        requestContext = new ActivityRequestContext();
        visibleToUser = true;
        accountNo = "";
        accountType = "";
        askPrice = "0";
        bidPrice = "0";
        downLimitPrice = upLimitPrice = 0.0;
        // Every price step starts at "0.01" until a page reply supplies market-specific steps
        // through getPriceStep.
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
        priceFlag = "2";
        layoutRes = R.layout.hk_us_real_trade_fragment;
        // Receives the token produced by the biometric or password prompt and forwards it to
        // postMessageText. That method feeds the token back into updateViewData as a 232 reply
        // tagged with TAG.
        currentAccount = text -> postMessageText(text);
        isMarginMode = false;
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
        // Used as the callback of the risk-notice dialog that submitOrder opens for a plain buy or
        // a short sell when the page data carries a warning.
        pageLoadHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Only what == 0 marks the page as loaded and submits. The loaded and submitting
                // flags are set before submitOrder, so submitOrder passes the risk notice. Any
                // other what is ignored.
                if (message.what == 0) {
                    TradeDetailCommonFragment.this.isSubmitting = true;
                    TradeDetailCommonFragment.this.submitOrder();
                }
            }
        };
        // Sends the order with marketFlag 0 once a message with what 1 arrives, taking "B" or "S"
        // from tradeDirection. Messages with other what values only clear isSubmitting.
        orderHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Cleared for every message, including ones that send nothing, so the next call to
                // submitOrder shows the risk notice again.
                TradeDetailCommonFragment.this.isSubmitting = false;
                if (message.what == 1) {
                    if (TradeDetailCommonFragment.this.tradeDirection == 0) {
                        TradeDetailCommonFragment.this.sendOrderRequest(0, "B");
                    } else if (TradeDetailCommonFragment.this.tradeDirection == 1) {
                        TradeDetailCommonFragment.this.sendOrderRequest(0, "S");
                    }
                }
            }
        };
        // Follows the same flow as orderHandler but passes marketFlag 1. sendOrderRequest writes
        // that flag into both the request type and the ForceOnlyRTH field.
        secondaryOrderHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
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
                // Negative values leave addOrderMode, the label and the attached-order panels
                // exactly as they were.
                if (what < 0) {
                    return;
                }
                // The type is stored before initOrderViews runs, so the refresh sees the new
                // selection. The label is also set first, so the text and the stored index agree.
                TradeDetailCommonFragment.this.addOrderMode = what;
                TradeDetailCommonFragment.this.additionalOrderTypeText.setText(TradeDetailCommonFragment.this.additionalOrderTypeNames[TradeDetailCommonFragment.this.addOrderMode]);
                TradeDetailCommonFragment.this.initOrderViews();
            }
        };
        finishHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                int what = message.what;
                // what 0 restarts the HK trade screen, when one is open, before closing the host.
                // what 1 only closes the host. Any other value does nothing.
                if (what == 0) {
                    // The running instance is finished before moveNextActivity opens a new one, so
                    // the stack keeps a single fresh copy. When no instance is in the stack, only
                    // the host is closed.
                    if (ActivityStackManager.getInstance().contains(HKTradeActivity.class)) {
                        ActivityStackManager.getInstance().finishActivity(HKTradeActivity.class);
                        TradeDetailCommonFragment.this.hostActivity.moveNextActivity(HKTradeActivity.class, null);
                    }
                    TradeDetailCommonFragment.this.hostActivity.finish();
                } else if (what == 1) {
                    TradeDetailCommonFragment.this.hostActivity.finish();
                }
            }
        };
        // bindListeners attaches this watcher to priceInput. It calls onPriceTextChanged with
        // refresh true and forceInteger false, the combination that recalculates the buyable
        // quantity and the amount.
        priceWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                TradeDetailCommonFragment fragment = TradeDetailCommonFragment.this;
                fragment.onPriceTextChanged(fragment.priceEdit, true, false);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
        // bindListeners attaches this watcher to amountInput. forceInteger true selects the
        // US-type quantity step branch of onPriceTextChanged and skips the buyable-quantity
        // recalculation.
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
                // initOrderViews attaches this watcher to quantityKeyboardEditText, the profit-leg
                // quantity box of the attached-order panel.
                if (("US".equals(TradeDetailCommonFragment.this.market) || 2 == StockMarketUtil.getMarketType(TradeDetailCommonFragment.this.market))
                        && !StockCommonUtils.isEmpty(TradeDetailCommonFragment.this.profitQuantityEdit.getText().toString())) {
                    int parseInt = Integer.parseInt(TradeDetailCommonFragment.this.profitQuantityEdit.getText().toString());
                    // Worked thresholds: 350 gives a step of 100, 120 gives 10 and 29 gives 1.
                    // Markets outside the US group keep whatever step labels they already have.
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
        // initOrderViews attaches this watcher to stopKeyboardEditText. It sizes the loss-side
        // step labels with the same 30 and 300 thresholds as the profit-side watcher above.
        quantityWatcherAlt = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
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
        // The hint is shown only when the page is an
        // additional or condition order and neither innerCode nor stockCode is set. Entering
        // either code hides it.
        selectStockHint.setVisibility(!isAdditionalOrder && !isConditionOrder || !StockCommonUtils.isEmpty(innerCode) || !StockCommonUtils.isEmpty(stockCode) ? View.GONE : View.VISIBLE);
    }

    private void setAdditionalOrderPrice(String price) {
        mainOrderBinding.etAdditionalOrderPrice.setText(price);
    }

    /**
     * Opened by the effective-date tip icon. Without page data or without a tip text, nothing is
     * shown. The single button only dismisses the dialog, because its callback returns true.
     */
    private void showConditionOrderTip() {
        ForeignBuyPageData data = pageData;
        if (data != null && data.getConditionOrderTip() != null) {
            new TipsDialog.Builder(baseActivity).setMessage(pageData.getConditionOrderTip()).hideTitle().setCornerRadius(8.0F)
                    .setPositiveButton("\u6211\u77e5\u9053\u4e86", () -> true).build().show();
        }
    }

    private View rootView;
    private ImageView arrowIcon;

    private LinearLayout container;
    private TextView bidPriceText;
    private TextView askPriceText;
    private OrderPanelHelper mainOrderHelper;
    private OrderPanelHelper conditionHelper;
    private OrderPanelHelper effectiveTimeHelper;
    private OrderPanelHelper stepHelper;
    private OrderPanelHelper tempHelper;

    double extraFee,amount,minAmount;
    String accountCode;
    String conditionValue;
    String currencyCode;
    String buyCode;
    String sellCode;
    String entrustNum;
    private int expireType;
    private int conditionType;
    private int orderCount;
    private int conditionMode;
    private int checkedTradeType;
    private TextView feeValue, bottomTipView;
    private LinearLayout layoutLots;
    private String marketCode, exchangeRate;
    private TradeKeyboardEditText triggerPriceInput;
    private TradeKeyboardEditText orderPriceEdit;
    private TradeKeyboardEditText stopLossInput;
    private TradeKeyboardEditText cashInput;
    private ForeignStepAdjuster percentMinusWatcher;
    private ForeignStepAdjuster orderMinusWatcher;
    private ForeignStepAdjuster orderAddWatcher;
    private ForeignStepAdjuster orderPriceStepper;
    private ForeignStepAdjuster priceLevelAdjuster;
    private RadioGroup tradeTypeGroup;

    private TextView quantityMinusStepText, quantityAddStepText;
    private TextView triggerMinusStepText, triggerAddStepText;
    private TextView orderMinusStepText, orderAddStepText;
    private TextView tailAfterMinusStepText, tailAfterAddStepText;
    private int bsType = -1;
    private String shortFlag = "";
    private String orderDate, currentExchange, exchangeCode;
    private boolean hasPendingUpdate = false;
    private String defaultFlag = "0";

    TokenCallback currentAccount;

    /**
     * Submits the main order with its stop legs through YlTradeService; it is used for
     * businessType "4" outside the restricted modes. Each checkPrice or checkQuantity throws
     * ValidateException on bad input. The message of the first failure is shown and nothing is
     * sent, and loading was never shown.
     */
    private void submitAdditionalOrder() {

        try {
            String price = mainOrderBinding.etAdditionalOrderPrice.getText().toString();
            String num = mainOrderBinding.etAdditionalOrderNum.getText().toString();
            tradeService.checkPrice(price);
            tradeService.checkQuantity(num);

            // The loan flag comes from the same live data that showLoanMessage observes, so the
            // message the user sees matches what is sent.
            boolean isMargin = tradeViewModel.getLoanAdditionConditionLiveData().getValue();
            YlTradeService.AdditionalConditionOrder stopProfitOrder = null;
            YlTradeService.AdditionalConditionOrder stopLossOrder = null;

            // 根据不同的止盈止损模式获取对应的参数
            switch (tradeViewModel.getAdditionalOrderTypeLiveData().getValue()) {
                // Only the legs of the chosen type are read and checked, and the other leg is sent
                // as null. The profit leg takes the market-trade-type state and the loss leg the
                // stop-trade-type state; the section radio groups set both.
                case StopProfitLoss:
                    String stopLossPrice = stopProfitLossBinding.etStopLossPrice.getText().toString();
                    String stopLossTrigPrice = stopProfitLossBinding.etStopLossTrigPrice.getText().toString();
                    String stopProfitPrice = stopProfitLossBinding.etStopProfitPrice.getText().toString();
                    String stopProfitTrigPrice = stopProfitLossBinding.etStopProfitTrigPrice.getText().toString();
                    tradeService.checkPrice(stopLossPrice);
                    tradeService.checkPrice(stopLossTrigPrice);
                    tradeService.checkPrice(stopProfitPrice);
                    tradeService.checkPrice(stopProfitTrigPrice);
                    stopProfitOrder = new YlTradeService.AdditionalConditionOrder(stopProfitPrice, stopProfitTrigPrice, tradeViewModel.getMarketTradeTypeState().getValue());
                    stopLossOrder = new YlTradeService.AdditionalConditionOrder(stopLossPrice, stopLossTrigPrice, tradeViewModel.getStopTradeTypeState().getValue());
                    break;
                case StopProfit:
                    String profitPrice = stopProfitBinding.etStopProfitPrice.getText().toString();
                    String profitTrigPrice = stopProfitBinding.etStopProfitTrigPrice.getText().toString();
                    tradeService.checkPrice(profitPrice);
                    tradeService.checkPrice(profitTrigPrice);
                    stopProfitOrder = new YlTradeService.AdditionalConditionOrder(profitPrice, profitTrigPrice, tradeViewModel.getMarketTradeTypeState().getValue());
                    break;
                case StopLoss:
                    String lossPrice = stopLossBinding.etStopLossPrice.getText().toString();
                    String lossTrigPrice = stopLossBinding.etStopLossTrigPrice.getText().toString();
                    tradeService.checkPrice(lossPrice);
                    tradeService.checkPrice(lossTrigPrice);
                    stopLossOrder = new YlTradeService.AdditionalConditionOrder(lossPrice, lossTrigPrice, tradeViewModel.getStopTradeTypeState().getValue());
                    break;
            }
			// Both sides give 1 when shortFlag is "1" and 0 otherwise. A bsType other than 0 or 1
			// keeps 0.
			int direction=0;
            if(bsType == 0)
                direction = "1".equals(shortFlag) ? 1 : 0;
            else if (1 == bsType)
                direction = "1".equals(shortFlag) ? 1 : 0;
			// Loading is shown only after every check has passed, and both callbacks hide it
			// again.
			showLoading();
            // Besides the main price, quantity and stock, the call sends the trade type, expiry,
            // both legs, the direction, and the view model's condition text, spread and price
            // step.
            tradeService.takeAdditionalConditionOrder(stockCode, num, price, marketCode, tradeViewModel.getTradeTypeState().getValue(),
                    isMargin, YlTradeService.BsType.Companion.fromCode(bsType), tradeViewModel.getExpireTimeState().getValue(),
                    stopProfitOrder, stopLossOrder,direction, stockName, hostActivity,tradeViewModel.getConditionOrderText(),tradeViewModel.getSpread(),tradeViewModel.getPriceStep(), new JavaContinutation<JsonRespYlBasicEntity>() {

                        @Override
                        public void success(JsonRespYlBasicEntity data) {
                            hideLoading();
                            if (data == null) {
                                return;
                            }
                            // error_no 0 shows the message and closes the host. -4 offers a
                            // deposit link taken from fundAccount. 1 starts the biometric prompt,
                            // whose token returns as request 232. 2 opens the password set/reset
                            // page. Any other value only shows the message text.
                            switch (data.getError_no()) {
                                case -4:
                                    MessageDialog dialog = new MessageDialog(hostActivity, null, true, "资金不足", foreignBasicData.getErrorInfo(), "", "立即入金", "取消");
                                    dialog.setCallback(new MessageDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (fundAccount != null) {
                                                ScreenRouter.openWebUrl(fundAccount);
                                            }
                                        }
                                    });
                                    dialog.show();
                                    break;
                                // After finish() the case ends, so the success message is shown
                                // once.
                                case 0:
                                    tradeService.showMessage(data.getError_info());
                                    hostActivity.finish();
                                    break;
                                default:
                                    tradeService.showMessage(data.getError_info());
                                    break;
                                case 1:
                                    DialogTool.startBiometricPayment("", currentAccount);
                                    break;
                                case 2:
                                    // Request ID -1 with index 1 opens the password page in the
                                    // same way checkAccountOpenStatus does for account status "0".
                                    ActivityRequestContext cont = new ActivityRequestContext(-1);
                                    cont.setIndex(1);
                                    hostActivity.moveNextActivity(TradePwdSetResetActivity.class, cont);
                                    break;
                            }

                        }

                        @Override
                        public void fail(Throwable error) {
                            hideLoading();
                            tradeService.showMessage(error.getMessage());
                        }
                    });


        } catch (ValidateException e) {
            tradeService.showMessage(e.getMessage());
        }

    }

    /**
     * Supplier for the add stepper of the stop-profit section's price box. updateStopProfitPrices,
     * and also updateStopProfitDisplay for the combined section, refresh its value whenever those
     * boxes change.
     */
    private String getStopProfitPriceStep(){
        return lossStep.addtionalStopProfitPriceStep;
    }

    /**
     * Maps the checked radio id to a trade type. A null mapping leaves the stop-trade-type state
     * unchanged, so its observer does not fire.
     */
    private void selectStopLossTradeType(RadioGroup group, int id) {
        YlTradeViewModel.TradeType type = tradeService.tradeTypeFromId(id);
        if (type != null) {
            tradeViewModel.getStopTradeTypeState().setValue(type);
        }
    }

    /**
     * Text-change handler of the condition-order boxes. It sizes the quantity steps, recalculates
     * the buyable quantity and the amount, and refreshes the step labels of the price box that
     * changed. A Boolean true tag makes it return at once and leaves the tag set, so suppression
     * lasts until other code clears the tag.
     */
    private void applyPriceStepToInput(EditText input, boolean watchFlag, boolean isModifyPrice) {
        try {
            Boolean skip = input.getTag() != null ? (Boolean) input.getTag() : false;
            if (skip) return;

            // Signs are stripped before the step lookup, so "+1.25" and "-1.25" both look up the
            // step for 1.25.
            String rawText = input.getText().toString().replace("+", "").replace("-", "");
            if (!StringUtil.isEmpty(rawText) && rawText.length() >= 1) {
                // Keeps the cursor at the end after stepper-driven or programmatic text changes.
                input.setSelection(input.length());
            }
            input.setTag(false);
            // 按数量调整数量加减步长
            if(null != quantityEdit && quantityEdit.getId() == input.getId()) {
                if (isModifyPrice) {
                    if("US".equals(marketCode) || 2 == StockMarketUtil.getMarketType(marketCode)) {
                        if(!StringUtil.isEmpty(quantityEdit.getText().toString())) {
                            int num = Integer.parseInt(quantityEdit.getText().toString());
                            if(null != quantityMinusStepText) {
                                if (num >= 300) {
                                    quantityMinusStepText.setText("100");
                                    quantityAddStepText.setText("100");
                                } else if (num >= 30) {
                                    quantityMinusStepText.setText("10");
                                    quantityAddStepText.setText("10");
                                } else {
                                    quantityMinusStepText.setText("1");
                                    quantityAddStepText.setText("1");
                                }
                            }
                        }
                    }
                }
            }

            // Only the watchers that pass isModifyPrice false, those of quantityInput and
            // orderPriceEdit, recalculate the buyable quantity, and only for a buy that is not a
            // short cover and with page data present.
            if (watchFlag && !isModifyPrice && bsType == 0) {
                if(pageData != null && !"1".equals(shortFlag))
                    calculateMaxQuantity();
            }
            // Every watched box that passes watchFlag true refreshes the amount text, whichever
            // box it is.
            if (watchFlag) {
                updateAmountText();
            }

            // Each price box keeps its own reduce and add steps in lossStep, derived from its own
            // unsigned text, so its step labels follow the price band of the value typed.
            if (null != triggerPriceInput && triggerPriceInput.getId() == input.getId()) {
                lossStep.triggerPriceMinusLossStep = getPriceStep(rawText, marketCode, false);
                lossStep.triggerPriceAddLossStep = getPriceStep(rawText, marketCode, true);
                triggerMinusStepText.setText(lossStep.triggerPriceMinusLossStep);
                triggerAddStepText.setText(lossStep.triggerPriceAddLossStep);
            }

            if (null != orderPriceEdit && orderPriceEdit.getId() == input.getId()) {
                lossStep.orderPriceMinusLossStep = getPriceStep(rawText, marketCode, false);
                lossStep.orderPriceAddLossStep = getPriceStep(rawText, marketCode, true);
                orderMinusStepText.setText(lossStep.orderPriceMinusLossStep);
                orderAddStepText.setText(lossStep.orderPriceAddLossStep);
            }
            if (null != stopLossInput && stopLossInput.getId() == input.getId()) {
                lossStep.tailAfterPriceMinusLossStep = getPriceStep(rawText, marketCode, false);
                lossStep.tailAfterPriceAddLossStep = getPriceStep(rawText, marketCode, true);
                tailAfterMinusStepText.setText(lossStep.tailAfterPriceMinusLossStep);
                tailAfterAddStepText.setText(lossStep.tailAfterPriceAddLossStep);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observer of the volume live data. It writes one value into both the price and the trigger
     * price of the stop-profit section and of the combined section.
     */
    private void setStopProfitPrices(String price) {
        stopProfitBinding.etStopProfitPrice.setText(price);
        stopProfitBinding.etStopProfitTrigPrice.setText(price);
        stopProfitLossBinding.etStopProfitPrice.setText(price);
        stopProfitLossBinding.etStopProfitTrigPrice.setText(price);
    }

    /**
     * The trade unlock has expired: asks for the trade password again. The new token comes back
     * through currentAccount as a request 232 reply.
     */
    private void showTradeUnlock() {
        TradeNavigator.startBiometricPayment(TAG, currentAccount);
    }

    /**
     * Sends a new condition order through the warrant service. The side gives B or S.
     * conditionMode picks whether buyCode or sellCode is sent. conditionType picks the unit and
     * extra value: 0 sends currencyCode and orderCount, 1 sends stockName and checkedTradeType.
     * showConfirmDialog fills several of these fields just before.
     */
    private void placeOrder() {
        showLoading();
		// The trade token is read from ForeignTradeManager's shared field at send time, so a token
		// refreshed by an unlock is used by the next attempt.
		String token = ForeignTradeManager.tradeToken;
		int direction=0;
		String bsOrderType = "";
		// bsType 0 sends "B" and 1 sends "S". Any other value sends an empty side and direction 0.
		if(bsType == 0) {
			direction = "1".equals(shortFlag) ? 1 : 0;
			bsOrderType = "B";
		}
		else if(1 == bsType)
		{
			direction = "1".equals(shortFlag) ? 1 : 0;
			bsOrderType = "S";
		}
		String referIDBuy="",referIDSell="";
		if(conditionMode == 0) {
			referIDBuy = buyCode;
		}
		else if (1 == conditionMode) {
			referIDSell = sellCode;
		}

		String bsExtValue = "", bsUnit = "";
		if(conditionType == 0) {
			bsUnit = currencyCode;
			bsExtValue = String.valueOf(orderCount);
		}
		else if (1 == conditionType) {
			bsUnit = stockName;
			bsExtValue = String.valueOf(checkedTradeType);
		}
		String memberID = "";
		// Each level is null-checked, so a missing application instance or missing account info
		// leaves memberID empty instead of throwing.
		if(null != MyApplicationLike.getInstance() && null != MyApplicationLike.getInstance().userOpenAccountInfo && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID()))
			memberID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
		Observable observable = ServiceFactory.getWarrantService()
                .placeConditionOrder(TradeRequestBodies.placeConditionOrderBody(UserSession.getUserTokenOrDeviceToken(), token, memberID,
                        StringUtil.toMarketId(marketCode), stockCode, bsOrderType, String.valueOf(direction)
                            , String.valueOf(conditionType), accountCode, String.valueOf(conditionMode),
                        referIDBuy,referIDSell, entrustNum, conditionValue, bsUnit, bsExtValue, String.valueOf(expireType))
                );
        if (observable == null)
            return;
        // The project's scheduler transformer is applied before subscribing. Both callbacks hide
        // loading and clear focus before anything else.
        observable.compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
			   hideLoading();
               clearEditFocus();
                ToastTool.showToast("下单失败，请重试，或联系客服");
            }

            @Override
            public void onSuccess(String data) {
				hideLoading();
                clearEditFocus();
                final PlaceOrderResultYLData resData = CommonDataParser.fromJson2(data, PlaceOrderResultYLData.class);
                // Code 0 shows the message and closes the activity unless the page came from day
                // trade. -2 means the trade unlock has lapsed and reopens the unlock. -3 shows the
                // message in a one-button dialog. Anything else, or a reply that cannot be parsed,
                // shows the message or a generic failure text.
                if(null != resData && resData.getCode() == 0) {
                    ToastTool.showToast(resData.getMessage());
                    if (!isFromDayTrade)
                        baseActivity.finish();
                }
                else if(null != resData && -2 == resData.getCode()) {
                    showTradeUnlock();
                    ToastTool.showToast("交易解锁状态失效，请重新解锁");
                }
                else if(null != resData && -3 == resData.getCode()) {
                    new CommonDialog.Builder(baseActivity)
                            .setTitle(resData.getMessage())
                            .setSingleButton()
                            .setRadius(8f)
                            .setRightButton("确认", () -> { return true; })
                            .build()
                            .show();
                }
                else {
                    ToastTool.showToast(resData == null ? "下单失败，请重试，或联系客服": resData.getMessage());
                }
            }
        });
    }

    /**
     * Observer of the condition tip live data. It applies the same tick, with "0.01" as second
     * argument, to all nine price boxes of the main order and of the three stop sections.
     */
    private void setAllPriceTicks(String tick) {
        mainOrderBinding.etAdditionalOrderPrice.setPriceStep(tick, "0.01");

        // 止损 (Stop Loss)
        stopProfitLossBinding.etStopLossPrice.setPriceStep(tick, "0.01");
        stopProfitLossBinding.etStopLossTrigPrice.setPriceStep(tick, "0.01");

        // 止盈 (Stop Profit)
        stopProfitLossBinding.etStopProfitPrice.setPriceStep(tick, "0.01");
        stopProfitLossBinding.etStopProfitTrigPrice.setPriceStep(tick, "0.01");

        // 独立止损 (Stop Loss)
        stopLossBinding.etStopLossPrice.setPriceStep(tick, "0.01");
        stopLossBinding.etStopLossTrigPrice.setPriceStep(tick, "0.01");

        // 独立止盈 (Stop Profit)
        stopProfitBinding.etStopProfitPrice.setPriceStep(tick, "0.01");
        stopProfitBinding.etStopProfitTrigPrice.setPriceStep(tick, "0.01");
    }

    /**
     * Writes the stop-profit trade type into the market-trade-type state. Ids that map to null are
     * ignored.
     */
    private void selectStopProfitTradeType(RadioGroup group, int id) {
        YlTradeViewModel.TradeType type = tradeService.tradeTypeFromId(id);
        if (type != null) {
            tradeViewModel.getMarketTradeTypeState().setValue(type);
        }
    }

    /**
     * Sends the same request as placeOrder, but through modifyConditionOrder and with orderDate
     * added to identify the order. The confirm dialog calls it when isMarginMode is set. Reply
     * handling matches placeOrder case for case.
     */
    private void modifyOrder() {
        showLoading();
		String token = ForeignTradeManager.tradeToken;
		int direction=0;
		String bsOrderType = "";
		if(bsType == 0) {
			direction = "1".equals(shortFlag) ? 1 : 0;
			bsOrderType = "B";
		}
		else if(1 == bsType)
		{
			direction = "1".equals(shortFlag) ? 1 : 0;
			bsOrderType = "S";
		}
		String referIDBuy="",referIDSell="";
		if(conditionMode == 0) {
			referIDBuy = buyCode;
		}
		else if (1 == conditionMode) {
			referIDSell = sellCode;
		}

		String bsExtValue = "", bsUnit = "";
		if(conditionType == 0) {
			bsUnit = currencyCode;
			bsExtValue = String.valueOf(orderCount);
		}
		else if (1 == conditionType) {
			bsUnit = stockName;
			bsExtValue = String.valueOf(checkedTradeType);
		}
		String memberID = "";
		if(null != MyApplicationLike.getInstance() && null != MyApplicationLike.getInstance().userOpenAccountInfo && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID()))
			memberID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
		Observable observable = ServiceFactory.getWarrantService()
                .modifyConditionOrder(TradeRequestBodies.modifyConditionOrderBody(UserSession.getUserTokenOrDeviceToken(), token, memberID,
                        orderDate, StringUtil.toMarketId(marketCode), stockCode, bsOrderType, String.valueOf(direction)
                            , String.valueOf(conditionType), accountCode, String.valueOf(conditionMode),
                        referIDBuy, referIDSell, entrustNum, conditionValue, bsUnit, bsExtValue, String.valueOf(expireType))
                );
        if (observable == null)
            return;
        observable.compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
 			    hideLoading();
                clearEditFocus();
                ToastTool.showToast("下单失败，请重试，或联系客服");
            }

            @Override
            public void onSuccess(String data) {
 			    hideLoading();
                clearEditFocus();
                final PlaceOrderResultYLData resData = CommonDataParser.fromJson2(data, PlaceOrderResultYLData.class);
                if(null != resData && resData.getCode() == 0) {
                    ToastTool.showToast(resData.getMessage());
                    if (!isFromDayTrade)
                        baseActivity.finish();
                }
                else if(null != resData && -2 == resData.getCode()) {
                    showTradeUnlock();
                    ToastTool.showToast("交易解锁状态失效，请重新解锁");
                }
                else if(null != resData && -3 == resData.getCode()) {
                    new CommonDialog.Builder(baseActivity)
                            .setTitle(resData.getMessage())
                            .setSingleButton()
                            .setRadius(8f)
                            .setRightButton("确认", () -> { return true; })
                            .build()
                            .show();
                }
                else {
                    ToastTool.showToast(resData == null ? "下单失败，请重试，或联系客服": resData.getMessage());
                }
            }
        });
    }

    /**
     * Observer of the price live data. It writes one value into both the price and the trigger
     * price of the stop-loss section and of the combined section.
     */
    private void setStopLossPrices(String price) {
        stopLossBinding.etStopLossPrice.setText(price);
        stopLossBinding.etStopLossTrigPrice.setText(price);
        stopProfitLossBinding.etStopLossPrice.setText(price);
        stopProfitLossBinding.etStopLossTrigPrice.setText(price);
    }

    /**
     * Non-zero means the buy uses financing. It is sent as LoanForBuy, passed to the confirm
     * dialog, and required by needsFinancingConfirm. resetState sets it back to 0.
     */
    private int borrowFlag = 0;
    String trackQuantity;
    String triggerPrice;
    //定点触发: 0限价单 1市价单
    private int triggerOrderType;
    //跟踪止损: 0按金额 1按比例
    private int trackMode;

    /**
     * Decimal places used for amounts and prefilled prices. bindPageData takes it from the buy
     * price step through countDecimals, which falls back to 2.
     */
    private int decimalDigits = 2;
    private TextView warningText;
    private TextView errorText;
    private TextView hintText;
    private TradeKeyboardEditText priceInput;
    private TradeKeyboardEditText quantityInput;
    private TradeKeyboardEditText amountInput;

    private String availableQuantity;
    private String availableLots;
    /**
     * Amounts subtracted from the funds and the buying power in the second pass of
     * calcMaxQuantity. They hold values only between updatePriceValues and that pass.
     */
    private Double frozenCash;
    private Double frozenBuyingPower;
    /**
     * Marks that updatePriceValues has just filled the frozen amounts, so the next calcMaxQuantity
     * pass uses them and then clears both.
     */
    boolean hasShownData;

    private TextView infoText;
    private TextView noteText;
    double highPrice, lossAmount;
    private TradeKeyboardEditText addPriceInput;
    private TradeKeyboardEditText trackAmountInput;
    private TradeKeyboardEditText trackSpreadInput;
    private TradeKeyboardEditText addQuantityInput;

    /**
     * Written by updateExpireHint and shown in the validity line of the condition confirm dialog.
     */
    private String expireDate;

    private Handler buyOrderHandler;
    Handler uiHandler;

    private TextWatcher priceTextWatcher;
    private TextWatcher quantityTextWatcher;
    private TextWatcher trackTextWatcher;

    /**
     * Appends the current user id followed by a comma to the stored "ACCOUNT_financing" list, only
     * when rememberAccount is true. Repeated calls with rememberAccount true add the id again,
     * because nothing checks whether it is already present. The order is submitted in both cases,
     * after hasLoaded is set.
     */
    private void saveFinancingAccount(boolean rememberAccount){
        if(rememberAccount){
            String account= PreferenceStore.getStringValueOrEmpty(getContext(), "ACCOUNT_financing")+
                    UserSession.getUserId()+",";
            PreferenceStore.saveStringValue(getContext(), "ACCOUNT_financing",account);
        }
        hasLoaded = true;

        submitOrder();
    }

    /**
     * Observer of the main trade type. The label always follows the type. The price row is shown
     * for a limit order and hidden for a market order, which takes no price. Other types change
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
     * Keeps the stop-loss section and the combined section in step: the same label, the same
     * checked radio and the same price-row visibility.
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
     * Mirror of updateStopLossType for the stop-profit legs of the stop-profit section and the
     * combined section.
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
     * First half of a two-pass calculation with calcMaxQuantity. It estimates the frozen amounts
     * with calcOrderAmount, sets hasShownData and calls calcMaxQuantity again. That second call
     * sees hasShownData, clears the amounts and stops, so the recursion ends after two rounds.
     */
    private void updatePriceValues(){
        frozenCash = calcOrderAmount(availableQuantity, priceInput);
        frozenBuyingPower = calcOrderAmount(availableLots, priceInput);
        hasShownData = true;

        calcMaxQuantity();
    }

    /**
     * The same two-pass pairing for calculateMaxQuantity: needResetFrozen makes the second pass
     * clear the frozen amounts and stop instead of recursing.
     */
    private void updateOrderPriceValues(){
        frozenCash = calcOrderAmount(availableQuantity, orderPriceEdit);
        frozenBuyingPower = calcOrderAmount(availableLots, orderPriceEdit);
        needResetFrozen = true;

        calculateMaxQuantity();
    }

    /**
     * Observer of the additional order type. Exactly one of the three stop sections is shown for
     * each of the three types; any other value changes nothing.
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
     * Checks the condition-order inputs, builds the summary texts and opens
     * ConditionOrderConfirmDialog. Confirming calls placeOrder, or modifyOrder in margin mode.
     * Without page data nothing happens. The fields it fills here are the ones those senders read.
     */
    private void showConfirmDialog() {
        if(pageData==null){
            return;
        }
        String announcement = "";

        if(conditionType==0){ //定点触发
            triggerPrice = quantityInput.getText().toString();   // 触发价格
            conditionValue = orderPriceEdit.getText().toString();// 订单价格
            currencyCode = quantityEdit.getText().toString();    // 订单数量
            // A zero trigger price, a zero order price on a limit trigger, or a zero quantity
            // stops the flow with a toast. A market trigger (triggerOrderType 1) skips the order
            // price check.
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
            buyCode = trackAmountInput.getText().toString();
            sellCode = cashInput.getText().toString();
            entrustNum = trackSpreadInput.getText().toString();
            trackQuantity = quantityEdit.getText().toString();

            // Signs are removed before the zero checks: "+0.50" is checked as "0.50" and "5%" as
            // "5". The amount is checked only when tracking by amount, and the ratio only when
            // tracking by ratio.
            String fadanjine = buyCode;
            String fadanbili = sellCode;
            if(!StringUtil.isEmpty(fadanjine))
                fadanjine = fadanjine.replace("+","");
            if(!StringUtil.isEmpty(fadanbili))
                fadanbili = fadanbili.replace("%","");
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
        // The title reads like "Name(CODE)".
        String stockTitle = String.format("%s(%s)",stockName,stockCode);
        String _type = "";
        // There are four side labels. A buy is shown as a close when shortFlag is "1", and a sell
        // as a short sell in that case; otherwise plain buy and sell are shown.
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

        // The default condition text stands for a fill at market on trigger. Limit triggers
        // replace it with the order price; limit trailing orders replace it with a
        // market-price-plus or market-price-minus-spread text.
        String condition = "触及市价";
        String bs_title = "";
        String amount = "";
        String quantity = "";
        String conditionValueTitle = "";

        if(conditionType==0){
            bs_title = bs_title +"定点触发";
            if(triggerOrderType==0){
                condition = conditionValue;
                bs_title = bs_title+"限价单";
                // The estimated amount for a limit trigger is order price times quantity at
                // decimalDigits places; for example 12.5 × 200 gives 2500.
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
                // For a limit trailing order, the spread text goes only to a short-cover buy
                // (plus) or a plain sell (minus), and other combinations blank it. A market
                // trailing order keeps the default text, because neither branch matches it.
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

        // The validity text uses expireDate as set by updateExpireHint. expireType 0 is day-only
        // and 1 is thirty days; any other value leaves the text empty.
        if(expireType==0){
            tj = String.format("当日有效(%s)",expireDate);
        }else if(1==expireType){
            tj = String.format("30日有效(%s)",expireDate);
        }


        // The fee notice appears only for a short sell whose page data has both a fee title and a
        // fee value.
        String vipcompanynotice = "";
        if( 1==bsType && "1".equals(shortFlag) && !StringUtil.isEmpty(pageData.getFeeRateTitle()) && !StringUtil.isEmpty(pageData.getFeeRateValue()))
            vipcompanynotice = pageData.getFeeRateTitle() + "：" +pageData.getFeeRateValue();

        String lockWarn = "";
        if(pageData!=null &&! StringUtil.isEmpty(pageData.getLoanwarning())){
            lockWarn = pageData.getLoanwarning();
        }
        // The announcement is the short-cover buy warning or the short-sell warning; plain buys
        // and sells get none.
        if(bsType == 0&& "1".equals(shortFlag)){
            announcement = pageData.getShortbuywarning();
        }else if (1==bsType && "1".equals(shortFlag)){
            announcement = pageData.getShortwarning();
        }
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


    /**
     * Observer of the loan flag. It shows or hides the loan message through tradeService.
     */
    private void showLoanMessage(Boolean visible) {
        tradeService.setViewVisible(conditionOrderBinding.tvLoanMessage, visible);
    }

    private void setStockName(String text) {
        tradeService.setStockInfoText(stockNameText, text, stockCode, marketCode);
    }

    private void updatePriceTypeLabel(String priceType) {
        conditionOrderBinding.tvCommonPriceType.setText(priceType + ": ");
        conditionOrderBinding.tvShortSellPriceType.setText(priceType + ": ");
    }


    /**
     * Fetches the tip image URLs. Only a ConditionOrderImgsBean reply is kept, and
     * showConditionTipImages uses it later.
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
     * Fetches the record of the condition order being edited. Once it is stored, refreshViews lets
     * initAdditionalOrderViews prefill the inputs from it a single time.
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
     * Maps the checked id through tradeService and writes the result into the stop-trade-type
     * state. Null results are ignored.
     */
    private void onTradeTypeChecked(RadioGroup group, int checkedId) {
        YlTradeViewModel.TradeType tradeType = tradeService.tradeTypeFromId(checkedId);
        if (tradeType != null) {
            tradeViewModel.getStopTradeTypeState().setValue(tradeType);
        }
    }

    /**
     * Only rb_as_today and rb_30days change the expire state; any other id leaves it as it was.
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
     * Supplier for the reduce stepper of the stop-profit section's price box. Like the getters
     * that follow, it returns the underscore field for a reduce stepper and the plain field for an
     * add stepper.
     */
    private String getStopProfitPriceStepDown(){
        return lossStep._addtionalStopProfitPriceStep;
    }

    /**
     * Used by the add steppers of the stop-loss price in both the stop-loss section and the
     * combined section.
     */
    private String getStopLossPriceStep(){
        return lossStep.addtionalStopLossPriceStep;
    }

    /**
     * Used by the reduce stepper of the stop-profit section's trigger price.
     */
    private String getStopProfitTrigPriceStepDown(){
        return lossStep._addtionalStopProfitTrigPriceStep;
    }

    /**
     * Used by the add stepper of the stop-profit section's trigger price.
     */
    private String getStopProfitTrigPriceStep(){
        return lossStep.addtionalStopProfitTrigPriceStep;
    }

    /**
     * Used by the reduce stepper of the combined section's stop-loss price.
     */
    private String getStopLossPriceStepDown(){
        return lossStep._addtionalStopLossPriceStep;
    }

    /**
     * Focus is cleared on every input before any keyboard is dismissed. Each input is
     * null-checked, because the attached-order inputs exist only after initOrderViews has inflated
     * them.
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
                priceInput.dismissKeyboard();
            }
            if(amountInput != null)
            {
                amountInput.dismissKeyboard();
            }
            if(addPriceInput != null)
            {
                addPriceInput.dismissKeyboard();
            }
            if(addQuantityInput != null)
            {
                addQuantityInput.dismissKeyboard();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private TradeKeyboardEditText priceSpreadInput;
    private String businessType;
    /**
     * Set after an edited record has been applied, so later refreshes keep the user's changes
     * instead of reloading the record.
     */
    private boolean hasLoadedCondition;
    private View trackAddView;
    private CustomGroup customGroup;
    private ImageView helpIcon3;
    private ImageView helpIcon2;
    private View divider;
    private Group rateGroup;
    private RadioGroup channelRadioGroup;
    private RadioGroup pricingRadioGroup;
    private ConstraintLayout trackContainer;
    private View quantityAddView;
    private View trackMinusView;
    private ConstraintLayout conditionContainer2;
    private Group conditionGroup;
    private CustomGroup quantityGroup;
    private RadioGroup quantityRadioGroup;
    private TextView conditionTypeLabel;
    private Button actionButton;
    private RadioGroup directionRadioGroup;
    private Button btnBuy;
    private Button btnSubmit;
    private TextView priceDiffStepText;
    private TextView hintText2;
    private TextView expandTitleText;
    private View triggerMinusView;
    private View quantityMinusView;
    private ImageView minusButtonImage;
    private View bottomDivider2;
    private View orderMinusView;
    private View rateAddView;
    private TextView rateAddStepText;
    private Button btnCancel;
    private ImageView addButtonImage;
    private RadioGroup durationRadioGroup;

    private ForeignStepAdjuster mainOrderSelector;
    private ForeignStepAdjuster triggerAddStepper;
    private ForeignStepAdjuster percentAddWatcher;
    private ForeignStepAdjuster trackAddStepper;
    private ForeignStepAdjuster rateMinusStepper;
    private ForeignStepAdjuster rateAddStepper;

    /**
     * Used by the add stepper of the combined section's stop-loss trigger price.
     */
    private String getAdditionalStopLossTriggerStep() {
        return lossStep.addtionalStopLossTrigPriceStep;
    }

    /**
     * Used by the reduce stepper of the combined section's stop-loss trigger price.
     */
    private String getStopLossTriggerStepRaw() {
        return lossStep._addtionalStopLossTrigPriceStep;
    }

    /**
     * Used by the reduce stepper of the combined section's stop-profit price.
     */
    private String getAdditionalStopProfitStep() {
        return lossStep._addtionalStopProfitPriceStep;
    }

    /**
     * Used by the add stepper of the combined section's stop-profit price.
     */
    private String getAdditionalStopProfitPriceStep() {
        return lossStep.addtionalStopProfitPriceStep;
    }

    /**
     * Inflates and wires the condition-order panel while additionalOrderView is null. On every
     * call it then refreshes the step labels and the trailing-stop option, and applies an edited
     * record once. Each stepper view gets click (one step), long-click (repeat) and touch (stop)
     * handlers and a ForeignStepAdjuster bound to its box, direction, page data and the shared
     * lossStep.
     */
    private void initAdditionalOrderViews() {
        try {
            if (additionalOrderView == null) {
                ViewStub expandableViewStub = rootView.findViewById(R.id.iMain4);
                View inflatedView = expandableViewStub.inflate();
                additionalOrderView = inflatedView.findViewById(R.id.iMain4);
                conditionTypeGroup = (RadioGroup) additionalOrderView.findViewById(R.id.rgConditionType);
                conditionTypeLabel = (TextView) additionalOrderView.findViewById(R.id.tvConditionTitle);
                conditionRadioButton = (RadioButton) additionalOrderView.findViewById(R.id.radioConditionQuantity);
                minusButtonImage = (ImageView) additionalOrderView.findViewById(R.id.ivConditionPriceMinus);
                conditionContainer2 = (ConstraintLayout) additionalOrderView.findViewById(R.id.constraintLayout8);
                orderTypeGroup = (RadioGroup) additionalOrderView.findViewById(R.id.rgPositionType);
                quantityGroup = (CustomGroup) additionalOrderView.findViewById(R.id.customGroup);
                quantityInput = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.etPositionQuantity);
                orderPriceEdit = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.orderPriceEdit);
                quantityEdit = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.edTriggerPrice);
                triggerMinusView = additionalOrderView.findViewById(R.id.diverder);
                triggerMinusStepText = (TextView) additionalOrderView.findViewById(R.id.tvPositionQuantityMinusValue);
                bottomDivider = additionalOrderView.findViewById(R.id.diverder2);
                commissionText = (TextView) additionalOrderView.findViewById(R.id.tvPositionQuantityPlusValue);
                orderMinusView = additionalOrderView.findViewById(R.id.diverder3);
                orderMinusStepText = (TextView) additionalOrderView.findViewById(R.id.tvPositionQuantityMinusStep);
                divider = additionalOrderView.findViewById(R.id.diverder4);
                orderAddStepText = (TextView) additionalOrderView.findViewById(R.id.tvPositionQuantityPlusStep);
                quantityMinusView = additionalOrderView.findViewById(R.id.diverder5);
                quantityMinusStepText = (TextView) additionalOrderView.findViewById(R.id.tvBuyMinusStep);
                quantityAddView = additionalOrderView.findViewById(R.id.diverder6);
                quantityAddStepText = (TextView) additionalOrderView.findViewById(R.id.tvBuyPlusStep);
                trackContainer = (ConstraintLayout) additionalOrderView.findViewById(R.id.constraintLayout);
                pricingRadioGroup = (RadioGroup) additionalOrderView.findViewById(R.id.rgPriceType);
                channelRadioGroup = (RadioGroup) additionalOrderView.findViewById(R.id.rgChannelType);
                priceDiffStepText = (TextView) additionalOrderView.findViewById(R.id.tvPriceDiffMinusStep);
                customGroup = (CustomGroup) additionalOrderView.findViewById(R.id.customGroup2);
                stopLossInput = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.etStopPrice);
                addButtonImage = (ImageView) additionalOrderView.findViewById(R.id.ivConditionPricePlus);
                priceSpreadInput = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.etPriceDiff);
                helpIcon3 = (ImageView) additionalOrderView.findViewById(R.id.ivQuestion);
                conditionGroup = (Group) additionalOrderView.findViewById(R.id.group);
                rateGroup = (Group) additionalOrderView.findViewById(R.id.group2);
                cashInput = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.editRate);
                bottomDivider2 = additionalOrderView.findViewById(R.id.diverderX);
                hintText2 = (TextView) additionalOrderView.findViewById(R.id.tvPercentHint);
                rateAddView = additionalOrderView.findViewById(R.id.diverder9);
                rateAddStepText = (TextView) additionalOrderView.findViewById(R.id.tvMinusPercent);
                trackMinusView = additionalOrderView.findViewById(R.id.diverder10);
                trackAddView = additionalOrderView.findViewById(R.id.diverder11);
                bottomTipView = (TextView) additionalOrderView.findViewById(R.id.tvStopSpreadHint);
                feeValue = (TextView) additionalOrderView.findViewById(R.id.tvMinusSpread);
                minusButtonImage.setOnClickListener(this);
                addButtonImage.setOnClickListener(this);
                helpIcon3.setOnClickListener(this);
                triggerMinusView.setOnClickListener(this);
                triggerMinusView.setOnLongClickListener(this);
                triggerMinusView.setOnTouchListener(this);
                // Reduce stepper of the trigger price box. The add stepper below shares the same
                // two step labels, so either stepper sees what the watcher last computed.
                mainOrderSelector = new ForeignStepAdjuster(
                        quantityInput,
                        null,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        triggerMinusStepText,
                        commissionText);
                bottomDivider.setOnClickListener(this);
                bottomDivider.setOnLongClickListener(this);
                bottomDivider.setOnTouchListener(this);
                triggerAddStepper = new ForeignStepAdjuster(
                        quantityInput,
                        null,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        triggerMinusStepText,
                        commissionText
                );
                orderMinusView.setOnClickListener(this);
                orderMinusView.setOnLongClickListener(this);
                orderMinusView.setOnTouchListener(this);
                orderMinusWatcher = new ForeignStepAdjuster(
                        orderPriceEdit,
                        null,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        orderMinusStepText,
                        orderAddStepText);
                divider.setOnClickListener(this);
                divider.setOnLongClickListener(this);
                divider.setOnTouchListener(this);
                orderAddWatcher = new ForeignStepAdjuster(
                        orderPriceEdit,
                        null,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        orderMinusStepText,
                        orderAddStepText
                );
                quantityMinusView.setOnClickListener(this);
                quantityMinusView.setOnLongClickListener(this);
                quantityMinusView.setOnTouchListener(this);
                // Quantity steppers pass their box as the second argument, and price steppers pass
                // theirs as the first.
                percentMinusWatcher = new ForeignStepAdjuster(
                        null,
                        quantityEdit,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        quantityMinusStepText,
                        quantityAddStepText);
                quantityAddView.setOnClickListener(this);
                quantityAddView.setOnLongClickListener(this);
                quantityAddView.setOnTouchListener(this);
                percentAddWatcher = new ForeignStepAdjuster(
                        null,
                        quantityEdit,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        quantityMinusStepText,
                        quantityAddStepText);
                trackMinusView.setOnClickListener(this);
                trackMinusView.setOnLongClickListener(this);
                trackMinusView.setOnTouchListener(this);
                orderPriceStepper = new ForeignStepAdjuster(
                        stopLossInput,
                        null,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        bottomTipView,
                        feeValue);
                trackAddView.setOnClickListener(this);
                trackAddView.setOnLongClickListener(this);
                trackAddView.setOnTouchListener(this);
                trackAddStepper = new ForeignStepAdjuster(
                        stopLossInput,
                        null,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        bottomTipView,
                        feeValue
                );
                bottomDivider2.setOnClickListener(this);
                bottomDivider2.setOnLongClickListener(this);
                bottomDivider2.setOnTouchListener(this);
                rateMinusStepper = new ForeignStepAdjuster(
                        cashInput,
                        null,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        hintText2,
                        rateAddStepText);
                rateAddView.setOnClickListener(this);
                rateAddView.setOnLongClickListener(this);
                rateAddView.setOnTouchListener(this);
                rateAddStepper = new ForeignStepAdjuster(
                        cashInput,
                        null,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        hintText2,
                        rateAddStepText
                );
                // The listener is set before the default is checked, so the default check runs
                // through onConditionTypeChecked and updateConditionView.
                conditionTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onConditionTypeChecked(group, checkedId));
                conditionTypeGroup.check(R.id.rbTriggerOrder);
                orderTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onPositionModeChecked(group, checkedId));
                pricingRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onStopModeChecked(group, checkedId));
                channelRadioGroup.setOnCheckedChangeListener((group, checkedId) -> updateCustomGroupVisibility(group, checkedId));
                quantityInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // isModifyPrice false: these two boxes may trigger a buyable-quantity
                        // recalculation in applyPriceStepToInput.
                        applyPriceStepToInput(quantityInput, true, false);
                    }
                });
                orderPriceEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        applyPriceStepToInput(orderPriceEdit, true, false);
                    }
                });
                quantityEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // isModifyPrice true: the quantity box gets US-type step sizing and no
                        // buyable-quantity recalculation.
                        applyPriceStepToInput(quantityEdit, true, true);
                    }
                });
                stopLossInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        applyPriceStepToInput(stopLossInput, true, true);
                    }
                });
                //百分比输入框输入判断要规范%,不能手动输入百分比
                cashInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trace: typing "5" gives "5%" with the cursor before the sign, and ".5"
                        // becomes "0.5%". Typing 3 after the sign gives "5%3", where the sign is
                        // second to last, so the last two characters are cut to "5", which the
                        // next pass turns into "5%". A lone "%" is cleared.
                        String inputContent = s.toString();
                        String editContent = inputContent;
                        boolean isChange = false;
                        //判断开头第一个是否为小数点
                        if (editContent.indexOf(".") == 0) {
                            editContent = "0" + editContent;
                            isChange = true;
                        }
                        //检测是否包含百分比
                        if (!StockCommonUtils.isEmpty(editContent) && editContent.contains("%") && inputContent.length() == 1) {
                            editContent = "";
                            isChange = true;
                        } else if (!StockCommonUtils.isEmpty(inputContent) && inputContent.length() >= 1 && !editContent.contains("%")) {
                            //添加百分比
                            editContent = editContent + "%";
                            isChange = true;
                        }
                        //校验百分比是否在数字后面，避免百分比位置错乱
                        if (!StockCommonUtils.isEmpty(editContent) && editContent.indexOf("%") == editContent.length() - 2) {
                            editContent = editContent.substring(0, editContent.length() - 2);
                            isChange = true;
                        }

                        if (isChange && !StockCommonUtils.isEmpty(inputContent) && inputContent.length() >= 1) {
                            // setText re-enters this watcher. A well-formed "x%" passes every
                            // check unchanged, so the recursion stops after one extra call.
                            cashInput.setText(editContent);
                            // 设置光标的位置，如果有百分比符号，光标放于百分比符号之前
                            cashInput.setSelection(Math.max((cashInput.length() - 1), 0));
                        }
                    }
                });
            }
            // The labels are refreshed from lossStep on every call, so they match the steps the
            // watchers computed while the panel was hidden.
            triggerMinusStepText.setText(lossStep.triggerPriceMinusLossStep);
            commissionText.setText(lossStep.triggerPriceAddLossStep);
            orderMinusStepText.setText(lossStep.orderPriceMinusLossStep);
            orderAddStepText.setText(lossStep.orderPriceAddLossStep);
            bottomTipView.setText(lossStep.tailAfterPriceMinusLossStep);
            feeValue.setText(lossStep.tailAfterPriceAddLossStep);
            // Lot steps go only into empty labels, so a step the watchers have already sized is
            // kept.
            if (pageData != null && !StockCommonUtils.isEmpty(pageData.getLots())) {
                if (StockCommonUtils.isEmpty(quantityMinusStepText.getText().toString())) {
                    quantityMinusStepText.setText(pageData.getLots());
                }
                if (StockCommonUtils.isEmpty(quantityAddStepText.getText().toString())) {
                    quantityAddStepText.setText(pageData.getLots());
                }
            }
            additionalOrderView.setVisibility(View.VISIBLE);
            // The trailing-stop option is offered only for a short-cover buy or a plain sell.
            if ((bsType == 0 && "1".equals(shortFlag)) || (1 == bsType && !"1".equals(shortFlag))) {
                conditionRadioButton.setVisibility(View.VISIBLE);
            } else {
                conditionRadioButton.setVisibility(View.GONE);
            }
            // An edited record is applied once. The type selector is hidden and a fixed label
            // shown, so the order type cannot change while editing.
            if (conditionRecord != null && !hasLoadedCondition) {
                conditionTypeGroup.setVisibility(View.GONE);
                conditionTypeLabel.setVisibility(View.VISIBLE);
                if (1 == conditionRecord.getConditionType()) {
                    conditionTypeGroup.check(R.id.radioConditionQuantity);
                    conditionTypeLabel.setText("跟踪止损");
                    if (1 == conditionRecord.getTrackType()) {
                        pricingRadioGroup.check(R.id.rb_percentage);
                        cashInput.setText(conditionRecord.getTrackRate());
                        conditionGroup.setVisibility(View.GONE);
                        rateGroup.setVisibility(View.VISIBLE);
                    } else if (conditionRecord.getTrackType() == 0) {
                        pricingRadioGroup.check(R.id.rb_price);
                        stopLossInput.setText(conditionRecord.getTrackAmt());
                        conditionGroup.setVisibility(View.VISIBLE);
                        rateGroup.setVisibility(View.GONE);
                    }
                    if (1 == conditionRecord.getOrderType()) {
                        channelRadioGroup.check(R.id.rb_market_order);
                        priceSpreadInput.setText("");
                    } else if (conditionRecord.getOrderType() == 0) {
                        channelRadioGroup.check(R.id.rb_limit_order);
                        priceSpreadInput.setText(conditionRecord.getTradePriceSpread());
                    }
                    quantityEdit.setText(conditionRecord.getQuantity());
                } else {
                    conditionTypeGroup.check(R.id.rbTriggerOrder);
                    conditionTypeLabel.setText("定点触发");
                    if (1 == conditionRecord.getOrderType()) {
                        orderTypeGroup.check(R.id.rgPositionType2);
                        orderPriceEdit.setText("");
                    } else {
                        orderTypeGroup.check(R.id.rgPositionType2_1);
                        orderPriceEdit.setText(conditionRecord.getOrderPrice());
                    }
                    quantityInput.setText(conditionRecord.getTriggerPrice());
                    quantityEdit.setText(conditionRecord.getQuantity());
                }
                // Expire type 1 checks rgR1 and 0 checks rbR1SpecifiedDate; other values leave the
                // group as it is.
                if (1 == conditionRecord.getExpireTimeType()) {
                    directionRadioGroup.check(R.id.rgR1);
                } else if (conditionRecord.getExpireTimeType() == 0) {
                    directionRadioGroup.check(R.id.rbR1SpecifiedDate);
                }
                hasLoadedCondition = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the same expire text into all three stop sections, so they never disagree.
     */
    private void setExpireTimeMessage(String str) {
        stopProfitLossBinding.tvExpireTimeMessage.setText(str);
        stopProfitBinding.tvExpireTimeMessage.setText(str);
        stopLossBinding.tvExpireTimeMessage.setText(str);
    }

    /**
     * 处理选择框逻辑
     */
    private void setupSelectionListeners() {
        refreshIfVisible();

        // 设置选择监听器
        quantityRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int checkedIndex = group.getCheckedRadioButtonId();
                if (R.id.rb_by_cash == checkedIndex) {
                    selectedTypeIndex = 0;
                    onInputFocusChanged(true);
                } else if (R.id.rb_by_quantity == checkedIndex) {
                    selectedTypeIndex = 1;
                    onInputFocusChanged(false);
                }

            }
        });

        // The starting side is checked before the listener is set, so this programmatic check does
        // not trigger a reload.
        if (bsType == 0) {
            durationRadioGroup.check(R.id.rb_sell);
        } else if (1 == bsType) {
            durationRadioGroup.check(R.id.rb_buy);
        }

        durationRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Without a stock code the change is ignored and bsType keeps its value, although
                // the radio stays checked.
                if (StockCommonUtils.isEmpty(stockCode)) {
                    return;
                }
                int checkedIndex = group.getCheckedRadioButtonId();
                if (R.id.rb_sell == checkedIndex) {
                    bsType = 0;
                    tradeViewModel.getSideState().setValue(bsType);
                } else if (R.id.rb_buy == checkedIndex) {
                    bsType = 1;
                    tradeViewModel.getSideState().setValue(bsType);
                }
                // The page is rebuilt for the new side, and reloadContent also notifies the
                // condition listener.
                reloadContent();
            }
        });

        // In day-trade or margin mode the header parts are hidden and the views refreshed right
        // away, because those pages skip the normal order layout.
        if (isFromDayTrade || isMarginMode) {
            hideViewsForMode();
            refreshViews();
        }

        helpIcon2.setOnClickListener(this);
    }

    /**
     * Observer of the count live data. It puts one step value on both quantity step labels of the
     * main additional order.
     */
    private void setAddReduceNumPer(Integer num) {
        mainOrderBinding.tvAddNumPer.setText("" + num);
        mainOrderBinding.tvReduceNumPer.setText("" + num);
    }

    private void setAmountText(String currencyCode) {
        conditionOrderBinding.tvHkAmount.setText(currencyCode);
        conditionOrderBinding.tvUsAmount.setText(currencyCode);
    }

    /**
     * Maps exchange letters to numeric codes: "US" gives "7", "SZ" "2", "SH" "1" and "HK" "5".
     * Empty input gives null, and anything else passes through, so an already numeric code stays
     * as it is.
     */
    private String mapMarketCode(String exchangeType) {
        if (StockCommonUtils.isEmpty(exchangeType)) return null;
        switch (exchangeType) {
            case "US":
                return "7";
            case "SZ":
                return "2";
            case "SH":
                return "1";
            case "HK":
                return "5";
            default:
                return exchangeType;
        }
    }

    /**
     * Observer of the expire live data. Each group is checked only when it is not yet on the
     * target button.
     */
    private void setEffectiveTime(YlTradeViewModel.ExpireTime expiredTime) {
        switch (expiredTime) {
            case Today:
                if (stopProfitLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_day2) {
                    stopProfitLossBinding.rgEffectiveTime.check(R.id.rb_day2);
                }
                if (stopProfitBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_day2) {
                    stopProfitBinding.rgEffectiveTime.check(R.id.rb_day2);
                }
                if (stopLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_day2) {
                    stopLossBinding.rgEffectiveTime.check(R.id.rb_day2);
                }
                break;
            case Day30:
                if (stopProfitLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_days30) {
                    stopProfitLossBinding.rgEffectiveTime.check(R.id.rb_days30);
                }
                if (stopProfitBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_days30) {
                    stopProfitBinding.rgEffectiveTime.check(R.id.rb_days30);
                }
                if (stopLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_days30) {
                    stopLossBinding.rgEffectiveTime.check(R.id.rb_days30);
                }
                break;
        }
    }

    /**
     * Encodes the token and replays it as a 232 reply tagged with TAG, so updateViewData's tag
     * check passes and ForeignTradeManager handles it together with requestContext.
     */
    private void postMessageText(String message) {
        updateViewData(232, TokenJsonBuilder.encodeToken(message), TAG);
    }

    /**
     * 更新皮肤背景
     */
    private void updateSkinBackground() {
        // SKIN_MODE 1 picks the night drawable for all four ratio buttons; any other value picks
        // the day drawable.
        if (MyApplicationLike.SKIN_MODE == 1) {
            btnCancel.setBackgroundResource(R.drawable.multiple_bg_yellow_night);
            btnSubmit.setBackgroundResource(R.drawable.multiple_bg_yellow_night);
            actionButton.setBackgroundResource(R.drawable.multiple_bg_yellow_night);
            btnBuy.setBackgroundResource(R.drawable.multiple_bg_yellow_night);
        } else {
            btnCancel.setBackgroundResource(R.drawable.multiple_bg_yellow_night_1);
            btnSubmit.setBackgroundResource(R.drawable.multiple_bg_yellow_night_1);
            actionButton.setBackgroundResource(R.drawable.multiple_bg_yellow_night_1);
            btnBuy.setBackgroundResource(R.drawable.multiple_bg_yellow_night_1);
        }
    }

    /**
     * businessType "4" selects the additional-condition-order flow, and the submit button then
     * calls submitAdditionalOrder instead of submitOrder.
     */
    private boolean isSpecialMarket() {
        return "4".equals(businessType);
    }

    /**
     * Opens the additional order type popup from the combined section. A null pick is ignored; a
     * real pick goes into the live data, whose observer shows the matching section.
     */
    private void showOrderTypePicker(View anchor) {
        tradeService.showAdditionalOrderTypePopup(
                anchor,
                stopProfitLossBinding.ivType,
                hostActivity.getWindow(),
                tradeViewModel.getAdditionalOrderTypeLiveData().getValue(),
                new JavaContinutation<YlTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(YlTradeViewModel.AdditonalOrderType additonalOrderType) {
                        if (additonalOrderType == null) return;
                        tradeViewModel.getAdditionalOrderTypeLiveData().setValue(additonalOrderType);
                    }
                });
    }

    /**
     * Request id of a normal order; its reply reaches updateViewData as type 233.
     */
    private static final int REQUEST_ORDER = 233;
    private boolean dialogShown = false;
    private String addPriceText;
    private String addQuantityText;
    private String stopLossPriceText;
    private String stopLossQtyText;
    /**
     * Sent as EarnOrdType when the attached order includes a stop-profit leg (modes 1 and 3).
     */
    private String defaultFlagValue = "0";
    /**
     * Sent as LossOrdType when the attached order includes a stop-loss leg (modes 2 and 3).
     */
    private String lossOrderTypeValue = "0";
    /**
     * Validity sent as LifeType with attached orders, and passed to the confirm dialog.
     */
    private int lifeTypeValue = 1;
    private int decimalDigitsValue = 2;
    double maxAmount;
    private TextView amountLabelText;
    private TextView reduceQuantityStepText;
    private TextView addPriceUpStepText;
    private TextView addPriceDownStepText;
    private TextView errorHintText;

    // 融资融券UI
    private TextView cashLabelText;
    private TextView cashAvailableText;
    private TextView marginLabelText;
    private TextView marginAvailableText;
    private TextView addQuantityStepText;
    private View middleDivider;
    private View topDivider;

    private String maxQtyText;
    private String availableQty;

    /**
     * 融资可买
     */
    private String marginAvailableValue;
    private String availableLabel;

    /**
     * Attached order mode: 0 none, 1 stop-profit, 2 stop-loss, 3 both. It is set from the popup
     * through additionalTypeHandler and reset to 0 by resetState.
     */
    private int addOrderMode;

    private ImageView helpIcon;
    private TextView closeButton;
    private Button btnReset;
    private LinearLayout llMainHeader;
    private View divider2;
    private Handler marketHandler;
    /**
     * Step strings for the three main price boxes. onPriceTextChanged refreshes the pair of
     * whichever box has focus, and OrderPanelHelper.adjustPrice reads them by box id.
     */
    private String priceStepBuyUp;
    private String priceStepBuyDown;
    private String priceStepSellDown;
    private String priceStepOtherUp;
    private String priceStepOtherDown;
    private String priceStepSellUp;

    /**
     * Side name taken from the page reply. It labels the confirm dialog and the add button.
     */
    private String buySellName;

    /**
     * Type "2", day trade or margin mode put the page into the condition-order flow: submit goes
     * to showConfirmDialog, and the ratio buttons fill quantityEdit instead of amountInput.
     */
    private boolean isRestrictedMode() {
        return "2".equals(businessType) || isFromDayTrade || isMarginMode;
    }

    /**
     * Returns false only for account status "1" or "2", meaning the page may go on. "0" opens
     * password set/reset and closes the activity; "" opens the securities page and closes it. Any
     * other value, or an exception, returns true without navigating, and callers stop on true.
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

    /**
     * The same popup as showOrderTypePicker, anchored on the stop-loss section's type icon.
     */
    private void showMainOrderTypePicker(View view) {
        tradeService.showAdditionalOrderTypePopup(view, stopLossBinding.ivType, hostActivity.getWindow(), tradeViewModel.getAdditionalOrderTypeLiveData().getValue(),
                new JavaContinutation<YlTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(YlTradeViewModel.AdditonalOrderType pair) {
                        if (pair == null) {
                            return;
                        }
                        tradeViewModel.getAdditionalOrderTypeLiveData().setValue(pair);
                    }
                });
    }

    /**
     * Used by the add stepper of the combined section's stop-profit trigger price.
     */
    private String getStopProfitTrigPriceStep2() {
        return lossStep.addtionalStopProfitTrigPriceStep;
    }

    /**
     * 更新【重置】按钮的可见性
     */
    private void updateLockTradeVisibility() {
        if ("1".equals(pageData.getIsLockTrade())) {// 账号禁止交易
            btnReset.setVisibility(View.VISIBLE);
        } else {
            btnReset.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a password or biometric prompt tagged with TAG. The token returns through
     * currentAccount as a 232 reply, which is handled with this new context.
     */
    private void initRequestContext() {
        requestContext = new ActivityRequestContext();
        requestContext.setTag(TAG);
        DialogTool.startBiometricPayment(TAG, currentAccount);
    }

    /**
     * Returns true when the quantity may be sent. Empty input fails, US and lot-free markets pass,
     * and missing lots fail. Odd lots (type "3") must stay below one lot: with lots 100, 99 passes
     * and 100 fails. Market type 0 accepts exactly the remaining maximum. Everything else must be
     * a multiple of the lot, so 250 fails with lots 100.
     */
    private boolean checkOrderQuantity(String quantity) {
        if (StockCommonUtils.isEmpty(quantity)) {
            return false;
        }
        if (("US".equals(marketCode) || (StockMarketUtil.isLotFreeMarket(marketCode)))) {
            return true;
        }
        if (StockCommonUtils.isEmpty(quantity) || pageData == null || StockCommonUtils.isEmpty(pageData.getLots())) {
            return false;
        }
        int quantityInt = Integer.parseInt(quantity);
        int lotsSize = Integer.parseInt(pageData.getLots());
        if ("3".equals(businessType)) {
            // 是否是零股
            if (quantityInt < lotsSize) {
                return true;
            }
            ToastTool.showToast("碎股单数量不能超过一手(" + lotsSize + "股)");
            return false;
        } else {
            if (StockMarketUtil.getMarketType(marketCode) == 0) {
                // 可以买剩余的碎股
                if (maxQtyText != null && quantityInt == Integer.parseInt(maxQtyText.replace("股", ""))) {
                    return true;
                }
            }
            if (quantityInt % lotsSize != 0) {
                ToastTool.showToast("委托数量必须是" + lotsSize + "的整数倍");
                return false;
            }
        }
        return true;
    }

    private void showStopProfitTypePicker(View view) {
        tradeService.showAdditionalOrderTypePopup(view, stopProfitBinding.ivType, hostActivity.getWindow(), tradeViewModel.getAdditionalOrderTypeLiveData().getValue(),
                new JavaContinutation<YlTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(YlTradeViewModel.AdditonalOrderType pair) {
                        if (pair == null) {
                            return;
                        }
                        tradeViewModel.getAdditionalOrderTypeLiveData().setValue(pair);
                    }
                });
    }

    /**
     * 设置增加委托价格
     */
    private void setAdditionalOrderPrice(Pair<String, String> pair) {
        mainOrderBinding.etAdditionalOrderPrice.setPrices(pair.component1(), pair.component2());
    }

    /**
     * Runs the checks of a normal order and opens TradeOrderConfirmDialog, whose handler sends the
     * order later. The financing and risk notices leave this method and re-enter it after the user
     * answers; hasLoaded and isSubmitting let the second pass skip the notice.
     */
    private void submitOrder() {
        try {
            int mBorrowType = borrowFlag;
            if (pageData == null) {
                return;
            }
            // showLoanConfirm ends in saveFinancingAccount, which sets hasLoaded and calls
            // submitOrder again.
            if (needsFinancingConfirm()) {
                showLoanConfirm();
                return;
            }
            // Cleared so that a later, separate submission asks about financing again unless the
            // account was stored.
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
            isSubmitting = false;
            if (StockCommonUtils.isEmpty(stockNameText.getText().toString())) {
                ToastTool.showToast("股票代码为空");
                return;
            }
            // Market-style types "1" and "3" take no typed price, so only the other types validate
            // one.
            if (!"1".equals(businessType) && !"3".equals(businessType)) {
                if (!validateInput(priceInput.getText().toString(), 1)) {
                    return;
                }
            }
            if (!validateInput(amountInput.getText().toString(), 0)) {
                return;
            }
            // checkOrderValid returns true on a failure, which ends the submission after its
            // toast.
            if (addOrderMode != 0) {
                // 条件单
                if (checkOrderValid()) {
                    return;
                }
            }
            String quantityText = amountInput.getText().toString();
            if (!"2".equals(businessType) && !isFromDayTrade && !isMarginMode) {
                if (!checkOrderQuantity(quantityText)) {
                    return;
                }
            }
            if (!"2".equals(businessType) && !isFromDayTrade && !isMarginMode) {
                // A buy under a short flag may not exceed the page's buy quantity: with buyqty
                // 200, a quantity of 300 is refused.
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
                // Market-style orders show a price and amount estimated by ProfitCalculator from
                // the last price and step, with signs removed and a market suffix. Limit orders
                // show the typed price with a limit suffix. The two kinds use different dialog
                // handlers.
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
                    priceStr = priceStr.replace("+", "").replace("-", "");
                    priceStr += "(市价)";
                    handler = marketHandler;
                } else {
                    priceStr = priceStr.replace("+", "").replace("-", "");
                    priceStr += "(限价)";
                }
            }

            // The confirm dialog opens on each attempt. dialogShown is cleared once the dialog
            // has been shown, so a cancelled dialog can be opened again.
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
            dialogShown = false;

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

    /**
     * Queues request 233 for a normal order when price, quantity and stock code are all present;
     * otherwise nothing is sent and no loading is shown. The bsType parameter is the letter "B" or
     * "S" and hides the field of the same name.
     */
    private void sendOrderRequest(int marketFlag, String bsType) {
        String price = priceInput.getText().toString();
        String quantity = amountInput.getText().toString();
        if (pageData == null) {
            return;
        }
        if (!StockCommonUtils.isEmpty(price) && !StockCommonUtils.isEmpty(quantity) && !StockCommonUtils.isEmpty(stockCode)) {
            ActivityRequestContext mReqContext = new ActivityRequestContext();
            mReqContext.setRequestID(REQUEST_ORDER);

            mReqContext.setStockCode(stockCode);
            mReqContext.setStockMark(marketCode);
            mReqContext.setMainCount(quantity);
            mReqContext.setNewPrice(price);
            // marketFlag goes into both the request type and ForceOnlyRTH, so 0 gives "0" and 1
            // gives "1".
            mReqContext.setType(marketFlag);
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
            // Stored so that the 233 reply is handled with this same context.
            requestContext = mReqContext;
            addRequestToRequestCache(mReqContext);
            showLoading("处理中");
        }
    }

    /**
     * Tells the host buy activity whether the page data flags "isdlp". It is skipped in day-trade
     * or margin mode and when there is no such host.
     */
    private void updateDlpState() {
        if (isFromDayTrade || isMarginMode || foreignBuyActivity == null) {
            return;
        }
        if (pageData != null && "1".equals(pageData.getIsdlp())) {
            foreignBuyActivity.setDlp(true);
        } else {
            foreignBuyActivity.setDlp(false);
        }
    }

    private void queryPositionInfo(View view) {
        tradeService.showDisclaimerDialog(tradeViewModel.getConditionTip(), baseActivity);
    }

    /**
     * Used by the reduce stepper of the combined section's stop-profit trigger price.
     */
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
     * Restores the three ratio button labels and clears isConditionEnabled.
     */
    private void resetRatioButtons(boolean enabled) {
        isConditionEnabled = false;
        actionButton.setText("1/3");
        btnSubmit.setText("1/2");
        btnCancel.setText("全仓");
    }

    /**
     * Shared handler of the main price and quantity boxes; a true tag suppresses it as in
     * applyPriceStepToInput. forceInteger sizes the US-type quantity steps. refresh without
     * forceInteger recalculates the buyable quantity for a plain buy, and refresh outside
     * day-trade and margin mode updates the amount. The focused price box gets fresh step labels.
     */
    private void onPriceTextChanged(EditText editText, boolean refresh, boolean forceInteger) {
        try {
            boolean suppressTextChange = editText.getTag() != null ? ((boolean) editText.getTag()) : false;

            if (suppressTextChange) {
                return;
            }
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

            // Same 30 and 300 thresholds as the other quantity watchers: 45 gives 10 and 300 gives
            // 100.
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
                updateAmount();
            }

            // Only the focused box's pair is refreshed, because the steps depend on the price
            // typed into that box.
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
        // "2", day trade and margin mode, when the page data carries the loan notice. It is also
        // skipped once the current user id is stored under "ACCOUNT_financing" or hasLoaded is set.
        return 1 != bsType
                && (bsType != 0 || !"1".equals(shortFlag))
                && borrowFlag != 0
                && !StockCommonUtils.isEmpty(pageData.getLoanconfirm())
                && !"2".equals(businessType) && !isFromDayTrade && !isMarginMode
                && !("," + PreferenceStore.getStringValueOrEmpty(getContext(), "ACCOUNT_financing"))
                .contains("," + UserSession.getUserId() + ",") && !hasLoaded;
    }

    private void queryFundInfo(View view) {
        tradeService.showMessage(tradeViewModel.getExtConditionTip());
    }

    /**
     * Refreshes the main additional-order price steps from its text. The reduce label shows the
     * underscore field and the add label the plain one, matching the two steppers bound in
     * initView.
     */
    private void updateAdditionalPriceStep(String priceData) {
        String step = getPriceStep(priceData, marketCode, false);
        lossStep._addtionalPriceStep = getPriceStep(priceData, marketCode, true);

        lossStep.addtionalPriceStep = step;
        mainOrderBinding.tvReducePricePer.setText(lossStep._addtionalPriceStep);
        mainOrderBinding.tvAddPricePer.setText(lossStep.addtionalPriceStep);
    }

    /**
     * Returns false, with a toast, for empty input, a lone "." or zero. Type 1 uses price wording
     * and any other type quantity wording. Text that cannot be parsed returns false with no toast.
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
    private DetailFiveData detailFiveData;
    private int positionMode;
    private ImageView expandArrow;
    private int stopMode;
    private View attachedOrderView;
    private LinearLayout buyLayout;
    private LinearLayout llNumRow;
    private LinearLayout llNumLimitRow;
    private int orderTypeFlag;
    private TradeKeyboardEditText conditionPriceInput;
    private boolean isLoaded;
    private TextView quantityTitle;
    private TextView tipsText;
    private TextView statusText;
    private TextView formattedAmount;
    private TextView extraInfoText;
    private TextView extraLabel;
    private String orderNo;
    private Button addButton;
    private Group stopPriceViews;
    private String quantityText;
    private TextView backButton;
    private String numEditValue;
    private Group stopQuantityViews;
    private OrderPanelHelper buyWatcher;
    private OrderPanelHelper orderPanelHelper;
    private OrderPanelHelper sellAllWatcher;
    private OrderPanelHelper addWatcher;
    private String defaultOrderValue = "0";
    private String defaultAskFlag = "0";
    private int lifeType = 1;

    /**
     * Acts only for expireType 0: position mode 0 shows conditionGroup and mode 1 hides it.
     */
    private void updateAddOrderVisibility() {
        if (expireType == 0) {
            if (positionMode == 0) {
                conditionGroup.setVisibility(View.VISIBLE);
            } else if (1 == positionMode) {
                conditionGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the page. It notifies the listener, clears the hints, inflates a fresh layout into
     * nestedScrollView, drops pageData, resets state, and re-runs the three setup steps in the
     * same order as initView(View). Errors are printed, and the page stays as far as the rebuild
     * got.
     */
    private void reloadContent() {
        try {
            if (this.conditionListener != null) {
                this.conditionListener.onConditionChanged(this.stockCode,this.marketCode,this.innerCode,this.bsType);
            }
            if (this.priceHintText != null) {
                this.priceHintText.setText(null);
            }
            if (this.quantityHintText != null) {
                this.quantityHintText.setText(null);
            }
            View view = LayoutInflater.from(this.baseActivity).inflate(this.layoutRes, this.scrollView, false);
            if (this.nestedScrollView.getChildCount() > 0) {
                this.nestedScrollView.removeAllViews();
            }
            this.nestedScrollView.addView(view);
            this.nestedScrollView.setFillViewport(true);
            this.nestedScrollView.setBackgroundResource(R.color.trade_head_bg);
            this.pageData = null;
            this.resetState();
            this.initView();
            this.setupSelectionListeners();
            this.bindListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验订单及附加单的输入，不通过时返回 true
     */
    private boolean checkOrderValid() {
        if (pageData == null || StringUtil.isEmpty(stockCode)) {
            return true;
        }
        // Normal and market types check the attached legs against a base price: the typed price
        // for "0" or the quoted price for "1".
        if (("0".equals(businessType) || "1".equals(businessType)) && addOrderMode != 0 && attachedOrderView != null) {
            String tmpprice = null;
            if ("0".equals(businessType)){
                //手动输入的价格
                tmpprice = this.priceInput.getText().toString();
            }else if ("1".equals(businessType)){
                //选中的报价
                tmpprice = getCheckedPrice();
            }
            if (StringUtil.isEmpty(tmpprice)) {
                ToastTool.showToast("订单填写不完整");
                return true;
            }
            this.orderNo = this.addPriceInput.getText().toString();
            this.accountNo = this.quantityKeyboardEditText.getText().toString();
            this.addPriceText = this.addQuantityInput.getText().toString();
            this.addQuantityText = this.stopKeyboardEditText.getText().toString();
            if (1 == addOrderMode) {
                if (StringUtil.isEmpty(orderNo) || StringUtil.isEmpty(accountNo)) {
                    ToastTool.showToast("附加单填写不完整");
                    return true;
                }
                // Profit leg: the profit price is the input and the order price the base, so a
                // plain buy at 10 needs a profit price above 10.
                if ((validateAdditionalParams(Integer.parseInt(accountNo), Integer.parseInt(this.amountInput.getText().toString()), Double.parseDouble(this.orderNo), Double.parseDouble(tmpprice), true))) {
                    return true;

                }
            } else if (2 == addOrderMode) {
                if (StringUtil.isEmpty(this.addPriceText) || StringUtil.isEmpty(this.addQuantityText)) {
                    ToastTool.showToast("附加单填写不完整");
                    return true;
                }
                // The loss leg passes the order price as input and the loss price as base, so the
                // same rule requires the loss price to be below the order price: order 10 with
                // loss 9.5 passes, and loss 10.2 fails.
                if ((validateAdditionalParams(Integer.parseInt(this.addQuantityText), Integer.parseInt(this.amountInput.getText().toString()), Double.parseDouble(tmpprice), Double.parseDouble(this.addPriceText), false))) {
                    return true;
                }
            } else if (3 == addOrderMode) {
                if (StringUtil.isEmpty(orderNo) || StringUtil.isEmpty(accountNo)
                        || StringUtil.isEmpty(this.addPriceText) || StringUtil.isEmpty(this.addQuantityText)) {
                    ToastTool.showToast("附加单填写不完整");
                    return true;
                }
                if ((validateAdditionalParams(Integer.parseInt(accountNo), Integer.parseInt(this.amountInput.getText().toString()), Double.parseDouble(orderNo), Double.parseDouble(tmpprice), true))
                        ||
                        (validateAdditionalParams(Integer.parseInt(this.addQuantityText), Integer.parseInt(this.amountInput.getText().toString()), Double.parseDouble(tmpprice), Double.parseDouble(this.addPriceText), false))
                ) {
                    return true;
                }
            }
        } else if ("2".equals(businessType) || isFromDayTrade || this.isMarginMode) {
            this.addPriceText = "";
            this.addQuantityText = "";
            this.orderNo = this.priceInput.getText().toString();
            this.accountNo = this.amountInput.getText().toString();
            if (StringUtil.isEmpty(this.orderNo) || StringUtil.isEmpty(this.accountNo) || "0".equals(this.orderNo) || "0".equals(this.accountNo)) {
                ToastTool.showToast("订单数据有误");
                return true;
            }
        }
        return false;
    }

    /**
     * Asks tradeService for the full-position quantity from the side, the quantity, the market and
     * the loan buy count. A null result leaves the box unchanged.
     */
    private void fillAllPositionNum(View additionalOrderView) {
        String ret=tradeService.calcRatioQuantity(YlTradeService.PositionRatio.All,bsType,tradeViewModel.getQuantity(),marketCode,tradeViewModel.getCanBuyNumByLoanLiveData().getValue());
        if(ret==null) return;
        mainOrderBinding.etAdditionalOrderNum.setText(ret);
        tradeService.moveCursorToEnd(mainOrderBinding.etAdditionalOrderNum);
    }

    private void updateStopProfitPrices(String price) {
        lossStep._addtionalStopProfitPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopProfitPriceStep = getPriceStep(price, marketCode, true);
        stopProfitBinding.tvStopProfitReducePricePer.setText(lossStep._addtionalStopProfitPriceStep);
        stopProfitBinding.tvStopProfitAddPricePer.setText(lossStep.addtionalStopProfitPriceStep);
    }

    /**
     * Restores the per-stock defaults before initView runs. additionalOrderView and
     * attachedOrderView become null so the panels are inflated again, and lossStep is replaced.
     */
    private void resetState() {
        this.shortFlag = "";
        this.borrowFlag = 0;
        additionalOrderView =null;
        conditionType = 0;
        expireType = 0;
        positionMode = 0;
        stopMode = 0;
        checkedTradeType = 0;
        defaultOrderValue = "0";
        hasPendingUpdate = false;
        businessType="0";
        tradeViewModel.refreshOrderType("0");
        orderTypeFlag = 0;
        addOrderMode = 0;
        isConditionEnabled = false;
        dialogShown = false;
        fundAccount = "";
        availableQty = "";
        availableLabel = "";
        defaultFlag = "0";
        defaultAskFlag = "0";
        orderNo= "";
        accountNo = "";
        addPriceText = "";
        addQuantityText = "";
        lifeType = 1;
        conditionId = "";
        quantityText = "";
        selectedTypeIndex = 0;
        currentExchange = "";
        numEditValue = "";
        decimalDigits = 2;
        isSubmitting=false;
        requestContext=null;
        detailFiveData = null;
        bidPrice="";
        askPrice="";
        availableQuantity="0";
        availableLots="0";
        frozenBuyingPower=frozenCash=0.0;
        attachedOrderView = null;
        isFirstLoad=true;
        isLoaded=false;
        lossStep = new TradeDetailLossStep();
    }

    /**
     * take_profit selects type 0 and stop_loss type 1; other ids keep the current type before the
     * view is updated.
     */
    private void onConditionTypeChecked(RadioGroup group, int checkedId) {
        final int selectedId = group.getCheckedRadioButtonId();
        if (R.id.take_profit == selectedId) {
            conditionType = 0;
        }else if (R.id.stop_loss == selectedId) {
            conditionType = 1;
        }
        updateConditionView();
    }

    private void updateShortSellVisibility(Boolean isShortSell) {
        conditionOrderBinding.llBuy.setVisibility(isShortSell.booleanValue() ? View.GONE : View.VISIBLE);
        conditionOrderBinding.llShortSell.setVisibility(isShortSell.booleanValue() ? View.VISIBLE : View.GONE);
    }

    private void updateStopProfitTrigPrices(String price) {
        lossStep._addtionalStopProfitTrigPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopProfitTrigPriceStep = getPriceStep(price, marketCode, true);
        stopProfitBinding.tvStopProfitTrigReducePer.setText(lossStep._addtionalStopProfitTrigPriceStep);
        stopProfitBinding.tvStopProfitTrigAddPer.setText(lossStep.addtionalStopProfitTrigPriceStep);
    }

    /**
     * Stops when the account is not open; otherwise rebuilds the page if it is visible.
     */
    private void refreshIfVisible() {
        if (checkAccountOpenStatus()) {
            return;
        }
        if (this.visibleToUser){
            this.reloadContent();
        }
    }

    /**
     * range selects day validity (0) and single selects thirty-day validity (1); the expire hint
     * is then rewritten.
     */
    private void onPriceTypeChecked(RadioGroup group, int checkedId) {
        final int selectedId = group.getCheckedRadioButtonId();
        if (R.id.range == selectedId) {
            expireType = 0;
        } else if (R.id.single == selectedId) {
            expireType = 1;
        }
        updateExpireHint();
    }

    // 按可用数量的 1/ratio 填入数量
    private void applyQuantityRatio(int ratio) {
        if (this.isRestrictedMode()) {
            applyRatioToEditQuantity(ratio);
        } else {
            applyRatioToQuantity(ratio);
        }
    }

    private void fillHalfPositionNum(View additionalOrderView) {
        String ret=tradeService.calcRatioQuantity(YlTradeService.PositionRatio.perTwo,bsType,tradeViewModel.getQuantity(),marketCode,tradeViewModel.getCanBuyNumByLoanLiveData().getValue());
        if(ret==null) return;
        mainOrderBinding.etAdditionalOrderNum.setText(ret);
        tradeService.moveCursorToEnd(mainOrderBinding.etAdditionalOrderNum);
    }

    private void updateStopLossPrices(String price) {
        lossStep._addtionalStopLossPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopLossPriceStep = getPriceStep(price, marketCode, true);
        stopLossBinding.tvStopLossReducePer.setText(lossStep._addtionalStopLossPriceStep);
        stopLossBinding.tvStopLossAddPricePer.setText(lossStep.addtionalStopLossPriceStep);
    }

    /**
     * Fills quantityEdit with a share of the maximum. A plain buy or a short sell divides the
     * buying-power quantity, and other cases the cash or holding quantity. Example: 1000 with
     * ratio 3 gives 333, which a buy with lots 100 rounds to 300. A sell in HK or US is rounded
     * too; other markets round unless ratio is 1, so selling all keeps odd shares. Type "3" is
     * never rounded.
     */
    private void applyRatioToEditQuantity(int ratio) {
        if (pageData == null) {
            return;
        }
        try {
            String tmpAvbQty = this.availableQuantity.replace("股", "");
            String tmpAvbLotes = "";
            if ((bsType == 0 && !"1".equals(shortFlag)) || (1 == bsType && "1".equals(shortFlag))) {
                tmpAvbLotes = this.availableLots.replace("股", "");
            }

            if (pageData == null || StringUtil.isEmpty(tmpAvbQty)) {
                return;
            }
            int qty = Integer.parseInt(tmpAvbQty);
            int totalQuantity = (((bsType == 0 && !"1".equals(shortFlag)) || (bsType == 1 && "1".equals(shortFlag))) && !StringUtil.isEmpty(tmpAvbLotes) && !StringUtil.isEmpty(tmpAvbLotes.replace("股", "")) ?
                    Integer.parseInt(tmpAvbLotes) : qty) / ratio;
            if (!"3".equals(businessType)) {
                if (bsType == 0) {
                    totalQuantity -= totalQuantity % Integer.parseInt(pageData.getLots());
                } else if (bsType == 1) {
                    int lots = Integer.parseInt(pageData.getLots());
                    if ("HK".equals(marketCode) || "US".equals(marketCode)) {
                        totalQuantity -= totalQuantity % lots;
                    } else {
                        if (ratio != 1) {
                            totalQuantity -= totalQuantity % lots;
                        }
                    }
                }
            }
            String tmpString = totalQuantity + "";
            if (isRestrictedMode()) {
                quantityEdit.setText(tmpString);
                if (!StringUtil.isEmpty(tmpString) && tmpString.length() >= 1) {
                    int editStart = quantityEdit.getText().toString().length();
                    quantityEdit.setSelection(editStart);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * trader sets mode 0 and clears the order price; invest sets mode 1 and fills the order price
     * with accountCode.
     */
    private void onPositionModeChecked(RadioGroup group, int checkedId) {
        int selectedId = group.getCheckedRadioButtonId();
        if (R.id.trader == selectedId) {
            positionMode = 0;
            orderPriceEdit.setText("");
        } else if (R.id.invest == selectedId) {
            positionMode = 1;
            orderPriceEdit.setText(accountCode);
        }
        updateAddOrderVisibility();
    }

    /**
     * The same calculation as applyRatioToEditQuantity, written into amountInput. Afterwards the
     * stored key for the option is cleared, where ratio 1 maps to option 4, 2 to 3, 3 to 2 and 4
     * to 1.
     */
    private void applyRatioToQuantity(int ratio) {
        String tmpString = "";
        if (pageData == null) {
            return;
        }
        try {
            String tmpAvbQty = this.availableQuantity.replace("股", "");
            String tmpAvbLotes = "";
            if ((bsType == 0 && !"1".equals(shortFlag)) || (1 == bsType && "1".equals(shortFlag))) {
                tmpAvbLotes = this.availableLots.replace("股", "");
            }

            if (pageData != null && !StringUtil.isEmpty(tmpAvbQty)) {
                int qty = Integer.parseInt(tmpAvbQty);
                int totalQuantity = (((bsType == 0 && !"1".equals(shortFlag)) || (bsType == 1 && "1".equals(shortFlag))) && !StringUtil.isEmpty(tmpAvbLotes) && !StringUtil.isEmpty(tmpAvbLotes.replace("股", "")) ?
                        Integer.parseInt(tmpAvbLotes) : qty) / ratio;
                if (!"3".equals(businessType)) {
                    if (bsType == 0) {
                        totalQuantity -= totalQuantity % Integer.parseInt(pageData.getLots());
                    } else if (bsType == 1) {
                        int lots = Integer.parseInt(pageData.getLots());
                        if ("HK".equals(marketCode) || "US".equals(marketCode)) {
                            totalQuantity -= totalQuantity % lots;
                        } else {
                            if (ratio != 1) {
                                totalQuantity -= totalQuantity % lots;
                            }
                        }
                    }
                }
                String quantityString = totalQuantity + "";
                amountInput.setText(quantityString);
                if (!StringUtil.isEmpty(quantityString) && quantityString.length() >= 1) {
                    int editStart = amountInput.getText().toString().length();
                    amountInput.setSelection(editStart);
                }
            }
            if (1 == ratio) {
                tmpString = "4";
            } else if (2 == ratio) {
                tmpString = "3";
            } else if (3 == ratio) {
                tmpString = "2";
            } else if (4 == ratio) {
                tmpString = "1";
            }
            MarketKeyUtil.clearStoredValue(this.hostActivity, "tradepage_option" + tmpString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillThirdPositionNum(View additionalOrderView) {
        String ret=tradeService.calcRatioQuantity(YlTradeService.PositionRatio.perThree,bsType,tradeViewModel.getQuantity(),marketCode,tradeViewModel.getCanBuyNumByLoanLiveData().getValue());
        if(ret==null) return;
        mainOrderBinding.etAdditionalOrderNum.setText(ret);
        tradeService.moveCursorToEnd(mainOrderBinding.etAdditionalOrderNum);
    }

    private void updateStopLossTrigPrices(String price) {
        lossStep._addtionalStopLossTrigPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopLossTrigPriceStep = getPriceStep(price, marketCode, true);
        stopLossBinding.tvStopLossTrigReducePer.setText(lossStep._addtionalStopLossTrigPriceStep);
        stopLossBinding.tvStopLossTrigAddPricePer.setText(lossStep.addtionalStopLossTrigPriceStep);
    }

    /**
     * A missing view or a view of the wrong type is ignored by the empty catch.
     */
    private void refreshBrokerInfoView() {
        try {
            CheckedBrokerInfoView infoView = this.baseActivity.findViewById(R.id.checked_broker_info_layout);
            infoView.setIsOnlyYingLuSecurity(1 != StockMarketUtil.getMarketType(marketCode));
        } catch (Exception e) {
        }
    }

    /**
     * Switches between the price and the quantity views. Both inputs are cleared, so a value never
     * carries over between modes.
     */
    private void onStopModeChecked(RadioGroup group, int checkedId) {
        int selectedId = group.getCheckedRadioButtonId();
        if (R.id.stop_price == selectedId) {
            stopMode = 0;
        } else if (R.id.stop_quantity == selectedId) {
            stopMode = 1;
        }
        if (stopMode == 0) {
            stopPriceViews.setVisibility(View.VISIBLE);
            stopQuantityViews.setVisibility(View.GONE);
        } else if (1 == stopMode) {
            stopPriceViews.setVisibility(View.GONE);
            stopQuantityViews.setVisibility(View.VISIBLE);
        }
        stopLossInput.setText("");
        cashInput.setText("");
    }

    private void fillQuarterPositionNum(View additionalOrderView) {
        String ret=tradeService.calcRatioQuantity(YlTradeService.PositionRatio.perFour,bsType,tradeViewModel.getQuantity(),marketCode,tradeViewModel.getCanBuyNumByLoanLiveData().getValue());
        if(ret==null) return;
        mainOrderBinding.etAdditionalOrderNum.setText(ret);
        tradeService.moveCursorToEnd(mainOrderBinding.etAdditionalOrderNum);
    }

    private void updateStopProfitDisplay(String price) {
        lossStep._addtionalStopProfitPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopProfitPriceStep = getPriceStep(price, marketCode, true);
        stopProfitLossBinding.tvStopProfitReducePer.setText(lossStep._addtionalStopProfitPriceStep);
        stopProfitLossBinding.tvStopProfitAddPricePer.setText(lossStep.addtionalStopProfitPriceStep);
    }

    /**
     * Wires the main page. It must run after initView, because every field it touches is looked up
     * there. Stock search is offered only outside day-trade and margin mode.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        buyLayout.setOnLongClickListener(this);
        buyLayout.setOnTouchListener(this);
        buyWatcher = new OrderPanelHelper(priceInput, amountInput, false);
        llNumRow.setOnClickListener(this);
        llNumRow.setOnLongClickListener(this);
        llNumRow.setOnTouchListener(this);
        orderPanelHelper = new OrderPanelHelper(priceInput, amountInput, true);
        container.setOnClickListener(this);
        container.setOnLongClickListener(this);
        container.setOnTouchListener(this);
        sellAllWatcher = new OrderPanelHelper(priceInput, amountInput, false);
        sellAllWatcher.setDisplayViews(quantityTitle, formattedAmount);
        llNumLimitRow.setOnClickListener(this);
        llNumLimitRow.setOnLongClickListener(this);
        llNumLimitRow.setOnTouchListener(this);
        addWatcher = new OrderPanelHelper(priceInput, amountInput, true);
        addWatcher.setDisplayViews(quantityTitle, formattedAmount);
        btnBuy.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        if (!isFromDayTrade && !isMarginMode) {
            stockNameText.setOnClickListener(this);
            arrowIcon.setOnClickListener(this);
        }
        priceInput.addTextChangedListener(this.priceWatcher);
        amountInput.addTextChangedListener(this.priceWatcherAlt);
        // Keyboard option positions 1 to 4 are used directly as ratios.
        amountInput.setFreightSpace(new TradeKeyboardEditText.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                applyQuantityRatio(position);
            }
        });
        expandArrow.setOnClickListener(this);
        conditionContainer.setOnClickListener(this);
        addButton.setOnClickListener(this);
        btnReset.setOnClickListener(this);
    }
    private static final float TITLE_FONT_MIN = 14f;
    private static final float TITLE_FONT_MAX = 18f;
    private static final String SYMBOL_01 = "--";
    private LinearLayout holdingContainer;
    String extraInfo;
    private TextView holdingSellableLabel;
    private TextView holdingSellableValue;
    private LinearLayout bottomRowLayout;
    private TextView ownedQtyText;
    private TextView holdingSellableHint;
    private int orderKindType;
    private CustomGroup conditionCustomGroup;
    private TradeKeyboardEditText conditionPriceEdit;
    private TextView priceStepMinusText;
    private TextView priceStepPlusText;
    private TextView lotsText;
    private RelativeLayout additionalTipLayout;
    private TextView bottomTipText;
    private TextView expireHintText;
    private TextView otherLotsText;
    private TextView changeAmountText;
    private TextView suspendText;
    private Group orderGroup;
    private LinearLayout llOrderPanel;
    private LinearLayout bottomBar2;
    private RadioButton modeRadioButton;
    private String pendingPrice;
    private TradeKeyboardEditText extraInput;
    private RelativeLayout conditionTipLayout;
    private String pendingQuantity;
    private View dividerView;
    private TextView borrowHintText;
    private LinearLayout llTypeGroup;
    private RelativeLayout bottomArea;
    private TextView orderLabelText;
    /**
     * Side used by bindPageData, the amount and borrow checks, and refreshViews. showNormalMode
     * sets it to 0.
     */
    private int tradeSide = -1;
    /**
     * 1 when checkBorrowAmount finds the wanted quantity above the cash maximum, otherwise 0.
     */
    private int financingFlag = 0;
    private String cashCanBuyValue;
    private String marginCanBuyValue;
    double minTax;

    public interface OrderInfoListener {
        void onOrderInfo(String first, String second, String third, int type);
    }

    /**
     * market sets kind 0 and shows customGroup; limit sets kind 1 and hides it.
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
     * Odd-lot orders outside US markets step by 1; otherwise the page's lot size is shown.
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
        // Examples: "0.005" gives 3, "1" gives the default 2, and "0." gives 2, because an empty
        // fraction is ignored.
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

            // The first reply seeds the main steps from the last price and the condition boxes
            // from a price of 0.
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


            if (!isFromDayTrade && !isMarginMode) {
                // 初始化默认订单类型
                if (orderTypeList == null && !StringUtil.isListEmpty(data.getOrderTypeList())) {
                    orderTypeList = data.getOrderTypeList();
                    orderTypeList.get(0).setChecked(true);
                    businessType = orderTypeList.get(0).getKey();
                    tradeViewModel.refreshOrderType(businessType);
                    closeButton.setText(orderTypeList.get(0).getValue());
                }
            }


            priceStepMinusText.setText(priceStepBuyUp);
            priceStepPlusText.setText(priceStepBuyDown);
            decimalDigits = countDecimals(priceStepBuyDown);

            // shortFlag follows the side: a buy uses IsShortB and a sell IsShortS. Empty values
            // keep the current flag.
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
                    // The last price is prefilled only into an empty box and only once per load,
                    // so later replies never overwrite a typed price.
                    if (StringUtil.isEmpty(priceInput.getText().toString()) && !isLoaded) {
                        priceInput.setText(StockQuoteFormatter.stripSignOrDefault(data.getLastPrice(), ""));
                        isLoaded = true;
                    }
                }

                priceInput.setLastPriceAndStep(StockQuoteFormatter.stripSignOrDefault(data.getLastPrice(), ""),
                        StockQuoteFormatter.stripSignOrDefault(priceStepBuyUp, ""));
                if (addPriceInput!=null&&addQuantityInput!=null){
                    addPriceInput.setLastPriceAndStep(StockQuoteFormatter.stripSignOrDefault(data.getLastPrice(), ""),
                            StockQuoteFormatter.stripSignOrDefault(priceStepBuyUp, ""));
                    addQuantityInput.setLastPriceAndStep(StockQuoteFormatter.stripSignOrDefault(data.getLastPrice(), ""),
                            StockQuoteFormatter.stripSignOrDefault(priceStepBuyUp, ""));
                }

                // 价格阶梯与市场相关
                priceStepSellDown = getPriceStep(data.getLastPrice(), marketCode, false);
                priceStepSellUp = getPriceStep(data.getLastPrice(), marketCode, true);
                priceStepOtherDown = getPriceStep(data.getLastPrice(), marketCode, false);
                priceStepOtherUp = getPriceStep(data.getLastPrice(), marketCode, true);
            }


            if (tradeSide == 0) {
                buySellName = data.getBuyname();
            } else if (1 == tradeSide) {
                buySellName = data.getSellname();
            }
            refreshViews();
            addButton.setText(buySellName);

            hideViewsForMode();
            updateDlpState();
            updateLockTradeVisibility();

            // Codes from the reply replace the current ones when present, and later lookups use
            // them.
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

            // Names longer than 10 characters use the 14-point size and shorter ones 18; an
            // 11-character name gets 14.
            if (stockName.length() > 10) {
                stockNameText.setTextSize(TITLE_FONT_MIN);
            } else {
                stockNameText.setTextSize(TITLE_FONT_MAX);
            }

            // HKD, USD and CNY get a currency label; other currencies leave the label as it was.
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

            // fundAccount is the deposit address opened by the insufficient-funds dialogs.
            fundAccount = data.getFundtypeurl();

        }

        // Pending values are applied once and then cleared.
        if (!StringUtil.isEmpty(pendingPrice)) {
            priceInput.setText(pendingPrice);
            pendingPrice = "";
        }
        if (!StringUtil.isEmpty(pendingQuantity)) {
            amountInput.setText(pendingQuantity);
            pendingQuantity = "";
        }

        // A new socket is opened when none exists, or when the old one is not connected and the
        // page is visible; the old one is closed first.
        if ((socketClient == null || !socketClient.isConnected()) && visibleToUser) {
            if (socketClient != null) {
                socketClient.closeSocket();
            }
            socketClient = new QuoteSocketClient();
            socketClient.init("quote-socket.example", 8991, QuotePacketCodec.buildLoginPacket());
            socketClient.setListener(this);
            socketClient.open();
            AppLogger.debug("交易，普通：socket new  visible:" + visibleToUser);
        }
    }

    /**
     * Used by the reduce stepper of the main additional-order price.
     */
    private String getAddPriceStep() {
        return lossStep._addtionalPriceStep;
    }

    /**
     * Used by the add stepper of the main additional-order price.
     */
    private String getPriceStep(){
        return lossStep.addtionalPriceStep;
    }

    private void updateStopLossTrig(String v) {
        lossStep._addtionalStopLossTrigPriceStep = getPriceStep(v,marketCode,false);
        lossStep.addtionalStopLossTrigPriceStep = getPriceStep(v,marketCode,true);
        stopProfitLossBinding.tvStopLossTrigReducePer.setText(lossStep._addtionalStopLossTrigPriceStep);
        stopProfitLossBinding.tvStopLossTrigAddPricePer.setText(lossStep.addtionalStopLossTrigPriceStep);
    }

    /**
     * Writes the same lossStep fields as updateStopLossPrices, so the stop-loss steppers of both
     * sections use the step of whichever box changed last.
     */
    private void updateStopLoss(String v) {
        lossStep._addtionalStopLossPriceStep = getPriceStep(v,marketCode,false);
        lossStep.addtionalStopLossPriceStep = getPriceStep(v,marketCode,true);
        stopProfitLossBinding.tvStopLossReducePer.setText(lossStep._addtionalStopLossPriceStep);
        stopProfitLossBinding.tvStopLossAddPricePer.setText(lossStep.addtionalStopLossPriceStep);
    }

    /**
     * Writes the expire date into expireDate and into the hint: today for type 0, thirty days
     * ahead for type 1, with US markets labelled in US Eastern time.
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
        // Example: price 12.5 with an empty quantity gives "0.00" at two digits; an empty price or
        // a parse error shows "--".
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
        // Example: with 500 buyable, 600 wanted sets financingFlag 1 and shows the financing hint,
        // and 500 wanted clears it. Only the buy side (tradeSide 0) compares.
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
     * Refreshes every panel, then applies the side layout: side 0 runs showNormalMode and side 1
     * resetToNormalView.
     */
    private void refreshViews() {
        initAdditionalOrderViews();
        initOrderViews();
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
        tradeViewModel.refreshOrderType(businessType);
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
        // Type "2" and the restricted modes show the condition panel instead of the normal bottom,
        // and the order panel stays only under a short flag.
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


        // A short cover shows the pending short quantity; a plain buy shows the cash and financing
        // maximums and the held quantity.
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

        if (!"1".equals(shortFlag)) {
            resetRatioButtons(true);
        }
        fillLotsFields();
    }
    private int tradeTypeIndex;

    private TextView conditionAmtTipText;
    private LinearLayout holdingSellableLayout;
    private View normalOrderView;
    private int currentState;
    private View bottomBar;
    private RadioGroup optionRadioGroup;
    private TextView detailText;
    private TextView labelText;
    private ImageView iconImage;
    private View extraView;
    private TextView summaryText;
    double lastPrice2;
    /**
     * Used by the reduce stepper of the stop-loss section's price.
     */
    private String getStopLossPriceStep2() {
        return lossStep._addtionalStopLossPriceStep;
    }

    /**
     * Multiplies the number in quantityEdit by the one in orderPriceEdit for the condition panel.
     * An empty second box counts as 0, and an empty first box shows "--".
     */
    private void updateAmountText() {
        String priceText = quantityEdit.getText().toString();
        String qtyText = orderPriceEdit.getText().toString();
        if (!StringUtil.isEmpty(priceText)) {
            try {
                double price = Double.parseDouble(priceText);
                if (StringUtil.isEmpty(qtyText)) {
                    qtyText = "0";
                }
                double qty = Double.parseDouble(qtyText);
                String totalText = StringUtil.formatDecimal("" + StringUtil.multiply2(price, qty), decimalDigits);
                amountText.setText(totalText);
                if (1 == bsType && "1".equals(shortFlag)) {
                    if ((int) qty > 0) {
                        borrowHintText.setVisibility(View.VISIBLE);
                    } else {
                        borrowHintText.setVisibility(View.GONE);
                    }
                }
                checkBorrowAmount(qtyText, 0);
            } catch (Exception e) {
                e.printStackTrace();
                amountText.setText("--");
            }
        } else {
            amountText.setText("--");
        }
    }

    private void setCanBuyText(String text) {
        conditionOrderBinding.tvLoadCanBuy.setText(text);
        conditionOrderBinding.tvCanShortSell.setText(text);
    }

    /**
     * Needs all four URLs. Day mode opens the light set and otherwise the dark set; orderType is
     * passed through unchanged.
     */
    private void showConditionTipImages(int orderType) {
        if (this.conditionOrderImgs != null
                && !StringUtil.isEmpty(this.conditionOrderImgs.fixedPointUrl)
                && !StringUtil.isEmpty(this.conditionOrderImgs.trackUrl)
                && !StringUtil.isEmpty(this.conditionOrderImgs.trackTypeUrl)
                && !StringUtil.isEmpty(this.conditionOrderImgs.trackPriceDiffUrl)) {
            if (MyApplicationLike.isDayMode()) {
                ConditionTradeTipImgsActivity.start(this.baseActivity, orderType, this.conditionOrderImgs.fixedPointUrl, this.conditionOrderImgs.trackUrl, this.conditionOrderImgs.trackTypeUrl, this.conditionOrderImgs.trackPriceDiffUrl);
            } else {
                ConditionTradeTipImgsActivity.start(this.baseActivity, orderType, this.conditionOrderImgs.fixedPointUrl_black, this.conditionOrderImgs.trackUrl_black, this.conditionOrderImgs.trackTypeUrl_black, this.conditionOrderImgs.trackPriceDiffUrl_black);
            }
        }

    }
    /**
     * Estimates a fee from price, quantity and the rate fields, and type "3" uses the lot size as
     * price. Outside market types 1 and 2 the result is the larger of price × qty × lastPrice2 and
     * minAmount: 10 × 100 × 0.001 = 1 is below a minAmount of 5, so 5. Failures return 0.
     */
    private Double calcOrderAmount(String priceStr, EditText input) {
        Double result = 0.0;
        try {
            Double price;
            price = Double.parseDouble(priceStr);
            try {
                if ("3".equals(businessType)) {
                    price = Double.parseDouble(pageData.getLots());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Double qty = Double.parseDouble(input.getText().toString());
            if (2 == MarketTypeChecker.getMarketType(marketCode)) {
                result = Math.max(Math.min(qty * price * this.amount, price * this.amount), this.lastPrice);
                result = result + price * this.extraFee;
            } else if (1 == MarketTypeChecker.getMarketType(marketCode)) {
                // part clamped between minTax and lossAmount
                double marketFee;
                if (price * qty * this.highPrice < this.minTax) {
                    marketFee = this.minTax;
                } else {
                    marketFee = price * qty * this.highPrice < lossAmount ? price * qty * this.highPrice : lossAmount;
                }
                result = price * qty * this.lastPrice2 > this.minAmount ? price * qty * this.lastPrice2 : this.minAmount;
                result = result + marketFee;
            } else {
                result = price * qty * this.lastPrice2 > this.minAmount ? price * qty * this.lastPrice2 : this.minAmount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void setTrigDirectionText(String text) {
        stopProfitLossBinding.tvAdditionalConditionSubOrderTrigDirection.setText(text);
        stopProfitBinding.tvAdditionalConditionSubOrderTrigDirection.setText(text);
        stopLossBinding.tvAdditionalConditionSubOrderTrigDirection.setText(text);
    }

    /**
     * Wires the validity group and shows the amount tip only when the page data carries one.
     */
    private void initConditionViews() {
        directionRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onPriceTypeChecked(group, checkedId));
        String conditionAmtTip = pageData == null ? "" : pageData.getConditionAmtTip();
        conditionAmtTipText.setText(conditionAmtTip);
        conditionAmtTipText.setVisibility(StringUtil.isEmpty(conditionAmtTip) ? View.GONE : View.VISIBLE);
        updateExpireHint();
    }

    private void setHoldingNumText(String text) {
        conditionOrderBinding.tvHodingNum.setText(text);
    }
    /**
     * Clears the quote, the amount and the inputs after a failed page reply, and drops pageData.
     */
    private void resetTradeInputs() {
        this.pageData = null;
        stockNameText.setText("");
        buyingPowerText.setText("--");
        changeRateText.setText("--");
        changeAmountText.setText("--");
        changeAmountText.setTextColor(hostActivity.getResColor(R.color.c6));
        changeRateText.setTextColor(hostActivity.getResColor(R.color.c6));
        buyingPowerText.setTextColor(hostActivity.getResColor(R.color.c6));
        amountText.setText("--");
        cashAvailableText.setText("--");
        priceInput.setText("");
        amountInput.setText("");
        hintText.setText("0.01");
        expandTitleText.setText("0.01");
    }
    /**
     * Computes the buyable or sellable maximum. Selling or short-cover buying uses the page
     * maximum, or the odd-lot maximum for type "3". A buy divides min(af, cash) less frozenCash,
     * and buying power less frozenBuyingPower, by the price: af 10000, cash 8000 and price 12.5
     * give 640, rounded to 600 with lots 100. Type "3" caps at lots minus one (99). Price "0"
     * gives 0.
     */
    private void calcMaxQuantity() {
        try {
            if (1 == this.bsType && this.pageData != null && (!"1".equals(this.shortFlag)) && (!StringUtil.isEmpty(this.pageData.getMaxQuantity()))) {
                if ("3".equals(this.businessType)) {
                    this.availableQuantity = String.valueOf(this.pageData.getMaxOddQuantity());
                } else {
                    this.availableQuantity = String.valueOf(this.pageData.getMaxQuantity());
                }
                updateAvailableQtyText();
            } else if (this.bsType == 0 && this.pageData != null && "1".equals(this.shortFlag)) {
                if ("3".equals(this.businessType)) {
                    this.availableQuantity = String.valueOf(this.pageData.getMaxOddQuantity());
                } else {
                    this.availableQuantity = String.valueOf(this.pageData.getMaxQuantity());
                }
                updateAvailableQtyText();
            } else if (this.pageData != null && this.priceInput != null && (!StringUtil.isEmpty(this.priceInput.getText().toString())) && this.pageData.getAf() != null && this.pageData.getCash() != null && this.pageData.getBuyingPower() != null) {
                Double availableFunds = Double.parseDouble(this.pageData.getAf());
                Double canUseFunds = Double.parseDouble(this.pageData.getCash());
                Double buyingPower = Double.parseDouble(this.pageData.getBuyingPower());
                Double afValue = Double.parseDouble(this.priceInput.getText().toString());
                Double availableFundsReal = Double.valueOf(availableFunds < canUseFunds ? availableFunds : canUseFunds);
                Double availableFundsFreeze = Double.valueOf(this.frozenCash > 0.0d ? availableFundsReal - this.frozenCash : availableFundsReal);
                Double realBuyingPower = Double.valueOf(this.frozenCash > 0.0d ? buyingPower - this.frozenBuyingPower : buyingPower);
                int availableQuantity = (int) (availableFundsFreeze / afValue);
                int availableQuantity2 = (int) (realBuyingPower / afValue);
                if (availableQuantity <= 0) {
                    availableQuantity = 0;
                }
                if (availableQuantity2 <= 0) {
                    availableQuantity2 = 0;
                }
                if ("3".equals(this.businessType)) {
                    this.availableQuantity = String.valueOf(availableQuantity);
                    this.availableLots = String.valueOf(availableQuantity2);
                    if (availableQuantity >= Integer.parseInt(this.pageData.getLots())) {
                        this.availableQuantity = String.valueOf(Integer.parseInt(this.pageData.getLots()) - 1);
                    }
                    if (availableQuantity2 >= Integer.parseInt(this.pageData.getLots())) {
                        this.availableLots = String.valueOf(Integer.parseInt(this.pageData.getLots()) - 1);
                    }
                } else {
                    int lotSize = Integer.parseInt(this.pageData.getLots());
                    int availableQuantity3 = availableQuantity >= lotSize ? availableQuantity - (availableQuantity % lotSize) : 0;
                    int availableQuantity4 = availableQuantity2 >= lotSize ? availableQuantity2 - (availableQuantity2 % lotSize) : 0;
                    if ("0".equals(this.priceInput.getText().toString())) {
                        this.availableQuantity = "0";
                        this.availableLots = "0";
                    } else {
                        this.availableQuantity = String.valueOf(availableQuantity3);
                        this.availableLots = String.valueOf(availableQuantity4);
                    }
                }
                // The second pass clears the frozen amounts; the first pass hands over to
                // updatePriceValues.
                if (hasShownData) {
                    this.frozenCash = 0.0;
                    this.frozenBuyingPower = 0.0;
                    this.hasShownData = false;
                    updateAvailableQtyText();
                } else {
                    updatePriceValues();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Used by the add stepper of the stop-loss section's trigger price.
     */
    private String getStopLossTrigPriceStep() {
        return lossStep.addtionalStopLossTrigPriceStep;
    }

    /**
     * Maps the main order radio ids to limit or market; other ids change nothing.
     */
    private void onTradeTypeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_order_limit_price_type:
                tradeViewModel.getTradeTypeState().setValue(YlTradeViewModel.TradeType.LimitPrice);
                break;
            case R.id.rb_order_market_price_type:
                tradeViewModel.getTradeTypeState().setValue(YlTradeViewModel.TradeType.MarketPrice);
                break;
            default:
                break;
        }

    }

    /**
     * Toggles between the typed price and the order-type name, and each direction runs once
     * because hasPendingUpdate flips. Example: with "12.3" typed, quantity mode stores it and
     * shows the name, and cash mode restores "12.3". A stored "0" is not restored.
     */
    private void onInputFocusChanged(boolean hasFocus) {
        if (hasFocus && this.hasPendingUpdate) {
            this.hasPendingUpdate = false;
            if (!"0".equals(this.defaultOrderValue)) {
                priceInput.setText(this.defaultOrderValue);
            }
        } else if (!hasFocus && !this.hasPendingUpdate) {
            this.hasPendingUpdate = true;
            // On losing focus the typed price is stored in defaultOrderValue before
            // getOrderTypeName() text replaces it. An empty box is not stored, so the earlier
            // value survives.
            if (!StringUtil.isEmpty(priceInput.getText().toString())) {
                this.defaultOrderValue = priceInput.getText().toString();
                priceInput.setText(getOrderTypeName());
            }
        }
    }
    /**
     * Additional condition orders inflate the condition panel and show only the additional layout;
     * the mode radio stays visible only under a short flag. Other types bring back the normal
     * order view and bottom bar.
     */
    private void updateViewsForOrderType(YlTradeViewModel.OrderType orderType) {
        if (orderType == YlTradeViewModel.OrderType.AdditionalConditionOrder) {
            initAdditionalOrderViews();
            additionalOrderLayout.setVisibility(View.VISIBLE);
            mainOrderBinding.getRoot().setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            if (!"1".equalsIgnoreCase(shortFlag)) {
                llOrderPanel.setVisibility(View.GONE);
            }
            headerLayout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);
            if (this.pageData != null && !StringUtil.isEmpty(this.pageData.getPrepostwarning())) {
                warningText.setVisibility(View.GONE);
                warningText.setText(this.pageData.getPrepostwarning());
            } else {
                warningText.setVisibility(View.GONE);
            }
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            normalOrderView.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            headerLayout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);
            llOrderPanel.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            if (!"1".equalsIgnoreCase(shortFlag)) {
                llOrderPanel.setVisibility(View.GONE);
            }
            headerLayout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);
            if (this.pageData != null && !StringUtil.isEmpty(this.pageData.getPrepostwarning())) {
                warningText.setVisibility(View.GONE);
                warningText.setText(this.pageData.getPrepostwarning());
            } else {
                warningText.setVisibility(View.GONE);
            }
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            headerLayout.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            if ("1".equals(shortFlag)) {
                modeRadioButton.setVisibility(View.VISIBLE);
            } else {
                modeRadioButton.setVisibility(View.INVISIBLE);
            }

        } else {
            additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
            if (normalOrderView != null) {
                normalOrderView.setVisibility(View.VISIBLE);
            }
            bottomBar.setVisibility(View.VISIBLE);
            modeRadioButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the page to the sell side (bsType 1) and lays it out by order type, then shows the
     * short-sell or holding figures.
     */
    private void resetToNormalView() {
        this.bsType = 1;
        tradeViewModel.getSideState().setValue(this.bsType);
        bottomRowLayout.setVisibility(View.VISIBLE);
        holdingSellableLayout.setVisibility(View.GONE);
        this.headerLayout.setVisibility(View.VISIBLE);
        headerDivider.setVisibility(View.VISIBLE);
        this.bottomArea.setVisibility(View.VISIBLE);
        this.llOrderPanel.setVisibility(View.VISIBLE);
        if (!this.isFromDayTrade && !this.isMarginMode) {
            arrowIcon.setVisibility(View.VISIBLE);
        }
        if ("2".equals(this.businessType) || this.isFromDayTrade || this.isMarginMode) {
            this.headerLayout.setVisibility(View.GONE);
            this.headerDivider.setVisibility(View.GONE);
            this.bottomArea.setVisibility(View.GONE);
            if (this.additionalOrderView != null) {
                this.additionalOrderView.setVisibility(View.VISIBLE);
            }
            if (this.conditionTipLayout != null) {
                this.conditionTipLayout.setVisibility(View.VISIBLE);
            }
            if ("1".equalsIgnoreCase(this.shortFlag)) {
                this.llOrderPanel.setVisibility(View.GONE);
            }
            this.additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
        } else if ("3".equals(this.businessType) || "1".equals(this.businessType)) {
            this.additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
            this.headerLayout.setVisibility(View.GONE);
            this.llTypeGroup.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            if ("3".equals(this.businessType) && this.pageData != null) {
                if (!StringUtil.isEmpty(this.pageData.getOddwarning())) {
                    this.warningText.setVisibility(View.VISIBLE);
                    this.warningText.setText(this.pageData.getOddwarning());
                } else {
                    this.warningText.setVisibility(View.GONE);
                }
            } else if ("1".equals(this.businessType) && this.pageData != null) {
                if (!StringUtil.isEmpty(this.pageData.getMktordwarning())) {
                    this.warningText.setVisibility(View.VISIBLE);
                    this.warningText.setText(this.pageData.getMktordwarning());
                } else {
                    this.warningText.setVisibility(View.GONE);
                }
            }
            if (this.additionalOrderView != null) {
                this.additionalOrderView.setVisibility(View.GONE);
            }
            if (this.conditionTipLayout != null) {
                this.conditionTipLayout.setVisibility(View.GONE);
            }
        } else if ("0".equals(this.businessType)) {
            this.additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
            this.priceLabel.setText("价       格");
            this.headerLayout.setVisibility(View.VISIBLE);
            this.llTypeGroup.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            if (this.pageData != null) {
                if (!StringUtil.isEmpty(this.pageData.getPrepostwarning())) {
                    this.warningText.setVisibility(View.VISIBLE);
                    this.warningText.setText(this.pageData.getPrepostwarning());
                } else {
                    this.warningText.setVisibility(View.GONE);
                }
            }
            if (this.additionalOrderView != null) {
                this.additionalOrderView.setVisibility(View.GONE);
            }
            if (this.conditionTipLayout != null) {
                this.conditionTipLayout.setVisibility(View.GONE);
            }
        } else if (isSpecialMarket()) {
            this.headerLayout.setVisibility(View.GONE);
            this.headerDivider.setVisibility(View.GONE);
            this.bottomArea.setVisibility(View.GONE);
            this.llOrderPanel.setVisibility(View.GONE);
            this.llTypeGroup.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            this.headerLayout.setVisibility(View.GONE);
            this.llTypeGroup.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            this.warningText.setVisibility(View.GONE);
            if (this.additionalOrderView != null) {
                this.additionalOrderView.setVisibility(View.GONE);
            }
            if (this.conditionTipLayout != null) {
                this.conditionTipLayout.setVisibility(View.GONE);
            }
        }
        // A short sell shows the fee rate, the shortable quantity and any short position; a plain
        // sell shows the sellable holding.
        if (this.pageData != null) {
            if ("1".equals(this.shortFlag)) {
                this.bottomBar2.setVisibility(View.VISIBLE);
                bottomRowLayout.setVisibility(View.GONE);
                this.borrowHintText.setText("(正在进行沽空操作)");
                if (!StringUtil.isEmpty(this.pageData.getFeeRateTitle())&& !StringUtil.isEmpty(this.pageData.getFeeRateValue())) {
                    this.cashLabelText.setText(this.pageData.getFeeRateTitle() + "：");
                    this.cashAvailableText.setText(this.pageData.getFeeRateValue());
                }
                if (!StringUtil.isEmpty(this.availableQuantity)) {
                    marginLabelText.setVisibility(View.VISIBLE);
                    marginAvailableText.setVisibility(View.VISIBLE);
                    this.marginLabelText.setText("可沽空：");
                    this.marginAvailableText.setText("" + this.availableLots);
                }else{
                    marginLabelText.setVisibility(View.GONE);
                    marginAvailableText.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(this.pageData.getQty()) && !"0".equals(this.pageData.getQty())) {
                    holdingSellableLayout.setVisibility(View.VISIBLE);
                    this.ownedQtyText.setText("沽空持仓：" + this.pageData.getQty());
                } else {
                    holdingSellableLayout.setVisibility(View.GONE);
                    this.ownedQtyText.setText("");
                }
            } else {
                bottomRowLayout.setVisibility(View.VISIBLE);
                this.bottomBar2.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(this.availableQuantity)) {
                    this.holdingSellableLabel.setText("持仓可卖：");
                    this.holdingSellableValue.setText(this.availableQuantity);
                }
                this.holdingSellableHint.setVisibility(View.GONE);
                this.ownedQtyText.setVisibility(View.GONE);
                holdingSellableLayout.setVisibility(View.GONE);
            }
        }
        addButton.setBackgroundResource(R.drawable.trade_corner_round_white_bg);
        this.btnReset.setBackgroundResource(R.drawable.trade_corner_round_white_bg);
        resetRatioButtons(false);
        fillLotsFields();
    }
    private OrderPanelHelper profitPriceDecreaseHelper;
    private OrderPanelHelper profitPriceIncreaseHelper;
    private OrderPanelHelper profitQuantityDecreaseHelper;
    private OrderPanelHelper profitQuantityIncreaseHelper;
    private OrderPanelHelper lossPriceDecreaseHelper;
    private OrderPanelHelper lossPriceIncreaseHelper;
    private OrderPanelHelper lossQuantityDecreaseHelper;
    private OrderPanelHelper lossQuantityIncreaseHelper;
    private TextView conditionNameText;
    private LinearLayout stopProfitLayout;
    private View placeholderView;
    private LinearLayout stopLossLayout;
    private TradeKeyboardEditText quantityKeyboardEditText;
    private TradeKeyboardEditText stopKeyboardEditText;
    private LinearLayout profitPriceDecreaseButton;
    private ImageView switchIcon;
    private LinearLayout profitPriceIncreaseButton;
    private LinearLayout contentLayout;
    private LinearLayout lossPriceDecreaseButton;
    private LinearLayout lossPriceIncreaseButton;
    private LinearLayout profitQuantityDecreaseButton;
    private TradeKeyboardEditText limitPriceInput;
    private LinearLayout profitQuantityIncreaseButton;
    private LinearLayout lossQuantityDecreaseButton;
    private LinearLayout lossQuantityIncreaseButton;
    private TextView buyPriceStepView;
    private TextView buyLabelView;
    private TextView sellPriceStepView;
    private TextView accountText;
    private TextView sellLabelView;
    private TextView profitLotsLabel;
    private TextView profitLotsValue;
    private TextView lossLotsLabel;
    private TextView lossLotsValue;
    private ImageView iconView;
    private RadioButton dayValidButton;
    private RadioButton longValidButton;
    private ConstraintLayout alternateConditionContainer;
    private TextView subTitleText;
    private RadioGroup lossOrderTypeGroup;
    private RadioButton profitDefaultTypeButton;
    private RadioButton profitAltTypeButton;
    private RadioButton lossDefaultTypeButton;
    private RadioButton lossAltTypeButton;
    /**
     * prepareRequest queues the page request only while this is 0.
     */
    private int tabIndex = 0;
    private String lossOrderType = "0";
    private String buyPriceStep;
    private String buyLabelText;
    private String sellPriceStep;
    private String sellLabelText;
    /**
     * Marks the second pass of calculateMaxQuantity; updateOrderPriceValues sets it.
     */
    boolean needResetFrozen;
    private TextWatcher numWatcher;
    private TextWatcher addQuantityWatcher;

    // Recalculates the maximum order quantity from the available funds and the buying power.
    private void calculateMaxQuantity() {
        try {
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
                    // The lower of af and cash is used: af 9000 with cash 8000 gives 8000.
                    if (!(availableFunds < cash)) {
                        availableFunds = cash;
                    }
                    Double usableCash = frozenCash.doubleValue() > 0.0
                            ? Double.valueOf(availableFunds.doubleValue() - frozenCash.doubleValue()) : availableFunds;
                    Double usableBuyingPower = frozenCash.doubleValue() > 0.0
                            ? Double.valueOf(buyingPower.doubleValue() - frozenBuyingPower.doubleValue()) : buyingPower;
                    // The cast truncates toward zero. A price of 0 gives Infinity or NaN, and
                    // casting those yields Integer.MAX_VALUE or 0. The zero price check further
                    // down forces the shown result to "0" for that case.
                    int cashQuantity = (int) (usableCash / price);
                    int buyingPowerQuantity = (int) (usableBuyingPower / price);
                    if (cashQuantity <= 0) {
                        cashQuantity = 0;
                    }
                    if (buyingPowerQuantity <= 0) {
                        buyingPowerQuantity = 0;
                    }
                    // Rounded down to whole lots: 640 with lots 100 gives 600, and anything below
                    // one lot gives 0.
                    int lotSize = Integer.parseInt(pageData.getLots());
                    int cashLots = cashQuantity >= lotSize ? cashQuantity - cashQuantity % lotSize : 0;
                    int buyingPowerLots = buyingPowerQuantity >= lotSize
                            ? buyingPowerQuantity - buyingPowerQuantity % lotSize : 0;
                    if (price == 0.0) {
                        availableQuantity = "0";
                        availableLots = "0";
                    } else {
                        availableQuantity = String.valueOf(cashLots);
                        availableLots = String.valueOf(buyingPowerLots);
                    }
                    // Second pass: clear the frozen amounts and show the result. The first pass
                    // goes on to updateOrderPriceValues instead.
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

    /**
     * Used by the reduce stepper of the stop-loss section's trigger price.
     */
    private String getAdditionalStopLossTrigPriceStep() {
        return lossStep._addtionalStopLossTrigPriceStep;
    }

    /**
     * Type 0 shows conditionContainer and type 1 the alternate container; the add-order visibility
     * is then checked again.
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
    public <V> V $(int viewId, View view) {
        return (V) view.findViewById(viewId);
    }


    /**
     * Subscribes the 102 quote for the current codes when the socket is connected; a disconnected
     * socket sends nothing.
     */
    public void subscribeQuote() {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.send(
                    QuotePacketCodec.buildRequest(102, stockCode, marketCode));
        }
    }

    public void unsubscribeQuote() {
        if (socketClient != null && socketClient.isConnected()) {
            socketClient.send(
                    QuotePacketCodec.buildUnsubscribe(102, stockCode, marketCode));
        }
    }

    /**
     * While the price box shows the order-type name instead of a typed price, a new order type
     * replaces that name.
     */
    private void onBusinessTypeChanged() {
        if (hasPendingUpdate) {
            priceInput.setText(getOrderTypeName());
        }
    }

    /**
     * The quote price chosen for businessType "1": the ask price for a buy and the bid price for a
     * sell, as taken from the first depth level.
     */
    private String getCheckedPrice() {
        return bsType == 0 ? askPrice : bidPrice;
    }

    /**
     * The account the condition order is placed for is the foreign account ID from the page data.
     */
    private void refreshAccountCode() {
        if (pageData != null) {
            accountCode = pageData.getWaipanAccountID();
        }
    }

    /**
     * The periodic page request 226 that prepareRequest queues with needRefresh stops while the
     * page is paused.
     */
    private void stopRefreshOnPause() {
        if (baseActivity != null) {
            baseActivity.stopRefresh(226);
        }
    }

    /**
     * The name of the chosen order type (businessType) from the order-type list, or "" when the
     * list is not loaded or holds no such type.
     */
    private String getOrderTypeName() {
        if (orderTypeList != null) {
            for (OrderTypeListYinLuData type : orderTypeList) {
                if (type.getKey() != null && type.getKey().equals(businessType)) {
                    return type.getValue();
                }
            }
        }
        return "";
    }

    /**
     * The note is shown only in normal mode and only when present.
     */
    public String getNoteDisplay() {
        if (!isMarginMode && !isFromDayTrade && !StockCommonUtils.isEmpty(pageData.getNote())) {
            String note = "" + pageData.getNote();
            return note;
        }
        return "";
    }

    /**
     * Estimated market price from ProfitCalculator; any failure returns "0".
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
        // The checkbox answer goes to saveFinancingAccount: true stores the user id, and both
        // answers resubmit.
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
            ScreenRouter.requestKLine(innerCode, mapMarketCode(marketCode), buySellInfoView.getStep(), 0, 0);
        }
        refreshIfVisible();
    }



    /**
     * Inflates the attached-order panel once and wires its steppers and listeners. It then
     * prefills the stop prices and quantities from the main order and shows the legs chosen by
     * addOrderMode.
     */
    public void initOrderViews() {
        try {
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


                // These groups are looked up in rootView, not in the inflated panel.
                expireGroup = (RadioGroup) $(R.id.ordinary_white_layout_id, rootView);
                lossOrderTypeGroup = (RadioGroup) $(R.id.order_panel_layout_id, rootView);
                profitDefaultTypeButton = (RadioButton) $(R.id.ll_dark_btn_layout, rootView);
                profitAltTypeButton = (RadioButton) $(R.id.bs_quotes, rootView);
                lossDefaultTypeButton = (RadioButton) $(R.id.lower_sh, rootView);
                lossAltTypeButton = (RadioButton) $(R.id.cover_sell, rootView);

                profitPriceDecreaseButton.setOnClickListener(this);
                profitPriceDecreaseButton.setOnLongClickListener(this);
                profitPriceDecreaseButton.setOnTouchListener(this);
                // The profit helpers step the profit price box and the profit quantity box; the
                // loss helpers step the loss pair.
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

                // Profit order type: ll_dark_btn_layout sets defaultFlag "0" and bs_quotes sets
                // "1".
                expireGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        int mCheckedId = group.getCheckedRadioButtonId();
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

                // Validity: ll_buy_qty_symbol sets lifeType 1 and ll_sell_sh sets 2.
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


                // The night skin gives the four price stepper rows the night background.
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

                // Base price: the typed price for "0" and the estimated market price for "1".
                // Other types leave it null and skip the prefill.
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

                    if ("1".equals(shortFlag)) {
                        double buyRawOffset = Double.parseDouble(priceStr) * 0.05;
                        double orderPrice = Double.parseDouble(priceStr);
                        double buyOffset = buyRawOffset - buyRawOffset % Double.parseDouble(buyPriceStep);

                        double sellRawOffset = Double.parseDouble(priceStr) * 0.05;
                        double sellBase = Double.parseDouble(priceStr);
                        double sellOffset = sellRawOffset - sellRawOffset % Double.parseDouble(sellPriceStep);

                        addPriceInput.setText(StockCommonUtils
                                .formatDecimal("" + (orderPrice - buyOffset), decimalDigits));
                        addQuantityInput.setText(
                                StockCommonUtils.formatDecimal(
                                        "" + (sellBase + sellOffset), decimalDigits));
                    } else {
                        // Example: base 10.07, of which 5% is 0.5035; minus its remainder for step
                        // 0.01 that gives about 0.50, so profit 10.57 and loss 9.57. With a short
                        // flag the two swap, putting profit below and loss above.
                        double rawOffset = Double.parseDouble(priceStr) * 0.05;
                        double orderPrice = Double.parseDouble(priceStr);
                        double offset = rawOffset - rawOffset % Double.parseDouble(buyPriceStep);

                        Double.parseDouble(priceStr);
                        Double.parseDouble(sellPriceStep);

                        addPriceInput.setText(StockCommonUtils
                                .formatDecimal("" + (orderPrice + offset), decimalDigits));
                        addQuantityInput.setText(
                                StockCommonUtils.formatDecimal(
                                        "" + (orderPrice - offset), decimalDigits));
                    }

                    addPriceInput.setLastPriceAndStep(
                            ChartDrawUtil.stripSignOrDefault(pageData.getLastPrice(), ""),
                            ChartDrawUtil.stripSignOrDefault(buyPriceStep, ""));
                    // An empty shortFlag counts as 0; any other value must hold an integer, or
                    // parseInt throws. The outer
                    // catch would then skip the lot prefill, the condition text, and the
                    // addOrderMode visibility switch below.
                    addPriceInput.setPriceMode(StockCommonUtils.isEmpty(shortFlag) ? 0 : Integer.parseInt(shortFlag));
                    addPriceInput.setPrices(bidPrice, askPrice);

                    addQuantityInput.setLastPriceAndStep(
                            ChartDrawUtil.stripSignOrDefault(pageData.getLastPrice(), ""),
                            ChartDrawUtil.stripSignOrDefault(sellPriceStep, ""));
                    addQuantityInput.setPriceMode(StockCommonUtils.isEmpty(shortFlag) ? 0 : Integer.parseInt(shortFlag));
                    addQuantityInput.setPrices(bidPrice, askPrice);
                }

                // Lot labels are filled only when they are empty.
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
                // The condition name uses the opposite side's name, because the attached legs run
                // against the main order's direction.
                String desc = null;
                if (0 == bsType) {
                    desc = pageData.getConditionsname();
                } else if (1 == bsType) {
                    desc = pageData.getConditionbname();
                }
                conditionNameText.setText(desc);

                // Both legs start with the main order's quantity.
                quantityKeyboardEditText.setText(amountInput.getText().toString());
                stopKeyboardEditText.setText(amountInput.getText().toString());

            }
            // 0 hides the panel; 1 shows the profit leg, 2 the loss leg and 3 both.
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
        // The unsubscribe for 102 is sent while the socket is still connected, and only then is
        // the socket closed. After disconnect, unsubscribeQuote would send nothing.
        if (socketClient != null) {
            unsubscribeQuote();
            socketClient.disconnect();
        }
        if (baseActivity != null && !baseActivity.isDestroyed()
                && !baseActivity.isFinishing()) {
            baseActivity.stopRefresh(0);
        }
        finishRefresh();
    }

    /**
     * Makes sure the view model exists, reloads if the host's stock or side changed, then rebuilds
     * the page if allowed.
     */
    protected void onShowPage() {
        visibleToUser = true;

        if (tradeViewModel == null) {
            tradeViewModel = IocJavaBridge.getViewModel(YlTradeViewModel.class, this);
        }
        reloadIfAccountChanged();
        refreshIfVisible();
        refreshBrokerInfoView();
    }


    /**
     * Returns true on failure, with a toast. Example: 300 attached against 200 ordered fails, and
     * 0 fails. The price direction depends on shortFlag; checkOrderValid shows how the legs map to
     * input and base.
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

    /**
     * Queues page request 226 with auto-refresh only for tab 0 with an open account. The tips are
     * always loaded, and day trade also loads the edited record by orderDate.
     */
    protected void prepareRequest() {
        if (!StockCommonUtils.isEmpty(stockCode)) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setStockCode(stockCode);
            request.setStockMark(marketCode);
            request.setRequestID(226);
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
        if (isFromDayTrade) {
            loadConditionRecord(orderDate);
        }
    }
    /**
     * Labels of the attached-order modes, indexed by addOrderMode.
     */
    private final String[] cancelTypeNames = {"无", "止盈单", "止损单", "止盈止损单"};
    private RadioGroup orderTypeGroup2;
    private RadioButton optionRadio;
    private ForeignStepAdjuster priceLevelViewN;
    private ForeignStepAdjuster priceLevelViewR;
    private ForeignStepAdjuster priceLevelViewQ;
    private ForeignStepAdjuster priceLevelViewJ;
    private String typeOrder, priceEditValue;
    String stockNum;
    private String[] helpUrls;
    private String updateConditionId;
    private boolean isOnlyShowConditionOrder;
    private boolean isUpdateConditionOrder;
    private boolean isDataLoaded = false;
    private OrderPanelHelper stepCallbackF, stepCallbackE, stepCallbackD, stepCallbackB;
    private OrderPanelHelper repeatAdjuster;

    /**
     * 接收推送
     */
    @Override
    public void onMessage(String message) {
        AppLogger.debug("交易，普通：socket 刷新数据 " + " visible:" + visibleToUser + "socket:" + message);
        QuoteData quoteData = QuotePacketCodec.parsePacket(message);
        if (quoteData.getPacketType() == 102) {
            buyingPowerText.setTextColor(StockQuoteFormatter.getThemeChangeColor(quoteData.getHigh()));
            changeAmountText.setTextColor(StockQuoteFormatter.getThemeChangeColor(quoteData.getLow()));
            changeRateText.setTextColor(StockQuoteFormatter.getThemeChangeColor(quoteData.getHigh()));
            TextAnimator.setNumericTextAnimated(buyingPowerText, StockQuoteFormatter.stripSignOrDash(quoteData.getState()));
            TextAnimator.setTextAnimated(changeAmountText, StockQuoteFormatter.dashIfEmpty(quoteData.getHigh()));
            TextAnimator.setTextDecelerateAnimated(changeRateText, StockQuoteFormatter.dashIfEmpty(quoteData.getLow()));
        } else if (quoteData.getPacketType() == -1 && socketClient != null) {
            socketClient.closeSocket();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        try {
            rootView = view;
            View contentView = LayoutInflater.from(baseActivity).inflate(layoutRes, scrollView, false);
            if (nestedScrollView.getChildCount() > 0) {
                nestedScrollView.removeAllViews();
            }
            nestedScrollView.addView(contentView);
            nestedScrollView.setFillViewport(true);
            nestedScrollView.setBackgroundResource(R.color.C9_skin);

            buyQueue = new BufferConfig(6000);
            orderQueryParamsAlt = new BufferConfig(6000);
            initView();
            setupSelectionListeners();
            bindListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to another stock and rebuilds the page.
     */
    public void updateStock(String marketCode, String innerCode, String stockCode, int stockTypeId) {
        this.marketCode = marketCode;
        this.innerCode = innerCode;
        this.stockCode = stockCode;
        reloadContent();
    }

    @Override
    protected void netChanged(boolean isNet) {
        super.netChanged(isNet);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            String toStockCode = data.getStringExtra("stockCode");
            String toMarket = data.getStringExtra("stockMarket");
            if (!StringUtil.isEmpty(toStockCode)) {
                stockCode = toStockCode;
                marketCode = toMarket;
                reloadContent();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (SystemBasicSubActivity) getActivity();
        if (getActivity() instanceof TradeForeignBuyActivity) {
            foreignBuyActivity = (TradeForeignBuyActivity) getActivity();
        }
        if (hostActivity != null && hostActivity instanceof OnConditionChangeListener) {
            conditionListener = (OnConditionChangeListener) hostActivity;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 10001:
            case 10002: {
                // Depth rows: a positive ask price from the row's tag becomes the typed price.
                TradeForeignAskData foreignStock = (TradeForeignAskData) v.getTag();
                String askp = foreignStock.getAskp();
                String selectedPrice;
                if (!StringUtil.isEmpty(askp)) {
                    selectedPrice = askp.replace("+", "").replace("-", "");
                    if (!StringUtil.isEmpty(selectedPrice)) {
                        if (Double.parseDouble(selectedPrice) > 0) {
                            priceInput.setText("" + Double.parseDouble(selectedPrice));
                        }
                    }
                }
            }
            break;
            case R.id.addCheckSurplusPriceBtn:
                stepCallbackB.lotsReachedLimit = true;
                stepCallbackB.adjustPrice();
                break;
            case R.id.addNumBtn:
                addWatcher.lotsReachedLimit = true;
                addWatcher.adjustLots();
                break;
            case R.id.addPriceBtn:
                mainOrderHelper.lotsReachedLimit = true;
                mainOrderHelper.adjustPrice();
                break;
            case R.id.addStopLossPriceBtn:
                stepCallbackF.lotsReachedLimit = true;
                stepCallbackF.adjustPrice();
                break;
            // Opens the attached-mode popup; the pick returns through additionalTypeHandler.
            case R.id.addition_order_click_llayout:
                new OptionPopupMenu(hostActivity, conditionContainer, additionalTypeHandler, cancelTypeNames, addOrderMode).showPopup();
                // 界面切换埋点
                MarketKeyUtil.clearStoredValue(baseActivity, "tradepage_extraorder");
                break;
            case R.id.addition_order_question_img:
                if (pageData != null && !StringUtil.isEmpty(pageData.getHelpurlcondition())) {
                    ActivityRequestContext requestConditionContext = new ActivityRequestContext();
                    requestConditionContext.setRequestID(-1);
                    requestConditionContext.setUrl(pageData.getHelpurlcondition());
                    hostActivity.moveNextActivity(WebActivity.class, requestConditionContext);
                    MarketKeyUtil.clearStoredValue(baseActivity, "tradepage_extraorderfaq");
                }
                break;
            case R.id.allBtn:
                applyQuantityRatio(1);
                break;
            case R.id.buyBtn:
                showNormalMode();
                break;
            // Checks the stock code, then routes the submission: restricted modes confirm a
            // condition order, type "4" submits the additional order, and all other types run
            // submitOrder.
            case 2131297023:
                if (StringUtil.isEmpty(stockCode)) {
                    ToastTool.showToast("股票代码无效");
                    return;
                }
                if (isRestrictedMode()) {
                    showConfirmDialog();
                } else {
                    if (isSpecialMarket()) {
                        submitAdditionalOrder();
                    } else {
                        submitOrder();
                    }
                }
                MarketKeyUtil.clearStoredValue(baseActivity, "tradepage_trade");
                break;
            case R.id.change_stock_img:
                Intent searchAnotherIntent = new Intent();
                searchAnotherIntent.putExtra("stockcode", stockCode);
                searchAnotherIntent.putExtra("tradeType", tradeType);
                searchAnotherIntent.putExtra("isNeedSetResult", true);

                searchAnotherIntent.setClass(hostActivity, TradeForeignStockSearchActivity.class);
                startActivityForResult(searchAnotherIntent, 1);
                MarketKeyUtil.clearStoredValue(baseActivity, "tradepage_switchstocks");
                break;
            case R.id.checkSurplusAddNumBtn:
                stepCallbackD.lotsReachedLimit = true;
                stepCallbackD.adjustLots();
                break;
            case R.id.checkSurplusMinusNumBtn:
                repeatAdjuster.lotsReachedLimit = true;
                repeatAdjuster.adjustLots();
                break;
            case R.id.conditionEffectiveDateTipImg:
                showConditionOrderTip();
                break;
            case R.id.conditionTipImg:
                if (conditionType == 1) {
                    showConditionTipImages(1);
                } else if (conditionType == 0) {
                    showConditionTipImages(0);
                }
                break;
            case R.id.depositMoney:
                ScreenRouter.openDepositPage();
                break;
            case R.id.fourBtn:
                applyQuantityRatio(4);
                break;
            case R.id.halfBtn:
                applyQuantityRatio(2);
                break;
            case R.id.lockTrade:
                initRequestContext();
                break;
            case 2131300161:
                buyWatcher.lotsReachedLimit = true;
                buyWatcher.adjustPrice();
                break;
            case R.id.minusNumBtn:
                sellAllWatcher.lotsReachedLimit = true;
                sellAllWatcher.adjustLots();
                break;
            case R.id.minusPriceBtn:
                orderPanelHelper.lotsReachedLimit = true;
                orderPanelHelper.adjustPrice();
                break;
            case 2131300172:
                stepCallbackE.lotsReachedLimit = true;
                stepCallbackE.adjustPrice();
                break;
            // The order-type popup is blocked on condition-only and update pages. Picking "0"
            // restores the typed price, while "1" or "3" stash it and show the type name; the type
            // is then stored and the views refreshed.
            case R.id.orderTypeValueImg:
                if (!isOnlyShowConditionOrder && !isUpdateConditionOrder) {
                    tradeService.showOrderTypePopup(hostActivity, orderTypeArrow, shortFlag, bsType, businessType, orderTypeList, new OrderTypePopup2.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(String businessType, String businessName) {

                            switch (businessType) {
                                case "0":
                                case "1":
                                case "3":
                                    onInputFocusChanged(businessType.equals("0"));
                                    break;
                                default:
                                    break;
                            }

                            orderTypeText.setText(businessName);
                            //订单类型
                            TradeDetailCommonFragment.this.businessType = businessType;
                            tradeViewModel.refreshOrderType(TradeDetailCommonFragment.this.businessType);
                            onBusinessTypeChanged();
                            refreshViews();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.questionFinancingImg:
                if (pageData != null && !StringUtil.isEmpty(pageData.getHelpurl())) {
                    ActivityRequestContext requestFAQContext = new ActivityRequestContext();
                    requestFAQContext.setRequestID(-1);
                    requestFAQContext.setUrl(pageData.getHelpurl());
                    hostActivity.moveNextActivity(WebActivity.class, requestFAQContext);
                }
                break;
            case R.id.questionImg:
                // helpUrls holds the title and the detail that parseFeeRateInfo built from reply
                // 330.
                if (helpUrls != null) {
                    String agreeHelpUrl = helpUrls[0];
                    String agreeShowName = helpUrls[1];
                    MessageDialog messageDialog = new MessageDialog(hostActivity, buyOrderHandler, false, agreeHelpUrl, agreeShowName, "", "", "");
                    messageDialog.show();
                }
                break;
            case R.id.sellBtn:
                resetToNormalView();
                break;
            case R.id.stockNameTxt:
                Intent searchIntent = new Intent();
                searchIntent.putExtra("stockcode", stockCode);
                searchIntent.putExtra("tradeType", tradeType);
                searchIntent.setClass(hostActivity, TradeForeignStockSearchActivity.class);
                startActivityForResult(searchIntent, 1);
                break;
            case 2131301907:
                effectiveTimeHelper.lotsReachedLimit = true;
                effectiveTimeHelper.adjustLots();
                break;
            case 2131301911:
                conditionHelper.lotsReachedLimit = true;
                conditionHelper.adjustLots();
                break;
            case R.id.tail_after_add_price_btn:
                priceLevelViewN.skipRepeat = true;
                priceLevelViewN.schedulePriceAdjust();
                break;
            case R.id.diverder10:
                orderPriceStepper.skipRepeat = true;
                orderPriceStepper.schedulePriceAdjust();
                break;
            case R.id.tail_after_order_price_tip_img:
                showConditionTipImages(3);
                break;
            case R.id.diverder3:
                orderMinusWatcher.skipRepeat = true;
                orderMinusWatcher.schedulePriceAdjust();
                break;
            case R.id.diverder4:
                orderAddWatcher.skipRepeat = true;
                orderAddWatcher.schedulePriceAdjust();
                break;
            case R.id.tail_after_tip_img:
                showConditionTipImages(2);
                break;
            case R.id.threeBtn:
                applyQuantityRatio(3);
                break;
            case 2131302295:
                hostActivity.finish();
                break;
            case R.id.trigger_add_price_btn:
                priceLevelViewJ.skipRepeat = true;
                priceLevelViewJ.schedulePriceAdjust();
                break;
            case R.id.diverder:
                mainOrderSelector.skipRepeat = true;
                mainOrderSelector.schedulePriceAdjust();
                break;
            case R.id.trigger_order_add_num_btn:
                priceLevelViewR.skipRepeat = true;
                priceLevelViewR.scheduleQuantityAdjust();
                break;
            case R.id.diverder5:
                percentMinusWatcher.skipRepeat = true;
                percentMinusWatcher.schedulePriceAdjust();
                break;
            case R.id.trigger_order_minus_num_btn:
                priceLevelViewQ.skipRepeat = true;
                priceLevelViewQ.scheduleQuantityAdjust();
                break;
            case R.id.diverder6:
                percentAddWatcher.skipRepeat = true;
                percentAddWatcher.schedulePriceAdjust();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnected() {
        if (!StringUtil.isEmpty(stockCode) && !StringUtil.isEmpty(marketCode)) {
            socketClient.send(QuotePacketCodec.subscribeSymbol(102, stockCode, marketCode));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (tradeViewModel == null) {
            tradeViewModel = IocJavaBridge.getViewModel(YlTradeViewModel.class, this);
        }

        Bundle args = this.getArguments();
        if (args != null && StringUtil.isEmpty(marketCode) && StringUtil.isEmpty(stockCode)) {
            bsType = args.getInt("bsType");
            tradeViewModel.getSideState().setValue(bsType);
            marketCode = args.getString("stockMarket");
            stockCode = args.getString("stockCode");
            conditionId = args.getString("conditionId");
            typeOrder = args.getString("typeorder");
            priceEditValue = args.getString("priceEditValue");
            numEditValue = args.getString("numEditValue");
            isOnlyShowConditionOrder = args.getBoolean("isOnlyShowConditionOrder");
            isUpdateConditionOrder = args.getBoolean("isUpdateConditionOrder");
            updateConditionId = args.getString("updateConditionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (tradeViewModel == null) {
            tradeViewModel = IocJavaBridge.getViewModel(YlTradeViewModel.class, this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (socketClient != null) {
            socketClient.closeSocket();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.addCheckSurplusPriceBtn:
                stepCallbackB.lotsReachedLimit = false;
                stepCallbackB.adjustPrice();
                return true;
            case R.id.addNumBtn:
                addWatcher.lotsReachedLimit = false;
                addWatcher.adjustLots();
                return true;
            case R.id.addPriceBtn:
                mainOrderHelper.lotsReachedLimit = false;
                mainOrderHelper.adjustPrice();
                return true;
            case R.id.addStopLossPriceBtn:
                stepCallbackF.lotsReachedLimit = false;
                stepCallbackF.adjustPrice();
                return true;
            case R.id.checkSurplusAddNumBtn:
                stepCallbackD.lotsReachedLimit = false;
                stepCallbackD.adjustLots();
                return true;
            case R.id.checkSurplusMinusNumBtn:
                repeatAdjuster.lotsReachedLimit = false;
                repeatAdjuster.adjustLots();
                return true;
            case 2131300161:
                buyWatcher.lotsReachedLimit = false;
                buyWatcher.adjustPrice();
                return true;
            case R.id.minusNumBtn:
                sellAllWatcher.lotsReachedLimit = false;
                sellAllWatcher.adjustLots();
                return true;
            case R.id.minusPriceBtn:
                orderPanelHelper.lotsReachedLimit = false;
                orderPanelHelper.adjustPrice();
                return true;
            case 2131300172:
                stepCallbackE.lotsReachedLimit = false;
                stepCallbackE.adjustPrice();
                return true;
            case 2131301907:
                effectiveTimeHelper.lotsReachedLimit = false;
                effectiveTimeHelper.adjustLots();
                return true;
            case 2131301911:
                conditionHelper.lotsReachedLimit = false;
                conditionHelper.adjustLots();
                return true;
            case R.id.tail_after_add_price_btn:
                priceLevelViewN.skipRepeat = false;
                priceLevelViewN.schedulePriceAdjust();
                return true;
            case R.id.diverder10:
                orderPriceStepper.skipRepeat = false;
                orderPriceStepper.schedulePriceAdjust();
                return true;
            case R.id.diverder3:
                orderMinusWatcher.skipRepeat = false;
                orderMinusWatcher.schedulePriceAdjust();
                return true;
            case R.id.diverder4:
                orderAddWatcher.skipRepeat = false;
                orderAddWatcher.schedulePriceAdjust();
                return true;
            case R.id.trigger_add_price_btn:
                priceLevelViewJ.skipRepeat = false;
                priceLevelViewJ.schedulePriceAdjust();
                return true;
            case R.id.diverder:
                mainOrderSelector.skipRepeat = false;
                mainOrderSelector.schedulePriceAdjust();
                return true;
            case R.id.trigger_order_add_num_btn:
                priceLevelViewR.skipRepeat = false;
                priceLevelViewR.scheduleQuantityAdjust();
                return true;
            case R.id.diverder5:
                percentMinusWatcher.skipRepeat = false;
                percentMinusWatcher.schedulePriceAdjust();
                return true;
            case R.id.trigger_order_minus_num_btn:
                priceLevelViewQ.skipRepeat = false;
                priceLevelViewQ.scheduleQuantityAdjust();
                return true;
            case R.id.diverder6:
                percentAddWatcher.skipRepeat = false;
                percentAddWatcher.schedulePriceAdjust();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPause() {
        TCAgent.onPageEnd(getActivity().getApplicationContext(), this.getClass().getName());
        super.onPause();

        if (socketClient != null) {
            unsubscribeQuote();
            socketClient.closeSocket();
        }
        stopRefreshOnPause();
        onHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getActivity().getApplicationContext(), this.getClass().getName());
    }

    private ImageView tipIconView;
    private LinearLayout inputLayout;
    private LinearLayout optionLayout;
    private TextView subtitleText;
    private Button submitButton;
    private RadioButton orderTypeRadio;
    boolean dataLoaded;
    private boolean initialized = false;
    boolean needRefresh;
    double currentPrice;

    // Stops the long-press repeat of a stepper once the finger is lifted or the touch is cancelled.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.addCheckSurplusPriceBtn:
                // Setting stopped ends that
                // stepper's repeat loop, and without it a long press keeps changing the value
                // after release.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.stepCallbackB.lotsReachedLimit = true;
                    break;
                }
                break;
            case R.id.addNumBtn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.addWatcher.lotsReachedLimit = true;
                    break;
                }
                break;
            case R.id.addPriceBtn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.mainOrderHelper.lotsReachedLimit = true;
                    break;
                }
                break;
            case R.id.addStopLossPriceBtn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.stepCallbackF.lotsReachedLimit = true;
                    break;
                }
                break;
            case R.id.checkSurplusAddNumBtn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.stepCallbackD.lotsReachedLimit = true;
                    break;
                }
                break;
            case R.id.checkSurplusMinusNumBtn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.repeatAdjuster.lotsReachedLimit = true;
                    break;
                }
                break;
            case 2131300161:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.buyWatcher.lotsReachedLimit = true;
                    break;
                }
                break;
            case R.id.minusNumBtn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.sellAllWatcher.lotsReachedLimit = true;
                    break;
                }
                break;
            case R.id.minusPriceBtn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.orderPanelHelper.lotsReachedLimit = true;
                    break;
                }
                break;
            case 2131300172:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.stepCallbackE.lotsReachedLimit = true;
                    break;
                }
                break;
            case 2131301907:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.effectiveTimeHelper.lotsReachedLimit = true;
                    break;
                }
                break;
            case 2131301911:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.conditionHelper.lotsReachedLimit = true;
                    break;
                }
                break;
            case R.id.tail_after_add_price_btn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.priceLevelViewN.skipRepeat = true;
                    break;
                }
                break;
            case R.id.diverder10:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.orderPriceStepper.skipRepeat = true;
                    break;
                }
                break;
            case R.id.diverder3:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.orderMinusWatcher.skipRepeat = true;
                    break;
                }
                break;
            case R.id.diverder4:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.orderAddWatcher.skipRepeat = true;
                    break;
                }
                break;
            case R.id.trigger_add_price_btn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.priceLevelViewJ.skipRepeat = true;
                    break;
                }
                break;
            case R.id.diverder:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.mainOrderSelector.skipRepeat = true;
                    break;
                }
                break;
            case R.id.trigger_order_add_num_btn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.priceLevelViewR.skipRepeat = true;
                    break;
                }
                break;
            case R.id.diverder5:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.percentMinusWatcher.skipRepeat = true;
                    break;
                }
                break;
            case R.id.trigger_order_minus_num_btn:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.priceLevelViewQ.skipRepeat = true;
                    break;
                }
                break;
            case R.id.diverder6:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.percentAddWatcher.skipRepeat = true;
                    break;
                }
                break;
        }
        // Returning false lets the click and long-click handlers still run for the same touch.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void responseErrorCallBack(int index, Exception exception) {
        super.responseErrorCallBack(index, exception);
        finishRefresh();
        hideLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onShowPage();

        } else {
            onHide();

        }
    }

    @Override
    public void updateViewData(int requestType, String response, String requestID) {
        try {
            if ((TAG.equals(requestID) || requestType == 105) && visibleToUser) {
                AppLogger.error("交易，普通：接受到数据");
                finishRefresh();
                switch (requestType) {
                    case 226:
                    case 227:
                    case 234:
                    case 528:
                    // 基础请求接口onResponse
                    {
                        // Basic page replies: error 0 stores and binds the page; error 2 opens the
                        // password page and closes; other errors show a toast and clear the
                        // inputs.
                        TradeForeignBasicData basicData = ForeignJsonParser.parseTradeBasic(response);
                        this.foreignBasicData = basicData;
                        if (basicData != null && basicData.getErrorNo() == 0) {
                            if (foreignBuyActivity != null && foreignBuyActivity.isRefreshState()) {
                                onForeignBuyPageLoaded(ForeignJsonParser.parseForeignBuyPage(response));
                            }
                            pageData = ForeignJsonParser.parseForeignBuyPage(response);
                            tradeViewModel.getPageDataState().setValue(pageData);
                            bindPageData(pageData);
                        } else {
                            if (foreignBasicData != null && foreignBasicData.getErrorNo() == 2) {
                                requestContext = new ActivityRequestContext(-1);
                                requestContext.setIndex(1);
                                requestContext.setBoo(true);

                                baseActivity.moveNextActivity(TradePwdSetResetActivity.class, requestContext);
                                baseActivity.finish();
                            } else if (this.foreignBasicData != null && !StringUtil.isEmpty(this.foreignBasicData.getErrorInfo())) {
                                ToastTool.showToast(this.foreignBasicData.getErrorInfo());
                            }
                            resetTradeInputs();
                        }

                        // The first reply without depth data requests it and sets dataLoaded,
                        // which case 105 waits for.
                        if (detailFiveData == null) {
                            ScreenRouter.requestKLine(innerCode, mapMarketCode(marketCode), buySellInfoView.getStep(), 0, 0);
                            dataLoaded = true;
                        }
                        // A response that fails to parse stops the auto-refresh.
                        hostActivity.stopRefresh(foreignBasicData != null ? foreignBasicData.getAutoRefresh() : "0");
                    }
                    break;
                    // Trade token reply: after ForeignTradeManager has handled it, a request ID of
                    // zero or less reloads the page.
                    case 232:
                        ForeignTradeManager.handleTradeResponse(response,requestContext,hostActivity);
                        // The page reloads only when the request context's request ID is zero
                        // or negative after the trade response is handled.
                        if(requestContext.getRequestID() <=0){
                            refreshIfVisible();
                        }

                        break;
                    case 330:
                        helpUrls = parseFeeRateInfo(response);
                        break;
                    // Condition order submit (527) and modify (529) replies close the host unless
                    // handleTradeError deals with an error.
                    case 527:
                        hideLoading();
                        TradeForeignBasicData orderData = ForeignJsonParser.parseTradeBasic(response);
                        if (!ForeignTradeManager.handleTradeError(orderData, hostActivity, requestContext, currentAccount)) {
                            ToastTool.showToast("条件单提交成功");
                            hostActivity.finish();
                        }
                        break;
                    case 529:
                        hideLoading();
                        TradeForeignBasicData createData = ForeignJsonParser.parseTradeBasic(response);
                        if (!ForeignTradeManager.handleTradeError(createData, hostActivity, requestContext, currentAccount)) {
                            ToastTool.showToast("条件单修改成功");
                            hostActivity.finish();
                        }
                        break;
                    // Order replies: -4 offers a deposit, and other errors go to handleTradeError.
                    // On success the message is shown and the host closes, after the biometric
                    // guide when it is shown.
                    case 233:
                    case 255:
                        hideLoading();
                        TradeForeignBasicData feeRateInfo = ForeignJsonParser.parseTradeBasic(response);
                        if (feeRateInfo != null && feeRateInfo.getErrorNo() == -4) {
                            MessageDialog messageDialog = new MessageDialog(hostActivity, null, true, "资金不足", feeRateInfo.getErrorInfo(), "", "立即入金", "取消");
                            messageDialog.setCallback(new MessageDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (fundAccount != null) {
                                        ScreenRouter.openWebUrl(fundAccount);
                                        MarketKeyUtil.storeValue(baseActivity, "deposite", "trade");
                                    }
                                }
                            });
                            messageDialog.show();
                        } else if (!ForeignTradeManager.handleTradeError(feeRateInfo, hostActivity, requestContext, currentAccount)) {
                            ToastTool.showToast(feeRateInfo.getErrorInfo());
                            if (!DialogTool.showBiometricGuideDialog(baseActivity, new DialogTool.DialogActionCallback() {
                                @Override
                                public void onCancel() {
                                    hostActivity.finish();
                                }

                                @Override
                                public void onDialogClick() {
                                    hostActivity.finish();
                                }
                            })) {
                                hostActivity.finish();
                            }
                        }
                        break;
                    case 105: {
                        // Depth data is ignored until the page reply has arrived.
                        if (!dataLoaded) {
                            return;
                        }
                        DetailFiveData fiveData = FiveDetailResolver.parseDetailFiveGson(response);
                        if (fiveData == null) {
                            return;
                        }
                        detailFiveData = fiveData;

                        tradeViewModel.getDetailFiveState().setValue(detailFiveData);

                        if (StockMarketUtil.isUsStockType(marketCode) || "US".equals(marketCode)) {
                            if (detailFiveData.getHaslevel() != 1) {
                                buySellInfoView.setVisibility(View.GONE);
                                return;
                            } else {
                                if (!StringUtil.isListEmpty(detailFiveData.getFiveList()))
                                    buySellInfoView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (StockMarketUtil.isHkIndexType(marketCode) || "HK".equals(marketCode)) {
                            if (!detailFiveData.canViewHKLeve2()) {
                                buySellInfoView.setVisibility(View.GONE);
                                return;
                            } else {
                                buySellInfoView.setVisibility(View.VISIBLE);
                            }
                        }
                        // && binds tighter than ||, so this stops when a market other than "7"
                        // lacks level 2, when market "7" lacks level 1, or when the list is empty.
                        if (detailFiveData.getHaslevel2() == 0 && !"7".equals(marketCode) || "7".equals(marketCode) && detailFiveData.getHaslevel() == 0 || StringUtil.isListEmpty(detailFiveData.getFiveList()))
                            return;

                        buySellInfoView.setVisibility(View.VISIBLE);
                        buySellInfoView.bindData(detailFiveData, new BuySellInfoDetailViewData(), innerCode, mapMarketCode(marketCode));
                        if (detailFiveData.getFiveList().size() > 0) {
                            // The first level supplies bid and ask, used by getCheckedPrice and,
                            // outside restricted mode, by the quick-price buttons.
                            bidPrice = StockQuoteFormatter.stripSignOrDefault(detailFiveData.getFiveList().get(0).getBidp(), "");
                            askPrice = StockQuoteFormatter.stripSignOrDefault(detailFiveData.getFiveList().get(0).getAskp(), "");
                            if (!isRestrictedMode()) {
                                priceInput.setPrices(bidPrice, askPrice);
                            }
                        }

                        break;
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only for request 233 with a tip; the dialog's answer reaches finishHandler.
     */
    public void showNetworkTip(int requestType) {
        if (requestType == 233 && pageData != null && !StringUtil.isEmpty(pageData.getNetworkTip())) {
            new MessageDialog(hostActivity, finishHandler, true, "", pageData.getNetworkTip(), "", "去看看", "取消").show();
        }
    }

    /**
     * If the host's side, inner code, market or code differs from the page, the page takes the
     * host's values and rebuilds.
     */
    public void reloadIfAccountChanged() {
        if (foreignBuyActivity != null && !foreignBuyActivity.isDestroyed()
                && !StringUtil.isEmpty(innerCode)
                && !StringUtil.isEmpty(marketCode)
                && !StringUtil.isEmpty(stockCode)) {
            if (bsType != foreignBuyActivity.getRequestType()
                    || !innerCode.equals(foreignBuyActivity.getInnerCode())
                    || !marketCode.equals(foreignBuyActivity.getStockMarket())
                    || !stockCode.equals(foreignBuyActivity.getStockCode2())) {
                bsType = foreignBuyActivity.getRequestType();
                tradeViewModel.getSideState().setValue(bsType);

                marketCode = foreignBuyActivity.getStockMarket();
                innerCode = foreignBuyActivity.getInnerCode();
                stockCode = foreignBuyActivity.getStockCode2();

                reloadContent();
            }
        }
    }
    private TextView tradeSwitchText;
    private TextView tradeAccountText;
    private TextView numUnitText;
    private TextView tradeSellText;
    private TextView tradeNameText;
    private TextView priceText;
    private TextView orderTypeValue;
    private TextView quantityValue;
    private ImageView tradeSwitchIcon;
    private ImageView tradeOrderMoreIcon;
    private ImageView priceTypeMoreIcon;
    private RadioButton buyPriceRadio;
    private RadioButton loanRadio;
    private View tradeDivider;
    private View footerDivider;
    private View stopContentView;
    private LinearLayout llTradeHeader;
    private RelativeLayout rlPriceRow;
    private CustomGroup priceTypeGroup;
    private TextWatcher triggerPriceWatcher;
    private OrderPanelHelper stopLossHelper;
    private OrderPanelHelper stopProfitHelper;
    private OrderPanelHelper priceTypeHelper;
    private String selectedValue;
    private Handler handler;



    /**
     * Binds the five included sections, observes the view model, wires the additional-order
     * controls and looks up the main views. tradeViewModel and rootView must already be set.
     */
    private void initView() {
        mainOrderBinding = ItemAdditionalOrderMainOrderBinding.bind(rootView.findViewById(R.id.layout_main_order_info));
        stopLossBinding = ItemAdditionalOrderStopLossBinding.bind(rootView.findViewById(R.id.layout_stop_loss_info));
        stopProfitBinding = ItemAdditionalOrderStopProfitBinding.bind(rootView.findViewById(R.id.layout_stop_profit_info));
        stopProfitLossBinding = ItemAdditionalOrderStopProfitLossBinding.bind(rootView.findViewById(R.id.layout_stop_profit_stop_loss_info));
        conditionOrderBinding = ItemAdditionalConditionOrderBuysellInfoBinding.bind(rootView.findViewById(R.id.layout_condition_order_info));
        additionalOrderLayout = $(R.id.layout_additional_order, rootView);
        bottomBar = $(R.id.bottom_bar);
        tradeViewModel.getStockNameLiveData().observe(getViewLifecycleOwner(), text -> setStockName(text));
        tradeViewModel.getOrderTextLiveData().observe(getViewLifecycleOwner(), text -> updatePriceTypeLabel(text));
        tradeViewModel.getConditionEnabledLiveData().observe(getViewLifecycleOwner(), enabled -> updateShortSellVisibility(enabled));
        tradeViewModel.getConditionTipLiveData().observe(getViewLifecycleOwner(), text -> setAllPriceTicks(text));
        tradeViewModel.getPriceRangeLiveData().observe(getViewLifecycleOwner(), pair -> setAdditionalOrderPrice(pair));
        tradeViewModel.getDirectionLiveData().observe(getViewLifecycleOwner(), dir -> setTrigDirectionText(dir));
        tradeViewModel.getLoanAdditionConditionLiveData().observe(getViewLifecycleOwner(), flag -> showLoanMessage(flag));
        tradeViewModel.getExpireTextLiveData().observe(getViewLifecycleOwner(), text -> setExpireTimeMessage(text));
        tradeViewModel.getTotalAmountLiveData().observe(this, amt -> setAmountText(amt));
        tradeViewModel.getCanBuyNumByCashLiveData().observe(this, num -> setCashCanBuy(num));
        tradeViewModel.getCanBuyNumByLoanLiveData().observe(this, num -> setCanBuyText(num));
        tradeViewModel.getTrigDirectionLiveData().observe(this, dir -> setHoldingNumText(dir));
        tradeViewModel.getOrderTypeLiveData().observe(getViewLifecycleOwner(), type -> updateViewsForOrderType(type));
        tradeViewModel.getTitleLiveData().observe(getViewLifecycleOwner(), text -> setAdditionalOrderPrice(text));
        tradeViewModel.getVolumeLiveData().observe(getViewLifecycleOwner(), text -> setStopProfitPrices(text));
        tradeViewModel.getPriceLiveData().observe(getViewLifecycleOwner(), text -> setStopLossPrices(text));
        tradeViewModel.getAdditionalOrderTypeLiveData().observe(getViewLifecycleOwner(), type -> showAdditionalOrder(type));
        tradeViewModel.getTradeTypeLiveData().observe(getViewLifecycleOwner(), type -> updateMainOrderType(type));
        tradeViewModel.getMarketTradeTypeLiveData().observe(getViewLifecycleOwner(), type -> updateStopProfitType(type));
        tradeViewModel.getStopTradeTypeLiveData().observe(getViewLifecycleOwner(), type -> updateStopLossType(type));
        tradeViewModel.getCountLiveData().observe(getViewLifecycleOwner(), count -> setAddReduceNumPer(count));
        tradeViewModel.getExpireTimeLiveData().observe(getViewLifecycleOwner(), expireTime -> setEffectiveTime(expireTime));
        // Keyboard shortcut keys 1-4 trigger the matching position-ratio buttons
        mainOrderBinding.etAdditionalOrderNum.setFreightSpace(new TradeKeyboardEditText.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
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
            }
        });

        conditionOrderBinding.tvDeposit.setOnClickListener(v -> ScreenRouter.openDepositPage());
        stopProfitLossBinding.ivType.setOnClickListener(v -> showOrderTypePicker(v));
        stopLossBinding.ivType.setOnClickListener(v -> showMainOrderTypePicker(v));
        stopProfitBinding.ivType.setOnClickListener(v -> showStopProfitTypePicker(v));
        // One listener is shared by the three stop sections so their help icons behave the same;
        // the main order icon shows the extended condition tip instead.
        View.OnClickListener openQuestion = v -> queryPositionInfo(v);
        stopProfitLossBinding.ivQuestion.setOnClickListener(openQuestion);
        stopProfitBinding.ivQuestion.setOnClickListener(openQuestion);
        stopLossBinding.ivQuestion.setOnClickListener(openQuestion);
        mainOrderBinding.ivQuestion.setOnClickListener(v -> queryFundInfo(v));
        mainOrderBinding.etAdditionalOrderPrice.addTextChangedListener(new EditTextWatcherAdapter(mainOrderBinding.etAdditionalOrderPrice) {
            @Override
            public void onTextChanged(EditText editText, Editable editable) {
                tradeViewModel.getCashAmountState().setValue(editable.toString());
            }
        });

        mainOrderBinding.etAdditionalOrderNum.addTextChangedListener(new EditTextWatcherAdapter(mainOrderBinding.etAdditionalOrderNum) {
            @Override
            public void onTextChanged(EditText editText, Editable editable) {
                tradeViewModel.getLoanAmountState().setValue(editable.toString());
            }
        });
        mainOrderBinding.btnAll.setOnClickListener(v -> fillAllPositionNum(v));
        mainOrderBinding.btnPerTwo.setOnClickListener(v -> fillHalfPositionNum(v));
        mainOrderBinding.btnPerThree.setOnClickListener(v -> fillThirdPositionNum(v));
        mainOrderBinding.btnPerFour.setOnClickListener(v -> fillQuarterPositionNum(v));
        // Steppers read their step through suppliers at press time, so they use the latest step
        // computed by the text watchers.
        tradeService.bindIntegerStepper(mainOrderBinding.vAddNum, mainOrderBinding.etAdditionalOrderNum, tradeViewModel.getCountLiveData(), true);
        tradeService.bindIntegerStepper(mainOrderBinding.vNumReduce, mainOrderBinding.etAdditionalOrderNum, tradeViewModel.getCountLiveData(), false);
        tradeService.bindDecimalStepper(mainOrderBinding.vAddPrice, mainOrderBinding.etAdditionalOrderPrice, () -> getPriceStep(), true);
        tradeService.bindDecimalStepper(mainOrderBinding.vPriceReduce, mainOrderBinding.etAdditionalOrderPrice, () -> getAddPriceStep(), false);
        tradeService.bindDecimalStepper(stopLossBinding.vStopLossAddPrice, stopLossBinding.etStopLossPrice, () -> getStopLossPriceStep(), true);
        tradeService.bindDecimalStepper(stopLossBinding.vStopLossReduce, stopLossBinding.etStopLossPrice, () -> getStopLossPriceStep2(), false);
        tradeService.bindDecimalStepper(stopLossBinding.vStopLossTrigAddPrice, stopLossBinding.etStopLossTrigPrice, () -> getStopLossTrigPriceStep(), true);
        tradeService.bindDecimalStepper(stopLossBinding.vStopLossTrigReduce, stopLossBinding.etStopLossTrigPrice, () -> getAdditionalStopLossTrigPriceStep(), false);
        tradeService.bindDecimalStepper(stopProfitBinding.vStopProfitAddPrice, stopProfitBinding.etStopProfitPrice, () -> getStopProfitPriceStep(), true);
        tradeService.bindDecimalStepper(stopProfitBinding.vStopProfitPriceReduce, stopProfitBinding.etStopProfitPrice, () -> getStopProfitPriceStepDown(), false);
        tradeService.bindDecimalStepper(stopProfitBinding.vStopProfitTrigPriceAdd, stopProfitBinding.etStopProfitTrigPrice, () -> getStopProfitTrigPriceStep(), true);
        tradeService.bindDecimalStepper(stopProfitBinding.vStopProfitTrigPriceReduce, stopProfitBinding.etStopProfitTrigPrice, () -> getStopProfitTrigPriceStepDown(), false);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopLossAddPrice, stopProfitLossBinding.etStopLossPrice, () -> getStopLossPriceStep(), true);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopLossReduce, stopProfitLossBinding.etStopLossPrice, () -> getStopLossPriceStepDown(), false);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopLossTrigAddPrice, stopProfitLossBinding.etStopLossTrigPrice, () -> getAdditionalStopLossTriggerStep(), true);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopLossTrigReduce, stopProfitLossBinding.etStopLossTrigPrice, () -> getStopLossTriggerStepRaw(), false);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopProfitAddPrice, stopProfitLossBinding.etStopProfitPrice, () -> getAdditionalStopProfitPriceStep(), true);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopProfitPriceReduce, stopProfitLossBinding.etStopProfitPrice, () -> getAdditionalStopProfitStep(), false);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopProfitTrigAddPrice, stopProfitLossBinding.etStopProfitTrigPrice, () -> getStopProfitTrigPriceStep2(), true);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopProfitTrigReduce, stopProfitLossBinding.etStopProfitTrigPrice, () -> getStopProfitTrigPriceDisplayStep(), false);
        // Each price box recomputes its own step pair whenever its text changes.
        tradeService.addTextChangeListener(mainOrderBinding.etAdditionalOrderPrice, text -> updateAdditionalPriceStep(text));
        tradeService.addTextChangeListener(stopProfitBinding.etStopProfitPrice, text -> updateStopProfitPrices(text));
        tradeService.addTextChangeListener(stopProfitBinding.etStopProfitTrigPrice, text -> updateStopProfitTrigPrices(text));
        tradeService.addTextChangeListener(stopLossBinding.etStopLossPrice, text -> updateStopLossPrices(text));
        tradeService.addTextChangeListener(stopLossBinding.etStopLossTrigPrice, text -> updateStopLossTrigPrices(text));
        tradeService.addTextChangeListener(stopProfitLossBinding.etStopProfitPrice, text -> updateStopProfitDisplay(text));
        tradeService.addTextChangeListener(stopProfitLossBinding.etStopProfitTrigPrice, text -> updateStopProfitTrig(text));
        tradeService.addTextChangeListener(stopProfitLossBinding.etStopLossPrice, text -> updateStopLoss(text));
        tradeService.addTextChangeListener(stopProfitLossBinding.etStopLossTrigPrice, text -> updateStopLossTrig(text));
        mainOrderBinding.rgMainOrderTradeType.setOnCheckedChangeListener((group, checkedId) -> onTradeTypeChanged(group, checkedId));
        stopLossBinding.rgStopLossTradeType.setOnCheckedChangeListener((group, checkedId) -> selectStopLossTradeType(group, checkedId));
        stopProfitLossBinding.rgStopLossTradeType.setOnCheckedChangeListener((group, checkedId) -> selectStopLossTradeType(group, checkedId));
        stopProfitBinding.rgStopProfitTradeType.setOnCheckedChangeListener((group, checkedId) -> selectStopProfitTradeType(group, checkedId));
        stopProfitLossBinding.rgStopProfitTradeType.setOnCheckedChangeListener((group, checkedId) -> onTradeTypeChecked(group, checkedId));
        stopProfitLossBinding.rgEffectiveTime.setOnCheckedChangeListener((group, checkedId) -> onStopProfitExpireChecked(group, checkedId));
        stopProfitBinding.rgEffectiveTime.setOnCheckedChangeListener((group, checkedId) -> onTriggerExpireChecked(group, checkedId));
        stopLossBinding.rgEffectiveTime.setOnCheckedChangeListener((group, checkedId) -> onStopLossExpireChecked(group, checkedId));
        this.stockNameText = (TextView) this.$(R.id.tvOrderStockName, this.rootView);
        this.quantityLabel = (TextView) this.$(R.id.tvOrderStockCode, this.rootView);
        this.arrowIcon = (ImageView) this.$(R.id.ivOrderCollect, this.rootView);
        this.buyingPowerText = (TextView) this.$(R.id.tvCapital, this.rootView);
        this.changeRateText = (TextView) this.$(R.id.tvPriceRate, this.rootView);
        this.changeAmountText = (TextView) this.$(R.id.tvPriceRise, this.rootView);
        this.tradeSwitchText = (TextView) this.$(R.id.tvTradeSwitch, this.rootView);
        this.tradeSwitchIcon = (ImageView) this.$(R.id.ivTradeSwitch, this.rootView);
        this.tradeAccountText = (TextView) this.$(R.id.tvTradeAccount, this.rootView);
        this.closeButton = (TextView) this.$(R.id.ivOrderClose, this.rootView);
        this.helpIcon = (ImageView) this.$(R.id.ivOrderQuestion, this.rootView);
        this.normalOrderView = (View) this.$(R.id.layoutTradeNormal, this.rootView);
        this.llMainHeader = (LinearLayout) this.$(R.id.llOrderPlain, this.rootView);
        this.llTradeHeader = (LinearLayout) this.$(R.id.llTradeHead, this.rootView);
        this.headerLayout = (RelativeLayout) this.$(R.id.rlBackCommandHead, this.rootView);
        this.tradeDivider = (View) this.$(R.id.viewU_1, this.rootView);
        this.bottomArea = (RelativeLayout) this.$(R.id.rlTradeBottomHead, this.rootView);
        this.buyLayout = (LinearLayout) this.$(R.id.llOrderBuy, this.rootView);
        this.priceLabel = (TextView) this.$(R.id.tvPriceUnit, this.rootView);
        this.llNumRow = (LinearLayout) this.$(R.id.llNumPer, this.rootView);
        this.container = (LinearLayout) this.$(R.id.llOrderBuyBottom, this.rootView);
        this.llNumLimitRow = (LinearLayout) this.$(R.id.llNum, this.rootView);
        this.hintText = (TextView) this.$(R.id.tvUnit, this.rootView);
        this.expandTitleText = (TextView) this.$(R.id.tvNum, this.rootView);
        this.numUnitText = (TextView) this.$(R.id.tvNumUnit, this.rootView);
        this.priceText = (TextView) this.$(R.id.tvPrice, this.rootView);
        this.priceInput = (TradeKeyboardEditText) this.$(R.id.etPrice, this.rootView);
        this.amountInput = (TradeKeyboardEditText) this.$(R.id.etNum, this.rootView);
        this.llOrderPanel = (LinearLayout) this.$(R.id.llOrder, this.rootView);
        this.btnBuy = (Button) this.$(R.id.btnBuy, this.rootView);
        this.actionButton = (Button) this.$(R.id.btnHoldBuy, this.rootView);
        this.btnSubmit = (Button) this.$(R.id.btnRevoke, this.rootView);
        this.btnCancel = (Button) this.$(R.id.btnSell, this.rootView);
        this.tradeSellText = (TextView) this.$(R.id.tvTradeSell, this.rootView);
        this.quantityValue = (TextView) this.$(R.id.tvNumPer, this.rootView);
        this.durationRadioGroup = (RadioGroup) this.$(R.id.btnPer);
        this.buyRadio = (RadioButton) this.$(R.id.btnPerTwo);
        this.modeRadioButton = (RadioButton) this.$(R.id.btnAll);
        this.backButton = (TextView) this.$(R.id.etTitle, this.rootView);
        this.amountText = (TextView) this.$(R.id.tvMarketValue, this.rootView);
        this.borrowHintText = (TextView) this.$(R.id.tvMarketValueTip, this.rootView);
        this.cashAvailableText = (TextView) this.$(R.id.tvCashMax, this.rootView);
        this.marginAvailableText = (TextView) this.$(R.id.tvCreditMax, this.rootView);
        this.marketText = (TextView) this.$(R.id.tvMarket, this.rootView);
        this.cashLabelText = (TextView) this.$(R.id.tvCash, this.rootView);
        this.bottomBar2 = (LinearLayout) this.$(R.id.llTradeBottom, this.rootView);
        this.marginLabelText = (TextView) this.$(R.id.tvCredit, this.rootView);
        this.holdingSellableLayout = (LinearLayout) this.$(R.id.llPosition, this.rootView);
        this.holdingSellableLabel = (TextView) this.$(R.id.tvPosition, this.rootView);
        this.holdingSellableValue = (TextView) this.$(R.id.tvPositionNum, this.rootView);
        this.bottomRowLayout = (LinearLayout) this.$(R.id.llTradeOrderBottom, this.rootView);
        this.ownedQtyText = (TextView) this.$(R.id.tvTotalNum, this.rootView);
        this.holdingSellableHint = (TextView) this.$(R.id.tvCanSell, this.rootView);
        this.rlPriceRow = (RelativeLayout) this.$(R.id.rlPriceType, this.rootView);
        this.conditionContainer = (LinearLayout) this.$(R.id.llPriceType, this.rootView);
        this.orderTypeValue = (TextView) this.$(R.id.tvPriceType, this.rootView);
        this.tradeOrderMoreIcon = (ImageView) this.$(R.id.ivTradeOrderMore, this.rootView);
        this.priceTypeMoreIcon = (ImageView) this.$(R.id.ivPriceTypeMore, this.rootView);
        this.addButton = (Button) this.$(R.id.btnConditionRevoke, this.rootView);
        this.btnReset = (Button) this.$(R.id.btnOrderRevoke, this.rootView);
        this.buySellInfoView = (QuoteDetailsBuySellInfoView) this.$(R.id.btnSubmit, this.rootView);
        this.llTypeGroup = (LinearLayout) this.$(R.id.llBuySell, this.rootView);
        this.quantityRadioGroup = (RadioGroup) this.$(R.id.btnBuySell, this.rootView);
        this.buyPriceRadio = (RadioButton) this.$(R.id.btnBuyPrice, this.rootView);
        this.loanRadio = (RadioButton) this.$(R.id.btnLoan, this.rootView);
        this.divider2 = (View) this.$(R.id.btnPerThree, this.rootView);
        this.warningText = (TextView) this.$(R.id.tvOrderBottomHint, this.rootView);
        this.conditionAmtTipText = (TextView) this.$(R.id.tvLeverage, this.rootView);
        this.conditionTipLayout = (RelativeLayout) this.$(R.id.rlLeverage, this.rootView);
        this.directionRadioGroup = (RadioGroup) this.$(R.id.rlEffectiveStopProfit, this.rootView);
        this.expireHintText = (TextView) this.$(R.id.tvEffectiveStopProfit, this.rootView);
        this.helpIcon2 = (ImageView) this.$(R.id.ivEffectiveStopProfit, this.rootView);
        this.updateSkinBackground();
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    protected void onLoadMoreData() {

    }

    private void onForeignBuyPageLoaded(ForeignBuyPageData data) {
    }

    private TextView priceLabelText;
    private TextView quantityLabelText;
    private LinearLayout bottomContainer;

    // Repeatedly steps the price or lots input every 100 ms until stopped
    private class OrderPanelHelper{

        EditText priceInput;
        EditText lotsInput;
        boolean increase;
        /**
         * true stops the repeat after the current step. Clicks and touch release set it; long
         * clicks clear it.
         */
        boolean lotsReachedLimit;
        /**
         * Optional labels that show the US-type quantity step; setDisplayViews sets them only when
         * both are non-null.
         */
        TextView lotsView;
        TextView lotsViewAlt;

        public OrderPanelHelper(EditText priceInput, EditText lotsInput, boolean trend){
            this.lotsInput = lotsInput;
            this.priceInput = priceInput;
            increase = trend;
        }
        public void setDisplayViews(TextView text1, TextView text2){
            if (text1 == null || text2 == null) {
                return;
            }
            lotsView = text1;
            lotsViewAlt = text2;
        }

        /**
         * Every 100 ms posts one step on a new Handler for the calling thread. Example: "10.05"
         * with step "0.01" going up gives 10.06, and a result of 0 or less clears the box. The
         * output keeps the step's decimals, so step "0.005" gives three.
         */
        private void adjustPrice() {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    String priceText = priceInput.getText().toString();
                    if(pageData != null) {
                        if (StringUtil.isEmpty(priceText) || ".".equals(priceText)) {
                            priceText = "0.0";
                        }
                        BigDecimal zero = new BigDecimal("0");
                        BigDecimal priceVal = new BigDecimal(priceText);
                        String volumeCalUnitStr;
                        BigDecimal multiplier;
                        BigDecimal newPrice;

                        // The box id picks the step pair; any other box steps by 0.01.
                        if (priceInput.getId() == R.id.priceEditTextCali) {
                            volumeCalUnitStr = increase ? outerFragment().priceStepBuyDown : outerFragment().priceStepBuyUp;
                        } else if (priceInput.getId() == R.id.priceEditTextCalo) {
                            volumeCalUnitStr = increase ? outerFragment().priceStepSellUp : outerFragment().priceStepSellDown;
                        } else if (priceInput.getId() == R.id.mPriceEditText) {
                            volumeCalUnitStr = increase ? outerFragment().priceStepOtherUp : outerFragment().priceStepOtherDown;
                        } else {
                            volumeCalUnitStr = "0.01";
                        }
                        if (!StringUtil.isEmpty(volumeCalUnitStr)) {
                            multiplier = new BigDecimal(volumeCalUnitStr);
                            newPrice = increase ? priceVal.add(multiplier) : priceVal.subtract(multiplier);
                            if(newPrice.compareTo(zero) <= 0) {
                                priceInput.setText("");
                            }
                            else {
                                String reuslt = "" + newPrice.toString();
                                reuslt = StringUtil.formatDecimal(reuslt, countDecimals(volumeCalUnitStr));
                                priceInput.setText(reuslt);
                            }
                        }
                    }
                    // Re-posts itself until the flag is set. Without page data the value is left
                    // as it is, but the loop continues.
                    if(!lotsReachedLimit) {
                        adjustPrice();
                    }
                }
            }, 100);
        }

        /**
         * Steps the quantity by the lot, or by 1 for odd lots; US-type markets multiply the step
         * by 10 from 30 and by 100 from 300. Example: lots 1 at 35 gives step 10 and 45. Empty
         * text counts as 0 and stops a decreasing loop, and a result of 0 or less clears the box.
         */
        private void adjustLots(){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    String volumeCalStr = lotsInput.getText().toString();
                    if (pageData != null) {
                        if (StringUtil.isEmpty(volumeCalStr)) {
                            volumeCalStr = "0";
                            if(!increase)lotsReachedLimit = true;
                        }
                        int volumeCal = Integer.parseInt(volumeCalStr);
                        if (!StringUtil.isEmpty(pageData.getLots())) {
                            int volumeCalUnit = Integer.parseInt(pageData.getLots());
                            if("3".equals(businessType))volumeCalUnit = 1;
                            if("US".equals(marketCode) || StockMarketUtil.getMarketType(marketCode) == 2) {
                                if(volumeCal >= 30 && volumeCal < 300){
                                    volumeCalUnit *= 10;
                                }else if (volumeCal >= 300){
                                    volumeCalUnit *= 100;
                                }
                                if(lotsView != null && lotsViewAlt != null){
                                    lotsView.setText(String.valueOf(volumeCalUnit));
                                    lotsViewAlt.setText(String.valueOf(volumeCalUnit));
                                }
                            }
                            volumeCal = increase ? volumeCal + volumeCalUnit : volumeCal - volumeCalUnit;
                            if (volumeCal > 0) {
                                lotsInput.setText("" + volumeCal);
                            } else if (volumeCal <= 0) {
                                lotsInput.setText("");
                            }
                        }
                        volumeCalStr = lotsInput.getText().toString();
                        if (!StringUtil.isEmpty(volumeCalStr) && volumeCalStr.length() > 0) {
                            lotsInput.setSelection(volumeCalStr.length());
                        }
                    }
                    if(!lotsReachedLimit) {
                        adjustLots();
                    }
                }
            }, 100);
        }
        final TradeDetailCommonFragment outerFragment() {
            return TradeDetailCommonFragment.this;
        }

    }}
