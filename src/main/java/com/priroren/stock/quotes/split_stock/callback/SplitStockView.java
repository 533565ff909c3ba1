/*
 * Declares the display side of the split stock screen, which receives the item list or an error
 * code for each page.
 */
package com.priroren.stock.quotes.split_stock.callback;

import com.priroren.stock.quotes.brief_intro.split_stock.bean.SplitStockBean;

import java.util.List;

public interface SplitStockView {
    void showList(List<SplitStockBean.DataBean.ListBean> beanList);
    /** @param type 0:网络错误，1:解析异常，2:数据格式错误，3:数据为空，4:列表为空*/
    void showError(int page, int type);

}
