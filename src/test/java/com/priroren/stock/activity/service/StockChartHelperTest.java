/*
 * Builds five rows of label and percentage and passes them with a PieChart to
 * StockChartHelper.showPieChart. The test then counts the entries in the chart's data, so a helper
 * that kept at most four rows fails.
 */
package com.priroren.stock.activity.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockChartHelperTest {

    /** A revenue split of five items draws five slices. */
    @Test
    public void pieChartDrawsMoreThanFourRows() {
        List<String[]> rows = new ArrayList<>();
        // Each row is {label, "20%"}, and the five rows add up to 100%.
        for (int i = 0; i < 5; i++) rows.add(new String[] {"item" + i, "20%"});
        PieChart chart = new PieChart(RuntimeEnvironment.getApplication());
        new StockChartHelper().showPieChart(chart, rows);
        // getEntryCount totals the entries over all of the chart's data sets, so 5 means no row
        // was dropped.
        assertEquals(5, chart.getData().getEntryCount());
    }
}
