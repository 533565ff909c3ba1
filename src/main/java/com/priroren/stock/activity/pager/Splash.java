/*
 * Launch screen that may show a promotional splash image, loads preference flags and cached data
 * on background threads, asks for privacy consent on the first run, then forwards to MainActivity
 * with any push extras or deep-link path data. onCreate wires the views, queues the background
 * loads, picks an ad through loadSplashAds and calls proceedFromSplash. That either shows the
 * consent dialog or runs startPrivacyFlow, whose worker thread navigates almost at once when
 * getInitBundle set a stock request context, or starts a 100 ms timer that navigates once
 * elapsedMillis reaches displayDuration. skipPending is shared by the click handlers, the timer
 * and the worker threads: a run that finds it set clears it instead of navigating.
 */
package com.priroren.stock.activity.pager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.optional.request.OptionalApiClient;
import com.priroren.stock.data.entity.ParamsList;
import com.priroren.stock.data.entity.SplashData;
import com.priroren.stock.data.entity.SplashImagesData;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.manager.AdLinkNavigator;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.CollectManager;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.PushSettings;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.VersionPrefs;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.login.onekey.OneKeyLoginManager;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StockInfoManager;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.DateTimeUtils;
import com.priroren.stock.ui.style.StyleHelper;
import com.priroren.stock.util.ActivityUtil;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;

import com.bramevan.library.utils.ConfigUtils;

