/*
 * Shows the all-accounts trading page. On first visibility it binds the layout to a shared view
 * model, wires the risk-level observers and click handlers, builds the currency popup and the tool
 * bar, and sends the account and menu requests. Requests go through the base fragment's request
 * cache stamped with this fragment's tag, and results come back in updateViewData. That method
 * parses the JSON, hands account data to the view model, fills the tool bar and caches the raw
 * JSON so loadCachedData can redraw on later resumes. The selected currency index is shared state:
 * it picks the currency code sent with every account request and is persisted through
 * ForeignTradeManager.
 */
package com.priroren.stock.fragment.trade.fragments;

import com.priroren.stock.di.ServiceLocator;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.fragment.riskmanage.view.RiskManageActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.activity.service.SystemUiService;
import com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel;
import com.priroren.stock.data.entity.AccountTradeMenuListData;
import com.priroren.stock.data.entity.AccountTradeTabData;
import com.priroren.stock.data.entity.FuturesAccessData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.RedTradeShareData;
import com.priroren.stock.data.entity.ShareInfoBean;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.databinding.ActivityAccountNtradeTabBinding;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DaySettingActivity;
import com.priroren.stock.fragment.trade.detail_trade.condition.yl.ConditionTradeYLActivity;
import com.priroren.stock.futures.trade.detail.view.AccountOpenDialog;
import com.priroren.stock.greendao.entity.TradeTabActivityCache;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.ui.adapter.FuturesAccessAdapter;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.statement.activity.DailyStatementActivity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;
import com.priroren.stock.ui.component.ShareRedEnvelopeDialog;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 全部账户页面Fragment
 */
public class AllAccountPageYLFragment extends BaseLazyLoadFragment implements View.OnClickListener, AccountOpenDialog.AccountOpenListener, OnRefreshListener {
    
    // ViewModel
    private YlTotalTradePageViewModel viewModel = (YlTotalTradePageViewModel) ServiceLocator.get(YlTotalTradePageViewModel.class);
    
    // View Binding
    private ActivityAccountNtradeTabBinding binding;
    
    /**
     * Used on every resume to switch the status bar text between dark and light.
     */
    private SystemUiService systemUiService = (SystemUiService) ServiceLocator.get(SystemUiService.class);
    /**
     * Every request is stamped with this tag, and updateViewData drops any result carrying a
     * different tag.
     */
    final String tag = getClass().getSimpleName();

    /**
     * Holds the last parsed account response. It is assigned before its success check, so it can
     * hold a failed response. While it is null, loadCachedData replays the cache, and tool bar
     * jump type 8 reads the futures account from it.
     */
    private AccountTradeTabData accountTabData;
    private AccountTradeMenuListData menuListData;
    private FuturesAccessAdapter toolBarAdapter;
    
    // 货币选择
    private String[] currencyNames = {"港币", "美元", "人民币"};
    /**
     * Parallel to currencyNames, and indexes 0 to 2 match the popup tabs. For example, index 1
     * shows 美元 on the label and sends "USD" with the account request.
     */
    private String[] currencyCodes = {"HKD", "USD", "CNY"};
    /**
     * Used directly as an array index in requestData and the risk clicks, so it must stay within 0
     * to 2.
     */
    private int currencyIndex = 0;
    
    // 汇率
    private double usdToCny;
    /**
     * Both rates are overwritten from each successful account response.
     */
    private double usdToHkd;
    
    // 分享弹窗
    private ShareRedEnvelopeDialog shareDialog;
    
    // 货币选择弹窗
    private PopupWindow currencyPopup;
    /**
     * These stay null until initCurrencyPopup runs, and selectCurrency dereferences them, so
     * currency selection only works after the popup is built.
     */
    private TextView hkdTab;
    private TextView usdTab;
    private TextView cnyTab;
    
    /**是否第一次加载完成*/
    private boolean firstVisibleDone;

    public final String accountTypeFutures;
    public final String accountTypeStock;

    public AllAccountPageYLFragment() {
        accountTypeFutures = "futures";
        accountTypeStock = "stock";
    }

