/*
 * Shows the Hong Kong market page. requestData builds one quote-page request, passes it through
 * RxSchedulers.repeatEvery with the page index and a predicate on the entity's update value, and
 * hands each entity to onDataLoaded. onDataLoaded fills the up/down distribution, three index
 * slots, four new-stock tips, up to five icons, the concept and industry grids, and the rising and
 * falling lists of the main and growth boards. initView must run first, because createPageViews,
 * called from it, creates the four adapters that onDataLoaded and onSortBy write into. The last
 * loaded entity is kept in marketData, and the icon, index, new-stock and ranking handlers read
 * from it, so those taps do nothing before the first load. Sort toggles from the list headers are
 * stored per board and passed on when a 'more' item opens a ranking screen, and many taps also log
 * a statistics event.
 */
package com.priroren.stock.quotes.fragment;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.HKStockDerivativesActivity;
import com.priroren.stock.activity.pager.HKUSHotConceptActivity;
import com.priroren.stock.activity.pager.HKUSTransactionActivity;
import com.priroren.stock.activity.pager.HSHKAHStockActivity;
import com.priroren.stock.activity.pager.HotIndustryActivity;
import com.priroren.stock.activity.pager.HotStockListActivity;
import com.priroren.stock.activity.pager.StockRankingHorizontalActivity;
import com.priroren.stock.activity.pager.StockRankingNewActivity;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.activity.HotHKETFActivity;
import com.priroren.stock.quotes.adapter.BaseViewPagerAdapter;
import com.priroren.stock.quotes.adapter.ConceptStockAdapter;
import com.priroren.stock.quotes.adapter.MarketStockAdapter;
import com.priroren.stock.quotes.model.MarketGopubilctip;
import com.priroren.stock.quotes.model.MarketHKEntity;
import com.priroren.stock.quotes.model.MarketHotlists;
import com.priroren.stock.quotes.model.MarketIndexInfo;
import com.priroren.stock.quotes.model.MarketInnerStockEntity;
import com.priroren.stock.quotes.model.MarketOptionlist;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.quotes.model.MarketUpDownEntity;
import com.priroren.stock.quotes.model.SortHeaderViewHolder;
import com.priroren.stock.ui.component.AutofitViewPager;
import com.priroren.stock.ui.component.ThreePercentView;
import com.priroren.stock.ui.component.tablayout.XTabLayout;
import com.priroren.stock.tool.StringUtil;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:港股行情
 */
public class MarketOfHKFragment extends BaseMarketFragment<MarketHKEntity> implements View.OnClickListener {
    private TextView downAmountText, upAmountText;
    private BarChart distributionChart;
    private XTabLayout conceptTabLayout;
    private AutofitViewPager conceptViewPager;
    private XTabLayout panTabLayout;
    private AutofitViewPager panViewPager;
    private ThreePercentView threePercentView;
    /**
     * Three index slots and four new-stock slots. They are bound by position from the entity's
     * index list and tip getters, and onClick maps them back to the same positions.
     */
    private View indexView1, indexView2, indexView3, newStockView1, newStockView2, newStockView3, newStockView4;
    /**
     * Up to five icon slots. Slot n shows entry n of the icon list and is hidden when the list is
     * non-empty but shorter than n.
     */
    private View iconView1, iconView2, iconView3, iconView4, iconView5;
    /**
     * Created in createPageViews, so they stay null until initView has built the pagers.
     * onDataLoaded and onSortBy use them without a null check.
     */
    private ConceptStockAdapter conceptAdapter, industryAdapter;
    private MarketStockAdapter mainBoardStockAdapter, gemStockAdapter;

