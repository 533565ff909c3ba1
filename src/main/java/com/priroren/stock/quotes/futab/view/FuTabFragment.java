/*
 * Shows a list of futures categories under an optional top banner, loading both lazily when the
 * fragment first becomes visible. onFirstVisible sets up the RecyclerView and adapter, shows a
 * loading tip and calls loadData, which asks the presenter for the banner and the list. The
 * presenter answers through showAdBanner, showList or showNoData, and each of these clears the
 * loading tip. Resuming reloads both, pausing cancels pending requests, and pull-to-refresh
 * reloads as well. The banner's jump URL is kept in a field so the detail button can open it
 * later.
 */
package com.priroren.stock.quotes.futab.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.AppUrlRouter;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.quotes.futab.bean.FuTabADBean;
import com.priroren.stock.quotes.futab.bean.FuTabBean;
import com.priroren.stock.quotes.futabdetail.view.FuTabDetailActivity;
import com.priroren.stock.quotes.futures.adapter.FuTabAdapter;
import com.priroren.stock.quotes.futures.contract.FuTabPresenter;
import com.priroren.stock.quotes.futures.contract.FuTabView;
import com.priroren.stock.quotes.futures.presenter.FuTabPresenterImpl;
import com.priroren.stock.tool.ToastTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FuTabFragment extends BaseLazyLoadFragment implements FuTabView,
        BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_fu_tab)
    RecyclerView rvFuTab;

    @BindView(R.id.group_top_bg)
    Group groupTopBG;
    @BindView(R.id.iv_tips_bg)
    ImageView ivTipsBG;
    @BindView(R.id.tv_tips_content)
    TextView tvTipsContent;
    @BindView(R.id.tv_tips_detail)
    TextView tvTipsDetail;


    private FuTabPresenter presenter = new FuTabPresenterImpl(this);

    private FuTabAdapter adapter;
    private List<FuTabBean.DataBean> dataList = new ArrayList<>();
    private String jumpUrl = "";

    /**
     * jumpUrl starts as "" and is set only by showAdBanner, so a tap before the banner arrives
     * shows the toast; TextUtils.isEmpty also treats a null URL from the banner data as empty.
     */
    @OnClick({R.id.tv_tips_detail})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_tips_detail) {
            if (!TextUtils.isEmpty(jumpUrl))
                AppUrlRouter.openUrl(jumpUrl);
            else ToastTool.showToast("暂时无法跳转");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fu_tab;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        rvFuTab.setLayoutManager(new LinearLayoutManager(baseActivity));
        // The adapter is created only here, so showList depends on onFirstVisible having already
        // run.
        adapter = new FuTabAdapter(dataList);
        rvFuTab.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        setTipView(refreshLayout);
        if (getTipsHelper() != null)
            getTipsHelper().showLoading(true, true);

        // The first load starts before the refresh listener is attached, so it is driven by the
        // loading tip rather than by the pull-to-refresh header.
        loadData();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Both requests go out together and each result comes back through its own callback, so either
     * one can hide the shared loading tip.
     */
    private void loadData() {
        presenter.requestTopAd();
        presenter.requestFuTabList();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Pending requests are cancelled on pause, and onFragmentResume issues fresh ones, so the
        // data is reloaded each time the fragment returns.
        presenter.cancelRequest();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        loadData();
    }

    @Override
    public void updateViewData(int id, String code, String market) {

    }

    private void finishRefresh() {
        // The null check is needed because unbinding sets refreshLayout to null; finishing also
        // ends a pull-to-refresh that started this load.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void showList(List<FuTabBean.DataBean> list) {
        finishRefresh();
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // dataList is replaced by the presenter's list so that onItemChildClick indexes the same
        // list the adapter shows.
        dataList = list;
        adapter.R0(dataList);
    }

    @Override
    public void showNoData(int size) {
        finishRefresh();
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
            // The retry action on the empty view shows the loading tip again and repeats both
            // requests.
            getTipsHelper().showEmpty(true, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTipsHelper().showLoading(true, true);
                    loadData();
                }
            });
        }
    }

    @Override
    public void showAdBanner(FuTabADBean.DataBean data) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        groupTopBG.setVisibility(View.VISIBLE);
        if (ivTipsBG != null) {
            Glide.with(baseActivity)
                    .load(data.getBgImgUrl())
                    .into(ivTipsBG);
        }
        if (tvTipsContent != null) {
            tvTipsContent.setText(data.getContent());
        }
        if (tvTipsDetail != null) {
            tvTipsDetail.setText(data.getButtonText());
        }
        // Stored for onViewClick; a later banner response overwrites it.
        jumpUrl = data.getJumpUrl();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_name) {
            // position comes from the adapter, whose data showList keeps the same as dataList;
            // null entries are skipped.
            FuTabBean.DataBean data = dataList.get(position);
            if (data == null)
                return;
            FuTabDetailActivity.launch(baseActivity, data.getCategoryId(), data.getFutureCategory());
        }
    }

}
