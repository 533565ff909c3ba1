/*
 * Hosts a stock's detail screen as three pager pages: quotes, news and comments. onCreate builds
 * them once from values copied out of the incoming request context. A tab strip follows the pager,
 * shows badges from a server query and asks the server to clear a badge when a tab's badge is
 * cleaned. The first onResume defers badge loading, network-receiver registration and a visit
 * record until the main thread is idle. Network changes toggle a lazily inflated offline bar and
 * reach the visible page. Entity data and request contexts are forwarded only to pages after the
 * first.
 */
package com.priroren.stock.activity.detail;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.PersistableBundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity;
import com.priroren.stock.activity.pager.NetworkUnAvailableActivity;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.StockBadgeViewInfo;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.all.OuterNewsFragment;
import com.priroren.stock.fragment.all.StockTopicFragment;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.NetChangeReceiver;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.ui.component.segment.SegmentedTab;
import com.priroren.stock.util.StatusBarHelper;
import com.priroren.stock.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 股票详情
 */
public class SubscribeStockDetailActivity extends SystemBasicShareActivity implements DetailDataListener {

    /**
     * Tab order matches the fragment order built in initFragments and the position checks
     * elsewhere: 0 quotes, 1 news, 2 comments.
     */
    public static final String[] tabTitles = {"报价", "新闻", "评论"};
    /**
     * Request codes tag queued requests. The updateViewData override here only handles the
     * badge-query reply.
     */
    private static final int REQUEST_QUERY_ZBHL_BADGE_DATA = 0x027e;
    private static final int REQUEST_CLEAR_BADGE_DATA = 0x027f;
    /**
     * Copied from the request context. Only the value "1" is passed to the news and comment pages
     * as true, and the raw value also picks the statistics key.
     */
    String beforeTradingStatus;
    @BindView(R.id.titleSearchBtnImg)
    ImageButton titleSearchBtnImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shareBottomImg)
    ImageButton shareBottomImg;
    @BindView(R.id.vpStockDetail)
    NoScrollViewPager vpStockDetail;
    @BindView(R.id.segmentedTab)
    SegmentedTab segmentedTab;
    @BindView(R.id.titleBack)
    ImageButton titleBack;
    private NetChangeReceiver netChangeReceiver;
    private LinearLayout networkBar;
    private SubscribeStockDetailFragment detailFragment;
    private String stockCode;
    private String stockName;
    private String stockMark;
    /**
     * A page's index in this list equals its pager position. onEntityData, onRequestContext,
     * onKeyDown and onNetworkChanged all rely on that.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>(3);
    /**
     * Remembered so that rotating back to portrait can show the offline bar again.
     */
    private boolean isOffline = false;
    /**
     * Stays true until the deferred first-resume work has run, after which later resumes skip it.
     */
    private boolean shouldLoadOnResume = true;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_stock_detail);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both base-class flags are set before super.onCreate, so they already hold false while
        // the base class runs its own creation.
        findViews = false;
        autoRequestFlag = false;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //狀態欄透明處理
        translatedStatusBar();
        setStatusBarPaddingAndHeight(toolbar);
        StatusBarHelper.init(this);
        // Must come before initFragments, because the pages are built from the codes, name, mark
        // and status copied here. updateShareVisibility below also reads stockMark.
        applyRequestContext(initRequest);
        initFragments();
        initViewPager();
        updateShareVisibility();
        titleBack.setOnClickListener(view -> finish());
        titleSearchBtnImg.setOnClickListener(view -> openLocalSearch());
        shareBottomImg.setOnClickListener(view -> onShareClicked());
    }

    private void openLocalSearch(){
        this.moveNextActivity(LocalSearchActivity.class, false);
        StatisticsManager.onEvent(this, "hq.sousuo");
        // The detail screen closes itself after opening search.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.stopRefresh("0");
    }

    private void applyRequestContext(ActivityRequestContext context) {
        this.innerCode = context.getInnerCode();
        this.stockCode = context.getStockCode();
        this.stockName = context.getStockName();
        this.stockMark = context.getStockMark();
        this.beforeTradingStatus = context.getBeforetradingstatus();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape always hides the bar. Portrait shows it again only when the last reported
        // state was offline and the bar has been inflated; otherwise it is left as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (networkBar != null) {
                networkBar.setVisibility(View.GONE);
            }
        } else {
            if (isOffline) {
                if (networkBar != null) {
                    networkBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 请求这个股票的角标信息
     */
    private void requestBadgeInfo() {
        ActivityRequestContext requestContext = new ActivityRequestContext(REQUEST_QUERY_ZBHL_BADGE_DATA);
        List<KeyValueData> requestDatas = new ArrayList<KeyValueData>();
        requestDatas.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        requestDatas.add(new KeyValueData("code", this.innerCode));
        requestContext.setKeyValueDatas(requestDatas);
        // Queued through the base class. The reply comes back in updateViewData under the same
        // request code.
        this.addRequestToRequestCache(requestContext);
    }

    @Override
    protected void updateViewData(int requestCode, String result) {
        super.updateViewData(requestCode, result);
        if (requestCode == REQUEST_QUERY_ZBHL_BADGE_DATA) {
            StockBadgeViewInfo badgeViewInfo = JsonResolver.fromJson(result, StockBadgeViewInfo.class);
            if (badgeViewInfo != null && badgeViewInfo.badge != null) {
                StockBadgeViewInfo.BadgeBean badgeBean = badgeViewInfo.badge;
                // Badge indexes match tab positions: 1 is news and 2 is comments, so no badge is
                // shown on the quotes tab from here.
                if (badgeBean.showNewsDot()) {
                    segmentedTab.showBadge(1);
                }
                if (badgeBean.showBBSDot()) {
                    segmentedTab.showBadge(2);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldLoadOnResume) {
            // 在主线程空闲时再执行首次加载
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    requestBadgeInfo();
                    //注册网络变化接收器
                    registerNetworkReceiver();
                    // Cleared inside the handler rather than in onResume, so later resumes skip
                    // only once the work has actually run.
                    shouldLoadOnResume = false;
                    //记录股票访问数量统计
                    recordStockVisit();
                    //一个boolean值来进行判断，如果你队列中的任务在工作完之后你希望这个IdleHandler 仍然存在，则返回true，否则为 false
                    return false;
                }
            });
        }
    }

    /**
     * <p>记录股票访问数量统计</p>
     */
    private void recordStockVisit(){
        OptionalStockManager.addVisitRecord(this.innerCode, 1);
    }

    /**
     * 注册网络状态变化的监听
     */
    private void registerNetworkReceiver() {
        // The null check keeps the receiver registered at most once. onDestroy unregisters it and
        // resets the field.
        if (netChangeReceiver == null) {
            netChangeReceiver = new NetChangeReceiver(this);
            registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Receives the new connectivity state. After toggling the bar, only the page currently shown
     * in the pager is notified, through a cast that requires every entry in fragments to be a
     * BaseFragment.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        // The bar has to exist before either branch sets its visibility.
        this.initNetworkBar();
        if (isConnected) {
            isOffline = false;
            networkBar.setVisibility(View.GONE);
        } else {
            isOffline = true;
            networkBar.setVisibility(View.VISIBLE);
        }
        // 通知Fragment网络变化了
        if(fragments != null && vpStockDetail != null) {
              ((BaseFragment) fragments.get(vpStockDetail.getCurrentItem())).onNetWorkChange(isConnected);
        }
    }

    /**
     * Empty; the bar and page updates in this class are all driven from onNetworkChanged.
     */
    @Override
    public void netChanged(boolean isConnected) {

    }

    /**
     * 初始化网络异常条
     */
    private void initNetworkBar() {
        // A ViewStub inflates only once and is replaced by its layout, so the inflated bar is
        // cached and the stub is looked up only on the first call.
        if (networkBar == null) {
            ViewStub viewStub = (ViewStub) this.findViewById(R.id.networkBar);
            networkBar = (LinearLayout) viewStub.inflate();
            networkBar.setOnClickListener(v -> moveNextActivity(NetworkUnAvailableActivity.class,
                            new ActivityRequestContext()));
        }
    }

    /**
     * 发起清除标记请求
     */
    private void requestClearBadge(int position) {
        // Position 0, the quotes tab, never triggers a clear. The type sent is position plus one:
        // news at position 1 sends type 2, and comments at position 2 sends type 3.
        if (position > 0 && position <= fragments.size()) {
            ActivityRequestContext requestContext = new ActivityRequestContext(REQUEST_CLEAR_BADGE_DATA);
            List<KeyValueData> requestDatas = new ArrayList<KeyValueData>();
            requestDatas.add(new KeyValueData("usertoken", UserManager.getUserToken()));
            requestDatas.add(new KeyValueData("code", this.innerCode));
            requestDatas.add(new KeyValueData("type", position+1));
            requestContext.setKeyValueDatas(requestDatas);
            this.addRequestToRequestCache(requestContext);
        }
    }
    /**
     * 初始化Fragment
     */
    private void initFragments() {

        // Insertion order sets pager positions 0, 1 and 2. The news page takes stockCode before
        // innerCode, while the topic page takes innerCode first.
        detailFragment = SubscribeStockDetailFragment.newInstance();
        fragments.add(detailFragment);
        // Putting the literal first gives false instead of an exception when beforeTradingStatus
        // is null.
        fragments.add(OuterNewsFragment.newInstance(
                this.stockCode,
                this.innerCode,
                this.stockMark,
                "1".equals(beforeTradingStatus)));
        fragments.add(StockTopicFragment.newInstance(
                this.innerCode,
                this.stockCode,
                this.stockMark, this.stockName, 1, "1".equals(beforeTradingStatus)));
    }

    /**
     * 责股票的详情页面里面的分享按钮进行转发分享
     */
    private void onShareClicked() {
        // Sharing is delegated to the quotes page, but the statistics event is sent even when that
        // page is null.
        if (detailFragment != null) {
            detailFragment.shareNewStock();
        }
        StatisticsManager.onEvent(this, "hq.market." + StatisticsManager.getTradingStatusKey(beforeTradingStatus) + "."
                + MarketTypeResolver.getMarketKey(stockMark) + ".code.share");
    }

    /**
     * 根据市场决定是否显示分享按钮
     */
    protected void updateShareVisibility(){
        // Both conditions must hold: the market from stockMark supports sharing and the global
        // hide flag is off.
        if(MarketTypeResolver.isShareSupported(stockMark) && !ScreenUtil.isShareHidden()){
            shareBottomImg.setVisibility(View.VISIBLE);
        }else{
            shareBottomImg.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化用于显示下半部分Fragment的ViewPager
     */
    private void initViewPager() {
        // The adapter gets the same list object, so initFragments must already have filled it.
        StockDetailPagerAdapter sdpAdapter = new StockDetailPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpStockDetail.setAdapter(sdpAdapter);

        segmentedTab.setupWithViewPager(vpStockDetail);
        segmentedTab.setup(Arrays.asList(tabTitles));
        // Badge cleaning on any tab goes to requestClearBadge, which ignores position 0.
        segmentedTab.setCleanBadgeViewListener(position -> requestClearBadge(position));

        // With three pages, a limit of 3 keeps every page attached while switching tabs.
        vpStockDetail.setOffscreenPageLimit(3);
        vpStockDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Returning to quotes shows the share button only when the global hide flag is
                // off. It rechecks the market through updateShareVisibility.
                if (position == 0) { // 报价页面
                    updateShareVisibility();
                } else if (position == 1) { // 新闻页面
                    // The share button is hidden on both the news and comment pages.
                    shareBottomImg.setVisibility(View.GONE);
                    StatisticsManager.onEvent(SubscribeStockDetailActivity.this, "hq.market." + StatisticsManager.getTradingStatusKey(beforeTradingStatus)
                            + MarketTypeResolver.getMarketKey(stockMark) + ".code.news");
                } else if (position == 2) { // 评论页面
                    shareBottomImg.setVisibility(View.GONE);
                    StatisticsManager.onEvent(SubscribeStockDetailActivity.this, "hq.market." + StatisticsManager.getTradingStatusKey(beforeTradingStatus)
                            + MarketTypeResolver.getMarketKey(stockMark) + ".code.pinglun");
                }
            }
        });
    }

    @Override
    public void onEntityData(IEntityData entityData) {
        // Starts at 1 to skip the quotes page, and forwards only to pages that implement
        // DetailChildFragment.
        for (int i = 1, size = fragments.size(); i < size; i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof DetailChildFragment) {
                ((DetailChildFragment) fragment).onEntityData(entityData);
            }
        }
    }

    @Override
    public void onRequestContext(ActivityRequestContext requestContext) {
        // Same walk as onEntityData: only pages from index 1 that are DetailChildFragment.
        for (int i = 1, size = fragments.size(); i < size; i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof DetailChildFragment) {
                ((DetailChildFragment) fragment).onRequestContext(requestContext);
            }
        }
    }

    /**
     * 隐藏 Toolbar 并进入全屏
     */
    public void enterFullScreen() {
        // exitFullScreen reverses each of these three steps.
        toolbar.setVisibility(View.GONE);
        vpStockDetail.setNoScroll(true);
        StatusBarUtil.setFullScreen(getWindow(), true);
    }

    /**
     * 显示 Toolbar 并退出全屏
     */
    public void exitFullScreen() {
        toolbar.setVisibility(View.VISIBLE);
        vpStockDetail.setNoScroll(false);
        StatusBarUtil.setFullScreen(getWindow(), false);
    }

    /**
     * 获取 标题栏的高度
     */
    public int getToolbarHeight() {
        return StringUtils.getViewHeight(toolbar);
    }

    /**
     * 重写返回时的动作
     */
    @Override
    protected void goBack() {
        // In landscape, back first rotates the screen to portrait. Only a back press in portrait
        // runs the base class's exit.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The special handling applies only on the quotes tab, in landscape, for the back key,
        // with at least one page present.
        int index = vpStockDetail.getCurrentItem();
        if (index == 0 && KeyEvent.KEYCODE_BACK == keyCode && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && fragments != null && fragments.size() > 0) {
            // This local shadows the field and casts entry 0 to StockDetailFragment, so that page
            // must be of that type.
            StockDetailFragment detailFragment = (StockDetailFragment) fragments.get(0);
            if (detailFragment != null) {
                // super.onKeyDown runs either way. Its result is passed to hideTradeFragment,
                // whose return value becomes this method's result.
                return detailFragment.hideTradeFragment(super.onKeyDown(keyCode, event));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unregisterReceiver from running for a receiver that was
        // never registered or was already removed.
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }

    @Override
    protected void refreshData() {

    }
}
