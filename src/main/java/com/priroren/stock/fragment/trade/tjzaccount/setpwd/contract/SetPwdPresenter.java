/*
 * View-facing entry for setting a password, plus callbacks for raw results and errors.
 */
package com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract;

public interface SetPwdPresenter {
    void setPwd(String pwd, String verifyPwd, String account, String accountType);

    void onSetPwdResult(String s);

    void onSetPwdError(Throwable throwable);

}
