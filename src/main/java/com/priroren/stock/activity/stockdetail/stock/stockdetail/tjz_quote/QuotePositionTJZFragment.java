/*
 * Shows the positions of a trading account against a current price, with row actions for buying,
 * selling and sharing. showTradeList supplies the list, price and account id, and it keeps the
 * earlier price and account when the new ones are empty. showMessage takes a new price, writes it
 * into each position bean and refreshes the adapter. Modify-order data reaches messageHandler and
 * is queued as request 596 tagged with requestTag. updateViewData acts only on responses carrying
 * that same tag, and notifyOrderChanged routes token callbacks through it.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.tjz_quote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.order.PositionListAdapter;
import com.priroren.stock.activity.stockdetail.stock.QuoteTradeViewHelper;
import com.priroren.stock.activity.stockdetail.stock.QuoteTradeView;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTradeFragment;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.fragments.HKTradeFragment;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓列表
 */
public class QuotePositionTJZFragment<T> extends BaseLazyLoadFragment implements PositionListAdapter.ActionListener<T>, DialogTool.DialogClickCallback, QuoteTradeView<T> {

    /**
     * Used to build the stored-value keys that onCancelOrder and onModifyOrder clear, through
     * StockMarketUtil.getMarketSlug.
     */
    private String stockCode;
    // 持仓列表
    private LRecyclerView recyclerView;
    // 空布局
    private View emptyView;
    // 持仓适配器
    private PositionListAdapter adapter;
    /**
     * Wraps the position adapter so that LRecyclerView can drive it and its empty view.
     */
    private LRecyclerViewAdapter lrAdapter;

    /**
     * Starts as an empty list, so initRecyclerView and showMessage can use it before any data
     * arrives.
     */
    private List<T> dataList = new ArrayList<>();
    // 最新价格
    private String nowPrice;
    private String accountId;
    private ActivityRequestContext requestContext;
    // 请求唯一的tag
    private int requestTag = 0;

    /**
     * An order id delivered by a token callback is sent through notifyOrderChanged.
     */
    TokenCallback orderIdCallback = orderId -> notifyOrderChanged(orderId);

    // 接受修改订单回调handler
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {
                    Bundle bundle = msg.getData();

                    if (bundle != null) {
                        String dayOrderID = bundle.getString("DayOrderID");
                        String lossrateValue = bundle.getString("lossrateValue");
                        String surplusValue = bundle.getString("surplusValue");
                        sendModifyOrderRequest(dayOrderID, lossrateValue, surplusValue);
                    }
                    MarketKeyUtil.clearStoredValue(baseActivity, "accountdetails_modifyorder");

                    break;
                }

