/*
 * Binds a hot recommendation list of two row kinds. Type 1 rows show a plate name; every other
 * type is bound as a stock row with price, change rate, name and related topic. The adapter starts
 * with null data, which is supplied later through the base adapter.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.model.HotRecommendStock;

/**
 * Description: 加载热门推荐
 */
public class HotRecommendAdapter extends BaseMultiItemQuickAdapter<HotRecommendStock, BaseViewHolder> {


    public HotRecommendAdapter() {
        super(null);
        addItemType(1, R.layout.item_hot_plate);
        addItemType(2, R.layout.item_hot_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotRecommendStock item) {
        if (item.getItemType() == 1) {
            helper.c(R.id.tab_see_more);
            helper.setText(R.id.tv_plate_name, item.getStockname());

        } else {
            helper.c(R.id.ll_stock_info);
            // StockQuoteFormatter strips the sign or dash from the price text. One color derived
            // from the change rate is applied to both price and rate, so the two always match.
            helper.setText(R.id.tv_current_price, StockQuoteFormatter.stripSignOrDash(item.getPrice()));
            helper.setText(R.id.tv_updown_rate, item.getUpdownrate());
            int color = StockQuoteFormatter.getThemeChangeColor(item.getUpdownrate());
            helper.n(R.id.tv_current_price, color);
            helper.n(R.id.tv_updown_rate, color);
            helper.setText(R.id.tv_stock_name, item.getStockname());
            helper.setText(R.id.tv_related_topic, item.getTitle());
        }
    }
}
