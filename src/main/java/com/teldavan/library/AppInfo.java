package com.teldavan.library;

import android.text.TextUtils;

import com.teldavan.library.config.HostInfoProvider;

/**
 * Static access to the host app's state for the library, read from the HostInfoProvider given to
 * init. Before init the getters return empty values.
 */
public class AppInfo {

    /** The host's default polling period in seconds. */
    private static final int DEFAULT_PERIOD = 3;

    private static HostInfoProvider provider;

    public static void init(HostInfoProvider hostInfoProvider) {
        provider = hostInfoProvider;
    }

    /** The logged-in user's token, sent as usertoken. */
    public static String getSessionId() {
        return provider == null ? "" : provider.getUserToken();
    }

    public static String getUserToken() {
        return getSessionId();
    }

    public static String getDeviceId2() {
        return provider == null ? "" : provider.getDeviceId();
    }

    public static String getAppChannel() {
        return provider == null ? "" : provider.getChannel();
    }

    /** Seconds between polls of quote data. */
    public static long getRefreshInterval() {
        return provider == null ? DEFAULT_PERIOD : provider.getMobilePeriodTime();
    }

    /** Seconds between polls, as an int. */
    public static int getTimeout() {
        return provider == null ? DEFAULT_PERIOD : provider.getMobilePeriodTime();
    }

    /** True when the host runs against its test servers. */
    public static boolean isDebug() {
        return provider != null && !TextUtils.isEmpty(provider.getTestHttp());
    }
}
