/*
 * Checks the static quote formatting helpers on fixed inputs: the text colour a change string
 * gets, the translucent background two abbreviated numbers compare to, and the percent text built
 * from a scaled integer.
 */
package com.teldavan.library.rx;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quote colours (up red, down green, suspended grey) and the signed percent text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteFormatterTest {

    @Test
    public void changeTextAndPriceStepsPickTheirColour() {
        // A leading + gives red, a leading - green, 停牌 grey, and an empty string the default dark
        // blue-grey.
        assertEquals(0xFFFF4C51, QuoteFormatter.stringChangeColor("+0.52%"));
        assertEquals(0xFF22BB7E, QuoteFormatter.stringChangeColor("-1.20"));
        assertEquals(0xFF999999, QuoteFormatter.stringChangeColor("停牌"));
        assertEquals(0xFF2A4159, QuoteFormatter.stringChangeColor(""));

        // compareColor reads K and M suffixes before comparing. 1K is 1000, below 1500, and gives
        // translucent red; 2M is above 1.5M and gives a translucent green; -- gives 0, no colour.
        assertEquals(0x33FF4C51, QuoteFormatter.compareColor("1K", "1500"));
        assertEquals(0x3322BB71, QuoteFormatter.compareColor("2M", "1.5M"));
        assertEquals(0, QuoteFormatter.compareColor("--", "1500"));
    }

    @Test
    public void percentShowsThePlusSignOnlyWhenAskedAndNeverForZero() {
        // The integer is in thousandths of a percent: 12345 is 12.345, shown as 12.35, and -99995
        // rounds to -100.00.
        assertEquals("+12.35%", QuoteFormatter.formatPercent(12345, true));
        assertEquals("12.35%", QuoteFormatter.formatPercent(12345, false));
        // Zero gets no plus sign even when one is asked for.
        assertEquals("0.00%", QuoteFormatter.formatPercent(0, true));
        assertEquals("-100.00%", QuoteFormatter.formatPercent(-99995, true));
    }
}
