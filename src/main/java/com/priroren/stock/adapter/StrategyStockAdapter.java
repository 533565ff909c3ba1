/*
 * Binds strategy stock rows in one of two layouts fixed at construction: mode 1 uses
 * item_strategy_clearance, and any other mode uses item_strategy_history. Both modes set name,
 * code, pick price and current price. Mode 1 then adds total yield, the day's up/down rate and
 * position. The other mode passes false for tv_yield and puts the total return into tv_price_desc
 * instead. The market tag and delay flag are set last for every row.
 */
package com.priroren.stock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;

public class StrategyStockAdapter extends BaseQuickAdapter<StrategyStock, BaseViewHolder> {
    /**
     * Selects the layout in the constructor and the binding branch in convert; it is assigned only
     * there, so the two always agree.
     */
    private int mode;

    public StrategyStockAdapter(int mode) {
        super(mode == 1 ? R.layout.item_strategy_clearance : R.layout.item_strategy_history);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyStock item) {
        helper.m(R.id.tv_stock_title, item.getStockName());
        helper.m(R.id.tv_stock_desc, item.getStockCode());
        helper.m(R.id.tv_pick_price_title, item.getPickPrice());
        helper.m(R.id.tv_new_price, item.getNowPrice());
        if (mode == 1) {
            //新价格颜色
            helper.n(R.id.tv_new_price, StockQuoteFormatter.getThemeChangeColor(item.getUpDownRate()));
            helper.m(R.id.tv_yield, StockMarketUtil.formatPercentChange(item.getTotalReturnRate()));
            helper.n(R.id.tv_yield, StockQuoteFormatter.getThemeChangeColor(item.getTotalReturnRate()));
            //涨跌幅
            helper.m(R.id.tv_price_desc, StockMarketUtil.formatPercentChange(item.getUpDownRate()));
            helper.n(R.id.tv_price_desc, StockQuoteFormatter.getThemeChangeColor(item.getUpDownRate()));
            //仓位
            helper.m(R.id.tv_pick_position, StockQuoteFormatter.stripSignOrDash(item.getPosition()));
        } else {
            helper.o(R.id.tv_yield, false);
            helper.m(R.id.tv_price_desc, StockMarketUtil.formatPercentChange(item.getTotalReturnRate()));
            helper.n(R.id.tv_new_price, StockQuoteFormatter.getThemeChangeColor(item.getTodayReturnRate()));
            helper.n(R.id.tv_price_desc, StockQuoteFormatter.getThemeChangeColor(item.getTotalReturnRate()));
        }
        StockQuoteFormatter.setMarketTag(item.getMarket(), (TextView) helper.getView(R.id.tv_market));
        // Only delay == 1 passes true for iv_delay_flag.
        helper.i(R.id.iv_delay_flag, item.getDelay() == 1);
    }
}
