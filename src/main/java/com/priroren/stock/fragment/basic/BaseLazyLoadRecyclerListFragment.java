/*
 * Base for lazy-loading list fragments built on LRecyclerView: initView wires pull to refresh and
 * load more to the abstract hooks, and the subclass calls one of the completeRefresh variants when
 * its data arrives. The loadingMore flag and the footer state together mark a load-more in
 * progress, and completeRefresh puts the footer back to Normal and ends the refresh animation.
 */
package com.priroren.stock.fragment.basic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemClickListener;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnLoadMoreListener;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.util.RecyclerViewStateUtils;
import com.priroren.stock.ui.component.lrecyclerview.view.LoadingFooter;

public abstract class BaseLazyLoadRecyclerListFragment extends BaseLazyLoadFragment {
    protected LRecyclerViewAdapter adapter = null;
    protected LRecyclerView recyclerView;
    private boolean loadingMore = false;
    /**
     * Set in onAttach by a cast, so the host must be a SystemBasicSubActivity; it is passed to the
     * footer when a load-more starts.
     */
    protected SystemBasicSubActivity subActivity;

    public BaseLazyLoadRecyclerListFragment() {
        super();
    }

    /**
     * 点击事件
     */
    protected abstract void onItemClicked(int position);

    /**
     * 下拉刷新的时候做的动作
     */
    protected abstract void onPullRefresh();

    /**
     * 上拉加载更多时做的动作
     */
    protected abstract void onLoadMoreData();

    public void finishRefresh() {
        completeRefresh();
    }

    /**
     * For a result with nothing more to page in: the list stops offering load more.
     */
    protected void completeRefreshWithoutLoadMore() {
        completeRefresh();
        if (recyclerView != null) {
            recyclerView.setLoadMoreEnabled(false);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        subActivity = (SystemBasicSubActivity) context;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 长按事件
     */
    private void onItemLongClicked(View view, int position) {

    }


    /**
     * 完成刷新动作
     */
    public void completeRefresh() {
        // The footer is reset to Normal when a load-more was in progress. A pull refresh clears
        // loadingMore first, so a footer still showing Loading is reset as well.
        if (loadingMore || (recyclerView != null
                && RecyclerViewStateUtils.getFooterViewState(recyclerView) == LoadingFooter.State.Loading)) {
            if (recyclerView != null) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                loadingMore = false;
            }

        }

        if (recyclerView != null) {
            recyclerView.refreshComplete();

        }

    }

    /**
     * The listener is set only when isBind is true and the adapter already exists, so the subclass
     * must create the adapter first.
     */
    protected void bindItemClickListener(boolean isBind) {
        if (adapter != null && isBind) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onItemClicked(position);
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    onItemLongClicked(view, position);
                }
            });
        }
    }

    /**
     * For a result that may have more pages: load more is switched back on.
     */
    protected void completeRefreshWithLoadMore() {
        completeRefresh();
        if (recyclerView != null) {
            recyclerView.setLoadMoreEnabled(true);
        }
    }

    @Override
    protected void initView(View view) {
        // The layout must contain a view with id recycler_view; this replaces the logging initView
        // of BaseLazyLoadFragment without calling it.
        recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setOverScrollMode(LRecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setRefreshProgressStyle(28);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh cancels any load-more flag, so the next completeRefresh resets
                // the footer only if it still shows Loading.
                loadingMore = false;
                onPullRefresh();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The flag is set before the guard, so even a skipped repeat marks a load-more as
                // in progress for completeRefresh.
                loadingMore = true;

                // A footer already showing Loading means a load-more is in progress, so
                // onLoadMoreData is not called a second time.
                if (RecyclerViewStateUtils.getFooterViewState(recyclerView) == LoadingFooter.State.Loading) {
                    return;
                }

                RecyclerViewStateUtils.setFooterViewState(subActivity, recyclerView, 5, LoadingFooter.State.Loading, null);

                onLoadMoreData();
            }
        });

    }


}
