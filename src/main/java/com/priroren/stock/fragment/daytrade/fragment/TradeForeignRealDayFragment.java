/*
 * Drives the leveraged intraday order screen for Hong Kong and US stocks. When visible it sends
 * request 719 and binds the parsed page data into quote text, the duration and quantity lists, the
 * stop-loss and take-profit inputs and the fee figures. It then requests five-level order-book
 * data (105), and that response opens a push socket for live price updates. The trade button
 * validates the inputs, estimates the fee and shows a confirmation dialog; that dialog's handler
 * calls submitOrder (720), whose response goes to handleErrorResult. Direction (bsType/isShort),
 * pageData, price and priceDigits are shared by all these steps, and refreshView rebuilds the
 * layout, resets order state and requests again.
 */
package com.priroren.stock.fragment.daytrade.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.DetailFiveResolver;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.push.PushListener;
import com.priroren.stock.push.PushClient;
import com.priroren.stock.push.PushMessage;
import com.priroren.stock.push.PushCodec;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.daytrade.MarginOrderConfirmDialog;
import com.priroren.stock.fragment.trade.adapter.DayNumAdapter;
import com.priroren.stock.fragment.trade.adapter.TimeAdapter;
import com.priroren.stock.fragment.trade.pricing.PriceCalculator;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TextViewUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.util.LogUtil;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.dialog.MessageDialog;
import com.tendcloud.tenddata.TCAgent;

import java.text.DecimalFormat;

/**
 * 交易，日内融（港美股）
 */
public class TradeForeignRealDayFragment extends LazyLoadScrollFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, PushListener {

    /**
     * Used as the tag of every request this fragment sends; updateViewData drops any response
     * whose tag differs, except request 105.
     */
    public static final String TAG = TradeForeignRealDayFragment.class.getName();

    /**
     * Replaced by the submit request in submitOrder and by a fresh untagged-ID context in
     * onLockTradeClick; the 232 branch of updateViewData passes this field to OrderManager and
     * then reads its request ID.
     */
    protected ActivityRequestContext requestContext = new ActivityRequestContext();

    private View rootView;
    private TradeForeignBuyActivity activity;
    /**
     * Assigned from the activity in onAttach; the interface declares no methods.
     */
    private TradeCallback tradeCallback;//有关交易的回调

    private String stockMarket;//市场代码
    private String stockCode;//股票代码
    /**
     * Arrives from the arguments as the string of an int ("0" or "1") and is normalised to "B" or
     * "S" by updateDirection; any other value is left as is and isShort is not touched.
     */
    private String bsType;//买入卖出，B or S
    /**
     * Handed to DayNumAdapter when the lists are built; initAttr clears it to "", so adapters
     * built after refreshView get no restored value.
     */
    private String orderNumberSaved;//恢复的订单数

    /**
     * Gates requestData, updateViewData, the risk dialog and socket creation; set true in
     * onVisibleToUser and false in onFragmentInvisible.
     */
    boolean visible;//当前页面是否可见
    /**
     * Set only by bindPageData with a non-null object; most handlers null-check it because clicks
     * can come before the first 719 response.
     */
    private ForeignBuyPageData pageData;//页面内的列表等信息

    /*订单参数*/
    private String orderType = "1";//订单类型
    /**
     * Never changed from "0" in this class and sent as the isdlpclose request field.
     */
    private String isDlpClose = "0";//是否日内融平仓，是1否0
    private String price;
    private String quantity;//购买数量
    private String isShort;//是否做空，0:做多 (买入) 1:做空 (卖出)
    /**
     * In onTradeClick this first holds the raw percentage typed by the user and is then
     * overwritten with that number divided by the leverage, which is the value submitted.
     */
    private String earnRate;//盈利比例
    private String lossRate;//亏损比例


    /**
     * The three dlp fields are copied from the selected duration item in onTradeClick, each only
     * when non-empty, so an empty field keeps the previous value until initAttr clears them.
     */
    private String dlpType;//日内融方案列表Id
    private String dlpMinutes;//日内融方案时长
    private String dlpDiscount;//折扣

    /*界面涉及ui展示*/
    private TextView stockNameTxt, newPriceTxt, updownRateTxt, updownRatePriceTxt, tingpaiTxt;
    private QuoteDetailsBuySellInfoView buySellInfoView; //买卖盘五档视图
    private DetailFiveData detailFiveData; //买卖盘五档数据
    private String innerCode;
    private TextView marketCloseOutTip;//强制平仓提示
    private TextView orderPriceTitleTxt, orderPriceTxt;//融资金额
    private TextView marginTitleTxt, marginTxt;//保证金
    private TextView availableMoneyTitleTxt, availableMoneyTxt;//可用资金
    private LinearLayout sellBuyLayout;//买卖盘
    private TextView buyOneTxt, buyOnePerTxt, sellOneTxt, buySellPerTxt;
    private Button tradeBtn;//交易
    private Button lockTradeBtn;//解锁
    private ProgressBar updownProgress;//涨跌变化条
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    private TextView closeMsgTxt;//闭市信息
    private TextView topUpTxt;//充值提示
    private String closeRemind;//收盘提醒

    private TextView notOpenContentTxt, notOpenRemindTxt;//未开通文字显示区域、未开通提醒txt
    private Button toLeftTradeBtn;//回到交易首页

    /**
     * Filled by the DayNumAdapter callback; onTradeClick returns without a message while it is
     * empty, so no dialog opens before a quantity has been calculated.
     */
    private String orderAmount;//融资金额
    private String marginAmount;//保证金

    private RecyclerView timeRecycler;
    private RecyclerView discountRecycler;
    private TimeAdapter timeAdapter;
    private DayNumAdapter dayNumAdapter;
    private TextView nonsupportTxt;//不支持日内融时显示

    private View riskView;//风险提示界面

    private ImageView changeStockImg;

    private TextView stickyDlpTxt;//杠杆倍数
    private ImageView questionTimeImg;
    private RadioGroup buyOrSellGroup;
    private RadioButton buyRbtn;
    private RadioButton sellRbtn;
    private RadioGroup lossGroup;
    private RadioButton lossMarketRbtn;
    private RadioButton lossRestrictRbtn;
    private EditText lossPriceEt;//止损比例
    private TextView lossPriceTipTxt;
    private RadioGroup earnGroup;
    private RadioButton earnMarketRbtn;
    private RadioButton earnRestrictRbtn;
    private EditText earnPriceEt;//止盈比例
    private TextView earnPriceTipTxt;
    private LinearLayout topLayout;
    private LinearLayout orientationLayout;
    private LinearLayout notOpenLayout;
    private String directionText;//说明是否是买入或者卖出  做多，做空

    /**
     * Reset to 2 by initAttr and replaced by the decimal places of the page's price step; used for
     * price calculation, hint texts and truncating the percentage inputs.
     */
    private int priceDigits = 2;//小数点位数

    private boolean needConfirm;//是否需要风险确认
    private String stockName;//股票名
    private String currency;//货币

    /**
     * Raw string sent as dlpFeeRate; feeRate is the same value parsed, used only for the fee
     * estimate shown in the confirmation dialog.
     */
    private String transactionCostsRate;//交易成本,既手续费率
    /**
     * Default used when the page supplies no rate; for an order amount of 10000 it gives an
     * estimated fee of 5.
     */
    private double feeRate = 0.0005;//手续费率

