/*
 * Runs the stock quote detail screen: it takes the stock identity from initRequest, binds views
 * from both the host activity and its own layout, and queues quote, K-line, five-level and
 * stock-list requests. All responses enter updateViewData, including JSON passed on by
 * onQuoteDataReceived, and branch on a numeric flag. Each branch updates the title views, the top
 * info view, the chart presenter (klController) or the five-level layout. Once a quote has been
 * shown, a socket client subscribes to realtime pushes, and onPause or onDestroy closes it. Period
 * buttons replace initRequest with a new request context and queue it, and orientation changes
 * swap between the portrait and the landscape full-screen layout.
 */
package com.priroren.stock.activity.stockdetail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.detail.HorizontalStockAdapter;
import com.priroren.stock.activity.detail.ImageDetailFiveLayout;
import com.priroren.stock.activity.detail.DetailChartPresenter;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.activity.detail.QuoteTouchListener;
import com.priroren.stock.activity.detail.StockDetailHorizontalTopView;
import com.priroren.stock.activity.detail.TargetLayout;
import com.priroren.stock.activity.detail.TradeOrderPopup;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.HorizontalStockListData;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.QuoteDetailsStockSourceList;
import com.priroren.stock.data.entity.ScrollbarZSDataInfo;
import com.priroren.stock.data.entity.ShareTypeEnum;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.entity.USNewStockBiddingData;
import com.priroren.stock.data.manager.MarketStateManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.DetailFiveResolver;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.QuoteDataParser;
import com.priroren.stock.event.QuoteRefreshEvent;
import com.priroren.stock.fragment.all.TradeFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.TradeHKUSFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.QuoteDetailListener;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.image.listener.ImageEventCallback;
import com.priroren.stock.image.listener.ImageEventListener;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.PhoneUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.ViewToggleTool;
import com.priroren.stock.ui.component.AdjustListView;
import com.priroren.stock.ui.component.MinuteKlPopup;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.QuoteDetailsFloatingWindowView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.ui.component.QuoteZSInfoView;
import com.priroren.stock.util.LogUtil;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.bramevan.library.utils.PreferenceUtils;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The implemented callbacks cover the landscape top view, the indicator tabs, the quote socket,
 * chart element events and quote pushes; most of them route back into klController, targetLayout
 * or updateViewData.
 */
public class StockDetailQuoteFragment extends BaseLazyLoadFragment implements StockDetailHorizontalTopView.OnTopViewClickListener, TargetLayout.TargetClickListener, SocketCallback, ImageEventCallback, ImageEventListener, QuoteDetailListener {

    /**
     * Copied from initRequest at load and replaced by every period click with the new request's
     * time type; updateTargetLayout treats 0, 18, 22 and 23 as non-K-line types.
     */
    protected int timeType;
    /**
     * 市场代码
     */
    protected String stockMarket;
    /**
     * 证券代码
     */
    protected String stockCode;
    /**
     * 证券innerCode
     **/
    protected String innerCode;
    /**
     * 证券名称
     **/
    protected String stockName;
    /**
     * Selected period: 0 intraday, 1 day, 2 week, 3 month, 4 five-day, 5 minute K-line, matching
     * the index order of periodBtnIds; openSelectedStock uses it to re-click the same period for
     * the new stock.
     */
    public int periodType = 0;
    /**
     * Level flags are copied from detailFiveData in updateLevelFlags; when canViewHkLevel2 is
     * false for market type 1, handleSocketMessage drops every push, and hasLevel2 and hasLevel
     * choose statistic labels in getTradeUserType and getTradeSuffix.
     */
    private boolean hasUsVipLevel = false;
    protected boolean canViewHkLevel2 = false;
    // level2权限，1为level2用户
    protected int hasLevel2 = 0;
    protected int hasLevel = 0;
    /**
     * Cached from initRequest in bindRequestState; it selects the klIdTables row and hides the
     * minute button for 146.
     */
    private int requestId;
    /**
     * Set in openSelectedStock to the new stock's request id, so that updateViewData accepts quote
     * responses carrying that flag.
     */
    private int pendingRequestId;
    /**
     * Used as the sell hint of the trade popup and passed to the alert page; setTradeTexts and
     * showMoreDataInfo overwrite it.
     */
    private String sellText = "";
    // 复权类型：0不复权，1前复权，2后复权
    protected int rightsType = 1;
    /**
     * The last orientation seen by onConfigurationChanged; the initial 1 equals
     * Configuration.ORIENTATION_PORTRAIT.
     */
    private int screenOrientation = 1;
    
    /**
     * Latest parsed K-line entity, drawn only while the presenter's current tab id is 1.
     */
    private IEntityData hqData;

    /**
     * Created by showTradeFragment and removed again on any configuration change; it is also
     * handed to detailFiveLayout.setFiveData.
     */
    public TradeHKUSFragment tradeHkUsFragment;

    private String buyText = "";
    /**
     * Five minute-period labels indexed by minuteIndex, which stays -1 until a minute period has
     * been picked.
     */
    private final String[] minuteLabels = { "", "", "", "", "" };
    private int minuteIndex = -1;
    /**
     * Bid and ask of the first five-level row, filled in requestTargetQuote and passed on to the
     * trade fragment.
     */
    private String bidPrice = "";
    private String askPrice = "";
    /**
     * Only created when the minute button opens its popup; openSelectedStock calls it directly to
     * repeat the minute request for a new stock.
     */
    private MinuteKlIndexListener minuteKlIndexListener;
    private StockDetailHorizontalTopView horizontalTopView;
    /**
     * Button, line and text id arrays are parallel and indexed by periodType; all three go
     * together to DetailChartPresenter.setSelectedPeriod.
     */
    private static int[] periodBtnIds = {
            R.id.rtBtn,
            R.id.klBtn,
            R.id.weekKlBtn,
            R.id.monthKlBtn,
            R.id.rt5DayBtn,
            R.id.minuteKlBtn
    };
    /*** 周期对应分时线id */
    private static int[] periodLineIds = {
            R.id.rtTvLine,
            R.id.klDayTvLine,
            R.id.klWeekTvLine,
            R.id.klMonthTvLine,
            R.id.rt5DayTvLine,
            R.id.klMinuteTvLine
    };
    /*** 周期对应文字id */
    private static int[] periodTextIds = {
            R.id.rtTv,
            R.id.klDayTv,
            R.id.klWeekTv,
            R.id.klMonthTv,
            R.id.rt5DayTv,
            R.id.klMinuteTv
    };
    /*** 不同K线对应的请求码 */
    private static final int[][] klIdTables = com.priroren.stock.activity.stockdetail.stock.stockdetail.view.StockDetailQuoteFragment.periodRequestIds;

    /**
     * Follow-buy inputs are read from initRequest only when isFollowBuyDay is set; shortFlag is
     * later parsed as the trade tab index and orderNumber is passed as the trade flag.
     */
    private String shortFlag;
    private String orderNumber;
    private boolean isFollowBuyDay;
    private boolean isDlp;
    /**
     * Recomputed in updateTradeVisibility from the two link flags of the quote; it also enables
     * trading for markets that are neither type 1 nor type 2.
     */
    private boolean isSouthNorthLinked;
    
    /**
     * Non-null only when the host is a StockQuoteDetailActivity, so every call through it is
     * null-checked.
     */
    private QuoteDetailCallback quoteCallback;
    
    /**
     * Latest quote entity set by the quote branch of updateViewData and null before the first
     * quote; showTradeFragment, shareNorsaTra and openAlertStock return early while it is null.
     */
    private IEntityData quoteData;
    
    /**
     * Set by updateOpenAccountBtn; onOpenAccountClick acts only when the account is not opened,
     * and uses reopenAccount to pick its statistic tag.
     */
    private boolean isAccountOpened;
    private boolean reopenAccount;
    
    /**
     * Makes checkFollowBuy open the trade page at most once per fragment instance.
     */
    private boolean followBuySent;

    /**
     * The sticky header icon is set only from the first quote.
     */
    private boolean stickyIconSet;
    /**
     * Holds the step and the start and end indexes that every requestDetails call sends;
     * reloadStockDetail replaces it for a new stock.
     */
    private BuySellInfoDetailViewData mBuySellDetail = new BuySellInfoDetailViewData();
    private USNewStockBiddingData usBiddingData;
    /**
     * Filled in showMoreDataInfo from the response flag and raw result; showStockDetailInfo needs
     * a positive count and a non-empty title.
     */
    private int moreDataCount;
    private String moreDataTitle;
    /**
     * Trading status string; "1" is set for the dark-pool state, and an empty value or "2" lets
     * the time chart take landscape touches.
     */
    String tradingStatus;
    private DetailFiveData detailFiveData;
    /**
     * Reset to 0 and false whenever the stock changes in reloadStockDetail.
     */
    private int detailIndex = 0;
    private boolean detailLoaded = false;
    /**
     * The klIdTables row chosen for the current request id; period clicks index into it.
     */
    private int[] klTypeCodes;
    private int stockType = -1;
    /**
     * At most one share capture is kept alive; a new share disposes the previous observer first.
     */
    private io.reactivex.observers.DisposableObserver shareDisposable;
    /**
     * Makes the dark-pool time range reach the water line view only once.
     */
    boolean anpanTipShown = false;
    /**
     * Set when the stock is switched while the socket is connected; handleSocketMessage checks it
     * when a packet of type 2 arrives.
     */
    private boolean pendingReconnect = false; // 标记需要重连
    /**
     * Created on the first non-empty stock list; while it is null, toggleStockList gets true and
     * the landscape name layout is not clickable.
     */
    private HorizontalStockAdapter horizontalStockAdapter;

