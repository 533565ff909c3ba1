/*
 * Receives raw string results or errors tagged with a request type, and supplies an observer per
 * position.
 */
package com.priroren.stock.optional.contract2;

import io.reactivex.observers.DisposableObserver;

public interface OptionalListener {
    void onResult(int reqType, String result);
    void onError(int reqType, Throwable error);
    DisposableObserver<String> observe(int position);
}
