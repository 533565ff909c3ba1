/*
 * Shows the day-trade positions of a Hong Kong account in a RecyclerView and handles actions on
 * each row: close position, stop-loss/take-profit setting and sharing. setPositionData clears and
 * refills the shared dataList, optionally appending a history header row, and the adapter built in
 * the constructor renders it. Row actions build an ActivityRequestContext, store it in
 * lastRequestContext and queue it; results come back through updateViewData, which only accepts
 * this fragment's tag. After a close or stop-setting result, requestData asks the parent
 * HKTradeFragment to refresh account data.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.TradeDayHistoryPositionActivity;
import com.priroren.stock.activity.viewmodel.YlAccountViewModel;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.TradeResponseParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.fragment.HKUSDayUpdateLossEarnFragment;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.live.callback.DayTradeShareListener;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.adapter.TradeDlpAdapter;
import com.priroren.stock.ui.component.TradeConfirmDialog;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * 港股账户-日内宝 持仓界面
 */
public class HKDayPositionTreasureFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 资金统一数据对象
     */
    private Lazy<YlAccountViewModel> accountViewModel = KotlinBridgeKt.ylAccountViewModel(this);

    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 空白页
     */
    private View emptyView;

    /**
     * 查看历史日内融
     */
    private TextView historyTextView;

    /**
     * 日内宝管理列表适配器
     */
    private TradeDlpAdapter dayPositionPagerAdapter;

    /**
     * Fragment对应得Tag
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * 止盈止损弹窗
     */
    private HKUSDayUpdateLossEarnFragment dayUpdateFragment;
    /**
     * dataList
     */
    private List<MultiItemEntity> dataList;
    /**
     * 请求上下文
     */
    private ActivityRequestContext lastRequestContext = new ActivityRequestContext();

    /**
     * Reused header row of item type 115, appended after the positions when the history count is
     * non-zero; it is created on first use and only its title changes on later loads.
     */
    private MultiHeaderEntity headerEntity;

    /**
     * 是否已经获取过一次数据
     */
    private boolean dataLoaded;
    /**
     * 数据列表是否为空
     */
    private boolean dataEmpty;

    /**
     * 滚动到顶部回调接口
     */
    public void scrollToTop() {
        // Scrolls only when there is at least one row; an empty or not yet loaded list leaves the
        // view as it is.
        if (recyclerView != null && dayPositionPagerAdapter != null && dataList != null && dataList.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Receives share taps from rows; when it is null, a share tap does nothing beyond the debounce
     * check and the stored key.
     */
    private DayTradeShareListener shareListener;

    private View rootView;


    /**
     * Linear search for the row whose getDayOrderID equals dayOrderId, returning the first match
     * or null when none matches. Each item is cast to TradeDlpDataBean before comparing, and a
     * null dayOrderId throws on equals; the only caller wraps the call in try/catch.
     */
    private TradeDlpDataBean findDayOrderBean(List<MultiItemEntity> orders, String dayOrderId) {
        TradeDlpDataBean temp = null;
        for (int i = 0; i < orders.size(); i++) {
            temp = (TradeDlpDataBean) orders.get(i);
            if (dayOrderId.equals(temp.getDayOrderID())) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Passed to ForeignTradeManager.handleTradeError; when invoked with a JSON string it feeds
     * that string, token-encoded, back into updateViewData as request 232.
     */
    private TokenCallback responseCallback = json -> sendPositionRequest(json);

    /**
     * The same dataList instance is handed to the adapter here and later cleared and refilled in
     * place by setPositionData, so the field must not be reassigned.
     */
    public HKDayPositionTreasureFragment() {
        dataList = new ArrayList<>();
        dayPositionPagerAdapter = new TradeDlpAdapter(dataList);
        dayPositionPagerAdapter.setOnItemClickListener(this);
        dayPositionPagerAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 关闭键盘
     */
    private void hideKeyboard() {
        // The window token of the activity's decor view is used, so the keyboard closes no matter
        // which view holds focus.
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);

        // The empty layout is also registered as the tip view in onFirstVisible, so loading and
        // "no positions" share one container.
        emptyView = view.findViewById(R.id.empty_layout);
        TextView tv = emptyView.findViewById(R.id.tv_error_msg);
        tv.setText("暂无日内持仓");
        recyclerView.setAdapter(dayPositionPagerAdapter);
        // onFirstVisible can run after setPositionData has already delivered an empty result; this
        // repeats the empty-state switch for that case, while a not yet loaded list keeps the
        // recycler visible.
        if ((StringUtil.isListEmpty(dataList) || dataEmpty) && dataLoaded) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                try {
                    // emptyView was made visible just above, so the ternary hides the recycler;
                    // the same pattern is used wherever emptyView changes.
                    recyclerView.setVisibility(emptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }
    }

    private void openHistoryPage(View view) {
        baseActivity.moveNextActivity(TradeDayHistoryPositionActivity.class, null);
    }

    private void sendPositionRequest(String json) {
        // Routes locally rather than over the network: updateViewData receives the encoded token
        // with this fragment's tag, so its 232 branch takes over.
        String request = TokenJsonBuilder.encodeToken(json);
        updateViewData(232, request, tag);
    }

    private void onAccountChanged(Boolean aBoolean) {
        dayPositionPagerAdapter.setHideAmounts(aBoolean);
    }

    public static HKDayPositionTreasureFragment newInstance() {
        HKDayPositionTreasureFragment allOrdersFragment = new HKDayPositionTreasureFragment();
        Bundle args = new Bundle();
        allOrdersFragment.setArguments(args);
        return allOrdersFragment;
    }

    private void showLossEarnDialog(String orderStr) {
        // A new dialog fragment is created on every tap, replacing the previous reference that
        // updateViewData and refreshDialogList use.
        dayUpdateFragment = HKUSDayUpdateLossEarnFragment.newInstance(false, false);
        dayUpdateFragment.setMatchWidth(true);
        dayUpdateFragment.setMatchHeight(true);
        dayUpdateFragment.setGravity(Gravity.BOTTOM);
        // The dialog's listener forwards all five values unchanged to submitLossEarnModify, which
        // queues request 596.
        dayUpdateFragment.setTradeListener((dayOrderID, lossPrice, earnPrice, earnClosePosOrdType, lossClosePosOrdType) -> {
            submitLossEarnModify(dayOrderID, lossPrice, earnPrice, earnClosePosOrdType, lossClosePosOrdType);
        });
        dayUpdateFragment.showInActivity(baseActivity);

        // Runs after showInActivity so dayUpdateFragment is set and the dialog receives the single
        // row for this order id; if no row matches, the dialog gets no data.
        refreshDialogList(orderStr);
    }

    private void submitCloseOrder(TradeDlpDataBean tradeDlpDataBean, int type, String price) {
        if (tradeDlpDataBean == null) {
            return;
        }
        // An empty price from the confirm dialog falls back to the row's last price, so the
        // request always carries a price.
        if (StringUtil.isEmpty(price)) {
            price = tradeDlpDataBean.getLastPrice();
        }
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(720);
        context.setStockCode(tradeDlpDataBean.getSymbol());
        context.setStockMark(tradeDlpDataBean.getMarket());
        context.setQuantity(tradeDlpDataBean.getQuantity());
        context.setNewPrice(tradeDlpDataBean.getLastPrice());
        context.setStopLossRate(tradeDlpDataBean.getLossrate());
        context.setStopEarnRate(tradeDlpDataBean.getEarnrate());
        context.setOrderType(String.valueOf(type));
        context.setPrice(price);
        context.setType(1);
        context.setBsType(tradeDlpDataBean.getBsType());
        context.setLoanForBuy(1);
        context.setIsdlp(true);
        context.setIsdlpclose("1");
        context.setDayOrderID(tradeDlpDataBean.getDayOrderID());
        context.setIsshort(String.valueOf(tradeDlpDataBean.getIsshort()));
        context.setTag(tag);
        // Kept as lastRequestContext so a later 232 response can be processed with this order's
        // details.
        lastRequestContext = context;
        baseActivity.addRequestToRequestCache(context);
    }

    /**
     * 提交止盈止损接口
     *
     * @param dayOrderID             日内单号
     * @param lossPrice              止盈止损价格
     * @param earnPrice              止盈止损价格
     * @param earnClosePosOrdType    止盈类型 市价，限价
     * @param lossClosePosOrdType    止损类型 市价，限价
     */
    private void submitLossEarnModify(String dayOrderID, String lossPrice, String earnPrice, int earnClosePosOrdType, int lossClosePosOrdType) {
        // Without an order id nothing is queued and lastRequestContext keeps its previous value.
        if (StringUtil.isEmpty(dayOrderID)) {
            return;
        }
        ActivityRequestContext context = new ActivityRequestContext();

        context.setLossPrice(lossPrice);
        context.setEarnPrice(earnPrice);
        context.setEarnCloseOrdType(earnClosePosOrdType);
        context.setLossCloseOrdType(lossClosePosOrdType);
        context.setDayOrderID(dayOrderID);
        context.setIsdlp(true);
        context.setTag(tag);
        context.setRequestID(596);
        addRequestToRequestCache(context);

        lastRequestContext = context;
    }


    /**
     * 刷新dialog
     *
     * @param dayOrderId 指定更新的日内单id
     */
    private void refreshDialogList(String dayOrderId) {
        try {
            // Any exception from the lookup or from the dialog is printed instead of propagated,
            // so a refresh never interrupts setPositionData.
            if (dayUpdateFragment == null || StringUtil.isListEmpty(dataList)) {
                return;
            }
            List<TradeDlpDataBean> list = new ArrayList<>();
            if (findDayOrderBean(dataList, dayOrderId) == null) {
                return;
            }

            list.add(findDayOrderBean(dataList, dayOrderId));
            dayUpdateFragment.setDataList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity dataItem = dayPositionPagerAdapter.getItem(position);
        if (dataItem == null) {
            return;
        }

        int itemType = dataItem.getItemType();
        // Type 107 rows are position beans and open the stock screen from their market, inner
        // code, code and name; type 115 is the history header row; other types are ignored.
        switch (itemType) {
            case 107:
                TradeDlpDataBean bean = (TradeDlpDataBean) dataItem;
                ScreenRouter.openStockIfValid(
                        StockMarketUtil.getMarketCodeId(String.valueOf(bean.getDetailedMarket())),
                        String.valueOf(bean.getInnerCode()), bean.getStockCode(), bean.getStockName(),
                        String.valueOf(bean.getDetailedMarket())
                );
                break;
            case 115:
                baseActivity.moveNextActivity(TradeDayHistoryPositionActivity.class, null);
                break;
        }
    }

    /**
     * 更新日内宝持仓数据
     */
    public void setPositionData(List<TradeDlpDataBean> list, int historySum) {
        // dataList is cleared before branching, so an empty result also removes the old rows.
        dataLoaded = true;
        dataList.clear();

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        if (StringUtil.isListEmpty(list)) {

            // Empty result: the empty view replaces the list and the standalone history text view
            // shows the count, hidden when historySum is 0.
            dataEmpty = true;
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                try {
                    recyclerView.setVisibility(emptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }

            if (historyTextView != null) {
                historyTextView.setText(String.format("查看历史日内融(%d)", historySum));
                historyTextView.setVisibility(historySum == 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            // First and last flags mark the ends of the position block; the history header is
            // added after the last position, so it never carries these flags.
            list.get(0).isFirstPosition = true;
            list.get(list.size() - 1).isLastPosition = true;
            dataList.addAll(list);

            dataEmpty = false;
            // Example: historySum 3 appends one header row titled "查看历史日内融(3)" after the
            // positions; tapping it opens the history screen through onItemClick.
            if (historySum != 0) {
                if (headerEntity == null) {
                    headerEntity = new MultiHeaderEntity("", 0, 115);
                }
                headerEntity.setTitle(String.format("查看历史日内融(%d)", historySum));
                dataList.add(headerEntity);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
                try {
                    recyclerView.setVisibility(emptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }

        // For an empty result, notifyDataSetChanged runs so the adapter drops the rows cleared
        // from dataList above.
        if (StringUtil.isListEmpty(list)) {
            if (dayPositionPagerAdapter != null) {
                dayPositionPagerAdapter.notifyDataSetChanged();
            }
        } else {
            if (dayPositionPagerAdapter != null) {
                dayPositionPagerAdapter.R0(dataList);
            }
        }
        // Refreshes the stop-setting dialog with data from the new list; when no row matches the
        // given id, the dialog keeps its current data.
        refreshDialogList("-1");
    }

    public void setShareListener(DayTradeShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected void initView(View v) {
        // Kept for onFirstVisible, which builds the list and tip view from this root; initView
        // must therefore run before onFirstVisible.
        this.rootView = v;

        historyTextView = v.findViewById(R.id.tv_history_dayposition);
        historyTextView.setOnClickListener(v1 -> openHistoryPage(v1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hk_dayposition_treasure;
    }

    @Override
    protected void netChanged(boolean available) {
        super.netChanged(available);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        initRecyclerView(rootView);

        setTipView(rootView.findViewById(R.id.empty_layout));


        // The loading indicator appears only before the first load; if setPositionData has already
        // run, its empty or filled state stays.
        if (StringUtil.isListEmpty(dataList) && (!dataLoaded)) {
            getTipsHelper().showLoading(true, true);
        }

        // Each change of the account visibility state toggles amount hiding in the adapter, bound
        // to the view lifecycle so observation ends with the view.
        accountViewModel.getValue().getVisibilityState().observe(getViewLifecycleOwner(), aBoolean -> onAccountChanged(aBoolean));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
        }
    }

    @Override
    public void requestData() {
        // Refresh is delegated to the parent; when the parent is not an HKTradeFragment, this call
        // does nothing.
        if (getParentFragment() != null && getParentFragment() instanceof HKTradeFragment) {
            HKTradeFragment fragment = (HKTradeFragment) getParentFragment();
            fragment.refreshAccountData();
        }
    }

    @Override
    public void responseErrorCallBack(int requestID, Exception exception) {
        super.responseErrorCallBack(requestID, exception);
        // Only request 596 gets a user-facing error toast here; other failures are left to the
        // superclass.
        if (596 == requestID) {
            ToastTool.showToast("修改止盈止损接口错误，请重试");
        }
    }

    @Override
    public void updateViewData(int requestID, String result, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        // Results for other tags are dropped, so only requests created here, which all carry tag,
        // are handled.
        if (!this.tag.equals(tag)) {
            return;
        }
        hideLoading();
        if (requestID == 720) {
            /**
             * 日内宝减仓/平仓返回
             */
            TradeForeignBasicData tradeForeignBasicData = TradeResponseParser.parseTradeBasic(result);
            ActivityRequestContext requestCache = new ActivityRequestContext();
            requestCache.setTag(tag);
            // When handleTradeError returns true, handling stops before the toast and refresh; it
            // receives responseCallback, which can feed a token back in as request 232.
            if (ForeignTradeManager.handleTradeError(tradeForeignBasicData, baseActivity, requestCache, responseCallback)) {
                return;
            }
            ToastTool.showToast(tradeForeignBasicData.getErrorInfo());
            requestData();
        } else if (requestID == 596) {
            /**
             * 日内宝 修改止盈止损
             */
            TradeForeignBasicData tradeForeignBasicData = TradeResponseParser.parseTradeBasic(result);
            ActivityRequestContext requestCache = new ActivityRequestContext();
            requestCache.setTag(tag);
            if (ForeignTradeManager.handleTradeError(tradeForeignBasicData, baseActivity, requestCache, responseCallback)) {
                return;
            }
            // The stop-setting dialog is closed only if it exists and is showing, then the result
            // message is shown and positions are reloaded.
            if (dayUpdateFragment != null && dayUpdateFragment.getDialog() != null && dayUpdateFragment.getDialog().isShowing()) {
                dayUpdateFragment.dismiss();
            }
            ToastTool.showToast(tradeForeignBasicData.getErrorInfo());
            requestData();
        } else if (requestID == 232) {
            /**
             * 日内宝持仓数据
             */
            lastRequestContext.setTag(tag);
            if (ForeignTradeManager.handleTradeResponse(result, lastRequestContext, baseActivity)) {
                showLoading("处理中", true);
            }
            requestData();
        }

        //接口返回后关闭键盘
        hideKeyboard();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity dataItem = dayPositionPagerAdapter.getItem(position);
        if (dataItem == null) {
            return;
        }
        // Only position rows have action buttons; header rows are ignored before the cast.
        if (dataItem.getItemType() != 107) {
            return;
        }

        TradeDlpDataBean bean = (TradeDlpDataBean) dataItem;
        switch (view.getId()) {
            case R.id.tv_close_position_treasure:
                TradeConfirmDialog tradeConfirmDialog = new TradeConfirmDialog(baseActivity, bean.getIsshort(), bean.getStockName(), bean.getQuantity(), bean.getDeadPriceTxt());
                // Confirming passes the chosen order type and price to submitCloseOrder, where an
                // empty price falls back to the last price.
                tradeConfirmDialog.setOnOrderConfirmListener(new TradeConfirmDialog.OrderConfirmListener() {
                    @Override
                    public void onConfirm(int orderType, String orderPrice) {
                        submitCloseOrder(bean, orderType, orderPrice);
                    }
                });
                tradeConfirmDialog.show();
                MarketKeyUtil.clearStoredValue(baseActivity, "account.margincloseposition");
                break;
            case R.id.tv_stop_setting_treasure:
                showLossEarnDialog(bean.getDayOrderID());
                MarketKeyUtil.clearStoredValue(baseActivity, "account.marginedit");
                break;
            case R.id.tv_share_treasure:
                // Repeated taps that fail the debounce check exit early without sharing or storing
                // the key.
                if (!TradeNavigator.checkClickDebounce()) {
                    return;
                }
                // Position rows are cast to AbsShareDayTradeEntity and passed as is to the share
                // listener.
                AbsShareDayTradeEntity shareEntity = (AbsShareDayTradeEntity) dataItem;
                if (shareListener != null) {
                    shareListener.onDayTradeShare(shareEntity);
                }

                MarketKeyUtil.storeValue(baseActivity, "share", "account");
                break;
            default:
                break;
        }
    }


}
