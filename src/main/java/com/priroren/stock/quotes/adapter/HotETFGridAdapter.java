/*
 * Shows the hot-ETF grid, where each cell's image is chosen by its position rather than by its
 * MarketStock.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.util.DrawableUtil;

/**
 * 美股大厅-热门ETF gridview adapter
 */
public class HotETFGridAdapter extends BaseQuickAdapter<MarketStock,BaseViewHolder> {

    public HotETFGridAdapter() {
        super(R.layout.us_hot_etf_grid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketStock item) {
        // The drawable name uses the 1-based position, so the cell at position 0 looks up
        // "home_icon_etf1"; the item itself is never read.
        int res = DrawableUtil.getResId(mContext,"home_icon_etf"+(helper.getAdapterPosition()+1));
        helper.a(R.id.etf_type_image,res);
    }
}