    /**
     * The last entity passed to onDataLoaded. Click handlers read it and return early while it is
     * null, that is, before the first load.
     */
    private MarketHKEntity marketData;
    /**
     * Sort choice for each board, taken from its sort header: 0 when descending and 1 otherwise.
     * jumpToRanking passes it on as the ranking's sort type, and both start at 0.
     */
    private int mainBoardSortType = 0, emStockSortType = 0;
    /**
     * Sent as the update argument of each page request. It is set to 1 once a response reports
     * update 1 and reset to 0 on pull-to-refresh.
     */
    private int updateFlag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_of_hk;
    }

    /**
     * Looks up the views and registers this fragment as click listener for the index, new-stock,
     * icon and three 'more' views. It then builds both pagers and sets up the chart. The pager
     * adapters are created here, so this must run before onDataLoaded touches them.
     */
    @Override
    protected void initView(View rootView) {
        downAmountText = rootView.findViewById(R.id.down_amount);
        upAmountText = rootView.findViewById(R.id.up_amount);
        distributionChart = rootView.findViewById(R.id.line_chart);

        conceptTabLayout = rootView.findViewById(R.id.common_tab);
        threePercentView = rootView.findViewById(R.id.three_precent_view);
        conceptViewPager = rootView.findViewById(R.id.concept_viewpager);

        panTabLayout = rootView.findViewById(R.id.common_tab_pan);
        panViewPager = rootView.findViewById(R.id.pan_viewpager);

        rootView.findViewById(R.id.more_item).setOnClickListener(this);
        rootView.findViewById(R.id.more_item_concept).setOnClickListener(this);
        rootView.findViewById(R.id.more_item_pan).setOnClickListener(this);

        indexView1 = rootView.findViewById(R.id.index_1);
        indexView1.setOnClickListener(this);
        indexView2 = rootView.findViewById(R.id.index_2);
        indexView2.setOnClickListener(this);
        indexView3 = rootView.findViewById(R.id.index_3);
        indexView3.setOnClickListener(this);

        newStockView1 = rootView.findViewById(R.id.newstock_1);
        newStockView1.setOnClickListener(this);
        newStockView2 = rootView.findViewById(R.id.newstock_2);
        newStockView2.setOnClickListener(this);
        newStockView3 = rootView.findViewById(R.id.newstock_3);
        newStockView3.setOnClickListener(this);
        newStockView4 = rootView.findViewById(R.id.newstock_4);
        newStockView4.setOnClickListener(this);

        iconView1 = rootView.findViewById(R.id.icon_1);
        iconView1.setOnClickListener(this);
        iconView2 = rootView.findViewById(R.id.icon_2);
        iconView2.setOnClickListener(this);
        iconView3 = rootView.findViewById(R.id.icon_3);
        iconView3.setOnClickListener(this);
        iconView4 = rootView.findViewById(R.id.icon_4);
        iconView4.setOnClickListener(this);
        iconView5 = rootView.findViewById(R.id.icon_5);
        iconView5.setOnClickListener(this);

        // Page 0 is the concept grid and page 1 the industry grid. The same page numbers are
        // checked in onClick for the concept 'more' item and used to pick the page-change event.
        conceptViewPager.setAdapter(new BaseViewPagerAdapter(createPageViews(0), new String[]{"概念板块", "行业板块"}));
        conceptViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                StatisticsManager.onEvent(baseActivity, position == 0 ? "hq.market.hk.gainian" : "hq.market.hk.hangye");
            }
        });
        conceptTabLayout.setupWithViewPager(conceptViewPager);

        // Page 0 is the main board and page 1 the growth board. onClick uses the current page to
        // choose ranking type 6 or 9.
        panViewPager.setAdapter(new BaseViewPagerAdapter(createPageViews(1), new String[]{"主板", "创业板"}));
        panViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                StatisticsManager.onEvent(baseActivity, position == 0 ? "hq.market.hk.zhuban" : "hq.market.hk.chuangyeban");
            }
        });
        panTabLayout.setupWithViewPager(panViewPager);

        setupChart(distributionChart);
    }

    /**
     * A showType of 0 returns the two grid pages; any other value returns the two list pages. Each
     * branch also assigns the adapters behind its pages, so both calls are needed before data can
     * be bound.
     */
    private List<View> createPageViews(int showType) {
        List<View> viewList = new ArrayList<>();
        if (showType == 0) {
            // The same 13 dp padding is applied on all four sides of both grid pages.
            int padding = DimensionUtil.dpToPx(13);
            conceptAdapter = new ConceptStockAdapter();
            conceptAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The adapter's c result for the clicked position is cast to MarketStock to read
                // the plate id.
                MarketStock stock = (MarketStock) conceptAdapter.c(position);

                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setPlateid(stock.getPlateid());
                // The plate id goes with type 13 and HK-or-US value 0. Type 13 is also the
                // hot-list code that onDataLoaded routes to this adapter.
                requestContext.setType(13);
                requestContext.setHKOrUS(0);
                moveNextActivity(HKUSHotConceptActivity.class, requestContext);

                // The event suffix is one-based, so tapping the first cell logs suffix 1.
                StatisticsManager.onEvent(baseActivity, "hq.market.hk.gainian." + (position + 1));
            });
            final View conceptView = createRecyclerView(conceptAdapter, createGridLayoutManager(4));
            conceptView.setPadding(padding, padding, padding, padding);
            viewList.add(conceptView);

            industryAdapter = new ConceptStockAdapter();
            industryAdapter.setOnItemClickListener((adapter, view, position) -> {
                MarketStock stock = (MarketStock) industryAdapter.c(position);

                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setPlateid(stock.getPlateid());
                // Industry cells open the ranking screen with type 0, not the concept screen.
                requestContext.setType(0);
                requestContext.setHKOrUS(0);
                moveNextActivity(StockRankingNewActivity.class, requestContext);

                StatisticsManager.onEvent(baseActivity, "hq.market.hk.hangye." + (position + 1));
            });
            final View industryView = createRecyclerView(industryAdapter, createGridLayoutManager(4));
            industryView.setPadding(padding, padding, padding, padding);
            viewList.add(industryView);
        } else {
            mainBoardStockAdapter = new MarketStockAdapter();
            mainBoardStockAdapter.setOnItemClickListener((adapter, view, position) -> {
                MarketStock stock = (MarketStock) mainBoardStockAdapter.c(position);
                // Opens the stock detail using the tapped row's market, inner code, stock code and
                // name.
                openStockDetail(stock.getMarket(), stock.getInnercode(), stock.getStockcode(), stock.getStockname());
            });
            viewList.add(createRecyclerView(mainBoardStockAdapter, createLinearLayoutManager()));
            mainBoardStockAdapter.setEmptyView(R.layout.tips_loading);
            // The header gets index 0 and this fragment; onSortBy treats index 0 as the main
            // board.
            mainBoardStockAdapter.b(new SortHeaderViewHolder(getContext(), this, 0).initView());

            gemStockAdapter = new MarketStockAdapter();
            gemStockAdapter.setOnItemClickListener((adapter, view, position) -> {
                MarketStock stock = (MarketStock) gemStockAdapter.c(position);
                openStockDetail(stock.getMarket(), stock.getInnercode(), stock.getStockcode(), stock.getStockname());
            });
            viewList.add(createRecyclerView(gemStockAdapter, createLinearLayoutManager()));
            // Index 1 here matches onSortBy's else branch, which handles the growth board.
            gemStockAdapter.b(new SortHeaderViewHolder(getContext(), this, 1).initView());
            gemStockAdapter.setEmptyView(R.layout.tips_loading);
        }
        return viewList;
    }

    @Override
    public void onSortBy(int fragmentIndex, boolean isDescending) {
        if (fragmentIndex == 0) {
            mainBoardSortType = isDescending ? 0 : 1;
            mainBoardStockAdapter.setShowPrimary(isDescending);
            StatisticsManager.onEvent(getContext(), "hq.market.hk.zhuban.paixu");
        } else {
            emStockSortType = isDescending ? 0 : 1;
            gemStockAdapter.setShowPrimary(isDescending);
            StatisticsManager.onEvent(getContext(), "hq.market.hk.chuangyeban.paixu");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the base refresh, so the refreshed request sends update 0 again.
        updateFlag = 0;
        super.onRefresh(refreshLayout);
    }

    @Override
    public void requestData() {
        // The predicate returns true for a null entity or any update value other than 1. On update
        // 1 it stores updateFlag = 1 and returns false. createObservable reads updateFlag when it
        // is called, so the next requestData sends the stored flag.
        createObservable().compose(RxSchedulers.repeatEvery(pageIndex, marketEntity -> {
            if (marketEntity == null) {
                return true;
            }
            if (marketEntity.getUpdate() == 1) {
                updateFlag = 1;// 记录更新标记，供下次请求使用
                return false;
            }
            return true;
        })).compose(RxSchedulers.applySchedulers()).subscribe(createObserver());
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    protected io.reactivex.Observable<MarketHKEntity> createObservable() {
        // Builds the HK quote-page request from fixed arguments 0, 0, 0 and 10, the current
        // updateFlag and ScreenUtil's shared request key. The flag's value is captured when this
        // method runs.
        return ServiceFactory.getNewsService().getHkQuotePage(0, 0, 0, 10, updateFlag, ScreenUtil.requestKey);
    }

    @Override
    protected void onDataLoaded(MarketHKEntity marketEntity) {
        // Stored first, so the click handlers see the same entity whose values are now on screen.
        marketData = marketEntity;

        // 涨跌家数
        MarketUpDownEntity updownDistribution = marketEntity.getUpdowndistribution();
        // Without a distribution, the counts, the three-part view and the bar chart keep what they
        // showed before.
        if (updownDistribution != null) {
            downAmountText.setText(updownDistribution.getDownnumstr());
            upAmountText.setText(updownDistribution.getUpnumstr());
            // The three-part view takes the down, flat and up counts in that order.
            threePercentView.setValues(updownDistribution.getDownnum(), updownDistribution.getEqualnum(), updownDistribution.getUpnum());
            final List<MarketUpDownEntity.MarketUpDownInfo> lines = updownDistribution.getList();
            setBarChartData(distributionChart, lines);
        }
        // 指数区
        List<MarketIndexInfo> indexList = marketEntity.getIndexlist();
        // Each of the three index slots is bound only when the list has that many entries; slots
        // past the list size keep their old content. Market type 0 is set on each entry before it
        // is bound.
        if (!StringUtil.isListEmpty(indexList)) {
            if (indexList.size() >= 1) {
                bindIndexView(indexList.get(0).setMarketType(0), indexView1);
            }
            if (indexList.size() >= 2) {
                bindIndexView(indexList.get(1).setMarketType(0), indexView2);
            }
            if (indexList.size() >= 3) {
                bindIndexView(indexList.get(2).setMarketType(0), indexView3);
            }
        }

        // 新股申购
        bindNewStock(marketEntity.getGopubilctip1(), newStockView1);
        // Each tip is bound to its own slot, and a null tip leaves that slot unchanged (see
        // bindNewStock).
        bindNewStock(marketEntity.getGopubilctip2(), newStockView2);
        bindNewStock(marketEntity.getGopubilctip3(), newStockView3);
        bindNewStock(marketEntity.getGopubilctip4(), newStockView4);
        // ICON区
        List<MarketOptionlist> iconList = marketEntity.getIconlist();
        // Visibility changes only when the icon list is non-empty. With three icons, slots 1 to 3
        // are shown and bound and slots 4 and 5 are hidden. An empty or null list leaves all five
        // slots as they were.
        if (!StringUtil.isListEmpty(iconList)) {
            if (iconList.size() >= 1) {
                iconView1.setVisibility(View.VISIBLE);
                bindIconView(iconList.get(0), iconView1);
            } else {
                iconView1.setVisibility(View.GONE);
            }
            if (iconList.size() >= 2) {
                iconView2.setVisibility(View.VISIBLE);
                bindIconView(iconList.get(1), iconView2);
            } else {
                iconView2.setVisibility(View.GONE);
            }
            if (iconList.size() >= 3) {
                iconView3.setVisibility(View.VISIBLE);
                bindIconView(iconList.get(2), iconView3);
            } else {
                iconView3.setVisibility(View.GONE);
            }
            if (iconList.size() >= 4) {
                iconView4.setVisibility(View.VISIBLE);
                bindIconView(iconList.get(3), iconView4);
            } else {
                iconView4.setVisibility(View.GONE);
            }
            if (iconList.size() >= 5) {
                iconView5.setVisibility(View.VISIBLE);
                bindIconView(iconList.get(4), iconView5);
            } else {
                iconView5.setVisibility(View.GONE);
            }
        }
        // 概念板块、行业板块
        List<MarketHotlists> conceptList = marketEntity.getHotlists();
        // Routes hot lists by type: 4 fills the industry grid, 13 fills the concept grid, and
        // other types are skipped. The loop stops once two matches are counted; for example, types
        // [13, 4, 5] fill both grids and never read the third entry. A repeated type counts twice,
        // so [13, 13] also ends the loop and leaves the industry grid untouched.
        if (!StringUtil.isListEmpty(conceptList)) {
            int resultCount = 0;
            for (MarketHotlists marketHotlists : conceptList) {
                if (marketHotlists != null) {
                    final List<MarketStock> stockList = marketHotlists.getLists();
                    switch (marketHotlists.getType()) {
                        case 4:// 行业板块
                            industryAdapter.a(toAdapterData(stockList));
                            resultCount++;
                            break;
                        case 13:// 概念板块
                            conceptAdapter.a(toAdapterData(stockList));
                            resultCount++;
                            break;
                    }
                }
                if (resultCount >= 2) {
                    break;
                }
            }
        }
        // 主板、创业板
        List<MarketInnerStockEntity> inList = marketEntity.getLists();
        // Types 6 and 7 are the main board's rising and falling lists, and 9 and 10 are the growth
        // board's. The boolean passed to setListData is true for rising lists. The loop stops
        // after four matches, so entries after that are not read.
        if (!StringUtil.isListEmpty(inList)) {
            int resultCount = 0;
            for (MarketInnerStockEntity marketEntityIn : inList) {
                if (marketEntityIn != null) {
                    final List<MarketStock> stockList = marketEntityIn.getList();
                    switch (marketEntityIn.getType()) {
                        case 6://请求的涨幅榜
                            mainBoardStockAdapter.setListData(true, stockList);
                            resultCount++;
                            break;
                        case 7://请求的跌幅榜
                            mainBoardStockAdapter.setListData(false, stockList);
                            resultCount++;
                            break;
                        case 9://请求的涨幅榜
                            gemStockAdapter.setListData(true, stockList);
                            resultCount++;
                            break;
                        case 10://请求的跌幅榜
                            gemStockAdapter.setListData(false, stockList);
                            resultCount++;
                            break;
                    }
                }
                if (resultCount >= 4) {
                    break;
                }
            }
        }
    }

    /**
     * A null tip returns before any view lookup and leaves the slot's label and value as they
     * were. Otherwise the title goes to the label view and the value to the value view inside the
     * given slot.
     */
    private void bindNewStock(MarketGopubilctip pubilctip, View stockView) {
        if (pubilctip == null) {
            return;
        }
        TextView textLable = stockView.findViewById(R.id.new_stock_lable);
        textLable.setText(pubilctip.getTitle());

        TextView textValue = stockView.findViewById(R.id.new_stock_value);
        textValue.setText(pubilctip.getValue());
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Icons and indices map to zero-based positions and the new-stock
        // slots to positions 0 to 3. The general 'more' item opens the first new-stock tip, the
        // same as newstock_1.
        int id = v.getId();
        switch (id) {
            case R.id.icon_1:
                onIconClick(0);
                break;
            case R.id.icon_2:
                onIconClick(1);
                break;
            case R.id.icon_3:
                onIconClick(2);
                break;
            case R.id.icon_4:
                onIconClick(3);
                break;
            case R.id.icon_5:
                onIconClick(4);
                break;
            case R.id.index_1:
                onIndexClick(0);
                break;
            case R.id.index_2:
                onIndexClick(1);
                break;
            case R.id.index_3:
                onIndexClick(2);
                break;
            case R.id.more_item:
                onNewStockClick(0);
                break;
            case R.id.more_item_concept:
                // Page 1 (industry) opens the hot-industry list with type 0; any other page opens
                // it with type 2.
                if (conceptViewPager.getCurrentItem() == 1) {
                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    requestContext.setType(0);
                    requestContext.setHKOrUS(0);
                    moveNextActivity(HotIndustryActivity.class, requestContext);
                    StatisticsManager.onEvent(baseActivity, "hq.market.hk.hangye_more");
                } else {
                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    requestContext.setType(2);
                    requestContext.setHKOrUS(0);
                    moveNextActivity(HotIndustryActivity.class, requestContext);
                    StatisticsManager.onEvent(baseActivity, "hq.market.hk.gainian_more");
                }
                // This page event is logged after the 'more' event, so one tap records two events.
                StatisticsManager.onEvent(baseActivity, conceptViewPager.getCurrentItem() == 0 ? "hq.market.hk.gainian" : "hq.market.hk.hangye");
                break;
            case R.id.more_item_pan:
                // The growth page jumps to ranking type 9 with its own sort; any other page jumps
                // to main-board type 6 with the main board's sort.
                if (panViewPager.getCurrentItem() == 1) {
                    jumpToRanking(9, emStockSortType);
                } else {
                    jumpToRanking(6, mainBoardSortType);
                }
                StatisticsManager.onEvent(baseActivity, panViewPager.getCurrentItem() == 0 ? "hq.market.hk.zhuban" : "hq.market.hk.chuangyeban");
                break;
            case R.id.newstock_1:
                onNewStockClick(0);
                break;
            case R.id.newstock_2:
                onNewStockClick(1);
                break;
            case R.id.newstock_3:
                onNewStockClick(2);
                break;
            case R.id.newstock_4:
                onNewStockClick(3);
                break;
        }
    }

    /**
     * ICON各个点的点击事件
     *
     * @param position 点击的位置
     */
    private void onIconClick(int position) {
        // Reads the icon name at the tapped slot's position from the stored entity's icon list and
        // opens the matching screen. Names not matched by any branch do nothing.
        if (marketData == null) {
            return;
        }

        // Returns when nothing has loaded yet or the icon list is empty.
        if (StringUtil.isListEmpty(marketData.getIconlist())) {
            return;
        }
        String type = marketData.getIconlist().get(position).getIconname();
        if ("hotstock".equals(type)) {
            HotStockListActivity.start(getContext(), 1);
            StatisticsManager.onEvent(getContext(), "hq.market.hk.hotshare");
        } else if ("abnormal".equals(type)) {
            ActivityRequestContext requestContext = new ActivityRequestContext();
            // The abnormal icon passes request id -1, type 12 and HK-or-US 0 to the transaction
            // screen.
            requestContext.setRequestID(-1);
            requestContext.setType(12);
            requestContext.setHKOrUS(0);
            moveNextActivity(HKUSTransactionActivity.class, requestContext);
            StatisticsManager.onEvent(baseActivity, "hq.market.hk.yidong");
        } else if ("shszhk".equals(type)) {
            // The cast on null makes the compiler pick the moveNextActivity overload that takes an
            // ActivityRequestContext.
            moveNextActivity(HSHKAHStockActivity.class, (ActivityRequestContext) null);
            StatisticsManager.onEvent(baseActivity, "hq.market.hk.ashare");
        } else if ("warrant".equals(type)) {
            moveNextActivity(HKStockDerivativesActivity.class, (ActivityRequestContext) null);
            StatisticsManager.onEvent(baseActivity, "hq.market.hk.wolun");
        } else if ("etf".equals(type)) {
            HotHKETFActivity.launch(getContext());
            StatisticsManager.onEvent(baseActivity, "hq.market.hk.etf");
        } else if ("margin".equals(type)) {
            // 融资融券
            OrderManager.openStockList(baseActivity, 0, "5", "可融资股票");
        }
    }

    /**
     * 新股申购的各个点的点击事件
     *
     * @param position 点击的位置
     */
    private void onNewStockClick(int position) {
        // Maps positions 1 to 3 to tips 2 to 4; 0 and any other value fall through to tip 1. A
        // missing entity or tip returns without opening or logging anything. Otherwise the tip's
        // URL is opened and one ipo event is logged, whichever slot was tapped.
        if (marketData == null) {
            return;
        }

        MarketGopubilctip pubilctip;
        switch (position) {
            case 1:
                pubilctip = marketData.getGopubilctip2();
                break;
            case 2:
                pubilctip = marketData.getGopubilctip3();
                break;
            case 3:
                pubilctip = marketData.getGopubilctip4();
                break;
            default:
                pubilctip = marketData.getGopubilctip1();
                break;
        }
        if (pubilctip == null) {
            return;
        }
        StockNavigator.openUrl(pubilctip.getUrl());
        StatisticsManager.onEvent(getContext(), "hq.market.hk.ipo");
    }

    /**
     * 指数区的点击事件
     *
     * @param position 点击的索引
     */
    private void onIndexClick(int position) {
        // Guards against a missing entity, an empty list and a position past the end. For example,
        // with a two-entry list, taps on the third index slot are ignored.
        if (marketData == null) {
            return;
        }
        List<MarketIndexInfo> indexList = marketData.getIndexlist();
        if (StringUtil.isListEmpty(indexList)) {
            return;
        }
        if (indexList.size() <= position) {
            return;
        }

        MarketIndexInfo indexInfo = indexList.get(position);
        // The market code id is resolved from the entry's market, and the inner code becomes a
        // string by concatenation with an empty string. The event name ends with the index's stock
        // code.
        StockNavigator.openStock(MarketTypeResolver.getMarketCodeId(indexInfo.getMarket()), indexInfo.getInnercode() + "", indexInfo.getStockcode(), indexInfo.getIndexname(), indexInfo.getMarket());
        StatisticsManager.onEvent(getContext(), "hq.market.hk."+indexInfo.getStockcode());
    }

    /**
     * 更多点击事件的跳转
     *
     * @param type     榜单的类型
     * @param sortType 某一榜单的某一列的排序
     */
    private void jumpToRanking(int type, int sortType) {
        // Returns before any navigation while no data has loaded, even though the request context
        // is built only from the arguments.
        if (marketData == null) {
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setType(type);
        requestContext.setSortType(sortType);
        requestContext.setHKOrUS(0);
        // Types 6 to 11 inclusive open the horizontal ranking screen and any other type opens the
        // new ranking screen. The calls in onClick pass only 6 or 9.
        if (6 <= type && type <= 11) {
            moveNextActivity(StockRankingHorizontalActivity.class, requestContext);
        } else {
            moveNextActivity(StockRankingNewActivity.class, requestContext);
        }
        String statisticTag = "";
        // Maps each type from 6 to 11 to its event name; the event is logged after navigation has
        // been started.
        switch (type) {
            case 6:
                statisticTag = "hq.market.hk.zbzhangfu_more";
                break;
            case 9:
                statisticTag = "hq.market.hk.cybzhangfu_more";
                break;
            case 7:
                statisticTag = "hq.market.hk.zbdiefu_more";
                break;
            case 10:
                statisticTag = "hq.market.hk.cybdiefu_more";
                break;
            case 8:
                statisticTag = "hq.market.hk.zbturnover_more";
                break;
            case 11:
                statisticTag = "hq.market.hk.cybturnover_more";
                break;
        }
        StatisticsManager.onEvent(baseActivity, statisticTag);
    }
}
