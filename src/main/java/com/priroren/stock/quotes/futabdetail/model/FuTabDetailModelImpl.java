/*
 * Requests category detail for a type from the bond service and applies the shared schedulers. The
 * raw JSON or the error then goes to the callback given at construction. No other state is kept,
 * so each call is an independent request.
 */
package com.priroren.stock.quotes.futabdetail.model;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.futabdetail.contract.FuTabDetailCallback;
import com.priroren.stock.quotes.futabdetail.contract.FuTabDetailModel;
import com.teldavan.library.rx.RxSchedulers;

public class FuTabDetailModelImpl implements FuTabDetailModel {

    /**
     * Receives the result of every request, so it must not be null when a reply arrives.
     */
    private FuTabDetailCallback listener;

    public FuTabDetailModelImpl(FuTabDetailCallback listener) {
        this.listener = listener;
    }

    @Override
    public void requestDetail(int type) {
        // The type is passed unchanged; RxSchedulers.applySchedulers() is composed before
        // subscribing.
        ServiceFactory.getBondService().getCategoryDetail(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onSuccess(String json) {
                        listener.onSuccess(json);
                    }


                });
    }

}
