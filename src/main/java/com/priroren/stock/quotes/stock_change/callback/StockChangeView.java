/*
 * Declares the display side of the share change screen, which receives the item list or an error
 * code for each page.
 */
package com.priroren.stock.quotes.stock_change.callback;

import com.priroren.stock.quotes.brief_intro.stock_change.bean.StockChangeBean;

import java.util.List;

public interface StockChangeView {
    void showList(List<StockChangeBean.DataBean.ListBean> beanList);
    /** @param type 0:网络错误，1:解析异常，2:数据格式错误，3:数据为空，4:列表为空*/
    void showError(int page, int type);

}
