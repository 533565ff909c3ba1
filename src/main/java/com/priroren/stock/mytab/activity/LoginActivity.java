/*
 * Shows the verification-code login fragment over a looping background video, reads its launch
 * options from the intent, and completes a login when a response for request type 757 arrives.
 * onCreate reads the request type and intent extras before calling initData, because initData
 * passes isThirdLogin and isAddAccount to the new fragment. showCodeLoginFragment must follow
 * initData so the fragment exists. The back key can be routed to a listener set through
 * setBackListener, and curPage decides whether enter and exit animations are overridden in
 * onResume and onPause.
 */
package com.priroren.stock.mytab.activity;

import com.priroren.stock.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.mytab.LoginCallback;
import com.priroren.stock.mytab.onekeylogin.entity.OneKeyLoginBean;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.IntSelectListener;
import com.priroren.stock.common.callback.ResultCallback;
import com.priroren.stock.login.onekey.OneKeyLoginManager;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.sprylab.android.widget.TextureVideoView;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends SystemBasicShareActivity implements IntSelectListener, LoginCallback {
    private ImageView bgImg;
    FrameLayout fragmentLogin;
    VerificationCodeLoginFragment codeLoginFragment;
    /**
     * Copied from the launching request. A value of 1 turns on the slide-up entry and slide-down
     * exit transitions.
     */
    int curPage;
    private boolean isThirdLogin;
    int requestType;
    private String videoUriString;
    private Uri videoUri;
    private TextureVideoView videoView;
    /**
     * Read from the extra add_account_type. When true, the video is skipped and the fragment
     * container gets an opaque themed background.
     */
    private boolean isAddAccount = false;
    /**
     * Receives back-key presses while the fragment's account layout or valid group is visible. It
     * is changed only through the synchronized setter and remover below.
     */
    private ResultCallback backListener;

    private void recordCurPage(ActivityRequestContext activityRequestContext) {
        // A null request leaves curPage at its default of 0, so no custom transitions are applied.
        if (activityRequestContext == null) {
            return;
        }
        this.curPage = activityRequestContext.getCurPage();
    }

    // Restarts the background video when it completes
    private void playVideo(MediaPlayer mediaPlayer) {
        this.videoView.start();
    }

    /**
     * Starts this activity in add-account mode from the callback passed to
     * onAgreedPrivacyAgreement. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it, and
     * the zero-length transition is applied only when the context is an Activity.
     */
    public static void startAddAccount(Context context) {
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("add_account_type", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * The fragment is replaced only when the one found is absent or not tagged "login_code", so
     * repeated calls do not stack copies. Lookup and replace both use container
     * 2131298298.
     */
    private void showCodeLoginFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment findFragmentById = supportFragmentManager.findFragmentById(R.id.fragmentLogin);
        if (findFragmentById == null || !TextUtils.equals(findFragmentById.getTag(), "login_code")) {
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.replace(R.id.fragmentLogin, this.codeLoginFragment, "login_code");
            // commitAllowingStateLoss lets the replace succeed even after state was saved, for
            // example when onSelect arrives late. The cost is that the change may be missing after
            // a restore.
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void refreshData() {
    }


    @Override
    public void netChanged(boolean isConnected) {
    }

    /**
     * Must run after the intent extras are read. The fragment receives the boolean values at this
     * point, so later changes to isThirdLogin or isAddAccount do not reach it.
     */
    private void initData() {
        this.codeLoginFragment = VerificationCodeLoginFragment.newInstance();
        codeLoginFragment.setSetPwdStep(this.isThirdLogin);
        codeLoginFragment.setAddAccount(this.isAddAccount);

    }


    /**
     * Clears the listener only if the caller passes the one currently set, so removing an old
     * listener cannot drop a newer one.
     */
    public synchronized void removeBackListener(ResultCallback resultCallback) {
        if (resultCallback == this.backListener) {
            this.backListener = null;
        }
    }

    public synchronized void setBackListener(ResultCallback resultCallback) {
        this.backListener = resultCallback;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.findViews = false;
        setStatusBarTag(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(bundle);
        // If initRequest is null or getType throws, the exception is logged and requestType stays
        // 0.
        try {
            this.requestType = this.initRequest.getType();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        ActivityHelper.addActivity(this);
        StatusBarUtil.setStatusBarMode(this);
        ButterKnife.bind(this);
        // recordCurPage handles a null initRequest itself, so this call needs no try block.
        recordCurPage(this.initRequest);
        try {
            if (getIntent() != null) {
                this.isThirdLogin = getIntent().getBooleanExtra("third_login_type", false);
                this.isAddAccount = getIntent().getBooleanExtra("add_account_type", false);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        this.videoView = (TextureVideoView) findViewById(2131299992);
        this.bgImg = (ImageView) findViewById(2131299994);
        this.fragmentLogin = (FrameLayout) findViewById(R.id.fragmentLogin);
        if (MyApplicationLike.isDayMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append("android.resource://");
            sb.append(getPackageName());
            sb.append("/2131623938");
            this.videoUriString = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("android.resource://");
            sb2.append(getPackageName());
            sb2.append("/2131623937");
            this.videoUriString = sb2.toString();
        }
        this.videoUri = Uri.parse(this.videoUriString);
        // Outside add-account mode the container is made transparent so the video behind it shows
        // through. In add-account mode no video is loaded and the container gets an opaque day or
        // night color.
        if (!this.isAddAccount) {
            // On devices whose model string contains this text, no URI or listeners are set, so no
            // video plays.
            if (!Build.MODEL.contains("Redmi 5A")) {
                this.videoView.setVideoURI(this.videoUri);
                // Playback starts once the player is prepared. The completion listener starts it
                // again, which makes the video loop.
                this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        LoginActivity.this.videoView.start();
                    }
                });
                this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mediaPlayer) {
                        LoginActivity.this.playVideo(mediaPlayer);
                    }
                });
            }
            this.fragmentLogin.setBackgroundColor(0);
        } else {
            this.fragmentLogin.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C9 : R.color.C9_night));
        }
        initData();
        showCodeLoginFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        ResultCallback resultCallback;
        // Back goes to the listener only when the fragment's sub page or overlay view is visible
        // and a listener is set; otherwise the default handling runs.
        if (KeyEvent.KEYCODE_BACK == i) {
            // Any exception while checking the fragment's views is swallowed, and handling falls
            // through to the default below.
            try {
                VerificationCodeLoginFragment verificationCodeLoginFragment = this.codeLoginFragment;
                if (verificationCodeLoginFragment != null && verificationCodeLoginFragment.getAccountLayout() != null && this.codeLoginFragment.getValidGroup() != null && (resultCallback = this.backListener) != null) {
                    // Example: with the account layout GONE and the valid group VISIBLE, back
                    // still goes to the listener. Only when neither view is visible does it return
                    // super's result.
                    if (this.codeLoginFragment.getAccountLayout().getVisibility() != View.VISIBLE) {
                        if (this.codeLoginFragment.getValidGroup().getVisibility() != View.VISIBLE) {
                            return super.onKeyDown(i, keyEvent);
                        }
                    }
                    resultCallback.onBackKey();
                    return true;
                }
            } catch (Exception unused) {
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With curPage 1, this slide-down exit pairs with the slide-up entry set in onResume.
        if (this.curPage == 1) {
            overridePendingTransition(com.priroren.stock.R.anim.nochange_inout, com.priroren.stock.R.anim.activity_down);
        }
    }

    @Override
    protected void onRequestErrorCallBack(int i, Exception exc) {
        super.onRequestErrorCallBack(i, exc);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.curPage == 1) {
            overridePendingTransition(com.priroren.stock.R.anim.bottom_in, com.priroren.stock.R.anim.nochange_inout);
        }
        // Marks the one-key auth page as open on every resume.
        OneKeyLoginManager.authPageOpened = true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    @Override
    public void onSelect(int i) {
        // Both callbacks ignore their argument and only make sure the code-login fragment is
        // shown.
        showCodeLoginFragment();
    }

    @Override
    public void switchLoginType(int type) {
        showCodeLoginFragment();
    }

    @Override
    public void onLoginPhone(String phoneNumber) {
        // Relies on initData having run. Before that, codeLoginFragment is null.
        codeLoginFragment.setPresetPhone(phoneNumber);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.login_activity);
    }

    @Override
    protected void updateViewData(int i, String str) {
        super.updateViewData(i, str);
        // Only request 757 is handled. With code 0, UserData is built from userInfo and the login
        // is completed. With any other code, the background image is hidden and the server's
        // message is shown. The activity finishes in both cases. A parse failure or missing
        // userInfo throws into the catch, shows an error toast, and does not finish.
        if (i == 757) {
            try {
                OneKeyLoginBean oneKeyLoginBean = GsonHelper.getInstance().fromJson(str, OneKeyLoginBean.class);
                if (oneKeyLoginBean.getCode() == 0) {
                    UserData userData = new UserData();
                    OneKeyLoginBean.UserInfoBean userInfo = oneKeyLoginBean.getUserInfo();
                    // Numeric ids from the response are stored as strings through String.valueOf.
                    userData.setUserId(String.valueOf(userInfo.getUserId()));
                    userData.setUserToken(userInfo.getUserToken());
                    userData.setUserName(userInfo.getUserName());
                    userData.setPhotoUrl(userInfo.getUserLogoUrl());
                    userData.setFundAccountID(String.valueOf(userInfo.getFundAccountID()));
                    // The session is saved before the event is posted and the broadcast sent, so
                    // anything reacting to them sees the logged-in user.
                    UserSession.onLoginSuccess(userData, this);
                    ScreenRouter.loadOpenAccountInfo(null);
                    EventBus.getDefault().post(new LoginEvent());
                    Intent intent = new Intent();
                    intent.setAction("notification_quite");
                    sendBroadcast(intent);
                    // Only a response marked as a new registration (isRegister 1) reports both the
                    // register and login events to analytics.
                    if (oneKeyLoginBean.getIsRegister() == 1) {
                        TalkingDataAppCpa.onRegister(userData.getUserId());
                        TalkingDataAppCpa.onLogin(userData.getUserId());
                    }
                } else {
                    this.bgImg.setVisibility(View.GONE);
                    ToastTool.showToast(oneKeyLoginBean.getMessage());
                }
                finish();
            } catch (Exception e2) {
                ToastTool.showToast("一键登录出错");
            }
        }
    }

}
