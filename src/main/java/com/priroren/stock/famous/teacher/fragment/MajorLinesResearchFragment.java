/*
 * Shows a refreshable, pageable list of research items for one list type and caches the latest
 * response so the screen can fill before the network answers. Each refresh, resume, first show or
 * load-more queues request 834 through the base class, with the list type picking the category
 * parameters. The reply comes back in updateViewData, which keeps only replies tagged with this
 * instance's tag plus list type. It then stores the paging timestamps, loads the banner image and
 * replaces or extends the shared item list, depending on isRefresh. Row taps open a web page, and
 * taps on a row's stock open a stock or futures screen.
 */
package com.priroren.stock.famous.teacher.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MajorLinesResearchData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.famous.adapter.MajorLinesResearchAdapter;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.settings.TjzCache;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 重磅研究
 */
public class MajorLinesResearchFragment extends BaseLazyLoadFragment implements OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * Combined with listType, this labels outgoing requests and filters incoming replies, so two
     * instances with different list types ignore each other's data.
     */
    protected final String tag = getClass().getSimpleName();
    private View rootView;
    private RecyclerView recyclerView;
    private int listType;
    private MajorLinesResearchAdapter newsAdapter;
    /**
     * This is the same list object handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private int pageSize = 20;
    private SmartRefreshLayout refreshLayout;
    private ImageView bannerView;
    private List<MajorLinesResearchData.DataBean.NewsListBean> newsList;
    /**
     * When true, the next successful reply replaces the list. onLoadMore sets it to false so one
     * reply is appended, and it is set back to true after that append or after an error.
     */
    private boolean isRefresh = true;

    private long beginTimestamp;
    /**
     * A value of 0 asks for the newest page. After each reply it holds the reply's endTimestamp,
     * which load-more sends back to continue from there.
     */
    private long endTimestamp;


    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            MultiItemEntity multiItemEntity = (MultiItemEntity) newsAdapter.getItem(i);
            if (null == multiItemEntity) {
                return;
            }
            // Only entries of item type 1000 are treated as NewsListBean and open their H5 URL.
            // Taps on any other type do nothing.
            if (multiItemEntity.getItemType() == 1000) {
                MajorLinesResearchData.DataBean.NewsListBean info = (MajorLinesResearchData.DataBean.NewsListBean) multiItemEntity;
                ScreenRouter.openWebUrl(info.getH5Url());
            }
        }
    };
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        handleChildClick(adapter, view, position);
    };

    // 请求资讯列表
    private void sendNewsRequest() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // The id 834 is also what updateViewData checks and what onFirstVisible uses when it
        // replays the cache.
        activityRequestContext.setRequestID(834);
        List<KeyValueData> data = new ArrayList<>();
        // With listType 1 this sends firstCategoryId 8 plus secondCategoryId 55 below. Any other
        // listType, including the default 0, sends 4 with no second category.
        data.add(new KeyValueData("firstCategoryId", 1 == listType ? 8 : 4));
        data.add(new KeyValueData("isShowQuotation", 1));
        data.add(new KeyValueData("count", pageSize));
        data.add(new KeyValueData("beginTimestamp", 0));
        // Sends 0 after a refresh, a resume or the first show, and the previous reply's end on
        // load-more.
        data.add(new KeyValueData("endTimestamp", endTimestamp));
        if (1 == listType) {
            data.add(new KeyValueData("secondCategoryId", 55));
        }
        activityRequestContext.setKeyValueDatas(data);
        activityRequestContext.setTag(tag + listType);
        // The request is queued through the base fragment. Its result reaches updateViewData, or
        // responseErrorCallBack on failure.
        addRequestToRequestCache(activityRequestContext);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Both pull-to-refresh and load-more report to this fragment through onRefresh and
        // onLoadMore.
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        newsAdapter = new MajorLinesResearchAdapter(items);
        recyclerView.setAdapter(newsAdapter);

        newsAdapter.setOnItemClickListener(itemClickListener);
        newsAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    // 监听子控件点击，打开股票或期货详情
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity multiItemEntity = newsAdapter.getItem(position);
        MajorLinesResearchData.DataBean.NewsListBean.StockListBean stockListBean = null;
        int viewId = view.getId();
        // A tev_major_item click is expected on a row that is itself a stock entry; a click on a
        // news row's stock (stockView1, which the adapter registers) opens its first listed stock.
        if (R.id.tev_major_item == viewId) {
            if (multiItemEntity != null) {
                stockListBean = (MajorLinesResearchData.DataBean.NewsListBean.StockListBean) multiItemEntity;
            }
        } else if (R.id.stockView1 == viewId) {
            if (multiItemEntity != null) {
                MajorLinesResearchData.DataBean.NewsListBean newsListBean = (MajorLinesResearchData.DataBean.NewsListBean) multiItemEntity;
                stockListBean = (MajorLinesResearchData.DataBean.NewsListBean.StockListBean) newsListBean.getStockList().get(0);
            }
        }
        // Type 1 goes to the stock screen, with the numeric market turned into a market code id.
        // Type 2 goes to futures by contract code and name. Any other type, or no resolved entry,
        // does nothing.
        if (null != stockListBean) {
            if (1 == stockListBean.getProductType()) {
                ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stockListBean.getMarket())),
                        String.valueOf(stockListBean.getInnerCode()), stockListBean.getStockCode(),
                        stockListBean.getStockName(), String.valueOf(stockListBean.getMarket()));
            } else if (2 == stockListBean.getProductType()) {
                ScreenRouter.openFuturesByName(stockListBean.getContractCode(), stockListBean.getContractName());
            }
        }

    }

    public static MajorLinesResearchFragment newInstance() {
        // The bundle is empty, so onCreate finds no "ListType" and listType stays 0, which selects
        // category 4 in sendNewsRequest.
        Bundle args = new Bundle();
        MajorLinesResearchFragment fragment = new MajorLinesResearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载更多，结果追加到列表
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // endTimestamp is left as the last reply set it, so this requests the page after the items
        // already shown.
        isRefresh = false;
        requestData();
    }

    /**
     * 视图更新
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        rootView = view;
        // The views must be found first, because initRecyclerView configures refreshLayout and
        // recyclerView.
        initView();
        initRecyclerView();
    }

    /**
     * 数据请求
     */
    @Override
    public void requestData() {
        sendNewsRequest();
    }

    /**
     * 切换网络请求回调
     *
     * @param netWork
     */
    @Override
    public void netChanged(boolean netWork) {
        super.netChanged(netWork);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_major_lines_research;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0.
            listType = bundle.getInt("ListType");
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The cached reply is the last one saved for this listType. It is replayed with this
        // instance's own tag so it passes the filter in updateViewData, and because isRefresh
        // starts true it replaces the list.
        String content = TjzCache.getMajorLinesResearchData(listType);
        if (!CommonUtils.isEmpty(content)) {
            updateViewData(834, content, tag + listType);
        }
        // The live request that follows always starts from the newest page.
        beginTimestamp = 0;
        endTimestamp = 0;
        requestData();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The adapter only exists after initView, so this skips the reload on a resume that comes
        // before the views are built.
        if (newsAdapter != null) {
            isRefresh = true;
            beginTimestamp = 0;
            endTimestamp = 0;
            requestData();
        }
    }

    /**
     * 刷新，从最新开始并清空列表
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isRefresh = true;
        endTimestamp = 0;
        requestData();
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception exception) {
        super.responseErrorCallBack(requestId, exception);
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Resetting here means a failed load-more does not leave the next reply in append mode.
        isRefresh = true;
    }

    /**
     * 返回更新
     *
     * @param requestId
     * @param content
     * @param tag
     */
    @Override
    public void updateViewData(int requestId, String content, String tag) {
        // Replies queued by other instances or list types carry a different tag and are dropped
        // here.
        if (!(this.tag + listType).equals(tag)) {
            return;
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        // Both indicators are finished whichever one started the request, even when the reply is
        // later found empty.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (834 == requestId) {
            MajorLinesResearchData resultData = CommonDataParser.fromJson2(content, MajorLinesResearchData.class);
            // A missing or empty news list leaves the current items and paging timestamps
            // untouched.
            if (resultData == null || resultData.getData() == null || CommonUtils.isListEmpty(resultData.getData().getNewsList())) {
                return;
            }
            newsList = resultData.getData().getNewsList();
            // These paging values are updated before the list is changed, so the next load-more
            // continues from this reply.
            beginTimestamp = resultData.getData().getBeginTimestamp();
            endTimestamp = resultData.getData().getEndTimestamp();
            Glide.with(this)
                    .load(resultData.getData().getBannerUrl())
                    .into(bannerView);
            if (CommonUtils.isListEmpty(newsList)) {
                return;
            }

            // For example, after onLoadMore isRefresh is false, so the new page is appended and
            // the flag flips back to true for the next request.
            if (isRefresh) {
                items.clear();
            } else {
                isRefresh = true;
            }
            items.addAll(newsList);
            newsAdapter.notifyDataSetChanged();
            // Each reply, including an appended page, overwrites the cache. After a load-more, the
            // next first show restores only that last page.
            TjzCache.saveMajorLinesResearchData(content, listType);
        }
    }

    private void initView() {
        StatusBarUtil.setStatusBar(baseActivity);
        refreshLayout = rootView.findViewById(R.id.SmartRefreshLayout);
        recyclerView = rootView.findViewById(R.id.rev_major_items2);
        // The banner is looked up in the host activity's layout, not in this fragment's root view.
        bannerView = baseActivity.findViewById(R.id.iv_major_head);
        setTipView(refreshLayout);
        // The tip view is attached to refreshLayout first. The loading state is cleared in
        // updateViewData or responseErrorCallBack.
        getTipsHelper().showLoading(true, true);
    }
}
