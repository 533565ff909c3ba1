/*
 * Styles a combined chart once, in the constructor: a bottom x-axis with a dashed line and its own
 * label formatter, a left axis with no labels but a zero line, no right axis, a disabled legend
 * and no zooming or dragging. X-axis labels are looked up in the map given to setLabels each time
 * the axis formats a value, so replacing the map changes labels on the next draw. SIZE_UNIT tells
 * callers how many 16dp slots fit across the screen.
 */
package com.priroren.stock.activity.stockdetail.stock.finance_tab.helper;

import com.priroren.stock.R;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.ArrayMap;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Map;

public class CombinedChartStyler {

    /**
     * Integer division of screen width by 16dp in pixels, done once when the class loads; e.g.
     * 1080 px at 3x density gives 1080 / 48 = 22.
     */
    public final static int SIZE_UNIT = ScreenUtils.getScreenWidth() / DensityUtil.dp2px(16f);

    private CombinedChart chart;

    private YAxis leftAxis, rightAxis;

    private XAxis xAxis;

    private Legend legend;

    /**
     * Starts empty, so every label is blank until setLabels is called.
     */
    private Map<Integer, String> labels = new ArrayMap<>();

    public CombinedChartStyler(CombinedChart chart) {
        this.chart = chart;
        leftAxis = this.chart.getAxisLeft();
        rightAxis = this.chart.getAxisRight();
        xAxis = this.chart.getXAxis();
        legend = this.chart.getLegend();

        this.chart.getDescription().setEnabled(false);

        styleXAxis();
        styleLeftAxis();
        styleRightAxis();
        styleLegend();

        configureInteraction();
    }

    /**
     * Number of 16dp units that fit across the screen width.
     */
    public static int getMaxSlotCount() {
        return SIZE_UNIT;
    }

    private void configureInteraction() {

        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(false);

        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        chart.setDragEnabled(false);
    }

    private void styleLeftAxis() {

        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawZeroLine(true);
    }

    private void styleLegend() {

        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setEnabled(false);

        legend.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
    }

    private void styleRightAxis() {
        rightAxis.setEnabled(false);
    }

    private void styleXAxis() {

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10f, 8f}, 0f));

        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Axis value v maps to key v − 2, truncated toward zero; e.g. 3.7 becomes 3, then
                // key 1. A missing key, a null map or any exception from the lookup yields an
                // empty label.
                int index = (int) value - 2;
                String text = "";

                try {
                    text = labels.get(index);
                } catch (Exception e) {

                }
                return text == null ? "" : text;
            }
        });
        xAxis.setTextSize(11f);
        xAxis.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night));


        // Start the axis half a slot before the first entry
        xAxis.setAxisMinimum(-.5f);

    }

    /**
     * Keeps the caller's map itself, so later edits to it show up in the labels; passing null
     * blanks every label.
     */
    public void setLabels(Map<Integer, String> labels) {
        this.labels = labels;
    }
}
