/*
 * Binds a mixed strategy list through BaseMultiItemQuickAdapter. Type 7 items are strategies in
 * item_strategy_list, and types 5 and 6 are stocks in item_strategy_stock and
 * item_strategy_pick_record. convert switches on the item type and casts, so each item's class
 * must match its type: StrategyEntity for 7 and StrategyStock for 5 and 6, or the cast throws
 * ClassCastException. Types 5 and 6 share one binding, so both of their layouts need the same ids.
 */
package com.priroren.stock.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;

import java.util.List;

/**
 * 描述：策略
 */
public class StrategyMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Converted from 20dp to pixels once in the constructor, and applied only to strategy rows
     * whose entity asks for top padding.
     */
    private int topPadding;

    public StrategyMultiAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(7, R.layout.item_strategy_list);
        addItemType(5, R.layout.item_strategy_stock);
        addItemType(6, R.layout.item_strategy_pick_record);
        topPadding = DensityUtils.dp2px(20);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item type other than 5, 6 or 7 matches no case and binds nothing.
        switch (item.getItemType()) {
            case 7: {
                StrategyEntity entity = (StrategyEntity) item;
                helper.m(R.id.tv_strategy_title, entity.getStrategyName());
                // Unlike StrategyAdapter, the type and market are passed through as received
                // rather than mapped to labels.
                helper.m(R.id.tv_strategy_label, entity.getStrategyType());
                helper.m(R.id.tv_strategy_label_area, entity.getMarket());
                helper.m(R.id.tv_strategy_desc, entity.getMemo());
                // 今日收益
                helper.m(R.id.tv_today_benifit_rate, StockMarketUtil.formatPercentChange(entity.getDayReturnRate()));
                helper.n(R.id.tv_today_benifit_rate, StockQuoteFormatter.getThemeChangeColor(entity.getDayReturnRate()));
                //是否有推荐
                helper.o(R.id.tv_show_recommend_data, !StockCommonUtils.isListEmpty(entity.getStatsList()));
                View view = helper.getView(R.id.cl_root_view);
                // Padding is set in both cases, so a recycled row that had the top padding goes
                // back to zero when the new entity does not want it.
                view.setPadding(0, entity.isTopPadding() ? topPadding : 0, 0, 0);
                break;
            }
            case 5:
            case 6: {
                StrategyStock entity = (StrategyStock) item;
                helper.m(R.id.tv_stock_title, entity.getStockName());
                helper.m(R.id.tv_stock_desc, entity.getStockCode());
                helper.m(R.id.tv_col_1, entity.getPickPrice());
                // The total up/down rate feeds both the formatted text and its color, so the two
                // stay consistent.
                helper.m(R.id.tv_col_2, StockMarketUtil.formatPercentChange(entity.getTotalUpDownRate()));
                helper.n(R.id.tv_col_2, StockQuoteFormatter.getThemeChangeColor(entity.getTotalUpDownRate()));
                helper.i(R.id.sdv_strategy_stock, true);
                helper.i(R.id.iv_strategy_delay_flag, false);
                //点击个股去行情
                helper.c(R.id.sdv_strategy_stock);
                break;
            }
        }
    }
}
