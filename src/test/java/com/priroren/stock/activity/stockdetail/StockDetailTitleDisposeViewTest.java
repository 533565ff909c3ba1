package com.priroren.stock.activity.stockdetail;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.StockImageEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The title bar of the stock page that shows the open state or, once scrolled, price and change. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTitleDisposeViewTest {

    @After
    public void stopKoin() {
        // The application starts Koin for every test.
        DefaultContextExtKt.stopKoin();
    }

    /** A stock with no state text hides the state line; scrolling on must show the price line. */
    @Test
    public void priceShowsInRiseModeAfterAnEmptyState() {
        StockDetailTitleDisposeView view = new StockDetailTitleDisposeView(RuntimeEnvironment.getApplication());
        StockImageEntity data = new StockImageEntity(0);
        data.setStockCode("00700");
        data.setStockName("腾讯控股");
        data.setStockMarkt("5");
        data.setNewPrice("320.00");
        data.setRise("2.00");
        data.setMarkUp("0.63");
        view.setDataWithMode(false, data);
        view.setDataWithMode(true, data);
        assertEquals(View.VISIBLE, view.findViewById(R.id.stickyMarketState).getVisibility());
    }
}
