/*
 * Configures a CombinedChart to show profit-list entries as bars with a ratio line drawn over
 * them. renderProfitChart styles the chart and axes and scans sales and value across the list for
 * the overall extremes. It then builds the bars through buildBarData and the line through
 * buildLineData. buildLineData multiplies each parsed profitRatio by the largest scanned value, so
 * the line uses the bars' axis. Each list index is the x position of that element's bar, line
 * point and date label. chartType 1 adds a second bar set from value beside the sales bars. The
 * whole setup runs in one try block whose exceptions are only printed.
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

public class ProfitChart extends ChartColors {
    /**
     * Builds the sales bars, plus the value bars in detailed mode, with x equal to the list index.
     * In compact mode value2Entries and payableColors stay empty and only one set is returned.
     */
    private static BarData buildBarData(final List<QuotesDetailsFinanceHKUSData.ProfitListBean.ListBeanXXX> datas, final boolean detailed) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<BarEntry> value2Entries = new ArrayList<>();

        List<Integer> receivableColors = new ArrayList<>();
        List<Integer> payableColors = new ArrayList<>();

        int mainBuyColor = Color.parseColor("#4C8BFF");
        int mainBuyNoColor = Color.parseColor("#4C8BFF");
        int retailInvestorBuyColor = Color.parseColor("#FF4D4D");
        int retailInvestorBuyNoColor = Color.parseColor("#32BE7F");

        for (int index = 0; index < datas.size(); index++) {
            QuotesDetailsFinanceHKUSData.ProfitListBean.ListBeanXXX data = datas.get(index);
            barEntries.add(new BarEntry(index, data.sales));
            // Both branches parse the same hex string, so the sales bars share one color whatever
            // their sign.
            receivableColors.add(data.sales >= 0 ? mainBuyColor : mainBuyNoColor);

            if (detailed) {
                value2Entries.add(new BarEntry(index, data.value));
                // The second set's constants differ, so its bars are colored by sign. A zero value
                // counts as non-negative and takes the first color.
                payableColors.add(data.value >= 0 ? retailInvestorBuyColor : retailInvestorBuyNoColor);
            }
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "Values");
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Detailed mode uses the pattern "####.##". Compact mode always prints two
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
                    // The value set exists only in detailed mode and always formats its labels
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
        // and that highlight drives the marker.
        barData.setHighlightEnabled(false);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.2f);
        if (detailed) {
            // The existing group-width arithmetic holds only because exactly two sets are present
            // here. A different set count would change the slot width.
            barData.setBarWidth(0.2f);
            // Per x slot the group is 0.44 + 2 × (0.2 + 0.08) = 1.0 wide, starting at -0.40 for
            // two sets.
            barData.groupBars(-0.40f, 0.44f, 0.08f);
        }
        return barData;
    }


    /**
     * Turns each element's profitRatio text into a line point at its list index, multiplied by
     * leftMax so it plots on the bars' left axis. withFill switches both the area fill and the
     * value labels.
     */
    private static LineData buildLineData(final List<QuotesDetailsFinanceHKUSData.ProfitListBean.ListBeanXXX> dataList, final int color, boolean withFill, float leftMax) {

        LineData lineData = new LineData();
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            QuotesDetailsFinanceHKUSData.ProfitListBean.ListBeanXXX data = dataList.get(i);
            float ratio = 0;
            // The emptiness check sits outside the try block, so only failures from
            // Float.parseFloat are caught. Whether the text is judged empty or fails to parse,
            // ratio stays 0 and the point keeps its x position at zero height.
            if (!StringUtil.isEmpty(data.profitRatio)) {
                try {
                    ratio = Float.parseFloat(data.profitRatio);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // For example, ratio 0.12 with leftMax 500 plots at 60. If leftMax is 0, every point
            // is 0.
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
     * exception is caught and printed, which can leave the chart only partly configured.
     */
    @SuppressLint("Range")
    public static void renderProfitChart(CombinedChart chart, final List<QuotesDetailsFinanceHKUSData.ProfitListBean.ListBeanXXX> dataList, int chartType) {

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
            // Touch is on so that tapping can highlight a line point and show the marker set
            // below.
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
            // An axis from -0.5 to size - 0.5 gives every index a unit-wide slot centered on its
            // integer. With 3 entries the axis runs from -0.5 to 2.5.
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

            // Both bounds start at 0, and the loop reads sales and value even in compact mode,
            // where value has no bars. value can therefore still set leftMax and the line's scale.
            // For example, elements (100, 30) and (80, -20) give leftMax 100 and leftMin -20.
            float leftMin = 0f;
            float leftMax = 0;
            for (int index = 0; index < dataList.size(); index++) {
                QuotesDetailsFinanceHKUSData.ProfitListBean.ListBeanXXX data = dataList.get(index);
                float leftValue = data.sales;

                if (leftValue > leftMax) {
                    leftMax = leftValue;
                }

                if (leftValue < leftMin) {
                    leftMin = leftValue;
                }

                leftValue = data.value;
                if (leftValue > leftMax) {
                    leftMax = leftValue;
                }

                if (leftValue < leftMin) {
                    leftMin = leftValue;
                }
            }

            // 设置leftAxis的最小值
            if (leftMin >= 0) {
                // The axis is pinned at zero only when neither sales nor value is negative
                // anywhere in the list.
                yAxisLeft.setAxisMinimum(0f);
            }

            CombinedData combinedData = new CombinedData();

            //设置副Y轴
            YAxis yAxisRight = chart.getAxisRight();
            yAxisRight.setEnabled(false);


            // chartType 1 is the only value that selects the grouped two-set layout.
            combinedData.setData(buildBarData(dataList, chartType == 1));


            // This call must follow the scan above, because leftMax sets the line's scale. false
            // hides both the area fill and the point value labels.
            LineData lineData = buildLineData(dataList, Color.parseColor("#FFB019"), false, leftMax);
            combinedData.setData(lineData);

            // The marker is given the same list whose indices are the entries' x values.
            MarkerView marker = new CustomMarkerView<QuotesDetailsFinanceHKUSData.ProfitListBean.ListBeanXXX>(
                    chart.getContext(), dataList);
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
