/*
 * Shows a review of past IPO subscriptions: total profit, a pie chart of winning versus losing
 * lots and of profit versus loss, a gainers and losers ranking, and per-stock detail lists. All
 * loading goes through the presenter behind HistoryCallback, which reports back through the
 * ReviewDetailView callbacks showHistory, showDetails, showEmpty, showAuthList, onNoAccount and
 * onError. Each request is built from the shared filter state: period tab, selected broker types,
 * sort column and direction, and the broker type passed at launch. onCreate reads that broker type
 * first, binds views, then wires listeners and tabs, and only then issues the first reload. Tab,
 * filter, sort and authorization changes all reload through the same path.
 */
package com.priroren.stock.ipo.newstock.history_review.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.brokerselect.account.AccountIdHelper;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.entity.TitleWholeItem;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.MarketStockTypeCoreKt;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.history_review.constants.ReviewConstants;
import com.priroren.stock.history_review.dialog.BrokerAuthDialog;
import com.priroren.stock.history_review.dialog.BrokerFilterDialog;
import com.priroren.stock.history_review.dialog.ShareDialog;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.history_review.adapter.BrokerProfitDetailAdapter;
import com.priroren.stock.ipo.newstock.history_review.adapter.ProfitStockAdapter;
import com.priroren.stock.ipo.newstock.history_review.adapter.RankingListAdapter;
import com.priroren.stock.ipo.newstock.history_review.adapter.TouchHorizontalScrollView;
import com.priroren.stock.ipo.newstock.history_review.bean.AuthListBean;
import com.priroren.stock.ipo.newstock.history_review.bean.HistoryReviewBean;
import com.priroren.stock.ipo.newstock.history_review.bean.ProfitDetailBean;
import com.priroren.stock.ipo.newstock.sharecard.PieChartStyles;
import com.priroren.stock.quotes.adapter.TitleWholeAdapter;
import com.priroren.stock.quotes.futabdetail.columns.FuTabColumnNames;
import com.priroren.stock.ipo.newstock.history_review.contract.HistoryCallback;
import com.priroren.stock.ipo.newstock.history_review.contract.ReviewDetailView;
import com.priroren.stock.ipo.newstock.history_review.presenter.ProfitPresenter;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.doublescroll.ScrollManager;
import com.priroren.stock.ui.component.tablayout.ProfitTextStyler;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;

import java.util.ArrayList;
import java.util.List;

