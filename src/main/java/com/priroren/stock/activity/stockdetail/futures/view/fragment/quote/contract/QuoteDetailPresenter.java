package com.priroren.stock.activity.stockdetail.futures.view.fragment.quote.contract;

/**
 * What the futures quote page asks of its presenter (FuturesDetailQuotePresenter implements it
 * under these names).
 */
public interface QuoteDetailPresenter {

    /**
     * Adds (action 0) or removes (action 1) the contract from the watchlist.
     */
    void showPriceDetail(String marketCode, String contractCode, int actionType);

    /**
     * Loads the target's price (the kline request) for its inner code.
     */
    void showErrorCode(int innerCode);

    /**
     * Starts polling the quotation of the contract.
     */
    void showWarning(String contractCode);

    /**
     * Loads the open and close times of the contract.
     */
    void showTradeInfo(String contractCode);

    /**
     * Loads the detail extension.
     */
    void onRefreshStart();

    void cancelRequest();
}
