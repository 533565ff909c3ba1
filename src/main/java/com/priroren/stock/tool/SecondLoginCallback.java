/*
 * Handles the reply to the second login that follows SMS verification, reading the activity,
 * dialog, typed password and caller's listener from the SmsInputWatcher that created it. Loading
 * is hidden first on every reply. A successful reply with a trade token either launches
 * SetPwdActivity for a forced password change, saving the account when that completes, or saves
 * and logs in the account directly. Both paths then report onSuccess and close the SMS dialog.
 * Failed replies and errors only toast, leaving the dialog open for another code.
 */
package com.priroren.stock.tool;

import android.text.TextUtils;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzSecondLoginBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.set_pwd.view.SetPwdActivity;

class SecondLoginCallback implements DayTradeView {
    final SmsInputWatcher owner;
    SecondLoginCallback(SmsInputWatcher watcher) {
        this.owner = watcher;
    }

    @Override
    public void showMessage(String message) {
        if (!owner.activity.isFinishing() && !owner.activity.isDestroyed()) {
            owner.activity.hideLoading();
        }
        TjzSecondLoginBean tjzSecondLoginBean = CommonDataParser.fromJson2(message, TjzSecondLoginBean.class);
        if (tjzSecondLoginBean != null && tjzSecondLoginBean.getCode() == 0 && tjzSecondLoginBean.getData() != null) {
            TjzSecondLoginBean.DataBean dataBean = tjzSecondLoginBean.getData();
            // An empty trade token ends the reply silently: loading is already hidden, the dialog
            // stays open and no listener is called.
            if (TextUtils.isEmpty(dataBean.getTradeToken())) {
                return;
            }
            // owner.password is the password from the login dialog; it is empty when the flow
            // began with fingerprint login.
            if (dataBean.isForceChangePwd()) {
                // 验证设备成功 跳转设置密码页面
                SetPwdActivity.launch(owner.activity, dataBean.getFundAccountId(), dataBean.getFundAccountType(), owner.password, () -> {
                    AccountActions.saveAccount(dataBean.getFundAccountId(),
                            dataBean.getFundAccountType(),
                            dataBean.getTradeToken(), dataBean.getFullFundAccountId());
                    if (owner.listener != null) {
                        owner.listener.onSuccess();
                    }
                    if (!owner.activity.isFinishing() && !owner.activity.isDestroyed()) {
                        owner.activity.hideLoading();
                        owner.dialog.dismiss();
                    }
                });
            } else {
                // 验证成功 并保存 token 通知父类
                UserSession.setUnreadState(1, true);
                // Unlike the forced-change branch, this path also sets the unread state and uses
                // saveAccountAndLogin.
                AccountActions.saveAccountAndLogin(dataBean.getFundAccountId(),
                        dataBean.getFundAccountType(), dataBean.getTradeToken(), dataBean.getFullFundAccountId());
                if (owner.listener != null) {
                    owner.listener.onSuccess();
                }
                if (!owner.activity.isFinishing() && !owner.activity.isDestroyed()) {
                    owner.activity.hideLoading();
                    owner.dialog.dismiss();
                }
            }
        } else {
            ToastTool.showToast(tjzSecondLoginBean == null ? "请求错误请重试" : tjzSecondLoginBean.getMessage());
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (!owner.activity.isFinishing() && !owner.activity.isDestroyed()) {
            owner.activity.hideLoading();
        }
        // Network errors toast a fixed message and keep the dialog open.
        ToastTool.showToast("请求错误请重试");
    }
}
