/*
 * Fetches an order detail through getEntrustDetail on the bond service, with
 * RxSchedulers.applySchedulers applied. The raw JSON string or the error is forwarded to the
 * presenter given to the constructor. Both callbacks dereference that presenter, so it must be
 * non-null before loadDetail runs.
 */
package com.priroren.stock.futures.account.history.detail.model;

import com.priroren.stock.futures.account.history.detail.contract.EntrustDetailModel;
import com.priroren.stock.futures.account.history.detail.contract.EntrustDetailPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

public class EntrustDetailModelImpl implements EntrustDetailModel {

    private DisposableObserver<String> callback = new BaseApiObserver<String>() {
        @Override
        public void handleError(Throwable throwable) {
            presenter.onError(throwable);
        }

        @Override
        public void onSuccess(String json) {
            presenter.onSuccess(json);
        }
    };

    private EntrustDetailPresenter presenter;

    public EntrustDetailModelImpl(EntrustDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void loadDetail(int id) {
        // A new observer is built for every call, so overlapping requests each report back on
        // their own, and their results can reach the presenter in either order.
        ServiceFactory.getBondService().getEntrustDetail(id).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onError(throwable);
                    }

                    @Override
                    public void onSuccess(String json) {
                        presenter.onSuccess(json);
                    }
                });
    }
}
