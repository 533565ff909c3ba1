/*
 * Hosts the new-stock hub: a banner carousel, a four-column grid of entry icons, an optional
 * notice, and four radio tabs, each backed by a fragment shown in one container with hide and
 * show. onCreate reads the requested tab and broker type from the intent, builds the tab
 * fragments, binds the views and starts three requests: centre data, subscription counts and the
 * notice. It then applies any explicitly requested tab. If no tab was requested, the
 * subscription-count response chooses one, only once, guarded by hasAutoSelectedTab. Centre data
 * fills the grid and carousel and drives a publish-list dialog that is cached by its JSON text.
 * Pull-to-refresh and a restored network connection rerun all three requests.
 */
package com.priroren.stock.ipo.newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.NewStockNotificationData;
import com.priroren.stock.data.entity.SubscriptionData;
import com.priroren.stock.data.manager.AdLinkNavigator;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.ipo.newstock.adapter.NewStockCenterAdapter;
import com.priroren.stock.ipo.winlot.dialog.WinLotResultDialog;
import com.priroren.stock.ipo.iponews.view.IPONewsActivity;
import com.priroren.stock.ipo.newstock.bean.NewStockCenterData;
import com.priroren.stock.ipo.newstock.fragment.newstockcenter.AlreadyListedFragment;
import com.priroren.stock.ipo.newstock.fragment.newstockcenter.SubscriptionFragment;
import com.priroren.stock.ipo.newstock.fragment.newstockcenter.TenderedFragment;
import com.priroren.stock.ipo.newstock.fragment.newstockcenter.WaitListedFragment;
import com.priroren.stock.ipo.newstock.history_review.view.HistoryReviewActivity;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CarouselView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新股列表首页
 */
public class NewStockCenterActivity extends SystemBasicSubActivity implements OnRefreshListener {
    private View statusBarView;
    private NetworkOutageView networkOutageView;
    private RadioGroup tabGroup;
    private RadioButton appliedRadio, subscribingRadio, waitListedRadio, listedRadio;
    private RecyclerView recyclerView;
    private NewStockCenterAdapter newStockAdapter;
    /**
     * 轮播图
     */
    CarouselView carouselView;
    /**
     * 通知
     */
    ConstraintLayout noticeLayout;
    /**
     * 券商类型
     */
    private int brokerType;
    /**
     * 新股列表数据
     */
    private NewStockCenterData.DataBean centerData;
    /**
     * 刷新布局
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * 新股中心数据
     */
    NewStockCenterData centerResponse;

    /**
     * These indices are both positions in tabFragments and the "tabIndex" values accepted by
     * selectInitialTab.
     */
    private final int TAB_TENDERED = 0;      // 已递表
    private final int TAB_SUBSCRIPTION = 1;  // 认购中
    private final int TAB_WAIT_LISTED = 2;   // 待上市
    private final int TAB_ALREADY_LISTED = 3;// 已上市

    /**
     * -1 means the caller asked for no tab, which leaves the choice to the subscription-count
     * response.
     */
    private int initialTab = -1; // 初始显示的Tab索引
    /**
     * Set once the count response has picked a tab, so later reloads from refresh or reconnection
     * do not override the user's choice.
     */
    private boolean hasAutoSelectedTab = false; // 是否已经自动选择过Tab

    private Fragment currentFragment;
    /**
     * An entry can be replaced by a restored instance found by tag in switchFragment.
     */
    private Fragment[] tabFragments = new Fragment[4];

    private List<MultiItemEntity> homeItems = new ArrayList<>();

    /**
     * 轮播图数据
     */
    private List<ADLinkData> bannerList = new ArrayList<>();
    /**
     * The tab last switched to; onRefresh uses it to decide which fragment to reload.
     */
    private int currentTab = 0;

