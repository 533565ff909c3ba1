// Stand-in for the Tencent push SDK (TPNS) entry point com.tencent.android.tpush.XGPushManager.
// There is no push service here: registration always fails and no push carries custom content.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

public class XGPushManager {
    public static final int ERROR_UNAVAILABLE = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, ERROR_UNAVAILABLE, "push service unavailable");
        }
    }

    public static String getCustomContentFromIntent(Context context, Intent intent) {
        return null;
    }
}
