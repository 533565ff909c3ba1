/*
 * Shows a stock's major shareholders grouped by report date: a horizontal row of dates on top, and
 * below it a vertical list of the holders for the selected date. start passes the stock name and
 * code as extras, and onCreate finds the views, wires the back button, builds both adapters and
 * asks the presenter for data by code. The presenter answers through showDataList, which selects
 * the first date and fills both lists, or through showError14, which swaps the loading view for
 * the empty view. Taps on a date move the selection, tracked by selectedPosition and lastSelected,
 * which are equal again after each completed tap.
 */
package com.priroren.stock.quotes.brief_intro.main_holder.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.quotes.brief_intro.main_holder.bean.MainHolderBean;
import com.priroren.stock.quotes.brief_intro.main_holder.adapter.MainHolderAdapter;
import com.priroren.stock.quotes.brief_intro.main_holder.adapter.MainHolderDateAdapter;
import com.priroren.stock.quotes.brief_intro.main_holder.contract.MainHolderLoadCallback;
import com.priroren.stock.quotes.brief_intro.main_holder.contract.MainHolderView;
import com.priroren.stock.quotes.brief_intro.main_holder.presenter.MainHolderPresenter;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHolderActivity extends SystemBasicSubActivity implements View.OnClickListener, MainHolderView, BaseQuickAdapter.OnItemClickListener {

    private TextView titleView;
    private ImageView backButton;
    private RecyclerView holderList,detailList;
    private View headerView,loadingView,emptyView;
    private MainHolderDateAdapter holderAdapter;
    private MainHolderAdapter detailAdapter;
    /**
     * Built when the field is initialised, with this activity as its view, so it already exists
     * when refreshData runs from onCreate.
     */
    private MainHolderLoadCallback presenter = new MainHolderPresenter(this);

    private List<MainHolderBean.DataBean.DataListBean> holderBeans = new ArrayList<>();
    private List<MainHolderBean.DataBean.DataListBean.ListBean> detailBeans  = new ArrayList<>();
    private String stockName = "";
    private String stockCode = "";
    /**
     * Both are indexes into holderBeans; each successful load resets them to 0, the first date.
     */
    private int lastSelected = 0;
    private int selectedPosition = 0;


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_main_holder);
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

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void start(Context context, final String stockname, final String stockCode){
        Intent intent = new Intent(context,MainHolderActivity.class);
        intent.putExtra("stock_name",stockname);
        intent.putExtra("stock_code",stockCode);
        context.startActivity(intent);
    }

    private void initData() {
        // When an extra is absent, getStringExtra gives null, and String.format then prints "null"
        // in the title.
        if(getIntent()!=null){
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }
        titleView.setText(String.format("%s-主要股东",stockName));
        holderAdapter = new MainHolderDateAdapter(holderBeans);
        detailAdapter = new MainHolderAdapter(detailBeans);
        detailAdapter.l(headerView);
        holderList.setAdapter(holderAdapter);
        detailList.setAdapter(detailAdapter);
        holderAdapter.setOnItemClickListener(this);
        // Shown before the request goes out; both presenter callbacks hide it again.
        loadingView.setVisibility(View.VISIBLE);
        refreshData();
    }

    private void initView(){
        titleView = (TextView) findViewById(R.id.tv_main_holder_title);
        backButton = (ImageView) findViewById(R.id.iv_main_holder_back);
        holderList = (RecyclerView) findViewById(R.id.rv_holder_date);
        detailList = (RecyclerView) findViewById(R.id.rv_detail);
        // Inflated without a parent, so it is not yet attached; it is handed to the detail adapter
        // in initData.
        headerView = LayoutInflater.from(MainHolderActivity.this).inflate(R.layout.include_holder_header, null);
        loadingView = findViewById(R.id.inc_main_holder_loading_view);
        emptyView = findViewById(R.id.inc_main_holder_empty_view);
        holderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        detailList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void refreshData() {
        presenter.request(stockCode);
    }

    @Override
    public void showDataList(List<MainHolderBean.DataBean.DataListBean> holderList) {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The field now points at the presenter's list, so later taps index into these same beans.
        this.holderBeans = holderList;
        if(!StockCommonUtils.isListEmpty(holderList.get(0).getList())){
            // If the first date has no holders, the details list is emptied.
            this.detailBeans = holderList.get(0).getList();
        } else {
            this.detailBeans = new ArrayList<>();
        }
        // A new load always starts with the first date selected, whatever was selected before.
        lastSelected = 0;
        selectedPosition = 0;
        this.holderBeans.get(0).setSelected(true);
        if(holderAdapter!=null){
            holderAdapter.R0(this.holderBeans);
        }
        if(detailAdapter!=null){
            detailAdapter.R0(detailBeans);
        }
    }

    @Override
    public void showError14(int type, int errMsg) {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_main_holder_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void netChanged(boolean state) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Without this guard, tapping the selected date would set its flag true and then false
            // on the same bean, leaving no date highlighted.
            if(selectedPosition==position){
                return;
            }
            // move the selection to the tapped date and show its holders
            selectedPosition = position;
            holderBeans.get(position).setSelected(true);
            holderBeans.get(lastSelected).setSelected(false);
            // Example: with date 0 selected, tapping position 2 flags bean 2, clears bean 0 and
            // shows bean 2's holder list below.
            detailBeans = holderBeans.get(selectedPosition).getList();
            if(detailAdapter!=null){
                detailAdapter.R0(detailBeans);
            }
            if(holderAdapter!=null){
                holderAdapter.notifyDataSetChanged();
            }
            // Updated last so that the next tap clears the flag of the date selected now.
            lastSelected = selectedPosition;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
