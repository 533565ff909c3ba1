/*
 * Sends the fund-flow request and routes its outcome to a FundFlowCallback, tagging both success
 * and failure with request type 3, the only type the presenter handles. The callback is fixed at
 * construction, and each call builds a fresh observer, subscribes it and hands it back.
 */
package com.priroren.stock.quotes.fragment.fundflow.impl;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.fragment.fundflow.api.FundFlowApi;
import com.priroren.stock.quotes.fragment.fundflow.api.FundFlowCallback;
import com.teldavan.library.rx.RxSchedulers;

import java.util.Map;

public class FundFlowApiImpl implements FundFlowApi {

    private FundFlowCallback callback;

    public FundFlowApiImpl(FundFlowCallback callback) {
        this.callback = callback;
    }

    @Override
    public io.reactivex.observers.DisposableObserver<String> requestFundFlow(String market, String unicodes, Map<String, Object> params) {
        BaseApiObserver<String> baseApiObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable error) {
                callback.onError(3, error);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(3, data);
            }
        };

        // Subscribing starts the request straight away, after the retry and scheduler transformers
        // are applied in that order; the observer is returned so the caller can dispose it to stop
        // further callbacks.
        ServiceFactory.getAccountService().getFundFlow(market, unicodes, params)
                .compose(RxSchedulers.retry(30))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseApiObserver);
        return baseApiObserver;
    }


}
