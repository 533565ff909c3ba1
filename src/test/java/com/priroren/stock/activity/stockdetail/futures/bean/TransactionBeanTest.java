/*
 * Checks that a trade reply parsed by Gson, once generateFiveList and generateList have run,
 * exposes its bid/ask levels through getFiveList and its ticks through getDetailsList, with
 * getTime taken from a tick's timestamp. Both tests build the reply and call the two generators
 * before reading any getter. The default time zone is pinned to UTC around each test and then put
 * back, because the expected time string depends on it.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.priroren.stock.data.entity.TradePositionData;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A futures contract's trade reply as the quote page turns it into the bid/ask levels and the
 * tick list (generateFiveList, generateList).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionBeanTest {

    /**
     * The zone in force before the test. restore puts it back so later tests in the same JVM see
     * no change.
     */
    private TimeZone zone;

    @Before
    public void utc() {
        // This must be saved before setDefault replaces it. In the other order, restore would
        // bring back UTC.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    /**
     * Wraps the given data JSON in an envelope with code 1, so each test writes only the data
     * object.
     */
    private static TransactionBean reply(String data) {
        return new Gson().fromJson("{\"code\":1,\"data\":" + data + "}", TransactionBean.class);
    }

    @Test
    public void levelsAndTicksComeFromTheReplySkippingEmptyEntries() {
        TransactionBean bean = reply("{\"buyRatio\":\"60\","
                + "\"bidAskList\":[{\"bidPrice\":\"100.1\",\"bidSize\":\"5\",\"askPrice\":\"100.2\",\"askSize\":\"7\"},null,"
                + "{\"bidPrice\":\"100.0\",\"bidSize\":\"3\",\"askPrice\":\"100.3\",\"askSize\":\"1\"}],"
                + "\"transactionList\":[null,"
                + "{\"price\":\"100.1\",\"time\":\"09:30:00\",\"timestamp\":1715679000000,\"vol\":\"2\",\"dayVol\":\"20\",\"bs\":\"B\"},"
                + "{\"price\":\"100.2\",\"time\":\"09:30:01\",\"timestamp\":1715679001000,\"vol\":\"4\",\"dayVol\":\"24\",\"bs\":\"S\"}]}");
        // Both generators run before any getter is read, in both tests.
        bean.generateFiveList();
        bean.generateList();

        List<TradePositionData> five = bean.getFiveList();
        // Three bidAskList entries with a null in the middle give two levels. The null is skipped
        // and the order is kept, so index 1 holds the third entry, whose askSize of 1 is checked
        // below.
        assertEquals(2, five.size());
        assertEquals("100.1", five.get(0).getBidp());
        assertEquals("5", five.get(0).getBidv());
        assertEquals("100.2", five.get(0).getAskp());
        assertEquals("1", five.get(1).getAskv());

        List<TradePositionData> ticks = bean.getDetailsList();
        // The leading null tick is dropped in the same way, so index 1 is the third entry, the one
        // with bs "S" and dayVol 24.
        assertEquals(2, ticks.size());
        assertEquals("09:30:01", ticks.get(1).getTime());
        assertEquals("100.2", ticks.get(1).getPrice());
        assertEquals("4", ticks.get(1).getVol());
        assertEquals("24", ticks.get(1).getDayvolume());
        assertEquals("S", ticks.get(1).getBs());
        // the quote time is the last tick's timestamp
        assertEquals("20240514093001", bean.getTime());
        assertEquals("60", bean.getBuyratio());
    }

    @Test
    public void aReplyWithoutListsOrDataLeavesEverythingEmpty() {
        // The last transactionList entry is null while the first has a timestamp, so one tick is
        // listed but no time is set. With no bidAskList at all, the five list comes back empty
        // rather than null.
        TransactionBean bean = reply("{\"transactionList\":[{\"price\":\"1\",\"timestamp\":1715679001000},null]}");
        bean.generateFiveList();
        bean.generateList();
        assertTrue(bean.getFiveList().isEmpty());
        assertEquals(1, bean.getDetailsList().size());
        // a last entry that is empty sets no time
        assertNull(bean.getTime());

        // A reply with no data object still yields two empty lists, not nulls, after both
        // generators run.
        TransactionBean noData = new Gson().fromJson("{\"code\":0}", TransactionBean.class);
        noData.generateFiveList();
        noData.generateList();
        assertTrue(noData.getFiveList().isEmpty());
        assertTrue(noData.getDetailsList().isEmpty());
    }
}
