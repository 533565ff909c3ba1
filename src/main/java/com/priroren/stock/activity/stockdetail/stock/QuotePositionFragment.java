/*
 * Shows the user's holdings in one stock as a list and handles each row's buy, sell and
 * order-detail actions, plus a stop-loss and take-profit modify request. showTradeData replaces
 * the shared positions list and showMessage patches a price into it, and both push it to the
 * adapter. A modify request is queued by submitModifyOrder and kept in lastRequest. Every response
 * goes through updateViewData, which drops any whose tag differs from requestTag. A token obtained
 * through the callback re-enters updateViewData as id 232, and branches that do not return early
 * call requestData, which asks a parent HKTradeFragment to refresh account data.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.adapter.PositionProfitAdapter;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.fragments.HKTradeFragment;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class QuotePositionFragment extends BaseLazyLoadFragment implements PositionProfitAdapter.PositionListener, TradeNavigator.DialogClickCallback, QuoteTradeView {

    /**
     * Wraps positionAdapter for the LRecyclerView. It is created in initRecyclerView and is null
     * before the view exists.
     */
    private LRecyclerViewAdapter recyclerAdapter;

    private PositionProfitAdapter positionAdapter;

    private LRecyclerView recyclerView;

    /**
     * The list the adapter renders. It starts empty, showTradeData replaces it with the delivered
     * positions, and showMessage writes the last price into each element.
     */
    private List<QuoteTradeData.PositionBean> positions = new ArrayList<>();

    /**
     * Assigned only when showTradeData receives a non-empty position list. It is used to build the
     * analytics keys in onBuyOrClose and onSell, so it may still be null when those run.
     */
    private String stockCode;
    private View emptyView;
    /**
     * No shown code changes it, so every outgoing request carries the tag "0" and updateViewData
     * accepts only responses tagged "0".
     */
    private int requestTag = 0;

    /**
     * The most recent modify request built by submitModifyOrder. The id-232 branch of
     * updateViewData reads it, and it stays null until a modify request has been made.
     */
    private ActivityRequestContext lastRequest;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. Only what == 0 is handled: the bundle's DayOrderID, lossrateValue
     * and surplusValue are forwarded to submitModifyOrder, and messages with any other what are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    // 参数
                    String dayOrderId = bundle.getString("DayOrderID");
                    String lossrateValue = bundle.getString("lossrateValue");
                    String surplusValue = bundle.getString("surplusValue");
                    QuotePositionFragment.this.submitModifyOrder(dayOrderId, lossrateValue, surplusValue);
                }
                // The stored analytics value is cleared for every what-0 message, even when the
                // message has no bundle.
                AnalyticsTracker.clearStoredValue(QuotePositionFragment.this.baseActivity, "accountdetails_modifyorder");
            }
        }
    };


    /**
     * Hides the soft keyboard using the activity's decor-view window token, and does nothing if
     * the input method service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Sets up a fixed vertical list with pull-to-refresh and load-more disabled, because rows come
     * only from showTradeData. It installs the empty view with its placeholder text and chains
     * positionAdapter inside the LRecyclerViewAdapter. This fragment is registered as the row
     * listener, so row taps reach onBuyOrClose, onSell and onOrderDetail.
     */
    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rcy_trade);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        emptyView = view.findViewById(R.id.ryt_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无普通持仓");
        recyclerView.setEmptyView(emptyView);
        // The adapter receives whatever list positions holds at this moment. A later replacement
        // of positions reaches the adapter only through setPositions.
        positionAdapter = new PositionProfitAdapter(baseActivity, positions);
        positionAdapter.setListener(this);
        recyclerAdapter = new LRecyclerViewAdapter(positionAdapter);
        recyclerView.setAdapter(recyclerAdapter);

        // The empty view is shown explicitly only when no rows arrived before the view was built.
        if (StringUtil.isListEmpty(positions)) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Receives a token and hands it to requestPositionData. This callback is passed to
     * ForeignTradeManager.handleTradeError for the 233 and 596 responses.
     */
    TokenCallback callback = (String token) -> {
        requestPositionData(token);
    };

    /**
     * Feeds the encoded token straight back into updateViewData as request id 232, tagged with the
     * current requestTag. It therefore passes the tag check and takes the 232 branch locally,
     * without going through the request cache.
     */
    private void requestPositionData(String token) {
        updateViewData(232, TokenJsonBuilder.encodeToken(token), String.valueOf(requestTag));
    }

    /**
     * The arguments bundle is empty, because all data arrives later through the QuoteTradeView
     * methods.
     */
    public static QuotePositionFragment newInstance() {
        QuotePositionFragment quotePositionFragment = new QuotePositionFragment();
        Bundle bundle = new Bundle();
        quotePositionFragment.setArguments(bundle);
        return quotePositionFragment;
    }

    /**
     * An empty order id drops the call silently. Otherwise it builds request 596 with both rates
     * and the order id, sets isdlp, and tags it with requestTag so its response passes the filter
     * in updateViewData. It then queues the request and keeps it as lastRequest, which the 232
     * branch can reuse after a token round trip.
     */
    private void submitModifyOrder(String dayOrderID, String lossrate, String surplus) {
        if (StringUtil.isEmpty(dayOrderID)) {
            return;
        }
        // 底层数据修改请求
        ActivityRequestContext request = new ActivityRequestContext();
        request.setStopLossRate(lossrate);
        request.setStopEarnRate(surplus);
        request.setDayOrderID(dayOrderID);
        request.setIsdlp(true);
        request.setTag(String.valueOf(requestTag));
        request.setRequestID(596);
        addRequestToRequestCache(request);
        lastRequest = request;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView(view);
    }


    @Override
    protected void netChanged(boolean isNetAvailable) {
        super.netChanged(isNetAvailable);
    }

    @Override
    public void onDialogClick() {
        hideKeyboard();
    }

    /**
     * Jumps to the top of the list and then scrolls smoothly 400 pixels down. The cast relies on
     * the LinearLayoutManager set in initRecyclerView, and the method does nothing before the view
     * exists.
     */
    @Override
    public void showLoading2() {
        if (recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            recyclerView.smoothScrollBy(0, 400);
        }
    }

    /**
     * Treats the argument as the latest price for every held position. For example, with three
     * rows and "12.30", all three get lastPrice "12.30". The adapter is refreshed only if it
     * exists and the list is non-empty.
     */
    @Override
    public void showMessage(String price) {

        for (int i = 0; i < positions.size(); i++) {
            QuoteTradeData.PositionBean position = positions.get(i);
            position.setLastPrice(price);
        }

        if (positionAdapter != null && !StringUtil.isListEmpty(positions)) {
            positionAdapter.setPositions(positions);
        }
    }


    @Override
    public void showTradeData(QuoteTradeData data, String stockCode) {
        // Non-empty data replaces the list, records the stock code and hides the empty view.
        // stockCode is updated only on this path.
        if (data != null && !StringUtil.isListEmpty(data.getPosition())) {
            QuotePositionFragment.this.stockCode = stockCode;
            positions = data.getPosition();
            if (positionAdapter != null) {
                positionAdapter.setPositions(positions);
            }

            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            return;
        }

        // Null or empty data clears the adapter only when rows were shown before. Before initViews
        // there is no adapter yet, so the held list is simply replaced.
        if (!StringUtil.isListEmpty(positions)) {
            if (positionAdapter != null) positionAdapter.clear();
            else positions = new ArrayList<>();

        }

        // The empty view is shown whenever the data was null or had no positions.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the parent is a StockDetailTradeFragment: it scrolls that parent to page 0
     * and clears the analytics key built as "hq.market.fenshi." + market slug + ".tradebuy". Any
     * exception, including one from a null stockCode inside getMarketSlug, is printed and
     * swallowed.
     */
    @Override
    public void onBuyOrClose(QuoteTradeData.PositionBean position) {
        try {
            Fragment fragment = QuotePositionFragment.this.getParentFragment();
            if (fragment instanceof StockDetailTradeFragment) {
                int nextPosition = 0;
                ((StockDetailTradeFragment) fragment).scrollToPage(nextPosition);
                AnalyticsTracker.clearStoredValue(QuotePositionFragment.this.baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketSlug(stockCode) + ".tradebuy");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onBuyOrClose, except that it scrolls the parent to page 1 and clears the key ending
     * in ".tradesell".
     */
    @Override
    public void onSell(QuoteTradeData.PositionBean position) {
        try {
            Fragment fragment = QuotePositionFragment.this.getParentFragment();
             if (fragment != null && fragment instanceof StockDetailTradeFragment) {
                int nextPosition = 1;
                ((StockDetailTradeFragment) fragment).scrollToPage(nextPosition);
                AnalyticsTracker.clearStoredValue(QuotePositionFragment.this.baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketSlug(stockCode) + ".tradesell");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the tapped position to ShareDialogHelper for display.
     */
    @Override
    public void onOrderDetail(QuoteTradeData.PositionBean position) {
        ShareDialogHelper.ShareDialogs.showShareDialog(baseActivity, position);
    }

    /**
     * Delegates to QuoteTradeViewHelper, passing this fragment together with the list, available
     * score and user id.
     */
    @Override
    public void showTradeList(List positions, String availableScore, String userId) {
        QuoteTradeViewHelper.bindTradeListWithTitle(this, positions, availableScore, userId);
    }

    @Override
    public void showPagedList(List dayOrders, String userId) {
        QuoteTradeViewHelper.bindTradeList(this, dayOrders, userId);
    }

    @Override
    public int getPageCount() {
        return QuoteTradeViewHelper.getLayoutId(this);
    }

    /**
     * Responses whose tag differs from requestTag are dropped before hideLoading, so a response
     * tagged "1" leaves any loading indicator in place. Ids 233 and 596 are handled identically.
     * The id 232 result is the encoded token produced by requestPositionData.
     */
    @Override
    public void updateViewData(int requestID, String result, String tag) {
        AppLogger.logWithClassTag(this,"tag " + tag);
        if (!String.valueOf(requestTag).equals(tag)) {
            return;
        }

        hideLoading();
        if (requestID == 233) {
            TradeForeignBasicData basicInfo = ForeignJsonParser.parseTradeBasic(result);
            ActivityRequestContext request = new ActivityRequestContext();
            request.setTag(String.valueOf(requestTag));
            // If handleTradeError takes over, here using this.callback to obtain a token, nothing
            // more happens. Otherwise the response's error info is toasted and account data is
            // refreshed.
            if (ForeignTradeManager.handleTradeError(basicInfo, baseActivity, request, this.callback)) {
                return;
            }
            ToastTool.showToast(basicInfo.getErrorInfo());
            requestData();
        } else if (requestID == 596) {

            TradeForeignBasicData basicInfo = ForeignJsonParser.parseTradeBasic(result);
            ActivityRequestContext request = new ActivityRequestContext();
            request.setTag(String.valueOf(requestTag));
            if (ForeignTradeManager.handleTradeError(basicInfo, baseActivity, request, this.callback)) {
                return;
            }

            ToastTool.showToast(basicInfo.getErrorInfo());
            requestData();
        } else if (requestID == 232) {
            // lastRequest is set by submitModifyOrder. If it is null, the token is still saved,
            // nothing is resent and the data is only refreshed.
            if (lastRequest != null) {
                lastRequest.setTag(String.valueOf(requestTag));
            }
            // The remembered request is re-tagged first so that any later response to it still
            // matches requestTag.
            boolean isTrade = ForeignTradeManager.handleTradeResponse(result, lastRequest, QuotePositionFragment.this.baseActivity);

            // The "处理中" loading indicator appears only when handleTradeResponse returns true and a
            // modify request exists.
            if (isTrade && lastRequest != null) {
                showLoading("处理中", true);
            }
            requestData();
        }
        // Reached by every branch that does not return early, and by request ids this method does
        // not handle.
        hideKeyboard();
    }

    /**
     * Refreshing is delegated to a parent HKTradeFragment. With any other parent, this method does
     * nothing.
     */
    @Override
    public void requestData() {
        Fragment fragment = QuotePositionFragment.this.getParentFragment();
        if (fragment != null && fragment instanceof HKTradeFragment) {
            ((HKTradeFragment) fragment).refreshAccountData();
        }
    }

}
