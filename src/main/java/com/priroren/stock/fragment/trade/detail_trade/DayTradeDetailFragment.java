/*
 * Runs an intraday margin order screen for one stock. It reads the market, code and direction from
 * its arguments and requests page data (request 719) while visible. It binds the response into
 * views and derives an order price, then collects a DLP type, margin amount and
 * stop-loss/take-profit percentages. submitOrder validates these and shows a confirmation dialog
 * wired to orderHandler, whose message 1 sends the order (request 720). A five-level quote
 * response (105) then opens a quote socket whose type-102 packets refresh the price views.
 * Changing direction or stock calls reloadLayout, which reinflates the layout, clears the order
 * fields with resetFields and requests the data again.
 */
package com.priroren.stock.fragment.trade.detail_trade;

import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.di.ServiceLocator;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.DayTradeConfigData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.daytrade.MarginOrderConfirmDialog;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.adapter.ForeignBuyTypeAdapter;
import com.priroren.stock.ui.adapter.QuickMarginAdapter;
import com.priroren.stock.calc.ProfitCalculator;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.TextAnimator;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.DayTradeUnlockView;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.CacheUtils;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.dialog.MessageDialog;
import com.tendcloud.tenddata.TCAgent;

import java.text.DecimalFormat;

/**
 * Implements SocketCallback so the QuoteSocketClient created in connectQuoteSocket reports
 * onConnected and onMessage here. The long-click and touch handlers return false, so they never
 * consume an event.
 */
