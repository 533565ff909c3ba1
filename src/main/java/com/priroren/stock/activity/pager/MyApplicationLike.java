/*
 * Acts as the app's Application class: it runs process-wide startup and keeps shared state
 * reachable through the static instance. In every process, onCreate starts dependency injection,
 * sets up library config and an RxJava error sink, and reads the stored skin mode. The shouldInit
 * check limits skin loading, the greenDAO database, and the refresh and tab styles to the process
 * whose name equals the package name. Slower setup (image loader, network monitor, hook) runs on a
 * background thread after a two second pause, so it is not ready right after launch. Public
 * instance fields such as daoSession and the account data hold state for other code to read and
 * write.
 */
package com.priroren.stock.activity.pager;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.priroren.stock.R;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.auth.soter.core.InputValidator;
import com.priroren.stock.data.entity.AccountH5ConfigData;
import com.priroren.stock.data.entity.DayTradeConfigData;
import com.priroren.stock.data.entity.HKTIPS;
import com.priroren.stock.data.entity.LiveUserInfo;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ChannelHelper;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.greendao.entity.DaoMaster;
import com.priroren.stock.greendao.entity.DaoSession;
import com.priroren.stock.db.helper.DbHelper;
import com.priroren.stock.chat.ui.TimConfigFactory;
import com.priroren.stock.di.KoinStarter;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.network.NetworkMonitor;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.SkinHorizontalScrollInflater;
import com.priroren.stock.util.ActivityLifecycleTracker;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.config.ApiClient;
import com.priroren.stock.util.navigation.NavigationHandler;
import com.priroren.stock.util.settings.TjzCache;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.teldavan.library.config.ConfigHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.rtmp.TXLiveBase;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import com.priroren.stock.di.ServiceLocator;
import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import skin.support.flycotablayout.SkinFlycoTabLayoutManager;

/**
 * 全局方法（在app第一次打开时初始化）
 **/
public class MyApplicationLike extends Application {
    /**
     * Package names that isMainProject compares against the running package; any one of the three
     * counts as the main project.
     */
    public static final String TAG_PACKAGE = "com.priroren.stock";
    public static final String TAG_TEST_PACKAGE = "com.priroren.stock1";
    public static final String TAG_PUSH_PACKAGE = "com.priroren.stock.push";
    /**
     * 皮肤的模式
     */
    public static final int SKIN_MODE_DAY = 0;
    public static final int SKIN_MODE_NIGHT = 1;
    /**
     * Holds SKIN_MODE_DAY or SKIN_MODE_NIGHT once onCreate has run; isDayMode and isDaySkin both
     * compare against it, so they always agree.
     */
    public static int SKIN_MODE = 0;
    public static int launchType = -1;
    /**
     * Set to the wall-clock time at the start of onCreate.
     */
    public static long testTime = 0;
    /**
     * Starts as "0" and is replaced in onCreate by the "is_open_test_http" preference only when
     * that value is non-empty; isTestHTTP and isTestSocket check it for "1".
     */
    public static String isTestHTTPStatus = "0";//切换测试内网，链接外网 
    /**
     * Assigned in onCreate, so getInstance returns null to anything that runs before that point.
     */
    public static MyApplicationLike instance;
    public DayTradeConfigData dayTradeConfigData;
    public AccountH5ConfigData accountH5ConfigData;
    public OpenAccountData userOpenAccountInfo;
    public String userOpenAccountStatusValue;
    public String userOpenAccountFuturesValue;
    public LiveUserInfo liveUserInfo;
    //0关闭 1开启  美股相关
    public String isShownUSMarket = "0";
    public HKTIPS hkTips;
    //浮窗实时交易入口显示
    public boolean isShowTradeView = false;
    /**
     * The database fields are filled by setupDatabase, which runs only in the main process; in
     * other processes, or when opening fails, they stay null.
     */
    public SQLiteDatabase db;
    public DbHelper helper;
    public DaoMaster daoMaster;
    public DaoSession daoSession;
    /**
     * Mutable shared list that starts empty and is not synchronized.
     */
    public List<SubscribeStockData> mSubscribeStockList = new ArrayList<>();
    public OpenAccountData userOpenAccountStatus;
    public String waipanStockState;
    public String giveStatus = "";
    public boolean userOpenAccount;
    public String openAccountTimeDifference;
    public int FUND_BIND_PHONE;
    private Handler contactHandler;

    private int activityCount = 0;

    /**
     * Created lazily by getIWXAPI and then reused for the life of the process.
     */
    private IWXAPI mWeixinAPI;

