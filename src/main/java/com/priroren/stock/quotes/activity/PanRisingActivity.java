/*
 * Loads and shows a ranked stock list from the stock service's getExRankingList call, with a
 * sortable change column, pull-to-refresh and load-more. Every load path ends in loadData:
 * onResume, refreshData, sort taps, pulls and load-more. loadData's observer switches the list and
 * error views, ends the header or footer animation through finishLoading, and passes the response
 * to bindData. bindData relabels the title and headers from the response's extype, fills the
 * adapter and decides whether another page may be requested. pageIndex and sortType are shared
 * state, read both when the request is built and when its result arrives.
 */
package com.priroren.stock.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.NetworkUnAvailableActivity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.MarketQuoteAdapter;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.quotes.model.PanRisingEntity;
import com.priroren.stock.tool.NetworkUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PanRisingActivity extends SystemBasicSubActivity
        implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Page counter: onRefresh resets it to 0 and onLoadMore pre-increments it. finishLoading and
     * bindData read it when the response arrives, so it must already hold the new value by then.
     */
    protected int pageIndex = 0;
    /**
     * Sort direction sent as the first request argument; only 0 and 1 ever occur, flipped by taps
     * on the change header.
     */
    private int sortType = 0;
    /**
     * Requested page size. A response with fewer items turns load-more off: 37 < 100 ends paging,
     * while exactly 100 items keeps it on.
     */
    public int pageSize = 100;
    /**
     * True until the first bound response, so trackPageView clears its stored value only once per
     * activity instance.
     */
    boolean firstLoad = true;

    private TextView titleView;
    private TextView priceHeader;
    private TextView changeHeader;
    private RecyclerView stockList;
    private SmartRefreshLayout refreshLayout;
    private View networkErrorView;
    private View errorLayout;
    private MarketQuoteAdapter stockAdapter;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_pan_rising_list);
    }

    @Override
    protected void refreshData() {
        // Reuses the pull-to-refresh path, so pageIndex drops back to 0; refreshLayout must
        // already be set by initView.
        onRefresh(refreshLayout);
    }

    @Override
    public void netChanged(boolean networkAvailable) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every return to the foreground; onCreate has already run
        // initView, so refreshLayout is set.
        onRefresh(refreshLayout);
    }

    /**
     * 事件点击
     */
    private void onEventClick(View view) {
        if (view.getId() == R.id.title_back_image_layout) {
            finish();
        } else if (view.getId() == R.id.ll_changes_rate) {
            // Each tap flips 0↔1, swaps the header's trailing drawable to match and reloads from
            // page 0, so rows of different sort orders are never mixed.
            sortType = sortType == 0 ? 1 : 0;
            Drawable drawable = ContextCompat.getDrawable(
                    this,
                    sortType == 0 ? 2131231703 : 2131231705
            );
            changeHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            onRefresh(refreshLayout);
        }
    }

    /**
     * 刷新事件
     */
    private void onRefreshClick(View view) {
        // autoRefresh reaches onRefresh through the listener set in initView and also plays the
        // header animation.
        refreshLayout.autoRefresh();
    }

    /**
     * 打开网络不可用页面
     */
    private void onNetworkRetryClick(View view) {
        moveNextActivity(NetworkUnAvailableActivity.class, new ActivityRequestContext());
    }

    // ========= RecyclerView Item 点击 =========

    private void onStockItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The item's market is used twice: StockMarketUtil converts it to a code id, and it is
        // also passed unchanged. ScreenRouter decides from these values whether to open the stock.
        MarketStock market = stockAdapter.getItem(position);
        ScreenRouter.openStockIfValid(
                StockMarketUtil.getMarketCodeId(market.getMarket()),
                market.getInnercode(),
                market.getStockcode(),
                market.getStockname(),
                market.getMarket()
        );
    }


     //绑定数据

    private void bindData(PanRisingEntity response) {

        // A null response leaves labels, list and the load-more flag untouched.
        if (response == null) return;

        // extype 0 selects the pre-market title and headers (盘前); any other value selects the
        // after-hours ones (盘后), and trackPageView receives the matching flag.
        if (response.getExtype() == 0) {
            titleView.setText("盘前涨幅榜");
            priceHeader.setText("盘前价|收盘价");
            changeHeader.setText("盘前|昨日涨幅");
            trackPageView(true);
        } else {
            titleView.setText("盘后涨幅榜");
            priceHeader.setText("盘后价|收盘价");
            changeHeader.setText("盘后|盘中涨幅");
            trackPageView(false);
        }

        // Page 0 goes through R0 and later pages through i, so refreshes and sort changes take the
        // first branch.
        if (pageIndex == 0) {
            stockAdapter.R0(response.getList());
        } else {
            stockAdapter.i(response.getList());
        }

        // Empty or short pages stop further load-more; only a full page of pageSize items leaves
        // it enabled.
        if (CommonUtils.isListEmpty(response.getList())
                || response.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * 埋点统计
     */
    private void trackPageView(boolean isBefore) {
        // The key depends on isBefore. Only on the first bound response is the stored value under
        // it cleared through MarketKeyUtil. firstLoad is then set false, so later pages and
        // refreshes skip the clear.
        String panValue = isBefore
                ? "hq.market.us.panqianpanhou.panqian"
                : "hq.market.us.panqianpanhou.panhou";
        if (firstLoad) {
            MarketKeyUtil.clearStoredValue(this, panValue);
        }
        firstLoad = false;
    }

    /**
     * 请求数据
     */
    private void loadData(int extype) {

        // finishLoading runs before bindData, so the animation ends even when bindData returns
        // early on a null response.
        ApiObserver<PanRisingEntity> observer =
                new ApiObserver<PanRisingEntity>() {
                    @Override
                    public void onSuccess(PanRisingEntity response) {

                        stockList.setVisibility(View.VISIBLE);
                        networkErrorView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);

                        finishLoading();
                        bindData(response);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        stockList.setVisibility(View.GONE);
                        // On failure the list is always hidden. The error views are shown only
                        // when the device has no network; otherwise they keep their previous
                        // visibility.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            errorLayout.setVisibility(View.VISIBLE);
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        finishLoading();
                    }
                };

        // Sends sortType, pageSize and extype; onRefresh and onLoadMore fill extype with
        // pageIndex. Results are delivered on the schedulers chosen by
        // RxSchedulers.applySchedulers.
        ServiceFactory.getStockService()
                .getExRankingList(sortType, pageSize, extype)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);

        addDispose(observer);
    }


     //初始化

    private void initView() {

        titleView = findViewById(R.id.title);

        findViewById(R.id.title_back_image_layout).setOnClickListener(this);
        priceHeader = findViewById(R.id.tv_price);

        changeHeader = findViewById(R.id.ll_changes_rate);
        changeHeader.setOnClickListener(this);
        stockList = findViewById(R.id.rv_stockpool);
        refreshLayout = findViewById(R.id.layout_refresh);

        networkErrorView = findViewById(R.id.layout_error);
        networkErrorView.setOnClickListener(this::onNetworkRetryClick);

        errorLayout = findViewById(R.id.layout_error_content);
        findViewById(R.id.bt_reload)
                .setOnClickListener(this::onRefreshClick);

        // Pull and load-more both come back to this activity through the single combined listener.
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        stockList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives stockList through q and the view from createEmptyView through J0,
        // then p0(false). All of this happens before onResume starts the first load.
        stockAdapter = new MarketQuoteAdapter();
        stockAdapter.q(stockList);
        stockAdapter.J0(createEmptyView());
        stockAdapter.p0(false);

        stockAdapter.setOnItemClickListener(this::onStockItemClick);

        setTipView(stockList);

        // The loading tip appears only if the base class provides a tips helper after setTipView;
        // finishLoading hides it.
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PanRisingActivity.class);
        context.startActivity(intent);
    }

    protected void finishLoading() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // pageIndex decides which animation to end: 0 ends the pull-to-refresh header, any other
        // value the load-more footer.
        if (pageIndex == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    protected View createEmptyView() {
        // Inflated without a parent; error_002 and error_003 are hidden and error_004 shows 暂无数据
        // (no data).
        View empty = LayoutInflater.from(this).inflate(
                R.layout.view_discovery_no_data, null);

        empty.findViewById(R.id.error_002).setVisibility(View.GONE);
        empty.findViewById(R.id.error_003).setVisibility(View.GONE);
        ((TextView) empty.findViewById(R.id.error_004))
                .setText("暂无数据");
        return empty;
    }

    // ========= Refresh 回调 =========

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page before loading, so bindData and finishLoading take their
        // first-page branches.
        pageIndex = 0;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment: after a refresh the first load-more sends 1 and the next sends 2; a
        // failed load-more does not roll pageIndex back.
        loadData(++pageIndex);
    }

    @Override
    public void onClick(View v) {
        onEventClick(v);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Views are looked up here, before onResume triggers the first load.
        super.onCreate(bundle);
        initView();
    }
}
