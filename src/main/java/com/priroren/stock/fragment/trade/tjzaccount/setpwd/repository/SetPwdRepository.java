/*
 * Posts the set-password body to the report service's changeTradePwd endpoint. It forwards the raw
 * success string or the error to the presenter and leaves all parsing there.
 */
package com.priroren.stock.fragment.trade.tjzaccount.setpwd.repository;

import com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract.SetPwdDataSource;
import com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract.SetPwdPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import okhttp3.RequestBody;

public class SetPwdRepository implements SetPwdDataSource {

    /**
     * The anonymous observer captures this field, so the presenter stays reachable while the
     * subscription holds the observer.
     */
    private SetPwdPresenter presenter;

    public SetPwdRepository(SetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void postSetPwd(RequestBody body) {
        // The subscription that results is not stored, so nothing here can cancel the request.
        ServiceFactory.getReportService().changeTradePwd(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onSetPwdError(throwable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        presenter.onSetPwdResult(s);
                    }
                });
    }
}
