package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class StockDetailProfileAdapter extends BaseSectionMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (SectionMultiEntity) item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMultiEntity item) {

    }

    protected void convertItem(BaseViewHolder helper, SectionMultiEntity item) {

    }

}
