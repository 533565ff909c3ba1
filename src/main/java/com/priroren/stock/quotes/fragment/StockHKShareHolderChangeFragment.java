/*
 * Shows a paged list of Hong Kong shareholder-change records inside a pull-to-refresh layout.
 * initView reads the stock identifiers from the arguments, wires the list adapter to the shared
 * items list and issues the first request. Refresh resets page to 1 and load-more increments it,
 * and both then call requestData. Each response reaches an ApiObserver that stops whichever
 * indicator is running and hands a non-empty list to handleList. The page field is the only paging
 * state, so it must be set before requestData runs.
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

/**
 * description: 港股股东变动
 */
public class StockHKShareHolderChangeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.cl)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private String innerCode;
    private String market;
    private String stockName;
    private String stockCode;

    /**
     * Backing list handed to the adapter in initView; a first-page result clears and refills it in
     * place.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private ProfileMultiTypeAdapter adapter;
    /**
     * One-based page number sent with each request; while it is 1 a result replaces the shown rows
     * instead of extending them.
     */
    private int page = 1;

    private boolean isFirstPage() {
        return page == 1;
    }

    /**
     * The four values travel in the argument Bundle rather than in fields, so the platform can
     * recreate the fragment with them; initView reads the same keys back.
     */
    public static StockHKShareHolderChangeFragment newInstance(@Nullable String innerCode, @Nullable String market, String stockName, String stockCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", market);
        bundle.putString("EXTRA_STOCK_NAME", stockName);
        bundle.putString("EXTRA_STOCK_CODE", stockCode);

        StockHKShareHolderChangeFragment fragment = new StockHKShareHolderChangeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The caller has already checked that the list is non-empty. On page 1 the old rows are
     * dropped and the refilled list is passed again through setNewData, while later pages go
     * through addData and are appended below what is shown.
     */
    private void handleList(StockIntroListEntity<StockFinanceInfoEntity.HKShareHolderChange> response) {
        if (isFirstPage()) {
            items.clear();
            items.addAll(response.getList());
            adapter.setNewData(items);
        } else {
            adapter.addData(response.getList());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is stepped back on failure, so another load-more requests the same page again.
        page = page + 1;
        requestData();
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            market = bundle.getString("EXTRA_STOCK_MARKET");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
            this.stockCode = bundle.getString("EXTRA_STOCK_CODE");
        }

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProfileMultiTypeAdapter(items);
        recyclerView.setAdapter(adapter);

        // The loading skin covers the list until the first answer; onSuccess hides it only while
        // page is still 1.
        setTipView(recyclerView);
        getTipsHelper().showLoadingSkin(true, true);

        requestData();
    }

    @Override
    protected void netChanged(boolean isNetworkAvailable) {
        super.netChanged(isNetworkAvailable);
    }

    @Override
    public void updateViewData(int eventId, String data, String exposeCode) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to 1 makes the next successful response replace the list instead of appending
        // to it.
        page = 1;
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hk_share_holder_change;
    }

    @Override
    public void requestData() {
        // Asks for up to 20 rows for innerCode at whatever value page holds when this runs, which
        // is why onRefresh and onLoadMore change page before calling here.
        io.reactivex.Observable<StockIntroListEntity<StockFinanceInfoEntity.HKShareHolderChange>> observable =
                ServiceFactory.getCourseService().getShareHolderChange(innerCode, page, 20).compose(RxSchedulers.applySchedulers());
        ApiObserver<StockIntroListEntity<StockFinanceInfoEntity.HKShareHolderChange>> apiObserver = new ApiObserver<StockIntroListEntity<StockFinanceInfoEntity.HKShareHolderChange>>() {

            @Override
            public void onSuccess(StockIntroListEntity<StockFinanceInfoEntity.HKShareHolderChange> response) {
                if (isFirstPage()) {
                    getTipsHelper().hideLoading();
                }
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                }
                if (mSmartRefreshLayout.isLoading()) {
                    mSmartRefreshLayout.finishLoadMore();
                }
                // A null or empty list on a later page leaves the shown rows unchanged and only
                // ends the indicator; on page 1 it switches to the empty view.
                if (response != null && !CommonUtils.isListEmpty(response.getList())) {
                    handleList(response);
                } else {
                    // 如果是第一页，并且没有数据，需要展示空白页
                    if (isFirstPage()) {
                        getTipsHelper().showEmptyView();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only the first page replaces the content with a retry view; a failed later page
                // steps the page back and stops the indicator.
                if (isFirstPage()) {
                    // The retry listener calls requestData with page still at 1, so it repeats the
                    // same first-page request.
                    getTipsHelper().showLoadFailed(true, e.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData();
                        }
                    });
                } else {
                    // For example, a failed request for page 3 sets page back to 2, so the next
                    // load-more computes 3 again.
                    page = page - 1;
                }
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                }
                if (mSmartRefreshLayout.isLoading()) {
                    // Passing false reports the load-more to the refresh layout as unsuccessful.
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        };
        observable.subscribe(apiObserver);
        // The observer is kept in mDisposables after subscribing, so it can be disposed together
        // with the fragment's other requests.
        mDisposables.add(apiObserver);
    }
}
