/*
 * Builds the full-screen dialogs of the fingerprint trading flow: a guide offering to enable
 * biometrics, confirm and tip dialogs with one button, a trade-password check sent to the server,
 * a one-time notice, and a valid-time dialog whose 15 to 180 minute choice is saved in TjzCache.
 * Each method inflates its own layout into a Dialog styled R.style.dialog and wires the buttons to
 * a TradeNavigator callback. Each makes the window background transparent, and all but the
 * password dialog stretch the window to the display size. The last four methods only pick one of
 * these builders.
 */
package com.priroren.stock.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.data.entity.AccountH5ConfigData;
import com.priroren.stock.data.entity.ValidTimeListData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.daytrade.DayTradeViewDispatcher;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.change_pwd.view.ChangePwdActivity;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.entrance.view.TjzPwdEntranceActivity;
import com.priroren.stock.ui.adapter.ValidTimeAdapter;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.FingerprintUserStore;
import com.priroren.stock.util.settings.TjzCache;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.bramevan.library.widget.glide.ImageDataType;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;
import com.tencent.soter.core.SoterCore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TradeDialogs {
    /* 是否弹出popup提醒开通生物识别 */
    public static boolean showBiometricGuide(Activity activity, final TradeNavigator.DialogActionCallback confirmCallback) {
        // Returns false only when the guide is not needed, after calling onCancel. It returns true
        // once the popup is shown, and also when set-up throws, because the empty catch falls
        // through to return true.
        try {
            /* 如果已经打开生物识别、不支持soter指纹识别,或者用户选择了不开通,不弹出popup */
            if (!BiometricSupport.getInstance().isBiometricOpened(1)
                    && SoterCore.isSupportBiometric(activity, 1)
                    && !FingerprintUserStore.isGuideDeclined(activity, StockUtils.getUserId())) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                @SuppressLint("InflateParams")
                View popupView = inflater.inflate(R.layout.open_fingerprint_guide_tjz_dialog_layout, null);
                // The Dialog is created only inside the branch, so nothing is built when the guide
                // is skipped.
                final Dialog popup_biometric_guide = new Dialog(activity, R.style.dialog);
                popup_biometric_guide.setContentView(popupView);
                ImageView ivBiometrics = (ImageView) popupView.findViewById(R.id.iv_biometrics);
                ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                        .context(activity)
                        .resourceId(2131231531)
                        .imageView(ivBiometrics)
                        .dataType(ImageDataType.Gif)
                        .build());
                SuperButton btnOpenTxt = (SuperButton) popupView.findViewById(R.id.btn_open_txt);
                TextView tvNotOpenTxt = (TextView) popupView.findViewById(R.id.tv_not_open_txt);
                // Enabling opens TjzPwdEntranceActivity with true, then calls onDialogClick, then
                // dismisses. Every handler in this class skips dismiss once the activity is
                // finishing, so a dialog whose window is being torn down is not touched.
                btnOpenTxt.setOnClickListener((View view) -> {
                    TjzPwdEntranceActivity.launch(activity, true);
                    if (confirmCallback != null)
                        confirmCallback.onDialogClick();
                    if (!activity.isFinishing()) {
                        popup_biometric_guide.dismiss();
                    }
                });
                // The decline is saved per user id, so the isGuideDeclined check above keeps the
                // guide from showing again for that user.
                tvNotOpenTxt.setOnClickListener((View view) -> {
                    FingerprintUserStore.markGuideDeclined(activity, StockUtils.getUserId());
                    if (confirmCallback != null)
                        confirmCallback.onCancel();
                    if (!activity.isFinishing()) {
                        popup_biometric_guide.dismiss();
                    }
                });
                // A back press or outside touch reports onCancel like a decline but is not saved,
                // so the guide can show again on a later call.
                popup_biometric_guide.setOnCancelListener((DialogInterface dialogInterface) -> {
                    if (confirmCallback != null)
                        confirmCallback.onCancel();
                    if (!activity.isFinishing()) {
                        popup_biometric_guide.dismiss();
                    }
                });
                // The window gets a transparent background and the display's full pixel width and
                // height, so only the inflated layout is visible and it covers the screen.
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                Window dialogWindow = popup_biometric_guide.getWindow();
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = (int) dm.widthPixels;
                lp.height = (int) dm.heightPixels;
                dialogWindow.setAttributes(lp);
                popup_biometric_guide.show();
            } else {
                // When the guide is not needed, callers still get onCancel, so their flow goes on
                // the same way as after a decline.
                if (confirmCallback != null)
                    confirmCallback.onCancel();
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }
    /**
     * 刷新有效时间列表
     *
     * @param itemInVail 有效时长
     */
    private static void refreshValidTimeList(int itemInVail, List<ValidTimeListData> validTimes, ValidTimeAdapter typeAdapter) {
        // Works like a radio group: every entry whose minute value equals itemInVail is checked
        // and all others are cleared. For example, 30 checks only the 30-minute row, and a value
        // matching no entry leaves none checked.
        for (int i = 0; i < validTimes.size(); i++) {
            if (itemInVail == validTimes.get(i).validTimeMinutesValue) {
                validTimes.get(i).isChecked = true;
            } else {
                validTimes.get(i).isChecked = false;
            }
        }
        // With a null adapter, only the flags change.
        if (typeAdapter != null) {
            typeAdapter.R0(validTimes);
        }
    }
    /**
     * 普通单确定按钮dialog popup
     */
    public static Dialog showConfirmDialog(Activity activity, final TradeNavigator.DialogViewCallback confirmCallback) {
        // The layout and the Dialog are created before the try, so the returned Dialog is never
        // null; it may still be unshown if set-up threw.
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams")
        View popupView = inflater.inflate(R.layout.tencent_soter_img_tjz_dialog_layout, null);
        final Dialog popup = new Dialog(activity, R.style.dialog);
        try {
            popup.setContentView(popupView);
            TextView btn_sure = (TextView) popupView.findViewById(R.id.btn_sure);
            ImageView iv_close = (ImageView) popupView.findViewById(R.id.iv_close);
            TextView tv_content_txt = (TextView) popupView.findViewById(R.id.tv_content_txt);
            // onViewReady hands the content TextView to the caller before show, so the caller sets
            // the message text.
            if (confirmCallback != null) {
                confirmCallback.onViewReady(tv_content_txt);
            }
            btn_sure.setOnClickListener(v -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
            });
            // Close and cancel also report onDialogClick, so the callback cannot tell confirmation
            // from dismissal.
            iv_close.setOnClickListener(v -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
            });
            popup.setOnCancelListener(dialog -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
            });
            // The window gets the same transparent, display-sized treatment as the guide.
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Window dialogWindow = popup.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) dm.widthPixels;
            lp.height = (int) dm.heightPixels;
            dialogWindow.setAttributes(lp);
            popup.show();
        } catch (Exception e) {
        }
        return popup;
    }
    /**
     * 密码校验confirm
     */
    public static Dialog showPasswordDialog(SystemBasicActivity activity, InputListener inputListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams")
        View popupView = inflater.inflate(R.layout.verification_password_tjz_dialog_view, null);
        final Dialog popup = new Dialog(activity, R.style.dialog);
        try {
            popup.setContentView(popupView);
            // Back press and outside touch do nothing here. The dialog closes through the close
            // icon, or through dismissLoading after a server reply or error toast, or through the
            // returned Dialog.
            popup.setCancelable(false);
            ImageView ivTopIcon = (ImageView) popupView.findViewById(R.id.iv_top_icon);
            ImageView ivClose = (ImageView) popupView.findViewById(R.id.iv_close);
            TextView tvAuthSure = (TextView) popupView.findViewById(R.id.tv_auth_sure);
            EditText etPassword = (EditText) popupView.findViewById(R.id.et_password);
            etPassword.setTransformationMethod(new DotPasswordTransformation());
            // Empty input only shows a toast. Otherwise the loading dialog is shown, and the
            // account id, the typed password and the account type go to requestTjzVerify, whose
            // reply comes back through the DayTradeView below.
            tvAuthSure.setOnClickListener(v -> {
                if (etPassword != null && !StringUtil.isEmpty(etPassword.getText().toString())) {
                    activity.showLoadingDialog("处理中", activity);
                    final String verPwd = etPassword.getText().toString();
                    ScreenRouter.requestTjzVerify(StockUtils.getAccountId(), verPwd, StockUtils.getAccountType(),
                            new DayTradeView() {
                                @Override
                                public void showMessage(String str) {
                                    try {
                                        // The loading indicator and the popup are dismissed before
                                        // the reply is examined, so a wrong password also closes
                                        // the dialog and the user has to open it again.
                                        dismissLoading(activity, popup);
                                        final JSONObject result = new JSONObject(str);
                                        final String message = result.optString("message");
                                        int code = result.optInt("code");
                                        // A non-zero code shows the server's message. Code 0 with
                                        // isAuthenticated false closes the dialog silently, with
                                        // neither onSuccess nor a toast.
                                        if (code == 0) {
                                            // getJSONObject throws when data is absent; that lands
                                            // in the catch below, which shows the generic error
                                            // toast.
                                            JSONObject data = result.getJSONObject("data");
                                            if (data != null) {
                                                boolean isAuthenticated = data.optBoolean("isAuthenticated");
                                                if (isAuthenticated) {
                                                    if (inputListener != null) {
                                                        // The password itself, not a token, is handed to
                                                        // onSuccess.
                                                        inputListener.onSuccess(verPwd);
                                                    }
                                                }
                                            }
                                        } else {
                                            ToastTool.showToast(message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastTool.showToast("请求发生错误，请重试或者联系客服");
                                    }
                                }
                                @Override
                                public void showError(Throwable t) {
                                    DayTradeViewDispatcher.dispatchShowError(this, t);
                                }
                                @Override
                                public void showLoading() {
                                    DayTradeViewDispatcher.dispatchShowLoading(this);
                                }
                                @Override
                                public void hideLoading() {
                                    DayTradeViewDispatcher.dispatchHideLoading(this);
                                }
                                @Override
                                public void showData(Object data) {
                                    DayTradeViewDispatcher.dispatchShowData(this, data);
                                }
                                @Override
                                public void showResult(boolean isNeedShowGoMainButton, String errorCode, String errorMessage, String title) {
                                    DayTradeViewDispatcher.dispatchShowResult(this, isNeedShowGoMainButton, errorCode, errorMessage, title);
                                }
                                @Override
                                public void showConfirmDialog(String errorCode, String errorMessage, boolean isNeedShowGoMainButton) {
                                    DayTradeViewDispatcher.dispatchShowConfirmDialog(this, errorCode, errorMessage, isNeedShowGoMainButton);
                                }
                                // Except showMessage and showToast, every callback forwards to
                                // DayTradeViewDispatcher. showToast ignores its text, shows a
                                // fixed error message and closes the dialog like a reply would.
                                @Override
                                public void showToast(String str) {
                                    ToastTool.showToast("请求发生错误，请重试或者联系客服");
                                    dismissLoading(activity, popup);
                                }
                                @Override
                                public void setRefreshing(boolean isRefreshing) {
                                    DayTradeViewDispatcher.dispatchSetRefreshing(this, isRefreshing);
                                }
                            });
                } else {
                    ToastTool.showToast("请输入密码");
                }
            });
            // Close dismisses first, unless the activity is finishing, and then calls onCancel.
            // The dismiss listener below also reports onDismiss, so a listener usually sees both.
            ivClose.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
                if (inputListener != null)
                    inputListener.onCancel();
            });
            // Without account config, both logo URLs stay empty strings; day mode picks the light
            // logo and night mode the dark one.
            AccountH5ConfigData config = MyApplicationLike.getInstance().accountH5ConfigData;
            String lightLogoUrl = "";
            String darkLogoUrl = "";
            if (config != null) {
                lightLogoUrl = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrl();
                darkLogoUrl = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrlBlack();
            }
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(ivTopIcon.getContext())
                    .url(MyApplicationLike.isDayMode() ? lightLogoUrl : darkLogoUrl)
                    .imageView(ivTopIcon)
                    .placeholder(ImagePlaceholder.NONEHOLDER)
                    .placeholderResId(2131233463)
                    .build());
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // onDismiss fires on every dismissal, including those from dismissLoading after a
            // server reply.
            popup.setOnDismissListener(dialogInterface -> {
                if (inputListener != null)
                    inputListener.onDismiss();
            });
            // Unlike the other dialogs, this window keeps its default size; only the background is
            // made transparent.
            Window dialogWindow = popup.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.show();
            // Focus and the soft keyboard are requested 300 ms after show, so the dialog window
            // exists when showSoftInput runs.
            etPassword.postDelayed(() -> {
                etPassword.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etPassword, 0);
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return popup;
    }
    /**
     * 普通单确定按钮tip popup
     */
    public static Dialog showTipDialog(Activity activity, final TradeNavigator.DialogViewCallback confirmCallback) {
        // Same wiring and sizing as showConfirmDialog, with a different layout; close and cancel
        // also report onDialogClick.
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams")
        View popupView = inflater.inflate(R.layout.fingerprint_login_soter_img_dialog_layout, null);
        final Dialog popup = new Dialog(activity, R.style.dialog);
        try {
            popup.setContentView(popupView);
            TextView btn_sure = (TextView) popupView.findViewById(R.id.btn_sure);
            ImageView iv_close = (ImageView) popupView.findViewById(R.id.iv_close);
            TextView tv_content_txt = (TextView) popupView.findViewById(R.id.tv_content_txt);
            if (confirmCallback != null) {
                confirmCallback.onViewReady(tv_content_txt);
            }
            btn_sure.setOnClickListener(v -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
            });
            iv_close.setOnClickListener(v -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
            });
            popup.setOnCancelListener(dialog -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
            });
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Window dialogWindow = popup.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) dm.widthPixels;
            lp.height = (int) dm.heightPixels;
            dialogWindow.setAttributes(lp);
            popup.show();
        } catch (Exception e) {
        }
        return popup;
    }
    /**
     * 单确定按钮dialog popup
     */
    public static void showNoticeDialog(Activity activity, final TradeNavigator.DialogClickCallback confirmCallback) {
        try {
            // Shown at most once per user id. The flag is set only after show, so a failure before
            // that leaves it unset and the notice can appear on a later call.
            if (!FingerprintUserStore.isNoticeShown(activity, StockUtils.getUserId())) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                @SuppressLint("InflateParams")
                View popupView = inflater.inflate(R.layout.fingerprint_open_success_login_tjz_dialog_layout, null);
                final Dialog popup = new Dialog(activity, R.style.dialog);
                popup.setContentView(popupView);
                SuperButton btn_sure = (SuperButton) popupView.findViewById(R.id.OKBtn);
                // Only the OK button has a listener; a back press cancels the dialog without
                // calling the callback.
                btn_sure.setOnClickListener(v -> {
                    if (confirmCallback != null)
                        confirmCallback.onDialogClick();
                    if (!activity.isFinishing()) {
                        popup.dismiss();
                    }
                });
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                Window dialogWindow = popup.getWindow();
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = (int) dm.widthPixels;
                lp.height = (int) dm.heightPixels;
                dialogWindow.setAttributes(lp);
                popup.show();
                FingerprintUserStore.markNoticeShown(activity, StockUtils.getUserId());
            }
        } catch (Exception e) {
        }
    }
    /**
     * 无痛验证有效时间弹窗
     */
    public static Dialog showValidTimeDialog(SystemBasicActivity activity, final TradeNavigator.DialogViewCallback confirmCallback, final InputListener inputListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams")
        View popupView = inflater.inflate(R.layout.fingerprint_unlock_login_tjz_dialog_layout, null);
        final Dialog popup = new Dialog(activity, R.style.dialog);
        try {
            popup.setContentView(popupView);
            // Two panels, cl_password and cl_email, are switched by visibility. The email text
            // shows cl_email, while back and a chosen valid time show cl_password.
            ConstraintLayout cl_password = (ConstraintLayout) popupView.findViewById(R.id.cl_password);
            ConstraintLayout cl_email = (ConstraintLayout) popupView.findViewById(R.id.cl_email);
            TextView tv_title = (TextView) popupView.findViewById(R.id.title);
            ImageView iv_back = (ImageView) popupView.findViewById(R.id.iv_back);
            ImageView iv_close = (ImageView) popupView.findViewById(R.id.iv_close);
            ImageView iv_top_icon = (ImageView) popupView.findViewById(R.id.iv_top_icon);
            ImageView iv_problem = (ImageView) popupView.findViewById(R.id.iv_problem);
            TextView tv_wrong = (TextView) popupView.findViewById(R.id.tv_wrong);
            TextView tv_expire_time = (TextView) popupView.findViewById(R.id.tv_expire_time);
            TextView tv_emailverify_txt = (TextView) popupView.findViewById(R.id.tv_emailverify_txt);
            TextView tv_change_pwd = (TextView) popupView.findViewById(R.id.tv_change_pwd);
            TextView tv_forget_pwd = (TextView) popupView.findViewById(R.id.tv_forget_pwd);
            TextView et_auth_account = (TextView) popupView.findViewById(R.id.et_auth_account);
            et_auth_account.setText(StockUtils.getAccountName());
            RecyclerView recy_list = (RecyclerView) popupView.findViewById(R.id.recy_list);
            // The cached effect time, e.g. 30, fills the expiry text as 登录有效30分钟 and later
            // preselects the matching row of the list.
            int effectTime = TjzCache.getEffectTime();
            tv_expire_time.setText(String.format("登录有效%s分钟", effectTime));
            TextView tv_content_txt = (TextView) popupView.findViewById(R.id.tv_content_txt);
            if (confirmCallback != null) {
                confirmCallback.onViewReady(tv_content_txt);
            }
            // Device registration is sent with the user or device token, the account id and type,
            // the device serial and model, and TjzCache.isNotLoginSuccessAccount for this account.
            // It runs each time the dialog is built.
            ScreenRouter.verifyDevice(
                    TradeRequestBodies.buildDeviceRegisterBody(UserSession.getUserTokenOrDeviceToken(),
                            StockUtils.getAccountId(), StockUtils.getAccountType(),
                            AppEnvironment.deviceSerial, AppEnvironment.getDeviceModelNoSpaces(), TjzCache.isNotLoginSuccessAccount(StockUtils.getAccountId())),
                    new DayTradeView() {
                        @Override
                        public void showData(Object data) {
                            DayTradeViewDispatcher.dispatchShowData(this, data);
                        }
                        @Override
                        public void showError(Throwable t) {
                            DayTradeViewDispatcher.dispatchShowError(this, t);
                        }
                        @Override
                        public void showLoading() {
                            DayTradeViewDispatcher.dispatchShowLoading(this);
                        }
                        @Override
                        public void setRefreshing(boolean isRefreshing) {
                            // Only setRefreshing is handled locally: tv_wrong is visible while
                            // refreshing is true and hidden otherwise; the other callbacks go to
                            // DayTradeViewDispatcher.
                            if (tv_wrong != null) {
                                tv_wrong.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
                            }
                        }
                        @Override
                        public void hideLoading() {
                            DayTradeViewDispatcher.dispatchHideLoading(this);
                        }
                        @Override
                        public void showMessage(String str) {
                            DayTradeViewDispatcher.dispatchShowMessage(this, str);
                        }
                        @Override
                        public void showResult(boolean isNeedShowGoMainButton, String errorCode, String errorMessage, String title) {
                            DayTradeViewDispatcher.dispatchShowResult(this, isNeedShowGoMainButton, errorCode, errorMessage, title);
                        }
                        @Override
                        public void showConfirmDialog(String errorCode, String errorMessage, boolean isNeedShowGoMainButton) {
                            DayTradeViewDispatcher.dispatchShowConfirmDialog(this, errorCode, errorMessage, isNeedShowGoMainButton);
                        }
                        @Override
                        public void showToast(String str) {
                            DayTradeViewDispatcher.dispatchShowToast(this, str);
                        }
                    });
            AccountH5ConfigData config = MyApplicationLike.getInstance().accountH5ConfigData;
            String lightLogoUrl = "";
            String darkLogoUrl = "";
            if (config != null) {
                lightLogoUrl = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrl();
                darkLogoUrl = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrlBlack();
            }
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(iv_top_icon.getContext())
                    .url(MyApplicationLike.isDayMode() ? lightLogoUrl : darkLogoUrl)
                    .imageView(iv_top_icon)
                    .placeholder(ImagePlaceholder.NONEHOLDER)
                    .placeholderResId(2131233463)
                    .build());
            iv_back.setOnClickListener(v -> {
                cl_password.setVisibility(View.VISIBLE);
                cl_email.setVisibility(View.GONE);
            });
            iv_problem.setOnClickListener(v -> {
            });
            tv_emailverify_txt.setOnClickListener(v -> {
                cl_password.setVisibility(View.GONE);
                cl_email.setVisibility(View.VISIBLE);
            });
            // Forget-password reports onDialogClick and closes this dialog. Then, only when an
            // inputListener was given, it opens the password dialog through LoginChecker with that
            // same listener.
            tv_forget_pwd.setOnClickListener(v -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
                if (inputListener != null) {
                    LoginChecker.showPasswordDialog(activity, inputListener);
                }
            });
            // Change-password launches ChangePwdActivity with 1 and leaves this dialog open
            // underneath.
            tv_change_pwd.setOnClickListener(v -> ChangePwdActivity.launch(activity, 1));
            // Cancel and close both report onDialogClick, the same as forget-password, but open
            // nothing further.
            popup.setOnCancelListener(dialog -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
            });
            iv_close.setOnClickListener(v -> {
                if (confirmCallback != null)
                    confirmCallback.onDialogClick();
                if (!activity.isFinishing()) {
                    popup.dismiss();
                }
            });
            //创建LayoutManager
            recy_list.setLayoutManager(new LinearLayoutManager(activity));
            //创建适配器
            ValidTimeAdapter typeAdapter = new ValidTimeAdapter();
            recy_list.setAdapter(typeAdapter);
            // There are five fixed choices, 15, 30, 60, 120 and 180 minutes, created unchecked.
            // refreshValidTimeList then marks the one equal to effectTime; a cached value such as
            // 45 leaves none checked.
            List<ValidTimeListData> validTimes = new ArrayList<ValidTimeListData>();
            ValidTimeListData validTime15 = new ValidTimeListData(new ValidTimeListData.Builder("15分钟内有效", 15, false));
            validTimes.add(validTime15);
            ValidTimeListData validTime30 = new ValidTimeListData(new ValidTimeListData.Builder("30分钟内有效", 30, false));
            validTimes.add(validTime30);
            ValidTimeListData validTime60 = new ValidTimeListData(new ValidTimeListData.Builder("60分钟内有效", 60, false));
            validTimes.add(validTime60);
            ValidTimeListData validTime120 = new ValidTimeListData(new ValidTimeListData.Builder("120分钟内有效", 120, false));
            validTimes.add(validTime120);
            ValidTimeListData validTime180 = new ValidTimeListData(new ValidTimeListData.Builder("180分钟内有效", 180, false));
            validTimes.add(validTime180);
            refreshValidTimeList(effectTime, validTimes, typeAdapter);
            // A tap checks the tapped row and saves its minutes to TjzCache at once. After 100 ms
            // it rewrites the expiry text and returns to the password panel; a null item is
            // ignored.
            typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                ValidTimeListData currentData = typeAdapter.getItem(position);
                if (currentData != null) {
                    refreshValidTimeList(currentData.validTimeMinutesValue, validTimes, typeAdapter);
                    TjzCache.setEffectTime(currentData.validTimeMinutesValue);
                    // new Handler() binds to the calling thread's looper, here the UI thread where
                    // the click is delivered.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        tv_expire_time.setText(String.format("登录有效%s分钟", currentData.validTimeMinutesValue));
                        cl_password.setVisibility(View.VISIBLE);
                        cl_email.setVisibility(View.GONE);
                    }, 100);
                }
            });
            // The window gets the same transparent, display-sized treatment as the other dialogs
            // before show.
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Window dialogWindow = popup.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) dm.widthPixels;
            lp.height = (int) dm.heightPixels;
            dialogWindow.setAttributes(lp);
            popup.show();
        } catch (Exception e) {
        }
        return popup;
    }
    private static void dismissLoading(SystemBasicActivity activity, Dialog popup) {
        try {
            // Nothing is done for a finishing or destroyed activity, so a reply that arrives after
            // the screen closed leaves its views alone; exceptions are only printed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.hideLoading();
                popup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 开通指纹交易的弹窗 */
    public static Dialog createFingerprintOpenDialog(Activity activity, final TradeNavigator.DialogViewCallback confirmCallback) {
        // The fingerprint-open dialog is the plain confirm dialog.
        return showConfirmDialog(activity, confirmCallback);
    }

    /** 指纹验证的弹窗; in a trade screen with the choice of its valid time */
    public static Dialog showFingerprintVerifyDialog(Activity activity, final TradeNavigator.DialogViewCallback confirmCallback, final InputListener inputListener) {
        // A SystemBasicActivity gets the valid-time dialog with its password and email panels. Any
        // other Activity gets the tip dialog, and inputListener is then not used.
        if (activity instanceof SystemBasicActivity) {
            return showValidTimeDialog((SystemBasicActivity) activity, confirmCallback, inputListener);
        }
        return showTipDialog(activity, confirmCallback);
    }

    /** 指纹登录的弹窗 */
    public static Dialog showLoginFingerprintDialog(Activity activity, final TradeNavigator.DialogViewCallback confirmCallback) {
        // Fingerprint login reuses the tip dialog unchanged.
        return showTipDialog(activity, confirmCallback);
    }

    /** 指纹交易已开通的提示 */
    public static void showFingerprintOpenedDialog(Activity activity, final TradeNavigator.DialogClickCallback confirmCallback) {
        // The opened notice keeps showNoticeDialog's once-per-user rule.
        showNoticeDialog(activity, confirmCallback);
    }
}
