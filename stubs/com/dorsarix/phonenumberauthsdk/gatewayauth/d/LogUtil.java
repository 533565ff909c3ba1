/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.d;

public class LogUtil {
    private static boolean debug;

    /** Turns the SDK's debug logging on or off. */
    public static void a(boolean isOpen) {
        debug = isOpen;
    }

    public static boolean isDebug() {
        return debug;
    }
}
