/*
 * Shows a trading account screen with a pull-to-refresh, a five-column grid of module shortcuts,
 * and a three-page pager with a tab strip for positions, orders and conditional orders. Each
 * resume or pull runs requestData, and results come back through the TjzAssetView callbacks
 * (showAssetInfo, showPositionList, showModuleList, showTabIndex), which end the refresh and push
 * values into the TjzStockPagerController and the shared view model. Setup waits for
 * onFirstVisible, which builds the pager controller before registering with EventBus so that a
 * sticky logout event can clear positions. onDetach unregisters. Asset replies and account-status
 * replies can log the user out and wipe cached state.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.view;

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
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.databinding.LayoutTjzAccountStockBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.trade.brokerselect.bean.TjzTradeData;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionTradeTJZActivity;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeHistoryPositionTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.DailyStatementTJZActivity;
import com.priroren.stock.fragment.trade.tjzaccount.device.view.CommonlyUsedDeviceActivity;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.view.TjzAccountMoreActivity;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.entrance.view.TjzPwdEntranceActivity;
import com.priroren.stock.fragment.trade.tjzaccount.ui.adapter.TjzAccountModuleAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.contract.TjzAccountView;
import com.priroren.stock.fragment.trade.tjzaccount.ui.contract.TjzAssetView;
import com.priroren.stock.fragment.trade.tjzaccount.ui.pager.TjzStockPagerController;
import com.priroren.stock.fragment.trade.tjzaccount.presenter.account.AccountPresenter;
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
 * 账户页面
 */
public class TjzAccountStockFragment extends BaseLazyLoadFragment implements TjzAssetView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener  {
    /**
     * Titles in pager order. initTabs adds index 0 to 2 to both the title list and the tab strip,
     * so title i matches page i of vpPositionContent.
     */
    private static final String[] tabTitles = { "当前持仓",  "当前委托", "当前条件单"};

