/*
 * Shows a stock's shareholding-change records in a RecyclerView. launch packs the stock name and
 * code into the Intent. onCreate then looks up the views, wires the back button and reads those
 * extras before asking the presenter for data through refreshData. The presenter is built with
 * this activity as its ChangeHoldCallback, so results come back through showChangeHolds and
 * failures through onSelectionChanged. Both of those hide the loading indicator that initData
 * turned on.
 */
package com.priroren.stock.quotes.brief_intro.change_hold.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.quotes.brief_intro.change_hold.bean.ChangeHoldBean;
import com.priroren.stock.quotes.changehold.adapter.ChangeHoldAdapter;
import com.priroren.stock.quotes.changehold.callback.ChangeHoldCallback;
import com.priroren.stock.quotes.changehold.callback.NetworkCallback;
import com.priroren.stock.quotes.brief_intro.change_hold.presenter.ChangeHoldPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 持股变动
 */
public class ChangeHoldActivity extends SystemBasicSubActivity implements View.OnClickListener, ChangeHoldCallback {

    private TextView titleView;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    /**
     * Created during field initialization, before onCreate runs, and holds a reference back to
     * this activity so it can call showChangeHolds and onSelectionChanged.
     */
    private NetworkCallback presenter = new ChangeHoldPresenter(this);

    private ChangeHoldAdapter adapter;
    /**
     * Starts as an empty list so the adapter has a non-null backing list before any data arrives;
     * showChangeHolds later replaces this reference.
     */
    private List<ChangeHoldBean.DataBean.ListBean> holdList = new ArrayList<>();

    private String stockName = "";
    private String stockCode = "";

    /**
     * The extra keys written here must match the ones initData reads back, or the title and
     * request get no stock data.
     */
    public static void launch(Context context , String stockName, String stockCode) {
        Intent intent = new Intent(context, ChangeHoldActivity.class);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_code", stockCode);
        context.startActivity(intent);
    }


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_change_hold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because bindClickListeners and initData dereference the views
        // it looks up.
        initView();
        bindClickListeners();
        initData();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.change_hold_title_tv);
        backButton = (ImageView) findViewById(R.id.change_hold_back_iv);
        recyclerView = (RecyclerView) findViewById(R.id.rv_change_hold);
        loadingView = findViewById(R.id.loading_pb);
        errorView = findViewById(R.id.error_ll);
        // Inflated with no parent, so it is not attached to the activity's own layout; it is only
        // handed to the adapter below.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        if (getIntent() != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }
        // Built from the stock_name extra, e.g. a name of ABC gives the title "ABC-持股变动".
        titleView.setText(String.format("%s-持股变动", stockName));
        adapter = new ChangeHoldAdapter(holdList);
        recyclerView.setAdapter(adapter);
        // 空数据视图
        adapter.l(emptyView);

        // 请求数据
        loadingView.setVisibility(View.VISIBLE);
        // The loading indicator stays visible until one of the presenter callbacks hides it.
        refreshData();
    }

    @Override
    public void netChanged(boolean netEnabled) {

    }


    @Override
    public void onSelectionChanged(int errorCode, int errorType) {
        // The errorCode and errorType arguments are not read, so every failure produces the same
        // error view.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChangeHolds(List<ChangeHoldBean.DataBean.ListBean> list) {
        loadingView.setVisibility(View.GONE);
        // The adapter was built around the original holdList object, so reassigning this field
        // alone does not reach it; the new list is therefore also passed to adapter.R0.
        this.holdList = list;
        // adapter is only null before initData has run.
        if (adapter != null) {
            // 刷新列表数据
            adapter.R0(this.holdList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.change_hold_back_iv:// 返回
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void refreshData() {
        // stockCode is passed on exactly as read from the Intent, with no emptiness check.
        presenter.onSuccess(stockCode);
    }

}
