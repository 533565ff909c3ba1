/*
 * Loads a short news list for one stock and shows it with a footer view that opens the full news
 * screen for that stock. The stock identity is read from the arguments in onCreate. The list is
 * built lazily in onFirstVisible, and the first page is requested from onFragmentResume or, when
 * the network reconnects, from onNetWorkChange, but only while firstLoad is true. requestNews
 * picks a request id from the market code, updateViewData parses the matching response with
 * NewsParser, and showNews fills the adapter and sets the footer, empty view and tip state from
 * the item count. showNews clears firstLoad, so later resumes do not request again.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.stockdetail.adapter.NewsAdapter;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.NewsParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ui.component.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票详情页底部新闻列表
 */
public class StockDetailBottomNewsOfNewsFragment extends BaseLazyLoadFragment {
    /**
     * Filled from the arguments in onCreate. Each value may be null, because newInstance accepts
     * nulls.
     */
    private String stockCode;
    private String innerCode;
    private String stockMarket;
    private String stockName;

    @BindView(R.id.recycler_view_news)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty_layout)
    View emptyView;

    /**
     * Every shown request path sets this to 1, so showNews takes its first-page branch.
     */
    private int pageIndex = 1;
    private NewsAdapter newsAdapter;

    /**
     * The footer view added to the adapter. showNews shows it only when the adapter holds more
     * than five items.
     */
    private View moreView;
    /**
     * True until the first showNews call. It gates the request in onFragmentResume and
     * onNetWorkChange and is passed to the tip helper's showLoading.
     */
    private boolean firstLoad = true;


    /**
     * Stores the four strings under the EXTRA_ keys that onCreate reads back.
     */
    public static StockDetailBottomNewsOfNewsFragment newInstance(@Nullable String stockCode, @Nullable String innerCode, @Nullable String stockMarket, @Nullable String stockName) {
        StockDetailBottomNewsOfNewsFragment fragment = new StockDetailBottomNewsOfNewsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_NAME", stockName);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Requires the Butter Knife bindings, because it uses recyclerView. A tapped row is read from
     * adapter.G() at the clicked position and opened in the news detail screen with its id, url,
     * title and time. The footer is attached to the adapter here, and the tip helper then shows
     * its loading state according to firstLoad.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        newsAdapter = new NewsAdapter();
        recyclerView.setAdapter(newsAdapter);
        recyclerView.addItemDecoration(ColorDividerDecoration.create(getContext()));
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsData item = (NewsData) adapter.G().get(position);
            ScreenRouter.openNewsContentDetailed(item.getNewsId(), "新闻", 16, item.getCurl(), item.getNewsTitle(), item.getNewsTime());
        });

        newsAdapter.K0(false);
        //底部添加
        moreView = LayoutInflater.from(getContext()).inflate(R.layout.layout_zixuan_all, null);
        moreView.setOnClickListener(view -> openMoreNews(view));
        newsAdapter.j(moreView);

        setTipView(recyclerView);
        getTipsHelper().showLoading(firstLoad, true);
    }

    /**
     * Opens StockFragmentActivity for the same stock, passing 2 as the last argument.
     */
    private void openMoreNews(View view) {
        StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, stockMarket, stockName, 2);
    }


    /**
     * If the list was never built, only the empty view is shown. On the first page a non-empty
     * list replaces the adapter content, while a null or empty list leaves the current content in
     * place. The visible state then depends on the adapter's item count from G().size(): with 8
     * items the footer shows, with 3 the footer hides but the list stays, and with 0 the empty
     * view and the tip helper's empty state appear.
     */
    private void showNews(List list) {
        if (newsAdapter == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        if (pageIndex == 1) {
            if (list != null && list.size() > 0) {
                newsAdapter.R0(list);
            }
        } else {
            if (list.size() > 0) {
                newsAdapter.q0();
                newsAdapter.i(list);
            } else {
                newsAdapter.s0(true);
            }
        }

        int dataSize = newsAdapter.G().size();
        if (dataSize > 5) {
            emptyView.setVisibility(View.GONE);
            getTipsHelper().hideLoading();
            if (moreView != null) {
                moreView.setVisibility(View.VISIBLE);
            }
        } else if (dataSize == 0) {
            getTipsHelper().showEmptyView();
            emptyView.setVisibility(View.VISIBLE);

            if (moreView != null) {
                moreView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            getTipsHelper().hideLoading();
            if (moreView != null) {
                moreView.setVisibility(View.GONE);
            }
        }
        // Cleared even when the result was empty, so later resumes do not refetch automatically.
        firstLoad = false;
    }

    /**
     * Picks the endpoint from the market code. Unknown markets use 33. A null stockMarket is
     * treated as unknown.
     */
    private void requestNews(int page) {
        // Worked examples: market "3" gives 642 with type 1, "10" gives 642 with type 2, "7" gives
        // 193, and a market such as "9" or a null market keeps 33.
        int requestId = 33;
        int type = -1;
        switch (stockMarket == null ? "" : stockMarket) {
            case "3":
            case "4":
            case "22":
                requestId = 642;
                type = 1;
                break;
            case "5":
            case "17":
            case "18":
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
            case "10":
            case "11":
                requestId = 642;
                type = 2;
                break;
            case "12":
            case "13":
                requestId = 642;
                type = 3;
                break;
            case "14":
                requestId = 141;
                break;
            default:
                break;
        }

        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestId);
        List<KeyValueData> keyValueDataList = new ArrayList<>();

        // Only the id-33 request is paged, with page and a pagesize of 10. Every other id asks for
        // a count of 10 and sends no page.
        if (requestId == 33) {
            keyValueDataList.add(new KeyValueData("stockCode", stockCode));
            keyValueDataList.add(new KeyValueData("page", page));
            keyValueDataList.add(new KeyValueData("pagesize", 10));

            if (type != -1) {
                keyValueDataList.add(new KeyValueData("itype", type));
            }
        } else {
            keyValueDataList.add(new KeyValueData("stockCode", stockCode));
            keyValueDataList.add(new KeyValueData("count", 10));
        }


        request.setKeyValueDatas(keyValueDataList);
        request.setFragmentRequest(true);
        addRequestToRequestCache(request);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail_news;
    }

    private void initView() {
        initRecyclerView();
    }

    @Override
    protected void netChanged(boolean isNetAvailable) {
        super.netChanged(isNetAvailable);
    }

    /**
     * Without an arguments bundle, all four stock fields stay null.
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

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initView();
    }

    /**
     * The tip helper's loading call runs on every resume, but a request is sent only before the
     * first result has been shown.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        getTipsHelper().showLoading(firstLoad, true);
        if (firstLoad) {
            pageIndex = 1;
            requestNews(pageIndex);
        }
    }

    /**
     * Retries the first page when the connection returns, as long as nothing has been shown yet.
     */
    @Override
    public void onNetWorkChange(boolean isNetConnect) {
        super.onNetWorkChange(isNetConnect);
        if (firstLoad && isNetConnect) {
            getTipsHelper().showLoading(firstLoad, true);
            pageIndex = 1;
            requestNews(pageIndex);
        }
    }


    /**
     * Uses the same request ids as updateViewData. When the adapter holds no items, the tip helper
     * shows its empty state, and the adapter's q0 is called whenever the adapter exists.
     */
    @Override
    public void responseErrorCallBack(int requestID, Exception exception) {
        super.responseErrorCallBack(requestID, exception);

        if (requestID == 33
                || requestID == 644
                || requestID == 643
                || requestID == 642
                || requestID == 141
                || requestID == 158
                || requestID == 193) {
            if (newsAdapter != null) {
                boolean isEmpty = newsAdapter.G().isEmpty();
                if (isEmpty) {
                    getTipsHelper().showEmptyView();
                }
            }

            if (newsAdapter != null) {
                newsAdapter.q0();
            }
        }
    }


    /**
     * 解析数据
     *
     * @param requestID 接口ID
     * @param result    接口返回数据字符串
     * @param tag       Fragment tag
     */
    @Override
    public void updateViewData(int requestID, String result, String tag) {
        if (requestID == 33
                || requestID == 644
                || requestID == 643
                || requestID == 642
                || requestID == 141
                || requestID == 158
                || requestID == 193) {
            try {
                parseData(NewsParser.create(result), news -> {
                    showNews(news);
                });
            } catch (Exception e) {
                emptyView.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }

    }

}
