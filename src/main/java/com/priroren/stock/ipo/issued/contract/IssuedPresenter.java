/*
 * Presenter contract: starts a load and receives the raw message or the error.
 */
package com.priroren.stock.ipo.issued.contract;

public interface IssuedPresenter {

    void requestIssued(String code);

    void handleData(String message);

    void onError(Throwable error);
}
