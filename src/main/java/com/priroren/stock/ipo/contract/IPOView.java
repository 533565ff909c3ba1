/*
 * Receives parsed beans for display, or an integer code from the presenter naming which load
 * failed and how.
 */
package com.priroren.stock.ipo.contract;

import com.priroren.stock.fragment.newstock.detail.bean.IPODetailInfoBean;
import com.priroren.stock.fragment.newstock.detail.bean.OptionalWarnBean;
import com.priroren.stock.fragment.newstock.finance.bean.IPOFinanceBean;

public interface IPOView {

    void showFinance(IPOFinanceBean financeBean);

    void showDetail(IPODetailInfoBean.DataBean detailBean);

    void showOptionalWarn(OptionalWarnBean.DataBean warnBean);

    void showErrorView(int type);

}
