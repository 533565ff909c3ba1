/*
 * Contract that the view calls to start requests and that the data source calls back with raw
 * responses or errors.
 */
package com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract;

public interface ChangePwdPresenter {

    void changePwd(String oldPwd, String newPwd);
    void requestVerifyCode(String fundAccount, String customId, String mobile);
    void onChangePwdResult(String result);
    void onVerifyCodeResult(String result);
    void onChangePwdError(Throwable throwable);
    void onVerifyCodeError(Throwable throwable);
}
