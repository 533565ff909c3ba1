/*
 * Shows details for one ETF, identified by the innerCode launch extra, as a flat multi-type list.
 * refreshData fetches the detail, and bindDetail flattens it so each entity is followed by its
 * key-value pairs. When an entity has no pairs, it is followed by a single pair built from its
 * value. Loads start from initView, from a pull on the refresh layout, and from the refresh icon,
 * which triggers the same pull path. Both fetch outcomes end in stopLoading.
 */
package com.priroren.stock.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.ETFDetailAdapter;
import com.priroren.stock.quotes.model.ETFDetailEntity;
import com.priroren.stock.quotes.model.ETFDetailListInfo;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ETF产品的详情页
 */

public class EtfDetailInfoActivity extends SystemBasicSubActivity implements View.OnClickListener, OnRefreshListener {
    private TextView                    titleView;
    private RecyclerView                detailRecyclerView;
    private ETFDetailAdapter            detailAdapter;
    /**
     * Passed to detailAdapter at construction. bindDetail refills this same list object and then
     * notifies.
     */
    private List<MultiItemEntity>       detailItems = new ArrayList<>();
    private SmartRefreshLayout          refreshLayout;
    private View footerView;
    private String                      innerCode; // ETF产品的innerCode

    @Override
    public void netChanged(boolean isNetWorkOk) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_etf_detail_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public static void launch(Context context, String innerCode) {
        Intent intent = new Intent(context, EtfDetailInfoActivity.class);
        intent.putExtra("innerCode", innerCode);
        context.startActivity(intent);
    }

    private void initView() {
        // A launch without the extra leaves innerCode null, and that null is sent in the request.
        innerCode = getIntent().getStringExtra("innerCode");

        findViewById(R.id.backLayout).setOnClickListener(this);
        titleView = findViewById(R.id.title);
        detailRecyclerView = findViewById(R.id.rvStockDetail);
        refreshLayout = findViewById(R.id.smartRefresh);
        footerView = findViewById(R.id.footerView);

        findViewById(R.id.img_Rresh).setOnClickListener(this::onRefreshClick);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(getRefreshHeader());

        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new ETFDetailAdapter(detailItems);
        detailRecyclerView.setAdapter(detailAdapter);

        setTipView(detailRecyclerView);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true);
        }
        refreshData();
    }

    // Callbacks --------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backLayout) {
            finish();
        }
    }

    /**
     * 刷新按钮的点击行为
     */
    private void onRefreshClick(View v) {
        // autoRefresh shows the refresh header and fires onRefresh, so the button and a manual
        // pull share one load path.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        refreshData();
    }

    // Logic ------------------------------------------------------------------------------------------------------------------
    @Override
    protected void refreshData() {
        ApiObserver<ETFDetailListInfo> observer = new ApiObserver<ETFDetailListInfo>() {
            @Override
            public void onSuccess(ETFDetailListInfo data) {
                stopLoading();
                bindDetail(data);
            }

            @Override
            public void onError(ApiException e) {
                stopLoading();
            }
        };
        ServiceFactory.getStockService()
                .getEtfDetail(innerCode, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        addDispose(observer);
    }

    private void bindDetail(ETFDetailListInfo mData) {
        // A null response or an empty entity list returns before clearing, so the previously shown
        // rows stay.
        if (mData == null) {
            return;
        }

        List<ETFDetailEntity> newlist = mData.getNewlist();
        if (CommonUtils.isListEmpty(newlist)) {
            return;
        }

        // 获得详细列表
        detailItems.clear();
        // Example: entity A with pairs a1 and a2, followed by entity B with none, gives A, a1, a2,
        // B, then one pair built from B's value.
        for (ETFDetailEntity etf : newlist) {
            detailItems.add(etf);

            if (!CommonUtils.isListEmpty(etf.getDetaillist())) {
                List<ETFDetailEntity.KeyValuePair> pairs = etf.getDetaillist();
                if (!CommonUtils.isListEmpty(pairs)) {
                    detailItems.addAll(pairs);
                }
            } else {
                detailItems.add(new ETFDetailEntity.KeyValuePair(etf.getValue()));
            }
        }

        detailAdapter.notifyDataSetChanged();
    }

    protected void stopLoading() {
        // The initial load shows the tip loader without starting a pull refresh, so finishRefresh
        // is only called while a refresh is running.
        if (refreshLayout.isRefreshing()) { // 结束下拉刷新
            refreshLayout.finishRefresh();
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading(); // 隐藏加载提示
        }
    }
}
