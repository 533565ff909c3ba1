/*
 * Shows a paged news feed under a banner header. Request 841 asks for pageSize items using
 * endTimestamp as the paging cursor. updateViewData either replaces the list or appends to it,
 * depending on isRefreshing. Each non-empty response stores the server's end timestamp for the
 * next load-more and reloads the banner image. Tapping a news row opens its H5 page, and tapping
 * one of two stock views opens the first or second quoted instrument as a stock or futures screen.
 */
package com.priroren.stock.famous.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.DailySelectionData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.famous.adapter.DailySelectionNewsAdapter;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.util.StatusBarUtils;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DailySelectionActivity extends SystemBasicSubActivity implements OnRefreshListener, OnLoadMoreListener {

    private View statusBarView;
    private NetworkOutageView networkOutageView;
    private ImageView backButton;
    private TextView titleView;
    private TextView rightTextView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DailySelectionNewsAdapter adapter;
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Holds only the most recent page returned by the server, not the accumulated list shown on
     * screen.
     */
    private List<DailySelectionData.DataBean.NewsListBean> newsList;
    private long beginTimestamp;
    /**
     * Paging cursor sent with every request. It is 0 on refresh and is replaced by the server's
     * end timestamp after each non-empty response.
     */
    private long endTimestamp;
    private int pageSize = 20;
    /**
     * When true, the next non-empty response replaces items. onLoadMore sets it false for a single
     * response, and updateViewData sets it back to true after appending.
     */
    private boolean isRefreshing = true;
    private ImageView bannerImage;
    private View headerView;

    private void onBackClicked(View view) {
        finish();
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity entity =
                    (MultiItemEntity) DailySelectionActivity.this.adapter.getItem(position);
            if (null == entity) {
                return;
            }
            switch (entity.getItemType()) {
                // Type 1000 rows are news entries; other item types ignore taps.
                case 1000:
                    DailySelectionData.DataBean.NewsListBean newsListBean = (DailySelectionData.DataBean.NewsListBean) entity;

                    ScreenRouter.openWebUrl(newsListBean.getH5Url());
                    break;
            }
        }
    };
    private BaseQuickAdapter.OnItemChildClickListener childClickListener=(adapter1, view, position) -> {
        onChildClicked(adapter1,view,position);
    } ;

    private void onChildClicked(BaseQuickAdapter adapter1, View view1, int position) {
        try {
            // Each stock view opens one entry of the row's stock list: stockView1 uses index 0 and
            // stockView2 uses index 1. A null or shorter list throws, and the catch below only
            // prints the exception.
            MultiItemEntity entity = adapter.getItem(position);
            int id = view1.getId();
            if (R.id.stockView1 == id) {
                DailySelectionData.DataBean.NewsListBean.StockListBean stockListBean =
                        null;
                if (null != entity) {
                    stockListBean = ((DailySelectionData.DataBean.NewsListBean) entity)
                            .getStockList().get(0);
                }
                if (null != stockListBean) {
                    // productType 1 opens a stock screen, with the market passed both as a code id
                    // and as text. Type 2 opens a futures screen by contract, and any other value
                    // does nothing.
                    if (1 == stockListBean.getProductType()) {
                        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stockListBean.getMarket())),
                                String.valueOf(stockListBean.getInnerCode()),
                                stockListBean.getStockCode(),
                                stockListBean.getStockName(),
                                String.valueOf(stockListBean.getMarket()));
                    } else if (2 == stockListBean.getProductType()) {
                        ScreenRouter.openFuturesByName(stockListBean.getContractCode(),
                                stockListBean.getContractName());
                    }
                }
            } else if (R.id.stockView2 == id) {
                DailySelectionData.DataBean.NewsListBean.StockListBean stockListBean =
                        null;
                if (null != entity) {
                    stockListBean = ((DailySelectionData.DataBean.NewsListBean) entity)
                            .getStockList().get(1);
                }
                if (null != stockListBean) {
                    if (1 == stockListBean.getProductType()) {
                        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stockListBean.getMarket())),
                                String.valueOf(stockListBean.getInnerCode()),
                                stockListBean.getStockCode(),
                                stockListBean.getStockName(),
                                String.valueOf(stockListBean.getMarket()));
                    } else if (2 == stockListBean.getProductType()) {
                        ScreenRouter.openFuturesByName(stockListBean.getContractCode(), stockListBean.getContractName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取新闻
     */
    private void requestNews() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(841);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        // count is pageSize and beginTimestamp is always sent as 0, so only endTimestamp changes
        // between pages.
        keyValueDatas.add(new KeyValueData("Channelid", 1));
        keyValueDatas.add(new KeyValueData("isShowQuotation", 1));
        keyValueDatas.add(new KeyValueData("count", pageSize));
        keyValueDatas.add(new KeyValueData("beginTimestamp", 0));
        keyValueDatas.add(new KeyValueData("endTimestamp", endTimestamp));
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);

        networkOutageView = (NetworkOutageView) findViewById(R.id.monitor_netWork_view);

        translatedStatusBar();
        StatusBarUtils.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title_name_view);
        rightTextView = (TextView) findViewById(R.id.right_text_view);
        rightTextView.setVisibility(View.GONE);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        //设置头部下拉刷新
        refreshLayout.setOnRefreshListener(this);
        //设置尾部加载更多
        refreshLayout.setOnLoadMoreListener(this);
        // Both directions are enabled: pull-down resets to the newest page and pull-up fetches the
        // next one from the stored cursor.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        // Inflated without a parent; bannerImage is looked up inside this header view, and the
        // banner load in updateViewData targets it.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_daily_selection, null);
        bannerImage = (ImageView) headerView.findViewById(R.id.banner_iv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        adapter = new DailySelectionNewsAdapter(items);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(childClickListener);

        adapter.l(headerView);

        setTipView(refreshLayout);
        //显示加载
        getTipsHelper().showLoading(true, true);

        backButton.setOnClickListener(view -> onBackClicked(view));
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DailySelectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps endTimestamp from the last response, so this request asks for the next page. The
        // false flag makes its response append instead of replace.
        isRefreshing = false;
        requestNews();
    }

    @Override
    public void netChanged(boolean isNetConnect) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isNetConnect);
        }
        //网络恢复时执行的操作
        if (isNetConnect) {
            if (null != adapter) {
                // Reloads after reconnecting, once the adapter exists; with load-more pending this
                // fetches the next page, otherwise the newest page.
                if (isRefreshing) {
                    endTimestamp = 0;
                }
                requestNews();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the base class's onCreate reads the false value.
        findViews = false;
        super.onCreate(savedInstanceState);
        initView();
        requestNews();
    }

    @Override
    public void onRequestErrorCallBack(int tableID, Exception exception) {
        super.onRequestErrorCallBack(tableID, exception);
        switch (tableID) {
            // Only the news request is handled, and the refresh and load-more indicators are left
            // to the base class.
            case 841:
                //刷新结束
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefreshing = true;
        // Resetting the cursor to 0 together with the replace flag makes the response start the
        // list over.
        endTimestamp = 0;
        requestNews();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_daily_selection_layout);
    }

    @Override
    protected void updateViewData(int tableID, String result) {
        super.updateViewData(tableID, result);
        // The indicators stop for every response id before the payload is checked, so an empty
        // page still ends the spinner.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (tableID) {
            case 841:
                DailySelectionData dailySelectionData = CommonDataParser.fromJson2(result,
                        DailySelectionData.class);
                // An empty or unparsable page returns early and leaves items, both timestamps and
                // isRefreshing as they were.
                if (null == dailySelectionData || dailySelectionData.getData() == null || CommonUtils
                        .isListEmpty(dailySelectionData.getData().getNewsList())) {
                    return;
                }
                newsList = dailySelectionData.getData().getNewsList();
                this.beginTimestamp = dailySelectionData.getData().getBeginTimestamp();
                this.endTimestamp = dailySelectionData.getData().getEndTimestamp();

                // The banner is reloaded from every non-empty page, including load-more pages.
                Glide.with(this)
                        .load(dailySelectionData.getData().getBannerUrl())
                        .into(bannerImage);

                if (!CommonUtils.isListEmpty(newsList)) {

                    // Refresh clears the list before adding the page. Load-more keeps it and flips
                    // the flag back, so only one response appends.
                    if (isRefreshing) {
                        items.clear();
                    } else {
                        isRefreshing = true;
                    }

                    items.addAll(newsList);

                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    protected void refreshData() {

    }
}
