/*
 * Declares the callbacks BuyBackPresenter drives: showRecords receives a non-empty record list and
 * showEmpty covers every other case. Progress callbacks come from ProgressListener.
 */
package com.priroren.stock.quotes.buyback.view;

import com.priroren.stock.quotes.brief_intro.buy_back.bean.BuyBackBean;
import com.priroren.stock.quotes.callback2.ProgressListener;
import com.priroren.stock.quotes.request.RequestParams;

import java.util.List;

public interface BuyBackView<T extends RequestParams> extends ProgressListener {
    void showRecords(List<BuyBackBean.DataBean.RecordListBean> recordListBeans);
    void showEmpty();
}
