/*
 * Receives either parsed IPO news data or an integer error code.
 */
package com.priroren.stock.ipo.iponews.contract;

import com.priroren.stock.ipo.iponews.bean.IPONewsBean;

public interface IpoNewsView {

    void showNews(IPONewsBean.DataBean datas);

    void showErrorView(int errorType);

}
