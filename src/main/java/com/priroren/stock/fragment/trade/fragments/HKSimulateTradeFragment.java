/*
 * Shows a simulated-trading account screen: it gets a virtual account id, requests that account's
 * details in the selected currency, and fills in the totals header, a row of shortcuts,
 * pending-order and position sections, and a history-position count. Each request is queued with
 * addRequestToRequestCache and tagged with TAG. Results come back through updateViewData, which
 * picks a parser and handler by request code. Row buttons reach the fragment through the
 * TradeStockListener methods, which open trading screens or send cancel and status requests. The
 * needReload flag is set by login and logout events and cleared by refreshAccount; it decides
 * whether a resume refreshes at once behind a loading view or one second later.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.ForeignDataAnalysisActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.PlayHKAndUSStockActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionDetailsActivity;
import com.priroren.stock.activity.pager.TradeForeignRecordActivity;
import com.priroren.stock.activity.pager.TradeForeignStockSearchSimulationActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.entity.AccessData;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.adapter.TradeStockListener;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TradeStockListener so the TradeOrderSection rows created in bindPositionSection and
 * bindEntrustSection call back into this fragment.
 */
public class HKSimulateTradeFragment extends BaseLazyLoadFragment implements TradeStockListener {

    /**
     * Used both as the tag on every outgoing request and as the filter in updateViewData, so
     * responses carrying any other tag are ignored.
     */
    public static final String TAG = HKSimulateTradeFragment.class.getSimpleName();

    protected RecyclerView recyclerView;

    /**
     * Read in onCreate from the argument written by newInstance; when true, initListViews hides
     * the status-bar spacer.
     */
    private boolean fromHkTrade;
    private SmartRefreshLayout refreshLayout;
    private TextView currencyText;   //币种
    private TextView totalValueText;  //总资产
    private TextView totalProfitText;  //总盈亏
    private TextView marketValueText;   //总市值
    private TextView availableValueText;  //可用资金
    private TextView todayProfitText;  // 当日盈亏

    private RecyclerView accessRecyclerView;
    private AccessDataAdapter accessAdapter;

    private PopupWindow currencyPopup;
    private TextView hkdTabText;
    private TextView usdTabText;
    private TextView cnyTabText;

    private View historyView; // 历史持仓
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * These two lists are the same instances handed to each TradeOrderSection, so they are cleared
     * and refilled in place; assigning new lists would leave the sections showing old rows.
     */
    private List<PositionStock> positionList = new ArrayList<>();
    private List<EntrustStock> entrustList = new ArrayList<>();

    /**
     * Parallel arrays indexed by currencyIndex: index 1 shows label "    美元" and sends "USD" as
     * the stock mark of the detail request.
     */
    private String[] currencyNames = new String[]{"    港币", "    美元", "人民币"};
    private String[] currencyCodes = new String[]{"HKD", "USD", "CNY"};
    /**
     * Holds 0, 1 or 2; restored from ForeignTradeManager in initCurrencyPopup and written back by
     * selectCurrency.
     */
    private int currencyIndex = 0;

    /**
     * Starts true so the first refresh shows the loading view. When the user is logged out,
     * refreshAccount returns before clearing it, so it stays true until a refresh actually runs.
     */
    private boolean needReload = true;

    private TextView historyCountText;

    // 撤单
    private ActivityRequestContext orderContext;
    /**
     * statusContext and accountContext are kept so that tokenCallbackFor can hand the matching
     * request back to ForeignTradeManager after a token step.
     */
    private ActivityRequestContext statusContext;
    private ActivityRequestContext accountContext;

    /**
     * Last parsed account response; loadDefaultAccessList and the shortcut click handler read its
     * image and tip URLs to choose between the deposit and open-account entries.
     */
    private ForeignAccountAllData accountData;

