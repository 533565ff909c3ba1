/*
 * Binds StrategyStock rows in one of two layouts, fixed by the mode passed to the constructor.
 * Mode 1 shows the total return, today's change and position, and colors the latest price by the
 * day's change. Any other mode uses the pick layout and shows the total return in the
 * stock_today_date view. In that mode the latest price is colored by getTodayReturnRate.
 */
package com.priroren.stock.discovery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;

public class StrategyDetailAdapter extends BaseQuickAdapter<StrategyStock, BaseViewHolder> {
    private int mode;

    public StrategyDetailAdapter(int mode) {
        // The layout is chosen in the super call from the parameter, and mode is assigned only
        // here, so one adapter instance never switches layouts.
        super(mode == 1 ? R.layout.item_strategy_detail_stock : R.layout.item_pick_strategy_detail_stock);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyStock item) {
        helper.a(R.id.stock_name, item.getStockName());
        helper.a(R.id.stock_code, item.getStockCode());
        helper.a(R.id.stock_selected_price, item.getPickPrice());
        helper.a(R.id.stock_lastest_price, item.getNowPrice());
        if (mode == 1) {
            helper.d(R.id.stock_lastest_price, ColorUtil.getRateColor(item.getUpDownRate()));
            helper.a(R.id.stock_total_rate, MarketTypeResolver.formatRate(item.getTotalReturnRate()));
            helper.d(R.id.stock_total_rate, ColorUtil.getRateColor(item.getTotalReturnRate()));
            helper.a(R.id.stock_today_date, MarketTypeResolver.formatRate(item.getUpDownRate()));
            helper.d(R.id.stock_today_date, ColorUtil.getRateColor(item.getUpDownRate()));
            helper.a(R.id.stock_position, ColorUtil.getPositionText(item.getPosition()));
        } else {
            // In this mode stock_today_date carries the total return rate, while stock_total_rate
            // is given false.
            helper.b(R.id.stock_total_rate, false);
            helper.a(R.id.stock_today_date, MarketTypeResolver.formatRate(item.getTotalReturnRate()));
            helper.d(R.id.stock_lastest_price, ColorUtil.getRateColor(item.getTodayReturnRate()));
            helper.d(R.id.stock_today_date, ColorUtil.getRateColor(item.getTotalReturnRate()));
        }
        // Runs in both modes and hands the market value and the stock_type view to
        // ColorUtil.setMarketType.
        ColorUtil.setMarketType(item.getMarket(), helper.a(R.id.stock_type));
    }
}
