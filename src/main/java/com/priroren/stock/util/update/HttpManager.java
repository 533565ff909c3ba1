/*
 * GET and POST calls for the updater; each answers through ResultCallback with either the response
 * body or an error text.
 */
package com.priroren.stock.util.update;

import java.util.Map;

/**
 * The requests the app updater makes.
 */
public interface HttpManager {

    void get(String url, Map<String, String> params, ResultCallback callback);

    void post(String url, Map<String, String> params, ResultCallback callback);

    interface ResultCallback {
        void onSuccess(String result);

        void onError(String error);
    }
}
