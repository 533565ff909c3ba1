/*
 * Shows a paged list of manager entries for one stock, fetched by innerCode in pages of 20 inside
 * a pull-to-refresh layout. newInstance stores the stock identifiers in the arguments, and
 * initView reads them back, sets up the list and starts the first request. pageIndex is the shared
 * state: refresh resets it to 1 and load more raises it. The first page replaces the list, while
 * later pages are added to the adapter. Only the first page drives the loading, empty and error
 * views; later pages just finish the load-more gesture.
 */
package com.priroren.stock.quotes.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StockFinanceInfoEntity;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.ProfileMultiTypeAdapter;
import com.priroren.stock.quotes.model.StockIntroListEntity;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StockHKCompanyManagerFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private String innerCode;
    private String stockCode;
    private String stockMarket;
    private String stockName;
    private ProfileMultiTypeAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * This same list instance is given to the adapter's constructor, and updateList refills it for
     * each first page.
     */
    private List<MultiItemEntity> items = new ArrayList();
    /**
     * One-based page number, sent with the request as is.
     */
    private int pageIndex = 1;

    /**
     * The callbacks read this when they run, so it reflects pageIndex at that moment, not at the
     * time the request was sent.
     */
    private boolean isFirstPage() {
        return this.pageIndex == 1;
    }

    /**
     * Either code may be null. The keys written here are the ones initView reads back.
     */
    public static StockHKCompanyManagerFragment newInstance(@Nullable String innerCode, @Nullable String stockMarket, String stockName, String stockCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", stockMarket);
        bundle.putString("EXTRA_STOCK_NAME", stockName);
        bundle.putString("EXTRA_STOCK_CODE", stockCode);
        StockHKCompanyManagerFragment fragment = new StockHKCompanyManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateList(StockIntroListEntity<StockFinanceInfoEntity.HKManagerEntity> stockIntroListEntity) {
        // A first page replaces everything: items is cleared and refilled, then handed to the
        // adapter's R0. A later page's list goes to the adapter's i instead.
        if (isFirstPage()) {
            this.items.clear();
            this.items.addAll(stockIntroListEntity.getList());
            this.adapter.R0(this.items);
            return;
        }
        this.adapter.i(stockIntroListEntity.getList());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is increased before the request and is reduced again on failure, so retrying
        // load more after an error asks for the same page.
        this.pageIndex++;
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hk_stock_company_manager;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        // Without arguments these fields stay null, and the request below is sent with a null
        // innerCode.
        if (arguments != null) {
            this.innerCode = arguments.getString("EXTRA_INNER_CODE");
            this.stockMarket = arguments.getString("EXTRA_STOCK_MARKET");
            this.stockName = arguments.getString("EXTRA_STOCK_NAME");
            this.stockCode = arguments.getString("EXTRA_STOCK_CODE");
        }
        this.mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ProfileMultiTypeAdapter profileMultiTypeAdapter = new ProfileMultiTypeAdapter(this.items);
        this.adapter = profileMultiTypeAdapter;
        this.recyclerView.setAdapter(profileMultiTypeAdapter);
        // The loading view is shown before the first request, so the page-one success or error
        // handlers can replace it.
        setTipView(this.recyclerView);
        getTipsHelper().showLoading(true, true);
        requestData();
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, so its result replaces the whole list.
        this.pageIndex = 1;
        requestData();
    }

    @Override
    public void requestData() {
        ApiObserver<StockIntroListEntity<StockFinanceInfoEntity.HKManagerEntity>> apiObserver = new ApiObserver<StockIntroListEntity<StockFinanceInfoEntity.HKManagerEntity>>() {
            @Override
            public void onSuccess(StockIntroListEntity<StockFinanceInfoEntity.HKManagerEntity> stockIntroListEntity) {
                // Only page one owns the loading view, so later pages skip hiding it.
                if (StockHKCompanyManagerFragment.this.isFirstPage()) {
                    StockHKCompanyManagerFragment.this.getTipsHelper().hideLoading();
                }
                if (StockHKCompanyManagerFragment.this.mSmartRefreshLayout.isRefreshing()) {
                    StockHKCompanyManagerFragment.this.mSmartRefreshLayout.finishRefresh();
                }
                // Both the refresh state and the load-more state are checked, because either
                // gesture may have triggered this request.
                if (StockHKCompanyManagerFragment.this.mSmartRefreshLayout.isLoading()) {
                    StockHKCompanyManagerFragment.this.mSmartRefreshLayout.finishLoadMore();
                }
                // A null or empty result shows the empty view only on page one. On a later page,
                // the list is left unchanged.
                if (stockIntroListEntity != null && !CommonUtils.isListEmpty(stockIntroListEntity.getList())) {
                    StockHKCompanyManagerFragment.this.updateList(stockIntroListEntity);
                } else if (StockHKCompanyManagerFragment.this.isFirstPage()) {
                    StockHKCompanyManagerFragment.this.getTipsHelper().showEmpty();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if (StockHKCompanyManagerFragment.this.isFirstPage()) {
                    // On page one, the error view offers a retry that repeats the request with
                    // pageIndex still at 1.
                    StockHKCompanyManagerFragment.this.getTipsHelper().showError(true, apiException.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StockHKCompanyManagerFragment.this.requestData();
                        }
                    });
                } else {
                    // Page one never takes this branch, so an error cannot push pageIndex below 1.
                    StockHKCompanyManagerFragment.this.pageIndex--;
                }
                if (StockHKCompanyManagerFragment.this.mSmartRefreshLayout.isRefreshing()) {
                    StockHKCompanyManagerFragment.this.mSmartRefreshLayout.finishRefresh();
                }
                if (StockHKCompanyManagerFragment.this.mSmartRefreshLayout.isLoading()) {
                    // finishLoadMore(false) ends the load-more gesture as failed, unlike the
                    // success path.
                    StockHKCompanyManagerFragment.this.mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        };
        // Only innerCode and pageIndex go into the request, and the page size is fixed at 20.
        ServiceFactory.getCourseService().getHKManagerList(this.innerCode, this.pageIndex, 20).compose(RxSchedulers.applySchedulers()).subscribe(apiObserver);
        // Each request adds its observer to mDisposables from BaseFragment.
        this.mDisposables.add(apiObserver);
    }

    @Override
    public void updateViewData(int type, String data, String extra) {
    }
}
