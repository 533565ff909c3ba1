/*
 * A section adapter whose convert casts each item to SectionMultiEntity and forwards it to
 * convertItem. Both the header and item hooks are empty here.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

public class StockDetailProfileAdapter extends BaseSectionMultiItemQuickAdapter {

    public StockDetailProfileAdapter(int sectionHeadResId, List data) {
        super(sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a SectionMultiEntity throws ClassCastException here.
        convertItem(helper, (SectionMultiEntity) item);
    }

    /**
     * Headers get no binding in this class.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, SectionMultiEntity item) {

    }

    /**
     * Does nothing here; a subclass can override it to bind rows.
     */
    protected void convertItem(BaseViewHolder helper, SectionMultiEntity item) {

    }

}
