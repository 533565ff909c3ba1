/*
 * Gives a CombinedChart fixed styling. The constructor caches the chart's axes and legend, then
 * styles the x axis, both y axes and the legend in one pass. configureChart is separate, so the
 * caller must call it to turn off the description, borders and zooming and to set the viewport
 * offsets. Axis text colours are read from the day or night mode once, when the styler is built.
 */
package com.priroren.stock.quotes.brief_intro.buy_back.helper;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CombinedChartStyler {

    private CombinedChart chart;

    private YAxis leftAxis;
    private YAxis rightAxis;

    private XAxis xAxis;
    private Legend legend;

    public CombinedChartStyler(CombinedChart chart) {
        this.chart = chart;
        this.leftAxis = chart.getAxisLeft();
        this.rightAxis = chart.getAxisRight();
        this.xAxis = chart.getXAxis();
        this.legend = chart.getLegend();

        configureXAxis();
        configureLeftAxis();
        configureRightAxis();
        hideLegend();
    }

    private void configureLeftAxis() {
        // The true flag forces exactly five evenly spaced labels from the axis minimum to its
        // maximum, even when those values are not round.
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.text_color_9ca8b8_100 : R.color.text_color_6b7a8f_100));
        leftAxis.setTextSize(10f);
        // Labels are drawn inside the plot area, so they stay visible after configureChart sets
        // the left and right viewport offsets to 0.
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
    }

    private void hideLegend(){
        // hide the legend
        this.legend.setEnabled(false);
    }

    private void configureRightAxis() {
        rightAxis.setEnabled(true);
        rightAxis.setLabelCount(5,true);
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.text_color_9ca8b8_100 : R.color.text_color_6b7a8f_100));
        rightAxis.setTextSize(10f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
    }

    private void configureXAxis() {
        xAxis.setDrawLabels(true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Colour 0 is fully transparent ARGB, so the axis line is invisible while the labels stay.
        xAxis.setAxisLineColor(0);
        xAxis.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.text_color_9ca8b8_100 : R.color.text_color_6b7a8f_100));
        // With false, four is only a target, so the chart may show a different number of labels to
        // keep them on neat steps.
        xAxis.setLabelCount(4, false);
        // Starting half a unit before 0 leaves room so an entry centred at x = 0 is not cut off at
        // the left edge.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setTextSize(10f);
    }

    public void configureChart() {
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false); // disable double tap
        chart.setScaleXEnabled(false);
        // Left, top and right are 0 and the bottom is 20dp, which leaves a strip for the bottom
        // x-axis labels. Fixed offsets replace the chart's own offset calculation.
        chart.setViewPortOffsets(0, 0, 0, DensityUtil.dp2px(20.0F));
    }
}
