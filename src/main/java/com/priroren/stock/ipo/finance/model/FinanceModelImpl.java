/*
 * Fetches finance data for a code from the market service and hands the raw response string back
 * to the presenter passed to the constructor. The request runs through
 * RxSchedulers.applySchedulers before subscribing. A successful string goes to presenter.onSuccess
 * and any failure goes to presenter.onError, so all parsing is left to the presenter.
 */
package com.priroren.stock.ipo.finance.model;

import com.priroren.stock.ipo.finance.contract.FinanceModel;
import com.priroren.stock.ipo.finance.contract.FinancePresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class FinanceModelImpl implements FinanceModel {

    private FinancePresenter presenter;

    public FinanceModelImpl(FinancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadFinance(String code) {
        // Each call starts a new request and returns nothing, so results reach the presenter only
        // through the observer's callbacks below.
        ServiceFactory.getMarketService().getIpoFinance(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        presenter.onSuccess(s);
                    }
                });
    }
}
