/* Stand-in for the Dorsarix phone-number gateway auth SDK (not served by any registry): no carrier
 * gateway is reachable, so no token is ever issued. */
package com.dorsarix.phonenumberauthsdk.gatewayauth.c;

import android.content.Context;
import android.util.Log;

import com.dorsarix.phonenumberauthsdk.gatewayauth.VendorConfigRequest;
import com.dorsarix.phonenumberauthsdk.gatewayauth.d.LogUtil;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;

/** Logs SDK action records and runs the vendor config request. */
public class ReportClient {
    private static ReportClient instance;

    public static synchronized ReportClient a(Context context) {
        if (instance == null) {
            instance = new ReportClient();
        }
        return instance;
    }

    public void a(UStruct record) {
        if (LogUtil.isDebug()) {
            Log.d("GatewayAuth", String.valueOf(record));
        }
    }

    public void a(VendorConfigRequest request) {
        request.run();
    }
}
