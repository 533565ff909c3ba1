/*
 * Starts the day-trade order page with a request for code 00700 in market 5 and gives its price,
 * change and rate views known starting text. It then posts a type-105 quote on the RxBus and runs
 * the main looper before reading the views back.
 */
package com.teldavan.library.ui.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bramevan.library.rxjava.event.RxBus;
import com.teldavan.library.R;
import com.teldavan.library.api.socket.QuoteStockData;
import com.teldavan.library.network.RequestContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The HK/US day-trade order page. */
@RunWith(RobolectricTestRunner.class)
public class TradeForeignBuyDTActivityTest {

    /** A pushed quote updates the page's price, change and change rate. */
    @Test
    public void pushedQuoteUpdatesThePriceAndItsChanges() {
        // The request travels in the intent extra initRequest, which the page is started with.
        RequestContext request = new RequestContext();
        request.setStockCode("00700");
        request.setStockMark("5");
        TradeForeignBuyDTActivity page = Robolectric.buildActivity(TradeForeignBuyDTActivity.class,
                new Intent().putExtra("initRequest", request)).setup().get();
        TextView price = page.findViewById(R.id.newPrice);
        TextView change = page.findViewById(R.id.updownRatePrice);
        TextView rate = page.findViewById(R.id.updownRate);
        // The starting values differ from the pushed ones, so the assertion can only pass if the
        // quote was applied.
        price.setText("320.00");
        change.setText("+0.00");
        rate.setText("+0.00%");
        QuoteStockData quote = new QuoteStockData();
        quote.setCode(105);
        // The price arrives with a leading plus sign that the page is expected to drop (+321.00
        // shows as 321.00), while the change and the rate keep theirs.
        quote.setNewPrice("+321.00");
        quote.setUpdown("+1.00");
        quote.setUpdownRate("+0.31%");
        RxBus.getDefault().post(105, quote);
        // Robolectric's main looper is paused, so any view update posted to it runs only when it
        // is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        // All three texts are joined into one string, so a failure shows them side by side.
        assertEquals("321.00 +1.00 +0.31%", price.getText() + " " + change.getText() + " " + rate.getText());
    }
}
