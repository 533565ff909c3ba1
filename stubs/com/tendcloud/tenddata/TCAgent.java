// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent). Nothing is sent
// anywhere; the calls are accepted and dropped.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    private static boolean reportUncaughtExceptions;

    public static void init(Context context, String appId, String channel) {
    }

    public static void setReportUncaughtExceptions(boolean enable) {
        reportUncaughtExceptions = enable;
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
