/*
 * Base for LRecyclerView pages. onViewCreated finds R.id.recyclerview and forwards pull refresh
 * and load-more to the abstract hooks. The loadingMore flag is shared by both listeners and
 * finishLoading, and records whether the footer was put into its Loading state. Subclasses call
 * endRefresh, endRefreshWithLoadMore or endRefreshWithoutLoadMore after each response to reset the
 * header and footer. The layout must contain R.id.recyclerview, and the host must be a
 * SystemBasicSubActivity.
 */
package com.priroren.stock.fragment.basic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemClickListener;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnLoadMoreListener;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.util.RecyclerViewStateUtils;
import com.priroren.stock.ui.component.lrecyclerview.view.LoadingFooter;

/**
 * This class is the basic class for all LRecyclerview fragments
 * <p/>
 * LRecyclerview item加载更多时，发送请求业务
 */
public abstract class SystemBasicRecyclerFragment extends BaseFragment {

    public void endRefresh() {
        this.finishLoading();
    }

    protected LRecyclerView recyclerView;

    protected SystemBasicSubActivity activity;

    protected void endRefreshWithoutLoadMore() {
        this.finishLoading();
        recyclerView.setLoadMoreEnabled(false);
    }

    /**
     * The footer is reset only if a load-more started, but refreshComplete is always called.
     * recyclerView must already be set by onViewCreated.
     */
    public void finishLoading() {
        if (loadingMore) {
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            loadingMore = false;
        }
        recyclerView.refreshComplete();
    }

    /**
     * Passing false changes nothing and does not remove a listener set earlier. The adapter must
     * be assigned before this is called, otherwise nothing is registered.
     */
    protected void enableItemClick(boolean enable) {
        if (adapter != null && enable) {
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

    private void onItemLongClicked(View view, int position) {

    }

    protected void endRefreshWithLoadMore() {
        this.finishLoading();
        recyclerView.setLoadMoreEnabled(true);
    }

    protected abstract void onRefreshData();

    protected abstract void onLoadMoreData();

    protected abstract void onItemClicked(int position);

    protected LRecyclerViewAdapter adapter = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a SystemBasicSubActivity; activity
        // is later passed to the footer state helper.
        activity = (SystemBasicSubActivity) context;
    }

    @Override
    protected void initView(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (LRecyclerView) view.findViewById(R.id.recyclerview);
        if (StockCommonUtils.getSdkVersion() >= 9) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // The view is passed to the footer helper inside onLoadMore, which runs after
        // onViewCreated.
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh cancels load-more state and resets the footer here, so a later
                // load-more is not blocked.
                if (loadingMore) {
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                }
                loadingMore = false;
                onRefreshData();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before the duplicate check, so finishLoading will reset the footer even when
                // this call returns early.
                loadingMore = true;

                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
                // A footer still in Loading means a load-more is in flight, so returning here
                // stops onLoadMoreData from being requested twice.
                if (state == LoadingFooter.State.Loading) {
                    return;
                }

                // The footer switches to Loading before the hook runs, so another scroll to the
                // bottom before finishLoading hits the early return.
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 5, LoadingFooter.State.Loading, null);
                onLoadMoreData();

            }
        });
    }

    /**
     * True from the start of a load-more until finishLoading or a pull refresh clears it.
     */
    private boolean loadingMore = false;

}
