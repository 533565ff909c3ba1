/*
 * Shows one list of ETF quotes with a sort header row. initView builds a linear RecyclerView and
 * its adapter, shows the loading tip, then calls requestData. requestData sends a single fixed
 * request; on success the list is passed to the adapter, and on error only the loading tip is
 * cleared. Tapping a row opens that stock through ScreenRouter.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.quotes.adapter.MarketStockAdapter;
import com.priroren.stock.quotes.model.MarketInnerStockEntity;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.quotes.model.SortHeaderViewHolder;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

public class HSCETFListFragment extends BaseFragment {

    /**
     * Looked up in initView; null until the view is built.
     */
    private RecyclerView recyclerView;

    /**
     * Created in initView and read by both the success path and the click handler, so it must
     * exist before any response or tap.
     */
    private MarketStockAdapter adapter;

    /**
     * 实例化对象
     */
    public static HSCETFListFragment newInstance() {
        HSCETFListFragment fragment = new HSCETFListFragment();
        return fragment;
    }

    @Override
    public void updateViewData(int hqType, String code, String name) {

    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MarketStockAdapter();
        adapter.q(recyclerView);

        // The sort header view comes from SortHeaderViewHolder.initView() and is handed to the
        // adapter before any data arrives.
        SortHeaderViewHolder headerViewHolder = new SortHeaderViewHolder(getContext());
        adapter.l(headerViewHolder.initView());
        adapter.setOnItemClickListener(this::onItemClick);
        setTipView(recyclerView);
        // getTipsHelper() can be null, so each use in this class is guarded.
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }
        // Called last because the success callback writes to adapter, which is created above.
        requestData();
    }

    @Override
    public void netChanged(boolean netStatus) {
        super.netChanged(netStatus);
    }

    @Override
    public void requestData() {
        ApiObserver<MarketInnerStockEntity> h = new ApiObserver<MarketInnerStockEntity>() {
            @Override
            public void onSuccess(MarketInnerStockEntity data) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                showStockList(data);
            }

            @Override
            public void onError(ApiException e) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
            }
        };
        // Every argument is a constant, so each call asks for the same list; results reach the
        // observer through RxSchedulers.applySchedulers().
        ServiceFactory.getNewsService().getEtfList(1, 0, 0, 20)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(h);
        // The observer is added to mDisposables as well as subscribed.
        mDisposables.add(h);
    }

    private void showStockList(MarketInnerStockEntity data) {
        // A null response is ignored, so rows already shown stay on screen.
        if (data == null) {
            return;
        }
        adapter.R0(data.getList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hsc_et_flist;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field, so the field is named through this; the row's
        // market string goes to StockMarketUtil.getMarketCodeId and is also passed as-is.
        MarketStock ms = this.adapter.getItem(position);
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(ms.getMarket()), ms.getInnercode(), ms.getStockcode(), ms.getStockname(), ms.getMarket());
    }
}
