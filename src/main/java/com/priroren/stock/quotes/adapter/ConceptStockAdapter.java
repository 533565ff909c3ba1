/*
 * Shows one concept cell per MarketStock with the plate name, the formatted rate and the hot code
 * name. The text color comes from ColorUtil.getRateColor, and the cell tint from getRateTintColor
 * is passed with R.id.content. Both colors are derived from the same getUpdatedownrate string.
 */
package com.priroren.stock.quotes.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.quotes.model.MarketStock;

public class ConceptStockAdapter extends BaseQuickAdapter<MarketStock, BaseViewHolder> {
    
    public ConceptStockAdapter() {
        super(R.layout.item_market_concept_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketStock item) {
        helper.a(R.id.stock_name, item.getPlatename());
        helper.a(R.id.stock_rate, MarketTypeResolver.formatRate(item.getUpdatedownrate()));

        // Computed once and reused for all three text views so that they match.
        int priceColor = ColorUtil.getRateColor(item.getUpdatedownrate());

        helper.d(R.id.stock_rate, priceColor);
        helper.d(R.id.stock_parent_name, priceColor);
        helper.d(R.id.stock_name, priceColor);
        helper.a(R.id.stock_parent_name, item.getHotcodename());


        // The tint uses only the string's sign, independently of the color ColorUtil returns
        // above.
        helper.b(R.id.content,getRateTintColor(item.getUpdatedownrate()));
    }


    /**
     * 根据涨跌幅正负返回格子背景色，无符号或为空时为灰色
     */

    public int getRateTintColor(String updownrate) {
        // TextUtils.isEmpty covers null as well. Example: "+2.5%" gets the second constant,
        // "-1.3%" the third, and "0.00%" falls through to the first, as null and empty do.
        if (TextUtils.isEmpty(updownrate)) {
            return Color.parseColor("#14919cad");
        }
        if (updownrate.startsWith("+")) {
            return Color.parseColor("#14ff4d4d");
        }
        if (updownrate.startsWith("-")) {
            return Color.parseColor("#1414af68");
        }
        return Color.parseColor("#14919cad");
    }

}
