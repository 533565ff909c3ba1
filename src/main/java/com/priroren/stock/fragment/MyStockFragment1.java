/*
 * Shows the user's watched stocks as a pull-to-refresh list with sortable price and change-rate
 * columns, an optional ad header, a footer link, and an empty or recommendation screen when the
 * list has no stocks. requestData asks StockNavigator for the list and the per-stock tags; answers
 * come back through updateViewData, which parses list data off the UI thread and passes the result
 * to handleStockResult. handleStockResult picks the group for pageType, applies smart or column
 * sorting, caches the data and calls updateStockList, which redraws the adapter and opens a quote
 * socket. Pushed quotes then rewrite rows in place through updatePushItem. Requests and updates
 * are dropped while currentTab is -1 or the fragment is not marked visible by onFragmentResume.
 */
package com.priroren.stock.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.LocalSearchActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.GetUserStockSign;
import com.priroren.stock.data.entity.QuoteDetailsStockSourceList;
import com.priroren.stock.data.entity.StockComparator;
import com.priroren.stock.data.manager.EventTracker;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.event.MyStockStateEvent;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.fragment.trade.fragments.UserChangeEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.greendao.manager.CacheManager;
import com.priroren.stock.greendao.entity.CacheEntity;
import com.priroren.stock.greendao.entity.StockEventEntity;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.AnimInterpolator;
import com.priroren.stock.tool.NetworkUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.view.ArrowRefreshHeader;
import com.priroren.stock.ui.component.AlertDialogHelper;
import com.priroren.stock.ui.component.StockActionPopup;
import com.priroren.stock.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyStockFragment1 extends BaseLazyLoadRecyclerListFragment implements View.OnClickListener,
        SocketCallback, ArrowRefreshHeader.HeaderRefreshStateListener {

    /**
     * Views for the empty, offline and recommendation screens, bound by ButterKnife from
     * R.layout.zixuan_new; their visibility is switched by loadLocalCache, handleStockResult,
     * updateRecommendState and showMyStockEmpty.
     */
    @BindView(R.id.emptyDataImg)
    ImageView emptyDataImg;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.emptyLine)
    View emptyLine;
    @BindView(R.id.otherEmptyLayout)
    RelativeLayout otherEmptyLayout;
    @BindView(R.id.retry_request)
    SuperButton reloadBtn;
    @BindView(R.id.allLlayout)
    LinearLayout networkUnavailableLayout;
    @BindView(R.id.addMyStockLayout)
    LinearLayout addMyStockLayout;
    @BindView(R.id.iv_market_add)
    ImageView iv_market_add;

    /**
     * Six fixed recommendation slots: updateRecommendState fills slot n from recommendList entry
     * n-1, and only when that list holds at least six stocks.
     */
    @BindView(R.id.stockLayout1)
    LinearLayout stockLayout1;
    @BindView(R.id.recommand_stock1)
    TextView recommand_stock1;
    @BindView(R.id.recommand_reason1)
    TextView recommand_reason1;

    @BindView(R.id.stockLayout2)
    LinearLayout stockLayout2;
    @BindView(R.id.recommand_stock2)
    TextView recommand_stock2;
    @BindView(R.id.recommand_reason2)
    TextView recommand_reason2;

    @BindView(R.id.stockLayout3)
    LinearLayout stockLayout3;
    @BindView(R.id.recommand_stock3)
    TextView recommand_stock3;
    @BindView(R.id.recommand_reason3)
    TextView recommand_reason3;

    @BindView(R.id.stockLayout4)
    LinearLayout stockLayout4;
    @BindView(R.id.recommand_stock4)
    TextView recommand_stock4;
    @BindView(R.id.recommand_reason4)
    TextView recommand_reason4;

    @BindView(R.id.stockLayout5)
    LinearLayout stockLayout5;
    @BindView(R.id.recommand_stock5)
    TextView recommand_stock5;
    @BindView(R.id.recommand_reason5)
    TextView recommand_reason5;

    @BindView(R.id.stockLayout6)
    LinearLayout stockLayout6;
    @BindView(R.id.recommand_stock6)
    TextView recommand_stock6;
    @BindView(R.id.recommand_reason6)
    TextView recommand_reason6;

    /**
     * Section id to rows, recreated empty in updateViewData before each list parse and filled by
     * StockListParser.parse; smart sort joins these sections in autoRankList order.
     */
    private SparseArray<List<StockDataContext>> sectionStocks;

    /**
     * Stocks to request pushed quotes for; null means "not built yet". initSubscribe builds it
     * once from a list, and pause, stopPush and onDestroy set it back to null so the next list
     * rebuilds it.
     */
    ArrayList<QuoteData> subscribeList = null;

    /**
     * Set from the "type" argument in onCreate. Value 0 is the main list with smart sort,
     * recommendations and footer; 1, 2 and 3 show groupedStocks keys 0, 1 and 2 in
     * handleStockResult.
     */
    private int pageType = 0;

    /**
     * Tap targets on the empty screen; each one opens LocalSearchActivity via onClick.
     */
    @BindView(R.id.tv_add_mystock_tip1)
    TextView tv_add_mystock_tip1;
    @BindView(R.id.tv_add_mystock_tip2)
    TextView tv_add_mystock_tip2;
    @BindView(R.id.tv_add_mystock_tip3)
    TextView tv_add_mystock_tip3;


    @BindView(R.id.ll_change_recommendation)
    LinearLayout ll_change_recommendation;
    @BindView(R.id.ll_addall_mystock_btn)
    LinearLayout ll_addall_mystock_btn;
    /**
     * Sort arrows in the floating column header; the "Sign" images are the neutral marks shown
     * when unsorted, the "Img" images the up or down arrow for the sorted column.
     */
    @BindView(R.id.stockRiseSign)
    ImageView title_stockRiseSign;
    @BindView(R.id.stockRiseImg)
    ImageView title_stockRiseImg;
    @BindView(R.id.blockRiseSign)
    ImageView title_blockRiseSign;
    @BindView(R.id.blockRiseImg)
    ImageView title_blockRiseImg;
    @BindView(R.id.newPrice)
    TextView title_priceView;
    @BindView(R.id.changeRate)
    TextView title_dataView;
    @BindView(R.id.newPriceLayout)
    LinearLayout title_newPriceLayout;
    @BindView(R.id.rateLayout)
    LinearLayout title_rateLayout;
    /**
     * Smart-sort toggle in the floating header, shown only for pageType 0; its icon mirrors
     * geniusSortState.
     */
    @BindView(R.id.geniusSortLayout)
    LinearLayout geniusSortLayout;
    @BindView(R.id.iv_genius_sort)
    ImageView geniusSortImage;
    @BindView(R.id.recommandStockLayout)
    LinearLayout recommandStockLayout;
    @BindView(R.id.noMystockLayout)
    LinearLayout noMystockLayout;
    /**
     * Column titles: index 1 is the price column and index 2 the change column, copied into both
     * the floating header and row 0.
     */
    private String[] headerTexts = new String[]{"", "", ""};

    @BindView(R.id.myStockFragment)
    RelativeLayout myStockFragment;
    @BindView(R.id.dataListView)
    LRecyclerView dataListView;

    /**
     * Last parsed or smart-ordered list, handed out by getCurrentStocks; it is a separate list
     * from stockDataList, which the adapter draws.
     */
    private List<StockDataContext> currentStocks = new ArrayList<>();
    /**
     * Recommended stocks parsed from an empty-list response; also the set added in one step by the
     * "add all" button.
     */
    private List<StockDataContext> recommendList = new ArrayList<>();
    // 自选股票列表
    private List<StockDataContext> stockDataList = new ArrayList<>();
    /**
     * Deep copy of the previous list. bindViewHolder compares each row's change rate with its
     * entry here to choose a red, green or neutral flash, then writes the new values back so each
     * change flashes once.
     */
    private List<StockDataContext> cachedStockList = new ArrayList<>();

    /**
     * Rows by group key, filled by StockListParser.parse; pageType 1 to 3 read keys 0 to 2, and a
     * non-negative groupIndex reads by position with keyAt.
     */
    private SparseArray<List<StockDataContext>> groupedStocks = new SparseArray<>();

    /**
     * Per-stock tags matched to rows by inner code; parseSignData replaces it only with a
     * non-empty list and clears it when the user is logged out.
     */
    private List<GetUserStockSign.ListBean> userSignList = new ArrayList<>();
    // 广告
    private List<GetUserStockSign.Advertise> advertiseList = new ArrayList<>();

    /**
     * Ad header inflated in initView; setupAdHeader adds it to the wrapper adapter at most once,
     * and closing, opening or ineligibility remove it.
     */
    View headerView;
    RelativeLayout adLayout;
    ImageView adLogoImage;
    TextView adTitleText;
    TextView adGoText;
    ImageView adCloseImage;
    @BindView(R.id.float_title_layout)
    RelativeLayout floatTitleLayout;

    /**
     * Footer whose text and link come from StockListParser.footerTitle and footerUrl; added only
     * for pageType 0 or 2.
     */
    View footerView;
    TextView footerText;
    /**
     * Height of floatTitleLayout, re-read on every scroll state change and compared with the top
     * of the row under the first visible one.
     */
    private int floatTitleHeight;

    private AlertDialogHelper tagIntroDialog;

    /**
     * Quote socket; created and connected in sendSubscribe, and it calls back into onConnected,
     * onMessage and onDisconnected on this fragment.
     */
    private QuoteSocketClient pushClient;

    /**
     * The stock row adapter; MyStockFragment1.super.adapter is a separate field holding the
     * LRecyclerViewAdapter that wraps it with header and footer views, so the two names must not
     * be mixed up.
     */
    private MyStockFragment1.StockAdapter adapter;

    /**
     * Section ids from the "autorank" response field, kept only when sectionStocks has that id;
     * stays null until a response carries the field.
     */
    private List<Integer> autoRankList = null;

    LinearLayoutManager layoutManager = null;

    /** 类型,1.降序 0.升序 */
    private int sortType = -1;
    /** 方向 0涨幅 1价格*/
    private int sortDirection = -1;
    /**
     * Position of a group in groupedStocks; -1 means none. checkGroupIndex resets it and the sort
     * when it points past the groups that exist.
     */
    private int groupIndex = -1;
    //1:选中状态，其他:未选中状态
    private int geniusSortState = -1;
    /**
     * Index of the tab shown by the host; -1, set by resetTab, makes requestData, updateViewData,
     * handleStockResult and sendSubscribe do nothing.
     */
    private int currentTab = 0;
    //条数
    private int autoNum = 0;
    /**
     * Adapter position of the first visible item, tracked in onScrolled to decide when the
     * floating column header should appear.
     */
    private int firstVisibleIndex = 0;


    /**
     * Cleared at the end of onViewCreated; autoRefresh does nothing before that, because the views
     * and adapters it uses are not set up yet.
     */
    private boolean firstLoad = true;
    /**
     * True while the pull-to-refresh header is active; onScrolled then skips all floating-header
     * logic.
     */
    private boolean headerRefreshing = false;
    /**
     * True while the list is not idle; handleStockResult discards a result that arrives during
     * scrolling, after stopping the refresh animation.
     */
    private boolean scrolling = false;
    //改变排序后是否不执行下次定时刷新
    private boolean skipNextRefresh = false;
    /**
     * True between onFragmentResume and onFragmentPause; requestData, updateViewData and
     * sendSubscribe need it.
     */
    private boolean visibleToUser = false;

    /**
     * Counts automatic re-requests after errors on an empty list; responseErrorCallBack stops
     * retrying at 5.
     */
    int retryCount = 0;

    /**
     * Shared by the floating header and the header inside row 0. Each tap sets skipNextRefresh and
     * re-requests the list, so the new order shows as soon as the response is parsed.
     */
    View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int id = view.getId();
                skipNextRefresh = true;
                // Smart sort toggles between 1 and -1 and is saved as "auto_rank". The row-0
                // header passes its view holder as the tag so its icon can be updated too; the
                // floating header's tag is the Integer -1, so the instanceof check skips it.
                if (id == R.id.geniusSortLayout) {
                    Object tag = view.getTag();
                    if (geniusSortState == 1) {
                        geniusSortState = -1;
                        geniusSortImage.setImageResource(R.drawable.market_sort_unselected);
                        if (tag instanceof StockAdapter.StockViewHolder) {
                            ((StockAdapter.StockViewHolder) view.getTag()).geniusSortImage
                                    .setImageResource(R.drawable.market_sort_unselected);
                        }
                        PreferenceHelper.putInt(baseActivity, "auto_rank", geniusSortState);
                    } else {
                        geniusSortState = 1;
                        geniusSortImage.setImageResource(R.drawable.market_sort_selected);
                        if (tag instanceof StockAdapter.StockViewHolder) {
                            ((StockAdapter.StockViewHolder) view.getTag()).geniusSortImage
                                    .setImageResource(R.drawable.market_sort_selected);
                        }
                        PreferenceHelper.putInt(baseActivity, "auto_rank", geniusSortState);
                    }
                    StockNavigator.requestMyStock(UserManager.getUserToken(), 0, false);
                } else {
                    // Header columns carry the tag -1; a tag of 0 or more is read as a row
                    // position and opens that stock's detail page.
                    int position = (Integer) view.getTag();
                    // 表头点击时tag为-1，否则为条目位置
                    if (position < 0) {
                        recyclerView.scrollToPosition(0);
                        // Tapping a column cycles it: unsorted, then computeSortState gives 1
                        // (descending), then 0 (ascending), then the check above resets both
                        // fields to -1. Tapping the other column starts again at 1 on that column.
                        // Example: rate tap with sortType -1 and sortDirection -1 sets
                        // sortDirection 0 and sortType 1.
                        if (id == R.id.rateLayout) {
                            if (sortType == 0 && sortDirection == 0) {
                                sortType = -1;
                                sortDirection = -1;
                            } else {
                                sortType = computeSortState(sortType, 0);
                            }
                        } else if (id == R.id.newPriceLayout) {
                            if (sortType == 0 && sortDirection == 1) {
                                sortType = -1;
                                sortDirection = -1;
                            } else {
                                sortType = computeSortState(sortType, 1);
                            }
                        }
                        // Redraws the floating header: unsorted shows both neutral marks;
                        // otherwise the sorted column shows its arrow (up for sortType 0, down
                        // otherwise) and the other column keeps its neutral mark.
                        if (sortDirection < 0) {
                            title_stockRiseSign.setVisibility(View.VISIBLE);
                            title_blockRiseSign.setVisibility(View.VISIBLE);
                            title_blockRiseImg.setVisibility(View.GONE);
                            title_stockRiseImg.setVisibility(View.GONE);
                        } else {
                            if (sortDirection == 0) {
                                title_blockRiseImg.setVisibility(View.GONE);
                                title_stockRiseImg.setVisibility(View.VISIBLE);
                                title_stockRiseSign.setVisibility(View.GONE);
                                title_blockRiseSign.setVisibility(View.VISIBLE);
                            } else if (sortDirection == 1) {
                                title_blockRiseImg.setVisibility(View.VISIBLE);
                                title_stockRiseImg.setVisibility(View.GONE);
                                title_blockRiseSign.setVisibility(View.GONE);
                                title_stockRiseSign.setVisibility(View.VISIBLE);
                            }
                            title_blockRiseImg.setImageResource(getRiseImageRes(sortType));
                            title_stockRiseImg.setImageResource(getRiseImageRes(sortType));
                        }
                        StockNavigator.requestMyStock(UserManager.getUserToken(), 0, false);
                    } else if (position >= 0) {
                        MarketTypeResolver.moveToStockDetail(stockDataList.get(position));
                        StatisticsManager.trackPage(subActivity, getCacheKey(sortDirection));
                    }
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    // 长按弹窗的操作：0 删除，1 移动
    @SuppressLint("HandlerLeak")
    Handler actionHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            int position = message.arg1;
            switch (what) {
                case 0:
                    {
                        // The row is read before it is removed so its code and market can still be
                        // sent to OptionalStockManager; the local list and screen change before
                        // the server delete is sent.
                        StockDataContext context = stockDataList.get(position);
                        stockDataList.remove(position);
                        adapter.notifyDataSetChanged();
                        OptionalStockManager.deleteStock(context.getInnerCode(), context.getStockMarket(), 0, null, baseActivity);
                        break;
                    }
                case 1:
                    reorderStock(position);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs delayed parseSignData calls; its pending callbacks are removed in onDestroy.
     */
    Handler delayHandler = new Handler();

    /**
     * 创建Fragment实例
     */
    public static MyStockFragment1 newInstance(int type) {
        Bundle b = new Bundle();
        MyStockFragment1 v = new MyStockFragment1();
        b.putInt("type", type);
        v.setArguments(b);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offline layout is fixed at 134 dp, converted to pixels for this screen.
        int heightPx = ScreenUtil.dp2px(134, baseActivity);
        networkUnavailableLayout.getLayoutParams().height = heightPx;

        adapter = new StockAdapter();
        recyclerView.setFocusableInTouchMode(false);
        // The row adapter is wrapped so header and footer views can be added; load-more stays off
        // and this fragment receives pull-header state changes through onHeaderRefresh.
        MyStockFragment1.super.adapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(MyStockFragment1.super.adapter);
        layoutManager = new LinearLayoutManager(baseActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setHeaderListener(this);
        getTipsHelper().showLoading(true, true);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        recyclerView.setPullRefreshEnabled(true);

        // Only pageType 0 and 2 get the footer, the same pages for which handleStockResult fills
        // in its text and link.
        if (pageType == 0 || pageType == 2) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            MyStockFragment1.super.adapter.addFooterView(footerView);
        }
        setupListeners();
        checkAccountAndShowAd();
        // From here on autoRefresh is allowed to load data.
        firstLoad = false;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        EventBus.getDefault().register(this);
    }

    private void showTagIntroDialog() {
        // The intro dialog is built on first use and then reused.
        if (this.tagIntroDialog == null) {
            View viewDialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pick_stock_tag_intro, null);
            tagIntroDialog = new AlertDialogHelper.Builder(getContext()).setView(viewDialog).create();
        }
        this.tagIntroDialog.show();
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView(View view) {
        super.initView(view);

        // Tapping the stock-name column title opens the tag intro dialog, as the same title in row
        // 0 does through bindRowHeader.
        view.findViewById(R.id.stockName).setOnClickListener(view1 -> showTagIntroDialog());

        if (pageType == 0) {
            myStockFragment.setVisibility(View.VISIBLE);
        }

        // Header and footer are inflated with no parent, so they get layout params later (the
        // footer in onViewCreated).
        headerView = LayoutInflater.from(this.baseActivity).inflate(R.layout.header_mystock ,null);
        footerView = LayoutInflater.from(this.baseActivity).inflate(R.layout.footer_mystock ,null);
        this.footerText = (TextView) this.footerView.findViewById(R.id.footerText);

        this.adLayout = (RelativeLayout) this.headerView.findViewById(R.id.adLayout);
        this.adLogoImage = (ImageView) this.headerView.findViewById(R.id.iv_logo);
        this.adTitleText = (TextView) this.headerView.findViewById(R.id.tv_ad_title);
        this.adGoText = (TextView) this.headerView.findViewById(R.id.tv_go);
        this.adCloseImage = (ImageView) this.headerView.findViewById(R.id.iv_close);

        // Smart sort exists only on the main list, pageType 0.
        if (pageType != 0) {
            geniusSortLayout.setVisibility(View.GONE);
        } else {
            geniusSortLayout.setVisibility(View.VISIBLE);
        }

        initGeniusSort();
    }

    @Override
    public void responseErrorCallBack(int ActivityRequestContext, Exception e) {
        super.responseErrorCallBack(ActivityRequestContext, e);
        if ((stockDataList == null || stockDataList.size() <= 0) && retryCount < 5 ) {

            requestData();
            retryCount++;
        } else {
            completeRefresh();

            hideLoading();
        }
    }

    /**
     * Decides on the ad header. If the account status is unknown and the trade view is on, a
     * logged-in user triggers a status request and a logged-out user gets the ad at once;
     * otherwise the known status decides in showAdIfEligible.
     */
    private void checkAccountAndShowAd() {
        if (MyApplication.getInstance().userOpenAccountStatus == null && MyApplication.getInstance().getIsShowTradeView())
        {

            if (UserManager.isLogin())
            {// 登陆后检查开关状态
                StockNavigator.requestOpenAccountStatus();
            }
            else {
                setupAdHeader();
            }
        }else
        {// 已经获取到状态，直接更新
            showAdIfEligible();
        }
    }

    private void showAdIfEligible() {
        // The ad shows only when the status is known, its open status is not 5 and the trade view
        // is on; otherwise the header is removed.
        if (MyApplication.getInstance().userOpenAccountStatus != null && MyApplication.getInstance().userOpenAccountStatus.getWaipanTradeOpenStatus() != 5 && MyApplication.getInstance().getIsShowTradeView()) {
            setupAdHeader();
        } else {
            MyStockFragment1.super.adapter.removeHeaderView();
        }
    }

    private void setupAdHeader() {
        // A "my_stock_ad" value of 1 is written by the close button; once set, the header is
        // removed here every time.
        if (PreferenceHelper.getInt(baseActivity,"my_stock_ad") != 1) {
            // A tap on the ad sends a logged-out user to login; for a logged-in user the header is
            // removed after one second, and the wrapper adapter is checked again because the
            // runnable runs later.
            adLayout.setOnClickListener(view -> {
                if (!UserManager.checkLogin(baseActivity)) {
                    OrderManager.toLogin(baseActivity);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MyStockFragment1.super.adapter != null)
                            {
                                MyStockFragment1.super.adapter.removeHeaderView();
                            }
                        }
                    }, 1000);
                }
            });

            adCloseImage.setOnClickListener(view -> {
                MyStockFragment1.super.adapter.removeHeaderView();
                PreferenceHelper.putInt(baseActivity,"my_stock_ad",1);//用户关闭广告后，广告框不再展示
            });

            // The header is added only when the wrapper has none, so repeated calls never stack
            // copies.
            if (MyStockFragment1.super.adapter.getHeaderViewsCount() == 0)
            {
                MyStockFragment1.super.adapter.addHeaderView(this.headerView);
            }
        } else
        {
            MyStockFragment1.super.adapter.removeHeaderView();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pageType stays 0, the main list.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            pageType = bundle.getInt("type");
        }
    }

    /**
     * Reloads cache, ad state and data; ignored until onViewCreated has finished.
     */
    public void autoRefresh() {
        if (!firstLoad)
        {
            loadLocalCache();
            checkAccountAndShowAd();
            requestData();
            LogUtil.log("自选加载"+"+requestDataAutoRefresh");
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        visibleToUser = true;

        loadLocalCache();
        checkAccountAndShowAd();
        requestData();
        LogUtil.log("");

        if (pushClient != null)
        {
            pushClient.resume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHeaderRefresh(int State) {
        if (0 == State) {
            if (layoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
                if (null != floatTitleLayout) {
                    floatTitleLayout.setVisibility(View.GONE);
                }
            }
            headerRefreshing = true;
        } else {
            headerRefreshing = false;
        }
    }

    private void loadLocalCache() {

        // Runs only when offline with nothing shown. It replays the list (type 32) and tags (type
        // 458) saved under this class name through updateViewData, tagged with pageType so they
        // pass its tag check; with no saved list the offline layout replaces the list.
        if (!NetworkUtil.isNetworkAvailable() && StringUtils.isEmptyList(stockDataList)) {
            try {
                CacheEntity cacheEntity = CacheManager.getDataCache().load(32, getClass().getName());
                CacheEntity signCacheEntity = CacheManager.getDataCache().load(458, getClass().getName());
                if (cacheEntity != null)
                {
                    dataListView.setVisibility(View.VISIBLE);
                    networkUnavailableLayout.setVisibility(View.GONE);

                    updateViewData(32, cacheEntity.getData(), String.valueOf(pageType));
                    updateViewData(458, signCacheEntity.getData(), String.valueOf(pageType));
                }
                else
                {
                    networkUnavailableLayout.setVisibility(View.VISIBLE);
                    dataListView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        else
        {
            // When online, or when rows already exist, the offline layout is just hidden.
            networkUnavailableLayout.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        this.tv_add_mystock_tip1.setOnClickListener(this);
        this.tv_add_mystock_tip2.setOnClickListener(this);
        this.tv_add_mystock_tip3.setOnClickListener(this);
        this.ll_change_recommendation.setOnClickListener(this);
        this.ll_addall_mystock_btn.setOnClickListener(this);
        this.reloadBtn.setOnClickListener(this);

        // The floating header's column and smart-sort listeners are bound here, along with its
        // initial arrows.
        bindHeaderSort();


        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (floatTitleLayout != null)
                {
                    floatTitleHeight = floatTitleLayout.getHeight();
                }
                // Any non-idle state counts as scrolling, so a result arriving mid-fling or
                // mid-drag is dropped by handleStockResult.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = true;
                } else {
                    scrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (headerRefreshing)
                {
                    return;
                }
                // When the row after the first visible one sits lower than the floating header's
                // height, the header is shown if the list is past item 1 with the ad hidden, or if
                // there is no header view at all; otherwise it is hidden.
                View firstVisibleItemPosition = layoutManager.findViewByPosition(firstVisibleIndex+1);
                if (firstVisibleItemPosition != null && firstVisibleItemPosition.getTop() > floatTitleHeight) {
                    if (null != floatTitleLayout) {
                        //没有展示广告和取消广告了 要显示
                        if ((firstVisibleIndex > 1 && !StringUtils.isViewShown(adLayout)) || MyStockFragment1.super.adapter.getHeaderViewsCount() == 0) {
                            floatTitleLayout.setVisibility(View.VISIBLE);
                        } else {
                            floatTitleLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // The header is also shown whenever the first visible item changes to one past
                // index 1 while the ad is hidden.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleIndex != firstVisibleItem) {
                    firstVisibleIndex = firstVisibleItem;
                    if (firstVisibleIndex > 1 && !StringUtils.isViewShown(adLayout)) {
                        if (null != floatTitleLayout) {
                            floatTitleLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Restores the smart-sort choice saved as "auto_rank"; only the value 1 counts as on.
     */
    private void initGeniusSort() {
        // 设置选中状态
        geniusSortState = PreferenceHelper.getInt(baseActivity, "auto_rank");
        if (geniusSortState == 1)
        {
            geniusSortImage.setImageResource(R.drawable.market_sort_selected);
        } else
        {
            geniusSortImage.setImageResource(R.drawable.market_sort_unselected);
        }
    }

    /**
     * Moves one row up. With smart sort on, it goes to the first row that has the same rankmarket
     * value; otherwise to the top. Example: ranks [0,1,1,1] and a move of position 3 finds index
     * 1, giving rows A,D,B,C. The whole new code order is then sent with rankmarket autoNum when
     * smart sort is on, or 0 when it is off.
     */
    private void reorderStock(int position) {
        if (StringUtils.isEmptyList(stockDataList)) {
            return;
        }
        int rankmarket = 0;
        StockDataContext sdc = stockDataList.get(position);
        // 如果是智能排序页面
        if (geniusSortState == 1) {
            // The search runs before the removal, and the moved row itself has that rank, so a
            // match always exists at or above position.
            int index = findRankPosition(sdc.getRankmarket());
            stockDataList.remove(position);
            stockDataList.add(index, sdc);
        } else {
            stockDataList.remove(position);
            stockDataList.add(0, sdc);
        }
        adapter.notifyDataSetChanged();

        if (geniusSortState == 1)
        {
            rankmarket = autoNum;
        } else
        {
            rankmarket = 0;
        }

        OptionalStockManager.updateMyStock(baseActivity, 96, OptionalStockManager.buildStockCodes(stockDataList), "", rankmarket);

        ToastTool.showToast("");
    }

    /**
     * Returns the first index whose rankmarket equals rank, or -1 if none matches or the list is
     * empty.
     */
    private int findRankPosition(int rank) {
        int index = -1;
        if (!StringUtils.isEmptyList(stockDataList)) {
            int len = stockDataList.size();
            for (int i = 0; i < len; i++) {
                if (rank == stockDataList.get(i).getRankmarket()) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * 计算本次排序状态
     *
     * @param status    1:降序 0:升序
     * @param direction 方向 0涨幅 1价格
     */
    private int computeSortState(int status, int direction) {
        if (sortDirection != direction) {
            sortDirection = direction;
            status = -1;
        }

        return status == 1 ? 0 : 1;
    }

    /**
     * 重置排序状态
     */
    public void resetSortState() {
        groupIndex = -1;
        sortDirection = -1;
        sortType = -1;
        title_stockRiseSign.setVisibility(View.VISIBLE);
        title_blockRiseSign.setVisibility(View.VISIBLE);
        title_blockRiseImg.setVisibility(View.GONE);
        title_stockRiseImg.setVisibility(View.GONE);
        if (pageType == 0) {
            geniusSortLayout.setVisibility(View.VISIBLE);
        }

        StockNavigator.requestMyStock(UserManager.getUserToken(), 0, false);
    }

    /**
     * Draws the floating header from the current sort state and binds its three tap targets to
     * headerClickListener with the tag -1, so they are treated as header taps and not as rows.
     */
    private void bindHeaderSort() {

        this.title_priceView.setText(this.headerTexts[1]);
        this.title_dataView.setText(this.headerTexts[2]);

        if (this.sortDirection < 0) {
            this.title_stockRiseSign.setVisibility(View.VISIBLE);
            this.title_blockRiseSign.setVisibility(View.VISIBLE);
            this.title_blockRiseImg.setVisibility(View.GONE);
            this.title_stockRiseImg.setVisibility(View.GONE);
        } else {
            {
                if (this.sortDirection == 0) {// 按涨幅排序
                    this.title_blockRiseImg.setVisibility(View.GONE);
                    this.title_stockRiseImg.setVisibility(View.VISIBLE);
                    this.title_stockRiseSign.setVisibility(View.GONE);
                    this.title_blockRiseSign.setVisibility(View.VISIBLE);
                } else if (this.sortDirection == 1) {// 按价格排序
                    this.title_blockRiseImg.setVisibility(View.VISIBLE);
                    this.title_stockRiseImg.setVisibility(View.GONE);
                    this.title_blockRiseSign.setVisibility(View.GONE);
                    this.title_stockRiseSign.setVisibility(View.VISIBLE);
                }
                this.title_blockRiseImg.setImageResource(getRiseImageRes(this.sortType));
                this.title_stockRiseImg.setImageResource(getRiseImageRes(this.sortType));
            }
        }

        this.title_rateLayout.setTag(-1);
        this.title_rateLayout.setOnClickListener(this.headerClickListener);
        this.title_newPriceLayout.setTag(-1);
        this.title_newPriceLayout.setOnClickListener(this.headerClickListener);

        this.geniusSortLayout.setTag(-1);
        this.geniusSortLayout.setOnClickListener(this.headerClickListener);
    }

    /**
     * Sort order 0 maps to the rise image; every other value, including -1, maps to the fall
     * image.
     */
    private int getRiseImageRes(int SortType) {
        return 0 == SortType ? R.drawable.rise_img : R.drawable.fall_img;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.zixuan_new;
    }

    /**
     * Load-more is turned off in onViewCreated, so there is nothing to load.
     */
    @Override
    protected void onLoadMoreData() {
        ;
    }


    @Override
    public void onDisconnected() {
        ;
    }

    /**
     * Same drawing as bindHeaderSort, for the header inside row 0. Its smart-sort button carries
     * the view holder as tag so headerClickListener can update this row's icon as well.
     */
    private void bindRowHeader(StockAdapter.StockViewHolder viewHolder) {
        viewHolder.titlePriceText.setText(this.headerTexts[1]);
        viewHolder.titleChangeText.setText(this.headerTexts[2]);

        if (this.sortDirection < 0) {
            viewHolder.stockRiseSign.setVisibility(View.VISIBLE);
            viewHolder.blockRiseSign.setVisibility(View.VISIBLE);
            viewHolder.blockRiseImage.setVisibility(View.GONE);
            viewHolder.stockRiseImage.setVisibility(View.GONE);
        } else {
            if (this.sortDirection == 0) {// 按涨幅排序
                viewHolder.blockRiseImage.setVisibility(View.GONE);
                viewHolder.stockRiseImage.setVisibility(View.VISIBLE);
                viewHolder.stockRiseSign.setVisibility(View.GONE);
                viewHolder.blockRiseSign.setVisibility(View.VISIBLE);
            } else if (this.sortDirection == 1) {// 按价格排序
                viewHolder.blockRiseImage.setVisibility(View.VISIBLE);
                viewHolder.stockRiseImage.setVisibility(View.GONE);
                viewHolder.blockRiseSign.setVisibility(View.GONE);
                viewHolder.stockRiseSign.setVisibility(View.VISIBLE);
            }

            viewHolder.blockRiseImage.setImageResource(getRiseImageRes(this.sortType));
            viewHolder.stockRiseImage.setImageResource(getRiseImageRes(this.sortType));
        }

        viewHolder.rateLayout.setTag(-1);
        viewHolder.rateLayout.setOnClickListener(this.headerClickListener);

        viewHolder.newPriceLayout.setTag(-1);
        viewHolder.newPriceLayout.setOnClickListener(this.headerClickListener);

        viewHolder.geniusSortLayout.setTag(viewHolder);
        viewHolder.geniusSortLayout.setOnClickListener(this.headerClickListener);

        viewHolder.stockNameText.setOnClickListener(view -> showTagIntroDialog());
    }


    /**
     * The adapter draws the list given here, not a copy. The first call also seeds
     * cachedStockList, so the first draw has a baseline and shows no flash.
     */
    public void updateStockList(List<StockDataContext> stockList) {
        stockDataList = stockList;
        if (cachedStockList == null || cachedStockList.size() == 0) {
            this.cachedStockList = deepCopy(stockDataList);
        }

        adapter.notifyDataSetChanged();
        hideLoading();
        initSubscribe(stockList);
    }

    /**
     * Deep copy by Java serialization: the list is written to a byte array and read back, so its
     * elements must be Serializable. Any failure is logged and an empty list is returned, which
     * leaves no flash baseline until cachedStockList is filled again.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return new ArrayList();
        }
    }

    public List<StockDataContext> getCurrentStocks() {
        return currentStocks;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_mystock_tip1:
            case R.id.tv_add_mystock_tip2:
            case R.id.tv_add_mystock_tip3:
                this.baseActivity.moveNextActivity(LocalSearchActivity.class, null);
                break;
            case R.id.ll_change_recommendation:
                StockNavigator.requestMyStock(UserManager.getUserToken(), 0, false);
                break;
            case R.id.ll_addall_mystock_btn:
                // Adds every recommended stock with request type 30; the type-30 answer reaches
                // updateViewData, which then reloads the list.
                OptionalStockManager.updateMyStock(baseActivity, 30, OptionalStockManager.buildStockCodes(recommendList), "", geniusSortState);
                break;

            case R.id.retry_request:
                requestData();
                LogUtil.log("自选加载"+"+重新加载");

                break;
        }
    }

    @Override
    public void requestData() {
        if (!UserManager.isLogin() && StringUtils.isEmpty(UserManager.getDeviceUserToken())) {
            UserManager.deviceLogin(baseActivity, true);
            return;
        }

        // Hidden or reset tabs send no requests; the list and the sign tags are both requested for
        // this pageType.
        if (-1 == currentTab || !visibleToUser) {
            return;
        }

        StockNavigator.requestMyStockList(UserManager.getUserToken(), 0, pageType);

        StockNavigator.requestStockSign(pageType);
    }

    @Override
    protected void onPullRefresh() {
        if (floatTitleLayout != null) {
            floatTitleLayout.setVisibility(View.GONE);
        }

        StockNavigator.resetRefreshState();

        requestData();
        LogUtil.log("自选加载"+"+pullDownRefresh");

    }

    @Override
    public void updateViewData(final int type, final String data, String tag) {
        if (-1 == currentTab || !visibleToUser) {
            return;
        }
        if (type == 32 || type == 47)//数据
        {
            if (tag != null && !tag.equals(String.valueOf(pageType)))
            {
                return;
            }
            // A new section map is made per parse because StockListParser fills it during parsing
            // and handleStockResult reads it later.
            this.sectionStocks = new SparseArray<>();
            //异步解析股票列表数据
            new AsyncTask<String, Integer, List<StockDataContext>>() {
                protected List<StockDataContext> doInBackground(String... params) {
                    return loadStocks(params);
                }

                @Override
                protected void onPostExecute(List<StockDataContext> result) {
                    postResult(result);
                }

                /**
                 * 解析列表数据
                 */
                protected List<StockDataContext> loadStocks(String... params) {
                    return StockListParser.parse(type, data, groupedStocks, sectionStocks);
                }

                protected void postResult(final List<StockDataContext> result) {
                    super.onPostExecute(result);
                    //首次进入不启定时刷新
                    if (skipNextRefresh || StringUtils.isEmptyList(stockDataList) && pageType == 0) {
                        skipNextRefresh = false;
                        handleStockResult(type, data, result);
                    } else {
                        //非首次进入,延时刷新
                        new Timer().schedule(new TimerTask() {
                            public void run() {
                                if (MyStockFragment1.this.subActivity != null) {
                                    MyStockFragment1.this.subActivity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            handleStockResult(type, data, result);
                                        }
                                    });
                                }
                            }
                        }, 300L);
                    }
                }
            }.execute(new String[0]);
        }
        else if (type == 30)
        {
            requestData();
            LogUtil.log("");
        }
        else if (type == 458) {

            if (tag != null && !tag.equals(String.valueOf(pageType)))
            {
                return;
            }
            // Tags are parsed at once when rows exist; otherwise the parse is delayed 500 ms, and
            // parseSignData then redraws through the adapter.
            if (!StringUtils.isEmptyList(stockDataList)) {
                parseSignData(data);
            }
            else
            {
                delayHandler.postDelayed(() -> parseSignData(data), 500);
            }

        }
        else if (type == 31) {

            // After a delete, the list is reloaded only when no rows remain.
            if (StringUtils.isEmptyList(stockDataList))
            {
                requestData();
                LogUtil.log("自选加载"+"+删除stock");

            }
        }
    }

    /**
     * 解析代次信
     *
     * @param data
     */
    private void parseSignData(String data) {
        if (!UserManager.isLogin()) {
            this.userSignList = new ArrayList<>();
        }
        //      缓存数据
        CacheManager.getDataCache().save(458, getClass().getName(), data);

        GetUserStockSign getUserStockSign = JsonResolver.parse(data, GetUserStockSign.class);
        if (getUserStockSign != null) {
            int advertise = getUserStockSign.getAdvertise() == null ? 0 : getUserStockSign.getAdvertise().size();
            int list = getUserStockSign.getList() == null ? 0 : getUserStockSign.getList().size();
            if (advertise > 0) {
                this.advertiseList = getUserStockSign.getAdvertise();
            }

            if (list > 0) {
                this.userSignList = getUserStockSign.getList();
            }

            if (adapter != null) {
                boolean changed = false;
                // Java precedence makes this: ads present and not closed, and either a known
                // status other than 5 or a logged-out user.
                if ((advertise > 0 && PreferenceHelper.getInt(baseActivity,"my_stock_ad") != 1) && (MyApplication.getInstance().userOpenAccountStatus != null && MyApplication.getInstance().userOpenAccountStatus.getWaipanTradeOpenStatus() != 5 || !UserManager.isLogin())) {    //开户状态不为5或未登录时显示广告
                    changed = true;
                    headerView.setVisibility(View.VISIBLE);
                    // Text comes only from a list of exactly four ads: pageType 0 uses ad 0, 1
                    // uses ad 3, 2 uses ad 2 and 3 uses ad 1.
                    if (!StringUtils.isEmptyList(this.advertiseList) && this.advertiseList.size() == 4) {
                        if (this.pageType < this.advertiseList.size()) {
                            int index;
                            if (3 == this.pageType)
                            {
                                index = 1;
                            }
                            else if (1 == this.pageType)
                            {
                                index = 3;
                            }
                            else
                            {
                                index = this.pageType;
                            }


                            this.adTitleText.setText(this.advertiseList.get(index).getTitle());
                            this.adGoText.setText(this.advertiseList.get(index).getLinkname());
                        }
                    }
                } else {
                    changed = false;
                }
                // New tags redraw every row; with no tags but a visible ad, only the wrapper's
                // item 0 is refreshed.
                if (list > 0) {
                    adapter.notifyDataSetChanged();
                } else if (changed) {
                    headerView.setVisibility(View.VISIBLE);
                    MyStockFragment1.super.adapter.notifyItemChanged(0);
                }
            }
        }
    }


    @Override
    protected void onItemClicked(int position) {
        StatisticsManager.trackPage(getContext(), "");
        int size = this.stockDataList.size();
        if (size <= 0 || position >= size)
        {
            return;
        }
        StockDataContext sdc = this.stockDataList.get(position);
        QuoteDetailsStockSourceList.setStockSourceList(stockDataList);
        for (GetUserStockSign.ListBean data : this.userSignList) {
            if (sdc.getInnerCode().equals(data.getInnercode())) {
                if (!StringUtils.isEmpty(data.getEventid())) {
                    StockEventEntity eventEntity = new StockEventEntity(sdc.getInnerCode(), data.getEventid(), 1);
                    CacheManager.getEventCache().insert(eventEntity);
                    this.adapter.notifyItemChanged(position);
                    break;
                }
            }
        }
        MarketTypeResolver.moveToStockDetail(sdc);

        StatisticsManager.trackPage(this.subActivity, getCacheKey(this.sortDirection));
    }

    private void showItemPopup(View view, int itemIndex) {
        // The popup gets the row height and this handler; "move" is offered only while a group or
        // column sort is set or on pages other than 0.
        int viewHeight = StringUtils.getViewHeight(view);
        if (-1 != itemIndex) {
            boolean isShowMove = false;
            if (-1 != this.groupIndex || -1 != this.sortType || -1 != this.sortDirection || this.pageType != 0) {
                isShowMove = true;
            }
            new StockActionPopup(this.baseActivity, view, itemIndex, viewHeight, isShowMove, this.actionHandler).show();
        }
    }

    /**
     * 应用股票数据
     *
     * @param type 请求类型
     * @param data 数据
     */
    private void handleStockResult(int type, String data, List<StockDataContext> result) {
        // The refresh animation stops even when the result is dropped just below, so the pull
        // header never stays open.
        completeRefresh();

        if (scrolling) {
            return;
        }

        if (-1 == this.currentTab) {
            return;
        }

        if (null != result) {
            currentStocks = new ArrayList<>(result);
        }

        // The rank config must be read before smart sort below uses autoRankList and autoNum.
        parseAutoRankConfig(data);

        if (type == 32) {
            this.baseActivity.stopRefresh(StockListParser.refreshRequestId);
        }

        // Raw data is always saved under type 32, including type-47 answers, and this is the key
        // loadLocalCache reads back.
        CacheManager.getDataCache().save(32, getClass().getName(), data);
        List<StockDataContext> stockDataContextList = result;

        if (null == stockDataContextList) {
            hideLoading();
            return;
        }
        // State event 1 reports an empty parse; state 2 is posted further down once rows are
        // shown.
        if(StringUtils.isEmptyList(stockDataContextList)){
            EventBus.getDefault().post(new MyStockStateEvent(1));
        }

        // The old rows are copied before they are replaced so bindViewHolder can compare old and
        // new rates.
        if (!StringUtils.isEmptyList(stockDataList))
        {
            cachedStockList = deepCopy(stockDataList);
        }

        // pageType 1, 2 and 3 show groupedStocks keys 0, 1 and 2; pageType 0 keeps the full parsed
        // list. A missing group empties the result and goes to the empty path.
        int groupType = -1;
        if (this.pageType == 1) {
            groupType = 0;
        } else if (this.pageType == 2) {
            groupType = 1;
        } else if (this.pageType == 3) {
            groupType = 2;
        }

        if (groupType >= 0) {
            stockDataContextList = this.groupedStocks.get(groupType);
            if (null == stockDataContextList) {
                result.clear();
                checkGroupIndex();
            } else {
                result = stockDataContextList;
            }
        }

        // Empty result: the list is cleared, the no-stock layout replaces the floating header and
        // footer, and the recommendations parsed from this data decide which empty screen appears.
        if (result.size() <= 0)
        {
            updateStockList(result);
            if(null != noMystockLayout)
            {
                noMystockLayout.setVisibility(View.VISIBLE);
            }
            if(null != floatTitleLayout)
            {
                floatTitleLayout.setVisibility(View.GONE);
            }
            MyStockFragment1.super.adapter.removeFooterView(footerView);

            this.recommendList = StockListParser.parseRecommendStocks(data);
            updateRecommendState();
            checkGroupIndex();
            return;
        }
        else{
            if(layoutManager.findFirstVisibleItemPosition() > 1)
            {
                if(null != floatTitleLayout)
                {
                    floatTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // If any of these views is gone, the update stops here without showing or caching this
        // result.
        if (null == this.dataListView || null == this.noMystockLayout || null == this.otherEmptyLayout || null == this.networkUnavailableLayout){
            return;
        }

        this.dataListView.setVisibility(View.VISIBLE);
        this.noMystockLayout.setVisibility(View.GONE);
        this.otherEmptyLayout.setVisibility(View.GONE);
        this.networkUnavailableLayout.setVisibility(View.GONE);
        EventBus.getDefault().post(new MyStockStateEvent(2));

        // The footer gets its arrow, text and WebActivity link only on pages 0 and 2 and only when
        // the parser set a title; it is added once.
        if (!StringUtils.isEmpty(StockListParser.footerTitle) && (pageType == 0 || pageType == 2)) {
            Drawable nav_up = this.baseActivity.getResources().getDrawable(R.drawable.find_arrow_gray);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            this.footerText.setCompoundDrawables(null, null, nav_up, null);
            this.footerText.setText(StockListParser.footerTitle);
            final String url = StockListParser.footerUrl;
            if (MyStockFragment1.super.adapter.getFooterViewsCount() == 0) {
                MyStockFragment1.super.adapter.addFooterView(this.footerView);
            }
            this.footerText.setOnClickListener(view -> {
                ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                activityRequestContext.setRequestID(-1);
                activityRequestContext.setUrl(url);
                MyStockFragment1.this.baseActivity.moveNextActivity(WebActivity.class, activityRequestContext);
            });
        }

        // The parser's static footer fields are cleared after use, so a later response without a
        // footer leaves the old text untouched.
        StockListParser.footerTitle = null;
        StockListParser.footerUrl = null;

        this.baseActivity.showSuccessToast(true, type);
        // A set group wins over smart sort. Otherwise, with smart sort on for page 0, rows are
        // rebuilt from sectionStocks in autoRankList order; for example, autorank ids [3,1] put
        // all of section 3 before section 1.
        if (groupIndex >= 0) {
            stockDataContextList = this.groupedStocks.get(this.groupedStocks.keyAt(groupIndex));
            if (null == stockDataContextList) {
                checkGroupIndex();
            } else {
                result = stockDataContextList;
            }
        } else {

            geniusSortState = PreferenceHelper.getInt(baseActivity, "auto_rank");
            if (geniusSortState == 1 && this.pageType == 0 && sectionStocks != null && sectionStocks.size() > 0 && autoRankList != null) {
                result = new ArrayList<>();

                for (int i = 0; i < autoRankList.size(); i++) {
                    List<StockDataContext> section = this.sectionStocks.get(autoRankList.get(i));
                    result.addAll(section);
                }

                currentStocks = result;
            }
        }

        // Column sort on page 0 with smart sort visible and on sorts inside each section and keeps
        // the section order; in every other case the whole list is sorted with StockComparator.
        if (sortDirection >= 0) {
            if (this.pageType == 0 && geniusSortState == 1 && geniusSortLayout.getVisibility() == View.VISIBLE) {
                if (sectionStocks != null && sectionStocks.size() > 0) {
                    result.clear();

                    for (int i = 0; i < autoRankList.size(); i++) {
                        List<StockDataContext> section = this.sectionStocks.get(autoRankList.get(i));
                        Collections.sort(section, new StockComparator(sortDirection, sortType));
                        result.addAll(section);

                    }
                    EventTracker.trackEvent("autorank", "check");

                }
            } else {
                Collections.sort(result, new StockComparator(sortDirection, sortType));
                EventTracker.trackEvent("autorank", "cancel");
            }

        }

        // The final ordered list is cached by OptionalStockManager before it is shown.
        OptionalStockManager.cacheStockList(result);

        updateStockList(result);
    }

    /**
     * Reads "autorank" as an array of strings, each parsed to an int and kept only if
     * sectionStocks has that id; for example ["2","5"] with only section 2 gives [2]. A missing or
     * empty field keeps the previous list. "autonum" updates autoNum when present, and any
     * exception is logged, keeping what was read so far.
     */
    private void parseAutoRankConfig(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if((jsonObject.isNull("autorank") || jsonObject.opt("autorank").equals(""))){
            }else {

                JSONArray rankArray = jsonObject.getJSONArray("autorank");
                autoRankList = new ArrayList<>();
                for (int i = 0; i < rankArray.length(); i++) {

                    int resut = Integer.parseInt((String) rankArray.get(i));

                    boolean isExit = false;
                    for(int j =0; j < sectionStocks.size(); j++){
                        if(sectionStocks.keyAt(j) == resut){
                            isExit = true;
                        }
                    }

                    if(isExit){
                        autoRankList.add(resut);
                    }

                }
            }

            if(!jsonObject.isNull("autonum")){
                autoNum = jsonObject.getInt("autonum");
            }

        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);

        }

    }

    /**
     * 显示推荐自选或空数据界面
     */
    private void updateRecommendState() {
        // Page 0 with fewer than six recommendations gets the plain empty screen; other pages get
        // otherEmptyLayout, whose tap opens search; page 0 with six or more gets the
        // recommendation panel.
        try {
            if (StringUtils.isEmptyList(this.recommendList) || pageType != 0) {
                if(pageType == 0){
                    showMyStockEmpty();
                    return;
                }
                if(null != this.noMystockLayout){
                    this.noMystockLayout.setVisibility(View.GONE);
                }
                if(null != this.floatTitleLayout){
                    floatTitleLayout.setVisibility(View.GONE);
                }
                if(null != this.emptyLine){
                    this.emptyLine.setVisibility(View.GONE);
                }
                if(null != this.recommandStockLayout){
                    this.recommandStockLayout.setVisibility(View.GONE);
                }
                if(null != this.otherEmptyLayout){
                    this.otherEmptyLayout.setVisibility(View.VISIBLE);
                }
                if(null != this.emptyDataImg){
                    this.emptyDataImg.setImageResource(R.drawable.market_addicon);
                }
                if(null != this.emptytext){
                    this.emptytext.setText("");
                }
                if(null != this.otherEmptyLayout){
                    this.otherEmptyLayout.setOnClickListener(view -> {
                        baseActivity.moveNextActivity(LocalSearchActivity.class, null);
                    });
                }
                return;
            }

            //推荐自选有效
            this.networkUnavailableLayout.setVisibility(View.GONE);
            // Six are needed to fill all slots; entries after the sixth match no slot and are not
            // shown.
            boolean isRecommandStock = this.recommendList.size() >= 6 ? true : false;
            if (isRecommandStock) {
                this.emptyLine.setVisibility(View.VISIBLE);
                this.iv_market_add.setVisibility(View.GONE);
                this.recommandStockLayout.setVisibility(View.VISIBLE);
                dataListView.setVisibility(View.GONE);
                // The add area and the recommendation panel split the height 17 to 8 by layout
                // weight.
                LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                addParams.weight = 17;
                addMyStockLayout.setLayoutParams(addParams);
                LinearLayout.LayoutParams recommandParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                recommandParams.weight = 8;
                recommandStockLayout.setLayoutParams(recommandParams);

                for (int i = 0; i < this.recommendList.size(); i++) {
                    StockDataContext item = this.recommendList.get(i);
                    if (i == 0) {
                        stockLayout1.setTag(item);
                        recommand_stock1.setText(item.getStockName());
                        recommand_reason1.setText(item.getNote());
                    }
                    if (i == 1) {
                        stockLayout2.setTag(item);
                        recommand_stock2.setText(item.getStockName());
                        recommand_reason2.setText(item.getNote());
                    }
                    if (i == 2) {
                        stockLayout3.setTag(item);
                        recommand_stock3.setText(item.getStockName());
                        recommand_reason3.setText(item.getNote());
                    }
                    if (i == 3) {
                        stockLayout4.setTag(item);
                        recommand_stock4.setText(item.getStockName());
                        recommand_reason4.setText(item.getNote());
                    }
                    if (i == 4) {
                        stockLayout5.setTag(item);
                        recommand_stock5.setText(item.getStockName());
                        recommand_reason5.setText(item.getNote());
                    }
                    if (i == 5) {
                        stockLayout6.setTag(item);
                        recommand_stock6.setText(item.getStockName());
                        recommand_reason6.setText(item.getNote());
                    }
                }

            } else {
                showMyStockEmpty();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Shows only the add prompt: the list, divider and recommendations are hidden and the add
     * layout takes weight 20 with a 0 height, so the weight sets its size.
     */
    private void showMyStockEmpty() {
        StatisticsManager.trackPage(subActivity, "");
        dataListView.setVisibility(View.GONE);
        noMystockLayout.setVisibility(View.VISIBLE);
        if(null != floatTitleLayout)
        {
            floatTitleLayout.setVisibility(View.GONE);
        }
        emptyLine.setVisibility(View.GONE);
        iv_market_add.setVisibility(View.VISIBLE);
        recommandStockLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        addParams.weight = 20;
        addMyStockLayout.setLayoutParams(addParams);
    }


    /**
     * True only for the saved value 1.
     */
    public boolean isGeniusSortOn() {
        return geniusSortState == 1;
    }

    /**
     * A group index past the available groups is reset, which also resets the column sort and
     * reloads.
     */
    private void checkGroupIndex() {
        if (this.groupIndex >= this.groupedStocks.size()) {
            this.groupIndex = -1;
            resetSortState();
        }
    }

    public int getAutoNum() {
        return autoNum;
    }

    /**
     * Draws one stock per row straight from the fragment's stockDataList, userSignList,
     * cachedStockList and advertiseList.
     */
    private class StockAdapter extends RecyclerListBaseAdapter<StockDataContext> {

        private LayoutInflater inflater = LayoutInflater.from(MyStockFragment1.this.baseActivity);

        @Override
        public int getItemCount() {
            return MyStockFragment1.this.stockDataList == null ? 0 : MyStockFragment1.this.stockDataList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            StockAdapter.StockViewHolder tempViewHolder = new StockAdapter.StockViewHolder(this.inflater.inflate(R.layout.item_mystock_new, parent, false));
            return tempViewHolder;
        }


        @Override
        public long getItemId(int position) {
            // Ids are the position minus one.
            return position - 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int ActivityRequestContext) {
            bindViewHolder((StockAdapter.StockViewHolder) holder, ActivityRequestContext);
        }

        private void bindViewHolder(final StockAdapter.StockViewHolder viewHolder, final int position) {
            int size = MyStockFragment1.this.stockDataList.size();
            // The last row hides its divider; all others show it.
            if (position == size - 1) {//移除最后一个条目分割线
                viewHolder.dividerLine.setVisibility(View.GONE);
            } else {
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
            }

            // Only row 0 shows the column header built into the item layout, redrawn from the
            // current sort state; the smart-sort part appears only on page 0.
            if (position == 0) {
                viewHolder.zixuanTitleLayout.setVisibility(View.VISIBLE);
                bindRowHeader(viewHolder);
                if (MyStockFragment1.this.geniusSortState == 1)
                {
                    viewHolder.geniusSortImage.setImageResource(R.drawable.market_sort_selected);
                } else
                {
                    viewHolder.geniusSortImage.setImageResource(R.drawable.market_sort_unselected);
                }

                //智能排序Layout根据Tab 动态显示
                if (pageType == 0) {
                    viewHolder.geniusSortLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.geniusSortLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.zixuanTitleLayout.setVisibility(View.GONE);
            }
            StockDataContext it = null;

            if (MyStockFragment1.this.stockDataList.size() > 0) {
                it = MyStockFragment1.this.stockDataList.get(position);
                viewHolder.nameCodeText.setTextSize(17);
                viewHolder.codeText.setTextSize(11);
                viewHolder.nameCodeText.setText(it.getStockName());
                viewHolder.codeText.setText(it.getStockCode());

                viewHolder.newPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                viewHolder.newPriceText.setTextColor(ColorUtil.getRiseFallColor(it.getChangeRateShow()));
                viewHolder.newPriceText.setText(ColorUtil.formatPrice(it.getNewPrice()));
                viewHolder.changeRateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                viewHolder.changeRateText.setTextColor(ColorUtil.getRiseFallColor(it.getChangeRateShow()));
                viewHolder.changeRateText.setText(ColorUtil.formatChangeRate(it.getChangeRateShow()));
                // A long press opens the action popup for this position and returns false, so the
                // event is reported as not consumed.
                viewHolder.itemView.setOnLongClickListener(v -> {
                    showItemPopup(viewHolder.popMeasureLayout, position);
                    return false;
                });

                // Looks up this stock in the previous snapshot by inner code. If either rate
                // string changed, the prices with signs removed are compared: up gives a red
                // background, down green, equal the default. Example: 12.30 to 12.45 is red. The
                // background fades in over 900 ms and the snapshot takes the new values so the
                // same change flashes only once. Prices must parse as doubles.
                for (int i = 0; i < cachedStockList.size(); i++) {
                    StockDataContext stockCurrent = cachedStockList.get(i);
                    if (stockCurrent.getInnerCode().equals(it.getInnerCode())) {
                        if(!stockCurrent.getChangeRate().equals(it.getChangeRate()) || !stockCurrent.getChangeRateShow().equals(it.getChangeRateShow())){
                            String newPrice1 = stockCurrent.getNewPrice();
                            String newPrice2 = it.getNewPrice();
                            newPrice1 = newPrice1.replace("+", "").replace("-", "");
                            newPrice2 = newPrice2.replace("+", "").replace("-", "");
                            double price1 = Double.parseDouble(newPrice1);
                            double price2 = Double.parseDouble(newPrice2);

                            if (price2 > price1) {
                                viewHolder.changeBgLayout.setBackgroundResource(R.drawable.shape_mystock_red_bg);

                            } else if (price2 < price1) {
                                viewHolder.changeBgLayout.setBackgroundResource(R.drawable.shape_mystock_green_bg);
                            } else
                            {
                                viewHolder.changeBgLayout.setBackgroundResource(R.drawable.functionmystockselector);

                            }
                            stockCurrent.setChangeRate(it.getChangeRate());
                            stockCurrent.setChangeRateShow(it.getChangeRateShow());
                            stockCurrent.setNewPrice(it.getNewPrice());
                            ObjectAnimator anim = ObjectAnimator.ofFloat(
                                    viewHolder.changeBgLayout, "alpha",
                                    new float[] { 0.0F, 1.0F });
                            anim.setDuration(900);
                            anim.setInterpolator(new AnimInterpolator());
                            anim.setRepeatMode(ValueAnimator.REVERSE);
                            anim.start();

                            cachedStockList.set(i, stockCurrent);
                        }

                    }
                }

                // Long text gets smaller fonts: change text over 9 characters drops to 14 sp,
                // names over 6 characters drop to 14.
                if (it.getChangeRateShow().length() > 9) {
                    viewHolder.changeRateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    viewHolder.changeRateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

                if (it.getStockName().length() > 6) {
                    viewHolder.nameCodeText.setTextSize(14);
                } else {
                    viewHolder.nameCodeText.setTextSize(17);
                }

                // Values "1" or "2" show the three extra price fields with an outlined tag; every
                // other value hides them.
                if ("1".equals(it.getUspqphshow()) || "2".equals(it.getUspqphshow())) {
                    viewHolder.usTag2Text.setVisibility(View.VISIBLE);
                    viewHolder.usPriceText.setVisibility(View.VISIBLE);
                    viewHolder.usUpDownText.setVisibility(View.VISIBLE);
                    GradientDrawable GDTag2 = (GradientDrawable) viewHolder.usTag2Text.getBackground();
                    GDTag2.setStroke(1, MyStockFragment1.this.baseActivity.getResColor(R.color.C3));
                    GDTag2.setColor(MyStockFragment1.this.baseActivity.getResColor(R.color.transparent));
                    GDTag2.setCornerRadius(2.0F);
                    if ("1".equals(it.getUspqphshow())) {
                        viewHolder.usTag2Text.setText("");
                    } else if ("2".equals(it.getUspqphshow())) {
                        viewHolder.usTag2Text.setText("");
                    }

                    viewHolder.usPriceText.setText(it.getUspx());
                    viewHolder.usUpDownText.setText(it.getUsupdownrate());

                } else {
                    viewHolder.usTag2Text.setVisibility(View.GONE);
                    viewHolder.usPriceText.setVisibility(View.GONE);
                    viewHolder.usUpDownText.setVisibility(View.GONE);
                }

                // Only market "20" shows the two tags; "19" and all other markets hide them.
                if (it.getStockMarket().equals("19") || it.getStockMarket().equals("20")) {
                    if (it.getStockMarket().equals("20")) {
                        viewHolder.tag1Text.setVisibility(View.VISIBLE);
                        viewHolder.tag2Text.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tag1Text.setVisibility(View.GONE);
                        viewHolder.tag2Text.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tag1Text.setVisibility(View.GONE);
                    viewHolder.tag2Text.setVisibility(View.GONE);
                }
                // The delay tag shows only for the value "1".
                if (!StringUtils.isEmpty(it.getDelay())) {
                    if ("1".equals(it.getDelay())) {
                        viewHolder.delayText.setVisibility(View.VISIBLE);
                        GradientDrawable GDTag2 = (GradientDrawable) viewHolder.delayText.getBackground();
                        GDTag2.setStroke(1, MyStockFragment1.this.baseActivity.getResColor(R.color.C3));
                        GDTag2.setColor(MyStockFragment1.this.baseActivity.getResColor(R.color.transparent));
                        GDTag2.setCornerRadius(2.0F);
                    } else {
                        viewHolder.delayText.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.delayText.setVisibility(View.GONE);
                }
                // Rows are recycled, so every tag and icon is hidden first and then shown again
                // only by a matching sign entry.
                viewHolder.signTag.setVisibility(View.GONE);
                viewHolder.financingTag.setVisibility(View.GONE);
                viewHolder.shortSellTag.setVisibility(View.GONE);
                viewHolder.remindIcon.setVisibility(View.GONE);
                viewHolder.alertIcon.setVisibility(View.GONE);
                viewHolder.newStockTag.setVisibility(View.GONE);


                // Only the first sign entry with this inner code applies; the loop stops after it.
                for (GetUserStockSign.ListBean info : MyStockFragment1.this.userSignList) {
                    if (it.getInnerCode().equals(info.getInnercode())) {
                        if (info.getStocktype() == 2) {

                            GradientDrawable GDTag2 = (GradientDrawable) viewHolder.newStockTag.getBackground();
                            GDTag2.setColor(MyStockFragment1.this.baseActivity.getResColor(R.color.C15));

                            viewHolder.newStockTag.setVisibility(View.VISIBLE);
                            viewHolder.newStockTag.setText("");
                        } else if (info.getStocktype() == 1) {
                            GradientDrawable GDTag2 = (GradientDrawable) viewHolder.newStockTag.getBackground();
                            GDTag2.setColor(MyStockFragment1.this.baseActivity.getResColor(R.color.C15));

                            viewHolder.newStockTag.setVisibility(View.VISIBLE);
                            viewHolder.newStockTag.setText("");
                        }


                        if (info.getSign() == 1 || info.getSign() == 2) {
                            viewHolder.signTag.setText("");
                            GradientDrawable GDTag2 = (GradientDrawable) viewHolder.signTag.getBackground();
                            GDTag2.setColor(MyStockFragment1.this.baseActivity.getResColor(R.color.C17));
                            viewHolder.signTag.setVisibility(View.VISIBLE);
                        }

                        if (info.getIsmargin() == 1) {
                            viewHolder.financingTag.setVisibility(View.VISIBLE);
                            GradientDrawable GDTag2 = (GradientDrawable) viewHolder.financingTag.getBackground();
                            GDTag2.setCornerRadius(2.0F);
                            GDTag2.setStroke(1, MyStockFragment1.this.baseActivity.getResColor(R.color.C3));
                        }

                        if (info.getIsshortsell() == 1) {
                            viewHolder.shortSellTag.setVisibility(View.VISIBLE);
                            GradientDrawable GDTag2 = (GradientDrawable) viewHolder.shortSellTag.getBackground();
                            GDTag2.setCornerRadius(2.0F);
                            GDTag2.setStroke(1, MyStockFragment1.this.baseActivity.getResColor(R.color.C3));
                        }

                        // The remind icon depends on the stored state of this event; the price
                        // alert icon shows when haspricewarn is 1.
                        MyStockFragment1.this.updateAlertIcon(info.getInnercode(), info.getEventid(), viewHolder.remindIcon);
                        if (info.getHaspricewarn() == 1) {
                            viewHolder.alertIcon.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }

                MarketTypeResolver.setMarketTag(it.getStockMarket(), viewHolder.marketText, viewHolder.marketText, MyStockFragment1.this.baseActivity);
            }
            // The ad text is set again on each bind with the same four-ad index mapping as
            // parseSignData.
            if (!StringUtils.isEmptyList(MyStockFragment1.this.advertiseList) && MyStockFragment1.this.advertiseList.size() == 4) {
                if (MyStockFragment1.this.pageType < MyStockFragment1.this.advertiseList.size()) {
                    int index;
                    if (3 == MyStockFragment1.this.pageType)
                    {
                        index = 1;
                    }
                    else if (1 == MyStockFragment1.this.pageType)
                    {
                        index = 3;
                    }
                    else
                    {
                        index = MyStockFragment1.this.pageType;
                    }

                    MyStockFragment1.this.adTitleText.setText(MyStockFragment1.this.advertiseList.get(index).getTitle());
                    MyStockFragment1.this.adGoText.setText(MyStockFragment1.this.advertiseList.get(index).getLinkname());
                }

            }

        }

        /**
         * Holds every view of one row, found by id in bindViews; the title and sort fields belong
         * to the header shown only in row 0.
         */
        class StockViewHolder extends RecyclerView.ViewHolder {
            LinearLayout itemLayout;
            LinearLayout popMeasureLayout;


            TextView newPriceText;
            TextView changeRateText;
            LinearLayout newPriceLayout;
            LinearLayout rateLayout;


            TextView nameCodeText;
            TextView tag1Text;
            TextView tag2Text;
            TextView marketText;
            TextView delayText;

            TextView codeText;
            TextView newStockTag;
            TextView signTag;
            View financingTag;
            View shortSellTag;

            ImageView remindIcon;
            ImageView alertIcon;

            View dividerLine;

            LinearLayout changeBgLayout;
            TextView stockNameText;

            TextView usTag2Text;
            TextView usPriceText;
            TextView usUpDownText;

             /*智能排序*/
            LinearLayout geniusSortLayout;
            ImageView geniusSortImage;

            LinearLayout stockNameTitle;

            /*以下控件用作添加条目时表头RowHeader里面*/
            TextView titlePriceText;
            TextView titleChangeText;
            ImageView stockRiseImage;
            ImageView blockRiseImage;
            ImageView stockRiseSign;
            ImageView blockRiseSign;

            //zixuanTitleLayout表头
            RelativeLayout zixuanTitleLayout;


            public StockViewHolder(View viewItem) {
                super(viewItem);
                this.bindViews(this, viewItem);
            }

            private void bindViews(StockAdapter.StockViewHolder viewHolder, View viewItem) {
                viewHolder.nameCodeText = (TextView) viewItem.findViewById(R.id.name_code_tv);
                viewHolder.newPriceText = (TextView) viewItem.findViewById(R.id.best_new_price_tv);
                viewHolder.newStockTag = (TextView) viewItem.findViewById(R.id.stock_new_img);
                viewHolder.changeRateText = (TextView) viewItem.findViewById(R.id.up_down_value_tv);
                viewHolder.signTag = (TextView) viewItem.findViewById(R.id.stock_sign_img);
                viewHolder.marketText = (TextView) viewItem.findViewById(R.id.tv_market_img);
                viewHolder.delayText = (TextView) viewItem.findViewById(R.id.tv_delay_img);
                viewHolder.codeText = (TextView) viewItem.findViewById(R.id.code_value_tv);
                viewHolder.tag1Text = (TextView) viewItem.findViewById(R.id.tv_tag1);
                viewHolder.tag2Text = (TextView) viewItem.findViewById(R.id.tv_tag2);
                viewHolder.dividerLine = viewItem.findViewById(R.id.dividerLine);
                viewHolder.itemLayout = (LinearLayout) viewItem.findViewById(R.id.itemLayout);

                viewHolder.usTag2Text = (TextView) viewItem.findViewById(R.id.tv_us_tag2);
                viewHolder.usPriceText = (TextView) viewItem.findViewById(R.id.tv_us_tag_price);
                viewHolder.usUpDownText = (TextView) viewItem.findViewById(R.id.tv_us_tag_updownrate);

                viewHolder.changeBgLayout = (LinearLayout) viewItem.findViewById(R.id.changeBgLayout);

                viewHolder.geniusSortLayout = (LinearLayout) viewItem.findViewById(R.id.geniusSortLayout);
                viewHolder.geniusSortImage = (ImageView) viewItem.findViewById(R.id.iv_genius_sort);

                viewHolder.stockNameTitle = (LinearLayout) viewItem.findViewById(R.id.stockNameTitle);
                viewHolder.titlePriceText = (TextView) viewItem.findViewById(R.id.newPrice);
                viewHolder.titleChangeText = (TextView) viewItem.findViewById(R.id.changeRate);
                viewHolder.stockRiseImage = (ImageView) viewItem.findViewById(R.id.stockRiseImg);
                viewHolder.blockRiseImage = (ImageView) viewItem.findViewById(R.id.blockRiseImg);
                viewHolder.stockRiseSign = (ImageView) viewItem.findViewById(R.id.stockRiseSign);
                viewHolder.blockRiseSign = (ImageView) viewItem.findViewById(R.id.blockRiseSign);
                viewHolder.newPriceLayout = (LinearLayout) viewItem.findViewById(R.id.newPriceLayout);
                viewHolder.rateLayout = (LinearLayout) viewItem.findViewById(R.id.rateLayout);
                viewHolder.zixuanTitleLayout = (RelativeLayout) viewItem.findViewById(R.id.zixuanTitleLayout);

                viewHolder.financingTag = viewItem.findViewById(R.id.tv_financing_img);
                viewHolder.shortSellTag = viewItem.findViewById(R.id.tv_shortsell_img);
                viewHolder.alertIcon = (ImageView) viewItem.findViewById(R.id.iv_alert);
                viewHolder.remindIcon = (ImageView) viewItem.findViewById(R.id.iv_remind);
                viewHolder.popMeasureLayout = (LinearLayout) viewItem.findViewById(R.id.popMeasureLayout);
                viewHolder.stockNameText = (TextView) viewItem.findViewById(R.id.stockName);


            }
        }
    }

    /**
     * An empty event id hides the icon. An event not yet stored is saved with status 0 and shows
     * the icon; otherwise the first stored entry decides: status 0 shows it and any other status
     * hides it, as after onItemClicked stores status 1.
     */
    private void updateAlertIcon(String innerCode, String eventId, ImageView remindIcon) {
        if (StringUtils.isEmpty(eventId)) {
            remindIcon.setVisibility(View.GONE);
            return;
        }
        List<StockEventEntity> cached = CacheManager.getEventCache().query(innerCode, eventId);
        if (StringUtils.isEmptyList(cached)) {
            StockEventEntity eventEntity = new StockEventEntity(innerCode, eventId, 0);
            CacheManager.getEventCache().insert(eventEntity);
            remindIcon.setVisibility(View.VISIBLE);
        }
        else if (cached.get(0).getStatus() == 0) {
            remindIcon.setVisibility(View.VISIBLE);
        } else {
            remindIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The subscription list is built only when null, so a later list keeps the old set until pause
     * or stopPush clears it; delayed stocks (delay "1") get no push.
     */
    public void initSubscribe(List<StockDataContext> stockDataList) {
        if (subscribeList == null) {
            subscribeList = new ArrayList<>();
            for (StockDataContext stockDataContext : stockDataList) {
                QuoteData pushMessage = new QuoteData();
                pushMessage.setSymbol(stockDataContext.getStockCode());
                pushMessage.setMarket(stockDataContext.getStockMarket());
                //如果不是延时
                if (!"1".equals(stockDataContext.getDelay())) {
                    subscribeList.add(pushMessage);
                }
            }
        }
        sendSubscribe();
    }

    /**
     * A new client is made only when none is connected and the tab is active and visible; any old
     * client is closed first. The subscription itself is sent from onConnected, so nothing is sent
     * here when already connected.
     */
    private void sendSubscribe() {
        boolean isConnected = this.pushClient == null || !this.pushClient.isConnected() ? false : true;
        if (!isConnected && -1 != this.currentTab && visibleToUser) {
            if (this.pushClient != null) {
                this.pushClient.close();
            }
            this.pushClient = new QuoteSocketClient();
            this.pushClient.init("", 8991, QuotePacketCodec.newCodec());
            this.pushClient.setListener(this);
            this.pushClient.connect();
        }
    }

    /**
     * Subscribes the list with packet type 106, the same type onMessage accepts.
     */
    private void sendSubscribeRequest() {
        if (this.pushClient != null && subscribeList != null && subscribeList.size() > 0) {
            this.pushClient.send(QuotePacketCodec.buildSubscribe(106, subscribeList));
        }
    }

    private void sendUnsubscribe() {
        if (this.pushClient != null && subscribeList != null && subscribeList.size() > 0) {
            this.pushClient.send(QuotePacketCodec.buildUnsubscribe(106, subscribeList));
        }
    }

    @Override
    public void onMessage(String data) {
        LogUtil.logWithTag("data:", data);
        QuoteData pushMessage = QuotePacketCodec.parse(data);
        if (pushMessage.getPacketType() == 106) {
            updatePushItem(pushMessage);
        }
    }

    /**
     * Every row with the pushed inner code gets the new price, rates and extra fields and is
     * redrawn on its own; cachedStockList still has the old rate, so bindViewHolder flashes the
     * row.
     */
    private void updatePushItem(QuoteData pushMessage) {
        if (stockDataList != null && stockDataList.size() > 0 && pushMessage != null) {
            for (int j = 0; j < stockDataList.size(); j++) {
                if (stockDataList.get(j).getInnerCode().equals(pushMessage.getInnerCode())) {
                    StockDataContext entityInner = stockDataList.get(j);
                    entityInner.setNewPrice(pushMessage.getNewPrice());
                    entityInner.setChangeRate(pushMessage.getChangeRate());
                    entityInner.setChangeRateShow(pushMessage.getChangeRateShow());
                    entityInner.setUspqphshow(pushMessage.getUspqphshow());
                    entityInner.setUspx(pushMessage.getUspx());
                    entityInner.setUsupdownrate(pushMessage.getUsupdownrate());
                    stockDataList.set(j, entityInner);
                    adapter.notifyItemChanged(j);
                }
            }
        }
    }

    @Override
    public void onConnected() {
        sendSubscribeRequest();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        this.visibleToUser = false;
        if (this.pushClient != null && this.pushClient.isConnected()) {
            this.pushClient.disconnect();
            this.subscribeList = null;
        }
        subActivity.stopRefresh(32);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (this.pushClient != null) {
            this.pushClient.disconnect();
            this.subscribeList = null;
        }
    }


    /**
     * Sticky, so a login posted while this fragment was not registered is still handled; the event
     * is removed so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogIn(LoginEvent event) {
        this.checkAccountAndShowAd();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * A user change reloads the list once; the sticky event is removed first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogIn(UserChangeEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        requestData();
        LogUtil.log("自选加载"+"+UserDeviceLoginEvent");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.actionHandler != null) {
            this.actionHandler.removeCallbacksAndMessages(null);
        }
        if (this.delayHandler != null)
        {
            this.delayHandler.removeCallbacksAndMessages(null);
        }
        if (this.pushClient != null) {
            sendUnsubscribe();
            this.pushClient.disconnect();
            this.subscribeList = null;
            this.pushClient = null;
        }
    }

    /**
     * Stops pushes but keeps the client object, so the next sendSubscribe closes and replaces it.
     */
    public void stopPush() {
        if (this.pushClient != null) {
            sendUnsubscribe();
            this.pushClient.disconnect();
            this.subscribeList = null;
        }
    }


    /**
     * Tab indexes 0, 1, 2 and 3 belong to pageType 0, 2, 3 and 1; only the matching page is made
     * visible, but currentTab is stored either way.
     */
    public void switchTab(int index) {
        if (myStockFragment == null) {
            return;
        }
        if ((index == 0 && pageType == 0) || (index == 1 && pageType == 2) || (index == 2 && pageType == 3) || (index == 3 && pageType == 1)) {
            myStockFragment.setVisibility(View.VISIBLE);
        }

        this.currentTab = index;

        StatisticsManager.trackPage(this.subActivity, getCacheKey(index));
    }

    /**
     * Uses the same tab-to-page mapping; only the matching page is set to -1 and stops loading.
     */
    public void resetTab(int index) {
        if ((index == 0 && this.pageType == 0) || (index == 1 && this.pageType == 2) || (index == 2 && this.pageType == 3) || (index == 3 && this.pageType == 1)) {
            this.currentTab = -1;
        }
    }

    /**
     * Chooses a base key for index 0 to 3 and adds a suffix for the login state; any other index,
     * such as a -1 sortDirection passed from a click, uses the default base key.
     */
    private String getCacheKey(int index) {
        String cacheKey = "";
        if (0 == index)
        {
            cacheKey = "";
        } else if (1 == index)
        {
            cacheKey = "";
        } else if (2 == index)
        {
            cacheKey = "";
        } else if (3 == index)
        {
            cacheKey = "";
        }

        return UserManager.isLogin() ? cacheKey+"_registereduser" : cacheKey+"_unregistereduser ";
    }


    /**
     * Nothing is done on visibility changes.
     */
    public void onVisibilityChanged(boolean visible) {
    }
}
