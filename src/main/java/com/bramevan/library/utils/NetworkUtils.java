/*
 * Reports connectivity from the active network. isConnected checks a given context, and
 * getNetworkType returns a coarse type code read through the global BaseApplication context.
 */
package com.bramevan.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bramevan.library.BaseApplication;

/**
 * @description: 网络状态
 */
public class NetworkUtils {

    /** 无网络 */
    public static final int NETWORK_NONE = 0;
    /** WIFI */
    public static final int NETWORK_WIFI = 1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 2;

    private static NetworkInfo getActiveInfo(Context context) {
        // A null context, such as before BaseApplication.init has run, reads as no network.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /** 当前网络类型：0 无网络，1 WIFI，2 移动网络 */
    public static int getNetworkType() {
        NetworkInfo info = getActiveInfo(BaseApplication.getAppContext());
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected network that is not WIFI, not only cellular, is reported as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
