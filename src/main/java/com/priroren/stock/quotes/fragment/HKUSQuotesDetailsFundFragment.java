/*
 * Loads one quote's capital-flow figures and shows them as text, two bar charts and one pie chart.
 * initView styles the charts, shows a loading tip over contentView and calls requestData, which
 * picks a backend service from stockMarket and subscribes a fresh observer. On success,
 * showFundData keeps the result, fills the text views and calls showCapitalFlowCharts, which
 * builds entries and colour lists and passes them to renderBarChart and renderPieChart. innerCode
 * and stockMarket come from the arguments written by newInstance and read in onCreate, so onCreate
 * must run before requestData for the request to carry them. The decimalFormat field is shared by
 * the text views and the bar value labels.
 */
package com.priroren.stock.quotes.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.chart.ChartColors;
import com.priroren.stock.data.entity.QuotesDetailsFundData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.QuoteFormatter;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HKUSQuotesDetailsFundFragment extends BaseFragment {

    /**
     * Sent to the service on each request. It is set in onCreate from the arguments and can be
     * null, because newInstance accepts null.
     */
    private String innerCode;
    /**
     * Tested in requestData to choose which service answers. Like innerCode, it is read once from
     * the arguments.
     */
    private String stockMarket;

    @BindView(R.id.relative_content_view)
    RelativeLayout contentView;

    @BindView(R.id.label_today_fund_flow)
    TextView lableTodayFundFlow;

    @BindView(R.id.total_inflow)
    TextView totalInflow;

    @BindView(R.id.total_outflow)
    TextView totalOutflow;

    @BindView(R.id.net_inflow)
    TextView netInflow;

    @BindView(R.id.linear_layout_today_data)
    LinearLayout todayDataLayout;

    @BindView(R.id.label_current_capital_flow_unit)
    TextView lableCurrentCapitalFlowUnit;

    @BindView(R.id.bar_chart_current_capital_flow)
    BarChart currentCapitalFlowChart;

    @BindView(R.id.label_distribution_of_funds_today)
    TextView lableDistributionOfFundsToday;

    @BindView(R.id.text_view_largest_green)
    TextView largestGreen;

    @BindView(R.id.text_view_large_green)
    TextView largeGreen;

    @BindView(R.id.text_view_medium_green)
    TextView mediumGreen;

    @BindView(R.id.text_view_small_green)
    TextView smallGreen;

    @BindView(R.id.linearLayout_distribution_of_funds_today_data_left)
    LinearLayout distributionOfFundsTodayDataLeftLayout;

    @BindView(R.id.text_view_largest_red)
    TextView largestRed;

    @BindView(R.id.text_view_large_red)
    TextView largeRed;

    @BindView(R.id.text_view_medium_red)
    TextView mediumRed;

    @BindView(R.id.text_view_small_red)
    TextView smallRed;

    @BindView(R.id.linearLayout_distribution_of_funds_today_data_right)
    LinearLayout distributionOfFundsTodayDataRightLayout;

    @BindView(R.id.pie_chart_distribution_of_funds_today)
    PieChart distributionOfFundsTodayChart;

    @BindView(R.id.text_view_distribution_of_funds_today_unit)
    TextView distributionOfFundsTodayUnit;

    @BindView(R.id.label_multi_day_capital_flow)
    TextView lableMultiDayCapitalFlow;

    @BindView(R.id.text_view_multi_day_capital_flow_update_tag)
    TextView multiDayCapitalFlowUpdateTag;

    @BindView(R.id.label_multi_day_capital_flow_unit)
    TextView multiDayCapitalFlowUnit;

    @BindView(R.id.bar_chart_multi_day_capital_flow)
    BarChart multiDayCapitalFlowChart;

    /**
     * Most recent successful result, replaced on each success by showFundData.
     */
    private QuotesDetailsFundData fundData;

    /**
     * Builds the observer of one request. Both success and failure clear the loading tip, so a
     * failed request leaves the views at their earlier values instead of showing a spinner
     * forever.
     */
    private DisposableObserver<QuotesDetailsFundData> createFundDataObserver() {
        return new ApiObserver<QuotesDetailsFundData>() {
            @Override
            public void onSuccess(QuotesDetailsFundData fundData) {
                hideLoadingTips();
                showFundData(fundData);
            }

            @Override
            public void onError(ApiException e) {
                // Apart from clearing the tip, an error is dropped here and nothing is retried, so
                // the views keep the last data they showed.
                hideLoadingTips();
            }
        };
    }

    /**
     * Two fixed decimals with at least one integer digit, rounding half-even. For example, 1234.5
     * becomes 1234.50 and 0.456 becomes 0.46.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    /**
     * Stores both codes under the same keys that onCreate reads back. If the keys ever differ,
     * both fields stay null and the request goes out without a code.
     */
    public static HKUSQuotesDetailsFundFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket){
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        HKUSQuotesDetailsFundFragment fragment = new HKUSQuotesDetailsFundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateViewData(int status, String listName, String msg) {

    }

    /**
     * getTipsHelper() can return null, and the call is skipped in that case so success and error
     * handling never throw here.
     */
    private void hideLoadingTips() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * Draws the charts first, then fills the text. totalin passes through stripSign but totalout
     * is shown as received. netInflow is coloured by the sign of nettotalin. The four outflow
     * amounts go to the green views and the four inflow amounts go to the red views.
     */
    private void showFundData(QuotesDetailsFundData fundData){
        this.fundData = fundData;
        showCapitalFlowCharts(fundData);

        totalInflow.setText(QuoteFormatter.stripSign(fundData.totalin));
        totalOutflow.setText(fundData.totalout);
        netInflow.setText(decimalFormat.format(fundData.nettotalin));
        netInflow.setTextColor(QuoteFormatter.doubleChangeColor(fundData.nettotalin));

        largestGreen.setText(decimalFormat.format(fundData.superbigout));
        largeGreen.setText(decimalFormat.format(fundData.bigout));
        mediumGreen.setText(decimalFormat.format(fundData.midout));
        smallGreen.setText(decimalFormat.format(fundData.smallout));

        largestRed.setText(decimalFormat.format(fundData.superbigin));
        largeRed.setText(decimalFormat.format(fundData.bigin));
        mediumRed.setText(decimalFormat.format(fundData.midin));
        smallRed.setText(decimalFormat.format(fundData.smallin));

        // Shown even when the multi-day chart is skipped for an empty list. All three unit labels
        // share the same units value.
        multiDayCapitalFlowUpdateTag.setText("更新于" + fundData.updatedate);
        lableCurrentCapitalFlowUnit.setText("单位：" + fundData.units);
        distributionOfFundsTodayUnit.setText("单位：" + fundData.units);
        multiDayCapitalFlowUnit.setText("单位：" + fundData.units);
    }

    /**
     * Draws yVals1 on termChart, using colorList for both the bars and their value text, so the
     * two lists must have the same length and order. Each x label is the entry's data object cast
     * to String, and an index outside the list gets an empty label. Passing true for barWidthLarge
     * gives a width of 0.4; false gives 0.55.
     */
    private void renderBarChart(boolean barWidthLarge, BarChart termChart, ArrayList<BarEntry> yVals1, ArrayList<Integer> colorList) {
        termChart.getXAxis().setValueFormatter(
                (value, axis) -> (int) value >= 0 && yVals1 != null && yVals1.size() > (int) value ? (String) yVals1
                        .get((int) value).getData() : "");

        // Adds 5 of headroom above the largest value when it is positive. A maximum of 12.3 gives
        // a top of 17.3. When no value is above 0, the top is pinned at 0.
        float maxLong = getExtremeValue(yVals1, true);
        termChart.getAxisLeft().setAxisMaximum(maxLong > 0 ? (maxLong + 5) : 0);

        // Starts the axis at 0 when every value is positive; otherwise it goes 5 below the
        // smallest value. A minimum of -8 gives a bottom of -13, and a minimum of exactly 0 gives
        // -5.
        float maxFlat = getExtremeValue(yVals1, false);
        termChart.getAxisLeft().setAxisMinimum(maxFlat > 0 ? 0 : (maxFlat - 5));

        BarDataSet set1 = new BarDataSet(yVals1, "Values");

        set1.setColors(colorList);
        set1.setDrawValues(true);
        set1.setValueTextColors(colorList);
        BarData barData = new BarData(set1);
        // Labels show the absolute value, so a negative bar is told apart only by its colour and
        // direction. For example, -3.456 is printed as 3.46.
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return decimalFormat.format(Math.abs(entry.getY()));
            }
        });
        barData.setDrawValues(true);
        barData.setValueTextSize(10);
        barData.setBarWidth(barWidthLarge ? 0.4f : 0.55f);
        termChart.setData(barData);
        termChart.invalidate();
    }

    /**
     * Today's bar chart always gets four entries at x 0 to 3, each labelled by its string data.
     * The pie chart is built only when the eight amounts sum to non-zero, which keeps the shares
     * from dividing by zero. The multi-day chart is built only for a non-empty netinlist. A chart
     * that is skipped keeps whatever it last displayed.
     */
    private void showCapitalFlowCharts(QuotesDetailsFundData fundData){

        ArrayList<BarEntry> values = new ArrayList<>();
        values.add(new BarEntry(0f, fundData.netsuperbigin,"超大单"));
        values.add(new BarEntry(1f, fundData.netbigin,"大单"));
        values.add(new BarEntry(2f, fundData.netmidin,"中单"));
        values.add(new BarEntry(3f, fundData.netsmallin,"小单"));

        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(getFlowColor(fundData.netsuperbigin));
        colorList.add(getFlowColor(fundData.netbigin));
        colorList.add(getFlowColor(fundData.netmidin));
        colorList.add(getFlowColor(fundData.netsmallin));

        renderBarChart(false, currentCapitalFlowChart, values, colorList);

        // Sums inflows and outflows together, so each slice is a share of all eight amounts and
        // the slices add up to about 100.
        double total = fundData.superbigin + fundData.bigin + fundData.midin + fundData.smallin +
                       fundData.smallout + fundData.midout + fundData.bigout + fundData.superbigout;
        if (total != 0){
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            // Each share is a percentage passed to toScaledFloat with a scale of 0. With
            // superbigin at 30 and a total of 120, the first slice gets 30 / 120 * 100 = 25.
            entries.add(new PieEntry(CommonUtils.toScaledFloat(fundData.superbigin / total * 100, 0)));
            entries.add(new PieEntry(CommonUtils.toScaledFloat(fundData.bigin / total * 100, 0)));
            entries.add(new PieEntry(CommonUtils.toScaledFloat(fundData.midin / total * 100, 0)));
            entries.add(new PieEntry(CommonUtils.toScaledFloat(fundData.smallin / total * 100, 0)));
            entries.add(new PieEntry(CommonUtils.toScaledFloat(fundData.smallout / total * 100, 0)));
            entries.add(new PieEntry(CommonUtils.toScaledFloat(fundData.midout / total * 100, 0)));
            entries.add(new PieEntry(CommonUtils.toScaledFloat(fundData.bigout / total * 100, 0)));
            entries.add(new PieEntry(CommonUtils.toScaledFloat(fundData.superbigout / total * 100, 0)));

            // Colour i paints entry i: four colours for the inflows, then four for the outflows,
            // in the same order as the entries above. Reordering one list without the other
            // mislabels the slices.
            ArrayList<Integer> pieColors = new ArrayList<Integer>();
            pieColors.add(Color.parseColor("#ED3636"));
            pieColors.add(Color.parseColor("#FF4D4D"));
            pieColors.add(Color.parseColor("#FF635E"));
            pieColors.add(Color.parseColor("#FF837A"));
            pieColors.add(Color.parseColor("#7ED9AA"));
            pieColors.add(Color.parseColor("#56CC93"));
            pieColors.add(Color.parseColor("#32BE7F"));
            pieColors.add(Color.parseColor("#ff21aa6c"));

            renderPieChart(distributionOfFundsTodayChart, entries, pieColors);
        }

        List<QuotesDetailsFundData.Netinlist> netinlist = fundData.netinlist;
        if (!CommonUtils.isListEmpty(netinlist)){
            ArrayList<BarEntry> netinValues = new ArrayList<>();
            ArrayList<Integer> netinColorList = new ArrayList<>();
            // The x position is the list index, so the x-axis formatter in renderBarChart maps
            // each index back to that item's title.
            int index = 0;
            for (QuotesDetailsFundData.Netinlist item : netinlist){
                netinValues.add(new BarEntry(index, item.getValue(), item.getTitle()));
                netinColorList.add(getFlowColor(item.getValue()));
                index++;
            }
            renderBarChart(true, multiDayCapitalFlowChart, netinValues, netinColorList);
        }
    }

    // Largest (findMax) or smallest y value of the entries; 0 for an empty list.
    private float getExtremeValue(ArrayList<BarEntry> list, boolean findMax){
        if (CommonUtils.isListEmpty(list)) return 0f;

        // Both scans start from the first entry, so the result is an actual y value even when
        // every value is negative.
        float max = list.get(0).getY();

        if (findMax){
            for (int i = 1; i < list.size(); i++){
                if (max < list.get(i).getY()){
                    max = list.get(i).getY();
                }
            }
        } else {
            float min = list.get(0).getY();
            for (int i = 1; i < list.size(); i++){
                if (min > list.get(i).getY()){
                    min = list.get(i).getY();
                }
            }
            return min;
        }

        return max;
    }

    /**
     * Only a strictly positive value takes the first colour. Zero and negative values both take
     * the second, so a flat flow is drawn like an outflow.
     */
    private int getFlowColor(float value){
        return value > 0 ? Color.parseColor("#FF4D4D") :
                Color.parseColor("#32BE7F");
    }

    /**
     * Draws the slices with white value text, then clears any highlight left from earlier data
     * before redrawing. The formatter gives an empty label to any slice below 4, so small slices
     * carry no text.
     */
    private void renderPieChart(PieChart pieChart, ArrayList<PieEntry> pieEntries, ArrayList<Integer> colors){
        PieDataSet set1 = new PieDataSet(pieEntries, "");
        set1.setColors(colors);
        PieData data = new PieData(set1);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value,
                                            Entry entry,
                                            int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                return (value == 0.0f || value < 4) ? "" : (CommonUtils.toScaledString(value, 0) + "%");
            }
        });
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * The charts are styled before requestData so the first result lands on configured charts. The
     * loading tip shown here is cleared by the observer whether the request succeeds or fails.
     */
    @Override
    protected void initView(View view) {

        stylePieChart(distributionOfFundsTodayChart);
        initBarChartAxes(currentCapitalFlowChart);
        initBarChartAxes(multiDayCapitalFlowChart);

        setTipView(contentView);
        if (getTipsHelper() != null){
            getTipsHelper().showLoading(true, true);
        }
        requestData();
    }

    @Override
    protected void netChanged(boolean isNetConnected) {
        super.netChanged(isNetConnected);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hk_us_quotes_details_fund;
    }

    /**
     * The arguments are read only when isHasChangeStock() is false. Otherwise innerCode and
     * stockMarket keep the values they already hold.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && !isHasChangeStock()){
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
        }
    }

    /**
     * Tapping the today fund-flow label opens WebActivity with a fixed page address, a fixed title
     * and type 0, passed through an ActivityRequestContext.
     */
    @OnClick(R.id.label_today_fund_flow)
    public void onViewClicked() {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setUrl("https://h5.broker.example/multipage/funds-explain/index.html");
        context.setTitle("资金算法说明");
        context.setType(0);
        moveNextActivity(WebActivity.class, context);
    }

    /**
     * Applies the shared styling first, then sets up the axes. The x axis sits at the bottom, with
     * its text colour set by isDaySkin(). The left axis hides its labels but draws a zero line
     * coloured by SKIN_MODE, which separates positive bars from negative ones. The right axis is
     * disabled.
     */
    public void initBarChartAxes(BarChart t) {
        styleBarChart(t);

        XAxis xAxis = t.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        if (MyApplicationLike.isDaySkin()) {
            xAxis.setTextColor(Color.parseColor("#919CAD"));
        } else {
            xAxis.setTextColor(Color.WHITE);
        }
        xAxis.setTextSize(10);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // Together with a granularity of 1, the unlimited label count keeps labels from being
        // skipped. Labels fall only on whole x values, which the formatter maps to entries.
        xAxis.setLabelCount(Integer.MAX_VALUE);

        YAxis axisLeft = t.getAxisLeft();
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(true);
        t.getXAxis().setYOffset(18f);
        axisLeft.enableGridDashedLine(14, 14, 0);

        if (MyApplicationLike.SKIN_MODE == 1) {
            axisLeft.setZeroLineColor(ChartColors.darkColor);
        } else {
            axisLeft.setZeroLineColor(ChartColors.lightColor);
        }
        axisLeft.setZeroLineWidth(0.5f);
        t.getAxisRight().setEnabled(false);
    }

    /**
     * Percent mode is off because showCapitalFlowCharts already stores percentages as the entry
     * values, so the formatter receives them unchanged.
     */
    public void stylePieChart(PieChart pie) {
        pie.setUsePercentValues(false);
        pie.getDescription().setEnabled(false);
        pie.setNoDataText("暂无数据");
        pie.setNoDataTextColor(Color.parseColor("#c7c7c7"));
        pie.getLegend().setEnabled(false);
        pie.setHoleRadius(40f);
        pie.setHoleColor(Color.TRANSPARENT);
        pie.setTransparentCircleRadius(40f);
        pie.setEntryLabelColor(Color.WHITE);
        pie.setEntryLabelTextSize(9f);
        pie.setRotationEnabled(false);
        pie.setHighlightPerTapEnabled(false);
    }

    /**
     * Touch and scaling are disabled, so the charts are static. Extra top and bottom offsets of 20
     * add space around the bars and the value text drawn beyond them.
     */
    private void styleBarChart(BarChart chart) {
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraOffsets(0, 20, 0, 20);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.parseColor("#c7c7c7"));
        chart.setScaleEnabled(false);
        chart.setDrawValueAboveBar(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setTouchEnabled(false);

        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setStartAtZero(true);
    }

    /**
     * Uses the stock service when stockMarket passes isUsStockType, and the fund service
     * otherwise. Both are queried with innerCode, and applySchedulers sets the threads the call
     * runs on.
     */
    @Override
    public void requestData() {
        Observable<QuotesDetailsFundData> observable = StockMarketUtil.isUsStockType(stockMarket)
                ? ServiceFactory.getStockService().getQuotesFundData(innerCode)
                : ServiceFactory.getFundService().getQuotesFundData(innerCode);

        DisposableObserver<QuotesDetailsFundData> fundDataObserver = createFundDataObserver();
        observable
                .compose(RxSchedulers.applySchedulers())
                .subscribe(fundDataObserver);
        // Registered with the fragment's disposables so the request can be cancelled along with
        // the fragment. A new observer is made on every call, since a disposable observer accepts
        // only one subscription.
        mDisposables.add(fundDataObserver);
    }
}
