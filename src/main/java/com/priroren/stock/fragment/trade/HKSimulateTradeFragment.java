/*
 * Shows a simulated Hong Kong stock trading account as a pull-to-refresh page: a summary header
 * with a currency picker and a row of entry buttons, a sectioned list of open orders and
 * positions, and a history-position footer. Views are built lazily in onFirstVisible, and that
 * must happen before any refresh, because refreshAccount and the response handling write into
 * those views. refreshAccount either requests the account with a known account id, or first asks
 * for the id and chains the account request from that reply. updateViewData routes each tagged
 * response by request id, and the account reply fills the header, the entry row and both list
 * sections. The chosen currency is saved through OrderManager, and sticky login or logout events
 * set a flag that makes the next resume reload right away.
 */
package com.priroren.stock.fragment.trade;

import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.ForeignDataAnalysisActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.PlayHKAndUSStockActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionDetailsActivity;
import com.priroren.stock.activity.pager.TradeForeignRecordActivity;
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity1;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.util.NumberFormatUtil;
import com.priroren.stock.data.entity.AccessData;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.adapter.HKTradeFragmentListAdapter;
import com.priroren.stock.fragment.trade.adapter.TradeDetailOpener;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.util.LogUtil;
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
 * 港股模拟交易主页fragment
 */
public class HKSimulateTradeFragment extends BaseLazyLoadFragment implements HKTradeFragmentListAdapter.TradeActionListener {
    /**
     * Every request built here carries this tag, and updateViewData handles only responses whose
     * tag matches it.
     */
    public static final String TAG = "HKSimulateTradeFragment";

    protected RecyclerView dataListView;

    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Both lists are the same objects handed to the TradeStockSection instances, so they are
     * cleared and refilled in place, never replaced, to keep the sections pointing at current
     * data.
     */
    private List<PositionStock> positionList = new ArrayList<>();
    private List<EntrustStock> entrustList = new ArrayList<>();

    private TextView currencyText;
    private TextView totalValueText;
    private TextView profitText;
    private TextView marketValueText;
    private TextView buyPowerText;
    private TextView restText;

    private RecyclerView operationListView;
    private TradeOperationAdapter operationAdapter;

    private PopupWindow currencyPopup;
    private TextView currencyHKText, currencyUSText, currencyCNYText;
    /**
     * Holds the last account reply, even one that OrderManager.isErrorHandled rejected.
     * buildAccessList and entry 3 of the operation row read it to choose between the deposit and
     * open-account actions.
     */
    private ForeignAccountAllData accountData; //账户信息
    /**
     * Set only by requestCancelOrder, and passed to OrderManager.checkCancelResult when response
     * 232 arrives.
     */
    private ActivityRequestContext requestContext;

    private TextView historyCountText;
    private View historyBottomView;
    private SmartRefreshLayout refreshLayout;
    private Handler handler;

    /**
     * currencyNames and currencyCodes are parallel arrays indexed by currencyIndex. For example,
     * index 1 shows "    美元" in the header and sends "USD" with the account request. The
     * two-character names carry leading spaces.
     */
    private String[] currencyNames = {"    港币", "    美元", "人民币"};
    private String[] currencyCodes = {"HKD", "USD", "CNY"}; //货币对应的code

    /**
     * Must stay within 0..2 because it indexes both arrays. initCurrencyPopup replaces this
     * default with the saved index.
     */
    private int currencyIndex = 0; //默认港币

    /**
     * Starts true so the first display shows the loading view. refreshAccount clears it once a
     * request is issued, and the login and logout handlers set it again.
     */
    private boolean needRefresh = true;
    private boolean fromHkTradeActivity = false;

