/*
 * Gives a bar chart from the charting library a fixed look: the constructor takes the chart's axes
 * and styles them at once, so the styler is ready on return. Dragging, every zoom and scale mode
 * and drag deceleration are switched off, the right axis is disabled, and the left axis labels and
 * legend are made transparent. Afterwards callers may add one horizontal reference line, an x-axis
 * label formatter and a label count; each call writes straight into the chart's components.
 */
package com.priroren.stock.activity.stockdetail.stock.finance_tab.helper;

import com.priroren.stock.R;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.formatter.AxisLabelFormatter;
import com.priroren.stock.util.NumberFormatUtil;
import com.priroren.stock.util.StockUtils;

import java.util.Arrays;

public class BarChartStyler {

    private BarChart chart;

    private XAxis xAxis;
    private YAxis leftAxis, rightAxis;
    private Legend legend;

    private AxisLabelFormatter formatter;

    /**
     * Created by the first setLimitLine call and reused after that, so its colours, size and font
     * are set only once.
     */
    private LimitLine limitLine;

    public BarChartStyler(BarChart chart) {

        this.chart = chart;

        leftAxis = this.chart.getAxisLeft();
        rightAxis = this.chart.getAxisRight();
        xAxis = this.chart.getXAxis();

        applyStyle();
    }

    private void applyStyle() {

        styleXAxis();

        styleLeftAxis();

        styleRightAxis();

        chart.setDrawGridBackground(false);

        chart.setDragEnabled(false);

        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragDecelerationEnabled(false);

        chart.setDrawBorders(false);

        chart.getDescription().setEnabled(false);

        legend = chart.getLegend();
        // Transparent text, zero form size and transparent form colours together keep any part of
        // the legend from showing.
        legend.setTextColor(Color.TRANSPARENT);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setFormSize(0);
        LegendEntry[] legendEntries = legend.getEntries();

        if (legendEntries != null && legendEntries.length > 0) {
            for (int i = 0; i < legendEntries.length; i++) {
                legendEntries[i].formColor = Color.TRANSPARENT;
            }

        }
        legend.setEntries(Arrays.asList(legendEntries));

    }

    private void styleLeftAxis() {
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.TRANSPARENT);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
    }

    private void styleRightAxis() {
        rightAxis.setEnabled(false);
    }

    private void styleXAxis() {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // Dash pattern of 10 on and 5 off with no phase shift.
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10f, 5f}, 0f));

        xAxis.setTextSize(11f);
        // Colour follows the day or night mode at construction; styleXAxis runs only from the
        // constructor, so a later mode switch keeps the old colour.
        xAxis.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night));
        xAxis.setEnableDoubleLine(true, "\n");
    }

    /**
     * The label is rebuilt on every call because it shows value, while colours, size and font
     * persist from the first call.
     */
    public void setLimitLine(float value) {
        if (limitLine == null) {
            limitLine = new LimitLine(value);
            limitLine.setTextColor(StockUtils.getColorById(R.color.c_finance_tab_company_average_line));
            limitLine.setLineColor(StockUtils.getColorById(R.color.c_finance_tab_company_average_line));
            limitLine.setTextSize(9f);
            limitLine.setTypeface(Typeface.DEFAULT_BOLD);

            // Shifts the label 2 units off the line so the text does not sit on it.
            limitLine.setYOffset(2f);

        } else {
            limitLine.setLimit(value);
        }

        limitLine.setLabel(NumberFormatUtil.format(value));

        leftAxis.addLimitLine(limitLine);
    }

    public void setLabelFormatter(AxisLabelFormatter formatter) {
        this.formatter = formatter;
        xAxis.setValueFormatter(formatter);
    }

    public void setLabelCount(int count) {
        xAxis.setLabelCount(count);
    }

}
