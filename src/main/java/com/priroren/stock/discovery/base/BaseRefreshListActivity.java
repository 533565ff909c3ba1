/*
 * Runs a paged list screen with pull-to-refresh and load-more, leaving the adapter, request and
 * title to subclasses. onCreate calls initView after super.onCreate; initView finds the views,
 * configures the refresh layout from the hooks and builds the adapter. onResume and onRefresh
 * reset pageIndex to the start page, while onLoadMore increments it. All three then call loadPage.
 * The observer in loadPage replaces or appends list data, sets the no-more-data state and finishes
 * the refresh or load indicator. On failure it shows the empty or network view for the start page
 * and rolls pageIndex back for a failed load-more.
 */
package com.priroren.stock.discovery.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.NetworkUnAvailableActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 带下拉刷新和上拉加载的列表页通用基类。
 * 子类只需填充 createAdapter、requestPage、getTitleText，以及按需覆写的配置钩子。
 *
 * @param <T> 列表适配器类型，必须是 BaseQuickAdapter
 * @param <M> 列表响应类型，必须是 ListResponse
 */
public abstract class BaseRefreshListActivity<T extends BaseQuickAdapter, M extends ListResponse> extends SystemBasicSubActivity implements OnRefreshLoadMoreListener {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * getStartPage runs during field initialisation, before subclass fields are assigned, so an
     * override must not depend on them.
     */
    protected int pageIndex = getStartPage();
    private TextView titleView;
    protected T adapter;
    protected ImageButton searchButton;