    private boolean isInit;

    public static final String TAG = "Tinker.MyApplication";

    public static MyApplicationLike getInstance() {
        return instance;
    }

    /**
     * 获取用户是否处于日间模式
     */
    public static boolean isDayMode() {
        return SKIN_MODE == SKIN_MODE_DAY;
    }

    /**
     * 皮肤模式
     *
     * @return 0 ：日间模式
     */
    public static boolean isDaySkin() {
        return SKIN_MODE == SKIN_MODE_DAY;
    }

    /**
     * 获得webview http 接口
     */
    public static String isTestHTTP() {
        return "1".equals(isTestHTTPStatus) ? "" : "";
    }

    /**
     * 相关socket链接
     */
    public static String isTestSocket() {
        return "1".equals(isTestHTTPStatus) ?
                "s" :
                "s";
    }

    /**
     * 是否显示交易入口
     */
    public boolean getIsShowTradeView() {
        // Returns true whenever the package is one of the three known names, so the flag only
        // matters for other package names.
        return isShowTradeView || isMainProject();
    }

    public Application getApplication() {
        return this;
    }

    /**
     * Returns the Application itself, so every init call in this class receives the application
     * context.
     */
    public Context getContext() {
        return getApplication();
    }

    @Override
    public void onCreate() {
        try {
            // The whole body sits in one try, so an exception logs a stack trace and skips every
            // later step, including the background thread and initBuglyAndX5.
            super.onCreate();

            // Starts before instance is assigned, so anything it runs at this point cannot rely on
            // getInstance.
            KoinStarter.startKoin(getApplication());

            instance = this;
            testTime = System.currentTimeMillis();

            // 解决28版本WebView多进程问题
            webviewSetPath(getContext());

            // Gives the library config a navigation handler and an API client, both built on the
            // application context, before AppInfo is set up.
            ConfigHolder.init(getContext(),new NavigationHandler(getContext()),new ApiClient(getContext()));
            com.teldavan.library.AppInfo.init(new com.priroren.stock.util.navigation.AppInfoProvider(getContext()));

            //初始化RxJava异常控制
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    // Errors that reach RxJava's global handler are only logged by message, so
                    // they do not take the process down; the inner try guards against the logger
                    // itself throwing.
                    try {
                        AppLogger.debug(e.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }
            });

            //存储当前用户皮肤模式
            SKIN_MODE = PreferenceStore.getSkinKey(getContext());

            //若已同意隐私协议且未登录，初始化号码认证SDK
            if (TjzCache.isAgree() && !UserSession.isLoggedIn()) {
                // Runs only once the privacy agreement is accepted and no user is logged in; it
                // also marks the agreement flag on the service.
                PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getContext(), null);
                phoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
                PrivacyAgreementService privacyAgreementService = ServiceLocator.get(PrivacyAgreementService.class);
                privacyAgreementService.setAgreedFlag(true);
            }

            // True only in the process named after the package, so secondary processes such as the
            // push process skip skin, database and style setup.
            if (shouldInit()) {
                // A stored key of -1 means no skin choice has been saved yet. In that case
                // SKIN_MODE would still be -1 from the read above, so it is set to night and
                // saved. For example, a fresh install stores 1, loads the named skin with strategy
                // 0, and takes the else branch on the next launch.
                if (-1 == PreferenceStore.getSkinKey(getContext())) {
                    SKIN_MODE = SKIN_MODE_NIGHT;
                    PreferenceStore.saveSkinKey(getContext(), SKIN_MODE_NIGHT);
                    SkinCompatManager.withoutActivity(getApplication())
                            .addInflater(new SkinAppCompatViewInflater())
                            .addInflater(new SkinMaterialViewInflater())
                            .addInflater(new SkinConstraintViewInflater())
                            .addInflater(new SkinHorizontalScrollInflater())
                            .loadSkin("niuguskin.skin", null, 0);
                } else {
                    // Registers the same four inflaters but calls the no-argument loadSkin, which
                    // restores whatever skin the library last stored.
                    SkinCompatManager.withoutActivity(getApplication())
                            .addInflater(new SkinAppCompatViewInflater())
                            .addInflater(new SkinMaterialViewInflater())
                            .addInflater(new SkinConstraintViewInflater())
                            .addInflater(new SkinHorizontalScrollInflater())
                            .loadSkin();
                }

                //初始化数据库
                setupDatabase();

                // Resets these cached settings on each main-process launch.
                TjzCache.setWifiPlay(false);
                TjzCache.setFutureOpenId(0);

                //********
                // 刷新控件样式
                //******
                setDefRefreshStyle();
                //******
                //  选项卡控件样式
                //*******
                SkinFlycoTabLayoutManager.init(getContext());
            }

