package com.priroren.stock.ui.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.LindDataEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The trading-dynamics line chart of the discovery tab: y labels spread evenly from the lowest to
 * the highest price, x labels are the first and last dates, and only the first and last points
 * get a trade mark coloured by trade type and a trend label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MarkLineChartTest {

    /** Notes the texts and the trade-mark colours drawn. */
    private static class ChartCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Integer> circles = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circles.add(paint.getColor());
        }
    }

    private static LindDataEntity point(String date, String price, String tradeType, String stockType, String text) {
        LindDataEntity p = new LindDataEntity();
        p.setDate(date);
        p.setPrice(price);
        p.setTradeType(tradeType);
        p.setStockType(stockType);
        p.setText(text);
        return p;
    }

    private static MarkLineChart chart() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.x_labelCount, "2")
                .addAttribute(R.attr.y_labelCount, "3")
                .addAttribute(R.attr.y_labelMode, "1")
                .build();
        return new MarkLineChart(RuntimeEnvironment.getApplication(), attrs);
    }

    @Test
    public void labelsSpanTheLowestToHighestPriceAndTheFirstToLastDate() {
        MarkLineChart chart = chart();
        chart.setData(Arrays.asList(
                point("05-01", "10", "0", "0", "buy"),
                point("05-02", "30", "1", "1", "mid"),
                point("05-03", "20", "2", "2", "sell")));
        ChartCanvas canvas = new ChartCanvas();
        chart.onDraw(canvas);
        // y labels, x labels, then the trend labels of the first and last point
        assertEquals(Arrays.asList("10.00", "20.00", "30.00", "05-01", "05-03", "buy", "sell"), canvas.texts);

        MarkLineChart empty = chart();
        empty.setData(Collections.<LindDataEntity>emptyList());
        ChartCanvas blank = new ChartCanvas();
        empty.onDraw(blank);
        assertEquals(0, blank.texts.size() + blank.circles.size());
    }

    @Test
    public void tradeMarksOnTheEndsAreColouredByTradeType() {
        MarkLineChart chart = chart();
        chart.setData(Arrays.asList(
                point("05-01", "10", "0", "3", "a"),
                point("05-02", "30", "0", "3", "b"),
                point("05-03", "20", "1", "3", "c")));
        ChartCanvas canvas = new ChartCanvas();
        chart.onDraw(canvas);
        assertEquals(Arrays.asList(Color.parseColor("#ff424a"), Color.parseColor("#458CF5")), canvas.circles);

        chart.setData(Arrays.asList(
                point("05-01", "10", "2", "3", "a"),
                point("05-03", "20", "9", "3", "c")));
        canvas = new ChartCanvas();
        chart.onDraw(canvas);
        // an unknown trade type paints its mark fully transparent
        assertEquals(Arrays.asList(Color.parseColor("#ff6400"), 0), canvas.circles);
    }
}
