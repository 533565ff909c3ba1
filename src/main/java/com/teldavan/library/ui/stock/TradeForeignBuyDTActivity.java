/*
 * Drives an intraday order screen for Hong Kong and US stocks, built from the stock identity
 * passed in the launch intent. requestData asks the presenter for page data, and the public
 * bindPageData, updateFiveData and handleTradeError methods take results back in. bindPageData
 * fills the quote header and feeds two StopOptionAdapter lists (quantities and stop-loss rates);
 * their selections compute the order amount, margin and stop prices into fields. updateFiveData
 * shows the first depth level and then opens a quote socket whose pushes arrive in onSocketData.
 * The buy button runs confirmOrder, which opens a confirmation dialog wired to refreshHandler;
 * that handler's message 1 calls placeOrder, which sends the order and keeps its context for
 * retryOrder. onPause closes the socket and stops presenter requests, and onResume resumes an open
 * socket and reloads page data.
 */
package com.teldavan.library.ui.stock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.teldavan.library.AppInfo;
import com.teldavan.library.R;
import com.teldavan.library.base.BaseRefreshActivity;
import com.teldavan.library.dialog.MessageDialog;
import com.teldavan.library.dialog.OrderConfirmDialog;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.data.model.DetailFiveData;
import com.teldavan.library.data.model.ForeignBuyPageData;
import com.teldavan.library.data.model.TradeForeignBasicData;
import com.teldavan.library.data.model.TradePositionData;
import com.teldavan.library.foreignbuy.ForeignBuyPresenter;
import com.teldavan.library.market.StockMarketUtil;
import com.teldavan.library.api.socket.QuoteStockData;
import com.teldavan.library.api.socket.SocketProxy;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.LogUtil;
import com.teldavan.library.rx.QuoteFormatter;
import com.teldavan.library.rx.ToolbarInsetUtil;
import com.teldavan.library.session.TradeSessionHelper;
import com.teldavan.library.toast.StockTextUpdater;
import com.teldavan.library.toast.ToastUtil;
import com.teldavan.library.toast.TradeDialogs;
import com.teldavan.library.widgets.StickyScrollView;
import com.norsatra.base.callback.RefreshListener;
import com.bramevan.library.BaseApplication;
import com.bramevan.library.factory.RequiresPresenter;
import com.bramevan.library.rxjava.event.ThreadMode;
import com.bramevan.library.widget.refresh.RefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 港美股日内买入界面
 *
 */
