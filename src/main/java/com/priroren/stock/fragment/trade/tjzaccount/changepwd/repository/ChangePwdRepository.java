/*
 * Sends the two change-password requests through the report service and forwards each outcome to
 * the presenter that created this repository. Both methods compose the same scheduler transformer
 * and subscribe with a BaseApiObserver. The observer passes the success string or the error on
 * unchanged, so all parsing stays in the presenter.
 */
package com.priroren.stock.fragment.trade.tjzaccount.changepwd.repository;

import com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract.ChangePwdDataSource;
import com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract.ChangePwdPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import okhttp3.RequestBody;

public class ChangePwdRepository implements ChangePwdDataSource {

    /**
     * The anonymous observers capture this field, so the presenter stays reachable while a
     * subscription holds them.
     */
    private ChangePwdPresenter presenter;

    public ChangePwdRepository(ChangePwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void postVerifyCode(RequestBody body) {
        // The subscription is not kept, so the request cannot be cancelled from here.
        ServiceFactory.getReportService().sendVerifyCode(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onVerifyCodeError(throwable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        presenter.onVerifyCodeResult(s);
                    }
                });
    }

    @Override
    public void postChangePwd(RequestBody body) {
        // Uses the changeTradePwd endpoint, the same one SetPwdRepository posts to.
        ServiceFactory.getReportService().changeTradePwd(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        presenter.onChangePwdError(throwable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        presenter.onChangePwdResult(s);
                    }
                });
    }
}
