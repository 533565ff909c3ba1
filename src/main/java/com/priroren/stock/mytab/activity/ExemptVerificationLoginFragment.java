/*
 * Runs a one-tap login that uses the phone number of the device's SIM card, falling back to the
 * host's other login method when that path cannot finish. On first visibility it reads launch
 * parameters, creates the auth helper and its token listener, calls init once READ_PHONE_STATE is
 * granted, and prefills a masked SIM number. Tapping login asks for an auth token. A successful
 * token is stored in accessCode and sent with phoneNumber as request 736, whose reply is routed by
 * loginType in handleLoginResult. Every failure path tells the host LoginActivity, through
 * loginCallback, to switch login type and passes it phoneNumber.
 */
package com.priroren.stock.mytab.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarix.phonenumberauthsdk.gatewayauth.DorsarixAuthHelper;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.event.EventMessage;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.UserDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.mytab.LoginCallback;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ClickableAgreementSpan;
import com.priroren.stock.ui.component.LinkMovementHelper;
import com.priroren.stock.util.SpanBuilder;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExemptVerificationLoginFragment extends BaseLazyLoadFragment {

    /**
     * Used as the request tag, so updateViewData can ignore replies to requests that other screens
     * tagged.
     */
    public final String className = getClass().getName();
    private TextView agreementTxt;
    private CheckBox agreeCheckBox;
    private ImageView closeImg;
    private EditText phoneNumEt;
    private ImageView clearPhoneNumImg;
    private TextView changeAccountTxt;
    private TextView loginButton;
    private TextView helpTxt;
    private int curPage;
    private String accessCode;
    private UserData userData;
    /**
     * Read only for loginType 1, where false means the activity just finishes after login.
     */
    private boolean skipFlag = false;
    /**
     * Stays -1 when no initRequest was supplied; -1 matches none of the branches in
     * handleLoginResult, so login then opens MainActivity.
     */
    private int loginType = -1;

    public static ExemptVerificationLoginFragment newInstance() {
        Bundle args = new Bundle();
        ExemptVerificationLoginFragment fragment = new ExemptVerificationLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.free_verification_code;
    }


    /**
     * Created in initAuthAndViews and released in onDestroy.
     */
    private DorsarixAuthHelper authHelper;
    private TokenResultListener tokenListener;
    /**
     * Stays null when the host is not LoginActivity, and the fallback helpers then do nothing.
     */
    private LoginCallback loginCallback;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            loginCallback = (LoginActivity) activity;
        }
        // This runs after onFirstVisible has had its chance to set initResult.
        checkSimAuthAvailable();
    }

    @Override
    protected void initView(View view) {
        phoneNumEt = (EditText) view.findViewById(R.id.phone_num_et);
        clearPhoneNumImg = (ImageView) view.findViewById(R.id.clear_phone_num_et);
        changeAccountTxt = (TextView) view.findViewById(R.id.changeAccount);
        loginButton = (TextView) view.findViewById(R.id.loginBtn);
        agreementTxt = (TextView) view.findViewById(R.id.agreementAgreementTxt);
        helpTxt = (TextView) view.findViewById(R.id.helpTxt);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.checkBtnImage);
        closeImg = (ImageView) view.findViewById(R.id.closeImg);
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        loadIntentParams();

        initAuthAndViews();

    }

    @Override
    public void responseErrorCallBack(int requestID, java.lang.Exception ex) {
        super.responseErrorCallBack(requestID, ex);
        // 736 is the id that requestLogin sets; network errors on other ids only get the base
        // class handling.
        if (requestID == 736) {
            ToastTool.showToast("网络异常，请重试，或切换其他登录方式");
        }

    }

    @Override
    public void updateViewData(int requestId, String paramString, String tag) {
        // Replies are delivered by tag, so any reply not tagged with this class name is dropped.
        if (!className.equals(tag)) {
            return;
        }
        if (requestId == 736) {//一键快捷登录的回调
            // A null parse result is handled in handleLoginResult with a failure toast.
            userData = UserDataParser.parseUserData(paramString);
            handleLoginResult(userData);
        }

    }

    /**
     * 请求一键快捷登录
     */
    private void requestLogin() {

        // accessCode must already hold the token from onTokenSuccess, and phoneNumber holds the
        // SIM number or a typed unmasked number. The reply comes back to updateViewData under id
        // 736 and this class's tag.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(736);
        requestContext.setTag(className);
        List<KeyValueData> postData = new ArrayList<>();
        postData.add(new KeyValueData("mobile", phoneNumber));
        postData.add(new KeyValueData("accessCode", accessCode));
        postData.add(new KeyValueData("deviceUserToken", UserManager.getDeviceUserToken()));
        postData.add(new KeyValueData("deviceid", StringUtils.toParam(ScreenUtil.deviceId)));//设备号
        postData.add(new KeyValueData("company", "sampleco"));
        requestContext.setKeyValueDatas(postData);
        addRequestToRequestCache(requestContext);
    }

    //处理登录结果
    public void handleLoginResult(UserData userData) {
        // A null user, such as an unparsable reply, gets a toast only and does not fall back to
        // the other login method.
        if (userData == null) {
            ToastTool.showToast("登录失败,请重试");
            return;
        }
        String result = userData.getResult();
        if (result != null && "1".equals(result)) {
            ToastTool.showToast(userData.getMessage());
            // Save the user, refresh, post LoginEvent and send the broadcast before any branch
            // below, so every successful login does all of them whatever happens next.
            UserManager.saveLoginUser(userData, baseActivity);
            StockNavigator.refreshAfterLogin();
            EventBus.getDefault().post(new LoginEvent());
            Intent intent = new Intent();
            intent.setAction("notification_quite");
            baseActivity.sendBroadcast(intent);
            // A first login ignores loginType and always opens MainActivity, also reporting a
            // registration to analytics when loginType is 5.
            if ("1".equals(userData.getFirstLoginState())) {// 1:首次登录
                if (loginType == 5) {
                    TalkingDataAppCpa.onRegister(userData.getUserId());
                }
                TalkingDataAppCpa.onLogin(userData.getUserId());
                Class<MainActivity> mainActivityClass = MainActivity.class;
                moveNextActivity(mainActivityClass, null);
                // With no fund account id, EventMessage(1) is posted after MainActivity is
                // started.
                if (StringUtils.isNull(userData.getFundAccountID())) {
                    EventBus.getDefault().post(new EventMessage(1));
                }
                baseActivity.finish();
                return;
            }
            // Routing by loginType: 1 without skipFlag, 5 and -2 finish the activity; 2, 3 and 4
            // leave it open; all other values, including 1 with skipFlag set, open MainActivity.
            if (!skipFlag && loginType == 1) {
                baseActivity.finish();
                return;
            }
            if (loginType == 2) {
                return;
            }
            if (loginType == 3) {
                return;
            }
            if (loginType == 4) {
                return;
            }
            if (loginType == 5) {
                baseActivity.finish();
                return;
            }

            if (loginType == -2) {
                baseActivity.finish();
                return;
            }

            Class<MainActivity> mainActivityClass = MainActivity.class;
            moveNextActivity(mainActivityClass, null);
            if (StringUtils.isNull(userData.getFundAccountID())) {
                EventBus.getDefault().post(new EventMessage(1));
            }
            baseActivity.finish();

        } else {// 登录失败
            // Any result other than "1" shows the server message and then hands over to the other
            // login method.
            ToastTool.showToast(userData.getMessage());
            onQuickLoginFailed();
        }
    }

    /**
     * initRequest supplies the launch parameters; without it the field defaults stay in place.
     */
    private void loadIntentParams() {
        if (initRequest != null) {
            curPage = initRequest.getCurPage();
            skipFlag = initRequest.isBoo();
            loginType = initRequest.getType();
        }
    }

    private void initAuthAndViews() {

        try {
            // Both callbacks go through runOnUiThread before they touch the loading view, fields
            // or the request queue.
            tokenListener = new TokenResultListener() {
                @Override
                public void onTokenSuccess(final String s) {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            hideLoading();
                            // Must be set before requestLogin, which reads accessCode into the
                            // post data.
                            accessCode = s;
                            requestLogin();
                        }
                    });
                }

                @Override
                public void onTokenFailed(final String s) {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            onQuickLoginFailed();
                        }
                    });
                }
            };
            // The listener is passed in here, so every later getAuthToken call reports back to it.
            authHelper = DorsarixAuthHelper.getInstance(baseActivity, tokenListener);
            if (isDebuggable(baseActivity)) {
                authHelper.setDebugMode(true);
            }

            //6.0以上动态申请权限
            if (ActivityCompat.checkSelfPermission(
                    MyApplication.getInstance(),
                    Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED) {
                // Only READ_PHONE_STATE is checked, but both permissions are requested together.
                // onGranted runs at once with false if both are already granted, or later with
                // true once the user has answered.
                checkAndRequestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionResultCallback() {
                            @Override
                            public void onGranted(boolean isGranted) {
                                // This runs in the permission callback. When the permission is
                                // granted asynchronously, initResult is still null when
                                // checkSimAuthAvailable and the SIM number prefill run below,
                                // so both are repeated here with the later result.
                                initResult = authHelper.init();
                                checkSimAuthAvailable();
                                if (initResult != null && !TextUtils.isEmpty(initResult.getSimPhoneNumber())) {
                                    phoneNumber = initResult.getSimPhoneNumber();
                                    phoneNumEt.setText(StringUtils.maskPhoneNumber(initResult.getSimPhoneNumber()));
                                }
                            }

                            @Override
                            public void onDenied(boolean isDenied) {
                                // After a denial initResult stays null, so no prefill or fallback
                                // happens, but the login button still asks for a token.
                                Toast.makeText(baseActivity, "请允许相关权限", Toast.LENGTH_LONG).show();
                            }
                        });
            } else {
                // With the permission already held, init runs at once, so the checks below see its
                // result.
                initResult = authHelper.init();
            }

            // When the permission request is still pending, initResult is null here and this does
            // nothing; onGranted repeats the check.
            checkSimAuthAvailable();

            changeAccountTxt.setOnClickListener(v -> {
                showLoginMethodSwitch();
                StatisticsManager.trackEvent(baseActivity, "login.otherways");
            });

            loginButton.setOnClickListener(v -> {
                // The agreement box is checked before anything else, so no token is requested
                // without consent.
                if (!agreeCheckBox.isChecked()) {
                    ToastTool.showToast("请勾选注册协议");
                    return;
                }
                String inputPhone = phoneNumEt.getText().toString();
                // Accepts only 11 characters starting with "1". A masked prefill contains "*", so
                // phoneNumber keeps the unmasked SIM number stored at prefill, while a typed
                // number replaces it.
                if (!TextUtils.isEmpty(inputPhone) && inputPhone.length() == 11 && inputPhone.startsWith("1")) {
                    if (!inputPhone.contains("*")) {
                        phoneNumber = inputPhone;
                    }
                    showLoading("一键登录中");
                    // The outcome comes back through tokenListener: success sends the login
                    // request, failure falls back.
                    authHelper.getAuthToken(5000);
                } else {
                    Toast.makeText(baseActivity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }

                // Tracked on every tap, including taps rejected above.
                StatisticsManager.trackEventWithLabel(baseActivity, "login.login", "quicklogin");
            });

            // The field shows the masked number while phoneNumber keeps the real one for the
            // request.
            if (initResult != null && !TextUtils.isEmpty(initResult.getSimPhoneNumber())) {
                phoneNumber = initResult.getSimPhoneNumber();
                phoneNumEt.setText(StringUtils.maskPhoneNumber(initResult.getSimPhoneNumber()));
            }

            helpTxt.setOnClickListener(v -> {
                //打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils.getServicePhone()));
                startActivity(intent);
                StatisticsManager.trackEvent(baseActivity, "login_phone_problem");
            });

            agreementTxt.setMovementMethod(LinkMovementHelper.getInstance());
            // Builds the consent sentence with two clickable spans, one opening the registration
            // agreement and one the privacy agreement, each in WebActivity.
            agreementTxt.setText(SpanBuilder.getBuilder("同意")
                    .append(getContext().getString(R.string.APP_registration_agreement))
                    .setClickSpan(new ClickableAgreementSpan(v -> {
                                ActivityRequestContext context = new ActivityRequestContext();
                                context.setRequestID(-1);
                                context.setTitle(getResources().getString(R.string.App_Hong_Kong_stock_and_us_stock_registration_agreement));
                                context.setUrl("https://h5.sampleco.example/multipage/regDeal/index.html");
                                moveNextActivity(WebActivity.class, context);
                                StatisticsManager.trackEvent(baseActivity, "login_phone_protocol");
                            }, getResColor(R.color.color_agreement_blue))
                    ).append("和")
                    .append(getContext().getString(R.string.privacyAagreement))
                    .setClickSpan(new ClickableAgreementSpan(v -> {
                                ActivityRequestContext contextPrivacy = new ActivityRequestContext();
                                contextPrivacy.setRequestID(-1);
                                contextPrivacy.setUrl("https://h5.sampleco.example/multipage/privacy-agreement/index.html");
                                moveNextActivity(WebActivity.class, contextPrivacy);
                            }, getResColor(R.color.color_agreement_blue))
                    )
                    .append(getResources().getString(R.string.to_use_the_local_mobile_phone_number_to_register_and_log_in_the_stock))
                    .create());

            clearPhoneNumImg.setOnClickListener(v -> phoneNumEt.setText(""));
            phoneNumEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // With loginType 5 the close button is hidden, so this screen offers no way to dismiss
            // itself.
            if (5 == loginType) {//type为5时不显示关闭按钮
                closeImg.setVisibility(View.GONE);
            } else {
                closeImg.setVisibility(View.VISIBLE);
                closeImg.setOnClickListener(view -> StringUtils.finishActivity(baseActivity));
            }


        } catch (Resources.NotFoundException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Null until init has run; both the SIM prefill and checkSimAuthAvailable treat null as "no
     * information" and skip.
     */
    private InitResult initResult;
    /**
     * Holds the unmasked number from the SIM or from typed input; it may still be null when handed
     * to the host.
     */
    private String phoneNumber;

    /**
     * Falls back only when init has returned and reports that SIM-based auth is not possible.
     */
    private void checkSimAuthAvailable() {
        if (initResult != null && !initResult.isCan4GAuth()) {
            showLoginMethodSwitch();
            notifyLoginPhone();
        }
    }

    /**
     * Shared by a token failure and a failed login result: show a toast, switch to login type 1
     * and pass along the known number.
     */
    private void onQuickLoginFailed() {
        ToastTool.showToast("快速登录失败");
        showLoginMethodSwitch();
        notifyLoginPhone();
    }

    private void notifyLoginPhone() {
        if (loginCallback != null) {
            loginCallback.onLoginPhone(phoneNumber);
        }
    }

    private void showLoginMethodSwitch() {
        if (loginCallback != null) {
            loginCallback.switchLoginType(1);
        }
    }

    /**
     * The auth helper is released before the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        if (authHelper != null) {
            authHelper.onDestroy();
        }
        super.onDestroy();
    }

    public interface PermissionResultCallback {
        void onGranted(boolean isGranted);

        void onDenied(boolean isDenied);
    }

    /**
     * Maps each request code to the callback waiting for its result; created on first use.
     */
    private SparseArray<PermissionResultCallback> permissionCallbacks;
    /**
     * Incremented after each request, so concurrent requests get distinct codes.
     */
    private int permissionRequestCode = 0;

    /**
     * 检测、申请权限
     */
    protected void checkAndRequestPermissions(String[] permissions, PermissionResultCallback callback) {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all are
        // granted; two permissions with one denied give -1. An empty array sums to 0 and counts as
        // granted.
        int checkPermission = 0;
        for (String permission : permissions) {
            checkPermission += ContextCompat.checkSelfPermission(baseActivity, permission);
        }
        if (checkPermission == PackageManager.PERMISSION_GRANTED && callback != null) {
            // 已获得权限
            callback.onGranted(false);
        } else {
            // Below Android 6.0 there are no runtime requests, so a missing permission is reported
            // as denied with false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (permissionCallbacks == null) {
                    permissionCallbacks = new SparseArray<>();
                }
                permissionCallbacks.put(permissionRequestCode, callback);
                // The code is used first and then incremented, matching the key stored above.
                requestPermissions(permissions, permissionRequestCode++);
            } else {
                if (callback != null) {
                    callback.onDenied(false);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallbacks == null) {
            return;
        }
        PermissionResultCallback callback = permissionCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before it is invoked, so each callback fires at most once.
        permissionCallbacks.remove(requestCode);
        // An empty result array, as in a cancelled request, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted(true);
        } else {
            callback.onDenied(true);
        }
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the app's flags; any exception leaves the result false.
     */
    public boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }
}
