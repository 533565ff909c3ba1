/*
 * Shows a company's profile as key-value rows in a RecyclerView and offers a link to the
 * performance review screen. launch passes the stock name and code as extras. onCreate looks up
 * the views and wires the back button and the link. initData then reads the extras, sets the
 * adapter and title, and calls refreshData. refreshData asks the presenter to load the code, and
 * the presenter, created with this activity as its CompanyIntroView, reports back through showList
 * and showRetrospectFlag.
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.quotes.brief_intro.company_introduction.retrospect.RetrospectActivity;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.adapter.CompanyIntroAdapter;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.contract.CompanyIntroCallback;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.contract.CompanyIntroView;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.presenter.CompanyIntroPresenter;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司概况
 */
public class CompanyIntroductionActivity extends SystemBasicSubActivity implements View.OnClickListener, CompanyIntroView {

    private TextView titleView;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private TextView retrospectLink;
    private View emptyView;
    /**
     * Built at field initialization, before onCreate runs, with this activity as the view it
     * reports to.
     */
    private CompanyIntroCallback presenter = new CompanyIntroPresenter(this);


    private CompanyIntroAdapter adapter;

    private String stockName = "";
    private String stockCode = "";
    /**
     * Empty at start so the adapter has a backing list before the first response; showList may
     * later replace this reference.
     */
    private List<KeyValueItemData> items = new ArrayList<>();

    public static void launch(Context context , String stockName, String stockCode) {
        Intent intent = new Intent(context, CompanyIntroductionActivity.class);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_code", stockCode);
        context.startActivity(intent);
    }


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_company_introduction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters, because bindClickListeners and initData use the views found by initView.
        initView();
        bindClickListeners();
        initData();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        retrospectLink.setOnClickListener(this);
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.company_intro_title_tv);
        backButton = (ImageView) findViewById(R.id.company_intro_back_iv);
        recyclerView = (RecyclerView) findViewById(R.id.rv_company_intro);
        retrospectLink = (TextView) findViewById(R.id.retrospect_link_tv);
        emptyView = findViewById(R.id.empty_v);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        if (getIntent() != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }
        adapter = new CompanyIntroAdapter(items);
        recyclerView.setAdapter(adapter);
        // Built from the stock_name extra, e.g. a name of ABC gives "ABC-公司概况".
        titleView.setText(String.format("%s-公司概况", stockName));

        refreshData();
    }

    @Override
    public void netChanged(boolean netEnabled) {

    }


    @Override
    public void showList(List<KeyValueItemData> items) {
        // An incoming list that StringUtil.isListEmpty reports as empty leaves the previous items
        // in place. In that case the adapter is handed the old rows again instead of being
        // cleared.
        if (!StringUtil.isListEmpty(items)) {
            this.items = items;
        }
        if (adapter != null) {
            // 刷新列表数据
            adapter.R0(this.items);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.company_intro_back_iv:// 返回
                finish();
                break;
            case R.id.retrospect_link_tv:// 业绩回顾与展望>
                // Forwards the same name and code this screen was opened with, so the review
                // screen shows the same stock.
                RetrospectActivity.launch(this, stockName, stockCode);
                break;

            default:
                break;
        }
    }

    @Override
    protected void refreshData() {
        // TextUtils.isEmpty covers both null and "", so a missing stock_code extra means no
        // request is made and the list stays empty.
        if (!TextUtils.isEmpty(stockCode)) {
            presenter.load(stockCode);
        }
    }

    @Override
    public void showRetrospectFlag(boolean flag) {
        if (retrospectLink != null) {
            retrospectLink.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(flag? View.VISIBLE : View.GONE);
        }
    }
}
