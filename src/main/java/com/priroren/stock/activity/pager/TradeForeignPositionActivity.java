/*
 * Shows one Hong Kong/US stock trading account screen, real or simulated according to
 * OrderManager.tradeType when the page is created, with account totals, a list of pending orders
 * and a list of holdings. refreshData sends an account request for the chosen currency through
 * addRequestToRequestCache. updateViewData parses the reply, fills the summary views, stores the
 * order and holding lists that the inner PositionListAdapter reads, and notifies the adapter. The
 * adapter builds an optional order title plus order rows, then a holding title plus holding rows,
 * and the ListView header shifts every row by one, so itemClick, getView, onScroll and onTouch all
 * convert between list rows and adapter positions. Tapping a row toggles its action buttons, which
 * open quote, detail, buy or sell screens or start a cancel or delete request whose reply triggers
 * another refresh.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.data.entity.AccessData;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.FindRedPacketsData;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockColorUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.AutoScrollTextView;
import com.priroren.stock.ui.component.GifView;
import com.priroren.stock.ui.component.MaterialGuideView;
import com.priroren.stock.ui.component.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every view reference, the list data and the row selection state; the list data and
 * selectedRow/expandedRow are shared between the adapter and the click handlers. It also listens
 * to list touches and scrolls so the floating topView header can follow the first visible row.
 */
public class TradeForeignPositionActivity extends SystemBasicListActivity implements View.OnTouchListener, AbsListView.OnScrollListener {
    // region 控件声明
    private TextView titleText;
    private RelativeLayout backBtnLayout;
    private RelativeLayout shareBtnLayout;

    /**
     * Floating column header over the list. onScroll and onTouch fill it with order or holding
     * column titles, depending on which kind of row is first visible, and hide it while the list
     * header row is at the top.
     */
    private LinearLayout topView;
    private TextView topTitleText;
    private TextView topTitle1Text;
    private TextView topTitle2Text;
    private TextView topTitle3Text;
    private TextView topTitle4Text;

    private RelativeLayout buyBtnLayout;
    private RelativeLayout depositLayout;
    private RelativeLayout sellBtnLayout;
    private RelativeLayout buyNewStockLayout;
    private RelativeLayout tradeRecordLayout;
    private RelativeLayout accountDetailsLayout;
    private RelativeLayout historyDetailsBtn;
    private RelativeLayout dataAnalysisBtnLayout;
    private RelativeLayout playBtnLayout;
    private RelativeLayout goldenBtnLayout;
    private RelativeLayout openAccountLayout;
    private RelativeLayout simulateBtnLayout;

    private AutoScrollTextView simulateScrollText;
    private TextView simulateText;
    private TextView depositText;
    private ImageView buyIcon;
    private ImageView goldenIcon;
    private ImageView playIcon;
    private TextView playText;
    private TextView goldenText;
    private TextView accountDetailsText;
    private TextView openAccountText;
    private ImageView accountDetailsImg;
    private ImageView openAccountImg;

    /**
     * Hidden in onCreate and made visible in updateViewData only when an account reply reports a
     * history count whose text is not "0"; no branch here hides it again.
     */
    private LinearLayout historyDetailsLayout;
    private TextView historyDetailsText;

    private TextView realTotalValueText;
    private TextView realProfitText;
    private TextView realTotalMarketText;
    private TextView usedValueText;
    private ImageView warningImg;
    private ImageView realRestImg;
    private TextView buyPowerText;
    private TextView restText;
    private TextView tradeCurrencyText;

    /**
     * Last account reply that got past handleErrorResult; null until the first such reply, which
     * is why several click cases return early on null.
     */
    private ForeignAccountAllData accountData;

    private RelativeLayout realBuyPowerLayout;
    /**
     * Gets the click listener only in real mode (applyTradeModeUi); its click case then picks a
     * web page or an explanatory dialog from the account state type.
     */
    private RelativeLayout realRestLayout;
    private RelativeLayout restLayout;
    private TextView buyPowerTitleText;
    private TextView restTitleText;
    // endregion

    private PositionListAdapter adapter;

    /**
     * 当前选定的委托
     */
    private EntrustStock selectedEntrust;

    /**
     * Set from each account reply when its holding list has no entries; the holding title row then
     * shows the no-data layout.
     */
    private boolean positionEmpty;

    /**
     * Built once by initCurrencyPopup; its three entries route through clickListener to
     * selectCurrency and then refreshData.
     */
    private PopupWindow currencyPopup;
    private TextView currencyHKText;
    private TextView currencyUSText;
    private TextView currencyNYText;

    /**
     * Written only in real mode, and only after accountData has been assigned from the same reply,
     * so accountData is non-null whenever this holds "0".
     */
    private String accountStateType;

    /**
     * True from onCreate until one first-time prompt has been shown: the simulated-mode guide over
     * the buy icon, or the real-mode tip page for state "0". Both paths clear it, so at most one
     * of them opens per page instance.
     */
    private boolean guideEnabled; // 新用户引导

    /**
     * Read only by the simulate button case, which opens a text live room when this holds a
     * non-empty room number.
     */
    private FindRedPacketsData redPacketData;

    /**
     * 进入页面时的交易类型
     */
    private int savedTradeMode = 0;

    /**
     * 1：收到首单模拟交易完成的广播
     */
    private int pendingNoticeType;

    /**
     * Set from the "h5url" extra of the first-trade broadcast in LocalBroadcastReceiver.
     */
    private String noticeH5Url;

    /**
     * Gives the base class the screen layout; onCreate looks up views and uses listView only after
     * super.onCreate has returned.
     */
    @Override
    protected void setLayout() {
        setContentView(R.layout.foreign_position);
    }

