/*
 * Binds strategy rows into item_strategy. The type and market codes become Chinese labels, and
 * today's return is shown as a colored percent change.
 */
package com.priroren.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;

public class StrategyAdapter extends BaseQuickAdapter<StrategyEntity, BaseViewHolder> {

    public StrategyAdapter() {
        super(R.layout.item_strategy);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyEntity item) {
        helper.m(R.id.tv_strategy_title, item.getStrategyName());
        // Calling equals on the literal keeps a null type from throwing; null and any code other
        // than 0 fall to 财务面.
        helper.m(R.id.tv_strategy_label, "0".equals(item.getStrategyType()) ? "技术面" : "财务面");  // 0技术面 1财务面
        // Only the exact market code US gives 美股; null or any other value gives 港股.
        helper.m(R.id.tv_strategy_label_area, "US".equals(item.getMarket()) ? "美股" : "港股");
        helper.m(R.id.tv_strategy_desc, item.getMemo());

        // 今日收益
        helper.m(R.id.tv_today_benifit_rate, StockMarketUtil.formatPercentChange(item.getDayReturnRate()));
        helper.n(R.id.tv_today_benifit_rate, StockQuoteFormatter.getThemeChangeColor(item.getDayReturnRate()));
    }
}
