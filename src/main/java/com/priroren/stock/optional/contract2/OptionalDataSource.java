package com.priroren.stock.optional.contract2;

import io.reactivex.observers.b_2;

public interface OptionalDataSource {
    /**
     * Returns the observer already subscribed to the page request, so the caller can dispose of
     * it.
     */
    b_2<String> loadPage(int position);
}