    /**
     * Order matters in setup: header and footer are added before setAdapter, click listeners are
     * attached only after their views are found, initCurrencyPopup must run before selectCurrency
     * because selectCurrency colours the popup's text views, and applyTradeModeUi reads the same
     * mode that was saved on entry.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captures the mode active on entry; onResume writes it back to the shared static before
        // every refresh, so request IDs and screen choices on this page stay tied to this mode.
        savedTradeMode = OrderManager.tradeType;
        // The first-trade broadcast only matters in simulated mode, so the receiver is only
        // registered then. onDestroy unregisters it whenever it was registered.
        if (OrderManager.tradeType == 1) {
            localReceiver = new LocalBroadcastReceiver();
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                    .getInstance(this);
            IntentFilter intentFilter = new IntentFilter();
            // Must match the action string compared in LocalBroadcastReceiver.onReceive, or the
            // first-trade dialog never appears.
            intentFilter.addAction("com.talrevel.stock.activity");
            localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        }
        // 标题控件
        titleText = (TextView) findViewById(R.id.pTitleName);
        //返回按钮
        backBtnLayout = (RelativeLayout) findViewById(R.id.backBtn);
        //分享按钮
        shareBtnLayout = (RelativeLayout) findViewById(R.id.shareBtn);
        //填充头部布局
        LayoutInflater inflater = LayoutInflater.from(this);
        // The list header and footer must be added before setAdapter, because older ListView
        // versions reject header views added after an adapter is set. The header also shifts every
        // list row by one against adapter positions, which itemClick, getView and onScroll all
        // make up for.
        View headerView = inflater.inflate(R.layout.foreign_positionheader, null);
        listView.addHeaderView(headerView);
        //填充尾部布局
        View footerView = inflater.inflate(R.layout.foreign_positionfooter, null);
        listView.addFooterView(footerView);
        adapter = new PositionListAdapter(this);
        // The adapter reads entrustItems and positionList, which start as empty lists, so the
        // first layout shows only the holding title row until a reply arrives.
        listView.setAdapter(adapter);

        // topView
        topView = (LinearLayout) findViewById(R.id.topView);
        // topView and its titles live outside the list, so they stay fixed while rows scroll
        // beneath them.
        topTitleText = (TextView) findViewById(R.id.topTitle);

        topTitle1Text = (TextView) findViewById(R.id.top_title1);
        topTitle2Text = (TextView) findViewById(R.id.top_title2);
        topTitle3Text = (TextView) findViewById(R.id.top_title3);
        topTitle4Text = (TextView) findViewById(R.id.top_title4);

        // Both callbacks recompute the floating header from the first visible row; onTouch returns
        // false, so the ListView still receives the touch for scrolling and clicks.
        listView.setOnTouchListener(this);
        listView.setOnScrollListener(this);

        //关闭账户
        depositLayout = (RelativeLayout) findViewById(R.id.depoistLayout);
        buyBtnLayout = (RelativeLayout) findViewById(R.id.buyBtn);
        buyIcon = (ImageView) findViewById(R.id.iv_buy);
        goldenIcon = (ImageView) findViewById(R.id.iv_golden);
        playIcon = (ImageView) findViewById(R.id.iv_play);
        buyNewStockLayout = (RelativeLayout) findViewById(R.id.buyNewStock);
        tradeRecordLayout = (RelativeLayout) findViewById(R.id.tradeRecord);
        accountDetailsLayout = (RelativeLayout) findViewById(R.id.accountDetails);
        historyDetailsBtn = (RelativeLayout) findViewById(R.id.historyDetailsBtn);
        sellBtnLayout = (RelativeLayout) findViewById(R.id.sellBtn);

        //数据分析
        dataAnalysisBtnLayout = (RelativeLayout) findViewById(R.id.dataAnalysisBtn);
        //开户
        openAccountLayout = (RelativeLayout) findViewById(R.id.openAccountBtn);

        playBtnLayout = (RelativeLayout) findViewById(R.id.playBtn);
        goldenBtnLayout = (RelativeLayout) findViewById(R.id.goldenBtn);

        historyDetailsLayout = (LinearLayout) findViewById(R.id.historyDetailsLayout);

        simulateBtnLayout = (RelativeLayout) findViewById(R.id.simulate_activity_btn);
        simulateText = (TextView) findViewById(R.id.simulate_text);
        simulateScrollText = (AutoScrollTextView) findViewById(R.id.simulate_activity_tv);

        //注册点击事件
        buyBtnLayout.setOnClickListener(clickListener);
        buyNewStockLayout.setOnClickListener(clickListener);
        tradeRecordLayout.setOnClickListener(clickListener);
        accountDetailsLayout.setOnClickListener(clickListener);
        playBtnLayout.setOnClickListener(clickListener);
        goldenBtnLayout.setOnClickListener(clickListener);
        backBtnLayout.setOnClickListener(clickListener);
        shareBtnLayout.setOnClickListener(clickListener);
        historyDetailsBtn.setOnClickListener(clickListener);
        sellBtnLayout.setOnClickListener(clickListener);
        dataAnalysisBtnLayout.setOnClickListener(clickListener);
        openAccountLayout.setOnClickListener(clickListener);
        simulateBtnLayout.setOnClickListener(clickListener);

        historyDetailsLayout.setVisibility(View.GONE);
        //账户信息
        warningImg = (ImageView) findViewById(R.id.warningImg);
        realRestImg = (ImageView) findViewById(R.id.real_rest_img);
        depositText = (TextView) findViewById(R.id.depoistText);
        historyDetailsText = (TextView) findViewById(R.id.historyDetailsText);
        realTotalValueText = (TextView) findViewById(R.id.realTotalValue);
        realProfitText = (TextView) findViewById(R.id.realProfit);
        realTotalMarketText = (TextView) findViewById(R.id.realTotalMarket);
        usedValueText = (TextView) findViewById(R.id.realusedValue);
        buyPowerText = (TextView) findViewById(R.id.realBuyPower);
        restText = (TextView) findViewById(R.id.realRest);
        tradeCurrencyText = (TextView) findViewById(R.id.tradeCurrency);

        realBuyPowerLayout = (RelativeLayout) findViewById(R.id.realBuyPowerLayout);
        realRestLayout = (RelativeLayout) findViewById(R.id.realRestLayout);
        restLayout = (RelativeLayout) findViewById(R.id.restLayout);
        buyPowerTitleText = (TextView) findViewById(R.id.buyPowerTitle);
        restTitleText = (TextView) findViewById(R.id.restTitle);

        // The currency label toggles the popup and the close-account row opens records; both go
        // through clickListener's switch on view id.
        tradeCurrencyText.setOnClickListener(clickListener);
        depositLayout.setOnClickListener(clickListener);

        accountDetailsImg = (ImageView) findViewById(R.id.accountDetailsImg);
        accountDetailsText = (TextView) findViewById(R.id.accountDetailsText);
        openAccountImg = (ImageView) findViewById(R.id.openAccountImg);
        openAccountText = (TextView) findViewById(R.id.openAccountText);
        goldenText = (TextView) findViewById(R.id.tv_golden);
        playText = (TextView) findViewById(R.id.tv_play);

        // A failure while loading the animated image is printed and ignored so the rest of the
        // setup still runs.
        try {
            GifView gifView = (GifView) findViewById(R.id.simulate_imageView);
            gifView.setMovieResource(R.drawable.trade_america_live);
        } catch (Exception e) {
            e.printStackTrace();
        }

        guideEnabled = true;

        // Must run after the title and summary views are found, since it sets their texts and
        // listeners for the current mode.
        applyTradeModeUi();

        initCurrencyPopup();
        // Restores the stored currency index into currencyIndex, which the first refreshData in
        // onResume uses to pick the currency code.
        selectCurrency(OrderManager.getCurrencyIndex(this));

        setList();
    }

    /**
     * tradeType is written back before super.onResume and before refreshData because
     * requestAccountData picks request ID 224 or 243 from it, and the static is shared by every
     * screen that uses OrderManager.
     */
    @Override
    protected void onResume() {
        // 恢复本页的交易类型
        OrderManager.tradeType = savedTradeMode;
        super.onResume();
        refreshData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A pull-down reloads the account for the selected currency; the reply's autoRefresh value
     * reaches stopRefresh in updateViewData.
     */
    @Override
    protected void pullDownRefresh() {
        refreshData();
    }

    /**
     * 对话框确认：收到首单广播后进入新手学堂，否则撤单
     */
    @Override
    public void onDialogClick() {
        // Two dialogs share this callback: the first-trade choice dialog posted by
        // LocalBroadcastReceiver, which sets pendingNoticeType to 1, and the cancel confirmation
        // from itemCancelBtn. The flag is reset after use, so a later confirmation goes to
        // requestCancelOrder, which needs selectedEntrust set by the cancel tap.
        if (pendingNoticeType == 1) {
            OrderManager.moveToNoviceSchool(this);
            pendingNoticeType = 0;
        } else {
            requestCancelOrder();
        }
    }

    /**
     * 点击监听器
     */
    @SuppressLint("NewApi")
    View.OnClickListener clickListener = new View.OnClickListener() {
        // One listener serves the toolbar, the account summary, the popup entries and the action
        // grid. It dispatches on view id, and cases that need account data or a URL tag return
        // early while it is missing.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                //返回按钮
                case R.id.backBtn: {
                    finish();
                    break;
                }
                //关闭账户
                case R.id.depoistLayout: {
                    // Ignored until the first account reply has been stored.
                    if (accountData == null) return;
                    moveNextActivity(TradeForeignRecordActivity.class, null);
                    break;
                }
                //买入
                case R.id.buyBtn: {
                    // 0 asks the search screen for buying and 1 for selling; openStockSearch picks
                    // the real or simulated search screen from the mode.
                    openStockSearch(0);
                    break;
                }
                //卖出
                case R.id.sellBtn: {
                    openStockSearch(1);
                    break;
                }
                case R.id.playBtn: {
                    moveNextActivity(PlayHKAndUSStockActivity.class, null);
                    break;
                }
                //入金
                case R.id.goldenBtn: {
                    // With a null tag the tap is ignored; updateViewData sets the tag to the URL
                    // of the third access entry (index 2) when the reply has at least four
                    // entries.
                    String url = (String) v.getTag();
                    if (url == null) return;
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setRequestID(-1);
                    context.setUrl(url);
                    context.setTitle("入金");
                    moveNextActivity(WebActivity.class, context);
                    break;
                }
                //数据分析
                case R.id.dataAnalysisBtn: {
                    ActivityRequestContext context = new ActivityRequestContext();
                    // Passes the current mode and OrderManager.accountId so the analysis screen
                    // receives the same account this page shows.
                    context.setType(OrderManager.tradeType);
                    context.setId(OrderManager.accountId);
                    moveNextActivity(ForeignDataAnalysisActivity.class, context);
                    break;
                }
                //交易查询
                case R.id.tradeRecord: {
                    moveNextActivity(TradeForeignRecordActivity.class, null);
                    break;
                }
                //账户详情
                case R.id.accountDetails: {
                    // The tag is the URL of the fourth access entry (index 3), set by
                    // updateViewData together with the deposit tag; a null tag ignores the tap.
                    String url = (String) v.getTag();
                    if (url == null) return;
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setRequestID(-1);
                    context.setUrl(url);
                    context.setTitle("账户详情");
                    moveNextActivity(WebActivity.class, context);
                    break;
                }
                //历史持仓
                case R.id.historyDetailsBtn: {
                    // Both modes open the same history screen; any other tradeType value opens
                    // nothing.
                    if (OrderManager.tradeType == 0){
                        moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
                    }else if (OrderManager.tradeType == 1){
                        moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
                    }
                    break;
                }
                //实时风险
                case R.id.realRestLayout: {
                    // State "0" opens the user tip page and "1" the account state page, both as
                    // web pages with request ID -1; any other value shows a fixed dialog
                    // explaining the liquidity figure.
                    if (accountData == null) return;
                    String type = accountData.getAccountStateType();
                    if ("0".equals(type)) {
                        ActivityRequestContext context = new ActivityRequestContext();
                        context.setRequestID(-1);
                        context.setUrl(accountData.getUserTipUrl());
                        moveNextActivity(WebActivity.class, context);
                    } else if ("1".equals(type)) {
                        ActivityRequestContext context = new ActivityRequestContext();
                        context.setRequestID(-1);
                        context.setUrl(accountData.getAccountStateUrl());
                        moveNextActivity(WebActivity.class, context);
                    } else {
                        new ConfirmDialog(TradeForeignPositionActivity.this, null, false, "",
                                "综合表现为当前账户的风险水平。剩余流动性越接近0，说明越接近平仓线。",
                                "", "", "").show();
                    }
                    break;
                }
                case R.id.tradeCurrency: {
                    if (currencyPopup.isShowing()) {
                        currencyPopup.dismiss();
                    } else {
                        // The popup's x offset is the label width minus dpToPx(102), measured from
                        // the label's left edge; for a 300-pixel label and a dpToPx result of 204
                        // the popup starts 96 pixels to the right.
                        int dropX = tradeCurrencyText.getWidth() - ScreenUtil.dpToPx(102.0F, TradeForeignPositionActivity.this);
                        currencyPopup.showAsDropDown(tradeCurrencyText, dropX, 0);
                    }
                    break;
                }
                case R.id.currencyHK: {
                    // selectCurrency must come first because refreshData reads the currencyIndex
                    // it sets; the three currency cases differ only in the index.
                    selectCurrency(0);
                    refreshData();
                    break;
                }
                case R.id.currencyUS: {
                    selectCurrency(1);
                    refreshData();
                    break;
                }
                case R.id.currencyNY: {
                    selectCurrency(2);
                    refreshData();
                    break;
                }
                case R.id.openAccountBtn: {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setRequestID(-1);
                    // Opens the tip URL taken from the last account reply.
                    context.setUrl(accountData.getTipUrl());
                    moveNextActivity(WebActivity.class, context);
                    break;
                }
                case R.id.simulate_activity_btn: {
                    // Nothing happens without red packet data or when its room number is empty.
                    if (redPacketData != null) {
                        if (!StringUtils.isEmpty(redPacketData.getRoomNum())) {
                            LiveManager.moveToTextLive(TradeForeignPositionActivity.this, redPacketData.getRoomNum());
                        }
                    }
                    break;
                }
            }
        }
    };
    /**
     * 子项的点击事件
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        // Row buttons carry their data in the view tag, which getView sets on every bind, so a
        // recycled row acts on the stock it currently shows.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //行情按钮
                case R.id.itemQuoteBtn: {
                    // Any exception while reading the tag or opening the detail screen is printed
                    // and the tap is dropped.
                    try {
                        String stockName = "";
                        String stockCode = "";
                        String innerCode = "";
                        String stockMarket = "";
                        // Order rows tag the quote button with an EntrustStock and holding rows
                        // with a PositionStock; any other tag leaves innerCode empty and the tap
                        // returns without navigating.
                        Object rowTag = v.getTag();//EntrustStock or PositionStock
                        if (rowTag instanceof PositionStock) {
                            PositionStock stock = (PositionStock) rowTag;
                            stockName = stock.getStockName();
                            stockCode = stock.getStockCode();
                            innerCode = stock.getInnerCode();
                            stockMarket = stock.getStockMarket();
                        } else if (rowTag instanceof EntrustStock) {
                            EntrustStock entrustStock = (EntrustStock) rowTag;
                            stockName = entrustStock.getStockName();
                            stockCode = entrustStock.getStockCode();
                            innerCode = entrustStock.getInnerCode();
                            stockMarket = entrustStock.getStockMarket();
                        }
                        if (StringUtils.isEmpty(innerCode)) {
                            return;
                        }
                        // The market type is resolved from the market string, and both are passed
                        // along with the inner code, stock code and name.
                        StockNavigator.moveToStockDetail(MarketTypeResolver
                                        .getMarketType(stockMarket),
                                innerCode, stockCode,
                                stockName, stockMarket
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                //跳转到持仓详情
                case R.id.itemDetailsBtn: {
                    PositionStock position = (PositionStock) v.getTag();
                    // The holding's list id, not its stock code, identifies the entry for the
                    // history detail screen, sent with type 0.
                    String insCode = position.getListId();
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setId(insCode);
                    context.setType(0);
                    moveNextActivity(TradeForeignHistoryPositionDetailsActivity.class, context);
                    break;
                }
                //子项的买入按钮
                case R.id.itemBuyBtn: {
                    // Buy and sell differ only in setType, 0 for buy and 1 for sell; both forward
                    // the current mode as userTradeType along with the stock fields from the tag.
                    PositionStock position = (PositionStock) v.getTag();
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setStockCode(position.getStockCode());
                    context.setStockName(position.getStockName());
                    context.setStockMark(position.getMarketType());
                    context.setNewPrice(position.getNewPrice());
                    context.setInnerCode(position.getInnerCode());
                    context.setUserTradeType(OrderManager.tradeType);
                    context.setType(0);
                    moveNextActivity(TradeForeignBuyActivity.class, context);
                    break;
                }
                //子项的卖出按钮
                case R.id.itemSellBtn: {
                    PositionStock position = (PositionStock) v.getTag();
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setStockCode(position.getStockCode());
                    context.setStockName(position.getStockName());
                    context.setStockMark(position.getMarketType());
                    context.setNewPrice(position.getNewPrice());
                    context.setInnerCode(position.getInnerCode());
                    context.setUserTradeType(OrderManager.tradeType);
                    context.setType(1);
                    moveNextActivity(TradeForeignBuyActivity.class, context);
                    break;
                }
                //撤单
                case R.id.itemCancelBtn: {
                    EntrustStock entrustStock = (EntrustStock) v.getTag();
                    // Stored so that a later dialog confirmation, handled by onDialogClick,
                    // cancels this order through requestCancelOrder.
                    selectedEntrust = entrustStock;
                    // State "6" orders are labelled 删除 in getView and are deleted at once without
                    // a dialog; all other states ask for confirmation first.
                    if ("6".equals(selectedEntrust.getState())) {
                        requestDeleteEntrust();
                    } else {
                        DialogTool.showConfirmDialog("确认撤单吗?", "");
                    }
                    break;
                }
            }
        }
    };

    /**
     * 页面列表点击
     */
    @Override
    protected void itemClick(int rowNum) {
        // rowNum counts the ListView header, so row 0 is the header and row n is adapter position
        // n-1. Title rows are ignored: with orders, row 1 is the order title and row count+2 the
        // holding title; without, row 1 is the holding title. For 2 orders, rows 2-3 are orders,
        // row 4 returns, and rows 5 on are holdings.
        if (rowNum <= 0) return;
        int count = entrustItems.size();
        if (count > 0) {
            if (rowNum <= 1) return;
            // count now includes the order title row, so count + 1 is the holding title's list
            // row.
            count++;
        }
        if (rowNum == count + 1) return;
        // notifyDataSetChanged leads the ListView to request a new layout, and the rows are
        // rebound in that later pass, so they see the expandedRow written below. Tapping the
        // expanded row again sets it to -1 and collapses it; tapping another row moves the
        // expansion there.
        hasSelectedRow = true;
        selectedRow = rowNum;
        adapter.notifyDataSetChanged();
        if (rowNum != expandedRow) {
            expandedRow = rowNum;
        } else {
            expandedRow = -1;
        }
    }


    /**
     * Pull-up loading has no action on this page.
     */
    @Override
    protected void pullUpRefresh() {

    }

    /**
     * 刷新数据
     */
    @Override
    protected void refreshData() {
        // currencyIndex is 0, 1 or 2 and maps to HKD, USD or CNY through currencyCodes.
        requestAccountData(currencyCodes[currencyIndex]);
    }

    /**
     * 网络切换
     *
     * @param isAvailable
     */
    @Override
    public void netChanged(boolean isAvailable) {

    }

    /**
     * 选股
     *
     * @param type
     */
    private void openStockSearch(int type) {
        // type 0 means buy and 1 sell; mode 0 opens the real search screen and mode 1 the
        // simulated one, and other modes open nothing.
        if (OrderManager.tradeType == 0){
            ActivityRequestContext context = new ActivityRequestContext();
            context.setType(type);
            moveNextActivity(TradeForeignStockSearchActivity.class, context);
        }else if (OrderManager.tradeType == 1){
            ActivityRequestContext context = new ActivityRequestContext();
            context.setType(type);
            moveNextActivity(TradeForeignStockSearchSimulationActivity.class, context);
        }
    }

    /**
     * 委托列表
     */
    private List<EntrustStock> entrustList = new ArrayList<EntrustStock>();
    /**
     * 列表中显示的委托
     */
    private List<EntrustStock> entrustItems = new ArrayList<EntrustStock>();

    /**
     * Replaced by reference from each account reply through setPositionList; getCount calls size()
     * on it, so it must not be null.
     */
    private List<PositionStock> positionList = new ArrayList<PositionStock>();

    /**
     * List row of the last tapped item, counting the header, so getView compares it with position
     * + 1; -1 means no row has been tapped.
     */
    private int selectedRow = -1;

    /**
     * List row whose buttons are open, also counting the header; -1 when every row is collapsed.
     */
    private int expandedRow = -1;

    /**
     * False until the first item tap; getView shows no buttons before that.
     */
    private boolean hasSelectedRow = false;

    /**
     * 持仓适配器
     */
    class PositionListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * The holder of the row being bound is kept in these fields; getView reassigns them on
         * each call instead of keeping one per row.
         */
        private EntrustViewHolder entrustViewHolder;
        private PositionViewHolder positionViewHolder;

        /**
         * 根据context进行构造方法
         *
         * @param context
         */
        public PositionListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * 获得行的个数
         */
        public int getCount() {
            // Orders add a title row only when there is at least one order, while the holding
            // title is always counted. Example: 2 orders and 3 holdings give 3 + 3 + 1 = 7 rows;
            // no orders and no holdings give 1, the holding title alone.
            int entrustCount = entrustItems.size();
            if (entrustCount > 0) {
                entrustCount += 1;
            }
            int position = positionList.size();
            return entrustCount + position + 1;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0 and getItem returns null; the handlers take stock data from
            // view tags instead.
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0..count are the order title and the orders (type 0); everything after is
            // the holding title or a holding (type 1), and without orders every position is type
            // 1. onScroll and onTouch may pass -1; with orders that is type 0, and those callers
            // hide the header for -1 anyway.
            int count = entrustItems.size();
            if (count > 0) {
                if (position <= count) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Two types let the ListView recycle order rows and holding rows separately, so a
            // convertView normally arrives carrying the holder of its own type.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row of the position's type on first use and caches its child views in a
            // holder, or takes the holder from a recycled view, then binds either a title row or a
            // data row.
            int mType = this.getItemViewType(position);
            if (convertView == null) {

                if (mType == 0) {
                    entrustViewHolder = new EntrustViewHolder();

                    convertView = inflater.inflate(R.layout.foreign_item_entrust_data, null);
                    entrustViewHolder.entrustTitleText = (TextView) convertView.findViewById(R.id.entrustTitle);
                    entrustViewHolder.entrustTitleLayout = (LinearLayout) convertView.findViewById(R.id.itemEntrustTitle);

                    entrustViewHolder.title1Text = (TextView) convertView.findViewById(R.id.title1);
                    entrustViewHolder.title2Text = (TextView) convertView.findViewById(R.id.title2);
                    entrustViewHolder.title3Text = (TextView) convertView.findViewById(R.id.title3);
                    entrustViewHolder.title4Text = (TextView) convertView.findViewById(R.id.title4);


                    entrustViewHolder.marketTypeText = (TextView) convertView.findViewById(R.id.marketType);
                    entrustViewHolder.marketNullText = (TextView) convertView.findViewById(R.id.marketNull);
                    entrustViewHolder.data11Text = (TextView) convertView.findViewById(R.id.data11);
                    entrustViewHolder.data12Text = (TextView) convertView.findViewById(R.id.data12);
                    entrustViewHolder.data21Text = (TextView) convertView.findViewById(R.id.data21);
                    entrustViewHolder.data22Text = (TextView) convertView.findViewById(R.id.data22);
                    entrustViewHolder.data31Text = (TextView) convertView.findViewById(R.id.data31);
                    entrustViewHolder.data32Text = (TextView) convertView.findViewById(R.id.data32);
                    entrustViewHolder.data41Text = (TextView) convertView.findViewById(R.id.data41);
                    entrustViewHolder.data42Text = (TextView) convertView.findViewById(R.id.data42);
                    entrustViewHolder.itemTradeSpace = convertView.findViewById(R.id.itemtradeSpace);

                    entrustViewHolder.itemEntrustLayout = (LinearLayout) convertView.findViewById(R.id.itemEntrustLayout);
                    entrustViewHolder.entrustBtnLayout = (RelativeLayout) convertView.findViewById(R.id.entrustBtn);

                    entrustViewHolder.itemQuoteBtn = (RelativeLayout) convertView.findViewById(R.id.itemQuoteBtn);
                    entrustViewHolder.itemCancelBtn = (RelativeLayout) convertView.findViewById(R.id.itemCancelBtn);

                    entrustViewHolder.itemCancelText = (TextView) convertView.findViewById(R.id.itemCancelText);
                    entrustViewHolder.itemEntrustNoteText = (TextView) convertView.findViewById(R.id.itemEntrustNote);
                    // Storing the holder on the view lets a recycled row skip all of the
                    // findViewById calls above.
                    convertView.setTag(entrustViewHolder);
                } else if (mType == 1) {
                    positionViewHolder = new PositionViewHolder();

                    convertView = inflater.inflate(R.layout.foreign_item_trade_data, null);
                    positionViewHolder.tradeTitleText = (TextView) convertView.findViewById(R.id.tradeTitle);
                    positionViewHolder.positionTitleLayout = (LinearLayout) convertView.findViewById(R.id.itemPositionTitle);

                    positionViewHolder.title1Text = (TextView) convertView.findViewById(R.id.title1);
                    positionViewHolder.title2Text = (TextView) convertView.findViewById(R.id.title2);
                    positionViewHolder.title3Text = (TextView) convertView.findViewById(R.id.title3);
                    positionViewHolder.title4Text = (TextView) convertView.findViewById(R.id.title4);

                    positionViewHolder.marketTypeText = (TextView) convertView.findViewById(R.id.marketType);
                    positionViewHolder.marketNullText = (TextView) convertView.findViewById(R.id.marketNull);
                    positionViewHolder.data11Text = (TextView) convertView.findViewById(R.id.data11);
                    positionViewHolder.data12Text = (TextView) convertView.findViewById(R.id.data12);
                    positionViewHolder.data21Text = (TextView) convertView.findViewById(R.id.data21);
                    positionViewHolder.data22Text = (TextView) convertView.findViewById(R.id.data22);
                    positionViewHolder.data31Text = (TextView) convertView.findViewById(R.id.data31);
                    positionViewHolder.data32Text = (TextView) convertView.findViewById(R.id.data32);
                    positionViewHolder.data41Text = (TextView) convertView.findViewById(R.id.data41);
                    positionViewHolder.data42Text = (TextView) convertView.findViewById(R.id.data42);
                    positionViewHolder.itemTradeSpace = convertView.findViewById(R.id.itemtradeSpace);

                    positionViewHolder.positionBtnLayout = (LinearLayout) convertView.findViewById(R.id.positionBtn);

                    positionViewHolder.itemQuoteBtn = (RelativeLayout) convertView.findViewById(R.id.itemQuoteBtn);
                    positionViewHolder.itemDetailsBtn = (RelativeLayout) convertView.findViewById(R.id.itemDetailsBtn);
                    positionViewHolder.itemBuyBtn = (RelativeLayout) convertView.findViewById(R.id.itemBuyBtn);
                    positionViewHolder.itemSellBtn = (RelativeLayout) convertView.findViewById(R.id.itemSellBtn);

                    positionViewHolder.itemPositionLayout = (LinearLayout) convertView.findViewById(R.id.itemPositionLayout);

                    positionViewHolder.positionNoDataLayout = (RelativeLayout) convertView.findViewById(R.id.positionNoData);
                    positionViewHolder.positionBtnLine = convertView.findViewById(R.id.positionBtnLine);

                    positionViewHolder.buyActionText = (TextView) convertView.findViewById(R.id.tv_trade_buy);
                    positionViewHolder.sellActionText = (TextView) convertView.findViewById(R.id.tv_trade_sell);

                    convertView.setTag(positionViewHolder);
                }
            } else {
                if (mType == 0) {
                    if (convertView.getTag() instanceof EntrustViewHolder) {
                        entrustViewHolder = (EntrustViewHolder) convertView.getTag();
                    }
                } else if (mType == 1) {
                    if (convertView.getTag() instanceof PositionViewHolder) {
                        positionViewHolder = (PositionViewHolder) convertView.getTag();
                    }
                }
            }

            // count is the number of orders; it decides which adapter positions are title rows and
            // how positions map to list indices.
            int count = entrustItems.size();
            if (mType == 0) {
                // Adapter position 0 is the order title when orders exist; it hides the data,
                // buttons and note and shows the column titles with the order count.
                if (count > 0 && position == 0) {
                    entrustViewHolder.entrustTitleText.setVisibility(View.VISIBLE);
                    entrustViewHolder.entrustTitleLayout.setVisibility(View.VISIBLE);

                    entrustViewHolder.itemEntrustLayout.setVisibility(View.GONE);
                    entrustViewHolder.entrustBtnLayout.setVisibility(View.GONE);
                    entrustViewHolder.itemEntrustNoteText.setVisibility(View.GONE);
                    entrustViewHolder.itemTradeSpace.setVisibility(View.VISIBLE);

                    entrustViewHolder.entrustTitleText.setText("当前委托(" + count + ")");
                    entrustViewHolder.title1Text.setText("名称/价格");
                    entrustViewHolder.title2Text.setText("委托量/价");
                    entrustViewHolder.title3Text.setText("成交量/价");
                    entrustViewHolder.title4Text.setText("状态");
                } else {
                    entrustViewHolder.entrustTitleText.setVisibility(View.GONE);
                    entrustViewHolder.entrustTitleLayout.setVisibility(View.GONE);
                    entrustViewHolder.itemEntrustLayout.setVisibility(View.VISIBLE);
                    entrustViewHolder.entrustBtnLayout.setVisibility(View.GONE);
                    entrustViewHolder.itemTradeSpace.setVisibility(View.GONE);

                    // Order rows start at adapter position 1, so the order index is position - 1;
                    // position 1 binds the first order.
                    EntrustStock entrustStock = entrustItems.get(position - 1);
                    ColorUtil.setMarketStyle(entrustStock.getStockMarket(), entrustViewHolder.marketTypeText);
                    entrustViewHolder.marketTypeText.setText(entrustStock.getMarketCode());
                    // marketNull is visible only when isShort() is true for this order.
                    entrustViewHolder.marketNullText.setVisibility(entrustStock.isShort() ? View.VISIBLE : View.GONE);

                    MarketTypeResolver.setStockName(entrustStock.getStockName(), entrustViewHolder.data11Text);

                    entrustViewHolder.data12Text.setTextColor(ColorUtil.getChangeColor(entrustStock.getNewPrice()));
                    entrustViewHolder.data12Text.setText(ColorUtil.formatPrice(entrustStock
                            .getNewPrice()));

                    entrustViewHolder.data21Text.setText(entrustStock.getDelegateAmount());
                    entrustViewHolder.data22Text.setText(entrustStock
                            .getDelegateUnitPrice());
                    entrustViewHolder.data31Text.setText(entrustStock.getDealAmount());
                    entrustViewHolder.data32Text.setText(entrustStock.getExecPrice());

                    entrustViewHolder.data41Text.setTextColor(StockColorUtil.getTradeTypeColor(entrustStock.getType()));
                    entrustViewHolder.data41Text.setText(entrustStock.getDelegateType());

                    entrustViewHolder.data42Text.setText(entrustStock.getDelegateState());

                    // Tags are set on every bind so the quote and cancel buttons act on the order
                    // this row currently shows.
                    entrustViewHolder.itemQuoteBtn.setTag(entrustStock);
                    entrustViewHolder.itemQuoteBtn.setOnClickListener(itemClickListener);

                    entrustViewHolder.itemCancelBtn.setTag(entrustStock);
                    entrustViewHolder.itemCancelBtn.setOnClickListener(itemClickListener);

                    // State "6" switches the button to 删除 with the trade_del icon and shows the
                    // state text as a note; other states show 撤单 and hide the note. setBounds is
                    // needed because setCompoundDrawables draws with the bounds already set on the
                    // drawable.
                    if ("6".equals(entrustStock.getState())) {
                        //可删除
                        entrustViewHolder.itemCancelText.setText("删除");
                        Drawable cancelDrawable = getResources()
                                .getDrawable(R.drawable.trade_del);
                        cancelDrawable.setBounds(0, 0,
                                cancelDrawable.getMinimumWidth(),
                                cancelDrawable.getMinimumHeight());
                        entrustViewHolder.itemCancelText
                                .setCompoundDrawables(cancelDrawable, null, null,
                                        null);

                        entrustViewHolder.itemEntrustNoteText.setVisibility(View.VISIBLE);
                        entrustViewHolder.itemEntrustNoteText.setText(entrustStock.getStateText());
                    } else {
                        //可撤单
                        entrustViewHolder.itemCancelText.setText("撤单");
                        Drawable cancelDrawable = getResources()
                                .getDrawable(R.drawable.trade_cancel);
                        cancelDrawable.setBounds(0, 0,
                                cancelDrawable.getMinimumWidth(),
                                cancelDrawable.getMinimumHeight());
                        entrustViewHolder.itemCancelText
                                .setCompoundDrawables(cancelDrawable, null, null,
                                        null);
                        entrustViewHolder.itemEntrustNoteText.setVisibility(View.GONE);
                    }

                    // selectedRow and expandedRow count the list header, hence the - 1. The
                    // buttons show only for the tapped row while it is also the expanded one;
                    // every other row hides them.
                    if (position == selectedRow - 1) {
                        if (hasSelectedRow) {
                            if (position == expandedRow - 1) {
                                entrustViewHolder.entrustBtnLayout.setVisibility(View.VISIBLE);
                            } else {
                                entrustViewHolder.entrustBtnLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        entrustViewHolder.entrustBtnLayout.setVisibility(View.GONE);
                    }
                }
            } else if (mType == 1) {
                // pos is the holding title's adapter position: count + 1, after the order title
                // and orders, or 0 when there are no orders. With 2 orders it is 3; smaller
                // positions are type 0 and never reach here.
                int pos = count > 0 ? count + 1 : 0;
                if (position <= pos) {
                    positionViewHolder.tradeTitleText.setVisibility(View.VISIBLE);
                    positionViewHolder.positionTitleLayout.setVisibility(View.VISIBLE);

                    positionViewHolder.itemPositionLayout.setVisibility(View.GONE);
                    positionViewHolder.positionBtnLayout.setVisibility(View.GONE);
                    positionViewHolder.positionNoDataLayout.setVisibility(View.GONE);
                    // count is reused for the holding count shown in the title text.
                    count = positionList.size();
                    positionViewHolder.tradeTitleText.setText("当前持仓(" + count
                            + ")");
                    // The no-data layout is shown inside the holding title row when the last reply
                    // had no holdings.
                    if (positionEmpty) {
                        positionViewHolder.positionNoDataLayout.setVisibility(View.VISIBLE);
                    }

                    positionViewHolder.title1Text.setText("名称/市值");
                    positionViewHolder.title2Text.setText("现价/成本");
                    positionViewHolder.title3Text.setText("持仓/可交易");
                    positionViewHolder.title4Text.setText("盈亏");
                    positionViewHolder.itemTradeSpace.setVisibility(View.VISIBLE);
                } else {
                    positionViewHolder.itemTradeSpace.setVisibility(View.GONE);
                    positionViewHolder.tradeTitleText.setVisibility(View.GONE);
                    positionViewHolder.positionTitleLayout.setVisibility(View.GONE);

                    positionViewHolder.itemPositionLayout.setVisibility(View.VISIBLE);
                    positionViewHolder.positionNoDataLayout.setVisibility(View.GONE);

                    // Subtracts the order block (count + 1 rows) and the holding title. With 2
                    // orders, position 4 gives 4 - 3 - 1 = 0, the first holding; with no orders,
                    // position 1 gives 0.
                    int positionIndex = count > 0 ? (position - (count + 1) - 1)
                            : position - 1;
                    PositionStock position2s = positionList.get(positionIndex);
                    ColorUtil.setMarketStyle(position2s.getStockMarket(), positionViewHolder.marketTypeText);
                    positionViewHolder.marketTypeText.setText(position2s.getMarketType());
                    positionViewHolder.marketNullText.setVisibility(position2s.isShort() ? View.VISIBLE
                            : View.GONE);

                    // Short holdings relabel the two action buttons to 平仓 and 沽空; their clicks
                    // still send type 0 and 1 to the order screen.
                    positionViewHolder.buyActionText.setText(position2s.isShort() ? "平仓" : "买入");
                    positionViewHolder.sellActionText.setText(position2s.isShort() ? "沽空" : "卖出");

                    MarketTypeResolver.setStockName(position2s.getStockName(), positionViewHolder.data11Text);
                    positionViewHolder.data12Text.setText(position2s
                            .getMarketTotalPrice());
                    positionViewHolder.data21Text.setTextColor(ColorUtil.getChangeColor(position2s
                            .getNewPrice()));
                    positionViewHolder.data21Text.setText(ColorUtil.formatPrice(position2s
                            .getNewPrice()));
                    positionViewHolder.data22Text.setText(position2s.getPerStockCost());

                    positionViewHolder.data31Text.setText(position2s.getActionAmount());
                    positionViewHolder.data32Text.setText(position2s.getTodaySellAmount());
                    positionViewHolder.data41Text.setTextColor(ColorUtil.getChangeColor(position2s
                            .getFloatIncome()));
                    positionViewHolder.data41Text.setText(ColorUtil.formatSignedValue(position2s
                            .getFloatIncome()));
                    positionViewHolder.data42Text.setTextColor(ColorUtil.getChangeColor(position2s
                            .getFloatYield()));
                    positionViewHolder.data42Text.setText(ColorUtil.formatSignedValue(position2s
                            .getFloatYield()));
                    // Same header-offset toggle as for order rows, here also showing or hiding the
                    // separator line with the buttons.
                    if (position == selectedRow - 1) {
                        if (hasSelectedRow) {
                            if (position == expandedRow - 1) {
                                positionViewHolder.positionBtnLine.setVisibility(View.VISIBLE);
                                positionViewHolder.positionBtnLayout.setVisibility(View.VISIBLE);
                            } else {
                                positionViewHolder.positionBtnLine.setVisibility(View.GONE);
                                positionViewHolder.positionBtnLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        positionViewHolder.positionBtnLine.setVisibility(View.GONE);
                        positionViewHolder.positionBtnLayout.setVisibility(View.GONE);
                    }
                    positionViewHolder.itemQuoteBtn.setTag(position2s);
                    positionViewHolder.itemQuoteBtn.setOnClickListener(itemClickListener);

                    positionViewHolder.itemDetailsBtn.setTag(position2s);
                    positionViewHolder.itemDetailsBtn.setOnClickListener(itemClickListener);

                    positionViewHolder.itemBuyBtn.setTag(position2s);
                    positionViewHolder.itemBuyBtn.setOnClickListener(itemClickListener);

                    positionViewHolder.itemSellBtn.setTag(position2s);
                    positionViewHolder.itemSellBtn.setOnClickListener(itemClickListener);
                }

            }
            return convertView;
        }

        /**
         * Returns null for every row; nothing in the page asks the adapter for items.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }
    }

    /**
     * Entrust子项视图标签
     */
    public final class EntrustViewHolder {
        /**
         * Cached views of one order row; the same layout holds the order title section and the
         * data section, and getView toggles which part is visible.
         */
        TextView entrustTitleText;
        LinearLayout entrustTitleLayout;
        TextView title1Text;
        TextView title2Text;
        TextView title3Text;
        TextView title4Text;
        TextView marketTypeText;
        TextView marketNullText;
        TextView data11Text;
        TextView data12Text;
        TextView data21Text;
        TextView data22Text;
        TextView data31Text;
        TextView data32Text;
        TextView data41Text;
        TextView data42Text;
        View itemTradeSpace;
        LinearLayout itemEntrustLayout;
        RelativeLayout entrustBtnLayout;
        RelativeLayout itemQuoteBtn;
        RelativeLayout itemCancelBtn;
        TextView itemCancelText;
        TextView itemEntrustNoteText;
    }

    /**
     * Position子项视图标签
     */
    public final class PositionViewHolder {
        /**
         * Cached views of one holding row; besides the title and data sections it holds the
         * no-data layout and the two action texts that short holdings relabel.
         */
        TextView tradeTitleText;
        LinearLayout positionTitleLayout;
        TextView title1Text;
        TextView title2Text;
        TextView title3Text;
        TextView title4Text;
        TextView marketTypeText;
        TextView marketNullText;
        TextView data11Text;
        TextView data12Text;
        TextView data21Text;
        TextView data22Text;
        TextView data31Text;
        TextView data32Text;
        TextView data41Text;
        TextView data42Text;
        View itemTradeSpace;
        LinearLayout itemPositionLayout;
        LinearLayout positionBtnLayout;
        RelativeLayout itemQuoteBtn;
        RelativeLayout itemDetailsBtn;
        RelativeLayout itemBuyBtn;
        RelativeLayout itemSellBtn;
        RelativeLayout positionNoDataLayout;
        View positionBtnLine;
        TextView buyActionText;
        TextView sellActionText;
    }


    /**
     * 处理从网络的数据 requestID请求编号，result请求的结果字符串
     */
    @Override
    protected void updateViewData(int requestID, String result) {
        // Handles each reply by request ID: 224 and 243 are real and simulated account replies,
        // 231 and 247 real and simulated cancel replies, 232 a trade reply handed to OrderManager,
        // and 240 a delete reply. An error reply stops handling at once and also skips the final
        // check.
        super.updateViewData(requestID, result);
        setList();
        if (requestID == 224 || requestID == 243) {
            //account
            ForeignAccountAllData data = TradeDataParser.parseAccountData(result);
            // A true result means handleErrorResult has dealt with an error reply; the previous
            // accountData and views are kept.
            if (OrderManager.handleErrorResult(data, this, null)) {
                return;
            }
            accountData = data;
            titleText.setText(data.getGroupTitle());
            realTotalValueText.setText(ColorUtil.formatAmount(data
                    .getTotalValue()));
            // Profit and its rate are shown as received, joined with two spaces and parentheses,
            // for example "12.30  (1.5%)".
            realProfitText.setText(data.getTotalProfit() + "  " + "(" + data.getTotalProfitRate() + ")");
            realTotalMarketText.setText(ColorUtil.formatAmount(data
                    .getMarketValue()));
            usedValueText.setText(ColorUtil.formatAmount(data
                    .getAvailableValue()));
            // Real mode: the buying-power slot shows the amount and the rest slot shows the
            // account state or the excess liquidity.
            if (OrderManager.tradeType == 0) {
                accountStateType = data.getAccountStateType();
                buyPowerText.setText(ColorUtil.formatAmount(data
                        .getAmount()));
                //更新按钮显示
                restLayout.setVisibility(View.GONE);
                // Clears the background and icons left by an earlier reply before the state branch
                // sets its own look.
                restText.setBackgroundDrawable(null);
                restText.setCompoundDrawables(null, null, null, null);
                // State "0" shows the state name on a yellow background, "1" shows it with the
                // tradenote icon on the right, and any other value shows restLayout, the excess
                // liquidity, the warning image and the safety-level image.
                if ("0".equals(accountStateType)) {
                    restText.setText(data.getAccountStateName());
                    restText.setBackgroundResource(R.drawable.shape_arc_button_yellow);
                } else if ("1".equals(accountStateType)) {
                    restText.setText(data.getAccountStateName());
                    Drawable cancelDrawable = getResources()
                            .getDrawable(R.drawable.tradenote);
                    cancelDrawable.setBounds(0, 0,
                            cancelDrawable.getMinimumWidth(),
                            cancelDrawable.getMinimumHeight());
                    restText.setCompoundDrawablePadding(5);
                    restText.setCompoundDrawables(null, null, cancelDrawable,
                            null);
                } else {
                    restLayout.setVisibility(View.VISIBLE);
                    restText.setPadding(0, 0, 0, 0);
                    restText.setText(ColorUtil.formatAmount(data
                            .getExcessLiquidity()));
                    warningImg.setVisibility(View.VISIBLE);
                    warningImg.setBackgroundResource(R.drawable.tradenote);
                    realRestImg.setVisibility(View.VISIBLE);
                    StringUtils.loadImage(data.getSafeLeveUrl(), realRestImg,
                            R.drawable.tradenote);
                }
                //入金
                List<AccessData> accessList = data.getAccessList();
                // Needs at least four access entries; index 2 feeds the deposit button and index 3
                // the account details row, whose URLs go into the view tags clickListener reads. A
                // shorter list leaves both as they were.
                if (accessList != null && accessList.size() >= 4) {
                    AccessData accessData = accessList.get(2);
                    goldenBtnLayout.setVisibility(View.VISIBLE);
                    goldenBtnLayout.setTag(accessData.getItemurl());
                    StringUtils.loadImage(accessData.getImgUrl(),
                            goldenIcon, R.drawable.trade_america_icon4);
                    goldenText.setText(accessData.getName());
                    //账户详情
                    AccessData accessData1 = accessList.get(3);
                    accountDetailsLayout.setTag(accessData1.getItemurl());
                    StringUtils.loadImage(accessData1.getImgUrl(),
                            accountDetailsImg, R.drawable.faccountdetails);
                    accountDetailsText.setText(accessData1.getName());
                }
            } else if (OrderManager.tradeType == 1) {
                //模拟账户
                if (accountData.getIsFirstTrade().equals("1") && guideEnabled) {
                    new MaterialGuideView.Builder(TradeForeignPositionActivity.this)
                            .setTarget(buyIcon)
                            .setMaskColor(0xa6000000)
                            .setGuideInfo(UserManager.getGuideInfo())
                            .setPadding(20)
                            .setAutoDismiss(true)
                            .show();
                    guideEnabled = false;
                }
                // Simulated mode puts available funds in the buying-power slot and today's profit
                // in the rest slot, matching the titles applyTradeModeUi gave them.
                buyPowerText.setText(ColorUtil.formatAmount(data
                        .getAvailableValue()));
                restText.setText(ColorUtil.formatAmount(data
                        .getTodayProfit()));
                warningImg.setVisibility(View.GONE);
                realRestImg.setVisibility(View.GONE);
                //开户按钮 || 隐藏
                openAccountLayout.setVisibility(View.VISIBLE);
                StringUtils.loadImage(accountData.getImgUrl(),
                        openAccountImg, R.drawable.trade_america_icon1);
                openAccountText.setText(accountData.getText());
                if (StringUtils.isEmpty(accountData.getText())) {
                    openAccountLayout.setVisibility(View.GONE);
                }
            }
            //关闭账户
            if (!StringUtils.isEmpty(data.getCloseTitle())) {
                depositLayout.setVisibility(View.VISIBLE);
                depositText.setText(data.getCloseTitle());
            }

            //委托单数据
            setEntrustList(data.getEntrustList());
            setPositionList(data.getPositionList());
            // positionEmpty drives the no-data layout inside the holding title row.
            if (data.getPositionList().size() == 0) {
                positionEmpty = true;
            } else {
                positionEmpty = false;
            }
            adapter.notifyDataSetChanged();

            String historyCount = String.valueOf(data.getHistoryCount());

            // The history row appears when the count's text is not "0"; otherwise it keeps its
            // previous visibility.
            if (!StringUtils.isEmpty(historyCount) && !"0".equals(historyCount)) {
                historyDetailsLayout.setVisibility(View.VISIBLE);
                historyDetailsText.setText("历史持仓" + "  (" + data.getHistoryCount() + ")");
            }
            setList();
            // The reply's autoRefresh value goes to the base class's stopRefresh after the list is
            // updated.
            stopRefresh(data.getAutoRefresh());
        } else if (requestID == 231 || requestID == 247) {
            /**
             * 撤单
             */
            TradeForeignBasicData data = TradeDataParser.parseBasicData(result);
            if (OrderManager.handleErrorResult(data, this, null)) {
                return;
            }
            // After a non-error reply its errorInfo text is shown as the toast, then the account
            // is reloaded so the order list reflects the cancel.
            ToastTool.showToast(data.getErrorInfo());
            refreshData();
        } else if (requestID == 232) {
            // initRequest is the context saved by requestCancelOrder, handed to OrderManager with
            // the raw reply.
            OrderManager.handleTradeResult(result, initRequest, this);
        } else if (requestID == 240) {
            /**
             * 删除委托
             */
            TradeForeignBasicData data = TradeDataParser.parseBasicData(result);
            if (OrderManager.handleErrorResult(data, this, null)) {
                return;
            }
            ToastTool.showToast(data.getErrorInfo());
            // As with cancels, the message is toasted and the account reloaded so the deleted
            // order leaves the list.
            refreshData();
        }
        // Runs after every non-error reply, but fires once: in real mode, while guideEnabled is
        // still set and the stored state is "0", it opens the user tip page and clears the flag.
        // accountStateType is written only after accountData, so accountData is not null here.
        if (OrderManager.tradeType == 0 && "0".equals(accountStateType)) {
            if (guideEnabled) {
                ActivityRequestContext context = new ActivityRequestContext();
                context.setRequestID(-1);
                context.setUrl(accountData.getUserTipUrl());
                moveNextActivity(WebActivity.class, context);
                guideEnabled = false;
            }

        }
    }

    /**
     * 初始化币种选择弹窗
     */
    private void initCurrencyPopup() {
        // Focusable plus a background drawable lets a touch outside or the back key close the
        // popup; its three entries use clickListener, which calls selectCurrency and then
        // refreshData.
        View contentView = LayoutInflater.from(this).inflate(R.layout.tradecurrencyselect, null);

        currencyPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        currencyPopup.setFocusable(true);
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());

        currencyHKText = (TextView) contentView.findViewById(R.id.currencyHK);
        currencyUSText = (TextView) contentView.findViewById(R.id.currencyUS);
        currencyNYText = (TextView) contentView.findViewById(R.id.currencyNY);

        currencyHKText.setOnClickListener(clickListener);
        currencyUSText.setOnClickListener(clickListener);
        currencyNYText.setOnClickListener(clickListener);
    }

    /**
     * 币种选择 0港币 1美元 2人民币
     *
     * @param type
     */
    private void selectCurrency(int type) {
        // Index 0 is HKD, 1 USD and 2 CNY, matching currencyNames and currencyCodes; the chosen
        // entry gets color_fund_f23030 and the others color_first_text. Any other index changes no
        // colours and then fails on the currencyNames lookup. The popup is closed and the index
        // saved through OrderManager.saveCurrencyIndex.
        currencyIndex = type;
        if (type == 0) {
            currencyHKText.setTextColor(getResColor(R.color.color_fund_f23030));
            currencyUSText.setTextColor(getResColor(R.color.color_first_text));
            currencyNYText.setTextColor(getResColor(R.color.color_first_text));
        } else if (type == 1) {
            currencyHKText.setTextColor(getResColor(R.color.color_first_text));
            currencyUSText.setTextColor(getResColor(R.color.color_fund_f23030));
            currencyNYText.setTextColor(getResColor(R.color.color_first_text));
        } else if (type == 2) {
            currencyHKText.setTextColor(getResColor(R.color.color_first_text));
            currencyUSText.setTextColor(getResColor(R.color.color_first_text));
            currencyNYText.setTextColor(getResColor(R.color.color_fund_f23030));
        }

        tradeCurrencyText.setText(currencyNames[type]);
        if (currencyPopup != null) {
            currencyPopup.dismiss();
        }
        OrderManager.saveCurrencyIndex(this, type);
    }

    /**
     * 复制委托单到列表显示的委托
     *
     * @param list
     */
    public void replaceEntrustItems(List<EntrustStock> list) {
        // Copies the elements, so entrustItems stays a separate list from entrustList;
        // setEntrustList passes an empty list instead of null.
        entrustItems.clear();
        entrustItems.addAll(list);
    }

    /**
     * 接收首单模拟交易完成的广播
     */
    public class LocalBroadcastReceiver extends BroadcastReceiver {

        /**
         * LocalBroadcastManager delivers on the main thread, so the Handler created here posts to
         * the main looper. The dialog appears 200 ms later, and pendingNoticeType 1 makes its
         * confirmation open the novice school in onDialogClick.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            /**
             * 当模拟交易时，处理发来的广播
             */
            if (intent.getAction().equals("com.talrevel.stock.activity")) {
                noticeH5Url = intent.getStringExtra("h5url");
                pendingNoticeType = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogTool.showChoiceDialog("恭喜您完成首单模拟交易，赶快去新手学堂了解更多港美股必备常识吧！", "立即参与", "暂不参加");
                    }
                }, 200);
            }
        }
    }

    /**
     * Index into currencyNames and currencyCodes; assigned only by selectCurrency.
     */
    private int currencyIndex = 0;
    /**
     * Labels aligned by index with currencyCodes, shown on the currency label by selectCurrency.
     */
    private String[] currencyNames = new String[]{"    港币", "    美元", "人民币"};
    private String[] currencyCodes = new String[]{"HKD", "USD", "CNY"};


    /**
     * Non-null only when onCreate ran in simulated mode; onDestroy unregisters it only in that
     * case.
     */
    private LocalBroadcastReceiver localReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(localReceiver);
        }
        OrderManager.pageState = 1;
    }

    /**
     * 列表发生滑动事件 firstVisibleItem：第一个可见项 visibleItemCount：总共可见项
     * totalItemCount：总共项数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // firstVisibleItem counts the list header, so subtracting 1 gives the adapter position,
        // and -1 means the header is on top and the floating header is hidden. With 2 orders,
        // firstVisibleItem 2 gives position 1, an order, so order titles show; 4 gives 3, the
        // holding title, so holding titles show. The null checks matter because setEntrustList and
        // setPositionList store whatever list they receive.
        int pos = firstVisibleItem - 1;
        if (adapter.getItemViewType(pos) == 0) {
            topView.setVisibility(View.VISIBLE);
            topTitle1Text.setText("名称/价格");
            topTitle2Text.setText("委托量/价");
            topTitle3Text.setText("成交量/价");
            topTitle4Text.setText("状态");
            if (entrustList != null) {
                topTitleText.setText("当前委托(" + entrustList.size() + ")");
            }

        } else if (adapter.getItemViewType(pos) == 1) {
            topView.setVisibility(View.VISIBLE);
            topTitle1Text.setText("名称/市值");
            topTitle2Text.setText("现价/成本");
            topTitle3Text.setText("持仓/可卖");
            topTitle4Text.setText("盈亏");
            if (positionList != null) {
                topTitleText.setText("当前持仓(" + positionList.size() + ")");
            }
        }
        if (pos == -1) {
            topView.setVisibility(View.GONE);
        }
    }

    /**
     * 列表滑动状态改变
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * 列表触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Repeats onScroll's header logic from getFirstVisiblePosition, so the floating header
        // also updates on touch; returning false leaves the touch to the ListView.
        int pos = listView.getFirstVisiblePosition() - 1;
        if (adapter.getItemViewType(pos) == 0) {
            topView.setVisibility(View.VISIBLE);
            topTitle1Text.setText("名称/价格");
            topTitle2Text.setText("委托量/价");
            topTitle3Text.setText("成交量/价");
            topTitle4Text.setText("状态");
            if (entrustList != null) {
                topTitleText.setText("当前委托(" + entrustList.size() + ")");
            }
        } else if (adapter.getItemViewType(pos) == 1) {
            topView.setVisibility(View.VISIBLE);
            topTitle1Text.setText("名称/市值");
            topTitle2Text.setText("现价/成本");
            topTitle3Text.setText("持仓/可卖");
            topTitle4Text.setText("盈亏");
            if (positionList != null) {
                topTitleText.setText("当前持仓(" + positionList.size() + ")");
            }
        }
        if (pos == -1) {
            topView.setVisibility(View.GONE);
        }

        return false;
    }

    /**
     * 根据trade mode应用界面效果
     */
    private void applyTradeModeUi() {
        // Reads the mode captured at onCreate. Real mode wires the buying-power and risk rows to
        // clickListener and hides share and data analysis; simulated mode renames the two summary
        // titles, drops their icons, shows share unless ScreenUtil disables it, and hides account
        // details.
        if (OrderManager.tradeType == 0) {
            //港美股实盘
            titleText.setText("港美股实盘账户");
            titleText.setCompoundDrawables(null, null, null, null);
            realBuyPowerLayout.setOnClickListener(clickListener);
            realRestLayout.setOnClickListener(clickListener);
            shareBtnLayout.setVisibility(View.GONE);
            dataAnalysisBtnLayout.setVisibility(View.GONE);
        } else if (OrderManager.tradeType == 1) {
            //港美股模拟
            titleText.setText("港美股模拟账户");
            buyPowerTitleText.setText("可用资金");
            restTitleText.setText("当日盈亏");
            restTitleText.setCompoundDrawables(null, null, null, null);
            buyPowerTitleText.setCompoundDrawables(null, null, null, null);
            if (!ScreenUtil.isShareDisabled()) {
                shareBtnLayout.setVisibility(View.VISIBLE);
            }
            accountDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 请求账户数据
     *
     * @param stockMark 币种
     */
    private void requestAccountData(String stockMark) {
        // Mode 0 sends 224 and every other mode 243, and updateViewData treats both replies alike;
        // the currency code travels in stockMark, and the reply comes back through updateViewData
        // under the same ID.
        ActivityRequestContext context = new ActivityRequestContext();
        if (OrderManager.tradeType == 0) {
            context.setRequestID(224);
        } else {
            context.setRequestID(243);
        }
        context.setStockMark(stockMark);
        addRequestToRequestCache(context);
    }

    /**
     * 请求撤单
     */
    private void requestCancelOrder() {
        // Needs selectedEntrust from the cancel tap. Mode 0 sends 231 and other modes 247; the
        // context is also kept in initRequest, which the 232 branch of updateViewData hands to
        // OrderManager.
        ActivityRequestContext context = new ActivityRequestContext();
        if (OrderManager.tradeType == 0) {
            context.setRequestID(231);
        } else {
            context.setRequestID(247);
        }
        context.setOrderNO(selectedEntrust.getDelegateID());
        initRequest = context;
        addRequestToRequestCache(context);
    }

    /**
     * 请求删除委托
     */
    private void requestDeleteEntrust() {
        ActivityRequestContext context = new ActivityRequestContext();
        // Both modes send 240, as the simulated account page does. Deletion is only offered for
        // state "6" orders.
        context.setRequestID(240);
        // Uses the delegate ID of the order tapped through itemCancelBtn.
        context.setOrderNO(selectedEntrust.getDelegateID());
        addRequestToRequestCache(context);
    }

    /**
     * 设置持仓列表
     *
     * @param positionList
     */
    public void setPositionList(List<PositionStock> positionList) {
        // Keeps the caller's list itself, not a copy; the adapter and onScroll read it directly,
        // and getCount needs it non-null.
        this.positionList = positionList;
    }

    //=====================================================================================

    int entrustState = 0;

    /**
     * entrustState becomes 0 for a null or empty list and 1 otherwise. entrustList keeps the given
     * reference, possibly null, while entrustItems receives a copy, empty for null, which the
     * adapter reads.
     */
    public void setEntrustList(List<EntrustStock> entrustList) {
        if (entrustList == null || entrustList.size() <= 0) {
            entrustState = 0;
        } else {
            entrustState = 1;
        }
        this.entrustList = entrustList;
        replaceEntrustItems(entrustList == null ? new ArrayList<EntrustStock>() : entrustList);
    }
}
