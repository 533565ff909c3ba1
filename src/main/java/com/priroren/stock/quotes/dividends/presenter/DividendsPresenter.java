/*
 * Connects a DividendsView to a remote requester. requestDividends forwards the stock code, and
 * the requester calls back onResponse or onError with tag 0. Responses are parsed with fastjson
 * into DividendsBean. A non-empty list goes to showDividends, and every failure path calls
 * showError12 with the tag and a code for where it stopped.
 */
package com.priroren.stock.quotes.dividends.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.quotes.brief_intro.dividends.bean.DividendsBean;
import com.priroren.stock.quotes.dividends.callback.DividendsCallback;
import com.priroren.stock.quotes.dividends.callback.DividendsRequester;
import com.priroren.stock.quotes.dividends.callback.DividendsView;
import com.priroren.stock.quotes.dividends.request.DividendsRemoteRequester;
import com.priroren.stock.tool.StringUtil;

public class DividendsPresenter implements DividendsCallback {
    private DividendsView view;
    private DividendsRequester requester;

    /**
     * The requester is built with this presenter as its callback, so its results return to
     * onResponse or onError.
     */
    public DividendsPresenter(DividendsView view) {
        this.view = view;
        this.requester = new DividendsRemoteRequester(this);
    }

    @Override
    public void onResponse(int tag, String result) {
        // Only tag 0 is handled; any other tag is dropped without a view call.
        switch (tag) {
            case 0:
                try {
                    DividendsBean dividendsBean = JSON.parseObject(result, DividendsBean.class);
                    if (dividendsBean != null) {
                        if (dividendsBean.getData() != null) {
                            if (!StringUtil.isListEmpty(dividendsBean.getData().getList())) {
                                view.showDividends(dividendsBean.getData().getList());
                            } else {
                                // Codes follow how far handling got: 0 request error, 1 exception,
                                // 2 null bean, 3 null data, 4 empty list per
                                // StringUtil.isListEmpty.
                                view.showError12(tag, 4);
                            }
                        } else {
                            view.showError12(tag, 3);
                        }
                    } else {
                        view.showError12(tag, 2);
                    }
                } catch (Exception e) {
                    // Also catches exceptions thrown by showDividends itself and reports them as
                    // code 1.
                    view.showError12(tag, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int tag, Throwable e) {
        view.showError12(tag, 0);
    }

    @Override
    public void requestDividends(String stockCode) {
        requester.requestDividends(stockCode);
    }
}
