/*
 * Receives the index of the tab title that was clicked in ContractTabAdapter.
 */
package com.priroren.stock.activity.stockdetail.tab.listener;

public interface TabSelectListener {
    /**
     * tab 已选择
     */
    void onTabSelected(int index);
}
