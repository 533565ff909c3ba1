/*
 * Shows the details of one US position as a pull-to-refresh list. launch passes the market and
 * symbol as intent extras, and initData reads them and starts the first load. The first load and
 * every pull-down refresh both go through loadData, which asks the presenter for the detail using
 * the US full fund account id. The presenter answers through showDetail or showErrorCode, and both
 * close the loading dialog and the refresh indicator. showDetail rebuilds itemList, the list the
 * adapter shows, and keeps the newest bean for the share button and the stock-page click. onCreate
 * must run initView before setListeners and the adapter setup, because both use the views it
 * finds.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.us.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.trade.tjzaccount.usdetail.adapter.UsDetailAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.usdetail.contract.UsDetailCallback;
import com.priroren.stock.fragment.trade.tjzaccount.usdetail.contract.UsDetailView;
import com.priroren.stock.fragment.trade.tjzaccount.usdetail.presenter.UsDetailPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.us.bean.TjzUSPositionDetailBean;
import com.priroren.stock.fragment.trade.tjzaccount.view.TjzEntrustDetailActivity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TjzUSPositionDetailActivity extends SystemBasicSubActivity implements UsDetailView, View.OnClickListener, OnRefreshListener {
    private ImageView backImage;
    private ImageView shareImage;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private UsDetailAdapter adapter;

    /**
     * 明细列表的头部
     */
    private MultiHeaderEntity headerEntity;
    /**
     * 当前持仓详情
     */
    TjzUSPositionDetailBean.DataBean dataBean;

    /**
     * 详情数据请求
     */
    private UsDetailCallback presenter = new UsDetailPresenter(this);

    /**
     * The adapter is given this same list instance, so showDetail changes it in place and then
     * calls notifyDataSetChanged; replacing the list would leave the adapter showing the old one.
     */
    private List<MultiItemEntity> itemList = new ArrayList<>();

    /**
     * Both default to empty strings and are overwritten in initData from the launch extras.
     */
    private String market = "";
    private String symbol = "";

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_tjz_us_position_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setListeners();


        // The adapter is created here, before initData calls loadData, so it already exists when
        // showDetail runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(TjzUSPositionDetailActivity.this));
        adapter = new UsDetailAdapter(itemList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A click position is also an index into itemList, because the adapter shows that
                // list. Only rows with item type 0 react, and nothing happens until a showDetail
                // response has set dataBean.
                int viewType = itemList.get(i).getItemType();
                if (viewType == 0){
                    if (dataBean != null){
                        // The detail market is passed twice: once converted through
                        // StockMarketUtil.getMarketCodeId, and once as its raw string.
                        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(dataBean.getDetailMarket())), String.valueOf(dataBean.getInnerCode()), dataBean.getSymbol(), dataBean.getStockName(), String.valueOf(dataBean.getDetailMarket()));
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // These casts assume the tapped child sits in a DetailsBean row. A
                // ClassCastException or an index error is caught and only printed, so a bad click
                // does nothing.
                try {
                    int id = view.getId();
                    if (id == R.id.tv_all_us_stock_detail){
                        String orderNo = ((TjzUSPositionDetailBean.DataBean.DetailsBean) ((UsDetailAdapter)baseQuickAdapter).getData().get(i)).getOrderNo();
                        int isAnPan = ((TjzUSPositionDetailBean.DataBean.DetailsBean) ((UsDetailAdapter)baseQuickAdapter).getData().get(i)).getIsAnPan();
                        // The order number and the isAnPan flag come from the tapped detail row,
                        // and the last argument passed is 1.
                        TjzEntrustDetailActivity.launch(TjzUSPositionDetailActivity.this, orderNo, isAnPan, 1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        initData();
    }


    /**
     * 关闭刷新
     */
    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void loadData() {
        // The market extra goes through StringUtil.getMarketName before the request. The account
        // id is read fresh on every call.
        presenter.loadDetail(StringUtil.getMarketName(market), symbol, StockUtils.getUsFullFundAccountId());
    }

    private void setListeners() {
        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void netChanged(boolean isAvailable) {

    }

    /**
     * 展示持仓详情
     *
     * @param bean
     */
    @Override
    public void showDetail(TjzUSPositionDetailBean.DataBean bean) {
        hideLoading();
        finishRefreshing();
        // When the bean is null, the current list and dataBean are left as they are, but the
        // adapter is still notified.
        if (bean != null) {
            dataBean = bean;
            itemList.clear();
            itemList.add(bean);
            if (!StringUtil.isListEmpty(bean.getDetails())) {
                // One header is created on first use and reused on later refreshes. It is added
                // only when there are detail rows. For example, a bean with three details gives
                // [bean, header, d1, d2, d3], which is five rows; a bean with no details gives one
                // row.
                if (headerEntity == null) {
                    headerEntity = new MultiHeaderEntity("", 0, 1);
                }
                itemList.add(headerEntity);
                itemList.addAll(bean.getDetails());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorCode(int requestId) {
        // An error only stops the loading and refresh indicators, so any data already shown stays
        // on screen.
        hideLoading();
        finishRefreshing();
    }

    /**
     * 打开持仓详情页
     */
    public static void launch(Context context, String market, String symbol) {
        Intent intent = new Intent(context, TjzUSPositionDetailActivity.class);
        // The NEW_TASK flag lets callers start this screen from a non-Activity context. The extra
        // keys below must match the ones initData reads.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("detailmarket", market);
        intent.putExtra("symbol", symbol);
        context.startActivity(intent);
    }

    private void initData() {
        if (getIntent() != null) {
            market = getIntent().getExtras().getString("detailmarket");
            symbol = getIntent().getExtras().getString("symbol");
        }
        // Load-more is turned off, so the only way to reload is a pull-down refresh, which goes
        // through onRefresh.
        refreshLayout.setEnableLoadMore(false);
        // The dialog opened here is closed by whichever callback the presenter calls, showDetail
        // or showErrorCode.
        showLoadingDialog();
        loadData();


    }

    private void initView() {
        backImage = findViewById(R.id.back_image);
        shareImage = findViewById(R.id.share_imageview);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);

        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.share_imageview:
                // Sharing is ignored until a detail response has been received.
                if (dataBean != null) {
                    ShareDialogs.showShareDialog(TjzUSPositionDetailActivity.this, dataBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadData();
    }

}
