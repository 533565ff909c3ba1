package com.priroren.stock.quotes.buyback.adapter;

import com.priroren.stock.R;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.data.entity.TitleWholeItem;

import java.util.List;

/**
 * Inflates the layout_buy_back_detail_title row for each TitleWholeItem in the list given to the
 * constructor, which may be null.
 */
public class BuyBackTitleAdapter extends BaseQuickAdapter<TitleWholeItem, BaseViewHolder> {
    public BuyBackTitleAdapter(@Nullable List<TitleWholeItem> data) {
        super(R.layout.layout_buy_back_detail_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleWholeItem item) {

    }
}
