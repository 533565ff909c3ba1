package com.priroren.stock.chart;

import com.github.mikephil.charting.charts.CombinedChart;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;

import java.util.List;

/**
 * Shows the chart of the finance tab, under the name its adapter uses; it stands in {@link ProfitChart}.
 */
public class ProfitChartHelper extends ProfitChart {

    public static void showChart(CombinedChart chart, List<QuotesDetailsFinanceHKUSData.ProfitListBean.ListBeanXXX> dataList, int chartType) {
        renderProfitChart(chart, dataList, chartType);
    }
}
