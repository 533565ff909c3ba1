/*
 * Robolectric test of DorsarixAuthHelper's token path when no vendor config can be fetched: the
 * listener must receive exactly one failure with the config error text and never a token.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The gateway auth helper: a token request ends in a result for its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DorsarixAuthHelperTest {

    @After
    public void destroy() {
        // getInstance and destroy are both static; destroying after each test keeps a helper made
        // here from carrying its listener into another test.
        DorsarixAuthHelper.destroy();
    }

    @Test
    public void tokenRequestWithoutACachedConfigReportsToTheListener() {
        List<String> failed = new ArrayList<>();
        DorsarixAuthHelper helper = DorsarixAuthHelper.getInstance(RuntimeEnvironment.getApplication(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                // Any token at all fails the test, since there is no config to get one with.
                fail("no vendor config, no token: " + token);
            }

            @Override
            public void onTokenFailed(String message) {
                failed.add(message);
            }
        });
        helper.init();
        // the config request yields no config (no vendor server): the listener hears the failure
        helper.getAuthToken(5000);
        // The assertion follows the call with no waiting, so the failure is delivered within
        // getAuthToken; a list of exactly one message also shows it fired only once.
        assertEquals(Collections.singletonList("TokenFailedRet: getVendorConfig fail!"), failed);
    }
}
