/*
 * Runs one-tap phone-number login. onCreate builds the PhoneNumberAuthHelper with a token
 * listener, shows the customized auth page through AuthPageHelper, and wires the start button to
 * ask for a login token. A success result with code 600000 hands the token to loginWithToken. That
 * method sends it to OptionalApiClient.fetchAccessToken, parses the reply into OneKeyLoginBean,
 * stores the session, posts events and a broadcast, and opens MainActivity. authHelper is created
 * once in initAuthHelper and then shared by the listener, the click handler and loginWithToken.
 */
package com.priroren.stock.activity.third_login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.optional.request.OptionalApiClient;
import com.priroren.stock.activity.third_login.auth.AuthPageHelper;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.mytab.onekeylogin.entity.OneKeyLoginBean;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.teldavan.library.network.callback.ApiCallback;
import com.teldavan.library.network.exception.ApiException;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ThirdLoginActivity extends SystemBasicSubActivity {

    /**
     * Created in initAuthHelper before it is passed to PhoneNumberAuthHelper.getInstance, so every
     * token result reaches these callbacks.
     */
    private TokenResultListener tokenListener;
    private PhoneNumberAuthHelper authHelper;
    private Button loginButton;
    private TextView resultTextView;
    private AuthPageHelper authPageHelper;

    @Override
    public void netChanged(boolean available) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_login_third);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAuthHelper();
        // initView has to run before the click listener is attached, because loginButton stays
        // null until it does.
        initView();
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoginClick();
            }
        });
    }

    private void initAuthHelper() {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Closes the loading dialog that requestLoginToken opened, whatever code arrives.
                hideLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 600001 is only logged. Code 600000 carries the token, which goes on to
                    // loginWithToken. Other success codes are ignored, and a parse error is
                    // printed and swallowed.
                    if ("600001".equals(tokenRet.getCode())) {
                        AppLogger.error("唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        AppLogger.error("获取token成功");
                        loginWithToken(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                hideLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 700000 closes this activity without a toast. Any other failure code
                    // shows a toast and leaves the activity open.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                        return;
                    }
                    Toast.makeText(getApplicationContext(), "一键登录失败切换到其他登录方式", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // showAuthPage runs inside initAuthHelper, so the auth page is set up during onCreate,
        // before any button click.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        authPageHelper = new AuthPageHelper(this, authHelper);
        authPageHelper.showAuthPage();
    }

    private void onLoginClick() {
        // Passes a timeout of 3000 to the helper. The result comes back later in tokenListener,
        // not as a return value.
        requestLoginToken(3000);
    }

    private void initView() {
        loginButton = findViewById(R.id.btn_start);
        resultTextView = findViewById(R.id.tv_result);
    }


    /**
     * 发送登录请求
     */
    public void requestLoginToken(int timeOut) {
        // Asynchronous: the loading dialog shown next stays up until one of tokenListener's
        // callbacks hides it.
        authHelper.getLoginToken(this, timeOut);
        showLoadingDialog("正在唤起授权页",this);
    }

    /**
     * 使用token进行登录
     */
    public void loginWithToken(String token) {
        // A failed request shows a generic toast and the auth page stays open.
        OptionalApiClient.fetchAccessToken(token, new ApiCallback<ResponseBody>() {

            @Override
            public void onFailure(ApiException e) {
                ToastTool.showToast("一键登录出错");
            }

            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    // Any exception while reading the body or building the user data lands in the
                    // catch below and shows the generic error toast.
                    String json = body.string();
                    OneKeyLoginBean data = GsonHelper.getInstance().fromJson(json, OneKeyLoginBean.class);
                    // Only code 0 counts as a successful login. Otherwise the server's message is
                    // shown and the auth page stays open.
                    if (data.getCode() == 0) {
                        UserData userData = new UserData();
                        OneKeyLoginBean.UserInfoBean userInfo = data.getUserInfo();
                        // Numeric ids from the reply are stored as strings, e.g. a userId of 123
                        // becomes "123".
                        userData.setUserId(String.valueOf(userInfo.getUserId()));
                        userData.setUserToken(userInfo.getUserToken());
                        userData.setMobile(userInfo.getMobile());
                        userData.setUserName(userInfo.getUserName());
                        userData.setPhotoUrl(userInfo.getUserLogoUrl());
                        userData.setFundAccountID(String.valueOf(userInfo.getFundAccountID()));
                        // The session is recorded before LoginEvent and the broadcast go out, so
                        // anything reacting to them runs after the login is stored.
                        UserSession.onLoginSuccess(userData, ScreenRouter.currentActivity);
                        ScreenRouter.loadOpenAccountInfo(null);
                        EventBus.getDefault().post(new LoginEvent());
                        // The notification_quite broadcast is sent through
                        // ScreenRouter.currentActivity, not through this activity.
                        Intent intent1 = new Intent();
                        //设置intent的Action属性
                        intent1.setAction("notification_quite");
                        //发送广播
                        ScreenRouter.currentActivity.sendBroadcast(intent1);
                        // When getIsRegister is 1, both a register and a login are reported for
                        // the user id. Any other value reports neither.
                        if (data.getIsRegister() == 1) {
                            TalkingDataAppCpa.onRegister(userData.getUserId());
                            TalkingDataAppCpa.onLogin(userData.getUserId());
                        }
                        // The auth page is closed before MainActivity is opened.
                        authHelper.quitLoginPage();
                        moveNextActivity(MainActivity.class,null);
                        // IntHolder(1) is posted only when the stored fund account id string is
                        // empty.
                        if(StringUtil.isEmpty(userData.getFundAccountID())){
                            EventBus.getDefault().post(new IntHolder(1));
                        }
                    } else {
                        ToastTool.showToast(data.getMessage());
                    }
                } catch (Exception e) {
                    ToastTool.showToast("一键登录出错");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is handled. Result code 1 shows the "result" extra in
        // resultTextView, and any other result code closes the activity.
        if (requestCode == 1002) {
            if (resultCode == 1) {
                String result = data.getStringExtra("result");
                resultTextView.setText(String.format("登录成功：%s", result));
            } else {
                finish();
            }
        }
    }
}
