/*
 * Drives a lazily loaded US trading account page with a five-column grid of module shortcuts, a
 * three-page pager of position lists, and pull-to-refresh. Views are wired only in onFirstVisible,
 * which also creates pagerHelper; requestData, showPositions, showError7, clearPositions and
 * resetAccountState dereference pagerHelper and so depend on it having run. Each resume or refresh
 * calls requestData, which asks the presenter for asset, modules and positions. The presenter
 * answers through showAsset, showAccountModules, showPositions and showError7, and each of these
 * ends the refresh spinner. The asset bean is published into a shared view model bound to part of
 * the layout, and its parsed elv is pushed to the pager as the position total.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.us_page.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.TradeStockSearchTJZActivity;
import com.priroren.stock.activity.service.TjzAccountMoreService;
import com.priroren.stock.activity.viewmodel.TjzAccountViewModel;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.databinding.LayoutTjzUsAccountStockBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionTradeTJZActivity;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeHistoryPositionTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.DailyStatementTJZActivity;
import com.priroren.stock.fragment.trade.tjzaccount.device.view.CommonlyUsedDeviceActivity;
import com.priroren.stock.fragment.trade.tjzaccount.us.adapter.UsAccountModuleAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.us.contract.UsAccountPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.us.contract.UsAccountView;
import com.priroren.stock.fragment.trade.tjzaccount.us.pager.UsStockPagerHelper;
import com.priroren.stock.fragment.trade.tjzaccount.usaccount.mvp.presenter.UsAccountPresenterImpl;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.view.TjzAccountMoreActivity;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.entrance.view.TjzPwdEntranceActivity;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.indicator.GpnTabLayout;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TabSelectListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.priroren.stock.R;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TjzAccountUSStockFragment extends BaseLazyLoadFragment implements
        UsAccountView,
        BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    /**
     * Tab labels in page order: current positions, current entrusts, current condition orders.
     * initTabs maps tab index i straight to pager page i.
     */
    private static final String[] positionTitles = new String[]{
            "当前持仓", "当前委托", "当前条件单"
    };

    @BindView(R.id.topView)
    View vTop;
    @BindView(R.id.refresh_layout2)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_page_list)
    RecyclerView rvPageList;
    @BindView(R.id.myIndicator)
    GpnTabLayout myIndicator;
    @BindView(R.id.vp_position_content)
    FixHeightViewPager vpPositionContent;

    /**
     * Resolved while the fields initialise, before the constructor body runs.
     */
    TjzAccountMoreService moreService = (TjzAccountMoreService) ServiceLocator.get(TjzAccountMoreService.class);
    private UsAccountModuleAdapter moduleAdapter;
    private UsAccountPresenter stockPresenter;

    private UsStockPagerHelper pagerHelper;

    private List<String> tabTitleList = new ArrayList<>();
    private List<TjzUSAccountModuleBean.HomeListBean> homeList = new ArrayList<>();

    private List<TjzUSPositionBean.DataBean> positionList = new ArrayList<>();

    /**
     * Kept so showPositions can resend the total after it replaces the list; resetAccountState
     * sets it back to 0.
     */
    private double totalElv = 0;

    /**
     * The view callback is implemented with an empty body, so calls to it change nothing.
     */
    @Override
    public void updateViewData(int type, String fundAccount, String market) {

    }

    /**
     * Java runs field initialisers in declaration order, so this relies on moreService above being
     * assigned first; moving this line above it would dereference null.
     */
    Lazy<TjzAccountViewModel> viewModelLazy = moreService.shareViewModel(this);

    /**
     * The presenter is created here, before any lifecycle callback, so onFragmentPause and
     * onDestroy can always call cancelRequest on it.
     */
    public TjzAccountUSStockFragment() {
        stockPresenter = new UsAccountPresenterImpl(this);
    }


    /**
     * The type travels to the search screen inside the request context; the module grid's type 12
     * opens it with 0.
     */
    private void openStockSearch(int type) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setType(type);
        baseActivity.moveNextActivity(TradeStockSearchTJZActivity.class, requestContext);
    }

    /**
     * ButterKnife can leave refreshLayout null after unbind, and this null check keeps late
     * presenter callbacks from dereferencing it.
     */
    private void stopRefresh3() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private String currencyCode = "";


    /**
     * Titles are appended to tabTitleList, not replaced, so a second call would duplicate them;
     * only onFirstVisible calls this. The tab listener moves the pager and the page listener moves
     * the tab, which keeps the two in step in either direction.
     */
    private void initTabs() {
        tabTitleList.add(positionTitles[0]);
        tabTitleList.add(positionTitles[1]);
        tabTitleList.add(positionTitles[2]);
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TabEntity(positionTitles[0]));
        list.add(new TabEntity(positionTitles[1]));
        list.add(new TabEntity(positionTitles[2]));
        myIndicator.setTextSelectColor(KotlinBridgeKt.skinColor(R.color.def_red));
        myIndicator.setTabData(list);
        myIndicator.setOnTabSelectListener(new TabSelectListenerAdapter() {
            @Override
            public void onTabSelect(int position) {
                vpPositionContent.setCurrentItem(position);
            }
        });
        // A limit of 3 exceeds the two neighbours any page can have, so none of the three pages is
        // torn down while swiping.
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
     * The adapter receives the current homeList reference, so this must run after onFirstVisible
     * has swapped in the cached module list.
     */
    private void initPositionList() {
        moduleAdapter = new UsAccountModuleAdapter(homeList);
        rvPageList.setLayoutManager(new GridLayoutManager(baseActivity, 5));
        rvPageList.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(this);
    }

    /**
     * The bundle is empty, and nothing in this class reads arguments.
     */
    public static TjzAccountUSStockFragment newInstance() {
        Bundle bundle = new Bundle();
        TjzAccountUSStockFragment fragment = new TjzAccountUSStockFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears the list in place, so if showPositions stored the presenter's list, that same list is
     * emptied too.
     */
    private void clearPositions() {
        positionList.clear();
        pagerHelper.setPositionList(positionList);
    }

    /**
     * Set to true only on code -2 and cleared on other error codes or on success with data; a
     * success with null data leaves it unchanged.
     */
    public boolean isLoginExpired = false;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TjzUSAccountModuleBean.HomeListBean listBean = homeList.get(position);
        switch (listBean.getType()) {
            case 0:
                ScreenRouter.openWebUrl(listBean.getUrl());
                break;
            case 1:
                TradeHistoryPositionTjzActivity.launch(baseActivity, 1);
                break;
            case 4://日结单
                DailyStatementTJZActivity.launch(baseActivity, 1);
                break;
            case 5:
                //交易密码
                TjzPwdEntranceActivity.launch(baseActivity);
                break;
            case 9://新股认购
                NewStockCenterActivity.launchWithBrokerType(baseActivity, true);
                break;
            case 10:
                TjzAccountMoreActivity.start(baseActivity, 1);
                break;
            case 12:
                openStockSearch(0);
                break;
            case 11:
                TradeEntrustRecordListTjzActivity.startByMarketType(baseActivity, 1);
                break;
            case 16: //常用设备
                CommonlyUsedDeviceActivity.start(baseActivity);
                break;
            case 17: //条件单
                ConditionTradeTJZActivity.startActivity(baseActivity);
                break;
        }
    }

    @Override
    public void showAsset(TjzUSAssetBean bean) {
        // For example, code -2 sets the flag, logs out with 2, shows a toast and resets state.
        // Code 500 shows the server message and calls showError7(1), which only stops the spinner
        // because 1 is not 5, 6 or 7.
        stopRefresh3();
        int code = bean.getCode();
        // -2: login session has expired
        if (-2 == code) {
            isLoginExpired = true;
            AccountActions.logoutAndNavigate(baseActivity, 2, true);
            ToastTool.showToast("登录时长失效,请重新登录");
            resetAccountState();
            return;
        } else if (code != 0) {
            isLoginExpired = false;
            ToastTool.showToast(bean.getMessage());
            showError7(1);
            return;
        }

        // Publishing happens before the null-data check, so view model observers get the bean even
        // when data is null.
        viewModelLazy.getValue().getUsAssetFlow().setValue(bean);
        if (bean.getData() == null) {
            return;
        }
        TjzUSAssetBean.DataBean data = bean.getData();
        isLoginExpired = false;
        // The parsed value becomes the pager's position total, and showPositions resends it later.
        totalElv = StringUtil.parseDoubleSafe(data.getElv());
        if (pagerHelper != null) {
            pagerHelper.setPositionTotal(totalElv);
        }

        if (pagerHelper != null) {
            pagerHelper.setFirstListFilter(data.getHisTransCount());
        }
    }


    /**
     * 重置账户状态
     */
    public void resetAccountState() {
        // Clears the cached login flag, zeroes the total, empties the pager lists and cancels
        // pending presenter requests; pagerHelper must already exist.
        CacheUtils.TjzCache.setTjzLogin(false);
        totalElv = 0;
        pagerHelper.clearLists();
        stockPresenter.cancelRequest();
    }

    @Override
    public void showError7(int tabPosition) {
        stopRefresh3();
        if (tabPosition != 5 && tabPosition != 6) {
            if (tabPosition == 7 && positionList.size() <= 0) {
                pagerHelper.selectFirstTab();
            }
        } else {
            pagerHelper.selectSecondTab();
        }
    }


    @Override
    public void showPositions(List<TjzUSPositionBean.DataBean> list) {
        stopRefresh3();
        // A null argument is stored as an empty list, so showError7's size check and
        // clearPositions always have a list to work on.
        positionList = list != null ? list : new ArrayList<>();
        pagerHelper.setPositionList(list);
        // The total is sent after the list so the pager shows the elv from the latest asset
        // response.
        if (pagerHelper != null) {
            pagerHelper.setPositionTotal(totalElv);
        }
    }


    @Override
    public void showAccountModules(List<TjzUSAccountModuleBean.HomeListBean> data) {
        stopRefresh3();
        // The cache lets the next onFirstVisible fill the grid before the network answers.
        CacheUtils.TjzCache.saveTjzUsAccountList(data);
        // The adapter and onItemClick must index the same list, so homeList is replaced together
        // with the adapter data.
        homeList = data;
        // The adapter is built in onFirstVisible; until then it is null and the data is only
        // cached.
        if (moduleAdapter != null) {
            moduleAdapter.setNewData(data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tjz_us_account_stock;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight so no response arrives for a destroyed fragment.
        stockPresenter.cancelRequest();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onFirstVisible.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onFirstVisible() {
        // Order matters here. The cached module list is loaded before initPositionList hands
        // homeList to the adapter, and pagerHelper exists before EventBus registration. EventBus
        // delivers a pending sticky logout event during register, and that handler calls
        // clearPositions on pagerHelper.
        super.onFirstVisible();
        if(!StringUtil.isListEmpty(CacheUtils.TjzCache.getTjzUsAccountList())){
            homeList = CacheUtils.TjzCache.getTjzUsAccountList();
        }

        currencyCode = "USD";
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        initTabs();
        initPositionList();
        pagerHelper = new UsStockPagerHelper(vpPositionContent);
        pagerHelper.setupAdapter(getChildFragmentManager());

        EventBus.getDefault().register(this);
        // Binds only the clickable section of the layout to the shared view model, scoped to the
        // view's lifecycle.
        LayoutTjzUsAccountStockBinding dataBind = LayoutTjzUsAccountStockBinding.bind(rootView.findViewById(R.id.cl_clickable));
        dataBind.setLifecycleOwner(getViewLifecycleOwner());
        dataBind.setVm(viewModelLazy.getValue());
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Pausing cancels pending requests; the next resume requests everything again.
        stockPresenter.cancelRequest();
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Every resume refetches all data; the biometric guide is offered only when a US fund
        // account id exists.
        UserSession.setUnreadState(1, true);
        requestData();
        onResumeExtra();

        boolean hasFundAccountId = StockUtils.hasUsFundAccountId();
        if (hasFundAccountId) {
            TradeDialogs.showBiometricGuide(baseActivity, null);
        }
    }

    private void onResumeExtra() {

    }

    //退出登录
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogOut(LogoutEvent logOutEvent) {
        clearPositions();
        EventBus.getDefault().removeStickyEvent(logOutEvent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each response callback calls stopRefresh3, so the first response to arrive ends the
        // spinner.
        requestData();
    }

    @Override
    public void requestData() {
        // The three requests are fired without waiting, so their responses can arrive in any
        // order.
        stockPresenter.requestAsset();
        stockPresenter.requestAccountModule();
        stockPresenter.requestPosition(StockUtils.getUsFullFundAccountId());

        ScreenRouter.fetchOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onRequestFailed() {

            }

            @Override
            public void onOpenAccountResult(OpenAccountBaseData data) {
                // The code logs out only when both data levels are present, the audit status is
                // not 9, the user is logged in and the net status is 1. For example, a net status
                // of 0 returns here.
                if (data == null
                        || data.getData() == null
                        || data.getData().getTaojinKhAuditStatus() == 9
                        || !UserSession.isLoggedIn()
                        || data.getData().getNetStatus() != 1

                ) {
                    return;
                }

                // Clears the cached account bean before logging out with 1.
                CacheUtils.TjzCache.saveTjzAccountBean(null);
                AccountActions.logoutAndNavigate(baseActivity, 1, true);
            }

            @Override
            public void onDataLoaded() {
            }

            @Override
            public void onNoAccountData() {
                // Defers to the interface's default behaviour.
                OpenAccountListener.super.onNoAccountData();
            }
        }, false);

        // The second and third pager lists are refreshed through the helper, not through the
        // presenter.
        pagerHelper.refreshSecondList();
        pagerHelper.refreshThirdList();
    }

}
