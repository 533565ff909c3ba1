/*
 * Robolectric test of ImageDataParseUtil's two parsers. parseRtImage turns a minute-chart reply,
 * listed newest first, into a StockImageEntity in time order with running volume and turnover
 * totals and, for some markets only, an average. parseKLImage keeps a chart per key and merges
 * later pages of the same key into it while its last argument stays the same.
 */
package com.norsatra.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chart data parser: running averages of the minute chart, and K-line pages merged by stock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageDataParseUtilTest {

    /**
     * One K-line bar with fixed price, volume and value fields; only the date varies, since the
     * merge tests key on it.
     */
    private static String bar(String date) {
        return "{\"date\":\"" + date + "\",\"openp\":\"10\",\"highp\":\"12\",\"lowp\":\"9\",\"nowv\":\"11\","
                + "\"curvol\":\"5\",\"curvalue\":\"50\"}";
    }

    @Test
    public void minuteChartIsReversedAndCarriesRunningTotalsAndAverage() {
        String reply = "{\"stockcode\":\"600000\",\"fundcode\":\"F600\",\"market\":\"1\",\"timedata\":["
                + "{\"times\":\"0931\",\"curp\":\"1010\",\"curvol\":\"100\",\"curvalue\":\"1000\"},"
                + "{\"times\":\"0930\",\"curp\":\"1000\",\"curvol\":\"200\",\"curvalue\":\"5000\"}]}";
        // The chart's stock code comes from the fundcode field, not stockcode; element 0 is the
        // later-listed, earlier point.
        StockImageEntity chart = ImageDataParseUtil.parseRtImage(1, reply, 0, "1");
        assertEquals("F600", chart.stockCode());
        assertEquals("0930", chart.elementAt(0).getTimestamp());
        // Totals accumulate in time order: volume 200 then 300, turnover 5000 then 6000; the
        // expected averages match total turnover over total volume times 1000, 5000/200 giving
        // 25000 and 6000/300 giving 20000.
        assertEquals(25000, chart.elementAt(0).getAverage());
        assertEquals(300, chart.elementAt(1).getTotalVol());
        assertEquals(6000, chart.elementAt(1).getTotalTurnover());
        assertEquals(20000, chart.elementAt(1).getAverage());

        // Replacing the quoted "1" changes only the market value, and with market and last
        // argument both "22" no average is computed.
        StockImageEntity noAverage = ImageDataParseUtil.parseRtImage(1, reply.replace("\"1\"", "\"22\""), 0, "22");
        assertEquals(0, noAverage.elementAt(1).getAverage());
    }

    @Test
    public void badRepliesGiveNullButABadPointIsKeptPartlyFilled() {
        // A reply that isn't valid JSON gives null rather than an empty chart.
        assertNull(ImageDataParseUtil.parseRtImage(1, "{", 0, "1"));
        StockImageEntity chart = ImageDataParseUtil.parseRtImage(1,
                "{\"market\":\"1\",\"timedata\":[{\"times\":\"0930\",\"curp\":\"n/a\",\"curvol\":\"5\"}]}", 0, "1");
        // The point with a non-numeric price is still kept: its time is set, but its volume reads
        // 0 though curvol is 5.
        assertEquals(1, chart.size());
        assertEquals("0930", chart.elementAt(0).getTimestamp());
        assertEquals(0, chart.elementAt(0).getVol());
    }

    @Test
    public void klinePagesOfOneStockMergeSortedWithoutRepeatsUntilTheKeysChange() {
        String page1 = "{\"market\":\"1\",\"timedata\":[" + bar("20240103") + "," + bar("20240102") + "]}";
        String page2 = "{\"market\":\"1\",\"timedata\":[" + bar("20240102") + "," + bar("20240101") + "]}";
        // Both pages share one key and the same last argument; the bar present in both appears
        // once, leaving 3 bars sorted oldest first.
        StockImageEntity first = ImageDataParseUtil.parseKLImage(0, page1, "kl-test-1", 5, 0);
        StockImageEntity merged = ImageDataParseUtil.parseKLImage(0, page2, "kl-test-1", 5, 0);
        // assertSame shows the second page was merged into the very chart object the first call
        // returned.
        assertSame(first, merged);
        assertEquals(3, merged.size());
        assertEquals("20240101", merged.elementAt(0).getTimestamp());
        assertEquals("20240103", merged.elementAt(2).getTimestamp());

        // A different last argument starts a new chart that holds only the second page's 2 bars.
        StockImageEntity adjusted = ImageDataParseUtil.parseKLImage(0, page2, "kl-test-1", 5, 1);
        assertNotSame(merged, adjusted);
        assertEquals(2, adjusted.size());
    }
}
