/*
 * Fetches the subscription list for the signed-in user and a source string, passing the raw
 * response body or the error to the SubscribeCallback given at construction.
 */
package com.priroren.stock.subscribe.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.subscribe.contract.SubscribeCallback;
import com.priroren.stock.subscribe.contract.SubscribeRequest;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class SubscribeModel implements SubscribeRequest {
    private SubscribeCallback callback;

    public SubscribeModel(SubscribeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void request(String s) {
        // If the stored user id is missing or not a number, the parse throws and the request still
        // goes out with user id 0. A stored "12345" is sent as 12345.
        long userId = 0;
        try {
            userId = Long.parseLong(UserSession.getUserId());
        }catch (Exception e){}
        ServiceFactory.getFileService()
                .getSubscribeList(userId, s)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        // Errors are handed on unchanged, and the callback decides how to show
                        // them.
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(String o) {
                        callback.onSuccess(o);
                    }
                });
    }
}
