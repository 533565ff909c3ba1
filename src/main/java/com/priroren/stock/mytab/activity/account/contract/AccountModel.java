/*
 * Data-layer contract for account loading and WeChat unbinding requests.
 */
package com.priroren.stock.mytab.activity.account.contract;

public interface AccountModel {
    /**
     * 加载用户信息
     */
    void loadAccount();

    /**
     * 解绑微信
     */
    void loadBindWx();
}
