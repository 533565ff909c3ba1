/*
 * Binds one today-stock row from DiscoveryHomeEntity.DiscoveryTodayStock: name, short reason,
 * range rate formatted by MarketTypeResolver.formatRate, and its title. ColorUtil.getRateColor of
 * the same range rate is passed for the rate text, its label and, through helper.b, the bottom
 * line, so all three follow one value.
 */
package com.priroren.stock.discovery.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;

import java.util.List;

public class ItemHotStockAdapter extends BaseQuickAdapter<DiscoveryHomeEntity.DiscoveryTodayStock, BaseViewHolder> {

    /**
     * The list may be null and goes straight to the base adapter.
     */
    public ItemHotStockAdapter(@Nullable List<DiscoveryHomeEntity.DiscoveryTodayStock> data) {
        super(R.layout.item_discovery_home_today_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryHomeEntity.DiscoveryTodayStock item) {
        helper.a(R.id.today_stock_name, item.getStockname());
        helper.a(R.id.today_stock_describe, item.getShortrecreason());
        helper.a(R.id.today_stock_updown_rate, MarketTypeResolver.formatRate(item.getRangupdownrate()));
        helper.d(R.id.today_stock_updown_rate, ColorUtil.getRateColor(item.getRangupdownrate()));
        helper.a(R.id.today_stock_updown_rate_lable, item.getRangtitle());
        helper.d(R.id.today_stock_updown_rate_lable, ColorUtil.getRateColor(item.getRangupdownrate()));
        helper.b(R.id.v_discovery_bottom_line, ColorUtil.getRateColor(item.getRangupdownrate()));
    }
}
