/*
 * Requests IPO information for a code from the auth service and reports back to the presenter
 * given at construction. Responses run through RxSchedulers.applySchedulers. A successful string
 * goes to handleData for parsing, and any failure goes to onError.
 */
package com.priroren.stock.ipo.issued.model;

import com.priroren.stock.ipo.issued.contract.IssuedModel;
import com.priroren.stock.ipo.issued.contract.IssuedPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class IssuedModelImpl implements IssuedModel{

    private IssuedPresenter presenter;

    public IssuedModelImpl(IssuedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadIssued(String code) {
        // Each call opens a new request and returns nothing, so results arrive only through the
        // callbacks below.
        ServiceFactory.getAuthService().getIpoInformation(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        presenter.handleData(s);
                    }
                });
    }
}
