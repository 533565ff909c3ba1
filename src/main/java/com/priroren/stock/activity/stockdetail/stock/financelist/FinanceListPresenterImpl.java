/*
 * Loads a finance list for one stock code and passes the result to a view. onContent stores the
 * code and starts a request through a RequestHandlerImpl that reports back to this presenter. A
 * tag 0 reply is parsed from JSON, the entry matching the stored code is picked out, and the list
 * and that entry go to showList. An empty list or a tag 0 error calls onNoData, and cancelRequest
 * is forwarded to the handler.
 */
package com.priroren.stock.activity.stockdetail.stock.financelist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.bean.FinanceListInfoBean;
import com.priroren.stock.activity.stockdetail.stock.callback.FinanceListCallback;
import com.priroren.stock.activity.stockdetail.stock.callback.RequestHandler;
import com.priroren.stock.activity.stockdetail.stock.callback.RequestResultListener;
import com.priroren.stock.activity.stockdetail.stock.request.RequestHandlerImpl;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.List;

public class FinanceListPresenterImpl implements RequestResultListener {
    private RequestHandler model;
    private FinanceListCallback view;
    private String stockCode = "";
    /**
     * Entry from a reply whose stock code equals stockCode; it is only overwritten when a match is
     * found, and it is passed to showList with the full list.
     */
    private FinanceListInfoBean.DataBean selectedData = null;


    public FinanceListPresenterImpl(FinanceListCallback view) {
        this.model = new RequestHandlerImpl(this);
        this.view = view;
    }

    @Override
    public void onSuccess(String data, int tag) {
        // Only tag 0 replies are handled; other tags are ignored here and in onError.
        if (tag == 0) {
            FinanceListInfoBean financeListInfoBean = JSON.parseObject(data, FinanceListInfoBean.class);
            // A null parse result makes no view call, so neither showList nor onNoData runs.
            if (null != financeListInfoBean) {
                List<FinanceListInfoBean.DataBean> list = financeListInfoBean.getData();
                if (!StockCommonUtils.isListEmpty(list)) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        FinanceListInfoBean.DataBean dataBean = list.get(i);
                        // The first matching entry wins because of the break, and TextUtils.equals
                        // accepts null on either side.
                        if (TextUtils.equals(stockCode, dataBean.getStockCode())) {
                            selectedData = dataBean;
                            break;
                        }
                    }
                    view.showList(financeListInfoBean.getData(), selectedData);
                } else {
                    view.onNoData();
                }
            }

        }
    }

    @Override
    public void onError(Throwable throwable, int tag) {
        if (tag == 0) {
            view.onNoData();
        }
    }

    @Override
    public void onContent(String stockCode) {
        // The code is stored before the request so onSuccess can match the reply against it.
        this.stockCode = stockCode;
        model.request(stockCode);
    }

    @Override
    public void cancelRequest() {
        model.cancelRequest();
    }
}