    /**
     * The flag goes into the fragment arguments, which Android restores when it recreates the
     * fragment, and onCreate reads it back from there.
     */
    public static HKSimulateTradeFragment newInstance(boolean fromHkTrad) {
        Bundle bundle = new Bundle();
        HKSimulateTradeFragment homeFragment = new HKSimulateTradeFragment();
        bundle.putBoolean("fromHkTradeActivity", fromHkTrad);
        homeFragment.setArguments(bundle);
        return homeFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, since the arguments are read without
        // a null check.
        fromHkTradeActivity = getArguments().getBoolean("fromHkTradeActivity", false);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Order matters here. initRefreshAndList finds dataListView and refreshLayout, and
        // initList attaches the adapter to dataListView and finds currencyText in the header.
        // initCurrencyPopup then calls selectCurrency, which writes currencyText, so it must come
        // after both. The handler must exist before onFragmentResume or onFragmentPause use it.
        initRefreshAndList(rootView);  //注入view
        initList(); //初始化列表
        initCurrencyPopup(); //初始化popwindow
        handler = new Handler();
        setTipView(refreshLayout);
        getTipsHelper().showLoading(needRefresh);
        refreshAccount(); //初始化数据获取
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // A page that already loaded waits one second before refreshing, and the delayed task is
        // dropped in onFragmentPause if the page is hidden before it runs. A page flagged by a login
        // or logout event refreshes at once behind the loading view.
        if (!needRefresh) {
            handler.postDelayed(() -> {
                refreshAccount(); //初始化数据获取
            }, 1000);
        } else {
            getTipsHelper().showLoading(needRefresh);
            refreshAccount(); //初始化数据获取
        }
        // Starts page statistics, which are closed by the matching onPageEnd call in
        // onFragmentPause.
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();

        if (baseActivity != null) {
            baseActivity.stopRefresh("0");
        }

        // Cancels the pending delayed refresh from onFragmentResume.
        handler.removeCallbacksAndMessages(null);
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause. Because both subscribers are sticky, a
        // login or logout event posted while the fragment was paused is delivered on the next
        // register and sets needRefresh.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets a host refresh this page on demand. Passing false does nothing.
     */
    public void onParentRefresh(boolean refresh) {
        if (refresh) {
            refreshAccount();
        }
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * Builds the focusable currency popup once and wires all three options to
     * currencyClickListener. It then restores the saved currency, which also paints the header
     * label.
     */
    private void initCurrencyPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tradecurrencyselect, null);
        currencyPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        currencyPopup.setFocusable(true);
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());

        currencyHKText = view.findViewById(R.id.currencyHK);
        currencyUSText = view.findViewById(R.id.currencyUS);
        currencyCNYText = view.findViewById(R.id.currencyNY);


        currencyHKText.setOnClickListener(this.currencyClickListener);
        currencyUSText.setOnClickListener(this.currencyClickListener);
        currencyCNYText.setOnClickListener(this.currencyClickListener);

