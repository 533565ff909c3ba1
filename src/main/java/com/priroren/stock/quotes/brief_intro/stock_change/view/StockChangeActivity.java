/*
 * Shows a stock's share change list for one stock whose name and code arrive as intent extras from
 * start(). onCreate runs initView, initListeners and initData in that order, because initData
 * writes to the views that initView looks up. initData sets the title, attaches the adapter with
 * the header view, shows the loading view and calls refreshData, which asks the presenter to load
 * by stock code. The presenter answers through the StockChangeView callbacks: showList hides
 * loading and hands the rows to the adapter, and showError swaps loading for the error view.
 */
package com.priroren.stock.quotes.brief_intro.stock_change.view;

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
import com.priroren.stock.quotes.brief_intro.stock_change.bean.StockChangeBean;
import com.priroren.stock.quotes.stock_change.callback.StockChangeListener;
import com.priroren.stock.quotes.stock_change.callback.StockChangeView;
import com.priroren.stock.quotes.stock_change.presenter.StockChangePresenter;
import com.priroren.stock.quotes.stock_change.view.StockChangeAdapter;

import java.util.ArrayList;
import java.util.List;

public class StockChangeActivity extends SystemBasicSubActivity implements View.OnClickListener, StockChangeView {

    /**
     * 后退按钮
     */
    private ImageView backButton;

    private View loadingView;
    private View errorView;

    /**
     * 列表
     */
    private RecyclerView recyclerView;

    private StockChangeAdapter adapter;

    private View headerView;

    /**
     * Built during field initialization with this activity as its view, so it exists before
     * onCreate and can call showList or showError back on this instance.
     */
    private StockChangeListener presenter = new StockChangePresenter(this);

    /**
     * Starts empty so the adapter built in initData has a list; showList later replaces this
     * reference with the presenter's list.
     */
    private List<StockChangeBean.DataBean.ListBean> dataList = new ArrayList<>();

    private String stockName = "";
    private String stockCode = "";

    /**
     * 标题
     */
    private TextView titleView;

    private void initListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * Writes the name and code under the "stock_name" and "stock_code" keys that initData reads
     * back.
     */
    public static void start(Context context, String stockName, String stockCode) {
        Intent it = new Intent(context, StockChangeActivity.class);
        it.putExtra("stock_name", stockName);
        it.putExtra("stock_code", stockCode);
        context.startActivity(it);
    }

    private void initData() {

        // The fields keep their empty-string defaults only when there is no intent.
        if (getIntent() != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }

        // The title is the stock name followed by "-股本变动", e.g. a name "ABC" gives "ABC-股本变动".
        titleView.setText(String.format("%s-股本变动", stockName));

        adapter = new StockChangeAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.l(headerView);

        // The loading view stays visible until the presenter calls showList or showError.
        loadingView.setVisibility(View.VISIBLE);
        refreshData();
    }

    private void initView() {

        loadingView = findViewById(R.id.loading);
        errorView = findViewById(R.id.error);

        titleView = (TextView) findViewById(R.id.child_head_text);
        backButton = (ImageView) findViewById(R.id.child_head_back);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        headerView = LayoutInflater.from(this).inflate(R.layout.view_header_change, null);
    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    /**
     * Both error arguments are ignored; the error view is shown with no retry action set here.
     */
    @Override
    public void showError(int ErrorCount, int errcode) {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(List<StockChangeBean.DataBean.ListBean> list) {
        loadingView.setVisibility(View.GONE);
        dataList = list;
        // The adapter check keeps a callback that arrives before initData from touching a missing
        // adapter.
        if (adapter != null) {
            adapter.R0(dataList);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.child_head_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        initListeners();

        initData();
    }

    /**
     * Called from initData; the request is keyed only by stockCode.
     */
    @Override
    protected void refreshData() {
        presenter.load(stockCode);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_stock_change_activity);
    }
}
