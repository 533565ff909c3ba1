/*
 * Shows a paged list of announcements for one stock, filtered by four category tabs and grouped
 * under year headers in a RecyclerView. Every load goes through loadNewsList to requestNewsList,
 * which sends request 711 with the code, category, page and page size; onResponse parses the reply
 * into USNewsData and either replaces the list for page 0 or appends to it. The shared pageIndex
 * is reset to 0 by tab changes, reloads and pull-refresh, raised by load-more, and lowered again
 * when a paged 711 request fails. newsType picks one of two modes: pull-refresh with load-more, or
 * a fixed list with a footer that opens USNewsHomeActivity.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.USNewsHomeActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USNewsData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadListFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.TabSelectHelper;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 美股公告
 */
public class USNewsHomeFragment extends BaseLazyLoadListFragment {
    View bottomView;
    ProfileTabTitleView tabTitleView;
    LinearLayout moreBtnLayout;
    LinearLayout h5Icon;
    View footerView;
    LayoutInflater inflater;

    private int newsType;//1: 可下拉刷新和加载更多，其他：显示"更多"底部栏
    private String innerCode;
    private String stockMarket;
    /**
     * Holds the most recent parsed response; the H5 icon click reads its description URL, so it
     * does nothing until a response with that URL has arrived.
     */
    USNewsData newsData;
    private int tabType = 0;//0 全部 1：财务报告  2：股东声明 3：新闻公告
    private int pageIndex = 0;//页码
    private int pageSize = 20;//每页数量

    private NewsAdapter adapter;
    private NetworkOutageView outageView;

    /**
     * The argument keys written here are the same ones onCreate and refreshArguments read back.
     */
    public static USNewsHomeFragment newInstance(int newsType, String innerCode, String stockMarket) {
        USNewsHomeFragment usNewsFragment = new USNewsHomeFragment();
        Bundle args = new Bundle();
        args.putInt("newsType", newsType);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);

