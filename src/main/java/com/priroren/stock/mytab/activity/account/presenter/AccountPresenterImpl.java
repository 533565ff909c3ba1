/*
 * Mediates between the account view and its model: request methods delegate to the model, and the
 * model's callbacks decide what the view shows. Account data is displayed only when both the
 * response and its data are present, and account errors are only logged. For unbinding, a response
 * code of 1 counts as success. Any other code, a null response or a request error yields a failure
 * toast and onBindFailed.
 */
package com.priroren.stock.mytab.activity.account.presenter;

import android.util.Log;

import com.priroren.stock.mytab.activity.account.contract.AccountModel;
import com.priroren.stock.mytab.activity.account.contract.AccountPresenter;
import com.priroren.stock.mytab.activity.account.contract.AccountView;
import com.priroren.stock.mytab.activity.account.model.AccountModelImpl;
import com.priroren.stock.mytab.bean.AccountBean;
import com.priroren.stock.mytab.bean.BindWxBean;
import com.priroren.stock.tool.ToastTool;

public class AccountPresenterImpl implements AccountPresenter {
    private AccountModel model = new AccountModelImpl(this);
    private AccountView view;

    public AccountPresenterImpl(AccountView view) {
        this.view = view;
    }


    @Override
    public void requestBindWx() {
        model.loadBindWx();
    }

    @Override
    public void onBindWxLoaded(BindWxBean bean) {
        view.hideLoading();
        // A null response hides loading and reports failure but returns before onBindFinished,
        // unlike the code-based and error paths.
        if (bean == null) {
            ToastTool.showToast("解绑失败");
            view.onBindFailed();
            return;
        }
        if (bean.getCode() == 1) {
            view.onBindSucceeded();
            ToastTool.showToast("解绑成功");
        } else {
            ToastTool.showToast("解绑失败");
            view.onBindFailed();
        }
        view.onBindFinished();
    }

    @Override
    public void onAccountLoaded(AccountBean bean) {
        if (bean == null || bean.getData() == null) return;

        view.showAccount(bean.getData());
    }

    @Override
    public void onBindWxError(String message) {
        // Error path shows the failure toast and reports failure like the non-1 code branch.
        ToastTool.showToast("解绑失败");
        view.hideLoading();
        view.onBindFailed();
        view.onBindFinished();
    }

    @Override
    public void onAccountError(String message) {
        Log.d("tag", "onError: e = " + message);
    }

    @Override
    public void requestAccount() {
        model.loadAccount();
    }
}
