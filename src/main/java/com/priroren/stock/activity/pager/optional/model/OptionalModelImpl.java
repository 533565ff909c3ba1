/*
 * Sends an optional-list update body to the live service, with RxSchedulers applied, and passes
 * the outcome to the presenter given at construction. Errors go to onFailure, and the success
 * string goes to onResponse.
 */
package com.priroren.stock.activity.pager.optional.model;

import com.priroren.stock.activity.pager.optional.contract.OptionalModel;
import com.priroren.stock.activity.pager.optional.contract.OptionalPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import okhttp3.RequestBody;

public class OptionalModelImpl implements OptionalModel {
    /**
     * Receives the result of every submit; it is set once, in the constructor.
     */
    private OptionalPresenter callback;

    public OptionalModelImpl(OptionalPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void submit(RequestBody body) {
        // Each submit subscribes its own observer, so every request reports to the same callback
        // on its own.
        ServiceFactory.getLiveService().updateUserOptional(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable error) {
                OptionalModelImpl.this.callback.onFailure(error);
            }

            @Override
            public void onSuccess(String response) {
                OptionalModelImpl.this.callback.onResponse(response);
            }
        });
    }
}
