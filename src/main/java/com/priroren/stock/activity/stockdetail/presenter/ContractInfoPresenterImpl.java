/*
 * Connects ContractInfoView to ContractInfoRepositoryImpl. It asks the repository for contract
 * info by business code, parses the returned text into ContractInfoBean and tells the view to show
 * either the contract info or an error.
 */
package com.priroren.stock.activity.stockdetail.presenter;

import com.priroren.stock.activity.stockdetail.repository.ContractInfoRepositoryImpl;
import com.priroren.stock.activity.stockdetail.view.ContractInfoView;
import com.priroren.stock.activity.stockdetail.view.EntrustCallback;
import com.priroren.stock.activity.stockdetail.view.ResultCallback;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractInfoBean;
import com.priroren.stock.util.GsonHelper;

public class ContractInfoPresenterImpl implements EntrustCallback {
    private ContractInfoView view;
    private ResultCallback   repository;

    public ContractInfoPresenterImpl(ContractInfoView contractInfoView) {
        this.view = contractInfoView;
        // Passes itself as the EntrustCallback, so repository results come back to the methods
        // below.
        this.repository = new ContractInfoRepositoryImpl(this);
    }

    /**
     * 请求网络提交
     */
    @Override
    public void showSuccess(String businessCode) {
        repository.showText(businessCode);
    }

    @Override
    public void showFailure(String text) {
        ContractInfoBean infoBean = GsonHelper.getInstance().fromJson(text, ContractInfoBean.class);
        // Only code 1 with a data block is shown; a null parse result, any other code or missing
        // data all lead to showErrorView(-1).
        if (infoBean != null && infoBean.getCode() == 1 && infoBean.getData() != null) {
            view.showContractInfo(infoBean);
        } else {
            view.showErrorView(-1);
        }
    }

    @Override
    public void showMessageDialog(String message) {
        // Request errors use showErrorView(0); the message text is not passed on.
        view.showErrorView(0);
    }

    @Override
    public void cancelRequest() {
        repository.reset();
    }
}
