/*
 * Starts loading the result data for a given cache key.
 */
package com.priroren.stock.ipo.winlot.callback;

public interface PageLoader {
    void loadPage(int cacheKey);
}
