/*
 * Drives a trading-account screen: a header with account id, total value and profit in a chosen
 * currency, a three-column asset grid, a horizontal row of shortcut operations, optional warning,
 * delivery and day-trade panels, and a pager whose three pages list positions, open orders and
 * conditional orders. onFirstVisible binds the views, builds every adapter and the pager, then
 * registers for EventBus events. After that, resume, pull-to-refresh, reconnection and currency
 * changes all call requestData, which queues request 533 tagged "account" carrying the selected
 * currency code. updateViewData parses that reply into accountData and passes it on to each panel
 * and page. The selected currency index is persisted through OrderManager, and awaitingFirstLoad
 * with pendingTradeTab decide which page opens once the first reply arrives.
 */
package com.priroren.stock.fragment.trade;

import com.priroren.stock.fragment.trade.fragments.TradePlaceholder;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.TradeForeignRecordActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.data.entity.AccessData;
import com.priroren.stock.data.entity.AssetBottomData;
import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.GivePositionListBean;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradePlaceholder;
import com.priroren.stock.fragment.trade.adapter.AssetAdapter;
import com.priroren.stock.fragment.trade.adapter.GivePositionAdapter;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.quotes.activity.PreDeductibleFeeActivity;
import com.priroren.stock.quotes.model.TabChangeEvent;
import com.priroren.stock.tool.DeviceUtils;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.ConfirmDialog;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.LogUtil;
import com.priroren.stock.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HKTradeFragment extends BaseLazyLoadFragment {


    /**
     * Pager hosting the three list fragments; it is created in setupViewPager and stays null until
     * onFirstVisible, which is why the sticky-event handler checks it before switching pages.
     */
    private FixHeightViewPager positionPager;

    private TabSegment tabLayout;

    /**
     * Last parsed account reply, replaced on every successful 533 response; click handlers read
     * it, so most of them do nothing until the first reply has arrived.
     */
    private ForeignAccountAllData accountData;

    private SmartRefreshLayout refreshLayout;

    /**
     * Pages in a fixed order: 0 positions, 1 open orders, 2 conditional orders; tabTitles uses the
     * same indices and the event handler relies on page 1 being open orders.
     */
    private ArrayList<Fragment> fragments;

    AssetAdapter assetAdapter;
    private PopupWindow currencyPopup;
    private TextView currencyUSText;
    private TextView currencyCNYText;
    private boolean fromHkTrade;
    private TextView currencyHKText;
    private RecyclerView givePositionList;
    private TextView otherExpectGiveTimeText;
    private View otherExpectGiveTimeLine;
    private LinearLayout dayTradeInfoLayout;
    private LinearLayout dayExaminePositionLayout;
    private TextView nearestCloseText;
    private CountdownView countDownView;
    private TextView dayNumText;
    private TextView dayCashDepositText;
    private TextView dayEranLossText;
    private LinearLayout txeXplainLayout;
    List<AssetBottomData> assetBottomList = new ArrayList<>();
    List<GivePositionListBean> givePositionData = new ArrayList<>();
    RecyclerView assetList;
    private LinearLayout givePositionLayout;
    /**
     * Set when the sticky event arrives before the first reply has been bound; selectTab then
     * opens page 1 instead of the argument index and clears the flag.
     */
    private boolean pendingTradeTab;
    private RecyclerView operationList;
    private TradeOperationAdapter operationAdapter;
    private HKPositionDayTreasureFragment positionFragment;
    NetworkOutageView networkOutageView;
    private HKEntrustAConditionFragment entrustFragment;
    private HKEntrustAConditionFragment conditionFragment;
    private LinearLayout positionWarnLayout;
    private TextView depositText;
    private GivePositionAdapter givePositionAdapter;
    /**
     * 货币
     */
    private String[] currencyNames = {"    港币", "    美元", "人民币"};
    /**
     * Parallel to currencyNames; currencyIndex picks the same slot in both, e.g. index 1 shows
     * "美元" and sends "USD" with the account request.
     */
    private String[] currencyCodes = {"HKD", "USD", "CNY"};
    private int currencyIndex = 0;
    /**
     * Filled with three zero-count titles by setupFragments; bindAccountData overwrites them by
     * index, so it needs setupFragments to have run first.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private TextView tradeCurrencyText;
    private TextView accountIdText;
    private TextView realTotalValueText;
    private TextView realProfitText;
    private ImageView expandArrow;
    private ExpandableLayout expandLayout;
    /**
     * Stores the initial page index, the flag read in onCreate and a change flag as arguments;
     * tabIndex is only read later by selectTab, when the first account reply is bound.
     */
    public static HKTradeFragment newInstance(int index, boolean fromHkTrade,boolean change) {
        Bundle args = new Bundle();
        HKTradeFragment fragment = new HKTradeFragment();
        args.putString("tag", "HKTradeFragment");
        args.putInt("tabIndex", index);
        args.putBoolean("canChangeTrade", change);
        args.putBoolean("fromHkTradeActivity", fromHkTrade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the view exists, so initView can decide whether to show the top
        // spacer.
        fromHkTrade = getArguments().getBoolean("fromHkTradeActivity", false);
    }

    /**
     * Runs once, from bindAccountData while awaitingFirstLoad is true; clearing that flag here
     * makes later sticky events switch pages directly. Example: tabIndex 2 with a pending event
     * opens page 1, not page 2.
     */
    private void selectTab(FixHeightViewPager mViewPager) {
        int index = getArguments().getInt("tabIndex");
        if (pendingTradeTab) {
            index = 1;
            pendingTradeTab = false;
        }
        mViewPager.setCurrentItem(index);
        awaitingFirstLoad = false;
    }

    /**
     * Sticky, so an event posted before register() in onFirstVisible is still delivered when
     * registration happens. It is then removed so it is not delivered again on a later
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ToToTradeTabEntrustEvent(TradePlaceholder showUnBindingAccountEvent) {
        if (positionPager != null) {
            // Before the first reply, selectTab would later overwrite a direct page switch with
            // the argument index, so the switch is deferred through pendingTradeTab instead.
            if (awaitingFirstLoad) {
                pendingTradeTab = true;
            } else {
                positionPager.setCurrentItem(1);
            }
        }
        EventBus.getDefault().removeStickyEvent(showUnBindingAccountEvent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_hk_trade_fragment;
    }

    @Override
    protected void initView(View view) {
        // The spacer is hidden when the fragment sits in the dedicated activity; otherwise it is
        // padded by the status bar height.
        View view1 = view.findViewById(R.id.topSpace);
        if (fromHkTrade) {
            view1.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            applyTopPadding(view1);
        }
    }

    /**
     * Установить интервал статуса полосы 顶部
     */
    private void applyTopPadding(View paramView) {
        // Posted so it runs after layout, when getHeight returns the measured height. The top
        // padding becomes the status bar height and the layout height grows by the same amount,
        // e.g. a 48 px spacer with a 63 px status bar becomes 111 px.
        if (Build.VERSION.SDK_INT >= 19 && paramView != null) {
            paramView.post(new Runnable() {
                public void run() {
                    int height = StatusBarUtil.getStatusBarHeight(getContext());
                    paramView.setPadding(paramView.getPaddingLeft(), height,
                            paramView.getPaddingRight(), paramView.getPaddingBottom());
                    ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
                    localLayoutParams.height = (height + paramView.getHeight());
                }
            });
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Order matters: views must be bound before the asset list, pager and operation list are
        // set up, because those setup steps read the bound fields.
        bindViews(rootView);
        setupAssetList();
        setupViewPager(rootView);

        setupOperationList(rootView);

        // The currency popup restores the saved index before the first request, so requestData
        // asks for the stored currency.
        setupCurrencyPopup();

        applyPageBackground();

        // The tips overlay sits on refreshLayout; the loading tip is shown only while the first
        // reply is still awaited.
        setTipView(refreshLayout);
        getTipsHelper().showLoading(awaitingFirstLoad, true);
        // Registering only now, after the pager exists, lets a pending sticky event find
        // positionPager instead of a null field.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Paired with the registration in onFirstVisible.
        EventBus.getDefault().unregister(this);
    }

    /**
     * True until selectTab runs on the first bound account reply; controls the initial page choice
     * and the loading tip.
     */
    private boolean awaitingFirstLoad = true;



    private void applyPageBackground() {
        if (rootView != null) {
            rootView.setBackgroundResource(R.drawable.simulate_hk_bg);
        }
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Each time the page becomes visible: fetch fresh data, tell a TradeTabFragment parent to
        // select its tab 0, reapply tab colors for the current skin mode, then start the analytics
        // page timer.
        requestData();
        notifyParentTab(0);
        applyTabColor(tabLayout);
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops the refreshes the activity keeps under the keys "0" and 533, so the account is not
        // re-requested while this page is hidden.
        if (baseActivity != null) {
            baseActivity.stopRefresh("0");
            baseActivity.stopRefresh(533);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(true);
        }
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void responseErrorCallBack(int typeId, Exception e) {
        // Passing false reports the load as failed to the refresh layout; the tips overlay is
        // hidden either way.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
        if (getTipsHelper() != null)
            getTipsHelper().hide();
    }

    @Override
    public void requestData() {
        super.requestData();
        // Example: with currencyIndex 2 the account request carries the stock mark "CNY".
        requestAccount(currencyCodes[currencyIndex]);
    }


    /**
     * Unlike requestData, this shows the loading tip first and skips the base-class requestData
     * step.
     */
    public void reload() {
        showLoading();
        requestAccount(currencyCodes[currencyIndex]);
    }

    @Override
    public void updateViewData(int typeId, String result, String TAG) {
        LogUtil.d(this, "tag " + TAG);
        // A 718 reply triggers a fresh account request; the code then still runs the account check
        // below.
        if (typeId == 718) {
            requestData();
        }
        // Only reply 533 tagged "account" updates the screen; any other reply is ignored apart
        // from the 718 case.
        if ("account".equals(TAG) && typeId == 533) {

            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishLoadMore();
            }

            // The parsed result arrives in the callback. A null parse clears accountData and hides
            // loading but leaves every panel showing its previous values.
            parseData(TradeDataParser.parseForeignAccount(result), data -> {
                accountData = data;
                hideLoading();

                if (accountData != null) {
                    // Order of updates: delivery list, header and assets, pager pages and tab
                    // counts, close warning, then the refresh interval from the reply, the tips
                    // overlay and finally the day-trade panel.
                    updateGivePosition();

                    updateAssetSummary(accountData);//текущий Актив Информация

                    bindAccountData(accountData);

                    updatePositionWarn();

                    // The reply's own auto-refresh value is handed to the activity, so the server
                    // reply sets how the account keeps refreshing.
                    baseActivity.stopRefresh(accountData.getAutoRefresh());
                    if (getTipsHelper() != null)
                        getTipsHelper().hide();
                    updateDayTrade(accountData);
                }
            });
        }
    }

    private void updatePositionWarn() {
        // Hidden when there is no reply or no close title; the stub stays uninflated until a title
        // first appears.
        if (accountData == null || StringUtils.isEmpty(accountData.getCloseTitle())) {
            if (positionWarnLayout != null) {
                positionWarnLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (positionWarnLayout == null) {
            // The stub inflates only once. Afterwards positionWarnLayout is non-null and is just
            // made visible again, since a ViewStub cannot be inflated twice.
            ViewStub stub = rootView.findViewById(R.id.positionWarnStub);
            positionWarnLayout = (LinearLayout) stub.inflate();
            depositText = positionWarnLayout.findViewById(R.id.depoistText);
        } else {
            positionWarnLayout.setVisibility(View.VISIBLE);
        }
        depositText.setText(accountData.getCloseTitle());
    }

    private void bindAccountData(ForeignAccountAllData accountData) {
        if (accountData == null) {
            return;
        }
        try {
            // Each page gets its slice of the reply: open orders, the whole reply for positions,
            // and conditional orders plus the executed-order count.
            entrustFragment.setTradeList(accountData.getEntrustList());
            positionFragment.updatePositions(accountData);
            conditionFragment.setTradeList(accountData.getConditionList());
            conditionFragment.updateTriggerCount(accountData.getExecutedOrdCount());

            int positionSize;
            if (!accountData.getPositionList().isEmpty()) {
                positionSize = accountData.getPositionList().size();
                positionSize += 0;
            } else {
                positionSize = 0;
            }
            // First reply only: the starting page is chosen now that the pages have data.
            if (awaitingFirstLoad) {
                selectTab(positionPager);
            }
            // Example: five positions and two open orders give "当前持仓(5)" and "当前委托(2)"; a null
            // order or condition list keeps that tab's previous title.
            tabTitles.set(0, String.format("当前持仓(%s)", positionSize));
            if (accountData.getEntrustList() != null)
                tabTitles.set(1, String.format("当前委托(%s)", accountData.getEntrustList().size()));
            if (accountData.getConditionList() != null) {
                tabTitles.set(2, String.format("条件单(%s)", accountData.getConditionList().size()));
            }
            refreshTabTitles();

            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes every title to the tab strip by index, then redraws the strip once at the end.
     */
    private void refreshTabTitles() {
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.updateTabText(i, tabTitles.get(i));
        }
        tabLayout.notifyDataChanged();
    }

    private void updateAssetSummary(ForeignAccountAllData accountData) {
        try {
            if (accountIdText != null) {
                // The account id text is written only if its view was bound; the other header
                // fields assume bindViews has already run.
                accountIdText.setText(String.format("盈路证券 %s", ColorUtil.format(accountData.getFundAccount())));
            }
            realTotalValueText.setText(ColorUtil.format(accountData.getTotalValue()));
            // The profit line is written only when both amount and rate are present, e.g. "+120.00
            // (+3.20%)"; otherwise the previous text stays.
            if (!StringUtils.isEmpty(accountData.getTotalProfit()) && !StringUtils.isEmpty(accountData.getTotalProfitRate())) {
                realProfitText.setText(String.format("%s  (%s)", accountData.getTotalProfit(), accountData.getTotalProfitRate()));
            }
            // A null or empty asset list leaves the grid showing its previous cells rather than
            // clearing it.
            if (assetAdapter != null && accountData.getAssetList() != null && accountData.getAssetList().size() > 0) {
                assetAdapter.setData(accountData.getAssetList());
            }
            // Runs last, so any exception from an earlier header step also skips the operation-row
            // update.
            updateOperations(accountData.getAccessList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateOperations(List<AccessData> accessList) {
        try {
            // Spacing is re-evaluated only when there are no items yet or the item count changes.
            // With six or more items the edge spacing applies, and removing it before adding keeps
            // it from being attached twice.
            if (operationAdapter.getItems() == null || accessList.size() != operationAdapter.getItems().size()) {
                if (accessList.size() >= 6) {
                    operationList.removeItemDecoration(horizontalSpaceDecoration);
                    operationList.addItemDecoration(horizontalSpaceDecoration);
                } else {
                    operationList.removeItemDecoration(horizontalSpaceDecoration);
                }
            }
            // DiffUtil compares the new server list with the adapter's current list and sends the
            // insert and remove notifications before the adapter takes the new list.
            ListDiffCallback listCallback = new ListDiffCallback(accessList, operationAdapter.getItems());
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(listCallback);
            diffResult.dispatchUpdatesTo(operationAdapter);
            operationAdapter.setItems(accessList);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void openForeignRecord() {
        // The record page is opened with user trade type 0.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setUserTradeType(0);
        baseActivity.moveNextActivity(TradeForeignRecordActivity.class, context);
    }

    /**
     * Queued through the base class with needRefresh set; the reply comes back through
     * updateViewData as id 533 with tag "account".
     */
    private void requestAccount(String currency) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(533);
        context.setStockMark(currency);
        context.setTag("account");
        context.setNeedRefresh(true);
        addRequestToRequestCache(context);
    }

    private void bindViews(View layoutView) {
        if (layoutView == null) {
            return;
        }
        networkOutageView = layoutView.findViewById(R.id.nov_hk_no_account_net_tips);
        refreshLayout = (SmartRefreshLayout) layoutView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh re-requests the account in the currently selected currency.
        refreshLayout.setOnRefreshListener(layout -> requestData());
        accountIdText = (TextView) layoutView.findViewById(R.id.trade_account_id);
        tradeCurrencyText = (TextView) layoutView.findViewById(R.id.tradeCurrency);
        // The currency label, expand arrow, expand layout and explanation row all share
        // viewClickListener, which dispatches on the view id.
        tradeCurrencyText.setOnClickListener(viewClickListener);
        realTotalValueText = (TextView) layoutView.findViewById(R.id.realTotalValue);
        realProfitText = (TextView) layoutView.findViewById(R.id.realProfit);
        assetList = (RecyclerView) layoutView.findViewById(R.id.assetList);
        expandArrow = (ImageView) layoutView.findViewById(R.id.expand_arr);
        expandLayout = (ExpandableLayout) layoutView.findViewById(R.id.expand_layout);
        expandArrow.setOnClickListener(viewClickListener);
        expandLayout.setOnClickListener(viewClickListener);

        givePositionLayout = layoutView.findViewById(R.id.givePositionListLlayout);
        givePositionList = layoutView.findViewById(R.id.givePositionListView);
        otherExpectGiveTimeText = layoutView.findViewById(R.id.otherExpectGiveTime);
        otherExpectGiveTimeLine = layoutView.findViewById(R.id.otherExpectGiveTime_line);

        dayTradeInfoLayout = layoutView.findViewById(R.id.dayTradeInfoLlayout);
        dayExaminePositionLayout = layoutView.findViewById(R.id.dayExaminePositionLlayout);
        nearestCloseText = layoutView.findViewById(R.id.nearestCloseTxt);
        countDownView = layoutView.findViewById(R.id.count_down_view);
        dayNumText = layoutView.findViewById(R.id.dayNumTxt);
        dayCashDepositText = layoutView.findViewById(R.id.dayCashDepositTxt);
        dayEranLossText = layoutView.findViewById(R.id.dayEranLossTxt);

        txeXplainLayout = layoutView.findViewById(R.id.txeXplainLlayout);
        txeXplainLayout.setOnClickListener(viewClickListener);
    }

    /**
     * Текущий Актив
     */
    private void setupAssetList() {

        if (assetList != null) {
            //создать адаптер
            assetAdapter = new AssetAdapter(assetBottomList, baseActivity);
            assetList.setFocusableInTouchMode(false);
            // Three asset cells per row.
            GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 3);
            assetList.setLayoutManager(layoutManager);
            assetList.setAdapter(assetAdapter);
            assetAdapter.setClickListener(new AssetAdapter.ItemClickListener() {

                @Override
                public void onItemClick(String type, boolean isOnClickAll) {
                    // The "all" cell flips the arrow's visibility and toggles the expandable
                    // section, the same as tapping the arrow or the layout itself.
                    if (isOnClickAll) {
                        expandArrow.setVisibility(expandArrow.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                        expandLayout.toggle();
                    } else if ("1".equals(type)) {//Замороженные средства
                        // The frozen-funds page receives the currently selected currency code.
                        TradeFrostMoneyActivity.start(getContext(), currencyCodes[currencyIndex]);
                        StatisticsManager.onEvent(baseActivity, "accountdetails.blockedfunds");
                    } else if ("2".equals(type)) {
                        PreDeductibleFeeActivity.startActivity(getContext());
                    }
                }
            });
        }
    }

    private void updateGivePosition() {
        // Null until bindViews has run; nothing is updated before then.
        if (givePositionList == null) return;

        if (accountData != null && accountData.getGivePositionList() != null && accountData.getGivePositionList().size() > 0) {
            // Adapter and layout manager are created once, on the first reply that has delivery
            // entries.
            if (givePositionAdapter == null) {
                givePositionAdapter = new GivePositionAdapter(givePositionData, baseActivity);
                givePositionList.setLayoutManager(new LinearLayoutManager(baseActivity));
                givePositionList.setAdapter(givePositionAdapter);
                givePositionList.setNestedScrollingEnabled(false);
            }
            // givePositionData now refers to the reply's list rather than the initial empty list.
            givePositionData = accountData.getGivePositionList();
            //обновить данные
            givePositionAdapter.setData(givePositionData);

            givePositionLayout.setVisibility(View.VISIBLE);
            //предполагаемое положение
            otherExpectGiveTimeText.setVisibility(View.VISIBLE);
            // With entries present the expected-time text is always shown, keeps its previous text
            // if the reply has none, and the separator line is left unchanged.
            if (!StringUtils.isEmpty(accountData.getOtherExpectGiveTime())) {
                otherExpectGiveTimeText.setText(accountData.getOtherExpectGiveTime());
            }
        } else {
            // Without entries, the expected-time text and its separator line appear only when the
            // reply has an expected time.
            givePositionLayout.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(accountData.getOtherExpectGiveTime())) {//предполагаемое положение
                otherExpectGiveTimeText.setText(accountData.getOtherExpectGiveTime());
                otherExpectGiveTimeText.setVisibility(View.VISIBLE);
                otherExpectGiveTimeLine.setVisibility(View.VISIBLE);
            } else {
                otherExpectGiveTimeText.setVisibility(View.GONE);
                otherExpectGiveTimeLine.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void updateDayTrade(ForeignAccountAllData accountData) {
        // A malformed number throws NumberFormatException, which stops the remaining updates;
        // fields already written keep their new values.
        try {
            // The whole panel is hidden when the count is missing or "0", and no field below is
            // touched.
            if (accountData == null || StringUtils.isEmpty(accountData.getDlpCount()) || "0".equals(accountData.getDlpCount())) {
                if (dayTradeInfoLayout != null) {
                    dayTradeInfoLayout.setVisibility(View.GONE);
                }
                return;
            } else if (dayTradeInfoLayout != null) {
                dayTradeInfoLayout.setVisibility(View.VISIBLE);
            }

            //ближайший к закрыть(ближайший к закрытое время)
            if (!StringUtils.isEmpty(accountData.getNearestCloseSeconds()) && !StringUtils.isEmpty(accountData.getNearestCloseTxt())) {
                nearestCloseText.setText(accountData.getNearestCloseTxt());
                // Minus signs are removed before parsing, e.g. "-3600" starts the countdown with
                // 3600.
                String sc = accountData.getNearestCloseSeconds().replace("-", "");
                long a = Long.parseLong(sc);
                countDownView.start(a);
                // The refresh layout is laid out again after the countdown starts.
                refreshLayout.requestLayout();
            }
            if (!StringUtils.isEmpty(accountData.getDlpCount())) {
                dayNumText.setText(accountData.getDlpCount());
            }
            //ежедневное обеспечение
            if (!StringUtils.isEmpty(accountData.getDlptotalSureMoney())) {
                // 保留两位小数
                double a = Double.parseDouble(accountData.getDlptotalSureMoney());
                // Example: "1234.5" is shown as "1234.50".
                dayCashDepositText.setText(String.format("%.2f", a));
            }
            if (!StringUtils.isEmpty(accountData.getDlptotalProfit())) {
                // The plus sign is dropped from the text, but the color comes from the signed
                // original, e.g. "+15.2" shows "15.2" colored by ColorUtil for "+15.2".
                dayEranLossText.setText(accountData.getDlptotalProfit().replace("+", ""));
                dayEranLossText.setTextColor(ColorUtil.getValueColor(accountData.getDlptotalProfit()));
            }
            //ежедневное изучение позиция(переход)
            dayExaminePositionLayout.setOnClickListener(viewClickListener);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void setupViewPager(View layoutView) {
        if (layoutView == null) {
            return;
        }
        positionPager = (FixHeightViewPager) layoutView.findViewById(R.id.vp_position);
        // With only three pages, a limit of 3 keeps every page's fragment retained, so
        // bindAccountData can push data to pages that are not on screen.
        positionPager.setOffscreenPageLimit(3);
        setupFragments(positionPager);
        setupTabs(layoutView, positionPager);
    }


    private void setupCurrencyPopup() {

        View popView = LayoutInflater.from(getContext()).inflate(R.layout.tradecurrencyselect, null);
        // Wrap-content popup; being focusable lets it take touches until it is dismissed.
        currencyPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        currencyPopup.setFocusable(true);
        //Чтобы нажимать за пределами области, окно автоматически закрывалось
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());
        currencyHKText = (TextView) popView.findViewById(R.id.currencyHK);
        currencyUSText = (TextView) popView.findViewById(R.id.currencyUS);
        currencyCNYText = (TextView) popView.findViewById(R.id.currencyNY);

        currencyHKText.setOnClickListener(viewClickListener);
        currencyUSText.setOnClickListener(viewClickListener);
        currencyCNYText.setOnClickListener(viewClickListener);
        // selectCurrency also writes the same index back to storage and dismisses the popup, which
        // is not showing yet at this point.
        currencyIndex = OrderManager.getCurrencyIndex(getContext());
        selectCurrency(OrderManager.getCurrencyIndex(getContext()));
    }

    /**
     * The chosen option gets color C901 and the other two the default text color; then the label,
     * popup and stored index are updated. Example: 1 highlights the US option, shows "    美元" and
     * the next request sends "USD".
     */
    private void selectCurrency(int i) {
        currencyIndex = i;
        if (i == 0)

        {
            currencyHKText.setTextColor(ContextCompat.getColor(getContext(), R.color.C901));
            currencyUSText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
            currencyCNYText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
        } else if (i == 1)

        {
            currencyHKText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
            currencyUSText.setTextColor(ContextCompat.getColor(getContext(), R.color.C901));
            currencyCNYText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
        } else if (i == 2)

        {
            currencyHKText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
            currencyUSText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_first_text));
            currencyCNYText.setTextColor(ContextCompat.getColor(getContext(), R.color.C901));
        }

        if (tradeCurrencyText != null)

        {
            tradeCurrencyText.setText(currencyNames[i]);
        }
        if (currencyPopup != null)

        {
            currencyPopup.dismiss();
        }
        // Persisted on every call, so the choice is read back by setupCurrencyPopup the next time
        // the fragment is set up.
        OrderManager.saveCurrencyIndex(getContext(), i);
    }


    private void setupFragments(FixHeightViewPager mViewPager) {
        fragments = new ArrayList<>();
        // позиция
        positionFragment = HKPositionDayTreasureFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("ListType", 1);
        positionFragment.setArguments(bundle);
        fragments.add(positionFragment);
        // The same fragment class serves pages 1 and 2, distinguished by the argument 0 or 2.
        entrustFragment = HKEntrustAConditionFragment.newInstance(0);
        fragments.add(entrustFragment);
        // Условие
        conditionFragment = HKEntrustAConditionFragment.newInstance(2);
        fragments.add(conditionFragment);
        // Initial titles with zero counts; their indices match the fragments list.
        tabTitles.add("当前持仓(0)");
        tabTitles.add("当前委托(0)");
        tabTitles.add("条件单(0)");
        // Built on the child fragment manager, so the pages belong to this fragment rather than
        // the activity.
        TradePagerAdapter adapter = new TradePagerAdapter(getChildFragmentManager());
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
    }

    private void setupTabs(View layoutView, final ViewPager mViewPager) {

        tabLayout = (TabSegment) layoutView.findViewById(R.id.tab_layout);
        // Selecting a tab scrolls that page's list to the top and logs one analytics event per
        // page.
        tabLayout.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (index == 0 && positionFragment != null) {
                    positionFragment.scrollToTop();
                    StatisticsManager.onEvent(baseActivity, "accountdetails_holding");
                } else if (index == 1 && entrustFragment != null) {
                    entrustFragment.scrollToTop();
                    StatisticsManager.onEvent(baseActivity, "accountdetails_entrust");
                } else if (index == 2 && conditionFragment != null) {
                    conditionFragment.scrollToTop();
                    StatisticsManager.onEvent(baseActivity, "accountdetails_conditions");
                }
            }
        });
        tabLayout.setupWithViewPager(mViewPager, true);

        applyTabColor(tabLayout);
    }

    @Override
    public void netChanged(boolean isVisible) {
        super.netChanged(isVisible);
        // The outage view mirrors connectivity, and regaining the connection fetches the account
        // again.
        if (networkOutageView != null)
            networkOutageView.setNetworkConnected(isVisible);
        if (isVisible) {
            requestData();
        }
    }

    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.expand_arr) {
                // Tapping the arrow or the layout both toggle the section and flip the arrow's
                // visibility.
                expandArrow.setVisibility(expandArrow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                expandLayout.toggle();
            } else if (viewId == R.id.expand_layout) {
                expandArrow.setVisibility(expandArrow.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                expandLayout.toggle();
            } else if (viewId == R.id.tradeCurrency) {
                if (currencyPopup != null && currencyPopup.isShowing()) {
                    currencyPopup.dismiss();
                } else {
                    // Horizontal offset is the label width minus 102 dp, e.g. a 300 px label with
                    // 102 dp = 204 px at density 2 shifts the popup 96 px right.
                    int popWidth = tradeCurrencyText.getWidth() - ScreenUtil.dip2px(102.0F, getActivity());
                    currencyPopup.showAsDropDown(tradeCurrencyText, popWidth, 0);
                }
                StatisticsManager.onEvent(baseActivity, "accountdetails_currencyswitches");
            } else if (viewId == R.id.currencyHK) {
                // Each currency option saves the choice, closes the popup and re-requests the
                // account in that currency.
                selectCurrency(0);
                requestData();
            } else if (viewId == R.id.currencyUS) {
                selectCurrency(1);
                requestData();
            } else if (viewId == R.id.currencyNY) {
                selectCurrency(2);
                requestData();
            } else if (viewId == R.id.realRestLayout) {
                if (accountData == null) {
                    return;
                }
                // State "0" opens the user tip URL, "1" opens the account state URL, and any other
                // value shows a dialog explaining the remaining-liquidity figure.
                String accountStateType = accountData.getAccountStateType();
                if ("0".equals(accountStateType)) {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setRequestID(-1);
                    context.setUrl(accountData.getUserTipUrl());
                    baseActivity.moveNextActivity(WebActivity.class, context);
                } else if ("1".equals(accountStateType)) {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setRequestID(-1);
                    context.setUrl(accountData.getAccountStateUrl());
                    baseActivity.moveNextActivity(WebActivity.class, context);
                } else {
                    new ConfirmDialog(getActivity(), null, false, "",
                            "综合表现为当前账户的风险水平。剩余流动性越接近0，说明越接近平仓线。",
                            "", "", "").show();
                }


            } else if (viewId == R.id.simulate_activity_btn) {
                // Only the first ad entry is used: jump type "1" opens a text live room, "2" a web
                // URL, "3" in-app page 120; any other type does nothing.
                if (accountData != null && accountData.getAd() != null && accountData.getAd().size() > 0) {
                    if ("1".equals(accountData.getAd().get(0).jumptype)) {// 1 Live Broadcast
                        LiveManager.moveToTextLive(getActivity(), accountData.getAd().get(0).jumpurl, null);
                    } else if ("2".equals(accountData.getAd().get(0).jumptype)) {// 2 H5 jumps
                        StockNavigator.openWebUrl(accountData.getAd().get(0).jumpurl);
                    } else if ("3".equals(accountData.getAd().get(0).jumptype)) {// 3 client page jumps
                        StockNavigator.moveToPage(120, accountData.getAd().get(0).jumpurl, 1, 0);
                    }

                }
            } else if (viewId == R.id.dayExaminePositionLlayout) {//ежедневное изучение позиция(переход)
                // In the dedicated activity, asks for a switch to trade tab 2 and closes the
                // activity; otherwise posts an event for the containing screen to handle.
                if (fromHkTrade) {
                    OrderManager.switchTradeTab(baseActivity, false, 2);
                    StatisticsManager.onEvent(baseActivity, "tradeaccount.position");
                    baseActivity.finish();
                } else {
                    EventBus.getDefault().post(new DayTradePlaceholder());
                    StatisticsManager.onEvent(baseActivity, "tradeaccount.position");
                }
            } else if (viewId == R.id.txeXplainLlayout) {
                // Opens the asset explanation page only when the reply has a non-empty URL.
                if (accountData != null && !StringUtils.isEmpty(accountData.getAssetExplainUrl()))
                    StockNavigator.openWebUrl(accountData.getAssetExplainUrl());
            }
        }
    };

    private void setupOperationList(View layoutView) {
        if (layoutView == null) {
            return;
        }
        operationList = (RecyclerView) layoutView.findViewById(R.id.horizontal_operation_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置RecyclerView横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operationList.setLayoutManager(layoutManager);
        // The operation adapter is constructed with the argument 1.
        operationAdapter = new TradeOperationAdapter(1);
        operationList.setAdapter(operationAdapter);

        // The action is chosen by position, not by item content, so the server list must keep this
        // order: 0 deposit, 1 web page, 2 day-trade tab, 3 trade records, 4 more; later positions
        // do nothing.
        operationAdapter.setOnItemsClickListener((helper, position) -> {
            AccessData data = operationAdapter.getItem(position);
            switch (position) {
                case 0:
                    openDepositPage(data.getItemurl());
                    StatisticsManager.onEvent(baseActivity, "lingguaccount_recharge");
                    break;
                case 1:
                    openWebPage(data.getItemurl());
                    StatisticsManager.onEvent(baseActivity, "lingguaccount_ipocenter");
                    break;
                case 2:
                    EventBus.getDefault().post(new TabChangeEvent(MainActivity.TAB_DAY_TRADE));
                    StatisticsManager.onEvent(baseActivity, "lingguaccount_daytrade");
                    break;
                case 3://Посмотреть транзакция
                    openForeignRecord();
                    StatisticsManager.onEvent(baseActivity, "lingguaccount_tradehistory");
                    break;
                case 4://еще
                    AccountFunctionMoreActivity.start(getContext());
                    StatisticsManager.onEvent(baseActivity, "accountdetails.more");
                    break;
                default:
                    break;
            }
        });
    }

    private void openWebPage(String url) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(-1);
        // Web pages opened from the operation row use type 1 on the request context.
        context.setType(1);
        context.setUrl(url);
        baseActivity.moveNextActivity(WebActivity.class, context);
    }

    private void openDepositPage(String url) {
        // A null deposit URL is ignored; otherwise the web page opens titled "入金".
        if (url == null) {
            return;
        }
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(-1);
        context.setUrl(url);
        context.setTitle("入金");
        baseActivity.moveNextActivity(WebActivity.class, context);
    }

    /**
     * 间距分割线
     */
    private RecyclerView.ItemDecoration horizontalSpaceDecoration = new RecyclerView.ItemDecoration() {
        // Only the first item gets a 10 dp left margin and only the last a 10 dp right margin;
        // with a single item only the left margin applies, because the last-item check is an else
        // branch.
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //Позиция为 0 加间距
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.left = DeviceUtils.dp2px(view.getContext(), 10.0f);
                //Позиция为最后一个 加间距
            else if (parent.getChildAdapterPosition(view) == operationAdapter.getItemCount() - 1)
                outRect.right = DeviceUtils.dp2px(view.getContext(), 10.0f);
        }
    };


    /**
     * Serves pages from the fragments list and titles from tabTitles by the same index.
     */
    private class TradePagerAdapter extends FragmentPagerAdapter {

        TradePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    private void notifyParentTab(int index) {
        try {
            // Only a TradeTabFragment parent is told to switch tabs; other parents are ignored and
            // any exception is printed.
            if (getParentFragment() instanceof TradeTabFragment) {
                ((TradeTabFragment) getParentFragment()).switchTab(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * список比较Обратный代码
     */
    private static class ListDiffCallback<T> extends DiffUtil.Callback {

        /**
         * newList is the incoming server list; oldList is what the adapter held before the update.
         */
        private List<T> newList;

        private List<T> oldList;

        public ListDiffCallback(List<T> newList, List<T> oldList) {
            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so the first update reports every item as an insertion.
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // With equals used for both checks, any item unequal to its old counterpart is
            // reported as a removal plus an insertion rather than a change.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    private void applyTabColor(@NonNull TabSegment tabSegment) {
        if (baseActivity != null) {
            if (tabSegment != null) {
                // Skin mode 1 selects the night tab text color; any other value uses the normal
                // color.
                if (MyApplication.SKIN_MODE == 1) {
                    tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.C3_skin_night));
                } else {
                    //обычныеРежим
                    tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.C3_skin));
                }
                // Tabs get no margin on either side.
                tabSegment.setTabMargin(0, 0);

            }
        }
    }

}
