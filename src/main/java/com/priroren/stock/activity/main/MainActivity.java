/*
 * Hosts the main screen: a row of five bottom tabs, each showing one fragment in a shared
 * container. initView finds the views, wires the tab clicks and builds the fragment list once.
 * After that, every tab change goes through setCurrentTab, whether it comes from a click, the
 * launch intent or an EventBus event. setCurrentTab shows the fragment with showFragment's cached
 * hide/show transactions, then repaints the tab icons and text and the status bar. A background
 * wait hides the launch image, and a second thread waits for that before asking for the popup ad.
 * Receivers, listeners and subscriptions are registered in onCreate and onResume and released in
 * onPause and onDestroy.
 */
package com.priroren.stock.activity.main;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.hms.pps.AdChannelInfoClient;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.main.fragment.MarketTabFragment;
import com.priroren.stock.activity.main.fragment.QuotationTabFragment;
import com.priroren.stock.activity.main.fragment.QuoteNewFragment;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.activity.main.fragment.discovery.discovery.view.DiscoveryFragment;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.Splash;
import com.priroren.stock.activity.service.LaunchService;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.stockdetail.stock.MyFragmentV2;
import com.priroren.stock.common.helper.ActivityHelper;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.entity.SplashData;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.manager.AdLinkNavigator;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ChannelHelper;
import com.priroren.stock.data.manager.MtaTool;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradePlaceholder;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.trade.fragments.TradeEnterEvent;
import com.priroren.stock.fragment.trade.fragments.TradePlaceholder;
import com.priroren.stock.fragment.trade.fragments.TradeShowEvent;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.holder.IntCarrier;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.holder.IntValueHolder;
import com.priroren.stock.kotlin.ktx.EmptyJavaContinuation;
import com.priroren.stock.login.onekey.OneKeyLoginManager;
import com.priroren.stock.mvs.service.BetaTestService;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.mvs.service.PushService;
import com.priroren.stock.mvs.service.Skin;
import com.priroren.stock.mvs.service.SkinSwitcher;
import com.priroren.stock.network.NetChangeReceiver;
import com.priroren.stock.push.PushManager;
import com.priroren.stock.quotes.model.ShareImageEntity;
import com.priroren.stock.quotes.model.TabChangeEvent;
import com.priroren.stock.tool.ActivityStackManager;
import com.priroren.stock.tool.AppUpdateChecker;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.AccountSessionUtil;
import com.priroren.stock.util.ActivityStyleUtils;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.LiveEventBus;
import com.priroren.stock.util.MessageEvent;
import com.priroren.stock.util.ResetEvent;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StatusChecker;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.popup.PopupAdDialog;
import com.priroren.stock.util.settings.TjzCache;
import com.yhao.floatwindow.FloatWindow;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面（自选，市场，发现，交易，我的）
 */
@SuppressLint("Registered")
public class MainActivity extends SystemBasicShareActivity {

    // 其他控件
    private ImageView splashImage;
    /**
     * Overlay toggled by showOverlay and hideOverlay, which onChageTabImg calls for event values
     * 303 and 304.
     */
    private ImageView overlayImage;
    /**
     * View that keyboardLayoutListener sets to GONE while the visible window is much shorter than
     * the screen and to VISIBLE otherwise.
     */
    private View keyboardHiddenView;
    /**
     * First child of android.R.id.content, set in initView. setKeyboardListener does nothing while
     * it is still null.
     */
    private View contentRootView;
    /**
     * Only read by unregisterEmptyReceiver, which skips the call while it is null.
     */
    private EmptyReceiver emptyReceiver;

    // 底部按钮图标集合
    private int[] tabIconIds = new int[]{
            2131300128,
            2131300131,
            2131300134,
            2131300137,
            2131300140
    };
    // 底部按钮文字集合
    private int[] tabTextIds = new int[]{
            2131300130,
            2131300133,
            2131300136,
            2131300139,
            2131300142
    };

    /**
     * Indexed in the same order as tabTextIds and the TAB_ constants, so entry i labels tab i.
     */
    public static final String tabTitles[] = {
            "自选",
            "市场",
            "发现",
            "交易",
            "我的"
    };

