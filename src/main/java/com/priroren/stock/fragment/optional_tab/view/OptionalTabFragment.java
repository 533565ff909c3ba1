/*
 * Shows the user's watchlist as one tab per stored group, each tab an OptionalFragment in a
 * ViewPager, above a collapsible list of recommended stocks. On resume, loadGroups reads the
 * locally stored groups and rebuilds the fragments and tabTitles lists, setupTabNavigator
 * refreshes the tab strip, the pager adapter is created on the first resume only, and requestData
 * subscribes the presenter. The presenter answers through showGroupDetail. That method merges the
 * server's group list into local storage, reloads groups and tabs, and rebuilds recommendList.
 * Every subscription is kept in the disposables list, which each child page also receives;
 * onFragmentPause pauses the children and disposes all of them. The recommendation list keeps a
 * daily cache of stock codes in config keys stamped with today's compact date, and its expanded or
 * collapsed state is written to a further config key.
 */
package com.priroren.stock.fragment.optional_tab.view;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroren.stock.di.ServiceLocator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean;
import com.priroren.stock.activity.main.fragment.optional.view.GroupManagerActivity;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.optional.request.OptionalApiClient;
import com.priroren.stock.activity.service.OptionService;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.db.group.ActivityHelper;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.optional.view.OptionalFragment;
import com.priroren.stock.fragment.optional_tab.indicator.TabNavigatorAdapter;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.ipo.newstock.activity.ToBuyIPOActivity;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.optional.adapter.OptionalPagerAdapter;
import com.priroren.stock.optional.contract2.OptionalListener;
import com.priroren.stock.optional.tab.contract.OptionalView;
import com.priroren.stock.optional.holder.TextHolder;
import com.priroren.stock.optional.presenter.OptionalPresenter;
import com.priroren.stock.quotes.adapter.HotRecommendAdapter;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.priroren.stock.quotes.model.HotRecommendStock;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.HotStockRecommonView;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockSortUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.anim.AnimUtils;
import com.priroren.stock.util.groupadd.GroupAddHelper;
import com.teldavan.library.utils.OpenAccountUtils;
import com.bramevan.library.utils.ConfigUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Acts as the presenter's view, the tab strip's click target and the listener that child pages
 * call when their group changes.
 */
