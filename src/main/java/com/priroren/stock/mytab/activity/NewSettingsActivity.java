/*
 * Runs the settings screen, where each row either opens another screen or acts at once, such as
 * clearing the image cache, resetting fingerprint keys or confirming sign-out. The base activity
 * hands the intent's request to getInitBundle, which keeps block and the sign-out tip for later
 * use. onCreate finds the views before it binds listeners, and each onResume switches the
 * logged-in and logged-out rows, queues request 88 and redraws the red dots. Replies come back
 * through updateViewData: request 88 fills the mobile number that the account row passes on, and
 * request 62 finishes sign-out.
 */
package com.priroren.stock.mytab.activity;

import com.priroren.stock.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.AboutActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.PushSettingsUniteActivity;
import com.priroren.stock.activity.pager.QuotePeriodActivity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.image.download.ImageCacheManager;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.mvs.service.BetaTestService;
import com.priroren.stock.mytab.activity.accountsafe.view.AccountAndSafeActivity;
import com.priroren.stock.mytab.activity.switchaccount.view.SwitchAccountActivity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.AppUpdateChecker;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.util.AccountSessionUtil;
import com.priroren.stock.util.StatusBarUtil;
import com.tencent.soter.core.SoterCore;
import com.tencent.soter.wrapper.SoterWrapperApi;

import com.priroren.stock.di.ServiceLocator;

import org.json.JSONObject;

