/*
 * Changes the trade password, or, when opType is not zero, asks for a reset through the bound
 * email. launch passes op_type, and initData reads it to show either the password field group or
 * the email field group. In email mode initData also fetches the bound email to show as a hint.
 * Two text watchers make the confirm or verify button clickable only while every field they watch
 * has text. onClick validates the input and hands it to the presenter, which reports back through
 * setButtonState, onChangePwdSucceeded or onVerifyCodeSent. Both success dialogs leave the current
 * login through AccountActions when confirmed.
 */
package com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.change_pwd.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.auth.soter.core.SoterPaths;
import com.priroren.stock.data.entity.AccountInfoTJZBean;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract.ChangePwdPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.changepwd.contract.ChangePwdView;
import com.priroren.stock.fragment.trade.tjzaccount.changepwd.presenter.ChangePwdPresenterImpl;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.SimpleConfirmDialog;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.ui.component.popup.FilterPopupWindow;
import com.priroren.stock.util.PasswordValidator;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.soter.wrapper.SoterWrapperApi;

public class ChangePwdActivity extends SystemBasicSubActivity implements ChangePwdView, View.OnClickListener {

    /**
     * 账户类型弹窗的锚点
     */
    private View anchorView;
    /**
     * 返回按钮
     */
    private ImageView backButton;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 原密码明文/密文切换
     */
    private ImageView passwordToggle1;
    /**
     * 新密码明文/密文切换
     */
    private ImageView passwordToggle2;
    /**
     * 确认密码明文/密文切换
     */
    private ImageView passwordToggle3;
    /**
     * 原密码
     */
    private ClearEditText originalPwdEdit;
    /**
     * 新密码
     */
    private ClearEditText newPwdEdit;
    /**
     * 确认密码
     */
    private ClearEditText confirmPwdEdit;
    /**
     * 登录密码
     */
    private ClearEditText loginPwdEdit;
    /**
     * 邮箱
     */
    private ClearEditText emailEdit;
    /**
     * 账户类型选择
     */
    private TextView accountTypeText;
    /**
     * 确认按钮
     */
    private TextView confirmButton;
    /**
     * 验证按钮
     */
    private TextView verifyButton;
    /**
     * 邮箱提示
     */
    private TextView emailHintText;
    /**
     * 密码组
     */
    private Group passwordGroup;
    /**
     * 邮箱组
     */
    private Group emailGroup;
    /**
     * 修改密码成功提示
     */
    private SimpleConfirmDialog setPwdDialog;
    /**
     * OTP提示
     */
    private SimpleConfirmDialog otpDialog;

    /**
     * MVP控制器
     */
    private ChangePwdPresenter presenter = new ChangePwdPresenterImpl(this);
    /**
     * from intent
     */
    private int opType;
    /**
     * These are captured when verify is tapped. email is later shown inside the OTP dialog
     * message.
     */
    private String email = "";
    private String loginPwd = "";
    /**
     * 账户类型选择弹窗
     */
    private FilterPopupWindow accountTypePopup;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_change_pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, because setListeners and initData both use the views it finds.
        initView();
        setListeners();
        initData();
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        passwordToggle1.setOnClickListener(this);
        passwordToggle2.setOnClickListener(this);
        passwordToggle3.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        accountTypeText.setOnClickListener(this);

