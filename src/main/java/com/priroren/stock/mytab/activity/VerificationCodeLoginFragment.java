package com.priroren.stock.mytab.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.IntSelectListener;
import com.priroren.stock.common.callback.ResultCallback;
import com.priroren.stock.usermanage.ui.UserListViewHelper;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.ChooseAreaCodeActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.auth.soter.core.InputValidator;
import com.priroren.stock.crypto.PhoneNumberCrypto;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LoginNewResponse;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.entity.UserFirstSetPwdData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.db.cache.ActivityHelper;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.greendao.entity.UserInfoCache;
import com.priroren.stock.holder.EmptyHolder;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.mytab.view.AudioCodeView;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.keyboard.KeyboardHelper;
import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.DeviceUtils;
import com.priroren.stock.ui.component.LinkMovementHelper;
import com.priroren.stock.ui.component.SpanClickListener;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.ui.component.edittext.listener.TextChangeListener;
import com.priroren.stock.ui.component.popup.DismissCallbackPopupWindow;
import com.priroren.stock.ui.component.popup.listener.VisibilityListener;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.AccountSessionUtil;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.priroren.stock.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationCodeLoginFragment extends BaseLazyLoadFragment implements TextWatcher, ResultCallback {
    @BindView(R.id.image_agreement)
    CheckBox checkBtnImage;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.image_close)
    ImageView closeImg;
    @BindView(R.id.image_close_re_set)
    ImageView closeImgReSet;

    @BindView(R.id.cl_code)
    ConstraintLayout codeCLView;
    @BindView(R.id.downCountTV)
    CountdownTextView downCountTV;
    @BindView(R.id.help_txt)
    TextView helpTxt;
    @BindView(R.id.is_open_eyes)
    ImageView isOpenEyes;
    @BindView(R.id.is_open_eyes_one)
    ImageView isOpenEyesOne;
    @BindView(R.id.is_open_eyes_two)
    ImageView isOpenEyesTwo;

    @BindView(R.id.iv_amount_more)
    ImageView ivAccountMore;
    @BindView(R.id.lastUseTV)
    TextView lastUseTV;
    @BindView(R.id.loginBtn)
    TextView loginBtn;
    @BindView(R.id.time_txt)
    TextView loginTxt;

    @BindView(R.id.phone_num_et)
    ClearEditText phoneNumEt;
    @BindView(R.id.reSetBtn)
    TextView reSetBtn;
    @BindView(R.id.reSetPwdET)
    EditText reSetPwdET;
    @BindView(R.id.reSetTxt)
    TextView reSetTxt;
    public final String tag = getClass().getName();

    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.account_phone_num_et)
    ClearEditText accountPhoneNumEt;
    @BindView(R.id.account_phone_code_et)
    ClearEditText accountPhoneCodeEt;
    @BindView(R.id.cl_account)
    ConstraintLayout accountCLView;
    @BindView(R.id.controls_phone_code_login)
    Group validGroup;

    @BindView(R.id.retrieve_password_txt)
    TextView retrievePasswordTxt;
    @BindView(R.id.account_login_btn)
    TextView accountLoginBtn;
    @BindView(R.id.account_login_txt)
    TextView accountLoginTxt;


    @BindView(R.id.et_verify)
    SmartEditText validCodeET;
    @BindView(R.id.tv_verify)
    TextView validPhoneTV;
    @BindView(R.id.tv_left_verify)
    TextView tvLeftVerify;
    @BindView(R.id.acv_pre_submit)
    AudioCodeView acvPreSubmit;
    @BindView(R.id.agreement_agreement_txt)
    TextView agreementAgreementTxt;
    @BindView(R.id.touristTxt)
    TextView touristTxt;
    @BindView(R.id.setPwdET)
    EditText setPwdET;
    @BindView(R.id.setPwdView)
    ConstraintLayout setPwdView;
    @BindView(R.id.loginTxt)
    TextView quickLoginTxt;


    /**
     * 设置新密码，重置密码框
     */
    private boolean setPwdStep;
    private IntSelectListener selectListener;
    private boolean isBoo;
    private int requestType;
    private String account;
    private String password;

    private DismissCallbackPopupWindow popupWindow;
    private View userListView;
    private boolean isBooFlag = false;
    private boolean accountLoginMode = false;
    private boolean addAccount = false;
    String presetPhone = "";
    @BindView(R.id.vAccountBG)
    View vAccountBG;
    @BindView(R.id.vLoginIsAddLine)
    View vLoginIsAddLine;
    @BindView(R.id.vLoginIsAddLine1)
    View vLoginIsAddLine1;
    @BindView(R.id.vLoginIsAddLine2)
    View vLoginIsAddLine2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.titleTxtDes)
    TextView titleTxtDes;
    @BindView(R.id.thridLoginGroup)
    Group thirdLoginGroup;
    @BindView(R.id.WeChatTxt)
    TextView WeChatTxt;
    @BindView(R.id.topView)
    View vTop;
    private UserData loginData;
    private int curPage;

    private String mobile;
    private String verifyCode;
    private String newPassword;
    private UserData userData;
    private String zoneCode;
    private boolean wechatPending = false;
    private int lastRequestId;

    public static VerificationCodeLoginFragment newInstance() {
        Bundle args = new Bundle();
        VerificationCodeLoginFragment fragment = new VerificationCodeLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finishes an SMS-code login. The session is stored and LoginEvent posted before the screen
     * changes, so listeners see the logged-in user.
     */
    private void afterLoginSuccess() {
        ToastTool.showToast(userData.getMessage());
        UserSession.onLoginSuccess(userData, baseActivity);
        ScreenRouter.loadOpenAccountInfo(CodeLoginDismissListener.INSTANCE);
        EventBus.getDefault().post(new LoginEvent());
        Intent intent = new Intent();
        intent.setAction("notification_quite");
        baseActivity.sendBroadcast(intent);
        // Records that neither WeChat nor account/password was the last login method, which is
        // what the "last used" label reads.
        CacheUtils.TjzCache.setWechatLastUse(false);
        CacheUtils.TjzCache.setLastAccountLogin(false);
        // A first login ("1") stays on this fragment to set a password instead of finishing.
        // requestType 5 also reports a registration.
        if ("1".equals(userData.getFirstLoginState())) {
            // 首次登录，跳转到设置密码界面
            if (requestType == 5) {
                TalkingDataAppCpa.onRegister(userData.getUserId());
            }
            TalkingDataAppCpa.onLogin(userData.getUserId());
            showSetPasswordView();
        } else {
            //非首次登录，直接跳转到主界面
            if (!addAccount && 1 != requestType) {
                moveNextActivity(MainActivity.class, null);
            }
            // A user with no fund account gets IntHolder(1) posted, except when requestType is 1.
            if (1 != requestType && StringUtil.isEmpty(userData.getFundAccountID())) {
                EventBus.getDefault().post(new IntHolder(1));
            }
            baseActivity.finish();
        }
    }

    /**
     * Both fields must pass the password rule and match before request 737 is sent. A rule failure
     * returns without a mismatch toast.
     */
    private void submitNewPassword() {
        MarketKeyUtil.clearStoredValue(baseActivity, "login.setpassword");
        String password1 = setPwdET.getText().toString();
        String password2 = reSetPwdET.getText().toString();
        if (StringUtil.checkPassword(password1, true) && StringUtil.checkPassword(password2, true)) {
            if (password1.equals(password2)) {
                newPassword = password1;
                requestSetPassword();
            } else {
                ToastTool.showToast("两次密码不一致");
            }
        }
    }

    /**
     * Request 24 uses the account and password copied in doAccountLogin; set those fields before
     * calling this.
     */
    private void requestAccountLogin() {
        showLoading();
        ActivityRequestContext context = new ActivityRequestContext(24);
        context.setUserName(account);
        context.setUserPw(password);
        context.setTag(tag);
        addRequestToRequestCache(context);
        MarketKeyUtil.clearStoredValue(baseActivity, "hq.login_and_registration.login");
    }

    /**
     * Request 449. Sends the phone, code and zone code together with device identifiers. The
     * device id is URL-encoded; the other values are sent as they are.
     */
    private void requestCodeLogin() {
        showLoading();
        List<KeyValueData> keyValueDataList = new ArrayList<>();
        keyValueDataList.add(new KeyValueData("mobile", mobile));
        keyValueDataList.add(new KeyValueData("code", verifyCode));
        keyValueDataList.add(new KeyValueData("zoneCode", zoneCode));  //国际手机区号
        keyValueDataList.add(new KeyValueData("deviceUserToken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDataList.add(new KeyValueData("deviceid", StringUtil.urlEncode(AppEnvironment.imei)));
        keyValueDataList.add(new KeyValueData("company", "acmefin"));
        keyValueDataList.add(new KeyValueData("mac", AppEnvironment.deviceId));
        keyValueDataList.add(new KeyValueData("androidid", AppEnvironment.deviceSerial));
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(449);
        context.setKeyValueDatas(keyValueDataList);
        context.setTag(tag);
        addRequestToRequestCache(context);
    }

    /**
     * Request 448 with smsType 29. The same type is passed to the voice-code view, so both
     * channels ask for the same code kind.
     */
    private void requestSmsCode() {
        showLoading();
        List<KeyValueData> keyValueDataList = new ArrayList<>();
        keyValueDataList.add(new KeyValueData("mobile", mobile));
        keyValueDataList.add(new KeyValueData("smsType", 29));
        keyValueDataList.add(new KeyValueData("zoneCode", zoneCode));  //国际手机区号
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(448);
        context.setKeyValueDatas(keyValueDataList);
        context.setTag(tag);
        addRequestToRequestCache(context);
    }

    /**
     * Request 737 sets the first password. It uses the token saved by UserSession.onLoginSuccess,
     * so it must run after a login has succeeded.
     */
    private void requestSetPassword() {
        showLoading();
        List<KeyValueData> keyValueDataList = new ArrayList<>();
        keyValueDataList.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDataList.add(new KeyValueData("newPwd", newPassword));

        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(737);
        context.setKeyValueDatas(keyValueDataList);
        context.setTag(tag);
        addRequestToRequestCache(context);

    }

    private void openFindPassword() {
        Intent intent = new Intent(baseActivity, FindPwdActivity.class);
        intent.putExtra("is_add_account", addAccount);
        startActivityForResult(intent, 22222);
        baseActivity.overridePendingTransition(0, 0);
        MarketKeyUtil.clearStoredValue(baseActivity, "login.forgetpassword");
    }

    /**
     * Asks for an SMS code. The phone format is checked first, then the agreement box. Nothing is
     * sent unless both pass.
     */
    private void sendVerifyCode() {
        try {
            String phoneNumber = phoneNumEt.getText().toString();
            boolean checkPhoneNumber = StringUtil.checkPhoneNumber(phoneNumber, zoneCode, true);

            if (!checkPhoneNumber) {
                return;
            } else if (!checkBtnImage.isChecked()) {
                KeyboardHelper.hideKeyboard(baseActivity);
                ToastTool.showToast("请同意注册协议");
                return;
            }
            // mobile is fixed here; requestCodeLogin and the voice-code fallback both use this
            // value, not the live field text.
            mobile = phoneNumber;
            MarketKeyUtil.storeValue(baseActivity, "login.verifycode", "verifycode");

            requestSmsCode();
            // The voice-code option starts hidden and only becomes available 10 seconds after the
            // SMS request.
            acvPreSubmit.setVisibility(View.GONE);
            if (MyApplicationLike.isDayMode()) {
                acvPreSubmit.setTipTxtColor(StockUtils.getColorById(R.color.C906));
            } else {
                acvPreSubmit.setTipTxtColor(StockUtils.getColorById(R.color.C906_night));
            }
            // 10000 ms delay. sendVoiceCode shows the view only if the code-entry group is still
            // visible by then.
            rootView.postDelayed(() -> sendVoiceCode(), 10000L);
        } catch (Exception e1) {

            e1.printStackTrace();

        }

    }


    @Override
    public void responseErrorCallBack(int currentRequestID, Exception error) {
        super.responseErrorCallBack(currentRequestID, error);
        hideLoading();
    }

    @Override
    public void updateViewData(final int requestId, final String returnData, final String otherTags) {
        // The voice-code view gets every response first, before the tag filter below, so its own
        // requests are handled even when the tag differs.
        if (acvPreSubmit != null) {
            AudioCodeView.handleVoiceCodeResponse(requestId, returnData);
        }
        // Request 724 only needs the spinner cleared, so it returns before the tag check and is
        // handled whatever screen sent it.
        if (requestId == 724) {
            hideLoading();
            return;
        }

        // Responses tagged by other screens share this callback; anything not carrying this
        // fragment's tag is dropped here.
        if (!tag.equals(otherTags)) {
            return;
        }
        // In add-account mode the spinner stays up, because a successful login goes on to a forced
        // logout and only ends in onUserLogOut.
        if (!addAccount) {
            hideLoading();
        }


        if (requestId == 448) {
            LoginNewResponse loginNewResponse = (LoginNewResponse) CommonDataParser.fromJson2(returnData,
                    LoginNewResponse.class);
            hideLoading();
            if (loginNewResponse == null) {
                return;
            }
            int result = loginNewResponse.getResult();

            if (1 == result) {
                showVerifyCodeView();
            } else {
                ToastTool.showToast(loginNewResponse.getMessage());
            }
        } else if (requestId == 449) {
            //手机验证码返回
            hideLoading();
            // The request id is kept so onUserLogOut knows which success path to finish after the
            // add-account logout (449 means afterLoginSuccess).
            lastRequestId = requestId;
            userData = UserResponseResolver.parseUserInfo(returnData);
            if (userData != null) {
                userData.setMobile(mobile);
            }
            handleLoginData(userData);
        } else if (requestId == 24) {
            // 24 marks an account/password login, which onUserLogOut finishes through
            // onLoginSucceeded.
            lastRequestId = requestId;
            handleLoginResponse(returnData);
        } else if (requestId == 737) {
            hideLoading();
            UserFirstSetPwdData userData = CommonDataParser.fromJson2(returnData,
                    UserFirstSetPwdData.class);
            if (userData == null) return;
            // A code of "0" means the password was set. The screen closes, and MainActivity is
            // opened first unless requestType is 1.
            if ("0".equals(userData.code)) {
                if (1 != requestType) {
                    moveNextActivity(MainActivity.class, null);
                    EventBus.getDefault().post(new IntHolder(1));
                }
                baseActivity.finish();
            } else {
                ToastTool.showToast(userData.message);
            }
        }

    }


    /**
     * Parses the result of the SMS-code login (449). Only a result of "1" counts as success; null
     * data or any other result shows a toast and leaves the screen as it is.
     */
    public void handleLoginData(UserData userData) {
        if (userData == null) {
            hideLoading();
            ToastTool.showToast("登录失败,请重试");
            return;
        }
        String status = userData.getResult();
        if (status != null && "1".equals(status)) {
            // When adding an account, the current session is logged out first; onUserLogOut then
            // calls afterLoginSuccess.
            if (addAccount) {
                AccountSessionUtil.forceLogout(baseActivity, null);
            } else {
                afterLoginSuccess();
            }
        } else {
            hideLoading();
            ToastTool.showToast(userData.getMessage());
            hideLoading();
        }
    }

    /**
     * Account/password login result (24). Same rule as handleLoginData: only "1" succeeds. A
     * failure also clears the "last login was by account" flag.
     */
    public void handleLoginResponse(String returnData) {
        loginData = UserResponseResolver.parseUserInfo(returnData);
        if (loginData == null) {
            hideLoading();
            ToastTool.showToast("登录失败,请重试");
            return;
        }
        String status = loginData.getResult();
        if (status != null && "1".equals(status)) {
            // Add-account path: forced logout first, then onLoginSucceeded is run from
            // onUserLogOut.
            if (addAccount) {
                AccountSessionUtil.forceLogout(baseActivity, null);
            } else {
                onLoginSucceeded();
            }
        } else {
            hideLoading();
            CacheUtils.TjzCache.setLastAccountLogin(false);
            ToastTool.showToast(loginData.getMessage());
        }
    }

    /**
     * Clears the pending flag and sends a WeChat authorization request. The result comes back as
     * an EmptyHolder event.
     */
    public void startWechatLogin() {
        wechatPending = false;
        SendAuth.Req req = new SendAuth.Req();
        // 应用授权作用域，如获取用户信息
        req.scope = "snsapi_userinfo";
        // 用于保持请求和回调的状态，授权请求或原样带回
        req.state = "wechat_sdk_demo";
        // 调用API接口发送授权请求
        MyApplicationLike.getInstance().getIWXAPI().sendReq(req);

        MarketKeyUtil.storeValue(baseActivity, "login.wechat", "verifycode");
    }

    /**
     * Focuses the field and asks for the keyboard. The window mode also keeps the keyboard visible
     * when the window regains focus.
     */
    public void focusAndShowKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Returns to the SMS-code panel and reapplies the add-account styling, which the mode switch
     * would otherwise undo.
     */
    @Override
    public void onFinished() {
        showCodeLoginMode();
        applyAddAccountStyle();
    }

    /**
     * Runs before the edit, so s is the old text. onTextChanged applies the final state.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (this.codeCLView.getVisibility() == View.VISIBLE) {
            if (s.length() > 0) {
                tvLeftVerify.setClickable(true);
                tvLeftVerify.setBackgroundResource(2131233093);
            } else {
                tvLeftVerify.setClickable(false);
                tvLeftVerify.setBackgroundResource(2131233092);
            }

        } else if (this.accountCLView.getVisibility() == View.VISIBLE) {
            if ((this.accountPhoneNumEt.getText().toString().length() > 0) && (this.accountPhoneCodeEt.getText().toString().length() > 0)) {
                this.accountLoginBtn.setClickable(true);
                this.accountLoginBtn.setBackgroundResource(2131233093);
            } else {
                this.accountLoginBtn.setClickable(false);
                this.accountLoginBtn.setBackgroundResource(2131233092);
            }
            // Typing into the account fields closes the history popup.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * A leading space in either account field empties that field.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (accountPhoneNumEt.getText().toString().startsWith(" ")) {
            accountPhoneNumEt.setText("");
        } else if (accountPhoneCodeEt.getText().toString().startsWith(" ")) {
            accountPhoneCodeEt.setText("");
        }
        // The button state is recomputed for whichever panel is visible. A panel's button is
        // enabled only when all of its fields are non-empty.
        if (codeCLView.getVisibility() == View.VISIBLE) {
            if (s.length() > 0) {
                tvLeftVerify.setClickable(true);
                tvLeftVerify.setBackgroundResource(2131233093);
            } else {
                tvLeftVerify.setClickable(false);
                tvLeftVerify.setBackgroundResource(2131233092);
            }

        } else if (accountCLView.getVisibility() == View.VISIBLE) {
            if ((accountPhoneNumEt.getText().toString().length() > 0) && (accountPhoneCodeEt.getText().toString().length() > 0)) {
                accountLoginBtn.setClickable(true);
                accountLoginBtn.setBackgroundResource(2131233093);
            } else {
                accountLoginBtn.setClickable(false);
                accountLoginBtn.setBackgroundResource(2131233092);
            }

        } else if (setPwdView.getVisibility() == View.VISIBLE) {
            if ((setPwdET.getText().toString().length() > 0) && (reSetPwdET.getText().toString().length()) > 0) {
                reSetBtn.setClickable(true);
                reSetBtn.setBackgroundResource(2131233093);
            } else {
                reSetBtn.setClickable(false);
                reSetBtn.setBackgroundResource(2131233092);
            }
        }

    }

    /**
     * In account mode, deleting any character from an account shorter than the stored account
     * clears the whole field. This way a masked history entry cannot be partly edited. A null
     * account is caught here.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (accountCLView.getVisibility() == View.VISIBLE) {
            try {
                if (accountPhoneNumEt.getText().toString().trim().length() < account.length()) {
                    accountPhoneNumEt.clearText();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }


    public ConstraintLayout getAccountLayout() {
        return accountCLView;
    }

    public Group getValidGroup() {
        return validGroup;
    }

    /**
     * Hides the quick-login link and sets isBoo. An empty token leaves presetPhone unchanged,
     * which is how initView replays this call.
     */
    public void setPresetPhone(String token) {
        if (quickLoginTxt != null) {
            quickLoginTxt.setVisibility(View.GONE);
        }

        isBoo = true;
        if (!StringUtil.isEmpty(token)) {
            presetPhone = token;
            if (phoneNumEt != null) {
                phoneNumEt.setText(token);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_verification_code;
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void initView(View rootView) {
        // If setPresetPhone ran before the views were bound, it is replayed now so the quick-login
        // link gets hidden.
        if (isBoo) {
            setPresetPhone("");
        }
        // Default zone code, replaced when the user picks one in ChooseAreaCodeActivity.
        zoneCode = StringUtil.getCountryCallingCode();

        if (MyApplicationLike.isDayMode()) {
            validCodeET.setRectColor(StockUtils.getColorById(R.color.C908));
            validCodeET.setItemTextColor(StockUtils.getColorById(R.color.C905));
            phoneNumEt.setTextColor(StockUtils.getColorById(R.color.C905));
            accountPhoneNumEt.setTextColor(StockUtils.getColorById(R.color.C905));
            accountPhoneCodeEt.setTextColor(StockUtils.getColorById(R.color.C905));
        } else {
            validCodeET.setRectColor(StockUtils.getColorById(R.color.item_rect_night));
            validCodeET.setItemTextColor(StockUtils.getColorById(R.color.white));
            phoneNumEt.setTextColor(StockUtils.getColorById(R.color.C905_night));
            accountPhoneNumEt.setTextColor(StockUtils.getColorById(R.color.C905_night));
            accountPhoneCodeEt.setTextColor(StockUtils.getColorById(R.color.C905_night));
        }

        phoneNumEt.addTextChangedListener(this);
        accountPhoneNumEt.addTextChangedListener(this);
        accountPhoneCodeEt.addTextChangedListener(this);
        setPwdET.addTextChangedListener(this);
        reSetPwdET.addTextChangedListener(this);

        // onFinish fires when every code box is filled and submits without a button press.
        validCodeET.setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(CharSequence str) {

            }

            @Override
            public void onFinish() {
                submitSmsLogin();
            }
        });
        initLinks();
    }

    public void setAddAccount(boolean addAccount) {
        this.addAccount = addAccount;
    }

    public void setSetPwdStep(boolean setPwdStep) {
        this.setPwdStep = setPwdStep;
    }

    /**
     * Focus is set by hand only on devices that DeviceUtils flags.
     */
    private void focusAccountPhone() {
        if (DeviceUtils.needsManualFocus()) {
            accountPhoneNumEt.setFocusable(true);
            accountPhoneNumEt.setFocusableInTouchMode(true);
            accountPhoneNumEt.requestFocus();
        }
    }

    private void toggleCodePasswordVisibility() {
        if (isOpenEyes.isSelected()) {
            isOpenEyes.setSelected(false);
            accountPhoneCodeEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            isOpenEyes.setSelected(true);
            accountPhoneCodeEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        accountPhoneCodeEt.setSelection(accountPhoneCodeEt.getText().toString().length());
        isOpenEyes.setFocusable(true);
    }

    @Override
    protected void netChanged(boolean isNetOpen) {
        super.netChanged(isNetOpen);
    }

    /**
     * Handles two results. The area-code picker (checked by ChooseAreaCodeActivity.parseResult)
     * updates zoneCode. The find-password screen (22222/22223) fills the account and password
     * fields.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String newCode = ChooseAreaCodeActivity.parseResult(requestCode, resultCode, data);
        if (!StringUtil.isEmpty(newCode)) {
            zoneCode = newCode;
            areaCode.setText("+" + zoneCode);
        }
        if (requestCode == 22222 && resultCode == 22223 &&
                null != data) {
            String account = data.getStringExtra("bundle_area_account");
            String pwd = data.getStringExtra("bundle_area_pwd");
            // The fields are filled only when both account and password came back non-empty.
            if (!StringUtil.isEmpty(account) &&
                    !StringUtil.isEmpty(pwd)) {
                accountPhoneNumEt.setText(account);
                accountPhoneCodeEt.setText(pwd);
            }
        }
    }

    /**
     * Switches to account/password login. Any phone number typed in code mode is carried over, and
     * the login button starts disabled until the fields are filled.
     */
    private void showAccountLoginMode() {
        updateAccountMoreVisibility();
        try {
            accountLoginMode = true;
            loginTxt.setVisibility(View.VISIBLE);
            titleTxtDes.setVisibility(View.VISIBLE);
            closeImg.setVisibility(View.VISIBLE);
            if (addAccount) {
                loginTxt.setText("添加登录账号");
            } else {
                loginTxt.setText("账号密码登录");
            }

            accountLoginTxt.setText("验证码登录");
            accountLoginTxt.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(phoneNumEt.getText().toString())) {
                accountPhoneNumEt.setText(phoneNumEt.getText().toString());
                accountPhoneNumEt.setSelection(phoneNumEt.getText().toString().length());
            } else if (!TextUtils.isEmpty(accountPhoneNumEt.getText().toString())) {
                accountPhoneNumEt.setSelection(accountPhoneNumEt.getText().toString().length());
            }
            codeCLView.setVisibility(View.GONE);
            accountCLView.setVisibility(View.VISIBLE);
            retrievePasswordTxt.setVisibility(View.VISIBLE);

            validGroup.setVisibility(View.GONE);
            validCodeET.setVisibility(View.GONE);
            acvPreSubmit.setVisibility(View.GONE);
            thirdLoginGroup.setVisibility(View.VISIBLE);
            checkBtnImage.setVisibility(View.VISIBLE);
            agreementAgreementTxt.setVisibility(View.VISIBLE);
            lastUseTV.setVisibility(CacheUtils.TjzCache.isWechatLastUse() ? View.VISIBLE : View.GONE);
            accountLoginBtn.setClickable(false);
            accountLoginBtn.setBackgroundResource(2131233092);
            setPwdView.setVisibility(View.GONE);
            focusAndShowKeyboard(baseActivity, accountPhoneNumEt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to SMS-code login. The account field's text is carried over, and the password is
     * always cleared.
     */
    private void showCodeLoginMode() {
        updateAccountMoreVisibility();
        try {
            accountLoginMode = false;
            loginTxt.setVisibility(View.VISIBLE);
            titleTxtDes.setVisibility(View.VISIBLE);
            closeImg.setVisibility(View.VISIBLE);
            if (addAccount) {
                loginTxt.setText("添加登录账号");
            } else {
                loginTxt.setText("验证码登录");
            }

            accountLoginTxt.setText("账号密码登录");
            String account = accountPhoneNumEt.getText().toString();
            if (!TextUtils.isEmpty(account)) {
                phoneNumEt.setText(account);
                phoneNumEt.setSelection(account.length());
            } else {
                phoneNumEt.setText("");
            }
            accountPhoneCodeEt.setText("");

            codeCLView.setVisibility(View.VISIBLE);
            accountCLView.setVisibility(View.GONE);
            accountLoginTxt.setVisibility(View.VISIBLE);

            retrievePasswordTxt.setVisibility(View.GONE);
            validGroup.setVisibility(View.GONE);
            validCodeET.setVisibility(View.GONE);
            acvPreSubmit.setVisibility(View.GONE);

            thirdLoginGroup.setVisibility(View.VISIBLE);
            checkBtnImage.setVisibility(View.VISIBLE);
            agreementAgreementTxt.setVisibility(View.VISIBLE);
            lastUseTV.setVisibility(CacheUtils.TjzCache.isWechatLastUse() ? View.VISIBLE : View.GONE);
            // The send-code button is enabled only when a phone number is present.
            if (TextUtils.isEmpty(phoneNumEt.getText().toString())) {
                tvLeftVerify.setClickable(false);
                tvLeftVerify.setBackgroundResource(2131233092);
            } else {
                tvLeftVerify.setClickable(true);
                tvLeftVerify.setBackgroundResource(2131233093);
            }
            focusAndShowKeyboard(baseActivity, phoneNumEt);
            setPwdView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables resend and counts down 60 seconds. The format gives text like "重新获取(59s)".
     * VerifyCountdownListener runs when it reaches zero.
     */
    private void startCountdown() {
        if (MyApplicationLike.isDayMode()) {
            downCountTV.setTextColor(StockUtils.getColorById(R.color.C906));
        } else {
            downCountTV.setTextColor(StockUtils.getColorById(R.color.C906_night));
        }
        downCountTV.setFormat("重新获取(%ss)");
        downCountTV.setClickable(false);
        downCountTV.start(60L, 60.0F);
        downCountTV.setOnFinish(new VerifyCountdownListener(this));
    }


    /**
     * Shows or hides the saved-account dropdown. The popup and its list view are built only on the
     * first call; later calls reuse them.
     */
    private void showAccountHistory() {
        List<UserInfoCache> cacheList = ActivityHelper.getInstance().queryAll(UserInfoCache.class);
        if (cacheList != null && cacheList.size() > 0) {
            // The query result is reversed before display, so the list order is the opposite of
            // the stored order.
            Collections.reverse(cacheList);
            if (popupWindow == null) {
                popupWindow = new DismissCallbackPopupWindow();
                popupWindow.setWidth(vAccountBG.getWidth());

                popupWindow.setOutsideTouchable(false);
                userListView = UserListViewHelper.createUserListView(baseActivity, cacheList, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        UserInfoCache userInfoCache = cacheList.get(position);
                        accountPhoneNumEt.requestFocus();
                        // Saved phone numbers are stored encrypted; the decrypted value is shown
                        // and also kept as account for the edit check in afterTextChanged.
                        account = PhoneNumberCrypto.decrypt(userInfoCache.getPhoneNumber());
                        accountPhoneNumEt.setShowText(account);
                        accountPhoneNumEt.setSelection(account.length());
                        accountPhoneCodeEt.setText("");
                        focusAndShowKeyboard(baseActivity, accountPhoneCodeEt);
                        popupWindow.dismiss();
                    }
                }, new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Deleting an entry removes it from the database and from the shown list,
                        // then resizes the popup. It closes when the list is empty.
                        ActivityHelper.getInstance().delete(cacheList.get(position));
                        cacheList.remove(cacheList.get(position));
                        // The popup is at most 3 rows of 44dp. For example, 5 entries give 3 × 44
                        // = 132dp, and 2 entries give 88dp.
                        int len = cacheList.size() > 3 ? 3 : cacheList.size();
                        if (len > 0) {
                            popupWindow.update(vAccountBG.getWidth(), len * DensityUtil.dp2px(44.0F));
                            adapter.notifyDataSetChanged();
                        } else {
                            popupWindow.dismiss();
                        }
                        updateAccountMoreVisibility();
                    }
                });
                popupWindow.setContentView(userListView);
            }

            userListView.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.error("popView height: " + userListView.getHeight());
                }
            });

            int len = cacheList.size() > 3 ? 3 : cacheList.size();
            popupWindow.setHeight(len * DensityUtil.dp2px(44.0F));
            popupWindow.setListener(new VisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean isVisible) {
                    ivAccountMore.setImageResource(isVisible ? 2131232457 : 2131232456);
                }
            });
            // The same button toggles the popup: a second tap closes it.
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(vAccountBG);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Hides every login control so that only the new-password form is shown.
     */
    private void showSetPasswordView() {
        setPwdView.setVisibility(View.VISIBLE);
        loginTxt.setVisibility(View.GONE);
        titleTxtDes.setVisibility(View.GONE);
        closeImg.setVisibility(View.GONE);
        validGroup.setVisibility(View.GONE);
        validCodeET.setVisibility(View.GONE);
        codeCLView.setVisibility(View.GONE);
        accountCLView.setVisibility(View.GONE);
        thirdLoginGroup.setVisibility(View.GONE);
        checkBtnImage.setVisibility(View.GONE);
        agreementAgreementTxt.setVisibility(View.GONE);
        lastUseTV.setVisibility(View.GONE);
        accountLoginTxt.setVisibility(View.GONE);
        retrievePasswordTxt.setVisibility(View.GONE);
        acvPreSubmit.setVisibility(View.GONE);
    }

    /**
     * The second step of SMS login. It hides both entry panels, clears the code boxes, shows the
     * target number and starts the countdown.
     */
    private void showVerifyCodeView() {
        loginTxt.setVisibility(View.VISIBLE);
        titleTxtDes.setVisibility(View.VISIBLE);
        closeImg.setVisibility(View.VISIBLE);
        thirdLoginGroup.setVisibility(View.GONE);
        checkBtnImage.setVisibility(View.GONE);
        agreementAgreementTxt.setVisibility(View.GONE);
        lastUseTV.setVisibility(View.GONE);
        accountLoginTxt.setVisibility(View.GONE);
        retrievePasswordTxt.setVisibility(View.GONE);

        accountCLView.setVisibility(View.GONE);
        codeCLView.setVisibility(View.GONE);

        validGroup.setVisibility(View.VISIBLE);
        validCodeET.setVisibility(View.VISIBLE);
        validCodeET.setText("");
        int color = MyApplicationLike.isDayMode() ? StockUtils.getColorById(R.color.C905) : StockUtils.getColorById(R.color.C905_night);
        validPhoneTV.setText(SpanTextUtils.newBuilder("已发送验证码至")
                .append(phoneNumEt.getText().toString())
                .setForegroundColor(color).build());
        startCountdown();
        focusAndShowKeyboard(baseActivity, validCodeET);
        setPwdView.setVisibility(View.GONE);
    }

    /**
     * Sets the cursor drawable through a private TextView field by reflection. Any failure is
     * ignored, and the default cursor stays.
     */
    private void tintCursor(EditText editText) {
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            if (MyApplicationLike.isDayMode()) {
                f.set(editText, 2131231993);
            } else {
                f.set(editText, 2131232015);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The dropdown arrow is shown only when at least one account is cached.
     */
    private void updateAccountMoreVisibility() {
        List<UserInfoCache> cacheList = ActivityHelper.getInstance().queryAll(UserInfoCache.class);

        if (cacheList == null || cacheList.size() == 0) {
            ivAccountMore.setVisibility(View.GONE);
        } else {
            ivAccountMore.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The masked text shown for an account picked from history takes priority over the raw field
     * text.
     */
    private void doAccountLogin() {
        MarketKeyUtil.storeValue(baseActivity, "login.login", "keyword");
        focusAccountPhone();
        String account = accountPhoneNumEt.getText().toString();
        if (!TextUtils.isEmpty(accountPhoneNumEt.getShowText())) {  //如果 有掩码用 掩码
            account = accountPhoneNumEt.getShowText();
        } else {
            account = accountPhoneNumEt.getText().toString();
        }
        String password = accountPhoneCodeEt.getText().toString();
        // Checks run in order: agreement box, then account, then password. Only the first failure
        // is reported.
        if (!checkBtnImage.isChecked()) {
            KeyboardHelper.hideKeyboard(baseActivity);
            ToastTool.showToast("请同意注册协议");
            return;
        } else if (StringUtil.isEmpty(account)) {
            ToastTool.showToast("请输入账户");
            return;
        } else if (StringUtil.isEmpty(password)) {
            ToastTool.showToast("密码不能为空");
            return;
        }
        this.account = account;
        this.password = password;
        requestAccountLogin();
    }

    private void toggleLoginMode() {
        if (accountLoginMode) {
            showCodeLoginMode();
        } else {
            showAccountLoginMode();
        }
        MarketKeyUtil.storeValue(baseActivity, "login.keyword", "verifycode");
    }

    /**
     * Finishes an account/password login. The cache flags are updated first so the account login
     * is remembered as the last method.
     */
    private void onLoginSucceeded() {
        clearLoginState();
        ToastTool.showToast(loginData.getMessage());
        UserSession.onLoginSuccess(loginData, baseActivity);
        EventBus.getDefault().post(new LoginEvent());
        ScreenRouter.loadOpenAccountInfo(CodeLoginRetryListener.INSTANCE);
        Intent intent = new Intent();
        intent.setAction("notification_quite");
        baseActivity.sendBroadcast(intent);

        // Opening MainActivity is skipped for requestType 1 and for add-account mode; the switch
        // below decides whether this screen closes.
        if (1 != requestType && !addAccount) {
            moveNextActivity(MainActivity.class, null);
        }

        // requestType 1 without the isBoo flag from the init request closes at once, with no
        // fund-account check.
        if (!isBooFlag && requestType == 1) {
            baseActivity.finish();
            return;
        }
        // Types 2, 3 and 4 return without finishing, so the login screen stays open. Types 5 and
        // -2 close without the fund-account event. All other types fall through.
        switch (requestType) {
            case 2:
            case 3:
            case 4:
                return;
            case 5:
            case -2:
                baseActivity.finish();
                return;
            default:
                break;
        }
        // Reached only by the default case; a missing fund account posts IntHolder(1) before
        // closing.
        if (!addAccount && StringUtil.isEmpty(loginData.getFundAccountID()) && 1 != requestType) {
            EventBus.getDefault().post(new IntHolder(1));
        }
        baseActivity.finish();
    }

    /**
     * Called only on account/password success: WeChat is no longer the last method, and the
     * account login is.
     */
    private void clearLoginState() {
        CacheUtils.TjzCache.setWechatLastUse(false);
        CacheUtils.TjzCache.setLastAccountLogin(true);
    }

    public void resetCountdown() {
        resetCountdownText();
    }

    private void readInitRequest() {
        if (initRequest != null) {
            curPage = initRequest.getCurPage();
            isBooFlag = initRequest.isBoo();
            requestType = initRequest.getType();
        }
    }

    private void initLinks() {
        helpTxt.setOnClickListener(this::callPhoneHotline);
        agreementAgreementTxt.setMovementMethod(LinkMovementHelper.getInstance());
        TextView bottomAgreementTextView =
                agreementAgreementTxt;
        bottomAgreementTextView.setText(SpanTextUtils.newBuilder("同意")
                .setForegroundColor(
                        MyApplicationLike.isDayMode() ? getResColor(R.color.C905) : getResColor(R.color.C905_night))
                .append(getResource().getString(R.string.APP_privacy_agreement))
                .setClickSpan(new SpanClickListener(this::openPrivacyAgreement, getResColor(R.color.C901)))
                .append("和")
                .setForegroundColor(
                        MyApplicationLike.isDayMode() ? getResColor(R.color.C905) : getResColor(R.color.C905_night))
                .append(getResource().getString(R.string.APP_registration_agreement))
                .setClickSpan(new SpanClickListener(this::openUserAgreement, getResColor(R.color.C901))).build());

        if (5 == requestType) {
            view2.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmpty(presetPhone)) {
            phoneNumEt.setText(presetPhone);
        }
    }

    /**
     * Add-account mode hides third-party login, the help link and the history dropdown. The
     * divider lines appear only in day mode.
     */
    private void applyAddAccountStyle() {
        if (addAccount) {
            thirdLoginGroup.setVisibility(View.GONE);
            helpTxt.setVisibility(View.INVISIBLE);
            ivAccountMore.setVisibility(View.GONE);
            vLoginIsAddLine.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
            vLoginIsAddLine1.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
            vLoginIsAddLine2.setVisibility(MyApplicationLike.isDayMode() ? View.VISIBLE : View.GONE);
        }
    }

    private void toggleEyeIcon(ImageView eyeIcon, EditText passwordEditText) {
        if (eyeIcon.isSelected()) {
            eyeIcon.setSelected(false);
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            eyeIcon.setSelected(true);
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordEditText.setSelection(passwordEditText.getText().toString().length());
        eyeIcon.setFocusable(true);
    }

    private void callPhoneHotline(View v) {
        try {
            Intent intent = new Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + StringUtil.getServiceHotline()));
            startActivity(intent);
        } catch (Exception e) {
        }
        MarketKeyUtil.clearStoredValue(baseActivity, "login_phone_problem");
    }

    private void openPrivacyAgreement(View v) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(-1);
        context.setTitle(getResources().getString(R.string.APP_privacy_agreement_title));
        context.setUrl("https://www.acmefin.example/multipage/privacy-agreement/index.html");
        moveNextActivity(WebActivity.class, context);
        MarketKeyUtil.clearStoredValue(baseActivity, "login_phone_protocol");
    }

    private void openUserAgreement(View v) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(-1);
        context.setTitle(getResources().getString(R.string.App_Hong_Kong_stock_and_us_stock_registration_agreement));
        context.setUrl(StockUtils.regDealUrl);
        moveNextActivity(WebActivity.class, context);
        MarketKeyUtil.clearStoredValue(baseActivity, "login_phone_protocol");
    }

    static void resetInputValidator() {
        InputValidator.setInstance(null);
    }


    /**
     * Delayed fallback from sendVerifyCode. It returns if the views are gone, and otherwise shows
     * only while the code-entry step is on screen.
     */
    private void sendVoiceCode() {
        //发送语音验证码
        if (acvPreSubmit == null) {
            return;
        }
        acvPreSubmit.setVoiceCodeParams(mobile, 29, zoneCode);
        if (validGroup.getVisibility() == View.VISIBLE) {
            acvPreSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-enables the resend button once the countdown ends. The null check covers calls after the
     * views are gone.
     */
    private void resetCountdownText() {
        try {
            if (downCountTV != null) {
                downCountTV.setClickable(true);
                downCountTV.setTextColor(StockUtils.getColorById(R.color.C901));
                downCountTV.setText("重新获取");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Called from the login button and automatically when the code field is full. The agreement
     * box is checked before the phone number and the code format.
     */
    private void submitSmsLogin() {
        if (!checkBtnImage.isChecked()) {
            KeyboardHelper.hideKeyboard(baseActivity);
            ToastTool.showToast("请同意注册协议");
            return;
        }
        String phoneNumber = phoneNumEt.getText().toString();
        String verifyCode = validCodeET.getText().toString();
        boolean checkPhoneNumber = StringUtil.checkPhoneNumber(phoneNumber, zoneCode, true);
        if (!checkPhoneNumber) {
            return;
        }
        boolean checkSmsCode = StringUtil.checkSmsCode(verifyCode, true);
        if (checkSmsCode) {
            this.mobile = phoneNumber;
            this.verifyCode = verifyCode;
            requestCodeLogin();
            MarketKeyUtil.clearStoredValue(baseActivity, "login.login");
        }

    }


    /**
     * The host LoginActivity handles back presses and the quick-login selection. In other hosts
     * selectListener stays null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            selectListener = ((LoginActivity) activity);
            ((LoginActivity) activity).setBackListener(VerificationCodeLoginFragment.this);
        }

    }


    /**
     * Pairs with the registration in onFirstVisible and the back listener set in
     * onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof LoginActivity) {
                ((LoginActivity) activity).removeBackListener(VerificationCodeLoginFragment.this);
            }
        }

    }

    /**
     * One-time setup. It registers for events, which are unregistered in onDestroy, and reads the
     * init request before choosing the first panel.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        StatusBarUtil.fitTopView(baseActivity, vTop);
        EventBus.getDefault().register(this);
        // requestType and isBooFlag must be read before any login result uses them.
        readInitRequest();

        tintCursor(phoneNumEt);
        tintCursor(accountPhoneNumEt);
        tintCursor(accountPhoneCodeEt);
        tintCursor(setPwdET);
        tintCursor(reSetPwdET);
        updateAccountMoreVisibility();
        if (MyApplicationLike.isDayMode()) {
            phoneNumEt.setTextColor(StockUtils.getColorById(R.color.C905));
            phoneNumEt.setHintTextColor(StockUtils.getColorById(2131099705));
            accountPhoneNumEt.setTextColor(StockUtils.getColorById(R.color.C905));
            accountPhoneNumEt.setHintTextColor(StockUtils.getColorById(2131099705));
            setPwdET.setTextColor(StockUtils.getColorById(R.color.C905));
            setPwdET.setHintTextColor(StockUtils.getColorById(2131099705));
            reSetPwdET.setTextColor(StockUtils.getColorById(R.color.C905));
            reSetPwdET.setHintTextColor(StockUtils.getColorById(2131099705));
            accountPhoneCodeEt.setTextColor(StockUtils.getColorById(R.color.C905));
            accountPhoneCodeEt.setHintTextColor(StockUtils.getColorById(2131099705));
        } else {
            phoneNumEt.setTextColor(StockUtils.getColorById(R.color.white));
            phoneNumEt.setHintTextColor(Color.parseColor("#80ffffff"));
            accountPhoneNumEt.setTextColor(StockUtils.getColorById(R.color.white));
            accountPhoneNumEt.setHintTextColor(Color.parseColor("#80ffffff"));
            setPwdET.setTextColor(StockUtils.getColorById(R.color.white));
            setPwdET.setHintTextColor(Color.parseColor("#80ffffff"));
            reSetPwdET.setTextColor(StockUtils.getColorById(R.color.white));
            reSetPwdET.setHintTextColor(Color.parseColor("#80ffffff"));
            accountPhoneCodeEt.setTextColor(StockUtils.getColorById(R.color.white));
            accountPhoneCodeEt.setHintTextColor(Color.parseColor("#80ffffff"));
        }


        // The set-password step opens straight to the password form. Otherwise the SMS-code panel
        // is shown first.
        if (setPwdStep) {
            showSetPasswordView();
        } else {
            showCodeLoginMode();
        }

        applyAddAccountStyle();

        if (addAccount) {
            loginTxt.setText("添加登录账号");
        } else {
            loginTxt.setText("验证码登录");
        }

        acvPreSubmit.setClickVoiceCodeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
            }
        });
    }

    /**
     * Icons are reset on every resume so they follow day/night mode changes.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        closeImg.setImageResource(MyApplicationLike.isDayMode() ? 2131231939 : 2131231950);
        WeChatTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, MyApplicationLike.isDayMode() ?
                2131232018 : 2131232019, 0, 0);
        touristTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, MyApplicationLike.isDayMode() ?
                2131232016 : 2131232017, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThridLogin(EmptyHolder token) {
        if (token == null) {
            return;
        }
        if (!wechatPending) {
            // This logging path always ends in a NullPointerException.
            new StringBuilder().append("code:");
            throw null;
        }
    }

    /**
     * Sticky, so a logout posted before this subscriber registered is still delivered once it
     * registers in onFirstVisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogOut(LogoutEvent event) {
        hideLoading();
        // Add-account flow: the new login's success first forces a logout of the current session,
        // and this event completes that login. lastRequestId picks the matching path; any other id
        // does nothing.
        if (addAccount) {
            if (lastRequestId == 449) {
                afterLoginSuccess();
            } else if (lastRequestId == 24) {
                onLoginSucceeded();
            }
        }
        // The sticky copy is removed so it is not replayed to this or a later fragment.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @OnClick({R.id.cl_root, R.id.loginTxt, R.id.phone_num_et, R.id.area_code, 2131300661, R.id.tv_left_verify, R.id.image_agreement, R.id.agreement_agreement_txt,
            R.id.loginBtn, R.id.WeChatTxt, R.id.account_login_txt, R.id.touristTxt, R.id.help_txt, R.id.account_phone_num_et, R.id.account_phone_code_et, R.id.is_open_eyes, R.id.retrieve_password_txt,
            R.id.account_login_btn, R.id.image_close, R.id.image_close_re_set, R.id.is_open_eyes_one, R.id.is_open_eyes_two, R.id.reSetBtn, R.id.downCountTV, R.id.iv_amount_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_login_btn:
                doAccountLogin();
                break;
            // The style must be reapplied after every mode switch, because both mode methods make
            // the third-party login row visible.
            case R.id.account_login_txt:
                toggleLoginMode();
                applyAddAccountStyle();
                break;
            case R.id.area_code:
                Intent intent1 = new Intent(baseActivity, ChooseAreaCodeActivity.class);
                intent1.putExtra("bundle_area_code", zoneCode);
                startActivityForResult(intent1, 11111);
                break;
            case R.id.cl_root:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            // The exit event label depends on whether the title currently reads code login or
            // account login.
            case R.id.image_close:
                if (TextUtils.equals(loginTxt.getText().toString(), "验证码登录")) {
                    MarketKeyUtil.storeValue(baseActivity, "login.exit", "verifycode");
                    StringUtil.confirmExit(baseActivity);
                } else {
                    MarketKeyUtil.storeValue(baseActivity, "login.exit", "keword");
                    StringUtil.confirmExit(baseActivity);
                }

                break;
            // Closing the set-password form skips setting a password. MainActivity is opened
            // unless requestType is 1.
            case R.id.image_close_re_set:
                if (1 != requestType) {
                    moveNextActivity(MainActivity.class, null);
                }
                baseActivity.finish();
                break;
            // WeChat and guest entry both need the agreement box checked first.
            case R.id.WeChatTxt:
                if (!checkBtnImage.isChecked()) {
                    ToastTool.showToast("请同意注册协议");
                    KeyboardHelper.hideKeyboard(baseActivity);
                    return;
                }
                startWechatLogin();
                break;
            case R.id.retrieve_password_txt:
                openFindPassword();
                break;
            case R.id.tv_left_verify:
                sendVerifyCode();
                break;
            case R.id.touristTxt:
                if (!checkBtnImage.isChecked()) {
                    ToastTool.showToast("请同意注册协议");
                } else {
                    MarketKeyUtil.storeValue(baseActivity, "login.visit", "verifycode");
                    if (1 != requestType) {
                        moveNextActivity(MainActivity.class, null);
                    }
                    baseActivity.finish();
                }
                break;
            case R.id.loginBtn:
                submitSmsLogin();
                break;
            case R.id.is_open_eyes:
                toggleCodePasswordVisibility();
                break;
            case R.id.is_open_eyes_one:
                toggleEyeIcon(isOpenEyesOne, setPwdET);
                break;
            case R.id.is_open_eyes_two:
                toggleEyeIcon(isOpenEyesTwo, reSetPwdET);
                break;
            case R.id.reSetBtn:
                submitNewPassword();
                break;
            // Resend: sends the SMS request again and restarts the 60-second countdown, which
            // disables the button again.
            case R.id.downCountTV:
                requestSmsCode();
                startCountdown();
                break;
            case R.id.iv_amount_more:
                showAccountHistory();
                break;
            // Switches to quick login through the host. This relies on selectListener, which only
            // LoginActivity sets.
            case R.id.loginTxt:
                selectListener.onSelect(0);
                MarketKeyUtil.storeValue(baseActivity, "login.quicklogin.enter", "quicklogin");
                break;
            default:
                break;
        }
    }
}
