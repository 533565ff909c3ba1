/*
 * Shows the history orders of one fund account in a pull-to-refresh list. The account id comes
 * from the fund_account_id intent extra. EntrustDetailPresenterImpl is asked for the detail on
 * every onResume and on each pull-down, and answers come back through showDetail, which passes the
 * new list to EntrustDetailAdapter. Load-more only closes its indicator, so the list holds
 * whatever one request returns.
 */
package com.priroren.stock.futures.account.history.entrust.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.futures.account.history.detail.adapter.EntrustDetailAdapter;
import com.priroren.stock.futures.account.history.detail.contract.EntrustDetailPresenter;
import com.priroren.stock.futures.account.history.detail.contract.EntrustDetailView;
import com.priroren.stock.futures.account.history.detail.presenter.EntrustDetailPresenterImpl;
import com.priroren.stock.futures.account.history.entrust.bean.EntrustDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 历史委托详情页面
 */
public class FuturesEntrustDetailActivity extends SystemBasicSubActivity implements EntrustDetailView {
    /**
     * Built with this activity as its view, so results arrive through showDetail.
     */
    private EntrustDetailPresenter presenter = new EntrustDetailPresenterImpl(this);
    private int fundAccountId;
    private List<EntrustDetailBean.OrderBean> orderList = new ArrayList<>();

    EntrustDetailAdapter adapter;
    @BindView(R.id.backImage) ImageView backImage;
    @BindView(R.id.rv_entrust_detail) RecyclerView rvEntrustDetail;
    @BindView(R.id.refresh_entrust_layout) SmartRefreshLayout refreshEntrustLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarTag(true);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through FuturesEntrustDetailActivity_ViewBinding; this must
        // happen before rvEntrustDetail or refreshEntrustLayout is used below.
        ButterKnife.bind(this);
        if(getIntent()!=null){
            // Without the extra, the id stays 0 and is still sent to the presenter.
            fundAccountId = getIntent().getIntExtra("fund_account_id",0);
        }

        adapter = new EntrustDetailAdapter(orderList);
        rvEntrustDetail.setLayoutManager(new LinearLayoutManager(this));
        rvEntrustDetail.setAdapter(adapter);

        refreshEntrustLayout.setEnableLoadMore(true);
        refreshEntrustLayout.setEnableRefresh(true);
        refreshEntrustLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends at once without a request, so pulling up never adds rows.
                refreshLayout.finishLoadMore();
            }
        });
        refreshEntrustLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.requestDetail(fundAccountId);
                // Finishes straight after starting the request, so the spinner stops without
                // waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });

        backImage.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and each time the activity comes back to the foreground, so the list
        // reloads every time.
        presenter.requestDetail(fundAccountId);
    }

    private void onBackClick(View v){
        finish();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void showErrorView(int reLoadType) {

    }

    @Override
    public void netChanged(boolean isConnectedToInternet) {

    }

    @Override
    public void showDetail(EntrustDetailBean detail) {
        // A response without data leaves the current rows on screen.
        if(detail.getData()!=null){
            // The field now points at the response list, no longer at the ArrayList that was given
            // to the adapter's constructor.
            orderList = detail.getData();
            adapter.Z0(false);
            adapter.R0(orderList);
        }

    }

    @Override
    protected void setLayout() {
        // Supplies the layout holding backImage, rv_entrust_detail and refresh_entrust_layout,
        // which the bindings in onCreate look up by id.
        setContentView(R.layout.activity_entrust_detail);
    }
}