public class NewSettingsActivity extends SystemBasicSubActivity {
    private String userId;
    private String mobile;
    private RelativeLayout accountSafeLayout;
    private RelativeLayout clearCacheLayout;
    private RelativeLayout resetFingerprintLayout;
    private CommonDialog signOutDialog;
    private RelativeLayout aboutLayout;
    private TextView pushSettingsView;
    private TextView feedbackView;
    private TextView switchAccountView;
    private TextView signOutView;
    private RelativeLayout refreshPeriodLayout;
    private TextView cacheSizeView;
    private ImageView aboutRedDot;
    private ImageView accountSafeRedDot;
    private TextView notLoggedInView;
    /**
     * Copied from the init request's block; initData shows the account red dot when neither stored
     * value is set only if this is 1, and it stays 0 when no request arrived.
     */
    private int block;
    /**
     * Used as the sign-out dialog's message; the dialog is built only once, so this must be set
     * before the first sign-out tap.
     */
    private String signOutTip;
    private CheckedTextView testHttpSwitch;
    private LinearLayout testUrlLayout;
    private EditText testUrlInput;
    private Button openUrlButton;
    /**
     * Resolved once, when the instance is built; onResume asks it whether beta is enabled to
     * decide the about red dot.
     */
    private BetaTestService betaTestService = (BetaTestService) ServiceLocator.get(BetaTestService.class);
    /**
     * Routes each tap by view id through a nested chain: each level falls to its else branch when
     * the id matches, and an id that matches no level does nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i != R.id.about) {
                if (i != R.id.alertSet) {
                    if (i != R.id.clearData) {
                        if (i != R.id.clearFingerprintData) {
                            // These numeric ids are the ones initView assigns to feedbackView
                            // (2131298121), openUrlButton (2131298585) and switchAccountView
                            // (2131304280).
                            if (i != 2131298121) {
                                if (i != 2131298585) {
                                    if (i != R.id.pwUpdate) {
                                        if (i != R.id.quitBtn) {
                                            if (i != R.id.quotePeriod) {
                                                if (i == 2131304280) {
                                                    SwitchAccountActivity.launch(NewSettingsActivity.this);
                                                }
                                            } else {
                                                // The quote refresh screen gets no request context,
                                                // unlike the about screen, which receives the
                                                // initRequest this activity got.
                                                moveNextActivity(QuotePeriodActivity.class, (ActivityRequestContext)null);
                                                MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.refresh");
                                            }
                                        } else {
                                            showSignOutDialog();
                                            MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.signout");
                                        }
                                    } else if (!UserSession.tryOpenTradePage(NewSettingsActivity.this, 1)) {
                                        // Carries the mobile number from the latest request 88
                                        // reply; before any reply arrives the field is still null
                                        // and is passed as is.
                                        ActivityRequestContext context = new ActivityRequestContext(-1);
                                        context.setId(mobile);
                                        moveNextActivity(AccountAndSafeActivity.class, context);
                                        MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.account");
                                    } else {
                                        MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.register");
                                    }
                                } else if (testUrlInput != null && !StringUtil.isEmpty(testUrlInput.getText().toString())) {
                                    ScreenRouter.openWebUrl(testUrlInput.getText().toString());
                                }
                            } else if (!UserSession.tryOpenTradePage(NewSettingsActivity.this, 1)) {
                                ScreenRouter.openTalkRecordPage(1, "5934049", "意见反馈", true);
                                MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.feedback");
                            }
                        } else {
                            //指纹 重置所有指纹秘钥相关
                            SoterCore.removeAppGlobalSecureKey();
                            // After the global key is removed, the helper state is reset and
                            // pending tasks are stopped; the saved user list is then overwritten
                            // with an empty string.
                            BiometricSupport.getInstance().reset(NewSettingsActivity.this);
                            SoterWrapperApi.tryStopAllSoterTask();
                            PreferenceStore.saveStringValue(NewSettingsActivity.this, "not_open_fingerprint_user_id_tjz_list", "");
                            ToastTool.showToast("重置所有指纹秘钥相关");

                        }
                    } else {
                        // The size label is recomputed right after clearing so it shows the new
                        // size before the success dialog appears.
                        ImageCacheManager.clear(NewSettingsActivity.this);
                        refreshCacheSize();
                        showSuccessDialog("清除成功", NewSettingsActivity.this);
                        MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.clear");
                    }
                } else {
                    moveNextActivity(PushSettingsUniteActivity.class, (ActivityRequestContext)null);
                    MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.push");
                }
            } else {
                moveNextActivity(AboutActivity.class, NewSettingsActivity.this.initRequest);
                MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.aboutus");
            }

        }
    };

    /**
     * If reading the size throws, the trace is printed and the label keeps its previous text.
     */
    private void refreshCacheSize() {
        try {
            String size = ImageCacheManager.getCacheSize(this);
            cacheSizeView.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the switch and the URL row start hidden; the check state mirrors the static status,
     * where only "1" counts as on.
     */
    private void initTestHttpSwitch() {
        testUrlLayout.setVisibility(View.GONE);
        testHttpSwitch.setVisibility(View.GONE);
        testHttpSwitch.setChecked("1".equals(MyApplicationLike.isTestHTTPStatus));
        testHttpSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The state is read before toggle(): an unchecked switch stores "1" and then
                // becomes checked, so the static field, the saved preference and the checkmark
                // stay in step.
                if (!testHttpSwitch.isChecked()) {
                    MyApplicationLike.isTestHTTPStatus = "1";
                } else {
                    MyApplicationLike.isTestHTTPStatus = "0";
                }
                PreferenceStore.saveStringValue(NewSettingsActivity.this, "is_open_test_http", MyApplicationLike.isTestHTTPStatus);
                ToastTool.showToast("APP杀进程生效。已配置站点：liveapi、push、api、");
                testHttpSwitch.toggle();
                testUrlLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Must run after initView, since each call dereferences a field that initView fills.
     */
    private void bindClickListeners() {
        pushSettingsView.setOnClickListener(clickListener);
        accountSafeLayout.setOnClickListener(clickListener);
        clearCacheLayout.setOnClickListener(clickListener);
        resetFingerprintLayout.setOnClickListener(clickListener);
        aboutLayout.setOnClickListener(clickListener);
        signOutView.setOnClickListener(clickListener);
        feedbackView.setOnClickListener(clickListener);
        refreshPeriodLayout.setOnClickListener(clickListener);
        switchAccountView.setOnClickListener(clickListener);
        openUrlButton.setOnClickListener(clickListener);

        // Returning true consumes the long press, so the normal clear-cache click does not also
        // fire.
        clearCacheLayout.setOnLongClickListener(v -> onHiddenEntryLongClick(v));
    }

    private boolean onHiddenEntryLongClick(View view) {
        // Reveals the fingerprint reset row, which is wired to clickListener in bindClickListeners
        // like the other rows.
        resetFingerprintLayout.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Sends request 62, whose reply updateViewData passes to the logout handler; it closes this
     * dialog and then any other CommonDialog still shown.
     */
    private void onSignOutConfirmed(DialogInterface dialog, int which) {
        ScreenRouter.requestContent(62, -1, "");
        MarketKeyUtil.clearStoredValue(NewSettingsActivity.this, "me.setting.signout.yes");
        dialog.dismiss();
        if (CommonDialog.isShowing) {
            CommonDialog.dismissAll();
        }
    }

    private void showSignOutDialog() {
        // Skips showing once the activity is finishing or destroyed, since the dialog needs a live
        // window.
        if (!this.isDestroyed() && !this.isFinishing()) {
            // Built lazily and reused, so later taps show the same instance with the first
            // message.
            if (signOutDialog == null) {
                signOutDialog = new CommonDialog.Builder(this)
                        .hideTitle()
                        .setCancelable(true)
                        .setMessage(signOutTip)
                        .setNegativeButton("我再想想", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("确定退出", (dialog, which) -> onSignOutConfirmed(dialog, which))
                        .create();
            }

            this.signOutDialog.show();

        }
    }

    //当前密码未设置更改状态
    private void initData() {
        // Logged-out users get nothing here; onResume has already hidden the account dot for them.
        if (!UserSession.isLoggedIn()) {
            return;
        }
        String password = PreferenceStore.getStringValueOrEmpty(this, "ACCOUNT_AND_SAFE_PASSWORD");
        String weixin = PreferenceStore.getStringValueOrEmpty(this, "ACCOUNT_AND_SAFE_WEIXIN");
        // Example: password "x" and weixin "" leaves exactly one empty, so the dot shows; both
        // empty shows it only when block is 1.
        if (!password.equals("") && !weixin.equals("")) {
            accountSafeRedDot.setVisibility(View.GONE);
        } else if (password.equals("") && weixin.equals("")) {
            if (block == 1) {
                accountSafeRedDot.setVisibility(View.VISIBLE);
            } else {
                accountSafeRedDot.setVisibility(View.GONE);
            }
        } else {
            accountSafeRedDot.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        refreshPeriodLayout = findViewById(R.id.quotePeriod);
        pushSettingsView = findViewById(R.id.alertSet);
        accountSafeLayout = findViewById(R.id.pwUpdate);
        clearCacheLayout = findViewById(R.id.clearData);
        resetFingerprintLayout = findViewById(R.id.clearFingerprintData);
        aboutLayout = findViewById(R.id.about);
        signOutView = findViewById(R.id.quitBtn);
        feedbackView = findViewById(2131298121);
        testHttpSwitch = findViewById(2131302162);
        testUrlLayout = findViewById(2131298586);
        openUrlButton = findViewById(2131298585);
        testUrlInput = findViewById(2131298584);
        accountSafeRedDot = findViewById(2131299231);
        notLoggedInView = findViewById(2131303934);
        cacheSizeView = findViewById(2131297044);
        aboutRedDot = findViewById(R.id.about_us_newMessage);
        switchAccountView = findViewById(2131304280);
    }

    /**
     * If the intent, its extras or the "initRequest" entry is missing, block stays 0 and
     * signOutTip stays null.
     */
    @Override
    public void getInitBundle() {
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.initRequest = (ActivityRequestContext) extras.getSerializable("initRequest");
                if (this.initRequest != null) {
                    block = this.initRequest.getBlock();
                    signOutTip = this.initRequest.getTick();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout and title view are used right after super returns, so the base class
        // must have made them ready by then.
        super.onCreate(savedInstanceState);
        translatedStatusBar();
        setStatusBarPaddingAndHeight(mainTitleLayout);
        titleNameView.setText("设置中心");
        // Views are found first because bindClickListeners, refreshCacheSize and
        // initTestHttpSwitch all use the fields it fills.
        initView();
        bindClickListeners();
        refreshCacheSize();
        // 初始化测试切换开关
        initTestHttpSwitch();
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged out, the sign-out and switch-account entries are hidden and the not-logged-in
        // notice shows; logging in reverses these on the next resume.
        if (!UserSession.isLoggedIn()) {
            signOutView.setVisibility(View.GONE);
            switchAccountView.setVisibility(View.GONE);
            notLoggedInView.setVisibility(View.VISIBLE);
            accountSafeRedDot.setVisibility(View.GONE);
            this.findViewById(R.id.quotePeriodLine).setVisibility(View.VISIBLE);
        } else {
            notLoggedInView.setVisibility(View.GONE);
            signOutView.setVisibility(View.VISIBLE);
            switchAccountView.setVisibility(View.VISIBLE);
            this.findViewById(R.id.quotePeriodLine).setVisibility(View.GONE);
            // Read on every logged-in resume, before request 88 is sent.
            userId = UserSession.getUserId();

            try {
                // Request 88 carries the current user id; its reply reaches updateViewData, which
                // stores the mobile number.
                ActivityRequestContext context = new ActivityRequestContext();
                context.setRequestID(88);
                context.setUserId(userId);
                addRequestToRequestCache(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        translatedStatusBar();
        if (aboutRedDot != null) {
            boolean hasNewApp = AppUpdateChecker.hasNewApp();
            boolean adminUser = betaTestService.isBetaEnabled();
            // Example: no new app but beta enabled still gives VISIBLE; only both false hides the
            // dot.
            aboutRedDot.setVisibility(!hasNewApp && !adminUser ? View.GONE : View.VISIBLE);
        }

        // Runs last so its account dot decision overrides the one set above for logged-in users.
        initData();
    }

    @Override
    public void netChanged(boolean connected) {
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_settings_new);
    }

    @Override
    public void translatedStatusBar() {
        StatusBarUtil.setTranslucent(this);
        // Skin mode 1 selects dark status bar styling; any other value selects light.
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.setDarkMode(this);
        } else {
            StatusBarUtil.setLightMode(this);
        }

    }

    @Override
    protected void updateViewData(int requestId, String result) {
        super.updateViewData(requestId, result);
        // Request 62 goes to the logout handler with true; request 88 is parsed for the mobile
        // number.
        if (requestId == 62) {
            AccountSessionUtil.handleLogoutResultOptionalFinish(NewSettingsActivity.this, result, true);
        } else if (requestId == 88) {
            // An empty reply leaves mobile unchanged.
            if (StringUtil.isEmpty(result)) {
                return;
            }
            try {
                JSONObject userObject = new JSONObject(result);
                // getString throws when "mobile" is missing; the catch prints it and keeps the old
                // value.
                this.mobile = userObject.getString("mobile");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
