/*
 * Starts a day-trade share request from an income rate and leverage.
 */
package com.priroren.stock.ui.component.dialog.share.contract;

public interface DayTradeRequest {

    void request(String incomeRate, int leverage);
}
