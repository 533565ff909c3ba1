/*
 * Configures a CombinedChart to show debt-list entries as bars with a ratio line drawn over them.
 * renderDebtChart styles the chart and axes and scans both numeric fields of every element for the
 * overall largest and smallest values. It then builds the bars through buildBarData and the line
 * through buildLineData. buildLineData scales each parsed liabRatio by that largest value, so the
 * line shares the bars' axis. List indices serve as x positions throughout, tying each bar, line
 * point and date label to the same element. In detailed mode (chartType 1) a second bar set for
 * value1 sits beside the first. The whole setup runs in one try block whose exceptions are only
 * printed.
 */
package com.priroren.stock.chart;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CustomMarkerView;
import com.priroren.stock.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DebtChart extends ChartColors {
    /**
     * Builds one or two bar sets, with x equal to the list index. The second set, taken from
     * value1, is filled only in detailed mode; otherwise value2Entries and payableColors stay
     * empty.
     */
    private static BarData buildBarData(final List<QuotesDetailsFinanceHKUSData.DebtListBean.ListBeanXXXX> datas, final boolean detailed) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<BarEntry> value2Entries = new ArrayList<>();

        List<Integer> receivableColors = new ArrayList<>();
        List<Integer> payableColors = new ArrayList<>();

        int mainBuyColor = Color.parseColor("#4C8BFF");
        int mainBuyNoColor = Color.parseColor("#4C8BFF");
        int retailInvestorBuyColor = Color.parseColor("#32BE7F");
        int retailInvestorBuyNoColor = Color.parseColor("#32BE7F");

        for (int index = 0; index < datas.size(); index++) {
            QuotesDetailsFinanceHKUSData.DebtListBean.ListBeanXXXX data = datas.get(index);
            barEntries.add(new BarEntry(index, data.value));
            // Both branches parse the same hex string, so every bar in this set gets one color
            // whatever its sign. The two constants used for the second set are likewise equal.
            receivableColors.add(data.value >= 0 ? mainBuyColor : mainBuyNoColor);

            if (detailed) {
                value2Entries.add(new BarEntry(index, data.value1));
                payableColors.add(data.value1 >= 0 ? retailInvestorBuyColor : retailInvestorBuyNoColor);
            }
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "Values");
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Detailed mode formats with the pattern "####.##". Compact mode always prints two
                // fraction digits via "%.2f", with a dot separator under Locale.CHINA.
                return detailed ? String.valueOf(NumberFormatUtils.formatFloat(value, "####.##")) : String.format(Locale.CHINA, "%.2f", NumberFormatUtils.formatFloat(value, "0.00"));

            }
        });

        barDataSet.setColors(receivableColors);
        barDataSet.setValueTextColors(receivableColors);
        barDataSet.setBarBorderColors(receivableColors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        if (detailed) {
            BarDataSet barDataSet2 = new BarDataSet(value2Entries, "Values1");
            barDataSet2.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The second set exists only in detailed mode and always formats its labels
                    // with the pattern "0.00".
                    return String.valueOf(NumberFormatUtils.formatFloat(value, "0.00"));
                }
            });

            barDataSet2.setColors(payableColors);
            barDataSet2.setValueTextColors(payableColors);
            barDataSet2.setBarBorderColors(payableColors);
            dataSets.add(barDataSet2);
        }

        BarData barData = new BarData(dataSets);
        // With highlighting off for the bar data, only the line data can be highlighted by touch,
        // and that highlight is what the marker responds to.
        barData.setHighlightEnabled(false);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.2f);
        if (detailed) {
            // The existing group-width arithmetic holds only because exactly two sets are present
            // here. Any other set count would change the slot width.
            barData.setBarWidth(0.2f);
            // Per x slot the group is 0.484 + 2 × (0.2 + 0.058) = 1.0 wide, starting at -0.40 for
            // two sets.
            barData.groupBars(-0.40f, 0.484f, 0.058f);
        }
        return barData;
    }


    /**
     * Turns each element's liabRatio text into a line point at its list index, multiplied by
     * leftMax so it plots on the same left axis as the bars. withFill switches both the area fill
     * and the value labels on or off.
     */
    private static LineData buildLineData(final List<QuotesDetailsFinanceHKUSData.DebtListBean.ListBeanXXXX> dataList, final int color, boolean withFill, float leftMax) {

        LineData lineData = new LineData();
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            QuotesDetailsFinanceHKUSData.DebtListBean.ListBeanXXXX data = dataList.get(i);
            float ratio = 0;
            // If StringUtil.isEmpty reports the text as empty, or Float.parseFloat rejects it,
            // ratio stays 0. The point then sits at zero rather than being dropped, which keeps
            // the line's x positions aligned with the bars.
            try {
                if (!StringUtil.isEmpty(data.liabRatio)) {
                    ratio = Float.parseFloat(data.liabRatio);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, ratio 0.45 with leftMax 200 plots at 90. If leftMax is 0 because
            // nothing scanned was positive, every point lands on 0.
            values.add(new Entry(i, ratio * leftMax));
        }

        LineDataSet lineDataSet = new LineDataSet(values, "Line DataSet");
        lineDataSet.setDrawFilled(withFill);
        lineDataSet.setDrawValues(withFill);
        lineDataSet.setValueTextColor(Color.parseColor("#666666"));
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleColor(color);
        lineDataSet.setCircleHoleRadius(6f);
        lineDataSet.setFillColor(color);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setValueTextSize(12f);
        lineData.addDataSet(lineDataSet);
        return lineData;
    }

    /**
     * Applies styling, axes, bars, the ratio line and the marker, then animates for 500 ms. Any
     * exception is caught and printed, which can leave the chart with only part of this setup
     * applied.
     */
    @SuppressLint("Range")
    public static void renderDebtChart(CombinedChart chart, final List<QuotesDetailsFinanceHKUSData.DebtListBean.ListBeanXXXX> dataList, int chartType) {

        try {
            chart.setNoDataText("暂无数据");
            chart.setNoDataTextColor(Color.parseColor("#c7c7c7"));

            //设置图表
            chart.setDrawBorders(true);
            int grayTextColor;
            String borderColor;
            if (MyApplicationLike.isDaySkin()) {
                borderColor = "#E7EAED";
                grayTextColor = Color.parseColor("#919CAD");
            } else {
                borderColor = "#000000";
                grayTextColor = Color.parseColor("#5f6d83");
            }

            chart.setDrawBorders(false);
            chart.setBorderColor(Color.parseColor(borderColor));
            chart.setViewPortOffsets(0f, 0f, 0f, 100f);
            chart.setScaleEnabled(false);
            chart.setDrawValueAboveBar(true);
            chart.setCalculateBoundsY(false);
            // Touch is on, unlike the cash chart, so tapping can highlight a line point and show
            // the marker set below.
            chart.setTouchEnabled(true);

            // Bars are drawn first and the line after them, so the ratio line stays visible on top
            // of the bars.
            chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR,
                    CombinedChart.DrawOrder.LINE

            });
            Legend legend = chart.getLegend();
            legend.setEnabled(false);

            Description description = chart.getDescription();
            description.setEnabled(false);

            //设置X轴
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setTextColor(grayTextColor);
            xAxis.setTextSize(10f);
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(dataList.size());
            // An axis from -0.5 to size - 0.5 gives each index a unit-wide slot centered on its
            // integer. With 5 entries the axis runs from -0.5 to 4.5.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(dataList.size() - 0.5f);
            xAxis.setValueFormatter((value, axis) -> {
                //将-1位置和size位置都设置为空字符串，这样就不会显示出来了
                if (value == -1 || value == dataList.size()) {
                    return "";
                }
                //保证标签显示在有效范围内
                int index = Math.min(Math.max((int) value, 0), dataList.size() - 1);
                return dataList.get(index).date;
            });

            //设置Y轴
            YAxis yAxisLeft = chart.getAxisLeft();
            yAxisLeft.setDrawLabels(false);
            yAxisLeft.setDrawAxisLine(false);
            yAxisLeft.setDrawGridLines(false);
            yAxisLeft.setSpaceTop(20f);
            yAxisLeft.setSpaceBottom(20f);

            // Both bounds start at 0, and the loop reads value and value1 even in compact mode,
            // where value1 has no bars. value1 can therefore still raise leftMax, and with it the
            // line's scale. For example, elements (5, 8) and (-3, 2) give leftMax 8 and leftMin
            // -3.
            float leftMin = 0f;
            float leftMax = 0;
            for (int index = 0; index < dataList.size(); index++) {
                QuotesDetailsFinanceHKUSData.DebtListBean.ListBeanXXXX data = dataList.get(index);
                float leftValue = data.value;

                if (leftValue > leftMax) {
                    leftMax = leftValue;
                }

                if (leftValue < leftMin) {
                    leftMin = leftValue;
                }

                leftValue = data.value1;
                if (leftValue > leftMax) {
                    leftMax = leftValue;
                }

                if (leftValue < leftMin) {
                    leftMin = leftValue;
                }
            }

            // 设置leftAxis的最小值
            if (leftMin >= 0) {
                // The axis is pinned at zero only when no scanned value, in either field, is
                // negative.
                yAxisLeft.setAxisMinimum(0f);
            }

            CombinedData combinedData = new CombinedData();

            //设置副Y轴
            YAxis yAxisRight = chart.getAxisRight();
            yAxisRight.setEnabled(false);


            // chartType 1 is the only value that selects two grouped bar sets.
            combinedData.setData(buildBarData(dataList, chartType == 1));

            // This call must follow the scan above, because leftMax sets the line's scale. Passing
            // false hides both the area fill and the point value labels.
            LineData lineData = buildLineData(dataList, Color.parseColor("#FFB019"), false, leftMax);
            combinedData.setData(lineData);

            // The marker is given the same list whose indices are the entries' x values.
            MarkerView marker = new CustomMarkerView<QuotesDetailsFinanceHKUSData.DebtListBean.ListBeanXXXX>(chart.getContext(), dataList);
            marker.setChartView(chart); // 设置图表视图
            chart.setMarker(marker);
            chart.setData(combinedData);
            // Animates the bars and line upward over 500 ms; the invalidate below then redraws
            // with the new data.
            chart.animateY(500);//柱状图Y轴动画
            chart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
