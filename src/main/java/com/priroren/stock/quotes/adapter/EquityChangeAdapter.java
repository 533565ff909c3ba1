/*
 * Shows one equity change per row: date, total value and reason. The reason's color is picked at
 * bind time from the day or night skin flag, and the reason view is passed to helper.c.
 */
package com.priroren.stock.quotes.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ComBusinessEntity;

/**
 * Description: 股权变动
 */
public class EquityChangeAdapter extends BaseQuickAdapter<ComBusinessEntity.EquityChange, BaseViewHolder> {

    public EquityChangeAdapter() {
        super(R.layout.item_equity_change);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComBusinessEntity.EquityChange item) {
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_share_amount, item.getTotalVal());

        helper.setText(R.id.tv_share_change_reason, item.getReason());
        // The color resource is chosen on every bind, so rows rebound after a skin switch get the
        // other blue without rebuilding the adapter.
        helper.n(R.id.tv_share_change_reason, ContextCompat.getColor(mContext, MyApplicationLike.isDaySkin() ? R.color.blue_1874CD : R.color.blue_97bcff));
        helper.c(R.id.tv_share_change_reason);
    }
}
