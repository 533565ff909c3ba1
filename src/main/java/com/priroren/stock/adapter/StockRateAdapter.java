/*
 * Binds stock quote rows into item_stock_rate: name, code, rate and price. Both the rate and the
 * price are tinted by a color that StockQuoteFormatter derives from the rate string.
 */
package com.priroren.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.discovery.bean.ListBaseBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

public class StockRateAdapter extends BaseQuickAdapter<ListBaseBean, BaseViewHolder> {

    public StockRateAdapter() {
        super(R.layout.item_stock_rate, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListBaseBean stockRateBean) {
        baseViewHolder.n(R.id.tv_rate, StockQuoteFormatter.getTintColor(stockRateBean.getRate()));
        // The price is tinted from the rate, not from the price itself, so both views share one
        // color.
        baseViewHolder.n(R.id.tv_price, StockQuoteFormatter.getTintColor(stockRateBean.getRate()));
        baseViewHolder.m(R.id.tv_stock_name, stockRateBean.getStockName());
        // String concatenation turns the code into text whatever its type; a null reference
        // becomes the text null.
        baseViewHolder.m(R.id.tv_stock_code, "" + stockRateBean.getStockCode());
        baseViewHolder.m(R.id.tv_rate, stockRateBean.getRate());
        baseViewHolder.m(R.id.tv_price, stockRateBean.getPrice());
        baseViewHolder.c(R.id.sdv_stock);

    }
}
