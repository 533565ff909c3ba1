/*
 * Binds MarketDayTradeStock rows into item_day_trade_stock: a market tag, the name with a text
 * size picked from its length, the code, and three value columns. Two of those columns get a color
 * computed by StockQuoteFormatter.getColorForText from their own text.
 */
package com.priroren.stock.quotes.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.model.MarketDayTradeStock;

public class DayTradeStockAdapter extends BaseQuickAdapter<MarketDayTradeStock, BaseViewHolder> {
    public DayTradeStockAdapter() {
        super(R.layout.item_day_trade_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDayTradeStock item) {
        StockQuoteFormatter.setMarketTag(item.getDetailedMarket(), (TextView) helper.getView(R.id.marketnametv));
        helper.setText(R.id.name, item.getStockName());

        TextView nameView = helper.getView(R.id.name);
        nameView.setTextSize(StockQuoteFormatter.pickSizeByLength(item.getStockName(), 11, 16, 5));
        helper.setText(R.id.code, item.getStockCode());
        // The curPrice view shows getMaxyield() and the upDown view shows getMinSureMoney(); a
        // color is passed only for curPrice and tvUpdownRate.
        helper.setText(R.id.curPrice, item.getMaxyield());
        helper.n(R.id.curPrice, StockQuoteFormatter.getColorForText(item.getMaxyield()));
        helper.setText(R.id.upDown, item.getMinSureMoney());
        helper.setText(R.id.tvUpdownRate, item.getUpdownRate());
        helper.n(R.id.tvUpdownRate, StockQuoteFormatter.getColorForText(item.getUpdownRate()));
        // The flag passed for the delay tag is true only when getDelay() returns exactly 1.
        helper.i(R.id.tvDelayTag, 1 == item.getDelay());
    }
}
