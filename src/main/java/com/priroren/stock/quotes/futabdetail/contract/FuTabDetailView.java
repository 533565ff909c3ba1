/*
 * Receives either parsed futures tab detail data or an integer error code.
 */
package com.priroren.stock.quotes.futabdetail.contract;

import com.priroren.stock.quotes.futabdetail.bean.FuTabDetailBean;

public interface FuTabDetailView {

    void showDetail(FuTabDetailBean.DataBean dataBean);

    void showErrorView(int errorType);
}
