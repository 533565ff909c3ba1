/*
 * Fetches user information from the auth service on the shared schedulers and hands the raw
 * response string to the presenter unparsed. Failures are reduced to the throwable's message.
 * Parsing and all view decisions are left to the presenter.
 */
package com.priroren.stock.mytab.activity.userinfo.model;

import com.priroren.stock.mytab.activity.userinfo.contract.UserInfoModel;
import com.priroren.stock.mytab.activity.userinfo.contract.UserInfoPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class UserInfoModelImpl implements UserInfoModel {
    private UserInfoPresenter presenter;

    public UserInfoModelImpl(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadUserInfo(String nickname) {
        ServiceFactory.getAuthService().getUserNewInfo(nickname).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                // Only the message reaches the presenter, which ignores it and shows error type 1.
                presenter.onUserInfoError(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                presenter.onUserInfoLoaded(s);
            }
        });
    }

}