public class HistoryReviewActivity extends SystemBasicSubActivity
        implements ReviewDetailView, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private TextView titleText;
    private TextView totalProfitText;
    private TextView detailedMarketText;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView brokerAuthButton;
    private CommonTabLayout periodTabLayout;
    private TextView winCountText;
    private TextView averageProfitText;
    private TextView winHistoryText;
    private Group winChartGroup;
    private Group profitChartGroup;
    private Group detailListGroup;
    private Group detailGroup;
    private Group rankingGroup;
    private TextView rankingTipText;
    private RecyclerView rankingRecyclerView;
    private TextView profitSummaryButton;
    private TextView winRateHeaderText;
    private TextView brokerSelectButton;
    private LinearLayout tipLayout;
    private View dividerView;
    private TouchHorizontalScrollView pagerScroll;
    private View winTabButton;
    private TextView winTabLabel;
    private TextView winRateText;
    private View profitTabButton;
    private TextView proffitTabLabel;
    private TextView profitRateText;
    private TextView unwinCountText;
    private TextView profitCountText;
    private TextView balanceCountText;
    private TextView loseCountText;
    private TextView marketText;
    private RecyclerView historyDetailPagerRv;
    private PieChart pieChart;
    private View dataLayoutLl;
    private RecyclerView historyDetailRv;//新股详细历史记录
    private RecyclerView resultRv;//新股详细结果
    private ConstraintLayout mrootView;
    private View loadingView;//loadingView
    private HistoryReviewBean.DataBean.LotWinningDataBean mLotWinningDataBean;//中签数据
    private HistoryReviewBean.DataBean.LotWinningProfitDataBean mLotWinningProfitDataBean;//盈亏数据
    /**
     * Replaced by the server list in bindRankingLists; the ranking click listener reads this field
     * when clicked, so it toggles items in the most recently bound list.
     */
    private List<HistoryReviewBean.DataBean.RankingListsBean> mRankingListsBean = new ArrayList<>();//涨跌排行
    private RankingListAdapter mRankingListAdapter;//涨跌排行Adapter
    private TitleWholeAdapter ipoResultAdapter;//新股结果Adapter
    private ProfitStockAdapter profitStockAdapter;
    private BrokerProfitDetailAdapter brokerProfitDetailAdapter;
    /**
     * Win chart data set, built on the first non-null winning data and later refilled through
     * setValues, so the same object stays in pieDatas and onClick can remove it by reference.
     */
    private PieDataSet pieDataSet;
    /**
     * Profit chart counterpart of pieDataSet, built and reused the same way.
     */
    private PieDataSet pieDataSet1;

    /**
     * Created while the activity is constructed, with the activity as its view, so every callback
     * below comes from this one presenter.
     */
    private HistoryCallback presenter = new ProfitPresenter(this);
    /**
     * resultRv is registered with this helper in initData.
     */
    private ScrollManager doubleScrollHelper = new ScrollManager();

    private ShareDialog shareDialog;
    private BrokerFilterDialog brokerFilterDialog;
    private BrokerAuthDialog brokerAuthDialog;
    private CommonDialog profitRateExplainDialog;

    /**
     * Both start empty and are filled from the review data in bindReviewData; detailedMarket is
     * the market passed when a detail row opens a stock page.
     */
    private String market = "";
    private String detailedMarket = "";
    /**
     * Index of the selected period tab, 0 to 3; it picks the title, the cache slot in showHistory
     * and the period sent with every request.
     */
    private int periodType = 0;//默认展示全部
    /**
     * Seeded with a single 0 in initData, which updateBrokerLabel reads as all brokers; a filter
     * confirm replaces it with a copy of the dialog's types.
     */
    private List<Integer> brokerTypes = new ArrayList<>();
    private List<AuthListBean.DataBean> selectedBrokerCodes = new ArrayList<>();
    /**
     * Last sort key and direction sent with requestPage; both start at 0 and are kept by
     * reloadData, so tab and broker changes keep the chosen sort.
     */
    private int sortType = 0;
    private int isAsc = 0;
    /**
     * Holds the single header item of the result table, whose six type fields record the sort
     * arrow state of each column.
     */
    private List<TitleWholeItem> listData = new ArrayList<>();
    private List<ProfitDetailBean.DataBean.DetailsBean> detailsBeans = new ArrayList<>();

    /**
     * Starts at 1024, so the win chart is the one shown first.
     */
    private int chartType = 1024;
    private List<PieEntry> winEntries = new ArrayList<>();//中签数据
    private List<PieEntry> profitEntries = new ArrayList<>();//盈亏数据
    private String profitRate = "";
    private String winRate = "";
    private PieData pieDatas = new PieData();//可复用
    /**
     * Filled from resources in initData before any data arrives; the win and profit data sets take
     * their slice colors from these arrays by entry index.
     */
    private int[] winColor;
    private int[] profitColor;
    /**
     * Total subscriptions, printed in the centre of the win chart; number below is the total for
     * the profit chart centre.
     */
    private int totalNumber;
    private int number;
    /**
     * Read from the launch extra, default 0; the value 2 hides the auth entry, fixes the broker
     * label and disables the broker filter.
     */
    private int brokerType;
    /**
     * Cleared in reloadData and set in showAuthList, so onNoAccount only calls updateAuthState
     * after the account list has arrived for the current load.
     */
    private boolean initAccountDone = false;
    /**
     * Cleared on each reload and set by onNoAccount; passed to the auth dialog to decide whether
     * it shows its selection.
     */
    private boolean isAuth = false;
    private boolean isAuth2 = false;//brokerType为2的券商是否授权
    /**
     * Last data handed to bindReviewData, possibly null; a tab change rebinds it at once and the
     * share dialog reads it.
     */
    private HistoryReviewBean.DataBean historyReviewBean = null;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public void netChanged(boolean isNetOk) {
        // no-op
    }

    private void updateAuthState(boolean b) {
        // no-op
    }


    /**
     * Not logged in means the router call runs and nothing starts. For broker type 2 a non-empty
     * second fund account id is also required; otherwise a toast shows and the activity is not
     * launched.
     */
    public static void launch(Context context, int brokerType) {
        if (!UserSession.isLoggedIn()) {
            ScreenRouter.showProgressDefaultPrimary();
            return;
        }
        if (2 == brokerType) {
            String fullFundAccountId2 = StockUtils.getFullFundAccountId2();
            if (StockCommonUtils.isEmpty(fullFundAccountId2)) {
                ToastTool.showToast("星河未开户入金");
                return;
            }
        }
        Intent intent = new Intent(context, HistoryReviewActivity.class);
        // The new-task flag lets this be called with a non-activity context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // onCreate reads this same key back, with 0 when it is missing.
        intent.putExtra("assignBrokertype", brokerType);
        context.startActivity(intent);
    }


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_ipo_review);

    }

    /**
     * Looks up every view and sets up both detail lists. Both adapters start on the same
     * detailsBeans list, and both click listeners read the detailsBeans field when clicked. That
     * way a tap at position p opens the p-th stock of the latest list handed over by showDetails.
     */
    private void initView() {
        mrootView = (ConstraintLayout) findViewById(R.id.main_layout);
        backButton = (ImageView) findViewById(R.id.iv_common_back);
        titleText = (TextView) findViewById(R.id.title_tv);
        totalProfitText = (TextView) findViewById(R.id.tv_history_total_profit);
        detailedMarketText = (TextView) findViewById(R.id.tv_detailed_market);
        shareButton = (ImageView) findViewById(R.id.iv_common_share);
        dataLayoutLl = (View) findViewById(R.id.data_layout_ll);
        brokerAuthButton = (TextView) findViewById(R.id.tv_broker_auth);
        profitSummaryButton = (TextView) findViewById(R.id.tv_profit_summary);
        dividerView = (View) findViewById(R.id.divider);
        winRateHeaderText = (TextView) findViewById(R.id.tv_win_rate);
        brokerSelectButton = (TextView) findViewById(R.id.tv_broker_select);
        winTabButton = (View) findViewById(R.id.win_tab);
        profitTabButton = (View) findViewById(R.id.profit_tab);
        winTabLabel = (TextView) findViewById(R.id.tv_win);
        proffitTabLabel = (TextView) findViewById(R.id.profit_tab_label);
        winRateText = (TextView) findViewById(R.id.win_rate);
        profitRateText = (TextView) findViewById(R.id.profit_rate);
        pieChart = (PieChart) findViewById(R.id.pie_chart);
        winChartGroup = (Group) findViewById(R.id.win_chart_container);
        profitChartGroup = (Group) findViewById(R.id.profit_chart_container);
        detailListGroup = (Group) findViewById(R.id.detail_list_container) ;
        detailGroup = (Group) findViewById(R.id.detail_container) ;
        winCountText = (TextView) findViewById(R.id.win_count) ;
        unwinCountText = (TextView) findViewById(R.id.unwin_count) ;
        profitCountText = (TextView) findViewById(R.id.profit_count) ;
        balanceCountText = (TextView) findViewById(R.id.balanceCount) ;
        loseCountText = (TextView) findViewById(R.id.lose_count) ;
        marketText = (TextView) findViewById(R.id.detailedMarket) ;
        averageProfitText = (TextView) findViewById(R.id.tv_average_profit) ;
        winHistoryText = (TextView) findViewById(R.id.tv_win_history) ;
        rankingGroup = (Group) findViewById(R.id.ranking_container) ;
        rankingTipText = (TextView) findViewById(R.id.ranking_tip) ;
        rankingRecyclerView = (RecyclerView) findViewById(R.id.ranking_rv) ;
        resultRv = (RecyclerView) findViewById(R.id.result_rv) ;
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout) ;
        pagerScroll = (TouchHorizontalScrollView) findViewById(R.id.pager_scroll) ;
        historyDetailRv = (RecyclerView) findViewById(R.id.historyDetailRv) ;
        historyDetailPagerRv = (RecyclerView) findViewById(R.id.historyDetailPagerRv) ;
        periodTabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);

        // The two detail lists show the same rows: historyDetailRv as a vertical list,
        // historyDetailPagerRv as a one-item-per-page strip.
        historyDetailRv.setLayoutManager(new LinearLayoutManager(this));
        historyDetailPagerRv.setLayoutManager(new LinearLayoutManager(this));

        profitStockAdapter = new ProfitStockAdapter(detailsBeans);
        brokerProfitDetailAdapter = new BrokerProfitDetailAdapter(detailsBeans);

        historyDetailRv.setAdapter(profitStockAdapter);
        historyDetailPagerRv.setAdapter(brokerProfitDetailAdapter);

        profitStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the field, not the adapter, so the adapter must hold the
                // same list; showDetails keeps them in step.
                ProfitDetailBean.DataBean.DetailsBean bean = detailsBeans.get(position);
                ScreenRouter.openStockIfValid(MarketStockTypeCoreKt.getMarketCodeId(detailedMarket), String.valueOf(bean.getInnerCode()), bean.getStockCode(), bean.getStockName(), detailedMarket);
            }
        });

        brokerProfitDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfitDetailBean.DataBean.DetailsBean bean = detailsBeans.get(position);
                ScreenRouter.openStockIfValid(MarketStockTypeCoreKt.getMarketCodeId(detailedMarket), String.valueOf(bean.getInnerCode()), bean.getStockCode(), bean.getStockName(), detailedMarket);
            }
        });

        // PagerSnapHelper makes the pager list settle on one whole item after each scroll or
        // fling.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(historyDetailPagerRv);

        initLoadingView();
    }

    /**
     * Every listener goes to onClick, which switches on view id; this must run after initView, or
     * the fields are still null.
     */
    private void initListener() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        brokerAuthButton.setOnClickListener(this);
        brokerSelectButton.setOnClickListener(this);
        winTabButton.setOnClickListener(this);
        profitTabButton.setOnClickListener(this);
        profitSummaryButton.setOnClickListener(this);

    }

    /**
     * 展示IPO盈亏明细的模块
     */
    private void showResultViews() {
        detailListGroup.setVisibility(View.VISIBLE);
        detailGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the ranking group, so an empty result hides every result section at once.
     */
    private void hideResultViews() {
        detailListGroup.setVisibility(View.GONE);
        rankingGroup.setVisibility(View.GONE);
        detailGroup.setVisibility(View.GONE);
    }

    /**
     * The two chart groups are always toggled together, so exactly one legend block is visible.
     */
    private void showProfitChart() {
        winChartGroup.setVisibility(View.GONE);
        profitChartGroup.setVisibility(View.VISIBLE);
    }

    private void showWinChart() {
        winChartGroup.setVisibility(View.VISIBLE);
        profitChartGroup.setVisibility(View.GONE);
    }

    private void initLoadingView() {
        loadingView = findViewById(R.id.loadingView);
    }

    /**
     * Horizontal so the result columns scroll sideways; the prefetch count equals the number of
     * column names, so a full row of columns is prepared ahead.
     */
    private void initResultLayoutManager(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        layoutManager.setInitialPrefetchItemCount(FuTabColumnNames.columnNames.length);
        resultRv.setLayoutManager(layoutManager);
    }

    /**
     * Each tap flips one row's expand flag and redraws the whole list, so several rows can be open
     * at once.
     */
    private void initRankingList(){
        //禁止RecyclerView嵌套滚动
        rankingRecyclerView.setNestedScrollingEnabled(false);
        rankingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRankingListAdapter = new RankingListAdapter(mRankingListsBean);
        rankingRecyclerView.setAdapter(mRankingListAdapter);
        mRankingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isExpand = mRankingListsBean.get(position).isExpand();
                mRankingListsBean.get(position).setExpand(!isExpand);
                mRankingListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up tabs, chart colors, the ranking list and the sortable result header. It must run
     * after initView, and before the first reloadData, because brokerTypes gets its first value
     * here.
     */
    private void initData() {
        //brokerType为2时隐藏授权入口和选择箭头
        if (2 == brokerType) {
            brokerAuthButton.setVisibility(View.GONE);
            brokerSelectButton.setCompoundDrawables(null, null, null, null);
        }
        // A leading 0 stands for all brokers in updateBrokerLabel, and it is what the first
        // requests send.
        brokerTypes.add(0);

        // Tab order must match periodType: index 0 is all, 1 three months, 2 six months, 3 one
        // year, the same order used by bindReviewData and showHistory. The icon follows the day or
        // night mode in effect when the tabs are built.
        tabEntities.add(new TabEntity("全部", MyApplicationLike.isDayMode() ? R.drawable.svg_time_line_select  : R.drawable.svg_time_line_select_night  , R.drawable.svg_time_line_select_bg));
        tabEntities.add(new TabEntity("近3月", MyApplicationLike.isDayMode() ? R.drawable.svg_time_line_select : R.drawable.svg_time_line_select_night  , R.drawable.svg_time_line_select_bg));
        tabEntities.add(new TabEntity("近6月", MyApplicationLike.isDayMode() ? R.drawable.svg_time_line_select : R.drawable.svg_time_line_select_night  , R.drawable.svg_time_line_select_bg));
        tabEntities.add(new TabEntity("近1年", MyApplicationLike.isDayMode() ?  R.drawable.svg_time_line_select  : R.drawable.svg_time_line_select_night, R.drawable.svg_time_line_select_bg));

        periodTabLayout.setTabData(tabEntities);
        periodTabLayout.setIndicatorColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.white : R.color.color_30311f));
        // On a tab change the old data is rebound first, so the title changes at once, and
        // reloadData then fetches the new period; showHistory rebinds when the answer comes.
        periodTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                periodType = position;
                bindReviewData(periodType, historyReviewBean);
                reloadData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        winColor = getResources().getIntArray(R.array.chart_colors);
        profitColor = getResources().getIntArray(R.array.chart_colors_2);
        //扇形图基础配置
        PieChartStyles.stylePieChartNoLabels(pieChart);
        //涨跌排行
        initRankingList();
        //结果列表
        initResultLayoutManager();
        // The header list is filled with one neutral item before it is given to the adapter, so
        // the click handler can always read index 0.
        ipoResultAdapter = new TitleWholeAdapter();
        resetTitleItems();
        ipoResultAdapter.R0(listData);
        // Maps the tapped column to an order from 1 to 5. Any other id keeps 0, which toggleType1
        // handles. The order indexes ReviewConstants.columnOrder for the sort key. Example:
        // tapping tv_luckyRatio gives order 3, sortType becomes columnOrder[3], and toggleType4
        // flips that column's arrow and sends the request.
        ipoResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int order = 0;
                switch (view.getId()) {
                    case R.id.tv_closingPriceFirstTrading:
                        order = 1;
                        break;
                    case R.id.tv_subscriptionNumber:
                        order = 2;
                        break;
                    case R.id.tv_luckyRatio:
                        order = 3;
                        break;
                    case R.id.tv_turnProfit:
                        order = 4;
                        break;
                    case R.id.tv_profitLoss:
                        order = 5;
                        break;
                }

                sortType = ReviewConstants.columnOrder[order];

                if (!StockCommonUtils.isListEmpty(listData)) {
                    TitleWholeItem titleWholeItem = listData.get(0);
                    switch (order) {
                        case 0:
                            toggleType1(titleWholeItem);
                            break;
                        case 1:
                            toggleType2(titleWholeItem);
                            break;
                        case 2:
                            toggleType3(titleWholeItem);
                            break;
                        case 3:
                            toggleType4(titleWholeItem);
                            break;
                        case 4:
                            toggleType5(titleWholeItem);
                            break;
                        case 5:
                            toggleType6(titleWholeItem);
                            break;
                    }
                }
                // Redraws the header so the changed arrow states show.
                ipoResultAdapter.notifyDataSetChanged();
            }

        });
        // Nested scrolling is turned off so the enclosing scroll view scrolls the page, and the
        // list is registered with the scroll helper that links it to the other scrolling views.
        resultRv.setNestedScrollingEnabled(false);
        resultRv.setAdapter(ipoResultAdapter);
        doubleScrollHelper.addRecyclerView(resultRv);
        resultRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Cycles this column's state 0 to 1 to 2 and back to 0, sending direction 2, 0 and 1
     * respectively. Example from the reset state 2: the first tap sets 0 and sends 1, the second
     * sets 1 and sends 2, the third sets 2 and sends 0. A state outside 0 to 2 sends nothing. The
     * other five columns are always put back to 2, so only one column shows an active sort.
     */
    private void toggleType1(TitleWholeItem titleWholeItem) {
        switch (titleWholeItem.getType1()) {
            case 0:
                titleWholeItem.setType1(1);
                requestSortedData(sortType, 2);
                break;
            case 1:
                titleWholeItem.setType1(2);
                requestSortedData(sortType, 0);

                break;
            case 2:
                titleWholeItem.setType1(0);
                requestSortedData(sortType, 1);
                break;
        }
        titleWholeItem.setType2(2);
        titleWholeItem.setType3(2);
        titleWholeItem.setType4(2);
        titleWholeItem.setType5(2);
        titleWholeItem.setType6(2);
    }

    /**
     * Same cycle as toggleType1, applied to the second column.
     */
    private void toggleType2(TitleWholeItem titleWholeItem) {
        switch (titleWholeItem.getType2()) {
            case 0:
                titleWholeItem.setType2(1);
                requestSortedData(sortType, 2);

                break;
            case 1:
                titleWholeItem.setType2(2);
                requestSortedData(sortType, 0);

                break;
            case 2:
                titleWholeItem.setType2(0);
                requestSortedData(sortType, 1);

                break;
        }
        titleWholeItem.setType1(2);
        titleWholeItem.setType3(2);
        titleWholeItem.setType4(2);
        titleWholeItem.setType5(2);
        titleWholeItem.setType6(2);
    }

    /**
     * Same cycle as toggleType1, applied to the third column.
     */
    private void toggleType3(TitleWholeItem titleWholeItem) {
        switch (titleWholeItem.getType3()) {
            case 0:
                titleWholeItem.setType3(1);
                requestSortedData(sortType, 2);

                break;
            case 1:
                titleWholeItem.setType3(2);
                requestSortedData(sortType, 0);

                break;
            case 2:
                titleWholeItem.setType3(0);
                requestSortedData(sortType, 1);

                break;
        }

        titleWholeItem.setType1(2);
        titleWholeItem.setType2(2);
        titleWholeItem.setType4(2);
        titleWholeItem.setType5(2);
        titleWholeItem.setType6(2);
    }

    /**
     * Same cycle as toggleType1, applied to the fourth column.
     */
    private void toggleType4(TitleWholeItem titleWholeItem) {
        switch (titleWholeItem.getType4()) {
            case 0:
                titleWholeItem.setType4(1);
                requestSortedData(sortType, 2);

                break;
            case 1:
                titleWholeItem.setType4(2);
                requestSortedData(sortType, 0);

                break;
            case 2:
                titleWholeItem.setType4(0);
                requestSortedData(sortType, 1);

                break;
        }
        titleWholeItem.setType1(2);
        titleWholeItem.setType2(2);
        titleWholeItem.setType3(2);
        titleWholeItem.setType5(2);
        titleWholeItem.setType6(2);
    }

    /**
     * Same cycle as toggleType1, applied to the fifth column.
     */
    private void toggleType5(TitleWholeItem titleWholeItem) {
        switch (titleWholeItem.getType5()) {
            case 0:
                titleWholeItem.setType5(1);
                requestSortedData(sortType, 2);

                break;
            case 1:
                titleWholeItem.setType5(2);
                requestSortedData(sortType, 0);
                break;
            case 2:
                titleWholeItem.setType5(0);
                requestSortedData(sortType, 1);
                break;
        }
        titleWholeItem.setType1(2);
        titleWholeItem.setType2(2);
        titleWholeItem.setType3(2);
        titleWholeItem.setType4(2);
        titleWholeItem.setType6(2);
    }

    /**
     * Same cycle as toggleType1, applied to the sixth column.
     */
    private void toggleType6(TitleWholeItem titleWholeItem) {
        switch (titleWholeItem.getType6()) {
            case 0:
                titleWholeItem.setType6(1);
                requestSortedData(sortType, 2);
                break;
            case 1:
                titleWholeItem.setType6(2);
                requestSortedData(sortType, 0);
                break;
            case 2:
                titleWholeItem.setType6(0);
                requestSortedData(sortType, 1);
                break;
        }
        titleWholeItem.setType1(2);
        titleWholeItem.setType2(2);
        titleWholeItem.setType3(2);
        titleWholeItem.setType4(2);
        titleWholeItem.setType5(2);
    }

    /**
     * 按排序列和排序方式请求明细数据
     */
    private void requestSortedData(int sortType, int isAsc) {
        this.sortType = sortType;
        this.isAsc = isAsc;
        presenter.requestPage(periodType, brokerTypes, sortType, isAsc, brokerType);
    }

    /**
     * A null or empty ranking list hides the whole ranking section. The market suffix is set
     * before the rows are handed over, so they format with the current market.
     */
    private void bindRankingLists(HistoryReviewBean.DataBean data) {
        if (!StockCommonUtils.isListEmpty(data.getRankingLists())) {
            mRankingListAdapter.setMarketSuffix(market);
            rankingGroup.setVisibility(View.VISIBLE);
            mRankingListsBean = data.getRankingLists();
            mRankingListAdapter.R0(mRankingListsBean);
        } else {
            rankingGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the win chart from the lot-winning data and the profit chart from the profit data,
     * each only when present. A null half keeps its previous entries, counts, texts and data set.
     * Whichever chart chartType selects is then put into the shared pieDatas and redrawn.
     */
    private void bindLotWinningData(HistoryReviewBean.DataBean data) {
        mLotWinningDataBean = data.getLotWinningData();
        if (mLotWinningDataBean != null) {
            winEntries.clear();
            winRate = mLotWinningDataBean.getWinRate();
            totalNumber = mLotWinningDataBean.getTotalSubscriber();
            // Each label reads as prefix, count with the lot suffix, then the rate; for example 3
            // wins at 30% gives the prefix, 3 and the suffix, then 30%.
            winCountText.setText(SpanTextUtils.with("中签")
                    .append(String.format("%s笔", mLotWinningDataBean.getWinNumber()))
                    .append(String.format(" %s", mLotWinningDataBean.getWinRate()))
                    .setTextSize(DensityUtils.toPx(11.0F))
                    .setBold(false)
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66))
                    .create());
            unwinCountText.setText(SpanTextUtils.with("未中签")
                    .append(String.format("%s笔", mLotWinningDataBean.getLostNumber()))
                    .append(String.format(" %s", mLotWinningDataBean.getLossRate()))
                    .setTextSize(DensityUtils.toPx(11.0F))
                    .setBold(false)
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66))
                    .create());
            // Entry order is win then lost, and winColor is applied by index, so swapping them
            // would swap the colors.
            PieEntry pieEntries1 = new PieEntry(mLotWinningDataBean.getWinNumber());
            PieEntry pieEntries2 = new PieEntry(mLotWinningDataBean.getLostNumber());
            // With both counts zero, the lost entry is given a value of 1, so the pie draws one
            // full grey ring instead of an empty chart.
            if (mLotWinningDataBean.getWinNumber() ==0 && mLotWinningDataBean.getLostNumber() == 0){
                // 如果中签数量和未中签数量都为0，则只显示一个灰色饼图
                pieEntries2.setY(1f);
                winEntries.add(pieEntries2);
                // The data set is created once and then refilled, so the reference held in
                // pieDatas stays valid.
                if (pieDataSet == null) {
                    pieDataSet = new PieDataSet(winEntries, "");

                } else {
                    pieDataSet.setValues(winEntries);
                }
                pieDataSet.setColor(Color.parseColor("#4C93A2B8"));
            }else {
                winEntries.add(pieEntries1);
                winEntries.add(pieEntries2);
                if (pieDataSet == null) {
                    pieDataSet = new PieDataSet(winEntries, "");
                } else {
                    pieDataSet.setValues(winEntries);
                }
                pieDataSet.setColors(winColor);
            }

            // Transparent value text hides the numbers that would otherwise be drawn on each
            // slice.
            pieDataSet.setValueTextColor(Color.TRANSPARENT);


        }
        mLotWinningProfitDataBean = data.getLotWinningProfitData();
        if (mLotWinningProfitDataBean != null) {
            profitEntries.clear();
            profitRate = mLotWinningProfitDataBean.getProfitRate();
            number = mLotWinningProfitDataBean.getTotalNumber();
            profitCountText.setText(SpanTextUtils.with("盈")
                    .append(String.format("%s笔", mLotWinningProfitDataBean.getProfitNumber()))
                    .append(String.format(" %s", mLotWinningProfitDataBean.getProfitRate()))
                    .setTextSize(DensityUtils.toPx(11.0F))
                    .setBold(false)
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66))
                    .create());
            balanceCountText.setText(SpanTextUtils.with("平")
                    .append(String.format("%s笔", mLotWinningProfitDataBean.getBanlaceNumber()))
                    .append(String.format(" %s", mLotWinningProfitDataBean.getBanlaceRate()))
                    .setTextSize(DensityUtils.toPx(11.0F))
                    .setBold(false)
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66))
                    .create());
            loseCountText.setText(SpanTextUtils.with("亏")
                    .append(String.format("%s笔", mLotWinningProfitDataBean.getLoseNumber()))
                    .append(String.format(" %s", mLotWinningProfitDataBean.getLoseRate()))
                    .setTextSize(DensityUtils.toPx(11.0F))
                    .setBold(false)
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66))
                    .create());
            // Entry order is profit, loss, balance, matching the color order in profitColor.
            PieEntry pieEntries1 = new PieEntry(mLotWinningProfitDataBean.getProfitNumber());
            PieEntry pieEntries2 = new PieEntry(mLotWinningProfitDataBean.getLoseNumber());
            PieEntry pieEntries3 = new PieEntry(mLotWinningProfitDataBean.getBanlaceNumber());
            // If all three counts are zero, only the balance entry is kept, forced to 1, and drawn
            // in grey as a full placeholder ring.
            if (mLotWinningProfitDataBean.getProfitNumber() ==0 && mLotWinningProfitDataBean.getLoseNumber() == 0 && mLotWinningProfitDataBean.getBanlaceNumber() == 0){
                // 如果所有数量都为0，则只显示一个灰色饼图
                pieEntries3.setY(1f);
                profitEntries.add(pieEntries3);
                if (pieDataSet1 == null) {
                    pieDataSet1 = new PieDataSet(profitEntries, "");
                } else {
                    pieDataSet1.setValues(profitEntries);
                }
                pieDataSet1.setColor(Color.parseColor("#4C93A2B8"));

            }else {
                profitEntries.add(pieEntries1);
                profitEntries.add(pieEntries2);
                profitEntries.add(pieEntries3);
                if (pieDataSet1 == null) {
                    pieDataSet1 = new PieDataSet(profitEntries, "");
                } else {
                    pieDataSet1.setValues(profitEntries);
                }
                pieDataSet1.setColors(profitColor);
            }

            pieDataSet1.setValueTextColor(Color.TRANSPARENT);

        }
        // 1024 means the win chart and 1026 the profit chart, as set in onClick. The pie data
        // holds exactly one data set, and it must follow the selected tab. If the chosen set was
        // never built, the pie data is left as it was.
        if(chartType == 1024) {
            if (pieDataSet != null) pieDatas.setDataSet(pieDataSet);
            pieChart.setCenterText(String.format("共认购\n%s笔", totalNumber));
            showWinChart();
        } else {
            if (pieDataSet1 != null) pieDatas.setDataSet(pieDataSet1);
            pieChart.setCenterText(String.format("共中签\n%s笔", number));
            showProfitChart();
        }
        // setData is skipped until pieDatas holds a data set, so the chart is never given an empty
        // PieData.
        if (pieDatas.dataSetSize() > 0) pieChart.setData(pieDatas);
        pieChart.invalidate();
        // These rates come from the last non-null halves, so they can be older than the chart when
        // one half is missing.
        winRateText.setText(winRate);
        profitRateText.setText(profitRate);
    }

    /**
     * When the first broker type is 0 the label is the all-brokers text. Otherwise the selected
     * names are joined with commas and the trailing comma is dropped. Example: A and B give A,B;
     * A, B and C give A,B,C followed by the count suffix for 3 brokers. It relies on brokerTypes
     * and selectedBrokerCodes being non-empty, which holds after a non-empty filter confirm.
     */
    private void updateBrokerLabel(int size) {
        if (!brokerTypes.get(0).equals(0)) {
            StringBuilder brokerNames = new StringBuilder();
            if (size > 2) {
                for (AuthListBean.DataBean bean : selectedBrokerCodes) {
                    brokerNames.append(bean.getBrokerName());
                    brokerNames.append(",");
                }
                setBrokerLabel(String.format("%s等%s个券商", brokerNames.substring(0, brokerNames.toString().length() - 1), size));
            } else {
                for (AuthListBean.DataBean bean : selectedBrokerCodes) {
                    brokerNames.append(bean.getBrokerName());
                    brokerNames.append(",");
                }
                setBrokerLabel(brokerNames.toString().substring(0, brokerNames.toString().length() - 1));
            }
        } else {
            setBrokerLabel( "全部券商");
        }
    }

    /**
     * For broker type 2 the label is always the fixed broker name, whatever is passed in.
     */
    private void setBrokerLabel(String brokerName) {
        if (brokerSelectButton != null) {
            brokerSelectButton.setText(2 == brokerType ? "星河券商" : brokerName);
        }
    }

    /**
     * Stores data even when it is null, then sets the title from the period; an unknown period
     * leaves it empty. With data, it updates the market fields, ranking, pie charts, average
     * profit and the beat-the-index line, with colors taken from the sign of the parsed value. The
     * total profit is set only in showHistory, so a tab change shows the old total until the
     * response arrives.
     */
    private void bindReviewData(int periodType, HistoryReviewBean.DataBean data) {
        this.historyReviewBean = data;

        String titleStr = "";
        switch (periodType){
            case 0:
                titleStr = "全部IPO总盈亏";
                break;
            case 1:
                titleStr = "近3月IPO总盈亏";
                break;
            case 2:
                titleStr = "近6月IPO总盈亏";
                break;
            case 3:
                titleStr = "近1年IPO总盈亏";
                break;
        }
        titleText.setText(titleStr);
        if (historyReviewBean != null) {
            market = historyReviewBean.getMarket();
            detailedMarket = historyReviewBean.getDetailedMarket();
            detailedMarketText.setText(StockCommonUtils.getCurrencyName(historyReviewBean.getDetailedMarket()));
            //涨跌排行
            bindRankingLists(historyReviewBean);
            //中签数据
            bindLotWinningData(historyReviewBean);
            // average
            averageProfitText.setText(historyReviewBean.getAverageProfit());
            averageProfitText.setTextColor(StockQuoteFormatter.getValueColor(StockUtils.parseSignedDouble(historyReviewBean.getAverageProfit())));
            winHistoryText.setText(SpanTextUtils.with("跑赢恒生指数")
                    .append(String.format(" %s", historyReviewBean.getWinHis()))
                    .setForegroundColor(StockQuoteFormatter.getValueColor(StockUtils.parseSignedDouble(historyReviewBean.getWinHis())))
                    .create());
        }
    }

    @Override
    public void onClick(View v) {
        // Each case reacts only to the listeners set in initListener.
        switch (v.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_broker_select:
                // For broker type 2 the broker button does nothing. Otherwise it logs the tap and
                // opens the filter dialog, which exists only after showAuthList has run once.
                if (2 != brokerType) {
                    //埋点：券商选择按钮
                    MarketKeyUtil.storeValue(this,"xingu.ipohitory.brokerselectionbtn", "历史回顾_券商选择按钮");
                    if (brokerFilterDialog != null) {
                        if (isFinishing() || isDestroyed()) return;
                        brokerFilterDialog.show();
                    }
                    return;
                }
                break;
            case R.id.win_tab: {
                // Sets the selected tab state first, so a later bindLotWinningData also puts the
                // win set into the chart.
                chartType=1024;
                winTabButton.setBackgroundResource(R.drawable.filter_dialog_tv_bgc_selected);
                winTabLabel.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                winRateText.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                profitTabButton.setBackgroundResource(0);
                proffitTabLabel.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66));
                profitRateText.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66));
                showWinChart();
                // Swaps the data set in the shared PieData, dropping the profit set and adding the
                // win set, so the chart never holds both. This is skipped while no data set has
                // been added yet or the win set was never built.
                if (pieDatas.dataSetSize() > 0 && pieDataSet != null) {
                    if (pieDatas.getDataSet() != null) {
                        pieDatas.removeDataSet(pieDataSet1);
                        pieDatas.setDataSet(pieDataSet);
                    }
                    pieChart.setCenterText(String.format("共认购\n%s笔", totalNumber));
                    pieChart.setData(pieDatas);
                    pieChart.invalidate();
                }
                // 设置饼状图的动画效果
                pieChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
                break;
            }
            case R.id.profit_tab:{
                // Mirror of the win tab: the profit set replaces the win set in pieDatas, and the
                // centre shows the total for the profit chart.
                chartType=1026;
                winTabButton.setBackgroundResource(0);
                winTabLabel.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66));
                winRateText.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.red : R.color.color_f66));
                profitTabButton.setBackgroundResource(R.drawable.filter_dialog_tv_bgc_selected);
                proffitTabLabel.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                profitRateText.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                showProfitChart();
                if (pieDatas.dataSetSize() > 0 && pieDataSet1 != null) {
                    if (pieDatas.getDataSet() != null) {
                        pieDatas.removeDataSet(pieDataSet);
                        pieDatas.setDataSet(pieDataSet1);
                    }
                    pieChart.setCenterText(String.format("共中签\n%s笔", number));
                    pieChart.setData(pieDatas);
                    pieChart.invalidate();
                }
                // 设置饼状图的动画效果
                pieChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
                break;
            }
            case R.id.tv_profit_summary:
                // The dialog is built once and reused; it only explains how the return rate is
                // computed.
                if (null == profitRateExplainDialog) {
                    profitRateExplainDialog = new CommonDialog
                            .Builder(this)
                            .setPositiveButton("确定", (dialog, which) -> profitRateExplainDialog.dismiss())
                            .hideTitle()
                            .setMessage("收益率=盈亏额/(中签数量×发行定价)")
                            .create();
                }

                if (isFinishing() || isDestroyed()) return;
                profitRateExplainDialog.show();
                break;
            case R.id.tv_broker_auth:
                MarketKeyUtil.storeValue(this,"xingu.ipohitory.brokerauthorizationbtn", "历史回顾_券商授权按钮");

                // A refresh is requested before the dialog opens. isAuth, set by onNoAccount
                // during the last load, decides whether the dialog shows its selection.
                presenter.refresh();
                if (brokerAuthDialog != null) {
                    if (isFinishing() || isDestroyed()) return;
                    brokerAuthDialog.setShowSelection(isAuth);
                    brokerAuthDialog.show();
                }
                break;
            case R.id.iv_common_share:
                //客户端埋点：分享按钮
                MarketKeyUtil.storeValue(this,"xingu.ipohitory.sharebtn", "历史回顾_分享按钮");
                //展示分享
                if (null == shareDialog) {
                    // Created once with this activity as both context and listener, then reused.
                    shareDialog = new ShareDialog(this, this);
                }
                if (isFinishing() || isDestroyed()) return;
                // Captures the root layout, then passes the current period and the last bound
                // data, which may be null before the first response.
                shareDialog.captureBitmaps(mrootView);
                shareDialog.setReviewData(periodType, historyReviewBean);
                shareDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // brokerType must be read before initData and reloadData, because both use it.
        if (null != getIntent()) {
            brokerType = getIntent().getIntExtra("assignBrokertype", 0);
        }
        initView();
        initListener();
        initData();
        reloadData();
        // For broker type 2 this shows the fixed name at once; for other types it clears the label
        // until showAuthList sets it.
        setBrokerLabel("");
    }

    @Override
    protected void onDestroy() {
        // Marks the review as visited, so the first-visit auth dialog in showAuthList is not
        // opened on later visits.
        super.onDestroy();
        //存储是否进入过历史回顾
        if (!TjzCache.isEnterHistoryReview()) {
            TjzCache.setEnterHistoryReview(true);
        }
    }

    /**
     * The auth flags are cleared before the requests go out, so the callbacks for this load set
     * them again. Account and page requests both use the current period, broker types and launch
     * broker type; the page request also carries the stored sort.
     */
    private void reloadData() {
        presenter.refresh();
        initAccountDone = false;
        isAuth = false;
        presenter.checkAsset();
        presenter.requestAccounts(periodType, brokerTypes, brokerType);
        presenter.requestPage(periodType, brokerTypes, sortType, isAsc, brokerType);
    }

    /**
     * Resets all six columns to state 2, the state toggleType1 to toggleType6 put unchosen columns
     * in.
     */
    private void resetTitleItems() {
        listData.clear();
        TitleWholeItem titleWholeItem = new TitleWholeItem();
        titleWholeItem.setType1(2);
        titleWholeItem.setType2(2);
        titleWholeItem.setType3(2);
        titleWholeItem.setType4(2);
        titleWholeItem.setType5(2);
        titleWholeItem.setType6(2);
        listData.add(titleWholeItem);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            default:
                break;
            case R.id.section_ipo_name:
                ProfitDetailBean.DataBean.DetailsBean bean = detailsBeans.get(position);
                ScreenRouter.openStockIfValid(MarketStockTypeCoreKt.getMarketCodeId(detailedMarket), String.valueOf(bean.getInnerCode()), bean.getStockCode(), bean.getStockName(), detailedMarket);
                break;
        }
    }

    /**
     * Marks that the auth dialog should show its selection, and updates the state only if the
     * account list for this load has already arrived.
     */
    @Override
    public void onNoAccount() {
        isAuth = true;

        if (brokerAuthDialog != null) {
            brokerAuthDialog.setShowSelection(true);
        }

        if (initAccountDone) {
            updateAuthState(isAuth2);
        }
    }

    /**
     * The tip bar is hidden three seconds after any error. Content type 2016 additionally turns
     * off the auth dialog's selection, when that dialog exists.
     */
    @Override
    public void onError(int apiProtocolId, int paramContentTp) {
        // 3秒后取消显示提示
        tipLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipLayout.setVisibility(View.GONE);
            }
        }, 3000);

        if (paramContentTp == 2016 && brokerAuthDialog != null) {
            brokerAuthDialog.setShowSelection(false);
        }
    }

    /**
     * loadingView is the empty-state view here: it is hidden and the detail sections are shown.
     * The new list becomes the field and goes to both adapters, so row taps index the same list
     * the adapters show.
     */
    @Override
    public void showDetails(List<ProfitDetailBean.DataBean.DetailsBean> detailsBeans, String thisServerDateStr, String quoteTime) {
        loadingView.setVisibility(View.GONE);
        showResultViews();
        this.detailsBeans = detailsBeans;
        if (profitStockAdapter != null) {
            profitStockAdapter.setProfitLabel(thisServerDateStr);
            profitStockAdapter.R0(this.detailsBeans);
        }
        if (brokerProfitDetailAdapter != null) {
            brokerProfitDetailAdapter.R0(this.detailsBeans);
        }
    }

    @Override
    public void showEmpty() {
        // Clears the list the detail click listeners read, shows the empty-state view and hides
        // all result sections.
        detailsBeans.clear();
        loadingView.setVisibility(View.VISIBLE);
        hideResultViews();
    }

    /**
     * The first call creates the auth and filter dialogs; later calls refresh their lists. It also
     * fills each broker's fund id, records whether a type-2 broker is authorized, sets the broker
     * label, and on the first visit opens the auth dialog once.
     */
    @Override
    public void showAuthList(List<AuthListBean.DataBean> dataList) {
        initAccountDone = true;
        // init
        if (brokerAuthDialog == null) {
            brokerAuthDialog = new BrokerAuthDialog(this, this, dataList);
            // init change listener
            brokerAuthDialog.setChangeListener(new BrokerAuthDialog.AuthChangeListener() {
                @Override
                public void onChanged() {
                    //刷新data
                    reloadData();
                }
            });
        } else {
            brokerAuthDialog.refreshAuthList(dataList);
        }

        if (brokerFilterDialog == null) {
            brokerFilterDialog = new BrokerFilterDialog(this, dataList);
            brokerFilterDialog.setConfirmListener(new BrokerFilterDialog.FilterConfirmListener() {
                @Override
                public void onConfirm(List<Integer> types, List<AuthListBean.DataBean> brokers) {
                    // An empty selection is ignored and keeps the previous filter. The dialog
                    // clears and refills its lists on every confirm, so copies are kept.
                    if (!StockCommonUtils.isListEmpty(brokers)) {
                        selectedBrokerCodes = new ArrayList<>(brokers);
                        brokerTypes = new ArrayList<>(types);
                        int size = selectedBrokerCodes.size();
                        updateBrokerLabel(size);
                        presenter.refresh();
                        //刷新data
                        reloadData();
                    }
                }
            });
        } else if (!StockCommonUtils.isListEmpty(dataList)) {
            // 先更新选中状态
            if (StockCommonUtils.isListEmpty(selectedBrokerCodes)) {
                //重置选中
                for (int i = 0, size = dataList.size(); i < size; i++) {
                    dataList.get(i).setSelected(true);
                }
            } else {
                for (int i = 0, selectedSize = selectedBrokerCodes.size(); i < selectedSize; i++) {
                    AuthListBean.DataBean selectedBean = selectedBrokerCodes.get(i);
                    for (int j = 0; j < dataList.size(); j++) {
                        AuthListBean.DataBean bean = dataList.get(j);
                        if (TextUtils.equals(bean.getBrokerName(), selectedBean.getBrokerName())) {
                            bean.setSelected(selectedBean.isSelected());
                            break;
                        }
                    }
                }
            }
            // 刷新list
            brokerFilterDialog.setBrokers(dataList);
        }
        for (AuthListBean.DataBean datum : dataList) {
            // This local broker type belongs to each list entry and hides the activity's launch
            // broker type inside the loop.
            int brokerType = datum.getBrokerType();
            // 顺便更新fundId
            datum.setFundId(AccountIdHelper.getAccountId(brokerType));
            // 是否授权过
            if (brokerType == 2) {
                if (datum.getIsAuth() == 1) {
                    isAuth2 = true;
                }
            }
        }
        // More than one selection is labelled by updateBrokerLabel; a single one shows its name.
        if (!StockCommonUtils.isListEmpty(selectedBrokerCodes)) {
            if (selectedBrokerCodes.size() > 1) {
                updateBrokerLabel(selectedBrokerCodes.size());
            } else {
                setBrokerLabel(selectedBrokerCodes.get(0).getBrokerName());
            }
        } else {
            //没有数据默认全部
            setBrokerLabel("全部券商");
        }

        if (isAuth) {
            updateAuthState(isAuth2);
        }

        // 首次进入且brokerType不为2时展示授权弹窗
        if (2 != brokerType
                && !TjzCache.isEnterHistoryReview()
                && !isFinishing() && !isDestroyed()) {
            TjzCache.setEnterHistoryReview(true);
            brokerAuthDialog.show();
        }
    }

    @Override
    public void showHistory(HistoryReviewBean.DataBean data) {
        // The data is cached under the period selected when the response arrives, then bound. The
        // total profit text and its style follow the sign of the parsed value, for example a
        // negative total gets the loss style.
        tipLayout.setVisibility(View.GONE);

        //存储缓存
        switch (periodType) {
            case 0://存储全部
                TjzCache.saveHistoryReviewAll(data);
                break;
            case 1://存储近3个月
                TjzCache.saveHistoryReview3Month(data);
                break;
            case 2://存储近6个月
                TjzCache.saveHistoryReview6Month(data);
                break;
            case 3://存储近1年
                TjzCache.saveHistoryReview1Year(data);
                break;
        }
        bindReviewData(periodType, data);
        totalProfitText.setText(data.getTotalProfit());
        ProfitTextStyler.applyProfitStyle(totalProfitText, StockUtils.parseSignedDouble(data.getTotalProfit()));
    }

    @Override
    protected void refreshData() {

    }
}
