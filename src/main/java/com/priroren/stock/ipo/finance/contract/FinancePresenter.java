/*
 * Presenter contract: starts a finance load, then receives the raw success message or the error.
 */
package com.priroren.stock.ipo.finance.contract;

public interface FinancePresenter {
    void requestFinance(String code);

    void onSuccess(String message);

    void onError(Throwable error);
}
