/*
 * Callback that reports progress for a request identified by an integer key.
 */
package com.priroren.stock.quotes.callback2;

import com.priroren.stock.quotes.request.RequestParams;

public interface ProgressListener<T extends RequestParams> {
    void onProgress(int key, int progress);
}
