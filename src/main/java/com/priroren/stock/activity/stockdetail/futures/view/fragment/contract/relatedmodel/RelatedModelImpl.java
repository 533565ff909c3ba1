/*
 * Requests the related contracts for a code from the push service. It passes the raw string
 * result, or the error's message, to the presenter given at construction.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedmodel;

import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview.RelatedContractPresenter;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview.RelatedModel;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class RelatedModelImpl implements RelatedModel {
    private RelatedContractPresenter presenter;

    public RelatedModelImpl(RelatedContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestRelated(String code) {
        // The subscription is not stored, so nothing here can cancel it once it has started.
        ServiceFactory.getPushService().getRelatedContracts(code).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
                presenter.onLoadSuccess(result);
            }

            @Override
            public void handleError(Throwable e) {
                // Only the message reaches the presenter. It is null for a Throwable created
                // without one.
                presenter.onLoadError(e.getMessage());
            }
        });
    }
}