    /**
     * The tab constants are positions in fragments, fragmentCache, tabIconIds and tabTextIds, so
     * all five must agree with the order used in initFragments.
     */
    public static int TAB_QUOTE = 0;
    public static int TAB_MARKET = 1;
    public static int TAB_DISCOVERY = 2;
    public static int TAB_TRADE = 3;
    public static int TAB_ME = 4;
    /** Day trade opens from the market tab (toTradeTab selects the same tab). */
    public static int TAB_DAY_TRADE = 1;
    // 没有底部按钮被选中的标识值
    private static int NO_TAB_INDEX = -1;
    // 管理底部按钮对应的Fragment
    private FragmentManager fragmentManager;
    // 当前Fragment
    private Fragment currentFragment;
    // 交易Fragment
    private TradeTabFragment tradeFragment;
    // 当前底部按钮被选中的序号
    private int currentTabIndex = NO_TAB_INDEX;
    // 展示底部按钮的Fragment集合
    private ArrayList<BaseFragment> fragments = new ArrayList<>(5);
    // Fragment的缓存
    private ArrayMap<Integer, BaseFragment> fragmentCache = new ArrayMap<>(5);

    // 内测服务
    private BetaTestService betaTestService = (BetaTestService) ServiceLocator.get(BetaTestService.class);
    // 启动服务
    private LaunchService launchService = (LaunchService) ServiceLocator.get(LaunchService.class);
    // 隐私协议
    private PrivacyAgreementService skinManager = PrivacyAgreementService.Companion.getInstance();
    // 推送
    private PushService pushService = (PushService) ServiceLocator.get(PushService.class);
    // 测试
    private TestService testService = (TestService) ServiceLocator.get(TestService.class);
    // 皮肤服务
    private SkinSwitcher skinService = (SkinSwitcher) ServiceLocator.get(SkinSwitcher.class);
    // 上次“返回”按钮点击的时间
    private long lastBackPressTime;

    /**
     * Non-null exactly while this class has the receiver registered, which is what keeps
     * registerNetReceiver and unregisterNetReceiver from acting twice.
     */
    private NetChangeReceiver netChangeReceiver;


