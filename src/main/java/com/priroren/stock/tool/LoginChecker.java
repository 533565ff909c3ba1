/*
 * Shows the trade-login dialogs and carries a login through to a saved trade account.
 * startTradeLogin tries fingerprint login when biometrics are enabled and falls back to
 * showPasswordDialog, which logs in the cached account; showAccountLoginDialog takes an account, a
 * password and a cash or credit type. Each login reply is parsed as TjzLoginBean. An unverified
 * device opens showSmsVerifyDialog, whose code goes on through SmsInputWatcher and
 * SecondLoginCallback; in the password and fingerprint paths a forced password change launches
 * SetPwdActivity and saves the account when it completes; otherwise the account is saved and
 * logged in and the caller's InputListener gets onSuccess. A failed reply opens showErrorDialog,
 * whose retry opens the password dialog, or the account dialog when that one failed. Both login
 * dialogs share a valid-time list that writes the chosen minutes to CacheUtils for the next
 * request.
 */
package com.priroren.stock.tool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.fingerprint.auth.FingerprintHelper;
import com.priroren.stock.data.entity.AccountH5ConfigData;
import com.priroren.stock.data.entity.ValidTimeListData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzLoginBean;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzSendVerifyCodeBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.change_pwd.view.ChangePwdActivity;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.set_pwd.view.SetPwdActivity;
import com.priroren.stock.ui.adapter.ValidTimeAdapter;
import com.priroren.stock.ui.keyboard.KeyboardHelper;
import com.priroren.stock.ui.component.CountdownTextView;
import com.priroren.stock.ui.component.Shadow;
import com.priroren.stock.ui.component.edittext.SmartEditText;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.SpanTextUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.bramevan.library.widget.glide.ImagePlaceholder;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 交易登录相关弹框工具类
 */
public class LoginChecker {

