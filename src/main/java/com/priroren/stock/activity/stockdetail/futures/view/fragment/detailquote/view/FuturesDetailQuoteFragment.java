/*
 * Renders a futures contract's quote page and keeps it live. Network responses come in through
 * updateViewData, keyed by request code, and are parsed into beans that feed the chart helper, the
 * title views and the bottom trade bar. A socket pushes real-time quotes once the first
 * contract-share response has loaded. The period tabs and the more-periods popup switch the chart
 * by replacing initRequest and queueing a new request; a reply counts only if its code still
 * matches initRequest. State shared across handlers includes stockImage, contractShare, quotation,
 * timeType, tabIndex and chartHelper, and onFirstVisible must run first because it creates
 * stockImage and binds the views that later callbacks use.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.detailquote.view;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.detail.FutureChartHelper;
import com.priroren.stock.activity.detail.FutureImageDetailOneLayout;
import com.priroren.stock.activity.detail.FutureStickyHeader;
import com.priroren.stock.activity.detail.FutureTargetLayout;
import com.priroren.stock.activity.detail.ScrollTouchListener;
import com.priroren.stock.activity.detail.StockDetailHorizontalTopView;
import com.priroren.stock.activity.detail.TargetLayout;
import com.priroren.stock.activity.detail.TradeConfirmPopup;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.adapter.KeyValueAdapter;
import com.priroren.stock.activity.stockdetail.view.OrderActionView;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractInfoBean;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractShareBean;
import com.priroren.stock.activity.stockdetail.futures.bean.DetailExtensionBean;
import com.priroren.stock.activity.stockdetail.futures.bean.FiveDayBean;
import com.priroren.stock.activity.stockdetail.futures.bean.FutureOpenBean;
import com.priroren.stock.activity.stockdetail.futures.bean.QuotationBean;
import com.priroren.stock.activity.stockdetail.futures.bean.TargetPriceBean;
import com.priroren.stock.activity.stockdetail.futures.bean.TransactionBean;
import com.priroren.stock.activity.stockdetail.futures.view.activity.FuturesActivity;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.quote.contract.QuoteDetailPresenter;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview.QuoteDetailView;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.presenter.FuturesDetailQuotePresenter;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeView;
import com.priroren.stock.activity.stockdetail.stock.StockFragmentActivity;
import com.priroren.stock.chart2.ChartListener;
import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.data.entity.FutureBuySellInfoDetailViewData;
import com.priroren.stock.data.entity.HorizontalStockListData;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.QuoteDetailsStockSourceList;
import com.priroren.stock.data.entity.StockImageEntity;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.data.resolver.impl.StockImageBuilder;
import com.priroren.stock.holder.BlankHolder;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallView;
import com.priroren.stock.futures.trade.detail.view.AccountOpenDialog;
import com.priroren.stock.futures.trade.quick.TradeFuturesFragment;
import com.priroren.stock.image.basic.ChartSelectListener;
import com.priroren.stock.image.basic.FutureIndexView;
import com.priroren.stock.image.basic.FutureTimeImageView;
import com.priroren.stock.image.basic.FutureWaterLineView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.BitmapLoader;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.AdjustListView;
import com.priroren.stock.ui.component.IndexTabPopup;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.QuoteDetailsFloatingWindowView;
import com.priroren.stock.ui.component.dialog.ConfirmDialogFragment;
import com.priroren.stock.ui.component.dialog.listener.DialogClickListener;
import com.priroren.stock.ui.component.dialog.saveimage.SaveImageBaseDialog;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.groupadd.GroupAddHelper;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.bramevan.library.utils.ConfigUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 期货详情行情Fragment
 */