    private boolean tradeFragmentShown = false;
    /**
     * Refreshes the TradeFragment hosted in fragmentContent when the intent's boolean extra is
     * true and that fragment is added.
     */
    private BroadcastReceiver tradeRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            final boolean refresh = intent.getBooleanExtra("", false);
            if (refresh) {
                TradeFragment tf = (TradeFragment)
                        getActivity().getSupportFragmentManager()
                                .findFragmentById(R.id.fragmentContent);
                if (tf != null && tf.isAdded()) tf.refreshATradeFragment();
            }
        }
    };

    /**
     * Shared by the bottom-bar buttons bound in bindTradeViews; the buy button opens the normal
     * trade popup, the day-trade button opens the day-trade variant, and both log a statistic
     * built from the status tag and the market tag.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.openBtn:
                    onOpenAccountClick();
                    break;
                case R.id.talkStockBtn:
                    openDianping();
                    break;
                case R.id.alertStockBtn:
                    openAlertStock();
                    break;
                case R.id.myStockBtn:
                    // Adds or removes the stock from the optional list and updates the star text
                    // and image.
                    OptionalStockManager.toggleOptional(innerCode, stockMarket, myStockText, myStockAddImage, baseActivity, null);
                    break;
                case R.id.buyBtn:
                    openTradeDialog(false);
                    StatisticsManager.track(baseActivity, "hq.market.fenshi." + StatisticsManager.getStatusTag(tradingStatus) + MarketTypeResolver.getMarketTag(stockMarket) + ".trade");
                    break;
                case R.id.dayTradeBtn:
                    openTradeDialog(true);
                    StatisticsManager.track(baseActivity, "hq.market.fenshi." + StatisticsManager.getStatusTag(tradingStatus) + MarketTypeResolver.getMarketTag(stockMarket) + ".margin");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Arguments stay empty; the stock identity arrives through initRequest, which the base class
     * provides.
     */
    public static StockDetailQuoteFragment newInstance() {
        Bundle args = new Bundle();
        StockDetailQuoteFragment fragment = new StockDetailQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (initRequest != null) {
            stockMarket = initRequest.getStockMark();
            stockCode = initRequest.getStockCode();
            innerCode = initRequest.getInnerCode();
            stockName = initRequest.getStockName();
            stockType = initRequest.getType();
            timeType = initRequest.getTimeType();
            isFollowBuyDay = initRequest.isFollowBuyDay();
            tradingStatus = initRequest.getBeforetradingstatus();

            // Follow-buy details matter only when the page was opened for a follow-buy, so they
            // are read only then.
            if (isFollowBuyDay) {
                shortFlag = initRequest.getIsshort();
                orderNumber = initRequest.getOrderNumber();
                isDlp = initRequest.getIsdlp();
            }
        }

        bindMainViews();
        bindTradeViews();
        bindRequestState();
        initScrollListeners();
        bindTopInfoListener();
        initQuoteViews();

        // Runs after the view bindings above, because refreshStockStatus touches tradeFrameLayout
        // and the optional views.
        rootView.postDelayed(() -> {
            refreshStockStatus(stockMarket, stockCode);
            requestSelectedStock();
        }, 200);
            
        // By 3000 ms a quote may have set hasLevel and hasLevel2, which the trade suffix and the
        // user type read.
        rootView.postDelayed(() -> {
            StatisticsManager.track(baseActivity, 
                "hq.market.fenshi." + StatisticsManager.getStatusTag(tradingStatus) 
                + MarketTypeResolver.getMarketTag(stockMarket) + getTradeSuffix() + StatisticsManager.getSuffix());
            StatisticsManager.trackWithParams(baseActivity, 
                "hq.market." + StatisticsManager.getStatusTag(tradingStatus) 
                + MarketTypeResolver.getMarketTag(stockMarket), 
                "code", 
                new ObjectParams("tradingcode", stockCode).getParams());
            StatisticsManager.trackWithParams(baseActivity, 
                "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".code", 
                "", 
                new ObjectParams("fenshi", getTradeUserType()).getParams());
            StatisticsManager.trackWithParams(baseActivity, 
                "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + "", 
                "", 
                new ObjectParams("", getMarketOpenState()).getParams());
        }, 3000);
    }

    /**
     * Nested choice: the outer test is whether the open-account status value is non-empty, the
     * inner test whether either level flag equals 1. Non-empty with a level gives
     * "L1user_notradeuser ", non-empty without a level gives "free_notradeuser", and empty without
     * a level gives "free_tradeuser".
     */
    private String getTradeUserType() {
        return !StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue) ? (1 == hasLevel2 || 1 == hasLevel) ? "L1user_notradeuser " : "free_notradeuser" : (1 == hasLevel2 || 1 == hasLevel) ? "" : "free_tradeuser";
    }

    /**
     * Returns "opening" when innerCode is in the optional list, else "closing".
     */
    private String getMarketOpenState() {
        return OptionalStockManager.isOptional(innerCode) ? "opening" : "closing";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof StockQuoteDetailActivity) {
            quoteCallback = (StockQuoteDetailActivity) activity;
        }
    }
    
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public void responseErrorCallBack(int code, Exception exception) {
        super.responseErrorCallBack(code, exception);
        if (refreshLayout != null) refreshLayout.finishLoadMore(false);
    }
    
    @Override
    public void onRefresh() {
        OptionalStockManager.refreshOptionalView(innerCode, myStockText, myStockAddImage);
        resetQuoteRequest();
        if (baseActivity != null) {
            baseActivity.stopRefresh("0");
        }
    }

    public void refreshData() {
        onRefresh();
    }
    
    /**
     * Clears the chart ready flags and the parser's last request tag, so the next responses are
     * not matched against the previous request, then queues initRequest again with the restart
     * flag set. It also re-requests trade details with the current window. Without a window or
     * decor view it stops there, skipping the market-type-2 extra request and the market status
     * request that runs after 200 ms.
     */
    private void resetQuoteRequest() {
        if (baseActivity == null) return;

        ColorUtil.klineReady = false;
        ColorUtil.trendReady = false;
        QuoteDataParser.lastRequestTag = "";

        if (initRequest != null) {
            initRequest.setBoo(false);
            baseActivity.setReStartRequestBoo(true);
            addRequestToRequestCache(initRequest);
        }
        
        StockNavigator.requestDetails(innerCode, stockMarket, 
            mBuySellDetail.step, 
            mBuySellDetail.detailsStartIndex, 
            mBuySellDetail.detailsEndIndex);
        
        if (baseActivity.getWindow() == null || baseActivity.getWindow().getDecorView() == null) return;
        
        // Only market type 2 gets the extra market request.
        if (2 == MarketTypeResolver.getMarketType(stockMarket)) {
            StockNavigator.requestMarketExtra(innerCode, baseActivity);
        }
        
        baseActivity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                StockNavigator.requestMarketStatus(stockMarket);
            }
        }, 200);
    }
    
    /**
     * The buy-sell detail is set up for the market before the presenter exists; the time chart
     * gets its index line view and this fragment as event target, and touch is enabled according
     * to tradingStatus.
     */
    private void initQuoteViews() {
        mBuySellDetail.init(stockMarket, true);

        timeImageView.setQuoteIndexLine(indexView);
        timeImageView.setTouchBoo(true);
        timeImageView.setNorsaTraEvent(this);
        waterLineView.setNorsaTraEvent(this);
        updateTimeImageTouch();

        initKlHelper();

    }
    
    /**
     * The presenter is built only once; if a quote arrived first and the intraday tab (id 0) is
     * active, the quote is drawn at once. Period buttons are rebound and the global chart mode is
     * adjusted on every call.
     */
    private void initKlHelper() {
        if (klController == null) {
            klController = new DetailChartPresenter((SystemBasicSubActivity) baseActivity);
            
            klController.init(imageFrameLayout, imageLayout, timeImageView, indexView, this,
                    waterLineView, initRequest, this,
                    marketSwitchBtn);
            
            if (quoteData != null && klController.getCurrentTabId() == 0) {
                klController.setImageEntity(quoteData);
            }
        }

        bindPeriodButtons();
        updateMarketState();
    }
    
    /**
     * For markets that do not support every chart mode, the shared MarketStateManager.chartMode
     * values 2 and 3 are replaced by 4; other values are kept.
     */
    private void updateMarketState() {
        if (!MarketTypeResolver.supportsAllChartModes(stockMarket)) {
            if (MarketStateManager.chartMode == 3 || MarketStateManager.chartMode == 2) {
                MarketStateManager.chartMode = 4;
            }
        }
    }
    
    private void bindPeriodButtons() {
        PeriodButtonListener listener = new PeriodButtonListener();
        rtBtn.setOnClickListener(listener);
        dayBtn.setOnClickListener(listener);
        weekBtn.setOnClickListener(listener);
        monthBtn.setOnClickListener(listener);
        rt5DayBtn.setOnClickListener(listener);
        minuteKlBtn.setOnClickListener(listener);
    }

    /**
     * A ViewStub can be inflated only once, so the null check on detailFiveLayout guards the
     * inflate, and the new layout is set up with the current stock straight away.
     */
    private void inflateDetailFive() {
        if (detailFiveLayout == null) {
            ViewStub stub = rootView.findViewById(R.id.vbImageFiveDetail);
            detailFiveLayout = (ImageDetailFiveLayout) stub.inflate();
            updateDetailFiveData();
        }
    }

    /**
     * These views live in the activity layout rather than rootView, so they are found through
     * baseActivity; titleDispose and the sticky header get the stock identity at once.
     */
    private void bindMainViews() {
        scrollView = baseActivity.findViewById(R.id.scrollView);
        refreshHeader = (ClassicsHeader) baseActivity.findViewById(R.id.refreshHeader);
        fragmentContainer = baseActivity.findViewById(R.id.fragmentContent);
        refreshLayout = baseActivity.findViewById(R.id.refreshLayout);
        titleDispose = baseActivity.findViewById(R.id.titleDispose);

        titleDispose.setStockInfo(stockName, stockMarket, stockCode);
        stickyMarketHeaderSpace.setStockMarket(stockMarket);
    }

    /**
     * Trade-bar views also come from the activity; every button here except sellBtn is routed to
     * buttonClickListener.
     */
    private void bindTradeViews() {
        bottomTradeLayout = (LinearLayout) baseActivity.findViewById(R.id.bottomTradeLayout);
        tradeFrameLayout = baseActivity.findViewById(R.id.tradeFlayout);
        openAccountBtn = baseActivity.findViewById(R.id.openBtn);
        buySellLayout = baseActivity.findViewById(R.id.buySellLlayout);
        buyBtn = baseActivity.findViewById(R.id.buyBtn);
        sellBtn = baseActivity.findViewById(R.id.sellBtn);
        dlpLeverageText = baseActivity.findViewById(R.id.dlpleverage);
        dayTradeBtn = (FrameLayout) baseActivity.findViewById(R.id.dayTradeBtn);
        talkStockBtn = baseActivity.findViewById(R.id.talkStockBtn);
        alertStockBtn = (LinearLayout) baseActivity.findViewById(R.id.alertStockBtn);
        remindImage = (ImageView) baseActivity.findViewById(R.id.image_remind);
        alertText = (TextView) baseActivity.findViewById(R.id.alterText);
        myStockAddImage = (ImageView) baseActivity.findViewById(R.id.my_stock_add_img);
        myStockBtn = baseActivity.findViewById(R.id.myStockBtn);
        myStockText = (TextView) baseActivity.findViewById(R.id.myStockText);
        
        openAccountBtn.setOnClickListener(buttonClickListener);
        talkStockBtn.setOnClickListener(buttonClickListener);
        alertStockBtn.setOnClickListener(buttonClickListener);
        myStockBtn.setOnClickListener(buttonClickListener);
        buyBtn.setOnClickListener(buttonClickListener);
        dayTradeBtn.setOnClickListener(buttonClickListener);
    }

    @BindView(R.id.delist_txt) TextView delistTxt;
    @BindView(R.id.delist_llayout) FrameLayout delistLlayout;
    @BindView(R.id.delayFlayout) FrameLayout delayFlayout;
    @BindView(R.id.delayReasonTxt) TextView delayReasonTxt;
    @BindView(R.id.stickyMarketHeaderSpace) MarketStickyHeader stickyMarketHeaderSpace;
    @BindView(R.id.horizontal_stock_list) AdjustListView horizontalStockList;

    private ImageDetailFiveLayout detailFiveLayout;

    /**
     * Marks the five-level layout as showing a new stock before it is set up again with the new
     * identity.
     */
    private void changeDetailFiveStock() {
        if (detailFiveLayout != null) {
            detailFiveLayout.setChangeStock(true);
            updateDetailFiveData();
        }
    }

    /**
     * Hands the layout the shared scroll and refresh views, the buy-sell detail window and the
     * presenter, so that it can scroll and request detail pages itself.
     */
    private void updateDetailFiveData() {
        if (detailFiveLayout != null) {
            detailFiveLayout.setup(
                    innerCode,
                    stockMarket,
                    scrollView, 
                    refreshLayout, 
                    marketSwitchBtn,
                    mBuySellDetail,
                    klController, 
                    timeType,
                    tradingStatus);
        }
    }

    @BindView(R.id.layout_period_and_kline_contaniner) FrameLayout layout_period_and_kline_contaniner;
    
    /**
     * Assigned by the two bind methods, not by the view binder, because they belong to the
     * activity layout.
     */
    ClassicsHeader refreshHeader;
    StockDetailTitleDisposeView titleDispose;
    ObservableScrollView scrollView;
    SmartRefreshLayout refreshLayout;
    FrameLayout fragmentContainer;
    TextView openAccountBtn;
    TextView myStockText;
    TextView buyBtn;
    TextView sellBtn;
    TextView dlpLeverageText;
    TextView alertText;
    FrameLayout dayTradeBtn;
    ImageView remindImage;
    ImageView myStockAddImage;
    LinearLayout bottomTradeLayout;
    LinearLayout myStockBtn;
    LinearLayout alertStockBtn;
    LinearLayout talkStockBtn;
    LinearLayout buySellLayout;
    FrameLayout tradeFrameLayout;

    /**
     * Chart presenter created in initKlHelper; later chart calls go through it without null
     * checks.
     */
    private DetailChartPresenter klController;

    @BindView(R.id.tabTopSpace) View tabTopSpace;
    @BindView(R.id.minuteKlBtn) RelativeLayout minuteKlBtn;
    @BindView(R.id.period_and_kline_llayout) ConstraintLayout periodAndKlineLayout;
    @BindView(R.id.quoteqDetailsTopView) QuoteDetailsTopInfoView quoteDetailsTopView;
    @BindView(R.id.weekKlBtn) RelativeLayout weekBtn;
    @BindView(R.id.monthKlBtn) RelativeLayout monthBtn;
    @BindView(R.id.rt5DayBtn) RelativeLayout rt5DayBtn;
    @BindView(R.id.rtBtn) RelativeLayout rtBtn;
    @BindView(R.id.klBtn) RelativeLayout dayBtn;
    @BindView(R.id.timeImageView) TimeImageView timeImageView;
    @BindView(R.id.waterLineView) WaterLineView waterLineView;
    @BindView(R.id.indexView) IndexView indexView;
    @BindView(R.id.imageLayout) LinearLayout imageLayout;
    @BindView(R.id.imageFrameLayout) FrameLayout imageFrameLayout;
    @BindView(R.id.klMinuteTv) TextView minuteTxt;
    @BindView(R.id.periodLayout) LinearLayout periodLayout;
    @BindView(R.id.marketSwitchBtn) ImageView marketSwitchBtn;
    @BindView(R.id.titleLayoutView) RelativeLayout titleLayoutView;
    @BindView(R.id.titleDisposeView) StockDetailTitleDisposeView titleDisposeView;
    
    @OnClick({R.id.marketSwitchBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.marketSwitchBtn) {

            // Enters or leaves full-screen chart mode for the current time type.
            klController.clickFullScreen(timeType, marketSwitchBtn);
        }
    }

    /******************************************************************************分割线
     * 以下方法为 界面初始化
     ******************************************************************************/

    @SuppressLint("ClickableViewAccessibility")
    private void initScrollListeners() {
        refreshLayout.setOnRefreshListener(layout -> resetQuoteRequest());
        
        scrollView.setSmoothScrollingEnabled(true);

        scrollView.setOnTouchListener(new QuoteTouchListener(mBuySellDetail));

        scrollView.setScrollViewListener((scrollView1, x, scrollY, oldX, oldY) -> {
            titleDispose.setDataWithMode(scrollY > 0, quoteData);
            titleDisposeView.setDataWithMode(scrollY > 0, quoteData);
            refreshKlHelper();
            
            if (floatingWindowView != null) {
                floatingWindowView.setScrollViewSlideY(scrollY);
            }
        });

        // The full-scroll state is received but not acted on.
        scrollView.setFullScrollListener(state -> {
        });
    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) resetQuoteRequest();
    }

    /******************************************************************************分割线
     * 以下方法为 交易
     ******************************************************************************/
     //点击开户
     private void onOpenAccountClick() {
         if (!isAccountOpened && !UserManager.checkNotLogin(baseActivity)) {
             OrderManager.openAccount(baseActivity);
             if (reopenAccount) {
                 StatisticsManager.track(baseActivity, "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + "reopen");
             } else {
                 StatisticsManager.track(baseActivity, "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + "_openaccount");
             }
         }
     }

    @Override
    public void onStockNameClick(TextView textView, View span, View yAxis) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalStockList.getVisibility() == View.GONE) {
                horizontalStockList.setVisibility(View.VISIBLE);
                ViewToggleTool.toggleStockList(0, textView, span, yAxis, horizontalStockAdapter == null);
                klController.setShowStockList(true);
            } else {
                horizontalStockList.setVisibility(View.GONE);
                ViewToggleTool.toggleStockList(1, textView, span, yAxis, horizontalStockAdapter == null);
                klController.setShowStockList(false);
            }

            klController.resetMeasure();
            klController.rebuildOnScreenChange(initRequest.getTimeType());
            refreshKlHelper();
        }
    }

    @Override
    public void onImageClick(TextView textView, View span, View yAxis) {
        klController.setShowStockList(false);

        if (rightsType != 1) {
            rightsType = 1;
            ActivityRequestContext reqCtx = ActivityRequestFactory.createHistoryRequest(
                    initRequest.getRequestID(), innerCode, stockCode, stockName, stockMarket, "", rightsType);
            addRequestToRequestCache(reqCtx);
        }

        if (baseActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            baseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            horizontalStockList.setVisibility(View.GONE);
            ViewToggleTool.toggleStockList(1, textView, span, yAxis, horizontalStockAdapter == null);
            klController.setShowStockList(false);
        }
    }

    /**
     * Not-logged-in users are sent to login by the check and get no popup.
     */
    private void openTradeDialog(boolean isDayTrade) {
        // 未登录不弹窗
        if (UserManager.checkNotLogin(baseActivity)) return;

        // Day trading is forced straight into the DLP trade type for market type 1, and for market
        // type 2 when canShort is not "1"; for example day trade, type 2, canShort "0" skips the
        // popup and opens the buy tab.
        boolean isForcedAccountOpen =
                (isDayTrade && 1 == MarketTypeResolver.getMarketType(stockMarket)) ||
                        (isDayTrade && 2 == MarketTypeResolver.getMarketType(stockMarket) && !"1".equals(quoteData.canShort()));

        if (isForcedAccountOpen) {
            OrderManager.setTradeType(
                    getActivity(),
                    OrderManager.TYPE_DLP,
                    stockMarket
            );
            startTradeRequest(0);
            StatisticsManager.trackWithLabel(baseActivity, "hq.market.fenshi." + StatisticsManager.getStatusTag(tradingStatus) + MarketTypeResolver.getMarketTag(stockMarket) + ".tradetype", "long");
            return;
        }

        // 初始化买卖按钮文字
        String buyHint = isDayTrade ? "" : buyText;
        String sellHint = isDayTrade ? "" : sellText;

        if (isDayTrade && (2 == MarketTypeResolver.getMarketType(stockMarket)))
            sellHint = "";

        // The popup's buy choice opens trade tab 0 and its sell choice tab 1; isShort selects the
        // DLP type, otherwise the normal type.
        TradeOrderPopup popup = new TradeOrderPopup(getContext(), buyHint, sellHint, isDayTrade);
        popup.setTradeOrderListener(new TradeOrderPopup.TradeOrderListener() {
            @Override
            public void onBuyClick(boolean isShort) {
                if (isShort) {
                    OrderManager.setTradeType(getActivity(), OrderManager.TYPE_DLP, stockMarket);
                } else {
                    StatisticsManager.track(baseActivity,
                            "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".Tab1");
                    OrderManager.setTradeType(getActivity(), OrderManager.TYPE_NORMAL, stockMarket);
                }
                StatisticsManager.trackWithLabel(baseActivity, "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".tradetype", "long");
                startTradeRequest(0);
            }

            @Override
            public void onSellClick(boolean isShort) {
                if (isShort) {
                    OrderManager.setTradeType(getActivity(), OrderManager.TYPE_DLP, stockMarket);
                } else {
                    OrderManager.setTradeType(getActivity(), OrderManager.TYPE_NORMAL, stockMarket);
                    StatisticsManager.track(baseActivity,
                            "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".Tab2");
                }
                StatisticsManager.trackWithLabel(baseActivity, "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".tradetype", "short");
                startTradeRequest(1);
            }
        });

        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.showAtLocation(bottomTradeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The request context built here gets the buy or sell type and stockType, but only tradeType
     * reaches startTrade as the initial tab.
     */
    private void startTradeRequest(int tradeType) {
        ActivityRequestContext reqCtx =
                ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, stockMarket);
        reqCtx.setBuySellType(tradeType);
        reqCtx.setType(stockType);
        reqCtx.setShowTab(true);
        startTrade(tradeType);
    }

    // 进入交易页面
    private void startTrade(int buySellType) {
        showTradeFragment(buySellType, "");
    }

    /**
     * Returns without action when not logged in, before the first quote, or when
     * updateTradeVisibility has disabled trading; users without an account status value are
     * prompted to open an account instead. Otherwise it shows the container and replaces its
     * content with a new trade fragment carrying the latest bid, ask and DLP data. Any exception
     * is printed and swallowed.
     */
    private void showTradeFragment(int initialTabType, String flag) {
        try {
            if (UserManager.checkNotLogin(baseActivity) || quoteData == null || !tradeEnabled)
                return;

            if (StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)) {
                OrderManager.promptOpenAccount(baseActivity);
                return;
            }

            fragmentContainer.setVisibility(View.VISIBLE);

            tradeHkUsFragment = TradeHKUSFragment.newInstance(
                    stockName, innerCode, stockCode, stockMarket, null,
                    initialTabType, 0, quoteData.isDlp(),
                    bidPrice, askPrice, quoteData.dlpleverage(),
                    isSouthNorthLinked, quoteData.canShort(), flag
            );

            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContent, tradeHkUsFragment)
                    .commitAllowingStateLoss();

            tradeFragmentShown = true;

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /******************************************************************************分割线
     * 以下方法为 详细资料
     ******************************************************************************/
    private void updateLevelFlags() {
        canViewHkLevel2 = detailFiveData.canViewHKLeve2();
        hasUsVipLevel = detailFiveData.hasUsVipLevel();
        hasLevel2 = detailFiveData.getHaslevel2();
        hasLevel = detailFiveData.getHaslevel();

        klController.updateLevel2State(canViewHkLevel2, hasUsVipLevel);
        klController.setMarkedButtonVisible(marketSwitchBtn, stockMarket, timeType);

        if (detailFiveLayout != null) {
            detailFiveLayout.setTradeFlags(canViewHkLevel2, hasUsVipLevel);
        }

        if ((!"7".equals(stockMarket) || detailFiveData.hasUsVipLevel()) && MarketTypeResolver.isHkMarket(stockMarket)
                && !detailFiveData.isCanviewLevel2()) {
            canViewHkLevel2 = false;
        }
    }

    /*** 分享分割线*/
    public void shareNorsaTra() {
        if (quoteData == null) {
            return;
        }

        // 滚动到顶部
        scrollView.scrollTo(0, 0);
        
        int fullHeight = layout_period_and_kline_contaniner.getBottom();
        if (fullHeight > refreshLayout.getHeight()) {
            fullHeight = refreshLayout.getHeight();
        }

        String url = PreferenceUtils.getString(MyApplication.getInstance(), "share_image_ur");

        // Disposing the pending capture first keeps only one share in flight.
        if (shareDisposable != null && !shareDisposable.isDisposed()) {
            shareDisposable.dispose();
        }
        
        ViewToggleTool.captureShareImage(titleLayoutView, refreshLayout, fullHeight, url, R.drawable.quote_share_hk)
                .subscribe(shareDisposable = new ApiObserver<Bitmap>() {
                    @Override
                    public void onError(ApiException e) {
                        com.priroren.stock.tool.ToastTool.showToast("");
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        String description = "" + ColorUtil.formatPrice(quoteData.newPrice()) + "" + ColorUtil
                                .formatChange(quoteData.markUp()) +
                                "\n" + quoteData.openStateText();

                        ((SystemBasicShareActivity) baseActivity).openShareImg(initRequest.getStockName() + "(" + stockCode + ")", description, bitmap, ShareTypeEnum.STOCK_30.getValue(), initRequest.getInnerCode());
                    }
                });

        // Registered with the fragment's disposables so that the capture is disposed together with
        // them.
        mDisposables.add(shareDisposable);
    }

    /**
     * Requires login of type 1 and then opens the stock's discussion page with mode 1.
     */
    private void openDianping() {
        if (UserManager.checkNotLoginWithType(baseActivity, 1)) return;

        StockFragmentActivity.launchWithStock(
            getContext(), stockCode, innerCode, stockMarket, stockName, 1);

        StatisticsManager.track(baseActivity, 
            "hq.market.fenshi." 
            + StatisticsManager.getStatusTag(tradingStatus) 
            + MarketTypeResolver.getMarketTag(stockMarket) + ".dianping");
    }
    
    /**
     * Needs login and a quote; it passes the formatted price, change, change rate and current
     * trade texts to the alert page, then logs whether a user-defined warning already exists.
     */
    private void openAlertStock() {
        if (UserManager.checkNotLoginWithType(baseActivity, 1)) return;

        if (quoteData != null) {
            ActivityRequestContext reqCtx = ActivityRequestFactory.createStockRequest(
                    -1, innerCode, stockCode, stockName, stockMarket);
            reqCtx.setNewPrice(ColorUtil.formatPrice(quoteData.newPrice()));
            reqCtx.setUpdown(ColorUtil.formatChange(quoteData.rise()));
            reqCtx.setUpdownRate(ColorUtil.formatChange(quoteData.markUp()));
            reqCtx.setBuyTxt(buyText);
            reqCtx.setSellTxt(sellText);
            reqCtx.setStockCode(stockCode);
            
            baseActivity.moveNextActivity(AlertStockActivity.class, reqCtx);

            StatisticsManager.trackWithParams(baseActivity,
                "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".code.yujing",
                "",
                new ObjectParams("yujing", quoteData.hasuserdefwarning() == 1 ? "opening" : "closing").getParams()
            );
        }
    }


    /*** 简明信息监听 */
    private void bindTopInfoListener() {
        quoteDetailsTopView.setOnCLickListener(new QuoteDetailsTopInfoView.OnTopInfoClickListener() {
            @Override
            public void onSwitchCodeClick() {
                if (quoteData != null) {
                    StockNavigator.openSwitchStock(MarketTypeResolver.getRequestId("" + quoteData.switchmarket()), "" + quoteData.switchinncode(), quoteData.switchsymbol(), quoteData.switchstockname(), "" + quoteData.switchmarket(), quoteData.switchtype(), quoteData.switchtype());
                    baseActivity.finish();
                }
            }

            @Override
            public void onAhLayoutClick() {
                if (quoteData != null) {
                    StockNavigator.openStock(MarketTypeResolver.getRequestId(quoteData.ahMarket()), quoteData.ahInnerCode(), quoteData.ahStockCode(), quoteData.ahStockName(), quoteData.ahMarket());
                }
            }

            @Override
            public void onTopItemClick() {
                refreshKlHelper();
                showStockDetailInfo();
            }
        });
    }

    /**
     * Requires the host activity, a positive count, a title and a market; the dialog gets the
     * stored count, time type, title and market.
     */
    private void showStockDetailInfo() {
        if (baseActivity == null || moreDataCount <= 0 || StringUtils.isEmpty(moreDataTitle) || StringUtils.isEmpty(stockMarket))
            return;

        if (quoteData != null) quoteData.peh5();

        FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
        StockDetailInfoDialogFragment
                .newInstance(moreDataCount, timeType, moreDataTitle, stockMarket)
                .show(fragmentManager, "stockDetailInfoDialog");

        StatisticsManager.track(baseActivity,
                "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".datamore");
    }
    
    
    /******************************************************************************分割线
     * 以下方法为刷新个股信息
     ******************************************************************************/

    /*** 更新顶部信息*/
    private void reloadStockDetail() {
        if (initRequest == null) return;

        usBiddingData = null;

        if (quoteDetailsTopView != null) {
            quoteDetailsTopView.hideStockAuctionInfo();
        }

        bindRequestState();
        if (quoteCallback != null) {
            quoteCallback.onRequestContext(initRequest);
        }
        
        detailFiveData = null;
        mBuySellDetail = new BuySellInfoDetailViewData();
        mBuySellDetail.init(stockMarket, true);
        stockType = initRequest.getType();

        resetQuoteRequest();
        refreshStockStatus(stockMarket, stockCode);
        
        if (targetLayout != null) {
            targetLayout.updateByMarket(stockMarket, timeImageView);
        }

        detailIndex = 0;
        detailLoaded = false;
    }

    /*** 不同kLID请求表 */

    private void bindRequestState() {
        requestId = initRequest.getRequestID();
        
        quoteDetailsTopView.bindRequest(initRequest);

        if (requestId == 6) {
            klTypeCodes = klIdTables[1];
        } else if (requestId == 102) {
            klTypeCodes = klIdTables[2];
        } else if (requestId == 146) {
            klTypeCodes = klIdTables[3];
        } else if (requestId == 7) {
            klTypeCodes = klIdTables[4];
        } else {
            klTypeCodes = klIdTables[0];
        }
        
        if (requestId == 146) {
            minuteKlBtn.setVisibility(View.GONE);
        } else {
            minuteKlBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes trade visibility and the optional star; the two parameters are not read.
     */
    private void refreshStockStatus(String marketCode, String stockCode) {
        updateTradeVisibility();

        OptionalStockManager.refreshOptionalView(innerCode, myStockText, myStockAddImage);
    }
    
    /**
     * Gate read by showTradeFragment; updateTradeVisibility keeps it equal to the trade frame's
     * visibility.
     */
    private boolean tradeEnabled;

    // 是否显示交易区域
    private boolean updateTradeVisibility() {
        // 深港通标识
        String shengangtong = null;
        String hugangtong = null;

        if (quoteData != null) {
            shengangtong = quoteData.shengangtong();
            hugangtong = quoteData.hugangtong();
        }

        isSouthNorthLinked = "1".equals(shengangtong) || "1".equals(hugangtong);

        if (tradeFrameLayout == null) {
            tradeEnabled = false;
            return false;
        }

        boolean visible = false;

        if (MarketTypeResolver.isTradable(stockMarket, stockCode)) {
            if (1 == MarketTypeResolver.getMarketType(stockMarket) 
                    || 2 == MarketTypeResolver.getMarketType(stockMarket)) {
                visible = true;
            } else {
                visible = isSouthNorthLinked;
            }
        } else {
            visible = false;
        }

        tradeFrameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        tradeEnabled = visible;
        return visible;
    }

    /******************************************************************************分割线
     * 以下方法为横竖屏切换
     ******************************************************************************/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            screenOrientation = newConfig.orientation;
            
            updateHorizontalTopView(screenOrientation);
            updateKlLayout(screenOrientation);
            updatePortraitLayout(screenOrientation);
            updateZsInfo(stockMarket, screenOrientation);
            
            if (MarketTypeResolver.isHkMarket(stockMarket)) {
                updateHkTip(screenOrientation);
            }

            updateAdvertisement();

            OptionalStockManager.refreshOptionalView(innerCode, myStockText, myStockAddImage);

            if (detailFiveLayout != null) {
                detailFiveLayout.onOrientationChanged(screenOrientation);
            }
            
            // 屏幕变化隐藏交易界面
            if (tradeHkUsFragment != null && tradeHkUsFragment.isAdded()) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .remove(tradeHkUsFragment)
                        .commitAllowingStateLoss();
                tradeFragmentShown = false;
            }
            
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The landscape top view is inflated once; its stock-name area is clickable only when the
     * adapter holds at least one stock. Each landscape change binds the current quote again.
     */
    private void updateHorizontalTopView(int screenOrientation) {
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalTopView == null) {
                horizontalTopView = (StockDetailHorizontalTopView)
                        ((ViewStub) rootView.findViewById(R.id.horizontalTop))
                        .inflate();
                horizontalTopView.setTopViewClickListener(this);
                if (horizontalStockAdapter != null && horizontalStockAdapter.getCount() > 0) {
                    horizontalTopView.setStockNameLayoutView(horizontalStockAdapter);
                    horizontalTopView.setStockNameLayoutClickable(true);
                } else {
                    horizontalTopView.setStockNameLayoutClickable(false);
                }
            } else {
                horizontalTopView.setVisibility(View.VISIBLE);
            }
            horizontalTopView.bindQuote(quoteData); 
        } else if (horizontalTopView != null) {
            horizontalTopView.setVisibility(View.GONE);
        }
    }

    /**
     * The switch button gets 105.0F in landscape and 80.0F in portrait, and landscape also
     * prepares the indicator layout; the chart is re-measured and rebuilt for the request's time
     * type afterwards.
     */
    private void updateKlLayout(int screenOrientation) {
        klController.setScreenType(screenOrientation);

        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateTargetLayout(periodType);

            klController.setMarketSwitchBtn(marketSwitchBtn, 105.0F);
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            klController.setMarketSwitchBtn(marketSwitchBtn, 80.0F);
        }

        klController.resetMeasure();
        klController.rebuildOnScreenChange(initRequest.getTimeType());
    }

    /**
     * Casts the host to StockQuoteDetailActivity. Portrait hides the side list, shows header, top
     * info and trade bar, enables pull-to-refresh and leaves full screen; landscape hides them,
     * disables refresh and enters full screen.
     */
    private void updatePortraitLayout(int screenOrientation) {
        StockQuoteDetailActivity activity = (StockQuoteDetailActivity) getActivity();

        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (horizontalStockList != null) {
                horizontalStockList.setVisibility(View.GONE);
                klController.setShowStockList(false);
            }

            stickyMarketHeaderSpace.setVisibility(View.VISIBLE);
            tabTopSpace.setVisibility(View.GONE);
            quoteDetailsTopView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshHeader.setVisibility(View.VISIBLE);
            bottomTradeLayout.setVisibility(View.VISIBLE);

            activity.exitFullScreen();
        } else {
            stickyMarketHeaderSpace.setVisibility(View.GONE);
            tabTopSpace.setVisibility(View.GONE);
            refreshHeader.setVisibility(View.GONE);
            quoteDetailsTopView.setVisibility(View.GONE);
            bottomTradeLayout.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);

            klController.setShowStockList(false);

            activity.enterFullScreen();
        }
    }

    /******************************************************************************分割线
     * 以下方法为 更新指标
     ******************************************************************************/
    public void refreshKlHelper() {
        if (klController != null) {
            klController.cancelIndexLine();
        }
    }

    /******************************************************************************分割线
     * 以下方法为 网络请求
     ******************************************************************************/

    @Override
    public void updateViewData(int flag, String result, String errorHandler) {
        refreshLayout.finishLoadMore(true);

        // Quote flags: the parsed entity is accepted only when the flag equals the current request
        // id or the pending one; for example, a late response with flag 6 while both ids are 102
        // is dropped.
        if (flag == 5 || flag == 146 || flag == 6 || flag == 102 || flag == 7 || flag == 576 || flag == 577) {
            parseData(QuoteDataParser.parseQuote(flag, result, timeType, stockMarket), hq -> {
                if (initRequest.getRequestID() != flag && pendingRequestId != flag)
                    return;
                    
                // Assigned before the null check, so a response that parses to null clears the
                // previous quote.
                quoteData = hq;
                if (quoteData == null) return;
                
                if (!StringUtils.isEmpty(quoteData.stockCode())) {
                    stockCode = quoteData.stockCode();
                }
                // applyEntityData sets the trade frame first, and showMoreDataInfo then calls
                // updateTradeVisibility, whose result is the final visibility.
                applyEntityData(quoteData);
                updateDelistState(quoteData.listingstatecode(), quoteData.delistingtext());
                showMoreDataInfo(flag, result);
                
                // The upgrade notice comes with the five-level data (FiveDetailResolver fills it),
                // not with the quote.
                if (detailFiveLayout != null && detailFiveData != null) {
                    detailFiveLayout.setUpgradeInfo(
                            detailFiveData.getUpgradeTitle(),
                            detailFiveData.getUpgradeUrl(),
                            detailFiveData.getUpgradeBtn());
                }
                // Runs after the quote is set, because the follow-buy path needs quoteData in
                // showTradeFragment.
                checkFollowBuy();

                baseActivity.stopRefresh(quoteData.openState());
            });
        } else if (flag == 105) { 
            // Flag 105 carries five-level data.
            requestTargetQuote(result);
        } else if (flag == 602 || flag == 603 || flag == 604) {
            // Flags 602 to 604 carry the scrolling ZS strip data, redrawn for the current
            // orientation.
            parseData(JsonResolver.parse(result, ScrollbarZSDataInfo.class), info -> {
                scrollbarZsData = info;
                updateZsInfo(stockMarket, screenOrientation);
            });
        } else if (flag == 9 || flag == 10 || flag == 11 || flag == 453 || flag == 454 || flag == 455 || flag == 456 || flag == 457 || flag == 12 || flag == 13 || flag == 14) {
            // K-line flags: the ready flag is cleared first, and responses whose flag is not the
            // current request id are dropped so that an older period cannot overwrite a newer one.
            ColorUtil.klineReady = false;
            if (initRequest.getRequestID() != flag) return;
            
            parseData(QuoteDataParser.parseKline(flag, result, innerCode, timeType, rightsType), hqData -> {
                this.hqData = hqData;
                if (this.hqData == null) return;

                // A hq switch of "0" stops the refresh indicator and skips drawing.
                if (!checkHqVisible(this.hqData.getHqVisable()))
                    return;

                // 刷新K线View
                if (klController.getCurrentTabId() == 1) {
                    if (this.hqData != null && this.hqData.size() == 0) {
                        klController.clearDrawState();
                    } else {
                        klController.setImageEntity(this.hqData);
                    }
                }

                // Trade details are requested again after each K-line response, using the current
                // window.
                StockNavigator.requestDetails(innerCode, stockMarket, 
                        mBuySellDetail.step, 
                        mBuySellDetail.detailsStartIndex, 
                        mBuySellDetail.detailsEndIndex);
            });
        } else if (flag == 506 || flag == 507 || flag == 508) {
            showHorizontalStockList(JsonResolver.parse(result, HorizontalStockListData.class));
        } else if (flag == 30) {
            // Flag 30 is the add-to-optional result: on success the stock is stored locally as
            // optional, the star updated and a statistic logged; otherwise the server's info text
            // is toasted.
            CommonData commonData = JsonResolver.parseCommon(result);
            if (commonData != null) {
                if (commonData.isSuccessBoo()) {
                    OptionalStockManager.addOptional(innerCode, 0);
                    OptionalStockManager.setOptionalView(true, myStockText, myStockAddImage);

                    ToastTool.showToast("\u5df2\u6dfb\u52a0\u81f3\u81ea\u9009");

                    StatisticsManager.trackWithParams(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + "",
                        "",
                        new ObjectParams("", "").getParams()
                    );
                } else {
                    ToastTool.showToast(commonData.getInfo());
                }
            }
        } else if (753 == flag) {
            // 竞价
            parseData(JsonResolver.parse(result, USNewStockBiddingData.class), data -> {
                usBiddingData = data;
                quoteDetailsTopView.setStockAuctionInfo(usBiddingData);
            });
        }
    }

    // 数据均解析成功
    private void applyEntityData(IEntityData data) {
        if (StringUtils.isEmpty(data.isDelay()) || "0".equals(data.isDelay())) {
            delayFlayout.setVisibility(View.GONE);
        } else {
            delayFlayout.setVisibility(View.VISIBLE);
            delayReasonTxt.setText(data.delayReason());
        }

        updateIpoSubscribe(data);                    // ipo订阅状态
        updateAnPanSubscribe(data);

        if (!"1".equals(data.isIPO()) && !"1".equals(data.isAnPan())) {
            PhoneUtil.setSubscribed(innerCode, true);
        }

        if ("1".equals(data.isAnPan())
                && !StringUtils.isEmpty(data.isDelay()) && !"0".equals(data.isDelay())) {
            tradeFrameLayout.setVisibility(View.GONE);
        } else {
            tradeFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only on the first dark-pool quote: setting tradingStatus to "1" stops repeats,
     * subscribes with status "1", and turns off landscape touch, because "1" is neither empty nor
     * "2".
     */
    private void updateAnPanSubscribe(IEntityData data) {
        if ("1".equals(data.isAnPan()) && !"1".equals(tradingStatus)) {
            tradingStatus = "1";
            PhoneUtil.subscribe(new SubscribeStockData(innerCode, stockMarket, "1"));
            updateTimeImageTouch();
        }
    }

    /**
     * IPO stocks subscribe with status "0" and the host is told; tradingStatus itself is not
     * changed here, so the test still passes on later quotes.
     */
    private void updateIpoSubscribe(IEntityData data) {
        if ("1".equals(data.isIPO()) && !"0".equals(tradingStatus)) {
            PhoneUtil.subscribe(new SubscribeStockData(innerCode, stockMarket, "0"));

            if (quoteCallback != null) {
                quoteCallback.setBeforeTradingStatus("0");
            }
        }
    }

    @SuppressLint("")
    private void showMoreDataInfo(int flag, String errorHandler) {
        moreDataCount = flag;
        moreDataTitle = errorHandler;
        if ("1".equals(quoteData.isAnPan())) {
            periodLayout.setVisibility(View.GONE);
        }

        if (quoteData.isDlp() && !StringUtils.isEmpty(quoteData.dlpleverage())) {
            dayTradeBtn.setVisibility(View.VISIBLE);
            if (!quoteData.dlpleverage().contains("")) {
                dlpLeverageText.setText(quoteData.dlpleverage() + "");
            } else {
                dlpLeverageText.setText(quoteData.dlpleverage());
            }

        } else {
            dayTradeBtn.setVisibility(View.GONE);
        }

        sellText = quoteData.isshortsell() == 0 ? "" : "";

        updateOpenAccountBtn();
        quoteDetailsTopView.bindData(quoteData, true);
        updateTitleViews();
        // Only the intraday tab (id 0) takes the quote as chart data.
        if (klController != null && klController.getCurrentTabId() == 0) {
            if ("1".equals(quoteData.isAnPan()) && !anpanTipShown) {
                waterLineView.setAnpanTime(quoteData.anpanStartTime(), quoteData.anpanEndTime());
                anpanTipShown = true;
            }
            klController.setImageEntity(quoteData);
        }

        if (quoteCallback != null) {
            quoteCallback.updateTabsData(stockMarket, innerCode, stockName, stockCode, quoteData.hugangtong(), quoteData.shengangtong(), quoteData.isEtf(), quoteData.isShowDetail(), "", quoteData.isAnPan());
        }
        
        if (quoteCallback != null) {
            quoteCallback.updateTradeData(stockMarket, stockCode, ColorUtil.formatOrDefault(quoteData.newPrice(), "0"), quoteData.isDlp());
        }
        
        // Called on every quote, but a new connection is made only when none is connected.
        subscribeSocket();
        updateHorizontalTop();
        updateAdvertisement();

        updateTradeVisibility();

        updateWarningIcon();
    }

    /**
     * Landscape touch is allowed only when tradingStatus is empty or "2"; for example, "1"
     * disables it.
     */
    private void updateTimeImageTouch() {
        boolean isTouch = StringUtils.isEmpty(tradingStatus) || "2".equals(tradingStatus);
        timeImageView.setTouchLandScape(isTouch);
    }
    
    /**
     * For a logged-in user without an account status value, the open button replaces the buy/sell
     * bar. Outside-market status "-1" or a missing record means a first open, "0" and any other
     * unknown value mean reopening, and "1" or "2" mark the account as opened. isAccountOpened is
     * reset first, so the last quote always decides.
     */
    private void updateOpenAccountBtn() {
        isAccountOpened = false;
        if (StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue) && UserManager.isLogin()) {
            if (MyApplication.getInstance().userOpenAccountStatus != null) {
                OpenAccountData openAccountData = MyApplication.getInstance().userOpenAccountStatus;
                if ("-1".equals(openAccountData.getWaipanOpenStatus())) {
                    openAccountBtn.setText("");
                    reopenAccount = false;
                } else if ("0".equals(openAccountData.getWaipanOpenStatus())) {
                    openAccountBtn.setText("");
                    reopenAccount = true;
                } else if ("1".equals(openAccountData.getWaipanOpenStatus()) || "2".equals(openAccountData.getWaipanOpenStatus())) {
                    openAccountBtn.setText("");
                    isAccountOpened = true;
                } else {
                    openAccountBtn.setText("");
                    reopenAccount = true;
                }
            } else {
                openAccountBtn.setText("");
                reopenAccount = false;
            }
            openAccountBtn.setVisibility(View.VISIBLE);
            buySellLayout.setVisibility(View.GONE);
        } else {
            openAccountBtn.setVisibility(View.GONE);
            buySellLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs login, an account status value, a quote and a short flag; the follow-buy trade opens
     * once.
     */
    private void checkFollowBuy() {
        if (!UserManager.isLogin() || StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue))
            return;
        if (quoteData == null || StringUtils.isEmpty(shortFlag))
            return;

        if (isFollowBuyDay && !followBuySent) {
            openTradeByCode(shortFlag, orderNumber, isDlp);
            followBuySent = true;
        }
    }

    /**
     * opType is parsed before showTradeFragment's try block, so a non-numeric value throws
     * NumberFormatException out to the caller.
     */
    public void openTradeByCode(String opType, String orderNumber, boolean isDlp) {
        if (isDlp) {
            OrderManager.setTradeType(getActivity(), OrderManager.TYPE_DLP, stockMarket);
        } else {
            OrderManager.setTradeType(getActivity(), OrderManager.TYPE_NORMAL, stockMarket);
        }

        showTradeFragment(Integer.parseInt(opType), orderNumber);
    }
    //设置交易按钮文字
    public void setTradeTexts(String buyTxt, String sellTxt) {
        if (!StringUtils.isEmpty(buyTxt) && !StringUtils.isEmpty(sellTxt)) {
            buyText = buyTxt;
            sellText = sellTxt;
        }
    }

    /**
     * A user-defined warning (value 1) switches to the blue icon; any other value shows the plain
     * icon.
     */
    private void updateWarningIcon() {
        if (quoteData.hasuserdefwarning() == 1) {
            if (MyApplication.SKIN_MODE == 1) {
                remindImage.setImageResource(R.drawable.icon_trade_warning_blue);
            } else {
                remindImage.setImageResource(R.drawable.icon_trade_warning_blue);
            }
            alertText.setText("");
        } else {
            remindImage.setImageResource(R.drawable.icon_trade_warning);
            alertText.setText("");
        }
    }

    /*** 更新标题信息*/
    private void updateTitleViews() {
        if (titleDispose != null) {
            titleDispose.setData(quoteData);
            titleDisposeView.setData(quoteData);
            stickyMarketHeaderSpace.setData(quoteData);
            
            if (!stickyIconSet) {
                stickyMarketHeaderSpace.setStockIcon(quoteData.getStockImageIcon());
                stickyIconSet = true;
            }

            if (quoteCallback != null) {
                quoteCallback.onEntityData(quoteData);
            }
        }
    }
    
    /**
     * Only in landscape with an inflated top view; portrait updates come through the other title
     * views.
     */
    private void updateHorizontalTop() {
        if (getResource().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE || horizontalTopView == null)
            return;

        horizontalTopView.bindQuote(quoteData);
    }

    private RelativeLayout vipHkLayout;
    /**
     * A landscape request hides the advert. In portrait, a quote with an advert title inflates the
     * stub once and fills icon, title and tip; the click handler reads quoteData at click time, so
     * it follows the latest quote.
     */
    private void updateAdvertisement() {
        if (baseActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (vipHkLayout != null) {
                vipHkLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (quoteData != null 
                && !StringUtils.isEmpty(quoteData.advertiseTitle())) {
            if (vipHkLayout == null) {
                vipHkLayout = (RelativeLayout) ((ViewStub) rootView.findViewById(R.id.vbVipHk)).inflate();
            }
            vipHkLayout.setVisibility(View.VISIBLE);
            vipHkLayout.setOnClickListener(v -> {
                skipAdvertise(quoteData.advertiseSkipType(), quoteData.advertiseSkipValue());
            });

            TextView desc = vipHkLayout.findViewById(R.id.vip_market_des);
            TextView more = vipHkLayout.findViewById(R.id.vip_market_more);
            ImageView icon = vipHkLayout.findViewById(R.id.vip_market_image);
            // Glide loads the icon into the view with a center crop.
            Glide.with(baseActivity).load(quoteData.advertiseIcon()).centerCrop().into(icon);

            desc.setText(quoteData.advertiseTitle());
            more.setText(quoteData.advertiseTip());
        } else {
            if (vipHkLayout != null) {
                vipHkLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type "0" opens the value as a URL and "3" opens page 120 with it; "1", "2" and any other
     * type do nothing, and a null type makes the String switch throw NullPointerException.
     */
    private void skipAdvertise(String type, String value) {
        switch (type) {
            case "0":
                StockNavigator.openUrl(value);
                break;
            case "1":
                break;
            case "2":
                break;
            case "3":
                StockNavigator.openPage(120, value, 1, 0);
                break;
        }
    }

    /**
     * Inflates the five-level layout before parsing so the result has a target. HK and "7" markets
     * use the level-2 parser and store bid and ask from the first row; other markets parse only
     * while the intraday tab is active and skip data whose hqvisible is 0. The loading tip is
     * hidden after parseData has been called.
     */
    private void requestTargetQuote(String result) {
        inflateDetailFive();

        if (MarketTypeResolver.isHkMarket(stockMarket) || "7".equals(stockMarket)) {
            // The lambda parameter shadows the field, so it is copied into this.detailFiveData
            // explicitly.
            parseData(DetailFiveResolver.parseLevel2(result), detailFiveData -> {
                if (detailFiveData == null) return;

                this.detailFiveData = detailFiveData;
                if (!StringUtils.isEmptyList(this.detailFiveData.getFiveList()) 
                        && this.detailFiveData.getFiveList().get(0) != null) {
                    bidPrice = ColorUtil.formatOrDefault(((TradePositionData) this.detailFiveData.getFiveList().get(0)).getBidp(), "");
                    askPrice = ColorUtil.formatOrDefault(((TradePositionData) this.detailFiveData.getFiveList().get(0)).getAskp(), "");
                }

                if (MarketTypeResolver.isHkMarket(stockMarket)) {
                    updateHkTip(screenOrientation);
                }

                updateFiveDetail(stockMarket, detailFiveData);
            });
        }  else if (klController != null && klController.getCurrentTabId() == 0) {
            parseData(DetailFiveResolver.parse(result), detailFiveData1 -> {
                this.detailFiveData = detailFiveData1;
                if (this.detailFiveData.getHqvisible() == 0)
                    return;

                updateFiveDetail(stockMarket, detailFiveData1);
            });
            
        }

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * Level flags are refreshed for HK and "7" on any tab, but the five-level rows are written
     * only while the intraday tab (id 0) is active.
     */
    private void updateFiveDetail(String market, DetailFiveData detailFiveData) {
        if (detailFiveLayout == null || klController == null)
            return;

        if (MarketTypeResolver.isHkMarket(market) || "7".equals(market)) {
            updateLevelFlags();
        }

        if (klController.getCurrentTabId() != 0) return;

        detailFiveLayout.setMarketAndType(market, timeType);
        detailFiveLayout.setFiveData(detailFiveData, tradeHkUsFragment, null);
        detailFiveLayout.updateDetailList(detailFiveData, market);
    }

    /**
     * Realtime quote client; null until the first quote for a supported market, and set back to
     * null in onPause, onDestroyView and onDestroy.
     */
    private QuoteSocketClient socketSubscriber;

    /**
     * Market types 0, 1 and 2 get a socket; an unconnected old client is closed and replaced by a
     * new one using port 8991 and the codec's handshake. Subscription follows in onConnected.
     */
    private void subscribeSocket() {
        boolean rightMarket =
                2 == MarketTypeResolver.getMarketType(stockMarket) ||
                        1 == MarketTypeResolver.getMarketType(stockMarket) ||
                        MarketTypeResolver.getMarketType(stockMarket) == 0;
        boolean needConnect = socketSubscriber == null || !socketSubscriber.isConnected();

        if (needConnect && rightMarket) {
            if (socketSubscriber != null) {
                socketSubscriber.close();
            }
            socketSubscriber = new QuoteSocketClient();
            socketSubscriber.init("", 8991, QuotePacketCodec.buildHandshake());

            socketSubscriber.setListener(this);
            socketSubscriber.connect();
        }
    }

    /**
     * A null switch counts as visible; "0" stops the refresh indicator and returns false; any
     * other value returns true.
     */
    private boolean checkHqVisible(String stockSwitch) {
        // stockSwitch为数据返回的行情开关
        if (stockSwitch == null) {
            return true;
        } else if ("0".equals(stockSwitch)) {
            baseActivity.stopRefresh("0");
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        
        if (socketSubscriber != null && socketSubscriber.isConnected()) {
            socketSubscriber.resume();
            subscribeQuote();
        }

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        
        if (socketSubscriber != null) {
            unsubscribeQuote();
            socketSubscriber.close();
            socketSubscriber = null;
        }
        baseActivity.stopRefresh("0");

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        if (socketSubscriber != null) {
            socketSubscriber.close();
        }
        
        socketSubscriber = null;
        
        if (zsInfoView != null) {
            zsInfoView.release();
        }
    }

    @Override
    public void onQuoteDataReceived(int flag, String jsonStr, String from) {
        updateViewData(flag, jsonStr, from);
    }

    private QuoteZSInfoView zsInfoView;
    private ScrollbarZSDataInfo scrollbarZsData;

    /**
     * Markets that hide the ZS strip release it; landscape only hides its info, and portrait shows
     * it with the latest scroll data.
     */
    private void updateZsInfo(String stockMarket, int screenOrientation) {
        if (MarketTypeResolver.hidesZsInfo(stockMarket)) {
            if (zsInfoView != null) {
                zsInfoView.setVisibility(View.GONE);
                zsInfoView.release();
            }
            return;
        }

        if (Configuration.ORIENTATION_LANDSCAPE == screenOrientation) {
            if (zsInfoView != null) {
                zsInfoView.hideInfo();
            }
        } else if (Configuration.ORIENTATION_PORTRAIT == screenOrientation) {
            showZsInfo();
        }

    }

    /**
     * The stub lives in the activity layout; later calls reuse the inflated view. Exceptions are
     * printed and swallowed.
     */
    private void showZsInfo() {
        try {
            if (zsInfoView == null) {
                ViewStub stub = baseActivity.findViewById(R.id.ZSInfo);
                zsInfoView = (QuoteZSInfoView) stub.inflate();
            } else {
                zsInfoView.setVisibility(View.VISIBLE);
            }
            zsInfoView.setVerticalScreenChange(scrollbarZsData);
            zsInfoView.setData(scrollbarZsData);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    private RelativeLayout hkTipLayout;

    /**
     * The HK refresh tip shows only in portrait for HK stocks without level-2 access, and only
     * until the user closes it, which stores 1 under "show_hk_tips". Without server tips a
     * built-in text is used. Exceptions are printed and swallowed.
     */
    private void updateHkTip(int screenOrientation) {
        try {
            if (Configuration.ORIENTATION_PORTRAIT == screenOrientation) {
                boolean isHkStock = MarketTypeResolver.isHkMarket(stockMarket);
                boolean isCaViewLevel2 = detailFiveData != null && detailFiveData.isCanviewLevel2();
                boolean isShowHkTip = PreferenceHelper
                        .getInt(baseActivity, "show_hk_tips") == 1;
                if (!isCaViewLevel2 && !isShowHkTip && isHkStock) {
                    if (hkTipLayout == null) {
                        ViewStub stub = baseActivity.findViewById(R.id.stubHkRefreshTip);
                        hkTipLayout = (RelativeLayout) stub.inflate();

                        TextView view = hkTipLayout.findViewById(R.id.tv_hk_real_time_note);
                        ImageView close = hkTipLayout.findViewById(R.id.tv_hk_real_time_close);
                        close.setOnClickListener(v -> {
                            hkTipLayout.setVisibility(View.GONE);
                            PreferenceHelper
                                    .putInt(baseActivity, "show_hk_tips", 1);
                        });

                        view.setText(MyApplication.getInstance().hkTips == null ?
                                "\u6e2f\u80a1\u5b9e\u65f6\u884c\u60c5\u9700\u8981\u624b\u52a8\u5237\u65b0\u83b7\u53d6\u6700\u65b0\u62a5\u4ef7" : MyApplication.getInstance().hkTips.getContent());
                    } else {
                        hkTipLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hkTipLayout != null) {
                        hkTipLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (hkTipLayout != null) {
                    hkTipLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /******************************************************************************分割线
     * 以下方法为 生命周期
     ******************************************************************************/
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (socketSubscriber != null) {
            socketSubscriber.close();
        }
        socketSubscriber = null;
        
        if (zsInfoView != null) {
            zsInfoView.release();
        }
        QuoteDetailsStockSourceList.ClearAll();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.stock_detail_quote_fragment;
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onMarketSwitchClose() {
        try {
            MarketStateManager.switchOpened = false;
            marketSwitchBtn.setImageResource(R.drawable.market_quote_close);
            klController.resetMeasure();
            klController.rebuildOnScreenChange(initRequest.getTimeType());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void select(int index) {
        if (targetLayout != null) {
            targetLayout.selectTab(index, TargetLayout.bottomTabIds);
        }
    }

    @Override
    public void onTargetClick(int index) {
        if (index < 0) {
            index = 0;
        }
        TCAgent.onEvent(baseActivity, "click_market_target");

        if (targetLayout != null) {
            targetLayout.selectTab(index, TargetLayout.topTabIds);
        }

    }

    // 点击K线图中，指标弹框
    @Override
    public void onTargetInfoClick() { 
        TCAgent.onEvent(baseActivity, "qqdd_target_info");

        MarketStateManager.toggleTargetInfo();
    }

    @Override
    public void onTargetGuideShow() {
        ensureTargetGuide();
        MarketStateManager.showTargetGuide(baseActivity, stockMarket);
    }

    @Override
    public void onTargetGuideDismiss() {
        MarketStateManager.toggleTargetInfo();
    }

    @Override
    public void onLoadMoreKline() {
        klController.loadMoreKLine(this, innerCode, stockCode, stockName, stockMarket, initRequest.getRequestID(), rightsType);
    }

    private FrameLayout targetFrameLayout;
    private TargetLayout targetLayout;
    private QuoteDetailsFloatingWindowView floatingWindowView;
    
    @Override
    public void onElementSelected(IElementData entity, int index, IEntityData hqDatas) {
        if (entity == null) return;
        
        ensureFloatingWindow();

        floatingWindowView.show(hqDatas, entity, index, initRequest.getRequestID(), stockMarket);
    }

    /**
     * Inflated once from the activity's stub; titleDispose gets the quote again when a quote
     * already exists.
     */
    private void ensureFloatingWindow() {
        if (floatingWindowView == null) {
            ViewStub stub = baseActivity.findViewById(R.id.vbFloatingWindow);
            floatingWindowView = (QuoteDetailsFloatingWindowView) stub.inflate();
            initFloatingWindow();
            if (titleDispose != null && quoteData != null) {
                titleDispose.setData(quoteData);
            }
        }
    }

    /**
     * Needs a StockQuoteDetailActivity host for the content top; a tap on the window cancels the
     * index line.
     */
    private void initFloatingWindow() {
        int contentTop = ((StockQuoteDetailActivity) getActivity()).getContentTop();
        floatingWindowView.init(contentTop, imageLayout, horizontalStockList);
        
        floatingWindowView.setFWVOnCLickListener(this::refreshKlHelper);
    }

    @Override
    public void onElementDismiss() {
        if (floatingWindowView != null) {
            floatingWindowView.dismiss();
        }
    }


    @Override
    public void onTargetButtonClick(View v) {
        int id = v.getId();

        if (id == R.id.reverseTextBtn) {
            timeImageView.setDrawTarget(2);
        } else if (id == R.id.trendTextBtn) {
            timeImageView.setDrawTarget(3);
        } else if (id == R.id.volBtn) {
            timeImageView.setDrawTarget(4);
        } else if (id == R.id.macdBtn) {
            timeImageView.setDrawTarget(5);
        } else if (id == R.id.kdjBtn) {
            timeImageView.setDrawTarget(6);
        } else if (id == R.id.rsiBtn) {
            timeImageView.setDrawTarget(7);
        } else if (id == R.id.noRightsBtn) {
            setRightsTypeAndRefresh(0);
        } else if (id == R.id.beforeRightsBtn) {
            setRightsTypeAndRefresh(1);
        } else if (id == R.id.afterRightsBtn) {
            setRightsTypeAndRefresh(2);
        }

        handleIndicatorClick(id);
    }

    /**
     * Only the reverse button shows the indicator guide; any other button hides it.
     */
    private void handleIndicatorClick(int id) {
        if (id == R.id.reverseTextBtn) {
            showTargetGuide();
        } else {
            if (targetGuideLayout != null) {
                targetGuideLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showTargetGuide() {
        ensureTargetGuide();
        MarketStateManager.bindTargetGuide(targetGuideLayout, timeType, stockMarket);
    }

    private RelativeLayout targetGuideLayout;

    /**
     * The guide stub is inflated at most once.
     */
    private void ensureTargetGuide() {
        if (targetGuideLayout == null) {
            targetGuideLayout = (RelativeLayout) ((ViewStub) rootView
                    .findViewById(R.id.vb_target_guide_layout)).inflate();
        }
    }

    /**
     * Clears the chart before requesting history with the new rights type for the current request
     * id, so old bars are not drawn with the new adjustment.
     */
    private void setRightsTypeAndRefresh(int type) {
        klController.clearDrawState();
        rightsType = type;

        ActivityRequestContext reqCtx = ActivityRequestFactory.createHistoryRequest(
                initRequest.getRequestID(),
                innerCode,
                stockCode, 
                stockName, 
                stockMarket,
                "", 
                rightsType
        );

        addRequestToRequestCache(reqCtx);
    }

    /**
     * Hides the empty-state tip when a K-line period is chosen.
     */
    private void refreshTargetVisible() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideEmpty();
        }
    }

    /**
     * Without a selection type the cached source list may still be shown; otherwise market type 0,
     * 2 or 1 picks the list request, and other types request nothing.
     */
    public void requestSelectedStock() {
        if (initRequest == null) return;
        
        if (StringUtils.isEmpty(initRequest.getSelType())) {
            showHorizontalStockList((HorizontalStockListData) null);
            return;
        }

        if (MarketTypeResolver.getMarketType(stockMarket) == 0) {
            StockNavigator.requestAStockList(initRequest.getSelType(), initRequest.getSelid());
        } else if (2 == MarketTypeResolver.getMarketType(stockMarket)) {
            StockNavigator.requestUsStockList(initRequest.getSelType(), initRequest.getSelid());
        } else if (1 == MarketTypeResolver.getMarketType(stockMarket)) {
            StockNavigator.requestHkStockList(initRequest.getSelType(), initRequest.getSelid());
        }
    }

    /**
     * An empty response counts as none, and a non-empty shared cached list wins over the response;
     * for example, a response of 3 and a cache of 10 shows the 10. The adapter is created once,
     * and a row click switches the stock.
     */
    private void showHorizontalStockList(HorizontalStockListData data) {
        if (data != null
                && (data.getList() == null || data.getList().size() <= 0)) {
            data = null;
        }

        if (QuoteDetailsStockSourceList.mHorizontalStockListData.getList() != null
                && QuoteDetailsStockSourceList.mHorizontalStockListData.getList().size() > 0) {
            data = QuoteDetailsStockSourceList.mHorizontalStockListData;
        }

        if (data == null) return;

        if (horizontalStockAdapter == null) {
            horizontalStockAdapter = new 
                    HorizontalStockAdapter(baseActivity);
            horizontalStockList.setAdapter(horizontalStockAdapter);
            horizontalStockAdapter.setItemClickListener(bean -> {
                openSelectedStock(bean);
            });
        }

        horizontalStockList.setParentScrollView(scrollView);
        horizontalStockList.setDividerHeight(0);
        horizontalStockAdapter.setSelectedInnerCode(innerCode);
        horizontalStockAdapter.setStockList(data.getList());
        horizontalStockAdapter.notifyDataSetChanged();
    }

    /**
     * Switches the screen to another stock without leaving it. The old subscription must be
     * cancelled while stockMarket and stockCode still hold the old stock, because unsubscribeQuote
     * reads them. Then initRequest and the identity fields are rewritten, the presenter updated,
     * and the new request id marked pending before reloadStockDetail. Finally the previous period
     * is clicked again to request the same view for the new stock.
     */
    private void openSelectedStock(HorizontalStockListData.ListBean data) {
        refreshKlHelper();

        usBiddingData = null;
        horizontalTopView.resetViews();

        if (socketSubscriber != null && socketSubscriber.isConnected()) {
            pendingReconnect = true;
            unsubscribeQuote();
        }
        refreshKlHelper();

        if (targetGuideLayout == null) {
            ensureTargetGuide();
        }
        MarketStateManager.hideTargetGuide(baseActivity, stockMarket);
        klController.clearDrawState();
        
        initRequest.setStockCode(data.getStockcode());
        initRequest.setInnerCode(data.getInnercode());
        initRequest.setStockName(data.getStockname());
        initRequest.setStockMark(data.getMarket());
        initRequest.setRequestID(MarketTypeResolver.getRequestId(data.getMarket()));
        innerCode = data.getInnercode();
        stockCode = data.getStockcode();
        stockName = data.getStockname();
        stockMarket = data.getMarket();
        klController.updateInitRequest(initRequest);
        horizontalStockAdapter.setSelectedInnerCode(innerCode);
        horizontalStockAdapter.notifyDataSetChanged();

        pendingRequestId = initRequest.getRequestID();

        reloadStockDetail();

        // requestId was refreshed by reloadStockDetail; id 146 has no minute button, so intraday
        // is forced.
        if (requestId == 146) {
            periodType = 0;
        }
        
        if (periodType == 0 || 4 == periodType) {
            if (periodType == 0) {
                rtBtn.performClick();
            } else {
                rt5DayBtn.performClick();
            }
        } else if (1 == periodType) {
            dayBtn.performClick();
        } else if (2 == periodType) {
            weekBtn.performClick();
        } else if (3 == periodType) {
            monthBtn.performClick();
        } else if (5 == periodType) {
            // periodType 5 is set in this class only by MinuteKlIndexListener, so the listener
            // exists here.
            minuteKlIndexListener.onIndexTabClick(minuteIndex);
        }

        changeDetailFiveStock();
    }

    /******************************************************************************分割线
     * Socket
     ******************************************************************************/
    private void subscribeQuote() {
        if (socketSubscriber == null) return;
        
        if ("8".equals(stockMarket) || "6".equals(stockMarket) || "3".equals(stockMarket) || "4".equals(stockMarket)) {
            socketSubscriber.send(QuotePacketCodec.buildSubscribe(103, stockCode, stockMarket));
        } else if ("7".equals(stockMarket) || MarketTypeResolver.isHkMarket(stockMarket) 
                || MarketTypeResolver.getMarketType(stockMarket) == 0) {
            socketSubscriber.send(QuotePacketCodec.buildSubscribe(104, stockCode, stockMarket));
        }
    }

    /**
     * Uses the same market-to-packet mapping as subscribeQuote, then closes a connected client.
     */
    private void unsubscribeQuote() {
        if (socketSubscriber == null) return;
        
        if ("8".equals(stockMarket) || "6".equals(stockMarket) || "3".equals(stockMarket) || "4".equals(stockMarket)) {
            socketSubscriber.send(QuotePacketCodec.buildUnsubscribe(103, stockCode, stockMarket));
        } else if ("7".equals(stockMarket) || MarketTypeResolver.isHkMarket(stockMarket) || MarketTypeResolver.getMarketType(stockMarket) == 0) {
            socketSubscriber.send(QuotePacketCodec.buildUnsubscribe(104, stockCode, stockMarket));
        }

        if (socketSubscriber.isConnected()) {
            socketSubscriber.close();
        }
    }

    @Override
    public void onMessage(String messageText) {
        handleSocketMessage(messageText);
    }

    /**
     * Pushes are decoded by the codec, and null results or market type 1 without level-2 access
     * are ignored. Packets 104 and 103 update the title views, sticky header, five-level rows and
     * host price in portrait. In landscape they update the top view and five-level rows only while
     * the chart is not being touched. Exceptions are printed and swallowed.
     */
    private void handleSocketMessage(String messageText) {
        QuoteData message = null;
        try {
            LogUtil.debug("socket:" + messageText);
            message = QuotePacketCodec.decode(messageText);
            if (message == null)
                return;

            if (MarketTypeResolver.getMarketType(stockMarket) 
                    == 1 && !canViewHkLevel2) {
                return;
            }

            if (message.getPacketType() == 104 || message.getPacketType() == 103) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (quoteData != null 
                            && !StringUtils.isEmpty(quoteData.newPrice())
                            && !StringUtils.isEmpty(quoteData.newPrice())) {
                        titleDispose.setQuote(message);
                        titleDisposeView.setQuote(message);
                        stickyMarketHeaderSpace.updatePush(message);
                    }
                    
                    if (detailFiveLayout != null) {
                        detailFiveLayout.appendRealtimeDetails(detailFiveData, message, stockMarket);
                        detailFiveLayout.setFiveData(detailFiveData, tradeHkUsFragment, message);
                    }
                    if (quoteCallback != null) {
                        quoteCallback.updateTradeStatus(message.getNewPrice());
                    }
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && !timeImageView.isTouching()) {
                    if (horizontalTopView != null) {
                        horizontalTopView.applyQuoteStyle(quoteData, message);
                    }
                    if (detailFiveLayout != null) {
                        detailFiveLayout.appendRealtimeDetails(detailFiveData, message, stockMarket);
                        detailFiveLayout.setFiveData(detailFiveData, tradeHkUsFragment, message);
                    }
                } else if (message.getPacketType() == 2 && pendingReconnect) {
                    pendingReconnect = false;
                    subscribeQuote();
                } else if (message.getPacketType() == -1) {
                    pendingReconnect = false;
                    if (socketSubscriber != null) {
                        socketSubscriber.close();
                    }
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onConnected() {
        subscribeQuote();
    }

    /**
     * The argument is not read. K-line means a time type other than 0, 18, 22 and 23; for example
     * five-day sets 23 and is not K-line. In landscape a K-line inflates the target layout once
     * and adapts it to the market, and the presenter then shows or hides it.
     */
    private void updateTargetLayout(int diff) {
        boolean isKline = (timeType != 0
                && timeType != 18
                && timeType != 22
                && timeType != 23);

        if (isKline
                && baseActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (targetFrameLayout == null) {
                targetFrameLayout = (FrameLayout) ((ViewStub) rootView.findViewById(R.id.targetLayout)).inflate();
                
                targetLayout = targetFrameLayout.findViewById(R.id.targetContent);
                targetLayout.setOnTargetClickListener(this);
            }
            targetLayout.updateByMarket(stockMarket, timeImageView);
        }

        updateTargetBinding();
    }

    private void updateTargetBinding() {
        if (targetFrameLayout != null) {
            klController.setTargetShowHide(targetFrameLayout, initRequest.getTimeType());
        }
    }
    
    /**
     * Each period click sets periodType, highlights the period and builds the request from the
     * matching klTypeCodes column; the shared tail then makes it the new initRequest and queues
     * it. The minute button returns early, because its request is built once an index is picked.
     */
    private class PeriodButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            ActivityRequestContext reqCtx = null;
            // Intraday uses column 0 on tab 0 and requests trade details only when the presenter
            // shows the five-level list for this market and time type.
            if (id == R.id.rtBtn) {
                periodType = 0;
                DetailChartPresenter.setSelectedPeriod(baseActivity, periodType, periodBtnIds, periodTextIds, periodLineIds);

                reqCtx = ActivityRequestFactory.createMarketRequest(
                            klTypeCodes[0], 
                            innerCode, 
                            stockCode, 
                            stockName, 
                            stockMarket);

                timeType = reqCtx.getTimeType();
                klController.setCurrentSelectedTab(0);
                if (klController.shouldShowFiveDetailList(stockMarket, timeType)) {
                    StockNavigator.requestDetails(innerCode, stockMarket, 
                        mBuySellDetail.step, 
                        mBuySellDetail.detailsStartIndex, 
                        mBuySellDetail.detailsEndIndex);
                }
                klController.clearDrawState();

                StatisticsManager.track(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".today");
            } else if (id == R.id.rt5DayBtn) {
                // Five-day uses column 1 on the intraday tab and forces time type 23 and type 1.
                periodType = 4;
                klController.setCurrentSelectedTab(0);
                DetailChartPresenter.setSelectedPeriod(baseActivity, periodType, periodBtnIds, periodTextIds, periodLineIds);

                reqCtx = ActivityRequestFactory.createMarketRequest(
                        klTypeCodes[1], 
                        innerCode, 
                        stockCode, 
                        stockName, 
                        stockMarket);

                reqCtx.setTimeType(23);
                reqCtx.setType(1);
                timeType = reqCtx.getTimeType();
                klController.clearDrawState();

                StatisticsManager.track(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + "");
            } else if (id == R.id.klBtn) {
                // Day, week and month use columns 2, 3 and 4 on tab 1 as history requests with the
                // current rightsType.
                periodType = 1;
                klController.setCurrentSelectedTab(1);
                DetailChartPresenter.setSelectedPeriod(baseActivity, periodType, periodBtnIds, periodTextIds, periodLineIds);

                reqCtx = ActivityRequestFactory.createHistoryRequest(
                        klTypeCodes[2], 
                        innerCode, 
                        stockCode, 
                        stockName, 
                        stockMarket, 
                        "", 
                        rightsType);

                timeType = reqCtx.getTimeType();
                timeImageView.setKlDescription("");
                klController.clearDrawState();
                refreshTargetVisible();
                
                StatisticsManager.track(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".dayk");
            } else if (id == R.id.weekKlBtn) {
                periodType = 2;

                klController.setCurrentSelectedTab(1);
                DetailChartPresenter.setSelectedPeriod(baseActivity, periodType, periodBtnIds, periodTextIds, periodLineIds);

                reqCtx = ActivityRequestFactory.createHistoryRequest(
                        klTypeCodes[3], 
                        innerCode, 
                        stockCode, 
                        stockName, 
                        stockMarket, 
                        "", 
                        rightsType);

                timeType = reqCtx.getTimeType();
                timeImageView.setKlDescription("");
                klController.clearDrawState();
                refreshTargetVisible();
                
                StatisticsManager.track(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + "");
            } else if (id == R.id.monthKlBtn) {
                periodType = 3;

                klController.setCurrentSelectedTab(1);
                DetailChartPresenter.setSelectedPeriod(baseActivity, periodType, periodBtnIds, periodTextIds, periodLineIds);

                reqCtx = ActivityRequestFactory.createHistoryRequest(
                        klTypeCodes[4], 
                        innerCode, 
                        stockCode, 
                        stockName, 
                        stockMarket, 
                        "", 
                        rightsType);

                timeType = reqCtx.getTimeType();
                timeImageView.setKlDescription("");
                klController.clearDrawState();
                refreshTargetVisible();
                
                StatisticsManager.track(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".monthk");
            } else if (id == R.id.minuteKlBtn) {
                // Opens the minute popup at the button with the labels and the last chosen index.
                MinuteKlPopup popup = new MinuteKlPopup(
                        getActivity(), minuteKlBtn, minuteLabels, minuteIndex);

                minuteKlIndexListener = new MinuteKlIndexListener();
                popup.setOnIndexTabClickListener(minuteKlIndexListener);
                popup.show();

                StatisticsManager.track(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getMarketTag(stockMarket) + ".minutek");
                return;
            }

            // Marking the request as a fragment request before queuing lets the request cache tell
            // it apart from activity requests.
            showTargetGuide();
            if (reqCtx != null) {
                initRequest = reqCtx;
                initRequest.setFragmentRequest(true);
                addRequestToRequestCache(reqCtx);

                if (detailFiveLayout != null) {
                    detailFiveLayout.setMarketAndType(
                            stockMarket,
                            timeType);
                }
                updateTargetLayout(periodType);
                klController.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());
            }
        }
    }

    /**
     * Flag -2 only restores the last chosen label, if any. Any other flag selects column flag + 5;
     * for example flag 2 requests klTypeCodes[7]. Unlike the period tail, the chart is rebuilt
     * directly and no guide is shown.
     */
    private class MinuteKlIndexListener implements MinuteKlPopup.IndexTabClickListener {
        @Override
        public void onIndexTabClick(int flag) {
            if (flag == -2) {
                if (minuteIndex >= 0) {
                    minuteTxt.setText(minuteLabels[minuteIndex]);
                }
                return;
            }

            klController.setCurrentSelectedTab(1);
            refreshTargetVisible();
            periodType = 5;

            DetailChartPresenter.setSelectedPeriod(getActivity(), periodType, periodBtnIds, periodTextIds, periodLineIds);

            ActivityRequestContext reqCtx = ActivityRequestFactory.createHistoryRequest(
                    klTypeCodes[flag + 4 + 1], 
                    innerCode, 
                    stockCode, 
                    stockName, 
                    stockMarket, 
                    "", 
                    rightsType
            );
            timeType = reqCtx.getTimeType();

            if (detailFiveLayout != null) {
                detailFiveLayout.setMarketAndType(
                        stockMarket,
                        timeType);
            }

            minuteIndex = flag;
            minuteTxt.setText(minuteLabels[minuteIndex]);
            timeImageView.setKlDescription(minuteLabels[minuteIndex]);

            initRequest = reqCtx;
            klController.rebuildOnScreenChange(initRequest.getTimeType());
            klController.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());
            updateTargetLayout(timeType);

            addRequestToRequestCache(reqCtx);
        }
    }

    private void updateDelistState(int listingstatecode, String delistingtext) {
        if (listingstatecode == 0) {// listingstatecode为0时显示退市信息
            delistLlayout.setVisibility(View.VISIBLE);
            delistTxt.setText(delistingtext);
        } else {
            delistLlayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Market type 1 with hasLevel2 or type 2 with hasLevel returns a literal without the free
     * mark; everything else appends "_free".
     */
    private String getTradeSuffix() {
        if (1 == MarketTypeResolver.getMarketType(stockMarket) && 1 == hasLevel2) {
            return "";
        }
        if (2 == MarketTypeResolver.getMarketType(stockMarket) && 1 == hasLevel) {
            return "";
        }
        return "_free";
    }

    /**
     * Sticky main-thread event, so an event posted before onResume registers is still delivered;
     * it rebinds the market and redraws the water line.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWaterLineInvalidate(QuoteRefreshEvent quoteRefreshEvent) {
        if (waterLineView != null) {
            waterLineView.setCurrentMarket(stockMarket);
            waterLineView.invalidate();
        }
    }
}
