/*
 * Issues optional-stock requests through the live and user services and reports each result to the
 * presenter, tagged with a fixed request id: 1024 for a submission, 4 for groups, 5 for stocks and
 * 3 for group detail. The presenter's callbacks receive only that id and the raw string, so the id
 * is all they have to route a response. The ids must therefore stay distinct and match what the
 * presenter expects. The fetch methods return their observer for disposal, while submitRequest
 * keeps no handle.
 */
package com.priroren.stock.optional.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.optional.contract.OptionalModel;
import com.priroren.stock.optional.contract.OptionalPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

public class OptionalModelImpl implements OptionalModel {

    private OptionalPresenter presenter;

    public OptionalModelImpl(OptionalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void submitRequest(RequestBody body) {
        // The observer is created inline and not returned, unlike in the fetch methods below, so
        // the caller gets nothing back for this post.
        ServiceFactory.getLiveService().postOptionalStock(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onError(1024, e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        presenter.onSuccess(1024, s);
                    }
                });
    }

    @Override
    public DisposableObserver<String> fetchGroups() {
        // The observer is built before subscribing so that the same instance can be subscribed and
        // then handed back to the caller to dispose.
        final BaseApiObserver<String> errorView = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                presenter.onError(4, e);
            }

            @Override
            public void onSuccess(String data) {
                presenter.onSuccess(4, data);
            }
        };
        // Groups come from the live service, and both outcomes are tagged 4.
        ServiceFactory.getLiveService().getOptionalGroups()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(errorView);
        return errorView;
    }

    @Override
    public DisposableObserver<String> fetchStocks() {
        final BaseApiObserver<String> errorView = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                presenter.onError(5, e);
            }

            @Override
            public void onSuccess(String data) {
                presenter.onSuccess(5, data);
            }
        };
        // Stocks come from the user service rather than the live service, and both outcomes are
        // tagged 5.
        ServiceFactory.getUserService().getOptionalStocks()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(errorView);
        return errorView;
    }

    @Override
    public DisposableObserver<String> fetchGroupDetail(int groupId) {
        final BaseApiObserver<String> errorView = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                presenter.onError(3, e);
            }

            @Override
            public void onSuccess(String data) {
                presenter.onSuccess(3, data);
            }
        };
        // The token from UserSession.getUserTokenOrDeviceToken is sent together with the group id.
        // Only this request composes RxSchedulers.retry(3L), and it does so before
        // applySchedulers. Both outcomes are tagged 3.
        ServiceFactory.getLiveService()
                .getOptionalGroupDetail(UserSession.getUserTokenOrDeviceToken(), groupId)
                .compose(RxSchedulers.retry(3L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(errorView);
        return errorView;
    }
}
