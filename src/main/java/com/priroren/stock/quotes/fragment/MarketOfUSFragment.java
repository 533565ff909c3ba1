/*
 * Builds the US market overview screen. initView wires the click targets and creates two tabbed
 * pagers whose adapters are kept in fields. createObservable fetches one MarketUSEntity, and
 * onDataLoaded stores it and fills the notice banner, the up/down distribution, the index cards,
 * the icon slots, the concept and industry grids, the ETF rows and the China and famous stock
 * lists. The index, icon and notice clicks read the stored response again by position, so they do
 * nothing before a load finishes. Sort choices made in the list headers are kept in two fields,
 * and the pan "more" button passes them on to the ranking page.
 */
package com.priroren.stock.quotes.fragment;

import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.HKUSHotConceptActivity;
import com.priroren.stock.activity.pager.HKUSTransactionActivity;
import com.priroren.stock.activity.pager.HotIndustryActivity;
import com.priroren.stock.activity.pager.HotStockListActivity;
import com.priroren.stock.activity.pager.StockRankingHorizontalActivity;
import com.priroren.stock.activity.pager.StockRankingNewActivity;
import com.priroren.stock.activity.pager.USHotETFDetailActivity;
import com.priroren.stock.activity.pager.USStockCalendarListActivity;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.activity.HotUSETFActivity;
import com.priroren.stock.quotes.activity.PanRisingActivity;
import com.priroren.stock.quotes.adapter.BaseViewPagerAdapter;
import com.priroren.stock.quotes.adapter.ConceptStockAdapter;
import com.priroren.stock.quotes.adapter.MarketStockAdapter;
import com.priroren.stock.quotes.model.MarketHotlists;
import com.priroren.stock.quotes.model.MarketIndexInfo;
import com.priroren.stock.quotes.model.MarketInnerStockEntity;
import com.priroren.stock.quotes.model.MarketOptionlist;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.quotes.model.MarketUSEntity;
import com.priroren.stock.quotes.model.MarketUpDownEntity;
import com.priroren.stock.quotes.model.SortHeaderViewHolder;
import com.priroren.stock.ui.component.AutofitViewPager;
import com.priroren.stock.ui.component.ThreePercentView;
import com.priroren.stock.ui.component.tablayout.XTabLayout;
import com.priroren.stock.tool.StringUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 美股行情
 */
public class MarketOfUSFragment extends BaseMarketFragment<MarketUSEntity> implements View.OnClickListener {

    /**
     * Three index cards, filled from the first three indexinfo entries; onClick maps each card to
     * the same list position in openIndexDetail.
     */
    private View index1View;
    private View index2View;
    private View index3View;
    /**
     * Five icon slots; slot n shows iconlist entry n-1, and onClick passes the slot's 0-based
     * position to openIconAction.
     */
    private View icon1View;
    private View icon2View;
    private View icon3View;
    private View icon4View;
    private View icon5View;
    /**
     * Three ETF rows filled from the first three stocks of the hot list of type 7; each row gets
     * its own click listener in bindEtfItem rather than this fragment's onClick.
     */
    private View etf1View;
    private View etf2View;
    private View etf3View;

    /**
     * Last loaded response, null until the first onDataLoaded; the click handlers read positions
     * from it, so they act on the same data that was bound to the views.
     */
    private MarketUSEntity marketEntity;
    // 上涨
    private TextView upAmountView;
    // 下跌
    private TextView downAmountView;
    private ThreePercentView threePercentView;
    private BarChart distributionChart;

