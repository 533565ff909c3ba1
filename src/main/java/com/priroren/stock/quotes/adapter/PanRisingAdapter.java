/*
 * Binds one market stock per row: name, code, two formatted prices and two rates, with the latest
 * price and today's rate coloured by the same rate.
 */
package com.priroren.stock.quotes.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.quotes.model.MarketStock;

public class PanRisingAdapter extends BaseQuickAdapter<MarketStock, BaseViewHolder> {

    public PanRisingAdapter() {
        super(R.layout.item_market_pan_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketStock item) {
        // An empty market string is passed, so every row gets the same tag treatment.
        ColorUtil.setMarketTag("", (TextView) helper.a(R.id.stock_type));
        helper.a(R.id.stock_name, item.getStockname());
        helper.a(R.id.stock_code, item.getStockcode());
        helper.a(R.id.stock_lastest_price, ColorUtil.formatPrice(item.getLastpx()));
        helper.a(R.id.stock_selected_price, ColorUtil.formatPrice(item.getPreclose()));
        helper.a(R.id.stock_today_date, item.getExupdownrate());
        helper.a(R.id.stock_total_rate, item.getPreupdownrate());
        // Both colour calls use the ex up/down rate. The latest price therefore takes its colour
        // from that rate, and the pre up/down rate column gets no up/down colour here.
        helper.d(R.id.stock_lastest_price, ColorUtil.getUpDownColor(item.getExupdownrate()));
        helper.d(R.id.stock_today_date, ColorUtil.getUpDownColor(item.getExupdownrate()));
    }
}
