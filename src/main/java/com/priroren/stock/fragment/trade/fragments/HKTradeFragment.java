/*
 * Builds and refreshes a foreign-stock trading account screen. It sends account (533), position
 * (224) and user-info (832) requests through the base class's request cache, plus a separate Rx
 * call for condition orders. Responses come back through updateViewData and fill the asset grid,
 * the give-position list, the safe-account warning and four pager pages: day positions, positions,
 * orders and conditions. Each tab title carries a count. onFirstVisible must bind the views,
 * pager, popup and data binding before the handlers and click paths that use them run. The chosen
 * currency is an index into parallel name and code arrays and is saved through
 * ForeignTradeManager. firstLoad and pendingEntrustTab decide which page is selected on the first
 * position load.
 */
package com.priroren.stock.fragment.trade.fragments;

import com.priroren.stock.fragment.trade.AccountFunctionMoreActivity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.activity.main.fragment.riskmanage.view.RiskManageActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity;
import com.priroren.stock.activity.pager.TradeForeignTriggerOrderActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.pager.yl.TradeEntrustRecordListYLActivity;
import com.priroren.stock.activity.viewmodel.YlAccountViewModel;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.data.entity.AssetBottomData;
import com.priroren.stock.data.entity.ConditionRecordAccountYLBean;
import com.priroren.stock.data.entity.ConditionStock;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.EntrustStockTitleBean;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.GivePositionListBean;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.NewConditionStockTitleBean;
import com.priroren.stock.data.entity.OldConditionStockTitleBean;
import com.priroren.stock.data.entity.StockAccessData;
import com.priroren.stock.data.entity.StockAccountIconJumpData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.databinding.FragmentHkPositionLayoutBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DaySettingActivity;
import com.priroren.stock.fragment.daytrade.DayTradePlaceholder;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.ConditionTradeYLActivity;
import com.priroren.stock.futures.trade.detail.view.AccountOpenDialog;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.ui.adapter.AssetBottomAdapter;
import com.priroren.stock.ui.adapter.GivePositionAdapter;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.activity.PreDeductibleFeeActivity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.live.callback.DayTradeShareListener;
import com.priroren.stock.statement.activity.DailyStatementActivity;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DayTradeShareListener so the day-position page can ask this fragment to open the
 * share dialog for a day-trade entry.
 */
public class HKTradeFragment extends BaseLazyLoadFragment implements DayTradeShareListener {
    /**
     * The view model is resolved lazily on the first getValue call. It is shared by the data
     * binding, the LiveData observers and every handler that publishes account data, asset state
     * or the currency name.
     */
    private Lazy<YlAccountViewModel> ylAccountViewModel = KotlinBridgeKt.ylAccountViewModel(this);

    /**
     * 是否从港股交易页面进入
     */
    private boolean isFromHkTradeActivity;
    AssetBottomAdapter capitalGridAdapter;
    RecyclerView gridRecycler;
    /**
     * Passed to the asset grid adapter as its starting (empty) list. Later data reaches the
     * adapter through updateData, not through this list.
     */
    List<AssetBottomData> assetBottomList = new ArrayList<>();
    /**
     * Starts empty. updateGivePosition replaces it with the snapshot's list on each account
     * response.
     */
    List<GivePositionListBean> givePositionList = new ArrayList<>();
    /**
     * Latest parsed condition-record data. updateConditionList edits its order list in place,
     * removing rows it added earlier and appending a history row.
     */
    private ConditionRecordAccountYLBean.DataBean conditionRecordData;
    private LinearLayout givePositionContainer;
    private RecyclerView givePositionRecycler;
    private GivePositionAdapter givePositionAdapter;
    private TextView giveTimeText;
    private View giveTimeDivider;
    /**
     * Parallel to currencyCodes. Index 0, 1 and 2 map to the HKD, USD and CNY tabs that
     * selectCurrency highlights.
     */
    private String[] currencyNames = {"港币", "美元", "人民币"};
    private String[] currencyCodes = {"HKD", "USD", "CNY"};
    /**
     * Index into both currency arrays. It is read back from saved preferences in initCurrencyPopup
     * and changed only through selectCurrency.
     */
    private int currencyIndex = 0;
    private LinearLayout positionLayout;
    private LinearLayout positionGroupLayout;
    private TextView titleText;
    private CountdownView countdownView;
    /**
     * Data from the position response (224). It feeds the pages and supplies the old-version
     * condition list.
     */
    private ForeignAccountAllData accountData;
    /**
     * Filled with four titles by initViewPager. Slots 0 to 3 match the pager pages and are
     * overwritten with counts after each load.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private TextView availableText;
    private TextView marketValueText;
    private TextView profitText;
    private ImageView closeImage;
    NetworkOutageView networkOutageView;
    /**
     * The four page fields start as the instances built in initViewPager. instantiateItem replaces
     * them when the pager supplies restored instances.
     */
    private HKDayPositionTreasureFragment dayPositionFragment;
    private HKPositionTreasureFragment positionFragment;
    private AccounHKUSEntrustFragment entrustFragment;
    private AccounHKUSConditionFragment conditionFragment;

    /**
     * usd兑换cny汇率
     */
    private double usdToCny;
    /**
     * usd兑换hkd汇率
     */
    private double usdToHkd;
    private PopupWindow currencyPopup;
    private TextView cnyTab;
    private TextView usdTab;
    private TextView hkdTab;
    /**
     * Stays true until the first position response calls setInitialTab. It also tells the tips
     * helper to show the first-load spinner, and it makes the sticky event defer its page switch.
     */
    private boolean firstLoad = true;
    private TextView assetLevelText;
    private ImageView assetLevelIcon;

    /**
     * 资金相关列表
     */
    private RecyclerView stockAccessRecycler;
    private StockAccessAdapter stockAccessAdapter;

    private TextView safeAccountWarnText;
    private LinearLayout safeAccountWarnLayout;
    private LinearLayout assetExplainLayout;

    /**
     * Data from the account response (533). It drives the warnings, the give positions, the
     * exchange rates and the click targets, and it is kept apart from accountData, which comes
     * from 224.
     */
    private ForeignAccountAllData accountSnapshot;
    private FixHeightViewPager contentPager;
    private TabSegment tabSegment;
    private SmartRefreshLayout refreshLayout;
    private ArrayList<Fragment> pagerFragments;
    /**
     * Sum of new and old condition orders last written into tab 3. Comparing against it skips
     * redundant tab-title refreshes.
     */
    private int conditionCount = 0;
    //安全账户提示动画
    private Animation safeWarnAnimation;
    //保证全账户提示框是否执行过动画（在页面生命周期内只会执行一次）
    private boolean safeWarnAnimated = false;

    /**
     * Bound in onFirstVisible. showCurrencyPopup depends on it for the anchor view.
     */
    FragmentHkPositionLayoutBinding binding;

    //是否进入自动选中持仓页面
    private boolean autoSelectPosition = true;
    //ViewPager 初始化前收到切换事件时记录，初始化后切换到持仓页
    private boolean pendingEntrustTab;

