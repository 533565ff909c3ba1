package com.priroren.stock.tool;

/**
 * Network state helpers under the name some callers import; they stand in {@link NetworkUtils}.
 */
public class NetworkUtil extends NetworkUtils {

    /** A failed request: without a network the user is told to check it. */
    public static void handleRequestError() {
        if (!isNetworkAvailable()) {
            ToastTool.showToast("网络连接失败，请检查网络设置");
        }
    }
}
