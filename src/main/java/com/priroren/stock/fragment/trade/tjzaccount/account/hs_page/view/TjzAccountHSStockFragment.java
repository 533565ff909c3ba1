/*
 * Shows the HS trading account page: a pull-to-refresh screen with a five-column grid of shortcut
 * entries, and three tabs for positions, orders and condition orders held in a ViewPager driven by
 * a TabController. Views are set up lazily in onFirstVisible. Each resume or pull-to-refresh calls
 * requestData, which asks the presenter for positions, the shortcut list and assets and loads the
 * second and third tab pages. The presenter answers through the HsAccountView callbacks, each of
 * which first ends any running refresh. The asset response can log out an expired session, and a
 * sticky LogoutEvent clears the positions.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.TradeStockSearchTJZActivity;
import com.priroren.stock.activity.service.TjzAccountMoreService;
import com.priroren.stock.activity.viewmodel.TjzAccountViewModel;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.databinding.LayoutTjzHsAccountStockBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.trade.brokerselect.bean.TjzTradeData;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionTradeTJZActivity;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeHistoryPositionTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.adapter.HomeListAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.contract.AccountCallback;
import com.priroren.stock.fragment.trade.tjzaccount.contract.HsAccountView;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.DailyStatementTJZActivity;
import com.priroren.stock.fragment.trade.tjzaccount.device.view.CommonlyUsedDeviceActivity;
import com.priroren.stock.fragment.trade.tjzaccount.hs.presenter.HsAccountPresenterImpl;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.tabs.TabController;
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.view.TjzAccountMoreActivity;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.entrance.view.TjzPwdEntranceActivity;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeDialogs;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.indicator.GpnTabLayout;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TabSelectListenerAdapter;
import com.priroren.stock.util.settings.TjzCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：HS 账户持仓页
 */