public class OptionalTabFragment extends BaseLazyLoadFragment implements OptionalView, TabNavigatorAdapter.OnTabClickListener, OptionalFragment.GroupChangeListener   {
    /**
     * Holds one OptionalFragment per visible group; its adapter is attached only once, in
     * onFragmentResume.
     */
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.sldingLayout)
    ConstraintLayout sldingLayout;
    /**
     * Container shown on network failure; the retry button inside it is looked up by id in
     * onViewCreated.
     */
    @BindView(R.id.v_no_net_work)
    View vNoNetWork;
    /**
     * Not bound by annotation because it lives inside vNoNetWork. A click re-runs requestData.
     */
    private AppCompatButton retryButton;
    @BindView(R.id.head_indicator)
    MagicIndicator headerIndicator;
    //热门推荐View
    @BindView(R.id.hot_stock_recommon_view)
    HotStockRecommonView hotStockRecommonView;

    @BindView(R.id.hot_stock_name_tv)
    TextView hotStockNameText; // 标签
    /**
     * Looked up in initHotStockList and rotated by toggleArrowAnimation to show the expanded or
     * collapsed state.
     */
    private ImageView arrowImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshBtn)
    TextView changeHotStockBtn;
    /**
     * Tapping it flips the recommendation list, the arrow and the header together.
     */
    private RelativeLayout toggleLayout;
    @BindView(R.id.hot_stock_title)
    TextView hotTitleText;    // “热门推荐”文字
    @BindView(R.id.top_title)
    TextView topTitleIntro; // 推荐理由

    /**
     * Created in initHotStockList. Index 0 feeds the collapsed header text, and index 3 is read
     * when an IPO-type row is added.
     */
    private HotRecommendAdapter hotStockAdapter;
    @BindView(R.id.ll_addall_mystock_btn)
    LinearLayout ll_addall_mystock_btn;
    @BindView(R.id.v_empty_my_stock)
    View vEmptyMyStock;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.ll_change_recommendation)
    LinearLayout ll_change_recommendation;
    @BindView(R.id.v_optional_tab_top_line)
    View v_optional_tab_top_line;
    //编辑自选
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.tv_hot_recommend)
    TextView tvHotRecommend;
    /**
     * The six stock slots are collected into stockLayouts in onViewCreated. Each slot's tag is
     * read as a StockDataContext when it is clicked.
     */
    @BindView(R.id.stock_layout1)
    RelativeLayout stockLayout1;
    @BindView(R.id.stock_layout2)
    RelativeLayout stockLayout2;
    @BindView(R.id.stock_layout3)
    RelativeLayout stockLayout3;
    @BindView(R.id.stock_layout4)
    RelativeLayout stockLayout4;
    @BindView(R.id.stock_layout5)
    RelativeLayout stockLayout5;
    @BindView(R.id.stock_layout6)
    RelativeLayout stockLayout6;
    @BindView(R.id.tr_stock_bottom)
    TableRow trStockBottom;
    @BindView(R.id.recommand_stock1)
    TextView recommand_stock1;
    @BindView(R.id.recommand_stock2)
    TextView recommand_stock2;
    @BindView(R.id.recommand_stock3)
    TextView recommand_stock3;
    @BindView(R.id.recommand_stock4)
    TextView recommand_stock4;
    @BindView(R.id.recommand_stock5)
    TextView recommand_stock5;
    @BindView(R.id.recommand_stock6)
    TextView recommand_stock6;
    @BindView(R.id.recommand_reason1)
    TextView recommand_reason1;
    @BindView(R.id.recommand_reason2)
    TextView recommand_reason2;
    @BindView(R.id.recommand_reason3)
    TextView recommand_reason3;
    @BindView(R.id.recommand_reason4)
    TextView recommand_reason4;
    @BindView(R.id.recommand_reason5)
    TextView recommand_reason5;
    @BindView(R.id.recommand_reason6)
    TextView recommand_reason6;

    /**
     * These are TextViews, not images. They are gathered into marketImgViews in the same slot
     * order as the other arrays.
     */
    @BindView(R.id.marketImg1)
    TextView marketImg1;
    @BindView(R.id.marketImg2)
    TextView marketImg2;
    @BindView(R.id.marketImg3)
    TextView marketImg3;
    @BindView(R.id.marketImg4)
    TextView marketImg4;
    @BindView(R.id.marketImg5)
    TextView marketImg5;
    @BindView(R.id.marketImg6)
    TextView marketImg6;

    /**
     * Built on the first setupTabNavigator call over the tabTitles list. Later calls only notify
     * commonNavigator.
     */
    private TabNavigatorAdapter tabNavigatorAdapter;
    private OptionalPagerAdapter pagerAdapter;
    private CommonNavigator commonNavigator;

    /**
     * Created lazily and reused, so repeated taps replay the same 0 to 180 degree rotation;
     * collapseAnimator below does the reverse.
     */
    private Animator expandAnimator;

    /**
     * Built once, on the first edit tap while logged out, and then reused for later taps.
     */
    private CommonDialog loginDialog;

    /**
     * Config key under which toggleArrowAnimation stores whether the recommendation list was last
     * opened.
     */
    private final String hotStocksStatusKey = "hotstocks_status";
    private final String hotStocksTimeKey = "hotstockstime"; // 判断缓存是否过期
    private final String hotStocksKey = "hotstocks";   // 自选股代码信息 - ,分割
    private Animator collapseAnimator;

    /**
     * Index i in all four arrays refers to the same slot, 0 to 5. The loops in onViewCreated rely
     * on the arrays having equal lengths.
     */
    private RelativeLayout[] stockLayouts;
    private TextView[] stockNameViews;
    private TextView[] reasonViews;
    private TextView[] marketImgViews;
    //自选
    private PrivacyAgreementService mvsService = ServiceLocator.resolve(PrivacyAgreementService.class);
    /**
     * Used only in showGroupDetail, to copy up/down values from the server's stock list into each
     * group's stored stocks.
     */
    private OptionService optionService = ServiceLocator.resolve(OptionService.class);
    /**
     * The same list object is passed to every OptionalFragment through newInstance.
     * onFragmentPause disposes every entry and empties it.
     */
    private List<DisposableObserver> disposables = new ArrayList<>();
    /**
     * Each observe(0) call returns an observer that requestData adds to disposables.
     */
    private OptionalListener presenter = new OptionalPresenter(this);
    /**
     * Blocks a second add/remove tap on a recommended stock until 500 ms after the toggle result
     * arrives.
     */
    private boolean clickEnabled = true;
    /**
     * Set to false just before leaving for login or account setup. The next onFragmentResume skips
     * the refresh once and sets it back to true.
     */
    private boolean resumeRefresh = true;       //Fragment恢复时是否刷新热门推荐
    /**
     * Source for the add-all button, which splits it into normalStockList, futureStockList and
     * plateStockList.
     */
    private List<StockDataContext> stockList = new ArrayList<>();//传给服务器的stockList
    /**
     * Rebuilt on each showGroupDetail call: stock recommendations first, then futures
     * recommendations.
     */
    private List<StockDataContext> recommendList = new ArrayList<>();//服务器返回推荐的stockList
    /**
     * Scratch lists that are cleared and refilled on every add-all tap.
     */
    private List<StockDataContext> normalStockList=new ArrayList<>();
    private List<StockDataContext> futureStockList=new ArrayList<>();
    private List<StockDataContext> plateStockList=new ArrayList<>();
    /**
     * Local groups sorted by position. showGroupDetail matches server groups against this list by
     * group id.
     */
    private List<GroupItemBean> groupItems = new ArrayList<>();
    /**
     * tabTitles and fragments are filled together in loadGroups, so the title at index i belongs
     * to the page at index i.
     */
    private List<TextHolder> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private boolean firstLoad = true;

    /**
     * When false, the next switchHotStockHeader call skips the MarketKeyUtil call and sets the
     * flag back to true.
     */
    private boolean trackEvent = true;

    /**
     * 设置热门信息
     */
    private void refreshHotStockText() {
        // Only the first row drives the collapsed header. An itemType of 1 shows the fixed new-IPO
        // label in place of the row's own title.
        HotRecommendStock hotRecommendStock = hotStockAdapter.getItem(0);
        if (hotRecommendStock != null) {
            hotStockNameText.setText(hotRecommendStock.getStockname());
            if (hotRecommendStock.getItemType() == 1) {
                topTitleIntro.setText("今日打新新股");
            } else {
                topTitleIntro.setText(hotRecommendStock.getTitle());
            }
        }
    }

    /**
     * 设置热门推荐的收起和展开icon
     * @param open 打开还是关闭
     */
    private void toggleArrowAnimation(boolean open) {
        // Opening rotates the arrow 0 to 180 degrees and closing rotates it back. The state is
        // saved under hotStocksStatusKey in both cases.
        if (open) {
            if (expandAnimator == null) {
                expandAnimator = AnimUtils.rotate(arrowImage, 0f, 180f);
            }
            expandAnimator.start();
        } else {
            if (collapseAnimator == null) {
                collapseAnimator = AnimUtils.rotate(arrowImage, 180f, 0f);
            }
            collapseAnimator.start();
        }

        // 存储当前状态
        ConfigUtils.putBoolean(baseActivity, hotStocksStatusKey, open);
    } // end of toggleArrowAnimation

    /**
     * 控制热门推荐UI显示和点击刷新
     * @param b  是否在显示热门推荐UI
     */
    private void switchHotStockHeader(boolean b) {
        // Expanded (b true) shows the section title and the change button and hides the first
        // stock's name and reason. Collapsed shows the reverse. Each view is checked for null on
        // its own, so a missing view does not stop the others from changing.
        if (b) {
            if (hotTitleText != null) {
                hotTitleText.setVisibility(View.VISIBLE);
            }

            if (hotStockNameText != null) {
                hotStockNameText.setVisibility(View.GONE);
            }

            if (changeHotStockBtn != null) {
                changeHotStockBtn.setVisibility(View.VISIBLE);
            }

            if (topTitleIntro != null) {
                topTitleIntro.setVisibility(View.GONE);
            }
        } else {
            if (hotTitleText != null) {
                hotTitleText.setVisibility(View.GONE);
            }

            if (hotStockNameText != null) {
                hotStockNameText.setVisibility(View.VISIBLE);
            }

            if (changeHotStockBtn != null) {
                changeHotStockBtn.setVisibility(View.GONE);
            }

            if (topTitleIntro != null) {
                topTitleIntro.setVisibility(View.VISIBLE);
            }
        }

        if (trackEvent) {
            // Passes an open key or a close key depending on b, unless trackEvent suppressed this
            // one call.
            MarketKeyUtil.clearStoredValue(getContext(), b ? "hq.zixuan.hot.open" : "hq.zixuan.hot.close");
        } else {
            trackEvent = true;
        }
    }

    /**
     * A page added, removed or renamed a group: the group tabs are requested again.
     */
    @Override
    public void onGroupChanged() {
        requestData();
    }

    /**
     * Public entry point, also used as the callback after account config loads at 794. It ends in
     * tryOpenSecuritiesPage.
     */
    public void reloadHotStocks() {
        refreshHotStocks();
    }

    private void refreshHotStocks() {
        // The boolean result of tryOpenSecuritiesPage is not used here.
        tryOpenSecuritiesPage();
    }

    /**
     * Empty implementation of the OptionalView callback.
     */
    @Override
    public void updateViewData(int type, String id, String title) {
    }

    @Override
    public void onComplete2() {
        // Presenter callback that starts another group request at once.
        requestData();
    }

    @Override
    public void onRequestError(int tag, int option) {
        // On error only the loading view is hidden. The tabs and pages keep whatever they last
        // showed.
        hideLoading6();
    }

    private void hideLoading6() {
        // Returns quietly when the view is not bound, so callers need no check of their own.
        if (vLoading == null) {
            return;
        }
        vLoading.setVisibility(View.GONE);
    }

    public void onRetry() {
        // Public retry entry that repeats the same request as the network retry button.
        requestData();
    }

    /**
     * 获取缓存并判断是否过期，过期则返回null，否则返回缓存值
     * @return 缓存值
     */
    private String readCachedHotStocks() {
        // The cache is valid only on the day it was stamped. If the stamp equals today's compact
        // date, the stored code list is returned. If the stamp is another non-empty date, both
        // keys are blanked and null is returned. If there is no stamp, null is returned without
        // any write.
        String savedDate = ConfigUtils.getString(baseActivity, hotStocksTimeKey);
        if (!TextUtils.isEmpty(savedDate)) {
            if (savedDate.equals(StringUtil.getTodayDateCompact())) {
                String hotStocks = ConfigUtils.getString(baseActivity, hotStocksKey);
                return hotStocks;
            } else {
                ConfigUtils.putString(baseActivity, hotStocksTimeKey, "");
                ConfigUtils.putString(baseActivity, hotStocksKey, "");
            }
        }

        return null;
    }

    /**
     * Synchronized so that two callers cannot interleave the clear-and-refill of the shared
     * fragments and tabTitles lists.
     */
    private synchronized void loadGroups() {
        groupItems = StockUtils.loadAllGroups();
        // A null result from StockUtils is turned into an empty list, so the code below always has
        // a list to read.
        if (groupItems == null) {
            groupItems = new ArrayList<>();
        }
        StockSortUtils.sortGroupsByPosition(groupItems);
        if (!StringUtil.isListEmpty(groupItems)) {
            hideLoading6();
            int size = groupItems.size();
            // Pages are rebuilt only when StockSortUtils reports that the current fragments no
            // longer match the groups. Otherwise the existing pages are kept.
            if (StockSortUtils.needsGroupRefresh(fragments, groupItems)) {
                fragments.clear();
                tabTitles.clear();

                for (int i = 0; i < size; i++) {
                    GroupItemBean item = groupItems.get(i);
                    if (item.getIsVisible()) {
                        // A logged-out user never gets a tab for the group whose name equals this
                        // fixed label. Pager positions can therefore differ from indexes in
                        // groupItems.
                        if (!UserSession.isLoggedIn() && TextUtils.equals("持仓", item.getName())) {
                            continue;
                        }
                        TextHolder holder = new TextHolder();
                        holder.setText(item.getName());
                        if (TextUtils.equals("全部", item.getName())) {
                            // Only the group matching the second fixed name refreshes the global
                            // inner-code map that OptionalStockManager exposes.
                            saveOptionalMap(item.getOptionalList());
                        }
                        tabTitles.add(holder);
                        // Each page gets its group freshly queried by id, plus the shared
                        // disposables list.
                        OptionalFragment optionalFragment = OptionalFragment.newInstance(StockUtils.queryGroupItem(item.getGroupId()), disposables);
                        optionalFragment.setGroupChangeListener(this);
                        fragments.add(optionalFragment);
                    }
                }
            }
            // On the very first resume pagerAdapter is still null. The fragments list reaches the
            // pager later, through the adapter's constructor at 910.
            if (pagerAdapter != null) {
                pagerAdapter.setFragments(fragments);
            }
        } else {
            // With no groups at all, every tab and page is removed and the pager is handed the
            // empty list.
            fragments.clear();
            tabTitles.clear();
            if (pagerAdapter != null) {
                pagerAdapter.setFragments(fragments);
            }
        }
    }

    /**
     * 初始化热门推荐列表
     */
    private void initHotStockList(View containerView) {

        // These two views are looked up by id rather than bound, and arrowImage must be set before
        // any toggle animation runs.
        toggleLayout = containerView.findViewById(R.id.rl_toggle);
        arrowImage = containerView.findViewById(R.id.flod_img);

        // 禁止纵向滚动
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        hotStockAdapter = new HotRecommendAdapter();
        recyclerView.setAdapter(hotStockAdapter);

        changeHotStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MarketKeyUtil.clearStoredValue(getContext(), "hq.zixuan.hot.change");
                // With true, saveHotStockCodes only runs the daily cache check and returns.
                saveHotStockCodes(true);
            }
        });

        hotStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Rows with itemType 1 open the stock page through openStockQuiet, with a
                    // market id derived from the market as text. All other rows go to the trade
                    // screen. Any exception is printed, so a bad row does not crash the click.
                    HotRecommendStock item = (HotRecommendStock) adapter.getItem(position);
                    if (item == null) {
                        return;
                    }

                    if (item.getItemType() == 1) {
                        ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(String.format("%s", item.getMarket())),
                                item.getInnercode(), item.getStockcode(), item.getStockname(), item.getMarket(), "0");
                    } else {
                        StockQuotesItemHelper.navigateToTrade(
                                item.getMarket(), item.getInnercode(),
                                item.getStockcode(), item.getStockname());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        hotStockAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onHotStockChildClick(adapter, view, position);
        });

        toggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recyclerView可见性
                if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                    setRecyclerVisible(false);
                    // 箭头方向
                    toggleArrowAnimation(false);
                    // 热门头部
                    switchHotStockHeader(false);
                } else {
                    setRecyclerVisible(true);
                    // 箭头方向
                    toggleArrowAnimation(true);
                    // 热门头部
                    switchHotStockHeader(true);
                }
            }
        });
    }

    private void saveOptionalMap(List<OptionalBean> items) {
        // A null or empty list leaves the existing map untouched instead of clearing it. If two
        // entries share an inner code, the later one overwrites the earlier.
        if (!StringUtil.isListEmpty(items)) {
            OptionalStockManager.optionalCodeMap.clear();
            int size = items.size();

            for (int i = 0; i < size; i++) {
                OptionalBean group = items.get(i);
                OptionalStockManager.optionalCodeMap.put(group.getInnerCode(), group);
            }
        }
    }

    /**
     * On the first call the adapter is built over tabTitles, made to call back onTabSelected, and
     * attached to the indicator. Later calls rely on tabTitles having been refilled in place by
     * loadGroups.
     */
    private void setupTabNavigator() {
        //设置Navigator
        if (tabNavigatorAdapter == null) {
            tabNavigatorAdapter  = new TabNavigatorAdapter(tabTitles);
            tabNavigatorAdapter.setNormal(true);
            tabNavigatorAdapter.setOnTabClickListener(this);

            commonNavigator = new CommonNavigator(baseActivity);
            commonNavigator.setAdapter(tabNavigatorAdapter);
            headerIndicator.setNavigator(commonNavigator);
        } else {
            commonNavigator.notifyDataSetChanged();
        }
    }

    /**
     * Registered only once, when the pager adapter is first created in onFragmentResume.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With true this only expires a stale hot-stock cache. It does not rebuild anything.
            saveHotStockCodes(true);

            // 切换tab时隐藏推荐股
            if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                // Switching tabs collapses the list and its arrow, but the header views are left
                // as they were.
                setRecyclerVisible(false);
                // 箭头方向
                toggleArrowAnimation(false);
            }

            // Assumes pager positions match the order of the fragments list and that every page is
            // an OptionalFragment. A page is refreshed only once it reports isReady.
            OptionalFragment fragment = (OptionalFragment) fragments.get(position);
            if (fragment != null && fragment.isReady()) {
                fragment.requestData();
            }

            // Only the first four positions pass a key; any later position passes none.
            switch (position) {
                case 0:
                    MarketKeyUtil.clearStoredValue(getContext(), "hq.zixuan.all");
                    break;

                case 1:
                    MarketKeyUtil.clearStoredValue(getContext(), "hq.zixuan.hk");
                    break;

                case 2:
                    MarketKeyUtil.clearStoredValue(getContext(), "hq.zixuan.us");
                    break;

                case 3:
                    MarketKeyUtil.clearStoredValue(getContext(), "hq.zixuan.hushen");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    } // end of PageChangeListener

    /**
     * 自选图标点击
     */
    @OnClick({R.id.iv_edit, R.id.ll_addall_mystock_btn, R.id.ll_change_recommendation})
    public void onViewClick(View view) {
        int id1 = view.getId();
        // iv_edit, the add-all button and the change-recommendation button are all bound through
        // @OnClick and routed here.
        if (id1 == R.id.ll_addall_mystock_btn) {
            // Example: entries A (plain stock), B (getIsFutures 1) and C (plate) give one code in
            // each list. The futures test runs first, so an entry that is both futures and plate
            // counts as futures.
            normalStockList.clear();
            futureStockList.clear();
            plateStockList.clear();
            for (int i = 0; i < this.stockList.size(); i++) {
                StockDataContext dataContext = this.stockList.get(i);
                if (dataContext.getIsFutures() == 1) {
                    futureStockList.add(dataContext);
                }else if (dataContext.isPlate()){
                    plateStockList.add(dataContext);
                } else {
                    normalStockList.add(dataContext);
                }
            }
            // All three code lists go out in one call. Success triggers a new group request, and
            // errors are ignored.
            OptionalApiClient.addOptional(OptionalStockManager.joinStockCodes(normalStockList), OptionalStockManager.joinStockCodes(futureStockList), OptionalStockManager.joinStockCodes(plateStockList), new BaseApiObserver<String>() {
                @Override
                public void handleError(Throwable e) {
                }

                @Override
                public void onSuccess(String s) {
                    requestData();
                }
            });
        } else if (id1 == R.id.ll_change_recommendation) {
            ScreenRouter.requestUserFragment(UserSession.getUserId(), 0, false);
        } else if (id1 == R.id.iv_edit) {
            // A logged-out user gets the login prompt, while a logged-in user goes straight to
            // group management.
            if (!UserSession.isLoggedIn()) {
                if (null == loginDialog) {
                    TextView contentTv = new TextView(baseActivity);
                    // The text colour is picked once, from day or night mode at the time the
                    // dialog is first built.
                    contentTv.setTextColor(StockUtils.getColorById(
                            MyApplicationLike.isDayMode() ? R.color.c_242736 : R.color.c_ffffff));
                    contentTv.setText("编辑自选需要登录账号");
                    contentTv.setPadding(0, 0, 0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(18));
                    contentTv.setGravity(Gravity.CENTER);
                    contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    ConstraintLayout.LayoutParams contentParams =
                            new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentTv.setLayoutParams(contentParams);

                    loginDialog = new CommonDialog.CommonDialogBuilder(baseActivity)
                            .setRadius(8)
                            .setRightButton("去登录", new CommonDialog.ButtonCallback() {
                                @Override
                                public boolean onClick() {
                                    // Returning true from the button callback follows
                                    // CommonDialog's contract, which is not shown here.
                                    ScreenRouter.openLoginPage();
                                    return true;
                                }
                            })
                            .setTitle("温馨提示", true)
                            .setContentView(contentTv)
                            .build();
                }
                // The dialog is shown only while the host activity is neither destroyed nor
                // finishing.
                if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
                    loginDialog.show();
                }
            } else {
                GroupManagerActivity.start(baseActivity);

            }
        }
    }

    @Override
    protected void initView(View rootView) {
        initHotStockList(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.optional_tab_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        retryButton = vNoNetWork.findViewById(R.id.retryTV);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });

        stockLayouts = new RelativeLayout[]{stockLayout1, stockLayout2, stockLayout3, stockLayout4, stockLayout5, stockLayout6};
        stockNameViews = new TextView[]{
                recommand_stock1, recommand_stock2, recommand_stock3, recommand_stock4, recommand_stock5, recommand_stock6
        };
        reasonViews = new TextView[]{
                recommand_reason1, recommand_reason2, recommand_reason3, recommand_reason4, recommand_reason5, recommand_reason6
        };
        marketImgViews = new TextView[]{
                marketImg1, marketImg2, marketImg3, marketImg4, marketImg5, marketImg6
        };

        for (int i = 0; i < stockLayouts.length; i++) {
            // The loop index is copied into a final local so each listener reads its own slot.
            final int index = i;
            stockLayouts[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StockDataContext stockDataContext = (StockDataContext)stockLayouts[index].getTag();
                    // A non-empty contract code opens the futures page by contract name. Otherwise
                    // a stock page opens, with its market id derived from the stock market as
                    // text.
                    if (!TextUtils.isEmpty(stockDataContext.getContractcode())) {
                        ScreenRouter.openFuturesByName(stockDataContext.getContractcode(), stockDataContext.getContractname());

                    } else {
                        ScreenRouter.openStockIfValid(
                                StockMarketUtil.getMarketCodeId(String.valueOf(stockDataContext.getStockMarket())),
                                stockDataContext.getInnerCode(), stockDataContext.getStockCode(),
                                stockDataContext.getStockName(), stockDataContext.getStockMarket());
                    }

                }
            });
        }
        //针对HUAWEI VNS-AL00 有虚拟按键时调整布局
        try {
            TableLayout.LayoutParams layoutParams = (TableLayout.LayoutParams) trStockBottom.getLayoutParams();
            LinearLayout.LayoutParams changeLayoutParam = (LinearLayout.LayoutParams) ll_change_recommendation.getLayoutParams();
            // One specific device model that shows a navigation bar gets tighter margins (12 and
            // 10 dp) and smaller text (14 and 10 sp). Every other device gets 24 and 16 dp with 16
            // and 12 sp. The headline is 20 sp in both cases.
            if (Build.MODEL.equals("HUAWEI VNS-AL00") && ScreenUtils.hasNavigationBar(baseActivity)) {
                layoutParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12);
                changeLayoutParam.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10);
                for (int i = 0; i < stockNameViews.length; i++) {
                    stockNameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    reasonViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }
                tvHotRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else {
                layoutParams.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(24);
                changeLayoutParam.topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16);
                for (int i = 0; i < stockNameViews.length; i++) {
                    stockNameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    reasonViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                tvHotRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
            // Setting the changed parameters back applies the new margins. If either cast above
            // fails, the exception is printed and both views keep their layout.
            trStockBottom.setLayoutParams(layoutParams);
            ll_change_recommendation.setLayoutParams(changeLayoutParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGroupDetail(OptionalGroupDetailBean.DataBean dataBean) {
        hideLoading6();
        if (!StringUtil.isListEmpty(dataBean.getGroupList())) {
            List<GroupInfoBean.DataBean.ListBean> groupInfoList = dataBean.getGroupList();
            // With local groups, each local group is saved at its own index i. A match on the
            // server keeps the server name, visibility and system flag. With no match the group is
            // saved with an empty name and marked not visible. Example: local g5 and g7 with only
            // g7 on the server gives g5 at 0 hidden and g7 at 1 visible.
            if (!StringUtil.isListEmpty(groupItems)) {
                for (int i = 0, size = groupItems.size(); i < size; i++) {
                    GroupItemBean groupItemBean = groupItems.get(i);    //数据库分组列表
                    int localGroupId = groupItemBean.getGroupId();
                    GroupInfoBean.DataBean.ListBean dataBeanUser = StockUtils.findGroupInfo(groupInfoList, groupItemBean.getGroupId()); //请求服务器列表
                    List<OptionalBean> optionalBeans = null;
                    try {
                        GroupItemBean newsItemBean =
                                StockUtils.queryGroupItem(localGroupId);
                        optionalBeans = newsItemBean.getOptionalList();
                        // Up/down values are copied only in this local-group branch. If the lookup
                        // or the copy throws, the group is saved with whatever optionalBeans held
                        // by then.
                        optionService.fillUpdownFromStocks(dataBean.getUserOptional().getList(), optionalBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (dataBeanUser == null) {
                        ActivityHelper.getInstance().saveGroup(
                                localGroupId, i, "", groupItemBean.getCount(),
                                false, false, optionalBeans);
                    } else {
                        ActivityHelper.getInstance().saveGroup(
                                localGroupId, i, dataBeanUser.getGroupName(),
                                groupItemBean.getCount(), true,
                                dataBeanUser.getIsSystem() == 1, optionalBeans);
                    }
                }
            } else {
                // With no local groups, the server list is stored in its own order, using the
                // server's names and counts.
                for (int i = 0, size = groupInfoList.size(); i < size; i++) {
                    GroupInfoBean.DataBean.ListBean dataBeanUser = groupInfoList.get(i);
                    int localGroupId = dataBeanUser.getGroupId();
                    List<OptionalBean> optionalBeans = null;
                    try {
                        GroupItemBean newsItemBean = StockUtils.queryGroupItem(localGroupId);
                        optionalBeans = newsItemBean.getOptionalList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ActivityHelper.getInstance().saveGroup(
                            localGroupId, i, dataBeanUser.getGroupName(), dataBeanUser.getCount(),
                            true, dataBeanUser.getIsSystem() == 1, optionalBeans);
                }
            }
            // Reload and tab refresh happen only when the server sent at least one group.
            loadGroups();
            setupTabNavigator();
        }

        // The recommendation list is cleared on every call, even when the server sent no groups.
        recommendList.clear();
        // Stock and futures recommendations are each added when non-empty.
        if (dataBean.getUserOptional() != null) {
            if (!StringUtil.isListEmpty(dataBean.getUserOptional().getRecommends())) {
                recommendList.addAll(dataBean.getUserOptional().getRecommends());
            }
            if (!StringUtil.isListEmpty(dataBean.getUserOptional().getFuturerecommands())) {
                recommendList.addAll(dataBean.getUserOptional().getFuturerecommands());
            }
        }
        recommendList.isEmpty();
        // The content views are shown on every call. INVISIBLE keeps the recommendation view's
        // space in the layout while hiding it.
        vpContent.setVisibility(View.VISIBLE);
        headerIndicator.setVisibility(View.VISIBLE);
        hotStockRecommonView.setVisibility(View.INVISIBLE);
        v_optional_tab_top_line.setVisibility(View.VISIBLE);
        iv_edit.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestData() {
        // Each call adds one more observer. The list grows until onFragmentPause disposes and
        // clears it.
        disposables.add(presenter.observe(0));
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }

    /**
     * 处理热门推荐列表中的小icon
     */
    private void onHotStockChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The refBtn child starts an IPO purchase. Any other child toggles the stock in the
        // watchlist.
        if (view.getId() == R.id.refBtn) {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.zixuan.hot.rengou");
            // 跳转后返回时不刷新热门推荐
            if (UserSession.needLogin(getContext())) {
                resumeRefresh = false;
                return;
            }
            if (OpenAccountUtils.needOpenAccount(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                // If the securities page cannot be opened, account config is loaded and
                // reloadHotStocks tries again once it arrives. Both paths return without starting
                // the purchase.
                if (!tryOpenSecuritiesPage()) {
                    resumeRefresh = false;
                    ScreenRouter.loadAccountConfig(() -> reloadHotStocks());
                }
                return;
            }
            HotRecommendStock item = hotStockAdapter.getItem(position);
            if (item == null) {
                return;
            }
            ToBuyIPOActivity.start(baseActivity, item.getMarket(), item.getStockcode(), item.getStockname());
        } else {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.zixuan.hot.add");

            // Reaching 810 locks clicks. Only the 500 ms delayed posts inside onToggled unlock
            // them again.
            if (!clickEnabled) {
                return;
            }

            clickEnabled = false;

            final HotRecommendStock stock = hotStockAdapter.getItem(position);
            if (stock != null) {

                // The host activity must be a SystemBasicActivity for this cast to succeed.
                OptionalStockManager.toggleOptionalWithListener(stock.getInnercode(), stock.getMarket(),
                        (SystemBasicActivity) getActivity(), new OptionalStockManager.ToggleListener() {
                            @Override
                            public void onToggled(boolean currentStatus) {
                                // 关闭自选股, 后面的逻辑不需要走
                                if (!currentStatus) {
                                    recyclerView.postDelayed(() -> resetClickEnabled(), 500);

                                    // 下面处理新的自选代码
                                } else {
                                    // The fourth item is where the next stock is taken from after
                                    // an IPO-type item is added. That path also re-enables
                                    // clicks after a delay.
                                    HotRecommendStock asstat = hotStockAdapter.getItem(3);

                                    // When the tapped row is IPO-type and a fourth row exists,
                                    // that row's code is appended to the daily cache and no row is
                                    // removed. Otherwise the tapped row itself is removed.
                                    if (asstat != null && stock.getItemType() == 1) {
                                        saveHotStockCode(asstat.getInnercode());
                                    } else {
                                        // 裁剪列表
                                        hotStockAdapter.remove(position);

                                        // Example: six rows, tap a normal row, five remain and
                                        // nothing is saved. A second such tap leaves four, and
                                        // saveHotStockCodes(false) runs.
                                        if (hotStockAdapter.getItemCount() <= 4) {
                                            saveHotStockCodes(false);
                                        }
                                    }
                                    recyclerView.postDelayed(() -> resetClickEnabled(), 500);

                                    // When the first row was replaced or removed, the collapsed
                                    // header is refreshed to show the new first row.
                                    if (position == 0) {
                                        refreshHotStockText();
                                    }
                                }
                            }

                            private void resetClickEnabled() {
                                clickEnabled = true;
                            }


                        }, new BaseApiObserver<String>() {
                            @Override
                            public void handleError(Throwable e) {
                            }

                            @Override
                            public void onSuccess(String s) {
                                OptionalBean addBean = new OptionalBean();
                                addBean.setInnerCode(stock.getInnercode());
                                // The new entry carries only the inner code and a future flag of
                                // 2, which is all the add-tip dialog receives.
                                addBean.setIsFuture(2);
                                GroupAddHelper.showAddTipWithCallback(baseActivity, addBean, new GroupAddHelper.AddCallback() {
                                    @Override
                                    public void onSuccess() {
                                        //保存用户选择的分组，请求自选列表接口
                                        requestData();
                                    }

                                    @Override
                                    public void onFailure() {


                                    }
                                });
                                // Every child page that reports isReady is asked to reload, so the
                                // added stock shows without waiting for the user's group choice.
                                if (pagerAdapter != null) {
                                    List<Fragment> fragmentList = pagerAdapter.getFragments();
                                    if (!StringUtil.isListEmpty(fragmentList)) {
                                        for (int i = 0, size = fragmentList.size(); i < size; i++) {
                                            if (fragmentList.get(i) instanceof OptionalFragment) {
                                                OptionalFragment fragment = (OptionalFragment) fragmentList.get(i);
                                                if (fragment.isReady()) {
                                                    fragment.requestData();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * 当发生切换到前台等操作时执行该函数
     */
    @Override
    public void onFragmentResume() {
        // The order matters. loadGroups fills fragments and tabTitles before the tab strip is
        // refreshed and before the adapter is built from fragments.
        super.onFragmentResume();

        // The flag is consumed here: one skipped refresh, then normal behaviour resumes.
        if (resumeRefresh) {
            saveHotStockCodes(true);
        } else {
            resumeRefresh = true;
        }
        loadGroups();
        setupTabNavigator();
        if (pagerAdapter == null) {
            pagerAdapter = new OptionalPagerAdapter(getChildFragmentManager(), fragments);
            vpContent.setAdapter(pagerAdapter);
            // A limit of 20 keeps up to 20 pages on each side of the current one alive, so
            // switching tabs does not recreate groups.
            vpContent.setOffscreenPageLimit(20);
            vpContent.addOnPageChangeListener(new PageChangeListener());
            // Links the indicator to the pager's scroll and selection, alongside the tab-click
            // path through onTabSelected.
            ViewPagerHelper.bind(headerIndicator, vpContent);
        }
        requestData();

    }

    @Override
    public void onFragmentPause() {
        // Child refresh is paused only after the pager adapter exists, meaning after the first
        // resume.
        super.onFragmentPause();

        if (pagerAdapter != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof OptionalFragment) {
                    OptionalFragment fragment = (OptionalFragment) fragments.get(i);
                    fragment.pauseRefresh();
                }
            }
        }
        // Disposes every observer in the shared list, including those added by requestData, and
        // then empties it.
        if (!StringUtil.isListEmpty(disposables)) {
            for (int i = 0, size = disposables.size(); i < size; i++) {
                disposables.get(i).dispose();
            }
            disposables.clear();
        }
    }

    /**
     * 处理热门推荐自选股数据
     */
    private void saveHotStockCodes(final boolean revertAssert) {
        // Returns at once if the list was never initialised.
        if (hotStockAdapter == null) {
            return;
        }

        // Run for its side effect: a stamp from an earlier day blanks both cache keys.
        readCachedHotStocks();

        // 热门推荐数据
        List<HotRecommendStock> hotRecommendStockList = hotStockAdapter.getData();

        // 空数据或revertAssert为true时不处理
        if (StringUtil.isListEmpty(hotRecommendStockList) || revertAssert) {
            return;
        }

        // 当前自选股代码列表
        int count = hotRecommendStockList.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (hotRecommendStockList.get(i).getItemType() == 2) {
                sb.append(hotRecommendStockList.get(i).getInnercode());
                if (i != count - 1) {
                    sb.append(",");
                }
            }
        }

        sb.toString();
    }

    /**
     * 存储新增的自选股代码
     * @param code 自选股代码
     */
    private void saveHotStockCode(String code) {
        // 如果代码为空，则不处理
        if (TextUtils.isEmpty(code)) {
            return;
        }

        ConfigUtils.putString(baseActivity, hotStocksTimeKey, StringUtil.getTodayDateCompact());
        // 需要追加代码
        String cachedStocks = ConfigUtils.getString(getContext(), hotStocksKey);
        if (!TextUtils.isEmpty(cachedStocks)) {
            code = cachedStocks + "," + code;
        }
        ConfigUtils.putString(baseActivity, hotStocksKey, code);
    }


    /**
     * 已配置证券页面地址时跳转
     * @return 是否已跳转
     */
    private boolean tryOpenSecuritiesPage() {
        // Returns true only when the account config exists and has a non-empty securities page
        // URL. Otherwise nothing opens and callers handle the fallback.
        if (MyApplicationLike.getInstance().accountH5ConfigData != null
                && !TextUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {
            ScreenRouter.openSecuritiesPage();
            return true;
        }

        return false;
    }

    /**
     * 设置热门推荐列表可见性
     * @param b 热门推荐列表可见性标志
     */
    private void setRecyclerVisible(boolean b) {
        if (recyclerView == null) {
            return;
        }

        // The list is shown only when asked for and the adapter has rows. Any other case hides it
        // with GONE, which frees its space.
        if (b && hotStockAdapter != null && !StringUtil.isListEmpty((hotStockAdapter.getData()))) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(int index) {
        // Tab indexes follow tabTitles, which lines up with fragments, so the index selects the
        // matching page.
        if (vpContent != null) {
            vpContent.setCurrentItem(index);
        }
    }
}
