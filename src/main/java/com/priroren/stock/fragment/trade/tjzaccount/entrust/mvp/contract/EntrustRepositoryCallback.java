/*
 * Receives each query's raw response text or error, and offers request methods that start the two
 * queries.
 */
package com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract;

public interface EntrustRepositoryCallback {

    void onEntrustLoaded(String text);

    void onConditionRecordLoaded(String text);

    void onEntrustError(Throwable e);

    void onConditionRecordError(Throwable e);

    void requestEntrust(String status);

    void requestConditionRecord(String status);
}
