// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.api.RefreshLayout, with the members its
// callers use under their own names and under the decompiled names (a setRefreshHeader, i
// setRefreshFooter, k/j/X set the refresh/load-more listeners, S/c and d enable refresh and
// load-more, b/B/A/c/j finish a refresh, g/w/v/i/x finish a load, L isRefreshing, K isLoading,
// l/r autoRefresh, e setNoMoreData, Y setRefreshContent, e0 setScrollBoundaryDecider).
package com.scwang.smartrefresh.layout.api;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setRefreshContent(View content);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundary);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    RefreshLayout finishLoadMoreWithNoMoreData();

    boolean autoRefresh();

    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();

    // ---- decompiled names

    RefreshLayout a(RefreshHeader header);

    RefreshLayout a(OnRefreshListener listener);

    RefreshLayout b();

    RefreshLayout b(boolean enabled);

    RefreshLayout c();

    RefreshLayout c(boolean enabled);

    RefreshLayout d(boolean enabled);

    RefreshLayout e(boolean noMoreData);

    RefreshLayout g();

    RefreshLayout g(boolean success);

    RefreshLayout h(boolean success);

    RefreshLayout i(RefreshFooter footer);

    RefreshLayout i();

    RefreshLayout j(OnLoadMoreListener listener);

    RefreshLayout j();

    RefreshLayout k(OnRefreshListener listener);

    RefreshLayout a(int delayed, boolean success);

    RefreshLayout a(int delayed, boolean success, boolean noMoreData);

    boolean l();

    boolean r();

    RefreshLayout v(int delayed, boolean success, boolean noMoreData);

    RefreshLayout w(boolean success);

    RefreshLayout x();

    RefreshLayout A(int delayed, boolean success);

    RefreshLayout B(boolean success);

    boolean K();

    boolean L();

    RefreshLayout S(boolean enabled);

    RefreshLayout X(OnRefreshLoadMoreListener listener);

    RefreshLayout Y(View content);

    RefreshLayout e0(ScrollBoundaryDecider boundary);
}
