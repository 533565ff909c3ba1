/*
 * Issues the senior executive request for a stock code and forwards its outcome to the listener.
 * The service call's stream passes through RxSchedulers.applySchedulers before a BaseApiObserver
 * subscribes. That observer's success and error hooks both report page 0, the only page the
 * presenter acts on.
 */
package com.priroren.stock.quotes.senior_executive.request;

import com.priroren.stock.quotes.senior_executive.callback.SeniorExecutiveFetcher;
import com.priroren.stock.quotes.senior_executive.callback.SeniorExecutiveListener;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class SeniorExecutiveFetcherImpl implements SeniorExecutiveFetcher {
    private SeniorExecutiveListener listener;
    public SeniorExecutiveFetcherImpl(SeniorExecutiveListener listener) {
        this.listener = listener;
    }
    @Override public void requestData(String stockCode) {
        ServiceFactory.getAuthService().getSeniorExecutives(stockCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override public void onSuccess(String s) {
                        listener.onSuccess(0, s);
                    }

                    @Override public void handleError(Throwable throwable) {
                        listener.onError(0, throwable);
                    }
                });
    }
}
