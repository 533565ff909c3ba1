/*
 * Contract for starting a finance data load for a given code.
 */
package com.priroren.stock.ipo.finance.contract;

public interface FinanceModel {
    void loadFinance(String code);
}
