/*
 * Applies fixed MPAndroidChart styling to the app's line, pie and donut charts through one shared
 * instance. Each method only sets chart options and leaves supplying data to the caller. The pie
 * and donut methods also start a one-second Y animation, so they should run when the chart is
 * about to be shown.
 */
package com.priroren.stock.ipo.chart;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.priroren.stock.R;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ChartStyler {

    /**
     * The instance is created when InstanceHolder is first loaded, which happens on the first call
     * here.
     */
    public static ChartStyler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ChartStyler() {

    }

    /**
     * Turns off zoom, scaling and drag but keeps touch on, hides labels, grid, legend and
     * description, and shows "暂无数据" when the chart has no data.
     */
    public void styleLineChart(LineChart chart) {
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDragEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");


        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(false);
        xAxis.setAxisLineColor(StockUtils.getColorById(R.color.em_skin_color_66ED333B));
        xAxis.setAxisLineWidth(1f);

        AxisBase yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setAxisLineColor(StockUtils.getColorById(R.color.em_skin_color_66ED333B));
        yAxis.setAxisLineWidth(1f);
        yAxis.setDrawLabels(false);
        // A floor of -1 places values of 0 above the bottom axis line instead of on it.
        yAxis.setAxisMinimum(-1);

        // Only the left axis is used; the right one is disabled entirely.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getLegend().setEnabled(false);
        // Leaves 5dp at the left, right and bottom and none at the top, so the plot reaches the
        // chart's top edge.
        chart.setViewPortOffsets(DensityUtil.dp2px(5f), 0, DensityUtil.dp2px(5f), DensityUtil.dp2px(5f));
    }

    /**
     * A solid pie: raw values rather than percentages, no entry labels, no rotation, and any
     * highlight cleared.
     */
    public void stylePieChart(PieChart chart) {
        chart.setUsePercentValues(false);
        chart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        chart.setDrawEntryLabels(false);
        chart.highlightValues(null);
        chart.getLegend().setEnabled(false);
        chart.setRotationEnabled(false);
        chart.getDescription().setEnabled(false);


        // hide transparent circle
        chart.setTransparentCircleRadius(0f);
        // A hole radius of 0 fills the centre completely.
        chart.setHoleRadius(0f);
    }

    /**
     * Same settings as the pie, but with a hole cut in the middle.
     */
    public void styleDonutChart(PieChart chart) {
        chart.setNoDataText("");
        chart.setUsePercentValues(false);
        chart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        chart.setDrawEntryLabels(false);
        chart.highlightValues(null);
        chart.getLegend().setEnabled(false);
        chart.setRotationEnabled(false);
        chart.getDescription().setEnabled(false);

        // show a transparent hole
        chart.setDrawHoleEnabled(true);
        // MPAndroidChart reads the hole radius as a percent of the pie radius, so the ring covers
        // the outer 45%.
        chart.setHoleRadius(55f);
        // A transparent hole lets the background behind the chart show through the centre.
        chart.setHoleColor(Color.TRANSPARENT);


    }

    static class InstanceHolder {
        private static final ChartStyler INSTANCE = new ChartStyler();
    }
}
