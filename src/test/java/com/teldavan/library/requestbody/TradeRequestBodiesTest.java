/*
 * Builds trade request bodies and query maps with the session token supplied through the static
 * AppInfo, then reads them back. signIn installs a host provider whose only meaningful answers are
 * the token and a logged-in state. The @After step clears it again, so the static state does not
 * carry into other tests. Bodies are turned back into JSONObjects through json, and query maps are
 * checked by key and size.
 */
package com.teldavan.library.requestbody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.teldavan.library.AppInfo;
import com.teldavan.library.config.HostInfoProvider;
import com.teldavan.library.data.model.HKRealTimeTips;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trade requests: the keys the server expects, the session token, and the optional fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TradeRequestBodiesTest {

    /**
     * Writes the body into an okio Buffer and parses the UTF-8 text as JSON. It asserts first that
     * the media subtype is json, so a form-encoded body fails here.
     */
    private static JSONObject json(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("json", body.contentType().subtype());
        return new JSONObject(buffer.readUtf8());
    }

    private static void signIn(String token) {
        // getUserToken returns the given token and isLoggedIn returns true; the other methods
        // return empty strings, null, 3 or 0.
        AppInfo.init(new HostInfoProvider() {
            public String getUserToken() { return token; }
            public boolean isLoggedIn() { return true; }
            public String getTestHttp() { return ""; }
            public HKRealTimeTips getRealTimeTips() { return null; }
            public String getChannel() { return ""; }
            public int getMobilePeriodTime() { return 3; }
            public int getSkinMode() { return 0; }
            public String getDeviceId() { return ""; }
        });
    }

    @After
    public void signOut() {
        // Passing null resets the static AppInfo after each test.
        AppInfo.init(null);
    }

    @Test
    public void loginAndLoanOrderCarryTheSessionTokenAndTheServerKeys() throws Exception {
        signIn("session-42");
        // The userToken comes from the provider, not from the arguments. 30 becomes expireMinutes,
        // and with the last two flags true and false, isLogin is true and no needCodeAuth key is
        // written.
        JSONObject login = json(TradeRequestBodies.buildLoginBody("F1", "pwd", "2", "dev", "phone", 30, true, false));
        assertEquals("session-42", login.getString("userToken"));
        assertTrue(login.getBoolean("isLogin"));
        assertEquals(30, login.getInt("expireMinutes"));
        assertFalse(login.has("needCodeAuth"));

        // The null argument shows up as an empty tradeToken instead of a missing key, and the last
        // value goes under the snake_case key loan_ratio.
        JSONObject loan = json(TradeRequestBodies.buildLoanOrderBody("F1", null, "5", "00700", "100", "0.5"));
        assertEquals("", loan.getString("tradeToken"));
        assertEquals("0.5", loan.getString("loan_ratio"));
        assertEquals("session-42", loan.getString("userToken"));
    }

    @Test
    public void queryParamsRepeatBrokerTypeAndLeaveOutEmptyBounds() {
        // Period 2 with broker types 1 and 3 gives four entries, while a null list gives two, so
        // each broker type adds its own BrokerType entry and the map must allow repeated keys.
        Map<String, Object> filter = TradeRequestBodies.buildTimeFilterParams(2, Arrays.asList(1, 3), "t");
        List<Object> brokers = new ArrayList<>();
        // The entries are scanned rather than read with get, because a lookup would return only
        // one BrokerType value.
        for (Map.Entry<String, Object> e : filter.entrySet()) {
            if ("BrokerType".equals(e.getKey())) brokers.add(e.getValue());
        }
        assertEquals(4, filter.size());
        assertTrue(brokers.containsAll(Arrays.asList(1, 3)));
        assertEquals(2, TradeRequestBodies.buildTimeFilterParams(2, null, "t").size());

        // The empty from and the null isDlp leave their keys out, while to keeps its value.
        Map<String, Object> kline = TradeRequestBodies.buildKlineParams("t", "5", "00700", "", "20240101", null);
        assertFalse(kline.containsKey("from"));
        assertFalse(kline.containsKey("isDlp"));
        assertEquals("20240101", kline.get("to"));
    }
}
