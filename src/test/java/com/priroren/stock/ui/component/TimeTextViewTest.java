/*
 * Checks the countdown label through its public calls: setTimes starts a count from a number of
 * seconds, setOnFinish registers the callback for the count's end, and the shown text is read back
 * after each call.
 */
package com.priroren.stock.ui.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The countdown label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeTextViewTest {

    @Test
    public void aCountdownOfZeroSecondsFinishes() {
        TimeTextView view = new TimeTextView(RuntimeEnvironment.getApplication());
        List<String> finished = new ArrayList<>();
        view.setOnFinish(() -> finished.add("finished"));
        // Zero seconds must run the finish callback exactly once, with no looper idling, and leave
        // the label empty.
        view.setTimes(0L);
        assertEquals(1, finished.size());
        assertEquals("", view.getText().toString());
    }

    @Test
    public void aNewCountdownAfterOneFinishedCountsAgain() {
        TimeTextView view = new TimeTextView(RuntimeEnvironment.getApplication());
        view.setTimes(1L);
        // The one-second count is replaced by a three-second one, and the expected text shows 02
        // seconds, one below the value passed, in the day-hour-minute-second layout with a
        // trailing space.
        view.setTimes(3L);
        assertEquals("00 天 00 时 00 分 02 秒 ", view.getText().toString());
    }
}
