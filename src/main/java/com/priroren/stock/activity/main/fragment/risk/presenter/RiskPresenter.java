/*
 * Drives the risk screen. Submit and fetch replies are parsed into a RiskBean: code 0 shows it in
 * the view, any other code shows the bean's message as a toast, and a null parse result shows the
 * empty state. The save and check callbacks chain into a fetch or a submit, passing the received
 * string on as the session id.
 */
package com.priroren.stock.activity.main.fragment.risk.presenter;

import com.priroren.stock.activity.main.fragment.risk.contract.RiskRequest;
import com.priroren.stock.activity.main.fragment.risk.contract.RiskRequestCallback;
import com.priroren.stock.activity.main.fragment.risk.contract.RiskView;
import com.priroren.stock.activity.main.fragment.risk.network.RiskRequestImpl;
import com.priroren.stock.activity.main.fragment.riskmanage.bean.RiskBean;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.ToastTool;

public class RiskPresenter implements RiskRequestCallback {

    private RiskView view;

    private RiskRequest requester;

    public RiskPresenter(RiskView view) {
        requester = new RiskRequestImpl(this);
        this.view = view;
    }

    @Override
    public void onSaveSuccess(String result) {
        requester.fetchRisk(result);
    }

    @Override
    public void onSubmitSuccess(String result) {
        // Same handling as onFetchSuccess, so a submit reply is shown just like a fetched one.
        RiskBean riskBean = CommonDataParser.fromJson2(result, RiskBean.class);
        if (riskBean != null) {
            if (riskBean.getCode() == 0) {
                view.onRiskLoaded(riskBean);
            } else {
                ToastTool.showToast(riskBean.getMessage());
            }
        } else {
            view.onNoData();
        }
    }

    @Override
    public void onFetchSuccess(String result) {
        RiskBean riskBean = CommonDataParser.fromJson2(result, RiskBean.class);
        if (riskBean != null) {
            if (riskBean.getCode() == 0) {
                view.onRiskLoaded(riskBean);
            } else {
                ToastTool.showToast(riskBean.getMessage());
            }
        } else {
            view.onNoData();
        }
    }

    @Override
    public void onCheckSuccess(String result) {
        requester.submitRisk(result);
    }

    @Override
    public void onSubmitError(Throwable e) {
        // A submit failure only shows the empty state, while a fetch failure passes the exception
        // message to the view, and that message may be null.
        view.onNoData();
    }

    @Override
    public void onFetchError(Throwable e) {
        view.onErrorMessage(e.getMessage());
    }
}
