package com.priroren.stock.activity.stockdetail.futures.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** A futures candle's prices as the chart takes them: scaled by the contract's price digits. */
public class KLineBeanTest {

    @Test
    public void aCandlesPricesScaleToTheirExactUnits() {
        KLineBean.DataBean candle = new Gson().fromJson("{\"code\":1,\"data\":[{\"open\":0.29,\"close\":1.13,"
                + "\"high\":4.35,\"low\":0.29}]}", KLineBean.class).getData().get(0);
        candle.setRideLevel(100);
        assertEquals(29, candle.getOpenL());
        assertEquals(113, candle.getCloseL());
        assertEquals(435, candle.getHighL());
        assertEquals(29, candle.getLowL());
    }
}
