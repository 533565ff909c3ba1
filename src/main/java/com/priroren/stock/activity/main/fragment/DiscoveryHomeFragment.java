/*
 * Runs the discovery home screen: it builds its views lazily, fetches the home payload and
 * flattens it into one list of mixed entries shown in a 12-column grid under a banner carousel
 * header. The title bar fades from translucent to opaque as the scroll view moves. Three child tab
 * fragments sit below the list and are swapped by show/hide transactions on the child fragment
 * manager. One SmartRefreshLayout drives everything: pull-to-refresh reloads the home data and is
 * forwarded to the recommend tab, while load-more goes only to that tab. itemList, bannerList, the
 * cached header entities, headerAlpha and skinMode are shared across requests, scroll callbacks
 * and resumes.
 */
package com.priroren.stock.activity.main.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity;
import com.priroren.stock.activity.pager.MessageCenterActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.DiscoveryChartEntity;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.RedDotEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.data.manager.AdClickManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.adapter.DiscoveryHomeAdapter;
import com.priroren.stock.discovery.base.BaseDiscoveryFragment;
import com.priroren.stock.strategy.detail.DiscoveryHomeListener;
import com.priroren.stock.discovery.fragment.DiscoveryPickStockFragment;
import com.priroren.stock.discovery.fragment.DiscoveryRecommendFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.NetworkUtil;
import com.priroren.stock.ui.component.CarouselView;
import com.priroren.stock.ui.component.NestedObservableScrollView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.tablefixheaders.TabLayoutIndicatorWidthCustom;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.network.observer.LoadingObserver;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bramevan.library.network.exception.ErrorHandleSubscriber;
import com.bramevan.library.network.exception.ResponeThrowable;
import com.bramevan.library.utils.ConfigUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the refresh and load-more listener itself, so the single refresh layout can serve
 * both the home request and the recommend tab's paging.
 */
