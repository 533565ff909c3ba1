/*
 * Shows the user's intraday positions for a stock and the actions on each row. Positions come in
 * through refreshOrders and are replaced as a whole; onPriceChanged writes the latest price into
 * every position and refreshes the adapter and any open edit dialog. The adapter callbacks act by
 * code, not by name: onBuyClicked opens a close dialog, onSellClicked opens ShareDayTradeActivity,
 * and onShareClicked opens the stop-loss and take-profit editor. Close orders (request 720) and
 * stop edits (request 596) are queued tagged with TAG, and updateViewData ignores results with any
 * other tag.
 */
package com.priroren.stock.activity.stockdetail;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.adapter.QuoteTradeDayAdapter;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.fragment.HKUSDayUpdateLossEarnFragment;
import com.priroren.stock.quotes.activity.ShareDayTradeActivity;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.StopCloseDialog;
import com.priroren.stock.ui.component.dialog.listener.ShareRequestListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日内持仓的Fragment
 */
public class QuoteDayPositionFragment extends BaseLazyLoadFragment
        implements QuoteDataListener, QuoteTradeDayAdapter.DayPositionActionListener, DialogTool.DialogClickListener {

    public static final String TAG = "QuoteDayPositionFragment";

    private LRecyclerView recyclerView;
    /**
     * Starts as an empty list so onPriceChanged and setupViews can iterate it before any data
     * arrives. refreshOrders replaces the list rather than changing it in place.
     */
    private List<TradeDlpDataBean> positions = new ArrayList<>();
    private QuoteTradeDayAdapter dayAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private View emptyView;
    /**
     * Kept so a later 596 result can dismiss the editor and price updates can refresh its rows.
     */
    private HKUSDayUpdateLossEarnFragment lossEarnDialog;
    /**
     * Last request built by submitCloseOrder or submitStopOrder. The 232 branch of updateViewData
     * retags it and passes it to handleSubmitResult.
     */
    private ActivityRequestContext pendingRequest;
    /**
     * Code last given to refreshOrders with non-empty data; it is used only to build statistics
     * event names.
     */
    private String currentCode;

    /**
     * @return 一个实例
     */
    public static QuoteDayPositionFragment newInstance() {
        QuoteDayPositionFragment fragment = new QuoteDayPositionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)
                    recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * 全量刷新的价格
     *
     * @param newPrice 最新的价格
     */
    @Override
    public void onPriceChanged(String newPrice) {
        // The same price string is written into every row.
        for (int i=0;i<positions.size();i++) {
            positions.get(i).setLastPrice(newPrice);
        }
        if (dayAdapter != null && !StringUtils.isEmpty(positions)) {
            dayAdapter.updatePositions(positions);
            // Passing "-1" refreshes the dialog only if some position has day order id "-1";
            // otherwise the dialog keeps its current rows.
            updateDialogOrder("-1");
        }
    }

    /**
     * 通知父Fragment刷新交易数据
     */
    public void refreshParentTrade() {
        // Only a parent StockDetailTradeFragment is asked to refresh; any other parent, or none,
        // leaves this a no-op.
        if (getParentFragment() != null && getParentFragment() instanceof StockDetailTradeFragment) {
            StockDetailTradeFragment parentFragment = (StockDetailTradeFragment) getParentFragment();
            parentFragment.refresh();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_day_hkustrade;
    }

    @Override
    protected void initView(View root) {
        setupViews(root);
    }

    private void setupViews(View root){
        recyclerView = (LRecyclerView)root.findViewById(R.id.dataListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        // Pull-to-refresh and load-more are off, so the rows change only through refreshOrders and
        // onPriceChanged.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        emptyView = root.findViewById(R.id.empty_view);
        ((TextView)emptyView.findViewById(R.id.empty_text)).setText("暂无日内持仓");
        recyclerView.setEmptyView(emptyView);

        // The adapter starts with the current list. Later lists are pushed with updatePositions,
        // because refreshOrders swaps the field to a new list object.
        dayAdapter = new QuoteTradeDayAdapter(baseActivity,positions);
        dayAdapter.setActionListener(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(dayAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        // Shows the empty view right away when no positions arrived before the view was built.
        if (StringUtils.isEmpty(positions)){
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshOrders(QuoteTradeData data, String code) {
        // Non-empty data replaces the list and hides the empty view. Null data or an empty list
        // clears any shown rows and shows the empty view. Views may not exist yet under lazy
        // loading, hence the null checks.
        if (data != null && !StringUtils.isEmpty(data.getDlplist())) {
            this.currentCode = code;
            positions =  data.getDlplist();
            if (dayAdapter != null) dayAdapter.updatePositions(positions);
            if (emptyView != null) emptyView.setVisibility(View.GONE);
        } else {
            // Clears only when rows were shown; positions is then reset to an empty list.
            if (dayAdapter != null && !StringUtils.isEmpty(positions)) {
                dayAdapter.clearPositions();
            }
            positions = new ArrayList<>();
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        // Only the stop-edit request gets its own error toast; errors for other requests are left
        // to the base handler.
        if (596 == requestId) {
            ToastTool.showToast("修改止盈止损接口错误，请重试");
        }
    }

    @Override
    public void updateViewData(int requestId, String result, String tag) {
        LogUtil.d(this,"tag "+tag);
        // Results for other fragments' requests arrive through this same callback, so anything not
        // tagged with TAG is dropped, even before hideLoading.
        if (!TAG.equals(tag)){
            return;
        }
        hideLoading();
        // For both 720 and 596, a true return from handleTradeResult ends handling here, skipping
        // the toast, the parent refresh and hideKeyboard.
        if (requestId == 720) { //提交收盘单
            TradeForeignBasicData data = TradeDataParser.parse(result);
            final ActivityRequestContext request = new ActivityRequestContext();
            request.setTag(TAG);
            if (OrderManager.handleTradeResult(data, baseActivity, request)) {
                return;
            }
            ToastTool.showToast(data.getErrorInfo());
            refreshParentTrade();
        } else if (requestId == 596) {   //改单提交
            TradeForeignBasicData data = TradeDataParser.parse(result);
            final ActivityRequestContext request = new ActivityRequestContext();
            request.setTag(TAG);
            if (OrderManager.handleTradeResult(data, baseActivity, request)) {
                return;
            }
            // The editor is dismissed only if its dialog exists and is showing.
            if (lossEarnDialog != null && lossEarnDialog.getDialog() != null && lossEarnDialog.getDialog().isShowing()) {
                lossEarnDialog.dismiss();
            }
            ToastTool.showToast(data.getErrorInfo());
            refreshParentTrade();
        } else if (requestId == 232) {
            // pendingRequest is retagged with TAG before going to handleSubmitResult. The parent
            // is refreshed whatever that call returns.
            pendingRequest.setTag(TAG);
            if (OrderManager.handleSubmitResult(result, pendingRequest, baseActivity)) {
                showLoading("处理中", true);
            }
            refreshParentTrade();
        }
        // Reached for every tagged result except those ended early by handleTradeResult. Any other
        // request id only hides loading and the keyboard.
        hideKeyboard();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }

    private void hideKeyboard() {
        // Uses the window token of the activity's decor view, so the keyboard is hidden whichever
        // view has focus.
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDialogClick() {
        hideKeyboard();
    }

    @Override
    public void onBuyClicked(TradeDlpDataBean positionEntity) {
        //提交收盘单
        final TradeDlpDataBean bean = positionEntity;
        // The dialog is built from the row's short flag, name, quantity and price text. On confirm
        // it reports the chosen order type and price.
        StopCloseDialog dialog = new StopCloseDialog(baseActivity,positionEntity.getIsshort(),positionEntity.getStockName(),
                positionEntity.getQuantity(),
                positionEntity.getDeadPriceTxt());
        dialog.setStopCloseListener(new StopCloseDialog.StopCloseListener() {
            @Override
            public void onConfirm(int orderType, String price) {
                submitCloseOrder(bean,orderType,price);
            }
        });
        dialog.show();
        //埋点：平仓
        StatisticsManager.onEvent(baseActivity, "hq.market.fenshi." + MarketTypeResolver.getMarketCode(currentCode) + ".closed");
    }

    /**
     * 提交收盘单
     */
    private void submitCloseOrder(TradeDlpDataBean positionEntity, int orderType, String price) {
        if (positionEntity == null) {
            return;
        }
        // An empty price from the dialog falls back to the row's last price, which onPriceChanged
        // keeps current.
        if (StringUtils.isEmpty(price)) {
            price = positionEntity.getLastPrice();
        }
        ActivityRequestContext request = new  ActivityRequestContext();
        request.setRequestID(720);
        request.setStockCode(positionEntity.getSymbol());
        request.setStockMark(positionEntity.getMarket());
        request.setQuantity(positionEntity.getQuantity());
        // newPrice always carries the last price, while a price the user entered goes only into
        // price.
        request.setNewPrice(positionEntity.getLastPrice());
        request.setStopLossRate(positionEntity.getLossrate());
        request.setStopEarnRate(positionEntity.getEarnrate());
        request.setOrderType(String.valueOf(orderType));
        request.setPrice(price);
        request.setType(1);
        request.setBsType(positionEntity.getBsType());
        request.setLoanForBuy(1);
        request.setIsdlp(true);
        request.setIsdlpclose("1");
        request.setDayOrderID(positionEntity.getDayOrderID());
        request.setIsshort(String.valueOf(positionEntity.getIsshort()));
        request.setTag(TAG);
        pendingRequest = request;
        // Queued through baseActivity's request cache; submitStopOrder uses the fragment's own
        // addRequestToRequestCache.
        baseActivity.addRequestToRequestCache(request);
    }

    @Override
    public void onSellClicked(TradeDlpDataBean positionEntity) {
        ShareDayTradeActivity.start(baseActivity,positionEntity);
        StatisticsManager.onEvent(baseActivity, "hq.market.fenshi." + MarketTypeResolver.getMarketCode(currentCode) + ".holdingsshare");
    }

    /**
     * Opens the stop-loss and take-profit editor for the row's day order id.
     */
    @Override
    public void onShareClicked(TradeDlpDataBean positionEntity) {
        //改单
        showLossEarnDialog(positionEntity.getDayOrderID());
    }

    private void showLossEarnDialog(String orderid) {
        lossEarnDialog = HKUSDayUpdateLossEarnFragment.newInstance(true, false);
        lossEarnDialog.setMatchWidth(true);
        lossEarnDialog.setMatchHeight(true);
        lossEarnDialog.setTradeListener(new ShareRequestListener() {
            @Override
            public void onShareRequest(String dayOrderID, String stopLossPrice, String stopEarn, int earnCloseOrderType, int lossCloseOrderType) {
                submitStopOrder(dayOrderID, stopLossPrice, stopEarn,earnCloseOrderType,lossCloseOrderType);
            }
        });
        lossEarnDialog.showInActivity(baseActivity);
        // Runs after showInActivity so the dialog receives the row matching orderid. Nothing is
        // set if no position has that id.
        updateDialogOrder(orderid);
    }

    /**
     * 更新lossEarnDialog的委托单
     */
    private void updateDialogOrder(String orderid) {
        if (lossEarnDialog != null) {
            if (!StringUtils.isEmpty(positions)) {
                List<TradeDlpDataBean> orders = new ArrayList<>();
                if (findByOrderId(positions,orderid) != null)
                {
                    orders.add(findByOrderId(positions,orderid));
                    lossEarnDialog.setDataList(orders);
                }
            }
        }
    }

    /**
     * Linear search that returns the first position whose day order id equals orderID, or null.
     * orderID must not be null, because equals is called on it.
     */
    private TradeDlpDataBean findByOrderId(List<TradeDlpDataBean> positions,String orderID){
        for (int i = 0;i<positions.size();i++) {
            TradeDlpDataBean order = positions.get(i);
            if (orderID.equals(order.getDayOrderID())) return order;
        }
        return null;
    }

    /**
     * 修改 止损、止盈
     */
    private void submitStopOrder(String orderID, String stopLoss, String stopEarn, int earnCloseOrderType,
                                 int lossCloseOrderType) {
        // An empty order id queues nothing.
        if (StringUtils.isEmpty(orderID)) return;
        // Both stop prices and both close order types travel in one request, whose result comes
        // back as 596 in updateViewData.
        ActivityRequestContext request = new ActivityRequestContext();
        request.setLossPrice(stopLoss);
        request.setEarnPrice(stopEarn);
        request.setEarnCloseOrdType(earnCloseOrderType);
        request.setLossCloseOrdType(lossCloseOrderType);
        request.setDayOrderID(orderID);
        request.setIsdlp(true);
        request.setTag(TAG);
        request.setRequestID(596);
        addRequestToRequestCache(request);
        pendingRequest = request;
    }

}
