/*
 * Drives the two phone-binding screens through AppDriver. The first test feeds each screen the
 * verified response for request 128 through updateViewData and checks that the step layouts swap.
 * The second test routes the set-password endpoint on the driver's server, opens the second screen
 * on its password step and submits. A new driver is made before each test and closed after it.
 */
package com.priroren.stock.activity.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.priroren.stock.AppDriver;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone binding screens' steps: a code the server verifies (request 128) leads on to the
 * password step, whose finish request (101 or 27) closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    /**
     * The success body both tests use: result "1" with an empty message.
     */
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
        // The response is delivered by calling updateViewData with request id 128, with no network
        // call. driver.idle() then runs any work the screen posted before the visibilities are
        // read.
        screen.updateViewData(128, VERIFIED);
        driver.idle();
        // A verified code must leave the screen open; closing belongs to the finish request.
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.firstLayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.secondLayout).getVisibility());

        // The second screen names the same two steps with its own layout ids, so the check is
        // repeated against those ids.
        BindMobileActivity1 other = driver.open(BindMobileActivity1.class, new Intent());
        other.updateViewData(128, VERIFIED);
        driver.idle();
        assertFalse(other.isFinishing());
        assertEquals(View.GONE, other.findViewById(R.id.phoneStepLayout).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.passwordStepLayout).getVisibility());
    }

    /** Opened on the password step (type 1) with the caller's number, its submit sets that number's password. */
    @Test
    public void passwordStepFirstSendsTheCallersNumber() {
        // A synchronized list, because the route handler may run on another thread than the test
        // thread that reads it.
        List<String> numbers = Collections.synchronizedList(new ArrayList<>());
        driver.server.route(null, null, "/user/setpassword.ashx", call -> {
            // Records the "m" parameter of each call, so the assertion can see which number was
            // sent.
            numbers.add(call.get("m"));
            return VERIFIED;
        });
        ActivityRequestContext request = new ActivityRequestContext();
        request.setType(1);
        request.setUserPhone("13800138002");
        // The request travels in the "initRequest" extra that the screen reads when it is created.
        BindMobileActivity1 screen = driver.open(BindMobileActivity1.class, new Intent().putExtra("initRequest", request));
        ((EditText) screen.findViewById(R.id.passwordEdit)).setText("abc12345");
        ((EditText) screen.findViewById(R.id.confirmPasswordEdit)).setText("abc12345");
        screen.findViewById(R.id.submitPasswordLayout).performClick();
        // The screen closes only after the round trip, so this bounded wait of 5 also waits for
        // the request to reach the route.
        assertTrue("the screen closes", driver.waitFor(screen::isFinishing, 5));
        // Exactly one call, carrying the number from the request rather than any other.
        assertEquals("[13800138002]", numbers.toString());
    }
}
