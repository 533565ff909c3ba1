/*
 * Checks the static lookups on market code strings: the group name each code maps to, and the ETF,
 * fund and restricted tests.
 */
package com.teldavan.library.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The market codes of the quote library: which group a code is in, and what it may do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockMarketUtilTest {

    @Test
    public void marketNameFollowsTheGroupAndOtherGroupsKeepTheirCode() {
        // Codes in a group give its name (21 gives HK, 8 gives US, 1 gives HS), while a code in
        // none of them, such as 15, comes back unchanged.
        assertEquals("HK", StockMarketUtil.getMarketName("21"));
        assertEquals("US", StockMarketUtil.getMarketName("8"));
        assertEquals("HS", StockMarketUtil.getMarketName("1"));
        assertEquals("15", StockMarketUtil.getMarketName("15"));
        // Both null and the four-letter text null give an empty name.
        assertEquals("", StockMarketUtil.getMarketName(null));
        assertEquals("", StockMarketUtil.getMarketName("null"));
    }

    @Test
    public void etfsIncludeTheFundsAndAnEmptyMarketIsRestricted() {
        // Code 17 counts as an ETF but not as a fund, so the ETF test covers codes the fund test
        // rejects.
        assertTrue(StockMarketUtil.isEtfCode("17"));
        assertFalse(StockMarketUtil.isFundCode("17"));
        // An empty market code is restricted, while 5 is not.
        assertTrue(StockMarketUtil.isRestricted(""));
        assertFalse(StockMarketUtil.isRestricted("5"));
    }
}
