/*
 * Runs a quick-order panel for one stock. onViewCreated reads the stock, market and direction into
 * requestContext and sends request 226. updateViewData then parses the page data into pageData,
 * and onPriceDataLoaded fills in the price, step sizes, order types and quantity limits. pageState
 * selects which panels setPageState shows, and handleBack steps back through the states.
 * submitOrder checks the input and may stop at a financing confirm (state 9) or a risk warning
 * (state 8) before the confirm panel (state 2); its button sends request 233, and
 * handleOrderResponse moves to success (3) or failure (4 or -4). The text watchers, the four
 * RepeatStepper objects and recalcMaxQty all read and write pageData, orderType, buySellType and
 * the max-quantity strings, so a change in either input recomputes the amount and limits.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.stockdetail.stock.StockDetailCallback;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.OrderTypeListYinLuData;
import com.priroren.stock.data.entity.TradeForeignAskData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.calc.ProfitCalculator;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.HaveProButton;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.tendcloud.tenddata.TCAgent;

import com.priroren.stock.di.ServiceLocator;

import java.math.BigDecimal;
import java.util.List;

/**
 * 快捷买卖Fragment：输入价格与数量、确认委托并展示委托结果。
 */
public class CommonQuickTradeFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,
        QuickTradeActionCallback {

    /**
     * 当前界面所在的Activity
     */
    SystemBasicSubActivity activity;
    /**
     * Holds the parsed response of request 226, 227 or 234. It is null until the first response
     * and again after clearData, and most handlers return early or do nothing while it is null.
     */
    private ForeignBuyPageData pageData;

    /**
     * 请求与回调使用的标签
     */
    public static final String TAG = CommonQuickTradeFragment.class.getName();

    /**
     * Set in onCreateView from the fragment_quick_trade layout; getLayoutId returns 0, so this
     * inflation is the only source of the view.
     */
    View rootView;
    /**
     * 传入initView的视图，用于查找延迟加载的面板
     */
    View contentView;
    /**
     * 报价档位视图的id，点击后将报价填入价格输入框。
     */
    private final int askButtonIdA = 10001;
    /**
     * onClick matches 10001 and 10002 as literal case labels, so changing these values also means
     * changing those cases.
     */
    private final int askButtonIdB = 10002;

    /**
     * Fee estimated by recalcFees for maxBuyQty. recalcMaxQty subtracts it from the cash limit on
     * its second pass and then resets it to 0.0.
     */
    Double lastFeeA = 0.0;
    /**
     * Fee estimated by recalcFees for maxMarginQty. It is subtracted from the buying-power limit
     * on the second pass of recalcMaxQty and reset with lastFeeA.
     */
    Double lastFeeB = 0.0;
    /**
     * Shows the quantity step. updateLotsText, the quantity watcher and any stepper given these
     * labels through setStepHints all write it.
     */
    private TextView qtyStepUpText;
    private TextView qtyStepDownText;
    private LinearLayout limitPriceLayout;
    private LinearLayout marketPriceLayout;
    private RelativeLayout statusLayout;

    /**
     * Taken from the parent TradeHKUSFragment in bindParentFragment, and left null under any other
     * parent, which is why every use checks for null first.
     */
    ImageView statusIconView;
    private LinearLayout priceUpLayout;
    private LinearLayout qtyUpLayout;
    private LinearLayout priceDownLayout;
    private LinearLayout qtyDownLayout;
    private Button fullButton;
    private Button halfButton;
    private Button thirdButton;
    private Button quarterButton;
    private Button buyButton;
    private Button lockButton;

    /**
     * Button on the result screen. setPageState sets its title per state, and its listener in
     * bindListeners chooses the action from pageState.
     */
    private HaveProButton actionButton;
    private LinearLayout actionLayout;
    private RelativeLayout priceLayout;
    private ConstraintLayout orderLayout;
    ConstraintLayout resultLayout;
    ImageView resultIconView;
    TextView resultMessageText;
    RelativeLayout loadingLayout;
    TextView riskWarningText;
    Button riskButton;
    LinearLayout cashInfoLayout;
    TextView cashBuyingPowerText;
    TextView marginBuyingPowerText;
    LinearLayout fundDepositLayout;
    private RelativeLayout closeLayout;
    private TextView titleText;
    private ImageView leftIconView;
    private ImageView rightIconView;
    private TradeKeyboardEditText priceEditText;
    private TradeKeyboardEditText qtyEditText;
    private RelativeLayout tradeInfoLayout;
    /**
     * Looked up through the host activity rather than this fragment's view, and handed to both
     * input boxes as their keyboard container once price data arrives.
     */
    FrameLayout keyboardContainer;

    private TextView buyPriceText;
    private TextView sellPriceText;

    private TextView totalAmountText;
    private TextView financingHintText;
    private TextView currencyOrderText;
    private LinearLayout extraInfoLayout;
    private LinearLayout shortInfoLayout;
    private TextView leftLabelText;
    private TextView availableQtyText;

    private ImageView shortBuyMsgIcon;
    private LinearLayout shortPositionLayout;
    private TextView shortPositionLabel;
    private TextView shortPositionQty;
    private View loanConfirmView;
    private TextView loanConfirmText;
    private TextView loanConfirmSubText;
    private CheckBox noNoticeCheckBox;
    private Button confirmLoanButton;

    /**
     * The four steppers are created in bindListeners, so they are null until then and any click or
     * touch handler that reaches them before that would throw.
     */
    RepeatStepper priceUpStepper;
    RepeatStepper qtyUpStepper;
    RepeatStepper priceDownStepper;
    RepeatStepper qtyDownStepper;
    /**
     * Receives the result of DialogTool.startBiometricPayment and passes it to
     * requestCurrentPrice, which feeds it back through updateViewData as request 232.
     */
    TokenCallback priceCallback = price -> requestCurrentPrice(price);
    private RadioGroup orderTypeGroup;
    View orderPanelView;

    /**
     * Resolved from ServiceLocator when the fragment is constructed. It is used for row heights,
     * for order-type filtering and for the buying-power labels.
     */
    private YlTradeService ylTradeService = ServiceLocator.get(YlTradeService.class);

    /**
     * Holds the limit price text saved when switchPriceMode enters market mode, and puts it back
     * on the return to limit. The value "0" means nothing has been saved.
     */
    String savedQty = "0";
    /**
     * Price sent with the order. For limit orders it is the typed price; for market and odd-lot
     * orders submitOrder replaces it with the sign-stripped estimate from ProfitCalculator.
     */
    String submitPrice;

    /**
     * Confirm panel inflated from its ViewStub on first use in showOrderConfirmView; onDestroyView
     * sets it back to null so the next view inflates its own panel.
     */
    View resultView;
    /**
     * Only hidden in setPageState; no shown code assigns it, so that check finds it null.
     */
    View pendingView;

    TextView orderStockText;
    TextView orderWarningText;
    TextView orderPriceText;
    TextView orderQtyText;
    TextView orderAmountText;
    TextView orderMarginText;
    TextView orderExtraText;
    Button confirmButton;
    TextView feeRateTitleText;
    TextView feeRateValueText;
    TextView warningText;
    TextView extraWarningText;

    /**
     * Copied from pageData.getFundtypeurl() on each load. It is opened by the deposit row and by
     * the action button in state -4, which shows a toast instead when it is empty.
     */
    String fundUrl;

    /**
     * 页面状态：1 输入，2 确认委托，3 委托成功，4/-4 委托失败，8 风险提示，9 融资确认
     */
    int pageState = 1;
    /**
     * Key of the selected order type as parsed from the list: 0 is limit, 1 market and 3 odd lot,
     * the three keys onOrderTypeChanged handles. Entries with key "2" are dropped when the list is
     * first built.
     */
    int orderType;
    /**
     * Set to 1 when page data arrives. The left and right tab clicks are refused with a toast
     * while it is 0, which blocks a second switch until the reload from the first one finishes.
     */
    int tabIndex;
    private String orderTypeValue;
    /**
     * Buy or sell label from pageData, chosen by updateMarginInfo. It is used for the buy button
     * and in the confirm and loan texts.
     */
    private String orderTypeName;
    /**
     * Set by confirmFinancing so that the submitOrder it triggers skips isFinancingRequired.
     * submitOrder clears it again once the confirm panel is filled.
     */
    boolean skipFinanceCheck;

    /**
     * Price steps are derived from the last price only on the first load; later loads reuse the
     * stored steps unless the price watcher recomputes them.
     */
    boolean firstPriceLoad = true;
    private boolean isAnPanMode;

    private String stockName;
    private String stockMarket;
    private String stockCode;
    /**
     * 买卖方向：0 买入，1 卖出
     */
    private int buySellType = 0;
    /**
     * Number of decimals used to format prices and amounts. updatePriceDecimals derives it from a
     * step string, so a step of "0.005" gives 3; the default is 2.
     */
    private int priceDecimals = 2;

    /**
     * Taken from the first page data that carries a list and kept for later loads.
     * loadInitialContext sets it to null so the next load rebuilds the radio buttons.
     */
    private List<OrderTypeListYinLuData> orderTypeList;

    /**
     * readArguments fills this from the fragment arguments; loadInitialContext and
     * openDetailSettings read the stock and mode from it.
     */
    ActivityRequestContext requestContext = new ActivityRequestContext();
    /**
     * Request built by sendOrderRequest or startOpenAccountFlow. A later request 232 response is
     * handled against it, and its request id decides whether page data is requested again.
     */
    ActivityRequestContext pendingRequestContext = new ActivityRequestContext();

    /**
     * Mode 0 is the only mode in which page data is requested and the quantity labels are filled;
     * -1 makes loadInitialContext read the stored mode from ForeignTradeManager.
     */
    private int userTradeType = 0;

    /**
     * 是否使用融资买入（1 为融资）
     */
    private int loanForBuy = 0;

    /**
     * True while the price box holds a market estimate rather than a typed limit price, so
     * switchPriceMode acts only on an actual change of mode.
     */
    boolean isMarketMode = false;

    /**
     * 为 true 时全仓按钮打开资金类型说明页，其余比例按钮顺延
     */
    boolean showFundTypeUrl = false;

    /**
     * Sign-stripped bid and ask from the arguments. onPriceDataLoaded passes them to the price
     * keyboard.
     */
    String initialBuyPrice = "";
    String initialSellPrice = "";

    private Bundle arguments;

    /**
     * Price from the arguments, with + and - removed and run through formatTwoDecimals.
     */
    String newPrice;

    /**
     * Cash-limited maximum for ordinary buys, or the server's maximum for long sells and short
     * covers. It may end in "股", which every parser strips before parseInt.
     */
    String maxBuyQty = "0";
    /**
     * Buying-power-limited maximum for ordinary buys, which fillQuantityByPercent prefers when it
     * is set; for short sells updateShortLabel shows it as the short-sellable amount.
     */
    String maxMarginQty = "0";
    /**
     * Step used when the price goes down; priceStepSell below is the step used when it goes up.
     * calcPriceStep overwrites both as a side effect of computing a step.
     */
    String priceStepBuy = "0.01";
    String priceStepSell = "0.01";

    /**
     * Shared by both watchers. It is true only while the cursor is moved to the end of the price
     * box, and any watcher call that arrives during that move returns at once.
     */
    private boolean priceWatcherGuard = false;
    /**
     * Last computed order amount, also written to totalAmountText.
     */
    private String formattedPrice;
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (priceWatcherGuard) {
                    return;
                }
                // Signs are stripped so "+12.30" is treated as "12.30" for the step calculation
                // below.
                String priceText = priceEditText.getText().toString().replace("+", "").replace("-", "");
                priceWatcherGuard = true;
                if (!StringUtil.isEmpty(priceText) && priceText.length() >= 1) {
                    priceEditText.setSelection(priceEditText.length());
                }
                priceWatcherGuard = false;
                String qty = qtyEditText.getText().toString();
                // For an ordinary buy the price changes how many shares the cash covers, so the
                // limits are rebuilt before the amount; short covers take their limit from the
                // server instead.
                if (buySellType == 0 && pageData != null && !"1".equals(pageData.getIsShortB())) {
                    recalcMaxQty();
                }
                refreshOrderAmount();
                // The step labels are recomputed from the new price. For HK and US stocks the step
                // depends on the price level, and calcPriceStep also stores the new steps for the
                // steppers.
                buyPriceText.setText(calcPriceStep(priceText, stockMarket, false));
                sellPriceText.setText(calcPriceStep(priceText, stockMarket, true));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    private TextWatcher qtyWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (priceWatcherGuard) {
                    return;
                }
                String priceText = priceEditText.getText().toString().replace("+", "").replace("-", "");
                priceWatcherGuard = true;
                if (!StringUtil.isEmpty(priceText) && priceText.length() >= 1) {
                    priceEditText.setSelection(priceEditText.length());
                }
                priceWatcherGuard = false;
                String qty = qtyEditText.getText().toString();
                refreshOrderAmount();
                // A quantity above the cash-limited maximum marks the order as a financed buy and
                // shows the hint.
                updateLoanHint(qty);
                // For US stocks the step labels scale with the quantity: 450 shows 100, 120 shows
                // 10 and 5 shows 1. A decimal quantity makes parseInt throw, and the catch below
                // leaves the labels unchanged.
                if (("US".equals(stockMarket) || 2 == StockMarketUtil.getMarketType(stockMarket)) && !StringUtil.isEmpty(qtyEditText.getText().toString())) {
                    int q = Integer.parseInt(qtyEditText.getText().toString());
                    if (q >= 300) {
                        qtyStepUpText.setText("100");
                        qtyStepDownText.setText("100");
                    } else if (q < 300 && q >= 30) {

                        qtyStepUpText.setText("10");
                        qtyStepDownText.setText("10");
                    } else {
                        qtyStepUpText.setText("1");
                        qtyStepDownText.setText("1");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * 创建快捷买卖Fragment实例。
     *
     * @param args 传入的初始化参数。
     * @return 新建的Fragment实例。
     */
    public static CommonQuickTradeFragment newInstance(Bundle args) {
        // Arguments must carry the keys readArguments reads, because readArguments reads the
        // Bundle without a null check.
        CommonQuickTradeFragment fragment = new CommonQuickTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 按最新价和当前数量估算市价委托的价格。
     *
     * @return 估算价格，出错时返回"0"。
     */
    public String getPriceStepValue() {
        // Estimates a market price from the last price, direction, quantity, buy step, decimals,
        // HK step count and US percent. Any exception, including a null pageData, turns into "0".
        try {
            return  new ProfitCalculator(pageData.getLastPrice(), stockMarket, buySellType, qtyEditText.getText().toString(), priceStepBuy, priceDecimals, pageData.getHKMarketStepCount(), pageData.getUSMarketPercent()).calculate().getAmount();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }
    }

    /**
     * True only during the second pass of recalcMaxQty, the pass that subtracts the fees
     * recalcFees has just estimated.
     */
    boolean pendingCalcRefresh = false;

    // 费用估算参数
    double usCommissionRate = 0.01;
    /**
     * Minimum commission per US order; calcFee raises the per-share commission to this floor
     * before adding the per-share platform fee below.
     */
    double usMinCommission = 2.99;
    double usPlatformFeePerShare = 0.003;
    double hkPlatformFeeRate = 0.0001;
    /**
     * hkMinPlatformFee and hkMaxPlatformFee clamp the HK platform fee, while minCommission is the
     * commission floor for HK and every other market.
     */
    double hkMinPlatformFee = 5.0;
    double hkMaxPlatformFee = 300.0;
    double commissionRate = 0.0005;
    double minCommission = 50.0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SystemBasicSubActivity, since this cast throws ClassCastException for
        // any other activity.
        activity = (SystemBasicSubActivity) getActivity();
    }

    /**
     * 在视图创建完成后初始化容器内容。
     *
     * @param view 当前视图。
     * @param savedInstanceState 上次保存的状态。
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs first because it may send the user to the trade password page and close this panel.
        checkOpenAccountStatus();
        // readArguments must run before loadInitialContext, which reads direction, market and code
        // from the requestContext filled here.
        readArguments();
        // initView must come before loadInitialContext, because setPageState and switchToBuy touch
        // the views found there.
        initView(view);
        loadInitialContext();
        // Listeners are bound after loadInitialContext. That way the quantity reset in switchToBuy
        // fires no watcher, and the steppers receive the market already read.
        bindListeners();
        // Page data is requested last, once the code, market and mode are known; requestQuotaInfo
        // skips the request when any of them rules it out.
        requestQuotaInfo();
    }

    /**
     * 处理Fragment内部的返回操作。
     */
    @Override
    public void onTradeAction() {
        handleBack();
    }

    /**
     * 开户状态为"0"时跳转到交易密码设置页并关闭快捷买卖。
     */
    private void checkOpenAccountStatus() {
        // The same requestContext later used for the page is given index 1 and the flag before it
        // is passed to the password page.
        if ("0".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            new ActivityRequestContext(-1);
            ActivityRequestContext linkRequestContext = requestContext;
            linkRequestContext.setIndex(1);
            linkRequestContext.setBoo(true);
            baseActivity.moveNextActivity(TradePwdSetResetActivity.class, linkRequestContext);
            closeFragment();
        }
    }

    /**
     * 资金账号为"0"时重新加载开户信息。
     */
    private void clearFundAccountIfInvalid() {
        OpenAccountData openInfo = MyApplicationLike.getInstance().userOpenAccountInfo;
        // Reloads the open-account info with a null callback when the stored fund account id is
        // "0"; onResume calls this too, so it runs again each time the panel resumes.
        if (openInfo != null && "0".equals(openInfo.getFundAccountID())) {
            ScreenRouter.loadOpenAccountInfo(null);
        }
    }

    @Override
    public void onPause() {
        // Reports the page end to TCAgent before the base pause, then drops focus so no trade
        // keyboard stays open over the next screen.
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
        super.onPause();
        clearFocusAndHideKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 清空价格输入框和数量输入框的焦点，并隐藏所有输入框的键盘。
     */
    private void clearFocusAndHideKeyboard() {
        // The null checks allow a pause before initView has run; any exception from the custom
        // keyboard is caught and printed.
        try {
            if (priceEditText != null) {
                priceEditText.clearFocus();
            }
            if (qtyEditText != null) {
                qtyEditText.clearFocus();
            }
            if (priceEditText != null) {
                priceEditText.dismissKeyboard();
            }
            if (qtyEditText != null) {
                qtyEditText.dismissKeyboard();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fragment重新可见且已有数据时回到输入状态。
     *
     * @param hidden 当前界面是否被隐藏。
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returns to the input state only when data is loaded, so a panel hidden on the confirm or
        // result screen comes back ready for a new order.
        if (!hidden && pageData != null) {
            pageState = 1;
            setPageState(1);
        }
    }

    @Override
    protected void initView(View view) {
        // Kept so showOrderConfirmView and showLoanConfirmView can find their ViewStubs later.
        contentView = view;
        // Runs first so statusIconView is bound before any setPageState call.
        bindParentFragment();
        limitPriceLayout = view.findViewById(R.id.ll_limit_price);
        marketPriceLayout = view.findViewById(R.id.ll_market_price);
        statusLayout = view.findViewById(R.id.layout_status_top);
        actionButton = view.findViewById(R.id.btn_action);
        actionLayout = view.findViewById(R.id.layout_action);
        priceLayout = view.findViewById(R.id.layout_quick_trade);
        orderLayout = view.findViewById(R.id.layout_trade_confirm);
        resultLayout = view.findViewById(R.id.tip_layout);
        resultIconView = view.findViewById(R.id.tip_icon);
        resultMessageText = view.findViewById(R.id.tip_text);
        loadingLayout = view.findViewById(R.id.layout_loading);
        riskWarningText = view.findViewById(R.id.tv_warning);
        riskButton = view.findViewById(R.id.btn_ok);
        cashInfoLayout = view.findViewById(R.id.layout_cash_buying);
        cashBuyingPowerText = view.findViewById(R.id.tv_cash_buying_power);
        marginBuyingPowerText = view.findViewById(R.id.tv_margin_buying_power);
        fundDepositLayout = view.findViewById(R.id.layout_fund_deposit);
        closeLayout = view.findViewById(R.id.layout_icon_close);
        titleText = view.findViewById(R.id.tv_title);
        leftIconView = view.findViewById(R.id.iv_action_left);
        rightIconView = view.findViewById(R.id.iv_action_right);
        priceUpLayout = view.findViewById(R.id.ll_price_up);
        qtyUpLayout = view.findViewById(R.id.ll_qty_up);
        priceDownLayout = view.findViewById(R.id.ll_price_down);
        // Takes the ll_price_qty row, which the click, touch and long-click handlers treat as the
        // quantity-down control.
        qtyDownLayout = view.findViewById(R.id.ll_price_qty);
        priceEditText = view.findViewById(R.id.et_price);
        qtyEditText = view.findViewById(R.id.et_qty);
        quarterButton = view.findViewById(R.id.btn_type1);
        thirdButton = view.findViewById(R.id.btn_type2);
        halfButton = view.findViewById(R.id.btn_type3);
        fullButton = view.findViewById(R.id.btn_type4);
        buyPriceText = view.findViewById(R.id.tv_price_step_buy);
        sellPriceText = view.findViewById(R.id.tv_price_step_sell);
        qtyStepUpText = view.findViewById(R.id.tv_qty_step_up);
        qtyStepDownText = view.findViewById(R.id.tv_qty_step_down);
        totalAmountText = view.findViewById(R.id.tv_total_amount);
        financingHintText = view.findViewById(R.id.tv_financing);
        currencyOrderText = view.findViewById(R.id.tv_currency_order);
        extraInfoLayout = view.findViewById(R.id.layout_extra_info);
        shortInfoLayout = view.findViewById(R.id.layout_short_info);
        leftLabelText = view.findViewById(R.id.tv_short_label_1);
        availableQtyText = view.findViewById(R.id.tv_short_qty);
        shortBuyMsgIcon = view.findViewById(R.id.iv_short_buy_msg);
        shortPositionLayout = view.findViewById(R.id.layout_short_position);
        shortPositionLabel = view.findViewById(R.id.tv_short_label);
        shortPositionQty = view.findViewById(R.id.tv_short_value);
        buyButton = view.findViewById(R.id.btn_buy);
        lockButton = view.findViewById(R.id.btn_lock);
        tradeInfoLayout = view.findViewById(R.id.layout_trade_info);
        orderTypeGroup = (RadioGroup) activity.$(R.id.rg_order_type, view);
        orderPanelView = (View) activity.$(R.id.layout_key_panel, view);
        // Found in the activity's layout rather than this fragment's view, so the keyboard
        // container must exist in the host.
        keyboardContainer = (FrameLayout) getActivity().findViewById(R.id.ll_audio_key_panel);
        setTipView(actionLayout);
    }

    /**
     * 从请求上下文加载界面初始参数。
     */
    private void loadInitialContext() {
        if (requestContext != null) {
            // These three values come from the arguments through requestContext; onPriceDataLoaded
            // replaces stockMarket with the response's market later.
            buySellType = requestContext.getBuySellType();
            stockMarket=requestContext.getStockMark();
            stockCode=requestContext.getStockCode();
        }

        if (requestContext != null) {
            userTradeType = requestContext.getUserTradeType();
        } else {
            userTradeType = -1;
        }
        
        clearFundAccountIfInvalid();
        if (userTradeType == -1) {
            userTradeType = ForeignTradeManager.getTradeMode(activity);
        }

        // An argument price of "+12.5" becomes "12.5" before formatTwoDecimals.
        if (requestContext != null && !StringUtil.isEmpty(requestContext.getNewPrice())) {
            newPrice = requestContext.getNewPrice().replace("+", "").replace("-", "");
            newPrice = StringUtil.formatTwoDecimals(newPrice);
        }

        // Only mode 0 sets up the input state. A pending account skips the state change but still
        // resets direction and limits.
        if (userTradeType == 0) {

            if (!isAccountPending()) {
                setPageState(1);
            }
            refreshTradeMode();
        }
        // Cleared so that the first page-data load builds the order-type radios again.
        orderTypeList = null;

    }

    /**
     * 判断当前账户是否未完成开户配置。
     *
     * @return true 表示当前账户尚未完成开户。
     */
    private boolean isAccountPending() {
        // A non-empty open-account status counts as complete. Otherwise the account is pending
        // when the fund id is empty or "0" and an H5 securities page URL is configured.
        if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            return false;
        }
        OpenAccountData openInfo = MyApplicationLike.getInstance().userOpenAccountInfo;
        return openInfo != null
                && (StringUtil.isEmpty(openInfo.getFundAccountID()) || "0".equals(openInfo.getFundAccountID()))
                && MyApplicationLike.getInstance().accountH5ConfigData != null
                && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        clearFundAccountIfInvalid();
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    /**
     * 重新计算可买数量并按买卖方向刷新界面。
     */
    private void refreshTradeMode() {
        // Limits are rebuilt before the switch, so the labels filled afterwards use quantities for
        // the current price.
        recalcMaxQty();
        if (buySellType == 0) {
            switchToBuy();
        } else if (buySellType == 1) {
            switchToSell();
        }
    }

    /**
     * 控制当前页面进入不同的交易步骤。
     */
    public void setPageState(int pageType) {

        // Stored before anything is drawn, because updateStatusIcon, showOrderConfirmView and the
        // action-button listener read pageState.
        this.pageState = pageType;

        updateButtonSkin();
        // Both lazily inflated panels are hidden on every call. Callers that need one shown, such
        // as showLoanConfirmView, make it visible after this returns.
        View confirmPanel = resultView;
        if (confirmPanel != null) {
            confirmPanel.setVisibility(View.GONE);
        }
        View loanPanel = pendingView;
        if (loanPanel != null) {
            loanPanel.setVisibility(View.GONE);
        }
        ImageView icon = this.statusIconView;
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
            this.statusIconView.setImageResource(R.drawable.icon_refresh_base);
        }
        View confirmCardPanel = loanConfirmView;
        if (confirmCardPanel != null) {
            confirmCardPanel.setVisibility(View.GONE);
        }

        switch (pageState) {
            case 1:
                actionLayout.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.VISIBLE);

                orderLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                // Red for buy and green for sell on both the submit and lock buttons.
                if (buySellType == 0) {
                    buyButton.setBackgroundResource(R.drawable.btn_button_red);
                    lockButton.setBackgroundResource(R.drawable.btn_button_red);
                } else if (1 == buySellType) {
                    buyButton.setBackgroundResource(R.drawable.btn_button_green);
                    lockButton.setBackgroundResource(R.drawable.btn_button_green);
                }

                updateStatusIcon();

                loadingLayout.setVisibility(View.GONE);
                break;
            case 2:
                actionLayout.setVisibility(View.GONE);
                orderLayout.setVisibility(View.VISIBLE);

                resultLayout.setVisibility(View.GONE);
                showOrderConfirmView();
                if (this.statusIconView != null) {
                    this.statusIconView.setImageResource(R.drawable.icon_refresh_gray);
                }

                loadingLayout.setVisibility(View.GONE);
                break;
            case 3:
                actionLayout.setVisibility(View.INVISIBLE);
                orderLayout.setVisibility(View.VISIBLE);

                resultLayout.setVisibility(View.VISIBLE);
                if (this.statusIconView != null) {
                    // The success state removes the status icon and hides it; the failure states
                    // below only clear its image.
                    this.statusIconView.setImageResource(0);

                    this.statusIconView.setVisibility(View.INVISIBLE);
                }

                resultIconView.setImageResource(R.drawable.tip_success);
                actionButton.titleText.setText("查看委托");
                actionButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                break;
            case 4:
            case -4:
                actionLayout.setVisibility(View.INVISIBLE);
                orderLayout.setVisibility(View.VISIBLE);

                resultLayout.setVisibility(View.VISIBLE);
                if (this.statusIconView != null) {
                    this.statusIconView.setImageResource(0);
                }

                resultIconView.setImageResource(R.drawable.tip_failed);

                actionButton.titleText.setText("重新下单");
                // State -4 reuses the failure layout and replaces the retry title; its click opens
                // fundUrl.
                if (-4 == pageState) {
                    actionButton.titleText.setText("立即入金");
                }
                actionButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                break;
            case 8:
                // The risk-warning state shows loadingLayout and makes every other panel
                // invisible, so only the warning remains.
                loadingLayout.setVisibility(View.VISIBLE);
                ImageView warningIcon = this.statusIconView;
                if (warningIcon != null) {
                    warningIcon.setImageResource(R.drawable.icon_refresh_gray);
                }
                actionLayout.setVisibility(View.INVISIBLE);
                orderLayout.setVisibility(View.INVISIBLE);
                resultLayout.setVisibility(View.INVISIBLE);
                break;
            case 9:
                // Only the icon changes here. The loan panel itself is shown by
                // showLoanConfirmView after this call, because the reset above hides it.
                if (this.statusIconView != null) {
                    this.statusIconView.setImageResource(R.drawable.icon_refresh_gray);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void netChanged(boolean status) {
        super.netChanged(status);
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_quick_trade, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stub views belong to the destroyed view. Clearing these makes showOrderConfirmView
        // and showLoanConfirmView inflate again for the new view.
        resultView = null;
        loanConfirmView = null;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because onCreateView inflates fragment_quick_trade directly.
        return 0;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle arguments) {
        super.onActivityCreated(arguments);
        // The host activity receives loading and refresh callbacks only when it implements
        // StockDetailCallback; otherwise parentCallback stays null and those callbacks are
        // skipped.
        if (getActivity() instanceof StockDetailCallback) {
            parentCallback = (StockDetailCallback) getActivity();
        }

    }

    private StockDetailCallback parentCallback;

    /**
     * 点击事件
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 10001:
            case 10002:
                // Each quote view carries its TradeForeignAskData as the tag. A quote of "-12.5"
                // fills the price with 12.5, and zero or empty quotes are ignored.
                TradeForeignAskData selectedAsk = (TradeForeignAskData) v.getTag();
                if (!StringUtil.isEmpty(selectedAsk.getAskp())) {
                    String askPriceText = selectedAsk.getAskp().replace("+", "").replace("-", "");
                    if (!StringUtil.isEmpty(askPriceText)) {
                        double askPrice = Double.parseDouble(askPriceText);
                        if (askPrice > 0.0) {
                            priceEditText.setText("" + askPrice);
                        }
                    }
                }
                break;
            case R.id.ll_price_qty:
                // Setting stopRepeat before starting makes the posted run perform exactly one step
                // without rescheduling, which turns a tap into a single step.
                qtyDownStepper.stopRepeat = true;
                qtyDownStepper.repeatQty();
                break;
            case R.id.ll_qty_up:
                qtyUpStepper.stopRepeat = true;
                qtyUpStepper.repeatPrice();
                break;
            case R.id.btn_confirm:
                // Market orders send category 1 and every other type 0, with "B" or "S" taken from
                // the direction.
                if (buySellType == 0) {
                    if (1 == orderType) {
                        sendOrderRequest(1, "B");
                    } else {
                        sendOrderRequest(0, "B");
                    }
                } else if (buySellType == 1) {
                    if (1 == orderType) {
                        sendOrderRequest(1, "S");
                    } else {
                        sendOrderRequest(0, "S");
                    }
                }
                MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.tradeconfirm");
                break;
            case R.id.btn_type4:
                // With showFundTypeUrl set, the full-position button opens a web page instead; the
                // fund-type URL is supplied only for a mode 0 buy with data loaded.
                if (showFundTypeUrl) {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setRequestID(-1);
                    if (userTradeType == 0 && buySellType == 0) {
                        if (pageData != null) {
                            context.setUrl(pageData.getFundtypeurl());
                        }
                    }
                    activity.moveNextActivity(WebActivity.class, context);
                    break;
                }
                fillQuantityByPercent(1);
                break;
            case R.id.ll_buy:
                switchToBuy();
                break;
            case R.id.btn_confirm_ok:
                confirmFinancing();
                break;
            case R.id.layout_action_left:
                // tabIndex is 0 until page data arrives, so a second switch before the reload
                // finishes is refused.
                if (tabIndex == 0) {
                    ToastTool.showToast("请勿太快切换交易Tab，可能引起数据错误");
                    return;
                }
                tabIndex = 0;
                // Clearing the data sets pageData to null. Quantities, steppers and submission
                // stay inert until the next response restores it.
                clearData();
                userTradeType = 0;
                tabIndex = 0;
                ForeignTradeManager.setTradeMode(activity, 0);
                if (!isAccountPending()) {
                    refreshTradeMode();
                }
                // Re-checking the first order type fires onOrderTypeChanged, which restores limit
                // mode and the order panel.
                selectDefaultOrderType();
                orderPanelView.setVisibility(View.VISIBLE);
                ylTradeService.adjustRowHeights(limitPriceLayout, marketPriceLayout, orderPanelView);
                setPageState(1);
                MarketKeyUtil.clearStoredValue(activity, "quicktrade_actualswitch");
                break;
            case R.id.layout_action_right:
                if (tabIndex == 0) {
                    ToastTool.showToast("请勿太快切换交易Tab，可能引起数据错误");
                    return;
                }
                tabIndex = 0;
                clearData();
                // The right tab clears the data and only records the current mode in tabIndex.
                tabIndex = userTradeType;
                break;
            case R.id.btn_type1:
                // The quarter button divides by 4; when showFundTypeUrl is set, the half and third
                // buttons below move up one ratio to fill the gap left by the full button.
                fillQuantityByPercent(4);
                break;
            case R.id.btn_type3:
                if (showFundTypeUrl) {
                    fillQuantityByPercent(1);
                    break;
                }
                fillQuantityByPercent(2);
                break;
            case R.id.btn_lock:
                startOpenAccountFlow();
                break;
            case R.id.ll_price_down:
                priceDownStepper.stopRepeat = true;
                priceDownStepper.repeatQty();
                break;
            case R.id.ll_price_up:
                priceUpStepper.stopRepeat = true;
                priceUpStepper.repeatPrice();
                break;
            case R.id.btn_buy:
                // Starts the checks. Any failure shows a toast and leaves the input state
                // unchanged.
                submitOrder();
                break;
            case R.id.iv_help:
                // The help page opens only when pageData carries a help URL.
                if (pageData != null && !StringUtil.isEmpty(pageData.getHelpurl())) {
                    ActivityRequestContext helpContext = new ActivityRequestContext();
                    helpContext.setRequestID(-1);
                    helpContext.setUrl(pageData.getHelpurl());
                    activity.moveNextActivity(WebActivity.class, helpContext);
                }
                break;
            case R.id.iv_short_buy_msg:
                if (pageData != null && !StringUtil.isEmpty(pageData.getShortbuymsg())) {
                    // A single-button dialog shows the short-cover message when pageData carries
                    // one.
                    CommonDialog confirmDialog = new CommonDialog.Builder(getContext())
                            .setNoTitle()
                            .setSingleButton()
                            .setMessage(pageData.getShortbuymsg())
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    confirmDialog.show();
                }
                break;
            case R.id.ll_sell:
                switchToSell();
                break;
            case R.id.btn_type2:
                if (showFundTypeUrl) {
                    fillQuantityByPercent(2);
                    break;
                }
                fillQuantityByPercent(3);
                break;
            case R.id.layout_icon_close:
                closeFragment();
                break;
            case R.id.layout_fund_deposit:
                if (!StringUtil.isEmpty(fundUrl)) {
                    // Opens the deposit page only when fundUrl has been loaded; the panel itself
                    // stays open.
                    ScreenRouter.openWebUrl(fundUrl);
                    MarketKeyUtil.storeValue(baseActivity, "deposite", "quicktrade");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.ll_price_up:
                // Release or cancel stops a running long-press repeat. Returning false lets the
                // click and long-click listeners still receive the event.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    priceUpStepper.stopRepeat = true;
                }
                break;
            case R.id.ll_qty_up:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    qtyUpStepper.stopRepeat = true;
                }
                break;
            case R.id.ll_price_down:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    priceDownStepper.stopRepeat = true;
                }
                break;
            case R.id.ll_price_qty:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    qtyDownStepper.stopRepeat = true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.ll_price_up:
                // Clearing stopRepeat lets the posted run keep rescheduling itself every 100 ms
                // until onTouch sees the finger lift. Returning true keeps the click from firing
                // after the long press.
                priceUpStepper.stopRepeat = false;
                priceUpStepper.repeatPrice();
                return true;
            case R.id.ll_qty_up:
                qtyUpStepper.stopRepeat = false;
                qtyUpStepper.repeatPrice();
                return true;
            case R.id.ll_price_down:
                priceDownStepper.stopRepeat = false;
                priceDownStepper.repeatQty();
                return true;
            case R.id.ll_price_qty:
                qtyDownStepper.stopRepeat = false;
                qtyDownStepper.repeatQty();
                return true;
            default:
                return false;
        }
    }

    /**
     * 价格或数量的步进器，长按时每100毫秒重复一次，直到stopRepeat为true
     */
    private class RepeatStepper {
        /**
         * Captured at construction from stockMarket. Later changes to the fragment's market, such
         * as the one in onPriceDataLoaded, do not reach this field.
         */
        String market;
        boolean isAdd;
        EditText priceInput;
        EditText qtyInput;
        boolean stopRepeat;
        TextView stepUpText;
        TextView stepDownText;

        public RepeatStepper(String stockMarket, EditText priceEdit, EditText qtyEdit, boolean isAdd) {
            this.market = stockMarket;
            this.qtyInput = qtyEdit;
            this.priceInput = priceEdit;
            this.isAdd = isAdd;
        }

        private void repeatQty() {
            // The Handler binds to the calling thread's looper, the UI thread here, so each run
            // can edit the views directly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String qtyText = qtyInput.getText().toString();
                    if (pageData != null) {
                        if (StringUtil.isEmpty(qtyText)) {
                            // Stepping down from an empty box stops the repeat after this run, and
                            // the empty text is treated as 0 either way.
                            if (!isAdd) {
                                stopRepeat = true;
                            }
                            qtyText = "0";
                        }
                        int qty = Integer.parseInt(qtyText);

                        if (!StringUtil.isEmpty(pageData.getLots())) {
                            int lotQty = Integer.parseInt(pageData.getLots());
                            // Odd-lot orders step by single shares, whatever the lot size.
                            if (3 == orderType) {
                                lotQty = 1;
                            }

                            // For US stocks the step grows with the quantity: with a lot of 1, 20
                            // steps by 1, 150 by 10 and 500 by 100. The hint labels show the step
                            // when they were attached.
                            if ("US".equals(market) || 2 == StockMarketUtil.getMarketType(market)) {
                                if (qty >= 30 && qty < 300) {
                                    lotQty *= 10;
                                } else if (qty >= 300) {
                                    lotQty *= 100;
                                }

                                if (null != stepUpText && null != stepDownText) {
                                    stepUpText.setText(String.valueOf(lotQty));
                                    stepDownText.setText(String.valueOf(lotQty));
                                }
                            }

                            int updatedQty;
                            if (isAdd) {
                                updatedQty = qty + lotQty;
                            } else {
                                updatedQty = qty - lotQty;
                            }
                            // A result of zero or less clears the box, so 100 minus a lot of 100
                            // leaves it empty rather than showing 0.
                            if (updatedQty > 0) {
                                qtyInput.setText("" + updatedQty);
                            } else if (updatedQty <= 0) {
                                qtyInput.setText("");
                            }
                        }

                        String newQtyText = qtyInput.getText().toString();
                        if (!StringUtil.isEmpty(newQtyText) && newQtyText.length() > 0) {
                            qtyInput.setSelection(newQtyText.length());
                        }
                    }
                    if (!stopRepeat) {
                        repeatQty();
                    }
                }
            }, 100L);
        }

        private void repeatPrice() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String priceText = priceInput.getText().toString();
                    if (pageData != null) {
                        // An empty box or a lone "." counts as 0.0 so BigDecimal can parse it.
                        if (StringUtil.isEmpty(priceText) || ".".equals(priceText)) {
                            priceText = "0.0";
                        }
                        BigDecimal bigPrice = new BigDecimal("0");
                        // BigDecimal keeps decimal steps exact: 1.23 plus 0.01 is exactly 1.24,
                        // with no binary rounding error.
                        BigDecimal currentPrice = new BigDecimal(priceText);

                        String stepText;
                        if (isAdd) {
                            stepText = priceStepSell;
                        } else {
                            stepText = priceStepBuy;
                        }

                        // Decimals are taken from the step before formatting, so stepping by
                        // "0.005" formats the result with three digits.
                        updatePriceDecimals(stepText);

                        if (!StringUtil.isEmpty(stepText)) {
                            BigDecimal stepValue = new BigDecimal(stepText);
                            BigDecimal updatedPrice;
                            if (isAdd) {
                                updatedPrice = currentPrice.add(stepValue);
                            } else {
                                updatedPrice = currentPrice.subtract(stepValue);
                            }

                            // compareTo returns 1 only when the result is strictly above zero;
                            // 0.01 minus 0.01 gives 0, which clears the box.
                            if (1 == updatedPrice.compareTo(bigPrice)) {
                                priceInput.setText(StringUtil.formatDecimal("" + updatedPrice.toString(), priceDecimals));
                            } else {
                                priceInput.setText("");
                            }
                        }
                    }
                    if (!stopRepeat) {
                        repeatPrice();
                    }
                }
            }, 100L);
        }

        public void setStepHints(TextView stepUpHint, TextView stepDownHint) {
            // The labels are attached only when both are non-null; steppers never given labels
            // leave the hints alone.
            if (null != stepUpHint && null != stepDownHint) {
                this.stepUpText = stepUpHint;
                this.stepDownText = stepDownHint;
            }
        }
    }

    /**
     * 校验检查无误后进入委托确认
     */
    @SuppressLint("SetTextI18n")
    private void submitOrder() {
        try {
            if (pageData == null) {
                return;
            }
            // The financing check runs before any validation. It shows the loan panel and stops,
            // and confirmFinancing re-enters here with the check skipped.
            if (isFinancingRequired()) {
                showLoanConfirmView();
                return;
            }
            MarketKeyUtil.clearStoredValue(activity, getEventPrefix() + "_trading");
            if (StringUtil.isEmpty(stockCode)) {
                ToastTool.showToast("请输入股票代码");
                return;
            }

            // Market and odd-lot orders skip the price check because their price is estimated
            // below.
            if (1 != orderType && 3 != orderType) {
                if (!isValidInput(priceEditText.getText().toString(), 1)) {
                    return;
                }
            }

            if (!isValidInput(qtyEditText.getText().toString(), 0)) {
                return;
            }

            String qtyText = qtyEditText.getText().toString();

            if (!isValidQuantity(qtyText)) {
                return;
            }
            // A short cover buy may not exceed the server's buy quantity, and a short sell may not
            // exceed the figure shown as short-sellable; a label of 500 with 600 typed gets a
            // toast.
            if (buySellType == 0 && pageData != null && "1".equals(pageData.getIsShortB())) {
                if (!StringUtil.isEmpty(pageData.getBuyqty()) && Integer.parseInt(qtyText) > Integer.parseInt(pageData.getBuyqty())) {
                    ToastTool.showToast("请先平仓空头持仓后再进行做多交易");
                    return;
                }
            } else if (1 == buySellType && pageData != null && "1".equals(pageData.getIsShortS())) {
                if (this.availableQtyText != null && !StringUtil.isEmpty(this.availableQtyText.getText().toString()) && Integer.parseInt(qtyText) > Integer.parseInt(this.availableQtyText.getText().toString())) {
                    ToastTool.showToast("可沽空数量不足");
                    return;
                }
            }

            String priceText = priceEditText.getText().toString();

            String amountText = totalAmountText.getText().toString();
            submitPrice = priceText;
            // Market and odd-lot orders take the estimate from ProfitCalculator. getAmount becomes
            // the submitted price, getProfit becomes the shown amount, and "(市价)" is appended to
            // the displayed price.
            if (1 == orderType || 3 == orderType) {
                ProfitCalculator calculator = new ProfitCalculator(
                        pageData.getLastPrice(),
                        stockMarket,
                        buySellType,
                        qtyEditText.getText().toString(),
                        priceStepBuy,
                        priceDecimals,
                        pageData.getHKMarketStepCount(),
                        pageData.getUSMarketPercent()
                ).calculate();

                String marketPrice = calculator.getAmount();
                amountText = calculator.getProfit();
                submitPrice = marketPrice.replace("+", "").replace("-", "");
                priceText = marketPrice.replace("+", "").replace("-", "") + "(市价)";
            }

            // Being in state 8 marks that the user has already seen the warning: the risk button
            // calls submitOrder while pageState is still 8, so the second pass goes straight to
            // confirmation.
            if (!StringUtil.isEmpty(pageData.getWarningconfirm())
                    && 8 != pageState
                    && ((buySellType == 0 && !"1".equals(pageData.getIsShortB()))
                        || (1 == buySellType && "1".equals(pageData.getIsShortS())))) {

                showRiskWarning();
                return;
            }
            // This call inflates the confirm panel through showOrderConfirmView. The order* fields
            // and confirmButton are usable only from here on.
            setPageState(2);
            orderStockText.setText(stockName + " " + stockCode);
            orderPriceText.setText(priceText);
            orderQtyText.setText(qtyEditText.getText().toString());
            orderAmountText.setText(amountText);
            // Only short sells show the fee-rate title and value from pageData.
            if (1 == buySellType && "1".equals(pageData.getIsShortS())) {
                this.feeRateTitleText.setText(pageData.getFeeRateTitle());
                this.feeRateValueText.setText(pageData.getFeeRateValue());
            }

            String orderText;
            if (1 == loanForBuy) {
                orderText = "确认是否融资" + orderTypeName + "以下委托？";
            } else {
                orderText = "确认是否" + orderTypeName + "以下委托？";
            }

            // The colour span runs from the first 融 to the first 资, inclusive. In "确认是否融资买入" they
            // sit at 4 and 5, so characters 4 to 5 are coloured; an index of 0 or -1 skips the
            // span.
            int startIndex = orderText.indexOf("融");
            int endIndex = orderText.indexOf("资");

            SpannableString spannableString = new SpannableString(orderText);

            if (startIndex > 0 && endIndex > 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_00C2B1));
                spannableString.setSpan(colorSpan, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            orderWarningText.setTextColor(activity.getResColor(R.color.black_0e2f3c));
            orderWarningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            orderWarningText.setText(spannableString);
            if (buySellType == 0) {
                this.confirmButton.setBackgroundResource(R.drawable.btn_button_red);
            } else if (1 == buySellType) {
                this.confirmButton.setBackgroundResource(R.drawable.btn_button_green);
            }

            // The warning is cleared first and then chosen by direction and short flags: loan
            // warning for financed buys, short-buy warning for covers, short warning for short
            // sells.
            warningText.setVisibility(View.GONE);
            warningText.setText("");
            if (buySellType == 0) {
                if (!"1".equals(pageData.getIsShortB())) {
                    if (!StringUtil.isEmpty(pageData.getLoanwarning()) && 1 == loanForBuy) {
                        warningText.setVisibility(View.VISIBLE);
                        warningText.setText(pageData.getLoanwarning());
                    }
                    MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.buy");
                } else {
                    if (!StringUtil.isEmpty(pageData.getShortbuywarning())) {
                        warningText.setVisibility(View.VISIBLE);
                        warningText.setText(pageData.getShortbuywarning());
                    }
                    MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.closeposition");
                }
            } else if (1 == buySellType) {
                if ("1".equals(pageData.getIsShortS())) {
                    if (!StringUtil.isEmpty(pageData.getShortwarning())) {
                        warningText.setVisibility(View.VISIBLE);
                        warningText.setText(pageData.getShortwarning());
                    }
                    MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.short");
                } else {
                    MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.sell");
                }
            }

            // Warnings over 25 characters drop to 10sp; shorter ones use 12sp.
            if (warningText.getText().toString().length() > 25) {
                warningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            } else {
                warningText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            }

            // The extra line is hidden only when all three warnings are empty. Otherwise it shows
            // the pre/post warning for limit orders, the market-order warning for market orders,
            // or the odd-lot warning for odd lots in market type 1.
            if (StringUtil.isEmpty(pageData.getPrepostwarning())
                    && StringUtil.isEmpty(pageData.getMktordwarning())
                    && StringUtil.isEmpty(pageData.getOddwarning())) {
                extraWarningText.setVisibility(View.GONE);
            } else {
                if (orderType == 0) {
                    extraWarningText.setVisibility(View.VISIBLE);
                    extraWarningText.setText(pageData.getPrepostwarning());
                } else if (orderType == 1) {
                    extraWarningText.setVisibility(View.VISIBLE);
                    extraWarningText.setText(pageData.getMktordwarning());
                } else if (orderType == 3 && 1 == StockMarketUtil.getMarketType(stockMarket)) {
                    extraWarningText.setVisibility(View.VISIBLE);
                    extraWarningText.setText(pageData.getOddwarning());
                }
            }
            if (1 == loanForBuy) {
                this.confirmButton.setText("确认融资" + orderTypeName);
            } else {
                this.confirmButton.setText("确认" + orderTypeName);
            }
            // Reset so the next submission runs the financing check again.
            skipFinanceCheck = false;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示风险提示，确认后重新提交委托。
     */
    private void showRiskWarning() {
        // The listener is replaced on each call. Its submitOrder runs while pageState is 8, which
        // skips this warning on the way to the confirm step.
        setPageState(8);
        riskWarningText.setText(pageData.getWarningconfirm());
        riskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOrder();
                MarketKeyUtil.clearStoredValue(activity, "quicktrade_riskidentification");
            }
        });
    }

    /**
     * 按夜间/日间模式设置比例按钮背景。
     */
    private void updateButtonSkin() {
        // SKIN_MODE 1 selects the night backgrounds for all four ratio buttons; every other value
        // selects the day ones.
        if (MyApplicationLike.SKIN_MODE == 1) {
            fullButton.setBackgroundResource(R.drawable.btn_quick_option_night);
            halfButton.setBackgroundResource(R.drawable.btn_quick_option_night);
            thirdButton.setBackgroundResource(R.drawable.btn_quick_option_night);
            quarterButton.setBackgroundResource(R.drawable.btn_quick_option_night);
        } else {
            fullButton.setBackgroundResource(R.drawable.btn_quick_option_day);
            halfButton.setBackgroundResource(R.drawable.btn_quick_option_day);
            thirdButton.setBackgroundResource(R.drawable.btn_quick_option_day);
            quarterButton.setBackgroundResource(R.drawable.btn_quick_option_day);
        }
    }

    /**
     * 点击切换买入操作。
     */
    private void switchToBuy() {
        // Switching direction empties the quantity, which runs the watcher, and resets the
        // currency label; a later page load replaces the label from pageData.
        buySellType = 0;
        actionButton.contentLayout.setBackgroundResource(R.drawable.btn_button_red);
        buyButton.setText("--");
        qtyEditText.setText("");
        availableQtyText.setVisibility(View.VISIBLE);
        this.currencyOrderText.setText("港币订单：");
        updateLotsText();
    }

    /**
     * 按比例自动填入可下单数量。
     *
     * @param percent 除数：1 全部，2 一半，3 三分之一，4 四分之一。
     */
    private void fillQuantityByPercent(int percent) {
        try {
            if (pageData != null && !StringUtil.isEmpty(maxBuyQty)) {
                // maxBuyQty may end in "股", which is stripped before parsing. A value of "1500股"
                // parses as 1500.
                int maxQty = Integer.parseInt(maxBuyQty.replace("股", ""));

                int selectedQty = maxQty;
                // Ordinary buys and short sells prefer the margin-limited figure when it is
                // present; other cases use maxBuyQty.
                if ((buySellType == 0 && !"1".equals(pageData.getIsShortB()))
                        || (buySellType == 1 && "1".equals(pageData.getIsShortS()))) {

                    if (!StringUtil.isEmpty(maxMarginQty) && !StringUtil.isEmpty(maxMarginQty.replace("股", ""))) {
                        selectedQty = Integer.parseInt(maxMarginQty.replace("股", ""));
                    }
                }

                // Integer division: with 2300 shares, divisor 3 gives 766, and rounding down to a
                // lot of 100 below gives 700.
                selectedQty = selectedQty / percent;

                // Odd-lot quantities are never rounded to lots. Buys always round down to a whole
                // lot.
                if (3 != orderType) {
                    if (buySellType == 0) {
                        int lots = Integer.parseInt(pageData.getLots());
                        selectedQty = selectedQty - (selectedQty % lots);
                    } else if (buySellType == 1) {
                        int lots = Integer.parseInt(pageData.getLots());
                        // HK and US sells round only when the quantity reaches one lot, so 50
                        // shares with a lot of 100 stay 50. Other markets leave the full position
                        // unrounded and round the fractions.
                        if ("HK".equals(stockMarket) || "US".equals(stockMarket)) {
                            if (selectedQty >= lots) {
                                selectedQty = selectedQty - (selectedQty % lots);
                            }
                        } else if (percent != 1) {
                            selectedQty = selectedQty - (selectedQty % lots);
                        }
                    }
                }

                String qtyText = "" + selectedQty;
                qtyEditText.setText(qtyText);
                if (!StringUtil.isEmpty(qtyText) && qtyText.length() >= 1) {
                    qtyEditText.setSelection(qtyEditText.getText().toString().length());
                }
            }

            // The suffix runs in reverse of the divisor: full (1) gives "4" and quarter (4) gives
            // "1".
            int eventSuffix = 0;
            String eventType = "";
            if (1 == percent) {
                eventSuffix = 4;
            } else if (2 == percent) {
                eventSuffix = 3;
            } else if (3 == percent) {
                eventSuffix = 2;
            } else if (4 == percent) {
                eventSuffix = 1;
            }

            if (eventSuffix != 0) {
                eventType = eventSuffix + "";
            }

            String eventTag = getEventPrefix() + "_option" + eventType;
            MarketKeyUtil.clearStoredValue(activity, eventTag);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 将按钮点击、步进器和键盘输入统一绑定到界面事件。
     */
    private void bindListeners() {
        priceEditText.addTextChangedListener(priceWatcher);
        qtyEditText.addTextChangedListener(qtyWatcher);
        // The keyboard's option index is passed straight through as the divisor for
        // fillQuantityByPercent.
        qtyEditText.setFreightSpace(new TradeKeyboardEditText.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int i) {
                fillQuantityByPercent(i);
            }

        });

        shortBuyMsgIcon.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        quarterButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        halfButton.setOnClickListener(this);
        fullButton.setOnClickListener(this);
        priceUpLayout.setOnClickListener(this);
        priceUpLayout.setOnLongClickListener(this);
        priceUpLayout.setOnTouchListener(this);
        // Each row gets click, long-click and touch listeners: a click performs one step, a long
        // press repeats and a release stops it.
        priceUpStepper = new RepeatStepper(stockMarket, priceEditText, qtyEditText, false);
        qtyUpLayout.setOnClickListener(this);
        qtyUpLayout.setOnLongClickListener(this);
        qtyUpLayout.setOnTouchListener(this);
        qtyUpStepper = new RepeatStepper(stockMarket, priceEditText, qtyEditText, true);
        priceDownLayout.setOnClickListener(this);
        priceDownLayout.setOnLongClickListener(this);
        priceDownLayout.setOnTouchListener(this);
        priceDownStepper = new RepeatStepper(stockMarket, priceEditText, qtyEditText, false);
        // Only these two steppers update the step labels while a US quantity scales.
        priceDownStepper.setStepHints(qtyStepUpText, qtyStepDownText);
        qtyDownLayout.setOnClickListener(this);
        qtyDownLayout.setOnLongClickListener(this);
        qtyDownLayout.setOnTouchListener(this);
        qtyDownStepper = new RepeatStepper(stockMarket, priceEditText, qtyEditText, true);
        qtyDownStepper.setStepHints(qtyStepUpText, qtyStepDownText);
        fundDepositLayout.setOnClickListener(this);
        // The lambda forwards each check change to onOrderTypeChanged, which maps the generated
        // radio id back to an order-type key.
        orderTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onOrderTypeChanged(group, checkedId));

        actionButton.setOnlickListener(new HaveProButton.OnProClickListener() {
            @Override
            public void onProClick(View view) {
                // Clicks are ignored on the confirm step. State 3 finishes, state 4 returns to
                // input, state -4 opens fundUrl or shows a toast and closes, and any other state
                // opens detailed ordering.
                if (2 == pageState) {
                    return;
                }
                if (3 == pageState) {
                    finishAfterAccomplish();
                    MarketKeyUtil.clearStoredValue(activity, getEventPrefix() + "_accomplish");
                } else if (4 == pageState) {
                    setPageState(1);
                    MarketKeyUtil.clearStoredValue(activity, getEventPrefix() + "_accomplish");
                } else if (-4 == pageState) {
                    if (!StringUtil.isEmpty(fundUrl)) {
                        ScreenRouter.openWebUrl(fundUrl);
                        MarketKeyUtil.storeValue(baseActivity, "deposite", "quicktradeinsuff");
                        closeFragment();
                    } else {
                        ToastTool.showToast("网络错误请重试");
                        closeFragment();
                    }
                } else {
                    openDetailSettings();
                }
            }
        });
    }

    private void clearData() {
        // Clears the loaded data but keeps orderTypeList, so the radios survive a tab switch.
        pageData = null;
        totalAmountText.setText("--");
        availableQtyText.setText("--");
        priceEditText.setText("");
        qtyEditText.setText("");
        buyPriceText.setText("");
        sellPriceText.setText("");
        qtyStepUpText.setText("");
        qtyStepDownText.setText("");
    }

    /**
     * 切换到卖出模式。
     */
    private void switchToSell() {
        // Mirrors switchToBuy for selling. It empties the quantity so the watcher clears the
        // amount and the loan hint.
        buySellType = 1;
        actionButton.contentLayout.setBackgroundResource(R.drawable.btn_button_green);
        buyButton.setText("--");
        qtyEditText.setText("");
        this.currencyOrderText.setText("港币订单：");
        updateLotsText();
    }

    /**
     * 拼接下单参数并发起交易请求。
     */
    private void sendOrderRequest(int orderCategory, String direction) {

        // The price comes from submitPrice, set by submitOrder, and the quantity from the confirm
        // panel. Nothing is sent unless price, quantity and code are all non-empty.
        String price = this.submitPrice;
        String qty = orderQtyText.getText().toString();
        if (pageData == null) {
            return;
        }
        if (!StringUtil.isEmpty(price) && !StringUtil.isEmpty(qty) && !StringUtil.isEmpty(stockCode)) {
            ActivityRequestContext context = new ActivityRequestContext();

            if (userTradeType == 0) {
                // Only mode 0 sets request id 233; that id routes the reply to the order branch of
                // updateViewData.
                context.setRequestID(233);
            }
            context.setStockCode(stockCode);
            context.setStockMark(stockMarket);
            context.setMainCount(qty);
            context.setNewPrice(price);
            context.setType(orderCategory);

            // forceOnlyRTH receives the same 0 or 1 as the order category.
            context.setForceOnlyRTH(String.valueOf(orderCategory));

            context.setBsType(direction);
            context.setLoanForBuy(loanForBuy);
            context.setHGTOrSGT(requestContext.isHGTOrSGT());
            context.setIsFast("1");
            // Odd-lot orders are flagged "1" and every other type "0".
            context.setIsodd(3 == orderType ? "1" : "0");
            String shortFlag = "0";
            // The short flag follows the direction: the buy-side flag for buys and the sell-side
            // flag for sells. It is set only when non-empty.
            if (buySellType == 0) {
                shortFlag = pageData.getIsShortB();
            } else if (1 == buySellType) {
                shortFlag = pageData.getIsShortS();
            }
            if (pageData != null) {
                if (!StringUtil.isEmpty(shortFlag)) {
                    context.setIsshort(shortFlag);
                }
            }
            context.setTag(TAG);
            // Kept so that a request 232 reply can be handled against this request.
            pendingRequestContext = context;
            addRequestToRequestCache(context);
            // The loading indicator is hidden in the 233 branch of updateViewData or in
            // responseErrorCallBack.
            showLoading("处理中");
        }
    }

    private boolean isValidInput(String input, int type) {
        try {
            // Type 1 means price and anything else quantity. Empty text, a lone "." or a value
            // equal to zero is rejected with a toast, so "0.00" fails while "0.01" passes.
            if (StringUtil.isEmpty(input)) {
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
            if (0.0 == Double.valueOf(Double.parseDouble(input)).doubleValue()) {
                if (1 == type) {
                    ToastTool.showToast("请输入正确的价格");
                } else {
                    ToastTool.showToast("请输入正确的数量");
                }
                return false;
            }

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 校验数量输入是否为空且满足手数要求。
     */
    private boolean isValidQuantity(String qty) {
        try {
            // US quantities need only be non-empty; no lot rule applies.
            if (!StringUtil.isEmpty(qty) && ("US".equals(stockMarket) || StockMarketUtil.isUsStockType(stockMarket))) {
                return true;
            } else {
                if (!StringUtil.isEmpty(qty) && pageData != null && !StringUtil.isEmpty(pageData.getLots())) {
                    int qtyValue = Integer.parseInt(qty);
                    int lotsValue = Integer.parseInt(pageData.getLots());
                    // An odd-lot quantity must be below one lot: with a lot of 100, 99 passes and
                    // 100 is rejected.
                    if (3 == orderType) {
                        if (qtyValue < lotsValue) {
                            return true;
                        } else {
                            ToastTool.showToast("碎股单数量不能超过一手(" + lotsValue + "股)");
                            return false;
                        }
                    } else {
                        // In market type 0 a quantity equal to maxBuyQty passes even if it is not
                        // a whole number of lots; all other quantities must be multiples, so 250
                        // fails with a lot of 100.
                        if (StockMarketUtil.getMarketType(stockMarket) == 0 && qtyValue == Integer.parseInt(maxBuyQty.replace("股", ""))) {
                            return true;
                        }
                        if (qtyValue % lotsValue != 0) {
                            ToastTool.showToast("委托数量必须是" + lotsValue + "的整数倍");
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    protected void requestQuotaInfo() {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setStockCode(stockCode);
        context.setStockMark(stockMarket);
        context.setRequestID(226);
        // The request goes out only with a stock code, in mode 0, for a completed account and
        // while attached to an activity.
        if (!StringUtil.isEmpty(stockCode) && userTradeType == 0 && !isAccountPending() && activity != null) {
            context.setTag(TAG);
            addRequestToRequestCache(context);
        }

    }

    @Override
    public void updateViewData(int requestId, String parsedContent, String tag) {

        try {
            // Responses tagged for other screens are ignored.
            if (!TAG.equals(tag)) {
                return;
            }
            if (requestId == 226 || requestId == 227 || requestId == 234) {
                TradeForeignBasicData basic = ForeignJsonParser.parseTradeBasic(parsedContent);
                // A null or failed parse clears the page data. Error 2 sends the user to the
                // password page and closes the panel; other errors show their message.
                if (basic == null || basic.getErrorNo() != 0) {
                    if (basic != null && basic.getErrorNo() == 2) {
                        new ActivityRequestContext(-1);
                        ActivityRequestContext linkRequestContext = pendingRequestContext;
                        linkRequestContext.setIndex(1);
                        linkRequestContext.setBoo(true);
                        activity.moveNextActivity(TradePwdSetResetActivity.class, linkRequestContext);
                        closeFragment();
                    } else if (basic != null) {
                        ToastTool.showToast(basic.getErrorInfo());
                    }
                    clearData();
                    return;

                }
                if (activity.isRefreshState()) {
                    ForeignJsonParser.parseForeignBuyPage(parsedContent);
                }
                // The fresh parse replaces pageData completely, and onPriceDataLoaded then
                // rebuilds limits and labels from it.
                pageData = ForeignJsonParser.parseForeignBuyPage(parsedContent);

                ylTradeService.filterAdditionalOrderTypes(pageData);
                onPriceDataLoaded(pageData);

            } else if (requestId == 233) {
                hideLoading();
                TradeForeignBasicData orderStatus = ForeignJsonParser.parseTradeBasic(parsedContent);
                // handleOrderResponse returns false on success, and only then is the biometric
                // guide dialog offered.
                if (!handleOrderResponse(orderStatus, activity, null)) {
                    DialogTool.showBiometricGuideDialog(baseActivity, null);
                }
            } else if (requestId == 232) {
                // Request 232 carries the token from priceCallback. A pending request id of 0 or
                // less afterwards triggers a fresh page-data request.
                ForeignTradeManager.handleTradeResponse(parsedContent, pendingRequestContext, activity);
                if (pendingRequestContext.getRequestID() <= 0) {
                    requestQuotaInfo();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception ex) {
        super.responseErrorCallBack(requestId, ex);
        // Any request failure hides the loading indicator, so a failed order send does not leave
        // it showing.
        hideLoading();
    }

    /**
     * 初始化数量和最大可用交易数量
     */
    private void onPriceDataLoaded(ForeignBuyPageData pageData) {
        if(pageData==null){
            return;
        }
        // The order-type list is built only once; later loads keep the user's selection.
        if (this.orderTypeList == null && !StringUtil.isListEmpty(pageData.getOrderTypeList())) {
            this.orderTypeList = pageData.getOrderTypeList();
            for (int i = 0; i < this.orderTypeList.size(); i++) {
                String orderKey = this.orderTypeList.get(i).getKey();
                // Drops the first entry with key "2", then checks the first remaining entry and
                // reads orderType from its key.
                if ("2".equals(orderKey)) {
                    this.orderTypeList.remove(this.orderTypeList.get(i));
                    break;
                }
            }
            this.orderTypeList.get(0).setChecked(true);
            orderType = Integer.parseInt(this.orderTypeList.get(0).getKey());
            orderTypeValue = this.orderTypeList.get(0).getValue();
            buildOrderTypeRadios();
        }

        // The steps come from the last price only on the first load; later refreshes keep the
        // current steps.
        if (firstPriceLoad) {
            this.priceStepBuy = calcPriceStep(pageData.getLastPrice(), stockMarket, false);
            this.priceStepSell = calcPriceStep(pageData.getLastPrice(), stockMarket, true);
            firstPriceLoad = false;
        }
        this.buyPriceText.setText(priceStepBuy);
        this.sellPriceText.setText(priceStepSell);
        // Price decimals follow the upward step.
        updatePriceDecimals(priceStepSell);
        updateLotsText();

        // The price box is filled only when empty, so a reload never overwrites a price the user
        // typed. The keyboard also gets the last price, step, bid and ask, and its container.
        if (!StringUtil.isEmpty(pageData.getLastPrice()) && StringUtil.isEmpty(this.priceEditText.getText().toString())) {
            this.priceEditText.setText(StockQuoteFormatter.stripSignOrDefault(pageData.getLastPrice(), ""));
            this.priceEditText.setLastPriceAndStep(StockQuoteFormatter.stripSignOrDefault(pageData.getLastPrice(), ""), StockQuoteFormatter.stripSignOrDefault(priceStepBuy, ""));
            this.priceEditText.setPrices(StockQuoteFormatter.stripSignOrDefault(initialBuyPrice, ""), StockQuoteFormatter.stripSignOrDefault(initialSellPrice, ""));
            this.priceEditText.setContentView(keyboardContainer);
            this.qtyEditText.setContentView(keyboardContainer);
        }
        onDetailMarketChanged(pageData.getDetailMarket());
        updateLockButton();

        // 计算可买最大数量
        this.recalcMaxQty();
        // 刷新现金可买和融资可买
        updateMarginInfo(pageData);

        if (!StringUtil.isEmpty(pageData.getStockName())) {
            this.stockName = pageData.getStockName();
        }
        if (!StringUtil.isEmpty(pageData.getCurrency())) {
            String currencyText = pageData.getCurrency();
            if ("HKD".equals(currencyText)) {
                this.currencyOrderText.setText("港币订单：");
            } else if ("USD".equals(currencyText)) {
                this.currencyOrderText.setText("美元订单：");
            } else if ("CNY".equals(currencyText)) {
                this.currencyOrderText.setText("人民币订单：");
            }
        }

        StringUtil.isEmpty(pageData.getFinancingAmount());

        // The response's market replaces the argument value for later step and fee calculations;
        // steppers already built keep the old value.
        stockMarket = pageData.getMarket();

        // Re-enables the tab switches refused while tabIndex was 0.
        tabIndex = 1;

        fundUrl = pageData.getFundtypeurl();

    }

    /**
     * 初始化订单类型分组按钮。
     */
    private void buildOrderTypeRadios() {
        // Each entry gets a radio with a generated id. The id is stored on the entry so
        // onOrderTypeChanged and selectDefaultOrderType can map radios back to keys, and the key
        // is kept as the radio's tag.
        orderTypeGroup.removeAllViews();
        for (int i = 0; i < orderTypeList.size(); i++) {
            OrderTypeListYinLuData record = orderTypeList.get(i);
            RadioButton button = new RadioButton(baseActivity);
            button.setPadding(AppEnvironment.dpToPx(10.0F, baseActivity), 0, AppEnvironment.dpToPx(10.0F, baseActivity), 0);
            button.setGravity(Gravity.CENTER);

            Drawable drawable = getResources().getDrawable(R.drawable.sel_orange_round);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(drawable, null, null, null);
            button.setCompoundDrawablePadding(DensityUtils.dip2px(button.getContext(), 6.0F));
            button.setButtonDrawable(0);
            button.setText(record.getValue());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            button.setTag(record.getKey());
            button.setChecked(record.isChecked());
            int viewId = View.generateViewId();
            button.setId(viewId);
            orderTypeList.get(i).setViewId(viewId);

            button.setTextColor(ContextCompat.getColor(button.getContext(), 
                    MyApplicationLike.isDayMode() ? R.color.main_black_222 : R.color.main_font_gray));

            orderTypeGroup.addView(button);
        }
    }

    private void onDetailMarketChanged(String detailMarket) {

    }

    /**
     * 是否锁定交易决定锁定按钮的显示。
     */
    private void updateLockButton() {
        // Called only from onPriceDataLoaded after its null check, so pageData is set here.
        if ("1".equals(pageData.getIsLockTrade())) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }
    }

    /**
     * 处理订单类型切换事件。
     */
    private void onOrderTypeChanged(RadioGroup group, int checkedId) {
        // Walks the list for the entry whose stored view id matches the checked radio. Keys
        // outside 0, 1 and 3 leave orderType as it was.
        int radioctrlid = group.getCheckedRadioButtonId();
        if (StringUtil.isListEmpty(orderTypeList)) {
            return;
        }
        for (int i = 0; i < orderTypeList.size(); i++) {
            String orderType = orderTypeList.get(i).getKey();
            String orderTypeText = orderTypeList.get(i).getValue();
            if (radioctrlid == orderTypeList.get(i).getViewId()) {
                switch (orderType) {
                    case "0":
                        this.orderType = 0;
                        // Limit mode shows the keypad panel; market and odd-lot modes hide it, and
                        // the row heights are adjusted after each change.
                        switchPriceMode(true);  // 限价模式
                        orderPanelView.setVisibility(View.VISIBLE);
                        ylTradeService.adjustRowHeights(limitPriceLayout, marketPriceLayout, orderPanelView);
                        this.orderTypeValue = orderTypeText;
                        break;
                    case "1":
                        this.orderType = 1;
                        switchPriceMode(false);  // 市价模式
                        orderPanelView.setVisibility(View.GONE);
                        ylTradeService.adjustRowHeights(limitPriceLayout, marketPriceLayout, orderPanelView);
                        this.orderTypeValue = orderTypeText;
                        break;
                    case "3":
                        this.orderType = 3;
                        switchPriceMode(false);
                        this.orderPanelView.setVisibility(View.GONE);
                        ylTradeService.adjustRowHeights(limitPriceLayout, marketPriceLayout, orderPanelView);
                        this.orderTypeValue = orderTypeText;
                        break;
                    default:
                        break;
                }
            }
        }

        // The amount and buy-power labels are refreshed for the new type, since odd lots change
        // the limits.
        refreshOrderAmount();
        updateMarginInfo(pageData);
    }

    /**
     * 限价与市价切换时保存或恢复价格输入。
     */
    private void switchPriceMode(boolean limitPrice) {
        // Acts only on an actual change. A typed "12.34" is saved when entering market mode and
        // the box shows the estimate; going back to limit restores "12.34".
        if (limitPrice && isMarketMode) {
            isMarketMode = false;
            if (!"0".equals(savedQty)) {
                priceEditText.setText(savedQty);
            }
        } else if (!limitPrice && !isMarketMode) {
            isMarketMode = true;
            if (!StringUtil.isEmpty(priceEditText.getText().toString())) {
                savedQty = priceEditText.getText().toString();
                String priceStep = getPriceStepValue();
                priceEditText.setText(priceStep);
            }
        }
        // Lot hints and limits follow the new mode, since odd lots step by 1 and use their own
        // maximum.
        updateLotsText();
        recalcMaxQty();
    }

    /**
     * 根据市场类型刷新数量步进提示文本。
     */
    private void updateLotsText() {
        if (qtyStepUpText == null || qtyStepDownText == null || pageData == null || StringUtil.isEmpty(pageData.getLots())) {
            return;
        }
        // Odd-lot orders outside the US step by single shares; every other case shows the lot
        // size.
        if (3 == orderType && !"US".equals(stockMarket) && !StockMarketUtil.isUsStockType(stockMarket)) {
            qtyStepUpText.setText("1");
        } else {
            qtyStepUpText.setText(pageData.getLots());
        }
        if (3 == orderType && !"US".equals(stockMarket) && !StockMarketUtil.isUsStockType(stockMarket)) {
            qtyStepDownText.setText("1");
        } else {
            qtyStepDownText.setText(pageData.getLots());
        }
    }

    private void updatePriceDecimals(String priceValue) {
        // "0.05" gives 2 decimals and "0.001" gives 3. A value with no dot, or one ending in ".",
        // keeps the default of 2.
        priceDecimals = 2;
        if (!StringUtil.isEmpty(priceValue) && priceValue.contains(".")) {
            int dotIndex = priceValue.lastIndexOf(".");
            if (dotIndex > -1) {
                String decimalPart = priceValue.substring(dotIndex + 1);
                int decimals = decimalPart.length();
                if (decimals > 0) {
                    priceDecimals = decimals;
                }
            }
        }
    }

    /**
     * 选中第一个订单类型。
     */
    private void selectDefaultOrderType() {
        // A view id of 0 means the radios have not been built yet, so there is nothing to check.
        if (StringUtil.isListEmpty(this.orderTypeList) || this.orderTypeList.get(0).getViewId() == 0) {
            return;
        }
        RadioGroup orderTypeChooser = this.orderTypeGroup;
        if (orderTypeChooser != null) {
            orderTypeChooser.check(this.orderTypeList.get(0).getViewId());
        }
    }

    /**
     * 计算委托金额，买入时同时刷新融资提示与可买数量。
     */
    private void refreshOrderAmount() {
        String priceText = priceEditText.getText().toString();
        String qtyText = qtyEditText.getText().toString();
        // The amount is price times quantity formatted to priceDecimals, so 12.5 and 200 give
        // 2500.0 before formatting. A missing or "0" price, or an empty quantity, shows "--".
        if (!StringUtil.isEmpty(priceText) && !StringUtil.isEmpty(qtyText) && !"0".equals(priceText)) {
            try {
                formattedPrice = StringUtil.formatDecimal("" + StringUtil.multiply(Double.parseDouble(priceText), Double.parseDouble(qtyText)), priceDecimals);
                totalAmountText.setText(formattedPrice);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                totalAmountText.setText("--");
            }
        } else if (!StringUtil.isEmpty(qtyText)) {
            totalAmountText.setText("--");
        } else {
            totalAmountText.setText("--");
        }
        // Ordinary buys also refresh the loan hint and buying-power labels after each amount
        // change.
        if (buySellType == 0 && pageData != null && !"1".equals(pageData.getIsShortB())) {
            updateLoanHint(qtyText);
            updateMarginInfo(pageData);
        }
    }

    /**
     * 买入数量超过现金可买时标记为融资买入。
     */
    private void updateLoanHint(String qtyText) {
        if (buySellType == 0 && pageData != null && !"1".equals(pageData.getIsShortB())) {
            try {
                // With maxBuyQty "300", a quantity of 500 marks a financed buy and 300 does not; a
                // parse failure clears the flag and the hint.
                if (!StringUtil.isEmpty(qtyText) && !StringUtil.isEmpty(maxBuyQty)) {
                    int qty = Integer.parseInt(qtyText);
                    int cashQty = Integer.parseInt(maxBuyQty.replace("股", ""));
                    if (qty > cashQty) {
                        loanForBuy = 1;
                    } else if (qty <= cashQty) {
                        loanForBuy = 0;
                    }
                    if (1 == loanForBuy) {
                        financingHintText.setText("(买入将使用融资)");
                    } else {
                        financingHintText.setText("");
                    }
                } else {
                    financingHintText.setText("");
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                financingHintText.setText("");
                loanForBuy = 0;
            }
        }
    }

    /**
     * 估算给定数量的交易费用。
     */
    private Double calcFee(String qtyText) {
        // Any parse failure leaves the fee at 0.0, so the limits are then computed without a fee
        // deduction.
        Double fee = 0.0;
        try {
            Double qty = Double.parseDouble(qtyText);
            try {
                // Odd-lot orders are costed as if for one full lot.
                if (3 == orderType) {
                    qty = Double.parseDouble(pageData.getLots());
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            Double price = Double.parseDouble(priceEditText.getText().toString());
            if (2 == StockMarketUtil.getMarketType(stockMarket)) {
                // US example, 100 shares at 50: min(50, 1) is 1, raised to the 2.99 floor, plus
                // 100 × 0.003 gives 3.29.
                fee = Math.max(Math.min(price * qty * usCommissionRate, qty * usCommissionRate), usMinCommission);
                fee = fee + qty * usPlatformFeePerShare;
            } else if (1 == StockMarketUtil.getMarketType(stockMarket)) {
                // HK example, 1000 shares at 20 (value 20000): the platform fee of 2 rises to 5
                // and the commission of 10 rises to 50, for a fee of 55.
                double platformFee = qty * price * hkPlatformFeeRate;
                if (platformFee < hkMinPlatformFee) {
                    platformFee = hkMinPlatformFee;
                } else if (platformFee > hkMaxPlatformFee) {
                    platformFee = hkMaxPlatformFee;
                }
                double commission = qty * price * commissionRate;
                fee = (commission > minCommission ? commission : minCommission) + platformFee;
            } else {
                // Other markets pay the commission alone, with the 50 floor.
                double commission = qty * price * commissionRate;
                fee = commission > minCommission ? commission : minCommission;
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return fee;
    }

    /**
     * 估算费用后扣除费用再计算一次可买数量。
     */
    private void recalcFees() {
        // Fees are estimated for the current maxima. The rerun of recalcMaxQty then subtracts them
        // from the cash and buying-power limits.
        lastFeeA = calcFee(maxBuyQty);
        lastFeeB = calcFee(maxMarginQty);
        // Marks the rerun as the second pass, which ends the recursion after one fee deduction.
        pendingCalcRefresh = true;
        recalcMaxQty();
    }

    /**
     * 计算价格步长，港美股按价位计算，其余市场取接口返回的步长。
     */
    private String calcPriceStep(String price, String market, boolean up) {
        String priceStep;
        // Markets other than HK and US use the server's step for both directions and store it;
        // without one, 0.001 is returned and the stored steps are left alone.
        if (1 != StockMarketUtil.getMarketType(market) && 2 != StockMarketUtil.getMarketType(market)) {
            if (pageData != null && !StringUtil.isEmpty(pageData.getPriceStep())) {
                priceStep = pageData.getPriceStep();
                priceStepBuy = priceStep;
                priceStepSell = priceStep;
            } else {
                priceStep = "0.001";
            }
        } else {
            String spread = "";
            if (up) {
                // HK and US steps depend on the price level and spread. The up step is stored as
                // priceStepSell and the down step as priceStepBuy.
                priceStep = StopProfitLossHelper.getUpPriceStep(price, market, pageData != null ? pageData.getSpread() : spread);
                priceStepSell = priceStep;
            } else {
                priceStep = StopProfitLossHelper.getDownPriceStep(price, market, pageData != null ? pageData.getSpread() : spread);
                priceStepBuy = priceStep;
            }
        }
        return priceStep;
    }

    /**
     * 重新计算用户可以买入的最大数量。
     */
    private void recalcMaxQty() {
        try {
            // Long sells with a server maximum, and short covers, take the limit from the server,
            // using the odd-lot figure for odd-lot orders; no price math is done.
            if ((1 == buySellType && pageData != null && !"1".equals(pageData.getIsShortS())
                    && !StringUtil.isEmpty(pageData.getMaxQuantity()))
                    || (buySellType == 0 && pageData != null && "1".equals(pageData.getIsShortB()))) {
                if (3 == orderType) {
                    maxBuyQty = String.valueOf(pageData.getMaxOddQuantity());
                } else {
                    maxBuyQty = String.valueOf(pageData.getMaxQuantity());
                }

                updateShortLabel();
                return;
            }
            if (pageData != null && priceEditText != null) {
                // No price typed means no limits can be computed, so the previous figures remain.
                if (StringUtil.isEmpty(priceEditText.getText().toString())) {
                    return;
                }

                if (pageData.getAf() == null || pageData.getCash() == null || pageData.getBuyingPower() == null) {
                    return;
                }

                Double availableFund = Double.parseDouble(pageData.getAf());
                Double cashAmount = Double.parseDouble(pageData.getCash());
                Double buyingPower = Double.parseDouble(pageData.getBuyingPower());
                Double price = Double.parseDouble(priceEditText.getText().toString());

                // Cash is limited by the smaller of available funds and cash; margin uses buying
                // power.
                Double cashLimit = availableFund < cashAmount
                        ? availableFund

                        : cashAmount;

                if (lastFeeA > 0) {
                    cashLimit = cashLimit - lastFeeA;
                }

                Double marginLimit = buyingPower;

                if (lastFeeA > 0) {
                    marginLimit = marginLimit - lastFeeB;
                }

                // Example: funds 10000, cash 12000, power 30000, price 20, lot 100. The first pass
                // gives 500 and 1500 shares. After HK fees of 55 each, the second pass gives 497
                // rounded to 400, and 1497 rounded to 1400.
                int cashQty = (int) (cashLimit / price);
                int marginQty = (int) (marginLimit / price);

                // A fee larger than the limit gives a negative count, which is clamped to 0.
                if (cashQty <= 0) {
                    cashQty = 0;
                }
                if (marginQty <= 0) {
                    marginQty = 0;
                }

                // Odd-lot maxima are capped at one share below a lot, so 497 with a lot of 100
                // becomes 99.
                if (3 == orderType) {
                    maxBuyQty = String.valueOf(cashQty);
                    maxMarginQty = String.valueOf(marginQty);

                    if (cashQty >= Integer.parseInt(pageData.getLots())) {
                        maxBuyQty = String.valueOf(Integer.parseInt(pageData.getLots()) - 1);
                    }

                    if (marginQty >= Integer.parseInt(pageData.getLots())) {
                        maxMarginQty = String.valueOf(Integer.parseInt(pageData.getLots()) - 1);
                    }
                } else {
                    int lots = Integer.parseInt(pageData.getLots());

                    int cashLots = 0;
                    if (cashQty >= lots) {
                        cashLots = cashQty - (cashQty % lots);
                    }

                    int marginLots = 0;
                    if (marginQty >= lots) {
                        marginLots = marginQty - (marginQty % lots);
                    }
                    // A zero price divides into Infinity, which the int cast turns into
                    // Integer.MAX_VALUE, so both maxima are reset to "0".
                    if (price == 0.0) {
                        maxBuyQty = "0";
                        maxMarginQty = "0";
                    } else {
                        maxBuyQty = String.valueOf(cashLots);
                        maxMarginQty = String.valueOf(marginLots);
                    }
                }

                // The second pass clears the fees and stops here; the first pass goes on to
                // recalcFees.
                if (pendingCalcRefresh) {
                    lastFeeA = 0.0;
                    lastFeeB = 0.0;
                    pendingCalcRefresh = false;

                    updateShortLabel();
                    return;
                }

                recalcFees();
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 沽空卖出时显示可沽空数量
     */
    private void updateShortLabel() {
        if (pageData == null) {
            return;
        }

        // Only mode 0 short sells relabel the quantity line, showing maxMarginQty as
        // short-sellable.
        if (userTradeType == 0) {
            if (buySellType == 0) {
                if ("1".equals(pageData.getIsShortB())) {
                    return;
                }
            } else if (buySellType == 1) {
                if ("1".equals(pageData.getIsShortS())) {
                    this.leftLabelText.setText("可沽空：");
                    this.availableQtyText.setText(maxMarginQty);
                }
            }
        }
    }

    private void updateMarginInfo(ForeignBuyPageData pageData) {
        if (pageData == null) {
            return;
        }

        if (userTradeType == 0) {

            // Sets the order name on the buy button, then lays out one of four cases: short sell,
            // long sell, short cover buy or ordinary buy.
            if (buySellType == 0) {
                this.orderTypeName = pageData.getBuyname();
            } else if (1 == buySellType) {
                this.orderTypeName = pageData.getSellname();
            }

            this.buyButton.setText(orderTypeName);

            if (1 == buySellType && "1".equals(pageData.getIsShortS())) {
                this.leftLabelText.setText("可沽空：");
                this.shortInfoLayout.setVisibility(View.VISIBLE);
                this.availableQtyText.setVisibility(View.VISIBLE);

                // The short position row shows only when the held quantity is non-empty and not
                // "0".
                if (!StringUtil.isEmpty(pageData.getQty()) && !"0".equals(pageData.getQty())) {
                    this.shortPositionLayout.setVisibility(View.VISIBLE);
                    this.shortPositionLabel.setText("沽空持仓：");
                    this.shortPositionQty.setText(pageData.getQty());
                } else {
                    this.shortPositionLayout.setVisibility(View.GONE);
                }
            } else if (1 == buySellType && !"1".equals(pageData.getIsShortS())) {
                this.cashInfoLayout.setVisibility(View.GONE);


                if (!StringUtil.isEmpty(maxBuyQty)) {
                    this.leftLabelText.setText("持仓可卖：");
                    this.availableQtyText.setText(String.valueOf(maxBuyQty));
                    this.shortInfoLayout.setVisibility(View.VISIBLE);
                }
            } else if (buySellType == 0 && "1".equals(pageData.getIsShortB())) {
                this.shortInfoLayout.setVisibility(View.VISIBLE);
                this.leftLabelText.setText("沽空待平：");

                this.availableQtyText.setText(String.valueOf(maxBuyQty));
                this.availableQtyText.setVisibility(View.VISIBLE);
                this.shortBuyMsgIcon.setVisibility(View.VISIBLE);
                this.cashInfoLayout.setVisibility(View.GONE);

            } else if (buySellType == 0 && !"1".equals(pageData.getIsShortB())) {

                this.shortInfoLayout.setVisibility(View.GONE);
                this.cashInfoLayout.setVisibility(View.VISIBLE);

                // Ordinary buys show the cash and margin maxima side by side.
                ylTradeService.setStockPriceText(cashBuyingPowerText, "现金可买：", maxBuyQty);
                ylTradeService.setStockPriceText(marginBuyingPowerText, "融资可买：", maxMarginQty);
            }

        }
    }

    private void startOpenAccountFlow() {
        // A fresh context tagged for this screen receives the result of the token flow.
        // priceCallback returns that result through requestCurrentPrice as request 232.
        pendingRequestContext = new ActivityRequestContext();
        pendingRequestContext.setTag(TAG);
        DialogTool.startBiometricPayment(TAG, priceCallback);
        MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.key");
    }

    /**
     * 处理交易接口返回结果并更新成功或失败页面。
     *
     * @return 委托成功时为 false，其余情况为 true。
     */
    public boolean handleOrderResponse(TradeForeignBasicData responseData, SystemBasicActivity context, ActivityRequestContext lockRequestContext) {
        if (responseData == null) {
            return true;
        }
        try {
            // Code 1 restarts the token flow, code 2 opens the password page, -4 shows the deposit
            // failure state and any other nonzero code the retry failure state, each returning
            // true.
            int code = responseData.getErrorNo();
            if (0 != code) {
                if (1 == code) {
                    DialogTool.startBiometricPayment(TAG, priceCallback);
                } else if (2 == code) {
                    ActivityRequestContext linkRequestContext = new ActivityRequestContext(-1);
                    linkRequestContext.setIndex(1);
                    context.moveNextActivity(TradePwdSetResetActivity.class, linkRequestContext);
                } else if (-4 == code) {
                    setPageState(-4);
                    resultMessageText.setText(responseData.getErrorInfo());
                } else {
                    setPageState(4);
                    resultMessageText.setText(responseData.getErrorInfo());
                }
                return true;
            }
            // Code 0 shows success; an exception in any branch also ends in false.
            setPageState(3);
            resultMessageText.setText("委托已提交");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private String getEventPrefix() {
        // Mode 0 prefixes keys with "quicktrade"; any other mode leaves the prefix empty, so keys
        // start with "_".
        if (userTradeType == 0) {
            return "quicktrade";
        } else {
            return "";
        }
    }

    /**
     * 处理返回事件
     */
    private void handleBack() {
        // 确认页返回输入页，风险提示与融资确认回到输入页，成功或失败页不处理，其余跳转详细下单
        if (2 == pageState) {
            // From the confirm step, 2 minus 1 returns to input.
            pageState = pageState - 1;
            setPageState(pageState);
        } else if (8 == pageState) {
            setPageState(1);
        } else if (9 == pageState) {
            setPageState(1);
        } else if (3 != pageState && 4 != pageState) {
            openDetailSettings();
            MarketKeyUtil.clearStoredValue(activity,  "quicktrade_detail");
            closeFragment();
        }
    }

    /**
     * 跳转到详细下单设置页面。
     */
    private void openDetailSettings() {
        // The current price and quantity text are passed on so detailed ordering starts from them;
        // the panel then closes.
        ForeignTradeManager.startForeignBuy(activity, 
        buySellType,
        requestContext.getStockName(), 
        requestContext.getStockCode(), 
        requestContext.getInnerCode(), 
        requestContext.getStockMark(),
        requestContext.isHGTOrSGT(), 
        priceEditText.getText().toString(), 
        qtyEditText.getText().toString(), 
        requestContext.getIsdlp(),
        "");
        MarketKeyUtil.clearStoredValue(activity,  getEventPrefix() + "_detailsetting");
        closeFragment();
    }

    /**
     * 根据买卖方向刷新状态图标。
     */
    private void updateStatusIcon() {
        // The icon is shown for buys and keeps its visibility for sells; both directions show the
        // trade info row.
        if (buySellType == 0) {
            if (this.statusIconView != null) {
                this.statusIconView.setVisibility(View.VISIBLE);
                this.statusIconView.setImageResource(R.drawable.icon_refresh_base);
            }
            tradeInfoLayout.setVisibility(View.VISIBLE);
        } else if (1 == buySellType) {
            if (this.statusIconView != null) {
                this.statusIconView.setImageResource(R.drawable.icon_refresh_base);
            }

            tradeInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示委托确认面板，首次使用时加载布局。
     */
    public void showOrderConfirmView() {
        // A ViewStub can be inflated only once and is replaced in the layout by its content, so
        // the panel is cached until onDestroyView clears it.
        if (resultView == null) {
            resultView = ((ViewStub) contentView.findViewById(R.id.stub_order_confirm)).inflate().findViewById(R.id.layout_order_confirm);
            orderStockText = resultView.findViewById(R.id.tv_stock_name);
            orderWarningText = resultView.findViewById(R.id.tv_factor_warning);
            orderPriceText = resultView.findViewById(R.id.tv_order_price);
            orderQtyText = resultView.findViewById(R.id.tv_order_qty);
            orderAmountText = resultView.findViewById(R.id.tv_order_amount);
            orderMarginText = resultView.findViewById(R.id.tv_order_margin);
            orderExtraText = resultView.findViewById(R.id.tv_order_extra);
            feeRateTitleText = resultView.findViewById(R.id.tv_fee_rate_title);
            feeRateValueText = resultView.findViewById(R.id.tv_fee_rate_value);
            confirmButton = resultView.findViewById(R.id.btn_confirm);

            warningText = resultView.findViewById(R.id.tv_order_warning);
            extraWarningText = resultView.findViewById(R.id.tv_extra_warning);
            confirmButton.setOnClickListener(this);
        }
        resultView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示融资确认面板，首次使用时加载布局。
     */
    @SuppressLint("SetTextI18n")
    public void showLoanConfirmView() {
        // Inflated once per view, like the confirm panel; onDestroyView clears this field so a new
        // view inflates again.
        if (loanConfirmView == null) {
            loanConfirmView = ((ViewStub) contentView.findViewById(R.id.stub_loan_confirm)).inflate()
                    .findViewById(R.id.loan_confirm_layout);
            loanConfirmText = loanConfirmView.findViewById(R.id.tv_loan_text);
            loanConfirmSubText = loanConfirmView.findViewById(R.id.tv_loan_sub);
            noNoticeCheckBox = loanConfirmView.findViewById(R.id.cb_no_notice);
            confirmLoanButton = loanConfirmView.findViewById(R.id.btn_confirm_ok);
            confirmLoanButton.setOnClickListener(this);
        }

        if (pageData != null && !StringUtil.isEmpty(pageData.getLoanconfirm())) {
            String loanText = pageData.getLoanconfirm();
            int fundStart = loanText.indexOf("融");
            int fundEnd = loanText.indexOf("资");
            SpannableString spannableString = new SpannableString(loanText);
            // The same 融 to 资 colour span as the confirm text is applied when both are found after
            // index 0.
            if (fundStart > 0 && fundEnd > 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_00C2B1));
                spannableString.setSpan(colorSpan, fundStart, fundEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            loanConfirmText.setText(spannableString);
        }
        confirmLoanButton.setText("确认融资" + orderTypeName);
        // setPageState hides the loan panel on every call, so it is made visible only after state
        // 9 is set.
        setPageState(9);
        loanConfirmView.setVisibility(View.VISIBLE);
    }

    private boolean isFinancingRequired() {
        // True only for ordinary buys marked as financed, by a user not in the no-notice list, and
        // when confirmFinancing has not just set the skip flag. The caller must have checked
        // pageData for null.
        return 1 != buySellType
                && (buySellType != 0 || !"1".equals(pageData.getIsShortB()))
                && loanForBuy != 0
                && !("," + PreferenceStore.getStringValueOrEmpty(getContext(), "ACCOUNT_financing")).contains("," + UserSession.getUserId() + ",")
                && !skipFinanceCheck;
    }

    /**
     * 确认融资后重新提交委托，勾选不再提示时记录当前用户。
     */
    private void confirmFinancing() {
        // Ticking the box appends "id," to the stored list, so "12," becomes "12,34,", and the
        // check in isFinancingRequired then skips this user.
        if (noNoticeCheckBox.isChecked()) {
            String key = "ACCOUNT_financing";
            String current = PreferenceStore.getStringValueOrEmpty(getContext(), key);
            // The list is comma-separated, and the check above matches whole entries in it.
            current = current + UserSession.getUserId() + ",";
            PreferenceStore.saveStringValue(getContext(), key, current);
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.nonotice");
        }
        // The flag lets the resubmission pass the financing check once; submitOrder clears it
        // after filling the confirm panel.
        skipFinanceCheck = true;
        submitOrder();
        MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.financeconfirm");
    }

    private void requestCurrentPrice(String requestCode) {
        // The token is routed through updateViewData as request 232 with this screen's tag, so it
        // follows the same path as a server reply.
        updateViewData(232, TokenJsonBuilder.encodeToken(requestCode), TAG);
    }

    /**
     * 从父Fragment取得状态图标。
     */
    public void bindParentFragment() {
        try {
            // Only a TradeHKUSFragment parent supplies the icon; under any other parent it stays
            // null.
            if (getParentFragment() instanceof TradeHKUSFragment) {
                statusIconView = ((TradeHKUSFragment) getParentFragment()).getBackImage();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPrice(String price) {
        // Calls that arrive before the fragment is added are ignored. Setting the text runs the
        // price watcher, which recomputes amount and steps.
        if (!isAdded()) {
            return;
        }
        EditText priceInput = this.priceEditText;
        if (priceInput != null) {
            priceInput.setText(price);
        }
    }

    /**
     * 委托成功后通知宿主Activity并关闭快捷买卖。
     */
    public void finishAfterAccomplish() {
        StockDetailCallback callback = this.parentCallback;
        // The host's loading callback runs only when the activity implements StockDetailCallback.
        if (callback != null) {
            callback.hideLoading3();
        }
        closeFragment();
    }

    /**
     * 通过父Fragment关闭快捷买卖。
     */
    public void closeFragment() {
        try {
            // The panel closes only inside a TradeHKUSFragment; under any other parent this call
            // does nothing. The host is asked to refresh after the dismissal.
            if (getParentFragment() instanceof TradeHKUSFragment) {
                ((TradeHKUSFragment) getParentFragment()).dismissSelf();
                StockDetailCallback callback = this.parentCallback;
                if (callback != null) {
                    callback.onRefreshDone();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 从Fragment参数读取股票与交易信息。
     */
    public void readArguments() {
        // getArguments must be non-null, as newInstance ensures. Keys that are absent read as
        // null, 0 or false, so a missing direction means buy and a missing mode means mode 0.
        Bundle bundle = arguments = getArguments();
        requestContext.setStockName(bundle.getString("stockName"));
        requestContext.setStockCode(arguments.getString("stockCode"));
        requestContext.setInnerCode(arguments.getString("innerCode"));
        requestContext.setStockMark(arguments.getString("market"));
        requestContext.setNewPrice(arguments.getString("newPrice"));
        requestContext.setBuySellType(arguments.getInt("buySellType"));
        requestContext.setUserTradeType(arguments.getInt("tradeType"));
        requestContext.setHGTOrSGT(arguments.getBoolean("isHGTOrSGT"));
        requestContext.setIsdlp(arguments.getBoolean("isDlp"));
        isAnPanMode = arguments.getBoolean("isAnPan");
        // Signs are stripped from the bid and ask, with "" as the fallback, before they are handed
        // to the price keyboard.
        initialBuyPrice = StockQuoteFormatter.stripSignOrDefault(arguments.getString("buyPrice"), "");
        initialSellPrice = StockQuoteFormatter.stripSignOrDefault(arguments.getString("sellPrice"), "");
    }
}
