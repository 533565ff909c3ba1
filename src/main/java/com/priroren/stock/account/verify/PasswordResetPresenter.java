/*
 * Drives a phone-based password reset: each entry point checks its inputs with StringUtil, shows a
 * shared loading dialog, calls one endpoint of the activity service and turns the reply into a
 * result. requestSmsCode reports through the PopupCallback given to setCallback. verifyPassword
 * and resetPassword instead return cold Observables that do nothing until subscribed and then emit
 * a Boolean for each subscription. All three reuse the one loadingDialog and add their ApiObserver
 * to a shared CompositeDisposable, so release disposes every request still pending and drops the
 * dialog. setCallback has to run before requestSmsCode for its outcome to reach anyone.
 */
package com.priroren.stock.account.verify;

import android.app.Dialog;
import android.content.Context;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.LoginNewResponse;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.popup.callback.PopupCallback;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 密码重置管理器
 * 处理密码重置验证流程的核心功能
 */
public class PasswordResetPresenter {
    /**
     * The Dialog is built from this context, so it must be able to show a window, as an Activity
     * does.
     */
    private Context context;
    /**
     * May stay null; every notification checks it first, so without setCallback the outcomes of
     * requestSmsCode only appear as toasts.
     */
    private PopupCallback callback;

    /**
     * Created on the first showLoading and reused after that; release nulls it so the next
     * showLoading builds a new one.
     */
    private Dialog loadingDialog;

    /**
     * Holds every observer this presenter subscribes; release clears it, and a cleared
     * CompositeDisposable still accepts later requests.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public PasswordResetPresenter(Context context) {
        this.context = context;
    }

    /**
     * 请求短信验证码
     */
    public boolean requestSmsCode(String phoneNumber,String phoneNumberAreaCode) {
        // 验证手机号
        if (!StringUtil.isPhoneValid(phoneNumber, phoneNumberAreaCode, true)) {
            // An invalid number returns false before any dialog or request is made, and the
            // callback is not told.
            return false;
        }

        // 显示加载动画
        showLoading();

        // 构建请求
        Observable<String> observable =
                ServiceFactory.getActivityService()
                        .sendVerifyCode(phoneNumber, 23, phoneNumberAreaCode)
                        .compose(RxSchedulers.applySchedulers());

        // Every outcome closes the dialog first. A failed result or a network error notifies the
        // callback with onCancel, a success with onConfirm, and a response that cannot be parsed
        // notifies nobody.
        ApiObserver<String> observer =
                new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        LoginNewResponse res = (LoginNewResponse) CommonDataParser.fromJson2(s, LoginNewResponse.class);
                        if (res == null) return;

                        // A result of 1 counts as success; any other value shows the server
                        // message as a toast before the callback runs.
                        if (1 != (res.getResult())) {
                            ToastTool.showToast(res.getMessage());
                            // Both branches currently call onCancel, so the "手机号码不存在" message
                            // gets no different handling.
                            if (res.getMessage().contains("手机号码不存在")) {
                                if (callback != null) {
                                    callback.onCancel();
                                }

                            } else {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onConfirm();
                            }
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        // 错误处理
                        ToastTool.showToast(e.getMessage());
                        dismissLoading();

                    if (callback != null) {
                        callback.onCancel();
                    }
                    }
                };

