/*
 * Runs a stock's quote detail page: it parses request responses into chart entities, draws
 * time-share and K-line charts with trade points and quotation marks, keeps the order book and
 * trade list, and routes bottom-bar actions. Responses enter through updateViewData, which picks a
 * parser by flag; presenter results return through the DetailView methods such as showTradeList,
 * showOrderBook and showSnapshot. Live quotes come from the QuoteSocketClient (onMessage) or the
 * RefreshTimer websocket (onWebSocketMessage), chosen by beforeTradingStatus, and both feed
 * handlePushQuote. onFirstVisible must run first, since it creates the handlers, chart presenter
 * and panel that later callbacks use unchecked.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.view;

import android.annotation.SuppressLint;
import com.priroren.stock.R;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.priroren.stock.di.ServiceLocator;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.detail.DetailChartPresenter;
import com.priroren.stock.activity.detail.QuoteTouchListener;
import com.priroren.stock.activity.detail.HorizontalStockAdapter;
import com.priroren.stock.activity.detail.ImageDetailFiveLayout;
import com.priroren.stock.activity.detail.MarketStickyHeaderV2;
import com.priroren.stock.activity.detail.StockDetailHorizontalTopView;
import com.priroren.stock.activity.detail.TargetLayout;
import com.priroren.stock.activity.detail.TradeConfirmPopup;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy;
import com.priroren.stock.activity.pager.localsearch.bean.UserOptionalBean;
import com.priroren.stock.activity.pager.yl.TradeEntrustRecordListYLActivity;
import com.priroren.stock.activity.service.ShareService;
import com.priroren.stock.activity.service.StockQuotaDetailService;
import com.priroren.stock.activity.stockdetail.stock.QuoteDetailView;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeView;
import com.priroren.stock.activity.stockdetail.stock.StockFragmentActivity;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailActivity;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailV2Fragment;
import com.priroren.stock.activity.stockdetail.stock.mvp.contract.DetailPresenter;
import com.priroren.stock.activity.stockdetail.stock.mvp.contract.DetailView;
import com.priroren.stock.activity.stockdetail.stock.quoteinfo.StockImageDetailPanel;
import com.priroren.stock.activity.stockdetail.stock.mvp.presenter.DetailPresenterImpl;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.SnapShotDataBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.StockDetailADBean;
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel;
import com.priroren.stock.chart2.ChartListener;
import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.HKADRData;
import com.priroren.stock.data.entity.HorizontalStockListData;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.QuoteDetailsStockSourceList;
import com.priroren.stock.data.entity.ScrollbarZSDataInfo;
import com.priroren.stock.data.entity.StockImageElement;
import com.priroren.stock.data.entity.StockImageEntity;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.entity.USNewStockBiddingData;
import com.priroren.stock.data.entity.USQuoteExtensionsData;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.data.resolver.impl.StockImageBuilder;
import com.priroren.stock.databinding.FragmentQuotePriceBinding;
import com.priroren.stock.databinding.LayoutBottomTradeNewOpreationBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.daytrade.DayTradeViewDispatcher;
import com.priroren.stock.fragment.trade.fragments.AccountSelectPopup;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallView;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallViewV2;
import com.priroren.stock.fragment.trade.quick_trade.TradeHKUSFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity;
import com.priroren.stock.holder.NullHolder;
import com.priroren.stock.event.QuoteRefreshEvent;
import com.priroren.stock.image.basic.ChartSelectListener;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.kotlin.ktx.KotlinBridge;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.kotlin.ktx.TaoJinZheKtx;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.BitmapLoader;
import com.priroren.stock.tool.ListUtils;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.AdjustListView;
import com.priroren.stock.ui.component.IndexTabPopup2;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.ui.component.QuoteZSInfoView;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.ui.component.dialog.QuotationMarkDialog;
import com.priroren.stock.ui.component.dialog.saveimage.SaveImageBaseDialog;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.MarketTypeUtil;
import com.priroren.stock.util.WsEventHelper;
import com.priroren.stock.util.groupadd.GroupAddHelper;
import com.priroren.stock.util.settings.TjzCache;
import com.priroren.stock.util.toast.ToastUtil;
import com.priroren.stock.websocket.client.RefreshTimer;
import com.priroren.stock.websocket.codec.StockMessageCodec;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.bramevan.library.utils.ConfigUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImageScaleType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Triple;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The charts, the quote socket, the top views, the target bar and the presenter all hold this
 * fragment as their listener and call back into it on their own schedule, so each callback reads
 * whatever stock, entity and status fields the last response or switch left behind.
 */
