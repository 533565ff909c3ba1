/*
 * Callbacks the account presenter drives: showing account data, hiding the loading indicator, and
 * separate finished, succeeded and failed signals for WeChat unbinding.
 */
package com.priroren.stock.mytab.activity.account.contract;

import com.priroren.stock.mytab.bean.AccountBean;

public interface AccountView {

    /**
     * 显示账户信息
     *
     * @param data
     */
    void showAccount(AccountBean.DataBean data);

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 微信解绑完成
     */
    void onBindFinished();

    /**
     * 微信解绑成功
     */
    void onBindSucceeded();

    /**
     * 微信解绑失败
     */
    void onBindFailed();
}
