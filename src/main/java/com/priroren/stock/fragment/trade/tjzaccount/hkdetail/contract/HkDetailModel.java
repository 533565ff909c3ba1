/*
 * Model contract that starts one detail query for an account and id.
 */
package com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract;

public interface HkDetailModel {
    void query(String id,String accountType,String accountId);

}
