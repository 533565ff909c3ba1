/*
 * Connects the broker-selection view to an OpenAccountModelImpl it creates itself. Load calls go
 * to the model, and the model's callbacks become view updates. Account data and parsed intro lists
 * are cached through CacheUtils before they are shown, and every other outcome becomes
 * showErrorView with a code.
 */
package com.priroren.stock.brokerselect.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.trade.brokerselect.bean.BrokerIntroBean;
import com.priroren.stock.brokerselect.contract.BrokerSelectPresenter;
import com.priroren.stock.brokerselect.contract.BrokerSelectView;
import com.priroren.stock.brokerselect.contract.OpenAccountModel;
import com.priroren.stock.brokerselect.model.OpenAccountModelImpl;
import com.priroren.stock.util.CacheUtils;

public class BrokerSelectPresenterImpl implements BrokerSelectPresenter {

    private BrokerSelectView view;
    private OpenAccountModel model;


    public BrokerSelectPresenterImpl(BrokerSelectView view) {
        // The model only stores this presenter, and it calls back only after a load method has
        // started a request.
        model = new OpenAccountModelImpl(this);
        this.view = view;
    }

    @Override
    public void loadAccountInfo() {
        model.loadAccountInfo();
    }

    @Override
    public void onAccountLoaded(OpenAccountBaseData data) {
        if (data != null && data.getData() != null) {
            CacheUtils.saveBrokerUserInfo(data.getData());
            view.showAccountInfo(data.getData());
        } else {
            // Code 3 means the account response or its data was null.
            view.showErrorView(3);
        }
    }

    @Override
    public void onIntroLoaded(String result) {
        try {
            // Malformed JSON throws into the catch, so it shows error code 0, the same as a null
            // bean or null data.
            BrokerIntroBean bean = JSON.parseObject(result, BrokerIntroBean.class);
            if (bean != null && bean.getData() != null) {
                CacheUtils.saveBrokerIntroList(bean.getData());
                view.showBrokerIntro(bean.getData());
            } else {
                view.showErrorView(0);
            }
        } catch (Exception e) {
            view.showErrorView(0);
        }
    }

    @Override
    public void onIntroFailed(Throwable e) {
        // Code 1 is for request failures; onNoData below uses code 2.
        view.showErrorView(1);
    }

    @Override
    public void onNoData() {
        view.showErrorView(2);
    }

    @Override
    public void loadBrokerIntro() {
        model.loadBrokerIntro();
    }

}
