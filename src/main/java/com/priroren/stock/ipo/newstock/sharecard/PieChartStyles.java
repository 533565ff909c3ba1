/*
 * Static helpers that give an MPAndroidChart PieChart a shared donut look: no description or
 * legend, a hole of 60 percent of the radius, bold 12 sp center text, a one-second Y animation,
 * and no rotation or tap highlight. Hole and center-text colors are read from the day or night
 * mode at call time, so a chart styled before a theme switch keeps the old colors until it is
 * styled again. Both methods return at once for a null chart.
 */
package com.priroren.stock.ipo.newstock.sharecard;

import android.graphics.Typeface;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;

public class PieChartStyles {

    /**
     * 标准饼图样式
     */
    public static void stylePieChart(PieChart pieChart) {
        if (pieChart == null) return;

        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);
        pieChart.setHoleColor(StockUtils.getColorById(
                MyApplicationLike.isDayMode() ? R.color.bullq_white_text_or_day_ffffff :
                        R.color.bullq_white_text_or_dark_bottom_title_color));

        // The later call with 270 replaces this value, so the final start angle is 270.
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);

        // 动画
        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        pieChart.setHighlightPerTapEnabled(false);

        // 从顶部开始
        pieChart.setRotationAngle(270);

        // 额外偏移置零
        pieChart.setExtraOffsets(0, 0, 0, 0);

        // 中心文字配置
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(StockUtils.getColorById(
                MyApplicationLike.isDayMode() ? R.color.bullq_white_or_day_mode_2e2e2e :
                        R.color.bullq_white_text_or_dark_dark_4d));
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setCenterTextSize(12f);

        // 禁用透明圆圈
        pieChart.setTransparentCircleRadius(0f);
        // Radius and alpha are both zeroed so no translucent ring is drawn around the hole.
        pieChart.setTransparentCircleAlpha(0);
    }

    /**
     * 配置饼图不显示标签
     */
    public static void stylePieChartNoLabels(PieChart pieChart) {
        // Differs from stylePieChart by hiding slice labels and by leaving the extra offsets and
        // transparent circle as the chart already has them.
        if (pieChart == null) return;

        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);

        pieChart.setHoleColor(StockUtils.getColorById(
                MyApplicationLike.isDayMode() ? R.color.bullq_white_text_or_day_ffffff :
                        R.color.bullq_white_text_or_dark_bottom_title_color));

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);

        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setDrawEntryLabels(false);

        pieChart.setRotationAngle(270);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(StockUtils.getColorById(
                MyApplicationLike.isDayMode() ? R.color.bullq_white_or_day_mode_2e2e2e :
                        R.color.bullq_white_text_or_dark_dark_4d));
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setCenterTextSize(12f);
    }
}