public class TjzAccountHSStockFragment extends BaseLazyLoadFragment implements HsAccountView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    /**
     * Nulled again by the view binding's unbind, which is why hideRefreshing checks it before use.
     */
    @BindView(R.id.refresh_tjz_account_stock)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rvTjzAccountStockPageList)
    RecyclerView rvPageList;

    @BindView(R.id.indicatorTjzAccountStockPage)
    GpnTabLayout myIndicator;
    @BindView(R.id.vpTjzAccountStockPageContent)
    FixHeightViewPager vpPositionContent;

    /**
     * Resolved when the fragment is constructed; the shared view model behind the Lazy is only
     * obtained on the first getValue, in showAsset or onFirstVisible.
     */
    TjzAccountMoreService moreService = ServiceLocator.getService(TjzAccountMoreService.class);
    Lazy<TjzAccountViewModel> viewModel = moreService.shareViewModel(this);

    /**
     * Created in the constructor with this fragment as its view; its work is cancelled on pause,
     * on destroy and on account reset.
     */
    private AccountCallback presenter;

    @Override
    public void updateViewData(int tabId, String maintainCash, String selled) {

    }


    /**
     * The array order defines tab indices 0, 1 and 2, used by both the indicator and the
     * ViewPager.
     */
    private static final String[] tabTitles = new String[]{"当前持仓", "当前委托", "当前条件单"};
    private List<String> tabTitleList;
    /**
     * Backs the shortcut grid; onItemClick reads it by adapter position, and it is replaced by the
     * cached list or by showHomeList.
     */
    private List<TjzHSAccountModuleBean.HomeListBean> homeList;
    private HomeListAdapter moduleAdapter;

    /**
     * 【股票持仓】
     */
    private TabController positionPresenter;
    /**
     * 【当前持仓】
     */
    private List<TjzHSPositionBean.DataBean> positionList;

    /**
     * Last elv parsed from a successful asset response, kept so showPositions can push it to the
     * first tab again; zeroed by resetAccountState.
     */
    private double totalElv = 0;
    private String currency = "";

    /**
     * Set true only when an asset response has code -2, and back to false on any other code.
     */
    public boolean sessionExpired = false;


    private LinkedHashMap<String, TjzTradeData.DataBean> selectedTradeData;

    /**
     * The lists start empty rather than null, and the presenter exists before any view is bound.
     */
    public TjzAccountHSStockFragment() {
        this.presenter = new HsAccountPresenterImpl(this);
        this.tabTitleList = new ArrayList<>();
        this.homeList = new ArrayList<>();
        this.positionList = new ArrayList<>();
        this.selectedTradeData = new LinkedHashMap<>();
    }

    /**
     * Wraps the search type in an ActivityRequestContext for the search screen; onItemClick passes
     * 0.
     */
    private void startStockSearch(int type) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setType(type);
        baseActivity.moveNextActivity(TradeStockSearchTJZActivity.class, context);
    }



    private void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Keeps the indicator and ViewPager in step both ways: selecting a tab moves the pager, and
     * swiping the pager selects the tab.
     */
    private void initTabs() {
        tabTitleList.add(tabTitles[0]);
        tabTitleList.add(tabTitles[1]);
        tabTitleList.add(tabTitles[2]);

        myIndicator.setTextSelectColor(KotlinBridgeKt.skinColor(R.color.C905_skin));

        ArrayList<CustomTabEntity> data = new ArrayList<>();
        data.add(new TabEntity(tabTitles[0]));
        data.add(new TabEntity(tabTitles[1]));
        data.add(new TabEntity(tabTitles[2]));

        myIndicator.setTabData(data);
        myIndicator.setOnTabSelectListener(new TabSelectListenerAdapter() {
            @Override
            public void onTabSelect(int position) {
                vpPositionContent.setCurrentItem(position);
            }
        });

        // A limit of 3 covers all three pages, so switching tabs does not tear down any tab page.
        vpPositionContent.setOffscreenPageLimit(3);

        myIndicator.setCurrentTab(0);
        vpPositionContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                myIndicator.setCurrentTab(position);
            }
        });
    }

    /**
     * Builds the five-column shortcut grid over the current homeList; taps go to onItemClick
     * because this fragment is registered as the listener.
     */
    private void initPageGrid() {
        moduleAdapter = new HomeListAdapter(homeList);
        rvPageList.setLayoutManager(new GridLayoutManager(baseActivity, 5));
        rvPageList.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(this);
    }


    public static TjzAccountHSStockFragment newInstance() {
        Bundle args = new Bundle();
        TjzAccountHSStockFragment fragment = new TjzAccountHSStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tjz_hs_account;
    }

    /**
     * Uses positionPresenter, so it only works once onFirstVisible has created it.
     */
    private void clearPositions() {
        positionList.clear();
        positionPresenter.setFirstPositions(positionList);
    }

    /**
     * Picks a screen by the item's type, and a type with no case, such as 2 or 3, does nothing.
     * For example, type 12 opens the stock search with type 0, and type 0 opens the item's URL.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        TjzHSAccountModuleBean.HomeListBean item = homeList.get(pos);
        switch (item.getType()) {
            case 0: {
                ScreenRouter.openWebUrl(item.getUrl());
                break;
            }
            case 1: { //交易查询
                TradeHistoryPositionTjzActivity.launch(baseActivity, 2);
                break;
            }
            case 4: { //每日结单
                DailyStatementTJZActivity.launch(baseActivity, 2);
                break;
            }
            case 5: {//安全管理（交易密码）
                TjzPwdEntranceActivity.launch(baseActivity);
                break;
            }
            case 9: { //申请打新
                NewStockCenterActivity.launchWithBrokerType(baseActivity, true);
                break;
            }
            case 10: {
                TjzAccountMoreActivity.start(baseActivity, 2);
                break;
            }
            case 11: {//委托查询
                TradeEntrustRecordListTjzActivity.startByMarketType(baseActivity, 2);
                break;
            }
            case 12: {//股票搜索
                startStockSearch(0);
                break;
            }
            case 16: {//常用设备管理
                CommonlyUsedDeviceActivity.start(baseActivity);
                break;
            }
            case 17: {//条件单
                ConditionTradeTJZActivity.startActivity(baseActivity);
                break;
            }

        }
    }

    /**
     * A code of -2 logs out, shows a toast and resets the account. A code of 0 publishes the bean
     * and, when data is present, applies elv and the history count to the first tab. Any other
     * code shows the message and calls showError(1); no case there matches 1, so that only ends
     * the refresh.
     */
    @Override
    public void showAsset(TjzHSAssetBean bean) {
        hideRefreshing();
        if (-2 == bean.getCode()) {
            sessionExpired = true;
            AccountActions.logoutAndNavigate(baseActivity, 2, true);
            ToastTool.showToast("登录时长失效,请重新登录");
            resetAccountState();
        } else if (bean.getCode() == 0) {

            // Published before the data null check, so observers of the shared flow also receive a
            // success response that has no data.
            viewModel.getValue().getHsAssetFlow().setValue(bean);

            if (bean.getData() == null) return;
            TjzHSAssetBean.DataBean data = bean.getData();
            sessionExpired = false;
            // For example, an elv of "1250.5" becomes 1250.5, is stored in totalElv and is set as
            // the first tab's amount.
            double elv =  StringUtil.parseDoubleSafe(data.getElv());

            this.totalElv = elv;

            if (positionPresenter != null) {
                positionPresenter.setFirstAmount(elv);
            }
            if (positionPresenter != null) {
                positionPresenter.setFirstCount(data.getHisTransCount());
            }
        } else {
            sessionExpired = false;
            ToastTool.showToast(bean.getMessage());
            showError(1);
        }
    }

    /**
     * Clears the cached login flag and the stored elv, rebuilds the tab fragments and cancels the
     * presenter's work; positionPresenter must already exist.
     */
    public void resetAccountState() {
        TjzCache.setTjzLogin(false);

        totalElv = 0;

        positionPresenter.refreshFragments();
        presenter.onCancel();
    }


    /**
     * Pages 5 and 6 switch to the second tab. Page 7 switches to the first tab only when there are
     * no positions. Any other page only ends the refresh.
     */
    @Override
    public void showError(int page) {
        hideRefreshing();
        switch (page) {
            case 5:
            case 6:
                positionPresenter.selectSecondTab();
                break;
            case 7:
                if (positionList.size() <= 0) {
                    positionPresenter.selectFirstTab();
                }
                break;
        }
    }

    /**
     * After setting the positions it re-applies totalElv, so the first tab keeps the amount from
     * the last asset response.
     */
    @Override
    public void showPositions(List<TjzHSPositionBean.DataBean> data) {
        hideRefreshing();
        // A null list is stored as an empty one, so the positionList.size() check in showError can
        // still run.
        positionList = data != null ? data : new ArrayList<>();

        positionPresenter.setFirstPositions(data);
        if (positionPresenter != null) {
            positionPresenter.setFirstAmount(totalElv);
        }
    }

    /**
     * Caches the list so onFirstVisible can fill the grid from it next time, then hands it to the
     * adapter only if the grid has been built.
     */
    @Override
    public void showHomeList(List<TjzHSAccountModuleBean.HomeListBean> itemList) {
        hideRefreshing();
        TjzCache.saveTjzHsAccountList(itemList);
        this.homeList = itemList;
        if (moduleAdapter != null)
            moduleAdapter.R0(homeList);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's work when the fragment is destroyed, as onFragmentPause and
        // resetAccountState also do.
        presenter.onCancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onFirstVisible.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs when the page is first shown, and the order matters. The cached list is taken before
     * the grid adapter is built, so the grid starts with it. positionPresenter is created before
     * registering with EventBus, because a pending sticky LogoutEvent is delivered on registration
     * and clearPositions needs positionPresenter.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (!StringUtil.isListEmpty(TjzCache.getTjzHsAccountList())) {
            this.homeList = TjzCache.getTjzHsAccountList();
        }

        currency = "CNY";

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        initTabs();
        initPageGrid();

        positionPresenter = new TabController(vpPositionContent);
        positionPresenter.setUp(getChildFragmentManager());


        EventBus.getDefault().register(this);

        // Binds the included module layout to the shared view model, using the view's lifecycle as
        // its owner.
        LayoutTjzHsAccountStockBinding tjzHsAccountStockBinding = LayoutTjzHsAccountStockBinding.bind(rootView.findViewById(R.id.layout_tjz_hs_account_module_seq2));
        tjzHsAccountStockBinding.setLifecycleOwner(getViewLifecycleOwner());
        tjzHsAccountStockBinding.setVm(viewModel.getValue());

    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Cancels pending work while the page is hidden; onFragmentResume requests the data again.
        presenter.onCancel();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        UserSession.setUnreadState(1, true);
        requestData();
        onResumeExtra();

        // The biometric guide is offered on every resume while hasFundAccount4A returns true.
        if (StockUtils.hasFundAccount4A()) {
            TradeDialogs.showBiometricGuide(baseActivity, null);
        }
    }

    /**
     * Sticky and delivered on the main thread, so a logout posted before registration still clears
     * the positions; the event is then removed so a later registration does not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogOut(LogoutEvent event) {
        clearPositions();
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every presenter callback ends the refresh, so the spinner stops on whichever response
        // arrives first.
        requestData();
    }

    /**
     * Requests positions, the shortcut list and assets, checks the open-account state, then loads
     * the second and third tab pages through positionPresenter, which must already exist.
     */
    @Override
    public void requestData() {
        presenter.requestPositions();
        presenter.loadHomeList();
        presenter.requestAsset(StockUtils.getFullFundAccountId4A());

        ScreenRouter.fetchOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onOpenAccountResult(OpenAccountBaseData data) {
                // Logs out only when data is present, the audit status is not 9, the user is
                // logged in and the net status is 1. For example, a logged-in user with audit
                // status 3 and net status 1 has the cached account cleared and is logged out,
                // while net status 0 leads to no action.
                boolean noReset = data == null || data.getData() == null || data.getData().getTaojinKhAuditStatus() == 9
                        || !UserSession.isLoggedIn() || data.getData().getNetStatus() != 1;
                if (noReset) return;
                TjzCache.saveTjzAccountBean(null);
                AccountActions.logoutAndNavigate(baseActivity, 1, true);
            }

            @Override
            public void onDataLoaded() {

            }
        }, false);

        positionPresenter.loadSecondPage();
        positionPresenter.loadThirdPage();
    }


    private void onResumeExtra() {

    }
}
