/*
 * Shows the current stock's open positions in a list that cannot be pulled or paged, and turns row
 * actions into parent-tab switches, a share screen and order requests. The positions list is
 * shared with QuoteTradeAdapter: initViews hands the adapter the same list, refreshOrders replaces
 * or clears it, and onPriceChanged writes a new last price into every row before pushing the list
 * back. Server responses arrive at updateViewData, which drops any whose tag is not the current
 * requestSeq and then handles result ids 233 and 596 and submission id 232. A handler message with
 * what 0 carries an order id and two rates into sendModifyOrder, which queues request 596 and
 * keeps its context for the later 232 branch.
 */
package com.priroren.stock.activity.stockdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.adapter.QuoteTradeAdapter;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.HKTradeFragment;
import com.priroren.stock.quotes.activity.ShareDayTradeActivity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class QuotePositionFragment extends BaseLazyLoadFragment implements QuoteDataListener, QuoteTradeAdapter.PositionActionListener, DialogTool.DialogClickListener {

    /**
     * Bound in initViews; before that it is null, so scrollToTop and the view updates check for
     * null.
     */
    private LRecyclerView recyclerView;
    private View emptyView;
    private QuoteTradeAdapter tradeAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;

    /**
     * Starts as an empty list and is handed to the adapter by reference, so rows and price updates
     * act on the same beans.
     */
    private List<QuoteTradeData.PositionBean> positions = new ArrayList<>();
    //请求标记，用于确认响应对应本页面发出的请求
    private int requestSeq = 0;
    /**
     * Set only by sendModifyOrder; the 232 branch of updateViewData re-tags this same context and
     * passes it to OrderManager.submitOrder.
     */
    private ActivityRequestContext requestContext;
    /**
     * Updated only when refreshOrders receives a non-empty position list, and used to build the
     * buy and sell statistics event names.
     */
    private String marketCode;

    /**
     * An empty Bundle is attached so that getArguments() returns a non-null value for this
     * fragment.
     */
    public static QuotePositionFragment newInstance() {
        QuotePositionFragment fragment = new QuotePositionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_hkustrade;
    }

    @Override
    protected void initView(View view) {
        initViews(view);
    }

    /**
     * The cast relies on initViews having installed a LinearLayoutManager; scrolling goes to
     * position 0 with offset 0 before the zero-distance smooth scroll.
     */
    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            recyclerView.smoothScrollBy(0, 0);
        }
    }

    /**
     * Pull-to-refresh and load-more are both turned off, so the list changes only through
     * refreshOrders and onPriceChanged. The adapter is wrapped in an LRecyclerViewAdapter, and the
     * empty view carries a fixed text.
     */
    private void initViews(View view) {
        recyclerView = (LRecyclerView) view.findViewById(R.id.dataListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        emptyView = view.findViewById(R.id.empty_view);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无普通持仓");
        recyclerView.setEmptyView(emptyView);
        tradeAdapter = new QuoteTradeAdapter(baseActivity, positions);
        tradeAdapter.setActionListener(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(tradeAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);

        // If no positions arrived before the view was built, the empty view is made visible at
        // once.
        if (StringUtils.isEmpty(positions)) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshOrders(QuoteTradeData quoteTradeData, String marketCode) {
        if (quoteTradeData != null && !StringUtils.isEmpty(quoteTradeData.getPosition())) {
            this.marketCode = marketCode;
            positions = quoteTradeData.getPosition();
            if (tradeAdapter != null)
                tradeAdapter.updatePositions(positions);
            if(emptyView != null){
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // Before initViews there is no adapter yet, so the held list is simply replaced.
            if(!StringUtils.isEmpty(positions)){
                if (tradeAdapter != null) tradeAdapter.clearPositions();
                else positions = new ArrayList<>();
            }
            if(emptyView != null){
                emptyView.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onPriceChanged(String lastPrice) {
        for (int i = 0; i < positions.size(); i++) {
            positions.get(i).setLastPrice(lastPrice);
        }
        if (tradeAdapter != null && !StringUtils.isEmpty(positions)) {
            tradeAdapter.updatePositions(positions);
        }
    }

    /**
     * Only a parent of type HKTradeFragment is reloaded, and the instanceof test is already false
     * when there is no parent.
     */
    public void refreshParentTrade() {
        if (getParentFragment() != null && getParentFragment() instanceof HKTradeFragment) {
            ((HKTradeFragment) getParentFragment()).reload();

        }
    }

    @Override
    public void updateViewData(int requestId, String body, String tag) {
        LogUtil.d(this, "tag " + tag);
        if (!String.valueOf(requestSeq).equals(tag))
            return;

        hideLoading();

        // Ids 233 and 596 are handled the same way: the body is parsed and checked with a freshly
        // tagged context. When handleResult returns true the method returns early; otherwise the
        // error text is shown and the parent trade screen reloads.
        if (requestId == 233) {
            TradeForeignBasicData basicData = TradeDataParser.parse(body);

            ActivityRequestContext requestContext = new ActivityRequestContext();
            requestContext.setTag(String.valueOf(requestSeq));

            if (OrderManager.handleResult(basicData, baseActivity, requestContext)) {
                return;
            } else {
                ToastTool.showToast(basicData.getErrorInfo());
                refreshParentTrade();
            }
        } else if (requestId == 596) {
            TradeForeignBasicData basicData = TradeDataParser.parse(body);
            ActivityRequestContext requestContext = new ActivityRequestContext();
            requestContext.setTag(String.valueOf(requestSeq));
            if (OrderManager.handleResult(basicData, baseActivity, requestContext)) {
                return;
            } else {
                ToastTool.showToast(basicData.getErrorInfo());
                refreshParentTrade();
            }
        } else if (requestId == 232) {
            requestContext.setTag(String.valueOf(requestSeq));
            if (OrderManager.submitOrder(body, requestContext, baseActivity)) {
                showLoading("处理中", true);
            }
            refreshParentTrade();
        }
        hideKeyboard();

    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view in the window
     * holds focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * An empty order id queues nothing and leaves the stored context unchanged. Otherwise request
     * 596 is queued, tagged with requestSeq, with both rates and isdlp set to true.
     */
    private void sendModifyOrder(String dayOrderID, String lossrateValue, String surplusValue) {
        if (StringUtils.isEmpty(dayOrderID)) {
            return;
        }
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setStopLossRate(lossrateValue);
        requestContext.setStopEarnRate(surplusValue);
        requestContext.setDayOrderID(dayOrderID);
        requestContext.setIsdlp(true);

        requestContext.setTag(String.valueOf(requestSeq));
        requestContext.setRequestID(596);
        addRequestToRequestCache(requestContext);
        this.requestContext = requestContext;
    }

    @Override
    public void onDialogClick() {
        hideKeyboard();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message.getData() never returns null, so missing keys yield null strings; a
                    // null DayOrderID makes sendModifyOrder return without sending, yet the
                    // statistics event is still recorded.
                    Bundle data = msg.getData();

                    if (data != null) {
                        String dayOrderID = data.getString("DayOrderID");
                        String lossrateValue = data.getString("lossrateValue");
                        String surplusValue = data.getString("surplusValue");
                        sendModifyOrder(dayOrderID, lossrateValue, surplusValue);
                    }

                    StatisticsManager.recordEvent(baseActivity, "accountdetails_modifyorder");
                    break;

                default:
                    break;
            }
        }

    };


    @Override
    public void onBuyClicked(QuoteTradeData.PositionBean item) {
        try {
            if (getParentFragment() instanceof StockDetailTradeFragment) {
                ((StockDetailTradeFragment) getParentFragment()).selectActivityTab(0);
                StatisticsManager.recordEvent(baseActivity,"hq.market.fenshi."+ MarketTypeResolver.resolveMarket(marketCode)+".tradebuy");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onSellClicked(QuoteTradeData.PositionBean item) {
        try {
            if (getParentFragment() != null && getParentFragment() instanceof StockDetailTradeFragment) {
                ((StockDetailTradeFragment) getParentFragment()).selectActivityTab(1);
                StatisticsManager.recordEvent(baseActivity,"hq.market.fenshi."+ MarketTypeResolver.resolveMarket(marketCode)+".tradesell");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onShareClicked(QuoteTradeData.PositionBean item) {
        ShareDayTradeActivity.start(baseActivity, item);
    }
}
