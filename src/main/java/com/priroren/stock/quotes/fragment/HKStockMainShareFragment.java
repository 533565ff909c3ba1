/*
 * Shows the main holders of one stock by reporting period: a horizontal date list of periods above
 * a list of holder rows. initView reads the arguments written by newInstance, sets up both
 * adapters, shows the loading tip and calls requestData, which fetches getHKMainHolder for
 * innerCode. handleEntity fills the date list and shows the first period's rows; tapping a date
 * selects it and shows that period's rows instead. A reconnect, a network retry or the error tip's
 * retry button each run requestData again.
 */
package com.priroren.stock.quotes.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.IndexQuoteAdapter;
import com.priroren.stock.quotes.adapter.StockDateAdapter;
import com.priroren.stock.quotes.model.HKMainHolderEntity;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import java.util.List;

public class HKStockMainShareFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them.
     */
    private static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
    private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    private static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";
    private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";

    /**
     * Filled by HKStockMainShareFragment_ViewBinding, which is why these fields are not private.
     */
    @BindView(R.id.date_recycler_view)
    RecyclerView dateRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IndexQuoteAdapter holderAdapter;
    private HKStockMainShareFragment.DateAdapter dateAdapter;
    private String innerCode;
    private String stockMarket;
    private String stockName;
    private String stockCode;

    @Override
    public void netChanged(boolean isConnect) {
        super.netChanged(isConnect);
        // The adapter check skips reloads that arrive before initView has set up the lists.
        if (isConnect && holderAdapter != null) {
            requestData();
        }
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        requestData();
    }

    @Override
    public void requestData() {
        // The request is keyed by innerCode, so initView must read the arguments before calling
        // this.
        final io.reactivex.Observable<HKMainHolderEntity> observable = ServiceFactory.getFundService().getHKMainHolder(innerCode, 2, 1).compose(RxSchedulers.applySchedulers());
        ApiObserver<HKMainHolderEntity> observer = new ApiObserver<HKMainHolderEntity>() {
            @Override
            public void onSuccess(final HKMainHolderEntity result) {
                // Loading is hidden first, so it ends for a null result too.
                getTipsHelper().hideLoading();
                if (result == null) {
                    return;
                }
                handleEntity(result);
            }

            @Override
            public void onError(ApiException error) {
                getTipsHelper().showError(true, error.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        };
        observable.subscribe(observer);
        // Kept in mDisposables together with the fragment's other subscriptions.
        mDisposables.add(observer);
    }

    private void handleEntity(final HKMainHolderEntity entity) {
        // A null entity, a null holder block or an empty period list all show the empty tip
        // instead.
        if (entity != null && entity.getMainholder() != null && !CommonUtils.isListEmpty(entity.getMainholder().getMainHolder())) {
            dateAdapter.R0(entity.getMainholder().getMainHolder());
            // The first period in the list is shown by default.
            showHolderList(entity.getMainholder().getMainHolder().get(0));
        } else {
            getTipsHelper().showEmpty();
        }
    }

    private void showHolderList(final HKMainHolderEntity.MainHolderList mainHolderList) {
        // Each period holds a table of string rows; the first row is skipped, so at least two rows
        // are needed, e.g. four rows show three and a single row shows the empty tip.
        List<List<String>> data = mainHolderList.getList();
        if (data != null && data.size() > 1) {
            getTipsHelper().hide();
            holderAdapter.R0(data.subList(1, data.size()));
        } else {
            getTipsHelper().showEmpty();
        }
    }

    @Override
    public void updateViewData(int position, String updownTag, String result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hk_stock_main_share;
    }

    public static HKStockMainShareFragment newInstance(@Nullable String innerCode,
                                                       @Nullable String stockMarket,
                                                       String stockName,
                                                       String stockCode) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_INNER_CODE, innerCode);
        bundle.putString(EXTRA_STOCK_MARKET, stockMarket);
        bundle.putString(EXTRA_STOCK_NAME, stockName);
        bundle.putString(EXTRA_STOCK_CODE, stockCode);
        HKStockMainShareFragment fragment = new HKStockMainShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            innerCode = bundle.getString(EXTRA_INNER_CODE);
            stockMarket = bundle.getString(EXTRA_STOCK_MARKET);
            stockName = bundle.getString(EXTRA_STOCK_NAME);
            stockCode = bundle.getString(EXTRA_STOCK_CODE);
        }

        // Periods scroll horizontally above the vertical holder list.
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dateAdapter = new HKStockMainShareFragment.DateAdapter();
        dateRecyclerView.setAdapter(dateAdapter);

        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateAdapter.setSelectedPosition(position);
                // The tapped item is cast back to its period and its rows replace the current
                // list.
                showHolderList((HKMainHolderEntity.MainHolderList) dateAdapter.getItem(position));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        holderAdapter = new IndexQuoteAdapter();
        recyclerView.setAdapter(holderAdapter);

        // Tips for loading, empty and error states are tied to the holder list.
        setTipView(recyclerView);
        getTipsHelper().showLoading(true, true);

        requestData();
    }


    /**
     * Binds the shared StockDateAdapter to the main holder period type.
     */
    private static class DateAdapter extends StockDateAdapter<HKMainHolderEntity.MainHolderList> {
    }
}
