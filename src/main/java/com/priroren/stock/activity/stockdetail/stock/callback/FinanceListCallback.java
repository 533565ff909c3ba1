/*
 * Receives the outcome of loading a finance list: either the entries together with one labelled
 * entry, or a no-data signal.
 */
package com.priroren.stock.activity.stockdetail.stock.callback;

import com.priroren.stock.activity.stockdetail.stock.finance_tab.bean.FinanceListInfoBean;

import java.util.List;

public interface FinanceListCallback {

    void showList(List<FinanceListInfoBean.DataBean> list, FinanceListInfoBean.DataBean onLabelBean);

    void onNoData();

}
