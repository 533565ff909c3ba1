// Stand-in for the TalkingData ad-tracking SDK (com.tendcloud.appcpa.TalkingDataAppCpa). Nothing
// is sent anywhere; the calls are accepted and dropped.
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {
    public static void init(Context context, String appId, String channel) {
    }

    public static void onRegister(String accountId) {
    }

    public static void onLogin(String accountId) {
    }
}