    private ForeignBuyPageData.DlpTypeListBean selectedDlpType;
    /**
     * 1 means the closing order is at market price and 0 means a limit price; both are set by the
     * radio groups and sent with the order.
     */
    private int earnCloseOrdType = 1;//止盈价格类型，市价：1,限价：0
    private int lossCloseOrdType = 1;//止损价格类型，市价：1,限价：0
    /**
     * Bounds of the stop-loss percentage; bindPageData replaces each only when the page value is
     * non-zero, and initAttr does not reset them.
     */
    private int maxScale = 80;
    private int minScale = 10;
    private boolean dlpChecked;

    /**
     * At most one client is kept; initSocket closes a stale one before creating another, and
     * pause, invisibility and destroy close it.
     */
    private PushClient pushClient;//行情推送
    /**
     * Holds the most recent successfully parsed 719 response; a failed parse returns before it
     * reaches bindPageData.
     */
    private ForeignBuyPageData fetchedPageData;//每次成功获取到的json字符串解析对象

    /**
     * Ends the pull-to-refresh and loading indicators so a failed request does not leave them
     * running.
     */
    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        finishRefresh();
        hideLoading();
    }

    /**
     * 切换股票
     */
    public void setStock(String code, String mMarketOrSymbol, int mToken) {
        // The third argument is ignored and bsType is kept, so the new stock opens in the current
        // direction; refreshView then rebuilds the form and requests its page data.
        stockCode = code;
        stockMarket = StringUtils.parseMarket(mMarketOrSymbol);
        updateDirection();
        refreshView();
    }

    /**
     * Each call inflates a fresh layout, replaces the scroll view's children, resets order state
     * through initAttr, rebinds every view field and listener and sends a new 719 request; an
     * exception is printed and whatever steps already ran stay in effect.
     */
    private void refreshView() {
        View contentView;
        try {
            // 将加载成功后的View加载到父布局
            contentView = LayoutInflater.from(baseActivity).inflate(com.priroren.stock.R.layout.tradeforeign_buy_detail, nestedScrollView, false);
            if (nestedScrollView.getChildCount() > 0) {
                nestedScrollView.removeAllViews();
            }
            nestedScrollView.addView(contentView);
            nestedScrollView.setFillViewport(true);

            initAttr();
            initRootView();
            initListener();
            setClickListener();
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stock code, market, direction, pageData, scale bounds and currency are not reset here, so
     * they carry over into the rebuilt form.
     */
    private void initAttr() {
        priceDigits = 2;//小数点位数

        orderType = "1";
        isDlpClose = "0";
        orderNumberSaved = "";
        quantity = "";//购买数量
        orderAmount = "";//融资金额
        marginAmount = "";//保证金
        depositAmount = "";//手续费
        directionText = "";//说明是否是买入或者卖出
        earnRate = "";//收益率
        lossRate = "";//亏损比例
        feeRate = 0.0005;
        closeRemind = "";//收盘提醒
        needConfirm = false;
        detailFiveData = null;
        price = "";
        dlpType = "";
        dlpTypeName = "";
        dlpMinutes = "";
        dlpDiscount = "";
        transactionCostsRate = "";
        selectedDlpType = null;//当前选择的类型
        dlpChecked = false;
        earnCloseOrdType = 1;//日内融止盈平仓方式，市价：1,限价：0
        lossCloseOrdType = 1;//日内融止损平仓方式，市价：1,限价：0
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Relies on the host being TradeForeignBuyActivity; any other host makes this cast throw.
        activity = (TradeForeignBuyActivity) getActivity();
        if (activity != null) {
            tradeCallback = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initView, so the direction is already known when
        // initListener styles the buttons.
        initArguments();
    }

    /**
     * Builds the same layout as refreshView but neither resets state nor requests data; loading
     * waits until the fragment becomes visible.
     */
    @Override
    protected void initView(View mRoot) {
        super.initView(mRoot);
        this.rootView = mRoot;

        View contentView = LayoutInflater.from(baseActivity).inflate(com.priroren.stock.R.layout.tradeforeign_buy_detail, nestedScrollView, false);
        if (nestedScrollView.getChildCount() > 0) {
            nestedScrollView.removeAllViews();
        }
        nestedScrollView.addView(contentView);
        nestedScrollView.setFillViewport(true);
        initRootView();
        initListener();
        setClickListener();
    }

    /**
     * 获取传递的参数
     */
    private void initArguments() {
        // Without arguments the stock code and market stay null and requestData returns early.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        stockMarket = bundle.getString("stockMarket");//股票类型
        stockCode = bundle.getString("stockCode");//股票代码
        orderNumberSaved = bundle.getString("orderNumber");//恢复的订单数
        // Bundle.getInt yields 0 when the key is absent, so a missing flag is treated as a buy.
        bsType = String.valueOf(bundle.getInt("bsType"));//买入卖出标识

        // Market type 1 is always traded long; initListener also hides the sell button for this
        // type.
        if (1 == MarketTypeResolver.getMarketType(stockMarket)) {
            bsType = "0";
        }

        updateDirection();
    }

    /**
     * 根据买卖标识统一为B/S并设置是否做空
     */
    private void updateDirection() {
        // Example: "0" becomes "B" with isShort "0"; "S" stays "S" with isShort "1".
        if ("0".equals(bsType) || "B".equals(bsType)) {
            bsType = "B";
            isShort = "0";
        } else if ("1".equals(bsType) || "S".equals(bsType)) {
            bsType = "S";
            isShort = "1";
        }
    }

    /**
     * 初始化控件
     */
    private void initRootView() {
        // Has to run after the content view is attached, because every field is rebound to the
        // newly inflated instance on each rebuild.
        topLayout = (LinearLayout) $(com.priroren.stock.R.id.topLlayout);
        stockNameTxt = (TextView) $(com.priroren.stock.R.id.stockNameTxt);
        stickyDlpTxt = (TextView) $(com.priroren.stock.R.id.stickyStockDlp, rootView);
        changeStockImg = (ImageView) $(com.priroren.stock.R.id.change_stock_img);

        newPriceTxt = (TextView) $(com.priroren.stock.R.id.newPrice);
        updownRateTxt = (TextView) $(com.priroren.stock.R.id.updownRate);//跌涨幅
        updownRatePriceTxt = (TextView) $(com.priroren.stock.R.id.updownRatePrice);//跌涨额
        tingpaiTxt = (TextView) $(com.priroren.stock.R.id.tingpai);

        orientationLayout = (LinearLayout) $(com.priroren.stock.R.id.orientationLlayout);
        buyOrSellGroup = (RadioGroup) $(com.priroren.stock.R.id.buyOrSellGroup);
        buyRbtn = (RadioButton) $(com.priroren.stock.R.id.buyRbtn);
        sellRbtn = (RadioButton) $(com.priroren.stock.R.id.sellRbtn);

        discountRecycler = $(com.priroren.stock.R.id.discountRecycler);
        timeRecycler = $(com.priroren.stock.R.id.timeRecycler);
        questionTimeImg = (ImageView) $(com.priroren.stock.R.id.questionTimeImg);

        lossGroup = (RadioGroup) $(com.priroren.stock.R.id.lossGroup);
        lossMarketRbtn = (RadioButton) $(com.priroren.stock.R.id.lossMarketRbtn);
        lossRestrictRbtn = (RadioButton) $(com.priroren.stock.R.id.lossRestrictRBtn);
        lossPriceEt = (EditText) $(com.priroren.stock.R.id.lossPriceET);
        lossPriceTipTxt = (TextView) $(com.priroren.stock.R.id.lossPriceETTip);//止损价格提示

        earnGroup = (RadioGroup) $(com.priroren.stock.R.id.earnGroup);
        earnMarketRbtn = (RadioButton) $(com.priroren.stock.R.id.earnMarketRbtn);
        earnRestrictRbtn = (RadioButton) $(com.priroren.stock.R.id.earnRestrictRBtn);
        earnPriceEt = (EditText) $(com.priroren.stock.R.id.earnPriceET);
        earnPriceTipTxt = (TextView) $(com.priroren.stock.R.id.earnPriceETTip);

        marketCloseOutTip = (TextView) $(com.priroren.stock.R.id.marketCloseOutTip);//强制平仓提示

        orderPriceTitleTxt = (TextView) $(com.priroren.stock.R.id.orderPriceTitleTxt);
        orderPriceTxt = (TextView) $(com.priroren.stock.R.id.orderPriceTxt);
        marginTitleTxt = (TextView) $(com.priroren.stock.R.id.marginTitleTxt);
        marginTxt = (TextView) $(com.priroren.stock.R.id.marginTxt);
        availableMoneyTitleTxt = (TextView) $(com.priroren.stock.R.id.availablemoneyTitleTxt);
        availableMoneyTxt = (TextView) $(com.priroren.stock.R.id.availablemoneyTxt);
        tradeBtn = (Button) $(com.priroren.stock.R.id.tradeBtn);
        lockTradeBtn = (Button) $(com.priroren.stock.R.id.lockTrade);

        closeMsgTxt = (TextView) $(com.priroren.stock.R.id.closemsg);
        topUpTxt = (TextView) $(com.priroren.stock.R.id.topUpTxt);
        notOpenLayout = (LinearLayout) $(com.priroren.stock.R.id.notOpenContentLlayout);//未开通提示整体
        notOpenContentTxt = (TextView) $(com.priroren.stock.R.id.notOpenContentTxt);
        notOpenRemindTxt = (TextView) $(com.priroren.stock.R.id.notOpenRemindTxt);

        toLeftTradeBtn = (Button) $(com.priroren.stock.R.id.toLeftTrade);
        riskView = (View) $(com.priroren.stock.R.id.riskView);//风险提示
        nonsupportTxt = (TextView) $(com.priroren.stock.R.id.nonsupportDayTradeTxt);//不支持日内融时显示
        buySellInfoView = (QuoteDetailsBuySellInfoView) $(com.priroren.stock.R.id.HKUSBuySellInfoOrderView,
                rootView);//买卖盘五档视图

        sellBuyLayout = (LinearLayout) $(com.priroren.stock.R.id.sellBuyLayout);

        buyOneTxt = (TextView) rootView.findViewById(com.priroren.stock.R.id.tv_buy_one);
        buyOnePerTxt = (TextView) rootView.findViewById(com.priroren.stock.R.id.tv_buy_one_per);

        sellOneTxt = (TextView) rootView.findViewById(com.priroren.stock.R.id.tv_sell_one);
        buySellPerTxt = (TextView) rootView.findViewById(com.priroren.stock.R.id.tv_buy_sell_per);

        updownProgress = (ProgressBar) rootView.findViewById(com.priroren.stock.R.id.progressbar_updown);
    }

    /**
     * 界面的所有监听
     */
    private void initListener() {
        // Button text, colours and directionText follow bsType, so the direction must be settled
        // before this runs.
        updateDirection();
        if ("B".equals(bsType)) {
            directionText = "做多";
            tradeBtn.setText("做多");
            tradeBtn.setBackgroundResource(com.priroren.stock.R.drawable.market_buy_red_hkus_dt);
            lockTradeBtn.setBackgroundResource(com.priroren.stock.R.drawable.market_buy_red_hkus_dt);
        } else if ("S".equals(bsType)) {
            directionText = "做空";
            tradeBtn.setText("做空");
            tradeBtn.setBackgroundResource(com.priroren.stock.R.drawable.market_buy_blue_hkus_dt);
            lockTradeBtn.setBackgroundResource(com.priroren.stock.R.drawable.market_buy_blue_hkus_dt);
        }

        // Builds new adapters on every rebuild, so previous duration and quantity selections are
        // dropped.
        setAnimations();

        if (1 == MarketTypeResolver.getMarketType(stockMarket)) {
            sellRbtn.setVisibility(View.GONE);
        }
        // The initial check happens before the listener below is attached, so setting the starting
        // state does not trigger another rebuild.
        if ("B".equals(bsType)) {//买入标记
            buyOrSellGroup.check(com.priroren.stock.R.id.buyRbtn);
        } else if ("S".equals(bsType)) {//卖出标记
            buyOrSellGroup.check(com.priroren.stock.R.id.sellRbtn);
        }

        // Changing direction rebuilds the whole form and requests the page again with the new
        // isShort, because the price, the hints and the short option all depend on direction.
        buyOrSellGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int radioButtonId = group.getCheckedRadioButtonId();
            if (com.priroren.stock.R.id.buyRbtn == radioButtonId) {
                bsType = "B";
                isShort = "0";
            } else if (com.priroren.stock.R.id.sellRbtn == radioButtonId) {
                bsType = "S";
                isShort = "1";
            }

            //重新加载整个视图
            refreshView();
        });

        // Switching between market and limit closing redraws only the matching price hint.
        lossGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (com.priroren.stock.R.id.lossMarketRbtn == checkedId) {
                this.lossCloseOrdType = 1;
            } else if (com.priroren.stock.R.id.lossRestrictRBtn == checkedId) {
                this.lossCloseOrdType = 0;
            }
            calculateProfitLoss(false);
        });

        earnGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (com.priroren.stock.R.id.earnMarketRbtn == checkedId) {
                this.earnCloseOrdType = 1;
            } else if (com.priroren.stock.R.id.earnRestrictRBtn == checkedId) {
                this.earnCloseOrdType = 0;
            }
            calculateProfitLoss(true);
        });

        lossPriceEt.addTextChangedListener(percentWatcher);
        earnPriceEt.addTextChangedListener(percentWatcher);
    }

    /**
     * Strips the "%" and passes the ratio with price, direction, leverage, currency and close type
     * to StopProfitLossHelper, which writes the hint into the given TextView; a null pageData
     * throws and is only printed.
     */
    private void calculateProfitLoss(boolean isEarn) {
        try {
            if (isEarn) {
                StopProfitLossHelper.showPriceHint(earnPriceEt.getText().toString().replace("%", ""),
                        price, isShort, pageData.getLeverage(), currency,
                        earnPriceTipTxt, earnCloseOrdType, isEarn, priceDigits);
            } else {
                StopProfitLossHelper.showPriceHint(lossPriceEt.getText().toString().replace("%", ""),
                        price, isShort, pageData.getLeverage(), currency,
                        lossPriceTipTxt, lossCloseOrdType, isEarn, priceDigits);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up horizontal lists for durations and quantities; only the quantity callback changes
     * state, storing order and margin amounts for the confirmation dialog.
     */
    private void setAnimations() {
        LinearLayoutManager timeManager = new LinearLayoutManager(getContext());
        timeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        timeRecycler.setLayoutManager(timeManager);

        timeAdapter = new TimeAdapter(baseActivity);
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.setListener(new TimeAdapter.OnTimeSelectedListener() {
            @Override
            public void onSelected(ForeignBuyPageData.DlpTypeListBean selected, int position) {
                // Position is reported one-based, so the first item is logged as "1".
                StatisticsManager.onEventWithLabel(baseActivity, "margintrade.rule", String.valueOf(position + 1));
            }
        });
        //选择数量布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        discountRecycler.setLayoutManager(linearLayoutManager);

        //数量选择初始化
        dayNumAdapter = new DayNumAdapter(baseActivity, orderNumberSaved);
        discountRecycler.setAdapter(dayNumAdapter);
        dayNumAdapter.setListener(new DayNumAdapter.OnCalculateListener() {
            @Override
            public void onCalculated(String sharesNumberContent, String orderAmountContent,
                                     String marginNumberContent, int position) {
                // The displayed financing amount and margin come from the adapter as ready-made
                // text; orderAmount is later parsed as a number for the fee.
                orderAmount = orderAmountContent;
                orderPriceTxt.setText(orderAmount);
                marginAmount = marginNumberContent;
                marginTxt.setText(marginAmount);

                StatisticsManager.onEventWithLabel(baseActivity, "margintrade.margin", String.valueOf(position + 1));
            }
        });
    }

    /**
     * Shared by both percentage inputs and decides which one changed from focus. Its own setText
     * calls re-enter it; on that second pass the cleaned string equals the input, so the flag
     * stays false and the text is not set again.
     */
    private TextWatcher percentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                boolean b = false;
                String input = editable.toString();
                String string = input;
                //按小数位数截断
                for (int p = input.length() - 1; p >= 0; p--) {
                    // Truncates to priceDigits decimals when the dot sits priceDigits+2 from the
                    // end: with 2 digits, "1.234" has its dot at 1 = 5-4, giving "1.23".
                    if ('.' == input.charAt(p) && p == input.length() - (priceDigits + 2)) {
                        string = input.substring(0, priceDigits + 1 + p);
                        if (string.endsWith(".")) {
                            string = string.substring(0, p + 1);
                        }
                        b = true;
                        break;
                    }
                }
                //以小数点开头时补0
                if (input.indexOf(".") == 0) {
                    // Example: ".5" becomes "0.5" and then "0.5%".
                    string = "0" + string;
                    b = true;
                }

                // A lone "%" clears the field; otherwise any non-empty text without "%" gets one
                // appended, e.g. "12" becomes "12%".
                if (string.contains("%") && input.length() == 1) {
                    string = "";
                    b = true;
                } else if (!StringUtils.isEmpty(input) && input.length() >= 1
                        && !string.contains("%")) {
                    string = string + "%";
                    b = true;
                }

                // A character typed after the "%" is removed with it: "12%3" becomes "12", and the
                // re-entrant pass then appends "%" again.
                if (string.indexOf("%") == string.length() - 2) {
                    string = string.substring(0, string.length() - 2);
                    b = true;
                }
                if (string.equals(input)) {
                    b = false;
                }
                // Without page data, price or leverage the whole reformatting is skipped, not only
                // the hint.
                if (pageData == null || StringUtils.isEmpty(price) || StringUtils.isEmpty(pageData.getLeverage())) {
                    return;
                }
                //止损输入
                if (lossPriceEt.hasFocus()) {
                    // The cursor is put just before the "%" so the next digit goes in front of it.
                    if (b && !(StringUtils.isEmpty(input))
                            && input.length() >= 1) {
                        lossPriceEt.setText(string);
                        lossPriceEt.setSelection(lossPriceEt.length() - 1);
                    }

                    if (StringUtils.isEmpty(string)) {
                        lossPriceTipTxt.setText(String.format("请输入%1$s%2$s~%3$s%4$s的止损比例",
                                minScale, "%", maxScale, "%"));
                        return;
                    }
                    // Outside the allowed range the range message replaces the price hint; with
                    // bounds 10 and 80, "5%" shows the message.
                    double dec = Double.parseDouble(string.replace("%", ""));
                    if (dec > maxScale
                            || dec < minScale) {
                        lossPriceTipTxt.setText(String.format("请输入%1$s%2$s~%3$s%4$s的止损比例",
                                minScale, "%", maxScale, "%"));
                        return;
                    }
                    calculateProfitLoss(false);
                }
                //止盈输入
                else if (earnPriceEt.hasFocus()) {
                    // An empty or "0%" ratio means no take-profit, shown as a fixed message
                    // instead of a price hint.
                    String result = StopProfitLossHelper.calcRatioText(string, price,
                            isShort, pageData.getLeverage(), true, priceDigits);

                    if (StringUtils.isEmpty(result) || "0%".equals(result)) {
                        earnPriceTipTxt.setText("当前为不止盈");
                    } else {
                        //重新计算值
                        calculateProfitLoss(true);
                    }

                    if (b && !(StringUtils.isEmpty(input))
                            && input.length() >= 1) {
                        earnPriceEt.setText(string);
                        earnPriceEt.setSelection(earnPriceEt.length() - 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 控件点击监听
     */
    private void setClickListener() {
        tradeBtn.setOnClickListener(this);
        lockTradeBtn.setOnClickListener(this);
        topUpTxt.setOnClickListener(this);
        toLeftTradeBtn.setOnClickListener(this);
        questionTimeImg.setOnClickListener(this);
    }

    /**
     * Binds one 719 response. If it forces a switch to buying it calls refreshView, which resets
     * state and re-inflates the views; the rest of this method then fills the new views. Any
     * exception stops binding at that point.
     */
    @SuppressLint("SetTextI18n")
    public void bindPageData(ForeignBuyPageData pageData) {
        if (null == pageData) {
            return;
        }
        try {
            this.pageData = pageData;
            //不可做空时切换为买入
            if (2 == MarketTypeResolver.getMarketType(stockMarket)
                    && !"1".equals(pageData.getCanshort())) {
                // Market type 2 without the short flag "1" forces a buy and hides the sell option;
                // that refreshView sends a new request whose response binds again with bsType
                // already "B".
                if (!"B".equals(bsType)) {
                    bsType = "B";
                    updateDirection();
                    //重新刷新该视图
                    refreshView();
                }
                sellRbtn.setVisibility(View.GONE);

            } else if (2 == MarketTypeResolver.getMarketType(stockMarket)
                    && "1".equals(pageData.getCanshort())) {
                sellRbtn.setVisibility(View.VISIBLE);
            }

            // With neither market nor inner code the stock is treated as unsupported and nothing
            // else is bound.
            if (StringUtils.isEmpty(pageData.getMarket())
                    && StringUtils.isEmpty(pageData.getInnerCode())) {
                setLoading(false);
                nonsupportTxt.setVisibility(View.VISIBLE);
                return;
            } else {
                setLoading(true);
                nonsupportTxt.setVisibility(View.GONE);
            }
            // The not-opened notice does not stop binding; the opened branch stops here only when
            // the risk dialog is shown.
            if ("1".equals(pageData.getNotOpen())) {//未开通
                setLoading(false);
                notOpenLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(pageData.getNotOpenContent())) {
                    notOpenContentTxt.setText(Html.fromHtml(pageData.getNotOpenContent()));
                }
                notOpenRemindTxt.setText(pageData.getNotOpenRemind());
            } else {
                setLoading(true);
                notOpenLayout.setVisibility(View.GONE);
                if (checkNeedConfirm()) {
                    return;
                }
            }

            // Example: a step of "0.001" would give 3 decimal places if getDecimalPlaces counts
            // digits after the point.
            if (!StringUtils.isEmpty(pageData.getPriceStep())) {
                //根据最小变动价位确定小数点位数
                this.priceDigits = StopProfitLossHelper.getDecimalPlaces(pageData.getPriceStep());
            }

            try {
                // The direction flag is 1 for anything not "B"; the calculated order price is what
                // is submitted and shown, not necessarily the last price.
                price = new PriceCalculator(pageData.getLastPrice(), //当前价格
                        stockMarket, //市场类型
                        !"B".equals(bsType) ? 1 : 0,//当前页面类型
                        "0", //订单类型
                        pageData.getPriceStep(),//最小变动值
                        priceDigits,//小数点位数
                        pageData.getHKMarketStepCount(),//港股步长
                        pageData.getUSMarketPercent())
                        .calculate().getPrice();
            } catch (Exception e) {
                e.printStackTrace();
                // Falls back to the raw last price, which may still carry a sign.
                price = pageData.getLastPrice();
            }

            // The server's market and symbol replace the requested ones, so later subscribe and
            // five-level requests use these values.
            if (!StringUtils.isEmpty(pageData.getMarket())) {
                stockMarket = pageData.getMarket();
            }
            if (!StringUtils.isEmpty(pageData.getSymbol())) {
                stockCode = pageData.getSymbol();
            }
            if (!StringUtils.isEmpty(pageData.getInnerCode())) {
                innerCode = pageData.getInnerCode();
            }

            updateLockButton();

            stockName = pageData.getStockName();
            stockNameTxt.setText(stockName + " " + stockCode + "." + stockMarket);
            if (!StringUtils.isEmpty(pageData.getLeverage())) {
                stickyDlpTxt.setText(pageData.getLeverage() + "X");
            }

            // Names longer than 10 characters are shown in the smaller size so they fit.
            if (null != stockName && stockName.length() > 10) {
                stockNameTxt.setTextSize(10);
            } else {
                stockNameTxt.setTextSize(15);
            }

            if (!StringUtils.isEmpty(pageData.getLastPrice())) {
                newPriceTxt.setTextColor(ColorUtil.getTextColor(pageData.getLastPrice()));
                // The sign is removed from the text because the colour already shows the direction
                // of change.
                newPriceTxt.setText(pageData.getLastPrice()
                        .replace("+", "")
                        .replace("-", ""));
            }

            updownRateTxt.setText(pageData.getUpdownRate());
            updownRatePriceTxt.setText(pageData.getUpdownPirce());

            updownRateTxt.setTextColor(ColorUtil.getTextColor(pageData.getUpdownRate()));
            updownRatePriceTxt.setTextColor(ColorUtil.getTextColor(pageData.getUpdownPirce()));

            // Zero is treated as "not supplied" and keeps the current bound.
            if (0 != pageData.getMaxScale()) {
                maxScale = pageData.getMaxScale();
            }
            if (0 != pageData.getMinScale()) {
                minScale = pageData.getMinScale();
            }
            String hintTxt = String.format("输入范围%1$s%2$s~%3$s%4$s",
                    minScale, "%", maxScale, "%");
            lossPriceEt.setHint(hintTxt);

            // Only fills an empty tip so an existing calculated hint is kept.
            if (StringUtils.isEmpty(lossPriceTipTxt.getText().toString())) {
                lossPriceTipTxt.setText(hintTxt);
            }

            //强制平仓线有数据时才展示
            if (!StringUtils.isEmpty(pageData.getDeadPriceTxt())) {
                // The ratio text is computed from maxScale and substituted for the "■■■"
                // placeholder in the server's text.
                String maxWinEarn = StopProfitLossHelper.calcRatioText(String.valueOf(maxScale),
                        price, isShort, pageData.getLeverage(), false, priceDigits);
                String maxSellOutTip = pageData.getDeadPriceTxt().replace("■■■", maxWinEarn);
                marketCloseOutTip.setText(maxSellOutTip);
                marketCloseOutTip.setVisibility(View.VISIBLE);
            } else {
                marketCloseOutTip.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(pageData.getCurrency())) {
                String currencyStr = pageData.getCurrency();

                // Only HKD, USD and CNY are mapped; any other code leaves the title and currency
                // as they were.
                if ("HKD".equals(currencyStr)) {
                    orderPriceTitleTxt.setText("港币订单:");
                    this.currency = "港币";
                } else if ("USD".equals(currencyStr)) {
                    orderPriceTitleTxt.setText("美元订单:");
                    this.currency = "美元";
                } else if ("CNY".equals(currencyStr)) {
                    orderPriceTitleTxt.setText("人民币订单:");
                    this.currency = "人民币";
                }
            }

            availableMoneyTxt.setText(pageData.getAf() + currency);

            //闭市不可交易条件
            if (!StringUtils.isEmpty(pageData.getCloseTime())) {
                closeMsgTxt.setVisibility(View.VISIBLE);
                closeMsgTxt.setText(pageData.getCloseTime());
            } else {
                closeMsgTxt.setVisibility(View.GONE);
            }

            //日内融的时长折扣
            if (!StringUtils.isEmptyList(pageData.getDlpTypeList())) {
                // An empty list keeps the adapter's previous items.
                timeAdapter.setItems(pageData.getDlpTypeList());
            }

            //购买数量
            if (!StringUtils.isEmptyList(pageData.getQtyList())
                    && !StringUtils.isEmpty(price) && !StringUtils.isEmpty(pageData.getLeverage())) {
                // Quantities need price and leverage; the price is passed without sign so the
                // adapter's amounts come out positive.
                dayNumAdapter.setData(pageData.getQtyList(),
                        price.replace("-", "").replace("+", ""), pageData.getLeverage(), priceDigits);
            }

            toLeftTradeBtn = (Button) $(com.priroren.stock.R.id.toLeftTrade);
            // Requests five-level data only while detailFiveData is null.
            openFiveDetailPage();

            // A rate that fails to parse throws before either field is assigned, so both keep
            // their earlier values.
            if (!StringUtils.isEmpty(pageData.getTransactionCostsRate())) {
                feeRate = Double.parseDouble(pageData.getTransactionCostsRate());
                transactionCostsRate = pageData.getTransactionCostsRate();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the unlock button only when the page sets the lock flag to "1".
     */
    private void updateLockButton() {
        if ("1".equals(pageData.getIsLockTrade())) {
            lockTradeBtn.setVisibility(View.VISIBLE);
        } else {
            lockTradeBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        if (StringUtils.isEmpty(stockCode) || StringUtils.isEmpty(stockMarket)) {
            return;
        }

        if (visible) {
            ActivityRequestContext requestContext = new ActivityRequestContext(719);
            requestContext.setStockCode(stockCode);
            requestContext.setStockMark(stockMarket);
            requestContext.setIsshort(isShort);
            requestContext.setTag(TAG);
            requestContext.setNeedRefresh(true);
            addRequestToRequestCache(requestContext);
        }
    }

    @Override
    public void updateViewData(int requestID, String resultStr, String tag) {
        // Request 105 is accepted whatever its tag, but only while visible.
        if ((TAG.equals(tag) || 105 == requestID) && visible) {
            finishRefresh();
            LogUtil.log("交易，日内融：接受到数据");

            // Page data; a failed parse keeps the previous pageData and leaves the screen
            // unchanged.
            if (719 == requestID) {//交易首页数据回调
                fetchedPageData = JsonResolver.parse(resultStr, ForeignBuyPageData.class);
                if (fetchedPageData == null) {
                    return;
                }
                bindPageData(fetchedPageData);
                // stopRefresh gets the page's update value.
                baseActivity.stopRefresh(pageData.getUpdate());
            } else if (720 == requestID) { //提交订单回调
                hideLoading();
                // Order submission result; the loading dialog is hidden before the result is
                // handled.
                TradeForeignBasicData mTradeBasicData = TradeDataParser.parse(resultStr);
                // handleErrorResult returns false on success after it has already shown a toast
                // and finished the activity, so nothing more is needed here.
                handleErrorResult(mTradeBasicData, activity, null);
            } else if (requestID == 232) {
                OrderManager.handleResult(resultStr, requestContext, baseActivity);
                // A request ID of zero or less means the stored context holds no typed request, so
                // the page is fetched again.
                if (requestContext.getRequestID() <= 0) {
                    requestData();
                }
            } else if (requestID == 105) {//五档数据获取
                // Five-level data; a failed parse keeps the old data and skips both the view
                // update and socket setup.
                DetailFiveData data = DetailFiveResolver.parse(resultStr);
                if (data == null) {
                    return;
                }
                detailFiveData = data;

                // US stocks show the order book only when haslevel is 1; otherwise the book is
                // hidden and no socket is opened.
                if (MarketTypeResolver.isUSMarket(stockMarket) || "US".equals(stockMarket)) {
                    if (detailFiveData.getHaslevel() != 1) {
                        buySellInfoView.setVisibility(View.GONE);
                        return;
                    } else if (!detailFiveData.getFiveList().isEmpty() && detailFiveData.getFiveList().size() > 0) {
                        buySellInfoView.setVisibility(View.VISIBLE);
                    }
                }

                // Hong Kong stocks need level-2 permission; without it the book is hidden and no
                // socket is opened.
                if (MarketTypeResolver.isHKMarket(stockMarket)
                        || "HK".equals(stockMarket)) {
                    if (!detailFiveData.canViewHKLeve2()) {
                        buySellInfoView.setVisibility(View.GONE);
                        return;
                    } else {
                        buySellInfoView.setVisibility(View.VISIBLE);
                    }
                }

                //有权限且有数据时刷新五档
                if ((0 != detailFiveData.getHaslevel2() || "7".equals(stockMarket))
                        && (!"7".equals(stockMarket) || 0 != detailFiveData.getHaslevel())
                        && !(detailFiveData.getFiveList().isEmpty())) {
                    // Binds when the list is non-empty and, for market "7", haslevel is non-zero,
                    // or for other markets haslevel2 is non-zero; e.g. "HK" with haslevel2 1
                    // binds, "7" with haslevel 0 does not.
                    buySellInfoView.setVisibility(View.VISIBLE);
                    buySellInfoView.bindData(detailFiveData, new BuySellInfoDetailViewData(),
                            innerCode, toMarketCode(stockMarket));
                }

                // Quote pushes start only after a usable five-level response, and only while
                // visible.
                initSocket();
            }
        }
    }

    /**
     * Estimated fee as text, computed in onTradeClick and shown in the confirmation dialog.
     */
    private String depositAmount;//手续费

    //提交订单
    protected void submitOrder() {//日内融杠杆提交订单

        // Runs after the user confirms the dialog; it uses the fields onTradeClick stored, so it
        // must follow that method.
        if (pageData == null) {
            return;
        }

        // Direction is derived from bsType again so the submitted isShort always matches the side
        // shown.
        if ("B".equals(bsType)) {
            isShort = "0";
        } else if ("S".equals(bsType)) {
            isShort = "1";
        }
        ActivityRequestContext requestContext = new ActivityRequestContext(720);
        requestContext.setStockMark(stockMarket);
        requestContext.setStockCode(stockCode);
        requestContext.setQuantity(quantity);
        requestContext.setPrice(price);
        requestContext.setOrderType(orderType);
        requestContext.setBsType(bsType);
        requestContext.setIsshort(isShort);
        requestContext.setLeverage(pageData.getLeverage());//杠杆
        requestContext.setIsdlpclose(isDlpClose);
        requestContext.setIsdlp(true);
        requestContext.setEarnrate(earnRate);
        requestContext.setLossrate(lossRate);
        requestContext.setEarnCloseOrdType(earnCloseOrdType);
        requestContext.setLossCloseOrdType(lossCloseOrdType);
        requestContext.setDlpType(dlpType);
        requestContext.setDlpMinutes(dlpMinutes);
        requestContext.setDlpDiscount(dlpDiscount);
        requestContext.setDlpFeeRate(transactionCostsRate);
        requestContext.setTag(TAG);
        // The submit request becomes the stored context that the 232 branch later reads.
        this.requestContext = requestContext;
        addRequestToRequestCache(requestContext);
        // The loading dialog stays until the 720 response or the error callback hides it.
        showLoading("处理中");
    }

    /**
     * Passes the inner code, the mapped market code and the view's step.
     */
    private void openFiveDetailPage() {
        // Five-level data is only requested while detailFiveData is null; initAttr clears it, so
        // each rebuild requests it again.
        if (detailFiveData == null) {
            StockNavigator.requestFiveData(innerCode,
                    toMarketCode(stockMarket),
                    buySellInfoView.getStep(), 0, 0
            );
        }
    }

    /**
     * 点击监听：交易按钮、充值、回到交易首页、说明、解锁
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        // Any exception from a click handler is printed and the click is ignored.
        try {
            if (com.priroren.stock.R.id.tradeBtn == view.getId()) {
                onTradeClick();
            } else if (com.priroren.stock.R.id.topUpTxt == view.getId()) {//充值

                // The deposit link and the explanation link open only when the page supplied a
                // URL.
                if (pageData != null && !(StringUtils.isEmpty(pageData.getFundinurl()))) {
                    StockNavigator.openWebPage(pageData.getFundinurl());

                    StatisticsManager.onEventWithLabel(baseActivity,
                            "deposite",
                            "margintrade");
                }
            } else if (com.priroren.stock.R.id.toLeftTrade == view.getId()) {
                activity.resetToNormal();
            } else if (com.priroren.stock.R.id.questionTimeImg == view.getId()) {
                if (pageData != null && !(StringUtils.isEmpty(pageData.getIntruductionUrl()))) {
                    StockNavigator.openWebPage(pageData.getIntruductionUrl());
                }
            } else if (com.priroren.stock.R.id.lockTrade == view.getId()) {
                onLockTradeClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点解锁
     */
    private void onLockTradeClick() {
        // Replaces the stored request context with one whose only setting is the tag, then shows
        // the unlock dialog.
        requestContext = new ActivityRequestContext();
        requestContext.setTag(TAG);
        DialogTool.showUnlockDialog(TAG);
        StatisticsManager.onEvent(baseActivity,
                "margintrade.key");
    }

    /**
     * 需要风险确认时弹出风险对话框并返回true，说明不可继续执行下一步
     *
     * @return
     */
    private boolean checkNeedConfirm() {
        // Returns true only when the user has not yet accepted the risk, the page requires it and
        // the fragment is visible; the dialog then hides the form until the user accepts or
        // cancels.
        if (pageData == null) {
            return false;
        }
        needConfirm = 1 == pageData.getNeedConfirm();
        if (!UserManager.isRiskConfirmed(baseActivity)) {
            if (needConfirm && visible) {
                setLoading(false);
                riskView.setVisibility(View.VISIBLE);
                DialogTool.showCheckDialog(baseActivity, pageData.getConfirmmsg(),
                        new DialogTool.DialogActionCallback() {
                            @Override
                            public void onDialogClick() {
                                // Accepting records the confirmation and re-requests, so the next
                                // bind passes this check.
                                StockNavigator.acceptRisk();
                                requestData();
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling hands control back to the activity through
                                // resetToNormal.
                                if (activity != null) {
                                    activity.resetToNormal();
                                }
                            }
                        });
                return true;
            } else {
                riskView.setVisibility(View.GONE);
                setLoading(true);
            }
        }
        return false;
    }

    /**
     * 点击交易提交处理
     */
    private void onTradeClick() {
        // Collects selections, validates the stop-loss, converts ratios for submission, estimates
        // the fee and opens the confirmation dialog; nothing is sent until the dialog posts
        // message 1.
        try {
            if (null == pageData) {
                return;
            }

            // Records the direction in analytics before validation, so rejected attempts are
            // counted too.
            if ("0".equals(isShort)) {
                //买入 ，做多
                StatisticsManager.onEventWithLabel(baseActivity,
                        "margintrade.trade",
                        "long");
            } else if ("1".equals(isShort)) {
                //卖出，做空
                StatisticsManager.onEventWithLabel(baseActivity,
                        "margintrade.trade",
                        "short");
            }

            if (timeAdapter != null) {
                selectedDlpType = timeAdapter.getSelected();//当前选择的dlp类型
            }
            if (dayNumAdapter != null) {
                quantity = dayNumAdapter.getSelectedValue();
            }

            if (null != selectedDlpType) {//如果当前选择的日内融不为空时候
                // The type name is copied when the minutes field is non-empty, not when the name
                // is.
                if (!StringUtils.isEmpty(selectedDlpType.getDlpMinutes())) {
                    dlpTypeName = selectedDlpType.getDlpTypeName();
                }
                //日内融方案列表Id
                if (!StringUtils.isEmpty(selectedDlpType.getDlpType())) {
                    dlpType = selectedDlpType.getDlpType();
                }
                //日内融方案时长
                if (!StringUtils.isEmpty(selectedDlpType.getDlpMinutes())) {
                    dlpMinutes = selectedDlpType.getDlpMinutes();
                }
                //折扣
                if (!StringUtils.isEmpty(selectedDlpType.getDlpDiscount())) {
                    dlpDiscount = selectedDlpType.getDlpDiscount();
                }
            }

            String lossInput = lossPriceEt.getText().toString().replace("%", "");
            String earnInput = earnPriceEt.getText().toString().replace("%", "");

            // Stop-loss is required; an empty take-profit is treated as 0.
            if (StringUtils.isEmpty(lossInput)) {
                ToastTool.showToast("止损比例不能为空");
                return;
            }

            Double deadSum = Double.parseDouble(lossInput);//止损比例
            Double predictSum = 0.0;

            if (!StringUtils.isEmpty(earnInput)) {
                predictSum = Double.parseDouble(earnInput);
            }
            // A page without a numeric leverage throws here and shows the data error toast.
            Double leverage = Double.parseDouble(pageData.getLeverage());

            // Example: bounds 10 and 80 reject 5 and 90.
            if (deadSum > maxScale
                    || deadSum < minScale) {
                ToastTool.showToast(String.format("请输入%1$s%2$s~%3$s%4$s的止损比例",
                        minScale, "%", maxScale, "%"));
                return;
            }

            //当前的基本值获取（实际值）
            this.earnRate = earnInput;
            // The raw values are kept first to build the display labels before being replaced by
            // the converted ones.
            this.lossRate = lossInput;
            //止盈比例
            String earnRateStr = "";
            // Example label: "20%(市价)" for ratio 20 at market price.
            if (!StringUtils.isEmpty(earnRate)) {
                earnRateStr = earnRate + "%("
                        + (1 == earnCloseOrdType ? "市价" : "限价")
                        + ")";
            }
            //止损比例
            String lossRateStr = null;
            if (!StringUtils.isEmpty(lossRate)) {
                lossRateStr = lossRate + "%("
                        + (1 == lossCloseOrdType ? "市价" : "限价")
                        + ")";
            }

            //提交的比例需除以杠杆
            earnRate = String.valueOf(predictSum / leverage);
            // Example: stop-loss 20 at leverage 5 is sent as "4.0"; an empty take-profit is sent
            // as "0.0".
            lossRate = String.valueOf(deadSum / leverage);

            //收盘提醒
            if (!StringUtils.isEmpty(pageData.getCloseRemind())) {
                // Keeps the previous reminder if the page has none.
                closeRemind = pageData.getCloseRemind();
            }

            // Returns silently while no quantity has produced an order amount.
            if (StringUtils.isEmpty(orderAmount)) {
                return;
            }
            //手续费 = 融资金额 * 费率
            Double depositAmountTemp = StringUtils.multiply(Double.valueOf(Double.parseDouble(orderAmount)), feeRate);

            //有优惠折扣时候，费用需要进行计算折扣
            try {
                // Example: order amount 10000 at rate 0.0005 gives 5, and a discount of "0.8"
                // makes it 4.0; an unparsable discount leaves the undiscounted fee.
                if (!StringUtils.isEmpty(dlpDiscount)) {
                    depositAmountTemp = StringUtils.multiply(depositAmountTemp, Double.parseDouble(dlpDiscount));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            depositAmount = String.valueOf(depositAmountTemp);

            // Confirming the dialog posts message 1 to submitHandler, which calls submitOrder.
            new MarginOrderConfirmDialog(baseActivity, submitHandler,
                    "日内融" + directionText + "订单确认", directionText
                    , stockName + "(" + stockCode + ")",
                    ColorUtil.formatPrice(price), quantity, lossRateStr, earnRateStr,
                    marginAmount, depositAmount, orderAmount, closeRemind, bsType, dlpTypeName).show();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastTool.showToast("数据异常，请重试");
        } catch (Exception e) {
            e.printStackTrace();
            ToastTool.showToast("数据异常，请重试");
        }
    }

    /**
     * Returns true when the result is missing or has a non-zero error number; on error number 0 it
     * shows the message, finishes the activity and returns false.
     */
    public boolean handleErrorResult(TradeForeignBasicData mTradeBasicData,
                                     final TradeForeignBuyActivity activity,
                                     final RequestContext requestContext) {
        if (mTradeBasicData == null) {
            return true;
        }
        try {
            int errorNo = mTradeBasicData.getErrorNo();

            if (0 != errorNo) {
                // Error 1 asks for the trade unlock; error 2 opens password setup with index 1.
                if (1 == errorNo) {
                    DialogTool.showUnlockDialog(TAG);
                } else if (2 == errorNo) {//未设置密码
                    ActivityRequestContext requestContext1 = new ActivityRequestContext(-1);
                    requestContext1.setIndex(1);
                    baseActivity.moveNextActivity(TradePwdSetResetActivity.class,
                            requestContext1);
                } else if (-4 == errorNo) {//资金不足
                    // Insufficient funds: the dialog's button sends message 0 to dialogHandler,
                    // which opens the deposit page.
                    MessageDialog dialogL = new MessageDialog(activity,
                            dialogHandler, true, "资金不足",
                            "对不起，您的可以用资金不足，请入金或者调整购买数量", "", "立即入金", "取消");
                    dialogL.show();
                } else {
                    ToastTool.showToast(mTradeBasicData.getErrorInfo());
                }
                // Every non-zero error is reported once here and ends handling.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An exception in the error branch also reaches these lines.
        ToastTool.showToast(mTradeBasicData.getErrorInfo());
        baseActivity.finish();
        return false;
    }

    private String toMarketCode(String stockMarket) {
        // An empty market gives null; example: "HK" maps to "5", while any unlisted value such as
        // "7" passes through unchanged.
        if (StringUtils.isEmpty(stockMarket)) {
            return null;
        }
        String marketCode;
        switch (stockMarket) {
            case "SZ":
                marketCode = "2";
                break;
            case "SH":
                marketCode = "1";
                break;
            case "HK":
                marketCode = "5";
                break;
            case "US":
                marketCode = "7";
                break;
            default:
                marketCode = stockMarket;
                break;
        }
        return marketCode;
    }


    /**
     * Display name of the chosen duration, shown in the confirmation dialog.
     */
    private String dlpTypeName;//类型名称

    /**
     * 行情的推送
     */
    private void initSocket() {
        // A new client is created only while visible and when there is no connected one; the
        // listener's onConnected then sends the subscription.
        if (!(null != pushClient && pushClient.isConnected()) & visible) {
            if (pushClient != null) {
                // Closes a disconnected leftover client before replacing it.
                pushClient.close();
            }
            pushClient = new PushClient();
            pushClient.init("push.stockquote.example", 8991, PushCodec.createHeartbeat());
            pushClient.setListener(this);
            pushClient.connect();
            LogUtil.log("交易，日内融：socket new  visible:" + visible);
        }
    }

    @Override
    public void onMessage(String buffer) {
        LogUtil.log("交易，日内融：socket 刷新数据  visible:" + visible + visible + "socket:" + buffer);
        // Command 102 updates price, change and rate with colour and flash; -1 closes the client,
        // and other commands are ignored.
        PushMessage result = PushCodec.parse(buffer);
        if (result.getCommandType() == 102) {//普通行情
            newPriceTxt.setTextColor(ColorUtil.getTextColor(result.getUpDown()));
            updownRatePriceTxt.setTextColor(ColorUtil.getTextColor(result.getUpDownRate()));
            updownRateTxt.setTextColor(ColorUtil.getTextColor(result.getUpDown()));

            TextViewUtil.flashNewPrice(newPriceTxt, ColorUtil.formatPrice(result.getNowPrice()));
            TextViewUtil.flashUpdownPrice(updownRatePriceTxt, ColorUtil.formatUpdown(result.getUpDown()));
            TextViewUtil.updateChangeRate(updownRateTxt, ColorUtil.formatUpdown(result.getUpDownRate()));


        } else if (result.getCommandType() == -1 && pushClient != null) {
            // After this close a new client is created only by the next usable five-level response
            // while visible.
            pushClient.close();
        }
    }

    @Override
    public void onConnected() {
        if (StringUtils.isEmpty(stockCode) || StringUtils.isEmpty(stockMarket)) {
            return;
        }
        pushClient.send(PushCodec.subscribe(102, stockCode, stockMarket));
    }

    @Override
    public void onDisconnected() {
    }


    /**
     * Sends the unsubscribe only over a connected client.
     */
    public void unsubscribeQuote() {
        if (pushClient != null && pushClient.isConnected()) {
            pushClient.send(PushCodec.unsubscribe(102, stockCode, stockMarket));
        }
    }

    @Override
    public void onPause() {
        // Quotes are unsubscribed and the socket closed while paused; onResume reconnects the same
        // client object.
        TCAgent.onPageEnd(getActivity().getApplicationContext(), this.getClass().getName());
        super.onPause();
        if (null != pushClient) {
            unsubscribeQuote();
            pushClient.close();
        }
        finishRefresh();
    }

    @Override
    public void onResume() {
        // Requests fresh page data on resume only when the fragment is the visible page.
        super.onResume();
        if (null != pushClient) {
            pushClient.reconnect();
        }

        if (visible) {
            requestData();
        }
        TCAgent.onPageStart(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        // Closes the socket so no pushes reach destroyed views.
        super.onDestroy();
        if (null != pushClient) {
            pushClient.close();
        }
    }

    /**
     * 弹出网络提示
     */
    public void showNetworkTip(int requestId) {
        // Only request 233 with a non-empty tip shows the dialog; its confirm button goes through
        // dialogHandler, which opens the deposit page.
        if (requestId == 233) {
            if ((null != pageData) && !(StringUtils.isEmpty(pageData.getNetworkTip()))) {
                MessageDialog dialogForegin
                        = new MessageDialog(baseActivity,
                        dialogHandler,
                        true,
                        "",
                        pageData.getNetworkTip(),
                        "",
                        "去看看",
                        "取消");
                dialogForegin.show();
            }
        }
    }

    /**
     * 对话框按钮回调，确认时打开入金页面
     */
    private Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 0, sent by the confirm button of either dialog, opens the deposit URL when
            // one exists; other messages do nothing.
            switch (msg.what) {
                case 0:
                    if (pageData != null && !StringUtils.isEmpty(pageData.getFundinurl())) {
                        StockNavigator.openWebPage(pageData.getFundinurl());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only message 1 from the confirmation dialog submits the order.
     */
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                submitOrder();
            }
        }
    };

    /**
     * 可见性变化时刷新或暂停
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reads back the hint after the base call and routes to the visible or invisible handler.
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            onVisibleToUser();
        } else {
            onFragmentInvisible();
        }
    }

    protected void onFragmentVisibleChange(boolean b) {
    }

    /**
     * 当前可见
     */
    public void onVisibleToUser() {
        // Marks visible before requesting, because requestData sends nothing while invisible.
        visible = true;
        if (null != pushClient) {
            pushClient.reconnect();
        }
        requestData();
        StatisticsManager.onEvent(baseActivity,
                "margintrade");
    }

    /**
     * 当前不可见
     */
    protected void onFragmentInvisible() {
        // Clears the visible flag first, so responses arriving afterwards are ignored and no
        // socket is opened.
        try {
            this.visible = false;
            if (pushClient != null) {
                unsubscribeQuote();
                pushClient.close();
            }
            finishRefresh();
            onInvisible();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRefreshEvent(int status) {
        // Refreshes only for status 1 and after a page has already been bound.
        if (1 == status && pageData != null) {
            requestData();
        }
    }

    @Override
    protected void onRefreshData() {
        requestData();
    }

    @Override
    protected void onLoadMoreData() {
    }

    private void onInvisible() {
    }

    private void setLoading(boolean load) {
    }

    protected void onFragmentFirstVisible() {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public interface TradeCallback {

    }

}
