/*
 * Shows a short list, at most ten items, of news, announcements or research reports for one stock,
 * chosen by newsType. loadData picks a request by type and by stock market code. News and
 * announcement responses come back through updateViewData tagged with their category number, and
 * research reports come back through the presenter's showNews callback. onViewCreated must run
 * first, since it builds the adapter and empty view that those callbacks fill. When more than ten
 * items arrive, the last row offers a link to the full list.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.NewsParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadListFragment;
import com.priroren.stock.ipo.iponews.bean.IPONewsBean;
import com.priroren.stock.ipo.iponews.contract.IpoNewsModelListener;
import com.priroren.stock.ipo.iponews.contract.IpoNewsView;
import com.priroren.stock.ipo.iponews.presenter.IpoNewsPresenter;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class NewsHomeFragment extends BaseLazyLoadListFragment implements IpoNewsView {
    private NewsListAdapter newsAdapter;
    private IpoNewsModelListener presenter = new IpoNewsPresenter(this);
    /**
     * The value 66 is also handled, as research reports, by loadData, the click handlers and the
     * presenter path.
     */
    private int newsType;  //16：新闻，17：公告
    private String innerCode, stockMarket, stockCode;
    /**
     * Size of the last parsed list before it is cut to ten; a value above 10 shows the more link
     * on the last row.
     */
    int dataCount;
    /**
     * Set while the single retry for an unparseable news response is outstanding, and cleared by
     * the next response.
     */
    private boolean newsRetried;

    private View emptyView;

    /**
     * The four values are stored under the keys that onCreate reads back, so they are restored
     * with the fragment's arguments.
     */
    public static NewsHomeFragment newInstance(int newsType, String innerCode, String stockMarket, String stockCode) {
        NewsHomeFragment fragment = new NewsHomeFragment();
        Bundle args = new Bundle();
        args.putInt("newsType", newsType);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_CODE", stockCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_home;
    }

    private class NewsListAdapter extends RecyclerListBaseAdapter<NewsData> {

        NewsListAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Maps the market code to the full-list category. "14" gives 141 for news or 142 for
         * announcements, and "5", "17", "18" and "21" give 158 or 159. "7" gives 193 for news,
         * while "7" and "8" give 845 for announcements; any other market gives 33 or 72. Every
         * type other than 16, research reports included, takes the announcement branch.
         */
        private void onMoreClicked(View view) {
            if (newsType == 16) {
                //更多-新闻
                if ("14".equals(stockMarket)) {
                    ScreenRouter.openNewsListRequest(141, innerCode, stockCode, 1, "新闻", true);
                } else if ("5".equals(stockMarket) || stockMarket.equals("21") || stockMarket.equals("17") || stockMarket.equals("18")) {
                    ScreenRouter.openNewsListRequest(158, innerCode, stockCode, 1, "新闻", true);
                } else if ("7".equals(stockMarket)) {
                    ScreenRouter.openNewsListRequest(193, innerCode, stockCode, 1, "新闻", true);
                } else {
                    ScreenRouter.openNewsListRequest(33, innerCode, stockCode, 1, "新闻", true);
                }
            } else {
                //更多-公告
                if ("14".equals(stockMarket)) {
                    ScreenRouter.openNewsListRequest(142, innerCode, stockCode, 1, "公告", true);
                } else if ("5".equals(stockMarket) || stockMarket.equals("21") || stockMarket.equals("17") || stockMarket.equals("18")) {
                    ScreenRouter.openNewsListRequest(159, innerCode, stockCode, 1, "公告", true);
                } else if ("7".equals(stockMarket) || "8".equals(stockMarket)) {
                    ScreenRouter.openNewsListRequest(845, innerCode, stockCode, 1, "公告", true);
                } else {
                    ScreenRouter.openNewsListRequest(72, innerCode, stockCode, 1, "公告", true);
                }
            }
        }

        /**
         * Research reports open with the news type number 16 but their own title, and every other
         * non-news type opens as an announcement with 17.
         */
        private void onNewsItemClicked(NewsData newsData, View view) {
            if (newsType == 16)
                ScreenRouter.openNewsContentDetailed(newsData.getNewsId(), "新闻", 16, newsData.getCurl(), newsData.getNewsTitle(), newsData.getNewsTime());
            else {
                if (newsType == 66)
                    //研报
                    ScreenRouter.openNewsContentDetailed(newsData.getNewsId(), "研报", 16, newsData.getCurl(), newsData.getNewsTitle(), newsData.getNewsTime());
                else
                    ScreenRouter.openNewsContentDetailed(newsData.getNewsId(), "公告", 17, newsData.getCurl(), newsData.getNewsTitle(), newsData.getNewsTime());
            }
        }

        /**
         * The badge is always hidden, and the divider is dropped under the last row. The more link
         * shows only on the last row when dataCount exceeds 10: with 25 items received, ten are
         * bound and row 9 shows it, while with exactly 10 none shows. The detail click is attached
         * to the share view, not the whole row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            NewsData newsData = mDataList.get(i);
            NewsViewHolder holder = (NewsViewHolder) viewHolder;
            holder.badgeView.setVisibility(View.GONE);
            if (i == (mDataList.size() - 1)) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            if (i == (mDataList.size() - 1) && dataCount > 10) {
                holder.moreView.setVisibility(View.VISIBLE);
            } else {
                holder.moreView.setVisibility(View.GONE);
            }
            holder.titleView.setText(newsData.getNewsTitle());
            holder.timeView.setText(newsData.getNewsTime());
            holder.moreView.setOnClickListener(view -> onMoreClicked(view));
            holder.shareView.setOnClickListener(view -> onNewsItemClicked(newsData, view));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_news_list_item, viewGroup, false));
        }

        class NewsViewHolder extends RecyclerView.ViewHolder {
            final View rootView;
            View moreView, badgeView, dividerView, shareView;
            TextView titleView, timeView;

            public NewsViewHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                badgeView = itemView.findViewById(R.id.view_news_badge_annoucement);
                shareView = itemView.findViewById(R.id.view_news_item_share);
                moreView = itemView.findViewById(R.id.view_news_home_more);
                dividerView = itemView.findViewById(R.id.view_news_divider);
                titleView = itemView.findViewById(R.id.fragment_news_title);
                timeView = itemView.findViewById(R.id.fragment_news_time);
            }
        }
    }

    /**
     * Uses the same market-to-category mapping as the news branch of onMoreClicked; the response
     * returns through updateViewData under that category.
     */
    private void loadNewsFeed() {
        int tradeCate;
        if ("14".equals(stockMarket)) {
            tradeCate = 141;
        } else if ("5".equals(stockMarket) || "18".equals(stockMarket) || "17".equals(stockMarket) || "21".equals(stockMarket)) {
            tradeCate = 158;
        } else if ("7".equals(stockMarket)) {
            tradeCate = 193;
        } else {
            tradeCate = 33;
        }
        ScreenRouter.openNewsListRequest(tradeCate, innerCode, stockCode, 1, "", false);
    }

    /**
     * Markets "5", "17", "18", "21", "7" and "8" go through a request keyed only on the stock
     * code, while "14" and any other market go through the list page request with the inner code.
     * The resulting categories are those updateViewData accepts for type 17.
     */
    private void loadAnnouncementFeed() {
        int tradeCate;

        // 为 true 时只按股票代码请求
        boolean isNewsRequest = false;
        if ("14".equals(stockMarket)) {
            tradeCate = 142;
        } else if ("5".equals(stockMarket) || "18".equals(stockMarket) || "17".equals(stockMarket) || "21".equals(stockMarket)) {
            tradeCate = 159;
            isNewsRequest = true;
        } else if ("7".equals(stockMarket) || "8".equals(stockMarket)) {
            tradeCate = 845;
            isNewsRequest = true;
        } else {
            tradeCate = 72;
        }

        if (isNewsRequest) {
            ScreenRouter.requestStockKeyValues(tradeCate, stockCode);
        } else {
            ScreenRouter.openNewsListPage(tradeCate, innerCode, stockCode, 1, "", false);
        }
    }

    /**
     * Presenter callback for research reports. The parsed list is shown as is, without the
     * ten-item cut or the dataCount update done in updateViewData, and a null or empty result
     * shows the empty view.
     */
    @Override
    public void showNews(IPONewsBean.DataBean newsBeans) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        List<NewsData> newsList = NewsParser.parseIpoNewsBean(newsBeans);
        if (newsList != null && newsList.size() > 0) {
            newsAdapter.setDataList(newsList);
        } else {
            showErrorView(0);
        }
    }

    @Override
    protected void onLoadMoreData() {
        //不需要加载更多数据
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    /**
     * Dispatches on newsType: 16 loads news, 66 asks the presenter with the arguments 72 and 10,
     * and anything else loads announcements.
     */
    public void loadData() {
        if (newsType == 16)
            loadNewsFeed();
        else if (newsType == 66)
            //研报
            presenter.loadNewsByCode(72, stockCode, 10);
        else
            loadAnnouncementFeed();
    }

    @Override
    protected void onItemClicked(int adapterPosition) {
        //不需要item点击
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the type and stock identity from the arguments. When isHasChangeStock() returns true,
     * the three stock fields keep whatever they already hold instead.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsType = getArguments().getInt("newsType");
            if (!isHasChangeStock()) {
                innerCode = getArguments().getString("EXTRA_INNER_CODE");
                stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
                stockCode = getArguments().getString("EXTRA_STOCK_CODE");
            }
        }
    }

    /**
     * Order matters: the adapters and emptyView must exist before loadData, because the responses
     * write to newsAdapter and emptyView, and setTipView must precede getTipsHelper().showLoading.
     * Pull-to-refresh and load-more are both off, so the list only changes through loadData.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setFocusableInTouchMode(false);
        newsAdapter = new NewsListAdapter(view.getContext());
        adapter = new LRecyclerViewAdapter(newsAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setLoadMoreEnabled(false);    //加载更多不可用
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        emptyView = view.findViewById(R.id.news_list_empty);
        setTipView(recyclerView);
        getTipsHelper().showLoading(true, true);
        loadData();
    }

    /**
     * Calls loadData after the base request; this is separate from the load started in
     * onViewCreated.
     */
    @Override
    public void requestData() {
        super.requestData();
        loadData();
    }

    /**
     * The type argument is ignored; any error hides loading and shows the same empty view.
     */
    @Override
    public void showErrorView(int type) {
        if (getTipsHelper() != null)
            getTipsHelper().hideLoading();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the stock identity from the bundle, so missing keys become null. Data reloads only
     * when isRefresh is true; otherwise the new codes wait for the next loadData.
     */
    @Override
    public void updateViewContent(Bundle bundle, boolean isRefresh) {
        super.updateViewContent(bundle, isRefresh);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            if (isRefresh)
                loadData();
        }
    }

    /**
     * Accepts a response only when its category matches the current type. News takes 33, 141, 158
     * or 193, and announcements take 72, 142, 159 or 845, so a news list ignores announcement
     * responses and type 66 ignores both. Lists of ten or more are cut to the first ten while
     * dataCount keeps the full size; for example, 15 items show 10 with the more link. Any
     * exception shows the empty view.
     */
    @Override
    public void updateViewData(int cate, String jsonString, String mDestId) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        try {
            if (newsType == 16 && (cate == 33
                    || cate == 141
                    || cate == 158
                    || cate == 193)) {
                endRefresh();
                List<NewsData> newsList = NewsParser.parseNewsList(jsonString);
                // A null parse result retries the same request once. A second null result in a row
                // falls through to the empty state.
                if (newsList == null && !newsRetried) {
                    newsRetried = true;
                    ScreenRouter.openNewsListRequest(cate, innerCode, stockCode, 1, "", false);
                    return;
                }
                // Reached with a parsed list or after the retry also failed, so the next null
                // response gets its own retry.
                newsRetried = false;

                if (newsList != null && newsList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    dataCount = newsList.size();
                    if (newsList.size() >= 10) {
                        // subList is a view over the parsed list, not a copy.
                        List<NewsData> tempList = newsList.subList(0, 10);
                        newsAdapter.setDataList(tempList);
                    } else {
                        newsAdapter.setDataList(newsList);
                    }
                } else {
                    if (getTipsHelper() != null) {
                        getTipsHelper().showEmpty();
                    }
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else if (newsType == 17 && (cate == 72
                    || cate == 142
                    || cate == 159
                    || cate == 845)) {
                // Unlike the news branch, a null announcement parse is not retried and goes
                // straight to the empty state.
                List<NewsData> announcementList = NewsParser.parseNewsList(jsonString);
                if (announcementList != null && announcementList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    if (getTipsHelper() != null) {
                        getTipsHelper().hideLoading();
                    }
                    dataCount = announcementList.size();
                    if (announcementList.size() >= 10) {
                        List<NewsData> tempList = announcementList.subList(0, 10);
                        newsAdapter.setDataList(tempList);
                    } else {
                        newsAdapter.setDataList(announcementList);
                    }
                } else {
                    if (getTipsHelper() != null) {
                        getTipsHelper().showEmpty();
                    }
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            emptyView.setVisibility(View.VISIBLE);
        }

    }
}
