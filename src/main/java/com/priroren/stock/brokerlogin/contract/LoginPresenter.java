/*
 * Declares the login flow's entry points and the callbacks that receive their results. The four
 * request methods take user input. Each on...Success method receives a raw JSON string and each
 * on...Error method a Throwable, which an implementation turns into view updates.
 */
package com.priroren.stock.brokerlogin.contract;

public interface LoginPresenter {

    void login(String accountNo, String password);

    void sendVerifyCode(String username, String password, String yzmssm, String yzmsgm, String cgtoken, boolean isLoginSuccess);

    void verifyDevice(String username, String code, String cgToken, int deviceStatus);

    void secondLogin(String username, String password, String twoMsgCode);

    void onDeviceVerifySuccess(String jsonStr);

    void onDeviceVerifyError(Throwable e);

    void onSecondLoginSuccess(String jsonStr);

    void onSecondLoginError(Throwable e);

    void onVerifyCodeSuccess(String jsonStr);

    void onVerifyCodeError(Throwable e);

    void onLoginSuccess(String jsonStr);

    void onLoginError(Throwable e);
}