        // Subscribing starts the request at once; the observer is kept in disposables so release
        // can stop it before the reply arrives.
        observable.subscribe(observer);
        disposables.add(observer);
        // True means only that the request was sent off; the outcome arrives later through the
        // callback.
        return true;
    }

    /**
     * Validates only the phone number and the code, passes newPassword through to checkVerifyCode
     * unchecked, and emits false without a request when either check fails. Validation,
     * showLoading and the request run inside subscribe on the subscribing thread, so subscribing
     * must happen on the main thread for the dialog to work. Each subscription sends its own
     * request.
     */
    public Observable<Boolean> verifyPassword(String phoneNumber, String code, String newPassword, String phoneNumberAreaCode) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {


                // 验证手机号
                if (!StringUtil.isPhoneValid(phoneNumber, phoneNumberAreaCode, true)) {
                    emitter.onNext(false);
                    return;
                }

                // 验证验证码
                if (!StringUtil.isCodeValid(code, true)) {
                    emitter.onNext(false);
                    return;
                }

                // 显示加载动画
                showLoading();

                // 调用短信验证接口
                Observable<String> observable =
                        ServiceFactory.getActivityService()
                                .checkVerifyCode(phoneNumber, code, newPassword, phoneNumberAreaCode)
                                .compose(RxSchedulers.applySchedulers());

                ApiObserver<String> observer =
                        new ApiObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                dismissLoading();
                                UserData userData = UserResponseResolver.parseLoginResponse(result);
                                // The reply is parsed into UserData; when UserSession.isFlagOne
                                // rejects its result the stream gets false and the server message
                                // is toasted, otherwise it gets true.
                                if (!UserSession.isFlagOne(userData.getResult())) {
                                    emitter.onNext(false);
                                    ToastTool.showToast(userData.getMessage());
                                    return;
                                }
                                emitter.onNext(true);
                            }

                            @Override
                            public void onError(ApiException e) {
                                // 错误处理
                                ToastTool.showToast(e.getMessage());
                                dismissLoading();
                                // Network and API failures arrive as onNext(false), not as an
                                // error, so subscribers only need to handle onNext.
                                emitter.onNext(false);
                            }
                        };

                observable.subscribe(observer);
                disposables.add(observer);
            }

        });
    }


    /**
     * Follows the same flow as verifyPassword with one extra check: newPassword must pass
     * StringUtil.isPasswordValid before showLoading and the resetPassword call, and each failed
     * check emits false with no request made.
     */
    public Observable<Boolean> resetPassword(String phoneNumber, String code, String newPassword, String phoneNumberAreaCode) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {


                // 验证手机号
                if (!StringUtil.isPhoneValid(phoneNumber, phoneNumberAreaCode, true)) {
                    emitter.onNext(false);
                    return;
                }

                // 验证验证码
                if (!StringUtil.isCodeValid(code, true)) {
                    emitter.onNext(false);
                    return;
                }

                // 验证密码
                if (!StringUtil.isPasswordValid(newPassword, true)) {
                    emitter.onNext(false);
                    return;
                }

                // 显示加载动画
                showLoading();

                // 调用设置新密码接口
                Observable<String> observable =
                        ServiceFactory.getActivityService()
                                .resetPassword(phoneNumber, code, newPassword, phoneNumberAreaCode)
                                .compose(RxSchedulers.applySchedulers());

                ApiObserver<String> observer =
                        new ApiObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                dismissLoading();
                                UserData userData = UserResponseResolver.parseLoginResponse(result);
                                if (!UserSession.isFlagOne(userData.getResult())) {
                                    emitter.onNext(false);
                                    ToastTool.showToast(userData.getMessage());
                                    return;
                                }

                                // Only the success path toasts this fixed message; failures show
                                // the server message or the exception message instead.
                                ToastTool.showToast("设置新密码成功");
                                emitter.onNext(true);
                            }

                            @Override
                            public void onError(ApiException e) {
                                // 错误处理
                                ToastTool.showToast(e.getMessage());
                                dismissLoading();
                                emitter.onNext(false);
                            }
                        };

                observable.subscribe(observer);
                disposables.add(observer);
            }

        });
    }


    /**
     * Builds the dialog once with the LoadingDialog style, then on every call sets the loading
     * layout again, turns off dismissal by outside touches and shows it.
     */
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog =
                    new Dialog(context, R.style.LoadingDialog);
        }
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so every observer can call it
     * without tracking state.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Clearing the disposables first means no pending observer runs afterwards; the presenter
     * stays usable, because showLoading rebuilds the nulled dialog.
     */
    public void release() {
        if (disposables != null) {
            disposables.clear();
        }
        dismissLoading();
        loadingDialog = null;
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }
}
