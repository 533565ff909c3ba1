/*
 * Drives a trading-account login screen with three panels shown one at a time: password login,
 * fingerprint login and a new-device verification-code panel. User actions go to a LoginPresenter,
 * and its callbacks (showLoginSuccess, showSecondLoginSuccess, showVerifyCode, showDeviceVerify)
 * either switch panels or finish the login. Password submit calls secondLogin, a completed code
 * calls login, and a parsed fingerprint result feeds the same handleLoginData path as login. That
 * path asks for a device code, launches forced password setup, or stores the session and notifies
 * the LoginActionListener. The click handlers and callbacks share fundId, password, accountType
 * and verifyMode, and views exist only after binding, so the public setters check for null views.
 */
package com.priroren.stock.fragment.trade.brokerlogin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.fingerprint.auth.FingerprintHelper;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzDeviceVerifyBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzLoginBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzSecondLoginBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzSendVerifyCodeBean;
import com.priroren.stock.fragment.trade.device_verify.view.DeviceVerifyActivity;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountBean;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.change_pwd.view.ChangePwdActivity;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.set_pwd.view.SetPwdActivity;
import com.priroren.stock.brokerlogin.contract.LoginPresenter;
import com.priroren.stock.brokerlogin.contract.LoginView;
import com.priroren.stock.brokerlogin.presenter.LoginPresenterImpl;
import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.ui.component.edittext.listener.TextChangeListener;
import com.priroren.stock.ui.keyboard.KeyboardHelper;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TextSpanBuilder;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;
import com.priroren.stock.R;
import com.tencent.soter.core.SoterCore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LoginView so the presenter can call back into it, and TextWatcher so one instance
 * watches both the fund-id and password fields to enable the submit button.
 */
public class BrokerLoginFragment extends BaseLazyLoadFragment implements LoginView, TextWatcher {

