/*
 * Robolectric test that builds the futures order confirm dialog with a fixed argument list for a
 * conditional order, shows it, and checks the text of its trigger-price view.
 */
package com.priroren.stock.futures.trade.detail.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.priroren.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The futures order confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConditionalOrderConfirmDialogTest {

    /** A 条件单 (orderMode 2) with the arguments the trade page passes: its 触发价格 row shows the typed trigger price. */
    @Test
    public void conditionOrderShowsItsTriggerPrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are positional, and 17600 is the price expected back in the trigger-price
        // row.
        ConditionalOrderConfirmDialog dialog = new ConditionalOrderConfirmDialog(activity, new Handler(Looper.getMainLooper()), "卖出",
                "恒指(HSI2612)", "17600", "1", "98000.00", "0", "98000", 2, "", 0, null, null, null, null, 1, 1, "");
        dialog.show();
        // Runs the tasks posted to the main looper, so text that the dialog sets after show is in
        // place before the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals("17600", ((TextView) dialog.findViewById(R.id.trigger_price)).getText().toString());
    }
}
