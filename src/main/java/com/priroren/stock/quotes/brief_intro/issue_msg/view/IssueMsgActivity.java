/*
 * Hosts the issue-information fragment for one stock, with its managers section hidden. start
 * packs the name, code and market into extras. onCreate first binds the views, then wires the back
 * button, then reads the extras and sets the title, and finally adds or reuses the fragment. The
 * fragment is created from the stock fields, so initData has to run before showIssueFragment.
 */
package com.priroren.stock.quotes.brief_intro.issue_msg.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.newstock.issued.view.StockIssuedFragment;

public class IssueMsgActivity extends SystemBasicSubActivity implements View.OnClickListener {

    private ImageView ivBtnBack;
    private TextView tvTitle;
    private FrameLayout flFragmentContainer;
    private NestedScrollView nsvContent;
    private String stockName = "";
    private String stockMarket = "";
    private String stockCode = "";

    private void setListeners() {
        ivBtnBack.setOnClickListener(this);
    }

    /**
     * These extra keys must match the ones initData reads back.
     */
    public static void start(Context context, String stockName, String stockCode, String stockMarket) {
        Intent intent = new Intent(context, IssueMsgActivity.class);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_code", stockCode);
        intent.putExtra("stock_market", stockMarket);
        context.startActivity(intent);
    }

    private void showIssueFragment() {
        // A recreated activity keeps the restored fragment, which needs the hidden section again.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (restored instanceof StockIssuedFragment) {
            ((StockIssuedFragment) restored).setManagersHidden(true);
            return;
        }

        // A new fragment is added only when none was restored, so recreation never stacks a second
        // copy in the container.
        StockIssuedFragment fragment = StockIssuedFragment.newInstance(stockCode,stockMarket,stockName);
        fragment.setManagersHidden(true);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, fragment)
                .commit();
    }

    private void initData() {
        if (getIntent() != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
            stockMarket = getIntent().getStringExtra("stock_market");
        }
        // For a stock name "ABC", the title becomes "ABC-发行信息".
        tvTitle.setText(String.format("%s-发行信息", stockName));
    }

    private void initView() {
        flFragmentContainer = findViewById(R.id.fl_fragment_container);
        tvTitle = findViewById(R.id.tv_title);
        ivBtnBack = findViewById(R.id.iv_btn_back);
        nsvContent = findViewById(R.id.nsv_content);
        // Nested scrolling is turned off on the content scroll view.
        nsvContent.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to come first because setListeners and initData use the views it finds.
        initView();
        setListeners();
        initData();
        showIssueFragment();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_issue_msg);
    }

    @Override
    public void netChanged(boolean isNetEnable) {

    }
}
