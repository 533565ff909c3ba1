/*
 * Shows one stock on three pager pages (quote, news, comments) under a SegmentedTab. onCreate
 * reads the request context first, because the page fragments are built from its code, mark and
 * name, then builds the fragments and only then the pager that receives them. On the first resume,
 * an idle callback sends badge request 638, registers the network receiver and records the visit.
 * A 638 reply lights tab badges, and clearing a badge sends request 639. Network changes toggle a
 * lazily inflated bar and reach the current page, while DetailDataListener callbacks go to every
 * page except the quote page.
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
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.UserManager;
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
 * 个股详情页
 */

public class StockDetailActivity extends SystemBasicShareActivity implements DetailDataListener{

    @BindView(R.id.titleBack)
    ImageButton titleBack;

    @BindView(R.id.shareBottomImg)
    ImageButton shareBottomImg;

    @BindView(R.id.titleSearchBtnImg)
    ImageButton titleSearchBtnImg;

    @BindView(R.id.vpStockDetail)
    NoScrollViewPager vpStockDetail;


    @BindView(R.id.segmentedTab)
    SegmentedTab segmentedTab;

    private StockDetailFragment detailFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The order matches the fragments list: index 1 is news and 2 is comments, the indexes used
     * for badges and page-change events.
     */
    public final static String[] tabTitles = new String[]{
            "报价",
            "新闻",
            "评论",
    };

    /**
     * Filled by initFragments in the order quote, news, comments, so the index equals the pager
     * position; onKeyDown casts index 0 to StockDetailFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(3);

    private NetChangeReceiver netChangeReceiver;

    private LinearLayout networkBar;

    /**
     * Remembers whether the bar should be visible, because landscape hides it whatever the state
     * and portrait restores it from this flag.
     */
    private boolean networkBarShown = false;

    private String stockCode;
    private String stockName;
    private String stockMark;
    /**
     * Cleared inside the idle callback, so later resumes skip the deferred setup.
     */
    private boolean needInit = true;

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
        // These inherited flags are set before super.onCreate so they already hold false while the
        // base class creates the screen.
        findViews = false;
        autoRequestFlag = false;
        super.onCreate(savedInstanceState);

