/*
 * Sends each request through ServiceFactory and reports the result to the presenter given at
 * construction. Each request is composed with RxSchedulers.applySchedulers and subscribed with a
 * BaseApiObserver. Its success callback passes the raw response string to the matching presenter
 * method, and its error callback passes the Throwable. Detail and loadOptionalWarn requests also
 * send the user-or-device token, while the finance request sends only the code.
 */
package com.priroren.stock.ipo.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.ipo.contract.IPOModel;
import com.priroren.stock.ipo.contract.IPOPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class IPOModelImpl implements IPOModel {

    /**
     * Every callback goes to this presenter; it is set once and never replaced.
     */
    private IPOPresenter presenter;

    public IPOModelImpl(IPOPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadFinance(String code) {
        // Uses the market service with no token.
        ServiceFactory.getMarketService().getIpoFinance(code)
                .compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String baseResult) {
                presenter.onFinanceLoaded(baseResult);
            }

            @Override
            public void handleError(Throwable e) {
                presenter.onFinanceError(e);
            }
        });
    }

    @Override
    public void loadDetail(String code, int type) {
        // Token is read at request time, so the current session state is sent on each call.
        ServiceFactory.getAuthService().getIpoDetail(UserSession.getUserTokenOrDeviceToken(), code,type)
                .compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String baseResult) {
                presenter.onDetailLoaded(baseResult);
            }

            @Override
            public void handleError(Throwable e) {
                presenter.onDetailError(e);
            }
        });
    }

    @Override
    public void loadOptionalWarn(int recid) {
        // Uses the live service and the same token lookup as the detail request.
        ServiceFactory.getLiveService().getOptionalWarn(UserSession.getUserTokenOrDeviceToken(), recid)
                .compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String baseResult) {
                presenter.onOptionalWarnLoaded(baseResult);
            }

            @Override
            public void handleError(Throwable e) {
                presenter.onOptionalWarnError(e);
            }
        });
    }

}
