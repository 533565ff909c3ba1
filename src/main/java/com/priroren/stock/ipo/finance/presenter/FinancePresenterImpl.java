/*
 * Sits between a FinanceView and a FinanceModelImpl that it creates itself: requestFinance starts
 * the load, and the model calls back onSuccess or onError. The raw JSON is parsed here with the
 * shared GsonHelper instance, then mapped either to showFinance or to one of three error types.
 */
package com.priroren.stock.ipo.finance.presenter;

import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.fragment.newstock.finance.bean.IPOFinanceBean;
import com.priroren.stock.ipo.finance.contract.FinanceModel;
import com.priroren.stock.ipo.finance.contract.FinancePresenter;
import com.priroren.stock.ipo.finance.contract.FinanceView;
import com.priroren.stock.ipo.finance.model.FinanceModelImpl;

public class FinancePresenterImpl implements FinancePresenter {

    private FinanceView view;

    private FinanceModel model;

    public FinancePresenterImpl(FinanceView view) {
        // Passing this makes the presenter the model's only callback target for results.
        this.model = new FinanceModelImpl(this);
        this.view = view;
    }

    @Override
    public void requestFinance(String code) {
        model.loadFinance(code);
    }

    @Override
    public void onSuccess(String message) {
        IPOFinanceBean data = GsonHelper.getInstance().fromJson(message, IPOFinanceBean.class);
        // A missing bean gives error type 1, and a bean without a data payload gives type 0; only
        // a populated payload reaches showFinance.
        if (data != null) {
            if (data.getData() != null) {
                view.showFinance(data);
            } else {
                view.showErrorView(0);
            }
        } else {
            view.showErrorView(1);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Any request failure maps to type 2, whatever the throwable, which keeps it distinct from
        // the two parse outcomes above.
        view.showErrorView(2);
    }
}
