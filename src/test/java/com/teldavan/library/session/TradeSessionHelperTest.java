/*
 * Checks the static session helper: the time mode stored for a context, the period code for each
 * mode, and that an unreadable reply to a quick-trade session request leaves the static trade
 * token as it was.
 */
package com.teldavan.library.session;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.teldavan.library.ui.fragment.QuickTradeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The foreign-trade password session: the stored validity choice and the period codes sent for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TradeSessionHelperTest {

    @Test
    public void chosenTimeModeIsStoredAndReadBackWithTwoAsDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing stored yet reads back as 2. Storing 0 then reads back 0, so 0 is kept as a real
        // choice rather than taken as unset.
        assertEquals(2, TradeSessionHelper.getInitTimeMode(context));
        TradeSessionHelper.setInitTimeMode(context, 0);
        assertEquals(0, TradeSessionHelper.getInitTimeMode(context));
    }

    @Test
    public void periodCodesAreMinutesAndUnknownPeriodsAreZero() {
        // Codes are minutes: period 1 gives 15, period 2 gives 1440 (one day), and any other
        // period, such as 3, gives 0.
        assertEquals("15", TradeSessionHelper.getPeriodCode(1));
        assertEquals("1440", TradeSessionHelper.getPeriodCode(2));
        assertEquals("0", TradeSessionHelper.getPeriodCode(3));
    }

    @Test
    public void unreadableSessionReplyKeepsTheTokenAndResubmitsNothing() {
        // The token is set directly on the static field, so the test can see whether the handler
        // clears or replaces it.
        TradeSessionHelper.tradeToken = "token-1";
        // A plain-text reply in place of the expected format, passed with a fragment that is never
        // attached to an activity.
        TradeSessionHelper.handleQuickTradeResponse("Bad Gateway", new QuickTradeFragment());
        assertEquals("token-1", TradeSessionHelper.tradeToken);
    }
}
