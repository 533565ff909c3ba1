/*
 * Shows one newly issued stock either as a subscription page (issue terms, timeline, prospectus,
 * revoke and update actions) or, when beforeTradingStatus is "1", as a live quote page with
 * intraday, five-day and day K-line charts and five-level data. onFirstVisible copies the stock
 * identity from initRequest, picks the layout and wires the views, and requestRefresh queues the
 * requests. Every response returns through updateViewData, which routes it by request ID to a
 * parser and a binder that fill shared fields such as quoteEntity, subscribeData and fiveData.
 * Binders may close this page and open another detail page when the stock's state no longer
 * matches.
 */
package com.priroren.stock.activity.detail;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.push.PushListener;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.ScrollbarZSDataInfo;
import com.priroren.stock.data.entity.ShareTypeEnum;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.entity.SubscribeStockDetailData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.MarketStateManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.DetailFiveResolver;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.QuoteDataParser;
import com.priroren.stock.event.EventMessage;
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
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.PhoneUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.ViewToggleTool;
import com.priroren.stock.ui.component.FileDownloadDialog;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.QuoteDetailsFloatingWindowView;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.ui.component.QuoteZSInfoView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.FileDownloader;
import com.teldavan.library.network.ObjectParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeStockDetailFragment extends BaseLazyLoadFragment
        implements PushListener, ChartPainter, ChartListener, ChartSelectListener {

    /**
     * Stock identity, copied from initRequest in onFirstVisible before any request is built;
     * stockCode may later be replaced by the code carried in a quote response.
     */
    protected String stockMarket;
    protected String stockCode;
    protected String innerCode;
    protected String stockName;
    protected int timeType;
    /**
     * "1" selects the live-quote layout and the quote/chart request path, and any other value
     * selects the subscription layout and the subscription-detail request; "0" and "1" also decide
     * the redirects in handleAnPanStatus.
     */
    String beforeTradingStatus;

    @BindView(R.id.tabSegment)
    TabSegment mTabSegment;// 其他信息顶部固定tab
    @BindView(R.id.marketLlayout)
    LinearLayout marketLlayout;
    @BindView(R.id.marketSwitchBtn)
    ImageView marketSwitchBtn;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.stickyMarketHeader)
    MarketStickyHeader stickyMarketHeader;
    @BindView(R.id.my_stock_add_img)
    ImageView myStockAddImg;
    @BindView(R.id.myStockBtn)
    LinearLayout myStockBtn;
    @BindView(R.id.myStockText)
    TextView myStockText;

    @BindView(R.id.updateBtn)
    TextView updateBtn;
    @BindView(R.id.topImage)
    ImageView topImage;
    @BindView(R.id.stockNmaeTxt)
    TextView stockNmaeTxt;
    @BindView(R.id.maxLeverageTxt)
    TextView maxLeverageTxt;
    @BindView(R.id.isMianYongTxt)
    TextView isMianYongTxt;
    @BindView(R.id.marketTxt)
    TextView marketTxt;
    @BindView(R.id.stockCodeTxt)
    TextView stockCodeTxt;
    @BindView(R.id.descibe)
    TextView descibe;
    @BindView(R.id.DownBtn)
    TextView DownBtn;
    @BindView(R.id.issuepriceTxt)
    TextView issuepriceTxt;
    @BindView(R.id.issuepriceValueTxt)
    TextView issuepriceValueTxt;
    @BindView(R.id.perlotTxt)
    TextView perlotTxt;
    @BindView(R.id.perlotValueTxt)
    TextView perlotValueTxt;
    @BindView(R.id.financescaleTxt)
    TextView financescaleTxt;
    @BindView(R.id.financescaleValueTxt)
    TextView financescaleValueTxt;
    @BindView(R.id.enterfee)
    TextView enterfee;
    @BindView(R.id.enterfeeValueTxt)
    TextView enterfeeValueTxt;
    @BindView(R.id.overpurchaseTxt)
    TextView overpurchaseTxt;
    @BindView(R.id.overpurchaseValueTxt)
    TextView overpurchaseValueTxt;
    @BindView(R.id.onehandrateTxt)
    TextView onehandrateTxt;
    @BindView(R.id.onehandrateValueTxt)
    TextView onehandrateValueTxt;
    @BindView(R.id.mySubscribeLlayout)
    LinearLayout mySubscribeLlayout;
    @BindView(R.id.ipobuytypetext)
    TextView ipobuytypetext;
    @BindView(R.id.ipobuytypetextValueTxt)
    TextView ipobuytypetextValueTxt;
    @BindView(R.id.ipomoneytext)
    TextView ipomoneytext;
    @BindView(R.id.ipomoneytextValueTxt)
    TextView ipomoneytextValueTxt;
    @BindView(R.id.downLlayout)
    LinearLayout downLlayout;
    @BindView(R.id.revocationBtn)
    TextView revocationBtn;
    @BindView(R.id.ipomoneyStatus)
    TextView ipomoneyStatus;
    @BindView(R.id.subscribeLlayout)
    LinearLayout subscribeLlayout;
    @BindView(R.id.actualQuotationLlayout)
    LinearLayout actualQuotationLlayout;
    @BindView(R.id.actualQuotationDate)
    TextView actualQuotationDate;
    @BindView(R.id.actualQuotationDate1)
    TextView actualQuotationDate1;
    @BindView(R.id.StartDate)
    TextView StartDate;
    @BindView(R.id.StartDate1)
    TextView StartDate1;
    @BindView(R.id.endDate)
    TextView endDate;
    @BindView(R.id.endDate1)
    TextView endDate1;
    @BindView(R.id.publishDate)
    TextView publishDate;
    @BindView(R.id.publishDate1)
    TextView publishDate1;
    @BindView(R.id.ipodate)
    TextView ipodate;
    @BindView(R.id.ipodate1)
    TextView ipodate1;
    @BindView(R.id.quoteqDetailsTopView)
    QuoteDetailsTopInfoView quoteDetailsTopView;
    @BindView(R.id.imageFrameLayout)
    FrameLayout imageFrameLayout;
    @BindView(R.id.imageLayout)
    LinearLayout imageLayout;
    @BindView(R.id.timeImageView)
    TimeImageView timeImageView;
    @BindView(R.id.indexView)
    IndexView indexView;
    @BindView(R.id.waterLineView)
    WaterLineView waterLineView;
    /**
     * Bound to the klBtn view; TimeTypeClickListener treats a click on it as the day K-line
     * button.
     */
    @BindView(R.id.klBtn)
    RelativeLayout dayBtn;
    @BindView(R.id.rtBtn)
    RelativeLayout rtBtn;
    @BindView(R.id.rt5DayBtn)
    RelativeLayout rt5DayBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refreshHeader)
    ClassicsHeader refreshHeader;
    @BindView(R.id.buySellLlayout)
    LinearLayout buySellLlayout;
    @BindView(R.id.buyBtn)
    TextView buyBtn;
    @BindView(R.id.sellBtn)
    TextView sellBtn;
    @BindView(R.id.talkStockBtn)
    LinearLayout talkStockBtn;
    @BindView(R.id.alertStockBtn)
    LinearLayout alertStockBtn;
    @BindView(R.id.image_remind)
    ImageView alertStockImg;
    @BindView(R.id.alterText)
    TextView alterText;
    @BindView(R.id.openBtn)
    TextView openBtn;
    @BindView(R.id.bottomTradeLayout)
    LinearLayout bottomTradeLayout;
    /**
     * Second sticky header that receives quote data and icon only once, on the first quote,
     * guarded by stickyHeaderInitialized.
     */
    @BindView(R.id.stickyMarketHeaderSpace)
    MarketStickyHeader stickyMarketHeaderSpace;
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;
    @BindView(R.id.bottomPager)
    FrameLayout bottomPager;
    @BindView(R.id.tradeFlayout)
    FrameLayout tradeFlayout;
    @BindView(R.id.periodLayout)
    LinearLayout periodLayout;
    @BindView(R.id.period_and_kline_llayout)
    ConstraintLayout periodAndKlineLayout;
    @BindView(R.id.delayFlayout)
    FrameLayout delayFlayout;
    @BindView(R.id.delayReasonTxt)
    TextView delayReasonTxt;
    @BindView(R.id.ipobuytypeLlayout)
    LinearLayout ipobuytypeLlayout;
    @BindView(R.id.ipomoneytextRightLlayout)
    LinearLayout ipomoneytextRightLlayout;
    @BindView(R.id.topLlayout)
    LinearLayout topLlayout;
    @BindView(R.id.topRalayout)
    RelativeLayout topRalayout;
    @BindView(R.id.tabTopSpace)
    View tabTopSpace;
    @BindView(R.id.startView)
    FrameLayout startView;
    @BindView(R.id.startImg)
    ImageView startImg;
    @BindView(R.id.startBar)
    ImageView startBar;
    @BindView(R.id.startTxt)
    TextView startTxt;
    @BindView(R.id.endView)
    FrameLayout endView;
    @BindView(R.id.endImg)
    ImageView endImg;
    @BindView(R.id.endBar)
    ImageView endBar;
    @BindView(R.id.endTxt)
    TextView endTxt;
    @BindView(R.id.publishDateView)
    FrameLayout publishDateView;
    @BindView(R.id.publishDateImg)
    ImageView publishDateImg;
    @BindView(R.id.publishDateBar)
    ImageView publishDateBar;
    @BindView(R.id.publishDateTxt)
    TextView publishDateTxt;
    @BindView(R.id.ipodateView)
    FrameLayout ipodateView;
    @BindView(R.id.ipodateImg)
    ImageView ipodateImg;
    @BindView(R.id.ipodateBar)
    ImageView ipodateBar;
    @BindView(R.id.ipodateTxt)
    TextView ipodateTxt;
    /**
     * Created lazily in initImageView; chart callbacks, the period buttons and the five-level code
     * call it without a null check, so they rely on initQuoteViews having run from onFirstVisible.
     */
    private DetailChartPresenter imageController;

    private QuoteZSInfoView zsInfoView; // 指数
    /**
     * Holds the step and detail start/end indexes passed to every requestBuySellDetails call;
     * initQuoteViews initialises it for the current market before the first request.
     */
    private BuySellInfoDetailViewData buySellInfo = new BuySellInfoDetailViewData();

    /**
     * Set from the subscription data when it carries a prospectus link; downloadPdf derives the
     * local file name from it.
     */
    private String pdfUrl;
    /**
     * Becomes true only when the background download started in bindSubscribeData reports success
     * through messageHandler; onDownloadClick then opens the local file instead of showing the
     * download dialog.
     */
    private boolean pdfDownloaded;

    public TradeHKUSFragment tradeFragment;
    /**
     * Filled from the first entry of the five-level list in updateFiveData and handed to the trade
     * fragment; they stay empty strings until such data arrives.
     */
    private String bidPrice = "";
    private String askPrice = "";
    /**
     * 买入、卖出按钮文字
     */
    String buyText = "买入";
    /**
     * Defaults that bindSubscribeData replaces with the server's button texts and
     * updateQuoteDetails replaces for sellText with "卖出" or "沽空", so whichever response arrives
     * last decides the label passed to the popup and the alert page.
     */
    String sellText = "卖出";

    private QuoteDetailsBuySellInfoView buySellInfoView;
    private DetailFiveData fiveData;
    private ImageDetailFiveLayout fiveDetailLayout;
    /**
     * Set only when the host activity is SubscribeStockDetailActivity; updateStickyHeader forwards
     * each new quote entity to it.
     */
    private DetailDataListener detailActivity;
    /**
     * Ensures the anpan time window is given to waterLineView only once, on the first quote whose
     * isAnPan is "1".
     */
    boolean waterLineShown = false;

    private boolean stickyHeaderInitialized = false;
    private IEntityData quoteEntity;
    private IEntityData detailEntity;
    private ScrollbarZSDataInfo zsDataInfo;
    private SubscribeStockDetailData subscribeData;
    /**
     * Tracks the latest configuration orientation so responses arriving later can lay out the
     * index view for the current orientation.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * K-line type used when building history requests, parsing chart responses and loading more
     * K-line data.
     */
    protected int klineType = 1;
    protected boolean canViewHkLevel2 = false;
    private boolean hasUsVipLevel = false;
    /**
     * Reset at the start of each refreshOpenState and set by updateOpenAccountButton when the
     * waipan status is "1" or "2"; while true, openAccount does not start account opening again.
     */
    private boolean openAccountPending;
    private TabSegment bottomTabSegment; // 其他信息悬浮tab

    /**
     * Child tab fragment currently visible in bottomPager; showTabFragment keeps it in sync and
     * buildArgs pushes refreshed arguments to it.
     */
    private BaseFragment currentFragment;

    private final String[] period = {"1分", "5分", "15分", "30分", "60分"};
    /**
     * Titles last applied to the tab strips; updateTabs compares new titles with these and
     * rebuilds only on a difference, and they are null until the first rebuild.
     */
    private String[] tabTitles;
    /**
     * Fragments in tab order; an index here is also the fragment tag used by showTabFragment, so
     * it must match the order of tabTitles.
     */
    private List<BaseFragment> tabFragments = new ArrayList<>(10);
    private QuoteDetailsFloatingWindowView floatingWindowView;
    /**
     * 分时日k的各种控件数组
     */
    private static int timeTypeButtonIds[] = {R.id.rtBtn, R.id.rt5DayBtn, R.id.klBtn};
    /**
     * The three arrays are parallel: index 0 is the intraday button, 1 the five-day button and 2
     * the day K-line button, matching the index TimeTypeClickListener passes to setSelectedPeriod.
     */
    private static int timeTypeLineIds[] = {R.id.rtTvLine, R.id.rt5DayTvLine, R.id.klDayTvLine};
    private static int timeTypeTextIds[] = {R.id.rtTv, R.id.rt5DayTv, R.id.klDayTv};
    /**
     * 0 after the intraday button and 5 after the five-day or day K-line button.
     */
    public int currentTab = 0;
    /**
     * 0 after the five-day button, 1 after the day K-line button, -1 before either is pressed.
     */
    private int selectedIndex = -1;

    /**
     * showActualQuotation picks row 1 when the initial request ID is 7 and row 0 otherwise, and
     * TimeTypeClickListener uses column 0, 1 or 2 for the intraday, five-day and day K-line
     * requests. For an initial ID of 7, intraday asks with 7, five-day with 453 and day K-line
     * with 454; updateViewData routes 453 and 454 to chart parsing.
     */
    private static final int[][] requestIdGroups = {
            {5, 453, 454},
            {7, 453, 454}
    };
    /**
     * Initial request ID captured by showActualQuotation; requestIds is assigned there too, which
     * onFirstVisible calls only when beforeTradingStatus is "1".
     */
    private int requestId;
    private int[] requestIds;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment; the prospectus download thread posts what == 1 here so the button
     * text changes off the worker thread.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    DownBtn.setText("查看");
                    pdfDownloaded = true;
                }
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }

    };
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be used.
     */
    Unbinder unbinder;

    /**
     * Arguments are empty; the stock identity comes from initRequest, which the base class
     * supplies before onFirstVisible reads it.
     */
    public static SubscribeStockDetailFragment newInstance() {
        Bundle args = new Bundle();

        SubscribeStockDetailFragment fragment = new SubscribeStockDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_stock_detail;
    }

    /**
     * The identity fields must be filled before anything else, because every later step and
     * request uses them; if initRequest is null they keep their previous values.
     * showActualQuotation runs only in the live-quote mode and reads initRequest directly.
     * updateTabs runs here before any quote has arrived, so quoteEntity may still be null.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        if (initRequest != null) {
            this.stockMarket = initRequest.getStockMark();
            this.stockCode = initRequest.getStockCode();
            this.innerCode = initRequest.getInnerCode();
            this.stockName = initRequest.getStockName();
            this.timeType = initRequest.getTimeType();
            this.beforeTradingStatus = initRequest.getBeforetradingstatus();
        }

        if ("1".equals(beforeTradingStatus)) {
            subscribeLlayout.setVisibility(View.GONE);
            actualQuotationLlayout.setVisibility(View.VISIBLE);
            showActualQuotation();
        } else {
            subscribeLlayout.setVisibility(View.VISIBLE);
            actualQuotationLlayout.setVisibility(View.GONE);
        }

        initQuoteViews();
        initRefreshAndScroll();
        updateTabs(stockMarket, quoteEntity);
        updateMyStock(stockMarket, stockCode);


        //埋点
        StatisticsManager.track(baseActivity, "hq.market." + StatisticsManager.getStatusPrefix(beforeTradingStatus)
                + MarketTypeResolver.getMarketTag(stockMarket) + StatisticsManager.getPageSuffix());
        // Two analytics events: one key joins status prefix, market tag and page suffix, the other
        // is keyed by the status prefix and carries the trading code as a parameter.
        StatisticsManager.trackWithParams(baseActivity, "hq.market." + StatisticsManager.getStatusPrefix(beforeTradingStatus), "code",
                new ObjectParams("tradingcode", stockCode).getParams());
    }

    /**
     * Each return to the page re-queues the requests and refreshes the watchlist marker, so data
     * changed elsewhere shows up again.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        requestRefresh();
        updateMyStock(stockMarket, stockCode);
    }

    /**
     * The market refresh is posted 200 ms later on the decor view; the rest runs at once.
     * Subscription mode only asks for the subscription detail, answered as 705 or 707. Live-quote
     * mode clears the static flags ColorUtil.imageRequesting, ColorUtil.quoteRequesting and
     * QuoteDataParser.lastData, re-queues initRequest marked for restart, and asks for buy/sell
     * details with the current buySellInfo window.
     */
    public void requestRefresh() {

        baseActivity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                StockNavigator.refreshMarket(stockMarket);
            }
        }, 200L);


        if (!"1".equals(beforeTradingStatus)) {
            StockNavigator.requestSubscribeDetail(stockMarket, stockCode);
        } else {
            ColorUtil.imageRequesting = false;
            ColorUtil.quoteRequesting = false;
            QuoteDataParser.lastData = "";
            if (initRequest != null) {
                initRequest.setBoo(false);
                baseActivity.setReStartRequestBoo(true);
                addRequestToRequestCache(initRequest);// 获取实时行情数据
            }
            StockNavigator.requestBuySellDetails(innerCode, stockMarket, buySellInfo.step, buySellInfo.detailsStartIndex, buySellInfo.detailsEndIndex);
        }

    }

    /**
     * detailActivity stays null under any other host, and updateStickyHeader then skips the
     * callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof SubscribeStockDetailActivity) {
            // 宿主Activity
            detailActivity = ((SubscribeStockDetailActivity) activity);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * buySellInfo.init must run before any requestBuySellDetails call, because that call reads its
     * step and indexes; the chart views also get this fragment as their event target here.
     */
    private void initQuoteViews() {
        buySellInfo.init(stockMarket, true);
        timeImageView.setQuoteIndexLine(indexView);
        timeImageView.setTouchBoo(true);
        timeImageView.setTouchLandScape(false);
        timeImageView.setNorsaTraEvent(this);
        waterLineView.setNorsaTraEvent(this);
        initImageView();
    }

    /**
     * The controller is built once and receives the quote entity only when its current tab is 0;
     * click listeners and the after-hours status are reapplied on every call.
     */
    private void initImageView() {
        if (imageController == null) {
            imageController = new DetailChartPresenter((SystemBasicSubActivity) baseActivity);
            imageController.init(imageFrameLayout, imageLayout, timeImageView, indexView, this, waterLineView, initRequest, this, marketSwitchBtn);
            if (quoteEntity != null && imageController.getCurrentTabId() == 0) {
                imageController.setImageEntity(quoteEntity);
            }
        }
        bindTabClickListeners();
        adjustAfterHoursFlag();
    }

    /**
     * For markets that isDomesticMarket rejects, a shared static marketStatus of 2 or 3 is
     * rewritten to 4; other values and domestic markets are left as they are.
     */
    private void adjustAfterHoursFlag() {
        if (!MarketTypeResolver.isDomesticMarket(stockMarket)) {
            if (MarketStateManager.marketStatus == 3 || MarketStateManager.marketStatus == 2) {
                MarketStateManager.marketStatus = 4;
            }
        }
    }

    /**
     * One listener instance serves all three period buttons and tells them apart by view ID.
     */
    private void bindTabClickListeners() {
        TimeTypeClickListener tabClicker = new TimeTypeClickListener();
        rtBtn.setOnClickListener(tabClicker);
        dayBtn.setOnClickListener(tabClicker);
        rt5DayBtn.setOnClickListener(tabClicker);
    }

    //指数悬浮框刷新
    private void refreshOverlay(){
        if(getTipsHelper()!=null){
            getTipsHelper().hideEmpty();
        }
    }

    private void updateOrientationTab(int tab) {
        if (timeType != 0 && timeType != 18 && timeType != 22 && timeType != 23) {
            int orientation = baseActivity.getResources().getConfiguration().orientation;
        }
    }

    /**
     * Puts the query string in front of the first '#' of the subscription URL, e.g. "page#frag"
     * with code 01234 in HK becomes "page?market=HK&symbol=01234&isUpdate=1#frag"; any market that
     * isHkMarket rejects is sent as "US". The page is closed after the web page opens, and nothing
     * happens without data or URL.
     */
    public void openUpdateSubscribe() {
        if (subscribeData != null && !StringUtils.isEmpty(subscribeData.getSubscribeurl())) {
            String stockMarketZN = MarketTypeResolver.isHkMarket(stockMarket) ? "HK" : "US";
            StringBuffer strBuffer = new StringBuffer(subscribeData.getSubscribeurl());
            strBuffer.insert(strBuffer.indexOf("#"), "?market=" + stockMarketZN + "&symbol=" + stockCode + "&isUpdate=1");
            StockNavigator.openWebPage(strBuffer.toString(), "");
            baseActivity.finish();
        }
    }

    /**
     * The confirmation text joins stock name and lot count from subscribeData; only after the user
     * confirms is request 706 queued, and its reply is handled in updateViewData.
     */
    public void confirmRevokeSubscribe() {
        String msg = "请确认，是否撤销" + subscribeData.getStockName() + subscribeData.getBuylots()
                + "股的认购申请";
        // 打开系统对话框
        DialogTool.showConfirm(msg, null,
                new DialogTool.DialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                        activityRequestContext.setRequestID(706);
                        List<KeyValueData> list = new ArrayList<>();
                        list.add(new KeyValueData("market", stockMarket));
                        list.add(new KeyValueData("symbol", stockCode));
                        list.add(new KeyValueData("buylots", subscribeData.getBuylots()));
                        list.add(new KeyValueData("buystatus", "0"));
                        list.add(new KeyValueData("financescale", subscribeData.getFinancescale()));
                        list.add(new KeyValueData("niuguToken", UserManager.getToken()));
                        list.add(new KeyValueData("tradeToken", OrderManager.tradeToken));
                        // Post-increment sends the current shared flow number and advances it, so
                        // each confirmation gets a new one: a counter at 12 sends 12 and leaves
                        // 13.
                        list.add(new KeyValueData("flowno", OrderManager.flowNo++));
                        activityRequestContext.setKeyValueDatas(list);
                        activityRequestContext.setFragmentRequest(true);
                        addRequestToRequestCache(activityRequestContext);
                    }
                },
                true);
    }


    /**
     * Single entry point for all network replies, dispatched by request ID; load-more is finished
     * first so the refresh UI stops whatever the reply is, and any exception while handling is
     * printed and swallowed.
     */
    @Override
    public void updateViewData(final int requestId, final String result, String cookie) {
        try {
            refreshLayout.finishLoadMore(true);

            switch (requestId) {
                // 行情请求
                case 5:
                case 146:
                case 6:
                case 102:
                case 7:
                case 576:
                case 577:
                    parseData(QuoteDataParser.parseQuote(requestId, result, timeType, stockMarket),
                            iEntityData -> {
                                // A reply for an ID other than the current initRequest is dropped,
                                // so a late quote from before a period switch cannot overwrite
                                // newer state.
                                if (initRequest.getRequestID() != requestId)
                                    return;
                                quoteEntity = iEntityData;
                                if (quoteEntity == null)
                                    return;

                                if (!StringUtils.isEmpty(quoteEntity.stockCode())) {
                                    this.stockCode = quoteEntity.stockCode();
                                }
                                // When handleAnPanStatus has opened another page this one closes
                                // and binds nothing further.
                                if (handleAnPanStatus(quoteEntity)) {
                                    baseActivity.finish();
                                    return;
                                }
                                // 退市整理期，提示
                                if (quoteEntity.listingstatecode() == 0) {
                                    showFloatingWarning(quoteEntity.delistingtext());
                                }
                                //行情头部
                                updateQuoteDetails(requestId, result);
                                baseActivity.stopRefresh(quoteEntity.openState());
                            });
                    break;
                // 认购详情
                case 705:
                case 707:
                    parseData(JsonResolver.parseData(result, SubscribeStockDetailData.class), ipoStockDetailEntity -> {
                        subscribeData = ipoStockDetailEntity;
                        bindSubscribeData(subscribeData);
                        updateZsInfo(stockMarket, orientation);
                    });
                    break;
                // 撤销认购
                case 706:
                    // error_no 0 means the revoke succeeded and triggers a full refresh so the
                    // page shows the new status; any other code shows the failure toast, and a
                    // null result shows nothing.
                    parseData(JsonResolver.parseData(result, SubscribeStockDetailData.class), ipoStockDetailEntity -> {
                        if (ipoStockDetailEntity != null) {
                            if (ipoStockDetailEntity.getError_no() == 0) {
                                ToastTool.showToast("撤销成功");
                                requestRefresh();
                            } else {
                                ToastTool.showToast("撤销失败，请重试");
                            }
                        }
                    });
                    break;
                // 大盘指数信息
                case 602:
                case 603:
                case 604:
                    parseData(JsonResolver.parseObject(result, ScrollbarZSDataInfo.class), scrollbarZSDataInfo -> {
                        zsDataInfo = scrollbarZSDataInfo;
                        updateZsInfo(stockMarket, orientation);
                    });
                    break;
                // 分时、K线
                case 453:
                case 454:
                    // The image-requesting flag is cleared before the ID check, so it is released
                    // even for dropped replies.
                    ColorUtil.imageRequesting = false;
                    if (initRequest.getRequestID() != requestId) {
                        return;
                    }
                    parseData(QuoteDataParser.parseImage(requestId, result, innerCode, timeType, klineType), iEntityData -> {
                        detailEntity = iEntityData;
                        if (detailEntity == null) {
                            return;
                        }
                        // Parsed chart data is drawn only while the controller's tab ID is 1; an
                        // empty entity clears the chart instead. Buy/sell details are requested
                        // again after each chart reply.
                        if (imageController.getCurrentTabId() == 1) {
                            if (detailEntity != null && detailEntity.size() == 0) {
                                imageController.clearDrawState();
                            } else {
                                imageController.setImageEntity(detailEntity);
                            }
                        }
                        StockNavigator.requestBuySellDetails(innerCode, stockMarket, buySellInfo.step, buySellInfo.detailsStartIndex, buySellInfo.detailsEndIndex);
                    });
                    break;
                // 5档
                case 105:
                    handleQuoteData(result);
                    break;
                // 股票设置自选
                case 30:
                    CommonData commonData = JsonResolver.parseCommon(result);
                    if (commonData != null) {
                        if (commonData.isSuccessBoo()) {
                            ToastTool.showToast("已添加至自选");
                            StatisticsManager.track(baseActivity, "hq.market.ipofenshi."+ MarketTypeResolver.getMarketTag(stockMarket)+".zixuan_open");
                        } else {
                            ToastTool.showToast(commonData.getInfo());
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 处理不同状态的股票转换
     * @return true : 已跳转到对应页面，当前页面需关闭
     */
    private boolean handleAnPanStatus(IEntityData quoteEntity) {
        if ("0".equals(beforeTradingStatus)) {
            if ("1".equals(quoteEntity.isAnPan())) {

                PhoneUtil.saveSubscribeStock(new SubscribeStockData(innerCode, stockMarket, "1"));
                StockNavigator.openAnpanDetail(stockMarket, innerCode, stockCode, stockName, "1");
                return true;
            }
        }  else if ("1".equals(beforeTradingStatus)) {
           if (!"1".equals(quoteEntity.isAnPan())) {

               PhoneUtil.markListed(innerCode, true);
               StockNavigator.openStockDetail(
                       MarketTypeResolver.toQuoteMarket(String.valueOf(stockMarket)),
                       String.valueOf(innerCode),
                       stockCode,
                       stockName,
                       String.valueOf(stockMarket));
               return true;
           } else {

               PhoneUtil.saveSubscribeStock(new SubscribeStockData(innerCode, stockMarket, "1"));
           }
       }

        return false;
    }


    /**
     * A ViewStub can be inflated only once, so the null check guards against a second inflate;
     * setup captures timeType and beforeTradingStatus at this moment, and later changes go through
     * setMarketAndType.
     */
    private void initFiveLayout() {

        if (fiveDetailLayout == null) {

            // 五档明细布局
            fiveDetailLayout = (ImageDetailFiveLayout) ((ViewStub) rootView.findViewById(R.id.vbImageFiveDetail)).inflate();
            fiveDetailLayout.setup(innerCode, stockMarket, scrollView, refreshLayout, marketSwitchBtn, buySellInfo, imageController,timeType, beforeTradingStatus);
        }
    }

    /**
     * The buy/sell view is inflated only in portrait with a non-empty list, and data is bound only
     * once that view exists, so a first reply received in landscape is not bound. bidPrice and
     * askPrice come from the first list entry, formatted by ColorUtil.
     */
    private void updateFiveData() {
        canViewHkLevel2 = fiveData.canViewHKLeve2();
        hasUsVipLevel = fiveData.hasUsVipLevel();

        imageController.updateLevel2State(true, true);

        imageController.setMarkedButtonVisible(marketSwitchBtn, stockMarket, timeType);
        if (fiveDetailLayout != null) {
            fiveDetailLayout.setTradeFlags(true, true);
        }
        if (!fiveData.getFiveList().isEmpty() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initBuySellInfoView();
        }

        if (!fiveData.getFiveList().isEmpty() && buySellInfoView != null) {
            buySellInfoView.bindData(fiveData, buySellInfo, initRequest.getInnerCode(), initRequest.getStockMark());
            if (fiveData.getFiveList().size() > 0) {
                bidPrice = ColorUtil.formatPrice(((TradePositionData) fiveData.getFiveList().get(0)).getBidp(), "");
                askPrice = ColorUtil.formatPrice(((TradePositionData) fiveData.getFiveList().get(0)).getAskp(), "");
            }
        }
    }

    // 初始化买卖详情
    private void initBuySellInfoView() {
        if (buySellInfoView != null) {
            buySellInfoView.setVisibility(View.VISIBLE);
        } else {
            buySellInfoView = (QuoteDetailsBuySellInfoView) ((ViewStub) rootView.findViewById(R.id.HKUSBuySellInfoView)).inflate();
        }
    }

    /**
     * Does nothing unless the five-level layout and controller exist and the controller is on tab
     * 0. HK, US and market "7" also refresh level and trade state through updateFiveData before
     * the list is updated; other markets update only the list.
     */
    private void updateFiveDetail(String stockMarket, DetailFiveData fiveEntity) {
        if (fiveDetailLayout == null || imageController == null || imageController.getCurrentTabId() != 0) {
            return;
        }

        if (MarketTypeResolver.isHkOrUsMarket(stockMarket) || "7".equals(stockMarket)) {
            updateFiveData();
            fiveDetailLayout.setMarketAndType(stockMarket, timeType);
            fiveDetailLayout.updateDetailList(fiveEntity, stockMarket);
        } else {
            fiveDetailLayout.setMarketAndType(stockMarket, timeType);
            fiveDetailLayout.updateDetailList(fiveEntity, stockMarket);
        }
    }

    // 处理五档报价数据
    private void handleQuoteData(String result) {
        initFiveLayout();
        // 按市场写5档数据
        if (MarketTypeResolver.isHkOrUsMarket(stockMarket) || "7".equals(stockMarket)) {
            parseData(DetailFiveResolver.parseForeignFive(result), detailFiveData-> {
                if (detailFiveData == null)
                    return;
                fiveData = detailFiveData;
                updateFiveDetail(stockMarket, fiveData);
            });
        } else {
            if (imageController != null
                    && imageController.getCurrentTabId() == 0) {
                parseData(DetailFiveResolver.parseFive(result),
                        detailFiveData-> {
                            fiveData = detailFiveData;
                            if (detailFiveData.getHqvisible() == 0)
                                return;

                            updateFiveDetail(stockMarket, detailFiveData);
                        });
            }
        }
        if (fiveData != null) {
            baseActivity.stopRefresh(fiveData.getUpdate());
        }
        if(getTipsHelper()!=null){
            getTipsHelper().hideLoading();
        }

    }

    /**
     * 退市整理期提示
     * @param text 退市提示语
     */
    private void showFloatingWarning(String text) {
        setTipView(imageLayout);
        getTipsHelper().showError(true, text,null);
    }

    /**
     * 行情头部
     * @param requestId 请求id
     * @param result 行情头部数据
     */
    private void updateQuoteDetails(int requestId, String result) {
        // 行情：周期布局是否显示
        if (!"1".equals(quoteEntity.isKlineShow())) {
            this.periodLayout.setVisibility(View.GONE);
        }

        updateDelayAndIpoInfo();

        sellText = quoteEntity.isshortsell() == 0 ? "卖出" : "沽空";
        quoteDetailsTopView.bindData(quoteEntity, true);

        updateStickyHeader();
        // 水印
        if (imageController != null && imageController.getCurrentTabId() == 0) {
            if ("1".equals(quoteEntity.isAnPan()) && !waterLineShown) {
                waterLineView.setAnpanTime(quoteEntity.anpanStartTime(), quoteEntity.anpanEndTime());
                waterLineShown = true;
            }

            imageController.setImageEntity(quoteEntity);
        }
        updateTabs(stockMarket, quoteEntity);
        updateMyStock(stockMarket, stockCode);

        updateAlertStock();
    }

    /**
     * 设置延迟交易信息及认购各阶段日期
     */
    @SuppressLint("SetTextI18n")
    private void updateDelayAndIpoInfo() {
        if (quoteEntity == null) {
            return;
        }

        // 确定是否延迟交易
        if (StringUtils.isEmpty(quoteEntity.isDelay()) || "0".equals(quoteEntity.isDelay())) {
            // 正常交易
            tradeFlayout.setVisibility(View.VISIBLE);
            delayFlayout.setVisibility(View.GONE);
            actualQuotationDate1.setText(quoteEntity.IPOAnpanDate() + "\n" + quoteEntity.IPOAnpanTime());
            ipodate1.setText(quoteEntity.IPOdate());
        } else {
            // 延迟交易
            tradeFlayout.setVisibility(View.GONE);
            delayFlayout.setVisibility(View.VISIBLE);
            delayReasonTxt.setText(quoteEntity.delayReason());
            actualQuotationDate1.setText(quoteEntity.IPOdelayText());
            ipodate1.setText(quoteEntity.IPOdelayText());
        }

        StartDate1.setText(quoteEntity.IPOStartDate());
        endDate1.setText(quoteEntity.IPOEndDate()+ "\n" + quoteEntity.IPOEndTime());
        publishDate1.setText(quoteEntity.IPOPublishDate());
        // 交易开关
        if(UserManager.isLogin()){
            setBuyPanelVisible(!StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue));
        }
    }


    /**
     * 暗盘行情状态处理
     */
    private void showActualQuotation() {
        requestId = initRequest.getRequestID();

        quoteDetailsTopView.bindRequest(initRequest);
        quoteDetailsTopView.hideStockAuctionInfo();

        if (requestId == 7) {
            requestIds = requestIdGroups[1];
        } else {
            requestIds = requestIdGroups[0];
        }
    }

    /**
     * 开户状态值为空时，按开户进度更新按钮并隐藏买卖栏
     *
     * @return 是否已按开户进度处理
     */
    private boolean updateOpenAccountButton() {
        if (StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)) {
            if (MyApplication.getInstance().userOpenAccountStatus != null) {
                OpenAccountData openAccountData = MyApplication.getInstance().userOpenAccountStatus;
                if ("-1".equals(openAccountData.getWaipanOpenStatus())) {
                    openBtn.setText("开户");
                } else if ("0".equals(openAccountData.getWaipanOpenStatus())) {
                    openBtn.setText("继续开户");
                } else if ("1".equals(openAccountData.getWaipanOpenStatus()) || "2".equals(openAccountData.getWaipanOpenStatus())) {
                    openBtn.setText("审核中");
                    openAccountPending = true;
                } else {
                    openBtn.setText("继续开户");
                }
            } else {
                openBtn.setText("开户");
            }
            setBuyPanelVisible(false);
            return true;
        }
        return false;
    }

    /**
     * 更新最新行情粘性头部
     */
    private void updateStickyHeader() {
        if (stickyMarketHeader != null) {
            stickyMarketHeader.setVisibility(View.VISIBLE);
            stickyMarketHeader.setStockIcon(quoteEntity.getStockImageIcon());
            stickyMarketHeader.setData(quoteEntity);

            if (!stickyHeaderInitialized) {
                stickyMarketHeaderSpace.setData(quoteEntity);
                stickyMarketHeaderSpace.setStockIcon(quoteEntity.getStockImageIcon());
                stickyHeaderInitialized = true;
            }
            // 宿主观察者
            if (null != detailActivity) {
                detailActivity.onEntityData(quoteEntity);
            }
        }
    }

    /**
     * 设置提醒我的状态
     */
    private void updateAlertStock() {

        if (quoteEntity.hasuserdefwarning() == 1) {
            if (MyApplication.SKIN_MODE == 1) {
                alertStockImg.setImageResource(R.drawable.icon_trade_warning_blue);

            } else {
                alertStockImg.setImageResource(R.drawable.icon_trade_warning_blue);
            }
            alterText.setText("提醒中");
        } else {
            alertStockImg.setImageResource(R.drawable.icon_trade_warning);
            alterText.setText("提醒");
        }
    }

    /**
     * 自选股
     */
    private void updateMyStock(String stockMarket, String stockCode) {
        OptionalStockManager.refreshState(innerCode, myStockText, myStockAddImg);
    }

    /**
     * 更新指数信息
     * @param stockMarket 市场
     * @param orientation 屏幕方向
     */
    private void updateZsInfo(String stockMarket, int orientation) {
        if (MarketTypeResolver.hidesIndexInfo(stockMarket)) {
            if (zsInfoView != null) {
                zsInfoView.setVisibility(View.GONE);
                zsInfoView.clear();
            }
            return;
        }

        // In landscape the index view is switched only if it already exists, and it is never created
        // there.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            if (null != zsInfoView) {
                zsInfoView.switchLandscape();
            }
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            initZsInfoView();
        }
    }

    /**
     * 绑定股票认购数据
     * @param data 认购详情
     */
    private void bindSubscribeData(SubscribeStockDetailData data) {
        if (data == null)
            return;

        if (!StringUtils.isEmpty(innerCode) && !StringUtils.isEmpty(stockMarket)) {
            if (4 == data.getTimestatus()) {

                PhoneUtil.markListed(innerCode, true);
                StockNavigator.openStockDetail(MarketTypeResolver.toQuoteMarket(stockMarket), innerCode, stockCode, stockName, stockMarket);
                baseActivity.finish();
                return;

            } else if("1".equals(data.getIsanpan())){

                PhoneUtil.saveSubscribeStock(new SubscribeStockData(innerCode, stockMarket, "1"));
                StockNavigator.openAnpanDetail(stockMarket, innerCode, stockCode, stockName, "1");
                baseActivity.finish();
                return;
            }
        }

        Glide.with(baseActivity).load(data.getBackimg()).placeholder(R.drawable.subscribe_top_bg).centerCrop().into(topImage);

        buyText = data.getBtnbuy();
        sellText = data.getBtnsell();

        stockNmaeTxt.setText(data.getStockName());
        if (!StringUtils.isEmpty(data.getMaxleveragetext())) {
            maxLeverageTxt.setVisibility(View.VISIBLE);
            maxLeverageTxt.setText(data.getMaxleveragetext());
        }

        if (!StringUtils.isEmpty(data.getMianYongText())) {
            isMianYongTxt.setVisibility(View.VISIBLE);
            isMianYongTxt.setText(data.getMianYongText());
        }
        marketTxt.setText(data.getMarket());
        stockCodeTxt.setText(data.getSymbol());
        descibe.setText(data.getSummary());
        issuepriceValueTxt.setText(data.getIssueprice());
        perlotValueTxt.setText(data.getPerlot());
        financescaleValueTxt.setText(data.getFinancescaleList());
        enterfeeValueTxt.setText(String.valueOf(data.getEnterfee()));
        overpurchaseValueTxt.setText(data.getOverpurchase());
        onehandrateValueTxt.setText(data.getOnehandrate());

        //我的新股
        if (StringUtils.isEmpty(data.getIpobuytypetext()) || StringUtils.isEmpty(data.getIpomoneytext())) {
            mySubscribeLlayout.setVisibility(View.GONE);
        } else {
            mySubscribeLlayout.setVisibility(View.VISIBLE);
            ipobuytypetextValueTxt.setText(data.getIpobuytypetext());
            ipomoneytextValueTxt.setText(data.getIpomoneytext());

            if (1 == data.getTimestatus()) {
                ipomoneytextRightLlayout.setVisibility(View.VISIBLE);
            }
        }
        if (!StringUtils.isEmpty(data.getPdfurl())) {
            pdfUrl = data.getPdfurl();
        }

        // pdf下载
        if (!StringUtils.isEmpty(data.getPdfurl())) {
            // 子线程下载。
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (FileDownloader.download(data.getPdfurl(), "pdf")) {
                        // 向主线程发送消息
                        Message msg = new Message();
                        msg.what = 1;
                        messageHandler.sendMessage(msg);
                    }
                }
            }).start();
        }

        // 认购状态UI更新
        if (!StringUtils.isEmpty(data.getIpostatus())) {
            if ("-1".equals(data.getIpostatus())) {
                ipomoneyStatus.setVisibility(View.VISIBLE);
                ipomoneyStatus.setText("认购失败");
            } else if ("1".equals(data.getIpostatus())) {
                ipomoneyStatus.setVisibility(View.VISIBLE);
                ipomoneyStatus.setText("认购成功");
            }
        }

        actualQuotationDate.setText(data.getAnpanDate());
        StartDate.setText(data.getStartDate());
        endDate.setText(data.getEndDate() );
        publishDate.setText(data.getPublishDate());
        ipodate.setText(data.getIpodate());

        updateTimeStatusBars(data);
    }

    /**
     * 中间几个进度条的彩色显示
     *
     * @param data 认购详情
     */
    private void updateTimeStatusBars(SubscribeStockDetailData data) {
        if (data == null) {
            return;
        }
        refreshOpenState();
        if (data.getTimestatus() != 0) {
            // 开始
            startBar.setImageResource(R.color.c_schedule_blue);
            startImg.setImageResource(R.drawable.schedule_blue);

            // 结束
            if (1 != data.getTimestatus()) {
                endBar.setImageResource(R.color.c_schedule_blue);
                endImg.setImageResource(R.drawable.schedule_blue);

                // 发布
                if (2 != data.getTimestatus()) {
                    publishDateBar.setImageResource(R.color.c_schedule_blue);
                    publishDateImg.setImageResource(R.drawable.schedule_blue);

                    // 上市
                    if (3 != data.getTimestatus()) {
                        ipodateBar.setImageResource(R.color.c_schedule_blue);
                        ipodateImg.setImageResource(R.drawable.schedule_blue);
                    }
                }
            }
        }
    }

    /**
     * 显示左侧是买还是我要申购
     */
    private void refreshOpenState() {
        openAccountPending = false;

        if (subscribeData == null || subscribeData.getTimestatus() < 2) {
            if (!UserManager.isLogin()) {
                setBuyPanelVisible(false);
                openBtn.setText("认购新股");
            } else {
                setBuyPanelVisible(false);
                // 已登录，则显示当前用户的开户状态
                if (!updateOpenAccountButton()) {
                    openBtn.setText("认购新股");
                }
            }
        } else {
            if (!UserManager.isLogin()) {
                setBuyPanelVisible(true);
            } else {
                // 已登录，则显示当前开户状态
                if (!updateOpenAccountButton()) {
                    setBuyPanelVisible(true);
                }
            }
        }
    }

    /**
     * 设置按钮是买还是我要认购
     * @param canTrade 是否可以交易
     */
    private void setBuyPanelVisible(boolean canTrade) {
        if (!canTrade) {
            openBtn.setVisibility(View.VISIBLE);
            buySellLlayout.setVisibility(View.GONE);
        } else {
            openBtn.setVisibility(View.GONE);
            buySellLlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the account status value is empty or the subscription has reached timestatus 2 or
     * later.
     */
    private boolean canTrade() {
        return StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue) || (subscribeData != null && subscribeData.getTimestatus() >= 2);
    }

    /**
     * Sticky subscription, so the last posted event is delivered on registration too; only code
     * 100 reacts, re-evaluating the trade buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChageTabImg(EventMessage messageEvent) {
        switch (messageEvent.getCode()) {
            case 100:
                refreshOpenState();
                break;
            default:
                break;
        }
    }
    /**
     * The orientation is stored before updateZsInfo reads it; any exception here is printed and
     * swallowed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            orientation = newConfig.orientation;
            onOrientationChanged(orientation);
            updateZsInfo(stockMarket,orientation);
            OptionalStockManager.refreshState(innerCode, myStockText, myStockAddImg);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }


    //region 下拉刷新、滚动屏幕
    @SuppressLint("ClickableViewAccessibility")
    private void initRefreshAndScroll() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            requestRefresh();
            buildArgs();
        });

        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setOnTouchListener(
                new QuoteTouchListener(buySellInfo));

        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            stickyMarketHeader.onScrollChanged(y > 0,quoteEntity);
            // 回调监听，用于通知kl图滚动
            notifyImageScroll();
            if (floatingWindowView != null) {
                floatingWindowView.setScrollViewSlideY(y);
            }
            updateTabVisibility(y, oldy);
        });
        scrollView.setFullScrollListener(top -> {

            if (bottomTabSegment != null && top > this.mTabSegment.getTop()) {
                bottomTabSegment.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Cancels the chart's index line so a crosshair does not stay on screen while the page scrolls
     * or the floating window is tapped.
     */
    public void notifyImageScroll() {
        if (imageController != null) {
            imageController.cancelIndexLine();
        }
    }
    //endregion 下拉刷新

    //region 初始化监听器和固定悬浮栏
    /**
     * 构建传递参数给fragment
     *
     * @return Bundle
     */
    private Bundle buildArgs() {
        // 构建传递给各个分页的请求中参数
        Bundle args = new Bundle();
        // The keys are what the child tab fragments read; with no current fragment the bundle is
        // only returned.
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_STOCK_NAME", stockName);
        if (currentFragment != null) {
            currentFragment.updateViewContent(args, true);
        }
        return args;
    }


    //endregion 初始化监听器和固定悬浮栏

    //region 固定悬浮tab
    private void initTabSegment() {
        // Inflated once from its stub, pushed below the sticky header when that is shown, filled
        // with the current titles in the skin's colours and set to the inline strip's selection.
        // Selecting here forwards the index to the inline strip, whose listener switches the
        // fragment.
        if (bottomTabSegment == null) {
            bottomTabSegment = (TabSegment) ((ViewStub) rootView.findViewById(R.id.vbTabSegment)).inflate();
            styleTabSegment(bottomTabSegment);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomTabSegment.getLayoutParams();
            layoutParams.topMargin = 0;
            if (stickyMarketHeader != null && stickyMarketHeader.isShown()) {
                layoutParams.topMargin = stickyMarketHeader.getHeight();
            }

            bottomTabSegment.setLayoutParams(layoutParams);
            bottomTabSegment.setMode(1);
            if (tabTitles != null) {
                for (String tab : tabTitles) {
                    TabSegment.TabItem tabItem = new TabSegment.TabItem(tab);
                    if (MyApplication.SKIN_MODE == 1){
                        tabItem.setTextColor(ContextCompat.getColor(getContext(), R.color.C3_skin_night), ContextCompat.getColor(getContext(), R.color.C13_skin));
                    } else {
                        tabItem.setTextColor(ContextCompat.getColor(getContext(), R.color.C3_skin), ContextCompat.getColor(getContext(), R.color.C13_skin));
                    }
                    bottomTabSegment.addTab(tabItem);
                }
            }

            bottomTabSegment.selectTab(mTabSegment.getSelectedIndex());

            bottomTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    super.onTabSelected(index);
                    SubscribeStockDetailFragment.this.mTabSegment.selectTab(index);
                    SubscribeStockDetailFragment.this.mTabSegment.syncSelection(index);
                }
            });
        }
    }
    /**
     * Shown only while scrolling up (y decreasing) with y below the inline strip's top, e.g. oldy
     * 900, y 850, top 600 shows it; otherwise hidden as INVISIBLE, which keeps its layout space.
     * It is inflated on first need.
     */
    private void updateTabVisibility(int y, int oldy) {
        // 悬浮tab
        boolean showTab = (oldy - y > 0 && y > mTabSegment.getTop());
        if (showTab) {
            initTabSegment();
            bottomTabSegment.setVisibility(View.VISIBLE);
        } else if (bottomTabSegment != null) {
            bottomTabSegment.setVisibility(View.INVISIBLE);
        }
    }

    //endregion 固定悬浮tab

    //region 中证信息

    // 显示指数中证信息
    private void initZsInfoView() {
        // The index view is inflated once from its stub; both calls receive the latest zsDataInfo,
        // which may still be null.
        if (zsInfoView == null) {
            zsInfoView = (QuoteZSInfoView) ((ViewStub) rootView.findViewById(R.id.ZSInfo)).inflate();
        } else {
            zsInfoView.setVisibility(View.VISIBLE);
        }
        zsInfoView.setVerticalScreenChange(zsDataInfo);
        zsInfoView.setData(zsDataInfo);
    }
    //endregion 中证信息

    private void styleTabSegment(@NonNull TabSegment segment) {
        // SKIN_MODE 1 selects the night colours; any other value selects the day colours.
        if (MyApplication.SKIN_MODE == 1) {
            segment.setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.C3_skin_night));
            segment.setIndicatorColors(ContextCompat.getColor(getContext(), R.color.tool_bar_new),
                    ContextCompat.getColor(getContext(), R.color.line_divider_line_color_skin_night));
        } else {
            segment.setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.C3_skin));
            segment.setIndicatorColors(ContextCompat.getColor(getContext(), R.color.C9),
                    ContextCompat.getColor(getContext(), R.color.divider));
        }
    }

    // 标题有变化时重建底部分页
    private String[] updateTabs(String stockMarket, IEntityData entityData) {
        // Arrays.equals treats null and empty alike by content, so the first call rebuilds unless
        // the titles are null. Fragments are loaded before the strips are reset, a null floating
        // strip is skipped, tab 0 is selected, and tabTitles is updated last.
        String[] titles = MarketTypeResolver.getTabTitles(baseActivity, stockMarket, innerCode, 0, false);
        if (!Arrays.equals(titles, tabTitles)) {
            loadTabFragments(stockMarket, entityData);
            resetTabItems(mTabSegment, titles);
            resetTabItems(bottomTabSegment, titles);
            setupTabSegment();
            mTabSegment.selectTab(0);
            tabTitles = titles;
        }
        return titles;
    }

    /**
     * Replaces the list contents in place, so indexes and tags used by showTabFragment refer to
     * the new set.
     */
    private void loadTabFragments(String stockMarket, IEntityData entityData) {
        List<BaseFragment> list = MarketTypeResolver.createTabFragments(stockMarket, innerCode, stockName, stockCode, 0, false);
        tabFragments.clear();
        tabFragments.addAll(list);
    }

    /**
     * Null segments are skipped, which covers the floating strip before its first inflate.
     */
    private void resetTabItems(TabSegment segment, String[] titles) {
        if (segment != null) {
            segment.reset();
            for (String title : titles) {
                segment.addTab(new TabSegment.TabItem(title));
            }
            segment.notifyDataChanged();
        }
    }

    /**
     * The listener is added only when none is registered, so rebuilding the tabs does not stack
     * duplicate listeners.
     */
    private void setupTabSegment() {
        styleTabSegment(mTabSegment);
        mTabSegment.setMode(1);
        mTabSegment.refreshIndicator();
        if (mTabSegment.getmSelectedListeners() == 0) {
            mTabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    super.onTabSelected(index);
                    SubscribeStockDetailFragment.this.showTabFragment(index);
                    if (SubscribeStockDetailFragment.this.bottomTabSegment != null) {
                        SubscribeStockDetailFragment.this.bottomTabSegment.syncSelection(index);
                    }
                }
            });
        }
    }

    /**
     * The tag lookup avoids work when the tab is already shown. The current fragment is hidden in
     * its own committed transaction before a new one shows the target or adds it under its index
     * tag. With an empty list only the hide happens and currentFragment keeps pointing at the
     * hidden fragment.
     */
    private synchronized void showTabFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(String.valueOf(index));
        if (fragment != null && fragment == currentFragment) {
            return;
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment).commit();
            transaction = getChildFragmentManager().beginTransaction();
        }
        if (!tabFragments.isEmpty()) {
            BaseFragment target = tabFragments.get(index);
            if (target != null && target.isAdded()) {
                transaction.show(target);
            } else {
                transaction.add(R.id.bottomPager, target, String.valueOf(index));
            }
            currentFragment = target;
            transaction.commit();
        }
    }


    /**
     * The intraday branch builds a market request with requestIds[0] and finishes in the shared
     * block at the end. The five-day and day K-line branches build history requests with
     * requestIds[1] and [2], replace initRequest, rebuild the chart for the new time type, queue
     * the request and return early. requestIds is assigned only in the live-quote mode.
     */
    private class TimeTypeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ActivityRequestContext activityRequestContext = null;

            int vId = v.getId();
            if (vId == R.id.rtBtn) {
                currentTab = 0;
                DetailChartPresenter.setSelectedPeriod(baseActivity,0, timeTypeButtonIds, timeTypeTextIds, timeTypeLineIds);
                // 行情-分时
                activityRequestContext = ActivityRequestFactory.createMarketRequest(requestIds[0], innerCode, stockCode, stockName, stockMarket);
                timeType = activityRequestContext.getTimeType();

                imageController.setCurrentSelectedTab(0);
                // Buy/sell details are requested only when the controller reports that this market
                // and time type show the five-level list.
                if (imageController.shouldShowFiveDetailList(stockMarket, timeType)) {
                    StockNavigator.requestBuySellDetails(innerCode, stockMarket,buySellInfo.step,buySellInfo.detailsStartIndex,buySellInfo.detailsEndIndex);
                }

                imageController.clearDrawState();

            } else if (vId == R.id.rt5DayBtn) {
                currentTab = 5;
                selectedIndex = 0;
                imageController.setCurrentSelectedTab(1);
                // 行情-5日分时
                DetailChartPresenter.setSelectedPeriod(baseActivity,1, timeTypeButtonIds, timeTypeTextIds, timeTypeLineIds);
                activityRequestContext = ActivityRequestFactory.createHistoryRequest(requestIds[1], innerCode, stockCode, stockName, stockMarket, "", klineType);
                timeType = activityRequestContext.getTimeType();
                timeImageView.setKlDescription("1分");
                if (fiveDetailLayout != null) {
                    fiveDetailLayout.setMarketAndType(stockMarket, timeType);
                }

                initRequest = activityRequestContext;
                imageController.rebuildOnScreenChange(initRequest.getTimeType());
                imageController.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());

                updateOrientationTab(timeType);

                activityRequestContext.setFragmentRequest(true);

                addRequestToRequestCache(activityRequestContext);
                //刷新指数悬浮框
                refreshOverlay();
                imageController.clearDrawState();
                return;
            }


            else if (vId == R.id.klBtn) {  // 日k
                currentTab = 5;
                selectedIndex = 1;
                imageController.setCurrentSelectedTab(1);
                DetailChartPresenter.setSelectedPeriod(baseActivity,2, timeTypeButtonIds, timeTypeTextIds, timeTypeLineIds);
                activityRequestContext = ActivityRequestFactory.createHistoryRequest(requestIds[2], innerCode, stockCode, stockName, stockMarket, "", klineType);
                timeType = activityRequestContext.getTimeType();
                timeImageView.setKlDescription("5分");
                if (fiveDetailLayout != null) {
                    fiveDetailLayout.setMarketAndType(stockMarket, timeType);
                }
                initRequest = activityRequestContext;
                imageController.rebuildOnScreenChange(initRequest.getTimeType());
                imageController.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());

                updateOrientationTab(timeType);

                activityRequestContext.setFragmentRequest(true);
                addRequestToRequestCache(activityRequestContext);
                //刷新指数悬浮框
                refreshOverlay();
                imageController.clearDrawState();
                return;
            }

            // Reached only from the intraday branch; initRequest is replaced before queuing so
            // updateViewData accepts the matching reply.
            if (activityRequestContext != null) {
                initRequest = activityRequestContext;
                activityRequestContext.setFragmentRequest(true);
                addRequestToRequestCache(activityRequestContext);
                if (fiveDetailLayout != null) {
                    fiveDetailLayout.setMarketAndType(stockMarket, timeType);
                }
                updateOrientationTab(currentTab);
                imageController.setMarkedButtonVisible(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());
            }
        }
    }

    /**
     * The cast assumes the host is SubscribeStockDetailActivity. Portrait restores tabs, pager,
     * refresh and trade bar and leaves full screen; landscape hides them, disables pull-to-refresh
     * and enters full screen.
     */
    private void onOrientationChanged(int orientation) {
        SubscribeStockDetailActivity activity = (SubscribeStockDetailActivity) getActivity();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTabSegment.setVisibility(View.VISIBLE);
            bottomPager.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshHeader.setVisibility(View.VISIBLE);
            bottomTradeLayout.setVisibility(View.VISIBLE);
            activity.exitFullScreen();
        } else {
            mTabSegment.setVisibility(View.GONE);
            bottomPager.setVisibility(View.GONE);
            refreshHeader.setVisibility(View.GONE);
            bottomTradeLayout.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
            activity.enterFullScreen();
        }
    }


    /**
     * Dispatch for the ButterKnife-bound buttons; the listed IDs must match the cases below to be
     * handled.
     */
    @OnClick({R.id.buyBtn, R.id.sellBtn, R.id.openBtn, R.id.talkStockBtn, R.id.alertStockBtn,
            R.id.myStockBtn, R.id.updateBtn, R.id.revocationBtn, R.id.DownBtn, R.id.marketSwitchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.DownBtn:
                onDownloadClick();
                break;
            case R.id.alertStockBtn:
                openAlertStock();
                break;
            case R.id.buyBtn:
                tryBuy(0);
                StatisticsManager.track(baseActivity, "hq.market." + StatisticsManager.getStatusPrefix(beforeTradingStatus)
                        + "." + MarketTypeResolver.getMarketTag(stockMarket) + ".code.trade.buy");
                break;
            case R.id.sellBtn:
                tryBuy(1);
                break;
            case R.id.marketSwitchBtn:
                imageController.clickFullScreen(timeType, marketSwitchBtn);
                break;
            case R.id.updateBtn:
                openUpdateSubscribe();
                break;
            case R.id.myStockBtn:
                // 添加自选
                OptionalStockManager.toggle(innerCode, stockMarket, myStockText, myStockAddImg, baseActivity);
                StatisticsManager.track(baseActivity,
                        "hq.market." + StatisticsManager.getStatusPrefix(beforeTradingStatus)
                                + "." + MarketTypeResolver.getMarketTag(stockMarket) + ".zixuan");
                break;
            case R.id.openBtn:
                openAccount();
                break;
            case R.id.revocationBtn:
                confirmRevokeSubscribe();
                break;
            case R.id.talkStockBtn:
                openTalk();
                break;
            default:
                break;
        }
    }

    /**
     * After a successful background download the local file is opened; otherwise a dialog
     * downloads the file and changes the button text. Without data or URL it returns before the
     * tracking event, which is recorded only in the other cases.
     */
    private void onDownloadClick() {
        if (pdfDownloaded) {
            downloadPdf();
        } else {
            // 文件下载
            if (subscribeData == null || StringUtils.isEmpty(subscribeData.getPdfurl())) {
                return;
            }
            FileDownloadDialog fileDownloadDialog = new FileDownloadDialog(baseActivity, subscribeData.getPdfurl(), "");
            fileDownloadDialog.setDownloadListener(() -> DownBtn.setText("查看"));
            fileDownloadDialog.show();
        }
        StatisticsManager.track(baseActivity,
                "hq.market." + StatisticsManager.getStatusPrefix(beforeTradingStatus)
                        + "." + MarketTypeResolver.getMarketTag(stockMarket) + ".ipodownload");
    }

    /**
     * Stops when the login check returns true; otherwise opens the discussion page with the
     * market's talk type and records an event.
     */
    private void openTalk() {
        if (UserManager.checkLoginWithType(baseActivity, 1)) {
            return;
        }
        ActivityRequestContext requestContext = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, "");
        requestContext.setType(MarketTypeResolver.getTalkType(stockMarket));
        baseActivity.moveNextActivity(StockTalkActivity.class, requestContext);
        baseActivity.overridePendingTransition(R.anim.bottom_in, R.anim.nochange_inout);

        StatisticsManager.track(baseActivity, "hq.market." + StatisticsManager.getStatusPrefix(beforeTradingStatus)
                + "." + MarketTypeResolver.getMarketTag(stockMarket) + ".dianping");
    }

    /**
     * The alert page gets buy and sell button texts and price fields formatted from "0"; it stops
     * when the login check returns true.
     */
    private void openAlertStock() {
        if (UserManager.checkLogin(baseActivity)) {
            return;
        }
        ActivityRequestContext requestContext = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, stockMarket);
        requestContext.setNewPrice(ColorUtil.formatNewPrice("0"));
        requestContext.setUpdown(ColorUtil.formatUpdown("0"));
        requestContext.setUpdownRate(ColorUtil.formatUpdown("0"));
        requestContext.setBuyTxt(buyText);
        requestContext.setSellTxt(sellText);
        baseActivity.moveNextActivity(AlertStockActivity.class, requestContext);
    }


    /**
     * 分享
     */
    protected void shareNewStock() {
        // With no subscribeOn, captureShareBitmap runs on the calling thread and only delivery
        // moves to the main thread; the disposable joins mDisposables.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.create((io.reactivex.SingleOnSubscribe<Bitmap>) emitter ->
                emitter.onSuccess(captureShareBitmap())
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Bitmap>) bitmap -> {
            if (bitmap != null) {
                try {
                    ((SubscribeStockDetailActivity) baseActivity).openShareImg(this.stockName + "(" + this.stockCode + ")", "新股申购", bitmap, ShareTypeEnum.STOCK_30.getValue(), this.innerCode);
                } catch (Exception e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
            }
        }, (io.reactivex.functions.Consumer<Throwable>) throwable ->
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable));
        mDisposables.add(disposable);
    }

    /**
     * The screenshot is cropped to the top of downLlayout if shown, otherwise of tabTopSpace,
     * otherwise to 1500 px, and never beyond the bitmap: downLlayout at 1320 on a 2000 px capture
     * gives 1320, no marker on a 1200 px capture gives 1200. Each intermediate bitmap is recycled;
     * HK, US, "7" and "8" add a time area and 200 px is appended.
     */
    private Bitmap captureShareBitmap() {
        scrollView.scrollTo(0, 0);
        Bitmap srcBitmap = ViewToggleTool.captureView(refreshLayout);

        if (srcBitmap == null) {
            ToastTool.showToast("截图分享失败");
            return null;
        }

        int maxHeight = 1500;
        if (downLlayout != null && downLlayout.isShown() && downLlayout.getTop() > 0) {
            maxHeight = downLlayout.getTop();
        } else if (tabTopSpace != null && tabTopSpace.isShown() && tabTopSpace.getTop() > 0) {
            maxHeight = tabTopSpace.getTop();
        }
        if (maxHeight > srcBitmap.getHeight()) {
            maxHeight = srcBitmap.getHeight();
        }

        Bitmap orif = Bitmap.createBitmap(srcBitmap, 0, 0, ScreenUtil.screenWidth,  maxHeight);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        boolean hasTimeArea = MarketTypeResolver.isHkOrUsMarket(stockMarket) || stockMarket.equals("7") || "8".equals(stockMarket);
        Bitmap contentBitmap = ViewToggleTool.composeShareBitmap(orif, hasTimeArea);
        if (orif != null && !orif.isRecycled()) {
            orif.recycle();
        }

        int bottom2TopHeight = 200;
        srcBitmap = ViewToggleTool.appendBottom(contentBitmap, bottom2TopHeight);
        return srcBitmap;
    }

    /**
     * Each call builds a new trade fragment with the current bid and ask prices and replaces
     * whatever occupies the container.
     */
    private void replaceTradeFragment(int type, boolean z) {
        this.fragmentContent.setVisibility(View.VISIBLE);
        this.tradeFragment = TradeHKUSFragment.newInstance(
                stockName, innerCode, stockCode, stockMarket, null,
                type, 0, false, bidPrice, askPrice, "0", false, "", "");
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentContent, this.tradeFragment).commit();
        if (!MarketTypeResolver.isHkOrUsMarket(stockMarket)) {
            stockMarket.equals("7");
        }
    }

    /**
     * 尝试买入
     * @param type 买 还是卖
     */
    private void tryBuy(int type) {
        if (UserManager.checkLogin(baseActivity)) {
            return;
        }
        // Opens the popup when canTrade allows it or when the page is in live-quote mode;
        // otherwise nothing happens.
        if (canTrade() || "1".equals(beforeTradingStatus)) {
            showBuyPopup(type);
        }
    }

    /**
     * With an empty account status value the account-opening flow starts unless an application is
     * under review; otherwise the subscription web page opens, and each path records its own
     * event.
     */
    private void openAccount() {
        if (UserManager.checkLogin(baseActivity)) {
            return;
        }
        if (StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)) {
            // 未开户的情况
            if(!openAccountPending) {   //可以继续开户
                OrderManager.openAccount(baseActivity);
                StatisticsManager.track(baseActivity, "hq.market." + StatisticsManager.getStatusPrefix(beforeTradingStatus)
                        + "." + MarketTypeResolver.getMarketTag(stockMarket) + ".code.kaihu");
            }
        } else {
            // 打开认购页面
            openSubscribeUrl();
            StatisticsManager.track(baseActivity, "hq.market." + StatisticsManager.getStatusPrefix(beforeTradingStatus)
                    + "." + MarketTypeResolver.getMarketTag(stockMarket) + ".rengou");
        }
    }

    /**
     * 打开认购详情h5
     */
    private void openSubscribeUrl() {
        // Same URL build as openUpdateSubscribe but with isUpdate=0, and the page closes after the
        // web page opens.
        if (subscribeData != null && !StringUtils.isEmpty(subscribeData.getSubscribeurl())) {
            String stockMarketZN= MarketTypeResolver.isHkMarket(stockMarket)? "HK" : "US";
            StringBuffer strBuffer=new StringBuffer(subscribeData.getSubscribeurl());
            strBuffer.insert(strBuffer.indexOf("#"),"?market="+stockMarketZN+"&symbol="+stockCode+"&isUpdate=0");
            StockNavigator.openWebPage(strBuffer.toString(), "");
            baseActivity.finish();
        }
    }

    /**
     * 弹出买卖弹窗
     */
    private void showBuyPopup(int type) {
        if (UserManager.checkLogin(baseActivity)) {
        } else {
            TradeOrderPopup tradeOrderPopup = new TradeOrderPopup(this.getContext(), buyText, sellText, false);
            tradeOrderPopup.setTradeOrderListener(new TradeOrderPopup.TradeOrderListener() {

                @Override
                public void onBuyClick(boolean checked) {
                    replaceTradeFragment(0, false);
                }

                @Override
                public void onSellClick(boolean checked) {
                    replaceTradeFragment(1, false);
                }
            });

            // Adjust-resize: the keyboard resizes the popup instead of covering it.
            tradeOrderPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            tradeOrderPopup.showAtLocation(bottomTradeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * The file name is the URL part after the last '/', e.g. ".../docs/prospectus.pdf" gives
     * "prospectus.pdf", under the external storage directory's com.priroren.stock/pdf folder.
     * createNewFile leaves an existing file alone, and the file opens only once pdfDownloaded is
     * set. The error toast appears only when an exception escapes.
     */
    private void downloadPdf() {
        try {
            // 构造1个File对象
            String path = Environment.getExternalStorageDirectory().toString() + "/com.priroren.stock/";
            final File fileDir = new File(path, "pdf");
            fileDir.mkdir();
            // 文件名
            StringBuffer sb_PDF = new StringBuffer(pdfUrl);
            String pdfFileName = sb_PDF.substring(
                    sb_PDF.lastIndexOf("/") + 1, sb_PDF.length())
                    .toString();

            final File outputFile = new File(fileDir, pdfFileName);
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
            if (pdfDownloaded) {
                FileDownloader.openFile(baseActivity, outputFile.getPath());
            }
            return;
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        ToastTool.showToast("网络错误请重试");
    }



    /**
     * Binding must follow super.onCreateView, which supplies the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Asks the controller for more K-line data using the current request's ID, so paging continues
     * on the selected period.
     */
    @Override
    public void onSelect() {
        imageController.loadMoreKLine(this, innerCode, stockCode, stockName, stockMarket,
                initRequest.getRequestID(), klineType);
    }

    /**
     * Clears the shared quoteOpen flag, resets the switch icon and rebuilds the chart measurements
     * for the current time type.
     */
    @Override
    public void onClear() {
        MarketStateManager.quoteOpen = false;
        marketSwitchBtn.setImageResource(R.drawable.market_quote_close);

        imageController.resetMeasure();
        imageController.rebuildOnScreenChange(initRequest.getTimeType());
    }

    /**
     * A null element is ignored; the floating window is created on first use and shows the touched
     * element at position pos.
     */
    @Override
    public void updateElement(IElementData elementData, int pos, IEntityData entityData) {
        if (elementData == null)
            return;

        initFloatingWindow();
        floatingWindowView.showData(entityData, elementData, pos, initRequest.getRequestID(),stockMarket);
    }

    /**
     * The floating window is inflated from its stub once and then only reused.
     */
    private void initFloatingWindow() {
        if (floatingWindowView == null) {
            floatingWindowView = (QuoteDetailsFloatingWindowView) ((ViewStub) rootView.findViewById(R.id.vbFloatingWindow)).inflate();
            setupFloatingWindow();
        }
    }

    /**
     * The host's toolbar height offsets the window; tapping it cancels the index line.
     */
    private void setupFloatingWindow() {
        int indexPage = ((SubscribeStockDetailActivity) getActivity()).getToolbarHeight();
        floatingWindowView.attach(indexPage, imageLayout, null);
        // 为浮窗添加FWV监听
        floatingWindowView.setFWVOnCLickListener(this::notifyImageScroll);
    }

    /**
     * Hides the floating window if it was ever created.
     */
    @Override
    public void clear() {
        if (floatingWindowView != null)
            floatingWindowView.hide();
    }

    @Override
    public void select(int timeType) {

    }

    /**
     * The push callbacks below do nothing; quote data reaches this page through updateViewData.
     */
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onUpdate() {

    }

    @Override
    public void onRefresh() {

    }
}
