/*
 * Configures and fills MPAndroidChart charts for a stock's finance screens: a donut of the largest
 * shares with a hand-built legend, line charts of actual against mean figures, a
 * strategy-against-index line chart, a key-indicator line chart, a stacked bar chart of
 * institutional ratings and a horizontal bar chart of target prices. Most charts come in pairs
 * that run in order. An init method sets touch, axis and legend options once, and a show or bind
 * method then builds entries from entity lists, installs formatters that close over those lists,
 * and calls setData. sortByValue writes each row's numeric value, which showPieChart later reads.
 * The static chart methods keep no state between calls, while the two horizontal bar methods are
 * instance methods reached through the lazily created single instance.
 */
package com.priroren.stock.data.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.priroren.stock.R;
import com.priroren.stock.chart2.ChartMarker;
import com.priroren.stock.data.entity.FinanceF10TableData;
import com.priroren.stock.data.entity.FinanceInstitutionalRating;
import com.priroren.stock.data.entity.HKUSStrategyChartData;
import com.priroren.stock.data.entity.OuterProfileIndicator;
import com.priroren.stock.data.entity.QuotesDetailsFinanceData;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static except initTargetPriceChart and showFinanceBarChart, which are called on
 * the object returned by getInstance.
 */
public class FinanceChartHelper implements ChartMarker {

