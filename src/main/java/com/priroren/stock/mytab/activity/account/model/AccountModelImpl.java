/*
 * Runs the account and WeChat-unbind requests through the auth service and forwards each outcome
 * to the presenter given at construction. Each method composes its request with the shared
 * scheduler transformer and subscribes an ApiObserver. Its success callback hands over the parsed
 * bean and its error callback passes only the exception message. Nothing is returned or cached;
 * results arrive solely through presenter callbacks.
 */
package com.priroren.stock.mytab.activity.account.model;

import com.priroren.stock.mytab.activity.account.contract.AccountModel;
import com.priroren.stock.mytab.activity.account.contract.AccountPresenter;
import com.priroren.stock.mytab.bean.AccountBean;
import com.priroren.stock.mytab.bean.BindWxBean;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

public class AccountModelImpl implements AccountModel {
    /**
     * Receives every result; it is dereferenced inside each callback, so it must be non-null when
     * a response arrives.
     */
    private AccountPresenter presenter;

    public AccountModelImpl(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadAccount() {
        ServiceFactory.getAuthService().getUserService().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<AccountBean>() {
                    @Override
                    public void onSuccess(AccountBean accountBean) {
                        presenter.onAccountLoaded(accountBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.onAccountError(e.getMessage());
                    }
                });
    }

    @Override
    public void loadBindWx() {
        // This calls unbindWx; both its success and its failure are reported through the onBindWx
        // callbacks.
        ServiceFactory.getAuthService().unbindWx().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BindWxBean>() {
                    @Override
                    public void onSuccess(BindWxBean bindWxBean) {
                        presenter.onBindWxLoaded(bindWxBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.onBindWxError(e.getMessage());
                    }
                });
    }

}
