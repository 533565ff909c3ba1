/*
 * Maps an account type code to a fund account ID held in the application's open-account info: 1
 * and 2 pick the two IDs, any other type gives an empty string.
 */
package com.priroren.stock.brokerselect.account;

import com.priroren.stock.activity.pager.MyApplicationLike;

public class AccountIdHelper {

    public static String getAccountId(int type) {
        switch (type) {
            case 1:
                return MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
            case 2:
                return MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinFundAccountId();
        }
        return "";
    }

}
