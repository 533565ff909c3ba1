/*
 * Runs one trade-entry screen for mainland, Hong Kong and US stocks that sends a plain order, a
 * fixed-point or trailing-stop condition order, an edit of an existing condition order, or a main
 * order with take-profit/stop-loss sub-orders. requestStockQuote fetches the quote, which in turn
 * feeds refreshQuote, requestTradePageData (account limits and warnings) and requestRiskInfo.
 * Widgets write shared fields such as tradeDirection, conditionType, orderTypeKey, lotSize and
 * lossStepConfig. The buy/sell button routes by order type to showConditionOrderDialog,
 * submitAdditionalOrder or showOrderConfirmDialog. Each stock or side switch calls resetOrderForm
 * before it requests a new quote.
 */
package com.priroren.stock.fragment.trade.detail_trade;

import com.priroren.stock.tool.InputListener;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import butterknife.BindView;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.OrderTypeListData;
import com.priroren.stock.data.entity.PlaceOrderResultTJZData;
import com.priroren.stock.data.entity.StockQuoteInfoData;
import com.priroren.stock.data.entity.TJZConditionTipsBean;
import com.priroren.stock.data.entity.TJZTradePageData;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.IocJavaBridge;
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
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.util.CustomGroup;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.priroren.stock.di.ServiceLocator;
import android.app.Dialog;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionOrderConfirmDialog;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.detail_trade.condition.ConditionTradeTipImgsActivity;
import com.priroren.stock.logic.engine.price.PriceStepCalculator;
import com.priroren.stock.util.settings.TjzCache;
import android.view.ViewStub;
import com.priroren.stock.ui.component.EditTextWatcherAdapter;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.tool.LoginChecker;
import com.priroren.stock.ui.component.dialog.DialogFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.priroren.stock.activity.service.ValidateException;
import kotlin.Pair;
import android.content.Context;
import android.content.Intent;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.priroren.stock.activity.pager.TradeStockSearchTJZActivity;
import android.view.MotionEvent;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.tenddata.TCAgent;
import java.math.BigDecimal;
/**
 * Acts as its own listener for clicks, long clicks and touches on the step buttons, and for
 * pull-to-refresh, whose onRefresh re-runs requestData. The three SocketCallback methods have
 * empty bodies here, so socket events change nothing on this screen; depth data arrives through
 * updateViewData instead.
 */
