/*
 * Binds MarketDLPhotlist rows to the layout given by MarketDLPhotlist.ITEM_VIEW_ID. Each row is
 * handed to StockQuotesItemHelper.bindPhotlistItem along with a flag fixed at construction, and
 * the no-argument constructor passes false.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.quotes.model.MarketDLPhotlist;

public class DLPhotoAdapter extends BaseQuickAdapter<MarketDLPhotlist, BaseViewHolder> {

    private boolean flagEnabled = false;

    public DLPhotoAdapter() {
        this(false);
    }

    public DLPhotoAdapter(boolean flagEnabled) {
        super(MarketDLPhotlist.ITEM_VIEW_ID);
        this.flagEnabled = flagEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDLPhotlist item) {
        StockQuotesItemHelper.bindPhotlistItem(helper, item, mContext, flagEnabled);
    }
}