public class StockDetailQuoteFragment extends BaseLazyLoadFragment implements ChartListener, SocketCallback,
        ChartSelectListener, ChartPainter, StockDetailHorizontalTopView.OnTopViewClickListener,
        TargetLayout.TargetClickListener, DetailView, RefreshTimer.Callback2 {
    // The period tabs' buttons, texts and underlines in setSelectedPeriod's order (0 time-share,
    // 1 day, 2 week, 3 month, 4 five-day, 5 minute), as the older page's periodBtnIds/periodTextIds/periodLineIds.
    private static int[] periodTimeTypes = {R.id.rtBtn, R.id.klBtn, R.id.weekKlBtn, R.id.monthKlBtn, R.id.rt5DayBtn, R.id.minuteKlBtn};
    /**
     * Underline views; every call to setSelectedPeriod passes this array last, after
     * periodSubTypesB, so swapping the two at a call site would swap texts and underlines.
     */
    private static int[] periodSubTypesA = {R.id.rtTvLine, R.id.klDayTvLine, R.id.klWeekTvLine, R.id.klMonthTvLine, R.id.rt5DayTvLine, R.id.klMinuteTvLine};
    /**
     * Period label views; the array must keep the same tab order as periodTimeTypes so that one
     * index names one tab in all three arrays.
     */
    private static int[] periodSubTypesB = {R.id.rtTv, R.id.klDayTv, R.id.klWeekTv, R.id.klMonthTv, R.id.rt5DayTv, R.id.klMinuteTv};
    /** The period request ids by page type; the older pages read this table too. */
    public static final int[][] periodRequestIds = {
        // Row by the page's request id (6 -> [1], 102 -> [2], 146 -> [3], 7 -> [4], else [0]); columns:
        // time-share, five-day (the time-share id again: createMarketRequest, then timeType 23),
        // day, week, month (ActivityRequestFactory: 9/12 -> timeType 5, 10/13 -> 6, 11/14 -> 9),
        // then the minute K-lines 1/5/15/30/60 min (SubscribeStockDetailFragment's labels, ids 453-457).
        {5, 5, 9, 10, 11, 453, 454, 455, 456, 457},     // stock (ApiUrlRouter 9-11: kline by market)
        {6, 6, 12, 13, 14, 453, 454, 455, 456, 457},    // index (12-14 mirror the index quote, id 6)
        {102, 102, 9, 10, 11, 453, 454, 455, 456, 457}, // fund (9-11 check fund markets 10/11 first)
        {146, 146, 9, 10, 11, 453, 454, 455, 456, 457}, // Star Market (9-11 check market 14)
        {7, 7, 9, 10, 11, 453, 454, 455, 456, 457}      // Hong Kong (9-11 and 453-457: /api/KLine)
    };
    /**
     * Display symbol of the current stock: onFirstVisible copies it from initRequest,
     * onEntityLoaded overwrites it with the parsed entity's code when that is not empty, and
     * onStockSelected replaces it, so socket packets use whatever value is current at send time.
     */
    protected String stockCode;
    protected String stockName;
    private ViewGroup advertiseContainer;
    /**
     * Market code string that most branches compare literally ("7", "8", "6", "3", "4", "17",
     * "18") or pass to StockMarketUtil; when initRequest supplies none, onEntityLoaded fills it
     * from the first parsed entity.
     */
    protected String market;
    /**
     * Trade panel built anew by openTradeFragmentWith each time it opens; the five-level panel
     * also receives it through setFiveData, and removeTradeFragment and onConfigurationChanged
     * detach it while it is added.
     */
    public TradeHKUSFragment tradeFragment;
    /**
     * True when either stock-connect flag of stockEntity is "1"; recomputed by
     * updateTradeFrameVisibility and handed to each new trade panel.
     */
    private boolean northSouthLinked;
    /**
     * Read from initRequest in onFirstVisible; only when it is true are shortOrderFlag,
     * orderNumber and dlpFlag copied, and openFollowTrade needs all of them.
     */
    private boolean followBuyDay;
    SmartRefreshLayout refreshLayout;
    private boolean dlpFlag;
    ObservableScrollView scrollView;
    /**
     * Set once openFollowTrade has opened the followed order's panel; onEntityLoaded calls
     * openFollowTrade for every parsed entity, and this flag keeps the panel from reopening on
     * each refresh.
     */
    private boolean orderSubmitted;
    ClassicsHeader refreshHeader;
    private String shortOrderFlag;
    FrameLayout tradeContainer;
    private String orderNumber;
    StockDetailTitleDisposeView titleView;
    /**
     * Mirror of the trade frame's visibility as last decided by updateTradeFrameVisibility;
     * openTradeFragmentWith returns without opening anything while it is false.
     */
    private boolean tradeEnabled;
    private LinearLayout bottomBar;
    private FrameLayout tradeFrame;
    private FrameLayout marketBadgeLayout;
    private TextView openBtn;
    private LinearLayout buySellLayout;
    private TextView buyBtn;
    private TextView sellBtn;
    private TextView leverageText;
    private FrameLayout dayTradeBtn;
    private LinearLayout talkStockBtn;
    private StockDetailHorizontalTopView horizontalTopView;
    private LinearLayout alertStockBtn;
    /**
     * Latest auction data from response flag 753; reloadStock and onStockSelected drop it so the
     * previous stock's auction info is not carried over.
     */
    private USNewStockBiddingData auctionData;
    private ImageView remindImage;
    /**
     * Data part of the last extensions response; applyAdvertise copies its ad into adBean and
     * applyUsExtensions reads its head icons.
     */
    private USQuoteExtensionsData.DataBean usExtensionData;
    private TextView alterText;
    /**
     * Captured share image, stored only when the host is StockQuoteDetailActivity;
     * BitmapSaveHandler.saveBitmap writes this field.
     */
    private Bitmap shareBitmap;
    private ImageView myStockAddImg;
    private QuotationMarkDialog quoteDialog;
    String dayTradeText1;
    String dayTradeText2;
    @BindView(2131297174)
    CheckedBrokerInfoSmallViewV2 checkedBrokerInfoSmallViewV2;
    String dayTradeText3;
    @BindView(R.id.klBtn)
    RelativeLayout dayBtn;
    @BindView(R.id.delayFlayout)
    FrameLayout delayFlayout;
    @BindView(R.id.delayReasonTxt)
    TextView delayReasonTxt;
    @BindView(R.id.delist_llayout)
    FrameLayout delistLlayout;
    @BindView(R.id.delist_txt)
    TextView delistTxt;
    /**
     * K-line detail panel created in onFirstVisible; clear and clearKlineState check it for null,
     * while updateElement and select use it directly and so need onFirstVisible to have run.
     */
    private StockImageDetailPanel klController;
    private LinearLayout myStockBtnLayout;
    @BindView(2131298220)
    View flHkVip;
    @BindView(2131298234)
    View flUsVip;
    private TextView myStockText;
    private ConstraintLayout adContainer;
    @BindView(2131298661)
    View hkVip;
    @BindView(2131298703)
    AdjustListView horizontalStockList;
    /**
     * Trading status string from initRequest, later changed by onSubscribeStatus; isFlagOne tests
     * it for "1", which switches the page to presenter-fed panel data and the websocket, and
     * updateTouchLandscape allows landscape touch only when it is empty or "2".
     */
    String beforeTradingStatus;
    private TextView adText;
    private int lastRequestType;
    @BindView(2131298866)
    FrameLayout imageFrameLayout;
    @BindView(R.id.imageLayout)
    LinearLayout imageLayout;
    @BindView(R.id.indexView)
    IndexView indexView;
    private ImageView adCloseBtn;
    private String lastDataTag;
    /**
     * Host activity when it implements QuoteDetailView, set in onActivityCreated; every use checks
     * it for null, so other hosts simply receive no callbacks.
     */
    private QuoteDetailView quoteCallback;
    /**
     * The websocket's callback: its messages go to onWebSocketMessage, as onMessage is the quote
     * socket's (SocketCallback); the other events go to this fragment's Callback2 methods.
     */
    private final RefreshTimer.Callback2 websocketCallback = new RefreshTimer.Callback2() {
        @Override
        public void onClosing() {
            StockDetailQuoteFragment.this.onClosing();
        }

        @Override
        public void onConnected2() {
            StockDetailQuoteFragment.this.onConnected2();
        }

        @Override
        public void onMessage(String msg) {
            onWebSocketMessage(msg);
        }

        @Override
        public void onFailure(Throwable msg) {
            StockDetailQuoteFragment.this.onFailure(msg);
        }
    };
    /**
     * Set when the user closes the delayed-quote banner; updateAdvertising then keeps it hidden
     * for the rest of this fragment's life.
     */
    private boolean adClosed;
    /**
     * Request id of the page type stored by applyRequestType; it picks the row of periodRequestIds
     * and, at 146, hides the minute button and makes onStockSelected fall back to the time-share
     * tab.
     */
    private int lastRequestId;
    private String adJumpUrl;
    private BitmapSaveHandler bitmapHandler;
    @BindView(2131299653)
    FrameLayout layout_period_and_kline_contaniner;
    @BindView(2131299868)
    LinearLayout llVip;
    /**
     * Request id set by onStockSelected; onEntityLoaded accepts a time-share result whose id
     * matches either this or initRequest's id and drops anything else as stale.
     */
    private int currentRequestId;
    private CheckedBrokerInfoSmallView brokerInfoView;
    /**
     * Created in onFirstVisible; applyBsPoints sends what 0 and the quotation-mark worker sends
     * what 1, so the chart redraw runs on the thread that created the handler rather than on the
     * executor.
     */
    private RefreshHandler refreshHandler;
    @BindView(R.id.marketSwitchBtn)
    ImageView marketSwitchBtn;
    @BindView(2131300173)
    RelativeLayout minuteKlBtn;
    @BindView(2131299579)
    TextView minuteTxt;
    @BindView(R.id.monthKlBtn)
    RelativeLayout monthBtn;
    /**
     * Row of periodRequestIds for the current page type: index 0 time-share, 1 five-day, 2 day, 3
     * week, 4 month, 5 to 9 the minute entries, which MinuteTabListener reaches as the popup index
     * plus five.
     */
    private int[] currentPeriodIds;
    private FrameLayout targetContainer;
    private TargetLayout targetLayout;
    private ImageDetailFiveLayout detailFiveLayout;
    @BindView(2131300654)
    ConstraintLayout periodAndKlineLayout;
    @BindView(R.id.periodLayout)
    LinearLayout periodLayout;
    private HorizontalStockAdapter horizontalStockAdapter;
    @BindView(R.id.quoteqDetailsTopView)
    QuoteDetailsTopInfoView quoteDetailsTopView;
    /**
     * Created only when the minute popup opens; selectedTab becomes 5 only inside this listener,
     * so onStockSelected's call for tab 5 always finds it set.
     */
    private MinuteTabListener minuteTabListener;
    @BindView(R.id.rt5DayBtn)
    RelativeLayout rt5DayBtn;
    @BindView(R.id.rtBtn)
    RelativeLayout rtBtn;
    private QuoteZSInfoView zsInfoView;
    @BindView(2131301755)
    MarketStickyHeaderV2 stickyMarketHeaderSpace;
    /**
     * Last index-bar data from flags 602 to 604; updateZsView redraws from it on every portrait
     * update.
     */
    private ScrollbarZSDataInfo zsData;
    @BindView(2131302033)
    View tabTopSpace;
    @BindView(R.id.timeImageView)
    TimeImageView timeImageView;
    @BindView(2131302300)
    StockDetailTitleDisposeView titleDisposeView;
    @BindView(2131302311)
    RelativeLayout titleLayoutView;
    @BindView(2131302430)
    ImageView topAnchor;
    /**
     * Chart time type of the current request, copied from each new request context;
     * updateTargetLayout and the five-level panel read it, and the five-day tab sets it to 23.
     */
    protected int timeType;
    /**
     * Websocket client built once with the user token appended to the socket URL at build time;
     * later connects and sends reuse the same instance.
     */
    private RefreshTimer websocketClient;
    @BindView(2131304572)
    View usVip;
    @BindView(2131304859)
    View vLine;
    /**
     * Time-share entity from the last accepted response; snapshots and pushes are applied onto it
     * and many views bind it directly.
     */
    private StockImageEntity stockEntity;
    @BindView(R.id.waterLineView)
    WaterLineView waterLineView;
    @BindView(R.id.weekKlBtn)
    RelativeLayout weekBtn;
    /**
     * Entity of the last K-line response and the one applyQuotationMarks always works on; it is
     * kept even when the response was empty or marked hidden.
     */
    private StockImageEntity klineEntity;
    /**
     * Chart presenter created once by initImageViewControl; getCurrentTabId 0 means the time-share
     * charts and 1 the K-line charts, and that tab decides which entity the presenter is given.
     */
    private DetailChartPresenter imageViewControl;
    private RelativeLayout extraLayout;
    protected String innerCode;
    /**
     * Quote socket for packet-based pushes, made by connectQuoteSocket; onPause, onDestroyView and
     * onDestroy close it and set it to null, so the next entity starts a fresh client.
     */
    private QuoteSocketClient quoteTimer;
    /**
     * Presenter that sends this fragment's data requests; its answers come back through the
     * DetailView methods, and each returned observer is added to disposables so cancelDisposables
     * can stop it.
     */
    private DetailPresenter presenter = new DetailPresenterImpl(this);
    private StockQuotaDetailService quotaService = (StockQuotaDetailService) ServiceLocator.get(StockQuotaDetailService.class);
    /**
     * View model obtained through the quota service and read through getValue(); this fragment
     * publishes to its flows (entity, header, title, portrait, market) and observes its events
     * from onFirstVisible.
     */
    Lazy<StockQuotaDetailViewModel> quotaViewModel = quotaService.shareViewModel(this);
    private ShareService shareService = (ShareService) ServiceLocator.get(ShareService.class);
    /**
     * Labels for the five minute entries, indexed by minuteTabIndex 0 to 4; the popup lists them
     * and the minute tab text is set from the chosen one.
     */
    private final String[] minuteKlDescriptions = {"", "", "", "", ""};
    /**
     * Selected period tab: 0 time-share, 1 day, 2 week, 3 month, 4 five-day, 5 minute, the same
     * indexes passed to setSelectedPeriod; onStockSelected clicks this tab again for the new
     * stock.
     */
    public int selectedTab = 0;
    /**
     * Whether level-2 quotes may be shown; handlePushQuote drops every push for market type 1
     * while it is false, and updateLevelFlags recomputes it from the five-level data.
     */
    protected boolean hasLevel2Quote = false;
    protected int level2Status = 0;
    private boolean hasUsVipLevel = false;
    protected int level1Status = 0;
    /**
     * Chosen minute entry, -1 until one is picked; the -2 dismiss event restores the label only
     * when it is 0 or more.
     */
    private int minuteTabIndex = -1;
    /**
     * Page value carried by every history request; switchRequestPage sets it to 0, 1 or 2 from the
     * rights buttons, and onImageClick puts it back to 1 with a fresh request.
     */
    protected int requestPage = 1;
    private StockDetailADBean adBean = new StockDetailADBean();
    /**
     * Best bid, and below it best ask, formatted from the first row of the last foreign or "7"
     * market five-level data; each new trade panel receives them as its starting prices.
     */
    private String bidPrice = "";
    private String askPrice = "";
    private int detailIndex = 0;
    private boolean stockSwitched = false;
    private boolean panelExpanded = false;
    /**
     * Detail-list window (step, start and end index) used by every requestDetailList call and
     * shared with the scroll view's touch listener; isUpdate true makes the next trade list
     * replace the details instead of merging.
     */
    private BuySellInfoDetailViewData buySellInfo = new BuySellInfoDetailViewData();
    /**
     * Five-level data; reloadStock sets it to null, and while it is null showTradeList and
     * showOrderBook skip merging but still ask updateDetailFiveView to draw.
     */
    private DetailFiveData fiveData = new DetailFiveData();
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Set by onStockSelected when it unsubscribes a still-connected quote socket; handlePushQuote
     * clears it.
     */
    private boolean awaitingQuoteReset = false;
    private String tradeSellText = "";
    private String tradeBuyText = "";
    /**
     * Request type from initRequest, copied into the context built by openTradeType.
     */
    private int tradeType = -1;
    private boolean tradeFragmentShown = false;
    boolean realTimeRequestActivation = false;
    /**
     * Trade points last received for the time-share chart; onEntityLoaded re-applies them to every
     * newly parsed entity so a refresh keeps the marks.
     */
    private List<BSPointBean.DataBean> dayBsPoints = new ArrayList<>();
    /**
     * Trade points last received for a K-line chart; onKlineEntityLoaded re-applies them to each
     * new K-line entity.
     */
    private List<BSPointBean.DataBean> klineBsPoints = new ArrayList<>();
    /**
     * Two worker threads; applyQuotationMarks matches marks to K-line bars here, off the main
     * thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Marks last received for request ids 9, 10 or 11; re-applied whenever a new time-share or
     * K-line entity arrives.
     */
    private List<QuotationMarkBean.DataBean.ListBean> quotationMarks = new ArrayList<>();
    /**
     * True from onFragmentPause until onFragmentResume; while set, onFailure does not reconnect
     * the websocket and onShareSignal does not capture.
     */
    private boolean netPaused = false;
    boolean dayTradeEnabled = false;
    /**
     * Observers returned by presenter requests; cancelDisposables disposes and empties them on
     * pause and when the status turns "1".
     */
    private List<io.reactivex.observers.DisposableObserver> disposables = new ArrayList<>();
    private boolean panelDataRequested = false;
    /**
     * Guards applyUsExtensions so head icons are set only once per stock; resetAndRefresh and
     * onStockSelected clear it.
     */
    private boolean extensionsLoaded = false;
    /**
     * Shared handler for the bottom bar, attached in initBottomBar to the open, discuss, alert,
     * watch-list, buy and day-trade buttons; any other id falls to default and does nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alertStockBtn:
                    openAlertStock();
                    break;
                case R.id.buyBtn:
                    onTradeButtonClick(false);
                    // The analytics key is built from the status key and the market key, then a
                    // suffix naming the action.
                    MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + MarketKeyUtil.getStatusKey(beforeTradingStatus)
                            + StockMarketUtil.getMarketKey(market) + ".trade");
                    break;
                case R.id.dayTradeBtn:
                    onTradeButtonClick(true);
                    MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + MarketKeyUtil.getStatusKey(beforeTradingStatus)
                            + StockMarketUtil.getMarketKey(market) + ".margin");
                    break;
                case R.id.myStockBtn:
                    // add to the watch list
                    OptionalStockManager.addOptional(innerCode, market, myStockText, myStockAddImg, baseActivity,
                            new BaseApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            UserOptionalBean userOptionalBean = CommonDataParser.parseObject(s, UserOptionalBean.class);
                            // The server call comes first; only when its parsed reply has res 1 is
                            // the stock added locally, the button switched to its added state and
                            // the group picker opened, so a failed reply leaves the local list
                            // untouched and shows a toast.
                            if (userOptionalBean != null && userOptionalBean.getRes() == 1) {
                                OptionalStockManager.addLocalOptional(innerCode);
                                OptionalStockManager.updateOptionalView(true, myStockText, myStockAddImg);
                                OptionalBean opt = new OptionalBean();
                                opt.setSymbol(stockCode);
                                opt.setStockName(stockName);
                                opt.setInnerCode(innerCode);
                                opt.setMarket(market);
                                opt.setIsFuture(2);
                                GroupAddHelper.addToGroup(baseActivity, opt);
                                MarketKeyUtil.onEventParams(baseActivity,
                                        "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + "", "",
                                        new ObjectParams("", "").getParams());
                            } else {
                                ToastTool.showToast("添加自选失败");
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {
                        }
                    });
                    break;
                case R.id.openBtn:
                    // With neither account logged in, the login prompt is shown and nothing else
                    // happens; a main-account login then checks the trade state with no views,
                    // while a login through the other account alone does nothing further here.
                    if (!UserSession.isLogin() && !TjzCache.isTjzLogin()) {
                        UserSession.checkLogin(baseActivity);
                        break;
                    }
                    if (UserSession.isLogin()) {
                        StopProfitLossHelper.checkTradeState(true, market, null, null);
                    }
                    break;
                case R.id.talkStockBtn:
                    openDianPing();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set after the first time-share entity in status "1" gives the water line its session times,
     * so later entities do not reset them.
     */
    boolean anpanTimeSet = false;
    /**
     * Last snapshot from the presenter; onStockEntityUpdated applies it onto stockEntity when a
     * later entity arrives in status "1".
     */
    private SnapShotDataBean.DataBean snapshot = null;
    private boolean detailLoaded = false;
    private boolean fiveLoaded = false;
    private boolean realtimeRefreshPending = false;
    /**
     * True once a time-share response has been parsed, false again after refreshAllData; when true
     * showSnapshot patches stockEntity and rebinds the top view, when false it only fills the top
     * list from a separate entity.
     */
    private boolean snapshotMode = false;
    private boolean extensionDataRequestActivation = false;
    /**
     * Latest raw trade and order-book rows from the presenter, kept for the merges in
     * showTradeList and showOrderBook.
     */
    private List<TradePositionData> detailsBuffer = new ArrayList<>();
    private List<TradePositionData> fiveBuffer = new ArrayList<>();

    /**
     * Asks the presenter for the newest trade list, the order book and a snapshot; the three
     * answers return asynchronously through showTradeList, showOrderBook and showSnapshot, in any
     * order.
     */
    private void requestPanelData() {
        requestTradeList(0L);
        requestOrderBook();
        requestSnapshot();
    }

    /**
     * Refresh event from the view model, handled like a pull-to-refresh; exceptions are swallowed
     * so the observer keeps working.
     */
    private void onRefreshRequested(kotlin.Unit unit) {
        try {
            refreshAllData();
            clear();
        } catch (Exception e) {
        }
    }

    /**
     * Requests 50 trade rows; timeStamp 0 asks for the newest, while loadMore passes the last
     * shown row's timestamp to page back.
     */
    private void requestTradeList(long timeStamp) {
        disposables.add(presenter.requestTradeData(stockCode, 50, timeStamp));
    }

    /**
     * Re-requests everything the page shows. In status "1" the panel flags are reset and the
     * presenter data refetched; then shared chart flags and the builder cache key are cleared and
     * the current initRequest is queued again so the selected period reloads. The rest needs a
     * live window: ADR data only for market type 2, the index bar 200 ms later, then auction,
     * extensions, trading status and day-trade status.
     */
    private void refreshAllData() {
        if (baseActivity == null) {
            return;
        }
        if (isFlagOne(beforeTradingStatus)) {
            panelDataRequested = true;
            detailLoaded = false;
            fiveLoaded = false;
            realtimeRefreshPending = false;
            requestPanelData();
        }
        // These shared flags and the cache key are reset before initRequest is queued again, so
        // the coming parse starts from cleared state.
        StockQuoteFormatter.crossLineShown = false;
        StockQuoteFormatter.indexShown = false;
        StockImageBuilder.cacheKey = "";
        if (initRequest != null) {
            initRequest.setBoo(false);
            baseActivity.setReStartRequestBoo(true);
            addRequestToRequestCache(initRequest);
        }
        snapshotMode = false;
        extensionDataRequestActivation = false;
        // The detail list is asked for with the current window in buySellInfo, the same window the
        // touch listener and the five-level panel use.
        ScreenRouter.requestDetailList(innerCode, market, buySellInfo.step, buySellInfo.detailsStartIndex,
                buySellInfo.detailsEndIndex);
        if (baseActivity.getWindow() != null && baseActivity.getWindow().getDecorView() != null) {
            if (2 == StockMarketUtil.getMarketType(market)) {
                ScreenRouter.requestAdrData(innerCode, baseActivity);
            }
            // The index-bar request is posted 200 ms later on the decor view, after the other
            // requests have been sent.
            baseActivity.getWindow().getDecorView().postDelayed(() -> ScreenRouter.requestZsData(market), 200L);
            ScreenRouter.requestAuctionData(innerCode);
            ScreenRouter.requestUsExtensions(data -> onUsExtensions(data), stockCode, market);
            subscribeTradeState();
            subscribeDayTradeStatus();
            quoteDetailsTopView.updateAnpanStatus(beforeTradingStatus);
        }
    }

    private void requestOrderBook() {
        disposables.add(presenter.requestOrderBook(stockCode));
    }

    /**
     * Driven by the view model's quota flag; shows or hides the VIP row.
     */
    private void setVipVisible(Boolean visible) {
        KotlinBridgeKt.setVisible(llVip, visible);
    }

    private void requestSnapshot() {
        disposables.add(presenter.requestSnapshot(stockCode));
    }

    /**
     * Only showResult is handled here: it stores the day-trade flag and the three texts that
     * onTradeButtonClick later shows in its dialog; every other callback is passed on to
     * DayTradeViewDispatcher.
     */
    private void subscribeDayTradeStatus() {
        ScreenRouter.requestDayTradeStatus(new DayTradeView() {
            @Override
            public void showResult(boolean enabled, String text1, String text2, String text3) {
                dayTradeEnabled = enabled;
                dayTradeText1 = text1;
                dayTradeText2 = text2;
                dayTradeText3 = text3;
            }

            @Override
            public void showLoading() {
                DayTradeViewDispatcher.dispatchShowLoading(this);
            }

            @Override
            public void hideLoading() {
                DayTradeViewDispatcher.dispatchHideLoading(this);
            }

            @Override
            public void showConfirmDialog(String s1, String s2, boolean flag) {
                DayTradeViewDispatcher.dispatchShowConfirmDialog(this, s1, s2, flag);
            }

            @Override
            public void showMessage(String message) {
                DayTradeViewDispatcher.dispatchShowMessage(this, message);
            }

            @Override
            public void showError(Throwable e) {
                DayTradeViewDispatcher.dispatchShowError(this, e);
            }

            @Override
            public void showToast(String message) {
                DayTradeViewDispatcher.dispatchShowToast(this, message);
            }

            @Override
            public void setRefreshing(boolean state) {
                DayTradeViewDispatcher.dispatchSetRefreshing(this, state);
            }

            @Override
            public void showData(Object data) {
                DayTradeViewDispatcher.dispatchShowData(this, data);
            }
        }, market);
    }

    /**
     * Trade panels live in the parent StockQuoteDetailV2Fragment's child manager when nested, or
     * in the activity's manager under StockQuoteDetailActivity; any other host gets null.
     */
    private FragmentManager getTradeFragmentManager() {
        if (getParentFragment() != null && getParentFragment() instanceof StockQuoteDetailV2Fragment) {
            return ((StockQuoteDetailV2Fragment) getParentFragment()).getChildFragmentManager();
        }
        if (getActivity() != null && getActivity() instanceof StockQuoteDetailActivity) {
            return getActivity().getSupportFragmentManager();
        }
        return null;
    }

    /**
     * Trade request from the view model: first is the order type (parsed as an int, so it must be
     * numeric), second the entrust id, third whether to use the margin account.
     */
    private void onTradeTriple(Triple triple) {
        openTradeFromOrder(String.valueOf(triple.getFirst()), String.valueOf(triple.getSecond()),
                (Boolean) triple.getThird());
    }

    /**
     * An ad with no tip, no title, no skip value and skip type 0 counts as empty and nothing is
     * shown; otherwise its fields are copied into adBean. With no extension data at all,
     * showAdvertise still runs on whatever adBean already holds.
     */
    private void applyAdvertise() {
        if (usExtensionData != null && usExtensionData.getAd() != null) {
            USQuoteExtensionsData.DataBean.AdBean ad = usExtensionData.getAd();
            if (ad.getTip() == null && ad.getSkipType() == 0 && ad.getSkipValue() == null && ad.getTitle() == null) {
                return;
            }
            adBean.setAdvertiseIcon(usExtensionData.getAd().getIcon());
            adBean.setAdvertiseSkipType(String.valueOf(usExtensionData.getAd().getSkipType()));
            adBean.setAdvertiseSkipValue(usExtensionData.getAd().getSkipValue());
            adBean.setAdvertiseTitle(usExtensionData.getAd().getTitle());
            adBean.setAdvertiseTip(usExtensionData.getAd().getTip());
        }
        showAdvertise();
    }

    /**
     * Skip type "0" opens skipValue as a URL and "3" moves to a page with skipValue as its
     * argument; any other type does nothing.
     */
    private void handleAdvertiseClick(String skipType, String skipValue) {
        switch (skipType) {
            case "0":
                ScreenRouter.openUrl(skipValue);
                break;
            case "3":
                ScreenRouter.moveToPage(120, skipValue, 1, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the snapshot's price, change, range, volume and turnover onto stockEntity in place,
     * so views bound to that entity show the snapshot on their next bind; with no entity there is
     * nothing to patch.
     */
    private void applySnapshot(SnapShotDataBean.DataBean data) {
        if (stockEntity != null) {
            stockEntity.setNewPrice(data.getLast());
            stockEntity.setMarkUp(data.getUpDownRate());
            stockEntity.setRise(data.getUpDown());
            stockEntity.setLowPrice(data.getLow());
            stockEntity.setHighPrice(data.getHigh());
            stockEntity.setAmplitude(data.getAmplitude());
            stockEntity.setOpenPrice(data.getOpen());
            stockEntity.setTotalVol(data.getVol());
            stockEntity.setWratio(data.getWratio());
            stockEntity.setLastClosePriceStr(data.getPreClose());
            stockEntity.setTotalTurnover(data.getValue());
        }
    }

    /**
     * Attaches trade points to the bars of sEntity by the rule for initRequest's request id, then
     * asks refreshHandler to redraw. A null or empty list clears all points and redraws. Day-style
     * rules stop at the first matching bar so each point lands once, while the interval rules test
     * every bar. Request id 10 matches nothing in the main loop and is handled afterwards by week
     * groups.
     */
    private void applyBsPoints(StockImageEntity sEntity, List<BSPointBean.DataBean> bsPoints) {
        if (sEntity == null) {
            return;
        }
        if (bsPoints != null && bsPoints.size() != 0) {
            timeImageView.invalidate();
            // drop the points that lie before the first element of the chart
            try {
                String firstTime = sEntity.elementAt(0).getTimestamp();
                sEntity.elementAt(sEntity.size() - 1).getTimestamp();
                // If anything in this block throws, the catch leaves bsPoints unfiltered and
                // matching goes on with the full list.
                bsPoints = ListUtils.filter(bsPoints, new ListUtils.Predicate<BSPointBean.DataBean>() {
                    @Override
                    public boolean test(BSPointBean.DataBean item) {
                        return TaoJinZheKtx.INSTANCE.isBeforeHigh(firstTime, item.getOrderTime());
                    }
                });
            } catch (Exception e) {
            }
            System.currentTimeMillis();
            int size = sEntity.size();
            if (!StringUtil.isListEmpty(bsPoints) && size > 0) {
                int bsPointSize = bsPoints.size();
                // Old points are cleared only once there is something left to attach; a list
                // filtered down to nothing returns without touching the points already on the
                // bars.
                sEntity.clearBsPoint();
                for (int i = 0; i < bsPointSize; i++) {
                    BSPointBean.DataBean point = bsPoints.get(i);
                    for (int j = 0; j < size; j++) {
                        StockImageElement element = sEntity.elementAt(j);
                        if (initRequest.getRequestID() == 9) {
                            // Request 9 outside markets "17" and "18": a point goes to the first
                            // bar of the same day.
                            if (!"17".equals(sEntity.stockMarkt()) && !"18".equals(sEntity.stockMarkt())) {
                                if (CalendarDateUtil.isSameDay(element.getTimestamp(), point.getOrderTime())) {
                                    element.addBsPoint(point);
                                    break;
                                }
                            } else if (j == 0) {
                                if (KotlinBridge.isBefore(point.getOrderTime(), element.getTimestamp())
                                        && CalendarDateUtil.isSameDay(point.getOrderTime(), element.getTimestamp())) {
                                    element.addBsPoint(point);
                                }
                            } else {
                                String orderTime = point.getOrderTime();
                                String timestamp = element.getTimestamp();
                                String previousTimestamp = sEntity.elementAt(j - 1).getTimestamp();
                                if (TaoJinZheKtx.INSTANCE.isInTimeRange(orderTime, previousTimestamp, timestamp)) {
                                    element.addBsPoint(point);
                                }
                            }
                        } else if (initRequest.getRequestID() != 10) {
                            if (initRequest.getRequestID() == 11) {
                                if (CalendarDateUtil.isSameMonth(element.getTimestamp(), point.getOrderTime())) {
                                    element.addBsPoint(point);
                                    break;
                                }
                            } else if (initRequest.getRequestID() == 457) {
                                // compareMultiYear 0 puts the point on this bar and stops; 1 puts
                                // it on the next bar, if there is one, and keeps scanning.
                                int compare = CalendarDateUtil.compareMultiYear(element.getTimestamp(),
                                        point.getOrderTime());
                                if (compare == 0) {
                                    element.addBsPoint(point);
                                    break;
                                }
                                if (compare == 1) {
                                    int next = j + 1;
                                    if (next < size) {
                                        sEntity.elementAt(next).addBsPoint(point);
                                    }
                                }
                            } else if (initRequest.getRequestID() == 456) {
                                if (CalendarDateUtil.isSameHalfYear(element.getTimestamp(), point.getOrderTime())) {
                                    element.addBsPoint(point);
                                    break;
                                }
                            } else if (initRequest.getRequestID() == 455) {
                                if (CalendarDateUtil.isSameQuarter(element.getTimestamp(), point.getOrderTime())) {
                                    element.addBsPoint(point);
                                    break;
                                }
                            } else if (initRequest.getRequestID() == 454) {
                                if (CalendarDateUtil.isSameYear(element.getTimestamp(), point.getOrderTime())) {
                                    element.addBsPoint(point);
                                    break;
                                }
                            } else if (StockMarketUtil.isUsMarket(sEntity.stockMarkt())) {
                                if (j == 0) {
                                    if (KotlinBridge.isBefore(point.getOrderTime(), element.getTimestamp())
                                            && CalendarDateUtil.isSameDay(point.getOrderTime(), element.getTimestamp())) {
                                        element.addBsPoint(point);
                                    }
                                } else {
                                    String orderTime = point.getOrderTime();
                                    String timestamp = element.getTimestamp();
                                    String previousTimestamp = sEntity.elementAt(j - 1).getTimestamp();
                                    if (TaoJinZheKtx.INSTANCE.isInTimeRangeHigh(orderTime, previousTimestamp, timestamp)) {
                                        element.addBsPoint(point);
                                    }
                                }
                            } else if (CalendarDateUtil.isSameMinute(element.getTimestamp(), point.getOrderTime())) {
                                element.addBsPoint(point);
                                break;
                            }
                        }
                    }
                }
                try {
                    // Example of the grouping: points on a Monday, the Wednesday after and the
                    // next week's Tuesday give [[Mon, Wed], [Tue]]; each group goes, in full, to
                    // the first bar whose week holds the group's first point.
                    if (initRequest.getRequestID() == 10) {
                        sEntity.clearBsPoint();
                        // group the points that fall in the same week
                        List<List<BSPointBean.DataBean>> groups = new LinkedList<>();
                        List<BSPointBean.DataBean> groupList = new LinkedList<>();
                        for (int g = 0; g < bsPoints.size(); g++) {
                            BSPointBean.DataBean dataBean = bsPoints.get(g);
                            if (g == 0) {
                                groupList.add(dataBean);
                            } else if (CalendarDateUtil.isSameWeek(bsPoints.get(g - 1).getOrderTime(),
                                    dataBean.getOrderTime())) {
                                groupList.add(dataBean);
                            } else {
                                groups.add(groupList);
                                groupList = new LinkedList<>();
                                groupList.add(dataBean);
                            }
                            // The last index closes the open group, which also covers a one-point
                            // list where index 0 both starts and ends it.
                            if (g == bsPoints.size() - 1) {
                                groups.add(groupList);
                            }
                        }
                        for (int i = 0; i < groups.size(); i++) {
                            List<BSPointBean.DataBean> list = groups.get(i);
                            if (list != null && list.size() != 0) {
                                for (int j = 0; j < sEntity.size(); j++) {
                                    StockImageElement element = sEntity.elementAt(j);
                                    BSPointBean.DataBean curPoint = list.get(0);
                                    if (CalendarDateUtil.isSameWeek(element.getTimestamp(), curPoint.getOrderTime())) {
                                        for (int g = 0; g < list.size(); g++) {
                                            element.addBsPoint(list.get(g));
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        refreshHandler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                }
                refreshHandler.sendEmptyMessage(0);
            }
            return;
        }
        // Reached only for a null or empty list: the old points are removed and the chart is
        // redrawn without them.
        sEntity.clearBsPoint();
        refreshHandler.sendEmptyMessage(0);
    }

    private void onTradeLimitPair(Pair pair) {
        setTradeTexts((String) pair.getFirst(), (String) pair.getSecond());
    }

    /**
     * Builds a separate entity from the snapshot with the current timeType and the same fields as
     * applySnapshot, so the top list can show snapshot numbers without changing stockEntity.
     */
    private StockImageEntity buildEntityFromSnapshot(SnapShotDataBean.DataBean data) {
        StockImageEntity entity = new StockImageEntity(timeType);
        entity.setNewPrice(data.getLast());
        entity.setMarkUp(data.getUpDownRate());
        entity.setRise(data.getUpDown());
        entity.setLowPrice(data.getLow());
        entity.setHighPrice(data.getHigh());
        entity.setAmplitude(data.getAmplitude());
        entity.setOpenPrice(data.getOpen());
        entity.setTotalVol(data.getVol());
        entity.setWratio(data.getWratio());
        entity.setLastClosePriceStr(data.getPreClose());
        entity.setTotalTurnover(data.getValue());
        return entity;
    }

    /**
     * Hands matching to the executor; synchronized covers only this submit. The worker clears each
     * K-line bar's marks, then adds every mark in the same year and month (request 11), the same
     * week (10) or the same minute (other ids), and sends what 1 to refreshHandler. It reads
     * klineEntity when it runs; an empty list or no entity returns before anything is cleared, and
     * exceptions are swallowed.
     */
    private synchronized void applyQuotationMarks(List<QuotationMarkBean.DataBean.ListBean> marks) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (StringUtil.isListEmpty(marks)) {
                        return;
                    }
                    if (klineEntity == null) {
                        return;
                    }
                    int size = klineEntity.size();
                    for (int i = 0; i < size; i++) {
                        StockImageElement element = klineEntity.elementAt(i);
                        int markSize = marks.size();
                        element.clearQuotationMark();
                        if (initRequest.getRequestID() == 11) {
                            for (int j = 0; j < markSize; j++) {
                                QuotationMarkBean.DataBean.ListBean mark = marks.get(j);
                                int elementYear = CalendarDateUtil.getYear(element.getTimestamp());
                                int markYear = CalendarDateUtil.getYear(mark.getTimeStamp());
                                int elementMonth = CalendarDateUtil.getMonth(element.getTimestamp());
                                int markMonth = CalendarDateUtil.getMonth(mark.getTimeStamp());
                                if (elementYear == markYear && elementMonth == markMonth) {
                                    element.addQuotationMark(mark);
                                }
                            }
                        } else if (initRequest.getRequestID() == 10) {
                            for (int j = 0; j < markSize; j++) {
                                QuotationMarkBean.DataBean.ListBean mark = marks.get(j);
                                if (CalendarDateUtil.isSameWeek(element.getTimestamp(), mark.getTimeStamp())) {
                                    element.addQuotationMark(mark);
                                }
                            }
                        } else {
                            for (int j = 0; j < markSize; j++) {
                                QuotationMarkBean.DataBean.ListBean mark = marks.get(j);
                                if (CalendarDateUtil.isSameMinute(element.getTimestamp(), mark.getTimeStamp())) {
                                    element.addQuotationMark(mark);
                                }
                            }
                        }
                    }
                    refreshHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * K-line signal from the view model scrolls the period tabs into view.
     */
    private void onKlineSignal(kotlin.Unit unit) {
        scrollToPeriodTab();
    }

    /**
     * Under StockQuoteDetailActivity the broker view is the activity's own; elsewhere a detached
     * view is made so later calls still have a target. Its click opens the broker selector, and
     * the bound V2 view's click opens the top-anchor menu.
     */
    private void initBrokerView() {
        if (baseActivity != null && baseActivity instanceof StockQuoteDetailActivity) {
            brokerInfoView = (CheckedBrokerInfoSmallView) baseActivity.findViewById(R.id.checkedView);
        } else {
            brokerInfoView = new CheckedBrokerInfoSmallView(getContext());
        }
        if (brokerInfoView != null) {
            brokerInfoView.setClickCallback(() -> showBrokerSelector(), true);
            checkedBrokerInfoSmallViewV2.setCheckedSecurityInfoClick(() -> showTopAnchorMenu());
        }
    }

    private void hideTips() {
        if (getTipsHelper() != null) {
            getTipsHelper().hide();
        }
    }

    /**
     * Inflates the five-level stub once. Its refresh and load-more callbacks act only in status
     * "1", where the presenter supplies the data; load more asks for trades older than the last
     * shown row's timestamp, and an empty list asks for nothing.
     */
    private void initDetailFiveLayout() {
        if (detailFiveLayout == null) {
            detailFiveLayout = (ImageDetailFiveLayout) ((ViewStub) rootView.findViewById(2131304901)).inflate();
            detailFiveLayout.setDetailFiveCallback(new ImageDetailFiveLayout.DetailFiveCallback() {
                @Override
                public void onRefresh() {
                    if (isFlagOne(beforeTradingStatus)) {
                        requestTradeList(0L);
                        requestOrderBook();
                    }
                }

                @Override
                public void loadMore() {
                    if (isFlagOne(beforeTradingStatus) && fiveData != null) {
                        List<TradePositionData> detailsList = fiveData.getDetailsList();
                        if (!StringUtil.isListEmpty(detailsList)) {
                            TradePositionData last = detailsList.get(detailsList.size() - 1);
                            requestTradeList(last.getTimeStamp());
                        }
                    }
                }
            });
            updateDetailFive();
        }
    }

    private void onResumeSignal(kotlin.Unit unit) {
        resumeFragment();
    }

    /**
     * Analytics tag from two facts: whether the open-account status value is non-empty, and
     * whether either level flag is 1. Non-empty with a level gives "L1user_notradeuser " (trailing
     * space kept), non-empty without gives "free_notradeuser", empty with a level gives "", and
     * empty without gives "free_tradeuser".
     */
    private String getAccountTypeTag() {
        if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            return (1 == level2Status || 1 == level1Status) ? "L1user_notradeuser " : "free_notradeuser";
        } else {
            return (1 == level2Status || 1 == level1Status) ? "" : "free_tradeuser";
        }
    }

    /**
     * Inflates the extra chart layout stub on first need; later callers reuse the same view.
     */
    private void inflateVipLayout() {
        if (extraLayout == null) {
            extraLayout = (RelativeLayout) ((ViewStub) rootView.findViewById(2131304904)).inflate();
        }
    }

    /**
     * Same host split as initViews: the activity's banner views, or detached views elsewhere so
     * updateAdvertising can set text and visibility without null checks. The banner text opens
     * adJumpUrl and the close button hides the banner for good.
     */
    private void initAdViews() {
        if (baseActivity != null && baseActivity instanceof StockQuoteDetailActivity) {
            adContainer = (ConstraintLayout) baseActivity.findViewById(R.id.HKNOTVIPTipCsLyaout);
            adText = (TextView) baseActivity.findViewById(2131300029);
            adCloseBtn = (ImageView) baseActivity.findViewById(R.id.HKNOTVIPTipClose);
        } else {
            adContainer = new ConstraintLayout(getContext());
            adText = new TextView(getContext());
            adCloseBtn = new ImageView(getContext());
        }
        adText.setOnClickListener(v -> onAdTextClick(v));
        adCloseBtn.setOnClickListener(v -> onAdCloseClick(v));
    }

    /**
     * Landscape only, and only when shouldShow holds: the target bar stub is inflated on first
     * need, given this fragment as its listener and refreshed for the market. updateTimeTypeLayout
     * then runs in every case and does nothing until the bar exists.
     */
    private void updateTargetLayout(int selectedTab) {
        // the target bar is not shown for the time and five-day charts
        boolean shouldShow = timeType != 0 && timeType != 18 && timeType != 22 && timeType != 23;
        if (shouldShow && baseActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (targetContainer == null) {
                targetContainer = (FrameLayout) ((ViewStub) rootView.findViewById(R.id.targetLayout)).inflate();
                targetLayout = (TargetLayout) targetContainer.findViewById(2131302145);
                targetLayout.setOnTargetClickListener(this);
            }
            targetLayout.updateByMarket(market, timeImageView);
        }
        updateTimeTypeLayout();
    }

    /**
     * Share request from the view model: skipped while paused; otherwise the view model is marked
     * paused before the capture starts.
     */
    private void onShareSignal(kotlin.Unit unit) {
        if (netPaused) {
            return;
        }
        quotaViewModel.getValue().setPaused(true);
        shareScreenshot();
    }

    /**
     * The delayed-quote banner shows only when the entity reports HK delay quotation 1, the user
     * has not closed it and the market is type 1, and even then stays hidden while the
     * account-type tip is visible. adText and adJumpUrl are set on every qualifying call, which
     * relies on initAdViews having run; every other case hides the banner.
     */
    private void updateAdvertising(IEntityData data) {
        if (1 == data.isHKDelayQuotation() && !adClosed && 1 == StockMarketUtil.getMarketType(data.stockMarkt())) {
            if (adContainer != null) {
                if (baseActivity != null && baseActivity.findViewById(R.id.accountTypeChangingTipView) != null
                        && baseActivity.findViewById(R.id.accountTypeChangingTipView).getVisibility() == View.VISIBLE) {
                    adContainer.setVisibility(View.GONE);
                } else {
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
            adText.setText(data.lvtwoadvertising());
            adJumpUrl = data.lvtwoadvertisingjumpurl();
            if (quoteCallback != null) {
                quoteCallback.showSubtitle(adJumpUrl);
            }
        } else if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the bottom-bar views from the activity, or from the parent
     * StockQuoteDetailV2Fragment's binding; the else branch casts the parent, so it works only for
     * those two hosts. Only open, discuss, alert, watch-list, buy and day-trade are given
     * clickListener.
     */
    private void initBottomBar() {
        if (baseActivity != null && baseActivity instanceof StockQuoteDetailActivity) {
            this.bottomBar = (LinearLayout) baseActivity.findViewById(2131296886);
            this.tradeFrame = (FrameLayout) baseActivity.findViewById(2131302561);
            this.openBtn = (TextView) baseActivity.findViewById(R.id.openBtn);
            this.buySellLayout = (LinearLayout) baseActivity.findViewById(2131297014);
            this.buyBtn = (TextView) baseActivity.findViewById(R.id.buyBtn);
            this.sellBtn = (TextView) baseActivity.findViewById(R.id.sellBtn);
            this.leverageText = (TextView) baseActivity.findViewById(R.id.dlpleverage);
            this.dayTradeBtn = (FrameLayout) baseActivity.findViewById(R.id.dayTradeBtn);
            this.talkStockBtn = (LinearLayout) baseActivity.findViewById(R.id.talkStockBtn);
            this.alertStockBtn = (LinearLayout) baseActivity.findViewById(R.id.alertStockBtn);
            this.remindImage = (ImageView) baseActivity.findViewById(2131298874);
            this.alterText = (TextView) baseActivity.findViewById(R.id.alterText);
            this.myStockAddImg = (ImageView) baseActivity.findViewById(2131300253);
            this.myStockBtnLayout = (LinearLayout) baseActivity.findViewById(R.id.myStockBtn);
            this.myStockText = (TextView) baseActivity.findViewById(2131300251);
        } else {
            LayoutBottomTradeNewOpreationBinding layoutBottomTradeNewOpreationBinding =
                    ((FragmentQuotePriceBinding) ((StockQuoteDetailV2Fragment) getParentFragment()).getBinding())
                            .includeBottomTrade;
            this.bottomBar = layoutBottomTradeNewOpreationBinding.getRoot();
            this.tradeFrame = layoutBottomTradeNewOpreationBinding.tradeFlayout;
            this.openBtn = layoutBottomTradeNewOpreationBinding.openBtn;
            this.buySellLayout = layoutBottomTradeNewOpreationBinding.buySellLlayout;
            this.buyBtn = layoutBottomTradeNewOpreationBinding.buyBtn;
            this.sellBtn = layoutBottomTradeNewOpreationBinding.sellBtn;
            this.leverageText = layoutBottomTradeNewOpreationBinding.dlpleverage;
            this.dayTradeBtn = layoutBottomTradeNewOpreationBinding.dayTradeBtn;
            this.talkStockBtn = layoutBottomTradeNewOpreationBinding.talkStockBtn;
            this.alertStockBtn = layoutBottomTradeNewOpreationBinding.alertStockBtn;
            this.remindImage = layoutBottomTradeNewOpreationBinding.imageRemind;
            this.alterText = layoutBottomTradeNewOpreationBinding.alterText;
            this.myStockAddImg = layoutBottomTradeNewOpreationBinding.myStockAddImg;
            this.myStockBtnLayout = layoutBottomTradeNewOpreationBinding.myStockBtn;
            this.myStockText = layoutBottomTradeNewOpreationBinding.myStockText;
        }
        openBtn.setOnClickListener(clickListener);
        talkStockBtn.setOnClickListener(clickListener);
        alertStockBtn.setOnClickListener(clickListener);
        myStockBtnLayout.setOnClickListener(clickListener);
        buyBtn.setOnClickListener(clickListener);
        dayTradeBtn.setOnClickListener(clickListener);
    }

    /**
     * Reload after a stock switch. applyRequestType runs before refreshAllData so the period row
     * matches the new request id; fiveData and buySellInfo are rebuilt so the previous stock's
     * order book does not merge into the new one; the bottom bar, target bar and auction badge are
     * refreshed for the new market.
     */
    private void reloadStock() {
        if (initRequest == null) {
            return;
        }
        auctionData = null;
        if (quoteDetailsTopView != null) {
            quoteDetailsTopView.hideStockAuctionInfo();
        }
        applyRequestType();
        fiveData = null;
        buySellInfo = new BuySellInfoDetailViewData();
        buySellInfo.init(market, true);
        tradeType = initRequest.getType();
        refreshAllData();
        updateBottomBarStyle(market, stockCode);
        if (targetLayout != null) {
            targetLayout.updateByMarket(market, timeImageView);
        }
        detailIndex = 0;
        stockSwitched = false;
        updateAuctionFrame();
        quoteDetailsTopView.updateAnpanStatus(beforeTradingStatus);
    }

    /**
     * Watch-list data from the view model replaces the contents of the top list's adapter.
     */
    private void onWatchListChanged(List list) {
        quotaService.ensureQuotaAdapter(quoteDetailsTopView.topRecyclerView).replaceData(list);
    }

    /**
     * Only in landscape, and only once the landscape header has been inflated, is it rebound to
     * stockEntity.
     */
    private void updateHorizontalTopEntity() {
        if (getResource().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalTopView != null) {
                horizontalTopView.bindQuote(stockEntity);
            }
        }
    }

    /**
     * Maps the request id to a period row: 6, 102, 146 and 7 have their own rows, anything else
     * uses the stock row. The minute button is hidden for 146 and shown otherwise, so every call
     * resets it.
     */
    private void applyRequestType() {
        lastRequestId = initRequest.getRequestID();
        quoteDetailsTopView.bindRequest(initRequest);
        if (lastRequestId == 6) {
            currentPeriodIds = periodRequestIds[1];
        } else if (lastRequestId == 102) {
            currentPeriodIds = periodRequestIds[2];
        } else if (lastRequestId == 146) {
            currentPeriodIds = periodRequestIds[3];
        } else if (lastRequestId == 7) {
            currentPeriodIds = periodRequestIds[4];
        } else {
            currentPeriodIds = periodRequestIds[0];
        }
        if (lastRequestId == 146) {
            minuteKlBtn.setVisibility(View.GONE);
        } else {
            minuteKlBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Landscape touch on the chart is on only when the status is empty or "2".
     */
    private void updateTouchLandscape() {
        if (timeImageView != null) {
            timeImageView.setTouchLandScape(StringUtil.isEmpty(beforeTradingStatus) || "2".equals(beforeTradingStatus));
        }
    }

    /**
     * The list held in QuoteDetailsStockSourceList wins whenever it has entries, even over a
     * non-empty argument; an empty argument falls back to it, and with both empty nothing changes.
     * The adapter is made once and its item clicks go to onStockSelected.
     */
    private void showHorizontalStockList(HorizontalStockListData data) {
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            data = null;
        }
        if (QuoteDetailsStockSourceList.mHorizontalStockListData.getList() != null
                && QuoteDetailsStockSourceList.mHorizontalStockListData.getList().size() > 0) {
            data = QuoteDetailsStockSourceList.mHorizontalStockListData;
        }
        if (data == null) {
            return;
        }
        if (horizontalStockAdapter == null) {
            horizontalStockAdapter = new HorizontalStockAdapter(baseActivity);
            horizontalStockList.setAdapter(horizontalStockAdapter);
            horizontalStockAdapter.setItemClickListener(bean -> onStockSelected(bean));
        }
        horizontalStockList.setParentScrollView(scrollView);
        horizontalStockList.setDividerHeight(0);
        horizontalStockAdapter.setSelectedInnerCode(innerCode);
        horizontalStockAdapter.setStockList(data.getList());
        horizontalStockAdapter.notifyDataSetChanged();
    }

    /**
     * Pair from the view model: first is the top list's expanded state, second the icon resource
     * for the toggle.
     */
    private void onOptionalFlagPair(Pair pair) {
        quotaService.ensureQuotaAdapter(quoteDetailsTopView.topRecyclerView).setExpended((Boolean) pair.getFirst());
        quoteDetailsTopView.topIconView.setImageResource((Integer) pair.getSecond());
    }

    /**
     * Analytics value: "opening" when the stock is in the local watch list, "closing" otherwise.
     */
    private String getMarketStateTag() {
        return OptionalStockManager.isOptional(innerCode) ? "opening" : "closing";
    }

    /**
     * Wires the time chart to the index line, the market and this fragment as event target, sets
     * landscape touch from the status, then builds the chart presenter.
     */
    private void initImageViews() {
        buySellInfo.init(market, true);
        timeImageView.setQuoteIndexLine(indexView);
        timeImageView.setTouchBoo(true);
        timeImageView.setStockMarket(market);
        timeImageView.setNorsaTraEvent(this);
        waterLineView.setNorsaTraEvent(this);
        updateTouchLandscape();
        initImageViewControl();
    }

    /**
     * Index markets never show the index bar; landscape hides it through hideLandscape; portrait
     * redraws it from zsData. Any other orientation value changes nothing.
     */
    private void updateZsInfo(String market, int mOrientation) {
        if (StockMarketUtil.isIndexMarket(market)) {
            if (zsInfoView != null) {
                zsInfoView.setVisibility(View.GONE);
            }
            return;
        }
        if (Configuration.ORIENTATION_LANDSCAPE == mOrientation) {
            if (zsInfoView != null) {
                zsInfoView.hideLandscape();
            }
            return;
        }
        if (Configuration.ORIENTATION_PORTRAIT == mOrientation) {
            updateZsView();
        }
    }

    /**
     * The presenter is built once and given stockEntity only if one already exists and the
     * time-share tab is current. Period buttons and the indicator check are redone on every call.
     */
    private void initImageViewControl() {
        if (imageViewControl == null) {
            imageViewControl = new DetailChartPresenter((SystemBasicSubActivity) baseActivity);
            imageViewControl.init(
                    imageFrameLayout,
                    imageLayout,
                    timeImageView,
                    indexView,
                    this,
                    waterLineView,
                    initRequest,
                    this,
                    marketSwitchBtn);
            if (stockEntity != null && imageViewControl.getCurrentTabId() == 0) {
                AppLogger.debug("initImageViewControl");
                imageViewControl.setImageEntity(stockEntity);
            }
        }
        initPeriodButtons();
        updateDataTypeState();
    }

    /**
     * Checked-security change from the view model: drops any open trade panel, refetches
     * everything and posts a sticky NullHolder to the bus; failures are swallowed.
     */
    private void onRefreshInteger(Integer value) {
        try {
            removeTradeFragment();
            resetAndRefresh();
            EventBus.getDefault().postSticky(new NullHolder());
        } catch (Exception e) {
        }
        try {
            value.intValue();
        } catch (Exception e) {
        }
    }

    /**
     * Listing state 0 shows the delisting banner with its text; any other state hides it.
     */
    private void updateDelistView(int listingState, String delistingText) {
        if (listingState == 0) {
            delistLlayout.setVisibility(View.VISIBLE);
            delistTxt.setText(delistingText);
        } else {
            delistLlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the current stock, containers, detail window, chart presenter, time type and status
     * to the five-level panel once it exists.
     */
    private void updateDetailFive() {
        if (detailFiveLayout != null) {
            detailFiveLayout.setup(innerCode, market, scrollView, refreshLayout, marketSwitchBtn,
                    buySellInfo, imageViewControl, timeType, beforeTradingStatus);
        }
    }

    /**
     * Inflates the extra layout if needed, then lets ChartConfig set its content for the time type
     * and market.
     */
    private void showExtraLayout() {
        inflateVipLayout();
        ChartConfig.updateExtraLayout(extraLayout, timeType, market);
    }

    /**
     * One PeriodClickListener serves all six period buttons and tells them apart by view id.
     */
    private void initPeriodButtons() {
        PeriodClickListener listener = new PeriodClickListener();
        rtBtn.setOnClickListener(listener);
        dayBtn.setOnClickListener(listener);
        weekBtn.setOnClickListener(listener);
        monthBtn.setOnClickListener(listener);
        rt5DayBtn.setOnClickListener(listener);
        minuteKlBtn.setOnClickListener(listener);
    }

    /**
     * Posts to the header view so applyUsExtensions runs on the UI thread; a response without
     * data, or a missing header, is dropped.
     */
    private void onUsExtensions(USQuoteExtensionsData data) {
        if (data != null && data.getData() != null) {
            if (stickyMarketHeaderSpace != null) {
                stickyMarketHeaderSpace.post(() -> applyUsExtensions(data));
            }
        }
    }

    /**
     * Nothing happens until the target bar exists; then the presenter shows or hides it for
     * initRequest's time type.
     */
    private void updateTimeTypeLayout() {
        if (targetContainer != null) {
            imageViewControl.setTargetShowHide(targetContainer, initRequest.getTimeType());
        }
    }

    /**
     * Switch-code opens the paired listing named by the entity's switch fields and finishes this
     * activity; the ah entry opens the stock named by the entity's ah fields; both need
     * stockEntity. Top-item clicks do nothing.
     */
    private void initTopInfoListener() {
        quoteDetailsTopView.setOnCLickListener(new QuoteDetailsTopInfoView.OnTopInfoClickListener() {
            @Override
            public void onSwitchCodeClick() {
                if (stockEntity != null) {
                    ScreenRouter.moveToStockDetail(
                            StockMarketUtil.getRequestId("" + stockEntity.switchmarket()),
                            "" + stockEntity.switchinncode(),
                            stockEntity.switchsymbol(),
                            stockEntity.switchstockname(),
                            "" + stockEntity.switchmarket(),
                            stockEntity.switchtype(),
                            stockEntity.switchtype());
                    baseActivity.finish();
                }
            }

            @Override
            public void onAhLayoutClick() {
                if (stockEntity != null) {
                    ScreenRouter.moveToAhStock(
                            StockMarketUtil.getRequestId(stockEntity.ahMarket()),
                            stockEntity.ahInnerCode(),
                            stockEntity.ahStockCode(),
                            stockEntity.ahStockName(),
                            stockEntity.ahMarket());
                }
            }

            @Override
            public void onTopItemClick() {
            }
        });
    }

    /**
     * Checks run in order: login; then the day-trade dialog for account type 1 when day trading is
     * on; then margin clicks in market type 1, or in type 2 when canShort is not "1", go straight
     * to type 0 on the margin account. Everything else opens TradeConfirmPopup: confirm opens type
     * 0 (reported "long"), cancel type 1 (reported "short"), each after picking margin or cash.
     * The type 2 test reads stockEntity, which must be set.
     */
    private void onTradeButtonClick(boolean isMarginTrade) {
        if (UserSession.checkLogin(baseActivity)) {
            return;
        }
        if (dayTradeEnabled && UserSession.getAccountType() == 1) {
            TradeDialogs2.showDayTradeDialog(baseActivity, dayTradeText1, dayTradeText2, dayTradeText3, null);
            return;
        }
        if (isMarginTrade && 1 == StockMarketUtil.getMarketType(market)
                || isMarginTrade && 2 == StockMarketUtil.getMarketType(market) && !"1".equals(stockEntity.canShort())) {
            ForeignTradeManager.selectAccount(getActivity(), ForeignTradeManager.MARGIN_ACCOUNT, market);
            openTradeType(0);
            MarketKeyUtil.onEventValue(baseActivity, "hq.market.fenshi." + MarketKeyUtil.getStatusKey(beforeTradingStatus)
                    + StockMarketUtil.getMarketKey(market) + ".tradetype", "long");
            return;
        }
        String buyStr = "";
        String sellStr;
        // Margin clicks show no buy or sell text; plain clicks show the texts stored by
        // setTradeTexts.
        if (isMarginTrade) {
            sellStr = 2 == StockMarketUtil.getMarketType(market) ? "" : "";
        } else {
            buyStr = tradeBuyText;
            sellStr = tradeSellText;
        }
        TradeConfirmPopup tradeConfirm = new TradeConfirmPopup(getContext(), buyStr, sellStr, isMarginTrade);
        tradeConfirm.setListener(new TradeConfirmPopup.TradeConfirmListener() {
            @Override
            public void onCancel(boolean isMarginAccount) {
                if (isMarginAccount) {
                    ForeignTradeManager.selectAccount(getActivity(), ForeignTradeManager.MARGIN_ACCOUNT, market);
                } else {
                    ForeignTradeManager.selectAccount(getActivity(), ForeignTradeManager.CASH_ACCOUNT, market);
                    MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".Tab2");
                }
                MarketKeyUtil.onEventValue(baseActivity,
                        "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".tradetype", "short");
                openTradeType(1);
            }

            @Override
            public void onConfirm(boolean isMarginAccount) {
                if (isMarginAccount) {
                    ForeignTradeManager.selectAccount(getActivity(), ForeignTradeManager.MARGIN_ACCOUNT, market);
                } else {
                    MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".Tab1");
                    ForeignTradeManager.selectAccount(getActivity(), ForeignTradeManager.CASH_ACCOUNT, market);
                }
                MarketKeyUtil.onEventValue(baseActivity,
                        "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".tradetype", "long");
                openTradeType(0);
            }
        });
        tradeConfirm.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tradeConfirm.showAtLocation(bottomBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Pull-to-refresh reruns refreshAllData and hides the K-line panels; the touch listener shares
     * buySellInfo with the detail requests; scrolling marks the titles collapsed once y is above 0
     * and cancels any index line.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initScrollListeners() {
        refreshLayout.setOnRefreshListener(layout -> onRefreshListener(layout));
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setOnTouchListener(new QuoteTouchListener(buySellInfo));
        scrollView.setScrollViewListener((view, x, y, oldx, oldy) -> onScrollChanged(view, x, y, oldx, oldy));
    }

    /**
     * Broker picker anchored under the title with a callback holding this fragment; in status "1"
     * opening it is also reported.
     */
    private void showBrokerSelector() {
        AccountSelectPopup popup = new AccountSelectPopup(baseActivity, baseActivity.findViewById(R.id.detailTitle),
                new PeriodSwitchCallback(this), market);
        popup.showWithAnchor(baseActivity.findViewById(2131300716));
        if (isFlagOne(beforeTradingStatus)) {
            MarketKeyUtil.onEvent(baseActivity, "graymarket.brokerstatusbtn");
        }
    }

    /**
     * Finds or inflates the index bar on first use, from the activity's stub or the parent's
     * binding, then shows it and feeds it zsData for portrait. Exceptions are logged, not
     * rethrown.
     */
    private void updateZsView() {
        try {
            if (zsInfoView == null) {
                if (baseActivity instanceof StockQuoteDetailActivity) {
                    zsInfoView = (QuoteZSInfoView) ((ViewStub) baseActivity.findViewById(R.id.ZSInfo)).inflate();
                } else if (getParentFragment() instanceof StockQuoteDetailV2Fragment) {
                    zsInfoView = ((FragmentQuotePriceBinding) ((StockQuoteDetailV2Fragment) getParentFragment())
                            .getBinding()).ZSInfo;
                }
                if (zsInfoView != null) {
                    zsInfoView.setVisibility(View.VISIBLE);
                }
            } else {
                zsInfoView.setVisibility(View.VISIBLE);
            }
            zsInfoView.setVerticalScreenChange(zsData);
            zsInfoView.setData(zsData);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":"
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")" + e.getLocalizedMessage());
        }
    }

    /**
     * Three hosts: StockQuoteDetailActivity supplies the scroll, refresh, trade container and
     * title views; a parent StockQuoteDetailV2Fragment supplies scroll and refresh while the rest
     * are detached; any other host gets detached views only. The badge layout stays null in that
     * last case, which updateAuctionFrame checks.
     */
    private void initViews() {
        if (baseActivity != null && baseActivity instanceof StockQuoteDetailActivity) {
            this.scrollView = (ObservableScrollView) baseActivity.findViewById(com.mobile.auth.R.id.scrollView);
            this.refreshHeader = (ClassicsHeader) baseActivity.findViewById(R.id.refreshHeader);
            this.tradeContainer = (FrameLayout) baseActivity.findViewById(R.id.fragmentContent);
            this.refreshLayout = (SmartRefreshLayout) baseActivity.findViewById(R.id.refreshLayout);
            this.titleView = (StockDetailTitleDisposeView) baseActivity.findViewById(2131302299);
        } else if (getParentFragment() instanceof StockQuoteDetailV2Fragment) {
            View parentView = ((StockQuoteDetailV2Fragment) getParentFragment()).getBinding().getRoot();
            this.scrollView = (ObservableScrollView) parentView.findViewById(2131300295);
            this.tradeContainer = new FrameLayout(this.getContext());
            this.refreshHeader = new ClassicsHeader(this.getContext());
            this.refreshLayout = (SmartRefreshLayout) parentView.findViewById(R.id.refreshLayout);
            this.titleView = new StockDetailTitleDisposeView(this.getContext());
        } else {
            this.scrollView = new ObservableScrollView(this.getContext());
            this.refreshHeader = new ClassicsHeader(this.getContext());
            this.tradeContainer = new FrameLayout(this.getContext());
            this.refreshLayout = new SmartRefreshLayout(this.getContext());
            this.titleView = new StockDetailTitleDisposeView(this.getContext());
        }
        if (baseActivity != null && baseActivity instanceof StockQuoteDetailActivity) {
            this.marketBadgeLayout = (FrameLayout) baseActivity.findViewById(R.id.accountTypeChangingTipFlayout);
        } else if (getParentFragment() instanceof StockQuoteDetailV2Fragment) {
            this.marketBadgeLayout = (FrameLayout) getParentFragment().getView().findViewById(R.id.accountTypeChangingTipFlayout);
        }
        titleView.setStockInfo(stockName, market, stockCode);
        stickyMarketHeaderSpace.setStockMarket(market);
        quotaViewModel.getValue().getMarketFlow().setValue(market);
    }

    /**
     * Sends the unsubscribe packet for the current stock, 103 for markets "8", "6", "3" and "4"
     * and 104 for "7", foreign or type 0 markets, then closes the socket if connected. It reads
     * stockCode and market, so it must run before they change, as onStockSelected does.
     */
    private void resubscribeQuote() {
        if (quoteTimer == null) {
            return;
        }
        if ("8".equals(market) || "6".equals(market) || "3".equals(market) || "4".equals(market)) {
            quoteTimer.send(QuotePacketCodec.buildUnsubscribe(103, stockCode, market));
        } else if ("7".equals(market) || StockMarketUtil.isForeignMarket(market)
                || StockMarketUtil.getMarketType(market) == 0) {
            quoteTimer.send(QuotePacketCodec.buildUnsubscribe(104, stockCode, market));
        }
        if (quoteTimer.isConnected()) {
            quoteTimer.close();
        }
    }

    /**
     * Re-evaluates the trade frame and refreshes the watch-list button for innerCode.
     */
    private void updateBottomBarStyle(String market, String stockCode) {
        updateTradeFrameVisibility();
        OptionalStockManager.refreshOptionalView(innerCode, myStockText, myStockAddImg);
    }

    /**
     * Account picker anchored at topAnchor with a callback holding this fragment.
     */
    private void showTopAnchorMenu() {
        AccountSelectPopup popup = new AccountSelectPopup(baseActivity, topAnchor,
                new KlineSwitchCallback(this), market);
        popup.show();
    }

    /**
     * Same market split as resubscribeQuote: a 103 subscribe for "8", "6", "3", "4", a 104
     * subscribe for "7", foreign or type 0 markets; other markets send nothing.
     */
    private void subscribeQuote() {
        if (quoteTimer == null) {
            return;
        }
        if ("8".equals(market) || "6".equals(market) || "3".equals(market) || "4".equals(market)) {
            quoteTimer.send(QuotePacketCodec.buildSubscribe(103, stockCode, market));
        } else if ("7".equals(market) || StockMarketUtil.isForeignMarket(market)
                || StockMarketUtil.getMarketType(market) == 0) {
            quoteTimer.send(QuotePacketCodec.buildSubscribe(104, stockCode, market));
        }
    }

    /**
     * Decides whether the trade frame shows and stores the answer in tradeEnabled. Not tradable:
     * hidden. Tradable in market type 1 or 2: shown. Tradable elsewhere: shown only when a
     * stock-connect flag is "1". Example: a tradable type 0 stock with hugangtong "1" shows the
     * frame; with both flags "0" it hides. With no frame view the answer is false.
     */
    private boolean updateTradeFrameVisibility() {
        String szLinked = null;
        String shLinked;
        if (stockEntity != null) {
            szLinked = stockEntity.shengangtong();
            shLinked = stockEntity.hugangtong();
        } else {
            shLinked = null;
        }
        northSouthLinked = "1".equals(szLinked) || "1".equals(shLinked);
        if (tradeFrame == null) {
            tradeEnabled = false;
            return false;
        }
        if (StockMarketUtil.isTradable(market, stockCode)) {
            if (1 != StockMarketUtil.getMarketType(market) && 2 != StockMarketUtil.getMarketType(market)) {
                if (northSouthLinked) {
                    tradeFrame.setVisibility(View.VISIBLE);
                    tradeEnabled = true;
                    return true;
                }
                tradeFrame.setVisibility(View.GONE);
                tradeEnabled = false;
                return false;
            }
            tradeFrame.setVisibility(View.VISIBLE);
            tradeEnabled = true;
            return true;
        }
        tradeFrame.setVisibility(View.GONE);
        tradeEnabled = false;
        return false;
    }

    /**
     * Rights switch: clears the drawn state, stores the page value and requests history for the
     * same request id with it.
     */
    private void switchRequestPage(int requestPage) {
        imageViewControl.clearDrawState();
        this.requestPage = requestPage;
        addRequestToRequestCache(ActivityRequestFactory.createHistoryRequest(initRequest.getRequestID(), innerCode,
                stockCode, stockName, market, "", this.requestPage));
    }

    /**
     * True only for exactly "1"; null and empty give false.
     */
    private boolean isFlagOne(String flag) {
        if (TextUtils.isEmpty(flag)) {
            return false;
        }
        return TextUtils.equals("1", flag);
    }

    private void onAdTextClick(View v) {
        ScreenRouter.openUrl(adJumpUrl);
    }

    /**
     * Switch to a stock picked from the landscape list. The old subscription is dropped before
     * stockCode and market are replaced, because resubscribeQuote reads them. initRequest then
     * gets the new stock and a request id from its market, reloadStock refetches, and the selected
     * tab's button is clicked again so the same period loads; page type 146 forces the time-share
     * tab since it has no minute button.
     */
    private void onStockSelected(HorizontalStockListData.ListBean bean) {
        auctionData = null;
        extensionsLoaded = false;
        horizontalTopView.resetViews();
        if (quoteTimer != null && quoteTimer.isConnected()) {
            awaitingQuoteReset = true;
            resubscribeQuote();
        }
        clearKlineState();
        if (extraLayout == null) {
            inflateVipLayout();
        }
        ChartConfig.resetExtraLayout(baseActivity, market);
        imageViewControl.clearDrawState();
        initRequest.setStockCode(bean.getStockcode());
        initRequest.setInnerCode(bean.getInnercode());
        initRequest.setStockName(bean.getStockname());
        initRequest.setStockMark(bean.getMarket());
        initRequest.setRequestID(StockMarketUtil.getRequestId(bean.getMarket()));
        innerCode = bean.getInnercode();
        stockCode = bean.getStockcode();
        stockName = bean.getStockname();
        market = bean.getMarket();
        imageViewControl.updateInitRequest(initRequest);
        horizontalStockAdapter.setSelectedInnerCode(innerCode);
        horizontalStockAdapter.notifyDataSetChanged();
        currentRequestId = initRequest.getRequestID();
        reloadStock();
        if (lastRequestId == 146) {
            selectedTab = 0;
        }
        int tab = selectedTab;
        if (tab != 0 && 4 != tab) {
            if (1 == tab) {
                dayBtn.performClick();
            } else if (2 == tab) {
                weekBtn.performClick();
            } else if (3 == tab) {
                monthBtn.performClick();
            } else if (5 == tab) {
                minuteTabListener.onTabSelected(minuteTabIndex);
            }
        } else if (tab == 0) {
            rtBtn.performClick();
        } else {
            rt5DayBtn.performClick();
        }
        notifyChangeStock();
    }

    /**
     * Returns true for null and for any value but "0"; "0" stops the refresh indicator and returns
     * false, which makes onKlineEntityLoaded stop.
     */
    private boolean isStatusNotNull(String status) {
        if (status == null) {
            return true;
        }
        if ("0".equals(status)) {
            baseActivity.stopRefresh("0");
            return false;
        }
        return true;
    }

    /**
     * The type goes straight to openTradeFragment as the buy/sell type.
     */
    private void openTradeType(int type) {
        ActivityRequestContext activityRequestContext = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode,
                stockName, market);
        activityRequestContext.setBuySellType(type);
        activityRequestContext.setType(tradeType);
        activityRequestContext.setShowTab(true);
        openTradeFragment(type);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void onAdCloseClick(View v) {
        adContainer.setVisibility(View.GONE);
        adClosed = true;
    }

    /**
     * The alert icon follows hasuserdefwarning: 1 picks one icon, any other value the other;
     * stockEntity must be set.
     */
    private void updateAlertIcon2() {
        if (stockEntity.hasuserdefwarning() == 1) {
            if (MyApplicationLike.SKIN_MODE == 1) {
                remindImage.setImageResource(2131232378);
            } else {
                remindImage.setImageResource(2131232378);
            }
            alterText.setText("");
        } else {
            remindImage.setImageResource(2131232377);
            alterText.setText("");
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Five-level response: markets neither foreign nor "7" are parsed only while the time-share
     * tab is current; foreign and "7" markets always use the US parser. The loading tip is hidden
     * either way.
     */
    private void handleFiveResponse(String dataTag) {
        initDetailFiveLayout();
        if (!StockMarketUtil.isForeignMarket(market) && !"7".equals(market)) {
            if (imageViewControl != null && imageViewControl.getCurrentTabId() == 0) {
                parseData(FiveDetailResolver.parseFiveData(dataTag), result -> onFiveDataLoaded(result));
            }
        } else {
            parseData(FiveDetailResolver.parseUsFiveData(dataTag), result -> onUsFiveDataLoaded(result));
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * Opens the followed order's panel at most once: it needs a logged-in user with an
     * open-account status, an entity, an order flag, followBuyDay and no earlier opening.
     */
    private void openFollowTrade() {
        if (UserSession.isLogin() && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)
                && stockEntity != null && !StringUtil.isEmpty(shortOrderFlag) && followBuyDay && !orderSubmitted) {
            openTradeFromOrder(shortOrderFlag, orderNumber, dlpFlag);
            orderSubmitted = true;
        }
    }

    /**
     * Ignored in status "1", where the presenter supplies the order book. Otherwise the data is
     * stored, the first row's bid and ask become formatted prices, and the panel is drawn.
     */
    private void onUsFiveDataLoaded(DetailFiveData data) {
        if (data == null) {
            return;
        }
        if (!isFlagOne(beforeTradingStatus)) {
            this.fiveData = data;
            if (!StringUtil.isListEmpty(data.getFiveList()) && this.fiveData.getFiveList().get(0) != null) {
                bidPrice = StockQuoteFormatter.formatPrice(this.fiveData.getFiveList().get(0).getBidp(), "");
                askPrice = StockQuoteFormatter.formatPrice(this.fiveData.getFiveList().get(0).getAskp(), "");
            }
            updateDetailFiveView(market, data);
        }
    }

    /**
     * Reads the level flags from fiveData and passes them to the chart and the five-level panel.
     * hasLevel2Quote is then forced false for foreign markets without level-2 view rights outside
     * status "1", except "7" markets lacking the US VIP level.
     */
    private void updateLevelFlags() {
        hasLevel2Quote = fiveData.canViewHKLeve2() || "1".equals(beforeTradingStatus);
        hasUsVipLevel = fiveData.hasUsVipLevel();
        level2Status = fiveData.getHaslevel2();
        level1Status = fiveData.getHaslevel();
        imageViewControl.updateLevel2State(hasLevel2Quote, hasUsVipLevel);
        imageViewControl.setMarkedButtonVisible(marketSwitchBtn, market, timeType);
        if (detailFiveLayout != null) {
            detailFiveLayout.setTradeFlags(hasLevel2Quote, hasUsVipLevel);
        }
        if ((!"7".equals(market) || fiveData.hasUsVipLevel()) && StockMarketUtil.isForeignMarket(market)
                && !fiveData.isCanviewLevel2() && !"1".equals(beforeTradingStatus)) {
            hasLevel2Quote = false;
        }
    }

    /**
     * The reverse button shows the extra layout; any other target hides it if it exists.
     */
    private void hideRelativeLayout(int id) {
        if (id == R.id.reverseTextBtn) {
            showExtraLayout();
        } else if (extraLayout != null) {
            extraLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Landscape inflates the header stub on first use, or shows it again, then binds stockEntity;
     * portrait hides it.
     */
    private void updateHorizontalView(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalTopView == null) {
                horizontalTopView = (StockDetailHorizontalTopView) ((ViewStub) rootView.findViewById(2131298700)).inflate();
                horizontalTopView.setMarket(market);
                horizontalTopView.setTopViewClickListener(this);
                if (horizontalStockAdapter != null && horizontalStockAdapter.getCount() > 0) {
                    horizontalTopView.setStockNameLayoutClickable(false);
                } else {
                    horizontalTopView.setStockNameLayoutClickable(false);
                }
            } else {
                horizontalTopView.setVisibility(View.VISIBLE);
            }
            horizontalTopView.bindQuote(stockEntity);
        } else if (horizontalTopView != null) {
            horizontalTopView.setVisibility(View.GONE);
        }
    }

    /**
     * The badge shows only for market type 1.
     */
    private void updateAuctionFrame() {
        if (marketBadgeLayout != null) {
            marketBadgeLayout.setVisibility(1 == StockMarketUtil.getMarketType(market) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps the data even when hqvisible is 0 but draws it only otherwise; data must not be null.
     */
    private void onFiveDataLoaded(DetailFiveData data) {
        this.fiveData = data;
        if (data.getHqvisible() == 0) {
            return;
        }
        updateDetailFiveView(market, data);
    }

    private void updateHorizontalPush(QuoteData data) {
        if (horizontalTopView != null) {
            horizontalTopView.applyQuoteStyle(stockEntity, data);
        }
    }

    /**
     * The delay banner shows when isDelay is set and not "0". The stock is marked subscribed
     * locally unless it is an IPO or the page is in status "1". In status "1" a delayed quote
     * hides the trade frame; every other case shows it.
     */
    private void updateDelayView(IEntityData data) {
        if (!StringUtil.isEmpty(data.isDelay()) && !"0".equals(data.isDelay())) {
            delayFlayout.setVisibility(View.VISIBLE);
            delayReasonTxt.setText(data.delayReason());
        } else {
            delayFlayout.setVisibility(View.GONE);
        }
        if (!"1".equals(data.isIPO()) && !isFlagOne(beforeTradingStatus)) {
            LocalDataHelper.setSubscribed(innerCode, true);
        }
        if (isFlagOne(beforeTradingStatus) && !StringUtil.isEmpty(data.isDelay()) && !"0".equals(data.isDelay())) {
            tradeFrame.setVisibility(View.GONE);
        } else {
            tradeFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Foreign and "7" markets refresh the level flags first; the panel is redrawn only on the
     * time-share tab.
     */
    private void updateDetailFiveView(String stockMarket, DetailFiveData data) {
        if (detailFiveLayout != null && imageViewControl != null) {
            if (StockMarketUtil.isForeignMarket(stockMarket) || "7".equals(stockMarket)) {
                updateLevelFlags();
            }
            if (imageViewControl.getCurrentTabId() == 0) {
                detailFiveLayout.setMarketAndType(stockMarket, timeType);
                detailFiveLayout.setFiveData(data, tradeFragment, null);
                detailFiveLayout.updateDetailList(data, stockMarket);
            }
        }
    }

    /**
     * Analytics suffix: "" for market type 1 with level-2 status 1 or type 2 with level-1 status
     * 1, "_free" in every other case.
     */
    private String getTradeSuffix() {
        if (1 == StockMarketUtil.getMarketType(market) && 1 == level2Status) {
            return "";
        }
        if (2 == StockMarketUtil.getMarketType(market) && 1 == level1Status) {
            return "";
        }
        return "_free";
    }

    /**
     * Accepts a time-share entity only if requestId matches initRequest's id or currentRequestId;
     * stale answers are dropped. stockEntity is replaced before the null check, so a failed parse
     * empties it. Cached trade points and marks are re-applied, views updated through
     * onStockEntityUpdated, a followed order opened once, and the refresh indicator stopped with
     * the entity's open state.
     */
    private void onEntityLoaded(int requestId, String dataTag, StockImageEntity entity) {
        if (initRequest.getRequestID() != requestId && currentRequestId != requestId) {
            return;
        }
        this.stockEntity = entity;
        if (entity == null) {
            return;
        }
        if (StringUtil.isEmpty(market)) {
            market = stockEntity.stockMarkt();
        }
        if (!StringUtil.isListEmpty(dayBsPoints)) {
            applyBsPoints(stockEntity, dayBsPoints);
        }
        if (!StringUtil.isListEmpty(quotationMarks)) {
            applyQuotationMarks(quotationMarks);
        }
        // Market type 2 shows ForeignTradeManager's refresh tip in the pull header; other markets
        // show none.
        refreshHeader.setLastUpdateText(2 == StockMarketUtil.getMarketType(market) ? ForeignTradeManager.US_REFRESH_TIP : "");
        if (!StringUtil.isEmpty(stockEntity.stockCode())) {
            stockCode = stockEntity.stockCode();
        }
        updateDelayView(stockEntity);
        updateDelistView(stockEntity.listingstatecode(), stockEntity.delistingtext());
        onStockEntityUpdated(requestId, dataTag);
        openFollowTrade();
        baseActivity.stopRefresh(stockEntity.openState());
    }

    /**
     * Tells the presenter the orientation, sizes the switch button for it, shows the target bar in
     * landscape, then remeasures and rebuilds for initRequest's time type.
     */
    private void updateImageViewMode(int orientation) {
        imageViewControl.setScreenType(orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateTargetLayout(selectedTab);
            imageViewControl.setMarketSwitchBtn(marketSwitchBtn, 105.0F);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageViewControl.setMarketSwitchBtn(marketSwitchBtn, 80.0F);
        }
        imageViewControl.resetMeasure();
        imageViewControl.rebuildOnScreenChange(initRequest.getTimeType());
    }

    /**
     * Markets without every indicator cannot keep indicator type 2 or 3; those fall back to 4 in
     * the shared ChartConfig.
     */
    private void updateDataTypeState() {
        if (!StockMarketUtil.supportsAllIndicators(market)) {
            int type = ChartConfig.indicatorType;
            if (type == 3 || type == 2) {
                ChartConfig.indicatorType = 4;
            }
        }
    }

    /**
     * Pull-to-refresh: refetch all data, then hide the K-line panels.
     */
    private void onRefreshListener(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        refreshAllData();
        clear();
    }

    /**
     * Stores the index data and redraws the bar for the current orientation.
     */
    private void onZsDataLoaded(ScrollbarZSDataInfo info) {
        this.zsData = info;
        updateZsInfo(market, orientation);
    }

    /**
     * Pushes reach the titles and header only once stockEntity has a price, so an early push
     * cannot draw over empty fields.
     */
    private void updateTitlePush(QuoteData data) {
        if (stockEntity != null && !StringUtil.isEmpty(stockEntity.newPrice())
                && !StringUtil.isEmpty(stockEntity.newPrice())) {
            if (titleView != null) {
                titleView.refreshQuote(data);
                quotaViewModel.getValue().getTitlePushFlow().setValue(data);
            }
            if (titleDisposeView != null) {
                titleDisposeView.refreshQuote(data);
            }
            if (stickyMarketHeaderSpace != null) {
                stickyMarketHeaderSpace.bindQuote(data);
                quotaViewModel.getValue().getHeaderPushFlow().setValue(data);
            }
        }
    }

    private void notifyQuoteCallback(QuoteData data) {
        if (quoteCallback != null) {
            quoteCallback.showStockCode(data.getNewPrice());
        }
    }

    /**
     * Any scroll also cancels the chart's index line and hides the K-line panels.
     */
    private void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
        if (titleView != null) {
            titleView.setStockData(y > 0, stockEntity);
        }
        if (titleDisposeView != null) {
            titleDisposeView.setStockData(y > 0, stockEntity);
        }
        clearKlineState();
    }

    /**
     * K-line result: kept in klineEntity, stopped when hq visible is "0", given cached trade
     * points and marks, and drawn only on the K-line tab (an empty entity clears the chart). For
     * ids 9, 10 and 11 the first and last bar times widen to day, week or month bounds, e.g. a
     * weekly chart spans the first bar's week start to the last bar's week end, and marks are
     * requested for that range. The detail list is refetched every time.
     */
    private void onKlineEntityLoaded(int requestId, StockImageEntity entity) {
        klineEntity = entity;
        if (entity == null) {
            return;
        }
        if (!isStatusNotNull(entity.getHqVisable())) {
            return;
        }
        if (!StringUtil.isListEmpty(klineBsPoints)) {
            applyBsPoints(klineEntity, klineBsPoints);
        }
        if (!StringUtil.isListEmpty(quotationMarks)) {
            applyQuotationMarks(quotationMarks);
        }
        if (imageViewControl.getCurrentTabId() == 1) {
            if (klineEntity != null && klineEntity.size() == 0) {
                imageViewControl.clearDrawState();
            } else {
                imageViewControl.setImageEntity(klineEntity);
            }
        }
        IElementData first = klineEntity.elementAt(0);
        IElementData last = klineEntity.elementAt(klineEntity.size() - 1);
        String startTime = "";
        String endTime;
        if (first != null && last != null) {
            startTime = first.getTimestamp();
            endTime = last.getTimestamp();
            if (requestId == 9) {
                startTime = CalendarDateUtil.getDayStart(startTime);
                endTime = CalendarDateUtil.getDayEnd(endTime);
            } else if (requestId == 10) {
                startTime = CalendarDateUtil.getWeekStart(startTime);
                endTime = CalendarDateUtil.formatTime(CalendarDateUtil.getWeekEnd(endTime));
            } else if (requestId == 11) {
                startTime = CalendarDateUtil.getMonthStart(startTime);
                endTime = CalendarDateUtil.formatTime(CalendarDateUtil.getMonthEnd(endTime));
            }
        } else {
            endTime = "";
        }
        if (requestId == 9 || requestId == 10 || requestId == 11) {
            presenter.requestQuotationMarks(market, stockCode, startTime, endTime);
        }
        ScreenRouter.requestDetailList(innerCode, market, buySellInfo.step, buySellInfo.detailsStartIndex,
                buySellInfo.detailsEndIndex);
    }

    /**
     * All title and header bindings sit under the titleView check, which initViews satisfies in
     * every host case; the top info view is rebound only outside status "1".
     */
    private void updateTitleViews() {
        if (titleView != null) {
            titleView.refreshStockData(stockEntity);
            quotaViewModel.getValue().getTitleEntityFlow().setValue(stockEntity);
            titleDisposeView.refreshStockData(stockEntity);
            stickyMarketHeaderSpace.bindAll(stockEntity);
            quotaViewModel.getValue().getHeaderEntityFlow().setValue(stockEntity);
            if (!isFlagOne(beforeTradingStatus)) {
                quoteDetailsTopView.bindData(stockEntity, false);
            }
        }
    }

    /**
     * Spreads a new time-share entity over the page: records request and data tag in the view
     * model, hides the period tabs in status "1", shows the day-trade button only for dlp stocks
     * with a leverage outside account type 1, binds top info, titles, banner and chart, then
     * connects the quote socket outside status "1" or the websocket in it, and refreshes the
     * landscape header, ad, trade frame and alert icon.
     */
    @SuppressLint("")
    private void onStockEntityUpdated(int requestId, String dataTag) {
        quotaViewModel.getValue().setQuarter(requestId, timeType, dataTag, market);
        this.lastRequestType = requestId;
        this.lastDataTag = dataTag;
        if (isFlagOne(beforeTradingStatus)) {
            periodLayout.setVisibility(View.GONE);
        }
        if (stockEntity.isDlp() && !StringUtil.isEmpty(stockEntity.dlpleverage()) && 1 != UserSession.getAccountType()) {
            dayTradeBtn.setVisibility(View.VISIBLE);
            if (!stockEntity.dlpleverage().contains("")) {
                leverageText.setText(stockEntity.dlpleverage() + "");
            } else {
                leverageText.setText(stockEntity.dlpleverage());
            }
        } else {
            dayTradeBtn.setVisibility(View.GONE);
        }
        tradeSellText = stockEntity.isshortsell() == 0 ? "" : "";
        StopProfitLossHelper.checkTradeState(false, market, openBtn, buySellLayout);
        if (!isFlagOne(beforeTradingStatus)) {
            quoteDetailsTopView.bindData(stockEntity, false);
        } else if (realtimeRefreshPending) {
            if (snapshot != null) {
                applySnapshot(snapshot);
            }
        }
        updateTitleViews();
        quotaViewModel.getValue().getEntityFlow().setValue(stockEntity);
        updateAdvertising(stockEntity);
        if (imageViewControl != null && imageViewControl.getCurrentTabId() == 0) {
            // Session start and end times go to the water line only once, on the first time-share
            // entity in status "1".
            if (isFlagOne(beforeTradingStatus) && !anpanTimeSet) {
                waterLineView.setAnpanTime(stockEntity.anpanStartTime(), stockEntity.anpanEndTime());
                anpanTimeSet = true;
            }
            imageViewControl.setImageEntity(stockEntity);
        }
        if (quoteCallback != null) {
            quoteCallback.showQuoteDetail(market, innerCode, stockName, stockCode, stockEntity.hugangtong(),
                    stockEntity.shengangtong(), stockEntity.isEtf(), stockEntity.isShowDetail(), "",
                    beforeTradingStatus);
        }
        if (quoteCallback != null) {
            quoteCallback.showTradeSummary(stockName, market, stockCode,
                    StockQuoteFormatter.formatPrice(stockEntity.newPrice(), "0"), stockEntity.isDlp());
        }
        if (!isFlagOne(beforeTradingStatus)) {
            connectQuoteSocket();
        } else {
            connectWebsocketDetail();
        }
        updateHorizontalTopEntity();
        showAdvertise();
        updateTradeFrameVisibility();
        updateAlertIcon2();
    }

    /**
     * Broker changed: drops the trade panel, refetches and posts a sticky NullHolder; in status
     * "1" the choice is also reported. onBrokerResetIndex does the same steps.
     */
    void onBrokerChangedIndex(int brokerIndex) {
        removeTradeFragment();
        resetAndRefresh();
        EventBus.getDefault().postSticky(new NullHolder());
        if (isFlagOne(beforeTradingStatus)) {
            MarketKeyUtil.onEventValue(baseActivity, "graymarket.brokerselectrion",
                    new StringBuilder().append("brokerName").append(1 == brokerIndex ? "" : "").toString());
        }
    }

    /**
     * Keeps the auction data and shows it in the top view.
     */
    private void applyStockAuction(USNewStockBiddingData data) {
        auctionData = data;
        quoteDetailsTopView.setStockAuctionInfo(data);
    }

    /**
     * Socket messages decode with QuotePacketCodec, websocket text with StockMessageCodec;
     * undecodable ones drop. Market type 1 without level-2 drops all. Outside status "1" and open
     * status only packets 103 and 104 count: portrait updates titles, the five-level panel and the
     * callback; landscape updates the header unless the chart is selecting. Otherwise the UI
     * thread acts by data type: 1002 titles, 1004 order book with brokers (skipped for socket
     * pushes in type 1), 1006 realtime details.
     */
    private void handlePushQuote(String message, boolean fromSocket) {
        try {
            QuoteData quoteData;
            if (fromSocket) {
                quoteData = QuotePacketCodec.decode(message);
            } else {
                quoteData = StockMessageCodec.parseMessage(message);
            }
            if (quoteData == null) {
                return;
            }
            if (StockMarketUtil.getMarketType(market) == 1 && !hasLevel2Quote) {
                return;
            }
            if (!isFlagOne(beforeTradingStatus) && !StockMarketUtil.isOpenStatus(beforeTradingStatus)) {
                if (quoteData.getPacketType() == 104 || quoteData.getPacketType() == 103) {
                    if (isPortrait()) {
                        updateTitlePush(quoteData);
                        if (detailFiveLayout != null) {
                            detailFiveLayout.appendDetailsWithType(fiveData, quoteData, market);
                            detailFiveLayout.setFiveData(fiveData, tradeFragment, quoteData);
                        }
                        notifyQuoteCallback(quoteData);
                    } else if (isLandscape() && !timeImageView.isSelecting()) {
                        updateHorizontalPush(quoteData);
                        if (detailFiveLayout != null) {
                            detailFiveLayout.appendDetailsWithType(fiveData, quoteData, market);
                            detailFiveLayout.setFiveData(fiveData, tradeFragment, quoteData);
                        }
                    } else if (quoteData.getPacketType() == 2 && awaitingQuoteReset) {
                        awaitingQuoteReset = false;
                        subscribeQuote();
                    } else if (quoteData.getPacketType() == -1) {
                        awaitingQuoteReset = false;
                        if (quoteTimer != null) {
                            quoteTimer.close();
                        }
                    }
                }
            } else {
                QuoteData pushData = quoteData;
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int dataType = pushData.getDataType();
                        if (dataType == 1002) {
                            updateTitlePush(pushData);
                        } else if (dataType == 1004) {
                            if (detailFiveLayout != null
                                    && (!fromSocket || StockMarketUtil.getMarketType(market) != 1)) {
                                detailFiveLayout.setFiveDataWithBroker(fiveData, tradeFragment, pushData, message);
                            }
                        } else if (dataType == 1006 && detailFiveLayout != null) {
                            detailFiveLayout.appendRealtimeDetails(fiveData, pushData, market);
                        }
                        notifyQuoteCallback(pushData);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not shown for an entity in status "1" or for an ad without a title. The container is looked
     * up once and is visible only when neither VIP view is visible and the account is not type 1.
     * Clicks route by skip type, and the icon loads only while the activity is alive.
     */
    private void showAdvertise() {
        if (stockEntity != null && isFlagOne(beforeTradingStatus)) {
            return;
        }
        if (adBean != null && !StringUtil.isEmpty(adBean.advertiseTitle())) {
            if (advertiseContainer == null) {
                advertiseContainer = (ViewGroup) rootView.findViewById(2131304903);
            }
            if (advertiseContainer == null) {
                return;
            }
            boolean hkVipVisible = KotlinBridgeKt.isVisible(hkVip);
            boolean usVipVisible = KotlinBridgeKt.isVisible(usVip);
            boolean tjzAccount = UserSession.getAccountType() == 1;
            KotlinBridgeKt.setVisible(advertiseContainer, !hkVipVisible && !usVipVisible && !tjzAccount);
            advertiseContainer.requestLayout();
            advertiseContainer.setOnClickListener(
                    v -> handleAdvertiseClick(adBean.advertiseSkipType(), adBean.advertiseSkipValue()));
            TextView titleText = (TextView) advertiseContainer.findViewById(2131304972);
            TextView tipText = (TextView) advertiseContainer.findViewById(2131304974);
            ImageView iconImage = (ImageView) advertiseContainer.findViewById(2131304973);
            if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
                ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(baseActivity).url(adBean.advertiseIcon())
                        .imageView(iconImage).scaleType(ImageScaleType.CENTERCROP).build());
            }
            titleText.setText(adBean.advertiseTitle());
            tipText.setText(adBean.advertiseTip());
        }
    }

    void onBrokerResetIndex(int brokerIndex) {
        removeTradeFragment();
        resetAndRefresh();
        EventBus.getDefault().postSticky(new NullHolder());
        if (isFlagOne(beforeTradingStatus)) {
            MarketKeyUtil.onEventValue(baseActivity, "graymarket.brokerselectrion",
                    new StringBuilder().append("brokerName").append(1 == brokerIndex ? "" : "").toString());
        }
    }

    /**
     * Runs posted on the top view, so the ADR section updates on the UI thread.
     */
    private void applyAdrData(HKADRData data) {
        if (quoteDetailsTopView != null) {
            quoteDetailsTopView.updateAdrInfo(data.getData());
        }
    }

    /**
     * Head icons are applied once per stock, and the guard is set only when the header exists; the
     * ad is re-evaluated on every response.
     */
    private void applyUsExtensions(USQuoteExtensionsData data) {
        usExtensionData = data.getData();
        if (!extensionsLoaded) {
            if (stickyMarketHeaderSpace != null) {
                stickyMarketHeaderSpace.updateHeadIcons(usExtensionData.getHeadIcons());
                quotaViewModel.getValue().getHeadIconsFlow().setValue(usExtensionData.getHeadIcons());
                extensionsLoaded = true;
            }
        }
        applyAdvertise();
    }

    /**
     * Opens the panel with no lot id.
     */
    private void openTradeFragment(int buySellType) {
        openTradeFragmentWith(buySellType, "");
    }

    /**
     * The alert page needs a type 1 login check and an entity; it receives parsed price, change
     * and rate plus the trade texts, and the analytics value says whether an alert is already set.
     */
    private void openAlertStock() {
        if (UserSession.checkLoginWithType(baseActivity, 1)) {
            return;
        }
        if (stockEntity != null) {
            ActivityRequestContext activityRequestContext = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode,
                    stockName, market);
            activityRequestContext.setNewPrice(StockQuoteFormatter.parsePrice(stockEntity.newPrice()));
            activityRequestContext.setUpdown(StockQuoteFormatter.parseRate(stockEntity.rise()));
            activityRequestContext.setUpdownRate(StockQuoteFormatter.parseRate(stockEntity.markUp()));
            activityRequestContext.setBuyTxt(tradeBuyText);
            activityRequestContext.setSellTxt(tradeSellText);
            activityRequestContext.setStockCode(stockCode);
            baseActivity.moveNextActivity(AlertStockActivity.class, activityRequestContext);
            MarketKeyUtil.onEventParams(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".code.yujing",
                    "", new ObjectParams("yujing", stockEntity.hasuserdefwarning() == 1 ? "opening" : "closing").getParams());
        }
    }

    /**
     * Opens the trade panel only for a logged-in user with an entity, a visible trade frame and a
     * trade state of 2. The new panel replaces whatever is in the host's fragmentContent and the
     * container is made visible; commitAllowingStateLoss lets this run even after state was saved.
     * Exceptions are printed and leave tradeFragmentShown unchanged.
     */
    private void openTradeFragmentWith(int buySellType, String stockOpLotId) {
        try {
            if (UserSession.checkLogin(baseActivity) || stockEntity == null || !tradeEnabled) {
                return;
            }
            if (2 != StopProfitLossHelper.checkTradeState(true, market, openBtn, buySellLayout)) {
                return;
            }
            tradeFragment = TradeHKUSFragment.newInstance(stockName, innerCode,
                    stockCode,
                    market,
                    null,
                    buySellType,
                    0,
                    stockEntity.isDlp(),
                    isFlagOne(beforeTradingStatus),
                    bidPrice,
                    askPrice,
                    stockEntity.dlpleverage(),
                    northSouthLinked,
                    stockEntity.canShort(),
                    stockOpLotId);
            if (getActivity() != null && getActivity() instanceof StockQuoteDetailActivity) {
                getTradeFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContent, tradeFragment)
                        .commitAllowingStateLoss();
                getActivity().findViewById(R.id.fragmentContent).setVisibility(View.VISIBLE);
            } else if (getParentFragment() != null && getParentFragment() instanceof StockQuoteDetailV2Fragment) {
                StockQuoteDetailV2Fragment quoteDetailV2Fragment = (StockQuoteDetailV2Fragment) getParentFragment();
                getTradeFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContent, tradeFragment)
                        .commitAllowingStateLoss();
                quoteDetailV2Fragment.getView().findViewById(R.id.fragmentContent).setVisibility(View.VISIBLE);
            }
            tradeFragmentShown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the panel only while it is added and an activity exists.
     */
    private void removeTradeFragment() {
        if (tradeFragment != null && tradeFragment.isAdded() && getActivity() != null) {
            getTradeFragmentManager().beginTransaction()
                    .remove(tradeFragment)
                    .commitAllowingStateLoss();
            tradeFragmentShown = false;
        }
    }

    /**
     * Runs 200 ms after the first show: refresh the bottom bar, then load the selection list.
     */
    private void initSubscribeFlow() {
        updateBottomBarStyle(market, stockCode);
        loadSelectedData();
    }

    /**
     * Opens StockFragmentActivity for this stock after a type 1 login check, then reports the
     * click.
     */
    private void openDianPing() {
        if (UserSession.checkLoginWithType(baseActivity, 1)) {
            return;
        }
        StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, market, stockName, 1);
        MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + MarketKeyUtil.getStatusKey(beforeTradingStatus)
                + StockMarketUtil.getMarketKey(market) + ".dianping");
    }

    /**
     * In status "1" the websocket is used for market types 0, 1 and 2; outside it only for type 1
     * in open status. The client is built once with the current token, connected, then given
     * websocketCallback.
     */
    private void connectWebsocketDetail() {
        if (isFlagOne(beforeTradingStatus)) {
            if (2 == StockMarketUtil.getMarketType(market) || 1 == StockMarketUtil.getMarketType(market)
                    || StockMarketUtil.getMarketType(market) == 0) {
                if (websocketClient == null) {
                    websocketClient = new RefreshTimer.Builder()
                            .setUrl(ApiUrlRouter.quoteSocketUrl + UserSession.getUserToken()).build();
                }
                websocketClient.connect();
                websocketClient.setCallback(websocketCallback);
            }
        } else if (StockMarketUtil.getMarketType(market) == 1 && StockMarketUtil.isOpenStatus(beforeTradingStatus)) {
            if (websocketClient == null) {
                websocketClient = new RefreshTimer.Builder()
                        .setUrl(ApiUrlRouter.quoteSocketUrl + UserSession.getUserToken()).build();
            }
            Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":"
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + "");
            websocketClient.connect();
            websocketClient.setCallback(websocketCallback);
        }
    }

    /**
     * The arguments bundle stays empty; the stock comes from the inherited initRequest when
     * onFirstVisible runs.
     */
    public static StockDetailQuoteFragment newInstance() {
        Bundle args = new Bundle();
        StockDetailQuoteFragment fragment = new StockDetailQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only market types 0, 1 and 2 get the quote socket, and only when none is connected; a stale
     * client is closed first. The new client sends the handshake packet and reports to this
     * fragment, whose onConnected subscribes.
     */
    private void connectQuoteSocket() {
        boolean supported = 2 == StockMarketUtil.getMarketType(market) || 1 == StockMarketUtil.getMarketType(market)
                || StockMarketUtil.getMarketType(market) == 0;
        if ((quoteTimer == null || !quoteTimer.isConnected()) && supported) {
            if (quoteTimer != null) {
                quoteTimer.close();
            }
            quoteTimer = new QuoteSocketClient();
            quoteTimer.init("", 8991, QuotePacketCodec.buildHandshake());
            quoteTimer.setListener(this);
            quoteTimer.start();
        }
    }

    /**
     * Sent 3 s after the first show: a page event keyed by status, market, trade suffix and page
     * suffix, then the code, account-type and watch-list events.
     */
    private void reportPageEvent() {
        MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + MarketKeyUtil.getStatusKey(beforeTradingStatus)
                + StockMarketUtil.getMarketKey(market) + getTradeSuffix() + MarketKeyUtil.getPageSuffix());
        MarketKeyUtil.onEventParams(baseActivity, "hq.market." + MarketKeyUtil.getStatusKey(beforeTradingStatus)
                + StockMarketUtil.getMarketKey(market), "code", new ObjectParams("tradingcode", stockCode).getParams());
        MarketKeyUtil.onEventParams(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".code", "",
                new ObjectParams("fenshi", getAccountTypeTag()).getParams());
        MarketKeyUtil.onEventParams(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + "", "",
                new ObjectParams("", getMarketStateTag()).getParams());
    }

    /**
     * Portrait shows the header, top info, bottom bar and pull-to-refresh and leaves full screen;
     * landscape hides them, turns refresh off and enters full screen. The header visibility posted
     * to the view model uses View's values 0 (visible) and 8 (gone).
     */
    private void updateOrientationViews(int orientation) {
        FragmentActivity activity = getActivity();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (horizontalStockList != null) {
                horizontalStockList.setVisibility(View.GONE);
                imageViewControl.setShowStockList(false);
            }
            stickyMarketHeaderSpace.setVisibility(View.VISIBLE);
            quotaViewModel.getValue().getHeaderVisibility().postValue(0);
            tabTopSpace.setVisibility(View.GONE);
            quoteDetailsTopView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshHeader.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            if (activity instanceof StockQuoteDetailActivity) {
                ((StockQuoteDetailActivity) getActivity()).exitFullScreen();
            }
        } else {
            stickyMarketHeaderSpace.setVisibility(View.GONE);
            quotaViewModel.getValue().getHeaderVisibility().postValue(8);
            tabTopSpace.setVisibility(View.GONE);
            refreshHeader.setVisibility(View.GONE);
            quoteDetailsTopView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
            imageViewControl.setShowStockList(false);
            if (activity instanceof StockQuoteDetailActivity) {
                ((StockQuoteDetailActivity) getActivity()).enterFullScreen();
            }
        }
    }

    /**
     * Flips the expanded flag; the flow must already hold a Boolean, since a null value cannot be
     * unboxed.
     */
    private void onToggleClick(View v) {
        Boolean value = (Boolean) quotaViewModel.getValue().getExpandedFlow().getValue();
        quotaViewModel.getValue().getExpandedFlow().setValue(!value);
    }

    /**
     * Tells an existing five-level panel that the stock changed, then passes it the new setup.
     */
    private void notifyChangeStock() {
        if (detailFiveLayout != null) {
            detailFiveLayout.setChangeStock(true);
            updateDetailFive();
        }
    }

    /**
     * Status push: "0" saves a "0" subscription and tells the callback when the page was not
     * already "0", without changing beforeTradingStatus; "1" switches to that mode, stops the
     * refresh, cancels running presenter requests and refetches panel data, even when already "1";
     * "2" is stored only when it differs.
     */
    private void onSubscribeStatus(String status) {
        if ("0".equals(status)) {
            if (!"0".equals(beforeTradingStatus)) {
                LocalDataHelper.saveSubscribe(new SubscribeStockData(innerCode, market, "0"));
                if (quoteCallback != null) {
                    quoteCallback.showStockName("0");
                }
            }
        } else if ("1".equals(status)) {
            if (!"1".equals(beforeTradingStatus)) {
                beforeTradingStatus = "1";
                LocalDataHelper.saveSubscribe(new SubscribeStockData(innerCode, market, "1"));
                if (quoteDetailsTopView != null) {
                    quoteDetailsTopView.updateAnpanStatus(beforeTradingStatus);
                }
            }
            updateTouchLandscape();
            if (baseActivity != null) {
                baseActivity.stopRefresh("0");
            }
            cancelDisposables();
            requestPanelData();
        } else if ("2".equals(status) && !status.equals(beforeTradingStatus)) {
            beforeTradingStatus = status;
            if (quoteDetailsTopView != null) {
                quoteDetailsTopView.updateAnpanStatus(status);
            }
        }
    }

    /**
     * A chart reset clears ChartConfig's shared data.
     */
    @Override
    public void onReset() {
        ChartConfig.clearData();
    }

    /**
     * Both showToast and showMessage carry the trading status into onSubscribeStatus; hideLoading
     * is ignored and the other callbacks go to the dispatcher.
     */
    public void subscribeTradeState() {
        ScreenRouter.requestTradingStatus(stockCode, market, new DayTradeView() {
            @Override
            public void showToast(String message) {
                onSubscribeStatus(message);
            }

            @Override
            public void showLoading() {
                DayTradeViewDispatcher.dispatchShowLoading(this);
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showConfirmDialog(String s1, String s2, boolean flag) {
                DayTradeViewDispatcher.dispatchShowConfirmDialog(this, s1, s2, flag);
            }

            @Override
            public void showMessage(String message) {
                onSubscribeStatus(message);
            }

            @Override
            public void showResult(boolean enabled, String text1, String text2, String text3) {
                DayTradeViewDispatcher.dispatchShowResult(this, enabled, text1, text2, text3);
            }

            @Override
            public void showError(Throwable e) {
                DayTradeViewDispatcher.dispatchShowError(this, e);
            }

            @Override
            public void setRefreshing(boolean state) {
                DayTradeViewDispatcher.dispatchSetRefreshing(this, state);
            }

            @Override
            public void showData(Object data) {
                DayTradeViewDispatcher.dispatchShowData(this, data);
            }
        });
    }

    /**
     * Websocket subscription on connect: status "1" subscribes everything for the code, type 1 in
     * open status subscribes the order and broker channels. It needs websocketClient, which
     * connectWebsocketDetail creates under the same two conditions.
     */
    public void requestSocketSubscribe() {
        List<String> params = new ArrayList<>();
        params.add(stockCode);
        if (isFlagOne(beforeTradingStatus)) {
            websocketClient.send(StockMessageCodec.buildSubscribeAllMessage(params));
        } else if (StockMarketUtil.getMarketType(market) == 1 && StockMarketUtil.isOpenStatus(beforeTradingStatus)) {
            websocketClient.send(StockMessageCodec.buildSubscribeMessage(params, "order", "orderbroker"));
        }
    }

    /**
     * With no selection type only the held list is shown; otherwise the list is requested by
     * market type and comes back as flags 506 to 508.
     */
    public void loadSelectedData() {
        if (initRequest != null) {
            if (StringUtil.isEmpty(initRequest.getSelType())) {
                showHorizontalStockList(null);
            } else if (StockMarketUtil.getMarketType(market) == 0) {
                ScreenRouter.requestAStockList(initRequest.getSelType(), initRequest.getSelid());
            } else if (2 == StockMarketUtil.getMarketType(market)) {
                ScreenRouter.requestUsStockList(initRequest.getSelType(), initRequest.getSelid());
            } else if (1 == StockMarketUtil.getMarketType(market)) {
                ScreenRouter.requestHkStockList(initRequest.getSelType(), initRequest.getSelid());
            }
        }
    }

    /**
     * Trade rows from the presenter. The first list after isUpdate replaces the details; later
     * lists prepend rows newer than the current top. Example: top timestamp 100 and rows [130,
     * 120, 100, 90] are scanned from the end, adding 120 then 130 at the front, giving [130, 120,
     * 100, ...]. The merge needs a non-empty current list; an empty incoming list draws nothing.
     */
    @Override
    public void showTradeList(List<TradePositionData> list) {
        detailLoaded = true;
        this.detailsBuffer = list;
        if (!StringUtil.isListEmpty(list)) {
            if (fiveData != null) {
                if (buySellInfo.isUpdate) {
                    if (!StringUtil.isListEmpty(detailsBuffer)) {
                        fiveData.setDetailsList(detailsBuffer);
                    }
                    buySellInfo.isUpdate = false;
                } else if (!StringUtil.isListEmpty(detailsBuffer)) {
                    List<TradePositionData> previousList = detailsBuffer;
                    int topListSize = previousList.size();
                    TradePositionData latestTradePosition = fiveData.getDetailsList().get(0);
                    // prepend the entries newer than the current latest one
                    for (int i = topListSize - 1; i >= 0; i--) {
                        TradePositionData curTradePosition = previousList.get(i);
                        if (latestTradePosition.getTimeStamp() < curTradePosition.getTimeStamp()) {
                            fiveData.getDetailsList().add(0, curTradePosition);
                        }
                    }
                }
            }
            updateDetailFiveView(market, fiveData);
        }
    }

    /**
     * Inflates the extra layout, then shows the VIP dialog for the market.
     */
    public void onVipClick() {
        inflateVipLayout();
        ChartConfig.showVipDialog(baseActivity, market);
    }

    /**
     * Both texts must be non-empty, or the previous pair stays.
     */
    public void setTradeTexts(String buyText, String sellText) {
        if (!StringUtil.isEmpty(buyText) && !StringUtil.isEmpty(sellText)) {
            this.tradeBuyText = buyText;
            this.tradeSellText = sellText;
        }
    }

    /**
     * Cancels the index line and hides the K-line detail panel, each only if it exists.
     */
    public void clearKlineState() {
        if (imageViewControl != null) {
            imageViewControl.cancelIndexLine();
        }
        if (klController != null) {
            klController.hideRecycler();
        }
    }

    /**
     * A chart tap: a page other than 1 is reset with a fresh history request, and if the activity
     * is not held in portrait it is switched back and the stock list hidden.
     */
    @Override
    public void onImageClick(TextView textView, View view, View rootView) {
        imageViewControl.setShowStockList(false);
        if (requestPage != 1) {
            requestPage = 1;
            addRequestToRequestCache(ActivityRequestFactory.createHistoryRequest(
                    initRequest.getRequestID(),
                    innerCode,
                    stockCode,
                    stockName,
                    market,
                    "",
                    requestPage));
        }
        if (baseActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            baseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            horizontalStockList.setVisibility(View.GONE);
            BitmapLoader.updateStockNameArrow(1, textView, view, rootView, horizontalStockAdapter == null);
            imageViewControl.setShowStockList(false);
        }
    }

    /**
     * Only under StockQuoteDetailActivity with the panel visible: scrolls so the panel meets the
     * activity's top offset. Example: panel at screen y 900 with offset 200 scrolls to 700; a
     * panel at or above the offset gives 0 and no scroll.
     */
    public void scrollToPeriodTab() {
        try {
            if (scrollView != null && periodAndKlineLayout != null
                    && periodAndKlineLayout.getVisibility() == View.VISIBLE
                    && getActivity() instanceof StockQuoteDetailActivity) {
                int topHeight = ((StockQuoteDetailActivity) getActivity()).getTopOffset();
                int[] location = new int[2];
                periodAndKlineLayout.getLocationOnScreen(location);
                int dy = location[1] - topHeight;
                if (dy < 0) {
                    dy = 0;
                }
                if (dy != 0) {
                    scrollView.smoothScrollTo(0, dy);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the margin or cash account, then opens a panel of the order type parsed from
     * orderType, which must be numeric.
     */
    public void openTradeFromOrder(String orderType, String entrustId, boolean isMargin) {
        if (isMargin) {
            ForeignTradeManager.selectAccount(getActivity(), ForeignTradeManager.MARGIN_ACCOUNT, market);
        } else {
            ForeignTradeManager.selectAccount(getActivity(), ForeignTradeManager.CASH_ACCOUNT, market);
        }
        openTradeFragmentWith(Integer.parseInt(orderType), entrustId);
    }

    /**
     * Marks are kept and applied only for request ids 9, 10 and 11; other periods ignore them.
     */
    @Override
    public void showQuotationMarks(List<QuotationMarkBean.DataBean.ListBean> markList) {
        if (initRequest == null) {
            return;
        }
        int id = initRequest.getRequestID();
        if (id == 9 || id == 10 || id == 11) {
            quotationMarks = markList;
            applyQuotationMarks(markList);
        }
    }

    /**
     * Order-book rows are stored into fiveData with the buy and sell ratios when both exist; an
     * empty list draws nothing.
     */
    @Override
    public void showOrderBook(List<TradePositionData> list, String buyRatio, String sellRatio) {
        fiveLoaded = true;
        fiveBuffer = list;
        if (!StringUtil.isListEmpty(list)) {
            if (fiveData != null) {
                fiveData.setFiveList(fiveBuffer);
                fiveData.setBuyratio(buyRatio);
                fiveData.setSellratio(sellRatio);
            }
            updateDetailFiveView(market, fiveData);
        }
    }

    /**
     * Hides the K-line detail panel and its trade marks.
     */
    @Override
    public void clear() {
        if (klController != null) {
            klController.hideRecycler();
            klController.hideBsMarks();
        }
    }

    /**
     * Socket pushes are dropped, not queued, while the chart is being touched.
     */
    @Override
    public void onMessage(String message) {
        if (timeImageView != null && timeImageView.isTouching) {
            return;
        }
        handlePushQuote(message, true);
        AppLogger.debug("onReceiveData - socket:" + message);
    }

    /**
     * Snapshot from the presenter: stored and flagged for the next entity. In snapshotMode it
     * patches stockEntity and rebinds the top view; before that the top list is filled from a
     * separate entity. Titles are rebound either way.
     */
    @Override
    public void showSnapshot(SnapShotDataBean.DataBean data) {
        realtimeRefreshPending = true;
        this.snapshot = data;
        if (snapshotMode) {
            applySnapshot(data);
            if (quoteDetailsTopView != null) {
                quoteDetailsTopView.bindData(stockEntity, true);
            }
        } else if (quoteDetailsTopView != null) {
            quoteDetailsTopView.setTopRecyclerview(buildEntityFromSnapshot(data));
        }
        updateTitleViews();
    }

    /**
     * A selected chart element: the K-line panel shows its details and trade marks; klController
     * must exist.
     */
    @Override
    public void updateElement(IElementData element, int type, IEntityData entity) {
        if (element == null) {
            return;
        }
        klController.updateDetailList(entity, element, type, initRequest.getRequestID(), market);
        klController.bindBsMarks(element);
    }

    /**
     * The securities type goes onto stockEntity, which must exist; time-share ids store the points
     * and apply them to stockEntity, K-line ids to klineEntity; other ids only set the type.
     */
    @Override
    public void showBsPoints(List<BSPointBean.DataBean> listBs, String stockType) {
        if (initRequest == null) {
            return;
        }
        stockEntity.setSecuritiesType(stockType);
        if (MarketTypeUtil.isTimeChart(initRequest.getRequestID())) {
            dayBsPoints = listBs;
            applyBsPoints(stockEntity, listBs);
        } else if (MarketTypeUtil.isKlineChart(initRequest.getRequestID())) {
            klineBsPoints = listBs;
            applyBsPoints(klineEntity, listBs);
        }
    }

    /**
     * Clears the guide flag, resets the switch icon and rebuilds the chart; failures are printed.
     */
    @Override
    public void onClear() {
        try {
            ChartConfig.guideShown = false;
            marketSwitchBtn.setImageResource(2131232132);
            imageViewControl.resetMeasure();
            imageViewControl.rebuildOnScreenChange(initRequest.getTimeType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the K-line panel which element is selected and whether the chart is time-share or
     * request id 5 or 7.
     */
    @Override
    public void select(int select) {
        boolean timeChart = false;
        boolean indexChart = false;
        if (initRequest != null) {
            timeChart = MarketTypeUtil.isTimeChart(initRequest.getRequestID());
            indexChart = initRequest.getRequestID() == 5 || initRequest.getRequestID() == 7;
        }
        klController.updateRecyclerLayout(select, timeChart, indexChart);
    }

    /**
     * Nested responses take the same path as direct ones.
     */
    @Override
    public void nestedFragmentResponseCallBack(int responseCode, String responseData, String scode) {
        updateViewData(responseCode, responseData, scode);
    }

    /**
     * A restored connection refetches everything.
     */
    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
        if (isConnected) {
            refreshAllData();
        }
    }

    /**
     * The host becomes quoteCallback only if it implements QuoteDetailView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof QuoteDetailView) {
            quoteCallback = (QuoteDetailView) activity;
        }
    }

    /**
     * Publishes and stores the orientation, sets the shared landscape flag, then updates the
     * header, chart mode, page chrome, index bar, watch-list button and five-level panel, closes
     * any trade panel and hides the broker view in landscape. Exceptions are printed so a partly
     * built view cannot break the rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            quotaViewModel.getValue().getPortraitFlow().setValue(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
            this.orientation = newConfig.orientation;
            vLine.setVisibility(this.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
            ChartConfig.isLandscape = this.orientation == Configuration.ORIENTATION_LANDSCAPE;
            updateHorizontalView(this.orientation);
            updateImageViewMode(this.orientation);
            updateOrientationViews(this.orientation);
            updateZsInfo(market, this.orientation);
            OptionalStockManager.refreshOptionalView(innerCode, myStockText, myStockAddImg);
            if (detailFiveLayout != null) {
                detailFiveLayout.onOrientationChanged(this.orientation);
            }
            if (tradeFragment != null && tradeFragment.isAdded() && getActivity() != null) {
                getTradeFragmentManager().beginTransaction()
                        .remove(tradeFragment)
                        .commitAllowingStateLoss();
                tradeFragmentShown = false;
            }
            if (brokerInfoView != null) {
                brokerInfoView.setVisibility(this.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
            }
            // the level-2 and level-1 offers head the portrait page; in landscape the top bar heads the chart
            flHkVip.setVisibility(this.orientation == Configuration.ORIENTATION_PORTRAIT && StockMarketUtil.isHkMarket(market) ? View.VISIBLE : View.GONE);
            flUsVip.setVisibility(this.orientation == Configuration.ORIENTATION_PORTRAIT && StockMarketUtil.isUsMarket(market) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Quote socket connected: subscribe the current stock.
     */
    @Override
    public void onConnected() {
        subscribeQuote();
    }

    /**
     * Websocket connected: subscribe by status.
     */
    @Override
    public void onConnected2() {
        requestSocketSubscribe();
    }

    @Override
    public void onClosing() {
        onDisconnected();
    }

    /**
     * Closes the socket and clears the held stock list, which showHorizontalStockList would
     * otherwise reuse.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (quoteTimer != null) {
            quoteTimer.close();
        }
        quoteTimer = null;
        QuoteDetailsStockSourceList.ClearAll();
    }

    /**
     * The socket is closed and dropped together with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (quoteTimer != null) {
            quoteTimer.close();
        }
        quoteTimer = null;
    }

    /**
     * First show: copies the stock and status from initRequest, then builds handlers, views,
     * bottom bar, period row, listeners and chart, with later steps using what earlier ones set.
     * Subscription setup and analytics are posted 200 ms and 3 s later. The K-line panel, its
     * listeners and all view-model observers follow, and HK or US markets show their VIP row.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (initRequest != null) {
            market = initRequest.getStockMark();
            stockCode = initRequest.getStockCode();
            innerCode = initRequest.getInnerCode();
            stockName = initRequest.getStockName();
            tradeType = initRequest.getType();
            timeType = initRequest.getTimeType();
            followBuyDay = initRequest.isFollowBuyDay();
            beforeTradingStatus = initRequest.getBeforetradingstatus();
            if (followBuyDay) {
                shortOrderFlag = initRequest.getIsshort();
                orderNumber = initRequest.getOrderNumber();
                dlpFlag = initRequest.getIsdlp();
            }
        }
        // The first trade list must replace the details rather than merge.
        buySellInfo.isUpdate = true;
        bitmapHandler = new BitmapSaveHandler(this);
        refreshHandler = new RefreshHandler(this);
        initViews();
        initBottomBar();
        applyRequestType();
        initScrollListeners();
        initTopInfoListener();
        initImageViews();
        rootView.postDelayed(() -> initSubscribeFlow(), 200L);
        rootView.postDelayed(() -> reportPageEvent(), 3000L);
        initAdViews();
        initBrokerView();
        klController = new StockImageDetailPanel(baseActivity, periodAndKlineLayout, market);
        klController.setArrowView(marketSwitchBtn);
        // Trade-point tap: order numbers are joined with commas (A and B give "A,B"); accounts
        // other than type 1 open one record list, type 1 opens another with market 2 for HS, 0 for
        // HK, 1 for US and nothing elsewhere. The data must not be empty, since trimming the last
        // comma needs at least one character.
        klController.setBsListener(new StockImageDetailPanel.BsMarkListener() {
            @Override
            public void onBsPointClick(List<BSPointBean.DataBean> data) {
                StringBuilder stringBuilder = new StringBuilder();
                for (BSPointBean.DataBean bsDataBean : data) {
                    stringBuilder.append(bsDataBean.getOrderNo());
                    stringBuilder.append(",");
                }
                if (UserSession.getAccountType() != 1) {
                    TradeEntrustRecordListYLActivity.start(baseActivity,
                            stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                } else {
                    int marketType;
                    if (StockMarketUtil.isHsMarket(market)) {
                        marketType = 2;
                    } else if (StockMarketUtil.isHkMarket(market)) {
                        marketType = 0;
                    } else {
                        if (!StockMarketUtil.isUsMarket(market)) {
                            return;
                        }
                        marketType = 1;
                    }
                    TradeEntrustRecordListTjzActivity.startWithOrderInfo(baseActivity, marketType,
                            stringBuilder.toString().substring(0, stringBuilder.length() - 1),
                            StringUtil.getMarketName(market), stockCode);
                }
            }

            @Override
            public void onQuotationMarkClick(List<QuotationMarkBean.DataBean.ListBean> list) {
                // The marks dialog is made once and refilled on later taps.
                if (quoteDialog == null) {
                    quoteDialog = new QuotationMarkDialog(baseActivity, list);
                } else {
                    quoteDialog.setItems(list);
                }
                quoteDialog.show();
            }
        });
        updateAuctionFrame();
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        quotaViewModel.getValue().getTriggerEvent().observe(getViewLifecycleOwner(), it -> onTradeTriple(it));
        quotaViewModel.getValue().getPairEvent().observe(getViewLifecycleOwner(), it -> onTradeLimitPair(it));
        quotaViewModel.getValue().getUnitEvent1().observe(getViewLifecycleOwner(), it -> onKlineSignal(it));
        quotaViewModel.getValue().getUnitEvent3().observe(getViewLifecycleOwner(), it -> onResumeSignal(it));
        quotaViewModel.getValue().getUnitEvent4().observe(getViewLifecycleOwner(), it -> onShareSignal(it));
        quotaViewModel.getValue().getKeyValueListLiveData().observe(getViewLifecycleOwner(), it -> onWatchListChanged(it));
        quotaViewModel.getValue().getExpandedLive().observe(getViewLifecycleOwner(), it -> onOptionalFlagPair(it));
        if (StockMarketUtil.isHkMarket(market)) {
            flHkVip.setVisibility(View.VISIBLE);
        } else if (StockMarketUtil.isUsMarket(market)) {
            flUsVip.setVisibility(View.VISIBLE);
        }
        quotaViewModel.getValue().getCheckedSecurityEvent().observe(getViewLifecycleOwner(), it -> onRefreshInteger(it));
        quoteDetailsTopView.topIconView.setOnClickListener(it -> onToggleClick(it));
        quotaViewModel.getValue().getUnitEvent2().observe(getViewLifecycleOwner(), it -> onRefreshRequested(it));
        quotaViewModel.getValue().getQuotaFlagLiveData().observe(getViewLifecycleOwner(), it -> setVipVisible(it));
    }

    /**
     * Pause: blocks reconnects, stops the refresh, cancels presenter requests, and unsubscribes,
     * cancels and stops the heartbeat of the websocket.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        netPaused = true;
        if (baseActivity != null) {
            baseActivity.stopRefresh("0");
        }
        cancelDisposables();
        if (websocketClient != null) {
            Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":"
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")detailFragmentWebsocketClose");
            websocketClient.send(StockMessageCodec.buildUnsubscribeMessage());
            websocketClient.cancel();
            websocketClient.stopHeartbeat();
        }
    }

    /**
     * Resume: clears the account listener, reconnects the websocket, lifts the pause, refreshes
     * watch-list state and all data, and rereads day-trade status.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        ScreenRouter.setAccountListener(null);
        connectWebsocketDetail();
        netPaused = false;
        OptionalStockManager.refreshOptionalView(innerCode, myStockText, myStockAddImg);
        refreshAllData();
        subscribeDayTradeStatus();
        if (baseActivity != null) {
            baseActivity.stopRefresh("0");
        }
    }

    /**
     * Losing the network hides the delayed-quote banner.
     */
    @Override
    public void onNetWorkChange(boolean isAvailable) {
        super.onNetWorkChange(isAvailable);
        if (!isAvailable && adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Unsubscribes and closes the quote socket, then unregisters from the bus, balanced by the
     * register in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (quoteTimer != null) {
            resubscribeQuote();
            quoteTimer.close();
            quoteTimer = null;
        }
        baseActivity.stopRefresh("0");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resumes a still-connected socket and subscribes again, tells the websocket to resume, and
     * registers for bus events.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (quoteTimer != null && quoteTimer.isConnected()) {
            quoteTimer.resume();
            subscribeQuote();
        }
        if (websocketClient != null) {
            websocketClient.send(StockMessageCodec.buildResumeMessage());
        }
        EventBus.getDefault().register(this);
    }

    /**
     * The full-screen button toggles through the chart presenter.
     */
    @OnClick(R.id.marketSwitchBtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.marketSwitchBtn) {
            imageViewControl.clickFullScreen(timeType, marketSwitchBtn);
        }
    }

    /**
     * Sticky, so the last refresh event is delivered on registration and the water line is redrawn
     * for the market.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWaterLineInvalidate(QuoteRefreshEvent event) {
        if (waterLineView != null) {
            waterLineView.setCurrentMarket(market);
            waterLineView.invalidate();
        }
    }

    /**
     * Every websocket message is recorded first, including those then dropped because the chart is
     * touched.
     */
    public void onWebSocketMessage(String message) {
        WsEventHelper.record(message);
        if (timeImageView != null && timeImageView.isTouching) {
            return;
        }
        AppLogger.debug("WebSocket - onMessage: " + message);
        handlePushQuote(message, false);
    }

    /**
     * Any failed request ends the pull-to-refresh as failed.
     */
    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Loads more K-line bars for the current request id and page.
     */
    @Override
    public void onSelect() {
        imageViewControl.loadMoreKLine(this, innerCode, stockCode, stockName, market, initRequest.getRequestID(),
                requestPage);
    }

    /**
     * Landscape only: toggles the stock list and its arrow, then rebuilds the chart for the
     * changed space.
     */
    @Override
    public void onStockNameClick(TextView textView, View view, View rootView) {
        if (isLandscape()) {
            if (horizontalStockList.getVisibility() == View.GONE) {
                horizontalStockList.setVisibility(View.VISIBLE);
                BitmapLoader.updateStockNameArrow(0, textView, view, rootView, horizontalStockAdapter == null);
                imageViewControl.setShowStockList(true);
            } else {
                horizontalStockList.setVisibility(View.GONE);
                BitmapLoader.updateStockNameArrow(1, textView, view, rootView, horizontalStockAdapter == null);
                imageViewControl.setShowStockList(false);
            }
            imageViewControl.resetMeasure();
            imageViewControl.rebuildOnScreenChange(initRequest.getTimeType());
            clearKlineState();
        }
    }

    /**
     * Negative positions are clamped to 0 before the target tab is selected.
     */
    @Override
    public void onTargetChanged(int position) {
        if (position < 0) {
            position = 0;
        }
        MarketKeyUtil.onEvent(baseActivity, "click_market_target");
        if (targetLayout != null) {
            targetLayout.selectTab(position, TargetLayout.topTabIds);
        }
    }

    /**
     * Dispatch for every response flag. The pull-to-refresh ends first, then a touched chart drops
     * the data. Time-share flags on the time-share tab enter snapshotMode, ask for trade points
     * and parse the entity; 105 is five-level data; 602 to 604 the index bar; K-line flags
     * matching the current request id parse bars; 506 to 508 the stock list; 30 the watch-list
     * add; 753 auction; 826 ADR. Other flags are ignored.
     */
    @Override
    public void updateViewData(int flag, String dataTag, String stockTypeCode) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }
        if (timeImageView != null && timeImageView.isTouching) {
            return;
        }
        hideTips();
        AppLogger.debug("" + dataTag);
        if (MarketTypeUtil.isTimeChart(flag) && imageViewControl.getCurrentTabId() == 0) {
            snapshotMode = true;
            presenter.requestBsPoints(initRequest.getRequestID(), market, stockCode, "", "");
            parseData(StockImageBuilder.parseTimeImage(flag, dataTag, timeType, market),
                    stockImageEntity -> onEntityLoaded(flag, dataTag, stockImageEntity));
        } else if (flag == 105) {
            handleFiveResponse(dataTag);
        } else if (flag == 602 || flag == 603 || flag == 604) {
            parseData(CommonDataParser.parseObject(dataTag, ScrollbarZSDataInfo.class), info -> onZsDataLoaded(info));
        } else if (MarketTypeUtil.isKlineChart(flag)) {
            StockQuoteFormatter.crossLineShown = false;
            // A K-line answer for a period no longer selected is dropped.
            if (initRequest.getRequestID() != flag) {
                return;
            }
            presenter.requestBsPoints(initRequest.getRequestID(), market, stockCode, "", "");
            parseData(StockImageBuilder.parseKlineImage(flag, dataTag, innerCode, timeType, requestPage),
                    stockImageEntity -> onKlineEntityLoaded(flag, stockImageEntity));
        } else if (flag == 506 || flag == 507 || flag == 508) {
            showHorizontalStockList(CommonDataParser.parseObject(dataTag, HorizontalStockListData.class));
        } else if (flag == 30) {
            CommonData data = CommonDataParser.parseCommonData(dataTag);
            if (data != null) {
                if (data.isSuccessBoo()) {
                    OptionalStockManager.addLocalOptional(innerCode);
                    OptionalStockManager.updateOptionalView(true, myStockText, myStockAddImg);
                    ToastTool.showToast("已添加至自选");
                    MarketKeyUtil.onEventParams(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + "",
                            "", new ObjectParams("", "").getParams());
                } else {
                    ToastTool.showToast(data.getInfo());
                }
            }
        } else if (flag == 753) {
            parseData(CommonDataParser.parseObject(dataTag, USNewStockBiddingData.class), data -> applyStockAuction(data));
        } else if (flag == 826) {
            HKADRData adrData = CommonDataParser.parseObject(dataTag, HKADRData.class);
            if (quoteDetailsTopView != null && adrData != null) {
                quoteDetailsTopView.post(() -> applyAdrData(adrData));
            }
        }
    }

    /**
     * Websocket failure: reconnect at once unless paused.
     */
    @Override
    public void onFailure(Throwable throwable) {
        if (!netPaused) {
            if (websocketClient != null) {
                websocketClient.connect();
            }
        }
    }

    /**
     * Indicator buttons pick draw targets 2 to 7; rights buttons set page 0, 1 or 2 and request
     * history again. The extra layout then shows for the reverse button and hides for all others.
     */
    @Override
    public void onTargetClick(View view) {
        int id = view.getId();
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
            switchRequestPage(0);
        } else if (id == R.id.beforeRightsBtn) {
            switchRequestPage(1);
        } else if (id == R.id.afterRightsBtn) {
            switchRequestPage(2);
        }
        hideRelativeLayout(id);
    }

    /**
     * Reports the update and clears ChartConfig's data.
     */
    @Override
    public void onUpdate() {
        MarketKeyUtil.onEvent(baseActivity, "qqdd_target_info");
        ChartConfig.clearData();
    }

    /**
     * Captures the title and content down to the chart container's bottom with the day or night
     * share image. Under StockQuoteDetailActivity the capture is stored and previewed; under
     * StockQuotaDetailV2Activitiy the share service builds its own image, previewed the same way.
     * Errors are only logged.
     */
    public void shareScreenshot() {
        if (layout_period_and_kline_contaniner != null) {
            String shareUrl = ConfigUtils.getString(MyApplicationLike.getInstance().getContext(),
                    MyApplicationLike.isDayMode() ? "share_image_ur" : "share_image_dark_ur");
            BitmapLoader.captureScreen(titleLayoutView,
                    getActivity() != null && getActivity() instanceof StockQuoteDetailActivity ? refreshLayout : getView(),
                    layout_period_and_kline_contaniner.getBottom(),
                    shareUrl,
                    MyApplicationLike.isDayMode() ? 2131233257 : 2131233256
            ).subscribe(new ApiObserver<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (getActivity() != null && getActivity() instanceof StockQuoteDetailActivity) {
                        shareBitmap = bitmap;
                        if (bitmapHandler != null) {
                            bitmapHandler.obtainMessage(1026, bitmap).sendToTarget();
                        }
                        return;
                    }
                    if (getActivity() != null && getActivity() instanceof StockQuotaDetailV2Activitiy) {
                        StockQuotaDetailV2Activitiy ac = (StockQuotaDetailV2Activitiy) getActivity();
                        shareService.generateStockDetailShareBitmap(shareUrl, getView(), titleLayoutView, ac, new JavaContinutation<Bitmap>() {
                            @Override
                            public void success(Bitmap result) {
                                bitmapHandler.obtainMessage(1026, result).sendToTarget();
                            }

                            @Override
                            public void fail(@NonNull Throwable ex) {
                                ToastUtil.show(requireContext(), "");
                            }
                        });
                    }
                }

                @Override
                public void onError(ApiException e) {
                    Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":"
                            + Thread.currentThread().getStackTrace()[2].getLineNumber() + "" + e.getMessage());
                }
            });
        }
    }

    /**
     * Runs the same steps as a fragment resume.
     */
    public void resumeFragment() {
        onFragmentResume();
    }

    /**
     * Disposes every held observer, then empties the list.
     */
    public void cancelDisposables() {
        if (!StringUtil.isListEmpty(disposables)) {
            int size = disposables.size();
            for (int i = 0; i < size; i++) {
                disposables.get(i).dispose();
            }
            disposables.clear();
        }
    }

    /**
     * Lets head icons be applied again, then refetches everything.
     */
    public void resetAndRefresh() {
        extensionsLoaded = false;
        refreshAllData();
    }

    @Override
    public void onDisconnected() {
    }

    public void clearElementStatus() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stock_detail_quote_fragment;
    }

    @Override
    public void showError3(int first, int second) {
    }

    /**
     * Redraws the time chart on messages 0 and 1, sent by applyBsPoints and the mark worker; other
     * messages are ignored.
     */
    private static class RefreshHandler extends Handler {
        private WeakReference<StockDetailQuoteFragment> referencedFragment;
        private StockDetailQuoteFragment fragment;

        public RefreshHandler(StockDetailQuoteFragment fragment) {
            referencedFragment = new WeakReference<>(fragment);
            this.fragment = referencedFragment.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 0 || what == 1) {
                if (fragment.timeImageView != null) {
                    fragment.timeImageView.invalidate();
                }
            }
        }
    }

    /**
     * Message 1026 carries the captured bitmap into the preview dialog and shows it; saving runs
     * on a new thread. The constructor builds the dialog from baseActivity, so it must run while
     * the activity is attached.
     */
    private static class BitmapSaveHandler extends Handler {
        private WeakReference<StockDetailQuoteFragment> referencedFragment;
        private StockDetailQuoteFragment fragment;
        private SaveImageBaseDialog shareDialog;

        public BitmapSaveHandler(StockDetailQuoteFragment fragment) {
            referencedFragment = new WeakReference<>(fragment);
            this.fragment = referencedFragment.get();
            shareDialog = new SaveImageBaseDialog(this.fragment.baseActivity);
            shareDialog.setSaveListener(new SaveImageBaseDialog.SaveListener() {
                @Override
                public void onSave() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                saveBitmap();
                            } catch (Exception e) {
                                ToastTool.showToast("");
                            }
                        }
                    }).start();
                }
            });
        }

        /**
         * Saves shareBitmap, when present, through BitmapUtil and shows a toast for either
         * outcome.
         */
        private void saveBitmap() {
            if (fragment.shareBitmap != null) {
                if (BitmapUtil.saveImage(fragment.baseActivity, fragment.shareBitmap)) {
                    ToastTool.showToast("");
                } else {
                    ToastTool.showToast("");
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1026) {
                try {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    shareDialog.setPreviewBitmap(bitmap);
                    shareDialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Minute popup events. -2 restores the label of the last choice. Any other index selects the
     * minute tab and requests history for currentPeriodIds[index + 5], so index 0 uses column 5
     * and index 4 column 9; that context becomes initRequest and the chart and target bar are
     * rebuilt.
     */
    private class MinuteTabListener implements IndexTabPopup2.OnTabSelectedListener {
        @Override
        public void onTabSelected(int index) {
            if (index == -2) {
                if (minuteTabIndex >= 0) {
                    minuteTxt.setText(minuteKlDescriptions[minuteTabIndex]);
                }
            } else {
                imageViewControl.setCurrentSelectedTab(1);
                hideTips();
                selectedTab = 5;
                DetailChartPresenter.setSelectedPeriod(getActivity(), selectedTab, periodTimeTypes, periodSubTypesB,
                        periodSubTypesA);
                int requestId = currentPeriodIds[index + 4 + 1];
                ActivityRequestContext activityRequestContext = ActivityRequestFactory.createHistoryRequest(requestId,
                        innerCode, stockCode, stockName, market, "", requestPage);
                timeType = activityRequestContext.getTimeType();
                if (detailFiveLayout != null) {
                    detailFiveLayout.setMarketAndType(market, timeType);
                }
                minuteTabIndex = index;
                minuteTxt.setText(minuteKlDescriptions[minuteTabIndex]);
                timeImageView.setKlDescription(minuteKlDescriptions[minuteTabIndex]);
                initRequest = activityRequestContext;
                imageViewControl.rebuildOnScreenChange(initRequest.getTimeType());
                imageViewControl.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());
                updateTargetLayout(timeType);
                presenter.requestBsPoints(initRequest.getRequestID(), market, stockCode, "", "");
                addRequestToRequestCache(activityRequestContext);
            }
        }
    }

    /**
     * Each period button sets selectedTab, marks its tab, builds a context from its column of
     * currentPeriodIds and clears the chart. Time-share and five-day use market requests, five-day
     * with time type 23 and type 1; day, week and month use history requests with requestPage. The
     * minute button only opens its popup and returns before the shared tail, which installs the
     * context as initRequest, queues it, updates the five-level panel, asks for trade points and
     * updates the target bar.
     */
    private class PeriodClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clear();
            int id = v.getId();
            ActivityRequestContext activityRequestContext = null;
            if (id == R.id.rtBtn) {
                selectedTab = 0;
                DetailChartPresenter.setSelectedPeriod(baseActivity, 0, periodTimeTypes, periodSubTypesB, periodSubTypesA);
                int requestId = currentPeriodIds[0];
                activityRequestContext = ActivityRequestFactory.createMarketRequest(requestId, innerCode, stockCode,
                        stockName, market);
                timeType = activityRequestContext.getTimeType();
                imageViewControl.setCurrentSelectedTab(0);
                // Time-share also refetches the detail list when the presenter says the five-level
                // list is shown for this market and time type.
                if (imageViewControl.shouldShowFiveDetailList(market, timeType)) {
                    ScreenRouter.requestDetailList(innerCode, market, buySellInfo.step,
                            buySellInfo.detailsStartIndex, buySellInfo.detailsEndIndex);
                }
                imageViewControl.clearDrawState();
                MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".today");
            } else if (id == R.id.rt5DayBtn) {
                selectedTab = 4;
                imageViewControl.setCurrentSelectedTab(0);
                DetailChartPresenter.setSelectedPeriod(baseActivity, 4, periodTimeTypes, periodSubTypesB, periodSubTypesA);
                int requestId = currentPeriodIds[1];
                activityRequestContext = ActivityRequestFactory.createMarketRequest(requestId, innerCode, stockCode,
                        stockName, market);
                activityRequestContext.setTimeType(23);
                activityRequestContext.setType(1);
                timeType = activityRequestContext.getTimeType();
                imageViewControl.clearDrawState();
                MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + "");
            } else if (id == R.id.klBtn) {
                selectedTab = 1;
                imageViewControl.setCurrentSelectedTab(1);
                DetailChartPresenter.setSelectedPeriod(baseActivity, 1, periodTimeTypes, periodSubTypesB, periodSubTypesA);
                int requestId = currentPeriodIds[2];
                activityRequestContext = ActivityRequestFactory.createHistoryRequest(requestId, innerCode, stockCode,
                        stockName, market, "", requestPage);
                timeType = activityRequestContext.getTimeType();
                timeImageView.setKlDescription("");
                imageViewControl.clearDrawState();
                hideTips();
                MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".dayk");
            } else if (id == R.id.weekKlBtn) {
                selectedTab = 2;
                imageViewControl.setCurrentSelectedTab(1);
                DetailChartPresenter.setSelectedPeriod(baseActivity, 2, periodTimeTypes, periodSubTypesB, periodSubTypesA);
                int requestId = currentPeriodIds[3];
                activityRequestContext = ActivityRequestFactory.createHistoryRequest(requestId, innerCode, stockCode,
                        stockName, market, "", requestPage);
                timeType = activityRequestContext.getTimeType();
                timeImageView.setKlDescription("");
                imageViewControl.clearDrawState();
                hideTips();
                MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + "");
            } else if (id == R.id.monthKlBtn) {
                selectedTab = 3;
                imageViewControl.setCurrentSelectedTab(1);
                DetailChartPresenter.setSelectedPeriod(baseActivity, 3, periodTimeTypes, periodSubTypesB, periodSubTypesA);
                int requestId = currentPeriodIds[4];
                activityRequestContext = ActivityRequestFactory.createHistoryRequest(requestId, innerCode, stockCode,
                        stockName, market, "", requestPage);
                timeType = activityRequestContext.getTimeType();
                timeImageView.setKlDescription("");
                imageViewControl.clearDrawState();
                hideTips();
                MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".monthk");
            } else if (id == 2131300173) {
                IndexTabPopup2 menu = new IndexTabPopup2(getActivity(), minuteKlBtn, minuteKlDescriptions,
                        minuteTabIndex);
                minuteTabListener = new MinuteTabListener();
                menu.setOnIndexTabClickListener(minuteTabListener);
                menu.show();
                MarketKeyUtil.onEvent(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketKey(market) + ".minutek");
                return;
            }
            showExtraLayout();
            if (activityRequestContext != null) {
                initRequest = activityRequestContext;
                activityRequestContext.setFragmentRequest(true);
                addRequestToRequestCache(activityRequestContext);
                if (detailFiveLayout != null) {
                    detailFiveLayout.setMarketAndType(market, timeType);
                }
                presenter.requestBsPoints(initRequest.getRequestID(), market, stockCode, "", "");
                updateTargetLayout(selectedTab);
                imageViewControl.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());
            }
        }
    }
}