    /**
     * Created in onFirstVisible; onFragmentPause clears all of its callbacks so a delayed refresh
     * posted on resume cannot run while paused.
     */
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.sumilate_trade_layout;
    }

    /**
     * Left empty because views are looked up later, in onFirstVisible.
     */
    @Override
    protected void initView(View v) {

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Order matters: initListViews sets refreshLayout and recyclerView, initSections uses
        // recyclerView and binds the header text views, and initCurrencyPopup calls
        // selectCurrency, which writes to currencyText. Only then can refreshAccount send a
        // request whose response binds into those views.
        initListViews(rootView);
        initSections();
        initCurrencyPopup();
        handler = new Handler();
        setTipView(refreshLayout);
        getTipsHelper().showLoadingView(needReload, true);
        refreshAccount();
    }


    // 刷新账户信息
    private void refreshAccount() {
        // 未登录则不刷新
        if (!UserSession.isLoggedIn()) return;
        // 虚拟账号信息不为空，则直接用来请求账户信息，不请求虚拟账号信息
        OpenAccountData openAccountData = MyApplicationLike.getInstance().userOpenAccountInfo;
        // When the cached open-account info already has a virtual account, its id is used directly
        // and the id request is skipped.
        if (openAccountData!=null && openAccountData.hasVirtualHKAccount()) {
            // Stored globally because the data-analysis shortcut reads
            // ForeignTradeManager.tradeAccount as the id it passes on.
            ForeignTradeManager.tradeAccount = String.valueOf(openAccountData.getVirtualAccountID());
            requestAccountDetail(currencyCodes[currencyIndex], String.valueOf(openAccountData.getVirtualAccountID()));
        } else {
            // Otherwise the id is requested first; handleAccountId then sends the detail request,
            // so a first load takes two chained requests.
            requestVirtualAccount();
        }

        // Cleared as soon as a request is queued, not when its response arrives.
        needReload = false;
    }


    @Override
    public void onFragmentPause() {
        super.onFragmentPause();

        if (baseActivity != null) {
            // Passes "0" to the activity's stopRefresh; onAccountLoaded passes the server's
            // auto-refresh value to the same method.
            baseActivity.stopRefresh("0");
        }

        // Removes the delayed refresh that onFragmentResume may have posted.
        handler.removeCallbacksAndMessages(null);

        TCAgent.onPageEnd(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // After a completed first refresh, resuming refreshes again one second later without a
        // loading view; when a reload is pending, the loading view is shown and the refresh runs
        // at once.
        if(!needReload){
            // 刷新完界面之后再刷新一遍
            handler.postDelayed(() -> refreshAccount(), 1000);
        }else{
            getTipsHelper().showLoadingIfNeeded(needReload);
            refreshAccount();
        }

        TCAgent.onPageStart(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void netChanged(boolean connected) {
        super.netChanged(connected);
    }

    @Override
    public void onNetWorkChange(boolean connected) {
        super.onNetWorkChange(connected);

        // Only a reconnect triggers a refresh; a lost connection changes nothing here.
        if (connected) {
            refreshAccount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration follows onResume and onPause, so login and logout events are handled only
        // while resumed; being sticky, an event posted while paused is still delivered on the next
        // register.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogIn(LoginEvent loginEvent) {
        AppLogger.error("onUserLogIn is" + needReload);
        // Only marks the data stale; the next onFragmentResume performs the refresh behind the
        // loading view.
        needReload = true;
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogOut(LogoutEvent logoutEvent) {
        AppLogger.error("onUserLogOut is" + needReload);
        needReload = true;
    }


    @Override
    public void responseErrorCallBack(int requestCode, Exception ex) {
        // Ends pull-to-refresh as failed and hides the loading view, with no retry;
        // handleAccountId also calls this when the id JSON cannot be read.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    @Override
    public void updateViewData(final int requestCode, final String result, final String errorTag) {
        // Only responses carrying this fragment's TAG are handled.
        if (TAG.equals(errorTag)) {
            // Code set by requestAccountDetail: the body is parsed into ForeignAccountAllData and
            // given to onAccountLoaded through parseData.
            if (requestCode == 243) {
                parseData(ForeignJsonParser.parseAccountAll(result), this::onAccountLoaded);

            } else if (requestCode == 312) {
                // Code set by requestVirtualAccount: the decoded body goes to handleAccountId,
                // which then asks for the account details.
                parseData(ResponseDecoder.decode(result), this::handleAccountId);
            } else if (requestCode == 247) {
                // 撤单
                final TradeForeignBasicData basicData = ForeignJsonParser.parseTradeBasic(result);
                // Code set by requestCancelOrder. When handleTradeError returns true,
                // ForeignTradeManager has taken over the response, with tradeCallback for any
                // token step. Otherwise the server message is shown and the account reloaded.
                if (ForeignTradeManager.handleTradeError(basicData, baseActivity, null, tradeCallback))
                    return;

                ToastTool.showToast(basicData.getErrorInfo());
                refreshAccount();

            } else if (requestCode == 240) {
                // 查询委托状态
                final TradeForeignBasicData trade = ForeignJsonParser.parseTradeBasic(result);
                // Same flow for the status query sent by requestOrderStatus, except the token
                // callback re-sends statusContext.
                if (ForeignTradeManager.handleTradeError(trade, baseActivity, null, tokenCallbackFor(statusContext)))
                    return;


                ToastTool.showToast(trade.getErrorInfo());

                refreshAccount();

            } else if (requestCode == 232) {

                // None of this class's request methods sets 232; it arrives only through
                // onTradeResult, and handleTradeResponse is checked with orderContext to decide
                // whether to show the "处理中" loading view.
                if (ForeignTradeManager.handleTradeResponse(result, orderContext, baseActivity)) {
                    showLoading("处理中", true);
                }

            }
        }
    }

    private void onAccountLoaded(final ForeignAccountAllData data) {
        accountData = data;
        // Stops the pull indicator before the error check so it ends on every response, handled or
        // not.
        refreshLayout.finishRefresh();
        // When the error is handled here, the response is kept in accountData but nothing is bound
        // and loading is not hidden.
        if (ForeignTradeManager.handleTradeError(accountData, baseActivity, null, tokenCallbackFor(accountContext)))
            return;

        if (accountData != null) {
            bindAccountData(accountData);
            bindAccountSections(accountData);

            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }

            // Passes the auto-refresh value from the response to the activity.
            baseActivity.stopRefresh(accountData.getAutoRefresh());
        }
    }

    // 下单交易
    TokenCallback tradeCallback = token -> onTradeResult(token);

    /**
     * Builds a callback that encodes the token and passes it, with the given context, to
     * handleTradeResponse so the original request can be sent again; it is built when the response
     * arrives, so it captures the context stored at that moment.
     */
    private TokenCallback tokenCallbackFor(final ActivityRequestContext context) {
        return token -> {
            if (ForeignTradeManager.handleTradeResponse(TokenJsonBuilder.encodeToken(token), context, baseActivity)) {
                showLoading("处理中", true);
            }
        };
    }

    private void onTradeResult(final String token) {
        // Routes the token through updateViewData under code 232 with TAG, so the tag filter
        // passes and orderContext is used.
        updateViewData(232, TokenJsonBuilder.encodeToken(token), TAG);
    }

    // 获取模拟账号信息
    private void handleAccountId(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when "accountID" is absent, which is then treated
            // like a failed id request.
            String accountID = jsonObject.getString("accountID");
            // Saved globally before the detail request, as in the cached-id path of
            // refreshAccount.
            ForeignTradeManager.tradeAccount = accountID;

            requestAccountDetail(currencyCodes[currencyIndex], accountID);
        } catch (JSONException e) {
            e.printStackTrace();
            responseErrorCallBack(312, e);
        }
    }

    // 交易记录页面
    private void openTradeRecord() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // Trade type 1 is the same value openStockSearch passes to the search screen.
        requestContext.setUserTradeType(1);
        baseActivity.moveNextActivity(TradeForeignRecordActivity.class, requestContext);
    }

    // 买，卖 ，改， 撤
    private void tradePosition(final PositionStock data, final int tradeType) {

        try {
            // Any exception from opening the trade screen is printed and ignored.
            ScreenRouter.openSimulateTrade(data.getStockCode(), data.getStockName(), data.getMarketType(), data.getInnerCode(), tradeType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetailClick(final TradeStock data) {
        // The row is treated as a PositionStock, and its list id becomes the detail screen's id
        // along with type 0 and trade type "1".
        final PositionStock positionStock = (PositionStock) data;
        String listID = positionStock.getListId();

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setId(listID);
        requestContext.setType(0);
        requestContext.setTradeType("1");
        baseActivity.moveNextActivity(TradeForeignHistoryPositionDetailsActivity.class, requestContext);
        // Clears the value stored under this key once the screen has been opened.
        MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_positiondetail");
    }

    @Override
    public void onSellClick(final TradeStock data) {

        try {

            String stockCode = "";
            String marketCode = "";
            String inCode = "";
            String name = "";

            // Type 1001 rows are positions and 1000 rows are pending orders, matching the casts;
            // any other type leaves inCode empty, so the method returns at the check below.
            if (data.getTradeItemType() == 1001) {

                PositionStock data_position = (PositionStock) data;

                name = data_position.getStockName();
                stockCode = data_position.getStockCode();
                inCode = data_position.getInnerCode();
                marketCode = data_position.getStockMarket();
            } else if (data.getTradeItemType() == 1000) {

                EntrustStock data_entrust = (EntrustStock) data;

                name = data_entrust.getStockName();
                stockCode = data_entrust.getStockCode();
                inCode = data_entrust.getInnerCode();
                marketCode = data_entrust.getStockMarket();
            }

            // Without an inner code no quote screen is opened.
            if (StockCommonUtils.isEmpty(inCode))
                return;

            // The market id is derived from the market string before opening the quote screen.
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(marketCode), inCode, stockCode, name, marketCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onModifyClick(final TradeStock data) {
        // Only position rows react: they open the trade screen with trade type 0, where
        // onCancelClick uses 1 for the same rows.
        if (data.getTradeItemType() == 1001) {
            tradePosition((PositionStock) data, 0);
            MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_positionbuy");
        }
    }

    @Override
    public void onCancelClick(final TradeStock data) {
        // 卖出
        if (data.getTradeItemType() == 1001) {
            // For a position row this button opens the trade screen with trade type 1 instead of
            // cancelling anything.
            tradePosition((PositionStock) data, 1);
            MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_positionsell");
        } else if (data.getTradeItemType() == 1000) {

            final EntrustStock entrustStock = (EntrustStock) data;
            // 状态为6时先查询委托状态，否则确认后撤单
            final String status = entrustStock.getState();
            // A pending order in state "6" skips the confirm dialog and sends a status query
            // instead.
            if ("6".equals(status)) {
                requestOrderStatus(entrustStock.getDelegateID());
                return;
            }

            // The cancel request is sent only after confirmation, but the stored value below is
            // cleared as soon as the dialog is shown, whatever the user picks.
            DialogTool.showInfoDialogWithButtons("确认撤单吗?", null, new DialogTool.DialogClickCallback() {

                @Override
                public void onDialogClick() {
                    requestCancelOrder(entrustStock.getDelegateID());
                }
            }, true);

            MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_cancelorder");
        }
    }


    private void requestCancelOrder(String delegateId) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(247);
        requestContext.setOrderNO(delegateId);
        // Stored so that the code-232 path reached through tradeCallback can pass this cancel
        // request to handleTradeResponse.
        this.orderContext = requestContext;
        requestContext.setTag(TAG);
        addRequestToRequestCache(requestContext);
    }

    /**
     * 查询委托状态
     */
    private void requestOrderStatus(String delegateId) {
        // Built like the cancel request; its response arrives under code 240 and is remembered in
        // statusContext for token replays.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(240);
        this.statusContext = context;
        context.setTag(TAG);
        context.setOrderNO(delegateId);
        addRequestToRequestCache(context);
    }

    /**
     * Stores the flag in the argument bundle so onCreate can read it back after the fragment is
     * recreated.
     */
    public static HKSimulateTradeFragment newInstance(boolean fromHkTradeActivity) {
        Bundle args = new Bundle();
        HKSimulateTradeFragment fragment = new HKSimulateTradeFragment();
        args.putBoolean("fromHkTradeActivity", fromHkTradeActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be set, as newInstance does; a missing key reads as false.
        fromHkTrade = getArguments().getBoolean("fromHkTradeActivity", false);
    }

    // 请求模拟账户ID
    private void requestVirtualAccount() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(312);
        List<KeyValueData> list = new ArrayList<>();
        // Sends the user token, or the device token when none is available.
        list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        requestContext.setKeyValueDatas(list);
        requestContext.setTag(TAG);
        addRequestToRequestCache(requestContext);
    }

    // 获取模拟账户信息
    private void requestAccountDetail(String stockMark, String accountID) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(243);
        requestContext.setStockMark(stockMark);
        requestContext.setId(accountID);
        requestContext.setTag(TAG);
        requestContext.setFragmentRequest(true);
        // Kept so that a token step triggered by the account response can re-send this exact
        // request.
        this.accountContext = requestContext;
        addRequestToRequestCache(requestContext);
    }

    private void bindAccountData(final ForeignAccountAllData data) {
        // 总资产
        totalValueText.setText(StockQuoteFormatter.dashIfEmpty(data.getTotalValue()));
        // 总盈亏
        totalProfitText.setText(String.format("%s  (%s)", data.getTotalProfit(), data.getTotalProfitRate()));
        // 总市值
        marketValueText.setText(StockQuoteFormatter.dashIfEmpty(data.getMarketValue()));
        // 可用资金
        availableValueText.setText(StockQuoteFormatter.dashIfEmpty(data.getAvailableValue()));
        // 当日盈亏
        todayProfitText.setText(StockQuoteFormatter.dashIfEmpty(data.getTodayProfit()));


        // Fills the shortcut row before hiding the loading view.
        bindAccessList(data);
        hideLoading();
    }


    private void bindAccessList(final ForeignAccountAllData data) {
        List<AccessData> list = data.getAccessList();
        // A non-empty server list replaces the shortcuts; an empty or missing list falls back to
        // the four built-in entries.
        if (accessAdapter != null && !StockCommonUtils.isListEmpty(list)) {//获取可用的服务数据成功且列表内容不为空
            accessAdapter.replaceItems(list);  //刷新数据
        } else {
            loadDefaultAccessList();
        }
    }

    private void loadDefaultAccessList() {
        List<AccessData> list = new ArrayList<>();
        list.add(new AccessData("买入", "", R.drawable.bg_round_trade_buy));
        list.add(new AccessData("交易记录", "", R.drawable.ico_trade_foreign_sell));
        list.add(new AccessData("数据分析", "", R.drawable.ico_record_analysis));

        // A non-empty image URL selects the deposit entry, which carries the tip URL; otherwise
        // the open-account entry carries "openCount".
        if (accountData != null && !StockCommonUtils.isEmpty(accountData.getImgUrl())) {
            list.add(new AccessData("立即入金", accountData.getTipUrl(), R.drawable.ico_record_import_money));
        } else {
            list.add(new AccessData("闪电开户", "openCount", R.drawable.ico_record_flash_account));
        }

        accessAdapter.replaceItems(list);
        // Calls notifyDataSetChanged after replaceItems so the list redraws.
        accessAdapter.notifyDataSetChanged();
    }

    private void openStockSearch(int type) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setUserTradeType(1);
        // The buy shortcut passes type 0.
        requestContext.setType(type);
        baseActivity.moveNextActivity(TradeForeignStockSearchSimulationActivity.class, requestContext);
    }


    /**
     * Expects an index of 0 to 2: it highlights one tab, sets the label, closes the popup and
     * saves the choice, but does not reload; the tab click handlers call refreshAccount
     * afterwards.
     */
    private void selectCurrency(int index) {
        currencyIndex = index;
        if (index == 0) {
            hkdTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_blue));
            usdTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b9b));
            cnyTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b9b));
        } else if (index == 1) {
            hkdTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b9b));
            usdTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_blue));
            cnyTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b9b));
        } else if (index == 2) {
            hkdTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b9b));
            usdTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9b9b9b));
            cnyTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_blue));
        }

        currencyText.setText(currencyNames[index]);

        if (currencyPopup != null) currencyPopup.dismiss();

        ForeignTradeManager.saveVirtualCurrency(getContext(), index);
    }


    private void bindAccountSections(final ForeignAccountAllData data) {
        // Entrust rows are bound first so that section can be inserted at the top with
        // addSectionFirst; a single notifyDataSetChanged then redraws everything.
        bindEntrustSection(data);
        bindPositionSection(data);
        bindHistoryCount(data);

        sectionAdapter.notifyDataSetChanged();
    }

    private void bindPositionSection(final ForeignAccountAllData data) {
        // The position section is created once and kept; an empty list sets its FAILED state
        // instead of removing it.
        if (sectionAdapter.getSection("position") == null) {
            TradeOrderSection section = new TradeOrderSection(positionList, 1, R.layout.account_foreign_stock_menu);
            section.setListener(this);
            sectionAdapter.addSection("position", section);
        }

        positionList.clear();
        positionList.addAll(data.getPositionList());
        if (positionList.isEmpty()) {
            sectionAdapter.getSection("position").setState(Section.State.FAILED);
        } else {
            sectionAdapter.getSection("position").setState(Section.State.LOADED);
        }
    }

    private void bindEntrustSection(final ForeignAccountAllData data) {
        // The entrust section is removed when the list is empty and added at the front when rows
        // arrive, so it appears only while there are pending orders.
        if (data.getEntrustList().isEmpty() && sectionAdapter.getSection("entrust") != null) {
            sectionAdapter.removeSection("entrust");
            entrustList.clear();
        } else if (data.getEntrustList() != null && !data.getEntrustList().isEmpty()) {
            if (sectionAdapter.getSection("entrust") == null) {
                TradeOrderSection section = new TradeOrderSection(entrustList, 0, R.layout.account_foreign_stock_menu);
                section.setListener(this);
                sectionAdapter.addSectionFirst("entrust", section);
            }

            entrustList.clear();
            entrustList.addAll(data.getEntrustList());
        }
    }

    private void bindHistoryCount(final ForeignAccountAllData data) {
        int count = data.getHistoryCount();
        // INVISIBLE keeps the row's space in the layout when the count is zero.
        if (count == 0) {
            historyView.setVisibility(View.INVISIBLE);
        } else {
            historyView.setVisibility(View.VISIBLE);
        }

        // A count of 3 shows "历史持仓(3)".
        historyCountText.setText(String.format(Locale.CHINA, "历史持仓(%s)", count));
    }

    /********************************************* 监听事件 ******************************************/
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // Shared by the currency label, the three currency tabs in the popup and the history row.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_foreign_currency:
                    if (currencyPopup.isShowing()) {
                        currencyPopup.dismiss();
                    } else {
                        // Shifts the popup's left edge by the label width minus 102dp: a 300px
                        // label at density 3, where 102dp is 306px, gives an offset of -6px.
                        int offset = currencyText.getWidth() - AppEnvironment.dpToPx(102f, getActivity());
                        currencyPopup.showAsDropDown(currencyText, offset, 0);
                    }
                    break;

                case R.id.tv_hkd_tab:
                    selectCurrency(0);
                    // Reloads after switching so the detail request carries the new currency code.
                    refreshAccount();
                    break;

                case R.id.tv_usd_tab:
                    selectCurrency(1);
                    refreshAccount();
                    break;

                case R.id.tv_cny_tab:
                    selectCurrency(2);
                    refreshAccount();
                    break;

                case R.id.rl_history:
                    // Sets the global trade status to 1 before opening the history screen.
                    ForeignTradeManager.tradeStatus = 1;
                    baseActivity.moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
                    MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_positionhistory");
                    break;
            }
        }
    };

    /**
     * Pull-to-refresh runs the same path as resume and reconnect.
     */
    private void onRefreshRequested(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshAccount();
    }


    private void initListViews(View rootView) {

        ConstraintLayout headerLayout = rootView.findViewById(R.id.constraint_title);
        View headerView = rootView.findViewById(R.id.v_status_bar);

        refreshLayout = rootView.findViewById(R.id.foregin_stock_refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // Inside the trade activity the spacer is hidden; elsewhere it is shown and sized to the
        // status bar.
        if (fromHkTrade) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            StatusBarUtil.fitStatusBarHeight(headerView, getContext());
        }

        recyclerView = rootView.findViewById(R.id.rv_trade_outstock);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off on the list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initSections() {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // The totals header is looked up in the fragment's own layout, not supplied by the section
        // adapter.
        View header = rootView.findViewById(R.id.v_header);
        initHeaderViews(header);

        recyclerView.setAdapter(sectionAdapter);

        historyView = rootView.findViewById(R.id.rl_history);
        historyCountText = historyView.findViewById(R.id.tv_count);
        historyView.setOnClickListener(clickListener);
    }

    private void initHeaderViews(View header) {
        currencyText = header.findViewById(R.id.tv_foreign_currency);
        currencyText.setOnClickListener(clickListener);

        totalValueText = header.findViewById(R.id.tv_foreign_total_assets);
        totalProfitText = header.findViewById(R.id.tv_foreign_total_profit_and_loss);
        marketValueText = header.findViewById(R.id.tv_foreign_position_profit_and_loss);
        availableValueText = header.findViewById(R.id.tv_foreign_free_assets);
        todayProfitText = header.findViewById(R.id.tv_foreign_today_profit_and_loss);
        TextView marketValueTitle = header.findViewById(R.id.tv_foreign_position_profit_and_loss_text);
        TextView todayProfitTitle = header.findViewById(R.id.tv_today_profit_and_loss);
        marketValueTitle.setText("当日盈亏");
        todayProfitTitle.setText("可用资金");

        ImageView totalProfitIcon = header.findViewById(R.id.iv_total_profit_icon);
        ImageView todayProfitIcon = header.findViewById(R.id.iv_today_profit_icon);
        ImageView maringProfitIcon = header.findViewById(R.id.imageView283);

        // The image with id imageView283 is always hidden here.
        maringProfitIcon.setVisibility(View.GONE);

        // 访问列表
        accessRecyclerView = header.findViewById(R.id.rv_access);
        initAccessList();
    }

    private void initAccessList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        accessRecyclerView.setLayoutManager(linearLayoutManager);

        accessAdapter = new AccessDataAdapter(0);
        accessRecyclerView.setAdapter(accessAdapter);

        accessAdapter.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AccessData item = accessAdapter.getItem(position);

                // Clicks are handled by position, so server lists and the defaults must keep buy,
                // records, analysis and deposit-or-open in that order; position 4 exists only when
                // a list has at least five items, and the defaults have four.
                switch (position) {
                    case 0:// 买入
                        openStockSearch(0);
                        MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_buy");
                        break;

                    case 1: // 交易记录
                        openTradeRecord();
                        MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_sell");
                        break;

                    case 2: // 数据分析
                        ActivityRequestContext requestContext = new ActivityRequestContext();
                        requestContext.setType(0);
                        // Passes the account id saved by refreshAccount or handleAccountId.
                        requestContext.setId(ForeignTradeManager.tradeAccount);
                        baseActivity.moveNextActivity(ForeignDataAnalysisActivity.class, requestContext);

                        MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_analyze");
                        break;

                    case 3: // 入金 or 开户
                        // Uses the same image-URL test as loadDefaultAccessList. The deposit page
                        // gets the item's URL; otherwise a non-empty tip URL opens in a web page.
                        if (accountData != null && !StockCommonUtils.isEmpty(accountData.getImgUrl())) {
                            openDepositPage(item.getItemurl());
                            MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_recharge");
                        } else {
                            if (accountData != null && !StockCommonUtils.isEmpty(accountData.getTipUrl()))
                                ScreenRouter.openWebUrl(accountData.getTipUrl());

                            MarketKeyUtil.clearStoredValue(baseActivity,"sumilateaccountdetails_openaccount");
                        }

                        break;
                    case 4: // 模拟教学
                        baseActivity.moveNextActivity(PlayHKAndUSStockActivity.class, null);
                        break;
                }
            }
        });
    }

    private void openDepositPage(String url) {
        // Only null stops the page from opening; an empty string still opens it.
        if (url == null) {
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        // Request id -1 is set on the web page's context.
        requestContext.setRequestID(-1);
        requestContext.setUrl(url);
        requestContext.setTitle("入金");
        baseActivity.moveNextActivity(WebActivity.class, requestContext);
    }

    private void initCurrencyPopup() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.foreign_myself_currency_view, null);
        currencyPopup = new PopupWindow(v, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable, with a background drawable, so a touch outside the popup or the back key
        // dismisses it.
        currencyPopup.setFocusable(true);
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());

        hkdTabText = v.findViewById(R.id.tv_hkd_tab);
        usdTabText = v.findViewById(R.id.tv_usd_tab);
        cnyTabText = v.findViewById(R.id.tv_cny_tab);

        hkdTabText.setOnClickListener(clickListener);
        usdTabText.setOnClickListener(clickListener);
        cnyTabText.setOnClickListener(clickListener);

        // Restores the saved currency before the first refreshAccount, so the first detail request
        // uses it; selectCurrency also saves the same index back.
        currencyIndex = ForeignTradeManager.getVirtualCurrency(getContext());
        selectCurrency(ForeignTradeManager.getVirtualCurrency(getContext()));
    }
}
