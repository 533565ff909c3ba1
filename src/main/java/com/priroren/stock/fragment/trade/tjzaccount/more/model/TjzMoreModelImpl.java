/*
 * Picks a request by type, subscribes to it and forwards the raw string or error to the presenter
 * given at construction, which parses it.
 */
package com.priroren.stock.fragment.trade.tjzaccount.more.model;

import com.priroren.stock.fragment.trade.tjzaccount.more.contract.TjzMoreModel;
import com.priroren.stock.fragment.trade.tjzaccount.more.contract.TjzMorePresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;

public class TjzMoreModelImpl implements TjzMoreModel {

    private TjzMorePresenter presenter;

    public TjzMoreModelImpl(TjzMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestData(int type) {
        // Type 2 asks the account service for the more config, type 0 asks the auth service for
        // it, and type 1 asks the account service for the item list.
        Observable<String> observable = null;
        if (2 == type) {
            observable = ServiceFactory
                    .getAccountService()
                    .getMoreConfig();
        } else if (type == 0) {
            observable = ServiceFactory
                    .getAuthService()
                    .getMoreConfig();
        } else if (1 == type) {
            observable = ServiceFactory
                    .getAccountService()
                    .getMoreItems();
        }

        // Any other type leaves observable null, so no request starts and the presenter gets
        // neither callback.
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
                @Override
                public void handleError(Throwable e) {
                    presenter.onRequestError(e);
                }

                @Override
                public void onSuccess(String s) {
                    presenter.onRequestSuccess(s);
                }
            });
        }
    }
}
