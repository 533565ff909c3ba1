/*
 * Robolectric test that sets a price on an empty TextView through the animator and checks that the
 * text then equals the new price.
 */
package com.priroren.stock.tool;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The quote headers' price animation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAnimatorTest {

    @Test
    public void anEmptyPriceViewTakesItsFirstPrice() {
        TextView price = new TextView(RuntimeEnvironment.getApplication());
        // There is no old text to animate from, so the view must hold the new value as soon as the
        // call returns.
        TextAnimator.setNumericTextAnimated(price, "12.34");
        assertEquals("12.34", price.getText().toString());
    }
}
