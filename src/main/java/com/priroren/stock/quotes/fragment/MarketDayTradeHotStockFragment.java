/*
 * Lists day-trade hot stocks for one of two markets chosen by childType, giving
 * BaseRefreshListFragment its own fetchPage, adapter and empty-view overrides. newInstance stores
 * childType in the arguments. initView reads it before the base setup and then attaches the click
 * listeners to the adapter. A row click opens the stock's quote, and the icon children clear a
 * stored key for the market before opening trading with a direction flag. Reloading on resume and
 * pull-to-refresh are both switched off.
 */
package com.priroren.stock.quotes.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.discovery.base.BaseRefreshListFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.DLPhotoAdapter;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.priroren.stock.quotes.model.MarketDLPhotlist;
import com.priroren.stock.quotes.model.MarketDayTradeHotStockEntity;

import io.reactivex.Observable;

/**
 * 日交易热点页面
 */
public class MarketDayTradeHotStockFragment extends BaseRefreshListFragment<DLPhotoAdapter, MarketDayTradeHotStockEntity> {
    
    public final int pageSize = 20;
    
    /**
     * 1 港股, 2 美股
     */
    private int childType = 1;

    @Override
    protected Observable<MarketDayTradeHotStockEntity> fetchPage(int page) {
        // The page argument is ignored and no page size is sent. childType 1 requests with 3, any
        // other value with 4, and -1 is always the second argument, so every page call makes the
        // same request.
        return ServiceFactory.getAuthService()
                .getDlpStockRecommend(childType == 1 ? 3 : 4, -1);
    }

    @Override
    protected View createEmptyView() {
        // Reuses the base empty view with its image and tip line hidden, leaving only the text
        // line.
        View emptyView = super.createEmptyView();
        emptyView.findViewById(R.id.emptyImg).setVisibility(View.GONE);
        emptyView.findViewById(R.id.mEmptyTips).setVisibility(View.GONE);
        TextView tvEmpty = emptyView.findViewById(R.id.emptyText1);
        tvEmpty.setText("暂无数据");
        return emptyView;
    }

    @Override
    protected void initView(View rootView) {
        // If there are no arguments childType stays 1. If the Bundle lacks the key, getInt returns
        // 0, which fetchPage treats like 2. childType is set before super.initView, so any load
        // the base setup starts already uses it.
        if (getArguments() != null)
            childType = getArguments().getInt("bundle_hot_stock_child_type");
        super.initView(rootView);
        // setListeners dereferences adapter, so it has to run after the base setup has filled that
        // field.
        setListeners();
    }

    @Override
    protected DLPhotoAdapter createAdapter() {
        return new DLPhotoAdapter();
    }

    /**
     * Neither returning to the page nor a pull gesture reloads this list.
     */
    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }
    
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void netChanged(boolean hasNet) {
        super.netChanged(hasNet);
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the stock page using the clicked row's market, inner code, stock code and
                // name.
                MarketDLPhotlist entity = adapter.getItem(i);
                StockQuotesItemHelper.navigateToStock(entity.getDetailedMarket(),
                                                   entity.getInnerCode(),
                                                   entity.getStockCode(), entity.getStockName());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MarketDLPhotlist entity = adapter.getItem(i);
                // icon_mairu_one and icon_mairu_two share one branch with trade type 0, and
                // icon_maichu_one uses type 1. Each branch first clears one of two stored keys
                // chosen by childType, and any other child id does nothing.
                switch (view.getId()) {
                    case R.id.icon_mairu_one:
                    case R.id.icon_mairu_two:
                        MarketKeyUtil.clearStoredValue(getContext(), childType == 1 ? "hq.rineirong.regumore.hk.zuoduo" : "hq.rineirong.regumore.us.zuoduo");
                        StockQuotesItemHelper.navigateToTradeWithType(entity.getDetailedMarket(), entity.getInnerCode(), entity.getStockCode(), entity.getStockName(), 0);
                        break;
                    case R.id.icon_maichu_one:
                        MarketKeyUtil.clearStoredValue(getContext(), childType == 1 ? "hq.rineirong.regumore.hk.zuokong" : "hq.rineirong.regumore.us.zuokong");
                        StockQuotesItemHelper.navigateToTradeWithType(entity.getDetailedMarket(), entity.getInnerCode(), entity.getStockCode(), entity.getStockName(), 1);
                        break;
                }
            }
        });
    }

    /**
     * The Bundle key must match the one initView reads; the IntRange annotation limits callers to
     * 1 or 2.
     */
    public static MarketDayTradeHotStockFragment newInstance(@IntRange(from = 1, to = 2) int childType) {
        MarketDayTradeHotStockFragment fragment = new MarketDayTradeHotStockFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_hot_stock_child_type",childType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
