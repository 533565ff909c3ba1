/*
 * Lists the day's intraday positions for the quote page's trade tab and lets the user close one,
 * edit its stop-loss and take-profit, or share it. TradeDlpAdapter reports row clicks back through
 * the TradeDlpListener methods: closing goes through TradeConfirmDialog to request 720, and
 * editing opens HKUSDayUpdateLossEarnFragment, whose callback sends request 596. Each request is
 * kept in pendingRequest, so a token check returning as 232 can replay it. updateViewData handles
 * only responses tagged with TAG, and a handled result ends with requestData, which reloads the
 * parent StockDetailTradeFragment.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.adapter.TradeDlpAdapter;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.fragment.HKUSDayUpdateLossEarnFragment;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.TradeConfirmDialog;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.dialog.listener.ShareRequestListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易 - 报价页底部 - 当日持仓
 *
 */
public class QuoteDayPositionFragment extends BaseLazyLoadFragment implements TradeDlpAdapter.TradeDlpListener,
        DialogTool.DialogClickCallback, QuoteTradeView {
    /**
     * updateViewData drops any response whose action is not TAG, so every request and the token
     * callback here carry it.
     */
    public static final String TAG = QuoteDayPositionFragment.class.getSimpleName();

    private View emptyView;

    private TradeDlpAdapter positionAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private LRecyclerView recyclerView;

    /**
     * showTradeData replaces this list rather than refilling it; the adapter first gets the
     * initial instance, and later lists reach it through setBeans.
     */
    private List<TradeDlpDataBean> positionList = new ArrayList<>();

    /**
     * The tag from the last non-empty showTradeData, used to build the stored-value keys in the
     * click handlers; it stays null until data arrives.
     */
    private String dataTag;

    private HKUSDayUpdateLossEarnFragment lossEarnFragment;

    /**
     * Returns the first row whose day order id equals orderId, or null when none does; orderId
     * must not be null, because equals is called on it.
     */
    private TradeDlpDataBean findPositionByOrderId(List<TradeDlpDataBean> list, String orderId) {
        for (int i = 0; i < list.size(); i++) {
            TradeDlpDataBean el = list.get(i);
            if (orderId.equals(el.getDayOrderID())) {
                return el;
            }
        }
        return null;
    }

    /**
     * Set by both request methods and read by the 232 branch, which replays it after a token
     * check.
     */
    private ActivityRequestContext pendingRequest;

    private void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) baseActivity.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager != null){
            // The window token of the activity's decor view is used, so the keyboard closes
            // whichever field in the activity holds focus.
            manager.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(),0);
        }
    }

    /*------------------------------页面填充-----------------------------*/
    private void initRecyclerView(View layoutView) {
        recyclerView = (LRecyclerView) layoutView.findViewById(R.id.rv_position_trade_common_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        // Pull-to-refresh and load-more are both off, because the parent's reload supplies new
        // data.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        emptyView = layoutView.findViewById(R.id.layout_trace_out_empty);
        ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText("暂无日内持仓");

        // The empty view carries its own message, and it is also shown directly when no rows exist
        // yet.
        recyclerView.setEmptyView(emptyView);

        positionAdapter = new TradeDlpAdapter(baseActivity, positionList);
        positionAdapter.setListener(this);

        // LRecyclerView takes the wrapping LRecyclerViewAdapter, and row data still lives in
        // positionAdapter.
        recyclerAdapter = new LRecyclerViewAdapter(positionAdapter);
        recyclerView.setAdapter(recyclerAdapter);

        if (StringUtil.isListEmpty(positionList)) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A completed token check is encoded and fed back into updateViewData as request 232 with TAG,
     * which passes the tag filter.
     */
    TokenCallback resultCallback = response -> onDataResult(response);

    private void onDataResult(String response) {
        updateViewData(232, TokenJsonBuilder.encodeToken(response), TAG);
    }

    public static QuoteDayPositionFragment newInstance() {
        Bundle args = new Bundle();
        QuoteDayPositionFragment fragment = new QuoteDayPositionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLossEarnDialog(String orderId) {
        // A new dialog replaces lossEarnFragment on each call. It is filled with the current row
        // only after it is shown, and its save callback sends request 596.
        lossEarnFragment = HKUSDayUpdateLossEarnFragment.newInstance(true, false);
        lossEarnFragment.setMatchWidth(true);
        lossEarnFragment.setMatchHeight(true);
        lossEarnFragment.setTradeListener(new ShareRequestListener() {
            @Override
            public void onShareRequest(String orderId, String lossPrice, String earnPrice, int earnCloseType, int lossCloseType) {
                requestLossEarnUpdate(orderId, lossPrice, earnPrice, earnCloseType, lossCloseType);
            }
        });
        lossEarnFragment.showInActivity(baseActivity);
        syncLossEarnDialog(orderId);
    }

    private void requestCloseOrder(TradeDlpDataBean bean, int priceType, String inputPrice) {
        if (bean == null) {
            return;
        }

        // An empty input price falls back to the row's last price. For example, input "" with last
        // price "12.3" sends price "12.3", while setNewPrice below always receives the last price.
        String newPrice = StringUtil.isEmpty(inputPrice) ? bean.getLastPrice() : inputPrice;

        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(720); // 持仓平仓
        request.setStockCode(bean.getSymbol());
        request.setStockMark(bean.getMarket());
        // 数量
        request.setQuantity(bean.getQuantity());
        request.setNewPrice(bean.getLastPrice());
        // 止损比率
        request.setStopLossRate(bean.getLossrate());
        // 止盈比率
        request.setStopEarnRate(bean.getEarnrate());

        request.setOrderType(String.valueOf(priceType));
        request.setPrice(newPrice);

        request.setType(1);
        // 买卖方向
        request.setBsType(bean.getBsType());
        // 杠杆买入
        request.setLoanForBuy(1);

        request.setIsdlp(true);
        // 当日持仓
        request.setIsdlpclose("1");

        request.setDayOrderID(bean.getDayOrderID());
        request.setIsshort(String.valueOf(bean.getIsshort()));

        request.setTag(TAG);
        // Stored before sending so that a 232 token response can replay it; this request goes
        // through baseActivity's cache, not the fragment's.
        pendingRequest = request;
        // 请求
        baseActivity.addRequestToRequestCache(request);
    }


    /**
     * 止盈止损修改
     */
    private void requestLossEarnUpdate(String dayOrderId, String lossPrice, String earnPrice, int earnCloseType, int lossCloseType) {
        // Without a day order id nothing is sent and pendingRequest keeps its previous value.
        if (StringUtil.isEmpty(dayOrderId)) {
            return;
        }
        ActivityRequestContext request = new ActivityRequestContext();

        request.setLossPrice(lossPrice);
        request.setEarnPrice(earnPrice);
        request.setEarnCloseOrdType(earnCloseType);
        request.setLossCloseOrdType(lossCloseType);
        request.setDayOrderID(dayOrderId);

        request.setIsdlp(true);

        request.setTag(TAG);
        request.setRequestID(596);
        addRequestToRequestCache(request);
        pendingRequest = request;
    }

    /**
     * 把对应订单的持仓数据更新到止盈止损弹窗
     */
    private void syncLossEarnDialog(String orderId) {
        // Only runs while the dialog exists and rows are loaded. It passes a one-element list with
        // the matching row, and when no row matches, the dialog keeps its old data.
        if (lossEarnFragment != null && !StringUtil.isListEmpty(positionList)) {
            List<TradeDlpDataBean> data = new ArrayList<>();
            if (null != findPositionByOrderId(positionList, orderId)) {
                data.add(findPositionByOrderId(positionList, orderId));
                lossEarnFragment.setDataList(data);
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade_common_list;
    }

    @Override
    public void showLoading2() {
        if (recyclerView != null) {
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0,0);
            recyclerView.smoothScrollBy(0, 400);
        }

    }

    @Override
    public void showMessage(String message) {
        // The message is written as the last price of every row. The adapter is then refreshed and
        // the dialog synced with id "-1", which changes it only if some row has that id.
        for (int i = 0; i < positionList.size(); i++) {
            positionList.get(i).setLastPrice(message);
        }

        if (positionAdapter != null && !StringUtil.isListEmpty(positionList)) {
            positionAdapter.setBeans(positionList);
            syncLossEarnDialog("-1");
        }
    }

    @Override
    public void showTradeList(List data, String market, String query) {
        QuoteTradeViewHelper.bindTradeListWithTitle(this, data, market, query);
    }

    @Override
    public void showTradeData(QuoteTradeData data, String tag) {
        // Null data or an empty list clears the adapter only if it held rows, then resets the list
        // and shows the empty view; dataTag keeps its previous value.
        if (data == null || StringUtil.isListEmpty(data.getDlpList())) {
            if (positionAdapter != null && !StringUtil.isListEmpty(positionList)) {
                // The adapter is cleared only when old rows exist; positionList is then reset to
                // an empty list.
                positionAdapter.clear();
            }
            positionList = new ArrayList<>();
            if (emptyView != null) {
                //显示空
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        this.dataTag = tag;
        // The list from data is used directly, not copied.
        positionList = data.getDlpList();

        if (positionAdapter != null) {
            positionAdapter.setBeans(positionList);
        }

        if (emptyView != null) {
            //隐藏空的布局
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPagedList(List data, String tag) {
        QuoteTradeViewHelper.bindTradeList(this, data, tag);
    }

    @Override
    public int getPageCount() {
        return QuoteTradeViewHelper.getLayoutId(this);
    }

    @Override
    protected void initView(View layout) {
        initRecyclerView(layout);
    }

    @Override
    protected void netChanged(boolean netIsOk) {
        super.netChanged(netIsOk);
    }

    @Override
    public void onDialogClick() {
        hideKeyboard();
    }

    @Override
    public void requestData() {
        if (getParentFragment() != null && getParentFragment() instanceof StockDetailTradeFragment) {
            ((StockDetailTradeFragment) getParentFragment()).reload();
        }
    }

    @Override
    public void responseErrorCallBack(int requestNumber, Exception e) {
        super.responseErrorCallBack(requestNumber, e);
        if (596 == requestNumber) {
            ToastTool.showToast("修改止盈止损接口错误，请重试");
        }
    }

    @Override
    public void updateViewData(int requestId, String responseResult, String action) {
        AppLogger.logWithClassTag(this, "tag " + action);
        // Responses for other tags are logged and dropped before loading is hidden.
        if (!TAG.equals(action)) {
            return;
        }
        hideLoading();
        if (requestId == 720) { // 持仓平仓
            TradeForeignBasicData tradeData = ForeignJsonParser.parseTradeBasic(responseResult);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(TAG);
            // A handled error returns at once, which also skips hideKeyboard at the end.
            if (ForeignTradeManager.handleTradeError(tradeData, baseActivity, context, resultCallback)) {
                // 有错误 & 已提示，则停止处理
                return;
            } else {
                ToastTool.showToast(tradeData.getErrorInfo());
                requestData();
            }
        } else if (requestId == 596) { // 修改止盈止损
            TradeForeignBasicData tradeData = ForeignJsonParser.parseTradeBasic(responseResult);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(TAG);
            if (ForeignTradeManager.handleTradeError(tradeData, baseActivity, context, resultCallback)) {
                return;
            } else {
                // The edit dialog is dismissed only while it is still showing, and then the result
                // is toasted and the parent reloaded.
                if (lossEarnFragment != null && lossEarnFragment.getDialog() != null && lossEarnFragment.getDialog().isShowing()) {
                    lossEarnFragment.dismiss();
                }
                ToastTool.showToast(tradeData.getErrorInfo());
                requestData();
            }

        } else if (requestId == 232) {
            // The pending request is re-tagged and replayed, and the parent is reloaded whether or
            // not the manager accepted it.
            pendingRequest.setTag(TAG);
            if (ForeignTradeManager.handleTradeResponse(responseResult, pendingRequest, baseActivity)) {
                // 弹出进度
                showLoading("处理中", true);
            }
            requestData();
        }
        // Reached by every branch that does not return early, including responses with an unknown
        // id.
        hideKeyboard();
    }


    @Override
    public void onEditProfitLoss(final TradeDlpDataBean bean) {
        showLossEarnDialog(bean.getDayOrderID());
    }

    /*---------------------------点击处理--------------------------*/
    @Override
    public void onLossPriceClick(TradeDlpDataBean bean) {
        // Shows the share dialog, then clears the stored value whose key is built from the market
        // slug of dataTag.
        ShareDialogs.showShareDialog(baseActivity, bean);
        MarketKeyUtil.clearStoredValue(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketSlug(dataTag) + ".holdingsshare");
    }

    @Override
    public void onEarnPriceClick(final TradeDlpDataBean bean) {
        // The dialog shows the short flag, name, quantity and dead price text. Its confirm
        // callback passes the chosen price type and price to requestCloseOrder, and the stored
        // value keyed by the market slug is cleared.
        TradeConfirmDialog tradeConfirmDialog =
                new TradeConfirmDialog(baseActivity, bean.getIsshort(), bean.getStockName(), bean.getQuantity(), bean.getDeadPriceTxt());

        tradeConfirmDialog.setOnOrderConfirmListener(new TradeConfirmDialog.OrderConfirmListener() {
            @Override
            public void onConfirm(int priceType, String price) {
                requestCloseOrder(bean, priceType, price);
            }
        });

        tradeConfirmDialog.show();
        MarketKeyUtil.clearStoredValue(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketSlug(dataTag) + ".closed");
    }
}
