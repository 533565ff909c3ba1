/*
 * Shows the combined trading-account page: a grid of menu shortcuts, a currency switcher, and HK,
 * US and HS account cards whose risk level is drawn from view-model data. On first visibility it
 * binds the layout, wires clicks, restores the saved currency and starts the menu and account
 * requests; each later resume replays cached JSON first and then requests again. Account requests
 * run in the chosen currency and are tracked in disposables, so a currency change or a pause can
 * cancel them. A successful response goes to the view model and the cache, while response code -2
 * logs the user out.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.activity.pager.TradeStockSearchTJZActivity;
import com.priroren.stock.activity.service.SystemUiService;
import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.data.entity.AllAccountMenuTjzBean;
import com.priroren.stock.data.entity.AllAccountTradeTjzBean;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.TradeJumpManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.databinding.ActivityAccountTradeAllPageBinding;
import com.priroren.stock.databinding.ItemHkAssetBinding;
import com.priroren.stock.databinding.ItemHsAssetBinding;
import com.priroren.stock.databinding.ItemUsAssetBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.tjzaccount.RiskManageTjzUsActivity2;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.callback.AccountPageCallback;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.menu.AccountMenuAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.DailyStatementTJZActivity;
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.view.TjzAccountMoreActivity;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.entrance.view.TjzPwdEntranceActivity;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class AllAccountPageTjzFragment extends BaseLazyLoadFragment implements View.OnClickListener, OnRefreshListener {
    private ActivityAccountTradeAllPageBinding binding;
    /**
     * Both fields are fetched from ServiceLocator when the fragment is constructed, before any
     * view exists.
     */
    private SystemUiService systemUiService = (SystemUiService) ServiceLocator.get(SystemUiService.class);
    private TjzTotalTradePageViewModel viewModel = (TjzTotalTradePageViewModel) ServiceLocator.get(TjzTotalTradePageViewModel.class);
    private PopupWindow currencyPopup;
    /**
     * Holds the account observers so disposeRequests can cancel them all; the list is cleared
     * after each disposal.
     */
    private List<io.reactivex.observers.DisposableObserver> disposables = new ArrayList<>();
    private TextView tvHkd;
    private TextView tvUsd;
    private TextView tvCny;
    /**
     * Paired by index with currencyCodes, so one currencyIndex picks both the label shown and the
     * code sent to the server.
     */
    private String[] currencyNames = { "港币", "美元", "人民币" };
    private String[] currencyCodes = { "HKD", "USD", "CNY" };
    /**
     * 0 is HKD, 1 USD and 2 CNY; initCurrencyPopup overwrites it with the index saved by
     * TradeJumpManager.
     */
    private int currencyIndex = 0;
    private AccountMenuAdapter toolBarAdapter;
    private AllAccountMenuTjzBean menuBean;
    /**
     * Stays null until onAccountLoaded accepts a code-0 response; loadCachedData reads the cache
     * only while it is null.
     */
    private AllAccountTradeTjzBean accountTradeBean;
    @BindView(R.id.nov_tips)
    NetworkOutageView novTips;
    /**
     * Both rates are copied from the latest successful account response.
     */
    private double usdToHkd;
    private double usdToCny;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public AllAccountPageTjzFragment() {

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

    }

    /**
     * Set at the end of onFirstVisible; onFragmentResume checks it because binding, popup and
     * adapter exist only after that setup.
     */
    private boolean firstVisibleDone;

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        ActivityHelper.init(baseActivity);

        // The binding wraps the already inflated root view, and every step below reads it, so it
        // must be created first.
        binding = ActivityAccountTradeAllPageBinding.bind(rootView);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVm(viewModel);

        // Observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.getLoadingLive().observe(getViewLifecycleOwner(),this::onLoadingChanged);
        viewModel.getHkAccountLive().observe(getViewLifecycleOwner(),this::bindHkAccount);
        viewModel.getUsAccountLive().observe(getViewLifecycleOwner(),this::bindUsAccount);
        viewModel.getShAccountLive().observe(getViewLifecycleOwner(),this::bindHsAccount);

        // Header taps open TjzAccountStockActivity with 0 for HK, 1 for US and 2 for HS; the risk
        // icon and the security text both open the risk page for that market and log the same
        // event.
        binding.includeHkAccount.clHeader.setOnClickListener(this::gotoHkAccountDetail);
        binding.includeHkAccount.ivIconRisk.setOnClickListener(this::onHkRiskClick);
        binding.includeHkAccount.tvAccountSecurity.setOnClickListener(this::onHkSecurityClick);

        binding.includeUsAccount.clHeader.setOnClickListener(view-> TjzAccountStockActivity.start(view.getContext(), 1));
        binding.includeUsAccount.ivIconRisk.setOnClickListener(this::onUsRiskClick);
        binding.includeUsAccount.tvAccountSecurity.setOnClickListener(this::onUsSecurityClick);

        binding.includeHsAccount.clHeader.setOnClickListener(this::gotoHsAccountDetail);
        binding.includeHsAccount.ivIconRisk.setOnClickListener(this::onHsRiskClick);
        binding.includeHsAccount.tvAccountSecurity.setOnClickListener(this::onHsSecurityClick);

        // initCurrencyPopup must run before requestData, since it restores currencyIndex, which
        // requestData uses to pick the currency code.
        initStatusBar();
        initListeners();
        initCurrencyPopup();
        requestData();
        // The toolbar adapter is created after the menu request starts; bindToolBar skips binding
        // while the adapter is still null.
        initToolBarRecycler();
        setTipView(refreshLayout);
        firstVisibleDone = true;
    }

    private void onHsSecurityClick(View view) {
        RiskManageTjzUsActivity2.Companion.start(baseActivity, RiskManageTjzUsActivity2.RiskManageType.HS);
        AnalyticsTracker.trackEvent(baseActivity, "accountmanagement.status");
    }

    private void onHsRiskClick(View view) {
        RiskManageTjzUsActivity2.Companion.start(baseActivity, RiskManageTjzUsActivity2.RiskManageType.HS);
        AnalyticsTracker.trackEvent(baseActivity, "accountmanagement.status");
    }

    private void gotoHsAccountDetail(View view) {
        TjzAccountStockActivity.start(baseActivity, 2);
    }

    /**
     * The formatter sets both the risk icon and the security text from the response's risk rate.
     */
    private void bindHsAccount(AllAccountTradeTjzBean.DataBean.ShStockAccountBean bean) {
        String riskRate = bean.getRiskRate();
        ItemHsAssetBinding include = binding.includeHsAccount;
        StockQuoteFormatter.setAccountRiskLevel(riskRate,include.ivIconRisk,include.tvAccountSecurity);
    }

    private void onUsSecurityClick(View view) {
        RiskManageTjzUsActivity2.Companion.start(baseActivity, RiskManageTjzUsActivity2.RiskManageType.US);
        AnalyticsTracker.trackEvent(baseActivity, "accountmanagement.status");
    }

    private void onUsRiskClick(View view) {
        RiskManageTjzUsActivity2.Companion.start(baseActivity, RiskManageTjzUsActivity2.RiskManageType.US);
        AnalyticsTracker.trackEvent(baseActivity, "accountmanagement.status");
    }

    private void bindUsAccount(AllAccountTradeTjzBean.DataBean.UsStockAccountBean bean) {
        String riskRate = bean.getRiskRate();
        ItemUsAssetBinding include = binding.includeUsAccount;
        StockQuoteFormatter.setAccountRiskLevel(riskRate,include.ivIconRisk,include.tvAccountSecurity);
    }

    private void onHkSecurityClick(View view) {
        RiskManageTjzUsActivity2.Companion.start(baseActivity, RiskManageTjzUsActivity2.RiskManageType.HK);
        AnalyticsTracker.trackEvent(baseActivity, "accountmanagement.status");
    }

    private void onHkRiskClick(View view) {
        RiskManageTjzUsActivity2.Companion.start(baseActivity, RiskManageTjzUsActivity2.RiskManageType.HK);
        AnalyticsTracker.trackEvent(baseActivity, "accountmanagement.status");
    }

    private void gotoHkAccountDetail(View view) {
        TjzAccountStockActivity.start(baseActivity, 0);
    }

    private void bindHkAccount(AllAccountTradeTjzBean.DataBean.HkStockAccountBean bean){
        String riskRate = bean.getRiskRate();

        ItemHkAssetBinding hkAssetBinding = binding.includeHkAccount;
        // HK goes through setAccountLevelIcon, while the US and HS cards use setAccountRiskLevel.
        StockQuoteFormatter.setAccountLevelIcon(riskRate,hkAssetBinding.ivIconRisk, hkAssetBinding.tvAccountSecurity);
    }

    private void initStatusBar() {
        StatusBarUtil.setTranslucentStatus(baseActivity);
        StatusBarUtil.fitStatusBarHeight(binding.topCTLayout, baseActivity);
    }

    private void initListeners() {
        binding.clChangeBroker.setOnClickListener(this::onChangeBrokerClick);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Called from both the success and the error path of the account request, to stop the loading
     * tip and the pull-to-refresh spinner.
     */
    private void finishRefresh() {
        if (getTipsHelper() != null)
            getTipsHelper().hideLoading();

        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * Set through setActionHandler; broker-switch taps do nothing while it is null.
     */
    private AccountPageCallback accountActionHandler;
    private void onChangeBrokerClick(View view) {
        if(accountActionHandler!=null){
            // An empty open-account status calls onEmpty, "2" calls onLoadMore, and any other
            // value calls onRefresh.
            String openAccountStatus = MyApplicationLike.getInstance().userOpenAccountStatusValue;
            if (TextUtils.isEmpty(openAccountStatus)) {
                accountActionHandler.onEmpty();
            } else if (!"2".equals(openAccountStatus)) {
                accountActionHandler.onRefresh();
            } else {
                accountActionHandler.onLoadMore();
            }
        }
    }

    public void requestMenuData() {
        // Errors are ignored, so the previous menu stays. This observer is not added to
        // disposables, so disposeRequests does not cancel it.
        ServiceFactory.getAuthService().getNewsService().compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                AllAccountMenuTjzBean dataBean = CommonDataParser.fromJson2(data, AllAccountMenuTjzBean.class);
                onMenuLoaded(dataBean);
            }

            @Override
            public void handleError(Throwable t) {
            }
        });
    }

    private void onMenuLoaded(AllAccountMenuTjzBean dataBean) {
        // The bean is stored even when null or empty, but only a non-empty home list is bound and
        // cached, so an empty reply never overwrites the cached menu.
        this.menuBean = dataBean;
        if ((menuBean != null) && (!StringUtil.isListEmpty(menuBean.getHomeList()))) {
            bindToolBar(menuBean);
            CacheUtils.TjzCache.saveString("ACCOUNT_TRADE_ALL_PAGE_MENU_TJZ_DATA", JSON.toJSONString(menuBean));
        }
    }

    private void bindToolBar(AllAccountMenuTjzBean dataBean) {
        if (StringUtil.isListEmpty(dataBean.getHomeList())) return;
        // Passes the measured toolbar width to the adapter together with the item list.
        int reSizeItemWidth1 = StringUtil.measureViewWidth(binding.includeTotalAsset.rvToolBar);
        if (toolBarAdapter != null) {
            toolBarAdapter.updateItems(dataBean.getHomeList(), 1, reSizeItemWidth1);
        }
    }

    private void initToolBarRecycler() {
        // Five columns, so shortcuts wrap to a new row after every fifth item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        binding.includeTotalAsset.rvToolBar.setLayoutManager(gridLayoutManager);
        toolBarAdapter = new AccountMenuAdapter();
        binding.includeTotalAsset.rvToolBar.setAdapter(toolBarAdapter);

        toolBarAdapter.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Exceptions from the item lookup or from starting a screen are caught and
                // printed. Types not listed fall through to default and do nothing.
                try {
                    AllAccountMenuTjzBean.HomeListBean homeListBean = toolBarAdapter.getItem(position);
                    switch (homeListBean.getType()) {
                        case 0: //跳转h5
                            ScreenRouter.openWebUrl(homeListBean.getUrl());
                            break;
                        case 1: //跳转历史持仓
                            // Resets the shared static trade status to 0 before the
                            // history-positions screen opens.
                            TradeJumpManager.tradeStatus = 0;
                            startActivity(new Intent(baseActivity, TradeForeignHistoryPositionActivity.class));
                            break;
                        case 4: //跳转对账单
                            DailyStatementTJZActivity.launch(baseActivity, 0);
                            break;
                        case 5: //跳转交易密码
                            TjzPwdEntranceActivity.launch(baseActivity);
                            break;
                        case 9: //新股中心
                            NewStockCenterActivity.launchWithBrokerType(baseActivity,true);
                            break;
                        case 10: //更多
                            TjzAccountMoreActivity.start(baseActivity, 0);
                            break;
                        case 11: //历史委托
                            TradeEntrustRecordListTjzActivity.startByMarketType(baseActivity, 0);
                            break;
                        case 12://stock search
                            ActivityRequestContext requestContext = new ActivityRequestContext();
                            // Type 0 is the search mode passed to the stock search screen.
                            requestContext.setType(0);
                            baseActivity.moveNextActivity(TradeStockSearchTJZActivity.class, requestContext);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initCurrencyPopup() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_currency, null);
        currencyPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making it focusable and giving it a non-null background lets a touch outside the popup,
        // or the back key, close it.
        currencyPopup.setFocusable(true);
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());

        tvHkd = rootView.findViewById(R.id.tv_hkd);
        tvUsd = rootView.findViewById(R.id.tv_usd);
        tvCny = rootView.findViewById(R.id.tv_cny);

        tvHkd.setOnClickListener(this);
        tvUsd.setOnClickListener(this);
        tvCny.setOnClickListener(this);

        // currencyIndex is restored from the saved preference. selectCurrency then marks that
        // item, sets the label and saves the same index back.
        currencyIndex=TradeJumpManager.getTradeCurrency(getContext());
        selectCurrency(TradeJumpManager.getTradeCurrency(getContext()));
        currencyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 180-degree arrow rotation set when the popup is shown, so every way
                // of closing it resets the arrow.
                binding.includeTotalAsset.ivCurrency.setRotation(0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hkd:
                // The current request is disposed first because requestAccountData does nothing
                // while an observer is still live, and an old-currency reply could otherwise
                // arrive after the switch.
                disposeRequests();
                selectCurrency(0);
                requestData();
                break;
            case R.id.tv_usd:
                disposeRequests();
                selectCurrency(1);
                requestData();
                break;
            case R.id.tv_cny:
                disposeRequests();
                selectCurrency(2);
                requestData();
                break;
            case R.id.tv_more_from_all_page:
                TjzAccountStockActivity.start(baseActivity, 1);
                break;
        }
    }

    /**
     * Marks only the chosen item as selected, shows currencyNames[index], closes the popup and
     * saves the index. For example, index 1 selects tvUsd and later sends "USD". Any index other
     * than 0, 1 or 2 clears all three selections.
     */
    private void selectCurrency(int index) {
        currencyIndex=index;
        switch (currencyIndex) {
            case 0:
                tvHkd.setSelected(true);
                tvUsd.setSelected(false);
                tvCny.setSelected(false);
                break;
            case 1:
                tvHkd.setSelected(false);
                tvUsd.setSelected(true);
                tvCny.setSelected(false);
                break;
            case 2:
                tvHkd.setSelected(false);
                tvUsd.setSelected(false);
                tvCny.setSelected(true);
                break;
            default:
                tvHkd.setSelected(false);
                tvUsd.setSelected(false);
                tvCny.setSelected(false);
                break;
        }
        binding.includeTotalAsset.tvCurrency.setText(currencyNames[currencyIndex]);
        // The label's click listener is set again on every selection; it toggles the popup.
        binding.includeTotalAsset.tvCurrency.setOnClickListener(this::toggleCurrencyPopup);

        if (currencyPopup != null) {
            currencyPopup.dismiss();
        }
        TradeJumpManager.saveTradeCurrency(getContext(),currencyIndex);
    }

    private void toggleCurrencyPopup(View view) {
        if (currencyPopup != null && currencyPopup.isShowing()) {
            currencyPopup.dismiss();
        } else {
            // Shifts the popup so a 102dp-wide popup lines its right edge up with the label's
            // right edge. At density 2, a 60px label gives 60 - 204 = -144px.
            int xOffset = binding.includeTotalAsset.tvCurrency.getWidth() - AppEnvironment.dpToPx(102.0F, getActivity());
            currencyPopup.showAsDropDown(binding.includeTotalAsset.tvCurrency, xOffset, 0);
            binding.includeTotalAsset.ivCurrency.setRotation(180);
        }
    }

    public void setActionHandler(AccountPageCallback callback) {
        this.accountActionHandler = callback;
    }

    public boolean tokenExpired;

    /**
     * 请求账户
     */
    public void requestAccountData(String currencyCode) {
        // Only one account request runs at a time. A pull-to-refresh while a request is running
        // adds nothing, and the running request still ends the refresh.
        if (accountObserver == null || accountObserver.isDisposed()) {
            accountObserver = new ApiObserver<AllAccountTradeTjzBean>() {
                @Override
                public void onSuccess(AllAccountTradeTjzBean data) {
                    finishRefresh();
                    onAccountLoaded(data);
                }

                @Override
                public void onError(ApiException e) {
                    finishRefresh();
                }
            };
            // Sends the user token, trade token and fund account id with the currency code,
            // retrying through RxSchedulers.retry(5L).
            ServiceFactory.getSettingService().requestAllAccountTrade(TradeRequestBodies.buildCurrencyBody(UserSession.getUserToken(), StockUtils.getTradeToken2(), StockUtils.getFullFundAccountId2(), currencyCode))
                    .compose(RxSchedulers.retry(5L)).compose(RxSchedulers.applySchedulers()).subscribe(accountObserver);
            // Once disposeRequests disposes this observer, isDisposed becomes true and the next
            // call builds a new one.
            disposables.add(accountObserver);
        }
    }
    io.reactivex.observers.DisposableObserver<AllAccountTradeTjzBean> accountObserver=null;
    /**
     * Code 0 with data updates state, the view model and the cache; code -2 cancels requests and
     * logs out; any other code or a null response changes nothing.
     */
    public void onAccountLoaded(AllAccountTradeTjzBean res) {
        if ((res != null) && (res.getCode() == 0) && (res.getData() != null)) {
            tokenExpired = false;
            this.accountTradeBean = res;
            viewModel.updateTradeData(res);
            usdToCny=accountTradeBean.getData().getUsdToCny();
            usdToHkd=accountTradeBean.getData().getUsdToHkd();
            // The cache is written only on this branch, so loadCachedData always replays a code-0
            // response.
            CacheUtils.TjzCache.saveString("account_trade_all_page_tjz_data", JSON.toJSONString(res));

        } else if ((res != null) && (-2 == res.getCode())) {
            tokenExpired = true;
            // Requests are cancelled before the logout, so no later reply is handled for the
            // expired session.
            disposeRequests();
            AccountActions.logoutAndNavigate(baseActivity, 2, true);
            ToastTool.showToast("登录时长失效,请重新登录");
        }
    }

    public void clearAccountCache() {
        CacheUtils.TjzCache.setTjzLogin(false);
    }

    /**
     * 结束未完成的请求
     */
    public void disposeRequests() {
        // Disposes every tracked observer, then clears the list; an empty list is a no-op.
        if (!StringUtil.isListEmpty(disposables)) {
            int disposeCount = disposables.size();
            for (int i = 0; i < disposeCount; i++) {
                disposables.get(i).dispose();
            }
            disposables.clear();
        }
    }

    /**
     * 从缓存加载账户及菜单数据
     */
    private void loadCachedData() {
        // The cache is read only before the first accepted response in this instance; after that,
        // live data is kept. Parse errors are caught so a bad cache entry doesn't stop the resume.
        if (accountTradeBean == null) {
            try {
                AllAccountTradeTjzBean resultTradeCache = CommonDataParser.fromJson2(CacheUtils.TjzCache.getString("account_trade_all_page_tjz_data"), AllAccountTradeTjzBean.class);
                AllAccountMenuTjzBean resultMenuTradeCache = CommonDataParser.fromJson2(CacheUtils.TjzCache.getString("ACCOUNT_TRADE_ALL_PAGE_MENU_TJZ_DATA"), AllAccountMenuTjzBean.class);
                // Replaying through onAccountLoaded and onMenuLoaded writes the same cache entries
                // back and feeds the view model just like a live response.
                if (resultTradeCache != null) {
                    onAccountLoaded(resultTradeCache);
                }
                if (resultMenuTradeCache != null) {
                    onMenuLoaded(resultMenuTradeCache);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static AllAccountPageTjzFragment newInstance() {

        // Arguments are an empty Bundle; the fragment reads no arguments.
        Bundle args = new Bundle();
        AllAccountPageTjzFragment fragment = new AllAccountPageTjzFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_trade_all_page;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts both requests; the account request is skipped if one is still
        // running.
        requestData();
    }

    @Override
    public void onNetWorkChange(boolean isConnected) {
        super.onNetWorkChange(isConnected);
    }

    @Override
    public void netChanged(boolean isConnected) {
        // Passes the connection state to the outage banner when the view is bound.
        if (novTips != null)
            novTips.updateNetworkState(isConnected);
    }

    @Override
    public void updateViewData(int toPage, String model, String response) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        // Status-bar text is dark in day mode and light otherwise.
        systemUiService.setStatusBarTextMode(MyApplicationLike.isDayMode() ? SystemUiService.StatusBarTextMode.Dark : SystemUiService.StatusBarTextMode.Light, requireActivity());
        UserSession.setUnreadState(1, true);

        // Before first visibility, setup in onFirstVisible does the first request, so only later
        // resumes load the cache and then refresh.
        if(firstVisibleDone){
            //加载缓存数据
            loadCachedData();
            //数据自动刷新
            requestData();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();

        // Cancels the tracked account request while the page is paused; the menu request keeps
        // running.
        disposeRequests();
    }

    @Override
    public void requestData() {
        super.requestData();

        //加载账户菜单数据
        requestMenuData();

        //加载账户数据
        requestAccountData(currencyCodes[currencyIndex]);
    }

    private void onLoadingChanged(Boolean loading) {
        // Shows or hides the loading view only when the view's state differs from the new value,
        // so repeated emissions do nothing.
        if(loading&&!isShowingLoading()){
            showLoading();
        }else if(!loading&&isShowingLoading()){
            hideLoading();
        }
    }
}
