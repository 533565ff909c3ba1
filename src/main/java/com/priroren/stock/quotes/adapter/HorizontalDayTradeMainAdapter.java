/*
 * Binds each day-trade stock row as a fixed head showing the code, name and market tag, followed
 * by a horizontal inner RecyclerView whose cells come from NestAdapter over the stock's inner
 * list. One DoubleScrollHelper, given to the constructor, is shared by every row. Each inner list
 * opens at the helper's stored position and offset, is attached to the helper, and forwards its
 * scroll deltas to it while the helper is not locked. Tapping any inner cell navigates to that
 * row's stock.
 */
package com.priroren.stock.quotes.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.quotes.futabdetail.columns.FuTabColumnNames;
import com.priroren.stock.quotes.model.MarketDayTradeStock;
import com.priroren.stock.ui.component.doublescroll.DoubleScrollHelper;

import java.util.List;

/**
 * 横向一级适配器
 */
public class HorizontalDayTradeMainAdapter extends BaseQuickAdapter<MarketDayTradeStock, BaseViewHolder> {

    /**
     * Shared by all rows: it supplies the starting scroll position and offset, and receives every
     * row's scroll events.
     */
    private DoubleScrollHelper scrollHelper;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MarketDayTradeStock marketDayTradeStock) {
        // Binding lives in bindStock, which is protected, so a subclass can replace it without
        // touching convert.
        bindStock(baseViewHolder,marketDayTradeStock);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    /**
     * 构造器
     * @param data 数据
     * @param scrollHelper  帮助类
     */
    public HorizontalDayTradeMainAdapter(@Nullable List<MarketDayTradeStock> data,  DoubleScrollHelper scrollHelper) {
        // Every row inflates a_stock_item_layout, and the list may start as null.
        super(R.layout.a_stock_item_layout, data);
        this.scrollHelper = scrollHelper;
    }

    //创建嵌套适配器
    protected void bindStock(BaseViewHolder baseViewHolder, MarketDayTradeStock data) {

        baseViewHolder.a(R.id.stockCode, data.getStockCode());
        baseViewHolder.a(R.id.stockName, data.getStockName());
        ((TextView)baseViewHolder.a(R.id.stockName))
                .setTextSize(ColorUtil.getAdaptiveTextSize(data.getStockName(),12, 16,5));


        //显示
        ColorUtil.showMarketTag(data.getDetailedMarket(), (TextView) baseViewHolder.a(R.id.stock_type));

        baseViewHolder.b(R.id.a_stock_item);
        baseViewHolder.a(new int[]{R.id.head_view});

        RecyclerView recyclerView = (RecyclerView) baseViewHolder.a(R.id.itemRv);
        // A fresh layout manager is built on each bind, and the pending position is set before it
        // is attached, so a recycled row lays out at the shared position instead of the one it had
        // before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
        layoutManager.scrollToPositionWithOffset(scrollHelper.scrollPosition,scrollHelper.scrollOffset);
        // Prefetch depth equals the number of column names, so a row's cells can be created ahead
        // in one pass.
        layoutManager.setInitialPrefetchItemCount(FuTabColumnNames.columnNames.length);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The cast after this assumes the default item animator; turning off change animations
        // keeps rebound cells from cross-fading.
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Runs on every bind, so a recycled RecyclerView is attached to the helper again each time
        // it is reused.
        scrollHelper.attachRecyclerView(recyclerView);

        //在这里设置的adapter
        NestAdapter innerAdapter = new NestAdapter(data.getInnerList());
        // The clicked position is ignored, so every cell in the row opens the stock captured from
        // this bind's data.
        innerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                navigateToTrade(data.getDetailedMarket(),data.getInnerCode(),
                        data.getStockCode(),data.getStockName());
            }
        });
        recyclerView.setAdapter(innerAdapter);

        //添加滑动事件监听
        Object tag = recyclerView.getTag();
        RecyclerView.OnScrollListener scrollListener;
        // The listener is cached in the view's tag; on a rebind it is removed and then added back,
        // so each RecyclerView carries one copy instead of gaining another on every bind.
        if(null != tag){
            scrollListener = (RecyclerView.OnScrollListener) tag;
            recyclerView.removeOnScrollListener(scrollListener);
        }else{
            // This listener captures only the shared helper and no row data, so it stays valid
            // when the view is reused for a different stock.
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!scrollHelper.isLocked) {
                        scrollHelper.onScrolled(recyclerView, dx, dy);
                    }
                }
            };
            recyclerView.setTag(scrollListener);
        }
        recyclerView.addOnScrollListener(scrollListener);
    }


    private void navigateToTrade(String detailedMarket, String innerCode, String stockCode, String stockName){
        // The market type is resolved from detailedMarket, and the raw detailedMarket string is
        // passed along as well.
        StockNavigator.navigate(MarketTypeResolver.getType(detailedMarket),innerCode,stockCode,stockName,detailedMarket);
    }

}
