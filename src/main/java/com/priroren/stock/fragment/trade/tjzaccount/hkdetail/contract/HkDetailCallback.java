/*
 * Receives a detail load request and that request's raw-string result or failure.
 */
package com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract;

public interface HkDetailCallback {
    void loadDetail(String bsType, String id, String accountId);

    void onError(Throwable e);

    void onDataLoaded(String o);

}
