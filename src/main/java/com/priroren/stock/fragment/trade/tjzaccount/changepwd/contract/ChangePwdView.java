/*
 * Callbacks the presenter uses to report outcomes and to reset button state.
 */
package com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract;

public interface ChangePwdView {

    void setButtonState(int type);

    void onVerifyCodeSent();

    void onChangePwdSucceeded();
}
