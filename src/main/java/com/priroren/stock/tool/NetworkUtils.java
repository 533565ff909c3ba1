package com.priroren.stock.tool;

import com.bramevan.library.BaseApplication;

/**
 * Network state of the app's own context. The checks stand in
 * {@link com.bramevan.library.utils.NetworkUtils}.
 */
public class NetworkUtils extends com.bramevan.library.utils.NetworkUtils {

    public static boolean isNetworkAvailable() {
        return isConnected(BaseApplication.getAppContext());
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /** Connected through the mobile network rather than WIFI. */
    public static boolean isMobileNetwork() {
        return getNetworkType() == NETWORK_MOBILE;
    }
}
