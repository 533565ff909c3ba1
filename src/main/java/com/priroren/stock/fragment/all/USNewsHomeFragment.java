/*
 * Shows a paged, tab-filtered list of US news items for one stock and sends request 711 to fetch
 * each page. requestNewsList builds the request from innerCode, typeIndex and the shared
 * pageIndex, and every reload path goes through loadNews to reach it. updateViewData parses the
 * reply into newsData and either replaces the list (page 0) or appends to it (later pages), while
 * responseErrorCallBack steps pageIndex back after a failed load-more. newsType picks the mode: 1
 * gives pull-to-refresh with load-more, and any other value shows one fixed page with a footer
 * that opens USNewsHomeActivity.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.USNewsHomeActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USNewsData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadListFragment;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.ProfileTabTitleViewHelper;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class USNewsHomeFragment extends BaseLazyLoadListFragment {

    LayoutInflater inflater;
    LinearLayout descLayout;
    /**
     * Holds the most recent parsed reply to request 711, even an empty one, so the description
     * click can read its URL; it stays null until the first reply arrives.
     */
    USNewsData newsData;
    LinearLayout moreLayout;
    private String stockMarket;
    private String innerCode;
    private int typeIndex = 0;//0:全部公告 1:财务报告 2:股东声明 3:新闻公告
    /**
     * Zero-based here, while requestNewsList sends pageIndex + 1, so the first page goes out as
     * page 1 and the third load goes out as page 3.
     */
    private int pageIndex = 0;//页码
    private int pageSize = 20;//每页数据条数
    /**
     * Read from the arguments in onCreate; only the value 1 turns on refresh and load-more in
     * onViewCreated.
     */
    private int newsType;
    private NewsAdapter newsAdapter;

    ProfileTabTitleView tabTitleView;
    View footerView, bottomSpacer;
    private NetworkOutageView networkOutageView;

    /**
     * The argument keys written here must match those read back in onCreate and updateViewContent.
     */
    public static USNewsHomeFragment newInstance(int newsType, String innerCode, String marketCode) {
        USNewsHomeFragment fragment = new USNewsHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("newsType", newsType);
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", marketCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Request id 711 is what updateViewData and responseErrorCallBack use to recognise this
     * request, so the three must change together.
     */
    private void requestNewsList() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext(711);
        List<KeyValueData> postValues = new ArrayList<>();
        postValues.add(new KeyValueData("code", String.valueOf(innerCode)));
        postValues.add(new KeyValueData("type", typeIndex));
        postValues.add(new KeyValueData("page", pageIndex + 1));
        postValues.add(new KeyValueData("size", pageSize));
        activityRequestContext.setKeyValueDatas(postValues);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void onRefreshData() {
        // Going back to page 0 makes updateViewData replace the list instead of appending to it.
        pageIndex = 0;
        loadNews();
    }

    @Override
    protected void onLoadMoreData() {
        // The page is advanced before the request; if it fails, responseErrorCallBack undoes it,
        // e.g. pageIndex 2 fails and drops back to 1, so the next load-more asks for the same page
        // again.
        pageIndex++;
        loadNews();
    }

    @Override
    protected void initView(View mainView) {
        super.initView(mainView);
        inflater = LayoutInflater.from(baseActivity);
        // Inflated without a parent and attached as a list footer only in onViewCreated when
        // newsType is not 1.
        footerView = inflater.inflate(R.layout.layout_more_strategy, null);
        moreLayout = (LinearLayout) footerView.findViewById(R.id.more_root);
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full news screen and passes only the current inner code.
                ActivityRequestContext activityRequestContext = new ActivityRequestContext(-1);
                activityRequestContext.setInnerCode(innerCode);
                baseActivity.moveNextActivity(USNewsHomeActivity.class, activityRequestContext);
            }
        });
        descLayout = (LinearLayout) mainView.findViewById(R.id.about_desc_layout);
        descLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first reply, or when the reply has no description URL, the click does
                // nothing.
                if (newsData != null && !StringUtil.isEmpty(newsData.getDescUrl())) {
                    ScreenRouter.openWebUrl(newsData.getDescUrl());
                }
            }
        });
        tabTitleView = (ProfileTabTitleView) mainView.findViewById(R.id.all_data_type_tab);
        List<String> tabTitles = Arrays.asList(new String[]{"全部公告", "财务报告", "股东声明", "新闻公告"});
        // Initial selection 0 matches the default typeIndex, so the first request and the
        // highlighted tab agree.
        tabTitleView.populate(tabTitles, 0, new ProfileTabTitleView.TabSelectListener() {
            @Override
            public void onSelect(int position) {
                // Positions 0 to 3 map straight onto the type sent to the server; any other
                // position leaves typeIndex unchanged but still reloads page 0.
                if (position == 0) {
                    typeIndex = 0;
                } else if (position == 1) {
                    typeIndex = 1;
                } else if (position == 2) {
                    typeIndex = 2;
                } else if (position == 3) {
                    typeIndex = 3;
                }
                // Resetting the page makes the new type's first page replace the rows of the
                // previous tab.
                pageIndex = 0;
                loadNews();
            }

            @Override
            public void onSelectView(int index, ProfileTabTitleView titleView) {
                ProfileTabTitleViewHelper.updateTab(this, index, titleView);
            }
        });
        bottomSpacer = mainView.findViewById(R.id.detail_spacer);
    }

    public void loadNews() {
        requestNewsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_us_news_home;
    }

    @Override
    public void netChanged(boolean change) {
        super.netChanged(change);
        // Only a true change reloads from page 0 through requestData, but the outage view is told
        // about both states.
        if (change) {
            requestData();
        }

        if (null != networkOutageView) {
            networkOutageView.onNetworkChanged(change);
        }
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        requestData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsType = getArguments().getInt("newsType");
            // When isHasChangeStock is true, the codes from the arguments are ignored and the
            // values set through updateViewContent are kept.
            if (!isHasChangeStock()) {
                innerCode = getArguments().getString("EXTRA_INNER_CODE");
                stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
            }
        }
    }

    @Override
    public void updateViewContent(Bundle args, boolean isReLoadData) {
        super.updateViewContent(args, isReLoadData);
        // Null args leave the current codes unchanged and trigger no reload, even when
        // isReLoadData is true.
        if (null != args) {
            innerCode = args.getString("EXTRA_INNER_CODE");
            stockMarket = args.getString("EXTRA_STOCK_MARKET");
            if (isReLoadData) {
                loadNews();
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        networkOutageView = view.findViewById(R.id.networkCustomView);
        recyclerView.setFocusableInTouchMode(false);
        newsAdapter = new NewsAdapter(view.getContext());
        adapter = new LRecyclerViewAdapter(newsAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Mode 1 is the paged list with pull and load-more; otherwise it is one static page with
        // the "more" footer and a visible bottom spacer.
        if (1 == newsType) {
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadMoreEnabled(true);
            bottomSpacer.setVisibility(View.GONE);
        } else {
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            adapter.addFooterView(footerView);
            bottomSpacer.setVisibility(View.VISIBLE);
        }
        // Nested scrolling is turned off so the list scrolls with its parent container and does
        // not scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        setTipView(recyclerView);
        // The loading tip shown here is hidden in updateViewData when rows arrive, or in
        // responseErrorCallBack when a request fails.
        getTipsHelper().showLoading(true, true);
        loadNews();
    }

    @Override
    public void requestData() {
        super.requestData();
        // Every full reload, including network recovery and retry, starts again from the first
        // page.
        pageIndex = 0;
        loadNews();
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        // Only a failed page of 711 after the first is rolled back; page 0 stays at 0.
        if (requestId == 711 && pageIndex > 0) {
            pageIndex--;
        }
        // Positive ids clear the loading tip and the list's loading state; other ids skip this.
        if (requestId > 0) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
            finishLoading();
        }

    }

    @Override
    public void updateViewData(int requestId, String result, String url) {
        // Replies with any other id are ignored by this fragment.
        if (requestId == 711) {
            endRefresh();
            newsData = CommonDataParser.fromJson2(result, USNewsData.class);
            if (newsData != null && newsData.getData() != null && newsData.getData().size() > 0) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                // Later pages are appended; page 0 replaces the rows and calls
                // endRefreshWithLoadMore so that loading more is possible again.
                if (pageIndex > 0) {
                    newsAdapter.addAll(newsData.getData());
                } else {
                    endRefreshWithLoadMore();
                    newsAdapter.setDataList(newsData.getData());
                }
            } else {
                // An empty or unparsable reply shows the empty tip on the first page, but on a
                // later page it only ends loading with no further pages, and pageIndex keeps the
                // empty page's index.
                if (pageIndex <= 0) {
                    getTipsHelper().showEmpty();
                } else {
                    endRefreshWithoutLoadMore();
                }
            }
        }
    }

    /**
     * Row taps are handled by each row's own listener set in NewsAdapter.onBindViewHolder.
     */
    @Override
    protected void onItemClicked(int position) {
    }

    /**
     * Binds the rows held in the inherited mDataList, which updateViewData fills through
     * setDataList and addAll.
     */
    private class NewsAdapter extends RecyclerListBaseAdapter<USNewsData.DataBean> {

        NewsAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_us_news, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            // Only NumberFormatException is caught and printed, which stops binding partway for
            // that row; other exceptions are not caught.
            try {
                USNewsData.DataBean dataBean = mDataList.get(position);
                NewsViewHolder holder = (NewsViewHolder) rawHolder;
                // The first row has no divider above it.
                if (position == 0) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
                // Items with an empty year hide the header.
                if (!StringUtil.isEmpty(dataBean.getYear())) {
                    // a year header is shown on the first item of each year
                    boolean isFirstOfYear = position == 0 || position > 0
                            && !dataBean.getYear().equals(((USNewsData.DataBean) mDataList.get(position - 1)).getYear());
                    if (isFirstOfYear) {
                        holder.yearLayout.setVisibility(View.VISIBLE);
                        holder.yearText.setText(dataBean.getYear());
                    } else {
                        holder.yearLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.yearLayout.setVisibility(View.GONE);
                }
                holder.timeText.setText(dataBean.getFormatTime());
                // Combines source name and type, e.g. name "A" and type "B" give "A【B】"; a null
                // part prints as "null".
                holder.fromText.setText(String.format("%s【%s】", dataBean.getFromName(), dataBean.getFromType()));
                holder.companyText.setText(dataBean.getCompanyName());
                // The listener captures this row's dataBean, so a tap opens the detail for the
                // item bound at that moment.
                holder.itemView.setOnClickListener(view -> {
                    ScreenRouter.openNewsContentDetailed(dataBean.getFilingID(), dataBean.getTitle(), 17,
                            dataBean.getUrl(), dataBean.getTitle(), dataBean.getUpdateTime());
                });
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        /**
         * Caches the row's child views once so that binding does not look them up again.
         */
        class NewsViewHolder extends RecyclerView.ViewHolder {

            final View itemView;
            LinearLayout yearLayout;
            TextView yearText, fromText, companyText, timeText;
            View divider;

            public NewsViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                yearLayout = itemView.findViewById(R.id.us_news_year_layout);
                yearText = itemView.findViewById(R.id.us_news_year_text);
                divider = itemView.findViewById(R.id.item_us_news_divider);
                fromText = itemView.findViewById(R.id.item_us_news_type_text);
                companyText = itemView.findViewById(R.id.item_us_news_content_text);
                timeText = itemView.findViewById(R.id.item_us_news_time_text);
            }
        }

    }

}
