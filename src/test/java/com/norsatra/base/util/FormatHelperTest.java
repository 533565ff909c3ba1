/*
 * Pins FormatHelper's fixed-point number rules: volumes scaled to 万 or 亿, percents from
 * thousandths, implied-decimal integers, and parsing price text scaled by market.
 */
package com.norsatra.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The number rules the quote charts print with: volumes in 万/亿, percents and fixed decimals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatHelperTest {

    @Test
    public void volumeTakesUnitAndRoundsOnTheThirdDigit() {
        // Below 10000 a count prints as is; above, it is scaled to 万 or 亿 and kept to two decimals
        // rounded on the third: 123556789 is 1.23556789亿, so 1.24.
        assertEquals("9999", FormatHelper.formatVolume(9999));
        assertEquals("1.23万", FormatHelper.formatVolume(12345));
        assertEquals("1.23亿", FormatHelper.formatVolume(123456789));
        assertEquals("1.24亿", FormatHelper.formatVolume(123556789));
        // a rounding carry to 100 hundredths makes one more whole unit
        assertEquals("10万", FormatHelper.formatVolume(99999));
        // past 100 units no decimals are printed
        assertEquals("123万", FormatHelper.formatVolume(1234567));
    }

    @Test
    public void percentIsInThousandthsAndRounds() {
        // The argument is in thousandths of a percent: 12345 is 12.345, shown 12.35; -5 is -0.005,
        // shown -0.01, rounded away from zero; 999 shows 1.00.
        assertEquals("12.35%", FormatHelper.formatPercent(12345));
        assertEquals("-0.01%", FormatHelper.formatPercent(-5));
        assertEquals("1.00%", FormatHelper.formatPercent(999));
    }

    @Test
    public void decimalPadsTheFraction() {
        // The second argument is the count of implied decimals, and with 0 the integer prints
        // unchanged.
        assertEquals("12.05", FormatHelper.formatDecimal(1205, 2));
        assertEquals("-0.07", FormatHelper.formatDecimal(-7, 2));
        assertEquals("42", FormatHelper.formatDecimal(42, 0));
    }

    @Test
    public void parseToFixedScalesByMarketAndRejectsJunk() {
        // The market code picks the scale: "0" gives hundredths, "5" thousandths, "19"
        // ten-thousandths (0.5 becomes 5000); empty or non-numeric text gives -1.
        assertEquals(1234, FormatHelper.parseToFixed("12.34", "0"));
        assertEquals(1235, FormatHelper.parseToFixed("1.235", "5"));
        assertEquals(5000, FormatHelper.parseToFixed("0.5", "19"));
        assertEquals(-1, FormatHelper.parseToFixed("", "0"));
        assertEquals(-1, FormatHelper.parseToFixed("abc", "0"));
    }
}
