/*
 * Builds a password request from account data the caller supplies, sends it through
 * SetPwdRepository, and maps the JSON reply onto the view. The constructor creates the repository
 * with this presenter as its callback target. Replies are parsed as ChangePwdBean. Only code 0
 * reaches onSetPwdSucceeded, and every other outcome resets the button with 0.
 */
package com.priroren.stock.fragment.trade.tjzaccount.setpwd.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract.SetPwdDataSource;
import com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract.SetPwdPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.setpwd.contract.SetPwdView;
import com.priroren.stock.fragment.trade.tjzaccount.setpwd.repository.SetPwdRepository;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.change_pwd.bean.ChangePwdBean;
import com.priroren.stock.tool.ToastTool;
import com.teldavan.library.requestbody.TradeRequestBodies;

import okhttp3.RequestBody;

public class SetPwdPresenterImpl implements SetPwdPresenter {

    private SetPwdDataSource dataSource;
    private SetPwdView view;

    public SetPwdPresenterImpl(SetPwdView setPwdView) {
        this.view = setPwdView;
        this.dataSource = new SetPwdRepository(this);
    }


    @Override
    public void onSetPwdResult(String s) {
        try {
            // Any exception, including one thrown from onSetPwdSucceeded itself, falls to the
            // catch and its fixed toast.
            ChangePwdBean baseEntity = JSON.parseObject(s, ChangePwdBean.class);
            if (baseEntity != null) {
                if (baseEntity.getCode() == 0) {
                    //提交成功
                    view.onSetPwdSucceeded();
                } else {
                    //服务器错误
                    ToastTool.showToast(baseEntity.getMessage());
                    view.setButtonState(0);
                }

            } else {
                view.setButtonState(0);
            }
        } catch (Exception e) {
            // 解析错误
            ToastTool.showToast("设置密码失败");
            view.setButtonState(0);
        }
    }

    @Override
    public void setPwd(String pwd, String verifyPwd, String account, String accountType) {
        // Unlike the change-password presenter, this one takes the account and the account type
        // from the caller instead of from StockUtils.
        RequestBody body = TradeRequestBodies.buildChangePasswordBody(
                account, pwd, verifyPwd, accountType);
        dataSource.postSetPwd(body);
    }

    @Override
    public void onSetPwdError(Throwable throwable) {
        // Shows the throwable's own message, which Java allows to be null.
        ToastTool.showToast(throwable.getMessage());
        view.setButtonState(0);
    }
}