    @BindView(R.id.topView)
    View vTop;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_AccountId)
    TextView brokerLoginAccountId;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_effect_time)
    TextView tvEffectTime;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_modify_time)
    TextView tvModifyTime;
    @BindView(R.id.et_broker_login_fund_id)
    ClearEditText etFundId;
    @BindView(R.id.et_broker_login_pwd)
    ClearEditText etPwd;
    @BindView(R.id.et_broker_login_verify_code)
    SmartEditText etVerifyCode;
    @BindView(R.id.iv_show1)
    ImageView ivShow1;
    @BindView(R.id.tvBrokerLoginTitle)
    TextView tvTitle;
    @BindView(R.id.pre_phone_number_tv)
    TextView prePhoneNumberTV;
    @BindView(R.id.down_count_tv)
    CountdownTextView downCountTV;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.group_verify)
    Group groupVerify;
    @BindView(R.id.group_login)
    Group groupLogin;
    @BindView(R.id.group_fingerprint_login)
    Group groupFingerprintLogin;
    @BindView(R.id.fingerprint_img)
    ImageView fingerprintImg;
    @BindView(R.id.fingerprint_describe_tv)
    TextView fingerprintDescribeTV;
    @BindView(R.id.fingerprint_change_pwd_tv)
    TextView fingerprintChangePwdTV;
    @BindView(R.id.fingerprint_effect_time_tv)
    TextView fingerprintEffectTimeTV;
    @BindView(R.id.fingerprint_modify_time_tv)
    TextView fingerprintModifyTimeTV;
    @BindView(R.id.fingerprint_forget_pwd_tv)
    TextView fingerprintForgetPwdTV;
    @BindView(R.id.device_verify_tv)
    TextView deviceVerifyTV;
    @BindView(R.id.get_voice_verification_code_tv)
    TextView getVoiceVerificationCodeTV;

    /**
     * Built during construction with this fragment as its view, so it exists before any view is
     * bound.
     */
    private LoginPresenter presenter = new LoginPresenterImpl(this);

    /**
     * Starts empty, becomes "2001" in onFirstVisible, and is replaced on every resume by the
     * cached account type when that is non-empty. "2001" shows the cash-account label; any other
     * value shows the margin-account label.
     */
    private String accountType = "";  //   账户类型 2001:现金账户
    private String fundId = "";        //    基金账号
    private String password = "";      //    账户密码
    /**
     * Re-read from the cache on every resume and written into both the password-panel and
     * fingerprint-panel labels.
     */
    private int effectTimeMinutes = 0;  //    登录有效时间
    /**
     * Taken from each login response in handleLoginData; false diverts the flow into device
     * verification instead of finishing the login.
     */
    private boolean validDevice = false;  //   是否为已验证设备
    private String verifyCode = "";  //   验证码
    private boolean pendingLogin = false;
    /**
     * When true, showFingerprintLogin shows the fingerprint panel without starting the prompt
     * automatically.
     */
    private boolean verifyMode;
    /**
     * Limits the automatic fingerprint prompt to once per fragment instance; tapping the
     * fingerprint image still starts a new prompt each time.
     */
    private boolean fingerprintPrompted;

    /**
     * SKIN_MODE 1 selects a light status bar and any other value a dark one; runs on first show
     * and on every resume so a skin change is picked up.
     */
    private void updateStatusBarMode() {
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.setLightStatusBar(baseActivity);
        } else {
            StatusBarUtil.setDarkStatusBar(baseActivity);
        }
    }

    /**
     * Runs before each login result is handled, so a code or phone hint from an earlier attempt
     * never carries over into a new verification round.
     */
    private void resetVerifyUi() {
        if (downCountTV != null) {
            downCountTV.setFormat("重新获取(%ss)");
        }
        if (prePhoneNumberTV != null) {
            prePhoneNumberTV.setText("");
        }
        clearVerifyCode();
    }

    private void clearVerifyCode() {
        if (etVerifyCode != null) {
            etVerifyCode.setText("");
        }
    }


    private LoginActionListener listener;

    /**
     * Arguments are an empty bundle; all state comes from the cache and setters, not from
     * arguments.
     */
    public static BrokerLoginFragment newInstance() {
        Bundle bundle = new Bundle();
        BrokerLoginFragment f = new BrokerLoginFragment();
        f.setArguments(bundle);
        return f;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_login;
    }


    @Override
    public void updateViewData(int mode, String data, String from) {

    }

    /**
     * Result of presenter.login, which starts after a verification code is fully entered; the
     * loading shown in onFinish is hidden before routing.
     */
    @Override
    public void showLoginSuccess(TjzLoginBean.DataBean data) {
        hideLoading();
        handleLoginData(data);
    }

    /**
     * Clears the input state after a failed login so the error can be seen. It hides both
     * keyboards and the loading started by submit or code completion.
     */
    @Override
    public void showError5(int remainingAttempts) {
        hideKeyboard(baseActivity, etFundId);
        hideKeyboard(baseActivity, etPwd);
        hideLoading();
    }

    @Override
    public void showDeviceVerify(TjzDeviceVerifyBean.DataBean data) {
        // Shows the device-verify link only when the response marks the device as valid; a null
        // response leaves the current visibility unchanged.
        if (data != null && deviceVerifyTV != null) {
            deviceVerifyTV.setVisibility(data.isIsValidDevice() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True when either login panel is showing; with only the verification panel on screen it
     * returns false.
     */
    public boolean isLoginGroupVisible() {
        return (groupLogin != null && groupLogin.getVisibility() == View.VISIBLE)
                || (groupFingerprintLogin != null && groupFingerprintLogin.getVisibility() == View.VISIBLE);
    }

    public void hideKeyboard(Activity activity, EditText editText) {
        KeyboardHelper.hideSoftInput(activity, editText);
    }

    /**
     * Sets the window's soft-input state to hidden, which undoes the always-visible state that
     * showKeyboard sets. It is used after second login and on pause.
     */
    public void setAdjustResize(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Panels are refreshed only when both groups are bound; before binding, the flag is kept for
     * onFirstVisible's refreshLoginView. Code and password are cleared either way.
     */
    public void setVerifyMode(boolean verifyMode) {
        this.verifyMode = verifyMode;
        if (groupVerify != null && groupLogin != null) {
            refreshLoginView();
        }
        clearVerifyCode();
        if (etPwd != null) {
            etPwd.setText("");
        }
    }

    /**
     * Clears all three inputs, because a fund id typed for one account type should not be
     * submitted under another. It then saves the type into the cached account bean, creating a
     * bean if none is cached. For example, "2002" saves "2002" and shows the margin-account label.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
        if (etFundId != null) {
            etFundId.setText("");
        }
        if (etPwd != null) {
            etPwd.setText("");
        }
        clearVerifyCode();
        TjzAccountBean tjzAccountBean = CacheUtils.TjzCache.getTjzAccountBean();
        if (tjzAccountBean != null) {
            tjzAccountBean.setAccountType(accountType);
            CacheUtils.TjzCache.saveTjzAccountBean(tjzAccountBean);
        } else {
            tjzAccountBean = new TjzAccountBean();
            tjzAccountBean.setAccountType(accountType);
            CacheUtils.TjzCache.saveTjzAccountBean(tjzAccountBean);
        }
        if (tvAccountType != null) {
            tvAccountType.setText("2001".equals(accountType) ? "现金账户" : "融资账户");
        }
    }

    /**
     * Result of presenter.secondLogin from the password submit. data is used without a null check,
     * so the presenter must not pass null here.
     */
    @Override
    public void showSecondLoginSuccess(TjzSecondLoginBean.DataBean data) {
        hideLoading();
        // Keeps the keyboard from reappearing when the verification field loses focus or another
        // screen opens.
        setAdjustResize(baseActivity);
        if (etVerifyCode != null) {
            etVerifyCode.clearFocus();
        }

        // On a forced password change, the account is saved only after the new password has been
        // set, and then the user is sent to main tab 3. The listener is not called on this path.
        if (data.isForceChangePwd()) {
            SetPwdActivity.launch(baseActivity, data.getFundAccountId(), data.getFundAccountType(), password, new SetPwdActivity.SetPwdResultListener() {
                @Override
                public void onPwdSet() {
                    AccountActions.saveAccount(data.getFundAccountId(), data.getFundAccountType(), data.getTradeToken(), data.getFullFundAccountId());
                    AccountActions.jumpToMainTab(baseActivity, 3);
                }
            });
        } else {
            // With no listener attached, nothing is cached and the login result goes no further.
            if (listener != null) {
                // Login flag, unread state, login time and account are all stored before the
                // listener is notified, so the listener sees a complete session.
                CacheUtils.TjzCache.setTjzLogin(true);
                UserSession.setUnreadState(1, true);
                CacheUtils.TjzCache.setTjzLoginTime(System.currentTimeMillis());
                AccountActions.saveAccount(data.getFundAccountId(), data.getFundAccountType(), data.getTradeToken(), data.getFullFundAccountId());
                listener.onLoginSuccess();
            }

        }

    }

    public void setListener(LoginActionListener listener) {
        this.listener = listener;
    }

    /**
     * Matches the register call at the end of onFirstVisible.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One-time setup when the fragment is first shown; it assumes all bound views exist.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        adjustTopView();
        updateStatusBarMode();
        // 默认为现金账户
        tvAccountType.setText("现金账户");
        accountType = "2001";
        // One watcher serves both fields; onTextChanged re-reads both fields regardless of which
        // one changed.
        etPwd.addTextChangedListener(this);
        etFundId.addTextChangedListener(this);
        // Submit starts disabled and is enabled only by onTextChanged once both fields are
        // non-empty.
        tvCommit.setClickable(false);

        etVerifyCode.setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(CharSequence sequence) {

            }

            // Called when the code field is complete. It sends the fund id and code to
            // presenter.login, whose result comes back through showLoginSuccess into
            // handleLoginData.
            @Override
            public void onFinish() {
                if (etVerifyCode.getText() != null) {
                    verifyCode = etVerifyCode.getText().toString();
                }
                if (etFundId.getText() != null) {
                    fundId = etFundId.getText().toString();
                }
                presenter.login(fundId, verifyCode);
                showLoading();
            }
        });

        // Clears all inputs each time the view is first shown, so no leftover entry reaches a
        // login call.
        etPwd.setText("");
        etFundId.setText("");
        clearVerifyCode();
        // Builds the voice-code prompt from two differently coloured spans. It stays hidden until
        // the countdown threshold fires in startCountdown.
        getVoiceVerificationCodeTV.setText(TextSpanBuilder.newBuilder("未收到验证码？点此获取")
                .setForegroundColor(getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night))
                .append("语音验证码")
                .setForegroundColor(getResources().getColor(R.color.C901))
                .build());
        // The panel is chosen before registering. A sticky LogoutEvent already posted is delivered
        // during register and runs onUserLogOut at once.
        refreshLoginView();
        EventBus.getDefault().register(this);
    }


    /**
     * Cancels a running fingerprint prompt so it does not outlive the visible fragment, and sets
     * the keyboard state to hidden.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();

        if (etPwd != null) {
            setAdjustResize(baseActivity);
        }
        if (fingerprintHelper != null) {
            fingerprintHelper.cancel();
        }

    }

    /**
     * Created on the first fingerprint request and reused after that, so onFragmentPause can
     * cancel the same instance.
     */
    private FingerprintHelper fingerprintHelper;

    /**
     * Refreshes labels, colours and branding from cache on every resume. It also requests a
     * verification code with the current fund id and account type; the presenter replies through
     * showVerifyCode.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        effectTimeMinutes = CacheUtils.TjzCache.getEffectTime();


        // A non-empty cached type wins; otherwise the value from onFirstVisible or setAccountType
        // is kept.
        accountType = TextUtils.isEmpty(StockUtils.getAccountType2()) ? accountType : StockUtils.getAccountType2();
        if (!TextUtils.isEmpty(StockUtils.getAccountType2())) {
            tvAccountType.setText("2001".equals(StockUtils.getAccountType2()) ? "现金账户" : "融资账户");
        }
        tvEffectTime.setText(String.format("登录有效时间%s分钟", effectTimeMinutes));
        fingerprintEffectTimeTV.setText(String.format("登录有效时间%s分钟", effectTimeMinutes));
        // A cached id such as 12345678 is shown as "(12345678)"; with none cached the label is
        // empty.
        brokerLoginAccountId.setText(StringUtil.isEmpty(StockUtils.getFundAccountId2()) ? "" : String.format("(%s)", StockUtils.getFundAccountId2()));
        etFundId.setText(StockUtils.getFundAccountId2());
        // The fund-id field is editable only when no id is cached. A cached id is filled in and
        // locked, and its clear button is hidden.
        etFundId.setEnabled(TextUtils.isEmpty(StockUtils.getFundAccountId2()));
        if (!TextUtils.isEmpty(etFundId.getText())) {
            etFundId.setHideClose(true);
        }

        // Day mode uses day colours, shows both divider lines and always loads the day logo. Night
        // mode hides the dividers and loads the night logo only when its URL is non-empty, keeping
        // whatever logo was already shown otherwise.
        if (MyApplicationLike.isDayMode()) {
            etPwd.setTextColor(StockUtils.getColorById(R.color.C905));
            etFundId.setTextColor(StockUtils.getColorById(R.color.C905));
            etVerifyCode.setItemTextColor(StockUtils.getColorById(R.color.C905));
            etVerifyCode.setRectColor(StockUtils.getColorById(R.color.C908));
            etFundId.setHintTextColor(StockUtils.getColorById(R.color.C904_skin));
            etPwd.setHintTextColor(StockUtils.getColorById(R.color.C904_skin));
            vLine1.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.VISIBLE);
            if (MyApplicationLike.getInstance().accountH5ConfigData != null) {

                String taojinSecuritiesName = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinSecuritiesName();
                // icon
                String taojinLogoUrl = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrl();
                ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(baseActivity).imageView(ivLogo).placeholder(ImagePlaceholder.PLACEHOLDER).placeholderResId(2131232713).url(taojinLogoUrl).build());

                // 文字
                tvName.setText(taojinSecuritiesName);

            }
        } else {
            etPwd.setTextColor(StockUtils.getColorById(R.color.C905_night));
            etFundId.setTextColor(StockUtils.getColorById(R.color.C905_night));
            etVerifyCode.setItemTextColor(StockUtils.getColorById(R.color.C905_night));
            etVerifyCode.setRectColor(StockUtils.getColorById(R.color.C908_night));
            etFundId.setHintTextColor(StockUtils.getColorById(R.color.C906_night));
            etPwd.setHintTextColor(StockUtils.getColorById(R.color.C906_night));
            vLine1.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            if (MyApplicationLike.getInstance().accountH5ConfigData != null) {

                String taojinSecuritiesName = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinSecuritiesName();
                // icon
                String taojinLogoUrl = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrlBlack();
                if (!TextUtils.isEmpty(taojinLogoUrl)) {
                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(baseActivity).imageView(ivLogo).placeholder(ImagePlaceholder.PLACEHOLDER).placeholderResId(2131232710).url(taojinLogoUrl).build());
                }

                // 文字
                tvName.setText(taojinSecuritiesName);

            }
        }
        // The title is reset only when a login panel is showing, so the verification panel keeps
        // its own title across a resume.
        if (groupLogin.getVisibility() == View.VISIBLE || groupFingerprintLogin.getVisibility() == View.VISIBLE) {
            tvTitle.setText("证券账户登录");
        }

        updateStatusBarMode();

        // Local variable that shadows the fundId field, so the stored field is not changed here.
        String fundId = etFundId != null && etFundId.getText() != null ? etFundId.getText().toString() : "";
        presenter.sendVerifyCode(UserSession.getUserTokenOrDeviceToken(), fundId, accountType, AppEnvironment.deviceSerial, AppEnvironment.getDeviceModelNoSpaces(), CacheUtils.TjzCache.isNotLoginSuccessAccount(StockUtils.getFundAccountId2()));
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    /**
     * Runs for edits in either watched field. Example: fund id "123" with an empty password sets
     * the disabled background and makes submit unclickable; typing any password character enables
     * submit.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (etFundId.getText() != null && etPwd.getText() != null) {
            String fundid = etFundId.getText().toString();
            String pwd = etPwd.getText().toString();
            if (TextUtils.isEmpty(fundid) || TextUtils.isEmpty(pwd)) {
                tvCommit.setBackgroundResource(2131233000);
                tvCommit.setClickable(false);
            } else {
                tvCommit.setBackgroundResource(2131232999);
                tvCommit.setClickable(true);
            }

            // Once the fund id has text, its clear button is hidden.
            if (!TextUtils.isEmpty(etFundId.getText())) {
                etFundId.setHideClose(true);
            }
        }

        // The show/hide toggle is visible only while the password has text.
        if (TextUtils.isEmpty(etPwd.getText())) {
            ivShow1.setVisibility(View.GONE);
        } else {
            ivShow1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Sticky and delivered on the main thread, so a logout posted before registration still hides
     * the device-verify and voice-code links. Removing the event keeps it from being delivered
     * again to later registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogOut(LogoutEvent event) {
        if (deviceVerifyTV != null) {
            deviceVerifyTV.setVisibility(View.GONE);
        }
        if (getVoiceVerificationCodeTV != null) {
            getVoiceVerificationCodeTV.setVisibility(View.GONE);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * A single handler routes clicks on both panels; the paired fingerprint-panel and
     * password-panel ids share the same case.
     */
    @OnClick({R.id.iv_switch, R.id.tv_account_type, R.id.tv_commit, R.id.tv_modify_time, R.id.tv_forget_pwd, R.id.down_count_tv, R.id.iv_show1, R.id.get_voice_verification_code_tv,
            R.id.fingerprint_modify_time_tv, R.id.fingerprint_forget_pwd_tv, R.id.fingerprint_img, R.id.fingerprint_change_pwd_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                hideKeyboard(baseActivity, etFundId);
                hideKeyboard(baseActivity, etPwd);
                hideKeyboard(baseActivity, etVerifyCode);
                // An empty open-account status routes to opening an account; any other value
                // routes to switching accounts. Both need a listener.
                if (TextUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                    if (listener != null) {
                        listener.onOpenAccount();
                    }
                } else {
                    if (listener != null) {
                        listener.onSwitchAccount();
                    }
                }

                break;
            case R.id.tv_account_type:
                // If the config object is null, the NullPointerException is caught here and the
                // click does nothing.
                try {
                    ScreenRouter.openWebUrl(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinAccountHelpUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.get_voice_verification_code_tv:
                // Debounced; the voice-code request passes 1 and, unlike a resend, shows no
                // loading indicator.
                if (TradeNavigator.checkClickDebounce()) {
                    String fundId = etFundId != null && etFundId.getText() != null ? etFundId.getText().toString() : "";
                    requestVerifyCode(fundId, 1);
                } else {
                    ToastTool.showToast("请勿频繁点击");
                }
                break;
            case R.id.fingerprint_modify_time_tv:
            case R.id.tv_modify_time:
                DeviceVerifyActivity.start(baseActivity);
                break;
            case R.id.fingerprint_forget_pwd_tv:
            case R.id.tv_forget_pwd:
                ChangePwdActivity.launch(baseActivity, 1);
                break;
            case R.id.fingerprint_change_pwd_tv:
                showPasswordLogin();
                break;
            // The countdown starts right away without waiting for the request result, so resend
            // stays locked even if the request fails.
            case R.id.down_count_tv:
                String fundId2 = etFundId != null && etFundId.getText() != null ? etFundId.getText().toString() : "";
                requestVerifyCode(fundId2, 0);
                startCountdown();
                break;
            // fundId and password are stored in fields so a forced password change in
            // handleLoginData can pass the password to SetPwdActivity. Any old code is cleared
            // before the second login starts.
            case R.id.tv_commit:
                if (etFundId.getText() != null) {
                    fundId = etFundId.getText().toString();
                }
                if (etPwd.getText() != null) {
                    password = etPwd.getText().toString();
                }
                clearVerifyCode();
                presenter.secondLogin(fundId, password, accountType);
                showLoading();
                break;
            case R.id.iv_show1:
                togglePasswordVisibility(ivShow1, etPwd);
                break;
            case R.id.fingerprint_img:
                startFingerprintVerify();
                break;
        }
    }

    /**
     * A selected icon means the password is shown. Each call flips the selected state, the icon
     * and the transformation, then puts the cursor at the end of the text.
     */
    private void togglePasswordVisibility(ImageView ivShow, ClearEditText editText) {
        if (ivShow.isSelected()) {
            ivShow.setSelected(false);
            ivShow.setImageResource(2131232508);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ivShow.setSelected(true);
            ivShow.setImageResource(2131232509);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * i is 0 from the resend button and from handleLoginData, and 1 from the voice-code link. Only
     * 0 shows the loading indicator; i is passed to verifyDevice unchanged.
     */
    private void requestVerifyCode(String fundId, int i) {
        if (i == 0) {
            showLoading("请求验证码");
        }
        presenter.verifyDevice(UserSession.getUserTokenOrDeviceToken(), fundId, accountType, i);
    }

    /**
     * Shared by the code-login result and the fingerprint result, so both follow the same device
     * check and password-change rules.
     */
    private void handleLoginData(TjzLoginBean.DataBean data) {
        validDevice = data.isValidDevice();
        resetVerifyUi();
        // An unverified device gets a code request and stops here. Entering the code later runs
        // presenter.login, whose result returns to this method.
        if (!validDevice) {
            requestVerifyCode(etFundId != null && etFundId.getText() != null ? etFundId.getText().toString() : "", 0);
            return;
        }

        // Same branch as in showSecondLoginSuccess: a forced change saves the account only after
        // the new password is set, and otherwise the session is stored only when a listener is
        // attached.
        if (data.isForceChangePwd()) {
            SetPwdActivity.launch(baseActivity, data.getFundAccountId(), data.getFundAccountType(), password, new SetPwdActivity.SetPwdResultListener() {
                @Override
                public void onPwdSet() {
                    AccountActions.saveAccount(data.getFundAccountId(), data.getFundAccountType(), data.getTradeToken(), data.getFullFundAccountId());
                    AccountActions.jumpToMainTab(baseActivity, 3);
                }
            });
        } else {
            if (listener != null) {
                CacheUtils.TjzCache.setTjzLogin(true);
                UserSession.setUnreadState(1, true);
                CacheUtils.TjzCache.setTjzLoginTime(System.currentTimeMillis());
                AccountActions.saveAccount(data.getFundAccountId(), data.getFundAccountType(), data.getTradeToken(), data.getFullFundAccountId());
                listener.onLoginSuccess();
            }
        }
    }

    /**
     * Shows the fingerprint panel and hides the password panel. The prompt starts automatically
     * only once per instance, and only when verifyMode is false.
     */
    public void showFingerprintLogin() {
        if (groupFingerprintLogin != null) {
            groupFingerprintLogin.setVisibility(View.VISIBLE);
            if (!fingerprintPrompted && !verifyMode) {
                verifyMode = false;
                startFingerprintVerify();
                fingerprintPrompted = true;
            }
        }
        if (groupLogin != null) {
            groupLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Locks resend for 60 s. Resend becomes clickable again only in onFinish; onThresholdReached
     * reveals the voice-code entry, but only while the verify panel is on screen.
     */
    private void startCountdown() {
        if (downCountTV != null) {
            if (MyApplicationLike.isDayMode()) {
                downCountTV.setTextColor(StockUtils.getColorById(R.color.C906));
            } else {
                downCountTV.setTextColor(StockUtils.getColorById(R.color.C906_night));
            }
            // Resets the format, because onFinish replaces the text with a plain label.
            downCountTV.setFormat("重新获取(%ss)");
            // Resend stays unclickable until onFinish turns it back on.
            downCountTV.setClickable(false);
            downCountTV.start(60L, 60.0F, 10.0F);
            downCountTV.setOnFinish(new CountdownTextView.CountdownFinishListener() {
                @Override
                public void onFinish() {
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

                @Override
                public void onThresholdReached() {
                    // 倒计时到达设定时间后，在校验界面显示语音验证码入口
                    if (getVoiceVerificationCodeTV != null && groupVerify.isShown()) {
                        getVoiceVerificationCodeTV.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Starts a fingerprint prompt through the shared helper. An error falls back to the password
     * panel; a success returns a JSON login response that is checked before routing.
     */
    private void startFingerprintVerify() {
        if (fingerprintHelper == null) {
            fingerprintHelper = new FingerprintHelper(baseActivity, null, null);
        }
        fingerprintHelper.authenticate("", new InputListener() {

            @Override
            public void onError() {
                showPasswordLogin();
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onSuccess(String content) {
                TjzLoginBean bean = CommonDataParser.fromJson2(content, TjzLoginBean.class);
                // Unparsable JSON, a non-zero code or missing data ends the attempt silently, and
                // the fingerprint panel stays on screen.
                if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                    return;
                }
                TjzLoginBean.DataBean data = bean.getData();

                // An invalid fingerprint shows a message and ends the login here.
                if (!data.isValid()) {
                    fingerprintHelper.showFailure(1, "因密码变更等原因，指纹已失效");
                    return;
                }
                // Both the account id and the account type must be present before handleLoginData
                // runs; otherwise the attempt ends with no message.
                if (StringUtil.isEmpty(data.getFundAccountId()) || StringUtil.isEmpty(data.getFundAccountType())) {
                    return;
                }
                handleLoginData(data);
            }
        }, "entrance_type_login_fragment_tag");
    }

    /**
     * Focus is requested first so the input method attaches to this field. The always-visible
     * keyboard state set here lasts until setAdjustResize sets it to hidden.
     */
    public void showKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        // 弹出软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
        // 设置软键盘的模式：始终显示软键盘
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Runs only after a code has been sent to a known phone number: it opens the keyboard on the
     * code field and locks resend for the countdown.
     */
    private void showVerifyCodeInput() {
        showKeyboard(baseActivity, etVerifyCode);
        startCountdown();
    }

    /**
     * Hides loading in every case. Code 0 switches to the verification panel, and keyboard and
     * countdown start only when a phone number came back; any other code shows the server message
     * as a toast.
     */
    @Override
    public void showVerifyCode(TjzSendVerifyCodeBean data) {
        hideLoading();
        if (data == null || data.getData() == null) {
            return;
        }
        TjzSendVerifyCodeBean.DataBean dataBean = data.getData();
        if (data.getCode() == 0) {
            showVerifyGroup();
            tvTitle.setText("新设备校验");
            if (prePhoneNumberTV != null && !StringUtil.isEmpty(dataBean.getPhoneNo())) {
                // Link movement lets the spans in the phone hint react to touches.
                prePhoneNumberTV.setMovementMethod(LinkMovementMethod.getInstance());
                prePhoneNumberTV.setText(TextSpanBuilder.newBuilder("已发送验证码至 ")
                        .setForegroundColor(getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night))
                        .append(dataBean.getPhoneNo())
                        .setForegroundColor(getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night))
                        .build());
                showVerifyCodeInput();
            }
        } else {
            ToastTool.showToast(data.getMessage());
        }
    }

    /**
     * Pads the top view to the status-bar height so the content is not drawn under it.
     */
    private void adjustTopView() {
        StatusBarUtil.fitStatusBarHeight(vTop, baseActivity);
    }

    /**
     * Lets the host react to login completion and to the account switch or open-account buttons;
     * it is supplied through setListener.
     */
    public interface LoginActionListener {
        void onLoginSuccess();

        void onSwitchAccount();

        void onOpenAccount();
    }

    /**
     * Hides the verification panel and voice-code link, then shows the fingerprint panel only when
     * fingerprint login is turned on and the device supports biometrics; otherwise it shows the
     * password panel.
     */
    public void refreshLoginView() {
        if (groupVerify != null) {
            groupVerify.setVisibility(View.GONE);
            getVoiceVerificationCodeTV.setVisibility(View.GONE);
        }
        if (BiometricSupport.getInstance().isOpened(1) && SoterCore.isSupportBiometric(baseActivity, 1)) {
            showFingerprintLogin();
        } else {
            showPasswordLogin();
        }
    }

    /**
     * Leaves the verification panel as it is; callers that need it hidden go through
     * refreshLoginView.
     */
    public void showPasswordLogin() {
        if (groupLogin != null) {
            groupLogin.setVisibility(View.VISIBLE);
        }
        if (groupFingerprintLogin != null) {
            groupFingerprintLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the verification panel and hides both login panels, which makes isLoginGroupVisible
     * return false and keeps onFragmentResume from replacing the title.
     */
    public void showVerifyGroup() {
        if (groupVerify != null) {
            groupVerify.setVisibility(View.VISIBLE);
        }
        if (groupLogin != null) {
            groupLogin.setVisibility(View.GONE);
        }
        if (groupFingerprintLogin != null) {
            groupFingerprintLogin.setVisibility(View.GONE);
        }
    }
}
