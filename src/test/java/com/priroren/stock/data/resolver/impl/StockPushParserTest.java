/*
 * Checks three StockPushParser readers. parsePriceRange returns eight strings and also sets the
 * static lastPrice, parseStatusCode maps the status to a code, and parseAlertList builds alert
 * items. Each refuses an incomplete reply by returning null or -1.
 */
package com.priroren.stock.data.resolver.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The price alert replies: the range and its notice flags, the status, and the alert list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockPushParserTest {

    @Test
    public void priceRangeKeepsOnlySetFlagsAndNeedsSuccess() {
        String reply = "{\"status\":\"success\",\"nowprice\":\"10.5\",\"maxprice\":\"12\",\"minprice\":\"9\","
                + "\"maxrate\":\"5\",\"minrate\":\"-5\",\"report\":\"1\",\"annouce\":\"0\",\"quanti\":\"1\",\"posprice\":\"10\"}";
        // The order is maxprice, minprice, maxrate, minrate, report, annouce, quanti, posprice.
        // The notice flag "0" comes back as "", while "1" is kept.
        assertArrayEquals(new String[] {"12", "9", "5", "-5", "1", "", "1", "10"},
                StockPushParser.parsePriceRange(reply));
        // lastPrice is a static field set as a side effect of the parse, so its value outlives
        // this call.
        assertEquals("10.5", StockPushParser.lastPrice);
        // A status other than success, or a reply without posprice, gives null rather than a
        // partial array.
        assertNull(StockPushParser.parsePriceRange(reply.replace("success", "fail")));
        assertNull(StockPushParser.parsePriceRange(reply.replace("\"posprice\"", "\"pos\"")));
    }

    @Test
    public void statusAndAlertListRefuseBrokenReplies() {
        assertEquals(0, StockPushParser.parseStatusCode("{\"status\":\"success\"}"));
        // success maps to 0, and a reply without a status key maps to -1.
        assertEquals(-1, StockPushParser.parseStatusCode("{\"msg\":\"success\"}"));
        assertEquals("00700", StockPushParser.parseAlertList("{\"list\":[{\"name\":\"TENCENT\",\"stockcode\":\"00700\","
                + "\"code\":\"1\",\"market\":\"5\"}]}").get(0).getStockCode());
        // An item holding only a name makes the whole list null, not a list without that item.
        assertNull(StockPushParser.parseAlertList("{\"list\":[{\"name\":\"TENCENT\"}]}"));
    }
}
