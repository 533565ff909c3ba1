/*
 * Lists user interaction entries by handing each row to the shared interaction binder.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.MarketInteractionlist;

public class MoreUserZoneAdapter extends BaseQuickAdapter<MarketInteractionlist, BaseViewHolder> {

    public MoreUserZoneAdapter() {
        super(R.layout.item_market_day_trade_user_zone);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInteractionlist item) {
        // All binding is done by StockQuotesItemHelper, so changes there affect every adapter that
        // uses it.
        StockQuotesItemHelper.bindInteractionItem(helper, item, mContext);
    }
}
