/*
 * Shows one paged, pull-to-refresh list of news for the type given in its arguments; it requests
 * data through the presenter and gets results in showNews or showErrorView. Pages are keyed by
 * timestamp: the first request uses the current time, and each response's end timestamp anchors
 * the next load-more. The loadingMore flag blocks a second load-more until a response arrives. The
 * refreshPending flag holds back a refresh made during a load-more until that load ends, then
 * restarts from page one. Tapping an item opens its web page with a day/night style parameter.
 */
package com.priroren.stock.ipo.iponews.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.fragment.basic.LazyLoadFragment;
import com.priroren.stock.ipo.iponews.bean.IPONewsBean;
import com.priroren.stock.ipo.iponews.view.adapter.IpoNewsAdapter;
import com.priroren.stock.ipo.iponews.contract.IpoNewsModelListener;
import com.priroren.stock.ipo.iponews.contract.IpoNewsView;
import com.priroren.stock.ipo.iponews.presenter.IpoNewsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends LazyLoadFragment implements IpoNewsView,
        OnLoadMoreListener,
        OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * The presenter is created with this fragment as its view before the arguments are read, so
     * the news type is passed on each call instead.
     */
    private IpoNewsModelListener presenter = new IpoNewsPresenter(this);
    private List<IPONewsBean.DataBean.NewsListBean> newsList = new ArrayList<>();

    private int newsType = 6;
    /**
     * Page 1 means the first page. Only the check against 1 affects requests; above that, the
     * number just counts up.
     */
    private int pageNum = 1;
    private long lastTimestamp = 0;
    private boolean loadingMore = false;
    private boolean refreshPending = false;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rvNews;
    @BindView(R.id.loading_view)
    View loadingView;

    private IpoNewsAdapter newsAdapter;

    public static NewsListFragment newInstance(int newsType) {
        NewsListFragment fragemnt = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ipo_news_type", newsType);
        fragemnt.setArguments(bundle);
        return fragemnt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_remain;
    }

    @Override
    protected void initView(View view) {
        // With no arguments, the type stays at the default of 6.
        if (getArguments() != null) {
            newsType = getArguments().getInt("ipo_news_type");
        }
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        rvNews.setLayoutManager(new LinearLayoutManager(baseActivity));
        newsAdapter = new IpoNewsAdapter(newsList);
        newsAdapter.J0(createEmptyView());
        newsAdapter.setOnItemClickListener(this);
        rvNews.setAdapter(newsAdapter);
        // The loading view stays visible until the first showNews or showErrorView hides it.
        showLoading();
        loadData();
    }

    private View createEmptyView() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.layout_ipo_img_no_data, null);
        TextView txtInfo = view.findViewById(R.id.tv_bottom_loading);
        txtInfo.setText("暂无新股资讯");
        txtInfo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_data_message, 0, 0);
        return view;
    }

    // The first page is anchored at the current time; later pages continue from the last end timestamp.
    private void loadData() {
        // Page 1 also stores the request time in lastTimestamp. A load-more made before the first
        // response arrives therefore continues from that time.
        if (pageNum == 1) {
            lastTimestamp = System.currentTimeMillis();
            presenter.loadNewsList(newsType, System.currentTimeMillis());
        } else {
            presenter.loadNewsList(newsType, lastTimestamp);
        }
    }

    @Override
    public void updateViewData(int tag, String code, String data) {

    }

    @Override
    public void showErrorView(int action) {
        // A failure releases the load-more guard. If a refresh was waiting behind the failed load,
        // it runs now, with pageNum already reset to 1.
        hideLoading();
        loadingMore = false;
        if (refreshPending) {
            refreshPending = false;
            loadData();
        }
    }

    protected void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IPONewsBean.DataBean.NewsListBean item = newsList.get(position);
        if (item != null) {
            // In day mode, "page?id=1" becomes "page?id=1&style=0"; in night mode, "page" becomes
            // "page?style=1". A null or empty link becomes "", and that is still opened.
            String url = TextUtils.isEmpty(item.getH5Url()) ? "" : (item.getH5Url().contains("?") ?
                    item.getH5Url() + "&style=" + (MyApplicationLike.isDayMode() ? 0 : 1) :
                    item.getH5Url() + "?style=" + (MyApplicationLike.isDayMode() ? 0 : 1));
            openUrl(url);
        }
    }

    @Override
    public void showNews(IPONewsBean.DataBean data) {
        // A response that arrives while a refresh is waiting belongs to the old page sequence. It
        // is dropped, and page one is requested instead.
        if (refreshPending) {
            refreshPending = false;
            loadingMore = false;
            loadData();
            return;
        }
        loadingMore = false;
        // The end timestamp of this batch becomes the anchor for the next load-more request.
        lastTimestamp = data.getEndTimestamp();
        // Page one swaps in the response's own list object. Later pages append to whichever list
        // is current.
        if (pageNum == 1) {
            newsList.clear();
            newsList = data.getNewsList();
        } else {
            newsList.addAll(data.getNewsList());
        }
        newsAdapter.R0(newsList);
        hideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A second load-more while one is still running only stops the footer animation.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            return;
        }
        loadingMore = true;
        // pageNum goes up before the request is sent. finishLoadMore is called at once rather than
        // when data arrives, so only loadingMore guards against repeats.
        pageNum++;
        loadData();
        refreshLayout.finishLoadMore();
    }

    public void openUrl(String url) {
        // Opens WebActivity, with the URL carried in an ActivityRequestContext.
        ActivityRequestContext e = new ActivityRequestContext(-1);
        e.setUrl(url);
        moveNextActivity(WebActivity.class, e);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // pageNum is reset at once, even when the load is held back, so the later showNews or
        // showErrorView path loads page one.
        pageNum = 1;
        if (loadingMore) {
            refreshPending = true;
        } else {
            loadData();
        }
        // The refresh header closes right away; the list updates later, when showNews runs.
        refreshLayout.finishRefresh();
    }
}
