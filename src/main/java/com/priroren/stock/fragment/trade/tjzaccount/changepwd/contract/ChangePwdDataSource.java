/*
 * Network side of the change-password screen; it posts request bodies that are already built.
 */
package com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract;

import okhttp3.RequestBody;

public interface ChangePwdDataSource {

    void postChangePwd(RequestBody body);
    void postVerifyCode(RequestBody body);
}
