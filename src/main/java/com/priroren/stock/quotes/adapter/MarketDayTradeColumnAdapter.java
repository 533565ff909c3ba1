/*
 * Binds each column entry to a row that shows a background image, loaded with Glide, and a title.
 */
package com.priroren.stock.quotes.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.MarketSpcolumnlist;

/**
 * 交易日专栏
 */
public class MarketDayTradeColumnAdapter extends BaseQuickAdapter<MarketSpcolumnlist, BaseViewHolder> {

    public MarketDayTradeColumnAdapter() {
        super(R.layout.item_market_day_trade_column);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketSpcolumnlist item) {
        // The result of a for the image id is cast to ImageView, so that id must be an ImageView
        // in the row layout.
        ImageView iv = (ImageView) helper.a(R.id.iv_column);
        // With a null URL no Glide request is made, and the placeholder is not applied either.
        if(item.getBgurl() != null){
            Glide.with(mContext).load(item.getBgurl()).placeholder(R.drawable.img_default_news)
                    .into(iv);
        }
        helper.a(R.id.tv_title_column_item,item.getTitle());
    }
}
