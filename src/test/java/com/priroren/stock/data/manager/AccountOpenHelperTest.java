/*
 * Opens the ETF screen through AppDriver, shows the protocol dialog through AccountOpenHelper,
 * taps the agree button, and waits for the dialog to close. It then asks for the dialog again.
 * Because the agreement request fails, the dialog must appear a second time, so a tap alone does
 * not record the agreement. Each test creates its own AppDriver and closes it afterwards.
 */
package com.priroren.stock.data.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.priroren.stock.AppDriver;
import com.priroren.stock.activity.pager.ETFOperationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The risk disclosure dialog of the ETF screen: an agreement counts once the server confirms it. */
@RunWith(RobolectricTestRunner.class)
public class AccountOpenHelperTest {

    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void agreementTheServerDidNotConfirmShowsTheDialogAgain() {
        ETFOperationActivity screen = driver.open(ETFOperationActivity.class, new Intent());
        AccountOpenHelper helper = AccountOpenHelper.newInstance(screen);
        helper.showProtocolDialog(screen, "风险揭示", "风险揭示书", () -> { });
        driver.idle();
        // The dialog is found by its "protocol" tag in the screen's fragment manager.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("protocol");
        assertNotNull("the dialog shows", dialog);
        // the stand-in server has no confirmation for it: the request fails
        AppDriver.tapText(dialog.getView(), "同意");
        // Waits until the tagged fragment is gone, bounded by 5.
        driver.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("protocol") == null, 5);
        assertNull("the dialog closes", screen.getSupportFragmentManager().findFragmentByTag("protocol"));
        // A condition that never holds makes waitFor run for its full bound. This lets the failed
        // request's handling settle before the second attempt.
        driver.waitFor(() -> false, 2);

        // The same helper instance is reused, so any state it kept from the first attempt applies
        // here.
        helper.showProtocolDialog(screen, "风险揭示", "风险揭示书", () -> { });
        driver.idle();
        Fragment again = screen.getSupportFragmentManager().findFragmentByTag("protocol");
        assertNotNull("the dialog shows again", again);
    }
}
