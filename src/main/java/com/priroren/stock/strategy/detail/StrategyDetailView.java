/*
 * Builds and fills a strategy detail card: header figures, a line chart comparing the strategy's
 * return with a market index over a selectable period, and a two-page pager that lists the
 * strategy's picked stocks and its rebalancing records. initViews builds the pages, adapters and
 * listeners. onEntityBound then fills the text, builds the period tabs and draws the chart, and
 * setHistoryData feeds the records page. Choosing a period tab filters the entity's trend list by
 * that period's start and end dates and redraws through setTrendChart. The chart point lists and
 * the date formatter are fields reused from one redraw to the next, and onEntityBound needs
 * selectAdapter, which exists only after initViews has built the pages.
 */
package com.priroren.stock.strategy.detail;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.priroren.stock.R;
import com.priroren.stock.adapter.StrategyRecordAdapter;
import com.priroren.stock.adapter.StrategyStockAdapter;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.entity.StrategyTrendEntity;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.entity.TrendBarEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.discovery.bean.StrategyHistoryEntity;
import com.priroren.stock.quotes.adapter.ViewPagerAdapter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.util.NumberFormatUtils;
import com.priroren.stock.util.TabSelectListenerAdapter;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class StrategyDetailView extends BaseStrategyCard {

    /**
     * Index of the selected period tab; -1 until the first bind, after which onEntityBound sets it
     * from the segment tab layout.
     */
    private volatile int currentTab = -1;

    /**
     * Created on first use and reused after that, so its message is the excess-rate text the
     * entity had when the dialog was first shown.
     */
    private MessageDialog excessDialog;

    private SegmentTabLayout segmentTabLayout;
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;

    private TextView titleText;
    private TextView marketText;
    private TextView typeText;
    private TextView dayReturnText;
    private ExpandableTextView memoText;
    private TextView positionText;
    private TextView maxReturnText;
    private TextView totalReturnText;
    private TextView winRateText;
    private TextView excessReturnText;
    private TextView annualReturnText;
    private TextView indexNameText;

    private TextView trendStartText;
    private TextView trendEndText;

    // 折线图
    private LineChart lineChart;

    private RelativeLayout emptyLayout;

    private StrategyRecordAdapter historyAdapter;
    private StrategyStockAdapter selectAdapter;

    private SmartRefreshLayout refreshLayout;

    /**
     * 日期格式
     */
    private SimpleDateFormat df;
    /**
     * Point lists for the strategy line, the index line and each point's time string;
     * setTrendChart clears and refills them on every redraw.
     */
    private ArrayList<Entry> chartEntries;
    private ArrayList<Entry> indexEntries;
    private ArrayList<String> chartDates;

    public StrategyDetailView(StrategyEntity entity, @NonNull ViewGroup view) {
        super(entity, view);
    }

    /**
     * Does nothing when there is no entity or its excess-rate text is empty; creates the inherited
     * handler if none exists yet, because the dialog is built with it.
     */
    private void showExcessDialog() {
        if (entity == null) {
            return;
        }
        String msg = entity.getExcessRateText();
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (handler == null) {
            handler = new MessageHandler();
        }

        if (excessDialog == null) {
            excessDialog = new MessageDialog(context, handler, false, "超额收益率", msg, "", "", "");
        }
        excessDialog.show();
    }

    /**
     * Page 0 (picked stocks) gets the hot-card foot layout; every other page gets the rebalancing
     * foot layout.
     */
    private View createListItemView(int index) {
        View footView = null;
        if (index == 0) {
            footView = LayoutInflater.from(context).inflate(R.layout.stock_card_foot_view_hot, null);
        } else {
            footView = LayoutInflater.from(context).inflate(R.layout.strategy_adj_item_foot_view, null);
        }
        return footView;
    }

    @Override
    protected void initViews(ViewGroup view) {
        segmentTabLayout = view.findViewById(R.id.stab_strategy_param);
        viewPager = view.findViewById(R.id.vp_pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        positionText = view.findViewById(R.id.tv_position);
        excessReturnText = view.findViewById(R.id.tv_excess_return);
        annualReturnText = view.findViewById(R.id.tv_annual_return);

        // Tab order must match the page order added below: tab 0 is the picked-stock list and tab
        // 1 is the record list.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("入选股票"));
        tabEntities.add(new TabEntity("调仓记录"));
        tabLayout.setTabData(tabEntities);
        List<View> views = new ArrayList<>();
        views.add(createTabPageView(0));
        views.add(createTabPageView(1));

        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);

        tabLayout.setOnTabSelectListener(new TabSelectListenerAdapter() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page without the smooth-scroll animation.
                viewPager.setCurrentItem(position, false);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes. Load-more is enabled only on
                // page 1, the records page, which is the page setHistoryData fills.
                tabLayout.setCurrentTab(position);
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(position == 1);
                }
                // Clears a stored value whose key depends on which page was opened.
                MarketKeyUtil.clearStoredValue(context, position == 0 ? "xuangu.celuexiangqing.ruxuan" : "xuangu.celuexiangqing.history");
            }
        });

        titleText = view.findViewById(R.id.tv_strategy_title);
        marketText = view.findViewById(R.id.tv_strategy_market);
        typeText = view.findViewById(R.id.tv_strategy_type);
        dayReturnText = view.findViewById(R.id.tv_strategy_day_return);
        memoText = view.findViewById(R.id.tv_strategy_memo);
        maxReturnText = view.findViewById(R.id.tv_max_return);
        totalReturnText = view.findViewById(R.id.tv_total_return);
        winRateText = view.findViewById(R.id.tv_win_rate);
        lineChart = view.findViewById(R.id.line_chart);
        indexNameText = view.findViewById(R.id.tv_index_name);
        emptyLayout = view.findViewById(R.id.rl_empty);
        trendStartText = view.findViewById(R.id.tv_trend_start);
        trendEndText = view.findViewById(R.id.tv_trend_end);

        // Only expanding the memo has an effect, clearing a stored value; collapsing does nothing.
        memoText.setExpandListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpand(ExpandableTextView textView) {
                MarketKeyUtil.clearStoredValue(context, "xuangu.celuexiangqing.more");
            }

            @Override
            public void onCollapse(ExpandableTextView textView) {

            }
        });

        setupChart(lineChart);

        view.findViewById(R.id.iv_qa).setOnClickListener(this::onExcessClick);
        // The tab position indexes the entity's trend bar list directly, which is correct because
        // onEntityBound builds the tab titles from that same list in the same order.
        segmentTabLayout.setOnTabSelectListener(new TabSelectListenerAdapter() {
            @Override
            public void onTabSelect(int position) {
                if (entity != null && !CommonUtils.isListEmpty(entity.getTrendBarList())) {
                    TrendBarEntity barEntity = entity.getTrendBarList().get(position);
                    trendStartText.setText(barEntity.getStart());
                    trendEndText.setText(barEntity.getEnd());

                    // Walks the trend list from its end and assumes the times ascend. In-range
                    // points are inserted at the front so the result stays ascending, and the loop
                    // stops at the first point earlier than the period start. Example: points
                    // t1..t10 with period t5..t8 skip t10 and t9 (later), collect t8..t5, break at
                    // t4, and give [t5, t6, t7, t8].
                    try {
                        List<StrategyTrendEntity> trendEntities = entity.getTrendList();
                        int size = trendEntities.size();
                        List<StrategyTrendEntity> tempList = new ArrayList<>();
                        for (int i = size - 1; i >= 0; i--) {
                            StrategyTrendEntity trendEntity = trendEntities.get(i);
                            int diff = compareDate(trendEntity.getTime(), barEntity.getStart(), barEntity.getEnd());
                            if (diff == 0) {
                                tempList.add(0, trendEntity);
                            }
                            if (compareDate(trendEntity.getTime(), barEntity.getStart(), barEntity.getEnd()) == -1) {
                                break;
                            }
                        }

                        // An empty result draws nothing, because setTrendChart returns early and
                        // the previous chart stays on screen.
                        setTrendChart(tempList);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Sets the fixed chart look: touch is disabled, the legend and description are hidden, and
     * only the left Y axis is shown.
     */
    private void setupChart(LineChart lineChart) {
        ComponentBase legend = lineChart.getLegend();
        lineChart.setTouchEnabled(false);
        legend.setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);

        lineChart.setDescription(description);

        YAxis yAxis = lineChart.getAxisLeft();
        // false lets the library choose round steps instead of forcing exactly four labels.
        yAxis.setLabelCount(4, false);// 设置4个Y轴坐标点
        yAxis.setGridColor(Color.parseColor("#FFe2e9f1"));
        yAxis.setGridLineWidth(0.5f);

        yAxis.setTextSize(9f);
        yAxis.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

        yAxis.setDrawAxisLine(false);
        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // The int cast truncates toward zero, so 12.7 shows as "12%" and -3.9 as "-3%".
                return (int) value + "%";
            }
        });

        // Both data sets depend on the left axis, so the right axis would only duplicate it.
        lineChart.getAxisRight().setEnabled(false);
    }

    //比较时间与区间的先后：在区间内返回0，早于区间返回-1，晚于区间返回1
    private int compareDate(String time, String start, String end) throws Exception {
        // Both bounds are inclusive: a time equal to start or to end returns 0. The formatter is
        // created once, fixed to the Asia/Shanghai time zone, and cached in df for later calls.
        final String dateType = "yyyy/MM/dd";

        if (df == null) {
            df = new SimpleDateFormat(dateType);
            df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        }

        // A string that does not fit the yyyy/MM/dd pattern makes parse throw, and the exception
        // goes to the caller.
        Date dt1 = df.parse(time);
        Date dt2 = df.parse(start);
        Date dt3 = df.parse(end);

        long time1 = dt1.getTime();
        long time2 = dt2.getTime();
        long time3 = dt3.getTime();
        if (time1 >= time2 && time1 <= time3) {
            return 0;
        }
        if (time1 < time2) {
            return -1;
        }

        return 1;
    }

    /**
     * Picked stocks open with the card's own marketCode.
     */
    private void onSelectStockClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StrategyStock strategyStock = selectAdapter.getItem(position);

        openStock(strategyStock.getInnerCode(), strategyStock.getStockCode(),
                strategyStock.getStockName(), marketCode);
    }

    /**
     * Record stocks open with their own market value instead of the card's marketCode.
     */
    private void onHistoryStockClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StrategyStock strategyStock = historyAdapter.getItem(position);

        openStock(strategyStock.getInnerCode(), strategyStock.getStockCode(),
                strategyStock.getStockName(), strategyStock.getMarket());
    }

    private void onExcessClick(View view) {
        showExcessDialog();
    }

    /**
     * Only "HK" and "US" set the market and index labels; any other market leaves those views as
     * they were. A strategy type of "0" shows the technical label, and every other value,
     * including null, shows the financial one.
     */
    @Override
    protected void onEntityBound(StrategyEntity entity) {
        titleText.setText(entity.getStrategyName());
        String market = entity.getMarket();
        if ("HK".equals(market)) {
            marketText.setText("港股");
            indexNameText.setText("恒生指数");
        } else if ("US".equals(market)) {
            marketText.setText("美股");
            indexNameText.setText("标普500");
        }
        typeText.setText("0".equals(entity.getStrategyType()) ? "技术面" : "财务面");
        SpannableStringBuilder ssbDayReturn = StockMarketUtil.formatPercentChange(entity.getDayReturnRate());
        dayReturnText.setText(ssbDayReturn);
        memoText.setText(entity.getMemo());
        SpannableStringBuilder ssbMaxReturn = StockMarketUtil.formatPercentChange(entity.getMaxReturnRate());
        maxReturnText.setText(ssbMaxReturn);
        totalReturnText.setText(StockMarketUtil.formatPercentChange(entity.getTotalReturnRate()));
        winRateText.setText(StockMarketUtil.formatPercentChange(entity.getWinRate()));
        positionText.setText(StockMarketUtil.formatPercentChange(entity.getPosition()));
        excessReturnText.setText(StockMarketUtil.formatPercentChange(entity.getExcessReturnRate()));
        annualReturnText.setText(StockMarketUtil.formatPercentChange(entity.getAnnualReturnRate()));

        List<TrendBarEntity> trendBarEntities = entity.getTrendBarList();

        if (!CommonUtils.isListEmpty(trendBarEntities)) {
            String[] barData = new String[trendBarEntities.size()];
            for (int i = 0; i < trendBarEntities.size(); i++) {
                barData[i] = trendBarEntities.get(i).getTitle();
            }

            // Keeps the user's chosen period when the card is bound again. On the first bind there
            // are no tabs yet, so the last period is chosen: with three bars, currentTab becomes
            // 2.
            currentTab = segmentTabLayout.getCurrentTab();
            if (segmentTabLayout.getTabCount() == 0) {
                currentTab = barData.length - 1;
            }
            segmentTabLayout.setTabData(barData);
            segmentTabLayout.setCurrentTab(currentTab);

            // Only the last period draws the full trend list with the entity's own from and to
            // labels; for any other period this method does not redraw the chart.
            if (currentTab == trendBarEntities.size() - 1) {
                setTrendChart(entity.getTrendList());
                trendStartText.setText(entity.getTrendFrom());
                trendEndText.setText(entity.getTrendTo());
            }
        }

        // Hands the entity's stock list to the picked-stock adapter created in createTabPageView.
        List<StrategyStock> strategyStockList = entity.getStockList();
        selectAdapter.R0(strategyStockList);
    }

    /**
     * Position 0 creates selectAdapter and any other position creates historyAdapter, so calling
     * it twice for the same position replaces the adapter that the click handlers read. Each page
     * is a full-size RecyclerView with its own linear layout manager.
     */
    protected View createTabPageView(int position) {
        BaseQuickAdapter adapter;
        if (position == 0) {
            selectAdapter = new StrategyStockAdapter(sourceType);
            selectAdapter.setOnItemClickListener((baseQuickAdapter, view, index) -> onSelectStockClick(baseQuickAdapter, view, index));
            adapter = selectAdapter;
        } else {
            historyAdapter = new StrategyRecordAdapter();
            historyAdapter.setOnItemClickListener((baseQuickAdapter, view, index) -> onHistoryStockClick(baseQuickAdapter, view, index));
            adapter = historyAdapter;
        }

        View footView = createListItemView(position);
        adapter.l(footView);
        // The info row shows the inherited warnText.
        TextView infoText = (TextView) LayoutInflater.from(context).inflate(R.layout.common_listview_info_textview, null);
        infoText.setText(warnText);
        adapter.j(infoText);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.q(recyclerView);

        return recyclerView;
    }

    /**
     * Returns without touching the chart when the list is null or empty. Each point's x is its
     * list position, not its time.
     */
    public void setTrendChart(List<StrategyTrendEntity> trendEntities) {
        if (CommonUtils.isListEmpty(trendEntities)) {
            return;
        }

        if (chartEntries == null) {
            chartEntries = new ArrayList<>();
        } else {
            chartEntries.clear();
        }

        if (indexEntries == null) {
            indexEntries = new ArrayList<>();
        } else {
            indexEntries.clear();
        }

        if (chartDates == null) {
            chartDates = new ArrayList<>();
        } else {
            chartDates.clear();
        }

        for (int i = 0; i < trendEntities.size(); i++) {
            // x = i spaces the points evenly, whatever the gaps between their dates.
            chartEntries.add(new Entry(i, NumberFormatUtils.parseFloatOrZero(trendEntities.get(i).getValue())));
            chartDates.add(trendEntities.get(i).getTime());
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        xAxis.setTextSize(9f);
        // X labels are hidden; the period's dates appear in the trend start and end text views
        // instead.
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        for (int i = 0; i < trendEntities.size(); i++) {
            indexEntries.add(new Entry(i, NumberFormatUtils.parseFloatOrZero(trendEntities.get(i).getIdxValue())));
        }

        if (indexEntries.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        emptyLayout.setVisibility(View.GONE);
        // The strategy line is drawn in red and the index line in blue, both without circles,
        // values or highlighting.
        LineDataSet dataSet = new LineDataSet(chartEntries, "");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setDrawValues(false);
        dataSet.setColor(ContextCompat.getColor(context, R.color.red_cf4436));
        dataSet.setDrawFilled(false);
        dataSet.setHighlightEnabled(false);

        dataSet.setDrawCircles(false);
        dataSet.setDrawIcons(false);

        LineDataSet indexDataSet = new LineDataSet(indexEntries, "");
        indexDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        indexDataSet.setDrawValues(false);
        indexDataSet.setDrawCircles(false);
        indexDataSet.setColor(ContextCompat.getColor(context, R.color.color_2d8fff));
        indexDataSet.setHighlightEnabled(false);
        indexDataSet.setDrawIcons(false);

        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        sets.add(indexDataSet);

        if (sets.isEmpty()) {
            lineChart.setData(null);
        }

        LineData data = new LineData(sets);

        lineChart.setData(data);
        // invalidate makes the chart redraw with the new data.
        lineChart.invalidate();
    }

    /**
     * Flattens the record groups into one list: the first stock of each group carries the group's
     * formatted date and the last carries the footer flag, while a single-stock group gets both.
     * Example: a group [a, b, c] becomes a(date), b, c(footer). Groups with no stocks are skipped,
     * and an empty input leaves the adapter untouched.
     */
    public void setHistoryData(int type, List<StrategyHistoryEntity> res) {
        if (CommonUtils.isListEmpty(res)) {
            return;
        }

        List<StrategyStock> strategyStocks = new ArrayList<>();
        for (StrategyHistoryEntity he : res) {
            List<StrategyStock> subStockList = he.getStockList();
            // The date is formatted before the empty check, so it is computed even for groups that
            // are then skipped.
            String date = formatDate(he.getDate());
            if (StringUtil.isListEmpty(subStockList)) {
                continue;
            }

            if (subStockList.size() > 2) {
                strategyStocks.add(subStockList.get(0).setDate(date));
                // subList(1, size - 1) takes only the middle stocks, leaving out the first and
                // last, which are added with their tags.
                strategyStocks.addAll(subStockList.subList(1, subStockList.size() - 1));
                strategyStocks.add(subStockList.get(subStockList.size() - 1).setFooter(true));
            } else if (subStockList.size() == 2) {
                strategyStocks.add(subStockList.get(0).setDate(date));
                strategyStocks.add(subStockList.get(1).setFooter(true));
            } else {
                StrategyStock strategyStock = subStockList.get(0)
                        .setDate(date)
                        .setFooter(true);
                strategyStocks.add(strategyStock);
            }
        }

        // type 1 passes the list to R0 and every other type passes it to i.
        if (type == 1) {
            historyAdapter.R0(strategyStocks);
        } else {
            historyAdapter.i(strategyStocks);
        }
    }

    /**
     * Splits on "/" and returns the second part, a dash and the third part padded to two digits;
     * the month is left as given, so ".../5/7" becomes "5-07". Fewer than three parts, or an empty
     * input, gives "".
     */
    private String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String[] arr = date.split("/");
        if (arr == null || arr.length < 3) {
            return "";
        }

        String day = arr[2];

        if (!TextUtils.isEmpty(date)
                && day.length() < 2) {
            day = "0" + day;
        }

        return arr[1] + "-" + day;
    }

    /**
     * Until this is called, page changes do not toggle load-more; this class never sets the
     * initial load-more state.
     */
    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
