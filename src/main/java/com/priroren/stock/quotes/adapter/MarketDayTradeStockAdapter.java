/*
 * Binds one day-trade stock per row: a market tag, the name with a size fitted to its text, the
 * code, and three value fields, two of which are coloured by value.
 */
package com.priroren.stock.quotes.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.quotes.model.MarketDayTradeStock;

public class MarketDayTradeStockAdapter extends BaseQuickAdapter<MarketDayTradeStock, BaseViewHolder> {

    public MarketDayTradeStockAdapter() {
        super(R.layout.item_market_day_trade_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDayTradeStock item) {
        // The market tag is worked out from the detailed market string on the stock_type TextView.
        ColorUtil.setMarketTag(item.getDetailedMarket(), (TextView) helper.a(R.id.stock_type));
        helper.a(R.id.stock_name, item.getStockName());
        ((TextView) helper.a(R.id.stock_name)).setTextSize(ColorUtil.getFitTextSize(item.getStockName(), 12,16,5));
        helper.a(R.id.stock_code, item.getStockCode());
        // The max yield goes into the view with id stock_lastest_price and is coloured by
        // getValueColor. The up/down rate below follows the same pattern.
        helper.a(R.id.stock_lastest_price, item.getMaxyield());
        helper.d(R.id.stock_lastest_price, ColorUtil.getValueColor(item.getMaxyield()));
        // The min sure money goes into the stock_today_date view and gets no value colouring.
        helper.a(R.id.stock_today_date, item.getMinSureMoney());
        helper.a(R.id.stock_today_right, item.getUpdownRate());
        helper.d(R.id.stock_today_right, ColorUtil.getValueColor(item.getUpdownRate()));

    }
}
