/*
 * Sets up a pie chart and restyles it. The constructor hides the legend, the description and the
 * transparent ring around the hole. showCenterText writes a two-line styled label in the center.
 * applyTheme sets the center text color, hole color and hole radius for day or night mode.
 */
package com.priroren.stock.quotes.chart;

import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class PieChartHelper {
    private PieChart chart;

    public PieChartHelper(PieChart chart) {
        this.chart = chart;
        this.chart.getLegend().setEnabled(false);
        this.chart.getDescription().setEnabled(false);
        // An alpha of 0 makes the translucent ring drawn around the hole invisible.
        this.chart.setTransparentCircleAlpha(0);
    }

    public void showCenterText(String topText, String bottomText) {
        // Two lines: top text at 9 and bold bottom text at 11, both sizes passed through DensityUtil.sp2px.
        CharSequence center = SpanTextUtils.newBuilder(topText + "\n")
                .setTextSize(DensityUtil.sp2px(9.f))
                .append(bottomText)
                .setTextSize(DensityUtil.sp2px(11.f))
                .setBold(true)
                .create();
        chart.setCenterText(center);
    }

    public void applyTheme() {
        // The mode is read on every call, so calling applyTheme again after a day/night switch
        // refreshes both colors.
        chart.setCenterTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.global_title_color : R.color.theme1_global_title_color));
        chart.setHoleColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.global_bg_color : R.color.theme1_global_bg_color));
        // The hole radius is a percentage of the chart radius, so 72 leaves an outer band of 28
        // percent for the slices.
        chart.setHoleRadius(72.f);
    }
}