        currencyIndex = OrderManager.getCurrencyIndex(getContext()); //读取偏好设置上次选择的货币下标
        selectCurrency(OrderManager.getCurrencyIndex(getContext()));
    }

    /**
     * Highlights the chosen option, shows its name in the header, closes the popup and saves the
     * index. The index must be 0, 1 or 2: any other value changes no colors and then fails on the
     * currencyNames lookup. This method does not reload the account, so the click handlers call
     * refreshAccount afterwards.
     */
    private void selectCurrency(int index) {
        currencyIndex = index;
        if (index == 0) {
            currencyHKText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fund_f23030));
            currencyUSText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
            currencyCNYText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
        } else if (index == 1) {
            currencyHKText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
            currencyUSText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fund_f23030));
            currencyCNYText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
        } else if (index == 2) {
            currencyHKText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
            currencyUSText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
            currencyCNYText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fund_f23030));
        }
        currencyText.setText(currencyNames[index]);

        if (currencyPopup != null) {
            currencyPopup.dismiss();
        }

        // Saving the index here is what lets initCurrencyPopup restore the same currency the next
        // time the views are built.
        OrderManager.saveCurrencyIndex(getContext(), index);
    }


    /**
     * Both sticky handlers only mark the page as stale. The reload itself happens in the next
     * onFragmentResume, which then shows the loading view and refreshes without the one-second
     * delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogIn(LoginEvent userLoginEvent) {
        LogUtil.log("onUserLogIn is" + needRefresh);
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogOut(LogoutEvent userLogoutEvent) {
        LogUtil.log("onUserLogOut is" + needRefresh);
        needRefresh = true;
    }

    /**
     * Does nothing while logged out, and leaves needRefresh untouched so that a later resume
     * retries with the loading view. If the opened-account data already holds a simulated account
     * id, the account is requested directly. Otherwise request 312 fetches the id and its reply
     * chains the account request. The currency code comes from currencyIndex, so index 2 sends
     * "CNY".
     */
    private void refreshAccount() {

        if (!UserManager.isLoggedIn()) {
            return;
        }

        OpenAccountData data = MyApplication.getInstance().userOpenAccountStatus;
        //需要判断一下是否已经开通了账户，如果没有开通则先查询模拟交易账户
        if (data != null && data.hasVirtualHKAccount()) {
            // The id is stored on OrderManager, where entry 2 of the operation row reads it for
            // the data-analysis page.
            OrderManager.accountId = data.getVirtualHKAccountID();
            requestAccountData(currencyCodes[currencyIndex], data.getVirtualHKAccountID());
        } else {
            requestVirtualAccount();
        }

        // Cleared as soon as a request is sent, not when a reply arrives, so a failed reply still
        // leaves the page on the delayed-refresh path.
        needRefresh = false;
    }

    /**
     * 查询港美股模拟交易账户
     */
    private void requestVirtualAccount() {
        // Account-id lookup. It carries only the user token, and the reply is handled in the 312
        // branch of updateViewData.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(312);
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        activityRequestContext.setKeyValueDatas(params);
        activityRequestContext.setTag(TAG);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    public void updateViewData(int requestId, String result, String userTag) {
        // Each id matches a builder in this class: 243 requestAccountData, 312
        // requestVirtualAccount, 247 requestCancelOrder, 240 queryOrderStatus. Responses with
        // other tags or ids are ignored.
        if (TAG.equals(userTag)) {
            if (requestId == 243) {
                // 股票账户信息
                parseData(TradeDataParser.parseAccountData(result), rst -> {
                    // accountData is replaced and load-more is finished before the error check. A
                    // reply that OrderManager.isErrorHandled handles still becomes the stored
                    // account, while the views keep showing their previous values.
                    accountData = rst;
                    refreshLayout.finishLoadMore();
                    if (OrderManager.isErrorHandled(accountData, baseActivity, null))
                        return;

                    if (accountData != null) {
                        // updateSummary runs first, and it also rebuilds the entry row from this
                        // account. updateAccountView then refreshes both list sections.
                        updateSummary(accountData);
                        updateAccountView(accountData);
                        if (getTipsHelper() != null) {
                            getTipsHelper().hideLoading();
                        }

                        // The auto-refresh flag from the server drives the parent's periodic
                        // refresh. onFragmentPause passes "0" to stop it while the page is hidden.
                        baseActivity.stopRefresh(accountData.getAutoRefresh());
                    }

                });
            } else if (requestId == 312) {
                //得到了用户交易账户ID，保存起来，同时查询accountData
                parseData(ResponseDecoder.decode(result), rst -> {
                    // The reply is decoded by ResponseDecoder, and its "accountID" field is saved
                    // on OrderManager before the account request is chained with the current
                    // currency. A missing field throws JSONException, which is routed to
                    // responseErrorCallBack to hide the loading view.
                    try {
                        JSONObject jsonObject = new JSONObject(rst);
                        OrderManager.accountId = jsonObject.getString("accountID");
                        requestAccountData(currencyCodes[currencyIndex], OrderManager.accountId); //得到交易accountid之后再继续去请求
                    } catch (JSONException e) {
                        e.printStackTrace();
                        responseErrorCallBack(requestId, e);
                    }


                });
            } else if (requestId == 247) {
                //撤单处理
                TradeForeignBasicData tradeVirtualBasicData = TradeDataParser.parseBasicData(result);

                if (OrderManager.isErrorHandled(tradeVirtualBasicData, baseActivity, null))
                    return;

                ToastTool.showToast(tradeVirtualBasicData.getErrorInfo());
                refreshAccount();
            } else if (requestId == 240) {
                //查询委托状态处理
                TradeForeignBasicData tradeVirtualBasicData = TradeDataParser.parseBasicData(result);

                if (OrderManager.isErrorHandled(tradeVirtualBasicData, baseActivity, null))
                    return;

                ToastTool.showToast(tradeVirtualBasicData.getErrorInfo());
                refreshAccount();
            } else if (requestId == 232) {
                // Checks against the context saved by the most recent requestCancelOrder call, and
                // shows a processing indicator when the check succeeds.
                if (OrderManager.checkCancelResult(result, requestContext, baseActivity)) {
                    showLoading("处理中", true);
                }
            }
        }
    }



    /**
     * Updates both sections and the history count first, then calls notifyDataSetChanged once for
     * all of the changes.
     */
    private void updateAccountView(ForeignAccountAllData accountDataModel) {
        updateEntrustSection(accountDataModel);
        updatePositionSection(accountDataModel);
        updateHistoryCount(accountDataModel);
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * The order section exists only while there are open orders. An empty list removes it and
     * clears the shared list, and an empty list with no section changes nothing. A non-empty list
     * adds the section at the top the first time and then refills the shared list.
     */
    private void updateEntrustSection(ForeignAccountAllData accountDataModel) {
        if (accountDataModel.getEntrustList().isEmpty() && sectionAdapter.getSection("entrust") != null) {
            sectionAdapter.removeSection("entrust");
            entrustList.clear();
        } else if (accountDataModel.getEntrustList() != null && (!accountDataModel.getEntrustList().isEmpty())) {
            if (sectionAdapter.getSection("entrust") == null) {
                TradeStockSection entrustSection = new TradeStockSection(entrustList, 0, R.layout.fragment_trade_position_item);
                entrustSection.setTradeActionListener(this);
                sectionAdapter.addSectionFirst("entrust", entrustSection);
            }
            entrustList.clear();
            entrustList.addAll(accountDataModel.getEntrustList());
        }

    }

    /**
     * Unlike the order section, the position section is added once at the end and kept. An empty
     * position list is marked with Section.State.FAILED, and a non-empty one with LOADED.
     */
    private void updatePositionSection(ForeignAccountAllData accountDataModel) {
        if (sectionAdapter.getSection("position") == null) {
            TradeStockSection positionSection = new TradeStockSection(positionList, 1, R.layout.fragment_trade_position_item);
            positionSection.setTradeActionListener(this);
            sectionAdapter.addSection("position", positionSection);
        }
        positionList.clear();
        positionList.addAll(accountDataModel.getPositionList());

        if (positionList.isEmpty()) {
            sectionAdapter.getSection("position").setState(Section.State.FAILED);
        } else {
            sectionAdapter.getSection("position").setState(Section.State.LOADED);
        }

    }

    /**
     * 更新历史持仓信息
     *
     * @param accountDataModel
     */
    private void updateHistoryCount(ForeignAccountAllData accountDataModel) {
        int count = accountDataModel.getHistoryCount();

        // A count of 0 makes the footer INVISIBLE, not GONE, so it still takes its space. The text
        // is set in every case: a count of 3 gives "历史持仓(3)".
        if (count == 0) {
            historyBottomView.setVisibility(View.INVISIBLE);
        } else {
            historyBottomView.setVisibility(View.VISIBLE);
        }

        historyCountText.setText(String.format(Locale.CHINA, "历史持仓(%s)", count));
    }

    private void updateSummary(ForeignAccountAllData accountDataModel) {
        totalValueText.setText(NumberFormatUtil.formatAmount(accountDataModel.getTotalValue()));
        // Profit and profit rate are joined as "profit  (rate)" with two spaces, using the
        // getters' values as they stand, without NumberFormatUtil.
        profitText.setText(String.format("%s  (%s)", accountDataModel.getTotalProfit(), accountDataModel.getTotalProfitRate()));
        marketValueText.setText(NumberFormatUtil.formatAmount(accountDataModel.getMarketValue()));
        buyPowerText.setText(NumberFormatUtil.formatAmount(accountDataModel.getAvailableValue()));
        // restText holds today's profit, matching the "当日盈亏" label that initSummaryViews sets on
        // title31.
        restText.setText(NumberFormatUtil.formatAmount(accountDataModel.getTodayProfit()));

        updateAccessList(accountDataModel);

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * Uses the server's entry list when the adapter exists and the list is non-empty. Otherwise it
     * falls back to the four default entries.
     */
    private void updateAccessList(ForeignAccountAllData accountDataModel) {
        List<AccessData> itemTitles = accountDataModel.getAccessList();
        if (operationAdapter != null && (!StringUtils.isListEmpty(itemTitles))) {
            operationAdapter.setItems(itemTitles);
        } else {
            buildAccessList();
        }
    }

    /***
     * 构造默认的四个入口
     */
    private void buildAccessList() {
        // Entry order matters, because the click handler in initOperationList switches on
        // position: 0 buy, 1 records, 2 analysis, 3 deposit or open account. The fourth entry is
        // the deposit one when accountData has a non-empty image url, and its link is then taken
        // from getTipUrl. Otherwise the open-account entry carries the url "openCount".
        List<AccessData> itemTitles = new ArrayList<>();
        AccessData buyData = new AccessData("买入", "", R.drawable.trade_hu_buy);
        AccessData recordData = new AccessData("交易记录", "", R.drawable.trade_hu_record);
        AccessData analysisData = new AccessData("数据分析", "", R.drawable.trade_hu_data);
        String url = "openCount";
        if (accountData != null && (!StringUtils.isEmpty(accountData.getImgUrl()))) {
            url = accountData.getTipUrl();
            AccessData accessData = new AccessData("入金买牛股", url, R.drawable.trade_hu_rujin);
            itemTitles.add(buyData);
            itemTitles.add(recordData);
            itemTitles.add(analysisData);
            itemTitles.add(accessData);
        } else {
            AccessData openAccountData = new AccessData("闪电开户", url, R.drawable.trade_hu_fast);
            itemTitles.add(buyData);
            itemTitles.add(recordData);
            itemTitles.add(analysisData);
            itemTitles.add(openAccountData);
        }

        operationAdapter.setItems(itemTitles);
        operationAdapter.notifyDataSetChanged();
    }

    private void initRefreshAndList(View root) {
        ConstraintLayout layout = root.findViewById(R.id.fl_bg);

        View topSpaceView = root.findViewById(R.id.topSpace);
        refreshLayout = root.findViewById(R.id.refreshLayout);

        // Pull-to-refresh reloads the account. The gesture is ended by finishLoadMore in the 243
        // reply or in responseErrorCallBack.
        refreshLayout.setOnRefreshListener(refresh -> {
            refreshAccount();
        });

        // When hosted from the HK trade activity the top spacer is removed. Otherwise it is sized
        // to the status bar height.
        if (fromHkTradeActivity) {
            topSpaceView.setVisibility(View.GONE);
        } else {
            topSpaceView.setVisibility(View.VISIBLE);
            StatusBarUtil.fitStatusBarHeight(topSpaceView, getContext());
        }

        dataListView = root.findViewById(R.id.dataListView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        dataListView.setLayoutManager(linearLayoutManager);
        dataListView.setNestedScrollingEnabled(false);
    }


    /**
     * Left empty, because all view setup happens lazily in onFirstVisible.
     */
    @Override
    protected void initView(View root) {

    }

    /**
     * 初始化列表
     */
    private void initList() {
        // The summary header and the history footer are found in rootView, not in the list. The
        // adapter is attached here, before any sections exist, and sections are added when account
        // data arrives.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        View headerView = rootView.findViewById(R.id.simulate_header);
        initSummaryViews(headerView);
        dataListView.setAdapter(sectionAdapter);

        historyBottomView = rootView.findViewById(R.id.history_bottom);
        historyCountText = historyBottomView.findViewById(R.id.tv_title);

        // The footer shares currencyClickListener, which tells the two apart by view id.
        historyBottomView.setOnClickListener(this.currencyClickListener);
    }

    /**
     * Opens stock search as a simulated trade (user trade type 1). The buy entry passes trade type
     * 0.
     */
    private void openStockSearch(int tradeType) {
        ActivityRequestContext pageContext = new ActivityRequestContext();
        pageContext.setUserTradeType(1);
        pageContext.setType(tradeType);
        baseActivity.moveNextActivity(TradeForeignStockSearchActivity1.class, pageContext);
    }

    /**
     * Account request 243: the currency code travels in stockMark and the account id in id. The
     * reply is handled in the first branch of updateViewData.
     */
    private void requestAccountData(String currencyStr, String accountID) {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(243);
        activityRequestContext.setStockMark(currencyStr);
        activityRequestContext.setId(accountID);
        activityRequestContext.setTag(TAG);
        activityRequestContext.setFragmentRequest(true);
        addRequestToRequestCache(activityRequestContext);
    }


    private void initSummaryViews(View headerView) {
        currencyText = headerView.findViewById(R.id.tradeCurrency);
        currencyText.setOnClickListener(this.currencyClickListener);

        totalValueText = headerView.findViewById(R.id.realTotalValue);
        profitText = headerView.findViewById(R.id.realProfit);
        marketValueText = headerView.findViewById(R.id.realTotalMarket);
        buyPowerText = headerView.findViewById(R.id.realBuyPower);
        restText = headerView.findViewById(R.id.realRest);

        //设置入口
        TextView title2_1TView = headerView.findViewById(R.id.title21);
        TextView title3_1TView = headerView.findViewById(R.id.title31);
        ImageView warningImageView = headerView.findViewById(R.id.warningImg);
        ImageView momImageView = headerView.findViewById(R.id.real_rest_img);
        ImageView expandArrImageView = headerView.findViewById(R.id.expand_arr);
        // Relabels the third and second header titles for this page and hides the expand arrow.
        title3_1TView.setText("当日盈亏");
        title2_1TView.setText("可用资金");
        expandArrImageView.setVisibility(View.GONE);

        operationListView = headerView.findViewById(R.id.horizontal_operation_list);

        initOperationList();

    }

    /***
     * 初始化顶部入口
     */
    private void initOperationList() {
        // Horizontal entry row. Clicks are routed by position, so a server-supplied list is
        // handled as if it followed the default order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operationListView.setLayoutManager(layoutManager);
        //构建数据
        operationAdapter = new TradeOperationAdapter(0);

        operationListView.setAdapter(operationAdapter);
        operationAdapter.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AccessData accessData = operationAdapter.getItem(position);
                // Positions match the order built in buildAccessList. Case 4 only applies when the
                // server list has a fifth entry.
                switch (position) {
                    case 0:
                        //买入
                        openStockSearch(0);
                        StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_buy");
                        break;
                    case 1:
                        //交易记录
                        openTradeRecord();
                        StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_sell");
                        break;
                    case 2:
                        //数据分析
                        ActivityRequestContext pageContext = new ActivityRequestContext();
                        pageContext.setType(0);
                        pageContext.setId(OrderManager.accountId);
                        baseActivity.moveNextActivity(ForeignDataAnalysisActivity.class, pageContext);
                        StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_analyze");
                        break;
                    case 3:
                        //入金或开户
                        if (accountData != null && !StringUtils.isEmpty(accountData.getImgUrl())) {
                            openDeposit(accessData.getItemurl());
                            StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_recharge");
                        } else {
                            if (accountData != null && !StringUtils.isEmpty(accountData.getTipUrl())) {
                                StockNavigator.openUrl(accountData.getTipUrl());
                            }
                            StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_openaccount");
                        }
                        break;
                    case 4:
                        baseActivity.moveNextActivity(PlayHKAndUSStockActivity.class, null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens the trade records page as a simulated trade (user trade type 1).
     */
    private void openTradeRecord() {
        ActivityRequestContext pageContext = new ActivityRequestContext();
        pageContext.setUserTradeType(1);
        baseActivity.moveNextActivity(TradeForeignRecordActivity.class, pageContext);
    }

    /**
     * A null url opens nothing. Otherwise the url is shown in WebActivity under the title "入金",
     * with request id -1.
     */
    private void openDeposit(String url) {
        if (url == null) {
            return;
        }

        ActivityRequestContext pageContext = new ActivityRequestContext();
        pageContext.setRequestID(-1);
        pageContext.setUrl(url);
        pageContext.setTitle("入金");
        baseActivity.moveNextActivity(WebActivity.class, pageContext);

    }

    /**
     * 监听货币切换和历史持仓点击
     */
    private View.OnClickListener currencyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = v.getId();
            if (index == R.id.tradeCurrency) {
                if (currencyPopup.isShowing()) {
                    currencyPopup.dismiss();
                } else {
                    // The offset is relative to the label's left edge. For example, a 300 px label
                    // at density 3 gives 300 - 306 = -6, so the popup sits 6 px further left.
                    int offsetX = currencyText.getWidth() - ScreenUtil.dp2px(102.0F, getActivity());
                    currencyPopup.showAsDropDown(currencyText, offsetX, 0);
                }
            } else if (index == R.id.currencyHK) {
                selectCurrency(0);
                refreshAccount();
            } else if (index == R.id.currencyUS) {
                selectCurrency(1);
                refreshAccount();
            } else if (index == R.id.currencyNY) {
                selectCurrency(2);
                refreshAccount();
            } else if (index == R.id.history_bottom) {
                // The history type is set on OrderManager, since the page is opened with a null
                // context.
                OrderManager.historyPositionType = 1;
                baseActivity.moveNextActivity(TradeForeignHistoryPositionActivity.class, null);
                StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_positionhistory");
            }
        }
    };

    public void onForeignChanged(boolean isForeign) {
    }

    /***********************************************************************************************
     * 下面是持仓列表中的点击类型
     */

    @Override
    public void onBuy(TradeStock stockBase) {
        // Only position items (type 1) react to buy. Order items are ignored.
        if (stockBase.getItemType() == 1) { //持仓
            submitTrade((PositionStock) stockBase, 0);
            //持仓买入,日志上报
            StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_positionbuy");
        }

    }

    @Override
    public void onCancel(TradeStock stockBase) {
        // Position items open the sell screen (index 1). For order items, state "6" triggers a
        // status query, and any other state asks for confirmation before sending a cancel.
        if (stockBase.getItemType() == 1) { //持仓
            submitTrade((PositionStock) stockBase, 1);
            //持仓卖出,日志上报
            StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_positionsell");
        } else if (stockBase.getItemType() == 0) {//委托
            final EntrustStock entrust = (EntrustStock) stockBase;
            if ("6".equals(entrust.getState())) {//查询状态
                queryOrderStatus(entrust.getDelegateID());
            } else {
                DialogTool.showConfirmDialog("确认撤单吗?", null, new DialogTool.DialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        requestCancelOrder(entrust.getDelegateID());
                    }
                }, true);

                //撤单,日志上报
                StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_cancelorder");
            }
        }

    }

    private void submitTrade(PositionStock position, int index) {
        // Any exception from opening the trade screen is printed and swallowed, so the tap simply
        // does nothing.
        try {
            StockNavigator.openTrade(position.getStockCode(),
                    position.getStockName(),
                    position.getMarketType(),
                    position.getInnerCode(),
                    index); //index=0,1 分别表示买入和卖出


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤单
     */
    private void requestCancelOrder(String delegateID) {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(247);
        activityRequestContext.setOrderNO(delegateID);
        // Kept so that the 232 branch of updateViewData can check the result of this cancel.
        requestContext = activityRequestContext;
        activityRequestContext.setTag(TAG);
        addRequestToRequestCache(activityRequestContext);
    }

    /**
     * 查询委托状态
     */
    private void queryOrderStatus(String delegateID) {

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // Status query 240, keyed by the order's delegate id. Its reply shows the server message
        // and reloads the account.
        activityRequestContext.setRequestID(240);
        activityRequestContext.setTag(TAG);
        activityRequestContext.setOrderNO(delegateID);
        addRequestToRequestCache(activityRequestContext);
    }

    //处理点击持仓
    @Override
    public void onDetail(TradeStock stockBase) {
        // Casts without checking the item type, so this is only valid for position items.
        String listID = ((PositionStock) stockBase).getListId();

        ActivityRequestContext pageContext = new ActivityRequestContext();
        pageContext.setId(listID);
        pageContext.setType(0);
        pageContext.setTradeType("1");
        baseActivity.moveNextActivity(TradeForeignHistoryPositionDetailsActivity.class, pageContext);

        //单个持仓详情,日志上报
        StatisticsManager.onEvent(baseActivity, "sumilateaccountdetails_positiondetail");
    }

    //处理点击股票
    @Override
    public void onItemClick2(TradeStock stockBase) {
        try {
            String stockName = "";
            String stockCode = "";
            String innerCode = "";
            String marketType = "";

            // Positions and orders both supply their market from getStockMarket, unlike
            // submitTrade, which uses getMarketType. Any other item type leaves innerCode empty,
            // so nothing opens.
            if (stockBase.getItemType() == 1) {
                PositionStock position = (PositionStock) stockBase;
                stockName = position.getStockName();
                stockCode = position.getStockCode();
                innerCode = position.getInnerCode();
                marketType = position.getStockMarket();
            } else if (stockBase.getItemType() == 0) {
                EntrustStock delegation = (EntrustStock) stockBase;
                stockName = delegation.getStockName();
                stockCode = delegation.getStockCode();
                innerCode = delegation.getInnerCode();
                marketType = delegation.getStockMarket();
            }

            if (StringUtils.isEmpty(innerCode)) {
                return;
            }

            // The market string is passed both parsed by MarketTypeResolver and raw. Exceptions
            // are printed and swallowed.
            StockNavigator.openStockDetail(MarketTypeResolver.parseMarketType(marketType), innerCode, stockCode, stockName, marketType);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hktrade_simulate;
    }

    @Override
    public void onShareDayTradeClick(AbsShareDayTradeEntity entity) {
        // Passes the share day-trade item to TradeDetailOpener together with this fragment.
        TradeDetailOpener.open(this, entity);
    }

}
