/*
 * Callbacks for an ad load: a start request, a failure, or the raw response string.
 */
package com.priroren.stock.live.fragment.ad.contract;

public interface AdLoadListener {
    void onLoading(long roomId);
    void onError(Throwable e);
    void onResponse(String response);
}