public class DiscoveryHomeFragment extends BaseDiscoveryFragment implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private CarouselView carouselView;
    private View statusBarView;
    private RelativeLayout messageLayout;
    private NetworkOutageView networkOutageView;
    private LinearLayout titleLayout;
    private LinearLayout searchLayout;
    private TextView searchHint;
    private TextView redDot;
    private TextView titleText;
    private ImageView searchIcon,messageIcon;
    private LinearLayout loadingLayout;
    private NestedObservableScrollView scrollView;
    private TabLayoutIndicatorWidthCustom tabLayout;
    /**
     * Tab indices are used three ways: as tab positions from the tab layout, as slots in
     * tabFragments, and as the suffix of the fragment tags "Discovery0" to "Discovery2".
     */
    private final int tabRecommend = 0;
    private final int tabPickFirst = 1;
    private final int tabPickSecond = 2;
    /**
     * The tab fragment currently shown. showTab compares against it to skip a redundant switch and
     * hides it when another tab is shown.
     */
    private Fragment currentFragment;
    private Fragment[] tabFragments = new Fragment[3];
    /**
     * Last alpha applied to the title background, where 255 marks the opaque style.
     * refreshSkinIfChanged reads it to reapply the same style after a skin change.
     */
    private int headerAlpha = 0;
    /**
     * Passed to LoadingObserver only on the first request. requestData clears it right after
     * subscribing, so every later refresh passes false.
     */
    private boolean firstLoad = true;

    /**
     * Skin mode as of the last check. A mismatch with MyApplication.SKIN_MODE on resume means the
     * skin changed while this fragment was away.
     */
    private int skinMode = MyApplication.SKIN_MODE;

    public static DiscoveryHomeFragment newInstance() {
        Bundle args = new Bundle();
        DiscoveryHomeFragment fragment = new DiscoveryHomeFragment();
        fragment.setArguments(args);
        // The view is built in onFirstVisible rather than on creation.
        fragment.setInflateLazy(true);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery_home;
    }

    @Override
    public void onFirstVisible() {
        // With inflateLazy the base inflates the layout and runs initView(rootView) here.
        super.onFirstVisible();
        // statusBarView is assigned in initView, so these status bar calls must stay after
        // super.onFirstVisible().
        StatusBarUtil.setTransparent(baseActivity);
        StatusBarUtil.setStatusBarView(statusBarView, baseActivity);
        applyStatusBarTheme();
    }

    @Override
    protected void initView(View view) {
        // Binds every view, builds the grid and its carousel header, and wires the listeners
        // before the first requestData call, because the request callbacks touch these fields.
        scrollView = (NestedObservableScrollView) view.findViewById(R.id.scroll_view);
        statusBarView = view.findViewById(R.id.statusBarInsert);
        networkOutageView = (NetworkOutageView) view.findViewById(R.id.networkOutage);
        searchIcon = (ImageView) view.findViewById(R.id.search_img);
        loadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
        titleLayout = (LinearLayout) view.findViewById(R.id.geniusTitleLayout);
        messageIcon= (ImageView) view.findViewById(R.id.titleMessageImg);
        searchHint = (TextView) view.findViewById(R.id.title_search_hint_tv);
        searchLayout = (LinearLayout) view.findViewById(R.id.title_search_tv_layout);
        searchLayout.setOnClickListener(clickListener);
        //设置初始背景透明度
        titleLayout.getBackground().mutate().setAlpha(0);
        messageLayout = (RelativeLayout) view.findViewById(R.id.title_info_center_layout);
        messageLayout.setOnClickListener(clickListener);
        redDot = (TextView) view.findViewById(R.id.title_info_redDot);
        titleText = (TextView) view.findViewById(R.id.geniusTitleCenterTxt);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // The title starts in the night colour, which matches the translucent style that
        // updateTitleStyle(0, …) uses while the list is at the top.
        titleText.setTextColor(getResColor(R.color.C905_night));

        tabLayout = (TabLayoutIndicatorWidthCustom) view.findViewById(R.id.tabs);
        setupTabs();

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts enabled because setupTabs shows the recommend tab first. From then on
        // the tab listener switches it on and off.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        // Twelve columns divide evenly into the IPO span sizes 12, 6 and 4 set in requestData,
        // which gives one, two or three IPO cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 12));
        // Inflated without a parent, so the header's own root layout params are ignored.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_discovery_home_banner, null);

        carouselView = (CarouselView) headerView.findViewById(R.id.carousel_find_main);
        carouselView.setHighLightPointer(R.drawable.square_hight_bg);
        carouselView.setLowLightPointer(R.drawable.square_low_bg);
        carouselView.setPointerMargins(0, 0, 15, 10);
        carouselView.setIsCarouseAutoPlay(true);
        // The adapter holds this same itemList instance. requestData clears and refills it in
        // place and then notifies, so the field must never be reassigned.
        stockAdapter = new DiscoveryHomeAdapter(itemList);
        stockAdapter.b(headerView);
        recyclerView.setAdapter(stockAdapter);

        scrollView.setOnScrollChangedListener(new NestedObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(NestedObservableScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
                //根据滚动距离动态处理标题栏样式
                updateTitleByScroll(v.getScrollY());
            }
        });
        stockAdapter.setOnItemClickListener(itemClickListener);
        stockAdapter.setOnItemChildClickListener(childClickListener);
        stockAdapter.e(createNoNetworkView());
        // First load, which also fetches the message badge.
        requestData();
    }

    private void setupTabs() {
        // All three tab fragments are set up front, reusing any restored by tag. handleHomeData
        // and the refresh callbacks reach them through this array.
        FragmentManager fm = getChildFragmentManager();
        // These tags match the ones showTab uses when adding a fragment, so after recreation the
        // restored fragments are reused instead of being added a second time.
        Fragment restored = fm.findFragmentByTag("Discovery" + tabRecommend);
        tabFragments[tabRecommend] = restored != null ? restored : DiscoveryRecommendFragment.newInstance();
        restored = fm.findFragmentByTag("Discovery" + tabPickFirst);
        tabFragments[tabPickFirst] = restored != null ? restored : DiscoveryPickStockFragment.newInstance(1);
        restored = fm.findFragmentByTag("Discovery" + tabPickSecond);
        tabFragments[tabPickSecond] = restored != null ? restored : DiscoveryPickStockFragment.newInstance(2);
        tabLayout.addOnTabSelectedListener(new TabLayoutIndicatorWidthCustom.OnTabChangeListener() {
            @Override
            public void onTabSelected(TabLayoutIndicatorWidthCustom.Tab tab) {
                int position = tab.getPosition();
                showTab(position);
                // Only the recommend tab pages, so load-more is enabled only while it is selected.
                // onLoadMore also forwards only to that tab.
                smartRefreshLayout.setEnableLoadMore(position == tabRecommend);
                if(position == tabRecommend){
                    StatisticsManager.onEvent(getContext(), "xuangu.zixun");
                } else if(position == tabPickFirst){
                    StatisticsManager.onEvent(getContext(), "xuangu.celuexuangu");
                } else {
                    StatisticsManager.onEvent(getContext(), "xuangu.ticai");
                }
            }

            @Override
            public void onTabUnselected(TabLayoutIndicatorWidthCustom.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayoutIndicatorWidthCustom.Tab tab) {
            }
        });
        // Registering the listener does not select a tab, so the recommend tab is shown directly
        // here.
        showTab(tabRecommend);
    }

    private View createNoNetworkView() {
        // Placeholder view for a failed connection. Its retry button calls autoRefresh, which runs
        // onRefresh and therefore requestData.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_no_network, null);
        // 60 dp of top padding, converted to pixels.
        view.setPadding(0, com.baidu.ocr.ui.util.DimensionUtil.dpToPx(60), 0, 0);
        view.findViewById(R.id.retry_request).setOnClickListener(v -> smartRefreshLayout.autoRefresh());
        return view;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // The carousel exists only after lazy inflation, so this can run before it is created.
        if (carouselView != null) {
            carouselView.stopAutoPlay();
        }
        // Ends the analytics page that onFragmentResume starts under the same class name.
        TCAgent.onPageEnd(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (carouselView != null) {
            carouselView.startAutoPlay();
        }
        TCAgent.onPageStart(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    protected void netChanged(boolean isNetword) {
        super.netChanged(isNetword);
        // Both views can still be null if connectivity changes before the lazy layout is inflated.
        if (this.networkOutageView != null) {
            this.networkOutageView.setNetworkAvailable(isNetword);
        }

        // When the network comes back, an automatic refresh reloads the home data and the
        // recommend tab.
        if (isNetword) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    public void onStockOperation(int optType, String stockName, String stockCode) {

    }

    @Override
    public void onNetWorkChange(boolean isNetword) {
        super.onNetWorkChange(isNetword);
    }

    //获取主题并应用
    private void applyStatusBarTheme() {
        // A SKIN_MODE of 1 selects the night status bar style; any other value selects the day
        // style.
        if (MyApplication.SKIN_MODE == 1) {
            StatusBarUtil.applyNightStyle(baseActivity);
        } else {
            StatusBarUtil.applyDayStyle(baseActivity);
        }
    }

    //编辑标题，style 为0时按 alpha 设置标题栏透明度；否则标题栏不透明
    private void updateTitleStyle(int style,int alpha) {
        // Any exception from these view updates is caught and printed, so it never escapes the
        // scroll callback.
        try{

            if (style == 0) {
                // Translucent style: keeps the given alpha for refreshSkinIfChanged, uses a
                // translucent white search box, and uses white message and search icons.
                headerAlpha = alpha;
                //设置效果背景色
                titleLayout.getBackground().mutate().setAlpha(alpha);

                searchLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                messageIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_massage));
                searchIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_search_withe));
                searchHint.setTextColor(Color.parseColor("#e5ffffff"));

                if(MyApplication.isDayMode()){
                    titleText.setTextColor(getResColor(R.color.C905_night));
                }else{
                    titleText.setTextColor(getResColor(R.color.C905_night));
                }

            } else {
                // Opaque style: records 255, which refreshSkinIfChanged maps back to style 1. It
                // also switches to a grey search box and grey icons.
                headerAlpha = 255;

                searchLayout.setBackgroundColor(Color.parseColor("#4DC6CED8"));
                titleLayout.getBackground().mutate().setAlpha(255);

                messageIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_massage_gray));
                searchIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.discover_icon_search_gray1));
                searchHint.setTextColor(Color.parseColor("#e593A2B8"));

                // In day mode the title uses C905; otherwise it keeps the night colour.
                if(MyApplication.isDayMode()){
                    titleText.setTextColor(getResColor(R.color.C905));
                }else{
                    titleText.setTextColor(getResColor(R.color.C905_night));
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    private void refreshSkinIfChanged() {
        // Reapplies the current title style only when the skin changed. For example, headerAlpha
        // 255 gives style 1, and headerAlpha 120 gives style 0 with alpha 120. skinMode is updated
        // either way, so a later resume with no change does nothing.
        if (skinMode != MyApplication.SKIN_MODE) {
            int style = headerAlpha==255?1:0;
            updateTitleStyle(style,headerAlpha);
        }
        skinMode = MyApplication.SKIN_MODE;
    }

    private void loadRedDot() {
        // Fetches the unread message count and shows it on the title's red badge.
        ErrorHandleSubscriber observer = new ErrorHandleSubscriber() {

            @Override
            public void onNext(Object result) {
                showRedDot((RedDotEntity) result);
            }

            @Override
            public void onError(ResponeThrowable e) {
                // On failure the badge keeps whatever it last showed.
                NetworkUtil.handleRequestError();
            }

            public void showRedDot(RedDotEntity data) {
                int unreadtotal = data.getUnreadtotal();
                // For example, 5 shows "5", 150 shows "99+", and 0 or less hides the badge.
                if (unreadtotal > 0) {
                    redDot.setVisibility(View.VISIBLE);
                    String unread = String.valueOf(unreadtotal);
                    if (unreadtotal > 99) {
                        unread = "99+";
                    }
                    redDot.setText(unread);
                } else {
                    redDot.setVisibility(View.GONE);
                }
            }
        };
        ServiceFactory.getAuthService().getRedDot().compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        // Added to mDisposables together with the fragment's other requests.
        mDisposables.add(observer);
    }

    /**
     * The top banners from the latest response that had any. Banner clicks index into this list
     * with the carousel's real position.
     */
    private List<ADLinkData> bannerList = new ArrayList<>();
    /**
     * Flat list of mixed entries rendered by the adapter. It is rebuilt on every successful
     * response.
     */
    private List<MultiItemEntity> itemList = new ArrayList<>();

    @Override
    public void updateViewData(int position, String count, String date) {

    }

    @Override
    public void requestData() {
        // The badge is reloaded together with every home data request.
        loadRedDot();
        ServiceFactory.getAuthService()
                .getDiscoverHome(2)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(d -> mDisposables.add(d))
                .subscribe(new LoadingObserver<DiscoveryHomeEntity>(firstLoad) {
                    @Override
                    public void onSuccess(DiscoveryHomeEntity bean) {
                        bindHomeData(bean);
                        loadingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.finishLoadMore();
                        // Banners are replaced only when the response has some; otherwise the
                        // carousel keeps its previous set.
                        if (!CommonUtils.isListEmpty(bean.getTopbanner())) {
                            bannerList.clear();
                            bannerList.addAll(bean.getTopbanner());
                            carouselView.setData(bannerList, bannerListener);
                        }
                        // Rebuild order: icons first, then the novice area, hot stock,
                        // interaction, and IPO sections, each section only when its data is
                        // present.
                        itemList.clear();
                        itemList.addAll(bean.getIconlist());

                        DiscoveryHomeEntity.DiscoveryNovice discoveryNovice = bean.getNoviceArea();
                        if (discoveryNovice != null) {
                            String stringNoviceID = discoveryNovice.getNoviceID();
                            // The novice area is added unless a stored flag for this novice ID and
                            // user is true. With novice ID "7" and user "42", for example, the key
                            // is "novice_status742", and a missing key counts as false.
                            boolean isNoviceReal = ConfigUtils.getBoolean(getContext(), "novice_status" + stringNoviceID + UserManager.getUserId(), false);
                            if (!isNoviceReal) {
                                itemList.add(bean.getNoviceArea());
                            }
                        }
                        List hotstock = bean.getHotstock();
                        if (!CommonUtils.isListEmpty(hotstock)) {
                            // Each section header is created once and reused on later refreshes.
                            // The interaction header therefore keeps the title from the response
                            // that first created it.
                            if (hotStockHeader == null) {
                                hotStockHeader = new MultiHeaderEntity("今日热股", 1);
                            }
                            itemList.add(hotStockHeader);
                            ((List) itemList).add(hotstock.get(0));
                        }

                        List<StockUserInteractionListEntity> interactionList = bean.getInteractionList();
                        if (!CommonUtils.isListEmpty(interactionList)) {
                            if (interactionHeader == null) {
                                interactionHeader = new MultiHeaderEntity(bean.getInteractiontitle(), 5);
                            }
                            itemList.add(interactionHeader);

                            // The top interaction entry is optional. When it is present it comes
                            // before the list, flagged as best.
                            StockUserInteractionListEntity interactionEntity = bean.getInteractionTop();
                            if (interactionEntity != null) {
                                List<DiscoveryChartEntity> kline = bean.getKline();
                                if (CommonUtils.isListEmpty(kline) == false){
                                    // Reverses the kline list in place before attaching it; for
                                    // example [a, b, c] becomes [c, b, a].
                                    Collections.reverse(kline);
                                    interactionEntity.setLineData(kline);
                                }
                                itemList.add(interactionEntity.setBest(true));

                            }

                            // The list is known to be non-empty here, so the last entry exists.
                            // Flagging it as bottom happens before the whole list is appended.
                            interactionList.get(interactionList.size()-1).setBottom(true);
                            itemList.addAll(interactionList);
                        }

                        List<DiscoveryHomeEntity.DiscoveryIpoStock> ipolist = bean.getIpolist();
                        // A new wrapper is built on each response, but it is added only when there
                        // are IPO stocks.
                        DiscoveryHomeEntity.IpoStockWrapper ipoListWrapper = new DiscoveryHomeEntity.IpoStockWrapper();
                        if (!CommonUtils.isListEmpty(ipolist)) {
                            if (ipoHeader == null) {
                                ipoHeader = new MultiHeaderEntity("新股认购", 2);
                            }
                            itemList.add(ipoHeader);

                            // One stock spans all 12 columns. Two stocks get 6 each, with parent
                            // positions 0 and 1. Three or more give the first three 4 each, with
                            // parent positions 0 and 1 on the first and third; only those three
                            // get a span here.
                            if (ipolist.size() == 1) {
                                ipolist.get(0).setSpanSize(12);
                            } else if (ipolist.size() == 2) {
                                ipolist.get(0).setSpanSize(6).setParentPosition(0);
                                ipolist.get(1).setSpanSize(6).setParentPosition(1);
                            } else if (ipolist.size() >= 3) {
                                ipolist.get(0).setSpanSize(4).setParentPosition(0);
                                ipolist.get(1).setSpanSize(4);
                                ipolist.get(2).setSpanSize(4).setParentPosition(1);
                            }
                            ipoListWrapper.setLists(ipolist);
                            itemList.add(ipoListWrapper);
                        }
                        // Both pick-stock tabs receive the whole response when they implement
                        // DiscoveryHomeListener. The recommend tab is not notified here.
                        if(tabFragments!=null && tabFragments[tabPickFirst]!=null && tabFragments[tabPickFirst] instanceof DiscoveryHomeListener){
                            ((DiscoveryHomeListener)tabFragments[tabPickFirst]).onDiscoveryHomeLoaded(bean);
                        }
                        if(tabFragments!=null && tabFragments[tabPickSecond]!=null && tabFragments[tabPickSecond] instanceof DiscoveryHomeListener){
                            ((DiscoveryHomeListener)tabFragments[tabPickSecond]).onDiscoveryHomeLoaded(bean);
                        }
                        // A single full notify after the rebuild, since the list is replaced
                        // wholesale.
                        stockAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // On error only the loading state is cleared. itemList is left untouched,
                        // so the previous content stays on screen.
                        loadingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.finishLoadMore();
                    }
                });
        // Runs synchronously after subscribe, so only the first call ever passes true, whether or
        // not that request succeeds.
        firstLoad = false;
    }

    /**
     * 轮播图监听
     */
    private CarouselView.CarouselItemListener bannerListener = new CarouselView.CarouselItemListener() {
        @Override
        public void onDisplayImage(ADLinkData adLink, CarouselView.CarouselItem item, ImageView imgPictrue) {
            // The default logo covers the loading, empty-URI and failed cases. RGB_565 uses 2
            // bytes per pixel instead of 4, and decoded images are kept in the memory cache.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_logo)
                    .showImageForEmptyUri(R.drawable.default_logo).showImageOnFail(R.drawable.default_logo)
                    .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).cacheInMemory(true)
                    .displayer(new SimpleBitmapDisplayer()).build();
            ImageLoader.getInstance().displayImage(adLink.getDisplayContent(), imgPictrue, options);
        }

        @Override
        public void onItemClick(int realPosition, View v) {
            // Guards clicks that arrive before any banner data is loaded.
            if (bannerList == null || bannerList.isEmpty()) {
                return;
            }

            // realPosition indexes bannerList directly. The event name is 1-based, so realPosition
            // 0 logs "xuangu.banner_1".
            AdClickManager.handleAdClick(bannerList.get(realPosition), (SystemBasicActivity) getActivity());
            StatisticsManager.onEvent(getContext(), "xuangu.banner_" + (realPosition + 1));
        }
    };

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
        if(tabFragments!=null && tabFragments[tabRecommend]!=null && tabFragments[tabRecommend] instanceof OnRefreshLoadMoreListener){
            ((OnRefreshLoadMoreListener)tabFragments[tabRecommend]).onRefresh(smartRefreshLayout);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(tabFragments!=null && tabFragments[tabRecommend]!=null && tabFragments[tabRecommend] instanceof OnRefreshLoadMoreListener){
            ((OnRefreshLoadMoreListener)tabFragments[tabRecommend]).onLoadMore(smartRefreshLayout);
        }
    }

    @Override
    public void onFragmentResume(boolean isRefresh) {
        super.onFragmentResume();
        // A resume that is not flagged as a refresh reloads the data itself.
        if (!isRefresh) {
            requestData();
        }

        //皮肤改变时刷新标题栏
        refreshSkinIfChanged();
    }

    /**
     * Up to 110 px the title stays translucent, with alpha = round(|scrollY| / 183.4 × 255). So 55
     * gives 76 and 110 gives 153; abs() keeps overscroll from producing a negative alpha. Beyond
     * 110 the title switches to the opaque style.
     */
    private void updateTitleByScroll(int scrollY){
        int alpha;
        int style;
        if(scrollY<=110){
            style = 0;
            alpha = Math.round(Math.abs(scrollY)/183.4f*255);
            updateTitleStyle(style, alpha);

        }else{

            // Drawable.getAlpha is available from API 19. Once the background is already opaque,
            // further scroll events skip reloading the icons and colours.
            if (Build.VERSION.SDK_INT >= 19) {
                if(titleLayout.getBackground().getAlpha()==255){
                    return;
                }
            }
            style = 1;
            alpha = 0;
            updateTitleStyle(style, alpha);
        }

    }

    /**
     * Section headers cached across refreshes by requestData.
     */
    private MultiHeaderEntity hotStockHeader;
    private MultiHeaderEntity interactionHeader;
    private MultiHeaderEntity ipoHeader;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_info_center_layout:
                    // When requireLogin returns true, the click stops here with no navigation and
                    // no event logged.
                    if (UserManager.requireLogin(getActivity())) {
                        return;
                    }
                    moveNextActivity(MessageCenterActivity.class, (ActivityRequestContext) null);
                    StatisticsManager.onEvent(getContext(), "discovery_message");
                    break;
                case R.id.title_search_tv_layout:
                    moveNextActivity(LocalSearchActivity.class, (ActivityRequestContext) null);
                    StatisticsManager.onEvent(getContext(), "discovery_search");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Switches the visible tab. It does nothing if the tab is already current; otherwise it shows
     * the tagged fragment if present, or adds it to the bottom container under its tag, then hides
     * the previous one. For example, the first switch from 0 to 1 adds tabFragments[1] as
     * "Discovery1" and hides tabFragments[0].
     */
    private void showTab(int position){
        Fragment newFragment = tabFragments[position];
        if(currentFragment!=null && currentFragment == newFragment){
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        String fragmentTag = "Discovery" + position;
        Fragment targetFragment = fm.findFragmentByTag(fragmentTag);
        try {
            if (targetFragment != null) {
                ft.show(targetFragment);
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
                currentFragment = targetFragment;
            } else {
                ft.add(R.id.bottom_contanier, newFragment, fragmentTag);
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
                currentFragment = newFragment;
            }
            // commitAllowingStateLoss lets a tab switch commit even after the activity's state is
            // saved, at the cost of that transaction possibly not being restored.
            ft.commitAllowingStateLoss();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        }
    }
}
