// Stand-in for the Bugly SDK entry point com.tencent.bugly.Bugly (the crashreport artifact in the
// build holds CrashReport and BuglyStrategy but not this class). Nothing is reported anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appChannel;

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
    }

    public static void init(Context context, String appId, boolean isDebug) {
    }

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
    }
}
