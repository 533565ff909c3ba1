/*
 * Shows one held position and its trade rows in a pull-to-refresh list. openPositionDetail starts
 * the screen with detailMarket and symbol extras. onCreate finds the views, wires the listeners
 * and builds the adapter over itemList, then initData asks the presenter to load the detail. The
 * presenter answers through showDetail or showErrorCode; both call hideLoading and finishRefresh,
 * and showDetail rebuilds itemList as the summary bean, a header entity and the trade rows.
 * Pulling down repeats the load, and taps open the stock screen, an entrust detail screen or the
 * share dialog.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.view;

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
import com.priroren.stock.fragment.trade.tjzaccount.position.detail.adapter.PositionDetailAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract.HkDetailCallback;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract.HkDetailView;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.presenter.HkDetailPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.bean.TjzPositionDetailBean;
import com.priroren.stock.fragment.trade.tjzaccount.view.TjzEntrustDetailActivity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TjzPositionDetailActivity extends SystemBasicSubActivity implements HkDetailView, View.OnClickListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    private HkDetailCallback presenter;
    private ImageView backButton;
    private ImageView moreButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private PositionDetailAdapter adapter;

    /**
     * Backing list for the adapter: showDetail clears and refills this same list and then calls
     * notifyDataSetChanged, so the reference is never replaced.
     */
    private List<MultiItemEntity> itemList = new ArrayList<>();

    /**
     * These start as empty strings, are overwritten from the intent extras in initData, and are
     * reused by onRefresh.
     */
    private String detailMarket = "";
    private String symbol = "";
    /**
     * Latest non-null DataBean from showDetail; it stays null until the first load with data, and
     * both the row click and the share button check for that.
     */
    TjzPositionDetailBean.DataBean detailBean;
    /**
     * Created on the first load that has trade rows and reused on later refreshes.
     */
    private MultiHeaderEntity headerEntity;
    /**
     * 结束刷新状态
     */
    private void finishRefresh() {
        // The null check lets presenter callbacks call this even if initView has not yet assigned
        // refreshLayout.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * The presenter is built with this activity as its view, so it already exists when onCreate
     * and initData use it.
     */
    public TjzPositionDetailActivity(){
        presenter = new HkDetailPresenter(this);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.fragment_trade_account_hk_detail);
    }

    /**
     * Network changes and the base-class refresh hook trigger no reload; loading happens only in
     * initData and onRefresh.
     */
    @Override
    public void netChanged(boolean isnet) { }

    @Override
    protected void refreshData() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before bindListeners and the RecyclerView setup, since both use the
        // views it finds; initData runs last, so the adapter is in place when results arrive.
        initView();
        bindListeners();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositionDetailAdapter(itemList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the summary row reacts. It opens the stock screen with the market code id
                // derived from detailMarket, innerCode as text, the symbol, the name and
                // detailMarket as text.
                if(itemList.get(position).getItemType() == 0 ){
                    if(detailBean != null){
                        ScreenRouter.openStockIfValid(
                                StockMarketUtil.getMarketCodeId(String.valueOf(detailBean.getDetailMarket())),
                                String.valueOf(detailBean.getInnerCode()),
                                detailBean.getSymbol(),
                                detailBean.getStockName(),
                                String.valueOf(detailBean.getDetailMarket())
                        );
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 try{
                     if (view.getId() == R.id.entrustDetailTv) {
                         // The row at this position is cast to DetailsBean; if it has another type
                         // or the index is out of range, the exception is caught and only printed.
                         String orderNo = ((TjzPositionDetailBean.DataBean.DetailsBean) ((PositionDetailAdapter)adapter).G().get(position)).getOrderNo();
                         int isAnPan = ((TjzPositionDetailBean.DataBean.DetailsBean) ((PositionDetailAdapter)adapter).G().get(position)).getIsAnPan();
                         TjzEntrustDetailActivity.launch(TjzPositionDetailActivity.this, orderNo, isAnPan, 0);

                     }
                 }catch(Exception e){
                     e.printStackTrace();
                 }
            }
        });
        initData();
    }
    /**
     * 绑定监听器
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }
    /**
     * 开启界面
     */
    public static void openPositionDetail(Context context,
                                          String detailMarket,
                                          String symbol) {
        Intent intent = new Intent(context, TjzPositionDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys must match the ones read in initData.
        intent.putExtra("detailmarket", detailMarket);
        intent.putExtra("symbol", symbol);
        context.startActivity(intent);
    }

    private void initData() {
        if(getIntent()!=null){
            detailMarket = getIntent().getExtras().getString("detailmarket");
            symbol = getIntent().getExtras().getString("symbol");
        }
        // Only pull-down refresh is enabled; the whole list comes from each loadDetail result.
        refreshLayout.setEnableLoadMore(false);
        showLoadingDialog();
        presenter.loadDetail(
                StringUtil.getMarketName(detailMarket),
                symbol, StockUtils.getFullFundAccountId2());
    }

    private void initView() {
        backButton = findViewById(R.id.back_imgBtn);
        moreButton = findViewById(R.id.more_imgBtn);
        refreshLayout = findViewById(R.id.hk_detail_SmartRefreshLayout);
        recyclerView = findViewById(R.id.hk_detail_RecyclerView);
    }

    @Override
    public void showErrorCode(int code) {
        // The error code is not used: loading stops and the list keeps whatever it last showed.
        hideLoading();
        finishRefresh();
    }

    @Override
    public void showDetail(TjzPositionDetailBean.DataBean dataBean) {
        hideLoading();
        finishRefresh();

        // A null result leaves itemList and detailBean unchanged, but the adapter is still
        // notified. Otherwise a bean with three details yields five rows: the bean, the header and
        // three details. With null or empty details, only the bean row remains.
        if (dataBean != null) {
            detailBean = dataBean;
            itemList.clear();
            itemList.add(dataBean);
            if(!StringUtil.isListEmpty(dataBean.getDetails())){
                if(headerEntity == null){
                    headerEntity = new MultiHeaderEntity("", 0, 1);
                }
                itemList.add(headerEntity);
                itemList.addAll(dataBean.getDetails());
            }
        }
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_imgBtn:
                finish();
                break;
            case R.id.more_imgBtn:
                // Sharing needs a loaded bean, so before the first showDetail with data this
                // button does nothing.
                if (detailBean != null) {
                    ShareDialogs.showShareDialog(TjzPositionDetailActivity.this, detailBean);
                }
                break;
        }
    }

    /**
     * Unlike initData, this shows no loading dialog; the spinner is ended by finishRefresh in
     * showDetail or showErrorCode.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads with the same converted market name used by initData.
        presenter.loadDetail(
                StringUtil.getMarketName(detailMarket),
                symbol, StockUtils.getFullFundAccountId2());
    }
}