    /**
     * The index argument is read by setInitialTab as the page to open on the first position load.
     * The fromHkTradeActivity flag is read in onCreate.
     */
    public static HKTradeFragment newInstance(int index, boolean isFromHkTradeActivity, boolean canChangeTrade) {
        Bundle args = new Bundle();
        HKTradeFragment fragment = new HKTradeFragment();
        args.putString("tag", "HKTradeFragment");
        args.putInt("tabIndex", index);
        args.putBoolean("canChangeTrade", canChangeTrade);
        args.putBoolean("fromHkTradeActivity", isFromHkTradeActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 接收传进来的参数
        isFromHkTradeActivity = getArguments().getBoolean("fromHkTradeActivity", false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onFirstVisible, so the subscriber stops receiving events
        // once the fragment leaves its host.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A sticky event posted before this fragment registers is still delivered when onFirstVisible
     * registers it, by which time contentPager exists. Before the first position load, the switch
     * is only recorded so setInitialTab selects page 1; afterwards the pager jumps to page 1 at
     * once. The event is removed in every case, including when contentPager is null, so it is
     * handled at most once and not replayed on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ToToTradeTabEntrustEvent(TradePlaceholder event) {
        if (contentPager != null) {
            if (firstLoad) {
                pendingEntrustTab = true;
            } else {
                contentPager.setCurrentItem(1);
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Reissues only the account and position requests for the current currency. The user info and
     * condition orders are not reloaded here.
     */
    public void refreshAccountData() {
        showLoading();
        requestAccountByMark(currencyCodes[currencyIndex]);
    }

    @Override
    protected void initView(View view) {
        View vTitle = view.findViewById(R.id.v_title);

        // When hosted by the HK trade activity the fragment hides its own title bar. Otherwise it
        // shows the bar and pads it below a transparent status bar.
        if (isFromHkTradeActivity) {
            // 不显示顶部标题栏
            vTitle.setVisibility(View.GONE);
        } else {
            // 显示顶部标题栏并处理状态栏
            vTitle.setVisibility(View.VISIBLE);
            applyStatusBarPadding(vTitle);
        }
    }

    /**
     * 顶部标题栏适配状态栏
     */
    private void applyStatusBarPadding(View view) {
        // Does nothing if the fragment is not attached to a SystemBasicActivity or the title view
        // is missing.
        SystemBasicActivity activity = this.baseActivity;
        if (activity != null && view != null) {
            StatusBarUtil.setStatusBarTransparent(activity);
            StatusBarUtil.setPaddingForStatusBar(view, this.baseActivity);
        }
    }

    /**
     * 初始化 ViewPager 与 Tab
     */
    private void initViewPagerAndTabs(final View view) {
        if (view == null) {
            return;
        }
        contentPager = view.findViewById(R.id.viewpager_main);
        // initViewPager sets the limit again to 4, and that later value is the one that stays, so
        // all four pages are kept alive.
        contentPager.setOffscreenPageLimit(3);
        initViewPager(contentPager);
        // The adapter is attached before the tabs are set up against this pager.
        initTabSegment(view, contentPager);
    }

    /**
     * 初始化币种切换弹窗
     */
    private void initCurrencyPopup() {
        // 加载布局文件 pop_currency_transfer.xml
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_currency_transfer, null);
        // The popup sizes itself to its content.
        currencyPopup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        currencyPopup.setFocusable(true);
        // The popup is focusable and has a background drawable, so touching outside it dismisses
        // it.
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());
        hkdTab = view.findViewById(R.id.tv_hkd);
        usdTab = view.findViewById(R.id.tv_usd);
        cnyTab = view.findViewById(R.id.tv_cny);
        hkdTab.setOnClickListener(clickListener);
        usdTab.setOnClickListener(clickListener);
        cnyTab.setOnClickListener(clickListener);
        // Restores the saved currency. selectCurrency must run after the three tab views are found
        // because it recolours them, and it also publishes the currency name and saves the index
        // again.
        this.currencyIndex = ForeignTradeManager.getCurrencyIndex(getContext());
        selectCurrency(ForeignTradeManager.getCurrencyIndex(getContext()));
    }

    /**
     * 设置点击监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_hkd) {
                selectCurrency(0);
                requestData();
            } else if (id == R.id.tv_usd) {
                selectCurrency(1);
                requestData();
            } else if (id == R.id.tv_cny) {
                selectCurrency(2);
                requestData();
            } else if (id == R.id.riskTextVg) {
                // Ignored until the first account response has arrived.
                if (accountSnapshot == null) {
                    return;
                }
                String stateType = accountSnapshot.getAccountStateType();
                // A state type of "0" opens the user tip URL and "1" opens the account state URL.
                // Any other value, including null, shows a static explanation dialog.
                if ("0".equals(stateType)) {
                    //跳
                    ActivityRequestContext neactivityRequestContext = new ActivityRequestContext();
                    neactivityRequestContext.setRequestID(-1);
                    neactivityRequestContext.setUrl(accountSnapshot.getUserTipUrl());
                    baseActivity.moveNextActivity(WebActivity.class, neactivityRequestContext);

                } else if ("1".equals(stateType)) {
                    ActivityRequestContext neactivityRequestContext = new ActivityRequestContext();
                    neactivityRequestContext.setRequestID(-1);
                    neactivityRequestContext.setUrl(accountSnapshot.getAccountStateUrl());
                    baseActivity.moveNextActivity(WebActivity.class, neactivityRequestContext);
                } else {
                    //弹窗说明
                    MessageDialog dialog = new MessageDialog(getActivity(), null, false, "", "综合表现为当前账户的风险水平。剩余流动性越接近0，说明越接近平仓线。", "", "", "");
                    dialog.show();
                }
            } else if (id == R.id.ad_show_view) {
                // Only the first ad entry is used. Jump type "1" opens a text live room, "2" opens
                // a URL and "3" routes to page 120; any other type does nothing.
                if (accountSnapshot != null && accountSnapshot.getAd() != null && accountSnapshot.getAd().size() > 0) {
                    if ("1".equals(accountSnapshot.getAd().get(0).jumptype)) {
                        LiveManager.moveToTextLive(getActivity(), accountSnapshot.getAd().get(0).jumpurl, null);
                    } else if ("2".equals(accountSnapshot.getAd().get(0).jumptype)) {
                        ScreenRouter.openUrl(accountSnapshot.getAd().get(0).jumpurl);
                    } else if ("3".equals(accountSnapshot.getAd().get(0).jumptype)) {
                        ScreenRouter.moveToPage(120, accountSnapshot.getAd().get(0).jumpurl,
                                1, 0);
                    }
                }
            } else if (id == R.id.positionTitlevg) {
                // Opened from the HK trade activity, the click goes to the trade screen and
                // finishes the current activity. Otherwise it posts a DayTradePlaceholder event
                // for another subscriber to handle. Both paths log the same tracking event.
                if (isFromHkTradeActivity) {
                    ForeignTradeManager.moveToTrade(baseActivity, false, 2);
                    MarketKeyUtil.trackEvent(baseActivity, "tradeaccount.position");
                    baseActivity.finish();
                } else {
                    EventBus.getDefault().post(new DayTradePlaceholder());
                    MarketKeyUtil.trackEvent(baseActivity, "tradeaccount.position");
                }
            } else if (id == R.id.assetExplainVg) {
                if (accountSnapshot != null && !StockCommonUtils.isEmpty(accountSnapshot.getAssetExplainUrl())) {
                    ScreenRouter.openUrl(accountSnapshot.getAssetExplainUrl());
                }
            } else if (id == R.id.safeAccountLayoutVg) {
                // Opens risk management with the currency code currently selected.
                RiskManageActivity.start(baseActivity, 1, currencyCodes[currencyIndex]);
            } else if (id == R.id.tv_close) {
                closeActivity();
            }
        }
    };

    /**
     * 初始化 Tab
     *
     * @param typefaceProvider
     */
    private void initTabSegment(View baseView, FixHeightViewPager typefaceProvider) {
        // The parameter named typefaceProvider is the content pager that the tabs are linked to.
        tabSegment = baseView.findViewById(R.id.tab);
        tabSegment.setDefaultSelectedColor(KotlinBridgeKt.skinColor(R.color.brand_primary_inverse));
        tabSegment.setDefaultNormalColor(KotlinBridgeKt.skinColor(R.color.text_secondary_primary));
        tabSegment.setNeedAnimate(false);
        // Reselecting or switching tabs scrolls that page back to its top and logs an event per
        // page. The null checks cover pages that are not created yet.
        tabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (index == 0 && dayPositionFragment != null) {
                    dayPositionFragment.scrollToTop();
                    MarketKeyUtil.trackEvent(baseActivity, "account.marginholds");
                } else if (index == 1 && positionFragment != null) {
                    positionFragment.scrollToTop();
                    MarketKeyUtil.trackEvent(baseActivity, "account.holds");
                } else if (index == 2 && entrustFragment != null) {
                    entrustFragment.scrollToTop();
                    MarketKeyUtil.trackEvent(baseActivity, "account.order");
                } else if (index == 3 && conditionFragment != null) {
                    conditionFragment.scrollToTop();
                    MarketKeyUtil.trackEvent(baseActivity, "account.condition");
                }
            }
        });
        tabSegment.setupWithViewPager(typefaceProvider, true);
        // Selects the first tab at setup. setInitialTab later chooses the real starting page when
        // the first position load arrives.
        tabSegment.selectTab(0);
        styleTabSegment(tabSegment);
    }

    private void initViewPager(FixHeightViewPager viewpagerMain) {

        // Builds the four pages in fixed order: 0 day positions, 1 positions, 2 orders, 3
        // conditions. Every index-based lookup in this class relies on that order.
        pagerFragments = new ArrayList<>();
        dayPositionFragment = HKDayPositionTreasureFragment.newInstance();
        pagerFragments.add(dayPositionFragment);
        positionFragment = HKPositionTreasureFragment.newInstance();
        pagerFragments.add(positionFragment);
        entrustFragment = AccounHKUSEntrustFragment.newInstance();
        pagerFragments.add(entrustFragment);
        conditionFragment = AccounHKUSConditionFragment.newInstance();
        pagerFragments.add(conditionFragment);
        // Titles are appended, so after this single call the list has exactly four entries.
        // updateConditionList checks that size before writing slot 3.
        tabTitles.add("日内持仓(0)");
        tabTitles.add("当前持仓(0)");
        tabTitles.add("当日委托(0)");
        tabTitles.add("条件单(0)");

        // The day-position page gets this fragment as its share listener and the position page as
        // its listener. instantiateItem sets both again on restored instances.
        dayPositionFragment.setShareListener(this);
        positionFragment.setListener(this);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        HKPagerAdapter pagerAdapter = new HKPagerAdapter(getChildFragmentManager());
        viewpagerMain.setOffscreenPageLimit(4);
        viewpagerMain.setAdapter(pagerAdapter);
    }

    /**
     * Serves the page instances prepared in initViewPager and keeps the list and the typed fields
     * pointing at the instances the pager actually attaches.
     */
    private class HKPagerAdapter extends FragmentStatePagerAdapter {

        HKPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns prebuilt instances instead of creating new ones.
            return pagerFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page instance replaces the one created in initViewPager.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing the restored page back into the list and the typed fields makes data updates
            // and scroll calls reach the attached page. Re-setting the listeners means a restored
            // page still calls back into this fragment.
            pagerFragments.set(position, fragment);
            if (position == 0) {
                dayPositionFragment = (HKDayPositionTreasureFragment) fragment;
                dayPositionFragment.setShareListener(HKTradeFragment.this);
            } else if (position == 1) {
                positionFragment = (HKPositionTreasureFragment) fragment;
                positionFragment.setListener(HKTradeFragment.this);
            } else if (position == 2) {
                entrustFragment = (AccounHKUSEntrustFragment) fragment;
            } else if (position == 3) {
                conditionFragment = (AccounHKUSConditionFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Always four, the size of pagerFragments.
            return pagerFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab text shows the counts stored in tabTitles.
            return tabTitles.get(position);
        }
    }


    /**
     * 绑定视图并设置点击监听
     *
     * @param view
     */
    private void bindViews(View view) {
        if (view == null) {
            return;
        }
        networkOutageView = view.findViewById(R.id.networkOutageView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // A pull-to-refresh gesture runs the full requestData reload.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        gridRecycler = view.findViewById(R.id.asset_bottom_grid_rv);
        givePositionContainer = view.findViewById(R.id.givePositionVg);
        givePositionRecycler = view.findViewById(R.id.given_position_rv);
        giveTimeText = view.findViewById(R.id.giveTimeTv);
        giveTimeDivider = view.findViewById(R.id.giveTime_v);
        positionGroupLayout = view.findViewById(R.id.capitalTitleVg);
        positionLayout = view.findViewById(R.id.positionTitlevg);
        titleText = view.findViewById(R.id.productNameTv);
        countdownView = view.findViewById(R.id.countdownView);
        availableText = view.findViewById(R.id.availableTv);
        marketValueText = view.findViewById(R.id.equityTv);
        profitText = view.findViewById(R.id.holdProfitTv);
        closeImage = view.findViewById(R.id.tv_close);
        assetLevelText = view.findViewById(R.id.assetLevelTv);
        assetLevelIcon = view.findViewById(R.id.assetLevelIconIv);
        assetExplainLayout = view.findViewById(R.id.assetExplainVg);
        safeAccountWarnText = view.findViewById(R.id.safeAccountWarnTv);
        safeAccountWarnLayout = view.findViewById(R.id.safeAccountLayoutVg);
        // Only these three views are given the shared listener here.
        safeAccountWarnLayout.setOnClickListener(clickListener);
        assetExplainLayout.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
    }

    private void onRefresh(RefreshLayout it) {
        requestData();
    }

    /**
     * 初始化资金相关数据列表
     */
    private void initStockAccessList(View mRootView) {
        if (mRootView == null) return;
        stockAccessRecycler = mRootView.findViewById(R.id.stockAccessRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The quick-access entries scroll horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        stockAccessRecycler.setLayoutManager(linearLayoutManager);
        //设置Adapter
        stockAccessAdapter = new StockAccessAdapter(1);
        stockAccessRecycler.setAdapter(stockAccessAdapter);

        // Item clicks go to onStockAccessItemClick with the adapter position.
        stockAccessAdapter.setOnItemsClickListener((view, i) -> {
            onStockAccessItemClick(view, i);
        });
    }

    /**
     * 点击事件
     *
     * @param view1
     * @param position
     */
    private void onStockAccessItemClick(View view1, int position) {
        // Dispatches on the item's jump type. Type 17 is checked before the switch, and any type
        // without a case does nothing. Types 1 and 11 behave the same: both open the order record
        // list and log the same event.
        StockAccessData data1 = stockAccessAdapter.getItem(position);
        int jumpType = data1.getJumpType();
        if (jumpType == 17) {
            ConditionTradeYLActivity.startActivity(baseActivity);
        } else {
            switch (jumpType) {
                case 12:
                    //跳转搜索页面
                    openStockSearch(0);
                    break;
                case 11:
                    //交易记录
                    openEntrustRecord();
                    MarketKeyUtil.trackEvent(baseActivity, "account.transcation");

                    break;
                case 10:
                    AccountFunctionMoreActivity.start(getContext());
                    MarketKeyUtil.trackEvent(baseActivity, "account.more");
                    break;
                case 9:
                    //新股中心
                    NewStockCenterActivity.startActivity(baseActivity);
                    break;
                case 8:
                    // A futures entry opens its URL when the user already has a futures account
                    // value. Otherwise it shows the account-opening dialog from the H5 config, or
                    // a toast when that URL is missing.
                    if (!StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountFuturesValue)) {
                        ScreenRouter.openUrl(data1.getItemUrl());
                    } else {
                        if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StockCommonUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getFutureOpenUrl())) {
                            AccountOpenDialog future = new AccountOpenDialog(baseActivity, "风险披露声明", MyApplicationLike.getInstance().accountH5ConfigData.getFutureOpenUrl());
                            future.show();
                            MarketKeyUtil.trackEvent(baseActivity, "accountmanagement.fuopenaccount");
                        } else {
                            ToastTool.showToast("开户连接不存在，请联系客服");
                        }
                    }

                    break;
                case 7:
                    //逐日盯市
                    ForeignTradeManager.openDailyMargin(baseActivity);
                    MarketKeyUtil.trackEvent(baseActivity, "account.dailymargin");
                    break;
                case 6:
                    //日内交易设置
                    DaySettingActivity.startActivity(baseActivity);
                    break;
                case 5:
                    //交易密码
                    TradePwdActivity.start(baseActivity);
                    break;
                case 4:
                    //结单 对帐单
                    DailyStatementActivity.start(getActivity());
                    MarketKeyUtil.trackEvent(baseActivity, "accountmanagement.statement");
                    break;
                case 3:
                    //跳转触发单
                    startActivity(new Intent(baseActivity, TradeForeignTriggerOrderActivity.class));
                    break;
                case 2:
                    // Resets ForeignTradeManager.tradeStatus to 0 before opening history
                    // positions.
                    ForeignTradeManager.tradeStatus = 0;
                    startActivity(new Intent(baseActivity, TradeForeignHistoryPositionActivity.class));
                    break;
                case 1:
                    openEntrustRecord();
                    MarketKeyUtil.trackEvent(baseActivity, "account.transcation");
                    break;
                case 0:
                    ScreenRouter.openUrl(data1.getItemUrl());
                    // The extra tracking event fires only for the item named "入金".
                    if ("入金".equals(data1.getItemName())) {
                        MarketKeyUtil.trackEvent(baseActivity, "accountmanagement.ipo");
                    }
                    break;
            }
        }
    }

    /**
     * 打开交易记录
     */
    private void openEntrustRecord() {
        TradeEntrustRecordListYLActivity.start(baseActivity, null);
    }

    /**
     * 刷新资金数据
     *
     * @param pairList
     */
    private void onCapitalPairChanged(Pair pairList) {
        // Expects the pair to hold a list and a Boolean. Other types would fail the casts. The
        // grid is refreshed with the current currency code and the last stored exchange rates, and
        // nothing happens before initAssetGrid has created the adapter.
        if (capitalGridAdapter != null) {
            capitalGridAdapter.updateData((List) pairList.component1(),
                    currencyCodes[currencyIndex], usdToCny, usdToHkd,
                    (Boolean) pairList.component2());
        }
    }

    /**
     * 刷新快捷功能入口
     *
     * @param stockKeyValueList
     */
    private void onStockAccessChanged(List<StockAccessData> stockKeyValueList) {
        updateStockAccessList(stockKeyValueList);
    }

    /**
     * 刷新账户对应资产数据列表
     *
     * @param allData
     */
    private void updateAssetList(ForeignAccountAllData allData) {
        // Publishes the snapshot's asset list into view-model state. Any exception is printed and
        // swallowed, so the grid keeps its old data.
        if (allData == null) return;
        try {
            ylAccountViewModel.getValue().getAssetBottomState().setValue(allData.getAssetList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新快捷功能列表
     * <p>
     * 当数据改变时,更新stockAccess列表
     */
    private void updateStockAccessList(List<StockAccessData> list) {
        //RecyclerView更新数据方式
        try {
            // The edge decoration is reconsidered only when the adapter has no items yet or the
            // item count changes. Lists of six or more get the decoration: it is removed first, so
            // it is never added twice. Shorter lists lose it. For example, going from 5 to 7 items
            // adds it once, and going from 7 to 8 removes and re-adds it.
            if (stockAccessAdapter.getItems() == null || list.size() != stockAccessAdapter.getItems().size()) {
                if (list.size() >= 6) {
                    stockAccessRecycler.removeItemDecoration(itemDecoration);
                    stockAccessRecycler.addItemDecoration(itemDecoration);
                } else {
                    stockAccessRecycler.removeItemDecoration(itemDecoration);
                }
            }
            // Diffs the incoming list against the adapter's current items, dispatches the change
            // notifications, then stores the new list in the adapter. A null list throws inside
            // the try, so nothing is updated and the error is only printed.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback<StockAccessData>(list, stockAccessAdapter.getItems()));
            result.dispatchUpdatesTo(stockAccessAdapter);
            stockAccessAdapter.replaceItems(list);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据币种标识请求用户账户信息
     *
     * @param mark 币种标识
     */
    private void requestAccountByMark(String mark) {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // The "account" tag is the flag that updateViewData filters on. The position request for
        // the same currency is queued right after.
        activityRequestContext.setRequestID(533);
        activityRequestContext.setStockMark(mark);
        activityRequestContext.setTag("account");
        activityRequestContext.setNeedRefresh(true);
        // These requests are marked as refreshing. onFragmentPause stops refresh for ids 533 and
        // 224.
        addRequestToRequestCache(activityRequestContext);
        requestPositionData(mark);
    }

    /**
     * 请求账户持仓详情
     *
     */
    private void requestPositionData(String mark) {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(224);
        activityRequestContext.setStockMark(mark);
        activityRequestContext.setTag("account");
        activityRequestContext.setNeedRefresh(true);
        addRequestToRequestCache(activityRequestContext);

    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // Request 832 sends the user token and type 3. Its response is parsed as
        // StockAccountIconJumpData.
        ActivityRequestContext ac = new ActivityRequestContext(832);

        List<KeyValueData> data = new ArrayList<>();
        // 用户token
        data.add(new KeyValueData("userToken",
                UserSession.getUserToken()));
        data.add(new KeyValueData("type", 3));
        ac.setTag("account");
        ac.setKeyValueDatas(data);
        addRequestToRequestCache(ac);
    }

    /**
     * 请求条件单记录
     */
    private void requestConditionRecords() {
        // The condition-order result does not go through updateViewData. On success it replaces
        // conditionRecordData and rebuilds the condition page. A null model or null data leaves
        // the previous records in place, and errors are ignored.
        BaseApiObserver<String> subscriber = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                ConditionRecordAccountYLBean contentModel = CommonDataParser.parse(s, ConditionRecordAccountYLBean.class);
                if (contentModel == null || contentModel.getData() == null) {
                    return;
                }
                conditionRecordData = contentModel.getData();
                updateConditionList();
            }

            @Override
            public void handleError(Throwable e) {

            }
        };

        // Falls back to an empty fund account id when no opened-account info is available.
        String fundID = "";
        if (MyApplicationLike.getInstance() != null) {
            if (MyApplicationLike.getInstance().userOpenAccountInfo != null &&
                    !StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID())) {
                fundID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
            }
        }

        io.reactivex.Observable<String> observable = ServiceFactory.getWarrantService().getConditionOrders(
                UserSession.getUserToken(), fundID, "",
                "", "", "", "", "", "");
        // Subscribes only when the service returned an observable.
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    private void postSafeAccountWarn(ForeignAccountAllData item) {
        if (item != null) {
            // Posting to the warning view defers the update to that view's message queue.
            // safeAccountWarnLayout must already be bound.
            safeAccountWarnLayout.post(() -> updateSafeAccountWarn(item));
        }
    }

    /**
     * A non-empty warning text is shown, and the fade animation is loaded once and played once per
     * fragment lifetime. An empty text hides the warning. Both branches refresh the account level
     * icon.
     */
    private void updateSafeAccountWarn(ForeignAccountAllData item) {
        //为空隐藏
        if (!StockCommonUtils.isEmpty(item.getSafeAccountWarnText())) {
            //为不空的设置
            if (safeWarnAnimation == null) {
                safeWarnAnimation = AnimationUtils.loadAnimation(baseActivity, R.anim.alpha_high_to_low);
                safeWarnAnimation.setFillAfter(true);
            }
            safeAccountWarnText.setText(item.getSafeAccountWarnText());
            StopOrderUtils.showAccountTag(baseActivity, item.getSafeAccountLevel(), null, assetLevelIcon);
            //本次只能执行一次
            if (!safeWarnAnimated) {
                safeAccountWarnLayout.startAnimation(safeWarnAnimation);
                safeWarnAnimated = true;
            }
            safeAccountWarnText.setVisibility(View.VISIBLE);
        } else {
            StopOrderUtils.showAccountTag(baseActivity, item.getSafeAccountLevel(), null, assetLevelIcon);
            safeAccountWarnText.setVisibility(View.GONE);
        }
    }

    /**
     * 当持仓有值且当日持仓为空，自动跳转到持仓的页面
     *
     */
    private void autoSelectPositionTab(ForeignAccountAllData allData) {
        // Jumps to the positions page only when there are no day positions but there are regular
        // positions. The flag is cleared only after such a jump, so while day positions exist
        // later loads can still trigger it once they become empty.
        if (autoSelectPosition && StockCommonUtils.isEmptyList(allData.getDlplist())
                && !StockCommonUtils.isEmptyList(allData.getPositionList())) {
            //自动跳转到持仓的位置 -- 只一次
            if (contentPager != null) {
                contentPager.setCurrentItem(1);
            }
            autoSelectPosition = false;
        }

    }

    /**
     * 刷新条件单数据
     */
    private void updateConditionList() {
        // Builds two groups for the condition page: new-version orders from conditionRecordData
        // and old-version orders from accountData. Rows of data type 1 and 2 (placeholders and
        // history links added by earlier calls) are removed first, so repeated calls do not pile
        // them up. Both the condition-order callback and updateAccountViews call this, so
        // whichever arrives later rebuilds the page with both sources.
        List mData = new ArrayList<>();
        //添加新版条件单
        if (conditionRecordData != null) {
            if (!StockCommonUtils.isEmptyList(conditionRecordData.getOrder())) {
                Iterator<ConditionRecordAccountYLBean.DataBean.OrderBean> orderIterator = conditionRecordData.getOrder().iterator();
                while (orderIterator.hasNext()) {
                    ConditionRecordAccountYLBean.DataBean.OrderBean orderBean = orderIterator.next();
                    if (1 == orderBean.getDataType() || 2 == orderBean.getDataType()) {
                        orderIterator.remove();
                    }
                }
            }
        }
        NewConditionStockTitleBean condBean2 = new NewConditionStockTitleBean(String.format("新版条件单(%s)", 0),
                0, 0);

        int newCount = 0;
        // With real orders, the count excludes the history row added next. For example, 3 orders
        // and a history count of 5 give the title count 3 and a list of 4 rows, the last being the
        // history link with 5.
        if (conditionRecordData != null && !StockCommonUtils.isEmptyList(conditionRecordData.getOrder())) {
            newCount = conditionRecordData.getOrder().size();
            int hisCount1 = conditionRecordData.getHisCount();

            if (hisCount1 != 0) {
                conditionRecordData.getOrder().add(new ConditionRecordAccountYLBean.DataBean.OrderBean(2, String.format("查看历史条件单(%s)", hisCount1)));
            }
            condBean2.setInfo(String.format("新版条件单(%s)", newCount), hisCount1);
            condBean2.setSubItems(conditionRecordData.getOrder());
        } else {
            // With no orders, the group shows a type-1 placeholder row, plus the history link only
            // when the history count is non-zero.
            int hisCount1 = conditionRecordData == null ? 0 : conditionRecordData.getHisCount();
            List<ConditionRecordAccountYLBean.DataBean.OrderBean> conditionList = new ArrayList<>();
            conditionList.add(new ConditionRecordAccountYLBean.DataBean.OrderBean(1));
            if (hisCount1 != 0) {
                conditionList.add(new ConditionRecordAccountYLBean.DataBean.OrderBean(2, String.format("查看历史条件单(%s)", hisCount1)));
            }
            condBean2.setSubItems(conditionList);
        }
        mData.add(condBean2);

        //添加老版条件单
        if (accountData != null) {
            if (!StockCommonUtils.isEmptyList(accountData.getConditionList())) {
                Iterator<ConditionStock> conditionIterator = accountData.getConditionList().iterator();
                while (conditionIterator.hasNext()) {
                    ConditionStock condition = conditionIterator.next();
                    if (1 == condition.getDataType() || 2 == condition.getDataType()) {
                        conditionIterator.remove();
                    }
                }
            }
        }
        OldConditionStockTitleBean condBean = new OldConditionStockTitleBean(String.format("旧版条件单(%s)", 0),
                0, 2);
        int oldCount = 0;
        // The old-version list is handled the same way, using the executed-order count as its
        // history count. Every row, including placeholders, is given item type 3.
        if (accountData != null && !StockCommonUtils.isEmptyList(accountData.getConditionList())) {
            oldCount = accountData.getConditionList().size();
            int historyCount = accountData.getExecutedOrdCount();
            if (historyCount != 0) {
                accountData.getConditionList().add(new ConditionStock(2, String.format("查看历史条件单(%s)", historyCount)));
            }
            condBean.setInfo(String.format("旧版条件单(%s)", oldCount), historyCount);
            for (ConditionStock item : accountData.getConditionList()) {
                item.setItemType(3);
            }
            condBean.setSubItems(accountData.getConditionList());
        } else {
            int historyCount = accountData == null ? 0 : accountData.getExecutedOrdCount();
            List<ConditionStock> conditionList = new ArrayList<>();
            conditionList.add(new ConditionStock(1));
            if (historyCount != 0) {
                conditionList.add(new ConditionStock(2, String.format("查看历史条件单(%s)", historyCount)));
            }
            for (ConditionStock item : conditionList) {
                item.setItemType(3);
            }
            condBean.setSubItems(conditionList);
        }
        mData.add(condBean);
        // The page receives both groups, new-version first.
        if (conditionFragment != null) {
            conditionFragment.updateItems(mData);
        }
        // Updates only slot 3 and only when the combined count changed. For example, 2 new and 1
        // old orders give the title count 3.
        if (tabTitles.size() == 4 && conditionCount != (newCount + oldCount)) {
            conditionCount = (newCount + oldCount);
            tabTitles.set(3, String.format("条件单(%s)", conditionCount));
            refreshTabTitles();
        }
    }

    /**
     * 合并后更新委托列表
     */
    private void updateEntrustList(ForeignAccountAllData allData) {
        // Makes up to two groups, orders in progress and finished orders. Each row is tagged with
        // its group's item type, and the first and last rows are flagged; a single row gets both
        // flags. Empty groups are left out, so the page gets an empty list when both are empty.
        // getEntrustList and getFinishOrder are passed to the bean directly, not copied.
        List mData = new ArrayList<>();
        if (!StockCommonUtils.isEmptyList(allData.getEntrustList())) {
            EntrustStockTitleBean conditionGroupBean = new EntrustStockTitleBean(String.format("进行中的委托(%s)", allData.getEntrustList().size()),
                    999);
            for (EntrustStock itentrustStockem : allData.getEntrustList()) {
                itentrustStockem.setItemType(1000);
            }
            //设置title位置
            allData.getEntrustList().get(0).isFirstPosition = true;
            allData.getEntrustList().get(allData.getEntrustList().size() - 1).isLastPosition = true;
            conditionGroupBean.setSubItems(allData.getEntrustList());
            mData.add(conditionGroupBean);
        }
        if (!StockCommonUtils.isEmptyList(allData.getFinishOrder())) {
            EntrustStockTitleBean conditionGroupBean = new EntrustStockTitleBean(String.format("已完成的委托(%s)", allData.getFinishOrder().size()),
                    1001);
            for (EntrustStock itentrustStockem : allData.getFinishOrder()) {
                itentrustStockem.setItemType(1002);
            }
            //设置title位置
            allData.getFinishOrder().get(0).isFirstPosition = true;
            allData.getFinishOrder().get(allData.getFinishOrder().size() - 1).isLastPosition = true;
            conditionGroupBean.setSubItems(allData.getFinishOrder());
            mData.add(conditionGroupBean);
        }
        if (entrustFragment != null) {
            entrustFragment.setEntrustData(mData);
        }
    }

    /**
     * The view model gets the snapshot before the null check, so observers also see a null result.
     * Exchange rates are stored before the asset list is published, so later grid updates read the
     * new rates. The server's auto-refresh value is passed to the activity's stopRefresh.
     */
    private void onAccountSnapshotLoaded(ForeignAccountAllData foreignAccountAllData) {
        ylAccountViewModel.getValue().getAccountData().setValue(foreignAccountAllData);
        accountSnapshot = foreignAccountAllData;
        hideLoading();
        if (accountSnapshot != null) {
            usdToCny = accountSnapshot.getUsdToCny();
            usdToHkd = accountSnapshot.getUsdToHkd();
            postSafeAccountWarn(accountSnapshot);
            updateGivePosition();
            updateAssetList(accountSnapshot);
            baseActivity.stopRefresh(accountSnapshot.getAutoRefresh());
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
        }
    }

    /**
     * A null position result keeps the previous accountData and pages.
     */
    private void onAccountPositionLoaded(ForeignAccountAllData details) {
        hideLoading();
        if (details != null) {
            accountData = details;
            updateAccountViews(details);
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
        }
    }

    /**
     * Only hides the loading tip. Nothing is displayed from this result.
     */
    private void onIconJumpLoaded(StockAccountIconJumpData entityModel) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (entityModel != null && entityModel.getData() != null) {
            StockCommonUtils.isEmptyList(entityModel.getData().getItemListBeans());
        }
    }

    /**
     * 选择地区币种格式，并对 Tab 币种文字颜色修改
     */
    private void selectCurrency(int index) {
        // Only indices 0 to 2 recolour the tabs. Any other value skips the colouring and then
        // throws at the currencyNames lookup. The method does not request data; callers that need
        // fresh data call requestData themselves.
        currencyIndex = index;
        if (index == 0) {
            hkdTab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_skin_blue));
            usdTab.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.text_primary_dark : R.color.text_primary_night));
            cnyTab.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.text_primary_dark : R.color.text_primary_night));
        } else if (index == 1) {
            hkdTab.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.text_primary_dark : R.color.text_primary_night));
            usdTab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_skin_blue));
            cnyTab.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.text_primary_dark : R.color.text_primary_night));
        } else if (index == 2) {
            hkdTab.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.text_primary_dark : R.color.text_primary_night));
            usdTab.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.text_primary_dark : R.color.text_primary_night));
            cnyTab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_skin_blue));
        }
        ylAccountViewModel.getValue().getCurrency().setValue(currencyNames[index]);
        //如果此时弹窗是展示状态，则弹窗消失
        if (currencyPopup != null) {
            currencyPopup.dismiss();
        }
        // 保存所选币种
        ForeignTradeManager.saveCurrencyIndex(getContext(), index);
    }

    public void showCurrencyPopup(View v) {
        // Toggles the popup. It needs initCurrencyPopup and onFirstVisible to have created the
        // popup and the binding.
        if (currencyPopup != null && currencyPopup.isShowing()) { //如果此时弹窗是展示状态，则弹窗消失
            currencyPopup.dismiss();
        } else {
            // Shifts the popup horizontally by the anchor width minus 102 dp. For example, a 300
            // px anchor at density 2 gives 300 − 204 = 96 px.
            int offsetX = binding.tvCurrency.getWidth() - AppEnvironment.dpToPx(102f, getActivity());
            currencyPopup.showAsDropDown(binding.tvCurrency, offsetX, 0);
        }
    }

    private void initAssetGrid() {
        if (gridRecycler != null) {
            capitalGridAdapter = new AssetBottomAdapter(assetBottomList, baseActivity);
            gridRecycler.setFocusableInTouchMode(false);
            // The asset summary is laid out as a three-column grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity, 3);
            gridRecycler.setLayoutManager(gridLayoutManager);
            gridRecycler.setAdapter(capitalGridAdapter);
            capitalGridAdapter.setOnJumpListener(new AssetBottomAdapter.OnJumpClickListener() {

                @Override
                public void onJumpClick(String click, boolean isForeign) {
                    // Code "1" opens frozen funds for the current currency code and "2" opens the
                    // pre-deductible fee list. Other codes do nothing.
                    if ("1".equals(click)) {
                        TradeFrostMoneyActivity.start(getContext(), currencyCodes[currencyIndex]);
                    } else if ("2".equals(click)) {
                        //用于跳转到其他预计扣费明细
                        PreDeductibleFeeActivity.startActivity(getContext());
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hk_position_layout;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops the refresh for tag "0" and for the 533 and 224 requests marked needRefresh, so
        // they do not keep running while the page is hidden.
        if (null != baseActivity) {
            baseActivity.stopRefresh("0");
            baseActivity.stopRefresh(533);
            baseActivity.stopRefresh(224);
        }

        if (refreshLayout != null) {
            // Ends any pull-to-refresh still in progress, as a success.
            refreshLayout.finishRefresh(true);
        }

        TCAgent.onPageEnd(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Each time the page becomes visible it reloads everything, tells a TradeTabFragment
        // parent to select tab 0, and reapplies the tab colours.
        requestData();
        notifyParentTab(0);
        styleTabSegment(tabSegment);
        TCAgent.onPageStart(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void netChanged(boolean connected) {
        super.netChanged(connected);
        if (networkOutageView != null) {
            networkOutageView.updateNetworkState(connected);
        }
        // A restored connection triggers a full reload. Losing the connection only updates the
        // outage view.
        if (connected) {
            requestData();
        }
    }

    @Override
    public void onNetWorkChange(boolean connected) {
        super.onNetWorkChange(connected);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The order matters: views are bound before the grid and list use them, the pager exists
        // before EventBus registration delivers a sticky event, and the tips helper is set before
        // showLoading is called on it.
        bindViews(rootView);
        initAssetGrid();
        initViewPagerAndTabs(rootView);
        initStockAccessList(rootView);
        initCurrencyPopup();

        setTipView(refreshLayout);
        getTipsHelper().showLoading(firstLoad, true);
        // Registering for events here delivers any sticky TradePlaceholder now that
        // contentPager exists. Registration is undone in onDetach.
        EventBus.getDefault().register(this);

        //初始化数据绑定
        binding = FragmentHkPositionLayoutBinding.bind(getView());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setPage(this);
        // Selected tabs are bold and unselected tabs are not.
        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Override
            public boolean isNormalTabBold() {
                return false;
            }

            @Override
            public boolean isSelectedTabBold() {
                return true;
            }
        });
        YlAccountViewModel vm = ylAccountViewModel.getValue();
        binding.setVm(vm);
        // Both observers follow the view lifecycle, so they stop when the view is destroyed.
        vm.getAssetBottomPairLiveData().observe(getViewLifecycleOwner(), pairList -> onCapitalPairChanged(pairList));
        vm.getStockAccessList().observe(getViewLifecycleOwner(), stockKeyValueList -> onStockAccessChanged(stockKeyValueList));
    }

    @Override
    public void requestData() {
        // A full reload: user info (832), account and positions (533 and 224) for the current
        // currency, condition orders, and the view model's own refresh.
        super.requestData();
        requestUserInfo();
        requestAccountByMark(currencyCodes[currencyIndex]);
        requestConditionRecords();
        ylAccountViewModel.getValue().onRefresh();

    }

    @Override
    public void updateViewData(int dataResource, String result, String flag) {
        AppLogger.logWithClassTag(this, "tag " + flag);
        // Result 718 triggers a full reload whatever its flag.
        if (dataResource == 718) {
            requestData();
        }
        // Only results tagged "account" are handled further. Results 533 and 224 are parsed the
        // same way but go to different handlers, and both end any pull-to-refresh in progress.
        if ("account".equals(flag)) {
            if (dataResource == 533) {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                parseData(ForeignJsonParser.parseAccountAll(result), this::onAccountSnapshotLoaded);
            } else if (dataResource == 832) {
                StockAccountIconJumpData entityModel = CommonDataParser.parse(result, StockAccountIconJumpData.class);
                parseData(entityModel, this::onIconJumpLoaded);
            } else if (dataResource == 224) {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                parseData(ForeignJsonParser.parseAccountAll(result), this::onAccountPositionLoaded);
            }
        }
    }

    @Override
    public void responseErrorCallBack(int dataResource, Exception errorMsg) {
        // Any failed request ends pull-to-refresh as failed and hides the loading tip. The data
        // already shown stays as it is.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * 设置给出头寸信息
     */
    private void updateGivePosition() {
        // Called only from onAccountSnapshotLoaded after a null check, so the else branch can read
        // accountSnapshot safely.
        if (givePositionRecycler == null) {
            return;
        }
        if (accountSnapshot != null && accountSnapshot.getGivePositionList() != null && accountSnapshot.getGivePositionList().size() > 0) {
            // The adapter and layout manager are created once, on the first non-empty list. Later
            // responses only replace the stocks.
            if (givePositionAdapter == null) {
                givePositionAdapter = new GivePositionAdapter(givePositionList, baseActivity);
                givePositionRecycler.setLayoutManager(new LinearLayoutManager(baseActivity));
                givePositionRecycler.setAdapter(givePositionAdapter);
            }
            givePositionList = accountSnapshot.getGivePositionList();
            givePositionAdapter.setStocks(givePositionList);
            givePositionContainer.setVisibility(View.VISIBLE);
            // In this branch the time text is always made visible and keeps its previous text when
            // the new expected time is empty. The divider is left as it was.
            giveTimeText.setVisibility(View.VISIBLE);
            if (!StockCommonUtils.isEmpty(accountSnapshot.getOtherExpectGiveTime())) {
                giveTimeText.setText(accountSnapshot.getOtherExpectGiveTime());
            }
        } else {
            givePositionContainer.setVisibility(View.GONE);
            if (!StockCommonUtils.isEmpty(accountSnapshot.getOtherExpectGiveTime())) {
                giveTimeText.setText(accountSnapshot.getOtherExpectGiveTime());
                giveTimeText.setVisibility(View.VISIBLE);
                giveTimeDivider.setVisibility(View.VISIBLE);
            } else {
                giveTimeText.setVisibility(View.GONE);
                giveTimeDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新tab切换标识
     *
     * @param index
     */
    private void notifyParentTab(int index) {
        try {
            // Only a TradeTabFragment parent is told about the tab. Any exception is printed and
            // ignored.
            if (getParentFragment() instanceof TradeTabFragment) {
                ((TradeTabFragment) getParentFragment()).switchTab(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新 Tab 标题
     */
    private void refreshTabTitles() {
        // Writes all four stored titles to the tabs before asking the tabs to redraw.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabSegment.updateTabText(i, tabTitles.get(i));
        }
        tabSegment.notifyDataChanged();
    }

    /**
     * 设置 Tab 默认颜色
     */
    private void styleTabSegment(TabSegment tabSegment) {
        if (baseActivity == null) return;
        if (tabSegment == null) return;
        // Reapplies the normal colour because the skin colour may have changed since setup.
        tabSegment.setDefaultNormalColor(KotlinBridgeKt.skinColor(R.color.text_secondary_primary));
        tabSegment.updateTabStyle(0, 0);
    }

    /**
     * 跳转搜索页面
     *
     * @param queryType
     */
    private void openStockSearch(int queryType) {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // The query type is forwarded as the search screen's request type.
        activityRequestContext.setType(queryType);
        baseActivity.moveNextActivity(TradeForeignStockSearchActivity.class, activityRequestContext);
    }

    /**
     * 要选中的页面
     */
    private void setInitialTab(FixHeightViewPager viewPager) {
        int tabToSelect = getArguments().getInt("tabIndex");
        // A recorded sticky event overrides the argument and is consumed. For example, a tabIndex
        // of 2 with a pending event opens page 1.
        if (pendingEntrustTab) {
            tabToSelect = 1;
            pendingEntrustTab = false;
        }
        // On the first position load, the tab comes from the "tabIndex" argument, or tab 1 if a
        // TradePlaceholder arrived before the pager was ready. Clearing firstLoad here means
        // later loads never force the tab again.
        viewPager.setCurrentItem(tabToSelect);
        // 设置为 false,避免后续接口刷新时又执行 setCurrentItem()
        firstLoad = false;
    }

    /**
     * 更新列表页面标题（根据数据初始化）
     *
     * @param hkTradeAccountModel
     */
    private void updateAccountViews(ForeignAccountAllData hkTradeAccountModel) {
        // The order matters: pages get data first, then the order and condition lists are rebuilt,
        // then counts and the initial tab are applied. The whole body sits in a try, so a null
        // list or missing page stops the remaining steps and leaves some titles stale. For
        // example, 0 day positions, 3 positions, 2 open and 4 finished orders give titles with
        // counts 0, 3 and 6.
        if (hkTradeAccountModel == null) {
            return;
        }
        try {
            dayPositionFragment.setPositionData(hkTradeAccountModel.getDlplist(),
                    hkTradeAccountModel.getDlpHisCount());
            positionFragment.setPositionData(hkTradeAccountModel);
            updateEntrustList(hkTradeAccountModel);
            updateConditionList();

            int dayPositionCount = 0;
            int positionCount = 0;
            if (!hkTradeAccountModel.getPositionList().isEmpty()) {
                positionCount = hkTradeAccountModel.getPositionList().size();
            }
            // dayPositionCount stays 0, so the positions tab shows only the regular position
            // count.
            int count = dayPositionCount + positionCount;
            if (firstLoad) {
                setInitialTab(contentPager);
            }
            tabTitles.set(0, String.format("日内持仓(%s)", hkTradeAccountModel.getDlplist().size()));
            tabTitles.set(1, String.format("当前持仓(%s)", count));

            int entrustCount = 0;
            if (hkTradeAccountModel.getEntrustList() != null) {
                entrustCount = hkTradeAccountModel.getEntrustList().size();
            }
            if (hkTradeAccountModel.getFinishOrder() != null) {
                entrustCount = entrustCount + hkTradeAccountModel.getFinishOrder().size();
            }
            tabTitles.set(2, String.format("当日委托(%s)", entrustCount));
            // Slot 3 reuses the count last set by updateConditionList, which ran just above.
            tabTitles.set(3, String.format("条件单(%s)", conditionCount));
            refreshTabTitles();
            //获取到数据后，关闭异常提示界面
            hideLoading();
            postPositionSelect(hkTradeAccountModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void postPositionSelect(ForeignAccountAllData hkTradeAccountModel) {
        // The 1 ms post runs after the current message, after setInitialTab's page change. On a
        // first load with no day positions but with regular positions, page 1 therefore replaces
        // the page chosen from tabIndex.
        contentPager.postDelayed(() -> autoSelectPositionTab(hkTradeAccountModel), 1);
    }

    /**
     * 首项添加左间距，最后一项添加右间距
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                // 设置间距--间距用实际的dp
                outRect.left = DensityUtils.dp2px(view.getContext(), 10.0F);
            } else if (parent.getChildAdapterPosition(view) == stockAccessAdapter.getItemCount() - 1) {
                // 设置间距--间距用实际的dp
                outRect.right = DensityUtils.dp2px(view.getContext(), 10.0F);
            }

        }
    };

    /**
     * 用于列表更新
     *
     * @param <T>
     */
    private static class ListDiffCallback<T> extends DiffUtil.Callback {
        /**
         * 旧集合数据
         */
        private List<T> oldList;
        /**
         * 新集合数据
         */
        private List<T> newList;

        /**
         * Takes the new list first and the old list second. updateStockAccessList passes them in
         * that order.
         */
        public ListDiffCallback(List<T> newList, List<T> oldList) {
            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as size 0, so it is never indexed.
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        //判断两个对象是否是相同的Item
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity and contents both use equals, so an item whose data changed is reported as
            // a removal plus an insertion, not as a content change.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        //如果areItemsTheSame返回true时，判断两个Item是否相同
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /**
     * Called by the day-position page through setShareListener.
     */
    @Override
    public void onDayTradeShare(AbsShareDayTradeEntity entity) {
        //用于显示分享弹窗
        ShareDialogs.showShareDialog(baseActivity, entity);
    }

    /**
     * 去关闭页面
     */
    public void closeActivity() {
        // Finishes the host activity. Any exception, such as a detached fragment with no activity,
        // is printed and ignored.
        try {
            baseActivity.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
