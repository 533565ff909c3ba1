/*
 * Sends a subscribe change for one id through the file service and reports back to a
 * SubscribeCallback, which PermissionPresenter supplies as itself.
 */
package com.priroren.stock.ui.component.seven24.bigv.model;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.seven24.bigv.contract.SubscribeCallback;
import com.priroren.stock.ui.component.seven24.bigv.contract.SubscribeSource;
import com.teldavan.library.rx.RxSchedulers;

/**
 * 订阅请求
 */
public class RemoteSubscribeSource implements SubscribeSource {

    private SubscribeCallback callback;

    public RemoteSubscribeSource(SubscribeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void subscribe(long id, boolean isSubscribe) {
        // Only the id goes into the request. isSubscribe is carried through the closure and
        // returned with either outcome, so the callback knows which change was asked for.
        ServiceFactory.getFileService().changeBigVSubscribe(id)
                .compose((RxSchedulers.applySchedulers()))
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        // The Throwable is dropped; the callback learns only that the call failed.
                        callback.onSubscribeError(isSubscribe);
                    }

                    @Override
                    public void onSuccess(String response) {
                        callback.onSubscribeSuccess(response, isSubscribe);
                    }
                });
    }

}
