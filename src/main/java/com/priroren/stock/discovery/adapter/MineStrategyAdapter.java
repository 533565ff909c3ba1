/*
 * Binds one saved strategy row from StrategyEntity: name, two tags, memo, and the daily return
 * rate formatted by MarketTypeResolver.formatRate and colored by ColorUtil.getRateColor.
 */
package com.priroren.stock.discovery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;

public class MineStrategyAdapter  extends BaseQuickAdapter<StrategyEntity, BaseViewHolder>{
    public MineStrategyAdapter(){
        super(R.layout.item_mine_strategy_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, StrategyEntity item) {
        helper.a(R.id.strategy_name, item.getStrategyName());
        // Putting the literal first makes a null type or market take the second label. Type "0"
        // gives 技术面 and any other value gives 财务面; market "US" gives 美股 and anything else gives
        // 港股.
        helper.a(R.id.strategy_tag_1,"0".equals(item.getStrategyType()) ? "技术面" : "财务面");
        helper.a(R.id.strategy_tag_2, "US".equals(item.getMarket()) ? "美股" : "港股");
        helper.a(R.id.strategy_description, item.getMemo());
        helper.a(R.id.strategy_rate, MarketTypeResolver.formatRate(item.getDayReturnRate()));
        helper.d(R.id.strategy_rate, ColorUtil.getRateColor(item.getDayReturnRate()));

    }
}
