/*
 * Drives the stock detail screen: on first visibility it copies the stock identity from
 * initRequest, wires the period tabs, chart presenter, scroll and pull-to-refresh handling, then
 * 200 ms later builds the bottom tab pages and asks for the peer stock list. Every network
 * response comes back through updateViewData, which dispatches on the request type to the quote,
 * five-level, index bar, K-line, ad, optional-stock, financing and peer-list handlers. Quote
 * responses also open a socket whose pushes update the headers and the five-level panel. The
 * fields stockMarket, innerCode, stockCode, initRequest, timeType, klType, entityData and fiveData
 * are rewritten by tab clicks and stock switches and read by nearly every handler, so a switch
 * must update them before reloadStockData re-requests. Rotation swaps between the full portrait
 * page and a chart-focused landscape layout whose extra views come from lazily inflated ViewStubs.
 */
package com.priroren.stock.activity.detail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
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
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.FinancingData;
import com.priroren.stock.data.entity.HorizontalStockListData;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.QuoteDetailsStockSourceList;
import com.priroren.stock.data.entity.ScrollbarZSDataInfo;
import com.priroren.stock.data.entity.ShareTypeEnum;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.AdClickManager;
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
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.TradeHKUSFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.ChartSelectListener;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.chart2.ChartListener;
import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.tool.DeviceUtils;
import com.priroren.stock.tool.PhoneUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.ViewToggleTool;
import com.priroren.stock.ui.component.AdjustListView;
import com.priroren.stock.ui.component.MinuteKlPopup;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.QuoteDetailsFloatingWindowView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.ui.component.QuoteZSInfoView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.LogUtil;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.bramevan.library.utils.ConfigUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 股票详情页 Fragment
 */
