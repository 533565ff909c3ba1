/*
 * Shows the varieties and contracts of one category. launch packs the two ids into the intent, and
 * onCreate reads them back, wires the back button, empty view and list, then asks the presenter to
 * load. The presenter answers through showDetail, which hides the empty view and fills the
 * adapter, or through showErrorView, which shows the empty view.
 */
package com.priroren.stock.quotes.futabdetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.quotes.futabdetail.adapter.FuTabVarietyAdapter;
import com.priroren.stock.quotes.futabdetail.bean.FuTabDetailBean;
import com.priroren.stock.quotes.futabdetail.contract.FuTabDetailCallback;
import com.priroren.stock.quotes.futabdetail.contract.FuTabDetailView;
import com.priroren.stock.quotes.futabdetail.presenter.FuTabDetailPresenter;

import java.util.ArrayList;

/**
 * The varieties and contracts of one futures category, opened from the futures tab.
 */
public class FuTabDetailActivity extends SystemBasicSubActivity implements View.OnClickListener, FuTabDetailView {

    /**
     * Built with this activity as its view during field initialization, before onCreate runs, so
     * it is ready when refreshData is called at the end of onCreate.
     */
    private FuTabDetailCallback presenter = new FuTabDetailPresenter(this);
    private FuTabVarietyAdapter adapter;
    private View emptyView;
    private int categoryId;
    private int futureCategory;

    /**
     * The extra keys here must match the ones read in onCreate; a mismatch silently yields 0.
     */
    public static void launch(Context context, int categoryId, int futureCategory) {
        Intent intent = new Intent(context, FuTabDetailActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("future_category", futureCategory);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_fu_tab_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Missing extras fall back to 0, and with no intent both fields keep their default 0,
            // so the load then asks for category 0.
            categoryId = getIntent().getIntExtra("category_id", 0);
            futureCategory = getIntent().getIntExtra("future_category", 0);
        }
        ImageView back = findViewById(R.id.iv_fu_tab_detail_back);
        back.setOnClickListener(this);
        emptyView = findViewById(R.id.fu_tab_detail_empty_view);
        RecyclerView list = findViewById(R.id.rv_fu_tab_detail);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        adapter = new FuTabVarietyAdapter(new ArrayList<>());
        list.setAdapter(adapter);
        // Runs last so the adapter and empty view are already assigned when a result reaches
        // showDetail or showErrorView.
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Also the base class's refresh hook; each call issues a fresh load for the same
        // categoryId.
        presenter.loadDetail(categoryId);
    }

    @Override
    public void showDetail(FuTabDetailBean.DataBean dataBean) {
        emptyView.setVisibility(View.GONE);
        adapter.R0(dataBean.getVarietyDetails());
    }

    @Override
    public void showErrorView(int errorType) {
        // Every error type shows the same empty view, and the adapter is not cleared, so rows from
        // an earlier successful load stay in it.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_fu_tab_detail_back) {
            finish();
        }
    }

    @Override
    public void netChanged(boolean state) {
    }
}
