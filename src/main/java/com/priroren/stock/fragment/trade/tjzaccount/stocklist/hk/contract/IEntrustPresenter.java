package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.contract;

/**
 * What the Taojin HK list screen asks of its presenter: reload the open orders and the condition
 * orders of an account.
 */
public interface IEntrustPresenter {

    void requestEntrust(String status);

    void requestConditionRecord(String status);
}
