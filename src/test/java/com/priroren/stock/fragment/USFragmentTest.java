/*
 * Builds a USFragment without attaching it and wires its three index cards by hand, each tagged
 * with an IndexViewHolder that holds a code and a price TextView. It then feeds onMessage a
 * command-102 push and reads the price texts back through the tags.
 */
package com.priroren.stock.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.image.basic.ColorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The US market page's three index cards and the quote pushes that reach them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class USFragmentTest {

    /** A batch push (no code of its own, the quotes in its list) updates the price of each quote's card. */
    @Test
    public void aBatchPushUpdatesItsIndexCards() {
        Application context = RuntimeEnvironment.getApplication();
        USFragment fragment = new USFragment();
        View[] cards = new View[3];
        String[] codes = {".DJI", ".IXIC", ".INX"};
        for (int i = 0; i < 3; i++) {
            // IndexViewHolder is an inner class, so it is created on the fragment instance.
            USFragment.IndexViewHolder holder = fragment.new IndexViewHolder();
            holder.stockCode = codes[i];
            holder.priceView = new TextView(context);
            cards[i] = new View(context);
            cards[i].setTag(holder);
        }
        // The cards are given to the fragment through its indexView fields instead of by inflating
        // a layout.
        fragment.indexView1 = cards[0];
        fragment.indexView2 = cards[1];
        fragment.indexView3 = cards[2];

        // The push's list names only .IXIC and .INX, which match the second and third cards.
        fragment.onMessage("{\"cmd\":102,\"list\":["
                + "{\"code\":\".IXIC\",\"market\":\"US\",\"price\":\"15012.34\",\"updown\":\"+12.50\",\"updownrate\":\"+0.08%\"},"
                + "{\"code\":\".INX\",\"market\":\"US\",\"price\":\"4780.10\",\"updown\":\"-3.20\",\"updownrate\":\"-0.07%\"}]}");

        USFragment.IndexViewHolder nasdaq = (USFragment.IndexViewHolder) cards[1].getTag();
        USFragment.IndexViewHolder sp = (USFragment.IndexViewHolder) cards[2].getTag();
        // The expected text is ColorUtil.formatPrice of the pushed price, so the test does not fix
        // the formatting rule itself.
        assertEquals(ColorUtil.formatPrice("15012.34"), nasdaq.priceView.getText().toString());
        assertEquals(ColorUtil.formatPrice("4780.10"), sp.priceView.getText().toString());
        // .DJI is not in the push, so its price view keeps its initial empty text.
        assertEquals("", ((USFragment.IndexViewHolder) cards[0].getTag()).priceView.getText().toString());
    }
}
