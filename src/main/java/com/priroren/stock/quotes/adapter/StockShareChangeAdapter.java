/*
 * Binds each equity change record to one row, showing its date, total share count and reason in
 * the left, centre and right text.
 */
package com.priroren.stock.quotes.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.ComBusinessEntity;

public class StockShareChangeAdapter extends BaseQuickAdapter<ComBusinessEntity.EquityChange, BaseViewHolder> {
    public StockShareChangeAdapter() {
        super(R.layout.item_stock_share_change);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComBusinessEntity.EquityChange item) {
        helper.setText(R.id.left_text, item.getDate());
        helper.setText(R.id.center_text, item.getTotalShare());
        helper.setText(R.id.right_text, item.getReason());
        // The colour is resolved against mContext on every bind: C905 in day skin, C905_night
        // otherwise, so a skin switch shows on rebind.
        helper.d(R.id.right_text, ContextCompat.getColor(mContext, MyApplication.isDaySkin()?R.color.C905:R.color.C905_night));
        helper.a(new int[]{R.id.right_text});
    }
}
