/*
 * Shows one theme's stock list for a single market in a RecyclerView with a tappable sort header,
 * fetched from getThemeDetail through an ApiObserver kept in the disposable field. initView reads
 * the theme id, market and level from the arguments, picks the page size, wires the refresh layout
 * and issues the first load. A refresh sets page to 0 and isRefresh to true, so the next success
 * replaces the list, while a next-page load appends to it. loadStockList disposes the previous
 * observer before subscribing, so an older response is not delivered after a newer request starts.
 * Sorting reverses the loaded list in place, and isAscending makes each refreshed first page
 * arrive in the chosen direction.
 */
package com.priroren.stock.discovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.adapter.StockRateAdapter;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.discovery.bean.HotDetailBean;
import com.priroren.stock.discovery.bean.ListBaseBean;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.List;

public class HotStockDetailFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in initView for the theme id, market and
     * level.
     */
    private static final String KEY_THEME_ID = "KEY_THEME_ID";
    private static final String KEY_THEME_MARKET = "KEY_THEME_MARKET";
    private static final String KEY_THEME_LEVEL = "KEY_THEME_LEVEL";
    // paging
    private static final int DEFAULT_PAGE_SIZE = 50;
    /**
     * Zero-based page index sent with each request: reloadFirstPage sets it to 0 and loadNextPage
     * adds one.
     */
    private int page;
    /**
     * When true, the next successful response replaces the adapter data after the current sort
     * direction is applied; when false it is appended as delivered.
     */
    private boolean isRefresh = true;
    /**
     * Overwritten in initView once market and level are known, so this default only holds before
     * then.
     */
    private int pageSize = DEFAULT_PAGE_SIZE;
    private StockRateAdapter adapter;
    private int themeId;
    private int market;
    private int level;
    //排序相关
    private View headerView;
    private ImageView sortAscIcon;
    private ImageView sortDescIcon;
    /**
     * True while rows are in the server's order; the header click flips it, and every refreshed
     * page is checked against it.
     */
    private boolean isAscending = true;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the in-flight request so loadStockList and cancelRequest can dispose it; it is
     * assigned inside the subscribe call itself.
     */
    private DisposableObserver<HotDetailBean> disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.smart_fragment_hot_stock_detail;
    }

    /**
     * The values go into the arguments Bundle so they survive the fragment being recreated;
     * initView reads them back.
     */
    public static HotStockDetailFragment newInstance(int thanId, int market, int level) {
        HotStockDetailFragment fragment = new HotStockDetailFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_THEME_ID, thanId);
        args.putInt(KEY_THEME_MARKET, market);
        args.putInt(KEY_THEME_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void initView(View view) {
        adapter = new StockRateAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //header
        headerView= LayoutInflater.from(getContext()).inflate(R.layout.smart_stock_rate_header, null, false);
        RelativeLayout rlClickSort=headerView.findViewById(R.id.rl_click_sort);
        sortAscIcon=headerView.findViewById(R.id.iv_sort_asc);
        sortDescIcon=headerView.findViewById(R.id.iv_sort_desc);
        rlClickSort.setOnClickListener(this);

        // The header scrolls with the rows as the adapter's first item and stays hidden until a
        // response carries a stock list.
        adapter.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        // Without arguments all three fields keep 0, so the request uses theme 0 and the US-list
        // branch.
        Bundle arguments = getArguments();
        if (arguments != null) {
            themeId = arguments.getInt(KEY_THEME_ID);
            market = arguments.getInt(KEY_THEME_MARKET);
            level = arguments.getInt(KEY_THEME_LEVEL);
        }
        // Only market 1 at level 0 asks for 20 rows; for example market 1 with level 2 gives 50,
        // and market 2 gives 50 at any level.
        pageSize = market == 1 ? (level == 0 ? 20 : 50) : 50;
        bindListeners();
        refreshLayout.setRefreshHeader(getRefreshHeader());
        // With load-more off, the pull-up gesture is not offered, so loads normally come through
        // the refresh path at page 0.
        refreshLayout.setEnableLoadMore(false);
        setTipView(refreshLayout);
        // The loading tip shows before the first request; finishRefreshing hides it on both
        // success and error.
        getTipsHelper().showLoading(true);
        loadStockList();

    }

    @Override
    public void updateViewData(int updateViewType, String position, String token) {

    }

    @Override
    protected void netChanged(boolean netWorkState) {
        super.netChanged(netWorkState);

    }


    private void loadStockList() {
        // Dropping the earlier observer first keeps a slow older response from landing after a
        // newer request and mixing pages.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The second argument is fixed at 0; page and pageSize are read from the fields, so
        // callers set those before calling.
        ServiceFactory.getAuthService().getThemeDetail(themeId, 0, page,
                pageSize)
                .compose(RxSchedulers.retry(5L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(disposable = new ApiObserver<HotDetailBean>() {
                    @Override
                    public void onSuccess(HotDetailBean bean) {
                        // Runs before the null checks so the spinner and loading tip end even when
                        // the body is empty.
                        finishRefreshing();
                        if (bean == null || bean.getData() == null)
                            return;


                        HotDetailBean.DataBean.StockListBean entity = bean.getData().getStockList();
                        if (entity == null) {
                            return;
                        }
                        List<ListBaseBean> stockList;
                        // Market 1 reads getHkList; any other value, including 2, reads getUSList.
                        if (market == 1) {
                            stockList = entity.getHkList();
                        } else {
                            stockList = entity.getUSList();
                        }
                        // The header appears only once a stock list object exists, so an empty
                        // body or a failure leaves it hidden.
                        headerView.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            // A refreshed page comes in server order, so it is reversed when
                            // descending is selected, keeping rows and arrows in agreement.
                            if(!isAscending){
                                Collections.reverse(stockList);
                            }
                            // The empty view shows only while the adapter has no rows, and it is
                            // skipped when the fragment has no Context.
                            if (createLoadingView() != null)
                                adapter.setEmptyView(createLoadingView());

                            // setNewData is given stockList itself, which becomes the adapter's
                            // list that onClick reverses in place before notifying the adapter.
                            adapter.setNewData(stockList);
                        } else
                            adapter.addData(stockList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the current rows stay; the error view, with its retry text,
                        // shows only when there are no rows.
                        finishRefreshing();
                        if(createErrorView()!=null) adapter.setEmptyView(createErrorView());
                    }
                });

    }



    /**
     * Returns null once the fragment has no Context, and callers then skip setting the empty view.
     */
    private View createLoadingView() {
        return getContext() != null ? LayoutInflater.from(getContext()).inflate(R.layout.smart_loading_layout, null, false) : null;

    }

    private void bindListeners() {
        // Both listeners ignore the layout argument; they only set page and isRefresh and then
        // call loadStockList.
        refreshLayout.setOnRefreshListener(layout -> reloadFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        // The adapter is bound to recyclerView before the child-click listener is set, so taps on
        // row child views reach onItemChildClick.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Resets to the first page in replace mode; the current sort direction is kept and applied to
     * the new rows.
     */
    private void reloadFirstPage(RefreshLayout layout) {
        page = 0;
        isRefresh = true;
        loadStockList();
    }

    /**
     * Advances one page in append mode; appended rows are added as delivered, without the reversal
     * applied to refreshed pages.
     */
    private void loadNextPage(RefreshLayout layout) {
        page++;
        isRefresh = false;
        loadStockList();
    }

    /**
     * autoRefresh starts the refresh gesture, which reaches reloadFirstPage through the listener
     * set in bindListeners.
     */
    private void onRetryClick(View v) {
        refreshLayout.autoRefresh();
    }

    private View createErrorView() {
        if (getContext() == null) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.smart_brief_tips_layout, null, false);
        // The retry text reloads from page 0 through onRetryClick.
        view.findViewById(R.id.tv_refresh).setOnClickListener(this::onRetryClick);
        return view;
    }


    /**
     * Both branches reverse the adapter's data list in place and toggle the arrow icons, so
     * every loaded page is included.
     */
    @Override
    public void onClick(View view) {
        // Only the header's sort area is handled; any other id passes through with no effect.
        switch (view.getId()) {
            case R.id.rl_click_sort:
                if (isAscending) {
                    isAscending = false;
                    Collections.reverse(adapter.getData());
                    adapter.notifyDataSetChanged();
                    sortAscIcon.setVisibility(View.GONE);
                    sortDescIcon.setVisibility(View.VISIBLE);
                } else {
                    isAscending = true;
                    Collections.reverse(adapter.getData());
                    adapter.notifyDataSetChanged();
                    sortAscIcon.setVisibility(View.VISIBLE);
                    sortDescIcon.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending request keeps its callback from running against a destroyed
        // fragment.
        cancelRequest();
    }

    /**
     * The parent calls this when it becomes hidden; a request that has already finished or been
     * disposed is left alone.
     */
    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The parent calls this when it becomes visible: the pending request is dropped and a new one
     * reuses the current page, isRefresh and sort state.
     */
    public void reloadData() {
        cancelRequest();
        loadStockList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        ListBaseBean entity = (ListBaseBean) adapter.getData().get(position);
        // Only a tap on the stock-name view opens the stock screen, using that row's market, codes
        // and name.
        if (view.getId() == R.id.tv_stock_name) {
            //跳个股详情
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(entity.getMarket()), entity.getInnerCode(), entity.getStockCode(), entity.getStockName(), entity.getMarket());

        }
    }

    /**
     * Whichever gesture is active is finished: the refresh end if isRefreshing() reports it, otherwise the
     * load-more end. Null checks cover a callback that arrives after the views are unbound.
     */
    private void finishRefreshing() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