            // 初始化渠道信息
            ChannelHelper.initChannel(getContext());

            // 是否打开测试HTTP链接
            String testHttp = PreferenceStore.getStringValue(getContext(), "is_open_test_http");
            // An empty or absent preference keeps the default "0".
            if (!TextUtils.isEmpty(testHttp)) {
                isTestHTTPStatus = testHttp;
            }

            //  关闭美股
            isShownUSMarket = "0";

            // 用户信息缓存二级存储
            UserSession.restoreSession(getContext());
            // Runs after restoreSession, so the login state and token it checks are the restored
            // ones.
            getDeviceToken();

            //开启子线程设置一些配置
            new Thread(() -> {
                // 需要在子线程中处理的逻辑 优先级调低
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // The worker first lowers itself to background priority and waits 2000 ms; an
                // interrupt is only logged and the setup continues.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 用户信息缓存二级存储
                UserSession.restoreSession(getContext());

                // 初始化图片缓存配置
                try {
                    // Image loader initialization fails quietly with a stack trace, leaving
                    // ImageLoader uninitialized for the rest of the process.
                    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Registered on the worker thread in every process, about two seconds after
                // onCreate.
                NetworkMonitor.getInstance().register(getContext());
                initHookHuaWei();
            }).start();

            // Runs on the main thread in every process, as the last step of onCreate.
            PrivacyAgreementService privacyAgreementService = ServiceLocator.get(PrivacyAgreementService.class);
            privacyAgreementService.initBuglyAndX5();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which the framework calls before onCreate, so classes
        // from secondary dex files can load during onCreate.
        MultiDex.install(base);
    }