public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback, OnRefreshListener {

    /**
     * Host callback for the current stock and side. onAttach assigns the TradeForeignBuyActivity
     * host to it. The one call in this class is in resetOrderForm, which passes stockCode2,
     * stockCode, innerCode and tradeDirection into the four declared slots, in that order.
     */
    public interface OnOrderSubmitListener {
        void onConditionChanged(String price, String quantity, String priceConditionText, int typeOnly);
    }

    /**
     * updateViewData handles a push when its topicInfo equals this class name, or when the topic
     * is 105, whatever its topicInfo.
     */
    public static final String TAG = TradeDetailCommonTJZFragment.class.getName();
    /**
     * Computed per market by updateAccountTypeFlag from the cached account bean. When true,
     * buy-side ratio fills take marginQuantity instead of availableQuantity, and setCashBuyVisible
     * also shows the financing-buy rows.
     */
    private boolean isAdditionalOrder;
    private String priceConditionText;
    /**
     * Maximum sell quantity from the trade page. The sell-side and close-side ratio fills read it,
     * and it is shown as the can-sell value; resetOrderForm empties it.
     */
    private String availableQuantityText;
    private String stockName;
    private String triggerPrice;
    private View availableQuantityLayout;
    /**
     * Market string from the arguments or from a stock-search result. updateStepValues, the
     * lockTrade gate, the order-type popup and onFirstVisible read it, while most other market
     * checks in this class use stockCode.
     */
    private String stockMarket;
    private String triggerQuantity;
    private String orderMoneyText;
    private String stopProfitPrice;
    private View orderMoneyLayout;
    private String stopLossPrice;
    private TextView conditionTipView;
    private String stopProfitQuantity;
    private View conditionTipLayout;
    /**
     * Instrument code used for the depth request and when binding depth rows. refreshTradeContext
     * compares it with the host's code to detect a stock change.
     */
    private String innerCode;
    private String stopLossQuantity;
    private TextView conditionTypeTv;
    private View conditionTypeLayout;
    @BindView(R.id.xjdt_HKUSBuySellInfoOrderView)
    QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView;
    private TextView stopLossValueView;
    private ConstraintLayout additionalOrderLayout;
    private RadioGroup mainTradeTypeGroup;
    /**
     * Last successful trade-page payload. It supplies the condition tips and the disclaimer, and
     * is pushed to getTradeInfoFlow, which the sub-order ratio buttons pass to tradeService.
     */
    private TJZTradePageData.DataBean tradePageData;
    private RadioGroup conditionRadioGroup;
    private TJZConditionTipsBean.DataBean.ConditionOrderImgsBean conditionImgBean;
    private Group marketGroup;
    /**
     * Order types from the server. updateTradePageData adopts them once per stock, and never in
     * condition-only or edit mode; resetOrderForm sets the list back to null so the next stock's
     * list is taken.
     */
    private List<OrderTypeListData> orderTypeList;
    /**
     * Existing condition order loaded for editing. initConditionViews copies it into the condition
     * inputs a single time, guarded by isConditionBound.
     */
    private ConditionRecordDetailTJZBean.DataBean conditionData;
    private TextView stopProfitValueView;
    /**
     * Id of the condition order being edited, from the updateConditionId argument.
     * submitModifyOrder sends it, and requestStockQuote uses it to fetch the order record in edit
     * mode.
     */
    private String conditionStatusText;
    private CustomGroup customGroup;
    /**
     * Set true by submitWithFinancing after the margin agreement, which makes canUseFinancing
     * false for the re-entry into showOrderConfirmDialog. That method clears it again after its
     * check, so the next submit asks again unless the user id was stored.
     */
    private boolean financingConfirmed;
    private TradeKeyboardEditText ratioEdit;
    /**
     * Parsed by calcMaxOrderQuantity together with availableFunds and buyingPower. Cash buying
     * uses the smaller of available funds and this balance.
     */
    private String cashBalance;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private TradeKeyboardEditText conditionPriceEdit;
    private String buyingPower;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private TradeKeyboardEditText conditionNumEdit;
    /**
     * 0 for buy and 1 for sell. It picks B or S in the request bodies, the button text and color,
     * the quantity source for ratio fills, and the wording in the confirm dialogs.
     */
    private int tradeDirection;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ImageView helpImgCondition;
    private String marginQuantity;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private Group limitPriceGroup;
    private String loanWarning;
    private ItemAdditionalConditionOrderBuysellInfoBinding buySellInfoBinding;
    private View stopLossLayout;
    private String accountNumber;
    /**
     * Obtained in onCreateView, before onFirstVisible registers its LiveData observers and flows.
     */
    private TjzTradeViewModel viewModel;
    private View stopProfitLayout;
    /**
     * Price step from the latest quote. For markets other than Hong Kong, calcPriceStep returns it
     * and copies it into both priceEdit steps when it is non-empty.
     */
    private String accountCode;
    private TextView triggerPriceText;
    /**
     * Board lot from the quote. It is the quantity step and rounds ratio quantities down to whole
     * lots. resetOrderForm sets it to 0, which stops StepRepeater from changing quantities until
     * the next quote arrives.
     */
    private int lotSize;
    private TextView triggerQuantityText;
    private String marketOrderWarning;
    /**
     * Condition-order validity sent to the server and used for the date tip: 0 for the same day, 1
     * for thirty days. onExpireTypeChanged sets it from the checked radio button.
     */
    private int additionalType;
    private View triggerPriceLayout;
    private String availableQuantity;
    /**
     * Condition kind: 0 is the fixed-point trigger and 1 the trailing stop. onStopTypeChecked sets
     * it, and the checks, labels and request slots in the submit paths switch on it.
     */
    private int conditionType;
    private View triggerQuantityLayout;
    /**
     * Order kind of a fixed-point condition: 0 limit, 1 market, set by onSubOrderTypeChanged. With
     * 1, the order-price check is skipped and the confirm dialog shows no amount.
     */
    private int displayMode;
    private TextView effectiveDateTv;
    @BindView(R.id.addImgPer)
    ImageView addImgPer;
    @BindView(R.id.addNumBtn)
    View addNumBtn;
    @BindView(R.id.addNumPer)
    TextView addNumPer;
    @BindView(R.id.addPer)
    TextView addPer;
    @BindView(R.id.addPriceBtn)
    View addPriceBtn;
    @BindView(R.id.allBtn)
    Button allBtn;
    /**
     * Trailing mode: 0 tracks an amount, 1 a ratio. The submit bodies put the amount text or the
     * ratio text into separate slots according to this value.
     */
    private int modeIndex;
    private TextView conditionStatusTv;
    @BindView(2131296995)
    TextView btnTips;
    @BindView(2131297006)
    RadioGroup buyOrSellGroup;
    @BindView(R.id.buyOrSellTitle)
    TextView buyOrSellTitle;
    @BindView(2131297012)
    RadioButton buyRbtn;
    @BindView(R.id.buySellButton)
    Button buySellButton;
    /**
     * Order kind of a trailing stop: 0 limit with a price spread, 1 market, set by
     * onProfitModeChanged. With 1, the spread check is skipped and the spread group is hidden.
     */
    private int alternatePriceStep;
    /**
     * Host listener from onAttach. It stays null when the host is not TradeForeignBuyActivity,
     * which is why resetOrderForm checks it first.
     */
    private OnOrderSubmitListener orderSubmitListener;
    @BindView(R.id.canCloseOutQuantityTitleTv)
    TextView canCloseOutQuantityTitleTv;
    @BindView(R.id.canCloseOutQuantityValueTv)
    TextView canCloseOutQuantityValueTv;
    @BindView(2131297122)
    TextView cashBuyTitleTxt;
    @BindView(2131297123)
    TextView cashBuyTxt;
    @BindView(R.id.change_stock_img)
    ImageView changeStockImg;
    @BindView(R.id.clAdditionalOrderMain)
    View clAdditionalOrderMain;
    @BindView(R.id.clAdditionalOrderSubOrder)
    View clAdditionalOrderSubOrder;
    @BindView(R.id.conditionEffectiveDateGroup)
    Group conditionEffectiveDateGroup;
    @BindView(R.id.conditionEffectiveDateRGroup)
    RadioGroup conditionEffectiveDateRGroup;
    @BindView(R.id.conditionEffectiveDateTipImg)
    ImageView conditionEffectiveDateTipImg;
    @BindView(R.id.conditionEffectiveDateTipTv)
    TextView conditionEffectiveDateTipTv;
    @BindView(R.id.conditionTipTv)
    TextView conditionTipTv;
    @BindView(R.id.current_position_title)
    TextView currentPositionTitle;
    @BindView(R.id.current_position_value)
    TextView currentPositionValue;
    /**
     * Trigger-price text that showConditionOrderDialog copies from triggerPriceEdit. It is sent as
     * the trigger value and restored into the field when the market kind is chosen.
     */
    private String conditionDateValue;
    private View rootView;
    @BindView(R.id.depositMoney)
    TextView depositMoney;
    private TradeForeignBuyActivity foreignBuyActivity;
    /**
     * Order-price text copied from orderPriceEdit for a fixed-point condition. For a limit order
     * the confirm dialog multiplies it by the quantity to show an amount.
     */
    private String lastInputAmount;
    protected SystemBasicSubActivity hostActivity;
    private String lastPrice;
    /**
     * Quantity text copied from quantityEdit for a fixed-point condition order, sent in the
     * quantity slot of both condition request bodies.
     */
    private String entrustPrice;
    private io.reactivex.observers.DisposableObserver currentObserver;
    @BindView(2131298163)
    TextView financingBuyTitleTxt;
    @BindView(2131298164)
    TextView financingBuyTxt;
    @BindView(2131298159)
    TextView financingTipTex;
    @BindView(R.id.fourBtn)
    Button fourBtn;
    private StepRepeater normalStepper;
    private String lastMarket;
    /**
     * Trail-amount text copied from limitPriceEdit, sent when modeIndex is 0.
     */
    private String orderNoteC;
    private StepRepeater priceWatcher;
    private boolean isAutoCalcFlag;
    /**
     * Trail-ratio text copied from ratioEdit. It still carries the percent sign that the ratio
     * watcher appends, and it is sent when modeIndex is 1.
     */
    private String marketPrice;
    @BindView(R.id.halfBtn)
    Button halfBtn;
    private StepRepeater buyRepeater;
    private boolean isRefreshing;
    /**
     * Price-spread text copied from diffPriceEdit for a trailing stop. The confirm dialog shows it
     * as the amount added to or taken from the market price at trigger time.
     */
    private String lastStockCode;
    private StepRepeater amountWatcher;
    private String entrustKey;
    /**
     * Quantity text copied from quantityEdit for a trailing-stop order.
     */
    private String alternateEntrustPrice;
    private TradeStepAdjuster sellQtyMinusRepeater;
    private String orderNoteEA;
    private TradeStepAdjuster sellQtyPlusRepeater;
    private String priceText;
    private View conditionLayout;
    @BindView(R.id.lockTrade)
    Button lockTrade;
    private TradeStepAdjuster condPriceMinusRepeater;
    /**
     * Latest quote. Its risk and margin tips feed the confirm dialogs and canUseFinancing;
     * resetOrderForm nulls it.
     */
    private StockQuoteInfoData.DataBean quoteData;
    private View conditionView;
    @BindView(R.id.minusNumBtn)
    View minusNumBtn;
    @BindView(R.id.minusNumPer)
    TextView minusNumPer;
    @BindView(R.id.minusPer)
    TextView minusPer;
    @BindView(R.id.minusPriceBtn)
    View minusPriceBtn;
    private TradeStepAdjuster numCalc;
    /**
     * Latest depth snapshot. While it is null, each trade-page response requests depth again;
     * resetOrderForm clears it so the next stock asks again.
     */
    private DetailFiveData fiveData;
    private TextView conditionTitleTv;
    @BindView(R.id.newPrice)
    TextView newPrice;
    @BindView(R.id.newPriceTitle)
    TextView newPriceTitle;
    @BindView(R.id.numEdit)
    TradeKeyboardEditText numEdit;
    @BindView(R.id.numTip)
    TextView numTip;
    @BindView(R.id.numViewsGroup)
    View numViewsGroup;
    private TradeStepAdjuster amountCalc;
    private boolean isDataLoaded;
    private RadioGroup effectiveDateGroup;
    @BindView(R.id.oddWarningTxt)
    TextView oddWarningTxt;
    @BindView(R.id.orderMoney)
    TextView orderMoney;
    @BindView(2131300541)
    TextView orderMoneyRightTxt;
    @BindView(R.id.orderMoneyTip)
    TextView orderMoneyTip;
    @BindView(R.id.orderTypeTitle)
    TextView orderTypeTitle;
    @BindView(R.id.orderTypeValueImg)
    ImageView orderTypeValueImg;
    @BindView(R.id.orderTypeValueTV)
    TextView orderTypeValueTV;
    @BindView(R.id.orientationGroup)
    Group orientationGroup;
    private TradeStepAdjuster buyPriceMinusRepeater;
    private int accountSubType;
    private RadioButton marketPriceRb;
    @BindView(2131300744)
    TextView positionCanSellNum;
    @BindView(2131300745)
    TextView positionCanSellNumTitle;
    @BindView(R.id.priceEdit)
    TradeKeyboardEditText priceEdit;
    @BindView(R.id.priceTip)
    TextView priceTip;
    @BindView(2131300788)
    View priceViewsGroup;
    private TradeStepAdjuster maxFeeCalc;
    private ImageView helpImgTrack;
    private TradeStepAdjuster rateCalc;
    String buySellButtonText;
    private ImageView conditionArrowImg;
    @BindView(R.id.refreshHeader)
    ClassicsHeader refreshHeader;
    private TradeStepAdjuster orderStepAdjuster;
    String orderNumText;
    private RadioGroup tradeTypeGroup;
    @BindView(2131301549)
    RadioButton sellRbtn;
    @BindView(R.id.shippingSpaceGroup)
    Group shippingSpaceGroup;
    @BindView(R.id.shortPositionTitleTv)
    TextView shortPositionTitleTv;
    @BindView(R.id.shortPositionValueTv)
    TextView shortPositionValueTv;
    @BindView(R.id.shortReferenceRateTitleTv)
    TextView shortReferenceRateTitleTv;
    @BindView(R.id.shortReferenceRateValueTv)
    TextView shortReferenceRateValueTv;
    @BindView(2131301609)
    TextView shortSaleQuantityTitleTv;
    @BindView(2131301610)
    TextView shortSaleQuantityValueTv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.stockNameNotTipTxt)
    TextView stockNameNotTipTxt;
    @BindView(R.id.stockNameTxt)
    TextView stockNameTxt;
    private TradeStepAdjuster amountHelper;
    String stepText;
    private CustomGroup conditionCustomGroup;
    @BindView(R.id.threeBtn)
    Button threeBtn;
    @BindView(R.id.tingpai)
    TextView tingpai;
    private ImageView imageView;
    /**
     * Mirrors the page data's isShortB flag. With tradeDirection 0 it relabels buy as close
     * position, sends 1 as the shares flag, and makes the ratio fills read the sell limit.
     */
    private boolean hasHkShares;
    private TradeKeyboardEditText stopProfitPriceEdit;
    @BindView(R.id.updownRate)
    TextView updownRate;
    @BindView(R.id.updownRatePrice)
    TextView updownRatePrice;
    @BindView(R.id.updownRatePriceTitle)
    TextView updownRatePriceTitle;
    @BindView(R.id.updownRateTitle)
    TextView updownRateTitle;
    private String stockCode;
    /**
     * Mirrors the page data's isShortS flag. With tradeDirection 1 it relabels sell as short sell,
     * shows the short-sale views, and makes the ratio fills read the financing quantity.
     */
    private boolean hasUsShares;
    private TradeKeyboardEditText stopLossPriceEdit;
    @BindView(2131304928)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    private String feeRateTitle;
    private String conditionStartDate;
    private TradeKeyboardEditText triggerPriceEdit;
    private String stockCode2;
    private String conditionExpireDate;
    private View orderTypeLayout;
    private String orderPriceText;
    private String conditionNote;
    private TextView orderTypeTv;
    /**
     * 1 when the typed quantity exceeds the cash-buyable quantity, else 0, as set by
     * updateOrderMoneyTip. The confirm dialogs receive it as a boolean, and canUseFinancing
     * requires it to be non-zero.
     */
    private int decimalPlaces;
    private String conditionPriceText;
    private View effectiveDateLayout;
    private TestService testService = (TestService) ServiceLocator.resolve(TestService.class);
    private final String accountCode2 = "0";
    private final String accountName = "1";
    /**
     * Minus and plus price steps for priceEdit, read by StepRepeater on each tick. calcPriceStep
     * overwrites them on every call, including the calls it makes for the condition and sub-order
     * fields.
     */
    private String lowerPriceStep = "0.01";
    private String addLossStep = "0.01";
    /**
     * Makes refreshQuote seed the step configuration once per stock; resetOrderForm sets it back
     * to true.
     */
    private boolean isFirstLoad = true;
    /**
     * Decimal places for the order money and for repeated price steps. updateDecimalDigits updates
     * it from the current step, and resetOrderForm restores 2.
     */
    private int decimalDigits = 2;
    /**
     * Set together with isModifyMode from the isUpdateConditionOrder argument. It forces
     * condition-order mode, hides stock switching, and after each quote reloads the order record
     * named by conditionStatusText.
     */
    private boolean autoSubmit = false;
    /**
     * From the isOnlyShowConditionOrder argument. It forces condition-order mode, stops
     * updateTradePageData from adopting order types, and keeps the activity open after a condition
     * order succeeds.
     */
    private boolean isConditionOrder = false;
    private final String sessionKey = "C";
    private final String orderTypeLabel = "D";
    /**
     * Selected order type key. "C" or a condition flag routes to condition orders, "D" to the main
     * order with sub-orders, and other keys to the plain order, where placeOrder sends the key
     * itself.
     */
    String orderTypeKey = "";
    /**
     * Best bid and ask from the first depth row, with signs stripped. They are handed to priceEdit
     * as reference prices.
     */
    private String bidPriceText = "";
    private String askPriceText = "";
    /**
     * Result of the market risk check. With session flag 1 on a Hong Kong stock, it blocks
     * submission and shows the returned dates and note instead.
     */
    boolean conditionEffective = false;
    /**
     * Price text for calcOrderCost in recalcPriceRange, paired there with
     * availablePriceLowerBound.
     */
    private String lowerPriceText = "0";
    private String availableAmount = "0";
    /**
     * Cost estimates from calcOrderCost. resetOrderForm zeroes both when isAutoCalc was set.
     */
    private Double feeDeduction = 0.0;
    private Double feeDeductionMin = 0.0;
    /**
     * Service resolved at construction. It builds ratio quantities, popups, quote requests and the
     * sub-order submission.
     */
    private TjzTradeService tradeService = IocJavaBridge.resolve(TjzTradeService.class);
    /**
     * Date text built by updateEffectiveDateTip and reused in the condition confirm dialog's
     * validity label.
     */
    private String effectiveDateText = "";
    /**
     * Step values for the condition and sub-order fields. updateStepValues writes it, the
     * adjusters and step suppliers read it, and resetOrderForm replaces it with a fresh instance.
     */
    private TradeDetailLossStepTJZ lossStepConfig = new TradeDetailLossStepTJZ();
    /**
     * Quote subscriptions started by requestStockQuote. disposeRequests disposes them on pause and
     * empties the list.
     */
    private List<io.reactivex.observers.DisposableObserver<String>> disposables = new ArrayList<>();
    /**
     * Re-entry guard for the price watcher, raised while the watcher moves the cursor.
     */
    private boolean isPriceFormattingFlag = false;
    // Strips the sign characters from the price, keeps the cursor at the end and refreshes the percentages
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TradeDetailCommonTJZFragment.this.isPriceFormattingFlag) {
                    return;
                }
                // Signs are removed only from this local copy, which feeds the step calculation;
                // the field text itself stays as typed.
                String inputText = TradeDetailCommonTJZFragment.this.priceEdit.getText().toString().replace("+", "")
                        .replace("-", "");
                TradeDetailCommonTJZFragment.this.isPriceFormattingFlag = true;
                if (!StringUtil.isEmpty(inputText) && inputText.length() >= 1) {
                    EditText priceEdit = TradeDetailCommonTJZFragment.this.priceEdit;
                    priceEdit.setSelection(priceEdit.length());
                }
                TradeDetailCommonTJZFragment.this.isPriceFormattingFlag = false;
                // Order money is recomputed from the full price and quantity before the step
                // labels, so a failing step calculation cannot skip it.
                TradeDetailCommonTJZFragment.this.updateOrderMoney();
                TradeDetailCommonTJZFragment fragment = TradeDetailCommonTJZFragment.this;
                // calcPriceStep also writes lowerPriceStep and addLossStep, so the press-and-hold
                // price repeaters use the step that fits the price just typed.
                fragment.minusPer.setText(fragment.calcPriceStep(inputText, fragment.stockCode, false));
                TradeDetailCommonTJZFragment fragment1 = TradeDetailCommonTJZFragment.this;
                fragment1.addPer.setText(fragment1.calcPriceStep(inputText, fragment1.stockCode, true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };
    private boolean isNumFormattingFlag = false;
    /**
     * Quantity watcher, also attached to the sub-order quantity field in bindClickListeners. It
     * recomputes order money from priceEdit and numEdit and refreshes the financing hint from
     * numEdit's text, so typing in either field refreshes the plain-order totals.
     */
    private TextWatcher numTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TradeDetailCommonTJZFragment.this.isNumFormattingFlag) {
                    return;
                }
                String inputText = TradeDetailCommonTJZFragment.this.priceEdit.getText().toString().replace("+", "")
                        .replace("-", "");
                TradeDetailCommonTJZFragment.this.isNumFormattingFlag = true;
                if (!StringUtil.isEmpty(inputText) && inputText.length() >= 1) {
                    EditText priceEdit = TradeDetailCommonTJZFragment.this.priceEdit;
                    priceEdit.setSelection(priceEdit.length());
                }
                TradeDetailCommonTJZFragment.this.isNumFormattingFlag = false;
                String numText = TradeDetailCommonTJZFragment.this.numEdit.getText().toString();
                TradeDetailCommonTJZFragment.this.updateOrderMoney();
                TradeDetailCommonTJZFragment.this.updateOrderMoneyTip(numText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };
    boolean isActive = false;
    double feePerUnit = 0.01;
    double minFeePerOrder = 2.99;
    /**
     * Rate for the US estimate in calcOrderCost: the commission is the smaller of quantity × price
     * × rate and price × rate, floored at minFee, plus price × feeRate2.
     */
    double feeRate = 0.003;
    /**
     * For Hong Kong and mainland stocks, calcOrderCost adds price × quantity × stepRateA, clamped
     * between bidValue and maxFee.
     */
    double stepRateA = 0.0001;
    double bidValue = 5.0;
    double maxFee = 300.0;
    /**
     * Second Hong Kong and mainland charge, and the sole charge for other markets: price ×
     * quantity × commissionRate, with askValue as its floor.
     */
    double commissionRate = 0.0005;
    double askValue = 50.0;

    /**
     * Fragments need a public no-argument constructor because the platform re-creates them
     * reflectively.
     */
    public TradeDetailCommonTJZFragment() {

    }

    /**
     * Sends the edited fields of an existing condition order. The text fields it sends are those
     * showConditionOrderDialog copied just before, so it is reached from that dialog's confirm or
     * from a retry after trade login.
     */
    private void submitModifyOrder() {
        showLoading();
        String tradeToken = StockUtils.getTradeToken2();
        int direction = tradeDirection;
        int sharesFlag;
        String entrustBs;
        // Direction 0 sends B with hasHkShares as the shares flag, 1 sends S with hasUsShares; any
        // other value sends an empty side and 0.
        if (direction == 0) {
            // 买入
            sharesFlag = this.hasHkShares ? 1 : 0;
            entrustBs = "B";
        } else if (1 == direction) {
            // 卖出
            sharesFlag = hasUsShares ? 1 : 0;
            entrustBs = "S";
        } else {
            entrustBs = "";
            sharesFlag = 0;
        }

        String entrustNoteC = "";
        String entrustMarket = "";
        // The amount and ratio slots are exclusive: modeIndex 0 fills the amount slot, 1 the ratio
        // slot, and the other slot stays empty.
        if (modeIndex == 0) {
            entrustNoteC = orderNoteC;
        } else if (1 == modeIndex) {
            entrustMarket = marketPrice;
        }

        String entrustPrice2 = "";
        String entrustEntrustDirection = "";
        // The quantity and order-kind slots come from the active condition type: entrustPrice and
        // displayMode for fixed-point, alternateEntrustPrice and alternatePriceStep for trailing.
        if (conditionType == 0) {
            entrustPrice2 = entrustPrice;
            entrustEntrustDirection = String.valueOf(displayMode);
        } else if (1 == conditionType) {
            entrustPrice2 = alternateEntrustPrice;
            entrustEntrustDirection = String.valueOf(alternatePriceStep);
        }

        // 按股票所属市场选择资金账号
        String fundAccount = "";
        // The full fund account id depends on the market; a stock outside the three markets sends
        // an empty account.
        if (StockMarketUtil.isMainlandMarket(stockCode)) {
            fundAccount = StockUtils.getFullFundAccountId4A();
        } else if (StockMarketUtil.isHongKongMarket(stockCode)) {
            fundAccount = StockUtils.getFullFundAccountId2();
        } else if (StockMarketUtil.isUsMarket(stockCode)) {
            fundAccount = StockUtils.getUsFullFundAccountId();
        }

        // 提交修改
        Observable observable = ServiceFactory.getSettingService()
                .updateConditionOrder(TradeRequestBodies.buildConditionOrderUpdateBody(
                        UserSession.getUserTokenOrDeviceToken(),
                        tradeToken,
                        fundAccount,
                        conditionStatusText,
                        StringUtil.getMarketName(stockCode),
                        stockCode2,
                        entrustBs,
                        String.valueOf(sharesFlag),
                        String.valueOf(conditionType),
                        conditionDateValue,
                        String.valueOf(modeIndex),
                        entrustNoteC,
                        entrustMarket,
                        lastStockCode,
                        lastInputAmount,
                        entrustPrice2,
                        entrustEntrustDirection,
                        String.valueOf(additionalType)
                ));
        // A null result from the body builder skips the request altogether.
        if (null != observable) {
            // This call is composed with RxSchedulers.ioThread, while placeOrder and placeOrder2
            // use applySchedulers.
            observable.compose(RxSchedulers.ioThread())
                    .subscribe(new BaseApiObserver<String>() {
                        @Override
                        public void handleError(Throwable throwable) {
                            hideLoading();
                            // The loading overlay and the refresh header are closed on both
                            // outcomes before any message is shown.
                            autoRefresh();
                            ToastTool.showToast("修改失败，请重试，或联系客服");
                        }

                        @Override
                        public void onSuccess(String data) {
                            hideLoading();
                            autoRefresh();
                            PlaceOrderResultTJZData resultTJZData = CommonDataParser.fromJson2(data, PlaceOrderResultTJZData.class);
                            // Code 0 is success, -2 asks for trade login and retries, -3 shows the
                            // message in a single-button dialog; any other code, or an unparsable
                            // body, ends in a toast.
                            if (null != resultTJZData && resultTJZData.getCode() == 0) {
                                // 修改成功
                                ToastTool.showToast(resultTJZData.getMessage());
                                // In condition-only mode the activity stays open after success;
                                // otherwise it finishes.
                                if (!isConditionOrder) {
                                    baseActivity.finish();
                                }
                            } else if (null != resultTJZData && -2 == resultTJZData.getCode()) {
                                // 开启交易后重新提交
                                TradeDialogs2.startTradeLogin(baseActivity, new InputListener() {
            @Override
            public void onSuccess() {
                // After a successful trade login the same edit is resent, using the field values
                // still held.
                submitModifyOrder();
            }
        });
                            } else if (null != resultTJZData && -3 == resultTJZData.getCode()) {
                                // 警告
                                new CommonDialog.CommonDialogBuilder(baseActivity)
                                        .setTitle(resultTJZData.getMessage())
                                        .setSingleButton()
                                        .setRadius(8f)
                                        .setRightButton("确认", () -> true)
                                        .build()
                                        .show();
                            } else {
                                ToastTool.showToast(null == resultTJZData ? "修改失败，请重试，或联系客服" : resultTJZData.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Fills the sub-order quantity with the PositionRatio.All quantity, which tradeService
     * computes from the current trade info, the entered sub-order price and the loan-buyable
     * quantity.
     */
    private void fillAllQuantity(View view) {
        // 全仓数量
        String num = tradeService.calcRatioQuantity(TjzTradeService.PositionRatio.All, stockCode, lotSize,
                viewModel.getTradeInfoFlow().getValue(), mainOrderBinding.etAdditionalOrderPrice.getText().toString(),
                viewModel.getCanBuyNumByLoanLive().getValue());
        mainOrderBinding.etAdditionalOrderNum.setText(num);
    }

    private String contractName;
    private TradeKeyboardEditText limitPriceEdit; //跟踪止损金额
    private String orderRemark;
    private TradeKeyboardEditText diffPriceEdit;
    private String expireText;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionBuySellBinding;
    private String accountType;
    private String limitText; // 跟踪比例
    private boolean isLoaded;
    private TradeKeyboardEditText orderPriceEdit;//委托价格
    private TradeKeyboardEditText quantityEdit;
    private String closeTip;
    private String orderDateText;
    private boolean isModifyMode;

    /**
     * Applies a quote to the plain-order form. It runs on every poll result, so the first-load
     * block and the price prefill are each guarded to happen once per stock.
     */
    private void refreshQuote(StockQuoteInfoData.DataBean model) {
        if (!isAdded()) return;
        // The step seeds use lastPrice and accountCode as they stand before this quote is applied,
        // since both are assigned further down.
        if (isFirstLoad) {
            lowerPriceStep = calcPriceStep(lastPrice, stockCode, false);
            addLossStep = calcPriceStep(lastPrice, stockCode, true);
            // Condition-field steps are seeded from a price of 0; updateStepValues later
            // recalculates them from typed prices.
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
        // stockCode2 becomes the security code and stockCode the detail market reported by the
        // quote, replacing whatever the arguments supplied.
        stockCode2 = model.getStockCode();
        stockCode = model.getDetailMarket();
        // accountNumber holds the stock name shown in the header and the confirm dialogs;
        // resetOrderForm shows it as "--".
        accountNumber = model.getStockName();
        this.quoteData = model;
        // The quote's spread text, which calcPriceStep passes to PriceStepCalculator for Hong Kong
        // stocks.
        limitText = model.getSpeard();
        lotSize = model.getLotSize();

        // Publishes the lot on the view model so the sub-order quantity steppers and labels use
        // it.
        viewModel.getRatioFlow().setValue(lotSize);

        lastPrice = model.getLastPrice();
        accountCode = model.getPriceStep();
        tradeService.setStockText(stockNameTxt, accountNumber, stockCode2, stockCode);

        // Names longer than ten characters are drawn at the smaller text size.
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
            // priceEdit gets the last price and the minus step, then the bid and ask from depth,
            // all without signs, as references for its keyboard.
            priceEdit.setLastPriceAndStep(ChartDrawUtil.stripSignOrDefault(model.getLastPrice(), ""), ChartDrawUtil.stripSignOrDefault(lowerPriceStep, ""));
            priceEdit.setPrices(ChartDrawUtil.stripSignOrDefault(bidPriceText, ""), ChartDrawUtil.stripSignOrDefault(askPriceText, ""));
        }
        newPrice.setText(model.getLastPrice());
        updownRatePrice.setText(model.getUpDown());
        updownRate.setText(model.getUpDownRate());

        newPrice.setTextColor(ChartDrawUtil.getThemeChangeColor(model.getUpDown()));
        updownRate.setTextColor(ChartDrawUtil.getThemeChangeColor(model.getUpDown()));
        updownRatePrice.setTextColor(ChartDrawUtil.getThemeChangeColor(model.getUpDownRate()));


        accountNumber = model.getStockName();


        // The money format follows the decimals of the plus step; for example a step of 0.005
        // gives three places.
        updateDecimalDigits(addLossStep);
        minusPer.setText(lowerPriceStep);
        addPer.setText(addLossStep);
        minusNumPer.setText(String.valueOf(lotSize));
        addNumPer.setText(String.valueOf(lotSize));
    }



    /**
     * Validates the condition-order inputs, copies them into the submit fields, and shows a
     * confirm dialog whose confirm calls submitModifyOrder in edit mode and placeOrder2 otherwise.
     */
    private void showConditionOrderDialog() {
        // Risk gate shared with the other submit paths: when the risk check flagged the market,
        // the session flag is 1 and the stock is in Hong Kong, only the risk dialog is shown.
        if (conditionEffective && UserSession.getSessionFlag() == 1 && StockMarketUtil.isHongKongMarket(stockCode)) {
            TradeDialogs2.showConfirmDialog(baseActivity, conditionExpireDate, conditionStartDate, conditionNote, null);
            return;
        }
        String diffValue = "";
        if (conditionType == 0) {// 定点触发的检查
            conditionDateValue = triggerPriceEdit.getText().toString();
            lastInputAmount = orderPriceEdit.getText().toString();
            entrustPrice = quantityEdit.getText().toString();
            // A value flagged by StringUtil.isZeroNumber stops the flow with a toast before any
            // dialog appears.
            if (StringUtil.isZeroNumber(conditionDateValue)) {
                ToastTool.showToast("触发价格无效");
                return;
            }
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

            // Signs are stripped only for the checks; the copied fields keep the raw text, so the
            // ratio still carries its percent sign when sent.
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
        // The dialog title shows the stock name followed by its security code in parentheses.
        String stockTitle = String.format("%s(%s)", accountNumber, stockCode2);
        String detailInfo;
        // The side label follows the button texts: close position when buying with hasHkShares,
        // short sell when selling with hasUsShares.
        if (tradeDirection == 0) {//买入
            detailInfo = hasHkShares ? "平仓" : "买入";
        } else if (1 == tradeDirection) {//卖出
            detailInfo = hasUsShares ? "沽空" : "卖出";
        } else {
            detailInfo = "";
        }
        // Market-price wording is the default price label and is kept for a fixed-point market
        // order.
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
                // Only a fixed-point limit order shows an amount: the order price times the
                // quantity via StringUtil.multiplyWithScale, with decimalDigits and 4 as its scale
                // arguments.
                amountText = String.valueOf(StringUtil.multiplyWithScale(Double.parseDouble(lastInputAmount), Double.parseDouble(entrustPrice), decimalDigits, 4));
            } else if (1 == displayMode) {
                confirmTitle += "市价单";
                amountText = "";
            } else {
                amountText = "";
                priceLabel = "";
            }
            quantityText = entrustPrice;
            conditionLabel = String.format("市价达到%s", conditionDateValue);
        } else if (1 == conditionType) { // 跟踪止损
            confirmTitle += "跟踪止损";
            quantityText = alternateEntrustPrice;
            if (0 == alternatePriceStep) {
                confirmTitle += "限价单";
            } else if (1 == alternatePriceStep) {
                confirmTitle += "市价单";
            }

            // Amount tracking reads "low point rises by" when buying and "high point falls by"
            // when selling, followed by the amount text.
            if (0 == modeIndex) { // 按金额跟踪
                if (0 == tradeDirection) {
                    conditionLabel = String.format("低点上升金额达到%s", orderNoteC);
                } else if (1 == tradeDirection) {
                    conditionLabel = String.format("高点回落金额达到%s", orderNoteC);
                } else {
                    conditionLabel = "";
                }

                // For a limit trailing stop, the price label is the market price at trigger plus
                // the spread when buying with hasHkShares, minus it when selling without
                // hasUsShares, and empty in other combinations.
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

        String expireDateLabel = "";
        // The validity label pairs "same day" or "30 days" with the date text built by
        // updateEffectiveDateTip.
        if (0 == additionalType) {
            expireDateLabel = String.format("当日有效(%s)", effectiveDateText);
        } else if (1 == additionalType) {
            expireDateLabel = String.format("30日有效(%s)", effectiveDateText);
        }

        String contractInfo = "";
        // contractInfo appears only for a short sale, that is selling with hasUsShares, and only
        // when feeRateTitle and contractName are both non-empty.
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

        // The extra warning is the short-buy warning when buying with hasHkShares and the short
        // warning when selling with hasUsShares.
        if (0 == tradeDirection && hasHkShares) {
            diffValue = closeTip;
        } else if (1 == tradeDirection && hasUsShares) {
            diffValue = orderDateText;
        }

        // isModifyMode decides both the dialog's mode and which request its confirm sends.
        Dialog dialog = new ConditionOrderConfirmDialog(baseActivity, isModifyMode, stockCode, detailInfo, stockTitle, priceLabel,
                quantityText, amountText, "", riskTip, diffValue, contractInfo, 1 == decimalPlaces, confirmTitle,
                conditionLabel, expireDateLabel, new ConditionOrderConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (isModifyMode) {
                    submitModifyOrder();
                } else {
                    placeOrder2();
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
        // Writes the stop-loss trade type text into both stop-loss layouts. Limit types check the
        // limit button and show the price row; UsMarketPrice checks the market button and hides
        // the price row.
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


    /**
     * Looked up through rootView, so it works only after onViewCreated has stored the root.
     */
    private void setTipVisibility(Boolean isVisible) {
        rootView.findViewById(R.id.llBottomTip).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Confirms a plain order: applies the risk gate, may detour through the margin agreement,
     * validates price and quantity, then shows a dialog whose confirm calls placeOrder.
     */
    private void showOrderConfirmDialog() {
        if (conditionEffective && UserSession.getSessionFlag() == 1 && StockMarketUtil.isHongKongMarket(stockCode)) {
            TradeDialogs2.showConfirmDialog(baseActivity, conditionExpireDate, conditionStartDate, conditionNote, null);
            return;
        }

        //融资融券校验
        if (canUseFinancing()) {
            // The margin dialog calls submitWithFinancing, which sets financingConfirmed and
            // re-enters this method, so the second pass skips this branch.
            showMarginTip();
            return;
        }
        // Cleared right after the check, so the next submit asks again unless the user id was
        // stored in preferences.
        financingConfirmed = false;
        // orderNumText takes the price, expireText the quantity and accountType the displayed
        // money; placeOrder sends the first two.
        orderNumText = priceEdit.getText().toString();
        expireText = numEdit.getText().toString();
        accountType = orderMoney.getText().toString();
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
        // The price line appends the chosen order type name in parentheses.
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

    /**
     * Fills the sub-order quantity with the PositionRatio.perTwo quantity from tradeService, using
     * the same inputs as fillAllQuantity.
     */
    private void onPositionRatioTwoClick(View view) {

        String result = tradeService.calcRatioQuantity(TjzTradeService.PositionRatio.perTwo, stockCode, lotSize, viewModel.getTradeInfoFlow().getValue(), mainOrderBinding.etAdditionalOrderPrice.getText().toString(), viewModel.getCanBuyNumByLoanLive().getValue());
        mainOrderBinding.etAdditionalOrderNum.setText(result);
    }



    /**
     * 刷新委托类型可见性
     */
    private void refreshTradeTypeVisibility() {
        // All four blocks are hidden first so that exactly one matching block becomes visible, or
        // none when the direction is neither 0 nor 1.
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
     * Runs after the margin agreement. A checked box appends the user id and a comma to the stored
     * list that canUseFinancing splits, so that user is not asked again.
     */
    private void submitWithFinancing(boolean isChecked) {
        if (isChecked) {
            // For example, a stored "u1," becomes "u1,u2," for user u2.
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
        // Short-sell and buy rows are mutually exclusive: true shows the short-sell row and hides
        // the buy row.
        conditionBuySellBinding.llBuy.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        conditionBuySellBinding.llShortSell.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the validity date for the condition-order tip and keeps it in effectiveDateText for
     * the confirm dialog.
     */
    private void updateEffectiveDateTip() {
        // 填写条件单的生效日期提示

        String usDate = "";
        if (0 == additionalType) { // 当日有效
            // US stocks get the Eastern-time prefix on the formatted date; other markets get
            // today's yyyy-MM-dd date with the dashes turned into slashes.
            if (StockMarketUtil.isUsMarket(stockCode)) {
                usDate = StringUtil.formatUsDate("");
                usDate = "美东时间" + usDate;
            } else { // 非美股
                usDate = StringUtil.formatNow("yyyy-MM-dd");
                usDate = usDate.replaceAll("-", "/");
            }
        } else if (1 == additionalType) { // 30日有效
            // The 30-day option offsets the date through StringUtil.formatDateOffsetDays; for
            // non-US markets the result is then passed through formatUsDate.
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

    /**
     * Ends the pull-to-refresh animation with a success flag after submissions and error
     * callbacks; it does nothing before the refresh layout is bound.
     */
    private void autoRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh(true);
        }
    }

    private void finishRefresh() {
        // Like autoRefresh, skipped while the bound refresh layout does not exist.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    /**
     * PositionRatio.perThree variant of the sub-order ratio fill, with the same inputs as
     * fillAllQuantity.
     */
    private void onPositionRatioThreeClick(View view) {
        String result = tradeService.calcRatioQuantity(TjzTradeService.PositionRatio.perThree, stockCode, lotSize, viewModel.getTradeInfoFlow().getValue(), mainOrderBinding.etAdditionalOrderPrice.getText().toString(), viewModel.getCanBuyNumByLoanLive().getValue());
        mainOrderBinding.etAdditionalOrderNum.setText(result);
    }
    private TradeStepAdjuster tradeStepAdjuster;// 沽空买入警告
    private String expireDateText;// 盘前盘后提示
    private String recommendText;// 追加下单
    private ConstraintLayout constraintLayout;
    private String presetLabel;
    private String presetValue;
    private String availableFunds;//现金结余，可用资金，融资可买数量，可卖出数量，现金可买数量，费率标题，购买力

    // 判断是否是自动计算
    boolean isAutoCalc;
    protected SystemBasicSubActivity activity;
    private RadioGroup priceTypeGroup;
    private String availablePriceLowerBound;
    private String extraText;

    /**
     * Applies the trade-page payload: order types, buy and sell limits, warnings and fee rate,
     * then relabels the side buttons and shows the matching quantity block.
     */
    private void updateTradePageData(TJZTradePageData.DataBean data) {
        // The fragment may already be detached when the response arrives; in that case nothing is
        // touched.
        if (!isAdded())
            return;
        // 委托方式列表
        if (orderTypeList == null && !StringUtil.isListEmpty(data.getOrderTypeList()) && !isConditionOrder && !autoSubmit) {
            orderTypeList = data.getOrderTypeList();
            // The first server type is preselected and becomes orderTypeKey, which placeOrder
            // sends and which picks the order tip below.
            orderTypeList.get(0).setChecked(true);
            orderTypeKey = orderTypeList.get(0).getKey();
            orderTypeValueTV.setText(orderTypeList.get(0).getValue());
        }
        // The type arrow is hidden when there is at most one type, matching the popup guard in
        // onClick.
        orderTypeValueImg.setVisibility(StringUtil.isListEmpty(orderTypeList) || orderTypeList.size() <= 1 ? View.GONE : View.VISIBLE);
        // 最大买入数量
        availableQuantity = data.getCashMaxBuyQuantity();
        marginQuantity = data.getMaxBuyQuantity();
        //可卖出数量
        availableQuantityText = data.getMaxSellQuantity();
        // Both flags count as set only for the string "1"; any other value, including null, reads
        // as false.
        hasHkShares = "1".equals(data.getIsShortB());
        hasUsShares = "1".equals(data.getIsShortS());
        // 沽空买入提示
        priceText = data.getShortBuyMsg();
        // 沽空买入警告
        closeTip = data.getShortBuyWarning();
        // 盘前盘后提示
        expireDateText = data.getPrePostWarning();
        // 市价单提示
        marketOrderWarning = data.getMktOrdWarning();
        //沽空限制提示
        orderDateText = data.getShortWarning();
        //融资限制提示
        recommendText = data.getLoanWarning();
        //可用资金
        availableFunds = data.getAf();
        //现金结余
        cashBalance = data.getCash();
        // 股票购买力
        buyingPower = data.getBuyingPower();
        //参考锁定利率
        feeRateTitle = data.getFeeRateTitle();
        conditionPriceText = data.getFeeRateValue();
        // The button text is set only for directions 0 and 1; otherwise the previous text stays.
        if (tradeDirection == 0) {
            buySellButtonText = hasHkShares ? "平仓" : "买入";
        } else if (1 == tradeDirection) {
            buySellButtonText = hasUsShares ? "沽空" : "卖出";
        }
        buySellButton.setText(buySellButtonText);

        buyRbtn.setText(hasHkShares ? "平仓" : "买入");
        sellRbtn.setText(hasUsShares ? "沽空" : "卖出");

        // calcMaxOrderQuantity runs after the fund fields above are set, since it parses them.
        refreshTradeTypeVisibility();
        calcMaxOrderQuantity();


        // 判断是否是锁定交易
        if (1 == data.getIsLockTrade()) {
            // A locked account shows the lock button; the quantity fields and the order tip below
            // are left as they were.
            lockTrade.setVisibility(View.VISIBLE);
        } else {
            if (tradeDirection == 0) {
                // 买入
                if (hasHkShares) {
                    // In practice this is the US case, the only market where the closable quantity
                    // is filled.
                    if (!StockMarketUtil.isHongKongMarket(stockCode)
                            && !StockMarketUtil.isMainlandMarket(stockCode)
                            && StockMarketUtil.isUsMarket(stockCode)) {
                        //可平仓数量
                        canCloseOutQuantityValueTv.setText(data.getMaxSellQuantity());
                    }
                } else {
                    // 现金/融资可买入数量
                    // 港股
                    if(StockMarketUtil.isHongKongMarket(stockCode) || StockMarketUtil.isMainlandMarket(stockCode)){
                        // Hong Kong and mainland stocks show the server's cash and margin
                        // quantities directly; US stocks show the values computed by
                        // calcMaxOrderQuantity.
                        cashBuyTxt.setText(availableQuantity);
                        financingBuyTxt.setText(marginQuantity);
                        currentPositionValue.setText(data.getQty());
                    }else if(StockMarketUtil.isUsMarket(stockCode)){
                        // 美股
                        // 现金/融资可买入数量
                        showMaxBuyQuantity();
                        currentPositionValue.setText(data.getQty());
                    }
                }
            } else if (1 == tradeDirection) {
                if (hasUsShares) {
                    // The reference rate and the short-sale quantity are filled only for US
                    // stocks; the Hong Kong and mainland branches have empty bodies.
                    if (StockMarketUtil.isUsMarket(stockCode)) {
                        // 参考锁定利率
                        // 仅限美股
                        shortReferenceRateTitleTv.setText(String.format("%s：", feeRateTitle));
                        shortReferenceRateValueTv.setText(conditionPriceText);
                        showMaxBuyQuantity();
                        shortPositionValueTv.setText(data.getQty());
                    } else if (StockMarketUtil.isHongKongMarket(stockCode)) {

                    } else if (StockMarketUtil.isMainlandMarket(stockCode)) {

                    }
                } else {
                    positionCanSellNum.setText(availableQuantityText);
                }
            }
            //委托方式提示
            String orderTip;
            // Key "0" shows the pre/post-market warning and key "1" the market-order warning; the
            // text view is hidden when the tip is empty.
            if ("0".equals(orderTypeKey)) {
                orderTip = expireDateText;
            } else if ("1".equals(orderTypeKey)) {
                orderTip = marketOrderWarning;
            } else {
                orderTip = "";
            }
            oddWarningTxt.setText(orderTip);
            oddWarningTxt.setVisibility(StringUtil.isEmpty(orderTip) ? View.GONE : View.VISIBLE);
            lockTrade.setVisibility(View.GONE);
        }
    }
    /**
     * Second pass of the US quantity calculation: stores cost estimates, sets isAutoCalc and
     * reruns calcMaxOrderQuantity, which then displays its result instead of coming back here.
     */
    private void recalcPriceRange() {

        feeDeduction = calcOrderCost(lowerPriceText, priceEdit);

        feeDeductionMin = calcOrderCost(availablePriceLowerBound, priceEdit);
        isAutoCalc = true;
        calcMaxOrderQuantity();
    }
    private void setExpireTimeMessage(String expireTimeMessage) {
        stopProfitLossBinding.tvExpireTimeMessage.setText(expireTimeMessage);
        stopProfitBinding.tvExpireTimeMessage.setText(expireTimeMessage);
        stopLossBinding.tvExpireTimeMessage.setText(expireTimeMessage);
    }

    /**
     * Red for buy and blue for sell on both action buttons; the side selector is hidden in edit
     * mode.
     */
    private void updateButtonBackgrounds() {
        // 买入/平仓 、卖出/沽空
        if (tradeDirection == 0) {
            buySellButton.setBackgroundResource(R.drawable.shape_solid_r4_red_radius);
            lockTrade.setBackgroundResource(R.drawable.shape_solid_r4_red_radius);
        } else if (1 == tradeDirection) {
            buySellButton.setBackgroundResource(R.drawable.shape_solid_r4_transfer_blue);
            lockTrade.setBackgroundResource(R.drawable.shape_solid_r4_transfer_blue);
        }

        if (imageView != null) {
            imageView.setImageResource(R.drawable.icon_trade_arrow_down);
            imageView.setVisibility(View.VISIBLE);
        }

        if(autoSubmit){
            orientationGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of recalcPriceRange for the condition order's price field; it reruns
     * calcSellQuantityNoMargin.
     */
    private void recalcPriceRangeAlt() {
        feeDeduction = calcOrderCost(lowerPriceText, orderPriceEdit);
        feeDeductionMin = calcOrderCost(availablePriceLowerBound, orderPriceEdit);
        isAutoCalc = true;
        calcSellQuantityNoMargin();
    }


    /**
     * PositionRatio.perFour variant of the sub-order ratio fill.
     */
    private void fillAdditionalOrderNum(View view) {
        String buyNum = tradeService.calcRatioQuantity(TjzTradeService.PositionRatio.perFour, stockCode, lotSize, viewModel.getTradeInfoFlow().getValue(),
                mainOrderBinding.etAdditionalOrderPrice.getText().toString(), viewModel.getCanBuyNumByLoanLive().getValue());
        mainOrderBinding.etAdditionalOrderNum.setText(buyNum);
    }

    /**
     * Opens the illustration screen only when all four light-theme URLs are present. The dark
     * variants are passed when the app is not in day mode, and tab selects the page.
     */
    private void showConditionTipImages(int tab) {
        if (conditionImgBean == null ||
                StringUtil.isEmpty(conditionImgBean.fixedPointUrl)
                ||StringUtil.isEmpty(conditionImgBean.trackUrl)
                ||StringUtil.isEmpty(conditionImgBean.trackTypeUrl)
                ||StringUtil.isEmpty(conditionImgBean.trackPriceDiffUrl))
            return;

        ConditionTradeTipImgsActivity.start(baseActivity, tab,
                MyApplicationLike.isDayMode() ? conditionImgBean.fixedPointUrl : conditionImgBean.fixedPointUrl_black,
                MyApplicationLike.isDayMode() ? conditionImgBean.trackUrl : conditionImgBean.trackUrl_black,
                MyApplicationLike.isDayMode() ? conditionImgBean.trackTypeUrl : conditionImgBean.trackTypeUrl_black,
                MyApplicationLike.isDayMode() ? conditionImgBean.trackPriceDiffUrl : conditionImgBean.trackPriceDiffUrl_black);
    }

    /**
     * Returns the price step for a price and also stores it. Hong Kong steps come from
     * PriceStepCalculator using the spread in limitText, with the descending variant for the plus
     * side; other markets use the quote's step from accountCode.
     */
    private String calcPriceStep(String price, String stockCode, boolean isAdditional) {

        String orderStep = "0.001";
        if (StockMarketUtil.isHongKongMarket(stockCode)) {
            // 调整追加止损的梯度
            if (isAdditional) {
                // Side effect: the plus step for priceEdit is replaced even when the call was made
                // for another field.
                addLossStep = PriceStepCalculator.getPriceStepDescending(price, stockCode, limitText);
                orderStep = addLossStep;
            } else {
                lowerPriceStep = PriceStepCalculator.getPriceStep(price, stockCode, limitText);
                orderStep = lowerPriceStep;
            }
        } else {
            // Without a quote step the fields keep their previous values, and the method returns
            // 0.001.
            if (!StringUtil.isEmpty(accountCode)) {
                lowerPriceStep = accountCode;
                addLossStep = accountCode;
                orderStep = accountCode;
            }
        }
        return orderStep;
    }

    /**
     * Copies the chosen expiry into the radio groups of the three sub-order layouts. Their
     * listeners write the same value back, and comparing first avoids reissuing a check the group
     * already shows.
     */
    private void setEffectiveTimeChecked(TjzTradeViewModel.ExpireTime expireTime) {
        switch (expireTime) {
            case Today:
                if (stopProfitLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.onlyToday) {
                    stopProfitLossBinding.rgEffectiveTime.check(R.id.onlyToday);
                }
                if (stopProfitBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.onlyToday) {
                    stopProfitBinding.rgEffectiveTime.check(R.id.onlyToday);
                }
                if (stopLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.onlyToday) {
                    stopLossBinding.rgEffectiveTime.check(R.id.onlyToday);
                }
                break;
            case Day30:
                if (stopProfitLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.days30) {
                    stopProfitLossBinding.rgEffectiveTime.check(R.id.days30);
                }
                if (stopProfitBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.days30) {
                    stopProfitBinding.rgEffectiveTime.check(R.id.days30);
                }
                if (stopLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.days30) {
                    stopLossBinding.rgEffectiveTime.check(R.id.days30);
                }
                break;
        }
    }

    /**
     * Status "0" shows the given success text and closes the activity; other statuses show the
     * server's information text.
     */
    private void handlePlaceOrderResult(PlaceOrderResultTJZData.DataBean result, String toastText) {
        if ("0".equals(result.getStatus())) {
            ToastTool.showToast(toastText);
            baseActivity.finish();
        } else {
            ToastTool.showToast(result.getInformation());
        }
    }

    /**
     * Reads the cached account type for the stock's market and compares it with a fixed code per
     * market. With no cached bean the comparison is against an empty string and gives false; a
     * stock outside the three markets keeps the previous value.
     */
    private void updateAccountTypeFlag() {
        if (StockMarketUtil.isHongKongMarket(stockCode)) {
            isAdditionalOrder = "2002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getAccountType() : "");
        } else if (StockMarketUtil.isMainlandMarket(stockCode)) {
            isAdditionalOrder = "6002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getTaojinFundAccountType4A() : "");
        } else if (StockMarketUtil.isUsMarket(stockCode)) {
            isAdditionalOrder = "3002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getTaojinFundAccountType4US() : "");
        }
    }

    /**
     * The limit button maps to the US or the Hong Kong/mainland limit type by market, the market
     * button to UsMarketPrice; other ids change nothing.
     */
    private void onPriceTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_price_limit) {
            viewModel.getTradeTypeFlow().setValue(
                    StockMarketUtil.isUsMarket(stockCode) ?
                            TjzTradeViewModel.TradeType.UsLimitPrice :
                            TjzTradeViewModel.TradeType.HkHsLimitPrice
            );
        } else if (checkedId == R.id.rb_price_market) {
            viewModel.getTradeTypeFlow().setValue(
                    TjzTradeViewModel.TradeType.UsMarketPrice
            );
        }
    }

    /**
     * The argument hides the group: true sets it GONE. onClick passes true for US key "1".
     */
    private void setPriceViewsVisible(boolean visible) {
        if (priceViewsGroup != null) {
            priceViewsGroup.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fetches the condition order by id and, when the payload has the expected type, rebuilds the
     * order views so initConditionViews can copy it in.
     */
    private void loadConditionRecordDetail(String stockCodeArg) {
        ScreenRouter.fetchConditionRecordTjz(stockCodeArg, new DayTradeView() {
            @Override
            public void showData(Object data) {
                if (data instanceof ConditionRecordDetailTJZBean.DataBean) {
                    conditionData = (ConditionRecordDetailTJZBean.DataBean) data;
                    updateOrderViews();
                }
            }
        });
    }

    /**
     * Fixed-point shows the trigger container and hides the trailing one; trailing does the
     * reverse. The track settings are then updated for the fixed-point order kind.
     */
    private void updateLayoutVisibility() {
        if(conditionType == 0){
            constraintLayout.setVisibility(View.VISIBLE);
            additionalOrderLayout.setVisibility(View.GONE);
        }else if(1 == conditionType){
            constraintLayout.setVisibility(View.GONE);
            additionalOrderLayout.setVisibility(View.VISIBLE);
        }
        updateTrackSettingVisibility();
    }


    /**
     * Stores the illustration URLs when the payload has the expected type; until then
     * showConditionTipImages returns without opening anything.
     */
    private void loadConditionTipImgs() {
        ScreenRouter.fetchConditionTipsTjz(new DayTradeView() {
            @Override
            public void showData(Object data) {
                if (data instanceof TJZConditionTipsBean.DataBean.ConditionOrderImgsBean) {
                    conditionImgBean = (TJZConditionTipsBean.DataBean.ConditionOrderImgsBean) data;
                }
            }
        });
    }

    /**
     * Step suppliers for the sub-order steppers. bindDoubleStepper calls them lazily, so they
     * return whatever updateStepValues last stored in the current lossStepConfig.
     */
    private String getAdditionalPriceStep() {
        return lossStepConfig.addtionalPriceStep;
    }
    /**
     * Maps the checked button to a trade type through tradeService for the stop-loss layout; a
     * null result leaves the flow unchanged.
     */
    private void onTradeTypeChecked(RadioGroup group, int checkedId) {
        TjzTradeViewModel.TradeType tt = tradeService.resolveTradeTypeById(checkedId, stockCode);
        if (tt != null)
            viewModel.getLimitTradeTypeFlow().setValue(tt);
    }

    /**
     * Shows the server's condition-order tip, if there is one, in a single-button dialog.
     */
    private void showConditionOrderTip() {
        if (tradePageData != null && !StringUtil.isEmpty(tradePageData.getConditionOrderTip())) {
            new CommonDialog.CommonDialogBuilder(baseActivity)
                    .setTitle(tradePageData.getConditionOrderTip())
                    .setSingleButton().setRadius(8.0F)
                    .setRightButton("我知道了", () -> true).build().show();
        }
    }
    /**
     * Preference key holding the comma-separated user ids that have accepted the margin agreement.
     */
    private static final String FINANCING_ACCOUNT_KEY = "ACCOUNT_financing";
    /**
     * Order type keys: "C" selects condition orders and "D" the main order with sub-orders.
     */
    private static final String ORDER_TYPE_CONDITION = "C";
    private static final String ORDER_TYPE_DIRECT = "D";
    /**
     * decimalPlaces value meaning no financing, and lotSize value meaning no quote yet.
     */
    private static final int DEFAULT_DECIMAL_PLACES = 0;
    private static final int DEFAULT_LOT_SIZE = 0;
    /**
     * Guards the one-time copy of conditionData into the condition inputs.
     */
    private boolean isConditionBound;
    private TradeStepAdjuster condPriceAddRepeater;
    private View orderDetailView;
    private ImageView orderTypeGroup;
    private CustomGroup customGroup2;
    private TextView textView13;
    private TextView minusPriceView;
    private View addPriceView;
    private TextView minusNumView;
    private View addNumView;
    private TextView orderPriceAddLossTv;
    private View numTipView;
    private View quantityAddView;
    private TextView quantityAddTv;
    private View trackRateMinusView;
    private View trackRateAddView;
    private TextView textView8;
    private TextView textView9;
    private TextView pendingTextView;
    private View tailAfterMinusView;
    private View tailAfterAddView;
    private TextView tailAfterAddTv;
    private View triggerMinusView;

    /**
     * Inflates the condition-order stub on first use and binds its widgets. On every call it
     * re-registers the listeners and re-creates the step adjusters over the current
     * lossStepConfig; exceptions are printed and swallowed.
     */
    private void initConditionViews() {
        try {
            // A ViewStub inflates once, so its views are kept in fields and reused on later calls.
            if (orderDetailView == null) {
                ViewStub orderDetailStub = rootView.findViewById(R.id.conditionOrderView);
                View inflatedView = orderDetailStub.inflate();
                orderDetailView = inflatedView.findViewById(R.id.conditionOrderView);
                conditionTypeTv = orderDetailView.findViewById(R.id.tv_condition_type);
                conditionRadioGroup = orderDetailView.findViewById(R.id.radioGroup_used_condition);
                marketPriceRb = orderDetailView.findViewById(R.id.radioBtn_track);
                helpImgCondition = orderDetailView.findViewById(R.id.iv_condition_help);
                constraintLayout = orderDetailView.findViewById(R.id.container_condition_settings_track);
                tradeTypeGroup = orderDetailView.findViewById(R.id.radioGroup_condition_trade_type);
                customGroup2 = orderDetailView.findViewById(R.id.cg_track_settings);
                triggerPriceEdit = orderDetailView.findViewById(R.id.etTriggerPrice);
                orderPriceEdit = orderDetailView.findViewById(R.id.etEntrustPrice);
                quantityEdit = orderDetailView.findViewById(R.id.etQuantity);
                triggerMinusView = orderDetailView.findViewById(R.id.iv_trigger_minus);
                textView13 = orderDetailView.findViewById(R.id.trigger_price_add_loss);
                conditionView = orderDetailView.findViewById(R.id.iv_trigger_plus);
                minusPriceView = orderDetailView.findViewById(R.id.tv_trigger_price_add_loss);
                addPriceView = orderDetailView.findViewById(R.id.iv_entrust_minus);
                minusNumView = orderDetailView.findViewById(R.id.entrust_price_add_loss);
                addNumView = orderDetailView.findViewById(R.id.iv_quantity_minus);
                orderPriceAddLossTv = orderDetailView.findViewById(R.id.tv_quantity_step);
                numTipView = orderDetailView.findViewById(R.id.iv_quantity_plus);
                conditionTipView = orderDetailView.findViewById(R.id.tv_quantity_plus_loss);
                quantityAddView = orderDetailView.findViewById(R.id.iv_quantity_plus_1);
                quantityAddTv = orderDetailView.findViewById(R.id.tv_quantity_plus);
                additionalOrderLayout = orderDetailView.findViewById(R.id.clAdditionalConditionMain);
                effectiveDateGroup = orderDetailView.findViewById(R.id.radioGroupAdditionalEffectiveDate);
                mainTradeTypeGroup = orderDetailView.findViewById(R.id.radioGroupAdditionalMainTradeType);
                stopLossValueView = orderDetailView.findViewById(R.id.tv_tail_after_price_tips);
                customGroup = orderDetailView.findViewById(R.id.cgAdditionalConditionSettings1);
                limitPriceEdit = orderDetailView.findViewById(R.id.etAdditionalConditionLimitPrice);
                helpImgTrack = orderDetailView.findViewById(R.id.ivAdditionalConditionHelp);
                diffPriceEdit = orderDetailView.findViewById(R.id.etAdditionalConditionPriceDiff);
                orderTypeGroup = orderDetailView.findViewById(R.id.ivAdditionalConditionControlType);
                marketGroup = orderDetailView.findViewById(R.id.gAdditionalConditionOrderPrice);
                limitPriceGroup = orderDetailView.findViewById(R.id.gAdditionalConditionTrackingParameters);
                ratioEdit = orderDetailView.findViewById(R.id.etAdditionalConditionTrackRatio);
                trackRateMinusView = orderDetailView.findViewById(R.id.ivAdditionalConditionTrackRatioMinus);
                textView8 = orderDetailView.findViewById(R.id.tvAdditionalConditionTrackRatioStep);
                trackRateAddView = orderDetailView.findViewById(R.id.ivAdditionalConditionTrackRatioPlus);
                textView9 = orderDetailView.findViewById(R.id.tvAdditionalConditionTrackRatioStep1);
                tailAfterMinusView = orderDetailView.findViewById(R.id.ivAdditionalConditionTrackAmountMinus);
                tailAfterAddView = orderDetailView.findViewById(R.id.ivAdditionalConditionTrackAmountPlus);
                pendingTextView = orderDetailView.findViewById(R.id.tvAdditionalConditionTrackAmountStep);
                tailAfterAddTv = orderDetailView.findViewById(R.id.tvAdditionalConditionTrackAmountStep1);
            }

            helpImgCondition.setOnClickListener(this);
            helpImgTrack.setOnClickListener(this);
            orderTypeGroup.setOnClickListener(this);
            //触发价格相关
            triggerMinusView.setOnClickListener(this);
            triggerMinusView.setOnLongClickListener(this);
            triggerMinusView.setOnTouchListener(this);
            // Adjuster pairs per field: the trigger price, order price, quantity, trail amount and
            // trail ratio each get a minus and a plus adjuster that share two step labels.
            sellQtyMinusRepeater = new TradeStepAdjuster(triggerPriceEdit, null, false, lossStepConfig, textView13, minusPriceView);

            conditionView.setOnClickListener(this);
            conditionView.setOnLongClickListener(this);
            conditionView.setOnTouchListener(this);
            sellQtyPlusRepeater = new TradeStepAdjuster(triggerPriceEdit, null, true, lossStepConfig, textView13, minusPriceView);

            //委托价格相关
            addPriceView.setOnClickListener(this);
            addPriceView.setOnLongClickListener(this);
            addPriceView.setOnTouchListener(this);
            condPriceMinusRepeater = new TradeStepAdjuster(orderPriceEdit, null, false, lossStepConfig, minusNumView, orderPriceAddLossTv);

            addNumView.setOnClickListener(this);
            addNumView.setOnLongClickListener(this);
            addNumView.setOnTouchListener(this);
            condPriceAddRepeater = new TradeStepAdjuster(orderPriceEdit, null, true, lossStepConfig, minusNumView, orderPriceAddLossTv);
            //委托数量相关
            numTipView.setOnClickListener(this);
            numTipView.setOnLongClickListener(this);
            numTipView.setOnTouchListener(this);
            amountCalc = new TradeStepAdjuster(null, quantityEdit, false, lossStepConfig, conditionTipView, quantityAddTv);

            quantityAddView.setOnClickListener(this);
            quantityAddView.setOnLongClickListener(this);
            quantityAddView.setOnTouchListener(this);
            amountHelper = new TradeStepAdjuster(null, quantityEdit, true, lossStepConfig, conditionTipView, quantityAddTv);

            //跟踪金额
            tailAfterMinusView.setOnClickListener(this);
            tailAfterMinusView.setOnLongClickListener(this);
            tailAfterMinusView.setOnTouchListener(this);
            buyPriceMinusRepeater = new TradeStepAdjuster(limitPriceEdit, null, false, lossStepConfig, pendingTextView, tailAfterAddTv);

            tailAfterAddView.setOnClickListener(this);
            tailAfterAddView.setOnLongClickListener(this);
            tailAfterAddView.setOnTouchListener(this);
            rateCalc = new TradeStepAdjuster(limitPriceEdit, null, true, lossStepConfig, pendingTextView, tailAfterAddTv);
            //跟踪比例
            trackRateMinusView.setOnClickListener(this);
            trackRateMinusView.setOnLongClickListener(this);
            trackRateMinusView.setOnTouchListener(this);
            maxFeeCalc = new TradeStepAdjuster(ratioEdit, null, false, lossStepConfig, textView8, textView9);

            trackRateAddView.setOnClickListener(this);
            trackRateAddView.setOnLongClickListener(this);
            trackRateAddView.setOnTouchListener(this);
            numCalc = new TradeStepAdjuster(ratioEdit, null, true, lossStepConfig, textView8, textView9);

            //条件单类型
            conditionRadioGroup.setOnCheckedChangeListener(
                    this::onStopTypeChecked
            );
            //限价单和市价单
            tradeTypeGroup.setOnCheckedChangeListener(
                    this::onSubOrderTypeChanged
            );
            // Like the two groups above, the trail-mode and trailing-order-kind groups each write
            // one int field and refresh the visible groups.
            effectiveDateGroup.setOnCheckedChangeListener(
                    this::onOrderModeChanged
            );
            mainTradeTypeGroup.setOnCheckedChangeListener(
                    this::onProfitModeChanged
            );

            // The trigger and order price watchers pass isNumber false, which lets
            // updateStepValues recompute the US buy quantities; the other watchers pass true.
            triggerPriceEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateStepValues(triggerPriceEdit, true, false);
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
                    updateStepValues(orderPriceEdit, true, false);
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
                    updateStepValues(quantityEdit, true, true);
                }
            });

            // Sub-order price fields use the same step refresh; updateStepValues tells the fields
            // apart by view id.
            mainOrderBinding.etAdditionalOrderPrice.addTextChangedListener(new EditTextWatcherAdapter(mainOrderBinding.etAdditionalOrderPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            stopProfitBinding.etStopProfitPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitBinding.etStopProfitPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });
            stopProfitBinding.etStopProfitTrigPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitBinding.etStopProfitTrigPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            stopLossBinding.etStopLossPrice.addTextChangedListener(new EditTextWatcherAdapter(stopLossBinding.etStopLossPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });
            stopLossBinding.etStopLossTrigPrice.addTextChangedListener(new EditTextWatcherAdapter(stopLossBinding.etStopLossTrigPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            stopProfitLossBinding.etStopProfitPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitLossBinding.etStopProfitPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });
            stopProfitLossBinding.etStopProfitTrigPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitLossBinding.etStopProfitTrigPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            stopProfitLossBinding.etStopLossPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitLossBinding.etStopLossPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });
            stopProfitLossBinding.etStopLossTrigPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitLossBinding.etStopLossTrigPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            limitPriceEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateStepValues(limitPriceEdit, true, true);
                }
            });

            // 跟踪比例输入时自动补全或移除百分号
            ratioEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String tmp = s.toString();
                    boolean changed = false;
                    // A leading dot gets a 0 prefix, so typing "." first gives "0.%".
                    if (tmp.indexOf(".") == 0) {
                        tmp = "0" + tmp;
                        changed = true;
                    }
                    // A lone "%" left after deleting the digits clears the field. Otherwise a
                    // non-empty value without "%" gets one appended, so typing 5 gives "5%".
                    if (!StringUtil.isEmpty(tmp) && tmp.contains("%") && s.length() == 1) {
                        tmp = "";
                        changed = true;
                    } else if (!StringUtil.isEmpty(s.toString()) && s.length() >= 1 && !tmp.contains("%")) {
                        tmp += "%";
                        changed = true;
                    }
                    // A character typed after the sign, as in "5%2", puts "%" second to last;
                    // cutting two characters leaves "5", which the next pass turns back into "5%".
                    if (!StringUtil.isEmpty(tmp) && tmp.indexOf("%") == tmp.length() - 2) {
                        tmp = tmp.substring(0, tmp.length() - 2);
                        changed = true;
                    }
                    // The rewrite triggers this watcher again, and the cycle ends when no rule
                    // changes the text; the cursor lands just before the sign.
                    if (changed && !StringUtil.isEmpty(s.toString()) && s.length() >= 1) {
                        ratioEdit.setText(tmp);
                        ratioEdit.setSelection(Math.max(ratioEdit.length() - 1, 0));
                    }
                }
            });


            // Step labels start from the values last seeded into lossStepConfig.
            textView13.setText(lossStepConfig.triggerPriceMinusLossStep);
            minusPriceView.setText(lossStepConfig.triggerPriceAddLossStep);
            minusNumView.setText(lossStepConfig.orderPriceMinusLossStep);
            orderPriceAddLossTv.setText(lossStepConfig.orderPriceAddLossStep);
            pendingTextView.setText(lossStepConfig.tailAfterPriceMinusLossStep);
            tailAfterAddTv.setText(lossStepConfig.tailAfterPriceAddLossStep);
            // Quantity step labels default to one lot when a quote has set lotSize and the labels
            // are still empty.
            if (lotSize != DEFAULT_LOT_SIZE) {
                if (StringUtil.isEmpty(conditionTipView.getText().toString())) {
                    conditionTipView.setText(String.valueOf(lotSize));
                }
                if (StringUtil.isEmpty(quantityAddTv.getText().toString())) {
                    quantityAddTv.setText(String.valueOf(lotSize));
                }
            }
            orderDetailView.setVisibility(View.VISIBLE);
            // The trailing-stop option is offered only when buying with hasHkShares or selling
            // without hasUsShares.
            if ((tradeDirection == 0 && hasHkShares) || (1 == tradeDirection && !hasUsShares)) {
                marketPriceRb.setVisibility(View.VISIBLE);
            } else {
                marketPriceRb.setVisibility(View.GONE);
            }
            // In edit mode the type selector is replaced by a fixed label, and the stored order's
            // choices and values are checked and filled once.
            if (conditionData != null && !isConditionBound) {
                conditionRadioGroup.setVisibility(View.GONE);
                conditionTypeTv.setVisibility(View.VISIBLE);

                //条件单类型 0 = 定点触发，1 = 跟踪止损
                if (1 == conditionData.getConditionType()) {
                    conditionRadioGroup.check(R.id.tail_after_rbtn);
                    conditionTypeTv.setText("跟踪止损");
                    //跟踪金额或跟踪比例 1 = 跟踪比例，0 = 跟踪金额
                    if (1 == conditionData.getTrackType()) {
                        effectiveDateGroup.check(R.id.tail_after_market_price_rbtn);
                        ratioEdit.setText(conditionData.getTrackRate());
                        marketGroup.setVisibility(View.GONE);
                        limitPriceGroup.setVisibility(View.VISIBLE);
                    } else if (conditionData.getTrackType() == 0) {
                        effectiveDateGroup.check(R.id.by_price);
                        limitPriceEdit.setText(conditionData.getTrackAmt());
                        marketGroup.setVisibility(View.VISIBLE);
                        limitPriceGroup.setVisibility(View.GONE);
                    }
                    //tradeType (1 = 市价,0 = 限价)
                    if (1 == (conditionData.getOrderType())) {
                        mainTradeTypeGroup.check(R.id.tail_after_trigger_market_price_rbtn);
                        diffPriceEdit.setText("");
                    } else if (conditionData.getOrderType() == 0) {
                        mainTradeTypeGroup.check(R.id.custom);
                        diffPriceEdit.setText(conditionData.getTradePriceSpread());
                    }
                    quantityEdit.setText(conditionData.getQuantity());
                } else {
                    conditionRadioGroup.check(R.id.stop_loss_rbtn);
                    conditionTypeTv.setText("定点触发");
                    //订单类型 1 = 市价,0 = 限价
                    if (1 == (conditionData.getOrderType())) {
                        tradeTypeGroup.check(R.id.trigger_market_price_rbtn);
                        orderPriceEdit.setText("");
                    } else {
                        tradeTypeGroup.check(R.id.monitoring_conditions_point_differential);
                        orderPriceEdit.setText(conditionData.getOrderPrice());
                    }
                    triggerPriceEdit.setText(conditionData.getTriggerPrice());
                    quantityEdit.setText(conditionData.getQuantity());
                }
                //订单有效期
                if (1 == conditionData.getExpireTimeType()) {
                    conditionEffectiveDateRGroup.check(R.id.rb_effective_date_one);
                } else if (conditionData.getExpireTimeType() == 0) {
                    conditionEffectiveDateRGroup.check(R.id.rb_effective_date_forever);
                }
                isConditionBound = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-time view setup after the arguments are read. The side listener is attached after the
     * sell preselect, so the preselect does not trigger a reset.
     */
    private void setupViews() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);

        if (1 == tradeDirection) {
            buyOrSellGroup.check(R.id.sellRbtn);
        }
        updateStockNameTipVisibility();
        // Condition-only and edit modes show the condition label and build the condition views
        // right away; other modes start on the limit label.
        orderTypeValueTV.setText(isConditionOrder || autoSubmit ? "条件单" : "限价单");
        if (isConditionOrder || autoSubmit) {
            updateOrderViews();
        }
        changeStockImg.setVisibility(isConditionOrder || autoSubmit ? View.GONE : View.VISIBLE);
        buyOrSellGroup.setOnCheckedChangeListener(
                this::onSideChanged
        );
        updateButtonBackgrounds();
    }

    private String getAdditionalPriceStep2() {
        return lossStepConfig._addtionalPriceStep;
    }

    /**
     * Passes accountType as the second argument to resolveTradeTypeById and stores a non-null
     * result in the limit trade type flow.
     */
    private void onBuyTypeChecked(RadioGroup group, int checkedId) {
        TjzTradeViewModel.TradeType tradeType = tradeService.resolveTradeTypeById(checkedId, accountType);
        if (tradeType != null) {
            viewModel.getLimitTradeTypeFlow().setValue(tradeType);
        }
    }

    /**
     * True for key "D", the main order with sub-orders.
     */
    private boolean isDirectTrade() {
        return ORDER_TYPE_DIRECT.equals(orderTypeKey);
    }

    private String getAdditionalStopLossPriceStep() {
        return lossStepConfig.addtionalStopLossPriceStep;
    }

    private void onSellGroupTypeChecked(RadioGroup group, int checkedId) {
        TjzTradeViewModel.TradeType tradeType = tradeService.resolveTradeTypeById(checkedId, accountType);
        if (tradeType != null) {
            viewModel.getMarketTradeTypeFlow().setValue(tradeType);
        }
    }

    /**
     * True for key "C" or in condition-only or edit mode. onClick and updateOrderViews test it
     * before isDirectTrade, so these modes take precedence.
     */
    private boolean isConditionTrade() {
        return ORDER_TYPE_CONDITION.equals(orderTypeKey) || isConditionOrder || autoSubmit;
    }

    /**
     * Financing is offered only when the direction is not 1, decimalPlaces is non-zero, the
     * quote carries a margin tip, the current user id is not an entry of the stored
     * comma-separated financing preference string, and the user has not yet confirmed it.
     */
    private boolean canUseFinancing() {
        return 1 != tradeDirection
                && DEFAULT_DECIMAL_PLACES != decimalPlaces
                && quoteData != null && !StockCommonUtils.isNullOrEmpty(quoteData.getMarginTip())
                && !Arrays.asList(PreferenceStore.getStringValueOrEmpty(getContext(), FINANCING_ACCOUNT_KEY).split(",")).contains(UserSession.getUserId())
                && !financingConfirmed;
    }

    private String getAdditionalStopLossPriceStepRaw() {
        return lossStepConfig._addtionalStopLossPriceStep;
    }

    private void setSubOrderTrigDirection(String str) {
        stopProfitLossBinding.tvAdditionalConditionSubOrderTrigDirection.setText(str);
        stopProfitBinding.tvAdditionalConditionSubOrderTrigDirection.setText(str);
        stopLossBinding.tvAdditionalConditionSubOrderTrigDirection.setText(str);
    }

    /**
     * Only the fixed-point layout has this settings group: limit shows it and market hides it.
     */
    private void updateTrackSettingVisibility() {
        if (conditionType == 0) {
            if (displayMode == 0) {
                customGroup2.setVisibility(View.VISIBLE);
            } else if (1 == displayMode) {
                customGroup2.setVisibility(View.GONE);
            }
        }
    }

    private String getAdditionalStopLossTrigPriceStep() {
        return lossStepConfig.addtionalStopLossTrigPriceStep;
    }

    private void onSellTypeChecked(RadioGroup radioGroup, int i) {
        TjzTradeViewModel.TradeType marketTradeType = tradeService.resolveTradeTypeById(i, accountType);
        if (null != marketTradeType) {
            viewModel.getMarketTradeTypeFlow().setValue(marketTradeType);
        }
    }

    /**
     * The forever button maps to 0 and the one-day button to 1, then the date tip is rebuilt.
     */
    private void onExpireTypeChanged(RadioGroup radioGroup, int i) {
        int id = radioGroup.getCheckedRadioButtonId();
        if (R.id.rb_effective_date_forever == id) {
            additionalType = 0;
        } else if (R.id.rb_effective_date_one == id) {
            additionalType = 1;
        }
        updateEffectiveDateTip();
    }

    private String getAdditionalStopLossTrigPriceStepRaw() {
        return lossStepConfig._addtionalStopLossTrigPriceStep;
    }

    /**
     * Sub-order expiry buttons write Today or Day30 to getExpireTimeFlow; other ids are ignored.
     */
    private void onExpireTimeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_may_expire_30:
                viewModel.getExpireTimeFlow().setValue(TjzTradeViewModel.ExpireTime.Day30);
                break;
            case R.id.rb_on_the_same_day:
                viewModel.getExpireTimeFlow().setValue(TjzTradeViewModel.ExpireTime.Today);
                break;
        }
    }
    private String stockCodeDetail;
    private RadioGroup triggerTypeGroup;
    private RadioGroup alternatePriceStepGroup;
    private Group byPriceGroup;
    private TradeKeyboardEditText byPriceEdit;
    private TradeKeyboardEditText customStepEdit;
    private String priceHint;
    private TradeKeyboardEditText secondTriggerEdit;
    private Group secondTriggerGroup;
    private int triggerType;
    private String conditionTimeValue;
    private String conditionTipText;
    private String priceEditValue;
    private String numEditValue;
    private TradeStepAdjuster orderStepOne;
    private TradeKeyboardEditText triggerConditionEdit;
    private TradeKeyboardEditText customValueEdit;


    /**
     * Reads the checked id from the group, sets conditionType and reapplies the split between the
     * trigger and trailing layouts.
     */
    private void onStopTypeChecked(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.stop_loss_rbtn == checkedRadioButtonId) {
            conditionType = 0;
        } else if (R.id.tail_after_rbtn == checkedRadioButtonId) {
            conditionType = 1;
        }
        updateLayoutVisibility();
    }

    private String getStopProfitPriceStep() {
        return lossStepConfig.addtionalStopProfitPriceStep;
    }

    private void onExpireTimeChanged(RadioGroup group, int checkedId) {
        if (checkedId != R.id.rb30Day) {
            if (checkedId == R.id.rbToday) {
                viewModel.getExpireTimeFlow().setValue(TjzTradeViewModel.ExpireTime.Today);
            }
        } else {
            viewModel.getExpireTimeFlow().setValue(TjzTradeViewModel.ExpireTime.Day30);
        }
    }

    /**
     * Limit clears the trigger field; market restores it from conditionDateValue, the trigger last
     * copied at confirm time.
     */
    private void onSubOrderTypeChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.monitoring_conditions_point_differential == checkedRadioButtonId) {
            displayMode = 0;
            triggerPriceEdit.setText("");
        } else if (R.id.trigger_market_price_rbtn == checkedRadioButtonId) {
            displayMode = 1;
            triggerPriceEdit.setText(conditionDateValue);
        }
        updateTrackSettingVisibility();
    }

    /**
     * Applies the price format from the view model to all nine sub-order price fields, with 0.01
     * as the second argument.
     */
    private void applyPriceDecimals(String priceFormat) {
        //初始化各价格输入框的格式
        mainOrderBinding.etAdditionalOrderPrice
                .setPriceStep(priceFormat, "0.01");
        stopProfitLossBinding.etStopLossPrice
                .setPriceStep(priceFormat, "0.01");
        stopProfitLossBinding.etStopLossTrigPrice
                .setPriceStep(priceFormat, "0.01");
        stopProfitLossBinding.etStopProfitPrice
                .setPriceStep(priceFormat, "0.01");
        stopProfitLossBinding.etStopProfitTrigPrice
                .setPriceStep(priceFormat, "0.01");
        stopLossBinding.etStopLossPrice
                .setPriceStep(priceFormat, "0.01");
        stopLossBinding.etStopLossTrigPrice
                .setPriceStep(priceFormat, "0.01");
        stopProfitBinding.etStopProfitPrice
                .setPriceStep(priceFormat, "0.01");
        stopProfitBinding.etStopProfitTrigPrice
                .setPriceStep(priceFormat, "0.01");
    }

    private void onExpireTimeSelected(RadioGroup group, int checkedId) {
        if (checkedId != R.id.rb30Day) {
            if (checkedId == R.id.rbToday) {
                viewModel.getExpireTimeFlow().setValue(TjzTradeViewModel.ExpireTime.Today);
            }
        } else {
            viewModel.getExpireTimeFlow().setValue(TjzTradeViewModel.ExpireTime.Day30);
        }
    }

    /**
     * Switching the trail mode clears both the amount and the ratio fields, so a stale value from
     * the other mode is not sent.
     */
    private void onOrderModeChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.by_price == checkedRadioButtonId) {
            triggerType = 0;
        } else if (R.id.tail_after_market_price_rbtn == checkedRadioButtonId) {
            triggerType = 1;
        }
        int mode = modeIndex = triggerType;
        if (mode == 0) {
            marketGroup.setVisibility(View.VISIBLE);
            limitPriceGroup.setVisibility(View.GONE);
        } else if (1 == mode) {
            marketGroup.setVisibility(View.GONE);
            limitPriceGroup.setVisibility(View.VISIBLE);
        }
        limitPriceEdit.setText("");
        ratioEdit.setText("");
    }

    private String getStopProfitPriceStepRaw() {
        return lossStepConfig._addtionalStopProfitPriceStep;
    }

    private void updateLoanMessage(Boolean visible) {
        tradeService.showLoanMessage(conditionBuySellBinding.tvLoanMessage, visible);
    }

    /**
     * The spread group is shown only for the limit kind.
     */
    private void onProfitModeChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.custom == checkedRadioButtonId) {
            alternatePriceStep = 0;
        } else if (R.id.tail_after_trigger_market_price_rbtn == checkedRadioButtonId) {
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
     * Changing side publishes the direction, resets the form and requests a fresh quote for the
     * same stock.
     */
    private void onSideChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (R.id.buyRbtn == checkedRadioButtonId) {
            tradeDirection = 0;
            viewModel.getTriggerFlow().setValue(tradeDirection);
        } else if (R.id.sellRbtn == checkedRadioButtonId) {
            tradeDirection = 1;
            viewModel.getTriggerFlow().setValue(tradeDirection);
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
        conditionBuySellBinding.tvCommonPriceType.setText(localeTypeText + ": ");
        conditionBuySellBinding.tvShortSellPriceType.setText(localeTypeText + ": ");
    }

    private String getStopLossPriceStepRaw() {
        return lossStepConfig._addtionalStopLossPriceStep;
    }

    private void setHoldingNum(String holdingNum) {
        conditionBuySellBinding.tvHodingNum.setText(holdingNum);
    }

    /**
     * Sends a plain order. The side code, fund account and body builder depend on the market: Hong
     * Kong adds accountSubType and US adds the short-sell flag.
     */
    private void placeOrder() {
        showLoading();
        String tradeToken2 = StockUtils.getTradeToken2();
        //卖空类型，只用于美股下单
        int shortSellTypeCode = 0;
        // The flag is hasHkShares for buys and hasUsShares for sells; only the US body carries it.
        if (tradeDirection == 0) {
            shortSellTypeCode = hasHkShares ? 1 : 0;
        } else if (1 == tradeDirection) {
            shortSellTypeCode = hasUsShares ? 1 : 0;
        }
        Observable placeObservable = null;
        // orderNumText and expireText, copied by showOrderConfirmDialog, are the price and
        // quantity sent.
        if (StockMarketUtil.isMainlandMarket(stockCode)) {
            placeObservable = ServiceFactory.getSettingService()
                    .placeOrder(TradeRequestBodies.buildPlaceOrderBody(
                            UserSession.getUserTokenOrDeviceToken(), tradeToken2,
                            1 == tradeDirection ? "S" : "B", StockUtils.getFullFundAccountId4A(),
                            StringUtil.getMarketName(stockCode), stockCode2, orderTypeKey, orderNumText, expireText));
        } else if (StockMarketUtil.isHongKongMarket(stockCode)) {
            placeObservable = ServiceFactory.getSettingService()
                    .placeOrder(TradeRequestBodies.buildAnPanOrderBody(
                            UserSession.getUserTokenOrDeviceToken(), tradeToken2,
                            1 == tradeDirection ? "S" : "B", StockUtils.getFullFundAccountId2(),
                            StringUtil.getMarketName(stockCode), stockCode2, orderTypeKey, orderNumText, expireText, accountSubType));
        } else if (StockMarketUtil.isUsMarket(stockCode)) {
            placeObservable = ServiceFactory.getSettingService()
                    .placeUsOrder(TradeRequestBodies.buildShortOrderBody(
                            UserSession.getUserTokenOrDeviceToken(), tradeToken2,
                            1 == tradeDirection ? "S" : "B", StockUtils.getUsFullFundAccountId(), StringUtil.getMarketName(stockCode), stockCode2, orderTypeKey,
                            orderNumText, expireText, shortSellTypeCode));
        }

        // No request is made for a stock outside the three markets.
        if (placeObservable != null) {
            placeObservable
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseApiObserver<String>() {
                        @Override
                        public void onSuccess(String result) {
                            TradeDetailCommonTJZFragment.this.hideLoading();
                            TradeDetailCommonTJZFragment.this.autoRefresh();
                            PlaceOrderResultTJZData model = CommonDataParser.fromJson2(result, PlaceOrderResultTJZData.class);
                            //是否成功
                            if (model != null && 0 == model.getCode() && model.getData() != null) {
                                // Success needs code 0 and a data block; handlePlaceOrderResult
                                // then checks the status inside it.
                                TradeDetailCommonTJZFragment.this.handlePlaceOrderResult(model.getData(), "下单成功");
                            } else if (model != null && -2 == model.getCode()) {
                                // Trade login retries the same placeOrder with the fields still
                                // held.
                                LoginChecker.startTradeLogin(TradeDetailCommonTJZFragment.this.baseActivity,
                                        new InputListener() {
            @Override
            public void onSuccess() {
                TradeDetailCommonTJZFragment.this.placeOrder();
            }
        });
                            } else if (model != null && -3 == model.getCode()) {
                                new DialogFactory.CommonDialog.CommonDialogBuilder(TradeDetailCommonTJZFragment.this.baseActivity)
                                        .setTitle(model.getMessage())
                                        .setSingleButton()
                                        .setRadius(8.0F)
                                        .setRightButton("确认", () -> true)
                                        .build()
                                        .show();
                            } else {
                                ToastTool.showToast(model == null ? "下单失败，请重试，或联系客服" : model.getMessage());
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {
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
     * Switches the form between the condition layout, the direct main-order mode and the plain
     * order, and records the order type on the view model.
     */
    private void updateOrderViews() {
        try {
            viewModel.setOrderType(orderTypeKey);
            if (isDirectTrade()) {
                setTipVisibility(false);
            } else {
                setTipVisibility(true);
            }
            // Condition mode hides the plain price and quantity rows and shows the position block,
            // except when buying without hasHkShares or selling with hasUsShares.
            if (isConditionTrade()) {
                //附加条件单页面设置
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
                return;
            }
            // Direct mode records "D" on the view model and leaves the layout unchanged here.
            if (isDirectTrade()) {
                viewModel.setOrderType("D");
                return;
            }

            //限价单可见
            shippingSpaceGroup.setVisibility(View.VISIBLE);
            // US market orders (key "1") hide the price row.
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
     * Observer for the view model's order type. The additional-condition type shows only the main
     * order and sub-order blocks; other types restore both side buttons and hide those blocks.
     */
    private void applyOrderType(TjzTradeViewModel.OrderType orderType) {
        if (orderType == TjzTradeViewModel.OrderType.FuJiaTiaoJianDan) {
            // The condition views are built first so the fields referenced below exist; the later
            // visibility calls override the earlier ones.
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
            // Without hasUsShares the sell button is hidden and the buy button loses its selector
            // drawable.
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
                    // The quote fetched for the sub-order form is pushed into getStockQuoteFlow.
                    viewModel.getStockQuoteFlow().setValue(model.getData());
                }
            });
        } else {
            buyRbtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_button_trade_sidetype, 0, 0, 0);
            sellRbtn.setVisibility(View.VISIBLE);
            clAdditionalOrderMain.setVisibility(View.GONE);
            clAdditionalOrderSubOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the form to its pre-quote state before another stock or side loads: clears prices,
     * steps, limits, flags and labels, and re-derives the layouts for the current market.
     */
    private void resetOrderForm() {
        viewModel.setStockCode(stockCode);

        // Hong Kong and mainland stocks show fixed trade-type texts; other markets show the
        // selectable radio groups.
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
            // Cost estimates are cleared only when a second-pass calculation happened, and the
            // flag is reset so the next stock starts again with a first pass.
            feeDeduction = 0d;
            feeDeductionMin = 0d;
            isAutoCalc = false;
        }

        // The order type key is cleared before updateOrderViews, so the plain layout is chosen
        // unless a condition mode is set.
        decimalPlaces = 0;

        orderTypeKey = "";

        updateOrderViews();

        orderTypeValueTV.setText(isConditionOrder || autoSubmit ? "条件单" : "限价单");
        //初始化止损止盈配置
        lossStepConfig = new TradeDetailLossStepTJZ();
        // A fresh step object has just replaced the old one; the condition inputs are reset only
        // if the stub has been inflated.
        if (orderDetailView != null && conditionRadioGroup != null && tradeTypeGroup != null) {
            conditionRadioGroup.check(R.id.stop_loss_rbtn);
            tradeTypeGroup.check(R.id.monitoring_conditions_point_differential);
            orderPriceEdit.setText("");
            triggerPriceEdit.setText("");
            effectiveDateGroup.check(R.id.by_price);
            limitPriceEdit.setText("");
            ratioEdit.setText("");
            mainTradeTypeGroup.check(R.id.custom);
            diffPriceEdit.setText("");
            quantityEdit.setText("");
        }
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

        // With isFirstLoad true, the next quote re-seeds the steps.
        isFirstLoad = true;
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

        // Header and quote views show "--" until the next quote arrives.
        stockNameTxt.setText("--");
        orderMoneyTip.setText("--");
        priceEdit.setText("");
        numEdit.setText("");
        // isLoaded false lets the next quote prefill the price.
        isLoaded = false;

        newPrice.setText("--");
        updownRatePrice.setText("--");
        updownRate.setText("--");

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
    private boolean isHis;
    private io.reactivex.observers.DisposableObserver quoteDisposable;
    private String orderTypeName;
    private String tag;
    private String source;
    double minFee;
    double feeRate2;

    /**
     * 获取当前市场的风险信息
     */
    private void requestRiskInfo() {
        // Nothing is checked until a quote has set lastMarket.
        if (StringUtil.isEmpty(lastMarket)) {
            return;
        }
        // The result, dates and note are kept for the risk gate used by the three submit paths and
        // the lock button.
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
     * Buy-side financing hint: if the quantity exceeds the cash-buyable quantity, decimalPlaces
     * becomes 1 and a note says the buy will use financing. It is skipped for account type "2001"
     * and for buys with hasHkShares.
     */
    private void updateOrderMoneyTip(String s) {
        if (StockUtils.getAccountType2().equals("2001")) {
            return;
        }

        if (tradeDirection == 0 && !this.hasHkShares) {
            try {
                if (!StringUtil.isEmpty(s) && !StringUtil.isEmpty(this.availableQuantity)) {
                    // For example, availableQuantity "500股" parses as 500 once 股 is removed; a
                    // quantity of 600 sets decimalPlaces to 1 and 500 sets it to 0.
                    int quantity = Integer.parseInt(s);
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
                // A non-integer quantity or limit clears the hint and resets the flag to 0.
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
     * Starts the quote subscription, disposing the previous one first. Each result chains the
     * trade-page request, refreshQuote, the risk check and, in edit mode, the order record; the
     * repeat wrapper gets 5L and a predicate returning false.
     */
    private void requestStockQuote() {
        if (quoteDisposable != null && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }
        ServiceFactory.getMarketService()
                .getStockQuote(stockCode2, StringUtil.getMarketName(stockCode))
                .compose(RxSchedulers.repeatEvery(5L, new io.reactivex.functions.Predicate<String>() {
                    @Override
                    public boolean test(String data) throws Exception {
                        return false;
                    }
                })).compose(RxSchedulers.applySchedulers())
                .subscribe(quoteDisposable = new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Results that arrive while the fragment is not visible are dropped.
                        if (!ismIsVisible()) return;

                        finishRefresh();
                        hideLoading();
                        StockQuoteInfoData stockQuoteInfoData = CommonDataParser.fromJson2(data, StockQuoteInfoData.class);
                        if (stockQuoteInfoData != null && stockQuoteInfoData.getData() != null) {
                            // The trade page is requested with the quote's own values, before
                            // refreshQuote overwrites the fields.
                            requestTradePageData(stockQuoteInfoData.getData().getLastPrice(),
                                    stockQuoteInfoData.getData().getDetailMarket(), stockQuoteInfoData.getData().getStockCode(),
                                    stockQuoteInfoData.getData().getLotSize());

                            refreshQuote(stockQuoteInfoData.getData());
                            lastMarket = stockQuoteInfoData.getData().getDetailMarket();
                            requestRiskInfo();

                            // When autoSubmit is set, the condition order named by
                            // conditionStatusText is loaded right after a quote has been applied.
                            if (autoSubmit) {
                                loadConditionRecordDetail(conditionStatusText);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastTool.showToast("接口获取信息失败，请重试");
                        finishRefresh();
                        hideLoading();
                    }
                });
        // Registered for disposeRequests, which runs on pause.
        disposables.add(quoteDisposable);
        // Loading is shown after subscribing; success and error both hide it.
        showLoading();
    }

    /**
     * Shows price × quantity with decimalDigits places, or "--" when either is empty, the price is
     * "0", or parsing fails. On the buy side it also refreshes the financing hint.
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
                // For example, price 12.5 and quantity 200 give 2500, formatted with the current
                // decimalDigits.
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
     * Requests account limits for the stock. Non-empty market and code arguments are stored first,
     * so the request body and later calls use them.
     */
    private void requestTradePageData(String price, String stockMarket, String stockCode, int lotSize) {
        //交易页获取
        String token = StockUtils.getTradeToken2();

        // When the quote has no price, the typed price is used instead.
        if (StringUtil.isEmpty(price)) {
            if (priceEdit != null && priceEdit.getText() != null && !StringUtil.isEmpty(priceEdit.getText().toString())) {
                price = priceEdit.getText().toString();
            }
        }

        if (!StringUtil.isEmpty(stockMarket)) {
            this.stockCode = stockMarket;
        }
        if (!StringUtil.isEmpty(stockCode)) {
            this.stockCode2 = stockCode;
        }

        Observable o = null;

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
            o.compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseApiObserver<String>() {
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

                            if (tjzTradePageData != null && tjzTradePageData.getCode() == 0 && tjzTradePageData.getData() != null) {
                                tradePageData = tjzTradePageData.getData();
                                viewModel.getTradeInfoFlow().setValue(tradePageData);

                                updateTradePageData(tjzTradePageData.getData());
                                accountSubType = tjzTradePageData.getData().getIsAnPan();
                            } else {
                                ToastTool.showToast(tjzTradePageData != null ? tjzTradePageData.getMessage() : "交易信息获取失败，请重试，或联系客服");
                            }
                            // Depth is requested while no snapshot has arrived; isActive then lets
                            // updateViewData process topic-105 pushes.
                            if (fiveData == null && HKUSBuySellInfoOrderView != null) {
                                ScreenRouter.requestKLine(innerCode, StringUtil.toMarketId(TradeDetailCommonTJZFragment.this.stockCode), HKUSBuySellInfoOrderView.getStep(), 0, 0);
                                isActive = true;
                            }
                        }
                    });
        }
    }

    /**
     * Same as updateOrderMoney, but from the condition order's price and quantity fields; it
     * writes into the same orderMoney view.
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
        // Condition mode fills quantityEdit, direct mode clicks the matching sub-order ratio
        // button, and the plain order fills numEdit; in the fills, 1 is all, 2 half, 3 a third and
        // 4 a quarter.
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
        // Estimates order cost from a price string and the quantity field; unparsable input
        // returns 0.0.
        Double cost = 0.0;
        try {
            Double price2 = Double.parseDouble(price);
            Double quantity2 = Double.parseDouble(quantity.getText().toString());
            if (StockMarketUtil.isUsMarket(this.stockCode)) {
                cost = Math.max(Math.min(quantity2 * price2 * this.feeRate, price2 * this.feeRate), this.minFee);
                cost += price2 * this.feeRate2;
            } else if (StockMarketUtil.isHongKongMarket(this.stockCode) || StockMarketUtil.isMainlandMarket(stockCode)) {
                // For example, 10 × 1000 at stepRateA 0.0001 is 1, raised to bidValue 5; the
                // commission 10000 × 0.0005 = 5 is raised to askValue 50; the cost is 55.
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

    private void fillQuantityByRatio(int position) {
        try {
            int availableMaxInt = 0;
            // This branch covers buying without Hong Kong shares, or selling with US shares. Hong
            // Kong and mainland stocks use the margin quantity for additional orders and the
            // available quantity otherwise. US stocks use financingBuyQuantity.
            if ((this.tradeDirection == 0 && !this.hasHkShares) || (1 == this.tradeDirection && this.hasUsShares)) {

                String availableMax2 = "";
                if (StockMarketUtil.isHongKongMarket(stockCode) || StockMarketUtil.isMainlandMarket(stockCode)) {
                    availableMax2 = isAdditionalOrder ? marginQuantity : availableQuantity;
                } else if (StockMarketUtil.isUsMarket(stockCode)) {
                    availableMax2 = financingBuyQuantity;
                }
                // An empty or "0" source leaves the quantity at 0.
                if (!StringUtil.isEmpty(availableMax2) && !"0".equals(availableMax2)) {
                    int availableMax = Integer.parseInt(availableMax2);
                    switch (position) {
                        case 1:
                            availableMaxInt = availableMax;
                            break;
                        case 2: {
                            // For example, 1000 available, lot 100, position 3: 1000 / 3 = 333,
                            // 333 % 100 = 33, so 300. For positions 2 to 4, a lot size of 0 throws
                            // here and the catch leaves the field as it was.
                            int share = availableMax / 2;
                            int oddLots = (availableMax / 2) % lotSize;
                            availableMaxInt = share - oddLots;
                            break;
                        }
                        case 3: {
                            int share = availableMax / 3;
                            int oddLots = (availableMax / 3) % lotSize;
                            availableMaxInt = share - oddLots;
                            break;
                        }
                        case 4: {
                            int share = availableMax / 4;
                            int oddLots = (availableMax / 4) % lotSize;
                            availableMaxInt = share - oddLots;
                            break;
                        }

                    }
                }
            } else if (((this.tradeDirection == 0 && this.hasHkShares) || (1 == this.tradeDirection && !this.hasUsShares))
                    && !StringUtil.isEmpty(this.availableQuantityText)
                    && !"0".equals(this.availableQuantityText)) {
                // If the market is none of the three, the limit stays 0 and the ratios yield 0.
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
                        int share = availableMaxInt / 2;
                        int oddLots = (availableMaxInt / 2) % lotSize;
                        availableMaxInt = share - oddLots;
                        break;
                    }
                    case 3: {
                        int share = availableMaxInt / 3;
                        int oddLots = (availableMaxInt / 3) % lotSize;
                        availableMaxInt = share - oddLots;
                        break;
                    }
                    case 4: {
                        int share = availableMaxInt / 4;
                        int oddLots = (availableMaxInt / 4) % lotSize;
                        availableMaxInt = share - oddLots;
                        break;
                    }
                }
            }
            // The result is written even when it is 0.
            this.quantityEdit.setText(String.valueOf(availableMaxInt));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds the validity buttons, builds the date tip and shows the server's amount tip when
     * present. Running it again replaces the listener rather than adding a second one.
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
    private TextView labelView;
    private boolean isFirstLoad2;

    private String cashBuyQuantity;
    private String financingBuyQuantity;
    private Double reservedCash = 0.0;
    private Double reservedBuyingPower = 0.0;
    private TextWatcher numWatcher;
    private TextWatcher numWatcher2;


    /**
     * Plain-order counterpart of fillQuantityByRatio, writing into numEdit. The source is the
     * margin or cash quantity for Hong Kong/mainland buys, the financing quantity for US, and the
     * sell limit when closing or selling.
     */
    private void fillNumByRatio(int percent) {
        try {
            int result = 0;
            int totalQuantity = 0;
            boolean hasTotal = false;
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
            // For example, 750 with lot 100 and percent 2: 375 − 75 = 300. Unknown percents leave
            // 0.
            if (hasTotal) {
                switch (percent) {
                    case 2://1/2
                        int part1 = totalQuantity / 2;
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
                        result = totalQuantity;
                        break;
                }
            }
            numEdit.setText(String.valueOf(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getAddStopProfitTrigPriceStep() {
        return lossStepConfig.addtionalStopProfitTrigPriceStep;
    }


    /**
     * Cash-buy rows follow the flag; the financing rows show only for additional-order accounts
     * buying without hasHkShares.
     */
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

    /**
     * US buy and short quantity calculation from available funds, cash, buying power and the typed
     * price, rounded down to whole lots and written to cashBuyQuantity and financingBuyQuantity.
     */
    private void calcMaxOrderQuantity() {
        try {
            //港股类型的不需要走美股的类型进行计算
            if (!StockMarketUtil.isUsMarket(stockCode)) return;
            // Buying with hasHkShares, or selling without hasUsShares, needs no buy quantity.
            if (tradeDirection == 0 && hasHkShares || 1 == tradeDirection && !hasUsShares)
                return;
            String priceStr = "";
            if (priceEdit != null && priceEdit.getText() != null) {
                priceStr = priceEdit.getText().toString();
            }

            // Any missing input leaves the previous quantities untouched.
            if (StringUtil.isEmpty(priceStr) || StringUtil.isEmpty(availableFunds) || StringUtil.isEmpty(cashBalance) || StringUtil.isEmpty(buyingPower))
                return;
            double funds = Double.parseDouble(availableFunds);
            double cash = Double.parseDouble(cashBalance);
            double power = Double.parseDouble(buyingPower);
            double price = Double.parseDouble(priceStr);
            // For example, funds 5000, cash 3000, power 8000, price 12.5, nothing reserved: cash
            // quantity 240 and power quantity 640; with lot 100 these round to 200 and 600.
            double minCash = Math.min(funds, cash);
            //根据预留资金进行扣除
            double usableCash = reservedCash.doubleValue() > 0.0 ? minCash - reservedCash.doubleValue() : minCash;
            // reservedBuyingPower is subtracted under the same reservedCash > 0 condition as the
            // cash deduction.
            double usablePower = reservedCash.doubleValue() > 0.0 ? power - reservedBuyingPower.doubleValue() : power;
            int maxOrderQuantity = price > 0 ? (int) (usableCash / price) : 0;
            int maxCash = price > 0 ? (int) (usablePower / price) : 0;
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
                // With lot 100, the 240 and 640 from the example above would both show as 99.
                if (maxOrderQuantity >= lotSize) {
                    cashBuyQuantity = String.valueOf(lotSize - 1);
                }
                if (maxCash >= lotSize) {
                    financingBuyQuantity = String.valueOf(lotSize - 1);
                }
            } else {
                // For example, 240 with lot 100 gives 240 − 40 = 200; anything below one lot gives
                // 0.
                int qtyUnitBuyingAvailable = maxOrderQuantity >= lotSize ? maxOrderQuantity - maxOrderQuantity % lotSize : 0;
                int qtyUnitBuyingMax = 0;
                if (maxCash >= lotSize) {
                    qtyUnitBuyingMax = maxCash - maxCash % lotSize;
                }
                // A price flagged by StringUtil.isZeroNumber shows 0 for both quantities.
                if (StringUtil.isZeroNumber(priceStr)) {
                    cashBuyQuantity = "0";
                    financingBuyQuantity = "0";
                } else {
                    cashBuyQuantity = String.valueOf((qtyUnitBuyingAvailable));
                    financingBuyQuantity = String.valueOf((qtyUnitBuyingMax));
                }
            }

            // The first pass hands over to recalcPriceRange, which sets isAutoCalc and calls back
            // here; the second pass displays the result.
            if (!isAutoCalc) {
                recalcPriceRange();
                return;
            }
            showMaxBuyQuantity();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNumPerText(Integer lotSize) {
        mainOrderBinding.tvAddNumPer.setText("" + lotSize);
        mainOrderBinding.tvReduceNumPer.setText("" + lotSize);
    }

    /**
     * Writes the computed US quantities into the cash, financing and short-sale views, skipping
     * views that are not bound.
     */
    private void showMaxBuyQuantity() {
        if (StockMarketUtil.isUsMarket(stockCode)) {
            if (cashBuyTxt != null) {
                cashBuyTxt.setText(cashBuyQuantity);
            }
            if (financingBuyTxt != null && shortSaleQuantityValueTv != null) {
                financingBuyTxt.setText(financingBuyQuantity);
                shortSaleQuantityValueTv.setText(financingBuyQuantity);
            }
        }
    }

    /**
     * Passes the pair's two values as the reference prices of the sub-order price field.
     */
    private void setPriceRange(Pair<String, String> range) {
        mainOrderBinding.etAdditionalOrderPrice.setPrices(range.component1(), range.component2());
    }


    //按委托价格输入框计算可买数量
    private void calcSellQuantityNoMargin() {
        // Same calculation as calcMaxOrderQuantity, but from the condition order's price field and
        // without the market-order adjustment.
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
            int maxOrderQuantity = price > 0 ? (int) (usableCash / price) : 0;
            int maxCash = price > 0 ? (int) (usablePower / price) : 0;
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

            // As in the plain-order version, the first pass goes through recalcPriceRangeAlt.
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
        // The no-stock hint appears only in condition or edit mode, when neither an inner code nor
        // a security code is known.
        boolean isStockNameTipTxtVisible = (isConditionOrder || autoSubmit) && (StringUtil.isEmpty(innerCode) && StringUtil.isEmpty(stockCode2));

        stockNameNotTipTxt.setVisibility(isStockNameTipTxtVisible ? View.VISIBLE : View.GONE);
    }


    private String getStopProfitTrigPriceStep2() {
        return lossStepConfig._addtionalStopProfitTrigPriceStep;
    }


    /**
     * Wires the plain-order buttons; the step repeaters capture stockCode as it is when this runs.
     */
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
        this.normalStepper = this.sellPriceRepeater = new StepRepeater(stockCode, priceEdit, numEdit, false);
        // Each repeater is stored under two names, and onClick uses the sell/buy names. Only the
        // quantity repeaters get labels, which they update with the US step.
        this.priceWatcher = this.buyPriceRepeater = new StepRepeater(stockCode, priceEdit, numEdit, true);
        this.buyRepeater = this.sellQuantityRepeater = new StepRepeater(stockCode, priceEdit, numEdit, false);
        buyRepeater.bindLabels(minusNumPer, addNumPer);
        this.amountWatcher = this.buyQuantityRepeater = new StepRepeater(stockCode, priceEdit, numEdit, true);
        amountWatcher.bindLabels(minusNumPer, addNumPer);
        priceEdit.addTextChangedListener(priceTextWatcher);
        // The quantity watcher is shared with the sub-order quantity field.
        numEdit.addTextChangedListener(numTextWatcher);
        mainOrderBinding.etAdditionalOrderNum.addTextChangedListener(numTextWatcher);
        // The keyboard field hands its ratio choice to applyPercentQuantity.
        numEdit.setFreightSpace(this::applyPercentQuantity);
        buySellButton.setOnClickListener(this);
        lockTrade.setOnClickListener(this);

    }

    //添加附加订单
    private void submitAdditionalOrder() {
        // Same risk gate as in the other submit paths.
        if (conditionEffective && UserSession.getSessionFlag() == 1 && StockMarketUtil.isHongKongMarket(stockCode)) {
            LoginChecker.showConfirmDialog(this.baseActivity, conditionExpireDate, conditionStartDate, conditionNote, null);
            return;
        }
        try {
            String price = mainOrderBinding.etAdditionalOrderPrice.getText().toString();
            String num = mainOrderBinding.etAdditionalOrderNum.getText().toString();
            // Validation failures throw ValidateException, which is caught below so the message is
            // shown and nothing is submitted.
            tradeService.validatePrice(price);
            tradeService.validateQuantity(num);
            boolean isLoan = viewModel.getLoanAdditionLive().getValue();
            // The sells type is 1 when buying with hasHkShares or selling with hasUsShares, else
            // 0.
            int sellsType;
            if (tradeDirection == 0) {
                sellsType = hasHkShares ? 1 : 0;
            } else {
                sellsType = 1 == tradeDirection && hasUsShares ? 1 : 0;
            }
            TjzTradeService.AdditionalConditionOrder stopProfitOrder;
            TjzTradeService.AdditionalConditionOrder stopLossOrder;
            // Stop profit+loss builds both sub-orders, and stop profit or stop loss builds one.
            // Trigger prices are validated; profit orders take the market trade type and loss
            // orders the limit trade type.
            switch (viewModel.getAdditionalOrderTypeLive().getValue()) {
                case StopProfitLoss: {
                    String lossPrice = stopProfitLossBinding.etStopLossPrice.getText().toString();
                    String lossTrigPrice = stopProfitLossBinding.etStopLossTrigPrice.getText().toString();
                    String profitPrice = stopProfitLossBinding.etStopProfitPrice.getText().toString();
                    String profitTrigPrice = stopProfitLossBinding.etStopProfitTrigPrice.getText().toString();
                    tradeService.validatePrice(lossTrigPrice);
                    tradeService.validatePrice(profitTrigPrice);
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
                default:
                    stopProfitOrder = null;
                    stopLossOrder = null;
                    break;
            }
            // Loading is shown only after validation has passed.
            showLoading();
            tradeService.takeAdditionalConditionOrder(
                    accountNumber,
                    tradeDirection == 0 ? TjzTradeService.BsType.Buy : TjzTradeService.BsType.Sell,
                    StringUtil.getMarketName(stockCode), price, num, StringUtil.getMarketName(stockCode), stockCode2, sellsType
                    , isLoan, stopProfitOrder, stopLossOrder, viewModel.getExpireTimeFlow().getValue(), accountSubType, activity, viewModel.getMarginTip(),
                    viewModel.getTradeTypeFlow().getValue(), viewModel.getSpread(), viewModel.getPriceStep(),
                    new JavaContinutation<PlaceOrderResultTJZData>() {
                        // Helper reached through retrySubmit; it calls the plain placeOrder.
                        private void resubmitOrder() {
                            placeOrder();
                        }

                        @Override
                        public void success(PlaceOrderResultTJZData placeOrderResult) {
                            hideLoading();
                            if (placeOrderResult != null && placeOrderResult.getCode() == 0 && placeOrderResult.getData() != null) {
                                handlePlaceOrderResult(placeOrderResult.getData(), "下单成功");
                            } else if (placeOrderResult != null && -2 == placeOrderResult.getCode()) {
                                // Trade login here gets a TjzRefreshCallbackAdapter over this
                                // fragment rather than resubmitting directly.
                                LoginChecker.startTradeLogin(baseActivity, new TjzRefreshCallbackAdapter(TradeDetailCommonTJZFragment.this));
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

    /**
     * Limit types show the sub-order price row and check the limit button; UsMarketPrice hides it
     * and checks the market button. The label is set to the type text in every case.
     */
    private void updateOrderTypeView(TjzTradeViewModel.TradeType type) {
        //根据交易类型切换价格框可见性和选中的订单类型
        switch (type) {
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
        mainOrderBinding.tvAdditionalOrderTradeType.setText(type.getTradeTypeText());

    }
    private TradeForeignBuyActivity tradeActivity;
    private String specifiedOrderNote;
    private String pageTag;  //加减损步长
    private TextView amountStepTv;   //金额加减步长

    //触发价格
    private TextView triggerPriceMinusTv;
    private TextView triggerPriceAddTv;
    private TradeStepAdjuster orderStepTwo;

    private int entrustPriceStep; // 触损/触盈价格
    private TextView tailAfterMinusTv; // 追价价格+
    private TextView orderPriceMinusLossTv;

    //根据价格的小数位数更新保留小数位
    private void updateDecimalDigits(String str) {
        // For example, "0.005" gives 3, while "10" or "1." keep the default 2.
        decimalDigits = 2;
        //计算小数点位数
        if (!StockCommonUtils.isNullOrEmpty(str)) {
            if (str.contains(".")) {//1.12
                int pointIndex = str.lastIndexOf(".");//表示2个小数位； 8.对应的是0个小数位
                if (pointIndex > -1) {
                    int code2 = str.substring(pointIndex + 1).length();//获取小数位
                    if (code2 > 0) {
                        decimalDigits = code2;
                    }
                }
            }
        }
    }

    /**
     * 输入变化后刷新对应输入框的加减步长
     *
     * @param et              哪个控件
     * @param isClearPendkgAt 是否重新计算金额
     * @param isNumber        是否为数量输入
     */
    private void updateStepValues(final EditText et, boolean isClearPendkgAt, boolean isNumber) {
        // The et parameter decides which step block runs, by comparing view ids with the known
        // fields.
        try {
            boolean isNotInput = false;
            // A true tag marks a programmatic change to skip; the tag is then set false so later
            // edits are handled.
            if (et.getTag() != null) {
                isNotInput = (boolean) et.getTag();
            }
            if (isNotInput) {
                return;
            }
            String lastStr = et.getText().toString().replace("+", "").replace("-", "");
            if (!StockCommonUtils.isNullOrEmpty(lastStr) && lastStr.length() >= 1) {
                et.setSelection(et.length()); //让光标永远在最后
            }
            et.setTag(false);

            if (quantityEdit != null) {
                if (quantityEdit.getId() == et.getId()) {
                    //修改数量的时候，按委托数量调整数量步长
                    if (isNumber && ("US".equals(stockMarket) || 2 == StockMarketUtil.getMarketType(stockMarket))) {
                        // US quantities get steps of 100 from 300 up, 10 from 30 up, and 1 below,
                        // on both labels; for example 45 shows 10.
                        if (!StockCommonUtils.isNullOrEmpty(quantityEdit.getText().toString())) {
                            final int num = Integer.parseInt(quantityEdit.getText().toString());
                            if (quantityAddTv != null) {
                                //委托数量不小于300时 步长为100
                                if (num >= 300) {
                                    quantityAddTv.setText("100");
                                    // The minus step label follows the plus one.
                                    conditionTipView.setText("100");
                                } else if (num >= 30) {
                                    // 委托数量大于29时  步长为10
                                    quantityAddTv.setText("10");
                                    conditionTipView.setText("10");
                                } else {
                                    quantityAddTv.setText("1");
                                    conditionTipView.setText("1");
                                }
                            }
                        }
                    }
                }
            }
            // Price edits while buying without hasHkShares recompute the US buy quantities from
            // the condition price.
            if (isClearPendkgAt && !isNumber) {
                if (tradeDirection == 0 && !hasHkShares) {
                    calcSellQuantityNoMargin();
                }
            }
            // All callers pass true here, so the money is recomputed from the condition price and
            // quantity.
            if (isClearPendkgAt) {
                updateOrderMoneyFromSecond();
            }
            //触发价格
            if (triggerPriceEdit != null && triggerPriceEdit.getId() == et.getId()) {
                // Each price field is matched by view id, and its minus and plus steps are
                // recomputed from its own value.
                lossStepConfig.triggerPriceMinusLossStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.triggerPriceAddLossStep = calcPriceStep(lastStr, stockMarket, true);
                textView13.setText(lossStepConfig.triggerPriceMinusLossStep);
                minusPriceView.setText(lossStepConfig.triggerPriceAddLossStep);
            }
            //委托价格
            if (orderPriceEdit != null && orderPriceEdit.getId() == et.getId()) {
                lossStepConfig.orderPriceMinusLossStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.orderPriceAddLossStep = calcPriceStep(lastStr, stockMarket, true);
                minusNumView.setText(lossStepConfig.orderPriceMinusLossStep);
                orderPriceAddLossTv.setText(lossStepConfig.orderPriceAddLossStep);
            }
            //追价价格
            if (limitPriceEdit != null && limitPriceEdit.getId() == et.getId()) {
                lossStepConfig.tailAfterPriceMinusLossStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.tailAfterPriceAddLossStep = calcPriceStep(lastStr, stockMarket, true);
                pendingTextView.setText(lossStepConfig.tailAfterPriceMinusLossStep);
                tailAfterAddTv.setText(lossStepConfig.tailAfterPriceAddLossStep);
            }

            // The main sub-order price pairs its calcPriceStep(false) result with the plus label
            // and stepper, the reverse of the stop fields below.
            if (mainOrderBinding.etAdditionalOrderPrice.getId() == et.getId()) {
                lossStepConfig.addtionalPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig._addtionalPriceStep = calcPriceStep(lastStr, stockMarket, true);
                mainOrderBinding.tvReducePricePer.setText(lossStepConfig._addtionalPriceStep);
                mainOrderBinding.tvAddPricePer.setText(lossStepConfig.addtionalPriceStep);
            }

            if (stopProfitBinding.etStopProfitPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopProfitPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopProfitPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitBinding.tvStopProfitReducePricePer.setText(lossStepConfig._addtionalStopProfitPriceStep);
                stopProfitBinding.tvStopProfitAddPricePer.setText(lossStepConfig.addtionalStopProfitPriceStep);
            }

            if (stopProfitBinding.etStopProfitTrigPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopProfitTrigPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopProfitTrigPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitBinding.tvStopProfitTrigReducePer.setText(lossStepConfig._addtionalStopProfitTrigPriceStep);
                stopProfitBinding.tvStopProfitTrigAddPer.setText(lossStepConfig.addtionalStopProfitTrigPriceStep);
            }

            if (stopLossBinding.etStopLossPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopLossPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopLossPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopLossBinding.tvStopLossReducePer.setText(lossStepConfig._addtionalStopLossPriceStep);
                stopLossBinding.tvStopLossAddPricePer.setText(lossStepConfig.addtionalStopLossPriceStep);
            }

            if (stopLossBinding.etStopLossTrigPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopLossTrigPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopLossTrigPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopLossBinding.tvStopLossTrigReducePer.setText(lossStepConfig._addtionalStopLossTrigPriceStep);
                stopLossBinding.tvStopLossTrigAddPricePer.setText(lossStepConfig.addtionalStopLossTrigPriceStep);
            }

            if (stopProfitLossBinding.etStopProfitPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopProfitPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopProfitPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitLossBinding.tvStopProfitReducePer.setText(lossStepConfig._addtionalStopProfitPriceStep);
                stopProfitLossBinding.tvStopProfitAddPricePer.setText(lossStepConfig.addtionalStopProfitPriceStep);
            }

            if (stopProfitLossBinding.etStopProfitTrigPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopProfitTrigPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopProfitTrigPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitLossBinding.tvStopProfitTrigReducePer.setText(lossStepConfig._addtionalStopProfitTrigPriceStep);
                stopProfitLossBinding.tvStopProfitTrigAddPricePer.setText(lossStepConfig.addtionalStopProfitTrigPriceStep);
            }

            if (stopProfitLossBinding.etStopLossPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopLossPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopLossPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitLossBinding.tvStopLossReducePer.setText(lossStepConfig._addtionalStopLossPriceStep);
                stopProfitLossBinding.tvStopLossAddPricePer.setText(lossStepConfig.addtionalStopLossPriceStep);
            }

            if (stopProfitLossBinding.etStopLossTrigPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopLossTrigPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopLossTrigPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitLossBinding.tvStopLossTrigReducePer.setText(lossStepConfig._addtionalStopLossTrigPriceStep);
                stopProfitLossBinding.tvStopLossTrigAddPricePer.setText(lossStepConfig.addtionalStopLossTrigPriceStep);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the condition-order explanation for the current trade page.
     */
    private void onSubmitClicked(View v) {
        tradeService.showExtConditionTip(tradePageData);
    }

    /**
     * 设置“卖出可用”的显示隐藏
     */
    private void setPositionCanSellVisible(boolean visible) {
        positionCanSellNumTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        positionCanSellNum.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //下单交易
    private void placeOrder2() {
        // Places a new condition order from the fields copied by showConditionOrderDialog. It
        // works like submitModifyOrder, but with StockUtils.getTradeToken, the short fund account
        // ids and StockCommonUtils.toMarketCode.
        showLoading();
        String token = StockUtils.getTradeToken();
        int operationType;
        String processType;
        if (tradeDirection == 0) {//买入
            operationType = hasHkShares ? 1 : 0;
            processType = "B";
        } else if (1 == tradeDirection) {//卖出
            operationType = hasUsShares ? 1 : 0;
            processType = "S";
        } else {
            processType = "";
            operationType = 0;
        }


        String t_order_mode_note;
        String order_mode_notec;
        // An unexpected modeIndex empties both the amount and the ratio slots.
        if (modeIndex == 0) {
            t_order_mode_note = orderNoteC;
            order_mode_notec = "";
        } else if (1 == modeIndex) {
            order_mode_notec = marketPrice;
            t_order_mode_note = "";
        } else {
            t_order_mode_note = "";
            order_mode_notec = "";
        }

        String customPrice;
        String customAddPer;
        if (conditionType == 0) {
            customPrice = entrustPrice;
            customAddPer = String.valueOf(displayMode);
        } else if (1 == conditionType) {
            customPrice = alternateEntrustPrice;
            customAddPer = String.valueOf(alternatePriceStep);
        } else {
            customPrice = "";
            customAddPer = "";
        }

        // The fund account of the market (A-share, HK or US); empty for any other market.
        String country = "";
        if (StockMarketUtil.isMainlandMarket(stockCode)) {
            country = StockUtils.getFundAccountId4A();
        } else if (StockMarketUtil.isHongKongMarket(stockCode)) {
            country = StockUtils.getFundAccountId2();
        } else if (StockMarketUtil.isUsMarket(stockCode)) {
            country = StockUtils.getUsFundAccountId();
        }
        Observable orderPlaceRx = ServiceFactory.getSettingService().placeConditionOrder(TradeRequestBodies.buildConditionOrderBody
                (UserSession.getUserTokenOrDeviceToken(),
                token,
                country,
                StockCommonUtils.toMarketCode(stockCode),
                stockCode2,
                processType,
                String.valueOf(operationType),
                String.valueOf(conditionType),
                conditionDateValue,
                String.valueOf(modeIndex),
                t_order_mode_note,
                order_mode_notec,
                lastStockCode,
                lastInputAmount,
                customPrice,
                customAddPer,
                String.valueOf(additionalType)));
        if (orderPlaceRx != null) {
            orderPlaceRx
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseApiObserver<String>() {
                        @Override
                        public void onSuccess(String res) {
                            hideLoading();
                            autoRefresh();
                            PlaceOrderResultTJZData dto = CommonDataParser.fromJson2(res, PlaceOrderResultTJZData.class);
                            // Same result codes as in submitModifyOrder, with a retry of
                            // placeOrder2 after trade login.
                            if (dto != null && dto.getCode() == 0) {
                                ToastTool.showToast(dto.getMessage());
                                if (!isConditionOrder) {
                                    baseActivity.finish();
                                }
                            } else if (dto != null && -2 == dto.getCode()) {
                                // 登录交易后重新下单
                                TradeDialogs2.startTradeLogin(baseActivity, new InputListener() {
            @Override
            public void onSuccess() {
                placeOrder2();
            }
        });
                            } else if (dto != null && -3 == dto.getCode()) {
                                new CommonDialog.Builder(baseActivity)
                                        .setTitle(dto.getMessage())
                                        .setSingleButton()
                                        .setRadius(8.0F)
                                        .setRightButton("确认", () -> {
                                            return true;
                                        })
                                        .build().show();

                            } else {
                                ToastTool.showToast(dto == null ? "下单失败，请重试，或联系客服" : dto.getMessage());
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {
                            hideLoading();
                            autoRefresh();
                            ToastTool.showToast("下单失败，请重试，或联系客服");
                        }
                    });
        }


    }

    /**
     * Profit-side counterpart of setStopLossTradeType: sets the text, checks the matching button
     * and shows the price row for limit types.
     */
    private void applyTradeType(TjzTradeViewModel.TradeType tradeType2) {
        String tradeText = tradeType2.getTradeTypeText();
        stopProfitBinding.tvTradeType.setText(tradeText);
        stopProfitLossBinding.tvStopProfitTradeType.setText(tradeText);
        switch (tradeType2) {
            case HkHsLimitPrice:
                stopProfitBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                stopProfitBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                break;

            case UsLimitPrice:
                stopProfitBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                stopProfitBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                break;

            case UsMarketPrice:
                stopProfitBinding.rbStopProfitMarketPrice.setChecked(true);
                stopProfitLossBinding.rbStopProfitMarketPrice.setChecked(true);
                stopProfitLossBinding.clStopProfitPrice.setVisibility(View.GONE);
                stopProfitBinding.clStopProfitPrice.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 设置卖空相关控件的显示隐藏
     */
    private void setShortViewsVisible(boolean visible) {
        shortReferenceRateTitleTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortReferenceRateValueTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortSaleQuantityTitleTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortSaleQuantityValueTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortPositionTitleTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortPositionValueTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the quote's margin tip as an agreement dialog whose result goes to
     * submitWithFinancing; without a tip nothing happens.
     */
    public void showMarginTip() {
        if (quoteData != null && !StockCommonUtils.isNullOrEmpty(quoteData.getMarginTip())) {
            DialogTool.showAgreementCheckDialog(baseActivity, quoteData.getMarginTip(), new DialogTool.CheckedCallback() {
                @Override
                public void onChecked(boolean isChecked) {
                    submitWithFinancing(isChecked);
                }
            });
        }
    }

    //切换股票后重新加载
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the stock search carries the new codes; an empty code is ignored.
        if (resultCode == 2) {
            String code2 = data.getStringExtra("stockCode");
            String market = data.getStringExtra("stockMarket");
            String innerCodeTemp = data.getStringExtra("innerCode");
            if (!StockCommonUtils.isNullOrEmpty(code2)) {
                showLoading("切换中");
                // The search's code becomes stockCode and its market stockMarket before the reset
                // and the new quote.
                stockCode = code2;
                stockMarket = market;
                innerCode = innerCodeTemp;

                resetOrderForm();
                updateButtonBackgrounds();
                requestStockQuote();
                // The host's title is reset for the new stock.
                tradeActivity.setTitleText("港美股实盘交易");
            }
        }
    }


    /**
     * Captures the host. Only a TradeForeignBuyActivity host becomes tradeActivity and the submit
     * listener; otherwise both stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (SystemBasicSubActivity) getActivity();
        if (getActivity() instanceof TradeForeignBuyActivity) {
            this.tradeActivity = (TradeForeignBuyActivity) getActivity();
        }
        if (tradeActivity != null) {
            orderSubmitListener = tradeActivity;
        }
    }
    private String updateConditionId;
    private int buySellType;
    private StepRepeater sellPriceRepeater;
    private StepRepeater buyPriceRepeater;
    private String stopLossTrigPrice;
    private StepRepeater sellQuantityRepeater;
    private String stopProfitTrigPrice;
    private StepRepeater buyQuantityRepeater;
    private TradeStepAdjuster priceAddStepper;
    private TradeStepAdjuster priceReduceStepper;
    private TradeStepAdjuster triggerPriceAddStepper;
    private TradeStepAdjuster triggerPriceReduceStepper;
    private TradeStepAdjuster conditionPriceAddStepper;
    private TradeStepAdjuster conditionPriceReduceStepper;
    private TradeStepAdjuster sellPriceAddStepper;
    private TradeStepAdjuster sellPriceReduceStepper;
    private TradeStepAdjuster quantityAddStepper;
    private TradeStepAdjuster quantityReduceStepper;
    private boolean isUpdateConditionOrder;
    private boolean isOnlyShowConditionOrder;
    private String buyQuantity;

    @Override
    public void onClick(View v) {

        // Plain-order step buttons make a single step: stopped is set before scheduling, so the
        // repeater runs once.
        switch (v.getId()) {
            case R.id.addNumBtn:
                buyQuantityRepeater.stopped = true;
                buyQuantityRepeater.repeatAdjustQuantity();
                break;
            case R.id.addPriceBtn:
                buyPriceRepeater.stopped = true;
                buyPriceRepeater.repeatAdjustPrice();
                break;
            case R.id.allBtn:
                applyPercentQuantity(1);
                break;
            case R.id.buySellButton:
                // Routing: condition modes go to the condition dialog, key "D" to the sub-order
                // submission, and everything else to the plain confirm dialog.
                if (StringUtil.isEmpty(stockCode)) {
                    ToastTool.showToast("股票代码无效");
                    return;
                }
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
            case R.id.change_stock_img:
                Intent intent = new Intent();
                intent.putExtra("stockcode", stockCode);
                intent.putExtra("isNeedSetResult", true);
                intent.setClass(activity, TradeStockSearchTJZActivity.class);
                // Request code 1; the search returns result code 2, which onActivityResult
                // handles.
                startActivityForResult(intent, 1);
                break;
            case R.id.conditionEffectiveDateTipImg:
                showConditionOrderTip();
                break;
            case R.id.conditionTipImg:
                if (1 == conditionType) {
                    showConditionTipImages(1);
                } else if (conditionType == 0) {
                    showConditionTipImages(0);
                }
                break;
            case R.id.depositMoney:
                ScreenRouter.openDepositTaojinPage();
                break;
            case R.id.fourBtn:
                applyPercentQuantity(4);
                break;
            case R.id.halfBtn:
                applyPercentQuantity(2);
                break;
            case R.id.lockTrade:
                if (StringUtil.isEmpty(stockCode)) {
                    ToastTool.showToast("股票代码无效");
                    return;
                }
                if (conditionEffective && UserSession.getSessionFlag() == 1 && StockMarketUtil.isHongKongMarket(stockMarket)) {
                    TradeDialogs2.showConfirmDialog(baseActivity, conditionExpireDate, conditionStartDate, conditionNote, null);
                    return;
                }
                TradeDialogs2.startTradeLogin(baseActivity, new TjzRefreshCallbackAdapter(this));
                break;
            case R.id.minusNumBtn:
                sellQuantityRepeater.stopped = true;
                sellQuantityRepeater.repeatAdjustQuantity();
                break;
            case R.id.minusPriceBtn:
                sellPriceRepeater.stopped = true;
                sellPriceRepeater.repeatAdjustPrice();
                break;
            case R.id.orderTypeValueImg:
                // The popup is unavailable in condition-only or edit mode; there the click returns
                // without a break.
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
                            // For US stocks, key "1" hides the price row through
                            // setPriceViewsVisible.
                            if (StockMarketUtil.isUsMarket(stockMarket)) {
                                setPriceViewsVisible("1".equals(orderTypeKey));
                            }
                            updateOrderViews();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                }
                return;
            case R.id.tail_after_add_price_btn:
                // Condition step buttons set skipRepeat before scheduling a single adjustment.
                conditionPriceReduceStepper.skipRepeat = true;
                conditionPriceReduceStepper.schedulePriceAdjust();
                break;
            case R.id.diverder10:
                conditionPriceAddStepper.skipRepeat = true;
                conditionPriceAddStepper.schedulePriceAdjust();
                break;
            case R.id.tail_after_order_price_tip_img:
                showConditionTipImages(3);
                break;
            case R.id.diverder3:
                sellPriceReduceStepper.skipRepeat = true;
                sellPriceReduceStepper.schedulePriceAdjust();
                break;
            case R.id.diverder4:
                sellPriceAddStepper.skipRepeat = true;
                sellPriceAddStepper.schedulePriceAdjust();
                break;
            case R.id.tail_after_tip_img:
                showConditionTipImages(2);
                break;
            case R.id.threeBtn:
                applyPercentQuantity(3);
                break;
            case R.id.trigger_add_price_btn:
                priceReduceStepper.skipRepeat = true;
                priceReduceStepper.schedulePriceAdjust();
                break;
            case R.id.diverder:
                priceAddStepper.skipRepeat = true;
                priceAddStepper.schedulePriceAdjust();
                break;
            case R.id.trigger_order_add_num_btn:
                quantityReduceStepper.skipRepeat = true;
                quantityReduceStepper.scheduleQuantityAdjust();
                break;
            case R.id.diverder5:
                triggerPriceReduceStepper.skipRepeat = true;
                triggerPriceReduceStepper.schedulePriceAdjust();
                break;
            case R.id.trigger_order_minus_num_btn:
                quantityAddStepper.skipRepeat = true;
                quantityAddStepper.scheduleQuantityAdjust();
                break;
            case R.id.diverder6:
                triggerPriceAddStepper.skipRepeat = true;
                triggerPriceAddStepper.schedulePriceAdjust();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is created before the base class inflates the layout.
        viewModel = IocJavaBridge.getViewModel(TjzTradeViewModel.class, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Reads the arguments, registers the view-model observers and steppers, binds listeners, then
     * requests data; it runs when the fragment first becomes visible.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The direction is kept twice: buySellType for the order-type popup and tradeDirection
            // for everything else.
            buySellType = tradeDirection = bundle.getInt("bsType");
            viewModel.getTriggerFlow().tryEmit(buySellType);
            stockMarket = bundle.getString("stockMarket");
            // stockCode starts from the stockMarket argument, and stockCode2 holds the security
            // code until a quote replaces both.
            stockCode = bundle.getString("stockMarket");
            stockCode2 = bundle.getString("stockCode");
            innerCode = bundle.getString("innerCode");
            priceEditValue = bundle.getString("priceEditValue");
            numEditValue = bundle.getString("numEditValue");
            // The condition-only and edit flags are each copied into several fields that different
            // methods read.
            isConditionOrder = isOnlyShowConditionOrder = bundle.getBoolean("isOnlyShowConditionOrder");
            isModifyMode = autoSubmit = isUpdateConditionOrder = bundle.getBoolean("isUpdateConditionOrder");
            conditionStatusText = updateConditionId = bundle.getString("updateConditionId");
        }
        viewModel.setTradeType(stockMarket);
        // These observers use the view lifecycle; the later block observes with the fragment
        // itself.
        viewModel.getMaxBuyQuantityLive().observe(getViewLifecycleOwner(), value -> setFeeRate(value));
        viewModel.getStockPriceLive().observe(getViewLifecycleOwner(), value -> setPriceTypeLabel(value));
        viewModel.getConditionEnabledLive().observe(getViewLifecycleOwner(), flag -> setShortSellVisible(flag));
        viewModel.getMarketPriceLive().observe(getViewLifecycleOwner(), value -> applyPriceDecimals(value));
        viewModel.getPricePairLive().observe(getViewLifecycleOwner(), pair -> setPriceRange(pair));
        viewModel.getTradeDirectionLive().observe(getViewLifecycleOwner(), value -> setSubOrderTrigDirection(value));
        viewModel.getLoanAdditionLive().observe(getViewLifecycleOwner(), flag -> updateLoanMessage(flag));

        // Hong Kong and mainland stocks use fixed trade-type texts instead of radio groups,
        // matching resetOrderForm.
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

        // Each observer maps one view-model stream to a setter, for example getStopLossPriceLive
        // to the holding number and getStockNameLive to the sub-order price field.
        viewModel.getOrderAmountLive().observe(this, value -> setAmountText(value));
        viewModel.getCanBuyNumByCashLive().observe(this, value -> setCashCanBuy(value));
        viewModel.getCanBuyNumByLoanLive().observe(this, value -> setLoanCanBuy(value));
        viewModel.getStopLossPriceLive().observe(this, value -> setHoldingNum(value));
        viewModel.getOrderTypeLive().observe(this, type -> applyOrderType(type));
        viewModel.getAdditionalOrderTypeLive().observe(this, type -> showAdditionalOrderView(type));
        viewModel.getStockNameLive().observe(this, value -> setAdditionalOrderPrice(value));
        viewModel.getStopProfitTextLive().observe(this, value -> setStopLossPrice(value));

        viewModel.getRatioLive().observe(this, percent -> setNumPerText(percent));
        viewModel.getStockPriceStateLive().observe(this, value -> setStopProfitPrices(value));
        viewModel.getTradeTypeLive().observe(this, type -> updateOrderTypeView(type));
        viewModel.getMarketTradeTypeLive().observe(this, type -> applyTradeType(type));
        viewModel.getLimitTradeTypeLive().observe(this, type -> setStopLossTradeType(type));

        viewModel.getStopLossTextLive().observe(getViewLifecycleOwner(), value -> setExpireTimeMessage(value));
        viewModel.getExpireTimeLive().observe(this, time -> setEffectiveTimeChecked(time));

        conditionBuySellBinding.tvDeposit.setOnClickListener(view -> ScreenRouter.openDepositTaojinPage());
        // Each sub-order layout's type arrow opens the same popup and stores a non-null choice in
        // getAdditionalOrderTypeLive, which switches the layouts through showAdditionalOrderView.
        stopProfitBinding.ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The main sub-order quantity steppers step by the lot published on getRatioLive.
        this.tradeService.bindIntStepper(this.mainOrderBinding.vAddNum, this.mainOrderBinding.etAdditionalOrderNum, viewModel.getRatioLive(), true);
        this.tradeService.bindIntStepper(this.mainOrderBinding.vNumReduce, this.mainOrderBinding.etAdditionalOrderNum, viewModel.getRatioLive(), false);

        // Price steppers read their step through suppliers, so a step recomputed after binding is
        // used on the next press.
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

        mainOrderBinding.ivQuestion.setOnClickListener(v -> onSubmitClicked(v));

        EditText etAdditionalOrderPrice = mainOrderBinding.etAdditionalOrderPrice;
        // The sub-order price text is emitted raw to the view model's cash flow.
        etAdditionalOrderPrice.addTextChangedListener(new EditTextWatcherAdapter(etAdditionalOrderPrice) {
            @Override
            public void onAfterTextChanged(EditText editText, Editable text) {
                viewModel.getCashFlow().tryEmit(text.toString());
            }

        });
        EditText etAdditionalOrderNum = this.mainOrderBinding.etAdditionalOrderNum;
        etAdditionalOrderNum.addTextChangedListener(new EditTextWatcherAdapter(etAdditionalOrderNum) {
            @Override
            public void onAfterTextChanged(EditText editText, Editable text) {
                // Each edit of the quantity is sent the same way, as raw text, to the loan flow.
                viewModel.getLoanFlow().tryEmit(text.toString());
            }
        });

        View.OnClickListener disclaimerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeService.showConditionOrderDisclaimer(tradePageData, baseActivity);
            }
        };

        this.stopProfitLossBinding.ivQuestion.setOnClickListener(disclaimerClickListener);
        this.stopProfitBinding.ivQuestion.setOnClickListener(disclaimerClickListener);
        this.stopLossBinding.ivQuestion.setOnClickListener(disclaimerClickListener);
        TradeDetailCommonTJZFragment fragment = this;
        // The sub-order quantity keyboard shares applyPercentQuantity with the plain field, and
        // the four ratio buttons call the tradeService ratio handlers.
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
        // Listeners and repeaters are bound before requestData, so the first responses find them
        // in place.
        updateAccountTypeFlag();
        setupViews();
        bindClickListeners();
        requestData();
    }
    double pendingPrice;
    double pendingAmount;

    /**
     * Pausing disposes the quote subscriptions and ends page tracking through TCAgent;
     * onFragmentResume restarts the quote.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        disposeRequests();
        TCAgent.onPageEnd(requireActivity().getApplicationContext(), this.getClass().getName());
    }

    /**
     * Resume first syncs with the host's stock and side, which may reset and request a quote, then
     * recomputes the account flag and requests the quote again.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        refreshTradeContext();
        updateAccountTypeFlag();
        TCAgent.onPageStart(requireActivity().getApplicationContext(), this.getClass().getName());
        requestStockQuote();
    }

    /**
     * Long presses on the condition adjusters clear skipRepeat and schedule an adjustment;
     * returning true consumes the press, so no click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.getBuySellPriceMinus:
                buyPriceMinusRepeater.skipRepeat = false;
                buyPriceMinusRepeater.schedulePriceAdjust();
                return true;
            case R.id.getBuySellPricePlus:
                amountCalc.skipRepeat = false;
                amountCalc.schedulePriceAdjust();
                return true;
            case R.id.amountPlus:
                rateCalc.skipRepeat = false;
                rateCalc.schedulePriceAdjust();
                return true;
            case R.id.amountMinus:
                maxFeeCalc.skipRepeat = false;
                maxFeeCalc.schedulePriceAdjust();
                return true;
            case R.id.getBuySellNumMinus:
                amountHelper.skipRepeat = false;
                amountHelper.schedulePriceAdjust();
                return true;
            case R.id.amountPlus2:
                numCalc.skipRepeat = false;
                numCalc.schedulePriceAdjust();
                return true;
            case R.id.getBuySellNumPlus:
                sellQtyPlusRepeater.skipRepeat = false;
                sellQtyPlusRepeater.scheduleQuantityAdjust();
                return true;
            case R.id.getBuySellNumMinus1:
                sellQtyMinusRepeater.skipRepeat = false;
                sellQtyMinusRepeater.schedulePriceAdjust();
                return true;
            case R.id.getBuySellNumPlus1:
                orderStepOne.skipRepeat = false;
                orderStepOne.scheduleQuantityAdjust();
                return true;
            case R.id.amountPlus3:
                condPriceMinusRepeater.skipRepeat = false;
                condPriceMinusRepeater.schedulePriceAdjust();
                return true;
        }
        return false;
    }

    /**
     * Lifting or cancelling the touch sets skipRepeat on the matching adjuster; returning false
     * lets click and long-click handling continue.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.getBuySellPriceMinus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buyPriceMinusRepeater.skipRepeat = true;
                }
                break;

            case R.id.getBuySellPricePlus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    amountCalc.skipRepeat = true;
                }
                break;

            case R.id.amountPlus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    rateCalc.skipRepeat = true;
                }
                break;

            case R.id.amountMinus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    maxFeeCalc.skipRepeat = true;
                }
                break;

            case R.id.getBuySellNumMinus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    amountHelper.skipRepeat = true;
                }
                break;

            case R.id.amountPlus2:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    numCalc.skipRepeat = true;
                }
                break;

            case R.id.getBuySellNumPlus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    sellQtyPlusRepeater.skipRepeat = true;
                }
                break;

            case R.id.getBuySellNumMinus1:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    sellQtyMinusRepeater.skipRepeat = true;
                }
                break;

            case R.id.getBuySellNumPlus1:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    orderStepOne.skipRepeat = true;
                }
                break;

            case R.id.amountPlus3:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    condPriceMinusRepeater.skipRepeat = true;
                }
                break;
        }
        return false;
    }

    /**
     * Stores the root and binds the five included layouts; onFirstVisible and initConditionViews
     * rely on these bindings.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 保存根节点
        rootView = view;
        // 绑定分块 ViewBinding
        mainOrderBinding = ItemAdditionalOrderMainOrderBinding.bind(view.findViewById(R.id.llHolderMainOrder));
        stopLossBinding = ItemAdditionalOrderStopLossBinding.bind(view.findViewById(R.id.llHolderStopLoss));
        stopProfitBinding = ItemAdditionalOrderStopProfitBinding.bind(view.findViewById(R.id.llHolderStopProfit));
        stopProfitLossBinding = ItemAdditionalOrderStopProfitLossBinding.bind(view.findViewById(R.id.llHolderStopProfitLoss));
        conditionBuySellBinding = ItemAdditionalConditionOrderBuysellInfoBinding.bind(view.findViewById(R.id.llHolderBuySellInfo));
    }

    /**
     * Pull-to-refresh requests the quote and depth again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Starts the quote subscription and a depth request for the current inner code and market.
     */
    @Override
    public void requestData() {
        super.requestData();
        requestStockQuote();
        ScreenRouter.requestKLine(innerCode, StringUtil.toMarketId(stockCode), HKUSBuySellInfoOrderView.getStep(), 0, 0);
    }

    /**
     * The base error callback also clears the loading overlay and the refresh header.
     */
    @Override
    public void responseErrorCallBack(int reqeust, Exception e) {
        super.responseErrorCallBack(reqeust, e);
        hideLoading();
        autoRefresh();
    }

    @Override
    public void onMessage(String var1) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Disposes each non-null subscription and empties the list.
     */
    public void disposeRequests() {
        for (int i = 0; i < disposables.size(); i++) {
            if (disposables.get(i) != null) {
                disposables.get(i).dispose();
            }
        }
        disposables.clear();
    }

    /**
     * Syncs with the host activity. With the host alive and all three codes known, any difference
     * in side, inner code, market or security code adopts the host's values and reloads the stock.
     */
    public void refreshTradeContext() {
        if (tradeActivity == null || tradeActivity.isDestroyed()) {
            return;
        } else {
            if (StringUtil.isEmpty(innerCode) || StringUtil.isEmpty(stockCode) || StringUtil.isEmpty(stockCode2)) {
                return;
            } else {
                if (tradeDirection != tradeActivity.getRequestType() //
                        || !innerCode.equals(tradeActivity.getInnerCode()) //
                        || !stockCode.equals(tradeActivity.getStockMarket()) //
                        || !stockCode2.equals(tradeActivity.getStockCode2()) //
                ) {
                    tradeDirection = tradeActivity.getRequestType();
                    viewModel.getTriggerFlow().setValue(tradeDirection);
                    stockCode = tradeActivity.getStockMarket();
                    innerCode = tradeActivity.getInnerCode();
                    stockCode2 = tradeActivity.getStockCode2();

                    resetOrderForm();

                    updateButtonBackgrounds();

                    requestStockQuote();

                    tradeActivity.setTitleText("港美股实盘交易");
                }

            }
        }
    }

    /**
     * Handles depth pushes (topic 105) while the fragment is visible and after depth was
     * requested. US and Hong Kong permission flags can hide the depth view; otherwise the first
     * row feeds bid and ask to priceEdit.
     */
    @Override
    public void updateViewData(int topic, String data, String topicInfo) {
        if (TAG.equals(topicInfo) || (topic == 105)) {
            if (isVisible()) {
                switch (topic) {
                    case 105:
                        if (!isActive) {
                            return;
                        }

                        DetailFiveData detailFiveData = FiveDetailResolver.parseDetailFiveGson(data);

                        if (detailFiveData == null)
                            return;

                        fiveData = detailFiveData;
                        viewModel.getFiveDetailFlow().setValue(fiveData);
                        // US stocks need haslevel 1 to show depth.
                        if (StockMarketUtil.isUsStockType(stockCode) || "US".equals(stockCode)) {
                            if (fiveData.getHaslevel() != 1) {//美股是否可查看盘口信息
                                HKUSBuySellInfoOrderView.setVisibility(View.GONE);
                                return;
                            }

                            if (!StringUtil.isListEmpty(fiveData.getFiveList())) {
                                HKUSBuySellInfoOrderView.setVisibility(View.VISIBLE);

                            }
                        }

                        if (StockMarketUtil.isHkIndexType(stockCode) || "HK".equals(stockCode)) {
                            if (!fiveData.canViewHKLeve2()) {//港股是否可查看盘口信息
                                HKUSBuySellInfoOrderView.setVisibility(View.GONE);
                                return;
                            }
                            HKUSBuySellInfoOrderView.setVisibility(View.VISIBLE);
                        }

                        // The depth view is filled when haslevel2 is non-zero, or for stockCode
                        // "7" when haslevel is non-zero.
                        if (fiveData.getHaslevel2() != 0 || "7".equals(stockCode)) {
                            if (!"7".equals(stockCode) || fiveData.getHaslevel() != 0) {
                                if (!StringUtil.isListEmpty(fiveData.getFiveList())) {
                                    HKUSBuySellInfoOrderView.setVisibility(View.VISIBLE);
                                    HKUSBuySellInfoOrderView.bindData(fiveData, new BuySellInfoDetailViewData(), innerCode, StringUtil.toMarketId(stockCode));
                                    if (fiveData.getFiveList().size() > 0) {
                                        // Signs are stripped from the first row's bid and ask
                                        // before they become priceEdit's reference prices.
                                        bidPriceText = StockQuoteFormatter.stripSignOrDefault(((TradePositionData) fiveData.getFiveList().get(0)).getBidp(), "");
                                        askPriceText = StockQuoteFormatter.stripSignOrDefault(((TradePositionData) fiveData.getFiveList().get(0)).getAskp(), "");
                                        priceEdit.setPrices(bidPriceText,askPriceText);
                                    }
                                }
                            }
                        }
                        break;
                }
            } else {
                return;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_trade_detail_tjz_hkus;
    }

    /**
     * Switches stock from outside: stores the market, inner code and security code, resets the
     * form and requests a quote.
     */
    public void applyTradeArgs(String market, String instrumentCode, String entrustProp, int voltMain) {
        this.stockCode = market;
        this.innerCode = instrumentCode;
        this.stockCode2 = entrustProp;

        resetOrderForm();
        updateButtonBackgrounds();
        requestStockQuote();
        updateStockNameTipVisibility();
    }

    // 长按时每100ms重复调整数量或价格，直到 stopped 为 true
    private class StepRepeater {
        /**
         * Ends the repeat loop once true; onClick sets it before starting for a single step.
         */
        boolean stopped;
        /**
         * Market captured at construction; it picks the US quantity step rule.
         */
        String marketKey;
        EditText quantityEdit;
        EditText priceInputEdit;
        boolean isIncrement;
        TextView labelA;
        TextView labelB;

        /**
         * Binds a repeater to the price and quantity fields and a direction; the labels come later
         * through bindLabels.
         */
        public StepRepeater(String marketKey, EditText priceInputEdit, EditText quantityEdit, boolean isIncrement) {
            this.marketKey = marketKey;
            this.quantityEdit = quantityEdit;
            this.priceInputEdit = priceInputEdit;
            this.isIncrement = isIncrement;
        }

        // 数量连续调整入口
        private void repeatAdjustQuantity() {
            // Each run is posted 100 ms later on a new Handler and reposts itself until stopped.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String amountText = quantityEdit.getText().toString();
                    if (StringUtil.isEmpty(amountText)) {
                        // An empty field reads as 0; decrementing from empty sets stopped so the
                        // loop ends.
                        if (!isIncrement) {
                            stopped = true;
                        }
                        amountText = "0";
                    }
                    int currentValue = Integer.parseInt(amountText);
                    // With lotSize 0, before a quote arrives, the value is not changed.
                    if (lotSize != 0) {
                        // 计算步长：默认为最小交易量，美股当前值≥30时步长×10，≥300时×100
                        int adjustStep = lotSize;
                        boolean isUsMarket = "US".equals(marketKey) || StockMarketUtil.isUsMarket(marketKey);

                        // For example, with lot 1 a value of 45 steps by 10 and 350 by 100; the
                        // labels then show that step.
                        if (isUsMarket) {
                            // 美股逻辑：根据当前值调整步长
                            if (currentValue >= 30 && currentValue < 300) {
                                adjustStep = lotSize * 10;
                            } else if (currentValue >= 300) {
                                adjustStep = lotSize * 100;
                            }

                            // 更新提示文本
                            if (labelA != null && labelB != null) {
                                labelA.setText(String.valueOf(adjustStep));
                                labelB.setText(String.valueOf(adjustStep));
                            }
                        }

                        // 执行数量调整
                        int resultValue;
                        if (isIncrement) {
                            resultValue = currentValue + adjustStep;
                        } else {
                            resultValue = currentValue - adjustStep;
                        }

                        // Results at or below 0 empty the field rather than showing 0 or a
                        // negative number.
                        if (resultValue > 0) {
                            quantityEdit.setText(resultValue + "");
                        } else if (resultValue <= 0) {
                            quantityEdit.setText("");
                        }
                    }

                    // 光标移到末尾
                    String finalAmount = quantityEdit.getText().toString();
                    if (!StringUtil.isEmpty(finalAmount) && finalAmount.length() > 0) {
                        quantityEdit.setSelection(finalAmount.length());
                    }

                    // A long press keeps repeating until something sets stopped.
                    if (!stopped) {
                        repeatAdjustQuantity();
                    }
                }
            }, 100);
        }

        // 价格连续调整入口
        private void repeatAdjustPrice() {
            // Same 100 ms loop for the price, using BigDecimal so repeated steps do not drift.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String amountText = priceInputEdit.getText().toString();
                    // Empty text or a lone dot reads as 0.0.
                    if (StringUtil.isEmpty(amountText)|| ".".equals(amountText)) {
                        amountText = "0.0";
                    }
                    BigDecimal zeroValue = new BigDecimal("0");
                    BigDecimal currentValue = new BigDecimal(amountText);
                    // The step comes from the shared addLossStep or lowerPriceStep at each tick
                    // and sets decimalDigits from its decimals, so 10.25 + 0.05 is written as
                    // 10.30 with two places.
                    String stepStr = isIncrement ? addLossStep : lowerPriceStep;
                    updateDecimalDigits(stepStr);
                    if (!StringUtil.isEmpty(stepStr)) {
                        BigDecimal stepDecimal = new BigDecimal(stepStr);
                        BigDecimal newValue = isIncrement ? currentValue.add(stepDecimal) : currentValue.subtract(stepDecimal);
                        
                        // Results at or below 0 empty the field.
                        if (newValue.compareTo(zeroValue) > 0) {
                             priceInputEdit.setText(StringUtil.formatDecimal("" + newValue.toString(), decimalDigits));
                        } else {
                            priceInputEdit.setText("");
                        }
                    }

                    // 持续调用实现连续调整
                    if (!stopped) {
                        repeatAdjustPrice();
                    }
                }
            }, 100);
        }

        // 绑定界面文本更新监听
        public void bindLabels(TextView labelA, TextView labelB) {
            // Labels are stored only when both are non-null.
            if (labelA != null && labelB != null) {
                this.labelA = labelA;
                this.labelB = labelB;
            }
        }
    }}
