package com.priroren.stock.calc;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Take-profit and stop-loss prices: a price is moved onto its market's tick grid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StopProfitLossHelperTest {

    @Test
    public void aHongKongPriceOnTheGridStaysAndOneOffItMovesToTheNextTick() {
        // 20.15 lies on the 0.05 grid of prices from 19.8 to 99, though 20.15 * 100 is 2014.999... in a double
        assertEquals("20.15", StopProfitLossHelper.alignPriceToStep("20.15", true, "", "5", "", ""));
        assertEquals("20.20", StopProfitLossHelper.alignPriceToStep("20.17", true, "", "5", "", ""));
    }
}