        usNewsFragment.setArguments(args);
        return usNewsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_us_rv_home;
    }

    @Override
    protected void handleRequestId(int requestID) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        lazyLoadFlag = true;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsType = getArguments().getInt("newsType");
            // newsType is always taken from the arguments, but code and market come from them only
            // when there is no saved state.
            if (!hasSavedState()) {

                innerCode = getArguments().getString("EXTRA_INNER_CODE");
                stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
            }
        }
    }

    /**
     * Replaces code and market without resetting pageIndex or tabType, so a request sent when z is
     * true uses the current page and category.
     */
    @Override
    public void refreshArguments(Bundle bundle, boolean z) {
        super.refreshArguments(bundle, z);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            if (z) {
                loadNewsList();
            }
        }
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // Becoming visible restarts from page 0, which makes the response replace the list rather
        // than append to it.
        if (isVisibleToUser) {
            reloadData();
        }
        if (outageView != null) {
            outageView.setVisibleToUser(isVisibleToUser);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Resuming also reloads, so resume, visibility changes and onViewCreated can each send
        // their own request 711.
        reloadData();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        inflater = LayoutInflater.from(baseActivity);
        // Inflated with no parent; it is attached as a footer in onViewCreated only when newsType
        // is not 1.
        footerView = inflater.inflate(R.layout.lrecycler_bottom_item, null);
        moreBtnLayout = (LinearLayout) footerView.findViewById(R.id.moreBtnLlayout);
        moreBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen receives only the inner code, under request id -1.
                ActivityRequestContext requestContext = new ActivityRequestContext(-1);
                requestContext.setInnerCode(innerCode);
                baseActivity.moveNextActivity(USNewsHomeActivity.class, requestContext);

            }
        });
        h5Icon = (LinearLayout) rootView.findViewById(R.id.H5Ico);
        h5Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsData != null && !StringUtils.isEmpty(newsData.getDescUrl())) {
                    StockNavigator.openWebPage(newsData.getDescUrl());
                }
            }
        });
        tabTitleView = (ProfileTabTitleView) rootView.findViewById(R.id.pptTabView);
        // Tab positions 0 to 3 map one-to-one onto tabType 0 to 3. Any other position leaves
        // tabType unchanged but still resets the page and reloads.
        tabTitleView.setTabs(Arrays.asList("全部公告", "财务报告", "股东声明", "新闻公告"), 0, new ProfileTabTitleView.TabSelectListener() {
            @Override
            public void onSelect(int position) {
                if (position == 0) {
                    tabType = 0;
                } else if (position == 1) {
                    tabType = 1;
                } else if (position == 2) {
                    tabType = 2;
                } else if (position == 3) {
                    tabType = 3;
                }
                // Starting again at page 0 makes onResponse replace the old category's rows rather
                // than append to them.
                pageIndex = 0;
                loadNewsList();
            }

            @Override
            public void onSelect(int position, ProfileTabTitleView titleView) {
                // The two-argument callback is forwarded to TabSelectHelper together with this
                // listener.
                TabSelectHelper.dispatchSelect(this, position, titleView);
            }
        });
        bottomView = rootView.findViewById(R.id.bottomView);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        outageView = (NetworkOutageView) view.findViewById(R.id.nov_my_tab);
        recyclerView.setFocusableInTouchMode(false);

        adapter = new NewsAdapter(view.getContext());
        // The wrapper owns header and footer handling, and the inner NewsAdapter holds the rows,
        // so the footer is added to recyclerAdapter.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Mode 1 uses pull-refresh and paging with the bottom bar hidden. Any other value shows
        // only the first page, plus the "more" footer and the bottom bar.
        if (1 == newsType) {
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadMoreEnabled(true);
            bottomView.setVisibility(View.GONE);
        } else {
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            recyclerAdapter.addFooterView(footerView);
            bottomView.setVisibility(View.VISIBLE);
        }
        recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        recyclerView.setHasFixedSize(true);
        setupRecyclerView(recyclerView);
        // The loading view stays up until onResponse or onRequestError hides it, or replaces it
        // with the empty view.
        getLoadingView().showLoading(true, true);

        loadNewsList();
    }


    @Override
    public void reloadData() {
        super.reloadData();
        pageIndex = 0;
        loadNewsList();
    }

    public void loadNewsList() {
        requestNewsList();
    }

    @Override
    public void onRequestError(int requestID, Exception e) {
        super.onRequestError(requestID, e);
        // Undoes the increment from onLoadMore. For example, if loading page 3 fails, pageIndex
        // returns to 2, and the next load-more asks for page 3 again.
        if (requestID == 711 && pageIndex > 0) {
            pageIndex--;
        }
        if (requestID > 0) {
            if (getLoadingView() != null) {
                getLoadingView().hideLoading();
            }
            showLoadFailed();
        }
    }

    private void requestNewsList() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext(711);

        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("code", String.valueOf(innerCode)));
        // Page numbers start at 0, and each request asks for pageSize (20) items.
        params.add(new KeyValueData("type", tabType));
        params.add(new KeyValueData("page", pageIndex));
        params.add(new KeyValueData("size", pageSize));
        activityRequestContext.setKeyValueDatas(params);
        sendRequest(activityRequestContext);

    }

    @Override
    protected void onRefreshList() {
        pageIndex = 0;
        loadNewsList();
    }

    @Override
    protected void onLoadMore() {
        // Increments before the request; if the request fails, the index is stepped back in
        // onRequestError.
        pageIndex++;
        loadNewsList();
    }

    @Override
    public void onResponse(int requestID, String responseString, String responseTag) {
        if (requestID == 711) {
            // Stops the refresh indicator before parsing, so it also stops for empty or
            // unparseable replies.
            stopRefresh();
            newsData = JsonResolver.fromJson(responseString, USNewsData.class);
            // When the reply has no rows, the adapter is left as it was. Page 0 shows the empty
            // view, and a later page shows the no-more-data state instead.
            if (newsData == null || newsData.getData() == null || newsData.getData().size() <= 0) {
                if (pageIndex <= 0) {
                    getLoadingView().showEmpty();
                } else {
                    showNoMoreData();
                }
                return;
            }
            if (getLoadingView() != null) {
                getLoadingView().hideLoading();
            }
            // Pages after 0 are appended. Page 0 resets the load-more state and replaces the whole
            // list.
            if (pageIndex > 0) {
                adapter.addAll(newsData.getData());
            } else {
                resetLoadMore();
                adapter.setDataList(newsData.getData());
            }
        }
    }

    /**
     * Binds USNewsData.DataBean rows from the base adapter's mDataList, with a year header shown
     * where the year changes.
     */
    private class NewsAdapter extends RecyclerListBaseAdapter {

        NewsAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder itemHolder = new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bulletin_us_home_item, parent, false));
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                final USNewsData.DataBean item = (USNewsData.DataBean) mDataList.get(position);
                final NewsViewHolder itemHolder = (NewsViewHolder) holder;

                // The view held in viewView is hidden for the first row and shown for every other
                // row.
                if (position == 0) {
                    itemHolder.viewView.setVisibility(View.GONE);
                } else {
                    itemHolder.viewView.setVisibility(View.VISIBLE);
                }

                // With no year the header is hidden.
                if (!StringUtils.isEmpty(item.getYear())) {
                    // 首项或与上一项年份不同时显示年份标题
                    boolean isShow = position == 0;
                    if (position > 0) {
                        // A non-numeric year in this row or the one before is compared as text.
                        String prevYear = ((USNewsData.DataBean) mDataList.get(position - 1)).getYear();
                        try {
                            // Compares numerically when both values parse, so for example "2020"
                            // and "02020" count as the same year and no header is shown.
                            isShow = !(Integer.parseInt(item.getYear()) == Integer.parseInt(prevYear));
                        } catch (NumberFormatException e) {
                            isShow = !item.getYear().equals(prevYear);
                        }
                    }
                    if (isShow) {
                        itemHolder.titleDateLayout.setVisibility(View.VISIBLE);
                        itemHolder.dateText.setText(item.getYear());
                    } else {
                        itemHolder.titleDateLayout.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.titleDateLayout.setVisibility(View.GONE);
                }
                itemHolder.timeText.setText(item.getUpdateTime());
                // Shows the source name followed by the source type in brackets, for example
                // "A【B】".
                itemHolder.tagText.setText(item.getFromName() + "【" + item.getFromType() + "】");
                itemHolder.contentText.setText(item.getCompanyName());
                // The row click passes the filing id, the title twice, the constant 17, the URL
                // and the update time to the news detail screen.
                itemHolder.itemView.setOnClickListener(v -> {
                    StockNavigator.openNewsDetail(item.getFilingID(), item.getTitle(), 17,
                            item.getUrl(), item.getTitle(), item.getUpdateTime());
                });
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }

        }


        /**
         * Looks up each child view once when the row view is created, so binding reuses the
         * references.
         */
        class NewsViewHolder extends RecyclerView.ViewHolder {
            final View itemView;
            LinearLayout titleDateLayout;
            TextView dateText;//年
            View viewView;
            TextView tagText;
            TextView contentText;
            TextView timeText;

            public NewsViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleDateLayout = (LinearLayout) itemView.findViewById(R.id.ll_title_date);
                dateText = (TextView) itemView.findViewById(R.id.tv_date);
                viewView = itemView.findViewById(R.id.tv_vie);
                tagText = (TextView) itemView.findViewById(R.id.tv_tag);
                contentText = (TextView) itemView.findViewById(R.id.tv_content);
                timeText = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
