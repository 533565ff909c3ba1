/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.d;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class SimUtil {
    /** The SIM's phone number; "-2" without READ_PHONE_STATE, "-1" when the SIM has none. */
    public static String a(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "-2";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = manager == null ? null : manager.getLine1Number();
            return TextUtils.isEmpty(number) ? "-1" : number;
        } catch (SecurityException e) {
            return "-2";
        }
    }
}
