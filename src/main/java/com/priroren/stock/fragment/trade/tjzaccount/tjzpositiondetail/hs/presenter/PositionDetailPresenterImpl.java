/*
 * Links the view with the model. loadDetail hands the request to PositionDetailModelImpl, which
 * calls back onSuccess or onError, and these turn the result into showDetail or showFailure using
 * the failure codes documented in PositionDetailView. The view and model are fixed in the
 * constructor, and the model gets this presenter as its callback target.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.bean.TjzHSPositionDetailBean;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract.PositionDetailModel;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract.PositionDetailPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract.PositionDetailView;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.model.PositionDetailModelImpl;
import com.priroren.stock.tool.ToastTool;

public class PositionDetailPresenterImpl implements PositionDetailPresenter {

    private PositionDetailView view;
    private PositionDetailModel model;

    public PositionDetailPresenterImpl(PositionDetailView view) {
        this.model = new PositionDetailModelImpl(this);
        this.view = view;
    }

    @Override
    public void loadDetail(String stockCode, String exchangeChar, String crdExp) {
        model.requestDetail(stockCode, exchangeChar, crdExp);
    }

    @Override
    public void onError(Throwable e) {
        // Every request error maps to code 1, and the throwable is not inspected.
        view.showFailure(1);
    }

    @Override
    public void onSuccess(String json) {
        // The try also wraps the view calls, so an exception thrown inside showDetail lands in the
        // catch and is reported as a parse error with code 0.
        try {
            TjzHSPositionDetailBean result = JSON.parseObject(json, TjzHSPositionDetailBean.class);
            if (result != null) {
                // Success depends only on data being non-null, whatever code says; without data
                // the server's message is toasted and code 2 is reported.
                if (result.getData() != null) {
                    view.showDetail(result.getData());
                } else {
                    ToastTool.showToast(result.getMessage());
                    view.showFailure(2);
                }
            } else {
                view.showFailure(0);
            }
        } catch (Exception e) {
            ToastTool.showToast("数据解析出错");
            view.showFailure(0);
        }
    }

}
