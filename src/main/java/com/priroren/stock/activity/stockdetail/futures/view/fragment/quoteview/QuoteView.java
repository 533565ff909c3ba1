/*
 * Callbacks for the quote screen. QuotePresenterImpl calls the paired loaded/success and error
 * methods with raw response strings or the Throwable. showPriceDetail takes the limit-up and
 * limit-down texts and a decimal count.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview;

public interface QuoteView {
    void onPollSuccess(String result);

    void onPollError(Throwable e);

    void onKlineLoaded(String result);

    void onKlineError(Throwable e);

    void onFutureOpenLoaded(String result);

    void onFutureOpenError(Throwable e);

    void onExtensionLoaded(String result);

    void onExtensionError(Throwable throwable);

    void showTradeInfo(String result);

    void showWarning(String message);

    void showErrorCode(int message);

    void onRefreshStart();

    void cancelRequest();

    void showPriceDetail(String limitUp, String limitDown, int decimal);

    void onSubmitSuccess(String result);

    void onSubmitError(Throwable e);

}
