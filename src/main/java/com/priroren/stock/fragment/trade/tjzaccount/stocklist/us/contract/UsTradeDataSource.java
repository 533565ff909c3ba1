/*
 * Declares the two requests, for the entrust list and for condition orders, that the repository
 * sends for the US trade list.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract;

public interface UsTradeDataSource {
    /**
     * 请求委托列表
     */
    void submitEntrust(String params, String exchangeCode, String account);

    /**
     * 查询条件单
     * @param market 市场
     */
    void queryCondition(String type, String market);
}