    /**
     * 跳转到交易登录页面
     *
     * @param activity         当前活动，用于启动界面
     * @param inputListener    输入监听器，用于处理用户输入事件
     */
    public static void startTradeLogin(final SystemBasicActivity activity, final InputListener inputListener) {
        // Fingerprint login is only attempted while BiometricSupport reports it enabled;
        // otherwise, and whenever the fingerprint helper reports onError, the password dialog is
        // shown with the same listener.
        if (BiometricSupport.getInstance().isEnabled(1)) {
            final FingerprintHelper fingerprintHelper = new FingerprintHelper(activity, null, null);
            // The anonymous listener turns the fingerprint helper's callbacks into login steps,
            // and passes only onSuccess, onDismiss and onCancel on to the caller's inputListener.
            fingerprintHelper.authenticate("", new InputListener() {
                @Override
                public void onInputChanged(EditText etMain, EditText etOther) {
                    // Input changes go to ListenerNotifier with this wrapper as the source, not
                    // with inputListener.
                    ListenerNotifier.notifyInput(this, etMain, etOther);
                }

                // The no-argument success does nothing; every login decision is made in
                // onSuccess(String) from the reply text.
                @Override
                public void onSuccess() {

                }

                @Override
                public void onSuccess(String response) {
                    // A failed parse or an error response shows an error dialog whose retry
                    // button opens the password dialog.
                    TjzLoginBean tjzSendVerifyCodeBean = CommonDataParser.fromJson2(response, TjzLoginBean.class);
                    // A null bean shows the generic retry text; a bean with a non-zero code or no
                    // data shows the server's own message.
                    if (tjzSendVerifyCodeBean == null || tjzSendVerifyCodeBean.getCode() != 0 || tjzSendVerifyCodeBean.getData() == null) {
                        showErrorDialog(activity, tjzSendVerifyCodeBean == null ? "请求错误请重试" : tjzSendVerifyCodeBean.getMessage(), inputListener, false);
                        return;
                    }
                    if (tjzSendVerifyCodeBean.getCode() == 0 && tjzSendVerifyCodeBean.getData() != null) {
                        TjzLoginBean.DataBean dataBean = tjzSendVerifyCodeBean.getData();
                        // Both the fund account id and type are needed to save the account below,
                        // so a reply missing either is treated like a failed request.
                        if (StockCommonUtils.isEmpty(dataBean.getFundAccountId()) || StockCommonUtils.isEmpty(dataBean.getFundAccountType())) {
                            showErrorDialog(activity, "请求错误请重试", inputListener, false);
                            return;
                        }
                        // An invalid fingerprint shows a message and ends the login here.
                        if (!dataBean.isValid()) { // 指纹失效
                            fingerprintHelper.showFailure(1, "因密码变更等原因，指纹已失效");
                            return;
                        }
                        if (!dataBean.isValidDevice()) { // 弹出验证码 校验成功后保存 token
                            // The SMS dialog gets an empty password and the account id and type
                            // cached in StockUtils, not the ids in this reply. A later forced
                            // change in SecondLoginCallback therefore passes an empty password to
                            // SetPwdActivity.
                            showSmsVerifyDialog(activity, inputListener, "", StockUtils.getFundAccountId2(), StockUtils.getAccountType2());
                        } else if (dataBean.isForceChangePwd()) {
                            // 验证设备成功 跳转设置密码页面
                            SetPwdActivity.launch(activity, dataBean.getFundAccountId(), dataBean.getFundAccountType(), "", () -> {
                                // Runs only once SetPwdActivity reports completion. The reply's
                                // account and token are stored with saveAccount, not
                                // saveAccountAndLogin, and this branch leaves the unread state
                                // untouched.
                                AccountActions.saveAccount(dataBean.getFundAccountId(),
                                        dataBean.getFundAccountType(),
                                        dataBean.getTradeToken(), dataBean.getFullFundAccountId());
                                if (inputListener != null) {
                                    inputListener.onSuccess();
                                }
                                // The callback can arrive after the activity has gone, so
                                // hideLoading is skipped for a finishing or destroyed activity.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    activity.hideLoading();
                                }
                            });
                        } else { // 验证成功 并保存 token 通知父类
                            UserSession.setUnreadState(1, true);
                            // The ids saved are the ones from the reply, together with its trade
                            // token and full fund account id; onSuccess is called after they are
                            // handed to saveAccountAndLogin.
                            AccountActions.saveAccountAndLogin(dataBean.getFundAccountId(),
                                    dataBean.getFundAccountType(), dataBean.getTradeToken(), dataBean.getFullFundAccountId());
                            if (inputListener != null) {
                                inputListener.onSuccess();
                            }
                        }
                    }

                }

                @Override
                public void onDismiss() {
                    // Dismiss and cancel are passed on to the caller's inputListener.
                    if (inputListener != null) {
                        inputListener.onDismiss();
                    }
                }

                @Override
                public void onCancel() {
                    if (inputListener != null) {
                        inputListener.onCancel();
                    }
                }

                @Override
                public void onError() {
                    showPasswordDialog(activity, inputListener);
                }
            }, "entrance_type_dialog_tag");
        } else {
            showPasswordDialog(activity, inputListener);
        }
    }

    /**
     * 展示账户密码登录方式
     *
     * @param activity 当前活动，用于启动界面
     */
    public static Dialog showAccountLoginDialog(final SystemBasicActivity activity, final InputListener inputListener) {
        // Logs in any account from a typed account number, password and type. Unlike
        // showPasswordDialog, this dialog stays cancelable with the back key, and its dismiss
        // listener reports onInputChanged with both fields rather than onDismiss.
        View childView = LayoutInflater.from(activity).inflate(R.layout.dialog_login_trade, null);
        final Dialog dialog = new Dialog(activity, R.style.DefaultDialogStyle);
        // Any exception while wiring the views is printed and swallowed, and the dialog is
        // returned either way.
        try {
            // 现金账户
            final String[] accountType = {"2001"};

            dialog.setContentView(childView);

            ImageView ivLogo = childView.findViewById(R.id.iv_logo_login_trade);
            ImageView ivClose = childView.findViewById(R.id.iv_close_login_trade);
            TextView tvConfirmLogin = childView.findViewById(R.id.tv_confirm_trading);
            EditText inputPwdView = childView.findViewById(R.id.et_password_login);
            TextView tvTimeTwo = (TextView) childView.findViewById(R.id.tv_time_login);
            RecyclerView rcTime = (RecyclerView) childView.findViewById(R.id.rc_time_dialog_login_trade);
            EditText etAccount = (EditText) childView.findViewById(R.id.et_account_login);
            TextView tvCashAccount = (TextView) childView.findViewById(R.id.tv_cash_account);
            ImageView ivDownAccount = (ImageView) childView.findViewById(R.id.iv_down_account);
            TextView tvForgetPwd = (TextView) childView.findViewById(R.id.tv_forgetpwd);
            Shadow viewShadow = childView.findViewById(R.id.view_shadow);
            TextView tvTabCash = (TextView) childView.findViewById(R.id.tv_tab_cash_account);
            TextView tvTabCredit = (TextView) childView.findViewById(R.id.tv_tab_credit_account);

            // The dropdown arrow and the account label both toggle the type chooser; a tab picks
            // its type and closes it.
            ShadowClickListener chooserClick = new ShadowClickListener(accountType, viewShadow, tvCashAccount, tvTabCash, tvTabCredit);
            tvCashAccount.setOnClickListener(chooserClick);
            ivDownAccount.setOnClickListener(chooserClick);
            tvTabCash.setOnClickListener(chooserClick);
            tvTabCredit.setOnClickListener(chooserClick);
            // Forgot-password opens ChangePwdActivity but leaves this dialog open, unlike the
            // error dialog's forgot-password, which dismisses.
            tvForgetPwd.setOnClickListener(view -> {
                ChangePwdActivity.launch(activity, 1);
            });
            // accountType is a one-element array so the chooser clicks and the confirm handler
            // share one mutable selection. It starts as "2001", so the first render highlights the
            // cash tab and labels the account as cash.
            updateAccountTabs(accountType[0], tvCashAccount, tvTabCash, tvTabCredit);

            inputPwdView.setTransformationMethod(new DotPasswordTransformation());

            // The label starts from the cached effect time, e.g. a cached 30 shows "30分钟内有效"; the
            // list below is checked from the same value.
            int effectTime = CacheUtils.getEffectTime();
            tvTimeTwo.setText(String.format("%s分钟内有效", effectTime));

            tvConfirmLogin.setOnClickListener(v -> {
                String password, accountId;
                // Both fields must be filled; if either is empty, only a toast appears and no
                // request is sent.
                if (inputPwdView == null || StockCommonUtils.isEmpty(inputPwdView.getText().toString())
                    || etAccount == null || StockCommonUtils.isEmpty(etAccount.getText().toString())) {
                    ToastTool.showToast("请输入账户密码");
                    return;
                }
                // Loading is shown only while the activity is alive; showPasswordDialog shows it
                // without this check.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.showLoadingDialog("处理中", activity);
                }
                password = inputPwdView.getText().toString();
                accountId = etAccount.getText().toString();
                // Any type other than "2001" is sent as "2002", so the request carries only one of
                // the two values the chooser can set.
                String cacheAccountType = accountType[0].equals("2001") ? "2001" : "2002";
                // The effect time is read again here rather than reusing effectTime, so a choice
                // made in the valid-time list before confirming is what gets sent. The flag before
                // the callback is fixed at true, where showPasswordDialog passes
                // CacheUtils.isNotLoginSuccessAccount.
                ScreenRouter.requestPostOrder(accountId, password, cacheAccountType, AppEnvironment.clientType, AppEnvironment.getClientVersion(),
                        CacheUtils.getEffectTime(), UserSession.isLoggedIn(),
                        true, new DayTradeView() {
                            @Override
                            public void showMessage(String message) {
                                TjzLoginBean tjzSendVerifyCodeBean = CommonDataParser.fromJson2(message, TjzLoginBean.class);
                                // A null bean, a non-zero code and missing data all fall to the
                                // error dialog; only a full success reply is examined further.
                                if (tjzSendVerifyCodeBean != null
                                    && tjzSendVerifyCodeBean.getCode() == 0
                                    && tjzSendVerifyCodeBean.getData() != null) {
                                    TjzLoginBean.DataBean dataBean = tjzSendVerifyCodeBean.getData();
                                    if (!dataBean.isValidDevice()) { // 弹出验证码 校验成功后保存 token
                                        // The typed password, account and chosen type go to the
                                        // SMS dialog, so the second login step runs for the
                                        // account just entered, not the cached one.
                                        showSmsVerifyDialog(activity, inputListener, password, accountId, cacheAccountType);
                                    } else { // 验证成功 并保存 token 通知父类
                                        // This dialog has no forced-password-change branch: any
                                        // valid device saves and logs in the account from the
                                        // reply straight away.
                                        UserSession.setUnreadState(1, true);
                                        AccountActions.saveAccountAndLogin(dataBean.getFundAccountId(),
                                                dataBean.getFundAccountType(), dataBean.getTradeToken(), dataBean.getFullFundAccountId());
                                        if (inputListener != null) {
                                            inputListener.onSuccess();
                                        }
                                    }
                                } else {
                                    // Passing true makes the error dialog's retry reopen this
                                    // account dialog rather than the password dialog.
                                    showErrorDialog(activity, tjzSendVerifyCodeBean == null ? "请求错误请重试" : tjzSendVerifyCodeBean.getMessage(), inputListener, true);
                                }
                                // The login dialog closes after every reply, success or not. That
                                // dismissal fires the listener set below, which reports
                                // onInputChanged with both fields.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    activity.hideLoading();
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void showError(Throwable throwable) {
                                // On a request error the dialog only closes; no error dialog
                                // appears, and the caller hears nothing beyond the dismiss
                                // listener.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    activity.hideLoading();
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void showToast(String t) {
                                // The toast text is not displayed here; this callback only ends
                                // loading and closes the dialog.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    activity.hideLoading();
                                    dialog.dismiss();
                                }
                            }
                        });
            });
            // Tapping the time label swaps the login panel for the valid-time list in the same
            // dialog; the cancel button below swaps back without changing the cache.
            tvTimeTwo.setOnClickListener(v -> {
                childView.findViewById(R.id.login_view).setVisibility(View.GONE);
                childView.findViewById(R.id.layout_valid_time).setVisibility(View.VISIBLE);
            });
            childView.findViewById(R.id.tv_cancel_set_time).setOnClickListener(v -> {
                childView.findViewById(R.id.login_view).setVisibility(View.VISIBLE);
                childView.findViewById(R.id.layout_valid_time).setVisibility(View.GONE);
            });
            // 初始化RecyclerView
            rcTime.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter shows five fixed choices: 15, 30, 60, 120 and 180 minutes. Each row's
            // validTimeMinutesValue is what gets cached.
            final ValidTimeAdapter openTypeAdapter = new ValidTimeAdapter();
            rcTime.setAdapter(openTypeAdapter);
            // 更新控件显示
            final List<ValidTimeListData> datas = new ArrayList<>();
            // 15 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("15分钟内有效", 15, false)));
            // 30 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("30分钟内有效", 30, false)));
            // 60 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("60分钟内有效", 60, false)));
            // 120 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("120分钟内有效", 120, false)));
            // 180 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("180分钟内有效", 180, false)));
            //显示默认值
            selectValidTimeInDialog(effectTime, datas, openTypeAdapter);
            // 对返回的 RecyclerView 进行点击监听
            openTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // A tap checks the row and stores its minutes in CacheUtils at once, so the cache
                // changes even if the dialog is then closed without logging in. For example,
                // tapping the 60 row caches 60; 100 ms later the label reads "60分钟内有效" and the
                // login panel returns.
                ValidTimeListData validTimeListData = openTypeAdapter.getItem(position);
                if (validTimeListData == null) return;
                selectValidTimeInDialog(validTimeListData.validTimeMinutesValue, datas, openTypeAdapter);
                CacheUtils.setEffectTime(validTimeListData.validTimeMinutesValue);
                // new Handler() binds to the calling thread's Looper, here the main thread
                // delivering the click, so the delayed update runs on the UI thread.
                new Handler().postDelayed(() -> {
                    // 更新有效时间的显示内容
                    tvTimeTwo.setText(String.format("%s分钟内有效", validTimeListData.validTimeMinutesValue));
                    // 显示登录视图并隐藏时间选择
                    childView.findViewById(R.id.login_view).setVisibility(View.VISIBLE);
                    childView.findViewById(R.id.layout_valid_time).setVisibility(View.GONE);
                }, 100);
            });

            // Close dismisses only while the activity is not finishing but reports onCancel either
            // way; when it does dismiss, the dismiss listener also reports onInputChanged.
            ivClose.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                if (inputListener != null) {
                        inputListener.onCancel();
                    }
            });

            // The logo URL comes from the application's H5 config: the day-mode URL in day mode,
            // the black variant otherwise. Without a loaded config, neither URL is taken from it,
            // and R.mipmap.logo is given to the loader as the placeholder resource.
            AccountH5ConfigData accountH5ConfigData = MyApplicationLike.getInstance().accountH5ConfigData;
            String sLogoImg = "";
            String sLogoImgBlack = "";
            if (accountH5ConfigData != null) {
                sLogoImg = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrl();
                sLogoImgBlack = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrlBlack();
            }
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                .context(ivLogo.getContext())
                .url(MyApplicationLike.isDayMode() ? sLogoImg : sLogoImgBlack)
                .imageView(ivLogo)
                .placeholder(ImagePlaceholder.NONEHOLDER)
                .placeholderResId(R.mipmap.logo)
                .build());
            activity.getResources().getDisplayMetrics();
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Every dismissal, including those after a login reply, hands both EditTexts to
            // onInputChanged; this dialog never reports onDismiss.
            dialog.setOnDismissListener(dialogInterface -> {
                if (inputListener != null) {
                    inputListener.onInputChanged(etAccount, inputPwdView);
                }
            });
            dialog.show();
            // Focus and the soft keyboard are requested 300 ms after show(), once the dialog
            // window is up; the keyboard is opened through KeyboardHelper.
            etAccount.postDelayed(() -> {
                etAccount.requestFocus();
                KeyboardHelper.showSoftInput(activity, etAccount);
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 显示错误提示 Dialog
     */
    public static Dialog showErrorDialog(final SystemBasicActivity activity, String errorMessage, final InputListener inputListener, final boolean showAccountLogin) {
        // Non-cancelable: the back key does nothing, and the only ways out are retry and
        // forgot-password, both of which dismiss it. The title view carries errorMessage.
        View childView = LayoutInflater.from(activity).inflate(R.layout.dialog_login_trade_error, null);
        final Dialog dialog = new Dialog(activity, R.style.DefaultDialogStyle);
        try {
            dialog.setContentView(childView);
            dialog.setCancelable(false);

            TextView title = (TextView) childView.findViewById(R.id.title);
            TextView tvConfirm = (TextView) childView.findViewById(R.id.tv_try_again);
            TextView tvForgetPwd = (TextView) childView.findViewById(R.id.tv_forgetpwd);
            title.setText(errorMessage);
            // showAccountLogin decides what retry opens: true reopens showAccountLoginDialog,
            // false opens showPasswordDialog. The new dialog is shown before this one is
            // dismissed.
            tvConfirm.setOnClickListener(view -> {
                if (showAccountLogin) {
                    showAccountLoginDialog(activity, inputListener);
                } else {
                    showPasswordDialog(activity, inputListener);
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            });
            // Forgot-password launches ChangePwdActivity and closes this dialog, leaving the login
            // unfinished; inputListener is not called.
            tvForgetPwd.setOnClickListener(view -> {
                ChangePwdActivity.launch(activity, 1);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            });

            activity.getResources().getDisplayMetrics();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * Confirm callback for showConfirmDialog and showMessageDialog; it fires only from the
     * confirming view, never from the left dismiss button.
     */
    public interface DialogClickListener {
        void onDialogClick();
    }

    /**
     * 弹出一般确认框 外链类型
     *
     * @param activity 当前活动
     */
    public static Dialog showConfirmDialog(final SystemBasicActivity activity, String title, String message, String url, final DialogClickListener dialogClickListener) {
        // Non-cancelable confirm dialog whose content text is the tappable link: a tap opens url
        // through ScreenRouter.openWebUrl, then calls the listener, then dismisses. The title
        // argument goes into the view with id tv_dialog_title; the left button only dismisses.
        View childView = LayoutInflater.from(activity).inflate(R.layout.dialog_rise_jump, null);
        final Dialog dialog = new Dialog(activity, R.style.DefaultDialogStyle);
        try {
            dialog.setContentView(childView);
            dialog.setCancelable(false);

            TextView tv_dialog_title = (TextView) childView.findViewById(R.id.tv_dialog_top_title);
            TextView tv_dialog_title_content = (TextView) childView.findViewById(R.id.tv_dialog_title);
            TextView tv_dialog_content = (TextView) childView.findViewById(R.id.tv_dialog_content);
            TextView tv_dialog_left_button = (TextView) childView.findViewById(R.id.tv_dialog_left_button);

            tv_dialog_title_content.setText(title);
            tv_dialog_content.setText(message);
            tv_dialog_left_button.setOnClickListener(view -> {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            });
            tv_dialog_content.setOnClickListener(view -> {
                ScreenRouter.openWebUrl(url);
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogClick();
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            });

            activity.getResources().getDisplayMetrics();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * 弹出一般确认框
     *
     * @param activity 当前活动
     */
    public static Dialog showMessageDialog(final SystemBasicActivity activity, String message, final DialogClickListener dialogClickListener) {
        // Non-cancelable two-button dialog: message fills the title view, the left button only
        // dismisses, and the right button calls the listener before dismissing.
        View childView = LayoutInflater.from(activity).inflate(R.layout.dialog_rise_normal, null);
        final Dialog dialog = new Dialog(activity, R.style.DefaultDialogStyle);
        try {
            dialog.setContentView(childView);
            dialog.setCancelable(false);

            TextView tv_dialog_title = (TextView) childView.findViewById(R.id.tv_dialog_title);
            TextView tv_dialog_left_button = (TextView) childView.findViewById(R.id.tv_dialog_left_button);
            TextView tv_dialog_right_button = (TextView) childView.findViewById(R.id.tv_dialog_right_button);

            tv_dialog_title.setText(message);
            tv_dialog_left_button.setOnClickListener(view -> {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            });
            tv_dialog_right_button.setOnClickListener(view -> {
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogClick();
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            });

            activity.getResources().getDisplayMetrics();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } catch (Exception e) {

        }
        return dialog;
    }

    /**
     * 密码登录 展示 accountType tab
     *
     */
    static void updateAccountTabs(String accountType, TextView tvCashAccount, TextView tvTabCash, TextView tvTabCredit) {
        // 现金账户
        tvTabCash.setTextColor(accountType.equals("2001") ? StockUtils.getColorById(R.color.color_ffcf42) : (StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.global_text_color_day : R.color.global_text_color_night)));
        // 融资账户
        tvTabCredit.setTextColor(accountType.equals("2002") ? StockUtils.getColorById(R.color.color_ffcf42) : (StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.global_text_color_day : R.color.global_text_color_night)));
        // Only "2002" gets the credit label. Every other value, including an unknown one, is
        // labelled as cash, though the cash tab is highlighted only for exactly "2001".
        tvCashAccount.setText(accountType.equals("2002") ? "融资账户" : "现金账户");
    }

    /**
     * 账户类型选择：点击账户名切换选择面板，点击现金/融资 tab 选中该类型并收起面板
     * (the clicks of showAccountLoginDialog's type chooser, through ShadowClickListener)
     */
    static void handleShadowClick(String[] accountType, Shadow viewShadow, TextView tvCashAccount, TextView tvTabCash, TextView tvTabCredit, View view) {
        // A click on either tab sets the shared selection (credit tab gives "2002", cash tab gives
        // "2001"), hides the chooser and recolours the tabs. A click on any other view, such as
        // the account label or the arrow, toggles the chooser.
        if (view == tvTabCash || view == tvTabCredit) {
            accountType[0] = view == tvTabCredit ? "2002" : "2001";
            viewShadow.setVisibility(View.GONE);
            updateAccountTabs(accountType[0], tvCashAccount, tvTabCash, tvTabCredit);
        } else {
            // isShown is true only when the view and all its ancestors are visible, so the chooser
            // opens whenever it is not actually on screen.
            viewShadow.setVisibility(viewShadow.isShown() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 根据有效时间更改选中的 List 显示在弹出页面 （如：默认选中，但不更改缓存）
     */
    private static void selectValidTimeInDialog(int item, List<ValidTimeListData> datas, ValidTimeAdapter openTypeAdapter) {
        // 根据有效时间 更新 list 选中值
        for (int i = 0; i < datas.size(); i++) {
            // Each option has a different minute value, so a cached value from the list checks
            // exactly one row; any other value, such as 45, leaves every row unchecked.
            if (item == datas.get(i).validTimeMinutesValue) {
                datas.get(i).isChecked = true;
            } else {
                datas.get(i).isChecked = false;
            }
        }
        // 刷新控件
        if (openTypeAdapter != null) {
            // The same list object is handed to the adapter each time, after its checked flags are
            // rewritten in place.
            openTypeAdapter.setNewData(datas);
        }
    }

    /**
     * 根据有效时间更改选中的 List
     */
    private static void selectValidTime(int item, List<ValidTimeListData> datas, ValidTimeAdapter openTypeAdapter) {
        // 根据有效时间 更新 list 选中值
        for (int i = 0; i < datas.size(); i++) {
            // Used by showPasswordDialog with the same matching rule; e.g. item 120 checks only
            // the fourth row, the 120-minute one.
            if (item == datas.get(i).validTimeMinutesValue) {
                datas.get(i).isChecked = true;

            } else {
                datas.get(i).isChecked = false;
            }
        }
        // 刷新控件
        if (openTypeAdapter != null) {
            openTypeAdapter.setNewData(datas);
        }
    }

    /**
     * 展示登录弹框 交易登录密码页面
     *
     */
    public static Dialog showPasswordDialog(final SystemBasicActivity activity, final InputListener inputListener) {
        // Password-only login for the account cached by StockUtils. The dialog is non-cancelable,
        // reports onDismiss on every dismissal and onCancel from the close button; a failed
        // reply's error dialog retries with this dialog again.
        View childView = LayoutInflater.from(activity).inflate(R.layout.dialog_login_trade_pwd, null);
        final Dialog dialog = new Dialog(activity, R.style.DefaultDialogStyle);
        try {
            dialog.setContentView(childView);
            dialog.setCancelable(false);

            TextView tvUnlockAgain = (TextView) childView.findViewById(R.id.tv_unlockagain);
            ImageView ivLogo = childView.findViewById(R.id.iv_logo_login_trade);
            ImageView ivClose = childView.findViewById(R.id.iv_close_login_trade);
            TextView tvConfirmLogin = childView.findViewById(R.id.tv_confirm_trading);
            EditText inputPwdView = childView.findViewById(R.id.et_password_login);
            TextView tvTimeTwo = (TextView) childView.findViewById(R.id.tv_time_login);
            RecyclerView rcTime = (RecyclerView) childView.findViewById(R.id.rc_time_dialog_login_trade);
            String account2 = StockUtils.getFundAccountId2();
            String accountType = StockUtils.getAccountType2();
            String tokenCache = UserSession.getUserTokenOrDeviceToken();
            // Before any password is typed, a device-register body built from the session or
            // device token and the cached account is sent through checkLoginState; its callback
            // only shows or hides tvUnlockAgain through setRefreshing.
            RequestBody body = TradeRequestBodies.buildDeviceRegisterBody(tokenCache, account2, accountType, AppEnvironment.clientType, AppEnvironment.getClientVersion(), CacheUtils.isNotLoginSuccessAccount(account2));
            ScreenRouter.checkLoginState(body, new DayTradeView() {
                @Override
                public void setRefreshing(boolean show) {
                    if (tvUnlockAgain != null) {
                        tvUnlockAgain.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            });
            inputPwdView.setTransformationMethod(new DotPasswordTransformation());

            int effectTime = CacheUtils.getEffectTime();
            tvTimeTwo.setText(String.format("%s分钟内有效", effectTime));
            tvConfirmLogin.setOnClickListener(v -> {
                String password, accountId;
                // Only the password is checked; the account and type are read from the cache at
                // submit time.
                if (inputPwdView == null || StockCommonUtils.isEmpty(inputPwdView.getText().toString())) {
                    ToastTool.showToast("请输入密码");
                    return;
                }
                activity.showLoadingDialog("处理中", activity);
                password = inputPwdView.getText().toString();
                accountId = StockUtils.getFundAccountId2();
                // The last flag comes from CacheUtils.isNotLoginSuccessAccount for the cached
                // account, the same flag used in the device-register body above.
                ScreenRouter.requestPostOrder(accountId, password, StockUtils.getAccountType2(), AppEnvironment.clientType, AppEnvironment.getClientVersion(),
                        CacheUtils.getEffectTime(), UserSession.isLoggedIn(),
                        CacheUtils.isNotLoginSuccessAccount(StockUtils.getFundAccountId2()), new DayTradeView() {
                            @Override
                            public void showMessage(String message) {
                                TjzLoginBean tjzSendVerifyCodeBean = CommonDataParser.fromJson2(message, TjzLoginBean.class);
                                if (tjzSendVerifyCodeBean != null
                                    && tjzSendVerifyCodeBean.getCode() == 0
                                    && tjzSendVerifyCodeBean.getData() != null) {
                                    TjzLoginBean.DataBean dataBean = tjzSendVerifyCodeBean.getData();
                                    if (!dataBean.isValidDevice()) { // 弹出验证码 校验成功后保存 token
                                        // The typed password travels on through SmsInputWatcher,
                                        // so SecondLoginCallback can hand it to SetPwdActivity if
                                        // the server then forces a change.
                                        showSmsVerifyDialog(activity, inputListener, password, StockUtils.getFundAccountId2(), StockUtils.getAccountType2());
                                    } else if (dataBean.isForceChangePwd()) {
                                        // 验证设备成功 跳转设置密码页面
                                        SetPwdActivity.launch(activity, dataBean.getFundAccountId(), dataBean.getFundAccountType(), password, () -> {
                                            // Runs once SetPwdActivity reports completion; the
                                            // reply's account and token are stored with
                                            // saveAccount, and the listener hears onSuccess.
                                            AccountActions.saveAccount(dataBean.getFundAccountId(),
                                                    dataBean.getFundAccountType(),
                                                    dataBean.getTradeToken(), dataBean.getFullFundAccountId());
                                            if (inputListener != null) {
                                                inputListener.onSuccess();
                                            }
                                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                                activity.hideLoading();
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                    else { // 验证成功 并保存 token 通知父类
                                        UserSession.setUnreadState(1, true);
                                        AccountActions.saveAccountAndLogin(dataBean.getFundAccountId(),
                                                dataBean.getFundAccountType(), dataBean.getTradeToken(), dataBean.getFullFundAccountId());
                                        if (inputListener != null) {
                                            inputListener.onSuccess();
                                        }
                                    }
                                } else {
                                    // Passing false makes the error dialog's retry reopen this
                                    // password dialog.
                                    showErrorDialog(activity, tjzSendVerifyCodeBean == null ? "请求错误请重试" : tjzSendVerifyCodeBean.getMessage(), inputListener, false);
                                }
                                // The dialog closes as soon as any reply arrives. The dismiss
                                // listener below then reports onDismiss, after onSuccess on the
                                // direct success path.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    activity.hideLoading();
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void showError(Throwable throwable) {
                                // Request errors and toasts only end loading and close the dialog;
                                // the caller hears onDismiss, and no error dialog appears.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    activity.hideLoading();
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void showToast(String t) {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    activity.hideLoading();
                                    dialog.dismiss();
                                }
                            }
                        });
            });
            // Same panel switching as in showAccountLoginDialog: the time label opens the
            // valid-time list, and its cancel returns without caching.
            tvTimeTwo.setOnClickListener(v -> {
                childView.findViewById(R.id.login_view).setVisibility(View.GONE);
                childView.findViewById(R.id.layout_valid_time).setVisibility(View.VISIBLE);
            });
            childView.findViewById(R.id.tv_cancel_set_time).setOnClickListener(v -> {
                childView.findViewById(R.id.login_view).setVisibility(View.VISIBLE);
                childView.findViewById(R.id.layout_valid_time).setVisibility(View.GONE);

            });
            // 初始化RecyclerView
            rcTime.setLayoutManager(new LinearLayoutManager(activity));
            final ValidTimeAdapter openTypeAdapter = new ValidTimeAdapter();
            rcTime.setAdapter(openTypeAdapter);
            // 更新控件显示
            final List<ValidTimeListData> datas = new ArrayList<>();
            // 15 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("15分钟内有效", 15, false)));
            // 30 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("30分钟内有效", 30, false)));
            // 60 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("60分钟内有效", 60, false)));
            // 120 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("120分钟内有效", 120, false)));
            // 180 分钟内有效
            datas.add(new ValidTimeListData(new ValidTimeListData.Builder("180分钟内有效", 180, false)));
            //显示默认值
            selectValidTime(effectTime, datas, openTypeAdapter);
            // 对返回的 RecyclerView 进行点击监听
            openTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Same tap handling as the account dialog: the chosen minutes are cached at once,
                // so the next request from either login dialog sends them.
                ValidTimeListData validTimeListData = openTypeAdapter.getItem(position);
                if (validTimeListData == null) return;
                selectValidTime(validTimeListData.validTimeMinutesValue, datas, openTypeAdapter);
                CacheUtils.setEffectTime(validTimeListData.validTimeMinutesValue);
                new Handler().postDelayed(() -> {
                    // 更新有效时间的显示内容
                    tvTimeTwo.setText(String.format("%s分钟内有效", validTimeListData.validTimeMinutesValue));
                    // 显示登录视图并隐藏时间选择
                    childView.findViewById(R.id.login_view).setVisibility(View.VISIBLE);
                    childView.findViewById(R.id.layout_valid_time).setVisibility(View.GONE);
                }, 100);
            });
            // Close reports onCancel; when the dialog is also dismissed, the dismiss listener adds
            // onDismiss, so the caller may receive both.
            ivClose.setOnClickListener(view -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                if (inputListener != null) {
                    inputListener.onCancel();
                }
            });

            AccountH5ConfigData accountH5ConfigData = MyApplicationLike.getInstance().accountH5ConfigData;
            String sLogoImg = "";
            String sLogoImgBlack = "";
            if (accountH5ConfigData != null) {
                sLogoImg = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrl();
                sLogoImgBlack = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrlBlack();
            }
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                .context(ivLogo.getContext())
                .url(MyApplicationLike.isDayMode() ? sLogoImg : sLogoImgBlack)
                .imageView(ivLogo)
                .placeholder(ImagePlaceholder.NONEHOLDER)
                .placeholderResId(R.mipmap.logo)
                .build());
            activity.getResources().getDisplayMetrics();
            dialog.setOnDismissListener(dialogInterface -> {
                if (inputListener != null) {
                    inputListener.onDismiss();
                }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            // The keyboard is opened 300 ms after show(), straight through InputMethodManager,
            // once the dialog window can take focus.
            inputPwdView.postDelayed(() -> {
                inputPwdView.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputPwdView, 0);
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 发送短信验证码 Dialog
     */
    public static Dialog showSmsVerifyDialog(final SystemBasicActivity activity, final InputListener inputListener, final String password, final String accountId, final String accountType) {
        // Asks the server to send an SMS code as soon as the dialog opens, offers resend and
        // voice-code requests, and hands the typed code to SmsInputWatcher for the second login.
        // Unlike the login dialogs it stays cancelable, and every dismissal reports onDismiss.
        View childView = LayoutInflater.from(activity).inflate(R.layout.dialog_sms_verify, null);
        final Dialog dialog = new Dialog(activity, R.style.DefaultDialogStyle);
        try {
            dialog.setContentView(childView);

            TextView tvSendHint = (TextView) childView.findViewById(R.id.tv_send_hint);
            TextView tvUnlockAgain = (TextView) childView.findViewById(R.id.tv_voice_code);
            ImageView ivClose = childView.findViewById(R.id.iv_close_login_trade);
            SmartEditText inputPwdView = childView.findViewById(R.id.et_input_sms);
            CountdownTextView tvCountDown = childView.findViewById(R.id.tv_down_timer);

            // 语音验证码
            SpanTextUtils.Builder spanTextUtils = SpanTextUtils.newBuilder("未收到验证码？点此获取")
                .setForegroundColor(activity.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.secondary_text_color_day : R.color.secondary_text_color_night))
                .append("语音验证码").setForegroundColor(activity.getResources().getColor(R.color.color_ffcf42));
            // The voice-code link's text is set here; setupCountdown's threshold callback is what
            // makes it visible.
            tvUnlockAgain.setText(spanTextUtils.create());
            tvUnlockAgain.setOnClickListener(view -> {
                // Each voice-code tap sends a fresh request with 1 as the last argument of
                // buildFundTypeBody, where the SMS sends use 0; the token is re-read from
                // UserSession on each tap.
                ScreenRouter.requestBind(TradeRequestBodies.buildFundTypeBody(UserSession.getUserTokenOrDeviceToken(), accountId, accountType, 1), new DayTradeView() {
                    @Override
                    public void showMessage(String message) {
                        // This reply is parsed with JSON.parseObject rather than fromJson2, and
                        // its message is toasted whatever the code.
                        TjzSendVerifyCodeBean tjzSendVerifyCodeBean = JSON.parseObject(message, TjzSendVerifyCodeBean.class);
                        ToastTool.showToast(tjzSendVerifyCodeBean == null ? "验证码发送失败，请重试" : tjzSendVerifyCodeBean.getMessage());
                    }
                });
            });
            // 短信验证码
            ScreenRouter.requestBind(TradeRequestBodies.buildFundTypeBody(UserSession.getUserTokenOrDeviceToken(), accountId, accountType, 0), new DayTradeView() {
                // The first SMS send runs once while the dialog is built; only a reply with code 0
                // starts the resend countdown.
                @Override
                public void showError(Throwable throwable) {
                    ToastTool.showToast("发送验证码失败，请重试");
                }

                @Override
                public void showMessage(String message) {
                    TjzSendVerifyCodeBean tjzSendVerifyCodeBean = JSON.parseObject(message, TjzSendVerifyCodeBean.class);
                    // A null bean shows nothing; a non-zero code toasts the server message, and
                    // the countdown does not start.
                    if (tjzSendVerifyCodeBean != null) {
                        if (tjzSendVerifyCodeBean.getCode() == 0) {
                            setupCountdown(tvCountDown, tvUnlockAgain);
                            // With a phone number in the data, the hint becomes "已发送验证码至 " in the
                            // secondary colour, followed by the number in the main text colour.
                            if (tjzSendVerifyCodeBean.getData() != null && !StockCommonUtils.isEmpty(tjzSendVerifyCodeBean.getData().getPhoneNo())) {
                                if(tvSendHint!=null){
                                    tvSendHint.setMovementMethod(LinkMovementMethod.getInstance());
                                    SpanTextUtils.Builder spanTextUtils2 = SpanTextUtils.newBuilder("已发送验证码至 ").setForegroundColor(activity.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.secondary_text_color_day : R.color.secondary_text_color_night)).
                                            append(tjzSendVerifyCodeBean.getData().getPhoneNo()).
                                            setForegroundColor(activity.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.global_text_color_day : R.color.global_text_color_night));
                                    tvSendHint.setText(spanTextUtils2.create());
                                }
                            }
                        } else {
                            ToastTool.showToast(tjzSendVerifyCodeBean.getMessage());
                        }
                    }
                }
            });
            // The countdown view doubles as the resend button; setupCountdown makes it unclickable
            // until the countdown finishes and clicks are restored.
            tvCountDown.setOnClickListener(view -> {
                ScreenRouter.requestBind(TradeRequestBodies.buildFundTypeBody(UserSession.getUserTokenOrDeviceToken(), accountId, accountType, 0), new DayTradeView() {
                    @Override
                    public void showMessage(String message) {
                        TjzSendVerifyCodeBean tjzSendVerifyCodeBean = JSON.parseObject(message, TjzSendVerifyCodeBean.class);
                        // A successful resend restarts the countdown; a failure toasts the server
                        // message, or a fixed retry text for an unparsable reply.
                        if (tjzSendVerifyCodeBean != null && tjzSendVerifyCodeBean.getCode() == 0) {
                            setupCountdown(tvCountDown, tvUnlockAgain);
                        } else {
                            ToastTool.showToast(tjzSendVerifyCodeBean == null ? "验证码发送失败，请重试" : tjzSendVerifyCodeBean.getMessage());
                        }
                    }
                });
            });

            // SmsInputWatcher carries the account, password, listener and this dialog into the
            // second-login request and its SecondLoginCallback, which dismisses this dialog on
            // success.
            inputPwdView.setTextChangeListener(new SmsInputWatcher(inputPwdView, accountId, activity, password, inputListener, dialog));
            // Close dismisses only while the activity is alive and always reports onCancel; the
            // dismiss listener then reports onDismiss as well.
            ivClose.setOnClickListener(view -> {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
                if (inputListener != null) {
                    inputListener.onCancel();
                }
            });

            dialog.setOnDismissListener(dialogInterface -> {
                if (inputListener != null) {
                    inputListener.onDismiss();
                }
            });

            activity.getResources().getDisplayMetrics();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            inputPwdView.postDelayed(() -> {
                inputPwdView.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputPwdView, 0);
            }, 300);
        } catch (Exception e) {
        }
        return dialog;
    }

    /**
     * Starts the resend countdown on tvCountDown: it takes the secondary text colour for the
     * theme, shows "重新获取(%ss)" with the remaining count and refuses clicks. On finish it turns to
     * the highlight colour, reads "重新获取" and is clickable again. A null view makes the call a
     * no-op.
     */
    public static void setupCountdown(CountdownTextView tvCountDown, TextView tvUnlockAgain) {
        if (tvCountDown == null || tvUnlockAgain == null) {
            return;
        }
        if (MyApplicationLike.isDayMode()) {
            tvCountDown.setTextColor(StockUtils.getColorById(R.color.secondary_text_color_day));
        } else {
            tvCountDown.setTextColor(StockUtils.getColorById(R.color.secondary_text_color_night));
        }
        tvCountDown.setFormat("重新获取(%ss)");
        tvCountDown.setClickable(false);
        tvCountDown.start(60, 60, 10);
        // onThresholdReached reveals the voice-code link passed in as tvUnlockAgain.
        tvCountDown.setOnFinish(new CountdownTextView.CountdownFinishListener() {
            @Override
            public void onFinish() {
                if (tvCountDown != null) {
                    tvCountDown.setTextColor(StockUtils.getColorById(R.color.color_ffcf42));
                    tvCountDown.setText("重新获取");
                    tvCountDown.setClickable(true);
                }
            }

            @Override
            public void onThresholdReached() {
                if (tvUnlockAgain != null) {
                    tvUnlockAgain.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
