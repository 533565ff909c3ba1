/*
 * Supplies the buy-back request: createObservable sends the given parameter map to getBuyBackData
 * on the auth service, and the listener passed in goes to BaseDataPresenter.
 */
package com.priroren.stock.quotes.buyback.model;

import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.callback2.ResponseListener;
import com.priroren.stock.quotes.presenter.BaseDataPresenter;

import io.reactivex.Observable;

import java.util.Map;

public class BuyBackModel extends BaseDataPresenter {
    public BuyBackModel(ResponseListener listener) {
        super(listener);
    }

    @Override
    protected Observable<String> createObservable(Map<String, Object> params) {
        return ServiceFactory.getAuthService().getBuyBackData(params);
    }
}
