/*
 * Declares the two entrust-screen queries: a status and time-bounded list, and condition records.
 */
package com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract;

public interface EntrustRepository {

    void queryEntrustList(String status, String stm, String etm);

    void queryConditionRecord(String sd, String pd);
}
