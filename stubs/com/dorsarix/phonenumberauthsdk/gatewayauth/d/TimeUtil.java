/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.d;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    /** The current time as text. */
    public static String a() {
        return new SimpleDateFormat(PATTERN, Locale.US).format(new Date());
    }

    /** Milliseconds of a time text made by a(); 0 when it cannot be read. */
    public static long a(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }
}