@RequiresPresenter(ForeignBuyPresenter.class)
public class TradeForeignBuyDTActivity extends BaseRefreshActivity<ForeignBuyPresenter> implements NestedScrollView.OnScrollChangeListener

        ,View.OnClickListener,RefreshListener{
    private StickyScrollView scrollView;
    protected RelativeLayout titleBackLayout;

    private ImageView  titleBackImg;
    protected TextView titleNameTxt;
    private View titleLine;

    /**
     * Holds the last order context sent by placeOrder so retryOrder can resend it; until
     * placeOrder runs it is a default RequestContext. requestData and requestStockDetail declare
     * locals of the same name, so they leave this field untouched.
     */
    RequestContext requestContext = new RequestContext();
    /**
     * Two fixed decimals for prices, margin and percentages, e.g. 12.3 becomes "12.30" and 0.5
     * becomes "0.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Sent unchanged as the order type by placeOrder; nothing here reassigns it.
     */
    private String orderType = "1";
    /**
     * Sent as isdlpclose with each order; nothing here changes it from "0".
     */
    private String isDlpClose = "0";//0否 1是

    /**
     * Set by confirmOrder to the formatted take-profit percent when stopMode is 1, or cleared
     * otherwise; placeOrder sends whatever value it holds.
     */
    private String  earnRate = "";
    /**
     * Null until bindPageData runs; the watcher, adapters, confirmOrder and placeOrder all check
     * it before use.
     */
    private ForeignBuyPageData pageData;


    //标的物信息
    private TextView stockNameTxt, newPriceTxt, updownRateTxt,updownPriceTxt,suspendTxt;
    private ImageView changeStockImg;
    private RecyclerView profitRecycler;
    private RecyclerView lossRecycler;

    private TextView lossPriceTxt; // 止损价格
    private TextView earnPriceTxt; // 止盈价格
    private RelativeLayout earnPriceLayout; // 止盈价布局
    private RadioButton noStopRadio, yesStopRadio;
    private RadioGroup stopRadioGroup;
    private LinearLayout stopSurplusLayout;         // 止盈比例布局

    private EditText stopSurplusEdit;               // 止盈比例输入框

    private TextView orderPriceTitle;               // 委托价格
    private TextView orderPriceTxt;                 // 委托价格textview
    private TextView marginTitle;                   // 保证金title
    private TextView marginTxt;                     // 保证金
    private TextView availableMoneyTitle;           // 可用资金title
    private TextView availableMoneyTxt;             // 可用资金
    private Button submitBtn;                       // 买入按钮
    private TextView closeMsgTxt;                   // 闭市信息

    //五档
    private LinearLayout sellBuyLayout;
    private TextView  buyOneTxt,buyOnePerTxt,sellOneTxt,buySellPerTxt;
    private ProgressBar updownProgress;

    /**
     * Despite its name, this holds the order amount: market price times the selected quantity,
     * computed in StopOptionAdapter.updateSelection. confirmOrder stops silently while it is
     * empty, and it is the base for both margin and transaction cost.
     */
    private String takeProfitPrice; // 委托价格,计算出来
    /**
     * Copied from the loss adapter's selection in confirmOrder and sent as the loss rate in
     * placeOrder.
     */
    private String lossRateValue; // 止损比例值
    /**
     * Copied from the quantity adapter's selection in confirmOrder and sent as the order quantity.
     */
    private String quantityValue; // 手数的值
    /**
     * Order amount divided by leverage, formatted with priceFormat; shown in marginTxt and passed
     * to the confirmation dialog.
     */
    private String marginValue;  //保证金的值
    private String closeRemind;  // 市场闭市信息

    /**
     * Although it is attached to profitRecycler, this adapter is built with isProfit true and is
     * filled from the page's quantity list.
     */
    private StopOptionAdapter quantityAdapter;
    private StopOptionAdapter lossAdapter;


    private String  bsType;
    private String  isShort;
    private String sideText;

    /**
     * Number of digits allowed after the point in the take-profit input and used as the margin
     * division scale; it stays 0 until bindPageData calls parseDecimalDigits.
     */
    private int decimalDigits; // 小数位数

    /**
     * Replaced in bindPageData when the page supplies a rate; confirmOrder multiplies the order
     * amount by it to get transactionCost.
     */
    private double transactionCostRate = 0.0005;// 交易成本率 从page获取，默认0.0005
    private String transactionCost; // 交易成本费用
    /**
     * Created by startSocket, then closed and set to null in onPause, so each resume cycle needs a
     * fresh startSocket call.
     */
    private SocketProxy socketHelper;
    /**
     * Stays null until updateFiveData stores a result; bindPageData requests stock detail only
     * while it is null.
     */
    private DetailFiveData fiveData;
    private String stockName;
    private String stockCode;
    private String stockMarket;
    private String innerCode;
    private  String orderNumber;
    /**
     * 0 means no take-profit and 1 means take-profit is on. It starts at 0, so the first
     * updateInputState call hides the take-profit input.
     */
    private int stopMode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_foreign_buy_dt;
    }


    /**
     * Looks up the views used across the screen. initData and bindListeners in onCreate
     * dereference these fields, so they must be assigned before those calls run.
     */
    @Override
    protected void initView() {

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        stockNameTxt = $(R.id.stockNameTxt); // 标的物名称和代码
        changeStockImg = $(R.id.change_stock_img); // 切换标的物的按钮
        newPriceTxt = $(R.id.newPrice); // 新价
        updownRateTxt = $(R.id.updownRate); // 涨跌幅
        updownPriceTxt = $(R.id.updownRatePrice); // 涨跌额
        suspendTxt = $(R.id.tingpai); // 停牌

        profitRecycler = $(R.id.numRecycler);
        lossRecycler = $(R.id.stopRecycler);

        lossPriceTxt = $(R.id.lossPriceValueTxt); // 止损价
        earnPriceTxt = $(R.id.earnPriceValueTxt); // 止盈价
        earnPriceLayout = $(R.id.earnPriceValueRlayout);
        stopRadioGroup = $(R.id.rdobtn_rdGroup); // 止盈单选按钮
        noStopRadio = $(R.id.no_rdibtn); // 不止盈
        yesStopRadio = $(R.id.yes_rdibtn); // 止盈

        stopSurplusLayout = $(R.id.stopSurplusProportionLlayout);
        stopSurplusEdit = $(R.id.stopSurplusProportionEdit);

        orderPriceTitle = $(R.id.orderPriceTitleTxt); // 委托价格title
        orderPriceTxt = $(R.id.orderPriceTxt); // 委托价格
        marginTitle = $(R.id.marginTitleTxt); // 保证金title
        marginTxt = $(R.id.marginTxt); // 保证金
        availableMoneyTitle = $(R.id.availablemoneyTitleTxt); // 可用资金title
        availableMoneyTxt = $(R.id.availablemoneyTxt); // 可用资金

        submitBtn = $(R.id.btn); // 买入按钮
        closeMsgTxt = $(R.id.closemsg); // 时间

        //五档
        sellBuyLayout =$(R.id.sellBuyLayout);
        buyOneTxt = findViewById(R.id.tv_buy_one);
        buyOnePerTxt = findViewById(R.id.tv_buy_one_per);
        sellOneTxt  = findViewById(R.id.tv_sell_one);
        buySellPerTxt = findViewById(R.id.tv_buy_sell_per);
        updownProgress = findViewById(R.id.progressbar_updown);


    }

    /**
     * Empty implementation of the RefreshListener callback.
     */
    @Override
    public void refresh2() {

    }


    /**
     * 处理交易错误这里
     * @return 返回结果，true错误，false成功
     */

    public boolean handleTradeError(TradeForeignBasicData basicData, TradeForeignBuyDTActivity activity, RequestContext requestContext) {

        // Missing data counts as an error: the method returns true without showing anything.
        if (basicData == null)
            return true;

        // A nonzero error code is handled by kind. 1 opens the trade password dialog, 2 opens a
        // page or refreshes depending on login state, and -4 shows an insufficient-funds dialog
        // wired to fundHandler. Any other code toasts the server message. Every nonzero code
        // returns true.
        try {
            int errorCode = basicData.getErrorNo();
            if (errorCode != 0) {
                if (1 == errorCode) { // 需要设置交易密码
                    TradeDialogs.showForeignTradePasswordDialog(activity);
                } else if (2 == errorCode) { // 尚未登录
                    if (ConfigHolder.getUserSession().isLoggedIn()) {
                        ConfigHolder.getNavigator().openPage(BaseApplication.getAppContext(), 1);
                    } else {
                        ConfigHolder.getNavigator().refresh();
                    }
                } else if (-4 == errorCode) { // 可用资金不足
                    new MessageDialog(activity, fundHandler,true,"","对不起，您的可以用资金不足，请入金或者调整购买数量","","","").show();
                }else {
                    ToastUtil.showToast(basicData.getErrorInfo());
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Reached when the code is 0, or when reading it threw an exception. It toasts the server
        // message and finishes the activity, so a successful result closes this screen.
        ToastUtil.showToast(basicData.getErrorInfo());
        this.finish();
        return false;
    }


    @Override
    protected void requestData() {
        // Builds the page-data request from the stock, market, session key, tokens and short flag.
        RequestContext requestContext = new RequestContext(22);
        requestContext.setSymbol(stockCode);
        requestContext.setMarket(stockMarket);
        requestContext.setFundAccount(TradeSessionHelper.sessionKey);
        requestContext.setNiuguToken(AppInfo.getSessionId());
        requestContext.setTradeToken(TradeSessionHelper.tradeToken);
        // The post-increment spends one flow number per request. If flowNo is 7, this request
        // carries "7" and the shared counter is left at 8.
        requestContext.setFlowno(TradeSessionHelper.flowNo++ + "");
        requestContext.setIsshort(isShort);
        getPresenter().bindRequestContext(requestContext);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void loadData() {
        requestData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters. readIntentData must run before initData because the
        // quantity adapter takes orderNumber as its initial selection. initToolbar must run before
        // initTitleBar, which colors the toolbar.
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        scrollView = findViewById(R.id.nested_scroll_view);
        setTipView(refreshLayout);
        initToolbar();
        readIntentData();
        initTitleBar();
        initData();
        bindListeners();

    }

    private void initData() {

        if ("".equals(TradeForeignBuyDTActivity.this.bsType)) {
            sideText = "";
            submitBtn.setText("");
            submitBtn.setBackgroundResource(R.drawable.market_buy_red_hkus_dt);
        } else if ("".equals(TradeForeignBuyDTActivity.this.bsType)) {
            sideText = "";
            submitBtn.setText("");
            submitBtn.setBackgroundResource(R.drawable.sell_btn_gradient_dt);
        }

        // The quantity list scrolls horizontally and preselects orderNumber from the intent.
        LinearLayoutManager profitLayoutManager = new LinearLayoutManager(TradeForeignBuyDTActivity.this);
        profitLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        profitRecycler.setLayoutManager(profitLayoutManager);
        quantityAdapter = new StopOptionAdapter(true,orderNumber);
        profitRecycler.setAdapter(quantityAdapter);

        // The loss-rate list starts with no selection, so onBindViewHolder falls back to its first
        // item.
        LinearLayoutManager lossLayoutManager = new LinearLayoutManager(TradeForeignBuyDTActivity.this);
        lossLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lossRecycler.setLayoutManager(lossLayoutManager);
        lossAdapter = new StopOptionAdapter(false,orderNumber);
        lossRecycler.setAdapter(lossAdapter);

        // Applies the starting stopMode before the listener exists, so the first state does not
        // report an analytics message.
        updateInputState(); // 更新界面输入状态
        // Switching the radio button sets stopMode, reports a message key to the navigator and
        // re-applies the input state, which shows or hides the take-profit input and keyboard.
        stopRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int id) {
                int checkedId = group.getCheckedRadioButtonId();
                if (R.id.no_rdibtn == checkedId) {
                    stopMode = 0;
                    ConfigHolder.getNavigator().showMessage("daytradepage_nostopprofit");
                } else if (R.id.yes_rdibtn == checkedId) {
                    stopMode = 1;
                    ConfigHolder.getNavigator().showMessage("daytradepage_isstopprofit");
                }
                updateInputState(); // 更新界面输入状态
            }
        });

    }

    // 初始标题栏信息
    private void initTitleBar() {
        toolbar.setBackgroundColor(getResColor(R.color.C9));
        titleBackLayout = (RelativeLayout) findViewById(R.id.titleBackBtn);
        titleBackImg = (ImageView) findViewById(R.id.titleBackImg);

        titleNameTxt = (TextView) $(R.id.quoteTitleName);
        titleLine = (View) $(R.id.mainTitleLine);
        titleNameTxt.setText("港美股日内交易");


        titleLine.setVisibility(View.VISIBLE);
        titleBackImg.setImageResource(R.drawable.titlebar_black_lefterbackicon);
        // 返回按钮监听
        titleBackLayout.setOnClickListener(v -> onBackClick(v));

    }

    // 设置沉浸工具栏到状态栏之下
    private void initToolbar() {
        // Finds the toolbar again and pads the inset view so the toolbar sits below the status
        // bar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ToolbarInsetUtil.applyStatusBarInset(findViewById(R.id.toolbarInsert));
    }

    private void onBackClick(View v) {
        goBack();
    }

    // 返回
    protected void goBack() {

        this.finish();
    }

    /**
     * Reads the serialized "initRequest" context from the intent extras. Each field is overwritten
     * only when the extra value is non-empty. With no intent or no extras, every field stays null,
     * and startSocket will not connect until bindPageData supplies a market and code.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        RequestContext initContext = (RequestContext) bundle.getSerializable("initRequest");

        if (initContext != null){
            if (!CommonUtils.isEmpty(initContext.getInnerCode()))
                innerCode = initContext.getInnerCode();
            if (!CommonUtils.isEmpty(initContext.getStockCode()))
                stockCode = initContext.getStockCode();
            if (!CommonUtils.isEmpty(initContext.getStockName()))
                stockName = initContext.getStockName();
            if (!CommonUtils.isEmpty(initContext.getStockMark()))
                stockMarket =  initContext.getStockMark();
            if (!CommonUtils.isEmpty(initContext.getBsType()))
                bsType   =  initContext.getBsType();
            if (!CommonUtils.isEmpty(initContext.getIsshort()))
                isShort = initContext.getIsshort();
            if (!CommonUtils.isEmpty(initContext.getOrderNumber()))
                orderNumber = initContext.getOrderNumber();
        }

    }

    /**
     * Chooses the request ID from the mapped market code: 5 for ETF codes, 6 for US broker codes,
     * and otherwise the RequestContext default. It then asks for a single record (step, start and
     * end all 1) for innerCode.
     */
    private void requestStockDetail() {
        RequestContext requestContext = new RequestContext();
        if (StockMarketUtil.isEtfCode(mapMarketCode(stockMarket))){
            requestContext.setRequestID(5);
        }else  if (StockMarketUtil.isUsBrokerCode(mapMarketCode(stockMarket))){
            requestContext.setRequestID(6);
        }
        requestContext.setInnerCode(innerCode);
        requestContext.setStep(1);
        requestContext.setStart(1);
        requestContext.setEnd(1);
        requestContext.setStockMark(mapMarketCode(stockMarket));
        getPresenter().bindRequestContext(requestContext);
    }



    /**
     * Connects only when there is no connected socket and both market and code are known. It
     * connects with the mapped market and code 105, which is the code onSocketData subscribes to.
     */
    private void startSocket() {
        if ((socketHelper == null || !socketHelper.isConnected())
                && !CommonUtils.isEmpty(stockMarket) && !CommonUtils.isEmpty(stockCode)) {

            socketHelper = new SocketProxy();
            socketHelper.connect(TradeForeignBuyDTActivity.this,mapMarketCode(stockMarket), stockCode, 105);
        }
    }

    /**
     * Message 0 opens the fund-in URL from pageData when the user is logged in, and otherwise
     * refreshes the navigator. It dereferences pageData, so it relies on page data having been
     * bound.
     */
    private Handler fundHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:   // 跳转入金页面
                    if (ConfigHolder.getUserSession().isLoggedIn()) {
                        ConfigHolder.getNavigator().openWebPage(BaseApplication.getAppContext(),pageData.getFundinurl(), "");
                    } else {
                        ConfigHolder.getNavigator().refresh();
                    }

                    break;
            }
        }
    };

    // 切换软键盘
    private Handler keyboardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };



    /**
     * Wires the buy button to onClick and the take-profit input to amountWatcher.
     */
    private void bindListeners() {
        submitBtn.setOnClickListener(this);
        stopSurplusEdit.addTextChangedListener(amountWatcher);
    }

    // 止盈比例输入
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            try {
                boolean isEditCorrect = false;
                // The tag guards against re-entry: setText below fires this watcher again, and a
                // true tag makes that nested call skip all processing.
                if (stopSurplusEdit.getTag() != null) {
                    isEditCorrect = (Boolean) stopSurplusEdit.getTag();
                }
                if (!isEditCorrect) { // 判断是否修改EditText值

                    // Strips plus and minus signs so only the size of the percentage is kept.
                    String str = stopSurplusEdit.getText().toString().replace("+","");
                    str = str.replace("-","");

                    boolean isResetEdit = false;

                    // Scans from the end for a point that has one digit too many after it and cuts
                    // the text to decimalDigits places. With decimalDigits 2 and "1.234", the
                    // length is 5, the point is at index 1, which equals 5 − 4, so the text
                    // becomes "1.23".
                    for (int i = str.length() - 1; i >= 0; i--) {
                        if ('.' == str.charAt(i)) {
                            if (i == str.length() - (decimalDigits+2)) {
                                str = str.substring(0, i + decimalDigits+1);
                                if (str.endsWith(".")) {
                                    str = str.substring(0, i+1);
                                }
                                isResetEdit = true;
                                break;
                            }
                        }
                        if (str.indexOf(".") == 0) {
                            str = "" + str;
                            isResetEdit = true;
                        }
                    }
                    // Writes back only when the text was trimmed, with the tag set so the nested
                    // callback is ignored.
                    if (isResetEdit) {
                        stopSurplusEdit.setTag(true);
                        stopSurplusEdit.setText(str);
                    }
                    if (!CommonUtils.isEmpty(str)) {
                        if (str.length() >= 1)
                            stopSurplusEdit.setSelection(stopSurplusEdit.length());
                    }
                    // Clears the guard so the next user edit is processed.
                    stopSurplusEdit.setTag(false);

                    // Shows the take-profit price with its percent. With a last price of 100 and
                    // input "5" on a non-short position, calcPriceWithRate gives "105.00" and the
                    // label reads "105.00 (5.00%)".
                    if (pageData != null && !CommonUtils.isEmpty(str) && !CommonUtils.isEmpty(pageData.getLastPrice())) {
                        if (!CommonUtils.isEmpty(calcPriceWithRate(str, pageData.getLastPrice(), true))) {
                            Double percent = Double.parseDouble(str);
                            earnPriceTxt.setText(QuoteFormatter.dashIfEmpty(calcPriceWithRate(str, pageData.getLastPrice(), true)) +" ("+priceFormat.format(percent)+"%)");
                        }
                    } else if (CommonUtils.isEmpty(str) || "0".equals(str)) {
                        earnPriceTxt.setText("--");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 下单
    protected void placeOrder() {
        // Without page data there is no market price or leverage, so nothing is sent.
        if (pageData == null)
            return;
        // Combines the values confirmOrder collected (quantity, loss rate, earn rate) with the
        // sign-stripped market price and the page's leverage, then spends one flow number.
        RequestContext transactionContext = new RequestContext(24);
        transactionContext.setFundAccount(TradeSessionHelper.sessionKey);
        transactionContext.setMarket(stockMarket);
        transactionContext.setSymbol(stockCode);
        transactionContext.setQuantity(quantityValue);
        transactionContext.setPrice(QuoteFormatter.stripSign(pageData.getMktprice()));
        transactionContext.setOrderType(orderType);
        transactionContext.setBsType(bsType);
        transactionContext.setIsshort(isShort);
        transactionContext.setLeverage(pageData.getLeverage());

        transactionContext.setLossrate(lossRateValue);
        transactionContext.setEarnrate(earnRate);
        transactionContext.setIsdlpclose(isDlpClose);

        transactionContext.setNiuguToken(AppInfo.getSessionId());
        transactionContext.setTradeToken(TradeSessionHelper.tradeToken);
        transactionContext.setFlowno(TradeSessionHelper.flowNo++ + "");

        getPresenter().bindRequestContext(transactionContext);

        // Keeps this context so retryOrder can resend the same order, then shows a loading dialog
        // while the presenter works.
        requestContext = transactionContext;
        showLoadingDialog("");
    }

    /**
     * Resends the stored order with the current trade token and a new flow number. If placeOrder
     * has not run yet, it sends the default RequestContext field.
     */
    public void retryOrder(){
        requestContext.setTradeToken(TradeSessionHelper.tradeToken);
        requestContext.setFlowno(TradeSessionHelper.flowNo++ + "");
        getPresenter().bindRequestContext(requestContext);
        showLoadingDialog("");
    }
    // 交易确认订单
    private void confirmOrder() {
        try {
            if (pageData == null)
                return;
            //交易张数
            if (quantityAdapter != null)
                quantityValue  = quantityAdapter.getSelectedValue();


            // 止损比例
            String lossPriceValue = "";
            // Takes the selected loss rate. It also takes the displayed stop-loss text, which
            // includes the " (rate)" suffix, but skips the "--" placeholder.
            if (lossAdapter != null){
                lossRateValue = lossAdapter.getSelectedValue();
                if (!CommonUtils.isEmpty(lossPriceTxt.getText().toString()) && !"--".equals(lossPriceTxt.getText().toString())){
                    lossPriceValue = lossPriceTxt.getText().toString();
                }
            }

            String earnPriceValue = "";
            // 计算止盈比例
            if (1 == stopMode) {
                if (CommonUtils.isEmpty(stopSurplusEdit.getText().toString()) || CommonUtils.isEmpty(earnPriceTxt.getText().toString()) || "--".equals(earnPriceTxt.getText().toString())) {
                    ToastUtil.showToast("");
                    return;
                } else {
                    Double percent = Double.parseDouble(stopSurplusEdit.getText().toString());
                    if (!(percent > 0)) {
                        ToastUtil.showToast("止盈比例需大于0");
                        return;
                    }
                    String price = earnPriceTxt.getText().toString();
                    earnRate = priceFormat.format(percent);
                    earnPriceValue = price;
                }
            }else {
                // With take-profit off, both values are cleared so a rate from an earlier
                // confirmation is not sent.
                earnRate = "";
                earnPriceValue = "";
            }

            if (!CommonUtils.isEmpty(pageData.getCloseRemind()))
                closeRemind = pageData.getCloseRemind();
            // Stops silently when no order amount exists, for example when the preset quantity
            // matched no list item.
            if (CommonUtils.isEmpty(takeProfitPrice))
                return;
            Double priceTake = Double.valueOf(Double.parseDouble(takeProfitPrice));
            // Cost is the order amount times the rate, e.g. 1000 × 0.0005 = 0.5.
            transactionCost = String.valueOf(CommonUtils.multiply3(priceTake, transactionCostRate));

            // The dialog receives refreshHandler, whose message 1 runs placeOrder.
            new OrderConfirmDialog(this,refreshHandler,"日内交易单确认",sideText,stockName+"("+stockCode+")",QuoteFormatter.stripSign(pageData.getMktprice()),quantityValue,lossPriceValue,earnPriceValue,marginValue,transactionCost,takeProfitPrice,closeRemind,bsType ).show();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    // 下单通知
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                placeOrder();
            }
        }
    };

    // 初始化输入框，是否禁止输入
    private void updateInputState() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (1 == stopMode) { // 止盈
                stopSurplusEdit.setFocusableInTouchMode(true);
                stopSurplusEdit.setFocusable(true);
                stopSurplusEdit.requestFocus();
                stopSurplusLayout.setVisibility(View.VISIBLE);
                earnPriceLayout.setVisibility(View.VISIBLE);

                stopSurplusEdit.setTextColor(getResColor(R.color.C1));

                imm.showSoftInput(stopSurplusEdit, InputMethodManager.SHOW_FORCED);
            } else if (0 == stopMode) {
                stopSurplusEdit.setFocusable(false);
                stopSurplusEdit.setFocusableInTouchMode(false);
                stopSurplusLayout.setVisibility(View.GONE);
                earnPriceLayout.setVisibility(View.GONE);

                stopSurplusEdit.setTextColor(getResColor(R.color.color_white));
                imm.hideSoftInputFromWindow(stopSurplusEdit.getWindowToken(), 0); // 隐藏键盘
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 根据点击按钮，计算百分比
     */
    class StopOptionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * The view last styled as selected, kept so the next click can restore its unselected
         * style.
         */
        private TextView selectedTxt;
        /**
         * For the quantity list the constructor presets this to orderNumber; otherwise it starts
         * empty and binding selects the first item.
         */
        private String selectedValue = "";
        boolean isProfit;
        private ArrayList<String> items;

        public  StopOptionAdapter(boolean isProfit,String orderNumber){
            this.isProfit = isProfit;
            items =  new ArrayList<>();
            if(isProfit){
                selectedValue = orderNumber;
            }

        }

        @SuppressLint("")
        private void updateSelection( int position ) {
            if (isProfit) {
                if (pageData != null && !CommonUtils.isEmpty(QuoteFormatter.stripSign(pageData.getMktprice())) && !CommonUtils.isEmpty(selectedValue)) {
                    double orderPrice = CommonUtils.multiply3(Double.parseDouble(QuoteFormatter.stripSign(pageData.getMktprice())),Double.parseDouble(selectedValue) );
                    takeProfitPrice = String.valueOf(priceFormat.format(orderPrice));
                    orderPriceTxt.setText(takeProfitPrice);
                    Double marginPrice = CommonUtils.divideScaled(Double.parseDouble(takeProfitPrice), Integer.parseInt(pageData.getLeverage()),decimalDigits);
                    marginValue = String.valueOf(priceFormat.format(marginPrice));
                    marginTxt.setText(marginValue);

                }
                ConfigHolder.getNavigator().showMessage("daytradepage_option"+(position+1));

            } else {
                if (pageData != null && !CommonUtils.isEmpty(selectedValue) && !CommonUtils.isEmpty(pageData.getLastPrice()) && !CommonUtils.isEmpty(calcPriceWithRate(selectedValue, pageData.getLastPrice(), false))) {
                    lossPriceTxt.setText(QuoteFormatter.dashIfEmpty(calcPriceWithRate(selectedValue, pageData.getLastPrice(), false)) + " (" + selectedValue + ")");
                }
                ConfigHolder.getNavigator().showMessage("daytradepage_stoplossrate"+(position+1));



            }

        }

        public String getSelectedValue() {
            return selectedValue;
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            try {
                // 标签背景
                String itemValue  = items.get(position);
                holder.setText(R.id.lossValueTxt,itemValue);

                if (CommonUtils.isEmpty(selectedValue)){
                    selectedValue =items.get(0);
                }

                if (selectedValue.equals(itemValue)){
                    holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_black_strike_checked_dt);
                    holder.setTextColor(R.id.lossValueTxt, getResColor(R.color.C9));
                    selectedTxt = holder.getView(R.id.lossValueTxt);
                    selectedValue= items.get(position);
                    updateSelection(position);
                }else {
                    holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_black_strike_dt);
                    holder.setTextColor(R.id.lossValueTxt, getResColor(R.color.C4));
                }

                // 标签点击事件
                holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 清空上一个选择
                        if (selectedTxt != null){
                            selectedTxt.setBackgroundResource(R.drawable.shape_black_strike_dt);
                            selectedTxt.setTextColor(getResColor(R.color.C4));
                        }
                        // 更新当前选择
                        holder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_black_strike_checked_dt);
                        holder.setTextColor(R.id.lossValueTxt, getResColor(R.color.C9));
                        selectedTxt = holder.getView(R.id.lossValueTxt);

                        selectedValue = itemValue;

                        updateSelection(position);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder
                    (LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trade_dt_stop_item_dt, parent, false));
        }

        @Override
        public int getItemCount() {
            return  items.size();
        }

        /**
         * Replaces all items and redraws, which runs the selection logic again in
         * onBindViewHolder. If the current selection is not among the new items, no row is marked
         * and the computed fields keep their old values.
         */
        public  void setItems(List<String> itemsSource){
            items.clear();
            items.addAll(itemsSource);
            notifyDataSetChanged();
        }
    }

    // 收到实时行情
    @com.bramevan.library.rxjava.event.Subscribe(code = 105, threadMode = ThreadMode.MAIN)
    public void onSocketData(QuoteStockData data) {
        LogUtil.logError("TradeForeignBuyDTActivity" + data.getCode());
        // Recolors and flashes the price and change fields, then shows the first depth level's bid
        // and ask.
        if(data.getCode() == 105){
            newPriceTxt.setTextColor(QuoteFormatter.stringChangeColor(data.getUpdown())); // 字体变色
            updownPriceTxt.setTextColor(QuoteFormatter.stringChangeColor(data.getUpdownRate())); // 字体变色
            updownRateTxt.setTextColor(QuoteFormatter.stringChangeColor(data.getUpdown())); // 字体变色
            StockTextUpdater.updateNumberWithFlash(newPriceTxt, QuoteFormatter.stripSign(data.getNewPrice())); // 新价刷新
            StockTextUpdater.updateTextWithFlash(updownPriceTxt, QuoteFormatter.dashIfEmpty(data.getUpdown())); //刷新涨跌额
            StockTextUpdater.updateTextWithDecelerateFlash(updownRateTxt, QuoteFormatter.dashIfEmpty(data.getUpdownRate())); // 刷新涨跌幅
            //五档更新后刷新socket实时数据
            List<TradePositionData> list = data.getFiveList();
            if (!list.isEmpty()){
                TradePositionData tradePositionData = list.get(0);
                String buyFormat = "";
                String sellFormat= "";
                String price = "(" + QuoteFormatter.stripSign(tradePositionData.getBidp()) + ")";
                buyOneTxt.setText(QuoteFormatter.stripSign(String.format(buyFormat,price)));
                String price1 = "(" + QuoteFormatter.stripSign(tradePositionData.getAskp()) + ")";
                sellOneTxt.setText(QuoteFormatter.stripSign(String.format(sellFormat,price1)));
                buyOnePerTxt.setText(data.getBuyRatio());
                buySellPerTxt.setText(data.getSellRatio());
                // Ratio strings lose their "%" and are scaled by 100 for the progress bar, e.g.
                // "45.5%" becomes 4550.
                updownProgress.setProgress((int)(100 * Double.valueOf(data.getBuyRatio().replace("%",""))));
                updownProgress.setSecondaryProgress((int)(100 * Double.valueOf(data.getSellRatio().replace("%",""))));
            }
        }else if(data.getCode() == -1){
            if (socketHelper != null){
                socketHelper.close();
            }
        }
    }

    /**
     * Storing the data stops bindPageData from requesting detail again.
     */
    public void updateFiveData(DetailFiveData fiveData,RequestContext requestContext){
        this.fiveData = fiveData;

        // The depth panel is shown for market "7" with a US VIP level or for market "5" with
        // level-2 access. Any other case hides it and returns before startSocket, so no live
        // quotes are opened.
        if (("7".equals(stockMarket) || "".equals(stockMarket)) && fiveData.hasUsVipLevel() ){
            sellBuyLayout.setVisibility(View.VISIBLE);
        }else if(("5".equals(stockMarket) || "".equals(stockMarket)) && fiveData.isCanviewLevel2()){
            sellBuyLayout.setVisibility(View.VISIBLE);
        }else {
            sellBuyLayout.setVisibility(View.GONE);
            return;
        }

        List<TradePositionData> list = fiveData.getFiveList();
        if (!list.isEmpty()) {
            TradePositionData tradePositionData = list.get(0);
            String buyFormat = "";
            String sellFormat= "";
            String price = "(" + QuoteFormatter.stripSign(tradePositionData.getBidp()) + ")";
            buyOneTxt.setText(QuoteFormatter.stripSign(String.format(buyFormat, price)));
            String price1 = "(" + QuoteFormatter.stripSign(tradePositionData.getAskp()) + ")";
            sellOneTxt.setText(QuoteFormatter.stripSign(String.format(sellFormat, price1)));
            buyOnePerTxt.setText( fiveData.getBuyratio());
            buySellPerTxt.setText(fiveData.getSellratio());
            // Only this path checks the ratios for null before parsing them into progress values.
            if (fiveData.getBuyratio() != null && fiveData.getSellratio() != null) {
                updownProgress.setProgress((int) (100 * Double.valueOf( fiveData.getBuyratio().replace("%", ""))));
                updownProgress.setSecondaryProgress((int) (100 * Double.valueOf( fiveData.getSellratio().replace("%", ""))));
            }
        }
        // The live socket starts only after depth data has been shown.
        startSocket();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (socketHelper != null && socketHelper.isConnected()) {
            socketHelper.heartbeat(); // 开始发送心跳
            socketHelper.requestSubscription();  // 开始实时
        }
        // 刷新页面数据
        requestData();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (socketHelper != null && socketHelper.isConnected()) {
            socketHelper.requestQuote(); // 快照请求
            socketHelper.close(); // 关闭socket
            socketHelper = null;
        }
        // Stops the presenter's pending requests for both the sub-category and the market class
        // derived from stockMarket.
        int subCategory = StockLabelUtil.toSubCategoryCode(stockMarket);
        getPresenter().stopRequest(subCategory);
        int mktclass = StockLabelUtil.getMarketClass(stockMarket);
        getPresenter().stopRequest(mktclass);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Strips signs from the price and "%" from the rate. For short positions (page isshort "1")
     * the direction flips, so a take-profit lowers the price: short, 100 with 5 gives "95.00". It
     * returns an empty string on a parse failure, which callers check with isEmpty.
     */
    private String calcPriceWithRate(String rateValue, String price, boolean isEarn) {
        try {
            String priceTemp = price.replace("+", "");
            priceTemp = priceTemp.replace("-", "");
            String rateTemp = rateValue.replace("%", "");
            if (pageData != null && "1".equals(pageData.getIsshort()))
                isEarn = !isEarn;
            double percent = CommonUtils.multiply3(Double.parseDouble(rateTemp), 0.01);
            if (isEarn) { // 止盈
                double value = CommonUtils.multiply3(1.0F + percent, Double.parseDouble(priceTemp));
                return String.valueOf(priceFormat.format(value));
            } else { // 止损
                double value = CommonUtils.multiply3(1.0F - percent, Double.parseDouble(priceTemp));
                return String.valueOf(priceFormat.format(value));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Counts the digits after the last point of the price step, with 2 as the default. "0.001"
     * gives 3, while "1" and "5." both give 2. It also stores the result in decimalDigits.
     */
    private int parseDecimalDigits(String priceStep) {
        decimalDigits = 2;
        if (!CommonUtils.isEmpty(priceStep) && priceStep.contains(".")) {
            int pointIdx = priceStep.lastIndexOf(".");
            if (pointIdx > -1) {
                String str = priceStep.substring(pointIdx+1); // .之后
                int len = str.length(); // 长度
                if (len > 0)
                    decimalDigits = len;
            }
        }
        return decimalDigits;
    }

    /**
     * Maps SZ to 2, SH to 1, HK to 5 and US to 7. Any other value is returned unchanged, and an
     * empty value becomes null.
     */
    private String mapMarketCode( String stockMark){
        if (CommonUtils.isEmpty(stockMark))
            return null;
        switch (stockMark){

            case "SZ":
                stockMark = "2";
                break;
            case "SH":
                stockMark = "1";
                break;
            case "HK":
                stockMark = "5";
                break;
            case "US":
                stockMark = "7";
                break;
        }
        return stockMark;
    }

    /**
     * Required by NestedScrollView.OnScrollChangeListener; does nothing here.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    @Override
    public void onClick(View v) {
        // 买入按钮
        if (R.id.btn == v.getId()) {
            // The trading message is reported after confirmOrder, even when confirmOrder stopped
            // before showing the dialog.
            confirmOrder();
            ConfigHolder.getNavigator().showMessage("daytradepage_trading");
        }
    }

    /**
     * Ignores null. Decimal digits are set first so later margin and input handling use the page's
     * price step. Market, symbol and inner code replace the intent values only when the page
     * supplies them.
     */
    public void bindPageData(ForeignBuyPageData pageData) {
        if (pageData == null)
            return;
        try {
            this.pageData = pageData;
            parseDecimalDigits(pageData.getPriceStep());
            if (!CommonUtils.isEmpty(pageData.getMarket()))
                stockMarket = pageData.getMarket();
            if (!CommonUtils.isEmpty(pageData.getSymbol()))
                stockCode = pageData.getSymbol();
            if (!CommonUtils.isEmpty(pageData.getInnerCode()))
                innerCode = pageData.getInnerCode();

            // 标的物名称
            stockName = pageData.getStockName();
            stockNameTxt.setText(stockName + " " +stockCode+"."+stockMarket);
            // Names longer than 10 characters use size 10 text instead of 15.
            if (stockName.length() > 10)
                stockNameTxt.setTextSize(10);
            else stockNameTxt.setTextSize(15);

            if (!CommonUtils.isEmpty(pageData.getLastPrice()))
                newPriceTxt.setText(pageData.getLastPrice().replace("+", "").replace("-", ""));
            updownRateTxt.setText(pageData.getUpdownRate()); // 涨跌幅
            updownPriceTxt.setText(pageData.getUpdownPirce()); // 涨跌额

            newPriceTxt.setTextColor(QuoteFormatter.stringChangeColor(pageData.getLastPrice())); // 字体变色
            updownRateTxt.setTextColor(QuoteFormatter.stringChangeColor(pageData.getUpdownRate())); // 字体变色
            updownPriceTxt.setTextColor(QuoteFormatter.stringChangeColor(pageData.getUpdownPirce())); // 字体颜色
            if (!CommonUtils.isEmpty(pageData.getCurrency())) {
                String currency = pageData.getCurrency();
                if ("".equals(currency)) {
                    orderPriceTitle.setText("");
                } else if ("".equals(currency)) {
                    orderPriceTitle.setText("");
                } else if ("".equals(currency)) {
                    orderPriceTitle.setText("");
                }
            }
            availableMoneyTxt.setText(pageData.getAf());
            closeMsgTxt.setText(pageData.getCloseTime()); // 闭市信息


            // A list is replaced only when the page sends a non-empty one, so an empty list keeps
            // the previous options.
            if(!pageData.getQtyList().isEmpty()){
                quantityAdapter.setItems(pageData.getQtyList());
            }
            if(!pageData.getClossLossRateList().isEmpty()){
                lossAdapter.setItems(pageData.getClossLossRateList());
            }
            // Stock detail is requested only until updateFiveData has stored a result.
            if (fiveData == null){
                requestStockDetail();
            }

            // A malformed rate is caught below and leaves the previous rate in place.
            if(!CommonUtils.isEmpty(pageData.getTransactionCostsRate()))
                transactionCostRate = Double.parseDouble(pageData.getTransactionCostsRate());




        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


}
