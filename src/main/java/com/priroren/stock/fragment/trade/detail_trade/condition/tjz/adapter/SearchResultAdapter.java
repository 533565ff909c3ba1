/*
 * Shows stock search results in a list with a single item type, 0. Each row displays the stock
 * name, code and market tag of a SearchResponse.SearchData entry.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

/**
 * 搜索 adapter
 */

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SearchResultAdapter(List<MultiItemEntity> data) {
        super(data);
        // If registering the layout throws, the exception is printed and the adapter is left
        // without a type 0 layout.
        try {
            addItemType(0, R.layout.item_saerch_result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Entries of other types get no binding. Type 0 entries must be SearchResponse.SearchData,
        // or the cast throws.
        if (item.getItemType() == 0) {
                SearchResponse.SearchData searchData = (SearchResponse.SearchData) item;
                helper.m(R.id.tv_name, searchData.getStockname());
                helper.m(R.id.tv_code, searchData.getStockcode());


                TextView mtv_market = (TextView) helper.getView(R.id.tv_market);
                StockQuoteFormatter.setMarketTag(searchData.getMarket(), mtv_market);

        }

    }
}