    /**
     * Null until the first getInstance call, then reused for the life of the process.
     */
    private static FinanceChartHelper instance;
    /**
     * Zero prints as 0.00. Any other value whose String.valueOf text has six or more characters is
     * rounded to a whole number, so 1234.5f (text "1234.5") prints 1235, while 12.5f prints 12.5
     * unchanged.
     */
    private static IValueFormatter compactValueFormatter = new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return value == 0 ? new DecimalFormat("0.00").format(value) : String.valueOf(value).length() >= 6 ? String.valueOf(Math.round(value)) : String.valueOf(value);
        }
    };

    /**
     * Parses each row's text into its numeric value and returns a new list ordered from largest to
     * smallest. A null or empty input returns null rather than an empty list. The new list holds
     * the same row objects, so the values written here are also visible through the caller's list.
     */
    public static List<FinanceF10TableData> sortByValue(List<FinanceF10TableData> sortTable) {

        if (StockCommonUtils.isListEmpty(sortTable)) {
            return null;
        }

        List<FinanceF10TableData> newList = new ArrayList<>();

        try {
            for (int i = 0; i < sortTable.size(); i++) {
                FinanceF10TableData data = sortTable.get(i);
                // The marker text is scored as 0 without any attempt to parse it.
                if ("非数字".equals(data.getVal())) {
                    data.setValue(0);
                } else {
                    // A trailing percent sign is removed before parsing, so "12.5%" sorts as 12.5.
                    // A null value or unparseable text is scored as 0, like the marker text.
                    try {
                        data.setValue(Float.parseFloat(data.getVal().replace("%", "")));
                    } catch (Exception e) {
                        data.setValue(0);
                    }
                }
                newList.add(data);
            }

            // Sorts in descending order, and equal values keep their input order because
            // Collections.sort is stable. For values 3, 12.5 and 7 the result is 12.5, 7, 3.
            Collections.sort(newList, new Comparator<FinanceF10TableData>() {
                @Override
                public int compare(FinanceF10TableData o1, FinanceF10TableData o2) {

                    if (o1.getValue() - o2.getValue() > 0) {
                        return -1;
                    }
                    if (o1.getValue() - o2.getValue() < 0) {
                        return 1;
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
        }

        // Any exception in the loop or the sort is swallowed here. The returned list may then hold
        // only the rows added before the failure, in their input order.
        return newList;

    }

    /**
     * Synchronized, so two threads that call at the same time still share one instance, which is
     * created on the first call.
     */
    public synchronized static FinanceChartHelper getInstance() {
        if (instance == null) {
            instance = new FinanceChartHelper();
        }
        return instance;
    }


    /**
     * Null or empty text gives 0. Any other text goes to Float.valueOf, so non-numeric text throws
     * NumberFormatException back to the caller.
     */
    private static float parseFloatOrZero(String value) {
        return TextUtils.isEmpty(value) ? 0 : Float.valueOf(value);
    }

    /**
     * Draws the first four rows as slices, plus one slice for whatever is left of 100, and adds
     * one inflated legend row per slice to llPieChartLabel. Slice sizes come from getValue, so the
     * rows must already have passed through sortByValue or preparePieData. A null list returns
     * without touching the chart. Legend rows are appended rather than replaced, so calling this
     * twice on the same layout shows each row twice.
     */
    public static void showPieChart(PieChart pieChart, LinearLayout llPieChartLabel, Context context, List<FinanceF10TableData> data) {
        if (data == null) {
            return;
        }
        ArrayList<Integer> colors = new ArrayList<>();

        // These five colors are matched by position. Indexes 0 to 3 go to the top four slices and
        // their legend dots, and index 4 falls to the remainder slice because the data set picks
        // colors by entry index.
        colors.add(Color.parseColor("#4B6DB4"));
        colors.add(Color.parseColor("#FFB000"));
        colors.add(Color.parseColor("#A38AF2"));
        colors.add(Color.parseColor("#458CF5"));
        colors.add(Color.parseColor("#FFD066"));


        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // The remainder starts at 100, treating the row values as percentages. For rows of 40, 25,
        // 15 and 10 it ends at 10 and becomes a fifth slice.
        float other = 100;//其它百分比
        for (int i = 0; i < data.size(); i++) {
            // Stopping after four rows also keeps colors.get(i) inside the five-color list.
            if (i >= 4) {
                break;
            }
            FinanceF10TableData financeData = data.get(i);
            other -= financeData.getValue();
            entries.add(new PieEntry(financeData.getValue()));

            // Inflated without a parent. The row joins the legend container at the addView call
            // below.
            View element = layoutInflater.inflate(R.layout.view_company_pie_chart_label_entry, null);
            CircleImageView icon = element.findViewById(R.id.stock_profile_pie_chart_label_color);
            TextView title = element.findViewById(R.id.stock_profile_pie_chart_label_title);
            TextView percentage = element.findViewById(R.id.stock_profile_pie_chart_label_percentage);
            icon.setImageDrawable(new ColorDrawable(colors.get(i)));
            title.setText(financeData.getKey());
            // The label shows the row's original text, not the parsed value, so a row scored as 0
            // still shows its own text.
            percentage.setText(financeData.getVal());
            llPieChartLabel.addView(element);
        }

        // If the shown rows add up to 100 or more, no remainder slice is added, and the pie then
        // covers only those rows.
        if (other > 0) {
            entries.add(new PieEntry(other));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);
        dataSet.setColors(colors);

        dataSet.setDrawValues(false);

        PieData pieData = new PieData(dataSet);

        pieChart.setData(pieData);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }

    /**
     * Sets a fixed donut look: no rotation, no tap highlight, no entry labels and no legend,
     * because showPieChart builds the legend from its label rows. The hole is white with radius
     * 28.
     */
    public static void initPieChart(PieChart pieChart) {
        pieChart.getDescription().setEnabled(false);
        pieChart.setNoDataText("暂未更新相关数据");
        pieChart.setNoDataTextColor(Color.BLACK);

        // The extra bottom offset of 10 leaves space under the donut.
        pieChart.setExtraOffsets(0, 0, 0, 10);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);


        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(28f);
        pieChart.setTransparentCircleRadius(31f);
        pieChart.setTransparentCircleColor(Color.WHITE);
        // An alpha of 0 hides the transparent ring even though its radius and color are set.
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setDrawEntryLabels(false);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);

    }

    /**
     * The order matters here. initLineChart disables touch and sets up the axes, and only then
     * does bindGroupLineData set the data and the x range.
     */
    public static void setupGroupLineChart(Context context, LineChart chart, QuotesDetailsFinanceData.GroupBean data) {
        initLineChart(context, chart);

        bindGroupLineData(data, chart);

    }

    /**
     * Drops the rows in which both actual and mean are empty. It then plots actual as a solid line
     * and mean as a dashed line at x positions 0 to n-1 over the kept rows, with each x label
     * taken from that row's date. A row that has only one of the two values gets a point on that
     * line only. Non-numeric text that is not empty throws from parseFloatOrZero.
     */
    public static void bindGroupLineData(QuotesDetailsFinanceData.GroupBean data, LineChart chart) {
        List<QuotesDetailsFinanceData.ListBean> validList = new ArrayList<>();
        for (int i = 0; i < data.list.size(); i++) {
            String actualY = data.list.get(i).actual;
            String meanY = data.list.get(i).mean;
            // A row is kept if either value is present. For the rows [actual 1, mean empty], [both
            // empty] and [actual empty, mean 2], two rows are kept and they sit at x 0 and x 1.
            if (!TextUtils.isEmpty(actualY) || !TextUtils.isEmpty(meanY)) {
                validList.add(data.list.get(i));
            }
        }
        final List<QuotesDetailsFinanceData.ListBean> finalValidList = validList;
        XAxis xAxis = chart.getXAxis();

        // One label per kept row. With the half-slot padding below, each label sits on a whole
        // index.
        xAxis.setLabelCount(finalValidList.size());

        // Half a slot of padding on each side keeps the first and last points off the edges. With
        // 4 rows the axis runs from -0.5 to 3.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(finalValidList.size() - 0.5f);


        ArrayList<Entry> meanEntries = new ArrayList<>();
        ArrayList<Entry> actualEntries = new ArrayList<>();
        float max = 0;
        float min = 0;
        for (int i = 0; i < finalValidList.size(); i++) {
            QuotesDetailsFinanceData.ListBean item = finalValidList.get(i);
            if (!TextUtils.isEmpty(finalValidList.get(i).actual)) {
                actualEntries.add(new Entry(i, parseFloatOrZero(finalValidList.get(i).actual)));
                if (parseFloatOrZero(item.actual) > max) {
                    max = parseFloatOrZero(finalValidList.get(i).actual);
                }
                if (parseFloatOrZero(item.actual) < min) {
                    min = parseFloatOrZero(finalValidList.get(i).actual);
                }
            }
            if (!TextUtils.isEmpty(finalValidList.get(i).mean)) {
                meanEntries.add(new Entry(i, parseFloatOrZero(item.mean)));
                if (parseFloatOrZero(item.mean) > max) {
                    max = parseFloatOrZero(finalValidList.get(i).mean);
                }
                if (parseFloatOrZero(item.mean) < min) {
                    min = parseFloatOrZero(finalValidList.get(i).mean);
                }
            }

        }

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Only positions from 0 up to n-0.5 get a date, so the padding at each end stays
                // blank. The cast truncates, so position 2.3 shows the date of row 2.
                if (value >= 0 && value < (finalValidList.size() - 0.5f)) {
                    // make index int
                    int index = (int) value;
                    // do it safely
                    index = Math.min(Math.max(index, 0), finalValidList.size() - 1);
                    return finalValidList.get(index).date;
                }
                return "";
            }
        });

        LineDataSet setActual = new LineDataSet(actualEntries, "actualY");
        setActual.setColor(ContextCompat.getColor(chart.getContext(), R.color.single_line_color));
        setActual.setCircleColor(ContextCompat.getColor(chart.getContext(), R.color.single_line_color));
        setActual.setLineWidth(1f);
        setActual.setCircleRadius(4f);
        setActual.setCircleHoleRadius(3f);
        setActual.setDrawCircleHole(true);
        setActual.setDrawValues(true);
        setActual.setValueTextSize(10);

        setActual.setDrawValueBottomCenter();
        setActual.setShouldCompareWithBeforeAndAfterData(true);
        setActual.setValueTextColor(ContextCompat.getColor(chart.getContext(), R.color.single_line_color));

        setActual.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point values print with two decimals, so 3.456 shows as 3.46.
                return String.format(Locale.CHINESE, "%.2f", value);
            }
        });

        LineDataSet setMean = new LineDataSet(meanEntries, "meanY");
        setMean.setColor(ContextCompat.getColor(chart.getContext(), R.color.stock_line_mean));
        setMean.setCircleColor(ContextCompat.getColor(chart.getContext(), R.color.stock_line_mean));
        setMean.setLineWidth(1f);
        setMean.enableDashedLine(10f, 10f, 0f);
        setMean.setCircleRadius(3f);
        setMean.setCircleHoleRadius(2f);
        setMean.setDrawCircleHole(true);
        setMean.setDrawValues(true);
        setMean.setValueTextSize(10);

        setMean.setShouldCompareWithBeforeAndAfterData(true);
        setMean.setValueTextColor(ContextCompat.getColor(chart.getContext(), R.color.stock_line_mean));

        setMean.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.format(Locale.CHINESE, "%.2f", value);
            }
        });

        // create a data object with the data sets
        LineData data2 = new LineData();
        data2.addDataSet(setActual);
        // The mean line is added only when at least one row has a mean. The actual set is always
        // added, even when it is empty.
        if (!meanEntries.isEmpty()) {
            data2.addDataSet(setMean);
        }
        // set data
        chart.setData(data2);


        // This is read after setData, which recalculates the axes, so the minimum reflects the new
        // data. The limit line then marks the bottom of the plotted range as a thin baseline.
        float baseline = chart.getAxisLeft().getAxisMinimum();

        LimitLine ll1 = new LimitLine(baseline);
        ll1.setLineColor(ContextCompat.getColor(chart.getContext(), R.color.color_EBEEF5));
        ll1.setLineWidth(0.5f);
        // Existing limit lines are cleared first, so binding the same chart again does not stack
        // baselines.
        chart.getAxisLeft().removeAllLimitLines();
        chart.getAxisLeft().addLimitLine(ll1);


        // Makes the chart recalculate once more with the limit line in place before it redraws.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }


    /**
     * Configures a fixed, non-interactive chart: touch, drag and zoom are off, and there is no
     * legend, description or right axis. X labels sit at the bottom with no grid. The left axis is
     * hidden but still sets the vertical range.
     */
    private static void initLineChart(Context context, LineChart chart) {

        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDescription(null);
        // Auto-scaling recomputes the y range from the entries in view on each draw.
        chart.setAutoScaleMinMaxEnabled(true);

        chart.setScrollContainer(false);
        chart.setHardwareAccelerationEnabled(true);
        chart.setDragDecelerationEnabled(false);
        chart.setClipValuesToContent(true);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);


