/*
 * Shows a hot-concept news page: a banner image above a paged news list in a refreshable
 * RecyclerView. onCreate builds the views and sends request 834; updateViewData parses the reply,
 * loads the banner and replaces or extends dataList, which is the same list the adapter displays.
 * Pull-to-refresh and network recovery reset endTimestamp to 0 to fetch the first page, while
 * load-more keeps the endTimestamp from the last reply to continue from there. Tapping a row opens
 * its H5 page, and tapping its related-stock area opens the first listed stock or futures
 * contract.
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
import com.priroren.stock.data.entity.DiscoveryHotConceptData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.famous.adapter.DiscoveryHotConceptAdapter;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门概念页面
 */
public class DiscoveryHotConceptActivity extends SystemBasicSubActivity implements OnRefreshListener, OnLoadMoreListener {

    private View statusBarView;//状态栏占位空间
    private NetworkOutageView networkOutageView;
    private ImageView bannerImageView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private DiscoveryHotConceptAdapter adapter;
    private ImageView backButton;
    private TextView titleTextView;
    private TextView rightTextView;
    private View emptyView;
    /**
     * Holds only the items of the most recent non-empty reply; the accumulated rows live in
     * dataList.
     */
    private List<DiscoveryHotConceptData.DataBean.NewsListBean> newsList;
    /**
     * This exact instance is handed to the adapter, so it must be changed in place (clear/addAll)
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    private int pageSize = 20; // 每页数量 默认20
    private long beginTimestamp;// 分页开始时间
    /**
     * Zero asks for the first page; otherwise it carries the end time from the previous reply so
     * the next request continues after it.
     */
    private long endTimestamp; // 分页结束时间
    /**
     * True makes the next reply replace the list; false makes one reply append, after which it is
     * set back to true.
     */
    private boolean isRefresh = true;// 加载完成后是否刷新列表数据

