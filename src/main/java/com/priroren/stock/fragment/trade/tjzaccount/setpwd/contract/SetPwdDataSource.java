/*
 * Network side of the set-password screen; it posts one request body that is already built.
 */
package com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract;

import okhttp3.RequestBody;

public interface SetPwdDataSource {
    void postSetPwd(RequestBody body);
}
