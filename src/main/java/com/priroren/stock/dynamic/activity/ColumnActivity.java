/*
 * Shows the news list of one column, chosen by the id that start puts into the launch intent.
 * onCreate binds the views, then initView reads the id and wires the adapter with a banner header,
 * initData sends the first request, and initListener hooks up pull-to-refresh, load-more and
 * clicks. Every request goes through initData. Its observer stores the begin and end timestamps
 * from the response for the next request. It then passes the list to R0 when refreshing or to i
 * when loading more, as isRefresh decides. Tapping an item opens its H5 page, and tapping a
 * related stock or futures entry routes to its quote screen.
 */
package com.priroren.stock.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.dynamic.bean.ColumnBean;
import com.priroren.stock.dynamic.adapter.ColumnNewsAdapter;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述 栏目要闻的界面
 */
public class ColumnActivity extends SystemBasicSubActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.iv_back_column)       ImageView ivBackColumn;
    @BindView(R.id.rl_title_column)       LinearLayout rlTitleColumn;
    @BindView(R.id.nov_tips)
    NetworkOutageView novTips;
    @BindView(R.id.v_no_network) View  vNoNetwork;
    private ColumnNewsAdapter newsAdapter;

    private int page = 1;
    /**
     * Set by loadLatest and loadMore and read in onSuccess: true hands the response list to R0,
     * false passes it to i and can mark the footer as having no more data.
     */
    private boolean isRefresh = true;
    private List<ColumnBean.DataBean.NewsListBean> newsList = new ArrayList<>();
    private int columnId;
    /**
     * Both timestamps come from the last successful response and are sent with the next request; a
     * pull refresh resets both to zero first.
     */
    private long beginTimestamp;
    private long endTimestamp;
    /**
     * Image inside the list header, loaded with the banner URL in onSuccess.
     */
    ImageView bannerImage;

    /**
     * The extra key must match the one initView reads; a missing extra leaves columnId at 0.
     */
    public static void start(Context context, int columnId) {
        Intent intent = new Intent(context, ColumnActivity.class);
        intent.putExtra("KEY_COLUMN_ID", columnId);
        context.startActivity(intent);
    }

    private void initView() {
        if (getIntent() != null) {
            columnId = getIntent().getIntExtra("KEY_COLUMN_ID", 0);
        }
        newsAdapter = new ColumnNewsAdapter(newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newsAdapter);
        // The header is inflated without a parent and handed to the adapter through l; bannerImage
        // keeps a reference into it so onSuccess can load the banner later.
        View removeView = LayoutInflater.from(this).inflate(R.layout.view_colum_news_head, null);
        bannerImage = removeView.findViewById(R.id.iv_news_banner);
        newsAdapter.l(removeView);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
    }

    private void initListener() {
        ivBackColumn.setOnClickListener(this::onBackClicked);
        refreshLayout.setOnRefreshListener(this::loadLatest);
        refreshLayout.setOnLoadMoreListener(this::loadMore);
        // A View keeps a single click listener, so this replaces the one set three lines above;
        // both handlers only call finish.
        ivBackColumn.setOnClickListener(this::onCloseClicked);
        newsAdapter.setOnItemClickListener(this::onNewsItemClick);
        newsAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Pull-to-refresh starts over: clearing both timestamps and setting isRefresh makes onSuccess
     * hand the result to R0.
     */
    private void loadLatest(RefreshLayout ignoredP1) {
        isRefresh = true;
        page = 1;
        beginTimestamp = 0;
        endTimestamp = 0;
        initData();
    }

    /**
     * Load-more clears only beginTimestamp and keeps endTimestamp from the last response, so the
     * request carries that end time; isRefresh false makes onSuccess pass the result to i.
     */
    private void loadMore(RefreshLayout ignoredP1) {
        isRefresh = false;
        page++;
        beginTimestamp = 0;
        initData();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Opens the tapped item's H5 URL in WebActivity with a fixed title; position i indexes the
     * list returned by G.
     */
    private void onNewsItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View ignoredP1,
                                 int i) {
        ColumnBean.DataBean.NewsListBean item =
                newsAdapter.G().get(i);
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setUrl(item.getH5Url());
        requestContext.setTitle("要闻详情");
        requestContext.setType(0);
        moveNextActivity(com.priroren.stock.activity.pager.WebActivity.class, requestContext);
    }

    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        onStockButtonClick(adapter, view, position);
    };

    /**
     * Dispatches taps on the two related-instrument slots: the first three ids read entry 0 of the
     * item's stock list, the next three read entry 1. A null entry is ignored, product type 1
     * opens a stock quote, type 2 opens a futures contract by code and name, and any other type
     * does nothing.
     */
    private void onStockButtonClick(
            BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i
    ) {
        ColumnBean.DataBean.NewsListBean item =
                newsAdapter.G().get(i);
        switch (view.getId()) {
            case R.id.tv_stock_one:
            case R.id.tv_stock_rate_one:
            case R.id.iv_stock_one:
                //关联股票一
                ColumnBean.DataBean.NewsListBean.StockListBean stockListBean = item.getStockList().get(0);
                if (stockListBean == null) {
                    return;
                }
                if (1 == stockListBean.getProductType()) {
                    //股票
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stockListBean.getMarket())), String.valueOf(stockListBean.getInnerCode()), stockListBean.getStockCode(), stockListBean.getStockName(), String.valueOf(stockListBean.getMarket()));
                } else if (2 == stockListBean.getProductType()) {
                    //期货
                    ScreenRouter.openFuturesByName(stockListBean.getContractCode(), stockListBean.getContractName());
                }
                break;
            case R.id.tv_stock_two:
            case R.id.tv_stock_rate_two:
            case R.id.iv_stock_two:
                //关联股票二
                ColumnBean.DataBean.NewsListBean.StockListBean stockListBean1 = item.getStockList().get(1);
                if (stockListBean1 == null) {
                    return;
                }
                if (1 == stockListBean1.getProductType()) {
                    //股票
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stockListBean1.getMarket())), String.valueOf(stockListBean1.getInnerCode()), stockListBean1.getStockCode(), stockListBean1.getStockName(), String.valueOf(stockListBean1.getMarket()));
                } else if (2 == stockListBean1.getProductType()) {
                    //期货
                    ScreenRouter.openFuturesByName(stockListBean1.getContractCode(), stockListBean1.getContractName());
                }
                break;
        }
    }


    /**
     * Builds a fresh observer per request; both callbacks stop the refresh and the load-more
     * indicators alike, so one path serves both gestures.
     */
    private void initData() {
        ApiObserver<ColumnBean> observer = new ApiObserver<ColumnBean>() {

            @Override
            public void onSuccess(ColumnBean result) {
                try {
                    // refreshLayout becomes null once the view binding's unbind runs, so this
                    // check keeps a late response from touching it.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                    if (getTipsHelper() != null) {
                        getTipsHelper().hideLoading();
                    }

                    // The indicators are already stopped before this return, so an empty response
                    // still ends the spinner.
                    if (result == null || result.getData() == null) {
                        return;
                    }
                    // Stored for the next initData call; for example a load-more then sends 0 as
                    // begin and this endTimestamp as end.
                    beginTimestamp = result.getData().getBeginTimestamp();
                    endTimestamp = result.getData().getEndTimestamp();
                    List<ColumnBean.DataBean.NewsListBean> list = result.getData().getNewsList();
                    String bannerUrl = result.getData().getBannerUrl();
                    // Glide failures are caught here so a bad banner does not skip the list update
                    // below.
                    if (bannerUrl != null) {
                        try {
                            Glide.with(ColumnActivity.this).load(bannerUrl).into(bannerImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (list == null) {
                        return;
                    }
                    if (isRefresh) {
                        newsAdapter.R0(list);
                    } else {
                        // An empty page on load-more tells the footer there is no more data; on
                        // refresh an empty list still goes to R0.
                        if (list.size() <= 0) {
                            refreshLayout.setNoMoreData(true);
                        }
                        newsAdapter.i(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

                // Errors leave the list and timestamps as they were; the loading tip is hidden
                // only while refreshLayout is still bound.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (getTipsHelper() != null) {
                        getTipsHelper().hideLoading();
                    }

                }
            }
        };
        // Sends columnId with the stored timestamps and the fixed arguments 1 and 20, composing
        // with applySchedulers before subscribing.
        ServiceFactory.getQuoteService().getDlpNewsList(1, beginTimestamp, endTimestamp, 20, columnId).compose(RxSchedulers.applySchedulers()).subscribe(observer);
        addDispose(observer);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_colum);

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean enable) {

      if (novTips!=null){
          novTips.updateNetworkState(enable);

      }
        // Reloads with whatever isRefresh and timestamps are current, so a network change right
        // after a load-more repeats a load-more style request.
        initData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class already holds the value while its own
        // creation runs.
        super.findViews = false;

        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound recyclerView and refreshLayout.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarPaddingAndHeightInsertView(findViewById(R.id.rl_all));
        setTipView(findViewById(R.id.all_main));
        getTipsHelper().showLoadingTips(true, true);
        // initView must run before initData because it reads columnId and creates newsAdapter,
        // which onSuccess uses; initListener also needs newsAdapter.
        initView();
        initData();


        initListener();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.applyStatusBarStyle(this);
    }
}
