/*
 * Turns view requests into request bodies, hands them to a repository, and maps the raw JSON
 * replies back onto the view. The constructor creates a repository that calls back into this
 * presenter, so the two reference each other for the life of the object. Each reply is parsed as
 * ChangePwdBean. Code 0 calls the view's success hook. A non-zero code shows the server message as
 * a toast and resets the button, a null parse result only resets the button, and a parse exception
 * shows a fixed toast and resets the button.
 */
package com.priroren.stock.fragment.trade.tjzaccount.changepwd.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract.ChangePwdDataSource;
import com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract.ChangePwdPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract.ChangePwdView;
import com.priroren.stock.fragment.trade.tjzaccount.changepwd.repository.ChangePwdRepository;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.change_pwd.bean.ChangePwdBean;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;

import okhttp3.RequestBody;

public class ChangePwdPresenterImpl implements ChangePwdPresenter {

    private ChangePwdDataSource dataSource;
    private ChangePwdView view;

    public ChangePwdPresenterImpl(ChangePwdView changePwdView) {
        this.view = changePwdView;
        // Passing this lets the repository deliver results back to onChangePwdResult and the other
        // callbacks.
        this.dataSource = new ChangePwdRepository(this);
    }

    @Override
    public void onChangePwdResult(String result) {
        // The try also wraps the view calls, so an exception thrown inside onChangePwdSucceeded
        // also ends in the failure toast.
        try {
            ChangePwdBean baseEntity = JSON.parseObject(result, ChangePwdBean.class);
            // A null parse result gets no toast, only the button reset.
            if (baseEntity != null) {
                if (baseEntity.getCode() == 0) {
                    //提交成功
                    view.onChangePwdSucceeded();
                } else {
                    //服务器错误
                    ToastTool.showToast(baseEntity.getMessage());
                    // Every branch of the change-password path resets with 0, while the
                    // verify-code path below uses 1.
                    view.setButtonState(0);
                }

            } else {
                view.setButtonState(0);
            }
        } catch (Exception e) {
            // 解析错误
            ToastTool.showToast("修改密码失败");
            view.setButtonState(0);
        }
    }

    @Override
    public void onVerifyCodeResult(String result) {
        try {
            ChangePwdBean baseEntity = JSON.parseObject(result, ChangePwdBean.class);
            if (baseEntity != null) {
                if (baseEntity.getCode() == 0) {
                    //提交成功
                    view.onVerifyCodeSent();
                } else {
                    //服务器错误
                    ToastTool.showToast(baseEntity.getMessage());
                    view.setButtonState(1);
                }

            } else {
                view.setButtonState(1);
            }
        } catch (Exception e) {
            // 解析错误
            ToastTool.showToast("修改密码失败");
            view.setButtonState(1);
        }
    }

    @Override
    public void onChangePwdError(Throwable throwable) {
        // Network errors only reset the button and write a log line; unlike server errors, they
        // show no toast.
        view.setButtonState(0);
        AppLogger.error("修改密码接口请求异常: " + throwable.getMessage());
    }

    @Override
    public void onVerifyCodeError(Throwable throwable) {
        // 请求失败时也按发送成功处理
        view.onVerifyCodeSent();
    }

    @Override
    public void changePwd(String oldPwd, String newPwd) {
        // Account id and account type come from StockUtils rather than from the caller, so only
        // the two passwords vary from call to call.
        RequestBody body = TradeRequestBodies.buildChangePasswordBody(
                StockUtils.getFundAccountId2(), oldPwd, newPwd,
                StockUtils.getAccountType2());
        dataSource.postChangePwd(body);
    }

    @Override
    public void requestVerifyCode(String fundAccount, String customId, String mobile) {
        RequestBody body = TradeRequestBodies.buildEmailBody(
                fundAccount, customId, mobile);
        dataSource.postVerifyCode(body);
    }
}
