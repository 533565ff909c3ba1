/*
 * Binds stock search results in a recycler list: only item type 0 has a layout, and convert casts
 * each such item to SearchResponse.SearchData and writes its name, code and market tag.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.yl.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SearchResultAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            addItemType(0, R.layout.trade_detail_condition_query_item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // Items of any other type reach convert and are left unbound; a type-0 item that
                // is not a SearchData throws ClassCastException here.
                SearchResponse.SearchData data = (SearchResponse.SearchData) item;

                //股票名称与代码
                helper.m(R.id.tv_query_stock_name, data.getStockname());
                helper.m(R.id.tv_stock_code, data.getStockcode());


                //市场标识
                TextView tvStockTag = helper.getView(R.id.tv_query_stock_tag);
                // The tag is set again on every bind so that a recycled row shows this result's
                // market and not a previous one's.
                StockQuoteFormatter.setMarketTag(data.getMarket(), tvStockTag);

                break;
        }
    }
}
