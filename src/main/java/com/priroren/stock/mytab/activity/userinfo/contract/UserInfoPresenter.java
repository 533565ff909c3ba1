/*
 * Presenter contract: requestUserInfo starts a fetch, and the model reports back raw JSON or an
 * error message.
 */
package com.priroren.stock.mytab.activity.userinfo.contract;

public interface UserInfoPresenter {
    /**
     * 请求用户信息
     */
    void requestUserInfo(String account);

    /**
     * 加载用户信息
     */
    void onUserInfoLoaded(String userInfoJson);

    /**
     * 加载失败
     * @param message
     */
    void onUserInfoError(String message);
}
