/*
 * Declares what the login screen must show: a sent verification code, login and second-login
 * results, a device-verification result, and a numbered failure.
 */
package com.priroren.stock.brokerlogin.contract;

import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzDeviceVerifyBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzLoginBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzSecondLoginBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzSendVerifyCodeBean;

public interface LoginView {
    /**
     * Takes the whole parsed bean rather than only its data part, unlike the other success
     * methods.
     */
    void showVerifyCode(TjzSendVerifyCodeBean data);

    //登录成功
    void showLoginSuccess(TjzLoginBean.DataBean data);

    // Reports a failure; the code tells which step failed
    void showError5(int type);

    void showDeviceVerify(TjzDeviceVerifyBean.DataBean data);

    void showSecondLoginSuccess(TjzSecondLoginBean.DataBean data);
}
