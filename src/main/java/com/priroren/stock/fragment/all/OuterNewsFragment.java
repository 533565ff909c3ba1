/*
 * Shows a paged, pull-to-refresh list of news items for one security, choosing the backend request
 * from the market code in its arguments. Arguments set by the factory methods are read in
 * onCreate. The first visible call wires up the refresh layout and the list, and every resume
 * starts page 1 until a first response has arrived. requestNews only builds a request and hands it
 * to the base class; updateViewData parses the reply and passes the items to showNewsList, while
 * responseErrorCallBack resets the refresh and load-more states. The page field is shared by all
 * these paths and is stepped back when a later page fails.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.activity.stockdetail.adapter.NewsAdapter;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.NewsParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ui.component.ColorDividerDecoration;
import com.priroren.stock.ui.component.ItemViewProvider;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OuterNewsFragment extends BaseLazyLoadFragment {
    @BindView(R.id.rv_outer_news)
    RecyclerView recyclerView;

    private String stockMarket = "";
    private String stockCode = "";
    private String innerCode;
    /**
     * 1-based number of the page last requested: loadNextPage raises it, first load and
     * pull-to-refresh reset it to 1, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * When false, initView hides the sticky market header.
     */
    boolean showTopView = true;
    /**
     * When true, the list turns off nested scrolling; only newInstanceWithBottom can set it.
     */
    boolean isBottomFragment=false;

    @BindView(R.id.refreshHeader)
    ClassicsHeader refreshHeader;
    private NewsAdapter newsAdapter;

    @BindView(R.id.stickyMarketHeader)
    MarketStickyHeader stickyMarketHeader;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nov_tips)
    NetworkOutageView novTips;
    /**
     * Stays true until the first response reaches showNewsList; while true, resume and a regained
     * network both start page 1.
     */
    private boolean firstLoad = true;
    private boolean pendingLoad = false;

    /**
     * Same as newInstanceWithBottom with isBotton set to false.
     */
    public static OuterNewsFragment newInstance(String stockCode, String innerCode, String stockMarket, boolean isShowTopView) {
        return newInstanceWithBottom(stockCode, innerCode, stockMarket, isShowTopView, false);
    }

    public static OuterNewsFragment newInstanceWithBottom(String stockCode, String innerCode, String stockMarket, boolean isShowTopView, boolean isBotton) {
        OuterNewsFragment fragment = new OuterNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stockCode", stockCode);
        bundle.putString("innerCode", innerCode);
        bundle.putString("stockMarket", stockMarket);
        bundle.putBoolean("isShowTopView", isShowTopView);
        bundle.putBoolean("isBottomFragment", isBotton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: empty market and code, null innerCode,
        // and the top view shown.
        if (getArguments() != null) {
            stockCode = getArguments().getString("stockCode");
            innerCode = getArguments().getString("innerCode");
            stockMarket = getArguments().getString("stockMarket");
            showTopView = getArguments().getBoolean("isShowTopView");
            isBottomFragment=getArguments().getBoolean("isBottomFragment");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outer_news_layout;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initView();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        getTipsHelper().showLoading(firstLoad, true);
        if (firstLoad) {
            page = 1;
            requestNews(page);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        newsAdapter = new NewsAdapter();
        recyclerView.setAdapter(newsAdapter);
        recyclerView.addItemDecoration(ColorDividerDecoration.createDivider(getContext()));
        // Opens the detail screen for the tapped item, passing its id, link, title and time.
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsData newsData = (NewsData) adapter.getData().get(position);
            ScreenRouter.openNewsContentDetailed(newsData.getNewsId(), "新闻", 16,
                    newsData.getCurl(),newsData.getNewsTitle(),newsData.getNewsTime());
        });
        newsAdapter.setEnableLoadMore(true);
        newsAdapter.setLoadMoreView(new ItemViewProvider());
        newsAdapter.setOnLoadMoreListener(() -> {loadNextPage();}, recyclerView);
        newsAdapter.disableLoadMoreIfNotFullPage();
        if(isBottomFragment){
            recyclerView.setNestedScrollingEnabled(false);
        }
        setTipView(recyclerView);
    }

    private void loadNextPage() {
        // The page number is raised before the request, so showNewsList treats the reply as a
        // follow-on page; responseErrorCallBack lowers it again if the request fails.
        page = ++page;
        requestNews(page);
    }

    /**
     * Page 1 replaces the list and ends the refresh, a later non-empty page is appended, and an
     * empty later page marks load-more as ended. The method returns at once if the list has not
     * been built yet.
     */
    private void showNewsList(List metaData) {
        if (newsAdapter == null)
            return;
        if (page == 1) {
            refreshLayout.finishRefresh(true);
            newsAdapter.setNewData(metaData);
        } else if (metaData.size() > 0) {
            newsAdapter.loadMoreComplete();
            newsAdapter.addData(metaData);
        } else {
            newsAdapter.loadMoreEnd(true);
        }
        // Checked on all items held, so an empty later page still hides the tip while earlier
        // items remain.
        if (newsAdapter.getData().size() == 0) {
            getTipsHelper(recyclerView).showEmpty();
        }else {
            getTipsHelper(recyclerView).hideLoading();
        }
        firstLoad = false;
    }

    /**
     * Maps stockMarket to a request id and an optional itype filter, then builds one request for
     * 20 items of the given page. Example: market "10" gives request 642 with code=innerCode,
     * page, pagesize=20 and itype=2; market "7" gives request 193 with stockCode and no itype; an
     * unlisted market gives request 33 with stockCode and no itype.
     */
    private void requestNews(int page) {
        int newsType = 3;
        int requestID = 643;
        switch (stockMarket) {
            case "3":
            case "4":
            case "22":
                newsType = 1;
                requestID = 642;
                break;
            case "5":
            case "17":
            case "18":
            case "21":
                newsType = -1;
                requestID = 158;
                break;
            // "14" sets request 141 and, having no break, falls through so newsType also becomes
            // -1; "6" and "8" keep the default request 643 with no itype.
            case "14":
                requestID = 141;
            case "6":
            case "8":
                newsType = -1;
                break;
            case "7":
                newsType = -1;
                requestID = 193;
                break;
            case "10":
            case "11":
                newsType = 2;
                requestID = 642;
                break;
            // "12" and "13" keep the default itype 3 but switch to request 642.
            case "12":
            case "13":
                requestID = 642;
                break;
            default:
                newsType = -1;
                requestID = 33;
                break;
        }
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(requestID);
        List<KeyValueData> pairsList = new ArrayList<>();
        // Requests 158, 193 and 33 are keyed by stockCode; every other id sends innerCode as
        // "code".
        if (requestID != 158 && requestID != 193 && requestID != 33) {
            pairsList.add(new KeyValueData("code", innerCode));
        } else {
            pairsList.add(new KeyValueData("stockCode", stockCode));
        }
        pairsList.add(new KeyValueData("page", page));
        pairsList.add(new KeyValueData("pagesize", 20));
        // A newsType of -1 means no itype parameter is sent.
        if (newsType != -1) {
            pairsList.add(new KeyValueData("itype", newsType));
        }
        requestContext.setKeyValueDatas(pairsList);
        requestContext.setFragmentRequest(true);
        // The request is handed to the base class, not sent here; replies for these ids are
        // handled in updateViewData and responseErrorCallBack.
        addRequestToRequestCache(requestContext);
    }

    private void initView() {
        // Pull-to-refresh restarts from page 1 and re-enables load-more, which an earlier empty
        // page may have ended.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestNews(page);
                newsAdapter.setEnableLoadMore(true);
            }
        });
        if(stickyMarketHeader!=null && !showTopView){
            stickyMarketHeader.setVisibility(View.GONE);
        }
        initRecyclerView();
    }

    /**
     * If the network returns before anything has loaded, page 1 is requested with the loading tip;
     * otherwise any running pull-to-refresh is closed as failed. The outage banner is updated in
     * both cases.
     */
    @Override
    public void netChanged(boolean isNetUseful) {
        super.netChanged(isNetUseful);
        if (firstLoad && isNetUseful) {
            getTipsHelper().showLoading(firstLoad, true);
            page = 1;
            requestNews(page);
        } else {
            if (refreshLayout != null)
                refreshLayout.finishRefresh(false);
        }
        if (novTips != null)
            novTips.onNetworkChanged(isNetUseful);
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        // Re-requests whatever page number is current at the time of the retry.
        requestNews(page);
    }

    @Override
    public void updateViewData(int requestId, String jsonData, String statckId) {
        switch (requestId) {
            case 33:
            case 644:
            case 643:
            case 642:
            case 141:
            case 158:
            case 193:
                try {
                    parseData(NewsParser.parseNewsListSafe(jsonData), content ->
                            showNewsList(content));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:

        }
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        switch (requestId) {
            case 33:
            case 644:
            case 643:
            case 642:
            case 141:
            case 158:
            case 193:
                // Shows the empty tip only when no items are held, closes the refresh as failed,
                // releases the load-more spinner so scrolling can try again, and undoes the raise
                // made by loadNextPage. Example: page 3 fails, page goes back to 2, and the next
                // scroll to the end asks for 3 again.
                if (newsAdapter != null && newsAdapter.getData().isEmpty()) {
                    getTipsHelper().showEmpty();
                }
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);
                if (newsAdapter != null)
                    newsAdapter.loadMoreComplete();
                if (page > 1)
                    page--;
                break;
            default:
                break;
        }
    }
}