    /**
     * The bundle is empty; the fragment reads no arguments.
     */
    public static AllAccountPageYLFragment newInstance() {
        Bundle bundle = new Bundle();
        AllAccountPageYLFragment fragment = new AllAccountPageYLFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Replays the cached raw JSON for the account request (758) and the menu request (759) through
     * updateViewData as if they were fresh results. It does this only while no account response
     * has been parsed yet. Passing this.tag lets the tag check pass. Any exception is printed and
     * swallowed, so a bad cache entry does not stop the resume path.
     */
    private void loadCachedData() {
        if (accountTabData == null) {
            try {
                TradeTabActivityCache accountCache = ActivityHelper.getInstance().getCache(758, getClass().getName());
                TradeTabActivityCache menuCache = ActivityHelper.getInstance().getCache(759, getClass().getName());
                if (accountCache != null) {
                    updateViewData(758, accountCache.getData(), this.tag);
                }
                if (menuCache != null) {
                    updateViewData(759, menuCache.getData(), this.tag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**请求分享数据*/
    private void requestShareInfo() {
        // The request is skipped while the fragment is not visible. The result is checked for
        // visibility again before the dialog is shown.
        if (!isVisible()) return;
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(735);
        requestContext.setTag(tag);
        // Unlike the account and menu requests, this one carries no key/value parameters.
        addRequestToRequestCache(requestContext);
    }
    
    /**显示分享相关弹窗*/
    private void showShareDialog(ShareInfoBean data) {
        // The dialog appears only for a positive transaction id that ForeignTradeManager has not
        // marked as over, and only when isdlp is "1". A single dialog is created lazily and then
        // reused with new share info. It is not shown again while it is already on screen.
        if (data.getTransID() > 0 && !ForeignTradeManager.isShareStockOver(baseActivity, String.valueOf(data.getTransID()))) {
            if (!"1".equals(data.getIsdlp())) {
                return;
            }
            if (shareDialog == null) {
                shareDialog = new ShareRedEnvelopeDialog(baseActivity, data, 1);
            } else {
                shareDialog.setShareInfo(data);
            }
            if (shareDialog.isShowing()) return;
            shareDialog.show();
        }
    }
    
    @Override
    public void onAccountCancelled() {
        // Reloads both the menu and the account data.
        requestData();
    }
    
    /**选择货币*/
    private void selectCurrency(int index) {
        // Only updates the UI state and the persisted choice. The onClick callers follow it with
        // requestData so the account is fetched again in the new currency.
        currencyIndex = index;
        hkdTab.setSelected(index == 0);
        usdTab.setSelected(index == 1);
        cnyTab.setSelected(index == 2);
        binding.includeTotalAsset.tvCurrency.setText(currencyNames[index]);
        // The label's click listener is set again on each call. It toggles the popup, so the label
        // only opens it after the first selection has run.
        binding.includeTotalAsset.tvCurrency.setOnClickListener(this::toggleCurrencyPopup);
        if (currencyPopup != null) {
            currencyPopup.dismiss();
        }
        // Persisted so that initCurrencyPopup restores this choice when the page is built again.
        ForeignTradeManager.saveTradeCurrency(getContext(), index);
    }

    /**显示或关闭货币选择弹窗*/
    private void toggleCurrencyPopup(View view) {
        if (currencyPopup != null && currencyPopup.isShowing()) {
            currencyPopup.dismiss();
        } else {
            // Shifts the popup by the label width minus 102dp, so a popup of that width lines up
            // with the label's right edge. For example, a 300px label at density 3 gives 300 - 306
            // = -6px. The arrow is turned 180° while the popup is open, and the dismiss listener
            // turns it back.
            int offsetX = binding.includeTotalAsset.tvCurrency.getWidth() - AppEnvironment.dpToPx(102.0F, getActivity());
            currencyPopup.showAsDropDown(binding.includeTotalAsset.tvCurrency, offsetX, 0);
            binding.includeTotalAsset.ivCurrency.setRotation(180.0F);
        }
    }
    
    /**设置状态栏*/
    private void setupStatusBar() {
        StatusBarUtil.initStatusBar(baseActivity);
        StatusBarUtil.fitStatusBarPadding(binding.topCTLayout, baseActivity);
    }
    
    /**初始化刷新控件*/
    private void initRefreshLayout() {
        // A pull-to-refresh triggers onRefresh, which calls requestData. The spinner is stopped in
        // updateViewData or responseErrorCallBack.
        binding.refreshLayout.setOnRefreshListener(this);
    }
    
    /**刷新工具栏*/
    private void updateToolBar(AccountTradeMenuListData.DataBean data) {
        // An empty item list leaves the current tool bar items in place. A menu result processed
        // before initToolBar has created the adapter is not shown.
        if (!StringUtil.isListEmpty(data.getItemList())) {
            int width = StringUtil.getViewWidth(binding.includeTotalAsset.rvToolBar);
            if (toolBarAdapter != null) {
                toolBarAdapter.setItems(data.getItemList(), 1, width);
            }
        }
    }
    
    /**初始化工具栏*/
    private void initToolBar() {
        // Entries are laid out five to a row.
        binding.includeTotalAsset.rvToolBar.setLayoutManager(new GridLayoutManager(getContext(), 5));
        toolBarAdapter = new FuturesAccessAdapter();
        binding.includeTotalAsset.rvToolBar.setAdapter(toolBarAdapter);
        toolBarAdapter.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    FuturesAccessData dataBean = toolBarAdapter.getItem(position);
                    int jumpType = dataBean.getJumpType();
                    // Each jump type opens one screen. Types not listed here do nothing, and any
                    // exception in a handler is printed and swallowed.
                    switch(jumpType) {
                        case 0 -> {
                            // 跳转URL类型
                            ScreenRouter.openWebUrl(dataBean.getItemUrl());
                            // Only the item named 入金 additionally stores the "deposit" value under
                            // "accountmanagement".
                            if ("入金".equals(dataBean.getItemName())) {
                                MarketKeyUtil.storeValue(baseActivity, "deposit", "accountmanagement");
                            }
                        }
                        case 4 -> {
                            // 每日结单
                            DailyStatementActivity.open(getActivity());
                            // After the screen is opened, the stored key for this entry is
                            // cleared. The same pattern is used for jump types 7, 8 and 9.
                            MarketKeyUtil.clearStoredValue(baseActivity, "accountmanagement.statement");
                        }
                        case 5 -> {
                            // 交易密码
                            TradePwdActivity.start(baseActivity);
                        }
                        case 6 -> {
                            // 日内交易设置
                            DaySettingActivity.startActivity(baseActivity);
                        }
                        case 7 -> {
                            // 日内保证金
                            ForeignTradeManager.startDayTrade(baseActivity);
                            MarketKeyUtil.clearStoredValue(baseActivity, "accountmanagement.dailymargin");
                        }
                        // Three outcomes are possible. If the futures account is open, its URL is
                        // opened. If it is not open but has an open URL, the risk disclosure
                        // dialog is shown with that URL. Otherwise, including when no account data
                        // has arrived, the toast is shown.
                        case 8 -> {
                            // 开启美股期货账户
                            if (accountTabData != null && accountTabData.getData() != null && accountTabData.getData().getFutureAccount() != null) {
                                // 已拥有美股期货账户
                                if (1 == accountTabData.getData().getFutureAccount().getIsOpen()) {
                                    ScreenRouter.openWebUrl(dataBean.getItemUrl());
                                    MarketKeyUtil.clearStoredValue(baseActivity, "accountmanagement.transcation");
                                    return;
                                }
                                // 未开启美股期货账户
                                if (!StringUtil.isEmpty(accountTabData.getData().getFutureAccount().getOpenUrl())) {
                                    // 风险弹框
                                    final AccountOpenDialog accountOpenDialog = new AccountOpenDialog(baseActivity, "风险披露声明", accountTabData.getData().getFutureAccount().getOpenUrl());
                                    accountOpenDialog.show();
                                    MarketKeyUtil.clearStoredValue(baseActivity, "accountmanagement.fuopenaccount");
                                    return;
                                }
                            }
                            // 开户链接不存在
                            ToastTool.showToast("开户连接不存在，请联系客服");
                        }
                        case 9 -> {
                            // 新股中心
                            NewStockCenterActivity.startActivity(baseActivity);
                            MarketKeyUtil.clearStoredValue(baseActivity, "accountmanagement.ipo");
                        }
                        case 17 -> {
                            // 条件单中心
                            ConditionTradeYLActivity.startActivity(baseActivity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**初始化货币选择弹窗*/
    private void initCurrencyPopup() {
        // The view is inflated without a parent so it can be measured at wrap size. The popup is
        // made focusable and given a background drawable so that touches outside it dismiss it.
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.account_nhk_currency_popup_window_layout, null);
        currencyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        currencyPopup.setFocusable(true);
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());
        
        hkdTab = popupView.findViewById(R.id.tv_currency_hkd);
        usdTab = popupView.findViewById(R.id.tv_currency_usd);
        cnyTab = popupView.findViewById(R.id.tv_currency_cny);
        
        hkdTab.setOnClickListener(this);
        usdTab.setOnClickListener(this);
        cnyTab.setOnClickListener(this);
        // The saved currency is restored here, before onFirstVisible calls requestData, so the
        // first account request already uses the persisted currency code.
        currencyIndex = ForeignTradeManager.getTradeCurrency(getContext());
        selectCurrency(ForeignTradeManager.getTradeCurrency(getContext()));
        
        currencyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts the arrow back to its resting angle however the popup was closed, whether
                // by a tab, the label or an outside touch.
                binding.includeTotalAsset.ivCurrency.setRotation(0);
            }
        });
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_ntrade_tab;
    }
    
    @Override
    protected void initView(View view) {
        super.initView(view);
    }
    
    @Override
    public void netChanged(boolean netWorkState) {
        // Uses binding, so this only works after onFirstVisible has bound the layout. A return to
        // the online state reloads both requests.
        binding.novHkNoAccountNetTips.setNetState(netWorkState);
        if (netWorkState) {
            requestData();
        }
    }
    
    @Override
    public void onClick(View view) {
        // Handles the three currency tabs inside the popup. Each tab selects its index and then
        // reloads the account in that currency.
        switch (view.getId()) {
            case R.id.tv_currency_hkd:
                selectCurrency(0);
                requestData();
                break;
            case R.id.tv_currency_usd:
                selectCurrency(1);
                requestData();
                break;
            case R.id.tv_currency_cny:
                selectCurrency(2);
                requestData();
                break;
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The binding must be created first because every later step reads it. initCurrencyPopup
        // must run before requestData because it restores currencyIndex and needs the binding.
        // firstVisibleDone is set last so onFragmentResume does not reload before setup is
        // complete.
        binding = ActivityAccountNtradeTabBinding.bind(rootView);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVm(viewModel);
        binding.setColorService((PercentColorHelper) ServiceLocator.get(PercentColorHelper.class));
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed.
        // Each risk level updates the text and icon of its own section.
        viewModel.getStockAccountLevel().observe(getViewLifecycleOwner(), this::updateTotalAccountRisk);
        viewModel.getFutureAccountLevel().observe(getViewLifecycleOwner(), this::updateFutureAccountRisk);
        View.OnClickListener onTotalRisk = (View.OnClickListener) this::onTotalRiskClick;
        binding.includeTotalAccount.tvAccountSecurity.setOnClickListener(onTotalRisk);
        binding.includeTotalAccount.ivIconRisk.setOnClickListener(onTotalRisk);
        View.OnClickListener onFutureRisk = (View.OnClickListener) this::onFutureRiskClick;
        binding.includeFutureAccount.tvAccountSecurity.setOnClickListener(onFutureRisk);
        binding.includeFutureAccount.ivIconRisk.setOnClickListener(onFutureRisk);
        binding.clChangeBroker.setOnClickListener((View.OnClickListener) this::onChangeBrokerClick);
        // When the view model reports a cancelled account opening, both requests are sent again.
        viewModel.setRiskCallback(new AccountOpenDialog.AccountOpenListener() {
            @Override public void onAccountCancelled() { requestData(); }
            @Override public void onAccountOpened() {}
        });
        ActivityHelper.init(baseActivity);
        setupStatusBar();
        requestShareInfo();
        initRefreshLayout();
        initCurrencyPopup();
        requestData();
        initToolBar();
        setTipView(binding.refreshLayout);
        firstVisibleDone = true;
    }
    
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops the refresh entries for the account and share requests and the "0" key. The null
        // check covers the case where no host activity is attached.
        if (baseActivity != null) {
            baseActivity.stopRefresh(758);
            baseActivity.stopRefresh(735);
            baseActivity.stopRefresh("0");
        }
    }
    
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        UserSession.setUnreadState(0, true);
        // Dark status bar text in day mode, light text otherwise.
        systemUiService.setStatusBarTextMode(MyApplicationLike.isDayMode() ? SystemUiService.StatusBarTextMode.Dark : SystemUiService.StatusBarTextMode.Light, requireActivity());
        // Runs only after the first setup has finished. Each later resume redraws from the cached
        // JSON if nothing has been parsed yet, then asks for fresh account, menu, asset and share
        // data.
        if (firstVisibleDone) {
            //缓存数据
            loadCachedData();
            requestData();
            // The success callback is empty; the asset result reaches the UI through the view
            // model.
            viewModel.requestAssetData(new JavaContinutation<Unit>() {
                @Override
                public void success(Unit result) {
                }
            });
            requestShareInfo();
        }
    }
    
    @Override
    public void onNetWorkChange(boolean isOnLineState) {
        super.onNetWorkChange(isOnLineState);
    }
    
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        requestData();
    }
    
    @Override
    public void requestData() {
        // The menu is requested first, then the account with the code for the current currency
        // index. For example, index 2 sends "CNY".
        super.requestData();
        requestMenuList();
        requestAccountInfo(currencyCodes[currencyIndex]);
    }

    /**删除之前添加的Fragment*/
    public void removeChildFragments() {
        // Each child fragment is removed in its own transaction. commitAllowingStateLoss avoids an
        // exception when the state has already been saved, and any other exception is printed and
        // swallowed.
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            for (Fragment childFragment : fragmentManager.getFragments()) {
                fragmentManager.beginTransaction().remove(childFragment).commitAllowingStateLoss();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**请求股票账户数据*/
    public void requestAccountInfo(String currencyCode) {
        // Sends the user token, or the device token if there is none, together with the currency
        // code. Marked as needing refresh, unlike the menu request.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(758);
        List<KeyValueData> valueDatas = new ArrayList<>();
        valueDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        valueDatas.add(new KeyValueData("currency", currencyCode));
        requestContext.setTag(tag);
        requestContext.setNeedRefresh(true);
        requestContext.setKeyValueDatas(valueDatas);
        addRequestToRequestCache(requestContext);
    }
    
    /**请求账户功能菜单列表*/
    public void requestMenuList() {
        // Sends the same token together with type "1".
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(759);
        List<KeyValueData> valueDatas = new ArrayList<>();
        valueDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        valueDatas.add(new KeyValueData("type", "1"));
        requestContext.setTag(tag);
        requestContext.setKeyValueDatas(valueDatas);
        addRequestToRequestCache(requestContext);
    }
    
    @Override
    public void responseErrorCallBack(int requestID, Exception error) {
        // Only the account and menu requests stop the refresh spinner on error. Errors from the
        // share request are ignored.
        switch (requestID) {
            case 758:
            case 759:
                binding.refreshLayout.finishRefresh();
                break;
            default:
        }
    }
    
    @Override
    public void updateViewData(int requestID, String result, String tag) {
        // Results with any other tag belong to other callers and are dropped before anything is
        // touched.
        if (!this.tag.equals(tag)) {
            return;
        }
        // Any matching result ends the refresh, including share results and cache replays.
        binding.refreshLayout.finishRefresh();
        switch (requestID) {
            case 758:
                // 通过JSON解析转换类，获得交易台集合对象
                accountTabData = CommonDataParser.fromJson2(result, AccountTradeTabData.class);
                if (accountTabData != null && accountTabData.getCode() == 0 && accountTabData.getData() != null) {
                    viewModel.setAccountTabData(accountTabData);

                    // 保存汇率
                    usdToCny = accountTabData.getData().getUsdToCny();
                    usdToHkd = accountTabData.getData().getUsdToHkd();
                    // 刷新资产账户ID
                    saveFundAccountId(accountTabData.getData());
                    // 刷新更新时间
                    baseActivity.stopRefresh(String.valueOf(accountTabData.getData().getUpdate()));
                    // Cached only when the code is 0 and the data is present, so the cache always
                    // holds the last successful JSON.
                    ActivityHelper.getInstance().saveCache(758, getClass().getName(), result);
                }
                break;
            case 759:
                // 通过JSON解析转换类，获得功能菜单集合对象
                menuListData = CommonDataParser.fromJson2(result, AccountTradeMenuListData.class);
                if (menuListData != null && menuListData.getCode() == 0 && menuListData.getData() != null) {
                    // 刷新数据
                    updateToolBar(menuListData.getData());
                    ActivityHelper.getInstance().saveCache(759, getClass().getName(), result);
                }
                break;
            case 735:
                // 通过JSON解析转换类
                RedTradeShareData data = CommonDataParser.fromJson2(result, RedTradeShareData.class);
                // Visibility is checked again here because the user may have left the page while
                // the request was in flight.
                if (data != null && data.getShareInfo() != null && isVisible()) {
                    showShareDialog(data.getShareInfo());
                }
                break;
            default:
        }
    }

    /**
     * 设置风控等级
     * @param level 风控等级
     */
    private void updateTotalAccountRisk(Integer level) {
        // Draws the risk level into the total account's text and icon.
        StopOrderUtils.showAccountTag(baseActivity, level, binding.includeTotalAccount.tvAccountSecurity, binding.includeTotalAccount.ivIconRisk);
    }
    private void updateFutureAccountRisk(Integer level) {
        StopOrderUtils.showAccountTag(baseActivity, level, binding.includeFutureAccount.tvAccountSecurity, binding.includeFutureAccount.ivIconRisk);
    }

    private void onTotalRiskClick(View view) {
        // The total-account labels pass 1 and the futures labels pass 0. Both pass the current
        // currency code and clear the same stored "status" key.
        RiskManageActivity.start(baseActivity, 1, currencyCodes[currencyIndex]);
        MarketKeyUtil.clearStoredValue(baseActivity,"accountmanagement.status");
    }

    private void onFutureRiskClick(View view) {
        RiskManageActivity.start(baseActivity, 0, currencyCodes[currencyIndex]);
        MarketKeyUtil.clearStoredValue(baseActivity,"accountmanagement.status");
    }

    /**
     * 处理账户切换按钮点击
     */
    private void onChangeBrokerClick(View view) {
        // Nothing happens if no listener is set. With an empty fund account id the listener gets a
        // login click. With an expired trade token it gets a demo account click. Otherwise it gets
        // a trade account click.
        if (brokerChangeListener != null) {
            if (TextUtils.isEmpty(StockUtils.getFundAccountId2())) {
                brokerChangeListener.onLoginClick();
            } else if (StockUtils.isTradeTokenExpired()) {
                brokerChangeListener.onDemoAccountClick();
            } else {
                brokerChangeListener.onTradeAccountClick();
            }
        }
    }
    
    /**
     * 保存资金账户ID
     * @param data 账户交易界面实体
     */
    private void saveFundAccountId(AccountTradeTabData.DataBean data) {
        // Sets the shared fund account id only when the current one is empty or not positive and
        // the received one is positive. For example, current "" counts as 0, so a received "12345"
        // is stored, while a current "678" is kept. A value that is not numeric throws
        // NumberFormatException, which is caught, and the id is left unchanged.
        try {
            if (data.getTotalAccount() != null && !StringUtil.isEmpty(data.getTotalAccount().getFundAccountId())) {
                int currentId = StringUtil.isEmpty(ForeignTradeManager.fundAccountId) ? 0 : Integer.parseInt(ForeignTradeManager.fundAccountId);
                int receivedId = Integer.parseInt(data.getTotalAccount().getFundAccountId());
                if (currentId <= 0 && receivedId > 0) {
                    ForeignTradeManager.fundAccountId = data.getTotalAccount().getFundAccountId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccountOpened() {
    }

    /**
     * Optional callback supplied by the host. It stays null until setBrokerChangeListener is
     * called.
     */
    private BrokerChangeListener brokerChangeListener;

    /**
     * 设置券商切换回调
     */
    public void setBrokerChangeListener(BrokerChangeListener listener) {
        this.brokerChangeListener = listener;
    }

    /**
     * 券商切换回调接口
     */
    public interface BrokerChangeListener {
        /** 点击交易账户 */
        void onTradeAccountClick();
        /** 点击体验账户 */
        void onDemoAccountClick();
        /** 点击登录 */
        void onLoginClick();
    }
}
