/*
 * Drives biometric enrollment and authentication for an activity through the Soter wrapper, and
 * shows dialogs, loading indicators and toasts around each step. Opening a biometric and the
 * password fallback both prepare an auth key first; opening then requests a signed authorization,
 * while the fallback runs a SignatureVerifier directly. Authentication goes straight to
 * authorization without preparing a key. A shared canceller and a shared dialog field track the
 * current attempt, and cancel tears both down together with loading and any running Soter tasks.
 * Status text goes to whichever dialog text view last became ready, and resume reports the enabled
 * state back through the SoterCallback.
 */
package com.priroren.stock.fingerprint.auth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.auth.soter.core.SoterApiConfig;
import com.priroren.stock.auth.soter.core.SoterPaths;
import com.priroren.stock.soter.net.AuthKeyUploadRequest;
import com.priroren.stock.soter.net.ChallengeRequest;
import com.priroren.stock.soter.net.OpenFingerPayRequest;
import com.priroren.stock.soter.net.SignatureVerifier;
import com.priroren.stock.soter.net.UploadAskRequest;
import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs;
import com.priroren.stock.tool.TradeNavigator;
import com.tencent.soter.wrapper.SoterWrapperApi;
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller;
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadSignature;
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam;

public class FingerprintHelper {
    private final String logTag = FingerprintHelper.class.getSimpleName();
    /**
     * Receives enabled-state updates from resume; this is separate from the onOpened callback
     * passed to openBiometric.
     */
    private SoterCallback callback;
    /**
     * Non-null only while an authorization is in flight: requestAuthorization creates it, and the
     * cancelled, error and success state callbacks clear it, so cancelBiometric does nothing
     * afterwards.
     */
    private SoterBiometricCanceller biometricCanceller = null;
    /**
     * Shake animation played on the status text when an attempt is not recognized.
     */
    private Animation animation = null;
    private SystemBasicActivity activity;
    private Dialog authDialog = null;
    /**
     * The current entrance dialog; the open-tag path reuses it across attempts, while the other
     * tags replace it on every call.
     */
    private Dialog dialog = null;
    private ProgressDialog progressDialog = null;
    private View loadingView = null;
    /**
     * Starts as the constructor's view but is replaced by each entrance dialog's text view once
     * that view is ready, so status updates follow the visible dialog.
     */
    private TextView statusTextView = null;

    public FingerprintHelper(SystemBasicActivity activity, TextView statusTextView, SoterCallback callback) {
        this.activity = activity;
        this.statusTextView = statusTextView;
        this.callback = callback;
        // Must run after activity is assigned, because the animation is loaded through
        // getActivityIfAlive; if the activity is already finishing, null is passed as the context.
        initAnimation();
    }

    /**
     * Asks Soter to prepare the auth key for this uid, uploads it through AuthKeyUploadRequest,
     * and reports the outcome to callback with the same uid; only error code 0 counts as prepared.
     */
    private void prepareAuthKey(final String uid, final AuthKeyCallback callback) {
        SoterWrapperApi.prepareAuthKey(
                new SoterProcessCallback<SoterProcessKeyPreparationResult>() {
                    @Override
                    public void onResult(@NonNull SoterProcessKeyPreparationResult result) {
                        SoterApiConfig.logDebug(logTag,"Soter: prepare result: %s,  auth key result: %s"
                                , result
                                , ((result.getExtData() == null) ? null : result.getExtData().toString()));
                        // Every nonzero code shows a toast and reports false; the listed codes
                        // each get their own message, and every other code shares a generic retry
                        // message.
                        switch (result.errCode) {
                            case 0:
                                if (null != callback) {
                                    callback.onPrepared(uid, true);
                                }
                                break;
                            case 1006:
                                ToastTool.showToast("手机未开启指纹，请先开启");
                                if (null != callback) {
                                    callback.onPrepared(uid,  false);
                                }
                                break;
                            case 9:
                                ToastTool.showToast("开启指纹失败，设备可能不支持指纹，或未开启指纹");
                                if (null != callback) {
                                    callback.onPrepared(uid,  false);
                                }
                                break;
                            case 2:
                                ToastTool.showToast("设备不支持指纹");
                                if (null != callback) {
                                    callback.onPrepared(uid,  false);
                                }
                                break;
                            default:
                                ToastTool.showToast("秘钥准备失败，请重试");
                                if (null != callback) {
                                    callback.onPrepared(uid,  false);
                                }
                                break;
                        }
                    }
                }, false , true
                , SoterPaths.scene
                , new AuthKeyUploadRequest(uid)
                , new UploadAskRequest() );
    }

