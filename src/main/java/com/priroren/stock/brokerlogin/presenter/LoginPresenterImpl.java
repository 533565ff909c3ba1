/*
 * Builds request bodies for each step of the broker login, passes them to the model it creates,
 * and turns the model's callbacks into view calls. Request building reads device identity from
 * AppEnvironment, session state from UserSession and cache settings from TjzCache at call time.
 * Each success callback parses the JSON and shows the view's result when a data part is present.
 * Otherwise it shows a toast with the server message and a numeric code through showError5. Codes
 * used: 0 or 1 for a null parse result, 2 or 3 for a reply without usable data, 4 and 5 for
 * transport errors, and 6 for a parse exception.
 */
package com.priroren.stock.brokerlogin.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzDeviceVerifyBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzLoginBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzSecondLoginBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzSendVerifyCodeBean;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.brokerlogin.contract.LoginModel;
import com.priroren.stock.brokerlogin.contract.LoginPresenter;
import com.priroren.stock.brokerlogin.contract.LoginView;
import com.priroren.stock.brokerlogin.model.LoginModelImpl;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.teldavan.library.requestbody.TradeRequestBodies;

import okhttp3.RequestBody;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    /**
     * Created with this presenter as its callback target, so presenter and model are bound
     * one-to-one.
     */
    private LoginModel model;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        this.model = new LoginModelImpl(this);
    }


    @Override
    public void login(String accountNo, String password) {
        // The last field falls back to the fixed value "2001" whenever the stored account type is
        // null or empty, since TextUtils.isEmpty treats both alike.
        RequestBody body = TradeRequestBodies.buildLoginBody(accountNo, password
                , AppEnvironment.deviceSerial
                , AppEnvironment.getDeviceModelNoSpaces()
                , TjzCache.getEffectTime()
                , UserSession.isLoggedIn()
                , TextUtils.isEmpty(StockUtils.getAccountType2()) ? "2001" : StockUtils.getAccountType2());
        model.requestLogin(body);
    }

    @Override
    public void sendVerifyCode(String username, String password, String yzmssm, String yzmsgm,
                               String cgtoken, boolean isLoginSuccess) {
        RequestBody p = TradeRequestBodies.buildDeviceRegisterBody(username, password, yzmssm, yzmsgm, cgtoken, isLoginSuccess);
        model.requestVerifyCode(p);
    }

    @Override
    public void verifyDevice(String username, String code, String cgToken, int deviceStatus) {
        RequestBody p = TradeRequestBodies.buildFundTypeBody(username, code, cgToken, deviceStatus);
        model.requestDeviceVerify(p);
    }

    @Override
    public void secondLogin(String username, String password, String twoMsgCode) {
        // Reads cache and session state at the moment of the call, so these values reflect any
        // change made since the first login. currentAccountFlag is computed for the account from
        // StockUtils.getFundAccountId2().
        int tjzCacheEffectTime = TjzCache.getEffectTime();
        boolean isLoginSuccess = UserSession.isLoggedIn();
        boolean currentAccountFlag = TjzCache.isNotLoginSuccessAccount(StockUtils.getFundAccountId2());
        model.requestSecondLogin(username, password, twoMsgCode, AppEnvironment.deviceSerial, AppEnvironment.getDeviceModelNoSpaces(), tjzCacheEffectTime, isLoginSuccess, currentAccountFlag);
    }

    @Override
    public void onDeviceVerifySuccess(String jsonStr) {
        // Parse failures are printed and reported to the view as an error callback.
        try {
            TjzDeviceVerifyBean bean = JSON.parseObject(jsonStr, TjzDeviceVerifyBean.class);
            if (bean != null) {
                // A reply counts as success only with a non-null data part and code 0. If either
                // is missing, the server message is toasted and code 3 is reported.
                if (bean.getData() != null && bean.getCode() == 0) {
                    view.showDeviceVerify(bean.getData());
                } else {
                    ToastTool.showToast(bean.getMessage());
                    view.showError5(3);
                }
            } else {
                view.showError5(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError5(6);
        }
    }

    @Override
    public void onDeviceVerifyError(Throwable e) {
        view.showError5(5);
    }

    @Override
    public void onSecondLoginSuccess(String jsonStr) {
        try {
            TjzSecondLoginBean bean = JSON.parseObject(jsonStr, TjzSecondLoginBean.class);
            if (bean != null) {
                if (bean.getData() != null && bean.getCode() == 0) {
                    view.showSecondLoginSuccess(bean.getData());
                } else {
                    ToastTool.showToast(bean.getMessage());
                    view.showError5(3);
                }
            } else {
                view.showError5(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError5(6);
        }
    }

    @Override
    public void onSecondLoginError(Throwable e) {
        // Unlike the other error callbacks, this one toasts a fixed retry message and reports code
        // 4.
        ToastTool.showToast("登录出错,请重试");
        view.showError5(4);
    }

    @Override
    public void onVerifyCodeSuccess(String jsonStr) {
        try {
            TjzSendVerifyCodeBean bean = JSON.parseObject(jsonStr, TjzSendVerifyCodeBean.class);
            if (bean != null) {
                // Checks only that data is present, not the response code, and passes the whole
                // bean so the view can read more than the data part.
                if (bean.getData() != null) {
                    view.showVerifyCode(bean);
                } else {
                    ToastTool.showToast(bean.getMessage());
                    view.showError5(3);
                }
            } else {
                view.showError5(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reports a parse exception to the view, so the screen can leave its
            // waiting state.
            view.showError5(6);
        }
    }

    @Override
    public void onVerifyCodeError(Throwable e) {
        view.showError5(5);
    }

    @Override
    public void onLoginSuccess(String jsonStr) {
        try {
            // Parsed with CommonDataParser.fromJson2 instead of fastjson. It uses its own codes 1
            // and 2, which lets the view tell a failed login reply from the other steps.
            TjzLoginBean bean = CommonDataParser.fromJson2(jsonStr, TjzLoginBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    view.showLoginSuccess(bean.getData());
                } else {
                    view.showError5(2);
                    ToastTool.showToast(bean.getMessage());
                }
            } else {
                view.showError5(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError5(6);
        }
    }

    @Override
    public void onLoginError(Throwable e) {
        view.showError5(5);
    }

}
