/*
 * Turns the raw senior executive response string into view calls. load hands the stock code to a
 * fetcher built with this presenter as its listener, and the fetcher reports back through
 * onSuccess or onError. onSuccess parses the JSON with fastjson. It then either passes the data
 * object to the view or reports one error type. Every path, including the error paths, acts only
 * for page 0.
 */
package com.priroren.stock.quotes.senior_executive.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.quotes.brief_intro.senior_executive.bean.SeniorExecutiveBean;
import com.priroren.stock.quotes.senior_executive.callback.SeniorExecutiveFetcher;
import com.priroren.stock.quotes.senior_executive.callback.SeniorExecutiveListener;
import com.priroren.stock.quotes.senior_executive.callback.SeniorExecutiveView;
import com.priroren.stock.quotes.senior_executive.request.SeniorExecutiveFetcherImpl;

public class SeniorExecutivePresenter implements SeniorExecutiveListener {
    private SeniorExecutiveView view;
    /**
     * Created during field initialization with this, so it exists before the constructor body
     * assigns view; callbacks can only arrive after load is called.
     */
    private SeniorExecutiveFetcher fetcher = new SeniorExecutiveFetcherImpl(this);

    public SeniorExecutivePresenter(SeniorExecutiveView view) {
        this.view = view;
    }

    @Override public void onSuccess(int page, String s) {
        if (0 != page) {
            return;
        }
        // Any exception inside this block, including one thrown by view.showData, is caught below
        // and reported as type 3.
        try {
            SeniorExecutiveBean bean = JSON.parseObject(s, SeniorExecutiveBean.class);

            if (null != bean) {

                if (null != bean.getData()) {
                    view.showData(bean.getData());
                } else {
                    showEmpty(page);
                }
            } else {
                showInvalid(page);
            }

        } catch (Exception e) {
            showException(page);
        }
    }

    private void showEmpty(int page) {
        if (0 == page) {
            view.showError(page, 1);
        }
    }

    private void showInvalid(int page) {
        if (0 == page) {
            view.showError(page, 2);
        }
    }

    private void showException(int page) {
        if (0 == page) {
            view.showError(page, 3);
        }
    }

    @Override public void onError(int page, Throwable e) {
        if (0 == page) {
            view.showError(page, 0);
        }
    }

    @Override public void load(String stockCode) {
        fetcher.requestData(stockCode);
    }
}
