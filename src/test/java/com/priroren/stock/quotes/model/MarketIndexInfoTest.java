package com.priroren.stock.quotes.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign rule of an index quote in the ranking lists: the change's sign leads the rate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketIndexInfoTest {

    private static MarketIndexInfo reply(String updown, String updownrate) {
        String json = "{\"indexname\":\"HSI\",\"updown\":" + (updown == null ? "null" : "\"" + updown + "\"")
                + ",\"updownrate\":\"" + updownrate + "\"}";
        return new Gson().fromJson(json, MarketIndexInfo.class);
    }

    @Test
    public void rateTakesTheSignOfTheChangeAndAPercent() {
        assertEquals("+1.20%", reply("+12.3", "1.20").getUpdownrate());
        assertEquals("-1.20%", reply("-3.1", "1.20").getUpdownrate());
        // a rate that already carries sign and percent is left alone, also when read again
        MarketIndexInfo down = reply("-3.1", "-1.20%");
        assertEquals("-1.20%", down.getUpdownrate());
        assertEquals("-1.20%", down.getUpdownrate());
        // an unchanged index gets no sign
        assertEquals("0.00%", reply("0.00", "0.00").getUpdownrate());
        // no change known: no rate shown
        assertEquals("", reply("", "1.20").getUpdownrate());
    }

    @Test
    public void prefixIsTheExplicitSignOfTheChangeOnly() {
        assertEquals("+", reply("+12.3", "1").getPreString());
        assertEquals("-", reply("-3.1", "1").getPreString());
        assertEquals("", reply("12.3", "1").getPreString());
        assertEquals("", reply(null, "1").getPreString());
    }
}
