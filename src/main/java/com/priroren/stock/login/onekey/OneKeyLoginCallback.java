/*
 * Handles the server reply to a one-key login token exchange. A code of 0 builds a UserData from
 * the returned user info, stores it through UserSession, starts loading open-account info,
 * announces the login and closes the authorization page. Any other code, a network failure, or an
 * exception while reading the reply shows a toast and opens the regular login page through the
 * owning OneKeyLoginManager.
 */
package com.priroren.stock.login.onekey;

import android.content.Intent;

import com.priroren.stock.auth.soter.core.InputValidator;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.mytab.onekeylogin.entity.OneKeyLoginBean;
import com.teldavan.library.network.callback.ApiCallback;
import com.teldavan.library.network.exception.ApiException;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

class OneKeyLoginCallback extends ApiCallback<ResponseBody> {

    final OneKeyLoginManager manager;

    OneKeyLoginCallback(OneKeyLoginManager manager) {
        this.manager = manager;
    }

    /**
     * Called by LoginStateListener once open-account data has loaded, clearing the value
     * InputValidator holds.
     */
    static void resetSession() {
        InputValidator.setValue(null);
    }

    @Override
    public void onFailure(ApiException e) {
        manager.showOneKeyUnavailable();
        manager.launchLoginPage();
    }

    @Override
    public void onSuccess(ResponseBody s) {
        try {
            OneKeyLoginBean loginBean = GsonHelper.getInstance().fromJson(s.string(), OneKeyLoginBean.class);
            if (loginBean.getCode() == 0) {
                // 登录成功
                UserData userData = new UserData();
                // Numeric ids are stored as strings. A missing userInfo throws here and ends in
                // the catch fallback.
                userData.setUserId(String.valueOf(loginBean.getUserInfo().getUserId()));
                userData.setUserToken(loginBean.getUserInfo().getUserToken());
                userData.setMobile(loginBean.getUserInfo().getMobile());
                userData.setUserName(loginBean.getUserInfo().getUserName());
                userData.setPhotoUrl(loginBean.getUserInfo().getUserLogoUrl());
                userData.setFundAccountID(String.valueOf(loginBean.getUserInfo().getFundAccountID()));
                // 保存用户数据
                UserSession.onLoginSuccess(userData, ScreenRouter.currentActivity);
                ScreenRouter.loadOpenAccountInfo(LoginStateListener.INSTANCE);
                EventBus.getDefault().post(new LoginEvent());
                Intent intent = new Intent();
                intent.setAction("notification_quite");
                // The broadcast goes through ScreenRouter.currentActivity. If that activity is
                // null, the call throws and the catch shows the fallback even though the session
                // was already saved above.
                ScreenRouter.currentActivity.sendBroadcast(intent);
                // Only when getIsRegister returns 1 are both the register and login analytics
                // events sent. Otherwise no analytics call is made here.
                if (loginBean.getIsRegister() == 1) {
                    TalkingDataAppCpa.onRegister(userData.getUserId());
                    TalkingDataAppCpa.onLogin(userData.getUserId());
                }
                manager.quitAuthPage();
            } else {
                manager.showOneKeyUnavailable();
                manager.launchLoginPage();
            }
        } catch (Exception e) {
            manager.showOneKeyUnavailable();
            manager.launchLoginPage();
        }
    }
}