public class DayTradeDetailFragment extends LazyLoadScrollFragment implements
        View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, SocketCallback {

    /**
     * Tags every request this fragment sends; updateViewData drops any response whose realType
     * differs from it, except five-level data (105).
     */
    public static final String TAG = DayTradeDetailFragment.class.getName();
    private QuoteDetailsBuySellInfoView buySellInfoView;   // 买卖五档控件
    private LinearLayout fiveLayout;                       // 五档区容器
    private RadioButton buyRadio;                          // 做多
    private RecyclerView qtyRecyclerView;                  // 数量列表
    private RecyclerView dlpRecyclerView;                  // DLP 类型列表
    private TextView upDownPriceView;  // 涨跌额
    private TextView upDownRateView;   // 涨跌幅
    private TextView priceLabelView;
    private TextView volumeLabelView;
    private TextView buyLabelView;
    private TextView sellLabelView;
    private ProgressBar loadingBar;
    private TextView leverageView;     // 杠杆
    private ImageView stockIcon;
    private TextView lastPriceView;    // 最新价
    private LinearLayout rateLayout;
    private LinearLayout mainLayout;
    private RadioGroup bsRadioGroup;   // 做多/做空
    private RadioButton sellRadio;         // 做空
    private View dlpDivider;
    private RadioGroup lossRadioGroup; // 止损 市价/限价
    private RadioButton lossMarketRadio;    // 止损市价
    private RadioButton lossLimitRadio;     // 止损限价
    private EditText lossInput;      // 止损比例
    private TextView lossHintView;     // 止损提示
    private RadioGroup profitRadioGroup; // 止盈 市价/限价
    private RadioButton profitMarketRadio;  // 止盈市价
    private RadioButton profitLimitRadio;   // 止盈限价
    private EditText profitInput;    // 止盈比例
    private TextView profitHintView;   // 止盈提示
    private TextView deadPriceView;
    private TextView marketTagView;
    private TextView orderCurrencyView; // 订单币种
    private TextView marginTypeView;
    private TextView marginLabelView;
    private TextView marginValueView;
    private TextView dealingView;
    private TextView balanceView;      // 可用资金
    private Button buyButton;               // 下单按钮
    private TextView closeTimeView;    // 平仓时间
    private TextView depositView;          // 去入金
    private LinearLayout errorLayout;          // 未开放布局
    private TextView errorText;
    private TextView errorSubText;
    private Button retryButton;
    /**
     * Made visible while the agreement dialog from checkNeedConfirm is pending, and hidden once no
     * confirmation is needed.
     */
    private View confirmView;
    /**
     * Made visible when page data carries neither a market nor an inner code; bindPageData then
     * stops binding.
     */
    private TextView unopenView;
    /**
     * Holds the default take-profit/stop-loss text built by refreshRateConfig from the app-wide
     * day-trade config.
     */
    private LinearLayout rateInfoLayout;
    private TextView rateInfoText;
    private TextView rateInfoSubText;
    private TextView stockNameView;    // 股票名称
    private ImageView introButton;
    /**
     * onAttach stores the hosting TradeForeignBuyActivity in this type.
     */
    public interface DayTradeHost {
    }
    /**
     * Set in onAttach. Used to reset the host page (retry, agreement cancel) and by
     * checkTradeContextChanged to compare the host's current stock and direction.
     */
    private TradeForeignBuyActivity tradeActivity;
    /**
     * "0" for long and "1" for short. It is derived from bsType by normalizeBsType,
     * onBsTypeChanged and sendOrderRequest, and is sent as the isshort field of both the 719 and
     * 720 requests.
     */
    private String positionSide;
    /**
     * Latest bound page data, or null until the first 719 response. Most handlers return early on
     * null. resetFields keeps it, so after a reload the old data stays until the new response
     * arrives.
     */
    private ForeignBuyPageData pageData;
    private String stockName;
    private ForeignBuyTypeAdapter dlpAdapter;
    private QuoteSocketClient quoteSocket;
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Decimal places of the price step, set in bindPageData. It drives decimal truncation in both
     * input watchers and the formatting of the hint texts; resetFields puts it back to 2.
     */
    private int decimalDigits = 2;
    private YlTradeService ylTradeService = ServiceLocator.getService(YlTradeService.class);
    private Button lockButton;// 锁定按钮
    /**
     * Context of the latest unlock or order request. requestUnlock and sendOrderRequest replace
     * it, and the 232 response handler reads its request ID to decide whether to reload.
     */
    protected ActivityRequestContext activityRequestContext = new ActivityRequestContext();
    private boolean isLockedTrade;
    private String stockMarket;
    private String stockCode;
    /**
     * Read from the arguments and handed to QuickMarginAdapter. resetFields clears it, so adapters
     * created during reloadLayout receive an empty string.
     */
    private String orderNumber;
    /**
     * Code of the margin option selected in marginAdapter, taken at submit time and sent as the
     * order quantity.
     */
    private String orderQty;
    private QuickMarginAdapter marginAdapter;
    /**
     * Order price from ProfitCalculator in bindPageData, or the raw last price if the calculation
     * throws. The watchers and hints do nothing useful while it is empty.
     */
    private String orderPrice;
    /**
     * Sent unchanged as the order type; only resetFields writes it, and back to the same value.
     */
    private String orderType = "1";
    private String dlpCloseFlag = "0";
    private DayTradeHost dayTradeHost;
    /**
     * Result of parsing the last 719 response. It is only bound when parsing returned non-null.
     */
    private ForeignBuyPageData fetchedPageData;

    /**
     * Holds the typed stop-loss percentage, then in submitOrder the percentage divided by
     * leverage, which is the value sent with the order.
     */
    private String stopLossRate;

    /**
     * Inner code from page data or from the host activity. It is needed for the K-line request,
     * the five-level binding and the context-change check.
     */
    private String innerCode;
    /**
     * The arguments supply it as an int ("0"/"1") and the host activity as a request type.
     * normalizeBsType turns it into "B" or "S".
     */
    private String bsType;
    /**
     * Given to MarginOrderConfirmDialog. A message with what == 1 (the confirmation) builds and
     * sends the 720 order request.
     */
    private Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 确认下单
            if (msg.what == 1) {
                sendOrderRequest();
            }
        }
    };

    /**
     * Shared by the network-tip and insufficient-funds MessageDialogs. A message with what == 0
     * opens the deposit page, provided page data has a deposit URL.
     */
    private Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0 && pageData != null && !StockCommonUtils.isEmpty(pageData.getFundinurl())) {
                ScreenRouter.openWebUrl(pageData.getFundinurl());
            }
        }
    };

    /**
     * "做多" or "做空", set in setupViewsAndListeners and used in the confirmation dialog title and
     * body.
     */
    private String bsTypeText;
    /**
     * Trade-type text from the selected margin option. submitOrder parses it as the amount for the
     * fee and returns silently while it is empty.
     */
    private String marginTypeText;
    private String marginValueText;
    /**
     * Fee text shown in the confirmation dialog, computed in submitOrder from marginTypeText,
     * transactionCostRate and the DLP discount.
     */
    private String finalPrice;
    /**
     * Take-profit close type: 1 for market, 0 for limit. Changed by the profit radio group and
     * sent with the order.
     */
    private int earnCloseOrdType = 1;
    private String dlpType;
    private String dlpMinutes;
    private String dlpDiscount;
    private String dlpFeeRate;
    private String stopProfitRate;
    private String dlpTypeName;
    private String currencyName;
    /**
     * Default fee rate, replaced in bindPageData when page data supplies a transaction-costs rate.
     */
    private double transactionCostRate = 0.0005;
    private String closeRemind;
    private boolean needConfirm;
    private View rootView;
    /**
     * Inclusive stop-loss range in percent. bindPageData overwrites each bound with any non-zero
     * page value; resetFields does not restore them.
     */
    private int maxScale = 80;
    private int minScale = 10;
    /**
     * Inclusive take-profit range in percent. No shown code changes it, so 0 to 300 always
     * applies.
     */
    private int maxEarnScale = 300;
    private int minEarnScale = 0;
    /**
     * Stop-loss close type: 1 for market, 0 for limit. Changed by the loss radio group and sent
     * with the order.
     */
    private int lossCloseOrdType = 1;
    /**
     * Null until a 105 response parses. While null, requestPriceInfo issues the K-line request.
     */
    private DetailFiveData detailFiveData;
    @LayoutRes
    int layoutResId = R.layout.tradeforeign_buy_detail;
    /**
     * DLP option taken from dlpAdapter in submitOrder; its fields fill dlpType, dlpMinutes,
     * dlpDiscount and dlpTypeName.
     */
    private ForeignBuyPageData.DlpTypeListBean selectedDlpType;
    /**
     * Creates fresh adapters for the two recycler views on every setup, so reloadLayout never
     * reuses adapters bound to discarded views. Both selections store a 1-based position under
     * their own "margintrade" key, and the margin selection also refreshes the type and amount
     * texts used by submitOrder.
     */
    private void initMarginAdapters() {
        dlpAdapter = new ForeignBuyTypeAdapter(baseActivity);
        dlpRecyclerView.setAdapter(dlpAdapter);
        dlpAdapter.setOnTypeClickListener(new ForeignBuyTypeAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(ForeignBuyPageData.DlpTypeListBean item, int position) {
                // position + 1 is computed before the string concatenation, so position 0 is
                // stored as "1" and position 2 as "3".
                MarketKeyUtil.storeValue(baseActivity, "margintrade.rule",position+1+"");
            }
        });

        marginAdapter = new QuickMarginAdapter(baseActivity, orderNumber);
        qtyRecyclerView.setAdapter(marginAdapter);
        marginAdapter.setOnSelectListener(new QuickMarginAdapter.OnMarginSelectListener() {
            @Override
            public void onSelected(String value, String tradeType, String amount, int position) {
                // These two texts feed the fee calculation and the confirmation dialog; until a
                // margin option is selected, submitOrder stops at its marginTypeText check.
                marginTypeText = tradeType;
                marginTypeView.setText(marginTypeText);
                marginValueText = amount;
                marginValueView.setText(marginValueText);
                MarketKeyUtil.storeValue(baseActivity,"margintrade.margin",position+1+"");
            }
        });
    }
    /**
     * Reads the stock and direction only while both market and code are still empty, so a later
     * call cannot overwrite values taken from page data or the host. A missing "bsType" int reads
     * as 0. A market of type 1 always becomes long. Example: bsType 1 on another market gives "1",
     * which normalizeBsType turns into "S" with positionSide "1".
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (StockCommonUtils.isEmpty(stockMarket) && StockCommonUtils.isEmpty(stockCode)) {
                this.stockMarket = args.getString("stockMarket");
                this.stockCode = args.getString("stockCode");
                this.orderNumber = args.getString("orderNumber");
                this.bsType = String.valueOf(args.getInt("bsType"));
                if (1 == StockMarketUtil.getMarketType(stockMarket)) {
                    bsType = "0";
                }
            }
        }
        normalizeBsType();
    }
    /**
     * Needs pageData set; bindPageData calls it only after assigning the field.
     */
    private void updateLockButton() {
        if ("1".equals(pageData.getIsLockTrade())) {
            lockButton.setVisibility(View.VISIBLE);
        } else {
            lockButton.setVisibility(View.GONE);
        }
    }
    /**
     * Reads the group's checked id rather than the checkedId argument, then rebuilds the whole
     * screen. The new request therefore carries the new isshort value, and every order field
     * starts empty.
     */
    private void onBsTypeChanged(RadioGroup group, int checkedId) {
        int id = group.getCheckedRadioButtonId();
        if (R.id.radio_btn_buy == id) {
            bsType = "B";
            positionSide = "0";
        } else if (R.id.radio_btn_sell == id) {
            bsType = "S";
            positionSide = "1";
        }
        reloadLayout();
    }
    /**
     * Switching between market and limit take-profit only changes the close type, then redraws the
     * take-profit hint.
     */
    private void onProfitTypeChanged(RadioGroup group, int checkedId) {
        if (R.id.stop_profit_market == checkedId) {
            earnCloseOrdType = 1;
        } else if (R.id.stop_profit_limit == checkedId) {
            earnCloseOrdType = 0;
        }

        recalculateRates(true);
    }
    /**
     * Same as onProfitTypeChanged, for the stop-loss close type and hint.
     */
    private void onLossTypeChanged(RadioGroup group, int checkedId) {
        if (R.id.stop_loss_market == checkedId) {
            lossCloseOrdType = 1;
        } else if (R.id.stop_loss_limit == checkedId) {
            lossCloseOrdType = 0;
        }

        recalculateRates(false);
    }

    /**
     * Re-enters updateViewData as header 232 with this fragment's TAG, so the result of the
     * biometric token flow passes the tag filter and reaches ForeignTradeManager.
     */
    private void onNetDataChanged(String data) {
        updateViewData(232, TokenJsonBuilder.encodeToken(data), TAG);
    }
    /**
     * Passed to DialogTool.startBiometricPayment by requestUnlock and by handleTradeError for
     * error code 1.
     */
    TokenCallback socketListener = this::onNetDataChanged;

    /**
     * Runs only before the first page data arrives. It shows the not-open text that showNotOpen
     * last cached for this market, so a closed market shows its notice at once instead of after
     * the request. An empty cached value leaves the screen unchanged.
     */
    private void loadCachedData() {
        if (pageData != null) {
            return;
        }
        try {
            String cached = CacheUtils.getDayTradeInfo(stockMarket);
            if (!StockCommonUtils.isEmpty(cached)) {
                showNotOpen(true, cached, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces activityRequestContext with a fresh context tagged TAG, so the 232 handler works on
     * this unlock flow rather than on a previous order request. It also clears the stored
     * "margintrade.key" value.
     */
    private void requestUnlock() {
        activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setTag(TAG);
        DialogTool.startBiometricPayment(TAG, socketListener);
        MarketKeyUtil.clearStoredValue(baseActivity, "margintrade.key");
    }

    /**
     * Order matters: the new layout must be attached before initViews looks up views, fields must
     * be cleared before setup reads them, and listeners go on the new views before data is
     * requested. An exception at any step is printed and leaves the screen partly rebuilt.
     */
    private void reloadLayout() {
        try {
            // Inflated with scrollView as parent only for layout parameters (attachToRoot false),
            // then added to nestedScrollView explicitly.
            View content = LayoutInflater.from(baseActivity).inflate(layoutResId, scrollView, false);
            if (nestedScrollView.getChildCount() > 0) {
                nestedScrollView.removeAllViews();
            }
            nestedScrollView.addView(content);
            nestedScrollView.setFillViewport(true);
            resetFields();
            initViews();
            setupViewsAndListeners();
            bindClickListeners();
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears per-order state only. pageData, stock identity, bsType, positionSide, currencyName
     * and the stop-loss range survive, which is why loadCachedData stays silent after a reload
     * once page data exists.
     */
    private void resetFields() {
        decimalDigits = 2;
        orderType = "1";
        dlpCloseFlag = "0";
        orderNumber = "";
        orderQty = "";
        stopProfitRate = "";
        stopLossRate = "";
        bsTypeText = "";
        marginTypeText = "";
        marginValueText = "";
        finalPrice = "";
        transactionCostRate = 0.0005;
        closeRemind = "";
        needConfirm = false;
        detailFiveData = null;
        orderPrice = "";
        dlpType = "";
        dlpTypeName = "";
        dlpMinutes = "";
        dlpDiscount = "";
        dlpFeeRate = "";
        selectedDlpType = null;
        isLockedTrade = false;
        earnCloseOrdType = 1;
        lossCloseOrdType = 1;
    }
    /**
     * Strips the "%" the watchers append and passes the number, order price, side, leverage,
     * currency, close type and decimals to StopProfitLossHelper, which writes the hint into the
     * matching view. Before page data exists, pageData.getLeverage() throws; the exception is
     * printed and no hint appears.
     */
    private void recalculateRates(boolean isStopProfit) {
        try {
            if (isStopProfit) {
                StopProfitLossHelper.showPriceHint(profitInput.getText().toString().replace("%", ""), orderPrice, positionSide, pageData.getLeverage(), currencyName, profitHintView, earnCloseOrdType, isStopProfit, decimalDigits);
            } else {
                StopProfitLossHelper.showPriceHint(lossInput.getText().toString().replace("%", ""), orderPrice, positionSide, pageData.getLeverage(), currencyName, lossHintView, lossCloseOrdType, isStopProfit, decimalDigits);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks for K-line data only until five-level data has arrived. The market letters are mapped
     * first, e.g. "HK" becomes "5".
     */
    private void requestPriceInfo() {
        if (detailFiveData == null) {
            ScreenRouter.requestKLine(innerCode, toMarketCode(stockMarket), buySellInfoView.getStep(), 0, 0);
        }
    }
    /**
     * Connects only while visible and without a live connection. A stale client is closed before a
     * new one is built, and the login packet is supplied at init. Each 105 response calls this, so
     * an open connection is reused.
     */
    private void connectQuoteSocket() {
        if ((quoteSocket == null || !quoteSocket.isConnected()) & isVisibleToUser) {
            if (quoteSocket != null) {
                quoteSocket.close();
            }
            quoteSocket = new QuoteSocketClient();
            quoteSocket.init("subquote.quote-service.example", 8991, QuotePacketCodec.buildLoginPacket());
            quoteSocket.setListener(this);
            quoteSocket.connect();
            AppLogger.error("交易，日内融：socket new  visible:" + isVisibleToUser);
        }
    }
    /**
     * Accepts either the numeric or the letter form and is idempotent; e.g. "1" and "S" both yield
     * bsType "S" and positionSide "1". Any other value leaves both fields unchanged.
     */
    private void normalizeBsType() {
        if ("0".equals(bsType) || "B".equals(bsType)) {
            bsType = "B";
            positionSide = "0";
        } else if ("1".equals(bsType) || "S".equals(bsType)) {
            bsType = "S";
            positionSide = "1";
        }
    }
    /**
     * The view lives in the host activity's layout. If it is missing or of another type, the
     * exception is swallowed.
     */
    private void setBrokerYingLu() {
        try {
            ((CheckedBrokerInfoView)baseActivity.findViewById(R.id.tradeBroker)).setIsOnlyYingLuSecurity(true);
        } catch (Exception ignored) {}
    }
    /**
     * Every target is routed to onClick by view id; must run after initViews, since these fields
     * are null before it.
     */
    private void bindClickListeners() {
        buyButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        depositView.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        introButton.setOnClickListener(this);
    }

    /**
     * Showing the notice caches its content for this market and returns false, so bindPageData
     * keeps binding underneath it. Hiding it caches "" and returns true only when checkNeedConfirm
     * opened the agreement dialog, which makes bindPageData stop.
     */
    private boolean showNotOpen(boolean show, String content, String subtext) {
        try {
            if (show) {
                setLoadingState(false);
                errorLayout.setVisibility(View.VISIBLE);
                if (!StockCommonUtils.isEmpty(content)) {
                    errorText.setText(Html.fromHtml(content));
                }
                errorSubText.setText(subtext);
                CacheUtils.saveDayTradeInfo(stockMarket, content);
                return false;
            }
            setLoadingState(true);
            errorLayout.setVisibility(View.GONE);
            CacheUtils.saveDayTradeInfo(stockMarket, "");
            if (checkNeedConfirm()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collects and validates the order, then shows the confirmation dialog; the order is only sent
     * later, through orderHandler. Every failure path returns or shows a toast, and parse errors
     * are caught as "数据异常，请重试".
     */
    private void submitOrder() {
        try {
            if (pageData == null) {
                return;
            }
            // Stores the chosen direction as "long" or "short" under "margintrade.trade" before
            // any validation.
            if ("0".equals(this.positionSide)) {
                MarketKeyUtil.storeValue(baseActivity, "margintrade.trade", "long");
            } else if ("1".equals(this.positionSide)) {
                MarketKeyUtil.storeValue(baseActivity, "margintrade.trade", "short");
            }
            if (dlpAdapter != null) {
                selectedDlpType = dlpAdapter.getSelectedItem();
            }
            if (marginAdapter != null) {
                orderQty = marginAdapter.getSelectedCode();
            }
            if (selectedDlpType != null) {
                // The DLP fields are copied only when non-empty, so values from an earlier
                // selection stay in place where the new item lacks them.
                if (!StockCommonUtils.isEmpty(selectedDlpType.getDlpMinutes())) {
                    dlpTypeName = selectedDlpType.getDlpTypeName();
                }
                if (!StockCommonUtils.isEmpty(selectedDlpType.getDlpType())) {
                    dlpType = selectedDlpType.getDlpType();
                }
                if (!StockCommonUtils.isEmpty(selectedDlpType.getDlpMinutes())) {
                    dlpMinutes = selectedDlpType.getDlpMinutes();
                }
                if (!StockCommonUtils.isEmpty(selectedDlpType.getDlpDiscount())) {
                    dlpDiscount = selectedDlpType.getDlpDiscount();
                }
            }
            String lossInputSource = lossInput.getText().toString().replace("%", "");
            String profitInputSource = profitInput.getText().toString().replace("%", "");
            // Stop-loss is required while take-profit is optional; an empty take-profit is treated
            // as 0.
            if (StockCommonUtils.isEmpty(lossInputSource)) {
                ToastTool.showToast("止损比例不能为空");
                return;
            }
            Double lossValue = Double.parseDouble(lossInputSource);
            Double profitValue = 0.0;
            if (!StockCommonUtils.isEmpty(profitInputSource)) {
                profitValue = Double.parseDouble(profitInputSource);
            }
            // Leverage comes from page data as text; a non-numeric value throws and ends in the
            // generic error toast.
            Double leverageValue = Double.parseDouble(pageData.getLeverage());
            // Both bounds are inclusive. With the defaults 10 and 80, "5" is rejected and "80" is
            // accepted.
            if (lossValue > maxScale || lossValue < minScale) {
                ToastTool.showToast(String.format("请输入%1$s%2$s~%3$s%4$s的止损比例", minScale, "%", maxScale, "%"));
                return;
            }
            if (profitValue > maxEarnScale || profitValue < minEarnScale) {
                ToastTool.showToast(String.format("请输入%1$s%2$s~%3$s%4$s的止盈比例", minEarnScale, "%", maxEarnScale, "%"));
                return;
            }
            this.stopProfitRate = profitInputSource;
            this.stopLossRate = lossInputSource;
            // The display strings keep the percentages as typed, with the close type appended,
            // e.g. "20%(市价)". They are built before the rates are converted for submission.
            String stopProfitDisplay = !StockCommonUtils.isEmpty(profitInputSource)
                    ? this.stopProfitRate + "%(" + (1 == earnCloseOrdType ? "市价" : "限价") + ")"
                    : "";
            String stopLossDisplay = !StockCommonUtils.isEmpty(this.stopLossRate)
                    ? this.stopLossRate + "%(" + (1 == lossCloseOrdType ? "市价" : "限价") + ")"
                    : null;
            // 输入比例按杠杆换算后提交
            this.stopProfitRate = String.valueOf(profitValue / leverageValue);
            // Example: stop-loss 20 with leverage "5" gives "4.0". An empty take-profit gives 0.0
            // / 5, i.e. "0.0".
            this.stopLossRate = String.valueOf(lossValue / leverageValue);
            if (!StockCommonUtils.isEmpty(pageData.getCloseRemind())) {
                closeRemind = pageData.getCloseRemind();
            }
            // No margin option selected: returns with no toast and no dialog.
            if (StockCommonUtils.isEmpty(marginTypeText)) {
                return;
            }
            // The fee rate applies to the selected margin amount, and the DLP discount is applied
            // on top when present. A malformed discount is printed and ignored, leaving the
            // undiscounted fee.
            Double fee = StockCommonUtils.multiply2(Double.valueOf(Double.parseDouble(marginTypeText)), transactionCostRate);
            try {
                if (!StockCommonUtils.isEmpty(dlpDiscount)) {
                    fee = StockCommonUtils.multiply2(fee, Double.parseDouble(dlpDiscount));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finalPrice = String.valueOf(fee);
            // orderHandler links the dialog back to this fragment. The price is shown without its
            // sign.
            MarginOrderConfirmDialog orderConfirmDialog = new MarginOrderConfirmDialog(
                    baseActivity, orderHandler,
                    "日内融" + bsTypeText + "订单确认",
                    bsTypeText,
                    stockName + "(" + stockCode + ")",
                    StockQuoteFormatter.stripSignOrDash(orderPrice),
                    orderQty,
                    stopLossDisplay,
                    stopProfitDisplay,
                    marginValueText,
                    finalPrice,
                    marginTypeText,
                    closeRemind,
                    bsType,
                    dlpTypeName
            );
            orderConfirmDialog.show();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastTool.showToast("数据异常，请重试");
        } catch (Exception e) {
            e.printStackTrace();
            ToastTool.showToast("数据异常，请重试");
        }
    }

    /** 初始化所有控件引用 */
    private void initViews() {
        // Must run after the current layout is attached and rootView is set.
        // setupViewsAndListeners, bindClickListeners and bindPageData all use these references,
        // and each reload replaces them with the new layout's views.
        rateLayout = $(R.id.rate_layout);
        stockNameView = $(R.id.myopt_stock_name_txt1);
        leverageView = (TextView) $(R.id.myopt_buy1, rootView);
        stockIcon = $(R.id.stock_icon);
        lastPriceView = $(R.id.optRltv1);
        upDownRateView = $(R.id.stock_current_info1);
        upDownPriceView = $(R.id.stock_current_info11);
        marketTagView = $(R.id.stock_market_tag);
        mainLayout = $(R.id.opt_layout);
        bsRadioGroup = $(R.id.radio_margin_group);
        buyRadio = $(R.id.radio_btn_buy);
        sellRadio = $(R.id.radio_btn_sell);
        dlpDivider = $(R.id.oder_q_d_line1);
        qtyRecyclerView = $(R.id.oder_q_buy1);
        dlpRecyclerView = $(R.id.order_dlp_recycle);
        introButton = $(R.id.order_dlp_intro1);
        rateInfoLayout = (LinearLayout) $(R.id.dingFund, rootView);
        rateInfoText = (TextView) $(R.id.dingFundTips, rootView);
        rateInfoSubText = (TextView) $(R.id.dingFundTips1, rootView);
        lossRadioGroup = $(R.id.oder_stop_loss_rgroup);
        lossMarketRadio = $(R.id.stop_loss_market);
        lossLimitRadio = $(R.id.stop_loss_limit);
        lossInput = $(R.id.oder_stop_loss_input);
        lossHintView = $(R.id.oder_stop_loss_tips);
        profitRadioGroup = $(R.id.oder_stop_profit_rgroup);
        profitMarketRadio = $(R.id.stop_profit_market);
        profitLimitRadio = $(R.id.stop_profit_limit);
        profitInput = $(R.id.oder_stop_profit_input);
        profitHintView = $(R.id.oder_stop_profit_tips);
        deadPriceView = $(R.id.order_deadP_tips);
        orderCurrencyView = $(R.id.order_currency_left);
        marginTypeView = $(R.id.order_currency_right);
        marginLabelView = $(R.id.order_q_d_left);
        marginValueView = $(R.id.order_q_d_right);
        dealingView = $(R.id.dealing_txt);
        balanceView = $(R.id.canuse_txt);
        buyButton = $(R.id.btn_order_confirm);
        lockButton = $(R.id.btn_lock_order_confirm);
        closeTimeView = $(R.id.time1);
        depositView = $(R.id.forward);
        errorLayout = $(R.id.day_trade_status);
        errorText = $(R.id.day_trade_status_txt);
        errorSubText = $(R.id.day_trade_status_txt1);
        retryButton = $(R.id.mobileBrokerRetry);
        confirmView = $(R.id.spring_back);
        unopenView = $(R.id.unopen);
        buySellInfoView = $(R.id.buy_sell_info_layout, rootView);
        fiveLayout = $(R.id.de_five_l1);
        buyLabelView = rootView.findViewById(R.id.de_five_ksl_r1);
        sellLabelView = rootView.findViewById(R.id.de_five_mssl_r1);
        priceLabelView = rootView.findViewById(R.id.de_five_oswp1);
        volumeLabelView = rootView.findViewById(R.id.de_five_osl1);
        loadingBar = rootView.findViewById(R.id.day_trade_prog);
    }

    /** 检查是否需要确认协议，需要时弹出确认弹窗 */
    private boolean checkNeedConfirm() {
        // Returns true only when the agreement dialog was shown. That takes page data requiring
        // confirmation, a false result from UserSession.tryOpenAccountPage and a visible fragment.
        if (pageData == null) {
            return false;
        }
        needConfirm = 1 == pageData.getNeedConfirm();
        if (!UserSession.tryOpenAccountPage(baseActivity)) {
            if (needConfirm && isVisibleToUser) {
                setLoadingState(false);
                confirmView.setVisibility(View.VISIBLE);
                // Cancelling returns the host page to its normal state. Confirming sends request
                // 721 and reloads the page data, so the dialog only stops showing once the server
                // stops asking for confirmation.
                DialogTool.showAgreementDialog(baseActivity, pageData.getConfirmmsg(), new DialogTool.DialogActionCallback() {
                    @Override
                    public void onCancel() {
                        if (tradeActivity != null) {
                            tradeActivity.resetToNormal();
                        }
                    }

                    @Override
                    public void onDialogClick() {
                        ScreenRouter.requestRequest721();
                        requestData();
                    }
                });
                return true;
            } else {
                confirmView.setVisibility(View.GONE);
                setLoadingState(true);
            }
        }
        return false;
    }

    private void setLoadingState(boolean visible) {
    }

    /**
     * 根据日内交易配置显示/隐藏默认止盈止损比例说明
     */
    private void refreshRateConfig() {
        // Reads the app-wide day-trade config. It is ignored when absent or when error_no is not
        // "0". An isSetRate value other than 0 or 1 leaves the layout's visibility unchanged.
        if (MyApplicationLike.getInstance().dayTradeConfigData == null ||
                rateInfoLayout == null) {
            return;
        }
        DayTradeConfigData config = MyApplicationLike.getInstance().dayTradeConfigData;
        if ("0".equals(config.getError_no())) {
            if (1 == config.getIsSetRate()) {
                rateInfoLayout.setVisibility(View.VISIBLE);
                // An earn rate of 0 means no take-profit. Each rate is formatted with its "%"
                // already appended, e.g. "20%".
                if (config.getEarnRate() == 0) {
                    rateInfoText.setText(String.format("日内交易默认止盈比例为不止盈，止损比例为%1s", config.getLossRate() + "%"));
                } else {
                    rateInfoText.setText(String.format("日内交易默认止盈比例为%1s，止损比例为%2s", config.getEarnRate() + "%", config.getLossRate() + "%"));
                }
            } else if (config.getIsSetRate() == 0) {
                rateInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 取默认止盈/止损比例
     * 配置了默认比例时使用配置值并同步市价/限价选项，否则止损取页面数据的默认值，止盈为空
     * @param isStopProfit true 取止盈默认值, false 取止损默认值
     * @return 默认比例文本（不含%号）
     */
    private String getDefaultRate(boolean isStopProfit) {
        // Beyond returning the rate, a configured default also checks the matching radio buttons.
        // Their listeners are already set, so this updates earnCloseOrdType and lossCloseOrdType
        // and redraws the hints. Example: earn rate 0 gives "0", which the profit watcher turns
        // into "0%" and the hint "当前为不止盈".
        String rate = "";
        if (MyApplicationLike.getInstance().dayTradeConfigData != null) {
            DayTradeConfigData config = MyApplicationLike.getInstance().dayTradeConfigData;
            if ("0".equals(config.getError_no()) && 1 == config.getIsSetRate()) {
                rate = isStopProfit ? String.valueOf(config.getEarnRate()) : String.valueOf(config.getLossRate());
                profitLimitRadio.setChecked(config.getEarnCloseOrdType() == 0);
                profitMarketRadio.setChecked(1 == config.getEarnCloseOrdType());
                lossLimitRadio.setChecked(config.getLossCloseOrdType() == 0);
                lossMarketRadio.setChecked(1 == config.getLossCloseOrdType());
            } else {
                if (!isStopProfit && pageData != null && !StockCommonUtils.isEmpty(pageData.getDefaultLossRate())) {
                    rate = pageData.getDefaultLossRate();
                }
            }
        } else {
            if (!isStopProfit && pageData != null && !StockCommonUtils.isEmpty(pageData.getDefaultLossRate())) {
                rate = pageData.getDefaultLossRate();
            }
        }
        return rate;
    }

    /**
     * 初始化控件状态和事件监听
     */
    private void setupViewsAndListeners() {
        // The button text, colours and radio choice all follow bsType, so it is normalized first.
        normalizeBsType();
        if ("B".equals(bsType)) {
            bsTypeText = "做多";
            buyButton.setText("做多");
            buyButton.setBackgroundResource(2131232066);
            lockButton.setBackgroundResource(2131232066);
        } else if ("S".equals(bsType)) {
            bsTypeText = "做空";
            buyButton.setText("做空");
            buyButton.setBackgroundResource(2131232055);
            lockButton.setBackgroundResource(2131232055);
        }
        initMarginAdapters();
        // Markets of type 1 only allow long, so the short option is hidden.
        if (1 == StockMarketUtil.getMarketType(stockMarket)) {
            sellRadio.setVisibility(View.GONE);
            ylTradeService.setDrawableLeftIcon(buyRadio,0);
        }
        // The group is checked before the listener is attached, so this selection does not call
        // onBsTypeChanged and start another reload.
        if ("B".equals(bsType)) {
            bsRadioGroup.check(R.id.radio_btn_buy);
        } else if ("S".equals(bsType)) {
            bsRadioGroup.check(R.id.radio_btn_sell);
        }
        bsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onBsTypeChanged(group, checkedId));
        lossRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onLossTypeChanged(group, checkedId));
        profitRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onProfitTypeChanged(group, checkedId));
        // Watchers attach to the freshly inflated inputs; the old inputs are discarded with their
        // listeners on reload.
        lossInput.addTextChangedListener(stopLossWatcher);
        profitInput.addTextChangedListener(stopProfitWatcher);
        refreshRateConfig();
        DayTradeUnlockView dayTradeUnlockView = (DayTradeUnlockView)$(R.id.dayTradeUnlockView);
        if (dayTradeUnlockView != null) {
            dayTradeUnlockView.setActivity(baseActivity);
        }
    }

    // 止损比例输入：限制小数位并补 % 号
    private TextWatcher stopLossWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) { }
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Keeps the stop-loss text as a number with at most decimalDigits decimals and a
                // trailing "%". Example with decimalDigits 2: "1.234" becomes "1.23%", ".5"
                // becomes "0.5%", and a lone "%" is cleared.
                String source = editable.toString();
                String temp = source;
                int posDot = 0;
                for (int i = temp.length() - 1; i >= 0; i--) {
                    // Only a dot sitting decimalDigits + 2 characters from the end triggers the
                    // cut. The text is then cut to decimalDigits digits after the dot, and a bare
                    // trailing dot is dropped.
                    if('.'==temp.charAt(i) && i==(temp.length()-(decimalDigits+2))){
                        posDot = 1;
                        String substring = temp.substring(0,i+decimalDigits+1);
                        if(substring.endsWith(".")){
                            substring = substring.substring(0,i+1);
                        }
                        temp = substring;
                        break;
                    }
                }
                if(0 == temp.indexOf(".")){
                    temp = "0"+temp;
                    posDot = 1;
                }
                if (temp.contains("%") && source.length()==1){
                    temp = "";
                    posDot = 1;
                } else if(!StockCommonUtils.isEmpty(source) && source.length() >= 1 && !temp.contains("%")) {
                    temp =  temp + "%";
                    posDot = 1;
                }
                // A "%" second from the end means a character was typed after it, e.g. "5%3". The
                // last two characters are removed, giving "5", and the next pass appends "%"
                // again.
                if(temp.indexOf("%")==temp.length()-2){
                    String substring = temp.substring(0,temp.length()-2);
                    temp = substring;
                    posDot = 1;
                }
                // Clearing the flag when nothing changed is what stops setText from re-entering
                // this watcher endlessly.
                if(temp.equals(source)){
                    posDot = 0;
                }
                // Until page data, an order price and a leverage exist, text is neither rewritten
                // nor checked.
                if(pageData!=null && !StockCommonUtils.isEmpty(orderPrice) && !StockCommonUtils.isEmpty(pageData.getLeverage())){
                    if (posDot==1 && !StockCommonUtils.isEmpty(source) && source.length() >= 1) {
                        lossInput.setText(temp);
                        // Setting the text re-enters this watcher with the corrected value; the
                        // cursor is then placed before the trailing "%".
                        lossInput.setSelection(lossInput.length() - 1);
                    }
                    if (!StockCommonUtils.isEmpty(temp)) {
                        double inputScale = Double.parseDouble(temp.replace("%", ""));
                        // Out-of-range values show the range message in the hint and skip the
                        // price hint; e.g. 90 with a maximum of 80.
                        if (inputScale > maxScale || inputScale < minScale) {
                            String hintText = String.format("请输入%1$s%2$s~%3$s%4$s的止损比例",minScale,"%",maxScale,"%");
                            lossHintView.setText(hintText);
                            return;
                        }
                        recalculateRates(false);
                    } else {
                        String hintText = String.format("请输入%1$s%2$s~%3$s%4$s的止损比例",minScale,"%",maxScale,"%");
                        lossHintView.setText(hintText);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    // 止盈比例输入：限制小数位并补 % 号
    private TextWatcher stopProfitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) { }
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Applies the same normalisation as the stop-loss watcher. It computes the hint
                // before rewriting the text, and it checks no range; submitOrder enforces 0 to
                // 300.
                String source = editable.toString();
                String temp = source;
                int posDot = 0;
                for (int i = temp.length() - 1; i >= 0; i--) {
                    if('.'==temp.charAt(i) && i==(temp.length()-(decimalDigits+2))){
                        posDot = 1;
                        String substring = temp.substring(0,i+decimalDigits+1);
                        if(substring.endsWith(".")){
                            substring = substring.substring(0,i+1);
                        }
                        temp = substring;
                        break;
                    }
                }

                if(0 == temp.indexOf(".")){
                    temp = "0"+temp;
                    posDot = 1;
                }
                if (temp.contains("%") && source.length()==1){
                    temp = "";
                    posDot = 1;
                } else if(!StockCommonUtils.isEmpty(source) && source.length() >= 1 && !temp.contains("%")) {
                    temp =  temp + "%";
                    posDot = 1;
                }
                if(temp.indexOf("%")==temp.length()-2){
                    String substring = temp.substring(0,temp.length()-2);
                    temp = substring;
                    posDot = 1;
                }
                if(temp.equals(source)){
                    posDot = 0;
                }
                if(pageData!=null && !StockCommonUtils.isEmpty(orderPrice) && !StockCommonUtils.isEmpty(pageData.getLeverage())) {
                    String rate = StopProfitLossHelper.calcRatioText(temp, orderPrice, positionSide, pageData.getLeverage(), true, decimalDigits);
                    // An empty ratio or exactly "0%" means no take-profit, and the hint says so
                    // instead of showing a price.
                    if (StockCommonUtils.isEmpty(rate) || "0%".equals(temp)) {
                        String hintText = "当前为不止盈";
                        profitHintView.setText(hintText);
                    } else {
                        recalculateRates(true);
                    }
                    if (posDot==1 && !StockCommonUtils.isEmpty(source) && source.length() >= 1) {
                        profitInput.setText(temp);
                        profitInput.setSelection(profitInput.length() - 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    // 市场字母代码转数字代码
    private String toMarketCode(String letter){
        // Empty input gives null. Known letters map to numeric codes, e.g. "US" becomes "7", and
        // anything else, including an already numeric code, is returned unchanged.
        if(StockCommonUtils.isEmpty(letter) ){
            return null;
        }

        switch(letter){
            case "SH":
                return "1";
            case "SZ":
                return "2";
            case "HK":
                return "5";
            case "US":
                return "7";
        }
        return letter;
    }
    /**
     * Resumes the existing quote socket, reloads page data, clears the stored "margintrade" values
     * and limits the host's broker view. setUserVisibleHint calls it when the fragment becomes
     * visible.
     */
    public void onBecomeVisible() {
        isVisibleToUser = true;
        if (quoteSocket != null) {
            quoteSocket.resume();
        }
        requestData();
        MarketKeyUtil.clearStoredValue(baseActivity, "margintrade");
        setBrokerYingLu();
    }
    /**
     * 确认后发送下单请求
     */
    protected void sendOrderRequest() {
        // Uses the values collected by submitOrder, so it must follow a successful submitOrder.
        // The loading state it shows is hidden by the 720 response or by responseErrorCallBack.
        if (pageData == null) {
            return;
        }
        // positionSide is rebuilt from bsType here, so the order always matches the direction
        // shown on the buttons.
        if ("B".equals(bsType)) {
            positionSide = "0";
        } else if ("S".equals(bsType)) {
            positionSide = "1";
        }
        ActivityRequestContext orderReq = new ActivityRequestContext(720);
        orderReq.setStockMark(stockMarket);
        orderReq.setStockCode(stockCode);
        orderReq.setQuantity(orderQty);
        orderReq.setPrice(orderPrice);
        orderReq.setOrderType(orderType);
        orderReq.setBsType(bsType);
        orderReq.setIsshort(positionSide);
        orderReq.setLeverage(pageData.getLeverage());
        orderReq.setIsdlpclose(dlpCloseFlag);
        orderReq.setIsdlp(true);
        orderReq.setEarnrate(stopProfitRate);
        orderReq.setLossrate(stopLossRate);
        orderReq.setEarnCloseOrdType(earnCloseOrdType);
        orderReq.setLossCloseOrdType(lossCloseOrdType);
        orderReq.setDlpType(dlpType);
        orderReq.setDlpMinutes(dlpMinutes);
        orderReq.setDlpDiscount(dlpDiscount);
        orderReq.setDlpFeeRate(dlpFeeRate);
        orderReq.setTag(TAG);
        // Kept as the current context; a later 232 response is handled against this order request.
        activityRequestContext = orderReq;
        addRequestToRequestCache(orderReq);
        showLoading("处理中");
    }
    @Override
    protected void onLoadMoreData() {}
    /**
     * Pull-to-refresh simply repeats the 719 page request.
     */
    @Override protected void onRefreshData() { requestData(); }

    // 不可见时断开行情连接
    @Override
    protected void onHide(){
        // The visibility flag drops first, so responses arriving afterwards are ignored by
        // updateViewData. The quote is unsubscribed before the socket closes.
        try {
            isVisibleToUser = false;
            if (quoteSocket != null) {
                unsubscribeQuote();
                quoteSocket.close();
            }
            finishRefresh();
            onStopCleanup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void netChanged(boolean isNetworkAvailable) {
        super.netChanged(isNetworkAvailable);
    }
    /**
     * Periodic refresh: only tick type 1 reloads, and only once page data has been bound.
     */
    public void onRefreshTick(int curType) {
        if (1 == curType && pageData != null) {
            requestData();
        }
    }

    private void onStopCleanup(){

    }
    /**
     * 绑定页面数据
     * @param pageData
     */
    @SuppressLint("SetTextI18n")
    public void bindPageData(ForeignBuyPageData pageData){
        // Binds one 719 response into the current views, and most steps are guarded by emptiness
        // checks. Any exception is printed and skips the remaining steps, including filling the
        // default rates.
        if (pageData == null) {
            return;
        }
        try {

            this.pageData = pageData;
            // A type-2 market without short selling forces long. The reload sends another 719
            // request, and because bsType is then "B" the next response does not reload again.
            // Binding continues on the new views.
            if (2 == StockMarketUtil.getMarketType(stockMarket) && !"1".equals(pageData.getCanshort())) {
                if (!"B".equals(bsType)) {
                    bsType = "B";
                    normalizeBsType();
                    reloadLayout();
                }
                sellRadio.setVisibility(View.GONE);
                ylTradeService.setDrawableLeftIcon(buyRadio,0);
            } else if(2 == StockMarketUtil.getMarketType(stockMarket) && "1".equals(pageData.getCanshort())){
                sellRadio.setVisibility(View.VISIBLE);
                ylTradeService.setDrawableLeftIcon(buyRadio, 2131233592);
            }

            // A response with neither a market nor an inner code means the product is unavailable,
            // and nothing more is bound.
            if (StockCommonUtils.isEmpty(pageData.getMarket()) && StockCommonUtils.isEmpty(pageData.getInnerCode())) {
                setLoadingState(false);
                unopenView.setVisibility(View.VISIBLE);
                return;
            }
            setLoadingState(true);
            unopenView.setVisibility(View.GONE);
            if (showNotOpen("1".equals(pageData.getNotOpen()), pageData.getNotOpenContent(), pageData.getNotOpenRemind())) {
                return;
            }
            if (!StockCommonUtils.isEmpty(pageData.getPriceStep())) {
                // Decimals come from the price step, so a step with two decimal places keeps two
                // decimals in the inputs and hints.
                decimalDigits = StopProfitLossHelper.getDecimalPlaces(pageData.getPriceStep());
            }
            try {
                // The calculator receives 0 for long and 1 for short along with the step and
                // market-specific parameters. If it throws, the raw last price is used instead.
                ProfitCalculator calculator = new ProfitCalculator(pageData.getLastPrice(), stockMarket,
                        "B".equals(bsType) ? 0 : 1, "0", pageData.getPriceStep(), decimalDigits,
                        pageData.getHKMarketStepCount(), pageData.getUSMarketPercent());
                orderPrice = calculator.calculate().getAmount();
            } catch (Exception e) {
                e.printStackTrace();
                orderPrice = pageData.getLastPrice();
            }
            // Values from the response replace those from the arguments or host;
            // checkTradeContextChanged later compares against them.
            if (!StockCommonUtils.isEmpty(pageData.getMarket())) {
                stockMarket = pageData.getMarket();
            }
            if (!StockCommonUtils.isEmpty(pageData.getSymbol())) {
                stockCode = pageData.getSymbol();
            }
            if (!StockCommonUtils.isEmpty(pageData.getInnerCode())) {
                innerCode = pageData.getInnerCode();
            }
            updateLockButton();
            stockName = pageData.getStockName();
            ylTradeService.setStockInfoText(stockNameView, stockName, stockCode, stockMarket);
            if (!StockCommonUtils.isEmpty(pageData.getLeverage())) {
                leverageView.setText(pageData.getLeverage() + "X");
            }

            // Names longer than 10 characters drop to text size 10, shorter ones use 15.
            if (stockName != null && stockName.length() > 10) {
                stockNameView.setTextSize(10);
            } else {
                stockNameView.setTextSize(15);
            }
            if (!StockCommonUtils.isEmpty(pageData.getLastPrice())) {
                lastPriceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(pageData.getLastPrice()));
                lastPriceView.setText(pageData.getLastPrice().replace("+", "").replace("-", ""));
            }
            upDownRateView.setText(pageData.getUpdownRate());
            upDownPriceView.setText(pageData.getUpdownPirce());
            upDownRateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(pageData.getUpdownRate()));
            upDownPriceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(pageData.getUpdownPirce()));

            // 设置止损比例范围
            if (pageData.getMaxScale() != 0) {
                // A zero from page data keeps the current bound; e.g. max 0 and min 5 gives a
                // range of 5~80 with the defaults.
                maxScale = pageData.getMaxScale();
            }
            if (pageData.getMinScale() != 0) {
                minScale = pageData.getMinScale();
            }
            // Produces text such as "输入范围10%~80%" for the hint and the empty-hint fallback.
            String safeTxt = String.format("输入范围%1$s%2$s~%3$s%4$s",minScale,"%",maxScale,"%");
            lossInput.setHint(safeTxt);

            if (StockCommonUtils.isEmpty(lossHintView.getText().toString())) {
                lossHintView.setText(safeTxt);
            }
            if (!StockCommonUtils.isEmpty(pageData.getDeadPriceTxt())) {
                // The "■■■" placeholder is replaced with the ratio text StopProfitLossHelper
                // computes for the maximum stop-loss (false selects stop-loss).
                String rate = StopProfitLossHelper.calcRatioText(String.valueOf(maxScale), orderPrice, positionSide, pageData.getLeverage(), false, decimalDigits);
                String displayTxt = pageData.getDeadPriceTxt().replace("■■■", rate);
                deadPriceView.setText(displayTxt);
                deadPriceView.setVisibility(View.VISIBLE);
            } else {
                deadPriceView.setVisibility(View.GONE);
            }
            if (!StockCommonUtils.isEmpty(pageData.getCurrency())) {
                String currency = pageData.getCurrency();
                if ("HKD".equals(currency)) {
                    orderCurrencyView.setText("港币订单:");
                    currencyName = "港币";
                } else if ("USD".equals(currency)) {
                    orderCurrencyView.setText("美元订单:");
                    currencyName = "美元";
                } else if ("CNY".equals(currency)) {
                    orderCurrencyView.setText("人民币订单:");
                    currencyName = "人民币";
                } else {
                    currencyName = "";
                }
            }

            // currencyName keeps its previous value (possibly null) when the currency is missing;
            // a currency other than HKD, USD or CNY clears it.
            balanceView.setText(pageData.getAf()+currencyName);

            if (!StockCommonUtils.isEmpty(pageData.getCloseTime())) {
                closeTimeView.setVisibility(View.VISIBLE);
                closeTimeView.setText(pageData.getCloseTime());
            } else {
                closeTimeView.setVisibility(View.GONE);
            }
            if (!StockCommonUtils.isListEmpty(pageData.getDlpTypeList())) {
                // The grid has at least three columns: 2 items get 3 columns, 5 items get 5.
                int spanCount = pageData.getDlpTypeList().size();
                if (spanCount <= 3) {
                    spanCount = 3;
                }
                GridLayoutManager layoutManager = new GridLayoutManager(dlpRecyclerView.getContext(), spanCount);
                dlpRecyclerView.setLayoutManager(layoutManager);
                dlpAdapter.setItems(pageData.getDlpTypeList());
                dlpDivider.setVisibility(View.VISIBLE);
            }
            if (!StockCommonUtils.isListEmpty(pageData.getQtyList()) && !StockCommonUtils.isEmpty(orderPrice) && !StockCommonUtils.isEmpty(pageData.getLeverage())) {
                // 列数至少为 3
                qtyRecyclerView.setLayoutManager(new GridLayoutManager(qtyRecyclerView.getContext(), Math.max(pageData.getQtyList().size(), 3)));
                // The order price goes to the adapter without its sign, and the adapter uses it
                // with leverage to fill the options.
                marginAdapter.updateData(pageData.getQtyList(), orderPrice.replace("-", "").replace("+", ""), pageData.getLeverage(), decimalDigits);
            }
            retryButton = $(R.id.mobileBrokerRetry);
            // Requests K-line data only while no five-level data has arrived.
            requestPriceInfo();
            if (!StockCommonUtils.isEmpty(pageData.getTransactionCostsRate())) {
                // A non-numeric rate throws here, which skips the default inputs below.
                transactionCostRate = Double.parseDouble(pageData.getTransactionCostsRate());
                dlpFeeRate = pageData.getTransactionCostsRate();
            }
            // Defaults only fill empty inputs, so a refresh keeps the user's text. After a reload
            // the inputs are empty again and are refilled.
            if(StockCommonUtils.isEmpty(lossInput.getText().toString())){
                lossInput.setText(getDefaultRate(false));
            }
            if(StockCommonUtils.isEmpty(profitInput.getText().toString())){
                profitInput.setText(getDefaultRate(true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only header 233 shows the network tip. Its dialog uses dialogHandler, which opens the
     * deposit page on message 0.
     */
    public void onDialogTipRequested(int headerView) {
        if(headerView == 233){
            if(pageData!=null&&!StockCommonUtils.isEmpty(pageData.getNetworkTip())){
                MessageDialog dialog = new MessageDialog(baseActivity, dialogHandler, true,
                        "", pageData.getNetworkTip(), "", "去看看", "取消");
                dialog.show();
            }
        }
    }
    /**
     * Sends the type-102 unsubscribe only while connected; onPause and onHide call it before
     * closing the socket.
     */
    public void unsubscribeQuote() {
        if (quoteSocket != null && quoteSocket.isConnected()) {
            quoteSocket.send(QuotePacketCodec.unsubscribeSymbol(102, stockCode, stockMarket));
        }
    }
    /**
     * First-time construction. It matches reloadLayout but keeps field values and sends no
     * request. rootView is assigned before initViews because several lookups read from it.
     */
    @Override
    protected void initView(View localContextView) {
        super.initView(localContextView);
        rootView = localContextView;
        View content = LayoutInflater.from(baseActivity).inflate(layoutResId, scrollView, false);
        if (nestedScrollView.getChildCount() > 0) {
            nestedScrollView.removeAllViews();
        }
        nestedScrollView.addView(content);
        nestedScrollView.setFillViewport(true);
        initViews();
        setupViewsAndListeners();
        bindClickListeners();
    }
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
    /**
     * Type-102 packets fill the last price from the open field, the change amount from high and
     * the change rate from low, each animated. Colours follow high for the price and rate, and low
     * for the change. A type -1 packet closes the socket.
     */
    @Override
    public void onMessage(String message) {
        AppLogger.error("交易，日内融：socket 刷新数据  visible:" + isVisibleToUser + isVisibleToUser + "socket:" + message);
        QuoteData quote = QuotePacketCodec.parsePacket(message);
        if (quote.getPacketType() == 102) {
            lastPriceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(quote.getHigh()));
            upDownPriceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(quote.getLow()));
            upDownRateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(quote.getHigh()));
            TextAnimator.setNumericTextAnimated(lastPriceView, StockQuoteFormatter.stripSignOrDash(quote.getOpen()));
            TextAnimator.setTextAnimated(upDownPriceView, StockQuoteFormatter.dashIfEmpty(quote.getHigh()));
            TextAnimator.setTextDecelerateAnimated(upDownRateView, StockQuoteFormatter.dashIfEmpty(quote.getLow()));
        } else if (quote.getPacketType() == -1) {
            if (quoteSocket != null) {
                quoteSocket.close();
            }
        }
    }
    /**
     * The host must be a TradeForeignBuyActivity, since the cast throws otherwise; the same
     * reference is kept as dayTradeHost.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        tradeActivity = (TradeForeignBuyActivity)getActivity();
        if(tradeActivity != null){
            dayTradeHost = tradeActivity;
        }
    }
    /**
     * Routes the five click targets bound in bindClickListeners. Exceptions, such as a missing
     * host on retry, are printed rather than thrown.
     */
    @Override
    public void onClick(View v) {
        try {
            if(R.id.btn_order_confirm == v.getId()){ // 下单按钮
                submitOrder();

            }else if(R.id.forward == v.getId()){ // 去入金按钮
                if(pageData!=null &&!StockCommonUtils.isEmpty(pageData.getFundinurl())){
                    ScreenRouter.openWebUrl(pageData.getFundinurl());
                    MarketKeyUtil.storeValue(baseActivity,"deposite","margintrade");
                }
            }else if(R.id.mobileBrokerRetry == v.getId()){
                tradeActivity.resetToNormal();
            }else if(R.id.order_dlp_intro1 == v.getId()){//玩法介绍
                if(pageData!=null &&!StockCommonUtils.isEmpty(pageData.getIntruductionUrl())){
                    ScreenRouter.openWebUrl(pageData.getIntruductionUrl());
                }
            }else if(R.id.btn_lock_order_confirm == v.getId()){
                requestUnlock();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The subscription is sent only once the socket reports a connection, and only when code and
     * market are known.
     */
    @Override
    public void onConnected() {
        if(!StockCommonUtils.isEmpty(stockCode) && !StockCommonUtils.isEmpty(stockMarket)) {
            quoteSocket.send(QuotePacketCodec.subscribeSymbol(102, stockCode, stockMarket));
        }
    }
    @Override
    public void onDisconnected() {
    }
    /**
     * Arguments are read here, before any view exists, so initView already sees the right
     * direction.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (quoteSocket != null) {
            quoteSocket.close();
        }
    }
    /**
     * Ends page tracking and unsubscribes and closes the quote socket. The socket is rebuilt by
     * the next five-level response.
     */
    @Override
    public void onPause() {
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
        super.onPause();
        if (quoteSocket != null) {
            unsubscribeQuote();
            quoteSocket.close();
        }
        finishRefresh();
    }
    /**
     * Resumes the socket, reloads if the host changed stock or direction, and refreshes data and
     * the rate config when visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (quoteSocket != null) {
            quoteSocket.resume();
        }
        checkTradeContextChanged();
        if(isVisibleToUser){
            requestData();
            refreshRateConfig();
        }
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }
    /**
     * Shows any cached not-open notice first, then queues the 719 page request with the current
     * side. Nothing is sent without both code and market, or while hidden.
     */
    @Override public void requestData(){
        super.requestData();
        if (!StockCommonUtils.isEmpty(stockCode) && !StockCommonUtils.isEmpty(stockMarket) && isVisibleToUser) {
            loadCachedData();
            ActivityRequestContext orderReq = new ActivityRequestContext(719);
            orderReq.setStockCode(stockCode);
            orderReq.setStockMark(stockMarket);
            orderReq.setIsshort(positionSide);
            orderReq.setTag(TAG);
            orderReq.setNeedRefresh(true);
            addRequestToRequestCache(orderReq);
        }
    }

    /**
     * Clears both the refresh and the loading indicators, so a failed order request does not leave
     * "处理中" on screen.
     */
    @Override public void responseErrorCallBack(int headerView, Exception cause){
        super.responseErrorCallBack(headerView, cause);
        finishRefresh();
        hideLoading();
    }

    // 宿主页面的交易方向或股票变化时重新加载
    public void checkTradeContextChanged(){
        // Needs the host plus a non-empty direction, inner code, market and code. When any of the
        // four differs, it copies the host's values, normalizes the direction (e.g. request type 1
        // becomes "S") and rebuilds the screen.
        if (tradeActivity == null || tradeActivity.isDestroyed() || StockCommonUtils.isEmpty(bsType) || StockCommonUtils.isEmpty(innerCode)
                || StockCommonUtils.isEmpty(stockMarket) || StockCommonUtils.isEmpty(stockCode)) {
            return;
        }
        if(!bsType.equals(String.valueOf(tradeActivity.getRequestType()))
        || !innerCode.equals(tradeActivity.getInnerCode())
        || !stockMarket.equals(tradeActivity.getStockMarket())
        || !stockCode.equals(tradeActivity.getStockCode2())){
            bsType = String.valueOf(tradeActivity.getRequestType());
            stockMarket = tradeActivity.getStockMarket();
            innerCode = tradeActivity.getInnerCode();
            stockCode = tradeActivity.getStockCode2();
            normalizeBsType();
            reloadLayout();
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility turning on resumes the quote socket, loads the data and clears the stored
        // "margintrade" keys. Turning it off closes the quote socket.
        if(getUserVisibleHint()){
            onBecomeVisible();
        }else{
            onHide();
        }
    }

    /**
     * Set by onBecomeVisible and onHide. It gates requestData, updateViewData, connectQuoteSocket
     * and the agreement dialog.
     */
    boolean isVisibleToUser;
    @Override
    public void updateViewData(int headerView, String data, String realType) {
        // Accepts only responses tagged with TAG, plus five-level data (105) regardless of tag,
        // and drops everything while hidden.
        if(!TAG.equals(realType) && headerView != 105){
            return;
        }
        if(!isVisibleToUser){
            return;
        }
        finishRefresh();
        AppLogger.error("交易，日内融：接受到数据");
        if (719 == headerView) { // 页面数据
            fetchedPageData = CommonDataParser.fromDecodedJson(data,ForeignBuyPageData.class);
            if (fetchedPageData == null) {
                return;
            }
            bindPageData(fetchedPageData);
            // pageData here is the field bindPageData just set from the parsed response.
            baseActivity.stopRefresh(pageData.getUpdate());
        }else if(720 == headerView){ // 下单返回
            hideLoading();
            TradeForeignBasicData orderBasicData = ForeignJsonParser.parseTradeBasic(data);
            handleTradeError(orderBasicData, tradeActivity, null);
        }else if(headerView == 232){
            ForeignTradeManager.handleTradeResponse(data, activityRequestContext,baseActivity);
            // After the token flow, a request ID of zero or less on the current context triggers a
            // page reload.
            if (activityRequestContext.getRequestID()<=0) {
                requestData();
            }
        }else if(headerView == 105){
            // 五档行情
            DetailFiveData detailFiveData1 = FiveDetailResolver.parseDetailFiveGson(data);
            if(detailFiveData1==null) return;
            detailFiveData = detailFiveData1;
            // US quotes without level data hide the five-level view and return early, so the quote
            // socket is not connected from this response.
            if (StockMarketUtil.isUsStockType(stockMarket) ||
                    "US".equals(stockMarket)) {
                if (detailFiveData.getHaslevel()!=1){
                    buySellInfoView.setVisibility(View.GONE);
                    return;
                } else {
                    if(!StockCommonUtils.isListEmpty(detailFiveData.getFiveList())){
                        buySellInfoView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // HK quotes without level-2 permission likewise hide the view and skip the socket
            // connection.
            if (StockMarketUtil.isHkIndexType(stockMarket) ||
                    "HK".equals(stockMarket)) {
                if (!detailFiveData.canViewHKLeve2()){
                    buySellInfoView.setVisibility(View.GONE);
                    return;
                } else {
                    buySellInfoView.setVisibility(View.VISIBLE);
                }
            }

            // Binds when the level-2 flag is non-zero or the market is "7"; for market "7" the
            // level flag must also be non-zero, and the list must be non-empty. Otherwise the view
            // is left as is and the socket still connects.
            if ((detailFiveData.getHaslevel2() != 0 || "7".equals(stockMarket))
                    && (!"7".equals(stockMarket) || detailFiveData.getHaslevel() != 0)
                    && !StockCommonUtils.isListEmpty(detailFiveData.getFiveList())) {
                buySellInfoView.setVisibility(View.VISIBLE);
                BuySellInfoDetailViewData detailData = new BuySellInfoDetailViewData();
                buySellInfoView.bindData(  detailFiveData, detailData,innerCode , toMarketCode(stockMarket));
            }
            connectQuoteSocket();
        }
    }
    // 业务错误码处理，已处理返回 true
    public boolean handleTradeError(TradeForeignBasicData orderBasicData, TradeForeignBuyActivity activity, RequestContext context) {
        // A null result counts as handled. A non-zero error number is handled by code: 1 starts
        // biometric payment, 2 opens the password set/reset page, -4 offers a deposit, and others
        // show the server message; each returns true. Error 0, or an exception, shows the message,
        // finishes the host and returns false.
        if (orderBasicData == null) {
            return true;
        }
        try {
            if (orderBasicData.getErrorNo() != 0) {
                if(1 == orderBasicData.getErrorNo()){
                    DialogTool.startBiometricPayment(TAG,socketListener);
                }else if(2 == orderBasicData.getErrorNo()){
                    ActivityRequestContext activityRequestContext = new ActivityRequestContext(-1);
                    activityRequestContext.setIndex(1);
                    baseActivity.moveNextActivity(TradePwdSetResetActivity.class, activityRequestContext);
                }else if(-4 == orderBasicData.getErrorNo()){
                    // 资金不足
                    MessageDialog dialog = new MessageDialog(activity, dialogHandler, true,
                            "资金不足", "对不起，您的可以用资金不足，请入金或者调整购买数量", "", "立即入金", "取消");
                    dialog.show();
                }else{
                    ToastTool.showToast(orderBasicData.getErrorInfo());
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastTool.showToast(orderBasicData.getErrorInfo());
        baseActivity.finish();
        return false;
    }
}
