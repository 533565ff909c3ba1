/*
 * Attaches the watcher with a limit of two decimals to a plain EditText and checks the text after
 * each setText, since setText also runs the text watchers.
 */
package com.priroren.stock.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The price and amount inputs: digits past the allowed decimals are cut as they are typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalLimitWatcherTest {

    @Test
    public void extraDecimalsAreCutAndWholeNumbersStay() {
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        price.addTextChangedListener(new DecimalLimitWatcher(2));
        // 12.3456 keeps only its first two decimals and becomes 12.34: extra digits are cut, not
        // rounded.
        price.setText("12.3456");
        assertEquals("12.34", price.getText().toString());
        // A trailing point with no decimals yet is left as typed, and so is a number with no
        // point.
        price.setText("12.");
        assertEquals("12.", price.getText().toString());
        price.setText("1234");
        assertEquals("1234", price.getText().toString());
    }
}
