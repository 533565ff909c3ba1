/*
 * Shows a paged news list for one security on a stock detail screen, with pull-to-refresh and load
 * more. The code, the market and the layout flags come from the newInstance arguments and can
 * later be replaced by onRequestContextReceived. requestPage turns the market code into a request
 * id and an optional itype and sends a request for one page of 20 items. Replies reach
 * onDataLoaded, which parses them and, through handleResult, branches on page 1 versus later
 * pages, then switches the status view and clears needsReload. onRequestError winds pageIndex back
 * on failure, and needsReload stops onVisible and setUserVisible from reloading page 1 once a
 * reply has been handled.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.detail.DetailChildFragment;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.activity.stockdetail.adapter.OuterNewsFragmentAdapter;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.NewsListParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ui.component.DividerItemDecoration;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.NewsLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 公告新闻fragment
 */
public class OuterNewsFragment extends BaseLazyLoadFragment implements DetailChildFragment {

    /**
     * Starts empty instead of null because requestPage switches on this string and a null switch
     * would throw; values from the arguments may still be null.
     */
    private String stockMarket = "";
    private String innerCode;
    /**
     * Page last requested, starting at 1: refresh and first visibility reset it to 1, and load
     * more raises it.
     */
    private int pageIndex = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * When false, initRefresh hides the sticky market header.
     */
    boolean showTopView = true;
    boolean isBottomFragment = false;  //底部fragment
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refreshHeader)
    ClassicsHeader refreshHeader;
    @BindView(R.id.stickyMarketHeader)
    MarketStickyHeader stickyMarketHeader;
    @BindView(R.id.nov_my_tab)
    NetworkOutageView novTips;

    private OuterNewsFragmentAdapter adapter;

    /**
     * True until a reply has been handled; while it is true, becoming visible shows the loading
     * view and requests page 1.
     */
    private boolean needsReload = true;
    /**
     * Set once the list's top margin has been set from the sticky header height in
     * onStockDataChanged.
     */
    private boolean topMarginApplied = false;

    public static OuterNewsFragment newInstance(String innerCode, String stockMarket, boolean isShowTopview) {
        // isBottomFragment defaults to false, so nested scrolling stays on.
        return newInstance(innerCode, stockMarket, isShowTopview, false);
    }

    public static OuterNewsFragment newInstance(String innerCode, String stockMarket, boolean isShowTopview, boolean isBottomFragment) {
        OuterNewsFragment fragment = new OuterNewsFragment();
        Bundle args = new Bundle();
        args.putString("innerCode", innerCode);
        args.putString("stockMarket", stockMarket);
        args.putBoolean("isShowTopView", isShowTopview);
        args.putBoolean("isBottomFragment", isBottomFragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lazyLoadEnabled = true;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            innerCode = getArguments().getString("innerCode");
            stockMarket = getArguments().getString("stockMarket");
            showTopView = getArguments().getBoolean("isShowTopView");
            isBottomFragment = getArguments().getBoolean("isBottomFragment");
        }

    }

    private void initRefresh() {
        //刷新控件
        refreshLayout.a(new d() {
            @Override
            public void a(j refreshlayout) {
                // A refresh restarts from page 1 before the request goes out, so later load-more
                // steps count up from there.
                pageIndex = 1;
                requestPage(pageIndex);
                adapter.c(true);
            }
        });
        if (stickyMarketHeader != null) {
            // The header stays visible unless showTopView is false; nothing here makes it visible
            // again.
            if (!showTopView) {
                stickyMarketHeader.setVisibility(View.GONE);
            }
        }
        // initRecyclerView creates the adapter that the refresh callback above uses.
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OuterNewsFragmentAdapter();
        recyclerView.setAdapter(adapter);
        //列表分割线
        recyclerView.addItemDecoration(DividerItemDecoration.create(getContext()));

        //item点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {//item点击事件
            // The tapped item is cast to NewsData and opened as news with type 16, the same type
            // NewsHomeFragment passes for news.
            NewsData newsData = (NewsData) adapter1.l().get(position);
            StockNavigator.openNewsDetail(newsData.getNewsId(),
                    "新闻",
                    16,
                    newsData.getCurl(),
                    newsData.getNewsTitle(),
                    newsData.getNewsTime());
        });
        adapter.c(true);
        adapter.a(new NewsLoadMoreView());
        // Each load-more step increases pageIndex before the request; a failed request rolls it
        // back, so the next attempt asks for the same page again.
        adapter.a(() -> {//LoadMore回调
            pageIndex++;
            requestPage(pageIndex);
        }, recyclerView);

        adapter.c();

        if (isBottomFragment) {
            // The list stops taking part in nested scrolling when this fragment is placed at the
            // bottom.
            recyclerView.setNestedScrollingEnabled(false);
        }
        // onDataLoaded later passes this same recyclerView to getBoundStatusView to show empty or
        // content.
        bindStatusView(recyclerView);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The views and the adapter are set up from onInitData, so the adapter stays null until
        // the base class calls it.
        initRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        C_onVisible();
    }

    private void C_onVisible() {
        // The loading view takes needsReload as its first argument; page 1 is requested only while
        // no reply has been handled.
        getStatusView().showLoading(needsReload, true);

        if (needsReload) {
            pageIndex = 1;
            requestPage(pageIndex);
        }
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {
        super.setUserVisible(isVisibleToUser);
        //当fragment显示，并且数据未加载时，立即加载数据
        if (needsReload && isVisibleToUser) {
            getStatusView().showLoading(needsReload, true);
            pageIndex = 1;
            requestPage(pageIndex);
        } else {
            if (this.refreshLayout != null) {
                refreshLayout.g(false);
            }
        }

        // novTips is told about every visibility change, not only when a load starts.
        if (novTips != null) {
            novTips.onVisibilityChanged(isVisibleToUser);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Retries at the current pageIndex rather than page 1, so a failed later page is asked for
        // again.
        requestPage(pageIndex);
    }

    @Override
    public void onRequestError(int requestId, Exception o) {
        super.onRequestError(requestId, o);

        // The same ids that onDataLoaded accepts; errors for other ids go only to the base class.
        if (requestId == 33
                || requestId == 644
                || requestId == 643
                || requestId == 642
                || requestId == 141
                || requestId == 158
                || requestId == 193) {
            if (adapter != null) {
                if (adapter.l().isEmpty()) {
                    getStatusView().showEmpty();
                }
            }
            if (refreshLayout != null) {
                refreshLayout.g(false);
            }
            // Example: loading page 3 fails, pageIndex drops back to 2, and the next load more
            // asks for 3 again; page 1 is never lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (adapter != null) {
                adapter.i();
            }
        }
    }

    private void requestPage(int page) {
        int requestId;

        // itype starts at 2; -1 means the itype parameter is left out of the request.
        int itype = 2;
        // Examples: 12 and 13 give id 642 with itype 3; 10 and 11 give 642 with the default 2; 6
        // and 8 give 643 without itype; an unlisted code gives 33 without itype.
        switch (this.stockMarket) {
            case "14":
                requestId = 141;
                itype = -1;
                break;
            case "22":
                requestId = 642;
                itype = 1;
                break;
            case "5":
            case "18":
            case "17":
            case "21":
                requestId = 158;
                itype = -1;
                break;
            case "3":
            case "4":
                requestId = 642;
                itype = 1;
                break;
            case "10":
            case "11":
                requestId = 642;
                break;
            case "12":
                itype = 3;
                requestId = 642;
                break;
            case "6":
            case "8":
                requestId = 643;
                itype = -1;
                break;
            case "13":
                itype = 3;
                requestId = 642;
                break;
            case "7":
                requestId = 193;
                itype = -1;
                break;
            default:
                requestId = 33;
                itype = -1;
                break;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(requestId);
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("code", innerCode));
        params.add(new KeyValueData("page", page));
        // Page size is fixed at 20, and load more moves by page number only.
        params.add(new KeyValueData("pagesize", 20));
        if (itype != -1) {
            params.add(new KeyValueData("itype", itype));
        }
        requestContext.setKeyValueDatas(params);
        requestContext.setFragmentRequest(true);
        sendRequest(requestContext);
    }

    @Override
    public void onDataLoaded(int requestId, String result, String userData) {
        if (requestId == 33
                || requestId == 644
                || requestId == 643
                || requestId == 642
                || requestId == 141
                || requestId == 158
                || requestId == 193) {
            try {
                List<NewsData> newsData = NewsListParser.parse(result);
                handleResult(newsData, list -> {
                    // Returns early while the adapter is still null, that is, before onInitData
                    // has run.
                    if (adapter == null) return;

                    // Page 1 goes to a(list); a later page with items is appended after i(); an
                    // empty later page takes the b(true) branch instead.
                    if (pageIndex == 1) {
                        refreshLayout.g(true);
                        adapter.a(list);
                    } else if (list.size() > 0) {
                        adapter.i();
                        adapter.a((Collection) list);
                    } else {
                        adapter.b(true);
                    }

                    if (adapter.l().size() == 0) {
                        getBoundStatusView(recyclerView).showEmpty();
                    } else {
                        getBoundStatusView(recyclerView).showContent();
                    }

                    // Cleared after any accepted reply, even an empty one, so later visibility
                    // changes stop reloading page 1.
                    needsReload = false;
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure goes through onRequestError, so pageIndex is wound back just as
                // for a failed request.
                onRequestError(requestId, e);
            }
        }
    }

    @Override
    public void onStockDataChanged(IEntityData stockBaseData) {
        // Nothing happens until both the data and the bound header exist.
        if (stockBaseData != null && stickyMarketHeader != null) {
            stickyMarketHeader.setStockIcon(stockBaseData.getStockImageIcon());
            stickyMarketHeader.setStockData(true, stockBaseData);

            // 首次或股票名称变化时，按吸顶头部高度设置列表上边距
            if ((!topMarginApplied) || (stickyMarketHeader.getStickyStockName() == null) ||
                    (!stickyMarketHeader.getStickyStockName().equals(stockBaseData.stockName()))) {
                // The cast needs the list's layout params to be FrameLayout params.
                FrameLayout.LayoutParams start_params = (FrameLayout.LayoutParams) recyclerView
                        .getLayoutParams();
                // getMeasuredHeight is 0 before the header has been measured, giving a zero
                // margin; the flag is still set, so the margin is redone only when the stock name
                // changes.
                int headerHeight = stickyMarketHeader.getMeasuredHeight();
                start_params.topMargin = headerHeight;
                recyclerView.setLayoutParams(start_params);
                topMarginApplied = true;
            }
        }
    }

    @Override
    public void onRequestContextReceived(ActivityRequestContext requestContext) {
        if (requestContext != null) {
            // A null market becomes the empty string, which requestPage's switch sends to the
            // default id 33.
            this.stockMarket = requestContext.getStockMark() != null ? requestContext.getStockMark() : "";
            this.innerCode = requestContext.getInnerCode();
            // The new code and market are used right away only while the page is visible.
            if (isPageVisible()) {
                //刷新页面--加载新闻
                reloadData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_outer_news_fragment;
    }
}
