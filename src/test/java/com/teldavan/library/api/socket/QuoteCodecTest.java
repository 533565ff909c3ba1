/*
 * Checks both directions of the quote socket codec. subscribe and unsubscribe build a string made
 * of a HQSR tag, an eight-character length and a JSON body. parseQuote splits a NUL-separated
 * reply into a QuoteStockData according to its leading type code.
 */
package com.teldavan.library.api.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quote socket's wire format: framed subscribe packets out, NUL-separated quotes in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteCodecTest {

    @Test
    public void subscribeIsFramedWithItsLengthAndNamesTheExchange() throws Exception {
        String packet = QuoteCodec.subscribe(3, "00700", "5");
        assertTrue(packet.startsWith("HQSR"));
        // The first four characters are the tag and the next eight the length, so the JSON body
        // starts at index 12.
        String body = packet.substring(12);
        // The eight length characters must parse to the body's character count; an 85-character
        // body, for example, must carry 85 there.
        assertEquals(body.length(), Integer.parseInt(packet.substring(4, 12)));
        JSONObject json = new JSONObject(body);
        assertEquals("1", json.getString("msgType"));
        assertEquals("3", json.getString("pageID"));
        // The market code picks the exchange suffix: 5 gives .HK here and 1 gives .SH below, while
        // the page ID and message type travel as strings.
        assertEquals("00700.HK", json.getString("symbols"));
        JSONObject off = new JSONObject(QuoteCodec.unsubscribe(3, "600000", "1").substring(12));
        assertEquals("2", off.getString("msgType"));
        assertEquals("600000.SH", off.getString("symbols"));
    }

    @Test
    public void quotePacketsFillTheirFieldsByType() {
        // Fields are split on NUL. For type 102 the second field is the stock code, the fifth the
        // new price and the seventh the change rate.
        QuoteStockData tick = QuoteCodec.parseQuote("102\000AAPL\0007\00009:30\000190.5\000+1.2\000+0.63%");
        assertEquals(102, tick.getCode());
        assertEquals("AAPL", tick.getStockCode());
        assertEquals("190.5", tick.getNewPrice());
        assertEquals("+0.63%", tick.getUpdownRate());

        // For type -1 the next field is a message, visible here only through toString as
        // msg='...'.
        QuoteStockData status = QuoteCodec.parseQuote("-1\000login failed");
        assertEquals(-1, status.getCode());
        assertTrue(status.toString().contains("msg='login failed'"));
    }

    @Test
    public void brokenPacketGivesThePartlyFilledQuote() {
        // Type 103 with only three fields still returns a quote with the code and stock code set,
        // and no exception reaches the caller.
        QuoteStockData cut = QuoteCodec.parseQuote("103\00000700\0005");
        assertEquals(103, cut.getCode());
        assertEquals("00700", cut.getStockCode());
    }
}
