/*
 * Shows one theme's articles, asking for up to 50 per page, with pull-to-refresh; load-more is
 * switched off in initView even though its listener is set. Tapping a row opens a topic or a news
 * screen depending on articleType. The tap also adds the article id to a comma-separated read list
 * in PreferenceStore and redraws that row; onDestroy empties the list. onRefresh and onLoadMore
 * set page and isFirstPage, and the callbacks in loadData read them.
 */
package com.priroren.stock.discovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.discovery.bean.HotDetailBean;
import com.priroren.stock.adapter.HotInformationAdapter;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * <pre>
 *     desc   : 热门资讯
 * </pre>
 */

public class HotInformationFragment extends BaseFragment {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.hot_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.hot_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private HotInformationAdapter adapter;
    /**
     * Read from the arguments; stays 0 if none were given.
     */
    private int themeId;
    /**
     * Starts false, so the first loadData from initView takes the appending branch in onSuccess;
     * only onRefresh sets it true.
     */
    private boolean isFirstPage;
    private List<HotDetailBean.DataBean.ArticleListBean> articleList;
    // 页码
    private int page = 0;
    // 每页数据量
    private int pageSize = 50;

    @Override
    public void requestData() {

    }

    @Override
    public void updateViewData(int marketId, String innerCode, String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_information;
    }

    @Override
    protected void initView(View parentView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            themeId = bundle.getInt("KEY_THEME_ID");
        }

        adapter = new HotInformationAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tvEmpty.setText("暂无相关资讯");
        /* 初始化监听 */
        initListeners();

        /* 初始化下拉刷新 */
        refreshLayout.setRefreshHeader(getRefreshHeader());
        // With only pull-to-refresh enabled, requests normally ask for page 0 with pageSize 50.
        refreshLayout.setEnableLoadMore(false);
        /* 设置隐藏显示页面 */
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true);

        loadData();
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the read-id list whenever the fragment is destroyed, so read marks last only for
        // this fragment's lifetime.
        PreferenceStore.putString(getContext(), "HOT_INFORMATION_READ","");
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotDetailBean.DataBean.ArticleListBean articleListBean = (HotDetailBean.DataBean.ArticleListBean) this.adapter.G().get(position);
        // Type 0 opens a topic and 1 opens a news detail; any other type opens nothing but is
        // still marked read below.
        switch (articleListBean.getArticleType()){
            case 0://0话题
                ScreenRouter.openTopicAndRequest(120, articleListBean.getArticleId(),1, 0);
                break;
            case 1://1资讯
                ScreenRouter.openNewsContentDetailed(articleListBean.getArticleId(), "公告", 17, articleListBean.getArticleUrl(), articleListBean.getTitle(), articleListBean.getAddTime());
                break;
        }
        String str = PreferenceStore.getString(getContext(), "HOT_INFORMATION_READ");
        // The leading comma lets the first id match too. With "12,34," stored, id 34 is found in
        // ",12,34," and nothing changes. Id 3 does not match ",3,", so "3," is appended. The row
        // is redrawn only when the id was new.
        if(!("," + str).contains("," + articleListBean.getArticleId() + ",")) {
            str += articleListBean.getArticleId()+",";
            PreferenceStore.putString(getContext(), "HOT_INFORMATION_READ",str);
            this.adapter.notifyItemChanged(position);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        isFirstPage = false;
        page += 1;
        loadData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        isFirstPage = true;
        page = 0;
        loadData();
    }

    private void loadData() {
        ApiObserver<HotDetailBean> apiObserver = new ApiObserver<HotDetailBean>() {
            @Override
            public void onSuccess(HotDetailBean data) {
                finishRefreshing();
                if (data != null && data.getData() != null) {
                    // A response without an article list returns after the loading tip is hidden
                    // and leaves the rows untouched.
                    if(data.getData().getArticleList() == null){
                        return;
                    }
                    articleList = data.getData().getArticleList();
                    // isFirstPage alone decides between replacing the rows and appending them.
                    if (isFirstPage) {
                        if (createEmptyView() != null) {
                            adapter.J0(createEmptyView());
                        }
                        adapter.R0(articleList);
                    } else {
                        adapter.i(articleList);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                finishRefreshing();
                // The error view is shown only when there are no rows and page is 0, so existing
                // rows stay visible after a failed refresh.
                if (adapter.G().size() == 0 && page == 0 &&createErrorView() != null) {
                    adapter.J0(createErrorView());
                }
            }
        };
        ServiceFactory.getAuthService().getThemeDetail(themeId,1,page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(apiObserver);
        // 记得管理生命周期，放到管理类中进行管理
        mDisposables.add(apiObserver);
    }

    private void finishRefreshing() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        if (refreshLayout != null) {
            // isRefreshing picks which animation to close; the initial load from initView is
            // closed as a load-more.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

    }

    private View createEmptyView() {
        // Inflates a new view on each call and returns null once the fragment has no context.
        if (getContext() != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view_hot, null, false);
            TextView tvEmpty = view.findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无财报资讯");
            return view;
        } else {
            return null;
        }
    }

    private View createErrorView() {
        if (getContext() != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_network_error, null, false);
            view.findViewById(R.id.btn_refresh).setOnClickListener(this::onRetryClick);
            return view;
        } else {
            return null;
        }
    }

    private void onRetryClick(View view) {
        // Retry goes through the refresh listener, so it restarts from page 0.
        refreshLayout.autoRefresh();
    }

    public static Fragment newInstance(int themeId) {
        Fragment fragment = new HotInformationFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in initView; otherwise themeId stays 0.
        bundle.putInt("KEY_THEME_ID", themeId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
