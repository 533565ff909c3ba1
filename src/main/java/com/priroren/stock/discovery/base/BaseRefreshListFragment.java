/*
 * Turns a SmartRefreshLayout into a paged list. Pulling down calls onRefresh, which resets
 * pageIndex to the start page, and pulling up calls onLoadMore, which advances it; both then call
 * requestPage. requestPage subscribes to the subclass's fetchPage. For a reply to the
 * still-current page, it hides the empty view, stops the spinner and passes the data to
 * handleData, which fills the adapter and lets updateLoadMoreState decide whether more pages
 * exist. No request is made before onLazyLoad; after it, each onResume refreshes unless
 * shouldRefreshOnResume returns false.
 */
package com.priroren.stock.discovery.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.tool.NetworkUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import java.util.List;

/**
 * 统一“下拉刷新 + 上拉加载 + 空态重试 + RecyclerView”容器。
 * 子类只需提供 adapter 与具体请求，不再重复书写刷新逻辑。
 */
public abstract class BaseRefreshListFragment<T extends BaseQuickAdapter, M>
        extends BaseFragment
        implements OnRefreshLoadMoreListener {

    protected T adapter;
    /**
     * Page of the latest request. Callbacks compare against it to drop late replies, and it
     * decides both replace or append in handleData and which spinner finishLoading stops. It is
     * assigned while this class initializes, before subclass fields are set, so a getStartPage
     * override must not read those fields.
     */
    protected int pageIndex = getStartPage();
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected View emptyView;
    private TextView emptyText;
    /**
     * Set in onLazyLoad and never cleared, so onResume makes no request before the first lazy
     * load.
     */
    private boolean lazyLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.mStatusLayout);
        emptyText = view.findViewById(R.id.mStatusText);
        View retryView = view.findViewById(R.id.mStatusButton);
        // Retry goes through autoRefresh, which leads back to onRefresh and a request for the
        // start page.
        retryView.setOnClickListener(this::onRetryClick);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(isRefreshEnabled());
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        adapter.q(recyclerView);
        adapter.J0(createEmptyView());
        adapter.p0(false);

        setTipView(recyclerView);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }
    }

    @Override
    public void onLazyLoad() {
        lazyLoaded = true;
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lazyLoaded && shouldRefreshOnResume()) {
            onRefresh(refreshLayout);
        }
    }

    /**
     * 子类需创建具体的列表适配器。
     * @return 列表适配器。
     */
    @NonNull
    protected abstract T createAdapter();

    /**
     * 请求具体页面的数据。
     * @param pageIndex 待请求的页码。
     */
    @NonNull
    protected abstract Observable<M> fetchPage(int pageIndex);

    /** @return 页启始索引，默认 0。 */
    protected int getStartPage() {
        return 0;
    }

    /** @return 单页数量，默认 20。 */
    protected int getPageSize() {
        return 20;
    }

    /** @return 是否允许下拉刷新。 */
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * LinearLayoutManager 方向默认垂直，子类若需要横滑可在此重写。
     * @return RecyclerView.LayoutManager。
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /** @return 列表空状态视图，默认使用自定义布局。 */
    protected View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_bottom_view, null);
    }

    /** @return 是否在 onResume 时自动触发刷新，默认 true。 */
    protected boolean shouldRefreshOnResume() {
        return true;
    }

    /** 按市场代码跳转到对应页面。 */
    protected void trackEvent(String stockName, String stockCode, String location, String marketCode) {
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(marketCode), stockName, stockCode, location, marketCode);
    }

    /**
     * Reads two shapes: a ListResponse, or a BaseRequest whose getData() is a List. Any other
     * data, including a null or non-list getData(), leaves the adapter and the no-more-data flag
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    protected void handleData(M data) {
        if (data instanceof ListResponse) {
            ListResponse response = (ListResponse) data;
            // The start page replaces the list; any later page is appended.
            if (pageIndex == getStartPage()) {
                adapter.R0(response.getList());
            } else {
                adapter.i(response.getList());
            }
            updateLoadMoreState(response.getList());
        } else if (data instanceof BaseRequest) {
            BaseRequest request = (BaseRequest) data;
            if (request.getData() instanceof List) {
                List<?> list = (List<?>) request.getData();
                if (pageIndex == getStartPage()) {
                    adapter.R0((List) list);
                } else {
                    adapter.i((List) list);
                }
                updateLoadMoreState(list);
            }
        }
    }

    protected void requestPage(int pageIndex) {
        ApiObserver<M> observer = new ApiObserver<M>() {
            @Override
            public void onSuccess(M response) {
                // The parameter captured here is compared with the live field, and a mismatch
                // means a newer request has started. Example: page 2 is loading, a pull-to-refresh
                // sets the field to 0, and the late page-2 reply is dropped.
                if (pageIndex != BaseRefreshListFragment.this.pageIndex) {
                    return;
                }
                // The field still equals this page here, so finishLoading and handleData both
                // treat a start-page reply as a refresh and any other reply as load-more.
                showEmptyState(false);
                finishLoading();
                handleData(response);
                adapter.p0(true);
            }

            @Override
            public void onError(ApiException exception) {
                if (pageIndex != BaseRefreshListFragment.this.pageIndex) {
                    return;
                }
                // On a load-more error pageIndex steps back, so the next load-more asks for the
                // page that failed again.
                if (pageIndex == getStartPage()) {
                    // Only a failed start page shows the empty view; a failed load-more keeps the
                    // rows already shown.
                    showEmptyState(true);
                }
                // finishLoading must run before the decrement below. With start page 0 and page 1
                // failing, decrementing first would leave 0, and the refresh header would be
                // stopped instead of the load-more footer.
                finishLoading();
                if (pageIndex != getStartPage()) {
                    BaseRefreshListFragment.this.pageIndex--;
                }
            }
        };
        fetchPage(pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        mDisposables.add(observer);
    }

    protected void finishLoading() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (pageIndex == getStartPage()) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    protected void updateLoadMoreState(@Nullable List<?> list) {
        // With the default page size of 20, a reply of 12 rows ends paging, exactly 20 keeps
        // load-more open, and null counts as empty. A last page of exactly 20 rows therefore takes
        // one more, shorter reply before paging ends.
        if (list == null || list.size() < getPageSize()) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    protected void showEmptyState(boolean show) {
        if (show) {
            // The text reflects connectivity at the moment this runs.
            if (NetworkUtils.isNetworkAvailable()) {
                emptyText.setText("暂无数据");
            } else {
                emptyText.setText("网络不给力哦");
            }
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = getStartPage();
        requestPage(pageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so the reply is appended; onError steps it back if the
        // page fails.
        pageIndex++;
        requestPage(pageIndex);
    }

    @Override
    public void requestData() {
        onRefresh(refreshLayout);
    }

    @Override
    public void updateViewData(int type, String location, String extra) {
    }

    private void onRetryClick(View view) {
        refreshLayout.autoRefresh();
    }
}
