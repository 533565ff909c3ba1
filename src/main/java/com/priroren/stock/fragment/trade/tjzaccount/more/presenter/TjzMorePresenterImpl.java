/*
 * Starts more-page loads through its own model and turns each result into either a parsed
 * TjzMoreBean for the view or an error code.
 */
package com.priroren.stock.fragment.trade.tjzaccount.more.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.more.contract.TjzMoreModel;
import com.priroren.stock.fragment.trade.tjzaccount.more.contract.TjzMorePresenter;
import com.priroren.stock.fragment.trade.tjzaccount.more.contract.TjzMoreView;
import com.priroren.stock.fragment.trade.tjzaccount.more.model.TjzMoreModelImpl;
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean;

/**
 * 提供P的实现
 */
public class TjzMorePresenterImpl implements TjzMorePresenter {

    private TjzMoreView view;

    //M
    private TjzMoreModel model;

    public TjzMorePresenterImpl(TjzMoreView view) {
        this.view = view;
        // The model is given this presenter, so its results return to onRequestSuccess and
        // onRequestError.
        this.model = new TjzMoreModelImpl(this);
    }

    @Override
    public void onRequestError(Throwable e) {
        view.showError(2);
    }

    @Override
    public void onRequestSuccess(String text) {
        // Parsing has no try here; an exception it throws leaves this method without any call to
        // the view.
        TjzMoreBean bean = JSON.parseObject(text, TjzMoreBean.class);
        if (bean != null) {
            view.showMore(bean);
        } else {
            view.showError(0);
        }
    }

    @Override
    public void loadData(int type) {
        model.requestData(type);
    }
}
