/*
 * Sends the open-futures-account request and hands its outcome back to a LoadCallback. onAction
 * posts openFutureAccount with a body built from UserSession's user-or-device token, then applies
 * the RxSchedulers schedulers. On success it relays the raw reply string unparsed to
 * presenter.onSuccess, and it routes any failure to presenter.onError.
 */
package com.priroren.stock.futures.trade.detail.data;

import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.futures.trade.detail.dialog.callback.ActionListener;
import com.priroren.stock.futures.trade.detail.dialog.callback.LoadCallback;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class AgreementModelImpl implements ActionListener {

    /**
     * Set once in the constructor, so each model reports every reply to the one presenter that
     * created it.
     */
    private LoadCallback presenter;

    public AgreementModelImpl(LoadCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAction() {
        // Each call starts its own request; the subscription is not stored, so this class holds no
        // handle to cancel it.
        ServiceFactory.getHomeService().openFutureAccount(OptionalRequests.userTokenBody(UserSession.getUserTokenOrDeviceToken()))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new BaseApiObserver<String>() {
                            @Override
                            public void handleError(Throwable e) {
                                presenter.onError(e);
                            }

                            @Override
                            public void onSuccess(String result) {
                                presenter.onSuccess(result);
                            }
                        });
    }
}