    /**
     * 解决28版本WebView多进程问题
     *
     * @param context
     */
    public void webviewSetPath(Context context) {
        // On API 28 and above, processes of one app may not share a WebView data directory, so
        // every process other than the one named after the package gets its process name as a
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final String processName = getProcessName(context);
            if (!getContext().getPackageName().equals(processName)) { // 判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Finds the running process entry whose pid matches this process; returns null when none
        // matches.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.pid == Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 判断是否为主工程包名
     */
    public boolean isMainProject() {
        return TAG_TEST_PACKAGE.equals(getContext().getPackageName())
                || TAG_PUSH_PACKAGE.equals(getContext().getPackageName())
                || TAG_PACKAGE.equals(getContext().getPackageName());
    }

    private void initVasSonic() {
    }

    private void initX5() {
    }

    /**
     * 获取设备标识
     */
    public String getImei() {
        // Delegates to the library device id helper; nothing here caches it.
        return com.bramevan.library.utils.DeviceIdUtil.getDeviceId();
    }

    private void getDeviceToken() {

        // 判断是否需要获取获取hk_device_token
        if (!UserSession.isLoggedIn() && StringUtil.isEmpty(UserSession.getUserTokenOrDeviceToken())) {
            UserSession.registerDevice(getContext(), true);
        }
    }

    /**
     * 从本地存值获取imei
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private String getImeiFromLocal() {
        String imei = "";
        try {
            // Without READ_PHONE_STATE the result stays "". With it, the value cached under "imei"
            // is used; only when that is empty is TelephonyManager queried and the result saved.
            // Any exception returns "".
            if (ContextCompat.checkSelfPermission(getContext(), permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有读取设备信息的权限

            } else {
                // 有权限
                imei = PreferenceStore.getStringValue(getContext(), "imei");
                if (StringUtil.isEmpty(imei)) {
                    Object service = getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (null != service && service instanceof TelephonyManager) {
                        TelephonyManager mTm = (TelephonyManager) service;
                        imei = mTm.getDeviceId();
                        PreferenceStore.saveStringValue(getContext(), "imei", imei);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return imei;
    }


    /**
     * 初始化使用生成UUID
     */
    private String getUUID() {
        // Generated once and persisted under "imeiUUID", so the same value comes back on later
        // launches until app data is cleared.
        String uuid = PreferenceStore.getStringValue(getContext(), "imeiUUID");
        if (StringUtil.isEmpty(uuid)) {
            uuid = StringUtil.generateUuid();
            PreferenceStore.saveStringValue(getContext(), "imeiUUID", uuid);
        }
        return uuid;
    }

    public IWXAPI getIWXAPI() {
        // Defaults to showing the not-installed toast.
        return getIWXAPI(true);
    }

    public IWXAPI getIWXAPI(boolean isTip) {
        // Created and registered with the same app id only on first use.
        if (mWeixinAPI == null) {
            mWeixinAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true);
            mWeixinAPI.registerApp("YOUR_WX_APP_ID");
        }
        // The toast only warns; the API object is returned whether or not the client app is
        // installed.
        if (isTip && !mWeixinAPI.isWXAppInstalled()) {
            ToastTool.showToast("未安装微信");
        }
        return mWeixinAPI;
    }

    /**
     * 设置下拉刷新的样式
     */
    private void setDefRefreshStyle() {
        // Sets process-wide defaults, so they apply to each SmartRefreshLayout created after this
        // point without its own header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // 设置头文件样式风格
                ClassicsHeader header = new ClassicsHeader(context).setTimeFormat(new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.CHINA));
                header.setTextSizeTitle(14f);
                header.setArrowDrawable(ContextCompat.getDrawable(getContext(), R.drawable.classics_blue_arrow));
                header.setDrawableSize(21);
                header.setDrawableMarginRight(10);
                header.setFinishDuration(0);
                header.setAccentColor(Color.parseColor("#8997A5"));
                return header;
            }
        });

        // The footer uses the same drawable size, title size and accent color as the header, so
        // both ends look alike.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // 设置底部样式风格
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setDrawableSize(21);
                footer.setTextSizeTitle(14f);
                //页脚文字颜色
                footer.setAccentColor(Color.parseColor("#8997A5"));
                return footer;

            }
        });
    }

    /**
     * 初始化数据库
     */
    private void setupDatabase() {
        try {
            // The helper is assigned before the database opens. If opening fails, helper is set
            // while db, daoMaster and daoSession stay null.
            helper = new DbHelper(getContext(), "cache.db", null);
            //获取可写数据库
            db = helper.getWritableDatabase();
            //获取数据库对象
            daoMaster = new DaoMaster(db);
            //获取Dao对象管理者
            daoSession = daoMaster.newSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDevTool() {
    }

    /**
     * Null in non-main processes or after a failed setupDatabase.
     */
    public SQLiteDatabase getDb() {
        return db;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * 判断当前是否为主进程
     *
     * @return 是否为主进程
     */
    public boolean shouldInit() {
        // Unlike getProcessName, this checks the pid and the package name together and returns a
        // boolean instead of the name.
        ActivityManager am = ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getContext().getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    private void initHookHuaWei() {
        com.priroren.stock.util.hook.HuaWeiHook.install(getApplication());
    }

    private void initTencentSoter() {
        // Initializes biometric support before preparing the validator, whose callback only logs
        // the result's error message.
        BiometricSupport biometricSupport = BiometricSupport.getInstance();
        biometricSupport.init(getContext());

        InputValidator.prepare(result -> {
            AppLogger.debug("TencentSoter:" + result.getErrMsg());
        });


    }

    private void initTCAgent() {
        // The same channel is passed to both analytics initializations.
        String channel = ChannelHelper.getChannel(getContext());
        TCAgent.init(getContext(), "YOUR_TALKINGDATA_APP_ID", channel);
        TCAgent.setReportUncaughtExceptions(true);
        TalkingDataAppCpa.init(getContext(), "YOUR_TALKINGDATA_CPA_APP_ID", channel);
    }

    private void initBugly() {
        try {
            // User id, development flag and channel are all set before Bugly.init.
            CrashReport.setUserId(UserSession.getUserId());
            CrashReport.setIsDevelopmentDevice(getContext(), false);
            Bugly.setAppChannel(getContext(),ChannelHelper.getChannel(getContext()));
            Bugly.init(getContext(), "YOUR_BUGLY_APP_ID", false);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void initFeedbackService() {
        FeedbackAPI.init(getApplication(), "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");

    }

    private void initTXLiteAV(){
        String key = "YOUR_LICENSE_ID";
        // The licence URL is built by putting the key between a fixed prefix and the licence file
        // name.
        TXLiveBase.getInstance().setLicence(getContext(),
                "http://license.vod2.myqcloud.com/license/v1/" + key + "/TXLiveSDK.licence",
                "YOUR_LICENSE_KEY");
    }

    private void TIMInit() {
        // UI kit setup and the activity lifecycle tracker are both limited to the process
        // SessionWrapper reports as main, with the numeric app id passed as given.
        if (SessionWrapper.isMainProcess(getContext())) {
            TUIKit.init(getContext(), 1400202516, new TimConfigFactory().createConfigs());
            getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
    }
}
