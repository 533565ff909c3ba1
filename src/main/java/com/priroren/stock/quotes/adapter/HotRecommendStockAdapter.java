/*
 * Shows recommended stocks in two layouts, chosen by each item's type: new-stock cards with a buy
 * button, and normal-stock cards with a price, a colored change rate and an add button.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.quotes.model.HotRecommendStock;

public class HotRecommendStockAdapter extends BaseMultiItemQuickAdapter<HotRecommendStock, BaseViewHolder> {

    public HotRecommendStockAdapter() {
        // No initial data is given; type 1 maps to the new-stock layout and type 2 to the
        // normal-stock layout.
        super(null);
        addItemType(1, R.layout.item_hot_recommend_stock_for_new_stock);
        addItemType(2, R.layout.item_hot_recommend_stock_for_normal_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotRecommendStock item) {
        // Any type other than 1 takes the normal-stock branch.
        if (item.getItemType() == 1) {
            helper.a(new int[]{R.id.buy_btn});
            helper.a(R.id.new_stock_name, item.getStockname());
        } else {
            helper.a(new int[]{R.id.add_stock});
            helper.a(R.id.stock_now_price, ColorUtil.formatPrice(item.getPrice()));
            helper.a(R.id.stock_updown_rate, item.getUpdownrate());
            // The color comes from the rate string, and the same color is applied to both the
            // price and the rate.
            int color = ColorUtil.getRateColor(item.getUpdownrate());
            helper.d(R.id.stock_now_price, color);
            helper.d(R.id.stock_updown_rate,color);
            helper.a(R.id.stock_name, item.getStockname());
            helper.a(R.id.stock_desc, item.getTitle());
        }
    }
}
