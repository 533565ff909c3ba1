/*
 * Parses one pushed snapshot message, which carries a symbol but no code field, and checks the
 * QuoteData it becomes.
 */
package com.priroren.stock.websocket.codec;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.priroren.stock.buysell.QuoteData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quote websocket's pushed messages, read by their type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockMessageCodecTest {

    @Test
    public void snapshotWithoutCodeIsRead() {
        QuoteData data = StockMessageCodec.parseMessage(
                "{\"type\":\"snapshot\",\"data\":{\"symbol\":\"00700\",\"last\":\"23.20\"}}");
        // A snapshot maps to packet type 1002, and its last value 23.20 is expected back from
        // getState.
        assertEquals(1002, data.getPacketType());
        assertEquals("23.20", data.getState());
    }
}
