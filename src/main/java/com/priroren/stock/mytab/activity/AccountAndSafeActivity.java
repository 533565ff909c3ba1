/*
 * Shows the account and security screen: the registered user id, the bound phone number, whether a
 * login password is set, and a switch that binds or unbinds WeChat. Account details come from an
 * Rx call in requestAccountInfo, which runs on every resume and after each bind, unbind or
 * cancelled unbind. Password state arrives through updateViewData for request id 67, issued in
 * onResume. Turning the switch on sends a WeChat auth request, and onThridLogin takes the
 * ThirdLoginEvent from EventBus, exchanges its code for an access token and posts that to the bind
 * service. Two preference keys remember whether the user has already tapped the password row or
 * the WeChat switch, which decides whether their red dots show.
 */
package com.priroren.stock.mytab.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.ChangePasswordActivity;
import com.priroren.stock.activity.pager.FindPwdNewActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.PwUpdateActivity;
import com.priroren.stock.activity.pager.SetLoginPwd;
import com.priroren.stock.event.ThirdLoginEvent;
import com.priroren.stock.data.entity.PersonData;
import com.priroren.stock.data.entity.WxLoginInfo;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.resolver.impl.RegisterIdResolver;
import com.priroren.stock.data.resolver.impl.PersonDataResolver;
import com.priroren.stock.mytab.bean.AccountBean;
import com.priroren.stock.mytab.bean.BindWxBean;
import com.priroren.stock.mytab.manager.WeChatUnbindManager;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.SlipButton;
import com.teldavan.library.rx.RxSchedulers;
import com.bramevan.library.network.exception.ResponeThrowable;
import com.bramevan.library.network.exception.ResponseObserver;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;

