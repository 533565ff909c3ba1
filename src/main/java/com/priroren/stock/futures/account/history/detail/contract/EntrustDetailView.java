/*
 * View side: receives a parsed detail bean to show, or an integer error code.
 */
package com.priroren.stock.futures.account.history.detail.contract;

import com.priroren.stock.futures.account.history.entrust.bean.EntrustDetailBean;

public interface EntrustDetailView {
    void showDetail(EntrustDetailBean data);

    void showErrorView(int errorCode);
}
