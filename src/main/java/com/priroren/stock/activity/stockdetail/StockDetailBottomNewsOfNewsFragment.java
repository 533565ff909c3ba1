/*
 * Shows a stock's news list in pages of 10, with a footer row that opens the stock screen for the
 * same stock. onFirstVisible builds the list and shows loading. onVisibilityChanged and
 * networkRetryRequest then send page 1 while needRefresh is true, and requestPage picks the
 * request id and itype from the market code. updateViewData parses the matching responses into the
 * adapter and clears needRefresh. responseErrorCallBack and parse failures fall back to the empty
 * state, leaving needRefresh set so that the next visible change requests again.
 */
package com.priroren.stock.activity.stockdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.adapter.OuterNewsFragmentAdapter;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.NewsListParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ui.component.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 个股详情底部的新闻列表
 */
public class StockDetailBottomNewsOfNewsFragment extends BaseLazyLoadFragment {

    /**
     * Assigned by StockDetailBottomNewsOfNewsFragment_ViewBinding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OuterNewsFragmentAdapter newsAdapter;


    private String stockCode;
    private String innerCode;
    private String stockMarket;
    private String stockName;
    /**
     * Sent as the "page" parameter; every request path shown sets it to 1 first, and
     * updateViewData branches on it to tell a first page from later ones.
     */
    private int pageIndex = 1;
    /**
     * Cleared once a parsed response has been applied, after which neither visibility changes nor
     * retries send a new request.
     */
    private boolean needRefresh = true;

    private View footerView;

    /**
     * Any argument may be null; the values go under keys that onCreate reads back.
     */
    public static StockDetailBottomNewsOfNewsFragment newInstance(@Nullable String stockCode, @Nullable String innerCode,
                                                                  @Nullable String stockMarket, @Nullable String stockName) {
        StockDetailBottomNewsOfNewsFragment fragment = new StockDetailBottomNewsOfNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_STOCK_CODE", stockCode);
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", stockMarket);
        bundle.putString("EXTRA_STOCK_NAME", stockName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail_bottom_news;
    }

    /**
     * Without arguments all four identifiers stay null, and requestPage then falls back to request
     * id 33.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stockCode = getArguments().getString("EXTRA_STOCK_CODE");
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
            stockName = getArguments().getString("EXTRA_STOCK_NAME");
        }
    }

    private void refreshData() {
        setupRecyclerView();
    }

    /**
     * Runs from onFirstVisible, so the adapter, divider and footer are set up on the first visible
     * event and not when the view is created.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        newsAdapter = new OuterNewsFragmentAdapter();
        recyclerView.setAdapter(newsAdapter);
        recyclerView.addItemDecoration(DividerItemDecoration.create(getContext()));
        //点击item跳转
        newsAdapter.setOnItemClickListener((helper, view, position) -> {
            NewsData newsData = ((NewsData) helper.getData().get(position));

            StockNavigator.openNews(newsData.getNewsId(), "新闻", 16, newsData.getCurl(), newsData.getNewsTitle(), newsData.getNewsTime());
        });

        newsAdapter.c(false);


        // Inflated with no parent; the click opens StockFragmentActivity for this stock's four
        // identifiers with the final argument 2.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_click_more_data, null);

        footerView.setOnClickListener(view -> {
            StockFragmentActivity.launchWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 2);
        });

        newsAdapter.addFooterView(footerView);


        setTipView(recyclerView);
        // Only shows the loading state; the actual request is sent from onVisibilityChanged or
        // networkRetryRequest.
        getTipsHelper().showLoading(needRefresh, true);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        refreshData();
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        getTipsHelper().showLoading(needRefresh, true);
        if (needRefresh) {
            pageIndex = 1;
            requestPage(pageIndex);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (needRefresh && visible) {
            getTipsHelper().showLoading(needRefresh, true);
            pageIndex = 1;
            requestPage(pageIndex);
        }
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        if (requestId == 33 || requestId == 644 ||
                requestId == 643 || requestId == 642 ||
                requestId == 141 || requestId == 158
                || requestId == 193) {
            if (newsAdapter != null && newsAdapter.getData().isEmpty()) {
                getTipsHelper().showEmpty();
            }
            if (newsAdapter != null) {
                newsAdapter.i();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean show) {
        super.setUserVisibleHint(show);
    }

    /**
     * Picks the request id and optional itype from stockMarket. For example, "10" gives 642 with
     * itype 2, "6" gives 643 with no itype, and an unlisted value such as "1" keeps 33. The query
     * always carries code=innerCode, the page and pagesize 10, and the request is marked as a
     * fragment request before it is queued.
     */
    private void requestPage(int pageIndex) {
        int requestId = 33;
        int itype = -1;
        // A null stockMarket falls through to the default request id.
        switch (stockMarket == null ? "" : stockMarket) {
            case "14":
                requestId = 141;
                break;
            case "3":
            case "4":
            case "22":
                requestId = 642;
                itype = 1;
                break;
            case "10":
            case "11":
                requestId = 642;
                itype = 2;
                break;
            case "12":
            case "13":
                requestId = 642;
                itype = 3;
                break;
            case "5":
            case "18":
            case "17":
            case "21":
                requestId = 158;
                break;
            case "6":
            case "8":
                requestId = 643;
                break;
            case "7":
                requestId = 193;
                break;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();

        requestContext.setRequestID(requestId);

        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("code", innerCode));
        list.add(new KeyValueData("page", pageIndex));
        list.add(new KeyValueData("pagesize", 10));
        if (itype != -1) {
            list.add(new KeyValueData("itype", itype));
        }

        requestContext.setKeyValueDatas(list);

        requestContext.setFragmentRequest(true);

        addRequestToRequestCache(requestContext);

    }


    @Override
    public void updateViewData(int requestId, String body, String tag) {
        if (requestId == 33 || requestId == 644 ||
                requestId == 643 || requestId == 642 ||
                requestId == 141 || requestId == 158
                || requestId == 193) {
            try {
                final List<NewsData> newsDataList = NewsListParser.parse(body);

                parseData(newsDataList, data -> {

                    if (newsAdapter == null) {
                        return;
                    }

                    if (pageIndex == 1) {
                        newsAdapter.a(data);
                    } else {
                        if (data.size() > 0) {
                            newsAdapter.i();
                            newsAdapter.a((Collection) data);
                        } else {
                            newsAdapter.b(true);
                        }
                    }
                    // An empty adapter after the update shows the empty tip and hides the footer,
                    // so no "more" row appears with no news. needRefresh is cleared in either
                    // case.
                    if (newsAdapter.getData().size() == 0) {
                        getTipsHelper().showEmpty();
                        if (footerView != null) {
                            footerView.setVisibility(View.GONE);
                        }
                    } else {
                        getTipsHelper().hideLoading();
                    }
                    needRefresh = false;
                });
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                if (newsAdapter != null && newsAdapter.getData().isEmpty()) {
                    getTipsHelper().showEmpty();
                } else {
                    getTipsHelper().hideLoading();
                }
            }
        }
    }
}