                default:
                    break;
            }
        }
    };

    private void hideKeyboard() {
        // The keyboard is hidden with the decor view's window token. This step is skipped if the
        // input service is unavailable.
        InputMethodManager iVars = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (iVars != null) {
            iVars.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        // 配置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        // Pull-to-refresh and load-more are both off, so the rows change only through
        // showTradeList and showMessage.
        recyclerView.setPullRefreshEnabled(false);//下拉刷新
        recyclerView.setLoadMoreEnabled(false);//上拉加载

        emptyView = view.findViewById(R.id.empty_layout);
        TextView textView = emptyView.findViewById(R.id.sk_no_profit_text);
        textView.setText("暂无普通持仓");
        recyclerView.setEmptyView(emptyView);

        // Price and account values that arrived before initView are picked up here.
        adapter = new PositionListAdapter(baseActivity, dataList, nowPrice, accountId);
        adapter.setActionListener(this);
        lrAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lrAdapter);

        // The empty view is forced visible when the list is still empty at build time.
        if (StringUtil.isListEmpty(dataList)) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void notifyOrderChanged(String orderId) {
        // Operation 232 is sent with the token-encoded order id and the current requestTag, so it
        // passes the tag check in updateViewData. For example, requestTag 0 gives tag "0", which
        // matches, and loading and the keyboard are hidden.
        updateViewData(232, TokenJsonBuilder.encodeToken(orderId), String.valueOf(requestTag));
    }

    public static QuotePositionTJZFragment newInstance() {
        QuotePositionTJZFragment fragment = new QuotePositionTJZFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCancelOrder(T item) {
        try {
            // Switches the parent pager to page 0 and clears the stored buy value for this stock's
            // market. Any exception is only printed.
            if (getParentFragment() instanceof StockDetailTradeFragment) {
                // 跳转到buy买的页面
                ((StockDetailTradeFragment) getParentFragment()).scrollToPage(0);
                MarketKeyUtil.clearStoredValue(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketSlug(stockCode) + ".tradebuy");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCloseOrder(T item) {
        try {
            // When the item is not an AbsShareDayTradeEntity, the cast throws, the exception is
            // printed and no dialog opens.
            AbsShareDayTradeEntity model = (AbsShareDayTradeEntity) item;
            ShareDialogs.showShareDialog(baseActivity, model);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送修改订单Request
     */
    private void sendModifyOrderRequest(String dayOrderID, String stopLoseRate, String stopEaringRate) {
        // With no order id, nothing is queued and the requestContext field keeps its old value.
        if (StringUtil.isEmpty(dayOrderID)) {
            return;
        }

        // This local shadows the field; it is queued with request id 596 and the current tag, and
        // only then stored in the field.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setStopLossRate(stopLoseRate);
        requestContext.setStopEarnRate(stopEaringRate);
        requestContext.setDayOrderID(dayOrderID);
        requestContext.setIsdlp(true);
        requestContext.setTag(String.valueOf(requestTag));
        requestContext.setRequestID(596);
        addRequestToRequestCache(requestContext);
        this.requestContext = requestContext;
    }

    @Override
    public void showLoading2() {
        // 滑动到顶部
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            recyclerView.smoothScrollBy(0, 400);
        }
    }

    @Override
    public void onModifyOrder(T item) {
        try {
            // Switches the parent pager to page 1 and clears the stored sell value for this
            // stock's market.
            if (getParentFragment() != null && getParentFragment() instanceof StockDetailTradeFragment) {
                // 跳转到sell卖的页面
                ((StockDetailTradeFragment) getParentFragment()).scrollToPage(1);
                MarketKeyUtil.clearStoredValue(baseActivity, "hq.market.fenshi." + StockMarketUtil.getMarketSlug(stockCode) + ".tradesell");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ststockdetail_myaccounts;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView(view);
    }

    @Override
    public void showTradeList(List<T> data, String nowPrice, String tjzAccount) {
        if (!StringUtil.isEmpty(nowPrice)) {
            this.nowPrice = nowPrice;
        }
        if (!StringUtil.isEmpty(tjzAccount)) {
            this.accountId = tjzAccount;
        }
        // 判断数据是否为空
        if (StringUtil.isListEmpty(data)) {
            // 列表有值，先清除列表
            if (!StringUtil.isListEmpty(this.dataList) && adapter != null) {
                adapter.clearItems();
            }
            // 显示空布局
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        stockCode = stockCode;
        // The list is stored even when the adapter is not built yet, so initRecyclerView and later
        // showMessage calls use it.
        this.dataList = data;
        // 更新数据
        if (adapter != null) {
            adapter.updateData(data, this.nowPrice, this.accountId);
        }
        // 隐藏空布局
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);

    }

    @Override
    public void onDialogClick() {
        hideKeyboard();
    }

    @Override
    public void showMessage(String message) {
        // The message is treated as a new price. Only TjzPositionBean.DataBean entries get it, and
        // other item types are left unchanged.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof TjzPositionBean.DataBean) {
                TjzPositionBean.DataBean item = (TjzPositionBean.DataBean) dataList.get(i);
                item.setNowPrice(message);
            }
        }
        if (adapter != null && !StringUtil.isListEmpty(dataList)) {
            adapter.updateData(dataList, message, accountId);
        }
    }

    @Override
    public void requestData() {
        // Only a HKTradeFragment parent is asked to refresh its account data; any other parent
        // gets no refresh.
        if (getParentFragment() != null && getParentFragment() instanceof HKTradeFragment) {
            ((HKTradeFragment) getParentFragment()).refreshAccountData();
        }
    }

    @Override
    public void updateViewData(int operationType, String data, String tag) {
        AppLogger.logWithClassTag(this, "tag " + tag);
        // A null or foreign tag fails this check. For example, tag "3" while requestTag is 0
        // returns without hiding anything.
        if (!String.valueOf(requestTag).equals(tag)) {
            // 只处理对应的请求
            return;
        }
        hideLoading();
        hideKeyboard();
    }

    @Override
    public void showTradeData(QuoteTradeData data, String service) {
        QuoteTradeViewHelper.bindTradeData(this, data, service);
    }

    @Override
    public void showPagedList(List list, String service) {
        // Paged lists are handed to QuoteTradeViewHelper.bindTradeList together with this view.
        QuoteTradeViewHelper.bindTradeList(this, list, service);
    }

    @Override
    public int getPageCount() {
        return QuoteTradeViewHelper.getLayoutId(this);
    }
}
