/*
 * Shows the trade password settings screen. It asks the server whether a trade password exists,
 * which decides whether the change and forgot rows are visible, and it offers a switch that turns
 * fingerprint trading on or off. Switching on opens a fingerprint trade password dialog. A later
 * response with request id 232 and error number 0 prepares a SOTER auth key; AuthKeyListener then
 * starts authentication, and AuthResultCallback stores the enabled flag and refreshes the switch.
 * The canceller, the dialogs and the loading views are shared state that each stage opens or
 * clears, and onDestroy tears all of them down.
 */
package com.priroren.stock.fragment.trade.fragments;

import com.priroren.stock.R;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.ForgetTradePwdActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.auth.soter.core.SoterApiConfig;
import com.priroren.stock.auth.soter.core.SoterPaths;
import com.priroren.stock.soter.net.ChallengeRequest;
import com.priroren.stock.soter.net.UploadAskRequest;
import com.priroren.stock.soter.net.AuthKeyUploadRequest;
import com.priroren.stock.soter.net.SignatureVerifier;
import com.priroren.stock.account.verify.UnbindPopup;
import com.priroren.stock.data.entity.FundBaseResponse;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.SlipButton;
import com.tencent.soter.core.SoterCore;
import com.tencent.soter.wrapper.SoterWrapperApi;
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller;
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature;
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam;

public class TradePwdActivity extends SystemBasicSubActivity {

    /**
     * Log tag, also used by the static nested callbacks through their activity reference.
     */
    final String tag = getClass().getSimpleName();
    /**
     * Read from the launch intent in onCreate. When it is true and the device supports
     * fingerprint, the password dialog opens as soon as the switch is set up.
     */
    private boolean showSoterView;

    private Dialog errorDialog;
    private RelativeLayout accountPwdView;
    private RelativeLayout forgetPwdView;
    private TextView fingerprintTipView;
    private RelativeLayout fingerprintLayout;
    private SlipButton fingerprintSwitch;
    /**
     * Non-null only while an authentication started by startAuthentication is running. The
     * cancelled, error and success callbacks each reset it to null.
     */
    private SoterBiometricCanceller canceller = null;
    private ProgressDialog progressDialog = null;
    private View loadingView = null;
    /**
     * Tip label inside the fingerprint dialog, handed over by the dialog's onViewReady. showTip
     * does nothing until it is set.
     */
    private TextView tipText = null;
    private View contentView = null;
    private TextView titleText = null;
    /**
     * Loaded by initAnimation, which runs only when the device supports fingerprint.
     */
    private Animation shakeAnimation = null;
    private Dialog soterDialog = null;
    /**
     * Created on the first showAuthDialog call and reused afterwards.
     */
    private Dialog titleDialog = null;
    /**
     * 启动交易密码页面
     */
    public static void start(Context context) {
        // Opens the screen without popping up the fingerprint dialog.
        startWithSoterView(context, false);
    }

