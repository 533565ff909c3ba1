/*
 * Drives a day-trade market screen made of three lists: a vertical top list that puts hot news
 * items ahead of a column section, a stock ranking list filtered by market tab, multiple or ETF
 * tab and sort column, and a horizontal column news strip. requestData registers cached request
 * 846, whose reply arrives through updateViewData, and starts two network streams that use
 * RxSchedulers.repeatEvery with 5L and an update-flag predicate. The main stream maps each
 * response through buildMultiItems and hands it to handleEntity. hotNewsItems and columnItems are
 * kept apart and joined into mergedItems whenever either side changes, so hot news always leads.
 * initView creates the adapters and sends the first request, a first resume may show cached data,
 * and a pause disposes both streams.
 */
package com.priroren.stock.activity.main.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MarketDayTradeTopData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.dynamic.activity.ColumnActivity;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.greendao.entity.MarketDayTradeFragmentCache;
import com.priroren.stock.quotes.adapter.ColumnNewsAdapter;
import com.priroren.stock.quotes.adapter.DayTradeStockAdapter;
import com.priroren.stock.quotes.adapter.DayTradeTopAdapter;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.priroren.stock.quotes.callback.LoadCallback;
import com.priroren.stock.quotes.activity.DayTradeStockRankActivity;
import com.priroren.stock.quotes.activity.MarketDayTradeHotStockActivity;
import com.priroren.stock.quotes.model.DayTradeBannerWrapper;
import com.priroren.stock.quotes.model.DayTradeMoreEntity;
import com.priroren.stock.quotes.model.DayTradeRecommendStockEntity;
import com.priroren.stock.quotes.model.MarketDLPhotlist;
import com.priroren.stock.quotes.model.MarketDayTradeEntity;
import com.priroren.stock.quotes.model.MarketDayTradeStock;
import com.priroren.stock.quotes.model.MarketDayTradeStockEntity;
import com.priroren.stock.quotes.model.MarketHeaderUserZone;
import com.priroren.stock.quotes.model.MarketInteractionlist;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NestedObservableScrollView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.db.helper.ActivityHelper;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class MarketDayTradeFragment extends BaseLazyLoadFragment implements OnRefreshListener, View.OnClickListener, LoadCallback {
    /**
     * Last top data parsed for request 846. Once it is set, loadCachedData returns at once, so
     * stored content never replaces data already parsed from a response.
     */
    MarketDayTradeTopData topData;

    @BindView(R.id.scroll_view)
    NestedObservableScrollView scrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_stock)
    RecyclerView stockRecyclerView;
    @BindView(R.id.recycler_column_news)
    RecyclerView recyclerColumnNews;
    @BindView(R.id.tab_hk)
    TextView tabHk;
    @BindView(R.id.tab_us)
    TextView tabUs;
    @BindView(R.id.tab_hk_indicator)
    View tabHkIndicator;
    @BindView(R.id.tab_us_indicator)
    View tabUsIndicator;

    @BindView(R.id.tab_50_text)
    TextView tab_50_text;
    @BindView(R.id.tab_50_btn)
    RelativeLayout tab_50_btn;
    @BindView(R.id.tab_50_view)
    View tab_50_view;
    @BindView(R.id.tab_25_text)
    TextView tab_25_text;
    @BindView(R.id.tab_25_btn)
    RelativeLayout tab_25_btn;
    @BindView(R.id.tab_25_view)
    View tab_25_view;

    @BindView(R.id.title_left_back_relativelayout)
    RelativeLayout titleBackBtn;

    @BindView(R.id.genius_title_center_txt)
    TextView geniusTitleCenterTxt;
    @BindView(R.id.statusBarInsert)
    View statusBarInsert;

    @BindView(R.id.stock_name_lable_layout)
    LinearLayout stockNameLableLayout;
    @BindView(R.id.stock_name_lable)
    TextView stockNameLable;
    @BindView(R.id.stock_max_income_rate_lable_layout)
    LinearLayout stockMaxIncomeRateLableLayout;
    @BindView(R.id.stock_max_income_rate_lable)
    TextView stockMaxIncomeRateLable;
    @BindView(R.id.stock_today_date_layout)
    LinearLayout stockTodayDateLayout;
    @BindView(R.id.stock_today_date)
    TextView stockTodayDate;
    @BindView(R.id.stock_today_right_layout)
    LinearLayout stockTodayRightLayout;
    @BindView(R.id.stock_today_right)
    TextView stockTodayRight;

    @BindView(R.id.more_stockitem)
    TextView moreStockItem;

    @BindView(R.id.more_articel_btn)
    RelativeLayout moreArticelBtn;
    @BindView(R.id.articel_title)
    TextView articelTitle;
    @BindView(R.id.column_title)
    TextView columnTitle;
    @BindView(R.id.more_column_news)
    RelativeLayout moreColumnNews;

    @BindView(R.id.floatView)
    RelativeLayout floatView;
    @BindView(R.id.opening_type_image)
    ImageView openingTypeImage;
    @BindView(R.id.opening_pre_text)
    TextView openingPreText;
    @BindView(R.id.opentime_text)
    TextView opentimeText;
    @BindView(R.id.countDownView)
    CountdownView countDownView;


    @BindView(R.id.network_outage)
    NetworkOutageView networkOutage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.content_view)
    LinearLayout contentView;

    /**
     * Adapter of the vertical top list. It receives mergedItems, so hot news rows come first and
     * the column rows built by buildMultiItems follow.
     */
    private DayTradeTopAdapter topAdapter;
    /**
     * Adapter of the ranking list, filled by showRankingList and cleared with null when the
     * ranking request fails.
     */
    private DayTradeStockAdapter stockAdapter;
    /**
     * Adapter of the horizontal column news strip, filled only in updateViewData from the 846
     * data.
     */
    private ColumnNewsAdapter newsAdapter;

    /**
     * Tag sent with request 846 and checked in updateViewData, which drops any reply whose tag is
     * not this class's simple name.
     */
    protected final String pageTag = this.getClass().getSimpleName();
    /**
     * Current subscription of the main data stream. requestData disposes it before subscribing
     * again so that only one stream runs, and onFragmentPause disposes it too.
     */
    private DisposableObserver requestDisposable;
    /**
     * Current subscription of the ranking stream, kept for the same reason. Each ranking request
     * disposes the old one, so a tab or sort change replaces the stream instead of adding a second
     * one.
     */
    private DisposableObserver stockDisposable;

    // 日内热点新闻和专栏资讯Items
    List<MultiItemEntity> hotNewsItems = new ArrayList<>();
    /**
     * Column section built by buildMultiItems: banner, user zone header, interactions, the more
     * toggle, then the hot list or the recommended stocks.
     */
    List<MultiItemEntity> columnItems = new ArrayList<>();
    /**
     * Shared list handed to topAdapter. It is cleared and refilled in showEntity and
     * updateViewData, always hot news first and column items after.
     */
    List<MultiItemEntity> mergedItems = new ArrayList<>();

    /**
     * Entity shown last, set at the end of showEntity. buildMultiItems compares new data against
     * it for new-item counts and animation flags, so it must still hold the previous entity while
     * the next one is built.
     */
    private MarketDayTradeEntity currentEntity;// 数据
    /**
     * Reused across refreshes. Its current position is an index inside columnItems only, so row
     * math in the top adapter must add hotNewsItems.size().
     */
    private MarketHeaderUserZone userZoneHeader;// 用户区标题
    /**
     * Created once, the first time more than 3 interactions arrive, and kept so its expand flag
     * decides on each rebuild whether all interactions or only the first 3 are listed.
     */
    private DayTradeMoreEntity moreEntity;// 更多交易员的标记位置

    /**
     * Market code last taken from the server. When a response carries a different code,
     * handleEntity clicks the matching tab so the ranking follows it.
     */
    private int rankingMarket = 5;
    //默认港股
    private int marketType = 5;

    //倍数，默认50
    private int dataCount = 50;
    //排序方式：0为降序，1为升序
    private int sortOrder = 0;

    //排序字段：
    //1：收益
    //2：涨幅
    //3：最大收益率
    private int sortField = 2;
    //ETF：0否，1是
    private int etfMode = 0;

    //排序栏目，0：最大收益率，1：今仓日期，2：今仓收益，默认是2
    private int sortColumn = 2;

    /**
     * Built on first sort. Indices 0, 1 and 2 match the showPos values that onClick passes, so
     * sortColumn can index it directly.
     */
    private TextView[] sortColumnViews;
    /**
     * Set at the end of initView. onFragmentResume loads cached data on the first resume only when
     * it is true, because loadCachedData writes into bound views and adapters.
     */
    private boolean isInflated;


    /**
     * Success path of the main stream. Animation and loading state are stopped before the null
     * check, so the refresh indicator ends even for an empty reply.
     */
    private void handleEntity(MarketDayTradeEntity entity) {
        pauseAdapterAnimation();
        hideLoadingState();

        if (entity == null) {
            return;
        }

        // Shows the data before the market sync below, so a tab click caused by the sync never
        // runs against an unset currentEntity.
        showEntity(entity);

        // 最后同步行情类型
        if (entity.getRankinglistmarket() != rankingMarket) {
            rankingMarket = entity.getRankinglistmarket();

            // Sync works through performClick so onClick's own checks apply. Example:
            // rankingMarket 5 and a reply with 7 sets it to 7 and clicks tabUs, which sets
            // marketType 7 and etfMode 0 and requests the ranking again. A click on the tab
            // already selected returns early in onClick.
            if (tabHk != null && tabUs != null) {
                // 模拟点击刷新数据
                if (rankingMarket == 5) {
                    tabHk.performClick();
                } else {
                    tabUs.performClick();
                }
            }
        }
    }

    /**
     * SKIN_MODE 1 picks the dark status bar helper; every other value picks the light one.
     */
    private void applyStatusBarSkin() {
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.setDarkStatusBar(baseActivity);
        } else {
            StatusBarUtil.setLightStatusBar(baseActivity);
        }
    }

    /**
     * Null check, because handleEntity and the error path can in principle run before initView has
     * created the adapter.
     */
    private void pauseAdapterAnimation() {
        if (topAdapter != null) {
            topAdapter.cancelAnimation();
        }
    }

    /**
     * Called on both success and error, so the loading tip and the pull-to-refresh spinner are
     * always ended.
     */
    private void hideLoadingState() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }


    /**
     * 显示储存的缓存数据
     */
    private void loadCachedData() {
        // Stored data is shown only before any 846 reply has been parsed; after that, fresh data
        // is on screen.
        if(topData != null){
            return;
        }

        try {
            MarketDayTradeEntity localentity = null;
            //先获取本地数据
            String localstionList = CacheUtils.getMarketDayListTag();
            // This string is the JSON that buildMultiItems writes on every call. It is parsed and
            // then passed through buildMultiItems again, so the rows are built from the current
            // header and more-toggle state.
            if (localstionList != null) {
                localentity = JSON.parseObject(localstionList, MarketDayTradeEntity.class);
                if (localentity != null) {
                    localentity = buildMultiItems(localentity);
                    columnItems.clear();
                    columnItems.addAll(localentity.getMultiItemEntities());
                    showEntity(localentity);
                }
            }
            // The stored 846 reply goes through updateViewData with pageTag so the tag check
            // passes. That call also sets topData and writes the cache again.
            MarketDayTradeFragmentCache cache = ActivityHelper.getInstance().getCache(846, getClass().getName());
            if (cache != null) {
                updateViewData(846, cache.getData(), pageTag);
            }
        } catch (Exception e) {
            // Any failure while reading or parsing stored data is printed and swallowed, so the
            // screen still goes on to its network request.
            e.printStackTrace();
        }
    }

    /**
     * Turns an entity into the column rows and stores them on it. A null input returns a new empty
     * entity and writes nothing to the cache. It compares against currentEntity, so it gives the
     * right new-item counts only while currentEntity still holds the data shown before.
     */
    private MarketDayTradeEntity buildMultiItems(MarketDayTradeEntity entity) {
        if (entity != null) {
            // The entity is serialized before the row list is set on it, so the stored JSON holds
            // the server fields that loadCachedData reads back.
            CacheUtils.setMarketDayListTag(JSON.toJSONString(entity));
            //先收集 banner、header、interaction
            List<MultiItemEntity> container = new ArrayList<>();
            //1.banner
            if (!CommonUtils.isListEmpty(entity.getBannerlist())) {
                DayTradeBannerWrapper bannerWrapper = new DayTradeBannerWrapper(entity.getBannerlist());
                container.add(bannerWrapper);
            }
            //2.header..interaction是否置顶
            List<MarketInteractionlist> interactions = entity.getInteractionlist();


            // Two layouts. With the user zone shown: header, interactions, the more toggle and the
            // hot list. Otherwise: header and the recommended stocks, and only when that list is
            // not empty.
            if (entity.isShowUserZoneUI()){
                //2.header..interaction是否置顶
                if (!CommonUtils.isListEmpty(interactions)) {
                    // Old sortIds are read from the entity shown before, so counting below
                    // measures what this reply added.
                    List<String> oldList = null;
                    if (currentEntity != null) {
                        oldList = currentEntity.getSids();
                    }
                    List<String> sids = new ArrayList<>();
                    int addCount = 0;
                    int position = 0;
                    MarketInteractionlist interactionlist = null;
                    // The loop numbers each interaction, collects its sortId and keeps the last
                    // item with isTop 1. Example: old sids [a, b] and new [a, c, d] gives addCount
                    // 2. When there are no old sids the count stays 0.
                    for (MarketInteractionlist item : interactions) {
                        String sortid = item.getSortId();
                        sids.add(sortid);
                        item.setPosition(position++);
                        if (item.getIsTop() == 1) {
                            interactionlist = item;
                        }
                        if (!CommonUtils.isListEmpty(oldList) && !oldList.contains(sortid)) {
                            ++addCount;
                        }
                    }
                    //新增加的个数
                    interactions.get(0).setPlusNum(addCount);
                    entity.setSids(sids);

                    //首次创建
                    if (userZoneHeader == null) {
                        userZoneHeader = new MarketHeaderUserZone(entity.getInteractiontitle(), interactionlist, (entity.getRecomend()));
                    } else {
                        userZoneHeader.setTitle(entity.getInteractiontitle());
                        userZoneHeader.setInteractionlist(interactionlist);
                        userZoneHeader.setRecommend(entity.getRecomend());
                    }

                    container.add(userZoneHeader);
                    // Records the header's index inside this container. onOptionalToggled adds the
                    // hot news count and 1 to it to find the first recommended row.
                    userZoneHeader.setCurrentPosition(container.size() - 1);
                    //创建更多
                    int itemSize = interactions.size();
                    if (itemSize > 0) {
                        // Example: 5 interactions with the toggle collapsed give header, items 0
                        // to 2, more row. Expanded, they give header, items 0 to 4, more row. With
                        // 3 or fewer there is no more row.
                        if (itemSize > 3) {
                            if (moreEntity == null) {
                                moreEntity = new DayTradeMoreEntity();
                            }
                            if (moreEntity.isExpand()) {
                                container.addAll(interactions);
                            } else {
                                container.addAll(interactions.subList(0, 3));
                            }
                            container.add(moreEntity);
                        } else {
                            container.addAll(interactions);
                        }
                    }
                }

                if (!CommonUtils.isListEmpty(entity.getDLPhotlist())) {
                    container.add(new MultiHeaderEntity(entity.getDLPhotlisttitle(), 0));// 动力荣耀榜
                    List<MarketDLPhotlist> newList = entity.getDLPhotlist();
                    // 新数据的跟旧数据通过innercode匹配，不同的就是新增的需要动画
                    // 先如果旧的数据一条都没有就不用对比了，全部新增的
                    if (currentEntity != null && !CommonUtils.isListEmpty(currentEntity.getDLPhotlist())) {
                        List<MarketDLPhotlist> oldList = currentEntity.getDLPhotlist();
                        boolean hasSame = false;
                        // Each new item starts with animation on and turns it off when an old item
                        // has the same innerCode. Example: old codes [X, Y] and new [Y, Z] animate
                        // only Z. An item with an empty innerCode keeps animation on.
                        for (MarketDLPhotlist item : newList) {
                            // 设置默认为有动画，如果新旧innerCode一样就不需要播放动画了
                            item.setNeedAnimal(true);
                            if (TextUtils.isEmpty(item.getInnerCode())) {
                                continue;
                            }
                            for (MarketDLPhotlist temp : oldList) {
                                if (item.getInnerCode().equals(temp.getInnerCode())) {
                                    hasSame = true;
                                    break;
                                }
                            }
                            // 如果hasSame和当前条目一样，就不要动画了
                            if (hasSame) {
                                item.setNeedAnimal(false);
                            }
                            // Reset so the next new item is judged on its own match.
                            hasSame = false;
                        }
                    }
                    container.addAll(newList);
                }
            }else {
                //2.header..interaction是否置顶

                if(!CommonUtils.isListEmpty(entity.getRecomendList())) {
                    MarketInteractionlist interactionlist = null;
                    if(!CommonUtils.isListEmpty(interactions)){
                        for(MarketInteractionlist item : interactions){
                            if(item.getIsTop() == 1){
                                interactionlist = item;
                                break;
                            }
                        }
                    }

                    //首次创建
                    if (userZoneHeader == null) {
                        userZoneHeader = new MarketHeaderUserZone(entity.getInteractiontitle(), interactionlist, (entity.getRecomend()));
                    } else {
                        userZoneHeader.setTitle(entity.getInteractiontitle());
                        userZoneHeader.setInteractionlist(interactionlist);
                        userZoneHeader.setRecommend(entity.getRecomend());
                    }

                    container.add(userZoneHeader);
                    userZoneHeader.setCurrentPosition(container.size() - 1);
                    container.addAll(entity.getRecomendList());
                }
            }

            // Replaces any rows already on the entity, including rows stored in the cached JSON.
            entity.setMultiItemEntities(container);
        } else {
            entity = new MarketDayTradeEntity();
        }
        return entity;
    }

    private void initRecyclerViews() {
        // Horizontal strip for column news. The click handler below logs a 1-based position, then
        // opens the H5 link only if the item and its link exist.
        recyclerColumnNews.setFocusable(false);
        recyclerColumnNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        newsAdapter = new ColumnNewsAdapter();
        recyclerColumnNews.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.zhuanlan", "lable", new ObjectParams("zhuanlan", "zhuanlan_" + (position + 1)).getParams());
                MarketDayTradeTopData.DataBean.ColumnNewsListBean bean = newsAdapter.getItem(position);
                if (bean == null || CommonUtils.isEmpty(bean.getH5Url())) {
                    return;
                }
                ScreenRouter.openWebUrl(bean.getH5Url());
            }
        });

        stockRecyclerView.setNestedScrollingEnabled(false);
        stockRecyclerView.setFocusable(false);
        stockRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stockAdapter = new DayTradeStockAdapter();

        // Header row of the ranking list, inflated without a parent.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_day_trade_stock_header, null);
        stockAdapter.J0(headerView);

        stockRecyclerView.setAdapter(stockAdapter);
        stockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketDayTradeStock item = stockAdapter.getItem(position);
                // Analytics key depends on the market tab and multiple: HK uses the hk keys and
                // any other market the us keys, 50 or 25 chosen from dataCount. Then the stock's
                // trade page opens.
                if(marketType == 5){
                    MarketKeyUtil.storeValueWithParams(getContext(), dataCount == 50 ? "hq.rineirong.hk.50x" : "hq.rineirong.hk.25x",
                            "label", new ObjectParams("tradingcode", item.getStockCode()).getParams());
                }else{
                    MarketKeyUtil.storeValueWithParams(getContext(), dataCount == 50 ? "hq.rineirong.us.50x" : "hq.rineirong.us.25x",
                            "label", new ObjectParams("tradingcode", item.getStockCode()).getParams());
                }

                StockQuotesItemHelper.navigateToTrade(item.getDetailedMarket(),item.getInnerCode(),item.getStockCode(),item.getStockName());

            }
        });


        stockNameLableLayout.setOnClickListener(this);
        stockMaxIncomeRateLableLayout.setOnClickListener(this);
        stockTodayDateLayout.setOnClickListener(this);
        stockTodayRightLayout.setOnClickListener(this);

        moreStockItem.setOnClickListener(this);
        moreColumnNews.setOnClickListener(this);
        // The HK tab starts selected to match the default marketType 5, so no click is needed to
        // set it.
        tabHk.setSelected(true);
        tabHkIndicator.setSelected(true);
        tabHk.setOnClickListener(this);
        tabUs.setOnClickListener(this);
        tab_50_btn.setOnClickListener(this);
        tab_25_btn.setOnClickListener(this);
        titleBackBtn.setOnClickListener(this);

        // Sets the first tab state for the defaults: HK with etfMode 0 selects the first multiple
        // tab.
        updateTabStyle();
    }

    private void updateTabStyle() {
        // HK decides by etfMode and US by dataCount. Examples: HK with etfMode 1 selects the
        // second tab (ETF); US with dataCount 25 selects the second tab; US with 50 selects the
        // first.
        if ((dataCount == 50 && marketType != 5) || (etfMode == 0 && marketType == 5)) {
            tab_50_text.setSelected(true);
            tab_50_view.setVisibility(View.VISIBLE);
            tab_25_text.setSelected(false);
            tab_25_view.setVisibility(View.GONE);
        } else {
            tab_50_text.setSelected(false);
            tab_50_view.setVisibility(View.GONE);
            tab_25_text.setSelected(true);
            tab_25_view.setVisibility(View.VISIBLE);
        }

        // HK labels both tabs as 50x, matching the HK tab click that moves dataCount from 25 back
        // to 50.
        if (marketType == 5) {
            tab_50_text.setText("全部(50倍)");
            tab_25_text.setText("ETF(50倍)");
        } else {
            tab_50_text.setText("50倍");
            tab_25_text.setText("25倍");
        }
    }

    public static MarketDayTradeFragment newInstance() {
        MarketDayTradeFragment fragment = new MarketDayTradeFragment();
        // Created with the base class's lazy-inflate flag on, which is why cached data waits for
        // isInflated.
        fragment.setInflateLazy(true);
        return fragment;
    }

    /**
     * 跳转互动区交易界面
     *
     * @param interactionlist
     */
    private void openInteractionTrade(@NonNull MarketInteractionlist interactionlist) {
        // Types that isSkBsType rejects open the trade page with a direction and quantity: isShort
        // 1 gives direction 1 and the sell label, anything else direction 0 and the buy label.
        // Accepted types log the profit label and open the plain trade page.
        if (!StockQuotesItemHelper.isSkBsType(interactionlist.getBstype())) {
            MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.yonghuqu", "label", new ObjectParams("trade", interactionlist.getIsShort() == 1 ? "kaicangsell" : "kaicangbug").getParams());
            StockQuotesItemHelper.navigateToTradeWithQuantity(interactionlist.getDetailedMarket(), interactionlist.getInnerCode(), interactionlist.getStockCode(), interactionlist.getStockName(), interactionlist.getIsShort() == 1 ? 1 : 0, interactionlist.getQty());

        } else {
            MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.yonghuqu", "label", new ObjectParams("trade", "yingli").getParams());
            StockQuotesItemHelper.navigateToTrade(interactionlist.getDetailedMarket(), interactionlist.getInnerCode(), interactionlist.getStockCode(), interactionlist.getStockName());
        }
    }


    /**
     * Expects the entity's row list to be set by buildMultiItems. It rebuilds mergedItems with hot
     * news first, then sets the float bar and countdown.
     */
    private void showEntity(MarketDayTradeEntity entity) {

        articelTitle.setText(entity.getArticletitle());
        columnTitle.setText(entity.getSpcolumntitle());

        // 更新容器数据
        columnItems.clear();
        columnItems.addAll(entity.getMultiItemEntities());

        mergedItems.clear();
        if (!CommonUtils.isListEmpty(hotNewsItems)) {
            mergedItems.addAll(hotNewsItems);
        }
        mergedItems.addAll(columnItems);

        topAdapter.R0(mergedItems);


        // 浮动条悬浮
        if (TextUtils.isEmpty(entity.getCountdownstr())) {
            floatView.setVisibility(View.GONE);
        } else {
            floatView.setVisibility(View.VISIBLE);
            openingTypeImage.setVisibility(View.VISIBLE);
            switch (entity.getOpenmarket()) {
                case 3:
                    openingTypeImage.setImageResource(R.mipmap.icon_opening_trades);
                    floatView.setBackgroundResource(R.mipmap.bg_market_day_trade_float_on);
                    break;
                case 4:
                    openingTypeImage.setImageResource(R.mipmap.icon_opening_time);
                    floatView.setBackgroundResource(R.mipmap.bg_market_day_trade_float_before);
                    break;
                case 5:
                    openingTypeImage.setImageResource(R.mipmap.icon_opening_trades);
                    floatView.setBackgroundResource(R.mipmap.bg_market_day_trade_float_on);
                    break;
                case 6:
                    openingTypeImage.setImageResource(R.mipmap.icon_opening_time);
                    floatView.setBackgroundResource(R.mipmap.bg_market_day_trade_float_before);
                    break;
                case 7:
                    openingTypeImage.setImageResource(R.mipmap.icon_opening_after);
                    floatView.setBackgroundResource(R.mipmap.bg_market_day_trade_float_after);
                    break;
                default:
                    openingTypeImage.setVisibility(View.GONE);
                    break;
            }

            openingPreText.setText(entity.getCountdownstr());
            if (TextUtils.isEmpty(entity.getOpentimestr())) {
                opentimeText.setVisibility(View.GONE);
            } else {
                opentimeText.setVisibility(View.VISIBLE);
                opentimeText.setText(entity.getOpentimestr());
            }

            // Counts to the open time when both now and open stamps are positive, else to the
            // close time. Example: nowstamp > 0, openstamp 0, closestamp > 0 counts down to the
            // close. A zero nowstamp hides the countdown.
            if (entity.getNowstamp() > 0 && entity.getOpenstamp() > 0) {
                countDownView.setVisibility(View.VISIBLE);
                countDownView.start(entity.getNowstamp(), entity.getOpenstamp());
            } else if (entity.getNowstamp() > 0 && entity.getClosestamp() > 0) {
                countDownView.setVisibility(View.VISIBLE);
                countDownView.start(entity.getNowstamp(), entity.getClosestamp());
            } else {
                countDownView.setVisibility(View.GONE);
            }
        }

        // Stored last, so buildMultiItems for the next reply compares against the entity just
        // shown.
        this.currentEntity = entity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads everything; the spinner is ended in hideLoadingState on success
        // or error.
        requestData();
    }

    /**
     * 展示【日内活跃个股】的数据
     *
     * @param localentity
     */
    private void showRankingList(MarketDayTradeStockEntity localentity) {
        // Passes the ranking rows to the stock adapter as they come, with no sorting done here;
        // the server sorts by the fields sent in the request.
        stockAdapter.R0(localentity.getRankinglist());
    }

    // 是否需要刷新
    private boolean shouldRefreshStock(MarketDayTradeStockEntity response) throws Exception {
        if (currentEntity == null || currentEntity.getUpdate() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentResume(boolean isFirst) {
        // The first resume shows cached data only once views exist; initView has already sent the
        // first request. Later resumes request again, because onFragmentPause disposed both
        // streams.
        if (isFirst && isInflated) {
            loadCachedData();
        }
        if (!isFirst) {
            requestData();
        }
        // Page start for analytics, paired with the page end in onFragmentPause.
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Both streams are disposed so neither keeps repeating while the page is hidden.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        if (stockDisposable != null && !stockDisposable.isDisposed()) {
            stockDisposable.dispose();
        }
        //移动统计
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onLoadFinished() {
        requestData();
        resumeAdapterAnimation();
    }

    @Override
    public void netChanged(boolean enable) {
        super.netChanged(enable);
        if (networkOutage != null) {
            // Forwards the network state to the outage banner only when the view is bound.
            networkOutage.onNetworkChanged(enable);
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Sizes the status bar spacer and applies the skin the first time the page is visible,
        // then initializes ActivityHelper with the host activity.
        StatusBarUtil.setStatusBarViewHeight(statusBarInsert, baseActivity);
        applyStatusBarSkin();
        ActivityHelper.init(baseActivity);
    }

    @Override
    public void onNetWorkChange(boolean connected) {
        // Only a reconnect triggers a reload; losing the network leaves the data on screen.
        if (connected) {
            requestData();
        }
    }

    /**
     * 请求页面数据
     */
    @Override
    public void requestData() {
        // Order matters: request 846 is registered first, then the old main stream is disposed and
        // a new one subscribed, and last the ranking request is sent, which disposes its own old
        // stream.
        addMarketRequest();


        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        ServiceFactory.getAuthService().getDlpPolymerize()
                .compose(RxSchedulers.repeatEvery(5L, new Predicate<MarketDayTradeEntity>() {
                    @Override
                    public boolean test(MarketDayTradeEntity response) throws Exception {
                        // Predicate handed to repeatEvery: true for a null reply or an update flag
                        // of 0, false otherwise.
                        if (response == null || response.getUpdate() == 0) {
                            return true;
                        }
                        return false;
                    }
                }))
                .map(new Function<MarketDayTradeEntity, MarketDayTradeEntity>() {

                    @Override
                    public MarketDayTradeEntity apply(MarketDayTradeEntity entity) throws Exception {
                        // Every reply is turned into rows inside the stream before onSuccess.
                        // Because this compares against currentEntity, a reply is built against
                        // the entity shown before it.
                        return buildMultiItems(entity);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(requestDisposable = new ApiObserver<MarketDayTradeEntity>() {
                    @Override
                    public void onSuccess(MarketDayTradeEntity entity) {
                        handleEntity(entity);
                    }

                    @Override
                    public void onError(ApiException e) {

                        // Errors stop the animation and loading state too, then show an error tip
                        // whose retry button calls requestData again.
                        pauseAdapterAnimation();
                        hideLoadingState();

                        if (getTipsHelper() != null) {
                            getTipsHelper().showError(true, e.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestData();
                                }
                            });
                        }
                    }
                });

        requestStockRanking();
    }

    private void addMarketRequest() {
        // Request 846 carries the user token, or the device token when there is none, and pageTag.
        // updateViewData handles the reply and filters on that code and tag.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(846);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        requestContext.setKeyValueDatas(list);
        requestContext.setTag(pageTag);
        addRequestToRequestCache(requestContext);
    }

    private void requestStockRanking() {

        // Disposes the old ranking stream before starting one with the current market, multiple,
        // sort field, order and ETF mode, so the newest request is the only one that fills the
        // list.
        if (stockDisposable != null && !stockDisposable.isDisposed()) {
            stockDisposable.dispose();
        }
        ServiceFactory.getAuthService().getDayTradeStockRank(0, marketType, dataCount, sortField, sortOrder, etfMode)
                .compose(RxSchedulers.repeatEvery(5L, entity -> shouldRefreshStock(entity)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(stockDisposable = new ApiObserver<MarketDayTradeStockEntity>() {
                    @Override
                    public void onSuccess(MarketDayTradeStockEntity entity) {
                        if (entity == null) return;
                        showRankingList(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed ranking request clears the list instead of keeping rows for a
                        // different tab or sort.
                        stockAdapter.R0(null);
                    }
                });
    }

    /**
     * @param showPos 显示的位置
     */
    private void sortByColumn(int showPos) {
        // Array indices follow the sortColumn values: 0 max income rate, 1 today date, 2 today
        // right.
        if (sortColumnViews == null) {
            sortColumnViews = new TextView[3];
            sortColumnViews[0] = stockMaxIncomeRateLable;
            sortColumnViews[1] = stockTodayDate;
            sortColumnViews[2] = stockTodayRight;
        }


        // Clicking the current column flips the order and its arrow. Clicking another column sets
        // order 0, gives it the down arrow and resets the old column's icon. Example: column 2
        // descending, click 2 gives ascending; then click 0 gives column 0 descending and column 2
        // neutral.
        if (showPos == sortColumn) {
            //相同的覆盖排序
            sortOrder = sortOrder == 0 ? 1 : 0;
            sortColumnViews[showPos].setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), sortOrder == 0 ? R.mipmap.arrowdata_down : R.mipmap.arrowdata_up), null);
        } else {
            //不同时，把重置成从高到底，原来的栏目图标恢复默认
            sortOrder = 0;
            sortColumnViews[showPos].setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.arrowdata_down), null);
            sortColumnViews[sortColumn].setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.arrowdata_up_normal), null);
        }

        sortColumn = showPos;

        // The ranking request is sent again with the new sortField, set by onClick before this
        // call, and the new sortOrder.
        requestStockRanking();
    }

    /**
     * 按照排序字段上报事件
     */
    private void reportSortField() {
        String zifuduan;
        // Only sort fields 3 and 2 have their own labels; every other value, including the 4 set
        // by the date column, is reported as income.
        if (sortField == 3) {
            zifuduan = "maximumyield";
        } else if (sortField == 2) {
            zifuduan = "zhangfu";
        } else {
            zifuduan = "income";
        }
        // HK uses the hk keys and any other market the us keys, with 50 or 25 from dataCount, the
        // same scheme as the ranking item click.
        if (marketType == 5) {
            MarketKeyUtil.storeValueWithParams(getContext(), dataCount == 50 ? "hq.rineirong.hk.50x" : "hq.rineirong.hk.25x", "lable", new ObjectParams("ziduan", zifuduan).getParams());
        } else {
            MarketKeyUtil.storeValueWithParams(getContext(), dataCount == 50 ? "hq.rineirong.us.50x" : "hq.rineirong.us.25x", "lable", new ObjectParams("ziduan", zifuduan).getParams());
        }
    }

    @Override
    public void updateViewData(int requestCode, String data, String tag) {

        // Replies for other pages share this callback and are dropped by tag.
        if (!pageTag.equals(tag)) {
            return;
        }

        switch (requestCode) {
            case 846: {

                MarketDayTradeTopData localentity = null;

                localentity = CommonDataParser.parse(data, MarketDayTradeTopData.class);
                // Only parsed data with a non-null body is used; otherwise topData and the lists
                // stay as they were and nothing is cached.
                if (localentity != null && localentity.getData() != null) {
                    topData = localentity;
                    // With hot news, mergedItems becomes hot news then column rows and the
                    // more-articles button is shown. Example: 3 hot news and 5 column rows give 8
                    // rows with an item count of 3.
                    if (!CommonUtils.isListEmpty(localentity.getData().getHotNewsList())) {
                        hotNewsItems.clear();
                        hotNewsItems.addAll(localentity.getData().getHotNewsList());
                        // 合并数据源并更新适配器
                        mergedItems.clear();
                        mergedItems.addAll(hotNewsItems);
                        if (!CommonUtils.isListEmpty(columnItems)) {
                            mergedItems.addAll(columnItems);
                        }
                        topAdapter.R0(mergedItems);
                        // Tells the adapter how many leading rows are hot news. An empty list
                        // resets this to 0 and drops the old hot items from the list.
                        topAdapter.setItemCount(localentity.getData().getHotNewsList().size());
                        moreArticelBtn.setVisibility(View.VISIBLE);
                    } else {
                        // Without hot news, hot items are dropped, the list holds only column
                        // rows, the more button hides and the hot item count goes to 0.
                        hotNewsItems.clear();
                        mergedItems.clear();
                        mergedItems.addAll(columnItems);
                        topAdapter.R0(mergedItems);
                        moreArticelBtn.setVisibility(View.GONE);
                        topAdapter.setItemCount(0);
                    }
                    // The column news strip and its more button are shown or hidden together,
                    // depending on whether the list has entries.
                    if (!CommonUtils.isListEmpty(localentity.getData().getColumnNewsList())) {
                        moreColumnNews.setVisibility(View.VISIBLE);
                        recyclerColumnNews.setVisibility(View.VISIBLE);
                        newsAdapter.R0(localentity.getData().getColumnNewsList());
                    } else {
                        moreColumnNews.setVisibility(View.GONE);
                        recyclerColumnNews.setVisibility(View.GONE);
                    }
                    // The raw reply is stored under 846 and the class name, the same keys
                    // loadCachedData reads on the next first resume.
                    ActivityHelper.getInstance().putCache(846, this.getClass().getName(), data);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound by the BindView fields above.
        return R.layout.fragment_day_trade_market;
    }

    @Override
    protected void initView(View view) {
        // Order matters: the top adapter is created before initRecyclerViews, and isInflated is
        // set just before the first requestData, so callbacks never meet a null adapter.
        smartRefresh.setOnRefreshListener(this);
        // The content view hosts the loading and error tips used by hideLoadingState and the error
        // path.
        setTipView(contentView);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

                // Any exception in a layout pass is printed and swallowed, so that pass is skipped
                // instead of ending the app.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        topAdapter = new DayTradeTopAdapter();
        moreArticelBtn.setOnClickListener(this);

        initRecyclerViews();

        recyclerView.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = topAdapter.getItem(position);
                if(item == null){
                    return;
                }

                // Row click by item type: 0 opens the hot stock page, 1 and 2 open a hot news
                // link, 11 expands or collapses the interactions, 10 opens a recommended stock and
                // 3 opens a hot list stock.
                switch (item.getItemType()) {
                    case 0:
                        //日内热股更多
                        MarketKeyUtil.clearStoredValue(getContext(), "hq.rineirong.rineiregu_more");
                        MarketDayTradeHotStockActivity.startActivity(getContext());
                        break;
                    case 1:
                    case 2:
                        //日内资讯
                        MarketKeyUtil.clearStoredValue(getContext(), "hq.rineirong.zixun");
                        MarketDayTradeTopData.DataBean.HotNewsListBean zixun = (MarketDayTradeTopData.DataBean.HotNewsListBean) item;
                        ScreenRouter.openWebUrl(zixun.getH5Url());
                        break;
                    case 11:
                        //用户区更多
                        if (currentEntity == null || CommonUtils.isListEmpty(currentEntity.getInteractionlist())) {
                            return;
                        }


                        DayTradeMoreEntity moreEntity = ((DayTradeMoreEntity) item);
                        if(moreEntity.isExpand()){
                            MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.yonghuqu_more", "label", new ObjectParams("yonghuqumore", "retract").getParams());
                        }else{
                            MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.yonghuqu_more", "label", new ObjectParams("yonghuqumore", "pulldown").getParams());
                        }

                        // 点击更多先修改状态，然后修改列表
                        moreEntity.setExpand(!moreEntity.isExpand());
                        topAdapter.notifyItemChanged(position);


                        final List<MarketInteractionlist> newList = currentEntity.getInteractionlist();
                        int totalSize = newList.size();
                        // The folded part is interactions 3 to the end, a subList view of the
                        // current entity's list. Example collapse: 6 interactions with the more
                        // row at position 10 report 3 rows removed from position 7 to 9, just
                        // above the more row.
                        if (totalSize > 3) {
                            // 获取被折叠的总条目
                            List<MarketInteractionlist> beFoldedItems = newList.subList(3, totalSize);
                            List<MultiItemEntity> currentItems = topAdapter.G();
                            // 根据展开或者关闭状态进行调整
                            if (moreEntity.isExpand()) {
                                topAdapter.h(position, beFoldedItems);
                            } else {
                                currentItems.removeAll(beFoldedItems);
                                topAdapter.notifyItemRangeRemoved(position - beFoldedItems.size(), beFoldedItems.size());
                            }
                        }
                        break;
                    case 10:
                        DayTradeRecommendStockEntity dayTradeRecommendStockEntity = (DayTradeRecommendStockEntity) item;
                        StockQuotesItemHelper.navigateToTrade(dayTradeRecommendStockEntity.getDetailedMarket(),dayTradeRecommendStockEntity.getInnerCode(),dayTradeRecommendStockEntity.getStockCode(),dayTradeRecommendStockEntity.getStockName());
                        break;
                    case 3:
                        MarketDLPhotlist dlregu = (MarketDLPhotlist) item;
                        MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.rineiregu", "label", new ObjectParams("tradingcode", dlregu.getStockCode()).getParams());
                        StockQuotesItemHelper.navigateToTrade(dlregu.getDetailedMarket(),dlregu.getInnerCode(),dlregu.getStockCode(),dlregu.getStockName());
                        break;
                }
            }
        });
        // 设置子View事件监听
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // After adding a stock to the optional list, all recommended rows are refreshed when
            // they are shown. Example: 2 hot news and the header at column index 1 start the
            // refresh at position 4 for the recommended list's size. Otherwise only the clicked
            // row refreshes, then the data reloads.
            private void onOptionalToggled(int position,boolean isOptional){
                if (userZoneHeader != null && currentEntity != null && !CommonUtils.isListEmpty(currentEntity.getRecomendList())) {
                    topAdapter.notifyItemRangeChanged(hotNewsItems.size() + userZoneHeader.getCurrentPosition() + 1,currentEntity.getRecomendList().size());
                } else {
                    topAdapter.notifyItemChanged(position);
                }
                ToastTool.showToast("已添加至自选");
                requestData();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = topAdapter.getItem(position);
                if(item == null){
                    return;
                }

                // Child click by item type: 4 opens the hot stock page, 5 opens the interaction
                // trade, 10 adds a stock to the optional list or opens it, 3 handles short and
                // long buttons, 1 handles a hot news item's stock buttons.
                switch (item.getItemType()) {
                    case 4:
                        MarketDayTradeHotStockActivity.startActivity(getContext());
                        break;
                    case 5:
                        MarketInteractionlist interactionlist = (MarketInteractionlist) item;
                        openInteractionTrade(interactionlist);
                        break;
                    case 10:
                        // 未加自选时加入自选，否则查看
                        DayTradeRecommendStockEntity dayTradeRecommendStockEntity = (DayTradeRecommendStockEntity) item;

                        // A stock not yet optional is added, with onOptionalToggled as the
                        // callback; a stock already optional opens its trade page instead.
                        if(!OptionalStockManager.isOptional(dayTradeRecommendStockEntity.getInnerCode())){
                            OptionalStockManager.toggleOptionalWithListener(
                                    dayTradeRecommendStockEntity.getInnerCode(),
                                    dayTradeRecommendStockEntity.getDetailedMarket(),
                                    baseActivity,
                                    isOptional -> onOptionalToggled(position,isOptional),
                                    null);
                        }else {
                            StockQuotesItemHelper.navigateToTrade(dayTradeRecommendStockEntity.getDetailedMarket(),dayTradeRecommendStockEntity.getInnerCode(),dayTradeRecommendStockEntity.getStockCode(),dayTradeRecommendStockEntity.getStockName());
                        }
                        break;
                    case 3:
                        MarketDLPhotlist dlregu = (MarketDLPhotlist) item;
                        // Short opens the trade page with type 1 and long with type 0. The
                        // analytics key is the HK one when isHkIndexType accepts the market, else
                        // the US one.
                        switch (view.getId()) {
                            case R.id.market_zuo_kong:
                                // 做空
                                MarketKeyUtil.storeValueWithParams(getContext(),
                                        StockMarketUtil.isHkIndexType(dlregu.getDetailedMarket()) ? "hq.rineirong.rineiregu.hk"
                                                : "hq.rineirong.rineiregu.us",
                                        "lable", new ObjectParams("trade", "zuokong").getParams());
                                StockQuotesItemHelper.navigateToTradeWithType(dlregu.getDetailedMarket(),dlregu.getInnerCode(),dlregu.getStockCode(),dlregu.getStockName(),1);
                                break;

                            case R.id.market_zuo_duo:
                            case R.id.market_zuo_duo_text:
                                // 做多
                                MarketKeyUtil.storeValueWithParams(getContext(),
                                        StockMarketUtil.isHkIndexType(dlregu.getDetailedMarket()) ? "hq.rineirong.rineiregu.hk"
                                                : "hq.rineirong.rineiregu.us",
                                        "lable", new ObjectParams("trade", "zuoduo").getParams());
                                StockQuotesItemHelper.navigateToTradeWithType(dlregu.getDetailedMarket(),dlregu.getInnerCode(),dlregu.getStockCode(),dlregu.getStockName(),0);
                                break;
                        }
                        break;
                    case 1:
                        //资讯
                        MarketDayTradeTopData.DataBean.HotNewsListBean.StockListBean stockListBean = ((MarketDayTradeTopData.DataBean.HotNewsListBean) item).getStockList().get(0);
                        switch (view.getId()){
                            case R.id.market_code:
                                //查看
                                MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.zixun", "label",
                                        new ObjectParams("tradingcode", stockListBean.getStockCode()).getParams());
                                // Product type 1 opens the stock's trade page, with market and
                                // innerCode passed as strings. Type 2 opens futures by contract
                                // code and name. Any other type is only logged.
                                if (1 == stockListBean.getProductType()) {
                                    // 股票
                                    StockQuotesItemHelper.navigateToTrade(
                                            String.valueOf(stockListBean.getMarket()),
                                            String.valueOf(stockListBean.getInnerCode()),
                                            stockListBean.getStockCode(),
                                            stockListBean.getStockName());
                                } else if (2 == stockListBean.getProductType()) {
                                    // 期货
                                    ScreenRouter.openFuturesByName(
                                            stockListBean.getContractCode(),
                                            stockListBean.getContractName());
                                }
                                break;
                            case R.id.market_zuo_duo:
                            case R.id.market_zuo_duo_text:
                                // 做多
                                MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.zixun", "label",
                                        new ObjectParams("trade", "zuoduo").getParams());
                                // Long side: same routing by product type, with trade type 0 for
                                // stocks; futures open the same page as the view button.
                                if (1 == stockListBean.getProductType()) {
                                    // 股票
                                    StockQuotesItemHelper.navigateToTradeWithType(
                                            String.valueOf(stockListBean.getMarket()),
                                            String.valueOf(stockListBean.getInnerCode()),
                                            stockListBean.getStockCode(),
                                            stockListBean.getStockName(),
                                            0);
                                } else if (2 == stockListBean.getProductType()) {
                                    // 期货
                                    ScreenRouter.openFuturesByName(
                                            stockListBean.getContractCode(),
                                            stockListBean.getContractName());
                                }
                                break;
                            case R.id.market_zuo_kong:
                                // 做空
                                MarketKeyUtil.storeValueWithParams(getContext(), "hq.rineirong.zixun", "label",
                                        new ObjectParams("trade", "zuokong").getParams());
                                // Short side: the same routing, with trade type 1 for stocks.
                                if (1 == stockListBean.getProductType()) {
                                    // 股票
                                    StockQuotesItemHelper.navigateToTradeWithType(
                                            String.valueOf(stockListBean.getMarket()),
                                            String.valueOf(stockListBean.getInnerCode()),
                                            stockListBean.getStockCode(),
                                            stockListBean.getStockName(),
                                            1);
                                } else if (2 == stockListBean.getProductType()) {
                                    // 期货
                                    ScreenRouter.openFuturesByName(
                                            stockListBean.getContractCode(),
                                            stockListBean.getContractName());
                                }
                                break;
                        }
                        break;

                }
            }
        });

        // Registers this fragment as the adapter's LoadCallback, so onLoadFinished can reload the
        // data and restart the animation.
        topAdapter.setListener(this);


        //点击搜索
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveNextActivity(LocalSearchActivity2.class, null);
            }
        };
        final View searchBar = view.findViewById(R.id.search_barLayout);

        searchBar.setOnClickListener(onClickListener);
        // Set before the first request so a later first resume knows the views are ready for
        // cached data.
        isInflated = true;
        requestData();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back_relativelayout:
                baseActivity.finish();
                break;
            case R.id.tab_hk:

                // The analytics value is cleared even when HK is already selected; the early
                // return below only skips the reload.
                MarketKeyUtil.clearStoredValue(getContext(), "hq.rineirong.hk");

                //港股tab
                if (marketType == 5) {
                    return;
                }
                marketType = 5;
                tabHk.setSelected(true);
                tabHkIndicator.setSelected(true);
                tabUs.setSelected(false);
                tabUsIndicator.setSelected(false);

                // HK offers no 25x tab, so a 25 multiple carried over from US goes back to 50.
                // etfMode is kept as it was.
                if (dataCount == 25) {
                    dataCount = 50;
                }
                updateTabStyle();
                requestStockRanking();
                break;

            case R.id.tab_us:

                MarketKeyUtil.clearStoredValue(getContext(), "hq.rineirong.us");

                //美股Tab
                if (marketType == 7) {
                    return;
                }
                marketType = 7;
                // ETF mode applies only to HK, so switching to US resets it and shows the 25x tab.
                // dataCount is kept.
                etfMode = 0;
                tabHk.setSelected(false);
                tabHkIndicator.setSelected(false);

                tabUs.setSelected(true);
                tabUsIndicator.setSelected(true);

                tab_25_btn.setVisibility(View.VISIBLE);

                updateTabStyle();

                requestStockRanking();

                break;

            case R.id.tab_50_btn:
                // HK: the first tab means all stocks, so only a switch from ETF mode changes
                // anything. US: it means 50x, so only a switch from 25 reloads. Both paths end at
                // dataCount 50.
                if (marketType == 5) {
                    MarketKeyUtil.clearStoredValue(getContext(), dataCount == 50 ? "hq.rineirong.hk.50x" : "hq.rineirong.hk.25x");
                    if (etfMode == 0) {
                        return;
                    } else {
                        etfMode = 0;
                    }
                } else {
                    MarketKeyUtil.clearStoredValue(getContext(), dataCount == 50 ? "hq.rineirong.us.50x" : "hq.rineirong.us.25x");
                    etfMode = 0;
                    if (dataCount == 50) {
                        return;
                    }
                }

                dataCount = 50;
                updateTabStyle();

                requestStockRanking();
                break;

            case R.id.tab_25_btn:
                // HK: the second tab switches to ETF mode and leaves dataCount alone. US: it sets
                // dataCount to 25 and keeps ETF mode off.
                if (marketType == 5) {
                    if (etfMode == 1) {
                        return;
                    } else {
                        etfMode = 1;
                    }

                    updateTabStyle();
                    MarketKeyUtil.clearStoredValue(getContext(), dataCount == 50 ? "hq.rineirong.hk.50x" : "hq.rineirong.hk.25x");
                } else {
                    MarketKeyUtil.clearStoredValue(getContext(), dataCount == 50 ? "hq.rineirong.us.50x" : "hq.rineirong.us.25x");
                    etfMode = 0;
                    if (dataCount == 25) {
                        return;
                    }

                    dataCount = 25;
                    updateTabStyle();
                }


                requestStockRanking();
                break;

            case R.id.more_stockitem:
                if (marketType == 5) {
                    MarketKeyUtil.clearStoredValue(getContext(), dataCount == 50 ? "hq.rineirong.hk.50x_more" : "hq.rineirong.hk.25x_more");
                } else {
                    MarketKeyUtil.clearStoredValue(getContext(), dataCount == 50 ? "hq.rineirong.us.50x_more" : "hq.rineirong.us.25x_more");
                }

                // Opens the full ranking with the current market, sort field, order and ETF mode;
                // dataCount is not passed.
                DayTradeStockRankActivity.launch(getContext(), marketType, sortField, sortOrder, etfMode);
                break;

            case R.id.more_articel_btn:

                //日内资讯更多
                MarketKeyUtil.clearStoredValue(getContext(), "hq.rineirong.zixun_more");
                // Both more buttons open the same column page using the current entity's column id
                // and do nothing before any entity is shown.
                if (currentEntity != null) {
                    ColumnActivity.start(getContext(), currentEntity.getColumnID());
                }
                break;
            case R.id.more_column_news:
                //日内专栏更多
                MarketKeyUtil.clearStoredValue(getContext(), "hq.rineirong.zhuanlan_more");
                if (currentEntity != null) {
                    ColumnActivity.start(getContext(), currentEntity.getColumnID());
                }
                break;
            case R.id.stock_name_lable_layout:
                //点击字段说明
                MarketKeyUtil.clearStoredValue(getContext(),"hq.rineirong.ziduanshuoming");
                // Opens the field explanation page in WebActivity with a fixed address, a title
                // and type 0.
                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setUrl("https://h5.broker.example/multipage/intraday-explain/index.html");
                requestContext.setTitle("日内融相关字段说明");
                requestContext.setType(0);
                moveNextActivity(WebActivity.class, requestContext);
                break;
            case R.id.stock_max_income_rate_lable_layout:
                // Each header sets its server sort field before reporting and sorting: column 0
                // uses 3, column 1 uses 4 and column 2 uses 2.
                sortField = 3;
                reportSortField();
                sortByColumn(0);
                break;
            case R.id.stock_today_date_layout:
                sortField = 4;
                reportSortField();
                sortByColumn(1);
                break;
            case R.id.stock_today_right_layout:
                sortField = 2;
                reportSortField();
                sortByColumn(2);
                break;
        }
    }

    /**
     * Counterpart of pauseAdapterAnimation, called from onLoadFinished after the reload is
     * started.
     */
    private void resumeAdapterAnimation() {
        if (topAdapter != null) {
            topAdapter.startAnimation();
        }
    }
}
