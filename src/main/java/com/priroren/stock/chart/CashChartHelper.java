package com.priroren.stock.chart;

import com.github.mikephil.charting.charts.CombinedChart;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;

import java.util.List;

/**
 * Shows the chart of the finance tab, under the name its adapter uses; it stands in {@link CashChart}.
 */
public class CashChartHelper extends CashChart {

    public static void showChart(CombinedChart chart, List<QuotesDetailsFinanceHKUSData.CashListBean.ListBeanXXXXX> dataList, int chartType) {
        renderCashChart(chart, dataList, chartType);
    }
}
