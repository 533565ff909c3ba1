/*
 * Shows a stock's share split and consolidation records in one list under a header. start passes
 * the stock name and code as extras, and onCreate finds the views, wires the back button, builds
 * the adapter, shows the loading view and asks the presenter for records by code. The presenter
 * answers through showList, which hides loading and gives the records to the adapter, or through
 * showError, which hides loading and shows the empty view whatever type or code it receives.
 */
package com.priroren.stock.quotes.brief_intro.split_stock.view;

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
import com.priroren.stock.quotes.brief_intro.split_stock.bean.SplitStockBean;
import com.priroren.stock.quotes.split_stock.view.SplitStockAdapter;
import com.priroren.stock.quotes.split_stock.callback.SplitStockListener;
import com.priroren.stock.quotes.split_stock.callback.SplitStockView;
import com.priroren.stock.quotes.split_stock.presenter.SplitStockPresenter;

import java.util.ArrayList;
import java.util.List;

public class SplitStockActivity extends SystemBasicSubActivity implements View.OnClickListener,SplitStockView {

    private TextView titleView;
    private ImageView backButton;
    private View headerView;
    private RecyclerView splitList;
    private SplitStockAdapter splitAdapter;
    /**
     * Created with this activity as its view; its results arrive through showList and showError.
     */
    private SplitStockListener presenter = new SplitStockPresenter(this);
    private List<SplitStockBean.DataBean.ListBean> splitItems = new ArrayList<>();
    private String stockName = "";
    private String stockCode = "";
    /**
     * Included layouts switched by visibility: loading is shown while a request runs, and empty is
     * shown after an error.
     */
    private View loadingView,emptyView;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_split_stock);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindClickListeners();
        initData();
    }

    private void bindClickListeners(){
        backButton.setOnClickListener(this);
    }

    public static void start(Context context, final String stockname, final String stockCode){
        Intent intent = new Intent(context,SplitStockActivity.class);
        intent.putExtra("stock_name",stockname);
        intent.putExtra("stock_code",stockCode);
        context.startActivity(intent);
    }

    private void initData() {
        if(getIntent()!=null){
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }
        // The stock name from the extras forms the title; a missing extra shows as "null".
        titleView.setText(String.format("%s-拆股合股",stockName));
        splitAdapter = new SplitStockAdapter(splitItems);
        splitList.setAdapter(splitAdapter);
        splitAdapter.l(headerView);
        // Shown before the request and hidden by either callback.
        loadingView.setVisibility(View.VISIBLE);
        refreshData();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_split_stock_title);
        backButton = (ImageView) findViewById(R.id.iv_split_stock_back);
        loadingView = findViewById(R.id.inc_split_stock_loading_view);
        emptyView = findViewById(R.id.inc_split_stock_empty_view);
        // Inflated without a parent; it is handed to the adapter in initData rather than placed in
        // the layout here.
        headerView = LayoutInflater.from(this).inflate(R.layout.include_split_stock_header, null);
        splitList = (RecyclerView) findViewById(R.id.rv_split_stock);
        splitList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void refreshData() {
        presenter.load(stockCode);
    }

    @Override
    public void showList(List<SplitStockBean.DataBean.ListBean> splitItems) {
        loadingView.setVisibility(View.GONE);
        // The field now points at the presenter's list, replacing the empty list the adapter was
        // built with.
        this.splitItems = splitItems;
        if(splitAdapter!=null){
            splitAdapter.R0(splitItems);
        }
    }

    @Override
    public void showError(int type, int errMsg) {
        // Both arguments are ignored, so every error leads to the empty view.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_split_stock_back:
                finish();
                break;
        }
    }

    @Override
    public void netChanged(boolean state) {

    }
}
