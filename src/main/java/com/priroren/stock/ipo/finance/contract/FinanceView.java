/*
 * View contract: renders a parsed finance bean, or an error screen chosen by an integer type.
 */
package com.priroren.stock.ipo.finance.contract;

import com.priroren.stock.fragment.newstock.finance.bean.IPOFinanceBean;

public interface FinanceView {
    void showFinance(IPOFinanceBean data);
    void showErrorView(int type);
}