    /**
     * 启动此页面
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DiscoveryHotConceptActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.famous_teacher_discovery_hot_concept);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // creation steps; views are looked up here in initView instead.
        findViews = false;
        super.onCreate(savedInstanceState);
        // Must run before the request, because handling the reply uses adapter and
        // bannerImageView.
        initView();
        requestNewsList();// 请求新闻列表
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean status_) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(status_);
        }
        //网络正常时，刷新数据
        if (status_) {
            // A null adapter means initView has not run yet, so nothing is requested.
            if (adapter != null) {
                isRefresh = true;
                endTimestamp = 0;
                requestNewsList();// 请求新闻列表
            }
        }
    }

    @Override
    protected void updateViewData(int requestId, String result) {
        super.updateViewData(requestId, result);
        // Loading tip and both refresh states are ended on every reply, before any early return,
        // so the spinners stop even when the reply is unusable.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        // 834 is the id set in requestNewsList.
        if (834 == requestId) {
            DiscoveryHotConceptData responseData = CommonDataParser.parse(result, DiscoveryHotConceptData.class);
            // An unparsable reply or an empty news list returns here, leaving dataList, the
            // timestamps and isRefresh as they were.
            if (responseData == null || responseData.getData() == null || CommonUtils.isListEmpty(responseData.getData().getNewsList()))
                return;
            //数据显示
            newsList = responseData.getData().getNewsList();
            this.beginTimestamp = responseData.getData().getBeginTimestamp();
            // The next load-more sends this value back as endTimestamp.
            this.endTimestamp = responseData.getData().getEndTimestamp();
            // bannerImageView points at the header view inflated in initView, not the page
            // layout's image.
            Glide.with(this).load(responseData.getData().getBannerUrl()).into(bannerImageView);

            if (!CommonUtils.isListEmpty(newsList)) {
                // Example: a refresh clears and adds 20 rows; a load-more keeps those 20 and adds
                // the next 20 for 40, then isRefresh returns to true so later replies replace
                // again.
                if (isRefresh) {
                    dataList.clear();
                } else {
                    isRefresh = true;
                }
                dataList.addAll(newsList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestErrorCallBack(int requestId, Exception exception) {
        super.onRequestErrorCallBack(requestId, exception);
        // For this request only the loading tip is hidden here; the refresh layout is finished
        // only in updateViewData.
        if (834 == requestId) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
        }
    }

    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);
        networkOutageView = findViewById(R.id.network_outage_view);
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        backButton = findViewById(R.id.imgbtn_back);
        titleTextView = findViewById(R.id.tv_title_1);
        bannerImageView = findViewById(R.id.iv_banner);
        rightTextView = findViewById(R.id.tv_left_title);
        rightTextView.setVisibility(View.GONE);
        smartRefreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        // Inflated without a parent; its image view replaces the earlier bannerImageView lookup,
        // so banner loads go to this header.
        emptyView = LayoutInflater.from(this).inflate(R.layout.famous_teacher_discovery_hot_concept_head_banner, null);
        bannerImageView = emptyView.findViewById(R.id.iv_banner);


        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DiscoveryHotConceptAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.l(emptyView);

        // The tip view wraps the refresh layout; the loading shown next is hidden once the first
        // reply or error arrives.
        setTipView(smartRefreshLayout);
        getTipsHelper().showLoading(true, true);

        // 返回按钮点击
        backButton.setOnClickListener(
                v -> {
                    onBackClick(v);
                }
        );
    }

    /**
     * 返回点击
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // endTimestamp is left as the last reply set it, so the server returns the following page,
        // which is appended.
        isRefresh = false;
        requestNewsList();// 请求新闻列表
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Zero requests the first page again, and isRefresh makes the reply replace the list.
        endTimestamp = 0;
        requestNewsList();// 请求新闻列表
    }

    /**
     * 列表项点击
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View v, int position) {

            // Reads from the activity's adapter field; a null item ends the handler.
            MultiItemEntity object = (MultiItemEntity) DiscoveryHotConceptActivity.this.adapter.getItem(position);
            if (object == null) return;
            switch (object.getItemType()) {
                // 新闻
                case 1000:
                    DiscoveryHotConceptData.DataBean.NewsListBean newsListBean = (DiscoveryHotConceptData.DataBean.NewsListBean) object;
                    ScreenRouter.openWebUrl(newsListBean.getH5Url());
                    break;

            }
        }
    };


    /**
     * 列表项（按钮）点击
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any failure, such as an empty stock list at get(0) or a row that is not a news item, is
        // printed and the tap does nothing.
        try {
            MultiItemEntity object = (MultiItemEntity) DiscoveryHotConceptActivity.this.adapter.getItem(position);
            switch (view.getId()) {
                // 相关股票 点击
                case R.id.ll_related_stock:
                    // Only the first related stock of the row is opened.
                    DiscoveryHotConceptData.DataBean.NewsListBean.StockListBean stockListBean = ((DiscoveryHotConceptData.DataBean.NewsListBean) object).getStockList().get(0);
                    if (stockListBean == null) return;
                    // Product type 1 opens a stock page using the market converted to a market
                    // code id; type 2 opens futures by contract; other types do nothing.
                    if (1 == stockListBean.getProductType()) {
                        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stockListBean.getMarket())),
                                String.valueOf(stockListBean.getInnerCode()), stockListBean.getStockCode(), stockListBean.getStockName(), String.valueOf(stockListBean.getMarket()));
                    } else if (2 == stockListBean.getProductType()) {
                        //期货
                        ScreenRouter.openFuturesByName(stockListBean.getContractCode(), stockListBean.getContractName());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to onItemChildClick so its try/catch covers every child tap.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        onItemChildClick(adapter, view, position);
    };


    /**
     * 请求新闻列表
     */
    private void requestNewsList() {
        // Builds the request descriptor; the reply to id 834 is handled in updateViewData and
        // failures in onRequestErrorCallBack.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(834);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("firstCategoryId", "70"));//所属类目
        list.add(new KeyValueData("isShowQuotation", 1));
        // pageSize fixes how many items one page asks for, 20 by default.
        list.add(new KeyValueData("count", pageSize));// 每页数量
        list.add(new KeyValueData("beginTimestamp", 0));// 分页开始时间
        // 0 on the first load and after a refresh, the previous reply's end time on load-more.
        list.add(new KeyValueData("endTimestamp", endTimestamp));// 分页结束时间
        activityRequestContext.setKeyValueDatas(list);
        // Queues the descriptor through the base class.
        addRequestToRequestCache(activityRequestContext);
    }


}
