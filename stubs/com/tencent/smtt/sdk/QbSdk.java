// Stand-in for the Tencent X5 web-view SDK entry point (com.tencent.smtt.sdk.QbSdk). There is no
// X5 core on this host: initialisation reports at once that the core did not load, so the app
// keeps using the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static Bundle userId;

    public static void setUserID(Context context, Bundle bundle) {
        userId = bundle;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static boolean isTbsCoreInited() {
        return false;
    }
}
