/*
 * Shows a stock's US filings or news as a list, fetched with request id 711 and drawn by the inner
 * NewsAdapter. Every load goes through loadData, which sends innerCode, the type filter, a
 * one-based page number and the page size. Loads start from view creation, refresh, load-more, a
 * filter change or updateViewContent. updateViewData parses each reply into newsData, then
 * replaces the rows on page 0 or appends them on later pages. The newsType passed to newInstance
 * picks the mode: 1 gives pull-to-refresh and paging, and any other value shows one page with a
 * footer button leading to the full news screen.
 */
package com.priroren.stock.activity.stockdetail;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.USNewsHomeActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USNewsData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadListFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.popu.PopupBuilder;
import com.priroren.stock.util.popu.PopupSelectListener;
import com.priroren.stock.util.popu.PopupAnimationUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

/**
 * （详情）公告
 */

public class StockDetailBottomOfUSNewsFragment extends BaseLazyLoadListFragment implements PopupSelectListener {
    /**
     * Footer row, added only in the non-paging mode; its button opens USNewsHomeActivity for the
     * current innerCode.
     */
    private View footerView;

    LayoutInflater inflater;

    private LinearLayout moreButtonLayout;

    /**
     * Read from the "newsType" argument and stays 0 without arguments; 1 enables paging in
     * onViewCreated, and every other value selects the single-page layout.
     */
    private int newsType;
    /**
     * Holds the rows; this field shadows the base class's adapter field, which stores the
     * LRecyclerViewAdapter wrapper instead.
     */
    private NewsAdapter adapter;
    private LinearLayout descUrlLayout;
    /**
     * Replaced by every 711 reply, including an empty one or a failed parse (null), so the
     * description-link click always uses the latest reply.
     */
    private USNewsData newsData;
    private String innerCode;
    private String stockMarket;
    /**
     * Built on the first tap of annLayout and reused after that, so its selected position carries
     * over between openings.
     */
    private AnyLayer filterPopup;

    private LinearLayout annLayout;
    private TextView annNameText;
    private ImageView annArrowImage;

    private int newsTypeFilter = 0; // 新闻类型：		0：全部新闻；1：财报；2：股东声明；3：新闻资讯；
    /**
     * Zero-based page, sent as "page" plus one (the server counts from 1); 0 means the first
     * page, which replaces the list instead of appending to it.
     */
    private int pageIndex = 0;
    /**
     * Sent as "size" on every request, so each page asks for up to 20 rows.
     */
    private int pageSize = 20;

    /**
     * Hidden when newsType is 1 and shown in every other mode.
     */
    private View bottomView;

    /**
     * The arguments bundle survives fragment re-creation; onCreate reads the values back under the
     * same three keys.
     */
    public static StockDetailBottomOfUSNewsFragment newInstance(int newsType, String innerCode, String stockMarket) {
        StockDetailBottomOfUSNewsFragment newFragment = new StockDetailBottomOfUSNewsFragment();

        Bundle fragArgs = new Bundle();
        fragArgs.putInt("newsType", newsType);
        fragArgs.putString("EXTRA_INNER_CODE", innerCode);
        fragArgs.putString("EXTRA_STOCK_MARKET", stockMarket);
        newFragment.setArguments(fragArgs);

        return newFragment;
    }

    // region 生命周期

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, newsType keeps 0 (non-paging mode) and innerCode stays null.
        Bundle fragArgs = getArguments();
        if (fragArgs == null) {
            return;
        }
        newsType = fragArgs.getInt("newsType");

