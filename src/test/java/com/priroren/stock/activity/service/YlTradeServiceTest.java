/*
 * Calls YlTradeService.calcRatioQuantity for the All ratio with 100 as its third argument and the
 * unit text "100股". It expects the string "100", so one full lot is kept and not rounded down to
 * 0.
 */
package com.priroren.stock.activity.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YlTradeServiceTest {

    /** The full position of exactly one lot is that lot, not 0. */
    @Test
    public void fullPositionOfOneLotIsThatLot() {
        assertEquals("100", new YlTradeService().calcRatioQuantity(YlTradeService.PositionRatio.All, 0, 100, "5", "100股"));
    }
}
