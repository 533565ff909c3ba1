/*
 * Parses the split stock response and either shows its list or reports one of the error types
 * listed on the view. load forwards the stock code to a fetcher that calls back into this
 * presenter. onSuccess ignores pages other than 0, but onError reports type 0 for any page.
 */
package com.priroren.stock.quotes.split_stock.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.quotes.brief_intro.split_stock.bean.SplitStockBean;
import com.priroren.stock.quotes.split_stock.callback.SplitStockFetcher;
import com.priroren.stock.quotes.split_stock.callback.SplitStockListener;
import com.priroren.stock.quotes.split_stock.callback.SplitStockView;
import com.priroren.stock.quotes.split_stock.request.SplitStockFetcherImpl;
import com.priroren.stock.tool.StringUtil;

public class SplitStockPresenter implements SplitStockListener {
    private SplitStockView view;
    private SplitStockFetcher fetcher = new SplitStockFetcherImpl(this);

    public SplitStockPresenter(SplitStockView view) {
        this.view = view;
    }

    @Override public void onSuccess(int page, String s) {
        if (0 != page) {
            return;
        }
        // An exception thrown by view.showList is also caught by this block and reported as type
        // 1.
        try {
            SplitStockBean bean = JSON.parseObject(s, SplitStockBean.class);

            if (null != bean) {

                if (null != bean.getData()) {
                    // A data object whose list is empty is reported as type 4 and not shown, so
                    // showList is only reached with a list StringUtil.isListEmpty accepts.
                    if (!StringUtil.isListEmpty(bean.getData().getList())) {
                        view.showList(bean.getData().getList());
                    } else { view.showError(page, 4); }

                } else { view.showError(page, 3); }
            } else { view.showError(page, 2); }

        } catch (Exception e) { view.showError(page, 1); }

    }
    @Override public void onError(int page, Throwable e) {
        view.showError(page, 0);
    }

    @Override public void load(String stockCode) {
        fetcher.requestData(stockCode);
    }
}
