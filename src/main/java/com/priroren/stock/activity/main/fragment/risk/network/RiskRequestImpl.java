/*
 * Sends risk submit and fetch calls through the bond service and reports each outcome to the
 * RiskRequestCallback given at construction. Both requests send the user or device token from
 * UserSession along with the session id. Each switches schedulers with
 * RxSchedulers.applySchedulers and subscribes an anonymous BaseApiObserver. Neither method returns
 * that observer, so a caller has no handle to dispose the request.
 */
package com.priroren.stock.activity.main.fragment.risk.network;

import com.priroren.stock.activity.main.fragment.risk.contract.RiskRequest;
import com.priroren.stock.activity.main.fragment.risk.contract.RiskRequestCallback;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class RiskRequestImpl implements RiskRequest {
    private RiskRequestCallback callback;

    public RiskRequestImpl(RiskRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void submitRisk(String sessionId) {
        // The success body goes to onSubmitSuccess and any error to onSubmitError; the observer is
        // not kept.
        ServiceFactory.getBondService()
                .submitRisk(UserSession.getUserTokenOrDeviceToken(),sessionId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {

                    @Override
                    public void handleError(Throwable e) {
                        callback.onSubmitError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        callback.onSubmitSuccess(s);
                    }
                });
    }

    @Override
    public void fetchRisk(String sessionId) {
        // Same shape as submitRisk, but routed to onFetchSuccess and onFetchError.
        ServiceFactory.getBondService()
                .fetchRisk(UserSession.getUserTokenOrDeviceToken(),sessionId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {

                    @Override
                    public void handleError(Throwable e) {
                        callback.onFetchError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        callback.onFetchSuccess(s);
                    }
                });
    }
}
