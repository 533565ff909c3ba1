/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {
    /** The SIM operator code (MCC+MNC), or null. */
    public static String a(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getSimOperator();
    }

    /** Whether mobile data is the active connection. */
    public static boolean b(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