//        去掉legend图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);// don't draw grid lines
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.text_black_64));
        xAxis.setTextSize(10f);


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawZeroLine(false);
        // The 20 percent space at the top and bottom leaves room for value labels drawn above and
        // below the points.
        leftAxis.setSpaceTop(20);
        leftAxis.setSpaceBottom(20);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    /**
     * The same two-step order as the group chart: initLineChart first, then the bind method sets
     * the data.
     */
    public static void setupCfpLineChart(Context context, LineChart chart, QuotesDetailsFinanceHKUSData.CFPSlistBean data) {
        initLineChart(context, chart);

        bindCfpLineData(data, chart);

    }

    /**
     * Uses the same filtering, x layout and two-decimal formatters as bindGroupLineData, this time
     * for CFPS rows. It adds no baseline limit line and leaves the circle radii at the library
     * defaults. It also turns off the x grid, the x axis line and the borders itself.
     */
    public static void bindCfpLineData(QuotesDetailsFinanceHKUSData.CFPSlistBean data, LineChart chart) {
        List<QuotesDetailsFinanceHKUSData.CFPSlistBean.ListBeanXX> validList = new ArrayList<>();
        for (int i = 0; i < data.list.size(); i++) {
            String actualY = data.list.get(i).actual;
            String meanY = data.list.get(i).mean;
            if (!TextUtils.isEmpty(actualY) || !TextUtils.isEmpty(meanY)) {
                validList.add(data.list.get(i));
            }
        }
        final List<QuotesDetailsFinanceHKUSData.CFPSlistBean.ListBeanXX> finalValidList = validList;
        XAxis xAxis = chart.getXAxis();


        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        xAxis.setDrawLimitLinesBehindData(false);

        chart.setDrawBorders(false);


        // One label per kept row, which sits on whole indexes inside the -0.5 to n-0.5 range set
        // next.
        xAxis.setLabelCount(finalValidList.size());

        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(finalValidList.size() - 0.5f);

        ArrayList<Entry> meanEntries = new ArrayList<>();
        ArrayList<Entry> actualEntries = new ArrayList<>();

        float max = 0;
        float min = 0;
        for (int i = 0; i < finalValidList.size(); i++) {
            QuotesDetailsFinanceHKUSData.CFPSlistBean.ListBeanXX item = finalValidList.get(i);
            if (!TextUtils.isEmpty(finalValidList.get(i).actual)) {
                actualEntries.add(new Entry(i, parseFloatOrZero(finalValidList.get(i).actual)));
                if (parseFloatOrZero(item.actual) > max) {
                    max = parseFloatOrZero(finalValidList.get(i).actual);
                }
                if (parseFloatOrZero(item.actual) < min) {
                    min = parseFloatOrZero(finalValidList.get(i).actual);
                }
            }
            if (!TextUtils.isEmpty(finalValidList.get(i).mean)) {
                meanEntries.add(new Entry(i, parseFloatOrZero(item.mean)));
                if (parseFloatOrZero(item.mean) > max) {
                    max = parseFloatOrZero(finalValidList.get(i).mean);
                }
                if (parseFloatOrZero(item.mean) < min) {
                    min = parseFloatOrZero(finalValidList.get(i).mean);
                }
            }
        }

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The same labelling rule as the group chart: only positions 0 up to n-0.5 get a
                // date, and the padding at each end stays blank.
                if (value >= 0 && value < (finalValidList.size() - 0.5f)) {
                    // make index int
                    int index = (int) value;
                    // do it safely
                    index = Math.min(Math.max(index, 0), finalValidList.size() - 1);
                    return finalValidList.get(index).date;
                }
                return "";
            }
        });

        LineDataSet setActual = new LineDataSet(actualEntries, "actualY");
        setActual.setColor(ContextCompat.getColor(chart.getContext(), R.color.single_line_color));
        setActual.setCircleColor(ContextCompat.getColor(chart.getContext(), R.color.single_line_color));
        setActual.setLineWidth(1f);
        setActual.setCircleHoleRadius(3f);
        setActual.setDrawCircleHole(true);
        setActual.setDrawValues(true);
        setActual.setValueTextSize(10);

        setActual.setDrawValueBottomCenter();
        setActual.setShouldCompareWithBeforeAndAfterData(true);
        setActual.setValueTextColor(ContextCompat.getColor(chart.getContext(), R.color.single_line_color));

        setActual.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.format(Locale.CHINESE, "%.2f", value);
            }
        });

        LineDataSet setMean = new LineDataSet(meanEntries, "meanY");
        setMean.setColor(ContextCompat.getColor(chart.getContext(), R.color.stock_line_mean));
        setMean.setCircleColor(ContextCompat.getColor(chart.getContext(), R.color.stock_line_mean));
        setMean.setLineWidth(1f);
        setMean.enableDashedLine(10f, 10f, 0f);
        setMean.setCircleHoleRadius(2f);
        setMean.setDrawCircleHole(true);
        setMean.setDrawValues(true);
        setMean.setValueTextSize(10);

        setMean.setShouldCompareWithBeforeAndAfterData(true);
        setMean.setValueTextColor(ContextCompat.getColor(chart.getContext(), R.color.stock_line_mean));

        setMean.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.format(Locale.CHINESE, "%.2f", value);
            }
        });


        // create a data object with the data sets
        LineData data2 = new LineData();
        data2.addDataSet(setActual);

        // As in the group chart, an empty mean set is left out, so the chart may hold only the
        // actual line.
        if (!meanEntries.isEmpty()) {

            data2.addDataSet(setMean);
        }


        // set data
        chart.setData(data2);


        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    //  初始化折线图配置
    public static void initDefaultLineChart(LineChart strategyLineChart) {

        // A null chart is ignored. Only touch is enabled, while drag, scale and double-tap zoom
        // stay off. The data and the formatters come later from showStrategyChart.
        if (strategyLineChart != null) {
            Context context = strategyLineChart.getContext();


            strategyLineChart.setTouchEnabled(true);

            strategyLineChart.setDragEnabled(false);
            strategyLineChart.setScaleEnabled(false);

            strategyLineChart.setDoubleTapToZoomEnabled(false);

            strategyLineChart.setDescription(null);

            strategyLineChart.setNoDataText("暂无数据");//没有数据时显示的文字
            strategyLineChart.setNoDataTextColor(Color.parseColor("#000000"));//没有数据时显示文字的颜色

            Legend legend = strategyLineChart.getLegend();
            legend.setEnabled(false);

            XAxis xAxis = strategyLineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGridColor(ContextCompat.getColor(context, R.color.c_dae1ef));
            xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.c_dae1ef));
            xAxis.setAxisLineWidth(1f);
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.text_black_64));
            // Forcing 4 labels spreads them evenly across the range rather than placing them on
            // whole indexes. Each label's position therefore goes through showStrategyChart's
            // formatter, which truncates it to a row index.
            xAxis.setLabelCount(4, true);
            xAxis.setTextSize(10f);
            xAxis.setDrawAxisLine(true);

            // X starts at 0, which matches the first entry index that showStrategyChart uses.
            xAxis.setAxisMinimum(0f);

            YAxis axisLeft = strategyLineChart.getAxisLeft();

            axisLeft.setLabelCount(5);
            // These dashed grid settings are overridden by showStrategyChart's pattern and color
            // whenever it binds data.
            axisLeft.enableGridDashedLine(5f, 5f, 0);
            axisLeft.setGridColor(ContextCompat.getColor(context, R.color.c_dae1ef));
            axisLeft.setDrawLimitLinesBehindData(true);

            axisLeft.setAxisLineColor(Color.TRANSPARENT);


            // Left axis labels step by at least 0.05.
            axisLeft.setGranularity(0.05f);
            axisLeft.setTextColor(ContextCompat.getColor(context, R.color.text_black_64));
            axisLeft.setTextSize(10f);


            YAxis axisRight = strategyLineChart.getAxisRight();
            axisRight.setEnabled(false);
            axisRight.setLabelCount(6, true);
            axisRight.setDrawGridLines(false);
            axisRight.setAxisLineColor(Color.TRANSPARENT);
            axisRight.setTextColor(ContextCompat.getColor(context, R.color.text_black_64));
            axisRight.setTextSize(10f);

        }
    }
    //  策略图标展示数据
    public static void showStrategyChart(LineChart strategyLineChart, List<HKUSStrategyChartData.DataBean.LinesBean> lines, View emptyView) {

        // Plots two series from the same rows on the left axis: the strategy percent as a filled,
        // smoothed curve and the base ETF percent as a plain grey line. Axis labels read like
        // 1.25%. A null emptyView returns before anything changes. An empty list shows emptyView
        // and leaves the chart as it was, and any other list hides emptyView.
        if (emptyView == null) {
            return;
        }
        Context context = emptyView.getContext();
        final ArrayList<Entry> values = new ArrayList<>();
        final ArrayList<String> dates = new ArrayList<>();

        for (int i = 0; i < lines.size(); i++) {
            // The entry x is the row index, and dates keeps the same index, so the x formatter can
            // look up the date for any position.
            values.add(new Entry(i, (float) lines.get(i).getBaseEtfPercent()));
            dates.add(lines.get(i).getDate());
        }

        IAxisValueFormatter xAxisValueFormatter = new IAxisValueFormatter() {

            // Parses the stored date text and keeps only its yyyy-MM-dd part for the label. If
            // parsing fails, the label is empty.
            SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String s = "";
                try {
                    s =formatDate.format(data.parse(dates.get((int) value)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return s;
            }


        };

        strategyLineChart.getXAxis().setValueFormatter(xAxisValueFormatter);


        final ArrayList<Entry> values2 = new ArrayList<>();

        for (int i = 0; i < lines.size(); i++) {
            values2.add(new Entry(i, (float) lines.get(i).getStrategyPercent()));
        }
        // values2 gets one entry per row, so it is empty only when lines is empty. In that case
        // the chart keeps whatever it last showed.
        if (values2.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);

        YAxis axisLeft = strategyLineChart.getAxisLeft();

        IAxisValueFormatter yAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Left axis values get two decimals and a percent sign, so 1.5 shows as 1.50%.
                return String.format(Locale.CHINESE, "%.2f", value) + "%";
            }
        };
        axisLeft.setValueFormatter(yAxisValueFormatter);

        LineDataSet set1;
        LineDataSet set2;


        int lineColor;


        // These settings replace initDefaultLineChart's dashed 5-on, 5-off grid with a 20-on,
        // 10-off pattern in a lighter color.
        axisLeft.setGridColor(Color.parseColor("#FFe2e9f1"));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.enableGridDashedLine(20, 10, 1);

        set2 = new LineDataSet(values2, "比例");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        set2.setDrawValues(false);
        lineColor = ContextCompat.getColor(context, R.color.single_line_color);
        set2.setColor(lineColor);

        set2.setDrawFilled(true);
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_blue);
            set2.setFillDrawable(drawable);
        } else {
            set2.setFillColor(Color.parseColor("#FFf2f6fe"));
        }

        // The strategy curve is smoothed, with no value labels and no highlight.
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setHighlightEnabled(false);
        set2.setDrawCircles(false);
        set2.setIsOnlyDrawLastCircles(true);
        set2.setCircleColor(lineColor);
        set2.setCircleRadius(3f);

        set1 = new LineDataSet(values, "S&P500");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setColor(ContextCompat.getColor(context, R.color.text_black_64));
        set1.setHighlightEnabled(false);


        YAxis axisRight = strategyLineChart.getAxisRight();

        List<ILineDataSet> dataSets = new ArrayList<>();
        // The strategy set is added first, so its fill is drawn under the index line.
        dataSets.add(set2);
        dataSets.add(set1);


        if (dataSets.isEmpty()) {
            strategyLineChart.setData(null);
        }
        // create a data object with the data sets
        LineData data = new LineData(dataSets);


        strategyLineChart.setData(data);
        strategyLineChart.invalidate();
    }

    /**
     * Configures and fills a non-interactive line chart of one indicator over dates in a single
     * call, with dashed grids in both directions, a thin border and a filled line without value
     * labels. Rows with an empty value are skipped but keep their index, so x positions and labels
     * still line up with list. A one-row list is centred on a three-label axis from -1 to 1, with
     * a y range forced to include zero. Longer lists span 0 to n-1 with one label per row.
     */
    public static void showKeyIndicatorChart(Context context, LineChart chart, List<OuterProfileIndicator.KeyIndicatorBean.KeyIndicatorListBean.ListBean> list, View emptyView) {
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        chart.setDoubleTapToZoomEnabled(false);

        chart.setDescription(null);

        chart.setScrollContainer(false);
        chart.setHardwareAccelerationEnabled(true);
        chart.setDragDecelerationEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(true);
        chart.setBorderWidth(0.3f);
        chart.setBorderColor(Color.parseColor("#66dae1ef"));

        // The extra right and bottom offsets leave room for the date labels, whose last one sits
        // at the far right edge.
        chart.setExtraOffsets(10f, 0, 20f, 20f);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);

        //设置网格为虚线效果
        xAxis.enableGridDashedLine(5f, 5f, 0f);
        xAxis.setGridColor(Color.parseColor("#dae1ef"));
        xAxis.setGridLineWidth(0.5f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.text_black_64));
        xAxis.setTextSize(10f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setEnableDoubleLine(true, " ");

        YAxis yAxis = chart.getAxisLeft();

        yAxis.enableGridDashedLine(5f, 5f, 0f);
        yAxis.setGridColor(Color.parseColor("#dae1ef"));
        yAxis.setDrawLabels(true);

        yAxis.setGridLineWidth(0.5f);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(context, R.color.text_black_64));
        yAxis.setTextSize(10f);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        float max = 0;
        float min = 0;

        // Y labels get two decimals, so 0.5 shows as 0.50.
        IAxisValueFormatter yAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.format(Locale.CHINESE, "%.2f", value);
            }
        };
        yAxis.setValueFormatter(yAxisValueFormatter);


        ArrayList<Entry> entries = new ArrayList<>();

        // Entry x is the row's position in list, not its position among the kept rows, so a
        // skipped row leaves a gap that still has a label.
        for (int i = 0; i < list.size(); i++) {
            OuterProfileIndicator.KeyIndicatorBean.KeyIndicatorListBean.ListBean item = list.get(i);
            if (!TextUtils.isEmpty(list.get(i).value)) {
                entries.add(new Entry(i, parseFloatOrZero(list.get(i).value)));

                if (parseFloatOrZero(item.value) > max) {
                    max = parseFloatOrZero(list.get(i).value);
                }
                if (parseFloatOrZero(item.value) < min) {
                    min = parseFloatOrZero(list.get(i).value);
                }
            }

        }

        // Each label is the first four characters of the row's date, a space, then the rest of the
        // date, so an eight-digit date shows as four digits, a space and four digits.
        IAxisValueFormatter xAxisValueFormatter = (value, axis) -> {
            // With one row the axis runs from -1 to 1. Position 0 shows the row's date, and
            // positions -1 and 1 fall through to the empty label.
            if (list.size() == 1 && (int) value == 0) {
                String yy = list.get(0).date.substring(0, 4);
                String mmdd = list.get(0).date;
                return yy + " " + mmdd.substring(4, mmdd.length());
            }
            // The cast truncates, so a forced label at a fractional position shows the date of the
            // row at or before it.
            if (value >= 0 && value < (list.size())) {
                // make index int
                int index = (int) value;
                String yy = list.get(index).date.substring(0, 4);
                String mmdd = list.get(index).date;
                return yy + " " + mmdd.substring(4, mmdd.length());
            }
            return "";
        };


        xAxis.setValueFormatter(xAxisValueFormatter);


        LineDataSet setActual = new LineDataSet(entries, "actualY");
        setActual.setColor(ContextCompat.getColor(chart.getContext(), R.color.single_line_color));
        setActual.setCircleColor(ContextCompat.getColor(chart.getContext(), R.color.single_line_color));

        setActual.setLineWidth(1f);
        setActual.setCircleRadius(4f);
        setActual.setCircleHoleRadius(3f);
        setActual.setDrawCircleHole(true);
        setActual.setDrawValues(false);
        setActual.setDrawFilled(true);
        // 0x568CEE has no alpha byte, but the renderer combines its low 24 bits with the fill
        // alpha, so the fill is drawn at 25 of 255, about ten percent opacity.
        setActual.setFillColor(0x568CEE);
        setActual.setFillAlpha(25);

        // create a data object with the data sets
        LineData data2 = new LineData();
        data2.addDataSet(setActual);

        // With a single point the library range would have no height. The x axis is therefore
        // widened to -1 to 1 with forced labels at -1, 0 and 1.
        if (list.size() == 1) {
            xAxis.setAxisMinimum(-1f);
            xAxis.setAxisMaximum(+1f);
            xAxis.setLabelCount(3, true);

            // With one row the set's maximum and minimum are equal, so the range is stretched to
            // include zero. A value of -3 gives -3 to 0, a value of 5 gives 0 to 5, and a value of
            // 0 gives 0 to 10.
            float axisMax = setActual.getYMax();
            float axisMin = setActual.getYMin();

            if (axisMax == axisMin) {
                if (axisMax < 0) {

                    axisMin = axisMax;
                    axisMax = 0;
                } else if (axisMax > 0) {

                    axisMin = 0;

                } else {

                    axisMax = axisMin + 10 * 1f;
                }
            }
            yAxis.setAxisMaximum(axisMax);
            yAxis.setAxisMinimum(axisMin);
            yAxis.setDrawGridLines(true);

            //标签个数
            yAxis.setLabelCount(6, true);
            chart.setDrawBorders(true);
            //横坐标轴线
            xAxis.setDrawAxisLine(false);
        } else {
            xAxis.setDrawAxisLine(true);
            yAxis.setDrawGridLines(true);
            chart.setDrawBorders(true);
            //标签个数
            yAxis.setLabelCount(6, true);
            // One forced label per row on a 0 to n-1 axis puts each label exactly on a row index.
            // With 5 rows the labels fall at 0, 1, 2, 3 and 4.
            xAxis.setLabelCount(list.size(), true);

            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaximum(list.size() - 1);


        }


        chart.setData(data2);


        chart.notifyDataSetChanged();
        chart.invalidate();

    }

    /**
     * Sets a fixed stacked-bar look: no touch, highlight, description, legend or visible y axes,
     * value labels drawn inside the bars, and grey x labels at the bottom. The hidden left axis
     * still starts at 0, so the bars grow from the baseline.
     */
    public static void initBarChart(BarChart barsChart) {
        barsChart.setTouchEnabled(false);
        barsChart.setDragEnabled(false);
        barsChart.setScaleEnabled(false);
        barsChart.setDoubleTapToZoomEnabled(false);


        barsChart.setHighlightPerTapEnabled(false);
        barsChart.setHighlightPerDragEnabled(false);


        barsChart.getDescription().setEnabled(false);


        // Value labels are drawn only while the chart holds fewer than 40 entries.
        barsChart.setMaxVisibleValueCount(40);
        barsChart.setPinchZoom(false);

        /**
         * 图标的背景颜色
         */
        barsChart.setDrawGridBackground(false);
        /**
         * 是否绘制底部背景
         */
        barsChart.setDrawBarShadow(false);
        // Value labels sit inside the bar segments, which suits the white value text the rating
        // chart sets.
        barsChart.setDrawValueAboveBar(false);
        barsChart.setHighlightFullBarEnabled(false);

        YAxis leftAxis = barsChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
//        设置网格
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);

        YAxis rightAxis = barsChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = barsChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        xAxis.setTextColor(Color.parseColor("#7384a3"));

        xAxis.resetAxisMinimum();


        // The legend stays disabled. The alignment and spacing below only take effect if it is
        // enabled elsewhere.
        Legend l = barsChart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);

    }

    //    机构评级，柱状图
    public static void showInstitutionalRatingChart(BarChart chart, Context context, List<FinanceInstitutionalRating> items) {
        /**设置x轴属性*/
        XAxis xAxis = chart.getXAxis();
        // Builds one stacked bar per item, and each stack holds five rating counts. The bars sit
        // at x = item index, and the labels come from each item's date. items must not be null,
        // since its size is read first.
        xAxis.setLabelCount(items.size(), false);

        // The colors map by stack position: index 0 for the sell slot through index 4 for the buy
        // slot, matching the vals slots filled below.
        int[] colors = new int[]{context.getResources().getColor(R.color.c_613cec), context.getResources().getColor(R.color.c_9e8af2), context.getResources().getColor(R.color.c_24dcb6), context.getResources().getColor(R.color.c_458cf5), context.getResources().getColor(R.color.c_ff9c38)};


        ArrayList<BarEntry> values = new ArrayList<>();


        List<String> xAxisValues = new ArrayList<>();


        for (int i = 0; i < items.size(); i++) {/*每个月份柱状图信息*/
            xAxisValues.add(items.get(i).getDate());/*X轴 月份信息*/
            // Each item gets a fresh array, so the counts of different items never mix. Slots with
            // no matching rating stay at 0.
            float[] vals = new float[5];/* 每个月份中有5种行为方式*/

            for (int j = 0; j < items.get(i).getList().size(); j++) {/*每个月份中行为次数*/


                String rate = items.get(i).getList().get(j).getRate();
                int targetValue = items.get(i).getList().get(j).getTargetValue();


                // Each rating text lands in a fixed slot: 卖出 in 0, 减持 in 1, 中性 or 持有 in 2, 增持 in 3
                // and 买入 in 4. An unknown text is ignored, and a repeated rating overwrites the
                // earlier count.
                if ("卖出".equals(rate)) {
                    vals[0] = (float) targetValue;
                } else if ("减持".equals(rate)) {
                    vals[1] = (float) targetValue;
                } else if ("中性".equals(rate) || "持有".equals(rate)) {
                    vals[2] = (float) targetValue;
                } else if ("增持".equals(rate)) {
                    vals[3] = (float) targetValue;
                } else if ("买入".equals(rate)) {
                    vals[4] = (float) targetValue;
                }
            }
            // X is the item index, which the x formatter uses to look up xAxisValues.
            values.add(new BarEntry(i, vals, null));

        }
        if (xAxisValues.size() < 4) {
            xAxis.setLabelCount(xAxisValues.size(), false);
        }
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            // Dates arrive as yyyy/MM text and are shown as yyyy-MM. Text that does not parse
            // gives an empty label.
            SimpleDateFormat data = new SimpleDateFormat("yyyy/MM", Locale.CHINA);
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String s = "";
                try {
                    s = formatDate.format(data.parse(xAxisValues.get((int) value)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return s;
            }
        };
        xAxis.setValueFormatter(formatter);


        // If the chart already has a data set, only its entries and bar width are replaced, and
        // the colors and value formatter from the first call stay. Otherwise a new set is built.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);

            chart.getData().setBarWidth((float) (items.size() * 0.15));
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BaseDataSet<BarEntry> set = new BarDataSet(values, "");
            set.setDrawIcons(false);
            set.setColors(colors);
            set.setTypeIsDatum(true);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            // The bar width grows with the item count: 6 items give 0.9 x units per bar, with bars
            // one unit apart.
            data.setBarWidth((float) (items.size() * 0.15));
            data.setValueTextSize(9f);

            data.setValueFormatter(new IValueFormatter() {

                private DecimalFormat format = new DecimalFormat("###,###,###,##0");

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    // Zero counts get no label, so empty stack slots stay unlabelled. Other values
                    // print with thousands grouping, so 1234 shows as 1,234.
                    int formatValue = (int) (value);

                    if (formatValue == 0) {
                        return "";
                    } else {
                        return "" + format.format(value);
                    }
                }
            });
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);
        }


        // Fitting pads the x range by half a bar width on each side, so the outer bars are not cut
        // off.
        chart.setFitBars(true);

        chart.invalidate();
    }

    /*初始化可滚动折线图配置*/
    public static void initScrollableLineChart(LineChart priceLineChart) {

        // Enables touch and horizontal drag for a scrolling line chart while keeping zoom off.
        // Only interaction, description, legend and auto-scale are set here, and the axes are left
        // unchanged.
        priceLineChart.setSwapByViewPager(true);
        priceLineChart.setTouchEnabled(true);

        priceLineChart.setDragEnabled(true);
        priceLineChart.setScaleEnabled(false);//设置是否可缩放

        priceLineChart.setDoubleTapToZoomEnabled(false);

        priceLineChart.setDescription(null);


        // Auto-scale refits the y range to the entries in view as the chart is dragged.
        priceLineChart.setAutoScaleMinMaxEnabled(true);

        priceLineChart.setScrollContainer(true);
        priceLineChart.setHardwareAccelerationEnabled(true);

        priceLineChart.setDragDecelerationEnabled(false);
        priceLineChart.setClipValuesToContent(true);


        Legend legend = priceLineChart.getLegend();
        legend.setEnabled(false);

    }

    /**
     * Lays out a horizontal bar chart for showFinanceBarChart. That method puts its bars at x 0,
     * 10, 20 and 30, and granularity 10 keeps the labels on those positions.
     */
    public void initTargetPriceChart(HorizontalBarChart barChart) {
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);


        barChart.setHighlightPerTapEnabled(false);
        barChart.setHighlightPerDragEnabled(false);

        barChart.getDescription().setEnabled(false);

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);


        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);


        XAxis xl = barChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setGranularity(10f);
        xl.setTextColor(Color.parseColor("#8997A5"));

        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int vv = (int) value;

                // Positions 0, 10, 20 and 30 are named lowest target price, highest target price,
                // current price and average target price, in the order showFinanceBarChart places
                // its rows. Any other position prints its raw number.
                if (vv == 0) {
                    return "最低目标价";
                } else if (10 == vv) {
                    return "最高目标价";
                } else if (20 == vv) {
                    return "当前价";
                } else if (30 == vv) {
                    return "目标均价";
                }
                return String.valueOf(value);
            }
        });


        // The left value axis is hidden and its labels are blanked. The right axis, which a
        // horizontal bar chart draws along the bottom, carries the value labels instead.
        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);

        leftAxis.setAxisMinimum(0f);

        IAxisValueFormatter yValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";

            }
        };
        leftAxis.setValueFormatter(yValueFormatter);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.parseColor("#52668C"));

        // Both value axes start at 0, so the bar lengths are measured from zero.
        rightAxis.setAxisMinimum(0f);


        barChart.setFitBars(true);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    /*设置柱状图信息*/
    public void showFinanceBarChart(List<FinanceF10TableData> values, HorizontalBarChart chart) {
        // Places row i at x = i*10 so it lines up with initTargetPriceChart's labels, and takes
        // the bar length from the row's text. Text that StockCommonUtils.isEmpty accepts becomes
        // 0, and non-numeric text throws NumberFormatException. For four rows the bars sit at 0,
        // 10, 20 and 30.
        ArrayList<BarEntry> financeValues = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            String val = values.get(i).getVal();
            if (StockCommonUtils.isEmpty(val)) {
                val = "0";
            }

            if (!TextUtils.isEmpty(val)) {
                float aFloat = Float.parseFloat(val);
                financeValues.add(new BarEntry(i * 10f, aFloat, null));
            }

        }
        ArrayList<Integer> colors = new ArrayList<>();


        // Colors follow entry order, so the third bar, the current price at x 20, uses #FFB000 and
        // the others use #458CF5.
        colors.add(Color.parseColor("#458CF5"));
        colors.add(Color.parseColor("#458CF5"));
        colors.add(Color.parseColor("#FFB000"));
        colors.add(Color.parseColor("#458CF5"));


        // On a chart that already has data, only the entries are replaced. The formatter, colors
        // and bar width from the first call stay.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            BarDataSet financeSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            financeSet.setValues(financeValues);


            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BaseDataSet<BarEntry> financeSet;


            financeSet = new BarDataSet(financeValues, "");
            financeSet.setDrawIcons(false);

            financeSet.setColors(colors);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(financeSet);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Values print with two decimals, so 12.5 shows as 12.50.
                    return "" + new DecimalFormat("#0.00").format(value);
                }
            });
            data.setValueTextSize(10f);
            data.setValueTextColor(Color.parseColor("#52668C"));

            // A width of 7 on bars spaced 10 apart leaves a gap of 3 units between them.
            data.setBarWidth(7f);
            chart.setData(data);
        }

    }



    // ---- the chart helpers under the names other screens call them by

    public static List<FinanceF10TableData> preparePieData(List<FinanceF10TableData> data) {
        // Same result as sortByValue: largest value first, and null for a null or empty list.
        return sortByValue(data);
    }

    public static void setPieChartData(PieChart pieChart, LinearLayout labels, Context context, List<FinanceF10TableData> data) {
        // Run preparePieData first, so each row's value is set and the four largest rows become
        // slices.
        showPieChart(pieChart, labels, context, data);
    }

    public static void setRatingChartData(BarChart chart, Context context, List<FinanceInstitutionalRating> items) {
        // Passes the call through unchanged, with the same non-null requirement on items.
        showInstitutionalRatingChart(chart, context, items);
    }

    public static void initForecastChart(BarChart chart) {
        // Gives the forecast chart the same fixed look as initBarChart: no touch, hidden y axes
        // and labels inside the bars.
        initBarChart(chart);
    }
}
