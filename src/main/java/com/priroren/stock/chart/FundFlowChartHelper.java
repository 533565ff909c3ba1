/*
 * Configures MPAndroidChart bar charts for a stock's fund flow and fills them with data. Both
 * style methods first apply a shared base style (no touch, scaling, legend or description).
 * styleFundChart and setFundFlowData work on a four-bar chart whose x positions 0 to 3 map to
 * order-size category labels. styleHistoryChart and setDayBarData work on a five-slot daily chart
 * whose date labels come from the same lists that supply the bars. Call the style method before
 * the data method, because setDayBarData turns off the x-axis line that styleHistoryChart turns
 * on.
 */
package com.priroren.stock.chart;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.QuotesDetailsFundData;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 资金流向图表配置助手类
 */
public class FundFlowChartHelper extends ChartColors {

    /**
     * 应用图表基础样式
     */
    private static void applyBaseChartStyle(BarChart chart) {
        // The 20-unit top and bottom offsets leave room outside the plot area for value text drawn
        // above positive bars and below negative ones.
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setExtraOffsets(0, 20f, 0, 20f);
        // 图表的描述
        Description des = chart.getDescription();
        des.setEnabled(false);

        // 没有数据时显示的文字
        chart.setNoDataText("暂无数据");
        // 没有数据时显示的文字颜色
        chart.setNoDataTextColor(Color.parseColor("#c7c7c7"));

        // 无法缩放
        chart.setScaleEnabled(false);
        // 数值显示在柱子上方
        chart.setDrawValueAboveBar(true);
        // 不显示柱子的阴影
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        // 不高亮整根柱子
        chart.setHighlightFullBarEnabled(false);
        // 是否可以触摸
        chart.setTouchEnabled(false);

        // 不显示图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * 样式化资金流向图表（带标签的）
     */
    public static void styleFundChart(BarChart mChart) {
        // Base style goes first so the axis settings below are applied on top of it.
        applyBaseChartStyle(mChart);
        
        XAxis xAxis = mChart.getXAxis();
        // 底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 不绘制网格线
        xAxis.setDrawGridLines(false);
        // 绘制坐标轴线
        xAxis.setDrawAxisLine(true);
        // 坐标轴字体颜色和坐标轴线颜色
        if (MyApplicationLike.SKIN_MODE == 1) {
            xAxis.setTextColor(Color.WHITE);
            xAxis.setAxisLineColor(darkColor);
        } else {
            xAxis.setTextColor(Color.BLACK);
            xAxis.setAxisLineColor(lightColor);
        }

        // 字体大小
        xAxis.setTextSize(11f);
        // Four labels with granularity 1 give exactly one label per integer x from 0 to 3, the
        // positions setFundFlowData uses.
        xAxis.setLabelCount(4);
        // 标签间隔为1
        xAxis.setGranularity(1f);
        // Indexes the four titles by the truncated x value, so it depends on bars being placed
        // only at x 0 to 3; any other index would throw.
        xAxis.setValueFormatter((value, axis) -> {
            String[] titles = new String[]{"超大单", "大单", "中单", "小单"};
            return titles[(int) value];
        });

        // Left-axis labels are hidden, but the axis still sets the bar scale, with 20 percent of
        // the range added as padding.
        YAxis leftY = mChart.getAxisLeft();
        leftY.setDrawLabels(false);
        leftY.setSpaceTop(20f);
        leftY.setSpaceBottom(20f);
        // 不绘制坐标轴线
        leftY.setDrawAxisLine(false);
        // 不绘制网格线
        leftY.setDrawGridLines(false);
        leftY.setDrawZeroLine(false);
        // The minimum is pinned at 0 so bars rise from the baseline; setFundFlowData supplies the
        // maximum.
        leftY.setAxisMinimum(0);

        // 坐标轴右侧
        YAxis rightY = mChart.getAxisRight();
        rightY.setEnabled(false);
    }

    /**
     * 样式化历史资金流向图表
     */
    public static void styleHistoryChart(BarChart mChart) {
        applyBaseChartStyle(mChart);
        
        XAxis xAxis = mChart.getXAxis();
        // 底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 不绘制网格线
        xAxis.setDrawGridLines(false);
        // 绘制坐标轴线
        xAxis.setDrawAxisLine(true);
        // 坐标轴字体颜色
        xAxis.setTextColor(KotlinBridgeKt.skinColor(R.color.text_cell_dark_style));
        // 字体大小
        xAxis.setTextSize(10f);
        // 标签数量
        xAxis.setLabelCount(5);

        YAxis leftY = mChart.getAxisLeft();
        leftY.setDrawLabels(false);
        leftY.setSpaceTop(20f);
        leftY.setSpaceBottom(20f);
        leftY.setDrawAxisLine(false);
        leftY.setDrawGridLines(false);
        // The zero line is drawn here because daily values can be negative, and setDayBarData then
        // lets the axis extend below zero.
        leftY.setDrawZeroLine(true);

        if (MyApplicationLike.SKIN_MODE == 1) {
            leftY.setZeroLineColor(darkColor);
            xAxis.setAxisLineColor(darkColor);
        } else {
            xAxis.setAxisLineColor(lightColor);
            leftY.setZeroLineColor(lightColor);
        }
        leftY.setZeroLineWidth(0.5f);

        // 坐标轴右侧
        YAxis rightY = mChart.getAxisRight();
        rightY.setEnabled(false);

    }

    /**
     * 设置资金流向数据
     */
    public static void setFundFlowData(@NonNull BarChart barChart, QuotesDetailsFundData data, boolean left) {
        // Any exception, such as a null data object, is only printed, and the chart keeps whatever
        // it showed before.
        try {
            ArrayList<BarEntry> barEntries = new ArrayList<>();

            // The left chart shows inflows and the right chart shows outflows, at x 0 to 3 to
            // match the category labels.
            barEntries.add(new BarEntry(0, left ? data.superbigin : data.superbigout));
            barEntries.add(new BarEntry(1, left ? data.bigin : data.bigout));
            barEntries.add(new BarEntry(2, left ? data.midin : data.midout));
            barEntries.add(new BarEntry(3, left ? data.smallin : data.smallout));

            //设置每种数据柱状图的颜色
            ArrayList<Integer> barColors = new ArrayList<>();
            // Colours follow the same order as the entries and are also used for each bar's value
            // text.
            barColors.add(Color.parseColor(left ? "#ff7b7f" : "#57dad2"));//超大
            barColors.add(Color.parseColor(left ? "#ff4c51" : "#33c8bf"));//大
            barColors.add(Color.parseColor(left ? "#ff7c2d" : "#5fdfac"));//中
            barColors.add(Color.parseColor(left ? "#fa9a60" : "#22bb7a"));//小

            // Inflows and outflows are both collected so the maximum is shared by the two charts.
            ArrayList<Float> values = new ArrayList<>();
            values.add(data.superbigin);
            values.add(data.superbigout);
            values.add(data.bigin);
            values.add(data.bigout);
            values.add(data.midin);
            values.add(data.midout);
            values.add(data.smallin);
            values.add(data.smallout);

            YAxis leftYAxis = barChart.getAxisLeft();
            // With superbigin 500 and smallout 800, both the inflow and the outflow chart top out
            // at 800, so the bars can be compared across charts.
            leftYAxis.setAxisMaximum(Collections.max(values));

            //提供要显示的数据，并设置柱形标签的文本
            BarDataSet barDataSet = new BarDataSet(barEntries, "Values");
            barDataSet.setColors(barColors);
            barDataSet.setValueTextColors(barColors);
            barDataSet.setValueFormatter(new BarValueFormatter());

            // 组合数据
            BarData barData = new BarData(barDataSet);
            // 字体大小
            barData.setValueTextSize(11f);
            // Each bar takes 0.6 of its one-unit slot.
            barData.setBarWidth(0.6f);

            barChart.setData(barData);
            // 刷新图表
            barChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置日资金流向柱状图
     */
    public static void setDayBarData(BarChart barChart, List<QuotesDetailsFundData.HislistBean> list, List<QuotesDetailsFundData.ListBean> arrayList, boolean isVol) {
        // Only the list for the chosen mode must be non-null: vol mode reads arrayList, otherwise
        // list.
        if (barChart == null || (isVol && arrayList == null) || (!isVol && list == null)) return;
        try {
            List<Integer> colors = new ArrayList<>();
            int red = Color.parseColor("#ff4c51");
            int green = Color.parseColor("#22bb72");
            List<BarEntry> entries = new ArrayList<>();
            // min starts at 0, so it turns negative only when some value is below zero.
            float min = 0;
            // There are always five slots. Missing days get a NaN entry so the bar
            // positions stay fixed.
            for (int i = 0; i < 5; i++) {
                if (isVol) {
                    if (arrayList.size() > i) {
                        QuotesDetailsFundData.ListBean bean = arrayList.get(i);
                        entries.add(new BarEntry(i, bean.getVal()));
                        // Non-negative values are drawn red and negative values green; for
                        // example, -3.2 is green and sets min to -3.2.
                        colors.add(bean.getVal() >= 0 ? red : green);
                        if (bean.getVal() < min)
                            min = bean.getVal();
                    } else {
                        // The placeholder colour has no visible effect, because a NaN bar is not
                        // drawn and its value prints as empty text.
                        entries.add(new BarEntry(i, Float.NaN));
                        colors.add(red);
                    }
                } else {
                    if (list.size() > i) {
                        QuotesDetailsFundData.HislistBean bean = list.get(i);
                        entries.add(new BarEntry(i, bean.outvalue));
                        colors.add(bean.outvalue >= 0 ? red : green);
                        if (bean.outvalue < min)
                            min = bean.outvalue;
                    } else {
                        entries.add(new BarEntry(i, Float.NaN));
                        colors.add(red);
                    }
                }
            }

            // All values non-negative pins the axis at 0; values 5 and -2 give min -2, so the
            // minimum is reset to automatic and the negative bar can extend below zero.
            if (min >= 0) {
                YAxis leftYAxis = barChart.getAxisLeft();
                leftYAxis.setAxisMinimum(0);
            } else {
                barChart.getAxisLeft().resetAxisMinimum();
            }

            if (isVol) {
                // Vol mode uses exactly the list size, while history mode asks for at least 5
                // labels; a 3-item history list still gets 5 labels.
                barChart.getXAxis().setLabelCount(arrayList.size());
            } else {
                barChart.getXAxis().setLabelCount(Math.max(list.size(), 5));
            }
            // The formatter keeps the two list references and reads them on every redraw, so later
            // changes to those lists change the labels.
            barChart.getXAxis().setValueFormatter(new DateAxisFormatter(isVol, list, arrayList));

            //提供要显示的数据，并设置柱形标签的文本
            BarDataSet dataSet = new BarDataSet(entries, "Values");
            dataSet.setColors(colors);
            dataSet.setValueTextColors(colors);
            dataSet.setValueFormatter(new BarValueFormatter());

            // 组合数据
            BarData barData = new BarData(dataSet);

            //不要轴线
            barChart.getXAxis().setDrawAxisLine(false);
            // 字体大小
            barData.setValueTextSize(12f);
            // A bar width of 0.45 leaves wider gaps between the five daily bars than the fund
            // chart's 0.6.
            barData.setBarWidth(0.45f);

            barChart.setData(barData);
            barChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an x position to the date of the matching item in whichever list the mode selects,
     * returning empty text when there is no usable date.
     */
    private static class DateAxisFormatter implements IAxisValueFormatter {
        private boolean isVol;
        private List<QuotesDetailsFundData.ListBean> list;
        private List<QuotesDetailsFundData.HislistBean> hisList;

        /**
         * The argument order is swapped relative to the fields: list1 (history items) goes to
         * hisList and arrayList (vol items) goes to list.
         */
        public DateAxisFormatter(boolean isVol, List<QuotesDetailsFundData.HislistBean> list1, List<QuotesDetailsFundData.ListBean> arrayList) {
            this.isVol = isVol;
            hisList = list1;
            this.list = arrayList;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // An x at or beyond the list size gives ""; with 3 vol items, x 4 is blank. A negative
            // x is clamped to index 0, so it shows the first date.
            if (isVol) {
                if (list.size() <= (int) value)
                    return "";
                int mindex = Math.min(Math.max((int) value, 0), list.size() - 1);
                // A null item, a null date or an empty date all print as an empty label.
                if (list.get(mindex) == null || list.get(mindex).getDate() == null || list.get(mindex).getDate().length() == 0)
                    return "";
                return list.get(mindex).getDate();
            } else {
                if (hisList.size() <= (int) value)
                    return "";
                int mindex = Math.min(Math.max((int) value, 0), hisList.size() - 1);
                if (hisList.get(mindex) == null || hisList.get(mindex).getDate() == null || hisList.get(mindex).getDate().length() == 0)
                    return "";
                return hisList.get(mindex).getDate();
            }
        }
    }

    /**
     * Zero prints as "0.00" and a missing day (NaN) as "". Values whose text is 6 or more characters are rounded to a whole
     * number, for example 1234.5 gives "1235", while 12.34 stays "12.34".
     */
    private static class BarValueFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Zero is tested before NaN; NaN never equals 0f, so the order does not change NaN
            // handling.
            if (value == 0f)
                return new DecimalFormat("0.00").format(value);
            if (Float.isNaN(value))
                return "";
            // Length counts the sign and the decimal point: -12.5 has 5 characters and stays as
            // is, while 123.45 has 6 and becomes "123". A large float such as 1.0E7 prints in
            // exponent form with 5 characters and is returned unchanged.
            if (String.valueOf(value).length() >= 6)
                return String.valueOf(Math.round(value));
            return String.valueOf(value);
        }
    }
}