public class FuturesDetailQuoteFragment extends BaseLazyLoadFragment implements ChartListener, SocketCallback, ChartSelectListener, ChartPainter,
        StockDetailHorizontalTopView.OnTopViewClickListener, FutureTargetLayout.TargetClickCallback, QuoteDetailView,
        AccountOpenDialog.AccountOpenListener {

    /*中间按钮数组*/
    private static int[] selectedTabIds = {R.id.rtBtn, R.id.rt5DayBtn, R.id.kl_one_layout, R.id.kl_five_layout, R.id.kl_sixty_layout, R.id.klBtn, R.id.more_kl_layout};
    /**
     * Each index here names the same tab as in selectedTabIds and tabTextIds: 0 time-share, 1
     * five-day, 2 one-minute, 3 five-minute, 4 sixty-minute, 5 day and 6 more. The tabIndex values
     * set by the click listeners match these positions, and FutureChartHelper.updateTabs receives
     * all three arrays together.
     */
    private static int[] unselectedTabIds = {R.id.rtTvLine, R.id.rt5DayTvLine, R.id.vLineOneKl, R.id.vLineFiveKl, R.id.vLineSixtyKl, R.id.klDayTvLine, R.id.vLineMoreKl};
    private static int[] tabTextIds = {R.id.rtTv, R.id.rt5DayTv, R.id.tvOneKl, R.id.tvFiveKl, R.id.tvSixtyKl, R.id.klDayTv, R.id.tv_more_kl};

    /**
     * Request codes by position: 0 for time-share, 1 for five-day, 2 for day, 3 to 5 for the one,
     * five and sixty minute tabs, and 6 to 11 for the popup periods, reached as popup index + 6.
     * In updateViewData the first two codes go to the contract-share and five-day handlers, and
     * every later code falls into the K-line branch.
     */
    private static final int[] klRequestCodes = {781, 797, 789, 792, 793, 796, 794, 795, 808, 809, 790, 791};
    /**
     * Period types indexed by the popup entry, parallel to klDescriptions; KlIndexTabListener
     * copies the chosen entry into klType.
     */
    private static final int[] klPeriodTypes = {3, 4, 6, 7, 9, 10};

    //期货详情K线顶部类型切换对应的事件key
    private static final String[] hengpingKlEventKeys = {"hq.future.hengping.kline.1min", "hq.future.hengping.kline.5min",
            "hq.future.hengping.kline.60min", "hq.future.hengping.kline.day", "hq.future.hengping.kline.15min",
            "hq.future.hengping.kline.30min", "hq.future.hengping.kline.120min", "hq.future.hengping.kline.180min",
            "hq.future.hengping.kline.week", "hq.future.hengping.kline.month"};

    //竖屏K线的类型点击事件对应的key
    private static final String[] klEventKeys = {"hq.future.kline.15min", "hq.future.kline.30min", "hq.future.kline.120min",
            "hq.future.kline.180min", "hq.future.kline.week", "hq.future.kline.month"};

    //横屏界面
    private static final String[] hengpingKlEventKeysShort = {"hq.future.hengping.kline.15min", "hq.future.hengping.kline.30min",
            "hq.future.hengping.kline.120min", "hq.future.hengping.kline.180min", "hq.future.hengping.kline.week",
            "hq.future.hengping.kline.month"};

    /**
     * Starts as the request's stock code and is overwritten by the underlying target's code once a
     * contract-share response carries a non-empty one; the comment and price-alert screens use
     * this value.
     */
    protected String stockCode;
    /**
     * Day-trade flag of a pending follow-buy, read from initRequest only when followBuyDay is set
     * and passed on to startFollowBuy.
     */
    private boolean isDlp;
    protected String stockName;
    /**
     * Set after autoFollowBuyIfNeeded has started a follow-buy, so that repeated contract-share
     * loads do not open the trade panel again.
     */
    private boolean followBuyDone;
    protected String marketCode;
    /*需追单的跟买信息*/
    private String isShortSide;
    protected String contractCode;
    /**
     * Order reference of the pending follow-buy, handed to the trade fragment as its order
     * argument.
     */
    private String orderNumber;
    protected String exchangeCode;
    /*开户模式*/
    private boolean openAccountContinue;
    protected String contractName;
    protected String innerCode;
    private SmartRefreshLayout refreshLayout;
    /*合约基础信息*/
    private StockDetailTitleDisposeView titleDisposeLayout;
    private ObservableScrollView scrollView;
    private ClassicsHeader refreshHeader;
    /*期货开盘状态*/
    private boolean isTrading;
    /*半屏交易的容器*/
    private FrameLayout chartContainer;
    /*期货是否过期*/
    private boolean isExpired;
    /*底部按钮布局*/
    private LinearLayout bottomAnchor;
    private FrameLayout tradeButtonsFrame;
    /**
     * Set from the quotation's previous close and passed to the K-line entity builder when a
     * K-line reply is parsed.
     */
    private long preClosePrice;
    private TextView openAccountText;
    private String currency;
    private LinearLayout openAccountLayout;
    private TextView shortButton;
    private StockDetailHorizontalTopView horizontalTopView;
    private TextView priceText;
    private KeyValueAdapter topInfoAdapter;
    /*期货按钮是否能交易的判断*/
    private boolean canTrade;
    private TextView dlpLeverageText;
    private FrameLayout longButton;
    private LinearLayout commentButton;
    /*小数点位数*/
    private int priceDigits;
    private LinearLayout alertButton;
    private ImageView marketIcon;
    private TextView tipText;
    @BindView(R.id.cl_index_layout)
    ConstraintLayout clIndexLayout;
    private Bitmap shareBitmap;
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
    private CheckedBrokerInfoSmallView brokerInfoView;
    @BindView(R.id.expired_view)
    View expiredView;
    private ImageView favoriteIcon;
    private int pendingType;
    private LinearLayout watchlistButton;
    private String pendingTitle;
    private TextView watchlistText;
    @BindView(2131298703)
    AdjustListView horizontalStockList;
    public FrameLayout targetFrame;
    private MessageHandler messageHandler;
    @BindView(2131298866)
    FrameLayout imageFrameLayout;
    @BindView(R.id.imageLayout)
    LinearLayout imageLayout;
    @BindView(R.id.indexView)
    FutureIndexView indexView;
    String beforeTradingStatus;
    public FutureTargetLayout targetLayout;
    /**
     * Holds one start label per trading session plus one final slot for the end of the last
     * session, so it is one longer than rtPointCounts.
     */
    private String[] timeRangeStarts;
    private QuoteDetailsFloatingWindowView floatingWindow;
    @BindView(R.id.kl_five_layout)
    RelativeLayout klFiveLayout;
    @BindView(R.id.kl_one_layout)
    RelativeLayout klOneLayout;
    @BindView(R.id.kl_sixty_layout)
    RelativeLayout klSixtyLayout;
    private OrderActionView activityCallback;
    /*开户弹框*/
    private AccountOpenDialog tradeDialog;
    @BindView(2131299653)
    FrameLayout layout_period_and_kline_contaniner;
    private int requestId;
    private FutureImageDetailOneLayout imageDetailLayout;
    @BindView(R.id.marketSwitchBtn)
    ImageView marketSwitchBtn;
    @BindView(R.id.more_kl_layout)
    RelativeLayout moreKlBtn;
    /**
     * Period type of the current K-line tab, used by onSelect when the chart asks for more data.
     */
    private int klType;
    private KlIndexTabListener klTabListener;
    /**
     * Index into hengpingKlEventKeys: 0 to 3 for the fixed one-minute, five-minute, sixty-minute
     * and day tabs, and popup index + 4 for the popup periods.
     */
    private int klIndex;
    private TransactionBean transactionBean;
    @BindView(2131300654)
    ConstraintLayout periodAndKlineLayout;
    @BindView(R.id.periodLayout)
    LinearLayout periodLayout;
    private FutureChartHelper chartHelper;
    @BindView(R.id.rt5DayBtn)
    RelativeLayout rt5DayBtn;
    @BindView(R.id.rtBtn)
    RelativeLayout rtBtn;
    @BindView(R.id.rv_top_info_des)
    RecyclerView rvTopInfoDes;
    private RelativeLayout guideAnchor;
    @BindView(2131301755)
    FutureStickyHeader stickyMarketHeaderSpace;
    /*实时更新类*/
    private QuoteSocketClient quoteSocket;
    @BindView(R.id.timeImageView)
    FutureTimeImageView timeImageView;
    @BindView(2131302300)
    StockDetailTitleDisposeView titleDisposeView;
    @BindView(2131302311)
    RelativeLayout titleLayoutView;
    @BindView(R.id.tv_future_tips)
    TextView tvFutureTips;
    @BindView(R.id.tv_index_info)
    TextView tvIndexInfo;
    @BindView(R.id.tv_more_kl)
    TextView tvMoreKL;
    public TradeFuturesFragment tradeFragment;
    protected int timeType;
    @BindView(R.id.v_des_bottom_line)
    View vDesBottomLine;
    @BindView(R.id.v_index_top_line)
    View vIndexTopLine;
    @BindView(R.id.waterLineView)
    FutureWaterLineView waterLineView;
    /**
     * Point count per trading session, in the same order as timeRangeStarts, given to the
     * water-line view.
     */
    private double[] rtPointCounts;
    /*全局分时数据实体类*/
    private StockImageEntity stockImage;
    private boolean isAuditing;
    /*K线实体类*/
    private StockImageEntity klStockImage;
    private boolean followBuyDay;
    /**
     * Created with this fragment as its view; its results come back through the QuoteDetailView
     * callbacks such as showQuotation, showTargetPrice and showMessage.
     */
    private QuoteDetailPresenter presenter = new FuturesDetailQuotePresenter(this);
    /**
     * Popup labels, parallel to klPeriodTypes and to the last six request codes; selectedKlIndex
     * indexes into it.
     */
    private final String[] klDescriptions = {"15分", "30分", "120分", "180分", "周K", "月K"};
    public int tabIndex = 0;
    protected boolean drawZhuang = false;
    protected int scrollPosition = 0;
    private boolean isLoaded = false;
    protected int pagePosition = 0;
    /**
     * -1 means no popup period is selected; otherwise it is the popup index whose label is shown
     * on the more tab.
     */
    private int selectedKlIndex = -1;
    /**
     * History mode sent with rights-switch requests: the three rights buttons set 0, 1 or 2, and
     * returning from landscape via onImageClick resets it to 1.
     */
    protected int requestMode = 1;
    private String tradeExtraA = "";
    private String tradeExtraB = "";
    /**
     * Shared with the ScrollTouchListener set on the scroll view; while its isScrollViewSlideing
     * flag is true, quotation and time-share updates are skipped.
     */
    private FutureBuySellInfoDetailViewData scrollState = new FutureBuySellInfoDetailViewData();
    /*orientation:1—》竖屏，2——》横屏*/
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /*交易按钮texts*/
    private String sellText = "卖出";
    /**
     * Default buy label; setTradeTexts can replace it, and it is passed to the trade-confirm popup
     * and the price-alert screen.
     */
    private String buyText = "买入";
    private int requestType = -1;
    //存储关键字信息
    private List<KeyValueData> keyValueList = new ArrayList<>();
    /*期货综合信息实体类*/
    private ContractShareBean contractShare = new ContractShareBean();
    /*期货合约信息实体类*/
    private ContractInfoBean contractInfo = new ContractInfoBean();
    private FiveDayBean fiveDay = new FiveDayBean();
    /*期货开户状态实体类*/
    private FutureOpenBean futureOpen = new FutureOpenBean();
    /*指数实体类*/
    private TargetPriceBean targetPrice = new TargetPriceBean();
    /*报价实体类*/
    private QuotationBean quotation = new QuotationBean();
    /*行情单位*/
    private String quoteUnit = "";
    private boolean isTradeFragmentShown = false;
    /**
     * Reused list that StockUtils.fillQuoteList rewrites on each quotation before it is handed to
     * the top info grid.
     */
    private List<KeyValueData> quoteKeyValueList = new ArrayList<>();
    /*指数找到的标的名称*/
    private String targetName = "";
    /*指数找到的标的代码*/
    private String targetSymbol = "";
    /*指数找到的标的市场号*/
    private String targetMarket = "";
    private String pendingBuyText = "";
    private String pendingSellText = "";
    private String pendingTextC = "";
    /**
     * Handles the bottom-bar buttons that bindViews wires up; these views belong to the host
     * activity, not to this fragment's layout.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.alertStockBtn:
                    openPriceAlert();
                    break;
                case R.id.buyBtn:
                    showTradeDialog(false);
                    break;
                case R.id.dayTradeBtn:
                    showTradeDialog(true);
                    break;
                case R.id.myStockBtn:
                    // The watchlist button works as a toggle: if the contract is already a
                    // favourite, a confirmation dialog asks the presenter to remove it (flag 1),
                    // otherwise it asks to add it (flag 0), and showMessage applies the result.
                    if (OptionalStockManager.isOptional(contractCode)) {
                        showDeleteWatchDialog();
                        break;
                    }
                    MarketKeyUtil.storeValueWithParams(getContext(), "hq.future.zixuanChange", contractCode,
                            new ObjectParams("zixuanChange", "zixuanChange_on").getParams());
                    presenter.showPriceDetail("", contractCode, 0);
                    break;
                case R.id.openBtn:
                    onOpenAccountClick();
                    break;
                case R.id.talkStockBtn://评论
                    openComment();
                    break;
                default:
                    break;
            }
        }
    };
    /*是否已经加载icons*/
    private boolean iconsLoaded = false;

    /**
     * Records a tap on the sticky header icons against the current contract code.
     */
    private void trackIconClick() {
        MarketKeyUtil.storeValue(getContext(), "hq.future.icon", contractCode);
    }

    /**
     * 期货分时数据显示
     */
    private void onContractShareLoaded(int reqCode, String result, StockImageEntity imageEntity) {
        // stockImage is replaced by the built entity before any checks, so a null result also
        // clears the field.
        stockImage = imageEntity;
        if (contractShare == null) {
            return;
        }
        if (stockImage == null) {
            return;
        }
        // Only a response code of 1 refreshes the titles and the chart; the follow-buy check and
        // the refresh stop below run for any code.
        if (contractShare.getCode() == 1) {
            //设置标题数据
            titleDisposeLayout.setFutureData(false, contractShare, quotation, contractName, contractCode);
            titleDisposeView.setFutureData(false, contractShare, quotation, contractName, contractCode);
            if (contractShare.getData() != null && contractShare.getData().getTarget() != null
                    && !StockCommonUtils.isEmpty(contractShare.getData().getTarget().getStockCode())) {
                // From here on stockCode holds the underlying target's code rather than the one
                // from the start request.
                stockCode = contractShare.getData().getTarget().getStockCode();
            }
            updateTradeTip();
            onTimeDataLoaded(reqCode, result);
        }
        autoFollowBuyIfNeeded();
        // Passes the open state that onContractShareResponse stored from isTrading, as a string.
        baseActivity.stopRefresh(stockImage.openState());
    }

    /**
     * @param type 跳到交易的方向
     */
    private void showTradeFragment(int type) {
        showTradeFragmentWithType(type, "");
    }

    /**
     * @param type  跳到交易的方向
     * @param order 追单类型
     */
    private void showTradeFragmentWithType(int type, String order) {
        // Exceptions from fragment creation or the transaction are printed and swallowed, so a
        // failure leaves the trade panel unshown.
        try {
            // If this call returns true the method stops and no trade panel opens.
            if (UserSession.tryOpenAccountPage(baseActivity)) {
                return;
            }
            if (stockImage == null) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            // Only blocks when open-account data is present and the futures fund account ID is 0;
            // with no data yet the panel still opens.
            if (futureOpen.getData() != null) {
                if (futureOpen.getData().getFutureFundAccountID() == 0L) {
                    return;
                }
            }

            // The container must be visible before the transaction fills it;
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved.
            chartContainer.setVisibility(View.VISIBLE);
            // A new TradeFuturesFragment is built on every call with the current contract,
            // day-trade flag and leverage, and it replaces whatever occupied the container before.
            tradeFragment = TradeFuturesFragment.newInstance(contractName, exchangeCode, contractCode, null, type, stockImage.isDlp(), tradeExtraA, tradeExtraB, stockImage.dlpleverage(), order);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContent, tradeFragment)
                    .commitAllowingStateLoss();
            isTradeFragmentShown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops when the login check redirects; otherwise it records the click and opens the stock
     * screen for stockCode, innerCode and marketCode.
     */
    private void openComment() {
        if (UserSession.tryOpenTradePage(baseActivity, 1)) {
            return;
        }
        MarketKeyUtil.storeValue(getContext(), "hq.future.comment", contractCode);
        StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, marketCode, stockName, 1);
    }

    /**
     * The bundle is empty; all contract data comes later from initRequest in onFirstVisible.
     */
    public static FuturesDetailQuoteFragment newInstance() {
        Bundle args = new Bundle();
        FuturesDetailQuoteFragment fragment = new FuturesDetailQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host is cast to FuturesActivity, so this assumes that activity. Portrait shows the
     * refresh header, bottom bar, info grid and index row; landscape hides them, turns off
     * pull-to-refresh and asks the activity for fullscreen.
     */
    private void switchOrientationLayout(int orientation) {
        FuturesActivity activity = (FuturesActivity) getActivity();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (horizontalStockList != null) {
                horizontalStockList.setVisibility(View.GONE);
                // In portrait the side panel is closed only when the landscape stock list view
                // exists.
                chartHelper.setShowPanel(false);
            }
            stickyMarketHeaderSpace.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshHeader.setVisibility(View.VISIBLE);
            bottomAnchor.setVisibility(View.VISIBLE);
            rvTopInfoDes.setVisibility(View.VISIBLE);
            clIndexLayout.setVisibility(View.VISIBLE);
            vDesBottomLine.setVisibility(View.VISIBLE);
            // The futures tip is re-evaluated on return to portrait, because landscape hid it
            // unconditionally.
            updateTradeTip();
            activity.showToolbarNormal();
        } else {
            stickyMarketHeaderSpace.setVisibility(View.GONE);
            refreshHeader.setVisibility(View.GONE);
            bottomAnchor.setVisibility(View.GONE);
            rvTopInfoDes.setVisibility(View.GONE);
            clIndexLayout.setVisibility(View.GONE);
            tvFutureTips.setVisibility(View.GONE);
            vDesBottomLine.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
            chartHelper.setShowPanel(false);
            activity.hideToolbarFullscreen();
        }
    }

    /*开户按钮点击*/
    private void onOpenAccountClick() {
        // If the button shows the futures open-account label and the login check passes, the
        // account dialog opens, but only when it isn't already showing and the activity is still
        // alive. Every other label goes to the securities page unless the account is under audit.
        if (getString(R.string.futures_open_account).equals(openAccountText.getText().toString()) && !UserSession.tryOpenAccountPage(baseActivity)) {
            if (!tradeDialog.isShowing() && !baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
                tradeDialog.show();
            }
            return;
        }
        if (!isAuditing && !UserSession.tryOpenAccountPage(baseActivity)) {
            ScreenRouter.openSecuritiesPage();
        }
    }

    /**
     * Resets the static loading flags and the cached K-line range before re-queuing the current
     * initRequest, so the builder does not reuse a window from the previous load.
     */
    private void reloadData() {
        if (baseActivity == null) {
            return;
        }
        StockQuoteFormatter.isRequesting = false;
        StockQuoteFormatter.isLoadingMore = false;
        StockImageBuilder.cachedKlineStart = "";
        StockImageBuilder.cachedKlineEnd = "";
        // The same request object is re-sent with the activity's restart flag set, so a refresh
        // repeats whichever tab is current.
        if (initRequest != null) {
            initRequest.setBoo(false);
            baseActivity.setReStartRequestBoo(true);
            addRequestToRequestCache(initRequest);
        }
        ScreenRouter.requestTimestamp(contractCode, 0L, 25);
    }

    /**
     * 更新横屏盘面头部
     */
    private void updateLandscapeTop() {
        // Reads the live configuration rather than the orientation field, so it works even before
        // onConfigurationChanged has run.
        if (getResource().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalTopView != null) {
                horizontalTopView.bindQuote(stockImage);
            }
        }
    }

    /**
     * Needs a loaded stockImage; the alert screen receives the latest price without its sign,
     * change and change rate with a dash when empty, and the current trade labels.
     */
    private void openPriceAlert() {
        if (UserSession.tryOpenTradePage(baseActivity, 1)) {
            return;
        }
        if (stockImage != null) {
            ActivityRequestContext requestContext = ActivityRequestFactory.createStockRequest(-1, contractCode, stockCode, stockName, marketCode);
            // Strips a leading sign or dash from the latest price before it is sent to the alert
            // screen.
            requestContext.setNewPrice(StockQuoteFormatter.stripSignOrDash(stockImage.newPrice()));
            requestContext.setUpdown(StockQuoteFormatter.dashIfEmpty(stockImage.rise()));
            requestContext.setUpdownRate(StockQuoteFormatter.dashIfEmpty(stockImage.markUp()));
            requestContext.setBuyTxt(buyText);
            requestContext.setSellTxt(sellText);
            requestContext.setStockCode(stockCode);
            baseActivity.moveNextActivity(AlertStockActivity.class, requestContext);
        }
    }

    /*连接实时报价socket*/
    private void connectQuoteSocket() {
        // Connects only for the FU market and only when no connected socket exists. A stale socket
        // is disconnected before it is replaced, so at most one connection stays active.
        boolean isFuture = "FU".equals(marketCode);
        if (!(quoteSocket != null && quoteSocket.isConnected()) && isFuture) {
            if (quoteSocket != null) {
                quoteSocket.disconnect();
            }
            quoteSocket = new QuoteSocketClient();
            quoteSocket.configure("quote-push.example", 8992, QuotePacketCodec.newCodec());
            // The fragment is the listener: onConnected subscribes to the contract and onMessage
            // handles pushes.
            quoteSocket.setListener(this);
            quoteSocket.connect();
        }
    }

    private void updateTimeImageTouch() {
        // Landscape touch on the time chart is enabled only when the status from the start request
        // is empty or "2".
        timeImageView.setTouchLandScape(StockCommonUtils.isEmpty(beforeTradingStatus) || "2".equals(beforeTradingStatus));
    }

    /**
     * 显示已过期的提示
     */
    private void showExpiredView() {
        ((TextView) expiredView.findViewById(2131303267)).setText("该合约已过期，无法获取数据");
        ((ImageView) expiredView.findViewById(2131299324)).setImageResource(2131231486);
    }

    /*更新底部按钮*/
    private void updateOpenAccountButton() {
        // With an empty account status and a logged-in user, the label comes from the audit
        // status: -1 or no account info gives "开户", 1 or 2 gives "审核中" and sets isAuditing, and
        // any other value, such as 0 or 3, gives "继续开户". In every other case the method falls
        // through to the trade-bar path below.
        isAuditing = false;
        if (StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue) && UserSession.isLoggedIn()) {
            if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
                OpenAccountData accountData = MyApplicationLike.getInstance().userOpenAccountInfo;
                if (-1 == accountData.getKhAuditStatus()) {
                    openAccountText.setText("开户");
                    openAccountContinue = false;
                } else if (accountData.getKhAuditStatus() == 0) {
                    openAccountText.setText("继续开户");
                    openAccountContinue = true;
                } else if (1 != accountData.getKhAuditStatus() && 2 != accountData.getKhAuditStatus()) {
                    openAccountText.setText("继续开户");
                    openAccountContinue = true;
                } else {//账户待审核 || 账户纠错
                    openAccountText.setText("审核中");
                    isAuditing = true;
                }
            } else {
                openAccountText.setText("开户");
                openAccountContinue = false;
            }
            openAccountText.setVisibility(View.VISIBLE);
            openAccountLayout.setVisibility(View.GONE);
            return;
        }
        // Tracked user state: "unloginuser" when logged out, "tradeuser" when a futures fund
        // account exists, and otherwise an empty string, which is replaced by "notradeuser" when
        // the account status is empty.
        String userState = !UserSession.isLoggedIn() ? "unloginuser" : "";
        try {
            if (!StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue) && futureOpen.getData() != null) {
                // A non-empty account status with a zero futures fund account ID shows the futures
                // open-account label instead of the trade buttons and returns before tracking.
                if (futureOpen.getData().getFutureFundAccountID() == 0L) {
                    openAccountText.setText(getString(R.string.futures_open_account));
                    openAccountText.setVisibility(View.VISIBLE);
                    openAccountLayout.setVisibility(View.GONE);
                    return;
                }
                userState = "tradeuser";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String trackedState = StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue) ? "notradeuser" : userState;
        MarketKeyUtil.storeValueWithParams(getContext(), "hq.future.userState", contractCode, new ObjectParams("userstate", trackedState).getParams());
        openAccountText.setVisibility(View.GONE);
        openAccountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When the contract data is still null the tip view keeps whatever visibility it had.
     */
    private void updateTradeTip() {
        if (contractShare.getData() != null) {
            if (!TextUtils.isEmpty(StockUtils.nonNullString(contractShare.getData().getTradeTip()))) {
                tvFutureTips.setVisibility(View.VISIBLE);
                tvFutureTips.setText(contractShare.getData().getTradeTip());
            } else {
                tvFutureTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Despite its name, this only asks ChartConfig to show the chart guide on guideAnchor for the
     * current timeType.
     */
    private void trackChartSettings() {
        ChartConfig.showGuideIfNeeded(guideAnchor, timeType, marketCode);
    }

    /**
     * Inflates the detail stub on the first reply. Transactions are parsed only while the chart is
     * in time-share mode, where the click listeners set scroll offset 0 for the time-share and
     * five-day tabs and 1 for K-line tabs.
     */
    private void onTimeDataResponse(String result) {
        initImageDetailLayout();
        if (chartHelper != null && chartHelper.getScrollOffset() == 0) {
            parseData(FiveDetailResolver.parseTransactionBeanGson(result), this::onTransactionLoaded);
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * initRequest must be non-null here; the target bar's visibility follows the current request's
     * time type.
     */
    private void refreshTimeRange() {
        if (targetFrame != null) {
            chartHelper.updateViewVisibility(targetFrame, initRequest.getTimeType());
        }
    }

    /**
     * The requesting flag is cleared before the stale check, so a reply for a tab the user has
     * left still unblocks loading. Only a reply whose code matches the current initRequest is
     * parsed.
     */
    private void onKlDataResponse(int requestCode, String result) {
        StockQuoteFormatter.isRequesting = false;
        if (initRequest.getRequestID() != requestCode) {
            return;
        }
        parseData(StockImageBuilder.buildFuturesKLineEntity(requestCode, contractCode, result, initRequest.getTimeType(), preClosePrice), new BaseFragment.ResultCallback<StockImageEntity>() {
            @Override
            public void onResult(StockImageEntity klineImage) {
                klStockImage = klineImage;
                if (klStockImage == null) {
                    return;
                }
                // The precision is copied from the last quotation, because K-line replies carry
                // none of their own.
                klStockImage.setFuturePoint(priceDigits);
                // The result is applied only while a K-line tab is active (scroll offset 1); an
                // empty entity clears the chart instead of drawing nothing over stale bars.
                if (chartHelper.getScrollOffset() == 1) {
                    if (klStockImage != null && klStockImage.size() == 0) {
                        chartHelper.clearAndInvalidate();
                    } else {
                        chartHelper.setData(klStockImage);
                    }
                }
                ScreenRouter.requestTimestamp(contractCode, 0L, 25);
            }
        });
    }

    /**
     * isBuy is true for the day-trade button, which relabels the popup "做多"/"做空"; the plain buy
     * button keeps buyText and sellText. The popup's confirm side opens the trade panel with
     * direction 0 and its cancel side with direction 1.
     */
    private void showTradeDialog(boolean isBuy) {
        if (UserSession.tryOpenAccountPage(baseActivity)) {
            return;
        }
        MarketKeyUtil.storeValueWithParams(getContext(), "hq.future.trade", contractCode, new ObjectParams("trade", "").getParams());
        String buyt = buyText;
        String sellt = sellText;
        if (isBuy) {
            buyt = "做多";
            sellt = "做空";
        }
        TradeConfirmPopup tradeConfirmPopup = new TradeConfirmPopup(getContext(), buyt, sellt, isBuy);
        tradeConfirmPopup.setListener(new TradeConfirmPopup.TradeConfirmListener() {
            @Override
            public void onCancel(boolean type) {
                String event;
                if (type) {
                    // The popup's type flag picks the stored day-trade mode, defaultMode when true
                    // and requestCount otherwise, before the trade panel opens, so
                    // TradeFuturesFragment sees the mode that was just chosen.
                    FuturesTradeHelper.saveDayTradeFlag(getActivity(), FuturesTradeHelper.defaultMode);
                    event = "marginsell";
                } else {
                    FuturesTradeHelper.saveDayTradeFlag(getActivity(), FuturesTradeHelper.requestCount);
                    event = "sell";
                }
                showTradeByType(1);
                MarketKeyUtil.storeValueWithParams(getContext(), "hq.future.trade", contractCode, new ObjectParams("trade", event).getParams());
            }

            @Override
            public void onConfirm(boolean type) {
                String event;
                if (type) {
                    FuturesTradeHelper.saveDayTradeFlag(getActivity(), FuturesTradeHelper.defaultMode);
                    event = "marginbuy";
                } else {
                    FuturesTradeHelper.saveDayTradeFlag(getActivity(), FuturesTradeHelper.requestCount);
                    event = "buy";
                }
                showTradeByType(0);
                MarketKeyUtil.storeValueWithParams(getContext(), "hq.future.trade", contractCode, new ObjectParams("trade", event).getParams());
            }
        });
        tradeConfirmPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tradeConfirmPopup.showAtLocation(bottomAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * On code 1 the five-day points are merged into the shared stockImage and the chart redraws
     * from it. Unlike the time-share path, this does not check the scroll offset.
     */
    private void onFiveDayResponse(String result) {
        parseData(GsonHelper.getInstance().fromJson(result, FiveDayBean.class), new BaseFragment.ResultCallback<FiveDayBean>() {
            @Override
            public void onResult(FiveDayBean fiveDayBean) {
                fiveDay = fiveDayBean;
                if (fiveDay.getCode() == 1) {
                    fiveDay.parseElement(stockImage);
                    chartHelper.setData(stockImage);
                }
            }
        });
    }

    /**
     * The dialog can't be dismissed by tapping outside; only the confirm action sends the removal
     * request with flag 1, and cancel does nothing.
     */
    private void showDeleteWatchDialog() {
        ConfirmDialogFragment.newInstance("确定删除自选", "确定")
                .setWidth(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(300.0F))
                .setDismissible(false)
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        MarketKeyUtil.storeValueWithParams(getContext(), "hq.future.zixuanChange", contractCode,
                                new ObjectParams("zixuanChange", "zixuanChange_off").getParams());
                        presenter.showPriceDetail("", contractCode, 1);
                    }

                    @Override
                    public void onDialogCancelClick() {
                    }
                })
                .showInActivity(baseActivity);
    }

    /**
     * stockImage must already exist, since onFirstVisible creates it. The chain runs
     * onContractShareResponse, then onContractShareLoaded, then onTimeDataLoaded, which finally
     * connects the socket.
     */
    private void requestContractShare(int requestCode, String result) {
        stockImage.setImageType(timeType);
        parseData(GsonHelper.getInstance().fromJson(result, ContractShareBean.class),
                cs -> onContractShareResponse(requestCode, result, cs));
    }

    /**
     * 取消订阅
     */
    private void unsubscribeQuote() {
        if (quoteSocket == null) {
            return;
        }
        // The unsubscribe packet is sent before the connection is closed, so it goes out on the
        // live link.
        if ("FU".equals(marketCode)) {
            quoteSocket.send(QuotePacketCodec.buildUnsubscribe(110, contractCode, "FUT"));
        }
        if (quoteSocket.isConnected()) {
            quoteSocket.disconnect();
        }
    }

    /**
     * Called from onConnected and from onResume when a connected socket survives; it does nothing
     * without a socket.
     */
    private void subscribeQuote() {
        if (quoteSocket == null) {
            return;
        }
        if ("FU".equals(marketCode)) {
            quoteSocket.send(QuotePacketCodec.buildSubscribe(110, contractCode, "FUT"));
        }
    }

    private void hideLoading4() {
        if (getTipsHelper() != null) {
            getTipsHelper().dismissTips();
        }
    }

    /**
     * 填充浮窗信息
     */
    private void initFloatingWindow() {
        // The ViewStub is inflated only once; later calls skip it because floatingWindow is set,
        // and the stub id would no longer resolve after inflation.
        if (floatingWindow == null) {
            floatingWindow = (QuoteDetailsFloatingWindowView) ((ViewStub) baseActivity.findViewById(2131304900)).inflate();
            initFloatingWindowData();
            if (titleDisposeLayout != null && stockImage != null) {
                titleDisposeLayout.refreshStockData(stockImage);
                titleDisposeLayout.refreshFutureData(contractShare, quotation, contractName, contractCode);
            }
        }
    }

    /**
     * 重置k线时间类型，重新网络请求
     */
    private void switchTimeRequest(int mode) {
        // The chart is cleared first so old bars don't show while the reply for the new mode is
        // pending; the request keeps the current request ID so onKlDataResponse accepts it.
        chartHelper.clearAndInvalidate();
        requestMode = mode;
        addRequestToRequestCache(ActivityRequestFactory.createHistoryRequest(initRequest.getRequestID(), contractCode, stockCode, stockName, marketCode, "", requestMode));
    }

    private void initImageDetailLayout() {
        // Inflated lazily on the first time-share reply; the stub is then gone, so the null check
        // keeps it from being inflated twice.
        if (imageDetailLayout == null) {
            imageDetailLayout = (FutureImageDetailOneLayout) ((ViewStub) rootView.findViewById(2131304901)).inflate();
            updateImageDetailData();
        }
    }

    private void showTradeByType(int type) {
        showTradeFragment(type);
    }

    private void updateTargetLayout(int tabIndex) {
        int type = timeType;
        // The indicator bar is inflated only in landscape and when timeType is none of 0, 18, 22
        // or 23; refreshTimeRange runs in every case.
        boolean shouldShow = type != 0 && type != 18 && type != 22 && type != 23;
        if (shouldShow && baseActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Inflated once; the target layout reports clicks back to onTargetClick.
            if (targetFrame == null) {
                targetFrame = (FrameLayout) ((ViewStub) rootView.findViewById(R.id.targetLayout)).inflate();
                targetLayout = (FutureTargetLayout) targetFrame.findViewById(2131302145);
                targetLayout.setOnTargetClickListener(this);
            }
            targetLayout.updateTabVisibility(marketCode, timeImageView);
        }
        refreshTimeRange();
    }

    /**
     * The landscape header is inflated from its stub on first use and only shown or hidden after
     * that; it is re-bound to stockImage each time landscape is entered.
     */
    private void updateHorizontalTop(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalTopView == null) {
                horizontalTopView = (StockDetailHorizontalTopView) ((ViewStub) rootView.findViewById(2131298700)).inflate();
                horizontalTopView.setTopViewClickListener(this);
                horizontalTopView.setStockNameLayoutClickable(false);
            } else {
                horizontalTopView.setVisibility(View.VISIBLE);
            }
            horizontalTopView.bindQuote(stockImage);
        } else {
            if (horizontalTopView != null) {
                horizontalTopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The bottom bar belongs to the activity layout, so these views are looked up on baseActivity.
     * shortButton (buyBtn) opens the normal trade popup and longButton (dayTradeBtn) the day-trade
     * one. The alert button stays hidden until showDetailExtension decides otherwise.
     */
    private void bindViews() {
        bottomAnchor = (LinearLayout) baseActivity.findViewById(2131296886);
        tradeButtonsFrame = (FrameLayout) baseActivity.findViewById(2131302561);
        openAccountText = (TextView) baseActivity.findViewById(R.id.openBtn);
        openAccountLayout = (LinearLayout) baseActivity.findViewById(2131297014);
        shortButton = (TextView) baseActivity.findViewById(R.id.buyBtn);
        priceText = (TextView) baseActivity.findViewById(R.id.sellBtn);
        dlpLeverageText = (TextView) baseActivity.findViewById(R.id.dlpleverage);
        longButton = (FrameLayout) baseActivity.findViewById(R.id.dayTradeBtn);
        commentButton = (LinearLayout) baseActivity.findViewById(R.id.talkStockBtn);
        alertButton = (LinearLayout) baseActivity.findViewById(R.id.alertStockBtn);
        marketIcon = (ImageView) baseActivity.findViewById(2131298874);
        tipText = (TextView) baseActivity.findViewById(R.id.alterText);
        favoriteIcon = (ImageView) baseActivity.findViewById(2131300253);
        watchlistButton = (LinearLayout) baseActivity.findViewById(R.id.myStockBtn);
        watchlistText = (TextView) baseActivity.findViewById(2131300251);

        openAccountText.setOnClickListener(clickListener);
        commentButton.setOnClickListener(clickListener);
        alertButton.setOnClickListener(clickListener);
        watchlistButton.setOnClickListener(clickListener);
        shortButton.setOnClickListener(clickListener);
        longButton.setOnClickListener(clickListener);
        alertButton.setVisibility(View.GONE);
    }

    /**
     * Updates run only when the detail layout exists and the chart is in time-share mode.
     */
    private void updateImageDetail(String stockMarket, TransactionBean bean) {
        if (imageDetailLayout != null && chartHelper != null && chartHelper.getScrollOffset() == 0) {
            imageDetailLayout.bindMarket(stockMarket, timeType);
            imageDetailLayout.refreshFiveData(bean, tradeFragment, null);
            imageDetailLayout.updateDetails(bean, stockMarket);
        }
    }

    private void updateMoreKlButton() {
        // Also stores the current request ID in requestId; a request ID of 146 hides the
        // more-periods tab.
        if ((requestId = initRequest.getRequestID()) == 146) {
            moreKlBtn.setVisibility(View.GONE);
        } else {
            moreKlBtn.setVisibility(View.VISIBLE);
        }
    }

    private void updateMarketSwitch(int orientation) {
        // The skin button's margin is 105 in landscape and 80 in portrait; the chart is then
        // re-laid out and redrawn for the current time type.
        chartHelper.setLayoutMode(orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateTargetLayout(tabIndex);
            chartHelper.setSkinIconMargin(marketSwitchBtn, 105.0F);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            chartHelper.setSkinIconMargin(marketSwitchBtn, 80.0F);
        }
        chartHelper.requestLayoutAll();
        chartHelper.refresh(initRequest.getTimeType());
    }

    /**
     * initMarketManager at the end needs the bound chart views and initRequest, so this must run
     * after the view binding in onFirstVisible.
     */
    private void initTimeImageView() {
        timeImageView.setQuoteIndexLine(indexView);
        timeImageView.setTouchBoo(true);
        timeImageView.setNorsaTraEvent(this);
        timeImageView.setFutureStat(() -> MarketKeyUtil.storeValue(getContext(), "hq.future.fenshi.hengping", contractCode));
        waterLineView.setNorsaTraEvent(this);
        updateTimeImageTouch();
        initMarketManager();
    }

    /**
     * For a market code that isn't mainland, an entrance type of 2 or 3 is changed to 4.
     */
    private void resetChartMode() {
        if (!StockMarketUtil.isMainlandType(marketCode)) {
            int entranceType = ChartConfig.entranceType;
            if (entranceType == 3 || entranceType == 2) {
                ChartConfig.entranceType = 4;
            }
        }
    }

    /**
     * The chart helper is created once and fed any time-share data already loaded. The tab
     * listeners and chart mode are applied again on every call.
     */
    private void initMarketManager() {
        if (chartHelper == null) {
            chartHelper = new FutureChartHelper((SystemBasicSubActivity) baseActivity);
            chartHelper.initViews(imageFrameLayout, imageLayout, timeImageView, indexView, this, waterLineView,
                    initRequest, this, marketSwitchBtn);
            if (stockImage != null && stockImage.elementAt(0) != null && chartHelper.getScrollOffset() == 0) {
                chartHelper.setData(stockImage);
            }
        }
        bindKlClickListeners();
        resetChartMode();
    }

    private void refreshTitleData() {
        if (titleDisposeLayout != null) {
            titleDisposeLayout.refreshFutureData(contractShare, quotation, contractName, contractCode);
            titleDisposeView.refreshFutureData(contractShare, quotation, contractName, contractCode);
            if (activityCallback != null && stockImage != null) {
                stickyMarketHeaderSpace.bind(stockImage);
                activityCallback.showData(stockImage);
            }
        }
    }

    private void updateImageDetailData() {
        if (imageDetailLayout != null) {
            imageDetailLayout.initMarketDetailFiveView(contractCode, marketCode, scrollView, refreshLayout, marketSwitchBtn, scrollState, chartHelper, timeType);
        }
    }

    /**
     * Feeds the chart in time-share mode, then starts the socket, so live pushes begin only after
     * the first successful contract-share load.
     */
    @SuppressLint("SetTextI18n")
    private void onTimeDataLoaded(int requestCode, String result) {
        pendingType = requestCode;
        pendingTitle = result;
        if (chartHelper != null && chartHelper.getScrollOffset() == 0) {
            chartHelper.setData(stockImage);
        }
        connectQuoteSocket();
        updateLandscapeTop();
    }

    /**
     * One shared listener instance handles all seven period tabs by view id.
     */
    private void bindKlClickListeners() {
        KlClickListener klClickListener = new KlClickListener();
        rtBtn.setOnClickListener(klClickListener);
        dayBtn.setOnClickListener(klClickListener);
        klOneLayout.setOnClickListener(klClickListener);
        klFiveLayout.setOnClickListener(klClickListener);
        rt5DayBtn.setOnClickListener(klClickListener);
        klSixtyLayout.setOnClickListener(klClickListener);
        moreKlBtn.setOnClickListener(klClickListener);
    }

    /**
     * Command 110 matches the subscription sent in subscribeQuote, and -1 closes the socket. In
     * portrait the title only updates when stockImage already has a price. In landscape the update
     * is skipped while the crosshair is showing, so the readout under the finger doesn't jump.
     */
    private void handleQuotePush(String result) {
        try {
            QuoteData data = QuotePacketCodec.parse(result);
            if (data == null) {
                return;
            }
            if (data.getCommand() == 110) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // 更新头部
                    if (stockImage != null && !StockCommonUtils.isEmpty(stockImage.newPrice()) && !StockCommonUtils.isEmpty(stockImage.newPrice())) {
                        titleDisposeLayout.refreshQuote(data);
                        titleDisposeView.refreshQuote(data);
                        stickyMarketHeaderSpace.bindStock(data);
                    }
                    // Order-book and trade-list pushes need a transactionBean from an earlier
                    // time-share reply; without it they are dropped.
                    if (imageDetailLayout != null && transactionBean != null) {
                        imageDetailLayout.handleDetailPush(transactionBean, data, marketCode);
                        imageDetailLayout.refreshFiveData(transactionBean, tradeFragment, data);
                    }
                    if (activityCallback != null) {
                        activityCallback.showToast(data.getPrice());
                    }
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && !timeImageView.isCrossLineShowing()) {//若不在十字线手势中，更新推送数据
                    if (horizontalTopView != null) {
                        horizontalTopView.applyQuoteStyle(stockImage, data);
                    }
                    if (imageDetailLayout != null && transactionBean != null) {
                        imageDetailLayout.handleDetailPush(transactionBean, data, marketCode);
                        imageDetailLayout.refreshFiveData(transactionBean, tradeFragment, data);
                    }
                }
            } else if (data.getCommand() == -1) {
                if (quoteSocket != null) {
                    quoteSocket.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 常用操作监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindScrollListeners() {
        // Pull-to-refresh re-requests everything; scroll changes toggle the collapsed title and
        // reset the chart's touch state.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setOnTouchListener(new ScrollTouchListener(scrollState));
        scrollView.setScrollViewListener(this::onScrollChanged);
        scrollView.setFullScrollListener(fullScroll -> { });
    }

    private void trackZixuanAction() {
        String action = OptionalStockManager.isOptional(contractCode) ? "opening" : "closing";
        MarketKeyUtil.storeValueWithParams(getContext(), "hq.future.zixuan", contractCode, new ObjectParams("zixuan", action).getParams());
    }

    /**
     * 获取控件
     */
    private void bindViewsFromActivity() {
        scrollView = (ObservableScrollView) baseActivity.findViewById(com.mobile.auth.R.id.scrollView);
        refreshHeader = (ClassicsHeader) baseActivity.findViewById(R.id.refreshHeader);
        chartContainer = (FrameLayout) baseActivity.findViewById(R.id.fragmentContent);//半屏交易的容器
        refreshLayout = (SmartRefreshLayout) baseActivity.findViewById(R.id.refreshLayout);
        titleDisposeLayout = (StockDetailTitleDisposeView) baseActivity.findViewById(2131302299);
        titleDisposeLayout.setStockInfo(contractName, marketCode, contractCode);
        stickyMarketHeaderSpace.setStockMarket(marketCode);
        stickyMarketHeaderSpace.setFutureStickyHeaderStat(() -> trackIconClick());
    }

    /**
     * The floating window is anchored below the activity's top offset, which is 0 when the
     * fragment has been detached.
     */
    private void initFloatingWindowData() {
        int height = (FuturesActivity) getActivity() != null ? ((FuturesActivity) getActivity()).getTopOffset() : 0;
        floatingWindow.bindAnchor(height, imageLayout, horizontalStockList);
        floatingWindow.setFWVOnCLickListener(this::refreshChart);
    }

    /**
     * 若之前有跟买，触发跟买
     */
    private void autoFollowBuyIfNeeded() {
        // All conditions must hold: logged in, account status set, stockImage loaded, a follow-buy
        // side given and followBuyDay set. followBuyDone then makes it fire at most once.
        if (UserSession.isLoggedIn() && !StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)
                && stockImage != null && !StockCommonUtils.isEmpty(isShortSide) && followBuyDay && !followBuyDone) {
            startFollowBuy(isShortSide, orderNumber, isDlp);
            followBuyDone = true;
        }
    }

    /**
     * The guide appears only for the reverse target button; any other target click hides it if it
     * was shown.
     */
    private void updateGuideVisibility(int id) {
        if (id == R.id.reverseTextBtn) {
            trackChartSettings();
        } else {
            if (guideAnchor != null) {
                guideAnchor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When a successful reply has both the transaction list and the bid/ask list empty, the
     * animation flag is reset and the chart skin toggled. The lists are then generated before the
     * detail layout is refreshed.
     */
    private void onTransactionLoaded(TransactionBean bean) {
        transactionBean = bean;
        if (bean != null && bean.getCode() == 1) {
            TransactionBean.DataBean data = transactionBean.getData();
            if (data != null && StockCommonUtils.isListEmpty(data.getTransactionList()) && StockCommonUtils.isListEmpty(data.getBidAskList())) {
                ChartConfig.animationPlayed = false;
                chartHelper.toggleSkin(timeType, marketSwitchBtn);
            }
            transactionBean.generateList();
            transactionBean.generateFiveList();
            updateImageDetail(marketCode, bean);
        }
    }

    private void onContractShareResponse(int reqCode, String result, ContractShareBean bean) {
        try {
            contractShare = bean;
            if (bean != null && bean.getCode() == 1 && contractShare.getData() != null) {
                // rideLevel is 10 raised to priceDigits, built by repeated multiplication; for
                // example 2 digits give 100.0 and 0 digits give 1.0.
                priceDigits = contractShare.getData().getPriceDigits();
                stockImage.setFuturePoint(priceDigits);
                double rideLevel = 1.0;
                for (int i = 0; i < priceDigits; i++) {
                    rideLevel *= 10.0;
                }
                stockImage.setRideLevel(rideLevel);
                // The presenter auto-refreshes only while the contract is trading, and the same 1
                // or 0 is stored as the image's open state.
                isTrading = bean.getData().getIsTrading() == 1;
                stockImage.setOpenState(String.valueOf(bean.getData().getIsTrading()));
                ((FuturesDetailQuotePresenter) presenter).setAutoRefresh(isTrading);
                if (contractShare.getData().getTimeRanges() != null) {
                    // Example: sessions 09:00–11:30 and 13:30–15:00 give timeRangeStarts
                    // {"09:00","13:30","15:00"} and rtPointCounts {c1,c2}; the last slot is
                    // rewritten on each pass, so it ends up holding the last session's end.
                    timeRangeStarts = new String[contractShare.getData().getTimeRanges().size() + 1];
                    rtPointCounts = new double[contractShare.getData().getTimeRanges().size()];
                    for (int i = 0; i < contractShare.getData().getTimeRanges().size(); i++) {
                        timeRangeStarts[i] = StockUtils.nonNullString(contractShare.getData().getTimeRanges().get(i).getStart());
                        rtPointCounts[i] = contractShare.getData().getTimeRanges().get(i).getCount();
                        // 最后一格放最后一个时段的结束时间
                        timeRangeStarts[timeRangeStarts.length - 1] = StockUtils.nonNullString(contractShare.getData().getTimeRanges().get(i).getEnd());
                    }
                    waterLineView.setTimeLabels(timeRangeStarts, 1);
                    waterLineView.setRtPointCounts(rtPointCounts);
                }
                if (contractShare.getData().getTarget() != null) {
                    ContractShareBean.DataBean.TargetBean target = contractShare.getData().getTarget();
                    // The target's inner code, name, symbol and market are kept for the index row
                    // and its click, and the inner code is also handed to the presenter.
                    innerCode = String.valueOf(target.getInnerCode());
                    targetName = StockUtils.nonNullString(target.getStockName());
                    targetSymbol = StockUtils.nonNullString(target.getStockCode());
                    targetMarket = String.valueOf(target.getMarket());
                    presenter.showErrorCode(target.getInnerCode());
                }
                // Runs only for a successful reply with data; any exception above is printed and
                // the chain stops, so the titles and chart keep their previous content.
                parseData(StockImageBuilder.buildContractShareEntity(contractShare, stockImage), entity -> onContractShareLoaded(reqCode, result, entity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-requests the presenter data and the current chart request together.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        requestAllQuotes();
        reloadData();
    }

    /**
     * Any vertical offset above 0 switches the titles to their scrolled form. Every scroll event
     * also resets the chart's touch state and moves the floating window.
     */
    private void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
        if (contractShare != null && contractShare.getCode() == 1) {
            titleDisposeLayout.setFutureData(y > 0, contractShare, quotation, contractName, contractCode);
            titleDisposeView.setFutureData(y > 0, contractShare, quotation, contractName, contractCode);
        }
        refreshChart();
        if (floatingWindow != null) {
            floatingWindow.setScrollViewSlideY(y);
        }
    }

    /**
     * Returns to portrait. If a rights button changed requestMode, the history request is sent
     * again with mode 1 first, so the portrait chart shows the default mode.
     */
    @Override
    public void onImageClick(TextView stockNameText, View anchorFull, View anchorSpace) {
        MarketKeyUtil.storeValue(getContext(), "hq.future.hengping.fenshi.back", "期货行情分时竖屏");
        chartHelper.setShowPanel(false);
        if (requestMode != 1) {
            requestMode = 1;
            addRequestToRequestCache(ActivityRequestFactory.createHistoryRequest(initRequest.getRequestID(), contractCode, stockCode, stockName, marketCode, "", requestMode));
        }
        if (baseActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            baseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            horizontalStockList.setVisibility(View.GONE);
            BitmapLoader.switchListArrow(1, stockNameText, anchorFull, anchorSpace, true);
            stockNameText.setCompoundDrawables(null, null, null, null);
            chartHelper.setShowPanel(false);
        }
    }

    /**
     * Re-runs the resume work (quote requests, reload, refresh stop) on demand from the host.
     */
    public void reOnFragmentResume() {
        onFragmentResume();
        AppLogger.debug("carton: reOnFragmentResume");
    }

    /**
     * Both labels must be non-empty, otherwise neither is changed.
     */
    public void setTradeTexts(String buyText, String sellText) {
        if (!StockCommonUtils.isEmpty(buyText) && !StockCommonUtils.isEmpty(sellText)) {
            this.buyText = buyText;
            this.sellText = sellText;
        }
    }

    /**
     * Needs stockImage and the activity views to exist. On code 1 it refreshes the contract
     * identity and leverage, shows the day-trade button only for day-trade contracts, and uses
     * "沽空" as the sell label when shorting is allowed.
     */
    public void showContractInfo(ContractInfoBean bean) {
        contractInfo = bean;
        if (bean.getCode() == 1 && contractInfo.getData() != null) {
            setQuoteUnit(contractInfo.getData().getQuoteUnit());
            currency = contractInfo.getData().getCurrency();
            exchangeCode = contractInfo.getData().getExchangeCode();
            contractName = contractInfo.getData().getContractName();
            contractCode = contractInfo.getData().getContractCode();
            isExpired = bean.getData().getIsExpired() == 1;
            stockImage.setStockCode(contractCode);
            stockImage.setStockName(contractName);
            stockImage.setIsDlp(contractInfo.getData().getIsDlp());
            stockImage.setDlpleverage(String.valueOf(contractInfo.getData().getLeverage()));
            titleDisposeLayout.setStockInfo(contractName, marketCode, contractCode);
            if (stockImage.isDlp()) {
                longButton.setVisibility(View.VISIBLE);
                dlpLeverageText.setText(String.format("%sX", stockImage.dlpleverage()));
            } else {
                longButton.setVisibility(View.GONE);
            }
            sellText = contractInfo.getData().getCanShort() == 0 ? "卖出" : "沽空";
            // This and showDetailExtension both recompute the trade bar from isExpired and
            // canTrade, so whichever arrives last decides using the latest values of both.
            tradeButtonsFrame.setVisibility(isExpired || !canTrade ? View.GONE : View.VISIBLE);
            // The expired overlay only applies to the time-share and five-day tabs (tabIndex 0 or
            // 1).
            expiredView.setVisibility(!isExpired || tabIndex > 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showDetailExtension(DetailExtensionBean bean) {
        try {
            MarketKeyUtil.storeValueWithParams(getContext(), "hq.future.yujing", contractCode,
                    new ObjectParams("yujing", bean.getData().getShowComment() == 0 ? "closing" : "opening").getParams());
            // The alert and comment buttons are hidden when their flags are 0. Market icons are
            // built on the first successful call only, guarded by iconsLoaded.
            canTrade = bean.getData().getCanTrade() == 1;
            tradeButtonsFrame.setVisibility(canTrade && !isExpired ? View.VISIBLE : View.GONE);
            alertButton.setVisibility(bean.getData().getShowWarning() == 0 ? View.GONE : View.VISIBLE);
            commentButton.setVisibility(bean.getData().getShowComment() == 0 ? View.GONE : View.VISIBLE);
            if (!iconsLoaded) {
                bean.generateIconList();
                stockImage.setStockImageIcon(bean.getMarketImageList());
                if (stockImage.getStockImageIcon() != null && stockImage.getStockImageIcon().size() > 0) {
                    stickyMarketHeaderSpace.setImages(stockImage.getStockImageIcon());
                }
                iconsLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*开户成功*/
    @Override
    public void onAccountOpened() {
        // After an account is opened, the quote data and the current chart request are fetched
        // again.
        requestAllQuotes();
        reloadData();
        AppLogger.debug("carton: successOpen");
    }

    /**
     * type must be a decimal integer string, since Integer.parseInt runs before the trade panel
     * call; the day-trade flag is saved first so the panel sees it.
     */
    public void startFollowBuy(String type, String order, boolean isDlp) {
        if (isDlp) {
            FuturesTradeHelper.saveDayTradeFlag(getActivity(), FuturesTradeHelper.defaultMode);
        } else {
            FuturesTradeHelper.saveDayTradeFlag(getActivity(), FuturesTradeHelper.requestCount);
        }
        showTradeFragmentWithType(Integer.parseInt(type), order);
    }

    public void setPreClosePrice(long preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public void setQuoteUnit(String quoteUnit) {
        this.quoteUnit = quoteUnit;
    }

    public void captureShareImage() {
        // The capture is asynchronous. On success the bitmap is kept for saving and sent to
        // MessageHandler with what 1026, which shows the save dialog; on error nothing is shown.
        if (layout_period_and_kline_contaniner != null) {
            String imageUrl = ConfigUtils.getString(MyApplicationLike.getInstance().getContext(),
                    MyApplicationLike.isDayMode() ? "share_image_ur" : "share_image_dark_ur");
            BitmapLoader.captureShareImage(titleLayoutView, refreshLayout, layout_period_and_kline_contaniner.getBottom(), imageUrl,
                    MyApplicationLike.isDayMode() ? 2131233257 : 2131233256)
                    .subscribe(new ApiObserver<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            shareBitmap = bitmap;
                            if (messageHandler != null) {
                                messageHandler.obtainMessage(1026, bitmap).sendToTarget();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }
    }

    /**
     * Does nothing until initMarketManager has created the chart helper.
     */
    public void refreshChart() {
        if (chartHelper != null) {
            chartHelper.resetTimeImage();
        }
    }

    /**
     * Warning, trade info and the presenter's refresh start, all keyed by contractCode.
     */
    public void requestAllQuotes() {
        presenter.showWarning(contractCode);
        presenter.showTradeInfo(contractCode);
        presenter.onRefreshStart();
    }

    /*顶部指数*/
    @Override
    public void showTargetPrice(TargetPriceBean bean) {
        targetPrice = bean;
        // last stays empty when the reply has no data, so the confirm dialog below gets "0".
        String last = bean.getData() != null ? targetPrice.getData().getLast() : "";
        refreshTitleData();
        if (targetPrice.getData() != null && contractShare.getData() != null && contractShare.getData().getTarget() != null) {
            tvIndexInfo.setVisibility(View.VISIBLE);
            vIndexTopLine.setVisibility(View.VISIBLE);
            // Example: name "X", last 3500, change +12, rate +0.34% gives "X   3500   +12
            // +0.34%", coloured by the sign of the rate.
            tvIndexInfo.setText(SpanTextUtils.newBuilder(targetName)
                    .append(String.format("   %s   %s   %s", targetPrice.getData().getLast(), targetPrice.getData().getUpDown(),
                            targetPrice.getData().getUpDownRate()))
                    .setForegroundColor(StockQuoteFormatter.getNightAwareColor(targetPrice.getData().getUpDownRate()))
                    .create());
        }
        if (stockImage == null) {
            return;
        }
        if (activityCallback != null) {
            // The last price with its sign removed, or "0" when empty, goes to the host's confirm
            // dialog along with the day-trade flag.
            activityCallback.showConfirmDialog(contractCode, StockQuoteFormatter.stripSignOrDefault(last, "0"), stockImage.isDlp());
        }
    }

    /**
     * Only hides the floating window; nothing else is reset.
     */
    @Override
    public void clear() {
        if (floatingWindow != null) {
            floatingWindow.hide();
        }
    }

    /*socket返回*/
    @Override
    public void onMessage(String content) {
        // Pushes that arrive while the user is touching the time chart are dropped, not queued.
        if (timeImageView != null && timeImageView.isTouching) {
            return;
        }
        handleQuotePush(content);
    }

    @Override
    public void updateElement(IElementData element, int pos, IEntityData entity) {
        if (element == null) {
            return;
        }
        // The floating window is inflated on the first chart selection and then filled from the
        // touched element.
        initFloatingWindow();
        floatingWindow.bindQuoteData(entity, element, pos, initRequest.getRequestID(), marketCode);
    }

    @Override
    public void showFutureOpen(FutureOpenBean open) {
        // The futures open-account label is set here early, and updateOpenAccountButton then works
        // out the final state from the same data.
        futureOpen = open;
        try {
            if (!StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue) && futureOpen.getData() != null
                    && futureOpen.getData().getFutureFundAccountID() == 0L) {
                if (openAccountText != null) {
                    openAccountText.setVisibility(View.VISIBLE);
                    openAccountLayout.setVisibility(View.GONE);
                    openAccountText.setText(getString(R.string.futures_open_account));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateOpenAccountButton();
    }

    /**
     * Resets the animation flag and skin icon, then re-lays out and redraws for the current time
     * type; failures are printed and ignored.
     */
    @Override
    public void onReset() {
        try {
            ChartConfig.animationPlayed = false;
            marketSwitchBtn.setImageResource(2131232132);
            chartHelper.requestLayoutAll();
            chartHelper.refresh(initRequest.getTimeType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void nestedFragmentResponseCallBack(int reqCode, String result, String rawQuery) {
        // Responses routed through the host activity use the same request-code dispatch as direct
        // ones.
        updateViewData(reqCode, result, rawQuery);
    }

    @Override
    protected void netChanged(boolean isConnect) {
        super.netChanged(isConnect);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // activityCallback stays null unless the host is a FuturesActivity, and every use is
        // null-checked.
        super.onActivityCreated(savedInstanceState);
        FragmentActivity fmActivity = getActivity();
        if (fmActivity instanceof FuturesActivity) {
            activityCallback = (FuturesActivity) fmActivity;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // The order matters: the landscape header and chart layout are set up before the
            // portrait/landscape views are toggled. Any half-screen trade panel is removed because
            // it is not rebuilt for the new orientation.
            orientation = newConfig.orientation;
            updateHorizontalTop(orientation);
            updateMarketSwitch(orientation);
            switchOrientationLayout(orientation);
            OptionalStockManager.refreshOptionalView(contractCode, watchlistText, favoriteIcon);
            if (imageDetailLayout != null) {
                imageDetailLayout.applyTextSizeLevel(orientation);
            }
            if (brokerInfoView != null) {
                brokerInfoView.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
            }
            if (tradeFragment != null && tradeFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(tradeFragment).commitAllowingStateLoss();
                isTradeFragmentShown = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected() {
        // The subscription can only be sent once the socket reports it is connected.
        subscribeQuote();
    }

    @Override
    public void onDestroy() {
        // Clears the static futures capacity cache and the shared source list so the next detail
        // screen starts fresh, and cancels pending presenter requests.
        super.onDestroy();
        if (quoteSocket != null) {
            quoteSocket.disconnect();
            quoteSocket = null;
        }
        StockImageBuilder.cachedFuturesCapacity = -1;
        presenter.cancelRequest();
        QuoteDetailsStockSourceList.ClearAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes and drops the socket when the view goes away, so no push reaches the released
        // views.
        if (quoteSocket != null) {
            quoteSocket.disconnect();
            quoteSocket = null;
        }
    }

    /**
     * 初始化
     */
    @Override
    public void onFirstVisible() {
        // stockImage is created first, with the market forced to "FU", because later setters and
        // responses write into it. All identity fields come from initRequest.
        super.onFirstVisible();
        stockImage = new StockImageEntity(0);
        stockImage.setStockMarkt("FU");
        ChartConfig.animationPlayed = false;
        if (initRequest != null) {
            marketCode = "FU";
            stockCode = initRequest.getStockCode();
            stockName = initRequest.getStockName();
            requestType = initRequest.getType();
            timeType = initRequest.getTimeType();
            innerCode = initRequest.getInnerCode();
            followBuyDay = initRequest.isFollowBuyDay();
            beforeTradingStatus = initRequest.getBeforetradingstatus();
            // Follow-buy details are read only when followBuyDay is set; otherwise they stay null
            // and autoFollowBuyIfNeeded never fires.
            if (followBuyDay) {
                isShortSide = initRequest.getIsshort();
                orderNumber = initRequest.getOrderNumber();
                isDlp = initRequest.getIsdlp();
            }
            contractCode = initRequest.getContractCode();
            contractName = initRequest.getContractName();
            isExpired = initRequest.getIsExpired() == 1;
            // Each request built from initRequest carries the contract code under the key "code".
            keyValueList.add(new KeyValueData("code", contractCode));
            initRequest.setKeyValueDatas(keyValueList);
            initRequest.setStockMark(marketCode);
        }
        // Created here because its save dialog needs baseActivity.
        messageHandler = new MessageHandler(this);
        tvIndexInfo.setVisibility(View.GONE);
        vIndexTopLine.setVisibility(View.GONE);
        bindViewsFromActivity();
        bindViews();
        updateMoreKlButton();
        bindScrollListeners();
        initTimeImageView();
        trackZixuanAction();
        OptionalStockManager.refreshOptionalView(contractCode, watchlistText, favoriteIcon);

        topInfoAdapter = new KeyValueAdapter();
        rvTopInfoDes.setLayoutManager(new GridLayoutManager(baseActivity, 3));
        rvTopInfoDes.setAdapter(topInfoAdapter);

        tradeDialog = new AccountOpenDialog(baseActivity);
        tradeDialog.setContractCode(getString(R.string.fu_no_open_account_type));
        tradeDialog.setLickListener(this::onAccountConfirm);
        //监听开户流程的状态
        tradeDialog.setAccountListener(this);
        showExpiredView();
        // canTrade is still false at this point, so the trade bar stays hidden until
        // showDetailExtension reports that trading is allowed.
        tradeButtonsFrame.setVisibility(isExpired || !canTrade ? View.GONE : View.VISIBLE);
        expiredView.setVisibility(isExpired && tabIndex <= 1 ? View.VISIBLE : View.GONE);

        // Only an account status of "2" loads the broker account info and clears the unread state;
        // the broker view is shown either way.
        boolean notOpened = !"2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue);
        brokerInfoView = (CheckedBrokerInfoSmallView) baseActivity.findViewById(R.id.checkedView);
        if (brokerInfoView != null) {
            if (!notOpened) {
                UserSession.setUnreadState(0, true);
                brokerInfoView.loadAccountInfo();
            }
            brokerInfoView.setVisibility(View.VISIBLE);
            brokerInfoView.setClickCallback(null, false);
        }
    }

    @Override
    public void onFragmentResume() {
        // Each resume refreshes the watchlist state, re-requests every source and reloads the
        // chart, then stops any refresh indicator with state "0".
        super.onFragmentResume();
        OptionalStockManager.refreshOptionalView(contractCode, watchlistText, favoriteIcon);
        requestAllQuotes();
        reloadData();
        SystemBasicActivity activity = this.baseActivity;
        if (activity != null) {
            activity.stopRefresh("0");
        }
        AppLogger.debug("carton: reOnFragmentResume");
    }

    @Override
    public void onNetWorkChange(boolean isConnect) {
        super.onNetWorkChange(isConnect);
        // Only a reconnect reloads; losing the network leaves the current data on screen.
        if (isConnect) {
            reloadData();
            AppLogger.debug("carton: onNetWorkChange");
        }
    }

    @Override
    public void onPause() {
        // The subscription is cancelled and the socket is dropped on every pause. EventBus is
        // unregistered here to balance the registration in onResume.
        super.onPause();
        if (quoteSocket != null) {
            unsubscribeQuote();
            quoteSocket.disconnect();
            quoteSocket = null;
        }
        baseActivity.stopRefresh("0");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onPause has cleared the socket this branch is skipped; a new socket comes only
        // from connectQuoteSocket once time-share data loads again.
        if (quoteSocket != null && quoteSocket.isConnected()) {
            quoteSocket.resume();
            subscribeQuote();
        }
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.marketSwitchBtn, R.id.cl_index_layout})
    public void onViewClicked(View view) {
        // The skin button toggles the chart skin; the index row opens the underlying target using
        // the market, code and name taken from the contract share.
        int id = view.getId();
        if (id != R.id.cl_index_layout) {
            if (id == R.id.marketSwitchBtn) {
                chartHelper.toggleSkin(timeType, marketSwitchBtn);
            }
        } else {//指数信息点击
            MarketKeyUtil.storeValue(getContext(), "hq.future.target", contractCode);
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(targetMarket), innerCode, targetSymbol, targetName, targetMarket);
        }
    }

    /*期货水纹刷新*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWaterLineInvalidate(BlankHolder event) {
        // A sticky subscription, so the last posted event is delivered as soon as onResume
        // registers, and the water line redraws with the current market.
        if (waterLineView != null) {
            waterLineView.setCurrentMarket(marketCode);
            waterLineView.invalidate();
        }
    }

    @Override
    public void showQuotation(QuotationBean quotationBean) {
        // Quotations are ignored while the page is sliding, so the last applied one stays until
        // the next push.
        if (scrollState.isScrollViewSlideing) {
            return;
        }
        quotation = quotationBean;
        QuotationBean.DataBean data = quotationBean.getData();
        double rise = 1.0;
        // Same 10^priceDigits rule as in onContractShareResponse; for example 3 digits give
        // 1000.0. The precision is also copied to any loaded K-line image.
        priceDigits = data.getPriceDigits();
        for (int i = 0; i < priceDigits; i++) {
            rise *= 10.0;
        }
        data.setRideLevel(rise);
        StockUtils.fillQuoteList(quoteKeyValueList, quotation, quoteUnit);
        stockImage.setFuturePoint(priceDigits);
        stockImage.setRideLevel(data.getRideLevel());
        if (klStockImage != null) {
            klStockImage.setFuturePoint(priceDigits);
        }
        // The previous close is stored for the next K-line parse and also written as text into
        // stockImage.
        setPreClosePrice(data.getPreCloseL());
        if (stockImage != null) {
            stockImage.setNewPrice(data.getLast());
            stockImage.setMarkUp(data.getUpDownRate());
            stockImage.setRise(data.getUpDown());
            stockImage.setOpenPrice(data.getOpen());
            stockImage.setHighPrice(data.getHigh());
            stockImage.setLastClosePriceStr(String.valueOf(data.getPreCloseL()));
            stockImage.setLowPrice(data.getLow());
            stockImage.setTotalVol(data.getVolume());
        }
        topInfoAdapter.setNewData(quoteKeyValueList);
        stickyMarketHeaderSpace.setTexts(quotationBean.getData().getLast(), quotationBean.getData().getUpDown(), quotationBean.getData().getUpDownRate(),
                StockQuoteFormatter.getNightAwareColor(quotationBean.getData().getUpDown()));
    }

    @Override
    public void responseErrorCallBack(int reqCode, Exception e) {
        // Ends the pull-to-refresh animation as failed, so the spinner doesn't hang on an error.
        super.responseErrorCallBack(reqCode, e);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
    }

    //kline request
    @Override
    public void onSelect() {
        // The chart asks for more bars; the current request ID, K-line period and contract are
        // passed along with a count of 100.
        chartHelper.requestTimeData(this, initRequest.getRequestID(), klType, contractCode, 100);
    }

    @Override
    public void onStockNameClick(TextView stockNameText, View anchorFull, View anchorSpace) {
        // Landscape only: the stock list and side panel are toggled together, and the chart is
        // re-laid out and redrawn to fit the new width.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (horizontalStockList.getVisibility() == View.GONE) {
                horizontalStockList.setVisibility(View.VISIBLE);
                BitmapLoader.switchListArrow(0, stockNameText, anchorFull, anchorSpace, true);
                chartHelper.setShowPanel(true);
            } else {
                horizontalStockList.setVisibility(View.GONE);
                BitmapLoader.switchListArrow(1, stockNameText, anchorFull, anchorSpace, true);
                chartHelper.setShowPanel(false);
            }
            stockNameText.setCompoundDrawables(null, null, null, null);
            chartHelper.requestLayoutAll();
            chartHelper.refresh(initRequest.getTimeType());
            refreshChart();
        }
    }

    @Override
    public void onSelect(int index) {
        // A negative index is clamped to the first tab.
        if (index < 0) {
            index = 0;
        }
        MarketKeyUtil.storeEvent(baseActivity, "click_market_target");
        if (targetLayout != null) {
            targetLayout.selectTab(index, FutureTargetLayout.TAB_IDS);
        }
    }

    @Override
    public void updateViewData(int reqCode, String result, String rawQuery) {
        // Any reply ends the refresh animation as successful before the dispatch. Contract-share
        // and five-day replies must match the current request ID, and every chart path is skipped
        // while the chart is being touched.
        refreshLayout.finishRefresh(true);
        if (reqCode == 781) {
            if (initRequest.getRequestID() != reqCode) {
                return;
            }
            if (timeImageView != null && timeImageView.isTouching) {
                return;
            }
            if (scrollState.isScrollViewSlideing) {
                return;
            }
            requestContractShare(reqCode, result);
        } else if (reqCode == 797) {
            if (initRequest.getRequestID() != reqCode) {
                return;
            }
            if (timeImageView != null && timeImageView.isTouching) {
                return;
            }
            onFiveDayResponse(result);
        } else if (reqCode == 783) {
            if (timeImageView != null && timeImageView.isTouching) {
                return;
            }
            if (scrollState.isScrollViewSlideing) {
                return;
            }
            onTimeDataResponse(result);
        } else if (reqCode != 782 && reqCode != 789 && reqCode != 792 && reqCode != 793 && reqCode != 796 && reqCode != 794
                && reqCode != 795 && reqCode != 808 && reqCode != 809 && reqCode != 790 && reqCode != 791) {
            if (isHorizontalListRequest(reqCode)) {
                HorizontalStockListData listData = CommonDataParser.fromJson2(result, HorizontalStockListData.class);
            } else if (reqCode == 30) {
                // A successful add stores the code, updates the button and shows a toast; a
                // failure shows the server's message.
                CommonData commonData = CommonDataParser.parseStatusInfo(result);
                if (commonData != null) {
                    if (commonData.isSuccessBoo()) {
                        OptionalStockManager.addOptionalCode(contractCode);
                        OptionalStockManager.updateOptionalButton(true, watchlistText, favoriteIcon);
                        ToastTool.showToast("已添加至自选");
                    } else {
                        ToastTool.showToast(commonData.getInfo());
                    }
                }
            }
        } else {
            if (timeImageView != null && timeImageView.isTouching) {
                return;
            }
            onKlDataResponse(reqCode, result);
        }
    }

    @Override
    public void onTargetClick(View view) {
        int id = view.getId();
        // Indicator buttons map to draw targets 2 to 7. The three rights buttons re-request
        // history in modes 0, 1 and 2. The guide visibility is updated after every click.
        if (id == R.id.reverseTextBtn) {
            timeImageView.setDrawTarget(2);
        } else if (id == R.id.trendTextBtn) {
            timeImageView.setDrawTarget(3);
        } else if (id == R.id.volBtn) {
            // The event key follows klIndex, so indicator clicks are recorded against the period
            // currently shown.
            MarketKeyUtil.storeValueWithParams(getContext(), hengpingKlEventKeys[klIndex], contractCode, new ObjectParams("kline", "成交量").getParams());
            timeImageView.setDrawTarget(4);
        } else if (id == R.id.macdBtn) {
            MarketKeyUtil.storeValueWithParams(getContext(), hengpingKlEventKeys[klIndex], contractCode, new ObjectParams("kline", "MACD").getParams());
            timeImageView.setDrawTarget(5);
        } else if (id == R.id.kdjBtn) {
            MarketKeyUtil.storeValueWithParams(getContext(), hengpingKlEventKeys[klIndex], contractCode, new ObjectParams("kline", "KDJ").getParams());
            timeImageView.setDrawTarget(6);
        } else if (id == R.id.rsiBtn) {
            MarketKeyUtil.storeValueWithParams(getContext(), hengpingKlEventKeys[klIndex], contractCode, new ObjectParams("kline", "RSI").getParams());
            timeImageView.setDrawTarget(7);
        } else if (id == R.id.noRightsBtn) {
            switchTimeRequest(0);
        } else if (id == R.id.beforeRightsBtn) {
            switchTimeRequest(1);
        } else if (id == R.id.afterRightsBtn) {
            switchTimeRequest(2);
        }
        updateGuideVisibility(id);
    }

    /*自选添加/删除结果*/
    @Override
    public void showMessage(String code, int flag) {
        // Flag 0 is a successful add, which also shows the add-to-group tip for this contract;
        // flag 1 is a removal. Any other flag is ignored.
        if (flag == 0) {
            OptionalStockManager.addOptionalCode(code);
            OptionalStockManager.updateOptionalButton(true, watchlistText, favoriteIcon);
            OptionalBean optionalBean = new OptionalBean();
            optionalBean.setIsFuture(1);
            optionalBean.setInnerCode(code);
            optionalBean.setStockName(contractName);
            optionalBean.setSymbol(stockCode);
            optionalBean.setMarket(marketCode);
            GroupAddHelper.showAddTip(baseActivity, optionalBean);
        } else if (flag == 1) {
            OptionalStockManager.removeOptionalCode(code);
            OptionalStockManager.updateOptionalButton(false, watchlistText, favoriteIcon);
            ToastTool.showToast("已删除自选");
        }
    }

    private boolean isHorizontalListRequest(int reqCode) {
        // Codes 506, 507 and 508 are treated as horizontal stock list replies.
        return reqCode == 506 || reqCode == 507 || reqCode == 508;
    }

    public void onChartTouchEnd() {
    }

    public void onChartTouchStart() {
    }

    @Override
    public void onAccountCancelled() {
    }

    public void onAccountConfirm() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.future_detail_quote_fragment;
    }

    @Override
    public void select(int tab) {
    }

    @Override
    public void showErrorView(int code) {
    }

    public void onChartReset() {
    }

    /**
     * Receives what 1026 from captureShareImage and shows the save dialog with the captured bitmap
     * as preview.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<FuturesDetailQuoteFragment> fragmentRef;
        private FuturesDetailQuoteFragment fragment;
        private SaveImageBaseDialog saveBitmapDialog;

        /**
         * The fragment must already have its baseActivity, since the dialog is built from it right
         * away.
         */
        public MessageHandler(FuturesDetailQuoteFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            this.fragment = fragmentRef.get();
            saveBitmapDialog = new SaveImageBaseDialog(this.fragment.baseActivity);
            saveBitmapDialog.setSaveListener(new SaveImageBaseDialog.SaveListener() {
                @Override
                public void onSave() {
                    MessageHandler.this.saveBitmap();
                }
            });
        }

        /**
         * Does nothing when no capture has finished; otherwise it saves to the gallery and reports
         * success or failure with a toast.
         */
        private void saveBitmap() {
            if (fragment.shareBitmap != null) {
                if (BitmapUtil.saveToGallery(fragment.baseActivity, fragment.shareBitmap)) {
                    ToastTool.showToast("保存成功");
                } else {
                    ToastTool.showToast("保存失败");
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1026) {
                Bitmap bitmap = (Bitmap) msg.obj;
                saveBitmapDialog.setPreviewBitmap(bitmap);
                saveBitmapDialog.show();
            }
        }
    }

    /**
     * 多K类型时头部字体点击切换子类型
     */
    private class KlIndexTabListener implements IndexTabPopup.OnIndexTabClickListener {
        @Override
        public void onTabClick(int index) {
            // -2 only clears the popup selection. Any other index picks a popup period: for
            // example index 1 ("30分") sets klIndex 5, request code klRequestCodes[7] and period
            // klPeriodTypes[1].
            if (index == -2) {
                if (selectedKlIndex >= 0) {
                    selectedKlIndex = -1;
                }
            } else {
                klIndex = index + 4;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MarketKeyUtil.storeValue(getContext(), klEventKeys[index], contractCode);
                } else {
                    MarketKeyUtil.storeValue(getContext(), hengpingKlEventKeysShort[index], contractCode);
                }
                // Switching to K-line mode (scroll offset 1) before the request keeps time-share
                // replies from drawing over the K-line chart.
                chartHelper.setScrollOffset(1);
                hideLoading4();
                tabIndex = 6;
                FutureChartHelper.updateTabs(getActivity(), tabIndex, selectedTabIds, tabTextIds, unselectedTabIds);
                ActivityRequestContext request = ActivityRequestFactory.createCodeTypeRequest(klRequestCodes[index + 6], klPeriodTypes[index], contractCode, "", 300);
                klType = klPeriodTypes[index];
                timeType = request.getTimeType();
                if (imageDetailLayout != null) {
                    imageDetailLayout.bindMarket(marketCode, timeType);
                }
                selectedKlIndex = index;
                tvMoreKL.setText(klDescriptions[selectedKlIndex]);
                timeImageView.setKlDescription(klDescriptions[selectedKlIndex]);
                // initRequest is replaced before the request is queued, so the reply's code
                // matches in onKlDataResponse.
                initRequest = request;
                chartHelper.refresh(initRequest.getTimeType());
                chartHelper.updateSkinIconVisibility(marketSwitchBtn, initRequest.getStockMark(), initRequest.getTimeType());
                updateTargetLayout(timeType);
                addRequestToRequestCache(request);
            }
            // Runs for -2 as well, so the expired overlay follows the current tabIndex.
            expiredView.setVisibility(isExpired && tabIndex <= 1 ? View.VISIBLE : View.GONE);
        }
    }

    private class KlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Each tab records its event, sets tabIndex and the scroll offset, and builds its
            // request; the shared tail below installs it as initRequest and queues it. Time-share
            // and five-day build no request for an expired contract, so the tail is skipped for
            // them.
            int id = view.getId();
            ActivityRequestContext klRequest = null;
            if (id == R.id.rtBtn) {//点击分时
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.fenshi", contractCode);
                } else {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.hengping.fenshi", contractCode);
                }
                tabIndex = 0;
                chartHelper.setScrollOffset(0);
                FutureChartHelper.updateTabs(baseActivity, 0, selectedTabIds, tabTextIds, unselectedTabIds);
                if (!isExpired) {
                    klRequest = ActivityRequestFactory.createCodeRequest(klRequestCodes[0], contractCode);
                    timeType = klRequest.getTimeType();
                    // The time-share tab also asks for a timestamp when the chart helper reports
                    // the time-share view visible for this market.
                    if (chartHelper.isVisibleForType(marketCode, timeType)) {
                        ScreenRouter.requestTimestamp(contractCode, 0L, 25);
                    }
                }
                chartHelper.clearAndInvalidate();
            } else if (id == R.id.rt5DayBtn) {//点击五日
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.fenshi.5day", contractCode);
                } else {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.hengping.fenshi.5day", contractCode);
                }
                tabIndex = 1;
                chartHelper.setScrollOffset(0);
                FutureChartHelper.updateTabs(baseActivity, 1, selectedTabIds, tabTextIds, unselectedTabIds);
                if (!isExpired) {
                    klRequest = ActivityRequestFactory.createCodeRequest(klRequestCodes[1], contractCode);
                    // The five-day request uses the second request code but overrides the time
                    // type to 23, which updateTargetLayout excludes from the indicator bar.
                    klRequest.setTimeType(23);
                    klRequest.setType(1);
                    timeType = klRequest.getTimeType();
                }
                chartHelper.clearAndInvalidate();
            } else if (id == R.id.klBtn) {//点击日线
                klIndex = 3;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.kline.day", contractCode);
                } else {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.hengping.kline.day", contractCode);
                }
                tabIndex = 5;
                chartHelper.setScrollOffset(1);
                FutureChartHelper.updateTabs(baseActivity, 5, selectedTabIds, tabTextIds, unselectedTabIds);
                // Day, one-minute, five-minute and sixty-minute requests are built even for
                // expired contracts, and each asks for 300 bars with its own period type.
                klRequest = ActivityRequestFactory.createCodeTypeRequest(klRequestCodes[2], 8, contractCode, "", 300);
                klType = 8;
                timeType = klRequest.getTimeType();
                timeImageView.setKlDescription("日线");
                chartHelper.clearAndInvalidate();
                hideLoading4();
            } else if (id == R.id.kl_one_layout) {//点击1分
                klIndex = 0;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.kline.1min", contractCode);
                } else {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.hengping.kline.1min", contractCode);
                }
                tabIndex = 2;
                chartHelper.setScrollOffset(1);
                FutureChartHelper.updateTabs(baseActivity, 2, selectedTabIds, tabTextIds, unselectedTabIds);
                klRequest = ActivityRequestFactory.createCodeTypeRequest(klRequestCodes[3], 1, contractCode, "", 300);
                klType = 1;
                timeType = klRequest.getTimeType();
                timeImageView.setKlDescription("1分");
                chartHelper.clearAndInvalidate();
                hideLoading4();
            } else if (id == R.id.kl_five_layout) {//点击5分
                klIndex = 1;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.kline.5min", contractCode);
                } else {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.hengping.kline.5min", contractCode);
                }
                tabIndex = 3;
                chartHelper.setScrollOffset(1);
                FutureChartHelper.updateTabs(baseActivity, 3, selectedTabIds, tabTextIds, unselectedTabIds);
                klRequest = ActivityRequestFactory.createCodeTypeRequest(klRequestCodes[4], 2, contractCode, "", 300);
                klType = 2;
                timeType = klRequest.getTimeType();
                timeImageView.setKlDescription("5分");
                chartHelper.clearAndInvalidate();
                hideLoading4();
            } else if (id == R.id.kl_sixty_layout) {//点击60分
                klIndex = 2;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.kline.60min", contractCode);
                } else {
                    MarketKeyUtil.storeValue(getContext(), "hq.future.hengping.kline.60minn", contractCode);
                }
                tabIndex = 4;
                chartHelper.setScrollOffset(1);
                FutureChartHelper.updateTabs(baseActivity, 4, selectedTabIds, tabTextIds, unselectedTabIds);
                klRequest = ActivityRequestFactory.createCodeTypeRequest(klRequestCodes[5], 5, contractCode, "", 300);
                klType = 5;
                timeType = klRequest.getTimeType();
                timeImageView.setKlDescription("60分");
                chartHelper.clearAndInvalidate();
                hideLoading4();
            } else if (id == R.id.more_kl_layout) {//点击更多K线
                IndexTabPopup popup = new IndexTabPopup(getActivity(), moreKlBtn, klDescriptions, selectedKlIndex);
                klTabListener = new KlIndexTabListener();
                popup.setOnIndexTabClickListener(klTabListener);
                popup.show();
                // Returns early, so the popup's listener takes care of the request, the guide and
                // the expired overlay.
                return;
            }
            trackChartSettings();
            if (klRequest != null) {
                // The request becomes the current one before it is queued, and is marked as a
                // fragment request; the detail layout, indicator bar and skin icon then follow the
                // new time type.
                initRequest = klRequest;
                klRequest.setFragmentRequest(true);
                addRequestToRequestCache(klRequest);
                if (imageDetailLayout != null) {
                    imageDetailLayout.bindMarket(marketCode, timeType);
                }
                updateTargetLayout(tabIndex);
                chartHelper.updateSkinIconVisibility(marketSwitchBtn, "FU", initRequest.getTimeType());
            }
            // The expired overlay is shown only when the contract is expired and the time-share or
            // five-day tab is active.
            expiredView.setVisibility(isExpired && tabIndex <= 1 ? View.VISIBLE : View.GONE);
        }
    }
}
