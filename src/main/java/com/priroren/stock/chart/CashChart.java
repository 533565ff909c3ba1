/*
 * Configures an MPAndroidChart CombinedChart to show one bar per cash-list entry, colored by the
 * sign of its value. renderCashChart styles the chart, the x axis and the left y axis, and scans
 * the values to decide whether the y axis is pinned at zero. It then hands the list to
 * buildBarData, which turns each element's value into a bar whose x is the element's list index.
 * The same index links the x-axis label formatter to each element's date, so bars and labels
 * follow the list order. chartType 1 selects a detailed mode with different bar width, grouping
 * and value formatting.
 */
package com.priroren.stock.chart;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;
import com.priroren.stock.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CashChart extends ChartColors {
    /**
     * Builds the bar data for renderCashChart: an element's position in the list becomes its x
     * value, so the caller's list order is the display order.
     */
    private static BarData buildBarData(final List<QuotesDetailsFinanceHKUSData.CashListBean.ListBeanXXXXX> datas, final boolean detailed) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<BarEntry> value2Entries = new ArrayList<>();

        List<Integer> colors = new ArrayList<>();

        int receivableColor = Color.parseColor("#FF4D4D");
        int payableColor = Color.parseColor("#32BE7F");

        for (int index = 0; index < datas.size(); index++) {
            QuotesDetailsFinanceHKUSData.CashListBean.ListBeanXXXXX data = datas.get(index);
            barEntries.add(new BarEntry(index, data.value));
            // The color list is filled in entry order, so bar i takes color i. Zero counts as
            // non-negative and gets the first color.
            colors.add(data.value >= 0 ? receivableColor : payableColor);
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "Values");
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Detailed mode passes the pattern "####.#". Compact mode goes through "%.2f",
                // which always prints two fraction digits, and Locale.CHINA makes the decimal
                // separator a dot.
                return detailed ? String.valueOf(NumberFormatUtils.formatFloat(value, "####.#")) : String.format(Locale.CHINA, "%.2f", NumberFormatUtils.formatFloat(value, "0.00"));

            }
        });

        // One per-entry list drives fill, value text and border, so each label has the same color
        // as its bar.
        barDataSet.setColors(colors);
        barDataSet.setValueTextColors(colors);
        barDataSet.setBarBorderColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);


        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(12f);
        // Only one data set is ever added here, so the grouping call in detailed mode keeps that
        // single bar at the x position of its entry.
        barData.setBarWidth(0.3f);
        if (detailed) {
            barData.setBarWidth(0.35f);
            // Group width is 0.6 + 1 × (0.35 + 0.05) = 1 per x slot, starting at -0.5.
            barData.groupBars(-0.5f, 0.6f, 0.05f);
        }
        return barData;
    }


    /**
     * Applies styling, axes and data to the chart, then starts a 500 ms vertical animation. The
     * list must be non-null, because its size is read before any data is built.
     */
    @SuppressLint("Range")
    public static void renderCashChart(CombinedChart chart, final List<QuotesDetailsFinanceHKUSData.CashListBean.ListBeanXXXXX> dataList, int chartType) {
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.parseColor("#c7c7c7"));

        //设置图表
        chart.setDrawBorders(true);
        int grayTextColor;
        String borderColor;
        // Day skin and night skin each choose their own axis text color and border color.
        if (MyApplicationLike.isDaySkin()) {
            grayTextColor = Color.parseColor("#919CAD");
            borderColor = "#E7EAED";
        } else {
            grayTextColor = Color.parseColor("#5f6d83");
            borderColor = "#000000";
        }

        chart.setDrawBorders(false);
        chart.setBorderColor(Color.parseColor(borderColor));
        // Leaves 100 px at the bottom for the x labels and no margin on the other sides. In
        // MPAndroidChart, fixed offsets replace the automatic offset calculation.
        chart.setViewPortOffsets(0f, 0f, 0f, 100f);
        chart.setScaleEnabled(false);
        chart.setDrawValueAboveBar(true);
        chart.setCalculateBoundsY(false);
        // Touch is off for this chart, so nothing can be highlighted by tapping.
        chart.setTouchEnabled(false);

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
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(dataList.size());
        // An axis from -0.5 to size - 0.5 gives every index a unit-wide slot centered on its
        // integer. With 4 entries the axis runs from -0.5 to 3.5 and the bars sit at 0 to 3.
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

        // Both bounds start at 0, so the scanned range always contains zero and only a negative
        // value can move leftMin below it.
        float leftMin = 0f;
        float leftMax = 0;
        for (int index = 0; index < dataList.size(); index++) {
            QuotesDetailsFinanceHKUSData.CashListBean.ListBeanXXXXX data = dataList.get(index);
            float leftValue = data.value;
            if (leftValue > leftMax) {
                leftMax = leftValue;
            }

            if (leftValue < leftMin) {
                leftMin = leftValue;
            }
        }

        // 设置leftAxis的最小值
        if (leftMin >= 0) {
            // With no negative values the axis starts exactly at zero and the bars rise from the
            // bottom edge. Otherwise the library keeps its own minimum, with 20% space below. For
            // example, values 5 and -3 give leftMin -3, so no minimum is set.
            yAxisLeft.setAxisMinimum(0f);
        }

        CombinedData combinedData = new CombinedData();

        //设置副Y轴
        YAxis yAxisRight = chart.getAxisRight();
        // Only the left axis scales the data.
        yAxisRight.setEnabled(false);


        // chartType 1 is the only value that turns on detailed bars; every other value gives
        // compact ones.
        combinedData.setData(buildBarData(dataList, chartType == 1));
        chart.setData(combinedData);
        chart.animateY(500);//柱状图Y轴动画
        // Redraws with the new data after it has been set and the animation started.
        chart.invalidate();
    }
}