public class AccountAndSafeActivity extends SystemBasicSubActivity {
    /**
     * Defaults to 1, so until the request 67 reply arrives, tapping the password row opens the
     * change-password dialog rather than the set-password screen.
     */
    private int isSetPassword = 1; //1已设置 0 没设置
    /**
     * Copied from each account response; requestAccountInfo drives the switch and the WeChat red
     * dot from it.
     */
    private int weChatStatus;//0 未绑定微信 1绑定微信
    private int mobileStatus;
    /**
     * phoneNum and zoneCode come from the request 67 reply and are handed to the set-password and
     * change-by-phone screens; they stay null until that reply is parsed.
     */
    private String phoneNum;
    private String zoneCode;
    private RelativeLayout loginPwdLayout;
    private TextView loginPwdStateView, registerIdView, bindPhoneView, phoneNumberView, bindWeChatView;
    private RelativeLayout changePhoneLayout, bindWeChatLayout;
    private SlipButton weChatSwitch;
    private LinearLayout rootLayout;
    private ImageView setPswRedIcon, bindWxRedIcon;
    private String requestId;
    /**
     * Null until the first account response; the phone-number row ignores taps while it is null.
     */
    private AccountBean.DataBean accountData;
    private LinearLayout registerIdLayout;
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_account_and_safe);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleNameView.setText("账号与安全");
        titleRefreshBtn.setVisibility(View.GONE);
        requestId = initRequest.getId();
        loginPwdLayout = (RelativeLayout) findViewById(R.id.loginPwdUpdate);
        loginPwdStateView = (TextView) findViewById(R.id.loginPwdState);
        registerIdView = findViewById(R.id.tv_register_id);
        bindPhoneView = findViewById(R.id.tv_bind_number_phone);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        bindWeChatView = findViewById(R.id.tv_bind_we_chat);
        changePhoneLayout = findViewById(R.id.rl_change_phone_number);
        bindWeChatLayout = findViewById(R.id.rl_bind_we_chat);
        weChatSwitch = findViewById(R.id.sb_bind_we_chat_more);
        rootLayout = findViewById(R.id.ll_account_root);
        setPswRedIcon = findViewById(R.id.iv_red_icon_set_psw);
        bindWxRedIcon = findViewById(R.id.iv_red_icon_bind_wx);
        registerIdLayout = findViewById(R.id.ll_register_id);
        // The password red dot is shown unless the preference holds "1", which is written once the
        // user taps the password row.
        if (PreferenceHelper.getString(this,"ACCOUNT_AND_SAFE_PASSWORD").equals("1")){
            setPswRedIcon.setVisibility(View.GONE);
        }else {
            setPswRedIcon.setVisibility(View.VISIBLE);
        }
        loginPwdLayout.setOnClickListener(clickListener);
        changePhoneLayout.setOnClickListener(clickListener);
        //请求是否注册id
        requestRegisterId();
        setupWeChatSwitch();

        // Needed for onThridLogin to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }




    /**
     * Fills the register id, phone and WeChat views from the account service and resets the switch
     * to the server's bound state, so any local toggle that did not stick is undone.
     */
    private void requestAccountInfo() {
        ServiceFactory.getAuthService()
                .getUserService()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<AccountBean>() {

                    @Override
                    public void onNext(AccountBean response) {
                        // A null body or data leaves every view and field as it was.
                        if (response == null || response.getData() == null)return;
                        accountData = response.getData();
                        // A user id of 0 hides the whole register-id row instead of showing 0.
                        if (accountData.getUserId() != 0) {
                            registerIdView.setText(String.valueOf(accountData.getUserId()));
                        } else {
                            registerIdLayout.setVisibility(View.GONE);

                        }
                        mobileStatus = accountData.getMobileStatus();
                        // mobileStatus 1 shows the number through StringUtils.formatMobile; any
                        // other value shows the server's display text instead.
                        if (mobileStatus == 1) {
                            phoneNumberView.setText(StringUtils.formatMobile(accountData.getMobile()));
                        }else {
                            phoneNumberView.setText(accountData.getMobileView());
                        }
                        weChatStatus = accountData.getWeChatStatus();
                        String string = PreferenceHelper.getString(AccountAndSafeActivity.this, "ACCOUNT_AND_SAFE_WEIXIN");
                        // The WeChat red dot and hint show only when the account is unbound and
                        // the preference is exactly empty; once the switch has been touched the
                        // preference holds "1" and both stay hidden.
                        if (weChatStatus == 0&&string.equals("")){
                            bindWxRedIcon.setVisibility(View.VISIBLE);
                            bindWeChatView.setVisibility(View.VISIBLE);
                        }else {
                            bindWxRedIcon.setVisibility(View.GONE);
                            bindWeChatView.setVisibility(View.GONE);
                        }
                        bindWeChatView.setText(accountData.getWeChatView());
                        // The preference becomes "0" when bound and "" when unbound, except that a
                        // stored "1" is left as it is, so a touched switch never brings the red
                        // dot back.
                        if (weChatStatus == 1) {
                            weChatSwitch.setCheck(true);
                            weChatSwitch.invalidate();
                            if (!string.equals("1")) {
                                PreferenceHelper.putString(AccountAndSafeActivity.this, "ACCOUNT_AND_SAFE_WEIXIN", "0");
                            }
                        } else {
                            weChatSwitch.setCheck(false);
                            weChatSwitch.invalidate();
                            if (!string.equals("1")) {
                                PreferenceHelper.putString(AccountAndSafeActivity.this, "ACCOUNT_AND_SAFE_WEIXIN", "");
                            }
                        }

                    }

                    @Override
                    public void onError(ResponeThrowable responeThrowable) {
                        // Errors are only logged, so the screen keeps its previous values.
                        Log.d("tag", "onError: e = "+responeThrowable);
                    }
                });
    }

    /**
     * Any change of the switch, on or off, hides the WeChat red dot and hint and stores "1" so
     * they stay hidden on later loads. Turning it on starts WeChat authorization; turning it off
     * asks for confirmation in the unbind dialog before calling the server.
     */
    private void setupWeChatSwitch(){
        weChatSwitch.SetOnChangedListener( checkState ->{
            bindWxRedIcon.setVisibility(View.GONE);
            bindWeChatView.setVisibility(View.GONE);
            PreferenceHelper.putString(AccountAndSafeActivity.this, "ACCOUNT_AND_SAFE_WEIXIN", "1");
            if (checkState) {
                sendWeChatAuth();
                StatisticsManager.onEvent(this,"me.setting.account.wechat");

            } else {
                WeChatUnbindManager.getInstance().setOnUnBingClickListener(new WeChatUnbindManager.OnUnbindClickListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling reloads account info, which sets the switch back to the bound
                        // state reported by the server.
                        requestAccountInfo();
                    }

                    @Override
                    public void onConfirm() {
                        WeChatUnbindManager.getInstance().dismiss();
                        unbindWeChat();
                    }
                });
                WeChatUnbindManager.getInstance().show(AccountAndSafeActivity.this, rootLayout);
            }
        });
    }

    /**
     * Every outcome dismisses the loading dialog opened here. Only code 1 counts as success, and
     * it clears wxLoginInProgress so the next ThirdLoginEvent is handled as a new bind. Any
     * non-null response is followed by a reload that resyncs the switch.
     */
    private void unbindWeChat(){
        showLoadingDialog();
        ServiceFactory.getAuthService()
                .unbindWx()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<BindWxBean>() {
                    @Override
                    public void onNext(BindWxBean response) {
                        dismiss();
                        if (response == null){
                            ToastTool.showToast("解绑失败");
                            return;
                        }
                        int code = response.getCode();
                        if (code == 1) {
                            wxLoginInProgress = false;
                            ToastTool.showToast("解绑成功");
                        } else {
                            ToastTool.showToast("解绑失败");
                        }
                        requestAccountInfo();
                    }

                    @Override
                    public void onError(ResponeThrowable responeThrowable) {
                        // No reload happens on error, so the switch keeps the off position the
                        // user set until the next resume.
                        dismiss();
                        ToastTool.showToast("解绑失败");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取帐号信息
        requestAccountInfo();
        // Request id 67 is the one updateViewData handles to update the login-password row.
        StockNavigator.request(67, UserManager.getUserToken(), false);

    }

    /**
     * Queues request id 251 with type 8 in the request cache; updateViewData checks its reply
     * under the same id.
     */
    private void requestRegisterId() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(251);
        requestContext.setType(8);
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void updateViewData(int requestID, String content) {
        super.updateViewData(requestID, content);
        switch (requestID) {
            case 251:
                //是否注册id
                if (RegisterIdResolver.parse(content) == null) return;
                break;
            case 67:
                //是否设置登录密码
                PersonData personData = PersonDataResolver.parse(content);
                if (personData == null) return;
                isSetPassword = personData.getIsSetPassword();
                phoneNum = personData.getPhoneNum();
                zoneCode = personData.getZoneCode();
                // With no password set, the row offers to set one. Its red dot shows unless the
                // stored value is "1" from an earlier tap, and in that case the value is reset to
                // "". With a password set, the dot is hidden and the value becomes "0", which also
                // replaces an earlier "1".
                if (isSetPassword == 0) {
                    loginPwdStateView.setText("设置登录密码");
                    if (PreferenceHelper.getString(AccountAndSafeActivity.this,"ACCOUNT_AND_SAFE_PASSWORD").equals("1")){
                        setPswRedIcon.setVisibility(View.GONE);
                    }else {
                        setPswRedIcon.setVisibility(View.VISIBLE);
                        PreferenceHelper.putString(AccountAndSafeActivity.this,"ACCOUNT_AND_SAFE_PASSWORD","");
                    }

                } else {
                    loginPwdStateView.setText("修改登录密码");
                    setPswRedIcon.setVisibility(View.GONE);
                    PreferenceHelper.putString(AccountAndSafeActivity.this,"ACCOUNT_AND_SAFE_PASSWORD","0");
                }
                break;
            default:
                break;

        }
    }

    /**
     * Handles the password row and the phone-number row; both log a statistics event after
     * choosing where to go.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loginPwdUpdate:
                    // Any tap on the password row stores "1" so its red dot stays hidden from then
                    // on.
                    setPswRedIcon.setVisibility(View.GONE);
                    PreferenceHelper.putString(AccountAndSafeActivity.this, "ACCOUNT_AND_SAFE_PASSWORD", "1");
                    // isSetPassword 0 opens SetLoginPwd with the phone and zone from request 67.
                    // Any other value opens a dialog offering a change by old password or by phone
                    // code, and the second option reuses the same phone and zone.
                    if (isSetPassword == 0) {//没有设置登录密码
                        ActivityRequestContext requestContext = new ActivityRequestContext();
                        requestContext.setUserPhone(phoneNum);
                        requestContext.setZoneCode(zoneCode);
                        moveNextActivity(SetLoginPwd.class, requestContext);
                    } else {
                        //弹出对话框
                        AnyLayer.a(AccountAndSafeActivity.this)
                                .a(R.layout.dialog_login_password_change)
                                .c(R.color.dialog_bg)
                                .b(80)
                                .a(true)
                                .b(true)
                                .a(new AnyLayer.a_2() {
                                    @Override
                                    public long a(View target) {
                                        per.goweii.anylayer.a_2.g(target, 350);
                                        return 350;
                                    }

                                    @Override
                                    public long b(View target) {
                                        per.goweii.anylayer.a_2.h(target, 350);
                                        return 350;
                                    }
                                })
                                .onClick(R.id.change_password_by_old_password, new AnyLayer.c_2() {

                                    @Override
                                    public void onClick(AnyLayer layer, View v) {
                                        StatisticsManager.onEvent(AccountAndSafeActivity.this, "login.password.byold");
                                        layer.b();
                                        moveNextActivity(PwUpdateActivity.class, null);
                                    }
                                })
                                .onClick(R.id.change_password_by_phone_code, new AnyLayer.c_2() {
                                    @Override
                                    public void onClick(AnyLayer layer, View v) {
                                        StatisticsManager.onEvent(AccountAndSafeActivity.this, "login.password.byphone");
                                        layer.b();
                                        ChangePasswordActivity.start(AccountAndSafeActivity.this, phoneNum, zoneCode);
                                    }
                                })
                                .a();
                    }
                    // Logged after either branch, whether or not a screen was opened.
                    StatisticsManager.onEvent(AccountAndSafeActivity.this, "me.setting.account.signinpw");
                    break;
                case R.id.rl_change_phone_number:
                    // Taps before account data arrives, or with no mobile on record, do nothing.
                    if (accountData == null || StringUtils.isEmpty(accountData.getMobile()))return;
                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    requestContext.setBoo(true);
                    if (StringUtils.isEmpty(accountData.getMobile())) {
                        requestContext.setType(2);
                    }else {
                        // Passes type 1 with the current phone and zone, and starts
                        // FindPwdNewActivity for a result with request code 1111.
                        requestContext.setType(1);
                        requestContext.setUserPhone(accountData.getMobile());
                        requestContext.setZoneCode(accountData.getZoneCode());
                    }
                    moveActivityForResult(FindPwdNewActivity.class, requestContext, 1111);
                    StatisticsManager.onEvent(AccountAndSafeActivity.this, "me.setting.account.number");
                    break;
            }
        }
    };

    /**
     * Builds a user-info scope auth request. If the WeChat app is missing, the switch is turned
     * back off and a toast is shown; otherwise the request goes to the WeChat API and nothing is
     * awaited here.
     */
    public void sendWeChatAuth(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        IWXAPI api = MyApplication.getInstance().getIWXAPI(false);
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            weChatSwitch.setCheck(false);
            ToastTool.showToast("未安装微信");
        }
    }

    @Override
    public void netChanged(boolean connect) {

    }

    @Override
    public void onDialogClick() {

    }

    private boolean wxLoginInProgress = false;
    private boolean wxBindingPending = false;
    @Subscribe
    public void onThridLogin(ThirdLoginEvent event) {
        if (event == null)return;
        // Drops repeat login events while a bind is running or has succeeded. The flag is cleared
        // on a failed login event, bind failure, error or successful unbind, so after a successful
        // bind later events are ignored until the account is unbound.
        if (wxLoginInProgress)return;
        wxLoginInProgress = true;
        // On a successful auth event, the code is exchanged for an access token, and flatMap
        // passes its openid and token on to bindWeChat. An error from either call reaches the
        // single observer's onError.
        if (event.isSuccess()) {
            wxBindingPending = false;
            showLoadingDialog();
            ServiceFactory.getAuthService().getWxAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", event.getCode(), "authorization_code")
                    .flatMap((Function<WxLoginInfo, ObservableSource<BindWxBean>>) wxLoginInfo -> {
                        AccountAndSafeActivity.this.wxLoginInfo = wxLoginInfo;
                        return ServiceFactory.getAuthService().bindWeChat(AccountAndSafeActivity.this.wxLoginInfo.getOpenid(),
                                AccountAndSafeActivity.this.wxLoginInfo.getAccess_token());
                    })
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver<BindWxBean>() {
                        @Override
                        public void onNext(BindWxBean response) {
                            dismiss();
                            if (response == null){
                                wxLoginInProgress = false;
                                ToastTool.showToast("绑定失败");
                                return;
                            }
                            int code = response.getCode();
                            // Code 1 leaves wxLoginInProgress set. Code -4 shows the server
                            // message in an alert before the failure toast. Every non-null
                            // response ends with a reload that resyncs the switch.
                            if (code == 1) {
                                ToastTool.showToast("绑定成功");
                            } else if (code == -4){
                                showConfirmDialog(response.getMessage());
                                wxLoginInProgress = false;
                                ToastTool.showToast("绑定失败");
                            }else{
                                wxLoginInProgress = false;
                                ToastTool.showToast("绑定失败");
                            }
                            requestAccountInfo();
                        }

                        @Override
                        public void onError(ResponeThrowable responeThrowable) {
                            // Clears the flag so a later auth attempt is handled, but does not
                            // reload, so the switch keeps its on position until the next resume.
                            dismiss();
                            wxLoginInProgress = false;
                            ToastTool.showToast("绑定失败");
                        }
                    });
        } else {
            // An unsuccessful auth event clears the flag and reloads, which turns the switch back
            // off if the account is still unbound.
            wxLoginInProgress = false;
            requestAccountInfo();
        }
    }

    /**
     * Shows the given text with confirm and cancel labels; no handler is passed, so neither button
     * leads to further work in this class.
     */
    private void showConfirmDialog(String title){
        DialogTool.showAlert(title, "确定","取消");
    }

    private WxLoginInfo wxLoginInfo;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no ThirdLoginEvent reaches a destroyed activity, then releases the shared
        // unbind dialog manager that was shown against this activity's root view.
        EventBus.getDefault().unregister(this);
        WeChatUnbindManager.getInstance().release();
    }
}
