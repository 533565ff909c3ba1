/*
 * Shows a short list of news or announcements for one security, chosen by newsType: 16 requests
 * news and any other value requests announcements. The security code and market come from the
 * newInstance arguments in onCreate, or from the saved state in onRestoreState. loadData turns the
 * market code into a request id and asks StockNavigator for page 1. The reply reaches
 * onDataLoaded, which parses it, keeps at most the first 10 items for the inner adapter and
 * records the full count in newsCount. The adapter uses that count to decide whether the last row
 * shows a more button, which opens a full list, while tapping a row opens that item's detail page.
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
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.NewsListParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadListFragment;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class NewsHomeFragment extends BaseLazyLoadListFragment {
    private String innerCode;
    private String stockMarket;
    /**
     * Compared with 16 in loadData, onDataLoaded and the adapter's click handlers; onDataLoaded
     * displays announcements only when this is exactly 17.
     */
    private int newsType;//新闻类型  16新闻  17公告
    private NewsHomeAdapter adapter;

    /**
     * Size of the last parsed list before it was cut to 10 rows, read by the adapter to show the
     * more button only when it exceeds 10; a reply of exactly 10 items shows all of them and no
     * button.
     */
    int newsCount;

    /**
     * The argument keys written here must match those read in onCreate; the code and market keys
     * are also the keys onRestoreState reads from the saved bundle.
     */
    public static NewsHomeFragment newInstance(int newsType, String innerCode, String stockMarket) {
        NewsHomeFragment fragment = new NewsHomeFragment();
        Bundle args = new Bundle();
        args.putInt("newsType", newsType);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsType = getArguments().getInt("newsType");
            // When isRestored() is true, the code and market are left to onRestoreState, so only
            // newsType is taken from the arguments here.
            if(!isRestored()){
                innerCode = getArguments().getString("EXTRA_INNER_CODE");
                stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
            }
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState, boolean restore) {
        super.onRestoreState(savedInstanceState, restore);
        if(savedInstanceState != null){
            innerCode = savedInstanceState.getString("EXTRA_INNER_CODE");
            stockMarket = savedInstanceState.getString("EXTRA_STOCK_MARKET");
            // With restore set, a load starts as soon as the code and market are read back,
            // without waiting for onViewCreated or onLazyLoad.
            if(restore) {
                loadData();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv_home;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setFocusableInTouchMode(false);
        // The adapter must exist before the loadData call below, because onDataLoaded writes its
        // results into it.
        adapter = new NewsHomeAdapter(view.getContext());
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Paging and pull-to-refresh are both off, so the list only shows the first page, trimmed
        // to 10 rows.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // This load runs when the view is created, apart from the one onLazyLoad starts.
        loadData();
    }

    @Override
    protected void setUserVisible(boolean isVisibleToUser) {
        super.setUserVisible(isVisibleToUser);
    }

    @Override
    protected void onPageChanged(int page) {

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadData();
    }

    public void loadData() {

        // Both branches request page 1 with an empty title and false as the last argument; the
        // more button passes a title and true instead.
        if (newsType == 16) {
            loadNewsList();
        } else {
            loadAnnouncementList();
        }

    }

    private void loadNewsList() {

        int requestId;
        // Maps the market code to a news request id: 14 gives 141; 5, 18, 17 and 21 give 158; 7
        // gives 193; any other code, null included, gives 33, because equals on a literal is false
        // for null. onDataLoaded accepts exactly these four ids for news.
        if("14".equals(stockMarket)){
            requestId = 141;
        }else if("5".equals(stockMarket)
                ||"18".equals(stockMarket)
                ||"17".equals(stockMarket)
                ||"21".equals(stockMarket)){
            requestId = 158;
        }else if ("7".equals(stockMarket)){
            requestId = 193;
        } else {
            requestId = 33;
        }
        StockNavigator.requestNewsList(requestId, innerCode, 1, "", false);

    }

    private void loadAnnouncementList() {
        int requestId;
        // Announcement mapping: 14 gives 142; 5, 18, 17 and 21 give 159; every other code, 7
        // included, gives 72, the three ids accepted in the announcement branch of onDataLoaded.
        if("14".equals(stockMarket)){
            requestId = 142;
        }else if("5".equals(stockMarket)
                ||"18".equals(stockMarket)
                ||"17".equals(stockMarket)
                ||"21".equals(stockMarket)){
            requestId = 159;
        }else {
            requestId = 72;
        }
        StockNavigator.requestAnnouncementList(requestId, innerCode, 1, "", false);
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    public void onDataLoaded(int requestID, String result, String userData) {

        // Any exception while parsing or filling the list is printed and swallowed, so a reply
        // that fails here leaves the adapter's earlier rows in place.
        try {
            if (newsType == 16) {
                // Replies with ids outside the four news ids are ignored, so announcement or
                // unrelated replies never reach this list.
                if (requestID == 33
                        || requestID == 141
                        || requestID == 158
                        || requestID == 193) {
                    // 新闻
                    dismissLoading();
                    List<NewsData> datas = NewsListParser.parse(result);

                    // A null parse result shows the empty state instead of sending the request again.
                    if (datas == null) {
                        // 解析失败时显示空视图
                        if (getStatusView() != null) {
                            getStatusView().showEmpty();
                        }
                        return;
                    }

                    // On this news path the status view is only switched to empty, never to
                    // content; the announcement path below calls showContent first.
                    if (datas != null && datas.size() > 0) {
                        newsCount = datas.size();
                        if (datas.size() >= 10) {
                            // subList(0, 10) is a view over the first 10 items; for example, 25
                            // parsed items give 10 rows and newsCount 25, which later shows the
                            // more button.
                            List<NewsData> subDatas = datas.subList(0, 10);
                            adapter.setDataList(subDatas);
                        } else {
                            adapter.setDataList(datas);
                        }
                    } else {
                        if (getStatusView() != null) {
                            getStatusView().showEmpty();
                        }
                    }
                }
            } else if(newsType == 17){
                // Announcement ids match those chosen in loadAnnouncementList; this branch
                // switches the status view to content before filling the list.
                if(requestID == 72
                        || requestID == 142
                        || requestID == 159){
                    // 公告
                    List<NewsData> datas = NewsListParser.parse(result);
                    if (datas != null && datas.size() > 0) {
                        if (getStatusView() != null) {
                            getStatusView().showContent();
                        }

                        newsCount = datas.size();
                        // 超过10条数据 只取前10条 增加一个查看更多按钮
                        if (datas.size() >= 10) {
                            List<NewsData> subDatas = datas.subList(0, 10);
                            adapter.setDataList(subDatas);
                        } else {
                            adapter.setDataList(datas);
                        }
                    } else {
                        if (getStatusView() != null) {
                            getStatusView().showEmpty();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Row adapter over the mDataList from RecyclerListBaseAdapter; as an inner class it reads the
     * fragment's newsType, stockMarket, innerCode and newsCount each time a row is bound or
     * clicked.
     */
    private class NewsHomeAdapter extends RecyclerListBaseAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bulletin_home_item, parent, false));
        }

        NewsHomeAdapter(Context context) {

            mContext = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final NewsData newsData = mDataList.get(position);

            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            // The title header inside each row is hidden for every position.
            viewHolder.titleContainer.setVisibility(View.GONE);
            // Only the last row drops its divider line, so no line trails the list.
            if (position == mDataList.size() - 1) {
                viewHolder.anchorLine.setVisibility(View.GONE);
            } else {
                viewHolder.anchorLine.setVisibility(View.VISIBLE);
            }

            // 显示图标  查看更多
            if (position == mDataList.size() - 1 && newsCount > 10) {
                // Reached only for the last row when more than 10 items came back, e.g. newsCount
                // 25 with 10 rows shown.
                viewHolder.moreButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moreButton.setVisibility(View.GONE);
            }

            viewHolder.titleText.setText(newsData.getNewsTitle());
            viewHolder.timeText.setText(newsData.getNewsTime());

            // The button uses the same market-to-id tables as the loaders but passes a title and
            // true, and it calls requestNewsList for announcements as well as news.
            viewHolder.moreButton.setOnClickListener(v -> {
                if (newsType == 16) {
                    if ("14".equals(stockMarket)) {
                        StockNavigator.requestNewsList(141, innerCode, 1, "新闻", true);
                    } else if ("5".equals(stockMarket) || "21".equals(stockMarket) || "17".equals(stockMarket) || "18".equals(stockMarket)) {
                        StockNavigator.requestNewsList(158, innerCode, 1, "新闻", true);
                    }else if ("7".equals(stockMarket)) {
                        StockNavigator.requestNewsList(193, innerCode, 1, "新闻", true);
                    } else {
                        StockNavigator.requestNewsList(33, innerCode, 1, "新闻", true);
                    }
                } else {
                    if ("14".equals(stockMarket)) {
                        StockNavigator.requestNewsList(142, innerCode, 1, "公告", true);
                    } else if ("5".equals(stockMarket) || "21".equals(stockMarket) || "17".equals(stockMarket) || "18".equals(stockMarket)) {
                        StockNavigator.requestNewsList(159, innerCode, 1, "公告", true);
                    } else {
                        StockNavigator.requestNewsList(72, innerCode, 1, "公告", true);
                    }
                }
            });

            // newsData is captured at bind time, so a tap opens the item this holder last showed;
            // 16 or 17 is passed to match the list type.
            viewHolder.contentContainer.setOnClickListener(v -> {
                if (newsType == 16) {
                    StockNavigator.openNewsDetail(newsData.getNewsId(), "新闻", 16, newsData.getCurl(), newsData.getNewsTitle(), newsData.getNewsTime());
                } else {
                    StockNavigator.openNewsDetail(newsData.getNewsId(), "公告", 17, newsData.getCurl(), newsData.getNewsTitle(), newsData.getNewsTime());
                }
            });

        }

        /**
         * Looks up the row views once per holder; the moreButton and contentContainer fields get
         * new click listeners on every bind.
         */
        class NewsViewHolder extends RecyclerView.ViewHolder {
            final View rootView;
            View titleContainer, contentContainer, anchorLine, moreButton;
            TextView timeText, titleText;

            public NewsViewHolder(View view) {

                super(view);
                rootView = view;
                titleContainer = view.findViewById(R.id.title_container);
                contentContainer = view.findViewById(R.id.content_container);
                moreButton = view.findViewById(R.id.moreBtn);
                anchorLine = view.findViewById(R.id.anchor_full_line);
                titleText = (TextView) view.findViewById(R.id.tv_title);
                timeText = (TextView) view.findViewById(R.id.tv_time);
            }
        }
    }

}
