/*
 * Opens the quote page through AppDriver, posts a quote on the RxBus under code 104, and waits for
 * the buy/sell bar to take its ratios. A new driver is made before each test and closed after it.
 * open starts the activity from the intent, and idle runs pending work before the quote is posted.
 */
package com.teldavan.library.ui.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bramevan.library.rxjava.event.RxBus;
import com.priroren.stock.AppDriver;
import com.priroren.stock.R;
import com.teldavan.library.api.socket.QuoteStockData;
import com.teldavan.library.data.model.TradePositionData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The stock's quote page fed by the quote socket. */
@RunWith(RobolectricTestRunner.class)
public class QuoteDetailStockActivityTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        // Each test gets its own driver, and close in the @After step releases it even when an
        // assertion fails.
        app = new AppDriver();
    }

    @After
    public void close() {
        app.close();
    }

    /** A pushed quote fills the buy/sell bar: its ratios and the bar's progress. */
    @Test
    public void pushedQuoteFillsTheBuySellBar() {
        QuoteDetailStockActivity page = app.open(QuoteDetailStockActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuoteDetailStockActivity.class));
        app.idle();
        // A single bid/ask level, wrapped in a list because setFiveList takes a list.
        TradePositionData best = new TradePositionData();
        best.setBidp("10.01");
        best.setAskp("10.02");
        QuoteStockData quote = new QuoteStockData();
        quote.setFiveList(Collections.singletonList(best));
        // Ratios are fractions of one: 0.60 is expected as progress 60 and 0.40 as secondary
        // progress 40.
        quote.setBuyRatio("0.60");
        quote.setSellRatio("0.40");
        RxBus.getDefault().post(104, quote);
        ProgressBar bar = page.findViewById(R.id.progressbar_updown);
        // The view named tv_buy_sell_per is the one expected to show the sell ratio text.
        TextView sellRatio = page.findViewById(R.id.tv_buy_sell_per);
        // waitFor retries the check with a limit of 5 and returns whether it ever held, so a slow
        // update still passes.
        assertTrue("the bar takes the ratios: " + bar.getProgress() + " " + sellRatio.getText(),
                app.waitFor(() -> bar.getProgress() == 60 && "0.40".contentEquals(sellRatio.getText()), 5));
        // Secondary progress is checked only after the wait has seen progress reach 60.
        assertEquals(40, bar.getSecondaryProgress());
    }
}
