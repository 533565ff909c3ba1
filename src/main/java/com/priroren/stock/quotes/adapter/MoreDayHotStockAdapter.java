/*
 * Lists day hot stocks through the shared photlist binder. When not highlighted, it then applies
 * fixed palette colours to the name, intro and divider.
 */
package com.priroren.stock.quotes.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.MarketDLPhotlist;

public class MoreDayHotStockAdapter extends BaseQuickAdapter<MarketDLPhotlist, BaseViewHolder> {

    /**
     * Fixed at construction. It is passed to the shared binder and also decides whether the colour
     * pass below runs.
     */
    private boolean highlighted = false;
    public MoreDayHotStockAdapter() {
        this(false);
    }

    public MoreDayHotStockAdapter(boolean highlighted) {
        // The row layout comes from MarketDLPhotlist.ITEM_VIEW_ID, not from a layout in this
        // class.
        super(MarketDLPhotlist.ITEM_VIEW_ID);
        this.highlighted = highlighted;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDLPhotlist item) {
        StockQuotesItemHelper.bindPhotlistItem(helper, item, mContext, highlighted);
        // These calls come after the shared bind, so for non-highlighted rows they are the last
        // values given to stock_name, stock_intro and line.
        if (!highlighted) {
            helper.d(R.id.stock_name, ContextCompat.getColor(mContext, R.color.C905));
            helper.d(R.id.stock_intro, ContextCompat.getColor(mContext, R.color.C906));
            helper.b(R.id.line, ContextCompat.getColor(mContext, R.color.C7));
        }
    }
}