public class StockDetailFragment extends BaseLazyLoadFragment
        implements StockDetailHorizontalTopView.OnTopViewClickListener, TargetLayout.TargetClickListener, SocketCallback, ChartPainter, ChartListener, ChartSelectListener {
    /**
     * Host container for the bottom tab pages; showTabFragment adds child fragments into this id,
     * and it is hidden in landscape.
     */
    @BindView(R.id.bottomPager)
    FrameLayout bottomPager;
    /**
     * Bottom bar with the trade buttons; the trade popup is anchored to it, and
     * updateLayoutForOrientation hides it in landscape.
     */
    @BindView(R.id.bottomTradeLayout)
    LinearLayout bottomTradeLayout;
    @BindView(R.id.buyBtn)
    TextView buyBtn;
    @BindView(R.id.buySellLlayout)
    LinearLayout buySellLlayout;
    /**
     * Day K-line tab button; the field name differs from its view id, and TabClickListener matches
     * it by R.id.klBtn.
     */
    @BindView(R.id.klBtn)
    RelativeLayout dayBtn;
    /**
     * Shown by applyQuoteData only when the quote reports isDlp with a non-empty leverage value; a
     * click opens the trade panel in financing mode.
     */
    @BindView(R.id.dayTradeBtn)
    FrameLayout dayTradeBtn;
    @BindView(R.id.dlpleverage)
    TextView dlpleverage;
    /**
     * 交易
     */
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;
    // ==================== 基础信息 ====================
    protected String stockMarket;
    /**
     * May be replaced by the stock code carried in a quote response, so later requests and share
     * titles use the server's code.
     */
    protected String stockCode;
    /**
     * Key for optional-stock state, subscriptions, five-level and buy/sell detail requests;
     * rewritten when a stock is picked from the peer list.
     */
    protected String innerCode;
    protected String stockName;
    /**
     * Stays -1 until onFirstVisible or reloadStockData copies initRequest.getType();
     * openTradeWithType copies it into the trade request.
     */
    private int stockType = -1;
    /**
     * Time type of the most recent chart request context; tab clicks overwrite it, and
     * updateTargetLayout treats 0, 18, 22 and 23 as periods without an indicator bar.
     */
    protected int timeType;
    // ==================== 水平查看 ====================
    @BindView(R.id.horizontal_stock_list)
    AdjustListView horizontalStockList;
    @BindView(R.id.imageFrameLayout)
    FrameLayout imageFrameLayout;
    @BindView(R.id.imageLayout)
    LinearLayout imageLayout;
    @BindView(R.id.indexView)
    IndexView indexView;
    @BindView(R.id.iv_advertising_activity)
    ImageView ivAdvertisingActivity;
    /**
     * 港美股交易面板
     */
    public TradeHKUSFragment tradeHkusFragment;
    /**
     * Main bottom tab bar; overlayTabSegment mirrors its titles and selection while the user
     * scrolls back up.
     */
    @BindView(R.id.tabSegment)
    TabSegment mTabSegment;
    @BindView(R.id.marketSwitchBtn)
    ImageView marketSwitchBtn;
    @BindView(R.id.minuteKlBtn)
    RelativeLayout minuteKlBtn;
    @BindView(R.id.klMinuteTv)
    TextView minuteTxt;
    @BindView(R.id.monthKlBtn)
    RelativeLayout monthBtn;
    @BindView(R.id.my_stock_add_img)
    ImageView myStockAddImg;
    @BindView(R.id.period_and_kline_llayout)
    ConstraintLayout periodAndKlineLayout;
    @BindView(R.id.quoteqDetailsTopView)
    QuoteDetailsTopInfoView quoteDetailsTopView;
    @BindView(R.id.refreshHeader)
    ClassicsHeader refreshHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rt5DayBtn)
    RelativeLayout rt5DayBtn;
    @BindView(R.id.rtBtn)
    RelativeLayout rtBtn;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.sellBtn)
    TextView sellBtn;
    /**
     * Header that reacts to scrolling and gets every quote; stickyMarketHeaderSpace below is the
     * placeholder that receives data only once.
     */
    @BindView(R.id.stickyMarketHeader)
    MarketStickyHeader stickyMarketHeader;
    @BindView(R.id.stickyMarketHeaderSpace)
    MarketStickyHeader stickyMarketHeaderSpace;
    @BindView(R.id.tabTopSpace)
    View tabTopSpace;
    @BindView(R.id.talkStockBtn)
    LinearLayout talkStockBtn;
    /**
     * Main chart view; onTargetClick changes its drawn indicator, and landscape socket pushes are
     * skipped while the user is touching it.
     */
    @BindView(R.id.timeImageView)
    TimeImageView timeImageView;
    @BindView(R.id.tradeFlayout)
    FrameLayout tradeFlayout;

    @BindView(R.id.waterLineView)
    WaterLineView waterLineView;
    @BindView(R.id.weekKlBtn)
    RelativeLayout weekBtn;
    @BindView(R.id.alertStockBtn)
    LinearLayout alertStockBtn;
    @BindView(R.id.image_remind)
    ImageView alertStockImg;
    @BindView(R.id.alterText)
    TextView alterText;
    @BindView(R.id.myStockBtn)
    LinearLayout myStockBtn;
    @BindView(R.id.myStockText)
    TextView myStockText;
    @BindView(R.id.openBtn)
    TextView openBtn;
    // ==================== 核心视图组件 ====================
    private FrameLayout targetContainer;
    private TargetLayout targetLayout;
    /**
     * Five-level panel, inflated on the first five-level response (request type 105) and null
     * until then, so every user checks it.
     */
    private ImageDetailFiveLayout fiveDetailLayout;
    /**
     * Detail popup over the chart, inflated the first time the chart reports a selected element
     * through updateElement.
     */
    private QuoteDetailsFloatingWindowView floatingWindow;
    private HorizontalStockAdapter horizontalAdapter;
    /**
     * Created each time the minute popup opens; klType becomes 5 only inside this listener, so
     * switchStockFromList can call it when klType is 5.
     */
    private MinuteIndexListener minuteIndexListener;
    private QuoteZSInfoView zsInfoView;
    /**
     * Latest index-bar data from request types 602–604; may still be null when showZsInfo first
     * runs.
     */
    private ScrollbarZSDataInfo zsDataInfo;
    private StockDetailHorizontalTopView horizontalTopView;
    /**
     * Observer of the current share-image capture; a new share disposes the previous one so only
     * one capture reports back.
     */
    private ApiObserver<Bitmap> shareDisposable;
    /**
     * Created once in setupImageHelper; handlers reached after onFirstVisible use it without a
     * null check.
     */
    private DetailChartPresenter klViewController;
    private ExecutorService executorService;
    /**
     * Push connection, created by startSocketSubscription after a quote arrives and dropped to
     * null in onPause, onDestroyView and onDestroy.
     */
    private QuoteSocketClient socketSubscriber;
    private TradeFragment tradeFragment;
    /**
     * entityData holds the latest parsed quote and drives headers, buttons and the time-sharing
     * chart; quoteData holds the latest K-line result.
     */
    private IEntityData entityData;
    private IEntityData quoteData;
    /**
     * 当前tab对应的k线类型
     */
    public int klType = 0;
    /**
     * 是否可查看港股 Level-2
     */
    protected boolean canViewHkLevel2 = false;
    /**
     * Copied from fiveData by applyLevel2Data; getFreeSuffix reads it together with hasLevel to
     * choose the analytics suffix.
     */
    protected int hasLevel2 = 0;//0没有,1有
    /**
     * 是否有美股 VIP 行情
     */
    private boolean hkUsVip = false;
    protected int hasLevel = 0;//0没有,1有
    /**
     * Price adjustment sent with every history request: onTargetClick sets 0, 1 or 2 from the
     * three rights buttons, and onImageClick puts it back to 1.
     */
    protected int fetchType = 1;
    private DetailFiveData fiveData;
    private QuoteDetailsBuySellInfoView buySellInfoView;
    /**
     * Paging state (step, detailsStartIndex, detailsEndIndex) reused by every buy/sell detail
     * request; reloadStockData replaces it with a fresh object for the new stock.
     */
    private BuySellInfoDetailViewData buySellData = new BuySellInfoDetailViewData();
    /**
     * Best bid and ask from the first row of the five-level list, handed to the HK/US trade panel
     * when it opens.
     */
    private String bidPrice = "";
    private String askPrice = "";

    /**
     * Last orientation seen by onConfigurationChanged; the index-bar handler reads it when new
     * data arrives.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Set when a stock switch unsubscribes a live connection, so the socket handler can
     * resubscribe for the new stock.
     */
    private boolean pendingSocketReconnect = false;
    // ==================== Tab 相关 ====================
    private String[] tabTitles;
    private BaseFragment currentFragment;
    /**
     * Tab pages in tab order; showTabFragment tags each added page with its index as a string and
     * looks it up by that tag.
     */
    private List<BaseFragment> pagerFragments = new ArrayList<>(10);
    /**
     * Keeps the placeholder header from being refilled on every quote; only the first quote is
     * written into it.
     */
    private boolean headerSpaceInitialized = false;
    /**
     * Refreshes the TradeFragment in the activity's fragmentContent when the intent carries a true
     * boolean extra.
     */
    private BroadcastReceiver tradeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a false extra leaves the panel untouched.
            if (intent != null && intent.getBooleanExtra("", false)) {
                // Looks in the activity's own fragment manager, not this fragment's child manager,
                // where the HK/US panel is placed.
                TradeFragment fragment = (TradeFragment) getActivity()
                        .getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
                if (fragment != null && fragment.isAdded()) {
                    fragment.refreshATradeFragment();
                }
            }
        }
    };

    /**
     * The arguments bundle is empty; the stock to show comes from initRequest, not from the
     * arguments.
     */
    public static StockDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        StockDetailFragment fragment = new StockDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFirstVisible() {
        // Order here matters: identity fields are set first, then updateRequestType picks the
        // period codes that tab clicks depend on, and only then are listeners and the chart wired.
        super.onFirstVisible();

        // 初始化基础信息
        if (initRequest != null) {
            // Copies market, codes, name and type from the launching request; if initRequest is
            // null these stay unset.
            stockMarket = initRequest.getStockMark();
            stockCode = initRequest.getStockCode();
            innerCode = initRequest.getInnerCode();
            stockName = initRequest.getStockName();
            stockType = initRequest.getType();

            timeType = initRequest.getTimeType();
            // 支持跟买单当天的参数带入
            followBuyDay = initRequest.isFollowBuyDay();
            // Only a follow-buy entry carries the short flag and order number that autoTradeSell
            // later uses to open the sell panel.
            if (followBuyDay) {
                isShort = initRequest.getIsshort();
                orderNumber = initRequest.getOrderNumber();
            }
        }

        // Both headers get the market before any quote arrives so they can style themselves for
        // it.
        stickyMarketHeaderSpace.setStockMarket(stockMarket);
        stickyMarketHeader.setStockMarket(stockMarket);

        updateRequestType();
        setupRefreshAndScroll();
        setupTopViewListener();
        setupChart();
        // 延迟初始化
        rootView.postDelayed(() -> {
            setupMainTabs();
            loadTabTitles(stockMarket, entityData);
            // 刷新股票状态
            refreshStockState(stockMarket, stockCode);
            //最后再请求列表数据
            requestHorizontalStockList();

        }, 200L);
        // Analytics for opening the page; getFreeSuffix appends "_free" unless a level flag for
        // the market has been set.
        StatisticsManager.onEvent(baseActivity, "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + getFreeSuffix() + StatisticsManager.getEventSuffix());
        StatisticsManager.onEventWithParam(baseActivity, "hq.market." + MarketTypeResolver.getStatMarket(stockMarket), "code", new ObjectParams("tradingcode", stockCode).getParams());
    }

    @Override
    public void responseErrorCallBack(int requestType, Exception e) {
        // A failed request closes the load-more indicator with a failure state, where a successful
        // one passes true in updateViewData.
        super.responseErrorCallBack(requestType, e);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void networkRetryRequest() {
        // Retry after a network failure: refreshes the optional-stock button, re-sends the quote
        // requests and stops the activity's refresh indicator.
        super.networkRetryRequest();

        OptionalStockManager.refreshButton(innerCode, myStockText, myStockAddImg);
        refreshQuoteData();
        if (null != baseActivity) {
            baseActivity.stopRefresh("0");
        }

    }

    /**
     * Re-requests everything for the current stock: clears the shared ColorUtil flags and
     * QuoteDataParser.lastKey, re-queues initRequest, asks for buy/sell details with the current
     * paging, and 200 ms later asks for the ad and the index bar.
     */
    private void refreshQuoteData() {

        if (baseActivity == null) {
            return;
        }

        // These statics are shared with the parsers, so they are cleared before the next response
        // is parsed.
        ColorUtil.dataReady = false;
        ColorUtil.extraDataReady = false;
        QuoteDataParser.lastKey = "";

        if (initRequest != null) {
            // The same request context is queued again, with setBoo(false) and the activity marked
            // to restart its request.
            initRequest.setBoo(false);
            baseActivity.setReStartRequestBoo(true);
            addRequestToRequestCache(initRequest);
        }
        StockNavigator.requestBuySellDetail(innerCode, stockMarket, buySellData.step, buySellData.detailsStartIndex, buySellData.detailsEndIndex);
        // Without a window or decor view there is nothing to post on, so the delayed ad and
        // index-bar requests are skipped.
        if (baseActivity.getWindow() == null || baseActivity.getWindow().getDecorView() == null) {
            return;
        } else {
            baseActivity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAdData();
                    StockNavigator.requestIndexBar(stockMarket);
                }
            }, 200L);
        }
    }


    // ==================== 生命周期 ====================
    private DetailDataListener stockDetailActivity;

    /**
     * The host is kept as a DetailDataListener only when it is a StockDetailActivity; otherwise it
     * stays null and callers check before use.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof StockDetailActivity) {
            stockDetailActivity = (StockDetailActivity) activity;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
    }

    private void setupChart() {
        // Buy/sell paging is set up for the market before any detail request is made.
        buySellData.init(stockMarket, true);
        // Links the index view to the chart and registers this fragment for chart and water-line
        // events, which come back through the listener methods below.
        timeImageView.setQuoteIndexLine(indexView);
        timeImageView.setTouchBoo(true);
        timeImageView.setNorsaTraEvent(this);
        waterLineView.setNorsaTraEvent(this);

        setupImageHelper();
    }

    private void setupImageHelper() {

        // The presenter is built once; this fragment is passed twice because it serves as two
        // different listener types.
        if (klViewController == null) {
            klViewController = new DetailChartPresenter((SystemBasicSubActivity) baseActivity);


            klViewController.init(imageFrameLayout, imageLayout,
                    timeImageView, indexView, this, waterLineView, initRequest, this, marketSwitchBtn);

            // A quote that arrived before the presenter existed is drawn right away, but only on
            // the time-sharing tab (id 0).
            if (entityData != null && klViewController.getCurrentTabId() == 0) {
                klViewController.setImageEntity(entityData);
            }
        }

        // Tab listeners are bound and the shared chart state reset on every call, including when
        // the presenter already exists.
        bindTabClicks();
        resetMarketState();
    }

    private void resetMarketState() {
        // MarketStateManager.chartState is global; for markets that do not support chart states,
        // states 2 and 3 are changed to 4.
        if (!MarketTypeResolver.supportsChartState(stockMarket)
                && (MarketStateManager.chartState == 3 || MarketStateManager.chartState == 2)) {
            MarketStateManager.chartState = 4;
        }
    }

    private void bindTabClicks() {
        // One listener instance serves all six period buttons and dispatches on the view id.
        TabClickListener listener = new TabClickListener();
        rtBtn.setOnClickListener(listener);
        dayBtn.setOnClickListener(listener);
        weekBtn.setOnClickListener(listener);
        monthBtn.setOnClickListener(listener);
        rt5DayBtn.setOnClickListener(listener);
        minuteKlBtn.setOnClickListener(listener);
    }

    // Tab 点击监听
    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each branch sets klType, highlights the tab, builds a request from klTypeCodes and
            // updates timeType; the shared tail then sends the request. klTypeCodes slots: 0
            // time-sharing, 1 five-day, 2 day, 3 week, 4 month, 5 and up minute periods.
            ActivityRequestContext requestContext = null;
            int id = v.getId();

            if (id == R.id.rtBtn) {// 分时
                klType = 0;
                DetailChartPresenter.setSelectedPeriod(baseActivity, klType, tabButtonIds, tabTextIds, tabLineIds);
                requestContext = ActivityRequestFactory.createMarketRequest(klTypeCodes[0], innerCode, stockCode, stockName, stockMarket);
                timeType = requestContext.getTimeType();
                // Tab id 0 means time-sharing drawing and 1 means K-line drawing; the quote and
                // K-line handlers draw only when the presenter's tab id matches their kind.
                klViewController.setCurrentSelectedTab(0);

                // Buy/sell details are requested only when the presenter says the detail list
                // applies to this market and time type.
                if (klViewController.shouldShowFiveDetailList(stockMarket, timeType)) {
                    StockNavigator.requestBuySellDetail(innerCode, stockMarket, buySellData.step, buySellData.detailsStartIndex, buySellData.detailsEndIndex);
                }
                klViewController.clearDrawState();

                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + ".today");

            } else if (id == R.id.rt5DayBtn) {// 五日
                klType = 4;
                klViewController.setCurrentSelectedTab(0);

                DetailChartPresenter.setSelectedPeriod(baseActivity, klType, tabButtonIds, tabTextIds, tabLineIds);
                requestContext = ActivityRequestFactory.createMarketRequest(klTypeCodes[1], innerCode, stockCode, stockName, stockMarket);
                // The five-day request is forced to time type 23 and type 1; 23 is one of the
                // values for which updateTargetLayout shows no indicator bar.
                requestContext.setTimeType(23);
                requestContext.setType(1);
                timeType = requestContext.getTimeType();
                klViewController.clearDrawState();

                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + "");

            } else if (id == R.id.klBtn) {// 日K
                klType = 1;
                klViewController.setCurrentSelectedTab(1);

                DetailChartPresenter.setSelectedPeriod(baseActivity, klType, tabButtonIds, tabTextIds, tabLineIds);
                // History requests carry the current fetchType, so the chosen price adjustment
                // persists across day, week and month.
                requestContext = ActivityRequestFactory.createHistoryRequest(klTypeCodes[2], innerCode, stockCode, stockName, stockMarket, "", fetchType);
                timeType = requestContext.getTimeType();
                // Clears the minute label from the chart description, which only the minute path
                // sets.
                timeImageView.setKlDescription("");
                klViewController.clearDrawState();
                hideSecondaryPanel();

                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + ".dayk");

            } else if (id == R.id.weekKlBtn) {// 周K
                klType = 2;
                klViewController.setCurrentSelectedTab(1);

                DetailChartPresenter.setSelectedPeriod(baseActivity, klType, tabButtonIds, tabTextIds, tabLineIds);
                requestContext = ActivityRequestFactory.createHistoryRequest(klTypeCodes[3], innerCode, stockCode, stockName, stockMarket, "", fetchType);
                timeType = requestContext.getTimeType();
                timeImageView.setKlDescription("");
                klViewController.clearDrawState();
                hideSecondaryPanel();

                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + "");

            } else if (id == R.id.monthKlBtn) { // 月K
                klType = 3;
                klViewController.setCurrentSelectedTab(1);

                DetailChartPresenter.setSelectedPeriod(baseActivity, klType, tabButtonIds, tabTextIds, tabLineIds);
                requestContext = ActivityRequestFactory.createHistoryRequest(klTypeCodes[4], innerCode, stockCode, stockName, stockMarket, "", fetchType);
                timeType = requestContext.getTimeType();
                timeImageView.setKlDescription("");
                klViewController.clearDrawState();
                hideSecondaryPanel();

                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + ".monthk");

            } else if (id == R.id.minuteKlBtn) {// 分钟K
                // The popup opens on the current minuteIndex, which is -1 until a minute period
                // has been picked.
                MinuteKlPopup popup = new MinuteKlPopup(
                        getActivity(),
                        minuteKlBtn,
                        minuteLabels,
                        minuteIndex);
                minuteIndexListener = new MinuteIndexListener();
                popup.setOnIndexTabClickListener(minuteIndexListener);
                popup.show();

                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + ".minutek");
                // Returns before the shared tail; MinuteIndexListener sends its own request after
                // the user picks a period.
                return;
            }
            // Runs for every branch except the minute popup.
            showTargetGuide();

            if (requestContext != null) {
                // The new context replaces initRequest, so K-line responses for any other request
                // ID are dropped in updateViewData.
                initRequest = requestContext;
                initRequest.setFragmentRequest(true);
                addRequestToRequestCache(requestContext);
                if (fiveDetailLayout != null) {
                    fiveDetailLayout.setMarketAndType(stockMarket, timeType);
                }

                // Re-checks whether the indicator bar should show for the new timeType, then
                // refreshes the chart button for the new market and time type.
                updateTargetLayout(klType);

                klViewController.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());
            }
        }
    }

    // ==================== 五档组件 ====================

    /**
     * 懒加载 FiveDetailLayout
     */
    private void inflateFiveDetail() {
        // A ViewStub can be inflated only once, so the null check keeps later five-level responses
        // from inflating it again.
        if (fiveDetailLayout == null) {
            fiveDetailLayout = (ImageDetailFiveLayout) ((ViewStub) rootView.findViewById(R.id.vbImageFiveDetail)).inflate();
            updateFiveDetail();
        }
    }

    /**
     * Used on a stock switch: the panel is told the stock changed, then rebound with the new
     * identity.
     */
    private void refreshFiveDetail() {
        if (fiveDetailLayout != null) {
            fiveDetailLayout.setChangeStock(true);
            updateFiveDetail();
        }
    }

    private void updateFiveDetail() {
        if (fiveDetailLayout != null) {
            // Hands the panel the current identity, scroll and refresh views, paging data,
            // presenter and time type; it reads initRequest, which must be set.
            fiveDetailLayout.setup(
                    innerCode, stockMarket,
                    scrollView, refreshLayout,
                    marketSwitchBtn, buySellData,
                    klViewController, timeType, initRequest.getBeforetradingstatus());
        }
    }

    // ==================== 刷新和滚动处理 ====================
    @SuppressLint("ClickableViewAccessibility")
    private void setupRefreshAndScroll() {
        // Pull-to-refresh re-requests the quote data and pushes the stock bundle to the visible
        // tab page.
        refreshLayout.setOnRefreshListener(layout -> {
            refreshQuoteData();
            buildStockBundle();
        });

        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setOnTouchListener(new QuoteTouchListener(buySellData));
        scrollView.setScrollViewListener((view, x, y, oldx, oldy) -> {
            // The sticky header changes state once the page is scrolled away from the top (y > 0).
            stickyMarketHeader.onScrollChanged(y > 0, entityData);
            // Any scroll dismisses the chart's crosshair line.
            refreshMarketHelper();

            // 更新 FloatingWindow 的滚动偏移
            if (floatingWindow != null) {
                floatingWindow.setScrollViewSlideY(y);
            }
            // Shows or hides the overlay tab bar based on scroll direction and offset.
            updateTabSegmentVisibility(y, oldy);
        });
        // When a full scroll leaves the content top below the main tab bar, the overlay is forced
        // visible if it has been inflated.
        scrollView.setFullScrollListener(top -> {
            if (overlayTabSegment != null && top > mTabSegment.getTop()) {
                overlayTabSegment.setVisibility(View.VISIBLE);
            }
        });
    }

    private boolean followBuyDay;
    /**
     * Ensures the automatic sell panel opens at most once per fragment instance.
     */
    private boolean tradeSellShown;
    private String isShort;
    private String orderNumber;

    // ==================== Tab 处理 ====================
    private void setupMainTabs() {
        // The binding may not have happened yet when loadTabTitles calls this early, so a missing
        // tab bar is skipped.
        if (mTabSegment == null) {
            return;
        }
        applyTabSegmentStyle(mTabSegment);
        mTabSegment.setMode(1);
        mTabSegment.refresh();
        // The listener is added only when none is registered, so repeated calls from loadTabTitles
        // do not stack listeners.
        if (mTabSegment.getmSelectedListeners() == 0) {
            mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    super.onTabSelected(index);
                    // Swaps the visible page, mirrors the selection on the overlay bar and reports
                    // the tab to analytics.
                    showTabFragment(index);

                    if (overlayTabSegment != null) {
                        overlayTabSegment.updateSelection(index);
                    }
                    MarketTypeResolver.onTabEvent(baseActivity, index, stockMarket, innerCode, stockName, stockCode, etfFlag, gangtongFlag, extraFlag);
                }
            });
        }
    }

    /**
     * Copy of the tab bar that floats under the sticky header; inflated the first time the user
     * scrolls back up past the main bar.
     */
    private TabSegment overlayTabSegment;

    private void inflateTabSegment() {
        try {
            if (overlayTabSegment == null) {
                // The top margin equals the sticky header height so the overlay sits just below
                // it.
                overlayTabSegment = (TabSegment) ((ViewStub) rootView.findViewById(R.id.vbTabSegment)).inflate();
                applyTabSegmentStyle(overlayTabSegment);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) overlayTabSegment.getLayoutParams();
                lp.topMargin = stickyMarketHeader.getHeight();
                overlayTabSegment.setLayoutParams(lp);

                overlayTabSegment.setMode(1);

                // Titles are copied from tabTitles, so the overlay only has items if titles were
                // loaded before it was inflated.
                if (tabTitles != null)
                    for (String name : tabTitles) {
                        TabSegment.TabItem tab = new TabSegment.TabItem(name);
                        if (MyApplication.SKIN_MODE == 1) {
                            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.C3_skin_night),
                                    ContextCompat.getColor(getContext(), R.color.C13_skin));
                        } else {
                            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.C3_skin),
                                    ContextCompat.getColor(getContext(), R.color.C13_skin));
                        }
                        overlayTabSegment.addTab(tab);
                    }
                // Starts on the main bar's selection; selecting on the overlay forwards the index
                // to the main bar, whose own listener swaps the page.
                overlayTabSegment.selectTab(mTabSegment.getSelectedIndex());
                overlayTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int index) {
                        super.onTabSelected(index);
                        mTabSegment.selectTab(index);
                        mTabSegment.updateSelection(index);
                    }
                });
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void applyTabSegmentStyle(@NonNull TabSegment segment) {
        if (baseActivity == null || segment == null) {
            return;
        }
        // SKIN_MODE 1 selects the night palette; any other value uses the day palette.
        if (MyApplication.SKIN_MODE == 1) {
            segment.setDefaultNormalColor(baseActivity.getResColor(R.color.C3_skin_night));
            segment.setColors(baseActivity.getResColor(R.color.tool_bar_new),
                    baseActivity.getResColor(R.color.line_divider_line_color_skin_night));
        } else {
            segment.setDefaultNormalColor(baseActivity.getResColor(R.color.C3_skin));
            segment.setColors(baseActivity.getResColor(R.color.C9),
                    baseActivity.getResColor(R.color.divider));
        }
    }

    private void updateTabSegmentVisibility(int y, int oldY) {
        // Shows the overlay only while scrolling up past the main bar. Example: oldY 900, y 850,
        // bar top 600 gives 50 > 0 and 850 > 600, so it shows; scrolling down from 850 to 900
        // hides it.
        boolean needShow = oldY - y > 0 && y > mTabSegment.getTop();
        if (needShow) {
            inflateTabSegment();
            overlayTabSegment.setVisibility(View.VISIBLE);
        } else if (overlayTabSegment != null) {
            overlayTabSegment.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFragmentResume() {
        // Every time the fragment resumes, the quote data is re-requested and the visible tab page
        // gets the current stock bundle.
        super.onFragmentResume();
        refreshQuoteData();
        buildStockBundle();
    }

    /**
     * 构建股票参数Bundle
     */
    private Bundle buildStockBundle() {
        // The same four keys are sent to every tab page; notifyFragmentsBundle reuses the returned
        // bundle for the pages that are not showing.
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", stockMarket);
        bundle.putString("EXTRA_STOCK_CODE", stockCode);
        bundle.putString("EXTRA_STOCK_NAME", stockName);

        if (currentFragment != null) {
            currentFragment.updateViewContent(bundle, true);
        }
        return bundle;
    }

    // ==================== 交易按钮处理 ====================

    @OnClick({R.id.alertStockBtn, R.id.buyBtn, R.id.marketSwitchBtn, R.id.myStockBtn, R.id.openBtn, R.id.dayTradeBtn, R.id.talkStockBtn})
    public void onViewClicked(View view) {
        // Single butterknife handler for the bottom-bar and chart buttons, dispatched on the view
        // id.
        int id = view.getId();
        if (id == R.id.alertStockBtn) {// 预警
            openAlertStock();
        } else if (id == R.id.buyBtn) {// 买入
            openTradePanel(false);

            StatisticsManager.onEvent(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                            + "normaltrade");

        } else if (id == R.id.marketSwitchBtn) {// k线
            // Toggles the chart's full-screen mode for the current time type.
            klViewController.clickFullScreen(timeType, marketSwitchBtn);

        } else if (id == R.id.myStockBtn) {// 加自选
            // Adds or removes the stock from the optional list and updates the button text and
            // icon.
            OptionalStockManager.toggleOptional(innerCode, stockMarket, myStockText, myStockAddImg, baseActivity, null);

        } else if (id == R.id.openBtn) {// 开户、恢复交易...
            openAccount();

        } else if (id == R.id.dayTradeBtn) {// 融资融券
            openTradePanel(true);

            StatisticsManager.onEvent(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                            + "fianancetrade");

        } else if (id == R.id.talkStockBtn) {// 大家说
            openTalkStock();

        }
    }

    /**
     * Set by updateOpenAccountState; openAccount does nothing once this is true.
     */
    private boolean hasOpenAccount;
    private boolean reopenAccount;
    /**
     * Button captions for the trade popup and the alert screen, filled from the financing response
     * (type 459).
     */
    private String buyTxt = "";
    private String sellTxt = "";

    private void openAccount() {
        // Acts only when no account is open and needLogin returns false; the analytics tag depends
        // on reopenAccount.
        if (!hasOpenAccount && !UserManager.needLogin(baseActivity)) {
            OrderManager.openAccount(baseActivity);
            if (reopenAccount) {
                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                                + "reopen");
            } else {
                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                                + "_openaccount");

            }

        }
    }

    @Override
    public void onStockNameClick(TextView fullscreenTextView, View indexLayout, View subTabContainer) {
        // Only applies in landscape. Mode 0 of ViewToggleTool shows the peer list and mode 1 hides
        // it; the chart is then re-measured for its new width and redrawn for the current time
        // type.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalStockList.getVisibility() == View.GONE) {
                horizontalStockList.setVisibility(View.VISIBLE);
                ViewToggleTool.toggle(0, fullscreenTextView, indexLayout, subTabContainer, horizontalAdapter == null);
                klViewController.setShowStockList(true);
            } else {
                horizontalStockList.setVisibility(View.GONE);
                ViewToggleTool.toggle(1, fullscreenTextView, indexLayout, subTabContainer, horizontalAdapter == null);
                klViewController.setShowStockList(false);
            }
            klViewController.resetMeasure();
            klViewController.rebuildOnScreenChange(initRequest.getTimeType());
            refreshMarketHelper();
        }
    }

    @Override
    public void onImageClick(TextView fullscreenTextView, View indexLayout, View subTabContainer) {
        // Leaving full screen: the adjustment is reset to 1, with a new history request if it was
        // different, and the screen is forced back to portrait with the peer list hidden.
        klViewController.setShowStockList(false);

        if (fetchType != 1) {
            fetchType = 1;
            addRequestToRequestCache(ActivityRequestFactory.createHistoryRequest(initRequest.getRequestID(), innerCode, stockCode, stockName, stockMarket, "", fetchType));
        }
        if (baseActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            baseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            horizontalStockList.setVisibility(View.GONE);
            ViewToggleTool.toggle(1, fullscreenTextView, indexLayout, subTabContainer, horizontalAdapter == null);
            klViewController.setShowStockList(false);
        }
    }

    private void openTradePanel(boolean isFinancing) {
        // Stops when the user has to log in first.
        if (UserManager.needLogin(baseActivity)) return;

        // Financing in market type 1, or in type 2 when canShort is not "1", skips the popup and
        // opens a long order with the finance trade type; every other case shows the long/short
        // popup.
        if ((isFinancing && 1 == MarketTypeResolver.getMarketType(stockMarket)) ||
                (isFinancing && 2 == MarketTypeResolver.getMarketType(stockMarket) && !"1".equals(entityData.canShort()))) {
            OrderManager.saveTradeType(getActivity(), OrderManager.TYPE_FINANCE, stockMarket);
            openTradeWithType(0);
            StatisticsManager.onEventWithParam(baseActivity,
                    "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                            + ".tradetype", "long");
        } else {
            // Financing mode passes no captions; market type 2 in financing mode also clears the
            // short caption.
            String longStr = isFinancing ? "" : buyTxt;
            String shortStr = isFinancing ? "" : sellTxt;
            if (isFinancing && 2 == MarketTypeResolver.getMarketType(stockMarket)) {
                shortStr = "";
            }
            TradeOrderPopup popup = new TradeOrderPopup(getContext(), longStr, shortStr, isFinancing);
            popup.setTradeOrderListener(new TradeOrderPopup.TradeOrderListener() {

                @Override
                public void onBuyClick(boolean value) {
                    if (value) {
                        OrderManager.saveTradeType(getActivity(), OrderManager.TYPE_FINANCE, stockMarket);
                    } else {
                        StatisticsManager.onEvent(baseActivity,
                                "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + ".Tab1");
                        OrderManager.saveTradeType(getActivity(), OrderManager.TYPE_NORMAL, stockMarket);
                    }
                    StatisticsManager.onEventWithParam(baseActivity,
                            "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                                    + ".tradetype", "long");
                    openTradeWithType(0);
                }

                @Override
                public void onSellClick(boolean value) {
                    if (value) {
                        OrderManager.saveTradeType(getActivity(), OrderManager.TYPE_FINANCE, stockMarket);
                    } else {
                        OrderManager.saveTradeType(getActivity(), OrderManager.TYPE_NORMAL, stockMarket);
                        StatisticsManager.onEvent(baseActivity,
                                "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + ".Tab2");
                    }
                    StatisticsManager.onEventWithParam(baseActivity,
                            "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                                    + ".tradetype", "short");
                    openTradeWithType(1);
                }
            });
            // Lets the popup resize when the soft keyboard opens.
            popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popup.showAtLocation(bottomTradeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void openTradeWithType(int direction) {
        // Rechecks login before opening the panel; direction 0 is buy/long and 1 is sell/short.
        if (UserManager.needLogin(baseActivity)) return;

        ActivityRequestContext ctx = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, stockMarket);
        ctx.setBuySellType(direction);
        ctx.setType(stockType);
        ctx.setShowTab(true);
        openTradeByType(direction);
    }

    private void openTradeByType(int direction) {
        showTradeFragment(direction, "");
    }

    /**
     * 创建并显示交易面板
     */
    private void showTradeFragment(int buySellType, String type) {
        // Needs a loaded quote because the panel reads leverage, DLP and short-sell flags from it.
        // Each call builds a new panel that replaces whatever is in fragmentContent;
        // commitAllowingStateLoss lets this run after state is saved.
        try {
            if (entityData == null) {
                return;
            }
            fragmentContent.setVisibility(View.VISIBLE);

            tradeHkusFragment = TradeHKUSFragment.newInstance(stockName,
                    innerCode,
                    stockCode,
                    stockMarket,
                    null,
                    buySellType,
                    0,
                    entityData.isDlp(),
                    bidPrice,
                    askPrice,
                    entityData.dlpleverage(),
                    tradeEnabled,
                    entityData.canShort(),
                    type);

            // The panel goes into the child fragment manager, the same one hideTradeFragment and
            // onConfigurationChanged remove it from.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContent, tradeHkusFragment)
                    .commitAllowingStateLoss();
            tradeShown = true;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 移除交易面板
     *
     * @param needCloseLandscape 未移除 tradeFragment 时返回的值
     */
    public boolean hideTradeFragment(boolean needCloseLandscape) {
        try {
            // Returns true only when the TradeFragment branch removes a shown panel; removing the
            // HK/US panel, doing nothing, or an exception all return the caller's
            // needCloseLandscape.
            if (tradeFragment != null && tradeFragment.isAdded() && tradeShown) {
                getChildFragmentManager().beginTransaction()
                        .remove(tradeFragment)
                        .commitAllowingStateLoss();
                return true;
            } else if (tradeHkusFragment != null && tradeHkusFragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .remove(tradeHkusFragment)
                        .commitAllowingStateLoss();
                tradeShown = false;
                return needCloseLandscape;
            }
            return needCloseLandscape;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return needCloseLandscape;
        }
    }

    /**
     * 分享股票图片
     */
    public void shareStockImage() {
        try {
            if (entityData == null) return;
            // Scrolls to the top so the capture starts at the page header.
            scrollView.scrollTo(0, 0);

            // The capture height is the bottom of the period and chart block, limited to the
            // refresh layout's height. Example: block bottom 1400 px, layout 1200 px, so 1200 px
            // is captured.
            int height = periodAndKlineLayout.getBottom();
            if (height > refreshLayout.getHeight()) {
                height = refreshLayout.getHeight();
            }
            String url = ConfigUtils.getString(MyApplication.getInstance(), "share_image_ur");
            // A capture still running is disposed so only the newest result reaches the share
            // screen.
            if (shareDisposable != null && !shareDisposable.isDisposed()) {
                shareDisposable.dispose();
            }
            ViewToggleTool.captureImage(refreshLayout, height, url)
                    .subscribeWith(shareDisposable = new ApiObserver<Bitmap>() {
                        @Override
                        public void onError(ApiException exception) {
                            ToastTool.showToast("");
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // Title is "name(code)"; the content line holds the formatted price
                            // and change, then the open-state text on a new line.
                            String title = initRequest.getStockName() + "(" + stockCode + ")";
                            String content = "" +
                                    ColorUtil.formatPrice(entityData.newPrice()) + "" +
                                    ColorUtil.formatChange(entityData.markUp()) + "\n" +
                                    entityData.openStateText();
                            ((StockDetailActivity) baseActivity).openShareImg(title, content, bitmap, ShareTypeEnum.STOCK_30.getValue(), initRequest.getInnerCode());
                        }
                    });
            // Registered with the fragment's disposables so the capture is cleared with them.
            mDisposables.add(shareDisposable);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // ==================== 按钮点击事件 ====================

    private void openTalkStock() {
        // checkLoginType returning true stops the flow; the request carries a talk type derived
        // from the market and opens with a slide-up animation.
        if (UserManager.checkLoginType(baseActivity, 1)) return;

        ActivityRequestContext ctx = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, "");
        ctx.setType(MarketTypeResolver.getTalkType(stockMarket));
        baseActivity.moveNextActivity(StockTalkActivity.class, ctx);
        baseActivity.overridePendingTransition(R.anim.bottom_in, R.anim.nochange_inout);

        StatisticsManager.onEvent(baseActivity,
                "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                        + ".dianping");
    }

    private void openAlertStock() {
        if (UserManager.checkLoginType(baseActivity, 1)) return;

        // Opens the alert screen only once a quote is loaded, passing price, change, change rate
        // and trade captions; the analytics event fires either way.
        if (entityData != null) {
            ActivityRequestContext ctx = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, stockMarket);
            ctx.setNewPrice(ColorUtil.formatPrice(entityData.newPrice()));
            ctx.setUpdown(ColorUtil.formatChange(entityData.rise()));
            ctx.setUpdownRate(ColorUtil.formatChange(entityData.markUp()));
            ctx.setBuyTxt(buyTxt);
            ctx.setSellTxt(sellTxt);
            ctx.setStockCode(stockCode);
            baseActivity.moveNextActivity(AlertStockActivity.class, ctx);
        }

        StatisticsManager.onEvent(baseActivity,
                "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket)
                        + ".code.yujing");

    }

    // ==================== 切换 ====================
    private void setupTopViewListener() {
        quoteDetailsTopView.setOnCLickListener(new QuoteDetailsTopInfoView.OnTopInfoClickListener() {
            @Override
            public void onSwitchCodeClick() {
                // Switching to the linked stock opens a new detail screen and finishes this
                // activity.
                if (entityData != null) {
                    StockNavigator.openSwitchStock(
                            MarketTypeResolver.getRequestId("" + entityData.switchmarket()),
                            "" + entityData.switchinncode(),
                            entityData.switchsymbol(),
                            entityData.switchstockname(),
                            "" + entityData.switchmarket(),
                            entityData.switchtype(),
                            entityData.switchtype());
                    baseActivity.finish();
                }
            }

            @Override
            public void onAhLayoutClick() {
                // Opens the paired listing without closing this screen.
                if (entityData != null) {
                    StockNavigator.openAhStock(
                            MarketTypeResolver.getRequestId(entityData.ahMarket()),
                            entityData.ahInnerCode(),
                            entityData.ahStockCode(),
                            entityData.ahStockName(),
                            entityData.ahMarket());
                }
            }

            @Override
            public void onTopItemClick() {
                // Tapping the top info area dismisses the chart crosshair.
                refreshMarketHelper();
            }
        });
    }

    /**
     * 重置股票数据，切换股票时调用
     */
    private void reloadStockData() {
        // Expects initRequest to already hold the new stock, as switchStockFromList sets it.
        // Order: period codes, activity context, five-level and buy/sell state reset, re-request,
        // button state, target layout, then the tab flags.
        if (initRequest == null) return;

        updateRequestType();

        // 更新 Activity 的 RequestContext
        if (stockDetailActivity != null) {
            // Keeps the host activity's request context in step with the stock now shown.
            stockDetailActivity.onRequestContext(initRequest);
        }

        // Old five-level data is dropped so pushes and layouts for the new stock do not reuse it.
        fiveData = null;

        buySellData = new BuySellInfoDetailViewData();
        buySellData.init(stockMarket, true);
        stockType = initRequest.getType();
        refreshQuoteData();

        refreshStockState(stockMarket, stockCode);
        if (targetLayout != null) {
            targetLayout.updateByMarket(stockMarket, timeImageView);
        }

        // Reset so the next loadTabTitles works them out again from the new stock's quote.
        etfFlag = 0;
        gangtongFlag = false;
    }

    /**
     * The row of tabRanges for the current market family, in the slot order used by
     * TabClickListener and MinuteIndexListener.
     */
    private int[] klTypeCodes;

    private void updateRequestType() {
        // Maps the request ID to a row of period codes: 6 → row 1, 102 → 2, 146 → 3, 7 → 4,
        // anything else → row 0.
        requestId = initRequest.getRequestID();
        quoteDetailsTopView.bindRequest(initRequest);

        if (requestId == 6) {
            klTypeCodes = tabRanges[1];
        } else if (requestId == 102) {
            klTypeCodes = tabRanges[2];

        } else if (requestId == 146) {
            klTypeCodes = tabRanges[3];

        } else if (requestId == 7) {
            klTypeCodes = tabRanges[4];

        } else {
            klTypeCodes = tabRanges[0];
        }

        // Request ID 146 has no minute periods, so the minute button is hidden;
        // switchStockFromList also falls back to time-sharing for it.
        if (requestId == 146) {
            minuteKlBtn.setVisibility(View.GONE);
        } else {
            minuteKlBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 周期 tab 的按钮、文字、下划线
     */
    private static int[] tabButtonIds = {R.id.rtBtn, R.id.klBtn,
            R.id.weekKlBtn, R.id.monthKlBtn, R.id.rt5DayBtn, R.id.minuteKlBtn};

    /**
     * Button, text and underline ids form parallel arrays indexed by klType: time-sharing, day,
     * week, month, five-day, minute.
     */
    private static int[] tabTextIds = {R.id.rtTv, R.id.klDayTv,
            R.id.klWeekTv, R.id.klMonthTv, R.id.rt5DayTv, R.id.klMinuteTv};

    private static int[] tabLineIds = {R.id.rtTvLine, R.id.klDayTvLine,
            R.id.klWeekTvLine, R.id.klMonthTvLine, R.id.rt5DayTvLine, R.id.klMinuteTvLine};

    /**
     * Period request codes shared with another fragment class, one row per market family.
     */
    private static final int[][] tabRanges = com.priroren.stock.activity.stockdetail.stock.stockdetail.view.StockDetailQuoteFragment.periodRequestIds;

    private void refreshStockState(String marketType, String stockCode) {
        // Both calls read the fragment's fields; the parameters are not used inside.
        updateTradeVisibility();
        OptionalStockManager.refreshButton(innerCode, myStockText, myStockAddImg);
    }

    /**
     * True when the quote flags either connect program with "1"; passed on to the HK/US trade
     * panel.
     */
    private boolean tradeEnabled;
    private boolean tradeShown = false;

    /**
     * 根据市场类型更新交易按钮可见性
     */
    private void updateTradeVisibility() {
        // Before any quote both flags are null, which makes tradeEnabled false.
        String isshengangtong = null;
        String ishgt = null;

        if (entityData != null) {
            isshengangtong = entityData.shengangtong();
            ishgt = entityData.hugangtong();
        }
        tradeEnabled = "1".equals(isshengangtong) || "1".equals(ishgt);
        if (tradeFlayout == null) {
            return;
        }

        // Tradable stocks in market types 1 and 2 always show the trade bar; other market types
        // show it only when tradeEnabled. Example: a tradable stock in another market type with
        // both flags "0" hides it.
        if (MarketTypeResolver.canTrade(stockMarket, stockCode)) {
            if (1 == MarketTypeResolver.getMarketType(stockMarket) || 2 == MarketTypeResolver.getMarketType(stockMarket)) {
                tradeFlayout.setVisibility(View.VISIBLE);
            } else {
                if (tradeEnabled) {
                    tradeFlayout.setVisibility(View.VISIBLE);
                } else {
                    tradeFlayout.setVisibility(View.GONE);
                }
            }
        } else {
            tradeFlayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // The whole sequence sits in one try block, so a failing step skips the ones after it.
            orientation = newConfig.orientation;
            updateHorizontalTop(orientation);
            updateMarketSwitch(orientation);

            updateLayoutForOrientation(orientation);

            // Index bar, HK refresh tip, VIP banner, optional button and ad are re-evaluated for
            // the new orientation.
            updateZsInfo(stockMarket, orientation);
            if (MarketTypeResolver.isHkMarket(stockMarket)) {
                updateHkRefreshTip(orientation);
            }
            updateVipHkView();
            OptionalStockManager.refreshButton(innerCode, myStockText, myStockAddImg);
            updateAdVisibility(orientation);

            // 更新五档布局
            if (fiveDetailLayout != null) {
                fiveDetailLayout.onOrientationChanged(orientation);
            }

            // An open HK/US trade panel is removed on rotation and tradeShown cleared.
            if (tradeHkusFragment != null && tradeHkusFragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .remove(tradeHkusFragment)
                        .commitAllowingStateLoss();
                tradeShown = false;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 更新水平模式的顶部布局
     */
    private void updateHorizontalTop(int orientation) {
        // The first landscape rotation inflates the top view; its stock name is clickable only
        // when the peer list adapter already has items.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 需要显示水平顶部
            if (horizontalTopView == null) {
                horizontalTopView = (StockDetailHorizontalTopView) ((ViewStub) rootView.findViewById(R.id.horizontalTop)).inflate();
                horizontalTopView.setTopViewClickListener(this);
                if (horizontalAdapter != null && horizontalAdapter.getCount() > 0) {
                    horizontalTopView.setStockNameLayoutView(horizontalAdapter);
                    horizontalTopView.setStockNameLayoutClickable(true);
                } else {
                    horizontalTopView.setStockNameLayoutClickable(false);
                }
            } else {
                horizontalTopView.setVisibility(View.VISIBLE);
            }
            // The landscape top view is bound with the current quote on every landscape rotation.
            horizontalTopView.bindQuote(entityData);
        } else {
            // 隐藏水平顶部
            if (horizontalTopView != null) {
                horizontalTopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 按屏幕方向更新k线切换按钮
     */
    private void updateMarketSwitch(int orientation) {
        // The presenter is told the orientation; landscape passes 105.0F and portrait 80.0F for
        // the switch button, then the chart is re-measured and redrawn.
        klViewController.setScreenType(orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateTargetLayout(klType);
            klViewController.setMarketSwitchBtn(marketSwitchBtn, 105.0F);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            klViewController.setMarketSwitchBtn(marketSwitchBtn, 80.0F);
        }
        klViewController.resetMeasure();
        klViewController.rebuildOnScreenChange(initRequest.getTimeType());
    }

    /**
     * 根据方向更新广告可见性
     */
    private void updateAdVisibility(int orientation) {
        // Landscape always hides the ad; portrait redraws it from the last ad data kept in
        // adLinkData.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivAdvertisingActivity.setVisibility(View.GONE);
        } else {
            showAdBanner(adLinkData);
        }
    }

    /**
     * 根据方向更新布局
     */
    private void updateLayoutForOrientation(int orientation) {
        // Assumes the host is a StockDetailActivity for the toolbar calls.
        StockDetailActivity activity = (StockDetailActivity) getActivity();

        // Portrait restores headers, tabs, pages, pull-to-refresh and the bottom bar; landscape
        // hides them, disables pull-to-refresh and hides the toolbar to leave room for the chart.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏显示
            if (horizontalStockList != null) {
                horizontalStockList.setVisibility(View.GONE);
                klViewController.setShowStockList(false);
            }
            stickyMarketHeaderSpace.setVisibility(View.VISIBLE);
            tabTopSpace.setVisibility(View.VISIBLE);
            mTabSegment.setVisibility(View.VISIBLE);
            bottomPager.setVisibility(View.VISIBLE);
            stickyMarketHeader.setVisibility(View.VISIBLE);
            quoteDetailsTopView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshHeader.setVisibility(View.VISIBLE);
            if (buySellInfoView != null) {
                buySellInfoView.setVerticalScreenChange(fiveData);
            }
            // 底部交易按钮显示
            bottomTradeLayout.setVisibility(View.VISIBLE);
            // 顶部栏显示
            activity.showToolbar();
        } else {// 横屏隐藏
            stickyMarketHeaderSpace.setVisibility(View.GONE);
            tabTopSpace.setVisibility(View.GONE);
            mTabSegment.setVisibility(View.GONE);
            bottomPager.setVisibility(View.GONE);
            refreshHeader.setVisibility(View.GONE);
            stickyMarketHeader.setVisibility(View.GONE);
            quoteDetailsTopView.setVisibility(View.GONE);
            // 底部交易按钮隐藏
            bottomTradeLayout.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
            if (buySellInfoView != null) {
                buySellInfoView.setHorizontalScreenChange();
            }
            klViewController.setShowStockList(false);

            activity.hideToolbar();
        }
    }

    private boolean extraFlag;
    private int etfFlag = 0;// 是否为etf
    private boolean gangtongFlag = false;// 判断是否是港通，true为港通
    /**
     * Works out titles from the market and the quote's ETF and connect flags. Only when they
     * differ from the current ones are the pages rebuilt, both bars refilled, tab 0 selected and
     * tabTitles stored. Returns the titles, or null if anything throws.
     */
    private String[] loadTabTitles(String marketType, IEntityData entity) {
        try {
            etfFlag = entity == null ? 0 : entity.isEtf();
            gangtongFlag = entity != null && ("1".equals(entity.hugangtong()) || "1".equals(entity.shengangtong()));

            String[] titles = MarketTypeResolver.getTabTitles(
                    baseActivity, marketType, innerCode, etfFlag,
                    gangtongFlag, extraFlag, false, false);

            // Arrays.equals also treats two null arrays as equal; on the first call tabTitles is
            // null, so non-null titles always trigger a rebuild.
            if (!Arrays.equals(titles, tabTitles)) {
                loadFragments(marketType, entity);
                fillTabSegment(mTabSegment, titles);
                // The overlay may not be inflated yet; fillTabSegment skips a null bar.
                fillTabSegment(overlayTabSegment, titles);
                setupMainTabs();
                mTabSegment.selectTab(0);
                // Stored after both bars are filled; inflateTabSegment later reads these titles to
                // fill the overlay.
                tabTitles = titles;
            }

            return titles;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    private void fillTabSegment(TabSegment segment, String[] titles) {
        if (segment != null) {
            // Old items are removed before the new titles are added.
            segment.reset();
            for (String name : titles) {
                TabSegment.TabItem tab = new TabSegment.TabItem(name);
                segment.addTab(tab);
            }
            segment.notifyDataChanged();
        }
    }

    /**
     * 加载tab fragment列表
     *
     * @param name  市场
     * @param entity 数据
     */
    private void loadFragments(String name, IEntityData entity) {

        // Works out the same flags as loadTabTitles so the page list matches the titles.
        etfFlag = entity == null ? 0 : entity.isEtf();
        gangtongFlag = entity != null && ("1".equals(entity.hugangtong()) || "1".equals(entity.shengangtong()));

        List<BaseFragment> fragments = MarketTypeResolver.getTabFragments(
                name, innerCode, stockName, stockCode, etfFlag, gangtongFlag,
                extraFlag, false, false);
        // The existing list object is refilled rather than replaced, so showTabFragment and
        // notifyFragmentsBundle keep seeing the same instance.
        pagerFragments.clear();
        pagerFragments.addAll(fragments);
    }

    /**
     * 显示并定位 tab到指定页面
     */
    private synchronized void showTabFragment(int whichoff) {
        // Pages are tagged with their index. Example: on tab 0, selecting 2 hides page 0 and adds
        // page 2 with tag "2"; going back to 0 finds tag "0", hides 2 and shows 0. Selecting the
        // page already shown returns without committing.
        try {
            BaseFragment target;
            FragmentTransaction trans = getChildFragmentManager().beginTransaction();

            target = (BaseFragment) getChildFragmentManager().findFragmentByTag(String.valueOf(whichoff));
            if (target != null && target == currentFragment) {
                return;
            }

            if (currentFragment != null) {
                // Hiding is committed in its own transaction, and a new one is started for the
                // show or add.
                trans.hide(currentFragment).commitAllowingStateLoss();
                trans = getChildFragmentManager().beginTransaction();
            }
            if (!pagerFragments.isEmpty()) {
                // Assumes the index is inside pagerFragments; an out-of-range index throws and is
                // caught below.
                target = pagerFragments.get(whichoff);
                if (target != null && target.isAdded()) {
                    trans.show(target);
                } else {
                    trans.add(R.id.bottomPager, target, String.valueOf(whichoff));
                }
                currentFragment = target;
                trans.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void refreshMarketHelper() {
        // Dismisses the chart's crosshair line; called on scroll, on taps and from the floating
        // window.
        if (klViewController != null) {
            klViewController.cancelIndexLine();
        }
    }

    // ==================== 数据加载 ====================

    private int requestId;
    /**
     * Request ID of the quote asked for after a stock switch, so that quote is still accepted
     * after the replayed tab click replaces initRequest with a period request.
     */
    private int pendingRequestId;

    @Override
    public void updateViewData(int requestType, String json, String symbol) {

        // 标记刷新状态为成功
        refreshLayout.finishLoadMore(true);

        // Quote response types; the callback drops results whose type matches neither the current
        // request nor the pending switch request.
        if (requestType == 5 || requestType == 146 || requestType == 6 || requestType == 102 || requestType == 7 || requestType == 576 || requestType == 577) {
            // 行情数据
            parseData(QuoteDataParser.parseQuote(requestType, json, timeType, stockMarket), (IEntityData entityData) -> {
                if (initRequest.getRequestID() != requestType && pendingRequestId != requestType) {
                    return;
                }
                this.entityData = entityData;

                if (this.entityData == null) return;

                // The server's stock code wins when it is present.
                if (!StringUtils.isEmpty(this.entityData.stockCode())) {
                    stockCode = this.entityData.stockCode();
                }
                // 处理新股申购/股票退市
                if (handleSubscribe(this.entityData)) {
                    baseActivity.finish();
                    return;
                }
                // A listing state of 0 shows the delisting text in the error panel; processing
                // still continues.
                if (this.entityData.listingstatecode() == 0) {
                    showErrorPanel(this.entityData.delistingtext());
                }

                applyQuoteData(requestType, json);

                autoTradeSell();
                baseActivity.stopRefresh(this.entityData.openState());

                // Asks for financing captions at the current price; the answer arrives as type 459
                // below.
                StockNavigator.requestFinancing(459, stockCode, ColorUtil.formatPrice(this.entityData.newPrice()));
            });
        } else if (requestType == 105) {
            // 五档数据
            loadFiveData(json);

        } else if (requestType == 602 || requestType == 603 || requestType == 604) {
            // 指数滚动条数据
            parseData(
                    JsonResolver.parseObject(json, ScrollbarZSDataInfo.class),
                    (ScrollbarZSDataInfo scrollbarZSDataInfo) -> {
                        // Stores the index data and redraws the index bar for the last known
                        // orientation.
                        zsDataInfo = scrollbarZSDataInfo;
                        updateZsInfo(stockMarket, orientation);
                    });
        } else if (requestType == 9 || requestType == 10 || requestType == 11 || requestType == 453 || requestType == 454 || requestType == 455 || requestType == 456 || requestType == 457 || requestType == 12 || requestType == 13 || requestType == 14) {
            // K线数据
            // 切换 tab 后忽略非当前请求的数据
            ColorUtil.dataReady = false;
            // A response for a period the user has already left is ignored.
            if (initRequest.getRequestID() != requestType) {
                return;
            }
            parseData(QuoteDataParser.parseKline(requestType, json, innerCode, timeType, fetchType),
                    (IEntityData data) -> {

                        quoteData = data;

                        if (quoteData == null) {
                            return;
                        }
                        // A hq-visible value of "0" stops the refresh and skips drawing.
                        if (!handleRefreshState(quoteData.getHqVisable())) {
                            return;
                        }

                        // Drawn only when the presenter is on the K-line tab (id 1); an empty
                        // result clears the chart instead.
                        if (klViewController.getCurrentTabId() == 1) {
                            if (quoteData != null && quoteData.size() == 0) {
                                klViewController.clearDrawState();
                            } else {
                                klViewController.setImageEntity(quoteData);
                            }
                        }

                        // Each accepted K-line result is followed by a buy/sell detail request
                        // with the current paging.
                        StockNavigator.requestBuySellDetail(innerCode, stockMarket, buySellData.step, buySellData.detailsStartIndex, buySellData.detailsEndIndex);

                    });

        } else if (requestType == 402) {
            parseData(JsonResolver.parseObject(json, ADLinkData.class),
                    (ADLinkData data) -> {
                        // Kept so rotations back to portrait can show the ad again without a new
                        // request.
                        adLinkData = data;
                        showAdBanner(data);
                    });
        } else if (requestType == 30) {
            CommonData data = JsonResolver.parseCommonData(json);

            if (data != null) {
                // A successful add updates the optional cache and button and shows a toast; a
                // failure shows the server's message.
                if (data.isSuccessBoo()) {
                    OptionalStockManager.updateCache(innerCode, 0);
                    OptionalStockManager.setButtonState(true, myStockText, myStockAddImg);
                    ToastTool.showToast("已添加至自选");

                    StatisticsManager
                            .onEvent(baseActivity,
                                    "hq.market.fenshi."
                                            + MarketTypeResolver.getStatMarket(stockMarket)
                                            + "");

                } else {
                    ToastTool.showToast(data.getInfo());
                }
            }
        } else if (requestType == 459) {
            // The financing body is decoded before it is parsed; only error_no 0 updates the
            // captions and the open-account state.
            FinancingData data = JsonResolver.parseObject(ResponseDecoder.decode(json), FinancingData.class);

            if (data != null) {
                if (data.getError_no() == 0) {
                    buyTxt = data.getBtnbuy();
                    sellTxt = data.getBtnsell();
                    updateOpenAccountState();
                }
            }
        } else if (requestType == 506 || requestType == 507 || requestType == 508) {
            // Peer list response types; bindHorizontalStocks may still prefer the shared cached
            // list.
            bindHorizontalStocks(JsonResolver.parseObject(json, HorizontalStockListData.class));
        }
    }

    /**
     * 处理订阅状态
     *
     * @return 是否需要关闭页面
     */
    private boolean handleSubscribe(IEntityData entity) {
        // Ordinary stocks only update the subscribe record and keep the page open. IPO gets
        // ipoType "0" and isAnPan gets "1"; both save a subscription, open the subscription screen
        // and return true so the caller finishes the activity.
        if (!"1".equals(entity.isIPO()) && !"1".equals(entity.isAnPan())) {
            PhoneUtil.updateSubscribe(innerCode, true);
            return false;
        }
        String ipoType = "0";

        if ("1".equals(entity.isAnPan())) {
            ipoType = "1";
        }
        // 发送订阅
        PhoneUtil.saveSubscribe(new SubscribeStockData(innerCode, stockMarket, ipoType));
        StockNavigator.openSubscribe(stockMarket, innerCode, stockCode, stockName, ipoType);
        return true;
    }

    @SuppressLint("")
    private void applyQuoteData(int requestType, String json) {

        // 融资融券
        if (entityData.isDlp() && !StringUtils.isEmpty(entityData.dlpleverage())) {
            dayTradeBtn.setVisibility(View.VISIBLE);
            if (!entityData.dlpleverage().contains("")) {
                dlpleverage.setText(entityData.dlpleverage() + "");
            } else {
                dlpleverage.setText(entityData.dlpleverage());
            }
        } else {
            dayTradeBtn.setVisibility(View.GONE);
        }
        // sellTxt is overwritten from the quote's short-sell flag here; a later financing response
        // replaces it again.
        sellTxt = entityData.isshortsell() == 0 ? "" : "";
        updateOpenAccountState();
        // 更新UI
        quoteDetailsTopView.bindData(entityData, true);
        updateStickyHeaders();

        // The time-sharing chart is redrawn from the quote only on tab id 0.
        if (klViewController != null && klViewController.getCurrentTabId() == 0) {
            klViewController.setImageEntity(entityData);
        }
        // Re-checks the tab titles with real quote flags; pages are rebuilt only if the titles
        // changed.
        loadTabTitles(stockMarket, entityData);
        // Runs on every quote but only reconnects when there is no connected client.
        startSocketSubscription();
        updateHorizontalTopOrientation();

        updateVipHkView();
        updateTradeVisibility();
        updateAlertIcon();

    }

    private void updateOpenAccountState() {
        // The open-account button replaces the buy/sell buttons when the user is logged in but the
        // status value is empty. Status "-1" → open, not reopen; "0" or unknown → reopen; "1" or
        // "2" → account open, so openAccount does nothing; no status object → open, not reopen.
        hasOpenAccount = false;
        if (StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)
                && UserManager.isLoggedIn()) {
            if (MyApplication.getInstance().userOpenAccountStatus != null) {
                OpenAccountData temp = MyApplication
                        .getInstance().userOpenAccountStatus;

                if ("-1".equals(temp.getWaipanOpenStatus())) {
                    openBtn.setText("");
                    reopenAccount = false;
                } else if ("0".equals(temp.getWaipanOpenStatus())) {
                    openBtn.setText("");
                    reopenAccount = true;
                } else if ("1".equals(temp.getWaipanOpenStatus())
                        || "2".equals(temp.getWaipanOpenStatus())) {
                    openBtn.setText("");
                    hasOpenAccount = true;
                } else {
                    openBtn.setText("");
                    reopenAccount = true;
                }
            } else {
                openBtn.setText("");
                reopenAccount = false;
            }
            openBtn.setVisibility(View.VISIBLE);
            buySellLlayout.setVisibility(View.GONE);
        } else {
            openBtn.setVisibility(View.GONE);
            buySellLlayout.setVisibility(View.VISIBLE);
        }
    }

    private void autoTradeSell() {

        // Runs only for a logged-in user with a non-empty status value, the opposite of the
        // open-account case above.
        if (UserManager.isLoggedIn() && !StringUtils.isEmpty(
                MyApplication.getInstance().userOpenAccountStatusValue)) {
            if (entityData == null) {
                return;
            }
            if (StringUtils.isEmpty(isShort)) {
                return;
            }
            // 判断，已登录已开户已购买当日的用户，自动弹出交易面板
            if (followBuyDay && !tradeSellShown) {
                OrderManager.saveTradeType(getActivity(),
                        OrderManager.TYPE_FINANCE, stockMarket);
                showTradeFragment(Integer.parseInt(isShort), orderNumber);

                StatisticsManager.onEvent(baseActivity,
                        "hq.market.fenshi." + MarketTypeResolver.getStatMarket(stockMarket) + ".trade_sell");
                tradeSellShown = true;

            }

        } else {
            return;
        }
    }

    private void updateAlertIcon() {
        // A warning flag of 1 shows the blue icon, the same drawable in both skins; other values
        // show the plain icon.
        if (entityData.hasuserdefwarning() == 1) {// 已设置预警
            if (MyApplication.SKIN_MODE == 1) {
                alertStockImg.setImageResource(R.drawable.icon_trade_warning_blue);
            } else {
                alertStockImg.setImageResource(R.drawable.icon_trade_warning_blue);
            }
            alterText.setText("");
        } else {// 未设置预警
            alertStockImg.setImageResource(R.drawable.icon_trade_warning);
            alterText.setText("");
        }
    }

    private void updateStickyHeaders() {
        if (stickyMarketHeader != null) {
            // The moving header is refreshed on every quote; the placeholder header is filled
            // once, and the host activity gets every quote.
            stickyMarketHeader.setStockIcon(entityData.getStockImageIcon());
            stickyMarketHeader.setData(entityData);
            if (!headerSpaceInitialized) {
                stickyMarketHeaderSpace.setData(entityData);
                stickyMarketHeaderSpace.setStockIcon(entityData.getStockImageIcon());
                headerSpaceInitialized = true;
            }
            if (stockDetailActivity != null) {
                stockDetailActivity.onEntityData(entityData);
            }
        }
    }


    private void updateHorizontalTopOrientation() {
        // Checks the current configuration and rebinds the landscape top view only if it exists.
        if (getResource().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && horizontalTopView != null) {
            horizontalTopView.bindQuote(entityData);

        }
    }

    /**
     * vip 标识更新
     */
    private RelativeLayout vipHkLayout;

    /**
     * 更新港股vip开启标识
     */
    private void updateVipHkView() {
        // Hidden outside HK markets and when the activity has requested landscape; shown when the
        // quote enables my-quote and its level is "0".
        if (!MarketTypeResolver.isHkMarket(stockMarket) || baseActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (vipHkLayout != null) {
                vipHkLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (entityData != null && entityData.showMyQuote() && "0".equals(entityData.myQuoteLevel())) {
            // 展示模块
            if (vipHkLayout == null) {
                vipHkLayout = (RelativeLayout) ((ViewStub) rootView.findViewById(R.id.vbVipHk)).inflate();
            } else {
                vipHkLayout.setVisibility(View.VISIBLE);
            }
            // The click listener and images are set again on every call that shows the banner.
            vipHkLayout.setOnClickListener(v -> openMyQuote());
            TextView tv_vip_des = vipHkLayout.findViewById(R.id.vip_market_des);
            View icon = vipHkLayout.findViewById(R.id.vip_market_image);
            ((ImageView) icon).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.market_hk_2));
            tv_vip_des.setText(R.string.hk_vip_open_string);
        } else {
            // 关闭模块
            if (vipHkLayout != null) {
                vipHkLayout.setVisibility(View.GONE);
            }
        }
    }

    private void openMyQuote() {
        String statisticsString;
        // The analytics tag depends on whether the market is an HK quote.
        if (MarketTypeResolver.isHkQuote(stockMarket)) {
            statisticsString = "hq.market.fenshi.hk.myhq";
        } else {
            statisticsString = "hq.market.fenshi.us.myhq";
        }
        StatisticsManager.onEvent(getContext(), statisticsString);


        // interceptUrl returning true stops the navigation; otherwise the user's suffix is
        // appended to the my-quote url and a web screen opens.
        if (UserManager.interceptUrl(baseActivity, entityData.myQuoteurl(), "")) {
            return;
        }

        String toUrl = entityData.myQuoteurl() + UserManager.getUrlSuffix();

        ActivityRequestContext ctx = new ActivityRequestContext(-1);
        ctx.setTitle("");
        ctx.setUrl(toUrl);
        baseActivity.moveNextActivity(WebActivity.class, ctx);
    }

    /**
     * Last ad response, reused by updateAdVisibility after rotation.
     */
    private ADLinkData adLinkData;

    private void showAdBanner(ADLinkData adlinkData) {
        try {
            // Markets "10", "11", "14" and "16" never show the ad, and any market shows it only in
            // portrait with a non-empty first image.
            if (StringUtils.isEmpty(stockMarket)) {
                return;
            }
            boolean isShow = false;
            if (!"10".equals(stockMarket) && !"11".equals(stockMarket)
                    && !"14".equals(stockMarket)
                    && !"16".equals(stockMarket)) {
                isShow = true;
            }
            if (isShow && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (adlinkData != null && adlinkData.dataList != null
                        && adlinkData.dataList.size() > 0) {
                    String displayContent = adlinkData.dataList.get(0).getDisplayContent();
                    if (!StringUtils.isEmpty(displayContent)) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivAdvertisingActivity.getLayoutParams();
                        // Height is half of the item's imgHeight in dp. Example: imgHeight "300"
                        // gives 150 dp, converted to px. A non-numeric value throws
                        // NumberFormatException, caught below.
                        lp.height = DeviceUtils.dp2px(getContext(), Integer.valueOf(adlinkData.dataList.get(0).imgHeight) / 2);
                        ivAdvertisingActivity.setLayoutParams(lp);
                        ivAdvertisingActivity.setVisibility(View.VISIBLE);
                        Glide.with(this).load(displayContent).into(ivAdvertisingActivity);
                        ivAdvertisingActivity.setOnClickListener(v -> {
                            ADLinkData dataItem = adlinkData.dataList.get(0);
                            // HK and banner markets override the item's banner ID before the click
                            // is handled.
                            if (MarketTypeResolver.isHkMarket(stockMarket) || MarketTypeResolver.isBannerMarket(stockMarket)) {
                                dataItem.setBannerID("50000");
                            }
                            AdClickManager.handleClick(dataItem, baseActivity);
                        });
                    }
                }
            } else {
                ivAdvertisingActivity.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void requestAdData() {
        // Type 402 is the ad branch in updateViewData.
        StockNavigator.requestAd(402, innerCode, stockMarket);
    }

    private void loadFiveData(String json) {
        // The panel is inflated before parsing so the layout updates have a target.
        inflateFiveDetail();

        // HK and market "7" use the HK/US parser and ignore null results; other markets are parsed
        // only on the time-sharing tab and stop when hqvisible is 0.
        if (MarketTypeResolver.isHkMarket(stockMarket) || "7".equals(stockMarket)) {
            parseData(DetailFiveResolver.parseHkUs(json), (DetailFiveData data) -> {
                if (data == null) return;
                fiveData = data;
                if (MarketTypeResolver.isHkMarket(stockMarket)) {
                    updateHkRefreshTip(orientation);
                }

                updateFiveLayout(stockMarket, data);
            });

        } else if (klViewController != null && klViewController.getCurrentTabId() == 0) {
            parseData(DetailFiveResolver.parse(json), (DetailFiveData data) -> {
                fiveData = data;
                if (fiveData.getHqvisible() == 0) {
                    return;
                }
                updateFiveLayout(stockMarket, data);
            });
        }
        // The loading tip is hidden after any five-level response, whichever branch ran.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    private void applyLevel2Data() {
        // Copies the level flags from the five-level data into the fields read by the socket
        // handler, getFreeSuffix and the trade panel.
        canViewHkLevel2 = fiveData.canViewHKLeve2();
        hkUsVip = fiveData.hasUsVipLevel();
        hasLevel2 = fiveData.getHaslevel2();
        hasLevel = fiveData.getHaslevel();
        klViewController.updateLevel2State(canViewHkLevel2, hkUsVip);

        klViewController.setMarkedButtonVisible(marketSwitchBtn, stockMarket, timeType);
        if (fiveDetailLayout != null) {
            fiveDetailLayout.setTradeFlags(canViewHkLevel2, hkUsVip);
        }
        // Market "7" without US VIP hides the buy/sell view; HK without level-2 hides it and
        // clears canViewHkLevel2, which also stops socket pushes for market type 1.
        if ("7".equals(stockMarket) && !fiveData.hasUsVipLevel()) {
            if (buySellInfoView != null) {
                buySellInfoView.setVisibility(View.GONE);
            }

        } else if (MarketTypeResolver.isHkMarket(stockMarket)
                && !fiveData.isCanviewLevel2()) {
            canViewHkLevel2 = false;
            if (buySellInfoView != null) {
                buySellInfoView.setVisibility(View.GONE);
            }

        } else {
            // With a non-empty list, portrait shows the view (inflating it on first use) and binds
            // it; bid and ask come from the first row.
            if (!fiveData.getFiveList().isEmpty()) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    showBuySellInfo();
                }
            }

            if (!fiveData.getFiveList().isEmpty()) {// 五档列表数据不为空
                if (buySellInfoView != null) {
                    buySellInfoView.bindData(fiveData, buySellData, initRequest.getInnerCode(), initRequest.getStockMark());

                    if (fiveData.getFiveList().size() > 0) {
                        bidPrice = ColorUtil.formatOrDefault(((TradePositionData) fiveData.getFiveList().get(0)).getBidp(), "");
                        askPrice = ColorUtil.formatOrDefault(((TradePositionData) fiveData.getFiveList().get(0)).getAskp(), "");
                    }
                }
            }
        }
    }

    private void updateFiveLayout(String market, DetailFiveData data) {
        // Both the panel and the presenter must exist; the detail list is only redrawn on the
        // time-sharing tab.
        if (fiveDetailLayout == null || klViewController == null) return;

        if (MarketTypeResolver.isHkMarket(market) || "7".equals(market)) {
            applyLevel2Data();
        }

        if (klViewController.getCurrentTabId() == 0) {
            if (MarketTypeResolver.isHkMarket(market) || "7".equals(market)) {
                fiveDetailLayout.setMarketAndType(market, timeType);
                fiveDetailLayout.updateDetailList(data, market);
            } else {
                fiveDetailLayout.setMarketAndType(market, timeType);
                // Outside HK and "7" the five-level rows are also set, with the HK/US trade panel
                // passed so row taps can reach it.
                fiveDetailLayout.setFiveData(data, tradeHkusFragment, null);
                fiveDetailLayout.updateDetailList(data, market);
            }
        }
    }

    /**
     * 显示买卖盘信息
     */
    private void showBuySellInfo() {
        // The stub is inflated on the first call only; later calls just show the view.
        if (buySellInfoView != null) {
            buySellInfoView.setVisibility(View.VISIBLE);
        } else {
            buySellInfoView = (QuoteDetailsBuySellInfoView) ((ViewStub) rootView.findViewById(R.id.HKUSBuySellInfoView)).inflate();
        }
    }

    private void startSocketSubscription() {
        // Only market types 0, 1 and 2 use the push socket.
        boolean needSubscribe = 2 == MarketTypeResolver.getMarketType(stockMarket)
                || 1 == MarketTypeResolver.getMarketType(stockMarket) || MarketTypeResolver.getMarketType(stockMarket) == 0;

        // Reconnects when there is no client or it has dropped; an old client is closed first.
        boolean shouldReconnect = (socketSubscriber == null || !socketSubscriber.isConnected());

        if (shouldReconnect && needSubscribe) {
            if (socketSubscriber != null) {
                socketSubscriber.close();
            }
            socketSubscriber = new QuoteSocketClient();
            // Connects with a handshake packet; onConnected then subscribes for the current stock.
            socketSubscriber.init("", 8991, QuotePacketCodec.buildHandshake());
            socketSubscriber.setListener(this);
            socketSubscriber.connect();
        }
    }

    /**
     * 处理刷新状态
     *
     * @return true 可以继续处理数据，false 停止处理
     */
    private boolean handleRefreshState(String state) {
        // A missing state counts as visible; only "0" stops processing.
        if (state == null) {
            return true;
        }
        if ("0".equals(state)) {
            baseActivity.stopRefresh("0");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribes only if a client still exists and is connected; after onPause has dropped
        // it, the next quote response reconnects.
        if (socketSubscriber != null) {
            if (socketSubscriber.isConnected()) {
                socketSubscriber.resume();
                subscribeQuote();
            }
        }
        // Paired with unregister in onPause; a sticky QuoteRefreshEvent is delivered again on each
        // register.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onPause() {
        super.onPause();

        // Unsubscribes and disconnects while the screen is not visible; startSocketSubscription
        // creates a new client on the next quote.
        if (socketSubscriber != null) {
            unsubscribeQuote();
            socketSubscriber.disconnect();
            socketSubscriber = null;
        }

        baseActivity.stopRefresh("0");
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The view is going away, so the socket is closed and the index bar stops its animation.
        if (socketSubscriber != null) {
            socketSubscriber.disconnect();
        }
        socketSubscriber = null;

        if (zsInfoView != null) {
            zsInfoView.stop();
        }
    }

    @Override
    public void nestedFragmentResponseCallBack(int requestType, String json, String symbol) {
        // Responses from child pages go through the same dispatcher.
        updateViewData(requestType, json, symbol);
    }

    private void updateZsInfo(String marketType, int orientation) {
        // Markets without an index bar hide and stop it; landscape only tells an existing view;
        // portrait inflates or shows it with the latest data.
        if (MarketTypeResolver.hideIndexInfo(marketType)) {
            if (zsInfoView != null) {
                zsInfoView.setVisibility(View.GONE);
                zsInfoView.stop();
            }
            return;
        }
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            if (zsInfoView != null) {
                zsInfoView.setHorizontalScreenChange();
            }
        } else if ((Configuration.ORIENTATION_PORTRAIT == orientation)) {
            // 竖屏
            showZsInfo();
        }

    }

    private void showZsInfo() {
        try {
            if (zsInfoView == null) {
                zsInfoView = (QuoteZSInfoView) ((ViewStub) rootView.findViewById(R.id.ZSInfo)).inflate();
            } else {
                zsInfoView.setVisibility(View.VISIBLE);
            }
            // zsDataInfo may still be null here if the index request has not answered.
            zsInfoView.setVerticalScreenChange(zsDataInfo);
            zsInfoView.setData(zsDataInfo);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private RelativeLayout hkRefreshTipLayout;

    private void updateHkRefreshTip(int orientation) {
        try {
            // Shows the tip only in portrait, for HK stocks without level-2, until the user closes
            // it; closing stores 1 under "show_hk_tips" so it stays hidden.
            if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                boolean isHk = MarketTypeResolver.isHkMarket(stockMarket);
                boolean upOrUsLevel = fiveData != null && fiveData.isCanviewLevel2();
                boolean isclose = PreferenceHelper.getInt(baseActivity, "show_hk_tips") == 1;
                if (!upOrUsLevel && !isclose && isHk) {
                    if (hkRefreshTipLayout == null) {
                        hkRefreshTipLayout = (RelativeLayout) ((ViewStub) rootView.findViewById(R.id.stubHkRefreshTip)).inflate();
                        TextView tv_hk_real_note = hkRefreshTipLayout.findViewById(R.id.tv_hk_real_time_note);
                        ImageView img_close = hkRefreshTipLayout.findViewById(R.id.tv_hk_real_time_close);
                        img_close.setOnClickListener(v -> {
                            hkRefreshTipLayout.setVisibility(View.GONE);
                            // 关闭后不再显示
                            PreferenceHelper.putInt(baseActivity, "show_hk_tips", 1);
                        });
                        // The text comes from the app's HK tip when present, else from a built-in
                        // default.
                        tv_hk_real_note.setText(MyApplication.getInstance().hkTips == null ? "港股实时行情需要手动刷新获取最新报价" : MyApplication.getInstance().hkTips.getContent());
                    } else {
                        hkRefreshTipLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (hkRefreshTipLayout != null) {
                        hkRefreshTipLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (hkRefreshTipLayout != null) {
                    hkRefreshTipLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public void onClear() {
        try {
            // Marks the K-line as closed globally, resets the switch icon and redraws the chart.
            MarketStateManager.klineOpen = false;// k图状态设为关闭
            marketSwitchBtn.setImageResource(R.drawable.market_quote_close);// 切换按钮关闭

            klViewController.resetMeasure();
            klViewController.rebuildOnScreenChange(initRequest.getTimeType());

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // ==================== 监听回调 ====================

    @Override
    public void onTargetChanged(int index) {
        // Negative indices are clamped to 0 before the top indicator tabs are selected.
        if (index < 0) {
            index = 0;
        }
        TCAgent.onEvent(baseActivity, "click_market_target");
        if (targetLayout != null) {
            targetLayout.selectTab(index, TargetLayout.topTabIds);
        }
    }

    /**
     * The index panel under the chart selected an indicator: the bottom indicator tabs follow it.
     */
    @Override
    public void select(int index) {
        if (targetLayout != null) {
            targetLayout.selectTab(index, TargetLayout.bottomTabIds);
        }
    }

    @Override
    public void onUpdate() {
        // Reports the tap and dismisses the indicator info panel.
        TCAgent.onEvent(baseActivity, "qqdd_target_info");
        MarketStateManager.dismissTargetInfo();
    }

    @Override
    public void onRefresh() {
        // The guide layout must exist before MarketStateManager shows the guide in it.
        ensureTargetGuide();

        MarketStateManager.showGuide(baseActivity, stockMarket);
    }

    @Override
    public void onReset() {
        MarketStateManager.dismissTargetInfo();
    }

    @Override
    public void onSelect() {
        // Asks the presenter for more K-line data with the current request ID and adjustment.
        klViewController.loadMoreKLine(
                this, innerCode, stockCode, stockName,
                stockMarket, initRequest.getRequestID(), fetchType);
    }

    @Override
    public void updateElement(IElementData p, int mPosition, IEntityData mEntity) {
        // A null element is ignored; otherwise the floating window is inflated if needed and shown
        // for the element and position.
        if (p == null) return;

        ensureFloatingWindow();
        floatingWindow.show(mEntity, p, mPosition, initRequest.getRequestID(), stockMarket);
    }

    private void ensureFloatingWindow() {
        if (floatingWindow == null) {
            floatingWindow = (QuoteDetailsFloatingWindowView) ((ViewStub) rootView.findViewById(R.id.vbFloatingWindow)).inflate();
            setupFloatingWindow();
        }
    }

    private void setupFloatingWindow() {
        // Offsets the window by the toolbar height, and tapping it dismisses the crosshair.
        int toolbarHeight = ((StockDetailActivity) getActivity()).getToolbarHeight();
        floatingWindow.init(toolbarHeight, imageLayout, horizontalStockList);
        floatingWindow.setFWVOnCLickListener(this::refreshMarketHelper);
    }

    @Override
    public void clear() {
        // Hides the floating window if it was ever inflated.
        if (floatingWindow != null) {
            floatingWindow.hide();
        }
    }

    @Override
    public void onTargetClick(View view) {
        // Indicator buttons set draw targets 2–7 on the chart; the three rights buttons set
        // fetchType 0, 1 or 2 and re-request; the guide is updated after either.
        int id = view.getId();
        // 指标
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
        }// 是否复权
        else if (id == R.id.noRightsBtn) {
            changeFetchType(0);
        } else if (id == R.id.beforeRightsBtn) {
            changeFetchType(1);
        } else if (id == R.id.afterRightsBtn) {
            changeFetchType(2);
        }
        updateTargetGuide(id);
    }

    /**
     * 更新目标指南布局
     */
    private void updateTargetGuide(int clickedId) {
        // Only the reverse-indicator button shows the guide; any other target hides it.
        if (clickedId == R.id.reverseTextBtn) {
            showTargetGuide();
        } else {
            if (targetGuideLayout != null) {
                targetGuideLayout.setVisibility(View.GONE);
            }
        }
    }

    private RelativeLayout targetGuideLayout;

    private void showTargetGuide() {
        // Inflates the guide stub if needed, then lets MarketStateManager decide what to show for
        // the time type and market.
        ensureTargetGuide();
        MarketStateManager.showReverseGuide(targetGuideLayout, timeType, stockMarket);
    }

    private void ensureTargetGuide() {
        if (targetGuideLayout == null) {
            targetGuideLayout = (RelativeLayout) ((ViewStub) rootView.findViewById(R.id.vb_target_guide_layout)).inflate();
        }
    }

    private void changeFetchType(int type) {
        // The chart is cleared first so old-adjustment candles are not shown while the new history
        // request, with the same request ID, is loading.
        klViewController.clearDrawState();
        fetchType = type;
        addRequestToRequestCache(ActivityRequestFactory.createHistoryRequest(initRequest.getRequestID(), innerCode, stockCode, stockName, stockMarket, "", fetchType));
    }

    private void hideSecondaryPanel() {
        // Hides the empty-state tip when switching to a K-line period.
        if (getTipsHelper() != null) {
            getTipsHelper().hideEmpty();
        }
    }

    // ==================== 横向列表 ====================

    public void requestHorizontalStockList() {
        // Without a selection type the shared cached list is used; otherwise market types 0, 2 and
        // 1 each request their own peer list, and other types request nothing.
        if (initRequest != null) {
            if (StringUtils.isEmpty(initRequest.getSelType())) {
                bindHorizontalStocks((HorizontalStockListData) null);
            } else if (MarketTypeResolver.getMarketType(stockMarket) == 0) {
                StockNavigator.requestAStockList(initRequest.getSelType(), initRequest.getSelid());
            } else if (2 == MarketTypeResolver.getMarketType(stockMarket)) {
                StockNavigator.requestUsStockList(initRequest.getSelType(), initRequest.getSelid());
            } else if (1 == MarketTypeResolver.getMarketType(stockMarket)) {
                StockNavigator.requestHkStockList(initRequest.getSelType(), initRequest.getSelid());
            }
        }
    }

    private void bindHorizontalStocks(HorizontalStockListData data) {
        // An empty or missing response is treated as null.
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            data = null;
        }
        // A non-empty shared cached list always wins over the response. Example: a response of 10
        // items with a cache of 3 binds the 3.
        if (QuoteDetailsStockSourceList.mHorizontalStockListData.getList() != null &&
                QuoteDetailsStockSourceList.mHorizontalStockListData.getList().size() > 0) {
            data = QuoteDetailsStockSourceList.mHorizontalStockListData;
        }
        if (data == null) {
            return;
        }

        // The adapter is created once and picks a peer through switchStockFromList.
        if (horizontalAdapter == null) {
            horizontalAdapter = new HorizontalStockAdapter(baseActivity);
            horizontalStockList.setAdapter(horizontalAdapter);
            horizontalAdapter.setItemClickListener(bean -> switchStockFromList(bean));
        }

        horizontalStockList.setParentScrollView(scrollView);
        horizontalStockList.setDividerHeight(0);
        // Highlights the stock currently shown.
        horizontalAdapter.setSelectedInnerCode(innerCode);
        horizontalAdapter.setStockList(data.getList());
        horizontalAdapter.notifyDataSetChanged();
    }

    private void switchStockFromList(HorizontalStockListData.ListBean bean) {
        // 隐藏K线的详细信息布局
        refreshMarketHelper();
        // 清理水平 TopView 数据状态
        horizontalTopView.resetViews();

        // A live connection is unsubscribed and pendingSocketReconnect set so the socket handler
        // can resubscribe for the new stock.
        if (socketSubscriber != null && socketSubscriber.isConnected()) {
            pendingSocketReconnect = true;
            unsubscribeQuote();
        }
        refreshMarketHelper();

        if (targetGuideLayout == null) {
            ensureTargetGuide();
        }

        MarketStateManager.resetGuide(baseActivity, stockMarket);
        klViewController.clearDrawState();

        // initRequest is rewritten in place with the picked stock; its request ID comes from the
        // new market.
        initRequest.setStockCode(bean.getStockcode());
        initRequest.setInnerCode(bean.getInnercode());
        initRequest.setStockName(bean.getStockname());
        initRequest.setStockMark(bean.getMarket());
        initRequest.setRequestID(MarketTypeResolver.getRequestId(bean.getMarket()));

        innerCode = bean.getInnercode();
        stockCode = bean.getStockcode();
        stockName = bean.getStockname();
        stockMarket = bean.getMarket();
        // Other tab pages and the five-level panel are told the new stock before reloadStockData
        // re-requests.
        notifyFragmentsBundle();
        refreshFiveDetail();

        klViewController.updateInitRequest(initRequest);
        horizontalAdapter.setSelectedInnerCode(innerCode);
        horizontalAdapter.notifyDataSetChanged();

        // Kept so the new stock's quote is accepted even after the click below replaces
        // initRequest.
        pendingRequestId = initRequest.getRequestID();
        reloadStockData();

        // Request ID 146 has no minute tab, so it falls back to time-sharing.
        if (requestId == 146) {
            klType = 0;
        }

        // 自动选中当前 tab
        if (klType == 0 || 4 == klType) {
            if (klType == 0) {
                rtBtn.performClick();
            } else {
                rt5DayBtn.performClick();
            }
        } else if (1 == klType) {
            dayBtn.performClick();
        } else if (2 == klType) {
            weekBtn.performClick();
        } else if (3 == klType) {
            monthBtn.performClick();
        } else if (5 == klType) {
            minuteIndexListener.onMinuteIndexSelected(minuteIndex);
        }
    }

    /**
     * 通知页面
     *
     */
    private void notifyFragmentsBundle() {
        // The visible page is updated inside buildStockBundle; the loop updates every other page
        // and marks it as changed.
        Bundle bundle = buildStockBundle();
        if (pagerFragments != null) {
            int size = pagerFragments.size();
            for (int i = 0; i < size; i++) {
                BaseFragment fragment = pagerFragments.get(i);
                if (fragment != currentFragment) {
                    fragment.setHasChangeStock(true);
                    fragment.updateViewContent(bundle, fragment.isAdded());
                }
            }
        }
    }

    private void subscribeQuote() {
        if (socketSubscriber == null) return;
        // Markets "8", "6", "3" and "4" subscribe with packet 103; "7", HK markets and market type
        // 0 use 104; other markets send nothing.
        if ("8".equals(stockMarket) || "6".equals(stockMarket)
                || "3".equals(stockMarket) || "4".equals(stockMarket)) {
            socketSubscriber.send(QuotePacketCodec.buildSubscribe(103, stockCode, stockMarket));
        } else if ("7".equals(stockMarket) || MarketTypeResolver.isHkMarket(stockMarket) || MarketTypeResolver.getMarketType(stockMarket) == 0) {
            socketSubscriber.send(QuotePacketCodec.buildSubscribe(104, stockCode, stockMarket));
        }
    }

    private void unsubscribeQuote() {
        // Mirrors subscribeQuote, then disconnects if still connected.
        if (socketSubscriber == null) return;
        if ("8".equals(stockMarket) || "6".equals(stockMarket)
                || "3".equals(stockMarket) || "4".equals(stockMarket)) {
            socketSubscriber.send(QuotePacketCodec.buildUnsubscribe(103, stockCode, stockMarket));
        } else if ("7".equals(stockMarket) || MarketTypeResolver.isHkMarket(stockMarket) || MarketTypeResolver.getMarketType(stockMarket) == 0) {
            socketSubscriber.send(QuotePacketCodec.buildUnsubscribe(104, stockCode, stockMarket));
        }
        if (socketSubscriber.isConnected()) {
            socketSubscriber.disconnect();
        }
    }

    // ==================== Socket 消息处理 ====================

    @Override
    public void onMessage(String message) {
        // Socket callback; all decoding happens in handleSocketMessage.
        handleSocketMessage(message);
    }

    private void handleSocketMessage(String message) {
        try {
            LogUtil.log("socket:" + message);
            // Undecodable messages are dropped, and so is every push for market type 1 without HK
            // level-2.
            QuoteData push = QuotePacketCodec.decode(message);
            if (push == null) return;
            if (MarketTypeResolver.getMarketType(stockMarket) == 1 && !canViewHkLevel2) return;
            // Only quote packets 103 and 104 update the screen; portrait updates headers, buy/sell
            // details and five-level, while landscape updates the top view and five-level.
            if (push.getPacketType() == 104 || push.getPacketType() == 103) {
                // 竖屏
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Headers are only updated once a quote with a price has arrived.
                    if (entityData != null && !StringUtils.isEmpty(entityData.newPrice())
                            && !StringUtils.isEmpty(entityData.newPrice())) {
                        stickyMarketHeader.updatePush(push);
                        quoteDetailsTopView.updatePush(push);
                    }
                    // The buy/sell view only queues push details while it is visible.
                    if (buySellInfoView != null && buySellInfoView.getVisibility() == View.VISIBLE) {
                        buySellInfoView.enqueueDetail(push);
                    }
                    if (fiveDetailLayout != null) {
                        fiveDetailLayout.appendRealtimeDetails(fiveData, push, stockMarket);
                        fiveDetailLayout.setFiveData(fiveData, tradeHkusFragment, push);
                    }
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && !timeImageView.isTouching()) {
                    // 横屏且未触摸走势图时刷新五档、头部
                    if (horizontalTopView != null) {
                        horizontalTopView.applyQuoteStyle(entityData, push);
                    }
                    if (fiveDetailLayout != null) {
                        fiveDetailLayout.appendRealtimeDetails(fiveData, push, stockMarket);
                        fiveDetailLayout.setFiveData(fiveData, tradeHkusFragment, push);
                    }
                } else if (push.getPacketType() == 2 && pendingSocketReconnect) {
                    pendingSocketReconnect = false;
                    subscribeQuote();
                } else if (push.getPacketType() == -1) {
                    pendingSocketReconnect = false;
                    if (socketSubscriber != null) {
                        socketSubscriber.disconnect();
                    }
                }
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onConnected() {
        // Every new connection subscribes for the stock shown at that moment.
        subscribeQuote();
    }

    private void updateTargetLayout(int type) {
        // Time types 0, 18, 22 and 23 have no indicator bar; in landscape others inflate it and
        // update it for the market. Example: five-day sets 23, so nothing is inflated.
        boolean needShow = timeType != 0 && timeType != 18 && timeType != 22 && timeType != 23;
        if (needShow && baseActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (targetContainer == null) {
                targetContainer = (FrameLayout) ((ViewStub) rootView.findViewById(R.id.targetLayout)).inflate();
                targetLayout = targetContainer.findViewById(R.id.targetContent);
                targetLayout.setOnTargetClickListener(this);
            }
            targetLayout.updateByMarket(stockMarket, timeImageView);
        }
        // Runs in every case, so an already inflated bar is shown or hidden for the current time
        // type.
        refreshTargetLayout();
    }

    private void refreshTargetLayout() {
        if (targetContainer != null) {
            // Presenter decides visibility from the current request's time type.
            klViewController.setTargetShowHide(targetContainer, initRequest.getTimeType());
        }
    }

    private void hideContentView(View contentView) {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    private void showErrorPanel(String errorContent) {
        // Hides the chart area before showing the error text.
        hideContentView(imageLayout);
        getTipsHelper().showError(true, errorContent, null);
    }

    /**
     * 判断是免费还是收费
     */
    private String getFreeSuffix() {
        // Market type 1 with hasLevel2 1, or type 2 with hasLevel 1, gives no suffix; anything
        // else gives "_free". Example: type 1 with hasLevel2 0 gives "_free".
        if ((1 == MarketTypeResolver.getMarketType(stockMarket) && 1 == hasLevel2)
                || (2 == MarketTypeResolver.getMarketType(stockMarket) && 1 == hasLevel)) {
            return "";
        } else {
            return "_free";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final teardown: socket, executor, index bar, then the shared peer list cache that
        // bindHorizontalStocks reads.
        if (socketSubscriber != null) {
            socketSubscriber.disconnect();

        }
        socketSubscriber = null;
        if (executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }


        if (zsInfoView != null) {
            zsInfoView.stop();
        }
        QuoteDetailsStockSourceList.ClearAll();
    }

    // ==================== EventBus ====================

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWaterLineInvalidate(QuoteRefreshEvent event) {
        // Sticky main-thread event: the water line is redrawn for the current market, also when
        // the event is replayed on register.
        if (waterLineView != null) {
            waterLineView.setCurrentMarket(stockMarket);
            waterLineView.invalidate();
        }
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail;
    }

    private class MinuteIndexListener implements MinuteKlPopup.IndexTabClickListener {

        @Override
        public void onMinuteIndexSelected(int index) {
            // -2 puts back the label of the current choice, if any; any other index picks the
            // minute period at klTypeCodes[index + 5]. Example: index 0 uses slot 5, index 2 uses
            // slot 7.
            if (index == -2) {
                if (minuteIndex >= 0) {
                    minuteTxt.setText(minuteLabels[minuteIndex]);
                }
            } else {
                klViewController.setCurrentSelectedTab(1);

                hideSecondaryPanel();
                klType = 5;

                DetailChartPresenter.setSelectedPeriod(getActivity(), klType, tabButtonIds, tabTextIds, tabLineIds);
                // 分钟K 的周期代码排在前五个 tab 之后
                ActivityRequestContext newContext = ActivityRequestFactory.createHistoryRequest(
                        klTypeCodes[index + 4 + 1], innerCode, stockCode, stockName, stockMarket, "", fetchType);

                // timeType, the label, initRequest and the chart follow the chosen period before
                // the request is queued.
                timeType = newContext.getTimeType();
                if (fiveDetailLayout != null) {
                    fiveDetailLayout.setMarketAndType(stockMarket, timeType);
                }
                minuteIndex = index;
                minuteTxt.setText(minuteLabels[minuteIndex]);
                timeImageView.setKlDescription(minuteLabels[minuteIndex]);
                initRequest = newContext;
                klViewController.rebuildOnScreenChange(initRequest.getTimeType());
                klViewController.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());
                updateTargetLayout(timeType);
                addRequestToRequestCache(newContext);
            }
        }
    }

    /**
     * One label per minute period, indexed like the popup's choices.
     */
    private final String[] minuteLabels = {"", "", "", "", ""};

    /**
     * -1 until a minute period is chosen; the -2 path checks for that before reading a label.
     */
    private int minuteIndex = -1;
}
