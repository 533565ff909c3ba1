/*
 * Links the futures tab detail view to a model built with the presenter as its callback, and
 * parses replies with fastjson.
 */
package com.priroren.stock.quotes.futabdetail.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.quotes.futabdetail.bean.FuTabDetailBean;
import com.priroren.stock.quotes.futabdetail.contract.FuTabDetailCallback;
import com.priroren.stock.quotes.futabdetail.contract.FuTabDetailModel;
import com.priroren.stock.quotes.futabdetail.contract.FuTabDetailView;
import com.priroren.stock.quotes.futabdetail.model.FuTabDetailModelImpl;

public class FuTabDetailPresenter implements FuTabDetailCallback {

    private FuTabDetailView view;
    private FuTabDetailModel model;

    public FuTabDetailPresenter(FuTabDetailView view) {
        // Passing this routes the model's onSuccess and onError calls back into this presenter.
        model = new FuTabDetailModelImpl(this);
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        // Every request error maps to error type 1.
        view.showErrorView(1);
    }


    @Override
    public void onSuccess(String json) {
        FuTabDetailBean fuTabDetailBean = JSON.parseObject(json, FuTabDetailBean.class);
        // A null bean or null data leaves the view untouched, and no error is shown, unlike in
        // onError.
        if (fuTabDetailBean != null && fuTabDetailBean.getData() != null) {
            view.showDetail(fuTabDetailBean.getData());
        }

    }

    @Override
    public void loadDetail(int type) {
        // Only delegates; the result arrives later through onSuccess or onError.
        model.requestDetail(type);
    }
}
