package com.priroren.stock.activity.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.priroren.stock.AppDriver;
import com.priroren.stock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone binding screens' steps: a code the server verifies (request 128) leads on to the
 * password step, whose finish request (101 or 27) closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    private static final String VERIFIED = "{\"result\":\"1\",\"message\":\"\"}";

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
    public void verifiedCodeShowsThePasswordStep() {
        BindMobileActivity screen = driver.open(BindMobileActivity.class, new Intent().putExtra("boo", true));
        screen.updateViewData(128, VERIFIED);
        driver.idle();
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.firstLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.secondLayout).getVisibility());

        BindMobileActivity1 other = driver.open(BindMobileActivity1.class, new Intent());
        other.updateViewData(128, VERIFIED);
        driver.idle();
        assertFalse(other.isFinishing());
        assertEquals(View.GONE, other.findViewById(R.id.phoneStepLayout).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.passwordStepLayout).getVisibility());
    }
}
