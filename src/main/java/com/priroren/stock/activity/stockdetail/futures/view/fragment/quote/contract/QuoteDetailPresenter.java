package com.priroren.stock.activity.stockdetail.futures.view.fragment.quote.contract;

/**
 * What the futures quote page asks of its presenter.
 */
public interface QuoteDetailPresenter {

    void changeOptional(String marketCode, String contractCode, int actionType);

    void requestTargetPrice(String innerCode);

    void requestQuotation(String contractCode);

    void requestDetailExtension(String contractCode);

    void requestFutureOpen();

    void cancelRequest();
}