        // Inside stock detail, innerCode and stockMarket are not read from the arguments, so they
        // stay null unless updateViewContent supplies them.
        if (!isHasChangeStock()) {
            innerCode = fragArgs.getString("EXTRA_INNER_CODE");
            stockMarket = fragArgs.getString("EXTRA_STOCK_MARKET");
        }
    }

    /**
     * A non-null bundle overwrites innerCode and stockMarket with its values. A null bundle
     * changes nothing and loads nothing.
     */
    @Override
    public void updateViewContent(Bundle savedInstanceState, boolean isInit) {
        super.updateViewContent(savedInstanceState, isInit);

        if (savedInstanceState == null) {
            return;
        }
        innerCode = savedInstanceState.getString("EXTRA_INNER_CODE");
        stockMarket = savedInstanceState.getString("EXTRA_STOCK_MARKET");

        if (isInit) {
            loadData();
        }
    }

    @Override
    protected void initView(View baseView) {
        super.initView(baseView);

        // Inflated without a parent, so the footer gets its layout params only when the wrapper
        // adapter attaches it.
        inflater = LayoutInflater.from(baseActivity);
        footerView = inflater.inflate(R.layout.lrecycler_bottom_item, null);
        moreButtonLayout = footerView.findViewById(R.id.moreBtnLlayout);
        moreButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only innerCode is put into the context before the news home screen opens.
                ActivityRequestContext requestContext = new ActivityRequestContext(-1);
                requestContext.setInnerCode(innerCode);
                baseActivity.moveNextActivity(USNewsHomeActivity.class, requestContext);
            }
        });

        descUrlLayout = (LinearLayout) baseView.findViewById(R.id.H5Ico);
        descUrlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before the first reply arrives or when the reply has no description
                // link.
                if (newsData == null || StringUtils.isEmpty(newsData.getDescUrl())) {
                    return;
                }
                StockNavigator.openDescUrl(newsData.getDescUrl());
            }
        });

        annLayout = (LinearLayout) baseView.findViewById(R.id.btn_ann);
        annNameText = (TextView) baseView.findViewById(R.id.ann_name);
        annArrowImage = (ImageView) baseView.findViewById(R.id.ann_arrow_image);


        annLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four labels sit at positions 0 to 3, and the popup always opens on position
                // 0 the first time.
                if (filterPopup == null) {
                    List<String> list = new ArrayList<>();
                    list.add("全部公告");
                    list.add("财务报告");
                    list.add("股东声明");
                    list.add("新闻公告");
                    filterPopup = PopupAnimationUtils.createPopup(
                            PopupBuilder.newBuilder()
                                    .setAnchorView(annLayout)
                                    .setItems(list)
                                    .setOnSelectListener(StockDetailBottomOfUSNewsFragment.this)
                                    .setSelectedPosition(0)
                                    .setArrowView(annArrowImage)
                                    .setTitleView(annNameText)
                    );
                }
                filterPopup.show();
            }
        });

        bottomView = baseView.findViewById(R.id.bottomView);
    }

    @Override
    public void onTabChanged(int index, String tabText) {
        setNewsType(index);
    }

    /**
     * Indexes 0 to 3 map to the same filter value. Any other index keeps the previous filter but
     * still restarts at page 0 and reloads. Example: index 2 sets newsTypeFilter to 2 and
     * pageIndex to 0, so the request carries type 2, page 1.
     */
    public void setNewsType(int index) {
        // 新闻类型：		0：全部新闻；1：财报；2：股东声明；3：新闻资讯；
        if (index == 0) {
            newsTypeFilter = 0;
        } else if (index == 1) {
            newsTypeFilter = 1;
        } else if (index == 2) {
            newsTypeFilter = 2;
        } else if (index == 3) {
            newsTypeFilter = 3;
        }

        pageIndex = 0;
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setFocusableInTouchMode(false);

        // The inner adapter must be created before loadData, because updateViewData writes rows
        // into it.
        adapter = new NewsAdapter(view.getContext());
        super.adapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(super.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // Only mode 1 pages through results; the other modes use the footer button to reach the
        // full list.
        if (1 == newsType) {
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadMoreEnabled(true);
            bottomView.setVisibility(View.GONE);
        } else {
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            super.adapter.addFooterView(footerView);
            bottomView.setVisibility(View.VISIBLE);
        }

        // Nested scrolling is turned off here, and the list is given a fixed size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        loadData();
    }

    /**
     * 下拉刷新操作
     */
    public void onRefresh() {
        loadData();
    }

    public void loadData() {
        requestNews();
    }

    @Override
    public void responseErrorCallBack(int errorCode, Exception ex) {
        super.responseErrorCallBack(errorCode, ex);

        // Only positive error codes hide the loading tip and end the refresh; zero or negative
        // codes leave those states to the base class.
        if (errorCode > 0) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
            endRefresh();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }

    //endregion

    /**
     * 请求数据
     */
    private void requestNews() {
        // The 711 id lets updateViewData pick out this reply from any other.
        ActivityRequestContext requestContext = new ActivityRequestContext(711);

        List<KeyValueData> keyValueDataList = new ArrayList<>();
        // String.valueOf sends the text "null" when innerCode has not been set yet.
        keyValueDataList.add(new KeyValueData("code", String.valueOf(innerCode)));
        keyValueDataList.add(new KeyValueData("type", newsTypeFilter));
        // Example: pageIndex 0 sends page 1; after two load-more calls, pageIndex 2 sends page 3.
        keyValueDataList.add(new KeyValueData("page", pageIndex + 1));
        keyValueDataList.add(new KeyValueData("size", pageSize));

        requestContext.setKeyValueDatas(keyValueDataList);

        // Queued through the base class; updateViewData handles replies whose controlId is 711.
        addRequestToRequestCache(requestContext);
    }

    //分页查找数据
    @Override
    protected void onRefreshData() {
        // A refresh always goes back to the first page, which replaces the list.
        pageIndex = 0;
        loadData();
    }

    @Override
    protected void onLoadMoreData() {
        // The index is advanced before the request is sent, so updateViewData sees the new page
        // number when it decides whether to append.
        pageIndex = pageIndex + 1;
        loadData();
    }

    @Override
    public void updateViewData(int controlId, String resultData, String message) {
        // Replies with any other controlId are ignored.
        if (controlId == 711) {
            hideLoading();
            newsData = JsonResolver.parse(resultData, USNewsData.class);
            // Covers an empty or unparsable reply. On page 0 it shows the empty tip and leaves the
            // old rows in place; on later pages it ends loading and turns off load-more.
            if (newsData == null || newsData.getData() == null || newsData.getData().size() <= 0) {
                if (pageIndex <= 0) {
                    if (getTipsHelper() != null) {
                        getTipsHelper().showEmpty();
                    }
                } else {
                    endRefreshWithoutLoadMore();
                }
            } else {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                // Later pages append to the rows. Page 0 re-enables load-more and replaces the
                // whole list.
                if (pageIndex > 0) {
                    adapter.addAll(newsData.getData());
                } else {
                    endRefreshWithLoadMore();
                    adapter.setDataList(newsData.getData());
                }
            }
        }
    }

    private class NewsAdapter extends RecyclerListBaseAdapter {

        /**
         * mContext is a field inherited from RecyclerListBaseAdapter and is used for inflating
         * rows.
         */
        NewsAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bulletin_us_home_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
            // Only NumberFormatException is caught here; the year comparison below handles its own
            // parse failures.
            try {
                final USNewsData.DataBean model = (USNewsData.DataBean) mDataList.get(pos);

                NewsViewHolder viewHolder = (NewsViewHolder) holder;
                // The divider mark is hidden above the first row only.
                if (pos == 0) {
                    viewHolder.viewMark.setVisibility(View.GONE);
                } else {
                    viewHolder.viewMark.setVisibility(View.VISIBLE);
                }
                // A year header appears on the first row and on every row whose year differs from
                // the row above. Example: years 2023, 2023, 2022 give headers on rows 0 and 2.
                if (!StringUtils.isEmpty(model.getYear())) {
                    boolean needShow = false;
                    if (pos == 0) {
                        needShow = true;
                    } else if (pos > 0) {
                        USNewsData.DataBean lastModel = (USNewsData.DataBean) mDataList.get(pos - 1);
                        // A non-numeric year on this row or the previous one falls back to a
                        // plain text comparison.
                        try {
                            // Comparing as numbers treats "2023" and "02023" as the same year.
                            needShow = Integer.parseInt(model.getYear()) != Integer.parseInt(lastModel.getYear());
                        } catch (NumberFormatException nfe) {
                            needShow = !model.getYear().equals(lastModel.getYear());
                        }
                    }

                    if (needShow) {
                        viewHolder.dateLayout.setVisibility(View.VISIBLE);
                        viewHolder.dateText.setText(model.getYear());
                    } else {
                        viewHolder.dateLayout.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.dateLayout.setVisibility(View.GONE);
                }
                viewHolder.timeText.setText(model.getUpdateTime());
                // Example: fromName "X" and fromType "Y" show as "X【Y】"; a null part appears as
                // the text "null".
                viewHolder.tagText.setText(model.getFromName() + "【" + model.getFromType() + "】");
                viewHolder.contentText.setText(model.getCompanyName());
                // Each bind sets a new listener, so a recycled row always opens the item it
                // currently shows.
                viewHolder.itemView.setOnClickListener(v -> StockNavigator.openNewsDetail(
                        model.getFilingID(),
                        model.getTitle(),
                        17,
                        model.getUrl(),
                        model.getTitle(),
                        model.getUpdateTime()
                ));

            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        class NewsViewHolder extends RecyclerView.ViewHolder {
            /**
             * Points to the same view as ViewHolder.itemView.
             */
            final View itemView;
            LinearLayout dateLayout;
            TextView dateText;

            View viewMark;
            TextView tagText;
            TextView contentText;
            TextView timeText;

            public NewsViewHolder(View itemView) {
                super(itemView);

                this.itemView = itemView;
                dateLayout = (LinearLayout) itemView.findViewById(R.id.ll_title_date);
                dateText = (TextView) itemView.findViewById(R.id.tv_date);

                viewMark = itemView.findViewById(R.id.tv_vie);
                tagText = (TextView) itemView.findViewById(R.id.tv_tag);
                contentText = (TextView) itemView.findViewById(R.id.tv_content);
                timeText = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }

    /**
     * This layout must contain H5Ico, btn_ann, ann_name, ann_arrow_image and bottomView, because
     * initView looks them up without null checks.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_bottom_of_us_news;
    }

    protected void onRetry(int currViewStateId) {

    }

    /**
     * Row taps are handled by the listeners set in onBindViewHolder instead.
     */
    @Override
    protected void onItemClicked(int position) {

    }
}
