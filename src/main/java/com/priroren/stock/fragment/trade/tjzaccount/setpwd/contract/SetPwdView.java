/*
 * Hooks the presenter uses for success and for restoring the submit button.
 */
package com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract;

public interface SetPwdView {
    void onSetPwdSucceeded();

    void setButtonState(int type);
}