    /**
     * These four fields are filled by TjzAccountStockFragment_ViewBinding and set back to null on
     * unbind, which is why finishRefresh checks refreshLayout for null.
     */
    @BindView(R.id.fragment_refresh_stock)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_page_list)
    RecyclerView rvPageList;
    @BindView(R.id.my_indicator)
    GpnTabLayout myIndicator;
    @BindView(R.id.grpSelContent)
    FixHeightViewPager vpPositionContent; // 当前持仓、当前委托、当前条件单

    /**
     * Field initializers run in declaration order, so moreService must stay above viewModel, which
     * calls it while the fragment is constructed.
     */
    TjzAccountMoreService moreService=ServiceLocator.get(TjzAccountMoreService.class);

    /**
     * The model is created on the first getValue. It is read by the data binding set up in
     * onFirstVisible and written by showAssetInfo through getHkAssetFlow.
     */
    Lazy<TjzAccountViewModel> viewModel= moreService.shareViewModel(this);

    /**
     * Takes this fragment as its view. requestData, onFragmentPause, onDestroy and resetData all
     * call into it.
     */
    private TjzAccountView tradePresenter=new AccountPresenter(this);
    /**
     * Created in onFirstVisible and null until then, so callbacks that arrive earlier reach it
     * only where they check for null.
     */
    private TjzStockPagerController presenter;

    private TjzAccountModuleAdapter adapter;
    private List<String> tabTitleList = new ArrayList<>();


    /**
     * onItemClick indexes this list by adapter position, so showModuleList swaps this reference
     * and the adapter data to the same list to keep positions aligned.
     */
    private List<TjzAccountModuleBean.HomeListBean> moduleList = new ArrayList<>();
    /**
     * Private copy of the latest positions. showTabIndex reads it and clearPositions empties it in
     * place.
     */
    private List<TjzPositionBean.DataBean> positionList = new ArrayList<>();

    // 持仓盈亏
    private double elv = 0.00;
    private String stockProfit = "";
    private String stockProfitPercent = "";
    private String currencyCode = "";
    public boolean loginExpired = false;

    private LinkedHashMap<String, TjzTradeData.DataBean> tradeDataMap = new LinkedHashMap<>();

    /**
     * Attaches an empty arguments bundle; the fragment takes no parameters.
     */
    public static TjzAccountStockFragment newInstance( ) {
        Bundle args = new Bundle();
        TjzAccountStockFragment fragment = new TjzAccountStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initTabs() {
        tabTitleList.add(tabTitles[0]);
        tabTitleList.add(tabTitles[1]);
        tabTitleList.add(tabTitles[2]);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(tabTitles[0]));
        tabEntities.add(new TabEntity(tabTitles[1]));
        tabEntities.add(new TabEntity(tabTitles[2]));

        myIndicator.setTextSelectColor(KotlinBridgeKt.skinColor(R.color.comment_313131_e6e6e6));

        myIndicator.setTabData(tabEntities);
        // Tab clicks move the pager and page swipes move the tab, so both stay on the same index.
        myIndicator.setOnTabSelectListener(new TabSelectListenerAdapter() {
            @Override
            public void onTabSelect(int i) {
                vpPositionContent.setCurrentItem(i);
            }
        });
        // A limit of three keeps every page of the three-page pager alive, so switching tabs does
        // not rebuild them.
        vpPositionContent.setOffscreenPageLimit(3);
        myIndicator.setCurrentTab(0);
        vpPositionContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                myIndicator.setCurrentTab(position);
            }
        });
    }

    private void initModuleList() {
        adapter = new TjzAccountModuleAdapter(moduleList);
        rvPageList.setLayoutManager(new GridLayoutManager(baseActivity, 5));
        rvPageList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tjz_account_stock;
    }

    /**
     * Routes on the tapped module's type; any type without a case here does nothing. Type 0 opens
     * the item's own URL, and every other case opens a fixed screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TjzAccountModuleBean.HomeListBean dataBean = moduleList.get(position);
        switch (dataBean.getType()) {
            case 0://web跳转
                String url = dataBean.getUrl();
                ScreenRouter.openWebUrl(url);
                break;
            case 1:   //历史持仓
                TradeHistoryPositionTjzActivity.launch(baseActivity, 0);
                break;
            case  4: //综合结单
                DailyStatementTJZActivity.launch(baseActivity,0);
                break;
            case  5: //交易密码
                TjzPwdEntranceActivity.launch(baseActivity);
                break;
            case  9:// 新股申购
                NewStockCenterActivity.launchWithBrokerType(baseActivity, true);
                break;
            case  10:
                TjzAccountMoreActivity.start(baseActivity,0);
                break;
            case  11:// 今日委托
                TradeEntrustRecordListTjzActivity.startByMarketType(baseActivity, 0);
                break;
            case  12:// 下单
                openStockSearch(0);
                break;
            case  16:// 常用设备
                CommonlyUsedDeviceActivity.start(baseActivity);
                break;
            case  17:// 条件单
                ConditionTradeTJZActivity.startActivity(baseActivity);
                break;
        }
    }

    /**
     * The type reaches the search screen through an ActivityRequestContext; the order-entry module
     * passes 0.
     */
    private void openStockSearch(int type){
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setType(type);
        baseActivity.moveNextActivity(TradeStockSearchTJZActivity.class, requestContext);
    }

    /**
     * Branches on the reply code. -2 logs out and resets, any other non-zero code shows the server
     * message, and 0 publishes the bean and copies the profit figures into the pager.
     */
    @Override
    public void showAssetInfo(TjzAssetBean tjzAssetBean) {
        finishRefresh();
        if (-2 == tjzAssetBean.getCode()) {//登录失效
            loginExpired = true;
            AccountActions.logoutAndNavigate(baseActivity, 2,true);
            ToastTool.showToast("登录时长失效,请重新登录");
            resetData();
        } else if (tjzAssetBean.getCode() != 0) {
            loginExpired = false;
            ToastTool.showToast(tjzAssetBean.getMessage());
            // With 1, showTabIndex only ends the refresh, because it acts only on 5, 6 and 7.
            showTabIndex(1);
        } else {
            // Published before the null-data check, so the bound view model gets the bean even
            // when it carries no data.
            viewModel.getValue().getHkAssetFlow().setValue(tjzAssetBean);
            if (null == tjzAssetBean.getData()) {
                return;
            }
            TjzAssetBean.DataBean dataBean = tjzAssetBean.getData();
            loginExpired = false;
            // 持仓盈亏
            elv = StringUtil.parseDoubleSafe(dataBean.getElv());
            stockProfit = dataBean.getStockProfit();
            stockProfitPercent = dataBean.getStockProfitPercent();

            //联动持仓页面的盈亏比例数据
            if (null != presenter) {
                presenter.setPositionValue(elv);
            }
            //传入历史成交数
            if(null!=presenter) {
                presenter.updateFirstFragmentIndex(dataBean.getHisTransCount());
            }
        }
    }

    /**
     * Runs after login expiry. It clears the cached login flag and the profit fields and empties
     * every pager page. presenter must already exist, since it is not null-checked here.
     */
    public void resetData() {
        TjzCache.setTjzLogin(false);
        elv = 0.00;
        stockProfitPercent = "";
        stockProfit = "";
        presenter.clearAllData();
        tradePresenter.showLoading();
    }

    @Override
    public void showTabIndex(int tabIndex) {
        finishRefresh();
        // 5 and 6 put the first page into mode 1. 7 puts it into mode 0 only when positionList is
        // empty. Any other value only ends the refresh.
        if (5 == tabIndex || 6 == tabIndex) {
            presenter.selectFirstPageMode1();
        } else if (7 == tabIndex) {
            // positionList is filled by showPositionList and cleared on logout, so this check is
            // true only when no positions are held.
            if (positionList.size() <= 0) {
                presenter.selectFirstPageMode0();
            }
        }
    }

    @Override
    public void updateViewData(int type, String data, String data1) {
    }

    //持仓列表
    @Override
    public void showPositionList(List<TjzPositionBean.DataBean> dataBeans) {
        finishRefresh();
        // Copied so that clearPositions, which empties positionList in place, never touches the
        // caller's list; null becomes an empty list. The pager still receives the original
        // argument.
        positionList = null == dataBeans ? new ArrayList<>() : new ArrayList<>(dataBeans);
        presenter.setPositionData(dataBeans);
        //联动持仓页面的盈亏比例数据
        if (null != presenter) {
            // Re-applies the last parsed elv so the new rows show the current profit ratio,
            // whichever of the asset and position replies arrives last.
            presenter.setPositionValue(elv);
        }
    }


    //模块列表
    @Override
    public void showModuleList(List<TjzAccountModuleBean.HomeListBean> datas) {
        finishRefresh();
        // Cached so that on the next first visit, onFirstVisible can fill the grid at once, before
        // the server replies.
        TjzCache.saveTjzAccountList(datas);
        moduleList = datas;
        // adapter is null before onFirstVisible; the list stored above is then used when
        // initModuleList builds the adapter.
        if (null != adapter) {
            adapter.R0(datas);
        }
    }

    private void finishRefresh() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tradePresenter.showLoading();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onFirstVisible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // Cached modules from the last showModuleList are loaded before initModuleList, so the
        // grid starts filled.
        if(!StringUtil.isListEmpty(TjzCache.getTjzAccountList())){
            moduleList=TjzCache.getTjzAccountList();
        }
        currencyCode = "HKD";
        // Only pull-to-refresh is used; onRefresh runs requestData again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        initTabs();
        initModuleList();
        // The controller must exist before the EventBus registration below, because a sticky
        // LogoutEvent is delivered during register and clearPositions uses presenter.
        presenter = new TjzStockPagerController(vpPositionContent);
        presenter.setupPager(getChildFragmentManager());

        EventBus.getDefault().register(this);
        // Binds only the top block to the shared view model, tied to the view's lifecycle rather
        // than the fragment's.
        LayoutTjzAccountStockBinding viewBinding = LayoutTjzAccountStockBinding.bind(rootView.findViewById(R.id.cl_top_bank_view));
        viewBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewBinding.setVm(viewModel.getValue());
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        tradePresenter.showLoading();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        UserSession.setUnreadState(1, true);
        // Data is reloaded every time the fragment becomes visible again, not only on first show.
        requestData();
        TradeDialogs.showBiometricGuide(baseActivity, null);
    }

    /**
     * Being sticky, a logout posted before registration is still handled when this fragment
     * registers. Removing it afterwards stops it being replayed to later subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN , sticky = true)
    public void onUserLogOut(LogoutEvent event) {
        clearPositions();
        EventBus.getDefault().removeStickyEvent(event);
    }
    private void clearPositions() {
        positionList.clear();
        presenter.setPositionData(positionList);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Starts every load. Replies arrive later through the TjzAssetView callbacks, each of which
     * ends the pull-to-refresh.
     */
    @Override
    public void requestData() {
        tradePresenter.hideLoading();
        tradePresenter.onComplete();
        // Passes the full fund account id from StockUtils.
        tradePresenter.onMessage(StockUtils.getFullFundAccountId2());

        // 获取开户信息
        ScreenRouter.fetchOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onDataLoaded() {
            }

            @Override
            public void onOpenAccountResult(OpenAccountBaseData data) {
                // Stops on a missing reply, on audit status 9, or when no user is logged in. Only
                // after those checks does net status 1 clear the cached account and log out.
                if (data == null || data.getData() == null || data.getData().getTaojinKhAuditStatus() == 9) return;
                if (!UserSession.isLoggedIn()) return;
                if (data.getData().getNetStatus() == 1) {
                    TjzCache.saveTjzAccountBean(null);
                    // 注销账号
                    AccountActions.logoutAndNavigate(baseActivity, 1,true);
                }
            }

            @Override
            public void onNoAccountData() {
                // Hands this listener to AccountCallbackHelper.
                AccountCallbackHelper.onNoAccountData(this);
            }

            @Override
            public void onRequestFailed() {
                AccountCallbackHelper.onRequestFailed(this);
            }
        }, false);

        // The second and third pages are refreshed directly through the controller; the first page
        // is filled by showPositionList.
        presenter.refreshSecondFragment();
        presenter.refreshThirdFragment();
    }
}
