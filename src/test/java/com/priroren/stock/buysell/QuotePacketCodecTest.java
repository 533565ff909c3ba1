/*
 * Parses one NUL-separated quote packet whose last field lists depth levels separated by
 * semicolons, each given as a label, a price and a size.
 */
package com.priroren.stock.buysell;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Quote push packets: a depth packet keeps every level of a thin book. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuotePacketCodecTest {

    @Test
    public void depthWithFewerBidsThanAsksKeepsEveryAsk() {
        QuoteData q = QuotePacketCodec.parsePacket(String.join("\0", "105", "AAPL", "US", "Apple", "T",
                "190", "180", "bid0,185.1,100;ask0,185.2,200;ask1,185.3,300"));
        // One bid and two asks give two depth rows, so the second ask is kept in row 1 with no
        // matching bid.
        assertEquals(2, q.getDepth().size());
        assertEquals("185.3", q.getDepth().get(1).getAskp());
    }
}
