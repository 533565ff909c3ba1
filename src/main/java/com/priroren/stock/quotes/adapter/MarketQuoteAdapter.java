/*
 * Binds MarketStock rows into item_market_quote: name, code, current and previous-close prices
 * passed through stripSignOrDash, and the intraday and after-hours rates.
 */
package com.priroren.stock.quotes.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.model.MarketStock;

public class MarketQuoteAdapter extends BaseQuickAdapter<MarketStock, BaseViewHolder> {
    public MarketQuoteAdapter() {
        super(R.layout.item_market_quote);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketStock item) {
        // The market tag always comes from the fixed code "7", not from the item's own market.
        StockQuoteFormatter.setMarketTag("7", (TextView) helper.getView(R.id.marketnametv));
        helper.setText(R.id.name, item.getStockname());    //名字
        helper.setText(R.id.code, item.getStockcode());    //code

        helper.setText(R.id.curPrice, StockQuoteFormatter.stripSignOrDash(item.getLastpx()));    //现价
        helper.setText(R.id.close, StockQuoteFormatter.stripSignOrDash(item.getPreclose()));    //收盘


        helper.setText(R.id.upDown, item.getExupdownrate());        //盘中涨跌幅
        helper.setText(R.id.upDownAfterHours, item.getPreupdownrate());        //盘后涨跌幅
        // The color passed for both the current price and the intraday rate is computed from the
        // intraday rate text; the after-hours rate gets no color here.
        helper.n(R.id.curPrice, StockQuoteFormatter.getColorForText(item.getExupdownrate()));
        helper.n(R.id.upDown, StockQuoteFormatter.getColorForText(item.getExupdownrate()));

    }
}
