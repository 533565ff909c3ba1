/*
 * Drives one-key phone login. startLogin shows the authorization page and asks
 * PhoneNumberAuthHelper for a token, the listener set in the constructor reacts to each result
 * code, and a token is exchanged with the server through OneKeyLoginCallback. Whenever one-key
 * login cannot finish, launchLoginPage opens the regular login screen chosen by loginType and
 * params, which setParams supplies beforehand. A single shared instance keeps the context it was
 * first built with, while setActivity sets the activity used for the loading dialog and the
 * MainActivity check.
 */
package com.priroren.stock.login.onekey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.optional.request.OptionalApiClient;
import com.priroren.stock.activity.third_login.auth.AuthPageHelper;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.mytab.activity.LoginActivity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.ActivityUtil;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.MainActivityUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;
import java.util.Map;

public class OneKeyLoginManager {
    private PhoneNumberAuthHelper authHelper;
    private Context context;
    /**
     * Keys read by navigateToLogin are animType, fromType, boo and ctx, plus title and url for
     * type 1. Types 0 to 2 call methods on ctx, so a missing ctx throws.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Defaults to 3, which routes to ScreenRouter.openLoginPage and reads no params. Types 0 to 2
     * need matching entries in params.
     */
    private int loginType = 3;
    /**
     * Static flags read by other classes. hasAuthorized is set on almost every outcome, not only
     * on success. Volatile: MainActivity's splash wait spins on them from its own thread.
     */
    public static volatile boolean hasAuthorized = false;
    public static volatile boolean authPageOpened = false;
    private static volatile OneKeyLoginManager instance = null;
    private boolean loading = false;
    private SystemBasicActivity activity;

