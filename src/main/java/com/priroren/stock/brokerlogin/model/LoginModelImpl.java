/*
 * Sends each login-flow request and hands its outcome back to the presenter given at construction.
 * The two calls made through the report service run on schedulers from
 * RxSchedulers.applySchedulers and answer through a BaseApiObserver. The other two go through
 * ScreenRouter with a DayTradeView whose showMessage and showError act as callbacks. Each success
 * delivers the raw JSON string, and the presenter decides how to parse it. The pairing of request
 * to callback is fixed here: a login result goes to onSecondLoginSuccess, a device-verify result
 * to onVerifyCodeSuccess, a verify-code result to onDeviceVerifySuccess and a second-login result
 * to onLoginSuccess.
 */
package com.priroren.stock.brokerlogin.model;

import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.brokerlogin.contract.LoginModel;
import com.priroren.stock.brokerlogin.contract.LoginPresenter;
import com.teldavan.library.rx.RxSchedulers;

import okhttp3.RequestBody;

public class LoginModelImpl implements LoginModel {

    /**
     * Receives every callback and is held for the model's lifetime; the presenter creates this
     * model and passes itself in.
     */
    private LoginPresenter presenter;

    public LoginModelImpl(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestLogin(RequestBody body) {
        ServiceFactory.getReportService().login(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onLoginError(e);
                    }

                    @Override
                    public void onSuccess(String t) {
                        // The response is parsed as a TjzSecondLoginBean by onSecondLoginSuccess,
                        // so a change to the login reply format must be matched there.
                        presenter.onSecondLoginSuccess(t);
                    }
                });
    }

    @Override
    public void requestDeviceVerify(RequestBody body) {
        ScreenRouter.requestBind(body, new DayTradeView() {
            @Override
            public void showError(Throwable e) {
                presenter.onDeviceVerifyError(e);
            }

            @Override
            public void showMessage(String json) {
                presenter.onVerifyCodeSuccess(json);
            }
        });
    }

    @Override
    public void requestVerifyCode(RequestBody body) {
        ServiceFactory.getReportService().verifyDevice(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onVerifyCodeError(e);
                    }

                    @Override
                    public void onSuccess(String t) {
                        presenter.onDeviceVerifySuccess(t);
                    }
                });
    }

    @Override
    public void requestSecondLogin(String username, String password, String code, String deviceId,
                                   String deviceModel, int effectTime, boolean isLoginSuccess, boolean currentAccountFlag) {
        ScreenRouter.requestPostOrder(username, password, code, deviceId, deviceModel, effectTime,
                isLoginSuccess, currentAccountFlag, new DayTradeView() {

                    @Override
                    public void showError(Throwable e) {
                        presenter.onSecondLoginError(e);
                    }

                    @Override
                    public void showMessage(String json) {
                        presenter.onLoginSuccess(json);
                    }
                });
    }
}
