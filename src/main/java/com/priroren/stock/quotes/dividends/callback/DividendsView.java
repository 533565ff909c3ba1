/*
 * Screen side of dividends: shows parsed list rows, or an error with tag and code.
 */
package com.priroren.stock.quotes.dividends.callback;

import com.priroren.stock.quotes.brief_intro.dividends.bean.DividendsBean;

import java.util.List;

public interface DividendsView {
    void showDividends(List<DividendsBean.DataBean.ListBean> data);

    void showError12(int tag, int env);
}
