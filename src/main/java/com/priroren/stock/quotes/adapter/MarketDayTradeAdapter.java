/*
 * Binds day-trade stock rows, each holding a horizontal RecyclerView of price columns that scrolls
 * with every other row through a shared ScrollManager. Each bind restores the shared scroll
 * position and registers the row's list with the manager. It then gives the list a fresh
 * PriceValueAdapter whose item clicks open the stock's detail, and attaches one reused scroll
 * listener that forwards this row's scrolls to scrollOthers.
 */
package com.priroren.stock.quotes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.futabdetail.columns.FuTabColumnNames;
import com.priroren.stock.quotes.model.MarketDayTradeStock;
import com.priroren.stock.ui.component.doublescroll.ScrollManager;

import java.util.List;

/**
 * Description: 日内交易
 */
public class MarketDayTradeAdapter extends BaseQuickAdapter<MarketDayTradeStock, BaseViewHolder> {

    /**
     * Shared by all rows: supplies the common position and left offset, the scrolling flag checked
     * before forwarding, and the registry of row lists.
     */
    private ScrollManager scrollCallback;

    public MarketDayTradeAdapter(@Nullable List<MarketDayTradeStock> data, ScrollManager callback) {
        super(R.layout.item_day_trade, data);
        scrollCallback = callback;
    }

    /**
     * Converts the market name to a market code id before handing all fields to ScreenRouter.
     */
    private void jumpToStockDetail(String marketName, String innerCode, String stockCode, String stockName) {
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(marketName), innerCode, stockCode,
                stockName, marketName);
    }


    @Override
    protected void convert(BaseViewHolder helper, final MarketDayTradeStock item) {
        helper.setText(2131301764, item.getStockCode());
        helper.setText(R.id.tv_name, item.getStockName());
        //缩放策略
        TextView textView = helper.getView(R.id.tv_name);
        // The size is recomputed on every bind because the recycled TextView is reused for names
        // of different lengths.
        float size = StockQuoteFormatter.pickSizeByLength(item.getStockName(), 12, 16, 5);
        textView.setTextSize(size);

        StockQuoteFormatter.setMarketTag(item.getDetailedMarket(), helper.getView(R.id.tv_tag));
        helper.k(R.id.delayed);
        helper.c(R.id.fl_deep_handicap);
        RecyclerView decimal = helper.getView(R.id.decimal);

        // A new LinearLayoutManager is built per bind and set to the shared position and offset,
        // so a row that scrolls into view lines up with the rows already on screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.scrollToPositionWithOffset(scrollCallback.position, scrollCallback.offsetLeft);

        // Prefetches one item per column name.
        layoutManager.setInitialPrefetchItemCount(FuTabColumnNames.columnNames.length);

        decimal.setHasFixedSize(true);
        decimal.setFocusableInTouchMode(false);
        decimal.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        decimal.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) decimal.getItemAnimator()).setSupportsChangeAnimations(false);
        // Registering lets scrollOthers reach this row's list when another row scrolls.
        scrollCallback.addRecyclerView(decimal);

        // A new sub-adapter is made on every bind. A click on any price cell opens the outer row's
        // stock, captured through the final item.
        BaseQuickAdapter<String, BaseViewHolder> subAdapter = new PriceValueAdapter(item.getInnerList());
        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToStockDetail(item.getDetailedMarket(), item.getInnerCode(), item.getStockCode(),
                        item.getStockName());
            }
        });

        decimal.setAdapter(subAdapter);

        RecyclerView.OnScrollListener recyclerViewListener;
        // The listener is kept as the view's tag, so each recycled view reuses one listener: it is
        // removed here and re-added at the end, leaving exactly one attached across rebinds. Reuse
        // works because the listener reads only scrollCallback, never the bound item.
        Object tag = decimal.getTag();
        if (tag != null) {
            recyclerViewListener = (RecyclerView.OnScrollListener) tag;
            decimal.removeOnScrollListener(recyclerViewListener);
        } else {
            recyclerViewListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // When scrollCallback.scrolling is set, the event is dropped instead of being
                    // passed to scrollOthers.
                    if (scrollCallback.scrolling) {
                        return;
                    }
                    scrollCallback.scrollOthers(recyclerView, dx, dy);
                }
            };

            decimal.setTag(recyclerViewListener);
        }

        helper.i(R.id.delay_tag, item.getDelay() == 1);
        decimal.addOnScrollListener(recyclerViewListener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