    private OneKeyLoginManager(Context context) {
        this.context = context;
        // The helper and the listener below are created once, with the context of the first
        // getInstance call.
        authHelper = PhoneNumberAuthHelper.getInstance(context, null);
        authHelper.setAuthListener(new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                hideLoading();
                try {
                    TokenRet errRet = TokenRet.fromJson(s);
                    // Code 700000 only marks hasAuthorized. Every other failure code opens the
                    // regular login page and closes the authorization page. A reply that fails to
                    // parse is only logged.
                    if ("700000".equals(errRet.getCode())) {
                        hasAuthorized = true;
                    } else {
                        launchLoginPage();
                        quitAuthPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenSuccess(String s) {
                hideLoading();
                try {
                    // Only codes 600000, 600001 and 600002 change state here. Any other code only
                    // hides the loading dialog.
                    TokenRet ret = TokenRet.fromJson(s);
                    // This check is separate from the chain below: after 600001 sets both flags,
                    // the code is still compared with 600000 and 600002, which cannot match, so
                    // nothing more happens.
                    if ("600001".equals(ret.getCode())) {
                        AppLogger.d("唤起授权页成功：" + s);
                        hasAuthorized = true;
                        authPageOpened = true;
                    }
                    if ("600000".equals(ret.getCode())) {
                        AppLogger.d("获取token成功：" + s);
                        hasAuthorized = true;
                        String token = ret.getToken();
                        // Runs on a new thread because waitReady blocks until MainActivity is on
                        // top. Only then is the token exchanged, or the regular login page opened
                        // if the token is missing.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                waitReady();
                                if (!TextUtils.isEmpty(token)) {
                                    loginWithToken(token);
                                } else {
                                    launchLoginPage();
                                    quitAuthPage();
                                }
                            }
                        }).start();
                    } else if ("600002".equals(ret.getCode())) {
                        hasAuthorized = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                waitReady();
                                launchLoginPage();
                                quitAuthPage();
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    launchLoginPage();
                    quitAuthPage();
                }
            }
        });
    }

    private void hideLoading() {
        // Skips the call when no activity was set, or when it is finishing or destroyed, so a late
        // token result does not touch a closed screen.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        activity.hideLoading();
    }

    public void launchLoginPage() {
        // Navigation runs only inside the onAgreedPrivacyAgreement callback of
        // PrivacyAgreementService.
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> navigateToLogin());
    }

    private void navigateToLogin() {
        ActivityRequestContext initRequest = new ActivityRequestContext();
        Intent intent = null;
        Bundle bundle = null;

        // Types 1 and 2 differ only in that type 1 also copies title and url. Both start
        // LoginActivity from the ctx context and turn off the transition animation when ctx is a
        // SystemBasicActivity.
        switch (loginType) {
            case 2:
                initRequest.setCurPage((Integer) params.get("animType"));
                initRequest.setType((Integer) params.get("fromType"));
                initRequest.setBoo((Boolean) params.get("boo"));
                Context context = (Context) params.get("ctx");
                // When the activity from setActivity is not a MainActivity, fromType is overridden
                // with 1.
                if (!ActivityUtil.isActivityOf(MainActivity.class, activity))
                    initRequest.setType(1);
                intent = new Intent();
                bundle = new Bundle();
                bundle.putSerializable("initRequest", initRequest);
                intent.putExtras(bundle);
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
                if (context instanceof SystemBasicActivity) {
                    ((SystemBasicActivity) context).overridePendingTransition(0, 0);
                }
                break;
            case 1:
                initRequest.setCurPage((Integer) params.get("animType"));
                initRequest.setType((Integer) params.get("fromType"));
                initRequest.setBoo((Boolean) params.get("boo"));
                initRequest.setTitle((String) params.get("title"));
                initRequest.setUrl((String) params.get("url"));
                Context context2 = (Context) params.get("ctx");
                if (!ActivityUtil.isActivityOf(MainActivity.class, activity))
                    initRequest.setType(1);
                intent = new Intent();
                bundle = new Bundle();
                bundle.putSerializable("initRequest", initRequest);
                intent.putExtras(bundle);
                intent.setClass(context2, LoginActivity.class);
                context2.startActivity(intent);
                if (context2 instanceof SystemBasicActivity) {
                    ((SystemBasicActivity) context2).overridePendingTransition(0, 0);
                }
                break;
            case 0:
                initRequest.setCurPage((Integer) params.get("animType"));
                initRequest.setType((Integer) params.get("fromType"));
                initRequest.setBoo((Boolean) params.get("boo"));
                // Type 0 needs ctx to be a SystemBasicActivity and uses its moveNextActivity. This
                // local shadows the activity field, so the MainActivity check names this.activity.
                SystemBasicActivity activity = (SystemBasicActivity) params.get("ctx");
                if (!ActivityUtil.isActivityOf(MainActivity.class, this.activity))
                    initRequest.setType(1);
                activity.moveNextActivity(LoginActivity.class, initRequest);
                activity.overridePendingTransition(0, 0);
                break;
            case 3:
                ScreenRouter.openLoginPage();
                break;
        }
    }

    public static OneKeyLoginManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager(context);
                }
            }
        }
        return instance;
    }

    public OneKeyLoginManager setActivity(SystemBasicActivity activity) {
        this.activity = activity;
        return this;
    }

    public OneKeyLoginManager setParams(int loginType, Map<String, Object> map) {
        this.loginType = loginType;
        this.params = map;
        return this;
    }

    private void showLoading() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        activity.showLoadingDialog("加载中", false, activity);
    }

    /**
     * The auth page is shown before getLoginToken is called with 3000, and the result arrives in
     * the constructor's listener. Choosing another login on that page goes straight to the regular
     * login page.
     */
    public void startLogin(boolean showLoading) {
        loading = showLoading;
        if (loading) {
            showLoading();
        }
        AuthPageHelper helper = new AuthPageHelper(context, authHelper);
        helper.showAuthPage();
        helper.setListener(new AuthPageHelper.AuthPageListener() {
            @Override
            public void onCallClick() {
            }

            @Override
            public void onOtherLoginClick() {
                launchLoginPage();
                quitAuthPage();
            }

            @Override
            public void onReturn() {
            }
        });
        if (authHelper != null) {
            authHelper.getLoginToken(context, 3000);
        }
    }

    final void showOneKeyUnavailable() {
        ToastTool.showToast("无法使用一键登录,请选择其他登录方式");
    }

    private void loginWithToken(String token) {
        OptionalApiClient.fetchAccessToken(token, new OneKeyLoginCallback(this));
    }

    final void quitAuthPage() {
        if (authHelper != null) {
            hasAuthorized = true;
            authHelper.quitLoginPage();
        }
    }

    // 等待主页面就绪
    private void waitReady() {
        // Spins without pausing and with no time limit until MainActivityUtil reports MainActivity
        // on top. It is called only from the threads started in onTokenSuccess.
        while (!MainActivityUtil.isMainActivityOnTop()) {
        }
    }
}
