/*
 * Lists recommended topics with pull-to-refresh and paged loading. refreshTopics restarts at page
 * 1 and hands the first page to the adapter, while loadNextPage adds later pages for load-more.
 * Both share pageIndex, the page the next load-more will request, and both stop the refresh header
 * when a response arrives. Tapping a row opens HotTopicDetailActivity with the topic id under the
 * "id" extra and clears a stored marker keyed by the row's one-based position.
 */
package com.priroren.stock.activity.hottopic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.hottopic.detail.HotTopicDetailActivity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.ListItemLayoutProvider;
import com.priroren.stock.ui.component.SpacingItemDecoration;
import com.priroren.stock.util.NumberFormatUtils;
import com.teldavan.library.base.BaseObserver;
import com.teldavan.library.data.model.BBSListData;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐专题列表
 */
public class HotTopicActivity extends SystemBasicSubActivity {

    /**
     * Backing list for the adapter; it is passed to the adapter's constructor in init.
     */
    List<BBSListData.DataBean> topicList = new ArrayList<>();

    private HotTopicAdapter adapter;
    /**
     * Next page number to request. refreshTopics resets it to 1, and each successful response
     * advances it by one.
     */
    private int pageIndex = 1;

    @BindView(R.id.hottopic_rv)
    RecyclerView hottopicRv;

    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private void init() {
        titleNameView.setText("推荐专题");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshTopics(false);
            }
        });
        adapter = new HotTopicAdapter(topicList);
        adapter.Q0(new ListItemLayoutProvider());
        adapter.V0(this::onLoadMore, hottopicRv);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick2(adapter, view, position));
        hottopicRv.addItemDecoration(new SpacingItemDecoration(NumberFormatUtils.dp2px(this, 10.0F)));
        // Vertical scrolling is disabled while the refresh header is active, so the list cannot be
        // dragged during a reload.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return !refreshLayout.isRefreshing();
            }
        };
        hottopicRv.setLayoutManager(layoutManager);
        adapter.B(hottopicRv);
        hottopicRv.setAdapter(adapter);
    }

    /**
     * Shared by refresh and load-more; only the page number varies. The schedulers are composed
     * here, so callers only subscribe.
     */
    public Observable<BBSListData> requestTopics(int pageIndex) {
        return ServiceFactory.getBbsService()
                .getTopicList(2, pageIndex, 10)
                .compose(RxSchedulers.applySchedulers());
    }

    private void refreshTopics(boolean show) {
        // Reset before requesting. A success moves it to 2, so the next load-more asks for page 2;
        // a server error leaves it at 1.
        pageIndex = 1;
        requestTopics(pageIndex)
                .subscribe(new BaseObserver<BBSListData>(this, show) {

                    @Override
                    public void onServerError(int status, String des) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(BBSListData result) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }

                        pageIndex++;
                        adapter.R0(result.getData());

                        // An empty first page attaches the empty view. The parent check stops the
                        // same view from being attached again on a second empty refresh. A
                        // non-empty page passes the view to F0 instead.
                        if (result.getData().size() == 0) {
                            if (getEmptyView(adapter.O()).getParent() == null) {
                                adapter.l(getEmptyView(adapter.O()));
                            }
                        } else {
                            adapter.F0(getEmptyView(adapter.O()));
                        }

                    }

                });
    }

    private void onItemClick2(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, HotTopicDetailActivity.class);
        // Reads the id from this.adapter, not from the lambda's adapter parameter.
        // HotTopicDetailActivity reads it back with getIntExtra, using a default of 0.
        intent.putExtra("id", this.adapter.G().get(position).getId());
        startActivity(intent);
        // The key uses a one-based position: the first row, position 0, clears
        // "poprecomm_content_1".
        MarketKeyUtil.clearStoredValue(this, "poprecomm_content_" + (position + 1));
    }

    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * Requests the current pageIndex and advances it after any successful response, even an empty
     * one. On a server error it stays unchanged, so the next attempt asks for the same page.
     * Example: after a refresh pageIndex is 2, so the first load-more fetches page 2 and leaves it
     * at 3.
     */
    private void loadNextPage() {
        requestTopics(pageIndex)
                .subscribe(new BaseObserver<BBSListData>(HotTopicActivity.this) {

                    @Override
                    public void onServerError(int status, String des) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        adapter.t0();
                        Log.e("initData", status + " ");
                    }

                    @Override
                    public void onSuccess(BBSListData result) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }

                        if (result.getData().size() > 0) {
                            adapter.i(result.getData());
                            adapter.q0();
                        } else {
                            adapter.r0();
                        }
                        pageIndex++;
                    }
                });
    }

    /**
     * Left empty; this screen reloads only through pull-to-refresh and load-more.
     */
    @Override
    protected void updateViewData(int what, String msg) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_hot_topic);
    }

    @Override
    protected void goBack() {
        // Clears the "poprecomm_back" marker before the usual back handling.
        MarketKeyUtil.clearStoredValue(HotTopicActivity.this, "poprecomm_back");
        super.goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before init, which uses the bound views. init must come
        // before refreshTopics, whose callback uses the adapter.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
        refreshTopics(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
