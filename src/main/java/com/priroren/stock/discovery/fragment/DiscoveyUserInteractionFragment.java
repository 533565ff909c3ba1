/*
 * Shows user interaction entries in one list, with an optional highlighted top entry first.
 * initView wires the adapter and the listeners inherited from BaseDiscoveryFragment, shows the
 * loading tip and calls requestData; pull-to-refresh calls requestData again. Each successful
 * reply goes to showHomeData, which rebuilds the shared items list in place. Both success and
 * error then hide the loading tip and end the refresh.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.adapter.DiscoveryHomeAdapter;
import com.priroren.stock.data.entity.DiscoveryChartEntity;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.discovery.base.BaseDiscoveryFragment;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.network.observer.LoadingObserver;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发现 - 用户互动
 */

public class DiscoveyUserInteractionFragment extends BaseDiscoveryFragment implements
        OnRefreshListener {

    /**
     * The adapter holds this same list object, so showHomeData clears and refills it instead of
     * creating a new one.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private boolean firstLoad = true;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static DiscoveyUserInteractionFragment newInstance() {
        return new DiscoveyUserInteractionFragment();
    }

    /**
     * When a top entry is present, it goes first with its K-line data and setBest(true); the
     * interaction list follows either way.
     */
    private void showHomeData(DiscoveryHomeEntity result) {
        bindHomeData(result);
        items.clear();
        StockUserInteractionListEntity interactionTop = result.getInteractionTop();
        if (interactionTop != null) {
            List<DiscoveryChartEntity> kLineBeans = result.getKline();
            if (!CommonUtils.isListEmpty(kLineBeans)) {
                // Reverses the reply's K-line list in place, so the top entry gets the points in
                // the reverse of the order received.
                Collections.reverse(kLineBeans);
                interactionTop.setLineData(kLineBeans);
            }
            // The value returned by setBest replaces the local reference, and that value is the
            // one added to the list.
            interactionTop = interactionTop.setBest(true);

            items.add(interactionTop);
        }
        items.addAll(result.getInteractionList());
        // Called only after the list has been fully rebuilt.
        stockAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View rootView) {
        refreshLayout.setOnRefreshListener(this);
        stockAdapter = new DiscoveryHomeAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(stockAdapter);
        stockAdapter.setOnItemClickListener(itemClickListener);
        stockAdapter.setOnItemChildClickListener(childClickListener);
        setTipView(recyclerView);
        // The loading tip stays up until one of the request callbacks hides it.
        getTipsHelper().showLoading(true, true);
        requestData();
    }

    @Override
    protected void netChanged(boolean isWifi) {
        super.netChanged(isWifi);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads everything; showHomeData replaces the list contents rather than appending.
        requestData();
    }

    @Override
    public void updateViewData(int what, String time, String params) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_stock_screen_fragment;
    }

    @Override
    public void requestData() {
        ServiceFactory.getAuthService().getInteractionList()
                .subscribe(new LoadingObserver<DiscoveryHomeEntity>(firstLoad) {
                    @Override
                    public void onError(ApiException apiException) {
                        if (getTipsHelper() != null) {
                            getTipsHelper().hideLoading();
                        }
                        // refreshLayout is null after unbind, so a reply that arrives late does
                        // not touch a released view.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(DiscoveryHomeEntity o) {
                        showHomeData(o);
                        if (getTipsHelper() != null) {
                            getTipsHelper().hideLoading();
                        }
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }
                });
        // Runs right after subscribing, so only the first request is built with firstLoad true.
        firstLoad = false;
    }

}