    private void applyStatusBarStyle() {
        // Skin mode 1 gets the light status bar; every other mode gets the dark one.
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.setLightStatusBar(this);
        } else {
            StatusBarUtil.setDarkStatusBar(this);
        }
    }

    /**
     * 输出推广渠道信息 ，只针对华为市场
     */
    private void logChannelInfo() {
        String channel = ChannelHelper.getChannel(this);
        // Returns for every channel other than this one literal, so the lookup below runs only for
        // that distribution channel.
        if (!channel.equals("gpnhuaweixxl")) {
            return;
        }

        // The lookup runs on a new thread, off the main thread. Any exception is caught and only
        // logged, so a failure never reaches the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdChannelInfoClient.Info channelInfo = AdChannelInfoClient.getAdChannelInfo(MainActivity.this, false);
                    if (channelInfo != null) {
                        AppLogger.infoWithTag(MainActivity.class.getSimpleName(), "getChannelInfo, channelInfo:"
                                + channelInfo.getChannelInfo() + ", installTime:" + channelInfo.getInstallTimestamp());
                    }
                } catch (Exception e) {
                    AppLogger.infoWithTag("", "getChannelInfo exception" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 初始化标题
     */
    private void initTabTitles() {
        // Assumes each id in tabTextIds resolves to a TextView in the current layout, otherwise
        // setText throws.
        for (int i = 0; i < tabTextIds.length; i++) {
            TextView tv = findViewById(tabTextIds[i]);
            tv.setText(tabTitles[i]);
        }
    }

    /**
     * 底部按钮对应Fragment的集合
     */
    private void initFragments() {
        // 1.自选
        fragments.add(QuotationTabFragment.newInstance());
        // 2.市场
        fragments.add(MarketTabFragment.newInstance());
        // 3.发现
        fragments.add(DiscoveryFragment.newInstance());
        // 4.交易
        if (MyApplicationLike.getInstance().getIsShowTradeView()) {
            // tradeFragment stays null when trading is hidden. The onClick guard relies on that.
            fragments.add(tradeFragment = TradeTabFragment.newInstance());
        }else {
            // 4.不展示交易时
            fragments.add(QuoteNewFragment.newInstance());
        }
        // 5.我的
        fragments.add(new MyFragmentV2());
    }


    /**
     * Posted from onCreate with a one-second delay, so the update check does not compete with the
     * first layout.
     */
    private void runDelayedStartup() {
        new AppUpdateChecker(this).startUpdate();
    }

    private void runBetaTestService() {
        betaTestService.requestBetaInfo(this);
    }

    //↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    //                                         方法区
    //↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    private void onSkinUpdated(Skin skin) {
        // Repaints the tabs for the current index, so the unselected icons switch to the new
        // skin's set.
        updateTabStyles(currentTabIndex);
    }

    private void setKeyboardListener(boolean add) {
        if (this.contentRootView == null)
            return;
        if (add)
            //获取界面最外侧view
            this.contentRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        else
            this.contentRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Handed to ScreenRouter on login in onResume and on every tab click. It is not set anywhere
     * else in this class.
     */
    private OpenAccountListener loginStatusListener = new  OpenAccountListener() {
        @Override
        public void onNoAccountData() {
            // With no account data it shows a toast, sends request 62 (the logout flag handled in
            // updateViewData), and posts a ResetEvent for other listeners.
            ToastTool.showToast("登录状态失效，请重新登录");
            ScreenRouter.sendRequest(62, -1, "");
            LiveEventBus.INSTANCE.postEvent(new ResetEvent());
        }

        @Override
        public void onDataLoaded() {

        }

        @Override
        public void onOpenAccountResult(OpenAccountBaseData data) {
            AccountCallbackHelper.onOpenAccountResult(this, data);
        }

        @Override
        public void onRequestFailed() {
            AccountCallbackHelper.onRequestFailed(this);
        }

    };
    private void registerNetReceiver() {
        // Idempotent: a second call while already registered does nothing, so the receiver is
        // never registered twice.
        if (netChangeReceiver == null) {
            netChangeReceiver = new NetChangeReceiver(this);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netChangeReceiver, filter);
        }
    }
    private void unregisterNetReceiver() {
        if (netChangeReceiver != null) {
            // Cleared after unregistering so a later registerNetReceiver can register a fresh
            // instance.
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }
    private void refreshUserData() {
        ScreenRouter.refreshUserInfo(null);
    }
    private void registerLoginListener()
    {
        // Installs the listener first so the account request below reports back to it.
        ScreenRouter.setAccountListener(loginStatusListener);
        ScreenRouter.requestAccountInfo(null);
    }

    // 存SubscribeStock对象
    public static void saveSubscribeStocks(Context mContext, List<SubscribeStockData> data) {
        // Serialises the whole list to JSON and stores it under one key, replacing whatever was
        // saved before. onDestroy calls this with the application's list.
        String stockListJson = LocalDataHelper.toJson(data);
        PreferenceStore.save(mContext, "subscribe_stock_list", stockListJson);
    }

    /**
     * 更新我的界面下的文案
     * */
    private void updateMeTabText() {
        // Looks the view up again on each call and does nothing if the layout lacks it. The label
        // depends only on UserSession.isLogin().
        if(findViewById(2131300142) != null) {
            if(UserSession.isLogin()) {
                ((TextView)findViewById(2131300142)).setText("我的");
            }else {
                ((TextView)findViewById(2131300142)).setText("未登录");
            }
        }
    }

    /**
     * 获取启动的界面，并展示对应的Fragment
     */
    private void handleLaunchIntent() {
        Intent intent = getIntent();
        // A missing extra gives NO_TAB_INDEX (-1), which setCurrentTab turns into the quote tab.
        int targetTab = intent.getIntExtra("menuIndex", NO_TAB_INDEX);
        setCurrentTab(targetTab);

        if (targetTab != NO_TAB_INDEX) {
            // Push handling and the pending flag apply only when the intent named a tab
            // explicitly.
            PushManager.pushOnHome(intent, this);
            pendingMenuFlag = 36;
        }

        // 如果点击了广告，打开对应的广告链接
        if (intent.getSerializableExtra("clickAdData") != null) {
            // The extra is cast to SplashData.DataBean, so whoever sends it must put that type in
            // the intent.
            AdLinkNavigator.open(this, (SplashData.DataBean) intent.getSerializableExtra("clickAdData"));
        }
    }

    // 底部按钮设置相应的选中状态，如选中字体颜色的刷新，图标的变化
    private void updateTabStyles(int id) {
        // 记录当前选中的底部按钮
        currentTabIndex = id;

        // 逐个设置按钮的选中或未选中样式
        for (int i = 0; i < tabIconIds.length; i++) {
            ImageView imageView = findViewById(tabIconIds[i]);
            TextView textView = findViewById(tabTextIds[i]);

            // Worked example: with id 3, icon 3 gets its selected image and the selected colour,
            // and icons 0, 1, 2 and 4 get the day or night unselected image from isDaySkin(). The
            // quote, trade and me tabs also log an analytics event when selected.
            if (i == id) {
                // 选中
                if (i == TAB_QUOTE) {
                    MtaTool.onEvent(this, "hq");
                    imageView.setImageResource(2131232363);
                } else if (i == TAB_TRADE) {
                    MtaTool.onEvent(this, "tran");
                    imageView.setImageResource(2131231779);
                } else if (i == TAB_DISCOVERY) {
                    imageView.setImageResource(2131231770);
                } else if (i == TAB_ME) {
                    MtaTool.onEvent(this, "me");
                    imageView.setImageResource(2131231773);
                }else if (i == TAB_MARKET){
                    imageView.setImageResource(2131231776);
                }
                textView.setTextColor(ContextCompat.getColor(this, 2131100169));
            } else {
                if (i == TAB_QUOTE) {
                    // 自选
                    imageView.setImageResource(MyApplicationLike.isDaySkin() ?
                            2131232362 : 2131232361);
                } else if (i == TAB_TRADE) {
                    // 交易
                    imageView.setImageResource(MyApplicationLike.isDaySkin() ?
                            2131231778 : 2131231777);
                } else if (i == TAB_DISCOVERY) {
                    // 发现
                    imageView.setImageResource(MyApplicationLike.isDaySkin() ?
                            2131231769 : 2131231768);
                } else if (i == TAB_ME) {
                    // 我的
                    imageView.setImageResource(MyApplicationLike.isDaySkin() ?
                            2131231772 : 2131231771);
                }else if (i == TAB_MARKET){
                   // 市场
                    imageView.setImageResource(MyApplicationLike.isDaySkin() ?
                            2131231775 : 2131231774);
                }
                // Both skin branches pass the same colour resource, so unselected text looks the
                // same in either skin.
                textView.setTextColor(MyApplicationLike.isDaySkin() ?
                        ContextCompat.getColor(this, R.color.C906_skin) : ContextCompat.getColor(this, R.color.C906_skin));
            }
        }
    }

    private void initView() {
        // Kept as a field because showFragment builds every transaction from it.
        fragmentManager = getSupportFragmentManager();
        // 判断Android版本,并进行相应的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The theme is applied only on API 23 (M) and later.
            ActivityStyleUtils.applyTheme(this);
        }

        StatusBarUtil.initStatusBar(this);
        // Taken from the content frame after setContentView, so initView must run after the layout
        // has been set.
        contentRootView = ((FrameLayout) this.findViewById(android.R.id.content)).getChildAt(0);

        // 启动时的图片
        splashImage = findViewById(2131299437);
        // 是否登录
        if (!UserSession.isLogin()) {
            //判断授权页面已弹出
            singleExecutor.execute(waitSplashTask);
            splashImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashImage.setVisibility(View.GONE);
                }
            }, 3000);
        } else {
            splashImage.setVisibility(View.GONE);
        }
        // 键盘状态
        keyboardHiddenView = findViewById(2131296879);
        // 浮层图片
        overlayImage = findViewById(2131300328);
        // 给底部的按钮添加监听
        TabClickListener listener = new TabClickListener();
        // All five tab views share one listener, which tells them apart by view id.
        findViewById(2131300129).setOnClickListener(listener);
        findViewById(2131300132).setOnClickListener(listener);
        findViewById(2131300135).setOnClickListener(listener);
        findViewById(2131300138).setOnClickListener(listener);
        findViewById(2131300141).setOnClickListener(listener);
        // 不展示交易时隐藏交易按钮
        if (!MyApplicationLike.getInstance().getIsShowTradeView())
            findViewById(2131300138).setVisibility(View.GONE);
        // 每一个按钮的文案
        initTabTitles();
        // 初始化Fragment集合
        initFragments();
    }

    // 设置状态栏样式
    private void applyStatusBarForTab(int tabIndex) {
        // NO_TAB_INDEX and the four non-trade tabs follow the skin's style. TAB_TRADE keeps
        // whatever style is set. Any other value, such as an out-of-range 7, gets the light status
        // bar.
        if (tabIndex == NO_TAB_INDEX || tabIndex == TAB_QUOTE || tabIndex == TAB_ME
                || tabIndex == TAB_DISCOVERY || tabIndex == TAB_MARKET) {
            applyStatusBarStyle();
        } else if (tabIndex != TAB_TRADE) {
            StatusBarUtil.setLightStatusBar(this);
        }

    }

    // 展示
    private void selectTab(int position) {
        showFragment(position);
    }

    // 展示Fragment
    private void showFragment(int position) {
        // Throws IndexOutOfBoundsException if position is outside fragments; setCurrentTab checks
        // the range first.
        BaseFragment to = fragments.get(position);
        // 与当前的Fragment相同就返回
        if (currentFragment != null && currentFragment.getClass().getSimpleName().equals(to.getClass().getSimpleName())) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        try {
            // 点击的Fragment有缓存：取出来展示，当前的Fragment存在隐藏
            // 点击的Fragment没有缓存：Fragment添加的容器，并展示，当前的Fragment存在隐藏
            Fragment ft = fragmentCache.get(position);
            if (ft != null) {
                transaction.show(ft);
                if (currentFragment != null)
                    transaction.hide(currentFragment);
                currentFragment = ft;
            } else {
                // The first visit adds the fragment to the container, tagged with its class name.
                // Later visits reuse the cached instance with show and hide, so each tab's state
                // survives tab switches.
                fragmentCache.put(position, to);
                transaction.add(2131298308, to, to.getClass().getSimpleName());
                if (currentFragment != null)
                    transaction.hide(currentFragment);
                currentFragment = to;
            }

            // commitAllowingStateLoss does not throw if state is already saved. Exceptions raised
            // while building the transaction are printed and the switch is dropped.
            transaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void unregisterEmptyReceiver() {
        if (emptyReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, so that case is ignored.
                unregisterReceiver(emptyReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    private final class EmptyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    // 去处理点击底部的事件
    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Re-points ScreenRouter's account callbacks at this screen before every tab change.
            ScreenRouter.setAccountListener(loginStatusListener);
            if (tradeFragment != null)
                tradeFragment.setDataLoaded(true);
            switch (view.getId()) {
                case 2131300129:
                    // 自选
                    setCurrentTab(TAB_QUOTE);
                    break;
                case 2131300132:
                    // 市场
                    setCurrentTab(TAB_MARKET);
                    break;
                case 2131300138:
                    // 交易
                    setCurrentTab(TAB_TRADE);
                    break;
                case 2131300141:
                    // 我的
                    setCurrentTab(TAB_ME);
                    break;
                case 2131300135:
                    // 发现
                    setCurrentTab(TAB_DISCOVERY);
                    break;


            }
        }
    }

    //↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    //                                         跳转请求和结果区
    //↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    @Override
    protected void updateViewData(int flag, String result) {
        // The base class handles the result first; this switch adds only the logout (62) and 448
        // cases.
        super.updateViewData(flag, result);

        switch (flag) {
            case 62:
                //退出登录
                AccountSessionUtil.handleLogoutResultOptionalFinish(this, result, false);
                break;
            case 448:
                // Result 448 is passed on as a String MessageEvent for any LiveEventBus listener.
                LiveEventBus.INSTANCE.postEvent(new MessageEvent(String.class, result));
                break;
            default:
                break;
        }
    }

    /**
     * Runs only waitSplashTask. onDestroy's shutdownNow interrupts it if it is still waiting.
     */
    private ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    private Runnable waitSplashTask = new Runnable() {
        @Override
        public void run() {
            // Busy-waits without sleeping until one-key login reports both flags true and the
            // image exists, or until the thread is interrupted.
            while ((!OneKeyLoginManager.hasAuthorized || splashImage == null || !OneKeyLoginManager.authPageOpened)
                    && !Thread.currentThread().isInterrupted()) {
                // 等待一键登录授权状态就绪
            }
            // Interrupted means the executor was shut down (onDestroy), so the UI is not touched.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    splashImage.setVisibility(View.GONE);
                    // Shuts the executor down after its only task, so no further work can be
                    // queued.
                    singleExecutor.shutdown();
                }
            });

        }
    };

    /**
     * Started in onCreate. It polls the launch image every 500 ms and shows the popup ad once the
     * image is GONE, whichever path hid it.
     */
    private Thread splashWaitThread = new Thread(new Runnable() {

        @Override
        public void run() {
            // 等待启动图隐藏
            while (splashImage.getVisibility() != View.GONE) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // 弹出广告弹框
            PopupAdDialog.fetchAndShow(MainActivity.this);
            splashWaitThread.interrupt();
        }
    });

    //↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    //                                         生命周期
    //↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    @Override
    protected void setLayout() {
        // Inflates the main layout, which must contain every view id that initView and the tab
        // code look up.
        setContentView(2131493670);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // These two settings are made before super.onCreate.
        findViews = false;
        setStatusBarTag(false);
        super.onCreate(savedInstanceState);
        // 初始化View
        initView();

        // Without display metrics, the activity finishes and opens Splash. Returning here skips
        // the startup work below, including EventBus registration and the splash wait thread.
        if (redirectToSplashIfNeeded()) {
            return;
        }
        // The optional-stock manager and list are loaded before the launch intent picks the first
        // tab.
        OptionalStockManager.init();
        StockUtils.loadOptionalStocks();
        ScreenRouter.initConfig();

        // 根据启动参数显示对应的Fragment
        handleLaunchIntent();
        refreshUserData();

        UserSession.init(this);
        ScreenRouter.requestStartupConfig();
        // Registration delivers any sticky IntHolder already posted, so onChageTabImg may run
        // here, after handleLaunchIntent has chosen the first tab.
        EventBus.getDefault().register(this);
        splashWaitThread.start();

        // 延迟执行，避免主页面UI卡顿
        new Handler().postDelayed(this::runDelayedStartup, 1000);

        ScreenRouter.requestKey();

        // 隐私协议通过后绑定推送服务
        if (skinManager.isPrivacyAgreed()) {
            // Push binding happens only once the privacy agreement has been accepted.
            pushService.bind(new EmptyJavaContinuation());
        }
        // 获取分享图片
        ShareImageEntity.onGetHttpShareImageEntity();
        // 输出华为渠道信息
        logChannelInfo();
        ScreenRouter.requestUserInfo(null);
        ScreenRouter.requestAccountStatus(null, null, null);
        FuturesTradeHelper.loadTradeToken(this);
        betaTestService.tryActiveBetaVersion(this);
        betaTestService.observeByMainActivity(this);
        new Handler().postDelayed(this::runBetaTestService, 1000);
        ActivityHelper.init(this);

        // Lifecycle-bound observer: skin changes repaint the tabs only while this activity is
        // active and stop after onDestroy.
        skinService.getSkinViewModel().getSkinLiveData().observe(this, skin -> { onSkinUpdated(skin); });
        registerNetReceiver();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts waitSplashTask, which then returns without touching the destroyed
        // views.
        singleExecutor.shutdownNow();
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        unregisterEmptyReceiver();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        // Persists the subscription list on every destroy so it can be restored on the next
        // launch.
        saveSubscribeStocks(this, MyApplicationLike.getInstance().mSubscribeStockList);
        ScreenRouter.release();

        // Clears the broker-select flag once the main screen is gone, so the trade tab opens on broker select next time.
        TjzCache.setShowBrokerSelect(false);
        //网络检测取消
        unregisterNetReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // KeyEvent.KEYCODE_BACK is 4. All other keys go to the superclass.
        if (4 == keyCode) {
            // 1. 拦截事件
            if (currentFragment instanceof StatusChecker
                    && ((StatusChecker) currentFragment).isAvailable()) {
                // 消费了back键，表示处理了点击事件。
                return true;
            }

            // 2. 判断是否双击。是：退出。否：提示再按一次
            long currentTimeMillis = System.currentTimeMillis();
            // lastBackPressTime starts at 0, so the first press always shows the toast. Worked
            // example: a press at t=10000 ms arms it, and a second at 11500 ms (1500 ≤ 2000)
            // closes every activity. A second press at 12500 only re-arms.
            if (currentTimeMillis - this.lastBackPressTime > 2000) {
                ToastTool.showToast("再按一次返回键退出程序");
                this.lastBackPressTime = currentTimeMillis;
            } else {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                ActivityStackManager.getInstance().finishAll();
                finish();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onNetworkChanged(boolean isNetAvailable) {
        // Only the fragment for the current tab is told about the change, and only if it is
        // attached. Index -1 is skipped.
        if (fragments != null && currentTabIndex > NO_TAB_INDEX
                && currentTabIndex < fragments.size()) {// 判空
            BaseFragment baseFragment = fragments.get(currentTabIndex);
            if (baseFragment.isAdded()) {
                baseFragment.onNetWorkChange(isNetAvailable);
            }
        }
        // Every connectivity change also re-runs the update check.
        new AppUpdateChecker(this).startUpdate();
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent. handleLaunchIntent reads getIntent() only from
        // onCreate, so a new intent does not change the tab here.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removed here and added back in onResume, so the layout listener runs only while the
        // screen is in front.
        setKeyboardListener(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skin and SDK setup are refreshed on each resume before the tab label and account data
        // are updated.
        skinService.autoSwitchByTime();
        skinManager.initSdkIfAgreed();
        updateMeTabText();
        setKeyboardListener(true);
        ScreenRouter.syncOptionalStocks();
        AccountActions.syncOptionalStocks(StockUtils.getOptionalStocks());
        if(UserSession.isLogin())
        {
            // The account listener is re-registered only for a logged-in user. The account request
            // below is sent either way.
            registerLoginListener();
        }
        ScreenRouter.requestAccountInfo(null);
    }

    /**
     * Set to 36 by handleLaunchIntent when the intent named a tab; starts at 0.
     */
    private int pendingMenuFlag = 0;

    //↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    //                                         事件监听区
    //↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    // 切换底部按钮
    public void setCurrentTab(int i) {

        // With trading hidden, a request for the trade tab becomes the quote tab. Example: i = 3
        // gives i = 0.
        if (!MyApplicationLike.getInstance().getIsShowTradeView() && TAB_TRADE == i) {
            i = TAB_QUOTE;
        }
        // Accepts only indexes of existing fragments (0..4). Anything else, including
        // NO_TAB_INDEX (-1), falls back to the quote tab.
        if (i >= 0 && i < fragments.size()) {
            selectTab(i);
            updateTabStyles(i);
        } else {
            selectTab(TAB_QUOTE);// 超出范围时默认自选
            updateTabStyles(TAB_QUOTE);
        }
        // Uses the original i, not the fallback. So i = -1 shows the quote tab and uses the skin's
        // status-bar style.
        applyStatusBarForTab(i);

    }

    public void toTradeTab() {
        // Passes 1, the value of TAB_MARKET and TAB_DAY_TRADE.
        setCurrentTab(1);
    }

    public void hideOverlay() {
        overlayImage.setVisibility(View.GONE);
    }

    public void showOverlay() {
        overlayImage.setVisibility(View.VISIBLE);
    }

    public boolean redirectToSplashIfNeeded() {
        // Null display metrics are taken to mean the app started here without the setup Splash
        // provides, so the activity hands control back to Splash.
        if (AppEnvironment.displayMetrics == null) {
            MtaTool.onEvent(this,"m_to_splash");

            finish();
            Intent intent = new Intent();
            intent.setClass(this, Splash.class);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabChangeEvent event) {
        // Only positions 0 to 4 are accepted; anything else, or a null event, is ignored.
        if (event == null || event.getPosition() < 0 || event.getPosition() > 4)
            return;

        setCurrentTab(event.getPosition());

        if(event.getChildPostion() != -1) {
            if(StringUtil.isListEmpty(fragments)) {
                return;
            }

            // Child navigation goes to the fragment at the tab position. Lazy-load fragments jump
            // to a child page, and the trade tab is notified of the child index.
            BaseFragment baseFragment = fragments.get(event.getPosition());
            if(baseFragment != null && baseFragment instanceof BaseLazyLoadFragment) {

                ((BaseLazyLoadFragment)baseFragment).skipChildFragmentPostion(event.getChildPostion());
            }
            if(baseFragment instanceof TradeTabFragment)
            {
                ((TradeTabFragment)baseFragment).notifyTabChanged(event.getChildPostion());
            }
        }

    }

    //↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    //                                         订阅者区
    //↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    @Subscribe(priority = 500, threadMode = ThreadMode.MAIN)
    public void onSkinChange(IntCarrier skinChgCarrier) {
        // Every IntCarrier event switches to the me tab. Priority 500 places this subscriber ahead
        // of lower-priority ones on the same posting thread.
        setCurrentTab(TAB_ME);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChageTabImg(IntHolder ih) {
        // Value map: 0 quote; 1, 4 and 11 trade (11 also posts TradeShowEvent); 2 discovery; 3
        // uploads the launch report, then me; 303 and 304 show and hide the overlay; 400–403 pick
        // the quote tab and post sub-index 0–3; 900 and 901 open trade with their placeholder
        // events. 100 and 101 deliberately do nothing.
        int type = ih.getValue();
        if(ih.getValue() == 0)
        {
            setCurrentTab(TAB_QUOTE);
        } else  if (ih.getValue() == 1) {
            setCurrentTab(TAB_TRADE);
        } else if(ih.getValue() == 2)
        {
            setCurrentTab(TAB_DISCOVERY);
        }else if(ih.getValue() == 3) {

            launchService.uploadReport(LaunchService.Companion.getReportScene(), launchService.getReportInfo());

            setCurrentTab(TAB_ME);
        }else  if (ih.getValue() == 4) {
            setCurrentTab(TAB_TRADE);
        }else if(ih.getValue() == 11)
        {
            setCurrentTab(TAB_TRADE);
            EventBus.getDefault().post(new TradeShowEvent());
        } else if (ih.getValue() == 100) {
            // 不切换底部按钮
        } else if (ih.getValue() == 101) {
            // 不切换底部按钮
        } else if(ih.getValue() == 303){
            showOverlay();
        } else if(ih.getValue() == 304){
            hideOverlay();
        } else if(type == 400){
            setCurrentTab(TAB_QUOTE);
            EventBus.getDefault().post(new IntValueHolder(0));
        } else if(type == 401){
            setCurrentTab(TAB_QUOTE);
            EventBus.getDefault().post(new IntValueHolder(1));
        } else if(type == 402){
            setCurrentTab(TAB_QUOTE);
            EventBus.getDefault().post(new IntValueHolder(2));
        } else if(type == 403){
            setCurrentTab(TAB_QUOTE);
            EventBus.getDefault().post(new IntValueHolder(3));
        }else if (ih.getValue() == 900) {
            setCurrentTab(TAB_TRADE);
            EventBus.getDefault().postSticky(new TradeEnterEvent());
            EventBus.getDefault().post(new TradePlaceholder());
        }
        else if (ih.getValue() == 901) {
            setCurrentTab(TAB_TRADE);
            EventBus.getDefault().postSticky(new DayTradePlaceholder());
        }
        // The sticky event is removed after handling so it is not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(ih);
    }

    //↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    //                                         自定义区
    //↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    // 在onResume()中注册，onPause()中移除
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // Compares the visible window height with the full screen height.
            contentRootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int heightDifference = Math.abs(screenHeight - (r.bottom - r.top));
            // Worked example: screen height 2000 px with a visible frame from 0 to 1200 gives 800
            // ≥ 300, so the keyboard is taken as open and the view is hidden. A 100 px gap keeps
            // it visible.
            if (heightDifference >= 300) {
                // 说明获取的是键盘的高度。

                keyboardHiddenView.setVisibility(View.GONE);
            } else {
                keyboardHiddenView.setVisibility(View.VISIBLE);
            }
        }
    };

}
