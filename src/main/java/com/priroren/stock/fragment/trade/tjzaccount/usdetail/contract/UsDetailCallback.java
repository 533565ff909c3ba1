/*
 * Receives a US detail load request and that request's raw-string result or failure.
 */
package com.priroren.stock.fragment.trade.tjzaccount.usdetail.contract;

public interface UsDetailCallback {
    void loadDetail(String bsType, String id, String accountId);

    void onError(Throwable e);

    void onDataLoaded(String o);

}
