/*
 * Declares the network calls of the login flow: a first login, two device-verification requests
 * built from prepared bodies, and a second login taking raw fields.
 */
package com.priroren.stock.brokerlogin.contract;

import okhttp3.RequestBody;

public interface LoginModel {
    //登录
    void requestLogin(RequestBody p);

    //发送验证码
    void requestDeviceVerify(RequestBody p);

    void requestVerifyCode(RequestBody body);

    void requestSecondLogin(String username, String password, String twoMsgCode, String deviceId, String deviceModel, int tjzCacheEffectTime, boolean isLoginSuccess, boolean currentAccountFlag);
}
