/*
 * Binds each today-stock entry from DiscoveryHomeEntity into one item_discovery_today_stock row.
 * The stock name and short reason pass straight through. The up/down rate is formatted as a
 * percent change by StockMarketUtil and is also mapped to a theme color by StockQuoteFormatter.
 */
package com.priroren.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

import androidx.annotation.Nullable;

public class DiscoveryTodayStockAdapter extends BaseQuickAdapter<DiscoveryHomeEntity.DiscoveryTodayStock, BaseViewHolder> {
    public DiscoveryTodayStockAdapter(@Nullable List<DiscoveryHomeEntity.DiscoveryTodayStock> data) {
        super(R.layout.item_discovery_today_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryHomeEntity.DiscoveryTodayStock item) {
        helper.m(R.id.tv_today_stock_name, item.getStockname());
        helper.m(R.id.tv_theme, item.getShortrecreason());
        helper.m(R.id.tv_uprange, StockMarketUtil.formatPercentChange(item.getRangupdownrate()));
        // The color is worked out twice from the same rate, once for tv_uprange and once for
        // v_uprange_bg, so both views take their color from one value.
        helper.n(R.id.tv_uprange, StockQuoteFormatter.getThemeChangeColor(item.getRangupdownrate()));
        helper.g(R.id.v_uprange_bg, StockQuoteFormatter.getThemeChangeColor(item.getRangupdownrate()));
    }
}
