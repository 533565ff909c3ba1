/*
 * Model contract that starts one US detail query for an account and id.
 */
package com.priroren.stock.fragment.trade.tjzaccount.usdetail.contract;

public interface UsDetailModel {
    void query(String id, String accountType, String accountId);

}