        // The three password fields share one watcher, and the email and login-password fields
        // share the other. Each watcher re-checks all of its fields on every edit, whichever field
        // changed.
        originalPwdEdit.addTextChangedListener(passwordWatcher);
        newPwdEdit.addTextChangedListener(passwordWatcher);
        confirmPwdEdit.addTextChangedListener(passwordWatcher);
        emailEdit.addTextChangedListener(emailWatcher);
        loginPwdEdit.addTextChangedListener(emailWatcher);
    }

    /**
     * An opType of 0 opens change mode; any other value opens email reset mode.
     */
    public static void launch(Context context, int opType) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        intent.putExtra("op_type", opType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * toggle密码明文显示/密文显示
     */
    private void togglePasswordVisible(ImageView imageView, ClearEditText editText) {
        // The icon's selected state records whether the field currently shows plain text. Each
        // call flips that state, the icon and the transformation method together, so the three
        // always agree.
        if (imageView.isSelected()) {
            imageView.setSelected(false);
            imageView.setImageResource(2131232508);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imageView.setSelected(true);
            imageView.setImageResource(2131232509);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // The cursor is moved back to the end of the text after the transformation change.
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * 监听密码输入文本
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each eye icon is visible only while its own field has text.
            passwordToggle1.setVisibility(!TextUtils.isEmpty(originalPwdEdit.getText()) ? View.VISIBLE : View.GONE);
            passwordToggle2.setVisibility(!TextUtils.isEmpty(newPwdEdit.getText()) ? View.VISIBLE : View.GONE);
            passwordToggle3.setVisibility(!TextUtils.isEmpty(confirmPwdEdit.getText()) ? View.VISIBLE : View.GONE);

            // The confirm button is made unclickable while any of the three password fields is
            // empty. A field with only spaces counts as non-empty here.
            if (TextUtils.isEmpty(originalPwdEdit.getText())
                    || TextUtils.isEmpty(newPwdEdit.getText())
                    || TextUtils.isEmpty(confirmPwdEdit.getText())) {
                confirmButton.setBackgroundResource(2131232952);
                confirmButton.setClickable(false);
            } else {
                confirmButton.setBackgroundResource(2131232951);
                confirmButton.setClickable(true);
            }
        }
    };

    /**
     * 监听验证输入文本
     */
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // The verify button follows the same rule as confirm, but for the email and
            // login-password fields.
            if (TextUtils.isEmpty(emailEdit.getText()) || TextUtils.isEmpty(loginPwdEdit.getText())) {
                verifyButton.setClickable(false);
                verifyButton.setBackgroundResource(2131232952);
            } else {
                verifyButton.setClickable(true);
                verifyButton.setBackgroundResource(2131232951);
            }
        }
    };

    /**
     * 更新账户类型
     */
    private void updateAccountType() {
        // A cached reset account type equal to "2002" shows the first label. Any other value,
        // including null, shows the second label.
        if ("2002".equals(TjzCache.getResetPwdTjzAccountType())) {
            accountTypeText.setText("融资账户");
        } else {
            accountTypeText.setText("现金账户");
        }
    }

    /**
     * 显示密码组
     */
    private void showPasswordGroup() {
        passwordGroup.setVisibility(View.VISIBLE);
        emailGroup.setVisibility(View.GONE);
    }

    /**
     * 显示邮箱组
     */
    private void showEmailGroup() {
        // The three eye icons are hidden here explicitly. showPasswordGroup leaves their
        // visibility to the password watcher.
        passwordGroup.setVisibility(View.GONE);
        emailGroup.setVisibility(View.VISIBLE);
        passwordToggle1.setVisibility(View.GONE);
        passwordToggle2.setVisibility(View.GONE);
        passwordToggle3.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Text and hint colours are set again on every resume from the current day or night mode.
        // updateAccountType also runs here, so the label picks up a cached account type changed
        // while the screen was paused.
        if (MyApplicationLike.isDayMode()) {
            originalPwdEdit.setTextColor(StockUtils.getColorById(R.color.C905));
            newPwdEdit.setTextColor(StockUtils.getColorById(R.color.C905));
            confirmPwdEdit.setTextColor(StockUtils.getColorById(R.color.C905));
            emailEdit.setTextColor(StockUtils.getColorById(R.color.C905));
            loginPwdEdit.setTextColor(StockUtils.getColorById(R.color.C905));

            originalPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.C904_skin));
            newPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.C904_skin));
            confirmPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.C904_skin));
            emailEdit.setHintTextColor(StockUtils.getColorById(R.color.C904_skin));
            loginPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.C904_skin));
        } else {
            originalPwdEdit.setTextColor(StockUtils.getColorById(R.color.C905_night));
            newPwdEdit.setTextColor(StockUtils.getColorById(R.color.C905_night));
            confirmPwdEdit.setTextColor(StockUtils.getColorById(R.color.C905_night));
            emailEdit.setTextColor(StockUtils.getColorById(R.color.C905_night));
            loginPwdEdit.setTextColor(StockUtils.getColorById(R.color.C905_night));

            originalPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.C906_night));
            newPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.C906_night));
            confirmPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.C906_night));
            emailEdit.setHintTextColor(StockUtils.getColorById(R.color.C906_night));
            loginPwdEdit.setHintTextColor(StockUtils.getColorById(R.color.C906_night));
        }
        updateAccountType();
    }

    @Override
    public void netChanged(boolean isAvailable) {

    }

    @Override
    protected void refreshData() {

    }

    private boolean isValidLength(CharSequence s) {
        // The bounds are inclusive: 7 characters fails, 8 or 15 passes, and 16 fails.
        return s.length() >= 8 && s.length() <= 15;
    }

    private void initData() {
        if (getIntent() != null) {
            // A missing extra reads as 0, which selects change mode.
            opType = getIntent().getIntExtra("op_type", 0);
        }
        if (opType == 0) {
            showPasswordGroup();
            titleText.setText(StockUtils.getStringById(R.string.modify_trade_password_title));
        } else {
            showEmailGroup();
            titleText.setText(StockUtils.getStringById(R.string.reset_trade_password_title));
            //获取绑定邮箱
            ScreenRouter.fetchAccountInfo(new DayTradeView() {
                @Override
                public void showData(Object data) {
                    if (data instanceof AccountInfoTJZBean.DataBean) {
                        AccountInfoTJZBean.DataBean dataBean = (AccountInfoTJZBean.DataBean) data;
                        emailHintText.setText(SpanTextUtils.newBuilder("当前绑定邮箱为 ")
                                .color(getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night))
                                .append(dataBean.getEmailEx())
                                .color(getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night))
                                .build());
                    }
                }
            });
        }
    }

    private void initView() {
        anchorView = findViewById(R.id.anchor_view);

        backButton = (ImageView) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.title_text);
        passwordToggle1 = (ImageView) findViewById(R.id.password_toggle_1);
        passwordToggle2 = (ImageView) findViewById(R.id.password_toggle_2);
        passwordToggle3 = (ImageView) findViewById(R.id.password_toggle_3);
        originalPwdEdit = (ClearEditText) findViewById(R.id.original_pwd_edit);
        newPwdEdit = (ClearEditText) findViewById(R.id.new_pwd_edit);
        confirmPwdEdit = (ClearEditText) findViewById(R.id.confirm_pwd_edit);
        loginPwdEdit = (ClearEditText) findViewById(R.id.login_pwd_edit);
        emailEdit = (ClearEditText) findViewById(R.id.email_edit);
        passwordGroup = (Group) findViewById(R.id.password_group);
        emailGroup = (Group) findViewById(R.id.email_group);
        accountTypeText = (TextView) findViewById(R.id.account_type_text);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        verifyButton = (TextView) findViewById(R.id.verify_button);
        emailHintText = (TextView) findViewById(R.id.email_hint_text);
    }

    @Override
    public void setButtonState(int state) {
        hideLoading();
        // A state of 1 shows the failure dialog. Any other state only closes the loading dialog.
        if (state == 1) {
            showFailueDialog("验证失败", this);
        }
    }

    @Override
    public void onChangePwdSucceeded() {
        hideLoading();
        // The dialog is built once and reused. Confirming it logs out through AccountActions with
        // the flag set to true.
        if (setPwdDialog == null) {
            setPwdDialog = new SimpleConfirmDialog(this);
            setPwdDialog.setMessage(StockUtils.getStringById(R.string.modify_trade_password_success));
            setPwdDialog.setListener(new SimpleConfirmDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    AccountActions.logoutAndNavigate(ChangePwdActivity.this, 2, true);
                }
            });
        }
        setPwdDialog.show();


    }

    @Override
    public void onVerifyCodeSent() {
        hideLoading();
        // Only the dialog and its listener are built once. The message below is rebuilt on every
        // call, so it always shows the email from the latest verify tap.
        if (otpDialog == null) {
            otpDialog = new SimpleConfirmDialog(this);
            otpDialog.setListener(new SimpleConfirmDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // 清除指纹授权后退出当前登录
                    SoterWrapperApi.removeAuthKeyByScene(SoterPaths.authKeyScene);
                    BiometricSupport.getInstance().setFingerprintEnabled(ChangePwdActivity.this, false, 1);
                    // The stored fingerprint prompt list is reset to an empty string.
                    PreferenceStore.saveStringValue(ChangePwdActivity.this, "show_open_fingerprint_user_id_tjz_list", "");
                    // When the cached login flag is set, it is cleared before logoutAndNavigate
                    // runs. Otherwise the code only jumps to the main tab, passing 2.
                    if (TjzCache.isTjzLogin()) {
                        TjzCache.setTjzLogin(false);
                        AccountActions.logoutAndNavigate(ChangePwdActivity.this, 2, false);
                    } else {
                        AccountActions.jumpToMainTab(ChangePwdActivity.this, 2);
                    }
                }
            });
        }

        otpDialog.setMessage(SpanTextUtils.newBuilder("\u60a8\u7684\u4e00\u6b21\u6027\u767b\u5f55\u5bc6\u7801(OTP)\n\u5df2\u7ecf\u53d1\u9001\u81f3\u60a8\u7ed1\u5b9a\u7684\u90ae\u7bb1(")
                .append(email)
                .color(StockUtils.getColorById(R.color.C901))
                .append(")\uff0c\u7cfb\u7edf\u5c06\u9000\u51fa\u60a8\u7684\u767b\u5f55\u3002\u8bf7\u4f7f\u7528\u60a8\u7684\u4e00\u6b21\u6027\u5bc6\u7801\u767b\u5f55\u540e\u91cd\u65b0\u8bbe\u7f6e\u4ea4\u6613\u5bc6\u7801")
                .color(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.login_907 : R.color.login_907_night))
                .build());

        otpDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button://返回
                finish();
                break;
            case R.id.password_toggle_1:
                togglePasswordVisible(passwordToggle1, originalPwdEdit);
                break;
            case R.id.password_toggle_2:
                togglePasswordVisible(passwordToggle2, newPwdEdit);
                break;
            case R.id.password_toggle_3:
                togglePasswordVisible(passwordToggle3, confirmPwdEdit);
                break;
            case R.id.account_type_text:
                // The popup is built once. Its selection callback only re-reads the cached account
                // type through updateAccountType.
                if (accountTypePopup == null) {
                    accountTypePopup = new FilterPopupWindow(ChangePwdActivity.this);
                    accountTypePopup.setOutsideTouchable(true);

                    accountTypePopup.setListener(new FilterPopupWindow.OnFilterSelectListener() {
                        @Override
                        public void onModeSelected(int mode) {
                            updateAccountType();
                        }

                        @Override
                        public void onVisibilityChanged(boolean show) {

                            // The label is unclickable while the popup is showing. It becomes
                            // clickable again only 100 ms after the popup hides. The arrow
                            // drawable on the label changes with the popup's visibility.
                            if (!show) {
                                accountTypeText.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        accountTypeText.setClickable(true);
                                    }
                                }, 100);
                            } else {
                                accountTypeText.setClickable(false);
                            }
                            accountTypeText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, show ? 2131232457 : 2131232456, 0);
                        }
                    });
                }

                // Posting waits until the anchor has been laid out, so getWidth returns its
                // measured width. For example, with a 300 px anchor at 3x density, the popup is
                // 330 px wide and shifted 15 px left, so it overhangs 15 px on each side.
                anchorView.post(new Runnable() {
                    @Override
                    public void run() {
                        accountTypePopup.setWidth(anchorView.getWidth() + DensityUtil.dp2px(10.0F));
                        accountTypePopup.showAsDropDown(anchorView, -DensityUtil.dp2px(5.0F), -DensityUtil.dp2px(5.0F));
                    }
                });
                break;
            case R.id.confirm_button://确认按钮
                // Focus is cleared from all three fields before their text is checked.
                originalPwdEdit.clearFocus();
                newPwdEdit.clearFocus();
                confirmPwdEdit.clearFocus();
                if (originalPwdEdit.getText() == null || newPwdEdit.getText() == null || confirmPwdEdit.getText() == null) {
                    ToastTool.showToast("输入内容不能为空");
                    return;
                }


                // The checks run in order: length, strength, then match. The first check that
                // fails shows a toast and returns without a request. The length and strength
                // checks apply to all three fields, including the original password.
                if (!isValidLength(originalPwdEdit.getText())
                        || !isValidLength(newPwdEdit.getText())
                        || !isValidLength(confirmPwdEdit.getText())) {
                    ToastTool.showToast("\u5bc6\u7801\u5fc5\u987b\u57288\uff5e15\u4e2a\u5b57\u7b26\u5185");
                    return;
                }
                if (!PasswordValidator.isStrongPassword(originalPwdEdit.getText().toString())
                        || !PasswordValidator.isStrongPassword(newPwdEdit.getText().toString())
                        || !PasswordValidator.isStrongPassword(confirmPwdEdit.getText().toString())) {
                    ToastTool.showToast("\u5bc6\u7801\u5fc5\u987b\u81f3\u5c11\u542b\u6709\u4e00\u4e2a\u5927\u5199\u5b57\u6bcd\u548c\u6570\u5b57\u3002");
                    return;
                }
                if (!TextUtils.equals(newPwdEdit.getText(), confirmPwdEdit.getText())) {
                    ToastTool.showToast("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4,\u8bf7\u786e\u8ba4\u540e\u91cd\u65b0\u8f93\u5165");
                    return;
                }
                showLoadingDialog("\u5bc6\u7801\u4fee\u6539\u4e2d...", this);
                // The confirm field's text is sent as the new password. After the match check
                // above, it equals the new-password field.
                presenter.changePwd(originalPwdEdit.getText().toString(), confirmPwdEdit.getText().toString());
                break;
            case R.id.verify_button: //验证按钮
                if (emailEdit.getText() == null) {
                    return;
                }
                //判断email输入是否正确
                if (PasswordValidator.isValidEmail(emailEdit.getText())) {
                    showLoadingDialog("\u4fe1\u606f\u9a8c\u8bc1\u4e2d...", this);
                    // email is stored before the request starts, so onVerifyCodeSent can put it
                    // into the OTP message.
                    email = emailEdit.getText().toString();
                    loginPwd = loginPwdEdit.getText().toString();
                    // When the cached reset account type is null or empty, "2001" is sent instead.
                    presenter.requestVerifyCode(loginPwd, email,
                            TextUtils.isEmpty(TjzCache.getResetPwdTjzAccountType()) ? "2001" : TjzCache.getResetPwdTjzAccountType());
                } else {
                    ToastTool.showToast("邮箱格式不正确");
                }
                break;
            default:
                break;
        }
    }
}
