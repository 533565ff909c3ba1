package com.priroren.stock.quotes.futures.contract;

/**
 * Loads the futures tab: the top banner and the category list; cancelRequest drops what is
 * still pending.
 */
public interface FuTabPresenter {
    void requestTopAd();

    void requestFuTabList();

    void cancelRequest();
}