    /**
     * 轮播图回调
     */
    private CarouselView.BannerCallback carouselListener = new CarouselView.BannerCallback() {
        @Override
        public void displayImage(ADLinkData data, CarouselView.ItemHolder holder, ImageView mImage) {
            try {
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(MyApplicationLike.isDayMode() ? 2131231244 : 2131231251)
                        .showImageOnFail(!MyApplicationLike.isDayMode() ? 2131231251 : 2131231244)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .resetViewBeforeLoading(true)
                        .cacheInMemory(true)
                        .displayer(new SimpleBitmapDisplayer()).build();
                // The display content is used as the image URI; any exception is printed so that
                // one bad banner does not stop the page.
                ImageLoader.getInstance().displayImage(data.getDisplayContent(), mImage, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onItemClick(int position, View view) {
            // Positions index bannerList, which is replaced on each centre-data render, so a click
            // maps to the list last given to carouselView.
            if (bannerList == null || bannerList.isEmpty())
                return;
            ADLinkData data = bannerList.get(position);
            AdLinkNavigator.handleAdLink(data, NewStockCenterActivity.this);
        }
    };

    /**
     * start Activity
     */
    public static void startActivity(Context context) {
        // Delegates through launchWithBrokerType(false), which becomes launchWithTab(-1, 0): no
        // preset tab and broker type 0.
        launchWithBrokerType(context, false);
    }

    public static void launchWithDefaultTab(Context context, int tabIndex) {
        launchWithTab(context, tabIndex, 0);
    }

    public static void launchWithTab(Context context, int tabIndex, int brokerType) {
        Intent intent = new Intent(context, NewStockCenterActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        // These extra keys must match the ones read in onCreate.
        intent.putExtra("assignBrokertype", brokerType);
        context.startActivity(intent);
    }

    public static void launchWithBrokerType(Context context, boolean isEta) {
        // isEta true gives broker type 2 and false gives 0; tab -1 lets the count response choose
        // the tab.
        launchWithTab(context, -1, isEta ? 2 : 0);
    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults of -1 and 0 match those used by the launch helpers, so a bare intent
        // behaves like startActivity.
        if (null != getIntent()) {
            initialTab = getIntent().getIntExtra("tabIndex", -1);
            brokerType = getIntent().getIntExtra("assignBrokertype", 0);
        }

        // 初始化Fragments（在view初始化之前）
        initFragments();

        // The fragments were built from brokerType just above, so the intent extras must be read
        // before that step.
        initView();
        initRecyclerView();
        // The three loads are asynchronous, so their callbacks run later. selectInitialTab checks
        // a radio button right away, and the checked-change listener then switches the fragment
        // before any response arrives.
        loadAllData();
        selectInitialTab();
        // 页面埋点
        MarketKeyUtil.trackEvent(this, "xingu.homepage.view");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Extras are not re-read here, so a new intent delivered to a running instance changes
        // neither the tab nor the broker type.
        super.onNewIntent(intent);
    }

    /**
     * 初始化Fragments
     */
    private void initFragments() {
        // Only the subscription and wait-listed fragments receive brokerType; the other two take
        // no arguments.
        tabFragments[TAB_TENDERED] = TenderedFragment.newInstance();
        tabFragments[TAB_SUBSCRIPTION] = SubscriptionFragment.newInstance(brokerType);
        tabFragments[TAB_WAIT_LISTED] = WaitListedFragment.newInstance(brokerType);
        tabFragments[TAB_ALREADY_LISTED] = AlreadyListedFragment.newInstance();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        titleNameView.setText("新股中心");
        mainTitleLine.setVisibility(View.INVISIBLE);
        statusBarView = findViewById(R.id.status_bar_view);
        networkOutageView = findViewById(R.id.nov);
        tabGroup = findViewById(R.id.tab_group);
        appliedRadio = findViewById(R.id.tab_applied);
        subscribingRadio = findViewById(R.id.tab_subscribing);
        waitListedRadio = findViewById(R.id.tab_wait_listed);
        listedRadio = findViewById(R.id.tab_listed);
        StatusBarUtil.applyImmersiveStatusBar(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.rv_list);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        setTipView(refreshLayout);
        // The loading tip is hidden later by the count or centre-data callbacks.
        getTipsHelper().showLoading(true, true);
        carouselView = findViewById(R.id.carouseView);
        carouselView.setHighLightPointer(2131233317);
        carouselView.setLowLightPointer(2131233318);
        carouselView.setPointerMargins(0, 0, 15, 10);
        carouselView.setIsCarouseAutoPlay(true);
        carouselView.setPageSelecetListener(position -> onBannerSelected(position));
        // RadioGroup also fires this listener for programmatic setChecked calls. This is how
        // selectInitialTab and the count callback switch fragments.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Four spans per row lay the entry icons out as a four-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        newStockAdapter = new NewStockCenterAdapter();
        recyclerView.setAdapter(newStockAdapter);
        // The grid position alone picks the destination in onEntryClick, whatever the icon data at
        // that position contains.
        newStockAdapter.setOnItemsClickListener((view, position) -> onEntryClick(view, position));
    }

    /**
     * 九宫格入口点击
     */
    private void onEntryClick(View view, int position) {
        try {
            // Positions 0 to 3 map to news, subscription records, tools and history; any other
            // position does nothing.
            switch (position) {
                case 0: {
                    IPONewsActivity.start(NewStockCenterActivity.this);
                    MarketKeyUtil.trackEvent(this, "xingu.homepage.news");
                }
                break;
                case 1: {
                    // Subscription records open when the account status value is "2" or the fund
                    // account id has at least two characters; otherwise the user is routed to the
                    // securities page.
                    if ("2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue) || StockUtils.getFundAccountId2().length() >= 2) {
                        SubscribeRecordActivity.start(NewStockCenterActivity.this, brokerType);
                        MarketKeyUtil.trackEvent(this, "xingu.homepage.subscriberecords");
                    } else {
                        ScreenRouter.openSecuritiesPage();
                    }
                }
                break;
                case 2: {
                    NewStockToolActivity.startActivity(NewStockCenterActivity.this);
                    MarketKeyUtil.trackEvent(this, "xingu.homepage.ipotools");
                }
                break;
                case 3: {
                    HistoryReviewActivity.launch(this, brokerType);
                    MarketKeyUtil.trackEvent(this, "xingu.homepage.ipohistory");
                }
                break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮播图切换
     */
    private void onBannerSelected(int position) {
        // The event value appends the carousel position, for example "bannerID2" for the third
        // banner.
        MarketKeyUtil.trackEventWithValue(this, "xingu.homepage.banner", "bannerID" + position);
    }

    /**
     * Tab切换
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        // Only these four ids switch fragments; any other id leaves the current fragment shown.
        switch (checkedId) {
            case R.id.tab_applied:
                switchFragment(TAB_TENDERED);
                MarketKeyUtil.trackEvent(NewStockCenterActivity.this, "xingu.homepage.ipoapplied");
                break;
            case R.id.tab_subscribing:
                switchFragment(TAB_SUBSCRIPTION);
                MarketKeyUtil.trackEvent(NewStockCenterActivity.this, "xingu.homepage.subscribing");
                break;
            case R.id.tab_wait_listed:
                switchFragment(TAB_WAIT_LISTED);
                MarketKeyUtil.trackEvent(NewStockCenterActivity.this, "xingu.homepage.ipowaitlist");
                break;
            case R.id.tab_listed:
                switchFragment(TAB_ALREADY_LISTED);
                MarketKeyUtil.trackEvent(NewStockCenterActivity.this, "xingu.homepage.ipolisted");
                break;
            default:
                break;
        }
        // Each button is updated on every change, and true is passed only for the checked one. The
        // checked tab gets bold text and the primary colour, and the rest get the secondary
        // colour.
        KotlinBridgeKt.setTextStyleBold(appliedRadio, R.id.tab_applied == checkedId);
        KotlinBridgeKt.setTextStyleBold(subscribingRadio, R.id.tab_subscribing == checkedId);
        KotlinBridgeKt.setTextStyleBold(waitListedRadio, R.id.tab_wait_listed == checkedId);
        KotlinBridgeKt.setTextStyleBold(listedRadio, R.id.tab_listed == checkedId);

        int primary = KotlinBridgeKt.skinColor(R.color.C905_skin);
        int secondary = KotlinBridgeKt.skinColor(R.color.C906_skin);

        appliedRadio.setTextColor(R.id.tab_applied == checkedId ? primary : secondary);
        subscribingRadio.setTextColor(R.id.tab_subscribing == checkedId ? primary : secondary);
        waitListedRadio.setTextColor(R.id.tab_wait_listed == checkedId ? primary : secondary);

        listedRadio.setTextColor(R.id.tab_listed == checkedId ? primary : secondary);
    }

    /**
     * 查看通知详情
     */
    private void onNoticeClick(NewStockNotificationData.DataBean noticeBean, View view) {
        DialogTool.showMessageWithTitleDialog(this, noticeBean.getNoticeContent(), null);
    }

    /**
     * 加载所有数据
     */
    private void loadAllData() {
        // The three requests are independent, and their callbacks can arrive in any order.
        loadNewStockCenter();
        loadSubscriptionCount();
        loadNotification();
    }

    /**
     * 根据初始Tab索引选择对应的RadioButton
     */
    private void selectInitialTab() {
        // For -1 the count response picks the tab. Values outside 0 to 3 match no case and also
        // leave the tabs unchecked.
        if (-1 == initialTab) {
            return;
        }
        switch (initialTab) {
            case TAB_TENDERED:
                appliedRadio.setChecked(true);
                break;
            case TAB_SUBSCRIPTION:
                subscribingRadio.setChecked(true);
                break;
            case TAB_WAIT_LISTED:
                waitListedRadio.setChecked(true);
                break;
            case TAB_ALREADY_LISTED:
                listedRadio.setChecked(true);
                break;
        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(int tabIndex) {
        Fragment targetFragment = tabFragments[tabIndex];

        // 如果目标Fragment就是当前显示的Fragment，则不需要切换
        if (null != currentFragment && currentFragment == targetFragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // 尝试查找已存在的Fragment实例
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("NewStock" + targetFragment.getClass().getSimpleName());

        try {
            if (existingFragment != null) {
                // 如果找到已存在的Fragment，隐藏当前Fragment并显示已存在的Fragment
                if (null != currentFragment) {
                    transaction.hide(currentFragment);
                }
                transaction.show(existingFragment);
                currentFragment = existingFragment;
                // 更新对应的fragments数组
                tabFragments[tabIndex] = existingFragment;
            } else {
                // 如果没找到，添加目标Fragment
                transaction.add(R.id.fl_container, targetFragment, "NewStock" + targetFragment.getClass().getSimpleName());

                // 隐藏之前显示的Fragment
                if (null != currentFragment) {
                    transaction.hide(currentFragment);
                }

                currentFragment = targetFragment;
            }

            // commitAllowingStateLoss does not throw when a callback arrives after the state is
            // saved, but such a change may then be lost.
            transaction.commitAllowingStateLoss();
            // Recorded after the commit, so onRefresh targets the tab just shown.
            currentTab = tabIndex;
        }  catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each loader reassigns this shared field. Each observer is also passed to addDispose as soon
     * as it subscribes, so every request is registered for disposal.
     */
    private io.reactivex.observers.DisposableObserver requestDisposable;

    /**
     * 加载通知
     */
    private void loadNotification() {
        ServiceFactory.getAuthService().getNewStockNotice()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(requestDisposable = new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String entity) {
                        NewStockNotificationData data = CommonDataParser.fromJson2(entity, NewStockNotificationData.class);
                        // An unparsable body or one with no data leaves the notice in its previous
                        // state.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        showNotice(data.getData());
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                });
        addDispose(requestDisposable);
    }

    @Override
    public void netChanged(boolean isNetOk) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isNetOk);
        }
        // Regaining the network reruns every request; once a tab has been chosen,
        // hasAutoSelectedTab stops the count response from changing it.
        if (isNetOk) {
            loadAllData();
        }
    }

    /**
     * 加载认购数量
     */
    private void loadSubscriptionCount() {
        // Uses the user token, or the device token when there is none, together with brokerType,
        // so counts follow the broker type passed in the intent.
        ServiceFactory.getAccountService().getSubscriptionCount(UserSession.getUserTokenOrDeviceToken(), 0, brokerType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(requestDisposable = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable error) {
                        if (null != getTipsHelper()) {
                            getTipsHelper().hideLoading();
                        }
                        // If the count request fails, the subscribing tab is used as a fallback.
                        // This happens only when centre data has not loaded and no tab was
                        // auto-selected yet. It is skipped if the caller asked for a specific tab.
                        if (null == centerResponse && false == hasAutoSelectedTab && -1 == initialTab) {
                            subscribingRadio.setChecked(true);
                        }
                    }

                    @Override
                    public void onSuccess(String entity) {
                        if (null != getTipsHelper()) {
                            getTipsHelper().hideLoading();
                        }
                        SubscriptionData subscriptionData = CommonDataParser.fromJson2(entity, SubscriptionData.class);
                        // A body that fails to parse shows an empty toast. A non-zero code shows
                        // the server message. Both skip the tab choice and the label update.
                        if (null == subscriptionData || subscriptionData.getCode() != 0) {
                            ToastTool.showToast(null == subscriptionData ? "" : subscriptionData.getMessage());
                            return;
                        }
                        SubscriptionData.DataBean dataBean = subscriptionData.getData();
                        // 根据返回数量选择默认Tab
                        if (false == hasAutoSelectedTab && -1 == initialTab) {
                            if (0 != dataBean.getSubscribingStocksCount()) {
                                subscribingRadio.setChecked(true);
                            } else if (0 != dataBean.getUnlistStocksCount()){
                                waitListedRadio.setChecked(true);
                            } else {
                                appliedRadio.setChecked(true);
                            }
                            hasAutoSelectedTab = true;
                        }
                        // The labels embed the counts, for example 5 subscribing stocks gives
                        // "认购中(5)".
                        subscribingRadio.setText(String.format("认购中(%s)", String.valueOf(dataBean.getSubscribingStocksCount())));
                        waitListedRadio.setText(String.format("待上市(%s)", String.valueOf(dataBean.getUnlistStocksCount())));
                    }
                });
        addDispose(requestDisposable);
    }

    /**
     * 加载新股中心数据
     */
    private void loadNewStockCenter() {
        ServiceFactory.getUserService().getNewStockCenter()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(requestDisposable = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        // The pull indicator is finished on error as well, so it does not keep
                        // spinning.
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(String entity) {
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                        // Assigned even when parsing yields null, because the count error fallback
                        // checks whether centre data has loaded.
                        centerResponse = CommonDataParser.fromJson2(entity, NewStockCenterData.class);
                        if (centerResponse != null && centerResponse.getData() != null) {
                            centerData = centerResponse.getData();
                            // Runs on every successful load, including refreshes, so the dialog
                            // logic below is evaluated each time.
                            renderCenterData();
                        }
                        if (null != getTipsHelper()) {
                            getTipsHelper().hideLoading();
                        }
                    }
                });
        addDispose(requestDisposable);
    }

    /**
     * 渲染中心数据
     */
    private void renderCenterData() {
        try {
            if (centerData == null) return;

            homeItems.clear();

            // An empty list keeps the grid or banners from the previous load.
            if (!CommonUtils.isListEmpty(centerData.getHeadIcons())) {
                // 刷新入口数据
                newStockAdapter.setData(centerData.getHeadIcons());
            }
            if (!CommonUtils.isListEmpty(centerData.getBanner())) {
                // 刷新轮播图
                bannerList = centerData.getBanner();
                carouselView.setAdData(bannerList, carouselListener);
            }
            // Stays empty when there is no publish list; the cache holds the list as JSON text so
            // it can be compared with a string equality check.
            String publishStockListJson = "";
            if (!CommonUtils.isListEmpty(centerData.getPublishList())) {
                publishStockListJson = JSON.toJSONString(centerData.getPublishList());
            }

            // 发布列表有变化时先弹列表，取消后再弹结果
            if (!CacheUtils.TjzCache.getNewStockCenterResultData().equals(publishStockListJson) && !CommonUtils.isListEmpty(centerData.getPublishList())) {
                DialogTool.showNewStockListDialog(NewStockCenterActivity.this, centerData.getPublishList(), new DialogTool.DialogActionCallback() {
                    @Override
                    public void onDialogClick() {

                    }

                    @Override
                    public void onCancel() {
                        new WinLotResultDialog(NewStockCenterActivity.this, brokerType);
                    }
                });

                CacheUtils.TjzCache.setNewStockCenterResultData(publishStockListJson);
            } else {
                new WinLotResultDialog(NewStockCenterActivity.this, brokerType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示通知
     */
    private void showNotice(NewStockNotificationData.DataBean noticeBean) {
        try {
            // Null or empty content hides a notice that was already inflated; if the stub was
            // never inflated, nothing changes.
            if (null == noticeBean || StringUtil.isEmpty(noticeBean.getNoticeContent())) {
                if (null != noticeLayout) {
                    noticeLayout.setVisibility(View.GONE);
                }
                return;
            }

            // The stub can be inflated only once. Later notices reuse the inflated layout and
            // update its summary, click target and visibility.
            if (noticeLayout == null) {
                ViewStub viewStub = findViewById(R.id.vs_notice);
                noticeLayout = (ConstraintLayout) viewStub.inflate();
            }
            TextView summaryTextView = noticeLayout.findViewById(R.id.content);
            summaryTextView.setText(noticeBean.getSummary());
            // The listener is replaced on each call, so a click opens the content of the latest
            // notice.
            noticeLayout.setOnClickListener(view -> onNoticeClick(noticeBean, view));
            noticeLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-play stops while the page is paused, and onResume restarts it.
        if (null == carouselView)
            return;
        carouselView.stopAutoPlay();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (null == carouselView)
            return;
        // 轮播图恢复滚动
        carouselView.startAutoPlay();
    }

    @Override
    public void onRequestErrorCallBack(int code, Exception e) {
        super.onRequestErrorCallBack(code, e);
    }

    @Override
    protected void updateViewData(int what, String data) {
        super.updateViewData(what, data);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            loadAllData();
            // Besides the three requests, only a current tab fragment that implements Refreshable
            // is reloaded. The indicator is finished here, and the centre-data callback finishes
            // it again when that request returns.
            if (null != tabFragments && tabFragments.length >= currentTab && tabFragments[currentTab] instanceof Refreshable) {
                ((Refreshable) tabFragments[currentTab]).reloadData();
                if (null != this.refreshLayout) {
                    this.refreshLayout.finishRefresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_new_stock);
    }

    /**
     * 子fragment刷新接口
     */
    public interface Refreshable {
        /**
         * Implemented by tab fragments that should reload their own data on pull-to-refresh.
         */
        void reloadData();
    }
}