    /**
     * 启动交易密码页面，isShowSoterView为true时直接弹出指纹窗口
     */
    public static void startWithSoterView(Context context, boolean isShowSoterView) {
        Intent mIntent = new Intent(context, TradePwdActivity.class);
        // This key must match the one read in onCreate.
        mIntent.putExtra("isShowSoterView", isShowSoterView);
        context.startActivity(mIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to false, so a plain launch never pops up the dialog.
        if (null != getIntent()) {
            showSoterView = getIntent().getBooleanExtra("isShowSoterView", false);
        }
        titleNameView.setText("交易密码");
        titleRefreshBtn.setVisibility(View.GONE);
        // 初始化控件
        accountPwdView = findViewById(R.id.tradepwdUpdate);
        forgetPwdView = findViewById(R.id.forgetTradepwd);
        fingerprintTipView = findViewById(2131298185);
        fingerprintLayout = findViewById(2131298184);
        fingerprintSwitch = findViewById(R.id.FPSliButton);
        // 设置点击事件
        accountPwdView.setOnClickListener(clickListener);
        forgetPwdView.setOnClickListener(clickListener);
        //判断是否设置过交易密码
        queryPwdExists();
        // 设置指纹支付开关
        setupFingerprintSwitch();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Opens the set/reset screen with a request context built from -1 and index 2,
                // then clears the stored analytics value for this settings entry.
                case R.id.tradepwdUpdate:
                    ActivityRequestContext password = new ActivityRequestContext(
                            -1);
                    password.setIndex(2);
                    moveNextActivity(TradePwdSetResetActivity.class, password);
                    //埋点
                    AnalyticsTracker.clearStoredValue(TradePwdActivity.this,"me.setting.account.tradepw");
                    break;
                case R.id.forgetTradepwd:
                    moveNextActivity(ForgetTradePwdActivity.class, null);
                    break;
            }
        }
    };


    /**
     * 设置指纹支付开关
     */
    private void setupFingerprintSwitch() {
        // Biometric type 1 is checked here and used throughout this screen for fingerprint. On an
        // unsupported device the whole fingerprint section is hidden, and no listener, auto-open
        // or animation is set up.
        if (!SoterCore.isSupportBiometric(getApplicationContext(), 1)) {
            fingerprintTipView.setVisibility(View.GONE);
            fingerprintLayout.setVisibility(View.GONE);
            return;
        }
        // 初始开关按钮都是关
        fingerprintSwitch.setCheck(false);
        fingerprintSwitch.SetOnChangedListener(checked -> onSwitchChanged(checked));

        //如果弹出参数置true则直接弹出该窗口
        if (showSoterView) {
            // 显示指纹交易密码窗口
            TradeNavigator.showFingerprintTradePwdDialog();
        }
        initAnimation();
    }

    /**
     * Undoes the visual toggle at once, so the switch shows the stored state until
     * refreshSwitchState runs after closing or after a completed authentication. If the user backs
     * out midway, the switch stays as it was. For example, tapping a switch that is off gives
     * checked true; the switch is set back to false and the password dialog opens.
     */
    private void onSwitchChanged(boolean checked) {
        fingerprintSwitch.setCheck(!checked);
        // 检查是否已经使用了指纹支付
        if (BiometricSupport.getInstance().isBiometricEnabled(1)) {
            // 执行指纹关闭操作
            closeFingerprint(1);
        } else {
            // 显示指纹交易密码窗口
            TradeNavigator.showFingerprintTradePwdDialog();
        }
    }

    /**
     * 关闭指纹操作
     *
     * @param modeType 生物识别类型
     */
    private void closeFingerprint(int modeType) {
        // 移除对应场景的授权密钥
        SoterWrapperApi.removeAuthKeyByScene(SoterPaths.SCENE);
        // sp中设为未开启
        BiometricSupport.getInstance().setBiometricEnabled(this, false, modeType);
        // 刷新按钮状态
        refreshSwitchState();
        // The flag is cleared for the given type, while refreshSwitchState reads type 1. The only
        // caller passes 1, so the two agree.
        ToastTool.showToast("指纹支付已关闭");
    }

    /**
     * Pairs a new AuthKeyListener with the biometric type, so that once the key is ready,
     * authentication runs for that same type.
     */
    private void authenticateAndEnable(int modeType) {
        // 准备密钥后开始验证
        KeyPreparedCallback callback = new AuthKeyListener(this, modeType);
        prepareAndAuthenticate(callback);
    }

    /**
     * Shows the initializing loader before the asynchronous key preparation. The loader is removed
     * either by onStartAuthentication or by AuthKeyListener when preparation fails.
     */
    private void prepareAndAuthenticate(KeyPreparedCallback callback) {
        showLoadingDialog(getString(R.string.face_alert_initializing), this);
        // 准备授权密钥
        prepareAuthKey("", callback);
    }

    private void initAnimation() {
        shakeAnimation = AnimationUtils.loadAnimation(this, com.priroren.stock.R.anim.shake);
    }

    /**
     * Queues request 251 of type 8 with the base activity. Its response comes back through
     * updateViewData, where the action and the result decide whether the change and forgot rows
     * are visible.
     */
    private void queryPwdExists() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(251);// 接口返回：判断交易密码是否存在
        requestContext.setType(8);
        addRequestToRequestCache(requestContext);
    }

    /**
     * 准备授权密钥
     */
    private void prepareAuthKey(final String msg, final KeyPreparedCallback callback) {
        // msg is handed to AuthKeyUploadRequest and echoed unchanged to the callback. Only errCode
        // 0 reports success; every other code shows its own toast and reports false, which makes
        // AuthKeyListener log the failure and dismiss the loader.
        SoterWrapperApi.prepareAuthKey(new SoterProcessCallback<SoterProcessKeyPreparationResult>() {
            @Override
            public void onResult(@NonNull SoterProcessKeyPreparationResult soterProcessKeyPreparationResult) {
                SoterApiConfig.info(tag, "Soter: prepare result: %s,  auth key result: %s", soterProcessKeyPreparationResult, soterProcessKeyPreparationResult.getExtData() != null ? soterProcessKeyPreparationResult.getExtData().toString() : null);
                switch (soterProcessKeyPreparationResult.errCode) {
                    case 0:// 生成通过，回调true
                        if (null != callback) {
                            callback.onKeyReady(msg, true);
                        }
                        break;
                    case 2: { // 设备不支持，回调false
                        ToastTool.showToast("设备不支持指纹");
                        if (null != callback) {
                            callback.onKeyReady(msg, false);
                        }
                        break;
                    }
                    case 1006:
                        ToastTool.showToast("手机未开启指纹，请先开启");
                        if (null != callback) {
                            callback.onKeyReady(msg, false);
                        }
                        break;
                    case 9: {
                        ToastTool.showToast("开启指纹失败，设备可能不支持指纹，或未开启指纹");
                        if (null != callback) {
                            callback.onKeyReady(msg, false);
                        }
                        break;
                    }
                    default:
                        ToastTool.showToast("秘钥准备失败，请重试");
                        if (null != callback) {
                            callback.onKeyReady(msg, false);
                        }
                        break;
                }

            }
        }, false, true, SoterPaths.SCENE, new AuthKeyUploadRequest(msg), new UploadAskRequest());
    }

    /**
     * 显示错误提示及动画
     *
     * @param text 提示文字
     * @param animate 是否播放动画
     * @param sceneToChange 生物识别类型
     */
    private void showTip(final String text, final boolean animate, final int sceneToChange) {
        // 仅指纹模式显示提示
        if (sceneToChange == 1) {
            // tipText is set only once the auth dialog has called onViewReady, so tips requested
            // before that are dropped.
            if (null != tipText) {
                tipText.setText(text);
                if (animate) {
                    // Plays the shake animation loaded in initAnimation.
                    tipText.startAnimation(shakeAnimation);
                }
            }
        }
    }

    /**
     * Connectivity changes are ignored on this screen.
     */
    @Override
    public void netChanged(boolean connected) {

    }

    /**
     * 展示验证信息
     * @param authDialogTitle 弹框标题
     * @param modeType 模式
     */
    private void showAuthDialog(String authDialogTitle, int modeType) {
        // The dialog is built on the first call and reused later. Only a reused dialog has its tip
        // cleared and its title set from authDialogTitle; a newly built one keeps the title
        // TradeNavigator gives it.
        if (null == titleDialog) {
            titleDialog = TradeNavigator.showSimpleCallbackDialog(this, new TradeNavigator.DialogViewCallback() {
                @Override
                public void onViewReady(TextView view) {
                    //获得提示语
                    tipText = view;
                }

                @Override
                public void onDialogClick() {
                    //客户点叉，取消authentication操作
                    cancelAuthentication();
                    // Closing with the X asks the canceller to stop the sensor and then hides the
                    // dialogs.
                    dismissDialogs();
                }
            });
        } else {
            showTip("", false, modeType);
            if (null != titleDialog) {
                titleDialog.setTitle(authDialogTitle);
            }
        }
        // An exception thrown by show() is only printed, so the authentication flow keeps running.
        try {
            if (null != titleDialog) {
                titleDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证指纹操作
     * @param callback 验证结果回调
     * @param authDialogTitle 标题
     * @param uploadSignature 获取签名的信息包装类
     * @param modeType 模式
     */
    final void startAuthentication(SoterProcessCallback<SoterProcessAuthenticationResult> callback,
                             final String authDialogTitle,
                             IWrapUploadSignature uploadSignature, final int modeType) {
        SoterApiConfig.info(tag, "Soter: start authentication: title: %s", authDialogTitle);
        //隐藏对话框
        dismissDialogs();
        //清除上一次的canceller
        if (null != canceller) {
            // A leftover canceller is logged and dropped rather than cancelled. Each terminal
            // state callback below clears it, so it is expected to be null here.
            SoterApiConfig.error(tag,
                    "Soter: last canceller is not null. should not happen because we will set it to null every time we finished the process");
            canceller = null;
        }
        //这里继续生成一个新的
        canceller = new SoterBiometricCanceller();
        //开始我们生物检测
        SoterWrapperApi.requestAuthorizeAndSign(callback, new AuthenticationParam.AuthenticationParamBuilder()
                .setScene(SoterPaths.SCENE)//设置场景
                .setBiometricType(modeType)//设置生物检测类型
                .setContext(this)//配置上下文
                .setSoterBiometricCanceller(canceller)// 设置canncel对象
                .setIWrapGetChallengeStr(new ChallengeRequest())//设置Challenge实现类
                .setIWrapUploadSignature(uploadSignature)//上传签名实现类
                .setSoterBiometricStateCallback(new SoterBiometricStateCallback() { //指纹的状态监听
                    @Override
                    public void onAuthenticationCancelled() {
                        SoterApiConfig.debug(tag, "Soter: user cancelled authentication");
                        //如果取消，置canceller置空
                        canceller = null;
                        //关闭窗体
                        dismissDialogs();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
                        SoterApiConfig.error(tag, "Soter: onAuthenticationError: %d, %s", errorCode, errorMessage);
                        //AuthenticationError 失败的时候，置canceller置空
                        canceller = null;

                        // Code 10308 gets an extra long toast. Every error, whatever its code,
                        // clears the canceller and closes the dialogs.
                        if (10308 == errorCode) {
                            Toast.makeText(TradePwdActivity.this, "失败次数过多", Toast.LENGTH_LONG).show();
                        }
                        //权限对话框消失。
                        dismissDialogs();
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpMessage) {
                        //提示帮助
                        SoterApiConfig.error(tag, "Soter: onAuthenticationHelp: %d, %s", helpCode, helpMessage);
                    }

                    @Override
                    public void onAuthenticationSucceed() {
                        //当权限验证通过
                        SoterApiConfig.debug(tag, "Soter: onAuthenticationSucceed");
                        //通过验证的时候，置canceller置空
                        canceller = null;

                        //弹出圆圈背景
                        showLoadingDialog(getString(R.string.face_alert_processing), TradePwdActivity.this);
                        //隐藏authentication窗口
                        dismissDialogs();
                    }

                    // Hand-off from key preparation to the sensor: the initializing loader shown
                    // by prepareAndAuthenticate is replaced by the auth dialog.
                    @Override
                    public void onStartAuthentication() {
                        //开始验证的时候
                        SoterApiConfig.debug(tag, "Soter: start authentication. dismiss loading");
                        //进度条消失
                        dismissLoading();
                        //显示指纹对话框
                        showAuthDialog(authDialogTitle, modeType);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        //验证失败时
                        SoterApiConfig.error(tag, "Soter: onAuthenticationFailed once:");
                        // A single unrecognised finger only shakes the tip text. The attempt
                        // continues, and the canceller stays set.
                        showTip(getString(R.string.fingerprint_not_recognized), true, modeType);
                    }
                }).build()
        );
    }

    /**
     * tear down authentication
     */
    private void cancelAuthentication() {
        // Only requests cancellation asynchronously and does not clear the field itself.
        if (null != canceller) {
            canceller.asyncCancelBiometricAuthentication();
        }
    }


    /**
     * dismiss all dialogs
     */
    final void dismissDialogs() {
        // 关闭soterDialog
        if (null != soterDialog && soterDialog.isShowing()) {
            soterDialog.dismiss();
        }
        // 关闭titleDialog
        if (null != titleDialog && titleDialog.isShowing()) {
            titleDialog.dismiss();
        }
    }

    /**
     * dismiss loading dialog
     */
    final void dismissLoading() {
        // 关闭progressDialog
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // 隐藏加载条
        hideLoading();
    }

    /**
     * Called after enabling, after closing and on every resume, so the switch matches the stored
     * flag for type 1.
     */
    final void refreshSwitchState() {
        // 指纹支付已开启则打开开关
        if (BiometricSupport.getInstance().isBiometricEnabled(1)) {
            fingerprintSwitch.setCheck(true);
        } else {
            fingerprintSwitch.setCheck(false);
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_account_trade_pwd);
    }

    @Override
    public void onDialogClick() {

    }

    /**
     * 密钥准备结果回调
     */
    interface KeyPreparedCallback {
        /**
         * s carries the msg passed to prepareAuthKey, and success is true only for errCode 0.
         */
        void onKeyReady(String s, boolean success);
    }

    /**
     * 验证指纹结果回调
     */
    private static class AuthResultCallback implements SoterProcessCallback<SoterProcessAuthenticationResult> {
        /**
         * A static class that reaches the activity through AuthKeyListener, so the biometric type
         * stored there is the one marked as enabled.
         */
        final AuthKeyListener keyListener;

        AuthResultCallback(AuthKeyListener keyListener) {
            this.keyListener = keyListener;
        }

        @Override
        public void onResult(@NonNull SoterProcessAuthenticationResult soterProcessAuthenticationResult) {
            SoterApiConfig.info(keyListener.activity.tag, "Soter: open finished: result: %s, " +
                            "signature data is: %s",
                    soterProcessAuthenticationResult.toString(), soterProcessAuthenticationResult.getExtData() != null ? soterProcessAuthenticationResult.getExtData().toString() : null);
            // The dialogs and the processing loader close on every result. A failed result leaves
            // the stored flag and the switch unchanged.
            keyListener.activity.dismissDialogs();
            keyListener.activity.dismissLoading();
            // 验证成功
            if (soterProcessAuthenticationResult.isSuccess()) {
                // 验证成功后 在sp中标记指纹支付已开启
                BiometricSupport.getInstance().setBiometricEnabled(keyListener.activity, true, keyListener.biometricType);
                // 刷新按钮状态
                keyListener.activity.refreshSwitchState();
                TradeNavigator.showColoredDialog(keyListener.activity, null);//成功打开指纹交易
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnbindPopup.getInstance().reset();
        // Cancels a running authentication, stops all SOTER tasks and dismisses every dialog and
        // loader this screen may have opened, so none of them outlives the destroyed activity.
        cancelAuthentication();
        SoterWrapperApi.tryStopAllSoterTask();
        dismissDialogs();
        if (null != errorDialog && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        dismissLoading();
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground, so a flag changed while it was
        // hidden shows on the switch.
        super.onResume();

        // 刷新按钮状态
        refreshSwitchState();
    }

    // 密钥准备完成后开始指纹验证
    static class AuthKeyListener implements KeyPreparedCallback {
        // 当前activity
        final TradePwdActivity activity;
        /**
         * Biometric type used both for authentication and for the stored enabled flag.
         */
        final int biometricType;

        AuthKeyListener(TradePwdActivity activity, int biometricType) {
            this.activity = activity;
            this.biometricType = biometricType;
        }

        /**
         * s is the msg given to prepareAuthKey. It is forwarded to SignatureVerifier.
         */
        @Override
        public void onKeyReady(String s, boolean success) {
            if (success) {
                //想要生成指纹验证的弹窗，在Wrapper看来就是需要获得认证

                activity.startAuthentication(// 验证指纹和回调
                        new AuthResultCallback(AuthKeyListener.this),
                        activity.getString(R.string.fingerprint_verify_title),// 验证指纹  标题
                        new SignatureVerifier(s, null),//  签名上传对象
                        biometricType// 生物识别类型
                );
            } else {
                // A failed key preparation has already shown its toast in prepareAuthKey; here
                // only the initializing loader is removed.
                SoterApiConfig.error(activity.tag, "Soter: generate auth key failed!");
                activity.dismissLoading();
            }
        }
    }

    // 处理交易密码确认返回码
    @Override
    protected void updateViewData(int requestId, final String message) {
    super.updateViewData(requestId, message);
    // 251 answers the password-exists query, and 232 answers the trade password check.
    if (requestId == 251) {
        // 判断交易密码是否存在
        FundBaseResponse fundBase = FundResponseParser.parseFundBase(message);
        // A response that cannot be parsed, or one with an empty action, leaves both rows as they
        // are.
        if (fundBase == null) {
            return;
        }
        final String action = fundBase.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if ("isexsitpwd".equals(action)) {
            // Result 1 shows both the change row and the forgot row; any other result hides both.
            if (fundBase.getResult() == 1) {
                accountPwdView.setVisibility(View.VISIBLE);
                forgetPwdView.setVisibility(View.VISIBLE);
            } else {
                accountPwdView.setVisibility(View.GONE);
                forgetPwdView.setVisibility(View.GONE);
            }
        }
    } else if (requestId == 232) {
        // The loader is hidden before any outcome. An empty message and a body that cannot be
        // parsed end in the same failure toast.
        hideLoading();
        if (StringUtil.isEmpty(message)) {
            ToastTool.showToast("交易密码验证失败");
            return;
        }
        TradeForeignBasicData basicData = ForeignJsonParser.parseTradeBasic(message);
        if (basicData == null) {
            ToastTool.showToast("交易密码验证失败");
        } else {
            // Error number 0 is the only value that goes on to key preparation.
            final int errorNo = basicData.getErrorNo();
            if (errorNo == 0) {//定死必须为指纹
                authenticateAndEnable(1);//打开指纹
            } else {
                // Stored in a field so it can be closed when this activity is destroyed.
                errorDialog = TradeNavigator.showOptionDialog(this, new TradeNavigator.DialogActionCallback() {

                    @Override
                    public void onDialogClick() {
                        //点击了忘记密码
                        moveNextActivity(ForgetTradePwdActivity.class, null);
                    }

                    @Override
                    public void onCancel() {
                        // For -3 the second button reads 取消 and closing does nothing more. For any
                        // other error it reads 重试, and closing reopens the fingerprint password
                        // dialog.
                        if (errorNo != -3) {
                            TradeNavigator.showFingerprintTradePwdDialog();
                        }
                    }
                }, basicData.getErrorInfo(), "忘记密码", errorNo == -3 ? "取消" : "重试");
                // Calls show only if the returned dialog is not already showing.
                if (!errorDialog.isShowing()) {
                    errorDialog.show();
                }
            }
        }
    }
}

    @Override
    protected void refreshData() {

    }
}
