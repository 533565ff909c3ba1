/*
 * Shows a stock's financial comparison against peer stocks as six charts in collapsible sections:
 * a P/E bar chart and five combined charts for income, gross rate, pure rate, debt ratio and cash
 * flow. onFirstVisible styles the sections, creates one styler per chart and asks the presenter
 * for data, which comes back through showList or onNoData. showList fills the header texts, builds
 * one P/E data set per stock with an average limit line, then places every stock's yearly values
 * on a shared slot grid, interleaving stocks within each year. While doing so it sums per-year
 * ratios into industry averages that become line sets on three of the charts. Slot offsets,
 * lastXIndex and the year-keyed tip maps are shared fields, so computeSlots must run before
 * addBarSets, and addBarSets must run for every stock before the average lines, setCombinedData
 * and rebuildLegends.
 */
package com.priroren.stock.activity.stockdetail.stock.finance_tab.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.callback.FinanceListCallback;
import com.priroren.stock.activity.stockdetail.stock.callback.RequestResultListener;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.bean.BarTipsBean;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.bean.FinanceListInfoBean;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.helper.BarChartStyler;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.helper.CombinedChartStyler;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.helper.PopMarkerView;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.helper.SinglePopMarkerView;
import com.priroren.stock.activity.stockdetail.stock.financelist.FinanceListPresenterImpl;
import com.priroren.stock.activity.stockdetail.stock.formatter.AxisLabelFormatter;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.drawable.LegendColorDrawable;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.NumberFormatUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TextWidthUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FinanceTabFragment extends BaseLazyLoadFragment implements FinanceListCallback {

    @BindView(R.id.vEmpty)
    View vEmpty;

    @BindView(R.id.vLoading)
    LinearLayout vLoading;

    @BindView(R.id.bar_issue)
    BarChart barIssue;

    @BindView(R.id.bar_income)
    CombinedChart barIncome;

    @BindView(R.id.bar_grossRate)
    CombinedChart barGrossRate;

    @BindView(R.id.bar_pureRate)
    CombinedChart barPureRate;

    @BindView(R.id.bar_debtRatio)
    CombinedChart barDebtRatio;

    @BindView(R.id.bar_cashFlow)
    CombinedChart barCashFlow;

    @BindView(R.id.ll_legend_issue)
    LinearLayout legendIssue;

    @BindView(R.id.ll_legend_income)
    LinearLayout legendIncome;

    @BindView(R.id.ll_legend_grossRate)
    LinearLayout legendGrossRate;

    @BindView(R.id.ll_legend_pureRate)
    LinearLayout legendPureRate;

    @BindView(R.id.ll_legend_debtRatio)
    LinearLayout legendDebtRatio;

    @BindView(R.id.ll_legend_cashFlow)
    LinearLayout legendCashFlow;

    @BindView(R.id.tv_issue)
    TextView tvIssue;

    @BindView(R.id.tv_incomeReport)
    TextView tvIncomeReport;

    @BindView(R.id.tv_grossReport)
    TextView tvGrossReport;

    @BindView(R.id.tv_pureReport)
    TextView tvPureReport;

    @BindView(R.id.tv_debtReport)
    TextView tvDebtReport;

    @BindView(R.id.tv_cashFlowReport)
    TextView tvCashFlowReport;

    @BindView(R.id.tv_income)
    TextView tvIncome;

    @BindView(R.id.tv_gross)
    TextView tvGross;

    @BindView(R.id.tv_pure)
    TextView tvPure;

    @BindView(R.id.tv_debt)
    TextView tvDebt;

    @BindView(R.id.tv_cashFlow)
    TextView tvCashFlow;

    @BindView(R.id.tv_industry)
    TextView tvIndustry;

    @BindView(R.id.expand_issue)
    ExpandableLayout expandIssue;

    @BindView(R.id.expand_income)
    ExpandableLayout expandIncome;

    @BindView(R.id.expand_grossRate)
    ExpandableLayout expandGrossRate;

    @BindView(R.id.expand_pureRate)
    ExpandableLayout expandPureRate;

    @BindView(R.id.expand_debtRatio)
    ExpandableLayout expandDebtRatio;

    @BindView(R.id.expand_cashFlow)
    ExpandableLayout expandCashFlow;

    /**
     * Receives this fragment as its callback at construction; onFirstVisible starts the request
     * and onDetach cancels it.
     */
    private RequestResultListener presenter = new FinanceListPresenterImpl(this);
    /**
     * Assigned in showList; computeSlots and addBarSets index into it, so they depend on showList
     * having set it first.
     */
    private List<FinanceListInfoBean.DataBean> stockList;

    /**
     * P/E data sets, one per stock in list order; cleared at the start of each showList before
     * being rebuilt.
     */
    private List<BarDataSet> barDataSets = new ArrayList<>();

    /**
     * Chart stylers are created in onFirstVisible, and showList calls issueHelper and the
     * combined-chart stylers, so showList depends on onFirstVisible having run.
     */
    private BarChartStyler issueHelper;
    private CombinedChartStyler incomeHelper;
    private CombinedChartStyler grossRateHelper;
    private CombinedChartStyler pureRateHelper;
    private CombinedChartStyler debtRatioHelper;
    private CombinedChartStyler cashFlowHelper;

    /**
     * One "name\ncode" label per stock; index i matches the P/E bar at x = i.
     */
    private List<String> xLabels = new ArrayList<>();
    private BarData issueBarData = new BarData();

    /**
     * Set to 1 by computeXOffset and addEntries when there is room to spread the years out;
     * computeSlots reads both offsets on the next layout.
     */
    private int startOffset = 0; // 起始item。
    private int endOffset = 0; // 结尾item。
    /**
     * Only updated by computeSlots when the bars fit under the styler's maximum slot count;
     * otherwise it keeps its previous value.
     */
    private int totalSlots = 0; // 最大格数减去柱子总数后剩余的格数
    /**
     * Output slot of computeXOffset, read back right away by addAverageLine.
     */
    private float xOffset;

    /**
     * Loaded in onFirstVisible; stock i uses colors[i % colors.length] in the P/E chart and in
     * every combined chart, so a stock keeps one color everywhere, and colors repeat once there
     * are more stocks than entries.
     */
    private int[] colors;
    /**
     * One instance shared by every legend TextView; its 8dp left margin is set in onFirstVisible.
     */
    private LinearLayout.LayoutParams legendLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Created on the first showList and relabelled on later calls instead of being replaced.
     */
    private AxisLabelFormatter labelAdapter;

    private BarData incomeBarData = new BarData();
    private BarData grossRateBarData = new BarData();
    private LineData grossRateLineData = new LineData();
    private BarData pureRateBarData = new BarData();
    private LineData pureRateLineData = new LineData();
    private BarData debtRatioBarData = new BarData();
    private LineData debtRatioLineData = new LineData();
    private BarData cashFlowBarData = new BarData();

    private CombinedData incomeCombinedData = new CombinedData();
    private CombinedData grossRateCombinedData = new CombinedData();
    private CombinedData pureRateCombinedData = new CombinedData();
    private CombinedData debtRatioCombinedData = new CombinedData();
    private CombinedData cashFlowCombinedData = new CombinedData();
    /**
     * X slot of the bar placed most recently by addEntries; showList reads it after the layout
     * loop to size the x axis.
     */
    private int lastXIndex;
    /**
     * When true, addEntries uses the packed formula plus endOffset instead of the spread-out
     * layout.
     */
    private boolean needsOffset = false;

    /**
     * Holds the sum of all P/E values during the showList loop, then their mean.
     */
    private float averagePe; // 平均市盈率

    private String stockMarket = ""; // 股票市场
    private String stockCode = ""; // 股票代码
    private String stockName = ""; // 股票名称
    private String industryName = ""; // 所属行业
    private String industryUrl = ""; // 所属行业H5地址

    /**
     * Each flag turns true when any value of its metric is negative, and is reset only in
     * onFirstVisible; setupChart and the P/E block use them to choose zero line versus zero axis
     * minimum.
     */
    private boolean hasNegativeIssue = false;
    private boolean hasNegativeBusiness = false;
    private boolean hasNegativeGrossRate = false;
    private boolean hasNegativePureRate = false;
    private boolean hasNegativeDebtRatio = false;
    private boolean hasNegativeCashFlow = false;

    /**
     * Keyed by year index, not by year: each holds a running sum of one ratio across stocks, which
     * becomes the industry average once the last stock has been added.
     */
    private ArrayMap<Integer, Double> grossRateValues = new ArrayMap<>();
    private ArrayMap<Integer, Double> pureRateValues = new ArrayMap<>();
    private ArrayMap<Integer, Double> debtRatioValues = new ArrayMap<>();

    /**
     * Maps an x slot to a "{year}年报" label; there is one entry per year, placed at the first
     * stock's bar.
     */
    private Map<Integer, String> xLabelMap = new ArrayMap<>();
    /**
     * Keyed by report year; each list holds one BarTipsBean per stock, and for the three ratio
     * maps an industry-average bean is inserted at the front.
     */
    private Map<Integer, List<BarTipsBean>> businessTips = new ArrayMap<>();
    private Map<Integer, List<BarTipsBean>> grossRateTips = new ArrayMap<>();
    private Map<Integer, List<BarTipsBean>> pureRateTips = new ArrayMap<>();
    private Map<Integer, List<BarTipsBean>> debtRatioTips = new ArrayMap<>();
    private Map<Integer, List<BarTipsBean>> cashFlowTips = new ArrayMap<>();


    /**
     * The three values are stored as arguments under fixed keys; any of them may be null.
     */
    public static FinanceTabFragment newInstance(@Nullable String stockCode, @Nullable String stockMarket,
                                                 @Nullable String stockName) {
        FinanceTabFragment fragment = new FinanceTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_STOCK_CODE", stockCode);
        bundle.putString("EXTRA_STOCK_MARKET", stockMarket);
        bundle.putString("EXTRA_STOCK_NAME", stockName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_finance_tab_layout;
    }

    /**
     * Works out how many grid slots remain once all bars are placed and whether extra offsets fit.
     * Example: 4 years and 3 stocks give 12 bars; with a maximum of 20 slots, totalSlots becomes
     * 8.
     */
    private void computeSlots(int groupSize) {
        // Uses the first stock's year count for every stock, so it needs stockList to be
        // non-empty; showList checks this before calling.
        List<FinanceListInfoBean.DataBean.FinancialListBean> financialList = stockList.get(0).getFinancialList(); // 取一组数据即可
        if (!StockCommonUtils.isListEmpty(financialList)) {
            int barSize = financialList.size(); // 一组柱状图的条数
            int totalSlot = barSize * groupSize; // 柱子总数
            int maxSlot = CombinedChartStyler.getMaxSlotCount(); // 最大格数
            // When the bars fill or exceed the maximum, only an error is logged, and totalSlots
            // and needsOffset keep their earlier values.
            if (totalSlot < maxSlot) {
                totalSlots = maxSlot - totalSlot;
                if (endOffset > 0 || startOffset > 0) {// 结尾或起始item存在时
                    // The spare slots must exceed one endOffset gap between each pair of years
                    // plus a startOffset at both ends. Example: 4 years, endOffset 0, startOffset
                    // 1 needs more than 2 spare slots.
                    needsOffset = totalSlots > ((barSize - 1) * endOffset + 2 * startOffset);
                } else { // 没有结尾和起始item
                    needsOffset = false;
                }
            } else {
                AppLogger.error("other");
            }
        }
    }

    /**
     * 计算行业平均折线点的x坐标，结果写入xOffset。
     * barSize: 每个年份下的柱子数（股票数）
     * index: 当前年份的下标
     * happenSize: 年份个数
     * dSlot: 年份之间的额外格数，剩余格数足够时重新计算
     */
    private void computeXOffset(int barSize, int index, int happenSize, int dSlot) {
        // Spreading happens only when the spare slots exceed the year count plus one; otherwise
        // startOffset keeps its current value and the dSlot passed in (0 from addAverageLine) is
        // used.
        if (totalSlots > happenSize + 1) {
            startOffset = 1; // 暂定1格为最少起始offset
            int itemCount = totalSlots - 2 * startOffset; // 剩下总Item数，刨掉两端的起始满格。
            int allSlots = happenSize - 1; // 实际item中间总格数
            if (allSlots > 0) {
                // Both branches do integer division, so dSlot is the quotient of itemCount over
                // the gaps, rounded down.
                dSlot = itemCount % allSlots == 0 ? itemCount / allSlots : (int) Math.floor(itemCount / allSlots);// 算得新的格数
            }
        }
        float halfBar = barSize / 2f;
        // Centres the point over the year's group of bars. Example: 3 stocks, 4 years, 8 spare
        // slots gives startOffset 1 and dSlot 2; year 0 maps to 1 + 1.5 − 0.5 = 2, the middle of
        // slots 1–3, and year 1 to 1 + 3 + 2 + 1.5 − 0.5 = 7, the middle of slots 6–8.
        xOffset = (index == 0 ? (float) (startOffset + halfBar) :
                (startOffset + barSize * index + dSlot * index + halfBar)) - 0.5f; // 移到柱子组的中间
    }

    /**
     * Builds one line set of per-year averages whose x values use the same slot arithmetic as the
     * bars in addEntries, so each point sits over its year's bar group.
     */
    private void addAverageLine(int barSize, ArrayMap<Integer, Double> averages, LineData lineData) {
        final List<Entry> averageValues = new ArrayList<>();
        int size = averages.size();
        for (int index = 0; index < size; index++) {
            // barSize here is the number of stocks, which is the width of one year's bar group.
            computeXOffset(barSize, index, size, 0);
            // Android's ArrayMap orders entries by key hash, and an Integer's hash is its value,
            // so position index here is year index index.
            double average = averages.valueAt(index);
            Entry entry = new Entry(xOffset, (float) average);
            averageValues.add(entry);
        }
        LineDataSet dataSet = new LineDataSet(averageValues, "行业平均");
        // Line points are not highlighted, so taps select bars, and the marker comes from the bar
        // tips.
        dataSet.setHighlightEnabled(false);
        styleLineSet(dataSet);
        lineData.addDataSet(dataSet);
    }

    /**
     * Must run before showList: it loads colors, creates the stylers and fires the request.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        colors = baseActivity.getResources().getIntArray(R.array.rainbow);
        legendLayoutParams.leftMargin = DensityUtil.dp2px(8f);
        // Without initRequest the stock fields stay empty strings, and the request is made with an
        // empty code.
        if (null != initRequest) {
            stockMarket = initRequest.getStockMark();
            stockCode = initRequest.getStockCode();
            stockName = initRequest.getStockName();
        }

        // The arrows live on the value text views, while the title views, handled in onViewClick,
        // toggle the sections.
        bindExpandArrow(tvIssue, expandIssue);
        bindExpandArrow(tvIncome, expandIncome);
        bindExpandArrow(tvGross, expandGrossRate);
        bindExpandArrow(tvPure, expandPureRate);
        bindExpandArrow(tvDebt, expandDebtRatio);
        bindExpandArrow(tvCashFlow, expandCashFlow);
        expandIssue.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                R.color.core_ui_traffic_line2 : R.color.core_ui_traffic_line2_night));
        expandIncome.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                R.color.core_ui_traffic_line2 : R.color.core_ui_traffic_line2_night));
        expandGrossRate.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                R.color.core_ui_traffic_line2 : R.color.core_ui_traffic_line2_night));
        expandPureRate.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                R.color.core_ui_traffic_line2 : R.color.core_ui_traffic_line2_night));
        expandDebtRatio.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                R.color.core_ui_traffic_line2 : R.color.core_ui_traffic_line2_night));
        expandCashFlow.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                R.color.core_ui_traffic_line2 : R.color.core_ui_traffic_line2_night));

        issueHelper = new BarChartStyler(barIssue);
        incomeHelper = new CombinedChartStyler(barIncome);
        grossRateHelper = new CombinedChartStyler(barGrossRate);
        pureRateHelper = new CombinedChartStyler(barPureRate);
        debtRatioHelper = new CombinedChartStyler(barDebtRatio);
        cashFlowHelper = new CombinedChartStyler(barCashFlow);

        // The only place the negative flags are reset; later showList calls only ever set them to
        // true.
        hasNegativeIssue = false;
        hasNegativeBusiness = false;
        hasNegativeGrossRate = false;
        hasNegativePureRate = false;
        hasNegativeDebtRatio = false;
        hasNegativeCashFlow = false;

        // The presenter answers through showList or onNoData; the loading tip stays up until one
        // of them hides it.
        presenter.onContent(stockCode);

        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }

    }


    /**
     * Each title toggles its own section; the industry text opens the industry page.
     */
    @OnClick({R.id.tv_industry, R.id.tv_issue_title, R.id.tv_income_title, R.id.tv_gross_title, R.id.tv_pure_title,
            R.id.tv_debt_title, R.id.tv_cashFlow_title})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_industry: { // 所属行业
                // industryUrl and industryName stay empty strings until bindReport finds non-empty
                // values.
                ScreenRouter.openWebPage(industryUrl, industryName, Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            break;
            case R.id.tv_issue_title: { // 市盈率
                expandIssue.toggle();
            }
            break;
            case R.id.tv_income_title: { // 营业收入
                expandIncome.toggle();
            }
            break;
            case R.id.tv_gross_title: { // 毛利率
                expandGrossRate.toggle();
            }
            break;
            case R.id.tv_pure_title: { // 净利率
                expandPureRate.toggle();
            }
            break;
            case R.id.tv_debt_title: { // 资产负债率
                expandDebtRatio.toggle();
            }
            break;
            case R.id.tv_cashFlow_title: { // 经营性现金流
                expandCashFlow.toggle();
            }
            break;
        }
    }

    @Override
    public void updateViewData(int nCurPage, String sCode, String market) {

    }

    /**
     * Entry point for data: builds the P/E chart from list, then lays out the five combined charts
     * from the same list, so stock i is the same stock in every chart.
     */
    @Override
    public void showList(List<FinanceListInfoBean.DataBean> list, FinanceListInfoBean.DataBean dataBean) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        stockList = list;
        // bindReport reads the last element of the financial list, so it runs only when that list
        // has items.
        if (null != dataBean && !StockCommonUtils.isListEmpty(dataBean.getFinancialList())) {
            bindReport(dataBean);
        }

        // Reset before summing, since averagePe still holds the previous mean.
        averagePe = 0.0f;
        barDataSets.clear();
        xLabels.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FinanceListInfoBean.DataBean de = list.get(i);
            List<BarEntry> values = new ArrayList<>();
            BarTipsBean bean = new BarTipsBean();
            bean.setStockName(de.getStockName());
            bean.setValue(String.format("%s倍", de.getPe()));
            // x is the stock's index, and the tip bean rides along as entry data for the selection
            // listener.
            BarEntry averageBarEntry = new BarEntry(i, (float) de.getPe(), bean);
            values.add(averageBarEntry);
            averagePe += averageBarEntry.getY();

            BarDataSet set = new BarDataSet(values, de.getStockName());
            set.setColor(colors[i % colors.length]);
            set.setValueTextColor(colors[i % colors.length]);
            set.setValueTypeface(Typeface.DEFAULT_BOLD);
            set.setValueTextSize(9.0f);
            // Makes the highlight invisible; a selection still fires the listener below, which
            // shows the marker.
            set.setHighLightColor(0);
            set.setHighLightAlpha(0);
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry,
                                                int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Groups thousands and keeps two decimals, for example 12345.678 is drawn as
                    // 12,345.68.
                    DecimalFormat df = new DecimalFormat("###,###,##0.00");
                    return df.format(value);
                }
            });
            barDataSets.add(set);
            String stockName = de.getStockName();
            // Long names are cut to their first six characters plus "..." before the code is
            // appended on a second line.
            if (TextWidthUtils.getGbkLength(stockName) > 14) {
                stockName = stockName.substring(0, 6) + "...";
            }
            xLabels.add(String.format("%s\n%s", stockName, de.getStockCode())); // 标签
        }
        // Each bar takes 0.3 of one x unit, leaving space between neighbouring stocks.
        issueBarData.setBarWidth(0.3f);

        // Example: P/E values 10, 20 and 30 give a limit line at 20.
        averagePe = averagePe / size;
        issueHelper.setLimitLine(averagePe);

        if (labelAdapter == null) {
            labelAdapter = new AxisLabelFormatter(xLabels);
        } else {
            labelAdapter.setLabels(xLabels);
        }
        issueHelper.setLabelCount(xLabels.size());
        issueHelper.setLabelFormatter(labelAdapter);
        // getYMin of a set below zero marks the chart as containing negatives.
        for (BarDataSet set : barDataSets) {
            if (set.getYMin() < 0) {
                hasNegativeIssue = true;
            }
            issueBarData.addDataSet(set);
        }
        // With negatives the zero line is drawn; otherwise the left axis starts at 0.
        if (hasNegativeIssue) {// 负值
            barIssue.getAxisLeft().setDrawZeroLine(true);
            barIssue.setUseCheck(false);
        } else {
            barIssue.getAxisLeft().setDrawZeroLine(false);
            barIssue.getAxisLeft().setAxisMinimum(0.f);
        }
        barIssue.setData(issueBarData);

        // A new marker is built from the selected bar's tip bean on every selection.
        barIssue.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e.getData() instanceof BarTipsBean) {
                    BarTipsBean bean = (BarTipsBean) e.getData();
                    MarkerView markerView = new SinglePopMarkerView(baseActivity, bean);
                    markerView.setChartView(barIssue);
                    barIssue.setMarker(markerView);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        barIssue.invalidate();

        // Empties the income bar sets' entries before this pass adds new sets.
        incomeBarData.clearValues();
        // Reset so the axis sizing below sees only positions from this pass.
        lastXIndex = 0;

        if (!StockCommonUtils.isListEmpty(stockList)) {
            int groupSize = stockList.size();
            // 计算实际格数
            computeSlots(groupSize);
            xLabelMap.clear();
            for (int i = 0; i < groupSize; i++) {
                addBarSets(groupSize, i);
            }
            // Runs after every stock is added, when the running sums have become averages.
            addGrossRateLine(groupSize);
            addPureRateLine(groupSize);
            addDebtRatioLine(groupSize);
            incomeHelper.setLabels(xLabelMap);
            grossRateHelper.setLabels(xLabelMap);
            pureRateHelper.setLabels(xLabelMap);
            debtRatioHelper.setLabels(xLabelMap);
            cashFlowHelper.setLabels(xLabelMap);
            int actualCount = 0;
            // 设置横坐标范围
            if (lastXIndex < CombinedChartStyler.getMaxSlotCount()) {
                actualCount = CombinedChartStyler.getMaxSlotCount();
                barIncome.getXAxis().setAxisMaximum(CombinedChartStyler.getMaxSlotCount());
                barGrossRate.getXAxis().setAxisMaximum(CombinedChartStyler.getMaxSlotCount());
                barPureRate.getXAxis().setAxisMaximum(CombinedChartStyler.getMaxSlotCount());
                barDebtRatio.getXAxis().setAxisMaximum(CombinedChartStyler.getMaxSlotCount());
                barCashFlow.getXAxis().setAxisMaximum(CombinedChartStyler.getMaxSlotCount());
            } else {
                actualCount = lastXIndex + 1;
                barIncome.getXAxis().setAxisMaximum(lastXIndex + 0.5f);
                barGrossRate.getXAxis().setAxisMaximum(lastXIndex + 0.5f);
                barPureRate.getXAxis().setAxisMaximum(lastXIndex + 0.5f);
                barDebtRatio.getXAxis().setAxisMaximum(lastXIndex + 0.5f);
                barCashFlow.getXAxis().setAxisMaximum(lastXIndex + 0.5f);
            }
            // One label per slot, so xLabelMap can put a year label on any slot.
            setLabelCount2(actualCount);
            setCombinedData();
            // Runs after setCombinedData because each chart's legend entries come from the data
            // sets just set.
            rebuildLegends();
        }
    }

    /**
     * Applies the same label count to all five combined charts' x axes.
     */
    private void setLabelCount2(int num) {
        barIncome.getXAxis().setLabelCount(num);
        barGrossRate.getXAxis().setLabelCount(num);
        barPureRate.getXAxis().setLabelCount(num);
        barDebtRatio.getXAxis().setLabelCount(num);
        barCashFlow.getXAxis().setLabelCount(num);
    }


    /**
     * Turns one stock's yearly values into one bar set per combined chart, in that stock's color,
     * and records tips for each year.
     */
    private void addBarSets(int groupCount, int groupIndex) {
        FinanceListInfoBean.DataBean dataBean = stockList.get(groupIndex);
        String stockName = dataBean.getStockName();
        dataBean.getStockCode();
        List<FinanceListInfoBean.DataBean.FinancialListBean> financialList = dataBean.getFinancialList();
        int barCount = financialList.size();

        List<BarEntry> incomeEntries = new ArrayList<>(); // 营业收入
        List<BarEntry> grossRateEntries = new ArrayList<>(); // 毛利率
        List<BarEntry> pureRateEntries = new ArrayList<>(); // 净利率
        List<BarEntry> debtRatioEntries = new ArrayList<>(); // 资产负债率
        List<BarEntry> cashFlowEntries = new ArrayList<>(); // 经营性现金流

        // addEntries runs before addTips for the same year, so on the last stock the average bean
        // is inserted ahead of that stock's own tip.
        for (int i = 0; i < barCount; i++) {
            FinanceListInfoBean.DataBean.FinancialListBean financialListBean = financialList.get(i);
            addEntries(groupCount, groupIndex, barCount, incomeEntries, grossRateEntries, pureRateEntries,
                debtRatioEntries, cashFlowEntries, i, financialListBean);
            int annul = financialListBean.getAnnual(); // 报告年份
            // Negatives are detected from the raw string's leading "-", not from the parsed
            // number.
            if (financialListBean.getBusinessValue().startsWith("-")) { // 负值
                hasNegativeBusiness = true;
            }
            // Unit flag false for amount metrics, true for the three rate metrics and for debt
            // ratio.
            addTips(stockName, annul, businessTips, financialListBean.getBusinessValue(), false);
            if (financialListBean.getMaoLiRate().startsWith("-")) { // 负值
                hasNegativeGrossRate = true;
            }
            addTips(stockName, annul, grossRateTips, financialListBean.getMaoLiRate(), true);
            if (financialListBean.getNetProfitRatio().startsWith("-")) { // 负值
                hasNegativePureRate = true;
            }
            addTips(stockName, annul, pureRateTips, financialListBean.getNetProfitRatio(), true);
            if (financialListBean.getAssetLianilityRatio().startsWith("-")) { // 负值
                hasNegativeDebtRatio = true;
            }
            addTips(stockName, annul, debtRatioTips, financialListBean.getAssetLianilityRatio(), true);
            if (financialListBean.getCashFLow().startsWith("-")) { // 负值
                hasNegativeCashFlow = true;
            }
            addTips(stockName, annul, cashFlowTips, financialListBean.getCashFLow(), false);
        }

        // 营业收入
        int color = colors[groupIndex % colors.length];
        // All five sets share the stock's color and label, which rebuildLegends copies into the
        // legends.
        BarDataSet incomeSet = new BarDataSet(incomeEntries, stockName);
        incomeSet.setColor(color);
        incomeSet.setValueTextColor(color);
        // Highlight made invisible; selection still reaches the listener set in setupChart.
        incomeSet.setHighLightAlpha(0);  // high light line
        incomeSet.setDrawValues(false);// 设置不显示数值

        // 毛利率
        BarDataSet grossRateSet = new BarDataSet(grossRateEntries, stockName);
        grossRateSet.setColor(color);
        grossRateSet.setValueTextColor(color);
        grossRateSet.setHighLightAlpha(0);  // high light line
        grossRateSet.setDrawValues(false);// 设置不显示数值

        // 净利率
        BarDataSet pureRateSet = new BarDataSet(pureRateEntries, stockName);
        pureRateSet.setColor(color);
        pureRateSet.setValueTextColor(color);
        pureRateSet.setHighLightAlpha(0);  // high light line
        pureRateSet.setDrawValues(false);// 设置不显示数值

        // 资产负债率
        BarDataSet debtRatioSet = new BarDataSet(debtRatioEntries, stockName);
        debtRatioSet.setColor(color);
        debtRatioSet.setValueTextColor(color);
        debtRatioSet.setHighLightAlpha(0);  // high light line
        debtRatioSet.setDrawValues(false);// 设置不显示数值

        // 经营性现金流
        BarDataSet cashFlowSet = new BarDataSet(cashFlowEntries, stockName);
        cashFlowSet.setColor(color);
        cashFlowSet.setValueTextColor(color);
        cashFlowSet.setHighLightAlpha(0);  // high light line
        cashFlowSet.setDrawValues(false);// 设置不显示数值

        // Appended in stock order, so data set index equals stock index in each chart.
        incomeBarData.addDataSet(incomeSet);

        grossRateBarData.addDataSet(grossRateSet);

        pureRateBarData.addDataSet(pureRateSet);

        debtRatioBarData.addDataSet(debtRatioSet);

        cashFlowBarData.addDataSet(cashFlowSet);


    }

    /**
     * For one stock and one year, adds to the per-year ratio sums, picks the bar's x slot and
     * appends one entry to each of the five lists.
     */
    private void addEntries(int groupCount, int groupIndex, int barCount, List<BarEntry> incomeEntries,
                            List<BarEntry> grossRateEntries, List<BarEntry> pureRateEntries,
                            List<BarEntry> debtRatioEntries, List<BarEntry> cashFlowEntries, int happenIndex, FinanceListInfoBean.DataBean.FinancialListBean financialListBean) {// 毛利率
        try {
            // Sums are matched by the year's position in each stock's list, not by year value.
            double value = grossRateValues.valueAt(happenIndex) + StockUtils.parseSignedDouble(financialListBean.getMaoLiRate());
            // On the last stock the sum becomes the mean. Example: gross rates 30, 20 and 40 give
            // 30, then 50, then (50 + 40) / 3 = 30.
            if (groupIndex == groupCount - 1) { // 最后一组
                value = value / (double) groupCount;// 算平均值
                BarTipsBean bean = new BarTipsBean();
                bean.setStockName("行业平均");
                bean.setAnnul(financialListBean.getAnnual());
                bean.setValue(String.valueOf(value));
                bean.setUnit(1);
                // Looked up by year; the average bean goes first only when earlier stocks already
                // left tips for that year.
                List<BarTipsBean> tips = grossRateTips.get(financialListBean.getAnnual());
                if (!StockCommonUtils.isListEmpty(tips)) { // 提示列表有数据时在首位插入行业均值
                    tips.add(0, bean);
                }
            }
            grossRateValues.put(happenIndex, value);
        } catch (Exception e) {
            // Reached when no sum exists yet at this index (valueAt fails on an out-of-range index
            // or a missing value), which seeds the sum with this stock's value. With a single
            // stock this path always runs, so no average bean is added.
            grossRateValues.put(happenIndex, StockUtils.parseSignedDouble(financialListBean.getMaoLiRate()));
        }
        // 净利率
        try {
            double value = pureRateValues.valueAt(happenIndex)
                    + StockUtils.parseSignedDouble(financialListBean.getNetProfitRatio());
            if (groupIndex == groupCount - 1) { // 最后一组
                value = value / (double) groupCount;// 算平均值
                BarTipsBean bean = new BarTipsBean();
                bean.setStockName("行业平均");
                bean.setAnnul(financialListBean.getAnnual());
                bean.setValue(String.valueOf(value));
                bean.setUnit(1);
                List<BarTipsBean> tips = pureRateTips.get(financialListBean.getAnnual());
                if (!StockCommonUtils.isListEmpty(tips)) { // 提示列表有数据时在首位插入行业均值
                    tips.add(0, bean);
                }
            }
            pureRateValues.put(happenIndex, value);
        } catch (Exception e) {
            pureRateValues.put(happenIndex, StockUtils.parseSignedDouble(financialListBean.getNetProfitRatio()));
        }

        // 资产负债率
        try {
            double value = debtRatioValues.valueAt(happenIndex)
                    + StockUtils.parseSignedDouble(financialListBean.getAssetLianilityRatio());
            if (groupIndex == groupCount - 1) { // 最后一组
                value = value / (double) groupCount;// 算平均值
                BarTipsBean bean = new BarTipsBean();
                bean.setStockName("行业平均");
                bean.setAnnul(financialListBean.getAnnual());
                bean.setValue(String.valueOf(value));
                bean.setUnit(1);
                List<BarTipsBean> tips = debtRatioTips.get(financialListBean.getAnnual());
                if (!StockCommonUtils.isListEmpty(tips)) { // 提示列表有数据时在首位插入行业均值
                    tips.add(0, bean);
                }
            }
            debtRatioValues.put(happenIndex, value);
        } catch (Exception e) {
            debtRatioValues.put(happenIndex, StockUtils.parseSignedDouble(financialListBean.getAssetLianilityRatio()));
        }

        if (needsOffset) {// 需要额外间隔
            // Packed layout shifted by endOffset: stock g of year h sits at groupCount × h + g +
            // endOffset.
            lastXIndex = groupCount * happenIndex + groupIndex + endOffset;
        } else {
            // Spread layout, used when spare slots exceed years plus one. Example: 3 stocks, 4
            // years, 8 spare slots give startOffset 1 and dSlot 2, so year 1, stock 2 lands at 1 +
            // 3 + 2 + 2 = 8.
            if (totalSlots > barCount + 1) {
                startOffset = 1; // 暂定1格为最少起始offset
                int itemCount = totalSlots - 2 * startOffset; // 剩下总Item数，刨掉两端的起始满格。
                int allSlots = barCount - 1; // 实际item中间总格数
                int dSlot = allSlots == 0 ? 0 : itemCount % allSlots == 0 ? itemCount / allSlots : (int) Math.floor(itemCount / allSlots);

                lastXIndex = happenIndex == 0 ? (startOffset + groupCount * happenIndex + groupIndex) : (startOffset + groupCount * happenIndex + groupIndex + happenIndex * dSlot);
            } else {
                // Packed layout with no gaps. Example: 3 stocks, year 1, stock 2 gives slot 5.
                lastXIndex = groupCount * happenIndex + groupIndex;
            }
        }

        // Only the first stock writes the year label, so it sits under the left edge of each
        // year's group.
        if (groupIndex == 0) { // 第一组的时候
            xLabelMap.put(lastXIndex, String.format("%s年报", financialListBean.getAnnual()));
        }
        // 营业收入
        float value = (float) StockUtils.parseSignedDouble(financialListBean.getBusinessValue());
        // The report year is stored as entry data; setupChart's listener uses it as the key into
        // the tips map.
        BarEntry entry = new BarEntry(lastXIndex, value, financialListBean.getAnnual()); // 附带年份，用于查找提示

        incomeEntries.add(entry);
        // 毛利率
        value = (float) StockUtils.parseSignedDouble(financialListBean.getMaoLiRate());
        entry = new BarEntry(lastXIndex, value, financialListBean.getAnnual()); // 附带年份，用于查找提示

        grossRateEntries.add(entry);
        // 净利率
        value = (float) StockUtils.parseSignedDouble(financialListBean.getNetProfitRatio());
        entry = new BarEntry(lastXIndex, value, financialListBean.getAnnual()); // 附带年份，用于查找提示

        pureRateEntries.add(entry);
        // 资产负债率
        value = (float) StockUtils.parseSignedDouble(financialListBean.getAssetLianilityRatio());
        entry = new BarEntry(lastXIndex, value, financialListBean.getAnnual()); // 附带年份，用于查找提示

        debtRatioEntries.add(entry);
        // 经营性现金流
        value = (float) StockUtils.parseSignedDouble(financialListBean.getCashFLow());
        entry = new BarEntry(lastXIndex, value, financialListBean.getAnnual()); // 附带年份，用于查找提示

        cashFlowEntries.add(entry);
    }

    /**
     * Adds one stock's tip for a year to the given map, creating that year's list on first use.
     */
    private void addTips(String stockName, int annual, Map<Integer, List<BarTipsBean>> tips,
                         String value, boolean unit) {
        try {
            BarTipsBean bean = new BarTipsBean();
            bean.setStockName(stockName);
            bean.setAnnul(annual);
            // Stored as 1 or 0 for the marker to read.
            bean.setUnit(unit ? 1 : 0);
            List<BarTipsBean> beans = tips.get(annual);
            if (null != beans) {
                bean.setValue(value);
                beans.add(bean);
            } else {
                bean.setValue(value);
                beans = new ArrayList<>();
                beans.add(bean);
                tips.put(annual, beans);
            }
        } catch (Exception e) {
            // Fallback that puts a fresh single-item list for the year, replacing any list already
            // stored there.
            BarTipsBean bean = new BarTipsBean();
            bean.setStockName(stockName);
            bean.setAnnul(annual);
            bean.setUnit(unit ? 1 : 0);
            List<BarTipsBean> beans = new ArrayList<>();
            bean.setValue(value);
            beans.add(bean);
            tips.put(annual, beans);
        }
    }


    private void addGrossRateLine(int groupSize) {
        addAverageLine(groupSize, grossRateValues, grossRateLineData);
    }

    private void addPureRateLine(int groupSize) {
        addAverageLine(groupSize, pureRateValues, pureRateLineData);
    }

    private void addDebtRatioLine(int groupSize) {
        addAverageLine(groupSize, debtRatioValues, debtRatioLineData);
    }

    /**
     * Fills the header values from the last entry of the stock's financial list; callers ensure
     * that list is non-empty.
     */
    private void bindReport(FinanceListInfoBean.DataBean dataBean) {
        tvIssue.setText(String.format("%s倍", dataBean.getPe()));
        List<FinanceListInfoBean.DataBean.FinancialListBean> financialList = dataBean.getFinancialList();
        FinanceListInfoBean.DataBean.FinancialListBean lastValue = financialList.get(financialList.size() - 1);
        tvIncomeReport.setText(String.format("%s年报", lastValue.getAnnual()));
        tvGrossReport.setText(String.format("%s年报", lastValue.getAnnual()));
        tvPureReport.setText(String.format("%s年报", lastValue.getAnnual()));
        tvDebtReport.setText(String.format("%s年报", lastValue.getAnnual()));
        tvCashFlowReport.setText(String.format("%s年报", lastValue.getAnnual()));
        tvIncome.setText(NumberFormatUtil.formatAmount(lastValue.getBusinessValue()));
        // Rates are shown as the raw string with "%" appended; amounts go through
        // NumberFormatUtil.
        tvGross.setText(String.format("%s%s", lastValue.getMaoLiRate(), "%"));
        tvPure.setText(String.format("%s%s", lastValue.getNetProfitRatio(), "%"));
        tvDebt.setText(String.format("%s%s", lastValue.getAssetLianilityRatio(), "%"));
        tvCashFlow.setText(NumberFormatUtil.formatAmount(lastValue.getCashFLow()));

        // Empty values leave the previous URL and industry name in place.
        if (!TextUtils.isEmpty(lastValue.getIndustryH5Url())) {
            industryUrl = lastValue.getIndustryH5Url();
        }
        if (!TextUtils.isEmpty(lastValue.getBelongIndustryName())) {
            industryName = lastValue.getBelongIndustryName();
            tvIndustry.setText(lastValue.getBelongIndustryName());
        }
    }

    /**
     * Rebuilds each custom legend row from the chart's own legend entries, dropping old views
     * first so repeated calls do not stack up.
     */
    private void rebuildLegends() {
        try {
            int issueSize = barIssue.getLegend().getEntries().length;
            legendIssue.removeAllViews();
            for (int i = 0; i < issueSize; i++) {
                TextView textView = createLegendView(barIssue.getLegend().getEntries()[i]);
                legendIssue.addView(textView);
            }
            // 行业平均
            LegendEntry averageEntry = new LegendEntry();
            // Extra entry for the P/E chart's average limit line, in a fixed color, since that
            // line is not a data set.
            averageEntry.label = "行业平均";
            averageEntry.formColor = Color.parseColor("#FFB528");
            TextView textView = createLegendView(averageEntry);
            legendIssue.addView(textView);

            // For the three ratio charts, the legend also includes the line set labelled 行业平均 from
            // addAverageLine.
            int incomeSize = barIncome.getLegend().getEntries().length;
            legendIncome.removeAllViews();
            for (int i = 0; i < incomeSize; i++) {
                TextView view = createLegendView(barIncome.getLegend().getEntries()[i]);
                legendIncome.addView(view);
            }
            int grossRateSize = barGrossRate.getLegend().getEntries().length;
            legendGrossRate.removeAllViews();
            for (int i = 0; i < grossRateSize; i++) {
                TextView view = createLegendView(barGrossRate.getLegend().getEntries()[i]);
                legendGrossRate.addView(view);
            }
            int pureRateSize = barPureRate.getLegend().getEntries().length;
            legendPureRate.removeAllViews();
            for (int i = 0; i < pureRateSize; i++) {
                TextView view = createLegendView(barPureRate.getLegend().getEntries()[i]);
                legendPureRate.addView(view);
            }
            int debtRatioSize = barDebtRatio.getLegend().getEntries().length;
            legendDebtRatio.removeAllViews();
            for (int i = 0; i < debtRatioSize; i++) {
                TextView view = createLegendView(barDebtRatio.getLegend().getEntries()[i]);
                legendDebtRatio.addView(view);
            }
            int cashFlowSize = barCashFlow.getLegend().getEntries().length;
            legendCashFlow.removeAllViews();
            for (int i = 0; i < cashFlowSize; i++) {
                TextView view = createLegendView(barCashFlow.getLegend().getEntries()[i]);
                legendCashFlow.addView(view);
            }

        } catch (Exception e) {
            // An exception stops the rebuild, so the rows after the failing one keep their old
            // views.
            e.printStackTrace();
        }

    }

    /**
     * Builds one legend item: a color swatch drawable before a one-line label of 11sp, at most
     * 65dp wide.
     */
    private TextView createLegendView(LegendEntry entry) {
        TextView view = new TextView(baseActivity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        String label = entry.label;
        // Labels longer than 8 by getGbkLength are cut to their first four characters plus "...".
        if (!TextUtils.isEmpty(label) && TextWidthUtils.getGbkLength(label) > 8) {
            label = label.substring(0, 4) + "...";
        }
        view.setText(label);
        view.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                R.color.core_ui_text_black_1 : R.color.core_ui_text_color_night_1));
        view.setMaxWidth(DensityUtil.dp2px(65f));
        view.setMaxLines(1);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(new LegendColorDrawable(entry.formColor),
                null, null, null);
        view.setCompoundDrawablePadding(DensityUtil.dp2px(4f));
        view.setLayoutParams(legendLayoutParams);
        return view;
    }

    /**
     * Shared style for the average lines: one color for line and filled dots, and no value text.
     */
    private void styleLineSet(LineDataSet set) {
        set.setColor(StockUtils.getColorById(R.color.finance_line_average));
        set.setDrawCircleHole(false);
        set.setCircleColor(StockUtils.getColorById(R.color.finance_line_average));
        set.setCircleRadius(3f);
        set.setLineWidth(2f);
        set.setDrawValues(false);
    }

    /**
     * Income and cash flow get bars only; the three ratio charts get bars plus their average line.
     */
    private void setCombinedData() {
        incomeCombinedData.setData(incomeBarData);
        setupChart(barIncome, incomeCombinedData, hasNegativeBusiness, businessTips);
        grossRateCombinedData.setData(grossRateBarData);
        grossRateCombinedData.setData(grossRateLineData);
        setupChart(barGrossRate, grossRateCombinedData, hasNegativeGrossRate, grossRateTips);
        pureRateCombinedData.setData(pureRateBarData);
        pureRateCombinedData.setData(pureRateLineData);
        setupChart(barPureRate, pureRateCombinedData, hasNegativePureRate, pureRateTips);
        debtRatioCombinedData.setData(debtRatioBarData);
        debtRatioCombinedData.setData(debtRatioLineData);
        setupChart(barDebtRatio, debtRatioCombinedData, hasNegativeDebtRatio, debtRatioTips);
        cashFlowCombinedData.setData(cashFlowBarData);
        setupChart(barCashFlow, cashFlowCombinedData, hasNegativeCashFlow, cashFlowTips);
    }

    /**
     * Sets the data, chooses how the zero baseline is drawn, and attaches a marker listener that
     * looks up tips by the year stored in each bar entry.
     */
    private void setupChart(CombinedChart chart, CombinedData combinedData,
                            boolean hasNegative, final Map<Integer, List<BarTipsBean>> tipsMap) {
        chart.setData(combinedData);
        // All-positive data starts the axis at 0 and draws the x axis line as the baseline; with
        // negatives that line is hidden (color 0) and the zero line is drawn instead.
        if (!hasNegative) {// 全为正值
            chart.getAxisLeft().setAxisMinimum(0.f);
            chart.getAxisLeft().setDrawZeroLine(false);
            chart.getXAxis().setAxisLineColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                    R.color.core_ui_divider_light : R.color.core_ui_divider_dark));
        } else {
            chart.getXAxis().setAxisLineColor(0);
            chart.getAxisLeft().setDrawZeroLine(true);
            chart.setUseCheck(false);
        }

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only entries carrying an Integer year open a marker, which lists every stock's
                // tip for that year.
                if (e.getData() instanceof Integer) {
                    Integer event = (Integer) e.getData();
                    PopMarkerView markerView = new PopMarkerView(baseActivity,
                            tipsMap.get(event));
                    markerView.setChartView(chart);
                    chart.setMarker(markerView);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        chart.invalidate();
    }

    /**
     * Keeps an arrow's icon in step with its section's expansion; a null view or layout leaves it
     * unbound.
     */
    private void bindExpandArrow(final TextView arrow, ExpandableLayout layout) {
        if (null != arrow && null != layout) {
            layout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction) {
                    // Right arrow only when fully collapsed (fraction 0); any partial or full
                    // expansion shows the down arrow.
                    arrow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            expansionFraction == 0 ?
                                    R.drawable.selector_arrow_right : R.drawable.selector_arrow_down, 0);
                }
            });
        }
    }

    /**
     * Hides loading and shows the empty view; charts keep whatever data they already had.
     */
    @Override
    public void onNoData() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * Cancels the presenter's request when the fragment detaches from its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.cancelRequest();
    }
}
