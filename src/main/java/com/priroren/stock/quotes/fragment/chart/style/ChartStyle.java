/*
 * Static helpers that give the quote charts a shared look. Each one returns at once for a null
 * chart. It then turns off the legend, the description, pinch zoom, double-tap zoom and horizontal
 * scaling before setting up the axes. Axis label colours follow MyApplicationLike.isDayMode, so a
 * chart styled before a day/night switch keeps its old colours until it is styled again. The bar
 * chart draws its x labels at the bottom and only a zero line on the left axis. The combined and
 * line charts fill the whole view and draw their y labels inside the plot on both sides.
 */
package com.priroren.stock.quotes.fragment.chart.style;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;

/**
 * Shared appearance settings for the quote charts.
 */
public class ChartStyle {

    public static void styleBarChart(BarChart barChart) {
        if (barChart == null)
            return;

        Legend legend1 = barChart.getLegend();
        legend1.setEnabled(false);
        Description description1 = barChart.getDescription();
        description1.setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleXEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Starting the x axis at -0.5 leaves room for the half of the first bar that lies left of
        // x 0.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode()? R.color.subject_day:R.color.subject_night));
        // This count is not forced, so the library may show a nearby number of labels.
        xAxis.setLabelCount(4);


        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        // The left axis draws no labels or grid lines, and its only visible line is the zero line,
        // which marks where positive and negative bars split.
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineColor(Color.parseColor("#7093A2B8"));
        axisLeft.setZeroLineWidth(1);
        // Colour int 0 is fully transparent, so the left axis line is hidden while the axis still
        // controls the bar scale.
        axisLeft.setAxisLineColor(0);

        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawGridLines(false);

    }

    public static void styleCombinedChart(CombinedChart combinedChart) {
        if (combinedChart == null)
            return;

        // With zero offsets the plot fills the view, which is why both y axes put their labels
        // inside the chart.
        combinedChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        Legend legend1 = combinedChart.getLegend();
        legend1.setEnabled(false);
        Description description1 = combinedChart.getDescription();
        description1.setEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.setDoubleTapToZoomEnabled(false);
        combinedChart.setScaleXEnabled(false);


        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setLabelCount(20);

        YAxis axisLeft = combinedChart.getAxisLeft();
        axisLeft.setTextSize(10);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setDrawLabels(true);
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setDrawTopYLabelEntry(true);
        axisLeft.setAxisLineColor(Color.parseColor("#26919CAD"));
        axisLeft.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode()? R.color.subject_day:R.color.subject_night));
        axisLeft.setGridColor(Color.parseColor("#26919CAD"));
        // Forcing the count gives exactly 5 labels spaced evenly from the axis minimum to its
        // maximum.
        axisLeft.setLabelCount(5, true);


        YAxis axisRight = combinedChart.getAxisRight();
        axisRight.setTextSize(10);
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        // Only the left axis draws grid lines, so the two axes never draw grid lines on top of
        // each other.
        axisRight.setDrawGridLines(false);
        axisRight.setDrawTopYLabelEntry(true);
        axisRight.setDrawAxisLine(true);
        axisRight.setAxisLineWidth(0.5f);
        axisRight.setAxisLineColor(Color.parseColor("#26919CAD"));
        axisRight.setDrawLabels(true);
        axisRight.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode()? R.color.subject_day:R.color.subject_night));
        axisRight.setLabelCount(5, true);
    }

    /**
     * Set up like the combined chart but with 4 forced labels on each y axis, and without setting
     * a grid line width, top-label drawing or an x label count.
     */
    public static void styleLineChart(LineChart lineChart){
        if (lineChart == null)
            return;

        lineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        Legend legend1 = lineChart.getLegend();
        legend1.setEnabled(false);
        Description description1 = lineChart.getDescription();
        description1.setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleXEnabled(false);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTextSize(10);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setDrawLabels(true);
        axisLeft.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode()? R.color.subject_day:R.color.subject_night));
        axisLeft.setGridColor(Color.parseColor("#26919CAD"));
        axisLeft.setAxisLineWidth(0.5f);
        axisLeft.setAxisLineColor(Color.parseColor("#26919CAD"));
        axisLeft.setLabelCount(4, true);


        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setTextSize(10);
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRight.setDrawLabels(true);
        axisRight.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode()? R.color.subject_day:R.color.subject_night));
        axisRight.setDrawGridLines(false);
        axisRight.setLabelCount(4, true);
        axisRight.setDrawAxisLine(true);
        axisRight.setAxisLineWidth(0.5f);
        axisRight.setAxisLineColor(Color.parseColor("#26919CAD"));

    }
}
