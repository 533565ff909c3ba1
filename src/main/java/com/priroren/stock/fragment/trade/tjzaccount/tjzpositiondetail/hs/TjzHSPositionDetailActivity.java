/*
 * Shows one holding's position detail: on create it reads market and symbol from the launch
 * intent, asks the presenter to load the detail for that symbol and fund account, and renders the
 * result in a RecyclerView. The items list is handed to the adapter once in onCreate. showDetail
 * refills that list with the summary row, a shared header row and the per-order detail rows, then
 * notifies the adapter. showDetail and showFailure both dismiss the loading dialog and end the
 * pull-to-refresh, so either outcome closes the first load or a later pull. Tapping the summary
 * row opens the stock quote, and a child tap on a detail row opens that order's entrust detail.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs;

import com.priroren.stock.R;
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
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.adapter.PositionDetailAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.bean.TjzHSPositionDetailBean;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract.PositionDetailView;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract.PositionDetailPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.presenter.PositionDetailPresenterImpl;
import com.priroren.stock.fragment.trade.tjzaccount.view.TjzEntrustDetailActivity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：持仓明细
 */
public class TjzHSPositionDetailActivity extends SystemBasicSubActivity implements PositionDetailView, View.OnClickListener,
        OnRefreshListener {

    /**
     * Built with this view when the field is initialized, so it already exists when onCreate
     * reaches requestData.
     */
    private PositionDetailPresenter presenter = new PositionDetailPresenterImpl(this);

    private ImageView backButton;
    private ImageView moreButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PositionDetailAdapter adapter;
    private MultiHeaderEntity headerEntity;
    /**
     * Passed to the adapter's constructor and only ever mutated in place by showDetail, never
     * reassigned, so the adapter and this activity work on the same list.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private String market = "";
    private String symbol = "";
    /**
     * Holds the last non-null detail received; the share button and the summary-row tap do nothing
     * until it is set.
     */
    TjzHSPositionDetailBean.DataBean positionData;

    private void stopRefresh4() {
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    /**
     * Used for both the first load and every pull-to-refresh; the intent's market string goes
     * through StringUtil.getMarketName before being sent with the symbol and
     * StockUtils.getFullFundAccountId4A().
     */
    private void requestData() {
        presenter.loadDetail(StringUtil.getMarketName(market), symbol, StockUtils.getFullFundAccountId4A());
    }

    /**
     * Must run after initView, because all three views come from its lookups; called earlier, it
     * would throw NullPointerException on the null fields.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity Context; the extra keys
     * "detailmarket" and "symbol" must match the keys initData reads.
     */
    public static void launch(Context context, String market, String symbol) {
        Intent intent = new Intent(context, TjzHSPositionDetailActivity.class);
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
        // Load-more is turned off, so the only reload path is pull-down, which re-requests the
        // whole detail.
        refreshLayout.setEnableLoadMore(false);
        // The dialog is closed by showDetail or showFailure, whichever the load ends with.
        showLoadingDialog();
        requestData();
    }

    private void initView() {
        backButton = findViewById(2131299545);
        moreButton = findViewById(2131299546);
        refreshLayout = findViewById(R.id.refresh_tjz_position_detail);
        recyclerView = findViewById(2131301422);

    }

    @Override
    public void showDetail(TjzHSPositionDetailBean.DataBean data) {
        hideLoading();
        stopRefresh4();
        // A null result keeps the previous rows but still notifies the adapter below.
        if (data != null) {
            positionData = data;
            // Example: a detail with three order details gives items = [data, header, d1, d2, d3],
            // five rows; with an empty details list only the summary row remains. The header
            // entity is built once and reused on later refreshes.
            items.clear();
            items.add(data);
            if (!StringUtil.isListEmpty(data.getDetails())) {
                if (null == headerEntity) {
                    headerEntity = new MultiHeaderEntity("", 0, 1);
                }
                items.add(headerEntity);
                items.addAll(data.getDetails());
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(int data) {
        hideLoading();
        stopRefresh4();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onClick(View v) {
        // These case ids are the same ids initView uses to look up backButton and moreButton.
        switch (v.getId()) {
            case 2131299545 :
                this.finish();
                break;
            case 2131299546 :
                // Sharing is skipped until a detail has been loaded.
                if (positionData != null)
                    ShareDialogHelper.showShareDialog(this, positionData);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before bindListeners and the adapter setup, which read the fields it
        // assigns; initData runs last, so the adapter is attached before any result arrives.
        initView();
        bindListeners();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositionDetailAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the summary row opens the quote, and the stock identity comes from
                // positionData rather than the tapped item, with market and inner code converted
                // to strings.
                if (items.get(position).getItemType() == 0) {
                    if (null != positionData) {
                        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(positionData.getDetailMarket())), String.valueOf(positionData.getInnerCode()), positionData.getSymbol(), positionData.getStockName(), String.valueOf(positionData.getDetailMarket()));
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The element at position is cast to DetailsBean; for any other row type the cast
                // throws, the catch prints the trace, and nothing is launched.
                try {
                    if (view.getId() == 2131297777) {
                        String orderNo = ((TjzHSPositionDetailBean.DataBean.DetailsBean) ((PositionDetailAdapter) adapter).G().get(position)).getOrderNo();
                        int isAnPan =  ((TjzHSPositionDetailBean.DataBean.DetailsBean) ((PositionDetailAdapter) adapter).G().get(position)).getIsAnPan();
                        TjzEntrustDetailActivity.launch(TjzHSPositionDetailActivity.this, orderNo, isAnPan, 2);
                    }
                } catch (Exception e)

                {
                    e.printStackTrace();
                }
            }
        });
        initData();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_tjz_hs_position_detail);
    }

    @Override
    public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
        // A pull sends the same request as the first load, and its result ends the refresh through
        // stopRefresh4.
        requestData();
    }

    @Override
    public void netChanged(boolean connected) {

    }
}