    // 概念和行业板块
    private XTabLayout conceptTabLayout;
    private AutofitViewPager conceptViewPager;
    /**
     * Both grid adapters are created in createPageViews and refilled in onDataLoaded, so data
     * binding depends on initView having built them first.
     */
    private ConceptStockAdapter conceptAdapter;
    private ConceptStockAdapter industryAdapter;
    // 中概股和明星股
    private XTabLayout panTabLayout;
    private AutofitViewPager panViewPager;
    /**
     * Stock list adapters, also created in createPageViews; onDataLoaded gives each of them two
     * lists through setListData.
     */
    private MarketStockAdapter famousStockAdapter;
    private MarketStockAdapter chinaStockAdapter;
    // 活动入口
    private TextView moreActivityButton;
    private RelativeLayout activityButton;
    private TextView activityTitleView;

    /**
     * Sort choice per list, set by onSortBy: 1 after an ascending choice, 0 after a descending
     * one, and 0 before any choice; the pan "more" button forwards the value to openRankingPage.
     */
    private int chinaSortType = 0;
    private int famousSortType = 0;

    /**
     * Each id registered here with this fragment as its listener has a matching branch in onClick,
     * while the ETF rows set their listeners later when bound.
     */
    @Override
    protected void initView(View view) {
        moreActivityButton = view.findViewById(R.id.more_us_activity_btn);
        activityButton = view.findViewById(R.id.us_activity_btn);
        activityButton.setOnClickListener(this);
        activityTitleView = view.findViewById(R.id.us_activity_title);
        downAmountView = view.findViewById(R.id.down_amount);
        upAmountView = view.findViewById(R.id.up_amount);
        distributionChart = view.findViewById(R.id.line_chart);
        conceptTabLayout = view.findViewById(R.id.common_tab);
        conceptViewPager = view.findViewById(R.id.concept_viewpager);
        panTabLayout = view.findViewById(R.id.common_tab_pan);
        panViewPager = view.findViewById(R.id.pan_viewpager);

        // 三色
        threePercentView = view.findViewById(R.id.three_precent_view);

        view.findViewById(R.id.more_item).setOnClickListener(this);

        view.findViewById(R.id.more_item_concept).setOnClickListener(this);

        view.findViewById(R.id.more_item_pan).setOnClickListener(this);

        index1View = view.findViewById(R.id.index_1);
        index2View = view.findViewById(R.id.index_2);
        index3View = view.findViewById(R.id.index_3);
        index1View.setOnClickListener(this);
        index2View.setOnClickListener(this);
        index3View.setOnClickListener(this);

        icon1View = view.findViewById(R.id.icon_1);
        icon2View = view.findViewById(R.id.icon_2);
        icon3View = view.findViewById(R.id.icon_3);
        icon4View = view.findViewById(R.id.icon_4);
        icon5View = view.findViewById(R.id.icon_5);
        icon1View.setOnClickListener(this);
        icon2View.setOnClickListener(this);
        icon3View.setOnClickListener(this);
        icon4View.setOnClickListener(this);
        icon5View.setOnClickListener(this);

        etf1View = view.findViewById(R.id.etf_1);
        etf2View = view.findViewById(R.id.etf_2);
        etf3View = view.findViewById(R.id.etf_3);

        // 加载Concept
        conceptViewPager.setAdapter(new BaseViewPagerAdapter(createPageViews(0), new String[]{"概念板块", "行业板块"}));
        // Page order must match the title array and the position tests here and in onClick:
        // position 0 is the concept page and 1 is the industry page.
        conceptViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                StatisticsManager.track(getContext(), position == 0 ? "hq.market.us.gainian" : "hq.market.us.hangye");
            }
        });
        conceptTabLayout.setupWithViewPager(conceptViewPager);


        // 加载中概股和明星股
        panViewPager.setAdapter(new BaseViewPagerAdapter(createPageViews(1), new String[]{"中概股", "明星股"}));
        panTabLayout.setupWithViewPager(panViewPager);
        // Position 0 is the China stock list and 1 is the famous stock list, the same mapping the
        // more_item_pan branch uses.
        panViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                StatisticsManager.track(getContext(), position == 0 ? "hq.market.us.zhonggaigu" : "hq.market.us.mingxinggu");
            }
        });
        // The chart is configured once here; onDataLoaded only supplies new data through
        // setBarChartData.
        setupChart(distributionChart);

    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Type 0 builds the concept and industry grid pages, and any other value builds the two stock
     * list pages. Each page's adapter is also stored in a field for onDataLoaded to fill, and the
     * returned order is the page order that matches the titles from initView.
     */
    private List<View> createPageViews(int type) {
        List<View> views = new ArrayList<>();
        if (type == 0) {
            // Concept
            int dp6 = DimensionUtil.dpToPx(13);
            conceptAdapter = new ConceptStockAdapter();
            // A tap opens the concept page for the tapped plate with type 9 and the US flag 1,
            // then logs a 1-based position, e.g. the third tile logs hq.market.us.gainian.3.
            conceptAdapter.setOnItemClickListener((adapter, view, position) -> {
                MarketStock stock = conceptAdapter.getItem(position);
                ActivityRequestContext context = new ActivityRequestContext();
                context.setPlateid(stock.getPlateid());
                context.setType(9);
                context.setHKOrUS(1);
                moveNextActivity(HKUSHotConceptActivity.class, context);
                StatisticsManager.track(baseActivity, "hq.market.us.gainian." + (position + 1));
            });
            View view = createRecyclerView(conceptAdapter, createGridLayoutManager(4));
            // The 13dp value converted to pixels above pads all four sides of both grid pages.
            view.setPadding(dp6, dp6, dp6, dp6);
            views.add(view);

            industryAdapter = new ConceptStockAdapter();
            // Same flow as the concept grid but with type 5 and the ranking page as target; the
            // first tile logs hq.market.us.hangye.1.
            industryAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                MarketStock stock = industryAdapter.getItem(position);
                ActivityRequestContext context = new ActivityRequestContext();
                context.setPlateid(stock.getPlateid());
                context.setType(5);
                context.setHKOrUS(1);
                moveNextActivity(StockRankingNewActivity.class, context);
                StatisticsManager.track(baseActivity, "hq.market.us.hangye." + (position + 1));
            });
            View view1 = createRecyclerView(industryAdapter, createGridLayoutManager(4));
            view1.setPadding(dp6, dp6, dp6, dp6);
            views.add(view1);
        } else {
            // Pan
            chinaStockAdapter = new MarketStockAdapter();
            // A tap opens the stock detail with the market type resolved from the stock's market,
            // passing its code, name and selection fields straight through.
            chinaStockAdapter.setOnItemClickListener((adapter, view, position) -> {
                MarketStock stock = chinaStockAdapter.getItem(position);
                StockNavigator.openStockDetailWithSelection(MarketTypeResolver.toMarketType(stock.getMarket())
                        , stock.getInnercode(), stock.getStockcode(), stock.getStockname(), stock.getMarket(), stock.getSeltype(), stock.getSelid());
                StatisticsManager.track(baseActivity, "hq.market.us.zggzhangfu." + (position + 1));
            });
            View view2 = createRecyclerView(chinaStockAdapter, createLinearLayoutManager());
            views.add(view2);
            chinaStockAdapter.setEmptyView(R.layout.tips_loading);
            // The header gets this fragment and tab value 0, the value onSortBy tests to pick the
            // China list.
            chinaStockAdapter.addHeaderView(new SortHeaderViewHolder(getContext(), this, 0).initView());

            famousStockAdapter = new MarketStockAdapter();
            famousStockAdapter.setOnItemClickListener((adapter, view, position) -> {
                MarketStock stock = famousStockAdapter.getItem(position);
                StockNavigator.openStockDetailWithSelection(MarketTypeResolver.toMarketType(stock.getMarket())
                        , stock.getInnercode(), stock.getStockcode(), stock.getStockname(), stock.getMarket(), stock.getSeltype(), stock.getSelid());
                StatisticsManager.track(baseActivity, "hq.market.us.mxgzhangfu." + (position + 1));
            });
            View view3 = createRecyclerView(famousStockAdapter, createLinearLayoutManager());
            views.add(view3);
            famousStockAdapter.setEmptyView(R.layout.tips_loading);
            // Tab value 1 sends this header's sort choices to the famous-stock branch of onSortBy.
            famousStockAdapter.addHeaderView(new SortHeaderViewHolder(getContext(), this, 1).initView());
        }
        return views;
    }

    /**
     * Records the sort direction for the "more" page and switches the adapter's display with
     * isDesc; e.g. choosing ascending on tab 0 sets chinaSortType to 1 and calls
     * setShowPrimary(false). Any tab other than 0 is treated as the famous list.
     */
    @Override
    public void onSortBy(int tab, boolean isDesc) {
        if (tab == 0) {
            chinaSortType = !isDesc ? 1 : 0;
            chinaStockAdapter.setShowPrimary(isDesc);
        } else {
            famousSortType = !isDesc ? 1 : 0;
            // 更新数据
            famousStockAdapter.setShowPrimary(isDesc);
        }
        StatisticsManager.track(getContext(), tab == 0 ? "hq.market.us.zhonggaigu.paixu" : "hq.market.us.mingxinggu.paixu");
    }

    @Override
    protected Observable<MarketUSEntity> createObservable() {
        // 10 is passed to getUSData as given; the response type is MarketUSEntity.
        return ServiceFactory.getNewsService().getUSData(10);
    }

    /**
     * Apart from the notice banner, which is hidden when no notice arrives, a missing or empty
     * section leaves its views as they were, because nothing is cleared before binding.
     */
    @Override
    protected void onDataLoaded(MarketUSEntity data) {
        // The response is stored before any binding, so later clicks resolve positions against
        // this same response.
        this.marketEntity = data;
        // The link label is replaced only when a non-empty one is sent; otherwise the label keeps
        // its previous text.
        if (!TextUtils.isEmpty(data.getNotice())) {
            activityButton.setVisibility(View.VISIBLE);
            activityTitleView.setText(data.getNotice());
            if (TextUtils.isEmpty(data.getNoticeGoText())) {
            } else {
                moreActivityButton.setText(data.getNoticeGoText());
            }
        } else {
            activityButton.setVisibility(View.GONE);
        }

        // 涨跌分布
        MarketUpDownEntity distribution = data.getUpdowndistribution();
        if (distribution != null) {
            // 下跌
            downAmountView.setText(distribution.getDownnumstr());
            // 上涨
            upAmountView.setText(distribution.getUpnumstr());
            // The three-part bar receives its values in the order down, equal, up.
            threePercentView.setValues(distribution.getDownnum(), distribution.getEqualnum(), distribution.getUpnum());
            // 分布图
            List<MarketUpDownEntity.MarketUpDownInfo> lists = distribution.getList();
            setBarChartData(distributionChart, lists);
        }

        // 指数
        List<MarketIndexInfo> indexes = data.getIndexinfo();
        // Each card is bound only if the list reaches its position, so with two entries the third
        // card keeps what it showed before. Each info gets setMarketType(1), and the value that
        // call returns is what bindIndexView receives.
        if (!StringUtil.isListEmpty(indexes)) {
            if (indexes.size() >= 1) {
                MarketIndexInfo info = indexes.get(0);
                bindIndexView(info.setMarketType(1), index1View);
            }

            if (indexes.size() >= 2) {
                MarketIndexInfo info = indexes.get(1);
                bindIndexView(info.setMarketType(1), index2View);
            }

            if (indexes.size() >= 3) {
                MarketIndexInfo info = indexes.get(2);
                bindIndexView(info.setMarketType(1), index3View);
            }
        }

        //分布
        MarketUpDownEntity upDownDistri = data.getUpdowndistribution();
        //分布end
        //icon start
        List<MarketOptionlist> iconlist = data.getIconlist();
        // Slots past the end of the list are hidden, e.g. three icons show slots 1 to 3 and hide 4
        // and 5; an empty or missing list leaves all five slots unchanged.
        if (!StringUtil.isListEmpty(iconlist)) {
            if (iconlist.size() >= 1) {
                icon1View.setVisibility(View.VISIBLE);
                MarketOptionlist optionlist = iconlist.get(0);
                bindIconView(optionlist, icon1View);
            } else {
                icon1View.setVisibility(View.GONE);
            }
            if (iconlist.size() >= 2) {
                icon2View.setVisibility(View.VISIBLE);
                MarketOptionlist optionlist1 = iconlist.get(1);
                bindIconView(optionlist1, icon2View);
            } else {
                icon2View.setVisibility(View.GONE);
            }
            if (iconlist.size() >= 3) {
                icon3View.setVisibility(View.VISIBLE);
                MarketOptionlist optionlist2 = iconlist.get(2);
                bindIconView(optionlist2, icon3View);
            } else {
                icon3View.setVisibility(View.GONE);
            }

            if (iconlist.size() >= 4) {
                icon4View.setVisibility(View.VISIBLE);
                MarketOptionlist optionlist3 = iconlist.get(3);
                bindIconView(optionlist3, icon4View);
            } else {
                icon4View.setVisibility(View.GONE);
            }

            if (iconlist.size() >= 5) {
                icon5View.setVisibility(View.VISIBLE);
                MarketOptionlist optionlist4 = iconlist.get(4);
                bindIconView(optionlist4, icon5View);
            } else {
                icon5View.setVisibility(View.GONE);
            }
        }
        //icon end
        List<MarketHotlists> hotlists = data.getHotlists();
        // Only hot lists of type 9 (concept grid), 5 (industry grid) and 7 (ETF rows) are used.
        // The index counts recognised entries and the loop stops at three, so for types [9, 2, 5,
        // 7, 9] the last 9 is never applied.
        if (!StringUtil.isListEmpty(hotlists)) {
            int index = 0;
            for (MarketHotlists item : hotlists) {
                // Null items are skipped before their lists are read.
                if (item == null) continue;
                List<MarketStock> stocks = item.getLists();
                switch (item.getType()) {
                    case 9:
                        index++;
                        conceptAdapter.setNewData(toAdapterData(stocks));
                        break;
                    case 5:
                        index++;
                        industryAdapter.setNewData(toAdapterData(stocks));
                        break;
                    case 7:
                        index++;
                        // Up to three ETF rows are bound, and rows beyond the stock count keep
                        // their earlier content.
                        if (!StringUtil.isListEmpty(stocks)) {
                            if (stocks.size() >= 1) {
                                bindEtfItem(stocks.get(0), etf1View);
                            }
                            if (stocks.size() >= 2) {
                                bindEtfItem(stocks.get(1), etf2View);
                            }
                            if (stocks.size() >= 3) {
                                bindEtfItem(stocks.get(2), etf3View);
                            }
                        }
                        break;
                }
                if (index >= 3) break;
            }
        }
        List<MarketInnerStockEntity> lists = data.getLists();
        // Types 1 and 2 fill the China adapter and types 3 and 4 fill the famous adapter, with
        // true for 1 and 3 and false for 2 and 4. The loop ends after four recognised entries, and
        // other types are skipped without counting.
        if (!StringUtil.isListEmpty(lists)) {
            int index = 0;
            for (MarketInnerStockEntity item : lists) {
                List<MarketStock> stocks = item.getList();
                switch (item.getType()) {
                    case 1:
                        index++;
                        chinaStockAdapter.setListData(true, stocks);
                        break;
                    case 2:
                        index++;
                        chinaStockAdapter.setListData(false, stocks);
                        break;
                    case 3:
                        index++;
                        famousStockAdapter.setListData(true, stocks);
                        break;
                    case 4:
                        index++;
                        famousStockAdapter.setListData(false, stocks);
                        break;
                }
                if (index >= 4) break;
            }
        }
    }

    /**
     * Price text comes from ColorUtil.formatNumber, and one color derived from the rate string
     * tints the price, the rate and the bottom line together. The click listener captures this
     * stock, so rebinding the row replaces it with a listener for the new stock.
     */
    private void bindEtfItem(MarketStock stock, View view) {
        TextView plateName = view.findViewById(R.id.stock_name);
        TextView stockName = view.findViewById(R.id.stock_lable);
        TextView nowPrice = view.findViewById(R.id.stock_left_value);
        TextView updowndRate = view.findViewById(R.id.stock_right_value);
        View ll_us_view = view.findViewById(R.id.v_us_bottom_line);

        plateName.setText(stock.getPlatename());
        stockName.setText(stock.getStockname());
        nowPrice.setText(ColorUtil.formatNumber(stock.getNowv()));

        updowndRate.setText(stock.getUpdatedownrate());

        int color = ColorUtil.getRateColor(stock.getUpdatedownrate());
        nowPrice.setTextColor(color);
        updowndRate.setTextColor(color);
        ll_us_view.setBackgroundColor(color);

        view.setOnClickListener(v -> {
            ActivityRequestContext context = new ActivityRequestContext();
            // The stock's subtype becomes the request type for the ETF detail page.
            context.setType(stock.getSubtype());
            moveNextActivity(USHotETFDetailActivity.class, context);
            StatisticsManager.track(getContext(), "hq.market.us.etf");
        });
    }

    // =====================  交互  =======================//

    @Override
    public void onClick(View v) {
        // Index and icon ids become 0-based positions into marketEntity's lists; the other
        // branches open fixed pages or use the pager's current tab.
        switch (v.getId()) {
            case R.id.index_1:
                openIndexDetail(0);
                break;
            case R.id.index_2:
                openIndexDetail(1);
                break;
            case R.id.index_3:
                openIndexDetail(2);
                break;
            case R.id.icon_1:
                openIconAction(0);
                break;
            case R.id.icon_2:
                openIconAction(1);
                break;
            case R.id.icon_3:
                openIconAction(2);
                break;
            case R.id.icon_4:
                openIconAction(3);
                break;
            case R.id.icon_5:
                openIconAction(4);
                break;
            case R.id.us_activity_btn:
                // Nothing opens before data has loaded or when no link URL was sent.
                if (marketEntity == null || TextUtils.isEmpty(marketEntity.getNoticeGoUrl()))
                    return;
                StockNavigator.openUrl(marketEntity.getNoticeGoUrl());

                break;
            case R.id.more_item:
                // 更多
                HotUSETFActivity.startActivity(getContext());
                StatisticsManager.track(baseActivity, "hq.market.us.etf");
                break;
            // The tab showing at click time picks the request type, 3 for the concept tab and 1
            // for the industry tab, both with the US flag 1.
            case R.id.more_item_concept:
                // 概念板块
                if (conceptViewPager.getCurrentItem() == 0) {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setType(3);
                    context.setHKOrUS(1);
                    moveNextActivity(HotIndustryActivity.class, context);
                    StatisticsManager.track(baseActivity, "hq.market.us.gainian");
                } else {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setType(1);
                    context.setHKOrUS(1);
                    moveNextActivity(HotIndustryActivity.class, context);
                    StatisticsManager.track(baseActivity, "hq.market.us.hangye");
                }
                break;
            // The China tab opens ranking type 1 and the famous tab opens type 3, each with the
            // sort type last chosen in that tab's header.
            case R.id.more_item_pan:
                // 中概股和明星股
                if (panViewPager.getCurrentItem() == 0) {
                    // 中概股
                    openRankingPage(1, chinaSortType);
                } else {
                    // 明星股
                    openRankingPage(3, famousSortType);
                }
                // The event is chosen from the tab showing at click time, the same test as the
                // branch above.
                StatisticsManager.track(getContext(), panViewPager.getCurrentItem() == 0 ? "hq.market.us.zhonggaigu" : "hq.market.us.mingxinggu");
                break;
        }
    }

    /**
     * Views 2 and 3 stay clickable even when fewer indexes arrived; an index outside the current
     * indexinfo list does nothing.
     */
    private void openIndexDetail(int index) {
        if (marketEntity == null) return;
        if (StringUtil.isListEmpty(marketEntity.getIndexinfo())) return;
        if (index >= marketEntity.getIndexinfo().size()) return;
        MarketIndexInfo info = marketEntity.getIndexinfo().get(index);
        // The inner code is turned into a string by concatenation, and the stock code also forms
        // the tracking id.
        StockNavigator.openStockDetail(MarketTypeResolver.toMarketType(info.getMarket()), info.getInnercode() + "", info.getStockcode(), info.getIndexname(), info.getMarket());
        StatisticsManager.track(getContext(), "hq.market.us." + info.getStockcode());
    }

    /**
     * Dispatches on the name of the icon at this position. A name matching none of the branches
     * does nothing, and only the hotstock, abnormal and IPO branches log an event.
     */
    private void openIconAction(int index) {
        if (marketEntity == null) return;
        if (StringUtil.isListEmpty(marketEntity.getIconlist())) return;
        MarketOptionlist item = marketEntity.getIconlist().get(index);

        String iconname = item.getIconname();

        if ("hotstock".equals(iconname)) {
            // 热门股
            HotStockListActivity.start(getContext(), 0);
            StatisticsManager.track(getContext(), "hq.market.us.hotshare");
        } else if ("abnormal".equals(iconname)) {
            // abnormal
            ActivityRequestContext context = new ActivityRequestContext();
            // Request id -1, type 8 and the US flag 1 are passed to the transaction page as given.
            context.setRequestID(-1);
            context.setType(8);
            context.setHKOrUS(1);
            moveNextActivity(HKUSTransactionActivity.class, context);
            StatisticsManager.track(getContext(), "hq.market.us.yidong");
        } else if ("IPO".equals(iconname)) {
            // IPO
            ActivityRequestContext context = new ActivityRequestContext();
            context.setType(1);
            moveNextActivity(USStockCalendarListActivity.class, context);
            StatisticsManager.track(getContext(), "hq.market.us.ipo");
        } else if ("extrading".equals(iconname)) {
            // 盘前盘后
            PanRisingActivity.startActivity(getContext());
        } else if ("margin".equals(iconname)) {
            // 可融资
            OrderManager.openStockList(baseActivity, 0, "7", "可融资股票");
        } else if ("shortsell".equals(iconname)) {
            // 可沽空
            OrderManager.openStockList(baseActivity, 1, "7", "可沽空股票");
        }
    }

    /**
     * Types 1 to 4 open the horizontal ranking page and other types open the new ranking page;
     * this file passes only 1 and 3. For example, openRankingPage(3, 1) opens the horizontal page
     * with sort type 1 and logs hq.market.us.mxgzhangfu_more.
     */
    private void openRankingPage(int type, int sortType) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setType(type);
        context.setSortType(sortType);
        context.setHKOrUS(1);
        if (1 <= type && type <= 4) {
            moveNextActivity(StockRankingHorizontalActivity.class, context);
        } else {
            moveNextActivity(StockRankingNewActivity.class, context);
        }
        String actionId = "";
        switch (type) {
            case 1:
                actionId = "hq.market.us.zggzhangfu_more";
                break;
            case 2:
                actionId = "hq.market.us.zggdiefu_more";
                break;
            case 3:
                actionId = "hq.market.us.mxgzhangfu_more";
                break;
            case 4:
                actionId = "hq.market.us..mxgdiefu_more";
                break;
        }
        StatisticsManager.track(baseActivity, actionId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_of_us;
    }

}
