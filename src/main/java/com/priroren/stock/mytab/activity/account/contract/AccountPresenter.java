package com.priroren.stock.mytab.activity.account.contract;

import com.priroren.stock.mytab.bean.AccountBean;
import com.priroren.stock.mytab.bean.BindWxBean;

/**
 * Presenter contract: request methods start calls, and the on* methods are the model's callbacks
 * for success or error of each request.
 */
public interface AccountPresenter {
    /**
     * 请求账户信息
     */
    void requestAccount();

    /**
     * 加载账户信息成功
     *
     * @param accountBean
     */
    void onAccountLoaded(AccountBean accountBean);

    /**
     * 加载账户信息错误
     *
     * @param message
     */
    void onAccountError(String message);

    /**
     * 请求解绑微信
     */
    void requestBindWx();

    /**
     * 解绑微信返回结果
     *
     * @param bean
     */
    void onBindWxLoaded(BindWxBean bean);

    /**
     * 解绑微信错误
     *
     * @param message
     */
    void onBindWxError(String message);

}
