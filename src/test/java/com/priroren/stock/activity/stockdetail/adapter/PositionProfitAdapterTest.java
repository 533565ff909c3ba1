/*
 * Binds one short position through PositionProfitAdapter and then reads the profit from the bean.
 * This shows that the adapter computes the figure and stores it on the bean while binding.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.priroren.stock.data.entity.QuoteTradeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PositionProfitAdapterTest {

    /** A short of 100 at cost 10 with the last price 8 has gained 200. */
    @Test
    public void shortGainsWhenThePriceFalls() {
        QuoteTradeData.PositionBean bean = new QuoteTradeData.PositionBean();
        // "1" marks the position as short, which turns the sign around: (10 − 8) × 100 = 200
        // rather than −200.
        bean.setIsshort("1");
        bean.setCost("10");
        bean.setLastPrice("8");
        bean.setQuantity("100");
        List<QuoteTradeData.PositionBean> list = new ArrayList<>();
        list.add(bean);
        PositionProfitAdapter adapter = new PositionProfitAdapter(RuntimeEnvironment.getApplication(), list);
        // A FrameLayout is only the parent for inflating the row; the profit is set as a side
        // effect of binding position 0.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0), 0);
        // The expected text has a leading plus sign and two decimal places.
        assertEquals("+200.00", bean.getProfit());
    }
}