    /**
     * Highlighting plays the shake animation after the text is set; with no status view set,
     * nothing happens.
     */
    private void updateStatusText(final String text, final boolean isHighlight, int biometricType) {
        // only the fingerprint type shows status text
        if (biometricType == 1) {
            if (null != statusTextView) {
                statusTextView.setText(text);
                if (isHighlight) {
                    statusTextView.startAnimation(animation);
                }
            }
        }
    }


    /**
     * Chooses the dialog by entrance tag; an unrecognized tag shows nothing and leaves dialog
     * unchanged. Every dialog created here routes its text view into statusTextView and cancels
     * the biometric prompt when clicked.
     */
    private void showEntranceDialog(String title, int biometricType, String entranceTag, InputListener listener) {
        if ("entrance_type_open_tag".equals(entranceTag)) {
            // Reuses the existing open dialog: stale status text is cleared and the dialog is
            // retitled before it is shown again.
            if (null != dialog) {
                updateStatusText("", false, biometricType);
                if (null != dialog) {
                    dialog.setTitle(title);
                }
            } else {
                dialog = TradeDialogs.createFingerprintOpenDialog(getActivityIfAlive(), new TradeNavigator.DialogViewCallback() {
                    @Override
                    public void onViewReady(TextView textView) {
                        if (null != textView) {
                            statusTextView = textView;
                        }
                    }

                    @Override
                    public void onDialogClick() {
                        cancelBiometric();
                        dismissDialogs();
                    }
                });
            }

            // Any exception from show is printed and swallowed so the authentication flow carries
            // on.
            try {
                if (null != dialog) dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("entrance_type_dialog_tag".equals(entranceTag)) {
            // Unlike the open path, the verify and login dialogs are created anew on each call,
            // and only the verify dialog receives the InputListener.
            dialog = TradeDialogs.showFingerprintVerifyDialog(activity, new TradeNavigator.DialogViewCallback() {
                @Override
                public void onViewReady(TextView textView) {
                    if (null != textView) {
                        statusTextView = textView;
                    }
                }

                @Override
                public void onDialogClick() {
                    cancelBiometric();
                    dismissDialogs();
                }
            }, listener);
        } else if ("entrance_type_login_fragment_tag".equals(entranceTag)) {
            dialog = TradeDialogs.showLoginFingerprintDialog(activity, new TradeNavigator.DialogViewCallback() {
                @Override
                public void onViewReady(TextView textView) {
                    if (null != textView) {
                        statusTextView = textView;
                    }
                }

                @Override
                public void onDialogClick() {
                    cancelBiometric();
                    dismissDialogs();
                }
            });
        }
    }
    /**
     * Skipped when the activity is gone, so no loading appears on a finishing screen.
     */
    private void showLoading(String text, Context context) {
        if (getActivityIfAlive() != null) {
            activity.showLoadingDialog(text, context);
        }
    }

    /**
     * Fallback used when the auth key must be regenerated: it prepares a fresh key, then verifies
     * with SignatureVerifier for uid without a biometric prompt. If preparation fails, listener is
     * not called; if verification fails, only a toast is shown.
     */
    private void authenticateWithPassword(String uid, InputListener listener) {
        startAuthKeyPreparation(new AuthKeyCallback() {
            @Override
            public void onPrepared(String uid, boolean prepared) {
                if (prepared) {
                    SoterApiConfig.logDebug(logTag,"Soter: prepare authkey success! do authentication directly by password");
                    new SignatureVerifier(uid, new SignatureVerifier.VerifyListener() {
                        @Override
                        public void onVerified(boolean isSuccess, String ext, String errMsg) {
                            // Clears the initializing loading shown by startAuthKeyPreparation
                            // before reporting the result.
                            dismissLoading();

                            if (isSuccess) {
                                if (listener != null) {
                                    listener.onSuccess(ext);
                                }
                                Toast.makeText(activity, "使用密码验证成功", Toast.LENGTH_SHORT).show();
                            } else {
                                // A non-empty errMsg replaces this default text.
                                String msg = "发生错误，请重试，或使用账户密码";
                                if (!StringUtil.isEmpty(errMsg)) {
                                    msg = errMsg;
                                }
                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).execute();

                } else {
                    dismissLoading();
                    SoterApiConfig.logWarn(logTag,"Soter: prepare authkey failed. check log to find more information");
                }
            }
        }, "", uid);
    }

    private void cancelBiometric() {
        if (null != biometricCanceller) {
            biometricCanceller.asyncCancelBiometricAuthentication();
        }
    }

    /**
     * Each dialog is dismissed only if it is showing, so repeated calls from cancel and the state
     * callbacks find nothing more to close.
     */
    private void dismissDialogs() {
        if (null != authDialog&&authDialog.isShowing()) {
            authDialog.dismiss();
        }
        if (null != dialog &&dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes both the local progress dialog and the activity's own loading indicator.
     */
    private void dismissLoading() {
        if (null != progressDialog && null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        hideActivityLoading();
    }

    // the second argument is not used; the key is prepared for uid
    private void startAuthKeyPreparation(AuthKeyCallback callback, String ignore1, String uid) {
        // This loading stays up until onStartAuthentication or a failure branch calls
        // dismissLoading.
        showLoading(getStringFromRes(R.string.face_alert_initializing), getActivityIfAlive());
        prepareAuthKey(uid, callback);
    }

    /**
     * Returns null once the activity is finishing or destroyed; the UI helpers check this before
     * touching views.
     */
    private SystemBasicActivity getActivityIfAlive() {
        return (null == activity || activity.isFinishing() || activity.isDestroyed()) ? null : activity;
    }

    /**
     * Returns an empty string when the activity is gone, so callers still get non-null text.
     */
    private String getStringFromRes(@StringRes int resId) {
        if (getActivityIfAlive() != null) {
            return getActivityIfAlive().getResources().getString(resId);
        }
        return "";
    }

    private void hideActivityLoading() {
        if (getActivityIfAlive() != null) {
            activity.hideLoading();
        }
    }

    private void initAnimation() {
        animation = AnimationUtils.loadAnimation(getActivityIfAlive(), R.anim.shake);
    }

    /**
     * The listener is informed before teardown. cancel runs on both success and
     * failure.
     */
    private void handleVerifyResult(InputListener listener, boolean isSuccess, String ext, String errMsg) {
        if (isSuccess) {
            if (listener != null) {
                listener.onSuccess(ext);
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
            // An empty errMsg falls back to the default failure toast.
            ToastTool.showToast(StringUtil.isEmpty(errMsg) ? "验证失败,请重试" : errMsg);
        }
        cancel();
    }

    /**
     * Full teardown: stops the current prompt and any Soter task, then closes dialogs and loading.
     * authenticate's success path and handleVerifyResult both call it, and the canceller and
     * dialog steps then find nothing left to close.
     */
    public void cancel() {
        cancelBiometric();
        SoterWrapperApi.tryStopAllSoterTask();
        dismissDialogs();
        dismissLoading();
    }

    /**
     * Starts a Soter authorize-and-sign request for biometricType, and the entrance dialog appears
     * only once Soter reports that the prompt has started. callback receives the final result,
     * signatureCallback uploads the signature, and listener is handed to the entrance dialog.
     */
    public void requestAuthorization(SoterProcessCallback<SoterProcessAuthenticationResult> callback,
                                     String title, final IWrapUploadSignature signatureCallback,
                                     int biometricType, String entranceTag, InputListener listener) {
        SoterApiConfig.logDebug(logTag,"Soter: start authentication: title: %s", title);

        // Closes any dialog left from an earlier attempt before a new one can be shown.
        dismissDialogs();

        // A leftover canceller is dropped without being cancelled and is replaced by a fresh one
        // for this request.
        if (null != biometricCanceller) {
            SoterApiConfig.logWarn(logTag,"Soter: last canceller is not null. should not happen because we will set it to null every time we finished the process");
            biometricCanceller = null;
        }

        biometricCanceller = new SoterBiometricCanceller();
        // The challenge comes from ChallengeRequest, and the signature upload is delegated to the
        // caller's signatureCallback.
        SoterWrapperApi.requestAuthorizeAndSign(callback,
                new AuthenticationParam.AuthenticationParamBuilder()
                        .setScene(SoterPaths.scene)
                        .setBiometricType(biometricType)
                        .setContext(getActivityIfAlive())
                        .setSoterBiometricCanceller(biometricCanceller)
                        .setIWrapGetChallengeStr(new ChallengeRequest())
                        .setIWrapUploadSignature(signatureCallback)
                        .setSoterBiometricStateCallback(new SoterBiometricStateCallback() {
                            @Override
                            public void onAuthenticationCancelled() {
                                SoterApiConfig.logInfo(logTag,"Soter: user cancelled authentication");
                                // Clearing the canceller marks the attempt as finished, so later
                                // cancelBiometric calls do nothing.
                                biometricCanceller = null;
                                dismissDialogs();
                            }
                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                SoterApiConfig.logWarn(logTag,"Soter: onAuthenticationError: %d, %s", errorCode, errString);
                                biometricCanceller = null;
                                dismissDialogs();
                            }
                            @Override
                            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                                SoterApiConfig.logWarn(logTag,"Soter: onAuthenticationHelp: %d, %s", helpCode, helpString);
                            }
                            @Override
                            public void onAuthenticationSucceed() {
                                SoterApiConfig.logInfo(logTag,"Soter: onAuthenticationSucceed");
                                biometricCanceller = null;
                                // Swaps the prompt dialog for a processing loading indicator,
                                // which stays until the result callback calls dismissLoading.
                                showLoading(getStringFromRes(R.string.face_alert_processing), getActivityIfAlive());
                                dismissDialogs();
                            }

                            @Override
                            public void onStartAuthentication() {
                                SoterApiConfig.logInfo(logTag,"Soter: start authentication. dismiss loading");
                                // Removes the initializing loading left by key preparation, then
                                // shows the dialog that matches entranceTag.
                                dismissLoading();
                                showEntranceDialog(title, biometricType, entranceTag, listener);
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                SoterApiConfig.logWarn(logTag,"Soter: onAuthenticationFailed once:");
                                // One unrecognized attempt keeps the prompt open; only the status
                                // text changes and shakes.
                                updateStatusText(getStringFromRes(R.string.fingerprint_not_recognized), true, biometricType);
                            }
                        })
                        .build());
    }

    /**
     * Always reports the state of biometric type 1, whatever type was just changed.
     */
    public void resume() {
        if (callback != null) {

            callback.onStateChanged(BiometricSupport.getInstance().isEnabled(1));
        }
    }

    /**
     * The empty reason makes showFailure use its default login-closed toast.
     */
    public void closeBiometric(int biometricType) {
        showFailure(biometricType, "");
    }

    /**
     * Disables biometric login: deletes the scene's auth key, marks the type disabled, notifies
     * callback through resume, shows the reason or a default toast, and clears a stored user-id
     * list preference.
     */
    public void showFailure(int biometricType, String dialogTextDissmissReason) {
        SoterWrapperApi.removeAuthKeyByScene(SoterPaths.scene);
        BiometricSupport.getInstance().setEnabled(getActivityIfAlive(), false, biometricType);
        resume();
        ToastTool.showToast(StringUtil.isEmpty(dialogTextDissmissReason) ? "指纹登录已关闭" : dialogTextDissmissReason);
        PreferenceStore.saveStringValue(getActivityIfAlive(), "show_open_fingerprint_user_id_tjz_list", "");
    }

    /**
     * Enrolls a biometric: prepares a key for uid, then runs an authorization with the open dialog
     * and OpenFingerPayRequest to upload the signature. On success the type is enabled and a
     * confirmation dialog appears whose click calls onOpened.onConfirm.
     */
    public void openBiometric(int biometricType, String uid, SoterCallback onOpened) {
        startAuthKeyPreparation(new AuthKeyCallback() {
            @Override
            public void onPrepared(String preparedUid, boolean prepared) {
                if (prepared) {
                    requestAuthorization(new SoterProcessCallback<SoterProcessAuthenticationResult>() {
                        @Override
                        public void onResult(@NonNull SoterProcessAuthenticationResult result) {
                            SoterApiConfig.logDebug(logTag,
                                    "打开失败,原因 Soter: open finished: result: %s, signature data is: %s",
                                    result.toString(),
                                    result.getExtData() != null ? result.getExtData().toString() : null);
                            // Dialogs and loading are closed first, whatever the outcome.
                            dismissDialogs();
                            dismissLoading();
                            // Failures other than codes 18, 23 and 25 end without any message.
                            if (result.isSuccess()) {
                                BiometricSupport.getInstance().setEnabled(getActivityIfAlive(), true, biometricType);
                                resume();
                                TradeDialogs.showFingerprintOpenedDialog(getActivityIfAlive(), new TradeNavigator.DialogClickCallback() {
                                    @Override
                                    public void onDialogClick() {
                                        if (onOpened != null) {
                                            onOpened.onConfirm();
                                        }
                                    }
                                });
                            } else if (18 == result.getErrCode()) {
                                ToastTool.showToast("必须有至少一个指纹登记在系统中");
                            } else if (23 == result.getErrCode()) {
                                ToastTool.showToast("在服务器端上传或验证签名失败");
                            } else if (25 == result.getErrCode()) {
                                ToastTool.showToast("验证指纹失败次数过多");
                            }
                        }
                    }, getStringFromRes(R.string.fingerprint_open_title), new OpenFingerPayRequest(preparedUid), biometricType, "entrance_type_open_tag", null);
                } else {
                    // prepareAuthKey has already shown a toast for the failure, so only the
                    // loading is removed here.
                    SoterApiConfig.logWarn(logTag, "Soter: generate auth key failed!");
                    dismissLoading();
                }
            }
        }, "", uid);
    }

    /**
     * Authenticates with biometric type 1 regardless of the entrance tag. Success tears everything
     * down through cancel, without calling listener here.
     */
    public void authenticate(String uid, InputListener listener, String entranceTag) {
        SoterApiConfig.logDebug(logTag, "Soter: user request use biometric payment type[fingerprint+]");
        // Biometric type 1 is always used, and verification goes through a SignatureVerifier with
        // an empty uid whose callback reports to listener via handleVerifyResult.
        requestAuthorization(new SoterProcessCallback<SoterProcessAuthenticationResult>() {
            @Override
            public void onResult(@NonNull SoterProcessAuthenticationResult result) {
                SoterApiConfig.logInfo(logTag,
                        "Soter: use biometric[fingerprint] payment result: %s, signature data is: %s",
                        result.toString(), result.getExtData() != null ? result.getExtData().toString() : null);
                dismissLoading();
                if (result.isSuccess()) {
                    cancel();
                } else {
                    int errCode = result.errCode;
                    // Codes 1006, 1005, 3 and 1027 take the regeneration path below. For example,
                    // errCode 1021 shows the locked toast and calls onError, while 1020 only logs
                    // and leaves listener uncalled.
                    if (errCode != 1006 && errCode != 1005 && errCode != 3 && errCode != 1027) {
                        if (errCode == 1020) {
                            SoterApiConfig.logDebug(logTag, "Soter: user cancelled the authentication");
                        } else if (errCode == 1021) {
                            SoterApiConfig.logDebug(logTag,
                                    "Soter: fingerprint sensor is locked because of too many failed trials. fall back to password payment");
                            Toast.makeText(activity, "失败次数过多指纹被锁定，请使用账户密码登录", Toast.LENGTH_SHORT).show();
                            if (listener != null) {
                                listener.onError();
                            }
                        } else if (errCode == 1012) {
                            SoterApiConfig.logDebug(logTag,
                                    "Soter: fingerprint sensor is locked because of too many failed trials. fall back to password payment");
                            Toast.makeText(activity, "检测不到手机系统中的指纹，请使用账户密码登陆", Toast.LENGTH_SHORT).show();
                            if (listener != null) {
                                listener.onError();
                            }
                        } else {
                            // Any other code is logged with its message and reported to listener
                            // as an error.
                            SoterApiConfig.logWarn(logTag,
                                    "Soter: unknown error in doUseBiometricPayment : %d %s", result.errCode,
                                    result.getErrMsg());
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    } else {
                        // the auth key is missing or expired: regenerate it and verify by password
                        SoterApiConfig.logWarn(logTag, "Soter: auth key expired or keys not found. regen and upload");
                        Toast.makeText(activity, "秘钥过期或未找到。开始重新生成", Toast.LENGTH_SHORT).show();
                        // The listener receives onSuccess from this path only if the new key is
                        // prepared and verification succeeds.
                        authenticateWithPassword(uid, listener);
                    }
                }
            }
        }, getActivityIfAlive().getString(R.string.fingerprint_auth_title),
                new SignatureVerifier("", (isSuccess, ext, errMsg) -> handleVerifyResult(listener, isSuccess, ext, errMsg)),
                1, entranceTag, listener);
    }

    /**
     * Result of key preparation; prepareAuthKey passes uid back unchanged.
     */
    private interface AuthKeyCallback {
        void onPrepared(String uid, boolean prepared);
    }
}
