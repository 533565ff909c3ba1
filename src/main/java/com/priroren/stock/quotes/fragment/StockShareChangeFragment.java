/*
 * Shows a stock's equity changes as a paged list, fetched 20 rows per page from one of two
 * endpoints chosen by the stock's market type. initView reads the stock fields from the arguments
 * that newInstance stores, builds the list and makes the first request. Pull-to-refresh resets
 * pageIndex to 1 and load-more advances it; both then call requestData. Each request remembers
 * which page it asked for, so a response for a page that is no longer current is dropped, and a
 * failed load-more makes the next load-more ask for the same page again. Tapping a child view of a
 * row opens a dialog showing that change's reason.
 */
package com.priroren.stock.quotes.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.EquityChangeAdapter;
import com.priroren.stock.quotes.model.StockIntroListEntity;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

public class StockShareChangeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created on the first reason dialog and reused for every later one.
     */
    protected ShareChangeHandler handler;
    private EquityChangeAdapter adapter;

    //股票的innerCode 与momo
    private String stockInnerCode, stockMarket, stockName, stockCode;

    /**
     * Page that is shown or being fetched, starting at 1. Being on page 1 decides which adapter
     * call gets the rows, whether the loading and empty tips are used, and whether netChanged
     * reloads.
     */
    private int pageIndex = 1;

    /**
     * Set when the load-more for pageIndex failed, so the next load-more asks for that page again.
     */
    private boolean loadMoreFailed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_change_layout;
    }

    /**
     * Inflated with no parent. A tap starts an auto refresh, which reaches onRefresh through the
     * listener set in initView and so reloads from page 1.
     */
    private View createRetryView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_retry, null, false);
        view.findViewById(R.id.llListRetry).setOnClickListener(v -> refreshOnClick(v));
        return view;
    }

    private boolean isFirstPage() {
        return pageIndex == 1;
    }

    //网络异常点击重试
    private void refreshOnClick(View view) {
        mSmartRefreshLayout.autoRefresh();
    }

    //全局消息
    @Override
    public void updateViewData(int what, String messageKey, String messageValue) {

    }

    /**
     * 返回页面Fragment
     *
     * @return StockShareChangeFragment
     */
    public static StockShareChangeFragment newInstance(@Nullable String
                                                               innerCode, @Nullable String momo, String stockName, String stockCode) {
        // These keys must match the ones initView reads back.
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", momo);
        args.putString("EXTRA_STOCK_NAME", stockName);
        args.putString("EXTRA_STOCK_CODE", stockCode);

        StockShareChangeFragment fragment = new StockShareChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showChangeList(StockIntroListEntity<ComBusinessEntity.EquityChange> changeIntroListEntity) {
        // A first-page result and a later-page result go to two different adapter calls, so
        // refresh results and load-more results are handled separately.
        if (isFirstPage()) {
            adapter.R0(changeIntroListEntity.getList());
        } else {
            adapter.i(changeIntroListEntity.getList());
        }
    }

    protected static class ShareChangeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private void showReasonDialog(String title, String content) {
        // A missing title or an empty reason means no dialog is shown.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content))
            return;
        if (handler == null)
            handler = new ShareChangeHandler();
        new MessageDialog(getContext(), handler, false, title, content, "", "", "").show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request unless the last load-more failed, in which case that page
        // is asked for again.
        if (!loadMoreFailed)
            pageIndex++;
        // Example: page 3 is loaded and load-more asks for 4. If page 4 fails, onError sets the
        // flag, so the next load-more keeps 4 instead of asking for 5.
        loadMoreFailed = false;
        requestData();
    }

    @Override
    protected void initView(View view) {
        // With no arguments the stock fields stay null, and requestData still runs with them.
        Bundle arg = getArguments();
        if (arg != null) {
            stockInnerCode = arg.getString("EXTRA_INNER_CODE");
            stockMarket = arg.getString("EXTRA_STOCK_MARKET");
            stockName = arg.getString("EXTRA_STOCK_NAME");
            stockCode = arg.getString("EXTRA_STOCK_CODE");
        }
        // The list's background follows the day or night skin.
        if (MyApplicationLike.isDaySkin()) {
            mSmartRefreshLayout.setBackgroundColor(StockUtils.getColorById(R.color.white));
            recyclerView.setBackgroundColor(StockUtils.getColorById(R.color.white));
        } else {
            mSmartRefreshLayout.setBackgroundColor(StockUtils.getColorById(R.color.color_1f1e25));
            recyclerView.setBackgroundColor(StockUtils.getColorById(R.color.color_1f1e25));
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EquityChangeAdapter();
        recyclerView.setAdapter(adapter);
        // The retry view built by createRetryView is handed to the adapter.
        adapter.J0(createRetryView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a collapsed ExpandableTextView is ignored. A tap on an expanded one, or
                // on any other child view, opens the reason dialog.
                if (view != null && view instanceof ExpandableTextView) {
                    if (!((ExpandableTextView) view).isExpanded())
                        return;
                }
                // The item is read through the fragment's own adapter field, and a null item shows
                // nothing.
                ComBusinessEntity.EquityChange equityChange = (ComBusinessEntity.EquityChange)
                        StockShareChangeFragment.this.adapter.getItem(position);
                if (equityChange != null)
                    StockShareChangeFragment.this.showReasonDialog("变动原因", equityChange.getReason());
            }
        });

        setTipView(recyclerView);

        // This tip is hidden in onSuccess when on page 1, or in onError.
        getTipsHelper().showLoading(true, true);

        requestData();
    }

    @Override
    public void netChanged(boolean isNetAvailable) {
        super.netChanged(isNetAvailable);
        // Reloads the first page once the network returns, while no later page is loaded, and only
        // after initView has built the adapter.
        if (isNetAvailable) {
            // Skipped before initView has run, and once a later page is loaded, so a list that is
            // already paged is not reset.
            if (adapter != null && isFirstPage())
                requestData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing loadMoreFailed here means a load-more after this refresh asks for page 2.
        pageIndex = 1;
        loadMoreFailed = false;
        requestData();
    }

    @Override
    public void requestData() {
        Observable<StockIntroListEntity<ComBusinessEntity.EquityChange>> observable;
        // Market type 2 uses getHkShareChanges and every other type uses getShareChanges, both
        // with the current page and a size of 20.
        if (StockMarketUtil.getMarketType(stockMarket) == 2) {
            observable = ServiceFactory.getCourseService().getHkShareChanges(stockInnerCode, pageIndex, 20)
                    .compose(RxSchedulers.applySchedulers());
        } else {
            observable = ServiceFactory.getCourseService().getShareChanges(stockInnerCode, pageIndex, 20)
                    .compose(RxSchedulers.applySchedulers());
        }

        // Example: load-more asks for page 3, then the user refreshes before it returns. pageIndex
        // is now 1, so the late page-3 response fails the check below and is ignored.
        final int requestPage = pageIndex;
        ApiObserver observer=new ApiObserver<StockIntroListEntity<ComBusinessEntity.EquityChange>>() {
                @Override
                public void onSuccess(StockIntroListEntity<ComBusinessEntity.EquityChange> changeIntroListEntity) {
                    // A response for a page other than the current one is stale and dropped.
                    if (requestPage != pageIndex) {
                        return;
                    }
                    loadMoreFailed = false;
                    if (isFirstPage()) {
                        getTipsHelper().hideLoading();
                    }
                    if (mSmartRefreshLayout.isRefreshing()) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                    if (mSmartRefreshLayout.isLoading()) {
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    // A null or empty result shows the empty tip only on page 1. On a later page
                    // nothing is added and the load-more simply finishes.
                    if (changeIntroListEntity != null && !CommonUtils.isListEmpty(changeIntroListEntity.getList())) {
                        showChangeList(changeIntroListEntity);
                    } else {
                        if (isFirstPage())
                            getTipsHelper().showEmpty();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // Only a failure of the current later page marks it for retry. First-page
                    // failures and failures of superseded requests leave the flag unchanged.
                    if (requestPage > 1 && requestPage == pageIndex) {
                        loadMoreFailed = true;
                    }
                    if (getTipsHelper() != null) {
                        getTipsHelper().hideLoading();
                    }
                    if (mSmartRefreshLayout.isRefreshing()) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                    if (mSmartRefreshLayout.isLoading()) {
                        // Passing false tells the layout that the load-more failed.
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                }
            };
        observable.subscribe(observer);
        // The observer is kept in mDisposables alongside the fragment's other subscriptions.
        mDisposables.add(observer);

    }

    @Override
    public void responseErrorCallBack(int pageId, Exception e) {
        super.responseErrorCallBack(pageId, e);
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        // Repeats the request for the current pageIndex without changing it.
        requestData();
    }

}
