/*
 * Shows one US ETF category as a paged, pull-to-refresh list and opens a stock's screen when a row
 * is tapped. initView builds the list, wires the refresh layout to this activity, and makes the
 * first request. Pull-down refresh and load-more both move pageIndex and call refreshData.
 * refreshData's observer reads pageIndex again to choose between replacing and appending the rows.
 * On error it steps pageIndex back, so paging stays in line with what is shown.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.MarketStockAdapter;
import com.priroren.stock.quotes.model.MarketETFEntity;
import com.priroren.stock.quotes.model.MarketStock;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * One US ETF category: the ETFs of the category the caller passes as the request's type (the
 * category's subtype), in the order of the request's sortType (the category's dir), page by page.
 * Opened from USHotETFActivity's section headers, HotUSETFActivity's category tiles and
 * MarketOfUSFragment2's ETF rows.
 */
public class USHotETFDetailActivity extends SystemBasicSubActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private View errorView;
    private MarketStockAdapter adapter;
    /** Zero-based page; a pull-down refresh resets it and each load-more adds one. */
    private int pageIndex = 0;
    /**
     * Used both as the request's page size and as the threshold that decides whether load-more
     * stays on.
     */
    private final int pageSize = 20;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_us_hot_etf_detail);
    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("ETF");
        errorView = findViewById(R.id.llayout_net_error);
        // The lambda reads refreshLayout only at click time, so assigning it on the next line is
        // fine. autoRefresh ends in onRefresh, which starts again from page 0.
        findViewById(R.id.btn_reload).setOnClickListener(v -> refreshLayout.autoRefresh());
        refreshLayout = findViewById(R.id.smartRefreshView);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());

        RecyclerView recyclerView = findViewById(R.id.rv_etf_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketStockAdapter(false);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            MarketStock stock = (MarketStock) baseQuickAdapter.getItem(position);
            // The market code id is derived from the row's market string; the other arguments are
            // taken from the tapped row as they are.
            ScreenRouter.moveToStock(StockMarketUtil.getMarketCodeId(stock.getMarket()), stock.getInnercode(),
                    stock.getStockcode(), stock.getStockname(), stock.getMarket(), stock.getSeltype(), stock.getSelid());
        });
        recyclerView.setAdapter(adapter);
        // Makes the first load with pageIndex still 0, so the adapter's data is replaced rather
        // than appended.
        refreshData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageIndex = 0;
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        pageIndex++;
        refreshData();
    }

    @Override
    protected void refreshData() {
        ApiObserver<MarketETFEntity> observer = new ApiObserver<MarketETFEntity>() {
            @Override
            public void onSuccess(MarketETFEntity entity) {
                errorView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<MarketStock> stocks = null;
                if (entity != null && !CommonUtils.isListEmpty(entity.getTypelists())) {
                    // Only the first type list of the reply is shown; any further lists are
                    // ignored.
                    stocks = entity.getTypelists().get(0).getList();
                }
                // Page 0 replaces the rows even when stocks is null, so an empty first page clears
                // the old list. A later page that comes back empty leaves the rows as they are.
                if (pageIndex == 0) {
                    adapter.setNewData(stocks);
                } else if (stocks != null) {
                    adapter.addData(stocks);
                }
                // A short page is the last one.
                refreshLayout.setEnableLoadMore(stocks != null && stocks.size() >= pageSize);
            }

            @Override
            public void onError(ApiException e) {
                errorView.setVisibility(View.VISIBLE);
                // Steps back the page that failed, so the next load-more asks for it again. For
                // example, a failure at page 2 leaves 1, and the next load-more requests 2.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
        // pageIndex is read when the request is built, after onRefresh or onLoadMore has changed
        // it. Type and sortType come from the request that opened the screen.
        ServiceFactory.getNewsService().getMarketEtf(initRequest.getType(), initRequest.getSortType(), pageIndex, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        addDispose(observer);
    }
}
