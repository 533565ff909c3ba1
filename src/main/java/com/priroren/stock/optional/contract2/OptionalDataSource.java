/*
 * Starts a page load for a position and returns its disposable observer.
 */
package com.priroren.stock.optional.contract2;

import io.reactivex.observers.DisposableObserver;

public interface OptionalDataSource {
    DisposableObserver<String> loadPage(int position);
}
