/*
 * Robolectric test that binds a pie bean without its main-force outflow slice to a chart. It
 * checks that the three remaining slices get the colour of their own kind, not the colour of their
 * position.
 */
package com.priroren.stock.quotes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.priroren.stock.data.entity.JsonRespAStockAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The fund-flow pie of the A-share fund tab: outflows green, inflows red. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PieChartBinderTest {

    @Test
    public void aMissingSliceLeavesTheOthersTheirColours() {
        // Only three of the four flows are set, and each list reads as name, amount and share in
        // that order.
        JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean pie = new JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean();
        // no main-force outflow today
        pie.setRetailinvestorout(Arrays.asList("散户流出", "1.20亿", "30.00"));
        pie.setMainforcein(Arrays.asList("主力流入", "2.00亿", "50.00"));
        pie.setRetailinvestorin(Arrays.asList("散户流入", "0.80亿", "20.00"));
        PieChart chart = new PieChart(RuntimeEnvironment.getApplication());
        // getData below reads the data that handleBinding put on the chart.
        new PieChartBinder().handleBinding(chart, pie);
        IPieDataSet slices = chart.getData().getDataSet();
        // Three entries, because the absent slice adds none.
        assertEquals(3, slices.getEntryCount());
        List<Integer> colours = slices.getColors();
        // Index 0 is retail outflow, so the colour list follows the entries present rather than a
        // fixed four-slot order.
        assertEquals("retail outflow", Color.parseColor("#FF00AF61"), (int) colours.get(0));
        assertEquals("main-force inflow", Color.parseColor("#FFC10A0A"), (int) colours.get(1));
        assertEquals("retail inflow", Color.parseColor("#FFEB2D2D"), (int) colours.get(2));
    }
}
