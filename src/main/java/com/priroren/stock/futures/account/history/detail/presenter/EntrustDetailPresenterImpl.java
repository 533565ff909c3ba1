/*
 * Sits between the view and the model. requestDetail hands the id to a model that this presenter
 * builds for itself, and the model calls back onError or onSuccess. A successful body is parsed
 * with CommonDataParser.fromJson2 into an EntrustDetailBean and shown, and any failure surfaces as
 * showErrorView.
 */
package com.priroren.stock.futures.account.history.detail.presenter;

import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.account.history.detail.contract.EntrustDetailModel;
import com.priroren.stock.futures.account.history.detail.contract.EntrustDetailPresenter;
import com.priroren.stock.futures.account.history.detail.contract.EntrustDetailView;
import com.priroren.stock.futures.account.history.detail.model.EntrustDetailModelImpl;
import com.priroren.stock.futures.account.history.entrust.bean.EntrustDetailBean;

public class EntrustDetailPresenterImpl implements EntrustDetailPresenter {
    private EntrustDetailView view;
    private EntrustDetailModel model;

    public EntrustDetailPresenterImpl(EntrustDetailView view) {
        this.view = view;
        model = new EntrustDetailModelImpl(this);
    }

    @Override
    public void requestDetail(int id) {
        model.loadDetail(id);
    }

    @Override
    public void onError(Throwable throwable) {
        // Request errors report code 0, while a body that parses to null reports -1, so the view
        // can tell the two cases apart.
        view.showErrorView(0);
    }

    @Override
    public void onSuccess(String json) {
        EntrustDetailBean entrustDetailBean = CommonDataParser.fromJson2(json, EntrustDetailBean.class);
        if (entrustDetailBean != null) {
            view.showDetail(entrustDetailBean);
        } else {
            view.showErrorView(-1);
        }
    }
}
