/*
 * Multi-item adapter for StockTradeEntity whose constructor registers no item types and whose
 * convert leaves every holder untouched.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.quotes.model.StockTradeEntity;

public class ImageFiveDetailAdapter extends BaseMultiItemQuickAdapter<StockTradeEntity, BaseViewHolder> {

    protected ImageFiveDetailAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockTradeEntity item) {

    }
}
