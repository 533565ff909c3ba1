/*
 * Presenter-side hooks: start a request for a cache key, then receive its raw response or failure.
 */
package com.priroren.stock.ipo.winlot.callback;

public interface LoadCallback {
    void requestPage(int cacheKey);

    void onResponse(String response);

    void onFailure(Throwable throwable);
}
