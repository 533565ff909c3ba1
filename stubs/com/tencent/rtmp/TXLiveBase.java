// Stand-in for the Tencent live SDK's com.tencent.rtmp.TXLiveBase. It keeps the licence address
// and key it is given; no licence is fetched or checked, so nothing of the live SDK is unlocked.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }
}