        // Binding must come before any use of the @BindView fields, starting with toolbar on the
        // next lines.
        ButterKnife.bind(this);
        translatedStatusBar();
        setStatusBarPaddingAndHeight(toolbar);
        StatusBarHelper.setup(this);
        // If initRequest is null, stockCode, stockName, stockMark and innerCode keep their
        // previous values and the fragments are built from those.
        applyRequestContext(initRequest);
        initFragments();
        initViewPager();
        updateShareVisibility();
        titleBack.setOnClickListener(v -> finish());
        titleSearchBtnImg.setOnClickListener(v -> openSearch());
        shareBottomImg.setOnClickListener(v -> shareStock());
    }

    private void openSearch() {
        moveNextActivity(LocalSearchActivity.class, false);
        StatisticsManager.onEvent(this, "hq.sousuo");
        // Closing this screen after starting search means back from search does not return to this
        // stock.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopRefresh("0");
    }

    /**
     * 获取页面传参
     */
    private void applyRequestContext(ActivityRequestContext mRequestContext) {
        if(null == mRequestContext) return;

        // innerCode is the inherited field sent as "code" in both badge requests.
        innerCode = mRequestContext.getInnerCode() ;
        stockCode = mRequestContext.getStockCode();
        stockName = mRequestContext.getStockName();
        stockMark = mRequestContext.getStockMark();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (networkBar != null) {
                networkBar.setVisibility(View.GONE);
            }
        } else if (networkBarShown && networkBar != null) {
            networkBar.setVisibility(View.VISIBLE);
        }
    }

    private void requestDetailData() {
        // Request 638 fetches badge state; its reply is handled in updateViewData under the same
        // id.
        ActivityRequestContext context = new ActivityRequestContext(638);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        keyValueDatas.add(new KeyValueData("code", innerCode));
        context.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(context);
    }

    @Override
    protected void updateViewData(int requestId, String content) {
        super.updateViewData(requestId, content);
        // Badge indexes 1 and 2 are the news and comments tabs; a missing or unparsable reply
        // changes nothing.
        if (requestId == 638) {
            StockBadgeViewInfo info = JsonResolver.fromJson(content, StockBadgeViewInfo.class);
            if (info != null) {
                StockBadgeViewInfo.BadgeBean badge = info.badge;
                if (badge != null) {
                    if (badge.showNewsDot()) {
                        segmentedTab.showBadge(1);
                    }
                    if (badge.showBBSDot()) {
                        segmentedTab.showBadge(2);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needInit) {
            // The idle handler runs once the main thread's queue has no pending messages, so this
            // setup waits until the work queued ahead of it is done; returning false removes it
            // after one run.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    requestDetailData();
                    registerNetReceiver();
                    needInit = false;
                    recordVisit();
                    return false;
                }
            });
        }
    }

    private void recordVisit(){
        OptionalStockManager.recordVisit(innerCode, 1);
    }

    private void registerNetReceiver() {
        // The null check keeps the receiver registered at most once; onDestroy unregisters it and
        // resets the field.
        if (netChangeReceiver == null) {
            netChangeReceiver = new NetChangeReceiver(this);
            registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void netChanged(boolean netState) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onNetworkChanged(boolean available) {
        // The bar is inflated on the first network change, then only its visibility and
        // networkBarShown change.
        initNetworkBar();
        if (available) {
            networkBarShown = false;
            networkBar.setVisibility(View.GONE);
        } else {
            networkBarShown = true;
            networkBar.setVisibility(View.VISIBLE);
        }
        // Only the currently shown page is told, and the cast requires every page to extend
        // BaseFragment.
        if (fragments != null && vpStockDetail != null) {
            BaseFragment baseFragment = ((BaseFragment)fragments.get(vpStockDetail.getCurrentItem()));
            baseFragment.onNetWorkChange(available);
        }
    }

    private void initNetworkBar(){
        if (networkBar == null) {
            // inflate() replaces the stub in the hierarchy, so it can be found only once; keeping
            // networkBar non-null prevents a second lookup.
            ViewStub viewStub = findViewById(R.id.networkBar);
            networkBar = (LinearLayout)viewStub.inflate();
            networkBar.setOnClickListener(v -> moveNextActivity(NetworkUnAvailableActivity.class, new ActivityRequestContext()));
        }
    }

    private void requestTypeData(int position) {
        // Position 0, the quote tab, never sends a request. The type is position + 1, so the news
        // tab (1) sends type 2 and the comments tab (2) sends type 3.
        if (position > 0 && position <= fragments.size()) {
            ActivityRequestContext context = new ActivityRequestContext(639);
            List<KeyValueData> keyValueDatas = new ArrayList<>();
            keyValueDatas.add(new KeyValueData("usertoken", UserManager.getUserToken()));
            keyValueDatas.add(new KeyValueData("code", innerCode));
            keyValueDatas.add(new KeyValueData("type", position + 1));
            context.setKeyValueDatas(keyValueDatas);
            addRequestToRequestCache(context);
        }
    }

    private void initFragments(){
        // Kept in its own field as well as at index 0 so shareStock can reach it directly.
        detailFragment = StockDetailFragment.newInstance();
        fragments.add(detailFragment);
        fragments.add(OuterNewsFragment.newInstance(stockCode, innerCode, stockMark, true));
        fragments.add(StockTopicFragment.newInstance(innerCode, stockCode, stockMark, stockName, 1, true));
    }

    private void shareStock() {
        if (detailFragment != null) {
            detailFragment.shareStockImage();
        }
        // The event key embeds the market key, so each market is counted separately.
        StatisticsManager.onEvent(this, "hq.market.fenshi." + MarketTypeResolver.getMarketKey(stockMark) + ".share");
    }

    /**
     * 设置分享按钮是否显示
     */
    protected void updateShareVisibility(){
        // Share appears only for markets that support it and only in portrait.
        if (MarketTypeResolver.isShareSupported(stockMark) && !ScreenUtil.isLandscape()) {
            shareBottomImg.setVisibility(View.VISIBLE);
        } else {
            shareBottomImg.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(){
        StockDetailPagerAdapter adapter = new StockDetailPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpStockDetail.setAdapter(adapter);
        segmentedTab.setupWithViewPager(vpStockDetail);
        segmentedTab.setup(Arrays.asList(tabTitles));
        // Clearing a badge on tab position p sends request 639 for that tab through
        // requestTypeData.
        segmentedTab.setCleanBadgeViewListener(position -> requestTypeData(position));
        // With three pages, a limit of 3 keeps every page alive, so their state and
        // DetailDataListener forwarding survive tab switches.
        vpStockDetail.setOffscreenPageLimit(3);

        vpStockDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Returning to the quote tab shows share only in portrait and only for markets
                // that support sharing.
                if (position == 0) {
                    updateShareVisibility();
                } else if (position == 1) {
                    shareBottomImg.setVisibility(View.GONE);
                    StatisticsManager.onEvent(StockDetailActivity.this, "hq.market.fenshi." + MarketTypeResolver.getMarketKey(stockMark) + ".news");
                } else if (position == 2) {
                    shareBottomImg.setVisibility(View.GONE);
                    StatisticsManager.onEvent(StockDetailActivity.this, "hq.market.fenshi." + MarketTypeResolver.getMarketKey(stockMark) + ".pinglun");
                }
            }
        });
    }

    @Override
    public void onEntityData(IEntityData data) {
        // The loop starts at 1 to skip the quote page, and only pages that are DetailChildFragment
        // receive the data.
        for (int i = 1; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof DetailChildFragment) {
                ((DetailChildFragment)fragment).onEntityData(data);
            }
        }
    }

    @Override
    public void onRequestContext(ActivityRequestContext requestContext) {
        // Same fan-out as onEntityData: quote page skipped, only DetailChildFragment pages called.
        for (int i = 1; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof DetailChildFragment) {
                ((DetailChildFragment)fragment).onRequestContext(requestContext);
            }
        }
    }

    public void hideToolbar() {
        // Hiding the toolbar also locks pager swiping and enters full screen; showToolbar undoes
        // all three steps.
        toolbar.setVisibility(View.GONE);
        vpStockDetail.setNoScroll(true);
        StatusBarUtil.setFullScreen(getWindow(), true);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        vpStockDetail.setNoScroll(false);
        StatusBarUtil.setFullScreen(getWindow(), false);
    }

    public int getToolbarHeight() {
        return StringUtils.getViewHeight(toolbar);
    }

    @Override
    protected void goBack() {
        // In landscape, back only rotates to portrait; leaving the screen takes a second back
        // press in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (vpStockDetail.getCurrentItem() == 0) {
            // Key code 4 is KEYCODE_BACK. On the quote page in landscape, super.onKeyDown still
            // runs, and its result goes to hideTradeFragment, which decides the value returned.
            if (4 == keyCode) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (fragments != null && fragments.size() > 0) {
                        StockDetailFragment detailFragment = (StockDetailFragment)fragments.get(0);
                        if (detailFragment != null) {
                            return detailFragment.hideTradeFragment(super.onKeyDown(keyCode, event));
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only when registration happened, then cleared so it cannot be unregistered
        // twice.
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }
}
