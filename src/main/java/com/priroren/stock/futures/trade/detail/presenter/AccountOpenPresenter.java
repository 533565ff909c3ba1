/*
 * Sits between the agreement dialog and the network model for account opening. The dialog calls
 * onFinish to start the request, and AgreementModelImpl posts it and calls back onSuccess or
 * onError. The presenter then turns the reply into toasts and PageStateListener calls.
 */
package com.priroren.stock.futures.trade.detail.presenter;

import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.FuturesOpenAccountTradeData;
import com.priroren.stock.futures.trade.detail.dialog.callback.ActionListener;
import com.priroren.stock.futures.trade.detail.dialog.callback.LoadCallback;
import com.priroren.stock.futures.trade.detail.dialog.callback.PageStateListener;
import com.priroren.stock.futures.trade.detail.data.AgreementModelImpl;
import com.priroren.stock.tool.ToastTool;

public class AccountOpenPresenter implements LoadCallback {

    private PageStateListener view;
    private ActionListener model;

    public AccountOpenPresenter(PageStateListener v) {
        // The model receives this presenter as its LoadCallback, so replies to onAction come back
        // to onSuccess and onError here.
        model = new AgreementModelImpl(this);
        view = v;
    }

    @Override
    public void onSuccess(String result) {
        FuturesOpenAccountTradeData tradeData = CommonDataParser.fromJson2(result, FuturesOpenAccountTradeData.class);
        // Code 0 leads to onContent. Any other code leads to onLoading, and a null parse result
        // also leads to onLoading, with a fixed empty-data toast.
        if (tradeData != null && tradeData.getCode() == 0) {
            view.onContent();
            ToastTool.showToast(tradeData.getMessage());
        } else if (tradeData != null) {
            ToastTool.showToast(tradeData.getMessage());
            view.onLoading();
        } else {
            ToastTool.showToast("返回数据为空");
            view.onLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        // The throwable is not inspected; the view always gets error type 0.
        view.showErrorView(0);
    }

    @Override
    public void onFinish() {
        model.onAction();
    }
}
