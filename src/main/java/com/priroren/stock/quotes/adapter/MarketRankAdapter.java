/*
 * Shows a rank image for the first six rows of a market ranking list, chosen from the adapter
 * position plus one.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.MarketStock;

/**
 * Description: 行情榜单item
 */
public class MarketRankAdapter extends BaseQuickAdapter<MarketStock, BaseViewHolder> {

    public MarketRankAdapter() {
        super(R.layout.item_market_rank);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketStock item) {
        // Rows past the sixth keep id 0, which is passed to j unchanged; for example, adapter
        // position 6 is rank 7 and hits the default case.
        int id = 0;
        // getAdapterPosition is zero-based, so position 0 maps to rank 1 and rank_one. The
        // MarketStock item is never read; only the position decides the image.
        switch (helper.getAdapterPosition() + 1) {
            case 1:
                id = R.drawable.rank_one;
                break;
            case 2:
                id = R.drawable.rank_two;
                break;
            case 3:
                id = R.drawable.rank_three;
                break;
            case 4:
                id = R.drawable.rank_four;
                break;
            case 5:
                id = R.drawable.rank_five;
                break;
            case 6:
                id = R.drawable.rank_six;
                break;
            default:
                break;
        }
        helper.j(R.id.tv_no, id);
    }
}