import com.priroren.stock.di.ServiceLocator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Splash extends SystemBasicSubActivity {


    /**
     * 启动图显示时长，毫秒
     */
    private int displayDuration = 1;// 默认为1ms
    /**
     * Milliseconds counted by the countdown timer, raised by 100 on each tick on the UI thread and
     * compared against displayDuration.
     */
    private int elapsedMillis = 0;
    /**
     * 用户已点击跳过或广告时置为true，计时结束后不再重复跳转
     */
    private boolean skipPending;
    private ImageView adImageView;
    private View adContainer;
    private TextView skipText;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the activity; SkipCountdownTask uses it to reach the skip label from its own thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Cached pool that runs the three startup jobs queued in onCreate.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    private Activity currentActivity;
    /**
     * Resolved once when the activity is constructed; used for the consent check, the consent
     * dialog and SDK start-up.
     */
    private PrivacyAgreementService accountService = (PrivacyAgreementService) ServiceLocator.get(PrivacyAgreementService.class);

    /**
     * Each branch restores the session, initialises display values and fetches local
     * notifications, then waits on a new thread. The stored "is_open_one_privacy_dailog" flag
     * picks the first branch. An agreed but unflagged state writes that flag, so later launches
     * take the first branch.
     */
    private void startPrivacyFlow() {
        if (ConfigUtils.getBoolean(this, "is_open_one_privacy_dailog")) {
            UserSession.restoreSession(this);
            AppEnvironment.initDisplay(this);
            ScreenRouter.fetchLocalNotification();
            AppLogger.debugWithTag("Splash1111", "permissionResult: " + true);
            new Thread(() -> this.waitForStartupThenProceed()).start();
        } else if (accountService.isPrivacyAgreed()) {
            ConfigUtils.putBoolean(this, "is_open_one_privacy_dailog", true);
            UserSession.restoreSession(this);
            AppEnvironment.initDisplay(this);
            ScreenRouter.fetchLocalNotification();
            new Thread(() -> this.waitForStartupAfterConsent()).start();
        } else {
            UserSession.restoreSession(this);
            AppEnvironment.initDisplay(this);
            ScreenRouter.fetchLocalNotification();
            new Thread(() -> this.waitForStartupNoConsent()).start();
        }
    }

    /**
     * Runs on the worker thread from startPrivacyFlow. With no stock request context it falls back
     * to the timed countdown. Otherwise it waits 100 ms and calls goToNextScreen directly from
     * this thread, unless a click has set skipPending, in which case it only clears the flag.
     */
    private void waitForStartupThenProceed() {
        try {
            if (StockMarketUtil.requestContext == null) {
                startCountdown();
                return;
            }
            Thread.sleep(100L);
            if (!skipPending) {
                goToNextScreen();
            } else {
                skipPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as waitForStartupThenProceed, used after consent has just been recorded; only
     * InterruptedException is caught here.
     */
    private void waitForStartupAfterConsent() {
        try {
            if (StockMarketUtil.requestContext == null) {
                startCountdown();
                return;
            }
            Thread.sleep(100L);
            if (!skipPending) {
                goToNextScreen();
            } else {
                skipPending = false;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as waitForStartupAfterConsent, used when consent has not been given.
     */
    private void waitForStartupNoConsent() {
        try {
            if (StockMarketUtil.requestContext == null) {
                startCountdown();
                return;
            }
            Thread.sleep(100L);
            if (!skipPending) {
                goToNextScreen();
            } else {
                skipPending = false;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * An ad qualifies only with an image, a show duration above "0" and the current time inside
     * its start and end timestamps. The duration check compares strings, so "5" passes and "" or
     * "0" fail. Show count "0" means every launch. "1" means once a day: a saved record dated
     * "0314" still allows display on "0315". "2" means only while no record exists. Any other
     * count is rejected.
     */
    private boolean isAdDisplayable(SplashData.DataBean bean) {
        if (bean == null) return false;
        Long startTime = DateTimeUtils.parseTimestamp(bean.getStartDate());
        Long endTime = DateTimeUtils.parseTimestamp(bean.getEndDate());
        if (bean.getFlashImg() == null || bean.getShowDuration().compareTo("0") <= 0
                || System.currentTimeMillis() < startTime || System.currentTimeMillis() > endTime) {
            return false;
        }
        if ("0".equals(bean.getShowCount())) return true;
        Date date = new Date();
        String today = new SimpleDateFormat("MMdd").format(date);
        SplashImagesData savedImage = LocalDataHelper.findSplashImage(bean.getID(), this);
        if ("1".equals(bean.getShowCount())) {
            // A saved record with an empty date blocks display for count "1", because both date
            // conditions must hold.
            return savedImage == null || (!StockCommonUtils.isEmpty(savedImage.getDate()) && !today.equals(savedImage.getDate()));
        } else if ("2".equals(bean.getShowCount())) {
            return savedImage == null;
        }
        return false;
    }

    /**
     * Any ad the user tapped is forwarded as "clickAdData" so MainActivity can act on it; a null
     * intent starts a plain one.
     */
    private void openMainActivity(Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        if (clickedAd != null) {
            intent.putExtra("clickAdData", clickedAd);
        }
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Zero animation ids suppress the switch transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Deep-link hand-off: host "news" with segments "123","abc" gives urlType "news", id "123" and
     * params ["123","abc"]. The id is repeated as the first param.
     */
    private void openMainWithUri(String urlType, String id, List<String> params) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("urlType", urlType);
        intent.putExtra("id", id);
        ParamsList paramsList = new ParamsList();
        paramsList.setParams(params);
        intent.putExtra("params", paramsList);
        startActivity(intent);
    }

    private String readPreference(String key) {
        return PreferenceStore.getStringValue(this, key);
    }

    /**
     * Reads the cached ad list JSON from the "splash_url" preference, keeps the ads that pass
     * isAdDisplayable and picks one at random. It repeats the same checks on the chosen ad before
     * applying it. Any parse or conversion failure lands in the catch, so the launch simply
     * proceeds with no ad.
     */
    private void loadSplashAds() {
        try {
            String jsonData = readPreference("splash_url");
            SplashData splashData = CommonDataParser.fromJson2(jsonData, SplashData.class);
            if (splashData == null || splashData.getData() == null || splashData.getData().size() <= 0) {
                return;
            }
            List<SplashData.DataBean> validAds = new ArrayList<>();
            for (int i = 0; i < splashData.getData().size(); i++) {
                if (isAdDisplayable(splashData.getData().get(i))) {
                    validAds.add(splashData.getData().get(i));
                }
            }
            if (validAds.size() > 0) {
                int randomIndex = new Random().nextInt(validAds.size());
                // With three valid ads, nextInt(3) gives 0, 1 or 2 with equal chance.
                selectedAd = validAds.get(randomIndex);
            }
            if (selectedAd == null) return;
            Long startTime = DateTimeUtils.parseTimestamp(selectedAd.getStartDate());
            Long endTime = DateTimeUtils.parseTimestamp(selectedAd.getEndDate());
            if (selectedAd.getFlashImg() == null || selectedAd.getShowDuration().compareTo("0") <= 0
                    || System.currentTimeMillis() < startTime || System.currentTimeMillis() > endTime) {
                return;
            }
            if ("0".equals(selectedAd.getShowCount())) {
                // Show duration is in seconds; "3" becomes 3000 ms, which is 30 timer ticks of 100
                // ms.
                displayDuration = Integer.parseInt(selectedAd.getShowDuration()) * 1000;
                showSplashImage();
                return;
            }
            Date date = new Date();
            String today = new SimpleDateFormat("MMdd").format(date);
            SplashImagesData savedImage = LocalDataHelper.findSplashImage(selectedAd.getID(), this);
            if ("1".equals(selectedAd.getShowCount())) {
                if (savedImage == null || (!StockCommonUtils.isEmpty(savedImage.getDate()) && !today.equals(savedImage.getDate()))) {
                    displayDuration = Integer.parseInt(selectedAd.getShowDuration()) * 1000;
                    showSplashImage();
                    // Records today's MMdd date for this ad ID so the once-a-day and once-ever
                    // rules can see it on later launches.
                    SplashImagesData newRecord = new SplashImagesData(selectedAd.getID(), today, selectedAd.getShowCount(), "1");
                    LocalDataHelper.saveSplashImage(newRecord, this);
                }
            } else if ("2".equals(selectedAd.getShowCount()) && savedImage == null) {
                displayDuration = Integer.parseInt(selectedAd.getShowDuration()) * 1000;
                showSplashImage();
                SplashImagesData newRecord = new SplashImagesData(selectedAd.getID(), today, selectedAd.getShowCount(), "1");
                LocalDataHelper.saveSplashImage(newRecord, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the views found in onCreate and a chosen ad with a non-empty image URL. The skip
     * countdown starts before the image arrives, so its seconds run from the request rather than
     * from display.
     */
    private void showSplashImage() {
        if (adImageView == null || adContainer == null || selectedAd == null) return;
        if (StockCommonUtils.isEmpty(selectedAd.getFlashImg())) return;
        Thread countdownThread = new Thread(new SkipCountdownTask(displayDuration / 1000));
        countdownThread.start();
        Glide.with(this).asBitmap()
                .load(selectedAd.getFlashImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        adImageView.setImageBitmap(bitmap);
                        adContainer.setVisibility(View.VISIBLE);
                        // Report type "1" marks a display; handleAdClick reports "2" for a click.
                        AdLinkNavigator.reportStockPair(selectedAd.getSkipType(), "1");
                    }
                });
    }

    /**
     * Ticks every 100 ms from now. Each tick is ignored once the activity is finishing or
     * destroyed. Otherwise it moves the counter and the skipPending check onto the UI thread. With
     * the default displayDuration of 1, the first tick gives 100 ≥ 1 and navigates at once.
     */
    private void startCountdownTimer() {
        final Timer current = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    runOnUiThread(() -> {
                        elapsedMillis += 100;
                        if (elapsedMillis >= displayDuration) {
                            // Cancelling stops further ticks so goToNextScreen runs at most once
                            // per timer.
                            current.cancel();
                            if (!skipPending) {
                                goToNextScreen();
                            } else {
                                skipPending = false;
                            }
                        }
                    });
                }
            }
        };
        current.schedule(task, 0L, 100L);
    }

    private void startCountdown() {
        startCountdownTimer();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private SplashData.DataBean selectedAd;
    private SplashData.DataBean clickedAd;

    /**
     * Builds a stock request from the launch extras only when "intentType" is non-empty. That
     * request in StockMarketUtil.requestContext lets the startup threads skip the ad countdown.
     */
    @Override
    public void getInitBundle() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        String intentType = bundle.getString("intentType");
        if (intentType == null || "".equals(intentType)) return;
        String innerCode = bundle.getString("innerCode");
        String stockCode = bundle.getString("stockCode");
        String stockName = bundle.getString("stockName");
        String stockMark = bundle.getString("stockMark");
        // The market code ID is derived from stockMark before the request is built.
        int marketCodeId = StockMarketUtil.getMarketCodeId(stockMark);
        StockMarketUtil.requestContext = ActivityRequestFactory.createStockRequest(marketCodeId, innerCode, stockCode, stockName, stockMark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarTag(false);
        findViews = false;
        super.onCreate(savedInstanceState);
        ActivityUtil.setTransparentStatusBar(getWindow());
        StyleHelper.applyActivityStyle(this);
        currentActivity = this;
        OneKeyLoginManager.hasAuthorized = false;
        OneKeyLoginManager.authPageOpened = false;
        if (!TjzCache.isAgree()) {
            OptionalApiClient.openPrivacyRelief();
        }
        try {
            // Standard Android guard: when the app already has a task and the launcher sends
            // MAIN/LAUNCHER again, this extra splash closes instead of restarting the flow.
            if (!isTaskRoot()) {
                Intent mainIntent = getIntent();
                if (mainIntent != null) {
                    String action = mainIntent.getAction();
                    if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                        finish();
                        return;
                    }
                }
            }
            adContainer = findViewById(R.id.ll_ask_container);
            skipText = (TextView) findViewById(R.id.tv_skip_ad);
            adImageView = (ImageView) findViewById(R.id.iv_ad_page);
            // Preference and account flags load in the background.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    loadTestHttpStatus();
                    loadTradeViewFlag();
                    loadHkusAccountStatus();
                    loadFuturesAccountStatus();
                }
            });
            // Restores push settings, session, collected items and the subscribed-stock list into
            // the application object from the application context, off the main thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    PushSettings.initPushSettings(MyApplicationLike.getInstance().getContext());
                    UserSession.restoreSession(MyApplicationLike.getInstance().getContext());
                    CollectManager.loadCollects(MyApplicationLike.getInstance().getContext());
                    MyApplicationLike.getInstance().mSubscribeStockList =
                            Splash.this.loadSubscribedStocks(MyApplicationLike.getInstance().getContext());
                }
            });
            // Runs on the main thread before proceedFromSplash, so displayDuration already holds
            // the ad duration when any countdown starts.
            loadSplashAds();
            // Refreshes the stock list in the background; a failure here is logged and does not
            // stop the launch.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        StockInfoManager manager = new StockInfoManager();
                        manager.init(Splash.this);
                        manager.updateStockList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Tapping the ad only counts when it has a skip type. It zeroes the duration and sets
            // skipPending so the running countdown gives way to the new flow.
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedAd == null || StockCommonUtils.isEmpty(selectedAd.getSkipType())) {
                        return;
                    }
                    skipPending = true;
                    displayDuration = 0;
                    handleAdClick(selectedAd);
                }
            });
            // Tapping the container acts as skip: the duration is zeroed and the flow is started
            // again.
            adContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipPending = true;
                    displayDuration = 0;
                    proceedFromSplash();
                }
            });
            proceedFromSplash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the ad so openMainActivity forwards it, reports the click and restarts the flow with
     * a zero duration so the next tick navigates.
     */
    private void handleAdClick(SplashData.DataBean ad) {
        if (!StockCommonUtils.isEmpty(ad.getSkipType())) {
            AdLinkNavigator.reportStockPair(ad.getSkipType(), "2");
            clickedAd = ad;
            displayDuration = 0;
            skipPending = true;
            proceedFromSplash();
        } else {
            skipPending = true;
            proceedFromSplash();
        }
    }

    private void loadTestHttpStatus() {
        String testStatus = readPreference("is_open_test_http");
        if (!TextUtils.isEmpty(testStatus)) {
            // Only a non-empty stored value replaces the application's test-HTTP setting.
            MyApplicationLike.isTestHTTPStatus = testStatus;
        }
    }

    private void loadTradeViewFlag() {
        // Only the stored integer 1 turns the trade view on; any other value turns it off.
        if (1 == PreferenceStore.getInitValue(this, "is_show_trade_view")) {
            MyApplicationLike.getInstance().isShowTradeView = true;
        } else {
            MyApplicationLike.getInstance().isShowTradeView = false;
        }
    }

    private void loadHkusAccountStatus() {
        String value = readPreference("is_open_hkus_account");
        // An empty stored status is written as an empty string, so the application field is reset
        // on every launch.
        if (StockCommonUtils.isEmpty(value)) {
            MyApplicationLike.getInstance().userOpenAccountStatusValue = "";
        } else {
            MyApplicationLike.getInstance().userOpenAccountStatusValue = value;
        }
    }

    private void loadFuturesAccountStatus() {
        String value = readPreference("is_open_futures_account");
        // Same normalisation as the HK/US account status, for the futures account.
        if (StockCommonUtils.isEmpty(value)) {
            MyApplicationLike.getInstance().userOpenAccountFuturesValue = "";
        } else {
            MyApplicationLike.getInstance().userOpenAccountFuturesValue = value;
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void updateViewData(int id, String value) {
    }

    @Override
    public void netChanged(boolean isNetConnected) {
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Local notifications are fetched again each time the screen returns to the foreground.
        ScreenRouter.fetchLocalNotification();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips Activity's default key handling on this
        // screen.
        return false;
    }

    /**
     * On the first run, "pre_first_login" is written before the dialog is shown, so a later launch
     * goes straight to startPrivacyFlow even if the dialog was never answered. The dialog is
     * posted to the UI thread because this method is also reached from click handlers.
     */
    public void proceedFromSplash() {
        boolean firstLogin = ConfigUtils.getBoolean(this, "pre_first_login");
        if (!firstLogin) {
            ConfigUtils.putBoolean(this, "pre_first_login", true);
            TjzCache.setPrivacyUrl(StockUtils.regDealUrl);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoginDialog();
                }
            });
        } else {
            startPrivacyFlowAlt();
        }
    }

    public List<SubscribeStockData> loadSubscribedStocks(Context context) {
        String json = PreferenceStore.getStringValue(context, "subscribe_stock_list");
        return LocalDataHelper.parseSubscribeStocks(json);
    }

    /**
     * Does nothing when currentActivity is null. Agreement records consent, starts the flow and
     * then initialises the SDK. Rejection still opens MainActivity and closes this screen.
     */
    public void showLoginDialog() {
        if (currentActivity != null) {
            accountService.showPrivacyAgreementDialogAsync(this, new PrivacyAgreementService.PrivacyResultCallback() {
                @Override
                public void onAgreed() {
                    accountService.setPrivacyAgreed(true);
                    ConfigUtils.putBoolean(Splash.this, "pre_first_login", true);
                    startPrivacyFlowAlt();
                    accountService.initSdk();
                }

                @Override
                public void onRejected() {
                    if (accountService.isPrivacyAgreed()) {
                        openMainActivity(null);
                    } else {
                        openMainActivity(null);
                    }
                    finish();
                }
            });
        }
    }

    /**
     * A logged-out user with no saved version gets a plain MainActivity and the version is saved.
     * Otherwise a "menuIndex" of -1 hands off to the deep-link path, and any other index copies
     * the push extras under the same keys and defaults. Every path ends in finish.
     */
    public void goToNextScreen() {
        boolean isNewVersion = !UserSession.isLoggedIn() && VersionPrefs.getSavedVersion(this) == null;
        if (isNewVersion) {
            VersionPrefs.saveVersion(this);
            openMainActivity(null);
        } else {
            if (VersionPrefs.getSavedVersion(this) == null) {
                VersionPrefs.saveVersion(this);
            }
            Intent currentIntent = getIntent();
            // -1 is the default when no push extra is present, so it marks a launch without push
            // data.
            int menuIndex = currentIntent.getIntExtra("menuIndex", -1);
            if (menuIndex == -1) {
                handleUriIntent();
            } else {
                String pushType = currentIntent.getStringExtra("pushType");
                String market = currentIntent.getStringExtra("market");
                String innercode = currentIntent.getStringExtra("innercode");
                String stockcode = currentIntent.getStringExtra("stockcode");
                String stockname = currentIntent.getStringExtra("stockname");
                String beforetradingstatus = currentIntent.getStringExtra("beforetradingstatus");
                String url = currentIntent.getStringExtra("url");
                String title = currentIntent.getStringExtra("title");
                String liveUserId = currentIntent.getStringExtra("liveUserId");
                String BBSMid = currentIntent.getStringExtra("BBSMid");
                int plateid = currentIntent.getIntExtra("plateid", -1);
                int platetype = currentIntent.getIntExtra("platetype", 0);
                int mid = currentIntent.getIntExtra("mid", 0);
                long liveRoomId = currentIntent.getLongExtra("roomId", 0);
                int liveRoomStatus = currentIntent.getIntExtra("roomStatus", 0);
                int roomType = currentIntent.getIntExtra("roomType", -1);
                Intent mainIntent = new Intent();
                mainIntent.putExtra("menuIndex", menuIndex);
                mainIntent.putExtra("pushType", pushType);
                mainIntent.putExtra("market", market);
                mainIntent.putExtra("innercode", innercode);
                mainIntent.putExtra("stockcode", stockcode);
                mainIntent.putExtra("stockname", stockname);
                mainIntent.putExtra("beforetradingstatus", beforetradingstatus);
                mainIntent.putExtra("url", url);
                mainIntent.putExtra("title", title);
                mainIntent.putExtra("liveUserId", liveUserId);
                mainIntent.putExtra("BBSMid", BBSMid);
                mainIntent.putExtra("plateid", plateid);
                mainIntent.putExtra("platetype", platetype);
                mainIntent.putExtra("mid", mid);
                mainIntent.putExtra("roomId", liveRoomId);
                mainIntent.putExtra("roomStatus", liveRoomStatus);
                mainIntent.putExtra("roomType", roomType);
                openMainActivity(mainIntent);
                AppLogger.error("onekey moveToMain");
            }
        }
        finish();
    }

    /**
     * No data URI, or the "Tinker.MyApplication" scheme, opens the main screen without link data.
     * Otherwise the host becomes the link type and the path segments become id and params.
     */
    private void handleUriIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String schemeUrlTag = uri.getScheme();
            String urlType = uri.getHost();
            if ("Tinker.MyApplication".equals(schemeUrlTag)) {
                openMainActivity(null);
            } else {
                List<String> segList = uri.getPathSegments();
                // A URI with no path segments opens the main screen without link data.
                if (segList.size() > 0) {
                    String id = segList.get(0);
                    List<String> params = new ArrayList<>();
                    for (int i = 0; i < segList.size(); i++) {
                        params.add(segList.get(i));
                    }
                    openMainWithUri(urlType, id, params);
                } else {
                    openMainActivity(null);
                }
            }
        } else {
            openMainActivity(null);
        }
    }

    public void startPrivacyFlowAlt() {
        startPrivacyFlow();
    }

    /**
     * Counts the skip label down once per second on its own thread. Each posted update reads
     * remainingSeconds when it runs on the main thread, not when posted. With 3 seconds, labels
     * for 3, 2 and 1 are posted about a second apart and the thread ends after roughly three
     * seconds.
     */
    class SkipCountdownTask implements Runnable {
        int remainingSeconds = 0;

        public SkipCountdownTask(int seconds) {
            remainingSeconds = seconds;
        }

        @Override
        public void run() {
            for (; remainingSeconds > 0; remainingSeconds--) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        skipText.setText(String.format(" 跳过%ss ", remainingSeconds));
                    }
                });
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