    private TextView emptyText;
    private View emptyView;
    private View networkErrorView;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_base_refresh_list);
    }

    /**
     * 隐藏加载提示，并按当前页结束下拉刷新或上拉加载。
     */
    protected void finishLoading() {
        // The tips helper may be absent, so loading is hidden only when it exists.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        // The current pageIndex, not the finished request's page, chooses the indicator: at the
        // start page the refresh header finishes, otherwise the load-more footer does.
        if (pageIndex == getStartPage()) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 子类通过此方法提供 RecyclerView 的布局管理器；默认单列纵向即可。
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 空态视图；默认复用 emptyview_item。
     */
    protected View createEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.emptyview_item, null);
    }

    protected abstract T createAdapter();

    /**
     * 加载下一页。区别于 {@link #p1}（重置到初始页）。
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page index grows before the request; a failed load-more steps it back, so the next
        // load-more asks for that page again.
        pageIndex++;
        loadPage(pageIndex);
    }

    /**
     * 根据 pageIndex 触发网络请求，并把结果分发到列表与收尾逻辑。
     */
    protected void loadPage(int page) {
        ApiObserver observer = new ApiObserver<M>() {
            @Override
            public void onSuccess(M entity) {
                // A successful response always hides the empty and network views and shows the
                // list, even when the page is empty.
                showEmptyState(false);
                finishLoading();
                if (entity != null) {
                    onDataLoaded(entity);

                    // The requested page decides: a start page replaces the list, even with an
                    // empty result; any other page appends.
                    if (page == getStartPage()) {
                        adapter.R0(entity.getList() != null ? entity.getList() : new ArrayList<>());
                    } else if (!StringUtil.isListEmpty(entity.getList())) {
                        adapter.i(entity.getList());
                    }
                }

                // More data is allowed only when a page comes back full. With the default size 20,
                // a list of 20 keeps load-more on, while 12 items, an empty list or a null entity
                // turn it off.
                boolean hasNextPage = entity != null && !StringUtil.isListEmpty(entity.getList())
                        && entity.getList().size() >= getPageSize();
                if (hasNextPage) {
                    refreshLayout.setNoMoreData(false);
                } else {
                    refreshLayout.setNoMoreData(true);
                }

                adapter.p0(true);

            }

            @Override
            public void onError(ApiException e) {
                // Only a start-page failure replaces the list with the empty view; a failed
                // load-more keeps the loaded rows.
                if (page == getStartPage()) {
                    showEmptyState(true);
                }
                finishLoading();
                // The rollback applies only when pageIndex still equals the failed page. If
                // pageIndex is 3 and page 3 fails, it returns to 2. A refresh that reset pageIndex
                // in the meantime is left alone.
                if (page != getStartPage() && pageIndex == page) {
                    pageIndex--;
                }
            }
        };

        // The observer is handed to addDispose from the base activity after subscribing.
        requestPage(page).compose(RxSchedulers.applySchedulers()).subscribe(observer);
        addDispose(observer);
    }

    /**
     * 数据加载成功后的回调，子类按需处理。
     */
    protected void onDataLoaded(M entity) {
    }

    protected abstract Observable<M> requestPage(int page);

    protected abstract String getTitleText();

    /**
     * 请求失败时显示空态或网络异常视图，否则显示列表。
     */
    protected void showEmptyState(boolean b) {
        if (b) {
            // Connectivity picks the message: with a network the empty text says there is no data,
            // and without one the network-error view is also shown and opens network settings.
            if (NetworkUtils.isNetworkAvailable()) {
                emptyText.setText("暂无数据");
                networkErrorView.setVisibility(View.GONE);
            } else {
                emptyText.setText("网络不给力哦");
                networkErrorView.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defaults are start page 0 and page size 20; hasNextPage compares against the page size, so
     * it should match the server's page length.
     */
    protected int getStartPage() { return 0; }

    protected int getPageSize() { return 20; }

    protected void openStockDetail(String market, String code, String stockCode, String name) {
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(market), code, stockCode, name, market);
    }

    /**
     * 子类重写后可在列表上方插入额外视图，默认为空。
     */
    protected View createTopView() {
        return null;
    }

    protected void initView() {
        // A non-null top view goes into the base_refresh_top_view container above the list.
        if (createTopView() != null) {
            ((LinearLayout) findViewById(R.id.base_refresh_top_view)).addView(createTopView());
        }

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getTitleText());


        searchButton = (ImageButton) findViewById(R.id.search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveNextActivity(LocalSearchActivity2.class, null);
            }
        });

        findViewById(R.id.backs).setOnClickListener(this::onBackClick);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        networkErrorView = findViewById(R.id.network_error_view);
        networkErrorView.setOnClickListener(this::onNetworkSettingsClick);
        emptyView = findViewById(R.id.empty_view);
        emptyText = (TextView) findViewById(R.id.empty_text);
        findViewById(R.id.retry).setOnClickListener(this::onRetryClick);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh is always enabled, while load-more follows isRefreshEnabled.
        refreshLayout.setEnableLoadMore(isRefreshEnabled());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The background colour follows the day or night skin chosen at startup.
        refreshLayout.setBackgroundColor(StockUtils.getColor(MyApplicationLike.isDaySkin() ? R.color.background : R.color.background_h));
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        adapter.q(recyclerView);
        adapter.J0(createEmptyView());
        adapter.p0(false);

        if (createHeaderView() != null) {
            adapter.l(createHeaderView());
        }

        // The loading skin shown here stays until finishLoading hides it after the first response.
        setTipView(recyclerView);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoadingSkin(true, true);
        }
    }

    /**
     * 子类可重写以提供列表顶部的固定头部视图（作为 BaseQuickAdapter 的 header 渲染）。
     */
    protected View createHeaderView() {
        return null;
    }

    private void onRetryClick(View v) {
        refreshLayout.autoRefresh();
    }

    private void onNetworkSettingsClick(View v) {
        moveNextActivity(NetworkUnAvailableActivity.class, new ActivityRequestContext());
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViews is set before super.onCreate so the base sees it during creation; the views
        // themselves are found by initView after super returns.
        findViews = false;
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void netChanged(boolean availeble) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the start page, so returning to the screen replaces the list
        // and resets paging.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh resets paging before requesting, so a later load-more continues from the page
        // after the start page.
        pageIndex = getStartPage();
        loadPage(pageIndex);
    }

    protected boolean isRefreshEnabled() {
        return true;
    }
}
