package com.priroren.stock.activity.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdditionalConditionOrderServiceTest {

    /**
     * A US stock at 1 with 3000 of funds: 2997 shares less the fees' room (29.61 commission and
     * 8.883 per-share fee on 2961 shares) leaves 2961; 2962 would cost 3000.506.
     */
    @Test
    public void maxQuantityLeavesRoomForFeesOfManyShares() {
        assertEquals(2961, new AdditionalConditionOrderService().calculateMaxQuantity("1", "US", "3000", "1"));
    }
}
