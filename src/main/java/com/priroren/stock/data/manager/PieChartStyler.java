package com.priroren.stock.data.manager;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.data.entity.QuotesDetailsFinanceHKUSData;

/**
 * The finance charts ({@link FinanceChartHelper}) under the names some views call them by.
 */
public class PieChartStyler extends FinanceChartHelper {

    public static void setLineChartData(Context context, LineChart chart, QuotesDetailsFinanceHKUSData.CFPSlistBean data) {
        setupCfpLineChart(context, chart, data);
    }
}
